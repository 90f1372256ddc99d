/*
 * Parses an error frame by taking the code from array index 3; the header is set separately.
 */
package com.dratemex.newdoctor.model;

/**
 * 错误帧（类型 0xFD）：错误码
 */
public class Error implements IBean {
    private Head head;
    private int error;

    @Override
    public void analysis(int[] f) {
        error = f[3];
    }

    @Override
    public Head getHead() {
        return head;
    }

    @Override
    public void setHead(Head head) {
        this.head = head;
    }

    public int getError() {
        return error;
    }
}
