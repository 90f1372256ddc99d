/*
 * Fills IdCardActivity's view fields with views looked up by id and later clears them. The
 * one-argument constructor takes the window's decor view as the root and hands off to the
 * two-argument constructor, which does the lookups. unbind then sets the same eight fields back to
 * null and may run only once per binding.
 */
package com.dratemex.newdoctor.ui.activity.sdses;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.ui.widget.TitleBarView;

public class IdCardActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null to mark the binding as cleared.
   */
  private IdCardActivity target;

  @UiThread
  public IdCardActivity_ViewBinding(IdCardActivity target) {
    // The decor view holds the content only after the activity's layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdCardActivity_ViewBinding(IdCardActivity target, View source) {
    this.target = target;

    // Fails if the id is missing or the view is not of the given class; the quoted text names the
    // field in that error.
    target.mTitleBarView = Utils.findRequiredViewAsType(source, R.id.mTitleBarView, "field 'mTitleBarView'", TitleBarView.class);
    target.mStartTV = Utils.findRequiredViewAsType(source, R.id.mStartTV, "field 'mStartTV'", TextView.class);
    target.mAvatarIV = Utils.findRequiredViewAsType(source, R.id.mAvatarIV, "field 'mAvatarIV'", ImageView.class);
    target.mNameTV = Utils.findRequiredViewAsType(source, R.id.mNameTV, "field 'mNameTV'", TextView.class);
    target.mSexAndNationTV = Utils.findRequiredViewAsType(source, R.id.mSexAndNationTV, "field 'mSexAndNationTV'", TextView.class);
    target.mBirthdayTV = Utils.findRequiredViewAsType(source, R.id.mBirthdayTV, "field 'mBirthdayTV'", TextView.class);
    target.mAddressTV = Utils.findRequiredViewAsType(source, R.id.mAddressTV, "field 'mAddressTV'", TextView.class);
    target.mCardIdTV = Utils.findRequiredViewAsType(source, R.id.mCardIdTV, "field 'mCardIdTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IdCardActivity target = this.target;
    // A second unbind call on the same binding throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBarView = null;
    target.mStartTV = null;
    target.mAvatarIV = null;
    target.mNameTV = null;
    target.mSexAndNationTV = null;
    target.mBirthdayTV = null;
    target.mAddressTV = null;
    target.mCardIdTV = null;
  }
}
