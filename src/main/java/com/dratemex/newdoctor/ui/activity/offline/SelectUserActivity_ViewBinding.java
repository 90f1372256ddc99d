/*
 * Connects SelectUserActivity's title bar, recycler view, refresh layout, search field and search
 * button to views found by id, and releases them in unbind(). A binding can be unbound only once.
 */
package com.dratemex.newdoctor.ui.activity.offline;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.ui.widget.TitleBarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SelectUserActivity_ViewBinding implements Unbinder {
  private SelectUserActivity target;

  @UiThread
  public SelectUserActivity_ViewBinding(SelectUserActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must be inflated before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectUserActivity_ViewBinding(SelectUserActivity target, View source) {
    this.target = target;

    // Every view is required: a missing id or a view of another type makes the lookup throw,
    // naming the field in the message.
    target.mTitleBarView = Utils.findRequiredViewAsType(source, R.id.mTitleBarView, "field 'mTitleBarView'", TitleBarView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mContentET = Utils.findRequiredViewAsType(source, R.id.mContentET, "field 'mContentET'", AppCompatEditText.class);
    target.mSearchBtn = Utils.findRequiredViewAsType(source, R.id.mSearchBtn, "field 'mSearchBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectUserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second call fails at the check above rather than
    // reaching a null target.
    this.target = null;

    target.mTitleBarView = null;
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
    target.mContentET = null;
    target.mSearchBtn = null;
  }
}
