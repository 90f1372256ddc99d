/*
 * Maps HealthCheckVaccinateEntity objects to the HEALTH_CHECK_VACCINATE_ENTITY table. The table
 * has an autoincrement Long _id, a nullable INTEGER VACCINATE_ID and three nullable TEXT columns.
 * Schema changes go through createTable and dropTable. The bindValues overloads write fields out
 * and the readEntity pair reads them back, both in the column order of the Properties ordinals.
 * For the vaccinateList to-many relation of HealthOfflineCheckEntity, the DAO lists rows by
 * VACCINATE_ID using one query that it builds on first use and caches in a field for all callers.
 */
package com.dratemex.newdoctor.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dratemex.newdoctor.entity.db.HealthCheckVaccinateEntity;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/** 
 * DAO for table "HEALTH_CHECK_VACCINATE_ENTITY".
*/
public class HealthCheckVaccinateEntityDao extends AbstractDao<HealthCheckVaccinateEntity, Long> {

    public static final String TABLENAME = "HEALTH_CHECK_VACCINATE_ENTITY";

    /**
     * Properties of entity HealthCheckVaccinateEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Property ordinal equals cursor offset and statement parameter minus one; for example,
         * ImmuDate at ordinal 3 is cursor column offset+3 and statement parameter 4.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Grouping value for the relation: all rows with the same vaccinateId are returned
         * together by the relation query.
         */
        public final static Property VaccinateId = new Property(1, Long.class, "vaccinateId", false, "VACCINATE_ID");
        public final static Property BacterinName = new Property(2, String.class, "bacterinName", false, "BACTERIN_NAME");
        public final static Property ImmuDate = new Property(3, String.class, "immuDate", false, "IMMU_DATE");
        public final static Property ImmuOrgan = new Property(4, String.class, "immuOrgan", false, "IMMU_ORGAN");
    }

    /**
     * Lazily built and then reused; it holds the VACCINATE_ID = ? template, and each call supplies
     * its own value.
     */
    private Query<HealthCheckVaccinateEntity> healthOfflineCheckEntity_VaccinateListQuery;

    public HealthCheckVaccinateEntityDao(DaoConfig config) {
        super(config);
    }
    
    public HealthCheckVaccinateEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Chooses between plain CREATE TABLE, which fails if the table exists, and CREATE TABLE IF
        // NOT EXISTS.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The _id AUTOINCREMENT rule keeps deleted ids from being handed out again. VACCINATE_ID
        // is a plain INTEGER with no constraint tying it to a parent table.
        db.execSQL("CREATE TABLE " + constraint + "\"HEALTH_CHECK_VACCINATE_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"VACCINATE_ID\" INTEGER," + // 1: vaccinateId
                "\"BACTERIN_NAME\" TEXT," + // 2: bacterinName
                "\"IMMU_DATE\" TEXT," + // 3: immuDate
                "\"IMMU_ORGAN\" TEXT);"); // 4: immuOrgan
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Deletes the table with its rows; with ifExists false a missing table is an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HEALTH_CHECK_VACCINATE_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Binds the five fields to parameters 1 to 5. Nulls are skipped, so those columns get NULL.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, HealthCheckVaccinateEntity entity) {
        // Resets every parameter first, so a skipped null field cannot inherit the previous
        // entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A missing id is left for SQLite to generate on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long vaccinateId = entity.getVaccinateId();
        // A null vaccinateId is stored as NULL and will not match any relation query, because SQL
        // = never matches NULL.
        if (vaccinateId != null) {
            stmt.bindLong(2, vaccinateId);
        }
 
        String bacterinName = entity.getBacterinName();
        if (bacterinName != null) {
            stmt.bindString(3, bacterinName);
        }
 
        String immuDate = entity.getImmuDate();
        if (immuDate != null) {
            stmt.bindString(4, immuDate);
        }
 
        String immuOrgan = entity.getImmuOrgan();
        if (immuOrgan != null) {
            stmt.bindString(5, immuOrgan);
        }
    }

    /**
     * SQLiteStatement version of the same binding; it must stay identical in parameter order.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, HealthCheckVaccinateEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long vaccinateId = entity.getVaccinateId();
        if (vaccinateId != null) {
            stmt.bindLong(2, vaccinateId);
        }
 
        String bacterinName = entity.getBacterinName();
        if (bacterinName != null) {
            stmt.bindString(3, bacterinName);
        }
 
        String immuDate = entity.getImmuDate();
        if (immuDate != null) {
            stmt.bindString(4, immuDate);
        }
 
        String immuOrgan = entity.getImmuOrgan();
        if (immuOrgan != null) {
            stmt.bindString(5, immuOrgan);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns the _id at offset+0, or null when it is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds an entity from the five columns at offset to offset+4, mapping NULL columns to null
     * fields.
     */
    @Override
    public HealthCheckVaccinateEntity readEntity(Cursor cursor, int offset) {
        HealthCheckVaccinateEntity entity = new HealthCheckVaccinateEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // vaccinateId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // bacterinName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // immuDate
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // immuOrgan
        );
        return entity;
    }
     
    /**
     * Overwrites each field of an existing object from the same five columns, nulls included.
     */
    @Override
    public void readEntity(Cursor cursor, HealthCheckVaccinateEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setVaccinateId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setBacterinName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setImmuDate(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setImmuOrgan(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /**
     * Writes the rowid of the new row into id and returns it as the key.
     */
    @Override
    protected final Long updateKeyAfterInsert(HealthCheckVaccinateEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(HealthCheckVaccinateEntity entity) {
        // A null entity and an entity with no id both give null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Dereferences the entity, so null is not accepted. True when an id is present.
     */
    @Override
    public boolean hasKey(HealthCheckVaccinateEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "vaccinateList" to-many relationship of HealthOfflineCheckEntity. */
    public List<HealthCheckVaccinateEntity> _queryHealthOfflineCheckEntity_VaccinateList(Long vaccinateId) {
        // Only building the shared query is locked, so concurrent first calls produce a single
        // instance.
        synchronized (this) {
            if (healthOfflineCheckEntity_VaccinateListQuery == null) {
                QueryBuilder<HealthCheckVaccinateEntity> queryBuilder = queryBuilder();
                // The null in eq is only a placeholder for parameter 0, replaced on each call.
                queryBuilder.where(Properties.VaccinateId.eq(null));
                healthOfflineCheckEntity_VaccinateListQuery = queryBuilder.build();
            }
        }
        // Each thread works on its own query copy, so setting the parameter does not race with
        // other threads using the cache.
        Query<HealthCheckVaccinateEntity> query = healthOfflineCheckEntity_VaccinateListQuery.forCurrentThread();
        query.setParameter(0, vaccinateId);
        // Runs the query and materializes all matches in a list.
        return query.list();
    }

}
