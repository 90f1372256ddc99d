/*
 * Serializable bean for one prescribed drug inside a HisPatientDrugGroup, carrying package
 * details, price, dose fields, several codes and ids, and a boolean flag, each with a getter and
 * setter. toString produces the per-drug block that HisPatientDrugGroup.toString concatenates
 * before its usage line. Quantity, price and dose values are all held as strings.
 */
package com.dratemex.newdoctor.entity;

import java.io.Serializable;

@SuppressWarnings("serial")
public class HisPatientDrugItem implements Serializable {
    private String Id;//id
    private static final long serialVersionUID = 1L;
    private String drugName;//药品名称（普通名称)
    private String packageSpec;//规格
    private String packageNum;//药品数量
    private String packageUnit;//包装单位
    private String price;//价格
    private String producAreaName;//产地
    /**
     * Links to the owning group's drugGroupId; the group's list is what actually decides where the
     * item is printed.
     */
    private String drugGroupId;//用药执行组id

    private String doseNum;//每次的数量
    private String comments;//备注
    private String countryMedicineCode;//国标码
    private String amountPerPackage;
    /**
     * Kept independently of price and packageNum; nothing here computes it from them.
     */
    private String sum;
    private String  dosePerUnit;
    private String inHospitalStockVirtual;
    private String doseAuto;
    private String doseForm;
    private String doseUnit;//每次的单位
    private String drugUsage;
    private String deptId;
    private String hisDrugId;
    /**
     * Plain boolean, so it defaults to false and, unlike the string fields, is never null.
     */
    private boolean jiliang_isNotRed;


    public String getHisDrugId() {
        return hisDrugId;
    }

    public void setHisDrugId(String hisDrugId) {
        this.hisDrugId = hisDrugId;
    }

    public String getComments() {
        return comments;
    }
    public void setComments(String comments) {
        this.comments = comments;
    }
    public String getCountryMedicineCode() {
        return countryMedicineCode;
    }
    public void setCountryMedicineCode(String countryMedicineCode) {
        this.countryMedicineCode = countryMedicineCode;
    }

    /**
     * Layout: drug name, then a tab-indented line with the bracketed spec and the quantity joined
     * directly to its unit, then the dose line and the comments line, ending with a blank line
     * that separates drugs inside a group. For example, packageSpec 10mg, packageNum 2 and
     * packageUnit box give [10mg] then 2box with no space.
     */
    @Override
    public String toString() {
        StringBuilder sb=new StringBuilder();
        sb.append(drugName+"\n");
        sb.append("\t\t["+packageSpec+"]");
        sb.append("\t\t"+packageNum+packageUnit+"\n");
        // doseNum, doseUnit and comments fall back to empty strings when null, while drugName,
        // packageSpec, packageNum and packageUnit print as null if unset.
        sb.append("\t\t每次剂量: "+(doseNum==null?"":doseNum)+(doseUnit==null?"":doseUnit)+"\n");
        sb.append("备注："+(comments==null?"":comments)+"\n");
        sb.append("\n");
        return sb.toString();
    }
    public String getId() {
        return Id;
    }
    /**
     * Stored in the capitalised Id field; the accessor names use the lower-case form.
     */
    public void setId(String id) {
        this.Id = id;
    }
    public String getDrugGroupId() {
        return drugGroupId;
    }
    public void setDrugGroupId(String drugGroupId) {
        this.drugGroupId = drugGroupId;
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

    public String getSum() {
        return sum;
    }

    public String getAmountPerPackage() {
        return amountPerPackage;
    }

    public void setAmountPerPackage(String amountPerPackage) {
        this.amountPerPackage = amountPerPackage;
    }

    public void setSum(String sum) {
        this.sum = sum;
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
