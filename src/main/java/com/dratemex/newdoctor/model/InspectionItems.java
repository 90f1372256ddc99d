/*
 * Describes one laboratory test item that can be picked from a list: content ids, name, sample
 * name, price and codes as strings. A checked flag keeps the selection state on the object itself.
 * Everything is plain getters and setters with no validation.
 */
package com.dratemex.newdoctor.model;

import java.io.Serializable;

/**
 * 检验项目
 */
public class InspectionItems implements Serializable {
	/**
	 * Fixed so serialized items stay compatible across field changes.
	 */
	private static final long serialVersionUID = 1L;
	private String doctorId;
	private String reqContentId;
	private String reqContentName;
	private String reqSampleName;
	/**
	 * Price kept as text; parse it before summing.
	 */
	private String price819;
	private String hospitalCode;
	private String reqContentCode;
	private String inputCode;
	private String inHospitalId819;
	private String lisReqContentId;

	public String getInputCode() {
		return inputCode;
	}

	public void setInputCode(String inputCode) {
		this.inputCode = inputCode;
	}

	/**
	 * Starts false for each new instance; because setChecked and isChecked drive it, bean-style
	 * tools see it as a property named checked, not isChecked.
	 */
	private boolean isChecked = false; // 是否被选中

	public String getDoctorId() {
		return doctorId;
	}

	public void setDoctorId(String doctorId) {
		this.doctorId = doctorId;
	}

	public String getHospitalCode() {
		return hospitalCode;
	}

	public void setHospitalCode(String hospitalCode) {
		this.hospitalCode = hospitalCode;
	}

	public String getInHospitalId819() {
		return inHospitalId819;
	}

	public void setInHospitalId819(String inHospitalId819) {
		this.inHospitalId819 = inHospitalId819;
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

	public String getReqSampleName() {
		return reqSampleName;
	}

	public void setReqSampleName(String reqSampleName) {
		this.reqSampleName = reqSampleName;
	}

	public String getPrice819() {
		return price819;
	}

	public void setPrice819(String price819) {
		this.price819 = price819;
	}

	public String getReqContentCode() {
		return reqContentCode;
	}

	public void setReqContentCode(String reqContentCode) {
		this.reqContentCode = reqContentCode;
	}

	public boolean isChecked() {
		return isChecked;
	}

	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}

	public String getLisReqContentId() {
		return lisReqContentId;
	}

	public void setLisReqContentId(String lisReqContentId) {
		this.lisReqContentId = lisReqContentId;
	}

	/**
	 * Static accessor for the serialization constant; it belongs to the class, not to an instance.
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}
}
