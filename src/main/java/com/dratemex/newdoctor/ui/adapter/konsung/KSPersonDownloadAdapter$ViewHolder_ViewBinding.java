/*
 * Connects each field of a download-list row holder to its child view in the inflated row, and
 * later drops those links. The constructor looks up every field by id in the source view. unbind
 * nulls the holder's fields and can succeed only once per binding, because it clears its own
 * target before returning.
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

public class KSPersonDownloadAdapter$ViewHolder_ViewBinding implements Unbinder {
  private KSPersonDownloadAdapter.ViewHolder target;

  /**
   * Runs on the UI thread. findRequiredViewAsType throws if an id is missing from the row or its
   * view can't be cast to the requested class, and the quoted field name appears in that message.
   */
  @UiThread
  public KSPersonDownloadAdapter$ViewHolder_ViewBinding(KSPersonDownloadAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mStateTV = Utils.findRequiredViewAsType(source, R.id.mStateTV, "field 'mStateTV'", TextView.class);
    target.mNameSexTV = Utils.findRequiredViewAsType(source, R.id.mNameSexTV, "field 'mNameSexTV'", TextView.class);
    target.mAgeTV = Utils.findRequiredViewAsType(source, R.id.mAgeTV, "field 'mAgeTV'", TextView.class);
    target.mCardIdTV = Utils.findRequiredViewAsType(source, R.id.mCardIdTV, "field 'mCardIdTV'", TextView.class);
    target.mCheckIV = Utils.findRequiredViewAsType(source, R.id.mCheckIV, "field 'mCheckIV'", ImageView.class);
    target.mCheckLayout = Utils.findRequiredViewAsType(source, R.id.mCheckLayout, "field 'mCheckLayout'", RelativeLayout.class);
    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.mRootLayout, "field 'mRootLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KSPersonDownloadAdapter.ViewHolder target = this.target;
    // A second unbind reaches this check with target already null and fails here instead of
    // silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder keeps no references to the row's views, so any later use of these
    // fields would hit null.
    target.mStateTV = null;
    target.mNameSexTV = null;
    target.mAgeTV = null;
    target.mCardIdTV = null;
    target.mCheckIV = null;
    target.mCheckLayout = null;
    target.mRootLayout = null;
  }
}
