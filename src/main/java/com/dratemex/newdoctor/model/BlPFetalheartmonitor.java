/*
 * Mutable holder for one monitoring record: creation and monitor times, counts, position, normal
 * and checked flags, image and sound file paths, an owning user and an invalid flag. All fields
 * are Strings set and read through plain accessors. No parsing, defaults or checks happen here,
 * and unlike most neighbouring beans it does not implement Serializable.
 */
package com.dratemex.newdoctor.model;

public class BlPFetalheartmonitor {
    /**
     * Two separate id fields exist, fetalheartmonitorId and fetalheartmonitor_id. Writing one
     * through its setter leaves the other unchanged, so code that maps records must pick the same
     * one on both sides.
     */
    private String fetalheartmonitorId;
    private String fetalheartmonitor_id;
    private String creat_time;

    private String feedbackcontext;
    private String movement_number;
    private String fetal_position;
    private String monitortime;
    /**
     * Both flags are text rather than booleans, so a test such as "1".equals(getIsnormal()) is
     * needed, and a null flag simply stays null.
     */
    private String isnormal;
    private String ischeck;

    /**
     * The image and sound paths are stored verbatim; nothing here checks that the files exist or
     * normalises separators.
     */
    private String imgfilepath;
    private String soundfilepath;
    private String user_id;
    private String flag_invalid;

    /**
     * The accessor pair is spelled getFetalheartmonitorid with a lowercase final "id", so bean
     * introspection exposes it as property "fetalheartmonitorid", distinct from
     * "fetalheartmonitor_id" below.
     */
    public String getFetalheartmonitorid() {
        return fetalheartmonitorId;
    }

    public void setFetalheartmonitorid(String fetalheartmonitorId) {
        this.fetalheartmonitorId = fetalheartmonitorId;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getImgfilepath() {
        return imgfilepath;
    }

    public void setImgfilepath(String imgfilepath) {
        this.imgfilepath = imgfilepath;
    }

    public String getSoundfilepath() {
        return soundfilepath;
    }

    public void setSoundfilepath(String soundfilepath) {
        this.soundfilepath = soundfilepath;
    }

    public String getFetalheartmonitor_id() {
        return fetalheartmonitor_id;
    }

    public void setFetalheartmonitor_id(String fetalheartmonitor_id) {
        this.fetalheartmonitor_id = fetalheartmonitor_id;
    }

    public String getFlag_invalid() {
        return flag_invalid;
    }

    public void setFlag_invalid(String flag_invalid) {
        this.flag_invalid = flag_invalid;
    }

    public String getCreat_time() {
        return creat_time;
    }

    public void setCreat_time(String creat_time) {
        this.creat_time = creat_time;
    }

    public String getFeedbackcontext() {
        return feedbackcontext;
    }

    public void setFeedbackcontext(String feedbackcontext) {
        this.feedbackcontext = feedbackcontext;
    }

    public String getMovement_number() {
        return movement_number;
    }

    public void setMovement_number(String movement_number) {
        this.movement_number = movement_number;
    }

    public String getFetal_position() {
        return fetal_position;
    }

    public void setFetal_position(String fetal_position) {
        this.fetal_position = fetal_position;
    }

    public String getMonitortime() {
        return monitortime;
    }

    public void setMonitortime(String monitortime) {
        this.monitortime = monitortime;
    }

    public String getIsnormal() {
        return isnormal;
    }

    public void setIsnormal(String isnormal) {
        this.isnormal = isnormal;
    }

    public String getIscheck() {
        return ischeck;
    }

    public void setIscheck(String ischeck) {
        this.ischeck = ischeck;
    }
}
