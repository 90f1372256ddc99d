// Stands in for the inuker BLE library's notify / indicate response (code: BluetoothClient.REQUEST_*).
package com.inuker.bluetooth.library.connect.response;

import java.util.UUID;

public interface BleNotifyResponse {
    void onNotify(UUID service, UUID character, byte[] value);

    void onResponse(int code);
}
