/*
 * Fills DoctorSignActivity's title bar, sign image and two text fields with views found by
 * resource id, and sets those fields back to null on unbind. The one-argument constructor searches
 * the activity's window decor view, so the content view must be set before it runs.
 */
package com.dratemex.newdoctor.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.ui.widget.TitleBarView;

public class DoctorSignActivity_ViewBinding implements Unbinder {

  private DoctorSignActivity target;

  @UiThread
  public DoctorSignActivity_ViewBinding(DoctorSignActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoctorSignActivity_ViewBinding(DoctorSignActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has another type, so
    // the layout must keep these ids and classes.
    target.mTitleBarView = Utils.findRequiredViewAsType(source, R.id.mTitleBarView, "field 'mTitleBarView'", TitleBarView.class);
    target.mSignIV = Utils.findRequiredViewAsType(source, R.id.mSignIV, "field 'mSignIV'", ImageView.class);
    target.mUpdateTV = Utils.findRequiredViewAsType(source, R.id.mUpdateTV, "field 'mUpdateTV'", TextView.class);
    target.mInvalidTV = Utils.findRequiredViewAsType(source, R.id.mInvalidTV, "field 'mInvalidTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorSignActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail the check above rather than
    // run again.
    this.target = null;

    target.mTitleBarView = null;
    target.mSignIV = null;
    target.mUpdateTV = null;
    target.mInvalidTV = null;
  }
}
