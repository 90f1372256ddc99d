/*
 * Carries identity-card fields (name, sex, nation, birthday, card id) as plain strings to hand to
 * a web page; it only stores and returns what it is given.
 */
package com.dratemex.newdoctor.entity;

/**
 * 传给网页的身份证信息
 */
public class PersonCardInfoEntity {
    private String name;
    private String sex;
    private String nation;
    /**
     * The property name brithday, spelled this way, is what getBrithday and setBrithday expose, so
     * renaming the field changes those method names too.
     */
    private String brithday;
    private String cardid;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getBrithday() {
        return brithday;
    }

    public void setBrithday(String brithday) {
        this.brithday = brithday;
    }

    public String getCardid() {
        return cardid;
    }

    public void setCardid(String cardid) {
        this.cardid = cardid;
    }
}
