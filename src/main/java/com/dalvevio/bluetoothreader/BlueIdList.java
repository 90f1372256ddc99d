/*
 * Keeps one static, process-wide list of HbpSuiFangPatient; run returns that same list, so any
 * caller's changes are seen by all.
 */
package com.dalvevio.bluetoothreader;

import com.dratemex.newdoctor.model.HbpSuiFangPatient;

import java.util.ArrayList;

public class BlueIdList extends HbpSuiFangPatient {
	public static ArrayList<HbpSuiFangPatient> arrayList = new ArrayList<HbpSuiFangPatient>();

	public static ArrayList<HbpSuiFangPatient> run() {
		return arrayList;
	}
}
