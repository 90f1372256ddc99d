/*
 * Mutable record of a doctor name, an Alipay account and an amount, all as text. The fields are
 * public as well as behind accessors, so both routes change the same values.
 */
package com.dratemex.newdoctor.model;

public class Withdrawals {

    public  String DoctorName;
    public  String alipayNum;
    public  String moneySum;

    public  String getDoctorName() {
        return DoctorName;
    }

    public  void setDoctorName(String DoctorName) {
        this.DoctorName = DoctorName;
    }

    public  String getAlipayNum() {
        return alipayNum;
    }

    public  void setAlipayNum(String alipayNum) {
        this.alipayNum = alipayNum;
    }

    public  String getMoneySum() {
        return moneySum;
    }

    public  void setMoneySum(String moneySum) {
        this.moneySum = moneySum;
    }
}
