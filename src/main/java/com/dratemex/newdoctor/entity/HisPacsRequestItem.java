/*
 * Serializable bean for one examination request item with an id, name, price and summary, all
 * stored as strings and exposed through plain getters and setters; it defines no toString, so it
 * prints in Object's default form.
 */
package com.dratemex.newdoctor.entity;

import java.io.Serializable;

public class HisPacsRequestItem implements Serializable {
    private String reqContentListId;//项目ID
    private String reqContent;//项目名称
    /**
     * Stored as text, so any arithmetic needs parsing by the caller.
     */
    private String hisPacsPrice;//项目价格
    private String summary;//摘要

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getReqContentListId() {
        return reqContentListId;
    }

    public void setReqContentListId(String reqContentListId) {
        this.reqContentListId = reqContentListId;
    }

    public String getReqContent() {
        return reqContent;
    }

    public void setReqContent(String reqContent) {
        this.reqContent = reqContent;
    }

    public String getHisPacsPrice() {
        return hisPacsPrice;
    }

    public void setHisPacsPrice(String hisPacsPrice) {
        this.hisPacsPrice = hisPacsPrice;
    }
}
