/*
 * Groups a doctor's diagnosis with a list of drug group entries under one package id. It holds the
 * parent side, with the per-drug detail kept in DoctorDrugGroup items.
 */
package com.dratemex.newdoctor.model;

import java.util.List;

public class DoctorDrug {
    private String doctorDrugId;//医生药品套餐ID
    private String doctorId;//医生ID
    private String userDiagnosis;//疾病诊断
    /**
     * The list starts as null and stays null until setDoctorDrugGroupList is called. The getter
     * hands back the same list object, so changes made through it alter this DoctorDrug directly.
     */
    private List<DoctorDrugGroup> doctorDrugGroupList;//医生药品套餐详细列表项

    public String getDoctorDrugId() {
        return doctorDrugId;
    }

    public void setDoctorDrugId(String doctorDrugId) {
        this.doctorDrugId = doctorDrugId;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getUserDiagnosis() {
        return userDiagnosis;
    }

    public void setUserDiagnosis(String userDiagnosis) {
        this.userDiagnosis = userDiagnosis;
    }

    public List<DoctorDrugGroup> getDoctorDrugGroupList() {
        return doctorDrugGroupList;
    }

    public void setDoctorDrugGroupList(List<DoctorDrugGroup> doctorDrugGroupList) {
        this.doctorDrugGroupList = doctorDrugGroupList;
    }
}
