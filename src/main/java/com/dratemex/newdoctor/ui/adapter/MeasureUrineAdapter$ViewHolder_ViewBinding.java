/*
 * Looks up the six text views of a MeasureUrineAdapter row by id, assigning each one to its holder
 * field, and sets them back to null on unbind. Binding happens once, in the constructor. Calling
 * unbind a second time on the same instance throws, because the first call drops the holder
 * reference.
 */
package com.dratemex.newdoctor.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratemex.newdoctor.R;

public class MeasureUrineAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MeasureUrineAdapter.ViewHolder target;

  @UiThread
  public MeasureUrineAdapter$ViewHolder_ViewBinding(MeasureUrineAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // All six lookups search only the given source row and must find a TextView under each id.
    target.mSortTv = Utils.findRequiredViewAsType(source, R.id.mSortTv, "field 'mSortTv'", TextView.class);
    target.mCodeTv = Utils.findRequiredViewAsType(source, R.id.mCodeTv, "field 'mCodeTv'", TextView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.mNameTv, "field 'mNameTv'", TextView.class);
    target.mResultTv = Utils.findRequiredViewAsType(source, R.id.mResultTv, "field 'mResultTv'", TextView.class);
    target.mSignTv = Utils.findRequiredViewAsType(source, R.id.mSignTv, "field 'mSignTv'", TextView.class);
    target.mReferenceTv = Utils.findRequiredViewAsType(source, R.id.mReferenceTv, "field 'mReferenceTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeasureUrineAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields means any later unbind call fails at the check
    // above.
    this.target = null;

    target.mSortTv = null;
    target.mCodeTv = null;
    target.mNameTv = null;
    target.mResultTv = null;
    target.mSignTv = null;
    target.mReferenceTv = null;
  }
}
