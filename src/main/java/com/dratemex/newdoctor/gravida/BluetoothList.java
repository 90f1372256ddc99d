/*
 * Keeps one static list of discovered Bluetooth devices shared by every caller; run() returns that
 * same list rather than a copy, so additions and clears made through it are seen everywhere.
 */
package com.dratemex.newdoctor.gravida;

import android.bluetooth.BluetoothDevice;

import java.util.ArrayList;

/**
 *<pre>
 * 描述：
 * 搜索到的胎心仪蓝牙设备的单例
</pre>
 */
public class BluetoothList {
	static ArrayList<BluetoothDevice> arrayList = new ArrayList<BluetoothDevice>();

	public static ArrayList<BluetoothDevice> run() {
		return arrayList;
	}
}
