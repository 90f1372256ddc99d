/*
 * Carries the fields of one follow-up record between the code that builds it and the code that
 * reads it. It has no behaviour beyond storing and returning values. Every instance field is a
 * String that starts as null and is replaced whole by its setter, with no parsing, trimming or
 * validation, so ids, times and coded values keep exactly the text the caller supplied. It
 * implements Serializable, so instances can go through Java object serialization. No call order is
 * required.
 */
package com.dratemex.newdoctor.model;

import java.io.Serializable;

public class HbpRecord implements Serializable {
    /**
     * Java serialization compares this value with the one recorded in a stream. Changing it makes
     * instances written earlier fail to deserialize with InvalidClassException. Adding or removing
     * fields while it stays unchanged still deserializes, with missing String fields coming back
     * null.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Under JavaBeans naming, getTask_id and setTask_id expose a property literally named task_id.
     * Renaming either the field's accessors or their underscore spelling therefore changes the
     * property name that reflection-based tools see.
     */
    private String task_id;                    // 任务ID
    private String follow_user_id;            // 随访人id
    private String record_type;            // 记录方式

    /**
     * Held as text like the customer ids below, so no numeric ordering or range applies, and null
     * simply means it was never set.
     */
    private String hbp_record_id;
    private String customer_main_id;
    private String customer_detail_id;
    private String status;
    private String result;

    private String suggestion;
    private String praise;
    private String complaint;
    /**
     * create_time, follow_time and next_plan_time are free text rather than date types, so their
     * format and time zone are whatever the writer used. Sorting them as strings matches time
     * order only when every writer uses the same fixed-width layout, such as a zero-padded
     * year-month-day form.
     */
    private String create_time;

    private String create_user;    //创建人
    private String remark;
    /**
     * Set independently of hbp_record_id; nothing here links the two, so the class accepts any
     * pair of values, including equal ones or a null origin.
     */
    private String origin_record_id;


    private String hbp_type;
    private String next_plan_goal;
    private String next_plan_time;
    /**
     * These two fields and off_follow_reason are independent strings. Setting one neither clears
     * nor checks the others, so any rule tying them together has to be kept by the caller.
     */
    private String nsfer_treatment_reson;
    private String nsfer_treatment_organization;

    private String follow_time;//随访时间
    private String off_follow_reason;//转失访原因
    private String organization_id;



    /**
     * Getters hand back the stored reference unchanged, so an unset field returns null rather than
     * an empty string.
     */
    public String getFollow_user_id() {
        return follow_user_id;
    }

    /**
     * Setters overwrite with no checks: null erases the value and an empty string is stored as is.
     */
    public void setFollow_user_id(String follow_user_id) {
        this.follow_user_id = follow_user_id;
    }

    public String getRecord_type() {
        return record_type;
    }

    public void setRecord_type(String record_type) {
        this.record_type = record_type;
    }

    public String getTask_id() {
        return task_id;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }

    public String getFollow_time() {
        return follow_time;
    }

    public void setFollow_time(String follow_time) {
        this.follow_time = follow_time;
    }

    public String getOff_follow_reason() {
        return off_follow_reason;
    }

    public void setOff_follow_reason(String off_follow_reason) {
        this.off_follow_reason = off_follow_reason;
    }

    public String getOrganization_id() {
        return organization_id;
    }

    public void setOrganization_id(String organization_id) {
        this.organization_id = organization_id;
    }

    public String getHbp_record_id() {
        return hbp_record_id;
    }

    public void setHbp_record_id(String hbp_record_id) {
        this.hbp_record_id = hbp_record_id;
    }

    public String getCustomer_main_id() {
        return customer_main_id;
    }

    public void setCustomer_main_id(String customer_main_id) {
        this.customer_main_id = customer_main_id;
    }

    public String getCustomer_detail_id() {
        return customer_detail_id;
    }

    public void setCustomer_detail_id(String customer_detail_id) {
        this.customer_detail_id = customer_detail_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getSuggestion() {
        return suggestion;
    }

    public void setSuggestion(String suggestion) {
        this.suggestion = suggestion;
    }

    public String getPraise() {
        return praise;
    }

    public void setPraise(String praise) {
        this.praise = praise;
    }

    public String getComplaint() {
        return complaint;
    }

    public void setComplaint(String complaint) {
        this.complaint = complaint;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getCreate_user() {
        return create_user;
    }

    public void setCreate_user(String create_user) {
        this.create_user = create_user;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getOrigin_record_id() {
        return origin_record_id;
    }

    public void setOrigin_record_id(String origin_record_id) {
        this.origin_record_id = origin_record_id;
    }

    public String getHbp_type() {
        return hbp_type;
    }

    public void setHbp_type(String hbp_type) {
        this.hbp_type = hbp_type;
    }

    public String getNext_plan_time() {
        return next_plan_time;
    }

    public void setNext_plan_time(String next_plan_time) {
        this.next_plan_time = next_plan_time;
    }

    public String getNext_plan_goal() {
        return next_plan_goal;
    }

    public void setNext_plan_goal(String next_plan_goal) {
        this.next_plan_goal = next_plan_goal;
    }

    public String getNsfer_treatment_reson() {
        return nsfer_treatment_reson;
    }

    public void setNsfer_treatment_reson(String nsfer_treatment_reson) {
        this.nsfer_treatment_reson = nsfer_treatment_reson;
    }

    public String getNsfer_treatment_organization() {
        return nsfer_treatment_organization;
    }

    public void setNsfer_treatment_organization(String nsfer_treatment_organization) {
        this.nsfer_treatment_organization = nsfer_treatment_organization;
    }
}
