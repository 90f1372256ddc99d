/*
 * Drives the lab-request screens under Robolectric against the in-memory backend store. Each test
 * seeds the store, opens the request list for user 10002 and follows the screens through the
 * intents they start. The first test picks an item, a sample and a diagnosis, each from a child
 * screen started for a result and answered with answer, then saves and checks the store and the
 * reloaded list. The second seeds a request that was already sent and follows it through the
 * payment detail screen to an unpaid Alipay order. started and answer pass intents and results
 * between screens the way the system would.
 */
package com.dratemex.newdoctor.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dratemex.newdoctor.BaseApp;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.rongyun.Consultations;

import backend.ConsultEndpoints.Consults;
import backend.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static backend.ConsultEndpoints.Consults.row;
import static com.dratemex.newdoctor.rongyun.Consultations.texts;
import static com.dratemex.newdoctor.ui.LoggedIn.await;
import static com.dratemex.newdoctor.ui.LoggedIn.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 患者的检验申请：选检验项目、标本和诊断，开出申请单发到医院，列在患者的检验申请里。 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class LabFormTest {

    @Test
    public void aLabRequestIsFilledInForThePatientAndSentOnToTheHospital() throws Exception {
        // The store is seeded after signing in and before any screen opens, because the screens
        // read it when they load.
        Consultations.signIn();
        Store store = Consultations.backend().store;
        store.patient("10002").hisCardCode = "MZ0002";
        // Only the code XCG contains the letter X, so the later search text X narrows the three
        // items to one. Its price of 35.00 becomes the form's total of 35.00元.
        store.consults.labItems.addAll(Arrays.asList(
                row("lisReqContentId", "1", "reqContentName", "血常规", "reqContentCode", "XCG", "price819", "35.00"),
                row("lisReqContentId", "2", "reqContentName", "尿常规", "reqContentCode", "NCG", "price819", "20.00"),
                row("lisReqContentId", "3", "reqContentName", "肝功能", "reqContentCode", "GGN", "price819", "60.00")));
        // The sample grid lists these in order, so clicking position 0 picks 静脉血.
        store.consults.samples.addAll(Arrays.asList(row("reqSampleName", "静脉血"), row("reqSampleName", "尿液")));
        // Typing gx later matches only the input code gxy. The saved request then carries the
        // diagnosis as id and name joined by a comma: I10,高血压.
        store.consults.diagnoses.addAll(Arrays.asList(
                row("standard_diagnosis_id", "I10", "standard_diagnoiss_name", "高血压", "input_code", "gxy"),
                row("standard_diagnosis_id", "E11", "standard_diagnoiss_name", "2型糖尿病", "input_code", "tnb")));

        ActivityController<TestApplicationForUserActivity> records = Robolectric.buildActivity(
                TestApplicationForUserActivity.class, new Intent().putExtra("userId", "10002")).setup();
        // Loading shows a dialog. Once it closes, the list is known to be empty, which tv_empty
        // shows.
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, records.get().findViewById(R.id.tv_empty).getVisibility());
        records.get().findViewById(R.id.btn_title_popmenu).performClick();
        // The title menu starts the item search for a result. started takes that intent off the
        // queue, so each later call sees the next screen started.
        TestFormSearchForUserActivity search = started(records.get(), TestFormSearchForUserActivity.class);
        ListView items = search.findViewById(R.id.lv_testFormSearch);
        // Items load asynchronously, so the filter is typed only after all three are listed.
        await(() -> items.getAdapter() != null && items.getAdapter().getCount() == 3);
        ((EditText) search.findViewById(R.id.et_jiansuo)).setText("X");
        assertEquals(1, items.getAdapter().getCount());
        // Clicking this part of the bound row marks the item as chosen, so OK then starts the form
        // with it.
        items.getAdapter().getView(0, null, items).findViewById(R.id.rl_hideinput).performClick();
        search.findViewById(R.id.bt_testFormSearch_ok).performClick();

        TestFormActivity_newForUser form = started(search, TestFormActivity_newForUser.class);
        assertEquals("张伟", text(form, R.id.tv_name));
        assertEquals("35.00元", text(form, R.id.tv_sum));
        assertEquals(View.GONE, form.findViewById(R.id.ll_yunqi).getVisibility());
        ListView chosen = form.findViewById(R.id.listview);
        // Each chosen item's row has its own sample cell, and clicking it starts the sample
        // chooser for that row.
        chosen.getAdapter().getView(0, null, chosen).findViewById(R.id.jianyanbiaoben).performClick();
        TestFormSimpleActivity samples = started(form, TestFormSimpleActivity.class);
        AbsListView grid = samples.findViewById(R.id.gv_testFormSimple);
        await(() -> grid.getAdapter() != null);
        // A null view with position 0 and id 0 is enough for the grid to take the first sample and
        // finish the chooser, which answer checks.
        grid.performItemClick(null, 0, 0);
        answer(form, samples);
        // The row is bound again from the adapter, so the text shows the result the form has just
        // received.
        assertEquals("静脉血", ((TextView) chosen.getAdapter().getView(0, null, chosen).findViewById(R.id.jianyanbiaoben))
                .getText().toString());

        // A long click, not a plain click, starts the diagnosis search.
        form.findViewById(R.id.et_zhenduan).performLongClick();
        TestFormResultSearchActivity diagnoses = started(form, TestFormResultSearchActivity.class);
        AbsListView found = diagnoses.findViewById(R.id.gv_diagnosis);
        await(() -> found.getAdapter() != null && found.getAdapter().getCount() == 2);
        ((EditText) diagnoses.findViewById(R.id.et_jiansuo)).setText("gx");
        // The filter applies asynchronously, so the test waits for the count to drop from 2 to 1.
        await(() -> found.getAdapter().getCount() == 1);
        found.getAdapter().getView(0, null, found).findViewById(R.id.textView_check).performClick();
        answer(form, diagnoses);
        assertEquals("高血压", text(form, R.id.et_zhenduan));

        // Saving finishes the form asynchronously, so the toast and the stored request are checked
        // only after isFinishing turns true.
        form.findViewById(R.id.bt_save).performClick();
        await(form::isFinishing);
        assertEquals("发送检验申请成功！", ShadowToast.getTextOfLatestToast());
        // The store held no requests before, so the first value is the one just sent.
        Map<String, Object> sent = store.consults.labRequests.values().iterator().next();
        assertEquals("10002", sent.get("userId"));
        assertEquals("I10,高血压", sent.get("diagnosis"));
        assertEquals("1", sent.get("data_sychn"));
        // The sample picked for the first item is saved on that item under reqSampleName.
        assertEquals("静脉血", ((Map<?, ?>) ((List<?>) sent.get("hisLisReqItems")).get(0)).get("reqSampleName"));

        // Pausing and resuming the list screen makes it load again, now with the new request as
        // its only row, marked unpaid.
        records.pause().resume();
        ListView list = records.get().findViewById(R.id.lv_simpleListview);
        await(() -> list.getAdapter() != null && list.getChildCount() == 1);
        assertTrue(texts(list.getChildAt(0)).containsAll(Arrays.asList("张伟", "未缴费", "血常规")));
    }

    @Test
    public void theChargesOfARequestSentToTheHospitalArePaidThroughAnAlipayOrderLeftUnpaid() throws Exception {
        Consultations.signIn();
        Store store = Consultations.backend().store;
        store.patient("10002").hisCardCode = "MZ0002";
        // A request that was already sent, with two items of 35.00 and 20.00, so its charges add
        // up to 55.
        store.consults.labRequests.put("L11", row("hisLisReqId", "L11", "doctorId", backend.SampleBackend.DOCTOR_ID,
                "userId", "10002", "patientName", "张伟", "state", "1", "flagFrom", "1", "data_sychn", "1",
                "inHospitalId", "MZL11", "hisLisReqItems", Arrays.asList(row("reqContentName", "血常规", "price", "35.00"),
                        row("reqContentName", "尿常规", "price", "20.00"))));

        TestApplicationForUserActivity records = Robolectric.buildActivity(TestApplicationForUserActivity.class,
                new Intent().putExtra("userId", "10002")).setup().get();
        ListView list = records.findViewById(R.id.lv_simpleListview);
        await(() -> list.getAdapter() != null && list.getChildCount() == 1);
        // The pay button of the single row starts the payment screen with a plain start, so the
        // intent comes from getNextStartedActivity rather than from started.
        list.getChildAt(0).findViewById(R.id.bt_item_testApplication_payment).performClick();
        Intent intent = shadowOf(records).getNextStartedActivity();
        TestPaymentDetailActivity payment = Robolectric.buildActivity(TestPaymentDetailActivity.class, intent).setup().get();
        // The amount loads asynchronously and shows one decimal, 55.0元, while the order and the
        // payment page use two, 55.00.
        await(() -> text(payment, R.id.tpd_amout).equals("55.0元"));
        ListView charges = payment.findViewById(R.id.tpd_listView);
        assertEquals(2, charges.getAdapter().getCount());

        payment.findViewById(R.id.tpd_payButton).performClick();
        // A one-element array lets the lambda keep the intent it polled. A lambda can capture only
        // effectively final locals, and calling getNextStartedActivity a second time would return
        // a different intent.
        Intent[] pay = new Intent[1];
        await(() -> (pay[0] = shadowOf(payment).getNextStartedActivity()) != null);
        assertEquals(PayWebViewActivity.class.getName(), pay[0].getComponent().getClassName());
        assertTrue(pay[0].getStringExtra("html").contains("确认支付 55.00元"));
        // The order is stored under the request id followed by its item keys. It stays unpaid
        // because nothing completes the payment page.
        Store.Order order = store.orders.get("L11;L11-1,L11-2");
        assertEquals("55.00", order.totalFee);
        assertEquals(false, order.paid);
    }

    /** The screen the activity started for a result, set up. */
    static <T extends Activity> T started(Activity from, Class<T> type) {
        // Taking the intent off the queue, instead of peeking, is what lets successive calls walk
        // from screen to screen. The class check fails the test if a different screen was started.
        ShadowActivity.IntentForResult asked = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(type.getName(), asked.intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, asked.intent).setup().get();
    }

    /** Hands the result the finished screen set back to the screen that asked for it. */
    static void answer(Activity asker, Activity answered) {
        // A screen that has not called finish has no final result to hand over.
        assertTrue(answered.isFinishing());
        shadowOf(asker).receiveResult(answered.getIntent(), shadowOf(answered).getResultCode(),
                shadowOf(answered).getResultIntent());
        // Idling the main looper runs the work posted by onActivityResult, so the asking screen's
        // views show the result before the caller asserts on them.
        ShadowLooper.idleMainLooper();
    }
}
