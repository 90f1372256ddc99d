/*
 * Turns device bytes into text, one byte per character, stopping at the first zero byte; for
 * example {0x41, 0x42, 0, 0x43} gives "AB".
 */
package com.calmeZa.utils;

/**
 * 数字转换
 */
public class ZDigitalTransTool {

    /**
     * 设备发来的 ASCII 字节（如血糖仪编号）转字符串，遇到 0 结束
     */
    public static String bytetoString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            if (b == 0) {
                break;
            }
            sb.append((char) (b & 0xFF));
        }
        return sb.toString();
    }
}
