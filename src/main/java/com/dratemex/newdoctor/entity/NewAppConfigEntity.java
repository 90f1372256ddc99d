/*
 * Mutable configuration record holding three address strings and a set of string flags, each set
 * and read independently through plain accessors with no parsing or defaults. The flag fields
 * carry codes such as "0" and "1" as text, so callers compare strings rather than booleans, and a
 * value that was never set reads as null. toString reports most fields but not isCloudAddress or
 * personPhotoQuality, so a logged instance does not show those two.
 */
package com.dratemex.newdoctor.entity;

public class NewAppConfigEntity {
    private String phsIp;
    private String signIp;
    private String zhuanZhenIp;
    private String openFamDocSign;
    /**
     * Its accessors sit between field declarations; the order of members in the class has no
     * effect on behavior.
     */
    private String isCloudAddress;//云平台地址
    public String getIsCloudAddress() {
        return isCloudAddress;
    }

    public void setIsCloudAddress(String isCloudAddress) {
        this.isCloudAddress = isCloudAddress;
    }

    /**
     * No accepted values are given for this flag; like the others, it keeps whatever string was
     * last set.
     */
    private String isOpenWriteSign;
    //高血压是否可编辑  0、不可编辑  1、可编辑
    private String isEditableHbp;
    private String isEditableGly;//糖尿病  0、不可编辑  1、可编辑
    //转诊
    private String isEnableReferral;//0-不启用 1-启用
    /**
     * Uses the same 0/1 text convention as the referral flag, and values outside it are not
     * rejected.
     */
    private String isEnableOffLine; //0-不开启 1-开启
    /**
     * Only the value 1 is documented; the class accepts any string, and other values carry no
     * meaning defined here.
     */
    private String isEnableAPPCheckMachine; //1-app与人脸裸机对接
    /**
     * Held as a string with no range check, so a caller that needs a numeric quality must parse it
     * and handle null or bad text.
     */
    private String personPhotoQuality;//图片质量

    public String getPhsIp() {
        return phsIp;
    }

    public void setPhsIp(String phsIp) {
        this.phsIp = phsIp;
    }

    public String getSignIp() {
        return signIp;
    }

    public void setSignIp(String signIp) {
        this.signIp = signIp;
    }

    public String getZhuanZhenIp() {
        return zhuanZhenIp;
    }

    public void setZhuanZhenIp(String zhuanZhenIp) {
        this.zhuanZhenIp = zhuanZhenIp;
    }

    public String getOpenFamDocSign() {
        return openFamDocSign;
    }

    public void setOpenFamDocSign(String openFamDocSign) {
        this.openFamDocSign = openFamDocSign;
    }

    public String getIsOpenWriteSign() {
        return isOpenWriteSign;
    }

    public void setIsOpenWriteSign(String isOpenWriteSign) {
        this.isOpenWriteSign = isOpenWriteSign;
    }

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

    public String getIsEnableAPPCheckMachine() {
        return isEnableAPPCheckMachine;
    }

    public void setIsEnableAPPCheckMachine(String isEnableAPPCheckMachine) {
        this.isEnableAPPCheckMachine = isEnableAPPCheckMachine;
    }

    public String getPersonPhotoQuality() {
        return personPhotoQuality;
    }

    public void setPersonPhotoQuality(String personPhotoQuality) {
        this.personPhotoQuality = personPhotoQuality;
    }

    @Override
    public String toString() {
        return "NewAppConfigEntity{" +
                "phsIp='" + phsIp + '\'' +
                ", signIp='" + signIp + '\'' +
                ", zhuanZhenIp='" + zhuanZhenIp + '\'' +
                ", openFamDocSign='" + openFamDocSign + '\'' +
                ", isOpenWriteSign='" + isOpenWriteSign + '\'' +
                ", isEditableHbp='" + isEditableHbp + '\'' +
                ", isEditableGly='" + isEditableGly + '\'' +
                ", isEnableReferral='" + isEnableReferral + '\'' +
                ", isEnableOffLine='" + isEnableOffLine + '\'' +
                ", isEnableAPPCheckMachine='" + isEnableAPPCheckMachine + '\'' +
                '}';
    }
}
