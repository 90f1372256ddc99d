/*
 * Binds an OldManSelfCareQuestionnaireActivity's title bar, questionnaire list and confirm text
 * view to views in its layout, and clears them again in unbind. A binder is built once the
 * activity's layout is set, and unbind may be called only once.
 */
package com.dratemex.newdoctor.ui.activity.offline.questionnaire;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.ui.widget.TitleBarView;

public class OldManSelfCareQuestionnaireActivity_ViewBinding implements Unbinder {
  private OldManSelfCareQuestionnaireActivity target;

  @UiThread
  public OldManSelfCareQuestionnaireActivity_ViewBinding(
      OldManSelfCareQuestionnaireActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OldManSelfCareQuestionnaireActivity_ViewBinding(OldManSelfCareQuestionnaireActivity target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes binding fail with an
    // exception.
    target.mTitleBarView = Utils.findRequiredViewAsType(source, R.id.mTitleBarView, "field 'mTitleBarView'", TitleBarView.class);
    target.mQuestionnaireRV = Utils.findRequiredViewAsType(source, R.id.mQuestionnaireRV, "field 'mQuestionnaireRV'", RecyclerView.class);
    target.mSureTV = Utils.findRequiredViewAsType(source, R.id.mSureTV, "field 'mSureTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OldManSelfCareQuestionnaireActivity target = this.target;
    // A second unbind call fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBarView = null;
    target.mQuestionnaireRV = null;
    target.mSureTV = null;
  }
}
