/*
 * Plain data holder for a slider interval: an id plus the min and maxHex strings. Each field has a
 * getter and setter with no checks or conversion.
 */
package com.quavaria.bluetoothcommunication.object;

/**
 * 滑杆区间：最小值和最大值（16进制指令）
 */
public class IntervalInfo {
    private int id;
    private String min;
    private String maxHex;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMin() {
        return min;
    }

    public void setMin(String min) {
        this.min = min;
    }

    public String getMaxHex() {
        return maxHex;
    }

    public void setMaxHex(String maxHex) {
        this.maxHex = maxHex;
    }
}
