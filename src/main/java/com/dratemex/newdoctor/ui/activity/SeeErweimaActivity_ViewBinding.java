/*
 * Connects SeeErweimaActivity's two annotated view fields to views in its layout and clears them
 * again. The constructors look up each id in a source view and cast it to the field's type. unbind
 * nulls both fields and drops the target, so a second unbind throws.
 */
package com.dratemex.newdoctor.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.ui.widget.TitleBarView;

public class SeeErweimaActivity_ViewBinding implements Unbinder {
  private SeeErweimaActivity target;

  @UiThread
  public SeeErweimaActivity_ViewBinding(SeeErweimaActivity target) {
    // With no source given, the search starts from the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeeErweimaActivity_ViewBinding(SeeErweimaActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
    // another type.
    target.mTitleBarView = Utils.findRequiredViewAsType(source, R.id.mTitleBarView, "field 'mTitleBarView'", TitleBarView.class);
    target.mErweimaIV = Utils.findRequiredViewAsType(source, R.id.mErweimaIV, "field 'mErweimaIV'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeeErweimaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBarView = null;
    target.mErweimaIV = null;
  }
}
