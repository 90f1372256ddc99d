/*
 * Small helpers for rounded division and for converting between a user name and its XMPP jid.
 */
package com.dratemex.newdoctor.util;

import com.dratemex.newdoctor.manager.XmppConnectionManager;

import java.math.BigDecimal;

/**
 * 字符串与数值处理
 */
public class StringUtil {

    /**
     * 除法，按 scale 位小数四舍五入
     */
    public static double division(double v1, double v2, int scale) {
        // Double.toString keeps the short decimal form, so 0.1 becomes exactly 0.1 rather than its
        // long binary expansion.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        // Rounds half-up at scale places: 1 / 8 with scale 2 is 0.125 and gives 0.13; a zero
        // divisor throws ArithmeticException.
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 用户名转为即时通讯的jid（用户名@服务器）
     */
    public static String getJidByName(String userName) {
        // Null or a name already containing @ is returned unchanged, so calling this twice does
        // not append the server twice.
        if (userName == null || userName.contains("@")) {
            return userName;
        }
        return userName + "@" + XmppConnectionManager.getInstance().getServiceName();
    }

    /**
     * 从jid中取出用户名
     */
    public static String getUserNameByJid(String jid) {
        if (jid == null || !jid.contains("@")) {
            return jid;
        }
        // Cuts at the first @: "doc01@host/res" gives "doc01".
        return jid.substring(0, jid.indexOf("@"));
    }
}
