/*
 * Serializable bean for one line of a laboratory test request, holding only string fields with
 * getters and setters; hisLisReqId links it back to its parent HisLisReq, whose toString prints
 * reqContentName and price for each item.
 */
package com.dratemex.newdoctor.entity;

import java.io.Serializable;

public class HisLisReqItem implements Serializable {
	public String getHospitalCode() {
		return hospitalCode;
	}

	public void setHospitalCode(String hospitalCode) {
		this.hospitalCode = hospitalCode;
	}

	private String hospitalCode;
	private String hisLisReqItemId;
	/**
	 * Refers to the parent request's id; nothing here enforces that it matches the HisLisReq whose
	 * list holds this item.
	 */
	private String hisLisReqId;
	private String reqContentName;//项目名称
	private String reqSampleName;
	/**
	 * Kept as text and printed verbatim next to the currency unit.
	 */
	private String price;//项目价格
	private String reqContentId;//项目id
	public String getHisLisReqItemId() {
		return hisLisReqItemId;
	}
	public void setHisLisReqItemId(String hisLisReqItemId) {
		this.hisLisReqItemId = hisLisReqItemId;
	}
	public String getHisLisReqId() {
		return hisLisReqId;
	}
	public void setHisLisReqId(String hisLisReqId) {
		this.hisLisReqId = hisLisReqId;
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
	public String getPrice() {
		return price;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public String getReqContentId() {
		return reqContentId;
	}
	public void setReqContentId(String reqContentId) {
		this.reqContentId = reqContentId;
	}

}
