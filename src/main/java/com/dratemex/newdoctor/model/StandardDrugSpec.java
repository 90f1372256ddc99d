/*
 * Mutable, Serializable record for one drug specification used in drug advice, with a plain getter
 * and setter per field and no validation. Apart from the id and the selection flag every value is
 * text, so price, dose and integral are not numbers until a caller parses them.
 */
package com.dratemex.newdoctor.model;

import java.io.Serializable;

/**
 * 药品规格实体类。用药建议相关。
 *
 */
public class StandardDrugSpec implements Serializable {
	/**
	 * Boxed Integer, so it stays null until set, unlike the boolean selection flag.
	 */
	private Integer drugSpecId;     // id
    private String drugCode;    // 药品代码
    private String drugName;     // 药品名称
    private String inputCode;  // 输入码
    private String packageSpec;    // 规格
    private String packageUnit;      // 包装单位
    private String dosePerUnit;    // 剂量
    private String doseUnitName;    // 剂量单位
    /**
     * Selection state travels with the data and defaults to false. Its bean accessors are
     * isChecked and setChecked, so the property name is checked.
     */
    private boolean isChecked;	// 是否被选中
    private String produc_area_name;	// 产地
    /**
     * Unit price as text, for example "12.50"; no currency or number format is enforced.
     */
    private String price;	// 单价
    private String countryMedicineCode; //国药准字
    private String integral; //物流积分

    public String getCountryMedicineCode() {
        return countryMedicineCode;
    }

    public void setCountryMedicineCode(String countryMedicineCode) {
        this.countryMedicineCode = countryMedicineCode;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public Integer getDrugSpecId() {
		return drugSpecId;
	}
	public void setDrugSpecId(Integer drugSpecId) {
		this.drugSpecId = drugSpecId;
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
	public String getDosePerUnit() {
		return dosePerUnit;
	}
	public void setDosePerUnit(String dosePerUnit) {
		this.dosePerUnit = dosePerUnit;
	}
	public String getDoseUnitName() {
		return doseUnitName;
	}
	public void setDoseUnitName(String doseUnitName) {
		this.doseUnitName = doseUnitName;
	}
	public boolean isChecked() {
		return isChecked;
	}
	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}


    /**
     * Accessors keep the field's underscore spelling, so the property name is produc_area_name.
     */
    public String getProduc_area_name() {
        return produc_area_name;
    }

    public void setProduc_area_name(String produc_area_name) {
        this.produc_area_name = produc_area_name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
