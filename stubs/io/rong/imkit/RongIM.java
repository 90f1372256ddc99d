// Stand-in for RongCloud IM's io.rong.imkit.RongIM: an in-process IM service with no network. Connecting with a
// token succeeds; a sent message is kept in its conversation and reported to the send callback; the kept
// conversations are what ConversationListFragment lists. deliver(Message) is the stand-in's way in for tests:
// it brings in a message as if the service had received it (the app's receive listener hears it first, then the
// listeners screens add). The sender's user info a received message carries is kept, as is what the provider gives
// when the app asks for caching.
package io.rong.imkit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imkit.model.UIConversation;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RongIM {
    private static final RongIM sInstance = new RongIM();
    private static UserInfoProvider sUserInfoProvider;
    private static ConversationListBehaviorListener sBehaviorListener;
    private static RongIMClient.OnReceiveMessageListener sReceiveListener;
    private static final List<RongIMClient.OnReceiveMessageListener> sReceiveListeners = new ArrayList<>();
    /** The users' info by user id: what received messages carry, and what the provider gave when it is to be cached. */
    private static final Map<String, UserInfo> sUserCache = new LinkedHashMap<>();
    private static boolean sCacheUserInfo;
    /** Kept conversations by type and target id, the one with the latest message last. */
    private static final Map<String, Kept> sKept = new LinkedHashMap<>();

    private static class Kept {
        final List<Message> messages = new ArrayList<>();
        int unread;
    }

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    public interface ConversationListBehaviorListener {
        boolean onConversationPortraitClick(Context context, Conversation.ConversationType type, String targetId);

        boolean onConversationPortraitLongClick(Context context, Conversation.ConversationType type, String targetId);

        boolean onConversationLongClick(Context context, View view, UIConversation conversation);

        boolean onConversationClick(Context context, View view, UIConversation conversation);
    }

    public static RongIM getInstance() {
        return sInstance;
    }

    public static void init(Context context) {
        RongContext.init(context);
    }

    /** Any non-empty token connects; the stand-in has no token server, so the token names the connected user. */
    public static void connect(final String token, final RongIMClient.ConnectCallback callback) {
        onMain(() -> {
            if (TextUtils.isEmpty(token)) {
                callback.onTokenIncorrect();
            } else {
                callback.onSuccess(token);
            }
        });
    }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        sUserInfoProvider = provider;
        sCacheUserInfo = isCacheUserInfo;
    }

    public static void setConversationListBehaviorListener(ConversationListBehaviorListener listener) {
        sBehaviorListener = listener;
    }

    public static ConversationListBehaviorListener getConversationListBehaviorListener() {
        return sBehaviorListener;
    }

    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        sReceiveListener = listener;
    }

    /** A screen's own listener for received messages, called after the app's receive listener. */
    public static void addOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        sReceiveListeners.add(listener);
    }

    public static void removeOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        sReceiveListeners.remove(listener);
    }

    /** Logs the user out; the in-process service holds no connection, and the kept conversations stay on the device. */
    public void logout() {
    }

    public void sendMessage(final Message message, String pushContent, String pushData,
                            final IRongCallback.ISendMessageCallback callback) {
        keep(message, false);
        onMain(() -> {
            callback.onAttached(message);
            callback.onSuccess(message);
        });
    }

    /** The stand-in's way in for tests: the service receives this message; it is kept and reaches the receive listener. */
    public void deliver(final Message message) {
        UserInfo sender = message.getContent() == null ? null : message.getContent().getUserInfo();
        if (sender != null) {
            sUserCache.put(sender.getUserId(), sender);
        }
        keep(message, true, false);
        onMain(() -> {
            if (sReceiveListener != null) {
                sReceiveListener.onReceived(message, 0);
            }
            for (RongIMClient.OnReceiveMessageListener l : new ArrayList<>(sReceiveListeners)) {
                l.onReceived(message, 0);
            }
            ConversationListFragment.refreshAll();
        });
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId,
                                          RongIMClient.ResultCallback<Boolean> callback) {
        synchronized (sKept) {
            Kept kept = sKept.get(type + ":" + targetId);
            if (kept != null) {
                kept.unread = 0;
            }
        }
        onMain(ConversationListFragment::refreshAll);
        if (callback != null) {
            onMain(() -> callback.onSuccess(true));
        }
    }

    /** The kept messages of a conversation, the latest first, at most count of them. */
    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId, int count,
                                   final RongIMClient.ResultCallback<List<Message>> callback) {
        final List<Message> list = new ArrayList<>();
        synchronized (sKept) {
            Kept kept = sKept.get(type + ":" + targetId);
            if (kept != null) {
                for (int i = kept.messages.size() - 1; i >= 0 && list.size() < count; i--) {
                    list.add(kept.messages.get(i));
                }
            }
        }
        onMain(() -> callback.onSuccess(list));
    }

    /** The kept conversations, the one with the latest message first. */
    public List<UIConversation> getConversationList() {
        List<UIConversation> list = new ArrayList<>();
        synchronized (sKept) {
            for (Kept kept : sKept.values()) {
                UIConversation ui = UIConversation.obtain(kept.messages.get(kept.messages.size() - 1), false);
                UserInfo user = userInfo(ui.getConversationTargetId());
                if (user != null) {
                    ui.setUIConversationTitle(user.getName());
                    ui.setIconUrl(user.getPortraitUri());
                }
                ui.setUnReadMessageCount(kept.unread);
                list.add(0, ui);
            }
        }
        return list;
    }

    /** A user's info from the cache, or from the provider (kept in the cache when it is to be cached). */
    private static UserInfo userInfo(String userId) {
        UserInfo user = sUserCache.get(userId);
        if (user == null && sUserInfoProvider != null) {
            user = sUserInfoProvider.getUserInfo(userId);
            if (user != null && sCacheUserInfo) {
                sUserCache.put(userId, user);
            }
        }
        return user;
    }

    private static void keep(Message message, boolean incoming) {
        keep(message, incoming, true);
    }

    private static void keep(Message message, boolean incoming, boolean refresh) {
        synchronized (sKept) {
            String key = message.getConversationType() + ":" + message.getTargetId();
            Kept kept = sKept.remove(key);
            if (kept == null) {
                kept = new Kept();
            }
            kept.messages.add(message);
            if (incoming) {
                kept.unread++;
            }
            sKept.put(key, kept);
        }
        if (refresh) {
            onMain(ConversationListFragment::refreshAll);
        }
    }

    private static void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }
}
