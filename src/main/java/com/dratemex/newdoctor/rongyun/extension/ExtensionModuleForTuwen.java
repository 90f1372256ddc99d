/*
 * Configures the chat input extension for picture-and-text consultations: the plus panel lists the
 * image plugin and then RecordPLugin for every conversation type, and the emoticon tabs come
 * unchanged from DefaultExtensionModule.
 */
package com.dratemex.newdoctor.rongyun.extension;

import com.dratemex.newdoctor.rongyun.extension.plugin.RecordPLugin;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.emoticon.IEmoticonTab;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.plugin.ImagePlugin;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

/**
 * 图文扩展模块
 */
public class ExtensionModuleForTuwen extends DefaultExtensionModule {

    public ExtensionModuleForTuwen() {
        super();
    }

    /**
     * 初始化默认扩展功能栏加号事件显示的 ExtensionModule 列表。
     * @param conversationType          会话类型。
     * @return 返回默认扩展功能栏加号事件显示的 ExtensionModule 列表。
     */
    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        // List order sets panel order, with ImagePlugin first and RecordPLugin second. The
        // conversationType argument is not read, and each call makes new plugin instances.
        List<IPluginModule> moduleList = new ArrayList();
        moduleList.add(new ImagePlugin());
        moduleList.add(new RecordPLugin());
        return moduleList;
    }

    @Override
    public List<IEmoticonTab> getEmoticonTabs() {
        return super.getEmoticonTabs();
    }
}
