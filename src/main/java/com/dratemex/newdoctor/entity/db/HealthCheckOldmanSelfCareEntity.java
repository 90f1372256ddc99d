/*
 * Stores an elderly self-care assessment as five string answers (meal, grooming, dressing, toilet,
 * activity) plus a nullable id, and implements Parcelable so it can be carried in Intents or
 * Bundles. Only id needs a null marker in the parcel; the strings are written directly in
 * declaration order.
 */
package com.dratemex.newdoctor.entity.db;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 老年人生活自理能力评估
 */
public class HealthCheckOldmanSelfCareEntity implements Parcelable {
    private Long id;
    private String meal;//进餐
    private String cleanUp;//梳洗
    private String dress;//穿衣
    private String toilet;//如厕
    private String activity;//活动

    /**
     * Parcelable factory found by name; rebuilds instances through the protected Parcel
     * constructor.
     */
    public static final Creator<HealthCheckOldmanSelfCareEntity> CREATOR = new Creator<HealthCheckOldmanSelfCareEntity>() {
        @Override
        public HealthCheckOldmanSelfCareEntity createFromParcel(Parcel in) {
            return new HealthCheckOldmanSelfCareEntity(in);
        }

        @Override
        public HealthCheckOldmanSelfCareEntity[] newArray(int size) {
            return new HealthCheckOldmanSelfCareEntity[size];
        }
    };

    /**
     * Reads the id marker byte first, then the five strings in declaration order, matching
     * writeToParcel exactly.
     */
    protected HealthCheckOldmanSelfCareEntity(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        meal = in.readString();
        cleanUp = in.readString();
        dress = in.readString();
        toilet = in.readString();
        activity = in.readString();
    }

    /**
     * Sets every field; id may be null.
     */
    public HealthCheckOldmanSelfCareEntity(Long id, String meal, String cleanUp, String dress, String toilet, String activity) {
        this.id = id;
        this.meal = meal;
        this.cleanUp = cleanUp;
        this.dress = dress;
        this.toilet = toilet;
        this.activity = activity;
    }

    /**
     * Leaves every field null.
     */
    public HealthCheckOldmanSelfCareEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes 0 for a null id, or 1 followed by the long, so the reader can restore null.
        if (id == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeLong(id);
        }
        dest.writeString(meal);
        dest.writeString(cleanUp);
        dest.writeString(dress);
        dest.writeString(toilet);
        dest.writeString(activity);
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMeal() {
        return meal;
    }

    public void setMeal(String meal) {
        this.meal = meal;
    }

    public String getCleanUp() {
        return cleanUp;
    }

    public void setCleanUp(String cleanUp) {
        this.cleanUp = cleanUp;
    }

    public String getDress() {
        return dress;
    }

    public void setDress(String dress) {
        this.dress = dress;
    }

    public String getToilet() {
        return toilet;
    }

    public void setToilet(String toilet) {
        this.toilet = toilet;
    }

    public String getActivity() {
        return activity;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }
}
