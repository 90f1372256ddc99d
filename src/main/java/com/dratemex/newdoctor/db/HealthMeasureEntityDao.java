/*
 * Maps HealthMeasureEntity objects to and from rows of the HEALTH_MEASURE_ENTITY SQLite table
 * through greenDAO's AbstractDao. Writes go through bindValues, which fills statement slots 1 to
 * 34 in the same order as the Properties ordinals and the createTable columns. readEntity and
 * readKey read that same order back from a cursor, starting at a given offset. Deep loading builds
 * one cached SELECT that left-joins the urine and ECG tables, and loadCurrentDeep splits each
 * joined row by column counts into the measurement and its two related entities. The DaoSession
 * kept by the two-argument constructor is shared by attachEntity and every deep query.
 */
package com.dratemex.newdoctor.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dratemex.newdoctor.entity.db.HealthMeasureEntity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.internal.SqlUtils;

/**
 * DAO for table "HEALTH_MEASURE_ENTITY".
 */
public class HealthMeasureEntityDao extends AbstractDao<HealthMeasureEntity, Long> {

    /**
     * The DDL in createTable and dropTable and the FROM clause in getSelectDeep write this name
     * out as literals rather than using the constant, so renaming the table means changing every
     * one of those places.
     */
    public static final String TABLENAME = "HEALTH_MEASURE_ENTITY";

    /**
     * Properties of entity HealthMeasureEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is both the cursor offset that readKey uses and, plus one, bind slot 1 in
         * bindValues. The true flag marks the primary key, stored in the column "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property UploadSign = new Property(2, String.class, "uploadSign", false, "UPLOAD_SIGN");
        public final static Property ModifySign = new Property(3, String.class, "modifySign", false, "MODIFY_SIGN");
        public final static Property CreatTime = new Property(4, String.class, "creatTime", false, "CREAT_TIME");
        public final static Property DoctorId = new Property(5, String.class, "doctorId", false, "DOCTOR_ID");
        public final static Property DoctorName = new Property(6, String.class, "doctorName", false, "DOCTOR_NAME");
        public final static Property EcgCreatTime = new Property(7, String.class, "ecgCreatTime", false, "ECG_CREAT_TIME");
        public final static Property SpoCreatTime = new Property(8, String.class, "spoCreatTime", false, "SPO_CREAT_TIME");
        public final static Property BpCreatTime = new Property(9, String.class, "bpCreatTime", false, "BP_CREAT_TIME");
        public final static Property TempCreatTime = new Property(10, String.class, "tempCreatTime", false, "TEMP_CREAT_TIME");
        public final static Property GluCreatTime = new Property(11, String.class, "gluCreatTime", false, "GLU_CREAT_TIME");
        public final static Property HgbCreatTime = new Property(12, String.class, "hgbCreatTime", false, "HGB_CREAT_TIME");
        public final static Property BfCreatTime = new Property(13, String.class, "bfCreatTime", false, "BF_CREAT_TIME");
        public final static Property UrineCreatTime = new Property(14, String.class, "urineCreatTime", false, "URINE_CREAT_TIME");
        /**
         * Ordinals 15 to 31 are Java primitives, so their columns are NOT NULL and bindValues
         * binds them without a null check. The entity can never hold null for these fields.
         */
        public final static Property Spo2Trend = new Property(15, int.class, "spo2Trend", false, "SPO2_TREND");
        public final static Property Spo2Pr = new Property(16, int.class, "spo2Pr", false, "SPO2_PR");
        public final static Property NibpSys = new Property(17, int.class, "nibpSys", false, "NIBP_SYS");
        public final static Property NibpDia = new Property(18, int.class, "nibpDia", false, "NIBP_DIA");
        public final static Property NibpPr = new Property(19, int.class, "nibpPr", false, "NIBP_PR");
        /**
         * Float properties are widened to double by bindDouble and narrowed back by getFloat when
         * read. A float value therefore comes back exactly as it was written.
         */
        public final static Property NibpMabp = new Property(20, float.class, "nibpMabp", false, "NIBP_MABP");
        public final static Property IrtempTrend = new Property(21, float.class, "irtempTrend", false, "IRTEMP_TREND");
        public final static Property BloodgluAfterMeal = new Property(22, float.class, "bloodgluAfterMeal", false, "BLOODGLU_AFTER_MEAL");
        public final static Property BloodgluBeforeMeal = new Property(23, float.class, "bloodgluBeforeMeal", false, "BLOODGLU_BEFORE_MEAL");
        public final static Property UricacidTrend = new Property(24, float.class, "uricacidTrend", false, "URICACID_TREND");
        public final static Property BloodHgb = new Property(25, float.class, "bloodHgb", false, "BLOOD_HGB");
        public final static Property BloodHct = new Property(26, float.class, "bloodHct", false, "BLOOD_HCT");
        public final static Property BloodFatCho = new Property(27, float.class, "bloodFatCho", false, "BLOOD_FAT_CHO");
        public final static Property BloodFatHdl = new Property(28, float.class, "bloodFatHdl", false, "BLOOD_FAT_HDL");
        public final static Property BloodFatLdl = new Property(29, float.class, "bloodFatLdl", false, "BLOOD_FAT_LDL");
        public final static Property BloodFatTrig = new Property(30, float.class, "bloodFatTrig", false, "BLOOD_FAT_TRIG");
        /**
         * Stored as INTEGER 1 or 0. It reads back as true for any nonzero value.
         */
        public final static Property Selected = new Property(31, boolean.class, "selected", false, "SELECTED");
        /**
         * Nullable key compared with "_id" of URINE_ENTITY in the deep join. Null here leaves the
         * urine columns of a joined row NULL.
         */
        public final static Property UrineId = new Property(32, Long.class, "urineId", false, "URINE_ID");
        public final static Property EcgId = new Property(33, Long.class, "ecgId", false, "ECG_ID");
    }

    /**
     * Holds the text of the deep SELECT. getSelectDeep builds it on first use and reuses it for
     * every later deep query.
     */
    private String selectDeep;
    /**
     * Stays null when the one-argument constructor is used. attachEntity and all deep-loading
     * methods read it.
     */
    private DaoSession daoSession;

    /**
     * With this constructor daoSession is never set, so the deep queries cannot reach the urine
     * and ECG DAOs through it. attachEntity hands entities a null session.
     */
    public HealthMeasureEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Keeps the session so attachEntity can pass it to entities and getSelectDeep and
     * loadCurrentDeep can fetch the related DAOs.
     */
    public HealthMeasureEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing true adds "IF NOT EXISTS ". Creating an already existing table then leaves it
        // and its rows untouched instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here must stay in step with the Properties ordinals, the bind slots and
        // the readEntity offsets. "_id" as INTEGER PRIMARY KEY makes SQLite assign a row id when
        // none is bound, and updateKeyAfterInsert copies that id back.
        db.execSQL("CREATE TABLE " + constraint + "\"HEALTH_MEASURE_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USER_ID\" TEXT," + // 1: userId
                "\"UPLOAD_SIGN\" TEXT," + // 2: uploadSign
                "\"MODIFY_SIGN\" TEXT," + // 3: modifySign
                "\"CREAT_TIME\" TEXT," + // 4: creatTime
                "\"DOCTOR_ID\" TEXT," + // 5: doctorId
                "\"DOCTOR_NAME\" TEXT," + // 6: doctorName
                "\"ECG_CREAT_TIME\" TEXT," + // 7: ecgCreatTime
                "\"SPO_CREAT_TIME\" TEXT," + // 8: spoCreatTime
                "\"BP_CREAT_TIME\" TEXT," + // 9: bpCreatTime
                "\"TEMP_CREAT_TIME\" TEXT," + // 10: tempCreatTime
                "\"GLU_CREAT_TIME\" TEXT," + // 11: gluCreatTime
                "\"HGB_CREAT_TIME\" TEXT," + // 12: hgbCreatTime
                "\"BF_CREAT_TIME\" TEXT," + // 13: bfCreatTime
                "\"URINE_CREAT_TIME\" TEXT," + // 14: urineCreatTime
                "\"SPO2_TREND\" INTEGER NOT NULL ," + // 15: spo2Trend
                "\"SPO2_PR\" INTEGER NOT NULL ," + // 16: spo2Pr
                "\"NIBP_SYS\" INTEGER NOT NULL ," + // 17: nibpSys
                "\"NIBP_DIA\" INTEGER NOT NULL ," + // 18: nibpDia
                "\"NIBP_PR\" INTEGER NOT NULL ," + // 19: nibpPr
                "\"NIBP_MABP\" REAL NOT NULL ," + // 20: nibpMabp
                "\"IRTEMP_TREND\" REAL NOT NULL ," + // 21: irtempTrend
                "\"BLOODGLU_AFTER_MEAL\" REAL NOT NULL ," + // 22: bloodgluAfterMeal
                "\"BLOODGLU_BEFORE_MEAL\" REAL NOT NULL ," + // 23: bloodgluBeforeMeal
                "\"URICACID_TREND\" REAL NOT NULL ," + // 24: uricacidTrend
                "\"BLOOD_HGB\" REAL NOT NULL ," + // 25: bloodHgb
                "\"BLOOD_HCT\" REAL NOT NULL ," + // 26: bloodHct
                "\"BLOOD_FAT_CHO\" REAL NOT NULL ," + // 27: bloodFatCho
                "\"BLOOD_FAT_HDL\" REAL NOT NULL ," + // 28: bloodFatHdl
                "\"BLOOD_FAT_LDL\" REAL NOT NULL ," + // 29: bloodFatLdl
                "\"BLOOD_FAT_TRIG\" REAL NOT NULL ," + // 30: bloodFatTrig
                "\"SELECTED\" INTEGER NOT NULL ," + // 31: selected
                "\"URINE_ID\" INTEGER," + // 32: urineId
                "\"ECG_ID\" INTEGER);"); // 33: ecgId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL report an SQLite
        // error to the caller.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HEALTH_MEASURE_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Fills a prepared insert or update statement from the entity. Each bind slot is the property
     * ordinal plus one; for example, userId has ordinal 1 and goes to slot 2, and ecgId has
     * ordinal 33 and goes to slot 34.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, HealthMeasureEntity entity) {
        // Resetting every slot to NULL first matters because null reference fields are skipped
        // below. Without the reset, a reused statement would keep the previous entity's value in
        // those slots.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves slot 1 NULL, so an insert lets SQLite choose the row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String uploadSign = entity.getUploadSign();
        if (uploadSign != null) {
            stmt.bindString(3, uploadSign);
        }
 
        String modifySign = entity.getModifySign();
        if (modifySign != null) {
            stmt.bindString(4, modifySign);
        }
 
        String creatTime = entity.getCreatTime();
        if (creatTime != null) {
            stmt.bindString(5, creatTime);
        }
 
        String doctorId = entity.getDoctorId();
        if (doctorId != null) {
            stmt.bindString(6, doctorId);
        }
 
        String doctorName = entity.getDoctorName();
        if (doctorName != null) {
            stmt.bindString(7, doctorName);
        }
 
        String ecgCreatTime = entity.getEcgCreatTime();
        if (ecgCreatTime != null) {
            stmt.bindString(8, ecgCreatTime);
        }
 
        String spoCreatTime = entity.getSpoCreatTime();
        if (spoCreatTime != null) {
            stmt.bindString(9, spoCreatTime);
        }
 
        String bpCreatTime = entity.getBpCreatTime();
        if (bpCreatTime != null) {
            stmt.bindString(10, bpCreatTime);
        }
 
        String tempCreatTime = entity.getTempCreatTime();
        if (tempCreatTime != null) {
            stmt.bindString(11, tempCreatTime);
        }
 
        String gluCreatTime = entity.getGluCreatTime();
        if (gluCreatTime != null) {
            stmt.bindString(12, gluCreatTime);
        }
 
        String hgbCreatTime = entity.getHgbCreatTime();
        if (hgbCreatTime != null) {
            stmt.bindString(13, hgbCreatTime);
        }
 
        String bfCreatTime = entity.getBfCreatTime();
        if (bfCreatTime != null) {
            stmt.bindString(14, bfCreatTime);
        }
 
        String urineCreatTime = entity.getUrineCreatTime();
        if (urineCreatTime != null) {
            stmt.bindString(15, urineCreatTime);
        }
        // The primitive int fields are bound unconditionally with bindLong, which matches their
        // INTEGER NOT NULL columns.
        stmt.bindLong(16, entity.getSpo2Trend());
        stmt.bindLong(17, entity.getSpo2Pr());
        stmt.bindLong(18, entity.getNibpSys());
        stmt.bindLong(19, entity.getNibpDia());
        stmt.bindLong(20, entity.getNibpPr());
        // The float fields widen to double for the REAL NOT NULL columns.
        stmt.bindDouble(21, entity.getNibpMabp());
        stmt.bindDouble(22, entity.getIrtempTrend());
        stmt.bindDouble(23, entity.getBloodgluAfterMeal());
        stmt.bindDouble(24, entity.getBloodgluBeforeMeal());
        stmt.bindDouble(25, entity.getUricacidTrend());
        stmt.bindDouble(26, entity.getBloodHgb());
        stmt.bindDouble(27, entity.getBloodHct());
        stmt.bindDouble(28, entity.getBloodFatCho());
        stmt.bindDouble(29, entity.getBloodFatHdl());
        stmt.bindDouble(30, entity.getBloodFatLdl());
        stmt.bindDouble(31, entity.getBloodFatTrig());
        // The boolean is written as 1 or 0 because the SELECTED column is an INTEGER. readEntity
        // turns any nonzero value back into true.
        stmt.bindLong(32, entity.getSelected() ? 1L: 0L);
 
        // A null related key leaves slot 33 or 34 NULL. The deep LEFT JOINs then find no related
        // row.
        Long urineId = entity.getUrineId();
        if (urineId != null) {
            stmt.bindLong(33, urineId);
        }
 
        Long ecgId = entity.getEcgId();
        if (ecgId != null) {
            stmt.bindLong(34, ecgId);
        }
    }

    /**
     * Does the same binding as the method above, but on a plain Android SQLiteStatement. Any
     * change to columns or slots must be made identically in both methods.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, HealthMeasureEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String uploadSign = entity.getUploadSign();
        if (uploadSign != null) {
            stmt.bindString(3, uploadSign);
        }
 
        String modifySign = entity.getModifySign();
        if (modifySign != null) {
            stmt.bindString(4, modifySign);
        }
 
        String creatTime = entity.getCreatTime();
        if (creatTime != null) {
            stmt.bindString(5, creatTime);
        }
 
        String doctorId = entity.getDoctorId();
        if (doctorId != null) {
            stmt.bindString(6, doctorId);
        }
 
        String doctorName = entity.getDoctorName();
        if (doctorName != null) {
            stmt.bindString(7, doctorName);
        }
 
        String ecgCreatTime = entity.getEcgCreatTime();
        if (ecgCreatTime != null) {
            stmt.bindString(8, ecgCreatTime);
        }
 
        String spoCreatTime = entity.getSpoCreatTime();
        if (spoCreatTime != null) {
            stmt.bindString(9, spoCreatTime);
        }
 
        String bpCreatTime = entity.getBpCreatTime();
        if (bpCreatTime != null) {
            stmt.bindString(10, bpCreatTime);
        }
 
        String tempCreatTime = entity.getTempCreatTime();
        if (tempCreatTime != null) {
            stmt.bindString(11, tempCreatTime);
        }
 
        String gluCreatTime = entity.getGluCreatTime();
        if (gluCreatTime != null) {
            stmt.bindString(12, gluCreatTime);
        }
 
        String hgbCreatTime = entity.getHgbCreatTime();
        if (hgbCreatTime != null) {
            stmt.bindString(13, hgbCreatTime);
        }
 
        String bfCreatTime = entity.getBfCreatTime();
        if (bfCreatTime != null) {
            stmt.bindString(14, bfCreatTime);
        }
 
        String urineCreatTime = entity.getUrineCreatTime();
        if (urineCreatTime != null) {
            stmt.bindString(15, urineCreatTime);
        }
        stmt.bindLong(16, entity.getSpo2Trend());
        stmt.bindLong(17, entity.getSpo2Pr());
        stmt.bindLong(18, entity.getNibpSys());
        stmt.bindLong(19, entity.getNibpDia());
        stmt.bindLong(20, entity.getNibpPr());
        stmt.bindDouble(21, entity.getNibpMabp());
        stmt.bindDouble(22, entity.getIrtempTrend());
        stmt.bindDouble(23, entity.getBloodgluAfterMeal());
        stmt.bindDouble(24, entity.getBloodgluBeforeMeal());
        stmt.bindDouble(25, entity.getUricacidTrend());
        stmt.bindDouble(26, entity.getBloodHgb());
        stmt.bindDouble(27, entity.getBloodHct());
        stmt.bindDouble(28, entity.getBloodFatCho());
        stmt.bindDouble(29, entity.getBloodFatHdl());
        stmt.bindDouble(30, entity.getBloodFatLdl());
        stmt.bindDouble(31, entity.getBloodFatTrig());
        // Slot numbers here must match the other bindValues one for one, for example 32 for
        // selected.
        stmt.bindLong(32, entity.getSelected() ? 1L: 0L);
 
        Long urineId = entity.getUrineId();
        if (urineId != null) {
            stmt.bindLong(33, urineId);
        }
 
        Long ecgId = entity.getEcgId();
        if (ecgId != null) {
            stmt.bindLong(34, ecgId);
        }
    }

    /**
     * Runs the base attach first, then gives the entity this DAO's session through
     * __setDaoSession. The session is null if this DAO was built without one.
     */
    @Override
    protected final void attachEntity(HealthMeasureEntity entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /**
     * Reads only the key column, at the offset itself, and returns null for SQL NULL. The offset
     * lets the key be read from rows where this entity's columns do not start at index 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public HealthMeasureEntity readEntity(Cursor cursor, int offset) {
        // Property i is read from column offset+i. With offset 0, userId comes from column 1 and
        // ecgId from column 33. The isNull checks keep SQL NULL as Java null for nullable fields.
        // NOT NULL primitive columns are read directly.
        HealthMeasureEntity entity = new HealthMeasureEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // uploadSign
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // modifySign
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // creatTime
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // doctorId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // doctorName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // ecgCreatTime
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // spoCreatTime
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // bpCreatTime
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // tempCreatTime
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // gluCreatTime
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // hgbCreatTime
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // bfCreatTime
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // urineCreatTime
            cursor.getInt(offset + 15), // spo2Trend
            cursor.getInt(offset + 16), // spo2Pr
            cursor.getInt(offset + 17), // nibpSys
            cursor.getInt(offset + 18), // nibpDia
            cursor.getInt(offset + 19), // nibpPr
            cursor.getFloat(offset + 20), // nibpMabp
            cursor.getFloat(offset + 21), // irtempTrend
            cursor.getFloat(offset + 22), // bloodgluAfterMeal
            cursor.getFloat(offset + 23), // bloodgluBeforeMeal
            cursor.getFloat(offset + 24), // uricacidTrend
            cursor.getFloat(offset + 25), // bloodHgb
            cursor.getFloat(offset + 26), // bloodHct
            cursor.getFloat(offset + 27), // bloodFatCho
            cursor.getFloat(offset + 28), // bloodFatHdl
            cursor.getFloat(offset + 29), // bloodFatLdl
            cursor.getFloat(offset + 30), // bloodFatTrig
            cursor.getShort(offset + 31) != 0, // selected
            cursor.isNull(offset + 32) ? null : cursor.getLong(offset + 32), // urineId
            cursor.isNull(offset + 33) ? null : cursor.getLong(offset + 33) // ecgId
        );
        // Returns a new instance. The other readEntity overload fills an existing instance
        // instead.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, HealthMeasureEntity entity, int offset) {
        // Overwrites every field of an existing entity in place, using the same offset mapping as
        // the constructor form above. The offsets must change together with it.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUploadSign(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setModifySign(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCreatTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDoctorId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDoctorName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setEcgCreatTime(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSpoCreatTime(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setBpCreatTime(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setTempCreatTime(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setGluCreatTime(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setHgbCreatTime(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setBfCreatTime(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setUrineCreatTime(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setSpo2Trend(cursor.getInt(offset + 15));
        entity.setSpo2Pr(cursor.getInt(offset + 16));
        entity.setNibpSys(cursor.getInt(offset + 17));
        entity.setNibpDia(cursor.getInt(offset + 18));
        entity.setNibpPr(cursor.getInt(offset + 19));
        entity.setNibpMabp(cursor.getFloat(offset + 20));
        entity.setIrtempTrend(cursor.getFloat(offset + 21));
        entity.setBloodgluAfterMeal(cursor.getFloat(offset + 22));
        entity.setBloodgluBeforeMeal(cursor.getFloat(offset + 23));
        entity.setUricacidTrend(cursor.getFloat(offset + 24));
        entity.setBloodHgb(cursor.getFloat(offset + 25));
        entity.setBloodHct(cursor.getFloat(offset + 26));
        entity.setBloodFatCho(cursor.getFloat(offset + 27));
        entity.setBloodFatHdl(cursor.getFloat(offset + 28));
        entity.setBloodFatLdl(cursor.getFloat(offset + 29));
        entity.setBloodFatTrig(cursor.getFloat(offset + 30));
        entity.setSelected(cursor.getShort(offset + 31) != 0);
        entity.setUrineId(cursor.isNull(offset + 32) ? null : cursor.getLong(offset + 32));
        entity.setEcgId(cursor.isNull(offset + 33) ? null : cursor.getLong(offset + 33));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(HealthMeasureEntity entity, long rowId) {
        // After an insert, stores SQLite's new row id as the entity id and returns it as the key.
        // For example, rowId 42 makes getId() return 42 even when id was null before the insert.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(HealthMeasureEntity entity) {
        // A null entity gives a null key here instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(HealthMeasureEntity entity) {
        // Reports whether the entity already has an id. An entity whose id is still null has not
        // been given one by an insert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that update operations are allowed for this entity
        // type.
        return true;
    }
    
    /**
     * Builds the joined SELECT once and caches it. It is built lazily because it needs the related
     * DAOs from daoSession. Columns are listed as T, then T0 for urine, then T1 for ECG, and
     * loadCurrentDeep's offsets depend on exactly that order.
     */
    protected String getSelectDeep() {
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            // The urine columns come right after this table's 34 columns, so in each joined row
            // the urine entity starts at index 34.
            SqlUtils.appendColumns(builder, "T0", daoSession.getUrineEntityDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T1", daoSession.getECGEntityDao().getAllColumns());
            builder.append(" FROM HEALTH_MEASURE_ENTITY T");
            // LEFT JOIN keeps measurement rows whose URINE_ID is null or matches nothing. The T0
            // columns are then NULL.
            builder.append(" LEFT JOIN URINE_ENTITY T0 ON T.\"URINE_ID\"=T0.\"_id\"");
            // ECGENTITY is joined on ECG_ID the same way, so a missing ECG row does not drop the
            // measurement.
            builder.append(" LEFT JOIN ECGENTITY T1 ON T.\"ECG_ID\"=T1.\"_id\"");
            // The trailing space separates the cached text from the clause that loadDeep or
            // queryDeep appends directly after it.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    /**
     * Splits one joined row into the measurement and its two related entities by column counts.
     * The lock flag is passed to the base loadCurrent for the main entity only.
     */
    protected HealthMeasureEntity loadCurrentDeep(Cursor cursor, boolean lock) {
        HealthMeasureEntity entity = loadCurrent(cursor, 0, lock);
        // The offset becomes 34, this table's column count, which is where the T0 columns begin.
        int offset = getAllColumns().length;

        entity.setUrineEntity(loadCurrentOther(daoSession.getUrineEntityDao(), cursor, offset));
        // Skips past the urine columns, so the ECG entity is read from index 34 plus the urine
        // DAO's column count.
        offset += daoSession.getUrineEntityDao().getAllColumns().length;

        entity.setEcgEntity(loadCurrentOther(daoSession.getECGEntityDao(), cursor, offset));

        return entity;    
    }

    /**
     * Loads one measurement by primary key together with its urine and ECG entities, using a
     * single joined query. A null key returns null without touching the database.
     */
    public HealthMeasureEntity loadDeep(Long key) {
        // Checks that the entity has a single primary-key column, because the WHERE clause built
        // below binds just one value.
        assertSinglePk();
        if (key == null) {
            return null;
        }
    
        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Appends an equality test on T's key column with a "?" placeholder, which keyArray fills.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        // rawQuery takes its arguments as strings, so the key is passed as its decimal text; for
        // example, 7L becomes "7".
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // No row gives null. More than one row throws, reporting the row count.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // Passes true because no identity-scope lock is held here, unlike the batch path in
            // loadAllDeepFromCursor.
            return loadCurrentDeep(cursor, true);
        } finally {
            // The cursor is closed on every path, including the early null return and the
            // exception.
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new HealthMeasureEntity objects. */
    public List<HealthMeasureEntity> loadAllDeepFromCursor(Cursor cursor) {
        // The count sizes the list and tells the identity scope how many entries to make room for.
        int count = cursor.getCount();
        List<HealthMeasureEntity> list = new ArrayList<HealthMeasureEntity>(count);
        
        // An empty cursor returns an empty list without locking the identity scope.
        if (cursor.moveToFirst()) {
            // identityScope is null when the DAO has no identity scope, and then no locking is
            // done.
            if (identityScope != null) {
                // One lock covers the whole batch, so each row is loaded with lock false below
                // rather than locking per row.
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                // Unlocking in finally releases the scope even when loading a row throws.
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        return list;
    }
    
    /**
     * Loads every row and closes the cursor whether or not loading succeeds.
     */
    protected List<HealthMeasureEntity> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<HealthMeasureEntity> queryDeep(String where, String... selectionArg) {
        // The caller's text is appended straight after the cached SELECT. It must therefore be a
        // whole clause, such as "WHERE T.\"USER_ID\"=?", that uses the aliases T, T0 and T1. The
        // selectionArg values fill the "?" placeholders in order.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
