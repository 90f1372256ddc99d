// Replaces MPAndroidChart's AxisBase (not served here): what an axis of the LineChart is set to, and the label
// values it computes for the range on screen.
package com.github.mikephil.charting.components;

import android.graphics.DashPathEffect;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public abstract class AxisBase extends ComponentBase {
    private boolean mDrawGridLines = true, mDrawAxisLine = true, mDrawLabels = true;
    private DashPathEffect mGridDash;
    private float mGranularity;
    private int mLabelCount = 6;
    private boolean mForceLabels;
    private IAxisValueFormatter mFormatter;
    private boolean mCustomMin, mCustomMax;
    private float mMin, mMax;
    private int mDecimals;
    /** the range this axis spans on screen and its label values, set by computeAxis */
    public float mAxisMinimum, mAxisMaximum;
    public float[] mEntries = new float[0];

    public void setDrawGridLines(boolean enabled) { mDrawGridLines = enabled; }
    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        mGridDash = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }
    public void setGranularity(float granularity) { mGranularity = granularity; }
    /**
     * MPAndroidChart clamps the count to between 2 and 25; this stub stores it as given.
     */
    public void setLabelCount(int count, boolean force) { mLabelCount = count; mForceLabels = force; }
    public void setDrawAxisLine(boolean enabled) { mDrawAxisLine = enabled; }
    public void setDrawLabels(boolean enabled) { mDrawLabels = enabled; }
    public void setValueFormatter(IAxisValueFormatter f) { mFormatter = f; }
    public void setAxisMaximum(float max) { mCustomMax = true; mMax = max; }
    public void setAxisMinimum(float min) { mCustomMin = true; mMin = min; }

    public boolean isDrawGridLinesEnabled() { return mDrawGridLines; }
    public boolean isDrawAxisLineEnabled() { return mDrawAxisLine; }
    public boolean isDrawLabelsEnabled() { return mDrawLabels; }
    public DashPathEffect getGridDashPathEffect() { return mGridDash; }

    /** Sets the span from the data's range (or the minimum/maximum set on the axis) and computes the labels. */
    public void computeAxis(float dataMin, float dataMax) {
        float min = mCustomMin ? mMin : dataMin, max = mCustomMax ? mMax : dataMax;
        if (max - min == 0) { max += 1; min -= 1; }
        mAxisMinimum = min;
        mAxisMaximum = max;
        double range = max - min, step;
        List<Float> values = new ArrayList<>();
        if (mForceLabels) {
            int n = Math.max(mLabelCount, 2);
            step = range / (n - 1);
            for (int i = 0; i < n; i++) values.add((float) (min + i * step));
        } else {
            double raw = range / Math.max(mLabelCount, 1);
            if (raw < mGranularity) raw = mGranularity;
            double mag = Math.pow(10, Math.floor(Math.log10(raw))), norm = raw / mag;
            // Steps snap to 1, 2, 5 or 10 times a power of ten here, while MPAndroidChart keeps
            // the rounded interval and only lifts a leading digit above 5 to the next power of
            // ten.
            step = (norm > 5 ? 10 : norm > 2 ? 5 : norm > 1 ? 2 : 1) * mag;
            for (double v = Math.ceil(min / step) * step; v <= max + step * 1e-6; v += step) values.add((float) v);
        }
        mEntries = new float[values.size()];
        for (int i = 0; i < mEntries.length; i++) mEntries[i] = values.get(i);
        mDecimals = step < 1 ? (int) Math.ceil(-Math.log10(step)) : 0;
    }

    public String getFormattedLabel(int index) {
        float v = mEntries[index];
        // MPAndroidChart's default formatter groups thousands ("1,000"); String.format here does
        // not ("1000").
        return mFormatter != null ? mFormatter.getFormattedValue(v, this)
                : String.format(Locale.US, "%." + mDecimals + "f", v);
    }
}
