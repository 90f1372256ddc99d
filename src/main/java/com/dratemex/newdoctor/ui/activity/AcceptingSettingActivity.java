/*
 * Screen for editing a doctor's consultation settings: a checkbox stored as isService, two
 * notification checkboxes, a daily count, a start and end time, and seven day toggle buttons.
 * onCreate binds the views and registers listeners, then init fills them from the doctor info
 * cached in ConfigUtil. The bb array holds each day's selection, parallel to the button array bs;
 * onClick flips entries, and onCheckedChanged disables or re-enables the inputs when
 * cb_acceptingSetting_noAll changes. The OK button checks the time with getServicesTime, posts a
 * new DoctorLoginEntity as JSON, and on success copies the values into the cached doctor info and
 * closes the screen.
 */
package com.dratemex.newdoctor.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.dratemex.newdoctor.BaseConstant;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.entity.DoctorLoginEntity;
import com.dratemex.newdoctor.ui.base.IBaseActivity;
import com.dratemex.newdoctor.util.ConfigUtil;
import com.dratemex.newdoctor.util.net.AsyncTaskInterface;
import com.dratemex.newdoctor.util.net.Utils;

/**
 * 接诊设置
 */
public class AcceptingSettingActivity extends IBaseActivity implements
		CompoundButton.OnCheckedChangeListener, View.OnClickListener {

	private CheckBox cb_acceptingSetting_noAll;
	private CheckBox cb_acceptingSetting_receiveServiceMessage;
	private CheckBox cb_acceptingSetting_receiveCheckMessage;
	private EditText et_acceptingSetting_num;

	private EditText et_start_h;
	private EditText et_start_m;
	private EditText et_end_h;
	private EditText et_end_m;

	private Button bt_acceptingSetting_1;
	private Button bt_acceptingSetting_2;
	private Button bt_acceptingSetting_3;
	private Button bt_acceptingSetting_4;
	private Button bt_acceptingSetting_5;
	private Button bt_acceptingSetting_6;
	private Button bt_acceptingSetting_7;
	private Button bt_acceptingSetting_ok;
	/**
	 * The seven day buttons in order 1 to 7, filled in onCreate; index i matches bb[i] and the
	 * i-th comma-separated field of the dayWeek string.
	 */
	private Button[] bs = new Button[] { null, null, null, null, null, null,
			null };
	/**
	 * Selection state for each day; true means the button shows acceptingsetting_p. It keeps its
	 * values while the buttons are painted unselected, so setBackGround(true) can restore the
	 * earlier selection.
	 */
	private boolean[] bb = new boolean[] { false, false, false, false, false,
			false, false };
	/**
	 * Built anew on each OK press; the success callback reads the submitted values back from it.
	 */
	private DoctorLoginEntity doctor;
	/**
	 * Captured at construction so the anonymous HTTP callback can pass the activity to Toast.
	 */
	private Context context = this;
	private ImageButton ib_back;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_acceptingsetting);
		// 不接诊
		cb_acceptingSetting_noAll = (CheckBox) findViewById(R.id.cb_acceptingSetting_noAll);
		// 接收接诊信息
		cb_acceptingSetting_receiveServiceMessage = (CheckBox) findViewById(R.id.cb_acceptingSetting_receiveServiceMessage);
		// 接收超时提醒
		cb_acceptingSetting_receiveCheckMessage = (CheckBox) findViewById(R.id.cb_acceptingSetting_receiveCheckMessage);

		// Registered before init runs, so a setChecked in init that changes the state fires
		// onCheckedChanged and applies the matching enabled state; setChecked with an unchanged
		// state does not call the listener.
		cb_acceptingSetting_noAll.setOnCheckedChangeListener(this);
		cb_acceptingSetting_receiveServiceMessage
				.setOnCheckedChangeListener(this);
		cb_acceptingSetting_receiveCheckMessage
				.setOnCheckedChangeListener(this);

		// 每天接诊数
		et_acceptingSetting_num = (EditText) findViewById(R.id.et_acceptingSetting_num);
		// The enabled state here comes from the checkbox as inflated from the layout; init may
		// later flip the checkbox, and the listener then updates these views.
		et_acceptingSetting_num.setEnabled(!cb_acceptingSetting_noAll
				.isChecked());

		// 小时
		et_start_h = (EditText) findViewById(R.id.et_start_h);
		et_start_h.setEnabled(!cb_acceptingSetting_noAll
				.isChecked());
		// 分
		et_start_m = (EditText) findViewById(R.id.et_start_m);
		et_start_m.setEnabled(!cb_acceptingSetting_noAll
				.isChecked());
		// 时
		et_end_h = (EditText) findViewById(R.id.et_end_h);
		et_end_h.setEnabled(!cb_acceptingSetting_noAll
				.isChecked());
		// 分
		et_end_m = (EditText) findViewById(R.id.et_end_m);
		et_end_m.setEnabled(!cb_acceptingSetting_noAll
				.isChecked());

		bt_acceptingSetting_1 = (Button) findViewById(R.id.bt_acceptingSetting_1);
		// bs is filled in the same order as bb so that index 0 is the first day button throughout
		// the class.
		bs[0] = bt_acceptingSetting_1;
		bt_acceptingSetting_1.setClickable(!cb_acceptingSetting_noAll
				.isChecked());

		bt_acceptingSetting_2 = (Button) findViewById(R.id.bt_acceptingSetting_2);
		bs[1] = bt_acceptingSetting_2;
		bt_acceptingSetting_2.setClickable(!cb_acceptingSetting_noAll
				.isChecked());

		bt_acceptingSetting_3 = (Button) findViewById(R.id.bt_acceptingSetting_3);
		bs[2] = bt_acceptingSetting_3;
		bt_acceptingSetting_3.setClickable(!cb_acceptingSetting_noAll
				.isChecked());

		bt_acceptingSetting_4 = (Button) findViewById(R.id.bt_acceptingSetting_4);
		bs[3] = bt_acceptingSetting_4;
		bt_acceptingSetting_4.setClickable(!cb_acceptingSetting_noAll
				.isChecked());

		bt_acceptingSetting_5 = (Button) findViewById(R.id.bt_acceptingSetting_5);
		bs[4] = bt_acceptingSetting_5;
		bt_acceptingSetting_5.setClickable(!cb_acceptingSetting_noAll
				.isChecked());

		bt_acceptingSetting_6 = (Button) findViewById(R.id.bt_acceptingSetting_6);
		bs[5] = bt_acceptingSetting_6;
		bt_acceptingSetting_6.setClickable(!cb_acceptingSetting_noAll
				.isChecked());

		bt_acceptingSetting_7 = (Button) findViewById(R.id.bt_acceptingSetting_7);
		bs[6] = bt_acceptingSetting_7;
		bt_acceptingSetting_7.setClickable(!cb_acceptingSetting_noAll
				.isChecked());

		bt_acceptingSetting_ok = (Button) findViewById(R.id.bt_acceptingSetting_ok);
		bt_acceptingSetting_1.setOnClickListener(this);
		bt_acceptingSetting_2.setOnClickListener(this);
		bt_acceptingSetting_3.setOnClickListener(this);
		bt_acceptingSetting_4.setOnClickListener(this);
		bt_acceptingSetting_5.setOnClickListener(this);
		bt_acceptingSetting_6.setOnClickListener(this);
		bt_acceptingSetting_7.setOnClickListener(this);
		bt_acceptingSetting_ok.setOnClickListener(this);

		ib_back = (ImageButton) findViewById(R.id.ib_back);
		ib_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// Runs last, after every view is bound and every listener is set, because it both reads
		// and changes those views.
		init();
	}

	private void init() {
		// 根据缓存的医生信息初始化页面数据
		String dayWeekString = ConfigUtil.getInstance().getDoctorInfo()
				.getDayWeek();
		// For example "1,0,1,1,1,0,0" selects days 1, 3, 4 and 5. Only the exact text "0" counts
		// as unselected, and any other value selects the day. Days with no entry in the string
		// keep their default of false.
		String[] dayWeekArray = dayWeekString.split(",");
		for (int i=0;i<dayWeekArray.length;i++) {
			if ("0".equals(dayWeekArray[i])) {
				bs[i].setBackgroundResource(R.drawable.acceptingsetting_n);
				bb[i] = false;
			} else {
				bs[i].setBackgroundResource(R.drawable.acceptingsetting_p);
				bb[i] = true;
			}
		}
		// 是否接诊
		String isService = ConfigUtil.getInstance().getDoctorInfo()
				.getIsService();
		// Only the exact string "true" checks the box; null or any other text leaves it unchecked.
		if ("true".equals(isService)) {
			cb_acceptingSetting_noAll.setChecked(true);
		} else {
			cb_acceptingSetting_noAll.setChecked(false);
		}
		// 接诊数(每天)
		String dayCount = ConfigUtil.getInstance().getDoctorInfo().getDayCount();
		// An empty value, null, or the literal text "null" leaves the field as the layout set it.
		if (("".equals(dayCount)) || (dayCount == null)
				|| "null".equals(dayCount)) {

		} else {
			et_acceptingSetting_num.setText(ConfigUtil.getInstance()
					.getDoctorInfo().getDayCount());
			// When the field is editable, its whole text is selected so that typing replaces it,
			// and the soft keyboard starts hidden.
			if (!cb_acceptingSetting_noAll.isChecked()) {
				et_acceptingSetting_num.setSelection(0, et_acceptingSetting_num
						.getText().length());
				this.getWindow().setSoftInputMode(
						WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
			}
		}
		// 是否接收接诊信息(true：接收接诊信息；false：不接收接诊信息)
		String isPhoneService = ConfigUtil.getInstance().getDoctorInfo()
				.getIsPhoneService();
		if ("true".equals(isPhoneService)) {
			cb_acceptingSetting_receiveServiceMessage.setChecked(true);
		} else {
			cb_acceptingSetting_receiveServiceMessage.setChecked(false);
		}
		// 是否接收超时信息(true：接收超时信息；false：不接收超时信息)
		String isPhoneCheck = ConfigUtil.getInstance().getDoctorInfo()
				.getIsPhoneCheck();
		if ("true".equals(isPhoneCheck)) {
			cb_acceptingSetting_receiveCheckMessage.setChecked(true);
		} else {
			cb_acceptingSetting_receiveCheckMessage.setChecked(false);
		}

		// 接诊时间设置
		// 接诊时间范围(例如：8:00-18:00)
		String time = ConfigUtil.getInstance().getDoctorInfo()
				.getServicesTime();
		// The same empty, null and literal "null" cases leave the four time fields untouched.
		if (("".equals(time)) || (time == null) || "null".equals(time)) {

		} else {
			// Splits on the first colon, the first dash and the last colon. For "8:00-18:00", a=1,
			// b=4, c=7, giving "8", "00", "18" and "00". A string without a colon or a dash gets
			// -1 here, and the substring calls then throw.
			int a = time.indexOf(":");
			int b = time.indexOf("-");
			int c = time.lastIndexOf(":");
			String start_h = time.substring(0, a);
			String start_m = time.substring(a + 1, b);
			String end_h = time.substring(b + 1, c);
			String end_m = time.substring(c + 1);
			et_start_h.setText(start_h);
			et_start_m.setText(start_m);

			et_end_h.setText(end_h);
			et_end_m.setText(end_m);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Only cb_acceptingSetting_noAll is handled; the other two checkboxes matter only for
		// their state read when OK is pressed.
		switch (buttonView.getId()) {
		// 不接诊
		case R.id.cb_acceptingSetting_noAll:
			// Unchecked re-enables every input; checked disables the text fields and makes the day
			// buttons and both notification checkboxes unclickable.
			if (!cb_acceptingSetting_noAll.isChecked()) {
				et_acceptingSetting_num.setEnabled(true);
				et_start_h.setEnabled(true);
				et_start_m.setEnabled(true);
				et_end_h.setEnabled(true);
				et_end_m.setEnabled(true);
				bt_acceptingSetting_1.setClickable(true);
				bt_acceptingSetting_2.setClickable(true);
				bt_acceptingSetting_3.setClickable(true);
				bt_acceptingSetting_4.setClickable(true);
				bt_acceptingSetting_5.setClickable(true);
				bt_acceptingSetting_6.setClickable(true);
				bt_acceptingSetting_7.setClickable(true);
				cb_acceptingSetting_receiveCheckMessage.setClickable(true);
				cb_acceptingSetting_receiveServiceMessage.setClickable(true);
				// Repaints the day buttons from bb, so the selection made before the checkbox was
				// ticked comes back.
				setBackGround(true);
			} else {
				et_acceptingSetting_num.setEnabled(false);
				et_start_h.setEnabled(false);
				et_start_m.setEnabled(false);
				et_end_h.setEnabled(false);
				et_end_m.setEnabled(false);
				bt_acceptingSetting_1.setClickable(false);
				bt_acceptingSetting_2.setClickable(false);
				bt_acceptingSetting_3.setClickable(false);
				bt_acceptingSetting_4.setClickable(false);
				bt_acceptingSetting_5.setClickable(false);
				bt_acceptingSetting_6.setClickable(false);
				bt_acceptingSetting_7.setClickable(false);
				cb_acceptingSetting_receiveCheckMessage.setClickable(false);
				cb_acceptingSetting_receiveServiceMessage.setClickable(false);
				setBackGround(false);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 设置星期几
	 */
	private void setBackGround(boolean b) {
		// With b true each button is painted from bb; with b false all are painted unselected, and
		// bb is left unchanged.
		if (b) {
			for (int i = 0; i < bs.length; i++) {
				if (bb[i]) {
					bs[i].setBackgroundResource(R.drawable.acceptingsetting_p);
				} else {
					bs[i].setBackgroundResource(R.drawable.acceptingsetting_n);
				}
			}
		} else {
			for (int i = 0; i < bs.length; i++) {
				bs[i].setBackgroundResource(R.drawable.acceptingsetting_n);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bt_acceptingSetting_1:
			// Each day button flips its own bb entry and repaints itself; bb is what the OK
			// handler submits, not the background.
			bb[0] = !bb[0];
			if (bb[0]) {
				bt_acceptingSetting_1
						.setBackgroundResource(R.drawable.acceptingsetting_p);
			} else {
				bt_acceptingSetting_1
				.setBackgroundResource(R.drawable.acceptingsetting_n);
			}
			break;
		case R.id.bt_acceptingSetting_2:
			bb[1] = !bb[1];
			if (bb[1]) {
				bt_acceptingSetting_2
						.setBackgroundResource(R.drawable.acceptingsetting_p);
			} else {
				bt_acceptingSetting_2
				.setBackgroundResource(R.drawable.acceptingsetting_n);
			}
			break;
		case R.id.bt_acceptingSetting_3:
			bb[2] = !bb[2];
			if (bb[2]) {
				bt_acceptingSetting_3
						.setBackgroundResource(R.drawable.acceptingsetting_p);
			} else {
				bt_acceptingSetting_3
				.setBackgroundResource(R.drawable.acceptingsetting_n);
			}
			break;
		case R.id.bt_acceptingSetting_4:
			bb[3] = !bb[3];
			if (bb[3]) {
				bt_acceptingSetting_4
						.setBackgroundResource(R.drawable.acceptingsetting_p);
			} else {
				bt_acceptingSetting_4
				.setBackgroundResource(R.drawable.acceptingsetting_n);
			}
			break;
		case R.id.bt_acceptingSetting_5:
			bb[4] = !bb[4];
			if (bb[4]) {
				bt_acceptingSetting_5
						.setBackgroundResource(R.drawable.acceptingsetting_p);
			} else {
				bt_acceptingSetting_5
				.setBackgroundResource(R.drawable.acceptingsetting_n);
			}
			break;
		case R.id.bt_acceptingSetting_6:
			bb[5] = !bb[5];
			if (bb[5]) {
				bt_acceptingSetting_6
						.setBackgroundResource(R.drawable.acceptingsetting_p);
			} else {
				bt_acceptingSetting_6
				.setBackgroundResource(R.drawable.acceptingsetting_n);
			}
			break;
		case R.id.bt_acceptingSetting_7:
			bb[6] = !bb[6];
			if (bb[6]) {
				bt_acceptingSetting_7
						.setBackgroundResource(R.drawable.acceptingsetting_p);
			} else {
				bt_acceptingSetting_7
				.setBackgroundResource(R.drawable.acceptingsetting_n);
			}
			break;
		case R.id.bt_acceptingSetting_ok:
			// An invalid time shows a toast and returns before anything is built or sent.
			if (getServicesTime() == null) {
				Toast.makeText(context, "接诊时间填写有误", Toast.LENGTH_SHORT).show();
				return;
			}
			// 提交到服务器
			doctor = new DoctorLoginEntity();
			// For bb = {true, false, true, false, false, false, false} this builds
			// "1,0,1,0,0,0,0,"; the substring below removes the trailing comma, giving the same
			// format that init parses.
			String bbString = "";
			for (int i = 0; i < bb.length; i++) {
				if (bb[i] == true) {
					bbString += "1,";
				} else {
					bbString += "0,";
				}
			}
			doctor.setDayWeek(bbString.substring(0, bbString.length() - 1));
			// The daily count is sent as trimmed text without checks, so it may be empty.
			doctor.setDayCount(et_acceptingSetting_num.getText().toString().trim());
			doctor.setDoctorId(ConfigUtil.getInstance().getDoctorInfo()
					.getDoctorId());
			doctor.setIsPhoneCheck(String.valueOf(cb_acceptingSetting_receiveCheckMessage
					.isChecked()));
			doctor.setIsPhoneService(String.valueOf(cb_acceptingSetting_receiveServiceMessage
					.isChecked()));
			// Stores the checkbox state as "true" or "false", the same strings init compares
			// against.
			doctor.setIsService(String.valueOf(cb_acceptingSetting_noAll
					.isChecked()));
			// getServicesTime is called a second time here; its result is the same as in the check
			// above because the fields have not changed in between.
			doctor.setServicesTime(getServicesTime());
			doctor.setHospitalCode(ConfigUtil.getInstance().getDoctorInfo()
					.getHospitalCode());
			String url = BaseConstant.BaseUrl + "doctor/updateDoctorSet.html";
			// The entity is serialized with Gson and sent as the body of a post to the settings
			// URL.
			Utils.post(context, url, new Gson().toJson(doctor),
					new AsyncTaskInterface.OnHttpCallBack() {

						@Override
						public void onStart() {
						}

						@Override
						public void onFailure(HttpException error, String msg) {
						}

						@Override
						public void onSuccess(String t, Boolean success,
								String errorMsg) {
							Toast.makeText(context, "修改成功", Toast.LENGTH_SHORT).show();
							// Updates the cached entity in place, leaving fields not on this
							// screen such as doctorId and hospitalCode as they were, then stores
							// it with putDoctorInfo so the next init shows the new values.
							DoctorLoginEntity doctor2 = ConfigUtil
									.getInstance().getDoctorInfo();
							doctor2.setDayCount(et_acceptingSetting_num.getText().toString().trim());
							doctor2.setIsPhoneCheck(doctor.getIsPhoneCheck());
							doctor2.setIsPhoneService(doctor
									.getIsPhoneService());
							doctor2.setIsService(doctor.getIsService());
							doctor2.setDayWeek(doctor.getDayWeek());
							doctor2.setServicesTime(doctor.getServicesTime());
							ConfigUtil.getInstance().putDoctorInfo(doctor2);
							finish();
						}

						@Override
						public void onCancelled() {
						}

						@Override
						public void onLoading(long count, long current,
								boolean isUploading) {

						}
					});
			break;
		}
	}

	/**
	 * Builds "startH:startM-endH:endM" from the four fields, or returns null. Hours must be 0 to
	 * 24 inclusive and minutes 0 to 59; blank or non-numeric text throws NumberFormatException and
	 * also yields null. Nothing requires the start to come before the end.
	 */
	private String getServicesTime() {
		try {
			String startH = et_start_h.getText().toString().trim();
			if (Integer.parseInt(startH) < 0 || Integer.parseInt(startH) > 24) {
				return null;
			}
			String startM = et_start_m.getText().toString().trim();
			if (Integer.parseInt(startM) < 0 || Integer.parseInt(startM) >= 60) {
				return null;
			}
			String endH = et_end_h.getText().toString().trim();
			if (Integer.parseInt(endH) < 0 || Integer.parseInt(endH) > 24) {
				return null;
			}
			String endM = et_end_m.getText().toString().trim();
			if (Integer.parseInt(endM) < 0 || Integer.parseInt(endM) >= 60) {
				return null;
			}
			// The typed text is kept as it is, so "8", "30", "18", "0" gives "8:30-18:0" without
			// zero padding; this is the format init splits apart.
			String time = startH + ":" + startM + "-" + endH + ":" + endM;
			return time;
		} catch (NumberFormatException e) {
			// 空或非数字的输入视为填写有误
			return null;
		}
	}
}
