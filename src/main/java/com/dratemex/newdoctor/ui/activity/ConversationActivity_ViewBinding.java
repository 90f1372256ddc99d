/*
 * Binds four views of a ConversationActivity layout into the activity's fields and clears them
 * again. The one-argument constructor uses the window's decor view as the search root and passes
 * it to the two-argument constructor, which looks up each id and casts it to the field's type.
 * Butter Knife's required lookup throws if an id is missing or has the wrong type. unbind releases
 * the views, and may be called only once.
 */
package com.dratemex.newdoctor.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.ui.widget.TitleBarView;

public class ConversationActivity_ViewBinding implements Unbinder {
    private ConversationActivity target;

    @UiThread
    public ConversationActivity_ViewBinding(ConversationActivity target) {
        // The decor view is the root of the whole window, so every id in the activity's content
        // can be found from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConversationActivity_ViewBinding(ConversationActivity target, View source) {
        this.target = target;

        target.mTitleBarView = Utils.findRequiredViewAsType(source, R.id.mTitleBarView, "field 'mTitleBarView'", TitleBarView.class);
        target.rcSwitchLayout = Utils.findRequiredViewAsType(source, R.id.rc_switch_layout, "field 'rcSwitchLayout'", LinearLayout.class);
        target.extMainBar = Utils.findRequiredViewAsType(source, R.id.ext_main_bar, "field 'extMainBar'", LinearLayout.class);
        target.tvRmStop = Utils.findRequiredViewAsType(source, R.id.tv_rm_stop, "field 'tvRmStop'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ConversationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means a second unbind fails at the check above instead
        // of running again.
        this.target = null;

        target.mTitleBarView = null;
        target.rcSwitchLayout = null;
        target.extMainBar = null;
        target.tvRmStop = null;
    }
}
