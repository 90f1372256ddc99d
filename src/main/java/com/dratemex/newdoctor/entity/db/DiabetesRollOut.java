/*
 * Holds one transfer-in/transfer-out record, five strings plus an optional numeric id, and passes
 * it between Android components as a Parcelable. writeToParcel writes a presence byte, the id when
 * present, then the five strings, and the Parcel constructor reads them back in that same order.
 * CREATOR is the entry point the framework uses to rebuild instances from a Parcel.
 */
package com.dratemex.newdoctor.entity.db;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 转入、转出信息表
 */
public class DiabetesRollOut implements Parcelable{
    /**
     * Boxed Long so that a missing id can travel through a Parcel as a flag byte instead of a
     * number.
     */
    private Long id;
    private String rollInRegion;//转入转出社区
    private String hpc;//转入卫生院
    private String linkMan;//联系人
    private String linkPhone;//联系人电话
    private String rolloutResult;//转出原因


    /**
     * The framework finds this static field by its exact name when unparcelling, so it must stay
     * public, static and called CREATOR.
     */
    public static final Creator<DiabetesRollOut> CREATOR = new Creator<DiabetesRollOut>() {
        @Override
        public DiabetesRollOut createFromParcel(Parcel in) {
            return new DiabetesRollOut(in);
        }

        @Override
        public DiabetesRollOut[] newArray(int size) {
            return new DiabetesRollOut[size];
        }
    };

    /**
     * Reads must follow the write order in writeToParcel exactly; moving one side alone shifts
     * every later string into the wrong field.
     */
    protected DiabetesRollOut(Parcel in) {
        // A flag of 0 means no long follows; id 42 arrives as byte 1 then long 42.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        rollInRegion = in.readString();
        hpc = in.readString();
        linkMan = in.readString();
        linkPhone = in.readString();
        rolloutResult = in.readString();
    }

    public DiabetesRollOut(Long id, String rollInRegion, String hpc, String linkMan, String linkPhone, String rolloutResult) {
        this.id = id;
        this.rollInRegion = rollInRegion;
        this.hpc = hpc;
        this.linkMan = linkMan;
        this.linkPhone = linkPhone;
        this.rolloutResult = rolloutResult;
    }

    public DiabetesRollOut() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (id == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeLong(id);
        }
        dest.writeString(rollInRegion);
        dest.writeString(hpc);
        dest.writeString(linkMan);
        dest.writeString(linkPhone);
        dest.writeString(rolloutResult);
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getRollInRegion() {
        return rollInRegion;
    }

    public void setRollInRegion(String rollInRegion) {
        this.rollInRegion = rollInRegion;
    }

    public String getHpc() {
        return hpc;
    }

    public void setHpc(String hpc) {
        this.hpc = hpc;
    }

    public String getLinkMan() {
        return linkMan;
    }

    public void setLinkMan(String linkMan) {
        this.linkMan = linkMan;
    }

    public String getLinkPhone() {
        return linkPhone;
    }

    public void setLinkPhone(String linkPhone) {
        this.linkPhone = linkPhone;
    }

    public String getRolloutResult() {
        return rolloutResult;
    }

    public void setRolloutResult(String rolloutResult) {
        this.rolloutResult = rolloutResult;
    }
}
