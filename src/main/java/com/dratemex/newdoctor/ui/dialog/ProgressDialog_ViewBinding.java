/*
 * Binds ProgressDialog's message view from an inflated layout and releases it in unbind.
 */
package com.dratemex.newdoctor.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratemex.newdoctor.R;

public class ProgressDialog_ViewBinding implements Unbinder {
  private ProgressDialog target;

  @UiThread
  public ProgressDialog_ViewBinding(ProgressDialog target, View source) {
    this.target = target;

    // Throws if mDoWhatTV is absent from the layout or is not a TextView.
    target.mDoWhatTV = Utils.findRequiredViewAsType(source, R.id.mDoWhatTV, "field 'mDoWhatTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProgressDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the field means a repeated unbind call throws instead of passing
    // silently.
    this.target = null;

    target.mDoWhatTV = null;
  }
}
