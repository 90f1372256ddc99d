/*
 * Holds one follow-up task as fourteen String fields, each with a getter and setter. Nothing is
 * parsed: times, age and ids stay text exactly as received. The class does not implement
 * Serializable, so it cannot be put into an Intent as a Serializable extra as it is.
 */
package com.dratemex.newdoctor.model;

/**
 * 高血压随访患者（随访任务）
 */
public class HbpSuiFangPatient {
    private String id;
    private String type;
    /**
     * The record id and the customer and client ids are independent strings; nothing here ties
     * them together or checks them.
     */
    private String hbp_record_id;
    private String customer_name;
    private String customer_main_id;
    private String customer_detail_id;
    private String client_id;
    private String plan_item_id;
    private String item_name;
    /**
     * start_time, before_start_time and plan_time are separate text values, and no order between
     * them is enforced.
     */
    private String start_time;
    private String before_start_time;
    private String plan_time;
    private String sex;
    /**
     * age is a string, so numeric sorting or range checks need parsing first.
     */
    private String age;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getHbp_record_id() {
        return hbp_record_id;
    }

    public void setHbp_record_id(String hbp_record_id) {
        this.hbp_record_id = hbp_record_id;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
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

    public String getClient_id() {
        return client_id;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public String getPlan_item_id() {
        return plan_item_id;
    }

    public void setPlan_item_id(String plan_item_id) {
        this.plan_item_id = plan_item_id;
    }

    public String getItem_name() {
        return item_name;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getBefore_start_time() {
        return before_start_time;
    }

    public void setBefore_start_time(String before_start_time) {
        this.before_start_time = before_start_time;
    }

    public String getPlan_time() {
        return plan_time;
    }

    public void setPlan_time(String plan_time) {
        this.plan_time = plan_time;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }
}
