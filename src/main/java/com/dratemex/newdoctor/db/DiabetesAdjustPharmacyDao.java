/*
 * Maps DiabetesAdjustPharmacy entities to the eight-column DIABETES_ADJUST_PHARMACY table through
 * greenDAO's AbstractDao. Each Properties ordinal is also that column's cursor offset from the row
 * start, and ordinal plus one is its bind index in bindValues, so these must change together. On
 * insert, the base class binds the entity's fields, and updateKeyAfterInsert then copies the new
 * row id back into the entity. The relation query is built once under the DAO's lock, kept in a
 * field, and reused through per-thread copies.
 */
package com.dratemex.newdoctor.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dratemex.newdoctor.entity.db.DiabetesAdjustPharmacy;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/** 
 * DAO for table "DIABETES_ADJUST_PHARMACY".
*/
public class DiabetesAdjustPharmacyDao extends AbstractDao<DiabetesAdjustPharmacy, Long> {

    /**
     * This is the same name that createTable and dropTable hard-code in their SQL.
     */
    public static final String TABLENAME = "DIABETES_ADJUST_PHARMACY";

    /**
     * Properties of entity DiabetesAdjustPharmacy.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Only Id has the primary-key flag set, and it maps to the "_id" column. Ordinals 0 to 7
         * follow the CREATE TABLE column order.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AdPharmacyId = new Property(1, Long.class, "adPharmacyId", false, "AD_PHARMACY_ID");
        public final static Property AdDrugName = new Property(2, String.class, "adDrugName", false, "AD_DRUG_NAME");
        public final static Property AdRecipeOrg = new Property(3, String.class, "adRecipeOrg", false, "AD_RECIPE_ORG");
        public final static Property AdUsage = new Property(4, String.class, "adUsage", false, "AD_USAGE");
        public final static Property AdDosage = new Property(5, String.class, "adDosage", false, "AD_DOSAGE");
        public final static Property AdDiagnose = new Property(6, String.class, "adDiagnose", false, "AD_DIAGNOSE");
        public final static Property AdDosageUnit = new Property(7, String.class, "adDosageUnit", false, "AD_DOSAGE_UNIT");
    };

    /**
     * Stays null until the first relation lookup builds it; after that, every call shares this one
     * instance.
     */
    private Query<DiabetesAdjustPharmacy> diabetesOfflineFlowUpEntity_AdjustPharmacyListQuery;

    public DiabetesAdjustPharmacyDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Variant that also hands the DaoSession to the base class.
     */
    public DiabetesAdjustPharmacyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // For example, ifNotExists true yields CREATE TABLE IF NOT EXISTS
        // "DIABETES_ADJUST_PHARMACY" (...), which does nothing when the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DIABETES_ADJUST_PHARMACY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"AD_PHARMACY_ID\" INTEGER," + // 1: adPharmacyId
                "\"AD_DRUG_NAME\" TEXT," + // 2: adDrugName
                "\"AD_RECIPE_ORG\" TEXT," + // 3: adRecipeOrg
                "\"AD_USAGE\" TEXT," + // 4: adUsage
                "\"AD_DOSAGE\" TEXT," + // 5: adDosage
                "\"AD_DIAGNOSE\" TEXT," + // 6: adDiagnose
                "\"AD_DOSAGE_UNIT\" TEXT);"); // 7: adDosageUnit
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false the statement is DROP TABLE "DIABETES_ADJUST_PHARMACY", and SQLite
        // raises an error if the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DIABETES_ADJUST_PHARMACY\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DiabetesAdjustPharmacy entity) {
        // Clearing first is needed because a null field is simply not bound. Without it, a value
        // left from the previous entity on this reused statement would be written instead of NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so SQLite's AUTOINCREMENT picks the key; a non-null
        // id is written as given.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long adPharmacyId = entity.getAdPharmacyId();
        if (adPharmacyId != null) {
            // AD_PHARMACY_ID is the column the adjustPharmacyList relation query filters on.
            stmt.bindLong(2, adPharmacyId);
        }
 
        String adDrugName = entity.getAdDrugName();
        if (adDrugName != null) {
            stmt.bindString(3, adDrugName);
        }
 
        String adRecipeOrg = entity.getAdRecipeOrg();
        if (adRecipeOrg != null) {
            stmt.bindString(4, adRecipeOrg);
        }
 
        String adUsage = entity.getAdUsage();
        if (adUsage != null) {
            stmt.bindString(5, adUsage);
        }
 
        String adDosage = entity.getAdDosage();
        if (adDosage != null) {
            stmt.bindString(6, adDosage);
        }
 
        String adDiagnose = entity.getAdDiagnose();
        if (adDiagnose != null) {
            stmt.bindString(7, adDiagnose);
        }
 
        String adDosageUnit = entity.getAdDosageUnit();
        if (adDosageUnit != null) {
            // Bind index 8 is one past Properties ordinal 7.
            stmt.bindString(8, adDosageUnit);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DiabetesAdjustPharmacy entity) {
        // Binds the same way as the DatabaseStatement overload, but for the platform
        // SQLiteStatement. The two must stay identical, or rows written through each path would
        // differ.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long adPharmacyId = entity.getAdPharmacyId();
        if (adPharmacyId != null) {
            stmt.bindLong(2, adPharmacyId);
        }
 
        String adDrugName = entity.getAdDrugName();
        if (adDrugName != null) {
            stmt.bindString(3, adDrugName);
        }
 
        String adRecipeOrg = entity.getAdRecipeOrg();
        if (adRecipeOrg != null) {
            stmt.bindString(4, adRecipeOrg);
        }
 
        String adUsage = entity.getAdUsage();
        if (adUsage != null) {
            stmt.bindString(5, adUsage);
        }
 
        String adDosage = entity.getAdDosage();
        if (adDosage != null) {
            stmt.bindString(6, adDosage);
        }
 
        String adDiagnose = entity.getAdDiagnose();
        if (adDiagnose != null) {
            stmt.bindString(7, adDiagnose);
        }
 
        String adDosageUnit = entity.getAdDosageUnit();
        if (adDosageUnit != null) {
            stmt.bindString(8, adDosageUnit);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row; a NULL _id gives a null
        // key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DiabetesAdjustPharmacy readEntity(Cursor cursor, int offset) {
        // Arguments follow column order. With offset 2, for example, adDrugName comes from cursor
        // column 4 and adDosageUnit from column 9.
        DiabetesAdjustPharmacy entity = new DiabetesAdjustPharmacy( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // adPharmacyId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // adDrugName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // adRecipeOrg
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // adUsage
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // adDosage
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // adDiagnose
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // adDosageUnit
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DiabetesAdjustPharmacy entity, int offset) {
        // Overwrites every field of an existing entity instead of allocating a new one; NULL
        // columns set the matching field to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAdPharmacyId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setAdDrugName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAdRecipeOrg(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAdUsage(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAdDosage(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAdDiagnose(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAdDosageUnit(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(DiabetesAdjustPharmacy entity, long rowId) {
        // Writing the row id back lets later key-based calls find the row by _id; the same value
        // is returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DiabetesAdjustPharmacy entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(DiabetesAdjustPharmacy entity) {
        // True once an id was set, either by the caller or by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "adjustPharmacyList" to-many relationship of DiabetesOfflineFlowUpEntity. */
    public List<DiabetesAdjustPharmacy> _queryDiabetesOfflineFlowUpEntity_AdjustPharmacyList(Long adPharmacyId) {
        // The null check and build run under the DAO's lock, so threads racing on the first call
        // build the query only once.
        synchronized (this) {
            if (diabetesOfflineFlowUpEntity_AdjustPharmacyListQuery == null) {
                QueryBuilder<DiabetesAdjustPharmacy> queryBuilder = queryBuilder();
                // The eq condition becomes parameter 0 of the built query; each call supplies its
                // value through setParameter below.
                queryBuilder.where(Properties.AdPharmacyId.eq(null));
                diabetesOfflineFlowUpEntity_AdjustPharmacyListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own query instance, so setting the parameter here
        // cannot change a lookup running on another thread.
        Query<DiabetesAdjustPharmacy> query = diabetesOfflineFlowUpEntity_AdjustPharmacyListQuery.forCurrentThread();
        query.setParameter(0, adPharmacyId);
        // Runs the query immediately and returns every matching row, or an empty list when no row
        // has that AD_PHARMACY_ID.
        return query.list();
    }

}
