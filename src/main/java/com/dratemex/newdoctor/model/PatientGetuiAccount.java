/*
 * Plain bean linking a push client ID to a doctor ID and a hospital code. Each property is a
 * String with a getter and setter and no validation.
 */
package com.dratemex.newdoctor.model;

/**
 * 推送设备的绑定
 */
public class PatientGetuiAccount {
    private String clientId;
    private String doctorId;
    private String hospitalCode;

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getHospitalCode() {
        return hospitalCode;
    }

    public void setHospitalCode(String hospitalCode) {
        this.hospitalCode = hospitalCode;
    }
}
