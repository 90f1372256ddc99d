/*
 * Writes error-level logs under one tag, switched off globally by isShow.
 */
package com.dratemex.newdoctor.util;

import android.util.Log;

/**
 * 日志输出
 */
public class LogUtil {

    private static final String TAG = "newdoctor";

    //控制全局是否输出日志
    public static boolean isShow = true;

    public static void error(String msg) {
        if (isShow) {
            // String.valueOf turns a null message into the text "null".
            Log.e(TAG, String.valueOf(msg));
        }
    }
}
