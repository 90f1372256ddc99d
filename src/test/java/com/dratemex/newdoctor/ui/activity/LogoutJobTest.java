/*
 * Logs in to the sample backend and keeps the main screen before each test, then logs out in two
 * ways. After each logout it checks that hasLogin is false, that the next screen started is the
 * login page at its URL, and that the main screen is finishing. The bridge logout runs from a
 * separate H5 page, yet it must still close the main screen opened in setup.
 */
package com.dratemex.newdoctor.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dratemex.newdoctor.BaseConstant;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.ui.LoggedIn;
import com.dratemex.newdoctor.util.CommonUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Logout, from the page's bridge and from the "me" tab: the doctor is forgotten and the login page opens. */
@RunWith(RobolectricTestRunner.class)
public class LogoutJobTest {

    private MainActivity main;

    @Before
    public void logIn() throws Exception {
        LoggedIn.backend();
        main = LoggedIn.mainScreen();
        // Confirms the login took effect, so the false value after logout comes from logging out.
        assertTrue(CommonUtil.hasLogin());
    }

    @Test
    public void bridgeLogoutForgetsTheDoctorAndOpensTheLoginPage() {
        H5Activity settings = LoginJobTest.loginPage();
        LoggedIn.bridge(settings).logout();
        // Runs the work the logout posted to the main looper before the checks.
        ShadowLooper.idleMainLooper();
        assertFalse(CommonUtil.hasLogin());
        // The login page is read from the application's queue of started activities, not from the
        // page's own queue.
        assertLoginPage(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(main.isFinishing());
    }

    @Test
    public void meTabLogoutForgetsTheDoctorAndOpensTheLoginPage() {
        // The "me" tab has to be selected first so that its exit view is on screen to be clicked.
        main.findViewById(R.id.mMeRB).performClick();
        main.findViewById(R.id.mExitTV).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(CommonUtil.hasLogin());
        assertLoginPage(shadowOf(main).getNextStartedActivity());
        assertTrue(main.isFinishing());
    }

    /**
     * A login page here means an H5Activity whose URL is the base URL followed by the login path.
     */
    private static void assertLoginPage(Intent intent) {
        assertEquals(H5Activity.class.getName(), intent.getComponent().getClassName());
        assertEquals(BaseConstant.BaseUrl + "authorized/view/login", intent.getStringExtra("url"));
    }
}
