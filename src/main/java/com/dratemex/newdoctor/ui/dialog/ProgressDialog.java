/*
 * Shows a centered progress dialog that cannot be cancelled, with a message taken from the
 * constructor that setTitle can change later. The screen stays on while it is shown.
 */
package com.dratemex.newdoctor.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.ui.base.BaseCenterDialog;

/**
 * 带有提示文字的进度条
 * */
@SuppressLint("ValidFragment")
public class ProgressDialog extends BaseCenterDialog {

    @BindView(R.id.mDoWhatTV)
    TextView mDoWhatTV;
    private Context mContext;
    private String title;
    public ProgressDialog(Context context,String title) {
        this.mContext=context;
        this.title=title;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.dialog_progress;
    }

    @Override
    protected void initView(View rootView) {
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mDoWhatTV.setText(title);
    }

    public void setTitle(String title){
        // Writes straight to mDoWhatTV, so it relies on initView having run with the view bound.
        // The title stored from the constructor is not updated.
        mDoWhatTV.setText(title);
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
