/*
 * Holds one hospital stay record (admission and discharge dates, reason, institution name and case
 * number) with a nullable id and parent id, and implements Parcelable. The dates are plain
 * strings, so nothing checks that outDate comes after inDate. The Parcel constructor and
 * writeToParcel share one field order that must stay in step.
 */
package com.dratemex.newdoctor.entity.db;

import android.os.Parcel;
import android.os.Parcelable;

public class HealthCheckHospitalEntity implements Parcelable {
    /**住院记录id*/
    private Long id;

    /**住院id(所属体检记录)*/
    private Long hospitalId;

    /**入院日期*/
    private String inDate;

    /**出院日期*/
    private String outDate;

    /**原因*/
    private String reason;

    /**医疗机构名称*/
    private String hosName;

    /**病案号*/
    private String medicalRecord;

    /**
     * Decodes in the same order writeToParcel encodes: marker and long for id, marker and long for
     * hospitalId, then five strings; a new field must be added at the same position in both
     * methods.
     */
    protected HealthCheckHospitalEntity(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        if (in.readByte() == 0) {
            hospitalId = null;
        } else {
            hospitalId = in.readLong();
        }
        inDate = in.readString();
        outDate = in.readString();
        reason = in.readString();
        hosName = in.readString();
        medicalRecord = in.readString();
    }

    /**
     * Sets every field; either id may be null.
     */
    public HealthCheckHospitalEntity(Long id, Long hospitalId, String inDate, String outDate, String reason, String hosName, String medicalRecord) {
        this.id = id;
        this.hospitalId = hospitalId;
        this.inDate = inDate;
        this.outDate = outDate;
        this.reason = reason;
        this.hosName = hosName;
        this.medicalRecord = medicalRecord;
    }

    /**
     * Leaves every field null.
     */
    public HealthCheckHospitalEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Byte 0 encodes a null id; byte 1 followed by the long encodes a value, e.g. hospitalId 7
        // is written as 1 then 7.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        if (hospitalId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(hospitalId);
        }
        dest.writeString(inDate);
        dest.writeString(outDate);
        dest.writeString(reason);
        dest.writeString(hosName);
        dest.writeString(medicalRecord);
    }

    /**
     * createFromParcel delegates to the protected Parcel constructor; newArray only allocates an
     * array of nulls of the requested size.
     */
    public static final Creator<HealthCheckHospitalEntity> CREATOR = new Creator<HealthCheckHospitalEntity>() {
        @Override
        public HealthCheckHospitalEntity createFromParcel(Parcel in) {
            return new HealthCheckHospitalEntity(in);
        }

        @Override
        public HealthCheckHospitalEntity[] newArray(int size) {
            return new HealthCheckHospitalEntity[size];
        }
    };

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getHospitalId() {
        return hospitalId;
    }

    public void setHospitalId(Long hospitalId) {
        this.hospitalId = hospitalId;
    }

    public String getInDate() {
        return inDate;
    }

    public void setInDate(String inDate) {
        this.inDate = inDate;
    }

    public String getOutDate() {
        return outDate;
    }

    public void setOutDate(String outDate) {
        this.outDate = outDate;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getHosName() {
        return hosName;
    }

    public void setHosName(String hosName) {
        this.hosName = hosName;
    }

    public String getMedicalRecord() {
        return medicalRecord;
    }

    public void setMedicalRecord(String medicalRecord) {
        this.medicalRecord = medicalRecord;
    }
}
