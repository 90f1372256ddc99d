/*
 * Checks the conversation screen opened from the page's bridge or from the conversation list.
 * Consultations.open runs the given bridge call, waits for the started intent and builds
 * ConversationActivity from it, closing any conversation opened before. The first test sends and
 * receives text in a patient consultation. The second compares the plugin bar of a colleague chat,
 * a group chat and an ended consultation.
 */
package com.dratemex.newdoctor.ui.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.dratemex.newdoctor.BaseApp;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.rongyun.Consultations;
import com.dratemex.newdoctor.util.webview.JScriptInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import backend.Store;

import static backend.SampleBackend.DOCTOR_ID;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** 图文咨询的会话：收发消息，下方是患者扩展模块的插件。 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class ConsultationConversationTest {

    @Test
    public void messagesAreSentAndReceivedBesideThePatientPlugins() throws Exception {
        Consultations.signIn();
        ConversationActivity chat = Consultations.open(page -> page.JumpToUserTalk("10002", "502", "2", "1", "张伟", "56", "男",
                "330201196807250013", "10002"));
        assertTrue(Consultations.texts(chat.getWindow().getDecorView()).contains("张伟"));
        // A patient consultation shows five plugins in this order; the colleague and group chats
        // below get only the picture plugin.
        assertEquals(Arrays.asList("图片", "健康档案", "检查申请", "检验申请", "用药申请"),
                Consultations.texts(chat.findViewById(R.id.mExtension)));

        ((EditText) chat.findViewById(R.id.mInputET)).setText("请把最近一周的血压记录发给我");
        chat.findViewById(R.id.mSendBtn).performClick();
        RongIM.getInstance().deliver(Consultations.fromPatient("10002", "张伟", "好的，马上发"));
        ShadowLooper.idleMainLooper();

        assertEquals(Arrays.asList("请把最近一周的血压记录发给我", "好的，马上发"),
                Consultations.items(chat.findViewById(R.id.mMessageLV)));
        // Sending clears the input; the list then holds the sent text before the patient's reply,
        // in delivery order.
        assertEquals("", ((EditText) chat.findViewById(R.id.mInputET)).getText().toString());
    }

    @Test
    public void eachKindOfConversationGetsItsOwnInputBar() throws Exception {
        Consultations.signIn();
        // The colleague must exist in the backend store before the bridge opens the chat with his
        // id.
        Consultations.backend().store.put(new Store.Doctor("80028423", "13800000002", "123456", "李明"));
        ConversationActivity colleague = Consultations.open(page -> page.DocjumpToTalk("李明", "80028423"));
        assertEquals(Arrays.asList("图片"), Consultations.texts(colleague.findViewById(R.id.mExtension)));

        Message teamMessage = Message.obtain("team-7", Conversation.ConversationType.GROUP, TextMessage.obtain("今天下午会诊"));
        // The page is unused here. The listener gets the application as context, and
        // Consultations.next looks at the application's started activities when the page has none.
        ConversationActivity team = Consultations.open(page -> click(teamMessage));
        assertEquals("group", team.getIntent().getData().getPathSegments().get(1));
        assertEquals(Arrays.asList("图片"), Consultations.texts(team.findViewById(R.id.mExtension)));

        // This consult is stored with last argument "1" rather than the "2" used in the list test.
        // It opens without a send button or patient plugins and shows the ended notice.
        Consultations.backend().store.consults.consult(DOCTOR_ID, "10003", "503", "1");
        ConversationActivity ended = Consultations.open(page -> click(Consultations.fromPatient("10003", "王芳", "谢谢医生")));
        List<String> shown = Consultations.texts(ended.getWindow().getDecorView());
        assertTrue(shown.contains("本次咨询已结束"));
        assertFalse(shown.contains("发送"));
        assertFalse(shown.contains("健康档案"));
    }

    /** A click on the conversation's row in the conversation list. */
    private static void click(Message message) {
        // Delivering first creates the row. Each row whose target id matches is then clicked, with
        // a null view and the application as context.
        RongIM.getInstance().deliver(message);
        ShadowLooper.idleMainLooper();
        for (UIConversation row : RongIM.getInstance().getConversationList()) {
            if (row.getConversationTargetId().equals(message.getTargetId())) {
                RongIM.getConversationListBehaviorListener().onConversationClick(RuntimeEnvironment.getApplication(), null, row);
            }
        }
    }
}
