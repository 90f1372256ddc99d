/*
 * Holds one record of drug name, dosage, dosage unit, usage, diagnosis and prescribing
 * organisation text, plus two nullable numeric ids, and lets Android carry it inside a Parcel. An
 * object is filled through the full constructor, through the no-arg constructor and setters, or
 * through CREATOR, which hands a Parcel to the protected constructor. writeToParcel and that
 * constructor must use the same field order, because a Parcel holds no field names and each read
 * takes the next value written.
 */
package com.dratemex.newdoctor.entity.db;

import android.os.Parcel;
import android.os.Parcelable;

public class HdPersonalAdjustPharmacy implements Parcelable {
    /**
    * 藥局id
    */
    private Long id;

    /**
    * 处方机构
    */
    private String adRecipeOrg;

    /**
    * 药品名称
    */
    private String adDrugName;


    /**
    * 剂量
    */
    private String adDosage;

    /**
    * 用法
    */
    private String adUsage;

    /**
    * 疾病诊断
    */
    private String adDiagnose;

    /**
    * 剂量单位
    */
    private String adDosageUnit;

    /**
    * 关联的id
    */
    private Long adPharmacyId;

    /**
     * Arguments come in the parcel order (id, adPharmacyId, then the six strings), not the order
     * the fields are declared in.
     */
    public HdPersonalAdjustPharmacy(Long id, Long adPharmacyId, String adDrugName, String adRecipeOrg, String adUsage, String adDosage, String adDiagnose, String adDosageUnit) {
        this.id = id;
        this.adPharmacyId = adPharmacyId;
        this.adDrugName = adDrugName;
        this.adRecipeOrg = adRecipeOrg;
        this.adUsage = adUsage;
        this.adDosage = adDosage;
        this.adDiagnose = adDiagnose;
        this.adDosageUnit = adDosageUnit;
    }

    public HdPersonalAdjustPharmacy() {
    }

    /**
     * Rebuilds the object by reading values back in exactly the order writeToParcel wrote them, so
     * the two methods must change together.
     */
    protected HdPersonalAdjustPharmacy(Parcel in) {
        // A flag of 0 means the Long was null and no long follows; any other flag means a long
        // value comes next. Skipping the flag read would shift every later read by one value.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        // The second flag is always read, whatever the first was, because writeToParcel always
        // writes both flags.
        if (in.readByte() == 0) {
            adPharmacyId = null;
        } else {
            adPharmacyId = in.readLong();
        }
        // readString returns null where writeString was given null, so the String fields need no
        // flag.
        adDrugName = in.readString();
        adRecipeOrg = in.readString();
        adUsage = in.readString();
        adDosage = in.readString();
        adDiagnose = in.readString();
        adDosageUnit = in.readString();
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAdDrugName() {
        return adDrugName;
    }

    public void setAdDrugName(String adDrugName) {
        this.adDrugName = adDrugName;
    }

    public String getAdRecipeOrg() {
        return adRecipeOrg;
    }

    public void setAdRecipeOrg(String adRecipeOrg) {
        this.adRecipeOrg = adRecipeOrg;
    }

    public String getAdUsage() {
        return adUsage;
    }

    public void setAdUsage(String adUsage) {
        this.adUsage = adUsage;
    }

    public String getAdDosage() {
        return adDosage;
    }

    public void setAdDosage(String adDosage) {
        this.adDosage = adDosage;
    }

    public String getAdDiagnose() {
        return adDiagnose;
    }

    public void setAdDiagnose(String adDiagnose) {
        this.adDiagnose = adDiagnose;
    }

    public String getAdDosageUnit() {
        return adDosageUnit;
    }

    public void setAdDosageUnit(String adDosageUnit) {
        this.adDosageUnit = adDosageUnit;
    }

    public Long getAdPharmacyId() {
        return adPharmacyId;
    }

    public void setAdPharmacyId(Long adPharmacyId) {
        this.adPharmacyId = adPharmacyId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // For example, id null and adPharmacyId 7 are written as flag 0, then flag 1, then the
        // long 7, then the six strings. No long is written for the null id, which is why the
        // reader checks the flag before calling readLong.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        if (adPharmacyId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(adPharmacyId);
        }
        dest.writeString(adDrugName);
        dest.writeString(adRecipeOrg);
        dest.writeString(adUsage);
        dest.writeString(adDosage);
        dest.writeString(adDiagnose);
        dest.writeString(adDosageUnit);
    }

    /**
     * Android looks up this public static field by name to rebuild instances. createFromParcel
     * delegates to the Parcel constructor, and newArray only allocates an array of nulls.
     */
    public static final Creator<HdPersonalAdjustPharmacy> CREATOR = new Creator<HdPersonalAdjustPharmacy>() {
        @Override
        public HdPersonalAdjustPharmacy createFromParcel(Parcel in) {
            return new HdPersonalAdjustPharmacy(in);
        }

        @Override
        public HdPersonalAdjustPharmacy[] newArray(int size) {
            return new HdPersonalAdjustPharmacy[size];
        }
    };
}
