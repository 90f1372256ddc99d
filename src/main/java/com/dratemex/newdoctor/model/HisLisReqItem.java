/*
 * Holds one line item of a lab request as a Serializable bean with plain accessors and no logic.
 * HisLisReq.toString prints reqContentName and price from each item, adding 元 after the price
 * itself.
 */
package com.dratemex.newdoctor.model;

import java.io.Serializable;

public class HisLisReqItem implements Serializable {
	private String hisLisReqItemId; // 申请单子表Id
	private String hisLisReqId; // 申请单主表id
	private String reqContentId; // 项目id
	private String reqContentName; // 项目名称
	private String reqSampleName; // 标本类型
	/**
	 * Kept as text and printed exactly as given; no numeric check or formatting is applied.
	 */
	private String price; // 项目价格
	private String hospitalCode;

	public String getHospitalCode() {
		return hospitalCode;
	}

	public void setHospitalCode(String hospitalCode) {
		this.hospitalCode = hospitalCode;
	}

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
