/*
 * Binds the views of a BloodSugarActivity layout to that activity's fields, and later clears them.
 * The one-argument constructor passes the activity's window decor view as the search root. The
 * two-argument constructor looks up each view by id under that root and assigns it with a type
 * check. unbind nulls the same ten fields and can succeed only once per binder.
 */
package com.calmeZa.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.ui.widget.TitleBarView;

public class BloodSugarActivity_ViewBinding implements Unbinder {
  private BloodSugarActivity target;

  @UiThread
  public BloodSugarActivity_ViewBinding(BloodSugarActivity target) {
    // Searching from the decor view covers the whole window, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BloodSugarActivity_ViewBinding(BloodSugarActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not the requested class; the quoted
    // string names the field in that error.
    target.mTitleBarView = Utils.findRequiredViewAsType(source, R.id.mTitleBarView, "field 'mTitleBarView'", TitleBarView.class);
    target.mBluetoothIv = Utils.findRequiredViewAsType(source, R.id.mBluetoothIv, "field 'mBluetoothIv'", ImageView.class);
    target.mGluResultTv = Utils.findRequiredViewAsType(source, R.id.mGluResultTv, "field 'mGluResultTv'", TextView.class);
    target.mUitTv = Utils.findRequiredViewAsType(source, R.id.mUitTv, "field 'mUitTv'", TextView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.mStateTv, "field 'mTvState'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRv'", RecyclerView.class);
    // tv_start is cast to Button, so the layout must hold a Button there.
    target.mTvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'mTvStart'", Button.class);
    target.mTvSend = Utils.findRequiredViewAsType(source, R.id.mTvSend, "field 'mTvSend'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.mLLStart = Utils.findRequiredViewAsType(source, R.id.ll_start, "field 'mLLStart'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BloodSugarActivity target = this.target;
    // A second call sees the cleared target and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views.
    target.mTitleBarView = null;
    target.mBluetoothIv = null;
    target.mGluResultTv = null;
    target.mUitTv = null;
    target.mTvState = null;
    target.mRv = null;
    target.mTvStart = null;
    target.mTvSend = null;
    target.progress = null;
    target.mLLStart = null;
  }
}
