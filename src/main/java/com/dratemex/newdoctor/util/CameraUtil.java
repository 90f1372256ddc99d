/*
 * Returns the same path on every call: pic.jpg in the app's private files directory, used for
 * custom camera shots.
 */
package com.dratemex.newdoctor.util;

import android.content.Context;

import java.io.File;

/**
 * 自定义相机
 */
public class CameraUtil {

    /**
     * 自定义相机拍照结果的保存位置（应用的本地缓存）
     */
    public static File getSaveFile(Context context) {
        return new File(context.getFilesDir(), "pic.jpg");
    }
}
