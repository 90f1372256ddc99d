/*
 * Drives a doctor's resident-management screen: it embeds an imkit conversation list, shows
 * resident counts by category and family-doctor sign-up counts, and opens web pages in H5Activity
 * when those are tapped. initView attaches the conversation list, resizes it after a delay, wires
 * throttled click handlers and sets the title bar. onResume fetches both count sets again each
 * time the fragment comes back. The family-doctor handlers read the URL from jiayiNumEntity, which
 * getJiayiNum fills in, so those taps do nothing until a response has arrived. Each
 * resident-category handler writes its code into the shared flag field just before doJump reads it
 * into the page URL.
 */
package com.dratemex.newdoctor.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.dratemex.newdoctor.BaseApp;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.api.ApiRetrofit;
import com.dratemex.newdoctor.api.HttpResultFunc;
import com.dratemex.newdoctor.api.RxUtil;
import com.dratemex.newdoctor.entity.JiayiNumEntity;
import com.dratemex.newdoctor.entity.JuminNumEntity;
import com.dratemex.newdoctor.entity.NewAppConfigEntity;
import com.dratemex.newdoctor.ui.activity.H5Activity;
import com.dratemex.newdoctor.ui.adapter.ConversationListAdapterEx;
import com.dratemex.newdoctor.ui.base.BaseFragment;
import com.dratemex.newdoctor.ui.base.BasePresenter;
import com.dratemex.newdoctor.ui.widget.TitleBarView;
import com.dratemex.newdoctor.util.CommonUtil;
import com.dratemex.newdoctor.util.ConfigUtil;
import com.dratemex.newdoctor.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.rong.imkit.RongContext;
import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.model.Conversation;

import java.util.concurrent.TimeUnit;

/**
 * 患者列表
 */

public class PatientFragment extends BaseFragment {

  @BindView(R.id.mTitleBarView)
  TitleBarView mTitleBarView;
  @BindView(R.id.mContainer1LinearLayout)
  LinearLayout mContainer1LinearLayout;
  @BindView(R.id.mContainer1Layout)
  FrameLayout mContainer1Layout;
  @BindView(R.id.mJuminAllNumTV)
  TextView mJuminAllNumTV;
  @BindView(R.id.mJuminAllNumLayout)
  LinearLayout mJuminAllNumLayout;
  @BindView(R.id.mJuminErtongNumTV)
  TextView mJuminErtongNumTV;
  @BindView(R.id.mJuminErtongNumLayout)
  LinearLayout mJuminErtongNumLayout;
  @BindView(R.id.mJuminYunChanFuNumTV)
  TextView mJuminYunChanFuNumTV;
  @BindView(R.id.mJuminYunChanFuNumLayout)
  LinearLayout mJuminYunChanFuNumLayout;
  @BindView(R.id.mJuminLaoNianRenNumTV)
  TextView mJuminLaoNianRenNumTV;
  @BindView(R.id.mJuminLaoNianRenNumLayout)
  LinearLayout mJuminLaoNianRenNumLayout;
  @BindView(R.id.mJuminManBingNumTV)
  TextView mJuminManBingNumTV;
  @BindView(R.id.mJuminManBingNumLayout)
  LinearLayout mJuminManBingNumLayout;
  @BindView(R.id.mJuminJingShenNumTV)
  TextView mJuminJingShenNumTV;
  @BindView(R.id.mJuminJingShenNumLayout)
  LinearLayout mJuminJingShenNumLayout;
  @BindView(R.id.mJuminFeiJieHeNumTV)
  TextView mJuminFeiJieHeNumTV;
  @BindView(R.id.mJuminFeiJieHeNumLayout)
  LinearLayout mJuminFeiJieHeNumLayout;
  @BindView(R.id.mJuminNaoGuanCanNumTV)
  TextView mJuminNaoGuanCanNumTV;
  @BindView(R.id.mJuminNaoGuanCanNumLayout)
  LinearLayout mJuminNaoGuanCanNumLayout;
  @BindView(R.id.mJiayiAllTV)
  TextView mJiayiAllTV;
  @BindView(R.id.mJiayiAllNumTV)
  TextView mJiayiAllNumTV;
  @BindView(R.id.mJiayiAllLayout)
  LinearLayout mJiayiAllLayout;
  @BindView(R.id.mJiayiATV)
  TextView mJiayiATV;
  @BindView(R.id.mJiayiANumTV)
  TextView mJiayiANumTV;
  @BindView(R.id.mJiayiALayout)
  LinearLayout mJiayiALayout;
  @BindView(R.id.mJiayiBTV)
  TextView mJiayiBTV;
  @BindView(R.id.mJiayiBNumTV)
  TextView mJiayiBNumTV;
  @BindView(R.id.mJiayiBLayout)
  LinearLayout mJiayiBLayout;
  @BindView(R.id.mMoreLayout)
  LinearLayout mMoreLayout;
  /**
   * Holds the category code of the most recent resident tap and is empty before the first one. It
   * is valid only for the doJump call that immediately follows the assignment.
   */
  private String flag = "";

  /**
   * Last resident-count response. The view fields are written from it, but nothing else reads it.
   */
  private JuminNumEntity juminNumEntity;
  /**
   * Null until getJiayiNum receives a non-null response. getConfig and the "more" handler return
   * silently while it is null or while its URL is empty.
   */
  private JiayiNumEntity jiayiNumEntity;

  @Override
  protected int getContentView() {
    return R.layout.fragment_patient;
  }

  @Override
  public void initView(View view) {
    super.initView(view);
    Fragment mConversationListFragment = initConversationList();
    // Uses the host activity's support fragment manager, so the conversation list is added to the
    // activity's fragment set inside this fragment's container view. commit() applies the change
    // asynchronously, so the list is not present right after this call.
    FragmentTransaction transaction = mContext.getSupportFragmentManager().beginTransaction();
    transaction.add(R.id.mContainer1Layout, mConversationListFragment);
    transaction.commit();
    // After a delay, resize the conversation list to fit all its rows
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        ListView listView = (ListView) mContainer1LinearLayout.findViewById(R.id.rc_list);
        if(listView != null){
          // The height is computed from the rows that exist at this moment. Rows added later are
          // not measured again here.
          CommonUtil.setListViewHeightBasedOnChildren(listView);
        }
      }
    }, 1000);

    initClickListener();

    mTitleBarView.setTitleBar(false, true, false, "管理居民",
        0, null , null);
  }

  @Override
  protected void loadData() {

  }

  @Override
  protected BasePresenter createPresenter() {
    return null;
  }

  private void initClickListener() {
    // throttleFirst passes the first click in each one-second window and drops the rest, so a
    // double tap opens one page, not two. Each resident-category layout below follows the same
    // pattern, differing only in the flag code it sets.
    RxView.clicks(mJuminAllNumLayout).throttleFirst(1, TimeUnit.SECONDS)
        .subscribe(new Consumer<Object>() {
          @Override
          public void accept(Object o) throws Exception {
            flag = "All";
            doJump();
          }
        });
    RxView.clicks(mJuminErtongNumLayout).throttleFirst(1, TimeUnit.SECONDS)
        .subscribe(new Consumer<Object>() {
          @Override
          public void accept(Object o) throws Exception {
            flag = "isET";
            doJump();
          }
        });
    RxView.clicks(mJuminYunChanFuNumLayout).throttleFirst(1, TimeUnit.SECONDS)
        .subscribe(new Consumer<Object>() {
          @Override
          public void accept(Object o) throws Exception {
            flag = "isYCF";
            doJump();
          }
        });
    RxView.clicks(mJuminLaoNianRenNumLayout).throttleFirst(1, TimeUnit.SECONDS)
        .subscribe(new Consumer<Object>() {
          @Override
          public void accept(Object o) throws Exception {
            flag = "isLNR";
            doJump();
          }
        });
    RxView.clicks(mJuminManBingNumLayout).throttleFirst(1, TimeUnit.SECONDS)
        .subscribe(new Consumer<Object>() {
          @Override
          public void accept(Object o) throws Exception {
            flag = "isMBRQ";
            doJump();
          }
        });
    RxView.clicks(mJuminJingShenNumLayout).throttleFirst(1, TimeUnit.SECONDS)
        .subscribe(new Consumer<Object>() {
          @Override
          public void accept(Object o) throws Exception {
            flag = "isJSB";
            doJump();
          }
        });
    RxView.clicks(mJuminFeiJieHeNumLayout).throttleFirst(1, TimeUnit.SECONDS)
        .subscribe(new Consumer<Object>() {
          @Override
          public void accept(Object o) throws Exception {
            flag = "isFJH";
            doJump();
          }
        });
    RxView.clicks(mJuminNaoGuanCanNumLayout).throttleFirst(1, TimeUnit.SECONDS)
        .subscribe(new Consumer<Object>() {
          @Override
          public void accept(Object o) throws Exception {
            flag = "isNGC";
            doJump();
          }
        });
    // The family-doctor total, A and B layouts all call getConfig, so they open the same URL from
    // jiayiNumEntity whichever one is tapped.
    RxView.clicks(mJiayiAllLayout).throttleFirst(1, TimeUnit.SECONDS)
        .subscribe(new Consumer<Object>() {
          @Override
          public void accept(Object o) throws Exception {
            getConfig();
          }
        });
    RxView.clicks(mJiayiALayout).throttleFirst(1, TimeUnit.SECONDS)
        .subscribe(new Consumer<Object>() {
          @Override
          public void accept(Object o) throws Exception {
            getConfig();
          }
        });
    RxView.clicks(mJiayiBLayout).throttleFirst(1, TimeUnit.SECONDS)
        .subscribe(new Consumer<Object>() {
          @Override
          public void accept(Object o) throws Exception {
            getConfig();
          }
        });
    // Same checks as getConfig, except that a missing config shows a different toast here.
    RxView.clicks(mMoreLayout).throttleFirst(1, TimeUnit.SECONDS)
        .subscribe(new Consumer<Object>() {
          @Override
          public void accept(Object o) throws Exception {
            NewAppConfigEntity newAppConfigEntity = ConfigUtil.getInstance().getDoctorInfo().getAppConfigEntity();
            if(newAppConfigEntity != null){
              // Only the exact string "1" enables the family-doctor page. Null or any other value
              // shows the "not online in this region" toast.
              if(newAppConfigEntity.getOpenFamDocSign() != null && "1".equals(newAppConfigEntity.getOpenFamDocSign())){
                // With no count data yet, or with an empty URL, the tap is ignored and no message
                // appears.
                if(jiayiNumEntity != null){
                  if(TextUtils.isEmpty(jiayiNumEntity.getUrl())){
                    return;
                  }
                }else {
                  return;
                }
                Intent intent = new Intent(mContext, H5Activity.class);
                intent.putExtra("url", jiayiNumEntity.getUrl());
                startActivity(intent);
              }else {
                ToastUtil.showToast("该地区家医未上线");
              }
            }else {
              ToastUtil.showToast("获取家医配置信息失败");
            }
          }
        });
  }

  /**
   * Opens the family-doctor web page when the doctor's app config enables it and a URL has already
   * been loaded. Otherwise it shows a toast, or returns silently when only the URL is missing. A
   * null config and a disabled switch both show the same "not online in this region" message.
   */
  private void getConfig() {
    NewAppConfigEntity newAppConfigEntity = ConfigUtil.getInstance().getDoctorInfo().getAppConfigEntity();
    if(newAppConfigEntity != null){
      if(newAppConfigEntity.getOpenFamDocSign() != null && "1".equals(newAppConfigEntity.getOpenFamDocSign())){
        if(jiayiNumEntity == null || TextUtils.isEmpty(jiayiNumEntity.getUrl())){
          return;
        }
        Intent intent = new Intent(mContext, H5Activity.class);
        intent.putExtra("url", jiayiNumEntity.getUrl());
        startActivity(intent);
      }else {
        ToastUtil.showToast("该地区家医未上线");
      }
    }else {
      ToastUtil.showToast("该地区家医未上线");
    }
  }

  /**
   * Builds the resident-list URL from three parts: the PHS host prefix, a fixed action path, and
   * the doctor id plus the current flag as query parameters. For example, after the child tap the
   * URL ends in "&flag=isET". The prefix is joined with no separator, so it must already end where
   * the path can begin. The "hideTitle" extra is set to "1" for these pages only, not for the
   * family-doctor pages.
   */
  private void doJump() {
    Intent intent = new Intent(mContext, H5Activity.class);
    String s = ConfigUtil.getInstance().getPhsIP() + "nbphs-mb/baseApp/personalRecord/getMainPagePersonalList.action?o2oDoctorId=" + ConfigUtil.getInstance().getDoctorId() + "&flag=" + flag;
    intent.putExtra("url", s);
    intent.putExtra("hideTitle", "1");
    startActivity(intent);
  }

  /**
   * 初始化会话列表。
   */
  private Fragment initConversationList() {
    // The conversation list uses ConversationListAdapterEx instead of its default adapter.
    ConversationListFragment listFragment = new ConversationListFragment();
    listFragment.setAdapter(new ConversationListAdapterEx(RongContext.getInstance()));
    Uri uri = Uri.parse("rong://" + BaseApp.mApp.getApplicationInfo().packageName).buildUpon()
        .appendPath("conversationlist")
        .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false")
        .build();
    listFragment.setUri(uri);
    return listFragment;
  }

  @Override
  public void onResume() {
    super.onResume();
    // Both requests start on every resume, so counts changed in the web pages are picked up when
    // the user comes back. The two calls run independently, and either may finish first.
    getJuminNum();
    getJiayiNum();
  }

  private void getJuminNum() {
    // Requests the resident counts for the current doctor id, maps the reply through
    // HttpResultFunc and applies RxUtil's schedulers before onNext updates the views. The
    // Disposable is not kept, so nothing cancels the request.
    ApiRetrofit.getInstance()
        .getApiService()
        .getJuminNum(ConfigUtil.getInstance().getDoctorId())
        .map(new HttpResultFunc<JuminNumEntity>())
        .compose(RxUtil.<JuminNumEntity>normalSchedulers())
        .subscribe(new Observer<JuminNumEntity>() {
          @Override
          public void onSubscribe(Disposable d) {

          }

          @Override
          public void onNext(JuminNumEntity value) {
            // A null value leaves all eight counters unchanged.
            if (value != null) {
              juminNumEntity = value;
              mJuminAllNumTV.setText(juminNumEntity.getTotalPersonal());
              mJuminErtongNumTV.setText(juminNumEntity.getEtTotal());
              mJuminYunChanFuNumTV.setText(juminNumEntity.getYcfTotal());
              mJuminLaoNianRenNumTV.setText(juminNumEntity.getLnrTotal());
              mJuminManBingNumTV.setText(juminNumEntity.getMbrq());
              mJuminJingShenNumTV.setText(juminNumEntity.getJsbTotal());
              mJuminFeiJieHeNumTV.setText(juminNumEntity.getFjhTotal());
              mJuminNaoGuanCanNumTV.setText(juminNumEntity.getNgc());
            }
          }

          @Override
          public void onError(Throwable e) {

          }

          @Override
          public void onComplete() {

          }
        });
  }

  private void getJiayiNum() {
    // Same request pipeline as getJuminNum, but for the family-doctor counts. The stored result
    // also supplies the URL that the click handlers open.
    ApiRetrofit.getInstance()
        .getApiService()
        .getJiayiNum(ConfigUtil.getInstance().getDoctorId())
        .map(new HttpResultFunc<JiayiNumEntity>())
        .compose(RxUtil.<JiayiNumEntity>normalSchedulers())
        .subscribe(new Observer<JiayiNumEntity>() {
          @Override
          public void onSubscribe(Disposable d) {

          }

          @Override
          public void onNext(JiayiNumEntity value) {
            if (value != null) {
              jiayiNumEntity = value;
              mJiayiAllNumTV.setText(value.getAllNum());
              // The A and B slots need at least two items. With fewer, those labels keep their
              // previous text while the total still updates. With three or more, only items 0 and
              // 1 are shown.
              if(value.getItems() != null && value.getItems().size() >= 2){
                mJiayiATV.setText(value.getItems().get(0).getName());
                mJiayiANumTV.setText(value.getItems().get(0).getNumber());
                mJiayiBTV.setText(value.getItems().get(1).getName());
                mJiayiBNumTV.setText(value.getItems().get(1).getNumber());
              }
            }
          }

          @Override
          public void onError(Throwable e) {

          }

          @Override
          public void onComplete() {

          }
        });
  }
}
