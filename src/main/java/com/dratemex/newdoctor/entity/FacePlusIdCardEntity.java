/*
 * Holds five string fields: name, gender, race, birthday and id_card_number. Birthday and gender
 * are kept as raw strings with no format or value check. The snake_case id_card_number name is
 * kept so name-based mapping still matches it.
 */
package com.dratemex.newdoctor.entity;

/**
 * 身份证正面照识别结果
 */
public class FacePlusIdCardEntity {
    private String name;
    private String gender;
    private String race;
    private String birthday;
    private String id_card_number;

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

    public String getRace() {
        return race;
    }

    public void setRace(String race) {
        this.race = race;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getId_card_number() {
        return id_card_number;
    }

    public void setId_card_number(String id_card_number) {
        this.id_card_number = id_card_number;
    }
}
