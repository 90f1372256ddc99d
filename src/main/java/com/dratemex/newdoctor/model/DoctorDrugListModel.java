/*
 * Flat list row for a doctor's drug package, holding two Integer ids and a diagnosis string
 * through plain accessors.
 */
package com.dratemex.newdoctor.model;

public class DoctorDrugListModel {
    public DoctorDrugListModel() {
    }

    /**
     * The ids are boxed Integers and default to null. Assigning getDOCTOR_DRUG_ID() to an int when
     * unset throws NullPointerException during unboxing.
     */
    private Integer DOCTOR_DRUG_ID;//医生套药id
    private Integer DOCTOR_ID;//医生id
    private String DIAGNOSIS;//诊断

    public Integer getDOCTOR_DRUG_ID() {
        return DOCTOR_DRUG_ID;
    }

    public void setDOCTOR_DRUG_ID(Integer DOCTOR_DRUG_ID) {
        this.DOCTOR_DRUG_ID = DOCTOR_DRUG_ID;
    }

    public Integer getDOCTOR_ID() {
        return DOCTOR_ID;
    }

    public void setDOCTOR_ID(Integer DOCTOR_ID) {
        this.DOCTOR_ID = DOCTOR_ID;
    }

    public String getDIAGNOSIS() {
        return DIAGNOSIS;
    }

    public void setDIAGNOSIS(String DIAGNOSIS) {
        this.DIAGNOSIS = DIAGNOSIS;
    }
}
