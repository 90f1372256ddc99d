/*
 * Shows a stored fetal heart monitoring record as a scrollable, zoomable curve with audio playback
 * kept in step with it. Loading starts with savehandler message 4, which reads the record from a
 * local database; if it is missing, a server POST fetches it and stores it locally. Heart-rate
 * samples are drawn into the HistoryView (message 0), and the audio file is downloaded on a
 * background thread (message 2). During playback two timers run: handlerTime ticks an mm:ss clock
 * in times_tv, and TimerTasks advances the curve one sample per period. Drags, the clock and
 * MediaPlayer seeks all derive from the sample index HualeJigedian; pinches switch between three
 * point spacings.
 */
package com.dratemex.newdoctor.gravida;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.util.LogUtils;
import com.dratemex.newdoctor.BaseConstant;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.db.TaiXinEveryMethod;
import com.dratemex.newdoctor.model.BlPFetalheartmonitor;
import com.dratemex.newdoctor.ui.activity.H5Activity;
import com.dratemex.newdoctor.util.StringUtil;
import com.dratemex.newdoctor.util.net.AsyncTaskInterface;
import com.dratemex.newdoctor.util.net.Utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.LinkedList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 统计图界面
 * 
 */
public class GravidaActivity extends Activity {
	public static final int PRESS = 1;

	public static final int AMPLIFICATION = 7;
	public static final int NARROW = 8;

	/** 两指距离变化的最小值 */
	private static final float MIN_MOVE_DISTANCE = 15.0F;

	/** Time tag */
	private static final String MYTIMER_TAG = "MYTIMER_LOG";
	/**
	 * Values for settingTimerUnitFlg: they choose whether mlCount counts whole seconds or tenths
	 * of a second when times_tv is formatted.
	 */
	private static final int SETTING_SECOND_ID = 102;
	private static final int SETTING_100MILLISECOND_ID = 103;
	/**
	 * An empty list handed to mView.setDataList in dataHeji before any beats are added.
	 */
	private LinkedList<Listener.TimeData> dataList;
	Context context;

	/**
	 * Fetal movement coordinates parsed from getFetal_position; dataHeji reads the first
	 * Taidongcishu entries.
	 */
	private int[] arrs;
	private SeekBar seekbar_call;
	private MediaPlayer player;
	private String musicName;
	/**
	 * Set once the MediaPlayer has been prepared with the audio file; later plays resume the
	 * player without resetting its source.
	 */
	private boolean iffirst;
	private boolean isChanging;
	private int isPlay = 0;
	int numCount = 0;
	/**
	 * True while the user drags the volume bar, so the volume broadcast receiver does not
	 * overwrite the bar's progress.
	 */
	private boolean isScool;

	private ImageView im_back;
	private TextView bt_jianyi;
	private TextView bt_zixuns;

	/**
	 * With mlTimerUnit at 100 ms, mlCount counts tenths of a second: 754 means 75 s and shows as
	 * 01:15.
	 */
	private long mlCount = 0; // 计时器的时间计数
	private long mlTimerUnit = 100; // 计时器的时间单位

	private Timer time = null; // 计时器
	private TimerTask task = null; // 定时任务
	private Handler handlerTime = null; // 时间主线程消息传递
	/**
	 * Shared between the clock TimerTask and stop/daduan, which remove pending clock messages by
	 * its what value.
	 */
	private Message msg = null; // 消息的传递者

	private boolean bIsRunningFlg = false; // 是否运行的标志位
	private int settingTimerUnitFlg = SETTING_100MILLISECOND_ID; // 时间标记

	private Timer mTimer;
	private TimerTask mTimerTask;

	/** 监护总时长（秒） */
	int NowTime;

	// 真实时间
	int NowTime2;

	/** timer object using */
	Timer timer = new Timer();
	/** num now */
	int counter = 0;
	/** before seekbar change , is playing? 0 means no ,1 means yes */
	int isRestart = 0;

	/**
	 * The curve-advancing task; it is replaced or set to null to cancel it, and each queued UI run
	 * checks that it is still the current task.
	 */
	TimerTask TimerTasks = null;

	private Toast mToast = null;

	/** 1代表双指缩放，0代表正常滑动 */
	private int Twoorone = 0;

	/** 上一次两个手指间距 */
	float mFingerSpace = 0;
	/** 上次缩放更新的时间 */
	private long mStartTime;

	/** 基准长度 */
	double everyChangliang = 0;

	/** 当前滚动偏移量 */
	int pianyiliang = 0;

	/** 每个点的距离 */
	double everyDianJuli;

	/** 是否是第一次进入 */
	int firstIn = 0;

	/** 手势第几个点 */
	private int HualeJigedian = 0;

	int notFuzhi = 0;
	// 长度
	int kuaisubianliang = 0;
	// 滑了多少个距离了
	int allJuli = 0;
	int kuaisuhuadong = 0;
	int kuaisuhuadong1 = 0;
	int firstUp = 0;

	/**
	 * Last scroll target in pixels passed to mView.scrollEnd.
	 */
	int arrIndesk = 0;

	/** 每秒的点数 */
	double everyTime = 0;

	/**
	 * Playback position in milliseconds that matches HualeJigedian; used for MediaPlayer seeks.
	 */
	int huadongTime = 0;

	int playHuadong = 0;

	int huadongTimes = 0;

	private int ishuadong = 0;
	private int isreturnScreen = 0;
	private int isyunxunhuadong = 0;

	/** 胎心曲线视图 */
	HistoryView mView;

	/**
	 * Heart-rate samples parsed from the record's comma-separated getImgfilepath string;
	 * HualeJigedian indexes into it.
	 */
	int[] arr;

	private String isZixun;

	private TextView times_tv1;
	private TextView times_tv;
	private TextView tv_taixinlvnumber;
	private TextView tv_taixinlvnumbers;

	int rawZ;

	String Taixin;

	public BlPFetalheartmonitor blPFetalheartmonitor;

	int lineWidth = 0;

	/**
	 * Sample period in whole milliseconds, used as the curve timer period; oneTime below is the
	 * same period in seconds.
	 */
	int OneTime;

	double oneTime;

	String Taixinshuju;

	private String locationSounds;
	private TextView jianyi;
	String jianhuTime;
	String sounds;
	private TextView tv_taidongnumber_history;// 胎动次数
	private TextView bt_play;

	// 数据库初始化
	private TaiXinEveryMethod taiXinEveryMethod;

	/**
	 * Local audio path that bt_play plays; set from the database record or after a finished
	 * download.
	 */
	private String voiceLocation;
	// 存放胎动坐标的数组
	private String[] taidongzuobiao;
	// 获得胎动次数，前提是现在有缓存中没有获取到的数据已经从数据库查出，或者从网络获得
	private int Taidongcishu = 0;

	private String TextCanshu;
	/**
	 * Becomes 1 once arr and the spacings are computed; drags are ignored until then.
	 */
	private int loading = 0;

	/** 音频是否可以播放，1代表可以 */
	private int isplay = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_doctor_history);
		context = this;
		dataList = new LinkedList<Listener.TimeData>();
		Intent intent = getIntent();

		Taixin = intent.getStringExtra("Taixin");
		isZixun = intent.getStringExtra("iszx");
		// init must run before sounds() and the completion listener below, because it looks up the
		// views and creates the MediaPlayer.
		init();

		// HistoryView.screenWidth feeds the point spacing, so message 4 is sent one second later
		// while the width is still 0.
		if (HistoryView.screenWidth == 0) {
			// 此间线程是为了确保所有的方法都执行完了，屏幕宽度控件才绘制出来
			new Thread() {
				@Override
				public void run() {
					try {
						// 1秒，这个数据可以调整的更小些
						Thread.sleep(1000);
						Message msg = new Message();
						msg.what = 4;
						savehandler.sendMessage(msg);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}.start();
			firstIn = 1;
		} else {
			Message msg = new Message();
			msg.what = 4;
			savehandler.sendMessage(msg);
		}

		// Registers the volume receiver that onDestroy unregisters.
		sounds();

		// 监听播放的完成
		player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				bt_play.setText("播放");
				// Clears the playing flag so the next bt_play press takes the start branch of
				// playLocation.
				ifplay = false;

			}
		});
		// Only builds handlerTime; the clock itself starts in startTime when playback begins.
		timeThread();
	}

	/**
	 * 初始化布局
	 */
	public void init() {
		tv_taidongnumber_history = (TextView) findViewById(R.id.tv_taidongnumber_doc);
		tv_taixinlvnumbers = (TextView) findViewById(R.id.tv_taixinlvnumbers);
		times_tv = (TextView) findViewById(R.id.times_tv);
		times_tv1 = (TextView) findViewById(R.id.times_tv1);
		mView = (HistoryView) findViewById(R.id.view_gravida);
		seekbar_call = (SeekBar) findViewById(R.id.seekbar_call_doc);
		bt_play = (TextView) findViewById(R.id.bt_play);
		im_back = (ImageView) findViewById(R.id.im_backs);
		bt_jianyi = (TextView) findViewById(R.id.bt_jianyi);
		im_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		bt_jianyi.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Pauses audio and stops both timers before opening the feedback page.
				if (ifplay) {

					daduan();
				}
				LogUtils.d("TaiXin==" + Taixin);

				Intent intent = new Intent(context, H5Activity.class);
				intent.putExtra(
						"url",
						BaseConstant.TXUrl
								+ "fetalbeats/BlPFetalheartmonitor/toJumppregnantWomanFeedback.action"
								+ "?fetalheartmonitor_id=" + Taixin);
				intent.putExtra("hideTitle", "建议");
				startActivity(intent);
			}

		});
		player = new MediaPlayer();

		bt_play.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// isplay becomes 1 only once an audio path is known, either from the local record
				// or after a finished download.
				if (isplay == 1) {
					switch (v.getId()) {
					case R.id.bt_play:
						playLocation(voiceLocation);
						break;
					}
				} else {
					Toast.makeText(context,
							"未发现音频,请等待3-5秒再播放...", 1)
							.show();

				}

			}
		});
	}

	AudioManager audioManager;

	public void sounds() {

		audioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
		int streamMaxVolume = audioManager
				.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// The bar's range equals the device's maximum music volume, so each progress step maps to
		// one volume step.
		seekbar_call.setMax(streamMaxVolume);
		numCount = streamMaxVolume;
		int streamVolume = audioManager
				.getStreamVolume(AudioManager.STREAM_MUSIC);
		seekbar_call.setProgress(streamVolume);
		seekbar_call.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				isScool = false;
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				isScool = true;
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {

				audioManager = (AudioManager) context
						.getSystemService(Context.AUDIO_SERVICE);
				// Sets the music and system streams to the same step, then reads the music volume
				// back so the bar shows the level actually applied.
				audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
						progress, 0);
				audioManager.setStreamVolume(AudioManager.STREAM_SYSTEM,
						progress, 0);

				int streamVolume = audioManager
						.getStreamVolume(AudioManager.STREAM_MUSIC);
				seekbar_call.setProgress(streamVolume);
			}
		});
		IntentFilter filter = new IntentFilter(
				"android.media.VOLUME_CHANGED_ACTION");
		registerReceiver(receiver, filter);

	}

	/**
	 * Fetches the record by id from the server and fills the same fields as
	 * checkInitDataQueryIsNull. It then stores the record in the local database and posts message
	 * 0 to draw the curve and message 2 to fetch the audio. The failure, cancel and progress
	 * callbacks do nothing.
	 */
	public void RecSmsToPost() {
		blPFetalheartmonitor = new BlPFetalheartmonitor();
		blPFetalheartmonitor.setFetalheartmonitorid(Taixin);
		String postData = new Gson().toJson(blPFetalheartmonitor);
		Utils.post(context, BaseConstant.TXUrl
				+ "fetalbeats/BlPFetalheartmonitor/getBlPFetalheartmonitorApp",
				postData, new AsyncTaskInterface.OnHttpCallBack() {

					@Override
					public void onSuccess(String t, Boolean success, String notice) {

						if (success) {
							Utils.showToast(context, "加载曲线中......");
							blPFetalheartmonitor = new Gson().fromJson(t,
									new TypeToken<BlPFetalheartmonitor>() {
									}.getType());
							times_tv1
									.setText("/" + blPFetalheartmonitor
											.getMonitortime());
							Taixinshuju = blPFetalheartmonitor.getImgfilepath();

							sounds = blPFetalheartmonitor.getSoundfilepath();
							LogUtils.d("网络上获取的地址=" + sounds);
							jianhuTime = blPFetalheartmonitor.getMonitortime();

							// getMonitortime must be "mm:ss"; without a colon, indexOf returns -1
							// and substring throws.
							int indexOf = jianhuTime.indexOf(":");
							String substring = jianhuTime.substring(0,
									indexOf);
							String substring2 = jianhuTime.substring(
									indexOf + 1);

							int parseInt = Integer.parseInt(substring);
							int parseInt2 = Integer.parseInt(substring2);

							if (blPFetalheartmonitor.getMovement_number() != null
									&& !blPFetalheartmonitor
											.getMovement_number()
											.equals("")) {
								tv_taidongnumber_history
										.setText(blPFetalheartmonitor
												.getMovement_number());
								Taidongcishu = Integer
										.parseInt(tv_taidongnumber_history
												.getText().toString());

							} else {
								tv_taidongnumber_history.setText("0");

							}

							taidongzuobiao = blPFetalheartmonitor
									.getFetal_position().split(",");
							// A non-integer position leaves arrs as it was and zeroes
							// Taidongcishu, so no movement markers are drawn.
							try {
								arrs = StringToInt(taidongzuobiao);
							} catch (NumberFormatException e) {
								Taidongcishu = 0;
							}

							NowTime = parseInt * 60 + parseInt2;
							arr = StringToInt(Taixinshuju.split(","));

							// Example: "20:00" gives NowTime 1200 s, and 2401 samples give
							// everyTime 2.0 samples per second. With screenWidth 1080, one minute
							// spans 360 px, so everyDianJuli is 3.0 px and lineWidth is 7200.
							everyTime = StringUtil.division(arr.length - 1,
									NowTime, 5);
							everyDianJuli = StringUtil.division(
									HistoryView.screenWidth / 3,
									everyTime * 60, 5);
							everyChangliang = StringUtil.division(
									HistoryView.screenWidth / 3, everyTime * 60,
									5);
							// Largest allowed scroll offset; touch handling snaps the view back
							// into 0..lineWidth.
							lineWidth = (int) (everyDianJuli * (arr.length - 1));

							HistoryView.setWide(everyDianJuli * 2);
							loading = 1;
							// Saves the fetched record locally so the next open can skip the
							// network.
							taiXinEveryMethod
									.doctorNoKeyInsertData(
											blPFetalheartmonitor.getImgfilepath(),
											blPFetalheartmonitor
													.getMovement_number(),
											blPFetalheartmonitor
													.getMonitortime(),
											blPFetalheartmonitor
													.getFetal_position(),
											blPFetalheartmonitor
													.getSoundfilepath(),
											blPFetalheartmonitor
													.getCreat_time(), isZixun,
											Taixin);

							// Message 0 draws the curve and message 2 starts the audio download;
							// both run later on savehandler's thread.
							Message msg = new Message();
							msg.what = 0;
							savehandler.sendMessage(msg);

							Message msg1 = new Message();
							msg1.what = 2;
							savehandler.sendMessage(msg1);

						} else {
							Utils.showToast(context, "上传失败");
						}
					}

					@Override
					public void onStart() {
					}

					@Override
					public void onLoading(long total, long current,
							boolean isUploading) {

					}

					@Override
					public void onFailure(HttpException e, String msg) {
					}

					@Override
					public void onCancelled() {
					}
				});

	}

	/**
	 * Feeds every second sample (indices 0, 2, 4…) to the chart. After a sample whose index equals
	 * a movement coordinate times 1.7, rounded half-up, it calls addSelfBeat. Example: coordinate
	 * 20 gives 34.0, so the marker follows sample 34. Coordinate 10 gives 17, which the even-only
	 * index never reaches.
	 */
	public void dataHeji() {
		// A NullPointerException from setDataList is ignored, and drawing continues.
		try {
			mView.setDataList(dataList);
		} catch (NullPointerException e) {
		}
		for (int i = 0; i < arr.length; i += 2) {
			Listener.TimeData timeData = new Listener.TimeData(arr[i]);
			mView.addBeat(timeData);
			// Markers are checked only when Taidongcishu is non-zero; it bounds how many arrs
			// entries are read.
			if (Taidongcishu != 0) {
				for (int j = 0; j < Taidongcishu; j++) {

					BigDecimal valueOf = new BigDecimal(
							String.valueOf((arrs[j] * 1.7)));
					BigDecimal setScale1 = valueOf.setScale(0,
							BigDecimal.ROUND_HALF_UP);
					int intValue1 = setScale1.intValue();
					if (i == intValue1) {
						mView.addSelfBeat();
					}

				}
			}
		}
	}

	/**
	 * Single-finger drags scroll the curve and scrub the sample index. Two-finger moves collect
	 * pinch data, which is applied on release. Every event is consumed by returning true.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// ACTION_MASK strips the pointer index; second-finger down/up events arrive as pointer
		// actions and match none of the cases.
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			rawX = (int) event.getRawX();
			rawY = (int) event.getRawY();
			lastX = rawX;
			lastY = rawY;
			// While playing, a touch stops the curve timer but not the audio; ACTION_UP then
			// reseeks the audio and restarts the curve.
			if (ifplay && TimerTasks != null) {
				TimerTasks.cancel();
				TimerTasks = null;
				timer.cancel();
				timer.purge();
				timer = null;
			}
			Log.d("down", "down");
			break;

		case MotionEvent.ACTION_UP:
			if (Twoorone == 1) {
				suofang();
			}

			// Snaps the view back inside 0..lineWidth after a drag overshoots either edge.
			if (mView.getScrollX() < 0) {
				mView.smoothScrollBy(-mView.getScrollX(), 0);
			} else if (mView.getScrollX() > lineWidth) {
				mView.smoothScrollBy(-(mView.getScrollX() - lineWidth), 0);
			}
			// Converts the sample index to milliseconds: index 150 with oneTime 0.5 s gives 75000
			// ms.
			BigDecimal setScale0 = new BigDecimal(String.valueOf(HualeJigedian
					* oneTime * 1000)).setScale(0, BigDecimal.ROUND_HALF_UP);
			huadongTime = setScale0.intValue();
			player.seekTo(huadongTime);// 跳到指定的时间位置
			if (ifplay) {

				playHuadong();
			}
			// 置为0的目的是为了让手指松开再放下时它自己能重新变成初始状态，继续判断
			Twoorone = 0;
			Log.d("up", "up");
			break;

		case MotionEvent.ACTION_MOVE:
			if (loading == 1) {
				getGestures(event);

				int offSetX = 0;
				rawX = (int) event.getRawX();
				rawZ = (int) event.getRawX();
				// Horizontal movement since the previous event; scrolling by its negative moves
				// the curve with the finger.
				offSetX = rawX - lastX;
				pianyiliang = mView.getScrollX();
				if (Twoorone == 0) {
					// Past the left edge, only a scroll back toward 0 is applied; past lineWidth,
					// only a scroll back toward lineWidth.
					if (pianyiliang < 0) {
						Log.d("停止滑动", "停止滑动时间："
								+ String.valueOf((int) System
										.currentTimeMillis()));
						if (-offSetX > 0) {

							mView.smoothScrollBy(-offSetX, 0);
						}
					} else if (pianyiliang > lineWidth) {
						Log.d("停止滑动", "停止滑动时间："
								+ String.valueOf((int) System
										.currentTimeMillis()));
						if (-offSetX < 0) {

							mView.smoothScrollBy(-offSetX, 0);

						}

					} else {
						mView.smoothScrollBy(-offSetX, 0);
						double frequency = 0.0;
						int frequencyInt = 0;
						int arrInt = 0;
						try {
							// Finds the sample under the scroll position: 450 px at 3.0 px per
							// point rounds to index 150, whose value and time are then shown.
							frequency = StringUtil.division(
									mView.getScrollX(), everyDianJuli, 5);

							// 多少个距离
							BigDecimal setScale1 = new BigDecimal(
									String.valueOf(frequency)).setScale(0,
									BigDecimal.ROUND_HALF_UP);
							arrInt = setScale1.intValue();

							frequencyInt = setScale1.intValue();

							// 获得的HualeJigedian 是 当前手的位置，距离第一个是多少
							HualeJigedian = frequencyInt;

							tv_taixinlvnumbers.setText(String.valueOf(arr[arrInt]));
							geshihuaTime(arrInt);

						} catch (ArithmeticException e) {
						}

					}
				}
			}

			Log.d("move", "move");
			break;
		}
		// lastX is updated after every event, so the next move measures only its own delta.
		lastX = rawX;
		return true;
	}

	/**
	 * Parses each string as an int. A non-numeric entry throws NumberFormatException; callers
	 * catch it for movement positions but not for heart-rate samples.
	 */
	public int[] StringToInt(String[] strings) {
		int[] data = new int[strings.length];
		for (int i = 0; i < strings.length; i++)
			data[i] = Integer.parseInt(strings[i]);
		return data;
	}

	private File files;

	/**
	 * On a background thread, waits 2 s, then sends a GET for the audio with a 5 s connect
	 * timeout. The body is written to a new timestamp-named .wav file under taltavel/data on
	 * external storage. Only a 200 response enables playback and records the path in the database.
	 * Any exception is printed, and isplay is left unchanged.
	 */
	public void DownLoad(final URL url) {
		new Thread(new Runnable() {// 新建线程下载数据

					@Override
					public void run() {
						try {
							Thread.sleep(2000);
							String path = Environment
									.getExternalStorageDirectory()
									.getAbsolutePath().toString()
									+ "/taltavel/data/";
							String name = System.currentTimeMillis() + ".wav";
							File file = new File(path);
							if (!file.exists()) { // 不存在文件夹，则新建
								file.mkdirs(); // 新建文件夹

							}

							files = new File(file.getAbsolutePath(), name);
							FileOutputStream fos = new FileOutputStream(files);
							HttpURLConnection conn = (HttpURLConnection) url
									.openConnection(); // HttpURLConnection 是URLConnection 类的子类
							conn.setRequestMethod("GET"); // 以GET方式请求数据
							conn.setConnectTimeout(5000); // 连接超时时间
							if (conn.getResponseCode() == 200) { // 请求成功
								// The whole response body is buffered in memory before it is
								// written to the file.
								byte[] data = WebTools.getData(conn
										.getInputStream()); // 工具类取数据
								fos.write(data); // 向文件写入数据
								isplay = 1;
								voiceLocation = files.getAbsolutePath();

								LogUtils.d("下载文件后的声音的路径为:files.getAbsolutePath()====="
										+ files.getAbsolutePath() + "TaiXin" + "====="
										+ Taixin);
								taiXinEveryMethod.UpdateShengYin(
										files.getAbsolutePath(), Taixin);

							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}).start(); // 开一条线程

	}

	/**
	 * Reads a stream to its end in 5000-byte chunks and returns every byte read.
	 */
	static class WebTools {
		public static byte[] getData(InputStream in) throws Exception {
			byte[] b = new byte[5000];
			int len = 0;
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			while ((len = in.read(b)) != -1) {
				bos.write(b, 0, len);
			}
			byte[] data = bos.toByteArray(); // 转成字节数组
			return data;
		}
	}

	/**
	 * Chooses the display unit from mlTimerUnit (100 here, so tenths). It then builds handlerTime,
	 * which turns each what==1 tick into an mm:ss display.
	 */
	public void timeThread() {
		// 首先是字符的转换
		if (1000 == mlTimerUnit) {
			settingTimerUnitFlg = SETTING_SECOND_ID;
			times_tv.setText(R.string.init_time_second);
		} else if (100 == mlTimerUnit) {
			settingTimerUnitFlg = SETTING_100MILLISECOND_ID;
			times_tv.setText(R.string.init_time_100millisecond);
		}

		handlerTime = new Handler() { // 主线程

			@Override
			public void handleMessage(Message msg) { // 当接收到消息时
				if (1 == msg.what) {
					// The clock stops when the display equals jianhuTime, so jianhuTime must use
					// the same zero-padded mm:ss form for the clock to stop by itself.
					if (times_tv.getText().toString().equals(jianhuTime)) {
						stop();
					} else {
						mlCount++;

						int tempInt = 0;
						if (SETTING_SECOND_ID == settingTimerUnitFlg) {
							tempInt = (int) mlCount;
						} else if (SETTING_100MILLISECOND_ID == settingTimerUnitFlg) {
							// Tenths to seconds: mlCount 754 gives 75, shown as 01:15.
							tempInt = (int) (mlCount / 10);
						}

						int nCurrentMin = tempInt / 60;
						int nCurrentSecond = tempInt % 60;

						try {
							if (SETTING_SECOND_ID == settingTimerUnitFlg) {
								// 设置时间
								times_tv.setText(String.format("%1$02d:%2$02d",
										nCurrentMin, nCurrentSecond));
							} else if (SETTING_100MILLISECOND_ID == settingTimerUnitFlg) {
								times_tv.setText(String.format("%1$02d:%2$02d",
										nCurrentMin, nCurrentSecond));
							}

						} catch (Exception e) {
							// 拼字符串该方式比较耗时，所以只在异常处理时使用
							times_tv.setText(nCurrentMin + ":" + nCurrentSecond);
							e.printStackTrace();
						}
					}
				}
				super.handleMessage(msg);
			}

		};

	}

	/**
	 * Starts the daemon clock timer only when none is running; it ticks every mlTimerUnit ms after
	 * one unit of delay. A call while the clock is running does nothing.
	 */
	public void startTime() {

		if (null == time) {
			if (null == task) {
				task = new TimerTask() { // 子线程

					@Override
					public void run() {
						// The first tick creates msg, so stop and daduan can read msg.what
						// afterwards.
						if (null == msg) {
							msg = new Message();
						} else {
							msg = Message.obtain();
						}

						msg.what = 1;
						handlerTime.sendMessage(msg); // 子线程发送消息给主线程
					}

				};
			}

			time = new Timer(true);
			time.schedule(task, mlTimerUnit, mlTimerUnit);
		}

	}

	/**
	 * Cancels the clock, resets mlCount to 0 and restores the initial time text; it runs when the
	 * clock reaches the record length.
	 */
	public void stop() {

		if (null != time) {
			task.cancel();
			task = null;
			time.cancel();
			time.purge();
			time = null;
			handlerTime.removeMessages(msg.what);
		}

		mlCount = 0;
		bIsRunningFlg = false;

		if (SETTING_SECOND_ID == settingTimerUnitFlg) {
			times_tv.setText(R.string.init_time_second);
		} else if (SETTING_100MILLISECOND_ID == settingTimerUnitFlg) {
			times_tv.setText(R.string.init_time_100millisecond);
		}
	}

	/** 断开全部 */
	public void daduan() {
		// Reads back the shown time so the curve resumes where the clock stopped: "01:15" is 75 s,
		// which at oneTime 0.5 s is index 150. times_tv must hold integers on both sides of a
		// colon.
		isRestart = 1;
		String times_text = times_tv.getText().toString();
		int indexOf = times_text.indexOf(":");
		String substring = times_text.substring(0, indexOf);
		String substring2 = times_text.substring(indexOf + 1);

		int parseInt = Integer.parseInt(substring);
		int parseInt2 = Integer.parseInt(substring2);

		NowTime2 = parseInt * 60 + parseInt2;
		if (TimerTasks != null) {
			TimerTasks.cancel();
			TimerTasks = null;
			timer.cancel();
			timer.purge();
			timer = null;
		}
		double frequency = StringUtil.division(NowTime2, oneTime, 5);

		BigDecimal setScale1 = new BigDecimal(String.valueOf(frequency))
				.setScale(0, BigDecimal.ROUND_HALF_UP);
		HualeJigedian = setScale1.intValue();
		// Unlike stop, this keeps mlCount and the time text, so the clock resumes from the same
		// point.
		if (time != null) {
			task.cancel();
			time.cancel();
			task = null;
			time = null;
		}

		handlerTime.removeMessages(msg.what);
		bt_play.setText("播放");
		player.pause();// 暂停
		ifplay = false;
	}

	/**
	 * Main-thread dispatcher with four message codes. Code 0 draws the curve, 1 shows TextCanshu
	 * as the current rate, and 2 downloads the audio, or enables playback when there is no sound
	 * path. Code 4 opens the database and loads the record.
	 */
	private Handler savehandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {

			case 0:
				dataHeji();
				break;
			case 1:
				tv_taixinlvnumbers.setText(TextCanshu);
				break;
			case 2:
				try {
					if (sounds != null) {
						LogUtils.d("sounds=" + sounds);
						URL url2 = new URL(BaseConstant.MedicalUrl + sounds);
						DownLoad(url2);
					} else {
						isplay = 1;
					}

				} catch (MalformedURLException e) {
					e.printStackTrace();
				}

				break;
			case 4:
				// initDataBase must run first, because both loading paths use taiXinEveryMethod.
				initDataBase();
				BlPFetalheartmonitor blPFetalQuery = initDataQuery();
				checkInitDataQueryIsNull(blPFetalQuery);
				break;
			}
		}
	};

	/**
	 * Turns a sample index into seconds and shows it: index 150 at 2.0 samples per second is 75 s,
	 * shown as 01:15. Setting mlCount to 750 tenths lets the clock continue from the scrubbed
	 * time.
	 */
	public void geshihuaTime(int arrIndesk) {
		double frequency = StringUtil.division(1, everyTime, 5);
		oneTime = frequency;
		BigDecimal setScale0 = new BigDecimal(
				String.valueOf(arrIndesk * oneTime)).setScale(0,
				BigDecimal.ROUND_HALF_UP);
		huadongTimes = setScale0.intValue();
		int times = huadongTimes / 60;
		int secondeds = huadongTimes % 60;
		mlCount = huadongTimes * 10;
		// 设置时间
		times_tv.setText(String.format("%1$02d:%2$02d", times, secondeds));

	}

	/**
	 * With a local record, parses it the same way RecSmsToPost does; without one, fetches the
	 * record from the server.
	 */
	public void checkInitDataQueryIsNull(BlPFetalheartmonitor blPFetalheartmonitor) {
		if(blPFetalheartmonitor!=null){
			Utils.showToast(context, "加载曲线中......");
			times_tv1.setText("/" + blPFetalheartmonitor.getMonitortime());
			Taixinshuju = blPFetalheartmonitor.getImgfilepath();
			sounds = blPFetalheartmonitor.getSoundfilepath();
			LogUtils.d("本地数据库的sounds=" + sounds);
			locationSounds = sounds;
			jianhuTime = blPFetalheartmonitor.getMonitortime();
			LogUtils.d(jianhuTime);
			int indexOf = jianhuTime.indexOf(":");
			String substring = jianhuTime.substring(0, indexOf);
			String substring2 = jianhuTime.substring(indexOf + 1);

			int parseInt = Integer.parseInt(substring);
			int parseInt2 = Integer.parseInt(substring2);

			if (blPFetalheartmonitor.getMovement_number() != null
					&& !blPFetalheartmonitor.getMovement_number()
							.equals("")) {
				tv_taidongnumber_history.setText(blPFetalheartmonitor
						.getMovement_number());
				Taidongcishu = Integer.parseInt(tv_taidongnumber_history
						.getText().toString());

			} else {
				tv_taidongnumber_history.setText("0");

			}

			// 胎动坐标字符数组
			taidongzuobiao = blPFetalheartmonitor.getFetal_position().split(
					",");
			try {
				arrs = StringToInt(taidongzuobiao);
			} catch (NumberFormatException e) {
				Taidongcishu = 0;
			}

			NowTime = parseInt * 60 + parseInt2;

			arr = StringToInt(Taixinshuju.split(","));

			everyTime = StringUtil.division(arr.length - 1, NowTime, 5);
			everyDianJuli = StringUtil.division(HistoryView.screenWidth / 3,
					everyTime * 60, 5);
			everyChangliang = StringUtil.division(HistoryView.screenWidth / 3,
					everyTime * 60, 5);
			lineWidth = (int) (everyDianJuli * (arr.length - 1));
			// 设置柱状图的宽
			HistoryView.setWide(everyDianJuli * 2);
			loading = 1;
			// If the stored sound path points to a file that no longer exists, the record is
			// fetched from the server again, which redraws and downloads. Otherwise the stored
			// path becomes playable and the curve is drawn.
			File file = new File(sounds == null ? "" : sounds);
			// 判断初始化数据库的声音路径，或者是文件是否存在，如果没有就去服务器获取
			if (sounds != null && !sounds.isEmpty() && !file.exists()) {

				RecSmsToPost();

			} else {
				// When sounds is null, isplay stays 0 and bt_play only shows the waiting toast.
				if (sounds != null) {
					isplay = 1;
					voiceLocation = sounds;

				}

				Message msg2 = new Message();
				msg2.what = 0;
				savehandler.sendMessage(msg2);
			}

		}else{
			RecSmsToPost();
			
		}

	}

	/**
	 * initDataQuery:(数据查询).
	 * 
	 * 
	 */

	public BlPFetalheartmonitor initDataQuery() {
		// Looks up the record by Taixin in the local database; a null result sends
		// checkInitDataQueryIsNull to the server.
		BlPFetalheartmonitor everyOfTime = taiXinEveryMethod
				.DoctorQueryData(Taixin);

		return everyOfTime;
	}

	/**
	 * initData:(初始化数据库).
	 * 
	 * 
	 */

	public void initDataBase() {

		taiXinEveryMethod = new TaiXinEveryMethod(context);

	}

	/**
	 * playLocation:(播放文件).
	 * 
	 * @param location 音频文件路径
	 */

	public void playLocation(String location) {
		// Toggles playback. Before either branch, it recomputes the period (oneTime 0.5 s gives
		// OneTime 500 ms) and starts the clock and curve timers.
		double frequency = StringUtil.division(1, everyTime, 5);
		oneTime = frequency;
		BigDecimal setScale0 = new BigDecimal(String.valueOf(oneTime * 1000))
				.setScale(0, BigDecimal.ROUND_HALF_UP);
		OneTime = setScale0.intValue();
		BigDecimal setScale1 = new BigDecimal(
				String.valueOf(HualeJigedian * oneTime * 1000)).setScale(0,
				BigDecimal.ROUND_HALF_UP);
		huadongTime = setScale1.intValue();

		startTime();
		// 刷新历史记录
		playHuadong();

		// The source is prepared only on the first play, then sought to the current index; later
		// plays resume the paused player.
		if (!ifplay) {
			isRestart = 0;

			bt_play.setText("暂停");
			if (!iffirst) {
				player.reset();
				try {
					player.setDataSource(location);

					player.prepare();
					player.seekTo(huadongTime);
					iffirst = true;

				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (IllegalStateException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			// iffirst can still be false here only if preparing failed, so the timers just started
			// are cancelled.
			if (!iffirst) {
				// 音频放不了：停下刚开始的时钟和曲线
				TimerTasks.cancel();
				TimerTasks = null;
				task.cancel();
				task = null;
				time.cancel();
				time = null;
				bt_play.setText("播放");
				Toast.makeText(context, "音频无法播放", Toast.LENGTH_SHORT).show();
				return;
			}
			player.start();
			ifplay = true;
		} else if (ifplay) {
			// The pause branch cancels the timers started above and stores the resume index the
			// same way daduan does.
			isRestart = 1;
			String times_text = times_tv.getText().toString();
			int indexOf = times_text.indexOf(":");
			String substring = times_text.substring(0, indexOf);
			String substring2 = times_text.substring(indexOf + 1);

			int parseInt = Integer.parseInt(substring);
			int parseInt2 = Integer.parseInt(substring2);

			NowTime2 = parseInt * 60 + parseInt2;
			if (TimerTasks != null) {
				TimerTasks.cancel();
				TimerTasks = null;
				timer.cancel();
				timer.purge();
				timer = null;
			}
			double frequency2 = StringUtil.division(NowTime2, oneTime, 5);

			BigDecimal setScale2 = new BigDecimal(String.valueOf(frequency2))
					.setScale(0, BigDecimal.ROUND_HALF_UP);
			HualeJigedian = setScale2.intValue();
			task.cancel();

			time.cancel();
			task = null;
			time = null;

			handlerTime.removeMessages(msg.what);
			bt_play.setText("播放");
			player.pause();// 暂停
			ifplay = false;

		}
	}

	/**
	 * After a 1 s delay and then every OneTime ms, advances HualeJigedian by one on the UI thread,
	 * scrolls the chart and posts the sample value for display. When the index reaches arr.length,
	 * the task stops and rewinds to 0. OneTime must be positive, because Timer.schedule rejects a
	 * zero period.
	 */
	public void playHuadong() {
		TimerTasks = new TimerTask() {

			@Override
			public void run() {
				final TimerTask self = this;
				// 在界面线程推进，暂停或拖动时已取消的这一次不再推进
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (TimerTasks != self) {
							return;
						}
						// Together the two checks hold only while HualeJigedian is less than
						// arr.length.
						if (HualeJigedian != arr.length && HualeJigedian <= arr.length) {

							HualeJigedian++;

							// The scroll target is one spacing ahead: index 151 at 3.0 px gives
							// 456.
							BigDecimal setScale0 = new BigDecimal(String
									.valueOf(everyDianJuli + everyDianJuli
											* HualeJigedian)).setScale(0,
									BigDecimal.ROUND_HALF_UP);
							arrIndesk = setScale0.intValue();

							// 是刷新之后所在的固定位置坐标
							mView.scrollEnd(arrIndesk);
							// After the last increment the index equals arr.length; the
							// out-of-range read is caught, and the previous value stays shown.
							try {
								TextCanshu = String.valueOf(arr[HualeJigedian]);
							} catch (IndexOutOfBoundsException e) {
							}

							BigDecimal setScale1 = new BigDecimal(
									String.valueOf(HualeJigedian * oneTime * 1000))
									.setScale(0, BigDecimal.ROUND_HALF_UP);
							huadongTime = setScale1.intValue();
							Log.d("滑动时长", String.valueOf(huadongTime));
							Message msg = new Message();
							msg.what = 1;
							savehandler.sendMessage(msg);

						} else {

							TimerTasks.cancel();
							TimerTasks = null;
							timer.cancel();
							timer.purge();
							timer = null;
							HualeJigedian = 0;
							Log.d("走了吗", String.valueOf(mView.getScrollX()));

						}
					}
				});
			}
		};

		// A cancelled java.util.Timer cannot schedule again, so code that cancels it also nulls
		// it, and a fresh one is made here.
		if (timer == null) {
			timer = new Timer();
		}

		timer.schedule(TimerTasks, 1000, OneTime);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with registerReceiver in sounds(); the player is released last.
		unregisterReceiver(receiver);
		if (timer != null) {
			timer.cancel();
		}
		if (time != null) {
			time.cancel();
		}
		player.release();
	}

	/**
	 * 键盘按下
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Stops the audio before finishing; onDestroy then releases the player.
			player.stop();
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Keeps the volume bar in step with volume changes made outside it, such as hardware keys,
	 * except while the user is dragging it.
	 */
	private BroadcastReceiver receiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			if ("android.media.VOLUME_CHANGED_ACTION".equals(intent.getAction())) {
				int volume = 0;
				if (!isScool) {

					volume = ((AudioManager) context
							.getSystemService(Context.AUDIO_SERVICE))
							.getStreamVolume(AudioManager.STREAM_MUSIC);
					seekbar_call.setProgress(volume);
				}
			}
		}
	};

	/**
	 * 缩放动作
	 */
	public void suofang() {
		// Switches between three spacings: base (everyChangliang), half and quarter. Spreading the
		// fingers (scale above 1) moves one step toward base, and pinching moves one step toward
		// quarter; at either end the spacing stays and a toast says so. The equality checks hold
		// because everyDianJuli is always recomputed by the same division. Example: base 3.0,
		// pinched, becomes 1.5 with lineWidth 3600.
		if (scale > 1) {// 手势放大
			if (everyDianJuli == everyChangliang) {
				everyDianJuli = StringUtil.division(HistoryView.screenWidth / 3,
						everyTime * 60, 5);
				HistoryView.setWide(everyDianJuli * 2);
				HistoryView.setShujubili(1);
				lineWidth = (int) (everyDianJuli * (arr.length - 1));
				showTextToast("已是最大比例");

			} else if (everyDianJuli == everyChangliang / 2) {
				everyDianJuli = StringUtil.division(HistoryView.screenWidth / 3,
						everyTime * 60, 5);
				HistoryView.setWide(everyDianJuli * 2);
				HistoryView.setShujubili(1);
				lineWidth = (int) (everyDianJuli * (arr.length - 1));
				showTextToast("x4");

			} else if (everyDianJuli == everyChangliang / 4) {
				everyDianJuli = StringUtil.division(HistoryView.screenWidth / 3,
						everyTime * 60, 5) / 2;
				HistoryView.setWide(everyDianJuli * 2);
				HistoryView.setShujubili(2);
				lineWidth = (int) (everyDianJuli * (arr.length - 1));
				showTextToast("x2");

			}

			mView.invalidate();
		} else {
			if (everyDianJuli == everyChangliang) {
				everyDianJuli = StringUtil.division(HistoryView.screenWidth / 3,
						everyTime * 60, 5) / 2;
				HistoryView.setWide(everyDianJuli * 2);
				HistoryView.setShujubili(2);
				lineWidth = (int) (everyDianJuli * (arr.length - 1));
				showTextToast("x2");

			} else if (everyDianJuli == everyChangliang / 2) {
				everyDianJuli = StringUtil.division(HistoryView.screenWidth / 3,
						everyTime * 60, 5) / 4;
				HistoryView.setWide(everyDianJuli * 2);
				HistoryView.setShujubili(4);
				lineWidth = (int) (everyDianJuli * (arr.length - 1));
				showTextToast("x1");

			} else if (everyDianJuli == everyChangliang / 4) {
				everyDianJuli = StringUtil.division(HistoryView.screenWidth / 3,
						everyTime * 60, 5) / 4;
				HistoryView.setWide(everyDianJuli * 2);
				HistoryView.setShujubili(4);
				lineWidth = (int) (everyDianJuli * (arr.length - 1));
				showTextToast("已是最小比例");

			}

			mView.invalidate();

		}
	}

	private float scale;

	/**
	 * 缩放算法
	 * 
	 * @param event
	 */
	private void getGestures(MotionEvent event) {
		// Needs two or more pointers; marks the gesture as a pinch so that ACTION_UP runs suofang.
		if (event.getPointerCount() >= 2) {
			Twoorone = 1;
			float disX = event.getX(0) - event.getX(1);
			float disY = event.getY(0) - event.getY(1);
			float fingerSpace = (float) Math.sqrt(disX * disX + disY * disY);// 两指之间的距离

			// 距上次处理超过100毫秒，且两手指距离变化大于一个值
			if (mFingerSpace != 0) {
				if ((System.currentTimeMillis() - mStartTime) > 100
						&& Math.abs(fingerSpace - mFingerSpace) > MIN_MOVE_DISTANCE) {
					// Example: a spacing that grows from 300 px to 450 px gives scale 1.5. Changes
					// of 15 px or less, or within 100 ms of the last update, leave scale as it
					// was.
					scale = (fingerSpace / mFingerSpace);// 算出放大缩小倍数（只是个float的倍数）

					// 刷新一下开始时间
					Log.d("scale", String.valueOf(scale));
					mStartTime = System.currentTimeMillis();

					rawX = (int) event.getX();
					rawY = (int) event.getY();

					// 现在的两指距离变成了，以前的两指距离。后面再有缩放的时候，要先前后两指距离相减，然后判断大小

					mFingerSpace = fingerSpace;
				}
			} else {
				// The first two-finger sample only stores the spacing. mFingerSpace is never
				// cleared, so a later pinch is compared with the spacing stored last.
				mFingerSpace = fingerSpace;

			}
		}
	}

	private int rawX = 0;
	private int rawY = 0;
	private int lastX = 0;
	private int lastY = 0;
	private int lastZ = 0;
	int offsetZ = 0;

	int lastMove = 0;

	int lastMoves = 0;

	int lastMovess = 0;

	int up = 0;

	int scollerX = 0;

	/**
	 * Reuses one Toast so rapid zoom steps replace its text instead of queuing new toasts.
	 */
	private void showTextToast(String text) {
		if (mToast == null) {
			mToast = Toast
					.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT);
		} else {
			mToast.setText(text);
		}
		mToast.show();
	}

	/** 是否正在播放 */
	private boolean ifplay = false;

}
