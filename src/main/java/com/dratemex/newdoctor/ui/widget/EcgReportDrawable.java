/*
 * Draws an ECG report: a paper grid, then ROWS rows, each with a 1 mV calibration pulse followed
 * by the next run of samples. The constructor decodes the hex wave once with parseWave. draw sizes
 * everything from the bounds when they are set, and from the given width and height otherwise. It
 * turns each sample into a pixel offset with sampleToPx. Samples beyond what the rows can hold are
 * not drawn.
 */
package com.dratemex.newdoctor.ui.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * 心电报告图：心电图纸格子（小格 1mm，大格 5mm），走纸速度 25mm/s，增益 10mm/mV，
 * 每行开头画 1mV 定标方波，波形按行排下去。
 * 波形数据为一体机发来的字节的16进制字符串，每两个字节一个采样：低字节 + 高字节的低 4 位，基线 2048。
 */
public class EcgReportDrawable extends Drawable {
    public static final int BASELINE = 2048;
    public static final int COUNTS_PER_MV = 200;//1mV 对应的采样值
    public static final int SAMPLE_RATE = 500;//每秒采样数
    public static final float MM_PER_SECOND = 25f;
    public static final float MM_PER_MV = 10f;
    /**
     * Scale for every millimetre value, so a small grid square is 5 px and a big one 25 px.
     */
    public static final float PX_PER_MM = 5f;
    public static final int ROWS = 3;
    /**
     * 8 mm, which is 40 px, of each row is reserved for the calibration pulse and the gaps around
     * it.
     */
    public static final float WAVE_LEFT = 8 * PX_PER_MM;//波形起点（前面是定标方波）

    private final int[] mSamples;
    private final int mHeight;
    private final int mWidth;
    private final Paint mSmallGridPaint = new Paint();
    private final Paint mBigGridPaint = new Paint();
    private final Paint mWavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public EcgReportDrawable(String ecgWave, int height, int width) {
        this.mSamples = parseWave(ecgWave);
        this.mHeight = height;
        this.mWidth = width;
        mSmallGridPaint.setColor(Color.parseColor("#FAD4D4"));
        mBigGridPaint.setColor(Color.parseColor("#F09090"));
        mBigGridPaint.setStrokeWidth(1.5f);
        mWavePaint.setColor(Color.BLACK);
        mWavePaint.setStyle(Paint.Style.STROKE);
        mWavePaint.setStrokeWidth(1.5f);
    }

    /**
     * 16进制字符串转采样值，每 4 个字符（2 个字节）一个采样
     */
    static int[] parseWave(String ecgWave) {
        if (ecgWave == null) {
            return new int[0];
        }
        // Integer division drops trailing characters that don't fill a whole 4-character sample; a
        // non-hex character makes Integer.parseInt throw NumberFormatException out of the
        // constructor.
        int[] samples = new int[ecgWave.length() / 4];
        for (int i = 0; i < samples.length; i++) {
            int low = Integer.parseInt(ecgWave.substring(i * 4, i * 4 + 2), 16);
            int high = Integer.parseInt(ecgWave.substring(i * 4 + 2, i * 4 + 4), 16);
            // Keeps 12 bits, with the low nibble of the second byte placed above the first byte:
            // "3408" gives 0x34 + (8 << 8) = 52 + 2048 = 2100.
            samples[i] = (low & 0xFF) + ((high & 0x0F) << 8);
        }
        return samples;
    }

    /**
     * 采样值相对基线的高度（像素，向上为正）
     */
    static float sampleToPx(int sample) {
        // 10 mm per mV times 5 px per mm over 200 counts is 0.25 px per count, so 2248, which is
        // 200 counts above BASELINE, gives 50 px.
        return (sample - BASELINE) * MM_PER_MV * PX_PER_MM / COUNTS_PER_MV;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        int width = b.width() > 0 ? b.width() : mWidth;
        int height = b.height() > 0 ? b.height() : mHeight;
        canvas.save();
        canvas.translate(b.left, b.top);
        canvas.drawColor(Color.WHITE);
        drawGrid(canvas, width, height);

        float rowHeight = height / (float) ROWS;
        // 25 mm/s at 5 px/mm over 500 samples/s gives 0.25 px per sample, so a 1000 px wide
        // drawable fits (1000 - 40) / 0.25 = 3840 samples per row.
        float pxPerSample = MM_PER_SECOND * PX_PER_MM / SAMPLE_RATE;
        int samplesPerRow = (int) ((width - WAVE_LEFT) / pxPerSample);
        for (int row = 0; row < ROWS; row++) {
            float top = row * rowHeight;
            float base = top + rowHeight / 2;
            drawCalibration(canvas, base);
            int start = row * samplesPerRow;
            int end = Math.min(mSamples.length, start + samplesPerRow);
            // Rows starting past the last sample keep their calibration pulse but get no wave.
            if (start >= end) {
                continue;
            }
            Path path = new Path();
            for (int i = start; i < end; i++) {
                float x = WAVE_LEFT + (i - start) * pxPerSample;
                // The sample is subtracted from the base because canvas y grows downwards;
                // clamping flattens large swings at the row edges instead of letting them run into
                // neighbouring rows.
                float y = Math.max(top, Math.min(top + rowHeight, base - sampleToPx(mSamples[i])));
                if (i == start) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            canvas.drawPath(path, mWavePaint);
        }
        canvas.restore();
    }

    private void drawGrid(Canvas canvas, int width, int height) {
        for (int i = 0; i * PX_PER_MM <= width; i++) {
            float x = i * PX_PER_MM;
            canvas.drawLine(x, 0, x, height, i % 5 == 0 ? mBigGridPaint : mSmallGridPaint);
        }
        for (int i = 0; i * PX_PER_MM <= height; i++) {
            float y = i * PX_PER_MM;
            canvas.drawLine(0, y, width, y, i % 5 == 0 ? mBigGridPaint : mSmallGridPaint);
        }
    }

    /**
     * 定标方波：1mV 高，0.2s 宽
     */
    private void drawCalibration(Canvas canvas, float base) {
        float x0 = 2 * PX_PER_MM;
        // 0.2 s at 25 mm/s is 5 mm, which is 25 px wide; the height of 10 mm, or 50 px, equals 1
        // mV of signal.
        float w = 0.2f * MM_PER_SECOND * PX_PER_MM;
        float h = MM_PER_MV * PX_PER_MM;
        Path path = new Path();
        path.moveTo(0, base);
        path.lineTo(x0, base);
        path.lineTo(x0, base - h);
        path.lineTo(x0 + w, base - h);
        path.lineTo(x0 + w, base);
        path.lineTo(WAVE_LEFT, base);
        canvas.drawPath(path, mWavePaint);
    }

    @Override
    public void setAlpha(int alpha) {
        // Alpha and the colour filter affect only the wave paint, not the grid or the white
        // background.
        mWavePaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mWavePaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }

    @Override
    public int getIntrinsicWidth() {
        return mWidth;
    }

    @Override
    public int getIntrinsicHeight() {
        return mHeight;
    }
}
