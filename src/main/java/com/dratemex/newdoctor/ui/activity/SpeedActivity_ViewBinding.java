/*
 * Connects SpeedActivity's title bar, needle image, start and end buttons and three speed text
 * views to their ids in the layout, and clears those fields again in unbind. The one-argument
 * constructor searches the window's decor view; the two-argument one can search any root view.
 * Each lookup goes through Utils.findRequiredViewAsType, which receives the field's name as its
 * description and expects the view to exist with the given type.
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
import com.dratemex.newdoctor.ui.widget.TitleBarView;

public class SpeedActivity_ViewBinding implements Unbinder {
  /**
   * This is non-null from construction until unbind. Null means the bindings have already been
   * cleared.
   */
  private SpeedActivity target;

  @UiThread
  public SpeedActivity_ViewBinding(SpeedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpeedActivity_ViewBinding(SpeedActivity target, View source) {
    this.target = target;

    target.mTitleBarView = Utils.findRequiredViewAsType(source, R.id.mTitleBarView, "field 'mTitleBarView'", TitleBarView.class);
    target.ivNeedle = Utils.findRequiredViewAsType(source, R.id.iv_needle, "field 'ivNeedle'", ImageView.class);
    target.startButton = Utils.findRequiredViewAsType(source, R.id.start_button, "field 'startButton'", Button.class);
    target.endButton = Utils.findRequiredViewAsType(source, R.id.end_button, "field 'endButton'", Button.class);
    target.connectionType = Utils.findRequiredViewAsType(source, R.id.connection_type, "field 'connectionType'", TextView.class);
    target.nowSpeed = Utils.findRequiredViewAsType(source, R.id.now_speed, "field 'nowSpeed'", TextView.class);
    // The field avageSpeed is bound to the id average_speed; the field name and the id are spelled
    // differently.
    target.avageSpeed = Utils.findRequiredViewAsType(source, R.id.average_speed, "field 'avageSpeed'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpeedActivity target = this.target;
    // A second call to unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer holds the
    // activity.
    this.target = null;

    target.mTitleBarView = null;
    target.ivNeedle = null;
    target.startButton = null;
    target.endButton = null;
    target.connectionType = null;
    target.nowSpeed = null;
    target.avageSpeed = null;
  }
}
