// Stands in for the inuker BLE library's GATT profile: the services a connected device offers.
package com.inuker.bluetooth.library.model;

import java.util.ArrayList;
import java.util.List;

public class BleGattProfile {
    private final List<BleGattService> services;

    public BleGattProfile(List<BleGattService> services) {
        this.services = services != null ? services : new ArrayList<BleGattService>();
    }

    public List<BleGattService> getServices() {
        return services;
    }
}
