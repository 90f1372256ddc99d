/*
 * Describes one entry of the local offline-data list: which kind of record it points to (type) and
 * that record's id (otherId), its upload status and failure reason, the resident's identity
 * details and the doctor id. It implements Parcelable so entries can be passed between components,
 * and the parcel also carries the edit selection flag. The Parcel constructor and writeToParcel
 * must read and write the same sequence of values.
 */
package com.dratemex.newdoctor.entity.db;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 离线数据记录(本地数据列表的一项，指向高血压随访、糖尿病随访或健康体检的一条记录)
 */
public class OfflineEntity implements Parcelable {
    private Long id;
    private Long otherId;//对应记录的id
    private int type;//0 高血压随访 1 糖尿病随访 2 健康体检
    private int status;//0 未上传 1 上传成功 2 上传失败
    private String cardid;//身份证号
    private String personalName;//姓名
    private String personalSex;//性别
    private String personalBirth;//出生日期
    private String doctorId;//医生id
    private String reason;//上传失败原因
    private boolean edit;//列表中是否选中(不存库)

    public static final Creator<OfflineEntity> CREATOR = new Creator<OfflineEntity>() {
        @Override
        public OfflineEntity createFromParcel(Parcel in) {
            return new OfflineEntity(in);
        }

        @Override
        public OfflineEntity[] newArray(int size) {
            return new OfflineEntity[size];
        }
    };

    /**
     * Sequence is marker and id, marker and otherId, type, status, six strings, then edit as a
     * byte; any change must be mirrored in writeToParcel.
     */
    protected OfflineEntity(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        if (in.readByte() == 0) {
            otherId = null;
        } else {
            otherId = in.readLong();
        }
        type = in.readInt();
        status = in.readInt();
        cardid = in.readString();
        personalName = in.readString();
        personalSex = in.readString();
        personalBirth = in.readString();
        doctorId = in.readString();
        reason = in.readString();
        // Any non-zero byte reads as true, so only 0 means not selected.
        edit = in.readByte() != 0;
    }

    /**
     * There is no edit parameter, so edit starts false; type and status are stored as given, with
     * no range check.
     */
    public OfflineEntity(Long id, Long otherId, int type, int status, String cardid, String personalName,
                         String personalSex, String personalBirth, String doctorId, String reason) {
        this.id = id;
        this.otherId = otherId;
        this.type = type;
        this.status = status;
        this.cardid = cardid;
        this.personalName = personalName;
        this.personalSex = personalSex;
        this.personalBirth = personalBirth;
        this.doctorId = doctorId;
        this.reason = reason;
    }

    /**
     * Leaves objects null, numbers 0 and edit false.
     */
    public OfflineEntity() {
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
        // Same null-marker scheme as id: 0 for null, or 1 followed by the long.
        if (otherId == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeLong(otherId);
        }
        dest.writeInt(type);
        dest.writeInt(status);
        dest.writeString(cardid);
        dest.writeString(personalName);
        dest.writeString(personalSex);
        dest.writeString(personalBirth);
        dest.writeString(doctorId);
        dest.writeString(reason);
        // The boolean is written as a 1 or 0 byte, so an entry selected in a list is still
        // selected after parcelling.
        dest.writeByte((byte) (edit ? 1 : 0));
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getOtherId() {
        return otherId;
    }

    public void setOtherId(Long otherId) {
        this.otherId = otherId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCardid() {
        return cardid;
    }

    public void setCardid(String cardid) {
        this.cardid = cardid;
    }

    public String getPersonalName() {
        return personalName;
    }

    public void setPersonalName(String personalName) {
        this.personalName = personalName;
    }

    public String getPersonalSex() {
        return personalSex;
    }

    public void setPersonalSex(String personalSex) {
        this.personalSex = personalSex;
    }

    public String getPersonalBirth() {
        return personalBirth;
    }

    public void setPersonalBirth(String personalBirth) {
        this.personalBirth = personalBirth;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public boolean getEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }
}
