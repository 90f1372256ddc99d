/*
 * Application subclass that holds two static lists shared across the whole process; its startup
 * only runs the superclass's own setup.
 */
package com.quavaria.bluetoothcommunication;

import android.app.Application;

import com.quavaria.bluetoothcommunication.object.ButtonInfo;
import com.quavaria.bluetoothcommunication.object.IntervalInfo;

import java.util.List;

public class AppContext extends Application{

	/**
	 * Neither list is initialized here, so each stays null until assigned.
	 */
	public static List<ButtonInfo> mButtonInfoList;
	public static List<IntervalInfo> mIntervalList;
	public AppContext(){
		
	}
	@Override
	public void onCreate() {
		super.onCreate();
	}
}
