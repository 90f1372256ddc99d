/*
 * Calls the login page's bridge login directly, as the page does once the server accepts a doctor,
 * and checks both outcomes. A known doctor has their id, their info and a non-empty messaging
 * token saved in ConfigUtil, the main screen opens and the page finishes. An unknown doctor gets a
 * toast starting with "登录失败", no screen is started, the page stays open and no doctor id is saved.
 * Before each test the sample backend is started and the saved config is cleared, so no login from
 * an earlier test carries over.
 */
package com.dratemex.newdoctor.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dratemex.newdoctor.BaseConstant;
import com.dratemex.newdoctor.ui.LoggedIn;
import com.dratemex.newdoctor.util.ConfigUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import backend.SampleBackend;

/** Login: the bridge call the login page makes once the server has accepted the doctor. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {

    @Before
    public void setUp() throws Exception {
        SampleBackend.start();
        ConfigUtil.getInstance().clearAll();
    }

    @Test
    public void acceptedDoctorIsStoredAndMainScreenOpens() throws Exception {
        H5Activity page = loginPage();
        LoggedIn.bridge(page).login(SampleBackend.PHONE, "1", SampleBackend.DOCTOR_ID);

        Intent next = LoggedIn.nextStarted(page);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(page.isFinishing());
        // The id saved in config is the one the backend accepted.
        assertEquals(SampleBackend.DOCTOR_ID, ConfigUtil.getInstance().getDoctorId());
        assertEquals("王建国", ConfigUtil.getInstance().getDoctorInfo().getDocName());
        // A non-empty token shows that a token was fetched and saved as part of login.
        assertFalse(((String) ConfigUtil.getInstance().get("dratemex_rongyunToken", "")).isEmpty());
    }

    @Test
    public void unknownDoctorShowsTheFailureAndStaysOnThePage() throws Exception {
        H5Activity page = loginPage();
        LoggedIn.bridge(page).login("13800000009", "1", "999999");

        // Polls for up to 200 rounds of 20 ms, about four seconds, running the main looper each
        // time so that a toast posted from the failed login gets shown. If no toast comes, the
        // assert below fails.
        for (int i = 0; i < 200 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("登录失败"));
        assertNull(shadowOf(page).getNextStartedActivity());
        assertFalse(page.isFinishing());
        // An empty default coming back means no doctor id was saved.
        assertEquals("", ConfigUtil.getInstance().get("dratemex_doctorId", ""));
    }

    /** The login page as StartUpActivity opens it. */
    static H5Activity loginPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), H5Activity.class);
        intent.putExtra("url", BaseConstant.BaseUrl + "authorized/view/login");
        intent.putExtra("hideTitle", "1");
        return Robolectric.buildActivity(H5Activity.class, intent).setup().get();
    }
}
