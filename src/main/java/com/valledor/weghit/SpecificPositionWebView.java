/*
 * A WebView that passes each change of its scroll position to one optional callback, after
 * WebView's own handling; the three constructors only forward to WebView.
 */
package com.valledor.weghit;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 能报告滚动位置的 WebView，用于下次打开时回到上次看到的位置
 */
public class SpecificPositionWebView extends WebView {
    private OnScrollChangedCallback mOnScrollChangedCallback;

    public interface OnScrollChangedCallback {
        /**
         * @param dx   当前横向滚动位置
         * @param dy   当前纵向滚动位置
         * @param oldl 之前的横向滚动位置
         * @param oldt 之前的纵向滚动位置
         */
        void onScroll(int dx, int dy, int oldl, int oldt);
    }

    public SpecificPositionWebView(Context context) {
        super(context);
    }

    public SpecificPositionWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpecificPositionWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollChangedCallback(OnScrollChangedCallback callback) {
        // Only one callback is held: a new one replaces the old, and null stops the reports.
        this.mOnScrollChangedCallback = callback;
    }

    /**
     * The view system calls this whenever the scroll offset changes, including scrolls set from
     * code through scrollTo.
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollChangedCallback != null) {
            mOnScrollChangedCallback.onScroll(l, t, oldl, oldt);
        }
    }
}
