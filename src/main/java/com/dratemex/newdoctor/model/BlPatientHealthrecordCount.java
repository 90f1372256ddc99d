/*
 * Holds one patient health record entry: the patient, doctor, hospital and visit it belongs to,
 * when treatment took place, a type code, a record type, a sort value and the images attached to
 * it. Every field is a String apart from the image list, and each is set and read through a plain
 * getter and setter. The only field with logic is the treatment date, which is cut to at most 10
 * characters both when stored and when read.
 */
package com.dratemex.newdoctor.model;

import java.util.ArrayList;
import java.util.List;

public class BlPatientHealthrecordCount {
    private String id;
    private String patient_id;
    private String doctorId;
    private String hospital_code;
    private String out_pat_id;
    private String treat_date;
    private String treat_time;
    private String hospital_name;
    /**
     * Starts as an empty list, so the getter returns a usable list until the setter is given
     * something else.
     */
    private List<DoctorMrImage> doctorMrImages = new ArrayList<>();

    //1诊断2过敏史 3血型 4健康记录 5最大编号
    private String type;
    private String record_type;

    private String sort;
    private String usersPatientId;

    public String getRecord_type() {
        return record_type;
    }

    public void setRecord_type(String record_type) {
        this.record_type = record_type;
    }

    public List<DoctorMrImage> getDoctorMrImages() {
        return doctorMrImages;
    }

    /**
     * Stores the given list itself rather than a copy, so a null here makes the getter return
     * null.
     */
    public void setDoctorMrImages(List<DoctorMrImage> doctorMrImages) {
        this.doctorMrImages = doctorMrImages;
    }

    public String getUsersPatientId() {
        return usersPatientId;
    }

    public void setUsersPatientId(String usersPatientId) {
        this.usersPatientId = usersPatientId;
    }

    public String getTreat_time() {
        return treat_time;
    }

    public void setTreat_time(String treat_time) {
        this.treat_time = treat_time;
    }

    public String getPatient_id() {
        return patient_id;
    }

    public void setPatient_id(String patient_id) {
        this.patient_id = patient_id;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOut_pat_id() {
        return out_pat_id;
    }

    public void setOut_pat_id(String out_pat_id) {
        this.out_pat_id = out_pat_id;
    }

    public String getHospital_code() {
        return hospital_code;
    }

    public void setHospital_code(String hospital_code) {
        this.hospital_code = hospital_code;
    }

    public String getTreat_date() {
        // Applies the same cut as the setter, so a caller never gets back more than the first 10
        // characters.
        return treat_date == null || treat_date.length() < 10 ? treat_date : treat_date.substring(0, 10);
    }

    public void setTreat_date(String treat_date) {
        // Null or any value shorter than 10 characters is stored unchanged, while a 19-character
        // value keeps only its first 10 characters and drops the rest.
        this.treat_date = treat_date == null || treat_date.length() < 10 ? treat_date : treat_date.substring(0, 10);
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getHospital_name() {
        return hospital_name;
    }

    public void setHospital_name(String hospital_name) {
        this.hospital_name = hospital_name;
    }
}
