/*
 * Summary of a doctor's rating and how many patients were served, with the PatientService entries
 * behind that count.
 */
package com.dratemex.newdoctor.model;

import java.util.List;

public class DoctorStar {
    /**
     * Star level and service count are text, so totals or averages need parsing first.
     */
    private String doctorStar;//医生star
    private String serviceCount;//服务人数
    /**
     * The list is null until set, and nothing keeps serviceCount equal to its size.
     */
    private List<PatientService> patientServices;

    public String getDoctorStar() {
        return doctorStar;
    }

    public void setDoctorStar(String doctorStar) {
        this.doctorStar = doctorStar;
    }

    public String getServiceCount() {
        return serviceCount;
    }

    public void setServiceCount(String serviceCount) {
        this.serviceCount = serviceCount;
    }

    public List<PatientService> getPatientServices() {
        return patientServices;
    }

    public void setPatientServices(List<PatientService> patientServices) {
        this.patientServices = patientServices;
    }
}
