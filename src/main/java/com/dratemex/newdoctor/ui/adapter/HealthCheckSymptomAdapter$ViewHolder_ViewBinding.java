/*
 * Binds the single name TextView of a HealthCheckSymptomAdapter row holder by id from a source
 * view, and clears it on unbind. A second unbind throws IllegalStateException because the first
 * one nulls the target.
 */
package com.dratemex.newdoctor.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratemex.newdoctor.R;

public class HealthCheckSymptomAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HealthCheckSymptomAdapter.ViewHolder target;

  @UiThread
  public HealthCheckSymptomAdapter$ViewHolder_ViewBinding(HealthCheckSymptomAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mNameTV = Utils.findRequiredViewAsType(source, R.id.mNameTV, "field 'mNameTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthCheckSymptomAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameTV = null;
  }
}
