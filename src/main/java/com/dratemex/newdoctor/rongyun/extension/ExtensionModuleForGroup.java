/*
 * Configures the chat input extension for group conversations: the plus panel offers only the
 * image plugin for any conversation type, and the emoticon tabs stay the library defaults.
 */
package com.dratemex.newdoctor.rongyun.extension;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.emoticon.IEmoticonTab;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.plugin.ImagePlugin;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

/**
 * 团队扩展模块
 */
public class ExtensionModuleForGroup extends DefaultExtensionModule {
    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        // A fresh list is built on each call, so each conversation type gets the same single
        // ImagePlugin entry.
        List<IPluginModule> moduleList = new ArrayList();
        moduleList.add(new ImagePlugin());
        return moduleList;
    }

    /**
     * @return 返回表情列表。
     */
    @Override
    public List<IEmoticonTab> getEmoticonTabs() {
        return super.getEmoticonTabs();
    }
}
