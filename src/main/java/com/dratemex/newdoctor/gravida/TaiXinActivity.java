/*
 * Lists nearby Bluetooth devices by name and opens GravidaTaiXinActivity for the one tapped.
 * onCreate registers the found and finished receivers and posts message 3, which fetches the
 * adapter and binds the list. Tapping im_bluetooth starts a 500 ms blink through message 1 and
 * posts message 0, which turns Bluetooth on if needed and starts discovery. Found devices are
 * recorded in deviceBt and their names in bluetoothsList. searchingFlag makes sure the receivers
 * are unregistered once, either when discovery finishes or in onDestroy.
 */
package com.dratemex.newdoctor.gravida;

import android.app.Activity;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.util.LogUtils;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.util.ThreadPoolManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class TaiXinActivity extends Activity {
	ProgressDialog pro;
	private ListView blue_list;

	BluetoothAdapter mBluetoothAdapter;
	private Timer timer;
	private ScheduledFuture<?> blinkFuture;

	BluetoothDevice mBtDevice;
	private ArrayAdapter<String> mPairedDevicesArrayAdapter;

	private ImageView im_bluetooth;
	private ImageView im_kongblue;
	private ImageView im_single;
	TextView tv_info;

	private FrameLayout frameLayout;
	private Drawable whiteDrawable;
	private Drawable blueDrawable;
	private String userId;
	Context context;
	ArrayAdapter<String> listAdapter;
	ArrayList<String> bluetoothsList;
	TextView inforTv;
	TextView bluetooth;

	/**
	 * Built on the main thread, so every message runs there: 0 enables Bluetooth and searches, 1
	 * toggles the blink, 2 starts the search, 3 sets up the adapter and list.
	 */
	private Handler handler = new Handler() {
		int step=0;
		public void handleMessage(Message msg) {

			switch (msg.what) {
			case 0:
				lianjieBluetooth();// 连接蓝牙
				break;
			case 1:
				// step counts ticks, so step%2 alternates 0 and 1 and the icon switches white,
				// blue, white on each 500 ms tick.
				step++;
				move(step%2);
			break;
			case 2:// 开启搜索线程
				startBlueTooth();
				break;
			case 3:
				// mBluetoothAdapter is only assigned here, and lianjieBluetooth, searchStart and
				// the click handlers all depend on it.
				mBluetoothAdapter = BluetoothAdapter
						.getDefaultAdapter();
				listAdapter = new ArrayAdapter<String>(context,
						R.layout.item_yunfu, bluetoothsList);
				blue_list.setAdapter(listAdapter);
				if (!mBluetoothAdapter.isEnabled()) {
					mBluetoothAdapter.enable();
				}
				break;
			default:
				break;

			}
			super.handleMessage(msg);
		}
	};

	private void move(int step ) {
		whiteDrawable = getResources().getDrawable(R.drawable.bluetooth_white);
		blueDrawable = getResources().getDrawable(R.drawable.bluetooth_blue);
		switch (step ) {
		case 0:
			frameLayout.setForeground(whiteDrawable);
			break;
		case 1:
			frameLayout.setForeground(blueDrawable);
			break;
		default :
			break ;
		}

	}
	BluetoothService mBluetoothService = null;

	/**
	 * True while the two receivers are registered. It is cleared wherever they are unregistered,
	 * because unregistering an unregistered receiver throws IllegalArgumentException.
	 */
	private boolean searchingFlag = true;
	boolean serveiceBindFlag = false;
	List<String> lstDevices = new ArrayList<String>();
	int xianshi = 0;
	String Daul = null;
	String gravida = null;
	String TopData = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_taixin);
		userId = getIntent().getStringExtra("userId");
		LogUtils.d("TaiXinActivity的userId="+userId);
		context = this;
		init();
		// 注册广播接收器
		regesiterBroadcastReceiver();
		im_bluetooth.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					im_bluetooth.setVisibility(View.GONE);
					im_single.setVisibility(View.VISIBLE);
					tv_info.setText("正在搜索蓝牙设备......");


					// The scheduled task only posts message 1, so drawable changes happen on the
					// main thread. It first runs with no delay and is cancelled in onDestroy.
					blinkFuture = ThreadPoolManager.getInstance().getScheduledExcutorService().scheduleAtFixedRate(new Runnable() {

						@Override
						public void run() {
							handler.sendEmptyMessage(1);
						}
					}, 0, 500, TimeUnit.MILLISECONDS);
					handler.sendEmptyMessage(0);
				} catch (NullPointerException e) {
				}
			}
		});
	}

	// 获得控件
	public void init() {
		frameLayout = (FrameLayout) findViewById(R.id.blue_fram);
		timer = new Timer();
		im_bluetooth = (ImageView) findViewById(R.id.im_bluetooth);
		im_single = (ImageView) findViewById(R.id.im_single);
		tv_info = (TextView) findViewById(R.id.tv_info);
		blue_list = (ListView) findViewById(R.id.blue_list);
		bluetooth = (TextView) findViewById(R.id.bluetooth);
		bluetoothsList = new ArrayList<String>();
		deviceBt = BluetoothList.run();
	}

	// 打开蓝牙适配器，并开始搜索设备

	public void lianjieBluetooth() {
		try {
			// When Bluetooth is off, it is enabled on a background thread that waits 2 s for the
			// adapter to come up before starting discovery. Otherwise discovery starts at once.
			if (!mBluetoothAdapter.isEnabled()) {
				new Thread() {

					public void run() {
						try {
							mBluetoothAdapter.enable();
							Thread.sleep(2000);
							startBlueTooth();
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
				}.start();
			} else {
				startBlueTooth();
			}
		} catch (NullPointerException e) {
		}
	}

	public void startBlueTooth() {
		try {
			// searchStart is a single Thread instance, and a Thread can only be started once, so
			// this path can begin discovery only once per activity.
			searchStart.start();
			blue_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					// Ongoing discovery is stopped before moving to the next screen, since a
					// running scan slows Bluetooth connections.
					if (mBluetoothAdapter.isDiscovering()) {
						mBluetoothAdapter.cancelDiscovery();
					}

					Intent intent = new Intent(context,
							GravidaTaiXinActivity.class);
					// The next screen receives only the tapped row's index into the name list,
					// plus the user id.
					intent.putExtra("position", position);
					intent.putExtra("userId", userId);
					LogUtils.d("TaiXinAcrtivity界面发出的userId="+userId);
					TaiXinActivity.this.startActivity(intent);
				}
			});
		} catch (NullPointerException e) {
		}

	}

	// 清空设备列表
	protected void cleanList() {
		// The list is emptied and the adapter rebound so the ListView shows nothing.
		deviceBt.clear();
		bluetoothsList.clear();
		blue_list.setAdapter(listAdapter);
	}

	// 打开广播接收器
	public void regesiterBroadcastReceiver() {
		IntentFilter searchFilter = new IntentFilter(
				BluetoothDevice.ACTION_FOUND);
		registerReceiver(foundReceiver, searchFilter);

		IntentFilter finishFilter = new IntentFilter(
				BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
		registerReceiver(finishedReceiver, finishFilter);

		// Posting message 3 rather than calling it directly defers adapter setup until onCreate
		// has returned.
		Message msg = new Message();
		msg.what = 3;
		handler.sendMessage(msg);

	}

	/* 启动线程 */
	Thread searchStart = new Thread() {

		public void run() {
			mBluetoothAdapter.startDiscovery();
		}
	};

	/* 关闭广播接收器 */
	public void unregisterBroadcastReceiver() {
		unregisterReceiver(foundReceiver);

		unregisterReceiver(finishedReceiver);
	}

	/*
	 * 用于接受搜索到的设备名称，并更新显示列表
	 */
	private BroadcastReceiver foundReceiver = new BroadcastReceiver() {

		// This runs once per ACTION_FOUND broadcast. A device without a name is still recorded in
		// deviceBt but gets no row in the list.
		public void onReceive(Context context, Intent intent) {

			// 获得Intent打包到Device的数据
			BluetoothDevice device = intent
					.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
			// 每一次得到的不知是蓝牙设备，故需要做个限制，不然会多次显示
			if (deviceBt.contains(device)) {
				return;
			}
			String deviceName = device.getName();// 蓝牙的名字
			String deviceAddress = device.getAddress();
			// 加入蓝牙列表
			if (deviceName != null) {
				addToList(deviceName);
			}

			if (device != null) {
				deviceBt.add(device);
			}
		}

		protected void addToList(String deviceName) {
			bluetoothsList.add(deviceName);// 将每次搜索到的蓝牙的名字，加入到自定义的List中
			listAdapter.notifyDataSetChanged();// 更新ListView

		}

	};

	/* 用于结束搜索的广播接收器 */
	private BroadcastReceiver finishedReceiver = new BroadcastReceiver() {

		public void onReceive(Context context, Intent intent) {
			// Discovery is over, so the receivers are dropped here and onDestroy will not
			// unregister them again.
			searchingFlag = false;
			unregisterBroadcastReceiver();
			// 关闭广播接收器
		}
	};

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// On back, discovery is stopped and the list cleared before the activity finishes.
			if (mBluetoothAdapter.isDiscovering()) {
				mBluetoothAdapter.cancelDiscovery();
			}
			cleanList();
			this.finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		if (blinkFuture != null) {
			// cancel(false) lets a tick that is already running finish but stops any further
			// ticks.
			blinkFuture.cancel(false);
		}
		if (searchingFlag) {
			searchingFlag = false;
			unregisterBroadcastReceiver();
		}
		super.onDestroy();
	}

	public static BluetoothSocket btSocket;

	List<BluetoothDevice> deviceBt;

}
