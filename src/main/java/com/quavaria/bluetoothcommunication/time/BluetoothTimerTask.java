/*
 * A TimerTask that on each run asks BluetoothLeService for the signal strength through getRssiVal.
 * The call is skipped when either the service or the characteristic given at construction is null.
 * The characteristic only gates the call and is not passed on.
 */
package com.quavaria.bluetoothcommunication.time;

import android.bluetooth.BluetoothGattCharacteristic;

import com.quavaria.bluetoothcommunication.service.BluetoothLeService;

import java.util.TimerTask;

public class BluetoothTimerTask extends TimerTask {
	private BluetoothLeService mBluetoothLeService = null;
	private BluetoothGattCharacteristic characteristic = null;

	public BluetoothTimerTask(BluetoothLeService bluetoothLeService,BluetoothGattCharacteristic characteristic) {
		this.mBluetoothLeService = bluetoothLeService;
		this.characteristic = characteristic;
	}

	@Override
	public void run() {
		if (mBluetoothLeService != null && characteristic != null) {
			mBluetoothLeService.getRssiVal();
		}
	}
}
