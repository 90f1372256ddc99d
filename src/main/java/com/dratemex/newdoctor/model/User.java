/*
 * Chat peer bean that holds only a name, with a getter and setter.
 */
package com.dratemex.newdoctor.model;

/**
 * 聊天对象
 */
public class User {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
