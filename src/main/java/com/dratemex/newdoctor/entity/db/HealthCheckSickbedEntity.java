/*
 * Stores one hospital-stay entry (admission date, leave date, medical record number, cause and
 * hospital, all as text) with two nullable ids, and makes it Parcelable. The dates are kept as
 * plain Strings, and nothing here parses or checks them. writeToParcel emits id, then sickbedId,
 * then the five strings. The Parcel constructor consumes values in exactly that order, so adding
 * or moving a field means editing both methods, and the full constructor too if it should take the
 * field.
 */
package com.dratemex.newdoctor.entity.db;

import android.os.Parcel;
import android.os.Parcelable;

public class HealthCheckSickbedEntity implements Parcelable {
    /**住院id*/
    private Long id;

    /**病床id*/
    private Long sickbedId;

    /**住院日期*/
    private String sickbedDate;

    /**离院日期*/
    private String removeDate;

    /**病历号*/
    private String medicalRecord;

    /**疾病原因*/
    private String sickbedCause;

    /**住院医院*/
    private String hospital;

    /**
     * Reads values back in write order. Each Long is preceded by a flag where 0 means null and any
     * other value means a long follows.
     */
    protected HealthCheckSickbedEntity(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        // This flag read must stay even when id was null, since both flags are always written.
        if (in.readByte() == 0) {
            sickbedId = null;
        } else {
            sickbedId = in.readLong();
        }
        // The five strings are read in the same order writeToParcel wrote them; a null that was
        // written comes back as null.
        sickbedDate = in.readString();
        removeDate = in.readString();
        medicalRecord = in.readString();
        sickbedCause = in.readString();
        hospital = in.readString();
    }

    /**
     * Argument order matches the parcel order. No value is checked, so null or empty Strings are
     * stored as given.
     */
    public HealthCheckSickbedEntity(Long id, Long sickbedId, String sickbedDate, String removeDate, String medicalRecord, String sickbedCause, String hospital) {
        this.id = id;
        this.sickbedId = sickbedId;
        this.sickbedDate = sickbedDate;
        this.removeDate = removeDate;
        this.medicalRecord = medicalRecord;
        this.sickbedCause = sickbedCause;
        this.hospital = hospital;
    }

    public HealthCheckSickbedEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // For example, id null and sickbedId 40 are written as flag 0, flag 1, long 40, and then
        // the five strings.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        if (sickbedId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(sickbedId);
        }
        // Reordering these writes without mirroring the change in the Parcel constructor would
        // swap values between fields without any error.
        dest.writeString(sickbedDate);
        dest.writeString(removeDate);
        dest.writeString(medicalRecord);
        dest.writeString(sickbedCause);
        dest.writeString(hospital);
    }

    /**
     * Android's Parcel code requires this public static CREATOR to rebuild the type.
     * createFromParcel delegates to the Parcel constructor.
     */
    public static final Creator<HealthCheckSickbedEntity> CREATOR = new Creator<HealthCheckSickbedEntity>() {
        @Override
        public HealthCheckSickbedEntity createFromParcel(Parcel in) {
            return new HealthCheckSickbedEntity(in);
        }

        @Override
        public HealthCheckSickbedEntity[] newArray(int size) {
            return new HealthCheckSickbedEntity[size];
        }
    };

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getSickbedId() {
        return sickbedId;
    }

    public void setSickbedId(Long sickbedId) {
        this.sickbedId = sickbedId;
    }

    public String getSickbedDate() {
        return sickbedDate;
    }

    public void setSickbedDate(String sickbedDate) {
        this.sickbedDate = sickbedDate;
    }

    public String getRemoveDate() {
        return removeDate;
    }

    public void setRemoveDate(String removeDate) {
        this.removeDate = removeDate;
    }

    public String getMedicalRecord() {
        return medicalRecord;
    }

    public void setMedicalRecord(String medicalRecord) {
        this.medicalRecord = medicalRecord;
    }

    public String getSickbedCause() {
        return sickbedCause;
    }

    public void setSickbedCause(String sickbedCause) {
        this.sickbedCause = sickbedCause;
    }

    public String getHospital() {
        return hospital;
    }

    public void setHospital(String hospital) {
        this.hospital = hospital;
    }
}
