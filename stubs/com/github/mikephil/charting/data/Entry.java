// Replaces MPAndroidChart's Entry (not served here): one point (x, y) of a line.
package com.github.mikephil.charting.data;

public class Entry {
    private final float mX, mY;

    public Entry(float x, float y) { mX = x; mY = y; }

    public float getX() { return mX; }

    public float getY() { return mY; }
}
