package com.dratemex.newdoctor.entity.db;

import android.os.Parcel;
import android.os.Parcelable;

import com.dratemex.newdoctor.db.DaoSession;
import com.dratemex.newdoctor.db.DiabetesAdjustPharmacyDao;
import com.dratemex.newdoctor.db.DiabetesOfflineFlowUpEntityDao;
import com.dratemex.newdoctor.db.DiabetesPharmacyDao;
import com.dratemex.newdoctor.db.DiabetesRollOutDao;

import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Keep;
import org.greenrobot.greendao.annotation.NotNull;
import org.greenrobot.greendao.annotation.ToMany;
import org.greenrobot.greendao.annotation.ToOne;
import org.greenrobot.greendao.annotation.Transient;

@Entity
public class DiabetesOfflineFlowUpEntity implements Parcelable{
    @Id
    private Long id;
    private String personalid;//个人档案
    private String cardid;//卡号
    private String personalSex;//性别
    private String personalName;//姓名
    private String personalBirth;//出生日期
    @NotNull
    private String thisTimeGly;//随访时血糖

    private String withdrawReason;//退出原因

    private int status = 0;//当前状态

    private String visitDate;//随访日期
    @NotNull
    private String visitWay;//随访分类
    private String curSymptom;//目前症状
    private String otherSymptom;//其他症状描述
    private float stature;//身高
    private float avoirdupois;//体重
    private float targetAvoirdupois;//目标体重
    private float physique;//体质指数
    private float targetPhysique;//目标体质指数
    private float pressureH;//收缩压
    private float pressureL;//舒张压
    private String arteriopalmus;//足背动脉搏动
    private String arteriopalmusRemark;//足背动脉搏动备注
    private String otherPositive;//其他阳性体征
    private Short smoke;//日吸烟量
    private Short targetSmoke;//目标日吸烟量
    private float drink;//日饮酒量
    private float targetDrink;//目标日饮酒量
    private String training;//运动频率
    private String targetTraining;//目标运动频率
    private Short trainingMin;//每次运动时间
    private Short targetTrainingMin;//目标每次运动时间
    private Short rice;//主食
    private Short targetRice;//目标主食摄入量
    private String mentality;//心理调整
    private String compiance;//遵医行为
    private float fbg;//空腹血糖
    private String lowEffects;//低血糖反应
    private float hgb;//糖化血红蛋白
    private String hgbDate;//糖化血红蛋白检测日期

    public String getHgbDate() {
        return hgbDate;
    }

    public void setHgbDate(String hgbDate) {
        this.hgbDate = hgbDate;
    }

    private String subCheck;//辅助检查
    private String dependence;//药物依从性
    private String sideEffects;//药物不良反应
    private String effectsState;//不良反应药物明细描述
    private String visitType;//转诊方向
    private String insulinType;//胰岛素种类
    private String insulinYfyl;//胰岛素用法用量
    private String nextVisitDate;//下次随访日期
    private String inputMan;//录入人
    private String createtime;//创建时间
    private String createorg;//创建单位
    private String creater;//创建人
    @ToMany(referencedJoinProperty = "flowUpId")
    private List<DiabetesPharmacy> pharmacyList;//药品
    private String nextManagementMeasures;//下阶段管理措施
    @ToMany(referencedJoinProperty = "flowUpId")
    private List<DiabetesAdjustPharmacy> adjustPharmacyList;//药物调整
    private String remarks;//备注
    private String residentSignature;//居民签字
    private String visitYear;//随访年
    private String visitCount;//随访第几次
    private String dataSource;//数据来源
    private Long rolloutId;
    @ToOne(joinProperty = "rolloutId")
    private DiabetesRollOut rollout;
    private String photoBase64;//照片
    private String signature;//签名
    @Transient
    private List<String> photos;//照片
    /** Used to resolve relations */
    private transient DaoSession daoSession;
    /** Used for active entity operations */
    private transient DiabetesOfflineFlowUpEntityDao myDao;
    @Generated(hash = 715711595)
    private transient Long rollout__resolvedKey;

    @Generated(hash = 1612258880)
    public DiabetesOfflineFlowUpEntity() {
    }

    protected DiabetesOfflineFlowUpEntity(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        personalid = in.readString();
        cardid = in.readString();
        personalSex = in.readString();
        personalName = in.readString();
        personalBirth = in.readString();
        thisTimeGly = in.readString();
        withdrawReason = in.readString();
        status = in.readInt();
        visitDate = in.readString();
        visitWay = in.readString();
        curSymptom = in.readString();
        otherSymptom = in.readString();
        stature = in.readFloat();
        avoirdupois = in.readFloat();
        targetAvoirdupois = in.readFloat();
        physique = in.readFloat();
        targetPhysique = in.readFloat();
        pressureH = in.readFloat();
        pressureL = in.readFloat();
        arteriopalmus = in.readString();
        arteriopalmusRemark = in.readString();
        otherPositive = in.readString();
        int msmoke = in.readInt();
        smoke = msmoke == Integer.MAX_VALUE ? null : (short) msmoke;
        int mtargetSmoke = in.readInt();
        targetSmoke = mtargetSmoke == Integer.MAX_VALUE ? null : (short) mtargetSmoke;
        drink = in.readFloat();
        targetDrink = in.readFloat();
        training = in.readString();
        targetTraining = in.readString();
        int mtrainingMin = in.readInt();
        trainingMin = mtrainingMin == Integer.MAX_VALUE ? null : (short) mtrainingMin;
        int mtargetTrainingMin = in.readInt();
        targetTrainingMin = mtargetTrainingMin == Integer.MAX_VALUE ? null : (short) mtargetTrainingMin;
        int mrice = in.readInt();
        rice = mrice == Integer.MAX_VALUE ? null : (short) mrice;
        int mtargetRice = in.readInt();
        targetRice = mtargetRice == Integer.MAX_VALUE ? null : (short) mtargetRice;
        mentality = in.readString();
        compiance = in.readString();
        fbg = in.readFloat();
        lowEffects = in.readString();
        hgb = in.readFloat();
        hgbDate = in.readString();
        subCheck = in.readString();
        dependence = in.readString();
        sideEffects = in.readString();
        effectsState = in.readString();
        visitType = in.readString();
        insulinType = in.readString();
        insulinYfyl = in.readString();
        nextVisitDate = in.readString();
        inputMan = in.readString();
        createtime = in.readString();
        createorg = in.readString();
        creater = in.readString();
        pharmacyList = in.createTypedArrayList(DiabetesPharmacy.CREATOR);
        nextManagementMeasures = in.readString();
        adjustPharmacyList = in.createTypedArrayList(DiabetesAdjustPharmacy.CREATOR);
        remarks = in.readString();
        residentSignature = in.readString();
        visitYear = in.readString();
        visitCount = in.readString();
        dataSource = in.readString();
        if (in.readByte() == 0) {
            rolloutId = null;
        } else {
            rolloutId = in.readLong();
        }
        rollout = in.readParcelable(DiabetesRollOut.class.getClassLoader());
        if (rollout != null) {
            rollout__resolvedKey = rolloutId;
        }
        photoBase64 = in.readString();
        signature = in.readString();
        photos = in.createStringArrayList();
    }

    @Keep
    public DiabetesOfflineFlowUpEntity(Long id, String personalid, String cardid, String personalSex, String personalName, String personalBirth, @NotNull String thisTimeGly, String withdrawReason, int status, String visitDate, @NotNull String visitWay, String curSymptom, String otherSymptom, float stature, float avoirdupois, float targetAvoirdupois, float physique, float targetPhysique, float pressureH, float pressureL, String arteriopalmus, String arteriopalmusRemark, String otherPositive, Short smoke, Short targetSmoke, float drink, float targetDrink, String training, String targetTraining, Short trainingMin, Short targetTrainingMin, Short rice, Short targetRice, String mentality, String compiance, float fbg, String lowEffects, float hgb, String hgbDate, String subCheck, String dependence, String sideEffects, String effectsState, String visitType, String insulinType, String insulinYfyl, String nextVisitDate, String inputMan, String createtime, String createorg, String creater, String nextManagementMeasures, String remarks, String residentSignature, String visitYear, String visitCount, String dataSource, Long rolloutId, String photoBase64, String signature, List<String> photos) {
        this.id = id;
        this.personalid = personalid;
        this.cardid = cardid;
        this.personalSex = personalSex;
        this.personalName = personalName;
        this.personalBirth = personalBirth;
        this.thisTimeGly = thisTimeGly;
        this.withdrawReason = withdrawReason;
        this.status = status;
        this.visitDate = visitDate;
        this.visitWay = visitWay;
        this.curSymptom = curSymptom;
        this.otherSymptom = otherSymptom;
        this.stature = stature;
        this.avoirdupois = avoirdupois;
        this.targetAvoirdupois = targetAvoirdupois;
        this.physique = physique;
        this.targetPhysique = targetPhysique;
        this.pressureH = pressureH;
        this.pressureL = pressureL;
        this.arteriopalmus = arteriopalmus;
        this.arteriopalmusRemark = arteriopalmusRemark;
        this.otherPositive = otherPositive;
        this.smoke = smoke;
        this.targetSmoke = targetSmoke;
        this.drink = drink;
        this.targetDrink = targetDrink;
        this.training = training;
        this.targetTraining = targetTraining;
        this.trainingMin = trainingMin;
        this.targetTrainingMin = targetTrainingMin;
        this.rice = rice;
        this.targetRice = targetRice;
        this.mentality = mentality;
        this.compiance = compiance;
        this.fbg = fbg;
        this.lowEffects = lowEffects;
        this.hgb = hgb;
        this.hgbDate = hgbDate;
        this.subCheck = subCheck;
        this.dependence = dependence;
        this.sideEffects = sideEffects;
        this.effectsState = effectsState;
        this.visitType = visitType;
        this.insulinType = insulinType;
        this.insulinYfyl = insulinYfyl;
        this.nextVisitDate = nextVisitDate;
        this.inputMan = inputMan;
        this.createtime = createtime;
        this.createorg = createorg;
        this.creater = creater;
        this.nextManagementMeasures = nextManagementMeasures;
        this.remarks = remarks;
        this.residentSignature = residentSignature;
        this.visitYear = visitYear;
        this.visitCount = visitCount;
        this.dataSource = dataSource;
        this.rolloutId = rolloutId;
        this.photoBase64 = photoBase64;
        this.signature = signature;
        this.photos = photos;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        dest.writeString(personalid);
        dest.writeString(cardid);
        dest.writeString(personalSex);
        dest.writeString(personalName);
        dest.writeString(personalBirth);
        dest.writeString(thisTimeGly);
        dest.writeString(withdrawReason);
        dest.writeInt(status);
        dest.writeString(visitDate);
        dest.writeString(visitWay);
        dest.writeString(curSymptom);
        dest.writeString(otherSymptom);
        dest.writeFloat(stature);
        dest.writeFloat(avoirdupois);
        dest.writeFloat(targetAvoirdupois);
        dest.writeFloat(physique);
        dest.writeFloat(targetPhysique);
        dest.writeFloat(pressureH);
        dest.writeFloat(pressureL);
        dest.writeString(arteriopalmus);
        dest.writeString(arteriopalmusRemark);
        dest.writeString(otherPositive);
        dest.writeInt(smoke == null ? Integer.MAX_VALUE : smoke);
        dest.writeInt(targetSmoke == null ? Integer.MAX_VALUE : targetSmoke);
        dest.writeFloat(drink);
        dest.writeFloat(targetDrink);
        dest.writeString(training);
        dest.writeString(targetTraining);
        dest.writeInt(trainingMin == null ? Integer.MAX_VALUE : trainingMin);
        dest.writeInt(targetTrainingMin == null ? Integer.MAX_VALUE : targetTrainingMin);
        dest.writeInt(rice == null ? Integer.MAX_VALUE : rice);
        dest.writeInt(targetRice == null ? Integer.MAX_VALUE : targetRice);
        dest.writeString(mentality);
        dest.writeString(compiance);
        dest.writeFloat(fbg);
        dest.writeString(lowEffects);
        dest.writeFloat(hgb);
        dest.writeString(hgbDate);
        dest.writeString(subCheck);
        dest.writeString(dependence);
        dest.writeString(sideEffects);
        dest.writeString(effectsState);
        dest.writeString(visitType);
        dest.writeString(insulinType);
        dest.writeString(insulinYfyl);
        dest.writeString(nextVisitDate);
        dest.writeString(inputMan);
        dest.writeString(createtime);
        dest.writeString(createorg);
        dest.writeString(creater);
        dest.writeTypedList(pharmacyList);
        dest.writeString(nextManagementMeasures);
        dest.writeTypedList(adjustPharmacyList);
        dest.writeString(remarks);
        dest.writeString(residentSignature);
        dest.writeString(visitYear);
        dest.writeString(visitCount);
        dest.writeString(dataSource);
        if (rolloutId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(rolloutId);
        }
        dest.writeParcelable(rollout, flags);
        dest.writeString(photoBase64);
        dest.writeString(signature);
        dest.writeStringList(photos);
    }


    public static final Creator<DiabetesOfflineFlowUpEntity> CREATOR = new Creator<DiabetesOfflineFlowUpEntity>() {
        @Override
        public DiabetesOfflineFlowUpEntity createFromParcel(Parcel in) {
            return new DiabetesOfflineFlowUpEntity(in);
        }

        @Override
        public DiabetesOfflineFlowUpEntity[] newArray(int size) {
            return new DiabetesOfflineFlowUpEntity[size];
        }
    };

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPersonalid() {
        return this.personalid;
    }

    public void setPersonalid(String personalid) {
        this.personalid = personalid;
    }

    public String getCardid() {
        return this.cardid;
    }

    public void setCardid(String cardid) {
        this.cardid = cardid;
    }

    public String getPersonalSex() {
        return this.personalSex;
    }

    public void setPersonalSex(String personalSex) {
        this.personalSex = personalSex;
    }

    public String getPersonalName() {
        return this.personalName;
    }

    public void setPersonalName(String personalName) {
        this.personalName = personalName;
    }

    public String getPersonalBirth() {
        return this.personalBirth;
    }

    public void setPersonalBirth(String personalBirth) {
        this.personalBirth = personalBirth;
    }

    public String getThisTimeGly() {
        return this.thisTimeGly;
    }

    public void setThisTimeGly(String thisTimeGly) {
        this.thisTimeGly = thisTimeGly;
    }

    public String getWithdrawReason() {
        return this.withdrawReason;
    }

    public void setWithdrawReason(String withdrawReason) {
        this.withdrawReason = withdrawReason;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getVisitDate() {
        return this.visitDate;
    }

    public void setVisitDate(String visitDate) {
        this.visitDate = visitDate;
    }

    public String getVisitWay() {
        return this.visitWay;
    }

    public void setVisitWay(String visitWay) {
        this.visitWay = visitWay;
    }

    public String getCurSymptom() {
        return this.curSymptom;
    }

    public void setCurSymptom(String curSymptom) {
        this.curSymptom = curSymptom;
    }

    public String getOtherSymptom() {
        return this.otherSymptom;
    }

    public void setOtherSymptom(String otherSymptom) {
        this.otherSymptom = otherSymptom;
    }

    public float getStature() {
        return this.stature;
    }

    public void setStature(float stature) {
        this.stature = stature;
    }

    public float getAvoirdupois() {
        return this.avoirdupois;
    }

    public void setAvoirdupois(float avoirdupois) {
        this.avoirdupois = avoirdupois;
    }

    public float getTargetAvoirdupois() {
        return this.targetAvoirdupois;
    }

    public void setTargetAvoirdupois(float targetAvoirdupois) {
        this.targetAvoirdupois = targetAvoirdupois;
    }

    public float getPhysique() {
        return this.physique;
    }

    public void setPhysique(float physique) {
        this.physique = physique;
    }

    public float getTargetPhysique() {
        return this.targetPhysique;
    }

    public void setTargetPhysique(float targetPhysique) {
        this.targetPhysique = targetPhysique;
    }

    public float getPressureH() {
        return this.pressureH;
    }

    public void setPressureH(float pressureH) {
        this.pressureH = pressureH;
    }

    public float getPressureL() {
        return this.pressureL;
    }

    public void setPressureL(float pressureL) {
        this.pressureL = pressureL;
    }

    public String getArteriopalmus() {
        return this.arteriopalmus;
    }

    public void setArteriopalmus(String arteriopalmus) {
        this.arteriopalmus = arteriopalmus;
    }

    public String getArteriopalmusRemark() {
        return this.arteriopalmusRemark;
    }

    public void setArteriopalmusRemark(String arteriopalmusRemark) {
        this.arteriopalmusRemark = arteriopalmusRemark;
    }

    public String getOtherPositive() {
        return this.otherPositive;
    }

    public void setOtherPositive(String otherPositive) {
        this.otherPositive = otherPositive;
    }

    public Short getSmoke() {
        return this.smoke;
    }

    public void setSmoke(Short smoke) {
        this.smoke = smoke;
    }

    public Short getTargetSmoke() {
        return this.targetSmoke;
    }

    public void setTargetSmoke(Short targetSmoke) {
        this.targetSmoke = targetSmoke;
    }

    public float getDrink() {
        return this.drink;
    }

    public void setDrink(float drink) {
        this.drink = drink;
    }

    public float getTargetDrink() {
        return this.targetDrink;
    }

    public void setTargetDrink(float targetDrink) {
        this.targetDrink = targetDrink;
    }

    public String getTraining() {
        return this.training;
    }

    public void setTraining(String training) {
        this.training = training;
    }

    public String getTargetTraining() {
        return this.targetTraining;
    }

    public void setTargetTraining(String targetTraining) {
        this.targetTraining = targetTraining;
    }

    public Short getTrainingMin() {
        return this.trainingMin;
    }

    public void setTrainingMin(Short trainingMin) {
        this.trainingMin = trainingMin;
    }

    public Short getTargetTrainingMin() {
        return this.targetTrainingMin;
    }

    public void setTargetTrainingMin(Short targetTrainingMin) {
        this.targetTrainingMin = targetTrainingMin;
    }

    public Short getRice() {
        return this.rice;
    }

    public void setRice(Short rice) {
        this.rice = rice;
    }

    public Short getTargetRice() {
        return this.targetRice;
    }

    public void setTargetRice(Short targetRice) {
        this.targetRice = targetRice;
    }

    public String getMentality() {
        return this.mentality;
    }

    public void setMentality(String mentality) {
        this.mentality = mentality;
    }

    public String getCompiance() {
        return this.compiance;
    }

    public void setCompiance(String compiance) {
        this.compiance = compiance;
    }

    public float getFbg() {
        return this.fbg;
    }

    public void setFbg(float fbg) {
        this.fbg = fbg;
    }

    public String getLowEffects() {
        return this.lowEffects;
    }

    public void setLowEffects(String lowEffects) {
        this.lowEffects = lowEffects;
    }

    public float getHgb() {
        return this.hgb;
    }

    public void setHgb(float hgb) {
        this.hgb = hgb;
    }

    public String getSubCheck() {
        return this.subCheck;
    }

    public void setSubCheck(String subCheck) {
        this.subCheck = subCheck;
    }

    public String getDependence() {
        return this.dependence;
    }

    public void setDependence(String dependence) {
        this.dependence = dependence;
    }

    public String getSideEffects() {
        return this.sideEffects;
    }

    public void setSideEffects(String sideEffects) {
        this.sideEffects = sideEffects;
    }

    public String getEffectsState() {
        return this.effectsState;
    }

    public void setEffectsState(String effectsState) {
        this.effectsState = effectsState;
    }

    public String getVisitType() {
        return this.visitType;
    }

    public void setVisitType(String visitType) {
        this.visitType = visitType;
    }

    public String getInsulinType() {
        return this.insulinType;
    }

    public void setInsulinType(String insulinType) {
        this.insulinType = insulinType;
    }

    public String getInsulinYfyl() {
        return this.insulinYfyl;
    }

    public void setInsulinYfyl(String insulinYfyl) {
        this.insulinYfyl = insulinYfyl;
    }

    public String getNextVisitDate() {
        return this.nextVisitDate;
    }

    public void setNextVisitDate(String nextVisitDate) {
        this.nextVisitDate = nextVisitDate;
    }

    public String getInputMan() {
        return this.inputMan;
    }

    public void setInputMan(String inputMan) {
        this.inputMan = inputMan;
    }

    public String getCreatetime() {
        return this.createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getCreateorg() {
        return this.createorg;
    }

    public void setCreateorg(String createorg) {
        this.createorg = createorg;
    }

    public String getCreater() {
        return this.creater;
    }

    public void setCreater(String creater) {
        this.creater = creater;
    }

    public String getNextManagementMeasures() {
        return this.nextManagementMeasures;
    }

    public void setNextManagementMeasures(String nextManagementMeasures) {
        this.nextManagementMeasures = nextManagementMeasures;
    }

    public String getRemarks() {
        return this.remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getResidentSignature() {
        return this.residentSignature;
    }

    public void setResidentSignature(String residentSignature) {
        this.residentSignature = residentSignature;
    }

    public String getVisitYear() {
        return this.visitYear;
    }

    public void setVisitYear(String visitYear) {
        this.visitYear = visitYear;
    }

    public String getVisitCount() {
        return this.visitCount;
    }

    public void setVisitCount(String visitCount) {
        this.visitCount = visitCount;
    }

    public String getDataSource() {
        return this.dataSource;
    }

    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }

    public Long getRolloutId() {
        return this.rolloutId;
    }

    public void setRolloutId(Long rolloutId) {
        this.rolloutId = rolloutId;
    }

    public String getPhotoBase64() {
        return this.photoBase64;
    }

    public void setPhotoBase64(String photoBase64) {
        this.photoBase64 = photoBase64;
    }

    public String getSignature() {
        return this.signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public List<String> getPhotos() {
        return this.photos;
    }

    public void setPhotos(List<String> photos) {
        this.photos = photos;
    }

    /**
     * To-one relationship, resolved on first access.
     */
    @Generated(hash = 1602585518)
    public DiabetesRollOut getRollout() {
        Long __key = this.rolloutId;
        if (rollout__resolvedKey == null || !rollout__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            DiabetesRollOutDao targetDao = daoSession.getDiabetesRollOutDao();
            DiabetesRollOut rolloutNew = targetDao.load(__key);
            synchronized (this) {
                rollout = rolloutNew;
                rollout__resolvedKey = __key;
            }
        }
        return rollout;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    @Generated(hash = 455001375)
    public void setRollout(DiabetesRollOut rollout) {
        synchronized (this) {
            this.rollout = rollout;
            rolloutId = rollout == null ? null : rollout.getId();
            rollout__resolvedKey = rolloutId;
        }
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    @Generated(hash = 1115667818)
    public List<DiabetesPharmacy> getPharmacyList() {
        if (pharmacyList == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            DiabetesPharmacyDao targetDao = daoSession.getDiabetesPharmacyDao();
            List<DiabetesPharmacy> pharmacyListNew = targetDao
                    ._queryDiabetesOfflineFlowUpEntity_PharmacyList(id);
            synchronized (this) {
                if (pharmacyList == null) {
                    pharmacyList = pharmacyListNew;
                }
            }
        }
        return pharmacyList;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    @Generated(hash = 529977587)
    public synchronized void resetPharmacyList() {
        pharmacyList = null;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    @Generated(hash = 133013312)
    public List<DiabetesAdjustPharmacy> getAdjustPharmacyList() {
        if (adjustPharmacyList == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            DiabetesAdjustPharmacyDao targetDao = daoSession.getDiabetesAdjustPharmacyDao();
            List<DiabetesAdjustPharmacy> adjustPharmacyListNew = targetDao
                    ._queryDiabetesOfflineFlowUpEntity_AdjustPharmacyList(id);
            synchronized (this) {
                if (adjustPharmacyList == null) {
                    adjustPharmacyList = adjustPharmacyListNew;
                }
            }
        }
        return adjustPharmacyList;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    @Generated(hash = 1570207467)
    public synchronized void resetAdjustPharmacyList() {
        adjustPharmacyList = null;
    }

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

    /**
     * called by internal mechanisms, do not call yourself.
     */
    @Generated(hash = 1901742091)
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getDiabetesOfflineFlowUpEntityDao() : null;
    }



}
