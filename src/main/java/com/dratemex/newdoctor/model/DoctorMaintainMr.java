/*
 * Serializable health record kept by a doctor for a user. It stores the record type, content,
 * report date, optional patient-visit link, creator doctor and an invalid flag, plus an attached
 * list of DoctorMrImage entries. All scalar fields are Strings with plain accessors. The image
 * list is the only field given a starting value.
 */
package com.dratemex.newdoctor.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DoctorMaintainMr implements Serializable {
    /****
     * 健康记录维护表id（保存使不能传）
     */
    private String doctorMaintainMrId;
    /***
     * 健康记录创建时间（保存使不能传）
     */
    private String createTime;
    /***
     * 诊疗日期
     */
    private String reportDate;
    /****
     * 医生健康记录类型id
     */
    private String mrTypeUserId;
    /***
     * 健康记录内容
     */
    private String mrContent;
    /***
     * 用户id
     */
    private String userId;

    /**
     * 用户就诊信息id（健康记录有此值时，可不用传诊断，医院，等诊断信息不会改变）
     */
    private String userspatientId;

    /***
     * 是否删除（保存时不能传）
     */
    private String invalidFlag;

    /**
     * doctorId is stored independently of userId, and nothing here ties the record to a doctor
     * unless a caller sets it.
     */
    private String doctorId;

    /**
     * Starting with an empty ArrayList means a freshly built record returns an empty, not null,
     * list. Callers can add images at once without a null check.
     */
    private List<DoctorMrImage> doctorMrImages = new ArrayList<>();

    public String getReportDate() {
        return reportDate;
    }

    public void setReportDate(String reportDate) {
        this.reportDate = reportDate;
    }

    public String getDoctorMaintainMrId() {
        return doctorMaintainMrId;
    }

    public void setDoctorMaintainMrId(String doctorMaintainMrId) {
        this.doctorMaintainMrId = doctorMaintainMrId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getMrTypeUserId() {
        return mrTypeUserId;
    }

    public void setMrTypeUserId(String mrTypeUserId) {
        this.mrTypeUserId = mrTypeUserId;
    }

    public String getMrContent() {
        return mrContent;
    }

    public void setMrContent(String mrContent) {
        this.mrContent = mrContent;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserspatientId() {
        return userspatientId;
    }

    public void setUserspatientId(String userspatientId) {
        this.userspatientId = userspatientId;
    }

    public String getInvalidFlag() {
        return invalidFlag;
    }

    public void setInvalidFlag(String invalidFlag) {
        this.invalidFlag = invalidFlag;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    /**
     * The live list is returned, so adding or removing images through it changes this record. No
     * copy is made.
     */
    public List<DoctorMrImage> getDoctorMrImages() {
        return doctorMrImages;
    }

    /**
     * This replaces the list reference as given. Passing null brings back the null case that the
     * field's initial empty list otherwise avoids.
     */
    public void setDoctorMrImages(List<DoctorMrImage> doctorMrImages) {
        this.doctorMrImages = doctorMrImages;
    }
}
