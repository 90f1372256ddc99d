/*
 * Shows a centered dialog offering an app update described by a VersionEntity, with its release
 * notes in a scrollable text view. The progress view's download and install callbacks each request
 * a permission first, then fetch the APK or hand its path to the installer. Download progress and
 * the finished file path are fed back into that same progress view. Upgrade type "1" makes the
 * update forced, which hides the bottom layout and shortens the dialog. Back presses and outside
 * taps never cancel it, so for a non-forced update the close button is the only way to dismiss it.
 */
package com.dratemex.newdoctor.ui.dialog;

import android.Manifest;
import android.annotation.SuppressLint;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.entity.VersionEntity;
import com.dratemex.newdoctor.ui.base.BaseCenterDialog;
import com.dratemex.newdoctor.ui.widget.UpdateProgressView;
import com.dratemex.newdoctor.util.CommonUtil;
import com.dratemex.newdoctor.util.DownloadUtil;
import com.dratemex.newdoctor.util.net.Utils;
import com.orhanobut.logger.Logger;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

@SuppressLint("ValidFragment")
public class UpdateVersionDialog extends BaseCenterDialog {

    @BindView(R.id.mRootLayout)
    RelativeLayout mRootLayout;
    @BindView(R.id.mProgressView)
    UpdateProgressView mProgressView;
    @BindView(R.id.mCloseIV)
    ImageView mCloseIV;
    @BindView(R.id.mBottomLayout)
    RelativeLayout mBottomLayout;
    @BindView(R.id.mContentTV)
    TextView mContentTV;
    private FragmentActivity mContext;

    private VersionEntity mEntity;
    /**
     * Set once in the constructor; it decides both whether the close button is wired and which
     * height getHeight returns.
     */
    private boolean isForce=false;

    public UpdateVersionDialog(FragmentActivity context, VersionEntity entity) {
        this.mContext=context;
        this.mEntity=entity;
        // The isEmpty check guards against null before equals; any value other than "1", including
        // null or empty, leaves the update optional.
        if(!TextUtils.isEmpty(mEntity.getUpgradeType())&&mEntity.getUpgradeType().equals("1")){
            isForce=true;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_update_version;
    }

    @Override
    protected void initView(View rootView) {
        mContentTV.setText(mEntity.getDesc());
        // Lets long release notes scroll inside the fixed-size text view instead of being cut off.
        mContentTV.setMovementMethod(ScrollingMovementMethod.getInstance());
        mProgressView.setDownloadListener(new UpdateProgressView.DownloadListener() {
            @Override
            public void download() {
                // The download is started from the subscription, so it runs only after the
                // permission request completes.
                RxPermissions permissions=new RxPermissions(mContext);
                permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(@NonNull Boolean aBoolean) throws Exception {
                        downloadApk();
                    }
                });
            }

            @Override
            public void install(String apkPath) {
                Logger.e(apkPath+"");
                RxPermissions permissions=new RxPermissions(mContext);
                permissions.request(Manifest.permission.REQUEST_INSTALL_PACKAGES).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(@NonNull Boolean aBoolean) throws Exception {
                        // Installation uses the dialog's own context rather than the activity
                        // passed to the constructor.
                        CommonUtil.installApk(getContext(),apkPath);
                    }
                });
            }
        });
        
        if(isForce){//是否强制更新
            // Hiding the bottom layout removes the close button, so a forced update cannot be
            // dismissed from this dialog.
            mBottomLayout.setVisibility(View.GONE);
        }else{
            RxView.clicks(mCloseIV).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    if("1".equals(mEntity.getUpgradeType())){//1为强制更新
                        Utils.finshAll();

                    }
                    dismiss();
                }
            });
        }

    }

    private void downloadApk(){
        // Progress values from the download are forwarded to mProgressView as they arrive, and the
        // saved file's path is passed to it on success.
        DownloadUtil.getInstance().download(mEntity.getDownloadUrl(), "bailing_health_doctor", "", new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(String apkPath) {
                mProgressView.setApkPath(apkPath);
            }

            @Override
            public void onDownloading(int progress) {
                mProgressView.setProgress(progress);
            }

            @Override
            public void onDownloadFailed() {
                // A failure is only logged, and the progress view is left at its last reported
                // progress.
                Logger.e("下载失败");
            }
        });
    }


    
    @Override
    public int getHeight() {//非强制更新时弹窗高出70dp
        // The extra 70dp makes room for the bottom layout; at a density of 2, a non-forced dialog
        // is the scaled 1066 plus 140 pixels tall.
        return isForce?CommonUtil.getPx(mContext,1066):CommonUtil.getPx(mContext,1066)+CommonUtil.dp2px(mContext,70);
    }

    @Override
    public int getWidth() {
        return CommonUtil.getPx(mContext,800);
    }

    @Override
    public boolean getCancelBack() {
        return false;
    }

    @Override
    public boolean getCancelOutside() {
        return false;
    }
}
