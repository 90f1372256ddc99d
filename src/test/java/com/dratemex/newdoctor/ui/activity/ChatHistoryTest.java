/*
 * Checks the locally kept chat history. Eleven messages for patient 10001 and one for 10002 are
 * saved through the page's bridge, and the bridge then opens the history screen for 10001. The
 * screen pages the messages ten at a time, shows a page count and times, and moves to the next
 * page with the right arrow. Its delete button removes that patient's messages only and closes the
 * screen.
 */
package com.dratemex.newdoctor.ui.activity;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.dratemex.newdoctor.BaseApp;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.manager.MessageManager;
import com.dratemex.newdoctor.ui.LoggedIn;
import com.dratemex.newdoctor.ui.activity.chat.ChatHistoryActivity;
import com.dratemex.newdoctor.util.StringUtil;
import com.dratemex.newdoctor.util.webview.JScriptInterface;

import backend.SampleBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.dratemex.newdoctor.ui.LoggedIn.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 聊天记录：网页存到本机的预问诊消息，按与某位患者分页查看，可删除。 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class ChatHistoryTest {

    @Test
    public void theMessagesKeptOnThePhoneAreShownPageByPageAndCanBeDeleted() throws Exception {
        SampleBackend.start();
        H5Activity page = Robolectric.buildActivity(H5Activity.class, new Intent(RuntimeEnvironment.getApplication(),
                H5Activity.class).putExtra("url", "http://127.0.0.1/page")).setup().get();
        JScriptInterface bridge = LoggedIn.bridge(page);
        // Eleven messages make two pages. The first page holds the ten latest, days 2 to 11 in
        // ascending order; the second holds only day 1.
        for (int day = 1; day <= 11; day++) {
            bridge.saveFromMessage("{\"userName\":\"李秀英\",\"sex\":\"女\",\"age\":\"76\",\"description\":\"头晕" + day
                    + "天\"}", String.format("2024-03-%02d 09:30:00.0", day), "10001");
        }
        // A second patient's message, with fewer fields, must stay out of this history and survive
        // the delete.
        bridge.saveFromMessage("{\"userName\":\"张伟\",\"description\":\"咳嗽\"}", "2024-03-20 10:00:00", "10002");

        bridge.jumpChatHistoryActivity("10001", "李秀英");
        Intent intent = shadowOf(page).getNextStartedActivity();
        ChatHistoryActivity history = Robolectric.buildActivity(ChatHistoryActivity.class, intent).setup().get();
        assertEquals("与李秀英的聊天记录", text(history, R.id.ivTitleName));
        assertEquals("2", text(history, R.id.textViewPage));
        assertEquals(Arrays.asList("头晕2天", "头晕3天", "头晕4天", "头晕5天", "头晕6天", "头晕7天", "头晕8天", "头晕9天",
                "头晕10天", "头晕11天"), descriptions(history));
        ListView list = history.findViewById(R.id.listViewHistory);
        // The stored time ends in ".0", but the list shows it without that fraction.
        assertEquals("2024-03-11 09:30:00", ((TextView) list.getAdapter().getView(9, null, list)
                .findViewById(R.id.tvHistoryTime)).getText().toString());

        history.findViewById(R.id.imageViewRight).performClick();
        assertEquals("2", text(history, R.id.editTextPage));
        assertEquals(Arrays.asList("头晕1天"), descriptions(history));

        history.findViewById(R.id.buttonDelete).performClick();
        assertTrue(history.isFinishing());
        MessageManager messages = MessageManager.getInstance(history);
        // After deletion the count for 10001 is 0 while 10002 keeps its one message, so deletion
        // is limited to the patient shown.
        assertEquals(0, messages.getChatCountWithSb(StringUtil.getJidByName("10001")));
        assertEquals(1, messages.getChatCountWithSb(StringUtil.getJidByName("10002")));
    }

    /**
     * Reads each adapter row's description by building its view, so rows outside the screen count
     * too.
     */
    private static List<String> descriptions(ChatHistoryActivity history) {
        ListView list = history.findViewById(R.id.listViewHistory);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            shown.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.chat1_des)).getText().toString());
        }
        return shown;
    }
}
