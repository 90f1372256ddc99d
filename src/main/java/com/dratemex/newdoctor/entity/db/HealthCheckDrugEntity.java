/*
 * Stores one medication entry (drug name, usage, dosage, medication time and compliance text) with
 * two nullable ids, and makes it Parcelable. Objects come from either constructor plus setters, or
 * from CREATOR reading a Parcel. Each Long is written as a flag followed by the value only when
 * the Long is non-null. The Parcel constructor reads that same sequence back, so the field order
 * in both methods must stay identical.
 */
package com.dratemex.newdoctor.entity.db;

import android.os.Parcel;
import android.os.Parcelable;

public class HealthCheckDrugEntity implements Parcelable {
    /**用药id*/
    private Long id;

    /**药品id*/
    private Long drugId;

    /**药品名称*/
    private String drugName;

    /**用法*/
    private String usage;

    /**剂量*/
    private String dosage;

    /**服药时间*/
    private String medicationTime;

    /**服药依从性*/
    private String medicationCompliance;

    /**
     * Reads id and then drugId, each guarded by its flag (0 means null), and then reads the five
     * strings in the order they were written.
     */
    protected HealthCheckDrugEntity(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        // The drugId flag is read whether or not id was null, because writeToParcel always writes
        // both flags.
        if (in.readByte() == 0) {
            drugId = null;
        } else {
            drugId = in.readLong();
        }
        drugName = in.readString();
        usage = in.readString();
        dosage = in.readString();
        medicationTime = in.readString();
        medicationCompliance = in.readString();
    }

    /**
     * Parameters follow the same order the fields are parcelled in.
     */
    public HealthCheckDrugEntity(Long id, Long drugId, String drugName, String usage, String dosage, String medicationTime, String medicationCompliance) {
        this.id = id;
        this.drugId = drugId;
        this.drugName = drugName;
        this.usage = usage;
        this.dosage = dosage;
        this.medicationTime = medicationTime;
        this.medicationCompliance = medicationCompliance;
    }

    public HealthCheckDrugEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Example: id 3 and drugId null are written as flag 1, long 3, flag 0, and then the
        // strings. The reader sees the 0 and does not read a long for drugId.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        if (drugId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(drugId);
        }
        // writeString and readString carry null Strings through unchanged, so no flag is needed
        // here.
        dest.writeString(drugName);
        dest.writeString(usage);
        dest.writeString(dosage);
        dest.writeString(medicationTime);
        dest.writeString(medicationCompliance);
    }

    /**
     * Android finds this field by name to rebuild the object. newArray returns an array of nulls,
     * for reading typed arrays.
     */
    public static final Creator<HealthCheckDrugEntity> CREATOR = new Creator<HealthCheckDrugEntity>() {
        @Override
        public HealthCheckDrugEntity createFromParcel(Parcel in) {
            return new HealthCheckDrugEntity(in);
        }

        @Override
        public HealthCheckDrugEntity[] newArray(int size) {
            return new HealthCheckDrugEntity[size];
        }
    };

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getDrugId() {
        return drugId;
    }

    public void setDrugId(Long drugId) {
        this.drugId = drugId;
    }

    public String getDrugName() {
        return drugName;
    }

    public void setDrugName(String drugName) {
        this.drugName = drugName;
    }

    public String getUsage() {
        return usage;
    }

    public void setUsage(String usage) {
        this.usage = usage;
    }

    public String getDosage() {
        return dosage;
    }

    public void setDosage(String dosage) {
        this.dosage = dosage;
    }

    public String getMedicationTime() {
        return medicationTime;
    }

    public void setMedicationTime(String medicationTime) {
        this.medicationTime = medicationTime;
    }

    public String getMedicationCompliance() {
        return medicationCompliance;
    }

    public void setMedicationCompliance(String medicationCompliance) {
        this.medicationCompliance = medicationCompliance;
    }
}
