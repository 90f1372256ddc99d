// Stands in for the inuker BLE library's write response (code: BluetoothClient.REQUEST_*).
package com.inuker.bluetooth.library.connect.response;

public interface BleWriteResponse {
    void onResponse(int code);
}
