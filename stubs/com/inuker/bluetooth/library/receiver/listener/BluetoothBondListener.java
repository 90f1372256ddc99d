// Stands in for the inuker BLE library's pairing listener (bondState: BluetoothDevice.BOND_*).
package com.inuker.bluetooth.library.receiver.listener;

public interface BluetoothBondListener {
    void onBondStateChanged(String mac, int bondState);
}
