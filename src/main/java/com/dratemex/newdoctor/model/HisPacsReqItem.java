/*
 * Holds one detail row of an examination request form: a title, its free-text content, the
 * identifiers linking it to its form and content list, and a hospital code. HisPacsReq.toString
 * prints each row's title and then its content, or 无 when the content is null or empty.
 */
package com.dratemex.newdoctor.model;

import java.io.Serializable;

/**
 * 检查申请单明细
 */
public class HisPacsReqItem implements Serializable {
	/**
	 * Fixed so serialized rows stay compatible when fields change.
	 */
	private static final long serialVersionUID = 1L;
	private String hisPacsReqItemId;
	private String hisPacsReqId;
	private String reqContentId;
	private String reqContentTitle;
	private String reqContent;
	private String reqContentListId;
	private String hospitalCode;

	public String getHospitalCode() {
		return hospitalCode;
	}

	public void setHospitalCode(String hospitalCode) {
		this.hospitalCode = hospitalCode;
	}

	/**
	 * Sets only the title, content and list id; the item, form and content ids and the hospital
	 * code stay null until set through their setters.
	 */
	public HisPacsReqItem(String reqContentTitle, String reqContent,String reqContentListId) {
		this.reqContentTitle = reqContentTitle;
		this.reqContent = reqContent;
		this.reqContentListId = reqContentListId;
	}

	public HisPacsReqItem() {

	}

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

	public String getReqContentTitle() {
		return reqContentTitle;
	}

	public void setReqContentTitle(String reqContentTitle) {
		this.reqContentTitle = reqContentTitle;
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
}
