/*
 * Drives the ID-card flow end to end. A web page asks through its JavaScript bridge for a card
 * read. The reader screen then gets location permission and shows the fields and photo read from a
 * bonded Bluetooth reader. It takes a camera photo and returns both image paths to the page. The
 * page uploads them and calls back into its script, and the test checks that call and the backend
 * store. The helpers below build the fixed-layout card text, the card photo and the permission
 * answers that this flow consumes.
 */
package com.dratemex.newdoctor.ui.activity.sdses;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.provider.MediaStore;
import android.webkit.WebView;
import android.widget.ImageView;

import com.dallavex.Shell;
import com.dratemex.newdoctor.BaseApp;
import com.dratemex.newdoctor.BaseConstant;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.ui.LoggedIn;
import com.dratemex.newdoctor.ui.activity.H5Activity;
import com.dratemex.newdoctor.util.ConfigUtil;
import com.dratemex.newdoctor.util.webview.JScriptInterface;
import com.dratemex.newdoctor.util.webview.PageHost;
import com.inuker.bluetooth.library.BluetoothClient;
import com.inuker.bluetooth.library.search.SearchResult;
import com.synjones.bluetooth.BmpUtil;

import backend.Backend;
import backend.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.Callable;

import static com.dratemex.newdoctor.ui.LoggedIn.await;
import static com.dratemex.newdoctor.ui.LoggedIn.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 身份证读卡器：网页让读身份证，连上读卡器读出证件信息和照片，再拍一张照，两张照片交回网页去做照片维护。 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class IdCardReaderTest {

    @Test
    public void cardFieldsAndPhotoAreReadAndHandedBack() throws Exception {
        // The backend the page talks to; its URL prefixes the bridge call, and its store is
        // checked at the end.
        final Backend backend = LoggedIn.backend();
        Context app = RuntimeEnvironment.getApplication();
        // Location is switched on before the reader screen starts, so the runtime permission is
        // the only thing left for the flow to ask for.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        // A bonded device with this name is registered with the Bluetooth client, so a device
        // search made by the reader screen can return it.
        BluetoothDevice reader = adapter.getRemoteDevice("00:0E:0E:12:34:56");
        shadowOf(reader).setName("SYN-IDR");
        shadowOf(reader).setBondState(BluetoothDevice.BOND_BONDED);
        BluetoothClient.addDevice(new SearchResult(reader), null);

        final H5Activity page = Robolectric.buildActivity(H5Activity.class,
                new Intent(app, H5Activity.class).putExtra("url", "http://127.0.0.1/page")).setup().get();
        // The "pnumber" bridge is called the way the page's script calls it, with the
        // avatar-editing URL for person 10001 and "1".
        final WebView web = PageHost.webView(page);
        ((JScriptInterface) shadowOf(web).getJavascriptInterface("pnumber"))
                .compare(backend.url() + "nbphs-mb/baseApp/personalEdit/modifyAvatar.action?personId=10001", "1");
        // Idling runs the work the bridge posted to the main thread, and that work starts the
        // reader screen for a result.
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult asked = shadowOf(page).getNextStartedActivityForResult();
        // The page expects request code 107, and this same intent is used later to return the
        // result.
        assertEquals(107, asked.requestCode);

        // The reader screen is built from the exact intent the page started, so it receives the
        // page's extras.
        ActivityController<IdCardActivity> controller = Robolectric.buildActivity(IdCardActivity.class, asked.intent).setup();
        final IdCardActivity reading = controller.get();
        ShadowLooper.idleMainLooper();
        // 第一次启动，没有定位权限：系统问用户，用户先拒绝（再问一次），再允许
        ShadowActivity.PermissionsRequest refused = answer(reading, PackageManager.PERMISSION_DENIED);
        // The first request is for fine location, and the refusal makes the screen ask again.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, refused.requestedPermissions[0]);
        // The grant is recorded before the second answer, so a permission check made while
        // handling that answer passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // A different request object shows the screen really asked a second time.
        assertNotSame(refused, answer(reading, PackageManager.PERMISSION_GRANTED));
        // The card text, a null second argument and the photo bytes go to Shell for the reader
        // screen's read to pick up.
        Shell.putCard(card(), null, photo());
        // The callable returns null until both the name and the photo are on screen, so the field
        // checks below run only after the read has finished.
        assertEquals("姓名：李秀英", await(new Callable<String>() {
            @Override
            public String call() {
                String name = text(reading, R.id.mNameTV);
                boolean photo = ((ImageView) reading.findViewById(R.id.mAvatarIV)).getDrawable() != null;
                return name.isEmpty() || !photo ? null : name;
            }
        }));
        // These values are reformatted from the card text: sex code "2" shows as female, nation
        // code "01" as Han, and 19500312 as 1950-03-12.
        assertEquals("性别：女     民族：汉", text(reading, R.id.mSexAndNationTV));
        assertEquals("出生：1950-03-12", text(reading, R.id.mBirthdayTV));
        assertEquals("住址：浙江省宁波市青禾路1号", text(reading, R.id.mAddressTV));
        assertEquals("身份证号：330201195003120026", text(reading, R.id.mCardIdTV));

        // 拍照：相机把照片存到应用给的文件里
        reading.findViewById(R.id.mStartTV).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(reading).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The camera is simulated by writing a 640x480 JPEG at quality 90 to the file name kept in
        // the config. The file must exist before the result arrives.
        try (FileOutputStream out = new FileOutputStream(
                BaseConstant.ImageFilePath + ConfigUtil.getInstance().get(ConfigUtil.CAMERA_FILE_NAME, ""))) {
            Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // An empty result intent is enough here, because the photo reaches the screen through that
        // file.
        shadowOf(reading).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        assertTrue(reading.isFinishing());
        // The result holds the path of the card photo under "idcard" and of the camera photo under
        // "camera", and both files must be non-empty.
        Intent result = shadowOf(reading).getResultIntent();
        assertTrue(new File(result.getStringExtra("idcard")).length() > 0);
        assertTrue(new File(result.getStringExtra("camera")).length() > 0);
        controller.pause().stop().destroy();

        // Returning the result with the original request intent lets the page match it to request
        // 107.
        shadowOf(page).receiveResult(asked.intent, Activity.RESULT_OK, result);
        // The page answers by loading a compare() call with the uploaded photo's URL, and the
        // callable waits for that load.
        assertEquals("javascript:compare('" + backend.url() + "photo/10001.jpg')", await(new Callable<String>() {
            @Override
            public String call() {
                String url = shadowOf(web).getLastLoadedUrl();
                return url != null && url.startsWith("javascript:compare") ? url : null;
            }
        }));
        // The camera photo became the resident's photo, and the card photo is kept under a
        // separate -idcard name.
        Store.Patient resident = backend.store.patient("10001");
        assertEquals("photo/10001.jpg", resident.photo);
        assertNotNull(backend.store.files.get("photo/10001-idcard.jpg"));
    }

    /** 身份证的 256 字节文字信息：各字段 UTF-16LE，不足补空格 */
    private static byte[] card() {
        // Byte layout: name 0-29, sex 30-31, nation 32-35, birth 36-51, address 52-121, ID number
        // 122-157, issuer 158-187, and the two validity fields 188-203 and 204-219. Bytes 220-255
        // stay zero.
        byte[] info = new byte[256];
        field(info, 0, 30, "李秀英");
        field(info, 30, 2, "2");
        field(info, 32, 4, "01");
        field(info, 36, 16, "19500312");
        field(info, 52, 70, "浙江省宁波市青禾路1号");
        field(info, 122, 36, "330201195003120026");
        field(info, 158, 30, "宁波市公安局");
        field(info, 188, 16, "20150101");
        field(info, 204, 16, "长期");
        return info;
    }

    /**
     * Each field holds length / 2 UTF-16 characters padded with spaces, and a longer value makes
     * getChars throw. For example, field(info, 30, 2, "2") writes bytes 0x32 0x00 at offsets 30
     * and 31.
     */
    private static void field(byte[] info, int offset, int length, String value) {
        char[] padded = new char[length / 2];
        Arrays.fill(padded, ' ');
        value.getChars(0, value.length(), padded, 0);
        byte[] bytes = new String(padded).getBytes(Charset.forName("UTF-16LE"));
        System.arraycopy(bytes, 0, info, offset, length);
    }

    /** 读卡器解码好的照片：102x126 的 BMP */
    private static byte[] photo() throws Exception {
        File bmp = File.createTempFile("card", ".bmp");
        // 102 x 126 pixels at 3 bytes each gives 38556 bytes, all set to the same value 0xC8.
        byte[] pixels = new byte[102 * 126 * 3];
        Arrays.fill(pixels, (byte) 0xC8);
        // The BMP written to the temp file is read back whole as the photo bytes.
        BmpUtil.saveHeadPic(pixels, bmp.getPath());
        return Files.readAllBytes(bmp.toPath());
    }

    /** 用户在系统的权限框里作答，系统把答复交回页面 */
    private static ShadowActivity.PermissionsRequest answer(Activity screen, int result) {
        // The screen's last permission request is read first. The reply then goes to the intent
        // the screen started for it, carrying the requested names and a single result code.
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked.requestedPermissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{result}));
        // Idling lets the screen handle the reply, and possibly make a new request, before the
        // caller looks at it.
        ShadowLooper.idleMainLooper();
        return asked;
    }
}
