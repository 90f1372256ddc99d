/*
 * Binds the report activity's views with ButterKnife, by resource id, and releases them again. One
 * constructor binds against the activity window's decor view; the other binds against any given
 * root view. That constructor looks up every view and assigns it to the matching activity field.
 * unbind nulls those fields and the stored target, so a second call fails instead of silently
 * doing nothing.
 */
package com.dratemex.newdoctor.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratemex.newdoctor.R;

public class KsEcgReportActivity_ViewBinding implements Unbinder {
  private KsEcgReportActivity target;

  @UiThread
  public KsEcgReportActivity_ViewBinding(KsEcgReportActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the activity's
    // whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KsEcgReportActivity_ViewBinding(KsEcgReportActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when a view is missing or is not of the expected class. The
    // quoted field name only labels that error message.
    target.ecgSetBtn = Utils.findRequiredViewAsType(source, R.id.ecgSetBtn, "field 'ecgSetBtn'", Button.class);
    target.ecgCloseBtn = Utils.findRequiredViewAsType(source, R.id.ecgCloseBtn, "field 'ecgCloseBtn'", Button.class);
    target.reportNameTv = Utils.findRequiredViewAsType(source, R.id.reportNameTv, "field 'reportNameTv'", TextView.class);
    target.reportSexTv = Utils.findRequiredViewAsType(source, R.id.reportSexTv, "field 'reportSexTv'", TextView.class);
    target.reportAgeTv = Utils.findRequiredViewAsType(source, R.id.reportAgeTv, "field 'reportAgeTv'", TextView.class);
    target.reportIdTv = Utils.findRequiredViewAsType(source, R.id.reportIdTv, "field 'reportIdTv'", TextView.class);
    target.reportTimeTv = Utils.findRequiredViewAsType(source, R.id.reportTimeTv, "field 'reportTimeTv'", TextView.class);
    target.reportHrTv = Utils.findRequiredViewAsType(source, R.id.reportHrTv, "field 'reportHrTv'", TextView.class);
    target.reportPrTv = Utils.findRequiredViewAsType(source, R.id.reportPrTv, "field 'reportPrTv'", TextView.class);
    target.reportQrsTv = Utils.findRequiredViewAsType(source, R.id.reportQrsTv, "field 'reportQrsTv'", TextView.class);
    target.reportQtTv = Utils.findRequiredViewAsType(source, R.id.reportQtTv, "field 'reportQtTv'", TextView.class);
    target.reportPQrsTTv = Utils.findRequiredViewAsType(source, R.id.reportPQrsTTv, "field 'reportPQrsTTv'", TextView.class);
    target.reportRv5Sv1Tv = Utils.findRequiredViewAsType(source, R.id.reportRv5Sv1Tv, "field 'reportRv5Sv1Tv'", TextView.class);
    target.reportRv5AddTv = Utils.findRequiredViewAsType(source, R.id.reportRv5AddTv, "field 'reportRv5AddTv'", TextView.class);
    target.reportResultTv = Utils.findRequiredViewAsType(source, R.id.reportResultTv, "field 'reportResultTv'", TextView.class);
    target.reportPicIv = Utils.findRequiredViewAsType(source, R.id.reportPicIv, "field 'reportPicIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KsEcgReportActivity target = this.target;
    // The target is cleared before the fields, so a repeated unbind is caught by this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference keeps the activity from holding onto views after unbinding.
    target.ecgSetBtn = null;
    target.ecgCloseBtn = null;
    target.reportNameTv = null;
    target.reportSexTv = null;
    target.reportAgeTv = null;
    target.reportIdTv = null;
    target.reportTimeTv = null;
    target.reportHrTv = null;
    target.reportPrTv = null;
    target.reportQrsTv = null;
    target.reportQtTv = null;
    target.reportPQrsTTv = null;
    target.reportRv5Sv1Tv = null;
    target.reportRv5AddTv = null;
    target.reportResultTv = null;
    target.reportPicIv = null;
  }
}
