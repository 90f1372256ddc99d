/*
 * Pairs a name with a select flag, both set by the constructor and changeable by setters, so a
 * list can toggle selection on existing items without rebuilding them.
 */
package com.dratemex.newdoctor.entity;

/**
 * 随访/体检页面的目录项
 */
public class DiabetesCatalogEntity {
    private String name;
    private boolean select;

    public DiabetesCatalogEntity(String name, boolean select) {
        this.name = name;
        this.select = select;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
