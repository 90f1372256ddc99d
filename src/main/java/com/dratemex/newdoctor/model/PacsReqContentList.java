/*
 * Serializable entry for a chosen request content, holding its ids, name, code, price text, a
 * hospital id and a selection flag. Besides plain accessors, toString formats the entry as a short
 * priced line.
 */
package com.dratemex.newdoctor.model;

import java.io.Serializable;

public class PacsReqContentList  implements Serializable {

	private static final long serialVersionUID = 1L;


	private String reqContentListId;
	/**
	 * Defaults to false until setChecked is called.
	 */
	private boolean isChecked;
	private String inHospitalId819;
	private String hospitalCode;
	private String reqContentId;
	private String reqContentName;
	private String reqContentCode;
	private String price819;

	
	public String getHospitalCode() {
		return hospitalCode;
	}
	public void setHospitalCode(String hospitalCode) {
		this.hospitalCode = hospitalCode;
	}

	@Override
	public String toString() {
		String string = "";
		string += reqContentName+"    "+price819+"元\n    ";
		
		return string;
	}

	public boolean isChecked() {
		return isChecked;
	}
	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}
	public String getReqContentId() {
		return reqContentId;
	}
	public void setReqContentId(String reqContentId) {
		this.reqContentId = reqContentId;
	}
	public String getReqContentName() {
		return reqContentName;
	}
	public void setReqContentName(String reqContentName) {
		this.reqContentName = reqContentName;
	}
	public String getReqContentCode() {
		return reqContentCode;
	}
	public void setReqContentCode(String reqContentCode) {
		this.reqContentCode = reqContentCode;
	}
	public String getPrice819() {
		return price819;
	}
	public void setPrice819(String price819) {
		this.price819 = price819;
	}
	
	public String getInHospitalId819() {
		return inHospitalId819;
	}
	public void setInHospitalId819(String inHospitalId819) {
		this.inHospitalId819 = inHospitalId819;
	}
	public String getReqContentListId() {
		return reqContentListId;
	}
	public void setReqContentListId(String reqContentListId) {
		this.reqContentListId = reqContentListId;
	}
	
}
