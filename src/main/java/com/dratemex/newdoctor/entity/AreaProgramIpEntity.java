/*
 * Response wrapper with a message, a success flag and an AreaProgramIpDetailEntity payload;
 * success defaults to false and obj to null, so an unset response reads as a failure with no
 * payload.
 */
package com.dratemex.newdoctor.entity;

/**
 * 按区域编码获取的各项目地址
 */
public class AreaProgramIpEntity {
    private String msg;
    private boolean success;
    private AreaProgramIpDetailEntity obj;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public AreaProgramIpDetailEntity getObj() {
        return obj;
    }

    public void setObj(AreaProgramIpDetailEntity obj) {
        this.obj = obj;
    }
}
