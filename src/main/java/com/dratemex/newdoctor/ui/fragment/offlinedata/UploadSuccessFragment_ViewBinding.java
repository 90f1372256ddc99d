/*
 * Connects three views in an UploadSuccessFragment's layout to that fragment's fields by id, and
 * clears them again. The constructor looks up each view in source and casts it, failing if an id
 * is missing or the view has another type; unbind works once.
 */
package com.dratemex.newdoctor.ui.fragment.offlinedata;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratemex.newdoctor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UploadSuccessFragment_ViewBinding implements Unbinder {
  private UploadSuccessFragment target;

  @UiThread
  public UploadSuccessFragment_ViewBinding(UploadSuccessFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mClearTV = Utils.findRequiredViewAsType(source, R.id.mClearTV, "field 'mClearTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadSuccessFragment target = this.target;
    // A null target means unbind already ran, so a second call is rejected instead of being
    // silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
    target.mClearTV = null;
  }
}
