/*
 * Parses a measurement frame into three readings taken from fixed array positions; the header is
 * set separately through setHead.
 */
package com.dratemex.newdoctor.model;

/**
 * 测量结果帧（类型 0xFC）：收缩压、舒张压、脉率
 */
public class Data implements IBean {
    private Head head;
    private int sys;
    private int dia;
    private int pul;

    @Override
    public void analysis(int[] f) {
        // Reads indexes 3, 4 and 5, so the array needs at least 6 values.
        sys = f[3];
        dia = f[4];
        pul = f[5];
    }

    @Override
    public Head getHead() {
        return head;
    }

    @Override
    public void setHead(Head head) {
        this.head = head;
    }

    public int getSys() {
        return sys;
    }

    public int getDia() {
        return dia;
    }

    public int getPul() {
        return pul;
    }
}
