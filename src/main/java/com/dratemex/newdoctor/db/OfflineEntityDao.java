/*
 * Maps OfflineEntity objects to rows of the OFFLINE_ENTITY SQLite table through greenDAO's
 * AbstractDao, with the Long _id column as the key. The Properties ordinals, the column order in
 * createTable, the 1-based bind indexes in both bindValues overloads and the cursor offsets in
 * readKey and both readEntity methods all describe the same ten columns in the same order. A new
 * or moved column must therefore be changed consistently in every one of them. On insert greenDAO
 * binds the entity; because isEntityUpdateable returns true, it then calls updateKeyAfterInsert to
 * store the new row id in the entity.
 */
package com.dratemex.newdoctor.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dratemex.newdoctor.entity.db.OfflineEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "OFFLINE_ENTITY".
*/
public class OfflineEntityDao extends AbstractDao<OfflineEntity, Long> {

    public static final String TABLENAME = "OFFLINE_ENTITY";

    /**
     * Properties of entity OfflineEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property takes ordinal, Java type, field name, primary-key flag and column name;
         * the ordinal is the column's position, e.g. Cardid is ordinal 4, read at offset + 4 and
         * bound at index 5.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property OtherId = new Property(1, Long.class, "otherId", false, "OTHER_ID");
        /**
         * Type and Status are primitive int, so their columns are NOT NULL and they are always
         * bound and read without a null check.
         */
        public final static Property Type = new Property(2, int.class, "type", false, "TYPE");
        public final static Property Status = new Property(3, int.class, "status", false, "STATUS");
        public final static Property Cardid = new Property(4, String.class, "cardid", false, "CARDID");
        public final static Property PersonalName = new Property(5, String.class, "personalName", false, "PERSONAL_NAME");
        public final static Property PersonalSex = new Property(6, String.class, "personalSex", false, "PERSONAL_SEX");
        public final static Property PersonalBirth = new Property(7, String.class, "personalBirth", false, "PERSONAL_BIRTH");
        public final static Property DoctorId = new Property(8, String.class, "doctorId", false, "DOCTOR_ID");
        public final static Property Reason = new Property(9, String.class, "reason", false, "REASON");
    }

    public OfflineEntityDao(DaoConfig config) {
        super(config);
    }
    
    public OfflineEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it
        // when the table already exists does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"OFFLINE_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"OTHER_ID\" INTEGER," + // 1: otherId
                "\"TYPE\" INTEGER NOT NULL ," + // 2: type
                "\"STATUS\" INTEGER NOT NULL ," + // 3: status
                "\"CARDID\" TEXT," + // 4: cardid
                "\"PERSONAL_NAME\" TEXT," + // 5: personalName
                "\"PERSONAL_SEX\" TEXT," + // 6: personalSex
                "\"PERSONAL_BIRTH\" TEXT," + // 7: personalBirth
                "\"DOCTOR_ID\" TEXT," + // 8: doctorId
                "\"REASON\" TEXT);"); // 9: reason
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is not there does nothing instead of failing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"OFFLINE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OfflineEntity entity) {
        // Clearing first matters because greenDAO reuses statements: without it a null field would
        // keep the value bound for the previous entity instead of becoming SQL NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves index 1 unbound, i.e. NULL, which lets SQLite assign the next
        // AUTOINCREMENT row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long otherId = entity.getOtherId();
        if (otherId != null) {
            stmt.bindLong(2, otherId);
        }
 
        // Bind indexes are 1-based, one above the Property ordinal: type is ordinal 2 and goes to
        // index 3.
        stmt.bindLong(3, entity.getType());
 
        stmt.bindLong(4, entity.getStatus());
 
        String cardid = entity.getCardid();
        if (cardid != null) {
            stmt.bindString(5, cardid);
        }
 
        String personalName = entity.getPersonalName();
        if (personalName != null) {
            stmt.bindString(6, personalName);
        }
 
        String personalSex = entity.getPersonalSex();
        if (personalSex != null) {
            stmt.bindString(7, personalSex);
        }
 
        String personalBirth = entity.getPersonalBirth();
        if (personalBirth != null) {
            stmt.bindString(8, personalBirth);
        }
 
        String doctorId = entity.getDoctorId();
        if (doctorId != null) {
            stmt.bindString(9, doctorId);
        }
 
        String reason = entity.getReason();
        if (reason != null) {
            stmt.bindString(10, reason);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload above, applied to a raw Android
     * SQLiteStatement; the two must be edited together or inserts will differ by path.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, OfflineEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long otherId = entity.getOtherId();
        if (otherId != null) {
            stmt.bindLong(2, otherId);
        }
 
        stmt.bindLong(3, entity.getType());
 
        stmt.bindLong(4, entity.getStatus());
 
        String cardid = entity.getCardid();
        if (cardid != null) {
            stmt.bindString(5, cardid);
        }
 
        String personalName = entity.getPersonalName();
        if (personalName != null) {
            stmt.bindString(6, personalName);
        }
 
        String personalSex = entity.getPersonalSex();
        if (personalSex != null) {
            stmt.bindString(7, personalSex);
        }
 
        String personalBirth = entity.getPersonalBirth();
        if (personalBirth != null) {
            stmt.bindString(8, personalBirth);
        }
 
        String doctorId = entity.getDoctorId();
        if (doctorId != null) {
            stmt.bindString(9, doctorId);
        }
 
        String reason = entity.getReason();
        if (reason != null) {
            stmt.bindString(10, reason);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block, which starts at offset when the
        // cursor carries other columns before it; a NULL id yields null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public OfflineEntity readEntity(Cursor cursor, int offset) {
        // Builds a new entity from columns offset + 0 through offset + 9 in Property order;
        // nullable columns go through isNull first so SQL NULL becomes Java null rather than
        // whatever getLong or getString would return for it.
        OfflineEntity entity = new OfflineEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // otherId
            cursor.getInt(offset + 2), // type
            cursor.getInt(offset + 3), // status
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // cardid
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // personalName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // personalSex
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // personalBirth
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // doctorId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // reason
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, OfflineEntity entity, int offset) {
        // Overwrites every field of an existing instance from the same column layout, so a reused
        // object keeps no values from its previous row.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOtherId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setType(cursor.getInt(offset + 2));
        entity.setStatus(cursor.getInt(offset + 3));
        entity.setCardid(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPersonalName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPersonalSex(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPersonalBirth(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDoctorId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setReason(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(OfflineEntity entity, long rowId) {
        // rowId is the value SQLite returned for the insert, which for an INTEGER PRIMARY KEY
        // column equals _id; storing it lets later updates or deletes find this row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(OfflineEntity entity) {
        // Null-safe: a null entity simply has no key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OfflineEntity entity) {
        // Unlike getKey this dereferences entity, so it must not be null; an entity that was never
        // inserted has a null id and reports false.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true makes greenDAO call updateKeyAfterInsert after each insert so the entity
        // receives its row id.
        return true;
    }

}
