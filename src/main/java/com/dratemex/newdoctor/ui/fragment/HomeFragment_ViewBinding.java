/*
 * Assigns fifteen view fields of a HomeFragment from views looked up by id under the source view,
 * and sets the same fields back to null in unbind. The constructor runs on the UI thread once the
 * layout is inflated, and from then until unbind the fragment's fields point at live views. Unbind
 * is one-shot: target is cleared before the fields, so a repeat call finds null and throws.
 */
package com.dratemex.newdoctor.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratemex.newdoctor.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null marks a binding already cleared.
   */
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Each lookup is required: if an id is absent from the source tree or its view is not of the
    // given class, the constructor fails with the quoted field name in the message, so a layout
    // change must keep every id and type here in step.
    target.mGLY = Utils.findRequiredViewAsType(source, R.id.mGLY, "field 'mGLY'", RelativeLayout.class);
    target.mHY = Utils.findRequiredViewAsType(source, R.id.mHY, "field 'mHY'", RelativeLayout.class);
    target.mScanLayout = Utils.findRequiredViewAsType(source, R.id.mScanLayout, "field 'mScanLayout'", RelativeLayout.class);
    target.mSearchLayout = Utils.findRequiredViewAsType(source, R.id.mSearchLayout, "field 'mSearchLayout'", RelativeLayout.class);
    target.mOffLineLayout = Utils.findRequiredViewAsType(source, R.id.mOffLineLayout, "field 'mOffLineLayout'", RelativeLayout.class);
    target.mJuminDanganLayout = Utils.findRequiredViewAsType(source, R.id.mJuminDanganLayout, "field 'mJuminDanganLayout'", LinearLayout.class);
    target.mFamilyDoctorLayout = Utils.findRequiredViewAsType(source, R.id.mFamilyDoctorLayout, "field 'mFamilyDoctorLayout'", LinearLayout.class);
    target.mZhuanZhenLayout = Utils.findRequiredViewAsType(source, R.id.mZhuanZhenLayout, "field 'mZhuanZhenLayout'", LinearLayout.class);
    target.mZhuanZhenTV = Utils.findRequiredViewAsType(source, R.id.mZhuanZhenTV, "field 'mZhuanZhenTV'", TextView.class);
    target.mCatalogRecyclerView = Utils.findRequiredViewAsType(source, R.id.mCatalogRecyclerView, "field 'mCatalogRecyclerView'", RecyclerView.class);
    target.mContainerLinearLayout = Utils.findRequiredViewAsType(source, R.id.mContainerLinearLayout, "field 'mContainerLinearLayout'", LinearLayout.class);
    target.mScanIV = Utils.findRequiredViewAsType(source, R.id.mScanIV, "field 'mScanIV'", ImageView.class);
    target.mTitleTV = Utils.findRequiredViewAsType(source, R.id.mTitleTV, "field 'mTitleTV'", TextView.class);
    target.mRightTV = Utils.findRequiredViewAsType(source, R.id.mRightTV, "field 'mRightTV'", TextView.class);
    target.mContainerLayout = Utils.findRequiredViewAsType(source, R.id.mContainerLayout, "field 'mContainerLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the fragment's references to views, so they can be freed while the
    // fragment lives on; any field added above needs a matching line here.
    target.mGLY = null;
    target.mHY = null;
    target.mScanLayout = null;
    target.mSearchLayout = null;
    target.mOffLineLayout = null;
    target.mJuminDanganLayout = null;
    target.mFamilyDoctorLayout = null;
    target.mZhuanZhenLayout = null;
    target.mZhuanZhenTV = null;
    target.mCatalogRecyclerView = null;
    target.mContainerLinearLayout = null;
    target.mScanIV = null;
    target.mTitleTV = null;
    target.mRightTV = null;
    target.mContainerLayout = null;
  }
}
