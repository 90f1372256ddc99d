/*
 * Serializable detail line of a prescription: drug identity, package spec and count, prices as
 * text, single dose and its unit, usage, department, stock and form data, plus a display flag.
 * toString gives a multi-line block for one drug, and PatientDrugGroup.toString joins these blocks
 * in list order. All other members are plain accessors with no checks.
 */
package com.dratemex.newdoctor.model;

import java.io.Serializable;

/**
 * @Description:用药建议详情
 */
/**
 例如：
 <pre>
	阿莫西林      0.25克*24粒  瓶
	复方板蓝根   8克*20袋  瓶
 *
 </pre>
 */
public class PatientDrugItem implements Serializable {
	private static final long serialVersionUID = 1L;    
	/**
	 * The field name is capitalised, yet the accessors are getId and setId, so the bean property
	 * is "id".
	 */
	private String Id ;//明细Id(_id)
	private String drugGroupId ; //处方组_id
	/**
	 * A boxed Integer, so it stays null until set, unlike a primitive int.
	 */
	private Integer hisDrugId ;//提供id
	private String drugName ;//药品名称
	private String packageSpec ;//包装规格
	private String producAreaName ;//生产地
	private String packageNum ;//包装数量
	private String packageUnit ;//包装单位
	/**
	 * Price and sum are both plain strings; nothing here derives sum from price and packageNum, so
	 * each must be set on its own.
	 */
	private String price ;//单价
	private String sum ;//总价
	private String doseNum ;//单次用量
	private String doseUnit ;//单次用量单位
	private String amountPerPackage;//每包含量
	private String dosePerUnit;//每单次用量
	private String drugUsage;
	private String deptId;

	private String inHospitalStockVirtual;

	private String doseAuto;
	/**
	 * A primitive boolean that starts as false; its accessors are isJiliang_isNotRed and
	 * setJiliang_isNotRed.
	 */
	private boolean jiliang_isNotRed;

	private String doseForm;
	private String countryMedicineCode;


	public String getCountryMedicineCode() {
		return countryMedicineCode;
	}

	public void setCountryMedicineCode(String countryMedicineCode) {
		this.countryMedicineCode = countryMedicineCode;
	}

	@Override
	public String toString() {
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append(drugName + "\n");
		stringBuilder.append("\t\t[" + packageSpec + "]");
		stringBuilder.append("\t\t" + packageNum + packageUnit + "\n");
		stringBuilder.append("\t\t每次剂量: " + (doseNum == null ? "" : doseNum) +
				(doseUnit == null ? "" : doseUnit) + "\n");
		stringBuilder.append("\n");
		return stringBuilder.toString();
	}

	public String getId() {
		return Id;
	}

	public void setId(String Id) {
		this.Id = Id;
	}

	public String getDrugGroupId() {
		return drugGroupId;
	}

	public void setDrugGroupId(String drugGroupId) {
		this.drugGroupId = drugGroupId;
	}

	public Integer getHisDrugId() {
		return hisDrugId;
	}

	public void setHisDrugId(Integer hisDrugId) {
		this.hisDrugId = hisDrugId;
	}

	public String getDrugName() {
		return drugName;
	}

	public void setDrugName(String drugName) {
		this.drugName = drugName;
	}

	public String getPackageSpec() {
		return packageSpec;
	}

	public void setPackageSpec(String packageSpec) {
		this.packageSpec = packageSpec;
	}

	public String getProducAreaName() {
		return producAreaName;
	}

	public void setProducAreaName(String producAreaName) {
		this.producAreaName = producAreaName;
	}

	public String getPackageNum() {
		return packageNum;
	}

	public void setPackageNum(String packageNum) {
		this.packageNum = packageNum;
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

	public String getSum() {
		return sum;
	}

	public void setSum(String sum) {
		this.sum = sum;
	}

	public String getDoseNum() {
		return doseNum;
	}

	public void setDoseNum(String doseNum) {
		this.doseNum = doseNum;
	}

	public String getDoseUnit() {
		return doseUnit;
	}

	public void setDoseUnit(String doseUnit) {
		this.doseUnit = doseUnit;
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

	public boolean isJiliang_isNotRed() {
		return jiliang_isNotRed;
	}

	public void setJiliang_isNotRed(boolean jiliang_isNotRed) {
		this.jiliang_isNotRed = jiliang_isNotRed;
	}
}
