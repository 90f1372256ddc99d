/*
 * Turns a Unix timestamp into a short Chinese label relative to today: the clock time for today,
 * 昨天 for yesterday, a weekday name or the yyyy-MM-dd date otherwise. getDate normalizes the
 * timestamp to seconds, formats it in the default time zone and hands it to getDayDiff. getDayDiff
 * gets the whole-day distance from daysOfTwo, which parses both strings through getDateFormat, and
 * then picks the label from that distance.
 */
package com.dratemex.newdoctor.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 时间处理工具类
 */
public class DateUtils {
    /**
     * @param time 时间
     * @return 时间具体描述值：星期几，昨天
     */
    public static String getDate(long time) throws ParseException {
        // A 13-digit millisecond value such as 1700000000000 becomes 1700000000 seconds; shorter
        // values pass through unchanged.
        time = timestampFormate(time);//转换10位时间戳
        String date = formatDate(time);//转化yyyy-mm-dd hh:mm时间格式
        // "%tF%n" gives today's yyyy-MM-dd followed by the line separator, which getDateFormat
        // ignores when parsing.
        return getDayDiff(date, String.format("%tF%n", new Date(System.currentTimeMillis()))); //处理时间
    }


    /**
     * @param unixTime 时间戳
     * @return 10位时间戳
     */
    public static long timestampFormate(long unixTime) {
        // The digit count is the only test, so only values with exactly 13 decimal digits are
        // divided.
        if (("" + unixTime).length() == 13) {//若为13位时间戳，则将其转为10位
            unixTime = unixTime / 1000;//毫秒时间戳（13位），转为秒时间戳（10位）
        }
        return unixTime;
    }

    /**
     * @param dateTime 时间戳
     * @return yyyy-MM-dd HH:mm 格式的时间
     */
    public static String formatDate(long dateTime) {
        // Converts seconds back to milliseconds because SimpleDateFormat.format takes a Number as
        // epoch milliseconds.
        dateTime = dateTime * 1000;//转为13位时间戳
        SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return simpleDate.format(dateTime);
    }

    /**
     * 根据日期讲时间转换成星期描述，比如星期一等等，若超过当前日期7天，则显示具体日期
     *
     * @param beginDateString yyyy-MM-dd HH:mm 格式的时间
     * @return 具体描述值：星期几，昨天
     * @throws ParseException
     */
    public static String getDayDiff(String beginDateString) throws ParseException {
        return getDayDiff(beginDateString, String.format("%tF%n", new Date(System.currentTimeMillis())));
    }

    public static String getDayDiff(String beginDateString, String endDateString) throws ParseException {
        // A positive diff means beginDateString is earlier than endDateString, so -1 is one day in
        // the future.
        int diff = daysOfTwo(beginDateString, endDateString);
        String currentday = "";
        String getDay = "";
        switch (diff) {
            case -1:
                currentday = "请检查时间";
                break;
            case 0://当日时间
                // Same day: returns the HH:mm part after the space.
                currentday = beginDateString.split(" ")[1];
                break;
            case 1://昨天时间
                currentday = "昨天";
                break;
            default:
                // %tA follows the default locale, and %n is the platform separator, so cases match
                // only Chinese names ending in "\n"; with no match currentday stays "".
                switch (String.format("%tA%n", getDateFormat(endDateString))) {//获取当前日期是星期几
                    case "星期一\n":
                        if (Math.abs(diff) == 0) {
                            getDay = String.format("%tA%n", getDateFormat(beginDateString));

                        } else {
                            getDay = beginDateString.substring(0, 10);
                        }
                        currentday = getDay;
                        break;
                    case "星期二\n":
                        // Each weekday case shows a name only when diff equals that day's offset
                        // from Monday (Tuesday 1, Wednesday 2, Thursday 3), that is, when the
                        // begin date is that week's Monday; any other diff gives the yyyy-MM-dd
                        // prefix.
                        if (Math.abs(diff) == 1) {
                            getDay = String.format("%tA%n", getDateFormat(beginDateString));

                        } else {
                            getDay = beginDateString.substring(0, 10);
                        }
                        currentday = getDay;
                        break;
                    case "星期三\n":
                        if (Math.abs(diff) == 2) {
                            getDay = String.format("%tA%n", getDateFormat(beginDateString));

                        } else {
                            getDay = beginDateString.substring(0, 10);
                        }
                        currentday = getDay;
                        break;
                    case "星期四\n":
                        if (Math.abs(diff) == 3) {
                            getDay = String.format("%tA%n", getDateFormat(beginDateString));

                        } else {
                            getDay = beginDateString.substring(0, 10);
                        }
                        currentday = getDay;
                        break;
                    case "星期五\n":
                        if (Math.abs(diff) == 4) {
                            getDay = String.format("%tA%n", getDateFormat(beginDateString));

                        } else {
                            getDay = beginDateString.substring(0, 10);
                        }
                        currentday = getDay;
                        break;
                    case "星期六\n":
                        if (Math.abs(diff) == 5) {
                            getDay = String.format("%tA%n", getDateFormat(beginDateString));

                        } else {
                            getDay = beginDateString.substring(0, 10);
                        }
                        currentday = getDay;
                        break;
                    case "星期日\n":
                        if (Math.abs(diff) == 6) {
                            getDay = String.format("%tA%n", getDateFormat(beginDateString));

                        } else {
                            getDay = beginDateString.substring(0, 10);
                        }
                        currentday = getDay;
                        break;
                }

                break;
        }
        // Distances above 7 days in either direction override the switch result and show the date,
        // for example 2017-05-23.
        return Math.abs(diff) > 7 ? beginDateString.substring(0, 10) : currentday; //超过7天，展示日期形式，如2017-05-23
    }


    /**
     * 计算两个日期之间的天数
     *
     * @param satrt yyyy-mm-dd hh:mm 的时间
     * @param now   yyyy-mm-dd hh:mm 的时间
     */
    public static int daysOfTwo(String satrt, String now) throws ParseException {
        Date fDate;
        Date oDate;
        // Both values are parsed to midnight, so the hours and minutes do not affect the count.
        fDate = getDateFormat(satrt);
        oDate = getDateFormat(now);
        Calendar aCalendar = Calendar.getInstance();
        aCalendar.setTime(fDate);
        int day1 = aCalendar.get(Calendar.DAY_OF_YEAR);
        aCalendar.setTime(oDate);
        int day2 = aCalendar.get(Calendar.DAY_OF_YEAR);
        // Rounding the millisecond gap over 86400000 keeps the count whole when a daylight-saving
        // day lasts 23 or 25 hours; for example, 2017-05-21 to 2017-05-23 gives 2.
        return (int) Math.round((oDate.getTime() - fDate.getTime()) / 86400000.0);
    }


    public static Date getDateFormat(String timeDate)
            throws ParseException {
        // parse reads only the leading yyyy-MM-dd and ignores trailing text such as " HH:mm".
        // Input that does not start with a date throws ParseException. A new formatter per call
        // means no formatter state is shared between calls.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.parse(timeDate);
    }

}
