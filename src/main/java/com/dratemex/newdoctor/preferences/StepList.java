/*
 * Keeps one static list of Step objects shared by every caller, and run returns that same list.
 */
package com.dratemex.newdoctor.preferences;

import java.util.ArrayList;

public class StepList extends Step {
	public static ArrayList<Step> arrayList = new ArrayList<Step>();

	public static ArrayList<Step> run() {
		return arrayList;
	}
}
