/*
 * Serializable record of one friend request. It holds the sender's id and display data, the
 * receiver's display data, a nickname, the reason, and status and type. Every field is a String
 * with a plain getter and setter, so no value is checked or converted.
 */
package com.dratemex.newdoctor.model;

import java.io.Serializable;

/**
 * 好友申请
 */
public class FriendRequest implements Serializable {
    /**
     * The request's own id, separate from requestSender, which identifies who sent it.
     */
    private String id;
    private String requestSender;
    private String senderName;
    private String senderHead;
    private String senderHospitalName;
    private String receiverName;
    private String receiverHead;
    /**
     * nickName is a field of its own, apart from senderName and receiverName.
     */
    private String nickName;
    private String requestReason;
    /**
     * status and type stay as raw text; any comparison has to match the exact strings received.
     */
    private String status;
    private String type;
    /**
     * Kept as a String like every other identifier in this class.
     */
    private String yxUserId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRequestSender() {
        return requestSender;
    }

    public void setRequestSender(String requestSender) {
        this.requestSender = requestSender;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getSenderHead() {
        return senderHead;
    }

    public void setSenderHead(String senderHead) {
        this.senderHead = senderHead;
    }

    public String getSenderHospitalName() {
        return senderHospitalName;
    }

    public void setSenderHospitalName(String senderHospitalName) {
        this.senderHospitalName = senderHospitalName;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getReceiverHead() {
        return receiverHead;
    }

    public void setReceiverHead(String receiverHead) {
        this.receiverHead = receiverHead;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getRequestReason() {
        return requestReason;
    }

    public void setRequestReason(String requestReason) {
        this.requestReason = requestReason;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getYxUserId() {
        return yxUserId;
    }

    public void setYxUserId(String yxUserId) {
        this.yxUserId = yxUserId;
    }
}
