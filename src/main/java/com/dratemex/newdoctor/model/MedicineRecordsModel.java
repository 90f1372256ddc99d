/*
 * Holds one saved medication plan entry with patient id, name, address, creation date and state,
 * all as strings.
 */
package com.dratemex.newdoctor.model;

/**
 *我的方案
 */
public class MedicineRecordsModel {

	/**
	 * Fields use upper-case names, so accessor names follow them exactly (getPATIENT_NAME and so
	 * on), and renaming a field means renaming its getter and setter too; setters assign the field
	 * by its bare name because the parameter's case differs.
	 */
	private String PATIENT_DRUG_ID;
	private String PATIENT_NAME;
	private String PATIENT_ADDRESS;
	private String CREATE_DATE;
	private String STATE;
	private String PATIENT_ID;

	public String getPATIENT_DRUG_ID() {
		return PATIENT_DRUG_ID;
	}

	public void setPATIENT_DRUG_ID(String pATIENT_DRUG_ID) {
		PATIENT_DRUG_ID = pATIENT_DRUG_ID;
	}

	public String getPATIENT_NAME() {
		return PATIENT_NAME;
	}

	public void setPATIENT_NAME(String pATIENT_NAME) {
		PATIENT_NAME = pATIENT_NAME;
	}

	public String getPATIENT_ADDRESS() {
		return PATIENT_ADDRESS;
	}

	public void setPATIENT_ADDRESS(String pATIENT_ADDRESS) {
		PATIENT_ADDRESS = pATIENT_ADDRESS;
	}

	public String getCREATE_DATE() {
		return CREATE_DATE;
	}

	public void setCREATE_DATE(String cREATE_DATE) {
		CREATE_DATE = cREATE_DATE;
	}

	public String getSTATE() {
		return STATE;
	}

	public void setSTATE(String sTATE) {
		STATE = sTATE;
	}

	public String getPATIENT_ID() {
		return PATIENT_ID;
	}

	public void setPATIENT_ID(String pATIENT_ID) {
		PATIENT_ID = pATIENT_ID;
	}

}
