/*
 * Maps HealthCheckSickbedEntity objects to the HEALTH_CHECK_SICKBED_ENTITY table. The table has an
 * autoincrement Long _id, a nullable INTEGER SICKBED_ID and five nullable TEXT columns.
 * createTable and dropTable manage the schema. The two bindValues overloads write entity fields
 * into statements, and readKey and the readEntity pair read them back in the order set by the
 * Properties ordinals. The DAO also serves the sickbedList to-many relation of
 * HealthOfflineCheckEntity by selecting rows whose SICKBED_ID equals a given value, through one
 * lazily built query cached in a field and shared by all callers of this DAO.
 */
package com.dratemex.newdoctor.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dratemex.newdoctor.entity.db.HealthCheckSickbedEntity;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/** 
 * DAO for table "HEALTH_CHECK_SICKBED_ENTITY".
*/
public class HealthCheckSickbedEntityDao extends AbstractDao<HealthCheckSickbedEntity, Long> {

    public static final String TABLENAME = "HEALTH_CHECK_SICKBED_ENTITY";

    /**
     * Properties of entity HealthCheckSickbedEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 to 6 are both the cursor column offsets used by readEntity and, plus one, the
         * statement parameter indexes used by bindValues.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Holds the value the relation query filters on; rows sharing one sickbedId form one
         * parent's sickbedList.
         */
        public final static Property SickbedId = new Property(1, Long.class, "sickbedId", false, "SICKBED_ID");
        public final static Property SickbedDate = new Property(2, String.class, "sickbedDate", false, "SICKBED_DATE");
        public final static Property RemoveDate = new Property(3, String.class, "removeDate", false, "REMOVE_DATE");
        public final static Property MedicalRecord = new Property(4, String.class, "medicalRecord", false, "MEDICAL_RECORD");
        public final static Property SickbedCause = new Property(5, String.class, "sickbedCause", false, "SICKBED_CAUSE");
        public final static Property Hospital = new Property(6, String.class, "hospital", false, "HOSPITAL");
    }

    /**
     * Built on first use by _queryHealthOfflineCheckEntity_SickbedList and kept for the DAO's
     * lifetime. It holds the SICKBED_ID = ? template, not any result.
     */
    private Query<HealthCheckSickbedEntity> healthOfflineCheckEntity_SickbedListQuery;

    public HealthCheckSickbedEntityDao(DaoConfig config) {
        super(config);
    }
    
    public HealthCheckSickbedEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS is added only when asked, so creating the table twice fails unless
        // ifNotExists is true.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT stops SQLite from reusing ids of deleted rows, so a new _id is above every
        // id the table has handed out. SICKBED_ID has no foreign-key constraint or index; the link
        // to a parent exists only through the relation query.
        db.execSQL("CREATE TABLE " + constraint + "\"HEALTH_CHECK_SICKBED_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SICKBED_ID\" INTEGER," + // 1: sickbedId
                "\"SICKBED_DATE\" TEXT," + // 2: sickbedDate
                "\"REMOVE_DATE\" TEXT," + // 3: removeDate
                "\"MEDICAL_RECORD\" TEXT," + // 4: medicalRecord
                "\"SICKBED_CAUSE\" TEXT," + // 5: sickbedCause
                "\"HOSPITAL\" TEXT);"); // 6: hospital
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping removes the table and every row in it; ifExists decides whether a missing table
        // is an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HEALTH_CHECK_SICKBED_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Writes the seven fields to parameters 1 to 7. A null field is skipped and stored as NULL.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, HealthCheckSickbedEntity entity) {
        // Without this, a parameter skipped for a null field would keep the value bound for the
        // previous entity in a reused statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id is left for SQLite to assign on insert; updateKeyAfterInsert then copies the
        // new value into the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long sickbedId = entity.getSickbedId();
        // A null sickbedId is stored as NULL. Such a row never appears in the relation query,
        // because SQL = does not match NULL.
        if (sickbedId != null) {
            stmt.bindLong(2, sickbedId);
        }
 
        String sickbedDate = entity.getSickbedDate();
        if (sickbedDate != null) {
            stmt.bindString(3, sickbedDate);
        }
 
        String removeDate = entity.getRemoveDate();
        if (removeDate != null) {
            stmt.bindString(4, removeDate);
        }
 
        String medicalRecord = entity.getMedicalRecord();
        if (medicalRecord != null) {
            stmt.bindString(5, medicalRecord);
        }
 
        String sickbedCause = entity.getSickbedCause();
        if (sickbedCause != null) {
            stmt.bindString(6, sickbedCause);
        }
 
        String hospital = entity.getHospital();
        if (hospital != null) {
            stmt.bindString(7, hospital);
        }
    }

    /**
     * Twin of the DatabaseStatement overload for a plain SQLiteStatement; both must bind the same
     * parameters in the same order.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, HealthCheckSickbedEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long sickbedId = entity.getSickbedId();
        if (sickbedId != null) {
            stmt.bindLong(2, sickbedId);
        }
 
        String sickbedDate = entity.getSickbedDate();
        if (sickbedDate != null) {
            stmt.bindString(3, sickbedDate);
        }
 
        String removeDate = entity.getRemoveDate();
        if (removeDate != null) {
            stmt.bindString(4, removeDate);
        }
 
        String medicalRecord = entity.getMedicalRecord();
        if (medicalRecord != null) {
            stmt.bindString(5, medicalRecord);
        }
 
        String sickbedCause = entity.getSickbedCause();
        if (sickbedCause != null) {
            stmt.bindString(6, sickbedCause);
        }
 
        String hospital = entity.getHospital();
        if (hospital != null) {
            stmt.bindString(7, hospital);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Only the key column is read; a NULL there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Creates an entity from columns offset to offset+6. Offset is 0 for a plain query over this
     * table, and nonzero when these columns follow others in the row.
     */
    @Override
    public HealthCheckSickbedEntity readEntity(Cursor cursor, int offset) {
        HealthCheckSickbedEntity entity = new HealthCheckSickbedEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // sickbedId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // sickbedDate
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // removeDate
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // medicalRecord
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // sickbedCause
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // hospital
        );
        return entity;
    }
     
    /**
     * Refills an existing object from the same seven columns, replacing every field, including
     * nulls.
     */
    @Override
    public void readEntity(Cursor cursor, HealthCheckSickbedEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSickbedId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setSickbedDate(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRemoveDate(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMedicalRecord(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSickbedCause(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setHospital(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /**
     * Copies the rowid from the insert into id. With _id as INTEGER PRIMARY KEY AUTOINCREMENT, the
     * rowid is the _id value.
     */
    @Override
    protected final Long updateKeyAfterInsert(HealthCheckSickbedEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(HealthCheckSickbedEntity entity) {
        // Null entity and unsaved entity both yield null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Needs a non-null entity. True means the entity already has an id.
     */
    @Override
    public boolean hasKey(HealthCheckSickbedEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "sickbedList" to-many relationship of HealthOfflineCheckEntity. */
    public List<HealthCheckSickbedEntity> _queryHealthOfflineCheckEntity_SickbedList(Long sickbedId) {
        // Locking only covers the lazy build, so two threads that arrive first do not both build
        // and assign the shared query; the per-call work below runs outside the lock.
        synchronized (this) {
            if (healthOfflineCheckEntity_SickbedListQuery == null) {
                QueryBuilder<HealthCheckSickbedEntity> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter slot 0; each call puts the real value there
                // with setParameter.
                queryBuilder.where(Properties.SickbedId.eq(null));
                healthOfflineCheckEntity_SickbedListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread hands this thread its own copy of the cached query, so setting
        // parameter 0 here cannot alter a value another thread is about to run with.
        Query<HealthCheckSickbedEntity> query = healthOfflineCheckEntity_SickbedListQuery.forCurrentThread();
        query.setParameter(0, sickbedId);
        // Runs the query now and loads all matches into a list.
        return query.list();
    }

}
