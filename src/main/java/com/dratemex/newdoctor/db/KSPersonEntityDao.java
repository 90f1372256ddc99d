/*
 * Maps KSPersonEntity objects to the KSPERSON_ENTITY table, keyed by the TEXT IDCARD column rather
 * than a numeric rowid. Besides nullable TEXT columns, it stores an int SEX and two booleans as
 * NOT NULL INTEGER columns, and LAST_CHECK_DATE as a nullable INTEGER produced by the
 * lastCheckDateConverter field. createTable and dropTable manage the schema. The two bindValues
 * overloads and the readEntity pair convert in opposite directions over the same thirteen column
 * positions. All key methods work from idcard, so a person needs a non-null idcard to be inserted,
 * since the key column is NOT NULL.
 */
package com.dratemex.newdoctor.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dratemex.newdoctor.entity.db.KSPersonEntity;
import com.dratemex.newdoctor.entity.db.LongDateConverter;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "KSPERSON_ENTITY".
*/
public class KSPersonEntityDao extends AbstractDao<KSPersonEntity, String> {

    /**
     * Table name used in the quoted SQL of createTable and dropTable; the three must match.
     */
    public static final String TABLENAME = "KSPERSON_ENTITY";

    /**
     * Properties of entity KSPersonEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * IDCARD is the primary key and the String key type of this DAO. There is no _id column,
         * so rows are identified only by this value.
         */
        public final static Property Idcard = new Property(0, String.class, "idcard", true, "IDCARD");
        public final static Property BdUserId = new Property(1, String.class, "bdUserId", false, "BD_USER_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        /**
         * Primitive int, so it can never be null; it is bound on every write and read without a
         * NULL check.
         */
        public final static Property Sex = new Property(3, int.class, "sex", false, "SEX");
        public final static Property Birthday = new Property(4, String.class, "birthday", false, "BIRTHDAY");
        public final static Property Picture = new Property(5, String.class, "picture", false, "PICTURE");
        public final static Property Address = new Property(6, String.class, "address", false, "ADDRESS");
        public final static Property Notion = new Property(7, String.class, "notion", false, "NOTION");
        public final static Property Tel = new Property(8, String.class, "tel", false, "TEL");
        public final static Property Remark = new Property(9, String.class, "remark", false, "REMARK");
        /**
         * checked and download are primitive booleans kept as INTEGER 1 or 0 in NOT NULL columns.
         */
        public final static Property Checked = new Property(10, boolean.class, "checked", false, "CHECKED");
        public final static Property Download = new Property(11, boolean.class, "download", false, "DOWNLOAD");
        /**
         * Held in the database as an INTEGER through lastCheckDateConverter, not as text.
         */
        public final static Property LastCheckDate = new Property(12, Date.class, "lastCheckDate", false, "LAST_CHECK_DATE");
    }

    /**
     * One converter instance used by every bind and read in this DAO to turn a Date into the long
     * stored in LAST_CHECK_DATE and back.
     */
    private final LongDateConverter lastCheckDateConverter = new LongDateConverter();

    public KSPersonEntityDao(DaoConfig config) {
        super(config);
    }
    
    public KSPersonEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Adds IF NOT EXISTS only when asked; otherwise creating an existing table is an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because IDCARD is TEXT PRIMARY KEY NOT NULL, an insert without an idcard fails, and a
        // second row with an existing idcard violates the key unless the insert replaces that row.
        // SEX, CHECKED and DOWNLOAD are NOT NULL to match their primitive fields.
        db.execSQL("CREATE TABLE " + constraint + "\"KSPERSON_ENTITY\" (" + //
                "\"IDCARD\" TEXT PRIMARY KEY NOT NULL ," + // 0: idcard
                "\"BD_USER_ID\" TEXT," + // 1: bdUserId
                "\"NAME\" TEXT," + // 2: name
                "\"SEX\" INTEGER NOT NULL ," + // 3: sex
                "\"BIRTHDAY\" TEXT," + // 4: birthday
                "\"PICTURE\" TEXT," + // 5: picture
                "\"ADDRESS\" TEXT," + // 6: address
                "\"NOTION\" TEXT," + // 7: notion
                "\"TEL\" TEXT," + // 8: tel
                "\"REMARK\" TEXT," + // 9: remark
                "\"CHECKED\" INTEGER NOT NULL ," + // 10: checked
                "\"DOWNLOAD\" INTEGER NOT NULL ," + // 11: download
                "\"LAST_CHECK_DATE\" INTEGER);"); // 12: lastCheckDate
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Removes the table with all its people; with ifExists false a missing table throws.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"KSPERSON_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Binds thirteen parameters. Reference-typed fields are skipped when null, which stores NULL,
     * and primitive fields are always bound.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, KSPersonEntity entity) {
        // Clears stale values from a reused statement, so a skipped field cannot carry over the
        // previous entity's value.
        stmt.clearBindings();
 
        String idcard = entity.getIdcard();
        // A null idcard stays unbound, and the NOT NULL key then makes the insert fail.
        if (idcard != null) {
            stmt.bindString(1, idcard);
        }
 
        String bdUserId = entity.getBdUserId();
        if (bdUserId != null) {
            stmt.bindString(2, bdUserId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        // No null check is needed for the primitive sex, which fills the NOT NULL SEX column.
        stmt.bindLong(4, entity.getSex());
 
        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(5, birthday);
        }
 
        String picture = entity.getPicture();
        if (picture != null) {
            stmt.bindString(6, picture);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(7, address);
        }
 
        String notion = entity.getNotion();
        if (notion != null) {
            stmt.bindString(8, notion);
        }
 
        String tel = entity.getTel();
        if (tel != null) {
            stmt.bindString(9, tel);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(10, remark);
        }
 
        // true becomes 1 and false becomes 0. readEntity turns any nonzero value back into true.
        stmt.bindLong(11, entity.getChecked() ? 1L: 0L);
 
        stmt.bindLong(12, entity.getDownload() ? 1L: 0L);
 
        Date lastCheckDate = entity.getLastCheckDate();
        // Only a non-null date reaches the converter; a null date leaves parameter 13 unbound, so
        // the column is NULL.
        if (lastCheckDate != null) {
            stmt.bindLong(13, lastCheckDateConverter.convertToDatabaseValue(lastCheckDate));
        }
    }

    /**
     * Same thirteen bindings for a raw Android SQLiteStatement; any change must be mirrored in the
     * DatabaseStatement overload.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, KSPersonEntity entity) {
        stmt.clearBindings();
 
        String idcard = entity.getIdcard();
        if (idcard != null) {
            stmt.bindString(1, idcard);
        }
 
        String bdUserId = entity.getBdUserId();
        if (bdUserId != null) {
            stmt.bindString(2, bdUserId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        stmt.bindLong(4, entity.getSex());
 
        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(5, birthday);
        }
 
        String picture = entity.getPicture();
        if (picture != null) {
            stmt.bindString(6, picture);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(7, address);
        }
 
        String notion = entity.getNotion();
        if (notion != null) {
            stmt.bindString(8, notion);
        }
 
        String tel = entity.getTel();
        if (tel != null) {
            stmt.bindString(9, tel);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(10, remark);
        }
 
        stmt.bindLong(11, entity.getChecked() ? 1L: 0L);
 
        stmt.bindLong(12, entity.getDownload() ? 1L: 0L);
 
        Date lastCheckDate = entity.getLastCheckDate();
        if (lastCheckDate != null) {
            stmt.bindLong(13, lastCheckDateConverter.convertToDatabaseValue(lastCheckDate));
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key here is a String, read from the IDCARD column at offset+0.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /**
     * Creates an entity from columns offset to offset+12. sex, checked and download skip the NULL
     * check because their columns are NOT NULL. For example, a stored CHECKED of 2 reads as true,
     * and a NULL LAST_CHECK_DATE gives a null date without calling the converter.
     */
    @Override
    public KSPersonEntity readEntity(Cursor cursor, int offset) {
        KSPersonEntity entity = new KSPersonEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // idcard
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // bdUserId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.getInt(offset + 3), // sex
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // birthday
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // picture
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // address
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // notion
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // tel
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // remark
            cursor.getShort(offset + 10) != 0, // checked
            cursor.getShort(offset + 11) != 0, // download
            cursor.isNull(offset + 12) ? null : lastCheckDateConverter.convertToEntityProperty(cursor.getLong(offset + 12)) // lastCheckDate
        );
        return entity;
    }
     
    /**
     * Refreshes an existing object from the same thirteen columns, including its idcard, replacing
     * every field.
     */
    @Override
    public void readEntity(Cursor cursor, KSPersonEntity entity, int offset) {
        entity.setIdcard(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setBdUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSex(cursor.getInt(offset + 3));
        entity.setBirthday(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPicture(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAddress(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setNotion(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTel(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setRemark(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setChecked(cursor.getShort(offset + 10) != 0);
        entity.setDownload(cursor.getShort(offset + 11) != 0);
        entity.setLastCheckDate(cursor.isNull(offset + 12) ? null : lastCheckDateConverter.convertToEntityProperty(cursor.getLong(offset + 12)));
     }
    
    /**
     * Ignores rowId and returns the idcard the entity already holds, because the key is the IDCARD
     * text, not the SQLite rowid. The entity itself is not changed.
     */
    @Override
    protected final String updateKeyAfterInsert(KSPersonEntity entity, long rowId) {
        return entity.getIdcard();
    }
    
    @Override
    public String getKey(KSPersonEntity entity) {
        // A null entity, or a person without an idcard, yields a null key.
        if(entity != null) {
            return entity.getIdcard();
        } else {
            return null;
        }
    }

    /**
     * Dereferences the entity, so it must be non-null. True whenever an idcard is set, whether or
     * not a row with that idcard exists.
     */
    @Override
    public boolean hasKey(KSPersonEntity entity) {
        return entity.getIdcard() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
