package com.dratemex.newdoctor.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dratemex.newdoctor.BaseConstant;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.util.CommonUtil;
import com.dratemex.newdoctor.util.ConfigUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import backend.SampleBackend;

/** Logout, from the page's bridge and from the "me" tab: the doctor is forgotten and the login page opens. */
@RunWith(RobolectricTestRunner.class)
public class LogoutJobTest {

    private MainActivity main;

    @Before
    public void logIn() throws Exception {
        SampleBackend.start();
        ConfigUtil.getInstance().clearAll();
        H5Activity page = LoginJobTest.loginPage();
        LoginJobTest.bridge(page).login(SampleBackend.PHONE, "1", SampleBackend.DOCTOR_ID);
        main = Robolectric.buildActivity(MainActivity.class, LoginJobTest.waitForStartedActivity(page)).setup().get();
        assertTrue(CommonUtil.hasLogin());
    }

    @Test
    public void bridgeLogoutForgetsTheDoctorAndOpensTheLoginPage() {
        H5Activity settings = LoginJobTest.loginPage();
        LoginJobTest.bridge(settings).logout();
        ShadowLooper.idleMainLooper();
        assertFalse(CommonUtil.hasLogin());
        assertLoginPage(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(main.isFinishing());
    }

    @Test
    public void meTabLogoutForgetsTheDoctorAndOpensTheLoginPage() {
        main.findViewById(R.id.mMeRB).performClick();
        main.findViewById(R.id.mExitTV).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(CommonUtil.hasLogin());
        assertLoginPage(shadowOf(main).getNextStartedActivity());
        assertTrue(main.isFinishing());
    }

    private static void assertLoginPage(Intent intent) {
        assertEquals(H5Activity.class.getName(), intent.getComponent().getClassName());
        assertEquals(BaseConstant.BaseUrl + "authorized/view/login", intent.getStringExtra("url"));
    }
}
