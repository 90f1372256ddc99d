/*
 * Maps GUserEntity objects to rows of the GUSER_ENTITY SQLite table for greenDAO's AbstractDao.
 * Apart from the Long key, all nine fields are Strings stored in nullable TEXT columns, so every
 * field may be null on the way in and comes back null when its column is NULL. Writes go through a
 * bindValues overload and then updateKeyAfterInsert; reads go through readKey and one of the
 * readEntity overloads. Properties ordinals, createTable column order, bind indexes (ordinal + 1)
 * and cursor offsets (offset + ordinal) must stay in step.
 */
package com.dratemex.newdoctor.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dratemex.newdoctor.entity.db.GUserEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "GUSER_ENTITY".
*/
public class GUserEntityDao extends AbstractDao<GUserEntity, Long> {

    public static final String TABLENAME = "GUSER_ENTITY";

    /**
     * Properties of entity GUserEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the only primary-key property; its column _id is the key that readKey,
         * getKey and hasKey work with.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserNo = new Property(1, String.class, "userNo", false, "USER_NO");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Sex = new Property(3, String.class, "sex", false, "SEX");
        public final static Property Birth = new Property(4, String.class, "birth", false, "BIRTH");
        public final static Property CardId = new Property(5, String.class, "cardId", false, "CARD_ID");
        /**
         * Kept as a String, not a boolean, so any text stored here round-trips unchanged and is
         * not checked by this DAO.
         */
        public final static Property IsFollowGxy = new Property(6, String.class, "isFollowGxy", false, "IS_FOLLOW_GXY");
        public final static Property NextTimeHbp = new Property(7, String.class, "nextTimeHbp", false, "NEXT_TIME_HBP");
        public final static Property IsFollowTnb = new Property(8, String.class, "isFollowTnb", false, "IS_FOLLOW_TNB");
        public final static Property NextTimeGly = new Property(9, String.class, "nextTimeGly", false, "NEXT_TIME_GLY");
    }

    public GUserEntityDao(DaoConfig config) {
        super(config);
    }
    
    public GUserEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating the table again leaves the existing one and its rows
        // untouched.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY without AUTOINCREMENT, so a deleted highest id may be handed
        // out again; no other column has NOT NULL or a default.
        db.execSQL("CREATE TABLE " + constraint + "\"GUSER_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USER_NO\" TEXT," + // 1: userNo
                "\"NAME\" TEXT," + // 2: name
                "\"SEX\" TEXT," + // 3: sex
                "\"BIRTH\" TEXT," + // 4: birth
                "\"CARD_ID\" TEXT," + // 5: cardId
                "\"IS_FOLLOW_GXY\" TEXT," + // 6: isFollowGxy
                "\"NEXT_TIME_HBP\" TEXT," + // 7: nextTimeHbp
                "\"IS_FOLLOW_TNB\" TEXT," + // 8: isFollowTnb
                "\"NEXT_TIME_GLY\" TEXT);"); // 9: nextTimeGly
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GUSER_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Binds an entity's fields into an insert or update statement at indexes 1 to 10, one per
     * column in createTable order.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, GUserEntity entity) {
        // Clearing matters because the statement is reused: if the previous entity bound SEX and
        // this one's sex is null, SEX would otherwise keep the old value; after clearing it is
        // written as NULL.
        stmt.clearBindings();
 
        // A null id leaves _id NULL so SQLite assigns the row id on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Each String field is bound only when non-null; e.g. an entity with just name set binds
        // index 3 and leaves indexes 2 and 4 to 10 NULL.
        String userNo = entity.getUserNo();
        if (userNo != null) {
            stmt.bindString(2, userNo);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(4, sex);
        }
 
        String birth = entity.getBirth();
        if (birth != null) {
            stmt.bindString(5, birth);
        }
 
        String cardId = entity.getCardId();
        if (cardId != null) {
            stmt.bindString(6, cardId);
        }
 
        String isFollowGxy = entity.getIsFollowGxy();
        if (isFollowGxy != null) {
            stmt.bindString(7, isFollowGxy);
        }
 
        String nextTimeHbp = entity.getNextTimeHbp();
        if (nextTimeHbp != null) {
            stmt.bindString(8, nextTimeHbp);
        }
 
        String isFollowTnb = entity.getIsFollowTnb();
        if (isFollowTnb != null) {
            stmt.bindString(9, isFollowTnb);
        }
 
        String nextTimeGly = entity.getNextTimeGly();
        if (nextTimeGly != null) {
            stmt.bindString(10, nextTimeGly);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, for a plain Android SQLiteStatement; both
     * must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, GUserEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userNo = entity.getUserNo();
        if (userNo != null) {
            stmt.bindString(2, userNo);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(4, sex);
        }
 
        String birth = entity.getBirth();
        if (birth != null) {
            stmt.bindString(5, birth);
        }
 
        String cardId = entity.getCardId();
        if (cardId != null) {
            stmt.bindString(6, cardId);
        }
 
        String isFollowGxy = entity.getIsFollowGxy();
        if (isFollowGxy != null) {
            stmt.bindString(7, isFollowGxy);
        }
 
        String nextTimeHbp = entity.getNextTimeHbp();
        if (nextTimeHbp != null) {
            stmt.bindString(8, nextTimeHbp);
        }
 
        String isFollowTnb = entity.getIsFollowTnb();
        if (isFollowTnb != null) {
            stmt.bindString(9, isFollowTnb);
        }
 
        String nextTimeGly = entity.getNextTimeGly();
        if (nextTimeGly != null) {
            stmt.bindString(10, nextTimeGly);
        }
    }

    /**
     * Reads the key from the first of this table's columns at offset; a NULL _id yields null.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity from the 10 columns starting at offset, testing each with isNull first
     * so a NULL column becomes null in the entity; argument order must match the GUserEntity
     * constructor.
     */
    @Override
    public GUserEntity readEntity(Cursor cursor, int offset) {
        GUserEntity entity = new GUserEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userNo
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // sex
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // birth
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // cardId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // isFollowGxy
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // nextTimeHbp
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // isFollowTnb
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // nextTimeGly
        );
        return entity;
    }
     
    /**
     * Refreshes an existing instance in place, overwriting every field including ones that are
     * NULL in the row.
     */
    @Override
    public void readEntity(Cursor cursor, GUserEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserNo(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSex(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBirth(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCardId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIsFollowGxy(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setNextTimeHbp(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIsFollowTnb(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setNextTimeGly(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    /**
     * After an insert, writes SQLite's row id into the entity and returns it as the key.
     */
    @Override
    protected final Long updateKeyAfterInsert(GUserEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * A null entity yields a null key instead of an exception.
     */
    @Override
    public Long getKey(GUserEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Dereferences entity, so a null argument throws NullPointerException; a false result means
     * the entity has no row id yet.
     */
    @Override
    public boolean hasKey(GUserEntity entity) {
        return entity.getId() != null;
    }

    /**
     * True permits update calls on this table.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
