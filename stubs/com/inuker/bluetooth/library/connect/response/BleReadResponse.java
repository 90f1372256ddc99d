// Stands in for the inuker BLE library's read response (code: BluetoothClient.REQUEST_*).
package com.inuker.bluetooth.library.connect.response;

public interface BleReadResponse {
    void onResponse(int code, byte[] data);
}
