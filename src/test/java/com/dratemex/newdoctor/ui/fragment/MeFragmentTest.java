/*
 * Exercises the me tab of the main screen. Before each test, a backend from LoggedIn gets a 60 by
 * 60 avatar for the doctor, the main screen opens and the tab button is clicked. The view of the
 * MeFragment found in the fragment manager is then kept in me. The tests read the doctor's details
 * and photo and follow the QR image to a web card. They also share the app through the share
 * dialog, switch servers with the test button, measure network speed against the server, and open
 * the kiosk main screen.
 */
package com.dratemex.newdoctor.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratemex.newdoctor.BaseApp;
import com.dratemex.newdoctor.BaseConstant;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.ui.LoggedIn;
import com.dratemex.newdoctor.ui.activity.H5Activity;
import com.dratemex.newdoctor.ui.activity.MainActivity;
import com.dratemex.newdoctor.ui.activity.SeeErweimaActivity;
import com.dratemex.newdoctor.ui.activity.SpeedActivity;
import com.dratemex.newdoctor.ui.activity.konsung.KSMainActivity;
import com.dratemex.newdoctor.ui.dialog.ShareDialog;
import com.dratemex.newdoctor.util.CommonUtil;

import backend.Backend;
import backend.SampleBackend;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.friends.Wechat;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import static com.dratemex.newdoctor.ui.LoggedIn.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The "me" tab: the doctor's details, his QR card, sharing the app, the switch of servers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class MeFragmentTest {

    /**
     * These three fields are set afresh by openMeTab before each test.
     */
    private Backend backend;
    private MainActivity main;
    private View me;

    @Before
    public void openMeTab() throws Exception {
        backend = LoggedIn.backend();
        // The avatar is served by the backend, and the doctor's record points at it by full URL.
        backend.store.files.put("photo/avatar.jpg", LoggedIn.photo(60, 60, false));
        backend.store.doctor(SampleBackend.DOCTOR_ID).avatar = backend.url() + "photo/avatar.jpg";
        main = LoggedIn.mainScreen();
        main.findViewById(R.id.mMeRB).performClick();
        // Idling lets the tab switch commit so the fragment has a view.
        ShadowLooper.idleMainLooper();
        // The last MeFragment found wins; me stays null if the tab never added one.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MeFragment) {
                me = fragment.getView();
            }
        }
    }

    @Test
    public void showsTheDoctorAndOpensHisQrCard() throws Exception {
        // The details come from the server, so the name is awaited before the other fields are
        // read.
        LoggedIn.await("the doctor's details", () -> "王建国".equals(text(me, R.id.mNameTV)));
        assertEquals("青禾社区卫生服务中心", text(me, R.id.mHospitalNameTV));
        assertEquals("通过认证", text(me, R.id.mStateTV));
        assertEquals("版本号：2.0.8", text(me, R.id.mVersionNameTV));
        // Polls until the avatar view holds a BitmapDrawable, i.e. the downloaded picture rather
        // than another drawable type.
        LoggedIn.await("his photo", () -> ((ImageView) me.findViewById(R.id.mAvatarIV)).getDrawable() instanceof BitmapDrawable);
        ImageView qr = (ImageView) me.findViewById(R.id.xCode);
        assertEquals(View.VISIBLE, qr.getVisibility());

        qr.performClick();
        Intent card = LoggedIn.nextStarted(main);
        assertEquals(H5Activity.class.getName(), card.getComponent().getClassName());
        // The QR card opens in the web screen at imessageUrl with the doctor's id, and that base
        // URL points at this test's backend.
        assertEquals(BaseConstant.imessageUrl + "doctorQrCode/toDoctorQRCode.action?doctorId=" + SampleBackend.DOCTOR_ID,
                card.getStringExtra("url"));
        assertTrue(card.getStringExtra("url").startsWith(backend.url()));
    }

    /**
     * Native graphics give real bitmaps for the shared icon data and for the QR image checked
     * below.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void sharesTheAppToWechatAndShowsItsQr() throws Exception {
        // OnekeyShare.SHOWN collects the shares made; it is cleared first so index 0 is this
        // test's share.
        OnekeyShare.SHOWN.clear();
        me.findViewById(R.id.mShareLayout).performClick();
        ShadowLooper.idleMainLooper();
        ShareDialog share = (ShareDialog) main.getSupportFragmentManager().findFragmentByTag("ShareDialog");
        share.getView().findViewById(R.id.mWxLayout).performClick();
        // The Wechat choice records the platform name, the title, the icon's image data and the
        // share page URL.
        Map<String, Object> shared = OnekeyShare.SHOWN.get(0);
        assertEquals(Wechat.NAME, shared.get("platform"));
        assertEquals("分享青禾医生app", shared.get("title"));
        assertNotNull("the app's icon goes with it", shared.get("imageData"));
        assertEquals(BaseConstant.BaseUrl + "appShare/jumpSharePage", shared.get("url"));

        share.getView().findViewById(R.id.mErweimaLayout).performClick();
        // The QR choice opens SeeErweimaActivity with the same share URL, which that screen turns
        // into an image.
        Intent qr = LoggedIn.nextStarted(main);
        assertEquals(SeeErweimaActivity.class.getName(), qr.getComponent().getClassName());
        assertEquals(BaseConstant.BaseUrl + "appShare/jumpSharePage", qr.getStringExtra("url"));
        SeeErweimaActivity code = LoggedIn.open(SeeErweimaActivity.class, qr);
        assertTrue(((ImageView) code.findViewById(R.id.mErweimaIV)).getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void switchingServersLogsOutToTheOtherServersLogin() throws Exception {
        // Pressing test toasts the mode now in effect, logs the user out, starts the login page on
        // the new BaseUrl and finishes the main screen.
        me.findViewById(R.id.mTestTV).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("当前为正式环境", ShadowToast.getTextOfLatestToast());
        assertEquals(backend.url() + "doctor-app/doctorapp/", BaseConstant.BaseUrl);
        assertFalse(CommonUtil.hasLogin());
        Intent login = LoggedIn.nextStarted(main);
        assertEquals(BaseConstant.BaseUrl + "authorized/view/login", login.getStringExtra("url"));
        assertTrue(main.isFinishing());

        // A second press switches back; both environments resolve to the backend here, so BaseUrl
        // reads the same after each switch.
        me.findViewById(R.id.mTestTV).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("当前为测试环境", ShadowToast.getTextOfLatestToast());
        assertEquals(backend.url() + "doctor-app/doctorapp/", BaseConstant.BaseUrl);
    }

    @Test
    public void networkSpeedIsMeasuredAgainstTheServer() throws Exception {
        me.findViewById(R.id.mMyNetSpeedLayout).performClick();
        Intent intent = LoggedIn.nextStarted(main);
        SpeedActivity speed = Robolectric.buildActivity(SpeedActivity.class, intent).setup().get();
        speed.findViewById(R.id.start_button).performClick();
        // Half a second of real time lets the measurement progress; idling the main looper for one
        // second then lets the average reach the view.
        Thread.sleep(500);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        String average = ((TextView) speed.findViewById(R.id.average_speed)).getText().toString();
        // Accepts a KB/s or MB/s figure; the exact zero text also matches the pattern, so it is
        // excluded separately.
        assertTrue(average, average.matches("平均速度：[0-9.]+(KB|MB)/s") && !average.equals("平均速度：0.0KB/s"));
        speed.findViewById(R.id.end_button).performClick();
        // Stopping enables the start button again.
        assertTrue(speed.findViewById(R.id.start_button).isEnabled());
    }

    @Test
    public void opensTheKioskFlavoursMainScreen() throws Exception {
        // The kiosk label starts the kiosk main screen directly.
        me.findViewById(R.id.mKangshangTV).performClick();
        assertEquals(KSMainActivity.class.getName(), LoggedIn.nextStarted(main).getComponent().getClassName());
    }
}
