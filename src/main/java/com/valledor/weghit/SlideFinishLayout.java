/*
 * onInterceptTouchEvent watches each gesture and takes it over once the finger has moved down by
 * more than the touch slop while no view inside can scroll up. From then on, onTouchEvent moves
 * every direct child with the finger through translationY. A release or cancel snaps the children
 * back and decides whether complete is called.
 */
package com.valledor.weghit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * 页面顶部下拉退出：内容已在顶部时继续下拉，超过控件高度的四分之一后松手，回调 complete
 */
public class SlideFinishLayout extends FrameLayout {
    private final int mTouchSlop;
    private float mDownY;
    private boolean mDragging;
    private OnFinishScroll mOnFinishScroll;

    public interface OnFinishScroll {
        void complete();
    }

    public SlideFinishLayout(Context context) {
        this(context, null);
    }

    public SlideFinishLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnFinishScroll(OnFinishScroll onFinishScroll) {
        this.mOnFinishScroll = onFinishScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Any descendant that can still scroll up blocks the takeover, even one away from
                // the finger, so inner content scrolls to its top first.
                if (ev.getY() - mDownY > mTouchSlop && !childCanScrollUp()) {
                    mDragging = true;
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Reached when no child took the down event. Returning true keeps the rest of the
                // gesture here, so later moves shift the content with no slop or scroll check.
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // When the gesture was taken over, mDownY still holds the touch-down point, so the
                // offset includes the slop. Pulling upward is clamped to 0.
                float dy = Math.max(0, ev.getY() - mDownY);
                setContentOffset(dy);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float moved = ev.getY() - mDownY;
                // Content returns at once, without animation.
                setContentOffset(0);
                mDragging = false;
                // Only a release counts, and it uses the unclamped distance: with a height of
                // 1600, the pull must exceed 400 px.
                if (ev.getAction() == MotionEvent.ACTION_UP && moved > getHeight() / 4f && mOnFinishScroll != null) {
                    mOnFinishScroll.complete();
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private boolean childCanScrollUp() {
        for (int i = 0; i < getChildCount(); i++) {
            if (canScrollUp(getChildAt(i))) {
                return true;
            }
        }
        return false;
    }

    private static boolean canScrollUp(View view) {
        if (view.canScrollVertically(-1)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScrollUp(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    private void setContentOffset(float offset) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(offset);
        }
    }
}
