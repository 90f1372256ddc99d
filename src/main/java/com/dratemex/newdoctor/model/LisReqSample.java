/*
 * Describes one laboratory sample type by hospital code, input code, name and sample code, as
 * string bean properties.
 */
package com.dratemex.newdoctor.model;

import java.io.Serializable;

/**
 * 检验标本Model
 */
public class LisReqSample implements Serializable {
	/**
	 * No serialVersionUID is declared, so Java derives one from the class shape, and adding or
	 * removing fields prevents reading older serialized copies.
	 */
	private String hospitalCode;
	private String inputCode;
	private String reqSampleName;
	private String reqSampleCode;

	public String getHospitalCode() {
		return hospitalCode;
	}

	public void setHospitalCode(String hospitalCode) {
		this.hospitalCode = hospitalCode;
	}

	public String getInputCode() {
		return inputCode;
	}

	public void setInputCode(String inputCode) {
		this.inputCode = inputCode;
	}

	public String getReqSampleName() {
		return reqSampleName;
	}

	public void setReqSampleName(String reqSampleName) {
		this.reqSampleName = reqSampleName;
	}

	public String getReqSampleCode() {
		return reqSampleCode;
	}

	public void setReqSampleCode(String reqSampleCode) {
		this.reqSampleCode = reqSampleCode;
	}
}
