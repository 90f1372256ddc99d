/*
 * Chat screen for one conversation, identified by the launching URI: its last path segment gives
 * the type and its targetId query parameter gives the target. Messages are shown as plain strings
 * in a simple list. Each onResume reloads up to 100 history messages and registers a listener that
 * appends incoming messages for this conversation. Sent text is appended once the SDK attaches it,
 * and non-text content appears as a placeholder. A headless fragment hosts the extension bar's
 * plugins and passes their page results back to the bar.
 */
package com.dratemex.newdoctor.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.ui.base.BaseActivity;
import com.dratemex.newdoctor.ui.widget.TitleBarView;
import com.dratemex.newdoctor.util.ToastUtil;

import io.reactivex.functions.Consumer;
import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 融云会话页面：由 rong://包名/conversation/类型?targetId=&title= 打开，列出会话消息、发送文字，
 * 下方是当前扩展模块的插件
 */
public class ConversationActivity extends BaseActivity {

    @BindView(R.id.mTitleBarView)
    TitleBarView mTitleBarView;
    @BindView(R.id.rc_switch_layout)
    LinearLayout rcSwitchLayout;
    @BindView(R.id.ext_main_bar)
    LinearLayout extMainBar;
    @BindView(R.id.tv_rm_stop)
    TextView tvRmStop;

    private ListView mMessageLV;
    private EditText mInputET;
    private Button mSendBtn;
    private RongExtension mExtension;

    private Conversation.ConversationType mConversationType;
    private String mTargetId;
    /**
     * Backing list of the adapter. Every change to it here is followed by notifyDataSetChanged.
     */
    private List<String> mMessages = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_chat_conversation;
    }

    @Override
    protected void initView() {
        mMessageLV = (ListView) findViewById(R.id.mMessageLV);
        mInputET = (EditText) findViewById(R.id.mInputET);
        mSendBtn = (Button) findViewById(R.id.mSendBtn);
        mExtension = (RongExtension) findViewById(R.id.mExtension);

        // The intent must carry a data URI; if it is null, the next line throws.
        Uri uri = getIntent().getData();
        mTargetId = uri.getQueryParameter("targetId");
        // Upper-cased so a lower-case segment matches the upper-case enum constant names. An
        // unknown name makes valueOf throw IllegalArgumentException.
        mConversationType = Conversation.ConversationType.valueOf(uri.getLastPathSegment().toUpperCase(Locale.US));
        // A patient name passed as an extra takes priority over the URI title.
        String title = getIntent().getStringExtra("PATIENT_NAME");
        if (TextUtils.isEmpty(title)) {
            title = uri.getQueryParameter("title");
        }
        mTitleBarView.setTitleBar(true, true, false, title, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, null);

        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mMessages);
        mMessageLV.setAdapter(mAdapter);

        //咨询已结束，不能再发消息
        if ("4".equals(getIntent().getStringExtra("struts"))) {
            extMainBar.setVisibility(View.GONE);
            rcSwitchLayout.setVisibility(View.GONE);
            tvRmStop.setVisibility(View.VISIBLE);
        } else {
            // Any other status value, including a null extra, keeps input available and hides the
            // ended notice.
            tvRmStop.setVisibility(View.GONE);
        }

        // Each click on the send button sends the current input.
        RxView.clicks(mSendBtn).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                sendText();
            }
        });

        //插件点击时需要所在的Fragment，插件打开页面的返回结果也经它交回插件
        PluginFragment fragment = new PluginFragment();
        // commitNow adds the fragment synchronously, so it is already attached when the next line
        // hands it to the extension.
        getSupportFragmentManager().beginTransaction().add(fragment, "plugin").commitNow();
        mExtension.setFragment(fragment);
        // Tells the extension bar which conversation its plugins act on.
        mExtension.setConversation(mConversationType, mTargetId);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // History is reloaded on every resume and replaces whatever the list already held.
        loadMessages();
        // Registered only while the screen is resumed and removed in onPause, so each add is
        // matched by a remove.
        RongIM.addOnReceiveMessageListener(mReceiveListener);
    }

    @Override
    protected void onPause() {
        RongIM.removeOnReceiveMessageListener(mReceiveListener);
        super.onPause();
    }

    /**
     * 收到本会话的消息时显示在最下面
     */
    private RongIMClient.OnReceiveMessageListener mReceiveListener = new RongIMClient.OnReceiveMessageListener() {
        @Override
        public boolean onReceived(Message message, int left) {
            // Messages that belong to other conversations are ignored here.
            if (message.getConversationType() == mConversationType && mTargetId.equals(message.getTargetId())) {
                mMessages.add(getText(message.getContent()));
                mAdapter.notifyDataSetChanged();
                mMessageLV.setSelection(mMessages.size() - 1);
                // Clears this conversation's unread status each time a matching message is shown.
                RongIM.getInstance().clearMessagesUnreadStatus(mConversationType, mTargetId, null);
            }
            return false;
        }
    };

    /**
     * 读取会话的消息，最新的在最下面
     */
    private void loadMessages() {
        // At most 100 messages are requested.
        RongIM.getInstance().getHistoryMessages(mConversationType, mTargetId, -1, 100,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        // Clearing first keeps repeated resumes from duplicating entries. A null
                        // result leaves the list empty.
                        mMessages.clear();
                        if (messages != null) {
                            // The result is walked from its end, so the newest message lands at
                            // the bottom. For example, [C, B, A] from newest to oldest becomes A,
                            // B, C.
                            for (int i = messages.size() - 1; i >= 0; i--) {
                                mMessages.add(getText(messages.get(i).getContent()));
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                        mMessageLV.setSelection(mMessages.size() - 1);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });
    }

    private void sendText() {
        // Whitespace is trimmed, and blank input sends nothing.
        final String text = mInputET.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Message message = Message.obtain(mTargetId, mConversationType, TextMessage.obtain(text));
        RongIM.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
                // The input is cleared and the message shown as soon as the SDK attaches it,
                // before delivery is confirmed. A later failure only shows a toast, and the
                // message stays in the list.
                mInputET.setText("");
                mMessages.add(getText(message.getContent()));
                mAdapter.notifyDataSetChanged();
                mMessageLV.setSelection(mMessages.size() - 1);
            }

            @Override
            public void onSuccess(Message message) {
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                ToastUtil.showToast("消息发送失败");
            }
        });
    }

    private String getText(MessageContent content) {
        if (content instanceof TextMessage) {
            return ((TextMessage) content).getContent();
        }
        // Any non-text content shows as this fixed placeholder.
        return "[消息]";
    }

    /**
     * 插件所在的Fragment，把插件打开页面的结果交给会话的扩展栏
     */
    public static class PluginFragment extends Fragment {
        /**
         * Results of pages that plugins start from this fragment arrive here and are passed to the
         * extension bar with their request code.
         */
        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // The extension is looked up again from the activity rather than kept in a field, and
            // the call is skipped if it is not found.
            RongExtension extension = (RongExtension) getActivity().findViewById(R.id.mExtension);
            if (extension != null) {
                extension.onActivityPluginResult(requestCode, resultCode, data);
            }
        }
    }
}
