// Replaces FloatWindow's Util (com.yhao.floatwindow, not served here): dp to pixels and the screen's size.
package com.yhao.floatwindow;

import android.content.Context;

public class Util {
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
