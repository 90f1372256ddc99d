/*
 * Wires the download-person screen's views into the fields of a KSDownloadPersonActivity, then
 * clears them again. The constructor looks up each view by id under a root view and stores it in
 * the matching activity field. Unbind drops the stored activity and nulls those same fields, so it
 * must come after construction and run only once.
 */
package com.dratemex.newdoctor.ui.activity.konsung;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.ui.widget.KSTitleBarView;

public class KSDownloadPersonActivity_ViewBinding implements Unbinder {
  private KSDownloadPersonActivity target;

  /**
   * Uses the window's decor view as the search root, so all ten views must already be in the
   * activity's inflated layout when this runs.
   */
  @UiThread
  public KSDownloadPersonActivity_ViewBinding(KSDownloadPersonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KSDownloadPersonActivity_ViewBinding(KSDownloadPersonActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the given class;
    // the quoted field name goes into that error message.
    target.mTitleBarView = Utils.findRequiredViewAsType(source, R.id.mTitleBarView, "field 'mTitleBarView'", KSTitleBarView.class);
    target.mDownloadTV = Utils.findRequiredViewAsType(source, R.id.mDownloadTV, "field 'mDownloadTV'", TextView.class);
    target.mSearchET = Utils.findRequiredViewAsType(source, R.id.mSearchET, "field 'mSearchET'", EditText.class);
    target.mSearchTV = Utils.findRequiredViewAsType(source, R.id.mSearchTV, "field 'mSearchTV'", TextView.class);
    target.mFirstPageTV = Utils.findRequiredViewAsType(source, R.id.mFirstPageTV, "field 'mFirstPageTV'", TextView.class);
    target.mPreviousPageTV = Utils.findRequiredViewAsType(source, R.id.mPreviousPageTV, "field 'mPreviousPageTV'", TextView.class);
    target.mPageTV = Utils.findRequiredViewAsType(source, R.id.mPageTV, "field 'mPageTV'", TextView.class);
    target.mNextPageTV = Utils.findRequiredViewAsType(source, R.id.mNextPageTV, "field 'mNextPageTV'", TextView.class);
    target.mLastPageTV = Utils.findRequiredViewAsType(source, R.id.mLastPageTV, "field 'mLastPageTV'", TextView.class);
    target.mPersonList = Utils.findRequiredViewAsType(source, R.id.mPersonList, "field 'mPersonList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KSDownloadPersonActivity target = this.target;
    // A second unbind call finds target already null and fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBarView = null;
    target.mDownloadTV = null;
    target.mSearchET = null;
    target.mSearchTV = null;
    target.mFirstPageTV = null;
    target.mPreviousPageTV = null;
    target.mPageTV = null;
    target.mNextPageTV = null;
    target.mLastPageTV = null;
    target.mPersonList = null;
  }
}
