/*
 * Checks that tapping the one-click follow-up entry on the kiosk home screen only shows an
 * in-development toast and starts no other screen.
 */
package com.dratemex.newdoctor.ui.activity.konsung;

import com.dratemex.newdoctor.BaseApp;
import com.dratemex.newdoctor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** 一键随访：首页的入口提示正在开发中，不打开页面 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class KsFollowUpTest {

    @Test
    public void oneClickFollowUpIsStillInDevelopment() throws Exception {
        // KsKit.loggedIn resets the default EventBus and stores a doctor login, so the home screen
        // opens as a logged-in kiosk.
        KsKit.loggedIn();
        KSMainActivity main = Robolectric.setupActivity(KSMainActivity.class);
        main.findViewById(R.id.mOneClickLayout).performClick();
        assertEquals("正在开发中...", ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity returns null when no intent was started, which proves the click
        // opened nothing.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
