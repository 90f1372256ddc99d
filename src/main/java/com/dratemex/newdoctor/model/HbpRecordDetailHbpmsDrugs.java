/*
 * Describes one drug row attached to a follow-up detail: drug name, dose and unit, usage, source
 * and spec as Strings, an int row id, and String links to the detail and to the customer. It is a
 * plain mutable bean with no validation, and HbpRecordDetailHbpms holds lists of it. It does not
 * implement Serializable.
 */
package com.dratemex.newdoctor.model;

public class HbpRecordDetailHbpmsDrugs {
    /**
     * As an int, this id reads 0 until set, while the String fields read null. The class alone
     * therefore cannot tell an unassigned id from a stored 0.
     */
    private int hbp_record_detail_drugs_id;//高血压病随访用药记录表

    public String getDrug_source() {
        return drug_source;
    }

    public void setDrug_source(String drug_source) {
        this.drug_source = drug_source;
    }

    private String drug_source;//药品来源
    private String drug_dose;            //药品剂量
    private String drug_name;            //药品名称


    private String dose_unit;            //用量单位

    private String drug_usage;            //用法

    private String drug_usage_unit;     //每天几次


    /**
     * Refers to a detail by text. Nothing here checks that it matches any HbpRecordDetailHbpms
     * hbp_record_detail_hbpms_id.
     */
    private String record_detail_hbpms_id;//FK 编号
    private String drug_spec;//药品规格


    /**
     * Customer ids are repeated on each row and are not copied from the owning detail. Callers
     * must set them to keep the rows consistent with the detail.
     */
    private String customer_detail_id;// 详情ID
    private String customer_main_id;// 主索引ID

    public int getHbp_record_detail_drugs_id() {
        return hbp_record_detail_drugs_id;
    }

    public void setHbp_record_detail_drugs_id(int hbp_record_detail_drugs_id) {
        this.hbp_record_detail_drugs_id = hbp_record_detail_drugs_id;
    }

    public String getDrug_dose() {
        return drug_dose;
    }

    public void setDrug_dose(String drug_dose) {
        this.drug_dose = drug_dose;
    }

    public String getDrug_usage_unit() {
        return drug_usage_unit;
    }

    public void setDrug_usage_unit(String drug_usage_unit) {
        this.drug_usage_unit = drug_usage_unit;
    }

    public String getDrug_usage() {
        return drug_usage;
    }

    public void setDrug_usage(String drug_usage) {
        this.drug_usage = drug_usage;
    }

    public String getDose_unit() {
        return dose_unit;
    }

    public void setDose_unit(String dose_unit) {
        this.dose_unit = dose_unit;
    }

    public String getDrug_name() {
        return drug_name;
    }

    public void setDrug_name(String drug_name) {
        this.drug_name = drug_name;
    }

    public String getCustomer_detail_id() {
        return customer_detail_id;
    }

    public void setCustomer_detail_id(String customer_detail_id) {
        this.customer_detail_id = customer_detail_id;
    }

    public String getCustomer_main_id() {
        return customer_main_id;
    }

    public void setCustomer_main_id(String customer_main_id) {
        this.customer_main_id = customer_main_id;
    }

    public String getRecord_detail_hbpms_id() {
        return record_detail_hbpms_id;
    }

    public void setRecord_detail_hbpms_id(String record_detail_hbpms_id) {
        this.record_detail_hbpms_id = record_detail_hbpms_id;
    }

    public String getDrug_spec() {
        return drug_spec;
    }

    public void setDrug_spec(String drug_spec) {
        this.drug_spec = drug_spec;
    }
}
