/*
 * Holds one decoded API response: a success flag, a message and a payload of the caller's chosen
 * type, each with a getter and a setter.
 */
package com.dratemex.newdoctor.api;

/**
 * 接口返回的统一格式：{"success":true,"msg":"","result":...}
 */
public class HttpResult<T> {

    private boolean success;
    private String msg;
    private T result;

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

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // The payload prints through its own toString; a null payload shows as result=null and a
        // null message as msg='null'.
        return "HttpResult{" +
                "success=" + success +
                ", msg='" + msg + '\'' +
                ", result=" + result +
                '}';
    }
}
