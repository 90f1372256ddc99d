/*
 * Holds a doctor's profile as nine plain string fields with getters and setters and a toString for
 * logging. Values that look numeric or boolean, such as AMOUNT or ISAUTHENTICATION, stay text, and
 * nothing here parses them. toString prints eight fields and leaves BASEDOCTYPE out, so that value
 * never shows up in its output.
 */
package com.dratemex.newdoctor.entity;

public class DoctorInfoEntity {
    private String DOCTORNAME;
    private String DOCTORDUTY;
    private String HOSPITALNAME;
    private String DEPARTMENTNAME;
    private String ISAUTHENTICATION;
    private String HEARDURL;
    private String QRCODE;
    /**
     * A string; a caller must parse it before doing any arithmetic.
     */
    private String AMOUNT;
    private String BASEDOCTYPE;

    public String getBASEDOCTYPE() {
        return BASEDOCTYPE;
    }

    public void setBASEDOCTYPE(String BASEDOCTYPE) {
        this.BASEDOCTYPE = BASEDOCTYPE;
    }

    public String getDOCTORDUTY() {
        return DOCTORDUTY;
    }

    public void setDOCTORDUTY(String DOCTORDUTY) {
        this.DOCTORDUTY = DOCTORDUTY;
    }

    public String getAMOUNT() {
        return AMOUNT;
    }

    public void setAMOUNT(String AMOUNT) {
        this.AMOUNT = AMOUNT;
    }

    public String getDOCTORNAME() {
        return DOCTORNAME;
    }

    public void setDOCTORNAME(String DOCTORNAME) {
        this.DOCTORNAME = DOCTORNAME;
    }

    public String getHOSPITALNAME() {
        return HOSPITALNAME;
    }

    public void setHOSPITALNAME(String HOSPITALNAME) {
        this.HOSPITALNAME = HOSPITALNAME;
    }

    public String getDEPARTMENTNAME() {
        return DEPARTMENTNAME;
    }

    public void setDEPARTMENTNAME(String DEPARTMENTNAME) {
        this.DEPARTMENTNAME = DEPARTMENTNAME;
    }

    public String getISAUTHENTICATION() {
        return ISAUTHENTICATION;
    }

    public void setISAUTHENTICATION(String ISAUTHENTICATION) {
        this.ISAUTHENTICATION = ISAUTHENTICATION;
    }

    public String getHEARDURL() {
        return HEARDURL;
    }

    public void setHEARDURL(String HEARDURL) {
        this.HEARDURL = HEARDURL;
    }

    public String getQRCODE() {
        return QRCODE;
    }

    public void setQRCODE(String QRCODE) {
        this.QRCODE = QRCODE;
    }

    /**
     * Each value is wrapped in single quotes; an unset field prints as 'null', for example
     * DOCTORNAME='null'.
     */
    @Override
    public String toString() {
        // String concatenation turns null fields into the text null instead of throwing, so this
        // works on an empty object.
        return "DoctorInfoEntity{" +
                "DOCTORNAME='" + DOCTORNAME + '\'' +
                ", DOCTORDUTY='" + DOCTORDUTY + '\'' +
                ", HOSPITALNAME='" + HOSPITALNAME + '\'' +
                ", DEPARTMENTNAME='" + DEPARTMENTNAME + '\'' +
                ", ISAUTHENTICATION='" + ISAUTHENTICATION + '\'' +
                ", HEARDURL='" + HEARDURL + '\'' +
                ", QRCODE='" + QRCODE + '\'' +
                ", AMOUNT='" + AMOUNT + '\'' +
                '}';
    }
}
