package com.dratemex.newdoctor.entity.db;

import android.os.Parcel;
import android.os.Parcelable;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

import java.util.Date;

/**
 * 用户个人数据
 */
@Entity
public class KSPersonEntity implements Parcelable {


    public static final Creator<KSPersonEntity> CREATOR = new Creator<KSPersonEntity>() {
        @Override
        public KSPersonEntity createFromParcel(Parcel in) {
            return new KSPersonEntity(in);
        }

        @Override
        public KSPersonEntity[] newArray(int size) {
            return new KSPersonEntity[size];
        }
    };
    /**
     * 身份证号
     */
    @Id(autoincrement = false)
    private String idcard;
    /**
     * 用户id
     */
    private String   bdUserId;
    /***
     * 姓名
     */
    private String name;
    /**
     * 性别
     */
    private int sex;
    /**
     * 出生日期
     */
    private String birthday;
    /**
     * 头像图片
     */
    private String picture;
    /**
     * 地址
     */
    private String address;
    /**
     * 概述
     */
    private String notion;
    /**
     *电话号码
     */
    private String tel;
    /**
     * 备注
     */
    private String remark;


    /**
     * 是否选中
     */
    private boolean checked;

    /**
     * 下载标记
     */
    private boolean download;

    /**
     * 最后检查日期，以毫秒数存入数据库
     */
    @Convert(converter = LongDateConverter.class,columnType = Long.class)
    private Date lastCheckDate;

    public KSPersonEntity() {

    }

    @Generated(hash = 1177782440)
    public KSPersonEntity(String idcard, String bdUserId, String name, int sex,
            String birthday, String picture, String address, String notion,
            String tel, String remark, boolean checked, boolean download,
            Date lastCheckDate) {
        this.idcard = idcard;
        this.bdUserId = bdUserId;
        this.name = name;
        this.sex = sex;
        this.birthday = birthday;
        this.picture = picture;
        this.address = address;
        this.notion = notion;
        this.tel = tel;
        this.remark = remark;
        this.checked = checked;
        this.download = download;
        this.lastCheckDate = lastCheckDate;
    }

    protected KSPersonEntity(Parcel in) {
        idcard = in.readString();
        bdUserId = in.readString();
        name = in.readString();
        sex = in.readInt();
        birthday = in.readString();
        picture = in.readString();
        address = in.readString();
        notion = in.readString();
        tel = in.readString();
        remark = in.readString();
        checked = in.readByte() != 0;
        download = in.readByte() != 0;
        lastCheckDate = (Date) in.readSerializable();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(idcard);
        dest.writeString(bdUserId);
        dest.writeString(name);
        dest.writeInt(sex);
        dest.writeString(birthday);
        dest.writeString(picture);
        dest.writeString(address);
        dest.writeString(notion);
        dest.writeString(tel);
        dest.writeString(remark);
        dest.writeByte((byte) (checked ? 1 : 0));
        dest.writeByte((byte) (download ? 1 : 0));
        dest.writeSerializable(lastCheckDate);
    }

    public String getIdcard() {
        return this.idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getBdUserId() {
        return this.bdUserId;
    }

    public void setBdUserId(String bdUserId) {
        this.bdUserId = bdUserId;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSex() {
        return this.sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return this.birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getPicture() {
        return this.picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getAddress() {
        return this.address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getNotion() {
        return this.notion;
    }

    public void setNotion(String notion) {
        this.notion = notion;
    }

    public String getTel() {
        return this.tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getRemark() {
        return this.remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public boolean isChecked() {
        return this.checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isDownload() {
        return this.download;
    }

    public void setDownload(boolean download) {
        this.download = download;
    }

    public Date getLastCheckDate() {
        return this.lastCheckDate;
    }

    public void setLastCheckDate(Date lastCheckDate) {
        this.lastCheckDate = lastCheckDate;
    }

    public boolean getChecked() {
        return this.checked;
    }

    public boolean getDownload() {
        return this.download;
    }

}
