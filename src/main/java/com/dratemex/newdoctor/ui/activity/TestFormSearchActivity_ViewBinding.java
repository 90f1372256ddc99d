/*
 * Binds and releases the title bar view of TestFormSearchActivity: the one-argument constructor
 * looks it up in the window's decor view, and unbind nulls the field.
 */
package com.dratemex.newdoctor.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.ui.widget.TitleBarView;

public class TestFormSearchActivity_ViewBinding implements Unbinder {
  private TestFormSearchActivity target;

  @UiThread
  public TestFormSearchActivity_ViewBinding(TestFormSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestFormSearchActivity_ViewBinding(TestFormSearchActivity target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or it is not a TitleBarView.
    target.mTitleBarView = Utils.findRequiredViewAsType(source, R.id.mTitleBarView, "field 'mTitleBarView'", TitleBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestFormSearchActivity target = this.target;
    // Clearing target on the first call makes a second unbind throw, so each binding is released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBarView = null;
  }
}
