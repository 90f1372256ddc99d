/*
 * Binds the three row views of a HealthCheckSelectAdapter holder to the views with matching ids
 * under a source view, and clears them again on unbind. The constructor fills the holder's fields.
 * unbind nulls those fields and the stored target, so a second unbind throws.
 */
package com.dratemex.newdoctor.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratemex.newdoctor.R;

public class HealthCheckSelectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HealthCheckSelectAdapter.ViewHolder target;

  @UiThread
  public HealthCheckSelectAdapter$ViewHolder_ViewBinding(HealthCheckSelectAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is not of the given type, and
    // the quoted field name goes into that error message.
    target.mSelectIV = Utils.findRequiredViewAsType(source, R.id.mSelectIV, "field 'mSelectIV'", ImageView.class);
    target.mNameTV = Utils.findRequiredViewAsType(source, R.id.mNameTV, "field 'mNameTV'", TextView.class);
    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.mRootLayout, "field 'mRootLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthCheckSelectAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSelectIV = null;
    target.mNameTV = null;
    target.mRootLayout = null;
  }
}
