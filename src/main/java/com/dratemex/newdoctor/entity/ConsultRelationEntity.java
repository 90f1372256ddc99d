/*
 * Plain bean of ten string fields describing a consultation and the patient in it. Every value,
 * including state, type, way and age, is kept as a string, so no parsing, range check or
 * enumeration happens here, and any field is null until set.
 */
package com.dratemex.newdoctor.entity;

/**
 * 医生和患者的咨询关系（当前会话）
 */
public class ConsultRelationEntity {
    private String id;//咨询id
    private String userId;
    private String consultState;//咨询状态
    private String consultType;//咨询类型
    private String consultWay;//咨询方式
    private String userPatientId;
    /**
     * Nothing here ties the patient fields to userPatientId; each is set separately and may
     * disagree with it.
     */
    private String patientName;
    private String patientCard;
    private String patientSex;
    /**
     * Age is stored as text, so a caller comparing ages must parse it; a non-numeric value is kept
     * as is.
     */
    private String patientAge;

    /**
     * Getters return the stored values unchanged; no defaults are filled in for unset fields.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getConsultState() {
        return consultState;
    }

    public void setConsultState(String consultState) {
        this.consultState = consultState;
    }

    public String getConsultType() {
        return consultType;
    }

    public void setConsultType(String consultType) {
        this.consultType = consultType;
    }

    public String getConsultWay() {
        return consultWay;
    }

    public void setConsultWay(String consultWay) {
        this.consultWay = consultWay;
    }

    public String getUserPatientId() {
        return userPatientId;
    }

    public void setUserPatientId(String userPatientId) {
        this.userPatientId = userPatientId;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getPatientCard() {
        return patientCard;
    }

    public void setPatientCard(String patientCard) {
        this.patientCard = patientCard;
    }

    public String getPatientSex() {
        return patientSex;
    }

    public void setPatientSex(String patientSex) {
        this.patientSex = patientSex;
    }

    public String getPatientAge() {
        return patientAge;
    }

    public void setPatientAge(String patientAge) {
        this.patientAge = patientAge;
    }
}
