// Stands in for the inuker BLE library's connection state listener (status: BluetoothClient.STATUS_*).
package com.inuker.bluetooth.library.connect.listener;

public interface BleConnectStatusListener {
    void onConnectStatusChanged(String mac, int status);
}
