/*
 * Turns the live chart into a scrollable replay. It does not shift the canvas to follow the newest
 * reading; it draws the whole record at a spacing set through static setters and lets the view's
 * scroll position choose what is visible. scrollEnd jumps to a position from any thread by posting
 * to the UI thread, while smoothScrollBy and computeScroll animate through an OverScroller. A red
 * cursor is drawn at the left edge of the plot. Spacing, minutes per grid line and the recorded
 * width are static, so every instance shares them.
 */
package com.dratemex.newdoctor.gravida;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.OverScroller;

/**
 * 胎心监护记录回放曲线：整段记录可左右滑动，缩放时每屏三分之一宽度代表 1/2/4 分钟，
 * 左边的红线是当前回放的位置（滑动距离 / 数据间距 = 当前数据下标）
 */
public class MonitorTocoEcgViews extends MonitorTocoEcgView {
    /**
     * 控件宽度，控件绘制出来后才有值
     */
    public static int screenWidth = 0;
    /**
     * 相邻两个数据的横向距离
     */
    private static double wide = 1;
    /**
     * 竖线之间代表的分钟数（缩放比例）
     */
    private static int shujubili = 1;

    private final OverScroller mScroller;
    private final Paint mCursorPaint = new Paint();

    public MonitorTocoEcgViews(Context context) {
        this(context, null);
    }

    public MonitorTocoEcgViews(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new OverScroller(context);
        mCursorPaint.setColor(Color.RED);
        mCursorPaint.setStrokeWidth(2 * mDensity);
    }

    public static void setWide(double w) {
        wide = w;
    }

    public static void setShujubili(int bili) {
        shujubili = bili;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        screenWidth = w;
    }

    /**
     * 滚动到横向位置 x（回放时由计时线程调用）
     */
    public void scrollEnd(final int x) {
        post(new Runnable() {
            @Override
            public void run() {
                // Any running animation is stopped first so computeScroll does not move the view
                // away from x afterwards.
                mScroller.forceFinished(true);
                scrollTo(x, 0);
            }
        });
    }

    public void smoothScrollBy(int dx, int dy) {
        if (!mScroller.isFinished()) {
            mScroller.abortAnimation();
        }
        // The scroll starts at the current position; computeScroll then advances it on each
        // animation frame.
        mScroller.startScroll(getScrollX(), getScrollY(), dx, dy);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected float beatSpacing() {
        return (float) wide;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The scroll position is the visible left edge in content coordinates. View already shifts
        // the canvas by the scroll, so no translate is needed.
        float left = getScrollX();
        float right = left + getWidth();
        synchronized (mDataList) {
            drawGrid(canvas, left, right, screenWidth / 3f, shujubili);
            drawCurve(canvas, beatSpacing());
        }
        // The cursor and labels add left so they stay fixed on screen while the content scrolls.
        canvas.drawLine(left + originX(), rateToY(MAX_RATE), left + originX(), rateToY(MIN_RATE), mCursorPaint);
        drawRateLabels(canvas, left);
    }
}
