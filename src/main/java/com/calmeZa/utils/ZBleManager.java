/*
 * Wraps one shared BluetoothClient for scanning, connecting, writing and subscribing to low energy
 * devices, and turns each library callback into a call on the app's own listener interfaces.
 * initBle must run first, because every other method except cancelScan and destroy uses mClient or
 * mContext without a null check. connect and destroy share mStatusListeners, which keeps at most
 * one disconnect listener per MAC address. That lets a repeated connect or a destroy remove the
 * earlier listener before the client drops it.
 */
package com.calmeZa.utils;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;

import com.calmeZa.interFace.IBleConnectStatusListener;
import com.calmeZa.interFace.IBleIndicateListener;
import com.calmeZa.interFace.IBleScanListener;
import com.calmeZa.interFace.IBleStateListener;
import com.calmeZa.interFace.IBleWriteListener;
import com.inuker.bluetooth.library.BluetoothClient;
import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener;
import com.inuker.bluetooth.library.connect.listener.BluetoothStateListener;
import com.inuker.bluetooth.library.connect.response.BleConnectResponse;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleUnnotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.inuker.bluetooth.library.model.BleGattProfile;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * 低功耗蓝牙管理：扫描、连接、写数据、订阅（indicate）设备返回的数据
 */
public class ZBleManager {
    /**
     * Passed with SCAN_TIMES to searchBluetoothLeDevice, so one scan runs three rounds of 3000 ms
     * each, about 9 seconds in all, before onSearchStopped.
     */
    private static final int SCAN_DURATION = 3000;//每次扫描时长
    private static final int SCAN_TIMES = 3;//扫描次数

    /**
     * Created lazily in getInstance, which holds the class lock so two threads can't each build an
     * instance.
     */
    private static ZBleManager instance;
    private Context mContext;
    private BluetoothClient mClient;
    /**
     * Keyed by device MAC; holds the listener that connect registered, so it can later be
     * unregistered with the same object.
     */
    private final Map<String, BleConnectStatusListener> mStatusListeners = new HashMap<>();

    public static synchronized ZBleManager getInstance() {
        if (instance == null) {
            instance = new ZBleManager();
        }
        return instance;
    }

    public void initBle(Context context) {
        // Only the first call builds the client; later calls, even with another context, leave the
        // existing client and context in place.
        if (mClient == null) {
            // The application context is kept rather than the caller's, so the long-lived
            // singleton doesn't hold an Activity.
            mContext = context.getApplicationContext();
            mClient = new BluetoothClient(mContext);
        }
    }

    /**
     * 设备是否支持低功耗蓝牙
     */
    public boolean isSupportBle() {
        // Reads mContext, so it needs initBle to have run; both the adapter and the system BLE
        // feature must be present.
        return BluetoothAdapter.getDefaultAdapter() != null
                && mContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    public boolean isBlueOpen() {
        return mClient.isBluetoothOpened();
    }

    /**
     * 打开蓝牙，打开后回调 onBleOpen
     */
    public void openBluetooth(final IBleStateListener listener) {
        // Registered before openBluetooth is called, so the state change can't be missed. Only an
        // "opened" event reaches the listener, and the callback then unregisters itself, so later
        // off/on toggles don't call onBleOpen again.
        mClient.registerBluetoothStateListener(new BluetoothStateListener() {
            @Override
            public void onBluetoothStateChanged(boolean openOrClosed) {
                if (openOrClosed) {
                    mClient.unregisterBluetoothStateListener(this);
                    listener.onBleOpen();
                }
            }
        });
        mClient.openBluetooth();
    }

    public void scan(final IBleScanListener listener) {
        SearchRequest request = new SearchRequest.Builder()
                .searchBluetoothLeDevice(SCAN_DURATION, SCAN_TIMES)
                .build();
        mClient.search(request, new SearchResponse() {
            @Override
            public void onSearchStarted() {
                listener.onScanStarted();
            }

            @Override
            public void onDeviceFounded(SearchResult device) {
                listener.onDeviceFounded(device);
            }

            @Override
            public void onSearchStopped() {
                listener.onScanStop();
            }

            @Override
            public void onSearchCanceled() {
                listener.onScanCanceled();
            }
        });
    }

    public void cancelScan() {
        if (mClient != null) {
            mClient.stopSearch();
        }
    }

    public void connect(final String mac, final IBleConnectStatusListener listener) {
        // Called synchronously, before any listener is registered or the connect request is sent.
        listener.onStartConnect();
        // Drops any listener left by an earlier connect to the same MAC. Without this, repeated
        // connects would stack listeners and onDisConnected would fire once per stacked listener.
        unregisterStatusListener(mac);
        BleConnectStatusListener statusListener = new BleConnectStatusListener() {
            @Override
            public void onConnectStatusChanged(String address, int status) {
                // Only disconnects are forwarded here; a successful connection is reported through
                // the BleConnectResponse below instead.
                if (status == BluetoothClient.STATUS_DISCONNECTED) {
                    listener.onDisConnected(address);
                }
            }
        };
        mStatusListeners.put(mac, statusListener);
        mClient.registerConnectStatusListener(mac, statusListener);
        mClient.connect(mac, new BleConnectResponse() {
            @Override
            public void onResponse(int code, BleGattProfile profile) {
                if (code == BluetoothClient.REQUEST_SUCCESS) {
                    listener.onConnectSuccess(code, profile, mac);
                } else {
                    listener.onConnectFail();
                }
            }
        });
    }

    public void write(String mac, String serviceUuid, String characterUuid, byte[] data, final IBleWriteListener listener) {
        // UUID.fromString throws IllegalArgumentException on a malformed UUID string before any
        // request is made; the other result codes come back through onWriteFailure.
        mClient.write(mac, UUID.fromString(serviceUuid), UUID.fromString(characterUuid), data, new BleWriteResponse() {
            @Override
            public void onResponse(int code) {
                if (code == BluetoothClient.REQUEST_SUCCESS) {
                    listener.onWriteSuccess();
                } else {
                    listener.onWriteFailure(code);
                }
            }
        });
    }

    /**
     * 订阅特征值，设备返回的数据回调 onCharacteristicChanged
     */
    public void indicate(String mac, String serviceUuid, String characterUuid, final IBleIndicateListener listener) {
        mClient.indicate(mac, UUID.fromString(serviceUuid), UUID.fromString(characterUuid), new BleNotifyResponse() {
            @Override
            public void onNotify(UUID service, UUID character, byte[] value) {
                // Only the value is passed on; the service and characteristic UUIDs are dropped,
                // so each subscription needs its own listener to know where data came from.
                listener.onCharacteristicChanged(value);
            }

            @Override
            public void onResponse(int code) {
                if (code == BluetoothClient.REQUEST_SUCCESS) {
                    listener.onIndicateSuccess();
                } else {
                    listener.onIndicateFailure(code);
                }
            }
        });
    }

    public void unIndicate(String mac, String serviceUuid, String characterUuid) {
        // The result code is discarded, so the caller can't tell whether the unsubscribe
        // succeeded.
        mClient.unindicate(mac, UUID.fromString(serviceUuid), UUID.fromString(characterUuid), new BleUnnotifyResponse() {
            @Override
            public void onResponse(int code) {
            }
        });
    }

    /**
     * 断开设备并不再监听它的连接状态
     */
    public void destroy(String mac) {
        // Before initBle has created the client there is nothing to disconnect, so the call is a
        // no-op.
        if (mClient == null) {
            return;
        }
        unregisterStatusListener(mac);
        mClient.disconnect(mac);
    }

    private void unregisterStatusListener(String mac) {
        // remove returns null when connect never registered a listener for this MAC, and nothing
        // is unregistered then.
        BleConnectStatusListener old = mStatusListeners.remove(mac);
        if (old != null) {
            mClient.unregisterConnectStatusListener(mac, old);
        }
    }
}
