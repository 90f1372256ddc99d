/*
 * Live 12-lead ECG display. addEcgData writes each sample into a per-lead ring buffer while
 * holding a lock on mSamples, then requests a redraw. onDraw takes the same lock and, for each
 * lead, draws the newest samples that fit the width, right-aligned. Each lead gets an equal
 * horizontal band with its name at the top left.
 */
package com.dratemex.newdoctor.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 12导联心电实时波形：每个导联一行，走纸速度 25mm/s，最新的波形在右边。
 * 导联编号 1-12 依次为 I、II、III、aVR、aVL、aVF、V1-V6，采样值基线 2048，200 为 1mV。
 */
public class EcgViewFor12 extends View {
    private static final String[] LEADS = {"I", "II", "III", "aVR", "aVL", "aVF", "V1", "V2", "V3", "V4", "V5", "V6"};
    /**
     * 500 samples/s for 10 s gives 5000 slots per lead; once they are full, the oldest samples are
     * overwritten.
     */
    private static final int CAPACITY = EcgReportDrawable.SAMPLE_RATE * 10;//每个导联最多保留 10 秒
    private static final float MV_PER_ROW = 2.5f;//每行高度代表的毫伏数

    private final int[][] mSamples = new int[LEADS.length][CAPACITY];
    /**
     * mCount is the number of filled slots, capped at CAPACITY, and mNext is the slot the next
     * sample goes to.
     */
    private final int[] mCount = new int[LEADS.length];
    private final int[] mNext = new int[LEADS.length];
    private final Paint mWavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint();
    private final float mPxPerSample;

    public EcgViewFor12(Context context) {
        this(context, null);
    }

    public EcgViewFor12(Context context, AttributeSet attrs) {
        super(context, attrs);
        // xdpi / 25.4 converts dots per inch to pixels per millimetre, so on a 254 dpi screen the
        // result is 25 × 10 / 500 = 0.5 px per sample.
        float pxPerMm = getResources().getDisplayMetrics().xdpi / 25.4f;
        mPxPerSample = EcgReportDrawable.MM_PER_SECOND * pxPerMm / EcgReportDrawable.SAMPLE_RATE;
        mWavePaint.setColor(Color.parseColor("#00C853"));
        mWavePaint.setStyle(Paint.Style.STROKE);
        mWavePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        mLabelPaint.setColor(Color.WHITE);
        mLabelPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
        mLinePaint.setColor(Color.parseColor("#333333"));
        setBackgroundColor(Color.BLACK);
    }

    /**
     * 加一个采样值，lead 为导联编号（1-12），其他编号的波形不在此显示；可在数据线程调用
     */
    public void addEcgData(int lead, int value) {
        int index = lead - 1;
        if (index < 0 || index >= LEADS.length) {
            return;
        }
        // The lock is shared with onDraw on the UI thread while this may run on a data thread;
        // postInvalidate is used because it may be called off the UI thread.
        synchronized (mSamples) {
            mSamples[index][mNext[index]] = value;
            mNext[index] = (mNext[index] + 1) % CAPACITY;
            if (mCount[index] < CAPACITY) {
                mCount[index]++;
            }
        }
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float rowHeight = getHeight() / (float) LEADS.length;
        // A row spans 2.5 mV, so with 100 px rows each count is 0.2 px, and a sample 200 counts
        // above 2048 rises 40 px.
        float pxPerCount = rowHeight / MV_PER_ROW / EcgReportDrawable.COUNTS_PER_MV;
        int visible = (int) (getWidth() / mPxPerSample);
        synchronized (mSamples) {
            for (int lead = 0; lead < LEADS.length; lead++) {
                float top = lead * rowHeight;
                float base = top + rowHeight / 2;
                if (lead > 0) {
                    canvas.drawLine(0, top, getWidth(), top, mLinePaint);
                }
                canvas.drawText(LEADS[lead], 4, top + mLabelPaint.getTextSize(), mLabelPaint);
                int n = Math.min(mCount[lead], visible);
                // With fewer than two samples no line can be drawn, so only the label and
                // separator appear.
                if (n < 2) {
                    continue;
                }
                Path path = new Path();
                // Places the last of the n samples exactly at the right edge.
                float startX = getWidth() - (n - 1) * mPxPerSample;
                for (int i = 0; i < n; i++) {
                    // Walks back n slots from mNext, and adding CAPACITY keeps the index
                    // non-negative: mNext 2 and n 4 give slots 4998, 4999, 0 and 1.
                    int pos = (mNext[lead] - n + i + CAPACITY) % CAPACITY;
                    float y = base - (mSamples[lead][pos] - EcgReportDrawable.BASELINE) * pxPerCount;
                    y = Math.max(top, Math.min(top + rowHeight, y));
                    float x = startX + i * mPxPerSample;
                    if (i == 0) {
                        path.moveTo(x, y);
                    } else {
                        path.lineTo(x, y);
                    }
                }
                canvas.drawPath(path, mWavePaint);
            }
        }
    }
}
