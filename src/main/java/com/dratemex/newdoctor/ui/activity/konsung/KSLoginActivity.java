/*
 * Runs the login screen: it checks that the account and password fields are not empty, then shows
 * a progress dialog and chains two network requests. The first logs in with account and password
 * and returns a doctor id. The second fetches the doctor's details and config by that id. On
 * success the second request saves the login info and several config values through ConfigUtil,
 * opens KSMainActivity and finishes this screen. Every failure dismisses the shared progressDialog
 * and shows a toast, so the user can try again with the same dialog instance.
 */
package com.dratemex.newdoctor.ui.activity.konsung;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.api.ApiRetrofit;
import com.dratemex.newdoctor.api.HttpResultFunc;
import com.dratemex.newdoctor.api.RxUtil;
import com.dratemex.newdoctor.entity.DoctorLoginEntity;
import com.dratemex.newdoctor.entity.NewAppConfigEntity;
import com.dratemex.newdoctor.ui.base.BaseActivity;
import com.dratemex.newdoctor.ui.dialog.ProgressDialog;
import com.dratemex.newdoctor.util.CommonUtil;
import com.dratemex.newdoctor.util.ConfigUtil;
import com.dratemex.newdoctor.util.LogUtil;
import com.dratemex.newdoctor.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class KSLoginActivity extends BaseActivity {

    /**
     * ButterKnife fills these fields through KSLoginActivity_ViewBinding, which assigns them
     * directly from the same package, so they must stay non-private and are null after unbind.
     */
    @BindView(R.id.mAccountET)
    EditText mAccountET;
    @BindView(R.id.mPasswordET)
    EditText mPasswordET;
    @BindView(R.id.mLoginTV)
    TextView mLoginTV;

    /**
     * Created on the first login attempt and reused after that; the first request dismisses it
     * only on failure, and the second request dismisses it on every outcome.
     */
    private ProgressDialog progressDialog;

    @Override
    protected int getContentView() {
        return R.layout.activity_ks_login;
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // RxView turns taps on mLoginTV into a stream, and each emitted click runs login() on the
        // main thread, where reading the EditTexts is allowed.
        RxView.clicks(mLoginTV)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        login();
                    }
                });
    }

    private void login() {
        // Text is taken as typed with no trimming, so TextUtils.isEmpty rejects only a zero-length
        // value, and a value of spaces is sent as is.
        String account = mAccountET.getText().toString();
        String pwd = mPasswordET.getText().toString();
        // The account is checked first, so when both fields are empty only the account message
        // shows and no request starts.
        if (TextUtils.isEmpty(account)) {
            ToastUtil.showCenterToast("账号不能为空");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            ToastUtil.showCenterToast("密码不能为空");
            return;
        }
        // Lazy creation keeps one dialog for the activity, so repeated attempts reuse it instead
        // of building a new one each time.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this, "登录中...");
        }
        // The dialog is shown before the first request and stays up until the second request ends,
        // so it covers both calls.
        progressDialog.show(getSupportFragmentManager());
        loginByPhoneAndPwd(account, pwd);
    }

    /**
     * 手机号密码登录
     */
    private void loginByPhoneAndPwd(final String account, String pwd) {
        // The response passes through HttpResultFunc before the Observer sees a DoctorLoginEntity,
        // and RxUtil.normalSchedulers sets the threads the chain runs and delivers on.
        ApiRetrofit.getInstance().getApiService().loginByPhoneNo(account, pwd)
                .map(new HttpResultFunc<DoctorLoginEntity>())
                .compose(RxUtil.<DoctorLoginEntity>normalSchedulers())
                .subscribe(new Observer<DoctorLoginEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DoctorLoginEntity entity) {
                        // Success needs a non-null entity with a non-empty doctor id; docType is
                        // stored now, and the dialog is left open because getDoctorInfoWithConfig
                        // dismisses it.
                        if (entity != null && !TextUtils.isEmpty(entity.getDoctorId())) {
                            ConfigUtil.getInstance().put("dratemex_doctype", entity.getDocType());
                            getDoctorInfoWithConfig(entity.getDoctorId());
                        } else {
                            progressDialog.dismiss();
                            ToastUtil.showCenterToast("登录失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Dismissing here ends the attempt, so the next tap can call login() and
                        // show the same dialog again; the exception message is appended to the
                        // toast.
                        progressDialog.dismiss();
                        ToastUtil.showToast("登录失败" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 根据医生id获取服务ip列表
     */
    private void getDoctorInfoWithConfig(final String doctorId) {
        // Keyed by the doctor id from the first request; the dialog from login() is still showing
        // when this starts.
        ApiRetrofit.getInstance().getApiService().getDoctorInfoWithConfig(doctorId)
                .map(new HttpResultFunc<DoctorLoginEntity>())
                .compose(RxUtil.<DoctorLoginEntity>normalSchedulers())
                .subscribe(new Observer<DoctorLoginEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DoctorLoginEntity entity) {
                        LogUtil.error("用户登录信息：" + entity.toString());
                        // Dismissed before the checks below, so the success and the empty-result
                        // branches both close it.
                        progressDialog.dismiss();
                        if (entity != null && !TextUtils.isEmpty(entity.getDoctorId())) {
                            //保存全局登录信息
                            CommonUtil.saveLoginInfo(entity);
                            //保存地区编码
                            if (!TextUtils.isEmpty(entity.getAreaExponentCode())) {
                                // area_code is written in both branches, with an empty string when
                                // the code is missing, so a value left from an earlier login is
                                // always overwritten.
                                ConfigUtil.getInstance().put("area_code", entity.getAreaExponentCode());
                            } else {
                                ConfigUtil.getInstance().put("area_code", "");
                            }
                            NewAppConfigEntity appConfigEntity = entity.getAppConfigEntity();
                            // When there is no config entity, none of the three address keys is
                            // written, and any values stored before stay as they were.
                            if (appConfigEntity != null) {
                                //保存医生签约服务器地址
                                if (appConfigEntity.getSignIp().endsWith("/")) {
                                    ConfigUtil.getInstance().put("databus_signip", appConfigEntity.getSignIp());
                                } else {
                                    ConfigUtil.getInstance().put("databus_signip", appConfigEntity.getSignIp() + "/");
                                }
                                //保存转诊中心ip
                                if (!TextUtils.isEmpty(appConfigEntity.getZhuanZhenIp())) {
                                    // Unlike the sign and phs addresses this one gets no slash
                                    // added, and an empty string replaces it when it is missing.
                                    ConfigUtil.getInstance().put("zhuanzhen_ip", appConfigEntity.getZhuanZhenIp());
                                } else {
                                    ConfigUtil.getInstance().put("zhuanzhen_ip", "");
                                }
                                //保存phs地址
                                if (appConfigEntity.getPhsIp().endsWith("/")) {
                                    ConfigUtil.getInstance().put("databus_phsip", appConfigEntity.getPhsIp());
                                } else {
                                    ConfigUtil.getInstance().put("databus_phsip", appConfigEntity.getPhsIp() + "/");
                                }
                            }
                            ToastUtil.showToast("登录成功");
                            // finish() removes the login screen, so Back from KSMainActivity does
                            // not return here.
                            startActivity(new Intent(KSLoginActivity.this, KSMainActivity.class));
                            finish();
                        } else {
                            // The dialog was already dismissed above, so only the toast is needed
                            // and the user stays on this screen.
                            ToastUtil.showToast("登录失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error ends the attempt after a successful first request; the dialog
                        // closes and the screen stays open for another try.
                        progressDialog.dismiss();
                        ToastUtil.showToast("登录失败" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
