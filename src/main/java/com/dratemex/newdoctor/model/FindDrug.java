/*
 * Bundles doctor id, input code, hospital code and drug firm id into one serializable object. Only
 * the implicit no-argument constructor exists, so all four fields start null and are filled one by
 * one through the setters; nothing checks which of them are set or whether they are empty.
 */
package com.dratemex.newdoctor.model;

import java.io.Serializable;

/**
 *存储搜索条件的类，包含搜索时所需要的所有条件
 */
public class FindDrug implements Serializable {

    private String doctorId;
    private String inputCode;
    private String hospitalCode;
    private String drugFirmId;


    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getInputCode() {
        return inputCode;
    }

    public void setInputCode(String inputCode) {
        this.inputCode = inputCode;
    }

    public String getHospitalCode() {
        return hospitalCode;
    }

    public void setHospitalCode(String hospitalCode) {
        this.hospitalCode = hospitalCode;
    }

    public String getDrugFirmId() {
        return drugFirmId;
    }

    public void setDrugFirmId(String drugFirmId) {
        this.drugFirmId = drugFirmId;
    }
}
