/*
 * Pairs a contact jid with an unread count; MessageManager fills both from its recent-contacts
 * query.
 */
package com.dratemex.newdoctor.model;

/**
 * 最近联系人及未读消息数
 */
public class ChartHisBean {
    private String from;
    /**
     * An Integer rather than an int, so it stays null until set.
     */
    private Integer noticeSum;

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public Integer getNoticeSum() {
        return noticeSum;
    }

    public void setNoticeSum(Integer noticeSum) {
        this.noticeSum = noticeSum;
    }
}
