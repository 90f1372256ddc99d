/*
 * Maps DiabetesRollOut objects to the DIABETES_ROLL_OUT table and back. The Properties ordinals
 * are shared positions: the bind index is the ordinal plus one, and the cursor column is offset
 * plus the ordinal, so the create, bind and read methods must list the six columns in the same
 * order. The greenDAO base class calls bindValues when inserting or updating, readEntity and
 * readKey when loading, and updateKeyAfterInsert once SQLite has assigned a row id.
 */
package com.dratemex.newdoctor.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dratemex.newdoctor.entity.db.DiabetesRollOut;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "DIABETES_ROLL_OUT".
*/
public class DiabetesRollOutDao extends AbstractDao<DiabetesRollOut, Long> {

    public static final String TABLENAME = "DIABETES_ROLL_OUT";

    /**
     * Properties of entity DiabetesRollOut.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 and primary-key flag true mark id as the key; the column name _id matches the
         * table definition below.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property RollInRegion = new Property(1, String.class, "rollInRegion", false, "ROLL_IN_REGION");
        public final static Property Hpc = new Property(2, String.class, "hpc", false, "HPC");
        public final static Property LinkMan = new Property(3, String.class, "linkMan", false, "LINK_MAN");
        public final static Property LinkPhone = new Property(4, String.class, "linkPhone", false, "LINK_PHONE");
        public final static Property RolloutResult = new Property(5, String.class, "rolloutResult", false, "ROLLOUT_RESULT");
    }

    public DiabetesRollOutDao(DaoConfig config) {
        super(config);
    }
    
    public DiabetesRollOutDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id INTEGER PRIMARY KEY makes id the SQLite row id, so a row inserted with a null id
        // gets a number assigned, which updateKeyAfterInsert copies back.
        db.execSQL("CREATE TABLE " + constraint + "\"DIABETES_ROLL_OUT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ROLL_IN_REGION\" TEXT," + // 1: rollInRegion
                "\"HPC\" TEXT," + // 2: hpc
                "\"LINK_MAN\" TEXT," + // 3: linkMan
                "\"LINK_PHONE\" TEXT," + // 4: linkPhone
                "\"ROLLOUT_RESULT\" TEXT);"); // 5: rolloutResult
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a missing table raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DIABETES_ROLL_OUT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DiabetesRollOut entity) {
        // Statements are reused between rows, and a null field is simply left unbound, so without
        // clearing, entity B with a null hpc would keep entity A's hpc value "x".
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // SQL parameters count from 1: id with ordinal 0 binds at index 1, and rolloutResult
            // with ordinal 5 binds at index 6.
            stmt.bindLong(1, id);
        }
 
        String rollInRegion = entity.getRollInRegion();
        if (rollInRegion != null) {
            stmt.bindString(2, rollInRegion);
        }
 
        String hpc = entity.getHpc();
        if (hpc != null) {
            stmt.bindString(3, hpc);
        }
 
        String linkMan = entity.getLinkMan();
        if (linkMan != null) {
            stmt.bindString(4, linkMan);
        }
 
        String linkPhone = entity.getLinkPhone();
        if (linkPhone != null) {
            stmt.bindString(5, linkPhone);
        }
 
        String rolloutResult = entity.getRolloutResult();
        if (rolloutResult != null) {
            stmt.bindString(6, rolloutResult);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DiabetesRollOut entity) {
        // Same binding for the plain Android statement type; the two versions must be changed
        // together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String rollInRegion = entity.getRollInRegion();
        if (rollInRegion != null) {
            stmt.bindString(2, rollInRegion);
        }
 
        String hpc = entity.getHpc();
        if (hpc != null) {
            stmt.bindString(3, hpc);
        }
 
        String linkMan = entity.getLinkMan();
        if (linkMan != null) {
            stmt.bindString(4, linkMan);
        }
 
        String linkPhone = entity.getLinkPhone();
        if (linkPhone != null) {
            stmt.bindString(5, linkPhone);
        }
 
        String rolloutResult = entity.getRolloutResult();
        if (rolloutResult != null) {
            stmt.bindString(6, rolloutResult);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, so the key column is read
        // at offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DiabetesRollOut readEntity(Cursor cursor, int offset) {
        // Argument order must match the DiabetesRollOut constructor's parameter order; NULL
        // columns become null rather than 0 or empty text.
        DiabetesRollOut entity = new DiabetesRollOut( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // rollInRegion
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // hpc
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // linkMan
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // linkPhone
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // rolloutResult
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DiabetesRollOut entity, int offset) {
        // Fills an existing object in place with the row's values, overwriting every field
        // including id.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRollInRegion(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setHpc(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLinkMan(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLinkPhone(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRolloutResult(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DiabetesRollOut entity, long rowId) {
        // Writes the SQLite-assigned row id into the entity so it can be updated or deleted by key
        // later.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DiabetesRollOut entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DiabetesRollOut entity) {
        // A null id means the entity has no key yet, as before its first insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets the base class run UPDATE statements for this entity by its key.
        return true;
    }

}
