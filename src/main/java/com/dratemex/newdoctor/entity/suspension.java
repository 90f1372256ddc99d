/*
 * Wraps one string flag recording whether the floating button is open.
 */
package com.dratemex.newdoctor.entity;

/**
 * 悬浮按钮实体类
 */

public class suspension {
    private String susClick;   //判断悬浮按钮是否点开

    public String getSusClick() {
        return susClick;
    }

    public void setSusClick(String susClick) {
        this.susClick = susClick;
    }

    /**
     * The only constructor, so each instance needs a susClick value, possibly null, when it is
     * created.
     */
    public suspension(String susClick) {
        this.susClick = susClick;

    }

}
