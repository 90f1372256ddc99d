/*
 * Drives two com.valledor web request screens with synthetic swipe gestures and checks the float
 * window they use. WebViewActivity2, swiped down without overlay permission, simply finishes. With
 * permission it moves its task to the back, and a ball labelled 返回 appears in the window manager
 * once another app screen is shown; the back button then removes the float window, the ball and
 * the screen. WebViewActivity1 passes the back key to its web view when the view can go back, and
 * finishes on a swipe. Overlay permission is global Robolectric state, so it is reset after each
 * test.
 */
package com.dratemex.newdoctor.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.dratemex.newdoctor.BaseApp;
import com.dratemex.newdoctor.BaseConstant;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.util.webview.PageHost;
import com.valledor.WebViewActivity1;
import com.valledor.WebViewActivity2;
import com.yhao.floatwindow.FloatWindow;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.concurrent.TimeUnit;

import static backend.SampleBackend.DOCTOR_ID;
import static com.dratemex.newdoctor.ui.LoggedIn.open;
import static com.dratemex.newdoctor.ui.LoggedIn.text;
import static com.dratemex.newdoctor.util.webview.PageHost.bridge;
import static com.dratemex.newdoctor.util.webview.PageHost.webView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** com.valledor's request pages: WebViewActivity2 swiped down shrinks into a float window (or closes), WebViewActivity1 closes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class WebViewActivity2Test {

    /**
     * Built from BaseConstant.BaseUrl and the sample doctor id; both screens must load exactly
     * this address.
     */
    private String url;

    @Before
    public void setUp() throws Exception {
        PageHost.start();
        url = BaseConstant.BaseUrl + "business/view/redirectPage?flag=3&zxId=Z01&doctorId=" + DOCTOR_ID + "&patientId=10001";
    }

    @After
    public void noOverlays() {
        // ShadowSettings is static, so overlays left enabled would change what a swipe does in a
        // later test.
        ShadowSettings.setCanDrawOverlays(false);
    }

    @Test
    public void drugRequestPageSwipesIntoAFloatWindowOrCloses() {
        WebViewActivity2 drugs = open(WebViewActivity2.class, request(WebViewActivity2.class, "用药申请"));
        assertEquals(url, shadowOf(webView(drugs)).getLastLoadedUrl());
        assertEquals("用药申请", text(drugs, R.id.mTitleTV));
        // The page's JavaScript bridge is registered under the name android.
        assertNotNull(bridge(drugs, "android"));
        swipeDown(drugs);
        assertTrue(drugs.isFinishing());
        // Without overlay permission, no float window named WebViewActivity2 is created.
        assertNull(FloatWindow.get("WebViewActivity2"));

        ShadowSettings.setCanDrawOverlays(true);
        WebViewActivity2 again = open(WebViewActivity2.class, request(WebViewActivity2.class, "用药申请"));
        swipeDown(again);
        // With permission, the swipe moves the task to the back instead of finishing, which keeps
        // the screen alive behind the float window.
        assertTrue(shadowOf(again).isTaskMovedToBack());
        assertFalse(again.isFinishing());
        View ball = ball();
        // Right after the swipe the ball is not attached yet; it appears only once another app
        // screen comes to the front.
        assertNull(ball);
        open(H5Activity.class, new Intent(BaseApp.mApp, H5Activity.class).putExtra("url", url));
        assertEquals(View.VISIBLE, ball().getVisibility());

        // The kept screen's back button closes everything: the float window, its ball and the
        // screen itself.
        again.findViewById(R.id.mBackTV).performClick();
        assertNull(FloatWindow.get("WebViewActivity2"));
        assertNull(ball());
        assertTrue(again.isFinishing());
    }

    @Test
    public void examRequestPageGoesBackAndSwipesClosed() {
        WebViewActivity1 tests = open(WebViewActivity1.class, request(WebViewActivity1.class, "检验申请"));
        WebView web = webView(tests);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertEquals("检验申请", text(tests, R.id.mTitleTV));
        // Setting canGoBack to true makes the back key go to the web view's history, counted by
        // getGoBackInvocations, instead of closing the screen.
        shadowOf(web).setCanGoBack(true);
        tests.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        swipeDown(tests);
        assertTrue(tests.isFinishing());
    }

    private Intent request(Class<? extends Activity> screen, String title) {
        // The TITLE extra feeds the title bar and the url extra feeds the web view, as the
        // mTitleTV and last-loaded-URL assertions show.
        return new Intent(BaseApp.mApp, screen).putExtra("url", url).putExtra("TITLE", title);
    }

    /** A finger pulls the page down from its top by half the screen and lets go. */
    private static void swipeDown(Activity screen) {
        View root = screen.getWindow().getDecorView();
        long at = SystemClock.uptimeMillis();
        // The finger starts a quarter of the height from the top and travels half the height. On a
        // decor view 1080 pixels high, the gesture runs from 270 to 810, at half the width.
        float x = root.getWidth() / 2f, top = root.getHeight() / 4f, bottom = top + root.getHeight() / 2f;
        root.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, x, top, 0));
        // Four moves, 20 ms apart, each cover a quarter of the distance, so the gesture arrives as
        // a drag rather than a jump; the finger lifts at 100 ms.
        for (int step = 1; step <= 4; step++) {
            root.dispatchTouchEvent(MotionEvent.obtain(at, at + step * 20, MotionEvent.ACTION_MOVE, x, top + (bottom - top) * step / 4, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(at, at + 100, MotionEvent.ACTION_UP, x, bottom, 0));
        // Two seconds of idling lets any posted animation or close run before the caller checks
        // the outcome.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }

    /** The float window's ball as it stands over the app's screens, or null. */
    private static View ball() {
        // The float window is added to the application's window manager, so the ball is found
        // among that manager's views rather than in any activity.
        WindowManager windows = (WindowManager) BaseApp.mApp.getSystemService(Context.WINDOW_SERVICE);
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(windows)).getViews()) {
            // The ball is recognised as a TextView whose text is 返回.
            if (view instanceof TextView && "返回".contentEquals(((TextView) view).getText())) {
                return view;
            }
        }
        return null;
    }
}
