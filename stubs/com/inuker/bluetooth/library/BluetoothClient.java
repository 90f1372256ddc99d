// Stands in for the inuker BLE library's client. Bluetooth on/off and pairing come from Android's BluetoothAdapter
// as the host gives it. The devices around are those a test's own call registers (addDevice): a search reports
// them, a connect to one succeeds with its profile, and what its characteristics send (deliver) reaches indicate
// listeners and read; what the app writes is kept (written). Callbacks run on the main thread.
package com.inuker.bluetooth.library;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener;
import com.inuker.bluetooth.library.connect.listener.BluetoothStateListener;
import com.inuker.bluetooth.library.connect.response.BleConnectResponse;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleReadResponse;
import com.inuker.bluetooth.library.connect.response.BleUnnotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.inuker.bluetooth.library.model.BleGattProfile;
import com.inuker.bluetooth.library.receiver.listener.BluetoothBondListener;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class BluetoothClient {
    public static final int REQUEST_SUCCESS = 0;
    public static final int REQUEST_FAILED = -1;
    /** getConnectStatus and BleConnectStatusListener states. */
    public static final int STATUS_CONNECTED = 0;
    public static final int STATUS_DISCONNECTED = -1;

    private static final Map<String, SearchResult> devices = new LinkedHashMap<>();
    private static final Map<String, BleGattProfile> profiles = new HashMap<>();
    private static final Set<String> connected = new HashSet<>();
    private static final Map<String, byte[]> values = new HashMap<>();
    private static final Map<String, List<BleNotifyResponse>> notifying = new HashMap<>();
    private static final Map<String, List<byte[]>> writes = new HashMap<>();
    private static final List<BluetoothClient> searching = new ArrayList<>();

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<BluetoothStateListener> stateListeners = new ArrayList<>();
    private final Map<String, List<BleConnectStatusListener>> statusListeners = new HashMap<>();
    private SearchResponse search;
    private Runnable searchEnd;

    public BluetoothClient(Context context) {
        this.context = context.getApplicationContext();
    }

    // ---- the test's way in: the devices around and what they send ----

    /** A device in range from now on, offering the given profile (null: no services). */
    public static void addDevice(final SearchResult device, BleGattProfile profile) {
        devices.put(device.getAddress(), device);
        profiles.put(device.getAddress(), profile != null ? profile : new BleGattProfile(null));
        for (BluetoothClient c : new ArrayList<>(searching)) {
            c.found(c.search, device);
        }
    }

    /** The device's characteristic takes this value: indicate listeners get it, read answers it. */
    public static void deliver(String mac, final UUID service, final UUID character, final byte[] value) {
        values.put(key(mac, service, character), value);
        List<BleNotifyResponse> listeners = notifying.get(key(mac, service, character));
        for (final BleNotifyResponse r : listeners != null ? new ArrayList<>(listeners) : new ArrayList<BleNotifyResponse>()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                public void run() {
                    r.onNotify(service, character, value);
                }
            });
        }
    }

    /** What the app has written to the device, in order. */
    public static List<byte[]> written(String mac) {
        List<byte[]> w = writes.get(mac);
        return w != null ? w : new ArrayList<byte[]>();
    }

    // ---- the adapter ----

    private static BluetoothAdapter adapter() {
        return BluetoothAdapter.getDefaultAdapter();
    }

    public boolean isBluetoothOpened() {
        return adapter() != null && adapter().isEnabled();
    }

    /**
     * Listeners hear true as soon as enable() returns true, which Android does when switching on
     * has only begun; the library instead follows the adapter's state broadcasts, including
     * switching off, which this client never reports.
     */
    public boolean openBluetooth() {
        boolean opened = adapter() != null && adapter().enable();
        if (opened) {
            for (final BluetoothStateListener l : new ArrayList<>(stateListeners)) {
                main.post(new Runnable() {
                    public void run() {
                        l.onBluetoothStateChanged(true);
                    }
                });
            }
        }
        return opened;
    }

    public void registerBluetoothStateListener(BluetoothStateListener listener) {
        stateListeners.add(listener);
    }

    public void unregisterBluetoothStateListener(BluetoothStateListener listener) {
        stateListeners.remove(listener);
    }

    public void registerBluetoothBondListener(final BluetoothBondListener listener) {
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                listener.onBondStateChanged(device.getAddress(),
                        intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_NONE));
            }
        };
        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    public int getBondState(String mac) {
        return adapter() != null ? adapter().getRemoteDevice(mac).getBondState() : BluetoothDevice.BOND_NONE;
    }

    // ---- search ----

    public void search(SearchRequest request, final SearchResponse response) {
        stopSearch();
        search = response;
        searching.add(this);
        main.post(new Runnable() {
            public void run() {
                if (search == response) response.onSearchStarted();
            }
        });
        for (SearchResult device : devices.values()) {
            found(response, device);
        }
        searchEnd = new Runnable() {
            public void run() {
                searching.remove(BluetoothClient.this);
                search = null;
                response.onSearchStopped();
            }
        };
        main.postDelayed(searchEnd, request.getDuration());
    }

    private void found(final SearchResponse response, final SearchResult device) {
        main.post(new Runnable() {
            public void run() {
                if (search == response) response.onDeviceFounded(device);
            }
        });
    }

    public void stopSearch() {
        if (search != null) {
            SearchResponse response = search;
            main.removeCallbacks(searchEnd);
            searching.remove(this);
            search = null;
            response.onSearchCanceled();
        }
    }

    // ---- connection ----

    public void connect(final String mac, final BleConnectResponse response) {
        // A registered device connects at once with its stored profile, and an unknown one fails
        // at once; the library opens a GATT connection and discovers services, which can take time
        // or fail for a device in range.
        final BleGattProfile profile = profiles.get(mac);
        if (profile != null) {
            connected.add(mac);
        }
        main.post(new Runnable() {
            public void run() {
                response.onResponse(profile != null ? REQUEST_SUCCESS : REQUEST_FAILED, profile);
            }
        });
        if (profile != null) {
            status(mac, STATUS_CONNECTED);
        }
    }

    public void disconnect(String mac) {
        if (connected.remove(mac)) {
            for (String k : new ArrayList<>(notifying.keySet())) {
                if (k.startsWith(mac + "/")) notifying.remove(k);
            }
            status(mac, STATUS_DISCONNECTED);
        }
    }

    public int getConnectStatus(String mac) {
        return connected.contains(mac) ? STATUS_CONNECTED : STATUS_DISCONNECTED;
    }

    public void registerConnectStatusListener(String mac, BleConnectStatusListener listener) {
        if (!statusListeners.containsKey(mac)) statusListeners.put(mac, new ArrayList<BleConnectStatusListener>());
        statusListeners.get(mac).add(listener);
    }

    public void unregisterConnectStatusListener(String mac, BleConnectStatusListener listener) {
        if (statusListeners.containsKey(mac)) statusListeners.get(mac).remove(listener);
    }

    private void status(final String mac, final int status) {
        List<BleConnectStatusListener> listeners = statusListeners.get(mac);
        for (final BleConnectStatusListener l : listeners != null ? new ArrayList<>(listeners) : new ArrayList<BleConnectStatusListener>()) {
            main.post(new Runnable() {
                public void run() {
                    l.onConnectStatusChanged(mac, status);
                }
            });
        }
    }

    // ---- characteristics ----

    public void indicate(String mac, UUID service, UUID character, final BleNotifyResponse response) {
        final boolean ok = connected.contains(mac);
        if (ok) {
            String k = key(mac, service, character);
            if (!notifying.containsKey(k)) notifying.put(k, new ArrayList<BleNotifyResponse>());
            notifying.get(k).add(response);
        }
        main.post(new Runnable() {
            public void run() {
                response.onResponse(ok ? REQUEST_SUCCESS : REQUEST_FAILED);
            }
        });
    }

    public void unindicate(String mac, UUID service, UUID character, final BleUnnotifyResponse response) {
        notifying.remove(key(mac, service, character));
        main.post(new Runnable() {
            public void run() {
                response.onResponse(REQUEST_SUCCESS);
            }
        });
    }

    public void write(String mac, UUID service, UUID character, byte[] value, final BleWriteResponse response) {
        // The value is kept under the device address alone, so the service and characteristic
        // arguments are ignored here; the library sends it to that characteristic on the device.
        final boolean ok = connected.contains(mac);
        if (ok) {
            if (!writes.containsKey(mac)) writes.put(mac, new ArrayList<byte[]>());
            writes.get(mac).add(value.clone());
        }
        main.post(new Runnable() {
            public void run() {
                response.onResponse(ok ? REQUEST_SUCCESS : REQUEST_FAILED);
            }
        });
    }

    public void read(String mac, UUID service, UUID character, final BleReadResponse response) {
        final boolean ok = connected.contains(mac);
        // Reads answer the last value given to deliver, or null with success when none was
        // delivered; the library reads the characteristic from the device itself.
        final byte[] value = ok ? values.get(key(mac, service, character)) : null;
        main.post(new Runnable() {
            public void run() {
                response.onResponse(ok ? REQUEST_SUCCESS : REQUEST_FAILED, value);
            }
        });
    }

    private static String key(String mac, UUID service, UUID character) {
        return mac + "/" + service + "/" + character;
    }
}
