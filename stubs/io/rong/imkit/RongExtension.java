// Stand-in for RongCloud IM's io.rong.imkit.RongExtension: the chat input bar's plugin row. For its conversation it
// takes the plugins of every registered extension module and shows each as a button (built in code) that calls the
// plugin's onClick; a plugin's activity result comes back to it through onActivityPluginResult.
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class RongExtension extends LinearLayout {
    private final List<IPluginModule> mPlugins = new ArrayList<>();
    private Fragment mFragment;
    private String mTargetId;

    public RongExtension(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFragment(Fragment fragment) {
        mFragment = fragment;
    }

    public void setConversation(Conversation.ConversationType type, String targetId) {
        mTargetId = targetId;
        mPlugins.clear();
        removeAllViews();
        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
            List<IPluginModule> plugins = module.getPluginModules(type);
            if (plugins == null) {
                continue;
            }
            for (final IPluginModule plugin : plugins) {
                mPlugins.add(plugin);
                TextView button = new TextView(getContext());
                button.setGravity(Gravity.CENTER);
                button.setText(plugin.obtainTitle(getContext()));
                button.setCompoundDrawablesWithIntrinsicBounds(null, plugin.obtainDrawable(getContext()), null, null);
                button.setOnClickListener(v -> plugin.onClick(mFragment, this));
                addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
        }
    }

    public List<IPluginModule> getPluginModules() {
        return mPlugins;
    }

    public String getTargetId() {
        return mTargetId;
    }

    public void startActivityForPluginResult(Intent intent, int requestCode, IPluginModule plugin) {
        int index = mPlugins.indexOf(plugin);
        mFragment.startActivityForResult(intent, ((index + 1) << 8) + (requestCode & 0xff));
    }

    /** The hosting fragment passes its activity results here; each goes to the plugin that asked for it. */
    public void onActivityPluginResult(int requestCode, int resultCode, Intent data) {
        int index = (requestCode >> 8) - 1;
        if (index >= 0 && index < mPlugins.size()) {
            mPlugins.get(index).onActivityResult(requestCode & 0xff, resultCode, data);
        }
    }
}
