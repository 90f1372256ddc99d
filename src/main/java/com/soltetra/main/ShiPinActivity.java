/*
 * Runs a multi-party video consultation room on the AnyChat SDK. The local camera renders into the
 * first SurfaceView, up to four remote users render into four more, and a drop-down menu opens
 * patient web pages in a dialog. Startup is a chain: onCreate initialises the SDK and registers
 * the disconnect receiver, which posts message 0 to saveHandler to connect and log in. A
 * successful login callback posts message 1, which applies video options, enters the room and
 * starts polling timers. Room-entry and user-at-room callbacks fill dwTargetUserId, and a 100 ms
 * poll in CheckVideoStatus attaches each slot's video once it is open.
 */
package com.soltetra.main;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.soltetra.anychat.AnyChatBaseEvent;
import com.soltetra.anychat.AnyChatCoreSDK;
import com.soltetra.anychat.AnyChatObjectEvent;
import com.soltetra.anychat.AnyChatTransDataEvent;
import com.soltetra.anychat.AnyChatVideoCallEvent;
import com.soltetra.common.ConfigEntity;
import com.soltetra.common.ConfigService;
import com.dratemex.newdoctor.BaseConstant;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.ui.activity.H5Activity;
import com.dratemex.newdoctor.util.webview.JScriptInterface;
import com.dratemex.newdoctor.view.PopMenu1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements the SDK's base, object, video-call and data-transfer callbacks plus click and menu
 * listeners. Only login, room entry and user entry or exit do work here; the other callbacks have
 * empty bodies.
 */
@SuppressWarnings("deprecation")
public class ShiPinActivity extends FragmentActivity implements
		AnyChatBaseEvent, AnyChatObjectEvent, AnyChatVideoCallEvent,
		AnyChatTransDataEvent, View.OnClickListener,
		PopMenu1.OnItemClickListener {
	/**
	 * Shared SDK handle, set by the init methods through AnyChatCoreSDK.getInstance. Every login,
	 * room and camera call goes through it, so it must be set before saveHandler handles message
	 * 0.
	 */
	private AnyChatCoreSDK anychat;
	public ConfigEntity configEntity;
	private Handler mHandler;
	private Button mBtnCamera;
	private Button mBtnSpeak;
	private TextView mUploadRate;
	private Timer mTimerShowVideoTime;
	private Timer mTimerCheckAv;
	private TimerTask mTimerTask;
	private String appid = "YOUR_ANYCHAT_APP_ID";
	/**
	 * Connection defaults. readLoginDate overwrites them from preferences, and saveHandler message
	 * 0 overwrites them again with a fixed host, port and the random name before connecting.
	 */
	private String mStrIP = "demo.anychat.cn ";
	private String mStrName = "Tom";
	private int mSPort = 8906;
	private AlertDialog dialog;
	private int isBiaoshi = 0;
	private SurfaceView mSurfaceMeeting1;
	private SurfaceView mSurfaceMeeting2;
	private SurfaceView mSurfaceMeeting3;
	private SurfaceView mSurfaceMeeting4;
	private SurfaceView mSurfaceMeeting5;
	private LinearLayout ll_container_exit;// 蓝色顶部
	private TextView tvending;
	private String ID;
	private String id;
	private String patIdCard;// 患者身份证号码
	private static final String url = "http://demo.anychat.cn:8930";
	public static final int PROGRESSBAR_HEIGHT = 5;
	/**
	 * Message codes sent to mHandler by the timers. MSG_CHECKAV triggers CheckVideoStatus;
	 * MSG_TIMEUPDATE is sent every second but falls through to the default branch.
	 */
	public static final int MSG_CHECKAV = 1;
	public static final int MSG_TIMEUPDATE = 2;
	/**
	 * Local upload rate, recomputed on every poll in CheckVideoStatus as the SDK's integer reading
	 * divided by 1000.
	 */
	private double mvideorate = 0;
	private LinearLayout view;
	private TextView dialog_title;
	private WebView dialog_webcontent;
	/**
	 * Each flag is set once its surface has been given its video, and CheckVideoStatus skips a
	 * slot while its flag is true. The leave branch of OnAnyChatUserAtRoomMessage clears the flag,
	 * so a new user in that slot gets bound again.
	 */
	boolean bSelfVideoOpened = false;
	boolean bOtherVideoOpened1 = false;
	boolean bOtherVideoOpened2 = false;
	boolean bOtherVideoOpened3 = false;
	boolean bOtherVideoOpened4 = false;
	/**
	 * Indexes returned by mVideoHelper.bindVideo in InitVideo, one per remote surface.
	 * CheckVideoStatus reuses them to point that binding at the slot's user.
	 */
	int videoIndex0 = 0;
	int videoIndex1 = 0;
	int videoIndex2 = 0;
	int videoIndex3 = 0;
	int videoIndex4 = 0;
	/**
	 * Four remote-user slots: indexes 0 to 3 feed surfaces 2 to 5. A value of 0 marks an empty
	 * slot, so a user id of 0 could never be shown.
	 */
	int dwTargetUserId[] = { 0, 0, 0, 0 };
	// 获取屏幕高度
	private int marma1height;
	// 获取屏幕宽度
	private int marma1wdith;
	private int marma2height;
	private int marma2wdith;
	private ArrayList<HashMap<String, Object>> mArrItem;
	private ImageView pop_textview;
	private PopMenu1 popMenu;
	/**
	 * Menu labels; their order fixes the position numbers handled in onItemClickUp.
	 */
	private String[] popMenu_item = { "申请单", "近期血压", "近期血糖", "近期检验", "近期检查",
			"远程心电", "健康档案", "会诊记录" };
	private Context context;

	private int[] arrFuncIcons = { R.drawable.stronghold_01,
			R.drawable.stronghold_02, R.drawable.stronghold_03,
			R.drawable.stronghold_04, };
	public ProgressDialog waitingpd;
	/**
	 * Random number from 1001 to 2000, set in onCreate. LoginEx uses it both as the login name and
	 * as the numeric user id.
	 */
	private int strRand;

	private List<Integer> mobject = new ArrayList<Integer>();

	private Toast mToast;
	/**
	 * Drives the login sequence on the main thread. Message 0 connects and logs in; message 1 is
	 * sent by OnAnyChatLoginMessage after a successful login and builds the room.
	 */
	private Handler saveHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0: {
				showIndeterminate("正在加入房间...");
				// 使用随机生成的数字作为用户名
				mStrName = String.valueOf(strRand);
				// These assignments replace whatever readLoginDate loaded, because message 0 is
				// handled only after onCreate returns. saveLoginData later stores these values.
				mStrIP = "cloud.anychat.cn";
				mSPort = 8912;
				// 开始连接
				anychat.Connect(mStrIP, mSPort);
				// 登录
				anychat.LoginEx(mStrName, strRand, "", appid, 0, "", "");
			}
				break;
			// Order matters here: options are applied before InitLayout enters the room, and
			// updateAV creates mHandler before its timers send to it.
			case 1:
				// 设置视频参数
				ApplyVideoConfig();
				// 初始化界面
				InitLayout();
				// 检测音视频传输
				updateAV();
				// 设置本地视频的点击监听
				TouchZhuanhuanVideo();
				break;
			default:
				break;
			}
		}
	};

	boolean isOpenCamera = false;
	boolean isSpeaking = false;

	/**
	 * Sets up views and the menu, reads the consultation id and patient card from the intent, then
	 * starts the SDK and the login chain. registerBoradcastReceiver runs last because it posts the
	 * message that connects.
	 */
	@Override
	// 初始化
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_meeting_room);
		context = ShiPinActivity.this;

		// Keeps the display awake for the whole call while video is running.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		ll_container_exit = (LinearLayout) findViewById(R.id.ll_container_exit);
		pop_textview = (ImageView) findViewById(R.id.pop_textview);

		ll_container_exit.setOnClickListener(this);
		pop_textview.setOnClickListener(this);

		popMenu = new PopMenu1(this);
		popMenu.addItems(popMenu_item);
		popMenu.setOnItemClickListener(this);

		// ID keeps the full extra for web page URLs, while id is cut down to the room number.
		ID = getIntent().getStringExtra("id");

		id = getIntent().getStringExtra("id");

		// Keeps the last nine characters, so an extra of ABC123456789 gives 123456789. That value
		// later goes through Integer.parseInt, so the extra must have at least nine characters and
		// end in nine digits.
		id = id.substring(id.length() - 9, id.length());

		patIdCard = getIntent().getStringExtra("patIdCard");

		waitingpd = new ProgressDialog(this);
		Random rand = new Random();
		// nextInt(1000) yields 0 to 999, so strRand falls in 1001 to 2000.
		strRand = rand.nextInt(1000) + 1001;

		tvending = (TextView) findViewById(R.id.tv_ending);
		tvending.setOnClickListener(this);

		InitSDKfirst();

		// 读取登录信息
		readLoginDate();
		// 注册广播
		registerBoradcastReceiver();
	}

	/**
	 * Rebinds sensors, the camera helper and the event handlers on the existing instance. Unlike
	 * InitSDKfirst, it does not call the SDK's own InitSDK.
	 */
	private void InitSDK() {
		if (anychat == null) {
			anychat = AnyChatCoreSDK.getInstance(this);
		}

		anychat.mSensorHelper.InitSensor(this);

		anychat.SetBaseEvent(this);
		anychat.SetObjectEvent(this);
		AnyChatCoreSDK.mCameraHelper.SetContext(this);
		anychat.SetTransDataEvent(this);
	}

	/**
	 * Gets the shared SDK instance and registers this activity for base and object events. It then
	 * initialises the native SDK with the running Android API level before setting options.
	 */
	private void InitSDKfirst() {

		if (anychat == null) {
			anychat = AnyChatCoreSDK.getInstance(this);
		}
		anychat.SetBaseEvent(this);
		anychat.SetObjectEvent(this);
		anychat.InitSDK(Build.VERSION.SDK_INT, 0);
		// 前置摄像头自动旋转
		AnyChatCoreSDK.SetSDKOptionInt(98, 1);
		anychat.mSensorHelper.InitSensor(this);

		AnyChatCoreSDK.mCameraHelper.SetContext(this);
		anychat.SetTransDataEvent(this);
	}

	// 初始化界面
	private void InitLayout() {
		mSurfaceMeeting1 = (SurfaceView) findViewById(R.id.surface_meeting1);
		mSurfaceMeeting2 = (SurfaceView) findViewById(R.id.surface_meeting2);
		mSurfaceMeeting3 = (SurfaceView) findViewById(R.id.surface_meeting3);
		mSurfaceMeeting4 = (SurfaceView) findViewById(R.id.surface_meeting4);
		mSurfaceMeeting5 = (SurfaceView) findViewById(R.id.surface_meeting5);

		// 选项95：视频采集驱动，3 为 Java 采集
		if (AnyChatCoreSDK.GetSDKOptionInt(95) == 3) {
			// With Java capture, the camera helper is added as a callback on the local surface's
			// holder, so it receives that surface's lifecycle events.
			SurfaceHolder holder = mSurfaceMeeting1.getHolder();
			holder.addCallback(AnyChatCoreSDK.mCameraHelper);
			Log.i("ANYCHAT", "VIDEOCAPTRUE---JAVA");
		}
		// 初始化前置摄像头
		if (AnyChatCoreSDK.GetSDKOptionInt(95) == 3) {
			// Index 1 is chosen only when more than one camera exists; with a single camera the
			// default stays.
			if (AnyChatCoreSDK.mCameraHelper.GetCameraNumber() > 1) {
				// 默认打开前置
				AnyChatCoreSDK.mCameraHelper.SelectVideoCapture(1);
			}
		} else {
			// Other capture drivers list devices by name. The first name containing Front is
			// selected; if no name contains it, the SDK default stays.
			String[] videolist = anychat.EnumVideoCapture();
			if (videolist != null && videolist.length > 1) {
				// 先查找“Front”字符串，若能找到，说明是前置摄像头
				for (int i = 0; i < videolist.length; i++) {
					String devicename = videolist[i];
					if (devicename.indexOf("Front") >= 0) {
						anychat.SelectVideoCapture(devicename);
						break;
					}
				}
			}
		}

		// This progress dialog stays up until OnAnyChatEnterRoomMessage dismisses it.
		showIndeterminate("加载会议人员...");

		AnyChatCoreSDK sdk = AnyChatCoreSDK.getInstance(ShiPinActivity.this);
		// Uses the nine-digit tail of the id extra as the room number. Entering is asynchronous
		// and completes in OnAnyChatEnterRoomMessage.
		sdk.EnterRoom(Integer.parseInt(id), "");

		mSurfaceMeeting2.setZOrderOnTop(false);
	}

	// 设置视频参数
	private void ApplyVideoConfig() {
		// Loads saved settings. Only configMode 1 applies the custom encoder values; the options
		// after that block are sent in every mode.
		ConfigEntity configEntity = ConfigService.LoadConfig(this);

		// 如果是软编或者软解，什么都不用做
		if (configEntity.configMode == 1) {
			// 设置本地视频编码的码率（如果码率为0，则表示使用质量优先模式）
			AnyChatCoreSDK.SetSDKOptionInt(30, configEntity.videoBitrate);
			// A bitrate of 0 selects quality-priority mode, so a quality level is set only in that
			// case.
			if (configEntity.videoBitrate == 0) {
				// 设置本地视频编码的质量
				AnyChatCoreSDK.SetSDKOptionInt(31, 2);
			}
			// 设置本地视频编码的帧率
			AnyChatCoreSDK.SetSDKOptionInt(33, configEntity.videoFps);
			// 设置本地视频编码的关键帧间隔
			AnyChatCoreSDK.SetSDKOptionInt(32, configEntity.videoFps * 4);
			// 设置本地视频采集分辨率
			AnyChatCoreSDK.SetSDKOptionInt(38, 320);
			// Capture size is fixed at 320 by 240 whatever the config says. The key frame interval
			// set just before is videoFps times 4, so 15 fps gives a key frame every 60 frames.
			AnyChatCoreSDK.SetSDKOptionInt(39, 240);
			// 设置视频编码预设参数（值越大，编码的质量越高，占用的CPU资源也会越高）
			AnyChatCoreSDK.SetSDKOptionInt(34, configEntity.videoPreset);
		}

		// 视频参数配置模式
		AnyChatCoreSDK.SetSDKOptionInt(35, configEntity.configMode);

		// 是否开启P2P
		AnyChatCoreSDK.SetSDKOptionInt(40, configEntity.enableP2P);
		// 本地视频Overlay模式
		AnyChatCoreSDK.SetSDKOptionInt(92, configEntity.videoOverlay);

		// 回音消除
		AnyChatCoreSDK.SetSDKOptionInt(3, configEntity.enableAEC);

		// 是否使用硬件编解码
		AnyChatCoreSDK.SetSDKOptionInt(18, configEntity.useHWCodec);

		// 视频旋转方式
		AnyChatCoreSDK.SetSDKOptionInt(94, configEntity.videorotatemode);

		// 解决部分某些视频对已编码视频效果影响
		AnyChatCoreSDK.SetSDKOptionInt(96, configEntity.fixcolordeviation);

		// 对GPU视频渲染的支持
		AnyChatCoreSDK.SetSDKOptionInt(84, configEntity.videoShowGPURender);

		// 前置摄像头自动旋转
		AnyChatCoreSDK.SetSDKOptionInt(98, configEntity.videoAutoRotation);

	}

	// 视频状态的检测（摄像头状态 2 表示已打开）
	private void CheckVideoStatus() {
		// Runs every 100 ms via mHandler. It checks each remote slot in turn, then the local
		// camera, and binds a slot only when it holds a user whose camera state reads 2 and whose
		// video width is already known. The width check matters because the surface is sized to
		// that width and height.
		if (!bOtherVideoOpened1
				&& dwTargetUserId[0] != 0
				&& anychat.GetCameraState(dwTargetUserId[0]) == 2
				&& anychat.GetUserVideoWidth(dwTargetUserId[0]) != 0) {
			SurfaceHolder holder = mSurfaceMeeting2.getHolder();

			// Unless option 83 reads 5, the holder is fixed to RGB_565 at the sender's video size
			// and SetVideoPos draws into it. With 5, the binding made in InitVideo is pointed at
			// the user instead.
			if (!(AnyChatCoreSDK.GetSDKOptionInt(83) == 5)) {
				holder.setFormat(PixelFormat.RGB_565);
				holder.setFixedSize(anychat.GetUserVideoWidth(dwTargetUserId[0]),
						anychat.GetUserVideoHeight(dwTargetUserId[0]));// 预览的屏幕大小
			}
			Surface surface = holder.getSurface();
			if ((AnyChatCoreSDK.GetSDKOptionInt(83) == 5)) {
				anychat.mVideoHelper.SetVideoUser(videoIndex1,
						dwTargetUserId[0]);
			} else {
				anychat.SetVideoPos(dwTargetUserId[0], surface, 0, 0, 0, 0);
			}
			bOtherVideoOpened1 = true;
		}

		if (!bOtherVideoOpened2
				&& dwTargetUserId[1] != 0
				&& anychat.GetCameraState(dwTargetUserId[1]) == 2
				&& anychat.GetUserVideoWidth(dwTargetUserId[1]) != 0) {
			SurfaceHolder holder = mSurfaceMeeting3.getHolder();

			if (!(AnyChatCoreSDK.GetSDKOptionInt(83) == 5)) {
				holder.setFormat(PixelFormat.RGB_565);
				holder.setFixedSize(anychat.GetUserVideoWidth(dwTargetUserId[1]),
						anychat.GetUserVideoHeight(dwTargetUserId[1]));// 预览的屏幕大小
			}
			Surface surface = holder.getSurface();

			if ((AnyChatCoreSDK.GetSDKOptionInt(83) == 5)) {
				anychat.mVideoHelper.SetVideoUser(videoIndex2,
						dwTargetUserId[1]);
			} else {
				anychat.SetVideoPos(dwTargetUserId[1], surface, 0, 0, 0, 0);
			}
			bOtherVideoOpened2 = true;
		}

		if (!bOtherVideoOpened3
				&& dwTargetUserId[2] != 0
				&& anychat.GetCameraState(dwTargetUserId[2]) == 2
				&& anychat.GetUserVideoWidth(dwTargetUserId[2]) != 0) {
			SurfaceHolder holder = mSurfaceMeeting4.getHolder();

			if (!(AnyChatCoreSDK.GetSDKOptionInt(83) == 5)) {
				holder.setFormat(PixelFormat.RGB_565);
				holder.setFixedSize(anychat.GetUserVideoWidth(dwTargetUserId[2]),
						anychat.GetUserVideoHeight(dwTargetUserId[2]));// 预览的屏幕大小
			}
			Surface surface = holder.getSurface();
			if ((AnyChatCoreSDK.GetSDKOptionInt(83) == 5)) {
				anychat.mVideoHelper.SetVideoUser(videoIndex3,
						dwTargetUserId[2]);
			} else {
				anychat.SetVideoPos(dwTargetUserId[2], surface, 0, 0, 0, 0);
			}
			bOtherVideoOpened3 = true;
		}

		if (!bOtherVideoOpened4
				&& dwTargetUserId[3] != 0
				&& anychat.GetCameraState(dwTargetUserId[3]) == 2
				&& anychat.GetUserVideoWidth(dwTargetUserId[3]) != 0) {
			SurfaceHolder holder = mSurfaceMeeting5.getHolder();

			if (!(AnyChatCoreSDK.GetSDKOptionInt(83) == 5)) {
				holder.setFormat(PixelFormat.RGB_565);
				holder.setFixedSize(anychat.GetUserVideoWidth(dwTargetUserId[3]),
						anychat.GetUserVideoHeight(dwTargetUserId[3]));// 预览的屏幕大小
			}
			Surface surface = holder.getSurface();
			if ((AnyChatCoreSDK.GetSDKOptionInt(83) == 5)) {
				anychat.mVideoHelper.SetVideoUser(videoIndex4,
						dwTargetUserId[3]);
			} else {
				anychat.SetVideoPos(dwTargetUserId[3], surface, 0, 0, 0, 0);
			}
			bOtherVideoOpened4 = true;
		}

		// The local preview uses user id -1 and always goes through SetVideoPos on the first
		// surface, whatever option 83 reads.
		if (!bSelfVideoOpened
				&& anychat.GetCameraState(-1) == 2
				&& anychat.GetUserVideoWidth(-1) != 0) {
			SurfaceHolder holder = mSurfaceMeeting1.getHolder();
			if (!(AnyChatCoreSDK.GetSDKOptionInt(83) == 5)) {
				holder.setFormat(PixelFormat.RGB_565);
				holder.setFixedSize(anychat.GetUserVideoWidth(-1),
						anychat.GetUserVideoHeight(-1));// 预览的屏幕大小
			}
			Surface surface = holder.getSurface();
			anychat.SetVideoPos(-1, surface, 0, 0, 0, 0);
			bSelfVideoOpened = true;
		}

		// The rate is the SDK's integer reading divided by 1000, so 256000 becomes 256.0. It is
		// refreshed on every poll, even after all slots are bound.
		mvideorate = anychat.QueryUserStateInt(-1, 9) / 1000.0;
	}

	private void updateAV() {
		// Created on the main thread, so CheckVideoStatus runs on the UI thread even though timer
		// threads trigger it.
		mHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				switch (msg.what) {
				case MSG_CHECKAV:
					CheckVideoStatus();
					break;
				default:
					break;
				}
			}
		};
		initTimerCheckAv();
		initTimerShowTime();
	}

	private void initTimerCheckAv() {
		if (null == mTimerCheckAv)
			mTimerCheckAv = new Timer();
		mTimerTask = new TimerTask() {
			@Override
			public void run() {
				mHandler.sendEmptyMessage(MSG_CHECKAV);
			}
		};
		// First check fires after 1 s, then every 100 ms. The Timer thread only posts a message,
		// keeping SDK and view calls off that thread.
		mTimerCheckAv.schedule(mTimerTask, 1000, 100);
	}

	private void initTimerShowTime() {
		if (null == mTimerShowVideoTime)
			mTimerShowVideoTime = new Timer();
		mTimerTask = new TimerTask() {
			@Override
			public void run() {
				mHandler.sendEmptyMessage(MSG_TIMEUPDATE);
			}
		};
		// Fires after 100 ms, then every second.
		mTimerShowVideoTime.schedule(mTimerTask, 100, 1000);
	}

	/**
	 * Back tears down in this order: leave the room, log out, stop the timers, release the SDK,
	 * unregister the disconnect receiver and finish. Timers are stopped before Release so no
	 * queued poll queries the released SDK.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			anychat.LeaveRoom(-1);
			anychat.Logout();
			cancelTimers();
			anychat.Release();
			this.unregisterReceiver(mBroadcastReceiver);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * When the web dialog exists, asks its page to rerun reloadList so the list refreshes each
	 * time the activity resumes.
	 */
	protected void onResume() {
		super.onResume();
		if (dialog_webcontent != null) {
			// 刷新当前页面
			dialog_webcontent
					.loadUrl("javascript:if(reloadList){reloadList()}");
		}

	}

	/**
	 * Re-registers this activity for all four SDK callback kinds, including video-call events,
	 * which neither init method registers.
	 */
	protected void onRestart() {
		if (anychat == null) {
			anychat = new AnyChatCoreSDK();
		}
		anychat.SetBaseEvent(this);
		anychat.SetVideoCallEvent(this);
		anychat.SetObjectEvent(this);
		anychat.SetTransDataEvent(this);
		super.onRestart();
	}

	@Override
	protected void onDestroy() {
		// Only the timers are stopped here; SDK logout and release happen on the exit paths.
		cancelTimers();
		super.onDestroy();
	}

	/**
	 * Cancels both timers and nulls them, so the initTimer methods would create fresh ones. It
	 * also drops all queued handler messages, so no poll runs after teardown.
	 */
	private void cancelTimers() {
		if (mTimerCheckAv != null) {
			mTimerCheckAv.cancel();
			mTimerCheckAv = null;
		}
		if (mTimerShowVideoTime != null) {
			mTimerShowVideoTime.cancel();
			mTimerShowVideoTime = null;
		}
		if (mHandler != null) {
			mHandler.removeCallbacksAndMessages(null);
		}
	}

	@Override
	public void OnAnyChatConnectMessage(boolean bSuccess) {

	}

	@Override
	public void OnAnyChatLoginMessage(int arg0, int arg1) {
		// An arg1 of 0 means success: the connection settings are stored, object info is set for
		// the room, and message 1 starts room setup. Any other value only dismisses the dialog and
		// shows a toast.
		if (arg1 == 0) {
			saveLoginData();

			InitClientObjectInfo(Integer.parseInt(id));
			waitingpd.dismiss();
			saveHandler.sendEmptyMessage(1);
		} else {
			// 登录失败
			waitingpd.dismiss();
			Toast.makeText(context, "连接失败", 1).show();
		}
	}

	@Override
	public void OnAnyChatEnterRoomMessage(int roomId, int arg1) {
		// An arg1 of 0 means the room was entered. The local camera and microphone are then opened
		// for user -1, and bSelfVideoOpened is reset so the next poll binds the preview.
		waitingpd.dismiss();
		if (arg1 == 0) {
			mSurfaceMeeting1.setVisibility(View.VISIBLE);

			// 发起方登录设置---1、显示自己的界面2、配置摄像头3、初始化大窗口
			anychat.UserCameraControl(-1, 1);
			anychat.UserSpeakControl(-1, 1);
			bSelfVideoOpened = false;
		}

		// 获取房间内已经存在的用户
		int[] onuserlist = AnyChatCoreSDK.getInstance(this).GetOnlineUser();
		// Users already in the room fill the slots in list order. A fifth or later user is neither
		// opened nor shown: a list of 11, 12, 13, 14, 15 leaves 15 out.
		if (!(onuserlist.length == 0)) {
			for (int i = 0; i < onuserlist.length && i < dwTargetUserId.length; i++) {
				dwTargetUserId[i] = onuserlist[i];
				anychat.UserCameraControl(onuserlist[i], 1);
				anychat.UserSpeakControl(onuserlist[i], 1);
			}
		}
		InitVideo();
	}

	/** 设置摄像头的显示 */
	private void InitVideo() {
		// 设置Video显示，用于多路视频
		if (AnyChatCoreSDK.GetSDKOptionInt(83) == 5) {
			// Acts only when option 83 reads 5, binding each filled slot's surface through
			// mVideoHelper and assigning its user. It is called again on every join, so every
			// filled slot is bound again each time, not only the new one.
			if (dwTargetUserId[0]!= 0) {
				mSurfaceMeeting2.setVisibility(View.VISIBLE);
				videoIndex1 = anychat.mVideoHelper
						.bindVideo(mSurfaceMeeting2.getHolder());
				anychat.mVideoHelper.SetVideoUser(videoIndex1,
						dwTargetUserId[0]);

			}

			if (dwTargetUserId[1]!= 0) {
				mSurfaceMeeting3.setVisibility(View.VISIBLE);
				videoIndex2 = anychat.mVideoHelper
						.bindVideo(mSurfaceMeeting3.getHolder());
				anychat.mVideoHelper.SetVideoUser(videoIndex2,
						dwTargetUserId[1]);

			}

			if (dwTargetUserId[2]!= 0) {
				mSurfaceMeeting4.setVisibility(View.VISIBLE);
				videoIndex3 = anychat.mVideoHelper
						.bindVideo(mSurfaceMeeting4.getHolder());
				anychat.mVideoHelper.SetVideoUser(videoIndex3,
						dwTargetUserId[2]);

			}

			if (dwTargetUserId[3]!= 0) {
				mSurfaceMeeting5.setVisibility(View.VISIBLE);
				videoIndex4 = anychat.mVideoHelper
						.bindVideo(mSurfaceMeeting5.getHolder());
				anychat.mVideoHelper.SetVideoUser(videoIndex4,
						dwTargetUserId[3]);

			}

			Log.i("ANYCHAT", "VIDEOSHOW---JAVA");
		}
	}

	@Override
	public void OnAnyChatLinkCloseMessage(int arg0) {

	}

	@Override
	public void OnAnyChatOnlineUserMessage(int arg0, int arg1) {

	}

	@Override
	public void OnAnyChatUserAtRoomMessage(int userid, boolean flag) {
		// A join takes the first empty slot and shows its surface. When all four slots are full,
		// the user's camera and speech are still opened, but no surface shows them.
		if (flag) {
			anychat.UserCameraControl(userid, 1);
			anychat.UserSpeakControl(userid, 1);
			if (dwTargetUserId[0] == 0) {
				dwTargetUserId[0] = userid;
				mSurfaceMeeting2.setVisibility(View.VISIBLE);
			} else if (dwTargetUserId[1] == 0) {
				dwTargetUserId[1] = userid;
				mSurfaceMeeting3.setVisibility(View.VISIBLE);
			}else if (dwTargetUserId[2] == 0) {
				dwTargetUserId[2] = userid;
				mSurfaceMeeting4.setVisibility(View.VISIBLE);
			}else if (dwTargetUserId[3] == 0) {
				dwTargetUserId[3] = userid;
				mSurfaceMeeting5.setVisibility(View.VISIBLE);
			}
			InitVideo();
		} else {
			anychat.UserCameraControl(userid, 0);
			anychat.UserSpeakControl(userid, 0);
			// On leave, finds the slot holding the user; if none matches, temp1 stays -1 and
			// nothing changes. Clearing the opened flag lets CheckVideoStatus bind that slot again
			// for the next user.
			int temp1 = -1;
			for (int i = 0; i < 4; i++) {
				if (dwTargetUserId[i] == userid) {
					temp1 = i;
				}
			}
			if (temp1 >= 0) {
				dwTargetUserId[temp1] = 0;
			}
			if (temp1 == 0) {
				mSurfaceMeeting2.setVisibility(View.INVISIBLE);
				bOtherVideoOpened1 = false;
			}else if (temp1 == 1){
				mSurfaceMeeting3.setVisibility(View.INVISIBLE);
				bOtherVideoOpened2 = false;
			}else if (temp1 == 2){
				mSurfaceMeeting4.setVisibility(View.INVISIBLE);
				bOtherVideoOpened3 = false;
			}else if (temp1 == 3){
				mSurfaceMeeting5.setVisibility(View.INVISIBLE);
				bOtherVideoOpened4 = false;
			}
		}

	}

	/**
	 * Shows the shared progress dialog with the given text. It is cancelable, so the user can
	 * dismiss it before the SDK answers.
	 */
	public void showIndeterminate(String msg) {
		waitingpd.setMessage(msg);
		waitingpd.setCancelable(true);
		waitingpd.setProgress(1);
		waitingpd.setIndeterminate(true);
		waitingpd.show();
	}

	@Override
	public void OnAnyChatObjectEvent(int dwObjectType, int dwObjectId,
			int dwEventType, int dwParam1, int dwParam2, int dwParam3,
			int dwParam4, String strParam) {

	}

	@Override
	public void OnAnyChatVideoCallEvent(int dwEventType, int dwUserId,
			int dwErrorCode, int dwFlags, int dwParam, String userStr) {

	}

	@Override
	public void OnAnyChatSDKFilterData(byte[] buf, int len) {

	}

	@Override
	public void OnAnyChatTransBuffer(int dwUserId, byte[] buf, int len) {

	}

	@Override
	public void OnAnyChatTransBufferEx(int dwUserId, byte[] buf, int len,
			int wParam, int lParam, int dwTaskId) {

	}

	@Override
	public void OnAnyChatTransFile(int dwUserId, String FileName,
			String TempFilePath, int dwFileLength, int wParam, int lParam,
			int dwTaskId) {

	}

	@Override
	public void onClick(View v) {
		// The exit bar runs the same teardown as back. The end button asks first; on confirm it
		// logs out, releases the SDK and opens the consultation page for the full ID in
		// H5Activity.
		switch (v.getId()) {
		case R.id.pop_textview:
			popMenu.showAsDropDown(v);
			break;

		case R.id.ll_container_exit:
			anychat.LeaveRoom(-1);
			anychat.Logout();
			cancelTimers();
			anychat.Release();
			this.unregisterReceiver(mBroadcastReceiver);
			finish();
			break;
		case R.id.tv_ending:
			new AlertDialog.Builder(context)
					.setTitle("提示")
					.setMessage("是否结束本次会诊？")
					.setPositiveButton("确定",
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									anychat.Logout();
									cancelTimers();
									anychat.Release();
									Intent intent = new Intent(context,
											H5Activity.class);
									intent.putExtra("url", BaseConstant.BaseUrl
											+ "telemedicine/consultationInfo.html?id="
											+ ID);
									startActivity(intent);
									finish();
								}
							})
					.setNegativeButton("取消",
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {

								}
							}).show();
			break;

		default:
			break;
		}

	}

	private void Dialog_WebContent(String url) {

		// Builds a new dialog with a WebView on every call. It replaces the view, dialog and
		// dialog_webcontent fields, which onResume uses for refreshing.
		view = (LinearLayout) LayoutInflater.from(this).inflate(
				R.layout.dialogcontent, null, false);
		dialog = new AlertDialog.Builder(this).create();
		TextView tv_back = (TextView) view.findViewById(R.id.tv_back);
		TextView tv_exit = (TextView) view.findViewById(R.id.tv_exit);
		dialog_title = (TextView) view.findViewById(R.id.tv_title);
		dialog_webcontent = (WebView) view.findViewById(R.id.dialog_webcontent);
		WebSettings settings = dialog_webcontent.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);

		// 刷新当前页面
		dialog_webcontent.loadUrl("javascript:if(reloadList){reloadList()}");
		// 映射实例
		dialog_webcontent.addJavascriptInterface(new JScriptInterface(context,ShiPinActivity.this),
				"pnumber");
		dialog_webcontent.requestFocusFromTouch();

		dialog_webcontent.setWebChromeClient(new WebChromeClient() {

			public void onReceivedTitle(WebView view, String title) {
				super.onReceivedTitle(view, title);
				// Each page title replaces the dialog heading; a null or empty title keeps the
				// previous text.
				if (title != null && !title.isEmpty()) {
					dialog_title.setText(title);
				}
			}
		});
		// 设置Web视图
		final String page = BaseConstant.server(url);
		dialog_webcontent.loadUrl(page);

		dialog_webcontent.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// 只在本页的服务器内打开，别处的网页交给浏览器，不能调用 pnumber
				if (TextUtils.equals(Uri.parse(url).getAuthority(), Uri.parse(page.trim()).getAuthority())) {
					view.loadUrl(url);
				} else {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
				}
				return true;
			}
		});

		tv_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Back steps back through the WebView history. Exit closes the dialog, which
				// cannot be dismissed by touching outside it.
				dialog_webcontent.goBack();

			}
		});
		tv_exit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.setView(view);
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();

	}

	@Override
	public void onItemClickUp(int position) {
		// Positions follow popMenu_item. Positions 0 and 7 use the full ID, and the rest pass
		// patIdCard as the patient key; positions outside 0 to 7 do nothing.
		switch (position) {
		case 0:
			Dialog_WebContent(BaseConstant.BaseUrl
					+ "telemedicine/getTelemedicineApplyInfo.html?id=" + ID);
			break;

		case 1:
			Dialog_WebContent("http://203.0.113.10:9008/mms/hypertension/toHbpEchartPage.action?personalId="
					+ patIdCard);
			break;

		case 2:
			Dialog_WebContent("http://203.0.113.10:9008/mms/common/pddiseasemanageglycuresis/toGlyuEchartPage.action?personalId="
					+ patIdCard);
			break;

		case 3:
			Dialog_WebContent("http://203.0.113.10:9008/mms/testList/rencentTestReport.action?citizenId=&patCardId="
					+ patIdCard);
			break;

		case 4:
			Dialog_WebContent(" http://203.0.113.10:9008/mms/citizen/rencentCheckReport.action?citizenId=&patCardId="
					+ patIdCard);
			break;

		case 5:
			Dialog_WebContent(BaseConstant.BaseUrl
					+ "EcgFileController/drawEcgLineUsedByConsutants.html?patientID="
					+ patIdCard);
			break;

		case 6:
			Dialog_WebContent("http://203.0.113.10:9008/mms/citizen/getCitizen.action?certCode="
					+ patIdCard + "&certType=01");
			break;

		case 7:
			Dialog_WebContent(BaseConstant.BaseUrl
					+ "telemedicine/consultationInfo.action?id=" + ID);
			break;
		}
	}

	/**
	 * 为本地视频设置点击监听（当前不做处理）
	 */
	public void TouchZhuanhuanVideo() {
		// Attaches an empty listener, which makes the local surface clickable, so taps on it are
		// consumed and do nothing.
		mSurfaceMeeting1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
			}
		});
	}

	/** 注册广播 **/
	public void registerBoradcastReceiver() {
		IntentFilter myIntentFilter = new IntentFilter();
		// Listens for the NetworkDiscon action. The receiver is unregistered only on the back and
		// exit-bar paths. Posting message 0 after registering means the receiver is already active
		// when connecting begins.
		myIntentFilter.addAction("NetworkDiscon");
		registerReceiver(mBroadcastReceiver, myIntentFilter);
		saveHandler.sendEmptyMessage(0);
	}

	/** 广播接收 **/
	private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();

			// On disconnect, leaves the room and logs out but keeps the activity open. The toast
			// is built and shown only the first time, since mToast stays set afterwards.
			if (action.equals("NetworkDiscon")) {
				anychat.LeaveRoom(-1);
				anychat.Logout();
				if (mToast == null) {
					mToast = Toast.makeText(ShiPinActivity.this, "网络已断开!",
							Toast.LENGTH_SHORT);
					mToast.show();
				}
			}

		}
	};

	/** 读取保存的登录信息 **/
	private void readLoginDate() {
		SharedPreferences sPref = ShiPinActivity.this.getSharedPreferences(
				"LoginInfo", Context.MODE_PRIVATE);
		// Reads the last stored connection settings, with fallbacks when none are stored; message
		// 0 later replaces all three.
		mStrIP = sPref.getString("UserIP", "203.0.113.20");
		mStrName = sPref.getString("UserName", "name");
		mSPort = sPref.getInt("UserPort", 8906);
	}

	/** 保存登录信息 **/
	private void saveLoginData() {
		SharedPreferences.Editor editor = getSharedPreferences("LoginInfo",
				Context.MODE_PRIVATE).edit();
		editor.putString("UserIP", mStrIP);
		editor.putString("UserName", mStrName);
		editor.putInt("UserPort", mSPort);
		// commit writes synchronously before returning.
		editor.commit();
	}

	private void InitClientObjectInfo(int bussinss_id) {

		// Receives the room number parsed from id and passes it as the object id in each object
		// call. It runs right after login, before message 1 enters the room.
		AnyChatCoreSDK.SetSDKOptionInt(200, 0);
		// 设置自定义用户ID
		AnyChatCoreSDK.ObjectSetIntValue(8, bussinss_id, 9, 10);
		AnyChatCoreSDK.ObjectSetIntValue(8, bussinss_id, 10, -1);
		AnyChatCoreSDK.ObjectControl(4, -1, 3, bussinss_id, 0, 0, 0, "");
	}

	public static void setLayout(View view, int margin_left, int margin_top) {

		// Copies the view's current layout params, so the view must already have them. The right
		// margin becomes left plus width and the bottom margin top plus height: left 10, top 20,
		// width 100 and height 50 give margins 10, 20, 110, 70. A MATCH_PARENT or WRAP_CONTENT
		// width is a negative constant and enters the sum as is.
		ViewGroup.MarginLayoutParams marginParams = new ViewGroup.MarginLayoutParams(
				view.getLayoutParams());
		marginParams.setMargins(margin_left, margin_top, margin_left
				+ marginParams.width, margin_top + marginParams.height);
		view.setLayoutParams(new RelativeLayout.LayoutParams(marginParams));
	}

	public static int getWidth(View v) {
		// Measures the view with no size limit and returns its natural width. The measure call
		// also overwrites the view's measured size until the next layout pass.
		int w = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);
		int h = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);
		v.measure(w, h);
		int width = v.getMeasuredWidth();
		return width;
	}

	public static int getHeight(View v) {
		// Same as getWidth, but returns the measured height.
		int w = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);
		int h = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);
		v.measure(w, h);
		int height = v.getMeasuredHeight();
		return height;
	}
}
