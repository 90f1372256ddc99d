/*
 * Holds one lab request and its line items as a Serializable bean, together with chat routing
 * values typed by the Rong IM library and identifiers for the doctor, the patient and the member
 * side. Apart from accessors, the only logic is toString, which renders a multi-line plain-text
 * summary of the patient, the total, optional antibiotic and pregnancy lines, each item's name and
 * price, the remark and the requesting doctor's name. That summary reads hisLisReqItems from this
 * object but takes the doctor name from the ConfigUtil singleton, so both must be available before
 * it is called.
 */
package com.dratemex.newdoctor.model;

import android.text.TextUtils;

import com.dratemex.newdoctor.util.ConfigUtil;

import io.rong.imlib.model.Conversation;

import java.io.Serializable;
import java.util.List;

public class HisLisReq implements Serializable {
	private String hisLisReqId; // 检验单号、检验申请单主表id
	private String doctorId; // 医生id
	private String reqDate; // 申请单日期
	private String patientId; // His系统上的患者编号
	private String patientName; // 患者姓名
	private String patientSex; // 性别
	private String patientAge; // 年龄
	private String patientAddress; // 地址
	private String pregnancy; // 妊娠
	private String antibiotics; // 抗生素
	private String diagnosis; // 临床诊断
	private String sum; // 合计
	private String remark; // 备注
	private List<HisLisReqItem> hisLisReqItems; // 检验数据

	private String state; // 检验状态

	private String checkContent; // 检验信息
	private String hisReportId; // 报告单号

	private String flagFrom; // 来源标识
	private String userId; // 会员端的id
	private String usersPatientId; // 会员端的就诊人id

	private String points;//上传个人贡献值
	private Conversation.ConversationType conversationType; // 聊天类型、单聊、群聊
	/**
	 * The setter can assign without this. because its parameter, targetId, differs from this field
	 * only in case.
	 */
	private String TargetId; // 聊天TargetId ,单聊时对方ID
	private String inHospitalId; // 住院号
	private String data_sychn;
	private String outPatId; // 挂号id

	private String hospitalCode;

	private String consultId;//当前会话医生Id

	private String docHospitalCode;//医生所在医院his编码

	public String getConsultId() {
		return consultId;
	}

	public void setConsultId(String consultId) {
		this.consultId = consultId;
	}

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

	public String getInHospitalId() {
		return inHospitalId;
	}

	public void setInHospitalId(String inHospitalId) {
		this.inHospitalId = inHospitalId;
	}

	public String getData_sychn() {
		return data_sychn;
	}

	public void setData_sychn(String data_sychn) {
		this.data_sychn = data_sychn;
	}

	public String getOutPatId() {
		return outPatId;
	}

	public void setOutPatId(String outPatId) {
		this.outPatId = outPatId;
	}

	public String getHospitalCode() {
		return hospitalCode;
	}

	public void setHospitalCode(String hospitalCode) {
		this.hospitalCode = hospitalCode;
	}

	@Override
	public String toString() {
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append("检验申请单(" + this.hisLisReqId + ")\n");
		stringBuilder.append("-----------------------\n");
		stringBuilder.append("患者信息\n");

		// Values are appended without null checks, so an unset patient field, sum or remark
		// appears as the text null in the summary.
		stringBuilder.append(this.patientName);

		stringBuilder.append("\t\t" + this.patientSex);
		stringBuilder.append("\t\t" + this.patientAge + "\n");

		// sum is printed as stored; it is not recomputed from the items, so nothing keeps it equal
		// to their price total.
		stringBuilder.append("总价：" + this.sum + "元\n");
		// Only these two lines are optional: TextUtils.isEmpty treats both null and "" as empty,
		// so the line is skipped in either case.
		if (!TextUtils.isEmpty(this.antibiotics)) {
			stringBuilder.append("抗生素等级：" + this.antibiotics + "\n");
		}
		if (!TextUtils.isEmpty(this.pregnancy)) {
			stringBuilder.append("孕期：" + this.pregnancy + "\n");
		}

		stringBuilder.append("-----------------------\n");
		// size() is called on the list directly, so hisLisReqItems must be non-null; an empty list
		// is allowed and simply yields no item blocks between the separators.
		for (int i = 0; i < this.hisLisReqItems.size(); i++) {

			stringBuilder.append("检验项目：" + hisLisReqItems.get(i).getReqContentName() + "\n");
			stringBuilder.append("项目价格：" + hisLisReqItems.get(i).getPrice() + "元\n");
			stringBuilder.append("\n");
		}
		stringBuilder.append("备注：" + this.remark + "\n");
		stringBuilder.append("------------------------\n");

		// The doctor name comes from global ConfigUtil state, not from doctorId, so the same
		// request can print a different name depending on which doctor is configured when toString
		// runs; this last line has no trailing newline.
		stringBuilder.append("申请医生："+ConfigUtil.getInstance().getDoctorInfo().getDocName());
		return stringBuilder.toString();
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
