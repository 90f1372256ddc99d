/*
 * Drives the kiosk measure screen and home screen by feeding raw readings through the device
 * listener that UiUtils exposes. It then checks what the views show and what lands in the local
 * greenDAO store. Each test first logs in, adds one resident and selects them through KS_PERSONID,
 * so every reading is saved to that resident's single HealthMeasureEntity row. Raw trend values
 * arrive as hundredths and are checked both as displayed text and as stored numbers. The ECG test
 * also covers the lead-off configuration message and a rejected all-zero result.
 */
package com.dratemex.newdoctor.ui.activity.konsung;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dratemex.newdoctor.BaseApp;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.db.HealthMeasureEntityDao;
import com.dratemex.newdoctor.entity.db.HealthMeasureEntity;
import com.dratemex.newdoctor.entity.db.UrineEntity;
import com.dratemex.newdoctor.ui.activity.KsMeasureActivity;
import com.dratemex.newdoctor.util.ConfigUtil;
import com.konsung.util.UiUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.dratemex.newdoctor.ui.LoggedIn.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** 一体机数据的换算：趋势值为百分之一单位，血氧稳定判断，尿常规分级与比重，12 导联结果与导联脱落 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class KsKioskDataTest {

    /**
     * Set by open before any reading is sent; every view assertion in a test reads from this
     * screen.
     */
    private KsMeasureActivity measure;

    @Before
    public void setUp() throws Exception {
        // Order matters: loggedIn clears ConfigUtil, so the resident and the KS_PERSONID selection
        // must be stored after it.
        KsKit.loggedIn();
        KsKit.resident("李秀英", KsMeasureTest.LI);
        ConfigUtil.getInstance().put("KS_PERSONID", KsMeasureTest.LI);
    }

    private void open(int module) {
        // position picks the module the screen starts on; these tests use 0 for ECG, 1 for oxygen,
        // 2 for blood pressure and temperature, and 7 for urine.
        measure = Robolectric.buildActivity(KsMeasureActivity.class, new Intent().putExtra("position", module)).setup().get();
    }

    private static UiUtils.AppDeviceListen kiosk() {
        return UiUtils.getAppDeviceListen();
    }

    private static HealthMeasureEntity saved() {
        // Clearing the session drops cached entities, so the query reads what the screen actually
        // wrote. unique() returns null when no row exists and throws if the resident has more than
        // one.
        BaseApp.mApp.getDaoSession().clear();
        return BaseApp.mApp.getDaoSession().getHealthMeasureEntityDao().queryBuilder()
                .where(HealthMeasureEntityDao.Properties.UserId.eq(KsMeasureTest.LI)).unique();
    }

    @Test
    public void trendValuesAreHundredthsAndMeanPressureIsComputed() {
        open(2);
        kiosk().sendTrend(501, 12850);
        kiosk().sendTrend(502, 8260);
        kiosk().sendTrend(504, 7240);
        kiosk().sendTrend(401, 3655);
        // A negative temperature is dropped, so the shown and saved value stays 36.55 from the
        // reading before it.
        kiosk().sendTrend(401, -1000);   // 无效值
        // 12850 hundredths is 128.5, shown without the fraction as 128.
        assertEquals("128", text(measure, R.id.mBpresult));
        assertEquals("82", text(measure, R.id.mBpDbpResult));
        assertEquals("72", text(measure, R.id.mBpBpmresult));
        assertEquals("97", text(measure, R.id.mMbpResult));   // (128 + 2 × 82) / 3
        assertEquals("36.55", text(measure, R.id.mTempresult));
        HealthMeasureEntity entity = saved();
        // The stored mean is 292 / 3 = 97.33, kept as a whole 97.
        assertEquals(97f, entity.getNibpMabp(), 0);
        assertEquals(36.55f, entity.getIrtempTrend(), 0.001);
    }

    @Test
    public void oxygenIsTakenWhenSixReadingsAgreeWithinFour() {
        open(1);
        measure.findViewById(R.id.mSpoStarBtn).performClick();
        for (int spo2 : new int[]{95, 99, 94, 96, 97, 98, 97}) {   // 最近 6 次相差 5：继续测
            kiosk().sendTrend(203, 7000);
            kiosk().sendTrend(202, spo2 * 100);
        }
        // Each pair sends pulse rate (203) before saturation (202). After seven readings the last
        // six are 99, 94, 96, 97, 98, 97, a spread of 5, so nothing is saved yet and the stored
        // value is still 0.
        assertEquals(0, saved().getSpo2Trend());
        kiosk().sendTrend(203, 7100);
        kiosk().sendTrend(202, 9700);   // 最近 6 次 94~98
        // The window is now 94, 96, 97, 98, 97, 97, a spread of 4, so the last reading 97 and its
        // pulse 7100 → 71 are taken.
        assertEquals("97", text(measure, R.id.mSporesult));
        assertEquals("71", text(measure, R.id.mSpoBpmresult));
        assertEquals(97, saved().getSpo2Trend());
        assertEquals(71, saved().getSpo2Pr());
    }

    @Test
    public void urineGradesPhAndSpecificGravity() {
        open(7);
        // 1201 LEU … 1211 VC；-1 阴性，0 弱阳性，1~4 阳性等级
        int[] urine = {-100, 0, 100, -100, 650, 300, 1025, -100, -100, 400, -100};
        // Code 1201 + i gets urine[i]; each value is in hundredths, so -100 is -1 (negative) and
        // 650 is pH 6.5.
        for (int i = 0; i < urine.length; i++) {
            kiosk().sendTrend(1201 + i, urine[i]);
        }
        RecyclerView.Adapter rows = ((RecyclerView) measure.findViewById(R.id.mUrListView)).getAdapter();
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < rows.getItemCount(); i++) {
            // Each row gets a fresh holder of view type 0 and is bound by hand, so its text is
            // read without laying out the list.
            RecyclerView.ViewHolder row = rows.createViewHolder((RecyclerView) measure.findViewById(R.id.mUrListView), 0);
            rows.bindViewHolder(row, i);
            shown.add(((TextView) row.itemView.findViewById(R.id.mResultTv)).getText().toString());
        }
        // Rows follow display order, not code order: specific gravity from 1207 (1025 → 1.025)
        // comes before the 1206 grade (300 → +3).
        assertEquals("[-, +-, +1, -, 6.5, 1.025, +3, -, -, +4, -]", shown.toString());
        assertEquals(1.025f, saved().getUrineEntity().getSg(), 0.0001);
        // VC (1211), sent as -100, is stored as -1f, the negative mark.
        assertEquals(-1f, saved().getUrineEntity().getVc(), 0);
    }

    /** 首页：血脂、尿常规的值各在自己的名称下；还没选居民时一体机的读数不使首页出错 */
    @Test
    public void mainScreenShowsValuesUnderTheirNamesAndBearsReadingsBeforeAResidentIsChosen() {
        UrineEntity urine = new UrineEntity();
        urine.setId(7L);
        urine.setPh(6.5f);
        urine.setSg(1.025f);
        // The urine row is inserted first with id 7, so the measure row can point to it through
        // urineId.
        BaseApp.mApp.getDaoSession().getUrineEntityDao().insert(urine);
        HealthMeasureEntity measured = new HealthMeasureEntity();
        measured.setId(1000L);
        measured.setUserId(KsMeasureTest.LI);
        measured.setUploadSign("0");
        measured.setBloodFatCho(4.5f);
        measured.setBloodFatTrig(1.2f);
        measured.setBloodFatHdl(1.5f);
        measured.setBloodFatLdl(2.8f);
        measured.setUrineId(7L);
        BaseApp.mApp.getDaoSession().getHealthMeasureEntityDao().insert(measured);

        // KS_PERSONID still holds the resident from setUp, so the home screen loads this record.
        KSMainActivity main = Robolectric.setupActivity(KSMainActivity.class);
        // Row 0 of the blood fat list is skipped; rows 1 to 4 must pair each name with its own
        // value.
        assertEquals("[CHOL 4.5, TG 1.2, HDL 1.5, LDL 2.8]", rows(main.findViewById(R.id.mBloodFatRV)).subList(1, 5).toString());
        assertEquals("[pH值 6.5, 比重 1.025]", rows(main.findViewById(R.id.mUrinertRV)).subList(5, 7).toString());

        // With no resident selected, no assertion follows the readings, so the test passes only if
        // they throw nothing.
        ConfigUtil.getInstance().put("KS_PERSONID", "");
        Robolectric.setupActivity(KSMainActivity.class);
        kiosk().sendTrend(501, 12800);
        kiosk().sendTrend(401, 3655);
    }

    /** 列表每一行：名称 值 */
    private static List<String> rows(RecyclerView list) {
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
            list.getAdapter().bindViewHolder(row, i);
            shown.add(((TextView) row.itemView.findViewById(R.id.mTitleTV)).getText() + " "
                    + ((TextView) row.itemView.findViewById(R.id.mValueTV)).getText());
        }
        return shown;
    }

    @Test
    public void twelveLeadResultAndLeadsOff() {
        open(0);
        // 0x03 sets the two lowest bits of the lead-off value. The tip then names two leads, and
        // the start button stays disabled until a 0 clears it.
        kiosk().sendConfig(16, 0x03);
        assertEquals("F,L,电极脱落", text(measure, R.id.mecgTipsTv));
        assertFalse(measure.findViewById(R.id.mEcgStarBtn).isEnabled());
        kiosk().sendConfig(16, 0);
        assertTrue(measure.findViewById(R.id.mEcgStarBtn).isEnabled());

        measure.findViewById(R.id.mEcgStarBtn).performClick();
        // An all-zero result is refused with a retry toast, and no ECG record is saved.
        kiosk().send12LeadDiaResult(KsMeasureTest.diagnosis(0));
        assertEquals("测量有误，请重新测量！", ShadowToast.getTextOfLatestToast());
        assertNull(saved().getEcgEntity());

        measure.findViewById(R.id.mEcgStarBtn).performClick();
        // PR arrives as -140 and is shown and stored as 140.
        kiosk().send12LeadDiaResult(KsMeasureTest.diagnosis(80, -140, 88, 360, 400, 50, 45, 40, 120, 70, 10, 0, 1));
        assertEquals("HR: 80bpm", text(measure, R.id.reportHrTv));
        assertEquals("PR: 140ms", text(measure, R.id.reportPrTv));
        assertEquals("心房颤动;窦性心律;", text(measure, R.id.reportResultTv));
        assertEquals(140, saved().getEcgEntity().getPr());
    }
}
