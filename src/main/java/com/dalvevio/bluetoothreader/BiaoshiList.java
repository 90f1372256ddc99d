/*
 * Holds one static list of Biaoshi; run returns that same mutable list.
 */
package com.dalvevio.bluetoothreader;

import java.util.ArrayList;

public class BiaoshiList extends Biaoshi {
	public static ArrayList<Biaoshi> arrayList = new ArrayList<Biaoshi>();

	public static ArrayList<Biaoshi> run() {
		return arrayList;
	}
}
