/*
 * Stores and reads fetal heart monitoring records in the txHistory table of TaiXin.db, all through
 * one SQLiteTemplate built in the constructor. Rows are keyed by the serverKey column: two insert
 * methods write the same eight text columns, while the update, lookup and delete methods pick rows
 * with "serverKey=?". Lookup maps each column onto a BlPFetalheartmonitor model.
 */
package com.dratemex.newdoctor.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.lidroid.xutils.util.LogUtils;
import com.dratemex.newdoctor.model.BlPFetalheartmonitor;

public class TaiXinEveryMethod {
	/**
	 * Set once in the constructor and shared by every method, so all reads and writes go to the
	 * same database.
	 */
	private SQLiteTemplate sqLiteTemplate;

	public TaiXinEveryMethod(Context context) {
		sqLiteTemplate = SQLiteTemplate.getInstance(
				DBManager.getInstance(context, "TaiXin.db"), false);
	}

	public void StopInsertData(String txValue, String tdValue, String txDate,
			String tdLoction, String voiceLoction, String createTime,
			String state,String serverKey) {
		// Column names match those read back in DoctorQueryData; every value, state included, is
		// stored as a string.
		ContentValues values = new ContentValues();
		values.put("txValue", txValue);
		values.put("tdValue", tdValue);
		values.put("txDate", txDate);
		values.put("tdLoction", tdLoction);
		values.put("voiceLoction", voiceLoction);
		values.put("createTime", createTime);
		values.put("state", state);
		values.put("serverKey", serverKey);
		LogUtils.d("serverKey===="+serverKey);
		sqLiteTemplate.insert("txHistory", values);
		LogUtils.d("数据库插入完毕");
		values.clear();
	}
	
	public void ZiXunUpdateData(String serverKey) {
		ContentValues values = new ContentValues();
		// Sets the state column to "1" on every row whose serverKey matches; if several rows share
		// the key, all of them change.
		values.put("state", "1");
		String whereClause = "serverKey=?";
		// String.valueOf on a null String gives "null", so a null key matches rows whose serverKey
		// is the text "null", not SQL NULL.
		String[] whereArgs = { String.valueOf(serverKey) };
		sqLiteTemplate.update("txHistory", values, whereClause , whereArgs );
		LogUtils.d("更新成功");
		values.clear();
	}
	
	

	/**
	 * 按 serverKey 获取一条胎心记录
	 */
	public BlPFetalheartmonitor DoctorQueryData( String serverKey) {
		String sql = "select * from txHistory where serverKey=?";
		String[] args = { serverKey };
		// Columns are read by name, not position: txValue becomes the image file path, tdValue the
		// movement count, txDate the monitor time, state the check flag and serverKey the record
		// id.
		SQLiteTemplate.RowMapper<BlPFetalheartmonitor> rm = new SQLiteTemplate.RowMapper<BlPFetalheartmonitor>() {

			@Override
			public BlPFetalheartmonitor mapRow(Cursor cursor, int rowNum) {
				BlPFetalheartmonitor doc = new BlPFetalheartmonitor();

				doc.setImgfilepath(cursor.getString(cursor
						.getColumnIndex("txValue")));
				doc.setMovement_number(cursor.getString(cursor
						.getColumnIndex("tdValue")));
				doc.setMonitortime(cursor.getString(cursor
						.getColumnIndex("txDate")));
				doc.setFetal_position(cursor.getString(cursor
						.getColumnIndex("tdLoction")));
				doc.setSoundfilepath(cursor.getString(cursor
						.getColumnIndex("voiceLoction")));
				doc.setCreat_time(cursor.getString(cursor
						.getColumnIndex("createTime")));
				doc.setIscheck(cursor.getString(cursor
						.getColumnIndex("state")));
				doc.setFetalheartmonitor_id(cursor.getString(cursor
						.getColumnIndex("serverKey")));

				return doc;
			}
		};
		// Only one model is returned even if several rows share the key.
		BlPFetalheartmonitor dixl = sqLiteTemplate.queryForObject(rm, sql, args);
		return dixl;
	}
	
	/**
	 * Writes the same columns in the same way as StopInsertData, without the log lines.
	 */
	public void doctorNoKeyInsertData(String txValue, String tdValue, String txDate,
				String tdLoction, String voiceLoction, String createTime,
				String state,String serverKey) {
			ContentValues values = new ContentValues();
			values.put("txValue", txValue);
			values.put("tdValue", tdValue);
			values.put("txDate", txDate);
			values.put("tdLoction", tdLoction);
			values.put("voiceLoction", voiceLoction);
			values.put("createTime", createTime);
			values.put("state", state);
			values.put("serverKey", serverKey);
			sqLiteTemplate.insert("txHistory", values);
			values.clear();
	}

	public void UpdateShengYin(String voiceLoction,String serverKey) {
		ContentValues values = new ContentValues();
		// Only voiceLoction is replaced; the row's other columns keep their values.
		values.put("voiceLoction", voiceLoction);
		String whereClause = "serverKey=?";
		String[] whereArgs = { String.valueOf(serverKey) };
		sqLiteTemplate.update("txHistory", values, whereClause , whereArgs );
		LogUtils.d("更新声音文件成功");
		values.clear();
	}

	public void deleteData(String serverKey) {
		String whereClause = "serverKey=?";
		String[] whereArgs = { String.valueOf(serverKey) };
		// The value from deleteByCondition is logged, and the message that follows is logged
		// whatever that value is.
		LogUtils.d(""+sqLiteTemplate.deleteByCondition("txHistory", whereClause, whereArgs));
		LogUtils.d("删除成功");
		
	}
}
