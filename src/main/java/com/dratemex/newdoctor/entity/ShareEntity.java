/*
 * Bundles the four parts of shared content (title, link URL, image URL and description), set
 * together in the constructor and changeable afterwards through setters.
 */
package com.dratemex.newdoctor.entity;

/**
 * 分享内容
 */
public class ShareEntity {
    private String title;
    private String url;
    private String imageUrl;
    private String desc;

    /**
     * There is no no-argument constructor, so every instance must be built with all four values,
     * any of which may be null.
     */
    public ShareEntity(String title, String url, String imageUrl, String desc) {
        this.title = title;
        this.url = url;
        this.imageUrl = imageUrl;
        this.desc = desc;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
