/*
 * Fills H5Activity's five view fields by id from a root view and later clears them; the
 * constructor must run first, and unbind can succeed only once.
 */
package com.dratemex.newdoctor.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.ui.widget.TitleBarView;

public class H5Activity_ViewBinding implements Unbinder {
  private H5Activity target;

  @UiThread
  public H5Activity_ViewBinding(H5Activity target) {
    // The window's decor view is the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public H5Activity_ViewBinding(H5Activity target, View source) {
    this.target = target;

    // Each lookup throws if the id has no view or the view is not the given type; the quoted text
    // names the field in that error.
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.web_layout, "field 'mLayout'", LinearLayout.class);
    target.mTitleBarView = Utils.findRequiredViewAsType(source, R.id.mTitleBarView, "field 'mTitleBarView'", TitleBarView.class);
    target.mUrlTV = Utils.findRequiredViewAsType(source, R.id.mUrlTV, "field 'mUrlTV'", TextView.class);
    target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.mErrorLayout, "field 'mErrorLayout'", LinearLayout.class);
    target.mUploadErrorTV = Utils.findRequiredViewAsType(source, R.id.mUploadErrorTV, "field 'mUploadErrorTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    H5Activity target = this.target;
    // The first unbind nulls target, so any second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to these views.
    target.mLayout = null;
    target.mTitleBarView = null;
    target.mUrlTV = null;
    target.mErrorLayout = null;
    target.mUploadErrorTV = null;
  }
}
