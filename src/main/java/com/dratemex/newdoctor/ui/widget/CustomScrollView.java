/*
 * NestedScrollView subclass with no behaviour of its own: the three constructors only forward to
 * the parent's, so it can be created in code or inflated from XML with or without a default style.
 */
package com.dratemex.newdoctor.ui.widget;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

/**
 * 表单页的滚动容器：目录点击时滚动到对应的部分，滚动时通知目录当前看到的部分
 */
public class CustomScrollView extends NestedScrollView {

    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
