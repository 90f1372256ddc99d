/*
 * Describes one drug entry as a Serializable bean: each field has a plain getter and setter,
 * nothing is derived or validated, and the only non-string state is the isChecked flag. Because no
 * serialVersionUID is declared, the runtime derives one from the class's shape, so adding,
 * removing or retyping a field makes instances serialized before the change fail to deserialize.
 */
package com.dratemex.newdoctor.model;

import java.io.Serializable;

public class HisDrug implements Serializable {
	private String hospitalCode;
	private String drugCode;
	private String drugName;
	private String inputCode;
	private String packageSpec;
	private String packageUnit;
	/**
	 * Price, package amounts, doses and stock are all strings, so any total or comparison needs
	 * the caller to parse them, and a null value passes through untouched.
	 */
	private String price;
	/**
	 * firmId and drugFirmId are separate fields with separate accessors; setting one leaves the
	 * other unchanged.
	 */
	private String firmId;
	private String producAreaName;
	private String doseUnit;
	private String inHospitalId;
	private String hisDrugId;
	/**
	 * hospitalId and hospitalCode are likewise distinct, and neither is ever filled from the other
	 * here.
	 */
	private String hospitalId;
	private String amountPerPackage;
	private String dosePerUnit;
	private String inHospitalStockVirtual;
	private String doseAuto; // 计量单位
	private String doseForm; // 剂型 ID
	private String drugUsage; // 用法 ID
	private String deptId;
	private String drugFirmId;
	/**
	 * Starts false on every new instance; because the accessors are isChecked() and setChecked(),
	 * JavaBeans introspection names this property checked, while tools that read fields directly
	 * see isChecked.
	 */
	private boolean isChecked = false;

	public String getHospitalCode() {
		return hospitalCode;
	}

	public void setHospitalCode(String hospitalCode) {
		this.hospitalCode = hospitalCode;
	}

	public String getDrugCode() {
		return drugCode;
	}

	public void setDrugCode(String drugCode) {
		this.drugCode = drugCode;
	}

	public String getDrugName() {
		return drugName;
	}

	public void setDrugName(String drugName) {
		this.drugName = drugName;
	}

	public String getInputCode() {
		return inputCode;
	}

	public void setInputCode(String inputCode) {
		this.inputCode = inputCode;
	}

	public String getPackageSpec() {
		return packageSpec;
	}

	public void setPackageSpec(String packageSpec) {
		this.packageSpec = packageSpec;
	}

	public String getPackageUnit() {
		return packageUnit;
	}

	public void setPackageUnit(String packageUnit) {
		this.packageUnit = packageUnit;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getFirmId() {
		return firmId;
	}

	public void setFirmId(String firmId) {
		this.firmId = firmId;
	}

	public String getProducAreaName() {
		return producAreaName;
	}

	public void setProducAreaName(String producAreaName) {
		this.producAreaName = producAreaName;
	}

	public String getDoseUnit() {
		return doseUnit;
	}

	public void setDoseUnit(String doseUnit) {
		this.doseUnit = doseUnit;
	}

	public String getInHospitalId() {
		return inHospitalId;
	}

	public void setInHospitalId(String inHospitalId) {
		this.inHospitalId = inHospitalId;
	}

	public String getHisDrugId() {
		return hisDrugId;
	}

	public void setHisDrugId(String hisDrugId) {
		this.hisDrugId = hisDrugId;
	}

	public String getHospitalId() {
		return hospitalId;
	}

	public void setHospitalId(String hospitalId) {
		this.hospitalId = hospitalId;
	}

	/**
	 * Returns the field directly, so the flag reflects the last setChecked call or the initial
	 * false.
	 */
	public boolean isChecked() {
		return isChecked;
	}

	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}

	public String getAmountPerPackage() {
		return amountPerPackage;
	}

	public void setAmountPerPackage(String amountPerPackage) {
		this.amountPerPackage = amountPerPackage;
	}

	public String getDosePerUnit() {
		return dosePerUnit;
	}

	public void setDosePerUnit(String dosePerUnit) {
		this.dosePerUnit = dosePerUnit;
	}

	public String getInHospitalStockVirtual() {
		return inHospitalStockVirtual;
	}

	public void setInHospitalStockVirtual(String inHospitalStockVirtual) {
		this.inHospitalStockVirtual = inHospitalStockVirtual;
	}

	public String getDoseAuto() {
		return doseAuto;
	}

	public void setDoseAuto(String doseAuto) {
		this.doseAuto = doseAuto;
	}

	public String getDoseForm() {
		return doseForm;
	}

	public void setDoseForm(String doseForm) {
		this.doseForm = doseForm;
	}

	public String getDrugUsage() {
		return drugUsage;
	}

	public void setDrugUsage(String drugUsage) {
		this.drugUsage = drugUsage;
	}

	public String getDeptId() {
		return deptId;
	}

	public void setDeptId(String deptId) {
		this.deptId = deptId;
	}

	public String getDrugFirmId() {
		return drugFirmId;
	}

	public void setDrugFirmId(String drugFirmId) {
		this.drugFirmId = drugFirmId;
	}

}
