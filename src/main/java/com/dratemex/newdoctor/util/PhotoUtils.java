/*
 * Starts the system camera for a full-size photo written into BaseConstant.ImageFilePath. Before
 * launching, it saves the generated file name in ConfigUtil, because the result arrives later in
 * the calling activity's onActivityResult with request code 17, where the name is needed to find
 * the file. The context must be an Activity, since the camera is started for a result.
 */
package com.dratemex.newdoctor.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.format.DateFormat;

import com.dratemex.newdoctor.BaseConstant;
import com.dratemex.newdoctor.util.net.Utils;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;

/**
 * 调用系统相机拍照，照片存到 BaseConstant.ImageFilePath，
 * 文件名存在 CAMERA_FILE_NAME 中，页面在 onActivityResult 中按请求码 17 取用
 */
public class PhotoUtils {

    /**
     * The caller's onActivityResult must check for this same value.
     */
    private static final int REQUEST_CODE_CAMERA = 17;
    private static volatile PhotoUtils instance;

    public static PhotoUtils getInstance() {
        if (instance == null) {
            synchronized (PhotoUtils.class) {
                if (instance == null) {
                    instance = new PhotoUtils();
                }
            }
        }
        return instance;
    }

    public void getPhoto(Context context) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Lets the camera app write to the FileProvider URI passed as EXTRA_OUTPUT.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        String fileName = DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
        // Stored before launching so the name is still available when the result comes back.
        ConfigUtil.getInstance().put(ConfigUtil.CAMERA_FILE_NAME, fileName);
        String path = BaseConstant.ImageFilePath;
        // The folder must exist before the camera can write the file into it.
        Utils.CreateFolder(path);
        // The authority must match a FileProvider declared as package name plus ".fileprovider";
        // the path is joined to the name by plain concatenation, so ImageFilePath must end with a
        // separator.
        Uri uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".fileprovider",
                new File(path + fileName));
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        BaseConstant.USE_AVATAR_CAMERA = false;
        ((Activity) context).startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }
}
