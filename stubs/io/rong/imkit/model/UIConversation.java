// Stand-in for RongCloud IM's io.rong.imkit.model.UIConversation: one row of the conversation list, made from the
// conversation's latest message.
package io.rong.imkit.model;

import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

public class UIConversation {

    public enum UnreadRemindType {
        REMIND_ONLY, REMIND_WITH_COUNTING
    }

    private Conversation.ConversationType conversationType;
    private String targetId;
    private String title;
    private MessageContent content;
    private long time;
    private Uri iconUrl;
    private int unreadCount;
    private UnreadRemindType unreadType = UnreadRemindType.REMIND_WITH_COUNTING;

    /** @param gatherState whether conversations of one type are shown as one row (the stand-in lists each one) */
    public static UIConversation obtain(Message message, boolean gatherState) {
        UIConversation ui = new UIConversation();
        ui.conversationType = message.getConversationType();
        ui.targetId = message.getTargetId();
        ui.title = message.getTargetId();
        ui.content = message.getContent();
        ui.time = message.getSentTime();
        return ui;
    }

    public Spannable getConversationContent() {
        // Content that is not a TextMessage gives empty text in this stub, unlike RongCloud IM,
        // which shows a summary for other message types through their message templates.
        return new SpannableString(content instanceof TextMessage ? ((TextMessage) content).getContent() : "");
    }

    public MessageContent getMessageContent() {
        return content;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public void setConversationType(Conversation.ConversationType conversationType) {
        this.conversationType = conversationType;
    }

    public String getConversationTargetId() {
        return targetId;
    }

    public void setConversationTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getUIConversationTitle() {
        return title;
    }

    public void setUIConversationTitle(String title) {
        this.title = title;
    }

    public Uri getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(Uri iconUrl) {
        this.iconUrl = iconUrl;
    }

    public long getUIConversationTime() {
        return time;
    }

    public int getUnReadMessageCount() {
        return unreadCount;
    }

    public void setUnReadMessageCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public UnreadRemindType getUnReadType() {
        return unreadType;
    }

    public void setUnreadType(UnreadRemindType unreadType) {
        this.unreadType = unreadType;
    }
}
