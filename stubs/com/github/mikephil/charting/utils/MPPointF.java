// Replaces MPAndroidChart's MPPointF (not served here): a point; as a label anchor, the fraction of the label's
// width (x) and height (y) that sits on the position it is drawn at.
package com.github.mikephil.charting.utils;

public class MPPointF {
    public float x, y;

    public MPPointF(float x, float y) { this.x = x; this.y = y; }
}
