/*
 * Shows a subclass-supplied layout as a titleless panel pinned to the screen's end edge at full
 * height. onCreateView inflates and binds the layout and calls initView, onStart reapplies the
 * window layout each time the fragment starts, and onDestroyView releases the binding.
 */
package com.dratemex.newdoctor.ui.base;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 从屏幕右侧弹出的对话框，布局由子类提供
 */
public abstract class BaseRightDialog extends DialogFragment {

    private Unbinder mUnbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Must run before the content view is set, otherwise the dialog keeps its title bar.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        initView(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        // END rather than RIGHT makes the panel follow the layout direction; the width wraps the
        // layout, the height fills the screen, and an outside touch always dismisses.
        params.gravity = Gravity.END;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        getDialog().setCanceledOnTouchOutside(true);
    }

    public void show(FragmentManager manager) {
        show(manager, getClass().getSimpleName());
    }

    protected abstract int getLayoutId();

    protected abstract void initView(View view);

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null only if onCreateView never ran; unbinding clears the view fields so they don't
        // outlive the view.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }
}
