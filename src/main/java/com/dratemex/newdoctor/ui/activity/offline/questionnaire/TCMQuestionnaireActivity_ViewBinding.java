/*
 * Binds a TCMQuestionnaireActivity's title bar, questionnaire RecyclerView and confirm text view
 * from its layout, and nulls them on unbind, so the activity's fields are valid only between
 * construction and unbind.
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

public class TCMQuestionnaireActivity_ViewBinding implements Unbinder {
  private TCMQuestionnaireActivity target;

  @UiThread
  public TCMQuestionnaireActivity_ViewBinding(TCMQuestionnaireActivity target) {
    // Finds views under the decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TCMQuestionnaireActivity_ViewBinding(TCMQuestionnaireActivity target, View source) {
    this.target = target;

    // Each field's lookup fails with an exception if its id is absent or the view has another
    // type.
    target.mTitleBarView = Utils.findRequiredViewAsType(source, R.id.mTitleBarView, "field 'mTitleBarView'", TitleBarView.class);
    target.mQuestionnaireRV = Utils.findRequiredViewAsType(source, R.id.mQuestionnaireRV, "field 'mQuestionnaireRV'", RecyclerView.class);
    target.mSureTV = Utils.findRequiredViewAsType(source, R.id.mSureTV, "field 'mSureTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TCMQuestionnaireActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the check above.
    this.target = null;

    target.mTitleBarView = null;
    target.mQuestionnaireRV = null;
    target.mSureTV = null;
  }
}
