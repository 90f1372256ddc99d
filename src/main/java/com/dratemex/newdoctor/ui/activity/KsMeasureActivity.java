/*
 * Runs a single-item measurement screen with eight modules: ECG, SpO2, blood pressure,
 * temperature, glucose with uric acid, haemoglobin, blood lipids and urine. A side list picks the
 * module and one panel is shown at a time. Device readings arrive through the listener that
 * initData registers with UiUtils. Each reading is written into the current person's
 * not-yet-uploaded HealthMeasureEntity, stored by saveData, and redrawn by refreshViewInt or
 * refreshViewFloat, which colour out-of-range values red and mark the module as measured. ECG runs
 * on a countdown fed by wave packets and finishes when a 12-lead diagnosis packet is parsed.
 * initLayout must build list and adapter before selData or refrashView run.
 */
package com.dratemex.newdoctor.ui.activity;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.konsung.net.EchoServerEncoder;
import com.konsung.util.UiUtils;
import com.dratemex.newdoctor.BaseApp;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.db.HealthMeasureEntityDao;
import com.dratemex.newdoctor.db.KSPersonEntityDao;
import com.dratemex.newdoctor.entity.MessureEntity;
import com.dratemex.newdoctor.entity.UrineListEntity;
import com.dratemex.newdoctor.entity.db.ECGEntity;
import com.dratemex.newdoctor.entity.db.HealthMeasureEntity;
import com.dratemex.newdoctor.entity.db.KSPersonEntity;
import com.dratemex.newdoctor.entity.db.UrineEntity;
import com.dratemex.newdoctor.ui.activity.konsung.KSMainActivity;
import com.dratemex.newdoctor.ui.adapter.MeasureAdapter;
import com.dratemex.newdoctor.ui.adapter.konsung.KSPersonReportAdapter;
import com.dratemex.newdoctor.ui.adapter.konsung.KsMeasureUrineAdapter;
import com.dratemex.newdoctor.ui.base.BaseActivity;
import com.dratemex.newdoctor.ui.widget.CommonPopWindow;
import com.dratemex.newdoctor.ui.widget.DemoUtils;
import com.dratemex.newdoctor.ui.widget.DiagCodeToText;
import com.dratemex.newdoctor.ui.widget.EcgViewFor12;
import com.dratemex.newdoctor.ui.widget.KSTitleBarView;
import com.dratemex.newdoctor.util.CommonUtil;
import com.dratemex.newdoctor.util.ConfigUtil;
import com.dratemex.newdoctor.util.LogUtil;
import com.dratemex.newdoctor.util.ToastUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Implements CommonPopWindow.ViewClickListener so that getChildView can fill the person-picker
 * popup that showPersonListDialog builds from R.layout.dialog_ks_personlist.
 */
public class KsMeasureActivity extends BaseActivity implements CommonPopWindow.ViewClickListener {

    /**
     * Length of the ECG countdown in ticks. startCountDown and stopCountDown both reset countDown
     * to this value, and timeRunnable removes one tick every ONE_THOUSAND milliseconds.
     */
    private static final int DEFAULT_TIME = 20;
    private static final int ONE_THOUSAND = 1000;
    @BindView(R.id.mTitleBarView)
    KSTitleBarView mTitleBarView;
    @BindView(R.id.ecgMeasureLayout)
    LinearLayout ecgMeasureLayout;
    @BindView(R.id.ecgGraphiclayout)
    LinearLayout ecgGraphiclayout;

    /**
     * Overlay shown over the screen while an ECG measurement runs. It holds the live wave view,
     * and tapping it only shows the seconds remaining. It is hidden again on timeout, on lead-off,
     * and when the diagnosis arrives.
     */
    @BindView(R.id.mHomeEcgFlayout)
    FrameLayout mHomeEcgFlayout;
    @BindView(R.id.mHomeEcgWave)
    EcgViewFor12 mHomeEcgWave;
    @BindView(R.id.mecgTipsTv)
    TextView mecgTipsTv;
    @BindView(R.id.mEcgStarBtn)
    Button mEcgStarBtn;
    @BindView(R.id.mEcgReportBtn)
    Button mEcgReportBtn;
    @BindView(R.id.iv_ecg_pic)
    ImageView ivEcgPic;
    @BindView(R.id.ecgResultLayout)
    LinearLayout ecgResultLayout;
    @BindView(R.id.reportHrTv)
    TextView reportHrTv;
    @BindView(R.id.reportPrTv)
    TextView reportPrTv;
    @BindView(R.id.reportQrsTv)
    TextView reportQrsTv;
    @BindView(R.id.reportQtTv)
    TextView reportQtTv;
    @BindView(R.id.reportPQrsTTv)
    TextView reportPQrsTTv;
    @BindView(R.id.reportRv5Sv1Tv)
    TextView reportRv5Sv1Tv;
    @BindView(R.id.reportRv5AddTv)
    TextView reportRv5AddTv;
    @BindView(R.id.reportResultTv)
    TextView reportResultTv;
    @BindView(R.id.ecgTipLayout)
    LinearLayout ecgTipLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Side menu whose row positions 0 to 7 are the module numbers used by checkItem, selModule,
     * refreshViewInt and refreshViewFloat. It is backed by the field list and the MeasureAdapter
     * adapter.
     */
    @BindView(R.id.mListView)
    ListView mListView;//侧边栏-模块选择
    @BindView(R.id.mMeasureEcgLayout)
    LinearLayout mMeasureEcgLayout;//心电测量
    @BindView(R.id.mMeasureSpoLayout)
    LinearLayout mMeasureSpoLayout;//血氧测量
    @BindView(R.id.mMeasureBpLayout)
    LinearLayout mMeasureBpLayout;//血压测量
    @BindView(R.id.mMeasureTempLayout)
    LinearLayout mMeasureTempLayout;//体温测量
    @BindView(R.id.mMeasureGluLayout)
    LinearLayout mMeasureGluLayout;//血糖测量
    @BindView(R.id.mMeasureHgbLayout)
    LinearLayout mMeasureHgbLayout;//血红蛋白测量
    @BindView(R.id.mMeasureBfLayout)
    LinearLayout mMeasureBfLayout;//血脂测量
    @BindView(R.id.mMeasureUrineLayout)
    LinearLayout mMeasureUrineLayout;//尿常规测量

    @BindView(R.id.mEcgStatisticsBtn)
    Button mEcgStatisticsBtn;//心电查看统计按钮
    @BindView(R.id.mSpoStatisticsBtn)
    Button mSpoStatisticsBtn;//血氧查看统计按钮
    @BindView(R.id.mBpStatisticsBtn)
    Button mBpStatisticsBtn;//血压查看统计按钮
    @BindView(R.id.mGluStatisticsBtn)
    Button mGluStatisticsBtn;//血糖查看统计按钮
    @BindView(R.id.mtempStatisticsBtn)
    Button mtempStatisticsBtn;//体温查看统计按钮
    @BindView(R.id.mHgbStatisticsBtn)
    Button mHgbStatisticsBtn;//血红蛋白查看统计按钮
    @BindView(R.id.mBfStatisticsBtn)
    Button mBfStatisticsBtn;//血脂查看统计按钮

    @BindView(R.id.mSpoStarBtn)
    Button mSpoStarBtn;//spo测量开始按钮
    @BindView(R.id.mBpStarBtn)
    Button mBpStarBtn;//bp测量开始按钮
    @BindView(R.id.mBpSettingBtn)
    Button mBpSettingBtn;//bp模块设置按钮
    @BindView(R.id.mEcgresult)
    TextView mEcgresult;//ecg脉率结果
    @BindView(R.id.mSporesult)
    TextView mSporesult;//spo2血氧结果
    @BindView(R.id.mSpoBpmresult)
    TextView mSpoBpmresult;//血氧脉率结果
    @BindView(R.id.mBpresult)
    TextView mBpresult;//血压收缩压数值
    @BindView(R.id.mBpDbpResult)
    TextView mBpDbpResult;//血压舒张压数值
    @BindView(R.id.mBpBpmresult)
    TextView mBpBpmresult;//血压脉率数值
    @BindView(R.id.mTempresult)
    TextView mTempresult;//体温结果
    @BindView(R.id.mGluresult)
    TextView mGluresult;//空腹血糖
    @BindView(R.id.mGluresult2)
    TextView mGluresult2;//餐后两小时血糖
    @BindView(R.id.mGlutitle)
    TextView mGlutitle;//空腹血糖字样
    @BindView(R.id.mGlutitle2)
    TextView mGlutitle2;//餐后两小时血糖
    @BindView(R.id.mGluUaresult)
    TextView mGluUaresult;//尿酸结果
    @BindView(R.id.mHgbresult)
    TextView mHgbresult;//血红蛋白结果
    @BindView(R.id.mHgbHvresult)
    TextView mHgbHvresult;//红细胞压积结果
    @BindView(R.id.mBfTcresult)
    TextView mBfTcresult;//血脂总胆固醇结果
    @BindView(R.id.mBfTgresult)
    TextView mBfTgresult;//血脂甘油三酯结果
    @BindView(R.id.mBfVldlresult)
    TextView mBfVldlresult;//血脂低密度脂蛋白
    @BindView(R.id.mBfHdlresult)
    TextView mBfHdlresult;//血脂高密度脂蛋白
    /**
     * Cuff pressure text that the config code 4 handler in sendConfig updates; the open settings
     * dialog, if any, gets the same text.
     */
    @BindView(R.id.mCuffResult)
    TextView mCuffResult;//首页袖带压显示
    @BindView(R.id.mMbpResult)
    TextView mMbpResult;//血压平均压显示
    @BindView(R.id.mGluRadio1)
    RadioButton mGluRadio1;//空腹血糖checkbox
    @BindView(R.id.mGluRadio2)
    RadioButton mGluRadio2;//餐后两小时血糖checkbox
    @BindView(R.id.mUrListView)
    RecyclerView mUrListView;//尿常规

    @BindView(R.id.mSpoStateLayout)
    RelativeLayout mSpoStateLayout;//血氧加载布局
    @BindView(R.id.mSpoState)
    TextView mSpoState;//血氧加载布局textview
    @BindView(R.id.mSpoContentLayout)
    LinearLayout mSpoContentLayout;//血氧测量完成后布局
    @BindView(R.id.mBpCuffLayout)
    LinearLayout mBpCuffLayout;//血压测量中布局
    @BindView(R.id.mBpAllLayout)
    LinearLayout mBpAllLayout;//血压测量数据布局
    @BindView(R.id.measureHomeLayout)
    LinearLayout measureHomeLayout;//首页

    /**
     * 血氧模块
     */
    private List<Integer> tempSpo2TrendList = new ArrayList<>();//用于保存血氧
    /**
     * Pulse values from trend code 203, collected only while spoStar is true. The accepted SpO2
     * result takes the last element of this list as its pulse rate. The start button clears both
     * this list and tempSpo2TrendList.
     */
    private List<Integer> tempSpo2PrList = new ArrayList<>();//用于保存脉率
    /**
     * Set by the SpO2 start button and cleared once six consecutive saturation readings are judged
     * stable. While it is true, codes 202 and 203 append to the temporary lists.
     */
    private boolean spoStar = false;//血氧测量开始标记
    private int spo2Value;//血氧结果
    private int spo2Hr;//脉率结果

    /**
     * 血压模块
     */
    private boolean nibpState = false;//血压测量按钮是否点击标记
    /**
     * Status views of the blood-pressure settings dialog. They stay null until bpSetDialog
     * inflates it, and each new dialog replaces them. sendConfig writes to whichever views were
     * assigned last.
     */
    private TextView mBpsetState, mBpSetCuff, mBpSetResult;
    /**
     * Last decoded text for the blood-pressure state (config code 7) and the result (config code
     * 2). A code with no mapping leaves the previous text unchanged.
     */
    private String bpSetState = "", bpSetResult = "";//popwindow赋值
    /**
     * Latest systolic value from trend code 501. It is kept so that the diastolic handler for code
     * 502 can compute the mean pressure.
     */
    private int niBpSys = 0;

    /**
     * 血糖模块
     */
    private String radioFlag = "0";//空腹/餐后

    /**
     * The current person's measurement record, whose upload sign is "0". selData loads or creates
     * it, and every trend handler mutates it and saves it through saveData.
     */
    private HealthMeasureEntity mEntity;
    /**
     * Person row loaded by initTitleCenter from userId. It supplies the name, sex and ID card
     * shown in the title bar.
     */
    private KSPersonEntity personEntity;
    /**
     * Key of the current person, read from config key KS_PERSONID. The person picker sets it from
     * entity.getIdcard(), so the key used for KSPersonEntityDao.load is the ID card value.
     */
    private String userId = "";//人员id
    /**
     * Set to true by changePersonal and to false when an ECG measurement starts. selData uses it
     * to redraw a newly created empty record. setEcgConnectStatus uses it to force the ECG panel
     * back to its measuring layout.
     */
    private boolean isChangePeople = false;

    /**
     * ecg模块
     */
    private ECGEntity ecgEntity;
    /**
     * While true, sendWave appends the channel-2 wave packets to ecgWave. The ECG start button
     * sets it. stopCountDown, a diagnosis packet and any lead-off status clear it.
     */
    private boolean ecgIsChecking = false;
    /**
     * Hex text of the collected channel-2 wave, cleared when ECG starts and stored into
     * ECGEntity.setEcgWave when a valid diagnosis arrives.
     */
    private String ecgWave = "";//保存心电波形图
    /**
     * True only after lead status 0 has been received; -1000, 511 and every partial-lead-off value
     * set it back to false.
     */
    private boolean isEcgConnect = false;//心电是否连接标记
    /**
     * Becomes true as soon as a diagnosis packet arrives. The timeout branch in sendWave shows its
     * error only while this is still false.
     */
    private boolean isEcgData = false;//是否获取到心电数据

    /**
     * Ticks left in the ECG countdown. The timeout check in sendWave reads it, and the overlay tap
     * shows it in a toast.
     */
    private int countDown = DEFAULT_TIME;
    /**
     * Handler created with the no-argument constructor, so it posts to the Looper of the thread
     * that builds the activity.
     */
    private Handler timeHandler = new Handler();
    /**
     * Removes one tick and reposts itself every second until stopCountDown removes it. It does not
     * stop at zero on its own: the zero check lives in sendWave, so a timeout is only acted on
     * when the next wave packet arrives.
     */
    private Runnable timeRunnable = new Runnable() {
        @Override
        public void run() {
            countDown--;
            timeHandler.postDelayed(this, ONE_THOUSAND);
        }
    };

    //首页
    private MeasureAdapter adapter;
    /**
     * Menu entries for the eight modules, indexed by module number. getMeasureList both returns
     * this list and assigns it here, and refresh code switches entries between state "0" and "1".
     */
    private List<MessureEntity> list;

    //尿常规
    private KsMeasureUrineAdapter urineAdapter;
    /**
     * Collects urine values from codes 1201 to 1211. Code 1211 inserts it, or updates it under the
     * id of the urine record already linked to mEntity.
     */
    private UrineEntity urineEntity;
    /**
     * Rows in the order of getUrineList: 0 LEU, 1 NIT, 2 UBG, 3 PRO, 4 pH, 5 SG, 6 BLD, 7 KET, 8
     * BIL, 9 GLU, 10 VC. The sendTrend cases write results into these indexes.
     */
    private List<UrineListEntity> urineList;


    /**
     * Layout resource that the base activity inflates for this screen.
     */
    @Override
    protected int getContentView() {
        return R.layout.activity_measure;
    }

    /**
     * Sets up the title bar and the click handlers, then builds the side list in initLayout. The
     * list must exist before selModule indexes it with the position extra.
     */
    @Override
    protected void initView() {

        // The title's back action and the hardware back key in onKeyDown do the same thing: open
        // KSMainActivity and finish this activity.
        mTitleBarView.setTitleBar("单项测量", v -> {
            Intent intent = new Intent(KsMeasureActivity.this, KSMainActivity.class);
            startActivity(intent);
            finish();
        });

        initLayout();
        // The extra defaults to 0 (ECG). Any value outside 0 to 7 makes list.get throw, because
        // selModule indexes the eight-entry list directly.
        selModule(getIntent().getIntExtra("position", 0));
        // Two-column grid layout for mRecyclerView.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));//设置为网格布局

    }

    @Override
    protected void initData() {
        // selData runs first so that mEntity exists before any device callback writes to it. The
        // patient parameter packet is then sent with fixed arguments, and the device listener is
        // registered.
        selData();
        //上传病人参数包
        UiUtils.initPatientData((short) 0, (short) 0, (short) 4, 750.0f, 1800.0f, (short) 0);
        // 监听设备数据
        UiUtils.setAppDeviceListen(new UiUtils.AppDeviceListen() {
            // Only logs; the name and version are not stored.
            @Override
            public void sendParaStatus(String paraName, String paraVersion) {
                LogUtil.error("发送版本名字和版本号");
            }

            /**
             * 波形
             */
            @Override
            public void sendWave(int i, byte[] bytes) {
                // Each sample is two bytes: the full low byte plus only the low four bits of the
                // next byte, giving a 12-bit value from 0 to 4095. For example, 0x34, 0x12 gives
                // 0x34 + (0x2 << 8) = 564. With an odd byte count the last byte is ignored, since
                // the loop runs bytes.length / 2 times.
                int rawData = 0;
                for (int j = 0; j < bytes.length / 2; j++) {
                    rawData = (short) ((bytes[j * 2 + 0] & 0xff) + ((bytes[j * 2 + 1] & 0xf) << 8));
                    mHomeEcgWave.addEcgData(i, rawData);
                }
                // Every channel is drawn on the wave view, but only channel index 2 is kept as hex
                // text for the stored ECG record, and only while a measurement is in progress.
                if (ecgIsChecking) {
                    if (i == 2) {
                        String outStr = DemoUtils.bytesToHexString(bytes);
                        ecgWave += outStr;
                    }
                }

                // Runs on each wave packet. Once the ticker has reached zero, stopCountDown resets
                // countDown to DEFAULT_TIME and removes the ticker, so this block fires only once
                // per measurement. If no diagnosis came in, the overlay closes and the timeout
                // toast appears.
                if (countDown <= 0) {
                    stopCountDown();

                    if (!isEcgData) {
                        mTitleBarView.setVisibility(View.VISIBLE);
                        ToastUtil.showCenterToast("测量超时，请重新测量！");
                        mHomeEcgFlayout.setVisibility(View.GONE);
                        mHomeEcgWave.setVisibility(View.GONE);
                        ecgMeasureLayout.setVisibility(View.VISIBLE);
                        ecgGraphiclayout.setVisibility(View.VISIBLE);
                        ecgResultLayout.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void sendTrend(int paraName, int paraValue) {
                // -1000 is the marker for "no value" and is ignored before any scaling.
                if (paraValue == -1000) {
                    return;
                }
                // Trend values arrive multiplied by 100. For 9800 the integer part is 98 and
                // fValue is 98.0; for 512 the integer part is 5 and fValue is 5.12. Integer
                // division truncates toward zero.
                int iValue = paraValue / 100;//去掉小数点获取整数部分
                float fValue = paraValue / 100f;//除以100得到实际数值

                switch (paraName) {
                    case 901:  //血糖
                    case 902:
                        // Codes 901 and 902 are handled the same way. The selected radio button,
                        // through radioFlag, decides whether the value is stored as fasting or
                        // after-meal glucose. Either way it is saved with the glucose timestamp.
                        if ("0".equals(radioFlag)) {
                            mEntity.setBloodgluBeforeMeal(fValue);
                            mEntity.setGluCreatTime(CommonUtil.getDate());
                            saveData(mEntity);
                            // type 1 also switches to module 4. The fasting range is 3.9 to 6.1,
                            // so 7.0 shows red; the after-meal branch below uses 3.9 to 10.
                            refreshViewFloat(1, 4, mGluresult, fValue, 3.9f, 6.1f);
                        } else {
                            mEntity.setBloodgluAfterMeal(fValue);
                            mEntity.setGluCreatTime(CommonUtil.getDate());
                            saveData(mEntity);
                            refreshViewFloat(1, 4, mGluresult2, fValue, 3.9f, 10f);
                        }

                        break;

                    case 202: //血氧
                        //判断血氧数值是否稳定，如果稳定则展示，如果不稳定则继续测量
                        if (spoStar) {
                            // The stability rule keeps every reading. From the sixth reading on,
                            // it looks at the last six: after reading 6 the window is readings 1
                            // to 6, after reading 7 it is readings 2 to 7. When
                            // CommonUtil.getMaxCha of that window is at most 4, the latest reading
                            // is accepted.
                            tempSpo2TrendList.add(iValue);
                            int size = tempSpo2TrendList.size();
                            if (size >= 6) {
                                // subList returns a view of the last six entries, not a copy, and
                                // it is only read here.
                                List<Integer> intList = tempSpo2TrendList.subList(size - 6, size);
                                int maxCha = CommonUtil.getMaxCha(intList);
                                LogUtil.error("maxCha--" + maxCha);
                                if (maxCha <= 4) {
                                    spoStar = false;
                                    // Clearing spoStar stops further collection. The pulse rate
                                    // paired with the result is the most recent value recorded
                                    // from code 203.
                                    spo2Value = tempSpo2TrendList.get(size - 1);
                                    spo2Hr = tempSpo2PrList.get(tempSpo2PrList.size() - 1);
                                    mSpoStateLayout.setVisibility(View.GONE);
                                    mSpoContentLayout.setVisibility(View.VISIBLE);
                                    mEntity.setSpo2Trend(spo2Value);
                                    mEntity.setSpo2Pr(spo2Hr);
                                    mEntity.setSpoCreatTime(CommonUtil.getDate());
                                    saveData(mEntity);
                                    // Saturation is normal from 94 to 100 and pulse from 60 to
                                    // 100. Both calls pass type 1, so the SpO2 panel is brought
                                    // forward.
                                    refreshViewInt(1, 1, mSporesult, spo2Value, 94, 100);
                                    refreshViewInt(1, 1, mSpoBpmresult, spo2Hr, 60, 100);
                                }
                            }
                        }
                        break;

                    case 203: //血氧脉率
                        // The status text updates on every pulse reading, measuring or not. The
                        // reading is stored in the list only during a measurement.
                        mSpoState.setText("血氧测量中……  " + "当前脉率值：" + iValue);
                        if (spoStar) {
                            tempSpo2PrList.add(iValue);
                        }
                        break;

                    // Uric acid shares module 4 with glucose, so it is saved with the glucose
                    // timestamp (GluCreatTime), and its range is 0.20 to 0.42.
                    case 1001: //尿酸
                        mEntity.setUricacidTrend(fValue);
                        mEntity.setGluCreatTime(CommonUtil.getDate());
                        saveData(mEntity);
                        refreshViewFloat(1, 4, mGluUaresult, fValue, 0.20f, 0.42f);
                        break;

                    case 1402: //血红蛋白
                        mEntity.setBloodHgb(fValue);
                        mEntity.setHgbCreatTime(CommonUtil.getDate());
                        saveData(mEntity);
                        refreshViewFloat(1, 5, mHgbresult, fValue, 120f, 160f);
                        break;

                    case 1403: //红细胞压积
                        mEntity.setBloodHct(fValue);
                        mEntity.setHgbCreatTime(CommonUtil.getDate());
                        saveData(mEntity);
                        refreshViewFloat(1, 5, mHgbHvresult, fValue, 40f, 50f);
                        break;

                    case 1501: //总胆固醇
                        // A raw value of -100 scales to -1 and is skipped, so a lipid field is
                        // never overwritten with that value. The same guard is repeated for the
                        // other three lipid codes.
                        if (fValue != -1) {
                            mEntity.setBloodFatCho(fValue);
                            mEntity.setBfCreatTime(CommonUtil.getDate());
                            saveData(mEntity);
                            refreshViewFloat(1, 6, mBfTcresult, fValue, 3.12f, 5.18f);
                        }
                        break;

                    case 1502: //三酰甘油
                        if (fValue != -1) {
                            mEntity.setBloodFatTrig(fValue);
                            mEntity.setBfCreatTime(CommonUtil.getDate());
                            saveData(mEntity);
                            refreshViewFloat(1, 6, mBfTgresult, fValue, 0.44f, 1.7f);
                        }
                        break;

                    case 1503: //高密度胆固醇
                        if (fValue != -1) {
                            mEntity.setBloodFatHdl(fValue);
                            mEntity.setBfCreatTime(CommonUtil.getDate());
                            saveData(mEntity);
                            refreshViewFloat(1, 6, mBfHdlresult, fValue, 1f, 1.9f);
                        }

                        break;

                    case 1504: //低密度胆固醇
                        if (fValue != -1) {
                            mEntity.setBloodFatLdl(fValue);
                            mEntity.setBfCreatTime(CommonUtil.getDate());
                            saveData(mEntity);
                            refreshViewFloat(1, 6, mBfVldlresult, fValue, 0f, 3.37f);
                        }

                        break;

                    case 501: //血压SYS
                        // The systolic value is remembered in niBpSys before saving, so that the
                        // diastolic handler can compute the mean pressure.
                        niBpSys = iValue;
                        mEntity.setNibpSys(iValue);
                        mEntity.setBpCreatTime(CommonUtil.getDate());
                        saveData(mEntity);
                        refreshViewInt(1, 2, mBpresult, iValue, 90, 140);
                        break;

                    case 502: //血压DIA
                        mEntity.setNibpDia(iValue);
                        // Mean pressure is (systolic + 2 × diastolic) / 3 in integer arithmetic.
                        // For 120 and 80 that is 280 / 3 = 93. It uses whatever niBpSys holds, so
                        // it needs code 501 to come before 502.
                        mEntity.setNibpMabp((niBpSys + 2 * iValue) / 3);
                        mEntity.setBpCreatTime(CommonUtil.getDate());
                        saveData(mEntity);

                        refreshViewInt(1, 2, mBpDbpResult, iValue, 60, 90);

                        // The diastolic reading completes a blood-pressure run. The cuff layout
                        // gives way to the results, the button reads "start" again, nibpState is
                        // cleared and settings become available again.
                        mBpCuffLayout.setVisibility(View.GONE);
                        mBpAllLayout.setVisibility(View.VISIBLE);
                        mBpStarBtn.setText("开始测量");
                        nibpState = false;
                        mBpSettingBtn.setEnabled(true);
                        mMbpResult.setText("" + (niBpSys + 2 * iValue) / 3);

                        // Entry 2 is blood pressure. It is marked measured here even though
                        // refreshViewInt above has already done so.
                        list.get(2).setState("1");
                        adapter.notifyDataSetChanged();
                        break;

                    case 504: //血压脉率
                        mEntity.setNibpPr(iValue);
                        mEntity.setBpCreatTime(CommonUtil.getDate());
                        saveData(mEntity);
                        refreshViewInt(1, 2, mBpBpmresult, iValue, 60, 100);
                        break;

                    case 401: //体温
                        mEntity.setIrtempTrend(fValue);
                        mEntity.setTempCreatTime(CommonUtil.getDate());
                        saveData(mEntity);
                        refreshViewFloat(1, 3, mTempresult, fValue, 34.7f, 37.8f);
                        break;

                    // Each urine code writes its value both to urineEntity and to its row in
                    // urineList. The displayed adapter is only rebuilt when the final code 1211
                    // arrives.
                    case 1209: //酮体
                        urineEntity.setKet(fValue);
                        urineList.get(7).setResult(fValue);
                        break;

                    case 1201: //白细胞
                        urineEntity.setLeu(fValue);
                        urineList.get(0).setResult(fValue);
                        break;

                    case 1202: //亚硝酸盐
                        urineEntity.setNit(fValue);
                        urineList.get(1).setResult(fValue);
                        break;

                    case 1204: //蛋白质
                        urineEntity.setPro(fValue);
                        urineList.get(3).setResult(fValue);
                        break;

                    case 1207: //比重
                        // Specific gravity gets an extra division by 10. A raw 1020 becomes fValue
                        // 10.2 and is stored as 1.02.
                        urineEntity.setSg(fValue / 10);
                        urineList.get(5).setResult(fValue / 10);
                        break;

                    case 1210: //尿糖
                        urineEntity.setGlu(fValue);
                        urineList.get(9).setResult(fValue);
                        break;

                    case 1208: //胆红素
                        urineEntity.setBil(fValue);
                        urineList.get(8).setResult(fValue);
                        break;

                    case 1206: //潜血
                        urineEntity.setBld(fValue);
                        urineList.get(6).setResult(fValue);
                        break;

                    case 1205: //PH
                        urineEntity.setPh(fValue);
                        urineList.get(4).setResult(fValue);
                        break;

                    case 1203: //尿胆原
                        urineEntity.setUbg(fValue);
                        urineList.get(2).setResult(fValue);
                        break;

                    // 1211 is treated as the end of a urine run. The entity is persisted by
                    // updating the urine row already linked to mEntity, or by inserting a new row
                    // keyed by the current time and linking it. VC is stored as its integer part,
                    // while the list row gets the scaled float.
                    case 1211: //维生素C，尿常规最后一项，收到后保存
                        // The millisecond timestamp becomes the primary key of a newly inserted
                        // urine row and the link stored in mEntity.
                        Long timeId = System.currentTimeMillis();
                        urineEntity.setVc(iValue);
                        if (mEntity.getUrineEntity() != null) {
                            urineEntity.setId(mEntity.getUrineEntity().getId());
                            BaseApp.mApp.getDaoSession().getUrineEntityDao().update(urineEntity);
                        } else {
                            mEntity.setUrineId(timeId);
                            urineEntity.setId(timeId);
                            BaseApp.mApp.getDaoSession().getUrineEntityDao().insert(urineEntity);
                        }
                        mEntity.setUrineCreatTime(CommonUtil.getDate());
                        saveData(mEntity);

                        urineList.get(10).setResult(fValue);
                        // A new adapter is built from the entity's current values with the same
                        // final argument (1) that refrashView uses when a urine record exists.
                        urineAdapter = new KsMeasureUrineAdapter(KsMeasureActivity.this, getUrineList(urineEntity), 1);
                        mUrListView.setAdapter(urineAdapter);

                        list.get(7).setState("1");
                        adapter.notifyDataSetChanged();

                        // Brings the urine panel forward. This is done here because the urine
                        // cases do not go through refreshView.
                        selModule(7);
                        break;
                    // Codes 1212 to 1215 are accepted but do nothing, the same as any unlisted
                    // code.
                    case 1212:
                    case 1213:
                    case 1214:
                    case 1215:
                    default:
                        break;
                }
            }

            @Override
            public void sendConfig(int paraName, int paraValue) {
                // Config values use the same -1000 marker as trends. Unlike trends they are not
                // scaled.
                if (paraValue == -1000) {
                    return;
                }
                switch (paraName) {
                    // For config code 5, a value of 0 enables the SpO2 start button. Any other
                    // value hides the loading layout, shows the result area and disables the start
                    // button.
                    case 5://血氧：是否探头在位
                        if (paraValue == 0) {
                            mSpoStarBtn.setEnabled(true);
                        } else {
                            if (mSpoStateLayout.getVisibility() == View.VISIBLE) {
                                mSpoStateLayout.setVisibility(View.GONE);
                            }
                            mSpoContentLayout.setVisibility(View.VISIBLE);
                            mSpoStarBtn.setEnabled(false);
                        }
                        LogUtil.error(paraName + "--------" + paraValue);
                        break;
                    // The cuff pressure is shown on the main panel and, when the settings dialog
                    // has been opened, in the dialog too.
                    case 4: //袖带压
                        mCuffResult.setText("袖带压  " + paraValue);
                        if (mBpSetCuff != null) {
                            mBpSetCuff.setText("袖带压  " + paraValue);
                        }
                        break;

                    // Result codes 0 to 13 map to fixed messages. Any other code keeps the
                    // previous text. The dialog's cuff text is cleared whenever a result arrives.
                    case 2: //血压测量结果
                        switch (paraValue) {
                            case 0:
                                bpSetResult = "测量正常";
                                break;
                            case 1:
                                bpSetResult = "袖带松动：可能是未接袖带或气路中漏气";
                                break;
                            case 2:
                                bpSetResult = "漏气：可能是阀门或气路中漏气";
                                break;
                            case 3:
                                bpSetResult = "空气压力错：可能是阀门无法正常打开";
                                break;
                            case 4:
                                bpSetResult = "信号弱：可能是测量对象脉搏太弱或袖带过松";
                                break;
                            case 5:
                                bpSetResult = "测量超范围：可能是测量对象的血压值超过了测量范围";
                                break;
                            case 6:
                                bpSetResult = "信号干扰：可能是测量时信号中含有太多干扰";
                                break;
                            case 7:
                                bpSetResult = "NIBP过压保护：袖带压力超过范围，成人300mmHg，儿童240mmHg，新生儿150mm Hg";
                                break;
                            case 8:
                                bpSetResult = "NIBP硬件过压保护";
                                break;
                            case 9:
                                bpSetResult = "信号饱和：由于运动或其他原因使信号幅度太大";
                                break;
                            case 10:
                                bpSetResult = "漏气检测失败：在漏气检测中，发现系统气路漏气";
                                break;
                            case 11:
                                bpSetResult = "系统故障：充气泵、A/D采样、压力传感器等出错";
                                break;
                            case 12:
                                bpSetResult = "袖带类型错误：使用新生儿袖带测量，但监护仪却工作在成人或小儿模式下";
                                break;
                            case 13:
                                bpSetResult = "超时：某次测量超过规定时间，成人/儿童袖带压超过200mmHg时为120秒，未超过时为90秒，新生儿为90秒";
                                break;
                        }

                        // 设置弹窗未打开时这些控件为空
                        if (mBpSetCuff != null) {
                            mBpSetCuff.setText("");
                        }
                        if (mBpSetResult != null) {
                            mBpSetResult.setText("测量结果：" + bpSetResult);
                        }
                        LogUtil.error(paraName + "--------" + paraValue);
                        break;

                    // State codes map to text. Codes 3 and 5 are shown as the raw number, and
                    // codes outside 0 to 8 keep the previous state text.
                    case 7: //血压测量状态
                        switch (paraValue) {
                            case 0:
                                bpSetState = "等待中……";
                                break;
                            case 1:
                                bpSetState = "手动测量中";
                                break;
                            case 2:
                                bpSetState = "自动测量中";
                                break;
                            case 3:
                                bpSetState = "" + paraValue;
                                break;
                            case 4:
                                bpSetState = "连续测量中";
                                break;
                            case 5:
                                bpSetState = "" + paraValue;
                                break;
                            case 6:
                                bpSetState = "复位中";
                                break;
                            case 7:
                                bpSetState = "漏气检测中";
                                break;
                            case 8:
                                bpSetState = "校准中";
                                break;
                        }
                        if (mBpsetState != null) {
                            mBpsetState.setText(bpSetState);
                        }
                        LogUtil.error(paraName + "--------" + paraValue);
                        break;

                    // The value is a bitmask of detached leads and is decoded by
                    // setEcgConnectStatus and getProbeOffString.
                    case 16://心电导联脱落标识（按位取，为1代表脱落）
                        setEcgConnectStatus(paraValue);
                        break;

                    default:
                        break;
                }
            }

            // Personal details from the device are not used on this screen.
            @Override
            public void sendPersonalDetail(String birth, String familyId, int height, int heightUnit, String phone, String idcard, String sex, String weight) {

            }

            // Only logs the disconnect; no UI state is reset.
            @Override
            public void onServiceDisconnected(ComponentName name) {
                LogUtil.error("服务断开连接，数据将无法正常传输");
            }


            // Passes the raw diagnosis packet on; parsing, storing and the UI switch happen in
            // set12LendDiaResult.
            @Override
            public void send12LeadDiaResult(byte[] bytes) {
                set12LendDiaResult(bytes);
            }
        });
    }

    /**
     * 血压高级设置
     */
    private void bpSetDialog() {
        // Each call inflates a new dialog view and repoints the three status fields at it, so
        // sendConfig updates the latest dialog. Touching outside does not close the dialog; only
        // the close icon does.
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(KsMeasureActivity.this);
        View view = View.inflate(KsMeasureActivity.this, R.layout.activity_measure_bp_set, null);

        ImageView mCloseIv = view.findViewById(R.id.mCloseIv);
        Button mCalibrationBtn = view.findViewById(R.id.mCalibrationBtn);
        Button mBlowBtn = view.findViewById(R.id.mBlowBtn);
        Button mResetBtn = view.findViewById(R.id.mResetBtn);
        mBpsetState = view.findViewById(R.id.mBpsetState);
        mBpSetCuff = view.findViewById(R.id.mBpSetCuff);
        mBpSetResult = view.findViewById(R.id.mBpSetResult);

        // The view is attached after create and before show, so the dialog shows the inflated
        // settings layout.
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setView(view);
        dialog.show();
        // Closing sends the same NIBP config arguments as the reset button and clears all three
        // status texts.
        mCloseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                EchoServerEncoder.setNibpConfig((short) 5, 3);
                mBpsetState.setText("");
                mBpSetCuff.setText("");
                mBpSetResult.setText("");
            }
        });
        // Calibration and inflation send their own second arguments (2 and 1) and clear only the
        // result text, so the state and cuff texts keep updating.
        mCalibrationBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBpSetResult.setText("");
                EchoServerEncoder.setNibpConfig((short) 5, 2);
            }
        });
        mBlowBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBpSetResult.setText("");
                EchoServerEncoder.setNibpConfig((short) 5, 1);
            }
        });

        mResetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EchoServerEncoder.setNibpConfig((short) 5, 3);
                mBpsetState.setText("");
                mBpSetCuff.setText("");
                mBpSetResult.setText("");
            }
        });

    }

    /**
     * 按钮监听
     */
    private void initLayout() {

        // ECG start: the title is hidden, the wave overlay is shown and the old wave text is
        // cleared. The ECG config command is sent, the countdown starts, wave collection is
        // enabled, and isEcgData is reset so that a missing diagnosis can time out.
        RxView.clicks(mEcgStarBtn).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                //开始心电测量
                mTitleBarView.setVisibility(View.GONE);
                mHomeEcgFlayout.setVisibility(View.VISIBLE);
                mHomeEcgWave.setVisibility(View.VISIBLE);

                isChangePeople = false;
                // Immediately replaced by DEFAULT_TIME inside startCountDown a few lines below.
                countDown = 0;
                ecgWave = "";//清空心电波形
                EchoServerEncoder.setEcgConfig((short) 21, 1);
                startCountDown();
                ecgIsChecking = true;
                isEcgData = false;
            }
        });

        // The overlay covers the screen during ECG, so a tap only reports the remaining seconds.
        RxView.clicks(mHomeEcgFlayout).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                ToastUtil.showToast("测量心电中，请稍后(" + countDown + "S)");
            }
        });

        // Opens the ECG report screen with no extras; the button is enabled only when a heart rate
        // has been shown.
        RxView.clicks(mEcgReportBtn).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Intent intent = new Intent(KsMeasureActivity.this, KsEcgReportActivity.class);
                startActivity(intent);
            }
        });

        // SpO2 start clears both temporary lists so that the stability window in sendTrend only
        // sees readings from this run.
        RxView.clicks(mSpoStarBtn).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                spoStar = true;
                mSpoStateLayout.setVisibility(View.VISIBLE);
                mSpoContentLayout.setVisibility(View.GONE);
                tempSpo2TrendList.clear();
                tempSpo2PrList.clear();
            }
        });

        // The button toggles the measurement. The first two lines always switch to the cuff
        // layout; the stop branch switches straight back. The settings button is disabled while a
        // measurement runs, and code 502 also resets nibpState.
        RxView.clicks(mBpStarBtn).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                mBpCuffLayout.setVisibility(View.VISIBLE);
                mBpAllLayout.setVisibility(View.GONE);
                if (!nibpState) {
                    EchoServerEncoder.setNibpConfig((short) 5, 0);//start
                    mBpStarBtn.setText("停止测量");
                    nibpState = true;
                    mBpSettingBtn.setEnabled(false);
                } else {
                    // Stop sends a different config command from start (6 instead of 5) and
                    // restores the result layout without waiting for device data.
                    mBpCuffLayout.setVisibility(View.GONE);
                    mBpAllLayout.setVisibility(View.VISIBLE);
                    EchoServerEncoder.setNibpConfig((short) 6, 0);//stop
                    mBpStarBtn.setText("开始测量");
                    nibpState = false;
                    mBpSettingBtn.setEnabled(true);
                }
            }
        });

        // Opens a new settings dialog on each click; this is only possible while no measurement is
        // running, because start disables this button.
        RxView.clicks(mBpSettingBtn).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                bpSetDialog();
            }
        });

        // The fasting radio selects which glucose field the next 901/902 reading fills and redraws
        // the stored fasting value. A non-zero value outside 3.9 to 6.1 is red, so 7.0 shows red
        // and 5.0 does not. 0 shows "-?-".
        RxView.clicks(mGluRadio1).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                radioFlag = "0";
                mGluRadio1.setChecked(true);
                mGluRadio2.setChecked(false);
                mGlutitle.setTextColor(getResources().getColor(R.color.measure_bg));
                float bloodgluBeforeMeal = mEntity.getBloodgluBeforeMeal();
                // The stored float is compared with double literals, so the limits are 6.1 and 3.9
                // in double precision.
                if (bloodgluBeforeMeal != 0 && (bloodgluBeforeMeal > 6.1 || bloodgluBeforeMeal < 3.9)) {
                    mGluresult.setTextColor(getResources().getColor(R.color.red));
                } else {
                    mGluresult.setTextColor(getResources().getColor(R.color.measure_bg));
                }
                mGlutitle2.setTextColor(getResources().getColor(R.color.txt_gray));
                mGluresult2.setTextColor(getResources().getColor(R.color.txt_gray));
                mGluresult.setText(mEntity.getBloodgluBeforeMeal() == 0 ? "-?-" : ("" + mEntity.getBloodgluBeforeMeal()));
                mGluresult2.setText("-?-");
            }
        });

        // Mirror of the fasting handler for the after-meal value with limits 3.9 and 10; the
        // fasting result is greyed out and shown as "-?-".
        RxView.clicks(mGluRadio2).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                radioFlag = "1";
                mGluRadio1.setChecked(false);
                mGluRadio2.setChecked(true);
                mGlutitle.setTextColor(getResources().getColor(R.color.txt_gray));
                mGluresult.setTextColor(getResources().getColor(R.color.txt_gray));
                mGlutitle2.setTextColor(getResources().getColor(R.color.measure_bg));
                mGluresult.setText("-?-");
                float bloodgluAfterMeal = mEntity.getBloodgluAfterMeal();
                if (bloodgluAfterMeal != 0 && (bloodgluAfterMeal > 10 || bloodgluAfterMeal < 3.9)) {
                    mGluresult2.setTextColor(getResources().getColor(R.color.red));
                } else {
                    mGluresult2.setTextColor(getResources().getColor(R.color.measure_bg));
                }
                mGluresult2.setText(mEntity.getBloodgluAfterMeal() == 0 ? "-?-" : ("" + mEntity.getBloodgluAfterMeal()));
            }
        });

        // Each statistics button opens KsMeasureStatisticActivity with a module flag: "Ecg",
        // "Spo", "Bp", "Temp", "Glu", "Hgb" or "Bf".
        RxView.clicks(mEcgStatisticsBtn).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Intent intent = new Intent(KsMeasureActivity.this, KsMeasureStatisticActivity.class);
                intent.putExtra("flag", "Ecg");
                startActivity(intent);
            }
        });

        RxView.clicks(mSpoStatisticsBtn).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Intent intent = new Intent(KsMeasureActivity.this, KsMeasureStatisticActivity.class);
                intent.putExtra("flag", "Spo");
                startActivity(intent);
            }
        });

        RxView.clicks(mBpStatisticsBtn).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Intent intent = new Intent(KsMeasureActivity.this, KsMeasureStatisticActivity.class);
                intent.putExtra("flag", "Bp");
                startActivity(intent);
            }
        });

        RxView.clicks(mtempStatisticsBtn).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Intent intent = new Intent(KsMeasureActivity.this, KsMeasureStatisticActivity.class);
                intent.putExtra("flag", "Temp");
                startActivity(intent);
            }
        });

        RxView.clicks(mGluStatisticsBtn).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Intent intent = new Intent(KsMeasureActivity.this, KsMeasureStatisticActivity.class);
                intent.putExtra("flag", "Glu");
                startActivity(intent);
            }
        });

        RxView.clicks(mHgbStatisticsBtn).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Intent intent = new Intent(KsMeasureActivity.this, KsMeasureStatisticActivity.class);
                intent.putExtra("flag", "Hgb");
                startActivity(intent);
            }
        });

        RxView.clicks(mBfStatisticsBtn).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Intent intent = new Intent(KsMeasureActivity.this, KsMeasureStatisticActivity.class);
                intent.putExtra("flag", "Bf");
                startActivity(intent);
            }
        });

        /**
         * 首页
         */
        list = getMeasureList();
        // The list built by getMeasureList is also assigned to the field list, which the refresh
        // methods index by module number.
        adapter = new MeasureAdapter(KsMeasureActivity.this, list);
        // Tapping a row only calls checkItem to swap panels; unlike selModule it does not change
        // the entries' select flags.
        adapter.setClickListener(position -> checkItem(position));
        mListView.setAdapter(adapter);
        //禁止列表滚动
        mListView.setOnTouchListener(new View.OnTouchListener() {
            // Returns true for every action, including ACTION_MOVE, so the ListView's own touch
            // handling, scrolling included, never runs.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        return true;
                }
                return true;
            }
        });

        /**
         * 尿常规
         */
        urineEntity = new UrineEntity();
        // Starts with an empty urine entity. urineList and the adapter's list are two separate
        // lists built from it, and the adapter is created with mode 1 on a two-column staggered
        // grid.
        urineList = getUrineList(urineEntity);
        // Two columns in a vertical staggered grid for the eleven urine rows.
        mUrListView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        urineAdapter = new KsMeasureUrineAdapter(KsMeasureActivity.this, getUrineList(urineEntity), 1);
        mUrListView.setAdapter(urineAdapter);
    }

    /**
     * Reads the stored person id. When it is empty nothing else happens, so mEntity keeps its
     * previous value, or null on the first call.
     */
    private void selData() {
        userId = (String) ConfigUtil.getInstance().get("KS_PERSONID", "");
        if (!TextUtils.isEmpty(userId)) {
            initTitleCenter();
            // Looks up the single record for this person that is not yet uploaded. greenDAO's
            // unique() returns null when none matches and throws when more than one does.
            mEntity = (HealthMeasureEntity) BaseApp.mApp.getDaoSession().getHealthMeasureEntityDao().queryBuilder()
                    .where(HealthMeasureEntityDao.Properties.UserId.eq(userId),
                            HealthMeasureEntityDao.Properties.UploadSign.eq("0"))
                    .unique();
            // An existing record is redrawn in full, so values measured earlier reappear when the
            // screen opens again.
            if (mEntity != null) {
                refrashView(mEntity);
            } else {
                // A new record gets a millisecond timestamp as its id, sign "0" for both upload
                // and modify, and the doctor's id and name from config, and is then inserted.
                mEntity = new HealthMeasureEntity();
                mEntity.setId(System.currentTimeMillis());
                mEntity.setUserId(userId);
                mEntity.setCreatTime(CommonUtil.getDate());
                mEntity.setUploadSign("0");
                mEntity.setModifySign("0");
                mEntity.setDoctorId(ConfigUtil.getInstance().getDoctorId());
                mEntity.setDoctorName(ConfigUtil.getInstance().getDoctorInfo().getDocName());
                BaseApp.mApp.getDaoSession().getHealthMeasureEntityDao().insert(mEntity);
                // A new empty record is drawn only after a person switch, so the previous person's
                // values on screen are replaced with empty ones.
                if (isChangePeople) {
                    refrashView(mEntity);
                }
            }
        }
    }

    /**
     * Every measurement save marks the record modified ("1"), stamps the person's last check date
     * with the current time, and updates both rows. The parameter shadows the field of the same
     * name.
     */
    private void saveData(HealthMeasureEntity mEntity) {
        mEntity.setModifySign("1");
        // The person row is loaded by the record's user id, which is the same key selData stores
        // in the record.
        KSPersonEntity load = BaseApp.mApp.getDaoSession().getKSPersonEntityDao().load(mEntity.getUserId());
        load.setLastCheckDate(new Date());
        BaseApp.mApp.getDaoSession().getKSPersonEntityDao().update(load);
        BaseApp.mApp.getDaoSession().getHealthMeasureEntityDao().update(mEntity);
    }

    /**
     * Redraws every module from a stored record. type 2 means no panel switching, and each call
     * also sets the module's measured state in the side list.
     */
    private void refrashView(HealthMeasureEntity mEntity) {
        // Enabled first; the module 0 call below disables it again when there is no ECG record or
        // its heart rate is 0.
        mEcgReportBtn.setEnabled(true);
        refreshViewInt(2, 0, mEcgresult, mEntity.getEcgEntity() == null ? 0 : mEntity.getEcgEntity().getHr(), 60, 100);//心率
        refreshViewInt(2, 1, mSporesult, mEntity.getSpo2Trend(), 94, 100);//血氧
        refreshViewInt(2, 1, mSpoBpmresult, mEntity.getSpo2Pr(), 60, 100);//脉率
        refreshViewInt(2, 2, mBpresult, mEntity.getNibpSys(), 90, 140);//血压sys
        refreshViewInt(2, 2, mBpDbpResult, mEntity.getNibpDia(), 60, 90);//血压dia
        refreshViewInt(2, 2, mBpBpmresult, mEntity.getNibpPr(), 60, 100);//血压pr
        // Mean pressure is shown as stored, without range colouring; 0 shows "-?-".
        mMbpResult.setText(mEntity.getNibpMabp() == 0 ? "-?-" : ("" + mEntity.getNibpMabp()));//血压MBP
        refreshViewFloat(2, 3, mTempresult, mEntity.getIrtempTrend(), 34.7f, 37.8f);//体温
        // A positive fasting value selects the fasting radio. Otherwise the after-meal value is
        // shown. With fasting 5.2 and after-meal 8.0, only the fasting value is redrawn and the
        // after-meal field is greyed.
        if (mEntity.getBloodgluBeforeMeal() > 0f) {//血糖空腹
            refreshViewFloat(2, 4, mGluresult, mEntity.getBloodgluBeforeMeal(), 3.9f, 6.1f);//血糖空腹
            radioFlag = "0";
            mGluRadio1.setChecked(true);
            mGluRadio2.setChecked(false);
            mGlutitle.setTextColor(getResources().getColor(R.color.measure_bg));
            mGlutitle2.setTextColor(getResources().getColor(R.color.txt_gray));
            mGluresult2.setTextColor(getResources().getColor(R.color.txt_gray));
        } else {
            // Reached when fasting is 0 or negative, even if the after-meal value is also 0; that
            // radio is then selected by default.
            refreshViewFloat(2, 4, mGluresult2, mEntity.getBloodgluAfterMeal(), 3.9f, 10f);//血糖餐后
            radioFlag = "1";
            mGluRadio1.setChecked(false);
            mGluRadio2.setChecked(true);
            mGlutitle.setTextColor(getResources().getColor(R.color.txt_gray));
            mGluresult.setTextColor(getResources().getColor(R.color.txt_gray));
            mGlutitle2.setTextColor(getResources().getColor(R.color.measure_bg));
        }
        // Uric acid and glucose both set the state of entry 4. This call runs after the glucose
        // call, so a record with glucose but no uric acid ends with entry 4 marked "0".
        refreshViewFloat(2, 4, mGluUaresult, mEntity.getUricacidTrend(), 0.20f, 0.42f);//尿酸
        refreshViewFloat(2, 5, mHgbresult, mEntity.getBloodHgb(), 120f, 160f);//血红蛋白
        refreshViewFloat(2, 5, mHgbHvresult, mEntity.getBloodHct(), 40f, 50f);//红细胞压积
        refreshViewFloat(2, 6, mBfTcresult, mEntity.getBloodFatCho(), 3.12f, 5.18f);//总胆固醇
        refreshViewFloat(2, 6, mBfHdlresult, mEntity.getBloodFatHdl(), 1f, 1.9f);//高密度脂蛋白
        refreshViewFloat(2, 6, mBfVldlresult, mEntity.getBloodFatLdl(), 0f, 3.37f);//低密度脂蛋白
        refreshViewFloat(2, 6, mBfTgresult, mEntity.getBloodFatTrig(), 0.44f, 1.7f);//甘油三酯

        // A linked urine record is shown with mode 1 and marks entry 7 measured. Otherwise the
        // local urineList is shown with mode 0 and entry 7 is reset.
        if (mEntity.getUrineEntity() != null) {
            urineAdapter = new KsMeasureUrineAdapter(KsMeasureActivity.this, getUrineList(mEntity.getUrineEntity()), 1);
            mUrListView.setAdapter(urineAdapter);
            list.get(7).setState("1");
        } else {
            urineAdapter = new KsMeasureUrineAdapter(KsMeasureActivity.this, urineList, 0);
            mUrListView.setAdapter(urineAdapter);
            list.get(7).setState("0");
        }
        adapter.notifyDataSetChanged();

    }

    //刷新界面    type == 1 时同时切换到对应模块
    private void refreshViewInt(int type, int module, TextView view, int value, int down, int up) {
        // 0 means "not measured": normal colour and state "0", and for module 0 the report button
        // is also disabled. Any other value is red when outside the inclusive range [down, up]:
        // systolic 150 with 90 to 140 is red, and 140 is not.
        if (value != 0) {
            if (down > value || up < value) {
                view.setTextColor(getResources().getColor(R.color.red));
            } else {
                view.setTextColor(getResources().getColor(R.color.measure_bg));
            }
            if (type == 1) {
                selModule(module);
            }
            // Even a red value counts as measured; the state records only presence, not normality.
            list.get(module).setState("1");
        } else {
            view.setTextColor(getResources().getColor(R.color.measure_bg));
            list.get(module).setState("0");
            // Module 0 is ECG, whose report needs a stored heart rate.
            if (module == 0) {
                mEcgReportBtn.setEnabled(false);
            }
        }
        // The displayed text comes from CommonUtil.refreshViewInt for both the zero and non-zero
        // cases.
        CommonUtil.refreshViewInt(view, value);
        adapter.notifyDataSetChanged();
    }

    /**
     * Float version of refreshViewInt with the same rules, except that a zero value does not touch
     * the ECG report button. Temperature 38.2 against 34.7 to 37.8 is red.
     */
    private void refreshViewFloat(int type, int module, TextView view, Float value, Float down, Float up) {
        // The boxed Float is unboxed for the comparison, so a null value throws
        // NullPointerException here.
        if (value != 0) {
            if (down > value || up < value) {
                view.setTextColor(getResources().getColor(R.color.red));
            } else {
                view.setTextColor(getResources().getColor(R.color.measure_bg));
            }
            if (type == 1) {
                selModule(module);
            }
            list.get(module).setState("1");
        } else {
            view.setTextColor(getResources().getColor(R.color.measure_bg));
            list.get(module).setState("0");
        }
        CommonUtil.refreshViewFloat(view, value);
        adapter.notifyDataSetChanged();
    }

    /**
     * Sets the select flag on the given entry, clears it on all others and shows that panel. The
     * position must be 0 to 7, because list.get is called on it before the loop.
     */
    private void selModule(int position) {
        list.get(position).setSelect(true);
        for (int i = 0; i < list.size(); i++) {
            if (position != i) {
                list.get(i).setSelect(false);
            }
            // Called on every loop pass with the same position; each call produces the same
            // visibility, so the result equals one call.
            checkItem(position);
        }
        adapter.notifyDataSetChanged();
    }

    //0心电，1血氧，2血压，3体温，4血糖，5血红蛋白，6血脂，7尿常规
    private void checkItem(int position) {
        // Exactly one of the eight panels is made visible for positions 0 to 7; any other position
        // leaves visibility unchanged.
        switch (position) {
            case 0://心电
                mMeasureEcgLayout.setVisibility(View.VISIBLE);
                mMeasureSpoLayout.setVisibility(View.GONE);
                mMeasureBpLayout.setVisibility(View.GONE);
                mMeasureTempLayout.setVisibility(View.GONE);
                mMeasureGluLayout.setVisibility(View.GONE);
                mMeasureHgbLayout.setVisibility(View.GONE);
                mMeasureBfLayout.setVisibility(View.GONE);
                mMeasureUrineLayout.setVisibility(View.GONE);
                break;


            case 1://血氧
                mMeasureEcgLayout.setVisibility(View.GONE);
                mMeasureSpoLayout.setVisibility(View.VISIBLE);
                mMeasureBpLayout.setVisibility(View.GONE);
                mMeasureTempLayout.setVisibility(View.GONE);
                mMeasureGluLayout.setVisibility(View.GONE);
                mMeasureHgbLayout.setVisibility(View.GONE);
                mMeasureBfLayout.setVisibility(View.GONE);
                mMeasureUrineLayout.setVisibility(View.GONE);
                break;

            case 2://血压
                mMeasureEcgLayout.setVisibility(View.GONE);
                mMeasureSpoLayout.setVisibility(View.GONE);
                mMeasureBpLayout.setVisibility(View.VISIBLE);
                mMeasureTempLayout.setVisibility(View.GONE);
                mMeasureGluLayout.setVisibility(View.GONE);
                mMeasureHgbLayout.setVisibility(View.GONE);
                mMeasureBfLayout.setVisibility(View.GONE);
                mMeasureUrineLayout.setVisibility(View.GONE);
                break;

            case 3://体温
                mMeasureEcgLayout.setVisibility(View.GONE);
                mMeasureSpoLayout.setVisibility(View.GONE);
                mMeasureBpLayout.setVisibility(View.GONE);
                mMeasureTempLayout.setVisibility(View.VISIBLE);
                mMeasureGluLayout.setVisibility(View.GONE);
                mMeasureHgbLayout.setVisibility(View.GONE);
                mMeasureBfLayout.setVisibility(View.GONE);
                mMeasureUrineLayout.setVisibility(View.GONE);
                break;

            case 4://血糖
                mMeasureEcgLayout.setVisibility(View.GONE);
                mMeasureSpoLayout.setVisibility(View.GONE);
                mMeasureBpLayout.setVisibility(View.GONE);
                mMeasureTempLayout.setVisibility(View.GONE);
                mMeasureGluLayout.setVisibility(View.VISIBLE);
                mMeasureHgbLayout.setVisibility(View.GONE);
                mMeasureBfLayout.setVisibility(View.GONE);
                mMeasureUrineLayout.setVisibility(View.GONE);
                break;

            case 5://血红蛋白
                mMeasureEcgLayout.setVisibility(View.GONE);
                mMeasureSpoLayout.setVisibility(View.GONE);
                mMeasureBpLayout.setVisibility(View.GONE);
                mMeasureTempLayout.setVisibility(View.GONE);
                mMeasureGluLayout.setVisibility(View.GONE);
                mMeasureHgbLayout.setVisibility(View.VISIBLE);
                mMeasureBfLayout.setVisibility(View.GONE);
                mMeasureUrineLayout.setVisibility(View.GONE);
                break;
            case 6://血脂
                mMeasureEcgLayout.setVisibility(View.GONE);
                mMeasureSpoLayout.setVisibility(View.GONE);
                mMeasureBpLayout.setVisibility(View.GONE);
                mMeasureTempLayout.setVisibility(View.GONE);
                mMeasureGluLayout.setVisibility(View.GONE);
                mMeasureHgbLayout.setVisibility(View.GONE);
                mMeasureBfLayout.setVisibility(View.VISIBLE);
                mMeasureUrineLayout.setVisibility(View.GONE);
                break;

            case 7://尿常规
                mMeasureEcgLayout.setVisibility(View.GONE);
                mMeasureSpoLayout.setVisibility(View.GONE);
                mMeasureBpLayout.setVisibility(View.GONE);
                mMeasureTempLayout.setVisibility(View.GONE);
                mMeasureGluLayout.setVisibility(View.GONE);
                mMeasureHgbLayout.setVisibility(View.GONE);
                mMeasureBfLayout.setVisibility(View.GONE);
                mMeasureUrineLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Rebuilds the field list and returns it. The eight entries are in module-number order with
     * "not measured" status, and only the first passes true as its last argument.
     */
    public List<MessureEntity> getMeasureList() {
        list = new ArrayList<>();
        list.add(new MessureEntity("心电", "未测量", R.drawable.ic_ecg, R.drawable.ic_ecg_sel, true));
        list.add(new MessureEntity("血氧", "未测量", R.drawable.ic_spo2, R.drawable.ic_spo2_sel, false));
        list.add(new MessureEntity("血压", "未测量", R.drawable.ic_bp, R.drawable.ic_bp_sel, false));
        list.add(new MessureEntity("体温", "未测量", R.drawable.ic_temp, R.drawable.ic_temp_sel, false));
        list.add(new MessureEntity("血糖尿酸", "未测量", R.drawable.ic_glu, R.drawable.ic_glu_sel, false));
        list.add(new MessureEntity("血红蛋白", "未测量", R.drawable.ic_hgb, R.drawable.ic_hgb_sel, false));
        list.add(new MessureEntity("血脂", "未测量", R.drawable.ic_ua, R.drawable.ic_ua_sel, false));
        list.add(new MessureEntity("尿常规", "未测量", R.drawable.ic_urt, R.drawable.ic_urt_sel, false));
        return list;
    }

    /**
     * Static builder of the eleven urine rows in a fixed order, whose indexes sendTrend relies on.
     * Each row takes its value from the entity's getter and has fixed reference text; pH and SG
     * carry numeric ranges.
     */
    public static List<UrineListEntity> getUrineList(UrineEntity urineEntity) {
        List<UrineListEntity> urineList = new ArrayList<>();
        urineList.add(new UrineListEntity("1", "LEU", "白细胞(LEU)", urineEntity.getLeu(), "", "阴性(-)"));
        urineList.add(new UrineListEntity("2", "NIT", "亚硝酸盐(NIT)", urineEntity.getNit(), "", "阴性(-)"));
        urineList.add(new UrineListEntity("3", "UBG", "尿胆原(UBG)", urineEntity.getUbg(), "", "阴性(-)"));
        urineList.add(new UrineListEntity("4", "PRO", "蛋白质(PRO)", urineEntity.getPro(), "", "阴性(-)"));
        urineList.add(new UrineListEntity("5", "pH", "pH值(pH)", urineEntity.getPh(), "", "5.0-8.0"));
        urineList.add(new UrineListEntity("6", "SG", "比重(SG)", urineEntity.getSg(), "", "1.015-1.025"));
        urineList.add(new UrineListEntity("7", "BLD", "潜血(BLD)", urineEntity.getBld(), "", "阴性(-)"));
        urineList.add(new UrineListEntity("8", "KET", "酮体(KET)", urineEntity.getKet(), "", "阴性(-)"));
        urineList.add(new UrineListEntity("9", "BIL", "胆红素(BIL)", urineEntity.getBil(), "", "阴性(-)"));
        urineList.add(new UrineListEntity("10", "GLU", "葡萄糖(GLU)", urineEntity.getGlu(), "", "阴性(-)"));
        urineList.add(new UrineListEntity("11", "VC", "维生素C(VC)", urineEntity.getVc(), "", "阴性(-)"));
        return urineList;
    }

    //刷新心电界面
    private void refrashDataView(ECGEntity entity) {
        // A null entity leaves the report fields unchanged. Each line formats the stored values
        // with its own unit suffix.
        if (entity != null) {
            reportHrTv.setText("HR: " + entity.getHr() + "bpm");
            reportPrTv.setText("PR: " + entity.getPr() + "ms");
            reportQrsTv.setText("QRS: " + entity.getQrs() + "ms");
            reportQtTv.setText("QT/QTC: " + entity.getQt() + "/" + entity.getQtc() + "ms");
            reportPQrsTTv.setText("P/QRS/T: " + entity.getPAxis() + "/" + entity.getQrsAxis() + "/" + entity.getTAxis() + "°");
            reportRv5Sv1Tv.setText("RV5/SV1: " + entity.getRv5() + "/" + entity.getSv1() + "mV");
            // Shows the two values side by side separated by '+', not a computed total.
            reportRv5AddTv.setText("RV5+SV1: " + entity.getRv5() + "+" + entity.getSv1() + "mV");
            reportResultTv.setText(entity.getEcgResult());
        }
    }

    /**
     * Resets to DEFAULT_TIME and posts the ticker at once. Its first run drops the count to 19
     * straight away, so zero is reached after about 19 more seconds.
     */
    private void startCountDown() {
        countDown = DEFAULT_TIME;
        // post queues the first run on the handler's Looper; each later run reposts itself one
        // second later.
        timeHandler.post(timeRunnable);
    }

    /**
     * Stops wave collection, removes any pending tick and restores the full count, so the timeout
     * check in sendWave cannot fire again until the next start.
     */
    private void stopCountDown() {
        ecgIsChecking = false;
        timeHandler.removeCallbacks(timeRunnable);
        countDown = DEFAULT_TIME;
    }

    //心电连接状态
    String value = "";
    /**
     * Handles the lead-off bitmask. -1000 only clears the connection and collection flags. 0 means
     * all leads are attached. 511 (0x1FF, all nine bits) means all leads are off. Any other value
     * means some leads are off and shows a tip naming them.
     */
    public void setEcgConnectStatus(int lead) {
        if (lead == -1000) {
            isEcgConnect = false;
            ecgIsChecking = false;
            return;
        }
        switch (lead) {
            // The ECG panel goes back to its measuring layout only when no result is showing or
            // after a person switch, so a displayed result survives reconnection.
            case 0://导联全部连接
                isEcgConnect = true;
                mEcgStarBtn.setEnabled(true);
                if (ecgResultLayout.getVisibility() == View.GONE || isChangePeople) {
                    ecgMeasureLayout.setVisibility(View.VISIBLE);
                    ecgGraphiclayout.setVisibility(View.VISIBLE);
                    ecgResultLayout.setVisibility(View.GONE);
                    ecgTipLayout.setVisibility(View.GONE);
                }
                break;

            // With every lead off, a running measurement is abandoned. The overlay closes and the
            // title returns, and the start button stays disabled until status 0 arrives.
            case 511://全部导联脱落
                isEcgConnect = false;
                ecgIsChecking = false;
                mEcgStarBtn.setEnabled(false);
                mTitleBarView.setVisibility(View.VISIBLE);
                mHomeEcgFlayout.setVisibility(View.GONE);
                mHomeEcgWave.setVisibility(View.GONE);
                ecgMeasureLayout.setVisibility(View.VISIBLE);
                ecgGraphiclayout.setVisibility(View.VISIBLE);
                ecgResultLayout.setVisibility(View.GONE);
                ecgTipLayout.setVisibility(View.GONE);
                break;

            // A partial lead-off disables the start button and replaces the panel with a tip
            // naming the detached leads.
            default:
                isEcgConnect = false;
                ecgIsChecking = false;
                mEcgStarBtn.setEnabled(false);
                value = getProbeOffString(lead);
                // getProbeOffString always ends with the detachment text, so this check always
                // passes and setErrorTip always runs.
                if (!"".equals(value)) {
                    setErrorTip(value);
                }
                break;
        }
    }

    /**
     * Bits 0 to 8 name leads F, L, R and C1 to C6, each followed by a comma. For 0x06 = 6 the
     * result is "L,R," followed by the suffix. Higher bits are ignored, and 0 yields only the
     * suffix.
     */
    public static String getProbeOffString(int lead) {
        String msg = "";
        if ((lead & 0x01) == 1)
            msg += "F,";
        if ((lead & 0x02) == 2)
            msg += "L,";
        if ((lead & 0x04) == 4)
            msg += "R,";
        if ((lead & 0x08) == 8)
            msg += "C1,";
        if ((lead & 0x10) == 16)
            msg += "C2,";
        if ((lead & 0x20) == 32)
            msg += "C3,";
        if ((lead & 0x40) == 64)
            msg += "C4,";
        if ((lead & 0x80) == 128)
            msg += "C5,";
        if ((lead & 0x100) == 256)
            msg += "C6,";

        // Suffix appended in every case, so the result is never empty.
        msg += "电极脱落";
        return msg;
    }

    //tip
    private void setErrorTip(String string) {
        // Hides the overlay, the measuring layout and the result, and shows only the tip text; the
        // title bar comes back because the overlay hid it.
        mTitleBarView.setVisibility(View.VISIBLE);
        mHomeEcgFlayout.setVisibility(View.GONE);
        mHomeEcgWave.setVisibility(View.GONE);
        ecgMeasureLayout.setVisibility(View.GONE);
        ecgResultLayout.setVisibility(View.GONE);
        ecgTipLayout.setVisibility(View.VISIBLE);
        mecgTipsTv.setVisibility(View.VISIBLE);
        mecgTipsTv.setText(string);
    }

    /**
     * 解析12导联心电诊断结果并保存
     */
    private void set12LendDiaResult(byte[] bytes) {
        // Flags that data arrived and stops wave collection before the length check, so these two
        // changes also happen for a packet that is then rejected.
        isEcgData = true;
        ecgIsChecking = false;
        // 52 bytes carry 26 16-bit values. A longer packet is logged and its first 52 bytes are
        // used; a shorter one is logged and dropped.
        if (bytes.length != 52) {
            Log.v("HealthOne", "12 Lead Dia Result len is not right!");
            if (bytes.length < 52) {
                return;
            }
        }
        // Slots 0 to 9 are the measurements read below; slots 10 to 25 are the sixteen diagnosis
        // codes.
        int[] ecg_para = new int[26];
        for (int i = 0; i < 26; i++) {
            // Little-endian signed 16-bit values: 0x4B, 0x00 gives 75, and 0x9C, 0xFF gives -100
            // through the short cast.
            ecg_para[i] = (short) ((((bytes[i * 2 + 1] & 0xff) << 8) | (bytes[i * 2] & 0xff)));
        }

        int ecg_HR = ecg_para[0];
        int ecg_PR = ecg_para[1];
        int ecg_QRS = ecg_para[2];
        int ecg_QT = ecg_para[3];
        int ecg_QTC = ecg_para[4];
        int ecg_PAxis = ecg_para[5];
        int ecg_QRSAxis = ecg_para[6];
        int ecg_TAxis = ecg_para[7];
        // RV5 and SV1 arrive in hundredths: a raw 125 becomes 1.25.
        float ecg_rv5Temp = ecg_para[8];
        float ecg_rv5 = ecg_rv5Temp / 100;
        float ecg_sv1Temp = ecg_para[9];
        float ecg_sv1 = ecg_sv1Temp / 100;
        // A negative PR is stored as its absolute value: -160 becomes 160.
        if (ecg_PR < 0) {
            ecg_PR = (short) (-ecg_PR);
        }

        String result = "";
        // Joins the ten numbers and the RV5+SV1 sum, each followed by a comma, with Locale.ENGLISH
        // so decimals use '.', and then appends the diagnosis texts.
        StringBuilder builder = new StringBuilder()
                .append(String.valueOf(ecg_HR)).append(",")
                .append(String.valueOf(ecg_PR)).append(",")
                .append(String.valueOf(ecg_QRS)).append(",")
                .append(String.valueOf(ecg_QT)).append(",")
                .append(String.valueOf(ecg_QTC)).append(",")
                .append(String.valueOf(ecg_PAxis)).append(",")
                .append(String.valueOf(ecg_QRSAxis)).append(",")
                .append(String.valueOf(ecg_TAxis)).append(",")
                .append(String.format(Locale.ENGLISH, "%.2f", ecg_rv5)).append(",")
                .append(String.format(Locale.ENGLISH, "%.2f", ecg_sv1)).append(",")
                .append(String.format(Locale.ENGLISH, "%.2f", ecg_rv5 + ecg_sv1)).append(",");
        result = builder.toString();

        // Each of the sixteen code slots is compared with every "code:text" entry of
        // DiagCodeToText.ECG_12_LEAD_DIAG_TEXT. Each match appends its text, followed by ';' when
        // the text is non-empty.
        for (int i = 0; i < 16; i++) {
            for (int j = 0; j < DiagCodeToText.ECG_12_LEAD_DIAG_TEXT.length; j++) {
                String[] str = DiagCodeToText.ECG_12_LEAD_DIAG_TEXT[j].split(":");
                if (ecg_para[10 + i] == Integer.parseInt(str[0])) {
                    result += str[1];
                    if (str[1] != null && !"".equals(str[1])) {
                        result += ";";
                    }
                }
            }
        }
        // Keeps only the text after the last comma. With matches this is the joined diagnosis.
        // With no match the string ends in a comma, split drops the trailing empty piece, and
        // result becomes the formatted sum, for example "2.50".
        String[] str = result.split(",");

        result = str[str.length - 1];

        // The countdown is stopped whatever the heart rate is; a heart rate of 0 is then treated
        // as a failed measurement.
        mTitleBarView.setVisibility(View.VISIBLE);
        stopCountDown();
        // A non-zero heart rate counts as a valid measurement: the overlay closes, the result
        // layout replaces the wave layout, and the record is stored.
        if (ecg_HR != 0) {
            mHomeEcgFlayout.setVisibility(View.GONE);
            mHomeEcgWave.setVisibility(View.GONE);
            ecgMeasureLayout.setVisibility(View.VISIBLE);
            ecgResultLayout.setVisibility(View.VISIBLE);
            ecgGraphiclayout.setVisibility(View.GONE);

            // A new ECGEntity is filled with every parsed field and the collected wave text before
            // it is written.
            ecgEntity = new ECGEntity();
            Long timeId = System.currentTimeMillis();

            ecgEntity.setHr(ecg_HR);
            ecgEntity.setPr(ecg_PR);
            ecgEntity.setQrs(ecg_QRS);
            ecgEntity.setQt(ecg_QT);
            ecgEntity.setQtc(ecg_QTC);
            ecgEntity.setPAxis(ecg_PAxis);
            ecgEntity.setQrsAxis(ecg_QRSAxis);
            ecgEntity.setTAxis(ecg_TAxis);
            ecgEntity.setRv5(ecg_rv5);
            ecgEntity.setSv1(ecg_sv1);
            ecgEntity.setEcgResult(result);
            ecgEntity.setEcgWave(ecgWave);
            // A record that already has an ECG keeps its id and is updated. Otherwise a new row
            // keyed by the current time is inserted and linked to mEntity.
            if (mEntity.getEcgEntity() != null) {//表示该测量已经测过心电了
                ecgEntity.setId(mEntity.getEcgEntity().getId());
                BaseApp.mApp.getDaoSession().getECGEntityDao().update(ecgEntity);
            } else {
                mEntity.setEcgId(timeId);
                ecgEntity.setId(timeId);
                BaseApp.mApp.getDaoSession().getECGEntityDao().insert(ecgEntity);
            }
            mEntity.setEcgCreatTime(CommonUtil.getDate());
            saveData(mEntity);

            // Heart rate normal range is 60 to 100; type 1 brings the ECG panel forward and marks
            // entry 0 measured.
            refreshViewInt(1, 0, mEcgresult, ecg_HR, 60, 100);
            refrashDataView(ecgEntity);//刷新界面

            mEcgReportBtn.setEnabled(true);
        } else {
            // Heart rate 0 returns to the measuring layout without saving and asks for a new
            // measurement.
            mHomeEcgFlayout.setVisibility(View.GONE);
            mHomeEcgWave.setVisibility(View.GONE);
            ecgMeasureLayout.setVisibility(View.VISIBLE);
            ecgGraphiclayout.setVisibility(View.VISIBLE);
            ecgResultLayout.setVisibility(View.GONE);
            ecgTipLayout.setVisibility(View.GONE);
            ToastUtil.showToast("测量有误，请重新测量！");
        }
    }

    //硬件按键切换模块
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keys 266 to 269 switch panels through selModule; there is no key for temperature or the
        // other modules.
        switch (keyCode) {
            case 266:        //血氧
                selModule(1);
                break;
            case 267:        //心电
                selModule(0);
                break;
            case 268:        //血压
                selModule(2);
                break;
            case 269:        //血糖
                selModule(4);
                break;
            // Back opens KSMainActivity and finishes this screen, the same as the title's back
            // action.
            case KeyEvent.KEYCODE_BACK:
                startActivity(new Intent(this, KSMainActivity.class));
                finish();
                break;
            default:
                break;
        }
        // Returns false for every key, so none is reported as handled.
        return false;
    }

    //标题人员展示
    private void initTitleCenter() {
        // Loads the person by userId and makes the title centre open the person picker.
        personEntity = BaseApp.mApp.getDaoSession().getKSPersonEntityDao().load(userId);
        mTitleBarView.setCenterLayoutClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPersonListDialog(v);
            }
        });

        // The title text is "name sex group". The person's name is the first part.
        StringBuffer buffer = new StringBuffer(personEntity.getName());

        // Sex 0 gives the female label; any other value gives the male label.
        if (personEntity.getSex() == 0) {
            buffer.append(" 女");
        } else {
            buffer.append(" 男");
        }
        // Age comes from the ID card through CommonUtil.getBirAgeSex. Up to 3 is infant, 4 to 17
        // is juvenile, and 18 or more is adult: age 3 is infant, 17 juvenile, 18 adult.
        int age = CommonUtil.strToInt((String) CommonUtil.getBirAgeSex(personEntity.getIdcard()).get("age"));
        if (age <= 3) {
            buffer.append(" 婴幼儿");
        } else if (age < 18) {
            buffer.append(" 少年");
        } else {
            buffer.append(" 成人");
        }
        mTitleBarView.getCenterTV().setText(buffer.toString());
    }

    /**
     * Shows the person-picker popup below the title centre, as wide as the clicked view, over a
     * darkened background at alpha 0.7. getChildView fills its content, and the dismiss callback
     * does nothing.
     */
    private void showPersonListDialog(View v) {
        CommonPopWindow.newBuilder()
                .setView(R.layout.dialog_ks_personlist)
                .setSize(v.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setViewOnClickListener(this)
                .setBackgroundDarkEnable(true)
                .setBackgroundAlpha(0.7f)
                .setBackgroundDrawable(new ColorDrawable(999999))
                .setOnDismissListener(new CommonPopWindow.DismissListener() {
                    @Override
                    public void dismiss() {

                    }
                })
                .build(this)
                .showDownPop(v);
    }

    /**
     * Fills only the person-picker layout. It starts with the first eight persons, and picking one
     * closes the popup, takes the ID card as the new userId and switches person.
     */
    @Override
    public void getChildView(PopupWindow mPopupWindow, View view, int layoutResId) {
        if (layoutResId == R.layout.dialog_ks_personlist) {
            final RecyclerView mRecyclerView = view.findViewById(R.id.mRecyclerView);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            // limit(8) caps the first list at eight rows, whatever order the DAO returns them in.
            List<KSPersonEntity> personEntitylist = BaseApp.mApp.getDaoSession().getKSPersonEntityDao()
                    .queryBuilder().limit(8).list();
            KSPersonReportAdapter adapter = new KSPersonReportAdapter(this, personEntitylist);
            adapter.setListener(new KSPersonReportAdapter.OnClickListener() {
                @Override
                public void onItemClick(KSPersonEntity entity) {
                    mPopupWindow.dismiss();
                    // The ID card becomes the user key, matching how initTitleCenter and saveData
                    // load the person row.
                    userId = entity.getIdcard();
                    changePersonal();
                }
            });

            final EditText mSearchET = view.findViewById(R.id.mSearchET);
            final TextWatcher watch = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Runs on every text change and rebuilds the adapter from a fresh query,
                    // limited to eight rows. An empty key gives like("%%"), which matches every
                    // row with a non-null value in the chosen column.
                    String searchKey = mSearchET.getText().toString();
                    QueryBuilder builder =
                            BaseApp.mApp.getDaoSession().getKSPersonEntityDao()
                                    .queryBuilder();
                    // Text that CommonUtil.isIdCard accepts is matched against the ID card column;
                    // anything else is matched against the name.
                    if (CommonUtil.isIdCard(searchKey)) {
                        builder.where(KSPersonEntityDao.Properties.Idcard.like("%" + searchKey + "%"));
                    } else {
                        builder.where(KSPersonEntityDao.Properties.Name.like("%" + searchKey + "%"));
                    }
                    // Each change replaces the adapter instead of updating the old one; the new
                    // adapter gets the same pick handler.
                    List<KSPersonEntity> mKSPersonEntitys = builder.limit(8).list();
                    KSPersonReportAdapter adapter = new KSPersonReportAdapter(KsMeasureActivity.this, mKSPersonEntitys);
                    adapter.setListener(new KSPersonReportAdapter.OnClickListener() {
                        @Override
                        public void onItemClick(KSPersonEntity entity) {
                            mPopupWindow.dismiss();
                            userId = entity.getIdcard();
                            changePersonal();
                        }
                    });
                    mRecyclerView.setAdapter(adapter);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            };
            mSearchET.addTextChangedListener(watch);
            mRecyclerView.setAdapter(adapter);
        }
    }

    /**
     * An empty id is ignored. Otherwise the switch flag is set, the id is stored in config and
     * selData runs, which redraws the title and loads or creates the new person's record.
     */
    private void changePersonal() {
        if (!TextUtils.isEmpty(userId)) {
            isChangePeople = true;
            // The id is stored in config before selData runs, because selData reads the person id
            // back from config rather than from the field.
            ConfigUtil.getInstance().put("KS_PERSONID", userId);
            selData();
        }
    }
}
