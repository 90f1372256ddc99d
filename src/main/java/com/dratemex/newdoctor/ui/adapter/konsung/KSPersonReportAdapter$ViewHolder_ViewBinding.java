/*
 * Connects each field of a report-list row holder to its child view, including the custom avatar
 * view, and later releases them. The constructor fills the holder's fields once. unbind nulls
 * them, and a second call throws because target was already cleared.
 */
package com.dratemex.newdoctor.ui.adapter.konsung;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.ui.widget.AvatarImageView;

public class KSPersonReportAdapter$ViewHolder_ViewBinding implements Unbinder {
  private KSPersonReportAdapter.ViewHolder target;

  /**
   * Runs on the UI thread. A missing id, or a view that is not the expected class (for example
   * mAvatarIV not being an AvatarImageView), makes the lookup throw and names the field.
   */
  @UiThread
  public KSPersonReportAdapter$ViewHolder_ViewBinding(KSPersonReportAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mAvatarIV = Utils.findRequiredViewAsType(source, R.id.mAvatarIV, "field 'mAvatarIV'", AvatarImageView.class);
    target.mNameTV = Utils.findRequiredViewAsType(source, R.id.mNameTV, "field 'mNameTV'", TextView.class);
    target.mCardIdTV = Utils.findRequiredViewAsType(source, R.id.mCardIdTV, "field 'mCardIdTV'", TextView.class);
    target.mSexIV = Utils.findRequiredViewAsType(source, R.id.mSexIV, "field 'mSexIV'", ImageView.class);
    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.mRootLayout, "field 'mRootLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KSPersonReportAdapter.ViewHolder target = this.target;
    // Guards against a repeat unbind: the first call sets target to null just below, so a second
    // one fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatarIV = null;
    target.mNameTV = null;
    target.mCardIdTV = null;
    target.mSexIV = null;
    target.mRootLayout = null;
  }
}
