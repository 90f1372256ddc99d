/*
 * Serializable record of a consultation between two doctors, keyed by user, consultation and
 * patient-visit ids. It has one private String field per column, each reached only through its own
 * getter and setter pair, and nothing is validated or converted.
 */
package com.dratemex.newdoctor.model;

import java.io.Serializable;

public class BlGroupConsultation implements Serializable {
    /**
     * Fixing the version at 1L keeps older serialized copies readable after compatible field
     * changes. Without it the JVM would compute a value from the class shape, and any edit would
     * make old streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    private String user_id;
    private String send_doctor;
    private String receive_doctor;
    private String consultation_id;

    /**
     * Score and state are kept as raw text, so a caller that compares or adds scores must parse
     * them itself; a null or non-numeric value is stored as given.
     */
    private String score;
    private String state;
    /**
     * Send date is plain text with no format enforced here, so ordering by it only works if every
     * writer uses the same sortable layout.
     */
    private String send_date;
    private String userspatient_id;

    public String getSend_doctor() {
        return send_doctor;
    }

    public void setSend_doctor(String send_doctor) {
        this.send_doctor = send_doctor;
    }

    public String getReceive_doctor() {
        return receive_doctor;
    }

    public void setReceive_doctor(String receive_doctor) {
        this.receive_doctor = receive_doctor;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getConsultation_id() {
        return consultation_id;
    }

    public void setConsultation_id(String consultation_id) {
        this.consultation_id = consultation_id;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getSend_date() {
        return send_date;
    }

    public void setSend_date(String send_date) {
        this.send_date = send_date;
    }

    public String getUserspatient_id() {
        return userspatient_id;
    }

    public void setUserspatient_id(String userspatient_id) {
        this.userspatient_id = userspatient_id;
    }
}
