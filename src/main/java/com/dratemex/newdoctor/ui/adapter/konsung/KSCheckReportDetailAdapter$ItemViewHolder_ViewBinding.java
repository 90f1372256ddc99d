/*
 * Fills the title text view and content layout fields of a
 * KSCheckReportDetailAdapter.ItemViewHolder from its row view, and clears both on unbind. The
 * constructor binds once; unbind succeeds at most once.
 */
package com.dratemex.newdoctor.ui.adapter.konsung;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratemex.newdoctor.R;

public class KSCheckReportDetailAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private KSCheckReportDetailAdapter.ItemViewHolder target;

  @UiThread
  public KSCheckReportDetailAdapter$ItemViewHolder_ViewBinding(
      KSCheckReportDetailAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // Both lookups throw if the id is absent from source or the view has another type.
    target.mTitleTV = Utils.findRequiredViewAsType(source, R.id.mTitleTV, "field 'mTitleTV'", TextView.class);
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.mContentLayout, "field 'mContentLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KSCheckReportDetailAdapter.ItemViewHolder target = this.target;
    // The first unbind nulls target, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTV = null;
    target.mContentLayout = null;
  }
}
