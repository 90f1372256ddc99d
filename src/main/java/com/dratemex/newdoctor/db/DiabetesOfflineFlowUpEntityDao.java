/*
 * Maps follow-up records between Java objects and rows of one SQLite table through greenDAO, and
 * adds a joined read that also fills each record's linked roll-out record. The Properties list,
 * the CREATE TABLE text, both bindValues methods and both readEntity methods all keep one column
 * order, so the property with ordinal n is bound at statement index n+1 and read from cursor
 * column offset+n. Writes go through bindValues, plain reads through readEntity, and an insert
 * hands its new row id back through updateKeyAfterInsert. The deep path builds one cached SELECT
 * with a LEFT JOIN, reads this table's 61 columns first and the roll-out columns right after them,
 * and needs the DaoSession passed to the two-argument constructor.
 */
package com.dratemex.newdoctor.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dratemex.newdoctor.entity.db.DiabetesOfflineFlowUpEntity;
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
 * DAO for DiabetesOfflineFlowUpEntity rows keyed by a Long primary key in the _id column; the
 * generic base class supplies insert, update, delete and query, and calls back into the overrides
 * below for binding, reading and key handling.
 */
public class DiabetesOfflineFlowUpEntityDao extends AbstractDao<DiabetesOfflineFlowUpEntity, Long> {

    /**
     * The same table name is also typed out inside the SQL strings of createTable, dropTable and
     * getSelectDeep, so renaming the table means changing every one of those places together with
     * this constant.
     */
    public static final String TABLENAME = "DIABETES_OFFLINE_FLOW_UP_ENTITY";


    /**
     * Set only by the two-argument constructor and left null by the one-argument one;
     * attachEntity, getSelectDeep and loadCurrentDeep all read it, so the deep-loading methods
     * depend on the session-aware constructor having been used.
     */
    private DaoSession daoSession;


    /**
     * Holds the SELECT ... LEFT JOIN prefix once getSelectDeep has built it; it stays null until
     * the first deep query and is reused unchanged after that.
     */
    private String selectDeep;
    /**
     * Properties of entity DiabetesOfflineFlowUpEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes ordinal, Java type, field name, primary-key flag and column name;
         * the ordinal must equal the column's position in CREATE TABLE because readEntity and
         * bindValues address columns purely by position. Id is the only property whose flag is
         * true, and it maps to the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Personalid = new Property(1, String.class, "personalid", false, "PERSONALID");
        public final static Property Cardid = new Property(2, String.class, "cardid", false, "CARDID");
        public final static Property PersonalSex = new Property(3, String.class, "personalSex", false, "PERSONAL_SEX");
        public final static Property PersonalName = new Property(4, String.class, "personalName", false, "PERSONAL_NAME");
        public final static Property PersonalBirth = new Property(5, String.class, "personalBirth", false, "PERSONAL_BIRTH");
        public final static Property ThisTimeGly = new Property(6, String.class, "thisTimeGly", false, "THIS_TIME_GLY");
        public final static Property WithdrawReason = new Property(7, String.class, "withdrawReason", false, "WITHDRAW_REASON");
        /**
         * Status is a primitive int, so its column is INTEGER NOT NULL, it is bound on every write
         * and it is read without a null check, which turns it into 0 if the column were ever NULL.
         */
        public final static Property Status = new Property(8, int.class, "status", false, "STATUS");
        public final static Property VisitDate = new Property(9, String.class, "visitDate", false, "VISIT_DATE");
        public final static Property VisitWay = new Property(10, String.class, "visitWay", false, "VISIT_WAY");
        public final static Property CurSymptom = new Property(11, String.class, "curSymptom", false, "CUR_SYMPTOM");
        public final static Property OtherSymptom = new Property(12, String.class, "otherSymptom", false, "OTHER_SYMPTOM");
        /**
         * The float properties from here on are all primitives stored as REAL NOT NULL; an entity
         * that was never given a value writes 0.0 rather than NULL.
         */
        public final static Property Stature = new Property(13, float.class, "stature", false, "STATURE");
        public final static Property Avoirdupois = new Property(14, float.class, "avoirdupois", false, "AVOIRDUPOIS");
        public final static Property TargetAvoirdupois = new Property(15, float.class, "targetAvoirdupois", false, "TARGET_AVOIRDUPOIS");
        public final static Property Physique = new Property(16, float.class, "physique", false, "PHYSIQUE");
        public final static Property TargetPhysique = new Property(17, float.class, "targetPhysique", false, "TARGET_PHYSIQUE");
        public final static Property PressureH = new Property(18, float.class, "pressureH", false, "PRESSURE_H");
        public final static Property PressureL = new Property(19, float.class, "pressureL", false, "PRESSURE_L");
        public final static Property Arteriopalmus = new Property(20, String.class, "arteriopalmus", false, "ARTERIOPALMUS");
        public final static Property ArteriopalmusRemark = new Property(21, String.class, "arteriopalmusRemark", false, "ARTERIOPALMUS_REMARK");
        public final static Property OtherPositive = new Property(22, String.class, "otherPositive", false, "OTHER_POSITIVE");
        /**
         * Short properties are boxed, so their INTEGER columns allow NULL and a null Short is
         * simply left unbound on write and read back as null.
         */
        public final static Property Smoke = new Property(23, Short.class, "smoke", false, "SMOKE");
        public final static Property TargetSmoke = new Property(24, Short.class, "targetSmoke", false, "TARGET_SMOKE");
        public final static Property Drink = new Property(25, float.class, "drink", false, "DRINK");
        public final static Property TargetDrink = new Property(26, float.class, "targetDrink", false, "TARGET_DRINK");
        public final static Property Training = new Property(27, String.class, "training", false, "TRAINING");
        public final static Property TargetTraining = new Property(28, String.class, "targetTraining", false, "TARGET_TRAINING");
        public final static Property TrainingMin = new Property(29, Short.class, "trainingMin", false, "TRAINING_MIN");
        public final static Property TargetTrainingMin = new Property(30, Short.class, "targetTrainingMin", false, "TARGET_TRAINING_MIN");
        public final static Property Rice = new Property(31, Short.class, "rice", false, "RICE");
        public final static Property TargetRice = new Property(32, Short.class, "targetRice", false, "TARGET_RICE");
        public final static Property Mentality = new Property(33, String.class, "mentality", false, "MENTALITY");
        public final static Property Compiance = new Property(34, String.class, "compiance", false, "COMPIANCE");
        public final static Property Fbg = new Property(35, float.class, "fbg", false, "FBG");
        public final static Property LowEffects = new Property(36, String.class, "lowEffects", false, "LOW_EFFECTS");
        public final static Property Hgb = new Property(37, float.class, "hgb", false, "HGB");
        public final static Property HgbDate = new Property(38, String.class, "hgbDate", false, "HGB_DATE");
        public final static Property SubCheck = new Property(39, String.class, "subCheck", false, "SUB_CHECK");
        public final static Property Dependence = new Property(40, String.class, "dependence", false, "DEPENDENCE");
        public final static Property SideEffects = new Property(41, String.class, "sideEffects", false, "SIDE_EFFECTS");
        public final static Property EffectsState = new Property(42, String.class, "effectsState", false, "EFFECTS_STATE");
        public final static Property VisitType = new Property(43, String.class, "visitType", false, "VISIT_TYPE");
        public final static Property InsulinType = new Property(44, String.class, "insulinType", false, "INSULIN_TYPE");
        public final static Property InsulinYfyl = new Property(45, String.class, "insulinYfyl", false, "INSULIN_YFYL");
        public final static Property NextVisitDate = new Property(46, String.class, "nextVisitDate", false, "NEXT_VISIT_DATE");
        public final static Property InputMan = new Property(47, String.class, "inputMan", false, "INPUT_MAN");
        public final static Property Createtime = new Property(48, String.class, "createtime", false, "CREATETIME");
        public final static Property Createorg = new Property(49, String.class, "createorg", false, "CREATEORG");
        public final static Property Creater = new Property(50, String.class, "creater", false, "CREATER");
        public final static Property NextManagementMeasures = new Property(51, String.class, "nextManagementMeasures", false, "NEXT_MANAGEMENT_MEASURES");
        public final static Property Remarks = new Property(52, String.class, "remarks", false, "REMARKS");
        public final static Property ResidentSignature = new Property(53, String.class, "residentSignature", false, "RESIDENT_SIGNATURE");
        public final static Property VisitYear = new Property(54, String.class, "visitYear", false, "VISIT_YEAR");
        public final static Property VisitCount = new Property(55, String.class, "visitCount", false, "VISIT_COUNT");
        public final static Property DataSource = new Property(56, String.class, "dataSource", false, "DATA_SOURCE");
        /**
         * RolloutId is the foreign key used by the deep SELECT, which joins ROLLOUT_ID against the
         * _id column of DIABETES_ROLL_OUT.
         */
        public final static Property RolloutId = new Property(57, Long.class, "rolloutId", false, "ROLLOUT_ID");
        public final static Property PhotoBase64 = new Property(58, String.class, "photoBase64", false, "PHOTO_BASE64");
        public final static Property Signature = new Property(59, String.class, "signature", false, "SIGNATURE");
        /**
         * Photos is declared with String.class because that is the type actually stored; the
         * entity holds a List of strings that photosConverter turns into one TEXT value and back.
         */
        public final static Property Photos = new Property(60, String.class, "photos", false, "PHOTOS");
    }

    /**
     * One converter instance is shared by both bindValues methods and both readEntity methods, so
     * the list-to-text encoding used on write is the same one undone on read.
     */
    private final StringConverter photosConverter = new StringConverter();

    /**
     * Leaves daoSession null, which is enough for plain CRUD but not for attachEntity's session
     * hand-off or for the deep-loading methods.
     */
    public DiabetesOfflineFlowUpEntityDao(DaoConfig config) {
        super(config);
    }

    /**
     * Keeps the session so the deep queries can reach the roll-out DAO through
     * daoSession.getDiabetesRollOutDao().
     */
    public DiabetesOfflineFlowUpEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order here fixes the positions every other method relies on; inserting a column
        // in the middle without renumbering Properties, the bind indices and the cursor offsets
        // would shift every later field onto the wrong column. Primitive fields get NOT NULL,
        // boxed and String fields stay nullable, and AUTOINCREMENT makes SQLite hand out _id
        // values that are never reused.
        db.execSQL("CREATE TABLE " + constraint + "\"DIABETES_OFFLINE_FLOW_UP_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PERSONALID\" TEXT," + // 1: personalid
                "\"CARDID\" TEXT," + // 2: cardid
                "\"PERSONAL_SEX\" TEXT," + // 3: personalSex
                "\"PERSONAL_NAME\" TEXT," + // 4: personalName
                "\"PERSONAL_BIRTH\" TEXT," + // 5: personalBirth
                "\"THIS_TIME_GLY\" TEXT," + // 6: thisTimeGly
                "\"WITHDRAW_REASON\" TEXT," + // 7: withdrawReason
                "\"STATUS\" INTEGER NOT NULL ," + // 8: status
                "\"VISIT_DATE\" TEXT," + // 9: visitDate
                "\"VISIT_WAY\" TEXT," + // 10: visitWay
                "\"CUR_SYMPTOM\" TEXT," + // 11: curSymptom
                "\"OTHER_SYMPTOM\" TEXT," + // 12: otherSymptom
                "\"STATURE\" REAL NOT NULL ," + // 13: stature
                "\"AVOIRDUPOIS\" REAL NOT NULL ," + // 14: avoirdupois
                "\"TARGET_AVOIRDUPOIS\" REAL NOT NULL ," + // 15: targetAvoirdupois
                "\"PHYSIQUE\" REAL NOT NULL ," + // 16: physique
                "\"TARGET_PHYSIQUE\" REAL NOT NULL ," + // 17: targetPhysique
                "\"PRESSURE_H\" REAL NOT NULL ," + // 18: pressureH
                "\"PRESSURE_L\" REAL NOT NULL ," + // 19: pressureL
                "\"ARTERIOPALMUS\" TEXT," + // 20: arteriopalmus
                "\"ARTERIOPALMUS_REMARK\" TEXT," + // 21: arteriopalmusRemark
                "\"OTHER_POSITIVE\" TEXT," + // 22: otherPositive
                "\"SMOKE\" INTEGER," + // 23: smoke
                "\"TARGET_SMOKE\" INTEGER," + // 24: targetSmoke
                "\"DRINK\" REAL NOT NULL ," + // 25: drink
                "\"TARGET_DRINK\" REAL NOT NULL ," + // 26: targetDrink
                "\"TRAINING\" TEXT," + // 27: training
                "\"TARGET_TRAINING\" TEXT," + // 28: targetTraining
                "\"TRAINING_MIN\" INTEGER," + // 29: trainingMin
                "\"TARGET_TRAINING_MIN\" INTEGER," + // 30: targetTrainingMin
                "\"RICE\" INTEGER," + // 31: rice
                "\"TARGET_RICE\" INTEGER," + // 32: targetRice
                "\"MENTALITY\" TEXT," + // 33: mentality
                "\"COMPIANCE\" TEXT," + // 34: compiance
                "\"FBG\" REAL NOT NULL ," + // 35: fbg
                "\"LOW_EFFECTS\" TEXT," + // 36: lowEffects
                "\"HGB\" REAL NOT NULL ," + // 37: hgb
                "\"HGB_DATE\" TEXT," + // 38: hgbDate
                "\"SUB_CHECK\" TEXT," + // 39: subCheck
                "\"DEPENDENCE\" TEXT," + // 40: dependence
                "\"SIDE_EFFECTS\" TEXT," + // 41: sideEffects
                "\"EFFECTS_STATE\" TEXT," + // 42: effectsState
                "\"VISIT_TYPE\" TEXT," + // 43: visitType
                "\"INSULIN_TYPE\" TEXT," + // 44: insulinType
                "\"INSULIN_YFYL\" TEXT," + // 45: insulinYfyl
                "\"NEXT_VISIT_DATE\" TEXT," + // 46: nextVisitDate
                "\"INPUT_MAN\" TEXT," + // 47: inputMan
                "\"CREATETIME\" TEXT," + // 48: createtime
                "\"CREATEORG\" TEXT," + // 49: createorg
                "\"CREATER\" TEXT," + // 50: creater
                "\"NEXT_MANAGEMENT_MEASURES\" TEXT," + // 51: nextManagementMeasures
                "\"REMARKS\" TEXT," + // 52: remarks
                "\"RESIDENT_SIGNATURE\" TEXT," + // 53: residentSignature
                "\"VISIT_YEAR\" TEXT," + // 54: visitYear
                "\"VISIT_COUNT\" TEXT," + // 55: visitCount
                "\"DATA_SOURCE\" TEXT," + // 56: dataSource
                "\"ROLLOUT_ID\" INTEGER," + // 57: rolloutId
                "\"PHOTO_BASE64\" TEXT," + // 58: photoBase64
                "\"SIGNATURE\" TEXT," + // 59: signature
                "\"PHOTOS\" TEXT);"); // 60: photos
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent makes execSQL fail; with true the
        // missing table is ignored.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DIABETES_OFFLINE_FLOW_UP_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Fills all 61 parameter slots of an insert or update statement from the entity, property
     * ordinal n going to index n+1 because statement indices start at 1 while ordinals start at 0.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DiabetesOfflineFlowUpEntity entity) {
        // Statements are reused between rows, so bindings from the previous entity are wiped
        // first; without this, a field that is null now but was set last time would keep the old
        // value, since null fields are skipped rather than bound as NULL.
        stmt.clearBindings();

        // A null id leaves slot 1 as NULL, which lets SQLite pick the next AUTOINCREMENT value on
        // insert; a non-null id is written as given.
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

        String thisTimeGly = entity.getThisTimeGly();
        if (thisTimeGly != null) {
            stmt.bindString(7, thisTimeGly);
        }

        String withdrawReason = entity.getWithdrawReason();
        if (withdrawReason != null) {
            stmt.bindString(8, withdrawReason);
        }
        // Status and the float fields below are bound unconditionally because their columns are
        // NOT NULL and primitives cannot be null.
        stmt.bindLong(9, entity.getStatus());

        String visitDate = entity.getVisitDate();
        if (visitDate != null) {
            stmt.bindString(10, visitDate);
        }

        String visitWay = entity.getVisitWay();
        if (visitWay != null) {
            stmt.bindString(11, visitWay);
        }

        String curSymptom = entity.getCurSymptom();
        if (curSymptom != null) {
            stmt.bindString(12, curSymptom);
        }

        String otherSymptom = entity.getOtherSymptom();
        if (otherSymptom != null) {
            stmt.bindString(13, otherSymptom);
        }
        // Floats are widened to double for binding; the widening is exact, and readEntity narrows
        // back with getFloat, so for example 1.7f is stored as 1.7000000476837158 and comes back
        // as 1.7f.
        stmt.bindDouble(14, entity.getStature());
        stmt.bindDouble(15, entity.getAvoirdupois());
        stmt.bindDouble(16, entity.getTargetAvoirdupois());
        stmt.bindDouble(17, entity.getPhysique());
        stmt.bindDouble(18, entity.getTargetPhysique());
        stmt.bindDouble(19, entity.getPressureH());
        stmt.bindDouble(20, entity.getPressureL());

        String arteriopalmus = entity.getArteriopalmus();
        if (arteriopalmus != null) {
            stmt.bindString(21, arteriopalmus);
        }

        String arteriopalmusRemark = entity.getArteriopalmusRemark();
        if (arteriopalmusRemark != null) {
            stmt.bindString(22, arteriopalmusRemark);
        }

        String otherPositive = entity.getOtherPositive();
        if (otherPositive != null) {
            stmt.bindString(23, otherPositive);
        }

        // A Short is unboxed and widened to long for bindLong; values stay within -32768 to 32767,
        // so no information is lost, and getShort restores the same number on read.
        Short smoke = entity.getSmoke();
        if (smoke != null) {
            stmt.bindLong(24, smoke);
        }

        Short targetSmoke = entity.getTargetSmoke();
        if (targetSmoke != null) {
            stmt.bindLong(25, targetSmoke);
        }
        stmt.bindDouble(26, entity.getDrink());
        stmt.bindDouble(27, entity.getTargetDrink());

        String training = entity.getTraining();
        if (training != null) {
            stmt.bindString(28, training);
        }

        String targetTraining = entity.getTargetTraining();
        if (targetTraining != null) {
            stmt.bindString(29, targetTraining);
        }

        Short trainingMin = entity.getTrainingMin();
        if (trainingMin != null) {
            stmt.bindLong(30, trainingMin);
        }

        Short targetTrainingMin = entity.getTargetTrainingMin();
        if (targetTrainingMin != null) {
            stmt.bindLong(31, targetTrainingMin);
        }

        Short rice = entity.getRice();
        if (rice != null) {
            stmt.bindLong(32, rice);
        }

        Short targetRice = entity.getTargetRice();
        if (targetRice != null) {
            stmt.bindLong(33, targetRice);
        }

        String mentality = entity.getMentality();
        if (mentality != null) {
            stmt.bindString(34, mentality);
        }

        String compiance = entity.getCompiance();
        if (compiance != null) {
            stmt.bindString(35, compiance);
        }
        stmt.bindDouble(36, entity.getFbg());

        String lowEffects = entity.getLowEffects();
        if (lowEffects != null) {
            stmt.bindString(37, lowEffects);
        }
        stmt.bindDouble(38, entity.getHgb());

        String hgbDate = entity.getHgbDate();
        if (hgbDate != null) {
            stmt.bindString(39, hgbDate);
        }

        String subCheck = entity.getSubCheck();
        if (subCheck != null) {
            stmt.bindString(40, subCheck);
        }

        String dependence = entity.getDependence();
        if (dependence != null) {
            stmt.bindString(41, dependence);
        }

        String sideEffects = entity.getSideEffects();
        if (sideEffects != null) {
            stmt.bindString(42, sideEffects);
        }

        String effectsState = entity.getEffectsState();
        if (effectsState != null) {
            stmt.bindString(43, effectsState);
        }

        String visitType = entity.getVisitType();
        if (visitType != null) {
            stmt.bindString(44, visitType);
        }

        String insulinType = entity.getInsulinType();
        if (insulinType != null) {
            stmt.bindString(45, insulinType);
        }

        String insulinYfyl = entity.getInsulinYfyl();
        if (insulinYfyl != null) {
            stmt.bindString(46, insulinYfyl);
        }

        String nextVisitDate = entity.getNextVisitDate();
        if (nextVisitDate != null) {
            stmt.bindString(47, nextVisitDate);
        }

        String inputMan = entity.getInputMan();
        if (inputMan != null) {
            stmt.bindString(48, inputMan);
        }

        String createtime = entity.getCreatetime();
        if (createtime != null) {
            stmt.bindString(49, createtime);
        }

        String createorg = entity.getCreateorg();
        if (createorg != null) {
            stmt.bindString(50, createorg);
        }

        String creater = entity.getCreater();
        if (creater != null) {
            stmt.bindString(51, creater);
        }

        String nextManagementMeasures = entity.getNextManagementMeasures();
        if (nextManagementMeasures != null) {
            stmt.bindString(52, nextManagementMeasures);
        }

        String remarks = entity.getRemarks();
        if (remarks != null) {
            stmt.bindString(53, remarks);
        }

        String residentSignature = entity.getResidentSignature();
        if (residentSignature != null) {
            stmt.bindString(54, residentSignature);
        }

        String visitYear = entity.getVisitYear();
        if (visitYear != null) {
            stmt.bindString(55, visitYear);
        }

        String visitCount = entity.getVisitCount();
        if (visitCount != null) {
            stmt.bindString(56, visitCount);
        }

        String dataSource = entity.getDataSource();
        if (dataSource != null) {
            stmt.bindString(57, dataSource);
        }

        // Binding the roll-out id at slot 58 is what ties this row to its DIABETES_ROLL_OUT row
        // for the LEFT JOIN in getSelectDeep; a null leaves the link empty.
        Long rolloutId = entity.getRolloutId();
        if (rolloutId != null) {
            stmt.bindLong(58, rolloutId);
        }

        String photoBase64 = entity.getPhotoBase64();
        if (photoBase64 != null) {
            stmt.bindString(59, photoBase64);
        }

        String signature = entity.getSignature();
        if (signature != null) {
            stmt.bindString(60, signature);
        }

        // The list is not bound itself; the converter's single string is, at slot 61, the last
        // column. A null list stays NULL, which readEntity turns back into null rather than
        // calling the converter.
        List<String> photos = entity.getPhotos();
        if (photos != null) {
            stmt.bindString(61, photosConverter.convertToDatabaseValue(photos));
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, but for a raw Android SQLiteStatement; the
     * two bodies must be kept index for index identical or writes through one path would land in
     * different columns than writes through the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DiabetesOfflineFlowUpEntity entity) {
        // Clears earlier values for the same reason as the other overload: skipped null fields
        // would otherwise inherit the previous row's bindings.
        stmt.clearBindings();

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

        String thisTimeGly = entity.getThisTimeGly();
        if (thisTimeGly != null) {
            stmt.bindString(7, thisTimeGly);
        }

        String withdrawReason = entity.getWithdrawReason();
        if (withdrawReason != null) {
            stmt.bindString(8, withdrawReason);
        }
        stmt.bindLong(9, entity.getStatus());

        String visitDate = entity.getVisitDate();
        if (visitDate != null) {
            stmt.bindString(10, visitDate);
        }

        String visitWay = entity.getVisitWay();
        if (visitWay != null) {
            stmt.bindString(11, visitWay);
        }

        String curSymptom = entity.getCurSymptom();
        if (curSymptom != null) {
            stmt.bindString(12, curSymptom);
        }

        String otherSymptom = entity.getOtherSymptom();
        if (otherSymptom != null) {
            stmt.bindString(13, otherSymptom);
        }
        stmt.bindDouble(14, entity.getStature());
        stmt.bindDouble(15, entity.getAvoirdupois());
        stmt.bindDouble(16, entity.getTargetAvoirdupois());
        stmt.bindDouble(17, entity.getPhysique());
        stmt.bindDouble(18, entity.getTargetPhysique());
        stmt.bindDouble(19, entity.getPressureH());
        stmt.bindDouble(20, entity.getPressureL());

        String arteriopalmus = entity.getArteriopalmus();
        if (arteriopalmus != null) {
            stmt.bindString(21, arteriopalmus);
        }

        String arteriopalmusRemark = entity.getArteriopalmusRemark();
        if (arteriopalmusRemark != null) {
            stmt.bindString(22, arteriopalmusRemark);
        }

        String otherPositive = entity.getOtherPositive();
        if (otherPositive != null) {
            stmt.bindString(23, otherPositive);
        }

        Short smoke = entity.getSmoke();
        if (smoke != null) {
            stmt.bindLong(24, smoke);
        }

        Short targetSmoke = entity.getTargetSmoke();
        if (targetSmoke != null) {
            stmt.bindLong(25, targetSmoke);
        }
        stmt.bindDouble(26, entity.getDrink());
        stmt.bindDouble(27, entity.getTargetDrink());

        String training = entity.getTraining();
        if (training != null) {
            stmt.bindString(28, training);
        }

        String targetTraining = entity.getTargetTraining();
        if (targetTraining != null) {
            stmt.bindString(29, targetTraining);
        }

        Short trainingMin = entity.getTrainingMin();
        if (trainingMin != null) {
            stmt.bindLong(30, trainingMin);
        }

        Short targetTrainingMin = entity.getTargetTrainingMin();
        if (targetTrainingMin != null) {
            stmt.bindLong(31, targetTrainingMin);
        }

        Short rice = entity.getRice();
        if (rice != null) {
            stmt.bindLong(32, rice);
        }

        Short targetRice = entity.getTargetRice();
        if (targetRice != null) {
            stmt.bindLong(33, targetRice);
        }

        String mentality = entity.getMentality();
        if (mentality != null) {
            stmt.bindString(34, mentality);
        }

        String compiance = entity.getCompiance();
        if (compiance != null) {
            stmt.bindString(35, compiance);
        }
        stmt.bindDouble(36, entity.getFbg());

        String lowEffects = entity.getLowEffects();
        if (lowEffects != null) {
            stmt.bindString(37, lowEffects);
        }
        stmt.bindDouble(38, entity.getHgb());

        String hgbDate = entity.getHgbDate();
        if (hgbDate != null) {
            stmt.bindString(39, hgbDate);
        }

        String subCheck = entity.getSubCheck();
        if (subCheck != null) {
            stmt.bindString(40, subCheck);
        }

        String dependence = entity.getDependence();
        if (dependence != null) {
            stmt.bindString(41, dependence);
        }

        String sideEffects = entity.getSideEffects();
        if (sideEffects != null) {
            stmt.bindString(42, sideEffects);
        }

        String effectsState = entity.getEffectsState();
        if (effectsState != null) {
            stmt.bindString(43, effectsState);
        }

        String visitType = entity.getVisitType();
        if (visitType != null) {
            stmt.bindString(44, visitType);
        }

        String insulinType = entity.getInsulinType();
        if (insulinType != null) {
            stmt.bindString(45, insulinType);
        }

        String insulinYfyl = entity.getInsulinYfyl();
        if (insulinYfyl != null) {
            stmt.bindString(46, insulinYfyl);
        }

        String nextVisitDate = entity.getNextVisitDate();
        if (nextVisitDate != null) {
            stmt.bindString(47, nextVisitDate);
        }

        String inputMan = entity.getInputMan();
        if (inputMan != null) {
            stmt.bindString(48, inputMan);
        }

        String createtime = entity.getCreatetime();
        if (createtime != null) {
            stmt.bindString(49, createtime);
        }

        String createorg = entity.getCreateorg();
        if (createorg != null) {
            stmt.bindString(50, createorg);
        }

        String creater = entity.getCreater();
        if (creater != null) {
            stmt.bindString(51, creater);
        }

        String nextManagementMeasures = entity.getNextManagementMeasures();
        if (nextManagementMeasures != null) {
            stmt.bindString(52, nextManagementMeasures);
        }

        String remarks = entity.getRemarks();
        if (remarks != null) {
            stmt.bindString(53, remarks);
        }

        String residentSignature = entity.getResidentSignature();
        if (residentSignature != null) {
            stmt.bindString(54, residentSignature);
        }

        String visitYear = entity.getVisitYear();
        if (visitYear != null) {
            stmt.bindString(55, visitYear);
        }

        String visitCount = entity.getVisitCount();
        if (visitCount != null) {
            stmt.bindString(56, visitCount);
        }

        String dataSource = entity.getDataSource();
        if (dataSource != null) {
            stmt.bindString(57, dataSource);
        }

        Long rolloutId = entity.getRolloutId();
        if (rolloutId != null) {
            stmt.bindLong(58, rolloutId);
        }

        String photoBase64 = entity.getPhotoBase64();
        if (photoBase64 != null) {
            stmt.bindString(59, photoBase64);
        }

        String signature = entity.getSignature();
        if (signature != null) {
            stmt.bindString(60, signature);
        }

        List<String> photos = entity.getPhotos();
        if (photos != null) {
            stmt.bindString(61, photosConverter.convertToDatabaseValue(photos));
        }
    }

    /**
     * Runs the base attach first and then hands the entity the session this DAO was built with,
     * which is null when the one-argument constructor was used.
     */
    @Override
    protected final void attachEntity(DiabetesOfflineFlowUpEntity entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /**
     * The primary key is column offset+0 of the current row; a NULL there gives a null key instead
     * of the 0 that getLong would return.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Builds a new entity from the cursor's current row starting at column offset; offset is 0 for
     * a plain query and larger when this table's columns sit after others in a joined row.
     * Nullable columns are checked with isNull first, while primitive columns are read directly.
     */
    @Override
    public DiabetesOfflineFlowUpEntity readEntity(Cursor cursor, int offset) {
        DiabetesOfflineFlowUpEntity entity = new DiabetesOfflineFlowUpEntity( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // personalid
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // cardid
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // personalSex
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // personalName
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // personalBirth
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // thisTimeGly
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // withdrawReason
                cursor.getInt(offset + 8), // status
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // visitDate
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // visitWay
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // curSymptom
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // otherSymptom
                cursor.getFloat(offset + 13), // stature
                cursor.getFloat(offset + 14), // avoirdupois
                cursor.getFloat(offset + 15), // targetAvoirdupois
                cursor.getFloat(offset + 16), // physique
                cursor.getFloat(offset + 17), // targetPhysique
                cursor.getFloat(offset + 18), // pressureH
                cursor.getFloat(offset + 19), // pressureL
                cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // arteriopalmus
                cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // arteriopalmusRemark
                cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // otherPositive
                cursor.isNull(offset + 23) ? null : cursor.getShort(offset + 23), // smoke
                cursor.isNull(offset + 24) ? null : cursor.getShort(offset + 24), // targetSmoke
                cursor.getFloat(offset + 25), // drink
                cursor.getFloat(offset + 26), // targetDrink
                cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // training
                cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // targetTraining
                cursor.isNull(offset + 29) ? null : cursor.getShort(offset + 29), // trainingMin
                cursor.isNull(offset + 30) ? null : cursor.getShort(offset + 30), // targetTrainingMin
                cursor.isNull(offset + 31) ? null : cursor.getShort(offset + 31), // rice
                cursor.isNull(offset + 32) ? null : cursor.getShort(offset + 32), // targetRice
                cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // mentality
                cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // compiance
                cursor.getFloat(offset + 35), // fbg
                cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // lowEffects
                cursor.getFloat(offset + 37), // hgb
                cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // hgbDate
                cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // subCheck
                cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // dependence
                cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // sideEffects
                cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // effectsState
                cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // visitType
                cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44), // insulinType
                cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45), // insulinYfyl
                cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46), // nextVisitDate
                cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47), // inputMan
                cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48), // createtime
                cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49), // createorg
                cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50), // creater
                cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51), // nextManagementMeasures
                cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52), // remarks
                cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53), // residentSignature
                cursor.isNull(offset + 54) ? null : cursor.getString(offset + 54), // visitYear
                cursor.isNull(offset + 55) ? null : cursor.getString(offset + 55), // visitCount
                cursor.isNull(offset + 56) ? null : cursor.getString(offset + 56), // dataSource
                cursor.isNull(offset + 57) ? null : cursor.getLong(offset + 57), // rolloutId
                cursor.isNull(offset + 58) ? null : cursor.getString(offset + 58), // photoBase64
                cursor.isNull(offset + 59) ? null : cursor.getString(offset + 59), // signature
                cursor.isNull(offset + 60) ? null : photosConverter.convertToEntityProperty(cursor.getString(offset + 60)) // photos
        );
        // The entity returned here is not yet attached to a session; the base class's load path
        // takes care of identity caching and attachment.
        return entity;
    }

    /**
     * Refills an existing entity in place from the row at offset, using the same positions and
     * null handling as the constructing readEntity, so the two must change together.
     */
    @Override
    public void readEntity(Cursor cursor, DiabetesOfflineFlowUpEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPersonalid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCardid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPersonalSex(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPersonalName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPersonalBirth(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setThisTimeGly(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setWithdrawReason(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // Read without an isNull check because the column is NOT NULL; the same holds for every
        // getFloat call in this method.
        entity.setStatus(cursor.getInt(offset + 8));
        entity.setVisitDate(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setVisitWay(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCurSymptom(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setOtherSymptom(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setStature(cursor.getFloat(offset + 13));
        entity.setAvoirdupois(cursor.getFloat(offset + 14));
        entity.setTargetAvoirdupois(cursor.getFloat(offset + 15));
        entity.setPhysique(cursor.getFloat(offset + 16));
        entity.setTargetPhysique(cursor.getFloat(offset + 17));
        entity.setPressureH(cursor.getFloat(offset + 18));
        entity.setPressureL(cursor.getFloat(offset + 19));
        entity.setArteriopalmus(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setArteriopalmusRemark(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setOtherPositive(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setSmoke(cursor.isNull(offset + 23) ? null : cursor.getShort(offset + 23));
        entity.setTargetSmoke(cursor.isNull(offset + 24) ? null : cursor.getShort(offset + 24));
        entity.setDrink(cursor.getFloat(offset + 25));
        entity.setTargetDrink(cursor.getFloat(offset + 26));
        entity.setTraining(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setTargetTraining(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setTrainingMin(cursor.isNull(offset + 29) ? null : cursor.getShort(offset + 29));
        entity.setTargetTrainingMin(cursor.isNull(offset + 30) ? null : cursor.getShort(offset + 30));
        entity.setRice(cursor.isNull(offset + 31) ? null : cursor.getShort(offset + 31));
        entity.setTargetRice(cursor.isNull(offset + 32) ? null : cursor.getShort(offset + 32));
        entity.setMentality(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setCompiance(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setFbg(cursor.getFloat(offset + 35));
        entity.setLowEffects(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setHgb(cursor.getFloat(offset + 37));
        entity.setHgbDate(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setSubCheck(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setDependence(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setSideEffects(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setEffectsState(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setVisitType(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        entity.setInsulinType(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
        entity.setInsulinYfyl(cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45));
        entity.setNextVisitDate(cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46));
        entity.setInputMan(cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47));
        entity.setCreatetime(cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48));
        entity.setCreateorg(cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49));
        entity.setCreater(cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50));
        entity.setNextManagementMeasures(cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51));
        entity.setRemarks(cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52));
        entity.setResidentSignature(cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53));
        entity.setVisitYear(cursor.isNull(offset + 54) ? null : cursor.getString(offset + 54));
        entity.setVisitCount(cursor.isNull(offset + 55) ? null : cursor.getString(offset + 55));
        entity.setDataSource(cursor.isNull(offset + 56) ? null : cursor.getString(offset + 56));
        entity.setRolloutId(cursor.isNull(offset + 57) ? null : cursor.getLong(offset + 57));
        entity.setPhotoBase64(cursor.isNull(offset + 58) ? null : cursor.getString(offset + 58));
        entity.setSignature(cursor.isNull(offset + 59) ? null : cursor.getString(offset + 59));
        // A NULL column sets photos to null without touching the converter; otherwise the stored
        // text is turned back into a list by the same converter that produced it.
        entity.setPhotos(cursor.isNull(offset + 60) ? null : photosConverter.convertToEntityProperty(cursor.getString(offset + 60)));
    }

    /**
     * After an insert SQLite reports the new row id, which for an INTEGER PRIMARY KEY column is
     * the _id value itself, so it is written into the entity and returned as the key the identity
     * scope will use.
     */
    @Override
    protected final Long updateKeyAfterInsert(DiabetesOfflineFlowUpEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * A null entity yields a null key instead of an exception; otherwise the result is whatever id
     * the entity currently holds, null before its first insert.
     */
    @Override
    public Long getKey(DiabetesOfflineFlowUpEntity entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey this dereferences the entity directly, so it expects a non-null argument; it
     * reports false for an entity that has not been inserted yet.
     */
    @Override
    public boolean hasKey(DiabetesOfflineFlowUpEntity entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true allows the base class's update and refresh operations on this entity type.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Builds the joined SELECT on first use and caches it in selectDeep; it needs daoSession to be
     * set because the roll-out columns come from the roll-out DAO.
     */
    protected String getSelectDeep() {
        if (selectDeep == null) {
            // Columns of this table are listed first under alias T, so they occupy positions 0 to
            // 60 of each joined row, which is what loadCurrentDeep assumes.
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            // Roll-out columns follow under alias T0, starting at position 61, the length of this
            // DAO's column list.
            SqlUtils.appendColumns(builder, "T0", daoSession.getDiabetesRollOutDao().getAllColumns());
            builder.append(" FROM DIABETES_OFFLINE_FLOW_UP_ENTITY T");
            // A LEFT JOIN keeps follow-up rows whose ROLLOUT_ID is NULL or matches no roll-out
            // row; in those rows every T0 column comes back NULL.
            builder.append(" LEFT JOIN DIABETES_ROLL_OUT T0 ON T.\"ROLLOUT_ID\"=T0.\"_id\"");
            // The trailing space lets callers append a clause such as WHERE directly, as loadDeep
            // and queryDeep do.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }

    /**
     * Reads one joined row: this entity from columns starting at 0, then the linked roll-out from
     * the columns that follow, and stores it on the entity.
     */
    protected DiabetesOfflineFlowUpEntity loadCurrentDeep(Cursor cursor, boolean lock) {
        // The lock flag is passed through to the base class's loadCurrent; callers that already
        // hold the identity scope lock pass false.
        DiabetesOfflineFlowUpEntity entity = loadCurrent(cursor, 0, lock);
        // The roll-out columns begin right after this table's own, so with 61 columns here the
        // offset is 61, matching the order in which getSelectDeep listed them.
        int offset = getAllColumns().length;

        // Delegates reading of the T0 columns to the roll-out DAO via loadCurrentOther, so that
        // DAO's own readEntity and caching rules decide what object comes back.
        entity.setRollout(loadCurrentOther(daoSession.getDiabetesRollOutDao(), cursor, offset));

        return entity;
    }

    /**
     * Loads one entity by primary key together with its roll-out in a single joined query; returns
     * null for a null key or when no row matches, and throws when more than one row matches.
     */
    public DiabetesOfflineFlowUpEntity loadDeep(Long key) {
        // Fails early if the entity does not have exactly one primary-key column, because the
        // WHERE clause below binds a single key value.
        assertSinglePk();
        // A null key cannot match any _id, so it returns null without running a query.
        if (key == null) {
            return null;
        }

        // Copies the cached prefix into a new builder so the cached text itself is never extended
        // with this call's WHERE clause.
        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Appends a condition of the form T."_id"=? for each primary-key column, leaving one
        // placeholder filled by keyArray.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        // rawQuery takes its arguments as strings, so the key is passed in text form, for example
        // key 42 becomes "42".
        String[] keyArray = new String[] { key.toString() };
        // The cursor is closed in the finally block below on every outcome, including the early
        // null return and the exception.
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // moveToFirst returns false for an empty result, which is the key-not-found case.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                // More than one row for a primary key is reported as an error rather than silently
                // returning the first row; getCount gives the actual number in the message.
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // Passes lock true because this single read does not hold the identity scope lock
            // itself.
            return loadCurrentDeep(cursor, true);
        } finally {
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new DiabetesOfflineFlowUpEntity objects. */
    public List<DiabetesOfflineFlowUpEntity> loadAllDeepFromCursor(Cursor cursor) {
        // The list is sized to the row count up front; a cursor with no rows gives an empty list
        // without ever taking the lock.
        int count = cursor.getCount();
        List<DiabetesOfflineFlowUpEntity> list = new ArrayList<DiabetesOfflineFlowUpEntity>(count);
        
        if (cursor.moveToFirst()) {
            if (identityScope != null) {
                // The identity scope is locked once for the whole loop and given room for count
                // entries, which is why loadCurrentDeep is called with lock false inside.
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    // Each pass reads the joined row under the cursor into a new or cached entity
                    // with its roll-out filled in.
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                // Unlocking in finally keeps the identity scope usable even if reading a row
                // throws partway through the loop.
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        // The cursor is left open here; closing it is the caller's job, which
        // loadDeepAllAndCloseCursor does.
        return list;
    }
    
    /**
     * Reads every row through loadAllDeepFromCursor and always closes the cursor afterwards, even
     * when reading throws.
     */
    protected List<DiabetesOfflineFlowUpEntity> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<DiabetesOfflineFlowUpEntity> queryDeep(String where, String... selectionArg) {
        // The caller's text is appended verbatim after the cached joined SELECT, so it must start
        // with a clause such as WHERE, may refer to the T and T0 aliases, and its ? placeholders
        // are filled from selectionArg in order.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
