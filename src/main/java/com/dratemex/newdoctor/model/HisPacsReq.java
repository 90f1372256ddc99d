/*
 * Holds one examination request form with patient details, a total price, a list of HisPacsReqItem
 * detail rows and bookkeeping identifiers, all kept as strings. Apart from plain accessors,
 * toString renders a text summary: a header, a patient line, each item's title and content, and
 * the requesting doctor's name. That name is read from the ConfigUtil singleton rather than from
 * the object's own doctor fields.
 */
package com.dratemex.newdoctor.model;

import com.dratemex.newdoctor.util.ConfigUtil;

import java.io.Serializable;
import java.util.List;

/**
 * 检查申请单
 */
public class HisPacsReq implements Serializable {
	/**
	 * Fixed at 1 so serialized forms stay readable after fields are added, as long as this value
	 * is not changed.
	 */
	private static final long serialVersionUID = 1L;
	private String hisPacsReqId;
	private String doctorId;
	private String pacsReqName;
	private String reqDate;
	private String patientName;
	private String patientSex;
	private String patientAge;
	/**
	 * Total price as text; toString prints it unchanged between the price label and the yuan sign,
	 * so "120" becomes 总价：120元.
	 */
	private String sum;
	/**
	 * Must be non-null before toString is called, because its size is read without a null check;
	 * an empty list prints 无 in place of any items.
	 */
	private List<HisPacsReqItem> hisPacsReqItemList;
	private String patientId;
	private String state;
	private String patientAddress;

	private String checkContent;// 检查目的（临床病史）
	private String hisReportId;
	private String flagFrom;
	private String points;
	private String usersPatientId;
	private String userId;
	private String hospitalCode;

	public String getPoints() {
		return points;
	}

	public void setPoints(String points) {
		this.points = points;
	}

	public String getHospitalCode() {
		return hospitalCode;
	}

	public void setHospitalCode(String hospitalCode) {
		this.hospitalCode = hospitalCode;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("检查申请单()\n");
		sb.append(pacsReqName + "\n");
		sb.append("-------------------------------------\n");
		sb.append(patientName);
		sb.append("\t\t" + patientSex);
		// Age is appended with the 岁 suffix and no formatting, so "45" gives 45岁; a null age
		// prints as null岁 by string concatenation, and the same holds for the other printed
		// fields.
		sb.append("\t\t" + patientAge + "岁");
		sb.append("\t\t总价：" + sum + "元\n");
		sb.append("-------------------------------------\n");
		if (hisPacsReqItemList.size() == 0) {
			sb.append("无\n");
		} else {
			for (int i = 0; i < hisPacsReqItemList.size(); i++) {
				sb.append(hisPacsReqItemList.get(i).getReqContentTitle() + "\n");
				// An item whose content is null or empty still gets its title line, followed by an
				// indented 无, so every item produces exactly two lines.
				if (hisPacsReqItemList.get(i).getReqContent() != null
						&& !"".equals(hisPacsReqItemList.get(i).getReqContent())) {
					sb.append("    " + hisPacsReqItemList.get(i).getReqContent()
							+ "\n");
				} else {
					sb.append("    " + "无" + "\n");
				}
			}
		}
		sb.append("-------------------------------------\n");
		// The name comes from the global ConfigUtil doctor info, not from doctorId, so the printed
		// name is whichever doctor is configured when toString runs.
		sb.append("申请医生："
				+ ConfigUtil.getInstance().getDoctorInfo().getDocName());
		return sb.toString();
	}

	public String getHisPacsReqId() {
		return hisPacsReqId;
	}

	public void setHisPacsReqId(String hisPacsReqId) {
		this.hisPacsReqId = hisPacsReqId;
	}

	public String getDoctorId() {
		return doctorId;
	}

	public void setDoctorId(String doctorId) {
		this.doctorId = doctorId;
	}

	public String getPacsReqName() {
		return pacsReqName;
	}

	public void setPacsReqName(String pacsReqName) {
		this.pacsReqName = pacsReqName;
	}

	public String getReqDate() {
		return reqDate;
	}

	public void setReqDate(String reqDate) {
		this.reqDate = reqDate;
	}

	public String getPatientName() {
		return patientName;
	}

	public void setPatientName(String patientName) {
		this.patientName = patientName;
	}

	public String getPatientSex() {
		return patientSex;
	}

	public void setPatientSex(String patientSex) {
		this.patientSex = patientSex;
	}

	public String getSum() {
		return sum;
	}

	public void setSum(String sum) {
		this.sum = sum;
	}

	public List<HisPacsReqItem> getHisPacsReqItemList() {
		return hisPacsReqItemList;
	}

	public void setHisPacsReqItemList(List<HisPacsReqItem> hisPacsReqItemList) {
		this.hisPacsReqItemList = hisPacsReqItemList;
	}

	public String getPatientId() {
		return patientId;
	}

	public void setPatientId(String patientId) {
		this.patientId = patientId;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getPatientAddress() {
		return patientAddress;
	}

	public void setPatientAddress(String patientAddress) {
		this.patientAddress = patientAddress;
	}

	public String getCheckContent() {
		return checkContent;
	}

	public void setCheckContent(String checkContent) {
		this.checkContent = checkContent;
	}

	public String getPatientAge() {
		return patientAge;
	}

	public void setPatientAge(String patientAge) {
		this.patientAge = patientAge;
	}

	public String getHisReportId() {
		return hisReportId;
	}

	public void setHisReportId(String hisReportId) {
		this.hisReportId = hisReportId;
	}

	public String getFlagFrom() {
		return flagFrom;
	}

	public void setFlagFrom(String flagFrom) {
		this.flagFrom = flagFrom;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUsersPatientId() {
		return usersPatientId;
	}

	public void setUsersPatientId(String usersPatientId) {
		this.usersPatientId = usersPatientId;
	}
}
