/*
 * Holds one hypertension follow-up visit record: patient identity fields, visit details, vital
 * signs, lifestyle values each with a paired target, the follow-up outcome, and photo and
 * signature data. Instances are stored through greenDAO and are passed between Android components
 * as a Parcelable, where writeToParcel and the Parcel constructor must handle the same fields in
 * the same order. The rollout link and the two pharmacy lists are loaded lazily through a
 * DaoSession. That session is set by __setDaoSession, and delete, refresh, update and the lazy
 * getters all throw DaoException until it is present.
 */
package com.dratemex.newdoctor.entity.db;

import android.os.Parcel;
import android.os.Parcelable;

import com.dratemex.newdoctor.db.DaoSession;
import com.dratemex.newdoctor.db.HdDiseaseManageHypertensionDao;
import com.dratemex.newdoctor.db.HdPersonalAdjustPharmacyDao;
import com.dratemex.newdoctor.db.HdPersonalPharmacyDao;
import com.dratemex.newdoctor.db.HdPersonalRollOutDao;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * 高血压病例管理卡数据  实体类
 */

public class HdDiseaseManageHypertension  implements Parcelable {

    /**
     * Nullable primary key. It is sent through the parcel behind a presence byte, and it is the
     * key getPharmacyList and getAdjustPharmacyList query by.
     */
    private Long id;
    private String personalid;
    private String cardid;
    /**
     * 性别
     */
    private String personalSex;
    private String personalName;
    private String personalBirth;
    /**
     * 是否为本次随访新纳入患者.
     * 值域：1：是  2：否
     */
    private String thisTimeHbp;
    /**
     * 退出管理原因
     * 1：死亡（选择死亡填写基本信息表中死亡时间）
     * 2：迁出（迁出时间为终止服务时间）
     * 3：控制稳定后不主动进行随访管理（逾期未复查 >=5年）
     * 4：其它
     */
    private String withdrawReason;
    /**
     * 随访状态   label
     * 0：待上传 1；已上传 2：已修改  3:已放弃
     */
    private int status = 0;

    /* ----------------以下属性保存上传的字段-------------- */



    /**
     * 随访日期 必填
     */
    private String visitDate;
    /**
     * 随访方式
     * 1：门诊 2：家庭 3：电话
     * 必填
     * todo dao(nullable)
     */
    private String visitWay;
    /**
     * 症状 字段唯一
     * 1：无症状  2：头痛头晕 3：恶心呕吐
     * 4：眼花耳鸣  5：呼吸困难 6：心悸胸闷
     * 7：鼻衄出血不止  8：四肢发麻 9：下肢水肿（可多选 用英文逗号隔开）
     * 或者单选“其他”
     * todo 选择其他时 此处存实际输入值  dao(nullable)
     */
    private String curSymptom;
    /**
     * 其他症状描述
     * todo dao(nullable)
     */
    private String otherSymptom;
    /**
     * 体征
     * 身高  单位：cm
     */
    private float stature;
    /**
     * 体重  单位：kg
     */
    private float avoirdupois;
    /**
     * 体重 目标值
     */
    private float targetAvoirdupois;
    /**
     * BMI
     * 单位：无
     */
    private float physique;
    /**
     * Target paired with physique. As a primitive float it reads 0 when never set, both here and
     * after a parcel round trip.
     */
    private float targetPhysique;
    /**
     * 血压
     * 收缩压 单位：mmHg
     */
    private float pressureH;
    /**
     * 舒张压 <p>
     */
    private float pressureL;
    /**
     * 脉率  单位： 次/分钟
     */
    private float pulseRate;
    /**
     * 其他检查
     * todo dao(nullable)
     */
    private String otherPositive;
    /**
     * 每日吸烟量 单位：支/日
      */
    private Short smoke;
    /**
     * Target paired with smoke. Like the other Short fields it may be null; the parcel encodes
     * null as the Integer.MAX_VALUE sentinel.
     */
    private Short targetSmoke;
    /**
     * 日饮酒量 单位：两/日
     */
    private float drink;
    /**
     * Target paired with drink; a primitive float, so 0 rather than null when unset.
     */
    private float targetDrink;
    /**
     * 运动
     * 1：有  2：无
     */
    private String training;
    /**
     * Target paired with training. It is stored as a String code like training itself.
     */
    private String targetTraining;
    /**
     * 每周运动次数 单位：次
     */
    private Short trainingMin;
    /**
     * Target paired with trainingMin; nullable Short sent through the parcel with the same
     * sentinel scheme.
     */
    private Short targetTrainingMin;
    /**
     * 摄盐情况
     * 1：轻  2：中  3：重
     */
    private String salt;
    /**
     * Target paired with salt; a String code like salt.
     */
    private String targetSalt;
    /**
     * 心理调整
     * 1：良好   2：一般  3：需要帮助
     */
    private String mentality;

    /**
     * 服药依从性
     * 1：规律 2：间断  3：不服药
     */
    private String compiance;
    /**
     * 辅助检查
     * todo dao(nullable)
     */
    private String subCheck;
    /**
     * 本次随访前3个月内
     * 服药副作用
     * 1：无 2：有
     */
    private String dependence;
    /**
     * 副作用症状
     * todo dao(nullable)
     */
    private String sideEffects;
    /**
     * 副作用症状处理
     * todo dao(nullable)
     */
    private String effectsState;
    /**
     * 复诊情况
     * 1：高血压控制稳定，建议怎么怎么怎么
     * 2：药物治疗方案的调整
     * 3：建议到二级以上医院就诊（其他情况）
     * 4：建议紧急转诊
     */
    private String visitType;
    /**
     * Kept as a plain String. Nothing in this class parses or checks its format.
     */
    private String nextVisitDate;
    /**
     * 本次下次随访目标
     * todo dao(nullable)
     */
    private String nextManagementMeasures;
    /**
     * 备注 todo dao(nullable)
     */
    private String remarks;
    /**
     * 居民签字  todo dao(nullable)
     */
    private String residentSignature;
    /**
     * 第几年
     */
    private String visitYear;
    /**
     * 第几次
     */
    private String visitCount;
    /**
     * 随访来源(1:就近或应急  2:定期随访或日常随访 3:签约随访 4: 择期配药)
     */
    private String dataSource;
    /**
     * 医生签字val
     * todo dao(nullable)
     */
    private String signature;

    // 远程ID
    private String inputMan;
    /**
     * This value, createorg and creater are plain Strings copied through the constructor and the
     * parcel without any checks.
     */
    private String createtime;
    private String createorg;
    private String creater;
    /**
     * Foreign key of the to-one rollout relation. getRollout compares it with rollout__resolvedKey
     * to decide whether the cached rollout still matches.
     */
    private Long rolloutId;



    /* ----------------以下属性不保存-------------- */
    private String photoBase64;
    /**
     * List of strings sent with writeStringList and rebuilt with createStringArrayList.
     */
    private List<String> photos;
    /**
     * Cached to-one target. It is valid only while rollout__resolvedKey equals rolloutId;
     * otherwise getRollout reloads it.
     */
    private HdPersonalRollOut rollout;
    /**
     * Null means not loaded yet. getPharmacyList fills it on first access and resetPharmacyList
     * clears it again.
     */
    private List<HdPersonalPharmacy> pharmacyList;
    /**
     * Same lazy-load scheme as pharmacyList, through getAdjustPharmacyList and
     * resetAdjustPharmacyList.
     */
    private List<HdPersonalAdjustPharmacy> adjustPharmacyList;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient HdDiseaseManageHypertensionDao myDao;

    /**
     * Leaves every field at its default: status 0, floats 0, object fields null. No DaoSession is
     * attached, so the lazy getters throw until one is set.
     */
    public HdDiseaseManageHypertension() {
    }

    /**
     * Copies every stored column, plus photoBase64, signature and photos. The rollout object and
     * both pharmacy lists are not parameters; they stay null and are loaded on demand once a
     * DaoSession is attached.
     */
    public HdDiseaseManageHypertension(Long id, String personalid, String cardid, String personalSex,
                                       String personalName, String personalBirth, String thisTimeHbp,
                                       String withdrawReason, int status, String visitDate, String visitWay,
                                       String curSymptom, String otherSymptom, float stature, float avoirdupois,
                                       float targetAvoirdupois, float physique, float targetPhysique, float pressureH,
                                       float pressureL, float pulseRate, String otherPositive, Short smoke,
                                       Short targetSmoke, float drink, float targetDrink, String training,
                                       String targetTraining, Short trainingMin, Short targetTrainingMin, String salt, String targetSalt,
                                       String mentality, String compiance, String subCheck, String dependence,
                                       String sideEffects, String effectsState, String visitType,
                                       String nextVisitDate, String inputMan, String createtime,
                                       String createorg, String creater, String nextManagementMeasures,
                                       String remarks, String residentSignature, String visitYear, String visitCount, String dataSource,
                                       Long rolloutId, String photoBase64, String signature, List<String> photos) {
        this.id = id;
        this.personalid = personalid;
        this.cardid = cardid;
        this.personalSex = personalSex;
        this.personalName = personalName;
        this.personalBirth = personalBirth;
        this.thisTimeHbp = thisTimeHbp;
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
        this.pulseRate = pulseRate;
        this.otherPositive = otherPositive;
        this.smoke = smoke;
        this.targetSmoke = targetSmoke;
        this.drink = drink;
        this.targetDrink = targetDrink;
        this.training = training;
        this.targetTraining = targetTraining;
        this.trainingMin = trainingMin;
        this.targetTrainingMin = targetTrainingMin;
        this.salt = salt;
        this.targetSalt = targetSalt;
        this.mentality = mentality;
        this.compiance = compiance;
        this.subCheck = subCheck;
        this.dependence = dependence;
        this.sideEffects = sideEffects;
        this.effectsState = effectsState;
        this.visitType = visitType;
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

    /**
     * Rebuilds an instance by reading values in exactly the order writeToParcel writes them.
     * Adding, removing or reordering a field in one method without the other shifts every later
     * read and corrupts the result.
     */
    protected HdDiseaseManageHypertension(Parcel in) {
        // A leading byte tells whether the nullable Long follows: 0 means null with no long
        // written, otherwise the next eight bytes are the value.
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
        thisTimeHbp = in.readString();
        withdrawReason = in.readString();
        // status is a primitive int, so it is read back directly with no null flag.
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
        pulseRate = in.readFloat();
        otherPositive = in.readString();
        // Integer.MAX_VALUE is well outside the short range (up to 32767), so it can stand for
        // null without clashing with a real value. For example, smoke 10 is written as 10 and read
        // back as (short) 10, while null is written as 2147483647 and read back as null.
        int tmpSmoke = in.readInt();
        smoke = tmpSmoke != Integer.MAX_VALUE ? (short) tmpSmoke : null;
        int tmpTargetSmoke = in.readInt();
        targetSmoke = tmpTargetSmoke != Integer.MAX_VALUE ? (short) tmpTargetSmoke : null;
        drink = in.readFloat();
        targetDrink = in.readFloat();
        training = in.readString();
        targetTraining = in.readString();
        int tmpTrainingMin = in.readInt();
        trainingMin = tmpTrainingMin != Integer.MAX_VALUE ? (short) tmpTrainingMin : null;
        int tmpTargetTrainingMin = in.readInt();
        targetTrainingMin = tmpTargetTrainingMin != Integer.MAX_VALUE ? (short) tmpTargetTrainingMin : null;
        salt = in.readString();
        targetSalt = in.readString();
        mentality = in.readString();
        compiance = in.readString();
        subCheck = in.readString();
        dependence = in.readString();
        sideEffects = in.readString();
        effectsState = in.readString();
        visitType = in.readString();
        nextVisitDate = in.readString();
        inputMan = in.readString();
        createtime = in.readString();
        createorg = in.readString();
        creater = in.readString();
        // Nested typed list built with HdPersonalPharmacy.CREATOR. Its position between creater
        // and nextManagementMeasures must match the write side exactly.
        pharmacyList = in.createTypedArrayList(HdPersonalPharmacy.CREATOR);
        nextManagementMeasures = in.readString();
        // Typed list read with HdPersonalAdjustPharmacy.CREATOR, placed between
        // nextManagementMeasures and remarks to mirror writeToParcel.
        adjustPharmacyList = in.createTypedArrayList(HdPersonalAdjustPharmacy.CREATOR);
        remarks = in.readString();
        residentSignature = in.readString();
        visitYear = in.readString();
        visitCount = in.readString();
        dataSource = in.readString();
        // Same presence-byte scheme as id, applied to the rollout foreign key.
        if (in.readByte() == 0) {
            rolloutId = null;
        } else {
            rolloutId = in.readLong();
        }
        // Uses the rollout class's own loader so the nested Parcelable can be found when the
        // object is rebuilt.
        rollout = in.readParcelable(HdPersonalRollOut.class.getClassLoader());
        // A rollout that arrived through the parcel is marked as resolved for the current
        // rolloutId, so getRollout returns it without a database lookup. When it is null the key
        // stays null, and the first getRollout call goes to the DAO, which needs an attached
        // session.
        if (rollout != null) {
            rollout__resolvedKey = rolloutId;
        }
        photoBase64 = in.readString();
        signature = in.readString();
        // The photos list is read last, matching the final writeStringList call.
        photos = in.createStringArrayList();
    }

    /**
     * Writes the fields in the exact order the Parcel constructor reads them. daoSession, myDao
     * and rollout__resolvedKey are not written, so an instance rebuilt from the parcel starts
     * detached from any DAO context.
     */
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
        dest.writeString(thisTimeHbp);
        dest.writeString(withdrawReason);
        // status is written as a bare int, with no null flag needed for a primitive.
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
        dest.writeFloat(pulseRate);
        dest.writeString(otherPositive);
        // A nullable Short is unboxed and widened to int when present; otherwise the
        // Integer.MAX_VALUE sentinel is written, which the reader turns back into null.
        dest.writeInt(smoke != null ? smoke : Integer.MAX_VALUE);
        dest.writeInt(targetSmoke != null ? targetSmoke : Integer.MAX_VALUE);
        dest.writeFloat(drink);
        dest.writeFloat(targetDrink);
        dest.writeString(training);
        dest.writeString(targetTraining);
        // Same sentinel encoding for the two weekly-exercise counts.
        dest.writeInt(trainingMin != null ? trainingMin : Integer.MAX_VALUE);
        dest.writeInt(targetTrainingMin != null ? targetTrainingMin : Integer.MAX_VALUE);
        dest.writeString(salt);
        dest.writeString(targetSalt);
        dest.writeString(mentality);
        dest.writeString(compiance);
        dest.writeString(subCheck);
        dest.writeString(dependence);
        dest.writeString(sideEffects);
        dest.writeString(effectsState);
        dest.writeString(visitType);
        dest.writeString(nextVisitDate);
        dest.writeString(inputMan);
        dest.writeString(createtime);
        dest.writeString(createorg);
        dest.writeString(creater);
        // Writes the field itself rather than calling getPharmacyList. A list that was never
        // loaded therefore goes out as null instead of triggering a query, and
        // createTypedArrayList on the reading side returns null for it.
        dest.writeTypedList(pharmacyList);
        dest.writeString(nextManagementMeasures);
        // Writes the adjust-pharmacy field directly, for the same reason as pharmacyList, so no
        // query is triggered.
        dest.writeTypedList(adjustPharmacyList);
        dest.writeString(remarks);
        dest.writeString(residentSignature);
        dest.writeString(visitYear);
        dest.writeString(visitCount);
        dest.writeString(dataSource);
        // Presence byte followed by the long, matching the read of rolloutId.
        if (rolloutId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(rolloutId);
        }
        // The cached rollout is sent as-is; a null reference is read back as null by
        // readParcelable.
        dest.writeParcelable(rollout, flags);
        dest.writeString(photoBase64);
        dest.writeString(signature);
        dest.writeStringList(photos);
    }

    /**
     * No file descriptors are carried, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Factory Android uses to rebuild instances from a Parcel, and to allocate typed arrays when
     * lists of this type are unparceled.
     */
    public static final Creator<HdDiseaseManageHypertension> CREATOR = new Creator<HdDiseaseManageHypertension>() {
        @Override
        public HdDiseaseManageHypertension createFromParcel(Parcel in) {
            return new HdDiseaseManageHypertension(in);
        }

        @Override
        public HdDiseaseManageHypertension[] newArray(int size) {
            return new HdDiseaseManageHypertension[size];
        }
    };

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPersonalid() {
        return personalid;
    }

    public void setPersonalid(String personalid) {
        this.personalid = personalid;
    }

    public String getCardid() {
        return cardid;
    }

    public void setCardid(String cardid) {
        this.cardid = cardid;
    }

    public String getPersonalSex() {
        return personalSex;
    }

    public void setPersonalSex(String personalSex) {
        this.personalSex = personalSex;
    }

    public String getPersonalName() {
        return personalName;
    }

    public void setPersonalName(String personalName) {
        this.personalName = personalName;
    }

    public String getPersonalBirth() {
        return personalBirth;
    }

    public void setPersonalBirth(String personalBirth) {
        this.personalBirth = personalBirth;
    }

    public String getThisTimeHbp() {
        return thisTimeHbp;
    }

    public void setThisTimeHbp(String thisTimeHbp) {
        this.thisTimeHbp = thisTimeHbp;
    }

    public String getWithdrawReason() {
        return withdrawReason;
    }

    public void setWithdrawReason(String withdrawReason) {
        this.withdrawReason = withdrawReason;
    }

    /**
     * Upload state code as a plain int. Its default of 0 comes from the field initializer and the
     * no-arg constructor.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getVisitDate() {
        return visitDate;
    }

    public void setVisitDate(String visitDate) {
        this.visitDate = visitDate;
    }

    public String getVisitWay() {
        return visitWay;
    }

    public void setVisitWay(String visitWay) {
        this.visitWay = visitWay;
    }

    public String getCurSymptom() {
        return curSymptom;
    }

    public void setCurSymptom(String curSymptom) {
        this.curSymptom = curSymptom;
    }

    public String getOtherSymptom() {
        return otherSymptom;
    }

    public void setOtherSymptom(String otherSymptom) {
        this.otherSymptom = otherSymptom;
    }

    public float getStature() {
        return stature;
    }

    public void setStature(float stature) {
        this.stature = stature;
    }

    public float getAvoirdupois() {
        return avoirdupois;
    }

    public void setAvoirdupois(float avoirdupois) {
        this.avoirdupois = avoirdupois;
    }

    public float getTargetAvoirdupois() {
        return targetAvoirdupois;
    }

    public void setTargetAvoirdupois(float targetAvoirdupois) {
        this.targetAvoirdupois = targetAvoirdupois;
    }

    public float getPhysique() {
        return physique;
    }

    public void setPhysique(float physique) {
        this.physique = physique;
    }

    public float getTargetPhysique() {
        return targetPhysique;
    }

    public void setTargetPhysique(float targetPhysique) {
        this.targetPhysique = targetPhysique;
    }

    public float getPressureH() {
        return pressureH;
    }

    public void setPressureH(float pressureH) {
        this.pressureH = pressureH;
    }

    public float getPressureL() {
        return pressureL;
    }

    public void setPressureL(float pressureL) {
        this.pressureL = pressureL;
    }

    public float getPulseRate() {
        return pulseRate;
    }

    public void setPulseRate(float pulseRate) {
        this.pulseRate = pulseRate;
    }

    public String getOtherPositive() {
        return otherPositive;
    }

    public void setOtherPositive(String otherPositive) {
        this.otherPositive = otherPositive;
    }

    public Short getSmoke() {
        return smoke;
    }

    public void setSmoke(Short smoke) {
        this.smoke = smoke;
    }

    public Short getTargetSmoke() {
        return targetSmoke;
    }

    public void setTargetSmoke(Short targetSmoke) {
        this.targetSmoke = targetSmoke;
    }

    public float getDrink() {
        return drink;
    }

    public void setDrink(float drink) {
        this.drink = drink;
    }

    public float getTargetDrink() {
        return targetDrink;
    }

    public void setTargetDrink(float targetDrink) {
        this.targetDrink = targetDrink;
    }

    public String getTraining() {
        return training;
    }

    public void setTraining(String training) {
        this.training = training;
    }

    public String getTargetTraining() {
        return targetTraining;
    }

    public void setTargetTraining(String targetTraining) {
        this.targetTraining = targetTraining;
    }

    public Short getTrainingMin() {
        return trainingMin;
    }

    public void setTrainingMin(Short trainingMin) {
        this.trainingMin = trainingMin;
    }

    public Short getTargetTrainingMin() {
        return targetTrainingMin;
    }

    public void setTargetTrainingMin(Short targetTrainingMin) {
        this.targetTrainingMin = targetTrainingMin;
    }

    public String getSalt() {
        return salt;
    }

    public void setSalt(String salt) {
        this.salt = salt;
    }

    public String getTargetSalt() {
        return targetSalt;
    }

    public void setTargetSalt(String targetSalt) {
        this.targetSalt = targetSalt;
    }

    public String getMentality() {
        return mentality;
    }

    public void setMentality(String mentality) {
        this.mentality = mentality;
    }

    public String getCompiance() {
        return compiance;
    }

    public void setCompiance(String compiance) {
        this.compiance = compiance;
    }

    public String getSubCheck() {
        return subCheck;
    }

    public void setSubCheck(String subCheck) {
        this.subCheck = subCheck;
    }

    public String getDependence() {
        return dependence;
    }

    public void setDependence(String dependence) {
        this.dependence = dependence;
    }

    public String getSideEffects() {
        return sideEffects;
    }

    public void setSideEffects(String sideEffects) {
        this.sideEffects = sideEffects;
    }

    public String getEffectsState() {
        return effectsState;
    }

    public void setEffectsState(String effectsState) {
        this.effectsState = effectsState;
    }

    public String getVisitType() {
        return visitType;
    }

    public void setVisitType(String visitType) {
        this.visitType = visitType;
    }

    public String getNextVisitDate() {
        return nextVisitDate;
    }

    public void setNextVisitDate(String nextVisitDate) {
        this.nextVisitDate = nextVisitDate;
    }

    public String getInputMan() {
        return inputMan;
    }

    public void setInputMan(String inputMan) {
        this.inputMan = inputMan;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getCreateorg() {
        return createorg;
    }

    public void setCreateorg(String createorg) {
        this.createorg = createorg;
    }

    public String getCreater() {
        return creater;
    }

    public void setCreater(String creater) {
        this.creater = creater;
    }

    public String getNextManagementMeasures() {
        return nextManagementMeasures;
    }

    public void setNextManagementMeasures(String nextManagementMeasures) {
        this.nextManagementMeasures = nextManagementMeasures;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getResidentSignature() {
        return residentSignature;
    }

    public void setResidentSignature(String residentSignature) {
        this.residentSignature = residentSignature;
    }

    public String getVisitYear() {
        return visitYear;
    }

    public void setVisitYear(String visitYear) {
        this.visitYear = visitYear;
    }

    public String getVisitCount() {
        return visitCount;
    }

    public void setVisitCount(String visitCount) {
        this.visitCount = visitCount;
    }

    public String getDataSource() {
        return dataSource;
    }

    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }

    public Long getRolloutId() {
        return rolloutId;
    }

    /**
     * Changing the key here does not clear the cached rollout. The next getRollout sees that the
     * key no longer matches rollout__resolvedKey and reloads.
     */
    public void setRolloutId(Long rolloutId) {
        this.rolloutId = rolloutId;
    }

    public String getPhotoBase64() {
        return photoBase64;
    }

    public void setPhotoBase64(String photoBase64) {
        this.photoBase64 = photoBase64;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public List<String> getPhotos() {
        return photos;
    }

    public void setPhotos(List<String> photos) {
        this.photos = photos;
    }

    /** To-one relationship, resolved on first access. */
    public HdPersonalRollOut getRollout() {
        // Reloads when nothing is cached yet or when the key has changed. For example, with
        // rolloutId 5 and resolved key 5 the cached object is returned; after setRolloutId(7) the
        // keys differ and load(7) runs. When both keys are null the first test is still true, so a
        // lookup happens.
        Long __key = this.rolloutId;
        if (rollout__resolvedKey == null || !rollout__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            HdPersonalRollOutDao targetDao = daoSession.getHdPersonalRollOutDao();
            HdPersonalRollOut rolloutNew = targetDao.load(__key);
            // The object and its key are assigned together under the lock, so other threads never
            // see a rollout paired with the wrong key.
            synchronized (this) {
                rollout = rolloutNew;
                rollout__resolvedKey = __key;
            }
        }
        return rollout;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setRollout(HdPersonalRollOut rollout) {
        // Sets the object, the foreign key and the resolved key together under the lock. Passing
        // null clears all three.
        synchronized (this) {
            this.rollout = rollout;
            // The foreign key is taken from the target's own id, so a target that has not been
            // saved yet can give a null key.
            rolloutId = rollout == null ? null : rollout.getId();
            rollout__resolvedKey = rolloutId;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<HdPersonalPharmacy> getPharmacyList() {
        // Checks for null first without locking, then runs the query outside the lock. The second
        // check inside the lock keeps whichever list another thread stored first, so concurrent
        // callers end up sharing one cached instance.
        if (pharmacyList == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            HdPersonalPharmacyDao targetDao = daoSession.getHdPersonalPharmacyDao();
            // The query is keyed by this record's id. Changing id later does not reset a list that
            // is already cached.
            List<HdPersonalPharmacy> pharmacyListNew = targetDao._queryHdDiseaseManageHypertension_PharmacyList(id);
            synchronized (this) {
                if (pharmacyList == null) {
                    pharmacyList = pharmacyListNew;
                }
            }
        }
        return pharmacyList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetPharmacyList() {
        // Only clears the cache. The next getPharmacyList call queries again, which requires an
        // attached session.
        pharmacyList = null;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<HdPersonalAdjustPharmacy> getAdjustPharmacyList() {
        // Same pattern as getPharmacyList: unlocked null check, query outside the lock, then a
        // recheck under the lock so the first stored list wins.
        if (adjustPharmacyList == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            HdPersonalAdjustPharmacyDao targetDao = daoSession.getHdPersonalAdjustPharmacyDao();
            // Queried by this record's id, the same key getPharmacyList uses.
            List<HdPersonalAdjustPharmacy> adjustPharmacyListNew = targetDao
                    ._queryHdDiseaseManageHypertension_AdjustPharmacyList(id);
            synchronized (this) {
                if (adjustPharmacyList == null) {
                    adjustPharmacyList = adjustPharmacyListNew;
                }
            }
        }
        return adjustPharmacyList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetAdjustPharmacyList() {
        // Clears the cached adjust list, so the next getAdjustPharmacyList call queries again.
        adjustPharmacyList = null;
    }

    /**
     * Key for which the rollout cache is valid. It is transient and not parceled; only the Parcel
     * constructor and the relation methods set it.
     */
    private transient Long rollout__resolvedKey;

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // myDao is set only by __setDaoSession. An instance built by a constructor or from a
        // parcel has none until the DAO layer attaches it.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Removes the database row for this entity through the entity's own DAO.
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Reloads this entity's fields from the database row matching its key, overwriting any
        // unsaved changes.
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Writes the current field values back to this entity's existing row.
        myDao.update(this);
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Sets the session and the entity's own DAO together. Passing null detaches both, after
        // which the lazy getters and delete, refresh and update throw DaoException.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getHdDiseaseManageHypertensionDao() : null;
    }
}
