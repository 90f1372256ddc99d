package com.calmeZa.activity;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import com.calmeZa.utils.Contast;
import com.dratemex.newdoctor.BaseApp;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.ui.activity.H5Activity;
import com.dratemex.newdoctor.util.webview.JScriptInterface;
import com.dratemex.newdoctor.util.webview.PageHost;
import com.inuker.bluetooth.library.BluetoothClient;
import com.inuker.bluetooth.library.model.BleGattProfile;
import com.inuker.bluetooth.library.model.BleGattService;
import com.inuker.bluetooth.library.search.SearchResult;

import backend.SampleBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import static com.dratemex.newdoctor.ui.LoggedIn.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 血糖仪：网页让测血糖，扫描到血糖仪，点选连接，读出测量记录显示出来，把血糖值交回网页。 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class BloodSugarMeasureTest {

    private static final UUID SERVICE = UUID.fromString(Contast.GATT_SERVICE_PRIMARY);
    private static final UUID READABLE = UUID.fromString(Contast.CHARACTERISTIC_READABLE);

    private BluetoothDevice meter;
    private WebView web;
    private ActivityController<BloodSugarActivity> controller;

    /** 网页让测血糖，打开测量页，点选扫描到的血糖仪 */
    private BloodSugarActivity connect() throws Exception {
        SampleBackend.start();
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        meter = adapter.getRemoteDevice("C0:26:DA:01:02:03");
        shadowOf(meter).setName("Bioland-BGM");
        BluetoothClient.addDevice(new SearchResult(meter),
                new BleGattProfile(Collections.singletonList(new BleGattService(SERVICE))));

        H5Activity page = Robolectric.buildActivity(H5Activity.class,
                new Intent(app, H5Activity.class).putExtra("url", "http://127.0.0.1/page")).setup().get();
        web = PageHost.webView(page);
        ((JScriptInterface) shadowOf(web).getJavascriptInterface("pnumber")).jumpToDiabetes("setBloodSugar");
        ShadowLooper.idleMainLooper();
        Intent asked = shadowOf(page).getNextStartedActivity();
        controller = Robolectric.buildActivity(BloodSugarActivity.class, asked).setup();
        BloodSugarActivity measure = controller.get();
        ShadowLooper.idleMainLooper();

        RecyclerView list = measure.findViewById(R.id.rv_list);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("请连接蓝牙设备", text(measure, R.id.mStateTv));
        tap(list, list.getChildAt(0));
        ShadowLooper.idleMainLooper();
        assertEquals("5A0A00", hex(BluetoothClient.written(meter.getAddress()).get(0)).substring(0, 6));
        return measure;
    }

    @Test
    public void meterRecordsAreShownAndTheValueGoesBackToThePage() throws Exception {
        BloodSugarActivity measure = connect();

        // 血糖仪回设备信息（编号 BGM123456），再回两条测量记录：108、126 mg/dL
        deliver(meter, 0x55, 0x12, 0x00, 0x01, 0x01, 0x00, 0x00, 0x00, 'B', 'G', 'M', '1', '2', '3', '4', '5', '6', 0x00);
        waitForWrites(meter, 2);
        assertEquals("5A0A03", hex(BluetoothClient.written(meter.getAddress()).get(1)).substring(0, 6));
        deliver(meter, 0x55, 0x0E, 0x03, 0x00, 24, 5, 6, 8, 30, 0x6C, 0x00, 0x00, 0x00, 0x00);
        assertEquals("6.0", text(measure, R.id.mGluResultTv));
        deliver(meter, 0x55, 0x0E, 0x03, 0x00, 24, 5, 6, 12, 10, 0x7E, 0x00, 0x00, 0x00, 0x00);
        assertEquals("7.0", text(measure, R.id.mGluResultTv));
        assertEquals("测量完成", text(measure, R.id.mStateTv));

        measure.findViewById(R.id.mTvSend).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(measure.isFinishing());
        assertEquals("javascript:setBloodSugar('7.0')", shadowOf(web).getLastLoadedUrl());
        controller.pause().stop().destroy();
    }

    /** 新协议的血糖仪回 15 字节的设备信息（编号只有 7 位） */
    @Test
    public void aMeterOfTheNewProtocolIsReadToo() throws Exception {
        BloodSugarActivity measure = connect();
        deliver(meter, 0x55, 0x0F, 0x00, 0x01, 0x01, 0x00, 0x00, 0x00, 'B', 'G', 'M', '1', '2', '3', 0x00);
        waitForWrites(meter, 2);
        assertEquals("5A0A03", hex(BluetoothClient.written(meter.getAddress()).get(1)).substring(0, 6));
        deliver(meter, 0x55, 0x0E, 0x03, 0x00, 24, 5, 6, 8, 30, 0x6C, 0x00, 0x00, 0x00, 0x00);
        assertEquals("6.0", text(measure, R.id.mGluResultTv));
        controller.pause().stop().destroy();
    }

    private static void deliver(BluetoothDevice meter, int... frame) {
        byte[] bytes = new byte[frame.length];
        for (int i = 0; i < frame.length; i++) {
            bytes[i] = (byte) frame[i];
        }
        BluetoothClient.deliver(meter.getAddress(), SERVICE, READABLE, bytes);
        ShadowLooper.idleMainLooper();
    }

    /** 等到应用写给血糖仪的指令有 count 条（指令在 300 毫秒后发出） */
    private static void waitForWrites(BluetoothDevice meter, int count) throws InterruptedException {
        for (int i = 0; i < 100 && BluetoothClient.written(meter.getAddress()).size() < count; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
    }

    private static void tap(View parent, View child) {
        float x = child.getX() + child.getWidth() / 2f;
        float y = child.getY() + child.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        parent.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        parent.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static String hex(byte[] bytes) {
        StringBuilder s = new StringBuilder();
        for (byte b : bytes) {
            s.append(String.format("%02X", b));
        }
        return s.toString();
    }
}
