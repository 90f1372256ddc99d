/*
 * Wraps a single int scroll position in an event object, fixed at construction but replaceable
 * through the setter.
 */
package com.dratemex.newdoctor.entity.event;

/**
 * 目录点击后页面滚动到的位置
 */
public class ScrollViewEvent {
    private int position;

    public ScrollViewEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
