/*
 * Drives a BLE serial terminal screen end to end under Robolectric, using a fake GATT service
 * whose one characteristic can be written and notifies. The test connects through
 * BluetoothLeService and then checks a single send with hex filtering, timed sending and its stop,
 * received-byte display and counting, and RSSI reading by a timer task. It also checks keys
 * configured on their setup page, saved to the database and sent on touch, and the guide page.
 * Connection must come first, because discovery stores the characteristic in the static
 * GattAttributes.mWriteCharacteristic and every later send writes through it.
 */
package com.quavaria.bluetoothcommunication;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dratemex.newdoctor.R;
import com.quavaria.bluetoothcommunication.adapter.ButtonAdapter;
import com.quavaria.bluetoothcommunication.db.DatabaseManager;
import com.quavaria.bluetoothcommunication.object.ButtonInfo;
import com.quavaria.bluetoothcommunication.service.BluetoothLeService;
import com.quavaria.bluetoothcommunication.time.BluetoothTimerTask;
import com.quavaria.bluetoothcommunication.ui.AboutVersionActivity;
import com.quavaria.bluetoothcommunication.ui.AccessPortActivity;
import com.quavaria.bluetoothcommunication.ui.DeviceKeySetActivity;
import com.quavaria.bluetoothcommunication.util.GattAttributes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.UUID;

import static com.dratemex.newdoctor.ui.LoggedIn.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** BLE 串口终端：连接设备，发一次、定时发，收数据，计数显示；按键设好指令后存下并能发送；关于和使用说明页。 */
@RunWith(RobolectricTestRunner.class)
public class BleSerialTerminalTest {

    /**
     * The same address is used to connect and to read the saved keys back from the database, so
     * both must match.
     */
    private static final String ADDRESS = "AA:BB:CC:DD:EE:01";

    /**
     * Permissions are granted on this application's shadow, which the service and screens share.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void terminalSendsOnceAndOnATimerReceivesAndKeepsItsKeys() throws Exception {
        // Granted before any Bluetooth call so the connect and GATT paths run with the permission
        // the platform checks.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        // the device: a serial port characteristic to write to, which notifies what the device sends
        BluetoothGattService serial = new BluetoothGattService(UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb"),
                BluetoothGattService.SERVICE_TYPE_PRIMARY);
        // Write-without-response carries what the terminal sends; notify is how device data
        // arrives through onCharacteristicChanged.
        BluetoothGattCharacteristic port = new BluetoothGattCharacteristic(
                UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb"),
                BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        serial.addCharacteristic(port);

        // the module's device screen binds the service and connects to the chosen device
        BluetoothLeService service = Robolectric.setupService(BluetoothLeService.class);
        // setup() runs the activity through create, start and resume, so its views and bindings
        // exist before connecting.
        ActivityController<AccessPortActivity> screen = Robolectric.buildActivity(AccessPortActivity.class).setup();
        AccessPortActivity terminal = screen.get();
        // initialize must succeed before connect; both are asserted rather than assumed.
        assertTrue(service.initialize());
        assertTrue(service.connect(ADDRESS));
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(ADDRESS);
        // The first GATT opened for this device is the one service.connect created.
        BluetoothGatt gatt = shadowOf(device).getBluetoothGatts().get(0);
        // The service is added before the connection change so discovery after connecting finds
        // it.
        shadowOf(gatt).addDiscoverableService(serial);
        shadowOf(device).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        // Runs the main-looper work posted by the connection and discovery callbacks before
        // checking what was stored.
        idle();
        assertEquals(port, GattAttributes.mWriteCharacteristic);

        // 发一次：只留下 16 进制字符，显示字节数，写到设备
        EditText message = terminal.findViewById(R.id.inputMsg);
        // "a1 B2x" is filtered to "a1B2": the space and x are dropped, and four hex characters
        // give the 2 bytes shown in TX.
        message.setText("a1 B2x");
        assertEquals("a1B2", message.getText().toString());
        assertEquals("2bytes", text(terminal, R.id.TX));
        terminal.findViewById(R.id.send).performClick();
        idle();
        // "a1B2" is parsed in pairs, giving 0xA1 then 0xB2.
        assertArrayEquals(new byte[]{(byte) 0xA1, (byte) 0xB2}, shadowOf(gatt).getLatestWrittenBytes());
        // The counter counts bytes, not sends, so one 2-byte send shows 2.
        assertEquals("发送bytes：2", text(terminal, R.id.timesStr));

        // 定时发：每 20ms 发一次，直到再按一次
        EditText period = terminal.findViewById(R.id.inputByte);
        // Focus is put on the period field, as typing would, before 20 ms is entered.
        shadowOf(terminal).setCurrentFocus(period);
        period.setText("20");
        terminal.findViewById(R.id.tasksend).performClick();
        assertEquals("定时发送开", text(terminal, R.id.tasksend));
        // Polls for up to 5 s until the byte counter reaches 10; idling each pass runs the sends
        // the timer posts to the main looper.
        long end = System.currentTimeMillis() + 5000;
        while (sent(terminal) < 10 && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(10);
        }
        terminal.findViewById(R.id.tasksend).performClick();
        assertEquals("定时发送关", text(terminal, R.id.tasksend));
        // Waits and idles once more so any send already in flight when stopping is counted before
        // the total is read.
        Thread.sleep(100);
        idle();
        int total = sent(terminal);
        assertTrue(total >= 10);
        // Another 100 ms, about five periods, with no change in the counter proves the timer
        // stopped.
        Thread.sleep(100);
        idle();
        assertEquals(total, sent(terminal));

        // 收：设备发来的字节以 16 进制显示并计数（熄屏再亮屏后只数一次）；信号强度定时读
        screen.pause().resume();
        port.setValue(new byte[]{0x01, 0x02, (byte) 0xAB});
        // Calling the callback directly stands for the device notifying.
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, port);
        idle();
        assertEquals("0102AB", text(terminal, R.id.reciveMsg));
        // The receive count is printed as a decimal, so 3 bytes read "3.0bytes".
        assertEquals("接收：3.0bytes", text(terminal, R.id.RX));
        shadowOf(gatt).setRssi(-58);
        Timer rssi = new Timer();
        // The task reads RSSI through the service every 20 ms from no delay; the loop below polls
        // until the label shows the value set on the GATT shadow.
        rssi.schedule(new BluetoothTimerTask(service, GattAttributes.mWriteCharacteristic), 0, 20);
        end = System.currentTimeMillis() + 5000;
        while (!"-58".equals(text(terminal, R.id.mTvRSSI)) && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(10);
        }
        rssi.cancel();
        assertEquals("-58", text(terminal, R.id.mTvRSSI));

        // 按键：设置状态下按一个键进它的设置页，存下按下和抬起的指令；再按它就发出去
        List<ButtonInfo> keys = new ArrayList<>();
        // Two keys, ids 1 and 2; mIsSan set to true makes touching a key open its setup page
        // instead of sending.
        for (int i = 1; i <= 2; i++) {
            ButtonInfo key = new ButtonInfo();
            key.setId(i);
            key.setmIsSan(true);
            keys.add(key);
        }
        // The screens read keys from this static list, so it must match the adapter's list.
        AppContext.mButtonInfoList = keys;
        ButtonAdapter adapter = new ButtonAdapter(terminal, keys, ADDRESS);
        // The label text is followed by the key id, giving "按键1" for the first key.
        adapter.updateDataSet("按键", R.color.white);
        FrameLayout parent = new FrameLayout(terminal);
        TextView first = adapter.getView(0, null, parent).findViewById(R.id.tvDisType);
        assertEquals("按键1", first.getText().toString());
        // Touching down in setup state starts DeviceKeySetActivity; the captured intent builds
        // that screen.
        touch(first, MotionEvent.ACTION_DOWN);
        Intent settings = shadowOf(terminal).getNextStartedActivity();
        DeviceKeySetActivity keySet = Robolectric.buildActivity(DeviceKeySetActivity.class, settings).setup().get();
        assertEquals("按键1", text(keySet, R.id.tv_key_name));
        ((EditText) keySet.findViewById(R.id.et_key_press)).setText("A0 01");
        ((EditText) keySet.findViewById(R.id.et_key_up)).setText("A0 00");
        // Saving stores both commands as typed, spaces included, under the device address and
        // finishes the page.
        keySet.findViewById(R.id.btn_key_save).performClick();
        assertTrue(keySet.isFinishing());
        List<ButtonInfo> kept = DatabaseManager.getInstance(app).selectButtonInfo(ADDRESS);
        assertEquals(1, kept.size());
        assertEquals(1, kept.get(0).getId());
        assertEquals("A0 01", kept.get(0).getmPressData());
        assertEquals("A0 00", kept.get(0).getmUpData());

        // Clearing mIsSan switches the key to sending; the view is bound again because getView
        // reads the flag.
        keys.get(0).setmIsSan(false);
        first = adapter.getView(0, null, parent).findViewById(R.id.tvDisType);
        touch(first, MotionEvent.ACTION_DOWN);
        // Touching down writes the press command and touching up the release command, each parsed
        // from hex with the space dropped.
        assertArrayEquals(new byte[]{(byte) 0xA0, 0x01}, shadowOf(gatt).getLatestWrittenBytes());
        touch(first, MotionEvent.ACTION_UP);
        assertArrayEquals(new byte[]{(byte) 0xA0, 0x00}, shadowOf(gatt).getLatestWrittenBytes());

        // 关于、使用说明
        Intent about = new Intent(app, AboutVersionActivity.class).putExtra("flag", 2);
        // Resolving the intent checks the activity is declared in the manifest.
        assertNotNull(app.getPackageManager().resolveActivity(about, 0));
        AboutVersionActivity guide = Robolectric.buildActivity(AboutVersionActivity.class, about).setup().get();
        assertEquals("file:///android_res/raw/guild.html",
                shadowOf((WebView) guide.findViewById(R.id.mWebView)).getLastLoadedUrl());
    }

    /**
     * Strips the fixed label prefix and parses the rest; any other label format throws
     * NumberFormatException.
     */
    private static int sent(AccessPortActivity terminal) {
        return Integer.parseInt(text(terminal, R.id.timesStr).substring("发送bytes：".length()));
    }

    private static void touch(View view, int action) {
        // A bare event at (0,0) with zero times and no meta state; only the action matters to the
        // key's touch handling.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
    }

    private static void idle() {
        // Runs every due task on the main looper; work posted from other threads runs only when
        // this is called.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
