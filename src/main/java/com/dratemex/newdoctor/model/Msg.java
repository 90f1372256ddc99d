/*
 * Status message. It is either parsed from a device frame or built directly with a code and text,
 * in which case it has no header.
 */
package com.dratemex.newdoctor.model;

/**
 * 状态：设备发来的状态帧（类型 0x06），或本机的连接状态（没有帧头）
 */
public class Msg implements IBean {
    private Head head;
    private int msg_code;
    private String msg;

    public Msg() {
    }

    public Msg(int msg_code, String msg) {
        this.msg_code = msg_code;
        this.msg = msg;
    }

    @Override
    public void analysis(int[] f) {
        // Index 3 is the first value after the three header values. A frame shorter than four
        // values throws.
        msg_code = f[3];
    }

    @Override
    public Head getHead() {
        return head;
    }

    @Override
    public void setHead(Head head) {
        this.head = head;
    }

    public int getMsg_code() {
        return msg_code;
    }
}
