/*
 * Simple holder that pairs a string tag with an integer step count; CircleBar shows the last one's
 * count.
 */
package com.dratemex.newdoctor.preferences;

public class Step {
	private String biaoshi;
	public int step;

	public String getBiaoshi() {
		return biaoshi;
	}

	public void setBiaoshi(String biaoshi) {
		this.biaoshi = biaoshi;
	}

	public int getStep() {
		return step;
	}

	public void setStep(int step) {
		this.step = step;
	}

}
