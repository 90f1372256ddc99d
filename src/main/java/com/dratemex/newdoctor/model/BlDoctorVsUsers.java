/*
 * Plain bean linking a doctor to a patient: eight String fields named after their keys, each with
 * a getter and setter and no checks.
 */
package com.dratemex.newdoctor.model;

/**
 * 医生与患者的关系
 */
public class BlDoctorVsUsers {
    /**
     * Field names mix snake_case and camelCase, and each accessor repeats its field's spelling
     * exactly.
     */
    private String user_id;
    private String patientId;
    private String name;
    private String sex;
    /**
     * The birth date is kept as text; anything that compares or formats it must parse it first.
     */
    private String birth_date;
    private String out_pat_id;
    private String userSysId;
    private String userPatientId;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirth_date() {
        return birth_date;
    }

    public void setBirth_date(String birth_date) {
        this.birth_date = birth_date;
    }

    public String getOut_pat_id() {
        return out_pat_id;
    }

    public void setOut_pat_id(String out_pat_id) {
        this.out_pat_id = out_pat_id;
    }

    public String getUserSysId() {
        return userSysId;
    }

    public void setUserSysId(String userSysId) {
        this.userSysId = userSysId;
    }

    public String getUserPatientId() {
        return userPatientId;
    }

    public void setUserPatientId(String userPatientId) {
        this.userPatientId = userPatientId;
    }
}
