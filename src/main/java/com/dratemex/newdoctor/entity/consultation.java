/*
 * Mutable record of one consultation: its id plus four other identifier strings, exposed through
 * getters and setters. The fields are package-private, so classes in this package can also read or
 * write them directly, without going through the accessors.
 */
package com.dratemex.newdoctor.entity;

public class consultation {

   /**
    * According to its comment, this is the id from the add-consultation call; it is the one field
    * this class has that idea does not.
    */
   String consultationId;   //新增会诊接口的id
    String patInHosId;
    String blDoctorId;
    String superDoctorId;
    String outTradeNo;

    public String getConsultationId() {
        return consultationId;
    }

    public void setConsultationId(String consultationId) {
        this.consultationId = consultationId;
    }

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
