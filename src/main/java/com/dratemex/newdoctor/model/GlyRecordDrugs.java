/*
 * Holds one medication entry as five String fields (name, source, usage, dose, dose unit) behind
 * plain get/set pairs, storing values unchanged with no validation or conversion.
 */
package com.dratemex.newdoctor.model;

/**
 * 糖尿病记录-用药情况
 */
public class GlyRecordDrugs {
	

	/**
	 * 用药情况 药品名称
	 * */
	private String drug_name;     
	
	/* 药品来源 */
	private String drug_source;
	
	public String getDrug_name() {
		return drug_name;
	}
	public String getDrug_source() {
		return drug_source;
	}
	public void setDrug_source(String drug_source) {
		this.drug_source = drug_source;
	}
	public void setDrug_name(String drug_name) {
		this.drug_name = drug_name;
	}
		
	/**
	 * 用药情况    用法
	 * */
	private String drug_usage;
	public String getDrug_usage() {
		return drug_usage;
	}
	public void setDrug_usage(String drug_usage) {
		this.drug_usage = drug_usage;
	}
	
	/**
	 * 用药情况    剂量
	 * */
	private String drug_dose;
	/**
	 * drug_dose is text, so a dose such as 0.5 stays a String and is never combined with dose_unit
	 * here; any arithmetic needs the caller to parse it.
	 */
	public String getDrug_dose() {
		return drug_dose;
	}
	public void setDrug_dose(String drug_dose) {
		this.drug_dose = drug_dose;
	}
	
	/**
	 * 用药情况   剂量单位
	 * */
	private String dose_unit;

	public String getDose_unit() {
		return dose_unit;
	}
	public void setDose_unit(String dose_unit) {
		this.dose_unit = dose_unit;
	}
}
