/*
 * Links the eight view fields of a KSPersonAdapter.ViewHolder (avatar, selection marker, name, sex
 * icon, age, type, card id and root) to views under a source view by id, and releases them later.
 * Each lookup needs the view to exist and to have the declared type, such as AvatarImageView for
 * the avatar; otherwise construction fails.
 */
package com.dratemex.newdoctor.ui.adapter.konsung;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.ui.widget.AvatarImageView;

public class KSPersonAdapter$ViewHolder_ViewBinding implements Unbinder {
	private KSPersonAdapter.ViewHolder target;

	@UiThread
	public KSPersonAdapter$ViewHolder_ViewBinding(KSPersonAdapter.ViewHolder target, View source) {
		this.target = target;

		// findRequiredViewAsType both finds and casts the view, and its error names the field
		// through the quoted description.
		target.mAvatarIV = Utils.findRequiredViewAsType(source, R.id.mAvatarIV, "field 'mAvatarIV'", AvatarImageView.class);
		target.mSelectLayout = Utils.findRequiredViewAsType(source, R.id.mSelectLayout, "field 'mSelectLayout'", LinearLayout.class);
		target.mNameTV = Utils.findRequiredViewAsType(source, R.id.mNameTV, "field 'mNameTV'", TextView.class);
		target.mSexIV = Utils.findRequiredViewAsType(source, R.id.mSexIV, "field 'mSexIV'", ImageView.class);
		target.mAgeTV = Utils.findRequiredViewAsType(source, R.id.mAgeTV, "field 'mAgeTV'", TextView.class);
		target.mTypeTV = Utils.findRequiredViewAsType(source, R.id.mTypeTV, "field 'mTypeTV'", TextView.class);
		target.mCardIdTV = Utils.findRequiredViewAsType(source, R.id.mCardIdTV, "field 'mCardIdTV'", TextView.class);
		target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.mRootLayout, "field 'mRootLayout'", RelativeLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		KSPersonAdapter.ViewHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// The reference is cleared before the fields, so the null check above turns any repeat
		// call into an exception rather than a silent second pass.
		this.target = null;

		target.mAvatarIV = null;
		target.mSelectLayout = null;
		target.mNameTV = null;
		target.mSexIV = null;
		target.mAgeTV = null;
		target.mTypeTV = null;
		target.mCardIdTV = null;
		target.mRootLayout = null;
	}
}
