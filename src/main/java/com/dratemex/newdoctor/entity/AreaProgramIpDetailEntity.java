/*
 * Holds one area's addresses and type codes as plain string properties, set and read only through
 * their setters and getters. No method reads or checks another field, so each value stays null
 * until set, and any text, including empty text, is kept exactly as given.
 */
package com.dratemex.newdoctor.entity;

public class AreaProgramIpDetailEntity {

    /**
     * areaCode and areaName are the only fields without an Ip or Type suffix; the object groups
     * them with the address fields but nothing links them in code.
     */
    private String areaCode;
    private String mbIp;
    private String phsIp;
    private String signIp;
    private String areaName;
    /**
     * ycylIp and mchsIp have no matching type field, unlike mbIp, phsIp and signIp, which pair by
     * name with mbType, phsType and signType.
     */
    private String ycylIp;
    private String mbType;
    private String phsType;
    private String signType;
    private String mchsIp;

    public String getYcylIp() {
        return ycylIp;
    }

    public void setYcylIp(String ycylIp) {
        this.ycylIp = ycylIp;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getMbIp() {
        return mbIp;
    }

    public void setMbIp(String mbIp) {
        this.mbIp = mbIp;
    }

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

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getMbType() {
        return mbType;
    }

    public void setMbType(String mbType) {
        this.mbType = mbType;
    }

    public String getPhsType() {
        return phsType;
    }

    public void setPhsType(String phsType) {
        this.phsType = phsType;
    }

    public String getSignType() {
        return signType;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }

    public String getMchsIp() {
        return mchsIp;
    }

    public void setMchsIp(String mchsIp) {
        this.mchsIp = mchsIp;
    }
}
