/*
 * Assigns the view fields of an UnUploadDataFragment from its layout by id and later clears them;
 * the constructor must run before the fragment reads those fields, and unbind succeeds only once.
 */
package com.dratemex.newdoctor.ui.fragment.offlinedata;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratemex.newdoctor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UnUploadDataFragment_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can clear the same fragment; null after unbinding marks the bindings as
     * cleared.
     */
    private UnUploadDataFragment target;

    @UiThread
    public UnUploadDataFragment_ViewBinding(UnUploadDataFragment target, View source) {
        this.target = target;

        // Throws if the id is missing or the view is not the given class; the quoted field name
        // goes into that error message.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mUploadTV = Utils.findRequiredViewAsType(source, R.id.mUploadTV, "field 'mUploadTV'", TextView.class);
        target.mDelTV = Utils.findRequiredViewAsType(source, R.id.mDelTV, "field 'mDelTV'", TextView.class);
        target.mSingleUploadTV = Utils.findRequiredViewAsType(source, R.id.mSingleUploadTV, "field 'mSingleUploadTV'", TextView.class);
        target.mEditLayout = Utils.findRequiredViewAsType(source, R.id.mEditLayout, "field 'mEditLayout'", LinearLayout.class);
        target.mDownLayout = Utils.findRequiredViewAsType(source, R.id.mDownLayout, "field 'mDownLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UnUploadDataFragment target = this.target;
        // A second unbind call fails here instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the fragment's references to these views once unbound.
        target.mRecyclerView = null;
        target.mSmartRefreshLayout = null;
        target.mUploadTV = null;
        target.mDelTV = null;
        target.mSingleUploadTV = null;
        target.mEditLayout = null;
        target.mDownLayout = null;
    }
}
