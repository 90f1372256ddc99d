/*
 * Owns one BLE connection at a time and is bound locally through LocalBinder. The caller runs
 * initialize, then connect. The GATT callback then discovers services, publishes the first
 * writable characteristic and the connection to GattAttributes' static fields, and turns on
 * notifications one characteristic after another. Received data, RSSI and state changes go out as
 * broadcasts limited to this app's package. close runs on unbind, on destroy or before a new
 * connect; it drops the connection and clears the shared fields.
 */
package com.quavaria.bluetoothcommunication.service;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.quavaria.bluetoothcommunication.util.GattAttributes;

import java.util.LinkedList;
import java.util.Queue;
import java.util.UUID;

/**
 * 蓝牙串口透传服务：连接 BLE 设备，找到它的写特征值（交给 GattAttributes 发送指令）和通知特征值，
 * 把连接状态、收到的数据和信号强度以广播发出
 */
public class BluetoothLeService extends Service {
	private static final String TAG = "BluetoothLeService";

	public static final String ACTION_GATT_CONNECTED = "com.example.bluetooth.le.ACTION_GATT_CONNECTED";
	public static final String ACTION_GATT_DISCONNECTED = "com.example.bluetooth.le.ACTION_GATT_DISCONNECTED";
	public static final String ACTION_GATT_SERVICES_DISCOVERED = "com.example.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED";
	public static final String ACTION_DATA_AVAILABLE = "com.example.bluetooth.le.ACTION_DATA_AVAILABLE";
	public static final String ACTION_GATT_RSSI = "com.example.bluetooth.le.ACTION_GATT_RSSI";
	public static final String EXTRA_DATA = "com.example.bluetooth.le.EXTRA_DATA";

	/**
	 * 通知开关描述符
	 */
	private static final UUID CLIENT_CHARACTERISTIC_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

	private BluetoothAdapter mBluetoothAdapter;
	private BluetoothGatt mBluetoothGatt;
	private final IBinder mBinder = new LocalBinder();
	/**
	 * Notify characteristics still to be enabled. Filled on service discovery and drained one
	 * descriptor write at a time.
	 */
	private final Queue<BluetoothGattCharacteristic> mNotifyQueue = new LinkedList<>();

	public class LocalBinder extends Binder {
		public BluetoothLeService getService() {
			return BluetoothLeService.this;
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return mBinder;
	}

	@Override
	public boolean onUnbind(Intent intent) {
		// Once all clients unbind, the connection is closed.
		close();
		return super.onUnbind(intent);
	}

	private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
		@Override
		public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
			if (newState == BluetoothProfile.STATE_CONNECTED) {
				broadcastUpdate(ACTION_GATT_CONNECTED);
				gatt.discoverServices();
			} else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
				// Clearing the shared fields makes GattAttributes.sendMessage return false while
				// disconnected.
				GattAttributes.mBluetoothGatt = null;
				GattAttributes.mWriteCharacteristic = null;
				broadcastUpdate(ACTION_GATT_DISCONNECTED);
			}
		}

		@Override
		public void onServicesDiscovered(BluetoothGatt gatt, int status) {
			if (status != BluetoothGatt.GATT_SUCCESS) {
				Log.w(TAG, "onServicesDiscovered received: " + status);
				return;
			}
			// Drops anything left from an earlier discovery.
			mNotifyQueue.clear();
			for (BluetoothGattService service : gatt.getServices()) {
				for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
					int properties = characteristic.getProperties();
					// Only the first characteristic that accepts either kind of write is kept, in
					// service order.
					if (GattAttributes.mWriteCharacteristic == null && (properties
							& (BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE)) != 0) {
						GattAttributes.mWriteCharacteristic = characteristic;
					}
					if ((properties & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
						mNotifyQueue.add(characteristic);
					}
				}
			}
			// Starts the chain; each finished descriptor write triggers the next one through
			// onDescriptorWrite.
			enableNextNotification();
			// Set after the write characteristic is chosen; sendMessage needs both, so sending
			// becomes possible from this point.
			GattAttributes.mBluetoothGatt = gatt;
			broadcastUpdate(ACTION_GATT_SERVICES_DISCOVERED);
		}

		@Override
		public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
			// Runs for any descriptor write, whatever its status, so one failed write does not
			// stall the rest.
			enableNextNotification();
		}

		@Override
		public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
			Intent intent = new Intent(ACTION_DATA_AVAILABLE);
			intent.putExtra(EXTRA_DATA, characteristic.getValue());
			// setPackage keeps the broadcast inside this app.
			intent.setPackage(getPackageName());
			sendBroadcast(intent);
		}

		@Override
		public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
			if (status == BluetoothGatt.GATT_SUCCESS) {
				Intent intent = new Intent(ACTION_GATT_RSSI);
				// Only successful reads are broadcast; EXTRA_DATA then holds an int in dBm.
				intent.putExtra(EXTRA_DATA, rssi);
				intent.setPackage(getPackageName());
				sendBroadcast(intent);
			}
		}
	};

	private void broadcastUpdate(String action) {
		sendBroadcast(new Intent(action).setPackage(getPackageName()));
	}

	/**
	 * 取得蓝牙适配器，没有蓝牙返回 false
	 */
	public boolean initialize() {
		BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
		if (bluetoothManager == null) {
			return false;
		}
		mBluetoothAdapter = bluetoothManager.getAdapter();
		return mBluetoothAdapter != null;
	}

	/**
	 * 连接指定地址的设备，结果以广播通知
	 */
	public boolean connect(String address) {
		if (mBluetoothAdapter == null || address == null) {
			return false;
		}
		// Closes any previous connection first, so only one is open.
		close();
		BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(address);
		// autoConnect false asks for a direct connection attempt now, rather than waiting for the
		// device to appear.
		mBluetoothGatt = device.connectGatt(this, false, mGattCallback);
		return mBluetoothGatt != null;
	}

	public void close() {
		if (mBluetoothGatt != null) {
			mBluetoothGatt.close();
			mBluetoothGatt = null;
		}
		GattAttributes.mBluetoothGatt = null;
		GattAttributes.mWriteCharacteristic = null;
	}

	/**
	 * 读信号强度，结果以 ACTION_GATT_RSSI 广播
	 */
	public void getRssiVal() {
		if (mBluetoothGatt != null) {
			mBluetoothGatt.readRemoteRssi();
		}
	}

	private void enableNextNotification() {
		BluetoothGattCharacteristic characteristic;
		// Characteristics without the configuration descriptor are enabled locally and skipped
		// without waiting. The loop stops at the first one that needed a descriptor write, because
		// Android runs one GATT write at a time and the next must wait for onDescriptorWrite.
		while ((characteristic = mNotifyQueue.poll()) != null) {
			setCharacteristicNotification(characteristic, true);
			if (characteristic.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG) != null) {
				return;
			}
		}
	}

	private void setCharacteristicNotification(BluetoothGattCharacteristic characteristic, boolean enabled) {
		BluetoothGatt gatt = mBluetoothGatt;
		if (gatt == null) {
			return;
		}
		// Turns on local delivery only; the remote device starts notifying after the descriptor
		// write below.
		gatt.setCharacteristicNotification(characteristic, enabled);
		BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG);
		if (descriptor != null) {
			descriptor.setValue(enabled ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
					: BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
			gatt.writeDescriptor(descriptor);
		}
	}

	@Override
	public void onDestroy() {
		close();
		super.onDestroy();
	}
}
