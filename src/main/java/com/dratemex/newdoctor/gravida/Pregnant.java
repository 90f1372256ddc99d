/*
 * Keeps a user's profile strings and a stored date in private shared preferences, and turns that
 * date into a pregnancy day count and a week/day split. The constructor loads the strings and
 * parses the date into calendar, setDate changes both, and save or clear write or wipe the store.
 * The count runs from 280 days before the stored date to a given moment, held between 1 and 315,
 * and the static getTime builds a fresh instance from BaseApp.mApp to reuse it.
 */
package com.dratemex.newdoctor.gravida;

import android.content.Context;
import android.content.SharedPreferences;

import com.dratemex.newdoctor.BaseApp;
import com.dratemex.newdoctor.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class Pregnant {
	public final static String userInfo = "user_info";
	public final static String userID = "userId";
	public final static String parthword = "parthword";
	public final static String userName = "user_name";
	public final static String birthDay = "birth_day";
	public final static String dateFormat = "yyyy-MM-dd";

	public String uid;
	public String pwd;
	public String name;
	public String birth;
	public String code;

	public String enquire;
	public String score;
	public String advice;
	public String tLong;
	private Calendar calendar = Calendar.getInstance();
	public SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd",
			Locale.getDefault());

	private SharedPreferences mPreferences;
	private Context context;
	
	public Pregnant(Context context) {
		this.context = context;
		mPreferences = context.getSharedPreferences(userInfo, Context.MODE_PRIVATE);
		uid = mPreferences.getString(userID, "");
		pwd = mPreferences.getString(parthword, "");
		name = mPreferences.getString(userName, "");
		birth = mPreferences.getString(birthDay, "");
		// With no stored date, calendar stays at the current time.
		if (birth == null || birth.length() == 0) {
			return;
		}
		try {
			Date date = sdf.parse(birth);
			if (date == null) {
				return;
			}
			calendar.setTime(date);
		} catch (ParseException e) {
			e.printStackTrace();
			// An unparseable date also falls back to the current time.
			calendar.setTimeInMillis(System.currentTimeMillis());
		}
	}

	/**
	 * Clears every key in the user_info file, not just the four this class writes.
	 */
	public void clear() {
		birth = null;
		name = null;
		uid = null;
		pwd = null;
		calendar.setTimeInMillis(System.currentTimeMillis());
		SharedPreferences.Editor edit = mPreferences.edit();
		edit.clear();
		edit.commit();
	}

	public Calendar getCalendar() {
		return calendar;
	}

	public int getTimeInt() {
		Calendar cal = Calendar.getInstance();
		return getTimeInt(calendar, cal);
	}

	public int getTimeInt(Calendar cal) {
		return getTimeInt(calendar, cal);
	}

	public int getTimeInt(Calendar birthCal, Calendar cal) {
		// start of pregnancy: 280 days before the due date
		long startMillis = birthCal.getTimeInMillis()
				- (7 * 4 * 10) * 24 * 60 * 60 * 1000l;
		// Integer division truncates partial days; when cal equals the stored date the result is
		// 280.
		int gravidaDay = (int) ((cal.getTimeInMillis() - startMillis)
				/ (24 * 60 * 60 * 1000l));
		// A moment before the start, such as 300 days before the stored date, gives a negative
		// count, which becomes day 1.
		if (gravidaDay <= 0)
			gravidaDay = 1;
		// Caps the count at 45 weeks.
		if (gravidaDay >= 7 * 45)
			gravidaDay = 7 * 45;
		return gravidaDay;
	}

	public String getTimeStr() {
		Calendar cal = Calendar.getInstance();
		return getTimeStr(calendar, cal);
	}

	public String getTimeStr(Calendar cal) {
		return getTimeStr(calendar, cal);
	}

	public String getTimeStr(Calendar birth, Calendar cal) {
		int[] time = getTime(birth, cal);
		return "" + time[0] + context.getString(R.string.week)
				+ time[1] + context.getString(R.string.day);
	}

	public static int[] getTime(long birth, long cal) {
		Calendar birthCal = Calendar.getInstance();
		birthCal.setTimeInMillis(birth);
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(cal);
		return getTime(birthCal, calendar);
	}

	public static int[] getTime(Calendar birth, Calendar cal) {
		int sum = new Pregnant(BaseApp.mApp).getTimeInt(birth, cal);
		// A count of 283 gives {40, 3}, meaning 40 weeks and 3 days.
		int[] time = { sum / 7, sum % 7 };
		return time;
	}

	public void save() {
		SharedPreferences.Editor edit = mPreferences.edit();
		edit.putString(birthDay, birth);
		edit.putString(userName, name);
		edit.putString(userID, uid);
		edit.putString(parthword, pwd);
		edit.commit();
	}

	public void setDate(int year, int month, int day) {
		// month is zero-based, as in Calendar, and the earlier time of day is kept; birth is then
		// rebuilt as yyyy-MM-dd.
		calendar.set(year, month, day);
		birth = sdf.format(calendar.getTime());
	}
}
