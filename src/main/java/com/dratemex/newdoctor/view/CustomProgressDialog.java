/*
 * Builds a progress dialog from a fixed theme style and layout. The constructor is private, so
 * createDialog is the only way to get one; it centers the window and returns the dialog without
 * showing it.
 */
package com.dratemex.newdoctor.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;

import com.dratemex.newdoctor.R;

/**
 * 加载中的进度框
 */
public class CustomProgressDialog extends Dialog {

    private CustomProgressDialog(Context context, int theme) {
        super(context, theme);
    }

    public static CustomProgressDialog createDialog(Context context) {
        CustomProgressDialog dialog = new CustomProgressDialog(context, R.style.CustomProgressDialog);
        dialog.setContentView(R.layout.custom_progressdialog);
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        return dialog;
    }
}
