/*
 * Maps HealthCheckDrugEntity objects to rows of the HEALTH_CHECK_DRUG_ENTITY SQLite table for
 * greenDAO's AbstractDao and answers the drugList to-many lookup for HealthOfflineCheckEntity.
 * Writes pass through a bindValues overload and updateKeyAfterInsert; reads pass through readKey
 * and readEntity, with bind index ordinal + 1 and cursor offset offset + ordinal following
 * createTable's column order. The only state the DAO keeps itself is the lookup query, built once
 * on first use and then shared by all threads through per-thread copies.
 */
package com.dratemex.newdoctor.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dratemex.newdoctor.entity.db.HealthCheckDrugEntity;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/** 
 * DAO for table "HEALTH_CHECK_DRUG_ENTITY".
*/
public class HealthCheckDrugEntityDao extends AbstractDao<HealthCheckDrugEntity, Long> {

    public static final String TABLENAME = "HEALTH_CHECK_DRUG_ENTITY";

    /**
     * Properties of entity HealthCheckDrugEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * A nullable Long, bound and read only when non-null; it is also the column the drugList
         * lookup filters on.
         */
        public final static Property DrugId = new Property(1, Long.class, "drugId", false, "DRUG_ID");
        public final static Property DrugName = new Property(2, String.class, "drugName", false, "DRUG_NAME");
        public final static Property Usage = new Property(3, String.class, "usage", false, "USAGE");
        public final static Property Dosage = new Property(4, String.class, "dosage", false, "DOSAGE");
        public final static Property MedicationTime = new Property(5, String.class, "medicationTime", false, "MEDICATION_TIME");
        public final static Property MedicationCompliance = new Property(6, String.class, "medicationCompliance", false, "MEDICATION_COMPLIANCE");
    }

    /**
     * Null until the first _queryHealthOfflineCheckEntity_DrugList call builds it under
     * synchronized(this); reused afterwards.
     */
    private Query<HealthCheckDrugEntity> healthOfflineCheckEntity_DrugListQuery;

    public HealthCheckDrugEntityDao(DaoConfig config) {
        super(config);
    }
    
    public HealthCheckDrugEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this for an existing table changes nothing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT keeps ids from being reused: with rows 1 to 3 and row 3 deleted, the next
        // insert gets 4. No column besides _id has a constraint, so all six others may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"HEALTH_CHECK_DRUG_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DRUG_ID\" INTEGER," + // 1: drugId
                "\"DRUG_NAME\" TEXT," + // 2: drugName
                "\"USAGE\" TEXT," + // 3: usage
                "\"DOSAGE\" TEXT," + // 4: dosage
                "\"MEDICATION_TIME\" TEXT," + // 5: medicationTime
                "\"MEDICATION_COMPLIANCE\" TEXT);"); // 6: medicationCompliance
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HEALTH_CHECK_DRUG_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HealthCheckDrugEntity entity) {
        // Resets the reused statement so any field skipped below is written as NULL rather than
        // the previous entity's value.
        stmt.clearBindings();
 
        // A null id leaves _id NULL and SQLite assigns the next AUTOINCREMENT value.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Long drugId is bound with bindLong only when non-null; otherwise DRUG_ID stays NULL.
        Long drugId = entity.getDrugId();
        if (drugId != null) {
            stmt.bindLong(2, drugId);
        }
 
        String drugName = entity.getDrugName();
        if (drugName != null) {
            stmt.bindString(3, drugName);
        }
 
        String usage = entity.getUsage();
        if (usage != null) {
            stmt.bindString(4, usage);
        }
 
        String dosage = entity.getDosage();
        if (dosage != null) {
            stmt.bindString(5, dosage);
        }
 
        String medicationTime = entity.getMedicationTime();
        if (medicationTime != null) {
            stmt.bindString(6, medicationTime);
        }
 
        String medicationCompliance = entity.getMedicationCompliance();
        if (medicationCompliance != null) {
            stmt.bindString(7, medicationCompliance);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, for a plain Android SQLiteStatement; the
     * two must match.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, HealthCheckDrugEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long drugId = entity.getDrugId();
        if (drugId != null) {
            stmt.bindLong(2, drugId);
        }
 
        String drugName = entity.getDrugName();
        if (drugName != null) {
            stmt.bindString(3, drugName);
        }
 
        String usage = entity.getUsage();
        if (usage != null) {
            stmt.bindString(4, usage);
        }
 
        String dosage = entity.getDosage();
        if (dosage != null) {
            stmt.bindString(5, dosage);
        }
 
        String medicationTime = entity.getMedicationTime();
        if (medicationTime != null) {
            stmt.bindString(6, medicationTime);
        }
 
        String medicationCompliance = entity.getMedicationCompliance();
        if (medicationCompliance != null) {
            stmt.bindString(7, medicationCompliance);
        }
    }

    /**
     * A NULL _id at offset gives a null key.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity from the 7 columns starting at offset; isNull checks turn NULL columns
     * into null fields, and argument order must match the constructor.
     */
    @Override
    public HealthCheckDrugEntity readEntity(Cursor cursor, int offset) {
        HealthCheckDrugEntity entity = new HealthCheckDrugEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // drugId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // drugName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // usage
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // dosage
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // medicationTime
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // medicationCompliance
        );
        return entity;
    }
     
    /**
     * Overwrites each field of an existing instance from the row, so a NULL column clears the
     * matching field to null.
     */
    @Override
    public void readEntity(Cursor cursor, HealthCheckDrugEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDrugId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setDrugName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUsage(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDosage(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMedicationTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMedicationCompliance(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /**
     * Copies the inserted row's id into the entity and returns it as the key.
     */
    @Override
    protected final Long updateKeyAfterInsert(HealthCheckDrugEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(HealthCheckDrugEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Dereferences entity, so passing null throws NullPointerException, unlike getKey.
     */
    @Override
    public boolean hasKey(HealthCheckDrugEntity entity) {
        return entity.getId() != null;
    }

    /**
     * True lets AbstractDao issue updates for this table.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "drugList" to-many relationship of HealthOfflineCheckEntity. */
    public List<HealthCheckDrugEntity> _queryHealthOfflineCheckEntity_DrugList(Long drugId) {
        // Locking makes only one thread build and store the shared query; later calls find it set
        // and skip building.
        synchronized (this) {
            if (healthOfflineCheckEntity_DrugListQuery == null) {
                QueryBuilder<HealthCheckDrugEntity> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.DrugId.eq(null));
                healthOfflineCheckEntity_DrugListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a Query owned by the calling thread, so setting its parameter
        // here does not disturb another thread running the same lookup.
        Query<HealthCheckDrugEntity> query = healthOfflineCheckEntity_DrugListQuery.forCurrentThread();
        // Parameter 0 is the single DRUG_ID condition; e.g. drugId 7 lists every row whose DRUG_ID
        // is 7.
        query.setParameter(0, drugId);
        return query.list();
    }

}
