/*
 * Links PatientSignActivity's back, clear and finish text views and its SingerView to layout
 * views, and clears those links in unbind().
 */
package com.dratemex.newdoctor.ui.activity.offline;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.model.SingerView;

public class PatientSignActivity_ViewBinding implements Unbinder {
  private PatientSignActivity target;

  @UiThread
  public PatientSignActivity_ViewBinding(PatientSignActivity target) {
    // Defaults the lookup root to the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatientSignActivity_ViewBinding(PatientSignActivity target, View source) {
    this.target = target;

    // Each lookup by id must find a view of the stated type under source; otherwise
    // Utils.findRequiredViewAsType throws, naming the field.
    target.mBackTV = Utils.findRequiredViewAsType(source, R.id.mBackTV, "field 'mBackTV'", TextView.class);
    target.mSingerView = Utils.findRequiredViewAsType(source, R.id.mSingerView, "field 'mSingerView'", SingerView.class);
    target.mClearTV = Utils.findRequiredViewAsType(source, R.id.mClearTV, "field 'mClearTV'", TextView.class);
    target.mFinishTV = Utils.findRequiredViewAsType(source, R.id.mFinishTV, "field 'mFinishTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PatientSignActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind() hit the exception above.
    this.target = null;

    target.mBackTV = null;
    target.mSingerView = null;
    target.mClearTV = null;
    target.mFinishTV = null;
  }
}
