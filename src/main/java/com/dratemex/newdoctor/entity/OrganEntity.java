/*
 * Mutable record pairing an organization's name and code with one doctor user's id and name, plus
 * two enable flags, all stored as strings through plain getters and setters. Nothing links the
 * doctor fields to the organization fields; callers fill them together, and fields left unset stay
 * null.
 */
package com.dratemex.newdoctor.entity;

/**
 * 机构总的部分实体类
 * 用于存储与其相关的属性
 */
public class OrganEntity {
    private String organName;//机构名称
    /**
     * Kept as a string flag, so callers compare text values; the class defines no accepted values
     * and checks none.
     */
    private String enableFace;//是否启用人脸
    private String doctorUserId;
    private String organCode;//机构编码
    private String doctorUserName;//人员名称
    /**
     * Same string-flag form as enableFace, with no accepted values defined here.
     */
    private String enableNcdms;//四病联管是否启用

    public String getOrganName() {
        return organName;
    }

    public void setOrganName(String organName) {
        this.organName = organName;
    }

    public String getEnableFace() {
        return enableFace;
    }

    public void setEnableFace(String enableFace) {
        this.enableFace = enableFace;
    }

    public String getDoctorUserId() {
        return doctorUserId;
    }

    public void setDoctorUserId(String doctorUserId) {
        this.doctorUserId = doctorUserId;
    }

    public String getOrganCode() {
        return organCode;
    }

    public void setOrganCode(String organCode) {
        this.organCode = organCode;
    }

    public String getDoctorUserName() {
        return doctorUserName;
    }

    public void setDoctorUserName(String doctorUserName) {
        this.doctorUserName = doctorUserName;
    }

    public String getEnableNcdms() {
        return enableNcdms;
    }

    public void setEnableNcdms(String enableNcdms) {
        this.enableNcdms = enableNcdms;
    }

    @Override
    public String toString() {
        // Prints all six fields in declaration order, each value quoted, so a null field appears
        // as 'null'.
        return "OrganEntity{" +
                "organName='" + organName + '\'' +
                ", enableFace='" + enableFace + '\'' +
                ", doctorUserId='" + doctorUserId + '\'' +
                ", organCode='" + organCode + '\'' +
                ", doctorUserName='" + doctorUserName + '\'' +
                ", enableNcdms='" + enableNcdms + '\'' +
                '}';
    }
}
