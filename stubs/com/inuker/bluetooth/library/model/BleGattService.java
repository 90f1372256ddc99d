// Stands in for the inuker BLE library's GATT service description.
package com.inuker.bluetooth.library.model;

import java.util.UUID;

public class BleGattService {
    private final UUID uuid;

    public BleGattService(UUID uuid) {
        this.uuid = uuid;
    }

    public UUID getUUID() {
        return uuid;
    }
}
