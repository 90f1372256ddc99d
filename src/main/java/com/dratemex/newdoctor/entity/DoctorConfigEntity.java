/*
 * Carries four switch values as strings, with accessors and a toString for display. No parsing
 * happens here, so callers decide which text means enabled, and an unset flag stays null.
 */
package com.dratemex.newdoctor.entity;

public class DoctorConfigEntity {
    private String isEditableHbp;//是否可以编辑血压
    private String isEditableGly;//是否可以编辑血糖
    /**
     * Like the two fields above, these are strings rather than booleans, so whatever text the
     * source sends passes through unchanged.
     */
    private String isEnableReferral;
    private String isEnableOffLine;

    public String getIsEditableHbp() {
        return isEditableHbp;
    }

    public void setIsEditableHbp(String isEditableHbp) {
        this.isEditableHbp = isEditableHbp;
    }

    public String getIsEditableGly() {
        return isEditableGly;
    }

    public void setIsEditableGly(String isEditableGly) {
        this.isEditableGly = isEditableGly;
    }

    public String getIsEnableReferral() {
        return isEnableReferral;
    }

    public void setIsEnableReferral(String isEnableReferral) {
        this.isEnableReferral = isEnableReferral;
    }

    public String getIsEnableOffLine() {
        return isEnableOffLine;
    }

    public void setIsEnableOffLine(String isEnableOffLine) {
        this.isEnableOffLine = isEnableOffLine;
    }

    @Override
    public String toString() {
        // Null fields print as the word null in quotes, for example isEditableHbp='null', the same
        // as a field holding that text.
        return "DoctorConfigEntity{" +
                "isEditableHbp='" + isEditableHbp + '\'' +
                ", isEditableGly='" + isEditableGly + '\'' +
                ", isEnableReferral='" + isEnableReferral + '\'' +
                ", isEnableOffLine='" + isEnableOffLine + '\'' +
                '}';
    }
}
