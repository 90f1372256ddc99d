/*
 * Plain holder for a patient's user name, sex, age and card value, all kept as strings and set
 * through setters with no checks.
 */
package com.dratemex.newdoctor.entity;

/**
 * 患者信息
 */
public class PatientUserEntity {
    private String userName;
    private String sex;
    /**
     * Age is a String, so no numeric range or format is enforced here.
     */
    private String age;
    private String card;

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

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }
}
