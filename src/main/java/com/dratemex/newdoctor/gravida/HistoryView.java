/*
 * Reuses the scrollable replay chart as it is; both constructors only forward to the parent, so
 * the view can be created in code or inflated from layout XML.
 */
package com.dratemex.newdoctor.gravida;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 医生查看的胎心监护记录曲线，与回放曲线相同
 */
public class HistoryView extends MonitorTocoEcgViews {

    public HistoryView(Context context) {
        super(context);
    }

    public HistoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
