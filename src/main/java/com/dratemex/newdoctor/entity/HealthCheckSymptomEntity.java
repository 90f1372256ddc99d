/*
 * Pairs a display name with a separate key string and a select flag, all three set by the
 * constructor. Because name and key are separate fields, the shown text can differ from the key.
 * The select flag can be toggled later through setSelect.
 */
package com.dratemex.newdoctor.entity;

/**
 * 体检症状：名称、上传用的编码、是否选中
 */
public class HealthCheckSymptomEntity {
    private String name;
    private String key;
    private boolean select;

    public HealthCheckSymptomEntity(String name, String key, boolean select) {
        this.name = name;
        this.key = key;
        this.select = select;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
