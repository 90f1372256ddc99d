/*
 * Holds the state of one on-screen control: the commands sent on press and on release, whether it
 * is enabled and shown, whether it is a rocker, plus display text, color and touch and down flags.
 * DatabaseManager stores only id as button_type, the two command strings, isSet and isRocker.
 * Every other field exists only in memory.
 */
package com.quavaria.bluetoothcommunication.object;

import com.konsung.R;

/**
 * 按钮信息
 * 
 */
public class ButtonInfo {
	/**
	 * Defaults to the white color resource id, so the field holds a resource id rather than a
	 * color value.
	 */
	private int mColor = R.color.white;
	private String mPressData = null;// 按下时候发送的指令
	private String mUpData = null;// 抬起时候发送的指令
	private boolean mIsSet =  false;// 该组合是否生效,可以显示在界面
	/**
	 * Used by DatabaseManager as the button_type key, so objects sharing an id share one stored
	 * row.
	 */
	private int id;
	private boolean isTouch;
	private String message;
	private String textContent;
	private String mPressMessage;
	private String mUpMessage;
	private boolean mIsSan = false;
	private boolean isDown ;
	private boolean isRocker;
	
	
	
	public ButtonInfo() {
	}
	
	/**
	 * Leaves both command strings null and the rocker and down flags false; mColor keeps its white
	 * default.
	 */
	public ButtonInfo(int id, boolean isTouch, String message,
			String textContent,boolean isSet) {
		this.id = id;
		this.isTouch = isTouch;
		this.message = message;
		this.textContent = textContent;
		this.mIsSet = isSet;
	}
	
	public boolean isDown() {
		return isDown;
	}

	public void setDown(boolean isDown) {
		this.isDown = isDown;
	}

	public boolean ismIsSan() {
		return mIsSan;
	}
	public void setmIsSan(boolean mIsSan) {
		this.mIsSan = mIsSan;
	}
	public int getmColor() {
		return mColor;
	}
	public void setmColor(int mColor) {
		this.mColor = mColor;
	}
	public String getmPressData() {
		return mPressData;
	}
	public void setmPressData(String mPressData) {
		this.mPressData = mPressData;
	}
	public String getmUpData() {
		return mUpData;
	}
	public void setmUpData(String mUpData) {
		this.mUpData = mUpData;
	}
	public boolean ismIsSet() {
		return mIsSet;
	}
	public void setmIsSet(boolean mIsSet) {
		this.mIsSet = mIsSet;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public boolean isTouch() {
		return isTouch;
	}
	public void setTouch(boolean isTouch) {
		this.isTouch = isTouch;
	}
	public String getMessage() {
		return message;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public String getTextContent() {
		return textContent;
	}
	public void setTextContent(String textContent) {
		this.textContent = textContent;
	}
	public String getmPressMessage() {
		return mPressMessage;
	}

	public void setmPressMessage(String mPressMessage) {
		this.mPressMessage = mPressMessage;
	}

	public String getmUpMessage() {
		return mUpMessage;
	}

	public void setmUpMessage(String mUpMessage) {
		this.mUpMessage = mUpMessage;
	}

	public boolean isRocker() {
		return isRocker;
	}

	public void setRocker(boolean isRocker) {
		this.isRocker = isRocker;
	}

}
