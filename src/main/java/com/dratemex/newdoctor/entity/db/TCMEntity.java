/*
 * Holds one record of sixty free-form String answers plus a nullable Long id, and moves it between
 * Android components by flattening it into a Parcel and rebuilding it through CREATOR. The Parcel
 * layout is purely positional: writeToParcel emits a presence byte, the id if present, then every
 * String in declaration order, and the Parcel constructor must read them back in exactly that
 * order. The first thirty-three Strings are standalone fields. The last twenty-seven form three
 * parallel blocks of nine that share the same prefixes, with the suffixes other, CheckBox and
 * State. No method validates or derives anything, so whatever a caller sets is exactly what gets
 * parceled.
 */
package com.dratemex.newdoctor.entity.db;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Adding a field means changing several places together: the field, the full constructor, the
 * Parcel constructor, writeToParcel and its accessor pair. Missing it on only one side of the
 * Parcel pair shifts every later value by one slot.
 */
public class TCMEntity implements Parcelable {
    /**
     * Boxed Long so a record can exist without an id; the Parcel encoding below carries that null
     * explicitly with a flag byte.
     */
    private Long id;
    /**
     * Each String field may be null or empty; nothing in this class restricts its content or
     * length.
     */
    private String energy;
    private String physicalPower;
    private String breathing;
    private String voice;
    private String mood;
    private String mind;
    private String lonely;
    private String afraid;
    private String overweight;
    private String eyes;
    private String motion;
    private String cold;
    private String frigid;
    private String influenza;
    private String rhinobyon;
    private String sleep;
    private String allergy;
    private String skin;
    private String skinTrauma;
    private String scratch;
    private String dry;
    private String pain;
    private String greasy;
    private String face;
    private String eczema;
    private String thirst;
    private String ozostomia;
    private String belly;
    private String coldFood;
    private String stool;
    private String constipated;
    private String fur;
    private String hypogloeeis;
    /**
     * From here on, nine prefixes repeat in the same order across three blocks (other, CheckBox,
     * State), so qixuother, qixuCheckBox and qixuState sit at offsets 0, 9 and 18 within these
     * twenty-seven fields.
     */
    private String qixuother;
    private String yangxuother;
    private String yinxuother;
    private String tanshiother;
    private String shireother;
    private String xueyuother;
    private String qiyuother;
    private String tebingother;
    private String pingheother;
    /**
     * CheckBox values are kept as Strings rather than booleans, so any text round-trips unchanged
     * through the Parcel.
     */
    private String qixuCheckBox;
    private String yangxuCheckBox;
    private String yinxuCheckBox;
    private String tanshiCheckBox;
    private String shireCheckBox;
    private String xueyuCheckBox;
    private String qiyuCheckBox;
    private String tebingCheckBox;
    private String pingheCheckBox;
    /**
     * The State block mirrors the nine-prefix order of the two blocks above; keep all three in
     * step when adding or reordering a prefix.
     */
    private String qixuState;
    private String yangxuState;
    private String yinxuState;
    private String tanshiState;
    private String shireState;
    private String xueyuState;
    private String qiyuState;
    private String tebingState;
    private String pingheState;

    /**
     * Android's Parcelable contract requires this public static field named CREATOR; the framework
     * uses it to rebuild instances and, through newArray, to allocate typed arrays.
     */
    public static final Creator<TCMEntity> CREATOR = new Creator<TCMEntity>() {
        @Override
        public TCMEntity createFromParcel(Parcel in) {
            return new TCMEntity(in);
        }

        @Override
        public TCMEntity[] newArray(int size) {
            // Returns an array of the requested length whose slots all start as null.
            return new TCMEntity[size];
        }
    };

    /**
     * Rebuilds an instance from a Parcel written by writeToParcel, reading values in the identical
     * order. It is protected, so only CREATOR, subclasses and classes in the same package can call
     * it.
     */
    protected TCMEntity(Parcel in) {
        // Flag byte 0 means the id was null and no long follows, so the next read is already
        // energy; any other value means the id's long comes next. Example: id 42 was written as
        // byte 1 then long 42, so the else branch reads 42.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        // All remaining fields are Strings, so swapping two reads compiles and runs but silently
        // lands each value in the other field. This order must match writeToParcel line for line.
        // A null written by writeString reads back as null.
        energy = in.readString();
        physicalPower = in.readString();
        breathing = in.readString();
        voice = in.readString();
        mood = in.readString();
        mind = in.readString();
        lonely = in.readString();
        afraid = in.readString();
        overweight = in.readString();
        eyes = in.readString();
        motion = in.readString();
        cold = in.readString();
        frigid = in.readString();
        influenza = in.readString();
        rhinobyon = in.readString();
        sleep = in.readString();
        allergy = in.readString();
        skin = in.readString();
        skinTrauma = in.readString();
        scratch = in.readString();
        dry = in.readString();
        pain = in.readString();
        greasy = in.readString();
        face = in.readString();
        eczema = in.readString();
        thirst = in.readString();
        ozostomia = in.readString();
        belly = in.readString();
        coldFood = in.readString();
        stool = in.readString();
        constipated = in.readString();
        fur = in.readString();
        hypogloeeis = in.readString();
        // Start of the three nine-prefix blocks, read in the same order they are declared and
        // written.
        qixuother = in.readString();
        yangxuother = in.readString();
        yinxuother = in.readString();
        tanshiother = in.readString();
        shireother = in.readString();
        xueyuother = in.readString();
        qiyuother = in.readString();
        tebingother = in.readString();
        pingheother = in.readString();
        qixuCheckBox = in.readString();
        yangxuCheckBox = in.readString();
        yinxuCheckBox = in.readString();
        tanshiCheckBox = in.readString();
        shireCheckBox = in.readString();
        xueyuCheckBox = in.readString();
        qiyuCheckBox = in.readString();
        tebingCheckBox = in.readString();
        pingheCheckBox = in.readString();
        qixuState = in.readString();
        yangxuState = in.readString();
        yinxuState = in.readString();
        tanshiState = in.readString();
        shireState = in.readString();
        xueyuState = in.readString();
        qiyuState = in.readString();
        tebingState = in.readString();
        pingheState = in.readString();
    }

    /**
     * Sets every field positionally from sixty-one arguments. Because all but id are Strings, the
     * compiler cannot catch arguments passed in the wrong order, so callers must follow the
     * declaration order exactly.
     */
    public TCMEntity(Long id, String energy, String physicalPower, String breathing, String voice, String mood, String mind, String lonely,
                     String afraid, String overweight, String eyes, String motion, String cold, String frigid, String influenza, String rhinobyon,
                     String sleep, String allergy, String skin, String skinTrauma, String scratch, String dry, String pain, String greasy, String face,
                     String eczema, String thirst, String ozostomia, String belly, String coldFood, String stool, String constipated,
                     String fur, String hypogloeeis, String qixuother, String yangxuother, String yinxuother, String tanshiother, String shireother
            , String xueyuother, String qiyuother, String tebingother, String pingheother, String qixuCheckBox, String yangxuCheckBox, String yinxuCheckBox,
                     String tanshiCheckBox, String shireCheckBox,
                     String xueyuCheckBox, String qiyuCheckBox, String tebingCheckBox, String pingheCheckBox, String qixuState,
                     String yangxuState, String yinxuState, String tanshiState, String shireState, String xueyuState,
                     String qiyuState, String tebingState, String pingheState) {
        // References are stored as given; Strings are immutable, so no copy is needed to keep
        // callers from altering this record.
        this.id = id;
        this.energy = energy;
        this.physicalPower = physicalPower;
        this.breathing = breathing;
        this.voice = voice;
        this.mood = mood;
        this.mind = mind;
        this.lonely = lonely;
        this.afraid = afraid;
        this.overweight = overweight;
        this.eyes = eyes;
        this.motion = motion;
        this.cold = cold;
        this.frigid = frigid;
        this.influenza = influenza;
        this.rhinobyon = rhinobyon;
        this.sleep = sleep;
        this.allergy = allergy;
        this.skin = skin;
        this.skinTrauma = skinTrauma;
        this.scratch = scratch;
        this.dry = dry;
        this.pain = pain;
        this.greasy = greasy;
        this.face = face;
        this.eczema = eczema;
        this.thirst = thirst;
        this.ozostomia = ozostomia;
        this.belly = belly;
        this.coldFood = coldFood;
        this.stool = stool;
        this.constipated = constipated;
        this.fur = fur;
        this.hypogloeeis = hypogloeeis;
        this.qixuother = qixuother;
        this.yangxuother = yangxuother;
        this.yinxuother = yinxuother;
        this.tanshiother = tanshiother;
        this.shireother = shireother;
        this.xueyuother = xueyuother;
        this.qiyuother = qiyuother;
        this.tebingother = tebingother;
        this.pingheother = pingheother;
        this.qixuCheckBox = qixuCheckBox;
        this.yangxuCheckBox = yangxuCheckBox;
        this.yinxuCheckBox = yinxuCheckBox;
        this.tanshiCheckBox = tanshiCheckBox;
        this.shireCheckBox = shireCheckBox;
        this.xueyuCheckBox = xueyuCheckBox;
        this.qiyuCheckBox = qiyuCheckBox;
        this.tebingCheckBox = tebingCheckBox;
        this.pingheCheckBox = pingheCheckBox;
        this.qixuState = qixuState;
        this.yangxuState = yangxuState;
        this.yinxuState = yinxuState;
        this.tanshiState = tanshiState;
        this.shireState = shireState;
        this.xueyuState = xueyuState;
        this.qiyuState = qiyuState;
        this.tebingState = tebingState;
        this.pingheState = pingheState;
    }

    /**
     * Leaves id and every String null until setters fill them. Parceling such an instance writes
     * flag byte 0 and sixty null strings, which read back as an identical all-null record.
     */
    public TCMEntity() {
    }


    /**
     * Returns 0 because the record holds no file descriptors or other special objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Defines the layout the Parcel constructor depends on: a presence byte, the id if present,
     * then sixty Strings in declaration order. The flags argument is ignored because nothing
     * written here depends on the write context.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeLong takes a primitive, so unboxing a null id would throw. A byte records presence
        // first: 0 with nothing after it, or 1 followed by the long value.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        // writeString accepts null, so unset Strings need no presence flag of their own, unlike
        // id.
        dest.writeString(energy);
        dest.writeString(physicalPower);
        dest.writeString(breathing);
        dest.writeString(voice);
        dest.writeString(mood);
        dest.writeString(mind);
        dest.writeString(lonely);
        dest.writeString(afraid);
        dest.writeString(overweight);
        dest.writeString(eyes);
        dest.writeString(motion);
        dest.writeString(cold);
        dest.writeString(frigid);
        dest.writeString(influenza);
        dest.writeString(rhinobyon);
        dest.writeString(sleep);
        dest.writeString(allergy);
        dest.writeString(skin);
        dest.writeString(skinTrauma);
        dest.writeString(scratch);
        dest.writeString(dry);
        dest.writeString(pain);
        dest.writeString(greasy);
        dest.writeString(face);
        dest.writeString(eczema);
        dest.writeString(thirst);
        dest.writeString(ozostomia);
        dest.writeString(belly);
        dest.writeString(coldFood);
        dest.writeString(stool);
        dest.writeString(constipated);
        dest.writeString(fur);
        dest.writeString(hypogloeeis);
        // The three nine-prefix blocks follow, other, then CheckBox, then State, in the same order
        // the Parcel constructor reads them.
        dest.writeString(qixuother);
        dest.writeString(yangxuother);
        dest.writeString(yinxuother);
        dest.writeString(tanshiother);
        dest.writeString(shireother);
        dest.writeString(xueyuother);
        dest.writeString(qiyuother);
        dest.writeString(tebingother);
        dest.writeString(pingheother);
        dest.writeString(qixuCheckBox);
        dest.writeString(yangxuCheckBox);
        dest.writeString(yinxuCheckBox);
        dest.writeString(tanshiCheckBox);
        dest.writeString(shireCheckBox);
        dest.writeString(xueyuCheckBox);
        dest.writeString(qiyuCheckBox);
        dest.writeString(tebingCheckBox);
        dest.writeString(pingheCheckBox);
        dest.writeString(qixuState);
        dest.writeString(yangxuState);
        dest.writeString(yinxuState);
        dest.writeString(tanshiState);
        dest.writeString(shireState);
        dest.writeString(xueyuState);
        dest.writeString(qiyuState);
        dest.writeString(tebingState);
        dest.writeString(pingheState);
    }

    /**
     * The accessors below are plain field reads and writes with no validation or side effects. A
     * setter accepts null or any text and changes nothing else in the record.
     */
    public Long getId() {
        return this.id;
    }

    /**
     * Changing id after parceling does not affect instances already rebuilt from that Parcel,
     * since createFromParcel constructs a new object each time.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public String getEnergy() {
        return this.energy;
    }

    public void setEnergy(String energy) {
        this.energy = energy;
    }

    public String getPhysicalPower() {
        return this.physicalPower;
    }

    public void setPhysicalPower(String physicalPower) {
        this.physicalPower = physicalPower;
    }

    public String getBreathing() {
        return this.breathing;
    }

    public void setBreathing(String breathing) {
        this.breathing = breathing;
    }

    public String getVoice() {
        return this.voice;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    public String getMood() {
        return this.mood;
    }

    public void setMood(String mood) {
        this.mood = mood;
    }

    public String getMind() {
        return this.mind;
    }

    public void setMind(String mind) {
        this.mind = mind;
    }

    public String getLonely() {
        return this.lonely;
    }

    public void setLonely(String lonely) {
        this.lonely = lonely;
    }

    public String getAfraid() {
        return this.afraid;
    }

    public void setAfraid(String afraid) {
        this.afraid = afraid;
    }

    public String getOverweight() {
        return this.overweight;
    }

    public void setOverweight(String overweight) {
        this.overweight = overweight;
    }

    public String getEyes() {
        return this.eyes;
    }

    public void setEyes(String eyes) {
        this.eyes = eyes;
    }

    public String getMotion() {
        return this.motion;
    }

    public void setMotion(String motion) {
        this.motion = motion;
    }

    public String getCold() {
        return this.cold;
    }

    public void setCold(String cold) {
        this.cold = cold;
    }

    public String getFrigid() {
        return this.frigid;
    }

    public void setFrigid(String frigid) {
        this.frigid = frigid;
    }

    public String getInfluenza() {
        return this.influenza;
    }

    public void setInfluenza(String influenza) {
        this.influenza = influenza;
    }

    public String getRhinobyon() {
        return this.rhinobyon;
    }

    public void setRhinobyon(String rhinobyon) {
        this.rhinobyon = rhinobyon;
    }

    public String getSleep() {
        return this.sleep;
    }

    public void setSleep(String sleep) {
        this.sleep = sleep;
    }

    public String getAllergy() {
        return this.allergy;
    }

    public void setAllergy(String allergy) {
        this.allergy = allergy;
    }

    public String getSkin() {
        return this.skin;
    }

    public void setSkin(String skin) {
        this.skin = skin;
    }

    public String getSkinTrauma() {
        return this.skinTrauma;
    }

    public void setSkinTrauma(String skinTrauma) {
        this.skinTrauma = skinTrauma;
    }

    public String getScratch() {
        return this.scratch;
    }

    public void setScratch(String scratch) {
        this.scratch = scratch;
    }

    public String getDry() {
        return this.dry;
    }

    public void setDry(String dry) {
        this.dry = dry;
    }

    public String getPain() {
        return this.pain;
    }

    public void setPain(String pain) {
        this.pain = pain;
    }

    public String getGreasy() {
        return this.greasy;
    }

    public void setGreasy(String greasy) {
        this.greasy = greasy;
    }

    public String getFace() {
        return this.face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public String getEczema() {
        return this.eczema;
    }

    public void setEczema(String eczema) {
        this.eczema = eczema;
    }

    public String getThirst() {
        return this.thirst;
    }

    public void setThirst(String thirst) {
        this.thirst = thirst;
    }

    public String getOzostomia() {
        return this.ozostomia;
    }

    public void setOzostomia(String ozostomia) {
        this.ozostomia = ozostomia;
    }

    public String getBelly() {
        return this.belly;
    }

    public void setBelly(String belly) {
        this.belly = belly;
    }

    public String getColdFood() {
        return this.coldFood;
    }

    public void setColdFood(String coldFood) {
        this.coldFood = coldFood;
    }

    public String getStool() {
        return this.stool;
    }

    public void setStool(String stool) {
        this.stool = stool;
    }

    public String getConstipated() {
        return this.constipated;
    }

    public void setConstipated(String constipated) {
        this.constipated = constipated;
    }

    public String getFur() {
        return this.fur;
    }

    public void setFur(String fur) {
        this.fur = fur;
    }

    public String getHypogloeeis() {
        return this.hypogloeeis;
    }

    public void setHypogloeeis(String hypogloeeis) {
        this.hypogloeeis = hypogloeeis;
    }

    /**
     * Getters from here cover the nine-prefix blocks. They return the stored reference, which is
     * null if the field was never set or was parceled as null.
     */
    public String getQixuother() {
        return this.qixuother;
    }

    public void setQixuother(String qixuother) {
        this.qixuother = qixuother;
    }

    public String getYangxuother() {
        return this.yangxuother;
    }

    public void setYangxuother(String yangxuother) {
        this.yangxuother = yangxuother;
    }

    public String getYinxuother() {
        return this.yinxuother;
    }

    public void setYinxuother(String yinxuother) {
        this.yinxuother = yinxuother;
    }

    public String getTanshiother() {
        return this.tanshiother;
    }

    public void setTanshiother(String tanshiother) {
        this.tanshiother = tanshiother;
    }

    public String getShireother() {
        return this.shireother;
    }

    public void setShireother(String shireother) {
        this.shireother = shireother;
    }

    public String getXueyuother() {
        return this.xueyuother;
    }

    public void setXueyuother(String xueyuother) {
        this.xueyuother = xueyuother;
    }

    public String getQiyuother() {
        return this.qiyuother;
    }

    public void setQiyuother(String qiyuother) {
        this.qiyuother = qiyuother;
    }

    public String getTebingother() {
        return this.tebingother;
    }

    public void setTebingother(String tebingother) {
        this.tebingother = tebingother;
    }

    public String getPingheother() {
        return this.pingheother;
    }

    public void setPingheother(String pingheother) {
        this.pingheother = pingheother;
    }

    /**
     * CheckBox accessors pass raw Strings; nothing in this class interprets the text as checked or
     * unchecked.
     */
    public String getQixuCheckBox() {
        return this.qixuCheckBox;
    }

    public void setQixuCheckBox(String qixuCheckBox) {
        this.qixuCheckBox = qixuCheckBox;
    }

    public String getYangxuCheckBox() {
        return this.yangxuCheckBox;
    }

    public void setYangxuCheckBox(String yangxuCheckBox) {
        this.yangxuCheckBox = yangxuCheckBox;
    }

    public String getYinxuCheckBox() {
        return this.yinxuCheckBox;
    }

    public void setYinxuCheckBox(String yinxuCheckBox) {
        this.yinxuCheckBox = yinxuCheckBox;
    }

    public String getTanshiCheckBox() {
        return this.tanshiCheckBox;
    }

    public void setTanshiCheckBox(String tanshiCheckBox) {
        this.tanshiCheckBox = tanshiCheckBox;
    }

    public String getShireCheckBox() {
        return this.shireCheckBox;
    }

    public void setShireCheckBox(String shireCheckBox) {
        this.shireCheckBox = shireCheckBox;
    }

    public String getXueyuCheckBox() {
        return this.xueyuCheckBox;
    }

    public void setXueyuCheckBox(String xueyuCheckBox) {
        this.xueyuCheckBox = xueyuCheckBox;
    }

    public String getQiyuCheckBox() {
        return this.qiyuCheckBox;
    }

    public void setQiyuCheckBox(String qiyuCheckBox) {
        this.qiyuCheckBox = qiyuCheckBox;
    }

    public String getTebingCheckBox() {
        return this.tebingCheckBox;
    }

    public void setTebingCheckBox(String tebingCheckBox) {
        this.tebingCheckBox = tebingCheckBox;
    }

    public String getPingheCheckBox() {
        return this.pingheCheckBox;
    }

    public void setPingheCheckBox(String pingheCheckBox) {
        this.pingheCheckBox = pingheCheckBox;
    }

    public String getQixuState() {
        return this.qixuState;
    }

    /**
     * State setters likewise store the text as given; no State value is tied here to its matching
     * CheckBox or other field.
     */
    public void setQixuState(String qixuState) {
        this.qixuState = qixuState;
    }

    public String getYangxuState() {
        return this.yangxuState;
    }

    public void setYangxuState(String yangxuState) {
        this.yangxuState = yangxuState;
    }

    public String getYinxuState() {
        return this.yinxuState;
    }

    public void setYinxuState(String yinxuState) {
        this.yinxuState = yinxuState;
    }

    public String getTanshiState() {
        return this.tanshiState;
    }

    public void setTanshiState(String tanshiState) {
        this.tanshiState = tanshiState;
    }

    public String getShireState() {
        return this.shireState;
    }

    public void setShireState(String shireState) {
        this.shireState = shireState;
    }

    public String getXueyuState() {
        return this.xueyuState;
    }

    public void setXueyuState(String xueyuState) {
        this.xueyuState = xueyuState;
    }

    public String getQiyuState() {
        return this.qiyuState;
    }

    public void setQiyuState(String qiyuState) {
        this.qiyuState = qiyuState;
    }

    public String getTebingState() {
        return this.tebingState;
    }

    public void setTebingState(String tebingState) {
        this.tebingState = tebingState;
    }

    public String getPingheState() {
        return this.pingheState;
    }

    /**
     * Last of the accessors; a new field needs its getter and setter added here alongside its
     * Parcel read and write above.
     */
    public void setPingheState(String pingheState) {
        this.pingheState = pingheState;
    }

}
