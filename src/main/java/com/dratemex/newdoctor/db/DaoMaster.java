/*
 * Ties the entity schema to a greenDAO database: static helpers create or drop the table for each
 * entity DAO, the constructor registers each DAO class so a DaoConfig exists for it, and
 * newSession hands those configs to a DaoSession. The nested OpenHelper builds all tables when the
 * database file is first created, and DevOpenHelper handles a version change by dropping and
 * recreating them, which loses stored rows. A typical path is an open helper yielding a Database,
 * then a DaoMaster over it, then one or more sessions whose DAOs do the reads and writes.
 */
package com.dratemex.newdoctor.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists false, a table that already exists makes its CREATE statement fail;
        // true skips existing tables, so the call can be rerun on an existing database.
        DiabetesAdjustPharmacyDao.createTable(db, ifNotExists);
        DiabetesOfflineFlowUpEntityDao.createTable(db, ifNotExists);
        DiabetesPharmacyDao.createTable(db, ifNotExists);
        DiabetesRollOutDao.createTable(db, ifNotExists);
        ECGEntityDao.createTable(db, ifNotExists);
        GUserEntityDao.createTable(db, ifNotExists);
        HdDiseaseManageHypertensionDao.createTable(db, ifNotExists);
        HdPersonalAdjustPharmacyDao.createTable(db, ifNotExists);
        HdPersonalPharmacyDao.createTable(db, ifNotExists);
        HdPersonalRollOutDao.createTable(db, ifNotExists);
        HealthCheckDrugEntityDao.createTable(db, ifNotExists);
        HealthCheckHospitalEntityDao.createTable(db, ifNotExists);
        HealthCheckOldmanSelfCareEntityDao.createTable(db, ifNotExists);
        HealthCheckSickbedEntityDao.createTable(db, ifNotExists);
        HealthCheckVaccinateEntityDao.createTable(db, ifNotExists);
        HealthMeasureEntityDao.createTable(db, ifNotExists);
        HealthOfflineCheckEntityDao.createTable(db, ifNotExists);
        KSPersonEntityDao.createTable(db, ifNotExists);
        OfflineEntityDao.createTable(db, ifNotExists);
        TCMEntityDao.createTable(db, ifNotExists);
        UrineEntityDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists true, a table that was never created is skipped instead of failing the
        // DROP; all rows in the dropped tables are gone.
        DiabetesAdjustPharmacyDao.dropTable(db, ifExists);
        DiabetesOfflineFlowUpEntityDao.dropTable(db, ifExists);
        DiabetesPharmacyDao.dropTable(db, ifExists);
        DiabetesRollOutDao.dropTable(db, ifExists);
        ECGEntityDao.dropTable(db, ifExists);
        GUserEntityDao.dropTable(db, ifExists);
        HdDiseaseManageHypertensionDao.dropTable(db, ifExists);
        HdPersonalAdjustPharmacyDao.dropTable(db, ifExists);
        HdPersonalPharmacyDao.dropTable(db, ifExists);
        HdPersonalRollOutDao.dropTable(db, ifExists);
        HealthCheckDrugEntityDao.dropTable(db, ifExists);
        HealthCheckHospitalEntityDao.dropTable(db, ifExists);
        HealthCheckOldmanSelfCareEntityDao.dropTable(db, ifExists);
        HealthCheckSickbedEntityDao.dropTable(db, ifExists);
        HealthCheckVaccinateEntityDao.dropTable(db, ifExists);
        HealthMeasureEntityDao.dropTable(db, ifExists);
        HealthOfflineCheckEntityDao.dropTable(db, ifExists);
        KSPersonEntityDao.dropTable(db, ifExists);
        OfflineEntityDao.dropTable(db, ifExists);
        TCMEntityDao.dropTable(db, ifExists);
        UrineEntityDao.dropTable(db, ifExists);
    }

    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // Getting the writable database runs onCreate for a new file, or onUpgrade (drop and
        // recreate) when the stored version is below SCHEMA_VERSION, before the session is built.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps a plain Android SQLiteDatabase in greenDAO's Database interface so both kinds of
        // handle reach the same constructor.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // Stores the database and schema version in the base class, whose db and daoConfigMap
        // fields the newSession methods read.
        super(db, SCHEMA_VERSION);
        // Each registration builds a DaoConfig for that DAO into daoConfigMap; a DAO left out here
        // makes DaoSession's constructor fail when it looks its config up.
        registerDaoClass(DiabetesAdjustPharmacyDao.class);
        registerDaoClass(DiabetesOfflineFlowUpEntityDao.class);
        registerDaoClass(DiabetesPharmacyDao.class);
        registerDaoClass(DiabetesRollOutDao.class);
        registerDaoClass(ECGEntityDao.class);
        registerDaoClass(GUserEntityDao.class);
        registerDaoClass(HdDiseaseManageHypertensionDao.class);
        registerDaoClass(HdPersonalAdjustPharmacyDao.class);
        registerDaoClass(HdPersonalPharmacyDao.class);
        registerDaoClass(HdPersonalRollOutDao.class);
        registerDaoClass(HealthCheckDrugEntityDao.class);
        registerDaoClass(HealthCheckHospitalEntityDao.class);
        registerDaoClass(HealthCheckOldmanSelfCareEntityDao.class);
        registerDaoClass(HealthCheckSickbedEntityDao.class);
        registerDaoClass(HealthCheckVaccinateEntityDao.class);
        registerDaoClass(HealthMeasureEntityDao.class);
        registerDaoClass(HealthOfflineCheckEntityDao.class);
        registerDaoClass(KSPersonEntityDao.class);
        registerDaoClass(OfflineEntityDao.class);
        registerDaoClass(TCMEntityDao.class);
        registerDaoClass(UrineEntityDao.class);
    }

    public DaoSession newSession() {
        // Session scope makes repeated loads of the same key within one session return the same
        // object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        // Passing IdentityScopeType.None turns this caching off, so each load builds a new object.
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)} -
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            // SCHEMA_VERSION is the version the helper compares with the one stored in the file to
            // choose between onCreate and onUpgrade.
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passes false because onCreate only runs when no table exists yet, either on a fresh
            // file or right after dropAllTables.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Drops with ifExists true so tables missing from the old version do not stop the
            // upgrade.
            dropAllTables(db, true);
            // Recreates every table empty at the new schema; no data is carried over.
            onCreate(db);
        }
    }

}
