/*
 * Holds one ECG measurement, eight int values, two float voltages and two strings plus an optional
 * id, and passes it between Android components as a Parcelable. writeToParcel writes a presence
 * byte for the id, then the ints, floats and strings in field order, and the Parcel constructor
 * reads them back in that order. A Parcel carries no field names or type tags, so the two methods
 * must change together. Instances are otherwise filled through the full constructor or through
 * setters after the empty constructor.
 */
package com.dratemex.newdoctor.entity.db;

import android.os.Parcel;
import android.os.Parcelable;

public class ECGEntity implements Parcelable {
    /**
     * Nullable; a boxed Long lets the Parcel form signal absence with a 0 flag byte instead of a
     * value.
     */
    private Long id;
    private int hr; //心率
    private int pr; //P-R间期,代表从心房开始激动到心室开始激动所需的时间
    private int qrs;//QRS波群时间,反映心室肌除极的速度和时间
    private int qt; //Q-T间期,代表心室开始除极至心室复极完毕所需要的时间
    private int qtc;//校正的QT间期
    private int pAxis;//P电轴
    private int qrsAxis;//QRS电轴
    private int tAxis;//T电轴
    private float rv5; //RV5电压(R 波,向上的波)
    private float sv1;//SV1 电压(S 波,向下的波)
    private String ecgResult;//心电诊断
    private String ecgWave;//心电波形json 数组



    /**
     * Looked up by name by the framework to recreate ECGEntity objects and arrays from a Parcel.
     */
    public static final Creator<ECGEntity> CREATOR = new Creator<ECGEntity>() {
        @Override
        public ECGEntity createFromParcel(Parcel in) {
            return new ECGEntity(in);
        }

        @Override
        public ECGEntity[] newArray(int size) {
            return new ECGEntity[size];
        }
    };

    /**
     * Each read must match the type and position of the matching write; a readInt where a float
     * was written would return wrong numbers without any error.
     */
    protected ECGEntity(Parcel in) {
        // Flag 0 means the id was null and no long follows.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        hr = in.readInt();
        pr = in.readInt();
        qrs = in.readInt();
        qt = in.readInt();
        qtc = in.readInt();
        pAxis = in.readInt();
        qrsAxis = in.readInt();
        tAxis = in.readInt();
        // The two floats come after all eight ints, matching writeToParcel.
        rv5 = in.readFloat();
        sv1 = in.readFloat();
        ecgResult = in.readString();
        ecgWave = in.readString();
    }

    /**
     * All eight int parameters sit side by side, so swapping two of them still compiles; callers
     * must keep this exact order.
     */
    public ECGEntity(Long id, int hr, int pr, int qrs, int qt, int qtc, int pAxis, int qrsAxis, int tAxis, float rv5, float sv1, String ecgResult, String ecgWave) {
        this.id = id;
        this.hr = hr;
        this.pr = pr;
        this.qrs = qrs;
        this.qt = qt;
        this.qtc = qtc;
        this.pAxis = pAxis;
        this.qrsAxis = qrsAxis;
        this.tAxis = tAxis;
        this.rv5 = rv5;
        this.sv1 = sv1;
        this.ecgResult = ecgResult;
        this.ecgWave = ecgWave;
    }

    public ECGEntity() {
    }

    /**
     * 0 means the Parcel holds no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeLong cannot carry null, so a 0 or 1 byte is written first to record whether an id
        // follows.
        if (id == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeLong(id);
        }
        dest.writeInt(hr);
        dest.writeInt(pr);
        dest.writeInt(qrs);
        dest.writeInt(qt);
        dest.writeInt(qtc);
        dest.writeInt(pAxis);
        dest.writeInt(qrsAxis);
        dest.writeInt(tAxis);
        dest.writeFloat(rv5);
        dest.writeFloat(sv1);
        dest.writeString(ecgResult);
        dest.writeString(ecgWave);
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getHr() {
        return hr;
    }

    public void setHr(int hr) {
        this.hr = hr;
    }

    public int getPr() {
        return pr;
    }

    public void setPr(int pr) {
        this.pr = pr;
    }

    public int getQrs() {
        return qrs;
    }

    public void setQrs(int qrs) {
        this.qrs = qrs;
    }

    public int getQt() {
        return qt;
    }

    public void setQt(int qt) {
        this.qt = qt;
    }

    public int getQtc() {
        return qtc;
    }

    public void setQtc(int qtc) {
        this.qtc = qtc;
    }

    public int getPAxis() {
        return pAxis;
    }

    public void setPAxis(int pAxis) {
        this.pAxis = pAxis;
    }

    public int getQrsAxis() {
        return qrsAxis;
    }

    public void setQrsAxis(int qrsAxis) {
        this.qrsAxis = qrsAxis;
    }

    public int getTAxis() {
        return tAxis;
    }

    public void setTAxis(int tAxis) {
        this.tAxis = tAxis;
    }

    public float getRv5() {
        return rv5;
    }

    public void setRv5(float rv5) {
        this.rv5 = rv5;
    }

    public float getSv1() {
        return sv1;
    }

    public void setSv1(float sv1) {
        this.sv1 = sv1;
    }

    public String getEcgResult() {
        return ecgResult;
    }

    public void setEcgResult(String ecgResult) {
        this.ecgResult = ecgResult;
    }

    public String getEcgWave() {
        return ecgWave;
    }

    public void setEcgWave(String ecgWave) {
        this.ecgWave = ecgWave;
    }
}
