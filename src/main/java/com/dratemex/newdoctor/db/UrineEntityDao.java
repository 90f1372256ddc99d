/*
 * Maps UrineEntity objects to rows of the URINE_ENTITY SQLite table for greenDAO's AbstractDao,
 * keyed by a nullable Long id. createTable and dropTable manage the schema. The two bindValues
 * overloads copy an entity's fields into insert or update statements. readKey and the readEntity
 * overloads turn cursor rows back into entities, and updateKeyAfterInsert writes the
 * database-assigned id back onto the object. Every part relies on one column order: a Property
 * ordinal n is cursor column offset+n and statement parameter n+1, so adding or moving a column
 * means changing all of them together.
 */
package com.dratemex.newdoctor.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dratemex.newdoctor.entity.db.UrineEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class UrineEntityDao extends AbstractDao<UrineEntity, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "URINE_ENTITY";

    /**
     * Properties of entity UrineEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The only primary-key property; it maps to "_id", is read from cursor offset+0 and is
         * bound to parameter 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * These float properties are primitives and so can never be null, which is why the schema
         * declares their columns NOT NULL.
         */
        public final static Property Leu = new Property(1, float.class, "leu", false, "LEU");
        public final static Property Nit = new Property(2, float.class, "nit", false, "NIT");
        public final static Property Ubg = new Property(3, float.class, "ubg", false, "UBG");
        public final static Property Pro = new Property(4, float.class, "pro", false, "PRO");
        public final static Property Ph = new Property(5, float.class, "ph", false, "PH");
        public final static Property Sg = new Property(6, float.class, "sg", false, "SG");
        public final static Property Bld = new Property(7, float.class, "bld", false, "BLD");
        public final static Property Ket = new Property(8, float.class, "ket", false, "KET");
        public final static Property Bil = new Property(9, float.class, "bil", false, "BIL");
        public final static Property Glu = new Property(10, float.class, "glu", false, "GLU");
        public final static Property Vc = new Property(11, float.class, "vc", false, "VC");
    }


    /**
     * Builds the DAO without a session.
     */
    public UrineEntityDao(DaoConfig config) {
        super(config);
    }

    /**
     * Also links the DAO to the given DaoSession.
     */
    public UrineEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement is a no-op when the table already exists; with
        // false, a second call fails.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // INTEGER PRIMARY KEY makes _id an alias of SQLite's rowid, so an insert that leaves _id
        // NULL gets a new id assigned by SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"URINE_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"LEU\" REAL NOT NULL ," + // 1: leu
                "\"NIT\" REAL NOT NULL ," + // 2: nit
                "\"UBG\" REAL NOT NULL ," + // 3: ubg
                "\"PRO\" REAL NOT NULL ," + // 4: pro
                "\"PH\" REAL NOT NULL ," + // 5: ph
                "\"SG\" REAL NOT NULL ," + // 6: sg
                "\"BLD\" REAL NOT NULL ," + // 7: bld
                "\"KET\" REAL NOT NULL ," + // 8: ket
                "\"BIL\" REAL NOT NULL ," + // 9: bil
                "\"GLU\" REAL NOT NULL ," + // 10: glu
                "\"VC\" REAL NOT NULL );"); // 11: vc
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes SQLite raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"URINE_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, UrineEntity entity) {
        // Statements can be reused across entities, so clearing first resets every parameter to
        // NULL; otherwise a null id would keep the previous entity's id in parameter 1.
        stmt.clearBindings();

        Long id = entity.getId();
        // When the id is null, parameter 1 stays NULL and SQLite picks the rowid on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Parameter indices are 1-based, so each is the Property ordinal plus one (Leu, ordinal 1,
        // goes to parameter 2); each float is widened to double for binding.
        stmt.bindDouble(2, entity.getLeu());
        stmt.bindDouble(3, entity.getNit());
        stmt.bindDouble(4, entity.getUbg());
        stmt.bindDouble(5, entity.getPro());
        stmt.bindDouble(6, entity.getPh());
        stmt.bindDouble(7, entity.getSg());
        stmt.bindDouble(8, entity.getBld());
        stmt.bindDouble(9, entity.getKet());
        stmt.bindDouble(10, entity.getBil());
        stmt.bindDouble(11, entity.getGlu());
        stmt.bindDouble(12, entity.getVc());
    }

    /**
     * Same binding for Android's SQLiteStatement; keep it identical to the DatabaseStatement
     * overload.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UrineEntity entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindDouble(2, entity.getLeu());
        stmt.bindDouble(3, entity.getNit());
        stmt.bindDouble(4, entity.getUbg());
        stmt.bindDouble(5, entity.getPro());
        stmt.bindDouble(6, entity.getPh());
        stmt.bindDouble(7, entity.getSg());
        stmt.bindDouble(8, entity.getBld());
        stmt.bindDouble(9, entity.getKet());
        stmt.bindDouble(10, entity.getBil());
        stmt.bindDouble(11, entity.getGlu());
        stmt.bindDouble(12, entity.getVc());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset shifts where this entity's columns start in the row; with offset 3, the id comes
        // from column 3 and Vc from column 14.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public UrineEntity readEntity(Cursor cursor, int offset) {
        // The float columns are read without null checks, which depends on the NOT NULL schema; a
        // NULL there would be read as 0.
        UrineEntity entity = new UrineEntity(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getFloat(offset + 1), // leu
                cursor.getFloat(offset + 2), // nit
                cursor.getFloat(offset + 3), // ubg
                cursor.getFloat(offset + 4), // pro
                cursor.getFloat(offset + 5), // ph
                cursor.getFloat(offset + 6), // sg
                cursor.getFloat(offset + 7), // bld
                cursor.getFloat(offset + 8), // ket
                cursor.getFloat(offset + 9), // bil
                cursor.getFloat(offset + 10), // glu
                cursor.getFloat(offset + 11) // vc
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, UrineEntity entity, int offset) {
        // Refills an existing instance in place, in the same column order as the two-argument
        // overload.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLeu(cursor.getFloat(offset + 1));
        entity.setNit(cursor.getFloat(offset + 2));
        entity.setUbg(cursor.getFloat(offset + 3));
        entity.setPro(cursor.getFloat(offset + 4));
        entity.setPh(cursor.getFloat(offset + 5));
        entity.setSg(cursor.getFloat(offset + 6));
        entity.setBld(cursor.getFloat(offset + 7));
        entity.setKet(cursor.getFloat(offset + 8));
        entity.setBil(cursor.getFloat(offset + 9));
        entity.setGlu(cursor.getFloat(offset + 10));
        entity.setVc(cursor.getFloat(offset + 11));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(UrineEntity entity, long rowId) {
        // Because _id aliases the rowid, the rowId returned by the insert is the row's key.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(UrineEntity entity) {
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(UrineEntity entity) {
        // Unlike getKey, this dereferences the entity, so it requires a non-null argument.
        return entity.getId() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final boolean isEntityUpdateable() {
        // Reports that entities may be changed in place, which updateKeyAfterInsert and the
        // three-argument readEntity do.
        return true;
    }

}
