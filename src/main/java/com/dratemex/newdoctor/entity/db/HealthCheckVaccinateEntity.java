/*
 * Stores one vaccination entry (vaccine name, vaccination date and vaccinating organisation, as
 * text) with two nullable ids, and makes it Parcelable. writeToParcel writes id and vaccinateId,
 * each as a flag plus the value when present, then the three strings. The Parcel constructor reads
 * that same sequence back, so the two methods must keep the same order.
 */
package com.dratemex.newdoctor.entity.db;

import android.os.Parcel;
import android.os.Parcelable;

public class HealthCheckVaccinateEntity implements Parcelable {
    /**注射id*/
    private Long id;

    /**疫苗id*/
    private Long vaccinateId;

    /**疫苗名称*/
    private String bacterinName;

    /**接种日期*/
    private String immuDate;

    /**接种机构*/
    private String immuOrgan;

    /**
     * A flag of 0 means the Long was null; otherwise the long follows. Both flags are read in
     * every case.
     */
    protected HealthCheckVaccinateEntity(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        if (in.readByte() == 0) {
            vaccinateId = null;
        } else {
            vaccinateId = in.readLong();
        }
        // The strings are read in write order (bacterinName, immuDate, immuOrgan); a null that was
        // written comes back as null.
        bacterinName = in.readString();
        immuDate = in.readString();
        immuOrgan = in.readString();

    }

    /**
     * Parameters follow the parcel order. Values are stored without any check.
     */
    public HealthCheckVaccinateEntity(Long id, Long vaccinateId, String bacterinName, String immuDate, String immuOrgan) {
        this.id = id;
        this.vaccinateId = vaccinateId;
        this.bacterinName = bacterinName;
        this.immuDate = immuDate;
        this.immuOrgan = immuOrgan;
    }

    public HealthCheckVaccinateEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // With id 9 and vaccinateId null this writes flag 1, long 9, flag 0, and then the three
        // strings.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        if (vaccinateId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(vaccinateId);
        }
        dest.writeString(bacterinName);
        dest.writeString(immuDate);
        dest.writeString(immuOrgan);
    }

    /**
     * Android looks up this field by name to rebuild instances. newArray only allocates an array
     * of nulls.
     */
    public static final Creator<HealthCheckVaccinateEntity> CREATOR = new Creator<HealthCheckVaccinateEntity>() {
        @Override
        public HealthCheckVaccinateEntity createFromParcel(Parcel in) {
            return new HealthCheckVaccinateEntity(in);
        }

        @Override
        public HealthCheckVaccinateEntity[] newArray(int size) {
            return new HealthCheckVaccinateEntity[size];
        }
    };

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getVaccinateId() {
        return vaccinateId;
    }

    public void setVaccinateId(Long vaccinateId) {
        this.vaccinateId = vaccinateId;
    }

    public String getBacterinName() {
        return bacterinName;
    }

    public void setBacterinName(String bacterinName) {
        this.bacterinName = bacterinName;
    }

    public String getImmuDate() {
        return immuDate;
    }

    public void setImmuDate(String immuDate) {
        this.immuDate = immuDate;
    }

    public String getImmuOrgan() {
        return immuOrgan;
    }

    public void setImmuOrgan(String immuOrgan) {
        this.immuOrgan = immuOrgan;
    }
}
