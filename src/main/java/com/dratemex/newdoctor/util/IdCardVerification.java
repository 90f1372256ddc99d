/*
 * Checks a Chinese resident ID number of 15 or 18 characters and returns either the fixed valid
 * message or the reason for the first rule that fails. Rules are checked in order: length, digits,
 * birth date, province code, then, for 18 characters only, the check character computed by
 * checkCode().
 */
package com.dratemex.newdoctor.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 居民身份证号码校验（GB 11643）
 */
public class IdCardVerification {

    private static final String VALID = "该身份证有效！";

    //前17位的加权因子
    private static final int[] WEIGHT = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    //加权和对11取模后对应的校验码
    private static final char[] CHECK_CODE = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
    //省级行政区划代码
    private static final String AREA_CODE = ",11,12,13,14,15,21,22,23,31,32,33,34,35,36,37,41,42,43,44,45,46,50,51,52,53,54,61,62,63,64,65,71,81,82,91,";

    /**
     * @return 有效时为“该身份证有效！”，否则为无效的原因
     */
    public static String IDCardValidate(String idCard) {
        if (idCard == null || (idCard.length() != 15 && idCard.length() != 18)) {
            return "身份证号码长度应该为15位或18位。";
        }
        // For 18 characters the last one may be X, so only the first 17 must be digits; a
        // 15-character number must be all digits.
        String body = idCard.length() == 18 ? idCard.substring(0, 17) : idCard;
        if (!body.matches("\\d+")) {
            return "身份证15位号码都应为数字；18位号码除最后一位外，都应为数字。";
        }
        //15位号码的出生年份为两位，补足为19xx
        String birthday = idCard.length() == 18 ? idCard.substring(6, 14) : "19" + idCard.substring(6, 12);
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        // Non-lenient parsing rejects impossible dates such as month 13 or 30 February instead of
        // rolling them over.
        format.setLenient(false);
        Date birth;
        try {
            birth = format.parse(birthday);
        } catch (ParseException e) {
            return "身份证生日无效。";
        }
        Calendar min = Calendar.getInstance();
        // Valid births lie between 150 years before now and now.
        min.add(Calendar.YEAR, -150);
        if (birth.after(new Date()) || birth.before(min.getTime())) {
            return "身份证生日不在有效范围。";
        }
        // The first two digits must be one of the listed province codes.
        if (!AREA_CODE.contains("," + idCard.substring(0, 2) + ",")) {
            return "身份证地区编码错误。";
        }
        // Lower-case x is accepted because the last character is upper-cased before comparison.
        if (idCard.length() == 18 && Character.toUpperCase(idCard.charAt(17)) != checkCode(body)) {
            return "身份证无效，不是合法的身份证号码。";
        }
        return VALID;
    }

    /**
     * 由前17位计算第18位校验码
     */
    private static char checkCode(String body) {
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // Each digit times its weight is summed; the remainder mod 11 indexes CHECK_CODE, so
            // remainder 0 gives '1' and remainder 2 gives 'X'.
            sum += (body.charAt(i) - '0') * WEIGHT[i];
        }
        return CHECK_CODE[sum % 11];
    }
}
