/*
 * Carries one diagnosis entry as a Serializable bean with a getter and setter per field and no
 * other logic. It holds two independent groups of fields, a camelCase group and a snake_case
 * group, and no accessor copies between them, so a value set through one spelling is never visible
 * through the other.
 */
package com.dratemex.newdoctor.model;

import java.io.Serializable;

public class HisDiagnosis implements Serializable {
	/**
	 * Declared explicitly, so serialized instances stay readable after compatible field changes;
	 * changing this value makes previously written streams fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	private String diagnosisId;

	private String diagnosisCode;

	private String diagnosisName;

	private String inputCode;

	private String diagnosisFlag;

	private String sortNo;

	/**
	 * sort_no and sortNo, diagnosis_flag and diagnosisFlag, input_code and inputCode are separate
	 * fields, so a caller that fills only one of each pair leaves the other null.
	 */
	private String sort_no;
	private String standard_diagnosis_code;

	private String diagnosis_flag;

	/**
	 * The field and both of its accessors share this exact spelling, so it must be used as is
	 * wherever the property is named.
	 */
	private String standard_diagnoiss_name;

	private String standard_diagnosis_id;

	private String input_code;

	private String hospitalCode;

	public String getSort_no() {
		return sort_no;
	}

	public void setSort_no(String sort_no) {
		this.sort_no = sort_no;
	}

	public String getStandard_diagnosis_code() {
		return standard_diagnosis_code;
	}

	public void setStandard_diagnosis_code(String standard_diagnosis_code) {
		this.standard_diagnosis_code = standard_diagnosis_code;
	}

	public String getDiagnosis_flag() {
		return diagnosis_flag;
	}

	public void setDiagnosis_flag(String diagnosis_flag) {
		this.diagnosis_flag = diagnosis_flag;
	}

	public String getStandard_diagnoiss_name() {
		return standard_diagnoiss_name;
	}

	public void setStandard_diagnoiss_name(String standard_diagnoiss_name) {
		this.standard_diagnoiss_name = standard_diagnoiss_name;
	}

	public String getStandard_diagnosis_id() {
		return standard_diagnosis_id;
	}

	public void setStandard_diagnosis_id(String standard_diagnosis_id) {
		this.standard_diagnosis_id = standard_diagnosis_id;
	}

	public String getInput_code() {
		return input_code;
	}

	public void setInput_code(String input_code) {
		this.input_code = input_code;
	}

	public String getHospitalCode() {
		return hospitalCode;
	}

	public void setHospitalCode(String hospitalCode) {
		this.hospitalCode = hospitalCode;
	}

	public String getDiagnosisId() {
		return diagnosisId;
	}

	public void setDiagnosisId(String diagnosisId) {
		this.diagnosisId = diagnosisId;
	}

	public String getDiagnosisCode() {
		return diagnosisCode;
	}

	public void setDiagnosisCode(String diagnosisCode) {
		this.diagnosisCode = diagnosisCode;
	}

	public String getDiagnosisName() {
		return diagnosisName;
	}

	public void setDiagnosisName(String diagnosisName) {
		this.diagnosisName = diagnosisName;
	}

	public String getInputCode() {
		return inputCode;
	}

	public void setInputCode(String inputCode) {
		this.inputCode = inputCode;
	}

	public String getDiagnosisFlag() {
		return diagnosisFlag;
	}

	public void setDiagnosisFlag(String diagnosisFlag) {
		this.diagnosisFlag = diagnosisFlag;
	}

	public String getSortNo() {
		return sortNo;
	}

	public void setSortNo(String sortNo) {
		this.sortNo = sortNo;
	}

	/**
	 * Static, so it returns the class constant without needing an instance.
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

}
