/*
 * Attaches QuestionnaireAdapter.ViewHolder to its row layout by filling the title and
 * option-container fields from views found by id, and detaches it by clearing them.
 */
package com.dratemex.newdoctor.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratemex.newdoctor.R;

public class QuestionnaireAdapter$ViewHolder_ViewBinding implements Unbinder {
  private QuestionnaireAdapter.ViewHolder target;

  @UiThread
  public QuestionnaireAdapter$ViewHolder_ViewBinding(QuestionnaireAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // type.
    target.mNameTV = Utils.findRequiredViewAsType(source, R.id.mNameTV, "field 'mNameTV'", TextView.class);
    target.mItemLayout = Utils.findRequiredViewAsType(source, R.id.mItemLayout, "field 'mItemLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionnaireAdapter.ViewHolder target = this.target;
    // Clearing target first makes a second unbind call throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameTV = null;
    target.mItemLayout = null;
  }
}
