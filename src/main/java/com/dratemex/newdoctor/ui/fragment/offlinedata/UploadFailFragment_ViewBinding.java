/*
 * Binds views from an inflated layout to an UploadFailFragment's fields, then releases them. The
 * constructor looks up three views by id and assigns them, and unbind nulls those fields and the
 * stored target.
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

public class UploadFailFragment_ViewBinding implements Unbinder {
  private UploadFailFragment target;

  @UiThread
  public UploadFailFragment_ViewBinding(UploadFailFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has another type, so
    // the layout must contain all three.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mReUploadTV = Utils.findRequiredViewAsType(source, R.id.mReUploadTV, "field 'mReUploadTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadFailFragment target = this.target;
    // A second unbind throws here because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
    target.mReUploadTV = null;
  }
}
