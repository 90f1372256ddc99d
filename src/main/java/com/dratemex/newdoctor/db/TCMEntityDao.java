/*
 * Maps TCMEntity objects to and from rows of the TCMENTITY SQLite table for greenDAO's
 * AbstractDao, which calls the methods here to fill insert and update statements and to turn query
 * cursors back into objects. The table has 61 columns: an integer primary key followed by 60 text
 * columns. One fixed column order ties together the Properties ordinals, the CREATE TABLE column
 * list, the 1-based bind indexes in both bindValues methods and the 0-based cursor offsets in both
 * readEntity methods. On insert, a null id is left unbound so SQLite chooses the row id, and
 * updateKeyAfterInsert writes that id back into the entity. A column added, removed or moved must
 * be changed in every one of these places at once, or values are written to or read from the wrong
 * column.
 */
package com.dratemex.newdoctor.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dratemex.newdoctor.entity.db.TCMEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The key type is Long, matching the id column; getKey, readKey and updateKeyAfterInsert all hand
 * greenDAO values of this type so it can load, delete and track entities by primary key.
 */
public class TCMEntityDao extends AbstractDao<TCMEntity, Long> {

    /**
     * The name is unquoted here, while createTable and dropTable spell it out again inside double
     * quotes, so renaming the table means changing all three strings together.
     */
    public static final String TABLENAME = "TCMENTITY";

    /**
     * Properties of entity TCMEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes an ordinal, a Java type, the entity field name, a primary-key flag
         * and the column name. The ordinal is the column's 0-based position, so Id at ordinal 0 is
         * read at cursor offset + 0 and bound as parameter 1. Only this property has the
         * primary-key flag set, and its column is named _id rather than ID.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * From here on every property is a String stored in a TEXT column, and its bind index is
         * always its ordinal plus one; Energy, for example, has ordinal 1, is bound at index 2 and
         * is read back at offset + 1.
         */
        public final static Property Energy = new Property(1, String.class, "energy", false, "ENERGY");
        public final static Property PhysicalPower = new Property(2, String.class, "physicalPower", false, "PHYSICAL_POWER");
        public final static Property Breathing = new Property(3, String.class, "breathing", false, "BREATHING");
        public final static Property Voice = new Property(4, String.class, "voice", false, "VOICE");
        public final static Property Mood = new Property(5, String.class, "mood", false, "MOOD");
        public final static Property Mind = new Property(6, String.class, "mind", false, "MIND");
        public final static Property Lonely = new Property(7, String.class, "lonely", false, "LONELY");
        public final static Property Afraid = new Property(8, String.class, "afraid", false, "AFRAID");
        public final static Property Overweight = new Property(9, String.class, "overweight", false, "OVERWEIGHT");
        /**
         * Ordinals run without gaps, so Eyes at ordinal 10 is the eleventh column, bound as
         * parameter 11 and read at offset + 10; every later property follows the same rule.
         */
        public final static Property Eyes = new Property(10, String.class, "eyes", false, "EYES");
        public final static Property Motion = new Property(11, String.class, "motion", false, "MOTION");
        public final static Property Cold = new Property(12, String.class, "cold", false, "COLD");
        public final static Property Frigid = new Property(13, String.class, "frigid", false, "FRIGID");
        public final static Property Influenza = new Property(14, String.class, "influenza", false, "INFLUENZA");
        public final static Property Rhinobyon = new Property(15, String.class, "rhinobyon", false, "RHINOBYON");
        public final static Property Sleep = new Property(16, String.class, "sleep", false, "SLEEP");
        public final static Property Allergy = new Property(17, String.class, "allergy", false, "ALLERGY");
        public final static Property Skin = new Property(18, String.class, "skin", false, "SKIN");
        public final static Property SkinTrauma = new Property(19, String.class, "skinTrauma", false, "SKIN_TRAUMA");
        public final static Property Scratch = new Property(20, String.class, "scratch", false, "SCRATCH");
        public final static Property Dry = new Property(21, String.class, "dry", false, "DRY");
        public final static Property Pain = new Property(22, String.class, "pain", false, "PAIN");
        public final static Property Greasy = new Property(23, String.class, "greasy", false, "GREASY");
        public final static Property Face = new Property(24, String.class, "face", false, "FACE");
        public final static Property Eczema = new Property(25, String.class, "eczema", false, "ECZEMA");
        public final static Property Thirst = new Property(26, String.class, "thirst", false, "THIRST");
        public final static Property Ozostomia = new Property(27, String.class, "ozostomia", false, "OZOSTOMIA");
        public final static Property Belly = new Property(28, String.class, "belly", false, "BELLY");
        public final static Property ColdFood = new Property(29, String.class, "coldFood", false, "COLD_FOOD");
        public final static Property Stool = new Property(30, String.class, "stool", false, "STOOL");
        public final static Property Constipated = new Property(31, String.class, "constipated", false, "CONSTIPATED");
        public final static Property Fur = new Property(32, String.class, "fur", false, "FUR");
        public final static Property Hypogloeeis = new Property(33, String.class, "hypogloeeis", false, "HYPOGLOEEIS");
        /**
         * Ordinals 34 to 42 hold the nine fields whose names end in "other", placed after
         * Hypogloeeis at 33 and before the check box group that starts at 43.
         */
        public final static Property Qixuother = new Property(34, String.class, "qixuother", false, "QIXUOTHER");
        public final static Property Yangxuother = new Property(35, String.class, "yangxuother", false, "YANGXUOTHER");
        public final static Property Yinxuother = new Property(36, String.class, "yinxuother", false, "YINXUOTHER");
        public final static Property Tanshiother = new Property(37, String.class, "tanshiother", false, "TANSHIOTHER");
        public final static Property Shireother = new Property(38, String.class, "shireother", false, "SHIREOTHER");
        public final static Property Xueyuother = new Property(39, String.class, "xueyuother", false, "XUEYUOTHER");
        public final static Property Qiyuother = new Property(40, String.class, "qiyuother", false, "QIYUOTHER");
        public final static Property Tebingother = new Property(41, String.class, "tebingother", false, "TEBINGOTHER");
        public final static Property Pingheother = new Property(42, String.class, "pingheother", false, "PINGHEOTHER");
        /**
         * Ordinals 43 to 51 hold the nine check box fields. They are stored as TEXT like the rest,
         * not as integers or booleans, so the column type itself puts no limit on which strings
         * they hold.
         */
        public final static Property QixuCheckBox = new Property(43, String.class, "qixuCheckBox", false, "QIXU_CHECK_BOX");
        public final static Property YangxuCheckBox = new Property(44, String.class, "yangxuCheckBox", false, "YANGXU_CHECK_BOX");
        public final static Property YinxuCheckBox = new Property(45, String.class, "yinxuCheckBox", false, "YINXU_CHECK_BOX");
        public final static Property TanshiCheckBox = new Property(46, String.class, "tanshiCheckBox", false, "TANSHI_CHECK_BOX");
        public final static Property ShireCheckBox = new Property(47, String.class, "shireCheckBox", false, "SHIRE_CHECK_BOX");
        public final static Property XueyuCheckBox = new Property(48, String.class, "xueyuCheckBox", false, "XUEYU_CHECK_BOX");
        public final static Property QiyuCheckBox = new Property(49, String.class, "qiyuCheckBox", false, "QIYU_CHECK_BOX");
        public final static Property TebingCheckBox = new Property(50, String.class, "tebingCheckBox", false, "TEBING_CHECK_BOX");
        public final static Property PingheCheckBox = new Property(51, String.class, "pingheCheckBox", false, "PINGHE_CHECK_BOX");
        /**
         * Ordinals 52 to 60 hold the nine state fields, also plain text, in the same order as the
         * other and check box groups.
         */
        public final static Property QixuState = new Property(52, String.class, "qixuState", false, "QIXU_STATE");
        public final static Property YangxuState = new Property(53, String.class, "yangxuState", false, "YANGXU_STATE");
        public final static Property YinxuState = new Property(54, String.class, "yinxuState", false, "YINXU_STATE");
        public final static Property TanshiState = new Property(55, String.class, "tanshiState", false, "TANSHI_STATE");
        public final static Property ShireState = new Property(56, String.class, "shireState", false, "SHIRE_STATE");
        public final static Property XueyuState = new Property(57, String.class, "xueyuState", false, "XUEYU_STATE");
        public final static Property QiyuState = new Property(58, String.class, "qiyuState", false, "QIYU_STATE");
        public final static Property TebingState = new Property(59, String.class, "tebingState", false, "TEBING_STATE");
        /**
         * PingheState at ordinal 60 is the last column, giving 61 in total; readEntity reads up to
         * offset + 60 and bindValues binds up to parameter 61, so any new property must take
         * ordinal 61 and bind index 62.
         */
        public final static Property PingheState = new Property(60, String.class, "pingheState", false, "PINGHE_STATE");
    }


    /**
     * The DaoConfig supplies the database and this table's column data, which AbstractDao uses to
     * build its insert, update, delete and select SQL.
     */
    public TCMEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Variant for a DAO owned by a DaoSession; the session is passed on to AbstractDao alongside
     * the same configuration.
     */
    public TCMEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "TCMENTITY" (...),
        // which does nothing when the table is already present; with false, running it against an
        // existing table makes execSQL fail with an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column list must stay in Properties ordinal order, because every read and bind in
        // this class goes by position, not by name. Declaring "_id" as INTEGER PRIMARY KEY makes
        // it an alias of SQLite's rowid, so an insert that leaves the id unbound gets a fresh key
        // from SQLite. The other 60 columns are TEXT with no NOT NULL or default, so any of them
        // may hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"TCMENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ENERGY\" TEXT," + // 1: energy
                "\"PHYSICAL_POWER\" TEXT," + // 2: physicalPower
                "\"BREATHING\" TEXT," + // 3: breathing
                "\"VOICE\" TEXT," + // 4: voice
                "\"MOOD\" TEXT," + // 5: mood
                "\"MIND\" TEXT," + // 6: mind
                "\"LONELY\" TEXT," + // 7: lonely
                "\"AFRAID\" TEXT," + // 8: afraid
                "\"OVERWEIGHT\" TEXT," + // 9: overweight
                "\"EYES\" TEXT," + // 10: eyes
                "\"MOTION\" TEXT," + // 11: motion
                "\"COLD\" TEXT," + // 12: cold
                "\"FRIGID\" TEXT," + // 13: frigid
                "\"INFLUENZA\" TEXT," + // 14: influenza
                "\"RHINOBYON\" TEXT," + // 15: rhinobyon
                "\"SLEEP\" TEXT," + // 16: sleep
                "\"ALLERGY\" TEXT," + // 17: allergy
                "\"SKIN\" TEXT," + // 18: skin
                "\"SKIN_TRAUMA\" TEXT," + // 19: skinTrauma
                "\"SCRATCH\" TEXT," + // 20: scratch
                "\"DRY\" TEXT," + // 21: dry
                "\"PAIN\" TEXT," + // 22: pain
                "\"GREASY\" TEXT," + // 23: greasy
                "\"FACE\" TEXT," + // 24: face
                "\"ECZEMA\" TEXT," + // 25: eczema
                "\"THIRST\" TEXT," + // 26: thirst
                "\"OZOSTOMIA\" TEXT," + // 27: ozostomia
                "\"BELLY\" TEXT," + // 28: belly
                "\"COLD_FOOD\" TEXT," + // 29: coldFood
                "\"STOOL\" TEXT," + // 30: stool
                "\"CONSTIPATED\" TEXT," + // 31: constipated
                "\"FUR\" TEXT," + // 32: fur
                "\"HYPOGLOEEIS\" TEXT," + // 33: hypogloeeis
                "\"QIXUOTHER\" TEXT," + // 34: qixuother
                "\"YANGXUOTHER\" TEXT," + // 35: yangxuother
                "\"YINXUOTHER\" TEXT," + // 36: yinxuother
                "\"TANSHIOTHER\" TEXT," + // 37: tanshiother
                "\"SHIREOTHER\" TEXT," + // 38: shireother
                "\"XUEYUOTHER\" TEXT," + // 39: xueyuother
                "\"QIYUOTHER\" TEXT," + // 40: qiyuother
                "\"TEBINGOTHER\" TEXT," + // 41: tebingother
                "\"PINGHEOTHER\" TEXT," + // 42: pingheother
                "\"QIXU_CHECK_BOX\" TEXT," + // 43: qixuCheckBox
                "\"YANGXU_CHECK_BOX\" TEXT," + // 44: yangxuCheckBox
                "\"YINXU_CHECK_BOX\" TEXT," + // 45: yinxuCheckBox
                "\"TANSHI_CHECK_BOX\" TEXT," + // 46: tanshiCheckBox
                "\"SHIRE_CHECK_BOX\" TEXT," + // 47: shireCheckBox
                "\"XUEYU_CHECK_BOX\" TEXT," + // 48: xueyuCheckBox
                "\"QIYU_CHECK_BOX\" TEXT," + // 49: qiyuCheckBox
                "\"TEBING_CHECK_BOX\" TEXT," + // 50: tebingCheckBox
                "\"PINGHE_CHECK_BOX\" TEXT," + // 51: pingheCheckBox
                "\"QIXU_STATE\" TEXT," + // 52: qixuState
                "\"YANGXU_STATE\" TEXT," + // 53: yangxuState
                "\"YINXU_STATE\" TEXT," + // 54: yinxuState
                "\"TANSHI_STATE\" TEXT," + // 55: tanshiState
                "\"SHIRE_STATE\" TEXT," + // 56: shireState
                "\"XUEYU_STATE\" TEXT," + // 57: xueyuState
                "\"QIYU_STATE\" TEXT," + // 58: qiyuState
                "\"TEBING_STATE\" TEXT," + // 59: tebingState
                "\"PINGHE_STATE\" TEXT);"); // 60: pingheState
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true this builds DROP TABLE IF EXISTS "TCMENTITY", which is a no-op when
        // the table is missing; with false, a missing table makes the statement fail. Either way a
        // successful drop removes every stored row along with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TCMENTITY\"";
        // Runs at once on the given database; no transaction is opened here, so grouping a drop
        // with a following createTable is left to the caller.
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TCMEntity entity) {
        // Bindings are cleared first because greenDAO reuses the same compiled statement for many
        // entities. A field that is null now is simply not bound below, and without this call it
        // would keep the previous entity's value instead of being stored as NULL.
        stmt.clearBindings();
 
        // Parameter 1 is the primary key. When the id is null nothing is bound, so on insert the
        // INTEGER PRIMARY KEY column receives NULL and SQLite assigns a new rowid; when the id is
        // set, that exact key is written.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Each text field follows the same pattern: read the getter once, and bind it at ordinal +
        // 1 only when it is non-null, so that a null field stays unbound and is stored as SQL
        // NULL.
        String energy = entity.getEnergy();
        if (energy != null) {
            stmt.bindString(2, energy);
        }
 
        String physicalPower = entity.getPhysicalPower();
        if (physicalPower != null) {
            stmt.bindString(3, physicalPower);
        }
 
        String breathing = entity.getBreathing();
        if (breathing != null) {
            stmt.bindString(4, breathing);
        }
 
        String voice = entity.getVoice();
        if (voice != null) {
            stmt.bindString(5, voice);
        }
 
        String mood = entity.getMood();
        if (mood != null) {
            stmt.bindString(6, mood);
        }
 
        String mind = entity.getMind();
        if (mind != null) {
            stmt.bindString(7, mind);
        }
 
        String lonely = entity.getLonely();
        if (lonely != null) {
            stmt.bindString(8, lonely);
        }
 
        String afraid = entity.getAfraid();
        if (afraid != null) {
            stmt.bindString(9, afraid);
        }
 
        String overweight = entity.getOverweight();
        if (overweight != null) {
            stmt.bindString(10, overweight);
        }
 
        String eyes = entity.getEyes();
        if (eyes != null) {
            stmt.bindString(11, eyes);
        }
 
        String motion = entity.getMotion();
        if (motion != null) {
            stmt.bindString(12, motion);
        }
 
        // Tracing one field end to end: Properties.Cold has ordinal 12, is the thirteenth column
        // in CREATE TABLE, is bound here as parameter 13, and is read back by both readEntity
        // methods at offset + 12.
        String cold = entity.getCold();
        if (cold != null) {
            stmt.bindString(13, cold);
        }
 
        String frigid = entity.getFrigid();
        if (frigid != null) {
            stmt.bindString(14, frigid);
        }
 
        String influenza = entity.getInfluenza();
        if (influenza != null) {
            stmt.bindString(15, influenza);
        }
 
        String rhinobyon = entity.getRhinobyon();
        if (rhinobyon != null) {
            stmt.bindString(16, rhinobyon);
        }
 
        String sleep = entity.getSleep();
        if (sleep != null) {
            stmt.bindString(17, sleep);
        }
 
        String allergy = entity.getAllergy();
        if (allergy != null) {
            stmt.bindString(18, allergy);
        }
 
        String skin = entity.getSkin();
        if (skin != null) {
            stmt.bindString(19, skin);
        }
 
        String skinTrauma = entity.getSkinTrauma();
        if (skinTrauma != null) {
            stmt.bindString(20, skinTrauma);
        }
 
        String scratch = entity.getScratch();
        if (scratch != null) {
            stmt.bindString(21, scratch);
        }
 
        String dry = entity.getDry();
        if (dry != null) {
            stmt.bindString(22, dry);
        }
 
        String pain = entity.getPain();
        if (pain != null) {
            stmt.bindString(23, pain);
        }
 
        String greasy = entity.getGreasy();
        if (greasy != null) {
            stmt.bindString(24, greasy);
        }
 
        String face = entity.getFace();
        if (face != null) {
            stmt.bindString(25, face);
        }
 
        String eczema = entity.getEczema();
        if (eczema != null) {
            stmt.bindString(26, eczema);
        }
 
        String thirst = entity.getThirst();
        if (thirst != null) {
            stmt.bindString(27, thirst);
        }
 
        String ozostomia = entity.getOzostomia();
        if (ozostomia != null) {
            stmt.bindString(28, ozostomia);
        }
 
        String belly = entity.getBelly();
        if (belly != null) {
            stmt.bindString(29, belly);
        }
 
        String coldFood = entity.getColdFood();
        if (coldFood != null) {
            stmt.bindString(30, coldFood);
        }
 
        String stool = entity.getStool();
        if (stool != null) {
            stmt.bindString(31, stool);
        }
 
        String constipated = entity.getConstipated();
        if (constipated != null) {
            stmt.bindString(32, constipated);
        }
 
        String fur = entity.getFur();
        if (fur != null) {
            stmt.bindString(33, fur);
        }
 
        String hypogloeeis = entity.getHypogloeeis();
        if (hypogloeeis != null) {
            stmt.bindString(34, hypogloeeis);
        }
 
        // Parameters 35 to 43 bind the nine "other" fields in the same order as their ordinals 34
        // to 42.
        String qixuother = entity.getQixuother();
        if (qixuother != null) {
            stmt.bindString(35, qixuother);
        }
 
        String yangxuother = entity.getYangxuother();
        if (yangxuother != null) {
            stmt.bindString(36, yangxuother);
        }
 
        String yinxuother = entity.getYinxuother();
        if (yinxuother != null) {
            stmt.bindString(37, yinxuother);
        }
 
        String tanshiother = entity.getTanshiother();
        if (tanshiother != null) {
            stmt.bindString(38, tanshiother);
        }
 
        String shireother = entity.getShireother();
        if (shireother != null) {
            stmt.bindString(39, shireother);
        }
 
        String xueyuother = entity.getXueyuother();
        if (xueyuother != null) {
            stmt.bindString(40, xueyuother);
        }
 
        String qiyuother = entity.getQiyuother();
        if (qiyuother != null) {
            stmt.bindString(41, qiyuother);
        }
 
        String tebingother = entity.getTebingother();
        if (tebingother != null) {
            stmt.bindString(42, tebingother);
        }
 
        String pingheother = entity.getPingheother();
        if (pingheother != null) {
            stmt.bindString(43, pingheother);
        }
 
        // Parameters 44 to 52 bind the check box fields. Since every column is TEXT, a swapped
        // index here would not raise any error; it would quietly store one field's string in
        // another field's column.
        String qixuCheckBox = entity.getQixuCheckBox();
        if (qixuCheckBox != null) {
            stmt.bindString(44, qixuCheckBox);
        }
 
        String yangxuCheckBox = entity.getYangxuCheckBox();
        if (yangxuCheckBox != null) {
            stmt.bindString(45, yangxuCheckBox);
        }
 
        String yinxuCheckBox = entity.getYinxuCheckBox();
        if (yinxuCheckBox != null) {
            stmt.bindString(46, yinxuCheckBox);
        }
 
        String tanshiCheckBox = entity.getTanshiCheckBox();
        if (tanshiCheckBox != null) {
            stmt.bindString(47, tanshiCheckBox);
        }
 
        String shireCheckBox = entity.getShireCheckBox();
        if (shireCheckBox != null) {
            stmt.bindString(48, shireCheckBox);
        }
 
        String xueyuCheckBox = entity.getXueyuCheckBox();
        if (xueyuCheckBox != null) {
            stmt.bindString(49, xueyuCheckBox);
        }
 
        String qiyuCheckBox = entity.getQiyuCheckBox();
        if (qiyuCheckBox != null) {
            stmt.bindString(50, qiyuCheckBox);
        }
 
        String tebingCheckBox = entity.getTebingCheckBox();
        if (tebingCheckBox != null) {
            stmt.bindString(51, tebingCheckBox);
        }
 
        String pingheCheckBox = entity.getPingheCheckBox();
        if (pingheCheckBox != null) {
            stmt.bindString(52, pingheCheckBox);
        }
 
        // Parameters 53 to 61 bind the state fields, the last block of the row.
        String qixuState = entity.getQixuState();
        if (qixuState != null) {
            stmt.bindString(53, qixuState);
        }
 
        String yangxuState = entity.getYangxuState();
        if (yangxuState != null) {
            stmt.bindString(54, yangxuState);
        }
 
        String yinxuState = entity.getYinxuState();
        if (yinxuState != null) {
            stmt.bindString(55, yinxuState);
        }
 
        String tanshiState = entity.getTanshiState();
        if (tanshiState != null) {
            stmt.bindString(56, tanshiState);
        }
 
        String shireState = entity.getShireState();
        if (shireState != null) {
            stmt.bindString(57, shireState);
        }
 
        String xueyuState = entity.getXueyuState();
        if (xueyuState != null) {
            stmt.bindString(58, xueyuState);
        }
 
        String qiyuState = entity.getQiyuState();
        if (qiyuState != null) {
            stmt.bindString(59, qiyuState);
        }
 
        String tebingState = entity.getTebingState();
        if (tebingState != null) {
            stmt.bindString(60, tebingState);
        }
 
        // Parameter 61 is the highest; the statement generated for this table has 61 placeholders,
        // so a new column needs both a new placeholder and a bind at 62 in this method and in the
        // SQLiteStatement overload.
        String pingheState = entity.getPingheState();
        if (pingheState != null) {
            stmt.bindString(61, pingheState);
        }
    }

    /**
     * Performs exactly the same binding as the DatabaseStatement overload, but on Android's
     * SQLiteStatement directly; greenDAO may reach either method depending on which statement type
     * it holds, so the two bodies must keep identical indexes and null handling.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TCMEntity entity) {
        // Cleared for the same reason as in the other overload: a reused statement would otherwise
        // carry over the previous entity's values into fields that are null now.
        stmt.clearBindings();
 
        // A null id again leaves parameter 1 unbound, letting SQLite pick the rowid during insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // The remaining fields repeat the other overload's sequence, Energy at 2 through
        // PingheState at 61, each skipped when null.
        String energy = entity.getEnergy();
        if (energy != null) {
            stmt.bindString(2, energy);
        }
 
        String physicalPower = entity.getPhysicalPower();
        if (physicalPower != null) {
            stmt.bindString(3, physicalPower);
        }
 
        String breathing = entity.getBreathing();
        if (breathing != null) {
            stmt.bindString(4, breathing);
        }
 
        String voice = entity.getVoice();
        if (voice != null) {
            stmt.bindString(5, voice);
        }
 
        String mood = entity.getMood();
        if (mood != null) {
            stmt.bindString(6, mood);
        }
 
        String mind = entity.getMind();
        if (mind != null) {
            stmt.bindString(7, mind);
        }
 
        String lonely = entity.getLonely();
        if (lonely != null) {
            stmt.bindString(8, lonely);
        }
 
        String afraid = entity.getAfraid();
        if (afraid != null) {
            stmt.bindString(9, afraid);
        }
 
        String overweight = entity.getOverweight();
        if (overweight != null) {
            stmt.bindString(10, overweight);
        }
 
        String eyes = entity.getEyes();
        if (eyes != null) {
            stmt.bindString(11, eyes);
        }
 
        String motion = entity.getMotion();
        if (motion != null) {
            stmt.bindString(12, motion);
        }
 
        String cold = entity.getCold();
        if (cold != null) {
            stmt.bindString(13, cold);
        }
 
        String frigid = entity.getFrigid();
        if (frigid != null) {
            stmt.bindString(14, frigid);
        }
 
        String influenza = entity.getInfluenza();
        if (influenza != null) {
            stmt.bindString(15, influenza);
        }
 
        String rhinobyon = entity.getRhinobyon();
        if (rhinobyon != null) {
            stmt.bindString(16, rhinobyon);
        }
 
        String sleep = entity.getSleep();
        if (sleep != null) {
            stmt.bindString(17, sleep);
        }
 
        String allergy = entity.getAllergy();
        if (allergy != null) {
            stmt.bindString(18, allergy);
        }
 
        String skin = entity.getSkin();
        if (skin != null) {
            stmt.bindString(19, skin);
        }
 
        String skinTrauma = entity.getSkinTrauma();
        if (skinTrauma != null) {
            stmt.bindString(20, skinTrauma);
        }
 
        String scratch = entity.getScratch();
        if (scratch != null) {
            stmt.bindString(21, scratch);
        }
 
        String dry = entity.getDry();
        if (dry != null) {
            stmt.bindString(22, dry);
        }
 
        String pain = entity.getPain();
        if (pain != null) {
            stmt.bindString(23, pain);
        }
 
        String greasy = entity.getGreasy();
        if (greasy != null) {
            stmt.bindString(24, greasy);
        }
 
        String face = entity.getFace();
        if (face != null) {
            stmt.bindString(25, face);
        }
 
        String eczema = entity.getEczema();
        if (eczema != null) {
            stmt.bindString(26, eczema);
        }
 
        String thirst = entity.getThirst();
        if (thirst != null) {
            stmt.bindString(27, thirst);
        }
 
        String ozostomia = entity.getOzostomia();
        if (ozostomia != null) {
            stmt.bindString(28, ozostomia);
        }
 
        String belly = entity.getBelly();
        if (belly != null) {
            stmt.bindString(29, belly);
        }
 
        String coldFood = entity.getColdFood();
        if (coldFood != null) {
            stmt.bindString(30, coldFood);
        }
 
        String stool = entity.getStool();
        if (stool != null) {
            stmt.bindString(31, stool);
        }
 
        String constipated = entity.getConstipated();
        if (constipated != null) {
            stmt.bindString(32, constipated);
        }
 
        String fur = entity.getFur();
        if (fur != null) {
            stmt.bindString(33, fur);
        }
 
        String hypogloeeis = entity.getHypogloeeis();
        if (hypogloeeis != null) {
            stmt.bindString(34, hypogloeeis);
        }
 
        // The "other" block starts at parameter 35 here too; keeping the two overloads
        // line-for-line alike makes a mismatch easy to spot.
        String qixuother = entity.getQixuother();
        if (qixuother != null) {
            stmt.bindString(35, qixuother);
        }
 
        String yangxuother = entity.getYangxuother();
        if (yangxuother != null) {
            stmt.bindString(36, yangxuother);
        }
 
        String yinxuother = entity.getYinxuother();
        if (yinxuother != null) {
            stmt.bindString(37, yinxuother);
        }
 
        String tanshiother = entity.getTanshiother();
        if (tanshiother != null) {
            stmt.bindString(38, tanshiother);
        }
 
        String shireother = entity.getShireother();
        if (shireother != null) {
            stmt.bindString(39, shireother);
        }
 
        String xueyuother = entity.getXueyuother();
        if (xueyuother != null) {
            stmt.bindString(40, xueyuother);
        }
 
        String qiyuother = entity.getQiyuother();
        if (qiyuother != null) {
            stmt.bindString(41, qiyuother);
        }
 
        String tebingother = entity.getTebingother();
        if (tebingother != null) {
            stmt.bindString(42, tebingother);
        }
 
        String pingheother = entity.getPingheother();
        if (pingheother != null) {
            stmt.bindString(43, pingheother);
        }
 
        String qixuCheckBox = entity.getQixuCheckBox();
        if (qixuCheckBox != null) {
            stmt.bindString(44, qixuCheckBox);
        }
 
        String yangxuCheckBox = entity.getYangxuCheckBox();
        if (yangxuCheckBox != null) {
            stmt.bindString(45, yangxuCheckBox);
        }
 
        String yinxuCheckBox = entity.getYinxuCheckBox();
        if (yinxuCheckBox != null) {
            stmt.bindString(46, yinxuCheckBox);
        }
 
        String tanshiCheckBox = entity.getTanshiCheckBox();
        if (tanshiCheckBox != null) {
            stmt.bindString(47, tanshiCheckBox);
        }
 
        String shireCheckBox = entity.getShireCheckBox();
        if (shireCheckBox != null) {
            stmt.bindString(48, shireCheckBox);
        }
 
        String xueyuCheckBox = entity.getXueyuCheckBox();
        if (xueyuCheckBox != null) {
            stmt.bindString(49, xueyuCheckBox);
        }
 
        String qiyuCheckBox = entity.getQiyuCheckBox();
        if (qiyuCheckBox != null) {
            stmt.bindString(50, qiyuCheckBox);
        }
 
        String tebingCheckBox = entity.getTebingCheckBox();
        if (tebingCheckBox != null) {
            stmt.bindString(51, tebingCheckBox);
        }
 
        String pingheCheckBox = entity.getPingheCheckBox();
        if (pingheCheckBox != null) {
            stmt.bindString(52, pingheCheckBox);
        }
 
        String qixuState = entity.getQixuState();
        if (qixuState != null) {
            stmt.bindString(53, qixuState);
        }
 
        String yangxuState = entity.getYangxuState();
        if (yangxuState != null) {
            stmt.bindString(54, yangxuState);
        }
 
        String yinxuState = entity.getYinxuState();
        if (yinxuState != null) {
            stmt.bindString(55, yinxuState);
        }
 
        String tanshiState = entity.getTanshiState();
        if (tanshiState != null) {
            stmt.bindString(56, tanshiState);
        }
 
        String shireState = entity.getShireState();
        if (shireState != null) {
            stmt.bindString(57, shireState);
        }
 
        String xueyuState = entity.getXueyuState();
        if (xueyuState != null) {
            stmt.bindString(58, xueyuState);
        }
 
        String qiyuState = entity.getQiyuState();
        if (qiyuState != null) {
            stmt.bindString(59, qiyuState);
        }
 
        String tebingState = entity.getTebingState();
        if (tebingState != null) {
            stmt.bindString(60, tebingState);
        }
 
        // Ends at parameter 61 just as the DatabaseStatement version does; a column added to one
        // overload but not the other would be saved on one path and left NULL on the other.
        String pingheState = entity.getPingheState();
        if (pingheState != null) {
            stmt.bindString(61, pingheState);
        }
    }

    /**
     * Reads only the primary key, the first of this entity's columns; offset is where those
     * columns begin in the cursor, so with offset 0 the key is column 0 and with offset 3 it is
     * column 3.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // isNull is checked first because getLong returns a primitive long and cannot express
        // NULL; a NULL column becomes a null Long instead of a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TCMEntity readEntity(Cursor cursor, int offset) {
        // Builds a new entity from one cursor row by passing 61 values to the constructor in
        // column order. The constructor's parameter order must match exactly, since swapping two
        // String arguments still compiles and silently mixes up fields. Columns are taken by
        // position offset + n, never by name, so a cursor whose columns are in another order gives
        // wrong values. With offset 0 the row spans columns 0 to 60; with offset 5 the id is
        // column 5 and pingheState is column 65.
        TCMEntity entity = new TCMEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // energy
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // physicalPower
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // breathing
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // voice
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // mood
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // mind
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // lonely
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // afraid
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // overweight
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // eyes
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // motion
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // cold
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // frigid
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // influenza
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // rhinobyon
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // sleep
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // allergy
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // skin
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // skinTrauma
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // scratch
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // dry
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // pain
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // greasy
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // face
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // eczema
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // thirst
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // ozostomia
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // belly
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // coldFood
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // stool
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // constipated
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // fur
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // hypogloeeis
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // qixuother
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // yangxuother
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // yinxuother
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // tanshiother
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // shireother
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // xueyuother
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // qiyuother
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // tebingother
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // pingheother
            cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // qixuCheckBox
            cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44), // yangxuCheckBox
            cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45), // yinxuCheckBox
            cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46), // tanshiCheckBox
            cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47), // shireCheckBox
            cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48), // xueyuCheckBox
            cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49), // qiyuCheckBox
            cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50), // tebingCheckBox
            cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51), // pingheCheckBox
            cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52), // qixuState
            cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53), // yangxuState
            cursor.isNull(offset + 54) ? null : cursor.getString(offset + 54), // yinxuState
            cursor.isNull(offset + 55) ? null : cursor.getString(offset + 55), // tanshiState
            cursor.isNull(offset + 56) ? null : cursor.getString(offset + 56), // shireState
            cursor.isNull(offset + 57) ? null : cursor.getString(offset + 57), // xueyuState
            cursor.isNull(offset + 58) ? null : cursor.getString(offset + 58), // qiyuState
            cursor.isNull(offset + 59) ? null : cursor.getString(offset + 59), // tebingState
            cursor.isNull(offset + 60) ? null : cursor.getString(offset + 60) // pingheState
        );
        // Any field, the id included, is null here when its column held NULL.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TCMEntity entity, int offset) {
        // Overwrites every field of an entity the caller already holds, instead of creating a new
        // one, so all references to that object see the reloaded values; a NULL column sets the
        // field to null and discards whatever was in memory.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setEnergy(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPhysicalPower(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBreathing(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setVoice(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMood(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMind(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLonely(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAfraid(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setOverweight(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setEyes(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setMotion(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCold(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setFrigid(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setInfluenza(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setRhinobyon(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setSleep(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setAllergy(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setSkin(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setSkinTrauma(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setScratch(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setDry(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setPain(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setGreasy(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setFace(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setEczema(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setThirst(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setOzostomia(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setBelly(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setColdFood(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setStool(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setConstipated(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setFur(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        // These offsets must equal the constructor arguments in the method above; offset + 33, for
        // example, feeds hypogloeeis in both.
        entity.setHypogloeeis(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setQixuother(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setYangxuother(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setYinxuother(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setTanshiother(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setShireother(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setXueyuother(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setQiyuother(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setTebingother(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setPingheother(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        // Offsets 43 to 51 restore the check box fields, matching ordinals 43 to 51 in Properties.
        entity.setQixuCheckBox(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        entity.setYangxuCheckBox(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
        entity.setYinxuCheckBox(cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45));
        entity.setTanshiCheckBox(cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46));
        entity.setShireCheckBox(cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47));
        entity.setXueyuCheckBox(cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48));
        entity.setQiyuCheckBox(cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49));
        entity.setTebingCheckBox(cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50));
        entity.setPingheCheckBox(cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51));
        entity.setQixuState(cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52));
        entity.setYangxuState(cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53));
        entity.setYinxuState(cursor.isNull(offset + 54) ? null : cursor.getString(offset + 54));
        entity.setTanshiState(cursor.isNull(offset + 55) ? null : cursor.getString(offset + 55));
        entity.setShireState(cursor.isNull(offset + 56) ? null : cursor.getString(offset + 56));
        entity.setXueyuState(cursor.isNull(offset + 57) ? null : cursor.getString(offset + 57));
        entity.setQiyuState(cursor.isNull(offset + 58) ? null : cursor.getString(offset + 58));
        entity.setTebingState(cursor.isNull(offset + 59) ? null : cursor.getString(offset + 59));
        // Offset + 60 is the last column read, matching PingheState's ordinal; with offset 0 this
        // method touches columns 0 to 60, the same range as the constructing readEntity.
        entity.setPingheState(cursor.isNull(offset + 60) ? null : cursor.getString(offset + 60));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(TCMEntity entity, long rowId) {
        // rowId is the key of the row just inserted, either the one SQLite chose for a null id or
        // the id that was bound. Writing it back lets later update or delete calls find the row;
        // inserting an entity with a null id into an empty table gives rowId 1, so the entity's id
        // becomes 1.
        entity.setId(rowId);
        // The same value is returned, boxed, as the entity's key.
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(TCMEntity entity) {
        // Returns null for a null entity instead of throwing, and otherwise the id, which is
        // itself null until the entity has been inserted or given a key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(TCMEntity entity) {
        // True only when the id is set; unlike getKey this reads the id without a null check, so
        // the entity argument must not be null.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao the entity's fields may be changed after construction,
        // which the id write-back in updateKeyAfterInsert and the in-place readEntity both depend
        // on.
        return true;
    }
    
}
