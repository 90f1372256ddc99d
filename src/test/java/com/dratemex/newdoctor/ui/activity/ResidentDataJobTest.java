/*
 * Exercises screens reached from the logged-in sample doctor's H5 pages. Each test signs in
 * through PatientsKit.loggedIn, seeds the backend store, opens a page and calls its JavaScript
 * bridge. It then follows the started activity with next, which fails unless exactly that screen
 * was started. Lists are read through rows and row, which skip header views, and the tests use
 * await because the screens load from the backend asynchronously. The ranking test instead opens
 * its screen directly with an intent.
 */
package com.dratemex.newdoctor.ui.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.dratemex.newdoctor.BaseApp;
import com.dratemex.newdoctor.BaseConstant;
import com.dratemex.newdoctor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import backend.Backend;
import backend.Store;

import static com.dratemex.newdoctor.ui.LoggedIn.await;
import static com.dratemex.newdoctor.ui.LoggedIn.bridge;
import static com.dratemex.newdoctor.ui.LoggedIn.open;
import static com.dratemex.newdoctor.ui.LoggedIn.text;
import static com.dratemex.newdoctor.ui.activity.PatientsKit.loggedIn;
import static com.dratemex.newdoctor.ui.activity.PatientsKit.next;
import static com.dratemex.newdoctor.ui.activity.PatientsKit.row;
import static com.dratemex.newdoctor.ui.activity.PatientsKit.rows;
import static com.dratemex.newdoctor.util.webview.PageHost.open;
import static com.dratemex.newdoctor.util.webview.PageHost.webView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 推荐标记人员和他们的健康档案，门诊病历，居民自测数据和血压趋势，今日运动排行。 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class ResidentDataJobTest {

    @Test
    public void recommendedResidentsGetAnAppUserAndTheirHealthRecords() throws Exception {
        final Backend backend = loggedIn();
        // The two marked patients give two rows. Row 0 is patient 10002, whose name, mark date and
        // hospital the assertions read.
        backend.store.patient("10002").markedOn = "2025-05-06";
        backend.store.patient("10005").markedOn = "2025-05-08";
        // Patient 10005 has no app user, so the first click on its row creates u10005 and asks for
        // another click. Only the second click opens the health records.
        backend.store.patient("10002").userId = "u10002";
        H5Activity page = open(BaseConstant.BaseUrl + "hbpApp/JumpToHbpPlanList.html");

        // The bridge call does what the page's script would do, starting the marked-person list.
        bridge(page).jumpRecommendMarkPersonActivity();
        final RecommendMarkPersonActivity marked = next(page, RecommendMarkPersonActivity.class);
        final ListView list = marked.findViewById(R.id.recommend_mark_person_lv);
        await(() -> rows(list) == 2);
        assertEquals("张伟", text(row(list, 0), R.id.recommend_mark_person_name));
        assertEquals("2025-05-06", text(row(list, 0), R.id.recommend_mark_person_checktime));
        assertEquals("青禾社区卫生服务中心", text(row(list, 0), R.id.recommend_mark_person_hospital));

        // The item click gets the bound row view and its position and id, so the listener receives
        // the same arguments as a tap.
        list.performItemClick(row(list, 1), 1, 1);
        await(() -> "为患者创建百灵用户成功请再次点击查询".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("u10005", backend.store.patient("10005").userId);
        list.performItemClick(row(list, 1), 1, 1);
        // The second click starts the records screen asynchronously. The wait peeks at the queue,
        // which leaves the intent for next to take.
        await(() -> shadowOf(marked).peekNextStartedActivity() != null);
        HealthRecordsActivity records = next(marked, HealthRecordsActivity.class);
        String url = shadowOf(webView(records)).getLastLoadedUrl();
        // The records page is loaded by URL, and only the part with the resident's certificate
        // number and type is checked.
        assertTrue(url, url.contains("mms/citizen/getCitizen.action?certCode=330201194511300019&certType=01&patname="));
    }

    @Test
    public void anOutpatientRecordIsShownWithItsVisitDayToSet() throws Exception {
        Backend backend = loggedIn();
        // A record for patient 10001 whose one image path has no file on the server.
        Map<String, Object> record = new LinkedHashMap<String, Object>();
        record.put("doctorMaintainMrId", "mr1");
        record.put("doctorId", "80028422");
        record.put("userspatientId", "10001");
        record.put("reportDate", "2025-05-01");
        record.put("mrTypeUserId", "高血压");
        record.put("mrContent", "血压控制良好，继续服药");
        Map<String, Object> image = new LinkedHashMap<String, Object>();
        image.put("imgPath", "doctor_maintain_mr_image/gone.jpg");
        record.put("doctorMrImages", new ArrayList<Object>(Arrays.asList(image)));
        backend.store.medicalRecords.put("mr1", record);
        H5Activity page = open(BaseConstant.BaseUrl + "doctorMaintainMr/jumpToMrList.html");

        bridge(page).jumpEditMedicalRecordActivity("mr1");
        // The edit screen is started for a result, so its intent comes from the for-result queue,
        // which next does not read.
        ShadowActivity.IntentForResult asked = shadowOf(page).getNextStartedActivityForResult();
        final EditMedicalRecordActivity edit = open(EditMedicalRecordActivity.class, asked.intent);
        await(() -> "血压控制良好，继续服药".equals(text(edit, R.id.mr_descript)));
        assertEquals("高血压", text(edit, R.id.mr_fenlei));
        assertEquals("2025-05-01", text(edit, R.id.mr_showNowTime));
        assertEquals(View.GONE, edit.findViewById(R.id.mr_subInfo).getVisibility());
        // 服务器上已没有的图片不影响编辑；点第一张图换的是第一格
        assertEquals(View.VISIBLE, edit.findViewById(R.id.mr_uploadInfo_1).getVisibility());
        assertEquals(1, edit.findViewById(R.id.mr_uploadInfo_1).getTag());

        edit.findViewById(R.id.mr_showTime).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The callback takes a zero-based month, so 4 selects May and the field shows 2025-05-06.
        shadowOf(picker).getOnDateSetListenerCallback().onDateSet(picker.getDatePicker(), 2025, 4, 6);
        assertEquals("2025-05-06", text(edit, R.id.mr_showNowTime));
    }

    @Test
    public void whatResidentsMeasuredIsListedAndTheirTrendsOpened() throws Exception {
        Backend backend = loggedIn();
        Store.Patient li = backend.store.patient("10001");
        // Two readings for patient 10001. The list shows the later one first, and each row's
        // content joins the patient's name and the reading text with a Chinese colon.
        li.readings.add(new Store.Reading("2025-05-06 08:30:00", "34", "血压 135/85 mmHg"));
        li.readings.add(new Store.Reading("2025-05-07 20:00:00", "35", "步数 8000步"));
        H5Activity page = open(BaseConstant.BaseUrl + "systemInfo/jumpToSysInfo.html");

        bridge(page).jumpDataBySelfActivity();
        final DataBySelfActivity data = next(page, DataBySelfActivity.class);
        final ListView list = data.findViewById(R.id.lv_dataBySelf);
        await(() -> rows(list) == 2);
        assertEquals("2025-05-07 20:00:00", text(row(list, 0), R.id.dataBySelf_Time));
        assertEquals("李秀英：血压 135/85 mmHg", text(row(list, 1), R.id.dataBySelf_Content));

        // The blood pressure row opens the trend page with userPatientId and type=2 in its URL.
        // The step row opens the step page with userId.
        list.performItemClick(row(list, 1), 1, 1);
        BloodPicActivity trend = next(data, BloodPicActivity.class);
        assertEquals(BaseConstant.BaseUrl + "bloodPressureInfo/jumpToZiCeBloodHomePage.html?userPatientId=10001&type=2",
                shadowOf(webView(trend)).getLastLoadedUrl());

        list.performItemClick(row(list, 0), 0, 0);
        StepActivity steps = next(data, StepActivity.class);
        assertEquals(BaseConstant.BaseUrl + "healthType/goToStepNumPage.html?userId=10001",
                shadowOf(webView(steps)).getLastLoadedUrl());
    }

    @Test
    public void todaysRankingPutsTheMostStepsFirst() throws Exception {
        Backend backend = loggedIn();
        Map<String, Integer> today = new LinkedHashMap<String, Integer>();
        today.put("80028422", 6000);
        today.put("10001", 12000);
        // The key is the current date as yyyy-MM-dd, so the entry counts as today's whenever the
        // test runs.
        backend.store.exerciseSteps.put(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()), today);

        RankingActivity ranking = open(RankingActivity.class, new Intent(BaseApp.mApp, RankingActivity.class));
        final ListView list = ranking.findViewById(R.id.list_step);
        // 12000 steps outranks 6000, so 10001 comes first and the other entry gets rank 2.
        await(() -> rows(list) == 2);
        assertEquals("李秀英", text(row(list, 0), R.id.tv_name));
        assertEquals("12000步", text(row(list, 0), R.id.tv_step));
        assertEquals("2", text(row(list, 1), R.id.tv_paixu));
    }
}
