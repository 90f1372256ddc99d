/*
 * Edits one entry of the shared AppContext.mButtonInfoList, chosen by the position extra. onCreate
 * fills the fields from that entry. The save button writes the trimmed texts and rocker flag back
 * into the same object, passes it to the database manager with the device address, and finishes.
 */
package com.quavaria.bluetoothcommunication.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.quavaria.bluetoothcommunication.AppContext;
import com.quavaria.bluetoothcommunication.db.DatabaseManager;
import com.quavaria.bluetoothcommunication.object.ButtonInfo;
import com.dratemex.newdoctor.R;

import java.util.Collections;

/**
 * 按键设置：设置一个按键按下和抬起时发送的16进制指令，以及它是否是摇杆（按一下开、再按一下关）
 */
public class DeviceKeySetActivity extends BaseActivity implements View.OnClickListener {
	private String mDeviceAddress;
	private ButtonInfo mButtonInfo;
	private EditText mPressEt, mUpEt;
	private CheckBox mRockerCb;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_device_key_set);
		// A missing position extra falls back to entry 0.
		int position = getIntent().getIntExtra("position", 0);
		mDeviceAddress = getIntent().getStringExtra("address");
		mButtonInfo = AppContext.mButtonInfoList.get(position);

		TextView nameTv = (TextView) findViewById(R.id.tv_key_name);
		mPressEt = (EditText) findViewById(R.id.et_key_press);
		mUpEt = (EditText) findViewById(R.id.et_key_up);
		mRockerCb = (CheckBox) findViewById(R.id.cb_key_rocker);
		Button saveBtn = (Button) findViewById(R.id.btn_key_save);

		nameTv.setText(mButtonInfo.getTextContent());
		// Null commands show as empty fields.
		mPressEt.setText(mButtonInfo.getmPressData() == null ? "" : mButtonInfo.getmPressData());
		mUpEt.setText(mButtonInfo.getmUpData() == null ? "" : mButtonInfo.getmUpData());
		mRockerCb.setChecked(mButtonInfo.isRocker());
		saveBtn.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		String press = mPressEt.getText().toString().trim();
		String up = mUpEt.getText().toString().trim();
		mButtonInfo.setmPressData(press);
		mButtonInfo.setmUpData(up);
		// The same trimmed text is stored as both data and message, for press and for up.
		mButtonInfo.setmPressMessage(press);
		mButtonInfo.setmUpMessage(up);
		mButtonInfo.setRocker(mRockerCb.isChecked());
		// 没有按下指令的按键不生效，从数据库删除
		mButtonInfo.setmIsSet(!TextUtils.isEmpty(press));
		// The shared list already holds these changes, since mButtonInfo is the object inside it.
		// An empty press field, including one of only spaces, has cleared mIsSet before this call.
		DatabaseManager.getInstance(this).commitTransDatabase(Collections.singletonList(mButtonInfo), mDeviceAddress);
		Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
		finish();
	}
}
