/*
 * Plain bean for one payable item: ID, price, type, state, creation date and drug firm ID, all
 * held as Strings without parsing or checks.
 */
package com.dratemex.newdoctor.model;

/**
 * 待付费项
 */
public class PatientPay {
    private String id;
    /**
     * The price is kept as text, so any arithmetic on it must parse it first.
     */
    private String price;
    private String type;
    private String state;
    private String creatDate;
    /**
     * Trade.tradeInfo holds a list of these items.
     */
    private String drugFirmId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCreatDate() {
        return creatDate;
    }

    public void setCreatDate(String creatDate) {
        this.creatDate = creatDate;
    }

    public String getDrugFirmId() {
        return drugFirmId;
    }

    public void setDrugFirmId(String drugFirmId) {
        this.drugFirmId = drugFirmId;
    }
}
