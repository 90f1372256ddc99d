/*
 * Binds the views of one KSCheckReportAdapter.ViewHolder. The constructor looks each view up by id
 * in the row view and stores it in the holder's matching field. unbind clears those fields again.
 * The constructor must run first, and unbind can succeed only once; after it, every view field of
 * the holder is null.
 */
package com.dratemex.newdoctor.ui.adapter.konsung;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratemex.newdoctor.R;

public class KSCheckReportAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. The constructor sets it and unbind sets it to null, which is how a
   * repeated unbind is detected.
   */
  private KSCheckReportAdapter.ViewHolder target;

  @UiThread
  public KSCheckReportAdapter$ViewHolder_ViewBinding(KSCheckReportAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup needs the id to exist under source and the view to be of the stated class.
    // Otherwise Butter Knife's Utils throws, using the quoted field description in its message. A
    // layout missing any of these sixteen views therefore fails when the binding is built, not
    // later.
    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.mRootLayout, "field 'mRootLayout'", LinearLayout.class);
    target.mUploadLayout = Utils.findRequiredViewAsType(source, R.id.mUploadLayout, "field 'mUploadLayout'", RelativeLayout.class);
    target.mNumberTV = Utils.findRequiredViewAsType(source, R.id.mNumberTV, "field 'mNumberTV'", TextView.class);
    target.mUploadIV = Utils.findRequiredViewAsType(source, R.id.mUploadIV, "field 'mUploadIV'", ImageView.class);
    target.mStateTV = Utils.findRequiredViewAsType(source, R.id.mStateTV, "field 'mStateTV'", TextView.class);
    target.mTimeTV = Utils.findRequiredViewAsType(source, R.id.mTimeTV, "field 'mTimeTV'", TextView.class);
    target.mEcgTV = Utils.findRequiredViewAsType(source, R.id.mEcgTV, "field 'mEcgTV'", TextView.class);
    target.mSpo2TrendTV = Utils.findRequiredViewAsType(source, R.id.mSpo2TrendTV, "field 'mSpo2TrendTV'", TextView.class);
    target.mNibpTV = Utils.findRequiredViewAsType(source, R.id.mNibpTV, "field 'mNibpTV'", TextView.class);
    target.mIrtempTrendTV = Utils.findRequiredViewAsType(source, R.id.mIrtempTrendTV, "field 'mIrtempTrendTV'", TextView.class);
    target.mBloodGluTV = Utils.findRequiredViewAsType(source, R.id.mBloodGluTV, "field 'mBloodGluTV'", TextView.class);
    target.mUrinertTV = Utils.findRequiredViewAsType(source, R.id.mUrinertTV, "field 'mUrinertTV'", TextView.class);
    target.mBloodHgbTV = Utils.findRequiredViewAsType(source, R.id.mBloodHgbTV, "field 'mBloodHgbTV'", TextView.class);
    target.mBloodFatTV = Utils.findRequiredViewAsType(source, R.id.mBloodFatTV, "field 'mBloodFatTV'", TextView.class);
    target.mSelectIV = Utils.findRequiredViewAsType(source, R.id.mSelectIV, "field 'mSelectIV'", ImageView.class);
    target.mSeeReportTV = Utils.findRequiredViewAsType(source, R.id.mSeeReportTV, "field 'mSeeReportTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KSCheckReportAdapter.ViewHolder target = this.target;
    // The first call nulls this.target, so calling unbind again throws here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views so they are not held
    // after unbinding.
    target.mRootLayout = null;
    target.mUploadLayout = null;
    target.mNumberTV = null;
    target.mUploadIV = null;
    target.mStateTV = null;
    target.mTimeTV = null;
    target.mEcgTV = null;
    target.mSpo2TrendTV = null;
    target.mNibpTV = null;
    target.mIrtempTrendTV = null;
    target.mBloodGluTV = null;
    target.mUrinertTV = null;
    target.mBloodHgbTV = null;
    target.mBloodFatTV = null;
    target.mSelectIV = null;
    target.mSeeReportTV = null;
  }
}
