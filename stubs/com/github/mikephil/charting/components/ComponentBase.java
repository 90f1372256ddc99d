// Replaces MPAndroidChart's ComponentBase (not served here): the on/off switch that a chart's parts share.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    boolean mEnabled = true;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }
}
