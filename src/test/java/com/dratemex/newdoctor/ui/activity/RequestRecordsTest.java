/*
 * Seeds the consultation backend with lab requests, exam requests, prescriptions and a picture,
 * and saves chat messages that name them. The first test checks that each message in
 * ChatHistoryActivity opens the matching records screen. The second works on those screens
 * directly: it revokes lab requests, opens a finished request's report, and confirms or cancels
 * prescriptions, each checked through the store's state afterwards. row() clicks a view in a list
 * row and accepts any confirmation, opened() clicks a history row and starts the screen it asked
 * for, and list() waits for a screen's list to fill.
 */
package com.dratemex.newdoctor.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.StrictMode;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dratemex.newdoctor.BaseApp;
import com.dratemex.newdoctor.BaseConstant;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.manager.MessageManager;
import com.dratemex.newdoctor.model.IMMessage;
import com.dratemex.newdoctor.rongyun.Consultations;
import com.dratemex.newdoctor.ui.activity.chat.ChatHistoryActivity;
import com.dratemex.newdoctor.ui.activity.chat.CheckUpApplicationActivity;
import com.dratemex.newdoctor.ui.activity.chat.MedicineRecordsActivity;
import com.dratemex.newdoctor.ui.activity.chat.ShowWebImageActivity;
import com.dratemex.newdoctor.ui.activity.chat.TestApplicationActivity;
import com.dratemex.newdoctor.util.StringUtil;

import backend.ConsultEndpoints.Consults;
import backend.Store;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import static backend.SampleBackend.DOCTOR_ID;
import static com.dratemex.newdoctor.rongyun.Consultations.texts;
import static com.dratemex.newdoctor.ui.LoggedIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 申请记录：聊天记录里的检验、检查申请单和用药建议打开医生的相应记录，消息里的图片打开大图。 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class RequestRecordsTest {

    /** The picture screen sets the process's StrictMode policies (death on a leak): the next tests run without them. */
    @After
    public void laxStrictMode() {
        // LAX turns off every check and penalty in both policies.
        StrictMode.setVmPolicy(StrictMode.VmPolicy.LAX);
        StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.LAX);
    }

    @Test
    public void eachRequestInTheChatHistoryOpensTheDoctorsRecordsOfItsKind() throws Exception {
        // The consultation session is signed in before the store is seeded and any screen is
        // built.
        Consultations.signIn();
        Store store = Consultations.backend().store;
        // Each record is stored under its own id, with the sample doctor's id so it appears among
        // that doctor's records.
        store.consults.labRequests.put("L7", Consults.row("hisLisReqId", "L7", "doctorId", DOCTOR_ID, "reqDate",
                "2024-03-05 10:20:00", "patientName", "陈国强", "state", "1", "flagFrom", "1", "checkContent", "血常规"));
        store.consults.examRequests.put("P7", Consults.row("hisPacsReqId", "P7", "doctorId", DOCTOR_ID, "reqDate",
                "2024-03-05 10:21:00", "patientName", "陈国强", "state", "1", "flagFrom", "1", "pacsReqName", "心电图"));
        // State 5 is the one the medicine screen shows as shipped, as checked below.
        store.consults.prescriptions.put("D7", Consults.row("patientDrugId", "D7", "doctorId", DOCTOR_ID, "createDate",
                "2024-03-05 10:22:00", "patientName", "陈国强", "state", "5", "diagnosis", "高血压", "allSum", "36.50"));
        // The stored path upload/ecg7.png makes the picture's full url BaseConstant.BaseUrl plus
        // that path.
        store.files.put("upload/ecg7.png", png());
        // Every message below comes from the JID built for patient 10005, the same JID the history
        // screen is opened with.
        String jid = StringUtil.getJidByName("10005");
        MessageManager messages = MessageManager.getInstance(RuntimeEnvironment.getApplication());
        // Type 1 is used for the three request messages and type 0 for the patient message.
        // History rows 0 to 3 are checked in the order these messages are saved.
        messages.saveIMMessage(message(jid, 1, "检验申请单(L7)\n血常规", "2024-03-05 10:20:30"));
        messages.saveIMMessage(message(jid, 1, "检查申请单(P7)\n心电图", "2024-03-05 10:21:30"));
        messages.saveIMMessage(message(jid, 1, "用药建议(D7)\n硝苯地平缓释片", "2024-03-05 10:22:30"));
        // The patient message carries JSON after its prefix, and its picturePath names the picture
        // stored above.
        messages.saveIMMessage(message(jid, 0, "consult.patient.info.both{\"userName\":\"陈国强\",\"description\":\"心电图\","
                + "\"picturePath\":\"ecg7.png\"}", "2024-03-05 10:23:30"));
        ChatHistoryActivity history = Robolectric.buildActivity(ChatHistoryActivity.class, new Intent()
                .putExtra("to", jid).putExtra("patientName", "陈国强")).setup().get();

        // Row 0 opens the lab request screen, whose first row must show the patient, the paid
        // state and the test item.
        ListView labs = list(opened(history, 0, R.id.tvMsgItem, TestApplicationActivity.class));
        assertTrue(texts(labs.getChildAt(0)).containsAll(Arrays.asList("陈国强", "已缴费", "血常规")));
        ListView exams = list(opened(history, 1, R.id.tvMsgItem, CheckUpApplicationActivity.class));
        assertTrue(texts(exams.getChildAt(0)).contains("检查项目：心电图"));
        // The drug row's text must read shipped for state 5 and include the diagnosis.
        ListView drugs = list(opened(history, 2, R.id.tvMsgItem, MedicineRecordsActivity.class));
        assertTrue(texts(drugs.getChildAt(0)).containsAll(Arrays.asList("陈国强", "已发货", "初步诊断：高血压")));

        // The patient message's image opens the picture screen, which must show the picture's full
        // url and hold a drawable.
        Activity picture = opened(history, 3, R.id.chat1_img, ShowWebImageActivity.class);
        assertEquals(BaseConstant.BaseUrl + "upload/ecg7.png", ((TextView) picture.findViewById(R.id.show_webimage_imagepath_textview))
                .getText().toString());
        assertNotNull(((ImageView) picture.findViewById(R.id.show_webimage_imageview)).getDrawable());
    }

    @Test
    public void onlyRequestsMadeInTheAppAreRevokedHereAndAReturnedReportIsShown() throws Exception {
        Consultations.signIn();
        Consults consults = Consultations.backend().store.consults;
        // L8 was made in the app (flagFrom 1) and L9 at a PC station (flagFrom 0), and only L8 may
        // be revoked here.
        consults.labRequests.put("L8", Consults.row("hisLisReqId", "L8", "doctorId", DOCTOR_ID, "patientName", "陈国强",
                "state", "1", "flagFrom", "1"));
        consults.labRequests.put("L9", Consults.row("hisLisReqId", "L9", "doctorId", DOCTOR_ID, "patientName", "陈国强",
                "state", "1", "flagFrom", "0"));
        // L10 is done (state 3) and names report R10, so clicking its row opens the report form.
        consults.labRequests.put("L10", Consults.row("hisLisReqId", "L10", "doctorId", DOCTOR_ID, "patientName", "陈国强",
                "state", "3", "hisReportId", "R10", "hospitalCode", "330201001"));
        consults.reports.put("R10", Consults.row("keyNo", "R10", "xm", "陈国强", "nl", "79", "xb", "男", "ksmc", "检验科",
                "lx", "静脉血", "ysxm", "王建国", "czy", "张敏", "checker", "刘洋", "report", "<p>WBC 6.5</p>"));
        // D8 at state 1 is the one to cancel, and D9 at state 5 the one to confirm.
        consults.prescriptions.put("D8", Consults.row("patientDrugId", "D8", "doctorId", DOCTOR_ID, "state", "1"));
        consults.prescriptions.put("D9", Consults.row("patientDrugId", "D9", "doctorId", DOCTOR_ID, "state", "5"));

        // The positions used show the lab rows in the order L10, L9, L8: 0 is L10, 1 is L9 and 2
        // is L8.
        ListView labs = list(Robolectric.buildActivity(TestApplicationActivity.class).setup().get());
        row(labs, 2, R.id.bt_item_testApplication_cancel);
        // Revoking an app-made request sets its stored state to 2.
        await(() -> "2".equals(consults.labRequests.get("L8").get("state")));
        row(labs, 1, R.id.bt_item_testApplication_cancel);
        // Revoking a PC-made request only shows this toast, and its state stays at 1.
        assertEquals("该申请发自于PC医生站，请回电脑上进行撤销。", ShadowToast.getTextOfLatestToast());
        assertEquals("1", consults.labRequests.get("L9").get("state"));

        row(labs, 0, R.id.ll_item_testApplication);
        // The list's context is the lab screen, whose next started intent leads to the report.
        Intent intent = shadowOf((Activity) labs.getContext()).getNextStartedActivity();
        Activity report = Robolectric.buildActivity(FormActivity.class, intent).setup().get();
        // The form fills after a server reply, so R10 in its number field marks the report as
        // loaded.
        await(() -> "R10".equals(((TextView) report.findViewById(R.id.form_no)).getText().toString()));
        assertEquals("陈国强", ((TextView) report.findViewById(R.id.form_name)).getText().toString());

        ListView drugs = list(Robolectric.buildActivity(MedicineRecordsActivity.class).setup().get());
        // The drug rows come out as D9 then D8. Confirming D9 moves it from 5 to 6, and cancelling
        // D8 moves it to 0.
        row(drugs, 0, R.id.bt_item_medicineRecords_confirm);
        await(() -> "6".equals(consults.prescriptions.get("D9").get("state")));
        row(drugs, 1, R.id.bt_item_medicineRecords_cancel);
        await(() -> "0".equals(consults.prescriptions.get("D8").get("state")));
    }

    /** Clicks a view of the list's row (after the confirmation asked for, if any). */
    private static void row(ListView list, int position, int view) {
        // Clearing earlier dialogs means any dialog found afterwards belongs to this click.
        ShadowAlertDialog.reset();
        // The row is built fresh by the adapter instead of taken from the list, so it exists even
        // if not laid out.
        list.getAdapter().getView(position, null, list).findViewById(view).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        if (confirm != null) {
            // The click is confirmed only when it asked for confirmation; other clicks go straight
            // through.
            confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        // Runs the work the click posted to the main thread before the caller checks the store.
        ShadowLooper.idleMainLooper();
    }

    /** Clicks the view of the history's row; the screen it opens is started. */
    private static Activity opened(ChatHistoryActivity history, int row, int view, Class<? extends Activity> type) {
        ListView list = history.findViewById(R.id.listViewHistory);
        // The click must start exactly the screen to check, since only the next started intent is
        // read.
        list.getAdapter().getView(row, null, list).findViewById(view).performClick();
        Intent intent = shadowOf(history).getNextStartedActivity();
        // Fails unless the started screen has the expected class, then builds it from that same
        // intent.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The screen's list once the server's records are in it. */
    private static ListView list(Activity records) throws Exception {
        ListView list = records.findViewById(R.id.lv_simpleListview);
        // Waits for an adapter and at least one laid-out row, which appear only after the server's
        // records arrive.
        await(() -> list.getAdapter() != null && list.getChildCount() > 0);
        return list;
    }

    private static IMMessage message(String jid, int type, String content, String time) {
        // Builds an incoming message from the given JID, with its type, text and time.
        IMMessage message = new IMMessage();
        message.setFromSubJid(jid);
        message.setMsgType(type);
        message.setContent(content);
        message.setTime(time);
        return message;
    }

    private static byte[] png() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A blank 4×4 ARGB bitmap encoded as PNG; the quality of 100 has no effect on this
        // lossless format.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
