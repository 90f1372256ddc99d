/*
 * Serializable data holder for one request content entry: its hospital and class codes, class
 * name, id, title, type, price text, an item flag and a selection state. Every method is a plain
 * getter or setter, so nothing here checks, converts or defaults any value; all fields except the
 * boolean start as null.
 */
package com.dratemex.newdoctor.model;

import java.io.Serializable;

public class PacsReqContent  implements Serializable {

	private static final long serialVersionUID = 1L;

	private String hospitalCode;
	private String reqClassCode;
	private String reqClassName;
	private String reqContentId;
	private String reqContentTitle;
	//是否被选中
	private boolean isChecked;
	private String reqContentType;
	//价格
	private String reqContentPrice;
	/**
	 * Kept as a String; no method here reads or interprets its value.
	 */
	private String hasItemFlag;
	
	/**
	 * Price is stored as text, so any arithmetic on it must parse the string first.
	 */
	public String getReqContentPrice() {
		return reqContentPrice;
	}
	public void setReqContentPrice(String reqContentPrice) {
		this.reqContentPrice = reqContentPrice;
	}
	public String getHospitalCode() {
		return hospitalCode;
	}
	public void setHospitalCode(String hospitalCode) {
		this.hospitalCode = hospitalCode;
	}
	public String getReqClassCode() {
		return reqClassCode;
	}
	public void setReqClassCode(String reqClassCode) {
		this.reqClassCode = reqClassCode;
	}
	public String getReqClassName() {
		return reqClassName;
	}
	public void setReqClassName(String reqClassName) {
		this.reqClassName = reqClassName;
	}
	public String getReqContentId() {
		return reqContentId;
	}
	public void setReqContentId(String reqContentId) {
		this.reqContentId = reqContentId;
	}
	public String getReqContentTitle() {
		return reqContentTitle;
	}
	public void setReqContentTitle(String reqContentTitle) {
		this.reqContentTitle = reqContentTitle;
	}
	/**
	 * The getter is named isChecked and the setter setChecked, so bean tools see the property as
	 * "checked", not "isChecked".
	 */
	public boolean isChecked() {
		return isChecked;
	}
	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}
	public String getReqContentType() {
		return reqContentType;
	}
	public void setReqContentType(String reqContentType) {
		this.reqContentType = reqContentType;
	}
	public String getHasItemFlag() {
		return hasItemFlag;
	}
	public void setHasItemFlag(String hasItemFlag) {
		this.hasItemFlag = hasItemFlag;
	}
	
}
