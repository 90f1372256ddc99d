package com.dratemex.newdoctor;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import com.dratemex.newdoctor.db.DaoMaster;
import com.dratemex.newdoctor.db.DaoSession;

public class BaseApp extends Application {
    public static BaseApp mApp;

    private DaoMaster.DevOpenHelper mHelper;
    private SQLiteDatabase db;
    private DaoMaster mDaoMaster;
    private DaoSession mDaoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        mApp = this;
        setDatabase();
    }

    /**
     * 设置greenDao
     */
    private void setDatabase() {
        mHelper = new DaoMaster.DevOpenHelper(this, "newdoctor-db", null);
        db = mHelper.getWritableDatabase();
        mDaoMaster = new DaoMaster(db);
        mDaoSession = mDaoMaster.newSession();
    }

    public DaoSession getDaoSession() {
        return mDaoSession;
    }
}
