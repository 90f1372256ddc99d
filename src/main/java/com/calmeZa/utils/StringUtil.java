/*
 * Formats doubles as strings with one decimal place, either rounding half up or truncating.
 */
package com.calmeZa.utils;

import java.math.BigDecimal;

public class StringUtil {
    /**
     * 保留一位小数 四舍五入
     */
    public static String formatTo1(double strDouble) {
        // The constructor takes the double's exact binary value, so 0.15 (stored just below it)
        // rounds to 0.1.
        BigDecimal result = new BigDecimal(strDouble);
        return result.setScale(1, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 保留一位小数 舍去
     */
    public static String formatTo1ROUNDDOWN(double strDouble) {
        // valueOf uses the double's shortest decimal text, and ROUND_DOWN truncates toward zero,
        // so -1.29 gives -1.2.
        BigDecimal result = BigDecimal.valueOf(strDouble);
        return result.setScale(1, BigDecimal.ROUND_DOWN).toString();
    }
}
