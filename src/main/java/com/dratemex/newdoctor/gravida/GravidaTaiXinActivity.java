/*
 * Connects to a Bluetooth fetal heart monitor through a bound BluetoothService, shows each live
 * heart rate and battery level, and draws the rates on a MonitorTocoEcgView. Service callbacks
 * become Messages for bluehandler, which parses each reading, updates the labels, and feeds
 * transmit; transmit appends the latest rate to graList and the plot. Before the first start
 * press, each reading is plotted as it arrives. A start press hands plotting to a 500 ms timer and
 * starts a 100 ms clock, and movement taps record the graList size at that moment. A stop press
 * sends saveHandler message 0, which leads to a save prompt, a JSON post of the readings and
 * movements, a local database row and a move to GrivadaHistoryActivity. The shared lists mapList,
 * graList, dataList and arrayList are cleared on start, after an upload and on back.
 */
package com.dratemex.newdoctor.gravida;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.media.AudioManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.util.LogUtils;
import com.dratemex.newdoctor.BaseConstant;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.db.TaiXinEveryMethod;
import com.dratemex.newdoctor.model.BlPFetalheartmonitor;
import com.dratemex.newdoctor.util.net.AsyncTaskInterface;
import com.dratemex.newdoctor.util.net.Utils;
import com.dratemex.newdoctor.view.CustomProgressDialog;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * Recording state lives in plain int flags: startPaint becomes 1 on the first start press, start
 * becomes 1 on a stop press and 0 on the next start, and loading becomes 1 once the first reading
 * has been handled. They are touched only on the main thread, because the timer threads reach the
 * activity through a Handler or runOnUiThread.
 */
@SuppressLint("NewApi")
public class GravidaTaiXinActivity extends Activity {
    /**
     * 数据库工具类
     */
    private TaiXinEveryMethod taiXinEveryMethod;
    /**
     * 录音视频存放的地址
     */
    String data;
    /**
     * 音频安全数据点
     */
    String TaixinShujudian;
    /**
     * 录制时间
     */
    String taixinTime;
    /**
     * 更新进度条
     */
    private ProgressBar mProgress;
    /**
     * 是否点击了停止按钮
     */
    private int stopdianji = 0;
    /**
     * Stays 0 until saveHandler handles message 3. Readings that arrive before then each send
     * message 3 again, so the loading dialog is dismissed from the first readings.
     */
    private int loading = 0;
    /**
     * 胎动发生时的数据点位置
     */
    String taidong;
    /**
     * 手机音量管理
     */
    AudioManager audioManager;
    /**
     * 胎动位置字符串
     */
    String Tiadongstring;
    /**
     * 当前胎心率
     */
    int xinlv;
    /**
     * 胎动数
     */
    private int i = 0;
    /**
     * 胎心率View
     */
    private MonitorTocoEcgView mView;
    /**
     * 胎心率解析的数据
     */
    String taixinlv = null;

    /**
     * 录音时间
     */
    private TextView tvTime;
    /**
     * 正在传输View
     */
    private TextView tv_datas;
    /**
     * 计时器计数
     */
    private long mlCount = 0;
    /**
     * 0.1秒记录1次
     */
    private long mlTimerUnit = 100;

    /**
     * 用于更新bar时间
     */
    private Timer time = null;
    /**
     * Sends message what 1 to handlerTime on each tick; startTime makes a new one whenever it
     * finds no running Timer.
     */
    private TimerTask task = null;
    /**
     * Created in init on the main thread, so ticks posted from the Timer thread update tvTime
     * there.
     */
    private Handler handlerTime = null;
    /**
     * Reused between ticks: the first tick creates it with new Message and later ticks replace it
     * with Message.obtain. stop and startTime read its what, which is 1, to remove pending ticks.
     */
    private Message msg = null;
    /**
     * True while the clock runs. startTime flips it, so a second call with no stop in between
     * turns the clock off again.
     */
    private boolean bIsRunningFlg = false;
    /**
     * Chooses how handlerTime turns the tick count into seconds. init sets it from mlTimerUnit,
     * and with the 100 ms unit ten ticks make one second.
     */
    private int settingTimerUnitFlg = SETTING_100MILLISECOND_ID;
    private static final String MYTIMER_TAG = "MYTIMER_LOG";
    /**
     * With this mode one tick counts as one second; init picks it only when mlTimerUnit is 1000.
     */
    private static final int SETTING_SECOND_ID = 0x66;
    /**
     * 以0.1秒为单位计时
     */
    private static final int SETTING_100MILLISECOND_ID = 0x67;
    /**
     * 开始标识
     */
    private int start = 0;
    /*** 是否已经绑定服务 */
    private boolean flag = false;
    /**
     * 进度条Dialog
     */
    private CustomProgressDialog progressDialog;
    /**
     * seekBar进度条拖动标识
     */
    private boolean isScool = false;
    /**
     * seekbar进度条
     */
    private SeekBar seekbar_system;
    /**
     * 一开始设置声音最大值
     */
    int numCount = 0;
    /**
     * 电量不足只显示一次
     */
    int firstDialog = 0;
    /**
     * 上传文件名
     */
    private String photoPath = "";
    /**
     * 网络加载时弹框
     */

    private Dialog dialog;
    /**
     * 胎心率列表
     */
    public ArrayList<String> mapList = XinLvList.run();
    /**
     * Holds one plotted rate per transmit call. A movement tap stores the current size of this
     * list in arrayList as that movement's position, so both lists describe the same recording
     * only if they are cleared together.
     */
    public ArrayList<Integer> graList = GravadaList.run();
    /**
     * 胎动位置集合
     */
    ArrayList<String> arrayList = new ArrayList<>();

    /**
     * 处理保存、显示进度框、连接蓝牙等消息
     */
    @SuppressLint("HandlerLeak")
    private Handler saveHandler = new Handler() {
        // Runs on the main thread. Codes: 0 ends a recording and asks to save, 1 shows the loading
        // dialog, 2 connects, and 3 marks the first reading.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Sent by the stop button when at least a full second was recorded. It stops the
                // clock, cancels the 500 ms plot timer, sets data to the .wav path and then shows
                // the save prompt.
                case 0:
                    stop();
                    timer.cancel();
                    timer = null;
                    loadUP();
                    quxianshangchuan();
                    break;
                // Queued from onCreate, so the dialog appears after setup; message 3 dismisses it.
                case 1:
                    Utils.showProgressDialog(context, progressDialog);
                    break;
                // Queued after mBtDevice is chosen in onCreate, so connectBlueTooth sees the
                // selected device.
                case 2:
                    connectBlueTooth();
                    break;
                // The dialog is dismissed only when the service also reports that it is reading;
                // loading becomes 1 either way.
                case 3:
                    loading = 1;
                    if (mBluetoothService.getReadingStatus()) {
                        Utils.dismissProgressDialog(progressDialog);
                    }
                    break;

            }
        }

    };

    /**
     * 是否开始绘制(点击开始记录后为1)
     */
    int startPaint = 0;

    /**
     * 以下是实现蓝牙的Model
     */
    public BlueToothModel blueToothModel;
    /**
     * 连接蓝牙Service
     */
    BluetoothService mBluetoothService = null;
    /**
     * 绑定成功Service
     */
    private ServiceConnection mSCon = new ServiceConnection() {
        // Runs after bindFhrService. The device and mCallback are handed over before start, so
        // every reading from this connection reaches bluehandler.
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mBluetoothService = ((BluetoothService.BluetoothBinder) service)
                    .getService();
            mBluetoothService.setBluetoothDevice(mBtDevice);
            mBluetoothService.setCallback(mCallback);
            mBluetoothService.start();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Cleared so the next connectBlueTooth binds again instead of using a lost service.
            mBluetoothService = null;
        }
    };
    /**
     * 蓝牙
     */
    BluetoothAdapter mBluetoothAdapter;
    /**
     * Chosen in onCreate from deviceBt by the position extra and passed to the service when it
     * connects.
     */
    BluetoothDevice mBtDevice;
    /**
     * List returned by BluetoothList.run(). onCreate indexes it with the position extra (default
     * 0), so that index has to lie within its size.
     */
    List<BluetoothDevice> deviceBt = BluetoothList.run();
    ArrayAdapter<String> listAdapter;
    ArrayList<String> bluetoothsList;
    /**
     * Position extra from the launching intent, used only to pick mBtDevice.
     */
    private int taixin;
    /**
     * 用户id
     */
    private String userId;

    /**
     * Both callbacks only pack the text into a Message for bluehandler. Parsing and view updates
     * therefore run on the main thread, where bluehandler was created with the activity, whatever
     * thread the service calls from.
     */
    BluetoothService.Callback mCallback = new BluetoothService.Callback() {
        @Override
        public void dispInfor(String inforValue) {
            Message msg = Message.obtain();
            Bundle bundler = new Bundle();
            bundler.clear();
            bundler.putString("infor", inforValue);
            msg.setData(bundler);
            // A reading travels under key "infor" with what 10.
            msg.what = 10;
            bluehandler.sendMessage(msg);
        }

        @Override
        public void dispServiceStatus(String statusValue) {
            Message msg = Message.obtain();
            Bundle bundler = new Bundle();
            bundler.clear();
            bundler.putString("status", statusValue);
            msg.setData(bundler);
            // A status travels under key "status" with what 11; bluehandler reads it and does
            // nothing more with it.
            msg.what = 11;
            bluehandler.sendMessage(msg);
        }
    };
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gravida);
        context = GravidaTaiXinActivity.this;
        progressDialogInstance();
        // Used for every upload and passed on to the history screen.
        userId = getIntent().getStringExtra("userId");
        LogUtils.d("GravidaTaiXinActivity接收到的userId=" + userId);
        // Queued rather than shown directly, so message 1 runs after onCreate returns and the
        // context and dialog exist.
        saveHandler.sendEmptyMessage(1);
        initDatabase();
        init();
        // The position extra selects the device. dataList is created here, before message 2 starts
        // the connection that produces readings.
        taixin = getIntent().getIntExtra("position", 0);
        mBtDevice = deviceBt.get(taixin);
        dataList = new LinkedList<Listener.TimeData>();
        
        // Connecting comes after init because readings update the views that init looks up.
        saveHandler.sendEmptyMessage(2);
        // Registers the volume receiver that onDestroy unregisters.
        sounds();
    }

    public void init() {
        // Looks up every view the handlers and listeners use; this runs before any message or
        // reading can reach them.
        im_taidong = (ImageView) this.findViewById(R.id.im_taidong);
        tv_taixinlvnumber = (TextView) this
                .findViewById(R.id.tv_taixinlvnumberss);
        tv_taidongnumber = (TextView) this.findViewById(R.id.tv_taidongnumber);
        startplay = (TextView) this.findViewById(R.id.startplay);
        mView = (MonitorTocoEcgView) this.findViewById(R.id.mview);
        im_dianliang = (ImageView) this.findViewById(R.id.im_dianliang);
        stopPlay = (TextView) this.findViewById(R.id.stopPlay);
        seekbar_system = (SeekBar) this.findViewById(R.id.seekbar_call);
        tvTime = (TextView) this.findViewById(R.id.tvTime);
        tv_datas = (TextView) this.findViewById(R.id.tv_datas);
        im_back = (ImageView) this.findViewById(R.id.im_back);

        bluetoothsList = new ArrayList<String>();

        im_taidong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Counts one movement and stores the current graList size as its position, which
                // is the index of the next plotted point. For example, after 30 plot steps the tap
                // stores "30".
                tv_taidongnumber.setText(String.valueOf(++i));
                taidong = String.valueOf(graList.size());
                arrayList.add(taidong);
                mView.addSelfBeat();
            }
        });
        /*
         * 开始按钮
		 */
        startplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gives the free space in MB as a string, or null without mounted storage; null
                // counts as 0 and leads to the low-storage dialog.
                String sdAvailableSize = getSDAvailableSize();
                LogUtils.d("sdAvailableSize=" + sdAvailableSize);
                int sdRestValues = sdAvailableSize == null ? 0 : Integer.parseInt(sdAvailableSize);
                LogUtils.d("sdRestValues=" + sdRestValues);
                // Recording needs more than 150 MB free, so exactly 150 is refused.
                if (sdRestValues > 150) {
                    // Set even when the service is not reading. From here on bluehandler stops
                    // calling transmit, and the 500 ms timer below drives the plot.
                    startPaint = 1;
                    // Only a service that is already reading can record; otherwise a toast says it
                    // is not connected.
                    if (mBluetoothService.getReadingStatus()) {
                        // Cancels a plot timer left from an earlier run before the new one is
                        // made.
                        if (timer != null) {
                            timer.cancel();
                            timer = null;
                        }
                        tv_taidongnumber.setText("0");

                        // Empties the rate, view-data and plotted lists so the upload and the
                        // movement positions refer only to this recording.
                        mapList.clear();
                        dataList.clear();
                        graList.clear();
                        // bIsRunningFlg starts false and stop() resets it, so this call starts the
                        // clock instead of toggling it off.
                        startTime();
                        mBluetoothService.recordStart();
                        Toast.makeText(context, "开始记录", Toast.LENGTH_LONG).show();
                        // start is 1 only after a stop press, so the previous recording's plot is
                        // cleared only when a new one begins.
                        if (1 == start) {
                            mView.clear();
                            start = 0;
                        }
                        i = 0;
                        startplay.setVisibility(View.GONE);
                        stopPlay.setVisibility(View.VISIBLE);
                        timer = new Timer();
                        // Plots the latest rate every 500 ms from the first moment, whether or not
                        // a new reading came, so graList grows by two points a second.
                        timer.schedule(new MyTask(), 0, 500);
                    } else {
                        Toast.makeText(context, "服务未连接", Toast.LENGTH_LONG).show();
                    }

                } else {
                    // Both buttons only close the dialog; nothing is recorded.
                    AlertDialog.Builder builder = new AlertDialog.Builder(GravidaTaiXinActivity.this);
                    builder.setTitle("百灵胎心监护提示");
                    builder.setMessage("您的手机内存不足,请清理后再录制");
                    builder.setPositiveButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                }
                            });
                    builder.setNegativeButton("退出",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                }
                            });
                    builder.show();
                }
            }
        });
        /*
		 * 停止按钮
		 */
        stopPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopdianji = 1;
                //停止录音
                mBluetoothService.recordFinished();
                // Marks the run as stopped, so readings show "---" and the next start clears the
                // plot.
                start = 1;
                tv_taixinlvnumber.setText("---");
                // The label text, such as "02:35", becomes the monitor time for upload, the
                // database and history.
                taixinTime = (String) tvTime.getText();
                startplay.setVisibility(View.VISIBLE);
                stopPlay.setVisibility(View.GONE);
                // A label ending in "00:00" means less than a full second was counted. That run is
                // stopped without the save prompt.
                if (!taixinTime.endsWith("00:00")) {
                    Message msg = new Message();
                    msg.what = 0;
                    saveHandler.sendMessage(msg);
                } else {
                    stop();
                    timer.cancel();
                    timer = null;
                    Toast.makeText(context, "录制时间过短，无法上传",
                            Toast.LENGTH_LONG).show();
                }

            }
        });
        im_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unbinds only when bindFhrService ran, since unbindService throws for a
                // connection that is not bound.
                if (flag) {
                    unbindFhrDervice();
                }
                finish();
            }
        });

        // mlTimerUnit is 100, so the 100 ms branch is the one taken and the label starts from the
        // matching initial string.
        if (1000 == mlTimerUnit) {
            settingTimerUnitFlg = SETTING_SECOND_ID;
            tvTime.setText(R.string.init_time_second);
        } else if (100 == mlTimerUnit) {
            settingTimerUnitFlg = SETTING_100MILLISECOND_ID;
            tvTime.setText(R.string.init_time_100millisecond);
        }
        handlerTime = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    // Each message is one tick. With 100 ms ticks the shown seconds are
                    // mlCount/10; for example, 754 ticks give 75 s, shown as "01:15".
                    mlCount++;
                    int iShowTimerTime = 0;
                    if (SETTING_SECOND_ID == settingTimerUnitFlg) {
                        iShowTimerTime = (int) (mlCount);
                    } else if (SETTING_100MILLISECOND_ID == settingTimerUnitFlg) {
                        iShowTimerTime = (int) (mlCount / 10);
                    }

                    int imin = iShowTimerTime / 60;
                    int iSec = iShowTimerTime % 60;
                    try {
                        if (SETTING_SECOND_ID == settingTimerUnitFlg) {
                            tvTime.setText(String.format(
                                    "%1$02d:%2$02d", imin,
                                    iSec));
                        } else if (SETTING_100MILLISECOND_ID == settingTimerUnitFlg) {
                            tvTime.setText(String.format(
                                    "%1$02d:%2$02d", imin,
                                    iSec));
                        }
                    } catch (Exception e) {
                        // If formatting throws, the label falls back to unpadded numbers, such as
                        // "1:5".
                        tvTime.setText(imin + ":" + iSec);
                        e.printStackTrace();
                    }
                }
                super.handleMessage(msg);
            }
        };

    }

    /**
     * 录制时间handler
     */
    public void startTime() {
        // Creates the task and a daemon Timer only when none exists. The first tick comes after
        // one unit and then every unit.
        if (time == null) {
            if (task == null) {
                task = new TimerTask() {
                    @Override
                    public void run() {
                        // The first tick makes a fresh Message; later ticks take one from the
                        // pool, and the field keeps the latest for the removeMessages calls.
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
            // A daemon Timer thread does not keep the process alive on its own.
            time = new Timer(true);
            time.schedule(task, mlTimerUnit, mlTimerUnit);
        }

        // Toggle: the first call marks the clock running. A second call without stop() cancels the
        // task and Timer and drops queued ticks, but leaves mlCount as it was.
        if (!bIsRunningFlg) {
            bIsRunningFlg = true;
        } else {
            try {
                bIsRunningFlg = false;
                task.cancel();
                task = null;
                time.cancel();
                time.purge();
                time = null;
                handlerTime.removeMessages(msg.what);
            } catch (Exception exd) {
                exd.printStackTrace();
            }
        }

    }

    /**
     * 结束胎心率链接的方法
     */
    public void stop() {
        // Cancels a running clock and removes queued ticks, so no late tick updates the label
        // after the reset. It then zeroes the count and restores the initial label.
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

    /**
     * 链接蓝牙的方法
     */
    public void connectBlueTooth() {
        // There are three cases: no device chosen, a service not yet bound, and a bound service
        // that is or is not reading.
        if (mBtDevice != null) {
            if (mBluetoothService == null) {
                Toast.makeText(GravidaTaiXinActivity.this, getResources()
                        .getString(R.string.bluetooth_service_start), Toast.LENGTH_SHORT).show();
                // The first call binds; the device, callback and start are set in
                // onServiceConnected.
                bindFhrService();
            } else {
                if (mBluetoothService.getReadingStatus()) {
                    Toast.makeText(GravidaTaiXinActivity.this, getResources()
                            .getString(R.string.device_connected), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(GravidaTaiXinActivity.this, getResources()
                            .getString(R.string.device_connectting), Toast.LENGTH_SHORT).show();
                    // A bound service that is not reading is cancelled and started again to retry
                    // the connection.
                    mBluetoothService.cancel();
                    mBluetoothService.start();
                }
            }

        } else {
            Toast.makeText(GravidaTaiXinActivity.this, getResources().getString(
                    R.string.no_device_select), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 绑定服务的方法
     */
    private void bindFhrService() {
        // flag is set before bindService, so back, the back image and onDestroy unbind whenever a
        // bind was requested.
        flag = true;
        Intent i = new Intent(this, BluetoothService.class);
        bindService(i, mSCon, Context.BIND_AUTO_CREATE);
    }

    /**
     * 结束服务的方法
     */
    private void unbindFhrDervice() {
        // Clearing the reference lets a later connectBlueTooth bind again.
        unbindService(mSCon);
        mBluetoothService = null;
        flag = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in sounds, which onCreate calls.
        unregisterReceiver(receiver);
        // Cancels the plot timer and the clock so neither posts work to a finished activity.
        if (timer != null) {
            timer.cancel();
        }
        if (time != null) {
            time.cancel();
        }
        if (flag) {
            unbindFhrDervice();
        }
    }

    /**
     * 定时器
     */
    Timer timer;

    /**
     * Called through MyTask every 500 ms while recording, and from bluehandler for each reading
     * before the first start.
     */
    public void transmit() {
        /**
         * 绘制心率Timer
         */
        //心率数据集合
        LinkedList<Listener.TimeData> m_in;
        try {
            // Hands dataList to the view on every call; a NullPointerException here skips only
            // that step.
            m_in = dataList;
            mView.setDataList(m_in);
        } catch (NullPointerException e) {

        }
        // Adds the latest parsed rate, or the previous one if the last reading did not parse.
        // graList's size is what movement taps record as a position.
        graList.add(xinlv);
        Listener.TimeData tdata = new Listener.TimeData(xinlv);
        mView.addBeat(tdata);
    }

    /**
     * Runs on the Timer thread and moves transmit onto the UI thread, since transmit changes
     * views.
     */
    class MyTask extends TimerTask {
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    transmit();
                }
            });
        }
    }

    /**
     * Created in onCreate, given to the view in transmit, and cleared on start and back.
     */
    private LinkedList<Listener.TimeData> dataList;
    Listener.TimeData tdata;

    /**
     * 更新界面的handler
     */
    private Handler bluehandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case 2:
                    String err = msg.getData().getString("err");
                    break;
                // The status text is read and then dropped.
                case 11:
                    String inforStatus = msg.getData().getString("status");

                    break;
                case 10:
                    // Only readings handled before message 3 ask saveHandler to dismiss the
                    // loading dialog.
                    if (loading == 0) {
                        saveHandler.sendEmptyMessage(3);
                    }
                    String inforData = msg.getData().getString("infor");
                    // The rate is the text before the character 电 and the battery level is the
                    // text after 量. For a reading such as "138 电量3", the rate is "138 " and the
                    // level is "3".
                    taixinlv = inforData.substring(0, inforData.indexOf("电"));
                    String titleRing = inforData.substring(inforData
                            .indexOf("量") + 1);
                    // Every reading's trimmed rate is appended; the start button clears this list,
                    // so an upload carries readings from start onward.
                    mapList.add(taixinlv.trim());

                    // Checks run from 0 upward and stop at the first digit found. A level text
                    // containing 0 shows the empty battery and, the first time only, the
                    // low-battery dialog.
                    if (titleRing.contains("0")) {
                        if (firstDialog == 0) {
                            //只显示一次
                            dianliangDiaog();
                        }
                        im_dianliang.setBackground(getResources().getDrawable(
                                R.drawable.battery0));
                    } else if (titleRing.contains("1")) {
                        im_dianliang.setBackground(getResources().getDrawable(
                                R.drawable.battery1));
                    } else if (titleRing.contains("2")) {
                        im_dianliang.setBackground(getResources().getDrawable(
                                R.drawable.battery2));
                    } else if (titleRing.contains("3")) {
                        im_dianliang.setBackground(getResources().getDrawable(
                                R.drawable.battery3));
                    } else if (titleRing.contains("4")) {
                        im_dianliang.setBackground(getResources().getDrawable(
                                R.drawable.battery4));
                    }
                    // After a stop the rate label stays "---" until the next start sets start back
                    // to 0.
                    if (start == 1) {
                        tv_taixinlvnumber.setText("---");
                    } else {
                        tv_taixinlvnumber.setText(taixinlv);
                    }
                    // A rate that does not parse leaves xinlv at its last value, which transmit
                    // then plots again.
                    try {
                        xinlv = Integer.parseInt(taixinlv.trim());
                    } catch (NumberFormatException e) {

                    }

                    // Before the first start every reading is plotted at once; after it the 500 ms
                    // timer does the plotting.
                    if (startPaint == 0) {
                        transmit();
                    }
                    break;
                default:
                    break;
            }
        }

    };
    /**
     * 电量显示
     */
    private ImageView im_dianliang;
    /**
     * 胎心率/胎动数控件
     */
    private TextView tv_taixinlvnumber, tv_taidongnumber;
    /**
     * 小人运动
     */
    private ImageView im_taidong;
    /**
     * 开始记录
     */
    private TextView startplay;
    /***
     * 停止记录
     */
    private TextView stopPlay;
    /**
     * 返回键
     */
    private ImageView im_back;
    private ImageView im_history;

    /**
     * Returns the name of the most recently modified entry in the data folder. It returns an empty
     * string when that path is a file, missing or empty.
     */
    public String getDatas() {
        String name = "";
        File path = new File(Environment.getExternalStorageDirectory()
                .getAbsolutePath() + "/taltavel/data/");
        if (path != null && path.isFile()) {
            return "";
        }
        File[] files = path.listFiles();
        if (files != null && files.length > 0) {
            List<File> sortList = new ArrayList<File>();
            for (int i = 0; i < files.length; i++) {
                sortList.add(files[i]);
            }
            /**
             * 排序
             */
            Collections.sort(sortList, new FileComparator());
            name = sortList.get(0).getName();

        }
        return name;
    }

    /**
     * 删除文件的方法
     */
    public void delete() {
        String LogImagePath = Environment.getExternalStorageDirectory()
                .getAbsolutePath() + "/taltavel/data/";

        File file = new File(LogImagePath);
        File[] files = file.listFiles();
        // Deletes each direct entry; File.delete removes a subfolder only when it is empty.
        for (File loop : files) {
            loop.delete();
        }
    }

    /**
     * 音频上传的名称
     */
    public void loadUP() {
        // Uses the name the service keeps in BluetoothService.fileName. Message 0 calls this
        // before the save prompt, so data is set before any upload.
        String filename = BluetoothService.fileName;
        data = Environment.getExternalStorageDirectory().getAbsolutePath()
                + "/taltavel/data/" + filename + ".wav";
    }

    public void upLoadTX() {
        // Posts the recording summary as JSON through Utils.post; the audio file itself is not
        // sent in this request.
        String IP = BaseConstant.BaseUrl;
        String upLoadUrl = IP
                + "BlPFetalheartmonitor/createBlPFetalheartmonitor.html";
        // Joins the movement positions, so ["12","40"] becomes "12,40"; the result is also stored
        // locally and passed to history.
        Tiadongstring = TextUtils.join(",", arrayList);
        BlPFetalheartmonitor blPFetalheartmonitor = new BlPFetalheartmonitor();
        blPFetalheartmonitor.setUser_id(userId);
        LogUtils.d("胎心界面的userId" + userId);
        // imgfilepath carries the rate list joined by commas, such as "138,140,139".
        blPFetalheartmonitor.setImgfilepath(TextUtils.join(",", mapList));
        blPFetalheartmonitor.setMovement_number((String) tv_taidongnumber
                .getText());
        blPFetalheartmonitor.setFetal_position(TextUtils.join(",", arrayList));
        blPFetalheartmonitor.setMonitortime(taixinTime);
        // isnormal receives the movement count text, the same value as movement_number.
        blPFetalheartmonitor.setIsnormal(tv_taidongnumber.getText().toString());
        String blPFetalheartmonitorString = new Gson()
                .toJson(blPFetalheartmonitor);
        LogUtils.d(blPFetalheartmonitorString);
        Utils.post(context, upLoadUrl, blPFetalheartmonitorString,
                new AsyncTaskInterface.OnHttpCallBack() {
                    @Override
                    public void onSuccess(String result, Boolean success,
                                          String msg) {
                        // success comes from the response; false is handled like a network
                        // failure, with the same retry dialog.
                        if (success) {
                            LogUtils.d("result=" + result);
                            LogUtils.d("msg=" + msg);
                            // 保存当前时间
                            SimpleDateFormat sdf = new SimpleDateFormat(
                                    "yyyy-MM-dd HH:mm:ss");
                            String currentTime = sdf.format(new Date());
                            LogUtils.d("当前时间=" + currentTime);
                            String TAIxinstring = TextUtils.join(",",
                                    mapList);
                            String taidong_number = tv_taidongnumber.getText()
                                    .toString();
                            // Saves the same data locally with the server's result string, before
                            // the lists are cleared.
                            taiXinEveryMethod.StopInsertData(TAIxinstring,
                                    taidong_number, taixinTime, Tiadongstring,
                                    data, currentTime, "0", result);
                            // dialog is the saving dialog that onPreExecutes showed in
                            // quxianshangchuan before this call.
                            dialog.dismiss();
                            mapList.clear();
                            arrayList.clear();
                            Intent intent = new Intent(context,
                                    GrivadaHistoryActivity.class);
                            intent.putExtra("time", taixinTime);
                            intent.putExtra("dataFile", data);
                            intent.putExtra("taidong", tv_taidongnumber
                                    .getText().toString());
                            intent.putExtra("taidongzuobiao", Tiadongstring);
                            intent.putExtra("TaixinID", TaixinShujudian);
                            intent.putExtra("zhujian", result);
                            intent.putExtra("dataloction", data);
                            intent.putExtra("userId", userId);
                            LogUtils.d("GravidaTaiXinActivity传出去的userId=" + userId);
                            LogUtils.d("data=" + data);
                            startActivity(intent);
                        } else {
                            dialog.dismiss();
                            AlertDialog.Builder builder = new AlertDialog.Builder(
                                    GravidaTaiXinActivity.this);
                            builder.setTitle("提示");
                            builder.setMessage("保存失败,请检查网络后重试");
                            builder.setPositiveButton("保存",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(
                                                DialogInterface dialog,
                                                int which) {
                                            // Calls upLoadTX again; the lists still hold this
                                            // recording because only the success path clears them.
                                            upLoadTX();
                                        }
                                    });
                            builder.setNegativeButton("放弃",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(
                                                DialogInterface dialog,
                                                int which) {
                                            mView.clear();
                                        }
                                    });
                            builder.show();
                        }
                    }

                    @Override
                    public void onLoading(long count, long current,
                                          boolean download) {
                    }

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        // Transport errors end the same way as an unsuccessful response.
                        dialog.dismiss();
                        AlertDialog.Builder builder = new AlertDialog.Builder(
                                GravidaTaiXinActivity.this);
                        builder.setTitle("提示");
                        builder.setMessage("保存失败,请检查网络后重试");
                        builder.setPositiveButton("保存",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        upLoadTX();
                                    }
                                });
                        builder.setNegativeButton("放弃",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        mView.clear();
                                    }
                                });
                        builder.show();
                    }

                    @Override
                    public void onCancelled() {
                        // A cancelled request is treated as a failure too.
                        dialog.dismiss();
                        AlertDialog.Builder builder = new AlertDialog.Builder(
                                GravidaTaiXinActivity.this);
                        builder.setTitle("提示");
                        builder.setMessage("保存失败,请检查网络后重试");
                        builder.setPositiveButton("保存",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        upLoadTX();
                                    }
                                });
                        builder.setNegativeButton("放弃",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        mView.clear();
                                    }
                                });
                        builder.show();
                    }
                });
    }

    /**
     * 上传
     */
    public void upLoadAll() {
        // Builds a record with the sound file path and hands it to upLoad. upLoad sends the fields
        // in the query string and the file as the multipart body.
        BlPFetalheartmonitor blPFetalheartmonitor = new BlPFetalheartmonitor();
        blPFetalheartmonitor.setSoundfilepath(data);
        try {
            blPFetalheartmonitor.setUser_id(userId);
        } catch (NullPointerException e) {

        }
        blPFetalheartmonitor.setImgfilepath(TextUtils.join(",", mapList));
        Tiadongstring = TextUtils.join(",", arrayList);
        blPFetalheartmonitor.setFetal_position(Tiadongstring);
        blPFetalheartmonitor.setMovement_number((String) tv_taidongnumber
                .getText());
        blPFetalheartmonitor.setMonitortime(taixinTime);
        upLoad(blPFetalheartmonitor);
    }

    /**
     * 上传音频文件及胎心数据的方法
     *
     * @param blPFetalheartmonitor
     */
    @SuppressLint("NewApi")
    private void upLoad(final BlPFetalheartmonitor blPFetalheartmonitor) {
        final String filePath = blPFetalheartmonitor.getSoundfilepath();
        new AsyncTask<Void, Integer, Integer>() {
            @Override
            protected void onPreExecute() {
                onPreExecutes();
            }

            @Override
            protected Integer doInBackground(Void... params) {
                // The last path segment is the file name used in the uploaded name.
                String[] arrays = filePath.split("/");
                int len = arrays.length;
                HttpURLConnection conn = null;
                DataOutputStream dos = null;
                String result = null;
                boolean bResult = false;
                StringBuffer sb = new StringBuffer();
                try {
                    // Record fields travel as query parameters on the same URL that upLoadTX posts
                    // JSON to.
                    String actionUrl = BaseConstant.BaseUrl
                            + "BlPFetalheartmonitor/createBlPFetalheartmonitor.html"
                            + "?user_id=" + userId + "&imgfilepath="
                            + blPFetalheartmonitor.getImgfilepath()
                            + "&movement_number="
                            + blPFetalheartmonitor.getMovement_number()
                            + "&fetal_position="
                            + blPFetalheartmonitor.getFetal_position()
                            + "&monitortime="
                            + blPFetalheartmonitor.getMonitortime();
                    URL url = new URL(actionUrl);
                    conn = (HttpURLConnection) url.openConnection();
                    conn.setDoInput(true);
                    conn.setDoOutput(true);
                    conn.setUseCaches(false);
                    conn.setRequestMethod("POST");
                    conn.setRequestProperty("Connection", "Keep-Alive");
                    conn.setRequestProperty("Charset", "UTF-8");
                    // The boundary "*****" must match the part header and the closing line written
                    // below.
                    conn.setRequestProperty("Content-Type",
                            "multipart/form-data;boundary=" + "*****");
                    dos = new DataOutputStream(conn.getOutputStream());
                    StringBuffer sbImg = new StringBuffer();
                    // Prefixes a random UUID to the file name, giving each upload a distinct name
                    // such as "<uuid>_<name>.wav". The name is then URL-encoded.
                    String imageId = UUID.randomUUID().toString();
                    if (!"".equals(imageId) && null != imageId) {
                        sbImg.append(imageId + "_" + arrays[len - 1]);
                    } else {
                        sbImg.append(arrays[len - 1]);
                    }
                    String newName = Utils.URLEncodingString(sbImg.toString());
                    // Keeps the encoded upload name in photoPath.
                    photoPath = newName;
                    dos.writeBytes("--" + "*****" + "\r\n");
                    dos.writeBytes("Content-Disposition: form-data; name=\""
                            + "file" + "\";" + "filename=\"" + newName + "\"\r\n");
                    dos.writeBytes("\r\n");
                    /* 取得文件的FileInputStream */
                    FileInputStream fis = new FileInputStream(filePath);
                    /* 设置每次写入1024bytes */
                    int bufferSize = 1024;
                    byte[] buffer = new byte[bufferSize];
                    long total = new File(filePath).length();
                    int count = -1;
                    long sum = 0;
                    int progress=0;
                    // Copies the file in 1024-byte chunks and reports the share sent. For example,
                    // a 4096-byte file gives 25 after the first chunk.
                    while ((count = fis.read(buffer)) != -1) {
                        /* 将资料写入DataOutputStream中 */
                        dos.write(buffer, 0, count);
                        sum += count;
                        if (total > 0) {
                            progress = (int) ((sum / (float) total) * 100);
                            // 100 is never published; onPostExecute closes the dialog instead.
                            if (progress==100){
                                progress=99;
                            }
                            publishProgress(progress);
                        }
                    }
                    dos.writeBytes("\r\n");
                    dos.writeBytes("--" + "*****" + "--" + "\r\n");
                    fis.close();
                    dos.flush();
                    // Reads the whole response byte by byte as chars, which suits single-byte
                    // text.
                    InputStream is = conn.getInputStream();
                    int ch;
                    while ((ch = is.read()) != -1) {
                        sb.append((char) ch);
                    }
                    dos.close();
                    result = sb.toString();
                    // A non-empty JSON reply with success true stores its result in
                    // TaixinShujudian and returns 1.
                    if (!result.equals("")) {
                        JSONObject obj = new JSONObject(result.toString());
                        bResult = obj.getBoolean("success");
                        //成功后
                        if (bResult) {
                            TaixinShujudian = obj.getString("result");
                            return 1;
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Any exception, empty reply or success false returns 0.
                return 0;
            }

            @Override
            protected void onPostExecute(Integer result) {
                // On success the saving dialog closes, the lists are emptied, and the history
                // screen opens with the time, file path, movements and server id.
                if (result == 1) {
                    dialog.dismiss();
                    mapList.clear();
                    arrayList.clear();
                    Intent intent = new Intent(context,
                            GrivadaHistoryActivity.class);
                    intent.putExtra("time", taixinTime);
                    intent.putExtra("dataFile", data);
                    intent.putExtra("taidong", tv_taidongnumber
                            .getText().toString());

                    intent.putExtra("taidongzuobiao", Tiadongstring);
                    intent.putExtra("TaixinID", TaixinShujudian);
                    startActivity(intent);
                    Toast.makeText(context, "保存成功", Toast.LENGTH_LONG)
                            .show();
                } else {
                    // On failure the rate and movement lists are emptied as well, so this
                    // recording cannot be sent again from memory.
                    mapList.clear();
                    arrayList.clear();
                    Toast.makeText(context, "保存失败,请重新保存",
                            Toast.LENGTH_LONG).show();
                    dialog.dismiss();
                }
            }

            @Override
            protected void onProgressUpdate(Integer... values) {
                // mProgress is set by onPreExecutes, which onPreExecute runs before any update.
                mProgress.setProgress(values[0]);
            }

        }.executeOnExecutor(Executors.newCachedThreadPool());
    }

    /**
     * Builds and shows a saving dialog that cannot be cancelled, keeping it in dialog and its bar
     * in mProgress; both upload paths dismiss it.
     */
    public void onPreExecutes() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("正在保存中...请勿操作");
        View v = LayoutInflater.from(context).inflate(R.layout.dialogview,
                null);
        mProgress = (ProgressBar) v.findViewById(R.id.update_progress);
        Animation animation = AnimationUtils.loadAnimation(
                GravidaTaiXinActivity.this, R.anim.animation);
        mProgress.startAnimation(animation);
        builder.setView(v);
        dialog = builder.create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * 弹窗，询问是否保存
     */

    public void quxianshangchuan() {
        // Cannot be cancelled, so the user must choose. Save shows the saving dialog and posts;
        // discard clears the plot, and the lists are cleared on the next start.
        new AlertDialog.Builder(GravidaTaiXinActivity.this)
                .setTitle("百灵胎心监护").setCancelable(false)
                .setPositiveButton("保存", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onPreExecutes();
                        upLoadTX();
                    }
                }).setNegativeButton("放弃", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mView.clear();
            }
        }).show();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back empties the shared lists, unbinds if bound and finishes. The event still reaches
        // super afterward.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            graList.clear();
            dataList.clear();
            mapList.clear();
            if (flag) {
                unbindFhrDervice();
            }
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Orders newer files first: a later lastModified returns -1, and equal times return 1.
     */
    public class FileComparator implements Comparator<File> {
        @Override
        public int compare(File file1, File file2) {
            if (file1.lastModified() > file2.lastModified()) {
                return -1;
            } else {
                return 1;
            }
        }
    }

    /**
     * 初始化数据库
     */
    public void initDatabase() {
        // Must run before any upload callback uses taiXinEveryMethod; onCreate calls it before
        // connecting.
        taiXinEveryMethod = new TaiXinEveryMethod(context);
    }

    /**
     * Returns free space in whole MB as a string, or null when external storage is not mounted.
     */
    private String getSDAvailableSize() {
        /**
         * 有sd卡时返回sd卡剩余空间(MB)，没有则返回null
         */
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File sdcardDir = Environment.getExternalStorageDirectory();
            StatFs sf = new StatFs(sdcardDir.getPath());
            long blockSize = sf.getBlockSize();
            long blockCount = sf.getBlockCount();
            long availCount = sf.getAvailableBlocks();
            Log.d("", "block大小:" + blockSize + ",block数目:" + blockCount + ",总大小:"
                    + blockCount * blockSize / 1024 / 1024 + "MB");
            // Available blocks times block size, divided twice by 1024. For example, 100000 blocks
            // of 4096 bytes give 409,600,000 bytes, which is 390 MB after integer division.
            long MbSize = availCount * blockSize / 1024 / 1024;
            Log.d("", "可用的block数目：:" + availCount + ",剩余空间:"
                    + MbSize + "MB");
            return "" + MbSize;
        } else {
            return null;
        }

    }

    /**
     * 广播接受跟随系统音量变化而改变bar进度
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("android.media.VOLUME_CHANGED_ACTION".equals(action)) {
                // Skipped while the user drags, so a system volume broadcast does not move the bar
                // under the finger.
                if (!isScool) {
                    // 获得声音
                    AudioManager audioManager = (AudioManager) context
                            .getSystemService(Context.AUDIO_SERVICE);
                    int current = audioManager
                            .getStreamVolume(AudioManager.STREAM_MUSIC);
                    seekbar_system.setProgress(current);
                }
            }
        }
    };

    public void sounds() {
        /**
         * 设置音量
         */
        audioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
        // 系统可以通过下面的api获得系统的MAX音量
        int max = audioManager
                .getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        // The bar's range matches the music stream's volume steps, so progress maps straight to a
        // volume level.
        seekbar_system.setMax(max);
        numCount = max;
        // 获得系统当前音量，通过progress在seekBar里显示出来
        int current = audioManager
                .getStreamVolume(AudioManager.STREAM_MUSIC);
        seekbar_system.setProgress(current);

        // 给SeekBar的拖动设定监听器
        seekbar_system.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // 一旦拖动发生改变……
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                // 获得声音
                audioManager = (AudioManager) context
                        .getSystemService(Context.AUDIO_SERVICE);
                // 将seekBar的进度赋予给系统的MUSIC音量变量
                audioManager.setStreamVolume(
                        AudioManager.STREAM_MUSIC, progress, 0);
                // 系统音量也设置成和 STREAM_MUSIC一样
                audioManager.setStreamVolume(
                        AudioManager.STREAM_SYSTEM, progress, 0);
                // Sets both the music and system streams to the bar value, then reads back the
                // music volume so the bar shows the level the system accepted.
                int current = audioManager
                        .getStreamVolume(AudioManager.STREAM_MUSIC);
                seekbar_system.setProgress(current);
            }

            // 一旦摸上seekBar立刻执行的方法
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Suppresses the receiver's updates for the whole drag.
                isScool = true;
            }

            // 一旦移开seekBar立刻执行的方法
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                isScool = false;
            }
        });
        IntentFilter intentFilter = new IntentFilter(
                "android.media.VOLUME_CHANGED_ACTION");
        // Registered here and unregistered in onDestroy.
        this.registerReceiver(receiver, intentFilter);
    }

    /**
     * Creates the dialog once; onCreate calls this before message 1 shows it.
     */
    private void progressDialogInstance() {
        if (progressDialog == null) {
            progressDialog = CustomProgressDialog.createDialog(context);
        }
    }

    public void dianliangDiaog() {
        // Setting firstDialog to 1 makes bluehandler show this warning only once per activity
        // instance; both buttons just close it.
        firstDialog = 1;
        new AlertDialog.Builder(this)
                .setTitle("警告")
                .setMessage("胎心仪器电量不足，请及时充电！")
                .setCancelable(false)
                .setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                            }
                        })
                .setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                            }
                        }).show();

    }
}
