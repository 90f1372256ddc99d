/*
 * Mutable, non-Serializable patient row of six string fields, with getters and setters that store
 * values as given and make no checks.
 */
package com.dratemex.newdoctor.model;

public class YijiezhenPaitent {

    /**
     * USERPATIENTID has no underscores while USER_ID and USER_NAME do; the accessors copy each
     * spelling exactly.
     */
    private String USERPATIENTID;
    /**
     * Age as text, so a caller must parse it before any numeric comparison.
     */
    private String AGE;
    private String USER_ID;
    private String USER_NAME;
    private String SEX;
    private String PATIENT_CARD;

    public String getUSERPATIENTID() {
        return USERPATIENTID;
    }

    public void setUSERPATIENTID(String USERPATIENTID) {
        this.USERPATIENTID = USERPATIENTID;
    }

    public String getAGE() {
        return AGE;
    }

    public void setAGE(String AGE) {
        this.AGE = AGE;
    }

    public String getUSER_ID() {
        return USER_ID;
    }

    public void setUSER_ID(String USER_ID) {
        this.USER_ID = USER_ID;
    }

    public String getUSER_NAME() {
        return USER_NAME;
    }

    public void setUSER_NAME(String USER_NAME) {
        this.USER_NAME = USER_NAME;
    }

    public String getSEX() {
        return SEX;
    }

    public void setSEX(String SEX) {
        this.SEX = SEX;
    }

    public String getPATIENT_CARD() {
        return PATIENT_CARD;
    }

    public void setPATIENT_CARD(String PATIENT_CARD) {
        this.PATIENT_CARD = PATIENT_CARD;
    }
}
