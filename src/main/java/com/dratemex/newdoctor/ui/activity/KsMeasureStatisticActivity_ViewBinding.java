/*
 * Binds KsMeasureStatisticActivity's tab layout, view pager and close image by id. Binding fails
 * with IllegalStateException if any of them is missing or of another type. unbind nulls them again
 * and may run only once.
 */
package com.dratemex.newdoctor.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratemex.newdoctor.R;

public class KsMeasureStatisticActivity_ViewBinding implements Unbinder {
  private KsMeasureStatisticActivity target;

  @UiThread
  public KsMeasureStatisticActivity_ViewBinding(KsMeasureStatisticActivity target) {
    // Uses the decor view as the search root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KsMeasureStatisticActivity_ViewBinding(KsMeasureStatisticActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.mCloseIv = Utils.findRequiredViewAsType(source, R.id.mCloseIv, "field 'mCloseIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KsMeasureStatisticActivity target = this.target;
    // A repeated unbind hits this throw, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.mCloseIv = null;
  }
}
