/*
 * Carries one detail row of an examination request together with its price, mirroring
 * HisPacsReqItem but without a title and with hisPacsPrice added; every member is a string
 * property with a getter and setter.
 */
package com.dratemex.newdoctor.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure; changing members
 * changes it, and older serialized instances can then no longer be read.
 */
public class HisPacsRequestItem implements Serializable {

	private String hisPacsReqItemId;
	private String hisPacsReqId;
	private String reqContentId;
	private String reqContent;
	private String reqContentListId;
	private String hospitalCode;
	/**
	 * Price kept as text, so callers must parse it before doing arithmetic.
	 */
	private String hisPacsPrice;

	public String getHisPacsReqItemId() {
		return hisPacsReqItemId;
	}

	public void setHisPacsReqItemId(String hisPacsReqItemId) {
		this.hisPacsReqItemId = hisPacsReqItemId;
	}

	public String getHisPacsReqId() {
		return hisPacsReqId;
	}

	public void setHisPacsReqId(String hisPacsReqId) {
		this.hisPacsReqId = hisPacsReqId;
	}

	public String getReqContentId() {
		return reqContentId;
	}

	public void setReqContentId(String reqContentId) {
		this.reqContentId = reqContentId;
	}

	public String getReqContent() {
		return reqContent;
	}

	public void setReqContent(String reqContent) {
		this.reqContent = reqContent;
	}

	public String getReqContentListId() {
		return reqContentListId;
	}

	public void setReqContentListId(String reqContentListId) {
		this.reqContentListId = reqContentListId;
	}

	public String getHospitalCode() {
		return hospitalCode;
	}

	public void setHospitalCode(String hospitalCode) {
		this.hospitalCode = hospitalCode;
	}

	public String getHisPacsPrice() {
		return hisPacsPrice;
	}

	public void setHisPacsPrice(String hisPacsPrice) {
		this.hisPacsPrice = hisPacsPrice;
	}

}
