/*
 * Keeps one database helper per database name for the whole process, created on first request, and
 * exposes opening and closing of that helper's database.
 */
package com.dratemex.newdoctor.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashMap;
import java.util.Map;

/**
 * 按库名管理SD卡上的数据库(DataBaseHelper)，每个库一个实例
 */
public class DBManager {
    private static final int VERSION = 1;
    private static final Map<String, DBManager> managers = new HashMap<String, DBManager>();

    private final DataBaseHelper mHelper;

    private DBManager(Context context, String name) {
        mHelper = new DataBaseHelper(context, name, null, VERSION);
    }

    /**
     * Synchronized so two threads asking for the same new name cannot create two managers; only
     * the first call's context is used for a given name.
     */
    public static synchronized DBManager getInstance(Context context, String name) {
        DBManager manager = managers.get(name);
        if (manager == null) {
            manager = new DBManager(context, name);
            managers.put(name, manager);
        }
        return manager;
    }

    /** 打开(必要时建立)数据库 */
    public SQLiteDatabase openDatabase() {
        return mHelper.getWritableDatabase();
    }

    public void closeDatabase() {
        // Closes the helper shared by every caller holding this name's manager.
        mHelper.close();
    }
}
