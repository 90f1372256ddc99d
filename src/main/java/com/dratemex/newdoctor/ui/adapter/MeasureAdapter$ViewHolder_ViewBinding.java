/*
 * Fills the four view fields of a MeasureAdapter.ViewHolder from an inflated row by looking each
 * one up by id, then drops those references again on unbind. The constructor binds and unbind
 * clears, and a single instance can be unbound only once.
 */
package com.dratemex.newdoctor.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratemex.newdoctor.R;

public class MeasureAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MeasureAdapter.ViewHolder target;

  @UiThread
  public MeasureAdapter$ViewHolder_ViewBinding(MeasureAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup searches only the given source view's hierarchy, and the ImageView,
    // RelativeLayout and TextView classes passed in must match the views declared in that row
    // layout.
    target.mMeasureImage = Utils.findRequiredViewAsType(source, R.id.mMeasureImage, "field 'mMeasureImage'", ImageView.class);
    target.mMeasureLayout = Utils.findRequiredViewAsType(source, R.id.mMeasureLayout, "field 'mMeasureLayout'", RelativeLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.mMeasureState = Utils.findRequiredViewAsType(source, R.id.mMeasureState, "field 'mMeasureState'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeasureAdapter.ViewHolder target = this.target;
    // A second unbind call reaches this check because target was set to null on the first call, so
    // repeated clearing fails loudly instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMeasureImage = null;
    target.mMeasureLayout = null;
    target.mTitle = null;
    target.mMeasureState = null;
  }
}
