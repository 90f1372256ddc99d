/*
 * Reads and writes DiabetesPharmacy entities in the seven-column DIABETES_PHARMACY table via
 * greenDAO's AbstractDao. A column's Properties ordinal doubles as its cursor offset from the row
 * start, and ordinal plus one is its bind index. Properties, createTable, bindValues and
 * readEntity must therefore be edited together. After an insert, updateKeyAfterInsert stores the
 * generated row id in the entity. Lookups by PHARMACY_ID share one lazily built query, which each
 * thread uses through its own copy.
 */
package com.dratemex.newdoctor.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dratemex.newdoctor.entity.db.DiabetesPharmacy;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/** 
 * DAO for table "DIABETES_PHARMACY".
*/
public class DiabetesPharmacyDao extends AbstractDao<DiabetesPharmacy, Long> {

    /**
     * createTable and dropTable repeat this name literally in their SQL.
     */
    public static final String TABLENAME = "DIABETES_PHARMACY";

    /**
     * Properties of entity DiabetesPharmacy.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Id is the only property flagged as primary key and maps to "_id". Ordinals 0 to 6 match
         * the column order in createTable.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property PharmacyId = new Property(1, Long.class, "pharmacyId", false, "PHARMACY_ID");
        public final static Property DrugName = new Property(2, String.class, "drugName", false, "DRUG_NAME");
        public final static Property RecipeOrg = new Property(3, String.class, "recipeOrg", false, "RECIPE_ORG");
        public final static Property Usage = new Property(4, String.class, "usage", false, "USAGE");
        public final static Property Dosage = new Property(5, String.class, "dosage", false, "DOSAGE");
        public final static Property DosageUnit = new Property(6, String.class, "dosageUnit", false, "DOSAGE_UNIT");
    };

    /**
     * Null until the first pharmacyList lookup; afterwards every call reuses this single built
     * query.
     */
    private Query<DiabetesPharmacy> diabetesOfflineFlowUpEntity_PharmacyListQuery;

    public DiabetesPharmacyDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also passes the DaoSession to the base class.
     */
    public DiabetesPharmacyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Example: ifNotExists false yields a plain CREATE TABLE "DIABETES_PHARMACY" (...), which
        // fails if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DIABETES_PHARMACY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PHARMACY_ID\" INTEGER," + // 1: pharmacyId
                "\"DRUG_NAME\" TEXT," + // 2: drugName
                "\"RECIPE_ORG\" TEXT," + // 3: recipeOrg
                "\"USAGE\" TEXT," + // 4: usage
                "\"DOSAGE\" TEXT," + // 5: dosage
                "\"DOSAGE_UNIT\" TEXT);"); // 6: dosageUnit
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true adds IF EXISTS, so dropping a table that is already absent is not an
        // error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DIABETES_PHARMACY\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DiabetesPharmacy entity) {
        // Bindings are cleared because null fields are skipped below. A skipped index must read as
        // NULL, not as the value bound for the previous entity on this reused statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // When id is null, parameter 1 stays NULL and SQLite assigns the next AUTOINCREMENT key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long pharmacyId = entity.getPharmacyId();
        if (pharmacyId != null) {
            // PHARMACY_ID is the value the pharmacyList relation query matches against.
            stmt.bindLong(2, pharmacyId);
        }
 
        String drugName = entity.getDrugName();
        if (drugName != null) {
            stmt.bindString(3, drugName);
        }
 
        String recipeOrg = entity.getRecipeOrg();
        if (recipeOrg != null) {
            stmt.bindString(4, recipeOrg);
        }
 
        String usage = entity.getUsage();
        if (usage != null) {
            stmt.bindString(5, usage);
        }
 
        String dosage = entity.getDosage();
        if (dosage != null) {
            stmt.bindString(6, dosage);
        }
 
        String dosageUnit = entity.getDosageUnit();
        if (dosageUnit != null) {
            // Bind index 7 corresponds to Properties ordinal 6, the last column.
            stmt.bindString(7, dosageUnit);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DiabetesPharmacy entity) {
        // Mirrors the DatabaseStatement overload for the platform SQLiteStatement type. Any change
        // to one must be copied to the other.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long pharmacyId = entity.getPharmacyId();
        if (pharmacyId != null) {
            stmt.bindLong(2, pharmacyId);
        }
 
        String drugName = entity.getDrugName();
        if (drugName != null) {
            stmt.bindString(3, drugName);
        }
 
        String recipeOrg = entity.getRecipeOrg();
        if (recipeOrg != null) {
            stmt.bindString(4, recipeOrg);
        }
 
        String usage = entity.getUsage();
        if (usage != null) {
            stmt.bindString(5, usage);
        }
 
        String dosage = entity.getDosage();
        if (dosage != null) {
            stmt.bindString(6, dosage);
        }
 
        String dosageUnit = entity.getDosageUnit();
        if (dosageUnit != null) {
            stmt.bindString(7, dosageUnit);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the column at offset; a NULL there gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DiabetesPharmacy readEntity(Cursor cursor, int offset) {
        // Constructor arguments are in column order. With offset 0, for example, pharmacyId is
        // column 1 and dosageUnit is column 6.
        DiabetesPharmacy entity = new DiabetesPharmacy( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // pharmacyId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // drugName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // recipeOrg
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // usage
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // dosage
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // dosageUnit
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DiabetesPharmacy entity, int offset) {
        // Refreshes an entity in place, replacing each field with the cursor's value or null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPharmacyId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setDrugName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRecipeOrg(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUsage(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDosage(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDosageUnit(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(DiabetesPharmacy entity, long rowId) {
        // Copying rowId into the entity lets later key-based calls address this row; the id is
        // also returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DiabetesPharmacy entity) {
        // Returns null for a null entity rather than failing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(DiabetesPharmacy entity) {
        // True when the entity already carries an id, whether set by the caller or after insert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "pharmacyList" to-many relationship of DiabetesOfflineFlowUpEntity. */
    public List<DiabetesPharmacy> _queryDiabetesOfflineFlowUpEntity_PharmacyList(Long pharmacyId) {
        // Building inside the lock keeps concurrent first calls from each building their own
        // query.
        synchronized (this) {
            if (diabetesOfflineFlowUpEntity_PharmacyListQuery == null) {
                QueryBuilder<DiabetesPharmacy> queryBuilder = queryBuilder();
                // The PharmacyId condition becomes parameter 0, filled per call by setParameter
                // below.
                queryBuilder.where(Properties.PharmacyId.eq(null));
                diabetesOfflineFlowUpEntity_PharmacyListQuery = queryBuilder.build();
            }
        }
        // Each thread gets its own query copy, so the parameter set next only affects this
        // thread's lookup.
        Query<DiabetesPharmacy> query = diabetesOfflineFlowUpEntity_PharmacyListQuery.forCurrentThread();
        query.setParameter(0, pharmacyId);
        // Executes at once and returns all rows with that PHARMACY_ID, or an empty list when none
        // match.
        return query.list();
    }

}
