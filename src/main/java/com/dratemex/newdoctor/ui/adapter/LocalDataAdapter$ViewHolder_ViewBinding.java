/*
 * Finds the ten views of a local data row in the inflated item view and assigns them to the
 * holder's fields, and unbind sets them all back to null. Every lookup is required: a missing id
 * or a view of another type throws, with a message naming the field. The binding keeps the holder
 * until unbind, which drops it so that a second call fails.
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

public class LocalDataAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LocalDataAdapter.ViewHolder target;

  @UiThread
  public LocalDataAdapter$ViewHolder_ViewBinding(LocalDataAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each assignment depends only on its own id, so their order does not matter; each id has the
    // same name as the field it fills.
    target.mMainLayout = Utils.findRequiredViewAsType(source, R.id.mMainLayout, "field 'mMainLayout'", LinearLayout.class);
    target.mEditIV = Utils.findRequiredViewAsType(source, R.id.mEditIV, "field 'mEditIV'", ImageView.class);
    target.mEditLayout = Utils.findRequiredViewAsType(source, R.id.mEditLayout, "field 'mEditLayout'", LinearLayout.class);
    target.mNameTV = Utils.findRequiredViewAsType(source, R.id.mNameTV, "field 'mNameTV'", TextView.class);
    target.mSexTV = Utils.findRequiredViewAsType(source, R.id.mSexTV, "field 'mSexTV'", TextView.class);
    target.mBirthTV = Utils.findRequiredViewAsType(source, R.id.mBirthTV, "field 'mBirthTV'", TextView.class);
    target.mCardIdTV = Utils.findRequiredViewAsType(source, R.id.mCardIdTV, "field 'mCardIdTV'", TextView.class);
    target.mTypeIV = Utils.findRequiredViewAsType(source, R.id.mTypeIV, "field 'mTypeIV'", ImageView.class);
    target.mFailReasonTV = Utils.findRequiredViewAsType(source, R.id.mFailReasonTV, "field 'mFailReasonTV'", TextView.class);
    target.mUploadStateIV = Utils.findRequiredViewAsType(source, R.id.mUploadStateIV, "field 'mUploadStateIV'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalDataAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind throw instead of running twice.
    this.target = null;

    target.mMainLayout = null;
    target.mEditIV = null;
    target.mEditLayout = null;
    target.mNameTV = null;
    target.mSexTV = null;
    target.mBirthTV = null;
    target.mCardIdTV = null;
    target.mTypeIV = null;
    target.mFailReasonTV = null;
    target.mUploadStateIV = null;
  }
}
