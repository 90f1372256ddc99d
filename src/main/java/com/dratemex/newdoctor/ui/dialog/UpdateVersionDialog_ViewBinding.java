/*
 * Binds five views of UpdateVersionDialog, including its UpdateProgressView, from an inflated
 * layout and clears them in unbind. The constructor assigns the fields directly, so they must stay
 * visible within the package, and unbind can succeed only once per binding.
 */
package com.dratemex.newdoctor.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.ui.widget.UpdateProgressView;

public class UpdateVersionDialog_ViewBinding implements Unbinder {
  private UpdateVersionDialog target;

  @UiThread
  public UpdateVersionDialog_ViewBinding(UpdateVersionDialog target, View source) {
    this.target = target;

    // The lookups run in this order, and each throws if its id is missing or the view has another
    // type. Fields assigned before a failing lookup keep their values.
    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.mRootLayout, "field 'mRootLayout'", RelativeLayout.class);
    target.mProgressView = Utils.findRequiredViewAsType(source, R.id.mProgressView, "field 'mProgressView'", UpdateProgressView.class);
    target.mCloseIV = Utils.findRequiredViewAsType(source, R.id.mCloseIV, "field 'mCloseIV'", ImageView.class);
    target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.mBottomLayout, "field 'mBottomLayout'", RelativeLayout.class);
    target.mContentTV = Utils.findRequiredViewAsType(source, R.id.mContentTV, "field 'mContentTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateVersionDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first turns a repeated call into an IllegalStateException.
    this.target = null;

    target.mRootLayout = null;
    target.mProgressView = null;
    target.mCloseIV = null;
    target.mBottomLayout = null;
    target.mContentTV = null;
  }
}
