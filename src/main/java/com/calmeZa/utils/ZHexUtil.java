/*
 * Converts between byte arrays and hexadecimal text. Both encoders share encodeHex, which writes
 * two characters per byte from a digit table. Decoding pads odd-length input and ignores spaces,
 * and setStr splits hex text into two-character pieces for display.
 */
package com.calmeZa.utils;

/**
 * 16进制字符串和字节数组的转换
 */
public class ZHexUtil {
    private static final char[] DIGITS_LOWER = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    private static final char[] DIGITS_UPPER = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    /**
     * 字节数组转16进制字符串（小写），每个字节两位
     */
    public static String encodeHexStr(byte[] data) {
        return encodeHex(data, data.length, DIGITS_LOWER);
    }

    /**
     * 前 length 个字节转16进制字符串（大写），每个字节两位
     */
    public static String bytes2HexString(byte[] data, int length) {
        return encodeHex(data, length, DIGITS_UPPER);
    }

    /**
     * length must not exceed data.length, or data[i] throws; the output is always exactly length *
     * 2 characters.
     */
    private static String encodeHex(byte[] data, int length, char[] digits) {
        char[] out = new char[length * 2];
        for (int i = 0; i < length; i++) {
            // The shift on a byte is sign-extending, so the mask is needed: byte 0xAB (-85) >> 4
            // is -6, and -6 & 0x0F is 10, which gives 'a', then 0xB gives 'b', making "ab".
            out[i * 2] = digits[(data[i] >> 4) & 0x0F];
            out[i * 2 + 1] = digits[data[i] & 0x0F];
        }
        return new String(out);
    }

    /**
     * 16进制字符串（大小写均可，空格忽略）转字节数组
     */
    public static byte[] hexStringToBytes(String hexString) {
        if (hexString == null) {
            return null;
        }
        String hex = hexString.replace(" ", "");
        if (hex.length() % 2 != 0) {
            // A leading zero keeps the pairs aligned from the left: "ABC" becomes "0ABC" and
            // decodes to {0x0A, 0xBC}.
            hex = "0" + hex;
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) ((Character.digit(hex.charAt(i * 2), 16) << 4) | Character.digit(hex.charAt(i * 2 + 1), 16));
        }
        return bytes;
    }

    /**
     * 16进制字符串按字节拆开，每项两位，便于显示
     */
    public static String[] setStr(String hexString) {
        // Integer division drops an odd trailing character: "ABCDE" gives {"AB", "CD"}.
        String[] str = new String[hexString.length() / 2];
        for (int i = 0; i < str.length; i++) {
            str[i] = hexString.substring(i * 2, i * 2 + 2);
        }
        return str;
    }
}
