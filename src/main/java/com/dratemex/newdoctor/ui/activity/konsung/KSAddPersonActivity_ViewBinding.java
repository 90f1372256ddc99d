/*
 * Butter Knife binding for KSAddPersonActivity. The constructor finds each bound view by id under
 * a root view and assigns it to the activity's field, and unbind clears those fields again. Only
 * one unbind call is allowed per binding.
 */
package com.dratemex.newdoctor.ui.activity.konsung;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.ui.widget.AvatarImageView;
import com.dratemex.newdoctor.ui.widget.KSTitleBarView;

public class KSAddPersonActivity_ViewBinding implements Unbinder {
  private KSAddPersonActivity target;

  @UiThread
  public KSAddPersonActivity_ViewBinding(KSAddPersonActivity target) {
    // With no root given, the window's decor view is searched, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KSAddPersonActivity_ViewBinding(KSAddPersonActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing or the view is not of the
    // given type. Binding therefore fails as a whole rather than leaving a field null.
    target.mTitleBarView = Utils.findRequiredViewAsType(source, R.id.mTitleBarView, "field 'mTitleBarView'", KSTitleBarView.class);
    target.mCreditNumberET = Utils.findRequiredViewAsType(source, R.id.mCreditNumberET, "field 'mCreditNumberET'", EditText.class);
    target.mAvatarIV = Utils.findRequiredViewAsType(source, R.id.mAvatarIV, "field 'mAvatarIV'", AvatarImageView.class);
    target.mNameET = Utils.findRequiredViewAsType(source, R.id.mNameET, "field 'mNameET'", EditText.class);
    target.mAgeET = Utils.findRequiredViewAsType(source, R.id.mAgeET, "field 'mAgeET'", EditText.class);
    target.mSexSP = Utils.findRequiredViewAsType(source, R.id.mSexSP, "field 'mSexSP'", Spinner.class);
    target.mTelET = Utils.findRequiredViewAsType(source, R.id.mTelET, "field 'mTelET'", EditText.class);
    target.mAddressET = Utils.findRequiredViewAsType(source, R.id.mAddressET, "field 'mAddressET'", EditText.class);
    target.mRemarkET = Utils.findRequiredViewAsType(source, R.id.mRemarkET, "field 'mRemarkET'", EditText.class);
    target.mSaveTV = Utils.findRequiredViewAsType(source, R.id.mSaveTV, "field 'mSaveTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KSAddPersonActivity target = this.target;
    // A second unbind on the same binding throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views. Any later access to them in
    // the activity will fail.
    target.mTitleBarView = null;
    target.mCreditNumberET = null;
    target.mAvatarIV = null;
    target.mNameET = null;
    target.mAgeET = null;
    target.mSexSP = null;
    target.mTelET = null;
    target.mAddressET = null;
    target.mRemarkET = null;
    target.mSaveTV = null;
  }
}
