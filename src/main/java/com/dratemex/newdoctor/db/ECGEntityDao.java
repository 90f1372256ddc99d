/*
 * Maps ECGEntity objects to rows of the ECGENTITY SQLite table for greenDAO's AbstractDao. The
 * Properties ordinals, the column order in createTable, the bind indexes (ordinal + 1) and the
 * cursor offsets (offset + ordinal) all follow the same 0 to 12 sequence, so a column added or
 * moved in one place must change in all four. On save, the base class calls a bindValues overload
 * to fill an insert or update statement, then updateKeyAfterInsert writes the new row id into the
 * entity. On load, readKey and readEntity rebuild the entity from a cursor row.
 */
package com.dratemex.newdoctor.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dratemex.newdoctor.entity.db.ECGEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "ECGENTITY".
*/
public class ECGEntityDao extends AbstractDao<ECGEntity, Long> {

    public static final String TABLENAME = "ECGENTITY";

    /**
     * Properties of entity ECGEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property holds ordinal, Java type, property name, primary-key flag and column name;
         * the ordinal must equal the column's position in createTable.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Hr = new Property(1, int.class, "hr", false, "HR");
        public final static Property Pr = new Property(2, int.class, "pr", false, "PR");
        public final static Property Qrs = new Property(3, int.class, "qrs", false, "QRS");
        public final static Property Qt = new Property(4, int.class, "qt", false, "QT");
        public final static Property Qtc = new Property(5, int.class, "qtc", false, "QTC");
        public final static Property PAxis = new Property(6, int.class, "pAxis", false, "P_AXIS");
        public final static Property QrsAxis = new Property(7, int.class, "qrsAxis", false, "QRS_AXIS");
        public final static Property TAxis = new Property(8, int.class, "tAxis", false, "T_AXIS");
        /**
         * Declared float but kept in a REAL column: bindValues widens it with bindDouble and
         * readEntity narrows it back with getFloat.
         */
        public final static Property Rv5 = new Property(9, float.class, "rv5", false, "RV5");
        public final static Property Sv1 = new Property(10, float.class, "sv1", false, "SV1");
        public final static Property EcgResult = new Property(11, String.class, "ecgResult", false, "ECG_RESULT");
        public final static Property EcgWave = new Property(12, String.class, "ecgWave", false, "ECG_WAVE");
    }

    public ECGEntityDao(DaoConfig config) {
        super(config);
    }
    
    public ECGEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY without AUTOINCREMENT, so SQLite may reuse the id of a
        // deleted highest row: with ids 1, 2, 3 and row 3 deleted, the next insert can get 3
        // again. The eleven numeric columns are NOT NULL; only the two TEXT columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"ECGENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"HR\" INTEGER NOT NULL ," + // 1: hr
                "\"PR\" INTEGER NOT NULL ," + // 2: pr
                "\"QRS\" INTEGER NOT NULL ," + // 3: qrs
                "\"QT\" INTEGER NOT NULL ," + // 4: qt
                "\"QTC\" INTEGER NOT NULL ," + // 5: qtc
                "\"P_AXIS\" INTEGER NOT NULL ," + // 6: pAxis
                "\"QRS_AXIS\" INTEGER NOT NULL ," + // 7: qrsAxis
                "\"T_AXIS\" INTEGER NOT NULL ," + // 8: tAxis
                "\"RV5\" REAL NOT NULL ," + // 9: rv5
                "\"SV1\" REAL NOT NULL ," + // 10: sv1
                "\"ECG_RESULT\" TEXT," + // 11: ecgResult
                "\"ECG_WAVE\" TEXT);"); // 12: ecgWave
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist is an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ECGENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Fills a prepared insert or update statement; bind index n here is column n - 1 of
     * createTable.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ECGEntity entity) {
        // The statement is reused, so clearing first makes every column skipped below (a null id
        // or null text) bind as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        // A null id leaves _id NULL, so SQLite picks the row id on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Primitive int and float getters cannot yield null, so these nine columns are always
        // bound, which satisfies their NOT NULL constraints.
        stmt.bindLong(2, entity.getHr());
 
        stmt.bindLong(3, entity.getPr());
 
        stmt.bindLong(4, entity.getQrs());
 
        stmt.bindLong(5, entity.getQt());
 
        stmt.bindLong(6, entity.getQtc());
 
        stmt.bindLong(7, entity.getPAxis());
 
        stmt.bindLong(8, entity.getQrsAxis());
 
        stmt.bindLong(9, entity.getTAxis());
 
        // A float such as 1.1f widens to 1.100000023841858 as a double; getFloat in readEntity
        // turns it back into 1.1f.
        stmt.bindDouble(10, entity.getRv5());
 
        stmt.bindDouble(11, entity.getSv1());
 
        String ecgResult = entity.getEcgResult();
        if (ecgResult != null) {
            stmt.bindString(12, ecgResult);
        }
 
        String ecgWave = entity.getEcgWave();
        if (ecgWave != null) {
            stmt.bindString(13, ecgWave);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, for a plain Android SQLiteStatement; the
     * two must be kept identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ECGEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        stmt.bindLong(2, entity.getHr());
 
        stmt.bindLong(3, entity.getPr());
 
        stmt.bindLong(4, entity.getQrs());
 
        stmt.bindLong(5, entity.getQt());
 
        stmt.bindLong(6, entity.getQtc());
 
        stmt.bindLong(7, entity.getPAxis());
 
        stmt.bindLong(8, entity.getQrsAxis());
 
        stmt.bindLong(9, entity.getTAxis());
 
        stmt.bindDouble(10, entity.getRv5());
 
        stmt.bindDouble(11, entity.getSv1());
 
        String ecgResult = entity.getEcgResult();
        if (ecgResult != null) {
            stmt.bindString(12, ecgResult);
        }
 
        String ecgWave = entity.getEcgWave();
        if (ecgWave != null) {
            stmt.bindString(13, ecgWave);
        }
    }

    /**
     * offset is where this table's columns begin in the cursor, above 0 when they follow other
     * columns in a joined row; a NULL _id gives a null key.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity from the 13 columns starting at offset; argument order must match the
     * ECGEntity constructor.
     */
    @Override
    public ECGEntity readEntity(Cursor cursor, int offset) {
        ECGEntity entity = new ECGEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // hr
            cursor.getInt(offset + 2), // pr
            cursor.getInt(offset + 3), // qrs
            cursor.getInt(offset + 4), // qt
            cursor.getInt(offset + 5), // qtc
            cursor.getInt(offset + 6), // pAxis
            cursor.getInt(offset + 7), // qrsAxis
            cursor.getInt(offset + 8), // tAxis
            cursor.getFloat(offset + 9), // rv5
            cursor.getFloat(offset + 10), // sv1
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // ecgResult
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // ecgWave
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing instance from the cursor, refreshing it in place
     * instead of allocating a new one.
     */
    @Override
    public void readEntity(Cursor cursor, ECGEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setHr(cursor.getInt(offset + 1));
        entity.setPr(cursor.getInt(offset + 2));
        entity.setQrs(cursor.getInt(offset + 3));
        entity.setQt(cursor.getInt(offset + 4));
        entity.setQtc(cursor.getInt(offset + 5));
        entity.setPAxis(cursor.getInt(offset + 6));
        entity.setQrsAxis(cursor.getInt(offset + 7));
        entity.setTAxis(cursor.getInt(offset + 8));
        entity.setRv5(cursor.getFloat(offset + 9));
        entity.setSv1(cursor.getFloat(offset + 10));
        entity.setEcgResult(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setEcgWave(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
     }
    
    /**
     * After an insert, stores SQLite's new row id in the entity so later updates and deletes find
     * the row by key.
     */
    @Override
    protected final Long updateKeyAfterInsert(ECGEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ECGEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this dereferences entity, so a null argument throws NullPointerException.
     */
    @Override
    public boolean hasKey(ECGEntity entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true lets AbstractDao run updates on this table, not only inserts and deletes.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
