/*
 * Event object carrying a resident's details: name, card number, sex as an int, age, birthday,
 * height, weight, allergy, address, nationality and photo.
 */
package com.dratemex.newdoctor.entity.event;

/**
 * 一体机刷身份证后发来的居民信息
 */
public class KSIdcardEvent {
    private String name;
    private String idcard;
    private int sex;//1:男;0:女
    private int age;
    private String birthday;
    /**
     * Height and weight are strings, so units and numeric validity are left to whoever produces
     * and reads the event.
     */
    private String height;
    private String weight;
    private String allergy;
    private String address;
    private String notion;//民族
    private String picture;//身份证照片

    /**
     * Takes eight values; address, notion and picture are not parameters and stay null until their
     * setters are called, so consumers must check them.
     */
    public KSIdcardEvent(String name, String idcard, int sex, int age, String birthday, String height, String weight, String allergy) {
        this.name = name;
        this.idcard = idcard;
        this.sex = sex;
        this.age = age;
        this.birthday = birthday;
        this.height = height;
        this.weight = weight;
        this.allergy = allergy;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getAllergy() {
        return allergy;
    }

    public void setAllergy(String allergy) {
        this.allergy = allergy;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getNotion() {
        return notion;
    }

    public void setNotion(String notion) {
        this.notion = notion;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }
}
