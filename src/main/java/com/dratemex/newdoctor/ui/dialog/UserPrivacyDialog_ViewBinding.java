/*
 * Wires three TextView fields of a UserPrivacyDialog to views found by id under a given root view,
 * and clears them again on unbind. The constructor must run after that root view holds the dialog
 * layout, and unbind may run only once per binding.
 */
package com.dratemex.newdoctor.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratemex.newdoctor.R;

public class UserPrivacyDialog_ViewBinding implements Unbinder {
  private UserPrivacyDialog target;

  @UiThread
  public UserPrivacyDialog_ViewBinding(UserPrivacyDialog target, View source) {
    this.target = target;

    target.mAgreementTV = Utils.findRequiredViewAsType(source, R.id.mAgreementTV, "field 'mAgreementTV'", TextView.class);
    target.mAgreeTV = Utils.findRequiredViewAsType(source, R.id.mAgreeTV, "field 'mAgreeTV'", TextView.class);
    target.mNoAgreeTV = Utils.findRequiredViewAsType(source, R.id.mNoAgreeTV, "field 'mNoAgreeTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserPrivacyDialog target = this.target;
    // A second unbind call ends here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAgreementTV = null;
    target.mAgreeTV = null;
    target.mNoAgreeTV = null;
  }
}
