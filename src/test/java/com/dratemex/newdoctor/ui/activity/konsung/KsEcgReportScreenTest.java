/*
 * Follows an ECG measurement from the kiosk main screen to its report. A hardware key opens the
 * measure screen in ECG mode, and the resident is switched through the title's search popup. A
 * wave sample and a 12-lead diagnosis are then fed through the device listener. The report screen
 * must show the switched-to resident, the diagnosis values and a rendered waveform bitmap. The
 * stored measurement must belong to that resident and carry the doctor from the login.
 */
package com.dratemex.newdoctor.ui.activity.konsung;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratemex.newdoctor.BaseApp;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.db.HealthMeasureEntityDao;
import com.dratemex.newdoctor.ui.LoggedIn;
import com.dratemex.newdoctor.ui.activity.KsEcgReportActivity;
import com.dratemex.newdoctor.ui.activity.KsMeasureActivity;
import com.dratemex.newdoctor.util.ConfigUtil;
import com.konsung.util.UiUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import static com.dratemex.newdoctor.ui.LoggedIn.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 心电报告：测得的 12 导联心电结果和波形图 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class KsEcgReportScreenTest {

    @Test
    public void measuredEcgOpensAsReport() throws Exception {
        KsKit.loggedIn();
        KsKit.resident("李秀英", KsMeasureTest.LI);
        KsKit.resident("张伟", KsMeasureTest.ZHANG);
        // A different resident is selected at first, so the popup switch is what decides whose
        // report this becomes.
        ConfigUtil.getInstance().put("KS_PERSONID", KsMeasureTest.ZHANG);
        KSMainActivity main = Robolectric.setupActivity(KSMainActivity.class);
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, 267));   // 一体机的心电键
        KsMeasureActivity measure = Robolectric.buildActivity(KsMeasureActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals(View.VISIBLE, measure.findViewById(R.id.mMeasureEcgLayout).getVisibility());

        // 标题处换成还没有测量记录的居民
        measure.findViewById(R.id.mCenterLayout).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) popup.getContentView().findViewById(R.id.mSearchET)).setText("李");
        RecyclerView people = popup.getContentView().findViewById(R.id.mRecyclerView);
        // The popup's list is measured and laid out by hand so that view holders exist for
        // findViewHolderForAdapterPosition.
        people.measure(0, 0);
        people.layout(0, 0, 400, 400);
        people.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The title shows name, sex and age group for the newly chosen resident.
        assertEquals("李秀英 女 成人", ((TextView) measure.findViewById(R.id.mCenterNameTV)).getText().toString());

        measure.findViewById(R.id.mEcgStarBtn).performClick();
        UiUtils.getAppDeviceListen().sendWave(2, new byte[]{0, 8, 100, 8, (byte) 200, 8, 0, 8});
        // The assertions below show how the diagnosis arguments reach the report: the first, 68,
        // is the heart rate; the fourth and fifth, 376 and 402, are QT/QTC; and the sixth to
        // eighth, 45, 38 and 35, are the P, QRS and T axes.
        UiUtils.getAppDeviceListen().send12LeadDiaResult(KsMeasureTest.diagnosis(68, 150, 92, 376, 402, 45, 38, 35, 160, 90, 1, 10));
        ShadowLooper.idleMainLooper();
        // Once both the wave and the diagnosis have arrived, the report button is enabled.
        assertTrue(measure.findViewById(R.id.mEcgReportBtn).isEnabled());

        measure.findViewById(R.id.mEcgReportBtn).performClick();
        Intent intent = shadowOf(measure).getNextStartedActivity();
        KsEcgReportActivity report = Robolectric.buildActivity(KsEcgReportActivity.class, intent).setup().get();
        // The report names the resident chosen in the popup, not the one selected when the measure
        // screen opened.
        assertEquals("姓名: 李秀英", text(report, R.id.reportNameTv));
        assertEquals("性别: 女", text(report, R.id.reportSexTv));
        assertEquals("ID: " + KsMeasureTest.LI, text(report, R.id.reportIdTv));
        assertEquals("HR: 68bpm", text(report, R.id.reportHrTv));
        assertEquals("QT/QTC: 376/402ms", text(report, R.id.reportQtTv));
        assertEquals("P/QRS/T: 45/38/35°", text(report, R.id.reportPQrsTTv));
        assertEquals("窦性心律;心房颤动;", text(report, R.id.reportResultTv));
        ImageView picture = report.findViewById(R.id.reportPicIv);
        // The waveform picture is not ready right after setup, so the test waits for a bitmap
        // before checking its width of 1280 pixels.
        LoggedIn.await(() -> picture.getDrawable() instanceof BitmapDrawable);
        assertEquals(1280, ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth());
        // The measurement is saved for the switched-to resident with the logged-in doctor's name;
        // unique() expects at most one matching row.
        assertEquals("王建国", BaseApp.mApp.getDaoSession().getHealthMeasureEntityDao().queryBuilder()
                .where(HealthMeasureEntityDao.Properties.UserId.eq(KsMeasureTest.LI)).unique().getDoctorName());
    }
}
