/*
 * Stores one medication entry (drug name, prescribing organization, usage, dosage and unit) with a
 * nullable id and linked record id, and implements Parcelable so it can be passed between Android
 * components. The Parcel constructor and writeToParcel must handle the fields in exactly the same
 * order, with a marker byte before each Long so that null survives the round trip.
 */
package com.dratemex.newdoctor.entity.db;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 用药情况
 */
public class HdPersonalPharmacy implements Parcelable {
    private Long id;
    private Long pharmacyId;//关联的随访记录id
    private String drugName;// 药物名称
    private String recipeOrg;// 处方机构
    private String usage;// 用法
    private String dosage;// 剂量
    private String dosageUnit;// 剂量单位

    /**
     * Reads fields in the order writeToParcel writes them; a 0 marker byte means the Long was
     * null, anything else means a long follows, e.g. bytes 1 then 42 give id = 42.
     */
    protected HdPersonalPharmacy(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        if (in.readByte() == 0) {
            pharmacyId = null;
        } else {
            pharmacyId = in.readLong();
        }
        drugName = in.readString();
        recipeOrg = in.readString();
        usage = in.readString();
        dosage = in.readString();
        dosageUnit = in.readString();
    }

    /**
     * Parcelable factory that Android finds by the static field name CREATOR when rebuilding
     * instances from a Parcel.
     */
    public static final Creator<HdPersonalPharmacy> CREATOR = new Creator<HdPersonalPharmacy>() {
        @Override
        public HdPersonalPharmacy createFromParcel(Parcel in) {
            return new HdPersonalPharmacy(in);
        }

        @Override
        public HdPersonalPharmacy[] newArray(int size) {
            return new HdPersonalPharmacy[size];
        }
    };

    /**
     * Sets every field at once; null is allowed for both ids because the parcel format keeps them
     * as null.
     */
    public HdPersonalPharmacy(Long id, Long pharmacyId, String drugName, String recipeOrg, String usage, String dosage, String dosageUnit) {
        this.id = id;
        this.pharmacyId = pharmacyId;
        this.drugName = drugName;
        this.recipeOrg = recipeOrg;
        this.usage = usage;
        this.dosage = dosage;
        this.dosageUnit = dosageUnit;
    }

    /**
     * Leaves every field null.
     */
    public HdPersonalPharmacy() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getPharmacyId() {
        return pharmacyId;
    }

    public void setPharmacyId(Long pharmacyId) {
        this.pharmacyId = pharmacyId;
    }

    public String getDrugName() {
        return drugName;
    }

    public void setDrugName(String drugName) {
        this.drugName = drugName;
    }

    public String getRecipeOrg() {
        return recipeOrg;
    }

    public void setRecipeOrg(String recipeOrg) {
        this.recipeOrg = recipeOrg;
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

    public String getDosageUnit() {
        return dosageUnit;
    }

    public void setDosageUnit(String dosageUnit) {
        this.dosageUnit = dosageUnit;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written to the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A 0 or 1 byte goes before each Long because writeLong cannot carry null; the Parcel
        // constructor checks this byte before reading a long.
        if (id == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeLong(id);
        }
        if (pharmacyId == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeLong(pharmacyId);
        }
        // writeString accepts null, so the five strings need no marker byte.
        dest.writeString(drugName);
        dest.writeString(recipeOrg);
        dest.writeString(usage);
        dest.writeString(dosage);
        dest.writeString(dosageUnit);
    }
}
