/*
 * Runs a one-to-one video call screen: as the caller it first sends an XMPP chat message to the
 * peer, then it connects and logs in to an AnyChat server, applies saved video settings, picks a
 * camera and enters a room whose number comes from the peer id. Control moves through saveHandler:
 * message 0 connects and logs in, the login callback posts message 1, and message 1 configures
 * video, enters the room and starts the polling timers. Room and user callbacks fill
 * dwTargetUserId, and only its first slot is shown as remote video. CheckVideoStatus runs on a
 * timer and attaches each video to its surface once that video has a size. The end button and the
 * back key tear the session down, while a disconnect broadcast leaves the room and logs out.
 */
package com.soltetra.main;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.Toast;

import com.soltetra.anychat.AnyChatBaseEvent;
import com.soltetra.anychat.AnyChatCameraHelper;
import com.soltetra.anychat.AnyChatCoreSDK;
import com.soltetra.anychat.AnyChatObjectEvent;
import com.soltetra.anychat.AnyChatTransDataEvent;
import com.soltetra.anychat.AnyChatVideoCallEvent;
import com.soltetra.common.ConfigEntity;
import com.soltetra.common.ConfigService;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.manager.XmppConnectionManager;
import com.dratemex.newdoctor.view.PopMenu1.OnItemClickListener;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import org.jivesoftware.smack.Chat;

public class SingleShipinActivity extends Activity implements AnyChatBaseEvent,
AnyChatObjectEvent, AnyChatVideoCallEvent,AnyChatTransDataEvent,OnClickListener ,OnItemClickListener{
	
	/**
	 * Shown through showIndeterminate while connecting, and dismissed by the login and room-entry
	 * callbacks.
	 */
	public ProgressDialog waitingpd;
	public ConfigEntity configEntity ;
	/**
	 * What the timers post to mHandler; MSG_CHECKAV runs CheckVideoStatus, while MSG_TIMEUPDATE is
	 * received and does nothing.
	 */
	public static final int MSG_CHECKAV=1,MSG_TIMEUPDATE=2;

	public static final int PROGRESSBAR_HEIGHT=5;
	
	private Toast mToast;
	private SurfaceView mSurfacelocal,mSurfacermote;
	private Button EndButton;
	private ImageButton mImgSwichVideo,mbtn_cameraControl,mbtn_speakControl;
	private LinearLayout Linimage;	
	private ImageView qiehuanVideo;
	private Context context;
	/**
	 * Random number from 1001 to 2000, used both as the login name text and as the numeric id
	 * passed to LoginEx.
	 */
	private int strRand;
	/**
	 * Set to 1 as soon as EnterRoom is requested; the back key calls LeaveRoom only when it is 1.
	 */
	private int inRoom = 0;
	private int isme=0;
	private Chat chat;
	/**
	 * id is the "to" extra; ID is the room number text derived from it.
	 */
	private String id,ID;
	private String jieshipin;

	/**
	 * Delay in milliseconds between runs of the bitrate polling runnable.
	 */
	private final int UPDATEVIDEOBITDELAYMILLIS = 200;
	private String appid = "YOUR_APP_ID";
	private Timer mTimerCheckAv,mTimerShowVideoTime;
	private TimerTask mTimerTask;
	private String mStrIP = "demo.anychat.cn ";
	private String mStrName = "Tom";
	private int mSPort = 8906;
	private Handler mHandler;
	LayoutParams lp1,lp2;
	/**
	 * Each flag makes CheckVideoStatus bind its surface only once; setting it back to false makes
	 * the next check bind again.
	 */
	boolean bSelfVideoOpened = false;
	boolean bOtherVideoOpened1 = false;
	/**
	 * Up to four remote user ids, where 0 marks an empty slot; only slot 0 is rendered.
	 */
	int[] dwTargetUserId = {0,0,0,0}; 
	int videoIndex1=0;

	/**
	 * Set once a positive bitrate is seen, so a later drop to zero shows a toast once per
	 * interruption.
	 */
	private Boolean mFirstGetVideoBitrate = false;
	private Boolean mFirstGetAudioBitrate = false;

	private AnyChatCoreSDK anychat;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_single);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		context=this;
		id=getIntent().getStringExtra("to");
		jieshipin=getIntent().getStringExtra("jieshipin");
		// With "0" this side places the call: for an id like "1234@server", ID becomes "1234" and
		// the peer is sent "msnu_call_video1234"; any other value uses the id unchanged as ID.
		if(jieshipin.equals("0")){
			ID=id.substring(0,id.indexOf("@"));
			chat = XmppConnectionManager.getInstance().getConnection().getChatManager().createChat(id, null);
			try {
				// A failed send is only printed; the activity still goes on to connect.
				chat.sendMessage("msnu_call_video" + ID);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else{
			ID=id;
		}
		Random rand = new Random();
		// nextInt(1000) yields 0 to 999, so strRand falls in 1001 to 2000.
		strRand = rand.nextInt(1000) + 1001;

		
		waitingpd=new ProgressDialog(SingleShipinActivity.this);
		mImgSwichVideo = (ImageButton) this.findViewById(R.id.ImgSwichVideos);
		mbtn_cameraControl = (ImageButton) this.findViewById(R.id.btn_cameraControl);
		mbtn_speakControl = (ImageButton) this.findViewById(R.id.btn_speakControl);
		EndButton = (Button) this.findViewById(R.id.endCall);
		mSurfacelocal = (SurfaceView) this.findViewById(R.id.surface_local_single);
		mSurfacermote = (SurfaceView) this.findViewById(R.id.surface_remote_single);
		Linimage=(LinearLayout) findViewById(R.id.Linimage);
		
		lp1=(LayoutParams) mSurfacermote.getLayoutParams();
		mSurfacelocal.setZOrderMediaOverlay(true);//设置小窗口悬浮在上层
		
		// The SDK must be set up first, because registerBoradcastReceiver posts message 0, which
		// calls anychat.Connect.
		InitSDKfirst();
		registerBoradcastReceiver();
		// Starts bitrate polling 200 ms from now; the runnable reposts itself.
		handler.postDelayed(runnable, UPDATEVIDEOBITDELAYMILLIS);
		
		EndButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Teardown order: leave the room, log out, stop the timers and queued checks,
				// release the SDK, stop polling, drop the receiver, then close.
				anychat.LeaveRoom(-1);
				anychat.Logout();
				cancelTimers();
				anychat.Release();
				handler.removeCallbacks(runnable);
				unregisterReceiver(mBroadcastReceiver);
				SingleShipinActivity.this.finish();
			}
		});
		mImgSwichVideo.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// When option 95 reads 3, switching goes through mCameraHelper. Otherwise the
				// first listed device that is not the current one is picked, with the camera
				// closed and reopened around the change. With devices [A, B] and A current, B is
				// chosen; with B current, A is chosen. Clearing bSelfVideoOpened makes
				// CheckVideoStatus rebind the local surface.
				if (AnyChatCoreSDK.GetSDKOptionInt(95) == 3) {
					AnyChatCoreSDK.mCameraHelper.SwitchCamera();// 切换前后摄像头--JAVA
				} else {
					String[] camera = anychat.EnumVideoCapture();
					String qualCurDevice = anychat.GetCurVideoCapture();
					for (int i = 0; i < camera.length; i++) {
						if (qualCurDevice.equals(camera[i])) {
							continue;
						} else {
							anychat.UserCameraControl(-1, 0);
							bSelfVideoOpened = false;
							anychat.SelectVideoCapture(camera[i]);
							anychat.UserCameraControl(-1, 1);
							break;
						}
					}
				}
			}
		});
		
		mbtn_cameraControl.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				// A camera state of 2 is treated as open, so a tap closes it; any other state
				// opens it, and the icon follows.
				if(anychat.GetCameraState(-1)==2){
					mbtn_cameraControl.setImageResource(R.drawable.camera_off);
					anychat.UserCameraControl(-1,0);
				}else{
					mbtn_cameraControl.setImageResource(R.drawable.camera_on);
					anychat.UserCameraControl(-1,1);
				}
			}});
		
		mbtn_speakControl.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				// A speak state of 1 is treated as on, so a tap mutes; otherwise it unmutes.
				if(anychat.GetSpeakState(-1)==1){
					mbtn_speakControl.setImageResource(R.drawable.speak_off);
					anychat.UserSpeakControl(-1, 0);
				}else{
					mbtn_speakControl.setImageResource(R.drawable.speak_on);
					anychat.UserSpeakControl(-1, 1);
				}
			}
		
		});
		
	}

	@Override
	public void OnAnyChatConnectMessage(boolean bSuccess) {

	}

	@Override
	public void OnAnyChatLoginMessage(int dwUserId, int dwErrorCode) {
		// Error code 0 is success: the user object is set up, then message 1 continues the setup
		// on the main thread. Any other code only shows a failure toast and nothing is retried.
		if (dwErrorCode == 0) {
			InitClientObjectInfo(dwUserId);
			waitingpd.dismiss();
			saveHandler.sendEmptyMessage(1);
		} else {
			waitingpd.dismiss();
			Toast.makeText(context, "连接失败", 1).show();
		}
	}
	
	private Handler saveHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Replaces the field defaults for name, host and port before connecting. LoginEx is
			// called straight after Connect without waiting for OnAnyChatConnectMessage, which is
			// empty.
			case 0:
				showIndeterminate("正在连接...");
				mStrName = String.valueOf(strRand);
				mStrIP = "cloud.anychat.cn";
				mSPort = 8912;
				anychat.Connect(mStrIP, mSPort);
				anychat.LoginEx(mStrName, strRand, "", appid, 0, "", "");
				break;
			// Order matters: video options are applied before InitLayout enters the room, and the
			// polling timers start last.
			case 1:
				ApplyVideoConfig();

				InitLayout();
				updateAV();
				break;
			}
		}
	};

	@Override
	public void OnAnyChatEnterRoomMessage(int dwRoomId, int dwErrorCode) {
		waitingpd.dismiss();
		// On success the local camera and mic are opened, and bSelfVideoOpened is reset so polling
		// binds the local surface.
		if (dwErrorCode == 0) {
			mSurfacelocal.setVisibility(View.VISIBLE);
				anychat.UserCameraControl(-1, 1);
			anychat.UserSpeakControl(-1, 1);
			bSelfVideoOpened = false;
		}
		// Users already online are stored in slot order and their camera and audio are requested;
		// InitVideo then binds whoever sits in slot 0.
		int online[] = AnyChatCoreSDK.getInstance(this).GetOnlineUser();
		if (0 != online.length) {
			for (int i = 0; i < online.length; i++) {
				dwTargetUserId[i] = online[i];
				anychat.UserCameraControl(online[i], 1);// 打开其他视频
				anychat.UserSpeakControl(online[i], 1);// 打开其他音频
			}
		}
		InitVideo();
	}

	private void InitVideo() {
		
		// Only when option 83 reads 5 is the remote surface bound through mVideoHelper, and its
		// index is kept in videoIndex1 for CheckVideoStatus. Otherwise CheckVideoStatus uses
		// SetVideoPos instead.
		if (AnyChatCoreSDK.GetSDKOptionInt(83) == 5) {
			if (dwTargetUserId[0] != 0) {
				videoIndex1 = anychat.mVideoHelper.bindVideo(mSurfacermote
						.getHolder());
				anychat.mVideoHelper.SetVideoUser(videoIndex1,dwTargetUserId[0]);
			}
			
			Log.i("ANYCHAT", "VIDEOSHOW---JAVA");
		}
		
	}

	@Override
	public void OnAnyChatUserAtRoomMessage(int dwUserId, boolean bEnter) {
		
		// A newcomer's camera and audio are requested and the user takes the first empty slot.
		// With all four slots full the id is not stored, although its media is still opened.
		if (bEnter) {
				anychat.UserCameraControl(dwUserId, 1);
				anychat.UserSpeakControl(dwUserId, 1);
			if (dwTargetUserId[0] == 0) {
				dwTargetUserId[0] = dwUserId;
			}else if (dwTargetUserId[1]==0) {
				dwTargetUserId[1] = dwUserId;
			}else if (dwTargetUserId[2]==0) {
				dwTargetUserId[2] = dwUserId;
			}else if (dwTargetUserId[3]==0) {
				dwTargetUserId[3] = dwUserId;
			}
			InitVideo();
		} else {
			anychat.UserCameraControl(dwUserId, 0);// 关闭其他视频
			anychat.UserSpeakControl(dwUserId, 0);// 关闭其他音频
			// A leaving user's slot is found, with the last match winning, and cleared. Clearing
			// slot 0 resets bOtherVideoOpened1, so the next user placed there gets bound.
			int index=-1;
			for(int i=0;i<4;i++){
				if(dwTargetUserId[i] == dwUserId){
					index = i;
				}
			}
			if(index >= 0){
				dwTargetUserId[index] = 0;
				if(index == 0){
					bOtherVideoOpened1 = false;
				}
			}
		}
	}

	@Override
	public void OnAnyChatOnlineUserMessage(int arg0, int arg1) {

	}

	private void InitSDKfirst() {
		// Reuses the SDK instance, registers this activity for events, and initializes with the
		// platform API level.
		if (anychat == null) {
			anychat = AnyChatCoreSDK.getInstance(this);
		}
		anychat.SetBaseEvent(this);
		anychat.SetObjectEvent(this);
		anychat.InitSDK(Build.VERSION.SDK_INT, 0);
		anychat.mSensorHelper.InitSensor(this);
		
		AnyChatCoreSDK.mCameraHelper.SetContext(this);
		anychat.SetTransDataEvent(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// LeaveRoom is called only after a room request; super.onKeyDown still runs after finish,
		// so the default back handling follows.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (inRoom == 1) {
				anychat.LeaveRoom(-1);
			}
			anychat.Logout();
			cancelTimers();
			anychat.Release();
			handler.removeCallbacks(runnable);
			unregisterReceiver(mBroadcastReceiver);
			SingleShipinActivity.this.finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onRestart() {
		
		// Registers the callbacks again on restart, including the video-call event that
		// InitSDKfirst does not set.
		if( anychat == null ){
			anychat = new AnyChatCoreSDK();
		}
		anychat.SetBaseEvent(this);
		anychat.SetVideoCallEvent(this);
		anychat.SetObjectEvent(this);
		anychat.SetTransDataEvent(this);
		super.onRestart();
	}

	// 显示正在加载动画
	public void showIndeterminate(String str) {
		waitingpd.setMessage(str);
		// Cancelable, so the user can dismiss the dialog; dismissing it does not stop the
		// connection attempt.
		waitingpd.setCancelable(true); 
		waitingpd.setProgress(1);
		waitingpd.setIndeterminate(true);
		waitingpd.show();
	}

	private void ApplyVideoConfig() {
		ConfigEntity configService = ConfigService.LoadConfig(this);
		// In mode 1 the saved encoder fields are applied, with capture fixed at 640x480 and the
		// key frame interval at four times the frame rate (15 fps gives 60). Other modes skip to
		// the shared options below.
		if (configService.configMode == 1) {
			// 设置本地视频编码的码率（如果码率为0，则表示使用质量优先模式）
			AnyChatCoreSDK.SetSDKOptionInt(30,
					configService.videoBitrate);
			if (configService.videoBitrate == 0) {
				// 设置本地视频编码的质量
				AnyChatCoreSDK.SetSDKOptionInt(31,
						configService.videoQuality);
			}
			// 设置本地视频编码的帧率
			AnyChatCoreSDK.SetSDKOptionInt(33,
					configService.videoFps);
			// 设置本地视频编码的关键帧间隔
			AnyChatCoreSDK.SetSDKOptionInt(32,
					configService.videoFps * 4);
			// 设置本地视频采集分辨率
			AnyChatCoreSDK.SetSDKOptionInt(38,
					640);
			AnyChatCoreSDK.SetSDKOptionInt(39,
					480);
			// 设置视频编码预设参数
			AnyChatCoreSDK.SetSDKOptionInt(34,
					configService.videoPreset);
		}
		// 设置音视频参数
		AnyChatCoreSDK.SetSDKOptionInt(35,
				configService.configMode);
		// These options are set in every mode.
		AnyChatCoreSDK.SetSDKOptionInt(40,
				configService.enableP2P);
		AnyChatCoreSDK.SetSDKOptionInt(92,
				configService.videoOverlay);
		AnyChatCoreSDK.SetSDKOptionInt(3,
				configService.enableAEC);
		AnyChatCoreSDK.SetSDKOptionInt(18,
				configService.useHWCodec);
		AnyChatCoreSDK.SetSDKOptionInt(94,
				configService.videorotatemode);
		AnyChatCoreSDK.SetSDKOptionInt(96,
				configService.fixcolordeviation);
		AnyChatCoreSDK.SetSDKOptionInt(84,
				configService.videoShowGPURender);
		AnyChatCoreSDK.SetSDKOptionInt(98,
				configService.videoAutoRotation);
	}

	private void InitLayout() {
		// With option 95 at 3, mCameraHelper is added as the local surface callback, so capture
		// follows that surface's lifecycle.
		if (AnyChatCoreSDK.GetSDKOptionInt(95) == 3) {
			mSurfacelocal.getHolder()
			.addCallback(AnyChatCoreSDK.mCameraHelper);// 添加Java本地视频采集回调--JAVA
			Log.i("ANYCHAT", "VIDEOCAPTRUE---JAVA");
		}

		// 根据摄像头采集驱动类型，选择对应的摄像头。
		if (AnyChatCoreSDK.GetSDKOptionInt(95) == 3) {
			// With a single camera, no selection is made and the default stays.
			if (AnyChatCoreSDK.mCameraHelper.GetCameraNumber() > 1) {						
				AnyChatCameraHelper mCameraHelper = AnyChatCoreSDK.mCameraHelper;
				// 默认开启前置摄像头
				mCameraHelper
						.SelectVideoCapture(1);
			}
		} else {
			// 获取摄像头列表
			String[] camList = anychat.EnumVideoCapture();
			if (camList != null && camList.length > 1) {
				// 默认开启前置摄像头
				for (int i = 0; i < camList.length; i++) {
					String securityFaceCameraName = camList[i];
					// Picks the first device whose name contains "Front"; if none matches, the
					// current device stays.
					if (securityFaceCameraName.indexOf("Front") >= 0) {// 前置摄像头
						anychat.SelectVideoCapture(securityFaceCameraName);
						break;
					}
				}
			}
		}

		showIndeterminate("正在连接..");
		// The room number is ID trimmed and parsed as an int, so a non-numeric ID throws
		// NumberFormatException. inRoom is set when entry is requested, before the callback
		// confirms it.
		AnyChatCoreSDK.getInstance(this).EnterRoom(Integer.parseInt(ID.trim()), "");// 进入房间
		inRoom = 1;
	}
	
	private void updateAV() 
	{
        // Created on the main thread, so ticks posted from the timer threads run CheckVideoStatus
        // on the UI thread. It must exist before the timers start, because their tasks call it.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                case MSG_TIMEUPDATE:
                    break;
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
	
	private void CheckVideoStatus() 
	{ 
		// The remote surface is bound only when slot 0 is set, its camera state is 2 and its width
		// is nonzero. If option 83 is not 5, the surface is first set to RGB_565 at the video's
		// size.
		if (!bOtherVideoOpened1 && 0 != dwTargetUserId[0] && anychat.GetCameraState(dwTargetUserId[0]) == 2 
				&& 0 != anychat.GetUserVideoWidth(dwTargetUserId[0])) {
			SurfaceHolder surfaceHolder = mSurfacermote.getHolder();
			if (AnyChatCoreSDK.GetSDKOptionInt(83) != 5) {
				surfaceHolder.setFormat(PixelFormat.RGB_565);
				surfaceHolder.setFixedSize(anychat.GetUserVideoWidth(dwTargetUserId[0]), anychat.GetUserVideoHeight(dwTargetUserId[0]));
			}
			Surface surface = surfaceHolder.getSurface();
			if (AnyChatCoreSDK.GetSDKOptionInt(83) == 5) {
				anychat.mVideoHelper.SetVideoUser(videoIndex1,dwTargetUserId[0]);
			} else {
				anychat.SetVideoPos(dwTargetUserId[0], surface, 0, 0, 0, 0);
			}
			bOtherVideoOpened1 = true;
		}
		// The local surface gets the same treatment with a transparent format, and it always goes
		// through SetVideoPos whatever option 83 is.
		if (!bSelfVideoOpened && anychat.GetCameraState(-1) == 2 && 0 != anychat.GetUserVideoWidth(-1)) {
			SurfaceHolder surfaceHolder = mSurfacelocal.getHolder();
			if (AnyChatCoreSDK.GetSDKOptionInt(83) != 5) {
				surfaceHolder.setFormat(PixelFormat.TRANSPARENT);
				surfaceHolder.setFixedSize(anychat.GetUserVideoWidth(-1), anychat.GetUserVideoHeight(-1));
			}
			Surface surface = surfaceHolder.getSurface();
			anychat.SetVideoPos(-1, surface, 0, 0, 0, 0);
			bSelfVideoOpened = true;
		}
	}
	
    private void initTimerCheckAv() {
    	if (mTimerCheckAv == null) {
    		mTimerCheckAv = new Timer();
    	}
    	mTimerTask = new TimerTask() {
            @Override
            public void run() {
            	mHandler.sendEmptyMessage(MSG_CHECKAV);   
            }
        };
        // First check after 1000 ms, then one every 100 ms.
        mTimerCheckAv.schedule(mTimerTask,1000,100);      
    }
    

    private void initTimerShowTime() {
    	if (mTimerShowVideoTime == null) {
    		mTimerShowVideoTime = new Timer();
    	}
    	mTimerTask = new TimerTask() {
            @Override
            public void run() {
            	mHandler.sendEmptyMessage(MSG_TIMEUPDATE);   
            }
        };
        // First tick after 100 ms, then one every second.
        mTimerShowVideoTime.schedule(mTimerTask,100,1000);      
    }

    private void cancelTimers() {
    	// Cancelling a Timer drops its pending tasks; removing queued messages keeps ticks already
    	// posted from running after the SDK is released.
    	if (mTimerCheckAv != null) {
    		mTimerCheckAv.cancel();
    		mTimerCheckAv = null;
    	}
    	if (mTimerShowVideoTime != null) {
    		mTimerShowVideoTime.cancel();
    		mTimerShowVideoTime = null;
    	}
    	if (mHandler != null) {
    		mHandler.removeMessages(MSG_CHECKAV);
    		mHandler.removeMessages(MSG_TIMEUPDATE);
    	}
    }
    
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() { // 接收断网广播
		@Override
		public void onReceive(Context context, Intent intent) {
			// On the "NetworkDiscon" action it leaves the room and logs out but does not release
			// or close the screen. The toast is kept in mToast, so it appears only once for this
			// activity.
			if(intent.getAction().equals("NetworkDiscon")){
				anychat.LeaveRoom(-1);
				anychat.Logout();
				if(mToast==null ){
					mToast=Toast.makeText(SingleShipinActivity.this, "网络已断开!",Toast.LENGTH_SHORT);
					mToast.show();
				}
			}
		}
	};
    
	public void registerBoradcastReceiver() { // 注册广播接收器
		IntentFilter myIntentFilter = new IntentFilter();
		myIntentFilter.addAction("NetworkDiscon");
		registerReceiver(mBroadcastReceiver, myIntentFilter);
		// Registering also starts the connection by posting message 0.
		saveHandler.sendEmptyMessage(0);
	}
	@Override
	public void OnAnyChatObjectEvent(int dwObjectType, int dwObjectId,
			int dwEventType, int dwParam1, int dwParam2, int dwParam3,
			int dwParam4, String strParam) {
		
	}
	Handler handler=new Handler();
	Runnable runnable=new Runnable() {

		@Override
		public void run() {
			try {
                // Values read with keys 9 and 10 for the slot 0 user are treated as video and
                // audio bitrate.
                int videoBitrate = anychat.QueryUserStateInt(dwTargetUserId[0], 9);
                int audioBitrate = anychat.QueryUserStateInt(dwTargetUserId[0], 10);
                if (videoBitrate > 0) {
                    mFirstGetVideoBitrate = true;
                    // A positive video bitrate clears the remote surface's background color.
                    mSurfacermote.setBackgroundColor(0);
                }
                if (audioBitrate > 0) {
                    mFirstGetAudioBitrate = true;
                }
                // Warns once when the video bitrate drops back to zero or below after having been
                // positive.
                if (mFirstGetVideoBitrate && videoBitrate <= 0) {
                    Toast.makeText(SingleShipinActivity.this, "对方视频中断了!", Toast.LENGTH_SHORT).show();
                    mFirstGetVideoBitrate = false;
                }
                if (mFirstGetAudioBitrate && audioBitrate <= 0) {
                    Toast.makeText(SingleShipinActivity.this, "对方音频中断了!", Toast.LENGTH_SHORT).show();
                    mFirstGetAudioBitrate = false;
                }
                // Reposts only when no exception occurs, so an exception ends the polling.
                handler.postDelayed(runnable, UPDATEVIDEOBITDELAYMILLIS);
            } catch (Exception e) {
                e.printStackTrace();
            }
		}
	};

	@Override
	public void OnAnyChatTransFile(int dwUserId, String FileName,
			String TempFilePath, int dwFileLength, int wParam, int lParam,
			int dwTaskId) {
		
	}

	@Override
	public void OnAnyChatTransBuffer(int dwUserId, byte[] arg1, int arg2) {
		
	}
	@Override
	public void onItemClickUp(int flag) {
		
	}

	@Override
	public void OnAnyChatTransBufferEx(int arg0, byte[] arg1, int arg2,
			int arg3, int arg4, int arg5) {
		
	}

	@Override
	public void OnAnyChatSDKFilterData(byte[] arg0, int arg1) {
		
	}

	@Override
	public void OnAnyChatVideoCallEvent(int dwEventType, int dwUserId,
			int dwErrorCode, int dwFlags, int dwParam, String userStr) {
		
	}
	
	@Override
	public void OnAnyChatLinkCloseMessage(int arg0) {
		
	}

	private void InitClientObjectInfo(int UserId) {
		// Called once after a successful login and before the room is entered, to set up this
		// user's object values.
		AnyChatCoreSDK.SetSDKOptionInt(200, 0);
		AnyChatCoreSDK.ObjectSetIntValue(8,UserId, 9, 10);
		AnyChatCoreSDK.ObjectSetIntValue(8,UserId, 10, -1);
		AnyChatCoreSDK.ObjectControl(4, -1,3, UserId, 0, 0, 0, "");
	}


	@Override
	public void onClick(View v) {
		
	}

	
}
