/*
 * Carries the fields of a message as plain strings plus three nested objects of the types pay,
 * consultation and idea, reached through getters and setters. Nothing is parsed or checked: codes
 * such as INFO_TYPE and type stay strings, and callers compare their text. Setters store what they
 * are given, and getters return the same references.
 */
package com.dratemex.newdoctor.entity;

public class AppointPicText {
	private String STRUTS;
	private String ZXID;
	private String ZXTYPE;
	private String USER_PATIENT_ID;
	private String PATIENT_NAME;
	private String PATIENT_SEX;
	private String PATIENT_AGE;
	private String registrationCode;
	/**
	 * Held as text, so a caller checks it with string comparison, not as a number.
	 */
	private String INFO_TYPE;//1024 挂号  1017  图文
    private String JUMP_URL;
	/**
	 * The array is kept by reference: see getMessageUserId and setMessageUserId.
	 */
	private String[] messageUserId;

	/**
	 * A string code; nothing in this class limits it to the listed values.
	 */
	private String type;//消息种类 0：医生基础消息  1：图文消息  2：电话消息 3：移动签支付消息 4：诊后消息 5 求助消息, 6:公众号消息 7 签名 8 会诊
	/**
	 * The field and its type share the name pay; Java keeps type names and variable names apart,
	 * so this compiles.
	 */
	private pay pay;
	private consultation consultation;
	private String messageTitle;
	private String messageContent;
	private String url;

	private String contentId;
	private idea idea;
	/**
	 * Kept as a string, so any count must be parsed by the caller.
	 */
	private String addAskNumber;//追问人数

	public String getAddAskNumber() {
		return addAskNumber;
	}
	public void setAddAskNumber(String addAskNumber) {
		this.addAskNumber = addAskNumber;
	}
	public consultation getConsultation() {
		return consultation;
	}
	public void setConsultation(consultation consultation) {
		this.consultation = consultation;
	}
	public idea getIdea() {
		return idea;
	}
	public void setIdea(idea idea) {
		this.idea = idea;
	}
	public pay getPay() {
		return pay;
	}
	public void setPay(pay pay) {
		this.pay = pay;
	}
	public String getContentId() {
		return contentId;
	}
	public void setContentId(String contentId) {
		this.contentId = contentId;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getMessageTitle() {
		return messageTitle;
	}
	public String getMessageContent() {
		return messageContent;
	}
	public String getUrl() {
		return url;
	}
	public String getSTRUTS() {
		return STRUTS;
	}
	public String getZXID() {
		return ZXID;
	}
	public String getZXTYPE() {
		return ZXTYPE;
	}
	public String getUSER_PATIENT_ID() {
		return USER_PATIENT_ID;
	}
	public String getPATIENT_NAME() {
		return PATIENT_NAME;
	}
    public String getPATIENT_SEX() {
        return PATIENT_SEX;
    }
    public String getPATIENT_AGE() {
        return PATIENT_AGE;
    }
	public String getRegistrationCode() {
		return registrationCode;
	}
	public String getINFO_TYPE() {
		return INFO_TYPE;
	}
	public String getJUMP_URL() {
		return JUMP_URL;
	}
	public void setMessageTitle(String messageTitle) {
		this.messageTitle = messageTitle;
	}
	public void setMessageContent(String messageContent) {
		this.messageContent = messageContent;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	/**
	 * The parameter differs from the field only in case, so a plain assignment reaches the field
	 * without this.
	 */
	public void setSTRUTS(String sTRUTS) {
		STRUTS = sTRUTS;
	}
	public void setZXID(String zXID) {
		ZXID = zXID;
	}
	public void setZXTYPE(String zXTYPE) {
		ZXTYPE = zXTYPE;
	}
	public void setUSER_PATIENT_ID(String uSER_PATIENT_ID) {
		USER_PATIENT_ID = uSER_PATIENT_ID;
	}
	/**
	 * Here the parameter has exactly the field's name and shadows it, so this. is needed, or the
	 * value would be assigned to itself.
	 */
	public void setPATIENT_NAME(String PATIENT_NAME) {
		this.PATIENT_NAME = PATIENT_NAME;
	}
    public void setPATIENT_SEX(String PATIENT_SEX) {
        this.PATIENT_SEX = PATIENT_SEX;
    }
    public void setPATIENT_AGE(String PATIENT_AGE) {
        this.PATIENT_AGE = PATIENT_AGE;
    }
	public void setRegistrationCode(String registrationCode) {
		this.registrationCode = registrationCode;
	}
	public void setINFO_TYPE(String INFO_TYPE) {
		this.INFO_TYPE = INFO_TYPE;
	}
	public void setJUMP_URL(String JUMP_URL) {
		this.JUMP_URL = JUMP_URL;
	}

	/**
	 * Returns the stored array itself, so changing its elements changes this object's data too.
	 */
	public String[] getMessageUserId() {
		return messageUserId;
	}

	/**
	 * Stores the caller's array without copying, so later changes the caller makes to it show up
	 * here.
	 */
	public void setMessageUserId(String[] messageUserId) {
		this.messageUserId = messageUserId;
	}
}
