// Replaces MPAndroidChart's YAxis (not served here): a vertical axis of the LineChart (left or right).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT, RIGHT }
}
