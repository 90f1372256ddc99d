/*
 * Generated ButterKnife binding for AndroidAdapter.AndroidViewHolder. The constructor finds the
 * mNameTV TextView in the item view and stores it in the holder. unbind clears that field and this
 * object's own target reference, so the holder no longer keeps the view.
 */
package com.dratemex.newdoctor.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratemex.newdoctor.R;

public class AndroidAdapter$AndroidViewHolder_ViewBinding implements Unbinder {
  private AndroidAdapter.AndroidViewHolder target;

  @UiThread
  public AndroidAdapter$AndroidViewHolder_ViewBinding(AndroidAdapter.AndroidViewHolder target,
      View source) {
    this.target = target;

    target.mNameTV = Utils.findRequiredViewAsType(source, R.id.mNameTV, "field 'mNameTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AndroidAdapter.AndroidViewHolder target = this.target;
    // Calling unbind a second time finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameTV = null;
  }
}
