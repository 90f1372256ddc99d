/*
 * Binds the view fields of KSMainActivity to views found by id under a root view, and sets each
 * one back to null on unbind. The constructor assigns the fields directly, so KSMainActivity must
 * declare them non-private and with types the looked-up classes can be assigned to. Each lookup is
 * required: a missing id or a view of another class makes construction fail with an exception
 * naming the field. The target is held until unbind() clears it, and unbind() may run only once.
 */
package com.dratemex.newdoctor.ui.activity.konsung;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratemex.newdoctor.R;

public class KSMainActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; it is set in the constructor and cleared by unbind(), which uses it as
     * the one-shot guard.
     */
    private KSMainActivity target;

    @UiThread
    public KSMainActivity_ViewBinding(KSMainActivity target) {
        // With no root given, the window's decor view is searched, so every id below must be
        // inside the activity's content view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public KSMainActivity_ViewBinding(KSMainActivity target, View source) {
        // The target is stored before any lookup, so if a lookup throws, the fields assigned
        // before it stay set on the activity.
        this.target = target;

        // Three LinearLayouts: mPersonalLayout, mCheckoutReportLayout and mOneClickLayout.
        target.mPersonalLayout = Utils.findRequiredViewAsType(source, R.id.mPersonalLayout, "field 'mPersonalLayout'", LinearLayout.class);
        target.mCheckoutReportLayout = Utils.findRequiredViewAsType(source, R.id.mCheckoutReportLayout, "field 'mCheckoutReportLayout'", LinearLayout.class);
        target.mOneClickLayout = Utils.findRequiredViewAsType(source, R.id.mOneClickLayout, "field 'mOneClickLayout'", LinearLayout.class);
        // The mTopPerson group: one LinearLayout, one ImageView and two TextViews.
        target.mTopPersonLayout = Utils.findRequiredViewAsType(source, R.id.mTopPersonLayout, "field 'mTopPersonLayout'", LinearLayout.class);
        target.mTopPersonIV = Utils.findRequiredViewAsType(source, R.id.mTopPersonIV, "field 'mTopPersonIV'", ImageView.class);
        target.mTopPersonNameTV = Utils.findRequiredViewAsType(source, R.id.mTopPersonNameTV, "field 'mTopPersonNameTV'", TextView.class);
        target.mTopPersonSexAndTypeTV = Utils.findRequiredViewAsType(source, R.id.mTopPersonSexAndTypeTV, "field 'mTopPersonSexAndTypeTV'", TextView.class);
        // mExitTV is looked up as an ImageView, not a TextView, so the field in KSMainActivity
        // must be a type an ImageView can be assigned to.
        target.mExitTV = Utils.findRequiredViewAsType(source, R.id.mExitTV, "field 'mExitTV'", ImageView.class);
        // mNoDataLayout, mAddTV, mDownloadTV and mMainLayout are four separate lookups by id; each
        // is a required view like the rest.
        target.mNoDataLayout = Utils.findRequiredViewAsType(source, R.id.mNoDataLayout, "field 'mNoDataLayout'", LinearLayout.class);
        target.mAddTV = Utils.findRequiredViewAsType(source, R.id.mAddTV, "field 'mAddTV'", TextView.class);
        target.mDownloadTV = Utils.findRequiredViewAsType(source, R.id.mDownloadTV, "field 'mDownloadTV'", TextView.class);
        target.mMainLayout = Utils.findRequiredViewAsType(source, R.id.mMainLayout, "field 'mMainLayout'", LinearLayout.class);
        // The mSpo2 group: one LinearLayout, two RelativeLayouts and five TextViews.
        target.mSpo2Layout = Utils.findRequiredViewAsType(source, R.id.mSpo2Layout, "field 'mSpo2Layout'", LinearLayout.class);
        target.mNoSpo2TrendLayout = Utils.findRequiredViewAsType(source, R.id.mNoSpo2TrendLayout, "field 'mNoSpo2TrendLayout'", RelativeLayout.class);
        target.mNoSpo2TrendTV = Utils.findRequiredViewAsType(source, R.id.mNoSpo2TrendTV, "field 'mNoSpo2TrendTV'", TextView.class);
        target.mSpo2ResultLayout = Utils.findRequiredViewAsType(source, R.id.mSpo2ResultLayout, "field 'mSpo2ResultLayout'", RelativeLayout.class);
        target.mSpo2ResultTV = Utils.findRequiredViewAsType(source, R.id.mSpo2ResultTV, "field 'mSpo2ResultTV'", TextView.class);
        target.mSpo2TrendTV = Utils.findRequiredViewAsType(source, R.id.mSpo2TrendTV, "field 'mSpo2TrendTV'", TextView.class);
        target.mSpo2PrTV = Utils.findRequiredViewAsType(source, R.id.mSpo2PrTV, "field 'mSpo2PrTV'", TextView.class);
        target.mStartSpo2TV = Utils.findRequiredViewAsType(source, R.id.mStartSpo2TV, "field 'mStartSpo2TV'", TextView.class);
        // The mNibp group has the same shape as the mSpo2 group but one fewer TextView: one
        // LinearLayout, two RelativeLayouts and four TextViews.
        target.mNibpLayout = Utils.findRequiredViewAsType(source, R.id.mNibpLayout, "field 'mNibpLayout'", LinearLayout.class);
        target.mNoNibpLayout = Utils.findRequiredViewAsType(source, R.id.mNoNibpLayout, "field 'mNoNibpLayout'", RelativeLayout.class);
        target.mNoNibpTV = Utils.findRequiredViewAsType(source, R.id.mNoNibpTV, "field 'mNoNibpTV'", TextView.class);
        target.mNibpResultLayout = Utils.findRequiredViewAsType(source, R.id.mNibpResultLayout, "field 'mNibpResultLayout'", RelativeLayout.class);
        target.mNibpResultTV = Utils.findRequiredViewAsType(source, R.id.mNibpResultTV, "field 'mNibpResultTV'", TextView.class);
        target.mNibpTV = Utils.findRequiredViewAsType(source, R.id.mNibpTV, "field 'mNibpTV'", TextView.class);
        target.mStartNibpTV = Utils.findRequiredViewAsType(source, R.id.mStartNibpTV, "field 'mStartNibpTV'", TextView.class);
        // The mIrtemp group is only a LinearLayout and one TextView.
        target.mIrtempTrendLayout = Utils.findRequiredViewAsType(source, R.id.mIrtempTrendLayout, "field 'mIrtempTrendLayout'", LinearLayout.class);
        target.mIrtempTrendTV = Utils.findRequiredViewAsType(source, R.id.mIrtempTrendTV, "field 'mIrtempTrendTV'", TextView.class);
        // The mBloodGlu group: one LinearLayout and five TextViews, four of them named without the
        // TV suffix.
        target.mBloodGluLayout = Utils.findRequiredViewAsType(source, R.id.mBloodGluLayout, "field 'mBloodGluLayout'", LinearLayout.class);
        target.mBloodGluBeforeMeal = Utils.findRequiredViewAsType(source, R.id.mBloodGluBeforeMeal, "field 'mBloodGluBeforeMeal'", TextView.class);
        target.mBloodGluAfterMeal = Utils.findRequiredViewAsType(source, R.id.mBloodGluAfterMeal, "field 'mBloodGluAfterMeal'", TextView.class);
        target.mHighBloodGlu = Utils.findRequiredViewAsType(source, R.id.mHighBloodGlu, "field 'mHighBloodGlu'", TextView.class);
        target.mLowBloodGlu = Utils.findRequiredViewAsType(source, R.id.mLowBloodGlu, "field 'mLowBloodGlu'", TextView.class);
        target.mBloodGluTV = Utils.findRequiredViewAsType(source, R.id.mBloodGluTV, "field 'mBloodGluTV'", TextView.class);
        // These two TextViews have no container layout bound here, so they are reached only by
        // their own ids.
        target.mUricacidTrendTV = Utils.findRequiredViewAsType(source, R.id.mUricacidTrendTV, "field 'mUricacidTrendTV'", TextView.class);
        target.mCholesterolTrendTV = Utils.findRequiredViewAsType(source, R.id.mCholesterolTrendTV, "field 'mCholesterolTrendTV'", TextView.class);
        // mUrinertRV is a support-library RecyclerView; the activity gives it an adapter and a
        // layout manager, since binding only finds it.
        target.mUrinertLayout = Utils.findRequiredViewAsType(source, R.id.mUrinertLayout, "field 'mUrinertLayout'", LinearLayout.class);
        target.mUrinertRV = Utils.findRequiredViewAsType(source, R.id.mUrinertRV, "field 'mUrinertRV'", RecyclerView.class);
        // The mBloodHgb group: one LinearLayout, two RelativeLayouts and three TextViews,
        // including mBloodHctTV.
        target.mBloodHgbLayout = Utils.findRequiredViewAsType(source, R.id.mBloodHgbLayout, "field 'mBloodHgbLayout'", LinearLayout.class);
        target.mNoBloodHgbLayout = Utils.findRequiredViewAsType(source, R.id.mNoBloodHgbLayout, "field 'mNoBloodHgbLayout'", RelativeLayout.class);
        target.mNoBloodHgbTV = Utils.findRequiredViewAsType(source, R.id.mNoBloodHgbTV, "field 'mNoBloodHgbTV'", TextView.class);
        target.mBloodHgbResultLayout = Utils.findRequiredViewAsType(source, R.id.mBloodHgbResultLayout, "field 'mBloodHgbResultLayout'", RelativeLayout.class);
        target.mBloodHgbTV = Utils.findRequiredViewAsType(source, R.id.mBloodHgbTV, "field 'mBloodHgbTV'", TextView.class);
        target.mBloodHctTV = Utils.findRequiredViewAsType(source, R.id.mBloodHctTV, "field 'mBloodHctTV'", TextView.class);
        // Like mUrinertRV, mBloodFatRV is bound as a RecyclerView with no adapter set at binding
        // time.
        target.mBloodFatLayout = Utils.findRequiredViewAsType(source, R.id.mBloodFatLayout, "field 'mBloodFatLayout'", LinearLayout.class);
        target.mBloodFatRV = Utils.findRequiredViewAsType(source, R.id.mBloodFatRV, "field 'mBloodFatRV'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        KSMainActivity target = this.target;
        // A second call throws IllegalStateException, so the owner must call unbind() once per
        // binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The local copy keeps the activity reachable while the field is cleared, so clearing the
        // guard comes before the field resets and a throw above leaves them untouched.
        this.target = null;

        // Every field bound in the constructor is set to null here, one for one, so the activity
        // stops holding its views; any use of them after unbind() meets null.
        target.mPersonalLayout = null;
        target.mCheckoutReportLayout = null;
        target.mOneClickLayout = null;
        target.mTopPersonLayout = null;
        target.mTopPersonIV = null;
        target.mTopPersonNameTV = null;
        target.mTopPersonSexAndTypeTV = null;
        target.mExitTV = null;
        target.mNoDataLayout = null;
        target.mAddTV = null;
        target.mDownloadTV = null;
        target.mMainLayout = null;
        target.mSpo2Layout = null;
        target.mNoSpo2TrendLayout = null;
        target.mNoSpo2TrendTV = null;
        target.mSpo2ResultLayout = null;
        target.mSpo2ResultTV = null;
        target.mSpo2TrendTV = null;
        target.mSpo2PrTV = null;
        target.mStartSpo2TV = null;
        target.mNibpLayout = null;
        target.mNoNibpLayout = null;
        target.mNoNibpTV = null;
        target.mNibpResultLayout = null;
        target.mNibpResultTV = null;
        target.mNibpTV = null;
        target.mStartNibpTV = null;
        target.mIrtempTrendLayout = null;
        target.mIrtempTrendTV = null;
        target.mBloodGluLayout = null;
        target.mBloodGluBeforeMeal = null;
        target.mBloodGluAfterMeal = null;
        target.mHighBloodGlu = null;
        target.mLowBloodGlu = null;
        target.mBloodGluTV = null;
        target.mUricacidTrendTV = null;
        target.mCholesterolTrendTV = null;
        target.mUrinertLayout = null;
        target.mUrinertRV = null;
        target.mBloodHgbLayout = null;
        target.mNoBloodHgbLayout = null;
        target.mNoBloodHgbTV = null;
        target.mBloodHgbResultLayout = null;
        target.mBloodHgbTV = null;
        target.mBloodHctTV = null;
        target.mBloodFatLayout = null;
        // mBloodFatRV is the last field to be cleared, matching the last lookup in the
        // constructor; a field added to one list needs adding to the other.
        target.mBloodFatRV = null;
    }
}
