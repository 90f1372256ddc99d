/*
 * Drives the doctor's two video screens against a sample backend and the AnyChatCoreSDK instance,
 * checking camera and speaker states for the doctor (-1) and the patient. In the consultation room
 * the doctor joins and sees the patient, opens the patient's record from a popup menu into a
 * dialog WebView and follows its links, then ends the session, which opens the consultation record
 * page. The single call is then joined, its camera and microphone are toggled and it is hung up.
 * Expected URLs are built from backend.url(), so the backend must be started before the screens.
 */
package com.soltetra.main;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.dratemex.newdoctor.BaseApp;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.ui.activity.H5Activity;
import com.soltetra.anychat.AnyChatCoreSDK;

import backend.Backend;
import backend.SampleBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 视频会诊：登录视频服务、进会诊室、与患者通话、从通话中打开患者的资料、挂断。 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class VideoConsultationTest {

    /**
     * Passed as "id" and echoed back in the consultation record URL.
     */
    private static final String CONSULTATION = "TM2024061000123";
    /**
     * Passed as "patIdCard" and appears as certCode in the record query.
     */
    private static final String PATIENT_CARD = "330201199305080047";
    /**
     * The user id simulated joining both the room and the call.
     */
    private static final int PATIENT = 2001;

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void consultationRoomCallRecordsAndHangUp() throws Exception {
        Backend backend = SampleBackend.start();
        // States read through this instance show what the screens set on the SDK.
        AnyChatCoreSDK anychat = AnyChatCoreSDK.getInstance(app);

        // 会诊室：登录后进入以会诊单号后 9 位为号的房间，打开自己的摄像头和麦克风；患者进来后看他的视频
        ShiPinActivity room = Robolectric.buildActivity(ShiPinActivity.class, new Intent(app, ShiPinActivity.class)
                .putExtra("id", CONSULTATION).putExtra("patIdCard", PATIENT_CARD)).setup().get();
        // Lets the login and room-entry callbacks finish before checking the doctor's own video.
        idle();
        assertEquals(View.VISIBLE, room.findViewById(R.id.surface_meeting1).getVisibility());
        assertEquals(2, anychat.GetCameraState(-1));
        assertEquals(1, anychat.GetSpeakState(-1));
        // Simulates the patient joining; after idling, the room has opened his camera and speaker.
        anychat.userEnters(PATIENT);
        idle();
        assertEquals(2, anychat.GetCameraState(PATIENT));
        assertEquals(1, anychat.GetSpeakState(PATIENT));

        // 通话中打开患者的健康档案
        room.findViewById(R.id.pop_textview).performClick();
        // The popup's content is a ListView; position 6 opens the health record.
        ListView menu = (ListView) shadowOf(app).getLatestPopupWindow().getContentView();
        shadowOf(menu).performItemClick(6);
        WebView page = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_webcontent);
        // The record URL carries the card number with certType=01.
        assertEquals(backend.url() + "mms/citizen/getCitizen.action?certCode=" + PATIENT_CARD + "&certType=01",
                shadowOf(page).getLastLoadedUrl());
        // 页内的链接：同一服务器的在对话框里打开，别处的交给浏览器
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, backend.url() + "mms/citizen/more.action");
        // A link on the same server reloads the dialog, while one elsewhere leaves it unchanged
        // and starts an ACTION_VIEW intent instead.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "http://elsewhere.example/page.html");
        assertEquals(backend.url() + "mms/citizen/more.action", shadowOf(page).getLastLoadedUrl());
        assertEquals(Intent.ACTION_VIEW, shadowOf(room).getNextStartedActivity().getAction());

        // 结束会诊：退出视频服务，打开会诊记录
        room.findViewById(R.id.tv_ending).performClick();
        // Ending asks for confirmation; only the positive button leaves and opens the record.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent record = shadowOf(room).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), record.getComponent().getClassName());
        assertEquals(backend.url() + "doctor-app/doctorapp/telemedicine/consultationInfo.html?id=" + CONSULTATION,
                record.getStringExtra("url"));
        assertTrue(room.isFinishing());

        // 接听单人视频：进入对方的房间，关掉再打开摄像头和麦克风，挂断
        SingleShipinActivity call = Robolectric.buildActivity(SingleShipinActivity.class,
                new Intent(app, SingleShipinActivity.class).putExtra("to", "8001").putExtra("jieshipin", "1"))
                .setup().get();
        // Lets the call's entry into the other side's room complete before checking the doctor's
        // camera.
        idle();
        assertEquals(2, anychat.GetCameraState(-1));
        // One click on each toggle takes the camera from 2 to 1 and the speaker to 0, and swaps in
        // the camera_off drawable.
        call.findViewById(R.id.btn_cameraControl).performClick();
        call.findViewById(R.id.btn_speakControl).performClick();
        assertEquals(1, anychat.GetCameraState(-1));
        assertEquals(0, anychat.GetSpeakState(-1));
        assertEquals(R.drawable.camera_off, shadowOf(((android.widget.ImageButton) call.findViewById(
                R.id.btn_cameraControl)).getDrawable()).getCreatedFromResId());
        // A second click reverses the camera toggle.
        call.findViewById(R.id.btn_cameraControl).performClick();
        assertEquals(2, anychat.GetCameraState(-1));
        anychat.userEnters(PATIENT);
        idle();
        assertEquals(2, anychat.GetCameraState(PATIENT));
        call.findViewById(R.id.endCall).performClick();
        assertTrue(call.isFinishing());
        // After hanging up, no online user remains.
        assertEquals(0, anychat.GetOnlineUser().length);
    }

    private static void idle() {
        // Runs all main-looper work that is due, which the SDK and screen callbacks need before
        // any assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
