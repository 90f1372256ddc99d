// Replaces MPAndroidChart's Transformer (not served here): maps chart values to pixels of the content rectangle.
package com.github.mikephil.charting.utils;

public class Transformer {
    private final ViewPortHandler mViewPortHandler;
    private float mXMin, mXRange = 1, mYMin, mYRange = 1;

    public Transformer(ViewPortHandler viewPortHandler) {
        mViewPortHandler = viewPortHandler;
    }

    /** Sets the value ranges that span the content rectangle. */
    public void prepare(float xMin, float xRange, float yMin, float yRange) {
        mXMin = xMin; mXRange = xRange; mYMin = yMin; mYRange = yRange;
    }

    /** Turns value pairs (x, y, x, y, ...) into pixel pairs in place. */
    public void pointValuesToPixel(float[] pts) {
        // No zoom or pan here, unlike MPAndroidChart's touch matrix.
        ViewPortHandler h = mViewPortHandler;
        for (int i = 0; i + 1 < pts.length; i += 2) {
            pts[i] = h.contentLeft() + (pts[i] - mXMin) / mXRange * h.contentWidth();
            pts[i + 1] = h.contentBottom() - (pts[i + 1] - mYMin) / mYRange * (h.contentBottom() - h.contentTop());
        }
    }
}
