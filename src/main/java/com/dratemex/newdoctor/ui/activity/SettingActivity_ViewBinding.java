/*
 * Wires SettingActivity's title bar and two clickable rows to views in its layout, and releases
 * them. Binding has to happen before initView runs, because initView subscribes to the two row
 * fields. unbind clears all three fields and the target, and throws if called a second time.
 */
package com.dratemex.newdoctor.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.ui.widget.TitleBarView;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the search root when no source view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    target.mTitleBarView = Utils.findRequiredViewAsType(source, R.id.mTitleBarView, "field 'mTitleBarView'", TitleBarView.class);
    target.mConsultRecord = Utils.findRequiredViewAsType(source, R.id.mConsultRecord, "field 'mConsultRecord'", LinearLayout.class);
    target.mConsultSetting = Utils.findRequiredViewAsType(source, R.id.mConsultSetting, "field 'mConsultSetting'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // The target reference serves as the bound flag, so clearing it makes a repeated unbind fail
    // at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBarView = null;
    target.mConsultRecord = null;
    target.mConsultSetting = null;
  }
}
