/*
 * Plays the measuring kiosk by calling the app's device listener directly, then checks three
 * things: what the screens show, the commands recorded in EchoServerEncoder.SENT, and the rows
 * saved through the DAO. setUp signs in and empties SENT before each test, so SENT indexes count
 * from the test's first command. record reads a resident's saved measurement fresh from the
 * database, and diagnosis packs 12-lead analysis values into bytes for the listener. A resident is
 * selected either by an ID card message or from the search popup, and the measurements that follow
 * are saved for that resident.
 */
package com.dratemex.newdoctor.ui.activity.konsung;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.dratemex.newdoctor.BaseApp;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.db.HealthMeasureEntityDao;
import com.dratemex.newdoctor.entity.db.ECGEntity;
import com.dratemex.newdoctor.entity.db.HealthMeasureEntity;
import com.dratemex.newdoctor.entity.db.UrineEntity;
import com.dratemex.newdoctor.ui.activity.KangShangActivity;
import com.dratemex.newdoctor.ui.activity.KsMeasureActivity;
import com.dratemex.newdoctor.util.ConfigUtil;
import com.konsung.net.EchoServerEncoder;
import com.konsung.util.UiUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static com.dratemex.newdoctor.ui.LoggedIn.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 测量：刷身份证或选择居民，一体机各项测量结果显示在屏幕上并存入本地数据库 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class KsMeasureTest {

    /**
     * ID numbers used as user ids. LI is shared with KsMeasureStatisticTest.
     */
    static final String LI = "330201195003120021";
    static final String ZHANG = "330201196807250010";

    @Before
    public void setUp() throws Exception {
        KsKit.loggedIn();
        // SENT builds up across tests, so without this the asserted indexes 0 and 1 would point at
        // earlier commands.
        EchoServerEncoder.SENT.clear();
    }

    private static UiUtils.AppDeviceListen kiosk() {
        // Each call on this listener drives the app as an incoming device message.
        return UiUtils.getAppDeviceListen();
    }

    private static HealthMeasureEntity record(String idcard) {
        // Clearing the session drops cached entities, so the query returns what is now in the
        // database, not a copy loaded earlier.
        BaseApp.mApp.getDaoSession().clear();
        // unique expects a single row, so each resident must have at most one saved measurement.
        return BaseApp.mApp.getDaoSession().getHealthMeasureEntityDao().queryBuilder()
                .where(HealthMeasureEntityDao.Properties.UserId.eq(idcard)).unique();
    }

    /** 12 导联分析结果：26 个小端 short */
    static byte[] diagnosis(int... values) {
        // Values fill pairs of bytes from the start, low byte first, so 380 becomes 124 then 1.
        // Unfilled slots stay zero, and more than 26 values would run past the array.
        byte[] bytes = new byte[52];
        for (int i = 0; i < values.length; i++) {
            bytes[i * 2] = (byte) values[i];
            bytes[i * 2 + 1] = (byte) (values[i] >> 8);
        }
        return bytes;
    }

    @Test
    public void idCardThenEachMeasurementIsShownAndSaved() throws Exception {
        // Both residents must exist locally so that the card swipe and the search can find them.
        KsKit.resident("李秀英", LI);
        KsKit.resident("张伟", ZHANG);
        KSMainActivity main = Robolectric.setupActivity(KSMainActivity.class);
        assertEquals(View.VISIBLE, main.findViewById(R.id.mNoDataLayout).getVisibility());

        kiosk().sendPersonalDetail("", "", 0, 0, "", "", "", "");   // 连接时一体机发来的，不处理
        // Swiping a known resident's card selects her and fills the top bar.
        kiosk().sendPersonalDetail("李秀英", LI, 0, 75, "1950-03-12", "", "", "");   // 刷身份证
        ShadowLooper.idleMainLooper();
        assertEquals("李秀英", text(main, R.id.mTopPersonNameTV));
        assertEquals("女 成人", text(main, R.id.mTopPersonSexAndTypeTV));

        // 顶部选择居民
        main.findViewById(R.id.mTopPersonLayout).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) popup.getContentView().findViewById(R.id.mSearchET)).setText("张");
        RecyclerView people = popup.getContentView().findViewById(R.id.mRecyclerView);
        // The RecyclerView creates view holders only after measure and layout. Without these two
        // calls, findViewHolderForAdapterPosition returns null.
        people.measure(0, 0);
        people.layout(0, 0, 400, 400);
        assertEquals(1, people.getAdapter().getItemCount());
        people.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("张伟", text(main, R.id.mTopPersonNameTV));
        // Picking from the popup also stores the resident in KS_PERSONID, and every measurement
        // below is saved under ZHANG.
        assertEquals(ZHANG, ConfigUtil.getInstance().get("KS_PERSONID", ""));

        // 首页：血氧（连续 6 次稳定取最后一次）、血压、体温
        main.findViewById(R.id.mStartSpo2TV).performClick();
        kiosk().sendConfig(5, 0);
        // Each round sends two values. The screen ends on 98 and 76, a hundredth of the last 9800
        // and of 7600.
        for (int spo2 : new int[]{9000, 9800, 9700, 9800, 9900, 9800, 9800}) {
            kiosk().sendTrend(203, 7600);
            kiosk().sendTrend(202, spo2);
        }
        main.findViewById(R.id.mStartNibpTV).performClick();
        // The start button's command is the first one sent in this test.
        assertEquals("nibp 5 0", EchoServerEncoder.SENT.get(0));
        // Before a result arrives, the screen shows the cuff pressure from the config message.
        kiosk().sendConfig(4, 135);
        assertEquals("袖带压：135", text(main, R.id.mNoNibpTV));
        kiosk().sendTrend(501, 12800);
        kiosk().sendTrend(502, 8200);
        kiosk().sendTrend(401, 3650);
        assertEquals("98", text(main, R.id.mSpo2TrendTV));
        assertEquals("76", text(main, R.id.mSpo2PrTV));
        // Values arrive scaled by 100, so 12800 and 8200 show as 128/82 and 3650 shows as 36.5℃.
        assertEquals("128/82", text(main, R.id.mNibpTV));
        assertEquals("36.5℃", text(main, R.id.mIrtempTrendTV));
        // All the home-page readings end up in one row for ZHANG, together with the logged-in
        // doctor's name.
        HealthMeasureEntity saved = record(ZHANG);
        assertEquals(98, saved.getSpo2Trend());
        assertEquals(76, saved.getSpo2Pr());
        assertEquals(128, saved.getNibpSys());
        assertEquals(82, saved.getNibpDia());
        assertEquals(36.5f, saved.getIrtempTrend(), 0.001);
        assertEquals("王建国", saved.getDoctorName());

        // 单项测量：血糖、血红蛋白、血脂、尿常规、心电
        main.findViewById(R.id.mBloodGluLayout).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The tapped layout asks for position 4, and the measure screen starts on that module.
        assertEquals(4, intent.getIntExtra("position", -1));
        KsMeasureActivity measure = Robolectric.buildActivity(KsMeasureActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, measure.findViewById(R.id.mMeasureGluLayout).getVisibility());
        // The measure screen shows the blood pressure already saved for this resident, 128.
        assertEquals("128", text(measure, R.id.mBpresult));
        android.widget.ListView modules = measure.findViewById(R.id.mListView);   // 侧边栏：换到血压
        // setup lays out the side list, so its third child exists. Clicking it switches the
        // visible layout.
        modules.getChildAt(2).findViewById(R.id.mMeasureLayout).performClick();
        assertEquals(View.VISIBLE, measure.findViewById(R.id.mMeasureBpLayout).getVisibility());
        assertEquals(View.GONE, measure.findViewById(R.id.mMeasureGluLayout).getVisibility());
        measure.findViewById(R.id.mGluRadio1).performClick();   // 空腹
        // The results are written even though the blood pressure layout is the one showing: 560
        // shows as 5.6 and 13500 as 135.0.
        kiosk().sendTrend(901, 560);
        kiosk().sendTrend(1001, 35);
        kiosk().sendTrend(1402, 13500);
        kiosk().sendTrend(1403, 4200);
        kiosk().sendTrend(1501, 480);
        kiosk().sendTrend(1502, 120);
        kiosk().sendTrend(1503, 150);
        kiosk().sendTrend(1504, 260);
        assertEquals("5.6", text(measure, R.id.mGluresult));
        assertEquals("135.0", text(measure, R.id.mHgbresult));
        assertEquals("4.8", text(measure, R.id.mBfTcresult));
        assertEquals(View.VISIBLE, measure.findViewById(R.id.mMeasureBfLayout).getVisibility());
        // Eleven values go out under consecutive codes. The saved urine values are these divided
        // by 100, so -100 is stored as -1, 650 as pH 6.5 and 1020 as 1.02.
        int[] urine = {-100, -100, 100, -100, 650, 200, 1020, -100, -100, 0, -100};   // 1201 LEU … 1211 VC
        for (int i = 0; i < urine.length; i++) {
            kiosk().sendTrend(1201 + i, urine[i]);
        }
        assertEquals(View.VISIBLE, measure.findViewById(R.id.mMeasureUrineLayout).getVisibility());

        measure.findViewById(R.id.mEcgStarBtn).performClick();
        // The second command of the test, sent after the blood pressure start.
        assertEquals("ecg 21 1", EchoServerEncoder.SENT.get(1));
        kiosk().sendWave(2, new byte[]{0, 8, 10, 8});
        kiosk().send12LeadDiaResult(diagnosis(72, 160, 90, 380, 410, 50, 40, 30, 150, 80, 1));
        // Advancing the clock by one second runs the delayed work that shows the ECG result and
        // its report.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("72", text(measure, R.id.mEcgresult));
        assertEquals("窦性心律;", text(measure, R.id.reportResultTv));

        // Re-read after clearing the session, so the urine and ECG records attached to the row are
        // current.
        saved = record(ZHANG);
        assertEquals(5.6f, saved.getBloodgluBeforeMeal(), 0.001);
        // The single-item values land in ZHANG's row too: 35 is stored as 0.35 and 4200 as 42.
        assertEquals(0.35f, saved.getUricacidTrend(), 0.001);
        assertEquals(135f, saved.getBloodHgb(), 0.001);
        assertEquals(42f, saved.getBloodHct(), 0.001);
        assertEquals(4.8f, saved.getBloodFatCho(), 0.001);
        assertEquals(1.2f, saved.getBloodFatTrig(), 0.001);
        assertEquals(1.5f, saved.getBloodFatHdl(), 0.001);
        assertEquals(2.6f, saved.getBloodFatLdl(), 0.001);
        UrineEntity savedUrine = saved.getUrineEntity();
        assertEquals(-1f, savedUrine.getLeu(), 0.001);
        assertEquals(1f, savedUrine.getUbg(), 0.001);
        assertEquals(6.5f, savedUrine.getPh(), 0.001);
        assertEquals(1.02f, savedUrine.getSg(), 0.001);
        assertEquals(2f, savedUrine.getBld(), 0.001);
        ECGEntity ecg = saved.getEcgEntity();
        assertEquals(72, ecg.getHr());
        assertEquals(160, ecg.getPr());
        assertEquals(1.5f, ecg.getRv5(), 0.001);
        assertEquals(0.8f, ecg.getSv1(), 0.001);
        // Only the start of the stored wave text is checked.
        assertEquals("0008", ecg.getEcgWave().substring(0, 4));
        // Saving also stamps the resident's last check date.
        assertTrue(BaseApp.mApp.getDaoSession().getKSPersonEntityDao().load(ZHANG).getLastCheckDate() != null);
    }

    @Test
    public void idCardOfAnUnknownResidentOpensTheFilledAddForm() throws Exception {
        // No residents are added in this test, so the card's ID number is unknown locally.
        KSMainActivity main = Robolectric.setupActivity(KSMainActivity.class);
        kiosk().sendPersonalDetail("", "", 0, 0, "", "", "", "");
        kiosk().sendPersonalDetail("王芳", "330201199305080043", 0, 32, "1993-05-08", "", "", "");
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(KSAddPersonActivity.class.getName(), intent.getComponent().getClassName());
        KSAddPersonActivity add = Robolectric.buildActivity(KSAddPersonActivity.class, intent).setup().get();
        assertEquals("王芳", text(add, R.id.mNameET));
        assertEquals("330201199305080043", text(add, R.id.mCreditNumberET));
        // Saving stores the resident under the ID number and selects them, as KS_PERSONID shows.
        add.findViewById(R.id.mSaveTV).performClick();
        assertEquals("王芳", BaseApp.mApp.getDaoSession().getKSPersonEntityDao().load("330201199305080043").getName());
        assertEquals("330201199305080043", ConfigUtil.getInstance().get("KS_PERSONID", ""));
    }

    @Test
    public void kangShangScreenSendsCommandsAndShowsReadings() {
        KangShangActivity screen = Robolectric.setupActivity(KangShangActivity.class);
        screen.findViewById(R.id.mStartNIBP).performClick();
        screen.findViewById(R.id.mStopNIBP).performClick();
        screen.findViewById(R.id.mStartECG).performClick();
        // Each button sends its command at once, in click order.
        assertEquals("[nibp 5 0, nibp 6 0, ecg 21 1]", EchoServerEncoder.SENT.toString());
        kiosk().sendTrend(501, 12000);
        kiosk().sendTrend(502, 8000);
        // Both readings land in one text field. The expected string, leading comma included, shows
        // 120 and 80 from the sent 12000 and 8000.
        assertEquals(",舒张压：80,收缩压：120", text(screen, R.id.mValueET));
    }
}
