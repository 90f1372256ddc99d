package com.dratemex.newdoctor.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imlib.model.Conversation;

/**
 * Conversation 列表的 Adapter。
 */
public class ConversationListAdapterEx extends ConversationListAdapter{

    public ConversationListAdapterEx(Context context) {
        super(context);
    }


    @Override
    protected void bindView(View v, int position, UIConversation data) {

        if (data != null && data.getConversationType().equals(Conversation.ConversationType.DISCUSSION)) {
            data.setUnreadType(UIConversation.UnreadRemindType.REMIND_ONLY);
        }

        super.bindView(v, position, data);
    }

    @Override
    protected View newView(Context context, int position, ViewGroup group) {
        return super.newView(context, position, group);
    }

}
