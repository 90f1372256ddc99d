// Replaces FlycoTabLayout's SegmentTabLayout (not served here): a row of equal segments in a rounded frame, the
// chosen one filled; a tap chooses a segment, getCurrentTab tells which.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Extends View here, unlike FlycoTabLayout's SegmentTabLayout, which is a FrameLayout holding a
 * child tab view for each title.
 */
public class SegmentTabLayout extends View {
    private static final int COLOR = 0xFF3D7CFE;
    private String[] mTitles = new String[0];
    private int mCurrentTab;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDp;

    public SegmentTabLayout(Context context) {
        this(context, null);
    }

    /**
     * The AttributeSet only reaches View here, while FlycoTabLayout reads its tl_ style attributes
     * from it; this stub fixes the color and text size.
     */
    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDp = context.getResources().getDisplayMetrics().density;
        mPaint.setTextSize(14 * mDp);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setTabData(String[] titles) {
        mTitles = titles;
        if (mCurrentTab >= titles.length) mCurrentTab = 0;
        requestLayout();
        invalidate();
    }

    public void setCurrentTab(int currentTab) {
        mCurrentTab = currentTab;
        invalidate();
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float w = 0;
        for (String t : mTitles) w = Math.max(w, mPaint.measureText(t) + 32 * mDp);
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        setMeasuredDimension(resolveSize((int) (w * mTitles.length), widthMeasureSpec),
                resolveSize((int) (fm.descent - fm.ascent + 16 * mDp), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas c) {
        int n = mTitles.length;
        if (n == 0) return;
        float half = mDp / 2, radius = 4 * mDp, seg = (float) getWidth() / n;
        RectF frame = new RectF(half, half, getWidth() - half, getHeight() - half);
        Path clip = new Path();
        clip.addRoundRect(frame, radius, radius, Path.Direction.CW);
        c.save();
        c.clipPath(clip);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(COLOR);
        c.drawRect(seg * mCurrentTab, 0, seg * (mCurrentTab + 1), getHeight(), mPaint);
        c.restore();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mDp);
        c.drawRoundRect(frame, radius, radius, mPaint);
        for (int i = 1; i < n; i++) c.drawLine(seg * i, 0, seg * i, getHeight(), mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        for (int i = 0; i < n; i++) {
            mPaint.setColor(i == mCurrentTab ? 0xFFFFFFFF : COLOR);
            c.drawText(mTitles[i], seg * (i + 0.5f), getHeight() / 2f - (fm.ascent + fm.descent) / 2, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_UP && mTitles.length > 0) {
            int tab = (int) (e.getX() / getWidth() * mTitles.length);
            if (tab >= 0 && tab < mTitles.length) setCurrentTab(tab);
            performClick();
        }
        return true;
    }
}
