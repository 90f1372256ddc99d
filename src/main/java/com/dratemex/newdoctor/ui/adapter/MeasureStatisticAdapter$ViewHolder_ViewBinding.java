/*
 * Looks up the five text views of a MeasureStatisticAdapter row by id, assigning each one to its
 * holder field, and clears those fields on unbind. A single binding instance can be unbound only
 * once, because it drops its holder reference on the first call.
 */
package com.dratemex.newdoctor.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratemex.newdoctor.R;

public class MeasureStatisticAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MeasureStatisticAdapter.ViewHolder target;

  @UiThread
  public MeasureStatisticAdapter$ViewHolder_ViewBinding(MeasureStatisticAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup asks for a TextView, so each of these ids must name a TextView inside the
    // source row.
    target.mSortTv = Utils.findRequiredViewAsType(source, R.id.mSortTv, "field 'mSortTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.mTimeTv, "field 'mTimeTv'", TextView.class);
    target.mNameOneTv = Utils.findRequiredViewAsType(source, R.id.mNameOneTv, "field 'mNameOneTv'", TextView.class);
    target.mNameTwoTv = Utils.findRequiredViewAsType(source, R.id.mNameTwoTv, "field 'mNameTwoTv'", TextView.class);
    target.mNameThreeTv = Utils.findRequiredViewAsType(source, R.id.mNameThreeTv, "field 'mNameThreeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeasureStatisticAdapter.ViewHolder target = this.target;
    // The target was set to null by the first unbind call, so calling it again fails at this check
    // and the fields are not cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSortTv = null;
    target.mTimeTv = null;
    target.mNameOneTv = null;
    target.mNameTwoTv = null;
    target.mNameThreeTv = null;
  }
}
