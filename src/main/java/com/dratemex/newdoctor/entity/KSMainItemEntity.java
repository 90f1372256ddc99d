/*
 * One row of three strings, title, value and reference, all set by the constructor. Value and
 * reference are plain text, so nothing here compares a value against its reference. Because all
 * three arguments share one type, they must be passed in exactly that order.
 */
package com.dratemex.newdoctor.entity;

/**
 * 主页测量结果的一行：项目、结果、参考值
 */
public class KSMainItemEntity {
    private String title;
    private String value;
    private String reference;

    public KSMainItemEntity(String title, String value, String reference) {
        this.title = title;
        this.value = value;
        this.reference = reference;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }
}
