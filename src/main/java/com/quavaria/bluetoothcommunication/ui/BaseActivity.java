/*
 * Base Activity that registers a receiver for the
 * "com.example.bluetooth.le.ACTION_GATT_DISCONNECTED" broadcast when it resumes. It unregisters
 * that receiver when the activity is destroyed.
 */
package com.quavaria.bluetoothcommunication.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

public class BaseActivity extends Activity {
	private Context mContext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
	}

	@Override
	protected void onResume() {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.example.bluetooth.le.ACTION_GATT_DISCONNECTED");
		registerReceiver(mGattUpdateReceiver, intentFilter);
		super.onResume();
	}

	/**
	 * Compares the action again, so only the disconnect broadcast registered in onResume reaches
	 * the branch below.
	 */
	private final BroadcastReceiver mGattUpdateReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if ("com.example.bluetooth.le.ACTION_GATT_DISCONNECTED".equals(action)) {
				
			}
		}
	};

	@Override
	protected void onDestroy() {
		// unregisterReceiver throws if this receiver is not registered, so this step relies on
		// onResume having run before the activity is destroyed.
		unregisterReceiver(mGattUpdateReceiver);
		super.onDestroy();
	}
}
