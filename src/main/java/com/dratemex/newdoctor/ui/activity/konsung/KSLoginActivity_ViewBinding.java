/*
 * Binds KSLoginActivity's three view fields to views found by id under a root view, and clears
 * them again on unbind.
 */
package com.dratemex.newdoctor.ui.activity.konsung;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratemex.newdoctor.R;

public class KSLoginActivity_ViewBinding implements Unbinder {
    private KSLoginActivity target;

    @UiThread
    public KSLoginActivity_ViewBinding(KSLoginActivity target) {
        // With no root given, the window's decor view is searched, so the ids must exist in the
        // activity's content view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public KSLoginActivity_ViewBinding(KSLoginActivity target, View source) {
        this.target = target;

        target.mAccountET = Utils.findRequiredViewAsType(source, R.id.mAccountET, "field 'mAccountET'", EditText.class);
        target.mPasswordET = Utils.findRequiredViewAsType(source, R.id.mPasswordET, "field 'mPasswordET'", EditText.class);
        target.mLoginTV = Utils.findRequiredViewAsType(source, R.id.mLoginTV, "field 'mLoginTV'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        KSLoginActivity target = this.target;
        // Unbind may run only once per binding; a second call throws because target was already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAccountET = null;
        target.mPasswordET = null;
        target.mLoginTV = null;
    }
}
