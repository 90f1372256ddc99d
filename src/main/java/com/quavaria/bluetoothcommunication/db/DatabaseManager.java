/*
 * Keeps one writable connection from DBHelper behind a lazily created singleton and maps
 * button_info and seekbar_info rows to ButtonInfo and IntervalInfo objects. Rows are keyed by
 * button_type or seekbar_type, taken from each object's getId(). The address parameters are stored
 * as unique_id on insert but play no part in any query, update or delete condition.
 * commitTransDatabase drives the button path: in one transaction each item is updated, inserted or
 * deleted, based on its isSet flag and on whether a row of its type already exists.
 */
package com.quavaria.bluetoothcommunication.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.quavaria.bluetoothcommunication.object.ButtonInfo;
import com.quavaria.bluetoothcommunication.object.IntervalInfo;

import java.util.ArrayList;
import java.util.List;

public class DatabaseManager {
	private DBHelper mDBHelp = null;
	private SQLiteDatabase mSQLiteDatabase = null;
	/**
	 * Created on the first getInstance call; only the context passed on that call is kept, and
	 * later calls return the same object.
	 */
	private static DatabaseManager mInstance = null;
	private Context mContext = null;

	private DatabaseManager(Context context) {
		this.mContext = context;
		mDBHelp = new DBHelper(mContext);
		// Opens the database, and creates it on first run, once in the constructor; every method
		// below reuses this connection.
		mSQLiteDatabase = mDBHelp.getWritableDatabase();
	}

	public static DatabaseManager getInstance(Context context) {
		if (null == mInstance) {
			mInstance = new DatabaseManager(context);
		}
		return mInstance;
	}

	/**
	 * The format string has no placeholder, so every button_info row is read whatever the address.
	 * button_type becomes the object's id, and isSet and isRocker are true only when stored as
	 * exactly 1. Returns null only if rawQuery gives no cursor; an empty table yields an empty
	 * list.
	 */
	public ArrayList<ButtonInfo> selectButtonInfo(String address) {
		ButtonInfo buttonInfo = null;
		String sql = String.format("select * from button_info", address);
		Cursor c = mSQLiteDatabase.rawQuery(sql, null);
		if (null != c) {
			ArrayList<ButtonInfo> list = new ArrayList<ButtonInfo>();
			while (c.moveToNext()) {
				buttonInfo = new ButtonInfo();
				buttonInfo.setId(c.getInt(c.getColumnIndexOrThrow("button_type")));
				buttonInfo.setmPressData(c.getString(c.getColumnIndexOrThrow("press_data")));
				buttonInfo.setmUpData(c.getString(c.getColumnIndexOrThrow("up_data")));
				boolean mIsSet = c.getInt(c.getColumnIndexOrThrow("isSet")) == 1 ? true : false;
				boolean mIsRocker = c.getInt(c.getColumnIndexOrThrow("isRocker")) == 1 ? true : false;
				
				buttonInfo.setmIsSet(mIsSet);
				buttonInfo.setRocker(mIsRocker);
				list.add(buttonInfo);
			}
			return list;
		}
		return null;
	}
	
	/**
	 * Works like selectButtonInfo for seekbar_info: each row's seekbar_type becomes the id, the
	 * minimum is fixed at "0" and seekbar_data supplies the hex maximum.
	 */
	public ArrayList<IntervalInfo> selectSeekbarInfo(String address){
		IntervalInfo seekbarInfo = null;
		String sql = String.format("select * from seekbar_info", address);
		Cursor c = mSQLiteDatabase.rawQuery(sql, null);
		if(null != c){
			ArrayList<IntervalInfo> list = new ArrayList<IntervalInfo>();
			while(c.moveToNext()){
				seekbarInfo = new IntervalInfo();
				seekbarInfo.setId(c.getInt(c.getColumnIndexOrThrow("seekbar_type")));
				seekbarInfo.setMin("0");
				seekbarInfo.setMaxHex(c.getString(c.getColumnIndexOrThrow("seekbar_data")));
				list.add(seekbarInfo);
			}
			return list;
		}
		return null;
	}
	
	/**
	 * Returns true once at least one button_info row has this button's type; the loop walks all
	 * matches but any single match decides the result.
	 */
	public boolean isExitButtonInfoRecord(String address, ButtonInfo info) {
		String sql = String.format(
				"select * from button_info where button_type = %d",info.getId());
		Cursor c = mSQLiteDatabase.rawQuery(sql, null);
		boolean temp = false;
		while (null != c && c.moveToNext()) {
			temp = true;
		}
		return temp;
	}
	
	public boolean isExitsIntervalInfoRecord(String address,IntervalInfo info){
		String sql = String.format(
				"select * from seekbar_info where seekbar_type = %d", info.getId());
		Cursor c = mSQLiteDatabase.rawQuery(sql,null);
		boolean temp = false;
		while(c != null && c.moveToNext()){
			temp = true;
		}
		return temp;
	}

	/**
	 * null lets autoincrement choose id, then come unique_id, button_type, press_data, up_data,
	 * isSet fixed at 1, and isRocker. Integers are formatted in with %d and the three texts are
	 * bound to the ? marks. For example, id 5 with rocker true gives values(null,?,5,?,?,1,1).
	 * String.valueOf turns a null command into the text "null".
	 */
	public void insertButtonInfo(ButtonInfo buttonInfo, String address) {
		int temp = buttonInfo.isRocker() ? 1 : 0;
		String sql = String.format("insert into button_info values(null,"+"?,"+ "%d,"+ "?,"+ "?,"+ "1,"+ "%d)",
				buttonInfo.getId(), temp);
		// text values are bound, stored as their string form like before
		mSQLiteDatabase.execSQL(sql, new Object[] { String.valueOf(address),
				String.valueOf(buttonInfo.getmPressData()), String.valueOf(buttonInfo.getmUpData()) });
	}
	
	/**
	 * Values by position are id (auto), unique_id bound from address, seekbar_type from getId()
	 * and seekbar_data bound from getMaxHex().
	 */
	public void insertIntevalInfo(IntervalInfo info,String address){
		String sql = String.format("insert into seekbar_info values(null,"+"?,"+ "%d,"+ "?)",
				info.getId());
		mSQLiteDatabase.execSQL(sql, new Object[] { String.valueOf(address), String.valueOf(info.getMaxHex()) });
	}

	/**
	 * Rewrites the command strings and rocker flag of every row with this button type; isSet and
	 * unique_id stay as stored.
	 */
	public void updateButtonInfo(ButtonInfo buttonInfo, String address) {
		int temp = buttonInfo.isRocker() ? 1 : 0;
		String sql = String
				.format("update button_info set "
						+ "press_data = ?,"
						+ "up_data = ?,"
						+ "isRocker = %d "
						+ "where button_type = %d",temp,buttonInfo.getId());
		mSQLiteDatabase.execSQL(sql, new Object[] { String.valueOf(buttonInfo.getmPressData()),
				String.valueOf(buttonInfo.getmUpData()) });
	}
	
	/**
	 * Replaces the hex data of every row with this slider type; no row is added if none matches.
	 */
	public void updateSeekBarInfo(IntervalInfo info ,String address){
		String sql = String.format("update seekbar_info set "
				+"seekbar_data = ? "
				+"where seekbar_type = %d ",info.getId());
		mSQLiteDatabase.execSQL(sql, new Object[] { String.valueOf(info.getMaxHex()) });
	}
	
	public void deleteSeekBarInfo(IntervalInfo info ,String address){
		String sql = String.format("delete from seekbar_info "
				+" where seekbar_type = %d ",info.getId());
		mSQLiteDatabase.execSQL(sql);
	}
	
	/**
	 * Items with isSet true are upserted by type through an existence check followed by update or
	 * insert. Items with isSet false have their rows deleted. For example, with a row for type 1
	 * already present, [1 set, 2 unset] updates 1 and deletes 2. Changes commit only if
	 * setTransactionSuccessful is reached; an exception is printed and endTransaction then rolls
	 * back the whole batch.
	 */
	public void commitTransDatabase(List<ButtonInfo> buttonInfoList,String address) {
		mSQLiteDatabase.beginTransaction();
		try {
			for (int index = 0; index < buttonInfoList.size(); index++) {
				ButtonInfo buttonInfo = buttonInfoList.get(index);
				if (buttonInfo.ismIsSet()) {
					if (isExitButtonInfoRecord(address, buttonInfo)) {
						updateButtonInfo(buttonInfo, address);
					} else {
						insertButtonInfo(buttonInfo, address);
					}
				} else {
					deleteButtonInfo(buttonInfo, address);
				}
			}
			mSQLiteDatabase.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			mSQLiteDatabase.endTransaction();
		}
	}
	
	/**
	 * Removes every row with this button type; a type with no row changes nothing.
	 */
	public void deleteButtonInfo(ButtonInfo buttonInfo,String address){
		String sql = String.format("delete  from button_info "
				+"where button_type = %d ",buttonInfo.getId());
		mSQLiteDatabase.execSQL(sql);
	}
}
