/*
 * Replays a stored fetal heart monitoring record: the heart-rate values in graList are drawn as a
 * scrollable curve on mView with fetal-movement marks taken from the intent, while the recorded
 * audio file plays through a MediaPlayer. Playback runs on two timers that share state with the
 * touch handlers: a 100 ms clock timer (time/task) drives the mm:ss label through handlerTime, and
 * a per-point timer (timer/TimerTasks) advances HualeJigedian and scrolls the curve. Dragging
 * turns the scroll offset into a point index, a shown time and an audio seek position, and
 * pinching switches among three horizontal scales. The scale is computed one second after
 * onCreate, and drags are ignored until then. A consult button uploads the recording as a
 * multipart POST and on success opens a web page in H5Activity, while a seek bar mirrors and sets
 * the media volume.
 */
package com.dratemex.newdoctor.gravida;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.util.LogUtils;
import com.dratemex.newdoctor.BaseConstant;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.db.TaiXinEveryMethod;
import com.dratemex.newdoctor.model.BlPFetalheartmonitor;
import com.dratemex.newdoctor.ui.activity.H5Activity;
import com.dratemex.newdoctor.util.ConfigUtil;
import com.dratemex.newdoctor.util.StringUtil;
import com.dratemex.newdoctor.util.net.Utils;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.Executors;

import org.json.JSONObject;

@SuppressLint("NewApi")
public class GrivadaHistoryActivity extends Activity {

    private static final int SETTING_SECOND_ID = 102;
    private static final int SETTING_100MILLISECOND_ID = 103;

    private ImageView Im_back;
    private Context context;

    private Button bt_play;
    private Button bt_playaa;

    /**
     * 胎儿心跳曲线+胎动
     */
    public MonitorTocoEcgViews mView;
    /**
     * Handed to mView in dataHeji as its data list; this activity adds nothing to it itself, the
     * beats go in through mView.addBeat.
     */
    private LinkedList<Listener.TimeData> dataList;
    public static final int PRESS = 1;

    /**
     * 播放的时间
     */
    private TextView tvTime, tvTime1;
    /**
     * 咨询按钮
     */
    private Button bt_zixun;

    /**
     * 音量调解seekbar
     */
    private SeekBar seekbar_call;

    /**
     * 音量调节的获取
     */
    AudioManager audioManager;

    BlueToothModel blueToothModel;

    private ProgressBar mProgress;

    /**
     * 发送过来的data数据
     */
    private String data;

    /**
     * 录音文件地址
     */
    private String dataloction;

    /**
     * 主键id
     */
    private String zhujian;
    private AlertDialog dialog;

    /**
     * 胎动位置
     */
    int[] arrs;
    /**
     * Equals (points - 1) * everyDianJuli and is recomputed on every zoom step, so the clamping in
     * onTouchEvent follows the current scale.
     */
    int lineWidth;//曲线可滑动的总宽度
    int screenWidth;

    /**
     * 胎心,胎动
     */
    private TextView tv_taixinlvnumbers, tv_taidongnumbers;
    private String[] taidongzuobiao;
    /**
     * Set to 1 by saveHandler once the scale values exist; while it is 0 onTouchEvent ignores
     * drags, so no drag works with a zero point width.
     */
    private int loading = 0;
    private String TextCanshu;

    private Toast mToast = null;

    /**
     * 胎动显示数据库
     */
    private TaiXinEveryMethod taiXinEveryMethod;
    /**
     * 1 while a two-finger gesture is in progress (set in getGestures); it blocks one-finger
     * scrolling and makes ACTION_UP apply suofang, after which it goes back to 0.
     */
    private int Twoorone = 0;

    public static final int AMPLIFICATION = 7, NARROW = 8;

    float zuobiao;
    float zuobiao1;// 放大缩小时两点的坐标
    float mFingerSpace = 0f;
    /**
     * Total recording length in seconds, parsed from the "time" extra.
     */
    int NowTime;
    /**
     * Seconds parsed back from the mm:ss label when playback is paused.
     */
    int NowTime2;
    private long mStartTime;
    private Timer mTimer;
    private TimerTask mTimerTask;
    private int mPosition;
    /**
     * Seconds per data point, 1 / everyTime; for example 2 points per second gives 0.5.
     */
    double oneTime;//一数据多长时间
    /**
     * oneTime in whole milliseconds, used as the period of the curve timer; 0.5 s becomes 500.
     */
    int OneTime;
    /**
     * Point width at the widest zoom level; suofang compares everyDianJuli with it, its half and
     * its quarter to tell the current level.
     */
    double everyChangliang = 0;
    int arrIndesk = 0;
    /**
     * Audio position in milliseconds for point HualeJigedian, index * oneTime * 1000 rounded half
     * up.
     */
    int huadongTime = 0;//语音要到的地方的位置
    int huadongTimes = 0;
    /**
     * Index of the current data point; dragging, each curve tick and pausing move it, and audio
     * seek positions are derived from it.
     */
    private int HualeJigedian = 0;//播放的位置
    /**
     * saveHandler sets this to (points - 1) / NowTime, which is data points per second of
     * recording; the other time values divide by it.
     */
    double everyTime = 0;//每个数据多长时间
    /**
     * Horizontal pixels per data point at the current zoom; scroll offsets are divided by it to
     * get point indexes.
     */
    double everyDianJuli = 0;//每个数据多长距离
    private int pianyiliang = 0;
    private int ishuadong = 0;
    private int isreturnScreen = 0;
    private int rawX = 0;
    private int rawY = 0;
    private int lastX = 0;
    private int lastY = 0;
    private int lastZ = 0;
    private int offerstZ = 0;
    int offsetZ = 0;
    int lastMove = 0;
    int lastMoves = 0;
    int lastMovess = 0;
    int up = 0;
    int scollerX = 0;
    private int lastTime = 0;
    int numCount = 0;
    private boolean isScool = false;
    public ArrayList<Integer> graList = GravadaList.run();// 列表数据
    /**
     * Clock ticks of mlTimerUnit ms; the label shows mlCount / 10 seconds, and geshihuaTime sets
     * it to seconds * 10 so the clock carries on from a dragged position.
     */
    private long mlCount = 0;
    private long mlTimerUnit = 100;
    /**
     * Clock timer and its task; startTime only creates them while time is null, and each stop path
     * cancels and nulls both so the next start builds new ones.
     */
    private Timer time = null;
    private TimerTask task = null;
    private Handler handlerTime = null;
    /**
     * Last tick message, shared with stop, daduan and playLocation, which use its what to drop
     * queued ticks.
     */
    private Message msg = null;
    private boolean bIsRunningFlg = false;
    private int settingTimerUnitFlg = SETTING_100MILLISECOND_ID;
    private String photoPath = "";
    /**
     * True while audio is playing; it decides whether the play button pauses or starts, and
     * whether a finished drag restarts the curve timer.
     */
    private boolean ifplay = false;
    private MediaPlayer player = null;
    private String musicName = null;
    /**
     * Set once the player has been prepared with the file; later plays only call start and resume
     * from the current or sought position.
     */
    private boolean iffirst = false;
    private boolean isChanging = false;
    private int isPlay = 0;//是否播放过按钮

    /**
     * Curve timer. A cancelled java.util.Timer can't accept new tasks, so each place that cancels
     * it also nulls it and playHuadong creates a fresh one.
     */
    Timer timer = new Timer();// 实例化Timer类
    private int arr[] = {};
    int pausedTime = 0;
    int isRestart = 0;
    int iszixun = 0;
    /**
     * Current curve task; the task's posted runnable compares itself with this field, so runs from
     * a replaced or cancelled task do nothing.
     */
    TimerTask TimerTasks = null;

    /**
     * Runs on the main thread: what 0 shows the heart-rate text prepared by the curve task, and
     * what 1, sent once by dataHeji, derives the scale values.
     */
    private Handler saveHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 0:
                    tv_taixinlvnumbers.setText(TextCanshu);
                    break;
                case 1:
                    // Example: 2461 points over NowTime 1230 s gives everyTime 2.0; with
                    // screenWidth 1080, 360 / 120 gives 3.0 px per point, so a third of the screen
                    // spans 60 seconds, and lineWidth is 2460 * 3 = 7380.
                    everyTime = StringUtil.division(graList.size() - 1, NowTime, 5);
                    everyDianJuli = StringUtil.division(mView.screenWidth / 3, everyTime * 60, 5);
                    everyChangliang = StringUtil.division(mView.screenWidth / 3, everyTime * 60, 5);
                    lineWidth = (int) ((graList.size() - 1) * everyDianJuli);
                    mView.setWide(everyDianJuli);
                    loading = 1;
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * init must run before the completion listener is set because it creates the MediaPlayer, and
     * arrs must be parsed before dataHeji reads it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gravida_history);
        context = this;

        dataList = new LinkedList<>();

        musicName = getIntent().getStringExtra("dataFile");

        zhujian = getIntent().getStringExtra("zhujian");

        dataloction = getIntent().getStringExtra("dataloction");
        userId = getIntent().getStringExtra("userId");
        LogUtils.d("GrivadaHistoryActivity界面接收到的userId=" + userId);
        init();
        // 胎动位置
        taidongzuobiao = (getIntent().getStringExtra("taidongzuobiao")).split(",");

        // If any position fails to parse, the exception is swallowed and arrs stays null.
        try {
            arrs = StringToInt(taidongzuobiao);
        } catch (NumberFormatException e) {
        }


        file = new File(musicName);
        String time = getIntent().getStringExtra("time");
        // Converts the "mm:ss" extra to seconds, for example "20:30" gives 20 * 60 + 30 = 1230.
        NowTime = Integer.parseInt(time.substring(0, time.indexOf(":"))) * 60
                + Integer.parseInt(time.substring(time.indexOf(":") + 1));

        tv_taidongnumbers.setText(getIntent().getStringExtra("taidong"));

        // When the audio ends by itself the button goes back to play and ifplay is cleared; the
        // timers are not touched here.
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                bt_play.setText("播放");
                ifplay = false;
            }
        });

        dataHeji();

        sounds();

        initDataBase();
    }

    /**
     * Binds the views, creates the MediaPlayer and installs the click handlers and the tick
     * handler that drives the time label.
     */
    public void init() {

        mView = (MonitorTocoEcgViews) findViewById(R.id.view_gravida);
        tvTime = (TextView) findViewById(R.id.times_tv);
        bt_play = (Button) findViewById(R.id.bt_play);
        tvTime1 = (TextView) findViewById(R.id.times_tv1);
        bt_zixun = (Button) findViewById(R.id.bt_zixun);
        seekbar_call = (SeekBar) findViewById(R.id.seekbar_call);
        tv_taixinlvnumbers = (TextView) findViewById(R.id.tv_taixinlvnumbers);//胎心率
        tv_taidongnumbers = (TextView) findViewById(R.id.tv_taidongnumbers);//胎动
        Im_back = (ImageView) findViewById(R.id.im_backs);
        Im_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // graList is cleared before leaving, the same as for the back key in onKeyDown.
                graList.clear();
                player.stop();
                finish();
            }
        });
        player = new MediaPlayer();

        bt_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Play and pause do nothing when the file from the "dataFile" extra is missing.
                if (!file.exists()) {
                    return;
                }
                switch (v.getId()) {
                    case R.id.bt_play:
                        playLocation();
                        break;
                }
            }
        });

        bt_zixun.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Playback is paused before the upload, so the clock and the curve stop while the
                // upload dialog is shown.
                if (ifplay) {
                    daduan();
                }
                loadUP();
                upLoadAll();
            }
        });
        tvTime1.setText("/" + getIntent().getStringExtra("time"));

        //初始化
        if (1000 == mlTimerUnit) {
            settingTimerUnitFlg = SETTING_SECOND_ID;
            tvTime.setText(R.string.init_time_second);
        } else if (100 == mlTimerUnit) {
            settingTimerUnitFlg = SETTING_100MILLISECOND_ID;
            tvTime.setText(R.string.init_time_100millisecond);
        }
        // Receives the ticks posted by startTime's task every mlTimerUnit ms.
        handlerTime = new Handler() {
            @Override
            public void handleMessage(Message msg) {

                if (msg.what == 1) {
                    // The clock stops and resets once the label equals the "time" extra exactly,
                    // so both must use the same zero-padded mm:ss form.
                    if (tvTime.getText().toString()
                            .equals(getIntent().getStringExtra("time"))) {
                        stop();
                    } else {

                        mlCount++;
                        long lMMTime = 0;
                        if (SETTING_SECOND_ID == settingTimerUnitFlg) {
                            lMMTime = mlCount;
                        } else if (SETTING_100MILLISECOND_ID == settingTimerUnitFlg) {
                            // With 100 ms ticks, ten ticks make a second: mlCount 754 gives 75 s,
                            // shown as "01:15".
                            lMMTime = mlCount / 10;
                        }

                        int iSeconds = (int) lMMTime % 60;
                        int iMinutes = (int) lMMTime / 60;

                        try {
                            if (SETTING_SECOND_ID == settingTimerUnitFlg) {
                                tvTime.setText(String.format("%1$02d:%2$02d",
                                        iMinutes, iSeconds));
                            } else if (SETTING_100MILLISECOND_ID == settingTimerUnitFlg) {
                                tvTime.setText(String.format("%1$02d:%2$02d",
                                        iMinutes, iSeconds));
                            }
                        } catch (Exception e) {
                            tvTime.setText(iMinutes + ":" + iSeconds);
                            e.printStackTrace();
                        }
                    }
                }
                super.handleMessage(msg);
            }
        };
    }

    private static final String MYTIMER_TAG = "MYTIMER_LOG";

    /**
     * Starts the clock only if none is running; the timer thread only posts messages, and the
     * label is changed on the main thread.
     */
    public void startTime() {
        if (time == null) {
            if (task == null) {
                task = new TimerTask() {
                    @Override
                    public void run() {

                        // The first tick creates a Message and later ticks take one from the pool;
                        // msg always holds the latest.
                        if (msg == null) {
                            msg = new Message();
                        } else {
                            msg = Message.obtain();
                        }

                        msg.what = 1;
                        handlerTime.sendMessage(msg);

                    }
                };
            }
            // A daemon timer, so its thread doesn't keep the process alive; first tick after
            // mlTimerUnit ms, then every mlTimerUnit ms.
            time = new Timer(true);
            time.schedule(task, mlTimerUnit, mlTimerUnit);
        }
    }

    /**
     * Called when the label reaches the total time: cancels the clock and its queued ticks and
     * resets the count and the label to the initial value.
     */
    public void stop() {

        if (time != null) {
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
            tvTime.setText(R.string.init_time_second);
        } else if (SETTING_100MILLISECOND_ID == settingTimerUnitFlg) {
            tvTime.setText(R.string.init_time_100millisecond);
        }
    }

    private static final float MIN_MOVE_DISTANCE = 15;

    /**
     * Handles drag-to-seek and pinch-to-zoom over the whole screen; returning true keeps every
     * event of the gesture coming here.
     */
    @SuppressWarnings("deprecation")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            // 其他手指按下的时候
            case MotionEvent.ACTION_POINTER_DOWN:

                break;
            // 滑动的时候
            case MotionEvent.ACTION_MOVE:
                if (loading == 1) {
                    // 两个手指
                    getGestures(event); //放大缩小
                    rawX = (int) event.getRawX();
                    rawZ = (int) event.getRawX();
                    // px is the finger's movement since the previous event, because lastX is set
                    // to rawX at the end of every call.
                    int px = rawX - lastX;
                    pianyiliang = (int) mView.getScrollX();// 已经偏移多少

                    if (Twoorone == 0) {
                        // Inside the scroll range the curve follows the finger, and the offset
                        // becomes a point index, heart-rate text and time label.
                        if (pianyiliang >= 0 && pianyiliang <= lineWidth) {// 判断是否偏移到末端
                            mView.smoothScrollBy(-px, 0);
                            if (everyDianJuli != 0) {
                                try {
                                    // Example: scrollX 300 at 3.0 px per point gives index 100; at
                                    // 2 points per second the label reads "00:50". An index past
                                    // the list end is caught and the text stays unchanged.
                                    double arrI = StringUtil.division(mView.getScrollX(), everyDianJuli, 5);
                                    int arrIndex = (int) (new BigDecimal(String.valueOf(arrI)).setScale(0, BigDecimal.ROUND_HALF_UP).intValue());
                                    HualeJigedian = (int) (new BigDecimal(String
                                            .valueOf(arrI)).setScale(0,
                                            BigDecimal.ROUND_HALF_UP)
                                            .intValue());
                                    tv_taixinlvnumbers.setText(String.valueOf(graList.get(arrIndex)));
                                    geshihuaTime(arrIndex);
                                    Log.d("距离", String.valueOf(everyDianJuli));
                                } catch (IndexOutOfBoundsException e) {

                                }
                            }

                        } else if (pianyiliang > lineWidth) {// 当偏移大于end的时候,只能向前滑动.
                            // Past the end only movement back toward the start is applied; in the
                            // branch below, past the start, only movement toward the end.
                            int surplus2 = 0 - px;
                            if (surplus2 < 0) {
                                mView.smoothScrollBy(surplus2, 0);
                            }
                        } else if (pianyiliang < 0) {// 当偏移小于start的时候,只能向后滑动.
                            int surplus1 = 0 - px;
                            if (surplus1 > 0) {
                                mView.smoothScrollBy(surplus1, 0);
                            }
                        }
                        Log.d("move", "move");
                    }
                }
                break;
            // 手指抬起来的时候
            case MotionEvent.ACTION_UP:
                if (Twoorone == 1) {
                    suofang();
                }
                // On release the curve snaps back into the range 0 to lineWidth.
                if (mView.getScrollX() < 0) {// 当偏移小于start的时候,只能向后滑动.
                    mView.smoothScrollBy(-mView.getScrollX(), 0);
                } else if (mView.getScrollX() > lineWidth) {// 判断是否偏移到末端
                    int surplus3 = -(mView.getScrollX() - lineWidth);
                    mView.smoothScrollBy(surplus3, 0);
                }
                // Example: point 100 with oneTime 0.5 s seeks to 50000 ms; oneTime stays 0 until
                // geshihuaTime or playLocation sets it, which seeks to 0.
                huadongTime = (int) (new BigDecimal(String.valueOf(HualeJigedian * oneTime * 1000))
                        .setScale(0, BigDecimal.ROUND_HALF_UP).intValue());
                player.seekTo(huadongTime);
                // ACTION_DOWN cancelled the curve timer for the drag; while playing it is
                // recreated here from the new point.
                if (ifplay) {
                    playHuadong();
                }

                Twoorone = 0;
                Log.d("up", "up");
                break;
            // 第一个手指按下的时候
            case MotionEvent.ACTION_DOWN:

                rawX = (int) event.getRawX();
                rawY = (int) event.getRawY();

                lastX = rawX;
                lastY = rawY;
                // While playing, touching the screen cancels the curve timer so the curve stops
                // under the finger; the audio and the clock keep running.
                if (ifplay && TimerTasks != null) {
                    TimerTasks.cancel();
                    TimerTasks = null;

                    timer.cancel();
                    timer.purge();
                    timer = null;
                }
                Log.d("down", "down");

                break;
            default:
                break;
        }
        //记录移动后最后的点
        lastX = rawX;
        return true;
    }

    /**
     * 合并存储数据
     */
    public void dataHeji() {
        // Loads every heart-rate value into mView and calls addSelfBeat right after each point
        // whose index is among the first taidong entries of arrs, so taidong must not exceed the
        // number of parsed positions; a position listed twice adds two marks.
        int taidong = Integer.parseInt(getIntent().getStringExtra("taidong"));
        mView.setDataList(dataList);
        for (int i = 0; i < graList.size(); i++) {
            Listener.TimeData d = new Listener.TimeData((int) graList.get(i));
            mView.addBeat(d);
            if (taidong != 0) {
                for (int i1 = 0; i1 < taidong; i1++) {
                    if (i == arrs[i1]) {
                        mView.addSelfBeat();
                    }
                }
            }
        }

        // Until this delayed message is handled, loading stays 0 and everyDianJuli is 0.
        new Thread() {
            public void run() {
                try {
                    sleep(1000);
                    Message msg = new Message();
                    msg.what = 1;
                    saveHandler.sendMessage(msg);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }
        }.start();

    }

    /**
     * 暂停函数
     */
    public void daduan() {
        // 定时器停止
        if (time != null) {
            // daduan pauses: it stops the clock and its queued ticks, records the label time in
            // seconds, cancels the curve timer and pauses the player, leaving HualeJigedian where
            // the last tick put it.
            task.cancel();

            time.cancel();

            task = null;
            time = null;
        }
        handlerTime.removeMessages(msg.what);

        isRestart = 1;
        String getFengzhongTime = tvTime.getText().toString();
        // A label of "01:15" gives NowTime2 = 75.
        NowTime2 = Integer.parseInt(getFengzhongTime.substring(0,
                getFengzhongTime.indexOf(":")))
                * 60
                + Integer.parseInt(getFengzhongTime.substring(getFengzhongTime.indexOf(":") + 1));

        if (TimerTasks != null) {
            TimerTasks.cancel();
            TimerTasks = null;
            timer.cancel();
            timer.purge();
            timer = null;
        }
        pausedTime = NowTime2;// 记录暂停时的时间
        bt_play.setText("播放");
        player.pause();
        ifplay = false;
    }

    /**
     * Parses every entry as an int; the first entry that isn't a number, including the single
     * empty entry from splitting an empty string, throws NumberFormatException.
     */
    public int[] StringToInt(String[] s) {
        int[] result = new int[s.length];
        for (int i = 0; i < s.length; i++) {
            result[i] = Integer.parseInt(s[i]);
        }
        return result;
    }

    /**
     * Unregisters the volume receiver registered in sounds, stops both timers and releases the
     * player.
     */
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

    /**
     * Back leaves the same way as the back icon: clears graList, stops the audio and finishes.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            graList.clear();
            player.stop();
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    File file;

    /**
     * 上传录音文件
     */
    public void loadUP() {

        // Copies the "dataloction" extra into data, which upLoadAll sends; this path is separate
        // from the "dataFile" path used for playback, and this call has to come first.
        data = dataloction;

    }

    public void upLoadAll() {
        BlPFetalheartmonitor blPFetalheartmonitor = new BlPFetalheartmonitor();
        blPFetalheartmonitor.setSoundfilepath(data);
        LogUtils.d("data=" + data);
        blPFetalheartmonitor.setFetalheartmonitor_id(zhujian);
        LogUtils.d("zhujian=" + zhujian);
        upLoad(blPFetalheartmonitor);
    }

    /**
     * Sends the file at the record's sound path as a multipart POST on a background thread behind
     * a blocking progress dialog; success opens the disclaimer page, failure offers a retry or
     * leaving.
     */
    private void upLoad(final BlPFetalheartmonitor blPFetalheartmonitor) {
        final String filePath = blPFetalheartmonitor.getSoundfilepath();
        new AsyncTask<Void, Integer, Integer>() {

            @Override
            public void onPreExecute() {
                onPreExecutes();
            }

            @Override
            protected Integer doInBackground(Void... voids) {
                // Only the last path segment is used, as part of the uploaded file name.
                String[] path = filePath.split("/");

                int end = path.length;
                int isSuccess = 0;
                String result = "";
                StringBuffer sbs = new StringBuffer("");
                try {
                    // The record id goes in the query string; the body holds only the file part.
                    URL url = new URL(
                            BaseConstant.BaseUrl + "BlPFetalheartmonitor/UpdateBlPFetalheartmonitor.html?fetalheartmonitor_id=" + blPFetalheartmonitor.getFetalheartmonitor_id()
                    );
                    LogUtils.d("sssssss=" + blPFetalheartmonitor.getFetalheartmonitor_id());
                    HttpURLConnection con = (HttpURLConnection) url
                            .openConnection();
                    /* 允许Input、Output，不使用Cache */
                    con.setDoInput(true);
                    con.setDoOutput(true);
                    con.setUseCaches(false);
                    /* 设置传送的method=POST */
                    con.setRequestMethod("POST");
                    /* setRequestProperty */
                    con.setRequestProperty("Connection", "Keep-Alive");
                    con.setRequestProperty("Charset", "UTF-8");
                    // The boundary "*****" must match the delimiter lines written below.
                    con.setRequestProperty("Content-Type",
                            "multipart/form-data;boundary=" +
                                    "*****");
                    con.setConnectTimeout(15000);
                    con.setReadTimeout(15000);
                    // 设置DataOutputStream
                    DataOutputStream ds = new DataOutputStream(
                            con.getOutputStream());
                    // The sent file name is a random UUID, an underscore and the original file
                    // name, URL-encoded; it is also kept in photoPath.
                    String name = UUID.randomUUID().toString();
                    if ("".equals(name) || name == null) {
                        name = Utils.URLEncodingString(
                                path[end - 1]);
                    } else {
                        name = Utils.URLEncodingString(
                                name + "_" + path[end - 1]);
                    }
                    photoPath = name;

                    // Part header: the boundary line, a Content-Disposition with field name
                    // "file", then an empty line before the raw bytes.
                    ds.writeBytes(
                            "--" + "*****"
                                    + "\r\n");
                    ds.writeBytes("Content-Disposition: form-data; "
                            + "name=\"file\";filename=\"" + name + "\""
                            + "\r\n");
                    ds.writeBytes("\r\n");
                    long length = new File(filePath).length();
                    int progress = 0, sum = 0;
                    FileInputStream fStream = new FileInputStream(filePath);
                    /* 设置每次写入1024bytes */
                    int bufferSize = 1024;
                    byte[] buffer = new byte[bufferSize];

                    int length1 = -1;
                    /* 从文件读取数据至缓冲区 */
                    while ((length1 = fStream.read(buffer)) != -1) {
                        /* 将资料写入DataOutputStream中 */
                        ds.write(buffer, 0, length1);
                        sum += length1;
                        // Progress is the percentage of bytes written, capped at 99; for example
                        // 512 of 2048 bytes shows 25. An empty file reports nothing.
                        if (length > 0) {
                            progress = (int) (((float) sum / length) * 100);
                            progress = progress != 100 ? progress : 99;
                            publishProgress(progress);
                        }
                    }
                    // CRLF after the data, then the closing boundary with its trailing "--".
                    ds.writeBytes("\r\n");
                    ds.writeBytes("--" + "*****" + "--" + "\r\n");
                    fStream.close();
                    ds.flush();
                    /* 取得Response内容 */
                    InputStream is = con.getInputStream();
                    // The response is read byte by byte into a string, so it is treated as
                    // single-byte text.
                    int ch;
                    while ((ch = is.read()) != -1) {
                        sbs.append((char) ch);
                    }
                    // 关闭DataOutputStream
                    ds.close();
                    String str = sbs.toString();
                    // Success needs a JSON body with "success" true; an empty body, false, a parse
                    // error, a timeout or any other exception all leave 0.
                    if (!str.equals("")) {
                        JSONObject json = new JSONObject(str.toString());
                        if (json.getBoolean("success")) {
                            result = json.getString("result");
                            isSuccess = 1;
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                return isSuccess;
            }

            @Override
            protected void onPostExecute(Integer result) {

                // On result 1 the disclaimer page opens for the current doctor id and record id,
                // and this activity stays in the back stack.
                if (result == 1) {
                    dialog.dismiss();
                    Intent webIntent = new Intent(context,
                            H5Activity.class);
                    LogUtils.d("zhujian=" +zhujian);
                    LogUtils.d("医生id=" + ConfigUtil.getInstance().getDoctorId());
                    webIntent.putExtra("url", BaseConstant.BaseUrl + "/BlPFetalheartmonitor/disclaimerdoc.html?doctorId=" + ConfigUtil.getInstance().getDoctorId() + "&fetalheartmonitor_id=" + zhujian);
                    webIntent.putExtra("hideTitle", "医生免责声明页面");
                    startActivity(webIntent);
                } else {
                    dialog.dismiss();
                    // Retry repeats loadUP and upLoadAll with a new dialog; giving up closes this
                    // screen.
                    AlertDialog.Builder ad = new AlertDialog.Builder(GrivadaHistoryActivity.this);
                    ad.setTitle("提示");
                    ad.setMessage("咨询失败,,请检查网络后重新咨询");
                    ad.setPositiveButton("继续咨询", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            loadUP();
                            upLoadAll();
                        }
                    });
                    ad.setNegativeButton("放弃", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    });
                    ad.show();
                }
            }

            @Override
            protected void onProgressUpdate(Integer... values) {
                mProgress.setProgress(values[0]);
            }

        }.executeOnExecutor(Executors.newCachedThreadPool());
    }

    /**
     * Builds and shows the non-cancellable upload dialog and keeps its progress bar in mProgress
     * for onProgressUpdate; onPostExecute dismisses it.
     */
    public void onPreExecutes() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("正在保存中...请勿操作");
        View view = LayoutInflater.from(context).inflate(R.layout.dialogview,
                null);
        mProgress = (ProgressBar) view.findViewById(R.id.update_progress);
        Animation mRotateAnim = AnimationUtils.loadAnimation(this,
                R.anim.animation);
        mProgress.startAnimation(mRotateAnim);
        builder.setView(view);
        dialog = builder.create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

    }

    /**
     * 格式化时间
     *
     * @param arrIndex
     */
    public void geshihuaTime(int arrIndex) {
        // Turns a point index into rounded seconds, shows them as mm:ss and sets mlCount so the
        // clock goes on from there; index 101 at 0.5 s per point gives 50.5, rounded to 51,
        // "00:51". Does nothing until everyTime is set.
        if (everyTime != 0) {
            oneTime = StringUtil.division(1, everyTime, 5);
            huadongTimes = (int) (new BigDecimal(String.valueOf(arrIndex * oneTime))
                    .setScale(0, BigDecimal.ROUND_HALF_UP).intValue());

            int iSeconds = huadongTimes % 60;
            int iMinutes = huadongTimes / 60;
            mlCount = huadongTimes * 10;

            tvTime.setText(String.format("%1$02d:%2$02d", iMinutes,
                    iSeconds));
        }
    }

    /**
     * 数据库初始化
     */
    public void initDataBase() {
        taiXinEveryMethod = new TaiXinEveryMethod(context);
    }


    /**
     * 播放函数
     */
    public void playLocation() {

        // Toggles playback. Both branches first call startTime and playHuadong: when starting they
        // launch the clock and the curve timer; when pausing the clock already exists so startTime
        // does nothing, and the newly scheduled curve task is cancelled below with its timer.
        oneTime = StringUtil.division(1.0, everyTime, 5);
        // Example: everyTime 2.0 gives oneTime 0.5 s, OneTime 500 ms and, at point 100,
        // huadongTime 50000 ms.
        OneTime = (int) (new BigDecimal(String.valueOf(oneTime * 1000))
                .setScale(0, BigDecimal.ROUND_HALF_UP).intValue());
        huadongTime = (int) (new BigDecimal(String.valueOf(HualeJigedian * oneTime * 1000))
                .setScale(0, BigDecimal.ROUND_HALF_UP).intValue());
        startTime();
        playHuadong();
        if (ifplay == false) {
            bt_play.setText("暂停");
            if (iffirst == false) {
                // Only on the first play is the player reset, given the file, prepared
                // synchronously and moved to the current point.
                player.reset();// 把各项参数恢复到初始状态
                try {
                    player.setDataSource(file.getAbsolutePath());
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
            // If preparing failed, the just-started clock and curve timers are cancelled and a
            // toast is shown; iffirst stays false so the next press tries again.
            if (iffirst == false) {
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
        } else if (ifplay == true) {

            // The label time is turned back into a point index so the next play resumes from the
            // time shown.
            String getFengzhongTime = tvTime.getText().toString();
            NowTime2 = Integer.parseInt(getFengzhongTime.substring(0,
                    getFengzhongTime.indexOf(":")))
                    * 60
                    + Integer.parseInt(getFengzhongTime.substring(getFengzhongTime.indexOf(":") + 1));

            // Cancelling timer also drops any earlier curve task still scheduled on it; nulling it
            // lets playHuadong create a new one.
            TimerTasks.cancel();
            TimerTasks = null;
            timer.cancel();
            timer.purge();
            timer = null;

            // Example: 50 s at oneTime 0.5 gives index 100.
            double d = StringUtil.division(NowTime2, oneTime, 5);
            HualeJigedian = (int) (new BigDecimal(String.valueOf(d))
                    .setScale(0, BigDecimal.ROUND_HALF_UP).intValue());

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
     * Schedules a task that, after 1 s and then every OneTime ms, moves the curve one point
     * forward on the main thread, scrolls mView and queues the heart-rate text. OneTime must be
     * positive by then, since Timer.schedule rejects a period of 0.
     */
    public void playHuadong() {
        TimerTasks = new TimerTask() {

            @Override
            public void run() {// 要执行的操作
                // Kept so the posted runnable can tell whether this task is still the current one.
                final TimerTask self = this;
                // 在界面线程推进，暂停或拖动时已取消的这一次不再推进
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A tick already queued when the task was cancelled or replaced, by
                        // pausing or touching down, is dropped here.
                        if (TimerTasks != self) {
                            return;
                        }
                        // Advances only while the index is below the list size, so the last step
                        // reaches an index equal to the size and the next tick ends the curve.
                        if (HualeJigedian != graList.size()
                                && HualeJigedian <= graList.size()) {

                            HualeJigedian++;

                            // The scroll target is (index + 1) * everyDianJuli rounded; index 100
                            // at 3.0 px gives 303.
                            arrIndesk = (int) (new BigDecimal(String.valueOf(everyDianJuli + HualeJigedian * everyDianJuli))
                                    .setScale(0, BigDecimal.ROUND_HALF_UP).intValue());
                            mView.scrollEnd((int) arrIndesk);
                            Log.d("arrIndesk", String.valueOf(everyDianJuli));
                            try {
                                // At an index equal to the size the lookup throws and TextCanshu
                                // keeps its previous value.
                                TextCanshu = String.valueOf(graList.get(HualeJigedian));
                            } catch (IndexOutOfBoundsException e) {
                            }
                            huadongTime = (int) (new BigDecimal(String
                                    .valueOf(HualeJigedian * oneTime * 1000))
                                    .setScale(0, BigDecimal.ROUND_HALF_UP).intValue());
                            Log.d("滑动时长", String.valueOf(huadongTime));
                            // The text is shown through saveHandler's what 0.
                            Message message = new Message();
                            message.what = 0;
                            saveHandler.sendMessage(message);

                        } else {
                            // At the end the curve timer is cancelled and the index goes back to
                            // 0; the clock and the audio are not touched here.
                            TimerTasks.cancel();
                            TimerTasks = null;
                            timer.cancel();
                            timer.purge();
                            timer = null;
                            HualeJigedian = 0;
                        }
                    }
                });
            }
        };
        // A new Timer is created whenever the previous one was nulled; the task starts 1 s later
        // and repeats every OneTime ms.
        if (timer == null) {
            timer = new Timer();
        }

        // 1秒后开始执行timertask操作，每间隔OneTime毫秒执行一次
        timer.schedule(TimerTasks, 1000, OneTime);

    }

    int rawZ;

    /**
     * 判断，放大缩小
     *
     * @param event
     */
    private void getGestures(MotionEvent event) {
        // With two or more pointers it marks a pinch and compares the distance between the first
        // two fingers with the stored one; scale is updated at most every 100 ms and only when the
        // distance changed by more than 15 px, so 300 px growing to 450 px gives 1.5.
        int count = event.getPointerCount();
        if (count >= 2) {
            Twoorone = 1;
            float disX = event.getX(0) - event.getX(1);
            float disY = event.getY(0) - event.getY(1);
            float fingerSpace = (float) Math.sqrt(disX * disX + disY * disY);
            if (mFingerSpace != 0) {
                if ((System.currentTimeMillis() - mStartTime) > 100
                        && Math.abs(fingerSpace - mFingerSpace) > MIN_MOVE_DISTANCE) {
                    // 执行放大缩小的动作
                    scale = fingerSpace / mFingerSpace;
                    Log.d("scale", String.valueOf(scale));
                    mStartTime = System.currentTimeMillis();
                    rawX = (int) event.getX();
                    rawY = (int) event.getY();
                    mFingerSpace = fingerSpace;

                }
            } else {
                // The first two-finger event only records the starting distance.
                mFingerSpace = fingerSpace;
            }
        }
    }

    private float scale;

    /**
     * Applied when a pinch ends: a scale above 1 moves one step toward wider point spacing,
     * otherwise one step narrower, among everyChangliang, its half and its quarter; each step
     * updates mView's width and ratio and lineWidth.
     */
    public void suofang() {
        if (scale > 1.0) {
            // The level is found by exact double comparison; halving and quartering are exact, so
            // the recomputed widths match everyChangliang / 2.0 and / 4.0 as long as
            // StringUtil.division returns the value it gave in saveHandler.
            if (everyDianJuli == everyChangliang) {
                everyDianJuli = StringUtil.division(mView.screenWidth / 3,
                        everyTime * 60, 5);
                mView.setWide(everyDianJuli);
                mView.setShujubili(1);
                lineWidth = (int) ((graList.size() - 1) * everyDianJuli);
                showTextToast("已是最大比例");
            } else if (everyDianJuli == everyChangliang / 2.0) {
                everyDianJuli = StringUtil.division(mView.screenWidth / 3,
                        everyTime * 60, 5);
                mView.setWide(everyDianJuli);
                mView.setShujubili(1);
                lineWidth = (int) ((graList.size() - 1) * everyDianJuli);
                showTextToast("x4");
            } else if (everyDianJuli == everyChangliang / 4.0) {
                everyDianJuli = StringUtil.division(mView.screenWidth / 3,
                        everyTime * 60, 5) / 2;
                mView.setWide(everyDianJuli);
                mView.setShujubili(2);
                lineWidth = (int) ((graList.size() - 1) * everyDianJuli);
                showTextToast("x2");
            }
            mView.invalidate();
        } else {
            if (everyDianJuli == everyChangliang) {
                // Example: at 3.0 px per point over 2461 points, lineWidth goes from 7380 to 3690
                // at half width and 1845 at a quarter.
                everyDianJuli = StringUtil.division(mView.screenWidth / 3,
                        everyTime * 60, 5) / 2;
                mView.setWide(everyDianJuli);
                mView.setShujubili(2);
                lineWidth = (int) ((graList.size() - 1) * everyDianJuli);
                showTextToast("x2");
            } else if (everyDianJuli == everyChangliang / 2.0) {
                everyDianJuli = StringUtil.division(mView.screenWidth / 3,
                        everyTime * 60, 5) / 4;
                mView.setWide(everyDianJuli);
                mView.setShujubili(4);
                lineWidth = (int) ((graList.size() - 1) * everyDianJuli);
                showTextToast("x1");
            } else if (everyDianJuli == everyChangliang / 4.0) {
                everyDianJuli = StringUtil.division(mView.screenWidth / 3,
                        everyTime * 60, 5) / 4;
                mView.setWide(everyDianJuli);
                mView.setShujubili(4);
                lineWidth = (int) ((graList.size() - 1) * everyDianJuli);
                showTextToast("已是最小比例");
            }
            mView.invalidate();
        }

    }

    /**
     * Reuses one Toast so quick zoom steps replace the text instead of queuing several toasts.
     */
    private void showTextToast(String msg) {
        if (mToast == null) {
            mToast = Toast.makeText(this.getApplicationContext(), msg,
                    Toast.LENGTH_SHORT);
        } else {
            mToast.setText(msg);
        }
        mToast.show();
    }

    private String userId;

    /**
     * 音量控制
     */
    public void sounds() {
        // The seek bar ranges up to the media stream's maximum, starts at its current level, sets
        // the volume when moved, and a receiver moves it when the volume changes outside it.
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        seekbar_call.setMax(maxVolume);
        numCount = maxVolume;
        int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        seekbar_call.setProgress(currentVolume);
        seekbar_call.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                isScool = false;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // isScool is true only while the user drags the bar, so the receiver doesn't move
                // it under the finger.
                isScool = true;
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                audioManager = (AudioManager) context
                        .getSystemService(Context.AUDIO_SERVICE);
                // The bar's value is applied to both the media and the ring stream.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                        progress, 0); // progress:音量绝对值
                audioManager.setStreamVolume(AudioManager.STREAM_RING, progress,
                        0);
                int tempVolume = audioManager
                        .getStreamVolume(AudioManager.STREAM_MUSIC);
                // The bar is then set to the media volume the system reports after the change.
                seekbar_call.setProgress(tempVolume);
            }
        });

        // Registered here and unregistered in onDestroy.
        IntentFilter intentFilter = new IntentFilter(
                "android.media.VOLUME_CHANGED_ACTION");
        registerReceiver(receiver, intentFilter);
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // 如果音量发生变化则更改seekbar的位置
            if ("android.media.VOLUME_CHANGED_ACTION".equals(intent.getAction()) && !isScool) {
                int currVolume = ((AudioManager) context
                        .getSystemService(Context.AUDIO_SERVICE))
                        .getStreamVolume(AudioManager.STREAM_MUSIC);// 当前的媒体音量
                seekbar_call.setProgress(currVolume);
            }
        }
    };

    /**
     * Hides the consult button when the local record for zhujian has ischeck "1"; running on each
     * resume updates it after returning from the disclaimer page, and no record leaves the button
     * as it is.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // onCreate has already created it, so this only matters if it is null.
        if (taiXinEveryMethod == null) {
            taiXinEveryMethod = new TaiXinEveryMethod(context);
        }

        BlPFetalheartmonitor doctorQueryData = taiXinEveryMethod.DoctorQueryData(zhujian);
        if (doctorQueryData != null) {
            LogUtils.d("doctorQueryData=" + doctorQueryData.toString());
            if (doctorQueryData.getIscheck().equals("1")) {//已点击
                bt_zixun.setVisibility(View.GONE);
            } else {
                bt_zixun.setVisibility(View.VISIBLE);
            }
        }
    }
}
