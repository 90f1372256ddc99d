/*
 * Puts each page's layout inside a SlideFinishLayout that is built in onCreate. Subclasses must
 * call setContentView after super.onCreate, because the layout does not exist before then.
 */
package com.valledor;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;

import com.valledor.weghit.SlideFinishLayout;

/**
 * 网页页面的基类：页面布局放在可下拉退出的 SlideFinishLayout 里
 */
public class BaseWebActivity extends FragmentActivity {
    /**
     * 页面的根布局，子类设置下拉退出的监听
     */
    protected SlideFinishLayout slideFinishLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        slideFinishLayout = new SlideFinishLayout(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Clears any earlier layout, so a second call replaces it instead of stacking on top.
        slideFinishLayout.removeAllViews();
        LayoutInflater.from(this).inflate(layoutResID, slideFinishLayout, true);
        super.setContentView(slideFinishLayout);
    }
}
