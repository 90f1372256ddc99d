/*
 * Patient details for a picture-and-text consultation, held as plain properties with getters and
 * setters. It implements Serializable, so an instance can be passed whole as a serializable value,
 * for example as an Intent extra. Every field is a String or an Integer, and both types are
 * themselves serializable.
 */
package com.dratemex.newdoctor.model;

import java.io.Serializable;

/**
 * 图文咨询的患者信息
 */
public class PictureConsult implements Serializable {
    private String userId;
    private String userName;
    private String sex;
    /**
     * Age and birth are separate free-text fields, and nothing here keeps them consistent with
     * each other.
     */
    private String age;
    private String birth;
    private String description;
    /**
     * Only a path string is stored here, not the image itself.
     */
    private String picturePath;
    private String patientId;
    private String outPatId;
    /**
     * Boxed Integer: it stays null until set, and unboxing null into an int throws
     * NullPointerException.
     */
    private Integer userPatientId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPicturePath() {
        return picturePath;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public String getOutPatId() {
        return outPatId;
    }

    public void setOutPatId(String outPatId) {
        this.outPatId = outPatId;
    }

    public Integer getUserPatientId() {
        return userPatientId;
    }

    public void setUserPatientId(Integer userPatientId) {
        this.userPatientId = userPatientId;
    }
}
