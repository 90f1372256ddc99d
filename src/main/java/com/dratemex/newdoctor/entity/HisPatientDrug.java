/*
 * Holds one medication-advice record as a serializable bundle of string fields describing the
 * patient, the doctor, the diagnosis and a fee total, plus an ordered list of HisPatientDrugGroup
 * entries. Callers fill it through the setters and read it back through the getters, and no method
 * validates or converts the values. toString turns the record into a plain-text slip by walking
 * the group list and using each group's own toString for its section. The prescribing-doctor line
 * is read from the ConfigUtil singleton's personal info rather than from this object.
 * createPatientDrug hands back a newly constructed PatientDrug model.
 */
package com.dratemex.newdoctor.entity;

import com.dratemex.newdoctor.model.PatientDrug;
import com.dratemex.newdoctor.util.ConfigUtil;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("serial")
public class HisPatientDrug implements Serializable {
    private String patientDrugId;//用药建议id
    private String state;//状态
    private String pterminalId;//App用药建议id
    private String patIdCard;//患者身份证号码
    private String docId;
    private String patientName;//患者姓名
    private String patientId;
    private String drugFirmId;
    private String medicalOrgType;
    private String userspatientId;
    private String consultId;
    private String flagFrom;

    private String doctorId;
    private String patientSex;

    private String doctorName;
    private String patientAge;
    private String allSum;
    private String patientAddress;
    private String diagnosis;
    /**
     * Java serialization compares this value when reading, so changing it makes streams written
     * with the old value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
    private String hospitalCode;
    private String patientServerId;

    /**
     * Ordered groups that toString prints one after another; toString calls size on this list, so
     * it must be set before the record is printed.
     */
    private List<HisPatientDrugGroup> patientDrugGroupList;
    private String exponent_num;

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
     * Builds the slip top to bottom: the advice id header, then patient name, sex and age on one
     * tab-separated line, then the diagnosis, the groups, and finally the doctor line, which has
     * no trailing newline. A null name, sex or age prints as the text "null" through string
     * concatenation. Diagnosis cases traced through the split: "A01,X" becomes "X", "a,b,c"
     * becomes "b", and "X" stays "X". "A01," also stays "A01," because split drops the trailing
     * empty piece and leaves one element.
     */
    @Override
    public String toString() {
        StringBuilder sb=new StringBuilder();
        sb.append("用药建议("+patientDrugId+")\n");
        sb.append("-----------------------\n");
        sb.append(patientName);
        sb.append("\t\t"+patientSex);
        sb.append("\t\t"+patientAge+"\n");
        // diagnosis is "code,name"; the name part is shown
        sb.append("初步诊断："+(diagnosis==null?"":(diagnosis.split(",").length>1?diagnosis.split(",")[1]:diagnosis))+"\n");
        sb.append("-----------------------\n");
        // The dashed separator goes only between neighbouring groups, so three groups produce two
        // inner separators. An empty list leaves nothing between the two outer rules.
        for(int i=0;i<patientDrugGroupList.size();i++)
        {
            sb.append(patientDrugGroupList.get(i).toString());
            if(i<patientDrugGroupList.size()-1)
            {
                sb.append("----------------------------------\n");
            }
        }
        sb.append("--------------------------\n");
        // The doctor name comes from ConfigUtil.getInstance().getPersonalInfo(), so the doctorName
        // field of this record plays no part in the printed text.
        sb.append("开单医生: "+ ConfigUtil.getInstance().getPersonalInfo().getDOCTORNAME());
        return sb.toString();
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

    private String createDate;
    private String isPayment;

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

    public List<HisPatientDrugGroup> getPatientDrugGroupList() {
        return patientDrugGroupList;
    }

    public void setPatientDrugGroupList(List<HisPatientDrugGroup> patientDrugGroupList) {
        this.patientDrugGroupList = patientDrugGroupList;
    }

    public String getPatientDrugId() {
        return patientDrugId;
    }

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
    private String userId;

    /**
     * Returns a PatientDrug made with its no-argument constructor; no field of this record is
     * assigned to it here.
     */
    public PatientDrug createPatientDrug(){
        PatientDrug patientDrug = new PatientDrug();

        return patientDrug;
    }

    public String getPatientServerId() {
        return patientServerId;
    }

    public void setPatientServerId(String patientServerId) {
        this.patientServerId = patientServerId;
    }

    /**
     * Static accessor for the serialization constant, so it always returns 1.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }
}
