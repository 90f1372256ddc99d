/*
 * Fills the eight view fields of a KSCheckReportDetailAdapter.PersonViewHolder, the header row of
 * the report detail list, from its row view. It clears them again on unbind. Lookups happen once,
 * in the constructor. unbind nulls the stored holder first, so it can succeed only once.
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

public class KSCheckReportDetailAdapter$PersonViewHolder_ViewBinding implements Unbinder {
  private KSCheckReportDetailAdapter.PersonViewHolder target;

  @UiThread
  public KSCheckReportDetailAdapter$PersonViewHolder_ViewBinding(
      KSCheckReportDetailAdapter.PersonViewHolder target, View source) {
    this.target = target;

    // Every lookup throws, with the quoted field name in its message, if the header layout lacks
    // the id or the view is not the stated class. A layout mismatch therefore fails as soon as the
    // holder is built.
    target.mShowECGPicTV = Utils.findRequiredViewAsType(source, R.id.mShowECGPicTV, "field 'mShowECGPicTV'", TextView.class);
    target.mPrintReportTV = Utils.findRequiredViewAsType(source, R.id.mPrintReportTV, "field 'mPrintReportTV'", TextView.class);
    target.mUserNameTV = Utils.findRequiredViewAsType(source, R.id.mUserNameTV, "field 'mUserNameTV'", TextView.class);
    target.mSexTV = Utils.findRequiredViewAsType(source, R.id.mSexTV, "field 'mSexTV'", TextView.class);
    target.mCheckupTimeTV = Utils.findRequiredViewAsType(source, R.id.mCheckupTimeTV, "field 'mCheckupTimeTV'", TextView.class);
    target.mAgeTV = Utils.findRequiredViewAsType(source, R.id.mAgeTV, "field 'mAgeTV'", TextView.class);
    target.mDoctorNameTV = Utils.findRequiredViewAsType(source, R.id.mDoctorNameTV, "field 'mDoctorNameTV'", TextView.class);
    target.mPersonalInfoLayout = Utils.findRequiredViewAsType(source, R.id.mPersonalInfoLayout, "field 'mPersonalInfoLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KSCheckReportDetailAdapter.PersonViewHolder target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all eight references so the holder no longer points at its former views.
    target.mShowECGPicTV = null;
    target.mPrintReportTV = null;
    target.mUserNameTV = null;
    target.mSexTV = null;
    target.mCheckupTimeTV = null;
    target.mAgeTV = null;
    target.mDoctorNameTV = null;
    target.mPersonalInfoLayout = null;
  }
}
