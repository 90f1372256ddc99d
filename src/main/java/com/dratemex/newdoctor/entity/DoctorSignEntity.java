/*
 * Holds a doctor's signature record as seven strings with getters and setters. It implements
 * Serializable, and since every field is a String the whole object can be serialized. No
 * serialVersionUID is declared, so Java derives one from the class structure, and adding or
 * removing fields can make earlier serialized copies unreadable.
 */
package com.dratemex.newdoctor.entity;

import java.io.Serializable;

public class DoctorSignEntity implements Serializable {
    /**
     * A string flag; its values are not checked here.
     */
    private String flag;
    private String signId;
    private String url;
    private String mbuserId;//机构链接原流程的签名ID
    private String cardId;
    private String bluserId;
    private String docName;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getSignId() {
        return signId;
    }

    public void setSignId(String signId) {
        this.signId = signId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMbuserId() {
        return mbuserId;
    }

    public void setMbuserId(String mbuserId) {
        this.mbuserId = mbuserId;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getBluserId() {
        return bluserId;
    }

    public void setBluserId(String bluserId) {
        this.bluserId = bluserId;
    }

    public String getDocName() {
        return docName;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }
}
