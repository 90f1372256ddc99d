/*
 * Keeps one static, process-wide list of HbpCustomerDetail; run returns that same list, so any
 * caller's changes are seen by all.
 */
package com.dalvevio.bluetoothreader;

import com.dratemex.newdoctor.model.HbpCustomerDetail;

import java.util.ArrayList;

public class FingerprintList extends HbpCustomerDetail {
	public static ArrayList<HbpCustomerDetail> arrayList = new ArrayList<HbpCustomerDetail>();

	public static ArrayList<HbpCustomerDetail> run() {
		return arrayList;
	}
}
