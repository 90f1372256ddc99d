// Replaces MPAndroidChart's LineDataSet (not served here): one line of points, its look, and its drawing.
package com.github.mikephil.charting.data;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class LineDataSet {
    final List<Entry> mValues;
    private int mColor = 0xFF3D7CFE, mCircleColor = 0xFF3D7CFE;
    private float mLineWidth = 1f, mCircleRadius = 3f, mValueTextSize = 9f;

    public LineDataSet(List<Entry> values, String label) {
        // The label is dropped here, whereas MPAndroidChart's LineDataSet keeps it for getLabel
        // and the legend.
        mValues = values == null ? new ArrayList<Entry>() : values;
    }

    /**
     * Adding a point updates no minimum or maximum here, unlike MPAndroidChart's DataSet.addEntry;
     * LineData.notifyDataChanged recomputes the range instead.
     */
    public boolean addEntry(Entry e) { return mValues.add(e); }
    public int getEntryCount() { return mValues.size(); }
    public void setColor(int color) { mColor = color; }
    public void setCircleColor(int color) { mCircleColor = color; }
    /** in dp */
    public void setLineWidth(float width) { mLineWidth = width; }
    /** in dp */
    public void setCircleRadius(float radius) { mCircleRadius = radius; }
    /** in dp */
    public void setValueTextSize(float size) { mValueTextSize = size; }

    /** Draws the line, a circle at each point and each point's value, at the pixels the transformer gives. */
    public void draw(Canvas c, Transformer trans) {
        int n = mValues.size();
        if (n == 0) return;
        float[] pts = new float[n * 2];
        for (int i = 0; i < n; i++) { pts[2 * i] = mValues.get(i).getX(); pts[2 * i + 1] = mValues.get(i).getY(); }
        trans.pointValuesToPixel(pts);
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(mColor);
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(Utils.convertDpToPixel(mLineWidth));
        Path path = new Path();
        path.moveTo(pts[0], pts[1]);
        for (int i = 1; i < n; i++) path.lineTo(pts[2 * i], pts[2 * i + 1]);
        c.drawPath(path, p);
        p.setStyle(Paint.Style.FILL);
        p.setColor(mCircleColor);
        float r = Utils.convertDpToPixel(mCircleRadius);
        for (int i = 0; i < n; i++) c.drawCircle(pts[2 * i], pts[2 * i + 1], r, p);
        p.setColor(mColor);
        p.setTextSize(Utils.convertDpToPixel(mValueTextSize));
        p.setTextAlign(Paint.Align.CENTER);
        DecimalFormat f = new DecimalFormat("0.##");
        for (int i = 0; i < n; i++) c.drawText(f.format(mValues.get(i).getY()), pts[2 * i], pts[2 * i + 1] - r - r, p);
    }
}
