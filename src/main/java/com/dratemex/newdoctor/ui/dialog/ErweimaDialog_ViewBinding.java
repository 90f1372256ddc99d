/*
 * Binds ErweimaDialog's image view from an inflated layout and clears it again through
 * Unbinder.unbind.
 */
package com.dratemex.newdoctor.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratemex.newdoctor.R;

public class ErweimaDialog_ViewBinding implements Unbinder {
  private ErweimaDialog target;

  @UiThread
  public ErweimaDialog_ViewBinding(ErweimaDialog target, View source) {
    this.target = target;

    // Throws at once if the layout has no mErweimaIV or that view is not an ImageView.
    target.mErweimaIV = Utils.findRequiredViewAsType(source, R.id.mErweimaIV, "field 'mErweimaIV'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ErweimaDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field makes a second unbind call hit the check above and throw.
    this.target = null;

    target.mErweimaIV = null;
  }
}
