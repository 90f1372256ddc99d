/*
 * Binds ShareDialog's four share-target layouts by id and releases them in unbind, which succeeds
 * only once per binding.
 */
package com.dratemex.newdoctor.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratemex.newdoctor.R;

public class ShareDialog_ViewBinding implements Unbinder {
  private ShareDialog target;

  @UiThread
  public ShareDialog_ViewBinding(ShareDialog target, View source) {
    this.target = target;

    // Each lookup throws at once if its id is missing from the layout or the view is not a
    // LinearLayout. The quoted field name is used in that error message.
    target.mWxLayout = Utils.findRequiredViewAsType(source, R.id.mWxLayout, "field 'mWxLayout'", LinearLayout.class);
    target.mWxQuanLayout = Utils.findRequiredViewAsType(source, R.id.mWxQuanLayout, "field 'mWxQuanLayout'", LinearLayout.class);
    target.mQQLayout = Utils.findRequiredViewAsType(source, R.id.mQQLayout, "field 'mQQLayout'", LinearLayout.class);
    target.mErweimaLayout = Utils.findRequiredViewAsType(source, R.id.mErweimaLayout, "field 'mErweimaLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw; all four fields are then nulled.
    this.target = null;

    target.mWxLayout = null;
    target.mWxQuanLayout = null;
    target.mQQLayout = null;
    target.mErweimaLayout = null;
  }
}
