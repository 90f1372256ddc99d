/*
 * Builds a PopupWindow from settings collected in a Builder, lets the caller fill the inflated
 * layout, and shows it below an anchor view. build hands the Builder to the private constructor.
 * The constructor inflates the layout, creates the window, applies the background and
 * outside-touch settings, installs the dismiss handler and only then calls the ViewClickListener.
 * showDownPop can dim the host window, and the dismiss handler resets it to full opacity before
 * notifying the caller's DismissListener.
 */
package com.dratemex.newdoctor.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 通用弹窗：布局、大小、背景、点外部关闭、弹出时背景变暗，弹出前把布局交给调用方填内容
 */
public class CommonPopWindow {
    private final PopupWindow mPopupWindow;
    private final Context mContext;
    private final Builder mBuilder;

    /**
     * 弹窗的布局已加载，由调用方找控件、填数据
     */
    public interface ViewClickListener {
        /**
         * Called once from the constructor, before the window is shown, with the window, the
         * inflated root view and the layout id it came from.
         */
        void getChildView(PopupWindow popupWindow, View view, int layoutResId);
    }

    /**
     * 弹窗关闭
     */
    public interface DismissListener {
        void dismiss();
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    private CommonPopWindow(Context context, Builder builder) {
        this.mContext = context;
        this.mBuilder = builder;
        // Inflated without a parent, so the root's XML layout size is not applied and the window
        // size comes from builder.width and builder.height; setView must have been called first,
        // because the id is inflated as given.
        View view = LayoutInflater.from(context).inflate(builder.layoutResId, null);
        // The last argument makes the window focusable, so it takes key input such as back
        // presses.
        mPopupWindow = new PopupWindow(view, builder.width, builder.height, true);
        if (builder.backgroundDrawable != null) {
            mPopupWindow.setBackgroundDrawable(builder.backgroundDrawable);
        }
        mPopupWindow.setOutsideTouchable(builder.outsideTouchable);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Alpha is reset to 1 on every dismiss, whether or not showDownPop dimmed the
                // window.
                setWindowAlpha(1f);
                if (mBuilder.dismissListener != null) {
                    mBuilder.dismissListener.dismiss();
                }
            }
        });
        if (builder.viewClickListener != null) {
            builder.viewClickListener.getChildView(mPopupWindow, view, builder.layoutResId);
        }
    }

    /**
     * 在 anchor 下方弹出
     */
    public CommonPopWindow showDownPop(View anchor) {
        // Dimming uses backgroundAlpha, whose default of 1 leaves the window unchanged unless
        // setBackgroundAlpha was also called; 0.5f, for example, halves the host window's opacity.
        if (mBuilder.backgroundDarkEnable) {
            setWindowAlpha(mBuilder.backgroundAlpha);
        }
        mPopupWindow.showAsDropDown(anchor);
        return this;
    }

    private void setWindowAlpha(float alpha) {
        // Only an Activity has a window whose attributes can be changed here; for any other
        // Context the call does nothing.
        if (!(mContext instanceof Activity)) {
            return;
        }
        Window window = ((Activity) mContext).getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = alpha;
        window.setAttributes(params);
    }

    /**
     * Collects the settings for the constructor; unset fields default to wrap-content size, no
     * dimming, alpha 1, no background, no listeners and no outside touch.
     */
    public static class Builder {
        private int layoutResId;
        private int width = WindowManager.LayoutParams.WRAP_CONTENT;
        private int height = WindowManager.LayoutParams.WRAP_CONTENT;
        private ViewClickListener viewClickListener;
        private boolean backgroundDarkEnable;
        private float backgroundAlpha = 1f;
        private Drawable backgroundDrawable;
        private DismissListener dismissListener;
        private boolean outsideTouchable;

        public Builder setView(int layoutResId) {
            this.layoutResId = layoutResId;
            return this;
        }

        public Builder setSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setViewOnClickListener(ViewClickListener listener) {
            this.viewClickListener = listener;
            return this;
        }

        /**
         * 弹出时背景是否变暗
         */
        public Builder setBackgroundDarkEnable(boolean enable) {
            this.backgroundDarkEnable = enable;
            return this;
        }

        /**
         * 背景变暗时的透明度
         */
        public Builder setBackgroundAlpha(float alpha) {
            this.backgroundAlpha = alpha;
            return this;
        }

        public Builder setBackgroundDrawable(Drawable drawable) {
            this.backgroundDrawable = drawable;
            return this;
        }

        public Builder setOnDismissListener(DismissListener listener) {
            this.dismissListener = listener;
            return this;
        }

        public Builder setOutsideTouchable(boolean touchable) {
            this.outsideTouchable = touchable;
            return this;
        }

        public CommonPopWindow build(Context context) {
            return new CommonPopWindow(context, this);
        }
    }
}
