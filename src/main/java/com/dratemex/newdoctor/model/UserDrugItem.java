/*
 * Serializable line item for one drug inside a UserDrugGroup; its toString yields the item's block
 * in the printed advice sheet. Quantity, price, total and dose are all text, so no arithmetic is
 * done here.
 */
package com.dratemex.newdoctor.model;

import java.io.Serializable;

public class UserDrugItem implements Serializable {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Capitalised field name; setId assigns it without this because the parameter id differs in
	 * case.
	 */
	private String Id;
	private String drugGroupId;
	private String hisDrugId;
	private String drugName;
	private String packageSpec;
	private String producAreaName;
	private String packageNum;
	private String packageUnit;
	private String price;
	/**
	 * Stored and exposed but not printed by toString, and the same holds for producAreaName,
	 * drugGroupId and hisDrugId.
	 */
	private String sum;
	private String doseNum;
	private String doseUnit;

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();

		sb.append(drugName + "\n");
		sb.append("\t\t[" + packageSpec + "]");
		// Number and unit are joined with no space, so packageNum "2" and packageUnit "box" print
		// as 2box.
		sb.append("\t\t" + packageNum + packageUnit);
		sb.append("\t\t" + price + "元\n");

		sb.append("\t\t每次剂量: ");
		// Only the dose fields map null to an empty string; the fields printed above show null
		// literally when unset.
		sb.append(doseNum == null ? "" : doseNum);
		sb.append(doseUnit == null ? "" : doseUnit);
		sb.append("\n");
		// The second newline leaves a blank line after each item, which separates items when a
		// group concatenates them.
		sb.append("\n");

		return sb.toString();
	}

	public String getId() {
		return Id;
	}

	public void setId(String id) {
		Id = id;
	}

	public String getDrugGroupId() {
		return drugGroupId;
	}

	public void setDrugGroupId(String drugGroupId) {
		this.drugGroupId = drugGroupId;
	}

	public String getHisDrugId() {
		return hisDrugId;
	}

	public void setHisDrugId(String hisDrugId) {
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

}
