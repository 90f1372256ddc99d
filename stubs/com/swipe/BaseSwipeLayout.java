// Replaces BaseSwipeLayout (com.swipe, not served here): WebViewActivity2 only declares a field of this type and
// never sets or calls it, so it is a plain FrameLayout.
package com.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BaseSwipeLayout extends FrameLayout {
    public BaseSwipeLayout(Context context) {
        super(context);
    }

    public BaseSwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
