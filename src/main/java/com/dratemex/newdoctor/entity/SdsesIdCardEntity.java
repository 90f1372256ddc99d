/*
 * Holds the identity-card fields a card reader returns (name, gender, nationality, birthday,
 * address and card number) as strings with plain getters and setters.
 */
package com.dratemex.newdoctor.entity;

/**
 * 读卡器读出的身份证信息
 */
public class SdsesIdCardEntity {
    private String name;
    private String gender;
    private String national;
    private String birthday;
    private String address;
    /**
     * Field names here (gender, national, indentityCard) differ from those in the web-page card
     * holder (sex, nation, cardid), so moving data between the two needs explicit field-by-field
     * mapping.
     */
    private String indentityCard;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getNational() {
        return national;
    }

    public void setNational(String national) {
        this.national = national;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getIndentityCard() {
        return indentityCard;
    }

    public void setIndentityCard(String indentityCard) {
        this.indentityCard = indentityCard;
    }
}
