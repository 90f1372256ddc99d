/*
 * Holds two strings, userName and organizeName, with plain getters and setters; both stay null
 * until set.
 */
package com.dratemex.newdoctor.entity;

/**
 * 医生数据
 */
public class DoctorDataEntity {
    private String userName;
    private String organizeName;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getOrganizeName() {
        return organizeName;
    }

    public void setOrganizeName(String organizeName) {
        this.organizeName = organizeName;
    }
}
