/*
 * Connects a urine-measurement row holder's four text fields (name, result, sign and reference) to
 * views in the inflated row, and later releases them. The constructor must run before any field is
 * used. unbind clears them and may be called only once.
 */
package com.dratemex.newdoctor.ui.adapter.konsung;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratemex.newdoctor.R;

public class KsMeasureUrineAdapter$ViewHolder_ViewBinding implements Unbinder {
  private KsMeasureUrineAdapter.ViewHolder target;

  /**
   * Runs on the UI thread. Each lookup throws, naming the field, if its id is missing or the view
   * is not a TextView.
   */
  @UiThread
  public KsMeasureUrineAdapter$ViewHolder_ViewBinding(KsMeasureUrineAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.mNameTv, "field 'mNameTv'", TextView.class);
    target.mResultTv = Utils.findRequiredViewAsType(source, R.id.mResultTv, "field 'mResultTv'", TextView.class);
    target.mSignTv = Utils.findRequiredViewAsType(source, R.id.mSignTv, "field 'mSignTv'", TextView.class);
    target.mReferenceTv = Utils.findRequiredViewAsType(source, R.id.mReferenceTv, "field 'mReferenceTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taking target into a local and nulling the field first means a repeated unbind fails at the
    // null check instead of clearing a holder twice.
    KsMeasureUrineAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameTv = null;
    target.mResultTv = null;
    target.mSignTv = null;
    target.mReferenceTv = null;
  }
}
