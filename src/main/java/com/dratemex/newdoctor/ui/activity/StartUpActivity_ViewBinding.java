/*
 * Connects StartUpActivity's ivRotate field to the iv_rotate ImageView when constructed and sets
 * the field back to null in unbind. By default it searches the window's decor view. A second call
 * to unbind throws IllegalStateException, because target is nulled on the first call.
 */
package com.dratemex.newdoctor.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratemex.newdoctor.R;

public class StartUpActivity_ViewBinding implements Unbinder {
  private StartUpActivity target;

  @UiThread
  public StartUpActivity_ViewBinding(StartUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartUpActivity_ViewBinding(StartUpActivity target, View source) {
    this.target = target;

    target.ivRotate = Utils.findRequiredViewAsType(source, R.id.iv_rotate, "field 'ivRotate'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StartUpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRotate = null;
  }
}
