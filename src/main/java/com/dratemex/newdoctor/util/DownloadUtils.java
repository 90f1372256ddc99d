/*
 * Asks the server for the latest app version and compares its versionCode with the installed one.
 * When the server's code is higher it parses the whole reply into VersionEntity and shows
 * UpdateVersionDialog; otherwise, or when the request fails, it shows a toast. The context must be
 * a FragmentActivity, because the dialog is shown through its support fragment manager.
 */
package com.dratemex.newdoctor.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.FragmentActivity;

import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.dratemex.newdoctor.BaseConstant;
import com.dratemex.newdoctor.entity.VersionEntity;
import com.dratemex.newdoctor.ui.dialog.UpdateVersionDialog;
import com.dratemex.newdoctor.util.net.AsyncTaskInterface;
import com.dratemex.newdoctor.util.net.Utils;

import org.json.JSONObject;

/**
 * 检查新版本，有新版本时弹出更新对话框
 */
public class DownloadUtils {

    /**
     * Used for the request and the package lookup, and cast to FragmentActivity in onSuccess when
     * an update is found.
     */
    private Context mContext;

    public DownloadUtils(Context context) {
        this.mContext = context;
    }

    public void checkVersion() {
        String url = BaseConstant.BaseUrl + "version/getApkVersionInfo?apkType=1&hospitalCode=";
        Utils.get(mContext, url, new AsyncTaskInterface.OnHttpCallBack() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String result, Boolean success, String msg) {
                // When the server reports no success, its message is shown and nothing is parsed.
                if (!success) {
                    ToastUtil.showToast(msg);
                    return;
                }
                try {
                    // optInt gives 0 when versionCode is missing or not a number, so such a reply
                    // reads as already up to date.
                    int versionCode = new JSONObject(result).optInt("versionCode");
                    if (versionCode > getVersionCode()) {
                        VersionEntity entity = new Gson().fromJson(result, VersionEntity.class);
                        new UpdateVersionDialog((FragmentActivity) mContext, entity)
                                .show(((FragmentActivity) mContext).getSupportFragmentManager());
                    } else {
                        ToastUtil.showToast("当前已是最新版本");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                ToastUtil.showToast("检查更新失败");
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }

            @Override
            public void onCancelled() {
            }
        });
    }

    private int getVersionCode() {
        try {
            return mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // 0 when the package cannot be found, so any positive server versionCode then counts
            // as newer.
            return 0;
        }
    }
}
