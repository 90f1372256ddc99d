/*
 * Tests the identity screens against a backend that holds an archive photo for patient 10001.
 * Screens are opened with the extras that followUp sets, and the camera is answered with generated
 * photos. Results are read from the store's files and task photos, from the views, or from the
 * WebView's last loaded URL. Photos made with the last argument true are treated by the
 * comparisons as another person. Face recognition takes its pictures through the TestCamera shadow
 * and needs its surface callbacks fired by recognise before it can shoot.
 */
package com.dratemex.newdoctor.ui.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.webkit.WebView;
import android.widget.ImageView;

import com.dratemex.newdoctor.BaseApp;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.ui.LoggedIn;

import backend.Backend;
import backend.SampleBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import static com.dratemex.newdoctor.ui.LoggedIn.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Identity checks before a follow-up: the photo taken, made small, sent and shown; the face recognition against the
 * resident's archive photo; the face-compare module's pages.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IdentityTest {

    /** The phone's camera: a picture taken is the one the test gives it. */
    @Implements(Camera.class)
    public static class TestCamera extends ShadowCamera {
        /**
         * Static so a test can set it before the shadowed camera takes a picture.
         */
        static byte[] picture;

        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            jpeg.onPictureTaken(picture, null);
        }
    }

    private static final String ARCHIVE = "photo/archive-10001.jpg";
    private Backend backend;
    private byte[] archive;

    @Before
    public void logIn() throws Exception {
        backend = LoggedIn.backend();
        LoggedIn.mainScreen();
        // The 400 by 300 archive photo is saved both as a file and as patient 10001's photo, and
        // the recognition and compare steps measure against it.
        archive = LoggedIn.photo(400, 300, false);
        backend.store.files.put(ARCHIVE, archive);
        backend.store.patient("10001").photo = ARCHIVE;
    }

    @Test
    public void photoAuthenticationSendsASmallPhotoAndShowsIt() throws Exception {
        Map<String, String> last = new LinkedHashMap<String, String>();
        // The task's earlier photo is found under the "pat" key, and the screen shows it in
        // lasto2o.
        last.put("pat", ARCHIVE);
        backend.store.taskPhotos.put("T1001", last);
        PhotoauthenticationActivity screen = LoggedIn.open(PhotoauthenticationActivity.class, followUp(
                new Intent(BaseApp.mApp, PhotoauthenticationActivity.class)).putExtra("isjumpToSuifang", "1"));
        ImageView lastPatient = (ImageView) screen.findViewById(R.id.lasto2o);
        LoggedIn.await("the last photo", () -> lastPatient.getDrawable() instanceof BitmapDrawable);

        ImageView patient = (ImageView) screen.findViewById(R.id.thispatient);
        Drawable icon = patient.getDrawable();
        patient.performClick();
        LoggedIn.camera(screen, LoggedIn.photo(640, 480, false));
        // The taken photo replaces the placeholder icon once sent, and the sent copy is stored
        // under the task's "temp" key.
        LoggedIn.await("the photo sent and shown", () -> patient.getDrawable() != icon);
        byte[] sent = backend.store.files.get(backend.store.taskPhotos.get("T1001").get("temp"));
        BufferedImage kept = ImageIO.read(new ByteArrayInputStream(sent));
        // The 640 by 480 capture is kept at 320 by 240, which is half on each side.
        assertEquals(320, kept.getWidth());
        assertEquals(240, kept.getHeight());

        screen.findViewById(R.id.next_text).performClick();
        // Going on opens the hypertension follow-up for the same task.
        Intent followUp = LoggedIn.nextStarted(screen);
        assertEquals(HypertensionFlupNoteActivity.class.getName(), followUp.getComponent().getClassName());
        assertEquals("T1001", followUp.getStringExtra("task_id"));
    }

    @Test
    @Config(shadows = TestCamera.class)
    public void faceRecognitionPassesTheSamePersonAndSaysWhenItIsNot() throws Exception {
        TestCamera.picture = LoggedIn.photo(640, 480, false);
        FaceRecognitionActivity same = recognise();
        // The wait is given a limit of 15 instead of the default.
        LoggedIn.await("the likeness", () -> text(same, R.id.tv_xiangsizhi).startsWith("相似值："), 15);
        LoggedIn.await("the photo kept", () -> backend.store.taskPhotos.containsKey("T1001"));
        // Next is clicked again on each check until a started activity is seen, either from the
        // screen or from the application.
        LoggedIn.await("the next step open", () -> {
            same.findViewById(R.id.face_next).performClick();
            return shadowOf(same).getNextStartedActivity() != null || shadowOf(BaseApp.mApp).getNextStartedActivity() != null;
        });
        // substring(4) drops the four-char 相似值： prefix and leaves the score, which must be at
        // least 80 to pass.
        assertTrue(Double.parseDouble(text(same, R.id.tv_xiangsizhi).substring(4)) >= 80);
        same.findViewById(R.id.imw_return).performClick();

        // A different face reads 相似值<60, and next then starts nothing.
        TestCamera.picture = LoggedIn.photo(640, 480, true);
        FaceRecognitionActivity other = recognise();
        LoggedIn.await("the likeness", () -> "相似值<60".equals(text(other, R.id.tv_xiangsizhi)), 15);
        other.findViewById(R.id.face_next).performClick();
        assertNull(shadowOf(other).getNextStartedActivity());
        other.findViewById(R.id.imw_return).performClick();
    }

    @Test
    public void faceCompareModuleHandsTheComparisonsToItsPage() throws Exception {
        FaceActivity screen = LoggedIn.open(FaceActivity.class,
                new Intent(BaseApp.mApp, FaceActivity.class).putExtra("doctorId", SampleBackend.DOCTOR_ID));
        // FaceActivity loads the router page for the doctor id it was given.
        String page = backend.url() + "lifecycle-web/app/apphdrouter/getApphdrouterUrl.action?doctorId=" + SampleBackend.DOCTOR_ID;
        assertEquals(page, lastLoaded(screen));
        // 页内去别处的链接交给浏览器，不在本页打开
        WebView web = (WebView) screen.findViewById(R.id.face_webview);
        // A link to another host is not loaded in the WebView: the last URL stays the same and an
        // ACTION_VIEW intent is started instead.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://elsewhere.example/upload.html");
        assertEquals(page, lastLoaded(screen));
        assertEquals(Intent.ACTION_VIEW, shadowOf(screen).getNextStartedActivity().getAction());

        String original = backend.url() + ARCHIVE;
        String change = backend.url() + "nbphs-mb/app/apphdindex/picModificate.action?personalid=10001";
        // jump starts a capture. The photo is uploaded under photo/, and compare gets that URL and
        // the original one joined by a comma.
        screen.jump(backend.url() + "nbphs-mb/app/apphdindex/FaceCompare.action", original, change, "V1", "10001");
        LoggedIn.camera(screen, LoggedIn.photo(640, 480, false));
        LoggedIn.await("the first photo compared", () -> lastLoaded(screen).startsWith("javascript:compare('"));
        assertTrue(lastLoaded(screen).matches("javascript:compare\\('" + backend.url() + "photo/\\w+\\.jpg," + original + "'\\)"));

        screen.compare(change);
        LoggedIn.camera(screen, LoggedIn.photo(640, 480, false));
        // A match calls jump with 1 first, followed by the change URL and the person id; another
        // person gives 0 instead.
        LoggedIn.await("the same person", () -> lastLoaded(screen).startsWith("javascript:jump('1," + change + ",10001,"));

        screen.compare(change);
        LoggedIn.camera(screen, LoggedIn.photo(640, 480, true));
        LoggedIn.await("another person", () -> lastLoaded(screen).startsWith("javascript:jump('0," + change + ",10001,"));
    }

    /** Face recognition as the follow-up list opens it, with the resident's archive photo; the camera's surface ready. */
    private FaceRecognitionActivity recognise() throws Exception {
        // The archive is passed both as a URL and as the MIME Base64 encoding of its bytes.
        FaceRecognitionActivity screen = LoggedIn.open(FaceRecognitionActivity.class,
                followUp(new Intent(BaseApp.mApp, FaceRecognitionActivity.class))
                        .putExtra("picFullUrl", backend.url() + ARCHIVE)
                        .putExtra("picBase64", Base64.getMimeEncoder().encodeToString(archive)));
        SurfaceView surface = (SurfaceView) screen.findViewById(R.id.surfaceView);
        // The fake surface is never created by itself, so each registered callback is told by hand
        // and the screen's camera setup in those callbacks runs.
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surface.getHolder());
        }
        return screen;
    }

    private static Intent followUp(Intent intent) {
        // These are the extras a follow-up list passes on: task T1001 for patient 10001, with its
        // plan, record, client and item ids.
        return intent.putExtra("task_id", "T1001").putExtra("flag", "1").putExtra("planOrTaskId", "T1001")
                .putExtra("type", "1").putExtra("hbpRecordId", "H1").putExtra("patientName", "李秀英")
                .putExtra("customer_main_id", "10001").putExtra("client_id", "C1").putExtra("plan_item_id", "P1")
                .putExtra("customDetailId", "D1").putExtra("suiFangItemName", "高血压随访").putExtra("startTime", "2024-03-01");
    }

    private static String lastLoaded(FaceActivity screen) {
        String url = shadowOf((WebView) screen.findViewById(R.id.face_webview)).getLastLoadedUrl();
        // Before anything loads the URL is null, so it becomes "" and the startsWith checks in the
        // waits do not throw.
        return url == null ? "" : url;
    }
}
