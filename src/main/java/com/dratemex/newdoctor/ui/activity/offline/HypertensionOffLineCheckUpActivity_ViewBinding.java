/*
 * Finds each view of a hypertension check-up form under a root view and stores it in the matching
 * field of the activity, then clears those same fields again when unbind() is called. The fields
 * are assigned directly, so the activity must declare them with at least package access. Its
 * layout must already be set before either constructor runs. The single stored target links the
 * two phases and also records whether the bindings are still live: unbind() succeeds once and then
 * throws.
 */
package com.dratemex.newdoctor.ui.activity.offline;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.ui.widget.CustomScrollView;
import com.dratemex.newdoctor.ui.widget.TitleBarView;

/**
 * Implements butterknife's Unbinder so the caller can keep this object as an Unbinder and release
 * every view reference through one call.
 */
public class HypertensionOffLineCheckUpActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. It is set in the constructor before any lookup and set
   * to null by unbind(), which treats null as the sign that the bindings were already cleared.
   */
  private HypertensionOffLineCheckUpActivity target;

  @UiThread
  public HypertensionOffLineCheckUpActivity_ViewBinding(HypertensionOffLineCheckUpActivity target) {
    // Searches the whole window decor view, so any view from the activity's content is reachable.
    // If the content has not been set yet, the required lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root view. Every id below must be found somewhere under source, at
   * any depth.
   */
  @UiThread
  public HypertensionOffLineCheckUpActivity_ViewBinding(HypertensionOffLineCheckUpActivity target,
      View source) {
    // Stored before the lookups. If a later lookup throws, the fields before it stay assigned and
    // those after it keep their old values, and the caller never receives a binder to unbind with.
    this.target = target;

    // Each findRequiredViewAsType call finds the view by id under source and casts it to the given
    // class. A missing id or a view of an incompatible class throws IllegalStateException, and the
    // quoted "field '...'" text names the field in that message. For example, an EditText at
    // R.id.mNameTV would still bind, because EditText extends TextView, but an ImageView there
    // would throw.
    target.mTitleBarView = Utils.findRequiredViewAsType(source, R.id.mTitleBarView, "field 'mTitleBarView'", TitleBarView.class);
    target.mUserNameTV = Utils.findRequiredViewAsType(source, R.id.mUserNameTV, "field 'mUserNameTV'", TextView.class);
    target.mSelectUserLayout = Utils.findRequiredViewAsType(source, R.id.mSelectUserLayout, "field 'mSelectUserLayout'", RelativeLayout.class);
    target.mNameTV = Utils.findRequiredViewAsType(source, R.id.mNameTV, "field 'mNameTV'", TextView.class);
    target.mSexTV = Utils.findRequiredViewAsType(source, R.id.mSexTV, "field 'mSexTV'", TextView.class);
    target.mBirthdayTV = Utils.findRequiredViewAsType(source, R.id.mBirthdayTV, "field 'mBirthdayTV'", TextView.class);
    target.mCardIdTV = Utils.findRequiredViewAsType(source, R.id.mCardIdTV, "field 'mCardIdTV'", TextView.class);
    target.mUserDetailLayout = Utils.findRequiredViewAsType(source, R.id.mUserDetailLayout, "field 'mUserDetailLayout'", LinearLayout.class);
    // A Spinner and a ListView are bound as plain references. This class sets no adapter or
    // listener on them.
    target.mWithdrawSP = Utils.findRequiredViewAsType(source, R.id.mWithdrawSP, "field 'mWithdrawSP'", Spinner.class);
    target.mCatalogListView = Utils.findRequiredViewAsType(source, R.id.mCatalogListView, "field 'mCatalogListView'", ListView.class);
    // The declared class is the project's CustomScrollView, so the layout must use that class at
    // this id. A plain ScrollView there fails the type check.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", CustomScrollView.class);
    target.mScrollContentLayout = Utils.findRequiredViewAsType(source, R.id.mScrollContentLayout, "field 'mScrollContentLayout'", LinearLayout.class);
    // From here the fields come in groups, each led by a LinearLayout whose name starts with mItem
    // and followed by the controls of that group. The lookup only needs each id somewhere under
    // source, not inside that layout.
    target.mItemWithdrawLayout = Utils.findRequiredViewAsType(source, R.id.mItemWithdrawLayout, "field 'mItemWithdrawLayout'", LinearLayout.class);
    target.mWithdrawVisitDateTV = Utils.findRequiredViewAsType(source, R.id.mWithdrawVisitDateTV, "field 'mWithdrawVisitDateTV'", TextView.class);
    target.mWithdrawVisitWayRG = Utils.findRequiredViewAsType(source, R.id.mWithdrawVisitWayRG, "field 'mWithdrawVisitWayRG'", RadioGroup.class);
    target.mWithdrawNextVisitDateTV = Utils.findRequiredViewAsType(source, R.id.mWithdrawNextVisitDateTV, "field 'mWithdrawNextVisitDateTV'", TextView.class);
    target.mItemBiaotouLayout = Utils.findRequiredViewAsType(source, R.id.mItemBiaotouLayout, "field 'mItemBiaotouLayout'", LinearLayout.class);
    target.mVisitDateTV = Utils.findRequiredViewAsType(source, R.id.mVisitDateTV, "field 'mVisitDateTV'", TextView.class);
    target.mVisitWayRG = Utils.findRequiredViewAsType(source, R.id.mVisitWayRG, "field 'mVisitWayRG'", RadioGroup.class);
    // The symptom group holds separate fields rather than an array: mNoSymptomTV, mSymptom1TV to
    // mSymptom8TV, mOtherSymptomTV and mOtherSymptomET. Adding another symptom needs a new field
    // in the activity, a lookup here and a matching line in unbind().
    target.mItemSymptomLayout = Utils.findRequiredViewAsType(source, R.id.mItemSymptomLayout, "field 'mItemSymptomLayout'", LinearLayout.class);
    target.mNoSymptomTV = Utils.findRequiredViewAsType(source, R.id.mNoSymptomTV, "field 'mNoSymptomTV'", TextView.class);
    target.mSymptom1TV = Utils.findRequiredViewAsType(source, R.id.mSymptom1TV, "field 'mSymptom1TV'", TextView.class);
    target.mSymptom2TV = Utils.findRequiredViewAsType(source, R.id.mSymptom2TV, "field 'mSymptom2TV'", TextView.class);
    target.mSymptom3TV = Utils.findRequiredViewAsType(source, R.id.mSymptom3TV, "field 'mSymptom3TV'", TextView.class);
    target.mSymptom4TV = Utils.findRequiredViewAsType(source, R.id.mSymptom4TV, "field 'mSymptom4TV'", TextView.class);
    target.mSymptom5TV = Utils.findRequiredViewAsType(source, R.id.mSymptom5TV, "field 'mSymptom5TV'", TextView.class);
    target.mSymptom6TV = Utils.findRequiredViewAsType(source, R.id.mSymptom6TV, "field 'mSymptom6TV'", TextView.class);
    target.mSymptom7TV = Utils.findRequiredViewAsType(source, R.id.mSymptom7TV, "field 'mSymptom7TV'", TextView.class);
    target.mSymptom8TV = Utils.findRequiredViewAsType(source, R.id.mSymptom8TV, "field 'mSymptom8TV'", TextView.class);
    target.mOtherSymptomTV = Utils.findRequiredViewAsType(source, R.id.mOtherSymptomTV, "field 'mOtherSymptomTV'", TextView.class);
    target.mOtherSymptomET = Utils.findRequiredViewAsType(source, R.id.mOtherSymptomET, "field 'mOtherSymptomET'", EditText.class);
    target.mItemSignLayout = Utils.findRequiredViewAsType(source, R.id.mItemSignLayout, "field 'mItemSignLayout'", LinearLayout.class);
    // Only the Button reference is stored. No click listener is attached in this class.
    target.mTestBloodPressureBtn = Utils.findRequiredViewAsType(source, R.id.mTestBloodPressureBtn, "field 'mTestBloodPressureBtn'", Button.class);
    // The measurement inputs are all EditText. Any parsing of their text is outside this binding,
    // which only checks the view class.
    target.mPressureHET = Utils.findRequiredViewAsType(source, R.id.mPressureHET, "field 'mPressureHET'", EditText.class);
    target.mPressureLET = Utils.findRequiredViewAsType(source, R.id.mPressureLET, "field 'mPressureLET'", EditText.class);
    target.mStatureET = Utils.findRequiredViewAsType(source, R.id.mStatureET, "field 'mStatureET'", EditText.class);
    target.mAvoirdupoisET = Utils.findRequiredViewAsType(source, R.id.mAvoirdupoisET, "field 'mAvoirdupoisET'", EditText.class);
    target.mTargetAvoirdupoisET = Utils.findRequiredViewAsType(source, R.id.mTargetAvoirdupoisET, "field 'mTargetAvoirdupoisET'", EditText.class);
    target.mPulseRateET = Utils.findRequiredViewAsType(source, R.id.mPulseRateET, "field 'mPulseRateET'", EditText.class);
    target.mOtherPositiveET = Utils.findRequiredViewAsType(source, R.id.mOtherPositiveET, "field 'mOtherPositiveET'", EditText.class);
    target.mItemLifestyleLayout = Utils.findRequiredViewAsType(source, R.id.mItemLifestyleLayout, "field 'mItemLifestyleLayout'", LinearLayout.class);
    // RadioGroups here are bound as references only. No checked-change listener is set in this
    // class.
    target.mSmokeRG = Utils.findRequiredViewAsType(source, R.id.mSmokeRG, "field 'mSmokeRG'", RadioGroup.class);
    target.mSmokeET = Utils.findRequiredViewAsType(source, R.id.mSmokeET, "field 'mSmokeET'", EditText.class);
    target.mTargetSmokeET = Utils.findRequiredViewAsType(source, R.id.mTargetSmokeET, "field 'mTargetSmokeET'", EditText.class);
    target.mDrinkRG = Utils.findRequiredViewAsType(source, R.id.mDrinkRG, "field 'mDrinkRG'", RadioGroup.class);
    target.mDrinkET = Utils.findRequiredViewAsType(source, R.id.mDrinkET, "field 'mDrinkET'", EditText.class);
    target.mTargetDrinkET = Utils.findRequiredViewAsType(source, R.id.mTargetDrinkET, "field 'mTargetDrinkET'", EditText.class);
    target.mTrainingET = Utils.findRequiredViewAsType(source, R.id.mTrainingET, "field 'mTrainingET'", EditText.class);
    target.mTrainingMinET = Utils.findRequiredViewAsType(source, R.id.mTrainingMinET, "field 'mTrainingMinET'", EditText.class);
    target.mTargetTrainingET = Utils.findRequiredViewAsType(source, R.id.mTargetTrainingET, "field 'mTargetTrainingET'", EditText.class);
    target.mTargetTrainingMinET = Utils.findRequiredViewAsType(source, R.id.mTargetTrainingMinET, "field 'mTargetTrainingMinET'", EditText.class);
    target.mSaltRG = Utils.findRequiredViewAsType(source, R.id.mSaltRG, "field 'mSaltRG'", RadioGroup.class);
    target.mTargetSaltRG = Utils.findRequiredViewAsType(source, R.id.mTargetSaltRG, "field 'mTargetSaltRG'", RadioGroup.class);
    target.mMentalityRG = Utils.findRequiredViewAsType(source, R.id.mMentalityRG, "field 'mMentalityRG'", RadioGroup.class);
    // Field names and R.id names must match the activity and the layout exactly. Renaming
    // mCompianceRG, or any other id, in one place alone stops this class from compiling.
    target.mCompianceRG = Utils.findRequiredViewAsType(source, R.id.mCompianceRG, "field 'mCompianceRG'", RadioGroup.class);
    target.mItemAssitLayout = Utils.findRequiredViewAsType(source, R.id.mItemAssitLayout, "field 'mItemAssitLayout'", LinearLayout.class);
    target.mSubCheckET = Utils.findRequiredViewAsType(source, R.id.mSubCheckET, "field 'mSubCheckET'", EditText.class);
    target.mItemDrugLayout = Utils.findRequiredViewAsType(source, R.id.mItemDrugLayout, "field 'mItemDrugLayout'", LinearLayout.class);
    target.mAddDrugTV = Utils.findRequiredViewAsType(source, R.id.mAddDrugTV, "field 'mAddDrugTV'", TextView.class);
    // The list containers are bound only as LinearLayouts. Their children are not bound here, so
    // rows added to them at run time never pass through this class.
    target.mPharmacyListLayout = Utils.findRequiredViewAsType(source, R.id.mPharmacyListLayout, "field 'mPharmacyListLayout'", LinearLayout.class);
    target.mDependenceRG = Utils.findRequiredViewAsType(source, R.id.mDependenceRG, "field 'mDependenceRG'", RadioGroup.class);
    target.mSideEffectsRG = Utils.findRequiredViewAsType(source, R.id.mSideEffectsRG, "field 'mSideEffectsRG'", RadioGroup.class);
    target.mEffectsStateET = Utils.findRequiredViewAsType(source, R.id.mEffectsStateET, "field 'mEffectsStateET'", EditText.class);
    target.mAddAdjustDrugTV = Utils.findRequiredViewAsType(source, R.id.mAddAdjustDrugTV, "field 'mAddAdjustDrugTV'", TextView.class);
    // A second, separate container of the same kind. Its id must differ from
    // mPharmacyListLayout's, or both fields would receive whichever view the lookup finds first.
    target.mAdjustPharmacyListLayout = Utils.findRequiredViewAsType(source, R.id.mAdjustPharmacyListLayout, "field 'mAdjustPharmacyListLayout'", LinearLayout.class);
    target.mItemBiaoweiLayout = Utils.findRequiredViewAsType(source, R.id.mItemBiaoweiLayout, "field 'mItemBiaoweiLayout'", LinearLayout.class);
    target.mVisitType1RG = Utils.findRequiredViewAsType(source, R.id.mVisitType1RG, "field 'mVisitType1RG'", RadioGroup.class);
    target.mVisitType2RG = Utils.findRequiredViewAsType(source, R.id.mVisitType2RG, "field 'mVisitType2RG'", RadioGroup.class);
    target.mNextManagementMeasuresRG = Utils.findRequiredViewAsType(source, R.id.mNextManagementMeasuresRG, "field 'mNextManagementMeasuresRG'", RadioGroup.class);
    // The rollout controls follow: a RadioGroup, a LinearLayout and four EditTexts. All of them
    // are required, so the layout must contain them even when the section is not shown.
    target.mRolloutRG = Utils.findRequiredViewAsType(source, R.id.mRolloutRG, "field 'mRolloutRG'", RadioGroup.class);
    target.mRolloutLayout = Utils.findRequiredViewAsType(source, R.id.mRolloutLayout, "field 'mRolloutLayout'", LinearLayout.class);
    target.mHpcET = Utils.findRequiredViewAsType(source, R.id.mHpcET, "field 'mHpcET'", EditText.class);
    target.mRollInRegionET = Utils.findRequiredViewAsType(source, R.id.mRollInRegionET, "field 'mRollInRegionET'", EditText.class);
    target.mLinkManET = Utils.findRequiredViewAsType(source, R.id.mLinkManET, "field 'mLinkManET'", EditText.class);
    target.mLinkPhoneET = Utils.findRequiredViewAsType(source, R.id.mLinkPhoneET, "field 'mLinkPhoneET'", EditText.class);
    target.mRolloutResultRG = Utils.findRequiredViewAsType(source, R.id.mRolloutResultRG, "field 'mRolloutResultRG'", RadioGroup.class);
    target.mNextVisitDateTV = Utils.findRequiredViewAsType(source, R.id.mNextVisitDateTV, "field 'mNextVisitDateTV'", TextView.class);
    // A RelativeLayout and an ImageView. Like every other lookup, these fail if the layout
    // declares a different class at the id.
    target.mGoAuthLayout = Utils.findRequiredViewAsType(source, R.id.mGoAuthLayout, "field 'mGoAuthLayout'", RelativeLayout.class);
    target.mPatientSignIV = Utils.findRequiredViewAsType(source, R.id.mPatientSignIV, "field 'mPatientSignIV'", ImageView.class);
    target.mRemarksET = Utils.findRequiredViewAsType(source, R.id.mRemarksET, "field 'mRemarksET'", EditText.class);
    target.mPhotoLayout = Utils.findRequiredViewAsType(source, R.id.mPhotoLayout, "field 'mPhotoLayout'", LinearLayout.class);
    // The two photo ImageViews are separate fields, so a third photo would need its own field,
    // lookup and unbind line.
    target.mPhoto1IV = Utils.findRequiredViewAsType(source, R.id.mPhoto1IV, "field 'mPhoto1IV'", ImageView.class);
    target.mPhoto2IV = Utils.findRequiredViewAsType(source, R.id.mPhoto2IV, "field 'mPhoto2IV'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HypertensionOffLineCheckUpActivity target = this.target;
    // A second call finds the target already null and throws, so callers must call unbind()
    // exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binder counts as spent from this point on. The local copy
    // is used for the rest of the method.
    this.target = null;

    // Sets each of the 83 fields assigned in the constructor to null, in the same order, so the
    // activity keeps no references to the views. The views themselves are not changed. Any field
    // added to the constructor must be added here as well.
    target.mTitleBarView = null;
    target.mUserNameTV = null;
    target.mSelectUserLayout = null;
    target.mNameTV = null;
    target.mSexTV = null;
    target.mBirthdayTV = null;
    target.mCardIdTV = null;
    target.mUserDetailLayout = null;
    target.mWithdrawSP = null;
    target.mCatalogListView = null;
    target.mScrollView = null;
    target.mScrollContentLayout = null;
    target.mItemWithdrawLayout = null;
    target.mWithdrawVisitDateTV = null;
    target.mWithdrawVisitWayRG = null;
    target.mWithdrawNextVisitDateTV = null;
    target.mItemBiaotouLayout = null;
    target.mVisitDateTV = null;
    target.mVisitWayRG = null;
    target.mItemSymptomLayout = null;
    target.mNoSymptomTV = null;
    target.mSymptom1TV = null;
    target.mSymptom2TV = null;
    target.mSymptom3TV = null;
    target.mSymptom4TV = null;
    target.mSymptom5TV = null;
    target.mSymptom6TV = null;
    target.mSymptom7TV = null;
    target.mSymptom8TV = null;
    target.mOtherSymptomTV = null;
    target.mOtherSymptomET = null;
    target.mItemSignLayout = null;
    target.mTestBloodPressureBtn = null;
    target.mPressureHET = null;
    target.mPressureLET = null;
    target.mStatureET = null;
    target.mAvoirdupoisET = null;
    target.mTargetAvoirdupoisET = null;
    target.mPulseRateET = null;
    target.mOtherPositiveET = null;
    target.mItemLifestyleLayout = null;
    target.mSmokeRG = null;
    target.mSmokeET = null;
    target.mTargetSmokeET = null;
    target.mDrinkRG = null;
    target.mDrinkET = null;
    target.mTargetDrinkET = null;
    target.mTrainingET = null;
    target.mTrainingMinET = null;
    target.mTargetTrainingET = null;
    target.mTargetTrainingMinET = null;
    target.mSaltRG = null;
    target.mTargetSaltRG = null;
    target.mMentalityRG = null;
    target.mCompianceRG = null;
    target.mItemAssitLayout = null;
    target.mSubCheckET = null;
    target.mItemDrugLayout = null;
    target.mAddDrugTV = null;
    target.mPharmacyListLayout = null;
    target.mDependenceRG = null;
    target.mSideEffectsRG = null;
    target.mEffectsStateET = null;
    target.mAddAdjustDrugTV = null;
    target.mAdjustPharmacyListLayout = null;
    target.mItemBiaoweiLayout = null;
    target.mVisitType1RG = null;
    target.mVisitType2RG = null;
    target.mNextManagementMeasuresRG = null;
    target.mRolloutRG = null;
    target.mRolloutLayout = null;
    target.mHpcET = null;
    target.mRollInRegionET = null;
    target.mLinkManET = null;
    target.mLinkPhoneET = null;
    target.mRolloutResultRG = null;
    target.mNextVisitDateTV = null;
    target.mGoAuthLayout = null;
    target.mPatientSignIV = null;
    target.mRemarksET = null;
    target.mPhotoLayout = null;
    target.mPhoto1IV = null;
    target.mPhoto2IV = null;
  }
}
