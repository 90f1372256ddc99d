// Replaces FloatWindow's IFloatWindow (com.yhao.floatwindow, not served here): one floating window, built by
// FloatWindow.B, whose builder (getmB) holds where it is (xOffset, yOffset) and its width, kept up to date as it
// is dragged.
package com.yhao.floatwindow;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

public class IFloatWindow {
    private final FloatWindow.B mB;
    private final WindowManager mWindowManager;
    private final WindowManager.LayoutParams mParams = new WindowManager.LayoutParams();
    private boolean mAdded;

    IFloatWindow(FloatWindow.B b) {
        mB = b;
        mWindowManager = (WindowManager) b.mContext.getSystemService(Context.WINDOW_SERVICE);
        mParams.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        mParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        mParams.format = PixelFormat.RGBA_8888;
        mParams.gravity = Gravity.START | Gravity.TOP;
        mParams.width = b.mWidth;
        mParams.height = b.mHeight;
        mParams.x = b.xOffset;
        mParams.y = b.yOffset;
        if (b.mMoveType == 3) b.mView.setOnTouchListener(new Drag());
    }

    public FloatWindow.B getmB() {
        return mB;
    }

    void show() {
        if (!mAdded) {
            mWindowManager.addView(mB.mView, mParams);
            mAdded = true;
        }
        mB.mView.setVisibility(View.VISIBLE);
    }

    void hide() {
        if (mAdded) mB.mView.setVisibility(View.GONE);
    }

    void dismiss() {
        if (mAdded) mWindowManager.removeView(mB.mView);
        mAdded = false;
    }

    void onActivityResumed(Activity activity) {
        if (mB.mCancelSize > 0) return;
        if (mB.mFilter.contains(activity.getClass()) == mB.mFilterShow) show();
        else hide();
    }

    void onAppBackground() {
        if (!mB.mDesktopShow) hide();
    }

    private void moveTo(int x, int y) {
        mParams.x = mB.xOffset = x;
        mParams.y = mB.yOffset = y;
        if (mAdded) mWindowManager.updateViewLayout(mB.mView, mParams);
    }

    private static boolean overCancelArea(float rawX, float rawY) {
        for (IFloatWindow w : FloatWindow.windows()) {
            int size = w.mB.mCancelSize;
            if (size > 0 && rawX >= w.mParams.x && rawX <= w.mParams.x + size
                    && rawY >= w.mParams.y && rawY <= w.mParams.y + size) return true;
        }
        return false;
    }

    private static void showCancelAreas(boolean show) {
        for (IFloatWindow w : FloatWindow.windows()) {
            if (w.mB.mCancelSize <= 0) continue;
            if (show) w.show();
            else w.hide();
        }
    }

    /** Drags the window with the finger; let go, it slides to the nearer side or, over a cancel area, is destroyed. */
    private class Drag implements View.OnTouchListener {
        private float mDownX, mDownY;
        private int mStartX, mStartY;
        private boolean mDragging;

        @Override
        public boolean onTouch(View v, MotionEvent e) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mDownX = e.getRawX();
                    mDownY = e.getRawY();
                    mStartX = mParams.x;
                    mStartY = mParams.y;
                    mDragging = false;
                    return false;
                case MotionEvent.ACTION_MOVE:
                    float dx = e.getRawX() - mDownX, dy = e.getRawY() - mDownY;
                    int slop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
                    if (!mDragging && Math.abs(dx) < slop && Math.abs(dy) < slop) return false;
                    if (!mDragging) showCancelAreas(true);
                    mDragging = true;
                    int bottom = (mB.mParentHeight > 0 ? mB.mParentHeight : Util.getScreenHeight(v.getContext())) - v.getHeight();
                    moveTo(mStartX + (int) dx, Math.max(0, Math.min(mStartY + (int) dy, bottom)));
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (!mDragging) return false;
                    showCancelAreas(false);
                    if (overCancelArea(e.getRawX(), e.getRawY())) {
                        FloatWindow.destroy(mB.mTag);
                        return true;
                    }
                    int screen = Util.getScreenWidth(v.getContext());
                    int toX = mParams.x + v.getWidth() / 2 < screen / 2 ? mB.mSlideLeftMargin
                            : screen - v.getWidth() - mB.mSlideRightMargin;
                    ValueAnimator slide = ValueAnimator.ofInt(mParams.x, toX).setDuration(mB.mDuration);
                    if (mB.mInterpolator != null) slide.setInterpolator(mB.mInterpolator);
                    slide.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator a) {
                            moveTo((Integer) a.getAnimatedValue(), mParams.y);
                        }
                    });
                    slide.start();
                    return true;
            }
            return false;
        }
    }
}
