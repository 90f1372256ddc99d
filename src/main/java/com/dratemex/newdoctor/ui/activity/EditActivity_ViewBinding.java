/*
 * Fills EditActivity's title bar, address field and jump text with views found by resource id, and
 * sets them back to null on unbind so the activity keeps no view references after teardown.
 */
package com.dratemex.newdoctor.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.ui.widget.TitleBarView;

public class EditActivity_ViewBinding implements Unbinder {

  private EditActivity target;

  @UiThread
  public EditActivity_ViewBinding(EditActivity target) {
    // The decor view is the search root, so setContentView must already have run or the lookups
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditActivity_ViewBinding(EditActivity target, View source) {
    this.target = target;

    target.mTitleBarView = Utils.findRequiredViewAsType(source, R.id.mTitleBarView, "field 'mTitleBarView'", TitleBarView.class);
    target.mUrlET = Utils.findRequiredViewAsType(source, R.id.mUrlET, "field 'mUrlET'", EditText.class);
    target.mJumpTV = Utils.findRequiredViewAsType(source, R.id.mJumpTV, "field 'mJumpTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditActivity target = this.target;
    // Only the first unbind succeeds; after it clears target, any further call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBarView = null;
    target.mUrlET = null;
    target.mJumpTV = null;
  }
}
