/*
 * Holds one chat message: its direction, text, time, sender, file name and free-form string
 * properties. Messages are ordered by comparing their time strings.
 */
package com.dratemex.newdoctor.model;

import java.util.HashMap;
import java.util.Map;

/**
 * 聊天消息，按时间先后排序
 */
public class IMMessage implements Comparable<IMMessage> {
    private int msgType;//0:收到的消息 1:发出的消息
    private String content;
    private String time;
    private String fromSubJid;
    private String fileName;
    /**
     * Extra key/value pairs. getProperty returns null for a key that was never set, and
     * setProperty with an existing key replaces the old value.
     */
    private Map<String, String> properties = new HashMap<>();

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getFromSubJid() {
        return fromSubJid;
    }

    public void setFromSubJid(String fromSubJid) {
        this.fromSubJid = fromSubJid;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getProperty(String key) {
        return properties.get(key);
    }

    public void setProperty(String key, String value) {
        properties.put(key, value);
    }

    /**
     * 时间格式为 yyyy-MM-dd HH:mm:ss（可带毫秒），按字符串先后即时间先后
     */
    @Override
    public int compareTo(IMMessage other) {
        // If either time is null, the pair compares as equal instead of throwing.
        if (time == null || other.time == null) {
            return 0;
        }
        // Lexicographic order matches time order only while both strings share the same
        // fixed-width layout. For example, hour "09" sorts before "10" because '0' < '1'.
        return time.compareTo(other.time);
    }
}
