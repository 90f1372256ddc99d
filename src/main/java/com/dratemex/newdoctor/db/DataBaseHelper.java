/*
 * Defines the app's local SQLite schema on top of SDCardSQLiteOpenHelper: onCreate builds four
 * tables (message history, notices, XMPP connection settings and txHistory), and onUpgrade
 * rebuilds part of that schema. The constructor passes its arguments to the base class unchanged,
 * and onOpen only delegates to it.
 */
package com.dratemex.newdoctor.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class DataBaseHelper extends SDCardSQLiteOpenHelper {
    public DataBaseHelper(Context context, String name,
                          SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Message history table; _id is filled in by AUTOINCREMENT whenever an insert leaves it
        // NULL.
        db.execSQL("CREATE TABLE [im_msg_his] (" +
                "[_id] INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, " +
                "[content] NVARCHAR, " +
                "[msg_from] NVARCHAR, " +
                "[msg_to] NVARCHAR, " +
                "[msg_time] TEXT, " +
                "[msg_type] INTEGER, " +
                "[msg_fileName] TEXT);");
        db.execSQL("CREATE TABLE [im_notice] " +
                " ([_id] INTEGER NOT NULL  PRIMARY KEY AUTOINCREMENT, " +
                "[type] INTEGER, " +
                "[title] NVARCHAR, " +
                "[content] NVARCHAR, " +
                "[notice_from] NVARCHAR, " +
                "[notice_to] NVARCHAR, " +
                "[notice_time] TEXT, " +
                "[status] INTEGER);");
        // Connection settings table; the HOST, PORT and SERVICNAME column names are spelled
        // exactly as queries must use them.
        db.execSQL("CREATE TABLE [XMPP_INFO](" +
                "[_id] INTEGER NOT NULL  PRIMARY KEY AUTOINCREMENT," +
                "HOST varchar(20)," +
                "PORT integer," +
                "SERVICNAME varchar(20))");
        db.execSQL("CREATE TABLE txHistory(" +
                "_id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT," +
                "txValue text,tdValue varchar(50),txDate time,tdLoction varchar(100)," +
                "voiceLoction text,createTime date,state varchar(10),serverKey varchar(30))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // DROP TABLE without IF EXISTS raises an error if im_msg_his is absent, so the upgrade
        // expects the table to exist. All its rows are lost, and the table is then recreated with
        // the same columns as in onCreate.
        db.execSQL("DROP TABLE [im_msg_his]");
        db.execSQL("CREATE TABLE [im_msg_his] (" +
                "[_id] INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, " +
                "[content] NVARCHAR, " +
                "[msg_from] NVARCHAR, " +
                "[msg_to] NVARCHAR, " +
                "[msg_time] TEXT, " +
                "[msg_type] INTEGER, " +
                "[msg_fileName] TEXT);");
        // XMPP_INFO is also dropped and rebuilt empty with the onCreate columns. The upgrade
        // leaves im_notice untouched, whatever oldVersion and newVersion are.
        db.execSQL("DROP TABLE [XMPP_INFO]");
        db.execSQL("CREATE TABLE [XMPP_INFO](" +
                "[_id] INTEGER NOT NULL  PRIMARY KEY AUTOINCREMENT," +
                "HOST varchar(20)," +
                "PORT integer,SERVICNAME varchar(20))");
        // txHistory is kept across upgrades; only create it when missing
        db.execSQL("CREATE TABLE IF NOT EXISTS txHistory(" +
                "_id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,txValue text,tdValue varchar(50),txDate time,tdLoction varchar(100)," +
                "voiceLoction text,createTime date,state varchar(10),serverKey varchar(30))");
    }

    /**
     * Adds nothing to the base class's open handling.
     */
    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
    }
}
