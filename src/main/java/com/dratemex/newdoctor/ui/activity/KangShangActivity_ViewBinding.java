/*
 * Binds the activity's layout views to its fields, then clears them again. The one-argument
 * constructor passes the activity window's decor view to the two-argument constructor. That
 * constructor resolves each id with a required, type-checked lookup and keeps the activity so
 * unbind can later null the same fields, which it may do only once per binding.
 */
package com.dratemex.newdoctor.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.ui.widget.EcgViewFor12;
import com.dratemex.newdoctor.ui.widget.TitleBarView;

public class KangShangActivity_ViewBinding implements Unbinder {
  private KangShangActivity target;

  @UiThread
  public KangShangActivity_ViewBinding(KangShangActivity target) {
    // The decor view only holds these ids once the activity's content view is set, so binding
    // earlier makes the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KangShangActivity_ViewBinding(KangShangActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class;
    // the quoted text names the field in that error.
    target.mTitleBarView = Utils.findRequiredViewAsType(source, R.id.mTitleBarView, "field 'mTitleBarView'", TitleBarView.class);
    target.mValueET = Utils.findRequiredViewAsType(source, R.id.mValueET, "field 'mValueET'", EditText.class);
    target.mStartNIBP = Utils.findRequiredViewAsType(source, R.id.mStartNIBP, "field 'mStartNIBP'", Button.class);
    target.mTestNIBP = Utils.findRequiredViewAsType(source, R.id.mTestNIBP, "field 'mTestNIBP'", Button.class);
    target.mChangeNIBPMode = Utils.findRequiredViewAsType(source, R.id.mChangeNIBPMode, "field 'mChangeNIBPMode'", Button.class);
    target.mNIBPFuwei = Utils.findRequiredViewAsType(source, R.id.mNIBPFuwei, "field 'mNIBPFuwei'", Button.class);
    target.mStopNIBP = Utils.findRequiredViewAsType(source, R.id.mStopNIBP, "field 'mStopNIBP'", Button.class);
    target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
    target.mStartECG = Utils.findRequiredViewAsType(source, R.id.mStartECG, "field 'mStartECG'", Button.class);
    target.mShowECG = Utils.findRequiredViewAsType(source, R.id.mShowECG, "field 'mShowECG'", Button.class);
    target.mEcgWave = Utils.findRequiredViewAsType(source, R.id.mEcgWave, "field 'mEcgWave'", EcgViewFor12.class);
    // The layout id iv_ecg_pic differs from the field name ivEcgPic, so a rename must update both.
    target.ivEcgPic = Utils.findRequiredViewAsType(source, R.id.iv_ecg_pic, "field 'ivEcgPic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KangShangActivity target = this.target;
    // A second unbind throws here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields nulled here match the ones set in the constructor, so the activity holds no view
    // references after unbind.
    target.mTitleBarView = null;
    target.mValueET = null;
    target.mStartNIBP = null;
    target.mTestNIBP = null;
    target.mChangeNIBPMode = null;
    target.mNIBPFuwei = null;
    target.mStopNIBP = null;
    target.iv_pic = null;
    target.mStartECG = null;
    target.mShowECG = null;
    target.mEcgWave = null;
    target.ivEcgPic = null;
  }
}
