/*
 * Static byte-array helpers shaped like their C counterparts, plus conversions between bytes and
 * hexadecimal text. The hex printers all go through the single-byte toHexStringNoSpace, which
 * masks the byte to 0–255 first.
 */
package com.dallavex;

/**
 * 字节数组工具：按 C 的方式拷贝、填充、比较，以及字节和16进制文本的转换
 */
public class Util {

    /**
     * 从 src 的 srcOff 处拷贝 len 个字节到 dst 的 dstOff 处
     */
    public static void memcpy(byte[] dst, int dstOff, byte[] src, int srcOff, int len) {
        System.arraycopy(src, srcOff, dst, dstOff, len);
    }

    /**
     * 前 len 个字节置为 value
     */
    public static void memset(byte[] buf, int value, int len) {
        // Always starts at index 0 and only the low 8 bits of value are stored, so 0x1FF is
        // written as 0xFF.
        for (int i = 0; i < len; i++) {
            buf[i] = (byte) value;
        }
    }

    /**
     * 比较前 len 个字节：相同返回 0，不同返回 1
     */
    public static int memcmp(byte[] a, byte[] b, int len) {
        for (int i = 0; i < len; i++) {
            if (a[i] != b[i]) {
                // Unlike C, the result carries no ordering: any difference returns 1, never a
                // negative value.
                return 1;
            }
        }
        return 0;
    }

    /**
     * 字节按无符号数取值（0-255）
     */
    public static int HexToInt(byte b) {
        return b & 0xFF;
    }

    /**
     * 16进制文本（每两个字符一个字节，如 "0A1B"）转字节，返回转出的字节数
     */
    public static int BCDtoHex(byte[] src, int len, byte[] dst) {
        int count = 0;
        // Reads pairs only while both characters are inside len, so an odd last character is
        // ignored. For example "0A1B" with len 4 writes {0x0A, 0x1B} and returns 2.
        for (int i = 0; i + 1 < len; i += 2) {
            int high = Character.digit((char) src[i], 16);
            int low = Character.digit((char) src[i + 1], 16);
            // Stops at the first pair with a non-hex character, so the count tells the caller how
            // many bytes in dst are valid.
            if (high < 0 || low < 0) {
                break;
            }
            dst[count++] = (byte) ((high << 4) | low);
        }
        return count;
    }

    /**
     * 一个字节转两位大写16进制
     */
    public static String toHexStringNoSpace(byte b) {
        // Masking first makes a negative byte print as two digits: (byte) -1 becomes 255, shown as
        // "FF".
        return String.format("%02X", b & 0xFF);
    }

    /**
     * 前 len 个字节转大写16进制，不带空格
     */
    public static String toHexStringNoSpace(byte[] buf, int len) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < len; i++) {
            sb.append(toHexStringNoSpace(buf[i]));
        }
        return sb.toString();
    }

    /**
     * 前 len 个字节转大写16进制，字节之间以空格隔开
     */
    public static String toHexStringWithSpace(byte[] buf, int len) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < len; i++) {
            if (i > 0) {
                sb.append(' ');
            }
            sb.append(toHexStringNoSpace(buf[i]));
        }
        return sb.toString();
    }
}
