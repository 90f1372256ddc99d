/*
 * Runs insert, update, delete and single-row queries on the database returned by
 * DBManager.openDatabase. Each operation calls release in a finally block, so it runs after
 * success and after an exception alike. release calls DBManager.closeDatabase unless the template
 * was built with isTransaction true, in which case the template never closes anything and several
 * calls can share one open database.
 */
package com.dratemex.newdoctor.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * 在DBManager的数据库上做增删改查；不在事务中时每次操作完即关闭数据库
 */
public class SQLiteTemplate {
    private final DBManager mDBManager;
    private final boolean isTransaction;

    private SQLiteTemplate(DBManager dbManager, boolean isTransaction) {
        this.mDBManager = dbManager;
        this.isTransaction = isTransaction;
    }

    public static SQLiteTemplate getInstance(DBManager dbManager, boolean isTransaction) {
        return new SQLiteTemplate(dbManager, isTransaction);
    }

    /** 把一行游标映射成对象 */
    public interface RowMapper<T> {
        T mapRow(Cursor cursor, int rowNum);
    }

    public long insert(String table, ContentValues values) {
        try {
            return mDBManager.openDatabase().insert(table, null, values);
        } finally {
            release();
        }
    }

    public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        try {
            return mDBManager.openDatabase().update(table, values, whereClause, whereArgs);
        } finally {
            release();
        }
    }

    public int deleteByCondition(String table, String whereClause, String[] whereArgs) {
        try {
            return mDBManager.openDatabase().delete(table, whereClause, whereArgs);
        } finally {
            release();
        }
    }

    /** 查询一条记录，没有时返回null */
    public <T> T queryForObject(RowMapper<T> rowMapper, String sql, String[] args) {
        Cursor cursor = null;
        try {
            SQLiteDatabase db = mDBManager.openDatabase();
            cursor = db.rawQuery(sql, args);
            // Only the first row is mapped, with rowNum 0; extra rows are ignored and an empty
            // result returns null.
            if (cursor.moveToFirst()) {
                return rowMapper.mapRow(cursor, 0);
            }
            return null;
        } finally {
            // cursor is still null if openDatabase or rawQuery threw, so it is checked before
            // closing; it is closed before release so the database is not closed under an open
            // cursor.
            if (cursor != null) {
                cursor.close();
            }
            release();
        }
    }

    private void release() {
        if (!isTransaction) {
            mDBManager.closeDatabase();
        }
    }
}
