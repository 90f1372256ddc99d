/*
 * Holds a single access_token string; the snake_case name must stay so name-based mapping still
 * finds it.
 */
package com.dratemex.newdoctor.entity;

/**
 * 百度授权token
 */
public class BaiduTokenEntity {
    private String access_token;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }
}
