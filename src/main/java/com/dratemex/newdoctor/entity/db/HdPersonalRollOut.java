/*
 * Holds a roll-out record made of a nullable id and five text fields (rollInRegion, hpc, linkMan,
 * linkPhone, rolloutResult), and makes it Parcelable. Only the id needs a presence flag in the
 * Parcel; the strings are written directly. The Parcel constructor must read the values in the
 * same order that writeToParcel writes them. toString prints every field for logging.
 */
package com.dratemex.newdoctor.entity.db;

import android.os.Parcel;
import android.os.Parcelable;

public class HdPersonalRollOut implements Parcelable{
    private Long id;
    private String rollInRegion;
    private String hpc;
    private String linkMan;
    private String linkPhone;
    private String rolloutResult;

    public HdPersonalRollOut(Long id, String rollInRegion, String hpc, String linkMan, String linkPhone, String rolloutResult) {
        this.id = id;
        this.rollInRegion = rollInRegion;
        this.hpc = hpc;
        this.linkMan = linkMan;
        this.linkPhone = linkPhone;
        this.rolloutResult = rolloutResult;
    }

    public HdPersonalRollOut() {
    }

    /**
     * Reads the id flag first (0 means null), reads the long only when the flag is set, and then
     * reads the five strings in write order.
     */
    protected HdPersonalRollOut(Parcel in) {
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

    @Override
    public String toString() {
        return "HdPersonalRollOut{" +
                "id=" + id +
                ", rollInRegion='" + rollInRegion + '\'' +
                ", hpc='" + hpc + '\'' +
                ", linkMan='" + linkMan + '\'' +
                ", linkPhone='" + linkPhone + '\'' +
                ", rolloutResult='" + rolloutResult + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // With id 12 this writes flag 1 and then 12; with id null it writes only flag 0, so the
        // reader must test the flag before calling readLong.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        // Any reordering of these writes must be mirrored in the Parcel constructor. Otherwise
        // values land in the wrong fields and no error is raised.
        dest.writeString(rollInRegion);
        dest.writeString(hpc);
        dest.writeString(linkMan);
        dest.writeString(linkPhone);
        dest.writeString(rolloutResult);
    }

    /**
     * CREATOR must be public, static and final under this name for Android to unparcel the type.
     * newArray only allocates an array.
     */
    public static final Creator<HdPersonalRollOut>CREATOR=new Creator<HdPersonalRollOut>(){
        @Override
        public HdPersonalRollOut createFromParcel(Parcel in){
            return new HdPersonalRollOut(in);}
        @Override
        public HdPersonalRollOut[] newArray(int size){
            return new HdPersonalRollOut[size];}
    };
}
