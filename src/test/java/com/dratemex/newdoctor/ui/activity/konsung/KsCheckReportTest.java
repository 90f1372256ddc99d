/*
 * Covers the check-report screens of the kiosk module. The main screen's report entry lists the
 * selected resident's measurements. A row opens a detail screen grouped by measured item, and the
 * row's upload button posts the report to the fake backend and marks it uploaded. Setup logs in,
 * adds a resident and selects it through KS_PERSONID, which the list intent then carries as
 * userId. Rows are read through row(), which scrolls and idles so the RecyclerView binds a holder
 * before its views are read.
 */
package com.dratemex.newdoctor.ui.activity.konsung;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dratemex.newdoctor.BaseApp;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.entity.db.HealthMeasureEntity;
import com.dratemex.newdoctor.entity.db.UrineEntity;
import com.dratemex.newdoctor.ui.LoggedIn;
import com.dratemex.newdoctor.util.ConfigUtil;
import com.konsung.util.UiUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import backend.Backend;
import backend.SampleBackend;

import static com.dratemex.newdoctor.ui.LoggedIn.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** 检测报告：居民的报告列表，查看详情（按项目分组），上传到服务器 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class KsCheckReportTest {

    /**
     * Shared with KsMeasureTest so both tests work with the same resident id.
     */
    private static final String LI = KsMeasureTest.LI;
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = KsKit.loggedIn();
        KsKit.resident("李秀英", LI);
        // Selects this resident; the main screen's report entry passes the id on as the userId
        // extra.
        ConfigUtil.getInstance().put("KS_PERSONID", LI);
    }

    private static View row(RecyclerView rows, int position) {
        // findViewHolderForAdapterPosition returns null for a position that is not bound, so the
        // list is scrolled there and the looper idled briefly first.
        rows.scrollToPosition(position);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void reportsAreListedShownAndUploaded() throws Exception {
        KSMainActivity main = Robolectric.setupActivity(KSMainActivity.class);
        // The trend values 12800 and 8200 appear in the detail as 128 and 82 mmHg, so readings
        // arrive scaled up by 100.
        UiUtils.getAppDeviceListen().sendTrend(501, 12800);
        UiUtils.getAppDeviceListen().sendTrend(502, 8200);

        main.findViewById(R.id.mCheckoutReportLayout).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(LI, intent.getStringExtra("userId"));
        KSCheckReportActivity list = Robolectric.buildActivity(KSCheckReportActivity.class, intent).setup().get();
        RecyclerView rows = list.findViewById(R.id.mCheckReportRV);
        // Both trend values land in a single measurement record, so the list holds one report.
        assertEquals(1, rows.getAdapter().getItemCount());
        View report = row(rows, 0);
        // Reports are numbered with two digits starting at 01, and a report not yet sent shows
        // 未上传.
        assertEquals("01", text(report, R.id.mNumberTV));
        assertEquals("未上传", text(report, R.id.mStateTV));

        report.findViewById(R.id.mSeeReportTV).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        KSCheckReportDetailActivity detail = Robolectric.buildActivity(KSCheckReportDetailActivity.class, open).setup().get();
        RecyclerView groups = detail.findViewById(R.id.mCheckReportRV);
        // Group 0 is the header, showing the resident and the doctor from the login.
        assertEquals("姓名：李秀英", text(row(groups, 0), R.id.mUserNameTV));
        assertEquals("医生：王建国", text(row(groups, 0), R.id.mDoctorNameTV));
        // Group 3 holds blood pressure, and each item reads as name, result and unit joined by
        // spaces.
        assertEquals("[收缩压 128 mmHg, 舒张压 82 mmHg]", items(row(groups, 3)).toString());

        report.findViewById(R.id.mUploadLayout).performClick();
        // The upload completes asynchronously, so the test waits until a freshly bound row shows
        // 已上传.
        LoggedIn.await(() -> "已上传".equals(text(row(rows, 0), R.id.mStateTV)));
        List<Map<?, ?>> uploaded = backend.store.doctor(SampleBackend.DOCTOR_ID).checkReports;
        assertEquals(1, uploaded.size());
        assertEquals(LI, uploaded.get(0).get("userId"));
        // The uploaded record carries nibpSys as the number 128.0, the value shown on screen
        // rather than the raw 12800.
        assertEquals(128.0, uploaded.get(0).get("nibpSys"));
        // Clearing the DAO session's entity cache makes the next load read the database, so the
        // changed upload flag is seen rather than a cached object.
        BaseApp.mApp.getDaoSession().clear();
        // After a successful upload, the stored measurement's upload flag is 1.
        assertEquals("1", BaseApp.mApp.getDaoSession().getHealthMeasureEntityDao().loadAll().get(0).getUploadSign());
    }

    /** 报告详情按项目分组，未测的项目显示 -?- */
    @Test
    public void detailGroupsEachMeasurementUnderItsItem() {
        // A urine record with id 7, linked from the measurement by urineId, supplies the pH value
        // shown in the urine group.
        UrineEntity urine = new UrineEntity();
        urine.setId(7L);
        urine.setPh(6.5f);
        BaseApp.mApp.getDaoSession().getUrineEntityDao().insert(urine);
        HealthMeasureEntity measured = new HealthMeasureEntity();
        measured.setId(1000L);
        measured.setUserId(LI);
        measured.setUploadSign("0");
        measured.setCreatTime("2024/05/01 09:30:00");
        measured.setSpo2Trend(97);
        measured.setIrtempTrend(36.6f);
        measured.setBloodgluBeforeMeal(5.2f);
        measured.setBloodFatCho(4.5f);
        measured.setBloodFatTrig(1.2f);
        measured.setBloodFatHdl(1.5f);
        measured.setBloodFatLdl(2.8f);
        measured.setUrineId(7L);
        BaseApp.mApp.getDaoSession().getHealthMeasureEntityDao().insert(measured);

        // The detail is opened with only a reportId, so it must load the measurement from the
        // database by that id.
        Intent open = new Intent().putExtra("reportId", 1000L);
        KSCheckReportDetailActivity detail = Robolectric.buildActivity(KSCheckReportDetailActivity.class, open).setup().get();
        RecyclerView groups = detail.findViewById(R.id.mCheckReportRV);
        assertEquals("体检时间：2024/05/01 09:30:00", text(row(groups, 0), R.id.mCheckupTimeTV));
        List<String> titles = new ArrayList<>();
        // Starts at 1 to skip the header at position 0.
        for (int i = 1; i < groups.getAdapter().getItemCount(); i++) {
            titles.add(text(row(groups, i), R.id.mTitleTV));
        }
        // All eight groups appear in this order even though only some were measured, so the
        // positions used below match it: 2 for blood oxygen, 4 for temperature, 5 for the
        // three-item blood group, 6 for urine and 8 for lipids.
        assertEquals("[心率, 血氧, 血压, 体温, 血液三项, 尿常规, 血红蛋白, 血脂]", titles.toString());
        // An unmeasured item shows -?- in place of a result, here the pulse rate next to a
        // measured SpO2 of 97.
        assertEquals("[血氧 97 %, 脉率 -?- bpm]", items(row(groups, 2)).toString());
        assertEquals("[体温 36.6℃ ℃]", items(row(groups, 4)).toString());
        assertEquals("[血糖(空腹) 5.2 mmol/L, 尿酸 -?- mmol/L, 总胆固醇 -?- mmol/L]", items(row(groups, 5)).toString());
        // pH has an empty unit, so its joined string ends in a space. It is the fifth urine item,
        // and leucocytes come first at index 0.
        assertEquals("pH值(pH) 6.5 ", items(row(groups, 6)).get(4));
        assertEquals("白细胞(LEU) -?- ", items(row(groups, 6)).get(0));
        assertEquals("[总胆固醇 4.5 mmol/L, 甘油三酯 1.2 mmol/L, 高密度脂蛋白 1.5 mmol/L, 低密度脂蛋白 2.8 mmol/L]",
                items(row(groups, 8)).toString());
    }

    /** 一组里每一项：名称 结果 单位 */
    private static List<String> items(View group) {
        // Walks the children of mContentLayout in order and joins each child's name, result and
        // unit TextViews with single spaces.
        ViewGroup content = group.findViewById(R.id.mContentLayout);
        List<String> items = new ArrayList<>();
        for (int i = 0; i < content.getChildCount(); i++) {
            View item = content.getChildAt(i);
            items.add(text(item, R.id.mNameTV) + " " + text(item, R.id.mResultTV) + " " + text(item, R.id.mUnitTV));
        }
        assertNotNull(group);
        return items;
    }
}
