/*
 * Shows one stored fetal heart monitoring record, chosen by the "Taixin" intent extra, as a
 * scrollable curve with audio playback kept in step with it. Loading goes through savehandler:
 * message 4 reads the local database. When the record or its sound file is absent, RecSmsToPost
 * fetches it by POST, stores it, then sends message 0 to draw the curve and message 2 to download
 * the audio. Both paths derive the same scale fields from the sample string and the mm:ss
 * duration. Playback runs two timers that must stay in step: a 100 ms clock driving times_tv, and
 * a per-sample task advancing HualeJigedian and the scroll.
 */
package com.dratemex.newdoctor.ui.activity;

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
import com.dratemex.newdoctor.gravida.HistoryView;
import com.dratemex.newdoctor.gravida.Listener;
import com.dratemex.newdoctor.model.BlPFetalheartmonitor;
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
 * 胎心监护历史曲线与录音回放
 */
public class GravidaActivity extends Activity {
    private ImageView im_back;
    HistoryView mView;
    private File files;
    Context context;
    /**
     * Handed to HistoryView in dataHeji before the samples are added; nothing else in this class
     * fills it.
     */
    private LinkedList<Listener.TimeData> dataList = null;
    /**
     * Seconds covered by one sample, 1 / everyTime; with 2 samples per second it is 0.5. It is set
     * only in geshihuaTime and playLocation, so it stays 0 until the curve is first dragged or
     * played.
     */
    double oneTime;
    /**
     * oneTime in whole milliseconds, rounded half up, used as the period of the per-sample timer
     * in playHuadong; 0.5 s gives 500.
     */
    int OneTime;
    String Taixinshuju;
    String sounds;
    /**
     * Record length in seconds from the mm:ss duration, e.g. "20:00" gives 1200.
     */
    int NowTime;
    /**
     * Duration text as stored, e.g. "20:00". The clock handler stops when times_tv shows exactly
     * this string, so it has to match the %02d:%02d format used there.
     */
    String jianhuTime;
    /**
     * Curve width in pixels at the current zoom, (arr.length - 1) * everyDianJuli; touch handling
     * keeps the scroll offset inside 0..lineWidth.
     */
    int lineWidth;
    private TextView tv_taidongnumber_history;
    private TextView tv_taixinlvnumbers;
    private TextView tv_taixinlvnumber;
    private TextView times_tv, times_tv1;
    private SeekBar seekbar_call;
    public static final int PRESS = 0x1;
    public static final int AMPLIFICATION = 0x7;
    public static final int NARROW = 0x8;
    private static final int SETTING_SECOND_ID = 0x66;
    private static final int SETTING_100MILLISECOND_ID = 0x67;
    private TextView bt_play, bt_zixuns;
    int rawZ;
    private String locationSounds;
    private String voiceLocation;
    private long mStartTime;
    private static final float MIN_MOVE_DISTANCE = 15; // 最小缩放距离
    private int loading = 0; // 曲线数据是否已加载
    private Toast mToast = null;
    private int Twoorone = 0; // 是否双指头触屏
    float mFingerSpace = 0; // 两点距离
    /**
     * Samples per second, (arr.length - 1) / NowTime; 2401 samples over 1200 s gives 2.
     */
    double everyTime;
    /**
     * Pixels per sample at the current zoom: a third of the screen width divided by the samples in
     * one minute, so a third of the screen shows 60 seconds. With width 1080 and 2 samples per
     * second this is 360 / 120 = 3 px. suofang sets it to half or a quarter of that.
     */
    double everyDianJuli;
    /**
     * Holds the full-zoom spacing so suofang can tell the current level by comparing everyDianJuli
     * with it, with half of it or with a quarter of it.
     */
    double everyChangliang = 0; //每个单位实际的长度
    private float scale; //缩放比例
    int pianyiliang = 0;
    int firstIn = 0;
    int notFuzhi = 0;
    int kuaisubianliang = 0;
    int allJuli = 0;
    int kuaisuhuadong = 0;
    int kuaisuhuadong1 = 0;
    int firstUp = 0;
    private TextView jianyi, bt_jianyi;
    String Taixin;
    private String isZixun;
    private String TextCanshu;
    private String[] taidongzuobiao;
    /**
     * Fetal movement positions parsed from getFetal_position; dataHeji scales each by 1.7 to find
     * the sample a marker follows.
     */
    private int[] arrs;
    int arrIndesk = 0;
    int huadongTime = 0;
    int playHuadong = 0;
    int huadongTimes = 0; //存储此时的精确到秒为单位的时间
    /**
     * Index into arr of the sample at the current playback or scroll position; it is converted to
     * milliseconds as HualeJigedian * oneTime * 1000 for seeking.
     */
    private int HualeJigedian = 0;
    int NowTime2;
    /**
     * Heart rate samples parsed from the comma-separated getImgfilepath string.
     */
    int[] arr;

    private int ishuadong = 0;
    private int isreturnScreen = 0;
    private int rawX = 0, rawY = 0; // 当前点
    private int lastX = 0, lastY = 0, lastZ = 0; // 上次的值
    int offsetZ = 0;
    int lastMove = 0;
    int lastMoves = 0;
    int lastMovess = 0;
    int up = 0;
    int scollerX = 0;
    private boolean ifplay = false; // 判断是否在播放音乐
    private MediaPlayer player = null; // 播放器
    private String musicName = null;
    /**
     * True once the MediaPlayer has its data source prepared; later plays only call start() to
     * resume.
     */
    private boolean iffirst = false;
    private boolean isChanging = false;
    private int isPlay = 0;
    AudioManager audioManager;
    int numCount = 0;
    /**
     * True while the volume SeekBar is being dragged, so the volume broadcast does not move the
     * bar under the finger.
     */
    private boolean isScool = false;

    private Timer mTimer;
    private TimerTask mTimerTask;
    private static final String MYTIMER_TAG = "MYTIMER_LOG";
    /**
     * Clock ticks of mlTimerUnit ms since 00:00. geshihuaTime sets it to seconds * 10 when the
     * curve is dragged, so the clock continues from the dragged position.
     */
    private long mlCount = 0;
    /**
     * Clock tick length in ms; timeThread uses the tenths setting for 100 and the whole-second
     * setting for 1000.
     */
    private long mlTimerUnit = 100;
    /**
     * time and task drive the times_tv clock, while timer and TimerTasks below drive the
     * per-sample curve advance. Each pair is cancelled and set to null together, so the null
     * checks tell whether it is running.
     */
    private Timer time = null;
    private TimerTask task = null;
    private Handler handlerTime = null;
    private Message msg = null;
    private boolean bIsRunningFlg = false;// true 运行，false 暂停
    private int settingTimerUnitFlg = SETTING_100MILLISECOND_ID;
    private int isyunxunhuadong = 0;
    /**
     * Created up front. After every cancel it is set to null and playHuadong makes a new one,
     * since a cancelled java.util.Timer accepts no new tasks.
     */
    Timer timer = new Timer();
    int counter = 0;
    int isRestart = 0;
    /**
     * The per-sample task currently scheduled; each tick compares itself with this field to drop
     * work queued after a cancel or a replacement.
     */
    TimerTask TimerTasks = null;
    private TaiXinEveryMethod taiXinEveryMethod;
    public BlPFetalheartmonitor blPFetalheartmonitor;
    /**
     * Number of fetal movements. A value of 0 skips marker placement in dataHeji, and it is forced
     * to 0 when the position list fails to parse.
     */
    private int Taidongcishu = 0;

    /**
     * Runs the loading and display steps on the main thread: 0 draws the curve, 1 shows TextCanshu
     * as the current rate, 2 starts the audio download, and 4 opens the database and loads the
     * record.
     */
    private Handler savehandler = new Handler() {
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
                            // The sound path from the record is appended to
                            // BaseConstant.MedicalUrl to form the download URL; DownLoad works on
                            // its own thread and sets isplay once the file is written.
                            URL url = new URL(BaseConstant.MedicalUrl + sounds);
                            DownLoad(url);
                        } else {
                            // With no sound path, no download starts and the play button is
                            // enabled right away.
                            isplay = 1;
                        }
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    }
                    break;
                case 4:
                    //本地数据
                    initDataBase();
                    // The query can run only after initDataBase has created taiXinEveryMethod.
                    // RecSmsToPost and DownLoad use the same helper, so this message has to be
                    // handled before either of them.
                    BlPFetalheartmonitor blPFetalheartmonitor = initDataQuery();
                    checkInitDataQueryIsNull(blPFetalheartmonitor);
                    break;
            }
        }

        ;
    };

    /**
     * Binds the views and click handlers and creates the MediaPlayer. It has to run before
     * sounds() and the completion listener in onCreate, which use seekbar_call and player.
     */
    public void init() {
        tv_taidongnumber_history = (TextView) this.findViewById(R.id.tv_taidongnumber_doc);

        tv_taixinlvnumbers = (TextView) this.findViewById(R.id.tv_taixinlvnumbers);
        times_tv = (TextView) this.findViewById(R.id.times_tv);

        times_tv1 = (TextView) this.findViewById(R.id.times_tv1);
        mView = (HistoryView) this.findViewById(R.id.view_gravida);
        seekbar_call = (SeekBar) this.findViewById(R.id.seekbar_call_doc);
        bt_play = (TextView) this.findViewById(R.id.bt_play);
        im_back = (ImageView) this.findViewById(R.id.im_backs);
        bt_jianyi = (TextView) this.findViewById(R.id.bt_jianyi);
        im_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GravidaActivity.this.finish();
            }
        });
        bt_jianyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Playback is paused first, so the audio and both timers stop before the feedback
                // page opens.
                if (ifplay) {
                    daduan();
                }
                LogUtils.d("TaiXin==" + Taixin);
                Intent intent = new Intent(context, H5Activity.class);
                // The record id is passed as fetalheartmonitor_id, so the page opens feedback for
                // this record.
                intent.putExtra("url", BaseConstant.TXUrl + "fetalbeats/BlPFetalheartmonitor/toJumppregnantWomanFeedback.action?fetalheartmonitor_id=" + Taixin);
                intent.putExtra("hideTitle", "建议");
                startActivity(intent);
            }
        });
        player = new MediaPlayer();
        bt_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isplay becomes 1 only once an audio path is settled (a stored file, a finished
                // download, or no sound path at all); until then a press only shows a toast.
                if (isplay == 1) {
                    switch (v.getId()) {
                        case R.id.bt_play:
                            playLocation(voiceLocation);
                            break;

                    }
                } else {
                    Toast.makeText(context, "未发现音频,请等待3-5秒再播放...", Toast.LENGTH_LONG).show();
                }
            }

        });


    }

    /**
     * Set by DownLoad, by a usable stored path, or when the record has no sound path; the play
     * button checks it.
     */
    private int isplay = 0; //是否有可播放的音频.0为没有.1为有

    /**
     * Ties the volume SeekBar to STREAM_MUSIC: its range is the stream's maximum and its start is
     * the current level. It also registers the volume-change receiver, which onDestroy
     * unregisters, so it must be called once per create.
     */
    public void sounds() {
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        //获取最大音乐音量
        int streamMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        //Seekbar最大值
        seekbar_call.setMax(streamMaxVolume);
        numCount = streamMaxVolume;

        //获取当前的音乐的音量
        int streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        //设置进度条的当前进度
        seekbar_call.setProgress(streamVolume);
        seekbar_call.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                isScool = false;
                //当拖动SeekBar结束的时候调用此方法
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isScool = true;
                //当拖动SeekBar开始的时候调用此方法
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Dragging the bar sets both the music and the system volume to the same level,
                // then reads the music volume back so the bar shows the level the system actually
                // applied.
                audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                //把音乐和系统音量设置为当前进度
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);

                audioManager.setStreamVolume(AudioManager.STREAM_SYSTEM, progress, 0);

                int streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                //设置进度条的当前进度
                seekbar_call.setProgress(streamVolume);
            }

        });
        IntentFilter filter = new IntentFilter("android.media.VOLUME_CHANGED_ACTION");
        registerReceiver(receiver, filter);
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("android.media.VOLUME_CHANGED_ACTION".equals(intent.getAction())) {
                // Hardware volume changes move the bar only when the user is not dragging it.
                if (!isScool) {
                    AudioManager mAudiomanage = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                    int currentVolume = mAudiomanage.getStreamVolume(AudioManager.STREAM_MUSIC);
                    seekbar_call.setProgress(currentVolume);
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_history);
        // Later callbacks and handlers use context, so it is set before init and before loading
        // starts.
        context = GravidaActivity.this;
        dataList = new LinkedList<Listener.TimeData>();
        Taixin = getIntent().getStringExtra("Taixin");
        isZixun = getIntent().getStringExtra("iszx");
        init();

        // everyDianJuli is derived from HistoryView.screenWidth. When that width is still 0, the
        // load message is sent from a thread after one second instead of at once, because a 0
        // width would give 0 pixels per sample and a zero-width curve.
        if (HistoryView.screenWidth == 0) {
            new Thread() {
                @Override
                public void run() {
                    try {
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
        // sounds() needs seekbar_call, which init has just bound.
        sounds();
        // At the end of the audio, the button and ifplay revert. iffirst stays true, so the next
        // play resumes the same prepared source.
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {

                bt_play.setText("播放");
                ifplay = false;


            }
        });

        // Only builds the clock handler; the clock itself starts in startTime when playback
        // begins.
        timeThread();

    }

    /**
     * Fetches the record from the server when the database has none or its sound file is gone. On
     * success it derives the same fields as checkInitDataQueryIsNull and writes the record into
     * the database. It then queues message 0 to draw and message 2 to download, so the draw runs
     * before the download starts. A false result shows a toast, and onFailure does nothing.
     */
    public void RecSmsToPost() {
        blPFetalheartmonitor = new BlPFetalheartmonitor();
        blPFetalheartmonitor.setFetalheartmonitorid(Taixin);
        String str = new Gson().toJson(blPFetalheartmonitor);

        Utils.post(context, BaseConstant.TXUrl + "fetalbeats/BlPFetalheartmonitor/getBlPFetalheartmonitorApp", str,
                new AsyncTaskInterface.OnHttpCallBack() {
                    @Override
                    public void onSuccess(String data, Boolean result, String info) {
                        if (result) { // 请求响应成功
                            Utils.showToast(context, "加载曲线中......");
                            blPFetalheartmonitor = new Gson().fromJson(data,
                                    new TypeToken<BlPFetalheartmonitor>() {
                                    }.getType());
                            times_tv1.setText("/" + blPFetalheartmonitor.getMonitortime());

                            String sjHeartRate = blPFetalheartmonitor.getImgfilepath();
                            Taixinshuju = sjHeartRate;
                            sounds = blPFetalheartmonitor.getSoundfilepath();
                            LogUtils.d("网络上获取的地址=" + sounds);
                            jianhuTime = blPFetalheartmonitor.getMonitortime();
                            // The duration is split at the first colon into minutes and seconds. A
                            // value without a colon makes indexOf return -1, and substring then
                            // throws.
                            String Ming = jianhuTime.substring(0, jianhuTime.indexOf(":"));
                            int valuemM0 = Integer.parseInt(Ming);
                            String Miao = jianhuTime.substring(jianhuTime.indexOf(":") + 1);
                            int valuemM1 = Integer.parseInt(Miao);
                            if (blPFetalheartmonitor.getMovement_number() != null && !blPFetalheartmonitor.getMovement_number().equals("")) {
                                tv_taidongnumber_history.setText(blPFetalheartmonitor.getMovement_number());
                                // The count is read back from the TextView just set, so a
                                // non-numeric value throws NumberFormatException here.
                                Taidongcishu = Integer.parseInt(tv_taidongnumber_history.getText().toString());
                            } else {
                                tv_taidongnumber_history.setText("0");
                            }
                            // An empty position string splits to one empty element whose parse
                            // fails; the catch then sets the count to 0 so no markers are drawn.
                            taidongzuobiao = blPFetalheartmonitor.getFetal_position().split(",");
                            try {
                                arrs = StringToInt(taidongzuobiao);
                            } catch (NumberFormatException e) {
                                Taidongcishu = 0;
                            }
                            NowTime = valuemM0 * 60 + valuemM1;
                            String[] spilt = sjHeartRate.split(",");
                            arr = StringToInt(spilt);
                            // Worked example with 2401 samples over 1200 s on a 1080 px screen:
                            // everyTime = 2, everyDianJuli = (1080 / 3) / 120 = 3 px, and
                            // lineWidth = 2400 * 3 = 7200 px. screenWidth / 3 is integer division.
                            everyTime = StringUtil.division(arr.length - 1, NowTime, 5);
                            everyDianJuli = StringUtil.division((HistoryView.screenWidth / 3), (everyTime * 60), 5);
                            // Computed the same way as everyDianJuli, so the two start out equal,
                            // which is the full-zoom level in suofang.
                            everyChangliang = StringUtil.division((HistoryView.screenWidth / 3), (everyTime * 60), 5);
                            lineWidth = (int) ((arr.length - 1) * everyDianJuli);
                            // The value passed is twice the per-sample spacing, matching dataHeji
                            // adding only every second sample.
                            HistoryView.setWide(everyDianJuli * 2);
                            loading = 1;

                            // Stores the fetched record in the database under Taixin together with
                            // isZixun.
                            taiXinEveryMethod.doctorNoKeyInsertData(blPFetalheartmonitor.getImgfilepath(), blPFetalheartmonitor.getMovement_number(), blPFetalheartmonitor.getMonitortime(), blPFetalheartmonitor.getFetal_position(), blPFetalheartmonitor.getSoundfilepath(), blPFetalheartmonitor.getCreat_time(), isZixun, Taixin);

                            Message msg = new Message();
                            msg.what = 0;
                            savehandler.sendMessage(msg);

                            Message msgs = new Message();
                            msgs.what = 2;
                            savehandler.sendMessage(msgs);


                        } else {
                            Utils.showToast(context, "上传失败");
                        }
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {

                    }

                    @Override
                    public void onCancelled() {

                    }

                    @Override
                    public void onFailure(HttpException e, String info) {

                    }

                    @Override
                    public void onStart() {

                    }
                });
    }

    /**
     * Feeds the curve to HistoryView. Every second sample (i = 0, 2, 4, ...) is added, and after a
     * sample a movement marker is added when some position times 1.7, rounded half up, equals that
     * i. For example, a position of 100 gives 170, so a marker follows sample 170. When the
     * positions failed to parse, Taidongcishu is 0 and arrs is never read.
     */
    public void dataHeji() {
        try {
            mView.setDataList(dataList);
        } catch (NullPointerException e) {
        }

        // 添加曲线数据,并在胎动位置做标记
        for (int i = 0; i < arr.length; i += 2) {
            int number = i;
            Listener.TimeData data = new Listener.TimeData(arr[number]);
            mView.addBeat(data);
            if (Taidongcishu != 0) {
                for (int j = 0; j < Taidongcishu; j++) {
                    BigDecimal bd_tmp01 = new BigDecimal(String.valueOf((double) arrs[j] * 1.7));
                    int ibili = bd_tmp01.setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
                    if (i == ibili) {
                        mView.addSelfBeat();
                    }
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {


            case MotionEvent.ACTION_DOWN:
                rawX = (int) event.getRawX();
                rawY = (int) event.getRawY();
                lastX = rawX;
                lastY = rawY;
                // Stops the curve following the audio during the drag; the player keeps playing
                // and the clock keeps ticking until the finger lifts.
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
                if (Twoorone == 1)
                    suofang();
                //松开手指时把越界的滚动拉回范围内
                if (mView.getScrollX() < 0) {
                    // Scrolled to -40, the view moves back by +40; scrolled to 7300 with a
                    // lineWidth of 7200, it moves back by -100.
                    mView.smoothScrollBy(-mView.getScrollX(), 0);
                } else if (mView.getScrollX() > lineWidth) {
                    mView.smoothScrollBy(-(mView.getScrollX() - lineWidth), 0);
                }
                // Seeks to the sample index left by the drag, e.g. index 300 at 0.5 s per sample
                // gives 150000 ms. oneTime comes from the drag's geshihuaTime or from an earlier
                // play.
                huadongTime = new BigDecimal(String.valueOf(HualeJigedian * oneTime * 1000)).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
                player.seekTo(huadongTime);
                if (ifplay) {
                    // DOWN cancelled the previous per-sample task, so a fresh one is scheduled
                    // from the new index.
                    playHuadong();
                }
                Twoorone = 0;
                Log.d("up", "up");

                break;
            case MotionEvent.ACTION_MOVE:
                // Moves are ignored until a record has been parsed, because the scroll math needs
                // arr and everyDianJuli.
                if (loading == 1) {
                    getGestures(event);
                    rawX = (int) event.getRawX();
                    rawZ = (int) event.getRawX();
                    int movemless = rawX - lastX;
                    pianyiliang = mView.getScrollX();
                    if (Twoorone == 0) { //当没有进行手势双指滑动事件时，执行
                        // Inside the range the view follows the finger. The sample under the
                        // scroll offset is scrollX / everyDianJuli rounded half up, e.g. 900 / 3 =
                        // 300, and its rate and time are shown.
                        if (pianyiliang >= 0 && pianyiliang <= lineWidth) {
                            // 支持手指移动
                            mView.smoothScrollBy(-movemless, 0);
                            try {
                                double division = StringUtil.division(mView.getScrollX(), everyDianJuli, 5);
                                int numbertaixin = new BigDecimal(String.valueOf(division)).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
                                HualeJigedian = new BigDecimal(String.valueOf(division)).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
                                tv_taixinlvnumbers.setText(String.valueOf(arr[numbertaixin]));
                                geshihuaTime(numbertaixin);
                            } catch (ArithmeticException e) {
                            }

                        } else {
                            Log.d("停止滑动", "停止滑动时间：" + String.valueOf((int) (System.currentTimeMillis())));
                            // Outside the range, only a move back toward it is allowed: past the
                            // end only a scroll to the left (finger moving right), and before the
                            // start only a scroll to the right.
                            if (pianyiliang > lineWidth && -movemless < 0) {
                                mView.smoothScrollBy(-movemless, 0);
                            } else if (pianyiliang < 0 && -movemless > 0) {
                                mView.smoothScrollBy(-movemless, 0);
                            }
                        }
                    }
                }
                Log.d("move", "move");
                break;
        }
        lastX = rawX;
        return true;
    }

    /**
     * Parses each element with Integer.parseInt. The first bad element, including an empty string,
     * throws NumberFormatException to the caller, and no partial array is returned.
     */
    public int[] StringToInt(String[] input) {
        int[] output = new int[input.length];
        for (int i = 0; i < input.length; i++) {
            output[i] = Integer.parseInt(input[i]);
        }
        return output;
    }

    // 下载网络音频文件
    public void DownLoad(final URL url) {
        new Thread(new Runnable() {
            @Override
            public void run() {

                try {
                    Thread.sleep(2000);
                    FileOutputStream fos = null;
                    InputStream is = null;
                    String a = Environment
                            .getExternalStorageDirectory().getAbsolutePath()
                            .toString() + "/taltavel/data/";

                    // 名字
                    String fileName = System.currentTimeMillis() + ".wav";
                    // 保存下载音频的路径
                    File file = new File(a);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    files = new File(file.getAbsolutePath(), fileName);

                    fos = new FileOutputStream(files);
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.setRequestMethod("GET");
                    conn.setConnectTimeout(5000);
                    if (conn.getResponseCode() == 200) {
                        is = conn.getInputStream();
                        byte[] data = WebTools.getData(is);
                        fos.write(data);
                        isplay = 1; // 下载完毕后，播放按钮立即可用
                        // 音乐播放的位置
                        voiceLocation = files.getAbsolutePath();
                        LogUtils.d("下载文件后的声音的路径为:files.getAbsolutePath()====="+files.getAbsolutePath()+"TaiXin====="+Taixin);
                        // Records the downloaded path for this record id; on a later open,
                        // checkInitDataQueryIsNull plays a stored path directly when that file
                        // exists.
                        taiXinEveryMethod.UpdateShengYin(files.getAbsolutePath(),Taixin);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    static class WebTools {
        /**
         * Reads the stream to its end in 5000-byte chunks and returns all bytes in one array, so
         * the whole file is held in memory; the stream is not closed here.
         */
        public static byte[] getData(InputStream is) throws Exception {
            byte[] buffer = new byte[5000];
            int len;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            while ((len = is.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toByteArray();
        }
    }

    /**
     * Builds the clock handler. With mlTimerUnit at 100 the clock counts tenths: each tick adds 1
     * to mlCount and the shown seconds are mlCount / 10, so 1505 ticks give 150 s, shown as 02:30.
     * When the text already equals jianhuTime, the clock stops and resets instead of counting.
     */
    public void timeThread() {

        if (1000 == mlTimerUnit) {
            settingTimerUnitFlg = SETTING_SECOND_ID;
            times_tv.setText(R.string.init_time_second);

        } else if (100 == mlTimerUnit) {
            settingTimerUnitFlg = SETTING_100MILLISECOND_ID;
            times_tv.setText(R.string.init_time_100millisecond);

        }
        handlerTime = new Handler() {
            public void handleMessage(android.os.Message msg) {
                if (msg.what == 1) {
                    if (times_tv.getText().toString().equals(jianhuTime)) {
                        // stop() clears mlCount and the text, so the end of the record shows the
                        // initial time again.
                        stop();
                    } else {
                        mlCount++;

                        int Value = 0;
                        int TimeMM = 0;
                        int TimeSS = 0;

                        if (SETTING_SECOND_ID == settingTimerUnitFlg) {

                            Value = (int) mlCount;

                        } else if (SETTING_100MILLISECOND_ID == settingTimerUnitFlg) {

                            Value = (int) (mlCount / 10);
                        }

                        TimeMM = Value / 60;
                        TimeSS = Value % 60;


                        try {
                            if (SETTING_SECOND_ID == settingTimerUnitFlg) {
                                times_tv.setText(String.format("%1$02d:%2$02d", TimeMM, TimeSS));

                            } else if (SETTING_100MILLISECOND_ID == settingTimerUnitFlg) {

                                times_tv.setText(String.format("%1$02d:%2$02d", TimeMM, TimeSS));
                            }
                        } catch (Exception e) {

                            times_tv.setText(TimeMM + ":" + TimeSS);
                            e.printStackTrace();
                        }
                    }
                }

                super.handleMessage(msg);
            }
        };
    }

    /**
     * Starts the clock at most once; while time is non-null, further calls do nothing. The daemon
     * Timer posts message 1 every mlTimerUnit ms, starting one unit after the call.
     */
    public void startTime() {
        if (null == time) {
            if (null == task) {
                task = new TimerTask() {

                    @Override
                    public void run() {
                        // The first tick creates the message; later ticks take a pooled one from
                        // Message.obtain.
                        if (msg == null) {

                            msg = new Message();
                        } else {

                            msg = Message.obtain();
                        }

                        msg.what = 1; // message
                        handlerTime.sendMessage(msg);
                    }
                };
            }
            time = new Timer(true);
            time.schedule(task, mlTimerUnit, mlTimerUnit);
        }
    }

    public void stop() {
        if (null != time) {
            task.cancel();
            task = null;
            time.cancel();
            time.purge();
            time = null;
            // Drops clock ticks already queued, so the text cannot advance after the reset below.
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

    /**
     * Pauses playback from outside the play button. The clock text is turned back into a sample
     * index so the next play starts where this one stopped: "02:30" is 150 s, and 150 / 0.5 s per
     * sample gives index 300. Both timers are then cancelled and the player is paused.
     */
    public void daduan() {
        isRestart = 1; // 是否为重开启的标志

        String s = times_tv.getText().toString();
        int fei = Integer.parseInt(s.substring(0, s.indexOf(":")));
        int ci = Integer.parseInt(s.substring(s.indexOf(":") + 1));
        NowTime2 = fei * 60 + ci;
        if (TimerTasks != null) {
            TimerTasks.cancel();
            TimerTasks = null;
            timer.cancel();
            timer.purge();
            timer = null;
        }
        double division = StringUtil.division(NowTime2, oneTime, 5);

        HualeJigedian = new BigDecimal(String.valueOf(division)).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
        if (time != null) {
            task.cancel();
            time.cancel();
            task = null;
            time = null;
        }
        // Removing queued ticks keeps the clock from moving on after the pause.
        handlerTime.removeMessages(msg.what);
        bt_play.setText("播放");
        player.pause();
        ifplay = false;

    }

    /**
     * Shows the time of a sample index and moves the clock there. Index 300 at an oneTime of 0.5
     * gives 150 s, shown as 02:30, and mlCount becomes 1500 so the next tick continues from it.
     * The parameter shadows the field of the same name.
     */
    public void geshihuaTime(int HualeJigedian) {

        oneTime = StringUtil.division(1, everyTime, 5);
        huadongTimes = new BigDecimal(String.valueOf(HualeJigedian * oneTime)).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
        int TimeMM = huadongTimes / 60;
        int TimeSS = huadongTimes % 60;
        mlCount = huadongTimes * 10;
        times_tv.setText(String.format("%1$02d:%2$02d", TimeMM, TimeSS));
    }


    /**
     * Uses the stored record when there is one. Without one, or when a non-empty stored sound path
     * points at a missing file, it falls back to RecSmsToPost, which draws and downloads again.
     * When the stored path is usable, or there is no path at all, the curve is drawn at once
     * through message 0.
     */
    public void checkInitDataQueryIsNull(BlPFetalheartmonitor blPFetalheartmonitor) {
        if (blPFetalheartmonitor != null) {
            Utils.showToast(context, "加载曲线中......");
            times_tv1.setText("/" + blPFetalheartmonitor.getMonitortime());
            String a = blPFetalheartmonitor.getImgfilepath();
            Taixinshuju = a;
            sounds = blPFetalheartmonitor.getSoundfilepath();
            LogUtils.d("本地数据库的sounds=" + sounds);
            locationSounds = sounds;
            jianhuTime = blPFetalheartmonitor.getMonitortime();
            LogUtils.d(jianhuTime);
            String Ming = jianhuTime.substring(0, jianhuTime.indexOf(":"));
            int valuemM0 = Integer.parseInt(Ming);
            String Miao = jianhuTime.substring(jianhuTime.indexOf(":") + 1);
            int valuemM1 = Integer.parseInt(Miao);
            if (blPFetalheartmonitor.getMovement_number() != null && !blPFetalheartmonitor.getMovement_number().equals("")) {
                tv_taidongnumber_history.setText(blPFetalheartmonitor.getMovement_number());
                Taidongcishu = Integer.parseInt(tv_taidongnumber_history.getText().toString());

            } else {
                tv_taidongnumber_history.setText("0");
            }
            taidongzuobiao = blPFetalheartmonitor.getFetal_position().split(",");
            try {
                arrs = StringToInt(taidongzuobiao);
            } catch (NumberFormatException e) {
                Taidongcishu = 0;
            }
            NowTime = valuemM0 * 60 + valuemM1;
            String[] spilt = a.split(",");
            arr = StringToInt(spilt);
            everyTime = StringUtil.division((arr.length - 1), NowTime, 5);
            everyDianJuli = StringUtil.division((HistoryView.screenWidth / 3), (everyTime * 60), 5);
            everyChangliang = StringUtil.division((HistoryView.screenWidth / 3), (everyTime * 60), 5);
            lineWidth = (int) ((arr.length - 1) * everyDianJuli);
            HistoryView.setWide(everyDianJuli * 2);
            loading = 1;

            // 判断数据库中的声音文件是否还存在,不存在则从网络重新获取
            File fileContent = new File(sounds == null ? "" : sounds);
            if (sounds != null && !sounds.isEmpty() && !fileContent.exists()) {
                RecSmsToPost();
            } else {
                // 数据库的音乐地址有效
                if (sounds != null) {
                    voiceLocation = sounds;
                    isplay = 1;
                }

                Message msg = new Message();
                msg.what = 0;
                savehandler.sendMessage(msg);


            }

        } else {
            RecSmsToPost();
        }
    }

    public BlPFetalheartmonitor initDataQuery() {
        return taiXinEveryMethod.DoctorQueryData(Taixin);
    }

    public void initDataBase() {
        taiXinEveryMethod = new TaiXinEveryMethod(context);
    }

    /**
     * Toggles playback. Before branching, it recomputes oneTime and OneTime, converts
     * HualeJigedian to a millisecond position (e.g. 300 * 0.5 * 1000 = 150000), and starts the
     * clock and the per-sample task; the pause branch cancels them again. The first play prepares
     * the source and seeks, and later plays resume with start().
     */
    public void playLocation(String locationSound) {

        oneTime = StringUtil.division(1, everyTime, 5);
        OneTime = new BigDecimal(String.valueOf(oneTime * 1000)).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
        huadongTime = new BigDecimal(String.valueOf(HualeJigedian * oneTime * 1000)).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
        startTime();
        playHuadong();
        if (!ifplay) {
            isRestart = 0; // 是否为播放重启
            bt_play.setText("暂停");
            if (!iffirst) {
                player.reset();

                try {
                    player.setDataSource(locationSound);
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
            // iffirst is still false only when preparing failed. The button reverts and ifplay
            // stays false, so the next press tries to prepare again.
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
            // Pausing follows the same steps as daduan, turning the clock text back into
            // HualeJigedian so the next play resumes from the time shown.
            isRestart = 1;
            String s = times_tv.getText().toString();
            int fei = Integer.parseInt(s.substring(0, s.indexOf(":")));

            int ci = Integer.parseInt(s.substring(s.indexOf(":") + 1));
            NowTime2 = fei * 60 + ci;
            if (TimerTasks != null) {
                TimerTasks.cancel();
                TimerTasks = null;
                timer.cancel();
                timer.purge();
                timer = null;
            }
            double division = StringUtil.division(NowTime2, oneTime, 5);

            HualeJigedian = new BigDecimal(String.valueOf(division)).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
            task.cancel();
            time.cancel();
            task = null;
            time = null;
            handlerTime.removeMessages(msg.what);
            bt_play.setText("播放");
            player.pause();
            ifplay = false;
        }
    }

    /**
     * Schedules the per-sample advance. After 1 s, then every OneTime ms, a tick on the UI thread
     * moves HualeJigedian one sample forward, scrolls the view and posts message 1 to show that
     * sample's rate. Reaching arr.length cancels the timer and returns the index to 0. An older
     * task left scheduled keeps firing, but the identity check drops its ticks.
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
                        // 每个点的时间间隔推进一个数据点并滚动曲线,到末尾后停止
                        if (HualeJigedian == arr.length || HualeJigedian > arr.length) {
                            TimerTasks.cancel();
                            TimerTasks = null;
                            timer.cancel();
                            timer.purge();
                            timer = null;
                            HualeJigedian = 0;
                            Log.d("走了吗", String.valueOf(mView.getScrollX()));
                        } else {
                            HualeJigedian++;
                            // The scroll target is one sample ahead of the index: (index + 1) *
                            // everyDianJuli rounded half up, e.g. index 300 at 3 px gives 903.
                            arrIndesk = new BigDecimal(String.valueOf(everyDianJuli + HualeJigedian * everyDianJuli)).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
                            mView.scrollEnd(arrIndesk);

                            try {
                                // On the last step the index equals arr.length; the read throws,
                                // is caught, and the previous rate text stays.
                                TextCanshu = String.valueOf(arr[HualeJigedian]);
                            } catch (IndexOutOfBoundsException e) {
                            }
                            huadongTime = new BigDecimal(String.valueOf(HualeJigedian * oneTime * 1000)).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
                            Log.d("滑动时长", String.valueOf(huadongTime));
                            Message msgs = new Message();
                            msgs.what = 1;
                            savehandler.sendMessage(msgs);
                        }
                    }
                });
            }
        };
        if (timer == null) {
            timer = new Timer();
        }

        // The first delay is 1000 ms whatever OneTime is. OneTime must be positive, because
        // Timer.schedule rejects a period of 0.
        timer.schedule(TimerTasks, 1000, OneTime);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
        if (timer != null) {
            timer.cancel();
        }
        if (time != null) {
            time.cancel();
        }
        player.release();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back stops the player before finishing; onDestroy then releases it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            player.stop();
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Moves the zoom one level per pinch among three spacings: everyChangliang, its half and its
     * quarter. In the earlier example these are 3, 1.5 and 0.75 px, with lineWidth 7200, 3600 and
     * 1800, and setShujubili gets 1, 2 or 4 to match. Spreading (scale > 1) moves toward the full
     * spacing and pinching toward the quarter; at either end the level stays and a toast says so.
     * The == tests on doubles hold because each level is the same division result halved or
     * quartered, which is exact in binary.
     */
    public void suofang() {
        if (scale > 1) {

            if (everyDianJuli == everyChangliang) {
                everyDianJuli = StringUtil.division((HistoryView.screenWidth / 3), (everyTime * 60), 5);
                HistoryView.setWide(everyDianJuli * 2);
                HistoryView.setShujubili(1);
                lineWidth = (int) ((arr.length - 1) * everyDianJuli);
                showTextToast("已是最大比例");
            } else if (everyDianJuli == (everyChangliang / 2)) {
                everyDianJuli = StringUtil.division((HistoryView.screenWidth / 3), (everyTime * 60), 5);
                HistoryView.setWide(everyDianJuli * 2);
                HistoryView.setShujubili(1);
                lineWidth = (int) ((arr.length - 1) * everyDianJuli);
                showTextToast("x4");

            } else if (everyDianJuli == (everyChangliang / 4)) {

                everyDianJuli = StringUtil.division((HistoryView.screenWidth / 3), (everyTime * 60), 5) / 2;
                HistoryView.setWide(everyDianJuli * 2);
                HistoryView.setShujubili(2);
                lineWidth = (int) ((arr.length - 1) * everyDianJuli);
                showTextToast("x2");
            }
            mView.invalidate();
        } else {
            if (everyDianJuli == everyChangliang) {
                everyDianJuli = StringUtil.division((HistoryView.screenWidth / 3), (everyTime * 60), 5) / 2;
                HistoryView.setWide(everyDianJuli * 2);
                HistoryView.setShujubili(2);
                lineWidth = (int) ((arr.length - 1) * everyDianJuli);
                showTextToast("x2");

            } else if (everyDianJuli == (everyChangliang / 2)) {
                everyDianJuli = StringUtil.division((HistoryView.screenWidth / 3), (everyTime * 60), 5) / 4;
                HistoryView.setWide(everyDianJuli * 2);
                HistoryView.setShujubili(4);
                lineWidth = (int) ((arr.length - 1) * everyDianJuli);
                showTextToast("x1");
            } else if (everyDianJuli == (everyChangliang / 4)) {
                everyDianJuli = StringUtil.division((HistoryView.screenWidth / 3), (everyTime * 60), 5) / 4;

                HistoryView.setWide(everyDianJuli * 2);
                HistoryView.setShujubili(4);
                lineWidth = (int) ((arr.length - 1) * everyDianJuli);
                showTextToast("已是最小比例");

            }
            mView.invalidate();
        }

    }

    /**
     * With two or more pointers, marks the gesture as a pinch and measures the distance between
     * the first two pointers. The first measurement becomes the baseline. After that, at most
     * every 100 ms and only when the distance has changed by more than MIN_MOVE_DISTANCE, scale
     * becomes new / baseline and the baseline moves to the new distance. For example, 200 px to
     * 260 px gives a scale of 1.3, which zooms in when the fingers lift.
     */
    private void getGestures(MotionEvent event) {

        int pointNum = event.getPointerCount(); // 2个point
        if (pointNum >= 2) {
            Twoorone = 1;
            int xindex = 0;
            int yindex = 1;
            float sumX = event.getX(xindex) - event.getX(yindex);// 获取两个手指x轴的距离和y轴的距离
            float sumY = event.getY(xindex) - event.getY(yindex);
            float newFignerSpace = (float) Math.sqrt(sumX * sumX + sumY * sumY); // 通过勾股定理得出斜边的长度

            if (mFingerSpace == 0) {
                mFingerSpace = newFignerSpace; // 获取两点距离
            } else {
                if (System.currentTimeMillis() - mStartTime > 100) {
                    if (Math.abs(newFignerSpace - mFingerSpace) > MIN_MOVE_DISTANCE) { // 当两点距离
                        // 滑动超过最小的缩放距离 判断放大/缩小
                        scale = newFignerSpace / mFingerSpace; // 放缩的倍数
                        Log.d("scale", String.valueOf(scale));
                        mStartTime = System.currentTimeMillis();

                        rawX = (int) event.getX();
                        rawY = (int) event.getY();
                        mFingerSpace = newFignerSpace;
                    }
                }

            }

        }

    }

    /**
     * Reuses one Toast, so quick zoom steps replace its text instead of queueing several toasts.
     */
    private void showTextToast(String msg) {
        if (mToast == null) {
            mToast = Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(msg);
        }
        mToast.show();
    }
}
