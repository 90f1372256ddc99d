/*
 * A screen for exchanging hex text over a BLE link through broadcasts and GattAttributes. While
 * the screen is resumed, a receiver tracks connection state and RSSI, and it handles incoming
 * data: the bytes are decoded by encodeUtil, appended to dataString and counted in allCount, then
 * handler redraws the receive view. Sending calls GattAttributes.sendMessage either once per send
 * click or repeatedly from a Timer whose period comes from inputByte. Each send adds
 * GattAttributes.getLength of the message to times, and message 1000 on mHandler refreshes the
 * sent counter. The isClick flag and mSendTimer together mark repeated sending as active, and
 * single sends are blocked while it runs.
 */
package com.quavaria.bluetoothcommunication.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.quavaria.bluetoothcommunication.util.GattAttributes;
import com.quavaria.bluetoothcommunication.util.MyTextWatcher;
import com.quavaria.bluetoothcommunication.util.encodeUtil;
import com.dratemex.newdoctor.R;

import java.util.Timer;
import java.util.TimerTask;

public class AccessPortActivity extends Activity implements View.OnClickListener {

	private TextView reciveMsg, TX, RX;
	private EditText inputMsg, inputByte;
	private TextView mTvRSSI;
	private Button send, sendcancel,tasksend;
	private boolean mConnected = false;
	private String dataString = "";

	private TextView timesStr;
	private int times = 0;
	private int allCount = 0;
	/**
	 * Only message 1000 is acted on; it redraws timesStr with the current times total. It is
	 * posted from the click handler, the timer task and onDestroy.
	 */
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 1000) {
				timesStr.setText("发送bytes：" + times);
			}

		}

	};
	private final BroadcastReceiver mGattUpdateReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if ("com.example.bluetooth.le.ACTION_GATT_CONNECTED".equals(action)) {
				mConnected = true;
			} else if ("com.example.bluetooth.le.ACTION_GATT_DISCONNECTED"
					.equals(action)) {
				mConnected = false;
			} else if ("com.example.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED"
					.equals(action)) {
			} else if ("com.example.bluetooth.le.ACTION_DATA_AVAILABLE".equals(action)) {
				/**
				 * 数据在这里获取
				 */
				if (dataString.length() > 300) {
					// Once the buffer passes 300 characters it is emptied before the new chunk is
					// appended, so the receive view shows only recent data instead of growing
					// without bound.
					dataString = "";
				}
				byte[] datas = intent
						.getByteArrayExtra("com.example.bluetooth.le.EXTRA_DATA");
				if (datas != null) {
					String data = encodeUtil.decodeMessage(datas);
					dataString += data;
					// Half the decoded length is added, counting two characters as one byte: an
					// 8-character chunk adds 4.
					allCount += data.length() / 2;
					// The views are updated through handler, so the receive text and the RX
					// counter are redrawn together.
					handler.sendEmptyMessage(0);
					Log.e("liujw","#####################allCount : "+allCount);
				}
			} else if ("com.example.bluetooth.le.ACTION_GATT_RSSI".equals(action)) {
				// RSSI arrives as an int under the same extra key as data; if the extra is
				// missing, 0 is shown.
				int rssi = intent.getIntExtra("com.example.bluetooth.le.EXTRA_DATA", 0);
				mTvRSSI.setText(String.valueOf(rssi));
			}
		}
	};
	
	@Override
	protected void onResume() {
		super.onResume();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			// From API 33 a receiver registered at runtime must state its export flag;
			// RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app.
			registerReceiver(mGattUpdateReceiver, makeGattUpdateIntentFilter(), Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(mGattUpdateReceiver, makeGattUpdateIntentFilter());
		}

	}

	@Override
	protected void onPause() {
		Log.e("liujw", "#######################onPause");
		// Registration is paired with onResume, so broadcasts sent while paused are not seen, and
		// the buffer and counters keep their last values.
		unregisterReceiver(mGattUpdateReceiver);
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// If repeated sending is still running, its timer is cancelled so the task stops sending,
		// and the flag and counter are reset.
		if (mSendTimer != null) {
			mSendTimer.cancel();
			mSendTimer = null;
			isClick = false;
			times = 0;
			Message message = new Message();
			message.what = 1000;
			mHandler.sendMessage(message);
		}
		Log.e("liujw", "#######################onPause");
		super.onDestroy();
	}

	/**
	 * Lists the five actions the receiver tells apart; any action not added here never reaches
	 * onReceive.
	 */
	private static IntentFilter makeGattUpdateIntentFilter() {
		final IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.example.bluetooth.le.ACTION_GATT_CONNECTED");
		intentFilter.addAction("com.example.bluetooth.le.ACTION_GATT_DISCONNECTED");
		intentFilter
				.addAction("com.example.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED");
		intentFilter.addAction("com.example.bluetooth.le.ACTION_DATA_AVAILABLE");
		intentFilter.addAction("com.example.bluetooth.le.ACTION_GATT_RSSI");
		return intentFilter;
	}

	Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			reciveMsg.setText(""+dataString);
			// The label is a fixed string plus allCount with a literal ".0" suffix, so a count of
			// 12 shows as "12.0bytes" after the prefix.
			RX.setText(AccessPortActivity.this.getString(2131165223) + allCount + ".0" + "bytes");
		}

	};
	/**
	 * Non-null only while repeated sending is active; the toggle button and onDestroy use it to
	 * cancel the task.
	 */
	Timer mSendTimer = null;

	int intputData;
	boolean isClick;
	/**
	 * Counts timer sends for which sendMessage returned true; it is only logged.
	 */
	private int byteCount = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 设置该页面长亮
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_access_port);
		reciveMsg = (TextView) findViewById(com.konsung.R.id.reciveMsg);
		mTvRSSI = (TextView) findViewById(com.konsung.R.id.mTvRSSI);
		send = (Button) findViewById(android.support.design.R.id.send);
		tasksend = (Button) findViewById(android.support.design.R.id.tasksend);
		sendcancel = (Button) findViewById(android.support.design.R.id.sendcancel);
		TX = (TextView) findViewById(com.konsung.R.id.TX);
		RX = (TextView) findViewById(com.konsung.R.id.RX);
		inputByte = (EditText)findViewById(android.support.design.R.id.inputByte);
		timesStr = (TextView) findViewById(android.support.design.R.id.timesStr);
		inputMsg = (EditText) findViewById(com.konsung.R.id.inputMsg);
		TextWatcher inputMsgWatcher = new MyTextWatcher(inputMsg,"0123456789ABCDEFabcdef", TX, "is_tx_t",this);
		inputMsg.addTextChangedListener(inputMsgWatcher);
		tasksend.setOnClickListener(this);
		send.setOnClickListener(this);
		sendcancel.setOnClickListener(this);
	}

	@Override
	public void onClick(View arg0) {
		int id = arg0.getId();
		switch (id) {
		case android.support.design.R.id.send:
			// While repeated sending is active, a single send is refused with a toast.
			if (!isClick) {
				String msg = "" + inputMsg.getText().toString();
				// 统计发送的字节数
				times += GattAttributes.getLength(msg.length());
				// 发送信息
				GattAttributes.sendMessage(msg);
				// times grows by GattAttributes.getLength of the character count, not by the raw
				// length, before 1000 is posted to refresh the counter.
				Message msgs = new Message();
				msgs.what = 1000;
				mHandler.sendMessage(msgs);
			} else {
				Toast.makeText(this, "数据已经在发送！", Toast.LENGTH_LONG).show();
			}
			break;
		case android.support.design.R.id.tasksend:

			int period = 0;
			if (!isClick) {
				String time = inputByte.getText().toString();
				
				// An empty field gives period 0, and the next check shows a toast and returns; any
				// other text is parsed as milliseconds.
				if(time != null && !time.equals("")){
					period = Integer.parseInt(time);
				}else{
					period = 0;
				}
				if(time == null || time.equals("")){
					Toast.makeText(this, "please input the data for ms!",Toast.LENGTH_LONG).show();
					return;
				}
				// Only periods from 1 to 5000 ms start the timer; any other number leaves the
				// button and field as they were, with nothing scheduled. With 200, for example,
				// the first send runs at once and then repeats every 200 ms.
				if(period > 0 && period<= 5000){
					InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 
							InputMethodManager.HIDE_NOT_ALWAYS);
					isClick = true;
					tasksend.setText("定时发送开");
					inputByte.setEnabled(false);
					inputByte.setTextColor(Color.GRAY);
					
					intputData = period;
					Timer createTimer = new Timer();
					
					mSendTimer = createTimer;
					createTimer.schedule(new TimerTask() {
						@Override
						public void run() {
							// The message is read on each tick, so edits to inputMsg while the
							// timer runs change what is sent.
							String msg = ""
									+ inputMsg.getText().toString();
							boolean bb = GattAttributes.sendMessage(msg);
							Message msgs = new Message();
							msgs.what = 1000;
							if (bb) {
								byteCount++;
							}

							Log.e("liujw",
									"###############cout :    "
											+ byteCount);
							// 统计发送的字节数
							times += GattAttributes.getLength(msg
									.length());
							// The timer runs on its own thread, so it posts 1000 to mHandler
							// rather than setting timesStr directly.
							mHandler.sendMessage(msgs);
						}
					}, 0, intputData);
					
				}
				
			} else {
				// A second press of the toggle cancels the timer, clears isClick and re-enables
				// the period field.
				if (mSendTimer != null) {
					mSendTimer.cancel();
					mSendTimer = null;
					isClick = false;
					tasksend.setText("定时发送关");
				
					inputByte.setEnabled(true);
					inputByte.setTextColor(Color.BLACK);
				}
			}
			
			break;
		case android.support.design.R.id.sendcancel:
			// 清空
			dataString = "";
			reciveMsg.setText("");
			times = 0;
			allCount = 0;
			Message message = new Message();
			message.what = 1000;
			mHandler.sendMessage(message);
			// dataString was just emptied, so this shows 0.0 bytes, matching the reset allCount.
			RX.setText(AccessPortActivity.this.getString(2131165223) + (dataString.length()/2) + ".0" + "bytes");
			break;
		case com.konsung.R.id.back:
			finish();
			break;  
		default:
			break;
		}
	}

}
