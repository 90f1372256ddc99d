/*
 * X-axis renderer for MPAndroidChart that draws each axis label line by line, splitting it at
 * newline characters.
 */
package com.dratemex.newdoctor.ui.widget;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * 横轴标签可以换行（标签中的 \n 处分行，如日期和时间各占一行）
 */
public class CustomXAxisRenderer extends XAxisRenderer {

    public CustomXAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        super(viewPortHandler, xAxis, trans);
    }

    @Override
    protected void drawLabel(Canvas c, String formattedLabel, float x, float y, MPPointF anchor, float angleDegrees) {
        Paint.FontMetrics fm = mAxisLabelPaint.getFontMetrics();
        // The line height is the font's descent minus ascent, so with a height of 20 the label
        // "A\nB" draws A at y and B at y + 20, and a label without a newline is drawn once. Lines
        // are offset only vertically, even when labels are rotated.
        float lineHeight = fm.descent - fm.ascent;
        String[] lines = formattedLabel.split("\n");
        for (int i = 0; i < lines.length; i++) {
            Utils.drawXAxisValue(c, lines[i], x, y + i * lineHeight, mAxisLabelPaint, anchor, angleDegrees);
        }
    }
}
