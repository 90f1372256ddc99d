/*
 * Shows a signature pad with back, clear and finish buttons and hands the saved signature's path
 * back to the caller. Each button is wired through an RxView click stream in initView(). Finishing
 * first requests storage permission, then saves the pad as a JPEG and, if that succeeds, sets
 * RESULT_OK with a "path" extra and closes.
 */
package com.dratemex.newdoctor.ui.activity.offline;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.dratemex.newdoctor.BaseConstant;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.model.SingerView;
import com.dratemex.newdoctor.ui.base.BaseActivity;
import com.dratemex.newdoctor.util.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

public class PatientSignActivity extends BaseActivity {

    @BindView(R.id.mBackTV)
    TextView mBackTV;
    @BindView(R.id.mSingerView)
    SingerView mSingerView;
    @BindView(R.id.mClearTV)
    TextView mClearTV;
    @BindView(R.id.mFinishTV)
    TextView mFinishTV;

    @Override
    protected int getContentView() {
        return R.layout.activity_patient_sign;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initView() {

        RxView.clicks(mBackTV).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                finish();
            }
        });

        //绑定事件
        RxView.clicks(mClearTV).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Clearing redraws the pad and then calls clearPait() on it; the activity keeps no
                // drawing state of its own.
                mSingerView.invalidate();
                mSingerView.clearPait();
            }
        });


        RxView.clicks(mFinishTV).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                RxPermissions rxPermissions = new RxPermissions(PatientSignActivity.this);
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                //生成文件名
                                String FileName = System.currentTimeMillis() + ".jpg";
                                // JPEG at quality 50; the same FileName is reused below, so the
                                // returned path ends in this file's name.
                                Boolean isFinish = mSingerView.saveToGallery(FileName, "s", Bitmap.CompressFormat.JPEG, 50);

                                if (isFinish) {
                                    ToastUtil.showToast("签名成功");

                                    Intent intent = new Intent();
                                    // The caller reads the result under the key "path", built as
                                    // BaseConstant.SignPath plus "/" plus the file name.
                                    intent.putExtra("path", BaseConstant.SignPath + "/" + FileName);
                                    PatientSignActivity.this.setResult(RESULT_OK, intent);
                                    finish();
                                } else {
                                    // On failure the activity stays open, so the user can try
                                    // again.
                                    ToastUtil.showToast("签名失败");
                                }
                            }
                        });
            }
        });
    }

    @Override
    protected void initData() {

    }
}
