/*
 * Builds the signed-in doctor's personal-centre screen: a header with name, hospital, balance and
 * avatar, plus a set of entries that open web pages or native screens. initView subscribes RxView
 * click streams on each entry. Most build an H5Activity URL from a BaseConstant base URL and the
 * doctor id held by ConfigUtil, while the rest start native activities. It then branches on the
 * stored "dratemex_doctype": type "4" fills the header from the cached login entity without a
 * request, and other types fetch personal info when online, cache it and render it through
 * setDate. Pages started with request code 1 cause onActivityResult to fetch again, and
 * setUserVisibleHint reveals the signature entry when the app config flag is "1".
 */
package com.dratemex.newdoctor.ui.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.jakewharton.rxbinding2.view.RxView;
import com.dratemex.newdoctor.BaseConstant;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.api.ApiRetrofit;
import com.dratemex.newdoctor.api.HttpResultFunc;
import com.dratemex.newdoctor.api.RxUtil;
import com.dratemex.newdoctor.entity.DoctorDataEntity;
import com.dratemex.newdoctor.entity.DoctorInfoEntity;
import com.dratemex.newdoctor.entity.DoctorLoginEntity;
import com.dratemex.newdoctor.entity.NewAppConfigEntity;
import com.dratemex.newdoctor.entity.ShareEntity;
import com.dratemex.newdoctor.ui.activity.DoctorSignActivity;
import com.dratemex.newdoctor.ui.activity.H5Activity;
import com.dratemex.newdoctor.ui.activity.PedometerActivity;
import com.dratemex.newdoctor.ui.activity.SettingActivity;
import com.dratemex.newdoctor.ui.activity.SpeedActivity;
import com.dratemex.newdoctor.ui.activity.konsung.KSMainActivity;
import com.dratemex.newdoctor.ui.base.BaseFragment;
import com.dratemex.newdoctor.ui.base.BasePresenter;
import com.dratemex.newdoctor.ui.dialog.ShareDialog;
import com.dratemex.newdoctor.ui.widget.AvatarImageView;
import com.dratemex.newdoctor.ui.widget.TitleBarView;
import com.dratemex.newdoctor.util.CommonUtil;
import com.dratemex.newdoctor.util.ConfigUtil;
import com.dratemex.newdoctor.util.GlideUtil;
import com.dratemex.newdoctor.util.NetUtil;
import com.dratemex.newdoctor.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.concurrent.TimeUnit;

/**
 * 个人中心
 */

public class MeFragment extends BaseFragment {
    /**
     * Every view field is injected by ButterKnife from the layout named in getContentView, and
     * initView uses all of them without null checks, so each id must exist in fragment_me.
     */
    @BindView(R.id.mTitleBarView)
    TitleBarView mTitleBarView;
    @BindView(R.id.mPersonalLayout)
    RelativeLayout mPersonalLayout;
    @BindView(R.id.mTixianLayout)
    LinearLayout mTixianLayout;
    @BindView(R.id.mRechargeLayout)
    LinearLayout mRechargeLayout;
    @BindView(R.id.mMyAllAccountLayout)
    LinearLayout mMyAllAccountLayout;
    /**
     * The authentication entry is hidden on the type "4" path of initView and in setDate's type
     * "1" branch, and setDate's other branch makes it visible.
     */
    @BindView(R.id.mGoAuthLayout)
    LinearLayout mGoAuthLayout;
    @BindView(R.id.mAccountMoreLayout)
    LinearLayout mAccountMoreLayout;

    @BindView(R.id.mMyStepLayout)
    LinearLayout mMyStepLayout;
    @BindView(R.id.mMyNetSpeedLayout)
    LinearLayout mMyNetSpeedLayout;
    @BindView(R.id.mNetChufangLayout)
    LinearLayout mNetChufangLayout;
    @BindView(R.id.mMyAccountLayout)
    LinearLayout mMyAccountLayout;
    @BindView(R.id.mPulicArticleLayout)
    LinearLayout mPulicArticleLayout;
    @BindView(R.id.mFeedbackLayout)
    LinearLayout mFeedbackLayout;
    @BindView(R.id.mUserPrivacy)
    LinearLayout mUserPrivacy;
    @BindView(R.id.mSettingLayout)
    LinearLayout mSettingLayout;
    @BindView(R.id.mShareLayout)
    LinearLayout mShareLayout;
    @BindView(R.id.mDoctorSignLayout)
    LinearLayout mDoctorSignLayout; //医生签名
    /**
     * Both consultation entries are hidden on the type "4" path and in setDate's type "1" branch.
     * They become VISIBLE only when setDate sees the approved authentication text, and that branch
     * never hides them again.
     */
    @BindView(R.id.mConsultRecord)
    LinearLayout mConsultRecord;  //咨询记录
    @BindView(R.id.mConsultSetting)
    LinearLayout mConsultSetting;  //咨询设置
    @BindView(R.id.mNameTV)
    TextView mNameTV;
    @BindView(R.id.mTestTV)
    TextView mTestTV;
    @BindView(R.id.mHospitalNameTV)
    TextView mHospitalNameTV;
    /**
     * Shows the AMOUNT string as returned. When it is null, setDate writes "0.00元" for type "1"
     * and "0.0" otherwise, and type "4" hides this view entirely.
     */
    @BindView(R.id.mBalanceTV)
    TextView mBalanceTV;
    /**
     * Shows the ISAUTHENTICATION string unchanged, or an empty text when it is null; it is hidden
     * for types "4" and "1".
     */
    @BindView(R.id.mStateTV)
    TextView mStateTV;
    @BindView(R.id.mExitTV)
    TextView mExitTV;
    @BindView(R.id.mAvatarIV)
    AvatarImageView mAvatarIV;
    /**
     * The QR entry, made visible only when the authentication status matches the approved text in
     * setDate.
     */
    @BindView(R.id.xCode)
    ImageView xCode;
    @BindView(R.id.mVersionNameTV)
    TextView mVersionNameTV;
    @BindView(R.id.mKeshiTV)
    TextView mKeshiTV;
    @BindView(R.id.mZhichengTV)
    TextView mZhichengTV;
    @BindView(R.id.mKangshangTV)
    TextView mKangshangTV;

    private final static int REFRESH_UI = 1;


    private AlertDialog dialog;

    /**
     * No presenter is supplied, so every request below goes straight through ApiRetrofit from this
     * fragment.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


    /**
     * Each subscribe call below returns a Disposable that is discarded, which is the result the
     * CheckResult lint check reports.
     */
    @SuppressLint("CheckResult")
    @Override
    public void initView(View view) {
        super.initView(view);
        mTitleBarView.setTitleBar(false, true, true, "我的", R.drawable.icon_null, null, null);
        //二维码分享
        RxView.clicks(xCode)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    // The throttleFirst above lets the first tap through and drops any further
                    // taps within the next second, so a double tap opens one page. Handlers
                    // chained without it, such as share, signature and the consultation entries,
                    // receive every tap.
                    @Override
                    public void accept(Object o) throws Exception {
                        // Built on BaseConstant.imessageUrl rather than BaseUrl, so the
                        // environment toggle below, which rewrites only BaseUrl, DataBusUrl and
                        // OtherUrl, does not change this page's host.
                        String url = BaseConstant.imessageUrl + "doctorQrCode/toDoctorQRCode.action?doctorId=" + ConfigUtil.getInstance().getDoctorId();
                        Intent intent = new Intent();
                        intent.putExtra("title", "扫码关注");
                        intent.putExtra("url", url);
                        intent.setClass(mContext, H5Activity.class);
                        startActivity(intent);
                    }
                });

        //网络测速
        RxView.clicks(mMyNetSpeedLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Intent intent = new Intent();
                        intent.putExtra("title", "网络测速");
                        intent.setClass(mContext, SpeedActivity.class);
                        startActivity(intent);
                    }
                });

        RxView.longClicks(mTitleBarView.getmMoreIV())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                    }
                });


        // The toggle view is hidden, but its click handler and label are still set up, so the text
        // matches the stored flag whenever the view is shown.
        mTestTV.setVisibility(View.GONE);
        if (mTestTV.getVisibility() == View.VISIBLE) {
            ConfigUtil.getInstance().put("setting_openurl", true);
        }

        RxView.clicks(mTestTV)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        //切换
                        Boolean opentest = (Boolean) ConfigUtil.getInstance().get("setting_opentest", true);
                        // "setting_opentest" defaults to true when it was never stored. On a fresh
                        // install the first tap therefore writes false and points the URLs at
                        // production. The cast assumes the stored value is a Boolean.
                        if (opentest) {
                            ConfigUtil.getInstance().put("setting_opentest", false);
                            BaseConstant.BaseUrl = BaseConstant.server("http://o2o.health.example/doctor-app/doctorapp/");
                            BaseConstant.DataBusUrl = BaseConstant.server("http://203.0.113.10:9008/dataBus/");
                            // OtherUrl is derived from DataBusUrl, so it must be assigned after
                            // DataBusUrl. In the reverse order it would keep the previous host.
                            BaseConstant.OtherUrl = BaseConstant.DataBusUrl + "adapter/getAdapterViewByDocId.action?doctorId=";
                            ToastUtil.showToast("当前为正式环境");
                        } else {
                            ConfigUtil.getInstance().put("setting_opentest", true);
                            BaseConstant.BaseUrl = BaseConstant.server("http://203.0.113.20:7222/doctor-app/doctorapp/");//测试环境
                            BaseConstant.DataBusUrl = BaseConstant.server("http://203.0.113.30:6222/dataBus/");
                            BaseConstant.OtherUrl = BaseConstant.DataBusUrl + "adapter/getAdapterViewByDocId.action?doctorId=";
                            ToastUtil.showToast("当前为测试环境");
                        }
                        //切换线上环境时重新登录
                        ApiRetrofit.getInstance().changeBaseUrl();
                        // changeBaseUrl runs after all three fields are reassigned, so it sees the
                        // new values. The login page URL is read from the already-updated BaseUrl.
                        // Unlike the logout path, this path does not log out of RongIM.
                        CommonUtil.clearLoginInfo();
                        Intent intent = new Intent(mContext, H5Activity.class);
                        intent.putExtra("url", BaseConstant.BaseUrl + "authorized/view/login");
                        intent.putExtra("hideTitle", "1");
                        startActivity(intent);
                        // mContext is the hosting activity. Finishing it after starting the login
                        // page removes this screen from the back stack.
                        mContext.finish();

                    }
                });


        // The label names the action a tap performs, using the same default of true. When the flag
        // is true (test), the text offers a switch to production.
        Boolean isOpen = (Boolean) ConfigUtil.getInstance().get("setting_opentest", true);
        if (isOpen) {
            mTestTV.setText("切换为正式环境");
        } else {
            mTestTV.setText("切换为测试环境");
        }


        RxView.clicks(mPersonalLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {

                        // Comparing with "4".equals tolerates a missing or non-String value; with
                        // the "" default, any account whose type is not "4" gets the page. Request
                        // code 1 makes onActivityResult fetch the header info again on return.
                        if (!"4".equals(ConfigUtil.getInstance().get("dratemex_doctype", ""))) {//健康管家账号没有这个页面
                            String url = BaseConstant.BaseUrl + "doctorPostcard/view/personCenter/jumpToEditPersonInfo?doctorId=" + ConfigUtil.getInstance().getDoctorId();
                            Intent intent = new Intent();
                            intent.putExtra("title", "个人信息");
                            intent.putExtra("url", url);
                            intent.setClass(mContext, H5Activity.class);
                            startActivityForResult(intent, 1);
                        }
                    }
                });

        RxView.clicks(mTixianLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        String url = BaseConstant.BaseUrl + "myAccount/view/getAccountInfo?doctorId=" + ConfigUtil.getInstance().getDoctorId();
                        Intent intent = new Intent();
                        intent.putExtra("title", "提现");
                        intent.putExtra("url", url);
                        intent.setClass(mContext, H5Activity.class);
                        // This is started for a result with code 1, so returning from the
                        // withdrawal page refreshes the balance through initNetData.
                        startActivityForResult(intent, 1);
                    }
                });

        RxView.clicks(mRechargeLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        //都可以去充值
                        String url = BaseConstant.BaseUrl + "doctorAccountRecharge/view/choosePayWay?doctorId=" + ConfigUtil.getInstance().getDoctorId();
                        // Recharge uses plain startActivity, so returning from it does not trigger
                        // onActivityResult, and the balance stays as it was until another refresh.
                        Intent intent = new Intent();
                        intent.putExtra("title", "充值");
                        intent.putExtra("url", url);
                        intent.setClass(mContext, H5Activity.class);
                        startActivity(intent);
                    }
                });

        RxView.clicks(mAccountMoreLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // This is the same account page that mMyAccountLayout opens, but without
                        // the docType parameter.
                        String url = BaseConstant.BaseUrl + "myAccount/view/jumpToMyAccount?doctorId=" + ConfigUtil.getInstance().getDoctorId();
                        Intent intent = new Intent();
                        intent.putExtra("title", "更多");
                        intent.putExtra("url", url);
                        intent.setClass(mContext, H5Activity.class);
                        startActivity(intent);
                    }
                });


        //去认证
        RxView.clicks(mGoAuthLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Code 1 again, so after the authentication page closes the status text,
                        // QR entry and consultation entries are redrawn from fresh data.
                        String url = BaseConstant.BaseUrl + "doctorPostcard/view/authorized/jumpToEditPersonInfo?doctorId=" + ConfigUtil.getInstance().getDoctorId();
                        Intent intent = new Intent();
                        intent.putExtra("title", "医生认证");
                        intent.putExtra("url", url);
                        intent.setClass(mContext, H5Activity.class);
                        startActivityForResult(intent, 1);
                    }
                });

        RxView.clicks(mMyStepLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        mContext.startActivity(new Intent(mContext, PedometerActivity.class));
                    }
                });


        //网络处方
        RxView.clicks(mNetChufangLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {

                    }
                });

        //我的钱包（健康管家账号）
        RxView.clicks(mMyAccountLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Adds docType=4 explicitly. This entry is made visible only on the type
                        // "4" path and is hidden for all other types.
                        String url = BaseConstant.BaseUrl + "myAccount/view/jumpToMyAccount?doctorId=" + ConfigUtil.getInstance().getDoctorId() + "&docType=4";
                        Intent intent = new Intent();
                        intent.putExtra("title", "更多");
                        intent.putExtra("url", url);
                        intent.setClass(mContext, H5Activity.class);
                        startActivity(intent);
                    }
                });

        //我的发表文章(健康管家账号不显示)
        RxView.clicks(mPulicArticleLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Reachable only for accounts whose type is not "4", since that path hides
                        // this layout.
                        String url = BaseConstant.BaseUrl + "doctorPublishArticle/view/jumpToMyHealthArchives?doctorId=" + ConfigUtil.getInstance().getDoctorId();
                        Intent intent = new Intent();
                        intent.putExtra("title", "发布文章");
                        intent.putExtra("url", url);
                        intent.setClass(mContext, H5Activity.class);
                        startActivity(intent);
                    }
                });

        RxView.clicks(mFeedbackLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The only BaseUrl page here that carries no doctor id; it is hidden for
                        // type "4".
                        String url = BaseConstant.BaseUrl + "feedBack/view/goToFeedBackPage";
                        Intent intent = new Intent();
                        intent.putExtra("title", "意见反馈");
                        intent.putExtra("url", url);
                        intent.setClass(mContext, H5Activity.class);
                        startActivity(intent);
                    }
                });

        RxView.clicks(mUserPrivacy)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        String url = BaseConstant.BaseUrl + "/personCenter/view/userPrivacy";
                        Intent intent = new Intent();
                        intent.putExtra("title", "隐私与协议");
                        intent.putExtra("url", url);
                        intent.setClass(mContext, H5Activity.class);
                        startActivity(intent);
                    }
                });


        RxView.clicks(mSettingLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        mContext.startActivity(new Intent(mContext, SettingActivity.class));
                    }
                });


        RxView.clicks(mShareLayout)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The dialog is shown through the host's support fragment manager, so
                        // mContext must be a FragmentActivity.
                        ShareEntity shareEntity = new ShareEntity("分享青禾医生app", BaseConstant.BaseUrl + "appShare/jumpSharePage", "", "青禾健康基层医生APP专版，为您提供方便快捷的健康服务功能。");
                        new ShareDialog(mContext, shareEntity)
                                .show(mContext.getSupportFragmentManager());
                    }
                });

        RxView.clicks(mDoctorSignLayout)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Started from the host activity with no result request. The entry itself
                        // stays hidden until setUserVisibleHint finds the signature flag.
                        mContext.startActivity(new Intent(mContext, DoctorSignActivity.class));
                    }
                });

        RxView.clicks(mConsultRecord)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Intent intent = new Intent(mContext, H5Activity.class);
                        intent.putExtra("TITLE", "咨询记录");
                        // Both consultation pages are built on imessageUrl plus the doctor id, so,
                        // like the QR page, they ignore the environment toggle.
                        intent.putExtra("url", BaseConstant.imessageUrl + "personCenter/jumpToZixunjilu.html?doctorId=" + ConfigUtil.getInstance().getDoctorId());
                        startActivity(intent);
                    }
                });

        RxView.clicks(mConsultSetting)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Intent intent = new Intent(mContext, H5Activity.class);
                        intent.putExtra("TITLE", "咨询设置");
                        intent.putExtra("url", BaseConstant.imessageUrl + "personCenter/jumpToSetConsult.html?doctorId=" + ConfigUtil.getInstance().getDoctorId());
                        startActivity(intent);
                    }
                });

        //退出登录
        RxView.clicks(mExitTV)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Local login data and the RongIM session are both dropped before the
                        // login page opens, and finishing the host keeps the back button from
                        // returning here.
                        CommonUtil.clearLoginInfo();
                        RongIM.getInstance().logout();
                        Intent intent = new Intent(mContext, H5Activity.class);
                        intent.putExtra("url", BaseConstant.BaseUrl + "authorized/view/login");
                        intent.putExtra("hideTitle", "1");
                        startActivity(intent);
                        mContext.finish();
                    }
                });

        RxView.clicks(mKangshangTV)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        startActivity(new Intent(mContext, KSMainActivity.class));
                    }
                });




        // A "4" account never calls the network here. Everything shown comes from the login entity
        // cached in ConfigUtil, and the balance, status, authentication, QR and consultation views
        // are all hidden.
        if ("4".equals(ConfigUtil.getInstance().get("dratemex_doctype", ""))) {//健康管家账号
            mMyAllAccountLayout.setVisibility(View.GONE);
            mPulicArticleLayout.setVisibility(View.GONE);
            mFeedbackLayout.setVisibility(View.GONE);
            mMyAccountLayout.setVisibility(View.VISIBLE);

            // getDoctorInfo must return a cached entity on this path, because its getters are
            // called without a null check.
            DoctorLoginEntity entity = ConfigUtil.getInstance().getDoctorInfo();
            mNameTV.setText(entity.getDocName());
            mHospitalNameTV.setText(entity.getHospitalName());
            mBalanceTV.setVisibility(View.GONE);
            GlideUtil.loadAvatar(mContext, entity.getDocImg(), mAvatarIV);
            mStateTV.setVisibility(View.GONE);
            mGoAuthLayout.setVisibility(View.GONE);
            xCode.setVisibility(View.GONE);
            mConsultSetting.setVisibility(View.GONE);
            mConsultRecord.setVisibility(View.GONE);

        } else {//其他账号显示全部

            // For other types, only the section visibility is set here. Name, hospital, balance
            // and avatar stay at the layout defaults until initNetData succeeds and calls setDate.
            mMyAllAccountLayout.setVisibility(View.VISIBLE);
            mPulicArticleLayout.setVisibility(View.VISIBLE);
            mFeedbackLayout.setVisibility(View.VISIBLE);
            mMyAccountLayout.setVisibility(View.GONE);

            // Offline, no request is made and nothing retries it later. The header is filled only
            // when a page opened with request code 1 returns.
            if (NetUtil.isConnected(mContext)) {
                initNetData();
            }
        }

    }


    private void showShare() {

        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.setTitle(getString(R.string.app_name));
        // 标题的网络链接，点击分享的内容跳转
        oks.setTitleUrl("http://www.baidu.com");
        // 分享文本
        oks.setText("青禾医生APP");
        // 图片的本地路径
        oks.setImagePath("/sdcard/test.jpg");//确保SDcard下面存在此张图片
        oks.setUrl("http://sharesdk.cn");

        // 启动分享界面
        oks.show(mContext);

    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_me;
    }

    @Override
    protected void loadData() {
        // The version label is a fixed literal here, not read from package info.
        mVersionNameTV.setText("版本号：2.0.8");
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Runs whenever the fragment's visibility hint changes. The signature entry is only ever set
     * to VISIBLE, never back to GONE, so once shown it stays for the life of the view. A null
     * config or any value other than "1" leaves the layout default.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            //判断是否开通签名服务，isOpenWriteSign为1时开通
            NewAppConfigEntity e = ConfigUtil.getInstance().getDoctorInfo().getAppConfigEntity();
            if (e != null && e.getIsOpenWriteSign() != null) {
                if ("1".equals(e.getIsOpenWriteSign())) {
                    mDoctorSignLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    //用户信息 - 接口
    private void getDoctorData() {
        ApiRetrofit.getInstance().getApiService()
                .getDoctorData(ConfigUtil.getInstance().getDoctorId())
                .map(new HttpResultFunc<DoctorDataEntity>())
                .compose(RxUtil.<DoctorDataEntity>normalSchedulers())
                .subscribe(new Observer<DoctorDataEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DoctorDataEntity entity) {
                        if (entity != null) {
                            mNameTV.setText(TextUtils.isEmpty(entity.getUserName()) ? "姓名" : entity.getUserName());
                            mHospitalNameTV.setText(TextUtils.isEmpty(entity.getOrganizeName()) ? "" : entity.getOrganizeName());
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

    //基础信息 - 接口
    private void initNetData() {
        // Requests personal info for the stored doctor id and maps it through HttpResultFunc and
        // RxUtil.normalSchedulers before the Observer sees it. It is called from initView and from
        // onActivityResult. onError does nothing, so a failed request leaves the header as it was.
        ApiRetrofit.getInstance().getApiService()
                .getPersonalInfo(ConfigUtil.getInstance().getDoctorId())
                .map(new HttpResultFunc<DoctorInfoEntity>())
                .compose(RxUtil.<DoctorInfoEntity>normalSchedulers())
                .subscribe(new Observer<DoctorInfoEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(DoctorInfoEntity entity) {
                        if (entity != null) {
                            // The entity is cached in ConfigUtil before it is drawn. setDate also
                            // captures it for the RongIM user provider.
                            ConfigUtil.getInstance().putPersonalInfo(entity);
                            setDate(entity);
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

    //填充布局数据
    private void setDate(final DoctorInfoEntity entity) {
        //有些页面接口没返回BASEDOCTYPE，从登陆本地配置中取msunsoft_doctype的值
        String basedoctype = entity.getBASEDOCTYPE();
        // This worked example shows the fallback. If BASEDOCTYPE is "" and the stored type is "1",
        // the type-1 branch runs; if BASEDOCTYPE is null and no type was stored, the "" default
        // sends the entity to the else branch.
        if (TextUtils.isEmpty(basedoctype)) {
            basedoctype = (String) ConfigUtil.getInstance().get("dratemex_doctype", "");
        }
        // Null-safe because the fallback can still yield null. Type "1" replaces empty values with
        // placeholders ("姓名", "暂无机构") and hides all authentication-related views.
        if (basedoctype != null && basedoctype.equals("1")) {
            mNameTV.setText(TextUtils.isEmpty(entity.getDOCTORNAME()) ? "姓名" : entity.getDOCTORNAME());
            mHospitalNameTV.setText(TextUtils.isEmpty(entity.getHOSPITALNAME()) ? "暂无机构" : entity.getHOSPITALNAME());
            mBalanceTV.setText(entity.getAMOUNT() == null ? "0.00元" : entity.getAMOUNT());
            GlideUtil.loadAvatar(mContext, entity.getHEARDURL(), mAvatarIV);
            mStateTV.setVisibility(View.GONE);
            mGoAuthLayout.setVisibility(View.GONE);
            xCode.setVisibility(View.GONE);

            mConsultSetting.setVisibility(View.GONE);
            mConsultRecord.setVisibility(View.GONE);

        } else {
            // This branch checks only for null, not for empty. For example, DOCTORNAME "" shows an
            // empty name here, while the type-1 branch shows the "姓名" placeholder.
            mStateTV.setVisibility(View.VISIBLE);
            mGoAuthLayout.setVisibility(View.VISIBLE);
            mNameTV.setText(entity.getDOCTORNAME() == null ? "" : entity.getDOCTORNAME());
            mStateTV.setText(entity.getISAUTHENTICATION() == null ? "" : entity.getISAUTHENTICATION());
            mHospitalNameTV.setText(entity.getHOSPITALNAME() == null ? "暂无机构" : entity.getHOSPITALNAME());
            mBalanceTV.setText(entity.getAMOUNT() == null ? "0.0" : entity.getAMOUNT());

            GlideUtil.loadAvatar(mContext, entity.getHEARDURL(), mAvatarIV);

            //设置自己的昵称和头像
            if (entity != null) {
                // A new provider is registered on every setDate call and captures this call's
                // final entity, so RongIM resolves the doctor's own name and avatar from the most
                // recently fetched data.
                RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
                    /**
                     * 获取用户信息。
                     *
                     * @param userId 用户 Id。
                     * @return 用户信息。
                     */
                    @Override
                    public UserInfo getUserInfo(String userId) {
                        // Only the signed-in doctor's id is answered; any other id gets null. The
                        // avatar Uri is null when HEARDURL is empty.
                        if (!TextUtils.equals(userId, ConfigUtil.getInstance().getDoctorId())) {
                            return null;
                        }
                        Uri uri = !TextUtils.isEmpty(entity.getHEARDURL()) ? Uri.parse(entity.getHEARDURL()) : null;
                        return new UserInfo(ConfigUtil.getInstance().getDoctorId(), entity.getDOCTORNAME(), uri);
                    }
                }, true);
            }

            // An exact match on the approved status text is required. Any other status leaves the
            // QR and consultation entries in whatever visibility they already had.
            if (entity.getISAUTHENTICATION() != null && "通过认证".equals(entity.getISAUTHENTICATION())) {
                xCode.setVisibility(View.VISIBLE);

                //给所有认证医生开放
                mConsultSetting.setVisibility(View.VISIBLE);
                mConsultRecord.setVisibility(View.VISIBLE);

            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //在新页面修改个人信息，回退到此页面后，刷新基础信息接口
        if (requestCode == 1) {
            // Request code 1 comes from the personal-info, withdrawal and authentication pages.
            // resultCode is ignored, so a cancelled page also triggers a refetch, without the
            // network or doc-type checks that initView applies.
            initNetData();
        }
    }
}
