/*
 * Serializable patient record of twenty-five string fields, each with a plain getter and setter
 * and no validation or derived values. It carries several separate identifiers, including
 * patient_id, user_id, userspatient_id, virtualcard_id and hospital codes, and nothing here keeps
 * them consistent with each other. Ages, birth dates and timestamps are all held as text, so
 * parsing and range checks fall to the caller.
 */
package com.dratemex.newdoctor.model;

import java.io.Serializable;

public class UsersPatientInformation implements Serializable {

    private String patient_id;
    /**
     * Independent of his_card_code further down; setting one never changes the other.
     */
    private String his_card_code2;


    /**
     * Uses camelCase, as does hospitalCode, while most fields use underscores; accessor names
     * follow each field's own spelling.
     */
    private String doctorId;
    private String his_out_pat_id;
    private String source_type;
    /**
     * Dates stay unparsed strings, as do create_date and birth below.
     */
    private String login_date;

    private String phone;
    private String userspatient_id;
    private String create_date;
    private String birth;
    private String bl_card;
    private String user_id;
    private String user_name;
    private String sex;
    /**
     * Stored as a String, as are invalid_flag and flage; no accepted values are defined here.
     */
    private String default_userpatient;
    private String invalid_flag;
    /**
     * Age as text, with no check that it agrees with birth.
     */
    private String age;
    private String user_code;
    private String hospitalCode;
    private String hospital_name;
    private String his_card_code;
    /**
     * Separate from user_name; setting one leaves the other null until it is set too.
     */
    private String patient_name;
    private String virtualcard_id;
    /**
     * Accessors are getFlage and setFlage, matching this spelling.
     */
    private String flage;

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getHis_out_pat_id() {
        return his_out_pat_id;
    }

    public void setHis_out_pat_id(String his_out_pat_id) {
        this.his_out_pat_id = his_out_pat_id;
    }

    public String getSource_type() {
        return source_type;
    }

    public void setSource_type(String source_type) {
        this.source_type = source_type;
    }

    public String getLogin_date() {
        return login_date;
    }

    public void setLogin_date(String login_date) {
        this.login_date = login_date;
    }

    public String getPatient_id() {
        return patient_id;
    }

    public void setPatient_id(String patient_id) {
        this.patient_id = patient_id;
    }

    public String getHis_card_code2() {
        return his_card_code2;
    }

    public void setHis_card_code2(String his_card_code2) {
        this.his_card_code2 = his_card_code2;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * The phone accessors are split around the userspatient_id pair; member order has no effect on
     * behaviour.
     */
    public String getUserspatient_id() {
        return userspatient_id;
    }

    public void setUserspatient_id(String userspatient_id) {
        this.userspatient_id = userspatient_id;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public String getBl_card() {
        return bl_card;
    }

    public void setBl_card(String bl_card) {
        this.bl_card = bl_card;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getDefault_userpatient() {
        return default_userpatient;
    }

    public void setDefault_userpatient(String default_userpatient) {
        this.default_userpatient = default_userpatient;
    }

    public String getInvalid_flag() {
        return invalid_flag;
    }

    public void setInvalid_flag(String invalid_flag) {
        this.invalid_flag = invalid_flag;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getUser_code() {
        return user_code;
    }

    public void setUser_code(String user_code) {
        this.user_code = user_code;
    }

    public String getHospitalCode() {
        return hospitalCode;
    }

    public void setHospitalCode(String hospitalCode) {
        this.hospitalCode = hospitalCode;
    }

    public String getHospital_name() {
        return hospital_name;
    }

    public void setHospital_name(String hospital_name) {
        this.hospital_name = hospital_name;
    }

    public String getHis_card_code() {
        return his_card_code;
    }

    public void setHis_card_code(String his_card_code) {
        this.his_card_code = his_card_code;
    }

    public String getPatient_name() {
        return patient_name;
    }

    public void setPatient_name(String patient_name) {
        this.patient_name = patient_name;
    }

    public String getVirtualcard_id() {
        return virtualcard_id;
    }

    public void setVirtualcard_id(String virtualcard_id) {
        this.virtualcard_id = virtualcard_id;
    }

    public String getFlage() {
        return flage;
    }

    public void setFlage(String flage) {
        this.flage = flage;
    }

    /**
     * Reads bl_code, whose declaration comes after these methods; Java lets methods use a field
     * declared anywhere in the class.
     */
    public String getBl_code() {
        return bl_code;
    }

    public void setBl_code(String bl_code) {
        this.bl_code = bl_code;
    }

    /**
     * Separate from bl_card above; each has its own accessor pair.
     */
    private String bl_code;
}
