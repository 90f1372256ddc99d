/*
 * Holds a nullable Long id and eleven float readings, and passes them between Android components
 * through a Parcel. The layout is a presence byte, the optional id, then each float in declaration
 * order. The Parcel constructor and writeToParcel must stay in the same order; because every
 * reading is a float, a swapped pair would compile and silently misplace values.
 */
package com.dratemex.newdoctor.entity.db;

import android.os.Parcel;
import android.os.Parcelable;

public class UrineEntity implements Parcelable {
    /**
     * Unlike id, the float fields cannot be null; an instance from the no-arg constructor holds
     * 0.0f in each.
     */
    private Long id;
    private float leu;
    private float nit;
    private float ubg;
    private float pro;
    private float ph;
    private float sg;
    private float bld;
    private float ket;
    private float bil;
    private float glu;
    private float vc;

    /**
     * Required by the Parcelable contract; the framework uses it to rebuild instances and to
     * allocate typed arrays.
     */
    public static final Creator<UrineEntity> CREATOR = new Creator<UrineEntity>() {
        @Override
        public UrineEntity createFromParcel(Parcel in) {
            return new UrineEntity(in);
        }

        @Override
        public UrineEntity[] newArray(int size) {
            return new UrineEntity[size];
        }
    };

    protected UrineEntity(Parcel in) {
        // Byte 0 means no id was written, so reading goes straight to leu; otherwise the long
        // follows the flag.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        // Each readFloat consumes the next value in the order writeToParcel wrote them; reordering
        // either side shifts every later reading.
        leu = in.readFloat();
        nit = in.readFloat();
        ubg = in.readFloat();
        pro = in.readFloat();
        ph = in.readFloat();
        sg = in.readFloat();
        bld = in.readFloat();
        ket = in.readFloat();
        bil = in.readFloat();
        glu = in.readFloat();
        vc = in.readFloat();
    }

    /**
     * Positional: of the twelve arguments, eleven are floats, so a misordered call still compiles.
     */
    public UrineEntity(Long id, float leu, float nit, float ubg, float pro, float ph, float sg, float bld, float ket, float bil, float glu, float vc) {
        this.id = id;
        this.leu = leu;
        this.nit = nit;
        this.ubg = ubg;
        this.pro = pro;
        this.ph = ph;
        this.sg = sg;
        this.bld = bld;
        this.ket = ket;
        this.bil = bil;
        this.glu = glu;
        this.vc = vc;
    }

    public UrineEntity() {
    }


    /**
     * Returns 0 because nothing held here is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeLong would throw on unboxing a null id, so presence is recorded in a byte first.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        dest.writeFloat(this.leu);
        dest.writeFloat(this.nit);
        dest.writeFloat(this.ubg);
        dest.writeFloat(this.pro);
        dest.writeFloat(this.ph);
        dest.writeFloat(this.sg);
        dest.writeFloat(this.bld);
        dest.writeFloat(this.ket);
        dest.writeFloat(this.bil);
        dest.writeFloat(this.glu);
        dest.writeFloat(this.vc);
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Accessors store and return values as given, with no range checks on any reading.
     */
    public float getLeu() {
        return this.leu;
    }

    public void setLeu(float leu) {
        this.leu = leu;
    }

    public float getNit() {
        return this.nit;
    }

    public void setNit(float nit) {
        this.nit = nit;
    }

    public float getUbg() {
        return this.ubg;
    }

    public void setUbg(float ubg) {
        this.ubg = ubg;
    }

    public float getPro() {
        return this.pro;
    }

    public void setPro(float pro) {
        this.pro = pro;
    }

    public float getPh() {
        return this.ph;
    }

    public void setPh(float ph) {
        this.ph = ph;
    }

    public float getSg() {
        return this.sg;
    }

    public void setSg(float sg) {
        this.sg = sg;
    }

    public float getBld() {
        return this.bld;
    }

    public void setBld(float bld) {
        this.bld = bld;
    }

    public float getKet() {
        return this.ket;
    }

    public void setKet(float ket) {
        this.ket = ket;
    }

    public float getBil() {
        return this.bil;
    }

    public void setBil(float bil) {
        this.bil = bil;
    }

    public float getGlu() {
        return this.glu;
    }

    public void setGlu(float glu) {
        this.glu = glu;
    }

    public float getVc() {
        return this.vc;
    }

    public void setVc(float vc) {
        this.vc = vc;
    }

}
