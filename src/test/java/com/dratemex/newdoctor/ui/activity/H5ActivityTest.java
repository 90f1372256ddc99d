/*
 * Tests H5Activity, the WebView screen, against the backend that PageHost.start brings up. Pages
 * are opened by URL, and bridge calls are made directly on the "pnumber" JScriptInterface.
 * Activities that the screen starts for result are answered by feeding a result back through
 * receiveResult. What reaches the page is read as the javascript: URL loaded into the WebView,
 * through PageHost.await. Uploaded pictures are found in the store's pictures map, and album picks
 * are answered by the Gallery provider registered under the media store authority.
 */
package com.dratemex.newdoctor.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ListView;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.dratemex.newdoctor.BaseApp;
import com.dratemex.newdoctor.BaseConstant;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.util.ConfigUtil;
import com.dratemex.newdoctor.util.webview.JScriptInterface;
import com.dratemex.newdoctor.util.webview.PageHost;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import backend.Backend;
import backend.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;

import static backend.SampleBackend.DOCTOR_ID;
import static com.dratemex.newdoctor.ui.LoggedIn.find;
import static com.dratemex.newdoctor.ui.LoggedIn.open;
import static com.dratemex.newdoctor.ui.LoggedIn.text;
import static com.dratemex.newdoctor.util.webview.PageHost.await;
import static com.dratemex.newdoctor.util.webview.PageHost.bridge;
import static com.dratemex.newdoctor.util.webview.PageHost.open;
import static com.dratemex.newdoctor.util.webview.PageHost.webView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** H5Activity: the server's page with its title bar, menu, back and reload, and the pictures, scans and ID cards it asks for. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class H5ActivityTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // Each test gets a fresh backend whose store it can change before the page asks for data.
        backend = PageHost.start();
    }

    @Test
    public void opensThePageWithTitleBarAndMenuGoesBackAndReloads() throws Exception {
        String url = BaseConstant.OtherUrl + DOCTOR_ID + "&busType=3&url=/nbphs-mb/" + H5Activity.danganListUrl
                + ".action?o2oDoctorId=" + DOCTOR_ID;
        // The built URL, made from the doctor id and the archive list page, must reach the WebView
        // unchanged.
        H5Activity page = open(url);
        WebView web = webView(page);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // No real page loads here, so the chrome client's title callback is fired by hand to check
        // that the title bar follows it.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "居民档案");
        assertEquals("居民档案", text(page, R.id.mTitleTV));

        assertEquals("更多", text(page, R.id.mMoreTV));
        page.findViewById(R.id.mMoreTV).performClick();
        // The menu is a popup window whose ListView has three entries; the first one opens the
        // transfer page with its own title and URL.
        ListView menu = find(shadowOf(BaseApp.mApp).getLatestPopupWindow().getContentView(), ListView.class);
        assertEquals(3, menu.getAdapter().getCount());
        menu.performItemClick(null, 0, menu.getAdapter().getItemId(0));
        Intent transfer = shadowOf(page).getNextStartedActivity();
        assertEquals("申请转档", transfer.getStringExtra("title"));
        assertTrue(transfer.getStringExtra("url").endsWith("/nbphs-mb/baseApp/personalEdit/transferRecord.action?o2oDoctorId=" + DOCTOR_ID));

        // The reload is posted to the main thread, so the looper must be idled before the
        // WebView's reload count reads 1.
        bridge(page, "pnumber").reloadCurrentWebView();
        ShadowLooper.idleMainLooper();
        assertEquals(1, shadowOf(web).getReloadInvocations());

        // Back steps through the WebView's history while it can go back, and only finishes the
        // screen once it cannot.
        shadowOf(web).setCanGoBack(true);
        page.findViewById(R.id.mBackTV).performClick();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(page.isFinishing());
        shadowOf(web).setCanGoBack(false);
        page.onBackPressed();
        assertTrue(page.isFinishing());

        // hideTitle "1" hides the whole toolbar.
        H5Activity noTitle = open(H5Activity.class, new Intent(BaseApp.mApp, H5Activity.class)
                .putExtra("url", url).putExtra("hideTitle", "1"));
        assertEquals(View.GONE, noTitle.findViewById(R.id.mToolBar).getVisibility());
    }

    @Test
    public void cameraAndAlbumPicturesAreUploadedAndHandedToThePage() throws Exception {
        H5Activity page = open(BaseConstant.BaseUrl + "personCenter/view/personInfo");
        JScriptInterface pnumber = bridge(page, "pnumber");

        // selectImg names the upload folder and the page field the picture is for, and opens a
        // dialog to choose camera or album.
        pnumber.selectImg("doctor/avatar", "headImg");
        AlertDialog choose = ShadowAlertDialog.getLatestAlertDialog();
        choose.findViewById(R.id.paizhao).performClick();
        ShadowActivity.IntentForResult camera = PageHost.forResult(page);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // Camera captures are started with request code 17.
        assertEquals(17, camera.requestCode);
        // The result intent carries no data, so the capture file is written where the screen reads
        // it: ImageFilePath plus the name kept under CAMERA_FILE_NAME.
        PageHost.photo(new File(BaseConstant.ImageFilePath + ConfigUtil.getInstance().get("CAMERA_FILE_NAME", "")));
        shadowOf(page).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        // After the upload, the page gets setImagePic with the picture's imgserver URL and the
        // field name; uploaded recovers the stored path so the expected call can be built.
        String handed = await(page, "javascript:setImagePic(");
        String kept = uploaded("doctor/avatar/");
        assertEquals("javascript:setImagePic('" + backend.url() + "imgserver/" + kept + "','headImg')", handed);

        // Registering Gallery under the media store authority makes the album's content URI
        // resolve to the file at Gallery.path.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        Gallery.path = PageHost.photo(new File(BaseApp.mApp.getFilesDir(), "album.jpg")).getAbsolutePath();
        pnumber.selectImg("doctor/sign", "signImg");
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.xiangce).performClick();
        ShadowActivity.IntentForResult album = PageHost.forResult(page);
        assertEquals(Intent.ACTION_PICK, album.intent.getAction());
        shadowOf(page).receiveResult(album.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1")));
        // Only the folder prefix and the field are checked, because the stored file name is chosen
        // by the upload.
        assertTrue(await(page, "javascript:setImagePic('" + backend.url() + "imgserver/doctor/sign/").endsWith("','signImg')"));

        // 不给相机权限：不开相机
        shadowOf(BaseApp.mApp).denyPermissions(Manifest.permission.CAMERA);
        pnumber.selectImg("doctor/avatar", "headImg");
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.paizhao).performClick();
        ShadowLooper.idleMainLooper();
        // The permission request is itself an activity started for result, so it is answered with
        // the platform's names and results extras.
        ShadowActivity.IntentForResult asked = shadowOf(page).getNextStartedActivityForResult();
        shadowOf(page).receiveResult(asked.intent, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, new String[]{Manifest.permission.CAMERA})
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{PackageManager.PERMISSION_DENIED}));
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(page).getNextStartedActivityForResult());
    }

    @Test
    public void scannedCodesAndIdCardsAreHandedToThePage() throws Exception {
        // The third patient in the store gets a card code so that a scan can be traced back to
        // him.
        backend.store.patients().get(2).hisCardCode = "HC20230003";
        H5Activity referral = open(H5Activity.class, new Intent(BaseApp.mApp, H5Activity.class)
                .putExtra("url", BaseConstant.BaseUrl + "referral/view/apply").putExtra("title", "转诊"));
        bridge(referral, "pnumber").jumpScanQrCode("putCardNo");
        // On the referral page, the scanned code goes back unchanged to the callback named in
        // jumpScanQrCode.
        assertEquals("javascript:putCardNo('HC20230003')", scan(referral, "HC20230003"));

        H5Activity page = open(BaseConstant.BaseUrl + "business/view/patients");
        bridge(page, "pnumber").jumpScanQrCode("putCardNo");
        // On the patients page, the same code leads instead to scanningGoTo with the id of the
        // patient holding that card, 10003.
        assertEquals("javascript:scanningGoTo('10003')", scan(page, "HC20230003"));

        Store.Patient resident = backend.store.patients().get(0);
        File card = PageHost.photo(new File(BaseApp.mApp.getFilesDir(), "card.jpg"));
        // The store is shared with the backend, so it is changed under its lock. The reading is
        // keyed by the image bytes decoded as ISO-8859-1, which maps each byte to exactly one
        // char, so the same picture's bytes find the resident.
        synchronized (backend.store) {
            backend.store.idCardReadings.put(new String(Files.readAllBytes(card.toPath()), "ISO-8859-1"), resident);
        }
        bridge(page, "pnumber").scanIdCard();
        ShadowActivity.IntentForResult capture = PageHost.forResult(page);
        // supplyImage sets the picture that CameraActivity returns. The camera screen is built
        // from the captured intent, and its first button found is pressed to take the picture.
        CameraActivity.supplyImage(card);
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, capture.intent).setup().get();
        find(camera.getWindow().getDecorView(), Button.class).performClick();
        // The supplied image is cleared afterwards so it does not carry into other uses of
        // CameraActivity.
        CameraActivity.supplyImage(null);
        // Whatever result code and intent CameraActivity finished with are passed back as the
        // ID-card result.
        shadowOf(page).receiveResult(capture.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        String read = await(page, "javascript:scanCaridInfoBlock(");
        // The page must get a JSON reading that holds the resident's name and ID number.
        assertTrue(read, read.contains("\"name\":\"" + resident.name + "\"") && read.contains("\"cardid\":\"" + resident.idCard + "\""));
    }

    private static String scan(H5Activity page, String code) throws Exception {
        // Checks that the scan launched the zxing capture screen, then answers it as a successful
        // scan of code.
        ShadowActivity.IntentForResult scanner = PageHost.forResult(page);
        assertEquals(CaptureActivity.class.getName(), scanner.intent.getComponent().getClassName());
        shadowOf(page).receiveResult(scanner.intent, Activity.RESULT_OK, new Intent()
                .putExtra(CodeUtils.RESULT_TYPE, CodeUtils.RESULT_SUCCESS).putExtra(CodeUtils.RESULT_STRING, code));
        // Returns the first javascript: call the page receives after the scan.
        return await(page, "javascript:");
    }

    private String uploaded(String folder) {
        synchronized (backend.store) {
            // Returns the first stored picture path under folder, read under the store's lock; the
            // test fails if there is none.
            for (String path : backend.store.pictures.keySet()) {
                if (path.startsWith(folder)) {
                    return path;
                }
            }
        }
        throw new AssertionError("nothing uploaded to " + folder);
    }

    /** The device's picture gallery: its one picture is the file at path. */
    public static class Gallery extends ContentProvider {
        /**
         * Static because the platform, not the test, creates the provider instance; the test sets
         * it before the album is used.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Nothing is stored: insert returns null, and delete and update report no rows
            // changed.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
