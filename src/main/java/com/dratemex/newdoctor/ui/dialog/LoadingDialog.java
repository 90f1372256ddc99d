/*
 * Shows a centered loading dialog from dialog_loading that neither the back key nor an outside
 * touch can close, so the caller has to dismiss it.
 */
package com.dratemex.newdoctor.ui.dialog;

import android.view.View;
import android.view.WindowManager;

import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.ui.base.BaseCenterDialog;

/**
 * 加载中的Dialog
 * */
public class LoadingDialog extends BaseCenterDialog {

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_loading;
    }

    @Override
    protected void initView(View view) {
        // Keeps the screen on while this dialog's window is showing.
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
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
