/*
 * Shows a centered dialog that loads one image, from the URL given to the constructor, into
 * mErweimaIV; touching outside the dialog closes it.
 */
package com.dratemex.newdoctor.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.ui.base.BaseCenterDialog;
import com.dratemex.newdoctor.util.GlideUtil;

@SuppressLint("ValidFragment")
public class ErweimaDialog extends BaseCenterDialog {
    @BindView(R.id.mErweimaIV)
    ImageView mErweimaIV;
    private Context mContext;
    private String erweimaUrl;
    public ErweimaDialog(Context mContext, String erweimaUrl) {
        this.mContext=mContext;
        this.erweimaUrl=erweimaUrl;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.dialog_erweima;
    }

    @Override
    protected void initView(View rootView) {
        // Runs after the layout is inflated and bound, so mErweimaIV is set here; the stored
        // context and URL are passed to GlideUtil.loadNormal without any checks.
        GlideUtil.loadNormal(mContext,erweimaUrl,mErweimaIV);
    }

    @Override
    public boolean getCancelOutside() {
        return true;
    }
}
