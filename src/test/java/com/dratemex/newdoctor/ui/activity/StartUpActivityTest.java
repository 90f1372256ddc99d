/*
 * Checks the first-launch privacy gate of StartUpActivity. With the config wiped, the screen shows
 * the privacy dialog. Agreeing stores the consent and moves on to the login page in H5Activity.
 * Declining finishes the screen without storing consent, so the next launch asks again. Each
 * launch builds a new activity while ConfigUtil keeps its values across launches within a test,
 * which is how the remembered choice is observed.
 */
package com.dratemex.newdoctor.ui.activity;

import android.content.Intent;

import com.dratemex.newdoctor.BaseApp;
import com.dratemex.newdoctor.BaseConstant;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.ui.dialog.UserPrivacyDialog;
import com.dratemex.newdoctor.util.ConfigUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** First start: the privacy dialog until it is agreed, then the login page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class StartUpActivityTest {

    @Before
    public void firstStart() {
        // Clearing every stored config value makes each test start as a first launch with no
        // consent saved.
        ConfigUtil.getInstance().clearAll();
    }

    @Test
    public void agreeingIsRememberedAndOpensTheLoginPage() {
        StartUpActivity first = start();
        UserPrivacyDialog dialog = privacyDialog(first);
        assertTrue(dialog.getDialog().isShowing());

        dialog.getView().findViewById(R.id.mAgreeTV).performClick();
        ShadowLooper.idleMainLooper();
        assertLoginPageOpened(first);

        StartUpActivity next = start();
        // Once consent is stored, a later launch shows no dialog and moves on after a delay, so
        // the looper is advanced two seconds before the check.
        assertNull(privacyDialog(next));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertLoginPageOpened(next);
    }

    @Test
    public void decliningClosesTheAppAndAsksAgainNextTime() {
        StartUpActivity first = start();
        privacyDialog(first).getView().findViewById(R.id.mNoAgreeTV).performClick();
        // Two seconds of idling lets any delayed start run, so the null check below shows that
        // none was scheduled.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(first.isFinishing());
        assertNull(shadowOf(first).getNextStartedActivity());
        assertFalse((Boolean) ConfigUtil.getInstance().get(BaseConstant.HAS_AGREE_PRIVACY, false));

        assertTrue(privacyDialog(start()).getDialog().isShowing());
    }

    private static StartUpActivity start() {
        StartUpActivity activity = Robolectric.buildActivity(StartUpActivity.class).setup().get();
        // Idling after setup lets the dialog fragment commit, so findFragmentByTag can find it.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static UserPrivacyDialog privacyDialog(StartUpActivity activity) {
        // Yields null when no privacy dialog was added for this activity.
        return (UserPrivacyDialog) activity.getSupportFragmentManager().findFragmentByTag("UserPrivacyDialog");
    }

    private static void assertLoginPageOpened(StartUpActivity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), intent.getComponent().getClassName());
        assertEquals(BaseConstant.BaseUrl + "authorized/view/login", intent.getStringExtra("url"));
        // The start-up screen must finish itself once it has started the login page.
        assertTrue(activity.isFinishing());
    }
}
