/*
 * Maps HdDiseaseManageHypertension entities to and from the HD_DISEASE_MANAGE_HYPERTENSION SQLite
 * table through greenDAO's AbstractDao, keyed by a Long id stored in the _id column. Writes go
 * through bindValues, which copies entity fields onto statement parameters; reads go through
 * readKey and readEntity, which pull the same fields back out of a cursor by column position. The
 * Properties ordinals, the CREATE TABLE column order, the bind indices (ordinal + 1) and the
 * cursor offsets (offset + ordinal) must all stay aligned, so a column added or moved in one place
 * has to be moved in every one of them. The photos list is stored as a single TEXT column through
 * a shared StringConverter. The deep-load methods join the HD_PERSONAL_ROLL_OUT row named by
 * ROLLOUT_ID, using the DaoSession given at construction.
 */
package com.dratemex.newdoctor.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dratemex.newdoctor.entity.db.HdDiseaseManageHypertension;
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
 * DAO for table "HD_DISEASE_MANAGE_HYPERTENSION".
*/
public class HdDiseaseManageHypertensionDao extends AbstractDao<HdDiseaseManageHypertension, Long> {

    /**
     * Table name constant; createTable, dropTable and getSelectDeep spell the name out literally
     * instead of reading this field, so a rename has to touch each of them too.
     */
    public static final String TABLENAME = "HD_DISEASE_MANAGE_HYPERTENSION";

    /**
     * Properties of entity HdDiseaseManageHypertension.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key (fourth argument true) mapped to column _id. Each
         * Property's ordinal equals its column position in createTable and its cursor offset in
         * readEntity, and is one less than its bind index in bindValues.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Ordinals 1 to 7 are nullable TEXT columns; a null field is stored as NULL and read back
         * as null.
         */
        public final static Property Personalid = new Property(1, String.class, "personalid", false, "PERSONALID");
        public final static Property Cardid = new Property(2, String.class, "cardid", false, "CARDID");
        public final static Property PersonalSex = new Property(3, String.class, "personalSex", false, "PERSONAL_SEX");
        public final static Property PersonalName = new Property(4, String.class, "personalName", false, "PERSONAL_NAME");
        public final static Property PersonalBirth = new Property(5, String.class, "personalBirth", false, "PERSONAL_BIRTH");
        public final static Property ThisTimeHbp = new Property(6, String.class, "thisTimeHbp", false, "THIS_TIME_HBP");
        public final static Property WithdrawReason = new Property(7, String.class, "withdrawReason", false, "WITHDRAW_REASON");
        /**
         * Status is a primitive int, so its column is INTEGER NOT NULL and bindValues always binds
         * it; the entity has no null state for it.
         */
        public final static Property Status = new Property(8, int.class, "status", false, "STATUS");
        public final static Property VisitDate = new Property(9, String.class, "visitDate", false, "VISIT_DATE");
        public final static Property VisitWay = new Property(10, String.class, "visitWay", false, "VISIT_WAY");
        public final static Property CurSymptom = new Property(11, String.class, "curSymptom", false, "CUR_SYMPTOM");
        public final static Property OtherSymptom = new Property(12, String.class, "otherSymptom", false, "OTHER_SYMPTOM");
        /**
         * Ordinals 13 to 20 are primitive floats: they are always bound with bindDouble and stored
         * in REAL NOT NULL columns, so an unset field is written as 0.0 rather than NULL.
         */
        public final static Property Stature = new Property(13, float.class, "stature", false, "STATURE");
        public final static Property Avoirdupois = new Property(14, float.class, "avoirdupois", false, "AVOIRDUPOIS");
        public final static Property TargetAvoirdupois = new Property(15, float.class, "targetAvoirdupois", false, "TARGET_AVOIRDUPOIS");
        public final static Property Physique = new Property(16, float.class, "physique", false, "PHYSIQUE");
        public final static Property TargetPhysique = new Property(17, float.class, "targetPhysique", false, "TARGET_PHYSIQUE");
        public final static Property PressureH = new Property(18, float.class, "pressureH", false, "PRESSURE_H");
        public final static Property PressureL = new Property(19, float.class, "pressureL", false, "PRESSURE_L");
        public final static Property PulseRate = new Property(20, float.class, "pulseRate", false, "PULSE_RATE");
        public final static Property OtherPositive = new Property(21, String.class, "otherPositive", false, "OTHER_POSITIVE");
        /**
         * Smoke, TargetSmoke, TrainingMin and TargetTrainingMin are boxed Short values in nullable
         * INTEGER columns; they are bound with bindLong when present and read back with getShort.
         */
        public final static Property Smoke = new Property(22, Short.class, "smoke", false, "SMOKE");
        public final static Property TargetSmoke = new Property(23, Short.class, "targetSmoke", false, "TARGET_SMOKE");
        /**
         * Drink and TargetDrink are primitive floats like ordinals 13 to 20, and are likewise NOT
         * NULL and always bound.
         */
        public final static Property Drink = new Property(24, float.class, "drink", false, "DRINK");
        public final static Property TargetDrink = new Property(25, float.class, "targetDrink", false, "TARGET_DRINK");
        public final static Property Training = new Property(26, String.class, "training", false, "TRAINING");
        public final static Property TargetTraining = new Property(27, String.class, "targetTraining", false, "TARGET_TRAINING");
        public final static Property TrainingMin = new Property(28, Short.class, "trainingMin", false, "TRAINING_MIN");
        public final static Property TargetTrainingMin = new Property(29, Short.class, "targetTrainingMin", false, "TARGET_TRAINING_MIN");
        public final static Property Salt = new Property(30, String.class, "salt", false, "SALT");
        public final static Property TargetSalt = new Property(31, String.class, "targetSalt", false, "TARGET_SALT");
        public final static Property Mentality = new Property(32, String.class, "mentality", false, "MENTALITY");
        public final static Property Compiance = new Property(33, String.class, "compiance", false, "COMPIANCE");
        public final static Property SubCheck = new Property(34, String.class, "subCheck", false, "SUB_CHECK");
        public final static Property Dependence = new Property(35, String.class, "dependence", false, "DEPENDENCE");
        public final static Property SideEffects = new Property(36, String.class, "sideEffects", false, "SIDE_EFFECTS");
        public final static Property EffectsState = new Property(37, String.class, "effectsState", false, "EFFECTS_STATE");
        public final static Property VisitType = new Property(38, String.class, "visitType", false, "VISIT_TYPE");
        public final static Property NextVisitDate = new Property(39, String.class, "nextVisitDate", false, "NEXT_VISIT_DATE");
        public final static Property InputMan = new Property(40, String.class, "inputMan", false, "INPUT_MAN");
        /**
         * Createtime, like VisitDate, NextVisitDate and PersonalBirth, is plain TEXT, so any date
         * format is stored exactly as given and compared as a string in queries.
         */
        public final static Property Createtime = new Property(41, String.class, "createtime", false, "CREATETIME");
        public final static Property Createorg = new Property(42, String.class, "createorg", false, "CREATEORG");
        public final static Property Creater = new Property(43, String.class, "creater", false, "CREATER");
        public final static Property NextManagementMeasures = new Property(44, String.class, "nextManagementMeasures", false, "NEXT_MANAGEMENT_MEASURES");
        public final static Property Remarks = new Property(45, String.class, "remarks", false, "REMARKS");
        public final static Property ResidentSignature = new Property(46, String.class, "residentSignature", false, "RESIDENT_SIGNATURE");
        /**
         * VisitYear and VisitCount are TEXT rather than numbers, so ordering on them in a query is
         * lexical; for example "10" sorts before "9".
         */
        public final static Property VisitYear = new Property(47, String.class, "visitYear", false, "VISIT_YEAR");
        public final static Property VisitCount = new Property(48, String.class, "visitCount", false, "VISIT_COUNT");
        public final static Property DataSource = new Property(49, String.class, "dataSource", false, "DATA_SOURCE");
        /**
         * RolloutId is the foreign key that getSelectDeep joins against the _id of
         * HD_PERSONAL_ROLL_OUT; a null value leaves the joined columns NULL under the LEFT JOIN.
         */
        public final static Property RolloutId = new Property(50, Long.class, "rolloutId", false, "ROLLOUT_ID");
        /**
         * PhotoBase64 and Signature are single TEXT values stored without any conversion, unlike
         * Photos.
         */
        public final static Property PhotoBase64 = new Property(51, String.class, "photoBase64", false, "PHOTO_BASE64");
        public final static Property Signature = new Property(52, String.class, "signature", false, "SIGNATURE");
        /**
         * Photos is a List<String> in the entity but one TEXT column here; photosConverter
         * translates between the two on every write and read.
         */
        public final static Property Photos = new Property(53, String.class, "photos", false, "PHOTOS");
    }

    /**
     * Cached deep SELECT text; null until getSelectDeep first builds it, then reused for the life
     * of this DAO.
     */
    private String selectDeep;
    /**
     * A single converter instance shared by both bindValues overloads and both readEntity methods
     * for the PHOTOS column.
     */
    private final StringConverter photosConverter = new StringConverter();
    /**
     * Session used to reach HdPersonalRollOutDao for deep loads and handed to each attached
     * entity; it stays null when the one-argument constructor is used.
     */
    private DaoSession daoSession;

    /**
     * Leaves daoSession null. getSelectDeep and loadCurrentDeep call methods on daoSession, so an
     * instance built this way supports only plain, non-deep loads.
     */
    public HdDiseaseManageHypertensionDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Keeps its own reference to the session because the deep-load and attach logic below reads
     * this field.
     */
    public HdDiseaseManageHypertensionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The prefix is empty when ifNotExists is false, so creating over an existing table then
        // fails in SQLite instead of being skipped.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // This column order fixes the positions that readEntity reads by offset and bindValues
        // binds by index. Primitive entity fields get NOT NULL; boxed and String fields stay
        // nullable. AUTOINCREMENT on _id makes SQLite choose a new, never-reused rowid whenever
        // the id is bound as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"HD_DISEASE_MANAGE_HYPERTENSION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PERSONALID\" TEXT," + // 1: personalid
                "\"CARDID\" TEXT," + // 2: cardid
                "\"PERSONAL_SEX\" TEXT," + // 3: personalSex
                "\"PERSONAL_NAME\" TEXT," + // 4: personalName
                "\"PERSONAL_BIRTH\" TEXT," + // 5: personalBirth
                "\"THIS_TIME_HBP\" TEXT," + // 6: thisTimeHbp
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
                "\"PULSE_RATE\" REAL NOT NULL ," + // 20: pulseRate
                "\"OTHER_POSITIVE\" TEXT," + // 21: otherPositive
                "\"SMOKE\" INTEGER," + // 22: smoke
                "\"TARGET_SMOKE\" INTEGER," + // 23: targetSmoke
                "\"DRINK\" REAL NOT NULL ," + // 24: drink
                "\"TARGET_DRINK\" REAL NOT NULL ," + // 25: targetDrink
                "\"TRAINING\" TEXT," + // 26: training
                "\"TARGET_TRAINING\" TEXT," + // 27: targetTraining
                "\"TRAINING_MIN\" INTEGER," + // 28: trainingMin
                "\"TARGET_TRAINING_MIN\" INTEGER," + // 29: targetTrainingMin
                "\"SALT\" TEXT," + // 30: salt
                "\"TARGET_SALT\" TEXT," + // 31: targetSalt
                "\"MENTALITY\" TEXT," + // 32: mentality
                "\"COMPIANCE\" TEXT," + // 33: compiance
                "\"SUB_CHECK\" TEXT," + // 34: subCheck
                "\"DEPENDENCE\" TEXT," + // 35: dependence
                "\"SIDE_EFFECTS\" TEXT," + // 36: sideEffects
                "\"EFFECTS_STATE\" TEXT," + // 37: effectsState
                "\"VISIT_TYPE\" TEXT," + // 38: visitType
                "\"NEXT_VISIT_DATE\" TEXT," + // 39: nextVisitDate
                "\"INPUT_MAN\" TEXT," + // 40: inputMan
                "\"CREATETIME\" TEXT," + // 41: createtime
                "\"CREATEORG\" TEXT," + // 42: createorg
                "\"CREATER\" TEXT," + // 43: creater
                "\"NEXT_MANAGEMENT_MEASURES\" TEXT," + // 44: nextManagementMeasures
                "\"REMARKS\" TEXT," + // 45: remarks
                "\"RESIDENT_SIGNATURE\" TEXT," + // 46: residentSignature
                "\"VISIT_YEAR\" TEXT," + // 47: visitYear
                "\"VISIT_COUNT\" TEXT," + // 48: visitCount
                "\"DATA_SOURCE\" TEXT," + // 49: dataSource
                "\"ROLLOUT_ID\" INTEGER," + // 50: rolloutId
                "\"PHOTO_BASE64\" TEXT," + // 51: photoBase64
                "\"SIGNATURE\" TEXT," + // 52: signature
                "\"PHOTOS\" TEXT);"); // 53: photos
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an SQLite error rather
        // than being ignored.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HD_DISEASE_MANAGE_HYPERTENSION\"";
        db.execSQL(sql);
    }

    /**
     * Copies every entity field onto the statement in column order, using 1-based parameter
     * indices (column ordinal + 1), for greenDAO's DatabaseStatement wrapper. The SQLiteStatement
     * overload below performs the same sequence for the raw Android statement and must stay
     * identical to this one.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, HdDiseaseManageHypertension entity) {
        // Clearing first matters because statement objects are reused. A field that is null now is
        // simply not bound; without this reset it would keep the value bound for the previous
        // entity instead of becoming NULL.
        stmt.clearBindings();
 
        // A null id is left unbound, so an insert supplies NULL to _id and SQLite assigns the next
        // rowid, which updateKeyAfterInsert then copies back into the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Every String field follows this pattern: it is bound with bindString only when non-null,
        // and is otherwise left cleared as NULL by the reset above.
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
 
        String thisTimeHbp = entity.getThisTimeHbp();
        if (thisTimeHbp != null) {
            stmt.bindString(7, thisTimeHbp);
        }
 
        String withdrawReason = entity.getWithdrawReason();
        if (withdrawReason != null) {
            stmt.bindString(8, withdrawReason);
        }
        // No null check is needed, because status is a primitive int and its column is NOT NULL.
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
        // Floats are widened to double for binding; for example, a stature of 170.5f binds as
        // 170.5, and readEntity narrows it back with getFloat.
        stmt.bindDouble(14, entity.getStature());
        stmt.bindDouble(15, entity.getAvoirdupois());
        stmt.bindDouble(16, entity.getTargetAvoirdupois());
        stmt.bindDouble(17, entity.getPhysique());
        stmt.bindDouble(18, entity.getTargetPhysique());
        stmt.bindDouble(19, entity.getPressureH());
        stmt.bindDouble(20, entity.getPressureL());
        stmt.bindDouble(21, entity.getPulseRate());
 
        String otherPositive = entity.getOtherPositive();
        if (otherPositive != null) {
            stmt.bindString(22, otherPositive);
        }
 
        // The Short is unboxed and widened to long for bindLong; a null Short leaves parameter 23
        // cleared to NULL.
        Short smoke = entity.getSmoke();
        if (smoke != null) {
            stmt.bindLong(23, smoke);
        }
 
        Short targetSmoke = entity.getTargetSmoke();
        if (targetSmoke != null) {
            stmt.bindLong(24, targetSmoke);
        }
        // Drink values are bound unconditionally, like the other primitive floats, matching their
        // NOT NULL columns.
        stmt.bindDouble(25, entity.getDrink());
        stmt.bindDouble(26, entity.getTargetDrink());
 
        String training = entity.getTraining();
        if (training != null) {
            stmt.bindString(27, training);
        }
 
        String targetTraining = entity.getTargetTraining();
        if (targetTraining != null) {
            stmt.bindString(28, targetTraining);
        }
 
        // trainingMin and targetTrainingMin follow the same Short pattern as smoke, at indices 29
        // and 30.
        Short trainingMin = entity.getTrainingMin();
        if (trainingMin != null) {
            stmt.bindLong(29, trainingMin);
        }
 
        Short targetTrainingMin = entity.getTargetTrainingMin();
        if (targetTrainingMin != null) {
            stmt.bindLong(30, targetTrainingMin);
        }
 
        String salt = entity.getSalt();
        if (salt != null) {
            stmt.bindString(31, salt);
        }
 
        String targetSalt = entity.getTargetSalt();
        if (targetSalt != null) {
            stmt.bindString(32, targetSalt);
        }
 
        String mentality = entity.getMentality();
        if (mentality != null) {
            stmt.bindString(33, mentality);
        }
 
        String compiance = entity.getCompiance();
        if (compiance != null) {
            stmt.bindString(34, compiance);
        }
 
        String subCheck = entity.getSubCheck();
        if (subCheck != null) {
            stmt.bindString(35, subCheck);
        }
 
        String dependence = entity.getDependence();
        if (dependence != null) {
            stmt.bindString(36, dependence);
        }
 
        String sideEffects = entity.getSideEffects();
        if (sideEffects != null) {
            stmt.bindString(37, sideEffects);
        }
 
        String effectsState = entity.getEffectsState();
        if (effectsState != null) {
            stmt.bindString(38, effectsState);
        }
 
        String visitType = entity.getVisitType();
        if (visitType != null) {
            stmt.bindString(39, visitType);
        }
 
        String nextVisitDate = entity.getNextVisitDate();
        if (nextVisitDate != null) {
            stmt.bindString(40, nextVisitDate);
        }
 
        String inputMan = entity.getInputMan();
        if (inputMan != null) {
            stmt.bindString(41, inputMan);
        }
 
        String createtime = entity.getCreatetime();
        if (createtime != null) {
            stmt.bindString(42, createtime);
        }
 
        String createorg = entity.getCreateorg();
        if (createorg != null) {
            stmt.bindString(43, createorg);
        }
 
        String creater = entity.getCreater();
        if (creater != null) {
            stmt.bindString(44, creater);
        }
 
        String nextManagementMeasures = entity.getNextManagementMeasures();
        if (nextManagementMeasures != null) {
            stmt.bindString(45, nextManagementMeasures);
        }
 
        String remarks = entity.getRemarks();
        if (remarks != null) {
            stmt.bindString(46, remarks);
        }
 
        String residentSignature = entity.getResidentSignature();
        if (residentSignature != null) {
            stmt.bindString(47, residentSignature);
        }
 
        String visitYear = entity.getVisitYear();
        if (visitYear != null) {
            stmt.bindString(48, visitYear);
        }
 
        String visitCount = entity.getVisitCount();
        if (visitCount != null) {
            stmt.bindString(49, visitCount);
        }
 
        String dataSource = entity.getDataSource();
        if (dataSource != null) {
            stmt.bindString(50, dataSource);
        }
 
        // rolloutId is the join key used by getSelectDeep; leaving it null keeps the row, but a
        // deep load then finds no joined rollout.
        Long rolloutId = entity.getRolloutId();
        if (rolloutId != null) {
            stmt.bindLong(51, rolloutId);
        }
 
        String photoBase64 = entity.getPhotoBase64();
        if (photoBase64 != null) {
            stmt.bindString(52, photoBase64);
        }
 
        String signature = entity.getSignature();
        if (signature != null) {
            stmt.bindString(53, signature);
        }
 
        // The list becomes one string via photosConverter, and a null list stores NULL. readEntity
        // only calls the converter back for non-NULL text, so null round-trips as null.
        List<String> photos = entity.getPhotos();
        if (photos != null) {
            stmt.bindString(54, photosConverter.convertToDatabaseValue(photos));
        }
    }

    /**
     * Same binding sequence as the DatabaseStatement overload, but against
     * android.database.sqlite.SQLiteStatement; any column change has to be mirrored in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, HdDiseaseManageHypertension entity) {
        // Reset for the same reason as above: unbound parameters must read as NULL, not as
        // leftovers from the previous entity.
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
 
        String thisTimeHbp = entity.getThisTimeHbp();
        if (thisTimeHbp != null) {
            stmt.bindString(7, thisTimeHbp);
        }
 
        String withdrawReason = entity.getWithdrawReason();
        if (withdrawReason != null) {
            stmt.bindString(8, withdrawReason);
        }
        // Bound unconditionally, matching the NOT NULL STATUS column.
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
        // Indices 14 to 21 carry the eight primitive float measurements, which are always bound.
        stmt.bindDouble(14, entity.getStature());
        stmt.bindDouble(15, entity.getAvoirdupois());
        stmt.bindDouble(16, entity.getTargetAvoirdupois());
        stmt.bindDouble(17, entity.getPhysique());
        stmt.bindDouble(18, entity.getTargetPhysique());
        stmt.bindDouble(19, entity.getPressureH());
        stmt.bindDouble(20, entity.getPressureL());
        stmt.bindDouble(21, entity.getPulseRate());
 
        String otherPositive = entity.getOtherPositive();
        if (otherPositive != null) {
            stmt.bindString(22, otherPositive);
        }
 
        Short smoke = entity.getSmoke();
        if (smoke != null) {
            stmt.bindLong(23, smoke);
        }
 
        Short targetSmoke = entity.getTargetSmoke();
        if (targetSmoke != null) {
            stmt.bindLong(24, targetSmoke);
        }
        stmt.bindDouble(25, entity.getDrink());
        stmt.bindDouble(26, entity.getTargetDrink());
 
        String training = entity.getTraining();
        if (training != null) {
            stmt.bindString(27, training);
        }
 
        String targetTraining = entity.getTargetTraining();
        if (targetTraining != null) {
            stmt.bindString(28, targetTraining);
        }
 
        Short trainingMin = entity.getTrainingMin();
        if (trainingMin != null) {
            stmt.bindLong(29, trainingMin);
        }
 
        Short targetTrainingMin = entity.getTargetTrainingMin();
        if (targetTrainingMin != null) {
            stmt.bindLong(30, targetTrainingMin);
        }
 
        String salt = entity.getSalt();
        if (salt != null) {
            stmt.bindString(31, salt);
        }
 
        String targetSalt = entity.getTargetSalt();
        if (targetSalt != null) {
            stmt.bindString(32, targetSalt);
        }
 
        String mentality = entity.getMentality();
        if (mentality != null) {
            stmt.bindString(33, mentality);
        }
 
        String compiance = entity.getCompiance();
        if (compiance != null) {
            stmt.bindString(34, compiance);
        }
 
        String subCheck = entity.getSubCheck();
        if (subCheck != null) {
            stmt.bindString(35, subCheck);
        }
 
        String dependence = entity.getDependence();
        if (dependence != null) {
            stmt.bindString(36, dependence);
        }
 
        String sideEffects = entity.getSideEffects();
        if (sideEffects != null) {
            stmt.bindString(37, sideEffects);
        }
 
        String effectsState = entity.getEffectsState();
        if (effectsState != null) {
            stmt.bindString(38, effectsState);
        }
 
        String visitType = entity.getVisitType();
        if (visitType != null) {
            stmt.bindString(39, visitType);
        }
 
        String nextVisitDate = entity.getNextVisitDate();
        if (nextVisitDate != null) {
            stmt.bindString(40, nextVisitDate);
        }
 
        String inputMan = entity.getInputMan();
        if (inputMan != null) {
            stmt.bindString(41, inputMan);
        }
 
        String createtime = entity.getCreatetime();
        if (createtime != null) {
            stmt.bindString(42, createtime);
        }
 
        String createorg = entity.getCreateorg();
        if (createorg != null) {
            stmt.bindString(43, createorg);
        }
 
        String creater = entity.getCreater();
        if (creater != null) {
            stmt.bindString(44, creater);
        }
 
        String nextManagementMeasures = entity.getNextManagementMeasures();
        if (nextManagementMeasures != null) {
            stmt.bindString(45, nextManagementMeasures);
        }
 
        String remarks = entity.getRemarks();
        if (remarks != null) {
            stmt.bindString(46, remarks);
        }
 
        String residentSignature = entity.getResidentSignature();
        if (residentSignature != null) {
            stmt.bindString(47, residentSignature);
        }
 
        String visitYear = entity.getVisitYear();
        if (visitYear != null) {
            stmt.bindString(48, visitYear);
        }
 
        String visitCount = entity.getVisitCount();
        if (visitCount != null) {
            stmt.bindString(49, visitCount);
        }
 
        String dataSource = entity.getDataSource();
        if (dataSource != null) {
            stmt.bindString(50, dataSource);
        }
 
        // Join key for the deep queries, bound at index 51 only when it is set.
        Long rolloutId = entity.getRolloutId();
        if (rolloutId != null) {
            stmt.bindLong(51, rolloutId);
        }
 
        String photoBase64 = entity.getPhotoBase64();
        if (photoBase64 != null) {
            stmt.bindString(52, photoBase64);
        }
 
        String signature = entity.getSignature();
        if (signature != null) {
            stmt.bindString(53, signature);
        }
 
        List<String> photos = entity.getPhotos();
        if (photos != null) {
            // Converter output goes to parameter 54, the last column; indices run from 1 to 54 for
            // the 54 properties.
            stmt.bindString(54, photosConverter.convertToDatabaseValue(photos));
        }
    }

    /**
     * Runs the base attach, then gives the entity this DAO's session, so the entity holds a
     * session reference for its own later calls.
     */
    @Override
    protected final void attachEntity(HdDiseaseManageHypertension entity) {
        super.attachEntity(entity);
        // daoSession is null here when the one-argument constructor was used, so the entity then
        // receives null.
        entity.__setDaoSession(daoSession);
    }

    /**
     * Reads only the primary key column at offset + 0; a NULL _id yields a null key rather than 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity from one cursor row starting at offset. The offset lets the same reader
     * work when this table's 54 columns begin part-way through a wider joined row.
     */
    @Override
    public HdDiseaseManageHypertension readEntity(Cursor cursor, int offset) {
        // Arguments follow the entity constructor's parameter order, which matches the column
        // order. Nullable columns are checked with isNull first so that NULL becomes a Java null,
        // while primitive columns are read directly.
        HdDiseaseManageHypertension entity = new HdDiseaseManageHypertension( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // personalid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // cardid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // personalSex
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // personalName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // personalBirth
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // thisTimeHbp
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
            cursor.getFloat(offset + 20), // pulseRate
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // otherPositive
            cursor.isNull(offset + 22) ? null : cursor.getShort(offset + 22), // smoke
            cursor.isNull(offset + 23) ? null : cursor.getShort(offset + 23), // targetSmoke
            cursor.getFloat(offset + 24), // drink
            cursor.getFloat(offset + 25), // targetDrink
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // training
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // targetTraining
            cursor.isNull(offset + 28) ? null : cursor.getShort(offset + 28), // trainingMin
            cursor.isNull(offset + 29) ? null : cursor.getShort(offset + 29), // targetTrainingMin
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // salt
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // targetSalt
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // mentality
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // compiance
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // subCheck
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // dependence
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // sideEffects
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // effectsState
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // visitType
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // nextVisitDate
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // inputMan
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // createtime
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // createorg
            cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // creater
            cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44), // nextManagementMeasures
            cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45), // remarks
            cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46), // residentSignature
            cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47), // visitYear
            cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48), // visitCount
            cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49), // dataSource
            cursor.isNull(offset + 50) ? null : cursor.getLong(offset + 50), // rolloutId
            cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51), // photoBase64
            cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52), // signature
            cursor.isNull(offset + 53) ? null : photosConverter.convertToEntityProperty(cursor.getString(offset + 53)) // photos
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the row instead of allocating a new one,
     * using the same offsets and null handling as the constructor-based readEntity above.
     */
    @Override
    public void readEntity(Cursor cursor, HdDiseaseManageHypertension entity, int offset) {
        // The id is overwritten as well, so after this call the entity carries the key of the row
        // just read.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPersonalid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCardid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPersonalSex(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPersonalName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPersonalBirth(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setThisTimeHbp(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setWithdrawReason(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // Primitive setters receive the raw value with no isNull check, matching the NOT NULL
        // columns.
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
        entity.setPulseRate(cursor.getFloat(offset + 20));
        entity.setOtherPositive(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        // Boxed Short columns keep NULL as null here, unlike the float columns, which have no null
        // state.
        entity.setSmoke(cursor.isNull(offset + 22) ? null : cursor.getShort(offset + 22));
        entity.setTargetSmoke(cursor.isNull(offset + 23) ? null : cursor.getShort(offset + 23));
        entity.setDrink(cursor.getFloat(offset + 24));
        entity.setTargetDrink(cursor.getFloat(offset + 25));
        entity.setTraining(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setTargetTraining(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setTrainingMin(cursor.isNull(offset + 28) ? null : cursor.getShort(offset + 28));
        entity.setTargetTrainingMin(cursor.isNull(offset + 29) ? null : cursor.getShort(offset + 29));
        entity.setSalt(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setTargetSalt(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setMentality(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setCompiance(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setSubCheck(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setDependence(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setSideEffects(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setEffectsState(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setVisitType(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setNextVisitDate(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setInputMan(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setCreatetime(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setCreateorg(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setCreater(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        entity.setNextManagementMeasures(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
        entity.setRemarks(cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45));
        entity.setResidentSignature(cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46));
        entity.setVisitYear(cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47));
        entity.setVisitCount(cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48));
        entity.setDataSource(cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49));
        entity.setRolloutId(cursor.isNull(offset + 50) ? null : cursor.getLong(offset + 50));
        entity.setPhotoBase64(cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51));
        entity.setSignature(cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52));
        // The converter is only invoked for non-NULL text, so a NULL PHOTOS column sets the list
        // to null instead of passing null into the converter.
        entity.setPhotos(cursor.isNull(offset + 53) ? null : photosConverter.convertToEntityProperty(cursor.getString(offset + 53)));
     }
    
    /**
     * Called after an insert with the rowid that SQLite assigned; writing it into the entity keeps
     * the in-memory object and the _id column in step, so later updates and deletes by key find
     * the row.
     */
    @Override
    protected final Long updateKeyAfterInsert(HdDiseaseManageHypertension entity, long rowId) {
        entity.setId(rowId);
        // The same rowid is returned as the key that greenDAO uses for this entity from now on.
        return rowId;
    }
    
    /**
     * Tolerates null: a null entity gives a null key instead of throwing.
     */
    @Override
    public Long getKey(HdDiseaseManageHypertension entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }    

    /**
     * Unlike getKey, this dereferences entity directly, so it expects a non-null argument. A null
     * id is the case bindValues leaves unbound so that SQLite assigns one on insert.
     */
    @Override
    public boolean hasKey(HdDiseaseManageHypertension entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true lets greenDAO run UPDATE statements for this entity type.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Builds (once) the SELECT that joins the linked HD_PERSONAL_ROLL_OUT row. */
    protected String getSelectDeep() {
        // Built lazily on first use and cached in selectDeep; later calls return the same string.
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            // Alias T covers this table's 54 columns, so they occupy positions 0 to 53 in each
            // result row.
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            // The T0 columns follow, starting at position 54; loadCurrentDeep relies on this order
            // when it sets its offset to this DAO's column count.
            SqlUtils.appendColumns(builder, "T0", daoSession.getHdPersonalRollOutDao().getAllColumns());
            builder.append(" FROM HD_DISEASE_MANAGE_HYPERTENSION T");
            // LEFT JOIN keeps rows whose ROLLOUT_ID is NULL or matches no rollout row; the T0
            // columns then come back NULL.
            builder.append(" LEFT JOIN HD_PERSONAL_ROLL_OUT T0 ON T.\"ROLLOUT_ID\"=T0.\"_id\"");
            // The trailing space lets callers append a clause directly, as loadDeep does with
            // WHERE and as queryDeep does with its where argument.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    /**
     * Reads one joined row: first this entity from offset 0, then the rollout from the columns
     * after it, and attaches the rollout to the entity through setRollout.
     */
    protected HdDiseaseManageHypertension loadCurrentDeep(Cursor cursor, boolean lock) {
        HdDiseaseManageHypertension entity = loadCurrent(cursor, 0, lock);
        // The rollout columns start right after this table's. With 54 properties the offset is 54,
        // so rollout column 0 is read at cursor index 54.
        int offset = getAllColumns().length;

        entity.setRollout(loadCurrentOther(daoSession.getHdPersonalRollOutDao(), cursor, offset));

        return entity;    
    }

    /**
     * Loads one entity together with its rollout by primary key. It returns null for a null key or
     * when no row matches.
     */
    public HdDiseaseManageHypertension loadDeep(Long key) {
        // Guards the single-key assumption made by the one-element keyArray below.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        // Copies the cached SELECT text, so appending WHERE does not alter selectDeep itself.
        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Appends an equality test on T's primary key column with a ? placeholder, so the key is
        // passed as a bound argument rather than pasted into the SQL.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        // The key is passed as its decimal string; for example, key 42 is bound as "42".
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // An empty result returns null. More than one row means the key matched several rows,
            // which raises IllegalStateException carrying the row count.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // lock is true here because no identity-scope lock is held around this single read,
            // unlike in loadAllDeepFromCursor.
            return loadCurrentDeep(cursor, true);
        } finally {
            // The cursor is closed on every path, including the early null return and the
            // exception.
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new HdDiseaseManageHypertension objects. */
    public List<HdDiseaseManageHypertension> loadAllDeepFromCursor(Cursor cursor) {
        // The count is read once up front, both to size the list and to reserve identity-scope
        // room before iterating.
        int count = cursor.getCount();
        List<HdDiseaseManageHypertension> list = new ArrayList<HdDiseaseManageHypertension>(count);
        
        // An empty cursor skips the locking entirely and returns an empty list.
        if (cursor.moveToFirst()) {
            // The identity scope is locked once for the whole loop, so each row is loaded with
            // lock false and is not locked again per row.
            if (identityScope != null) {
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    // Each row yields a new entity with its rollout already set by
                    // loadCurrentDeep.
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                // The unlock sits in finally, so a failure while reading any row still releases
                // the scope.
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        // This method leaves the cursor open; loadDeepAllAndCloseCursor is the variant that closes
        // it.
        return list;
    }
    
    /**
     * Wraps loadAllDeepFromCursor and closes the cursor whether loading succeeds or throws.
     */
    protected List<HdDiseaseManageHypertension> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A low-level method to run deep queries on this DAO using the given where condition (and optional selection arguments). */
    public List<HdDiseaseManageHypertension> queryDeep(String where, String... selectionArg) {
        // where is appended straight after the deep SELECT, which already ends in a space, so it
        // must start with its own keyword such as WHERE or ORDER BY and refer to columns through
        // the T and T0 aliases; selectionArg fills its ? placeholders in order.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        // The cursor is consumed and closed inside loadDeepAllAndCloseCursor, so the caller has
        // nothing to release.
        return loadDeepAllAndCloseCursor(cursor);
    }

}
