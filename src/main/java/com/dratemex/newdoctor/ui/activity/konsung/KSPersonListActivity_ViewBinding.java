/*
 * Looks up the person-list screen's views by resource ID within a given view hierarchy and stores
 * each one in a field of the activity, then clears those fields again on unbind. One constructor
 * takes the activity's window decor view as the root, and the other accepts any root. Both assign
 * the same list of fields. Unbind may run once after construction: it drops the stored activity
 * and nulls every field it set, and a second call throws. The fields are written directly, so the
 * activity must expose them to this package.
 */
package com.dratemex.newdoctor.ui.activity.konsung;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.ui.widget.AvatarImageView;
import com.dratemex.newdoctor.ui.widget.KSTitleBarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the activity between binding and unbinding; the non-null state of the target field is what
 * tells unbind whether bindings are still live.
 */
public class KSPersonListActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private KSPersonListActivity target;

  @UiThread
  public KSPersonListActivity_ViewBinding(KSPersonListActivity target) {
    // The decor view is the top of the window's hierarchy, so every ID in the activity's content
    // view is reachable from it; this only works once the content view has been set, otherwise the
    // lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KSPersonListActivity_ViewBinding(KSPersonListActivity target, View source) {
    // Stored before any lookup, so unbind has a target to clear.
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException quoting the description string when the
    // ID is absent or the found view is not of the given class; if that happens part-way, fields
    // already assigned above stay set on the activity.
    target.mTitleBarView = Utils.findRequiredViewAsType(source, R.id.mTitleBarView, "field 'mTitleBarView'", KSTitleBarView.class);
    target.mMainLayout = Utils.findRequiredViewAsType(source, R.id.mMainLayout, "field 'mMainLayout'", RelativeLayout.class);
    target.mAvatarIV = Utils.findRequiredViewAsType(source, R.id.mAvatarIV, "field 'mAvatarIV'", AvatarImageView.class);
    target.mNameTV = Utils.findRequiredViewAsType(source, R.id.mNameTV, "field 'mNameTV'", TextView.class);
    target.mSexIV = Utils.findRequiredViewAsType(source, R.id.mSexIV, "field 'mSexIV'", ImageView.class);
    target.mCardIdTV = Utils.findRequiredViewAsType(source, R.id.mCardIdTV, "field 'mCardIdTV'", TextView.class);
    target.mModifyInfoTV = Utils.findRequiredViewAsType(source, R.id.mModifyInfoTV, "field 'mModifyInfoTV'", TextView.class);
    target.mHealthCheckTV = Utils.findRequiredViewAsType(source, R.id.mHealthCheckTV, "field 'mHealthCheckTV'", TextView.class);
    target.mReportTV = Utils.findRequiredViewAsType(source, R.id.mReportTV, "field 'mReportTV'", TextView.class);
    target.mAgeTV = Utils.findRequiredViewAsType(source, R.id.mAgeTV, "field 'mAgeTV'", TextView.class);
    target.mTelTV = Utils.findRequiredViewAsType(source, R.id.mTelTV, "field 'mTelTV'", TextView.class);
    target.mAddressTV = Utils.findRequiredViewAsType(source, R.id.mAddressTV, "field 'mAddressTV'", TextView.class);
    target.mRemarkTV = Utils.findRequiredViewAsType(source, R.id.mRemarkTV, "field 'mRemarkTV'", TextView.class);
    // The list and its pull-to-refresh container are bound separately, so the activity can reach
    // both the list and its refresh wrapper.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mSearchET = Utils.findRequiredViewAsType(source, R.id.mSearchET, "field 'mSearchET'", EditText.class);
    target.mClearSearchIV = Utils.findRequiredViewAsType(source, R.id.mClearSearchIV, "field 'mClearSearchIV'", ImageView.class);
    target.mPersonNumberTV = Utils.findRequiredViewAsType(source, R.id.mPersonNumberTV, "field 'mPersonNumberTV'", TextView.class);
    target.mManageLayout = Utils.findRequiredViewAsType(source, R.id.mManageLayout, "field 'mManageLayout'", LinearLayout.class);
    target.mSelectAllTV = Utils.findRequiredViewAsType(source, R.id.mSelectAllTV, "field 'mSelectAllTV'", TextView.class);
    target.mDeleteTV = Utils.findRequiredViewAsType(source, R.id.mDeleteTV, "field 'mDeleteTV'", TextView.class);
    target.mNoDataLayout = Utils.findRequiredViewAsType(source, R.id.mNoDataLayout, "field 'mNoDataLayout'", LinearLayout.class);
    target.mAddTV = Utils.findRequiredViewAsType(source, R.id.mAddTV, "field 'mAddTV'", TextView.class);
    target.mDownloadTV = Utils.findRequiredViewAsType(source, R.id.mDownloadTV, "field 'mDownloadTV'", TextView.class);
    // The segment tab control belongs to a third-party tab library, so its class is checked here
    // like any platform view.
    target.mSexFilterTab = Utils.findRequiredViewAsType(source, R.id.mSexFilterTab, "field 'mSexFilterTab'", SegmentTabLayout.class);
    target.mStartDateLayout = Utils.findRequiredViewAsType(source, R.id.mStartDateLayout, "field 'mStartDateLayout'", RelativeLayout.class);
    target.mStartDateTV = Utils.findRequiredViewAsType(source, R.id.mStartDateTV, "field 'mStartDateTV'", TextView.class);
    target.mEndDateLayout = Utils.findRequiredViewAsType(source, R.id.mEndDateLayout, "field 'mEndDateLayout'", RelativeLayout.class);
    target.mEndDateTV = Utils.findRequiredViewAsType(source, R.id.mEndDateTV, "field 'mEndDateTV'", TextView.class);
    target.mTodayTV = Utils.findRequiredViewAsType(source, R.id.mTodayTV, "field 'mTodayTV'", TextView.class);
    target.mRecentWeekTV = Utils.findRequiredViewAsType(source, R.id.mRecentWeekTV, "field 'mRecentWeekTV'", TextView.class);
    target.mRecentMonthTV = Utils.findRequiredViewAsType(source, R.id.mRecentMonthTV, "field 'mRecentMonthTV'", TextView.class);
    target.mClearFilterTV = Utils.findRequiredViewAsType(source, R.id.mClearFilterTV, "field 'mClearFilterTV'", TextView.class);
    target.mBeginFilterTV = Utils.findRequiredViewAsType(source, R.id.mBeginFilterTV, "field 'mBeginFilterTV'", TextView.class);
  }

  /**
   * Subclasses that override this must call it, or the activity keeps its view references.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared first and still used for nulling below.
    KSPersonListActivity target = this.target;
    // Only the first call finds a target; calling again throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field ends the activity's references to views of a hierarchy that may be
    // discarded, and matches the fields assigned in the constructor.
    target.mTitleBarView = null;
    target.mMainLayout = null;
    target.mAvatarIV = null;
    target.mNameTV = null;
    target.mSexIV = null;
    target.mCardIdTV = null;
    target.mModifyInfoTV = null;
    target.mHealthCheckTV = null;
    target.mReportTV = null;
    target.mAgeTV = null;
    target.mTelTV = null;
    target.mAddressTV = null;
    target.mRemarkTV = null;
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
    target.mSearchET = null;
    target.mClearSearchIV = null;
    target.mPersonNumberTV = null;
    target.mManageLayout = null;
    target.mSelectAllTV = null;
    target.mDeleteTV = null;
    target.mNoDataLayout = null;
    target.mAddTV = null;
    target.mDownloadTV = null;
    target.mSexFilterTab = null;
    target.mStartDateLayout = null;
    target.mStartDateTV = null;
    target.mEndDateLayout = null;
    target.mEndDateTV = null;
    target.mTodayTV = null;
    target.mRecentWeekTV = null;
    target.mRecentMonthTV = null;
    target.mClearFilterTV = null;
    target.mBeginFilterTV = null;
  }
}
