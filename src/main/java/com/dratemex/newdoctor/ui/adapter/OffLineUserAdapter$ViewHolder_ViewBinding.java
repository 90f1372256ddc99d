/*
 * Fills a list-row ViewHolder's five view fields by looking each one up by id in the row view,
 * then clears those fields again on unbind.
 */
package com.dratemex.newdoctor.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratemex.newdoctor.R;

public class OffLineUserAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OffLineUserAdapter.ViewHolder target;

  @UiThread
  public OffLineUserAdapter$ViewHolder_ViewBinding(OffLineUserAdapter.ViewHolder target, View source) {
    // Kept so that unbind can later null out the same holder's fields.
    this.target = target;

    // If the id is missing or the view is not a LinearLayout, this throws, and the quoted field
    // name is used in the error message.
    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.mRootLayout, "field 'mRootLayout'", LinearLayout.class);
    target.mNameTV = Utils.findRequiredViewAsType(source, R.id.mNameTV, "field 'mNameTV'", TextView.class);
    target.mSexTV = Utils.findRequiredViewAsType(source, R.id.mSexTV, "field 'mSexTV'", TextView.class);
    target.mBirthdayTV = Utils.findRequiredViewAsType(source, R.id.mBirthdayTV, "field 'mBirthdayTV'", TextView.class);
    target.mCardIdTV = Utils.findRequiredViewAsType(source, R.id.mCardIdTV, "field 'mCardIdTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OffLineUserAdapter.ViewHolder target = this.target;
    // Bindings can be cleared only once, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLayout = null;
    target.mNameTV = null;
    target.mSexTV = null;
    target.mBirthdayTV = null;
    target.mCardIdTV = null;
  }
}
