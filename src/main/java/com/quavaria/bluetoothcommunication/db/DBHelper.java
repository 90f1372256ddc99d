/*
 * Creates the SQLite database "device_db" at schema version 1 with three tables. button_info holds
 * each button's press and release command strings and its display and rocker flags. ble_device
 * holds only an id and unique_id. seekbar_info holds hex data for each slider type.
 */
package com.quavaria.bluetoothcommunication.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = "device_db";
	/**
	 * onCreate runs only when no database of this name exists yet, so schema edits here reach
	 * installed copies only through a version bump that onUpgrade handles.
	 */
	private static final int DATABASE_VERSION = 1;
	
	public DBHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Column order matters because DatabaseManager inserts values by position: id, unique_id,
		// button_type, press_data, up_data, isSet, isRocker must keep this order.
		String CRATE_BUTTON_INFO_TABLE = "CREATE TABLE [button_info] ("
				+ "[id] INTEGER  primary key autoincrement,"
				+ "[unique_id] VARCHAR,"
				+ "[button_type] INTEGER,"
				+ "[press_data] VARCHAR,"
				+ "[up_data] VARCHAR,"
				+ "[isSet] INTEGER,"// 该组合是否显示在界面
				+ "[isRocker] INTEGER"// 该按钮是否是摇杆
				+ "); ";
		
		String CRATE_DEVICE_TABLE = "CREATE TABLE [ble_device] ("
				+ "[id] INTEGER primary key autoincrement,"
				+ "[unique_id] VARCHAR"
				+ ");";
		
		String CREATE_Interval_TABLE = "CREATE TABLE [seekbar_info]("
				+"[id] INTEGER primary key autoincrement,"
				+"[unique_id] VARCHAR,"
				+"[seekbar_type] INTEGER,"
				+"[seekbar_data] VARCHAR"// hex data
				+");";
				
		db.execSQL(CRATE_BUTTON_INFO_TABLE);
		db.execSQL(CRATE_DEVICE_TABLE);
		db.execSQL(CREATE_Interval_TABLE);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
