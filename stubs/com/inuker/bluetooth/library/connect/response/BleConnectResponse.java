// Stands in for the inuker BLE library's connect response (code: BluetoothClient.REQUEST_*).
package com.inuker.bluetooth.library.connect.response;

import com.inuker.bluetooth.library.model.BleGattProfile;

public interface BleConnectResponse {
    void onResponse(int code, BleGattProfile profile);
}
