/*
 * Holds one content string with a getter and setter and nothing else.
 */
package com.dratemex.newdoctor.entity;

/**
 * 常用语
 */
public class ChangyongyuEntity {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
