/*
 * Gives the recording folder on external storage, creating it when absent, empties it, and swaps
 * the byte order of 16-bit and 32-bit values.
 */
package com.taltavel.lmtpdecorder.help;

import android.os.Environment;

import java.io.File;

public class Utils {

    /**
     * 录音文件目录
     */
    public static File getRecordFilePath() {
        File path = new File(Environment.getExternalStorageDirectory(), "taltavel/record");
        if (!path.exists()) {
            path.mkdirs();
        }
        return path;
    }

    /**
     * 清除录音文件
     */
    public static void cleanRecordFiles() {
        // listFiles gives null when the folder cannot be listed.
        File[] files = getRecordFilePath().listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            file.delete();
        }
    }

    public static short BigEndian2LittleEndian16(short x) {
        // Swaps the two bytes: 0x1234 becomes 0x3412.
        return (short) (((x & 0xff) << 8) | ((x >> 8) & 0xff));
    }

    public static int BigEndian2LittleEndian32(int x) {
        // Reverses all four bytes: 0x12345678 becomes 0x78563412.
        return ((x & 0xff) << 24) | ((x & 0xff00) << 8) | ((x >> 8) & 0xff00) | ((x >>> 24) & 0xff);
    }
}
