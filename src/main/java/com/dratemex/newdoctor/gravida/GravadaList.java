/*
 * Exposes one static integer list; every run() call returns that same shared instance.
 */
package com.dratemex.newdoctor.gravida;

import java.util.ArrayList;

/**
 *<pre>
 * 描述：
 * 胎心率数据的单例（监护记录和回放共用）
</pre>
 */
public class GravadaList {
	static ArrayList<Integer> arrayList = new ArrayList<Integer>();

	public static ArrayList<Integer> run() {
		return arrayList;
	}
}
