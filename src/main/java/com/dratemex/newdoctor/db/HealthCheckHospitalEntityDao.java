/*
 * Maps HealthCheckHospitalEntity objects to rows of the HEALTH_CHECK_HOSPITAL_ENTITY SQLite table
 * for greenDAO's AbstractDao and answers the hospitalList to-many lookup for
 * HealthOfflineCheckEntity. Saving runs a bindValues overload and then updateKeyAfterInsert;
 * loading runs readKey and readEntity, with bind index ordinal + 1 and cursor offset offset +
 * ordinal tracking createTable's column order. Its one piece of mutable state is the lookup query,
 * built lazily once and then used through per-thread copies.
 */
package com.dratemex.newdoctor.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dratemex.newdoctor.entity.db.HealthCheckHospitalEntity;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/** 
 * DAO for table "HEALTH_CHECK_HOSPITAL_ENTITY".
*/
public class HealthCheckHospitalEntityDao extends AbstractDao<HealthCheckHospitalEntity, Long> {

    public static final String TABLENAME = "HEALTH_CHECK_HOSPITAL_ENTITY";

    /**
     * Properties of entity HealthCheckHospitalEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Nullable Long; the hospitalList lookup selects rows by this column.
         */
        public final static Property HospitalId = new Property(1, Long.class, "hospitalId", false, "HOSPITAL_ID");
        public final static Property InDate = new Property(2, String.class, "inDate", false, "IN_DATE");
        public final static Property OutDate = new Property(3, String.class, "outDate", false, "OUT_DATE");
        public final static Property Reason = new Property(4, String.class, "reason", false, "REASON");
        public final static Property HosName = new Property(5, String.class, "hosName", false, "HOS_NAME");
        public final static Property MedicalRecord = new Property(6, String.class, "medicalRecord", false, "MEDICAL_RECORD");
    }

    /**
     * Stays null until the first _queryHealthOfflineCheckEntity_HospitalList call builds it under
     * synchronized(this).
     */
    private Query<HealthCheckHospitalEntity> healthOfflineCheckEntity_HospitalListQuery;

    public HealthCheckHospitalEntityDao(DaoConfig config) {
        super(config);
    }
    
    public HealthCheckHospitalEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true makes a repeated create harmless when the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT means a deleted id is never handed out again: rows 1 to 5 with row 5
        // deleted means the next insert gets 6. Every other column is nullable.
        db.execSQL("CREATE TABLE " + constraint + "\"HEALTH_CHECK_HOSPITAL_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"HOSPITAL_ID\" INTEGER," + // 1: hospitalId
                "\"IN_DATE\" TEXT," + // 2: inDate
                "\"OUT_DATE\" TEXT," + // 3: outDate
                "\"REASON\" TEXT," + // 4: reason
                "\"HOS_NAME\" TEXT," + // 5: hosName
                "\"MEDICAL_RECORD\" TEXT);"); // 6: medicalRecord
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HEALTH_CHECK_HOSPITAL_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HealthCheckHospitalEntity entity) {
        // The statement is reused, so bindings are cleared first; any field skipped below then
        // lands as NULL instead of the prior entity's value.
        stmt.clearBindings();
 
        // Leaving _id unbound when id is null lets SQLite assign the next AUTOINCREMENT value.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Bound only when set; a null hospitalId stores NULL in HOSPITAL_ID.
        Long hospitalId = entity.getHospitalId();
        if (hospitalId != null) {
            stmt.bindLong(2, hospitalId);
        }
 
        // Text fields follow the same rule: e.g. an entity with only hosName set binds index 6 and
        // leaves 3, 4, 5 and 7 NULL.
        String inDate = entity.getInDate();
        if (inDate != null) {
            stmt.bindString(3, inDate);
        }
 
        String outDate = entity.getOutDate();
        if (outDate != null) {
            stmt.bindString(4, outDate);
        }
 
        String reason = entity.getReason();
        if (reason != null) {
            stmt.bindString(5, reason);
        }
 
        String hosName = entity.getHosName();
        if (hosName != null) {
            stmt.bindString(6, hosName);
        }
 
        String medicalRecord = entity.getMedicalRecord();
        if (medicalRecord != null) {
            stmt.bindString(7, medicalRecord);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for a plain Android SQLiteStatement; both must bind
     * the same indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, HealthCheckHospitalEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long hospitalId = entity.getHospitalId();
        if (hospitalId != null) {
            stmt.bindLong(2, hospitalId);
        }
 
        String inDate = entity.getInDate();
        if (inDate != null) {
            stmt.bindString(3, inDate);
        }
 
        String outDate = entity.getOutDate();
        if (outDate != null) {
            stmt.bindString(4, outDate);
        }
 
        String reason = entity.getReason();
        if (reason != null) {
            stmt.bindString(5, reason);
        }
 
        String hosName = entity.getHosName();
        if (hosName != null) {
            stmt.bindString(6, hosName);
        }
 
        String medicalRecord = entity.getMedicalRecord();
        if (medicalRecord != null) {
            stmt.bindString(7, medicalRecord);
        }
    }

    /**
     * Reads _id at offset, returning null for NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity from the 7 columns starting at offset; NULL columns become null fields,
     * and argument order must match the constructor.
     */
    @Override
    public HealthCheckHospitalEntity readEntity(Cursor cursor, int offset) {
        HealthCheckHospitalEntity entity = new HealthCheckHospitalEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // hospitalId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // inDate
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // outDate
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // reason
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // hosName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // medicalRecord
        );
        return entity;
    }
     
    /**
     * Refreshes an existing instance in place; every field is overwritten, so NULL columns set
     * fields to null.
     */
    @Override
    public void readEntity(Cursor cursor, HealthCheckHospitalEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setHospitalId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setInDate(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOutDate(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setReason(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setHosName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMedicalRecord(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /**
     * Stores the inserted row's id in the entity and returns it as the key.
     */
    @Override
    protected final Long updateKeyAfterInsert(HealthCheckHospitalEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(HealthCheckHospitalEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Throws NullPointerException for a null entity; false means it has not been inserted with an
     * id.
     */
    @Override
    public boolean hasKey(HealthCheckHospitalEntity entity) {
        return entity.getId() != null;
    }

    /**
     * True allows update calls for this table.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "hospitalList" to-many relationship of HealthOfflineCheckEntity. */
    public List<HealthCheckHospitalEntity> _queryHealthOfflineCheckEntity_HospitalList(Long hospitalId) {
        // Only one thread at a time may check and build the shared query, so it is built once.
        synchronized (this) {
            if (healthOfflineCheckEntity_HospitalListQuery == null) {
                QueryBuilder<HealthCheckHospitalEntity> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.HospitalId.eq(null));
                healthOfflineCheckEntity_HospitalListQuery = queryBuilder.build();
            }
        }
        // The per-thread copy lets each caller set its own parameter without racing other threads
        // using the same query.
        Query<HealthCheckHospitalEntity> query = healthOfflineCheckEntity_HospitalListQuery.forCurrentThread();
        // Parameter 0 is the HOSPITAL_ID condition; e.g. hospitalId 12 lists every row whose
        // HOSPITAL_ID is 12.
        query.setParameter(0, hospitalId);
        return query.list();
    }

}
