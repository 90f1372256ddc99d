/*
 * Serializable holder of two strings, a key number and a hospital code, so instances can be put
 * into an Intent or Bundle.
 */
package com.dratemex.newdoctor.model;

import java.io.Serializable;

/**
 * 检验报告单列表项
 */
public class FormListModel implements Serializable {
    private String keyNo;
    private String hospitalCode;

    public String getKeyNo() {
        return keyNo;
    }

    public void setKeyNo(String keyNo) {
        this.keyNo = keyNo;
    }

    public String getHospitalCode() {
        return hospitalCode;
    }

    public void setHospitalCode(String hospitalCode) {
        this.hospitalCode = hospitalCode;
    }
}
