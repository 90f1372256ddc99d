// Stands in for the inuker BLE library's unnotify / unindicate response (code: BluetoothClient.REQUEST_*).
package com.inuker.bluetooth.library.connect.response;

public interface BleUnnotifyResponse {
    void onResponse(int code);
}
