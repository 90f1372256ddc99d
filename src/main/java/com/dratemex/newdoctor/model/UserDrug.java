/*
 * Serializable prescription record holding patient details, a total and a list of drug groups.
 * toString renders it as a plain-text advice sheet by calling each UserDrugGroup's toString, which
 * in turn calls each UserDrugItem's toString, so the three classes form one nested printout.
 */
package com.dratemex.newdoctor.model;

import com.dratemex.newdoctor.util.ConfigUtil;

import java.io.Serializable;
import java.util.List;

/**
 * 处方单实体类。用药建议相关。
 *
 */
public class UserDrug implements Serializable {
	private static final long serialVersionUID = 1L;

	private String userDrugId; // 用药建议id
	private String userId; // 处方单id
	/**
	 * Total kept as text; toString appends 元 after it, so "36.5" prints as 36.5元.
	 */
	private String allSum; // 总共价格(元)
	private String createDate; // 处方单生成时间
	private String isPayment; // 交易状态

	private String doctorId; // 医生id
	private String doctorName; // 医生名字

	private String userName; // 患者姓名
	private String userSex; // 患者性别
	private String userAge; // 患者年龄
	private String userDiagnosis; // 初步诊断

	/**
	 * Must be non-null before toString runs, because toString calls size on it; an empty list
	 * prints only the header and footer with no groups.
	 */
	private List<UserDrugGroup> userDrugGroupList;

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("用药建议\n");
		sb.append("==============================\n");
		sb.append(userName);
		sb.append("\t\t" + userSex);
		// String concatenation turns a null age into the text null, and the other patient fields
		// here behave the same way.
		sb.append("\t\t" + userAge + "岁");
		sb.append("\t\t总价: " + allSum + "元\n");
		sb.append("初步诊断：" + userDiagnosis + "\n");
		sb.append("==============================\n");
		// A dash line goes only between groups, so three groups get two separators and none
		// follows the last.
		for (int i = 0; i < userDrugGroupList.size(); i++) {
			sb.append(userDrugGroupList.get(i).toString());
			if (i < userDrugGroupList.size() - 1) {
				sb.append("-------------------------------------\n");
			}
		}
		sb.append("==============================\n");
		// The doctor name comes from the ConfigUtil singleton, not from this object's doctorName
		// field, so setting doctorName does not change the footer.
		sb.append("开单医生: " + ConfigUtil.getInstance().getDoctorInfo().getDocName());
		return sb.toString();
	}

	public String getUserDrugId() {
		return userDrugId;
	}

	public void setUserDrugId(String userDrugId) {
		this.userDrugId = userDrugId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getAllSum() {
		return allSum;
	}

	public void setAllSum(String allSum) {
		this.allSum = allSum;
	}

	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public String getIsPayment() {
		return isPayment;
	}

	public void setIsPayment(String isPayment) {
		this.isPayment = isPayment;
	}

	public String getDoctorId() {
		return doctorId;
	}

	public void setDoctorId(String doctorId) {
		this.doctorId = doctorId;
	}

	public String getDoctorName() {
		return doctorName;
	}

	public void setDoctorName(String doctorName) {
		this.doctorName = doctorName;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserSex() {
		return userSex;
	}

	public void setUserSex(String userSex) {
		this.userSex = userSex;
	}

	public String getUserAge() {
		return userAge;
	}

	public void setUserAge(String userAge) {
		this.userAge = userAge;
	}

	public String getUserDiagnosis() {
		return userDiagnosis;
	}

	public void setUserDiagnosis(String userDiagnosis) {
		this.userDiagnosis = userDiagnosis;
	}

	public List<UserDrugGroup> getUserDrugGroupList() {
		return userDrugGroupList;
	}

	public void setUserDrugGroupList(List<UserDrugGroup> userDrugGroupList) {
		this.userDrugGroupList = userDrugGroupList;
	}

}
