/*
 * Hospital record with identity, display and contact fields, all strings exposed as plain bean
 * properties with no logic. No serialVersionUID is declared, so Java derives one from the class
 * shape, and adding or removing fields changes it.
 */
package com.dratemex.newdoctor.model;

import java.io.Serializable;

/**
 * 医院信息类
 */
public class Hospital implements Serializable {
	/**
	 * A separate value from hospitalCode below; HisPacsReq, InspectionItems and LisReqSample key a
	 * hospital by hospitalCode, not by this id.
	 */
	private String hospitalId;
	private String hospitalName;
	private String registerDesc;
	private String hospitalPhone;
	private String hospitalImg;
	private String client;
	private String advise;
	private String drugFirmId;
	/**
	 * Same-named field as in HisPacsReq, InspectionItems and LisReqSample.
	 */
	private String hospitalCode;

	public String getHospitalCode() {
		return hospitalCode;
	}

	public void setHospitalCode(String hospitalCode) {
		this.hospitalCode = hospitalCode;
	}

	public String getHospitalId() {
		return hospitalId;
	}

	public void setHospitalId(String hospitalId) {
		this.hospitalId = hospitalId;
	}

	public String getHospitalName() {
		return hospitalName;
	}

	public void setHospitalName(String hospitalName) {
		this.hospitalName = hospitalName;
	}

	public String getRegisterDesc() {
		return registerDesc;
	}

	public void setRegisterDesc(String registerDesc) {
		this.registerDesc = registerDesc;
	}

	public String getHospitalPhone() {
		return hospitalPhone;
	}

	public void setHospitalPhone(String hospitalPhone) {
		this.hospitalPhone = hospitalPhone;
	}

	public String getHospitalImg() {
		return hospitalImg;
	}

	public void setHospitalImg(String hospitalImg) {
		this.hospitalImg = hospitalImg;
	}

	public String getClient() {
		return client;
	}

	public void setClient(String client) {
		this.client = client;
	}

	public String getAdvise() {
		return advise;
	}

	public void setAdvise(String advise) {
		this.advise = advise;
	}

	public String getDrugFirmId() {
		return drugFirmId;
	}

	public void setDrugFirmId(String drugFirmId) {
		this.drugFirmId = drugFirmId;
	}
}
