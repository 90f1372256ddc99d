/*
 * Turns a byte array into an uppercase hex string, two characters per byte.
 */
package com.dratemex.newdoctor.ui.widget;

/**
 * 一体机数据工具
 */
public class DemoUtils {

    /**
     * 字节转16进制字符串，每个字节两位（大写），心电波形按此保存
     */
    public static String bytesToHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masking after the shift drops sign extension, so byte -1 gives the digits 15 and 15,
            // written "FF".
            sb.append(Character.toUpperCase(Character.forDigit((b >> 4) & 0x0F, 16)));
            sb.append(Character.toUpperCase(Character.forDigit(b & 0x0F, 16)));
        }
        return sb.toString();
    }
}
