/*
 * Links the four view fields of a KSMainUrinertAdapter.ViewHolder to the views with matching ids
 * under a source view, and unlinks them later. The constructor looks up each view and fails if one
 * is missing or has another type, while unbind clears the fields and may run only once per
 * instance.
 */
package com.dratemex.newdoctor.ui.adapter.konsung;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratemex.newdoctor.R;

public class KSMainUrinertAdapter$ViewHolder_ViewBinding implements Unbinder {
	private KSMainUrinertAdapter.ViewHolder target;

	@UiThread
	public KSMainUrinertAdapter$ViewHolder_ViewBinding(KSMainUrinertAdapter.ViewHolder target, View source) {
		this.target = target;

		target.mTitleTV = Utils.findRequiredViewAsType(source, R.id.mTitleTV, "field 'mTitleTV'", TextView.class);
		target.mValueTV = Utils.findRequiredViewAsType(source, R.id.mValueTV, "field 'mValueTV'", TextView.class);
		target.mReferenceTV = Utils.findRequiredViewAsType(source, R.id.mReferenceTV, "field 'mReferenceTV'", TextView.class);
		target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.mRootLayout, "field 'mRootLayout'", LinearLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		KSMainUrinertAdapter.ViewHolder target = this.target;
		// target is set to null on the first call just below, so a second unbind reaches this
		// check and throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mTitleTV = null;
		target.mValueTV = null;
		target.mReferenceTV = null;
		target.mRootLayout = null;
	}
}
