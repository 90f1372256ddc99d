/*
 * Describes the latest app version (description text, download URL and upgrade type), with
 * toString printing all three.
 */
package com.dratemex.newdoctor.entity;

/**
 * 最新版本信息
 */
public class VersionEntity {
    private String desc;
    private String downloadUrl;
    private String upgradeType;//1为强制更新

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getUpgradeType() {
        return upgradeType;
    }

    public void setUpgradeType(String upgradeType) {
        this.upgradeType = upgradeType;
    }

    @Override
    public String toString() {
        // Wraps each value in single quotes; a null field prints as the text null, e.g.
        // desc='null'.
        return "VersionEntity{" +
                "desc='" + desc + '\'' +
                ", downloadUrl='" + downloadUrl + '\'' +
                ", upgradeType='" + upgradeType + '\'' +
                '}';
    }
}
