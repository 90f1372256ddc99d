/*
 * A PopupWindow subclass that only passes the context to PopupWindow and adds no behavior.
 */
package com.dratemex.newdoctor.view;

import android.content.Context;
import android.widget.PopupWindow;

/**
 * 标题栏弹出菜单
 */
public class PopMenu extends PopupWindow {

    public PopMenu(Context context) {
        super(context);
    }
}
