/*
 * Formats the current time with the given pattern in a new SimpleDateFormat on each call, using
 * Locale.CHINA.
 */
package com.calmeZa.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具
 */
public class ZTimeTool {

    /**
     * 按格式返回当前时间，如 yy-MM-dd-HH-mm-ss
     */
    public static String getCurrentDateTime(String format) {
        return new SimpleDateFormat(format, Locale.CHINA).format(new Date());
    }
}
