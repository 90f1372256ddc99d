/*
 * Holds the same four package-private identifier strings as consultation, without consultationId,
 * behind plain accessors; same-package code can also reach the fields directly.
 */
package com.dratemex.newdoctor.entity;

public class idea {

    /**
     * No constructor sets these, so a new instance starts with all four fields null.
     */
    String patInHosId;
    String blDoctorId;
    String superDoctorId;
    String outTradeNo;


    public String getBlDoctorId() {
        return blDoctorId;
    }

    public void setBlDoctorId(String blDoctorId) {
        this.blDoctorId = blDoctorId;
    }

    public String getPatInHosId() {
        return patInHosId;
    }

    public void setPatInHosId(String patInHosId) {
        this.patInHosId = patInHosId;
    }

    public String getSuperDoctorId() {
        return superDoctorId;
    }

    public void setSuperDoctorId(String superDoctorId) {
        this.superDoctorId = superDoctorId;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }
}
