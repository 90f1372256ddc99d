// Replaces MPAndroidChart's LineData (not served here): the lines a LineChart shows and the range they span.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LineData {
    private final List<LineDataSet> mDataSets = new ArrayList<>();
    private float mXMin, mXMax, mYMin, mYMax;

    public LineData(LineDataSet... dataSets) {
        Collections.addAll(mDataSets, dataSets);
        notifyDataChanged();
    }

    public void addEntry(Entry e, int dataSetIndex) {
        mDataSets.get(dataSetIndex).addEntry(e);
        notifyDataChanged();
    }

    public LineDataSet getDataSetByIndex(int index) { return mDataSets.get(index); }
    public int getDataSetCount() { return mDataSets.size(); }

    public int getEntryCount() {
        int n = 0;
        for (LineDataSet d : mDataSets) n += d.getEntryCount();
        return n;
    }

    /** Recomputes the range of the points (after points were added to a data set directly). */
    public void notifyDataChanged() {
        mXMin = mYMin = Float.MAX_VALUE;
        mXMax = mYMax = -Float.MAX_VALUE;
        for (LineDataSet d : mDataSets) {
            for (Entry e : d.mValues) {
                mXMin = Math.min(mXMin, e.getX()); mXMax = Math.max(mXMax, e.getX());
                mYMin = Math.min(mYMin, e.getY()); mYMax = Math.max(mYMax, e.getY());
            }
        }
    }

    public float getXMin() { return mXMin; }
    public float getXMax() { return mXMax; }
    public float getYMin() { return mYMin; }
    public float getYMax() { return mYMax; }
}
