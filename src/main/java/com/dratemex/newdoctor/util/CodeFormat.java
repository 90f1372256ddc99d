/*
 * Converts raw Bluetooth bytes into unsigned integer values.
 */
package com.dratemex.newdoctor.util;

/**
 * 蓝牙数据格式转换
 */
public class CodeFormat {

    /**
     * 取字节数组的前 length 个字节，每个字节按两位十六进制（无符号）转为整数，如 0xFD 为 253
     */
    public static int[] bytesToHexStringTwo(byte[] bytes, int length) {
        int[] code = new int[length];
        // Loops to the shorter of length and the input, so any slots beyond the input stay 0
        // instead of throwing.
        for (int i = 0; i < length && i < bytes.length; i++) {
            code[i] = bytes[i] & 0xFF;
        }
        return code;
    }
}
