/*
 * Shows a signature pad where the user can clear the drawing or confirm it, and on confirm uploads
 * the saved image and hands the server's reply back to the calling screen. Confirming asks for
 * write-storage permission, saves the pad through SingerView, and only after a successful save
 * calls updateFile. updateFile posts the saved file on an IO thread and handles the reply on the
 * main thread. The static BaseConstant.gongwei is shared state: it is copied into writePhotoUrl
 * before each upload, set to an empty string after a non-null reply, and set to "0" when the back
 * key is pressed.
 */
package com.dratemex.newdoctor.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dratemex.newdoctor.BaseConstant;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.api.ApiRetrofit;
import com.dratemex.newdoctor.api.HttpResultFunc;
import com.dratemex.newdoctor.api.RetrofitParameterBuilder;
import com.dratemex.newdoctor.model.SingerView;
import com.dratemex.newdoctor.ui.base.IBaseActivity;
import com.dratemex.newdoctor.util.CommonUtil;
import com.dratemex.newdoctor.util.LogUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

/**
 * 功能描述：签名页
 */
public class SignActivity extends IBaseActivity {
    /**
     * Holds this activity so the anonymous listeners and Rx callbacks below can pass it to Toast.
     */
    private Context context;
    private SingerView singerview;
    private TextView cleanpoint, okpoint, iv_sign_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign);
        context = this;
        // init has to run after setContentView, because every findViewById inside it looks in the
        // activity_sign layout.
        init();
    }

    public void init() {
        cleanpoint = (TextView) findViewById(R.id.cleanpoint);
        okpoint = (TextView) findViewById(R.id.okpoint);
        singerview = (com.dratemex.newdoctor.model.SingerView) findViewById(R.id.singerview);
        iv_sign_back = (TextView) findViewById(R.id.iv_sign_back);
        iv_sign_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        cleanpoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing redraws the pad and then calls clearPait; the activity stays open so
                // the user can sign again.
                singerview.invalidate();
                singerview.clearPait();
            }
        });
        okpoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built around this activity, so the permission request is tied to this screen;
                // accept runs once the user has answered the request.
                RxPermissions rxPermissions = new RxPermissions(SignActivity.this); // where this is an Activity instance
                rxPermissions
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                // Saves the pad as a JPEG at quality 50 on the 0 to 100 scale; the
                                // returned flag alone decides between uploading and showing the
                                // failure toast.
                                Boolean b = singerview.saveToGallery("qianmingaaa.jpg", "s", Bitmap.CompressFormat.JPEG, 50);
                                if (b) {
                                    updateFile();
                                } else {
                                    Toast.makeText(context, "签名失败", Toast.LENGTH_LONG).show();
                                }
                            }
                        });

            }
        });
    }

    /**
     * Uploads the signature image that saveToGallery just wrote, so it must only run after a
     * successful save, because the file path comes from singerview.getPath().
     */
    private void updateFile() {
        // Copies the current gongwei value into writePhotoUrl before the request is built, so the
        // upload carries the value held at this moment.
        BaseConstant.writePhotoUrl = BaseConstant.gongwei;
        // Sends the saved file as a single "pictures" part.
        RetrofitParameterBuilder builder = RetrofitParameterBuilder.newBuilder()
                .addParameter("pictures", new File(singerview.getPath()));
        // The network call runs on the IO scheduler and the callbacks on the main thread, which
        // lets onNext and onError show toasts and finish the activity directly.
        ApiRetrofit.getInstance().getApiService()
                .uploadWriteImage(builder.bulider())
                .map(new HttpResultFunc<String>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String result) {
                        // cleanParams is called at the start of both the success path and the
                        // error path.
                        RetrofitParameterBuilder.newBuilder().cleanParams();
                        LogUtil.error(result);
                        // Any non-null reply counts as success: it goes back to the caller under
                        // the key "result" with RESULT_OK, gongwei is reset to "", and the screen
                        // closes. A null reply only shows the failure toast and leaves the screen
                        // open.
                        if (result != null) {
                            BaseConstant.gongwei = "";
                            Intent intent = new Intent();
                            intent.putExtra("result", result);
                            setResult(RESULT_OK, intent);
                            Toast.makeText(context, "签名成功", Toast.LENGTH_LONG).show();
                            finish();
                        } else {
                            Toast.makeText(context, "签名失败", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        RetrofitParameterBuilder.newBuilder().cleanParams();
                        LogUtil.error(e.getMessage());
                        // On error the screen stays open; after logging, the throwable is passed
                        // to CommonUtil.handlerError.
                        CommonUtil.handlerError(e);

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Pressing back sets gongwei to "0" and finishes this screen before the event is passed on
        // to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            BaseConstant.gongwei = "0";
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
