package com.dratemex.newdoctor.entity.db;

import android.os.Parcel;
import android.os.Parcelable;

import com.dratemex.newdoctor.db.DaoSession;
import com.dratemex.newdoctor.db.ECGEntityDao;
import com.dratemex.newdoctor.db.HealthMeasureEntityDao;
import com.dratemex.newdoctor.db.UrineEntityDao;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.ToOne;

/**
 * 体征测量
 *
 */
@Entity
public class HealthMeasureEntity implements Parcelable {

    public static final Creator<HealthMeasureEntity> CREATOR = new Creator<HealthMeasureEntity>() {
        @Override
        public HealthMeasureEntity createFromParcel(Parcel in) {
            return new HealthMeasureEntity(in);
        }

        @Override
        public HealthMeasureEntity[] newArray(int size) {
            return new HealthMeasureEntity[size];
        }
    };
    @Id(autoincrement = true)
    private Long id;
    /**
     * 体征/心电绑定的用户
     */
    private String userId;

    /**
     * 上传标记
     */
    private String uploadSign;
    /**
     * 修改标记
     */
    private String modifySign;

    /**
     * HealthMeasureEntity表建立时间
     */
    private String creatTime;

    /**
     * 绑定医生的code
     */
    private String doctorId;

    /**
     * 医生的name
     *
     */
    private String doctorName;

    private String ecgCreatTime;
    private String spoCreatTime;
    private String bpCreatTime;
    private String tempCreatTime;
    private String gluCreatTime;
    private String hgbCreatTime;
    private String bfCreatTime;
    private String urineCreatTime;

    /**
     * 血氧趋势
     */
    private int spo2Trend;
    /**
     * 脉率 次/分钟 60-100
     */
    private int spo2Pr;
    /**
     * 收缩压 mmHg
     */
    private int nibpSys;
    /**
     * 舒张压 mmHg
     */
    private int nibpDia;
    /**
     * 心率
     */
    private int nibpPr;

    /**
     *
     * 平均压 mmHg
     */
    private float nibpMabp;
    /**
     * 体温趋势
     */
    private float irtempTrend;
    /**
     * 餐后血糖  mmol/L <7.0
     */
    private float bloodgluAfterMeal;
    /**
     * 餐前血糖  mmol/L 3.9-6.1
     */
    private float bloodgluBeforeMeal;
    /**
     * 尿酸趋势
     */
    private float uricacidTrend;
    /**
     * 血红蛋白
     */
    private float bloodHgb;
    /**
     * 血细胞比容
     */
    private float bloodHct;
    /**
     * 总胆固醇
     */
    private float bloodFatCho;
    /**
     * 高密度胆固醇
     */
    private float bloodFatHdl;
    /**
     * 低密度胆固醇
     */
    private float bloodFatLdl;
    /**
     * 甘油三酯
     */
    private float bloodFatTrig;

    private boolean selected;// 本地测量记录中是否选中

    @ToOne(joinProperty = "urineId")
    private UrineEntity urineEntity;
    private Long urineId;

   @ToOne(joinProperty = "ecgId")
    private ECGEntity ecgEntity;
    private Long ecgId;


    protected HealthMeasureEntity(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        userId = in.readString();
        uploadSign = in.readString();
        modifySign = in.readString();
        creatTime = in.readString();
        doctorId = in.readString();
        doctorName = in.readString();
        ecgCreatTime = in.readString();
        spoCreatTime = in.readString();
        bpCreatTime = in.readString();
        tempCreatTime = in.readString();
        gluCreatTime = in.readString();
        hgbCreatTime = in.readString();
        bfCreatTime = in.readString();
        urineCreatTime = in.readString();
        spo2Trend = in.readInt();
        spo2Pr = in.readInt();
        nibpSys = in.readInt();
        nibpDia = in.readInt();
        nibpPr = in.readInt();
        nibpMabp = in.readFloat();
        irtempTrend = in.readFloat();
        bloodgluAfterMeal = in.readFloat();
        bloodgluBeforeMeal = in.readFloat();
        uricacidTrend = in.readFloat();
        bloodHgb = in.readFloat();
        bloodHct = in.readFloat();
        bloodFatCho = in.readFloat();
        bloodFatHdl = in.readFloat();
        bloodFatLdl = in.readFloat();
        bloodFatTrig = in.readFloat();
        selected = in.readByte() != 0;
        if (in.readByte() == 0) {
            urineId = null;
        } else {
            urineId = in.readLong();
        }
        urineEntity = in.readParcelable(UrineEntity.class.getClassLoader());
        if (urineEntity != null) {
            urineEntity__resolvedKey = urineId;
        }
        if (in.readByte() == 0) {
            ecgId = null;
        } else {
            ecgId = in.readLong();
        }
        ecgEntity = in.readParcelable(ECGEntity.class.getClassLoader());
        if (ecgEntity != null) {
            ecgEntity__resolvedKey = ecgId;
        }


    }

    @Generated
    public HealthMeasureEntity(Long id, String userId, String uploadSign,
            String modifySign, String creatTime, String doctorId, String doctorName,
            String ecgCreatTime, String spoCreatTime, String bpCreatTime,
            String tempCreatTime, String gluCreatTime, String hgbCreatTime,
            String bfCreatTime, String urineCreatTime, int spo2Trend, int spo2Pr,
            int nibpSys, int nibpDia, int nibpPr, float nibpMabp, float irtempTrend,
            float bloodgluAfterMeal, float bloodgluBeforeMeal, float uricacidTrend,
            float bloodHgb, float bloodHct, float bloodFatCho, float bloodFatHdl,
            float bloodFatLdl, float bloodFatTrig, boolean selected, Long urineId,
            Long ecgId) {
        this.id = id;
        this.userId = userId;
        this.uploadSign = uploadSign;
        this.modifySign = modifySign;
        this.creatTime = creatTime;
        this.doctorId = doctorId;
        this.doctorName = doctorName;
        this.ecgCreatTime = ecgCreatTime;
        this.spoCreatTime = spoCreatTime;
        this.bpCreatTime = bpCreatTime;
        this.tempCreatTime = tempCreatTime;
        this.gluCreatTime = gluCreatTime;
        this.hgbCreatTime = hgbCreatTime;
        this.bfCreatTime = bfCreatTime;
        this.urineCreatTime = urineCreatTime;
        this.spo2Trend = spo2Trend;
        this.spo2Pr = spo2Pr;
        this.nibpSys = nibpSys;
        this.nibpDia = nibpDia;
        this.nibpPr = nibpPr;
        this.nibpMabp = nibpMabp;
        this.irtempTrend = irtempTrend;
        this.bloodgluAfterMeal = bloodgluAfterMeal;
        this.bloodgluBeforeMeal = bloodgluBeforeMeal;
        this.uricacidTrend = uricacidTrend;
        this.bloodHgb = bloodHgb;
        this.bloodHct = bloodHct;
        this.bloodFatCho = bloodFatCho;
        this.bloodFatHdl = bloodFatHdl;
        this.bloodFatLdl = bloodFatLdl;
        this.bloodFatTrig = bloodFatTrig;
        this.selected = selected;
        this.urineId = urineId;
        this.ecgId = ecgId;
    }

    @Generated(hash = 888983355)
    public HealthMeasureEntity() {
    }

    /**
     * 序列化，parcelable
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (id == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeLong(id);
        }
        dest.writeString(userId);
        dest.writeString(uploadSign);
        dest.writeString(modifySign);
        dest.writeString(creatTime);
        dest.writeString(doctorId);
        dest.writeString(doctorName);
        dest.writeString(ecgCreatTime);
        dest.writeString(spoCreatTime);
        dest.writeString(bpCreatTime);
        dest.writeString(tempCreatTime);
        dest.writeString(gluCreatTime);
        dest.writeString(hgbCreatTime);
        dest.writeString(bfCreatTime);
        dest.writeString(urineCreatTime);
        dest.writeInt(spo2Trend);
        dest.writeInt(spo2Pr);
        dest.writeInt(nibpSys);
        dest.writeInt(nibpDia);
        dest.writeInt(nibpPr);
        dest.writeFloat(nibpMabp);
        dest.writeFloat(irtempTrend);
        dest.writeFloat(bloodgluAfterMeal);
        dest.writeFloat(bloodgluBeforeMeal);
        dest.writeFloat(uricacidTrend);
        dest.writeFloat(bloodHgb);
        dest.writeFloat(bloodHct);
        dest.writeFloat(bloodFatCho);
        dest.writeFloat(bloodFatHdl);
        dest.writeFloat(bloodFatLdl);
        dest.writeFloat(bloodFatTrig);
        dest.writeByte((byte) (selected ? 1 : 0));
        if (urineId == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeLong(urineId);
        }
        dest.writeParcelable(urineEntity, flags);
        if (ecgId == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeLong(ecgId);
        }
        dest.writeParcelable(ecgEntity, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }


    public String getUploadSign() {
        return this.uploadSign;
    }

    public void setUploadSign(String uploadSign) {
        this.uploadSign = uploadSign;
    }

    public String getModifySign() {
        return this.modifySign;
    }

    public void setModifySign(String modifySign) {
        this.modifySign = modifySign;
    }

    public String getCreatTime() {
        return this.creatTime;
    }

    public void setCreatTime(String creatTime) {
        this.creatTime = creatTime;
    }

    public String getDoctorId() {
        return this.doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getDoctorName() {
        return this.doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getEcgCreatTime() {
        return this.ecgCreatTime;
    }

    public void setEcgCreatTime(String ecgCreatTime) {
        this.ecgCreatTime = ecgCreatTime;
    }

    public String getSpoCreatTime() {
        return this.spoCreatTime;
    }

    public void setSpoCreatTime(String spoCreatTime) {
        this.spoCreatTime = spoCreatTime;
    }

    public String getBpCreatTime() {
        return this.bpCreatTime;
    }

    public void setBpCreatTime(String bpCreatTime) {
        this.bpCreatTime = bpCreatTime;
    }

    public String getTempCreatTime() {
        return this.tempCreatTime;
    }

    public void setTempCreatTime(String tempCreatTime) {
        this.tempCreatTime = tempCreatTime;
    }

    public String getGluCreatTime() {
        return this.gluCreatTime;
    }

    public void setGluCreatTime(String gluCreatTime) {
        this.gluCreatTime = gluCreatTime;
    }

    public String getHgbCreatTime() {
        return this.hgbCreatTime;
    }

    public void setHgbCreatTime(String hgbCreatTime) {
        this.hgbCreatTime = hgbCreatTime;
    }

    public String getBfCreatTime() {
        return this.bfCreatTime;
    }

    public void setBfCreatTime(String bfCreatTime) {
        this.bfCreatTime = bfCreatTime;
    }

    public String getUrineCreatTime() {
        return this.urineCreatTime;
    }

    public void setUrineCreatTime(String urineCreatTime) {
        this.urineCreatTime = urineCreatTime;
    }

    public int getSpo2Trend() {
        return this.spo2Trend;
    }

    public void setSpo2Trend(int spo2Trend) {
        this.spo2Trend = spo2Trend;
    }

    public int getSpo2Pr() {
        return this.spo2Pr;
    }

    public void setSpo2Pr(int spo2Pr) {
        this.spo2Pr = spo2Pr;
    }

    public int getNibpSys() {
        return this.nibpSys;
    }

    public void setNibpSys(int nibpSys) {
        this.nibpSys = nibpSys;
    }

    public int getNibpDia() {
        return this.nibpDia;
    }

    public void setNibpDia(int nibpDia) {
        this.nibpDia = nibpDia;
    }

    public int getNibpPr() {
        return this.nibpPr;
    }

    public void setNibpPr(int nibpPr) {
        this.nibpPr = nibpPr;
    }

    public float getNibpMabp() {
        return this.nibpMabp;
    }

    public void setNibpMabp(float nibpMabp) {
        this.nibpMabp = nibpMabp;
    }

    public float getIrtempTrend() {
        return this.irtempTrend;
    }

    public void setIrtempTrend(float irtempTrend) {
        this.irtempTrend = irtempTrend;
    }

    public float getBloodgluAfterMeal() {
        return this.bloodgluAfterMeal;
    }

    public void setBloodgluAfterMeal(float bloodgluAfterMeal) {
        this.bloodgluAfterMeal = bloodgluAfterMeal;
    }

    public float getBloodgluBeforeMeal() {
        return this.bloodgluBeforeMeal;
    }

    public void setBloodgluBeforeMeal(float bloodgluBeforeMeal) {
        this.bloodgluBeforeMeal = bloodgluBeforeMeal;
    }

    public float getUricacidTrend() {
        return this.uricacidTrend;
    }

    public void setUricacidTrend(float uricacidTrend) {
        this.uricacidTrend = uricacidTrend;
    }

    public float getBloodHgb() {
        return this.bloodHgb;
    }

    public void setBloodHgb(float bloodHgb) {
        this.bloodHgb = bloodHgb;
    }

    public float getBloodHct() {
        return this.bloodHct;
    }

    public void setBloodHct(float bloodHct) {
        this.bloodHct = bloodHct;
    }

    public float getBloodFatCho() {
        return this.bloodFatCho;
    }

    public void setBloodFatCho(float bloodFatCho) {
        this.bloodFatCho = bloodFatCho;
    }

    public float getBloodFatHdl() {
        return this.bloodFatHdl;
    }

    public void setBloodFatHdl(float bloodFatHdl) {
        this.bloodFatHdl = bloodFatHdl;
    }

    public float getBloodFatLdl() {
        return this.bloodFatLdl;
    }

    public void setBloodFatLdl(float bloodFatLdl) {
        this.bloodFatLdl = bloodFatLdl;
    }

    public float getBloodFatTrig() {
        return this.bloodFatTrig;
    }

    public void setBloodFatTrig(float bloodFatTrig) {
        this.bloodFatTrig = bloodFatTrig;
    }

    public boolean getSelected() {
        return this.selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public Long getUrineId() {
        return this.urineId;
    }

    public void setUrineId(Long urineId) {
        this.urineId = urineId;
    }

    public Long getEcgId() {
        return this.ecgId;
    }

    public void setEcgId(Long ecgId) {
        this.ecgId = ecgId;
    }

    /** To-one relationship, resolved on first access. */
    @Generated(hash = 1197952018)
    public UrineEntity getUrineEntity() {
        Long __key = this.urineId;
        if (urineEntity__resolvedKey == null
                || !urineEntity__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            UrineEntityDao targetDao = daoSession.getUrineEntityDao();
            UrineEntity urineEntityNew = targetDao.load(__key);
            synchronized (this) {
                urineEntity = urineEntityNew;
                urineEntity__resolvedKey = __key;
            }
        }
        return urineEntity;
    }

    /** called by internal mechanisms, do not call yourself. */
    @Generated(hash = 201498038)
    public void setUrineEntity(UrineEntity urineEntity) {
        synchronized (this) {
            this.urineEntity = urineEntity;
            urineId = urineEntity == null ? null : urineEntity.getId();
            urineEntity__resolvedKey = urineId;
        }
    }

    /** To-one relationship, resolved on first access. */
    @Generated(hash = 13818223)
    public ECGEntity getEcgEntity() {
        Long __key = this.ecgId;
        if (ecgEntity__resolvedKey == null
                || !ecgEntity__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ECGEntityDao targetDao = daoSession.getECGEntityDao();
            ECGEntity ecgEntityNew = targetDao.load(__key);
            synchronized (this) {
                ecgEntity = ecgEntityNew;
                ecgEntity__resolvedKey = __key;
            }
        }
        return ecgEntity;
    }

    /** called by internal mechanisms, do not call yourself. */
    @Generated(hash = 1361171541)
    public void setEcgEntity(ECGEntity ecgEntity) {
        synchronized (this) {
            this.ecgEntity = ecgEntity;
            ecgId = ecgEntity == null ? null : ecgEntity.getId();
            ecgEntity__resolvedKey = ecgId;
        }
    }

    /** Used to resolve relations */
    @Generated(hash = 2040040024)
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    @Generated(hash = 1958229207)
    private transient HealthMeasureEntityDao myDao;

    /** Used for active entity operations. */
    @Generated(hash = 1853860293)
    private transient Long urineEntity__resolvedKey;

    /** Used for active entity operations. */
    @Generated(hash = 687686841)
    private transient Long ecgEntity__resolvedKey;

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    @Generated(hash = 128553479)
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    @Generated(hash = 1942392019)
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    @Generated(hash = 713229351)
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** called by internal mechanisms, do not call yourself. */
    @Generated(hash = 1496220598)
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getHealthMeasureEntityDao() : null;
    }


}
