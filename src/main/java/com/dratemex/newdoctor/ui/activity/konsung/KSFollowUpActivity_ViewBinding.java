/*
 * Binds the title bar, vertical tab layout and pager of a KSFollowUpActivity to its fields on
 * construction and nulls them on unbind, which may be called just once.
 */
package com.dratemex.newdoctor.ui.activity.konsung;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.ui.widget.KSTitleBarView;
import com.dratemex.newdoctor.ui.widget.NoScrollViewPager;

import q.rorbin.verticaltablayout.VerticalTabLayout;

public class KSFollowUpActivity_ViewBinding implements Unbinder {
  private KSFollowUpActivity target;

  /**
   * Searches the window's decor view, so the activity's layout must be set before this constructor
   * runs.
   */
  @UiThread
  public KSFollowUpActivity_ViewBinding(KSFollowUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KSFollowUpActivity_ViewBinding(KSFollowUpActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw rather than leave the field
    // null.
    target.mTitleBarView = Utils.findRequiredViewAsType(source, R.id.mTitleBarView, "field 'mTitleBarView'", KSTitleBarView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", VerticalTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KSFollowUpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBarView = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
