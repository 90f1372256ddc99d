/*
 * Screen for an all-in-one measuring device: buttons send blood pressure and ECG commands through
 * EchoServerEncoder, and one UiUtils listener feeds device events back into the views. ECG data
 * takes this path: startEcg clears the stored hex buffer, sends the ECG command and starts a
 * one-second countdown. While ecgIsChecking is set, sendWave plots every sample and also appends
 * channel 2 as hex text. A 12-lead result then stops the countdown, renders the stored hex into a
 * bitmap on a worker thread and writes the decoded numbers and diagnoses into mValueET. The fields
 * ecgWave, ecgIsChecking and countDown are shared by the buttons, the timer and the listener
 * callbacks.
 */
package com.dratemex.newdoctor.ui.activity;

import android.content.ComponentName;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.konsung.net.EchoServerEncoder;
import com.konsung.util.UiUtils;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.ui.base.BaseActivity;
import com.dratemex.newdoctor.ui.widget.DemoUtils;
import com.dratemex.newdoctor.ui.widget.DiagCodeToText;
import com.dratemex.newdoctor.ui.widget.EcgReportDrawable;
import com.dratemex.newdoctor.ui.widget.EcgViewFor12;
import com.dratemex.newdoctor.ui.widget.TitleBarView;
import com.dratemex.newdoctor.util.LogUtil;
import com.dratemex.newdoctor.util.ToastUtil;
import com.synjones.bluetooth.BmpUtil;

import io.reactivex.functions.Consumer;

import java.io.UnsupportedEncodingException;
import java.util.Locale;

public class KangShangActivity extends BaseActivity {
    @BindView(R.id.mTitleBarView)
    TitleBarView mTitleBarView;
    @BindView(R.id.mValueET)
    EditText mValueET;
    @BindView(R.id.mStartNIBP)
    Button mStartNIBP;
    @BindView(R.id.mTestNIBP)
    Button mTestNIBP;
    @BindView(R.id.mChangeNIBPMode)
    Button mChangeNIBPMode;
    @BindView(R.id.mNIBPFuwei)
    Button mNIBPFuwei;
    @BindView(R.id.mStopNIBP)
    Button mStopNIBP;
    @BindView(R.id.iv_pic)
    ImageView iv_pic;
    @BindView(R.id.mStartECG)
    Button mStartECG;
    @BindView(R.id.mShowECG)
    Button mShowECG;
    @BindView(R.id.mEcgWave)
    EcgViewFor12 mEcgWave;
    @BindView(R.id.iv_ecg_pic)
    ImageView ivEcgPic;

    private boolean isEcgConnect;       //导联连接状态
    /**
     * Set only by startEcg and cleared by stopCountDown or by any non-zero lead status; while it
     * is true, sendWave appends channel 2 samples to ecgWave.
     */
    private boolean ecgIsChecking = false;
    private String ecgWave = "";    //心电波形数据（十六进制字符串）
    /**
     * Seconds left in the ECG wait. The timer lowers it once a second, and sendWave reports a
     * timeout once it is zero or below; stopCountDown then resets it to DEFAULT_TIME.
     */
    private int countDown = 20;
    private static final int ONE_THOUSAND = 1000;
    private static final int DEFAULT_TIME = 20;     //默认心电测量等待时间20s

    /**
     * Used only as a Runnable: set12LendDiaResult wraps it in a fresh Thread each time. It renders
     * whatever hex ecgWave holds at that moment into a fixed 1280 by 703 bitmap, off the UI
     * thread.
     */
    Thread drawEcgWave = new Thread(new Runnable() {
        //心电波形图线程
        @Override
        public void run() {
            int mHeight = 703;
            int mWidth = 1280;
            Drawable drawable = new EcgReportDrawable(ecgWave, mHeight, mWidth);
            // A drawable that may contain transparent pixels gets ARGB_8888 so its alpha is kept;
            // only a fully opaque one uses the smaller RGB_565.
            Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
            Bitmap bitmap = Bitmap.createBitmap(mWidth, mHeight, config);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, mWidth, mHeight);
            drawable.draw(canvas);
            // Views may only be touched on the UI thread, so the finished bitmap is handed back
            // there.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ivEcgPic.setImageBitmap(bitmap);
                }
            });
        }
    });

    private Handler timeHandler = new Handler();
    //测量计时器
    private Runnable timeRunnable = new Runnable() {
        @Override
        public void run() {
            // Reposts itself every second and has no end of its own: it keeps running, and
            // countDown keeps falling below zero, until stopCountDown removes it. Starting from
            // 20, the first toast shows 19 at once.
            countDown--;
            ToastUtil.showCenterToast(countDown + "");
            timeHandler.postDelayed(this, ONE_THOUSAND);
        }
    };

    @Override
    protected void initView() {
        mTitleBarView.setTitleBar(true, true, false, "康尚一体机", 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, null);

        // Each NIBP button makes one setNibpConfig call with a fixed pair of values: 5 with 0 to 3
        // for these four buttons, and 6 with 0 for stop. No local state changes.
        RxView.clicks(mStartNIBP).subscribe(new Consumer<Object>() {       //开始血压
            @Override
            public void accept(Object o) throws Exception {
                EchoServerEncoder.setNibpConfig((short) 5, 0);
            }
        });
        RxView.clicks(mTestNIBP).subscribe(new Consumer<Object>() {       //测试血压
            @Override
            public void accept(Object o) throws Exception {
                EchoServerEncoder.setNibpConfig((short) 5, 1);
            }
        });
        RxView.clicks(mChangeNIBPMode).subscribe(new Consumer<Object>() {       //切换血压模式
            @Override
            public void accept(Object o) throws Exception {
                EchoServerEncoder.setNibpConfig((short) 5, 2);
            }
        });
        RxView.clicks(mNIBPFuwei).subscribe(new Consumer<Object>() {       //血压复位
            @Override
            public void accept(Object o) throws Exception {
                EchoServerEncoder.setNibpConfig((short) 5, 3);
            }
        });
        RxView.clicks(mStopNIBP).subscribe(new Consumer<Object>() {       //结束测量
            @Override
            public void accept(Object o) throws Exception {
                EchoServerEncoder.setNibpConfig((short) 6, 0);
            }
        });
        RxView.clicks(mStartECG).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                startEcg();
            }
        });
        RxView.clicks(mShowECG).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                showStaticECG();
            }
        });
    }

    private void showStaticECG() {
        // The button's own label serves as the toggle state, so both label strings here must match
        // the texts set below.
        if ("显示静态心电".equals(mShowECG.getText().toString())) {
            // The static view needs stored hex data, which exists only after a measurement has
            // started and channel 2 samples have arrived.
            if (TextUtils.isEmpty(ecgWave)) {
                Toast.makeText(KangShangActivity.this, "请先启动心电测量", Toast.LENGTH_SHORT).show();
                return;
            } else {
                mShowECG.setText("显示动态心电");
                ivEcgPic.setVisibility(View.VISIBLE);
                mEcgWave.setVisibility(View.GONE);
            }
        } else {
            mShowECG.setText("显示静态心电");
            ivEcgPic.setVisibility(View.GONE);
            mEcgWave.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Initialises patient data with fixed values, then registers one listener that routes every
     * incoming device event to this screen.
     */
    @Override
    protected void initData() {
        //先初始化一些数据
        UiUtils.initPatientData((short) 0, (short) 0, (short) 4, 750f, 1800f, (short) 0);

        //接受一体机的数据
        UiUtils.setAppDeviceListen(new UiUtils.AppDeviceListen() {
            @Override
            public void sendParaStatus(String versionName, String versionCode) {
                LogUtil.error("发送版本名字和版本号");
            }

            @Override
            public void sendWave(int id, byte[] wave) {
                // Samples come as two-byte pairs: the whole low byte plus only the low 4 bits of
                // the high byte, giving a value from 0 to 4095. For bytes 0x34, 0x12 the result is
                // 0x34 + (0x2 << 8) = 564. An odd trailing byte is ignored.
                for (int i = 0; i < wave.length / 2; i++) {     //每两个字节代表一个数值
                    int result = (int) ((int) (wave[i * 2] & 0xff) + ((int) (wave[i * 2 + 1] & 0xf) << 8));
                    //result表示真实数值,十进制
                    mEcgWave.addEcgData(id, result);
                }
                // Only channel id 2 is kept, as two hex characters per byte, and only while a
                // measurement runs; this is the string that EcgReportDrawable later draws.
                if (ecgIsChecking) {        //固定存储
                    switch (id) {
                        case 2:
                            String sWave = DemoUtils.bytesToHexString(wave);        //十六进制为0-F,每个F代表4个位
                            ecgWave = ecgWave + sWave;
                            break;
                    }
                }

                // The timeout check runs only when wave data arrives; without incoming waves,
                // nothing here stops the timer.
                if (countDown <= 0) {       //此处为心电测量超时
                    stopCountDown();
                    ToastUtil.showCenterToast("测量超时，请重新测量！");
                }
            }

            @Override
            public void sendTrend(int id, int data) {
                // The previous text is read first, so each new reading is put in front of it and
                // the field builds a running list. Values arrive scaled by 100 and are
                // integer-divided, so data 12050 shows as 120 and any fraction is dropped.
                String trendValue = mValueET.getText().toString();
                // -1000 marks a reading with no valid value, and the text stays unchanged.
                if (data == -1000) {
                    return;
                }
                switch (id) {
                    //血压
                    case 501:
                        mValueET.setText(",收缩压：" + data / 100 + trendValue);
                        break;
                    case 502:
                        mValueET.setText(",舒张压：" + data / 100 + trendValue);
                        break;
                    //血氧
                    case 202:
                        mValueET.setText(",血氧值：" + data / 100 + trendValue);
                        break;
                    case 203:
                        mValueET.setText(",脉率值：" + data / 100 + trendValue);
                        break;
                    //血糖
                    case 901:
                    case 902:
                        LogUtil.error(id + "--------" + data);
                        mValueET.setText(",血糖：" + data / 100 + trendValue);
                        break;
                    //体温
                    case 401:
                        mValueET.setText(",体温值：" + data / 100 + trendValue);
                        break;
                    //尿液
                    case 1201:
                        mValueET.setText(",白细胞：" + data / 100 + trendValue);
                        break;
                    case 1202:
                        mValueET.setText(",亚硝酸盐：" + data / 100 + trendValue);
                        break;
                    case 1203:
                        mValueET.setText(",尿胆原：" + data / 100 + trendValue);
                        break;
                    case 1204:
                        mValueET.setText(",蛋白质：" + data / 100 + trendValue);
                        break;
                    case 1205:
                        mValueET.setText(",ph值：" + data / 100 + trendValue);
                        break;
                    case 1206:
                        mValueET.setText(",潜血：" + data / 100 + trendValue);
                        break;
                    case 1207:
                        mValueET.setText(",比重：" + data / 100 + trendValue);
                        break;
                    case 1208:
                        mValueET.setText(",胆红素：" + data / 100 + trendValue);
                        break;
                    case 1209:
                        mValueET.setText(",酮体：" + data / 100 + trendValue);
                        break;
                    case 1210:
                        mValueET.setText(",葡萄糖：" + data / 100 + trendValue);
                        break;
                    case 1211:
                        mValueET.setText(",维生素C：" + data / 100 + trendValue);
                        break;
                    case 1212:
                        mValueET.setText(",？？？：" + data / 100 + trendValue);
                        break;
                    case 1213:
                        mValueET.setText(",？？？：" + data / 100 + trendValue);
                        break;
                    case 1214:
                        mValueET.setText(",？？？：" + data / 100 + trendValue);
                        break;
                    case 1215:
                        mValueET.setText(",钙离子：" + data / 100 + trendValue);
                        break;
                    //血清 生化
                    case 1402:
                        mValueET.setText(",血红蛋白：" + data / 100 + trendValue);
                        break;
                    case 1403:
                        mValueET.setText(",红细胞压积值：" + data / 100 + trendValue);
                        break;
                    //血脂生化
                    case 1501:
                        mValueET.setText(",血脂总胆固醇：" + data / 100 + trendValue);
                        break;
                    case 1502:
                        mValueET.setText(",血脂甘油三酯：" + data / 100 + trendValue);
                        break;
                    case 1503:
                        mValueET.setText(",血脂高密度脂蛋白：" + data / 100 + trendValue);
                        break;
                    case 1504:
                        mValueET.setText(",血脂低密度脂蛋白：" + data / 100 + trendValue);
                        break;
                    //尿酸
                    case 1001:
                        mValueET.setText(",尿酸：" + data / 100 + trendValue);
                        break;
                    //总胆固醇
                    case 1101:
                        mValueET.setText(",总胆固醇：" + data / 100 + trendValue);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void sendConfig(int id, int data) {
                // As in sendTrend, -1000 means no value. Id 16 carries the lead status, while ids
                // 5, 2 and 7 are only logged.
                if (data == -1000) {
                    return;
                }
                switch (id) {
                    case 16:    //心电导联连接状态
                        setEcgConnectStatus(data);
                        break;
                    case 5:
                        LogUtil.error(id + "--------" + data);
                        break;
                    case 2:
                        LogUtil.error(id + "--------" + data);
                        break;
                    case 7:
                        LogUtil.error(id + "--------" + data);
                        break;
                }
            }

            @Override
            public void sendPersonalDetail(String name, String idcard, int sex, int type, String birthday, String picture, String address, String nation) {
                LogUtil.error("发送刷卡数据，name姓名；idcard身份证号码;sex 性别码；type卡类型；birthday出生日期；picture头像；address户籍地址；nation民族");
                // The card fields are joined with no separators between them.
                ToastUtil.showToast("身份证信息" + name + idcard + sex + type + birthday + address + nation);
                mValueET.setText("身份证信息" + name + idcard + sex + type + birthday + address + nation);
                // The photo is written under the fixed name test and read back by that same name,
                // so every card read uses one file name.
                savePhoto(picture, "test");
                iv_pic.setImageBitmap(BmpUtil.getBitmapByFileName("test"));
            }


            @Override
            public void send12LeadDiaResult(byte[] diaResult) {
                set12LendDiaResult(diaResult);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                LogUtil.error("服务断开连接，数据将无法正常传输");
            }
        });
    }

    private void set12LendDiaResult(byte[] data) {
        // A result ends the measurement: the timer stops and ecgIsChecking is cleared, so later
        // channel 2 samples are no longer stored.
        stopCountDown();
        // 每次结果都用新线程执行绘制，同一个 Thread 不能重复 start
        new Thread(drawEcgWave).start();
        // The result is read as 26 little-endian 16-bit values. A shorter array stops here after
        // logging, while a longer one is only logged and its first 52 bytes are used.
        if (data.length != 52) {
            Log.v("HealthOne","12 Lead Dia Result len is not right!");
            if (data.length < 52) {
                return;
            }
        }
        int[] intDiaData = new int[26];
        for (int i = 0; i < 26; i++) {
            // Bytes are combined low byte first and kept as a signed short, so 0x48, 0x00 gives 72
            // and 0xFF, 0xFF gives -1.
            short sh =(short) ((short) ((data[i * 2 + 1] & 0xff) << 8) | (short) (data[i * 2] & 0xff));
            intDiaData[i] = sh;
        }
        //处理数据，填充界面
        int heartRate = intDiaData[0];
        short RR_Interval = (short) intDiaData[1];
        int PR_Interval = intDiaData[2];
        int QRS_Interval = intDiaData[3];
        int QT_Interval = intDiaData[4];
        int QtC_Interval = intDiaData[5];
        int P_Axis = intDiaData[6];
        int QRS_Axis = intDiaData[7];
        // ST values arrive in hundredths, so a raw 125 becomes 1.25. They and their sum are
        // printed to two decimals with an English locale, so the decimal mark is a dot and the
        // comma-separated text stays unambiguous.
        float ST_RV5 = (float) intDiaData[8] / 100;
        float ST_SV1 = (float) intDiaData[9] / 100;
        float rvPlusSv1 = ST_RV5 + ST_SV1;

        // Eleven comma-separated numbers in a fixed order, with RR printed without its sign.
        String resultText = String.valueOf(heartRate) + "," +
                String.valueOf(RR_Interval < 0 ? (short) -RR_Interval : RR_Interval) + "," +
                String.valueOf(PR_Interval) + "," +
                String.valueOf(QRS_Interval) + "," +
                String.valueOf(QT_Interval) + "," +
                String.valueOf(QtC_Interval) + "," +
                String.valueOf(P_Axis) + "," +
                String.valueOf(QRS_Axis) + "," +
                String.format(Locale.ENGLISH, "%.2f", ST_RV5) + "," +
                String.format(Locale.ENGLISH, "%.2f", ST_SV1) + "," +
                String.format(Locale.ENGLISH, "%.2f", rvPlusSv1) + ",";
        // Words 10 to 25 hold up to 16 diagnosis codes. Each code is compared with every code:text
        // entry of the table, and each match appends its text, followed by a semicolon when the
        // text is non-empty.
        for (int i = 0; i < 16; i++) {
            for (int j = 0; j < DiagCodeToText.ECG_12_LEAD_DIAG_TEXT.length; j++) {
                String diagCodeText = DiagCodeToText.ECG_12_LEAD_DIAG_TEXT[j];
                String[] strDiagCodeText = diagCodeText.split(":");
                if (intDiaData[i + 10] == Integer.parseInt(strDiagCodeText[0])) {
                    resultText += strDiagCodeText[1];
                    if (null != strDiagCodeText[1] && !"".equals(strDiagCodeText[1])) {
                        resultText += ";";
                    }
                }
            }
        }
        String resuStr[] = resultText.split(",");
        String diagResult = resuStr[resuStr.length-1];
        mValueET.setText(resultText);
    }

    /**
     * 进入心电测量状态
     */
    public void startEcg() {
        // Pressing start during a measurement stops it instead, so the button acts as a toggle. A
        // fresh start empties ecgWave, so each measurement stores its samples from an empty
        // buffer.
        if (!ecgIsChecking) {
            ecgWave = "";
            // The ECG command pair 21, 1 is sent before the timer starts and the flag is raised.
            EchoServerEncoder.setEcgConfig((short) 21, 1);
            startCountDown();       //启动计时
            ecgIsChecking = true;
        } else {
            stopCountDown();
        }
    }

    /**
     * 心电测量计时
     */
    private void startCountDown() {
        countDown = DEFAULT_TIME;
        // post runs the timer callback at once rather than after one second, so the first tick
        // happens immediately.
        timeHandler.post(timeRunnable);
    }

    /**
     * 结束计时
     */
    private void stopCountDown() {
        //  停止测量
        ecgIsChecking = false;
        // Removing the pending callback is what halts the self-reposting timer; resetting
        // countDown makes the next start count from 20 again.
        timeHandler.removeCallbacks(timeRunnable);//取消定时器
        countDown = DEFAULT_TIME;
    }

    /**
     * 导联连接状态
     *
     * @param status 导联连接状态
     */
    public void setEcgConnectStatus(int status) {
        // Only status 0 marks the leads as connected. Every other value, including -1000 and 511,
        // marks them disconnected and clears ecgIsChecking, so incoming samples stop being stored.
        switch (status) {
            case -1000:
                isEcgConnect = false;
                ecgIsChecking = false;
                break;
            case 0:
                isEcgConnect = true;
                break;
            case 511:
                isEcgConnect = false;
                ecgIsChecking = false;
                break;
            default:
                isEcgConnect = false;
                ecgIsChecking = false;
                break;
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_kangshang;
    }


    /**
     * 按ISO-8859-1取字符串的字节，作为头像图片保存
     *
     * @param data     图片数据
     * @param filename 文件名
     */
    public static void savePhoto(String data, String filename) {
        // Null or empty data saves nothing. ISO-8859-1 maps each char from 0 to 255 to exactly one
        // byte of the same value, so a string that carries raw image bytes as chars turns back
        // into those bytes.
        if (!TextUtils.isEmpty(data)) {
            try {
                //读取byte字符
                byte[] bs = data.getBytes("ISO-8859-1");
                BmpUtil.saveHeadPic(bs, filename);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false for every key, back included, without calling the superclass, so the
        // superclass's onKeyDown handling is not run.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                break;

        }
        return false;
    }
}
