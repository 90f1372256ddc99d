/*
 * Looks up each view of the fragment's layout by resource id and stores it in the fragment's
 * matching field, then clears those fields again in unbind. The constructor takes the fragment and
 * the root view to search. Every lookup is required, so a layout that lacks one of these ids, or
 * holds it as another view type, fails during construction. Construct once when the layout exists,
 * then call unbind once; a second unbind throws.
 */
package com.dratemex.newdoctor.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.ui.widget.AvatarImageView;
import com.dratemex.newdoctor.ui.widget.TitleBarView;

/**
 * Implementing Unbinder lets the caller keep this object as a plain Unbinder and release the views
 * without knowing the fragment type.
 */
public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as already cleared.
   */
  private MeFragment target;

  /**
   * Must run on the main thread because it reads the view hierarchy under source, which is the
   * inflated root of the fragment's layout.
   */
  @UiThread
  public MeFragment_ViewBinding(MeFragment target, View source) {
    this.target = target;

    // Each lookup finds the view with this id under source and casts it to the given class. A
    // missing view or a wrong class throws, and the quoted field name appears in that error
    // message. The fields are written directly, so on the fragment they must be non-private with a
    // compatible type.
    target.mTitleBarView = Utils.findRequiredViewAsType(source, R.id.mTitleBarView, "field 'mTitleBarView'", TitleBarView.class);
    target.mAvatarIV = Utils.findRequiredViewAsType(source, R.id.mAvatarIV, "field 'mAvatarIV'", AvatarImageView.class);
    target.mPersonalLayout = Utils.findRequiredViewAsType(source, R.id.mPersonalLayout, "field 'mPersonalLayout'", RelativeLayout.class);
    target.mNameTV = Utils.findRequiredViewAsType(source, R.id.mNameTV, "field 'mNameTV'", TextView.class);
    target.mZhichengTV = Utils.findRequiredViewAsType(source, R.id.mZhichengTV, "field 'mZhichengTV'", TextView.class);
    target.mStateTV = Utils.findRequiredViewAsType(source, R.id.mStateTV, "field 'mStateTV'", TextView.class);
    target.mHospitalNameTV = Utils.findRequiredViewAsType(source, R.id.mHospitalNameTV, "field 'mHospitalNameTV'", TextView.class);
    target.mKeshiTV = Utils.findRequiredViewAsType(source, R.id.mKeshiTV, "field 'mKeshiTV'", TextView.class);
    target.mBalanceTV = Utils.findRequiredViewAsType(source, R.id.mBalanceTV, "field 'mBalanceTV'", TextView.class);
    target.mTixianLayout = Utils.findRequiredViewAsType(source, R.id.mTixianLayout, "field 'mTixianLayout'", LinearLayout.class);
    target.mRechargeLayout = Utils.findRequiredViewAsType(source, R.id.mRechargeLayout, "field 'mRechargeLayout'", LinearLayout.class);
    target.mMyAllAccountLayout = Utils.findRequiredViewAsType(source, R.id.mMyAllAccountLayout, "field 'mMyAllAccountLayout'", LinearLayout.class);
    target.mAccountMoreLayout = Utils.findRequiredViewAsType(source, R.id.mAccountMoreLayout, "field 'mAccountMoreLayout'", LinearLayout.class);
    target.mMyAccountLayout = Utils.findRequiredViewAsType(source, R.id.mMyAccountLayout, "field 'mMyAccountLayout'", LinearLayout.class);
    target.mGoAuthLayout = Utils.findRequiredViewAsType(source, R.id.mGoAuthLayout, "field 'mGoAuthLayout'", LinearLayout.class);
    target.mMyStepLayout = Utils.findRequiredViewAsType(source, R.id.mMyStepLayout, "field 'mMyStepLayout'", LinearLayout.class);
    target.mNetChufangLayout = Utils.findRequiredViewAsType(source, R.id.mNetChufangLayout, "field 'mNetChufangLayout'", LinearLayout.class);
    target.mPulicArticleLayout = Utils.findRequiredViewAsType(source, R.id.mPulicArticleLayout, "field 'mPulicArticleLayout'", LinearLayout.class);
    target.mFeedbackLayout = Utils.findRequiredViewAsType(source, R.id.mFeedbackLayout, "field 'mFeedbackLayout'", LinearLayout.class);
    target.mUserPrivacy = Utils.findRequiredViewAsType(source, R.id.mUserPrivacy, "field 'mUserPrivacy'", LinearLayout.class);
    target.mSettingLayout = Utils.findRequiredViewAsType(source, R.id.mSettingLayout, "field 'mSettingLayout'", LinearLayout.class);
    target.mShareLayout = Utils.findRequiredViewAsType(source, R.id.mShareLayout, "field 'mShareLayout'", LinearLayout.class);
    target.mDoctorSignLayout = Utils.findRequiredViewAsType(source, R.id.mDoctorSignLayout, "field 'mDoctorSignLayout'", LinearLayout.class);
    target.mVersionNameTV = Utils.findRequiredViewAsType(source, R.id.mVersionNameTV, "field 'mVersionNameTV'", TextView.class);
    target.mExitTV = Utils.findRequiredViewAsType(source, R.id.mExitTV, "field 'mExitTV'", TextView.class);
    target.mTestTV = Utils.findRequiredViewAsType(source, R.id.mTestTV, "field 'mTestTV'", TextView.class);
    target.xCode = Utils.findRequiredViewAsType(source, R.id.xCode, "field 'xCode'", ImageView.class);
    target.mConsultRecord = Utils.findRequiredViewAsType(source, R.id.mConsultRecord, "field 'mConsultRecord'", LinearLayout.class);
    target.mConsultSetting = Utils.findRequiredViewAsType(source, R.id.mConsultSetting, "field 'mConsultSetting'", LinearLayout.class);
    target.mKangshangTV = Utils.findRequiredViewAsType(source, R.id.mKangshangTV, "field 'mKangshangTV'", TextView.class);
    // Last binding: from here on every listed field of the fragment refers to a view in source's
    // hierarchy.
    target.mMyNetSpeedLayout = Utils.findRequiredViewAsType(source, R.id.mMyNetSpeedLayout, "field 'mMyNetSpeedLayout'", LinearLayout.class);
  }

  /**
   * A subclass that overrides this must call it, so these fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be nulled first while the fragment is still reached
    // through the local.
    MeFragment target = this.target;
    // The first call leaves target null, so a repeated unbind throws rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field lets the fragment outlive its view hierarchy without keeping those
    // views reachable. The fragment must not use these fields again until a new binding is made.
    target.mTitleBarView = null;
    target.mAvatarIV = null;
    target.mPersonalLayout = null;
    target.mNameTV = null;
    target.mZhichengTV = null;
    target.mStateTV = null;
    target.mHospitalNameTV = null;
    target.mKeshiTV = null;
    target.mBalanceTV = null;
    target.mTixianLayout = null;
    target.mRechargeLayout = null;
    target.mMyAllAccountLayout = null;
    target.mAccountMoreLayout = null;
    target.mMyAccountLayout = null;
    target.mGoAuthLayout = null;
    target.mMyStepLayout = null;
    target.mNetChufangLayout = null;
    target.mPulicArticleLayout = null;
    target.mFeedbackLayout = null;
    target.mUserPrivacy = null;
    target.mSettingLayout = null;
    target.mShareLayout = null;
    target.mDoctorSignLayout = null;
    target.mVersionNameTV = null;
    target.mExitTV = null;
    target.mTestTV = null;
    target.xCode = null;
    target.mConsultRecord = null;
    target.mConsultSetting = null;
    target.mKangshangTV = null;
    target.mMyNetSpeedLayout = null;
  }
}
