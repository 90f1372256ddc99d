/*
 * Builds the home screen: initView wires each entry tile to a click handler, fills a four-column
 * catalog grid and embeds a chat conversation list in mContainerLayout, while initData shows or
 * hides the referral tile and the offline link according to the app config held in the stored
 * doctor info. Most tiles build a URL from BaseConstant.OtherUrl, the stored doctor id, a busType
 * and a web page path, then open H5Activity with title, flag and url extras. The scan entries
 * first ask for camera permission and then open HealthCardCaptureActivity. Every handler reads the
 * ConfigUtil singleton when it is tapped, so config changes made after the view is created are
 * still picked up.
 */
package com.dratemex.newdoctor.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.ocr.ui.ScanUtil;
import com.baidu.ocr.ui.camera.HealthCardCaptureActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.dratemex.newdoctor.BaseApp;
import com.dratemex.newdoctor.BaseConstant;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.entity.DoctorLoginEntity;
import com.dratemex.newdoctor.entity.HomeCatelogEntity;
import com.dratemex.newdoctor.entity.NewAppConfigEntity;
import com.dratemex.newdoctor.ui.activity.H5Activity;
import com.dratemex.newdoctor.ui.activity.offline.OffLineMainActivity;
import com.dratemex.newdoctor.ui.adapter.ConversationListAdapterEx;
import com.dratemex.newdoctor.ui.adapter.HomeCatalogAdapter;
import com.dratemex.newdoctor.ui.base.BaseFragment;
import com.dratemex.newdoctor.ui.base.BasePresenter;
import com.dratemex.newdoctor.util.ConfigUtil;
import com.dratemex.newdoctor.util.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;
import io.rong.imkit.RongContext;
import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

/**
 * Uses no presenter, because createPresenter returns null, and loadData is empty, so all of its
 * behavior comes from the view wiring in initView and the config-driven visibility in initData.
 */
public class HomeFragment extends BaseFragment {


    @BindView(R.id.mGLY)
    RelativeLayout mGLY;
    @BindView(R.id.mHY)
    RelativeLayout mHY;

    @BindView(R.id.mScanLayout)
    RelativeLayout mScanLayout;//扫一扫

    @BindView(R.id.mSearchLayout)
    RelativeLayout mSearchLayout;//档案查询


    @BindView(R.id.mOffLineLayout)//离线服务
    RelativeLayout mOffLineLayout;


    @BindView(R.id.mJuminDanganLayout)
    LinearLayout mJuminDanganLayout;//居民档案


    @BindView(R.id.mFamilyDoctorLayout)
    LinearLayout mFamilyDoctorLayout;

    @BindView(R.id.mZhuanZhenLayout)
    LinearLayout mZhuanZhenLayout;

    @BindView(R.id.mZhuanZhenTV)
    TextView mZhuanZhenTV;

    @BindView(R.id.mCatalogRecyclerView)
    RecyclerView mCatalogRecyclerView;//主页分类功能目录栏

    @BindView(R.id.mContainerLinearLayout)
    LinearLayout mContainerLinearLayout;


    @BindView(R.id.mScanIV)
    ImageView mScanIV;//扫一扫Iv

    @BindView(R.id.mTitleTV)
    TextView mTitleTV;//首页标题栏

    @BindView(R.id.mRightTV)
    TextView mRightTV;//离线化服务入口

    @BindView(R.id.mContainerLayout)
    FrameLayout mContainerLayout;//融云对话列表上的一个布局容器


    private String areaCode = "";


    /**
     * Created in initView over the locally built catalog list and replaced each time initView
     * runs.
     */
    private HomeCatalogAdapter homeCatalogAdapter;

    @Override
    public void initView(View view) {
        super.initView(view);

        mScanIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new RxPermissions is made on every tap to request CAMERA; the consumer gets
                // false when the user refuses, and the capture screen opens only when it gets
                // true.
                RxPermissions rxPermissions = new RxPermissions(mContext);
                rxPermissions.request(Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean)  {
                        if (!aBoolean) {
                            return;
                        }
                        Intent intent = new Intent(mContext, HealthCardCaptureActivity.class);
                        startActivity(intent);
                    }
                });
            }
        });

        mTitleTV.setText("首页");

        mRightTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(new Intent(mContext, OffLineMainActivity.class));
            }
        });

        //高血压入口
        RxView.clicks(mGLY).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o)  {
                String doctorId = ConfigUtil.getInstance().getDoctorId();
                // The URL is OtherUrl, then the doctor id, then "&busType=3&url=", then a page
                // path that repeats the id as o2oDoctorId. With id 42 the tail reads
                // 42&busType=3&url=/ncdms-biz-web/.../JumpToHbpPlanList.html?o2oDoctorId=42.
                String url = BaseConstant.OtherUrl + doctorId + "&busType=3&url=" +
                        "/ncdms-biz-web/grassrootsApp/hbpApp/JumpToHbpPlanList.html?o2oDoctorId=" + doctorId;
                Intent intent = new Intent();
                intent.putExtra("title", "高血压");
                // Each H5Activity launch in this class sends the same three extra keys (title,
                // flag and url) with flag set to scanCode, so these key names must match what
                // H5Activity reads.
                intent.putExtra("flag", "scanCode");
                intent.putExtra("url", url);
                intent.setClass(mContext, H5Activity.class);
                startActivity(intent);
            }
        });


        //糖尿病入口
        RxView.clicks(mHY).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o)  {
                String doctorId = ConfigUtil.getInstance().getDoctorId();
                // Has the same shape as the mGLY handler above; only the page path and the title
                // differ.
                String url = BaseConstant.OtherUrl + doctorId + "&busType=3&url=" +
                        "/ncdms-biz-web/grassrootsApp/glyPlanGA/JumpToGlyPlan.html?o2oDoctorId=" + doctorId;
                Intent intent = new Intent();
                intent.putExtra("title", "糖尿病");
                intent.putExtra("flag", "scanCode");
                intent.putExtra("url", url);
                intent.setClass(mContext, H5Activity.class);
                startActivity(intent);
            }
        });

        //档案录入入口（扫一扫）
        RxView.clicks(mScanLayout).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o)  {
                // Runs the same permission gate as the scan icon's handler.
                RxPermissions rxPermissions = new RxPermissions(mContext);
                rxPermissions.request(Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean)  {
                        if (!aBoolean) {
                            return;
                        }
                        // Setting this static ScanUtil flag before the launch is the only
                        // difference from the scan icon's handler, which leaves the flag as it
                        // was.
                        ScanUtil.JUMP_TO_DANGAN = true;
                        Intent intent = new Intent(mContext, HealthCardCaptureActivity.class);
                        startActivity(intent);
                    }
                });

            }
        });

        //离线服务入口
        RxView.clicks(mOffLineLayout).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o)  {
                // Opens the same screen as mRightTV's click, but this tile is wired
                // unconditionally, while mRightTV's visibility is switched in initData.
                mContext.startActivity(new Intent(mContext, OffLineMainActivity.class));
            }
        });


        //档案查询入口
        RxView.clicks(mSearchLayout).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o)  {
                String doctorId = ConfigUtil.getInstance().getDoctorId();
                // Builds exactly the same search-page URL as the mJuminDanganLayout handler below;
                // the two launches differ only in their title extra.
                String url = BaseConstant.OtherUrl + doctorId + "&busType=3&url=" +
                        "/nbphs-mb/baseApp/personalRecord/toPersonalSearch.action?o2oDoctorId=" + doctorId;

                Intent intent = new Intent();
                intent.putExtra("title", "档案检索");
                intent.putExtra("flag", "scanCode");
                intent.putExtra("url", url);
                intent.setClass(mContext, H5Activity.class);
                startActivity(intent);
            }
        });

        //居民档案
        RxView.clicks(mJuminDanganLayout).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o)  {
                String doctorId = ConfigUtil.getInstance().getDoctorId();
                // Sends the same URL as the record-search tile, so any change to this path should
                // probably be made in both places.
                String url = BaseConstant.OtherUrl + doctorId + "&busType=3&url=" +
                        "/nbphs-mb/baseApp/personalRecord/toPersonalSearch.action?o2oDoctorId=" + doctorId;

                Intent intent = new Intent();
                intent.putExtra("title", "居民档案");
                intent.putExtra("flag", "scanCode");
                intent.putExtra("url", url);
                intent.setClass(mContext, H5Activity.class);
                startActivity(intent);
            }
        });

        //家庭医生
        RxView.clicks(mFamilyDoctorLayout).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o)  {

                // Doctor info is read when the tile is tapped. A null app config shows a failure
                // toast, an open flag other than "1" shows a not-available toast, and only "1"
                // opens the page.
                DoctorLoginEntity doctorInfo = ConfigUtil.getInstance().getDoctorInfo();
                NewAppConfigEntity appConfigEntity = doctorInfo.getAppConfigEntity();
                if(appConfigEntity != null){
                    if(appConfigEntity.getOpenFamDocSign() != null && "1".equals(appConfigEntity.getOpenFamDocSign())){
                        String doctorId = ConfigUtil.getInstance().getDoctorId();
                        // Uses busType=1, unlike the busType=3 used by the other web tiles in this
                        // class.
                        String url = BaseConstant.OtherUrl + doctorId + "&busType=1&url=" +
                                "/dsign/NewDsign/jumpToMobilePhoneSignList.action?o2oDoctorId=" + doctorId;

                        Intent intent = new Intent();
                        intent.putExtra("title", "家庭医生");
                        intent.putExtra("flag", "scanCode");
                        intent.putExtra("url", url);
                        intent.setClass(mContext, H5Activity.class);
                        startActivity(intent);
                    }else{
                        ToastUtil.showToast("该地区家医未上线");
                    }
                }else{
                    ToastUtil.showToast("获取配置信息失败");
                }


            }
        });

        // 转诊
        RxView.clicks(mZhuanZhenLayout).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o)  {

                DoctorLoginEntity doctorInfo = ConfigUtil.getInstance().getDoctorInfo();
                // Stops with a toast if any of four values is missing: an empty referral host,
                // null doctor info, a null app config, or an empty cloud-address flag. The tap
                // only continues when all four are present.
                if(TextUtils.isEmpty(ConfigUtil.getInstance().getZhuanzhenIp())||
                        doctorInfo == null || doctorInfo.getAppConfigEntity() == null ||
                        TextUtils.isEmpty(doctorInfo.getAppConfigEntity().getIsCloudAddress())) {

                    // A stored doctor type of "4" chooses the alternate wording for both this
                    // toast and the page title below; any other value, including the empty
                    // default, uses the standard wording.
                    if("4".equals(ConfigUtil.getInstance().get("dratemex_doctype",""))){
                        ToastUtil.showToast("请先配置转介链接");
                    }else {
                        ToastUtil.showToast("请先配置转诊链接");
                    }


                }else{
                    String doctorId = ConfigUtil.getInstance().getDoctorId();
                    // This URL starts from the configured referral host instead of OtherUrl. A
                    // cloud flag of "1" picks the netHospital/Internet path and any other
                    // non-empty value picks net_HOSPITAL/subScribe. For example, host H, flag "0"
                    // and id 7 give H/net_HOSPITAL/subScribe/goApplyMainView.action?o2oDoctorId=7.
                    String url = ConfigUtil.getInstance().getZhuanzhenIp()
                            + ("1".equals(doctorInfo.getAppConfigEntity().getIsCloudAddress())
                            ? "/netHospital/Internet/goApplyMainView.action?o2oDoctorId="
                            : "/net_HOSPITAL/subScribe/goApplyMainView.action?o2oDoctorId=")
                            + doctorId;

                    Intent intent = new Intent();
                    if("4".equals(ConfigUtil.getInstance().get("dratemex_doctype",""))){
                        intent.putExtra("title", "转介");
                    }else {
                        intent.putExtra("title", "转诊");
                    }

                    intent.putExtra("flag", "scanCode");
                    intent.putExtra("url", url);
                    intent.setClass(mContext, H5Activity.class);
                    startActivity(intent);
                }


            }
        });


        //主页分类目录栏
        mCatalogRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false));
        // The grid has four columns and is vertical, so the eight fixed entries fill two rows and
        // the optional ninth entry starts a third.
        List<HomeCatelogEntity> entityList = new ArrayList<>();
        entityList.add(new HomeCatelogEntity("随访提醒", R.drawable.icon_today_visit));
        entityList.add(new HomeCatelogEntity("儿童", R.drawable.icon_ertong));
        entityList.add(new HomeCatelogEntity("孕产妇", R.drawable.icon_ycf));
        entityList.add(new HomeCatelogEntity("老年人", R.drawable.icon_lnr));
        entityList.add(new HomeCatelogEntity("健康体检", R.drawable.icon_jktj));
        entityList.add(new HomeCatelogEntity("高血压", R.drawable.icon_gxy));
        entityList.add(new HomeCatelogEntity("糖尿病", R.drawable.icon_tnb));
        entityList.add(new HomeCatelogEntity("精神病", R.drawable.icon_jsb));

        // The stored role is cast to String. Any non-empty role adds the ninth catalog entry,
        // while the empty default leaves the list at eight.
        String dratemex_role = (String) ConfigUtil.getInstance().get("dratemex_role", "");

        if (!dratemex_role.equals("")) {
            entityList.add(new HomeCatelogEntity("医养结合", R.drawable.icon_medical));
        }


        // The adapter receives the list only after the role check, so the optional entry has to be
        // added before this line to appear.
        homeCatalogAdapter = new HomeCatalogAdapter(mContext, entityList);
        mCatalogRecyclerView.setAdapter(homeCatalogAdapter);

        //融云聊天对话列表
        Fragment fragment = initConversationList();
        // The list is added through the host activity's fragment manager rather than a child
        // manager, into mContainerLayout. Each run of initView commits another add.
        FragmentManager fragmentManager = mContext.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.mContainerLayout, fragment);
        transaction.commit();

    }

    @Override
    public void initData() {
        // Both visibility checks below need a non-null app config, so a null config hides the
        // referral tile and the offline link.
        NewAppConfigEntity appConfigEntity = ConfigUtil.getInstance().getDoctorInfo().getAppConfigEntity();
        // The tile is shown only when referral is enabled with "1"; the doctor-type check then
        // chooses its label in the same way as the click handler does.
        if (appConfigEntity != null && "1".equals(appConfigEntity.getIsEnableReferral())) {
            mZhuanZhenLayout.setVisibility(View.VISIBLE);
            if("4".equals(ConfigUtil.getInstance().get("dratemex_doctype",""))){
                mZhuanZhenTV.setText("转介");
            }else{
                mZhuanZhenTV.setText("转诊");
            }
        } else {
            mZhuanZhenLayout.setVisibility(View.GONE);
        }

        // Only the title-bar link mRightTV is switched here; the mOffLineLayout tile keeps the
        // visibility set in the layout.
        if (appConfigEntity != null && "1".equals(appConfigEntity.getIsEnableOffLine())) {
            mRightTV.setVisibility(View.VISIBLE);
        } else {
            mRightTV.setVisibility(View.GONE);
        }
    }


    @Override
    protected int getContentView() {
        return R.layout.fragment_home;
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


    //融云聊天代码开始----------------------------------------------------------------------
    /**
     * 加载会话列表界面
     */
    public Fragment initConversationList() {
        // Combines Rong IM's ConversationListFragment with this app's ConversationListAdapterEx,
        // then attaches a configuration URI that the fragment reads for its display settings.
        ConversationListFragment fragment = new ConversationListFragment();
        ConversationListAdapterEx myConversationAdapter = new ConversationListAdapterEx(
                RongContext.getInstance());
        fragment.setAdapter(myConversationAdapter);
        // The URI's host is the app package name taken from BaseApp.mApp. Five conversation types
        // (private, group, public service, app public service and system) are each given the query
        // value false.
        Uri uri = Uri.parse("rong://" + BaseApp.mApp.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false") //设置私聊会话 是否显示
                .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "false")//设置群组会话 是否显示
                .appendQueryParameter(Conversation.ConversationType.PUBLIC_SERVICE.getName(), "false")//设置公共服务号 是否显示
                .appendQueryParameter(Conversation.ConversationType.APP_PUBLIC_SERVICE.getName(), "false")//订阅号是否显示
                .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "false")//系统消息是否显示
                .build();
        // The URI is set before the fragment is returned, so it is already configured when
        // initView commits it.
        fragment.setUri(uri);
        return fragment;
    }

    //融云聊天代码结束----------------------------------------------------------------------
}
