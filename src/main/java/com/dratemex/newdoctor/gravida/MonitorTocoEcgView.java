/*
 * Draws a live fetal heart-rate chart on a View. Readings are appended to a linked list, and each
 * redraw maps them to screen points through rateToY and beatSpacing. onDraw locks that list and
 * gets a horizontal shift from contentOffset so the newest reading stays near the right edge. It
 * translates the canvas, draws the grid and the curve, then restores the canvas and draws the rate
 * labels fixed on the left. Fetal-movement marks are stored as indices into the data list and
 * drawn as triangles along the bottom. The replay subclass overrides beatSpacing and onDraw and
 * reuses the protected draw helpers.
 */
package com.dratemex.newdoctor.gravida;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 实时胎心监护曲线：纵轴胎心率 50-210 次/分（110-160 为正常范围），横轴一屏 3 分钟，
 * 新数据画在右边，超出一屏时曲线向左移；胎动处在底部画标记
 */
public class MonitorTocoEcgView extends View {
    /**
     * Rates outside 50..210 are clamped in rateToY, so the plot height always spans 160 bpm.
     */
    public static final int MIN_RATE = 50;
    public static final int MAX_RATE = 210;
    /**
     * The band between these two rates is shaded as the normal range in drawGrid.
     */
    public static final int NORMAL_LOW = 110;
    public static final int NORMAL_HIGH = 160;
    /**
     * 实时数据每 0.5 秒一个
     */
    public static final int BEATS_PER_MINUTE = 120;

    protected final Paint mGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mBoldGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mNormalPaint = new Paint();
    protected final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mBeatPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * These sizes are in pixels, derived from screen density in the constructor. mLabelWidth
     * reserves the left strip for rate labels and is also the x of the first reading.
     */
    protected final float mDensity;
    protected final float mLabelWidth;
    protected final float mTopPadding;
    protected final float mBottomPadding;

    /**
     * This list also serves as the lock for mSelfBeats, so both lists are changed and drawn under
     * the same monitor.
     */
    protected LinkedList<Listener.TimeData> mDataList = new LinkedList<>();
    /**
     * 有胎动的数据下标
     */
    protected final List<Integer> mSelfBeats = new ArrayList<>();

    public MonitorTocoEcgView(Context context) {
        this(context, null);
    }

    public MonitorTocoEcgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Density converts dp to pixels; at density 2 the label strip is 64 px wide.
        mDensity = getResources().getDisplayMetrics().density;
        mLabelWidth = 32 * mDensity;
        mTopPadding = 10 * mDensity;
        mBottomPadding = 24 * mDensity;
        mGridPaint.setColor(Color.parseColor("#F5C6C6"));
        mGridPaint.setStrokeWidth(1);
        mBoldGridPaint.setColor(Color.parseColor("#E88A8A"));
        mBoldGridPaint.setStrokeWidth(2);
        mNormalPaint.setColor(Color.parseColor("#DFF3E0"));
        mLinePaint.setColor(Color.parseColor("#1565C0"));
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(2 * mDensity);
        mTextPaint.setColor(Color.DKGRAY);
        // Text size is 10sp, so it follows the user's font scale.
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
        mBeatPaint.setColor(Color.RED);
        mBeatPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * 曲线的数据集合（与调用方共用同一个集合）
     */
    public void setDataList(LinkedList<Listener.TimeData> dataList) {
        // A null argument keeps the current list instead of clearing it.
        if (dataList != null) {
            mDataList = dataList;
        }
    }

    /**
     * 加一个胎心率数据，可在计时线程调用
     */
    public void addBeat(Listener.TimeData data) {
        // Locking keeps the add from running during onDraw's iteration over the linked list, which
        // would otherwise risk a ConcurrentModificationException.
        synchronized (mDataList) {
            mDataList.add(data);
        }
        // postInvalidate can be called off the UI thread; it queues a redraw.
        postInvalidate();
    }

    /**
     * 在最新的数据处记一次胎动
     */
    public void addSelfBeat() {
        synchronized (mDataList) {
            // The mark goes at the index of the newest reading; with no data it is clamped to 0
            // instead of -1.
            mSelfBeats.add(Math.max(0, mDataList.size() - 1));
        }
        postInvalidate();
    }

    /**
     * 清空曲线和胎动
     */
    public void clear() {
        synchronized (mDataList) {
            mDataList.clear();
            mSelfBeats.clear();
        }
        postInvalidate();
    }

    /**
     * 胎心率对应的纵坐标
     */
    protected float rateToY(int rate) {
        // The rate is clamped, then mapped linearly so that 210 sits at the top padding and 50 at
        // the bottom. With a 160 px chart, rate 130 gives mTopPadding + (210-130)*160/160 =
        // mTopPadding + 80.
        float chartHeight = getHeight() - mTopPadding - mBottomPadding;
        int r = Math.max(MIN_RATE, Math.min(MAX_RATE, rate));
        return mTopPadding + (MAX_RATE - r) * chartHeight / (MAX_RATE - MIN_RATE);
    }

    /**
     * 相邻两个数据的横向距离
     */
    protected float beatSpacing() {
        // Three minutes fill the width right of the label strip. At 120 readings a minute, a 360
        // px plot area gives 360/3/120 = 1 px per reading.
        return (getWidth() - mLabelWidth) / 3f / BEATS_PER_MINUTE;
    }

    /**
     * 第一个数据的横坐标
     */
    protected float originX() {
        return mLabelWidth;
    }

    /**
     * 横向的偏移：数据超出一屏时让最新的数据保持在右边
     */
    protected float contentOffset(int count) {
        // This is how far the last reading lies past the right edge, plus a 4dp margin, and it is
        // 0 while the data fits. With width 400, origin 40, spacing 1, density 1 and 401 readings,
        // lastX = 440 and the offset is 440-400+4 = 44. With no readings it clamps to 0.
        float lastX = originX() + (count - 1) * beatSpacing();
        return Math.max(0, lastX - getWidth() + 4 * mDensity);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        synchronized (mDataList) {
            // left and right give the visible range in content coordinates after the translation,
            // so the grid is drawn only across what is on screen.
            float offset = contentOffset(mDataList.size());
            float left = offset;
            float right = offset + getWidth();
            canvas.save();
            canvas.translate(-offset, 0);
            // One vertical line per minute, where a minute is a third of the plot width, matching
            // 120 times beatSpacing.
            drawGrid(canvas, left, right, (getWidth() - mLabelWidth) / 3f, 1);
            drawCurve(canvas, beatSpacing());
            canvas.restore();
        }
        // The labels are drawn after restore so they ignore the offset and stay at the left edge.
        drawRateLabels(canvas, 0);
    }

    /**
     * 背景格子：正常范围底色、每 10 次/分一条横线（每 30 次/分加粗）、每分钟一条竖线并标分钟数
     */
    protected void drawGrid(Canvas canvas, float left, float right, float minuteWidth, int minutesPerLine) {
        canvas.drawRect(left, rateToY(NORMAL_HIGH), right, rateToY(NORMAL_LOW), mNormalPaint);
        for (int rate = MIN_RATE; rate <= MAX_RATE; rate += 10) {
            float y = rateToY(rate);
            // Lines at 60, 90, 120, 150, 180 and 210 are multiples of 30 and use the bold paint.
            canvas.drawLine(left, y, right, y, rate % 30 == 0 ? mBoldGridPaint : mGridPaint);
        }
        // Before layout the width can be 0 or negative; with minuteWidth 0 the loop condition
        // below would never become false.
        if (minuteWidth <= 0) {
            return;
        }
        float top = rateToY(MAX_RATE);
        float bottom = rateToY(MIN_RATE);
        // The loop starts at the last minute line at or left of the visible left edge, never below
        // minute 0, so lines further left are skipped.
        int first = (int) Math.max(0, Math.floor((left - originX()) / minuteWidth));
        for (int k = first; originX() + k * minuteWidth <= right; k++) {
            float x = originX() + k * minuteWidth;
            canvas.drawLine(x, top, x, bottom, mBoldGridPaint);
            // The label is k times minutesPerLine, so each line can stand for more than one minute
            // when the replay chart passes a larger value.
            canvas.drawText(k * minutesPerLine + "分", x + 2 * mDensity, getHeight() - 4 * mDensity, mTextPaint);
        }
    }

    /**
     * 胎心率曲线（0 表示没有信号，曲线断开）和胎动标记
     */
    protected void drawCurve(Canvas canvas, float spacing) {
        // x comes only from a reading's position in the list, not from any timestamp.
        Path path = new Path();
        boolean drawing = false;
        int i = 0;
        for (Listener.TimeData data : mDataList) {
            float x = originX() + i * spacing;
            // A null or non-positive reading ends the current segment; the next valid reading
            // starts a new one with moveTo, which leaves a gap.
            if (data == null || data.heartRate <= 0) {
                drawing = false;
            } else if (drawing) {
                path.lineTo(x, rateToY(data.heartRate));
            } else {
                path.moveTo(x, rateToY(data.heartRate));
                drawing = true;
            }
            i++;
        }
        canvas.drawPath(path, mLinePaint);
        float base = rateToY(MIN_RATE);
        float size = 5 * mDensity;
        // Each mark is an upward triangle with its tip 2*size above the bottom line and its base
        // size/2 above it.
        for (int index : mSelfBeats) {
            float x = originX() + index * spacing;
            Path mark = new Path();
            mark.moveTo(x, base - 2 * size);
            mark.lineTo(x - size, base - size / 2);
            mark.lineTo(x + size, base - size / 2);
            mark.close();
            canvas.drawPath(mark, mBeatPaint);
        }
    }

    /**
     * 左侧的胎心率刻度
     */
    protected void drawRateLabels(Canvas canvas, float scrollX) {
        // Labels at 60..210 in steps of 30 line up with the bold grid lines. Adding a third of the
        // text size lowers the baseline so each number sits near its line. scrollX lets the replay
        // chart keep the labels at the visible left edge.
        for (int rate = 60; rate <= MAX_RATE; rate += 30) {
            canvas.drawText(String.valueOf(rate), scrollX + 2 * mDensity, rateToY(rate) + mTextPaint.getTextSize() / 3, mTextPaint);
        }
    }
}
