/*
 * Drives the blood-pressure meter flow on Robolectric shadows. The page's bridge asks for a
 * measurement, and BleMeasureActivity scans, connects to a faked GATT service, writes a start
 * command and reads notification frames into its fields. After save, its result intent is handed
 * back to the page. The page is then expected to load a JavaScript call to the function named in
 * the bridge call, with the values of sys, dia and pul joined by commas.
 */
package com.dratemex.newdoctor.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.dratemex.newdoctor.BaseApp;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.util.SampleGattAttributes;
import com.dratemex.newdoctor.util.webview.JScriptInterface;
import com.dratemex.newdoctor.util.webview.PageHost;

import backend.SampleBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.UUID;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 血压计：网页让测血压，扫描连接蓝牙血压计，收到测量结果显示出来，保存后交回网页。 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class BloodPressureMeasureTest {

    @Test
    public void meterReadingIsShownAndHandedBackToThePage() throws Exception {
        SampleBackend.start();
        // Gives every media source empty info, since Robolectric's MediaPlayer shadow fails to
        // prepare a source it has no info for.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        Context app = RuntimeEnvironment.getApplication();
        BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        // Done before the screen starts, because the test expects a single LE scan callback to be
        // registered once the screen is set up.
        shadowOf(adapter).setEnabled(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);

        H5Activity page = Robolectric.buildActivity(H5Activity.class,
                new Intent(app, H5Activity.class).putExtra("url", "http://127.0.0.1/page")).setup().get();
        WebView web = PageHost.webView(page);
        ((JScriptInterface) shadowOf(web).getJavascriptInterface("pnumber")).jumpToHypertension("setBloodPressure");
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult asked = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(101, asked.requestCode);

        BleMeasureActivity measure = Robolectric.buildActivity(BleMeasureActivity.class, asked.intent).setup().get();
        TextView state = measure.findViewById(R.id.state);
        assertEquals("未连接", state.getText().toString());

        BluetoothDevice meter = adapter.getRemoteDevice("8C:DE:52:00:11:22");
        shadowOf(meter).setName("Bluetooth BP");
        // Reports the meter through that callback; the screen reacts by opening the GATT
        // connection that is read below.
        shadowOf(adapter).getSingleLeScanCallback().onLeScan(meter, -60, new byte[0]);
        ShadowLooper.idleMainLooper();
        assertEquals("连接中...", state.getText().toString());

        BluetoothGatt gatt = shadowOf(meter).getBluetoothGatts().get(0);
        BluetoothGattService service = new BluetoothGattService(UUID.fromString(SampleGattAttributes.SERVICE_UU),
                BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(UUID.fromString(SampleGattAttributes.NOTIFY_UU),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        // 0x2902 is the standard client characteristic configuration descriptor, which a client
        // writes to turn notifications on.
        notify.addDescriptor(new BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"),
                BluetoothGattDescriptor.PERMISSION_WRITE));
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(UUID.fromString(SampleGattAttributes.WRITE_UU),
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        service.addCharacteristic(notify);
        service.addCharacteristic(write);
        shadowOf(gatt).addDiscoverableService(service);
        // Services are added before the connection is reported, so a discovery after it finds both
        // characteristics.
        shadowOf(gatt).notifyConnection(meter.getAddress());
        ShadowLooper.idleMainLooper();
        ShadowLooper.idleMainLooper();
        assertEquals("已连接", state.getText().toString());

        measure.findViewById(R.id.start).performClick();
        assertArrayEquals(new byte[]{(byte) 0xFD, (byte) 0xFD, (byte) 0xFA, 0x05, 0x0D, 0x0A},
                shadowOf(gatt).getLatestWrittenBytes());

        // Frames start with 0xFD 0xFD and end with 0x0D 0x0A; in this one the fifth byte 0x8C is
        // 140, which is shown in sdp.
        send(gatt, notify, 0xFD, 0xFD, 0xFB, 0x00, 0x8C, 0x0D, 0x0A);
        assertEquals("140", ((TextView) measure.findViewById(R.id.sdp)).getText().toString());
        // In this frame 0x80 is 128, 0x54 is 84 and 0x48 is 72, shown in sys, dia and pul; after
        // it the state reads "未连接" again.
        send(gatt, notify, 0xFD, 0xFD, 0xFC, 0x80, 0x54, 0x48, 0x0D, 0x0A);
        assertEquals("128", ((TextView) measure.findViewById(R.id.sys)).getText().toString());
        assertEquals("84", ((TextView) measure.findViewById(R.id.dia)).getText().toString());
        assertEquals("72", ((TextView) measure.findViewById(R.id.pul)).getText().toString());
        assertEquals("未连接", state.getText().toString());

        assertTrue(measure.findViewById(R.id.save).isEnabled());
        measure.findViewById(R.id.save).performClick();
        assertTrue(measure.isFinishing());
        // The result reaches the page as if the screen had returned. The page then loads
        // setBloodPressure, the name given to the bridge, with "128,84,72".
        shadowOf(page).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(measure).getResultIntent());
        assertEquals("javascript:setBloodPressure('128,84,72')", shadowOf(web).getLastLoadedUrl());
    }

    /** 血压计发来一帧 */
    private static void send(BluetoothGatt gatt, BluetoothGattCharacteristic notify, int... frame) {
        // Narrows each int to a byte so frames can be written as unsigned values like 0xFD; idling
        // lets the screen's handling of the change show.
        byte[] bytes = new byte[frame.length];
        for (int i = 0; i < frame.length; i++) {
            bytes[i] = (byte) frame[i];
        }
        notify.setValue(bytes);
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, notify);
        ShadowLooper.idleMainLooper();
    }
}
