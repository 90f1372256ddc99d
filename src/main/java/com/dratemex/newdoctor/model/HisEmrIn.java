/*
 * Holds a record as a Serializable bean with plain accessors and no logic. emrList lets one
 * instance carry a list of further instances of the same type, so a single object can act both as
 * a container and as an item.
 */
package com.dratemex.newdoctor.model;

import java.io.Serializable;
import java.util.List;

public class HisEmrIn implements Serializable {

	/**
	 * hispitalId and hospitalCode are separate fields; setting one does not fill the other.
	 */
	private String hispitalId;

	private String hisEmrInId;

	private String outPatId;

	private String hospitalCode;
	private String beginTime;
	private String endTime;
	private String inPatId;
	/**
	 * The setter stores the caller's list itself, not a copy, so later changes to that list show
	 * here; serializing the bean also serializes this list, which throws if the list object or any
	 * element is not serializable.
	 */
	private List<HisEmrIn> emrList;
	private String userPatientId;
	private String createDate;

	private String emrName;

	private String emrContent;

	public String getBeginTime() {
		return beginTime;
	}

	public void setBeginTime(String beginTime) {
		this.beginTime = beginTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getInPatId() {
		return inPatId;
	}

	public void setInPatId(String inPatId) {
		this.inPatId = inPatId;
	}

	public List<HisEmrIn> getEmrList() {
		return emrList;
	}

	public void setEmrList(List<HisEmrIn> emrList) {
		this.emrList = emrList;
	}

	public String getUserPatientId() {
		return userPatientId;
	}

	public void setUserPatientId(String userPatientId) {
		this.userPatientId = userPatientId;
	}

	public String getHospitalCode() {
		return hospitalCode;
	}

	public void setHospitalCode(String hospitalCode) {
		this.hospitalCode = hospitalCode;
	}

	public String getHisEmrInId() {
		return hisEmrInId;
	}

	public void setHisEmrInId(String hisEmrInId) {
		this.hisEmrInId = hisEmrInId;
	}

	public String getOutPatId() {
		return outPatId;
	}

	public void setOutPatId(String outPatId) {
		this.outPatId = outPatId;
	}

	public String getHispitalId() {
		return hispitalId;
	}

	public void setHispitalId(String hispitalId) {
		this.hispitalId = hispitalId;
	}

	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public String getEmrName() {
		return emrName;
	}

	public void setEmrName(String emrName) {
		this.emrName = emrName;
	}

	public String getEmrContent() {
		return emrContent;
	}

	public void setEmrContent(String emrContent) {
		this.emrContent = emrContent;
	}

}
