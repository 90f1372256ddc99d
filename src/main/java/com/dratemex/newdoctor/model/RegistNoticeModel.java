/*
 * Mutable holder for three independent strings, a hospital name, a register description and a
 * hospital id. They are exposed only through getters and setters that store references without any
 * check, so nulls pass through.
 */
package com.dratemex.newdoctor.model;

public class RegistNoticeModel {

    private String HOSPITAL_NAME;
    private String REGISTER_DESC;
    private String HOSPITAL_ID_HOS;

    public String getHOSPITAL_NAME() {
        return HOSPITAL_NAME;
    }

    public void setHOSPITAL_NAME(String HOSPITAL_NAME) {
        this.HOSPITAL_NAME = HOSPITAL_NAME;
    }

    public String getREGISTER_DESC() {
        return REGISTER_DESC;
    }

    public void setREGISTER_DESC(String REGISTER_DESC) {
        this.REGISTER_DESC = REGISTER_DESC;
    }

    public String getHOSPITAL_ID_HOS() {
        return HOSPITAL_ID_HOS;
    }

    public void setHOSPITAL_ID_HOS(String HOSPITAL_ID_HOS) {
        this.HOSPITAL_ID_HOS = HOSPITAL_ID_HOS;
    }
}
