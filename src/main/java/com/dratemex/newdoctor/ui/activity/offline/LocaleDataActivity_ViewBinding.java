/*
 * Binds LocaleDataActivity's title bar, tab layout and pager by id, searching either the window's
 * decor view or a given root. unbind nulls those fields. findRequiredViewAsType throws if a view
 * is missing or has the wrong type.
 */
package com.dratemex.newdoctor.ui.activity.offline;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.ui.widget.TitleBarView;

public class LocaleDataActivity_ViewBinding implements Unbinder {
  private LocaleDataActivity target;

  @UiThread
  public LocaleDataActivity_ViewBinding(LocaleDataActivity target) {
    // The activity's decor view is the root searched for the three ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocaleDataActivity_ViewBinding(LocaleDataActivity target, View source) {
    this.target = target;

    target.mTitleBarView = Utils.findRequiredViewAsType(source, R.id.mTitleBarView, "field 'mTitleBarView'", TitleBarView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocaleDataActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBarView = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
