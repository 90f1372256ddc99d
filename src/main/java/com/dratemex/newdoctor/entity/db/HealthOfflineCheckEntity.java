package com.dratemex.newdoctor.entity.db;

import android.os.Parcel;
import android.os.Parcelable;

import com.dratemex.newdoctor.db.DaoSession;
import com.dratemex.newdoctor.db.HealthCheckDrugEntityDao;
import com.dratemex.newdoctor.db.HealthCheckHospitalEntityDao;
import com.dratemex.newdoctor.db.HealthCheckOldmanSelfCareEntityDao;
import com.dratemex.newdoctor.db.HealthCheckSickbedEntityDao;
import com.dratemex.newdoctor.db.HealthCheckVaccinateEntityDao;
import com.dratemex.newdoctor.db.HealthOfflineCheckEntityDao;
import com.dratemex.newdoctor.db.TCMEntityDao;

import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Keep;
import org.greenrobot.greendao.annotation.ToMany;
import org.greenrobot.greendao.annotation.ToOne;

@Entity
public class HealthOfflineCheckEntity implements Parcelable {

    @Keep
    protected HealthOfflineCheckEntity(Parcel in) {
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
        status = in.readInt();
        followtime = in.readString();
        signature = in.readString();
        photos = in.createStringArrayList();
        inputMan = in.readString();
        createorg = in.readString();
        creater = in.readString();
        mainSymptoms = in.readString();
        elseSymptoms = in.readString();
        heat = in.readFloat();
        pulse = in.readFloat();
        respiratory = in.readFloat();
        leftshousuoya = in.readFloat();
        leftshuzhangya = in.readFloat();
        rightshousuoya = in.readFloat();
        rightshuzhangya = in.readFloat();
        height = in.readFloat();
        weight = in.readFloat();
        bmi = in.readFloat();
        waistline = in.readFloat();
        if (in.readByte() == 0) {
            selfCareId = null;
        } else {
            selfCareId = in.readLong();
        }
        selfCareEntity = in.readParcelable(HealthCheckOldmanSelfCareEntity.class.getClassLoader());
        if (selfCareEntity != null) {
            selfCareEntity__resolvedKey = selfCareId;
        }
        abilityAssessment = in.readString();
        selfAssessment = in.readString();
        cognitiveResulting = in.readString();
        emotionResult = in.readString();
        trainingRate = in.readString();
        trainingTime = in.readString();
        trainingTotaltime = in.readString();
        trainingWay = in.readString();
        foodHabits = in.readString();
        foodHobby = in.readString();
        smoke = in.readString();
        smokeNum = in.readString();
        smokeAges = in.readString();
        smokeAgee = in.readString();
        drink = in.readString();
        drinkNum = in.readString();
        nodrink = in.readString();
        nodrinkAge = in.readString();
        drinkAge = in.readString();
        drunk = in.readString();
        drinkType = in.readString();
        drinkOther = in.readString();
        hazardsBio = in.readString();
        exposeState = in.readString();
        exposeYear = in.readString();
        dust = in.readString();
        dustStepKey = in.readString();
        dustStep = in.readString();
        emit = in.readString();
        emitStepKey = in.readString();
        emitStep = in.readString();
        phy = in.readString();
        phyStepKey = in.readString();
        phyStep = in.readString();
        chemie = in.readString();
        chemieStepKey = in.readString();
        chemieStep = in.readString();
        other = in.readString();
        otherStepKey = in.readString();
        otherStep = in.readString();
        lips = in.readString();
        dentition = in.readString();
        queChiLeftUp = in.readString();
        queChiRightUp = in.readString();
        queChiLeftDown = in.readString();
        queChiRightDown = in.readString();
        quChiLeftUp = in.readString();
        quChiRightUp = in.readString();
        quChiLeftDown = in.readString();
        quChiRightDown = in.readString();
        yiChiLeftUp = in.readString();
        yiChiRightUp = in.readString();
        yiChiLeftDown = in.readString();
        yiChiRightDown = in.readString();
        gorge = in.readString();
        leftnaked = in.readFloat();
        rightnaked = in.readFloat();
        leftcorrect = in.readFloat();
        rightcorrect = in.readFloat();
        hearing = in.readString();
        sportfunction = in.readString();
        fundus = in.readString();
        eyeExamination = in.readString();
        skin = in.readString();
        skinElse = in.readString();
        sclera = in.readString();
        scleraElse = in.readString();
        lymphaden = in.readString();
        lymphadenElse = in.readString();
        chestBarrel = in.readString();
        lungBreath = in.readString();
        lungBreathDescription = in.readString();
        lungRale = in.readString();
        lungRaleDescription = in.readString();
        heartRate = in.readFloat();
        heartRateType = in.readString();
        heartMurmur = in.readString();
        heartmurmur = in.readString();
        abdominalTenderness = in.readString();
        tendernessDescription = in.readString();
        abdominalMass = in.readString();
        massDescription = in.readString();
        hepatomegaly = in.readString();
        hepatomegalyDescription = in.readString();
        splenomegaly = in.readString();
        splenomegalyDescription = in.readString();
        lungDullness = in.readString();
        lungDullnessDescription = in.readString();
        legs = in.readString();
        acrotarsium = in.readString();
        anus = in.readString();
        anusElse = in.readString();
        breast = in.readString();
        breastElse = in.readString();
        vulva = in.readString();
        vulvaDescription = in.readString();
        vagina = in.readString();
        vaginaDescription = in.readString();
        cervical = in.readString();
        cervixDescription = in.readString();
        uterus = in.readString();
        uterusDescription = in.readString();
        attachment = in.readString();
        attachmentDescription = in.readString();
        medicalElse = in.readString();
        pro = in.readString();
        glu = in.readString();
        ket = in.readString();
        ery = in.readString();
        urineElse = in.readString();
        hemoglobin = in.readFloat();
        leukocyte = in.readFloat();
        platelet = in.readFloat();
        bloodElse = in.readString();
        fbg = in.readFloat();
        malb = in.readFloat();
        stoolBlood = in.readString();
        hbalc = in.readFloat();
        hbsag = in.readString();
        serumAlt = in.readFloat();
        ast = in.readFloat();
        albumin = in.readFloat();
        tbil = in.readFloat();
        bilirubin = in.readFloat();
        scr = in.readFloat();
        bun = in.readFloat();
        potassium = in.readFloat();
        sodium = in.readFloat();
        cholesterol = in.readFloat();
        triglycerides = in.readFloat();
        ldl = in.readFloat();
        hdl = in.readFloat();
        ecgSd = in.readString();
        ecgDescriptionSd = in.readString();
        xRay = in.readString();
        xRayElse = in.readString();
        bComprehensive = in.readString();
        bDescription = in.readString();
        bDry = in.readString();
        bBravery = in.readString();
        cervix = in.readString();
        papsmear = in.readString();
        auxiliaryElse = in.readString();
        if (in.readByte() == 0) {
            tcmId = null;
        } else {
            tcmId = in.readLong();
        }
        tcmEntity = in.readParcelable(TCMEntity.class.getClassLoader());
        if (tcmEntity != null) {
            tcmEntity__resolvedKey = tcmId;
        }
        cerebrovascular = in.readString();
        cerebrovascularElse = in.readString();
        kidney = in.readString();
        renalElse = in.readString();
        cvdSd = in.readString();
        cvdElseSd = in.readString();
        vasculardisease = in.readString();
        vasculardiseaseElse = in.readString();
        eyedisease = in.readString();
        eyediseaseElse = in.readString();
        neuropathySd = in.readString();
        neuropathyElseSd = in.readString();
        diseaseElseSd = in.readString();
        diseaseElseDescSd = in.readString();
        hospitalList = in.createTypedArrayList(HealthCheckHospitalEntity.CREATOR);
        sickbedList = in.createTypedArrayList(HealthCheckSickbedEntity.CREATOR);
        drugList = in.createTypedArrayList(HealthCheckDrugEntity.CREATOR);
        vaccinateList = in.createTypedArrayList(HealthCheckVaccinateEntity.CREATOR);
        healthAssessment = in.readString();
        healthexception1 = in.readString();
        healthexception2 = in.readString();
        healthexception3 = in.readString();
        healthexception4 = in.readString();
        healthGuide = in.readString();
        dangerAdvice = in.readString();
        targetweight = in.readString();
        vaccination = in.readString();
        dangercontrol = in.readString();
    }

    public static final Creator<HealthOfflineCheckEntity> CREATOR = new Creator<HealthOfflineCheckEntity>() {
        @Override
        public HealthOfflineCheckEntity createFromParcel(Parcel in) {
            return new HealthOfflineCheckEntity(in);
        }

        @Override
        public HealthOfflineCheckEntity[] newArray(int size) {
            return new HealthOfflineCheckEntity[size];
        }
    };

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
        dest.writeInt(status);
        dest.writeString(followtime);
        dest.writeString(signature);
        dest.writeStringList(photos);
        dest.writeString(inputMan);
        dest.writeString(createorg);
        dest.writeString(creater);
        dest.writeString(mainSymptoms);
        dest.writeString(elseSymptoms);
        dest.writeFloat(heat);
        dest.writeFloat(pulse);
        dest.writeFloat(respiratory);
        dest.writeFloat(leftshousuoya);
        dest.writeFloat(leftshuzhangya);
        dest.writeFloat(rightshousuoya);
        dest.writeFloat(rightshuzhangya);
        dest.writeFloat(height);
        dest.writeFloat(weight);
        dest.writeFloat(bmi);
        dest.writeFloat(waistline);
        if (selfCareId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(selfCareId);
        }
        dest.writeParcelable(selfCareEntity, flags);
        dest.writeString(abilityAssessment);
        dest.writeString(selfAssessment);
        dest.writeString(cognitiveResulting);
        dest.writeString(emotionResult);
        dest.writeString(trainingRate);
        dest.writeString(trainingTime);
        dest.writeString(trainingTotaltime);
        dest.writeString(trainingWay);
        dest.writeString(foodHabits);
        dest.writeString(foodHobby);
        dest.writeString(smoke);
        dest.writeString(smokeNum);
        dest.writeString(smokeAges);
        dest.writeString(smokeAgee);
        dest.writeString(drink);
        dest.writeString(drinkNum);
        dest.writeString(nodrink);
        dest.writeString(nodrinkAge);
        dest.writeString(drinkAge);
        dest.writeString(drunk);
        dest.writeString(drinkType);
        dest.writeString(drinkOther);
        dest.writeString(hazardsBio);
        dest.writeString(exposeState);
        dest.writeString(exposeYear);
        dest.writeString(dust);
        dest.writeString(dustStepKey);
        dest.writeString(dustStep);
        dest.writeString(emit);
        dest.writeString(emitStepKey);
        dest.writeString(emitStep);
        dest.writeString(phy);
        dest.writeString(phyStepKey);
        dest.writeString(phyStep);
        dest.writeString(chemie);
        dest.writeString(chemieStepKey);
        dest.writeString(chemieStep);
        dest.writeString(other);
        dest.writeString(otherStepKey);
        dest.writeString(otherStep);
        dest.writeString(lips);
        dest.writeString(dentition);
        dest.writeString(queChiLeftUp);
        dest.writeString(queChiRightUp);
        dest.writeString(queChiLeftDown);
        dest.writeString(queChiRightDown);
        dest.writeString(quChiLeftUp);
        dest.writeString(quChiRightUp);
        dest.writeString(quChiLeftDown);
        dest.writeString(quChiRightDown);
        dest.writeString(yiChiLeftUp);
        dest.writeString(yiChiRightUp);
        dest.writeString(yiChiLeftDown);
        dest.writeString(yiChiRightDown);
        dest.writeString(gorge);
        dest.writeFloat(leftnaked);
        dest.writeFloat(rightnaked);
        dest.writeFloat(leftcorrect);
        dest.writeFloat(rightcorrect);
        dest.writeString(hearing);
        dest.writeString(sportfunction);
        dest.writeString(fundus);
        dest.writeString(eyeExamination);
        dest.writeString(skin);
        dest.writeString(skinElse);
        dest.writeString(sclera);
        dest.writeString(scleraElse);
        dest.writeString(lymphaden);
        dest.writeString(lymphadenElse);
        dest.writeString(chestBarrel);
        dest.writeString(lungBreath);
        dest.writeString(lungBreathDescription);
        dest.writeString(lungRale);
        dest.writeString(lungRaleDescription);
        dest.writeFloat(heartRate);
        dest.writeString(heartRateType);
        dest.writeString(heartMurmur);
        dest.writeString(heartmurmur);
        dest.writeString(abdominalTenderness);
        dest.writeString(tendernessDescription);
        dest.writeString(abdominalMass);
        dest.writeString(massDescription);
        dest.writeString(hepatomegaly);
        dest.writeString(hepatomegalyDescription);
        dest.writeString(splenomegaly);
        dest.writeString(splenomegalyDescription);
        dest.writeString(lungDullness);
        dest.writeString(lungDullnessDescription);
        dest.writeString(legs);
        dest.writeString(acrotarsium);
        dest.writeString(anus);
        dest.writeString(anusElse);
        dest.writeString(breast);
        dest.writeString(breastElse);
        dest.writeString(vulva);
        dest.writeString(vulvaDescription);
        dest.writeString(vagina);
        dest.writeString(vaginaDescription);
        dest.writeString(cervical);
        dest.writeString(cervixDescription);
        dest.writeString(uterus);
        dest.writeString(uterusDescription);
        dest.writeString(attachment);
        dest.writeString(attachmentDescription);
        dest.writeString(medicalElse);
        dest.writeString(pro);
        dest.writeString(glu);
        dest.writeString(ket);
        dest.writeString(ery);
        dest.writeString(urineElse);
        dest.writeFloat(hemoglobin);
        dest.writeFloat(leukocyte);
        dest.writeFloat(platelet);
        dest.writeString(bloodElse);
        dest.writeFloat(fbg);
        dest.writeFloat(malb);
        dest.writeString(stoolBlood);
        dest.writeFloat(hbalc);
        dest.writeString(hbsag);
        dest.writeFloat(serumAlt);
        dest.writeFloat(ast);
        dest.writeFloat(albumin);
        dest.writeFloat(tbil);
        dest.writeFloat(bilirubin);
        dest.writeFloat(scr);
        dest.writeFloat(bun);
        dest.writeFloat(potassium);
        dest.writeFloat(sodium);
        dest.writeFloat(cholesterol);
        dest.writeFloat(triglycerides);
        dest.writeFloat(ldl);
        dest.writeFloat(hdl);
        dest.writeString(ecgSd);
        dest.writeString(ecgDescriptionSd);
        dest.writeString(xRay);
        dest.writeString(xRayElse);
        dest.writeString(bComprehensive);
        dest.writeString(bDescription);
        dest.writeString(bDry);
        dest.writeString(bBravery);
        dest.writeString(cervix);
        dest.writeString(papsmear);
        dest.writeString(auxiliaryElse);
        if (tcmId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(tcmId);
        }
        dest.writeParcelable(tcmEntity, flags);
        dest.writeString(cerebrovascular);
        dest.writeString(cerebrovascularElse);
        dest.writeString(kidney);
        dest.writeString(renalElse);
        dest.writeString(cvdSd);
        dest.writeString(cvdElseSd);
        dest.writeString(vasculardisease);
        dest.writeString(vasculardiseaseElse);
        dest.writeString(eyedisease);
        dest.writeString(eyediseaseElse);
        dest.writeString(neuropathySd);
        dest.writeString(neuropathyElseSd);
        dest.writeString(diseaseElseSd);
        dest.writeString(diseaseElseDescSd);
        dest.writeTypedList(hospitalList);
        dest.writeTypedList(sickbedList);
        dest.writeTypedList(drugList);
        dest.writeTypedList(vaccinateList);
        dest.writeString(healthAssessment);
        dest.writeString(healthexception1);
        dest.writeString(healthexception2);
        dest.writeString(healthexception3);
        dest.writeString(healthexception4);
        dest.writeString(healthGuide);
        dest.writeString(dangerAdvice);
        dest.writeString(targetweight);
        dest.writeString(vaccination);
        dest.writeString(dangercontrol);
    }

    /** 不变数据 **/
    @Id
    private Long id;
    private String personalid;//        [稳定]
    private String cardid;//            [稳定]
    private String personalSex;//       [稳定]
    private String personalName;//      [稳定]
    private String personalBirth;//     [稳定]

    /** 基本信息 **/
    private int status = 0;//           [稳定]
    private String followtime;//        [不稳定]
    private String signature;//         [稳定]
    private List<String> photos;//      [稳定]
    private String inputMan;//          [不稳定]
    private String createorg;//         [不稳定]
    private String creater;//           [不稳定]
    private String mainSymptoms;//      [不稳定]
    private String elseSymptoms;//      [不稳定]
    private float heat;//               [不稳定]//体温(℃)
    private float pulse;//              [不稳定]//脉率(次/分钟)
    private float respiratory;//        [不稳定]//呼吸频率(次/分钟)
    private float leftshousuoya;//      [不稳定]//左收缩压(mmHg)
    private float leftshuzhangya;//     [不稳定]//左舒张压(mmHg)
    private float rightshousuoya;//     [不稳定]//右收缩压(mmHg)
    private float rightshuzhangya;//    [不稳定]//右舒张压(mmHg)
    private float height;//             [不稳定]//身高(cm)
    private float weight;//             [不稳定]//体重(kg)
    private float bmi;//                [不稳定]
    private float waistline;//          [不稳定]//腰围

    /** 老年健康管理 **/
    private Long selfCareId;//          [不稳定]
    @ToOne(joinProperty = "selfCareId")
    private HealthCheckOldmanSelfCareEntity selfCareEntity;
    // 生活能力 [不稳定]
    private String abilityAssessment;//             //生活自理能力评估
    // 认知 [不稳定]
    private String selfAssessment;//                //认知  自我评估
    private String cognitiveResulting;//            //认知 中结果
    // 情感 [不稳定]
    private String emotionResult;//                 //情感
    // 运动 [稳定]
    private String trainingRate;//                  //锻炼 频率
    private String trainingTime;//                  //锻炼 时长
    private String trainingTotaltime;//             //锻炼 年限
    private String trainingWay;//                   //锻炼 方式
    // 营养 [不稳定]
    private String foodHabits;//                    //食物种类及习惯
    private String foodHobby;//                     //食物 嗜好

    /** 个人生活方式 **/
    // 吸烟 [不稳定]
    private String smoke;
    private String smokeNum;
    private String smokeAges;//                //初次吸烟 始
    private String smokeAgee;//                //初次吸烟 止
    // 饮酒 [不稳定]
    private String drink;
    private String drinkNum;
    private String nodrink;
    private String nodrinkAge;
    private String drinkAge;
    private String drunk;
    private String drinkType;
    private String drinkOther;
    // 职业病危害接触史 [不稳定]
    private String hazardsBio;
    private String exposeState;
    private String exposeYear;
    private String dust;
    private String dustStepKey;
    private String dustStep;//              //粉尘防护措施
    private String emit;
    private String emitStepKey;
    private String emitStep;//              //放射物质防护措施
    private String phy;
    private String phyStepKey;
    private String phyStep;//               //物理因素防护措施
    private String chemie;
    private String chemieStepKey;
    private String chemieStep;//            //化学物质防护措施
    private String other;
    private String otherStepKey;
    private String otherStep;//             //其他防护措施

    /** 口腔检查 [不稳定]**/
    private String lips;//                          //口唇
    private String dentition;//                     //齿列
    //缺齿
    private String queChiLeftUp;//                  //缺齿 - 左上
    private String queChiRightUp;//                 //缺齿 - 右上
    private String queChiLeftDown;//                //缺齿 - 左下
    private String queChiRightDown;//               //缺齿 - 右下
    //龋齿
    private String quChiLeftUp;//                   //龋齿 - 左上
    private String quChiRightUp;//                  //龋齿 - 右上
    private String quChiLeftDown;//                 //龋齿 - 左下
    private String quChiRightDown;//                //龋齿 - 右下
    //义齿
    private String yiChiLeftUp;//                   //义齿 - 左上
    private String yiChiRightUp;//                  //义齿 - 右上
    private String yiChiLeftDown;//                 //义齿 - 左下
    private String yiChiRightDown;//                //义齿 - 右下
    private String gorge;//                         //咽部

    /** 视力：- [不稳定]**/
    private float leftnaked;//                      //左眼 裸眼
    private float rightnaked;//                     //右眼 裸眼
    private float leftcorrect;//                    //左眼 矫正
    private float rightcorrect;//                   //右眼 矫正

    /** 听力 [不稳定]**/
    private String hearing;

    /** 运动functional：- [不稳定]**/
    private String sportfunction;

    /** 眼底：- [不稳定]**/
    private String fundus;//                        //异常
    private String eyeExamination;//                //眼底（若异常）

    /** 查体 [不稳定]**/
    private String skin;//                          //皮肤
    private String skinElse;//                      //皮肤（若异常）
    private String sclera;//                        //巩膜
    private String scleraElse;//                    //巩膜（若异常）
    private String lymphaden;//                     //淋巴结
    private String lymphadenElse;//                 //淋巴结（若异常）
    private String chestBarrel;//                   //桶状胸

    //肺部
    private String lungBreath;//                    //呼吸音
    private String lungBreathDescription;//         //呼吸音（若异常）
    private String lungRale;//                      //罗音
    private String lungRaleDescription;//           //罗音（若异常）

    //心脏
    private float heartRate;//                      //心率(次/分钟)
    private String heartRateType;
    private String heartMurmur;//                   //心脏杂音
    private String heartmurmur;//                   //心脏杂音（若异常）

    //腹部
    private String abdominalTenderness;//           //压痛
    private String tendernessDescription;//         //压痛（若异常）
    private String abdominalMass;//                 //包块
    private String massDescription;//               //包块（若异常）
    private String hepatomegaly;//                  //肝大
    private String hepatomegalyDescription;//       //肝大（若异常）
    private String splenomegaly;//                  //脾大
    private String splenomegalyDescription;//       //脾大（若异常）
    private String lungDullness;//                  //移动性浊音
    private String lungDullnessDescription;//       //移动性浊音（若异常）
    private String legs;//                          //下肢水肿
    private String acrotarsium;//                   //足背动脉搏动
    private String anus;//                          //肛门指诊
    private String anusElse;//                      //肛门指诊（若异常）

    /** 乳腺 [不稳定]**/
    private String breast;
    private String breastElse;

    //妇科
    private String vulva;//                         //妇科 外阴
    private String vulvaDescription;//              //妇科 外阴（若异常）
    private String vagina;//                        //妇科 阴道
    private String vaginaDescription;//             //妇科 阴道 （若异常）
    private String cervical;//                      //妇科 宫颈
    private String cervixDescription;//             //妇科 宫颈 （若异常）
    private String uterus;//                        //妇科 宫体
    private String uterusDescription;//             //妇科 宫体 （若异常）
    private String attachment;//                    //妇科 附件
    private String attachmentDescription;//         //妇科 附件 （若异常）

    /** 其它 [不稳定]**/
    private String medicalElse;

    //实验室检查
    private String pro;//                           //尿蛋白
    private String glu;//                           //尿糖
    private String ket;//                           //尿酮体
    private String ery;//                           //尿潜血
    private String urineElse;//                     //尿常规_其他

    private float hemoglobin;//                     //血常规_Hb（g/L）
    private float leukocyte;//                      //白细胞（/L）
    private float platelet;//                       //血小板（/L）
    private String bloodElse;//                     //血常规 其他

    private float fbg;//                            //空腹血糖（mmol/L）
    private float malb;//                           //尿微量白蛋白
    private String stoolBlood;//                    //便潜血

    private float hbalc;//                   //糖化血红蛋白（Hba1c）
    private String hbsag;//                         //乙型肝炎表面抗原

    private float serumAlt;//                       //血清谷丙转氨酶（U/L）
    private float ast;//                            //血清谷草转氨酶（U/L）
    private float albumin;//                        //白蛋白（g/L）
    private float tbil;//                           //总胆红素（μmol/L）
    private float bilirubin;//                      //结合胆红素（μmol/L）

    private float scr;//                            //血清肌酐（μmol/L）
    private float bun;//                            //血尿素氮（mmol/L）

    private float potassium;//                      //血钾（mmol/L）
    private float sodium;//                         //血钠（mmol/L）

    private float cholesterol;//                    //总胆固醇（mmol/L）
    private float triglycerides;//                  //甘油三酯（mmol/L）

    private float ldl;//                            //血清低密度脂蛋白胆固醇（mmol/L）
    private float hdl;//                            //血清高密度脂蛋白胆固醇（mmol/L）
    private String ecgSd;//                         //心电图

    private String ecgDescriptionSd;//              //心电图（若异常）

    private String xRay;//                          //胸部X线片
    private String xRayElse;//                      //胸部X线片（若异常）

    private String bComprehensive;//                //B超 腹部（综合超声）
    private String bDescription;//                  //B超 腹部（综合超声）（若异常）

    private String bDry;//                          //B超 子宫附件
    private String bBravery;//                      //B超 子宫附件（若异常）

    private String cervix;//                        //宫颈涂片
    private String papsmear;//                      //巴氏涂片

    //其它 [不稳定]
    private String auxiliaryElse;

    //中医体质表
    private Long tcmId;
    @ToOne(joinProperty = "tcmId")
    private TCMEntity tcmEntity;

    /** 脑血管疾病是否有 [不稳定]**/
    private String cerebrovascular;//                 //脑血管疾病是否有
    private String cerebrovascularElse;//             //脑血管疾病是 - 其他

    /** 肾脏疾病 [不稳定]**/
    private String kidney;
    private String renalElse;

    /** 心血管疾病 [不稳定]**/
    private String cvdSd;
    private String cvdElseSd;

    /** 血管疾病 [不稳定]**/
    private String vasculardisease;
    private String vasculardiseaseElse;

    /** 眼部疾病 [不稳定]**/
    private String eyedisease;
    private String eyediseaseElse;

    /** 神经疾病 [不稳定]**/
    private String neuropathySd;
    private String neuropathyElseSd;

    /** 其他系统疾病 [不稳定]**/
    private String diseaseElseSd;
    private String diseaseElseDescSd;

    /** 住院 [不稳定]**/
    @ToMany(referencedJoinProperty = "id")
    private List<HealthCheckHospitalEntity> hospitalList;

    /** 长期卧床 [不稳定]**/
    @ToMany(referencedJoinProperty = "id")
    private List<HealthCheckSickbedEntity> sickbedList;

    /** 药物过敏 [不稳定]**/
    @ToMany(referencedJoinProperty = "id")
    private List<HealthCheckDrugEntity> drugList;

    /** 预防接种情况 [不稳定]**/
    @ToMany(referencedJoinProperty = "id")
    private List<HealthCheckVaccinateEntity> vaccinateList;

    /** 健康评估1 [不稳定]**/
    private String healthAssessment;
    /** 健康评估2 [不稳定]**/
    private String healthexception1;
    /** 健康评估3 [不稳定]**/
    private String healthexception2;
    /** 健康评估4 [不稳定]**/
    private String healthexception3;
    /** 健康评估5 [不稳定]**/
    private String healthexception4;
    /** 健康指导 [不稳定]**/
    private String healthGuide;
    /** 危险因素加强 [不稳定]**/
    private String dangerAdvice;
    /** 目标体重 [不稳定]**/
    private String targetweight;
    /** 疫苗接种 [不稳定]**/
    private String vaccination;
    /** 危险因素控制 [不稳定]**/
    private String dangercontrol;

    @Generated(hash = 1165612716)
    public HealthOfflineCheckEntity() {
    }

    @Generated(hash = 653113872)
    public HealthOfflineCheckEntity(Long id, String personalid, String cardid, String personalSex,
            String personalName, String personalBirth, int status, String followtime, String signature,
            List<String> photos, String inputMan, String createorg, String creater, String mainSymptoms,
            String elseSymptoms, float heat, float pulse, float respiratory, float leftshousuoya,
            float leftshuzhangya, float rightshousuoya, float rightshuzhangya, float height, float weight, float bmi,
            float waistline, Long selfCareId, String abilityAssessment, String selfAssessment, String cognitiveResulting,
            String emotionResult, String trainingRate, String trainingTime, String trainingTotaltime,
            String trainingWay, String foodHabits, String foodHobby, String smoke, String smokeNum, String smokeAges,
            String smokeAgee, String drink, String drinkNum, String nodrink, String nodrinkAge, String drinkAge,
            String drunk, String drinkType, String drinkOther, String hazardsBio, String exposeState, String exposeYear,
            String dust, String dustStepKey, String dustStep, String emit, String emitStepKey, String emitStep,
            String phy, String phyStepKey, String phyStep, String chemie, String chemieStepKey, String chemieStep,
            String other, String otherStepKey, String otherStep, String lips, String dentition, String queChiLeftUp,
            String queChiRightUp, String queChiLeftDown, String queChiRightDown, String quChiLeftUp, String quChiRightUp,
            String quChiLeftDown, String quChiRightDown, String yiChiLeftUp, String yiChiRightUp, String yiChiLeftDown,
            String yiChiRightDown, String gorge, float leftnaked, float rightnaked, float leftcorrect,
            float rightcorrect, String hearing, String sportfunction, String fundus, String eyeExamination, String skin,
            String skinElse, String sclera, String scleraElse, String lymphaden, String lymphadenElse,
            String chestBarrel, String lungBreath, String lungBreathDescription, String lungRale,
            String lungRaleDescription, float heartRate, String heartRateType, String heartMurmur, String heartmurmur,
            String abdominalTenderness, String tendernessDescription, String abdominalMass, String massDescription,
            String hepatomegaly, String hepatomegalyDescription, String splenomegaly, String splenomegalyDescription,
            String lungDullness, String lungDullnessDescription, String legs, String acrotarsium, String anus,
            String anusElse, String breast, String breastElse, String vulva, String vulvaDescription, String vagina,
            String vaginaDescription, String cervical, String cervixDescription, String uterus, String uterusDescription,
            String attachment, String attachmentDescription, String medicalElse, String pro, String glu, String ket,
            String ery, String urineElse, float hemoglobin, float leukocyte, float platelet, String bloodElse,
            float fbg, float malb, String stoolBlood, float hbalc, String hbsag, float serumAlt, float ast,
            float albumin, float tbil, float bilirubin, float scr, float bun, float potassium, float sodium,
            float cholesterol, float triglycerides, float ldl, float hdl, String ecgSd, String ecgDescriptionSd,
            String xRay, String xRayElse, String bComprehensive, String bDescription, String bDry, String bBravery,
            String cervix, String papsmear, String auxiliaryElse, Long tcmId, String cerebrovascular,
            String cerebrovascularElse, String kidney, String renalElse, String cvdSd, String cvdElseSd,
            String vasculardisease, String vasculardiseaseElse, String eyedisease, String eyediseaseElse,
            String neuropathySd, String neuropathyElseSd, String diseaseElseSd, String diseaseElseDescSd,
            String healthAssessment, String healthexception1, String healthexception2, String healthexception3,
            String healthexception4, String healthGuide, String dangerAdvice, String targetweight, String vaccination,
            String dangercontrol) {
        this.id = id;
        this.personalid = personalid;
        this.cardid = cardid;
        this.personalSex = personalSex;
        this.personalName = personalName;
        this.personalBirth = personalBirth;
        this.status = status;
        this.followtime = followtime;
        this.signature = signature;
        this.photos = photos;
        this.inputMan = inputMan;
        this.createorg = createorg;
        this.creater = creater;
        this.mainSymptoms = mainSymptoms;
        this.elseSymptoms = elseSymptoms;
        this.heat = heat;
        this.pulse = pulse;
        this.respiratory = respiratory;
        this.leftshousuoya = leftshousuoya;
        this.leftshuzhangya = leftshuzhangya;
        this.rightshousuoya = rightshousuoya;
        this.rightshuzhangya = rightshuzhangya;
        this.height = height;
        this.weight = weight;
        this.bmi = bmi;
        this.waistline = waistline;
        this.selfCareId = selfCareId;
        this.abilityAssessment = abilityAssessment;
        this.selfAssessment = selfAssessment;
        this.cognitiveResulting = cognitiveResulting;
        this.emotionResult = emotionResult;
        this.trainingRate = trainingRate;
        this.trainingTime = trainingTime;
        this.trainingTotaltime = trainingTotaltime;
        this.trainingWay = trainingWay;
        this.foodHabits = foodHabits;
        this.foodHobby = foodHobby;
        this.smoke = smoke;
        this.smokeNum = smokeNum;
        this.smokeAges = smokeAges;
        this.smokeAgee = smokeAgee;
        this.drink = drink;
        this.drinkNum = drinkNum;
        this.nodrink = nodrink;
        this.nodrinkAge = nodrinkAge;
        this.drinkAge = drinkAge;
        this.drunk = drunk;
        this.drinkType = drinkType;
        this.drinkOther = drinkOther;
        this.hazardsBio = hazardsBio;
        this.exposeState = exposeState;
        this.exposeYear = exposeYear;
        this.dust = dust;
        this.dustStepKey = dustStepKey;
        this.dustStep = dustStep;
        this.emit = emit;
        this.emitStepKey = emitStepKey;
        this.emitStep = emitStep;
        this.phy = phy;
        this.phyStepKey = phyStepKey;
        this.phyStep = phyStep;
        this.chemie = chemie;
        this.chemieStepKey = chemieStepKey;
        this.chemieStep = chemieStep;
        this.other = other;
        this.otherStepKey = otherStepKey;
        this.otherStep = otherStep;
        this.lips = lips;
        this.dentition = dentition;
        this.queChiLeftUp = queChiLeftUp;
        this.queChiRightUp = queChiRightUp;
        this.queChiLeftDown = queChiLeftDown;
        this.queChiRightDown = queChiRightDown;
        this.quChiLeftUp = quChiLeftUp;
        this.quChiRightUp = quChiRightUp;
        this.quChiLeftDown = quChiLeftDown;
        this.quChiRightDown = quChiRightDown;
        this.yiChiLeftUp = yiChiLeftUp;
        this.yiChiRightUp = yiChiRightUp;
        this.yiChiLeftDown = yiChiLeftDown;
        this.yiChiRightDown = yiChiRightDown;
        this.gorge = gorge;
        this.leftnaked = leftnaked;
        this.rightnaked = rightnaked;
        this.leftcorrect = leftcorrect;
        this.rightcorrect = rightcorrect;
        this.hearing = hearing;
        this.sportfunction = sportfunction;
        this.fundus = fundus;
        this.eyeExamination = eyeExamination;
        this.skin = skin;
        this.skinElse = skinElse;
        this.sclera = sclera;
        this.scleraElse = scleraElse;
        this.lymphaden = lymphaden;
        this.lymphadenElse = lymphadenElse;
        this.chestBarrel = chestBarrel;
        this.lungBreath = lungBreath;
        this.lungBreathDescription = lungBreathDescription;
        this.lungRale = lungRale;
        this.lungRaleDescription = lungRaleDescription;
        this.heartRate = heartRate;
        this.heartRateType = heartRateType;
        this.heartMurmur = heartMurmur;
        this.heartmurmur = heartmurmur;
        this.abdominalTenderness = abdominalTenderness;
        this.tendernessDescription = tendernessDescription;
        this.abdominalMass = abdominalMass;
        this.massDescription = massDescription;
        this.hepatomegaly = hepatomegaly;
        this.hepatomegalyDescription = hepatomegalyDescription;
        this.splenomegaly = splenomegaly;
        this.splenomegalyDescription = splenomegalyDescription;
        this.lungDullness = lungDullness;
        this.lungDullnessDescription = lungDullnessDescription;
        this.legs = legs;
        this.acrotarsium = acrotarsium;
        this.anus = anus;
        this.anusElse = anusElse;
        this.breast = breast;
        this.breastElse = breastElse;
        this.vulva = vulva;
        this.vulvaDescription = vulvaDescription;
        this.vagina = vagina;
        this.vaginaDescription = vaginaDescription;
        this.cervical = cervical;
        this.cervixDescription = cervixDescription;
        this.uterus = uterus;
        this.uterusDescription = uterusDescription;
        this.attachment = attachment;
        this.attachmentDescription = attachmentDescription;
        this.medicalElse = medicalElse;
        this.pro = pro;
        this.glu = glu;
        this.ket = ket;
        this.ery = ery;
        this.urineElse = urineElse;
        this.hemoglobin = hemoglobin;
        this.leukocyte = leukocyte;
        this.platelet = platelet;
        this.bloodElse = bloodElse;
        this.fbg = fbg;
        this.malb = malb;
        this.stoolBlood = stoolBlood;
        this.hbalc = hbalc;
        this.hbsag = hbsag;
        this.serumAlt = serumAlt;
        this.ast = ast;
        this.albumin = albumin;
        this.tbil = tbil;
        this.bilirubin = bilirubin;
        this.scr = scr;
        this.bun = bun;
        this.potassium = potassium;
        this.sodium = sodium;
        this.cholesterol = cholesterol;
        this.triglycerides = triglycerides;
        this.ldl = ldl;
        this.hdl = hdl;
        this.ecgSd = ecgSd;
        this.ecgDescriptionSd = ecgDescriptionSd;
        this.xRay = xRay;
        this.xRayElse = xRayElse;
        this.bComprehensive = bComprehensive;
        this.bDescription = bDescription;
        this.bDry = bDry;
        this.bBravery = bBravery;
        this.cervix = cervix;
        this.papsmear = papsmear;
        this.auxiliaryElse = auxiliaryElse;
        this.tcmId = tcmId;
        this.cerebrovascular = cerebrovascular;
        this.cerebrovascularElse = cerebrovascularElse;
        this.kidney = kidney;
        this.renalElse = renalElse;
        this.cvdSd = cvdSd;
        this.cvdElseSd = cvdElseSd;
        this.vasculardisease = vasculardisease;
        this.vasculardiseaseElse = vasculardiseaseElse;
        this.eyedisease = eyedisease;
        this.eyediseaseElse = eyediseaseElse;
        this.neuropathySd = neuropathySd;
        this.neuropathyElseSd = neuropathyElseSd;
        this.diseaseElseSd = diseaseElseSd;
        this.diseaseElseDescSd = diseaseElseDescSd;
        this.healthAssessment = healthAssessment;
        this.healthexception1 = healthexception1;
        this.healthexception2 = healthexception2;
        this.healthexception3 = healthexception3;
        this.healthexception4 = healthexception4;
        this.healthGuide = healthGuide;
        this.dangerAdvice = dangerAdvice;
        this.targetweight = targetweight;
        this.vaccination = vaccination;
        this.dangercontrol = dangercontrol;
    }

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

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getFollowtime() {
        return this.followtime;
    }

    public void setFollowtime(String followtime) {
        this.followtime = followtime;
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

    public String getInputMan() {
        return this.inputMan;
    }

    public void setInputMan(String inputMan) {
        this.inputMan = inputMan;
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

    public String getMainSymptoms() {
        return this.mainSymptoms;
    }

    public void setMainSymptoms(String mainSymptoms) {
        this.mainSymptoms = mainSymptoms;
    }

    public String getElseSymptoms() {
        return this.elseSymptoms;
    }

    public void setElseSymptoms(String elseSymptoms) {
        this.elseSymptoms = elseSymptoms;
    }

    public float getHeat() {
        return this.heat;
    }

    public void setHeat(float heat) {
        this.heat = heat;
    }

    public float getPulse() {
        return this.pulse;
    }

    public void setPulse(float pulse) {
        this.pulse = pulse;
    }

    public float getRespiratory() {
        return this.respiratory;
    }

    public void setRespiratory(float respiratory) {
        this.respiratory = respiratory;
    }

    public float getLeftshousuoya() {
        return this.leftshousuoya;
    }

    public void setLeftshousuoya(float leftshousuoya) {
        this.leftshousuoya = leftshousuoya;
    }

    public float getLeftshuzhangya() {
        return this.leftshuzhangya;
    }

    public void setLeftshuzhangya(float leftshuzhangya) {
        this.leftshuzhangya = leftshuzhangya;
    }

    public float getRightshousuoya() {
        return this.rightshousuoya;
    }

    public void setRightshousuoya(float rightshousuoya) {
        this.rightshousuoya = rightshousuoya;
    }

    public float getRightshuzhangya() {
        return this.rightshuzhangya;
    }

    public void setRightshuzhangya(float rightshuzhangya) {
        this.rightshuzhangya = rightshuzhangya;
    }

    public float getHeight() {
        return this.height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public float getWeight() {
        return this.weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public float getBmi() {
        return this.bmi;
    }

    public void setBmi(float bmi) {
        this.bmi = bmi;
    }

    public float getWaistline() {
        return this.waistline;
    }

    public void setWaistline(float waistline) {
        this.waistline = waistline;
    }

    public Long getSelfCareId() {
        return this.selfCareId;
    }

    public void setSelfCareId(Long selfCareId) {
        this.selfCareId = selfCareId;
    }

    public String getAbilityAssessment() {
        return this.abilityAssessment;
    }

    public void setAbilityAssessment(String abilityAssessment) {
        this.abilityAssessment = abilityAssessment;
    }

    public String getSelfAssessment() {
        return this.selfAssessment;
    }

    public void setSelfAssessment(String selfAssessment) {
        this.selfAssessment = selfAssessment;
    }

    public String getCognitiveResulting() {
        return this.cognitiveResulting;
    }

    public void setCognitiveResulting(String cognitiveResulting) {
        this.cognitiveResulting = cognitiveResulting;
    }

    public String getEmotionResult() {
        return this.emotionResult;
    }

    public void setEmotionResult(String emotionResult) {
        this.emotionResult = emotionResult;
    }

    public String getTrainingRate() {
        return this.trainingRate;
    }

    public void setTrainingRate(String trainingRate) {
        this.trainingRate = trainingRate;
    }

    public String getTrainingTime() {
        return this.trainingTime;
    }

    public void setTrainingTime(String trainingTime) {
        this.trainingTime = trainingTime;
    }

    public String getTrainingTotaltime() {
        return this.trainingTotaltime;
    }

    public void setTrainingTotaltime(String trainingTotaltime) {
        this.trainingTotaltime = trainingTotaltime;
    }

    public String getTrainingWay() {
        return this.trainingWay;
    }

    public void setTrainingWay(String trainingWay) {
        this.trainingWay = trainingWay;
    }

    public String getFoodHabits() {
        return this.foodHabits;
    }

    public void setFoodHabits(String foodHabits) {
        this.foodHabits = foodHabits;
    }

    public String getFoodHobby() {
        return this.foodHobby;
    }

    public void setFoodHobby(String foodHobby) {
        this.foodHobby = foodHobby;
    }

    public String getSmoke() {
        return this.smoke;
    }

    public void setSmoke(String smoke) {
        this.smoke = smoke;
    }

    public String getSmokeNum() {
        return this.smokeNum;
    }

    public void setSmokeNum(String smokeNum) {
        this.smokeNum = smokeNum;
    }

    public String getSmokeAges() {
        return this.smokeAges;
    }

    public void setSmokeAges(String smokeAges) {
        this.smokeAges = smokeAges;
    }

    public String getSmokeAgee() {
        return this.smokeAgee;
    }

    public void setSmokeAgee(String smokeAgee) {
        this.smokeAgee = smokeAgee;
    }

    public String getDrink() {
        return this.drink;
    }

    public void setDrink(String drink) {
        this.drink = drink;
    }

    public String getDrinkNum() {
        return this.drinkNum;
    }

    public void setDrinkNum(String drinkNum) {
        this.drinkNum = drinkNum;
    }

    public String getNodrink() {
        return this.nodrink;
    }

    public void setNodrink(String nodrink) {
        this.nodrink = nodrink;
    }

    public String getNodrinkAge() {
        return this.nodrinkAge;
    }

    public void setNodrinkAge(String nodrinkAge) {
        this.nodrinkAge = nodrinkAge;
    }

    public String getDrinkAge() {
        return this.drinkAge;
    }

    public void setDrinkAge(String drinkAge) {
        this.drinkAge = drinkAge;
    }

    public String getDrunk() {
        return this.drunk;
    }

    public void setDrunk(String drunk) {
        this.drunk = drunk;
    }

    public String getDrinkType() {
        return this.drinkType;
    }

    public void setDrinkType(String drinkType) {
        this.drinkType = drinkType;
    }

    public String getDrinkOther() {
        return this.drinkOther;
    }

    public void setDrinkOther(String drinkOther) {
        this.drinkOther = drinkOther;
    }

    public String getHazardsBio() {
        return this.hazardsBio;
    }

    public void setHazardsBio(String hazardsBio) {
        this.hazardsBio = hazardsBio;
    }

    public String getExposeState() {
        return this.exposeState;
    }

    public void setExposeState(String exposeState) {
        this.exposeState = exposeState;
    }

    public String getExposeYear() {
        return this.exposeYear;
    }

    public void setExposeYear(String exposeYear) {
        this.exposeYear = exposeYear;
    }

    public String getDust() {
        return this.dust;
    }

    public void setDust(String dust) {
        this.dust = dust;
    }

    public String getDustStepKey() {
        return this.dustStepKey;
    }

    public void setDustStepKey(String dustStepKey) {
        this.dustStepKey = dustStepKey;
    }

    public String getDustStep() {
        return this.dustStep;
    }

    public void setDustStep(String dustStep) {
        this.dustStep = dustStep;
    }

    public String getEmit() {
        return this.emit;
    }

    public void setEmit(String emit) {
        this.emit = emit;
    }

    public String getEmitStepKey() {
        return this.emitStepKey;
    }

    public void setEmitStepKey(String emitStepKey) {
        this.emitStepKey = emitStepKey;
    }

    public String getEmitStep() {
        return this.emitStep;
    }

    public void setEmitStep(String emitStep) {
        this.emitStep = emitStep;
    }

    public String getPhy() {
        return this.phy;
    }

    public void setPhy(String phy) {
        this.phy = phy;
    }

    public String getPhyStepKey() {
        return this.phyStepKey;
    }

    public void setPhyStepKey(String phyStepKey) {
        this.phyStepKey = phyStepKey;
    }

    public String getPhyStep() {
        return this.phyStep;
    }

    public void setPhyStep(String phyStep) {
        this.phyStep = phyStep;
    }

    public String getChemie() {
        return this.chemie;
    }

    public void setChemie(String chemie) {
        this.chemie = chemie;
    }

    public String getChemieStepKey() {
        return this.chemieStepKey;
    }

    public void setChemieStepKey(String chemieStepKey) {
        this.chemieStepKey = chemieStepKey;
    }

    public String getChemieStep() {
        return this.chemieStep;
    }

    public void setChemieStep(String chemieStep) {
        this.chemieStep = chemieStep;
    }

    public String getOther() {
        return this.other;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public String getOtherStepKey() {
        return this.otherStepKey;
    }

    public void setOtherStepKey(String otherStepKey) {
        this.otherStepKey = otherStepKey;
    }

    public String getOtherStep() {
        return this.otherStep;
    }

    public void setOtherStep(String otherStep) {
        this.otherStep = otherStep;
    }

    public String getLips() {
        return this.lips;
    }

    public void setLips(String lips) {
        this.lips = lips;
    }

    public String getDentition() {
        return this.dentition;
    }

    public void setDentition(String dentition) {
        this.dentition = dentition;
    }

    public String getQueChiLeftUp() {
        return this.queChiLeftUp;
    }

    public void setQueChiLeftUp(String queChiLeftUp) {
        this.queChiLeftUp = queChiLeftUp;
    }

    public String getQueChiRightUp() {
        return this.queChiRightUp;
    }

    public void setQueChiRightUp(String queChiRightUp) {
        this.queChiRightUp = queChiRightUp;
    }

    public String getQueChiLeftDown() {
        return this.queChiLeftDown;
    }

    public void setQueChiLeftDown(String queChiLeftDown) {
        this.queChiLeftDown = queChiLeftDown;
    }

    public String getQueChiRightDown() {
        return this.queChiRightDown;
    }

    public void setQueChiRightDown(String queChiRightDown) {
        this.queChiRightDown = queChiRightDown;
    }

    public String getQuChiLeftUp() {
        return this.quChiLeftUp;
    }

    public void setQuChiLeftUp(String quChiLeftUp) {
        this.quChiLeftUp = quChiLeftUp;
    }

    public String getQuChiRightUp() {
        return this.quChiRightUp;
    }

    public void setQuChiRightUp(String quChiRightUp) {
        this.quChiRightUp = quChiRightUp;
    }

    public String getQuChiLeftDown() {
        return this.quChiLeftDown;
    }

    public void setQuChiLeftDown(String quChiLeftDown) {
        this.quChiLeftDown = quChiLeftDown;
    }

    public String getQuChiRightDown() {
        return this.quChiRightDown;
    }

    public void setQuChiRightDown(String quChiRightDown) {
        this.quChiRightDown = quChiRightDown;
    }

    public String getYiChiLeftUp() {
        return this.yiChiLeftUp;
    }

    public void setYiChiLeftUp(String yiChiLeftUp) {
        this.yiChiLeftUp = yiChiLeftUp;
    }

    public String getYiChiRightUp() {
        return this.yiChiRightUp;
    }

    public void setYiChiRightUp(String yiChiRightUp) {
        this.yiChiRightUp = yiChiRightUp;
    }

    public String getYiChiLeftDown() {
        return this.yiChiLeftDown;
    }

    public void setYiChiLeftDown(String yiChiLeftDown) {
        this.yiChiLeftDown = yiChiLeftDown;
    }

    public String getYiChiRightDown() {
        return this.yiChiRightDown;
    }

    public void setYiChiRightDown(String yiChiRightDown) {
        this.yiChiRightDown = yiChiRightDown;
    }

    public String getGorge() {
        return this.gorge;
    }

    public void setGorge(String gorge) {
        this.gorge = gorge;
    }

    public float getLeftnaked() {
        return this.leftnaked;
    }

    public void setLeftnaked(float leftnaked) {
        this.leftnaked = leftnaked;
    }

    public float getRightnaked() {
        return this.rightnaked;
    }

    public void setRightnaked(float rightnaked) {
        this.rightnaked = rightnaked;
    }

    public float getLeftcorrect() {
        return this.leftcorrect;
    }

    public void setLeftcorrect(float leftcorrect) {
        this.leftcorrect = leftcorrect;
    }

    public float getRightcorrect() {
        return this.rightcorrect;
    }

    public void setRightcorrect(float rightcorrect) {
        this.rightcorrect = rightcorrect;
    }

    public String getHearing() {
        return this.hearing;
    }

    public void setHearing(String hearing) {
        this.hearing = hearing;
    }

    public String getSportfunction() {
        return this.sportfunction;
    }

    public void setSportfunction(String sportfunction) {
        this.sportfunction = sportfunction;
    }

    public String getFundus() {
        return this.fundus;
    }

    public void setFundus(String fundus) {
        this.fundus = fundus;
    }

    public String getEyeExamination() {
        return this.eyeExamination;
    }

    public void setEyeExamination(String eyeExamination) {
        this.eyeExamination = eyeExamination;
    }

    public String getSkin() {
        return this.skin;
    }

    public void setSkin(String skin) {
        this.skin = skin;
    }

    public String getSkinElse() {
        return this.skinElse;
    }

    public void setSkinElse(String skinElse) {
        this.skinElse = skinElse;
    }

    public String getSclera() {
        return this.sclera;
    }

    public void setSclera(String sclera) {
        this.sclera = sclera;
    }

    public String getScleraElse() {
        return this.scleraElse;
    }

    public void setScleraElse(String scleraElse) {
        this.scleraElse = scleraElse;
    }

    public String getLymphaden() {
        return this.lymphaden;
    }

    public void setLymphaden(String lymphaden) {
        this.lymphaden = lymphaden;
    }

    public String getLymphadenElse() {
        return this.lymphadenElse;
    }

    public void setLymphadenElse(String lymphadenElse) {
        this.lymphadenElse = lymphadenElse;
    }

    public String getChestBarrel() {
        return this.chestBarrel;
    }

    public void setChestBarrel(String chestBarrel) {
        this.chestBarrel = chestBarrel;
    }

    public String getLungBreath() {
        return this.lungBreath;
    }

    public void setLungBreath(String lungBreath) {
        this.lungBreath = lungBreath;
    }

    public String getLungBreathDescription() {
        return this.lungBreathDescription;
    }

    public void setLungBreathDescription(String lungBreathDescription) {
        this.lungBreathDescription = lungBreathDescription;
    }

    public String getLungRale() {
        return this.lungRale;
    }

    public void setLungRale(String lungRale) {
        this.lungRale = lungRale;
    }

    public String getLungRaleDescription() {
        return this.lungRaleDescription;
    }

    public void setLungRaleDescription(String lungRaleDescription) {
        this.lungRaleDescription = lungRaleDescription;
    }

    public float getHeartRate() {
        return this.heartRate;
    }

    public void setHeartRate(float heartRate) {
        this.heartRate = heartRate;
    }

    public String getHeartRateType() {
        return this.heartRateType;
    }

    public void setHeartRateType(String heartRateType) {
        this.heartRateType = heartRateType;
    }

    public String getHeartMurmur() {
        return this.heartMurmur;
    }

    public void setHeartMurmur(String heartMurmur) {
        this.heartMurmur = heartMurmur;
    }

    public String getHeartmurmur() {
        return this.heartmurmur;
    }

    public void setHeartmurmur(String heartmurmur) {
        this.heartmurmur = heartmurmur;
    }

    public String getAbdominalTenderness() {
        return this.abdominalTenderness;
    }

    public void setAbdominalTenderness(String abdominalTenderness) {
        this.abdominalTenderness = abdominalTenderness;
    }

    public String getTendernessDescription() {
        return this.tendernessDescription;
    }

    public void setTendernessDescription(String tendernessDescription) {
        this.tendernessDescription = tendernessDescription;
    }

    public String getAbdominalMass() {
        return this.abdominalMass;
    }

    public void setAbdominalMass(String abdominalMass) {
        this.abdominalMass = abdominalMass;
    }

    public String getMassDescription() {
        return this.massDescription;
    }

    public void setMassDescription(String massDescription) {
        this.massDescription = massDescription;
    }

    public String getHepatomegaly() {
        return this.hepatomegaly;
    }

    public void setHepatomegaly(String hepatomegaly) {
        this.hepatomegaly = hepatomegaly;
    }

    public String getHepatomegalyDescription() {
        return this.hepatomegalyDescription;
    }

    public void setHepatomegalyDescription(String hepatomegalyDescription) {
        this.hepatomegalyDescription = hepatomegalyDescription;
    }

    public String getSplenomegaly() {
        return this.splenomegaly;
    }

    public void setSplenomegaly(String splenomegaly) {
        this.splenomegaly = splenomegaly;
    }

    public String getSplenomegalyDescription() {
        return this.splenomegalyDescription;
    }

    public void setSplenomegalyDescription(String splenomegalyDescription) {
        this.splenomegalyDescription = splenomegalyDescription;
    }

    public String getLungDullness() {
        return this.lungDullness;
    }

    public void setLungDullness(String lungDullness) {
        this.lungDullness = lungDullness;
    }

    public String getLungDullnessDescription() {
        return this.lungDullnessDescription;
    }

    public void setLungDullnessDescription(String lungDullnessDescription) {
        this.lungDullnessDescription = lungDullnessDescription;
    }

    public String getLegs() {
        return this.legs;
    }

    public void setLegs(String legs) {
        this.legs = legs;
    }

    public String getAcrotarsium() {
        return this.acrotarsium;
    }

    public void setAcrotarsium(String acrotarsium) {
        this.acrotarsium = acrotarsium;
    }

    public String getAnus() {
        return this.anus;
    }

    public void setAnus(String anus) {
        this.anus = anus;
    }

    public String getAnusElse() {
        return this.anusElse;
    }

    public void setAnusElse(String anusElse) {
        this.anusElse = anusElse;
    }

    public String getBreast() {
        return this.breast;
    }

    public void setBreast(String breast) {
        this.breast = breast;
    }

    public String getBreastElse() {
        return this.breastElse;
    }

    public void setBreastElse(String breastElse) {
        this.breastElse = breastElse;
    }

    public String getVulva() {
        return this.vulva;
    }

    public void setVulva(String vulva) {
        this.vulva = vulva;
    }

    public String getVulvaDescription() {
        return this.vulvaDescription;
    }

    public void setVulvaDescription(String vulvaDescription) {
        this.vulvaDescription = vulvaDescription;
    }

    public String getVagina() {
        return this.vagina;
    }

    public void setVagina(String vagina) {
        this.vagina = vagina;
    }

    public String getVaginaDescription() {
        return this.vaginaDescription;
    }

    public void setVaginaDescription(String vaginaDescription) {
        this.vaginaDescription = vaginaDescription;
    }

    public String getCervical() {
        return this.cervical;
    }

    public void setCervical(String cervical) {
        this.cervical = cervical;
    }

    public String getCervixDescription() {
        return this.cervixDescription;
    }

    public void setCervixDescription(String cervixDescription) {
        this.cervixDescription = cervixDescription;
    }

    public String getUterus() {
        return this.uterus;
    }

    public void setUterus(String uterus) {
        this.uterus = uterus;
    }

    public String getUterusDescription() {
        return this.uterusDescription;
    }

    public void setUterusDescription(String uterusDescription) {
        this.uterusDescription = uterusDescription;
    }

    public String getAttachment() {
        return this.attachment;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    public String getAttachmentDescription() {
        return this.attachmentDescription;
    }

    public void setAttachmentDescription(String attachmentDescription) {
        this.attachmentDescription = attachmentDescription;
    }

    public String getMedicalElse() {
        return this.medicalElse;
    }

    public void setMedicalElse(String medicalElse) {
        this.medicalElse = medicalElse;
    }

    public String getPro() {
        return this.pro;
    }

    public void setPro(String pro) {
        this.pro = pro;
    }

    public String getGlu() {
        return this.glu;
    }

    public void setGlu(String glu) {
        this.glu = glu;
    }

    public String getKet() {
        return this.ket;
    }

    public void setKet(String ket) {
        this.ket = ket;
    }

    public String getEry() {
        return this.ery;
    }

    public void setEry(String ery) {
        this.ery = ery;
    }

    public String getUrineElse() {
        return this.urineElse;
    }

    public void setUrineElse(String urineElse) {
        this.urineElse = urineElse;
    }

    public float getHemoglobin() {
        return this.hemoglobin;
    }

    public void setHemoglobin(float hemoglobin) {
        this.hemoglobin = hemoglobin;
    }

    public float getLeukocyte() {
        return this.leukocyte;
    }

    public void setLeukocyte(float leukocyte) {
        this.leukocyte = leukocyte;
    }

    public float getPlatelet() {
        return this.platelet;
    }

    public void setPlatelet(float platelet) {
        this.platelet = platelet;
    }

    public String getBloodElse() {
        return this.bloodElse;
    }

    public void setBloodElse(String bloodElse) {
        this.bloodElse = bloodElse;
    }

    public float getFbg() {
        return this.fbg;
    }

    public void setFbg(float fbg) {
        this.fbg = fbg;
    }

    public float getMalb() {
        return this.malb;
    }

    public void setMalb(float malb) {
        this.malb = malb;
    }

    public String getStoolBlood() {
        return this.stoolBlood;
    }

    public void setStoolBlood(String stoolBlood) {
        this.stoolBlood = stoolBlood;
    }

    public float getHbalc() {
        return this.hbalc;
    }

    public void setHbalc(float hbalc) {
        this.hbalc = hbalc;
    }

    public String getHbsag() {
        return this.hbsag;
    }

    public void setHbsag(String hbsag) {
        this.hbsag = hbsag;
    }

    public float getSerumAlt() {
        return this.serumAlt;
    }

    public void setSerumAlt(float serumAlt) {
        this.serumAlt = serumAlt;
    }

    public float getAst() {
        return this.ast;
    }

    public void setAst(float ast) {
        this.ast = ast;
    }

    public float getAlbumin() {
        return this.albumin;
    }

    public void setAlbumin(float albumin) {
        this.albumin = albumin;
    }

    public float getTbil() {
        return this.tbil;
    }

    public void setTbil(float tbil) {
        this.tbil = tbil;
    }

    public float getBilirubin() {
        return this.bilirubin;
    }

    public void setBilirubin(float bilirubin) {
        this.bilirubin = bilirubin;
    }

    public float getScr() {
        return this.scr;
    }

    public void setScr(float scr) {
        this.scr = scr;
    }

    public float getBun() {
        return this.bun;
    }

    public void setBun(float bun) {
        this.bun = bun;
    }

    public float getPotassium() {
        return this.potassium;
    }

    public void setPotassium(float potassium) {
        this.potassium = potassium;
    }

    public float getSodium() {
        return this.sodium;
    }

    public void setSodium(float sodium) {
        this.sodium = sodium;
    }

    public float getCholesterol() {
        return this.cholesterol;
    }

    public void setCholesterol(float cholesterol) {
        this.cholesterol = cholesterol;
    }

    public float getTriglycerides() {
        return this.triglycerides;
    }

    public void setTriglycerides(float triglycerides) {
        this.triglycerides = triglycerides;
    }

    public float getLdl() {
        return this.ldl;
    }

    public void setLdl(float ldl) {
        this.ldl = ldl;
    }

    public float getHdl() {
        return this.hdl;
    }

    public void setHdl(float hdl) {
        this.hdl = hdl;
    }

    public String getEcgSd() {
        return this.ecgSd;
    }

    public void setEcgSd(String ecgSd) {
        this.ecgSd = ecgSd;
    }

    public String getEcgDescriptionSd() {
        return this.ecgDescriptionSd;
    }

    public void setEcgDescriptionSd(String ecgDescriptionSd) {
        this.ecgDescriptionSd = ecgDescriptionSd;
    }

    public String getXRay() {
        return this.xRay;
    }

    public void setXRay(String xRay) {
        this.xRay = xRay;
    }

    public String getXRayElse() {
        return this.xRayElse;
    }

    public void setXRayElse(String xRayElse) {
        this.xRayElse = xRayElse;
    }

    public String getBComprehensive() {
        return this.bComprehensive;
    }

    public void setBComprehensive(String bComprehensive) {
        this.bComprehensive = bComprehensive;
    }

    public String getBDescription() {
        return this.bDescription;
    }

    public void setBDescription(String bDescription) {
        this.bDescription = bDescription;
    }

    public String getBDry() {
        return this.bDry;
    }

    public void setBDry(String bDry) {
        this.bDry = bDry;
    }

    public String getBBravery() {
        return this.bBravery;
    }

    public void setBBravery(String bBravery) {
        this.bBravery = bBravery;
    }

    public String getCervix() {
        return this.cervix;
    }

    public void setCervix(String cervix) {
        this.cervix = cervix;
    }

    public String getPapsmear() {
        return this.papsmear;
    }

    public void setPapsmear(String papsmear) {
        this.papsmear = papsmear;
    }

    public String getAuxiliaryElse() {
        return this.auxiliaryElse;
    }

    public void setAuxiliaryElse(String auxiliaryElse) {
        this.auxiliaryElse = auxiliaryElse;
    }

    public Long getTcmId() {
        return this.tcmId;
    }

    public void setTcmId(Long tcmId) {
        this.tcmId = tcmId;
    }

    public String getCerebrovascular() {
        return this.cerebrovascular;
    }

    public void setCerebrovascular(String cerebrovascular) {
        this.cerebrovascular = cerebrovascular;
    }

    public String getCerebrovascularElse() {
        return this.cerebrovascularElse;
    }

    public void setCerebrovascularElse(String cerebrovascularElse) {
        this.cerebrovascularElse = cerebrovascularElse;
    }

    public String getKidney() {
        return this.kidney;
    }

    public void setKidney(String kidney) {
        this.kidney = kidney;
    }

    public String getRenalElse() {
        return this.renalElse;
    }

    public void setRenalElse(String renalElse) {
        this.renalElse = renalElse;
    }

    public String getCvdSd() {
        return this.cvdSd;
    }

    public void setCvdSd(String cvdSd) {
        this.cvdSd = cvdSd;
    }

    public String getCvdElseSd() {
        return this.cvdElseSd;
    }

    public void setCvdElseSd(String cvdElseSd) {
        this.cvdElseSd = cvdElseSd;
    }

    public String getVasculardisease() {
        return this.vasculardisease;
    }

    public void setVasculardisease(String vasculardisease) {
        this.vasculardisease = vasculardisease;
    }

    public String getVasculardiseaseElse() {
        return this.vasculardiseaseElse;
    }

    public void setVasculardiseaseElse(String vasculardiseaseElse) {
        this.vasculardiseaseElse = vasculardiseaseElse;
    }

    public String getEyedisease() {
        return this.eyedisease;
    }

    public void setEyedisease(String eyedisease) {
        this.eyedisease = eyedisease;
    }

    public String getEyediseaseElse() {
        return this.eyediseaseElse;
    }

    public void setEyediseaseElse(String eyediseaseElse) {
        this.eyediseaseElse = eyediseaseElse;
    }

    public String getNeuropathySd() {
        return this.neuropathySd;
    }

    public void setNeuropathySd(String neuropathySd) {
        this.neuropathySd = neuropathySd;
    }

    public String getNeuropathyElseSd() {
        return this.neuropathyElseSd;
    }

    public void setNeuropathyElseSd(String neuropathyElseSd) {
        this.neuropathyElseSd = neuropathyElseSd;
    }

    public String getDiseaseElseSd() {
        return this.diseaseElseSd;
    }

    public void setDiseaseElseSd(String diseaseElseSd) {
        this.diseaseElseSd = diseaseElseSd;
    }

    public String getDiseaseElseDescSd() {
        return this.diseaseElseDescSd;
    }

    public void setDiseaseElseDescSd(String diseaseElseDescSd) {
        this.diseaseElseDescSd = diseaseElseDescSd;
    }

    public String getHealthAssessment() {
        return this.healthAssessment;
    }

    public void setHealthAssessment(String healthAssessment) {
        this.healthAssessment = healthAssessment;
    }

    public String getHealthexception1() {
        return this.healthexception1;
    }

    public void setHealthexception1(String healthexception1) {
        this.healthexception1 = healthexception1;
    }

    public String getHealthexception2() {
        return this.healthexception2;
    }

    public void setHealthexception2(String healthexception2) {
        this.healthexception2 = healthexception2;
    }

    public String getHealthexception3() {
        return this.healthexception3;
    }

    public void setHealthexception3(String healthexception3) {
        this.healthexception3 = healthexception3;
    }

    public String getHealthexception4() {
        return this.healthexception4;
    }

    public void setHealthexception4(String healthexception4) {
        this.healthexception4 = healthexception4;
    }

    public String getHealthGuide() {
        return this.healthGuide;
    }

    public void setHealthGuide(String healthGuide) {
        this.healthGuide = healthGuide;
    }

    public String getDangerAdvice() {
        return this.dangerAdvice;
    }

    public void setDangerAdvice(String dangerAdvice) {
        this.dangerAdvice = dangerAdvice;
    }

    public String getTargetweight() {
        return this.targetweight;
    }

    public void setTargetweight(String targetweight) {
        this.targetweight = targetweight;
    }

    public String getVaccination() {
        return this.vaccination;
    }

    public void setVaccination(String vaccination) {
        this.vaccination = vaccination;
    }

    public String getDangercontrol() {
        return this.dangercontrol;
    }

    public void setDangercontrol(String dangercontrol) {
        this.dangercontrol = dangercontrol;
    }

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient HealthOfflineCheckEntityDao myDao;

    /** To-one relationship, resolved on first access. */
    @Generated(hash = 1682936672)
    private transient Long selfCareEntity__resolvedKey;

    /** To-one relationship, resolved on first access (once for each DAO session); */
    @Generated(hash = 1179091945)
    public HealthCheckOldmanSelfCareEntity getSelfCareEntity() {
        Long __key = this.selfCareId;
        if (selfCareEntity__resolvedKey == null
                || !selfCareEntity__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            HealthCheckOldmanSelfCareEntityDao targetDao = daoSession
                    .getHealthCheckOldmanSelfCareEntityDao();
            HealthCheckOldmanSelfCareEntity selfCareEntityNew = targetDao
                    .load(__key);
            synchronized (this) {
                selfCareEntity = selfCareEntityNew;
                selfCareEntity__resolvedKey = __key;
            }
        }
        return selfCareEntity;
    }

    /** called by internal mechanisms, do not call yourself. */
    @Generated(hash = 1397082130)
    public void setSelfCareEntity(HealthCheckOldmanSelfCareEntity selfCareEntity) {
        synchronized (this) {
            this.selfCareEntity = selfCareEntity;
            selfCareId = selfCareEntity == null ? null : selfCareEntity.getId();
            selfCareEntity__resolvedKey = selfCareId;
        }
    }

    /** To-one relationship, resolved on first access. */
    @Generated(hash = 2042216427)
    private transient Long tcmEntity__resolvedKey;

    /** To-one relationship, resolved on first access (once for each DAO session); */
    @Generated(hash = 1247921732)
    public TCMEntity getTcmEntity() {
        Long __key = this.tcmId;
        if (tcmEntity__resolvedKey == null
                || !tcmEntity__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            TCMEntityDao targetDao = daoSession.getTCMEntityDao();
            TCMEntity tcmEntityNew = targetDao.load(__key);
            synchronized (this) {
                tcmEntity = tcmEntityNew;
                tcmEntity__resolvedKey = __key;
            }
        }
        return tcmEntity;
    }

    /** called by internal mechanisms, do not call yourself. */
    @Generated(hash = 1296830415)
    public void setTcmEntity(TCMEntity tcmEntity) {
        synchronized (this) {
            this.tcmEntity = tcmEntity;
            tcmId = tcmEntity == null ? null : tcmEntity.getId();
            tcmEntity__resolvedKey = tcmId;
        }
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    @Generated(hash = 136145291)
    public List<HealthCheckHospitalEntity> getHospitalList() {
        if (hospitalList == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            HealthCheckHospitalEntityDao targetDao = daoSession
                    .getHealthCheckHospitalEntityDao();
            List<HealthCheckHospitalEntity> hospitalListNew = targetDao
                    ._queryHealthOfflineCheckEntity_HospitalList(id);
            synchronized (this) {
                if (hospitalList == null) {
                    hospitalList = hospitalListNew;
                }
            }
        }
        return hospitalList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    @Generated(hash = 1490743171)
    public synchronized void resetHospitalList() {
        hospitalList = null;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    @Generated(hash = 382305179)
    public List<HealthCheckSickbedEntity> getSickbedList() {
        if (sickbedList == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            HealthCheckSickbedEntityDao targetDao = daoSession
                    .getHealthCheckSickbedEntityDao();
            List<HealthCheckSickbedEntity> sickbedListNew = targetDao
                    ._queryHealthOfflineCheckEntity_SickbedList(id);
            synchronized (this) {
                if (sickbedList == null) {
                    sickbedList = sickbedListNew;
                }
            }
        }
        return sickbedList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    @Generated(hash = 2076306628)
    public synchronized void resetSickbedList() {
        sickbedList = null;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    @Generated(hash = 1288831726)
    public List<HealthCheckDrugEntity> getDrugList() {
        if (drugList == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            HealthCheckDrugEntityDao targetDao = daoSession
                    .getHealthCheckDrugEntityDao();
            List<HealthCheckDrugEntity> drugListNew = targetDao
                    ._queryHealthOfflineCheckEntity_DrugList(id);
            synchronized (this) {
                if (drugList == null) {
                    drugList = drugListNew;
                }
            }
        }
        return drugList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    @Generated(hash = 1098410921)
    public synchronized void resetDrugList() {
        drugList = null;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    @Generated(hash = 895247431)
    public List<HealthCheckVaccinateEntity> getVaccinateList() {
        if (vaccinateList == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            HealthCheckVaccinateEntityDao targetDao = daoSession
                    .getHealthCheckVaccinateEntityDao();
            List<HealthCheckVaccinateEntity> vaccinateListNew = targetDao
                    ._queryHealthOfflineCheckEntity_VaccinateList(id);
            synchronized (this) {
                if (vaccinateList == null) {
                    vaccinateList = vaccinateListNew;
                }
            }
        }
        return vaccinateList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    @Generated(hash = 1565896469)
    public synchronized void resetVaccinateList() {
        vaccinateList = null;
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    @Generated(hash = 128553479)
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    @Generated(hash = 1942392019)
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}. Entity must attached to an entity context. */
    @Generated(hash = 713229351)
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** called by internal mechanisms, do not call yourself. */
    @Generated(hash = 450730145)
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getHealthOfflineCheckEntityDao() : null;
    }
}
