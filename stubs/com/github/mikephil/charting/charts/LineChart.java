// Replaces MPAndroidChart's LineChart (not served here): a View that draws its LineData as lines over a left and
// a right y axis and an x axis (grid, axis lines, labels through the axes' formatters), a text when there is no
// data, and scrolls sideways by drag when fewer x values are visible than the data holds.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Extends View here, while MPAndroidChart's LineChart descends through BarLineChartBase and Chart
 * from ViewGroup.
 */
public class LineChart extends View {
    private final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis(), mAxisRight = new YAxis();
    private final Transformer mLeftTrans = new Transformer(mViewPortHandler);
    private final Transformer mRightTrans = new Transformer(mViewPortHandler);
    private XAxisRenderer mXAxisRenderer = new XAxisRenderer(mViewPortHandler, mXAxis, mLeftTrans);
    private final Description mDescription = new Description();
    private LineData mData;
    /**
     * MPAndroidChart's default no-data text is "No chart data available."; this stub starts with
     * its own text.
     */
    private String mNoDataText = "暂无数据";
    private boolean mDrawBorders, mDrawGridBackground;
    private float mExtraLeft, mExtraRight, mExtraBottom;
    private float mVisibleXRangeMax, mLowestVisibleX = Float.NaN, mVisibleRange, mFullRange, mLastX;
    private final Paint mText = new Paint(Paint.ANTI_ALIAS_FLAG), mLine = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mText.setTextSize(dp(10));
        mLine.setStrokeWidth(dp(1));
    }

    private static float dp(float v) { return Utils.convertDpToPixel(v); }

    public void setDrawBorders(boolean enabled) { mDrawBorders = enabled; invalidate(); }
    public void setDrawGridBackground(boolean enabled) { mDrawGridBackground = enabled; invalidate(); }
    /**
     * This stub never draws the Description, while MPAndroidChart draws its text ("Description
     * Label" by default) unless it is disabled.
     */
    public Description getDescription() { return mDescription; }
    public void setNoDataText(String text) { mNoDataText = text; invalidate(); }
    public XAxis getXAxis() { return mXAxis; }
    public YAxis getAxisLeft() { return mAxisLeft; }
    public YAxis getAxisRight() { return mAxisRight; }
    /** in dp */
    public void setExtraLeftOffset(float offset) { mExtraLeft = offset; }
    public void setExtraRightOffset(float offset) { mExtraRight = offset; }
    public void setExtraBottomOffset(float offset) { mExtraBottom = offset; }
    public void setXAxisRenderer(XAxisRenderer renderer) { mXAxisRenderer = renderer; invalidate(); }
    public ViewPortHandler getViewPortHandler() { return mViewPortHandler; }

    public Transformer getTransformer(YAxis.AxisDependency which) {
        return which == YAxis.AxisDependency.LEFT ? mLeftTrans : mRightTrans;
    }

    public void setData(LineData data) {
        mData = data;
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        if (mData != null) mData.notifyDataChanged();
        invalidate();
    }

    /** At most this many x units are shown at once; the rest is reached by dragging. */
    public void setVisibleXRangeMaximum(float maxXRange) { mVisibleXRangeMax = maxXRange; invalidate(); }

    /** Puts the given x value at the left edge of the chart. */
    public void moveViewToX(float xValue) { mLowestVisibleX = xValue; invalidate(); }

    @Override
    protected void onDraw(Canvas c) {
        super.onDraw(c);
        if (mData == null || mData.getEntryCount() == 0) {
            mText.setColor(0xFF999999);
            mText.setTextAlign(Paint.Align.CENTER);
            c.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mText);
            return;
        }
        float xMin = mData.getXMin();
        mFullRange = mData.getXMax() - xMin;
        mVisibleRange = mVisibleXRangeMax > 0 && mVisibleXRangeMax < mFullRange ? mVisibleXRangeMax : mFullRange;
        float low = Float.isNaN(mLowestVisibleX) ? xMin : mLowestVisibleX;
        mLowestVisibleX = low = Math.max(xMin, Math.min(low, xMin + mFullRange - mVisibleRange));
        mXAxis.computeAxis(low, low + mVisibleRange);
        float pad = (mData.getYMax() - mData.getYMin()) * 0.1f;
        mAxisLeft.computeAxis(mData.getYMin() - pad, mData.getYMax() + pad);
        // Both y axes take their span from all data sets here; MPAndroidChart gives each axis the
        // range of only the data sets that depend on it.
        mAxisRight.computeAxis(mData.getYMin() - pad, mData.getYMax() + pad);

        Paint.FontMetrics fm = mText.getFontMetrics();
        float lineH = fm.descent - fm.ascent, gap = dp(5);
        float left = dp(mExtraLeft) + labelsWidth(mAxisLeft), right = dp(mExtraRight) + labelsWidth(mAxisRight);
        float top = lineH / 2, bottom = dp(mExtraBottom) + lineH / 2;
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) bottom += lineH + gap;
            else top += lineH + gap;
        }
        mViewPortHandler.setContentRect(left, top, getWidth() - right, getHeight() - bottom);
        mLeftTrans.prepare(mXAxis.mAxisMinimum, mXAxis.mAxisMaximum - mXAxis.mAxisMinimum,
                mAxisLeft.mAxisMinimum, mAxisLeft.mAxisMaximum - mAxisLeft.mAxisMinimum);
        mRightTrans.prepare(mXAxis.mAxisMinimum, mXAxis.mAxisMaximum - mXAxis.mAxisMinimum,
                mAxisRight.mAxisMinimum, mAxisRight.mAxisMaximum - mAxisRight.mAxisMinimum);

        RectF content = mViewPortHandler.getContentRect();
        if (mDrawGridBackground) {
            mLine.setStyle(Paint.Style.FILL);
            mLine.setColor(0xFFF0F0F0);
            c.drawRect(content, mLine);
        }
        mXAxisRenderer.renderGridLines(c);
        drawYAxis(c, mAxisLeft, mLeftTrans, true, false);
        drawYAxis(c, mAxisRight, mRightTrans, false, false);
        c.save();
        c.clipRect(content);
        // Every data set is drawn through the left transformer, while MPAndroidChart uses the
        // transformer of each set's own axis dependency.
        for (int i = 0; i < mData.getDataSetCount(); i++) mData.getDataSetByIndex(i).draw(c, mLeftTrans);
        c.restore();
        if (mDrawBorders) {
            mLine.setStyle(Paint.Style.STROKE);
            mLine.setColor(0xFF999999);
            c.drawRect(content, mLine);
        }
        mXAxisRenderer.renderAxisLine(c);
        mXAxisRenderer.renderAxisLabels(c);
        drawYAxis(c, mAxisLeft, mLeftTrans, true, true);
        drawYAxis(c, mAxisRight, mRightTrans, false, true);
    }

    private float labelsWidth(YAxis axis) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) return 0;
        float w = 0;
        for (int i = 0; i < axis.mEntries.length; i++) w = Math.max(w, mText.measureText(axis.getFormattedLabel(i)));
        return w + dp(10);
    }

    /** Grid lines (first pass), or axis line and labels (second pass) of a y axis. */
    private void drawYAxis(Canvas c, AxisBase axis, Transformer trans, boolean isLeft, boolean labels) {
        if (!axis.isEnabled()) return;
        RectF r = mViewPortHandler.getContentRect();
        float[] pts = new float[axis.mEntries.length * 2];
        for (int i = 0; i < axis.mEntries.length; i++) pts[2 * i + 1] = axis.mEntries[i];
        trans.pointValuesToPixel(pts);
        if (!labels) {
            if (!axis.isDrawGridLinesEnabled()) return;
            mLine.setStyle(Paint.Style.STROKE);
            mLine.setColor(0xFFDDDDDD);
            mLine.setPathEffect(axis.getGridDashPathEffect());
            for (int i = 1; i < pts.length; i += 2) c.drawLine(r.left, pts[i], r.right, pts[i], mLine);
            mLine.setPathEffect(null);
            return;
        }
        float x = isLeft ? r.left : r.right;
        if (axis.isDrawAxisLineEnabled()) {
            mLine.setColor(0xFF999999);
            c.drawLine(x, r.top, x, r.bottom, mLine);
        }
        if (!axis.isDrawLabelsEnabled()) return;
        mText.setColor(0xFF666666);
        mText.setTextAlign(isLeft ? Paint.Align.RIGHT : Paint.Align.LEFT);
        Paint.FontMetrics fm = mText.getFontMetrics();
        float tx = isLeft ? x - dp(5) : x + dp(5);
        for (int i = 0; i < axis.mEntries.length; i++)
            c.drawText(axis.getFormattedLabel(i), tx, pts[2 * i + 1] - (fm.ascent + fm.descent) / 2, mText);
    }

    /**
     * Only sideways drag is handled; there is no pinch or double-tap zoom and no value
     * highlighting on tap, as MPAndroidChart has.
     */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (mData == null || !(mVisibleRange < mFullRange)) return super.onTouchEvent(e);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = e.getX();
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                mLowestVisibleX -= (e.getX() - mLastX) / mViewPortHandler.contentWidth() * mVisibleRange;
                mLastX = e.getX();
                invalidate();
                break;
        }
        return true;
    }
}
