/*
 * Shows the doctor's personal signature image from the server and lets the doctor replace or void
 * it. On start, initData fetches the signature's URL. The update button opens a signing screen for
 * a result; the file path it returns is previewed locally, then uploaded. The void button asks the
 * server to invalidate the current signature. After voiding, or after a failed upload, the image
 * is hidden and fetched again, so the view follows the server's copy. Requests run on the io
 * scheduler and deliver on the main thread, where the image view is changed.
 */
package com.dratemex.newdoctor.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding2.view.RxView;
import com.dratemex.newdoctor.BaseApp;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.api.ApiRetrofit;
import com.dratemex.newdoctor.api.HttpResultFunc;
import com.dratemex.newdoctor.api.HttpResultWithoutResultFunc;
import com.dratemex.newdoctor.api.RetrofitParameterBuilder;
import com.dratemex.newdoctor.ui.activity.offline.PatientSignActivity;
import com.dratemex.newdoctor.ui.base.BaseActivity;
import com.dratemex.newdoctor.ui.widget.TitleBarView;
import com.dratemex.newdoctor.util.ConfigUtil;
import com.dratemex.newdoctor.util.GlideUtil;
import com.dratemex.newdoctor.util.LogUtil;
import com.dratemex.newdoctor.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

/**
 * 个人签名
 */

public class DoctorSignActivity extends BaseActivity {

    /**
     * Request code for the signing screen; onActivityResult only handles results that carry this
     * code.
     */
    private static final int REQUEST_FOR_SIGN = 0x66;

    @BindView(R.id.mTitleBarView)
    TitleBarView mTitleBarView;

    @BindView(R.id.mSignIV)
    ImageView mSignIV;

    @BindView(R.id.mUpdateTV)
    TextView mUpdateTV;

    @BindView(R.id.mInvalidTV)
    TextView mInvalidTV;

    @Override
    protected int getContentView() {
        return R.layout.activity_doctor_sign;
    }

    @Override
    protected void initView() {
        // The back action in the title bar closes this screen.
        mTitleBarView.setTitleBar(true, true, false, "个人签名", 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, null);

        // Tapping update starts PatientSignActivity for a result. The new signature is handled in
        // onActivityResult, not here.
        RxView.clicks(mUpdateTV).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Intent intent = new Intent(DoctorSignActivity.this, PatientSignActivity.class);
                DoctorSignActivity.this.startActivityForResult(intent, REQUEST_FOR_SIGN);
            }
        });

        RxView.clicks(mInvalidTV).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                invalidDoctorSign();
            }
        });
    }

    @Override
    protected void initData() {
        // Loads the stored signature once the views are bound in initView.
        getDoctorSign();
    }

    //获取签名文件
    private void getDoctorSign() {
        //查询个人签名配置
        ApiRetrofit.getInstance().getApiService().getPersonalSignImage(ConfigUtil.getInstance().getDoctorId())
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {

                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

                    }

                    // The payload is a JSON string after HttpResultFunc has unwrapped the
                    // response. Only the picUrl field is used.
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull String string) {
                        LogUtil.error((String) ConfigUtil.getInstance().get("databus_signip", ""));
                        LogUtil.error(string);
                        JSONObject result = JSON.parseObject(string);
                        // If the response is empty or has no picUrl, the image view keeps its
                        // current state, so a voided signature stays hidden.
                        if (result != null && result.containsKey("picUrl")) {
                            // The full URL is the configured base plus the relative picUrl. If the
                            // base is not set, the default is empty and picUrl is used as it
                            // stands.
                            GlideUtil.loadNormal(BaseApp.mApp,
                                    ConfigUtil.getInstance().get("databus_signip", "") + result.getString("picUrl"),
                                    mSignIV);
                            mSignIV.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        // Any failure, including a network error, shows a prompt asking the doctor
                        // to keep a signature on file, rather than reporting an error.
                        ToastUtil.showCenterToast("请及时维护您的签名文件");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //作废签名文件
    private void invalidDoctorSign() {
        // HttpResultWithoutResultFunc is used because only success or failure matters here; no
        // payload is read.
        ApiRetrofit.getInstance().getApiService().invalidSignImg(ConfigUtil.getInstance().getDoctorId())
                .map(new HttpResultWithoutResultFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {

                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull String string) {
                        // The image is hidden before refetching, so it reappears only if the
                        // server still returns a picUrl.
                        mSignIV.setVisibility(View.GONE);
                        ToastUtil.showToast("作废成功");
                        getDoctorSign();
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        // On failure the view is left untouched, so the old signature stays
                        // visible.
                        ToastUtil.showToast("作废失败，请重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and RESULT_OK must match. A cancelled signing screen leaves the
        // current image unchanged.
        if (Activity.RESULT_OK == resultCode && requestCode == REQUEST_FOR_SIGN) {
            //签名路径
            String path = data.getStringExtra("path");
            // The local file is shown at once, before the upload finishes, so the doctor sees the
            // new signature without waiting on the network.
            Glide.with(this).load(path).into(mSignIV);
            mSignIV.setVisibility(View.VISIBLE);
            uploadSign(path);
        }
    }

    //上传新的电子签名
    private void uploadSign(String path) {
        LogUtil.error((String) ConfigUtil.getInstance().get("databus_phsip", ""));
        // The upload sends the signature file together with the doctor id, built as parameters for
        // the upload call.
        RetrofitParameterBuilder builder = RetrofitParameterBuilder.newBuilder()
                .addParameter("image", new File(path))
                .addParameter("o2oDoctorId", ConfigUtil.getInstance().getDoctorId());
        ApiRetrofit.getInstance().getApiService().uploadSignImage(builder.bulider())
                .map(new HttpResultWithoutResultFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {

                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull String string) {
                        // On success the local preview is kept as the shown signature; nothing is
                        // refetched.
                        LogUtil.error("更新成功");
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        LogUtil.error("更新失败");
                        // The optimistic preview is removed and the server's signature is loaded
                        // again, so the screen does not show an image that was never saved.
                        mSignIV.setVisibility(View.GONE);
                        ToastUtil.showToast("更新失败，请重试");
                        getDoctorSign();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
