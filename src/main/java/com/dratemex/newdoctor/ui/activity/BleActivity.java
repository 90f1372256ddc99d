/*
 * Base class for screens that talk to one Bluetooth LE device. On resume it registers the
 * subclass's receiver and, if Bluetooth is on and bleState is -2, scans for a device named
 * getDeviceName(). The first match stops the scan and connects through the inner GATT callback.
 * That callback turns connection changes, service discovery, notification data and descriptor
 * writes into broadcasts limited to this app's package. bleState is the shared progress flag read
 * by the scan callback and the lifecycle methods. onMessage gets code 0 when a scan starts and
 * code 1 when a connection attempt starts.
 */
package com.dratemex.newdoctor.ui.activity;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.dratemex.newdoctor.model.Msg;
import com.dratemex.newdoctor.ui.base.IBaseActivity;

import java.util.List;
import java.util.UUID;

/**
 * 低功耗蓝牙设备页面的基类：按设备名扫描并连接，本机的连接状态以没有帧头的 Msg 交给子类的 onMessage
 * （0 未连接、1 连接中，见 connect_state），连接后的事件以广播交给子类的接收器
 * （ACTION_GATT_CONNECTED、ACTION_GATT_DISCONNECTED、ACTION_GATT_SERVICES_DISCOVERED、
 * ACTION_DATA_AVAILABLE（数据在"data"）、ACTION_GATT_WRITE_SUCCESS（通知已打开，可以发命令））
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public abstract class BleActivity extends IBaseActivity {

    //子类请求断开连接的广播
    private static final String ACTION_DISCONNECT = "com.example.urionapp.disconnected";

    /**
     * Taken from the system BluetoothManager in onCreate.
     */
    protected BluetoothAdapter mBluetoothAdapter;
    /**
     * An instance of the inner GATT callback class, created in onCreate and closed in onDestroy.
     */
    protected BluetoothLeService mBluetoothLeService;
    //蓝牙状态 -2 断开连接 0 扫描中 1 连接中 3 已连接
    protected int bleState = -2;

    /**
     * @return 接收蓝牙事件广播的接收器
     */
    public abstract BroadcastReceiver getBroadCastReceiver();

    /**
     * @return 显示连接状态的控件
     */
    public abstract TextView getTipText();

    /**
     * @return 要连接的设备名
     */
    public abstract String getDeviceName();

    /**
     * @return 设备的服务UUID
     */
    public abstract String getUUID();

    /**
     * 本机的连接状态（没有帧头的 Msg，状态码见 connect_state）
     */
    public abstract void onMessage(Msg msg);

    /**
     * Handles the disconnect request broadcast by disconnecting the GATT connection, if there is
     * one. The resulting state change then comes back as ACTION_GATT_DISCONNECTED.
     */
    private final BroadcastReceiver mDisconnectReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            mBluetoothLeService.disconnect();
        }
    };

    /**
     * Scan results arrive for every advertising device. Only the named device is acted on, and
     * only while bleState is 0 (scanning).
     */
    private final BluetoothAdapter.LeScanCallback mLeScanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(final BluetoothDevice device, int rssi, byte[] scanRecord) {
            // Calling equals on the expected name, not on device.getName(), handles devices that
            // report no name.
            if (bleState != 0 || !getDeviceName().equals(device.getName())) {
                return;
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Checked again on the main thread because several results can be queued
                    // before the first one changes the state. Only the first match connects.
                    if (bleState != 0) {
                        return;
                    }
                    // Stops scanning, moves to state 1 and reports code 1 before the GATT
                    // connection starts.
                    mBluetoothAdapter.stopLeScan(mLeScanCallback);
                    bleState = 1;
                    onMessage(new Msg(1, ""));
                    mBluetoothLeService.connect(device);
                }
            });
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBluetoothAdapter = ((BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        // No adapter means the device has no Bluetooth. The screen closes without creating the
        // GATT helper.
        if (mBluetoothAdapter == null) {
            Toast.makeText(this, "设备不支持蓝牙", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        mBluetoothLeService = new BluetoothLeService(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothLeService.ACTION_GATT_CONNECTED);
        filter.addAction(BluetoothLeService.ACTION_GATT_DISCONNECTED);
        filter.addAction(BluetoothLeService.ACTION_GATT_SERVICES_DISCOVERED);
        filter.addAction(BluetoothLeService.ACTION_DATA_AVAILABLE);
        filter.addAction(BluetoothLeService.ACTION_GATT_WRITE_SUCCESS);
        // The subclass receiver also gets the disconnect request action.
        filter.addAction(ACTION_DISCONNECT);
        // Both receivers are registered here and unregistered in onPause, so events reach them
        // only while the screen is in the foreground.
        registerNotExported(getBroadCastReceiver(), filter);
        registerNotExported(mDisconnectReceiver, new IntentFilter(ACTION_DISCONNECT));
        // With Bluetooth off, the user is asked to turn it on. When the screen resumes again, the
        // scan starts if bleState is still -2.
        if (!mBluetoothAdapter.isEnabled()) {
            showBleDialog();
        } else if (bleState == -2) {
            startScan();
        }
    }

    private void registerNotExported(BroadcastReceiver receiver, IntentFilter filter) {
        // From Android 13 (TIRAMISU) the RECEIVER_NOT_EXPORTED flag keeps other apps from
        // delivering broadcasts to these receivers. Older versions use the plain call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(getBroadCastReceiver());
        unregisterReceiver(mDisconnectReceiver);
        // A running scan is stopped and the state reset to -2 so the next onResume scans again. A
        // connection already started is left alone.
        if (bleState == 0) {
            mBluetoothAdapter.stopLeScan(mLeScanCallback);
            bleState = -2;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when onCreate returned early because the device has no Bluetooth.
        if (mBluetoothLeService != null) {
            mBluetoothLeService.close();
        }
    }

    /**
     * 扫描要连接的设备
     */
    public void startScan() {
        // The state is set before scanning starts so the scan callback accepts results right away.
        bleState = 0;
        onMessage(new Msg(0, ""));
        mBluetoothAdapter.startLeScan(mLeScanCallback);
    }

    /**
     * 蓝牙未打开时提示打开
     */
    public void showBleDialog() {
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("蓝牙未打开，是否打开蓝牙？")
                .setPositiveButton("打开", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens the system prompt to turn Bluetooth on. Scanning waits for the
                        // next onResume.
                        startActivity(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * 设备的GATT连接：连接、发现服务、打开通知，各事件以广播发出
     */
    public class BluetoothLeService extends BluetoothGattCallback {
        /**
         * Plain action strings. Each broadcast sent below is limited to this app's package with
         * setPackage.
         */
        public static final String ACTION_GATT_CONNECTED = "ACTION_GATT_CONNECTED";
        public static final String ACTION_GATT_DISCONNECTED = "ACTION_GATT_DISCONNECTED";
        public static final String ACTION_GATT_SERVICES_DISCOVERED = "ACTION_GATT_SERVICES_DISCOVERED";
        public static final String ACTION_DATA_AVAILABLE = "ACTION_DATA_AVAILABLE";
        public static final String ACTION_GATT_WRITE_SUCCESS = "ACTION_GATT_WRITE_SUCCESS";
        //打开通知的描述符
        private final UUID CLIENT_CHARACTERISTIC_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

        private final Context mContext;
        /**
         * The current connection: null before connect and after close.
         */
        private BluetoothGatt mBluetoothGatt;

        BluetoothLeService(Context context) {
            mContext = context;
        }

        public void connect(BluetoothDevice device) {
            // Any previous connection is closed first, so only one GATT client is held at a time.
            close();
            // autoConnect false asks for a direct connection attempt now, and this object receives
            // all of the connection's callbacks.
            mBluetoothGatt = device.connectGatt(mContext, false, this);
        }

        public void disconnect() {
            if (mBluetoothGatt != null) {
                mBluetoothGatt.disconnect();
            }
        }

        /**
         * Does nothing when no connection is held, so repeated calls are harmless.
         */
        public void close() {
            if (mBluetoothGatt != null) {
                mBluetoothGatt.close();
                mBluetoothGatt = null;
            }
        }

        public BluetoothGatt getmBluetoothGatt() {
            return mBluetoothGatt;
        }

        public List<BluetoothGattService> getSupportedGattServices() {
            // Returns null, not an empty list, when there is no connection.
            return mBluetoothGatt == null ? null : mBluetoothGatt.getServices();
        }

        public void setCharacteristicNotification(BluetoothGattCharacteristic characteristic, boolean enabled) {
            // Precondition: a connection must exist, because mBluetoothGatt is used here without a
            // null check.
            mBluetoothGatt.setCharacteristicNotification(characteristic, enabled);
            BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG);
            // A characteristic without this descriptor only gets the local setting and no write,
            // so no ACTION_GATT_WRITE_SUCCESS follows.
            if (descriptor != null) {
                // Writing the client configuration descriptor is what makes the device start or
                // stop sending notifications. The write's result arrives in onDescriptorWrite.
                descriptor.setValue(enabled ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                        : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
                mBluetoothGatt.writeDescriptor(descriptor);
            }
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            // Only the connected and disconnected states are reported; status is not checked.
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                mContext.sendBroadcast(new Intent(ACTION_GATT_CONNECTED).setPackage(mContext.getPackageName()));
                // Service discovery starts right after connecting, and its result arrives in
                // onServicesDiscovered.
                gatt.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                mContext.sendBroadcast(new Intent(ACTION_GATT_DISCONNECTED).setPackage(mContext.getPackageName()));
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            // getUUID must return a valid UUID string, or UUID.fromString throws
            // IllegalArgumentException. A failed discovery, or a device without the expected
            // service, is disconnected instead of reported.
            if (status == BluetoothGatt.GATT_SUCCESS && gatt.getService(UUID.fromString(getUUID())) != null) {
                mContext.sendBroadcast(new Intent(ACTION_GATT_SERVICES_DISCOVERED).setPackage(mContext.getPackageName()));
            } else {
                gatt.disconnect();
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            Intent intent = new Intent(ACTION_DATA_AVAILABLE);
            intent.setPackage(mContext.getPackageName());
            // The characteristic's raw byte array is passed as the "data" extra.
            intent.putExtra("data", characteristic.getValue());
            mContext.sendBroadcast(intent);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            // Only successful descriptor writes are reported; a failure sends nothing.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                mContext.sendBroadcast(new Intent(ACTION_GATT_WRITE_SUCCESS).setPackage(mContext.getPackageName()));
            }
        }
    }
}
