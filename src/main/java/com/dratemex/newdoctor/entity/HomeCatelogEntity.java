/*
 * Pairs a name string with an int icon value, both given to the only constructor and replaceable
 * via setters; there is no no-argument constructor and, unlike the neighbouring entities, it is
 * not Serializable.
 */
package com.dratemex.newdoctor.entity;

public class HomeCatelogEntity {

    private String catelogName;
    private int catelogIcon;

    public HomeCatelogEntity(String catelogName, int catelogIcon) {
        this.catelogName = catelogName;
        this.catelogIcon = catelogIcon;
    }


    public String getCatelogName() {
        return catelogName;
    }

    public void setCatelogName(String catelogName) {
        this.catelogName = catelogName;
    }

    public int getCatelogIcon() {
        return catelogIcon;
    }

    public void setCatelogIcon(int catelogIcon) {
        this.catelogIcon = catelogIcon;
    }
}
