/*
 * Connects an OffLineMainActivity's view fields to views in its layout and later disconnects them.
 * The constructor fills the title bar, three text views and the list view from a root view, and
 * unbind() clears them again. Each binding can be unbound only once.
 */
package com.dratemex.newdoctor.ui.activity.offline;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.ui.widget.TitleBarView;
import com.dratemex.newdoctor.view.ScrollListView;

public class OffLineMainActivity_ViewBinding implements Unbinder {
  private OffLineMainActivity target;

  @UiThread
  public OffLineMainActivity_ViewBinding(OffLineMainActivity target) {
    // With no root given, lookups search the activity window's decor view, so the content view
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OffLineMainActivity_ViewBinding(OffLineMainActivity target, View source) {
    this.target = target;

    target.mTitleBarView = Utils.findRequiredViewAsType(source, R.id.mTitleBarView, "field 'mTitleBarView'", TitleBarView.class);
    target.mNameTV = Utils.findRequiredViewAsType(source, R.id.mNameTV, "field 'mNameTV'", TextView.class);
    target.mHospitalTV = Utils.findRequiredViewAsType(source, R.id.mHospitalTV, "field 'mHospitalTV'", TextView.class);
    target.mUpdateDataTV = Utils.findRequiredViewAsType(source, R.id.mUpdateDataTV, "field 'mUpdateDataTV'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.mListView, "field 'mListView'", ScrollListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OffLineMainActivity target = this.target;
    // A second unbind() fails here instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBarView = null;
    target.mNameTV = null;
    target.mHospitalTV = null;
    target.mUpdateDataTV = null;
    target.mListView = null;
  }
}
