// Replaces MPAndroidChart's XAxisRenderer (not served here): draws the x axis of a LineChart (grid lines, axis
// line, labels); a subclass may draw each label its own way through drawLabel.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class XAxisRenderer {
    protected final ViewPortHandler mViewPortHandler;
    protected final XAxis mXAxis;
    protected final Transformer mTrans;
    protected final Paint mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mAxisLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public XAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        mViewPortHandler = viewPortHandler;
        mXAxis = xAxis;
        mTrans = trans;
        // Colors and sizes are fixed here, whereas MPAndroidChart's renderer takes the text color
        // and size, the grid color and the line widths from the axis.
        mAxisLabelPaint.setColor(0xFF666666);
        mAxisLabelPaint.setTextSize(Utils.convertDpToPixel(10f));
        mGridPaint.setColor(0xFFDDDDDD);
        mGridPaint.setStyle(Paint.Style.STROKE);
        mGridPaint.setStrokeWidth(Utils.convertDpToPixel(1f));
        mAxisLinePaint.setColor(0xFF999999);
        mAxisLinePaint.setStrokeWidth(Utils.convertDpToPixel(1f));
    }

    private float[] positions() {
        float[] pts = new float[mXAxis.mEntries.length * 2];
        for (int i = 0; i < mXAxis.mEntries.length; i++) pts[2 * i] = mXAxis.mEntries[i];
        mTrans.pointValuesToPixel(pts);
        return pts;
    }

    public void renderGridLines(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawGridLinesEnabled()) return;
        mGridPaint.setPathEffect(mXAxis.getGridDashPathEffect());
        float[] pts = positions();
        for (int i = 0; i < pts.length; i += 2)
            c.drawLine(pts[i], mViewPortHandler.contentTop(), pts[i], mViewPortHandler.contentBottom(), mGridPaint);
    }

    public void renderAxisLine(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawAxisLineEnabled()) return;
        float y = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? mViewPortHandler.contentBottom()
                : mViewPortHandler.contentTop();
        c.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, mAxisLinePaint);
    }

    public void renderAxisLabels(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawLabelsEnabled()) return;
        boolean bottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float gap = Utils.convertDpToPixel(5f);
        float y = bottom ? mViewPortHandler.contentBottom() + gap : mViewPortHandler.contentTop() - gap;
        MPPointF anchor = new MPPointF(0.5f, bottom ? 0f : 1f);
        float[] pts = positions();
        for (int i = 0; i < mXAxis.mEntries.length; i++) {
            float x = pts[2 * i];
            if (x < mViewPortHandler.contentLeft() - 1 || x > mViewPortHandler.contentRight() + 1) continue;
            // Labels here never rotate and sit a fixed 5 dp off the content, whereas
            // MPAndroidChart uses the axis's label rotation angle and y offset.
            drawLabel(c, mXAxis.getFormattedLabel(i), x, y, anchor, 0f);
        }
    }

    protected void drawLabel(Canvas c, String formattedLabel, float x, float y, MPPointF anchor, float angleDegrees) {
        Utils.drawXAxisValue(c, formattedLabel, x, y, mAxisLabelPaint, anchor, angleDegrees);
    }
}
