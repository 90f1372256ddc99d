/*
 * Holds one prescription record as a serializable bean of string fields plus a list of
 * PatientDrugGroup entries, read and written through plain getters and setters that store values
 * as given, with no checks or derived state. Its toString builds a plain-text summary in a fixed
 * order: a header with the record id, a patient line, the diagnosis, then the text of each group
 * separated by dashed lines.
 */
package com.dratemex.newdoctor.model;

import java.io.Serializable;
import java.util.List;

/**
 * @Description:处方
 */
public class PatientDrug implements Serializable {
    /**
     * Fixed version id for Java serialization; changing it makes previously serialized instances
     * fail to deserialize against this class.
     */
    private static final long serialVersionUID = 1L;
    private String patientDrugId;
    private String doctorId;
    private String doctorName;
    private String patientId;
    private String patientName;
    private String patientSex;
    private String patientAge;
    private String patientAddress;
    private String diagnosis;
    /**
     * toString renders these groups in list order and reads the size without a null check, so the
     * list must be set before printing; an empty list prints no group text and no separators.
     */
    private List<PatientDrugGroup> patientDrugGroupList;
    private String state;
    private String flagFrom;
    private String userId;
    private String userspatientId;
    private String patientServerId;
    private String isPayment;
    private String allSum;
    private String createDate;

    private String drugFirmId;
    private String patIdCard;
    private String docId;
    private String pterminalId;
    private String consultId;
    private String medicalOrgType;

    private String hospitalCode;
    public String getMedicalOrgType() {
        return medicalOrgType;
    }

    public void setMedicalOrgType(String medicalOrgType) {
        this.medicalOrgType = medicalOrgType;
    }
    public String getConsultId() {
        return consultId;
    }

    public void setConsultId(String consultId) {
        this.consultId = consultId;
    }
    public String getDrugFirmId() {
        return drugFirmId;
    }

    public void setDrugFirmId(String drugFirmId) {
        this.drugFirmId = drugFirmId;
    }

    public String getPatIdCard() {
        return patIdCard;
    }

    public void setPatIdCard(String patIdCard) {
        this.patIdCard = patIdCard;
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public String getPterminalId() {
        return pterminalId;
    }

    public void setPterminalId(String pterminalId) {
        this.pterminalId = pterminalId;
    }
    private String exponent_num;//处方有效期天数

    public String getExponent_num() {
        return exponent_num;
    }

    public void setExponent_num(String exponent_num) {
        this.exponent_num = exponent_num;
    }
    public String getHospitalCode() {
        return hospitalCode;
    }

    public void setHospitalCode(String hospitalCode) {
        this.hospitalCode = hospitalCode;
    }

    /**
     * Uses name, sex and age as stored, joined by double tabs; any null field among them is
     * appended as the text "null" by string concatenation.
     */
    @Override
    public String toString() {

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("用药建议(" + patientDrugId + ")\n");
        stringBuilder.append("-----------------------\n");
        stringBuilder.append(patientName);
        stringBuilder.append("\t\t" + patientSex);
        stringBuilder.append("\t\t" + patientAge + "\n");
        // The limit of -1 keeps trailing empty strings, so "A," splits into ["A", ""] rather than
        // ["A"]; a null diagnosis yields an empty array instead of being split.
        String[] diagnosisParts = diagnosis == null ? new String[0] : diagnosis.split(",", -1);
        // With two or more parts the second one is shown, otherwise the whole text: "J06,Cold"
        // prints "Cold", "A,B,C" prints "B", "Cold" prints "Cold", "A," prints an empty string,
        // and null prints nothing after the label.
        stringBuilder.append("初步诊断：" + (diagnosisParts.length > 1 ? diagnosisParts[1] : (diagnosis == null ? "" : diagnosis)) + "\n");
        stringBuilder.append("-----------------------\n");
        // A separator is written only between neighbouring groups, never after the last, so three
        // groups produce two dashed lines; each group contributes whatever its own toString
        // returns.
        for (int i = 0; i < patientDrugGroupList.size(); i++) {
            stringBuilder.append(patientDrugGroupList.get(i).toString());
            if (i < patientDrugGroupList.size() - 1) {
                stringBuilder.append("----------------------------------\n");
            }
        }
        // Closing rule after the groups, followed by a label that is the last text of the result.
        stringBuilder.append("--------------------------\n");
        stringBuilder.append("开单医生: ");

        return stringBuilder.toString();
    }

    public String getPatientDrugId() {
        return patientDrugId;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public String getAllSum() {
        return allSum;
    }

    public void setAllSum(String allSum) {
        this.allSum = allSum;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getIsPayment() {
        return isPayment;
    }

    public void setIsPayment(String isPayment) {
        this.isPayment = isPayment;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getPatientSex() {
        return patientSex;
    }

    public void setPatientSex(String patientSex) {
        this.patientSex = patientSex;
    }

    public String getPatientAge() {
        return patientAge;
    }

    public void setPatientAge(String patientAge) {
        this.patientAge = patientAge;
    }

    public String getPatientAddress() {
        return patientAddress;
    }

    public void setPatientAddress(String patientAddress) {
        this.patientAddress = patientAddress;
    }

    public String getDiagnosis() {
        return diagnosis;
    }

    public void setDiagnosis(String diagnosis) {
        this.diagnosis = diagnosis;
    }

    public List<PatientDrugGroup> getPatientDrugGroupList() {
        return patientDrugGroupList;
    }

    public void setPatientDrugGroupList(List<PatientDrugGroup> patientDrugGroupList) {
        this.patientDrugGroupList = patientDrugGroupList;
    }

    /**
     * The id stored here is the one toString places in parentheses in its header line.
     */
    public void setPatientDrugId(String patientDrugId) {
        this.patientDrugId = patientDrugId;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }


    public String getFlagFrom() {
        return flagFrom;
    }

    public void setFlagFrom(String flagFrom) {
        this.flagFrom = flagFrom;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserspatientId() {
        return userspatientId;
    }

    public void setUserspatientId(String userspatientId) {
        this.userspatientId = userspatientId;
    }

    public String getPatientServerId() {
        return patientServerId;
    }

    public void setPatientServerId(String patientServerId) {
        this.patientServerId = patientServerId;
    }

    /**
     * Static accessor for the serialization constant; it returns the same value for every instance
     * and does not depend on any field.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }


}
