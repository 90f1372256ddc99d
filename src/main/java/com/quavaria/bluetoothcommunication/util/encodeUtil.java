/*
 * Formats received bytes as uppercase hex for display: {0x0A, -1} becomes "0AFF", and an empty
 * array gives "".
 */
package com.quavaria.bluetoothcommunication.util;

/**
 * 收到的字节转成显示用的16进制文本
 */
public class encodeUtil {

    /**
     * 每个字节两位大写16进制，不带空格
     */
    public static String decodeMessage(byte[] data) {
        StringBuilder sb = new StringBuilder(data.length * 2);
        for (byte b : data) {
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }
}
