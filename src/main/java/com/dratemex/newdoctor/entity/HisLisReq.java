/*
 * Holds one laboratory test request as a Serializable bean: patient details, request metadata, a
 * price total and a list of HisLisReqItem entries, each field exposed by a plain getter and
 * setter. toString renders the request as a multi-line text slip, reading the item list and the
 * doctor name from ConfigUtil's personal info, so the item list must be set before it is called.
 * The conversation type and target id fields carry a messaging conversation reference alongside
 * the request. createHisLisReq returns a fresh empty instance rather than a copy.
 */
package com.dratemex.newdoctor.entity;

import android.text.TextUtils;

import com.dratemex.newdoctor.util.ConfigUtil;

import io.rong.imlib.model.Conversation;

import java.io.Serializable;
import java.util.List;

/**
 * 检验申请单
 *
 */
@SuppressWarnings("serial")
public class HisLisReq implements Serializable {
	private String hisLisReqId;
	private String patientId;
	private String doctorId;
	private String reqDate;
	private String patientName;
	private String patientSex;
	private String patientAge;
	private String remark;//备注
	private String pregnancy;//怀孕
	private String antibiotics;//抗生素
	private String diagnosis;//诊断
	/**
	 * Kept as text and printed as-is followed by the currency unit; nothing here checks it against
	 * the item prices.
	 */
	private String sum;//总价

	private String data_sychn;
	private String outPatId;
	private String hospitalCode;

	public String getHospitalCode() {
		return hospitalCode;
	}

	public void setHospitalCode(String hospitalCode) {
		this.hospitalCode = hospitalCode;
	}

	public String getOutPatId() {
		return outPatId;
	}

	public void setOutPatId(String outPatId) {
		this.outPatId = outPatId;
	}

	public String getData_sychn() {
		return data_sychn;
	}

	public void setData_sychn(String data_sychn) {
		this.data_sychn = data_sychn;
	}

	public String getInHospitalId() {
		return inHospitalId;
	}

	public void setInHospitalId(String inHospitalId) {
		this.inHospitalId = inHospitalId;
	}

	private String inHospitalId;//住院id

	private String flagFrom;
	private String userId;
	private String usersPatientId;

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

	private String points;

	public String getConsultId() {
		return consultId;
	}

	public void setConsultId(String consultId) {
		this.consultId = consultId;
	}

	private String consultId;
	private String docHospitalCode;

	public String getDocHospitalCode() {
		return docHospitalCode;
	}

	public void setDocHospitalCode(String docHospitalCode) {
		this.docHospitalCode = docHospitalCode;
	}

	public String getPoints() {
		return points;
	}

	public void setPoints(String points) {
		this.points = points;
	}

	public Conversation.ConversationType getConversationType() {
		return conversationType;
	}

	public void setConversationType(Conversation.ConversationType conversationType) {
		this.conversationType = conversationType;
	}

	public String getTargetId() {
		return TargetId;
	}

	public void setTargetId(String targetId) {
		TargetId = targetId;
	}

	/**
	 * Enum type nested in the imported messaging library's Conversation; being an enum, it
	 * serializes with the rest of the request.
	 */
	private Conversation.ConversationType conversationType;
	private String TargetId;

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getCheckContent() {
		return checkContent;
	}

	public void setCheckContent(String checkContent) {
		this.checkContent = checkContent;
	}

	public String getHisReportId() {
		return hisReportId;
	}

	public void setHisReportId(String hisReportId) {
		this.hisReportId = hisReportId;
	}

	private String state;

	private String checkContent;
	private String hisReportId;
	/**
	 * Items are printed in list order by toString; HisLisReqItem is Serializable, so the request
	 * serializes whole when the list implementation does too.
	 */
	private List<HisLisReqItem> hisLisReqItems;


	/**
	 * Builds the slip top to bottom: id header, a patient line with name, sex and age separated by
	 * double tabs, the total, optional antibiotic and pregnancy lines, one block per item, the
	 * remark, then the requesting doctor. Null string fields other than the two optional ones
	 * print as the text null through string concatenation.
	 */
	@Override
	public String toString() {
		StringBuilder sb=new StringBuilder();
		sb.append("检验申请单("+hisLisReqId+")\n");
		sb.append("-----------------------\n");
		sb.append("患者信息\n");
		sb.append(patientName);
		sb.append("\t\t"+patientSex);
		sb.append("\t\t"+patientAge+"\n");
		sb.append("总价："+sum+"元\n");
		// TextUtils.isEmpty treats both null and the empty string as empty, so these two lines are
		// left out entirely rather than printed blank.
		if(!TextUtils.isEmpty(antibiotics)){
			sb.append("抗生素等级："+antibiotics+"\n");
		}
		if(!TextUtils.isEmpty(pregnancy)){
			sb.append("孕期："+pregnancy+"\n");
		}
		sb.append("-----------------------\n");
		// Reads size without a null check, so hisLisReqItems must be set first; an empty list just
		// yields no item blocks. For example, two items give two name and price pairs, each
		// followed by a blank line.
		for(int i=0;i<hisLisReqItems.size();i++){
			sb.append("检验项目："+hisLisReqItems.get(i).getReqContentName()+"\n");
			sb.append("项目价格："+hisLisReqItems.get(i).getPrice()+"元\n");
			sb.append("\n");
		}
		sb.append("备注："+remark+"\n");
		sb.append("------------------------\n");
		// The doctor name comes from the current ConfigUtil personal info, not from doctorId, so
		// the slip shows whoever is configured at the moment toString runs.
		sb.append("申请医生："+ConfigUtil.getInstance().getPersonalInfo().getDOCTORNAME());
		return sb.toString();
	}

	/**
	 * Ignores this instance's state and returns a new object with every field null.
	 */
	public HisLisReq createHisLisReq(){
		HisLisReq hisLisReq = new HisLisReq();

		return hisLisReq;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getHisLisReqId() {
		return hisLisReqId;
	}

	public void setHisLisReqId(String hisLisReqId) {
		this.hisLisReqId = hisLisReqId;
	}

	public String getDoctorId() {
		return doctorId;
	}

	public void setDoctorId(String doctorId) {
		this.doctorId = doctorId;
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

	public String getPatientAge() {
		return patientAge;
	}

	public void setPatientAge(String patientAge) {
		this.patientAge = patientAge;
	}

	public String getPregnancy() {
		return pregnancy;
	}

	public void setPregnancy(String pregnancy) {
		this.pregnancy = pregnancy;
	}

	public String getAntibiotics() {
		return antibiotics;
	}

	public void setAntibiotics(String antibiotics) {
		this.antibiotics = antibiotics;
	}

	public String getDiagnosis() {
		return diagnosis;
	}

	public void setDiagnosis(String diagnosis) {
		this.diagnosis = diagnosis;
	}

	public String getSum() {
		return sum;
	}

	public void setSum(String sum) {
		this.sum = sum;
	}


	public List<HisLisReqItem> getHisLisReqItems() {
		return hisLisReqItems;
	}

	public void setHisLisReqItems(List<HisLisReqItem> hisLisReqItems) {
		this.hisLisReqItems = hisLisReqItems;
	}

	public String getPatientAddress() {
		return patientAddress;
	}

	public void setPatientAddress(String patientAddress) {
		this.patientAddress = patientAddress;
	}

	public String getPatientId() {
		return patientId;
	}

	public void setPatientId(String patientId) {
		this.patientId = patientId;
	}

	private String patientAddress;
}
