/*
 * Creates the local SQLite schema: a single table, ZX, keyed by an autoincrementing _id, with
 * every other column stored as text, including sender, time, zxid, struts, type fields and patient
 * name, sex, age and id.
 */
package com.dratemex.newdoctor.rongyun.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ZXOpenHelper extends SQLiteOpenHelper {

    public ZXOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);

    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLiteOpenHelper calls this only when the database file is first created, so the schema
        // applies to new installs.
        db.execSQL("CREATE TABLE ZX (_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "fromuserid text, time text, " +
                "zxid text, struts text, zxtype text, " +
                "fromtype text, " +
                "idnumber text,PATIENT_NAME text,PATIENT_SEX text,PATIENT_AGE text,USER_PATIENT_ID text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
