/*
 * Shares one static string list among all callers through run().
 */
package com.dratemex.newdoctor.gravida;

import java.util.ArrayList;

/**
 *<pre>
 * 描述：
 * 前端用于显示心率的单例
</pre>
 */
public class XinLvList {
	static ArrayList<String> arrayList = new ArrayList<String>();

	public XinLvList() {

	}

	/**
	 * Returns the live list itself, so one caller's edits reach every other.
	 */
	public static ArrayList<String> run() {
		return arrayList;
	}
}
