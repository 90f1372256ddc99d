/*
 * Holds three configuration flags as plain strings with getters and setters; nothing converts or
 * validates them, so an unset flag stays null.
 */
package com.dratemex.newdoctor.entity;

public class AppConfigEntity {
    private String mms;//医生是否允许发消息(0 让开关关闭，1让开关打开)
    private String dsign;//医生是否允许上传签名
    private String ncdms;//是否已过咨询时间

    public String getMms() {
        return mms;
    }

    public void setMms(String mms) {
        this.mms = mms;
    }

    public String getDsign() {
        return dsign;
    }

    public void setDsign(String dsign) {
        this.dsign = dsign;
    }

    public String getNcdms() {
        return ncdms;
    }

    public void setNcdms(String ncdms) {
        this.ncdms = ncdms;
    }
}
