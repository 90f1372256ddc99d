/*
 * Holds one managed patient's profile, ten strings plus an optional id, and passes it between
 * Android components as a Parcelable. writeToParcel writes a presence byte, the id when present,
 * then the strings in field order, and the Parcel constructor reads them back in that same order.
 * Dates and yes/no flags are kept as plain strings and never parsed or checked here. The full
 * constructor takes its arguments in an order that differs from the field and Parcel order.
 */
package com.dratemex.newdoctor.entity.db;

import android.os.Parcel;
import android.os.Parcelable;

public class GUserEntity implements Parcelable {
    /**
     * Boxed so a null id can be marked with a 0 flag byte in the Parcel.
     */
    private Long id;
    private String userNo;//健管患者编号
    private String name;//姓名
    private String sex;//性别
    private String birth;//出生日期  yyyyMMdd
    private String cardId; //身份证号
    /**
     * Kept as a String and never checked, so any value set here is carried through unchanged.
     */
    private String isFollowGxy; //是否高血压(0否 1是)
    private String isFollowTnb; //是否糖尿病2型（0否 1是)
    private String nextTimeHbp;//下次随访时间
    private String nextTimeGly;//下次随访时间


    /**
     * The framework finds this field by name to rebuild GUserEntity objects and arrays from a
     * Parcel.
     */
    public static final Creator<GUserEntity> CREATOR = new Creator<GUserEntity>() {
        @Override
        public GUserEntity createFromParcel(Parcel in) {
            return new GUserEntity(in);
        }

        @Override
        public GUserEntity[] newArray(int size) {
            return new GUserEntity[size];
        }
    };

    /**
     * Reads must mirror writeToParcel one for one, since every field after the id is a String and
     * a misordered read fails silently.
     */
    protected GUserEntity(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        userNo = in.readString();
        name = in.readString();
        sex = in.readString();
        birth = in.readString();
        cardId = in.readString();
        isFollowGxy = in.readString();
        isFollowTnb = in.readString();
        nextTimeHbp = in.readString();
        nextTimeGly = in.readString();
    }

    /**
     * The parameters run isFollowGxy, nextTimeHbp, isFollowTnb, nextTimeGly, unlike the field and
     * Parcel order, which puts isFollowTnb before nextTimeHbp; all are Strings, so a call written
     * in field order compiles and stores values in the wrong fields.
     */
    public GUserEntity(Long id, String userNo, String name, String sex, String birth,
                       String cardId, String isFollowGxy, String nextTimeHbp,
                       String isFollowTnb, String nextTimeGly) {
        this.id = id;
        this.userNo = userNo;
        this.name = name;
        this.sex = sex;
        this.birth = birth;
        this.cardId = cardId;
        this.isFollowGxy = isFollowGxy;
        this.nextTimeHbp = nextTimeHbp;
        this.isFollowTnb = isFollowTnb;
        this.nextTimeGly = nextTimeGly;
    }

    public GUserEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A 0 byte stands for a null id; otherwise byte 1 and the long are written, for example 1
        // then 7 for id 7.
        if (id == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeLong(id);
        }
        dest.writeString(userNo);
        dest.writeString(name);
        dest.writeString(sex);
        dest.writeString(birth);
        dest.writeString(cardId);
        // isFollowTnb is written right after isFollowGxy, before the two follow-up times, matching
        // the read order in the Parcel constructor.
        dest.writeString(isFollowGxy);
        dest.writeString(isFollowTnb);
        dest.writeString(nextTimeHbp);
        dest.writeString(nextTimeGly);
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserNo() {
        return userNo;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getIsFollowGxy() {
        return isFollowGxy;
    }

    public void setIsFollowGxy(String isFollowGxy) {
        this.isFollowGxy = isFollowGxy;
    }

    public String getIsFollowTnb() {
        return isFollowTnb;
    }

    public void setIsFollowTnb(String isFollowTnb) {
        this.isFollowTnb = isFollowTnb;
    }

    public String getNextTimeHbp() {
        return nextTimeHbp;
    }

    public void setNextTimeHbp(String nextTimeHbp) {
        this.nextTimeHbp = nextTimeHbp;
    }

    public String getNextTimeGly() {
        return nextTimeGly;
    }

    public void setNextTimeGly(String nextTimeGly) {
        this.nextTimeGly = nextTimeGly;
    }
}
