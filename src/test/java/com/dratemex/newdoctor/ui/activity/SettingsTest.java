/*
 * Exercises three settings screens against the fake backend after the login in @Before. The first
 * is the settings screen reached from the me tab, with the two consultation pages it opens. The
 * second is a screen that opens any typed address in H5Activity. The third is the
 * consultation-hours form, which validates its fields, posts them and updates the stored doctor
 * info. Where one screen starts the next, the test checks the started intent and then opens that
 * intent itself to drive the following step.
 */
package com.dratemex.newdoctor.ui.activity;

import android.content.Intent;
import android.widget.EditText;

import com.dratemex.newdoctor.BaseApp;
import com.dratemex.newdoctor.BaseConstant;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.ui.LoggedIn;
import com.dratemex.newdoctor.util.ConfigUtil;

import backend.Backend;
import backend.SampleBackend;
import backend.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static com.dratemex.newdoctor.ui.LoggedIn.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Settings: the settings screen from the "me" tab, the test address screen, the consultation settings. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class SettingsTest {

    private Backend backend;
    private MainActivity main;

    @Before
    public void logIn() throws Exception {
        backend = LoggedIn.backend();
        // The main screen starts already logged in. The first test navigates from it, and the
        // others open their screens directly.
        main = LoggedIn.mainScreen();
    }

    @Test
    public void settingsOpenTheConsultationRecordsAndSettingsPages() throws Exception {
        main.findViewById(R.id.mMeRB).performClick();
        // Idling lets the tab switch finish so the settings row of the me page can take the click.
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.mSettingLayout).performClick();
        Intent settings = LoggedIn.nextStarted(main);
        assertEquals(SettingActivity.class.getName(), settings.getComponent().getClassName());

        SettingActivity screen = LoggedIn.open(SettingActivity.class, settings);
        screen.findViewById(R.id.mConsultRecord).performClick();
        // Both consultation links are built from BaseConstant.imessageUrl plus the logged-in
        // doctor's id, not from the backend address.
        assertEquals(BaseConstant.imessageUrl + "personCenter/jumpToZixunjilu.html?doctorId=" + SampleBackend.DOCTOR_ID,
                LoggedIn.nextStarted(screen).getStringExtra("url"));
        screen.findViewById(R.id.mConsultSetting).performClick();
        assertEquals(BaseConstant.imessageUrl + "personCenter/jumpToSetConsult.html?doctorId=" + SampleBackend.DOCTOR_ID,
                LoggedIn.nextStarted(screen).getStringExtra("url"));
    }

    @Test
    public void testAddressScreenOpensTheTypedPage() throws Exception {
        EditActivity screen = LoggedIn.open(EditActivity.class, new Intent(BaseApp.mApp, EditActivity.class));
        // With the address field empty, the click only shows a toast; the test checks the toast
        // text.
        screen.findViewById(R.id.mJumpTV).performClick();
        assertEquals("请输入跳转地址", ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.mUrlET)).setText(backend.url() + "feedBack/view/goToFeedBackPage");
        screen.findViewById(R.id.mJumpTV).performClick();
        Intent page = LoggedIn.nextStarted(screen);
        assertEquals(H5Activity.class.getName(), page.getComponent().getClassName());
        assertEquals(backend.url() + "feedBack/view/goToFeedBackPage", page.getStringExtra("url"));
    }

    @Test
    public void consultationSettingsAreCheckedAndSaved() throws Exception {
        AcceptingSettingActivity screen = LoggedIn.open(AcceptingSettingActivity.class,
                new Intent(BaseApp.mApp, AcceptingSettingActivity.class));
        // The form opens with its end-time fields already filled in.
        assertEquals("17", text(screen, R.id.et_end_h));
        assertEquals("30", text(screen, R.id.et_end_m));

        ((EditText) screen.findViewById(R.id.et_start_h)).setText("25");
        screen.findViewById(R.id.bt_acceptingSetting_ok).performClick();
        assertEquals("接诊时间填写有误", ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.et_start_h)).setText("9");
        ((EditText) screen.findViewById(R.id.et_end_h)).setText("18");
        ((EditText) screen.findViewById(R.id.et_end_m)).setText("00");
        ((EditText) screen.findViewById(R.id.et_acceptingSetting_num)).setText("20");
        // After this day button is pressed, the backend expects the seven-flag day list
        // 1,1,1,1,1,1,0, with only the last day off.
        screen.findViewById(R.id.bt_acceptingSetting_6).performClick();
        screen.findViewById(R.id.bt_acceptingSetting_ok).performClick();
        // Saving completes asynchronously, and the screen finishing is the signal the test waits
        // on.
        LoggedIn.await("the settings saved", screen::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        Store.Doctor doctor = backend.store.doctor(SampleBackend.DOCTOR_ID);
        assertEquals("1,1,1,1,1,1,0", doctor.dayWeek);
        // The hours are joined as hour:minutes-hour:minutes. A start hour of 9 with the start
        // minute left unchanged gives 9:00, and end fields 18 and 00 give 18:00.
        assertEquals("9:00-18:00", doctor.servicesTime);
        assertEquals("20", doctor.dayCount);
        // The saved hours are also written into the doctor info held by ConfigUtil.
        assertEquals("9:00-18:00", ConfigUtil.getInstance().getDoctorInfo().getServicesTime());
        assertTrue(screen.isFinishing());
    }
}
