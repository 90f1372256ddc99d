/*
 * Looks up the title bar and report list of a KSCheckReportDetailActivity by id and type in a
 * source view, stores them in the activity's fields, and clears them on unbind. The one-argument
 * constructor searches the window's decor view.
 */
package com.dratemex.newdoctor.ui.activity.konsung;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.ui.widget.KSTitleBarView;

public class KSCheckReportDetailActivity_ViewBinding implements Unbinder {
  private KSCheckReportDetailActivity target;

  @UiThread
  public KSCheckReportDetailActivity_ViewBinding(KSCheckReportDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KSCheckReportDetailActivity_ViewBinding(KSCheckReportDetailActivity target, View source) {
    this.target = target;

    // A missing id or wrong view type throws here; the quoted field name labels that error.
    target.mTitleBarView = Utils.findRequiredViewAsType(source, R.id.mTitleBarView, "field 'mTitleBarView'", KSTitleBarView.class);
    target.mCheckReportRV = Utils.findRequiredViewAsType(source, R.id.mCheckReportRV, "field 'mCheckReportRV'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KSCheckReportDetailActivity target = this.target;
    // Because the first unbind nulls target, any second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBarView = null;
    target.mCheckReportRV = null;
  }
}
