/*
 * Shows a subclass-supplied layout as a titleless dialog centred on screen. onCreateView inflates
 * getLayoutId, binds its views with ButterKnife and passes the root to initView. onStart runs each
 * time the fragment starts and reapplies the window background, gravity, size and cancel rules
 * there. Subclasses change the size and cancel rules only by overriding the four hook getters,
 * whose defaults give a wrap-content dialog that ignores outside touches but closes on back.
 */
package com.dratemex.newdoctor.ui.base;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

/**
 * 屏幕中间弹出的对话框，布局由子类提供
 */
public abstract class BaseCenterDialog extends DialogFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature has to be requested before the dialog's content view is set, otherwise
        // the window keeps its title bar.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        initView(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        // A transparent window background lets the layout's own background and corners show
        // instead of the default dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = getWidth();
        params.height = getHeight();
        window.setAttributes(params);
        getDialog().setCanceledOnTouchOutside(getCancelOutside());
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            // Returning true consumes the key, and this happens for both the down and up events of
            // back whenever getCancelBack is false, so the dialog stays open; every other key
            // falls through.
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                //返回键不能关闭时拦截
                return keyCode == KeyEvent.KEYCODE_BACK && !getCancelBack();
            }
        });
    }

    public void show(FragmentManager manager) {
        show(manager, getClass().getSimpleName());
    }

    protected abstract int getLayoutId();

    protected abstract void initView(View view);

    /**
     * 点击对话框外部是否关闭
     */
    public boolean getCancelOutside() {
        return false;
    }

    /**
     * 返回键是否关闭
     */
    public boolean getCancelBack() {
        return true;
    }

    public int getWidth() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    public int getHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }
}
