/*
 * A ListView whose only change is a larger vertical over-scroll limit. The limit is set from a
 * density-scaled constant, and over-scroll is enabled even when the content does not fill the
 * list.
 */
package com.dratemex.newdoctor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 仿iOS的列表：滑到顶部或底部时可继续拉出一段距离，松手后回弹
 */
public class iOSList extends ListView {

    //可拉出的最大距离（dp）
    private static final int MAX_OVERSCROLL_DP = 100;
    private int mMaxOverScrollY;

    public iOSList(Context context) {
        super(context);
        init(context);
    }

    public iOSList(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public iOSList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // 100 dp becomes, for example, 200 px at density 2.
        mMaxOverScrollY = (int) (context.getResources().getDisplayMetrics().density * MAX_OVERSCROLL_DP);
        setOverScrollMode(OVER_SCROLL_ALWAYS);
    }

    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX,
                                   int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        // Every scroll passes through here. Swapping in mMaxOverScrollY lets the list move past
        // its first or last row by up to that distance, while the horizontal limit is kept.
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY,
                maxOverScrollX, mMaxOverScrollY, isTouchEvent);
    }
}
