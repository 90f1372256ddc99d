/*
 * Holds an API response that carries only a success flag and a message, for calls whose payload is
 * not needed.
 */
package com.dratemex.newdoctor.api;

/**
 * 只关心成功与否和提示信息的接口返回：{"success":true,"msg":""}
 */
public class HttpResultWithoutResult {

    private boolean success;
    private String msg;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        // A null message prints as msg='null'.
        return "HttpResultWithoutResult{" +
                "success=" + success +
                ", msg='" + msg + '\'' +
                '}';
    }
}
