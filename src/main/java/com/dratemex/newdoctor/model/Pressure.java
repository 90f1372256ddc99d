/*
 * Parses an in-progress pressure frame. The values at indexes 3 and 4 are the high and low bytes
 * of the pressure.
 */
package com.dratemex.newdoctor.model;

/**
 * 测量中的压强帧（类型 0xFB）：压强高字节、低字节
 */
public class Pressure implements IBean {
    private Head head;
    private int pressureH;
    private int pressureL;

    @Override
    public void analysis(int[] f) {
        pressureH = f[3];
        pressureL = f[4];
    }

    @Override
    public Head getHead() {
        return head;
    }

    @Override
    public void setHead(Head head) {
        this.head = head;
    }

    /**
     * 压强（mmHg），用于进度
     */
    public int getPressure() {
        return getPressureHL();
    }

    /**
     * 高低字节合成的压强值（mmHg）
     */
    public int getPressureHL() {
        // Example: high 1 and low 44 give 1*256+44 = 300.
        return pressureH * 256 + pressureL;
    }
}
