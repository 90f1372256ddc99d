/*
 * Looks up the fragment's line chart in a view hierarchy when constructed and drops that reference
 * on unbind, which may run only once.
 */
package com.dratemex.newdoctor.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.dratemex.newdoctor.R;

public class KsTrendChatFragment_ViewBinding implements Unbinder {
  private KsTrendChatFragment target;

  @UiThread
  public KsTrendChatFragment_ViewBinding(KsTrendChatFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view isn't a LineChart.
    target.mLineChat = Utils.findRequiredViewAsType(source, R.id.mLineChat, "field 'mLineChat'", LineChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KsTrendChatFragment target = this.target;
    // A second unbind call finds target already nulled below and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLineChat = null;
  }
}
