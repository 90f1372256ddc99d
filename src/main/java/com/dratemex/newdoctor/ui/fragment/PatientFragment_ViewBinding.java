/*
 * Looks up each required view of a PatientFragment's layout by resource id and assigns it, cast to
 * its widget type, to the matching field of that fragment, then later sets every one of those
 * fields back to null. The constructor must run on the UI thread once the layout has been
 * inflated, because every lookup goes through the passed source view. unbind is the matching
 * teardown and may run only once per binding. The target reference is the only state held here,
 * and it doubles as the flag that tells unbind whether the bindings are still live.
 */
package com.dratemex.newdoctor.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.ui.widget.TitleBarView;

public class PatientFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment so unbind can reach it again; it stays non-null from construction until
   * unbind clears it, and a null value means this binding is spent.
   */
  private PatientFragment target;

  /**
   * Each lookup searches the source view tree for the id. ButterKnife's Utils throws
   * IllegalStateException naming the field when an id is absent or the view has the wrong class,
   * so a layout missing any of these views stops binding partway with the earlier fields already
   * set.
   */
  @UiThread
  public PatientFragment_ViewBinding(PatientFragment target, View source) {
    this.target = target;

    // All 29 fields are required lookups, none optional, so the layout must contain every id
    // listed here.
    target.mTitleBarView = Utils.findRequiredViewAsType(source, R.id.mTitleBarView, "field 'mTitleBarView'", TitleBarView.class);
    target.mContainer1Layout = Utils.findRequiredViewAsType(source, R.id.mContainer1Layout, "field 'mContainer1Layout'", FrameLayout.class);
    target.mContainer1LinearLayout = Utils.findRequiredViewAsType(source, R.id.mContainer1LinearLayout, "field 'mContainer1LinearLayout'", LinearLayout.class);
    target.mJuminAllNumTV = Utils.findRequiredViewAsType(source, R.id.mJuminAllNumTV, "field 'mJuminAllNumTV'", TextView.class);
    target.mJuminAllNumLayout = Utils.findRequiredViewAsType(source, R.id.mJuminAllNumLayout, "field 'mJuminAllNumLayout'", LinearLayout.class);
    target.mJuminErtongNumTV = Utils.findRequiredViewAsType(source, R.id.mJuminErtongNumTV, "field 'mJuminErtongNumTV'", TextView.class);
    target.mJuminErtongNumLayout = Utils.findRequiredViewAsType(source, R.id.mJuminErtongNumLayout, "field 'mJuminErtongNumLayout'", LinearLayout.class);
    target.mJuminYunChanFuNumTV = Utils.findRequiredViewAsType(source, R.id.mJuminYunChanFuNumTV, "field 'mJuminYunChanFuNumTV'", TextView.class);
    target.mJuminYunChanFuNumLayout = Utils.findRequiredViewAsType(source, R.id.mJuminYunChanFuNumLayout, "field 'mJuminYunChanFuNumLayout'", LinearLayout.class);
    target.mJuminLaoNianRenNumTV = Utils.findRequiredViewAsType(source, R.id.mJuminLaoNianRenNumTV, "field 'mJuminLaoNianRenNumTV'", TextView.class);
    target.mJuminLaoNianRenNumLayout = Utils.findRequiredViewAsType(source, R.id.mJuminLaoNianRenNumLayout, "field 'mJuminLaoNianRenNumLayout'", LinearLayout.class);
    target.mJuminManBingNumTV = Utils.findRequiredViewAsType(source, R.id.mJuminManBingNumTV, "field 'mJuminManBingNumTV'", TextView.class);
    target.mJuminManBingNumLayout = Utils.findRequiredViewAsType(source, R.id.mJuminManBingNumLayout, "field 'mJuminManBingNumLayout'", LinearLayout.class);
    target.mJuminJingShenNumTV = Utils.findRequiredViewAsType(source, R.id.mJuminJingShenNumTV, "field 'mJuminJingShenNumTV'", TextView.class);
    target.mJuminJingShenNumLayout = Utils.findRequiredViewAsType(source, R.id.mJuminJingShenNumLayout, "field 'mJuminJingShenNumLayout'", LinearLayout.class);
    target.mJuminFeiJieHeNumTV = Utils.findRequiredViewAsType(source, R.id.mJuminFeiJieHeNumTV, "field 'mJuminFeiJieHeNumTV'", TextView.class);
    target.mJuminFeiJieHeNumLayout = Utils.findRequiredViewAsType(source, R.id.mJuminFeiJieHeNumLayout, "field 'mJuminFeiJieHeNumLayout'", LinearLayout.class);
    target.mJuminNaoGuanCanNumTV = Utils.findRequiredViewAsType(source, R.id.mJuminNaoGuanCanNumTV, "field 'mJuminNaoGuanCanNumTV'", TextView.class);
    target.mJuminNaoGuanCanNumLayout = Utils.findRequiredViewAsType(source, R.id.mJuminNaoGuanCanNumLayout, "field 'mJuminNaoGuanCanNumLayout'", LinearLayout.class);
    // Unlike the mJumin rows, which bind only a number TextView and its LinearLayout, each mJiayi
    // row also binds a separate label TextView.
    target.mJiayiAllTV = Utils.findRequiredViewAsType(source, R.id.mJiayiAllTV, "field 'mJiayiAllTV'", TextView.class);
    target.mJiayiAllNumTV = Utils.findRequiredViewAsType(source, R.id.mJiayiAllNumTV, "field 'mJiayiAllNumTV'", TextView.class);
    target.mJiayiAllLayout = Utils.findRequiredViewAsType(source, R.id.mJiayiAllLayout, "field 'mJiayiAllLayout'", LinearLayout.class);
    target.mJiayiATV = Utils.findRequiredViewAsType(source, R.id.mJiayiATV, "field 'mJiayiATV'", TextView.class);
    target.mJiayiANumTV = Utils.findRequiredViewAsType(source, R.id.mJiayiANumTV, "field 'mJiayiANumTV'", TextView.class);
    target.mJiayiALayout = Utils.findRequiredViewAsType(source, R.id.mJiayiALayout, "field 'mJiayiALayout'", LinearLayout.class);
    target.mJiayiBTV = Utils.findRequiredViewAsType(source, R.id.mJiayiBTV, "field 'mJiayiBTV'", TextView.class);
    target.mJiayiBNumTV = Utils.findRequiredViewAsType(source, R.id.mJiayiBNumTV, "field 'mJiayiBNumTV'", TextView.class);
    target.mJiayiBLayout = Utils.findRequiredViewAsType(source, R.id.mJiayiBLayout, "field 'mJiayiBLayout'", LinearLayout.class);
    target.mMoreLayout = Utils.findRequiredViewAsType(source, R.id.mMoreLayout, "field 'mMoreLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local so this.target can be cleared at once while the nulling below
    // still reaches the fragment; a second call then finds null and throws "Bindings already
    // cleared.".
    PatientFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field drops the fragment's references into the destroyed view tree, so
    // those views can be collected while the fragment lives on; any code that touches these fields
    // after unbind gets a NullPointerException.
    target.mTitleBarView = null;
    target.mContainer1Layout = null;
    target.mContainer1LinearLayout = null;
    target.mJuminAllNumTV = null;
    target.mJuminAllNumLayout = null;
    target.mJuminErtongNumTV = null;
    target.mJuminErtongNumLayout = null;
    target.mJuminYunChanFuNumTV = null;
    target.mJuminYunChanFuNumLayout = null;
    target.mJuminLaoNianRenNumTV = null;
    target.mJuminLaoNianRenNumLayout = null;
    target.mJuminManBingNumTV = null;
    target.mJuminManBingNumLayout = null;
    target.mJuminJingShenNumTV = null;
    target.mJuminJingShenNumLayout = null;
    target.mJuminFeiJieHeNumTV = null;
    target.mJuminFeiJieHeNumLayout = null;
    target.mJuminNaoGuanCanNumTV = null;
    target.mJuminNaoGuanCanNumLayout = null;
    target.mJiayiAllTV = null;
    target.mJiayiAllNumTV = null;
    target.mJiayiAllLayout = null;
    target.mJiayiATV = null;
    target.mJiayiANumTV = null;
    target.mJiayiALayout = null;
    target.mJiayiBTV = null;
    target.mJiayiBNumTV = null;
    target.mJiayiBLayout = null;
    target.mMoreLayout = null;
  }
}
