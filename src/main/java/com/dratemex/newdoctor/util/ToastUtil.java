/*
 * Shows short toasts through the application context in BaseApp.mApp, skipping null or empty text,
 * and showing nothing while the global isShow flag is false.
 */
package com.dratemex.newdoctor.util;

import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.dratemex.newdoctor.BaseApp;

/**
 * Toast提示
 */
public class ToastUtil {

    //控制全局是否显示toast
    public static boolean isShow = true;

    public static void showToast(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (isShow) {
            Toast.makeText(BaseApp.mApp, text, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showCenterToast(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (isShow) {
            Toast toast = Toast.makeText(BaseApp.mApp, text, Toast.LENGTH_SHORT);
            // Centers the toast with zero offsets; otherwise this behaves like showToast.
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

}
