/*
 * Single-method callback; implementers react in onImageTouched, which takes no arguments.
 */
package com.dratemex.newdoctor.model;

public interface OnImageTouchedListener {
	void onImageTouched();
}
