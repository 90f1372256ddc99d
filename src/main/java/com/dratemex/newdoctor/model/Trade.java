/*
 * Payment order bean. It groups the payable items in tradeInfo with the seller, buyer, subject,
 * total fee, phone, address, hospital code and patient ID. Every property is a plain getter and
 * setter with no checks.
 */
package com.dratemex.newdoctor.model;

import java.util.List;

/**
 * 支付订单
 */
public class Trade {
    private String tradeId;
    private String seller;
    private String buyer;
    private String subject;
    /**
     * The total fee is text, and nothing here ties it to the sum of the item prices in tradeInfo.
     */
    private String totalFee;
    /**
     * The list reference is stored and returned as given. Changes made through the caller's list
     * or through the list getTradeInfo returns therefore show up in both.
     */
    private List<PatientPay> tradeInfo;
    private String phoneNo;
    private String address;
    private String hospitalCode;
    private String patientId;

    public String getTradeId() {
        return tradeId;
    }

    public void setTradeId(String tradeId) {
        this.tradeId = tradeId;
    }

    public String getSeller() {
        return seller;
    }

    public void setSeller(String seller) {
        this.seller = seller;
    }

    public String getBuyer() {
        return buyer;
    }

    public void setBuyer(String buyer) {
        this.buyer = buyer;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }

    public List<PatientPay> getTradeInfo() {
        return tradeInfo;
    }

    public void setTradeInfo(List<PatientPay> tradeInfo) {
        this.tradeInfo = tradeInfo;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getHospitalCode() {
        return hospitalCode;
    }

    public void setHospitalCode(String hospitalCode) {
        this.hospitalCode = hospitalCode;
    }

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }
}
