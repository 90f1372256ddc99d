/*
 * Looks up the three views of a catalog row in the inflated item view and stores them in the
 * holder's fields, and unbind sets them back to null. Each lookup is required, so a missing id or
 * a view of another type throws with a message naming the field.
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

public class HomeCatalogAdapter$ItemHolder_ViewBinding implements Unbinder {
  private HomeCatalogAdapter.ItemHolder target;

  @UiThread
  public HomeCatalogAdapter$ItemHolder_ViewBinding(HomeCatalogAdapter.ItemHolder target,
      View source) {
    this.target = target;

    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.mRootLayout, "field 'mRootLayout'", LinearLayout.class);
    target.mAvatarIV = Utils.findRequiredViewAsType(source, R.id.mAvatarIV, "field 'mAvatarIV'", ImageView.class);
    target.mNameTV = Utils.findRequiredViewAsType(source, R.id.mNameTV, "field 'mNameTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCatalogAdapter.ItemHolder target = this.target;
    // unbind may run once per binding; a second call throws because target is set to null just
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLayout = null;
    target.mAvatarIV = null;
    target.mNameTV = null;
  }
}
