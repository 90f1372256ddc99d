/*
 * Holds the status and file name of a packed archive of offline user data, both as strings.
 */
package com.dratemex.newdoctor.entity;

/**
 * 离线人员信息压缩包
 */
public class UserZipEntity {
    private String status;//2:压缩包已生成
    /**
     * No path or extension rules are enforced on fileName.
     */
    private String fileName;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
