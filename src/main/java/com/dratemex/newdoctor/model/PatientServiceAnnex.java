/*
 * Serializable attachment record linking an attachment id and name to a service order, with a URL,
 * raw image bytes and a hospital code. All methods are plain accessors.
 */
package com.dratemex.newdoctor.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class shape, and
 * any change to the class alters it.
 */
public class PatientServiceAnnex implements Serializable {
	
	//附件id
	private long patientServiceAnnexId;
	//服务订单id
	private String serviceOrderId;
	//附件名称
	private String serviceAnnexName;
	//url
	private String url;
	//图片数据byte[]
	private byte[] annexImg;
	private String hospitalCode;
	public String getHospitalCode() {
		return hospitalCode;
	}
	public void setHospitalCode(String hospitalCode) {
		this.hospitalCode = hospitalCode;
	}
	public long getPatientServiceAnnexId() {
		return patientServiceAnnexId;
	}
	public void setPatientServiceAnnexId(long patientServiceAnnexId) {
		this.patientServiceAnnexId = patientServiceAnnexId;
	}
	public String getServiceOrderId() {
		return serviceOrderId;
	}
	public void setServiceOrderId(String serviceOrderId) {
		this.serviceOrderId = serviceOrderId;
	}
	public String getServiceAnnexName() {
		return serviceAnnexName;
	}
	public void setServiceAnnexName(String serviceAnnexName) {
		this.serviceAnnexName = serviceAnnexName;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	/**
	 * Returns the stored array itself, so the caller and this object share one array and a change
	 * through either side shows in both.
	 */
	public byte[] getAnnexImg() {
		return annexImg;
	}
	public void setAnnexImg(byte[] annexImg) {
		this.annexImg = annexImg;
	}
	
	
	

}
