/*
 * Plain bean of three strings, image, image_type and face_field, with no logic. The snake_case
 * field and accessor names are kept as they are, so renaming them changes the keys any name-based
 * mapper reads or writes.
 */
package com.dratemex.newdoctor.entity;

/**
 * 百度活体检测请求参数
 */
public class BaiduBioAssayEntity {
    private String image;
    private String image_type;
    private String face_field;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImage_type() {
        return image_type;
    }

    public void setImage_type(String image_type) {
        this.image_type = image_type;
    }

    public String getFace_field() {
        return face_field;
    }

    public void setFace_field(String face_field) {
        this.face_field = face_field;
    }
}
