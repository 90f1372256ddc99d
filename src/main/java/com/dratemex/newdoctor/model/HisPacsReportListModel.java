/*
 * Holds one report list entry as a plain bean whose fields are all strings, each with a getter and
 * setter spelled in the same upper-case form as the field. No logic, validation or defaults are
 * applied, so unset fields stay null. Because it does not implement Serializable, it cannot go
 * through Java serialization.
 */
package com.dratemex.newdoctor.model;

public class HisPacsReportListModel {
    private String STUDYROOM_NAME;
    private String PATIENT_NAME;
    /**
     * MODIFY_DATE is kept as text, so sorting or comparing entries by date needs the caller to
     * parse it first.
     */
    private String MODIFY_DATE;
    private String HIS_PACS_REPORT_ID;
    private String STUDY_BODYPART;
    private String HOSPITAL_CODE;
    private String HOSPITAL_NAME;

    public String getHIS_PACS_REPORT_ID() {
        return HIS_PACS_REPORT_ID;
    }
    public void setHIS_PACS_REPORT_ID(String HIS_PACS_REPORT_ID) {
        this.HIS_PACS_REPORT_ID = HIS_PACS_REPORT_ID;
    }

    public String getHOSPITAL_NAME() {
        return HOSPITAL_NAME;
    }

    public void setHOSPITAL_NAME(String HOSPITAL_NAME) {
        this.HOSPITAL_NAME = HOSPITAL_NAME;
    }

    public String getPATIENT_NAME() {
        return PATIENT_NAME;
    }
    public void setPATIENT_NAME(String PATIENT_NAME) {
        this.PATIENT_NAME = PATIENT_NAME;
    }
    public String getSTUDYROOM_NAME() {
        return STUDYROOM_NAME;
    }
    public void setSTUDYROOM_NAME(String STUDYROOM_NAME) {
        this.STUDYROOM_NAME = STUDYROOM_NAME;
    }

    public String getSTUDY_BODYPART() {
        return STUDY_BODYPART;
    }
    public void setSTUDY_BODYPART(String STUDY_BODYPART) {
        this.STUDY_BODYPART = STUDY_BODYPART;
    }
    public String getMODIFY_DATE() {
        return MODIFY_DATE;
    }
    public void setMODIFY_DATE(String MODIFY_DATE) {
        this.MODIFY_DATE = MODIFY_DATE;
    }

    public String getHOSPITAL_CODE() {
        return HOSPITAL_CODE;
    }
    public void setHOSPITAL_CODE(String HOSPITAL_CODE) {
        this.HOSPITAL_CODE = HOSPITAL_CODE;
    }

}
