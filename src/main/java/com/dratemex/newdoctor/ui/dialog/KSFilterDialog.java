/*
 * Declares a dialog built on BaseRightDialog that shows the dialog_ks_filter layout as it is. It
 * stores the context passed in, and initView attaches no behaviour, so the layout stays static.
 */
package com.dratemex.newdoctor.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.ui.base.BaseRightDialog;

/**
 * 科室选择Dialog
 * */
@SuppressLint("ValidFragment")
public class KSFilterDialog extends BaseRightDialog {

    private Context mContext;

    public KSFilterDialog(Context context) {
        this.mContext = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_ks_filter;
    }

    @Override
    protected void initView(View view) {

    }
}
