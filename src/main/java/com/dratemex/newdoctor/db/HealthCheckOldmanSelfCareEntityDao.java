/*
 * Maps HealthCheckOldmanSelfCareEntity objects to the HEALTH_CHECK_OLDMAN_SELF_CARE_ENTITY SQLite
 * table for greenDAO. The table has a Long _id key and five nullable TEXT columns. The static
 * createTable and dropTable methods manage the schema. The bindValues overloads copy entity fields
 * into insert and update statements, and readKey and the two readEntity methods copy cursor
 * columns back into objects. Every one of these relies on one column order, fixed by the ordinals
 * in Properties and by the CREATE TABLE text, so a column change has to be made in all of them
 * together.
 */
package com.dratemex.newdoctor.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dratemex.newdoctor.entity.db.HealthCheckOldmanSelfCareEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "HEALTH_CHECK_OLDMAN_SELF_CARE_ENTITY".
*/
public class HealthCheckOldmanSelfCareEntityDao extends AbstractDao<HealthCheckOldmanSelfCareEntity, Long> {

    /**
     * Table name matching the quoted name in createTable and dropTable; renaming the table means
     * changing all three places.
     */
    public static final String TABLENAME = "HEALTH_CHECK_OLDMAN_SELF_CARE_ENTITY";

    /**
     * Properties of entity HealthCheckOldmanSelfCareEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property holds ordinal, Java type, field name, primary-key flag and column name.
         * The ordinal is the column's position, so Id at ordinal 0 is read from cursor offset+0
         * and bound to statement parameter 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Meal = new Property(1, String.class, "meal", false, "MEAL");
        public final static Property CleanUp = new Property(2, String.class, "cleanUp", false, "CLEAN_UP");
        public final static Property Dress = new Property(3, String.class, "dress", false, "DRESS");
        public final static Property Toilet = new Property(4, String.class, "toilet", false, "TOILET");
        public final static Property Activity = new Property(5, String.class, "activity", false, "ACTIVITY");
    }

    public HealthCheckOldmanSelfCareEntityDao(DaoConfig config) {
        super(config);
    }
    
    public HealthCheckOldmanSelfCareEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL becomes CREATE TABLE IF NOT EXISTS, so running it against
        // a database that already has the table does nothing instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY without AUTOINCREMENT, so SQLite treats it as the rowid alias
        // and may reuse the id of a deleted highest row. No data column is NOT NULL, which is why
        // every field is bound and read as nullable.
        db.execSQL("CREATE TABLE " + constraint + "\"HEALTH_CHECK_OLDMAN_SELF_CARE_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"MEAL\" TEXT," + // 1: meal
                "\"CLEAN_UP\" TEXT," + // 2: cleanUp
                "\"DRESS\" TEXT," + // 3: dress
                "\"TOILET\" TEXT," + // 4: toilet
                "\"ACTIVITY\" TEXT);"); // 5: activity
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false a missing table makes execSQL throw; with true the drop is skipped.
        // A successful drop discards all stored rows.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HEALTH_CHECK_OLDMAN_SELF_CARE_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement. Statement parameters are 1-based, so the field at
     * ordinal n goes to parameter n+1; for example, meal at ordinal 1 goes to parameter 2.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, HealthCheckOldmanSelfCareEntity entity) {
        // Statements are reused, so clearing comes first: a parameter skipped below for a null
        // field must read as NULL, not keep the value bound for the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id stays unbound, so on insert SQLite picks the next rowid, which
        // updateKeyAfterInsert then writes back into the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Text fields follow the same rule: null is skipped and stored as NULL, while an empty
        // string is bound and stored as an empty string.
        String meal = entity.getMeal();
        if (meal != null) {
            stmt.bindString(2, meal);
        }
 
        String cleanUp = entity.getCleanUp();
        if (cleanUp != null) {
            stmt.bindString(3, cleanUp);
        }
 
        String dress = entity.getDress();
        if (dress != null) {
            stmt.bindString(4, dress);
        }
 
        String toilet = entity.getToilet();
        if (toilet != null) {
            stmt.bindString(5, toilet);
        }
 
        String activity = entity.getActivity();
        if (activity != null) {
            stmt.bindString(6, activity);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for a raw Android SQLiteStatement. The two
     * must change together, or rows will differ depending on which path wrote them.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, HealthCheckOldmanSelfCareEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String meal = entity.getMeal();
        if (meal != null) {
            stmt.bindString(2, meal);
        }
 
        String cleanUp = entity.getCleanUp();
        if (cleanUp != null) {
            stmt.bindString(3, cleanUp);
        }
 
        String dress = entity.getDress();
        if (dress != null) {
            stmt.bindString(4, dress);
        }
 
        String toilet = entity.getToilet();
        if (toilet != null) {
            stmt.bindString(5, toilet);
        }
 
        String activity = entity.getActivity();
        if (activity != null) {
            stmt.bindString(6, activity);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset+0, turning a NULL key into null rather than calling
        // getLong on it.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity from six consecutive columns starting at offset. With offset 3, for
     * example, id comes from column 3 and activity from column 8. Each NULL column becomes a null
     * field.
     */
    @Override
    public HealthCheckOldmanSelfCareEntity readEntity(Cursor cursor, int offset) {
        HealthCheckOldmanSelfCareEntity entity = new HealthCheckOldmanSelfCareEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // meal
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // cleanUp
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // dress
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // toilet
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // activity
        );
        return entity;
    }
     
    /**
     * Overwrites all six fields of an existing object, setting a field to null where its column is
     * NULL, so a reused object keeps no stale values.
     */
    @Override
    public void readEntity(Cursor cursor, HealthCheckOldmanSelfCareEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMeal(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCleanUp(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDress(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setToilet(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setActivity(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /**
     * After an insert, stores the SQLite rowid as the id. Because _id aliases the rowid, an entity
     * inserted with a null id that gets rowId 7 ends up with id 7.
     */
    @Override
    protected final Long updateKeyAfterInsert(HealthCheckOldmanSelfCareEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Returns null both for a null entity and for an entity that has no id yet.
     */
    @Override
    public Long getKey(HealthCheckOldmanSelfCareEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this dereferences the entity, so the argument must be non-null.
     */
    @Override
    public boolean hasKey(HealthCheckOldmanSelfCareEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
