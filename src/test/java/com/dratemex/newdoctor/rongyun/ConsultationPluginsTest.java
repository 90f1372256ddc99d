package com.dratemex.newdoctor.rongyun;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dratemex.newdoctor.BaseApp;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.ui.activity.ConversationActivity;
import com.dratemex.newdoctor.ui.activity.HealthRecordsActivity;
import com.valledor.WebViewActivity;
import com.valledor.WebViewActivity1;
import com.valledor.WebViewActivity2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import static backend.SampleBackend.DOCTOR_ID;
import static com.dratemex.newdoctor.ui.LoggedIn.await;
import static com.dratemex.newdoctor.util.webview.PageHost.bridge;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 会话下方的插件：检验、检查、用药申请打开申请网页，网页开好的申请单发到会话里；健康档案打开患者档案。 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class ConsultationPluginsTest {

    @Test
    public void eachPluginOpensItsPageAndWhatThePageMakesIsSentIntoTheConversation() throws Exception {
        Consultations.signIn();
        ConversationActivity chat = Consultations.open(page -> page.JumpToUserTalk("10001", "501", "2", "1", "李秀英",
                "76", "女", "330201195003120026", "10001"));
        String query = "&zxId=501&doctorId=" + DOCTOR_ID + "&patientId=10001&consultId=501&targetId=10001";

        Activity lab = page(chat, "检验申请", WebViewActivity1.class, "flag=1" + query);
        bridge(lab, "android").hisLisSendMsg("{\"userId\":\"10001\",\"patientName\":\"李秀英\",\"patientSex\":\"女\",\"patientAge\":\"76\","
                + "\"sum\":\"35.00\",\"hisLisReqItems\":[{\"reqContentName\":\"血常规\",\"price\":\"35.00\"}]}", "L1");
        Activity exam = page(chat, "检查申请", WebViewActivity.class, "flag=2" + query);
        bridge(exam, "android").hisPacsSendMsg("{\"userId\":\"10001\",\"patientName\":\"李秀英\",\"sum\":\"80.00\","
                + "\"hisPacsRequestItems\":[{\"reqContent\":\"心电图\",\"hisPacsPrice\":\"80.00\"}]}", "P1");
        Activity drug = page(chat, "用药申请", WebViewActivity2.class, "flag=3" + query + "&doctorName=王建国");
        bridge(drug, "android").patientDrugSendMsg("{\"userId\":\"10001\",\"patientName\":\"李秀英\",\"diagnosis\":\"I10,高血压\","
                + "\"patientDrugGroupList\":[{\"usageName\":\"口服\",\"frequencyName\":\"每日一次\",\"usageDay\":\"30\","
                + "\"patientDrugItemList\":[{\"drugName\":\"硝苯地平缓释片\"}]}]}", "D1");
        ShadowLooper.idleMainLooper();
        assertTrue(lab.isFinishing() && exam.isFinishing() && drug.isFinishing());

        Consultations.chat.pause().resume();
        ShadowLooper.idleMainLooper();
        List<String> shown = Consultations.items(chat.findViewById(R.id.mMessageLV));
        List<String> messages = shown.subList(shown.size() - 3, shown.size());
        assertTrue(messages.get(0).startsWith("检验申请单(L1)") && messages.get(0).contains("检验项目：血常规"));
        assertTrue(messages.get(1).startsWith("检查申请单(P1)") && messages.get(1).contains("检查项目：心电图"));
        assertTrue(messages.get(2).startsWith("用药建议(D1)") && messages.get(2).contains("硝苯地平缓释片"));

        plugin(chat, "健康档案").performClick();
        Intent[] records = new Intent[1];
        await(() -> (records[0] = shadowOf(chat).getNextStartedActivity()) != null);
        assertEquals(HealthRecordsActivity.class.getName(), records[0].getComponent().getClassName());
        assertEquals("李秀英", records[0].getStringExtra("name"));
        assertEquals("330201195003120026", records[0].getStringExtra("id_card"));
    }

    private static View plugin(ConversationActivity chat, String title) {
        View row = chat.findViewById(R.id.mExtension);
        for (int i = 0; i < ((android.view.ViewGroup) row).getChildCount(); i++) {
            View button = ((android.view.ViewGroup) row).getChildAt(i);
            if (title.equals(((TextView) button).getText().toString())) {
                return button;
            }
        }
        throw new AssertionError("no plugin " + title);
    }

    /** Clicks the plugin; it opens its page with the consultation's address; the page is started. */
    private static Activity page(ConversationActivity chat, String title, Class<? extends Activity> type, String query) {
        plugin(chat, title).performClick();
        Intent intent = shadowOf(chat).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getStringExtra("url"), intent.getStringExtra("url").endsWith("business/view/redirectPage?" + query));
        assertEquals(title, intent.getStringExtra("TITLE"));
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
