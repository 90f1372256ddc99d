/*
 * Opens one SQLite database file in a dratemex folder under external storage and caches the handle
 * until close. A stored version of 0 leads to onCreate; any other mismatch, including a requested
 * version lower than the stored one, leads to onUpgrade. Either callback runs in one transaction
 * together with setVersion, so if it throws, the rollback also leaves the stored version unchanged
 * and the next open retries. onOpen runs after that on every fresh open.
 */
package com.dratemex.newdoctor.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import java.io.File;

/**
 * 数据库文件放在SD卡(dratemex目录)上的SQLiteOpenHelper：首次打开建表，版本变化时升级
 */
public abstract class SDCardSQLiteOpenHelper {
    private final String mName;
    private final SQLiteDatabase.CursorFactory mFactory;
    private final int mNewVersion;

    private SQLiteDatabase mDatabase = null;

    public SDCardSQLiteOpenHelper(Context context, String name,
                                  SQLiteDatabase.CursorFactory factory, int version) {
        mName = name;
        mFactory = factory;
        mNewVersion = version;
    }

    public synchronized SQLiteDatabase getWritableDatabase() {
        // The cached handle is reused only while still open; after close, or if it was closed
        // elsewhere, a new one is opened and the version check runs again.
        if (mDatabase != null && mDatabase.isOpen()) {
            return mDatabase;
        }
        File dir = new File(Environment.getExternalStorageDirectory(), "dratemex");
        dir.mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(new File(dir, mName), mFactory);
        int version = db.getVersion();
        if (version != mNewVersion) {
            db.beginTransaction();
            try {
                if (version == 0) {
                    onCreate(db);
                } else {
                    onUpgrade(db, version, mNewVersion);
                }
                db.setVersion(mNewVersion);
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
        onOpen(db);
        mDatabase = db;
        return db;
    }

    public synchronized void close() {
        if (mDatabase != null && mDatabase.isOpen()) {
            mDatabase.close();
        }
        mDatabase = null;
    }

    public abstract void onCreate(SQLiteDatabase db);

    public abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);

    public void onOpen(SQLiteDatabase db) {
    }
}
