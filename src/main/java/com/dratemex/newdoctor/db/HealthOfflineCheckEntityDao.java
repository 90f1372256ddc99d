/*
 * Maps HealthOfflineCheckEntity objects to rows of the HEALTH_OFFLINE_CHECK_ENTITY table and back,
 * as a greenDAO AbstractDao keyed by a Long id. The Properties ordinals tie every method together:
 * the field with ordinal n is column n, is bound to statement parameter n + 1 when written, and is
 * read from cursor position offset + n. Reference-typed fields are null-checked and stay SQL NULL
 * when absent, while primitive int and float fields are always written. The photos list is packed
 * into one TEXT column by a StringConverter. The deep-load methods left-join two related tables
 * through SELF_CARE_ID and TCM_ID, and they need the DaoSession given to the two-argument
 * constructor.
 */
package com.dratemex.newdoctor.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dratemex.newdoctor.entity.db.HealthOfflineCheckEntity;
import com.dratemex.newdoctor.entity.db.StringConverter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.internal.SqlUtils;

/**
 * DAO for table "HEALTH_OFFLINE_CHECK_ENTITY".
 */
public class HealthOfflineCheckEntityDao extends AbstractDao<HealthOfflineCheckEntity, Long> {

    /**
     * Table name exposed to greenDAO and to callers. The quoted literal in createTable, dropTable
     * and the FROM clause of getSelectDeep is written out separately rather than read from this
     * constant, so renaming the table means changing all four places together.
     */
    public static final String TABLENAME = "HEALTH_OFFLINE_CHECK_ENTITY";

    /**
     * Properties of entity HealthOfflineCheckEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Primary key: the fourth argument true marks it as the key, and its column is named _id
         * rather than ID so that it lines up with the INTEGER PRIMARY KEY AUTOINCREMENT column.
         * Ordinal 0 means readKey and both readers take it from cursor position offset + 0, and
         * both binders put it in parameter 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Each Property is built from the ordinal, the Java type, the entity field name, whether
         * it is the primary key, and the column name. Ordinal 1 here maps to bind parameter 2 and
         * cursor position offset + 1, and the same plus-one shift between ordinal and parameter
         * holds for every later property.
         */
        public final static Property Personalid = new Property(1, String.class, "personalid", false, "PERSONALID");
        public final static Property Cardid = new Property(2, String.class, "cardid", false, "CARDID");
        public final static Property PersonalSex = new Property(3, String.class, "personalSex", false, "PERSONAL_SEX");
        public final static Property PersonalName = new Property(4, String.class, "personalName", false, "PERSONAL_NAME");
        public final static Property PersonalBirth = new Property(5, String.class, "personalBirth", false, "PERSONAL_BIRTH");
        /**
         * The only primitive int property, so its column is INTEGER NOT NULL and both binders
         * write it with no null check; the readers likewise read it with getInt and no isNull
         * test.
         */
        public final static Property Status = new Property(6, int.class, "status", false, "STATUS");
        public final static Property Followtime = new Property(7, String.class, "followtime", false, "FOLLOWTIME");
        public final static Property Signature = new Property(8, String.class, "signature", false, "SIGNATURE");
        /**
         * Declared as String.class because that is the stored form: the entity side is a
         * List<String>, and photosConverter turns it into the TEXT value for this column when
         * writing and back into a list when reading.
         */
        public final static Property Photos = new Property(9, String.class, "photos", false, "PHOTOS");
        public final static Property InputMan = new Property(10, String.class, "inputMan", false, "INPUT_MAN");
        public final static Property Createorg = new Property(11, String.class, "createorg", false, "CREATEORG");
        public final static Property Creater = new Property(12, String.class, "creater", false, "CREATER");
        public final static Property MainSymptoms = new Property(13, String.class, "mainSymptoms", false, "MAIN_SYMPTOMS");
        public final static Property ElseSymptoms = new Property(14, String.class, "elseSymptoms", false, "ELSE_SYMPTOMS");
        /**
         * First of the float properties. Each float becomes a REAL NOT NULL column, is written
         * with bindDouble after widening, and is read back with getFloat, with no null handling on
         * either side because a primitive cannot hold null.
         */
        public final static Property Heat = new Property(15, float.class, "heat", false, "HEAT");
        public final static Property Pulse = new Property(16, float.class, "pulse", false, "PULSE");
        public final static Property Respiratory = new Property(17, float.class, "respiratory", false, "RESPIRATORY");
        public final static Property Leftshousuoya = new Property(18, float.class, "leftshousuoya", false, "LEFTSHOUSUOYA");
        public final static Property Leftshuzhangya = new Property(19, float.class, "leftshuzhangya", false, "LEFTSHUZHANGYA");
        public final static Property Rightshousuoya = new Property(20, float.class, "rightshousuoya", false, "RIGHTSHOUSUOYA");
        public final static Property Rightshuzhangya = new Property(21, float.class, "rightshuzhangya", false, "RIGHTSHUZHANGYA");
        public final static Property Height = new Property(22, float.class, "height", false, "HEIGHT");
        public final static Property Weight = new Property(23, float.class, "weight", false, "WEIGHT");
        /**
         * Kept as its own stored float; nothing in this DAO derives it from height and weight, so
         * the column holds whatever value the entity carries at the time of the write.
         */
        public final static Property Bmi = new Property(24, float.class, "bmi", false, "BMI");
        public final static Property Waistline = new Property(25, float.class, "waistline", false, "WAISTLINE");
        /**
         * Foreign key that getSelectDeep joins to the _id of HEALTH_CHECK_OLDMAN_SELF_CARE_ENTITY.
         * It is a boxed Long, so a record without a self-care entry keeps NULL here and the LEFT
         * JOIN still returns the record itself.
         */
        public final static Property SelfCareId = new Property(26, Long.class, "selfCareId", false, "SELF_CARE_ID");
        public final static Property AbilityAssessment = new Property(27, String.class, "abilityAssessment", false, "ABILITY_ASSESSMENT");
        public final static Property SelfAssessment = new Property(28, String.class, "selfAssessment", false, "SELF_ASSESSMENT");
        public final static Property CognitiveResulting = new Property(29, String.class, "cognitiveResulting", false, "COGNITIVE_RESULTING");
        public final static Property EmotionResult = new Property(30, String.class, "emotionResult", false, "EMOTION_RESULT");
        public final static Property TrainingRate = new Property(31, String.class, "trainingRate", false, "TRAINING_RATE");
        public final static Property TrainingTime = new Property(32, String.class, "trainingTime", false, "TRAINING_TIME");
        public final static Property TrainingTotaltime = new Property(33, String.class, "trainingTotaltime", false, "TRAINING_TOTALTIME");
        public final static Property TrainingWay = new Property(34, String.class, "trainingWay", false, "TRAINING_WAY");
        public final static Property FoodHabits = new Property(35, String.class, "foodHabits", false, "FOOD_HABITS");
        public final static Property FoodHobby = new Property(36, String.class, "foodHobby", false, "FOOD_HOBBY");
        public final static Property Smoke = new Property(37, String.class, "smoke", false, "SMOKE");
        public final static Property SmokeNum = new Property(38, String.class, "smokeNum", false, "SMOKE_NUM");
        public final static Property SmokeAges = new Property(39, String.class, "smokeAges", false, "SMOKE_AGES");
        public final static Property SmokeAgee = new Property(40, String.class, "smokeAgee", false, "SMOKE_AGEE");
        public final static Property Drink = new Property(41, String.class, "drink", false, "DRINK");
        public final static Property DrinkNum = new Property(42, String.class, "drinkNum", false, "DRINK_NUM");
        public final static Property Nodrink = new Property(43, String.class, "nodrink", false, "NODRINK");
        public final static Property NodrinkAge = new Property(44, String.class, "nodrinkAge", false, "NODRINK_AGE");
        public final static Property DrinkAge = new Property(45, String.class, "drinkAge", false, "DRINK_AGE");
        public final static Property Drunk = new Property(46, String.class, "drunk", false, "DRUNK");
        public final static Property DrinkType = new Property(47, String.class, "drinkType", false, "DRINK_TYPE");
        public final static Property DrinkOther = new Property(48, String.class, "drinkOther", false, "DRINK_OTHER");
        public final static Property HazardsBio = new Property(49, String.class, "hazardsBio", false, "HAZARDS_BIO");
        public final static Property ExposeState = new Property(50, String.class, "exposeState", false, "EXPOSE_STATE");
        public final static Property ExposeYear = new Property(51, String.class, "exposeYear", false, "EXPOSE_YEAR");
        public final static Property Dust = new Property(52, String.class, "dust", false, "DUST");
        public final static Property DustStepKey = new Property(53, String.class, "dustStepKey", false, "DUST_STEP_KEY");
        public final static Property DustStep = new Property(54, String.class, "dustStep", false, "DUST_STEP");
        public final static Property Emit = new Property(55, String.class, "emit", false, "EMIT");
        public final static Property EmitStepKey = new Property(56, String.class, "emitStepKey", false, "EMIT_STEP_KEY");
        public final static Property EmitStep = new Property(57, String.class, "emitStep", false, "EMIT_STEP");
        public final static Property Phy = new Property(58, String.class, "phy", false, "PHY");
        public final static Property PhyStepKey = new Property(59, String.class, "phyStepKey", false, "PHY_STEP_KEY");
        public final static Property PhyStep = new Property(60, String.class, "phyStep", false, "PHY_STEP");
        public final static Property Chemie = new Property(61, String.class, "chemie", false, "CHEMIE");
        public final static Property ChemieStepKey = new Property(62, String.class, "chemieStepKey", false, "CHEMIE_STEP_KEY");
        public final static Property ChemieStep = new Property(63, String.class, "chemieStep", false, "CHEMIE_STEP");
        public final static Property Other = new Property(64, String.class, "other", false, "OTHER");
        public final static Property OtherStepKey = new Property(65, String.class, "otherStepKey", false, "OTHER_STEP_KEY");
        public final static Property OtherStep = new Property(66, String.class, "otherStep", false, "OTHER_STEP");
        public final static Property Lips = new Property(67, String.class, "lips", false, "LIPS");
        public final static Property Dentition = new Property(68, String.class, "dentition", false, "DENTITION");
        public final static Property QueChiLeftUp = new Property(69, String.class, "queChiLeftUp", false, "QUE_CHI_LEFT_UP");
        public final static Property QueChiRightUp = new Property(70, String.class, "queChiRightUp", false, "QUE_CHI_RIGHT_UP");
        public final static Property QueChiLeftDown = new Property(71, String.class, "queChiLeftDown", false, "QUE_CHI_LEFT_DOWN");
        public final static Property QueChiRightDown = new Property(72, String.class, "queChiRightDown", false, "QUE_CHI_RIGHT_DOWN");
        public final static Property QuChiLeftUp = new Property(73, String.class, "quChiLeftUp", false, "QU_CHI_LEFT_UP");
        public final static Property QuChiRightUp = new Property(74, String.class, "quChiRightUp", false, "QU_CHI_RIGHT_UP");
        public final static Property QuChiLeftDown = new Property(75, String.class, "quChiLeftDown", false, "QU_CHI_LEFT_DOWN");
        public final static Property QuChiRightDown = new Property(76, String.class, "quChiRightDown", false, "QU_CHI_RIGHT_DOWN");
        public final static Property YiChiLeftUp = new Property(77, String.class, "yiChiLeftUp", false, "YI_CHI_LEFT_UP");
        public final static Property YiChiRightUp = new Property(78, String.class, "yiChiRightUp", false, "YI_CHI_RIGHT_UP");
        public final static Property YiChiLeftDown = new Property(79, String.class, "yiChiLeftDown", false, "YI_CHI_LEFT_DOWN");
        public final static Property YiChiRightDown = new Property(80, String.class, "yiChiRightDown", false, "YI_CHI_RIGHT_DOWN");
        public final static Property Gorge = new Property(81, String.class, "gorge", false, "GORGE");
        /**
         * Start of a run of four float properties, ordinals 82 to 85, sitting between String
         * properties; they are bound at parameters 83 to 86 and read from positions offset + 82 to
         * offset + 85.
         */
        public final static Property Leftnaked = new Property(82, float.class, "leftnaked", false, "LEFTNAKED");
        public final static Property Rightnaked = new Property(83, float.class, "rightnaked", false, "RIGHTNAKED");
        public final static Property Leftcorrect = new Property(84, float.class, "leftcorrect", false, "LEFTCORRECT");
        public final static Property Rightcorrect = new Property(85, float.class, "rightcorrect", false, "RIGHTCORRECT");
        public final static Property Hearing = new Property(86, String.class, "hearing", false, "HEARING");
        public final static Property Sportfunction = new Property(87, String.class, "sportfunction", false, "SPORTFUNCTION");
        public final static Property Fundus = new Property(88, String.class, "fundus", false, "FUNDUS");
        public final static Property EyeExamination = new Property(89, String.class, "eyeExamination", false, "EYE_EXAMINATION");
        public final static Property Skin = new Property(90, String.class, "skin", false, "SKIN");
        public final static Property SkinElse = new Property(91, String.class, "skinElse", false, "SKIN_ELSE");
        public final static Property Sclera = new Property(92, String.class, "sclera", false, "SCLERA");
        public final static Property ScleraElse = new Property(93, String.class, "scleraElse", false, "SCLERA_ELSE");
        public final static Property Lymphaden = new Property(94, String.class, "lymphaden", false, "LYMPHADEN");
        public final static Property LymphadenElse = new Property(95, String.class, "lymphadenElse", false, "LYMPHADEN_ELSE");
        public final static Property ChestBarrel = new Property(96, String.class, "chestBarrel", false, "CHEST_BARREL");
        public final static Property LungBreath = new Property(97, String.class, "lungBreath", false, "LUNG_BREATH");
        public final static Property LungBreathDescription = new Property(98, String.class, "lungBreathDescription", false, "LUNG_BREATH_DESCRIPTION");
        public final static Property LungRale = new Property(99, String.class, "lungRale", false, "LUNG_RALE");
        public final static Property LungRaleDescription = new Property(100, String.class, "lungRaleDescription", false, "LUNG_RALE_DESCRIPTION");
        /**
         * A single float among String properties. Its ordinal is 101 and its bind parameter is
         * 102, so when editing the binders by hand the neighbouring String parameters 101 and 103
         * belong to ordinals 100 and 102.
         */
        public final static Property HeartRate = new Property(101, float.class, "heartRate", false, "HEART_RATE");
        public final static Property HeartRateType = new Property(102, String.class, "heartRateType", false, "HEART_RATE_TYPE");
        public final static Property HeartMurmur = new Property(103, String.class, "heartMurmur", false, "HEART_MURMUR");
        public final static Property Heartmurmur = new Property(104, String.class, "heartmurmur", false, "HEARTMURMUR");
        public final static Property AbdominalTenderness = new Property(105, String.class, "abdominalTenderness", false, "ABDOMINAL_TENDERNESS");
        public final static Property TendernessDescription = new Property(106, String.class, "tendernessDescription", false, "TENDERNESS_DESCRIPTION");
        public final static Property AbdominalMass = new Property(107, String.class, "abdominalMass", false, "ABDOMINAL_MASS");
        public final static Property MassDescription = new Property(108, String.class, "massDescription", false, "MASS_DESCRIPTION");
        public final static Property Hepatomegaly = new Property(109, String.class, "hepatomegaly", false, "HEPATOMEGALY");
        public final static Property HepatomegalyDescription = new Property(110, String.class, "hepatomegalyDescription", false, "HEPATOMEGALY_DESCRIPTION");
        public final static Property Splenomegaly = new Property(111, String.class, "splenomegaly", false, "SPLENOMEGALY");
        public final static Property SplenomegalyDescription = new Property(112, String.class, "splenomegalyDescription", false, "SPLENOMEGALY_DESCRIPTION");
        public final static Property LungDullness = new Property(113, String.class, "lungDullness", false, "LUNG_DULLNESS");
        public final static Property LungDullnessDescription = new Property(114, String.class, "lungDullnessDescription", false, "LUNG_DULLNESS_DESCRIPTION");
        public final static Property Legs = new Property(115, String.class, "legs", false, "LEGS");
        public final static Property Acrotarsium = new Property(116, String.class, "acrotarsium", false, "ACROTARSIUM");
        public final static Property Anus = new Property(117, String.class, "anus", false, "ANUS");
        public final static Property AnusElse = new Property(118, String.class, "anusElse", false, "ANUS_ELSE");
        public final static Property Breast = new Property(119, String.class, "breast", false, "BREAST");
        public final static Property BreastElse = new Property(120, String.class, "breastElse", false, "BREAST_ELSE");
        public final static Property Vulva = new Property(121, String.class, "vulva", false, "VULVA");
        public final static Property VulvaDescription = new Property(122, String.class, "vulvaDescription", false, "VULVA_DESCRIPTION");
        public final static Property Vagina = new Property(123, String.class, "vagina", false, "VAGINA");
        public final static Property VaginaDescription = new Property(124, String.class, "vaginaDescription", false, "VAGINA_DESCRIPTION");
        public final static Property Cervical = new Property(125, String.class, "cervical", false, "CERVICAL");
        public final static Property CervixDescription = new Property(126, String.class, "cervixDescription", false, "CERVIX_DESCRIPTION");
        public final static Property Uterus = new Property(127, String.class, "uterus", false, "UTERUS");
        public final static Property UterusDescription = new Property(128, String.class, "uterusDescription", false, "UTERUS_DESCRIPTION");
        public final static Property Attachment = new Property(129, String.class, "attachment", false, "ATTACHMENT");
        public final static Property AttachmentDescription = new Property(130, String.class, "attachmentDescription", false, "ATTACHMENT_DESCRIPTION");
        public final static Property MedicalElse = new Property(131, String.class, "medicalElse", false, "MEDICAL_ELSE");
        public final static Property Pro = new Property(132, String.class, "pro", false, "PRO");
        public final static Property Glu = new Property(133, String.class, "glu", false, "GLU");
        public final static Property Ket = new Property(134, String.class, "ket", false, "KET");
        public final static Property Ery = new Property(135, String.class, "ery", false, "ERY");
        public final static Property UrineElse = new Property(136, String.class, "urineElse", false, "URINE_ELSE");
        /**
         * Start of a stretch where float lab values alternate with String ones; each property's
         * Java type decides its SQL type in createTable and whether the binders and readers check
         * for null, so changing a type here means changing all of those places.
         */
        public final static Property Hemoglobin = new Property(137, float.class, "hemoglobin", false, "HEMOGLOBIN");
        public final static Property Leukocyte = new Property(138, float.class, "leukocyte", false, "LEUKOCYTE");
        public final static Property Platelet = new Property(139, float.class, "platelet", false, "PLATELET");
        public final static Property BloodElse = new Property(140, String.class, "bloodElse", false, "BLOOD_ELSE");
        /**
         * Two adjacent floats, ordinals 141 and 142, bound at parameters 142 and 143 with no null
         * check.
         */
        public final static Property Fbg = new Property(141, float.class, "fbg", false, "FBG");
        public final static Property Malb = new Property(142, float.class, "malb", false, "MALB");
        public final static Property StoolBlood = new Property(143, String.class, "stoolBlood", false, "STOOL_BLOOD");
        /**
         * Float between two String properties, ordinal 144, bound at parameter 145.
         */
        public final static Property Hbalc = new Property(144, float.class, "hbalc", false, "HBALC");
        public final static Property Hbsag = new Property(145, String.class, "hbsag", false, "HBSAG");
        /**
         * Beginning of thirteen consecutive float properties, ordinals 146 to 158, which the
         * binders write as parameters 147 to 159 in an unbroken run.
         */
        public final static Property SerumAlt = new Property(146, float.class, "serumAlt", false, "SERUM_ALT");
        public final static Property Ast = new Property(147, float.class, "ast", false, "AST");
        public final static Property Albumin = new Property(148, float.class, "albumin", false, "ALBUMIN");
        public final static Property Tbil = new Property(149, float.class, "tbil", false, "TBIL");
        public final static Property Bilirubin = new Property(150, float.class, "bilirubin", false, "BILIRUBIN");
        public final static Property Scr = new Property(151, float.class, "scr", false, "SCR");
        public final static Property Bun = new Property(152, float.class, "bun", false, "BUN");
        public final static Property Potassium = new Property(153, float.class, "potassium", false, "POTASSIUM");
        public final static Property Sodium = new Property(154, float.class, "sodium", false, "SODIUM");
        public final static Property Cholesterol = new Property(155, float.class, "cholesterol", false, "CHOLESTEROL");
        public final static Property Triglycerides = new Property(156, float.class, "triglycerides", false, "TRIGLYCERIDES");
        public final static Property Ldl = new Property(157, float.class, "ldl", false, "LDL");
        public final static Property Hdl = new Property(158, float.class, "hdl", false, "HDL");
        public final static Property EcgSd = new Property(159, String.class, "ecgSd", false, "ECG_SD");
        public final static Property EcgDescriptionSd = new Property(160, String.class, "ecgDescriptionSd", false, "ECG_DESCRIPTION_SD");
        public final static Property XRay = new Property(161, String.class, "xRay", false, "X_RAY");
        public final static Property XRayElse = new Property(162, String.class, "xRayElse", false, "X_RAY_ELSE");
        public final static Property BComprehensive = new Property(163, String.class, "bComprehensive", false, "B_COMPREHENSIVE");
        public final static Property BDescription = new Property(164, String.class, "bDescription", false, "B_DESCRIPTION");
        public final static Property BDry = new Property(165, String.class, "bDry", false, "B_DRY");
        public final static Property BBravery = new Property(166, String.class, "bBravery", false, "B_BRAVERY");
        public final static Property Cervix = new Property(167, String.class, "cervix", false, "CERVIX");
        public final static Property Papsmear = new Property(168, String.class, "papsmear", false, "PAPSMEAR");
        public final static Property AuxiliaryElse = new Property(169, String.class, "auxiliaryElse", false, "AUXILIARY_ELSE");
        /**
         * Second join key: getSelectDeep matches it against TCMENTITY._id, and loadCurrentDeep
         * stores the joined row in the entity's TCM reference. Boxed like SelfCareId, so a NULL
         * keeps the record without a joined TCM entity.
         */
        public final static Property TcmId = new Property(170, Long.class, "tcmId", false, "TCM_ID");
        public final static Property Cerebrovascular = new Property(171, String.class, "cerebrovascular", false, "CEREBROVASCULAR");
        public final static Property CerebrovascularElse = new Property(172, String.class, "cerebrovascularElse", false, "CEREBROVASCULAR_ELSE");
        public final static Property Kidney = new Property(173, String.class, "kidney", false, "KIDNEY");
        public final static Property RenalElse = new Property(174, String.class, "renalElse", false, "RENAL_ELSE");
        public final static Property CvdSd = new Property(175, String.class, "cvdSd", false, "CVD_SD");
        public final static Property CvdElseSd = new Property(176, String.class, "cvdElseSd", false, "CVD_ELSE_SD");
        public final static Property Vasculardisease = new Property(177, String.class, "vasculardisease", false, "VASCULARDISEASE");
        public final static Property VasculardiseaseElse = new Property(178, String.class, "vasculardiseaseElse", false, "VASCULARDISEASE_ELSE");
        public final static Property Eyedisease = new Property(179, String.class, "eyedisease", false, "EYEDISEASE");
        public final static Property EyediseaseElse = new Property(180, String.class, "eyediseaseElse", false, "EYEDISEASE_ELSE");
        public final static Property NeuropathySd = new Property(181, String.class, "neuropathySd", false, "NEUROPATHY_SD");
        public final static Property NeuropathyElseSd = new Property(182, String.class, "neuropathyElseSd", false, "NEUROPATHY_ELSE_SD");
        public final static Property DiseaseElseSd = new Property(183, String.class, "diseaseElseSd", false, "DISEASE_ELSE_SD");
        public final static Property DiseaseElseDescSd = new Property(184, String.class, "diseaseElseDescSd", false, "DISEASE_ELSE_DESC_SD");
        public final static Property HealthAssessment = new Property(185, String.class, "healthAssessment", false, "HEALTH_ASSESSMENT");
        public final static Property Healthexception1 = new Property(186, String.class, "healthexception1", false, "HEALTHEXCEPTION1");
        public final static Property Healthexception2 = new Property(187, String.class, "healthexception2", false, "HEALTHEXCEPTION2");
        public final static Property Healthexception3 = new Property(188, String.class, "healthexception3", false, "HEALTHEXCEPTION3");
        public final static Property Healthexception4 = new Property(189, String.class, "healthexception4", false, "HEALTHEXCEPTION4");
        public final static Property HealthGuide = new Property(190, String.class, "healthGuide", false, "HEALTH_GUIDE");
        public final static Property DangerAdvice = new Property(191, String.class, "dangerAdvice", false, "DANGER_ADVICE");
        public final static Property Targetweight = new Property(192, String.class, "targetweight", false, "TARGETWEIGHT");
        public final static Property Vaccination = new Property(193, String.class, "vaccination", false, "VACCINATION");
        /**
         * Last property, ordinal 194, so the table has 195 columns in all. loadCurrentDeep uses
         * this DAO's column count, 195, as the position where the first joined self-care column
         * begins.
         */
        public final static Property Dangercontrol = new Property(194, String.class, "dangercontrol", false, "DANGERCONTROL");
    }

    ;

    /**
     * One converter instance serves both binders and both readers. It is only ever called with
     * non-null input here, because every call site checks the list or the column for null first
     * and uses null directly otherwise.
     */
    private final StringConverter photosConverter = new StringConverter();

    /**
     * Session passed to the two-argument constructor. It stays null when the one-argument
     * constructor is used, and attachEntity, getSelectDeep and loadCurrentDeep all read it.
     */
    private DaoSession daoSession;

    /**
     * Cached text of the deep SELECT statement; null until getSelectDeep builds it on first use,
     * then reused by every deep query for the life of the DAO.
     */
    private String selectDeep;

    /**
     * Builds a DAO without a session. Plain loads and writes through the base class work, but
     * daoSession stays null, so attached entities receive a null session and the deep-load methods
     * have no way to reach the related DAOs.
     */
    public HealthOfflineCheckEntityDao(DaoConfig config) {
        super(config);
    }

    /**
     * Builds a DAO bound to a session. The base class receives the session, and this class also
     * keeps its own reference because attachEntity and the deep-load methods need it to reach the
     * self-care and TCM DAOs.
     */
    public HealthOfflineCheckEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against a database that already has the table does nothing instead of failing. It never
        // alters an existing table, so a column added here would not appear in an already
        // installed database by this call alone.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column types follow the property types: String becomes TEXT, Long and int become
        // INTEGER, float becomes REAL, and only the primitive int and float columns get NOT NULL
        // since the entity cannot hold null for them. Because _id is INTEGER PRIMARY KEY
        // AUTOINCREMENT, an insert that leaves it NULL gets a new rowid that SQLite never hands
        // out again even after rows are deleted. The trailing comments give each column's ordinal,
        // which must agree with Properties, the binders and both readers.
        db.execSQL("CREATE TABLE " + constraint + "\"HEALTH_OFFLINE_CHECK_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PERSONALID\" TEXT," + // 1: personalid
                "\"CARDID\" TEXT," + // 2: cardid
                "\"PERSONAL_SEX\" TEXT," + // 3: personalSex
                "\"PERSONAL_NAME\" TEXT," + // 4: personalName
                "\"PERSONAL_BIRTH\" TEXT," + // 5: personalBirth
                "\"STATUS\" INTEGER NOT NULL ," + // 6: status
                "\"FOLLOWTIME\" TEXT," + // 7: followtime
                "\"SIGNATURE\" TEXT," + // 8: signature
                "\"PHOTOS\" TEXT," + // 9: photos
                "\"INPUT_MAN\" TEXT," + // 10: inputMan
                "\"CREATEORG\" TEXT," + // 11: createorg
                "\"CREATER\" TEXT," + // 12: creater
                "\"MAIN_SYMPTOMS\" TEXT," + // 13: mainSymptoms
                "\"ELSE_SYMPTOMS\" TEXT," + // 14: elseSymptoms
                "\"HEAT\" REAL NOT NULL ," + // 15: heat
                "\"PULSE\" REAL NOT NULL ," + // 16: pulse
                "\"RESPIRATORY\" REAL NOT NULL ," + // 17: respiratory
                "\"LEFTSHOUSUOYA\" REAL NOT NULL ," + // 18: leftshousuoya
                "\"LEFTSHUZHANGYA\" REAL NOT NULL ," + // 19: leftshuzhangya
                "\"RIGHTSHOUSUOYA\" REAL NOT NULL ," + // 20: rightshousuoya
                "\"RIGHTSHUZHANGYA\" REAL NOT NULL ," + // 21: rightshuzhangya
                "\"HEIGHT\" REAL NOT NULL ," + // 22: height
                "\"WEIGHT\" REAL NOT NULL ," + // 23: weight
                "\"BMI\" REAL NOT NULL ," + // 24: bmi
                "\"WAISTLINE\" REAL NOT NULL ," + // 25: waistline
                "\"SELF_CARE_ID\" INTEGER," + // 26: selfCareId
                "\"ABILITY_ASSESSMENT\" TEXT," + // 27: abilityAssessment
                "\"SELF_ASSESSMENT\" TEXT," + // 28: selfAssessment
                "\"COGNITIVE_RESULTING\" TEXT," + // 29: cognitiveResulting
                "\"EMOTION_RESULT\" TEXT," + // 30: emotionResult
                "\"TRAINING_RATE\" TEXT," + // 31: trainingRate
                "\"TRAINING_TIME\" TEXT," + // 32: trainingTime
                "\"TRAINING_TOTALTIME\" TEXT," + // 33: trainingTotaltime
                "\"TRAINING_WAY\" TEXT," + // 34: trainingWay
                "\"FOOD_HABITS\" TEXT," + // 35: foodHabits
                "\"FOOD_HOBBY\" TEXT," + // 36: foodHobby
                "\"SMOKE\" TEXT," + // 37: smoke
                "\"SMOKE_NUM\" TEXT," + // 38: smokeNum
                "\"SMOKE_AGES\" TEXT," + // 39: smokeAges
                "\"SMOKE_AGEE\" TEXT," + // 40: smokeAgee
                "\"DRINK\" TEXT," + // 41: drink
                "\"DRINK_NUM\" TEXT," + // 42: drinkNum
                "\"NODRINK\" TEXT," + // 43: nodrink
                "\"NODRINK_AGE\" TEXT," + // 44: nodrinkAge
                "\"DRINK_AGE\" TEXT," + // 45: drinkAge
                "\"DRUNK\" TEXT," + // 46: drunk
                "\"DRINK_TYPE\" TEXT," + // 47: drinkType
                "\"DRINK_OTHER\" TEXT," + // 48: drinkOther
                "\"HAZARDS_BIO\" TEXT," + // 49: hazardsBio
                "\"EXPOSE_STATE\" TEXT," + // 50: exposeState
                "\"EXPOSE_YEAR\" TEXT," + // 51: exposeYear
                "\"DUST\" TEXT," + // 52: dust
                "\"DUST_STEP_KEY\" TEXT," + // 53: dustStepKey
                "\"DUST_STEP\" TEXT," + // 54: dustStep
                "\"EMIT\" TEXT," + // 55: emit
                "\"EMIT_STEP_KEY\" TEXT," + // 56: emitStepKey
                "\"EMIT_STEP\" TEXT," + // 57: emitStep
                "\"PHY\" TEXT," + // 58: phy
                "\"PHY_STEP_KEY\" TEXT," + // 59: phyStepKey
                "\"PHY_STEP\" TEXT," + // 60: phyStep
                "\"CHEMIE\" TEXT," + // 61: chemie
                "\"CHEMIE_STEP_KEY\" TEXT," + // 62: chemieStepKey
                "\"CHEMIE_STEP\" TEXT," + // 63: chemieStep
                "\"OTHER\" TEXT," + // 64: other
                "\"OTHER_STEP_KEY\" TEXT," + // 65: otherStepKey
                "\"OTHER_STEP\" TEXT," + // 66: otherStep
                "\"LIPS\" TEXT," + // 67: lips
                "\"DENTITION\" TEXT," + // 68: dentition
                "\"QUE_CHI_LEFT_UP\" TEXT," + // 69: queChiLeftUp
                "\"QUE_CHI_RIGHT_UP\" TEXT," + // 70: queChiRightUp
                "\"QUE_CHI_LEFT_DOWN\" TEXT," + // 71: queChiLeftDown
                "\"QUE_CHI_RIGHT_DOWN\" TEXT," + // 72: queChiRightDown
                "\"QU_CHI_LEFT_UP\" TEXT," + // 73: quChiLeftUp
                "\"QU_CHI_RIGHT_UP\" TEXT," + // 74: quChiRightUp
                "\"QU_CHI_LEFT_DOWN\" TEXT," + // 75: quChiLeftDown
                "\"QU_CHI_RIGHT_DOWN\" TEXT," + // 76: quChiRightDown
                "\"YI_CHI_LEFT_UP\" TEXT," + // 77: yiChiLeftUp
                "\"YI_CHI_RIGHT_UP\" TEXT," + // 78: yiChiRightUp
                "\"YI_CHI_LEFT_DOWN\" TEXT," + // 79: yiChiLeftDown
                "\"YI_CHI_RIGHT_DOWN\" TEXT," + // 80: yiChiRightDown
                "\"GORGE\" TEXT," + // 81: gorge
                "\"LEFTNAKED\" REAL NOT NULL ," + // 82: leftnaked
                "\"RIGHTNAKED\" REAL NOT NULL ," + // 83: rightnaked
                "\"LEFTCORRECT\" REAL NOT NULL ," + // 84: leftcorrect
                "\"RIGHTCORRECT\" REAL NOT NULL ," + // 85: rightcorrect
                "\"HEARING\" TEXT," + // 86: hearing
                "\"SPORTFUNCTION\" TEXT," + // 87: sportfunction
                "\"FUNDUS\" TEXT," + // 88: fundus
                "\"EYE_EXAMINATION\" TEXT," + // 89: eyeExamination
                "\"SKIN\" TEXT," + // 90: skin
                "\"SKIN_ELSE\" TEXT," + // 91: skinElse
                "\"SCLERA\" TEXT," + // 92: sclera
                "\"SCLERA_ELSE\" TEXT," + // 93: scleraElse
                "\"LYMPHADEN\" TEXT," + // 94: lymphaden
                "\"LYMPHADEN_ELSE\" TEXT," + // 95: lymphadenElse
                "\"CHEST_BARREL\" TEXT," + // 96: chestBarrel
                "\"LUNG_BREATH\" TEXT," + // 97: lungBreath
                "\"LUNG_BREATH_DESCRIPTION\" TEXT," + // 98: lungBreathDescription
                "\"LUNG_RALE\" TEXT," + // 99: lungRale
                "\"LUNG_RALE_DESCRIPTION\" TEXT," + // 100: lungRaleDescription
                "\"HEART_RATE\" REAL NOT NULL ," + // 101: heartRate
                "\"HEART_RATE_TYPE\" TEXT," + // 102: heartRateType
                "\"HEART_MURMUR\" TEXT," + // 103: heartMurmur
                "\"HEARTMURMUR\" TEXT," + // 104: heartmurmur
                "\"ABDOMINAL_TENDERNESS\" TEXT," + // 105: abdominalTenderness
                "\"TENDERNESS_DESCRIPTION\" TEXT," + // 106: tendernessDescription
                "\"ABDOMINAL_MASS\" TEXT," + // 107: abdominalMass
                "\"MASS_DESCRIPTION\" TEXT," + // 108: massDescription
                "\"HEPATOMEGALY\" TEXT," + // 109: hepatomegaly
                "\"HEPATOMEGALY_DESCRIPTION\" TEXT," + // 110: hepatomegalyDescription
                "\"SPLENOMEGALY\" TEXT," + // 111: splenomegaly
                "\"SPLENOMEGALY_DESCRIPTION\" TEXT," + // 112: splenomegalyDescription
                "\"LUNG_DULLNESS\" TEXT," + // 113: lungDullness
                "\"LUNG_DULLNESS_DESCRIPTION\" TEXT," + // 114: lungDullnessDescription
                "\"LEGS\" TEXT," + // 115: legs
                "\"ACROTARSIUM\" TEXT," + // 116: acrotarsium
                "\"ANUS\" TEXT," + // 117: anus
                "\"ANUS_ELSE\" TEXT," + // 118: anusElse
                "\"BREAST\" TEXT," + // 119: breast
                "\"BREAST_ELSE\" TEXT," + // 120: breastElse
                "\"VULVA\" TEXT," + // 121: vulva
                "\"VULVA_DESCRIPTION\" TEXT," + // 122: vulvaDescription
                "\"VAGINA\" TEXT," + // 123: vagina
                "\"VAGINA_DESCRIPTION\" TEXT," + // 124: vaginaDescription
                "\"CERVICAL\" TEXT," + // 125: cervical
                "\"CERVIX_DESCRIPTION\" TEXT," + // 126: cervixDescription
                "\"UTERUS\" TEXT," + // 127: uterus
                "\"UTERUS_DESCRIPTION\" TEXT," + // 128: uterusDescription
                "\"ATTACHMENT\" TEXT," + // 129: attachment
                "\"ATTACHMENT_DESCRIPTION\" TEXT," + // 130: attachmentDescription
                "\"MEDICAL_ELSE\" TEXT," + // 131: medicalElse
                "\"PRO\" TEXT," + // 132: pro
                "\"GLU\" TEXT," + // 133: glu
                "\"KET\" TEXT," + // 134: ket
                "\"ERY\" TEXT," + // 135: ery
                "\"URINE_ELSE\" TEXT," + // 136: urineElse
                "\"HEMOGLOBIN\" REAL NOT NULL ," + // 137: hemoglobin
                "\"LEUKOCYTE\" REAL NOT NULL ," + // 138: leukocyte
                "\"PLATELET\" REAL NOT NULL ," + // 139: platelet
                "\"BLOOD_ELSE\" TEXT," + // 140: bloodElse
                "\"FBG\" REAL NOT NULL ," + // 141: fbg
                "\"MALB\" REAL NOT NULL ," + // 142: malb
                "\"STOOL_BLOOD\" TEXT," + // 143: stoolBlood
                "\"HBALC\" REAL NOT NULL ," + // 144: hbalc
                "\"HBSAG\" TEXT," + // 145: hbsag
                "\"SERUM_ALT\" REAL NOT NULL ," + // 146: serumAlt
                "\"AST\" REAL NOT NULL ," + // 147: ast
                "\"ALBUMIN\" REAL NOT NULL ," + // 148: albumin
                "\"TBIL\" REAL NOT NULL ," + // 149: tbil
                "\"BILIRUBIN\" REAL NOT NULL ," + // 150: bilirubin
                "\"SCR\" REAL NOT NULL ," + // 151: scr
                "\"BUN\" REAL NOT NULL ," + // 152: bun
                "\"POTASSIUM\" REAL NOT NULL ," + // 153: potassium
                "\"SODIUM\" REAL NOT NULL ," + // 154: sodium
                "\"CHOLESTEROL\" REAL NOT NULL ," + // 155: cholesterol
                "\"TRIGLYCERIDES\" REAL NOT NULL ," + // 156: triglycerides
                "\"LDL\" REAL NOT NULL ," + // 157: ldl
                "\"HDL\" REAL NOT NULL ," + // 158: hdl
                "\"ECG_SD\" TEXT," + // 159: ecgSd
                "\"ECG_DESCRIPTION_SD\" TEXT," + // 160: ecgDescriptionSd
                "\"X_RAY\" TEXT," + // 161: xRay
                "\"X_RAY_ELSE\" TEXT," + // 162: xRayElse
                "\"B_COMPREHENSIVE\" TEXT," + // 163: bComprehensive
                "\"B_DESCRIPTION\" TEXT," + // 164: bDescription
                "\"B_DRY\" TEXT," + // 165: bDry
                "\"B_BRAVERY\" TEXT," + // 166: bBravery
                "\"CERVIX\" TEXT," + // 167: cervix
                "\"PAPSMEAR\" TEXT," + // 168: papsmear
                "\"AUXILIARY_ELSE\" TEXT," + // 169: auxiliaryElse
                "\"TCM_ID\" INTEGER," + // 170: tcmId
                "\"CEREBROVASCULAR\" TEXT," + // 171: cerebrovascular
                "\"CEREBROVASCULAR_ELSE\" TEXT," + // 172: cerebrovascularElse
                "\"KIDNEY\" TEXT," + // 173: kidney
                "\"RENAL_ELSE\" TEXT," + // 174: renalElse
                "\"CVD_SD\" TEXT," + // 175: cvdSd
                "\"CVD_ELSE_SD\" TEXT," + // 176: cvdElseSd
                "\"VASCULARDISEASE\" TEXT," + // 177: vasculardisease
                "\"VASCULARDISEASE_ELSE\" TEXT," + // 178: vasculardiseaseElse
                "\"EYEDISEASE\" TEXT," + // 179: eyedisease
                "\"EYEDISEASE_ELSE\" TEXT," + // 180: eyediseaseElse
                "\"NEUROPATHY_SD\" TEXT," + // 181: neuropathySd
                "\"NEUROPATHY_ELSE_SD\" TEXT," + // 182: neuropathyElseSd
                "\"DISEASE_ELSE_SD\" TEXT," + // 183: diseaseElseSd
                "\"DISEASE_ELSE_DESC_SD\" TEXT," + // 184: diseaseElseDescSd
                "\"HEALTH_ASSESSMENT\" TEXT," + // 185: healthAssessment
                "\"HEALTHEXCEPTION1\" TEXT," + // 186: healthexception1
                "\"HEALTHEXCEPTION2\" TEXT," + // 187: healthexception2
                "\"HEALTHEXCEPTION3\" TEXT," + // 188: healthexception3
                "\"HEALTHEXCEPTION4\" TEXT," + // 189: healthexception4
                "\"HEALTH_GUIDE\" TEXT," + // 190: healthGuide
                "\"DANGER_ADVICE\" TEXT," + // 191: dangerAdvice
                "\"TARGETWEIGHT\" TEXT," + // 192: targetweight
                "\"VACCINATION\" TEXT," + // 193: vaccination
                "\"DANGERCONTROL\" TEXT);"); // 194: dangercontrol
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true the IF EXISTS clause keeps a missing table from being an error; in
        // either case every stored row goes with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HEALTH_OFFLINE_CHECK_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from the entity through greenDAO's DatabaseStatement
     * wrapper. Parameters are numbered from 1 in Properties order, so ordinal n goes to parameter
     * n + 1: personalid, ordinal 1, is bound at 2, and dangercontrol, ordinal 194, at 195. The
     * base class builds the statement text from the same column list, so the numbers here must
     * follow Properties exactly or values land in the wrong columns.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, HealthOfflineCheckEntity entity) {
        // Bindings on a reused statement stay in place between executions. Clearing them first
        // makes every parameter skipped below, which is each null reference field, go in as NULL
        // instead of the value left from the previous entity.
        stmt.clearBindings();

        // A null id is left unbound, so an insert stores NULL into _id and SQLite assigns the next
        // rowid; a non-null id is written as given, which on insert makes the new row take that
        // exact key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // Pattern for every String field from here on: read the getter once into a local, and bind
        // only when non-null, leaving the cleared parameter as NULL otherwise.
        String personalid = entity.getPersonalid();
        if (personalid != null) {
            stmt.bindString(2, personalid);
        }

        String cardid = entity.getCardid();
        if (cardid != null) {
            stmt.bindString(3, cardid);
        }

        String personalSex = entity.getPersonalSex();
        if (personalSex != null) {
            stmt.bindString(4, personalSex);
        }

        String personalName = entity.getPersonalName();
        if (personalName != null) {
            stmt.bindString(5, personalName);
        }

        String personalBirth = entity.getPersonalBirth();
        if (personalBirth != null) {
            stmt.bindString(6, personalBirth);
        }
        // status is always bound because an int has no null state. bindLong widens it without
        // loss, e.g. 3 is bound as 3L, and the readers get 3 back through getInt.
        stmt.bindLong(7, entity.getStatus());

        String followtime = entity.getFollowtime();
        if (followtime != null) {
            stmt.bindString(8, followtime);
        }

        String signature = entity.getSignature();
        if (signature != null) {
            stmt.bindString(9, signature);
        }

        List<String> photos = entity.getPhotos();
        if (photos != null) {
            // The list is converted only when present. A null list leaves parameter 10 NULL, and
            // the readers turn a NULL photos column back into a null list without calling the
            // converter.
            stmt.bindString(10, photosConverter.convertToDatabaseValue(photos));
        }

        String inputMan = entity.getInputMan();
        if (inputMan != null) {
            stmt.bindString(11, inputMan);
        }

        String createorg = entity.getCreateorg();
        if (createorg != null) {
            stmt.bindString(12, createorg);
        }

        String creater = entity.getCreater();
        if (creater != null) {
            stmt.bindString(13, creater);
        }

        String mainSymptoms = entity.getMainSymptoms();
        if (mainSymptoms != null) {
            stmt.bindString(14, mainSymptoms);
        }

        String elseSymptoms = entity.getElseSymptoms();
        if (elseSymptoms != null) {
            stmt.bindString(15, elseSymptoms);
        }
        // Floats widen to double for bindDouble, and that widening is exact, so 36.5f is stored as
        // the REAL 36.5 and getFloat later returns 36.5f unchanged. These eleven values,
        // parameters 16 to 26, have no null check because they are primitives and their columns
        // are NOT NULL.
        stmt.bindDouble(16, entity.getHeat());
        stmt.bindDouble(17, entity.getPulse());
        stmt.bindDouble(18, entity.getRespiratory());
        stmt.bindDouble(19, entity.getLeftshousuoya());
        stmt.bindDouble(20, entity.getLeftshuzhangya());
        stmt.bindDouble(21, entity.getRightshousuoya());
        stmt.bindDouble(22, entity.getRightshuzhangya());
        stmt.bindDouble(23, entity.getHeight());
        stmt.bindDouble(24, entity.getWeight());
        stmt.bindDouble(25, entity.getBmi());
        stmt.bindDouble(26, entity.getWaistline());

        // selfCareId is boxed and so can stay NULL; a NULL here is what makes the deep query's
        // self-care join find nothing while still returning this record.
        Long selfCareId = entity.getSelfCareId();
        if (selfCareId != null) {
            stmt.bindLong(27, selfCareId);
        }

        String abilityAssessment = entity.getAbilityAssessment();
        if (abilityAssessment != null) {
            stmt.bindString(28, abilityAssessment);
        }

        String selfAssessment = entity.getSelfAssessment();
        if (selfAssessment != null) {
            stmt.bindString(29, selfAssessment);
        }

        String cognitiveResulting = entity.getCognitiveResulting();
        if (cognitiveResulting != null) {
            stmt.bindString(30, cognitiveResulting);
        }

        String emotionResult = entity.getEmotionResult();
        if (emotionResult != null) {
            stmt.bindString(31, emotionResult);
        }

        String trainingRate = entity.getTrainingRate();
        if (trainingRate != null) {
            stmt.bindString(32, trainingRate);
        }

        String trainingTime = entity.getTrainingTime();
        if (trainingTime != null) {
            stmt.bindString(33, trainingTime);
        }

        String trainingTotaltime = entity.getTrainingTotaltime();
        if (trainingTotaltime != null) {
            stmt.bindString(34, trainingTotaltime);
        }

        String trainingWay = entity.getTrainingWay();
        if (trainingWay != null) {
            stmt.bindString(35, trainingWay);
        }

        String foodHabits = entity.getFoodHabits();
        if (foodHabits != null) {
            stmt.bindString(36, foodHabits);
        }

        String foodHobby = entity.getFoodHobby();
        if (foodHobby != null) {
            stmt.bindString(37, foodHobby);
        }

        String smoke = entity.getSmoke();
        if (smoke != null) {
            stmt.bindString(38, smoke);
        }

        String smokeNum = entity.getSmokeNum();
        if (smokeNum != null) {
            stmt.bindString(39, smokeNum);
        }

        String smokeAges = entity.getSmokeAges();
        if (smokeAges != null) {
            stmt.bindString(40, smokeAges);
        }

        String smokeAgee = entity.getSmokeAgee();
        if (smokeAgee != null) {
            stmt.bindString(41, smokeAgee);
        }

        String drink = entity.getDrink();
        if (drink != null) {
            stmt.bindString(42, drink);
        }

        String drinkNum = entity.getDrinkNum();
        if (drinkNum != null) {
            stmt.bindString(43, drinkNum);
        }

        String nodrink = entity.getNodrink();
        if (nodrink != null) {
            stmt.bindString(44, nodrink);
        }

        String nodrinkAge = entity.getNodrinkAge();
        if (nodrinkAge != null) {
            stmt.bindString(45, nodrinkAge);
        }

        String drinkAge = entity.getDrinkAge();
        if (drinkAge != null) {
            stmt.bindString(46, drinkAge);
        }

        String drunk = entity.getDrunk();
        if (drunk != null) {
            stmt.bindString(47, drunk);
        }

        String drinkType = entity.getDrinkType();
        if (drinkType != null) {
            stmt.bindString(48, drinkType);
        }

        String drinkOther = entity.getDrinkOther();
        if (drinkOther != null) {
            stmt.bindString(49, drinkOther);
        }

        String hazardsBio = entity.getHazardsBio();
        if (hazardsBio != null) {
            stmt.bindString(50, hazardsBio);
        }

        String exposeState = entity.getExposeState();
        if (exposeState != null) {
            stmt.bindString(51, exposeState);
        }

        String exposeYear = entity.getExposeYear();
        if (exposeYear != null) {
            stmt.bindString(52, exposeYear);
        }

        String dust = entity.getDust();
        if (dust != null) {
            stmt.bindString(53, dust);
        }

        String dustStepKey = entity.getDustStepKey();
        if (dustStepKey != null) {
            stmt.bindString(54, dustStepKey);
        }

        String dustStep = entity.getDustStep();
        if (dustStep != null) {
            stmt.bindString(55, dustStep);
        }

        String emit = entity.getEmit();
        if (emit != null) {
            stmt.bindString(56, emit);
        }

        String emitStepKey = entity.getEmitStepKey();
        if (emitStepKey != null) {
            stmt.bindString(57, emitStepKey);
        }

        String emitStep = entity.getEmitStep();
        if (emitStep != null) {
            stmt.bindString(58, emitStep);
        }

        String phy = entity.getPhy();
        if (phy != null) {
            stmt.bindString(59, phy);
        }

        String phyStepKey = entity.getPhyStepKey();
        if (phyStepKey != null) {
            stmt.bindString(60, phyStepKey);
        }

        String phyStep = entity.getPhyStep();
        if (phyStep != null) {
            stmt.bindString(61, phyStep);
        }

        String chemie = entity.getChemie();
        if (chemie != null) {
            stmt.bindString(62, chemie);
        }

        String chemieStepKey = entity.getChemieStepKey();
        if (chemieStepKey != null) {
            stmt.bindString(63, chemieStepKey);
        }

        String chemieStep = entity.getChemieStep();
        if (chemieStep != null) {
            stmt.bindString(64, chemieStep);
        }

        String other = entity.getOther();
        if (other != null) {
            stmt.bindString(65, other);
        }

        String otherStepKey = entity.getOtherStepKey();
        if (otherStepKey != null) {
            stmt.bindString(66, otherStepKey);
        }

        String otherStep = entity.getOtherStep();
        if (otherStep != null) {
            stmt.bindString(67, otherStep);
        }

        String lips = entity.getLips();
        if (lips != null) {
            stmt.bindString(68, lips);
        }

        String dentition = entity.getDentition();
        if (dentition != null) {
            stmt.bindString(69, dentition);
        }

        String queChiLeftUp = entity.getQueChiLeftUp();
        if (queChiLeftUp != null) {
            stmt.bindString(70, queChiLeftUp);
        }

        String queChiRightUp = entity.getQueChiRightUp();
        if (queChiRightUp != null) {
            stmt.bindString(71, queChiRightUp);
        }

        String queChiLeftDown = entity.getQueChiLeftDown();
        if (queChiLeftDown != null) {
            stmt.bindString(72, queChiLeftDown);
        }

        String queChiRightDown = entity.getQueChiRightDown();
        if (queChiRightDown != null) {
            stmt.bindString(73, queChiRightDown);
        }

        String quChiLeftUp = entity.getQuChiLeftUp();
        if (quChiLeftUp != null) {
            stmt.bindString(74, quChiLeftUp);
        }

        String quChiRightUp = entity.getQuChiRightUp();
        if (quChiRightUp != null) {
            stmt.bindString(75, quChiRightUp);
        }

        String quChiLeftDown = entity.getQuChiLeftDown();
        if (quChiLeftDown != null) {
            stmt.bindString(76, quChiLeftDown);
        }

        String quChiRightDown = entity.getQuChiRightDown();
        if (quChiRightDown != null) {
            stmt.bindString(77, quChiRightDown);
        }

        String yiChiLeftUp = entity.getYiChiLeftUp();
        if (yiChiLeftUp != null) {
            stmt.bindString(78, yiChiLeftUp);
        }

        String yiChiRightUp = entity.getYiChiRightUp();
        if (yiChiRightUp != null) {
            stmt.bindString(79, yiChiRightUp);
        }

        String yiChiLeftDown = entity.getYiChiLeftDown();
        if (yiChiLeftDown != null) {
            stmt.bindString(80, yiChiLeftDown);
        }

        String yiChiRightDown = entity.getYiChiRightDown();
        if (yiChiRightDown != null) {
            stmt.bindString(81, yiChiRightDown);
        }

        String gorge = entity.getGorge();
        if (gorge != null) {
            stmt.bindString(82, gorge);
        }
        // Parameters 83 to 86 carry the four floats with ordinals 82 to 85, written on every call.
        stmt.bindDouble(83, entity.getLeftnaked());
        stmt.bindDouble(84, entity.getRightnaked());
        stmt.bindDouble(85, entity.getLeftcorrect());
        stmt.bindDouble(86, entity.getRightcorrect());

        String hearing = entity.getHearing();
        if (hearing != null) {
            stmt.bindString(87, hearing);
        }

        String sportfunction = entity.getSportfunction();
        if (sportfunction != null) {
            stmt.bindString(88, sportfunction);
        }

        String fundus = entity.getFundus();
        if (fundus != null) {
            stmt.bindString(89, fundus);
        }

        String eyeExamination = entity.getEyeExamination();
        if (eyeExamination != null) {
            stmt.bindString(90, eyeExamination);
        }

        String skin = entity.getSkin();
        if (skin != null) {
            stmt.bindString(91, skin);
        }

        String skinElse = entity.getSkinElse();
        if (skinElse != null) {
            stmt.bindString(92, skinElse);
        }

        String sclera = entity.getSclera();
        if (sclera != null) {
            stmt.bindString(93, sclera);
        }

        String scleraElse = entity.getScleraElse();
        if (scleraElse != null) {
            stmt.bindString(94, scleraElse);
        }

        String lymphaden = entity.getLymphaden();
        if (lymphaden != null) {
            stmt.bindString(95, lymphaden);
        }

        String lymphadenElse = entity.getLymphadenElse();
        if (lymphadenElse != null) {
            stmt.bindString(96, lymphadenElse);
        }

        String chestBarrel = entity.getChestBarrel();
        if (chestBarrel != null) {
            stmt.bindString(97, chestBarrel);
        }

        String lungBreath = entity.getLungBreath();
        if (lungBreath != null) {
            stmt.bindString(98, lungBreath);
        }

        String lungBreathDescription = entity.getLungBreathDescription();
        if (lungBreathDescription != null) {
            stmt.bindString(99, lungBreathDescription);
        }

        String lungRale = entity.getLungRale();
        if (lungRale != null) {
            stmt.bindString(100, lungRale);
        }

        String lungRaleDescription = entity.getLungRaleDescription();
        if (lungRaleDescription != null) {
            stmt.bindString(101, lungRaleDescription);
        }
        // heartRate, ordinal 101, is bound at parameter 102; the String parameters on either side,
        // 101 and 103, belong to lungRaleDescription and heartRateType.
        stmt.bindDouble(102, entity.getHeartRate());

        String heartRateType = entity.getHeartRateType();
        if (heartRateType != null) {
            stmt.bindString(103, heartRateType);
        }

        String heartMurmur = entity.getHeartMurmur();
        if (heartMurmur != null) {
            stmt.bindString(104, heartMurmur);
        }

        String heartmurmur = entity.getHeartmurmur();
        if (heartmurmur != null) {
            stmt.bindString(105, heartmurmur);
        }

        String abdominalTenderness = entity.getAbdominalTenderness();
        if (abdominalTenderness != null) {
            stmt.bindString(106, abdominalTenderness);
        }

        String tendernessDescription = entity.getTendernessDescription();
        if (tendernessDescription != null) {
            stmt.bindString(107, tendernessDescription);
        }

        String abdominalMass = entity.getAbdominalMass();
        if (abdominalMass != null) {
            stmt.bindString(108, abdominalMass);
        }

        String massDescription = entity.getMassDescription();
        if (massDescription != null) {
            stmt.bindString(109, massDescription);
        }

        String hepatomegaly = entity.getHepatomegaly();
        if (hepatomegaly != null) {
            stmt.bindString(110, hepatomegaly);
        }

        String hepatomegalyDescription = entity.getHepatomegalyDescription();
        if (hepatomegalyDescription != null) {
            stmt.bindString(111, hepatomegalyDescription);
        }

        String splenomegaly = entity.getSplenomegaly();
        if (splenomegaly != null) {
            stmt.bindString(112, splenomegaly);
        }

        String splenomegalyDescription = entity.getSplenomegalyDescription();
        if (splenomegalyDescription != null) {
            stmt.bindString(113, splenomegalyDescription);
        }

        String lungDullness = entity.getLungDullness();
        if (lungDullness != null) {
            stmt.bindString(114, lungDullness);
        }

        String lungDullnessDescription = entity.getLungDullnessDescription();
        if (lungDullnessDescription != null) {
            stmt.bindString(115, lungDullnessDescription);
        }

        String legs = entity.getLegs();
        if (legs != null) {
            stmt.bindString(116, legs);
        }

        String acrotarsium = entity.getAcrotarsium();
        if (acrotarsium != null) {
            stmt.bindString(117, acrotarsium);
        }

        String anus = entity.getAnus();
        if (anus != null) {
            stmt.bindString(118, anus);
        }

        String anusElse = entity.getAnusElse();
        if (anusElse != null) {
            stmt.bindString(119, anusElse);
        }

        String breast = entity.getBreast();
        if (breast != null) {
            stmt.bindString(120, breast);
        }

        String breastElse = entity.getBreastElse();
        if (breastElse != null) {
            stmt.bindString(121, breastElse);
        }

        String vulva = entity.getVulva();
        if (vulva != null) {
            stmt.bindString(122, vulva);
        }

        String vulvaDescription = entity.getVulvaDescription();
        if (vulvaDescription != null) {
            stmt.bindString(123, vulvaDescription);
        }

        String vagina = entity.getVagina();
        if (vagina != null) {
            stmt.bindString(124, vagina);
        }

        String vaginaDescription = entity.getVaginaDescription();
        if (vaginaDescription != null) {
            stmt.bindString(125, vaginaDescription);
        }

        String cervical = entity.getCervical();
        if (cervical != null) {
            stmt.bindString(126, cervical);
        }

        String cervixDescription = entity.getCervixDescription();
        if (cervixDescription != null) {
            stmt.bindString(127, cervixDescription);
        }

        String uterus = entity.getUterus();
        if (uterus != null) {
            stmt.bindString(128, uterus);
        }

        String uterusDescription = entity.getUterusDescription();
        if (uterusDescription != null) {
            stmt.bindString(129, uterusDescription);
        }

        String attachment = entity.getAttachment();
        if (attachment != null) {
            stmt.bindString(130, attachment);
        }

        String attachmentDescription = entity.getAttachmentDescription();
        if (attachmentDescription != null) {
            stmt.bindString(131, attachmentDescription);
        }

        String medicalElse = entity.getMedicalElse();
        if (medicalElse != null) {
            stmt.bindString(132, medicalElse);
        }

        String pro = entity.getPro();
        if (pro != null) {
            stmt.bindString(133, pro);
        }

        String glu = entity.getGlu();
        if (glu != null) {
            stmt.bindString(134, glu);
        }

        String ket = entity.getKet();
        if (ket != null) {
            stmt.bindString(135, ket);
        }

        String ery = entity.getEry();
        if (ery != null) {
            stmt.bindString(136, ery);
        }

        String urineElse = entity.getUrineElse();
        if (urineElse != null) {
            stmt.bindString(137, urineElse);
        }
        // Three floats in a row, ordinals 137 to 139 at parameters 138 to 140, before the string
        // bloodElse at 141.
        stmt.bindDouble(138, entity.getHemoglobin());
        stmt.bindDouble(139, entity.getLeukocyte());
        stmt.bindDouble(140, entity.getPlatelet());

        String bloodElse = entity.getBloodElse();
        if (bloodElse != null) {
            stmt.bindString(141, bloodElse);
        }
        // Two more floats at parameters 142 and 143, then the string stoolBlood at 144 and the
        // float hbalc at 145, so the null checks switch on and off with the property types.
        stmt.bindDouble(142, entity.getFbg());
        stmt.bindDouble(143, entity.getMalb());

        String stoolBlood = entity.getStoolBlood();
        if (stoolBlood != null) {
            stmt.bindString(144, stoolBlood);
        }
        stmt.bindDouble(145, entity.getHbalc());

        String hbsag = entity.getHbsag();
        if (hbsag != null) {
            stmt.bindString(146, hbsag);
        }
        // Thirteen consecutive float parameters, 147 to 159, matching ordinals 146 to 158;
        // inserting a property into this run would shift every later parameter number in both
        // binders and every later position in both readers.
        stmt.bindDouble(147, entity.getSerumAlt());
        stmt.bindDouble(148, entity.getAst());
        stmt.bindDouble(149, entity.getAlbumin());
        stmt.bindDouble(150, entity.getTbil());
        stmt.bindDouble(151, entity.getBilirubin());
        stmt.bindDouble(152, entity.getScr());
        stmt.bindDouble(153, entity.getBun());
        stmt.bindDouble(154, entity.getPotassium());
        stmt.bindDouble(155, entity.getSodium());
        stmt.bindDouble(156, entity.getCholesterol());
        stmt.bindDouble(157, entity.getTriglycerides());
        stmt.bindDouble(158, entity.getLdl());
        stmt.bindDouble(159, entity.getHdl());

        String ecgSd = entity.getEcgSd();
        if (ecgSd != null) {
            stmt.bindString(160, ecgSd);
        }

        String ecgDescriptionSd = entity.getEcgDescriptionSd();
        if (ecgDescriptionSd != null) {
            stmt.bindString(161, ecgDescriptionSd);
        }

        String xRay = entity.getXRay();
        if (xRay != null) {
            stmt.bindString(162, xRay);
        }

        String xRayElse = entity.getXRayElse();
        if (xRayElse != null) {
            stmt.bindString(163, xRayElse);
        }

        String bComprehensive = entity.getBComprehensive();
        if (bComprehensive != null) {
            stmt.bindString(164, bComprehensive);
        }

        String bDescription = entity.getBDescription();
        if (bDescription != null) {
            stmt.bindString(165, bDescription);
        }

        String bDry = entity.getBDry();
        if (bDry != null) {
            stmt.bindString(166, bDry);
        }

        String bBravery = entity.getBBravery();
        if (bBravery != null) {
            stmt.bindString(167, bBravery);
        }

        String cervix = entity.getCervix();
        if (cervix != null) {
            stmt.bindString(168, cervix);
        }

        String papsmear = entity.getPapsmear();
        if (papsmear != null) {
            stmt.bindString(169, papsmear);
        }

        String auxiliaryElse = entity.getAuxiliaryElse();
        if (auxiliaryElse != null) {
            stmt.bindString(170, auxiliaryElse);
        }

        // tcmId, like selfCareId, is bound only when set; a NULL leaves the deep query's TCM join
        // empty for this record without dropping the record.
        Long tcmId = entity.getTcmId();
        if (tcmId != null) {
            stmt.bindLong(171, tcmId);
        }

        String cerebrovascular = entity.getCerebrovascular();
        if (cerebrovascular != null) {
            stmt.bindString(172, cerebrovascular);
        }

        String cerebrovascularElse = entity.getCerebrovascularElse();
        if (cerebrovascularElse != null) {
            stmt.bindString(173, cerebrovascularElse);
        }

        String kidney = entity.getKidney();
        if (kidney != null) {
            stmt.bindString(174, kidney);
        }

        String renalElse = entity.getRenalElse();
        if (renalElse != null) {
            stmt.bindString(175, renalElse);
        }

        String cvdSd = entity.getCvdSd();
        if (cvdSd != null) {
            stmt.bindString(176, cvdSd);
        }

        String cvdElseSd = entity.getCvdElseSd();
        if (cvdElseSd != null) {
            stmt.bindString(177, cvdElseSd);
        }

        String vasculardisease = entity.getVasculardisease();
        if (vasculardisease != null) {
            stmt.bindString(178, vasculardisease);
        }

        String vasculardiseaseElse = entity.getVasculardiseaseElse();
        if (vasculardiseaseElse != null) {
            stmt.bindString(179, vasculardiseaseElse);
        }

        String eyedisease = entity.getEyedisease();
        if (eyedisease != null) {
            stmt.bindString(180, eyedisease);
        }

        String eyediseaseElse = entity.getEyediseaseElse();
        if (eyediseaseElse != null) {
            stmt.bindString(181, eyediseaseElse);
        }

        String neuropathySd = entity.getNeuropathySd();
        if (neuropathySd != null) {
            stmt.bindString(182, neuropathySd);
        }

        String neuropathyElseSd = entity.getNeuropathyElseSd();
        if (neuropathyElseSd != null) {
            stmt.bindString(183, neuropathyElseSd);
        }

        String diseaseElseSd = entity.getDiseaseElseSd();
        if (diseaseElseSd != null) {
            stmt.bindString(184, diseaseElseSd);
        }

        String diseaseElseDescSd = entity.getDiseaseElseDescSd();
        if (diseaseElseDescSd != null) {
            stmt.bindString(185, diseaseElseDescSd);
        }

        String healthAssessment = entity.getHealthAssessment();
        if (healthAssessment != null) {
            stmt.bindString(186, healthAssessment);
        }

        String healthexception1 = entity.getHealthexception1();
        if (healthexception1 != null) {
            stmt.bindString(187, healthexception1);
        }

        String healthexception2 = entity.getHealthexception2();
        if (healthexception2 != null) {
            stmt.bindString(188, healthexception2);
        }

        String healthexception3 = entity.getHealthexception3();
        if (healthexception3 != null) {
            stmt.bindString(189, healthexception3);
        }

        String healthexception4 = entity.getHealthexception4();
        if (healthexception4 != null) {
            stmt.bindString(190, healthexception4);
        }

        String healthGuide = entity.getHealthGuide();
        if (healthGuide != null) {
            stmt.bindString(191, healthGuide);
        }

        String dangerAdvice = entity.getDangerAdvice();
        if (dangerAdvice != null) {
            stmt.bindString(192, dangerAdvice);
        }

        String targetweight = entity.getTargetweight();
        if (targetweight != null) {
            stmt.bindString(193, targetweight);
        }

        String vaccination = entity.getVaccination();
        if (vaccination != null) {
            stmt.bindString(194, vaccination);
        }

        // dangercontrol is the last value, parameter 195, matching the 195 columns in createTable.
        String dangercontrol = entity.getDangercontrol();
        if (dangercontrol != null) {
            stmt.bindString(195, dangercontrol);
        }
    }

    /**
     * Same mapping as the DatabaseStatement overload but written against Android's SQLiteStatement
     * directly. The base class may take either path, so any change to parameter numbers, null
     * checks or conversions must be made in both overloads in the same way, or the two write paths
     * will store different rows for the same entity.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, HealthOfflineCheckEntity entity) {
        // SQLiteStatement also keeps bound values until cleared, so without this call a skipped
        // null field would reuse a value from whatever entity the statement last wrote.
        stmt.clearBindings();

        // Leaving a null id unbound here is what lets SQLite choose the key, which
        // updateKeyAfterInsert then copies back into the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String personalid = entity.getPersonalid();
        if (personalid != null) {
            stmt.bindString(2, personalid);
        }

        String cardid = entity.getCardid();
        if (cardid != null) {
            stmt.bindString(3, cardid);
        }

        String personalSex = entity.getPersonalSex();
        if (personalSex != null) {
            stmt.bindString(4, personalSex);
        }

        String personalName = entity.getPersonalName();
        if (personalName != null) {
            stmt.bindString(5, personalName);
        }

        String personalBirth = entity.getPersonalBirth();
        if (personalBirth != null) {
            stmt.bindString(6, personalBirth);
        }
        // status is written on every call, unlike the String fields around it, because the int
        // getter cannot return null.
        stmt.bindLong(7, entity.getStatus());

        String followtime = entity.getFollowtime();
        if (followtime != null) {
            stmt.bindString(8, followtime);
        }

        String signature = entity.getSignature();
        if (signature != null) {
            stmt.bindString(9, signature);
        }

        List<String> photos = entity.getPhotos();
        if (photos != null) {
            // Uses the same converter instance as the other overload, so both write paths produce
            // the same TEXT for a given list.
            stmt.bindString(10, photosConverter.convertToDatabaseValue(photos));
        }

        String inputMan = entity.getInputMan();
        if (inputMan != null) {
            stmt.bindString(11, inputMan);
        }

        String createorg = entity.getCreateorg();
        if (createorg != null) {
            stmt.bindString(12, createorg);
        }

        String creater = entity.getCreater();
        if (creater != null) {
            stmt.bindString(13, creater);
        }

        String mainSymptoms = entity.getMainSymptoms();
        if (mainSymptoms != null) {
            stmt.bindString(14, mainSymptoms);
        }

        String elseSymptoms = entity.getElseSymptoms();
        if (elseSymptoms != null) {
            stmt.bindString(15, elseSymptoms);
        }
        // The REAL NOT NULL columns in createTable rely on these unconditional binds; since a
        // float field cannot be null, this method never sends NULL to any of them.
        stmt.bindDouble(16, entity.getHeat());
        stmt.bindDouble(17, entity.getPulse());
        stmt.bindDouble(18, entity.getRespiratory());
        stmt.bindDouble(19, entity.getLeftshousuoya());
        stmt.bindDouble(20, entity.getLeftshuzhangya());
        stmt.bindDouble(21, entity.getRightshousuoya());
        stmt.bindDouble(22, entity.getRightshuzhangya());
        stmt.bindDouble(23, entity.getHeight());
        stmt.bindDouble(24, entity.getWeight());
        stmt.bindDouble(25, entity.getBmi());
        stmt.bindDouble(26, entity.getWaistline());

        // Boxed join key, bound only when set, at parameter 27 for ordinal 26.
        Long selfCareId = entity.getSelfCareId();
        if (selfCareId != null) {
            stmt.bindLong(27, selfCareId);
        }

        String abilityAssessment = entity.getAbilityAssessment();
        if (abilityAssessment != null) {
            stmt.bindString(28, abilityAssessment);
        }

        String selfAssessment = entity.getSelfAssessment();
        if (selfAssessment != null) {
            stmt.bindString(29, selfAssessment);
        }

        String cognitiveResulting = entity.getCognitiveResulting();
        if (cognitiveResulting != null) {
            stmt.bindString(30, cognitiveResulting);
        }

        String emotionResult = entity.getEmotionResult();
        if (emotionResult != null) {
            stmt.bindString(31, emotionResult);
        }

        String trainingRate = entity.getTrainingRate();
        if (trainingRate != null) {
            stmt.bindString(32, trainingRate);
        }

        String trainingTime = entity.getTrainingTime();
        if (trainingTime != null) {
            stmt.bindString(33, trainingTime);
        }

        String trainingTotaltime = entity.getTrainingTotaltime();
        if (trainingTotaltime != null) {
            stmt.bindString(34, trainingTotaltime);
        }

        String trainingWay = entity.getTrainingWay();
        if (trainingWay != null) {
            stmt.bindString(35, trainingWay);
        }

        String foodHabits = entity.getFoodHabits();
        if (foodHabits != null) {
            stmt.bindString(36, foodHabits);
        }

        String foodHobby = entity.getFoodHobby();
        if (foodHobby != null) {
            stmt.bindString(37, foodHobby);
        }

        String smoke = entity.getSmoke();
        if (smoke != null) {
            stmt.bindString(38, smoke);
        }

        String smokeNum = entity.getSmokeNum();
        if (smokeNum != null) {
            stmt.bindString(39, smokeNum);
        }

        String smokeAges = entity.getSmokeAges();
        if (smokeAges != null) {
            stmt.bindString(40, smokeAges);
        }

        String smokeAgee = entity.getSmokeAgee();
        if (smokeAgee != null) {
            stmt.bindString(41, smokeAgee);
        }

        String drink = entity.getDrink();
        if (drink != null) {
            stmt.bindString(42, drink);
        }

        String drinkNum = entity.getDrinkNum();
        if (drinkNum != null) {
            stmt.bindString(43, drinkNum);
        }

        String nodrink = entity.getNodrink();
        if (nodrink != null) {
            stmt.bindString(44, nodrink);
        }

        String nodrinkAge = entity.getNodrinkAge();
        if (nodrinkAge != null) {
            stmt.bindString(45, nodrinkAge);
        }

        String drinkAge = entity.getDrinkAge();
        if (drinkAge != null) {
            stmt.bindString(46, drinkAge);
        }

        String drunk = entity.getDrunk();
        if (drunk != null) {
            stmt.bindString(47, drunk);
        }

        String drinkType = entity.getDrinkType();
        if (drinkType != null) {
            stmt.bindString(48, drinkType);
        }

        String drinkOther = entity.getDrinkOther();
        if (drinkOther != null) {
            stmt.bindString(49, drinkOther);
        }

        String hazardsBio = entity.getHazardsBio();
        if (hazardsBio != null) {
            stmt.bindString(50, hazardsBio);
        }

        String exposeState = entity.getExposeState();
        if (exposeState != null) {
            stmt.bindString(51, exposeState);
        }

        String exposeYear = entity.getExposeYear();
        if (exposeYear != null) {
            stmt.bindString(52, exposeYear);
        }

        String dust = entity.getDust();
        if (dust != null) {
            stmt.bindString(53, dust);
        }

        String dustStepKey = entity.getDustStepKey();
        if (dustStepKey != null) {
            stmt.bindString(54, dustStepKey);
        }

        String dustStep = entity.getDustStep();
        if (dustStep != null) {
            stmt.bindString(55, dustStep);
        }

        String emit = entity.getEmit();
        if (emit != null) {
            stmt.bindString(56, emit);
        }

        String emitStepKey = entity.getEmitStepKey();
        if (emitStepKey != null) {
            stmt.bindString(57, emitStepKey);
        }

        String emitStep = entity.getEmitStep();
        if (emitStep != null) {
            stmt.bindString(58, emitStep);
        }

        String phy = entity.getPhy();
        if (phy != null) {
            stmt.bindString(59, phy);
        }

        String phyStepKey = entity.getPhyStepKey();
        if (phyStepKey != null) {
            stmt.bindString(60, phyStepKey);
        }

        String phyStep = entity.getPhyStep();
        if (phyStep != null) {
            stmt.bindString(61, phyStep);
        }

        String chemie = entity.getChemie();
        if (chemie != null) {
            stmt.bindString(62, chemie);
        }

        String chemieStepKey = entity.getChemieStepKey();
        if (chemieStepKey != null) {
            stmt.bindString(63, chemieStepKey);
        }

        String chemieStep = entity.getChemieStep();
        if (chemieStep != null) {
            stmt.bindString(64, chemieStep);
        }

        String other = entity.getOther();
        if (other != null) {
            stmt.bindString(65, other);
        }

        String otherStepKey = entity.getOtherStepKey();
        if (otherStepKey != null) {
            stmt.bindString(66, otherStepKey);
        }

        String otherStep = entity.getOtherStep();
        if (otherStep != null) {
            stmt.bindString(67, otherStep);
        }

        String lips = entity.getLips();
        if (lips != null) {
            stmt.bindString(68, lips);
        }

        String dentition = entity.getDentition();
        if (dentition != null) {
            stmt.bindString(69, dentition);
        }

        String queChiLeftUp = entity.getQueChiLeftUp();
        if (queChiLeftUp != null) {
            stmt.bindString(70, queChiLeftUp);
        }

        String queChiRightUp = entity.getQueChiRightUp();
        if (queChiRightUp != null) {
            stmt.bindString(71, queChiRightUp);
        }

        String queChiLeftDown = entity.getQueChiLeftDown();
        if (queChiLeftDown != null) {
            stmt.bindString(72, queChiLeftDown);
        }

        String queChiRightDown = entity.getQueChiRightDown();
        if (queChiRightDown != null) {
            stmt.bindString(73, queChiRightDown);
        }

        String quChiLeftUp = entity.getQuChiLeftUp();
        if (quChiLeftUp != null) {
            stmt.bindString(74, quChiLeftUp);
        }

        String quChiRightUp = entity.getQuChiRightUp();
        if (quChiRightUp != null) {
            stmt.bindString(75, quChiRightUp);
        }

        String quChiLeftDown = entity.getQuChiLeftDown();
        if (quChiLeftDown != null) {
            stmt.bindString(76, quChiLeftDown);
        }

        String quChiRightDown = entity.getQuChiRightDown();
        if (quChiRightDown != null) {
            stmt.bindString(77, quChiRightDown);
        }

        String yiChiLeftUp = entity.getYiChiLeftUp();
        if (yiChiLeftUp != null) {
            stmt.bindString(78, yiChiLeftUp);
        }

        String yiChiRightUp = entity.getYiChiRightUp();
        if (yiChiRightUp != null) {
            stmt.bindString(79, yiChiRightUp);
        }

        String yiChiLeftDown = entity.getYiChiLeftDown();
        if (yiChiLeftDown != null) {
            stmt.bindString(80, yiChiLeftDown);
        }

        String yiChiRightDown = entity.getYiChiRightDown();
        if (yiChiRightDown != null) {
            stmt.bindString(81, yiChiRightDown);
        }

        String gorge = entity.getGorge();
        if (gorge != null) {
            stmt.bindString(82, gorge);
        }
        // Four floats, parameters 83 to 86, bound without null checks.
        stmt.bindDouble(83, entity.getLeftnaked());
        stmt.bindDouble(84, entity.getRightnaked());
        stmt.bindDouble(85, entity.getLeftcorrect());
        stmt.bindDouble(86, entity.getRightcorrect());

        String hearing = entity.getHearing();
        if (hearing != null) {
            stmt.bindString(87, hearing);
        }

        String sportfunction = entity.getSportfunction();
        if (sportfunction != null) {
            stmt.bindString(88, sportfunction);
        }

        String fundus = entity.getFundus();
        if (fundus != null) {
            stmt.bindString(89, fundus);
        }

        String eyeExamination = entity.getEyeExamination();
        if (eyeExamination != null) {
            stmt.bindString(90, eyeExamination);
        }

        String skin = entity.getSkin();
        if (skin != null) {
            stmt.bindString(91, skin);
        }

        String skinElse = entity.getSkinElse();
        if (skinElse != null) {
            stmt.bindString(92, skinElse);
        }

        String sclera = entity.getSclera();
        if (sclera != null) {
            stmt.bindString(93, sclera);
        }

        String scleraElse = entity.getScleraElse();
        if (scleraElse != null) {
            stmt.bindString(94, scleraElse);
        }

        String lymphaden = entity.getLymphaden();
        if (lymphaden != null) {
            stmt.bindString(95, lymphaden);
        }

        String lymphadenElse = entity.getLymphadenElse();
        if (lymphadenElse != null) {
            stmt.bindString(96, lymphadenElse);
        }

        String chestBarrel = entity.getChestBarrel();
        if (chestBarrel != null) {
            stmt.bindString(97, chestBarrel);
        }

        String lungBreath = entity.getLungBreath();
        if (lungBreath != null) {
            stmt.bindString(98, lungBreath);
        }

        String lungBreathDescription = entity.getLungBreathDescription();
        if (lungBreathDescription != null) {
            stmt.bindString(99, lungBreathDescription);
        }

        String lungRale = entity.getLungRale();
        if (lungRale != null) {
            stmt.bindString(100, lungRale);
        }

        String lungRaleDescription = entity.getLungRaleDescription();
        if (lungRaleDescription != null) {
            stmt.bindString(101, lungRaleDescription);
        }
        // Float heartRate at parameter 102, the same slot as in the other overload.
        stmt.bindDouble(102, entity.getHeartRate());

        String heartRateType = entity.getHeartRateType();
        if (heartRateType != null) {
            stmt.bindString(103, heartRateType);
        }

        String heartMurmur = entity.getHeartMurmur();
        if (heartMurmur != null) {
            stmt.bindString(104, heartMurmur);
        }

        String heartmurmur = entity.getHeartmurmur();
        if (heartmurmur != null) {
            stmt.bindString(105, heartmurmur);
        }

        String abdominalTenderness = entity.getAbdominalTenderness();
        if (abdominalTenderness != null) {
            stmt.bindString(106, abdominalTenderness);
        }

        String tendernessDescription = entity.getTendernessDescription();
        if (tendernessDescription != null) {
            stmt.bindString(107, tendernessDescription);
        }

        String abdominalMass = entity.getAbdominalMass();
        if (abdominalMass != null) {
            stmt.bindString(108, abdominalMass);
        }

        String massDescription = entity.getMassDescription();
        if (massDescription != null) {
            stmt.bindString(109, massDescription);
        }

        String hepatomegaly = entity.getHepatomegaly();
        if (hepatomegaly != null) {
            stmt.bindString(110, hepatomegaly);
        }

        String hepatomegalyDescription = entity.getHepatomegalyDescription();
        if (hepatomegalyDescription != null) {
            stmt.bindString(111, hepatomegalyDescription);
        }

        String splenomegaly = entity.getSplenomegaly();
        if (splenomegaly != null) {
            stmt.bindString(112, splenomegaly);
        }

        String splenomegalyDescription = entity.getSplenomegalyDescription();
        if (splenomegalyDescription != null) {
            stmt.bindString(113, splenomegalyDescription);
        }

        String lungDullness = entity.getLungDullness();
        if (lungDullness != null) {
            stmt.bindString(114, lungDullness);
        }

        String lungDullnessDescription = entity.getLungDullnessDescription();
        if (lungDullnessDescription != null) {
            stmt.bindString(115, lungDullnessDescription);
        }

        String legs = entity.getLegs();
        if (legs != null) {
            stmt.bindString(116, legs);
        }

        String acrotarsium = entity.getAcrotarsium();
        if (acrotarsium != null) {
            stmt.bindString(117, acrotarsium);
        }

        String anus = entity.getAnus();
        if (anus != null) {
            stmt.bindString(118, anus);
        }

        String anusElse = entity.getAnusElse();
        if (anusElse != null) {
            stmt.bindString(119, anusElse);
        }

        String breast = entity.getBreast();
        if (breast != null) {
            stmt.bindString(120, breast);
        }

        String breastElse = entity.getBreastElse();
        if (breastElse != null) {
            stmt.bindString(121, breastElse);
        }

        String vulva = entity.getVulva();
        if (vulva != null) {
            stmt.bindString(122, vulva);
        }

        String vulvaDescription = entity.getVulvaDescription();
        if (vulvaDescription != null) {
            stmt.bindString(123, vulvaDescription);
        }

        String vagina = entity.getVagina();
        if (vagina != null) {
            stmt.bindString(124, vagina);
        }

        String vaginaDescription = entity.getVaginaDescription();
        if (vaginaDescription != null) {
            stmt.bindString(125, vaginaDescription);
        }

        String cervical = entity.getCervical();
        if (cervical != null) {
            stmt.bindString(126, cervical);
        }

        String cervixDescription = entity.getCervixDescription();
        if (cervixDescription != null) {
            stmt.bindString(127, cervixDescription);
        }

        String uterus = entity.getUterus();
        if (uterus != null) {
            stmt.bindString(128, uterus);
        }

        String uterusDescription = entity.getUterusDescription();
        if (uterusDescription != null) {
            stmt.bindString(129, uterusDescription);
        }

        String attachment = entity.getAttachment();
        if (attachment != null) {
            stmt.bindString(130, attachment);
        }

        String attachmentDescription = entity.getAttachmentDescription();
        if (attachmentDescription != null) {
            stmt.bindString(131, attachmentDescription);
        }

        String medicalElse = entity.getMedicalElse();
        if (medicalElse != null) {
            stmt.bindString(132, medicalElse);
        }

        String pro = entity.getPro();
        if (pro != null) {
            stmt.bindString(133, pro);
        }

        String glu = entity.getGlu();
        if (glu != null) {
            stmt.bindString(134, glu);
        }

        String ket = entity.getKet();
        if (ket != null) {
            stmt.bindString(135, ket);
        }

        String ery = entity.getEry();
        if (ery != null) {
            stmt.bindString(136, ery);
        }

        String urineElse = entity.getUrineElse();
        if (urineElse != null) {
            stmt.bindString(137, urineElse);
        }
        // Floats at parameters 138 to 140; the next String, bloodElse, is back to a null check.
        stmt.bindDouble(138, entity.getHemoglobin());
        stmt.bindDouble(139, entity.getLeukocyte());
        stmt.bindDouble(140, entity.getPlatelet());

        String bloodElse = entity.getBloodElse();
        if (bloodElse != null) {
            stmt.bindString(141, bloodElse);
        }
        // Floats at 142 and 143, then the String stoolBlood and the float hbalc alternate as in
        // the other overload.
        stmt.bindDouble(142, entity.getFbg());
        stmt.bindDouble(143, entity.getMalb());

        String stoolBlood = entity.getStoolBlood();
        if (stoolBlood != null) {
            stmt.bindString(144, stoolBlood);
        }
        stmt.bindDouble(145, entity.getHbalc());

        String hbsag = entity.getHbsag();
        if (hbsag != null) {
            stmt.bindString(146, hbsag);
        }
        // The run of thirteen float parameters, 147 to 159, written unconditionally.
        stmt.bindDouble(147, entity.getSerumAlt());
        stmt.bindDouble(148, entity.getAst());
        stmt.bindDouble(149, entity.getAlbumin());
        stmt.bindDouble(150, entity.getTbil());
        stmt.bindDouble(151, entity.getBilirubin());
        stmt.bindDouble(152, entity.getScr());
        stmt.bindDouble(153, entity.getBun());
        stmt.bindDouble(154, entity.getPotassium());
        stmt.bindDouble(155, entity.getSodium());
        stmt.bindDouble(156, entity.getCholesterol());
        stmt.bindDouble(157, entity.getTriglycerides());
        stmt.bindDouble(158, entity.getLdl());
        stmt.bindDouble(159, entity.getHdl());

        String ecgSd = entity.getEcgSd();
        if (ecgSd != null) {
            stmt.bindString(160, ecgSd);
        }

        String ecgDescriptionSd = entity.getEcgDescriptionSd();
        if (ecgDescriptionSd != null) {
            stmt.bindString(161, ecgDescriptionSd);
        }

        String xRay = entity.getXRay();
        if (xRay != null) {
            stmt.bindString(162, xRay);
        }

        String xRayElse = entity.getXRayElse();
        if (xRayElse != null) {
            stmt.bindString(163, xRayElse);
        }

        String bComprehensive = entity.getBComprehensive();
        if (bComprehensive != null) {
            stmt.bindString(164, bComprehensive);
        }

        String bDescription = entity.getBDescription();
        if (bDescription != null) {
            stmt.bindString(165, bDescription);
        }

        String bDry = entity.getBDry();
        if (bDry != null) {
            stmt.bindString(166, bDry);
        }

        String bBravery = entity.getBBravery();
        if (bBravery != null) {
            stmt.bindString(167, bBravery);
        }

        String cervix = entity.getCervix();
        if (cervix != null) {
            stmt.bindString(168, cervix);
        }

        String papsmear = entity.getPapsmear();
        if (papsmear != null) {
            stmt.bindString(169, papsmear);
        }

        String auxiliaryElse = entity.getAuxiliaryElse();
        if (auxiliaryElse != null) {
            stmt.bindString(170, auxiliaryElse);
        }

        // Second boxed join key, parameter 171 for ordinal 170, left NULL when the entity has no
        // TCM id.
        Long tcmId = entity.getTcmId();
        if (tcmId != null) {
            stmt.bindLong(171, tcmId);
        }

        String cerebrovascular = entity.getCerebrovascular();
        if (cerebrovascular != null) {
            stmt.bindString(172, cerebrovascular);
        }

        String cerebrovascularElse = entity.getCerebrovascularElse();
        if (cerebrovascularElse != null) {
            stmt.bindString(173, cerebrovascularElse);
        }

        String kidney = entity.getKidney();
        if (kidney != null) {
            stmt.bindString(174, kidney);
        }

        String renalElse = entity.getRenalElse();
        if (renalElse != null) {
            stmt.bindString(175, renalElse);
        }

        String cvdSd = entity.getCvdSd();
        if (cvdSd != null) {
            stmt.bindString(176, cvdSd);
        }

        String cvdElseSd = entity.getCvdElseSd();
        if (cvdElseSd != null) {
            stmt.bindString(177, cvdElseSd);
        }

        String vasculardisease = entity.getVasculardisease();
        if (vasculardisease != null) {
            stmt.bindString(178, vasculardisease);
        }

        String vasculardiseaseElse = entity.getVasculardiseaseElse();
        if (vasculardiseaseElse != null) {
            stmt.bindString(179, vasculardiseaseElse);
        }

        String eyedisease = entity.getEyedisease();
        if (eyedisease != null) {
            stmt.bindString(180, eyedisease);
        }

        String eyediseaseElse = entity.getEyediseaseElse();
        if (eyediseaseElse != null) {
            stmt.bindString(181, eyediseaseElse);
        }

        String neuropathySd = entity.getNeuropathySd();
        if (neuropathySd != null) {
            stmt.bindString(182, neuropathySd);
        }

        String neuropathyElseSd = entity.getNeuropathyElseSd();
        if (neuropathyElseSd != null) {
            stmt.bindString(183, neuropathyElseSd);
        }

        String diseaseElseSd = entity.getDiseaseElseSd();
        if (diseaseElseSd != null) {
            stmt.bindString(184, diseaseElseSd);
        }

        String diseaseElseDescSd = entity.getDiseaseElseDescSd();
        if (diseaseElseDescSd != null) {
            stmt.bindString(185, diseaseElseDescSd);
        }

        String healthAssessment = entity.getHealthAssessment();
        if (healthAssessment != null) {
            stmt.bindString(186, healthAssessment);
        }

        String healthexception1 = entity.getHealthexception1();
        if (healthexception1 != null) {
            stmt.bindString(187, healthexception1);
        }

        String healthexception2 = entity.getHealthexception2();
        if (healthexception2 != null) {
            stmt.bindString(188, healthexception2);
        }

        String healthexception3 = entity.getHealthexception3();
        if (healthexception3 != null) {
            stmt.bindString(189, healthexception3);
        }

        String healthexception4 = entity.getHealthexception4();
        if (healthexception4 != null) {
            stmt.bindString(190, healthexception4);
        }

        String healthGuide = entity.getHealthGuide();
        if (healthGuide != null) {
            stmt.bindString(191, healthGuide);
        }

        String dangerAdvice = entity.getDangerAdvice();
        if (dangerAdvice != null) {
            stmt.bindString(192, dangerAdvice);
        }

        String targetweight = entity.getTargetweight();
        if (targetweight != null) {
            stmt.bindString(193, targetweight);
        }

        String vaccination = entity.getVaccination();
        if (vaccination != null) {
            stmt.bindString(194, vaccination);
        }

        // Final parameter, 195.
        String dangercontrol = entity.getDangercontrol();
        if (dangercontrol != null) {
            stmt.bindString(195, dangercontrol);
        }
    }

    /**
     * Runs the base class's attach step and then gives the entity this DAO's session, so the
     * entity can reach other DAOs on its own. With the one-argument constructor the session handed
     * over is null.
     */
    @Override
    protected final void attachEntity(HealthOfflineCheckEntity entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /**
     * Returns the key from the column at offset, which is the _id column for this entity. isNull
     * is checked first so a NULL column produces a null key rather than whatever getLong returns
     * for NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Builds a new entity from the row whose first column of this table sits at offset. offset is
     * 0 when this table's columns start the row, as in ordinary queries and in loadCurrentDeep,
     * and is larger whenever this table's columns follow another table's in a joined row. Values
     * are passed positionally to the entity's all-fields constructor, so their order must match
     * that constructor's parameter order as well as the ordinals.
     */
    @Override
    public HealthOfflineCheckEntity readEntity(Cursor cursor, int offset) {
        // Reference fields become null when their column is NULL, while int and float fields are
        // read straight with getInt and getFloat, relying on their NOT NULL columns. The photos
        // text goes through photosConverter only when the column is not NULL. With offset 0, heat
        // comes from position 15, tcmId from 170 and dangercontrol from 194.
        HealthOfflineCheckEntity entity = new HealthOfflineCheckEntity( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // personalid
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // cardid
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // personalSex
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // personalName
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // personalBirth
                cursor.getInt(offset + 6), // status
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // followtime
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // signature
                cursor.isNull(offset + 9) ? null : photosConverter.convertToEntityProperty(cursor.getString(offset + 9)), // photos
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // inputMan
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // createorg
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // creater
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // mainSymptoms
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // elseSymptoms
                cursor.getFloat(offset + 15), // heat
                cursor.getFloat(offset + 16), // pulse
                cursor.getFloat(offset + 17), // respiratory
                cursor.getFloat(offset + 18), // leftshousuoya
                cursor.getFloat(offset + 19), // leftshuzhangya
                cursor.getFloat(offset + 20), // rightshousuoya
                cursor.getFloat(offset + 21), // rightshuzhangya
                cursor.getFloat(offset + 22), // height
                cursor.getFloat(offset + 23), // weight
                cursor.getFloat(offset + 24), // bmi
                cursor.getFloat(offset + 25), // waistline
                cursor.isNull(offset + 26) ? null : cursor.getLong(offset + 26), // selfCareId
                cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // abilityAssessment
                cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // selfAssessment
                cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // cognitiveResulting
                cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // emotionResult
                cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // trainingRate
                cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // trainingTime
                cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // trainingTotaltime
                cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // trainingWay
                cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // foodHabits
                cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // foodHobby
                cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // smoke
                cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // smokeNum
                cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // smokeAges
                cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // smokeAgee
                cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // drink
                cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // drinkNum
                cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // nodrink
                cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44), // nodrinkAge
                cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45), // drinkAge
                cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46), // drunk
                cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47), // drinkType
                cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48), // drinkOther
                cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49), // hazardsBio
                cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50), // exposeState
                cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51), // exposeYear
                cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52), // dust
                cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53), // dustStepKey
                cursor.isNull(offset + 54) ? null : cursor.getString(offset + 54), // dustStep
                cursor.isNull(offset + 55) ? null : cursor.getString(offset + 55), // emit
                cursor.isNull(offset + 56) ? null : cursor.getString(offset + 56), // emitStepKey
                cursor.isNull(offset + 57) ? null : cursor.getString(offset + 57), // emitStep
                cursor.isNull(offset + 58) ? null : cursor.getString(offset + 58), // phy
                cursor.isNull(offset + 59) ? null : cursor.getString(offset + 59), // phyStepKey
                cursor.isNull(offset + 60) ? null : cursor.getString(offset + 60), // phyStep
                cursor.isNull(offset + 61) ? null : cursor.getString(offset + 61), // chemie
                cursor.isNull(offset + 62) ? null : cursor.getString(offset + 62), // chemieStepKey
                cursor.isNull(offset + 63) ? null : cursor.getString(offset + 63), // chemieStep
                cursor.isNull(offset + 64) ? null : cursor.getString(offset + 64), // other
                cursor.isNull(offset + 65) ? null : cursor.getString(offset + 65), // otherStepKey
                cursor.isNull(offset + 66) ? null : cursor.getString(offset + 66), // otherStep
                cursor.isNull(offset + 67) ? null : cursor.getString(offset + 67), // lips
                cursor.isNull(offset + 68) ? null : cursor.getString(offset + 68), // dentition
                cursor.isNull(offset + 69) ? null : cursor.getString(offset + 69), // queChiLeftUp
                cursor.isNull(offset + 70) ? null : cursor.getString(offset + 70), // queChiRightUp
                cursor.isNull(offset + 71) ? null : cursor.getString(offset + 71), // queChiLeftDown
                cursor.isNull(offset + 72) ? null : cursor.getString(offset + 72), // queChiRightDown
                cursor.isNull(offset + 73) ? null : cursor.getString(offset + 73), // quChiLeftUp
                cursor.isNull(offset + 74) ? null : cursor.getString(offset + 74), // quChiRightUp
                cursor.isNull(offset + 75) ? null : cursor.getString(offset + 75), // quChiLeftDown
                cursor.isNull(offset + 76) ? null : cursor.getString(offset + 76), // quChiRightDown
                cursor.isNull(offset + 77) ? null : cursor.getString(offset + 77), // yiChiLeftUp
                cursor.isNull(offset + 78) ? null : cursor.getString(offset + 78), // yiChiRightUp
                cursor.isNull(offset + 79) ? null : cursor.getString(offset + 79), // yiChiLeftDown
                cursor.isNull(offset + 80) ? null : cursor.getString(offset + 80), // yiChiRightDown
                cursor.isNull(offset + 81) ? null : cursor.getString(offset + 81), // gorge
                cursor.getFloat(offset + 82), // leftnaked
                cursor.getFloat(offset + 83), // rightnaked
                cursor.getFloat(offset + 84), // leftcorrect
                cursor.getFloat(offset + 85), // rightcorrect
                cursor.isNull(offset + 86) ? null : cursor.getString(offset + 86), // hearing
                cursor.isNull(offset + 87) ? null : cursor.getString(offset + 87), // sportfunction
                cursor.isNull(offset + 88) ? null : cursor.getString(offset + 88), // fundus
                cursor.isNull(offset + 89) ? null : cursor.getString(offset + 89), // eyeExamination
                cursor.isNull(offset + 90) ? null : cursor.getString(offset + 90), // skin
                cursor.isNull(offset + 91) ? null : cursor.getString(offset + 91), // skinElse
                cursor.isNull(offset + 92) ? null : cursor.getString(offset + 92), // sclera
                cursor.isNull(offset + 93) ? null : cursor.getString(offset + 93), // scleraElse
                cursor.isNull(offset + 94) ? null : cursor.getString(offset + 94), // lymphaden
                cursor.isNull(offset + 95) ? null : cursor.getString(offset + 95), // lymphadenElse
                cursor.isNull(offset + 96) ? null : cursor.getString(offset + 96), // chestBarrel
                cursor.isNull(offset + 97) ? null : cursor.getString(offset + 97), // lungBreath
                cursor.isNull(offset + 98) ? null : cursor.getString(offset + 98), // lungBreathDescription
                cursor.isNull(offset + 99) ? null : cursor.getString(offset + 99), // lungRale
                cursor.isNull(offset + 100) ? null : cursor.getString(offset + 100), // lungRaleDescription
                cursor.getFloat(offset + 101), // heartRate
                cursor.isNull(offset + 102) ? null : cursor.getString(offset + 102), // heartRateType
                cursor.isNull(offset + 103) ? null : cursor.getString(offset + 103), // heartMurmur
                cursor.isNull(offset + 104) ? null : cursor.getString(offset + 104), // heartmurmur
                cursor.isNull(offset + 105) ? null : cursor.getString(offset + 105), // abdominalTenderness
                cursor.isNull(offset + 106) ? null : cursor.getString(offset + 106), // tendernessDescription
                cursor.isNull(offset + 107) ? null : cursor.getString(offset + 107), // abdominalMass
                cursor.isNull(offset + 108) ? null : cursor.getString(offset + 108), // massDescription
                cursor.isNull(offset + 109) ? null : cursor.getString(offset + 109), // hepatomegaly
                cursor.isNull(offset + 110) ? null : cursor.getString(offset + 110), // hepatomegalyDescription
                cursor.isNull(offset + 111) ? null : cursor.getString(offset + 111), // splenomegaly
                cursor.isNull(offset + 112) ? null : cursor.getString(offset + 112), // splenomegalyDescription
                cursor.isNull(offset + 113) ? null : cursor.getString(offset + 113), // lungDullness
                cursor.isNull(offset + 114) ? null : cursor.getString(offset + 114), // lungDullnessDescription
                cursor.isNull(offset + 115) ? null : cursor.getString(offset + 115), // legs
                cursor.isNull(offset + 116) ? null : cursor.getString(offset + 116), // acrotarsium
                cursor.isNull(offset + 117) ? null : cursor.getString(offset + 117), // anus
                cursor.isNull(offset + 118) ? null : cursor.getString(offset + 118), // anusElse
                cursor.isNull(offset + 119) ? null : cursor.getString(offset + 119), // breast
                cursor.isNull(offset + 120) ? null : cursor.getString(offset + 120), // breastElse
                cursor.isNull(offset + 121) ? null : cursor.getString(offset + 121), // vulva
                cursor.isNull(offset + 122) ? null : cursor.getString(offset + 122), // vulvaDescription
                cursor.isNull(offset + 123) ? null : cursor.getString(offset + 123), // vagina
                cursor.isNull(offset + 124) ? null : cursor.getString(offset + 124), // vaginaDescription
                cursor.isNull(offset + 125) ? null : cursor.getString(offset + 125), // cervical
                cursor.isNull(offset + 126) ? null : cursor.getString(offset + 126), // cervixDescription
                cursor.isNull(offset + 127) ? null : cursor.getString(offset + 127), // uterus
                cursor.isNull(offset + 128) ? null : cursor.getString(offset + 128), // uterusDescription
                cursor.isNull(offset + 129) ? null : cursor.getString(offset + 129), // attachment
                cursor.isNull(offset + 130) ? null : cursor.getString(offset + 130), // attachmentDescription
                cursor.isNull(offset + 131) ? null : cursor.getString(offset + 131), // medicalElse
                cursor.isNull(offset + 132) ? null : cursor.getString(offset + 132), // pro
                cursor.isNull(offset + 133) ? null : cursor.getString(offset + 133), // glu
                cursor.isNull(offset + 134) ? null : cursor.getString(offset + 134), // ket
                cursor.isNull(offset + 135) ? null : cursor.getString(offset + 135), // ery
                cursor.isNull(offset + 136) ? null : cursor.getString(offset + 136), // urineElse
                cursor.getFloat(offset + 137), // hemoglobin
                cursor.getFloat(offset + 138), // leukocyte
                cursor.getFloat(offset + 139), // platelet
                cursor.isNull(offset + 140) ? null : cursor.getString(offset + 140), // bloodElse
                cursor.getFloat(offset + 141), // fbg
                cursor.getFloat(offset + 142), // malb
                cursor.isNull(offset + 143) ? null : cursor.getString(offset + 143), // stoolBlood
                cursor.getFloat(offset + 144), // hbalc
                cursor.isNull(offset + 145) ? null : cursor.getString(offset + 145), // hbsag
                cursor.getFloat(offset + 146), // serumAlt
                cursor.getFloat(offset + 147), // ast
                cursor.getFloat(offset + 148), // albumin
                cursor.getFloat(offset + 149), // tbil
                cursor.getFloat(offset + 150), // bilirubin
                cursor.getFloat(offset + 151), // scr
                cursor.getFloat(offset + 152), // bun
                cursor.getFloat(offset + 153), // potassium
                cursor.getFloat(offset + 154), // sodium
                cursor.getFloat(offset + 155), // cholesterol
                cursor.getFloat(offset + 156), // triglycerides
                cursor.getFloat(offset + 157), // ldl
                cursor.getFloat(offset + 158), // hdl
                cursor.isNull(offset + 159) ? null : cursor.getString(offset + 159), // ecgSd
                cursor.isNull(offset + 160) ? null : cursor.getString(offset + 160), // ecgDescriptionSd
                cursor.isNull(offset + 161) ? null : cursor.getString(offset + 161), // xRay
                cursor.isNull(offset + 162) ? null : cursor.getString(offset + 162), // xRayElse
                cursor.isNull(offset + 163) ? null : cursor.getString(offset + 163), // bComprehensive
                cursor.isNull(offset + 164) ? null : cursor.getString(offset + 164), // bDescription
                cursor.isNull(offset + 165) ? null : cursor.getString(offset + 165), // bDry
                cursor.isNull(offset + 166) ? null : cursor.getString(offset + 166), // bBravery
                cursor.isNull(offset + 167) ? null : cursor.getString(offset + 167), // cervix
                cursor.isNull(offset + 168) ? null : cursor.getString(offset + 168), // papsmear
                cursor.isNull(offset + 169) ? null : cursor.getString(offset + 169), // auxiliaryElse
                cursor.isNull(offset + 170) ? null : cursor.getLong(offset + 170), // tcmId
                cursor.isNull(offset + 171) ? null : cursor.getString(offset + 171), // cerebrovascular
                cursor.isNull(offset + 172) ? null : cursor.getString(offset + 172), // cerebrovascularElse
                cursor.isNull(offset + 173) ? null : cursor.getString(offset + 173), // kidney
                cursor.isNull(offset + 174) ? null : cursor.getString(offset + 174), // renalElse
                cursor.isNull(offset + 175) ? null : cursor.getString(offset + 175), // cvdSd
                cursor.isNull(offset + 176) ? null : cursor.getString(offset + 176), // cvdElseSd
                cursor.isNull(offset + 177) ? null : cursor.getString(offset + 177), // vasculardisease
                cursor.isNull(offset + 178) ? null : cursor.getString(offset + 178), // vasculardiseaseElse
                cursor.isNull(offset + 179) ? null : cursor.getString(offset + 179), // eyedisease
                cursor.isNull(offset + 180) ? null : cursor.getString(offset + 180), // eyediseaseElse
                cursor.isNull(offset + 181) ? null : cursor.getString(offset + 181), // neuropathySd
                cursor.isNull(offset + 182) ? null : cursor.getString(offset + 182), // neuropathyElseSd
                cursor.isNull(offset + 183) ? null : cursor.getString(offset + 183), // diseaseElseSd
                cursor.isNull(offset + 184) ? null : cursor.getString(offset + 184), // diseaseElseDescSd
                cursor.isNull(offset + 185) ? null : cursor.getString(offset + 185), // healthAssessment
                cursor.isNull(offset + 186) ? null : cursor.getString(offset + 186), // healthexception1
                cursor.isNull(offset + 187) ? null : cursor.getString(offset + 187), // healthexception2
                cursor.isNull(offset + 188) ? null : cursor.getString(offset + 188), // healthexception3
                cursor.isNull(offset + 189) ? null : cursor.getString(offset + 189), // healthexception4
                cursor.isNull(offset + 190) ? null : cursor.getString(offset + 190), // healthGuide
                cursor.isNull(offset + 191) ? null : cursor.getString(offset + 191), // dangerAdvice
                cursor.isNull(offset + 192) ? null : cursor.getString(offset + 192), // targetweight
                cursor.isNull(offset + 193) ? null : cursor.getString(offset + 193), // vaccination
                cursor.isNull(offset + 194) ? null : cursor.getString(offset + 194) // dangercontrol
        );
        return entity;
    }

/**
 * Overwrites every field of an existing entity from the row at offset, using the same positions,
 * null checks and conversions as the constructor-based reader, so an instance can be refreshed in
 * place while keeping its object identity. Every setter is called, so a field whose column is NULL
 * is set to null rather than left as it was.
 */
@Override
public void readEntity(Cursor cursor, HealthOfflineCheckEntity entity, int offset) {
    // The id is overwritten as well, so reading a different row into an entity changes which row
    // that entity stands for.
    entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
    // Same shape for each String field below: null for a NULL column, otherwise the stored text.
    entity.setPersonalid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    entity.setCardid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    entity.setPersonalSex(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    entity.setPersonalName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    entity.setPersonalBirth(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    // Position 6 and the float positions below skip the isNull check because the table declares
    // those columns NOT NULL.
    entity.setStatus(cursor.getInt(offset + 6));
    entity.setFollowtime(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
    entity.setSignature(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
    // A NULL photos column sets the list to null; the converter is only given non-NULL text.
    entity.setPhotos(cursor.isNull(offset + 9) ? null : photosConverter.convertToEntityProperty(cursor.getString(offset + 9)));
    entity.setInputMan(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
    entity.setCreateorg(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
    entity.setCreater(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
    entity.setMainSymptoms(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
    entity.setElseSymptoms(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
    // Positions 15 to 25 are the eleven float measurements written at parameters 16 to 26.
    entity.setHeat(cursor.getFloat(offset + 15));
    entity.setPulse(cursor.getFloat(offset + 16));
    entity.setRespiratory(cursor.getFloat(offset + 17));
    entity.setLeftshousuoya(cursor.getFloat(offset + 18));
    entity.setLeftshuzhangya(cursor.getFloat(offset + 19));
    entity.setRightshousuoya(cursor.getFloat(offset + 20));
    entity.setRightshuzhangya(cursor.getFloat(offset + 21));
    entity.setHeight(cursor.getFloat(offset + 22));
    entity.setWeight(cursor.getFloat(offset + 23));
    entity.setBmi(cursor.getFloat(offset + 24));
    entity.setWaistline(cursor.getFloat(offset + 25));
    // Only the key is set here; the joined self-care object itself is loaded by loadCurrentDeep,
    // not by this method, so an entity refreshed through this reader keeps its id but not a newly
    // loaded related object.
    entity.setSelfCareId(cursor.isNull(offset + 26) ? null : cursor.getLong(offset + 26));
    entity.setAbilityAssessment(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
    entity.setSelfAssessment(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
    entity.setCognitiveResulting(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
    entity.setEmotionResult(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
    entity.setTrainingRate(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
    entity.setTrainingTime(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
    entity.setTrainingTotaltime(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
    entity.setTrainingWay(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
    entity.setFoodHabits(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
    entity.setFoodHobby(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
    entity.setSmoke(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
    entity.setSmokeNum(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
    entity.setSmokeAges(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
    entity.setSmokeAgee(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
    entity.setDrink(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
    entity.setDrinkNum(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
    entity.setNodrink(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
    entity.setNodrinkAge(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
    entity.setDrinkAge(cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45));
    entity.setDrunk(cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46));
    entity.setDrinkType(cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47));
    entity.setDrinkOther(cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48));
    entity.setHazardsBio(cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49));
    entity.setExposeState(cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50));
    entity.setExposeYear(cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51));
    entity.setDust(cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52));
    entity.setDustStepKey(cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53));
    entity.setDustStep(cursor.isNull(offset + 54) ? null : cursor.getString(offset + 54));
    entity.setEmit(cursor.isNull(offset + 55) ? null : cursor.getString(offset + 55));
    entity.setEmitStepKey(cursor.isNull(offset + 56) ? null : cursor.getString(offset + 56));
    entity.setEmitStep(cursor.isNull(offset + 57) ? null : cursor.getString(offset + 57));
    entity.setPhy(cursor.isNull(offset + 58) ? null : cursor.getString(offset + 58));
    entity.setPhyStepKey(cursor.isNull(offset + 59) ? null : cursor.getString(offset + 59));
    entity.setPhyStep(cursor.isNull(offset + 60) ? null : cursor.getString(offset + 60));
    entity.setChemie(cursor.isNull(offset + 61) ? null : cursor.getString(offset + 61));
    entity.setChemieStepKey(cursor.isNull(offset + 62) ? null : cursor.getString(offset + 62));
    entity.setChemieStep(cursor.isNull(offset + 63) ? null : cursor.getString(offset + 63));
    entity.setOther(cursor.isNull(offset + 64) ? null : cursor.getString(offset + 64));
    entity.setOtherStepKey(cursor.isNull(offset + 65) ? null : cursor.getString(offset + 65));
    entity.setOtherStep(cursor.isNull(offset + 66) ? null : cursor.getString(offset + 66));
    entity.setLips(cursor.isNull(offset + 67) ? null : cursor.getString(offset + 67));
    entity.setDentition(cursor.isNull(offset + 68) ? null : cursor.getString(offset + 68));
    entity.setQueChiLeftUp(cursor.isNull(offset + 69) ? null : cursor.getString(offset + 69));
    entity.setQueChiRightUp(cursor.isNull(offset + 70) ? null : cursor.getString(offset + 70));
    entity.setQueChiLeftDown(cursor.isNull(offset + 71) ? null : cursor.getString(offset + 71));
    entity.setQueChiRightDown(cursor.isNull(offset + 72) ? null : cursor.getString(offset + 72));
    entity.setQuChiLeftUp(cursor.isNull(offset + 73) ? null : cursor.getString(offset + 73));
    entity.setQuChiRightUp(cursor.isNull(offset + 74) ? null : cursor.getString(offset + 74));
    entity.setQuChiLeftDown(cursor.isNull(offset + 75) ? null : cursor.getString(offset + 75));
    entity.setQuChiRightDown(cursor.isNull(offset + 76) ? null : cursor.getString(offset + 76));
    entity.setYiChiLeftUp(cursor.isNull(offset + 77) ? null : cursor.getString(offset + 77));
    entity.setYiChiRightUp(cursor.isNull(offset + 78) ? null : cursor.getString(offset + 78));
    entity.setYiChiLeftDown(cursor.isNull(offset + 79) ? null : cursor.getString(offset + 79));
    entity.setYiChiRightDown(cursor.isNull(offset + 80) ? null : cursor.getString(offset + 80));
    entity.setGorge(cursor.isNull(offset + 81) ? null : cursor.getString(offset + 81));
    // Floats at positions 82 to 85.
    entity.setLeftnaked(cursor.getFloat(offset + 82));
    entity.setRightnaked(cursor.getFloat(offset + 83));
    entity.setLeftcorrect(cursor.getFloat(offset + 84));
    entity.setRightcorrect(cursor.getFloat(offset + 85));
    entity.setHearing(cursor.isNull(offset + 86) ? null : cursor.getString(offset + 86));
    entity.setSportfunction(cursor.isNull(offset + 87) ? null : cursor.getString(offset + 87));
    entity.setFundus(cursor.isNull(offset + 88) ? null : cursor.getString(offset + 88));
    entity.setEyeExamination(cursor.isNull(offset + 89) ? null : cursor.getString(offset + 89));
    entity.setSkin(cursor.isNull(offset + 90) ? null : cursor.getString(offset + 90));
    entity.setSkinElse(cursor.isNull(offset + 91) ? null : cursor.getString(offset + 91));
    entity.setSclera(cursor.isNull(offset + 92) ? null : cursor.getString(offset + 92));
    entity.setScleraElse(cursor.isNull(offset + 93) ? null : cursor.getString(offset + 93));
    entity.setLymphaden(cursor.isNull(offset + 94) ? null : cursor.getString(offset + 94));
    entity.setLymphadenElse(cursor.isNull(offset + 95) ? null : cursor.getString(offset + 95));
    entity.setChestBarrel(cursor.isNull(offset + 96) ? null : cursor.getString(offset + 96));
    entity.setLungBreath(cursor.isNull(offset + 97) ? null : cursor.getString(offset + 97));
    entity.setLungBreathDescription(cursor.isNull(offset + 98) ? null : cursor.getString(offset + 98));
    entity.setLungRale(cursor.isNull(offset + 99) ? null : cursor.getString(offset + 99));
    entity.setLungRaleDescription(cursor.isNull(offset + 100) ? null : cursor.getString(offset + 100));
    // Float at position 101, between String positions 100 and 102.
    entity.setHeartRate(cursor.getFloat(offset + 101));
    entity.setHeartRateType(cursor.isNull(offset + 102) ? null : cursor.getString(offset + 102));
    entity.setHeartMurmur(cursor.isNull(offset + 103) ? null : cursor.getString(offset + 103));
    entity.setHeartmurmur(cursor.isNull(offset + 104) ? null : cursor.getString(offset + 104));
    entity.setAbdominalTenderness(cursor.isNull(offset + 105) ? null : cursor.getString(offset + 105));
    entity.setTendernessDescription(cursor.isNull(offset + 106) ? null : cursor.getString(offset + 106));
    entity.setAbdominalMass(cursor.isNull(offset + 107) ? null : cursor.getString(offset + 107));
    entity.setMassDescription(cursor.isNull(offset + 108) ? null : cursor.getString(offset + 108));
    entity.setHepatomegaly(cursor.isNull(offset + 109) ? null : cursor.getString(offset + 109));
    entity.setHepatomegalyDescription(cursor.isNull(offset + 110) ? null : cursor.getString(offset + 110));
    entity.setSplenomegaly(cursor.isNull(offset + 111) ? null : cursor.getString(offset + 111));
    entity.setSplenomegalyDescription(cursor.isNull(offset + 112) ? null : cursor.getString(offset + 112));
    entity.setLungDullness(cursor.isNull(offset + 113) ? null : cursor.getString(offset + 113));
    entity.setLungDullnessDescription(cursor.isNull(offset + 114) ? null : cursor.getString(offset + 114));
    entity.setLegs(cursor.isNull(offset + 115) ? null : cursor.getString(offset + 115));
    entity.setAcrotarsium(cursor.isNull(offset + 116) ? null : cursor.getString(offset + 116));
    entity.setAnus(cursor.isNull(offset + 117) ? null : cursor.getString(offset + 117));
    entity.setAnusElse(cursor.isNull(offset + 118) ? null : cursor.getString(offset + 118));
    entity.setBreast(cursor.isNull(offset + 119) ? null : cursor.getString(offset + 119));
    entity.setBreastElse(cursor.isNull(offset + 120) ? null : cursor.getString(offset + 120));
    entity.setVulva(cursor.isNull(offset + 121) ? null : cursor.getString(offset + 121));
    entity.setVulvaDescription(cursor.isNull(offset + 122) ? null : cursor.getString(offset + 122));
    entity.setVagina(cursor.isNull(offset + 123) ? null : cursor.getString(offset + 123));
    entity.setVaginaDescription(cursor.isNull(offset + 124) ? null : cursor.getString(offset + 124));
    entity.setCervical(cursor.isNull(offset + 125) ? null : cursor.getString(offset + 125));
    entity.setCervixDescription(cursor.isNull(offset + 126) ? null : cursor.getString(offset + 126));
    entity.setUterus(cursor.isNull(offset + 127) ? null : cursor.getString(offset + 127));
    entity.setUterusDescription(cursor.isNull(offset + 128) ? null : cursor.getString(offset + 128));
    entity.setAttachment(cursor.isNull(offset + 129) ? null : cursor.getString(offset + 129));
    entity.setAttachmentDescription(cursor.isNull(offset + 130) ? null : cursor.getString(offset + 130));
    entity.setMedicalElse(cursor.isNull(offset + 131) ? null : cursor.getString(offset + 131));
    entity.setPro(cursor.isNull(offset + 132) ? null : cursor.getString(offset + 132));
    entity.setGlu(cursor.isNull(offset + 133) ? null : cursor.getString(offset + 133));
    entity.setKet(cursor.isNull(offset + 134) ? null : cursor.getString(offset + 134));
    entity.setEry(cursor.isNull(offset + 135) ? null : cursor.getString(offset + 135));
    entity.setUrineElse(cursor.isNull(offset + 136) ? null : cursor.getString(offset + 136));
    // Floats at positions 137 to 139, then the String bloodElse at 140.
    entity.setHemoglobin(cursor.getFloat(offset + 137));
    entity.setLeukocyte(cursor.getFloat(offset + 138));
    entity.setPlatelet(cursor.getFloat(offset + 139));
    entity.setBloodElse(cursor.isNull(offset + 140) ? null : cursor.getString(offset + 140));
    // Floats at 141 and 142, the String stoolBlood at 143, the float hbalc at 144 and the String
    // hbsag at 145.
    entity.setFbg(cursor.getFloat(offset + 141));
    entity.setMalb(cursor.getFloat(offset + 142));
    entity.setStoolBlood(cursor.isNull(offset + 143) ? null : cursor.getString(offset + 143));
    entity.setHbalc(cursor.getFloat(offset + 144));
    entity.setHbsag(cursor.isNull(offset + 145) ? null : cursor.getString(offset + 145));
    // Thirteen floats at positions 146 to 158.
    entity.setSerumAlt(cursor.getFloat(offset + 146));
    entity.setAst(cursor.getFloat(offset + 147));
    entity.setAlbumin(cursor.getFloat(offset + 148));
    entity.setTbil(cursor.getFloat(offset + 149));
    entity.setBilirubin(cursor.getFloat(offset + 150));
    entity.setScr(cursor.getFloat(offset + 151));
    entity.setBun(cursor.getFloat(offset + 152));
    entity.setPotassium(cursor.getFloat(offset + 153));
    entity.setSodium(cursor.getFloat(offset + 154));
    entity.setCholesterol(cursor.getFloat(offset + 155));
    entity.setTriglycerides(cursor.getFloat(offset + 156));
    entity.setLdl(cursor.getFloat(offset + 157));
    entity.setHdl(cursor.getFloat(offset + 158));
    entity.setEcgSd(cursor.isNull(offset + 159) ? null : cursor.getString(offset + 159));
    entity.setEcgDescriptionSd(cursor.isNull(offset + 160) ? null : cursor.getString(offset + 160));
    entity.setXRay(cursor.isNull(offset + 161) ? null : cursor.getString(offset + 161));
    entity.setXRayElse(cursor.isNull(offset + 162) ? null : cursor.getString(offset + 162));
    entity.setBComprehensive(cursor.isNull(offset + 163) ? null : cursor.getString(offset + 163));
    entity.setBDescription(cursor.isNull(offset + 164) ? null : cursor.getString(offset + 164));
    entity.setBDry(cursor.isNull(offset + 165) ? null : cursor.getString(offset + 165));
    entity.setBBravery(cursor.isNull(offset + 166) ? null : cursor.getString(offset + 166));
    entity.setCervix(cursor.isNull(offset + 167) ? null : cursor.getString(offset + 167));
    entity.setPapsmear(cursor.isNull(offset + 168) ? null : cursor.getString(offset + 168));
    entity.setAuxiliaryElse(cursor.isNull(offset + 169) ? null : cursor.getString(offset + 169));
    // Second join key, as with selfCareId: the key is set here, and the joined TCM object comes
    // only from loadCurrentDeep.
    entity.setTcmId(cursor.isNull(offset + 170) ? null : cursor.getLong(offset + 170));
    entity.setCerebrovascular(cursor.isNull(offset + 171) ? null : cursor.getString(offset + 171));
    entity.setCerebrovascularElse(cursor.isNull(offset + 172) ? null : cursor.getString(offset + 172));
    entity.setKidney(cursor.isNull(offset + 173) ? null : cursor.getString(offset + 173));
    entity.setRenalElse(cursor.isNull(offset + 174) ? null : cursor.getString(offset + 174));
    entity.setCvdSd(cursor.isNull(offset + 175) ? null : cursor.getString(offset + 175));
    entity.setCvdElseSd(cursor.isNull(offset + 176) ? null : cursor.getString(offset + 176));
    entity.setVasculardisease(cursor.isNull(offset + 177) ? null : cursor.getString(offset + 177));
    entity.setVasculardiseaseElse(cursor.isNull(offset + 178) ? null : cursor.getString(offset + 178));
    entity.setEyedisease(cursor.isNull(offset + 179) ? null : cursor.getString(offset + 179));
    entity.setEyediseaseElse(cursor.isNull(offset + 180) ? null : cursor.getString(offset + 180));
    entity.setNeuropathySd(cursor.isNull(offset + 181) ? null : cursor.getString(offset + 181));
    entity.setNeuropathyElseSd(cursor.isNull(offset + 182) ? null : cursor.getString(offset + 182));
    entity.setDiseaseElseSd(cursor.isNull(offset + 183) ? null : cursor.getString(offset + 183));
    entity.setDiseaseElseDescSd(cursor.isNull(offset + 184) ? null : cursor.getString(offset + 184));
    entity.setHealthAssessment(cursor.isNull(offset + 185) ? null : cursor.getString(offset + 185));
    entity.setHealthexception1(cursor.isNull(offset + 186) ? null : cursor.getString(offset + 186));
    entity.setHealthexception2(cursor.isNull(offset + 187) ? null : cursor.getString(offset + 187));
    entity.setHealthexception3(cursor.isNull(offset + 188) ? null : cursor.getString(offset + 188));
    entity.setHealthexception4(cursor.isNull(offset + 189) ? null : cursor.getString(offset + 189));
    entity.setHealthGuide(cursor.isNull(offset + 190) ? null : cursor.getString(offset + 190));
    entity.setDangerAdvice(cursor.isNull(offset + 191) ? null : cursor.getString(offset + 191));
    entity.setTargetweight(cursor.isNull(offset + 192) ? null : cursor.getString(offset + 192));
    entity.setVaccination(cursor.isNull(offset + 193) ? null : cursor.getString(offset + 193));
    // Position 194 is the last of this table's 195 columns; in a deep row the next position, 195,
    // is the first self-care column.
    entity.setDangercontrol(cursor.isNull(offset + 194) ? null : cursor.getString(offset + 194));
}

    /**
     * Copies the rowid returned by the insert into the entity and returns it as the key. Because
     * _id is INTEGER PRIMARY KEY, the rowid is the _id value: the first insert with a null id into
     * a table that has never held rows gets rowId 1, and the entity's id becomes 1.
     */
    @Override
    protected final Long updateKeyAfterInsert(HealthOfflineCheckEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Key lookup that accepts null: a null entity gives null instead of throwing, and an entity
     * whose id is null gives null as well.
     */
    @Override
    public Long getKey(HealthOfflineCheckEntity entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Reports whether the entity's id is non-null, so an entity whose id has not been set or
     * assigned returns false. Unlike getKey it dereferences the argument directly, so it expects a
     * non-null entity.
     */
    @Override
    public boolean hasKey(HealthOfflineCheckEntity entity) {
        return entity.getId() != null;
    }

    /**
     * Constant true reported to the base class, which consults this flag; changing it changes how
     * AbstractDao handles entities of this type.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Builds a SELECT that reads this table as alias T, the self-care table as T0 and the TCM
     * table as T1, listing T's columns first, then T0's, then T1's. loadCurrentDeep assumes
     * exactly that order when it computes where each table's columns start, so reordering the
     * appendColumns calls or the joins without changing loadCurrentDeep would read the wrong
     * columns. The result ends with a space and has no WHERE, so callers append their own clause.
     */
    protected String getSelectDeep() {
        // Lazy build: the text depends only on the three DAOs' column lists, so it is computed on
        // the first deep query and reused after that.
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            // Commas between the three column groups, because each appendColumns call writes its
            // list without a leading or trailing comma.
            builder.append(',');
            // Reaches the related DAO through daoSession, so this only works on a DAO built with
            // the two-argument constructor.
            SqlUtils.appendColumns(builder, "T0", daoSession.getHealthCheckOldmanSelfCareEntityDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T1", daoSession.getTCMEntityDao().getAllColumns());
            builder.append(" FROM HEALTH_OFFLINE_CHECK_ENTITY T");
            // LEFT JOIN keeps records whose SELF_CARE_ID is NULL or matches no row; their T0
            // columns then come back NULL.
            builder.append(" LEFT JOIN HEALTH_CHECK_OLDMAN_SELF_CARE_ENTITY T0 ON T.\"SELF_CARE_ID\"=T0.\"_id\"");
            // Same outer-join rule for TCM_ID: a record with no matching TCM row is still
            // returned, with NULL in every T1 column.
            builder.append(" LEFT JOIN TCMENTITY T1 ON T.\"TCM_ID\"=T1.\"_id\"");
            // Trailing space so a clause beginning with WHERE can be appended directly, as
            // loadDeep and queryDeep do.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }

    /**
     * Reads one joined row: this entity from positions 0 to 194 through loadCurrent, then the
     * self-care entity starting at position 195, then the TCM entity right after the self-care
     * columns. If the self-care DAO had 10 columns, for example, the TCM columns would start at
     * 205. The lock flag goes only to the main entity's load; loadAllDeepFromCursor passes false
     * because it already holds the identity-scope lock for the whole batch.
     */
    protected HealthOfflineCheckEntity loadCurrentDeep(Cursor cursor, boolean lock) {
        HealthOfflineCheckEntity entity = loadCurrent(cursor, 0, lock);
        // Start of the T0 columns equals this DAO's column count, because getSelectDeep lists T's
        // columns first.
        int offset = getAllColumns().length;

        entity.setSelfCareEntity(loadCurrentOther(daoSession.getHealthCheckOldmanSelfCareEntityDao(), cursor, offset));
        // Move past the self-care columns to where the T1 columns begin.
        offset += daoSession.getHealthCheckOldmanSelfCareEntityDao().getAllColumns().length;

        entity.setTcmEntity(loadCurrentOther(daoSession.getTCMEntityDao(), cursor, offset));

        return entity;
    }

    /**
     * Loads one record by id together with its joined self-care and TCM entities. A null key
     * returns null without running a query. Otherwise it runs the deep SELECT restricted to T's
     * key column, bound to the key's decimal text, so key 42 becomes the single argument "42".
     */
    public HealthOfflineCheckEntity loadDeep(Long key) {
        // Checks that the entity has exactly one key column, which the single-value argument array
        // below depends on.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        // getSelectDeep already ends in a space, so the WHERE keyword follows it directly.
        builder.append("WHERE ");
        // Adds an equality test with a ? placeholder for the key column under alias T, here the
        // _id column.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();

        String[] keyArray = new String[]{key.toString()};
        Cursor cursor = db.rawQuery(sql, keyArray);

        try {
            // moveToFirst returns false when no record has that id, and the method then returns
            // null.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                // More than one row for a single key is treated as an error, reported with the row
                // count.
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // lock is true because this single load is not part of a batch that already holds the
            // identity-scope lock.
            return loadCurrentDeep(cursor, true);
        } finally {
            // The cursor is closed on every path, including the null return and the exception.
            cursor.close();
        }
    }

    /**
     * Reads all available rows from the given cursor and returns a list of new HealthOfflineCheckEntity objects.
     */
    public List<HealthOfflineCheckEntity> loadAllDeepFromCursor(Cursor cursor) {
        // The row count sizes the list and the identity-scope reservation up front; an empty
        // cursor skips both the lock and the loop and returns an empty list.
        int count = cursor.getCount();
        List<HealthOfflineCheckEntity> list = new ArrayList<HealthOfflineCheckEntity>(count);

        if (cursor.moveToFirst()) {
            // The identity scope, when present, is locked once for all rows rather than once per
            // row, which is why each row below is loaded with lock false.
            if (identityScope != null) {
                identityScope.lock();
                // reserveRoom makes space for count entries before the loop starts adding them.
                identityScope.reserveRoom(count);
            }
            try {
                // do/while because moveToFirst has already placed the cursor on the first row,
                // which must be read before advancing.
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                // Unlocking in finally keeps a failure while reading a row from leaving the
                // identity scope locked.
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        // The cursor is left open here; closing it is up to loadDeepAllAndCloseCursor or whoever
        // passed it in.
        return list;
    }

    /**
     * Wraps loadAllDeepFromCursor and closes the cursor whether reading succeeds or throws, so a
     * caller that hands over a cursor here does not close it afterwards.
     */
    protected List<HealthOfflineCheckEntity> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }

    /**
     * A raw-style query where you can pass any WHERE clause and arguments.
     */
    public List<HealthOfflineCheckEntity> queryDeep(String where, String... selectionArg) {
        // where is appended right after the deep SELECT's trailing space, so it must carry its own
        // keyword, e.g. WHERE T."STATUS"=? with the argument "1". Column references need the T, T0
        // or T1 alias because the joined tables all have an _id column. The selection arguments
        // fill the ? placeholders in order.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        // The cursor is closed before the list is returned, even if reading a row throws.
        return loadDeepAllAndCloseCursor(cursor);
    }

}
