/*
 * Holds one image linked to a record: an id, its path on the server, its file name, its order, an
 * invalid flag and an index. Every value is a String kept exactly as set, and
 * BlPatientHealthrecordCount carries a list of these.
 */
package com.dratemex.newdoctor.model;

import java.io.Serializable;

public class DoctorMrImage implements Serializable {
    /***
     * Id
     */
    private String doctorMaintainMrId;
    /***
     * 图片在服务器的存放路径
     */
    private String imgPath;
    /***
     * 图片名称
     */
    private String imgFileName;

    /***
     * 图片顺序
     */
    private String rank;

    /***
     * 是否删除（有效标识）
     */
    private String invalid;
    /****
     * 索引
     */
    private String imageIndex;

    public String getDoctorMaintainMrId() {
        return doctorMaintainMrId;
    }

    public void setDoctorMaintainMrId(String doctorMaintainMrId) {
        this.doctorMaintainMrId = doctorMaintainMrId;
    }

    public String getImageIndex() {
        return imageIndex;
    }

    public void setImageIndex(String imageIndex) {
        this.imageIndex = imageIndex;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getImgFileName() {
        return imgFileName;
    }

    public void setImgFileName(String imgFileName) {
        this.imgFileName = imgFileName;
    }

    public String getInvalid() {
        return invalid;
    }

    public void setInvalid(String invalid) {
        this.invalid = invalid;
    }

    /**
     * Rank is kept as text, so any ordering by it compares strings, where "10" sorts before "9"
     * unless it is first parsed to a number.
     */
    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }
}
