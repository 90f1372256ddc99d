/*
 * Wraps a single blood-sugar value, kept as a string, in an event object; the value is set at
 * construction and can be replaced with the setter.
 */
package com.dratemex.newdoctor.entity.event;

/**
 * 血糖值（或扫码）事件
 */
public class GlycemicEvent {
    private String bloodSugar;

    public GlycemicEvent(String bloodSugar) {
        this.bloodSugar = bloodSugar;
    }

    public String getBloodSugar() {
        return bloodSugar;
    }

    public void setBloodSugar(String bloodSugar) {
        this.bloodSugar = bloodSugar;
    }
}
