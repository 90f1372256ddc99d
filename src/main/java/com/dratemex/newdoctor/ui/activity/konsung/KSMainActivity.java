/*
 * Runs the home screen for one selected person, whose id card number is kept under the KS_PERSONID
 * config key, and for that person's open measurement record, the HealthMeasureEntity row with
 * UploadSign "0". onResume calls updatePage, which loads the person and then initMainLayout, which
 * loads or inserts that record and fills the SpO2, blood pressure, temperature, glucose,
 * haemoglobin, urine and blood fat cards. initKonsung registers a UiUtils device listener whose
 * trend and config callbacks write new readings into the same record and save it. Trend readings
 * are dropped until a record is loaded. Card taps open KsMeasureActivity, and a popup list lets
 * the user search for a person and switch to them.
 */
package com.dratemex.newdoctor.ui.activity.konsung;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.dratemex.newdoctor.entity.DoctorLoginEntity;
import com.dratemex.newdoctor.entity.KSMainItemEntity;
import com.dratemex.newdoctor.entity.UrineListEntity;
import com.dratemex.newdoctor.entity.db.HealthMeasureEntity;
import com.dratemex.newdoctor.entity.db.KSPersonEntity;
import com.dratemex.newdoctor.entity.db.UrineEntity;
import com.dratemex.newdoctor.entity.event.KSIdcardEvent;
import com.dratemex.newdoctor.ui.activity.KsMeasureActivity;
import com.dratemex.newdoctor.ui.adapter.konsung.KSMainBloodFatAdapter;
import com.dratemex.newdoctor.ui.adapter.konsung.KSMainUrinertAdapter;
import com.dratemex.newdoctor.ui.adapter.konsung.KSPersonReportAdapter;
import com.dratemex.newdoctor.ui.base.BaseActivity;
import com.dratemex.newdoctor.ui.widget.CommonPopWindow;
import com.dratemex.newdoctor.util.CommonUtil;
import com.dratemex.newdoctor.util.ConfigUtil;
import com.dratemex.newdoctor.util.LogUtil;
import com.dratemex.newdoctor.util.ToastUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Implements CommonPopWindow.ViewClickListener so that the popup built in showPersonListDialog
 * calls back into getChildView, which wires up its list and search box.
 */
public class KSMainActivity extends BaseActivity implements CommonPopWindow.ViewClickListener {

    /**
     * Butter Knife binds these views from activity_ksmain. The SpO2, blood pressure and
     * haemoglobin cards each have a "no data" layout and a result layout, and the code toggles
     * them so only one of each pair is visible.
     */
    @BindView(R.id.mMainLayout)
    LinearLayout mMainLayout;
    @BindView(R.id.mNoDataLayout)
    LinearLayout mNoDataLayout;
    @BindView(R.id.mDownloadTV)
    TextView mDownloadTV;
    @BindView(R.id.mAddTV)
    TextView mAddTV;
    @BindView(R.id.mExitTV)
    ImageView mExitTV;
    @BindView(R.id.mPersonalLayout)
    LinearLayout mPersonalLayout;
    @BindView(R.id.mCheckoutReportLayout)
    LinearLayout mCheckoutReportLayout;
    @BindView(R.id.mOneClickLayout)
    LinearLayout mOneClickLayout;
    @BindView(R.id.mTopPersonLayout)
    LinearLayout mTopPersonLayout;
    @BindView(R.id.mTopPersonIV)
    ImageView mTopPersonIV;
    @BindView(R.id.mTopPersonNameTV)
    TextView mTopPersonNameTV;
    @BindView(R.id.mTopPersonSexAndTypeTV)
    TextView mTopPersonSexAndTypeTV;
    @BindView(R.id.mSpo2Layout)
    LinearLayout mSpo2Layout;
    @BindView(R.id.mNoSpo2TrendLayout)
    RelativeLayout mNoSpo2TrendLayout;
    @BindView(R.id.mStartSpo2TV)
    TextView mStartSpo2TV;
    @BindView(R.id.mSpo2ResultLayout)
    RelativeLayout mSpo2ResultLayout;
    @BindView(R.id.mSpo2ResultTV)
    TextView mSpo2ResultTV;
    @BindView(R.id.mSpo2TrendTV)
    TextView mSpo2TrendTV;
    @BindView(R.id.mSpo2PrTV)
    TextView mSpo2PrTV;
    @BindView(R.id.mNoSpo2TrendTV)
    TextView mNoSpo2TrendTV;
    @BindView(R.id.mNibpLayout)
    LinearLayout mNibpLayout;
    @BindView(R.id.mNoNibpLayout)
    RelativeLayout mNoNibpLayout;
    @BindView(R.id.mStartNibpTV)
    TextView mStartNibpTV;
    @BindView(R.id.mNibpResultLayout)
    RelativeLayout mNibpResultLayout;
    @BindView(R.id.mNibpResultTV)
    TextView mNibpResultTV;
    @BindView(R.id.mNibpTV)
    TextView mNibpTV;
    @BindView(R.id.mNoNibpTV)
    TextView mNoNibpTV;
    @BindView(R.id.mIrtempTrendLayout)
    LinearLayout mIrtempTrendLayout;
    @BindView(R.id.mIrtempTrendTV)
    TextView mIrtempTrendTV;
    @BindView(R.id.mBloodGluLayout)
    LinearLayout mBloodGluLayout;
    @BindView(R.id.mBloodGluTV)
    TextView mBloodGluTV;
    @BindView(R.id.mBloodGluBeforeMeal)
    TextView mBloodGluBeforeMeal;
    @BindView(R.id.mBloodGluAfterMeal)
    TextView mBloodGluAfterMeal;
    @BindView(R.id.mHighBloodGlu)
    TextView mHighBloodGlu;
    @BindView(R.id.mLowBloodGlu)
    TextView mLowBloodGlu;
    @BindView(R.id.mUrinertLayout)
    LinearLayout mUrinertLayout;
    @BindView(R.id.mUrinertRV)
    RecyclerView mUrinertRV;
    @BindView(R.id.mBloodHgbLayout)
    LinearLayout mBloodHgbLayout;
    @BindView(R.id.mBloodHgbTV)
    TextView mBloodHgbTV;
    @BindView(R.id.mBloodHctTV)
    TextView mBloodHctTV;
    @BindView(R.id.mUricacidTrendTV)
    TextView mUricacidTrendTV;
    @BindView(R.id.mNoBloodHgbLayout)
    RelativeLayout mNoBloodHgbLayout;
    @BindView(R.id.mNoBloodHgbTV)
    TextView mNoBloodHgbTV;
    @BindView(R.id.mBloodHgbResultLayout)
    RelativeLayout mBloodHgbResultLayout;
    @BindView(R.id.mCholesterolTrendTV)
    TextView mCholesterolTrendTV;
    @BindView(R.id.mBloodFatLayout)
    LinearLayout mBloodFatLayout;
    @BindView(R.id.mBloodFatRV)
    RecyclerView mBloodFatRV;

    /**
     * Search box of the person popup. It stays null until getChildView has built the popup once,
     * which is why the dismiss listener checks it.
     */
    private EditText mDialogSearchET;

    /**
     * Static, so every instance shares it. onResume sets it to 0, and sendPersonalDetail only
     * switches the person or opens the add-person screen while it is 0.
     */
    public static int mCurrentPage;


    /**
     * Person that updatePage loads from the stored id. It drives the header name, sex, age group
     * and avatar.
     */
    private KSPersonEntity personEntity;
    /**
     * Open measurement record for the selected person. It is null until initMainLayout runs, and
     * sendTrend returns early while it is null. Device readings are written here and persisted by
     * saveHealthMeasure.
     */
    private HealthMeasureEntity healthMeasureEntity;

    /**
     * Last probe status from sendConfig type 5. Values 2 and 1 map to the two error messages and
     * any other value to the measuring message, both when a SpO2 test starts and when the status
     * changes.
     */
    private int curSpo2State = 1;  //初始设为脱落

    /**
     * True from the start of a SpO2 test until the stability check in sendTrend passes. While it
     * is false, SpO2 and pulse trend values are ignored.
     */
    private boolean testSpo2Trending = false;
    /**
     * Per-test buffers of SpO2 and pulse values, already divided by 100. Both are cleared whenever
     * a SpO2 test starts.
     */
    private List<Integer> tempSpo2TrendList = new ArrayList<>();
    private List<Integer> tempSpo2PrList = new ArrayList<>();
    /**
     * True from the start of a blood pressure test until sendConfig type 2 reports the outcome. It
     * gates the live cuff pressure text.
     */
    private boolean testNibping = false;
    /**
     * Urine values for the urine card. This object is replaced by the record's own UrineEntity
     * when the record has one.
     */
    private UrineEntity urineEntity = new UrineEntity();

    private int gluSign = 0;  //0:餐前葡萄糖 1：餐后葡萄糖

    @Override
    protected int getContentView() {
        return R.layout.activity_ksmain;
    }

    @Override
    protected void initView() {

        // Opens the add-person screen with fromHome set, the same extra that sendPersonalDetail
        // sends for an unknown id card.
        RxView.clicks(mAddTV)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Intent intent = new Intent(KSMainActivity.this, KSAddPersonActivity.class);
                        intent.putExtra("fromHome", true);
                        startActivity(intent);
                    }
                });

        RxView.clicks(mDownloadTV)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Intent intent = new Intent(KSMainActivity.this, KSDownloadPersonActivity.class);
                        startActivity(intent);
                    }
                });

        RxView.clicks(mPersonalLayout)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Intent intent = new Intent(KSMainActivity.this, KSPersonListActivity.class);
                        startActivity(intent);
                    }
                });

        RxView.clicks(mCheckoutReportLayout)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Intent intent = new Intent(KSMainActivity.this, KSCheckReportActivity.class);
                        // Passes the stored person id, or an empty string when no person is
                        // selected.
                        intent.putExtra("userId", (String) ConfigUtil.getInstance().get("KS_PERSONID", ""));
                        startActivity(intent);
                    }
                });

        RxView.clicks(mOneClickLayout)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ToastUtil.showCenterToast("正在开发中...");
                    }
                });

        // throttleFirst lets only the first tap in each one-second window through, so a quick
        // double tap does not open two popups.
        RxView.clicks(mTopPersonLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        showPersonListDialog(mTopPersonLayout);
                    }
                });

        RxView.clicks(mExitTV)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        //清楚登陆信息
                        CommonUtil.clearLoginInfo();
                        finish();
                    }
                });

        // Switches the glucose card to the before-meal value. The disabled button marks the active
        // tab, and gluSign records it so initMainLayout later shows the same value. A stored 0
        // means not measured and shows -?-.
        RxView.clicks(mBloodGluBeforeMeal)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        mBloodGluBeforeMeal.setEnabled(false);
                        mBloodGluAfterMeal.setEnabled(true);
                        gluSign = 0;
                        mBloodGluTV.setText(healthMeasureEntity.getBloodgluBeforeMeal() == 0 ? "-?-" : ("" + healthMeasureEntity.getBloodgluBeforeMeal()));
                        // The high and low labels are fixed reference bounds for each tab: 6.1 and
                        // 3.9 before a meal, 10.0 and 3.9 after a meal.
                        mHighBloodGlu.setText("6.1");
                        mLowBloodGlu.setText("3.9");
                    }
                });
        // Mirrors the before-meal handler for the after-meal value, setting gluSign to 1.
        RxView.clicks(mBloodGluAfterMeal)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        mBloodGluBeforeMeal.setEnabled(true);
                        mBloodGluAfterMeal.setEnabled(false);
                        gluSign = 1;
                        mBloodGluTV.setText(healthMeasureEntity.getBloodgluAfterMeal() == 0 ? "-?-" : ("" + healthMeasureEntity.getBloodgluAfterMeal()));
                        mHighBloodGlu.setText("10.0");
                        mLowBloodGlu.setText("3.9");
                    }
                });

        // Layout managers are set once here, and initMainLayout only swaps adapters on these
        // lists.
        mUrinertRV.setLayoutManager(new LinearLayoutManager(this));
        mBloodFatRV.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Shows the person picker as a dropdown under the given view, matching its width. The builder
     * calls getChildView to fill the content, because this activity is passed as the click
     * listener.
     */
    private void showPersonListDialog(View view) {


        CommonPopWindow.newBuilder()
                .setView(R.layout.dialog_ks_personlist)
                .setSize(view.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setViewOnClickListener(this)
                .setBackgroundDarkEnable(true)
                .setBackgroundAlpha(0.7f)
                .setBackgroundDrawable(new ColorDrawable(999999))
                .setOnDismissListener(new CommonPopWindow.DismissListener() {
                    // Closing the popup, whether by an outside tap or after a pick, hides the soft
                    // keyboard that the search box may have opened.
                    @Override
                    public void dismiss() {
                        if (mDialogSearchET != null) {
                            hideSoftKeyBoard(mDialogSearchET);
                        }
                    }
                })
                .setOutsideTouchable(true)
                .build(this)
                .showDownPop(view);


    }

    /**
     * Registers the device listener. The record that the listener writes to is loaded later, by
     * onResume through updatePage.
     */
    @Override
    protected void initData() {
        initKonsung();
    }


    /**
     * Refreshes the page each time the screen comes back, so a changed KS_PERSONID value is picked
     * up. It then resets mCurrentPage to 0, which re-enables id card handling in
     * sendPersonalDetail.
     */
    @Override
    protected void onResume() {
        super.onResume();
        updatePage();
        mCurrentPage = 0;
    }


    private void initKonsung() {
        //初始化病人参数并注册设备数据监听
        UiUtils.initPatientData((short) 0, (short) 0, (short) 4, 750, 1800, (short) 0);

        // All device callbacks below act on fields of this activity, so they see whichever person
        // and record updatePage loaded last.
        UiUtils.setAppDeviceListen(new UiUtils.AppDeviceListen() {
            @Override
            public void sendWave(int wave_type, byte[] lead_data) {
            }

            @Override
            public void sendParaStatus(String para, String content) {
            }

            // Values arrive scaled by 100, and integer division drops the remainder, so 9850
            // becomes 98. A value of -1000 is skipped, as is any value that arrives before a
            // record exists.
            @Override
            public void sendTrend(int type, int paraValue) {
                if (paraValue == -1000 || healthMeasureEntity == null) {
                    return;
                }
                switch (type) {

                    // Pulse values are only buffered during a SpO2 test. The last one buffered
                    // becomes the saved pulse.
                    case 203:       //pr
                        if (testSpo2Trending) {
                            tempSpo2PrList.add(paraValue / 100);
                        }
                        break;

                    // Each SpO2 value is appended. Once six or more exist, the newest six go to
                    // CommonUtil.getMaxCha, and a result of at most 4 ends the test, saves the
                    // newest SpO2 and pulse values and shows them. For example, after readings 96,
                    // 97, 97, 98, 97, 98 the check runs on all six. A higher result keeps the test
                    // running, and the check repeats on a sliding window of six with each new
                    // value.
                    case 202:       //判断血氧是否稳定
                        if (!testSpo2Trending) {
                            return;
                        }

                        int value = paraValue / 100;
                        LogUtil.error(value + "");
                        tempSpo2TrendList.add(value);
                        int size = tempSpo2TrendList.size();

                        if (size >= 6) {

                            //判断这6个数据是否稳定
                            int maxCha = CommonUtil.getMaxCha(tempSpo2TrendList.subList(size - 6, size));
                            LogUtil.error("maxCha--" + maxCha);
                            if (maxCha <= 4) {
                                // Clearing the flag first stops further SpO2 and pulse values from
                                // being buffered once the result is fixed.
                                testSpo2Trending = false;
                                healthMeasureEntity.setSpo2Trend(tempSpo2TrendList.get(size - 1));
                                //pr值取血氧测指尖数据时返回值
                                healthMeasureEntity.setSpo2Pr(tempSpo2PrList.get(tempSpo2PrList.size() - 1));
                                healthMeasureEntity.setSpoCreatTime(CommonUtil.getDate());

                                mNoSpo2TrendLayout.setVisibility(View.GONE);
                                mSpo2ResultLayout.setVisibility(View.VISIBLE);
                                mSpo2ResultTV.setText("血氧正常");
                                mSpo2TrendTV.setText("" + healthMeasureEntity.getSpo2Trend());
                                mSpo2PrTV.setText("" + healthMeasureEntity.getSpo2Pr());

                                saveHealthMeasure();
                            }
                        }
                        break;

                    // Systolic and diastolic values arrive as separate trends. Each one updates
                    // its own half, shows both halves with the other as currently stored, and
                    // saves at once. For example, 12000 stores 120 and shows 120/0 if no diastolic
                    // value has been stored yet.
                    case 501://收缩压
                        healthMeasureEntity.setNibpSys(paraValue / 100);
                        healthMeasureEntity.setBpCreatTime(CommonUtil.getDate());

                        mNoNibpLayout.setVisibility(View.GONE);
                        mNibpResultLayout.setVisibility(View.VISIBLE);

                        mNibpResultTV.setText("血压正常");
                        mNibpTV.setText(healthMeasureEntity.getNibpSys() + "/" + healthMeasureEntity.getNibpDia());

                        saveHealthMeasure();

                        break;
                    // Same steps as the systolic case, applied to the diastolic half.
                    case 502://舒张压
                        healthMeasureEntity.setNibpDia(paraValue / 100);
                        healthMeasureEntity.setBpCreatTime(CommonUtil.getDate());

                        mNoNibpLayout.setVisibility(View.GONE);
                        mNibpResultLayout.setVisibility(View.VISIBLE);

                        mNibpResultTV.setText("血压正常");
                        mNibpTV.setText(healthMeasureEntity.getNibpSys() + "/" + healthMeasureEntity.getNibpDia());

                        saveHealthMeasure();

                        break;
                    // Float division keeps the decimal part, so 3650 becomes 36.5 and shows as
                    // 36.5℃.
                    case 401://体温
                        float irTemp = paraValue / 100f;
                        mIrtempTrendTV.setText(irTemp + "℃");
                        healthMeasureEntity.setIrtempTrend(irTemp);
                        healthMeasureEntity.setTempCreatTime(CommonUtil.getDate());

                        saveHealthMeasure();
                        break;

                    default:
                        break;

                }
            }

            @Override
            public void sendPersonalDetail(String name, String id, int sex, int age, String birthday, String height, String weight, String allergy) {
                // Called with id card data. While BaseApp's KsFirstInit flag is set, the call only
                // clears the flag. Later calls post a sticky KSIdcardEvent, which EventBus keeps
                // for subscribers that register afterwards, and then look up the person by id
                // card.
                LogUtil.error("发送消息" + id);
                if (BaseApp.mApp.getKsFirstInit()) {  //第一次进来不管
                    BaseApp.mApp.setKsFirstInit(false);
                    return;
                }

                EventBus.getDefault().postSticky(new KSIdcardEvent(name, id, sex, age, birthday, height, weight, allergy));

                // unique() expects at most one person per id card, and greenDAO throws if the
                // query matches more than one.
                KSPersonEntity personEntity = BaseApp.mApp.getDaoSession().getKSPersonEntityDao().queryBuilder().where(KSPersonEntityDao.Properties.Idcard.eq(id)).unique();
                // Acts only while mCurrentPage is 0. A known person becomes the selected one and
                // the page reloads, while an unknown id card opens the add-person screen.
                if (personEntity != null && mCurrentPage == 0) {
                    ConfigUtil.getInstance().put("KS_PERSONID", personEntity.getIdcard());
                    updatePage();
                } else if (personEntity == null && mCurrentPage == 0) {      //当前没有该人员  需要跳转添加页面
                    Intent intent = new Intent(KSMainActivity.this, KSAddPersonActivity.class);
                    intent.putExtra("fromHome", true);
                    startActivity(intent);
                }

            }

            @Override
            public void sendConfig(int type, int value) {
                // Status values are keyed by type, and -1000 is skipped here just as in sendTrend.
                if (value == -1000) {
                    return;
                }
                switch (type) {
                    case 7:
                        LogUtil.error(type + "--------" + value);
                        break;
                    // Cuff pressure is shown live only while a blood pressure test is running.
                    case 4://袖带压
                        if (testNibping && value != -1000) {
                            mNoNibpTV.setText("袖带压：" + value);
                        }
                        break;


                    // The state is stored even when no test is running, so a later test start
                    // shows the right message. The text itself only changes during a test.
                    case 5://血氧探头状态
                        LogUtil.error(type + "--------" + value);
                        curSpo2State = value;
                        if (!testSpo2Trending) {
                            return;
                        }
                        if (value == 2) {
                            mNoSpo2TrendTV.setText("手指没接入指夹");
                        } else if (value == 1) {
                            mNoSpo2TrendTV.setText("血氧探头脱落");
                        } else {
                            mNoSpo2TrendTV.setText("正在测量...");
                        }
                        break;


                    // Only the first outcome after a test start is handled, because the flag is
                    // cleared here. A value of 0 counts as success. Any other value sends NIBP
                    // config 6 to the device and asks the user to measure again.
                    case 2://  血压测量完成情况
                        LogUtil.error(type + "--------" + value);
                        if (testNibping) {
                            testNibping = false;
                            if (value == 0) {
                                ToastUtil.showCenterToast("测量完成");
                            } else {
                                /**
                                 * 取消充气、放气动作
                                 */
                                EchoServerEncoder.setNibpConfig((short) 6, 0);
                                ToastUtil.showCenterToast("测量失败，请重新测量");
                            }
                        }
                        break;


                    default:
                        break;
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // Only logs the disconnect. Nothing here tries to reconnect.
                LogUtil.error("服务断开连接，数据将无法正常传输");

            }

            @Override
            public void send12LeadDiaResult(byte[] data) {

            }
        });
    }

    /**
     * Marks the record as modified with ModifySign 1, stamps the person's last check date with the
     * current time and writes both rows. The person is loaded by the record's userId, which holds
     * the same id card value stored under KS_PERSONID. Every reading saved in sendTrend passes
     * through here, so the last check date follows the newest saved reading.
     */
    private void saveHealthMeasure() {
        healthMeasureEntity.setModifySign("1");
        KSPersonEntity entity = BaseApp.mApp.getDaoSession().getKSPersonEntityDao().load(healthMeasureEntity.getUserId());
        entity.setLastCheckDate(new Date());
        BaseApp.mApp.getDaoSession().getKSPersonEntityDao().update(entity);

        BaseApp.mApp.getDaoSession().getHealthMeasureEntityDao().update(healthMeasureEntity);
    }

    /**
     * With no stored person id, shows the empty layout that holds the download and add buttons.
     * Otherwise it loads the person, using the stored id card as the row key, and fills the
     * header.
     */
    private void updatePage() {
        String userId = (String) ConfigUtil.getInstance().get("KS_PERSONID", "");
        if (TextUtils.isEmpty(userId)) {
            mNoDataLayout.setVisibility(View.VISIBLE);
            mMainLayout.setVisibility(View.GONE);
        } else {
            personEntity = BaseApp.mApp.getDaoSession().getKSPersonEntityDao().load(userId);
            mNoDataLayout.setVisibility(View.GONE);
            mMainLayout.setVisibility(View.VISIBLE);

            mTopPersonNameTV.setText(personEntity.getName());

            StringBuffer buffer = new StringBuffer();
            // Sex and age come from parsing the id card with CommonUtil.getBirAgeSex, not from
            // stored fields. A sexCode of M is shown as male and anything else as female.
            Map<String, String> map = CommonUtil.getBirAgeSex(personEntity.getIdcard());
            if (map.get("sexCode").equals("M")) {
                buffer.append("男");
            } else {
                buffer.append("女");
            }
            int age = CommonUtil.strToInt(map.get("age"));


            // Age groups are infant for ages up to 3, youth for 4 to 17, and adult for 18 and up.
            // For example, age 3 gives infant and age 17 gives youth.
            if (age <= 3) {
                buffer.append(" 婴幼儿");
            } else if (age < 18) {
                buffer.append(" 少年");
            } else {
                buffer.append(" 成人");
            }
            mTopPersonSexAndTypeTV.setText(buffer.toString());

            CommonUtil.setKSAvatar(mTopPersonIV,personEntity.getIdcard(),personEntity.getPicture(),map.get("sexCode").equals("M"));
            // Runs last so that the record is loaded for the person just shown in the header.
            initMainLayout();
        }
    }

    /**
     * Loads the person's open record, registers the card click handlers and fills every card from
     * the record. Where a stored 0 means no measurement, the card shows a placeholder.
     */
    private void initMainLayout() {
        String userId = (String) ConfigUtil.getInstance().get("KS_PERSONID", "");
        // Only a record with UploadSign "0" counts, so uploaded records are left alone. unique()
        // requires at most one such record per person.
        healthMeasureEntity = BaseApp.mApp.getDaoSession().getHealthMeasureEntityDao().queryBuilder().where(HealthMeasureEntityDao.Properties.UserId.eq(userId)).where(HealthMeasureEntityDao.Properties.UploadSign.eq("0")).unique();


        // Each card opens KsMeasureActivity at a fixed position: 1 SpO2, 2 blood pressure, 3
        // temperature, 4 glucose, 5 haemoglobin, 6 blood fat and 7 urine.
        RxView.clicks(mSpo2Layout)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        jumpToMeasure(1);
                    }
                });

        RxView.clicks(mStartSpo2TV)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Starts a SpO2 test in place. It sets the flag, shows the waiting layout
                        // with a message chosen from the last probe state, and empties both
                        // buffers so the stability check only sees values from this test.
                        // onKeyDown repeats these steps for key 266.
                        testSpo2Trending = true;

                        mNoSpo2TrendLayout.setVisibility(View.VISIBLE);
                        mSpo2ResultLayout.setVisibility(View.GONE);

                        if (curSpo2State == 2) {
                            mNoSpo2TrendTV.setText("手指没接入指夹");
                        } else if (curSpo2State == 1) {
                            mNoSpo2TrendTV.setText("血氧探头脱落");
                        } else {
                            mNoSpo2TrendTV.setText("正在测量...");
                        }

                        tempSpo2TrendList.clear();
                        tempSpo2PrList.clear();
                    }
                });

        RxView.clicks(mNibpLayout)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        jumpToMeasure(2);
                    }
                });

        RxView.clicks(mStartNibpTV)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Starts a blood pressure test in place. It sets the flag, shows the
                        // waiting layout and sends NIBP config 5. The result arrives later through
                        // sendTrend types 501 and 502 and sendConfig type 2.
                        testNibping = true;

                        mNoNibpLayout.setVisibility(View.VISIBLE);
                        mNibpResultLayout.setVisibility(View.GONE);

                        EchoServerEncoder.setNibpConfig((short) 5, 0);
                    }
                });


        RxView.clicks(mIrtempTrendLayout)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        jumpToMeasure(3);
                    }
                });

        RxView.clicks(mBloodGluLayout)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        jumpToMeasure(4);
                    }
                });


        RxView.clicks(mUrinertLayout)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        jumpToMeasure(7);
                    }
                });

        RxView.clicks(mBloodHgbLayout)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        jumpToMeasure(5);
                    }
                });


        RxView.clicks(mBloodFatLayout)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        jumpToMeasure(6);
                    }
                });

        //如果数据库没有记录 初始化一条默认数据
        if (healthMeasureEntity == null) {
            // A new record takes the current time in milliseconds as its id, belongs to the stored
            // person and starts with both flags at "0". The doctor fields are filled only when
            // login info exists.
            healthMeasureEntity = new HealthMeasureEntity();
            healthMeasureEntity.setId(System.currentTimeMillis());
            healthMeasureEntity.setUserId((String) ConfigUtil.getInstance().get("KS_PERSONID", ""));
            healthMeasureEntity.setCreatTime(CommonUtil.getDate());
            healthMeasureEntity.setUploadSign("0");
            healthMeasureEntity.setModifySign("0");
            DoctorLoginEntity doctorLoginEntity = ConfigUtil.getInstance().getDoctorInfo();
            if (doctorLoginEntity != null) {
                healthMeasureEntity.setDoctorId(doctorLoginEntity.getDoctorId());
                healthMeasureEntity.setDoctorName(doctorLoginEntity.getDocName());
            }
            BaseApp.mApp.getDaoSession().getHealthMeasureEntityDao().insert(healthMeasureEntity);
        }


        // A stored 0 means not measured, so the waiting layout is shown instead of a result.
        if (healthMeasureEntity.getSpo2Trend() == 0) {
            mNoSpo2TrendLayout.setVisibility(View.VISIBLE);
            mSpo2ResultLayout.setVisibility(View.GONE);
        } else {
            mNoSpo2TrendLayout.setVisibility(View.GONE);
            mSpo2ResultLayout.setVisibility(View.VISIBLE);
            mSpo2ResultTV.setText("血氧正常");
            mSpo2TrendTV.setText("" + healthMeasureEntity.getSpo2Trend());
            mSpo2PrTV.setText("" + healthMeasureEntity.getSpo2Pr());
        }


        // Both halves must be non-zero here. A record with only the systolic value saved shows as
        // not measured when the page loads, even though sendTrend shows that value live.
        if (healthMeasureEntity.getNibpDia() == 0 || healthMeasureEntity.getNibpSys() == 0) {
            mNoNibpLayout.setVisibility(View.VISIBLE);
            mNibpResultLayout.setVisibility(View.GONE);
        } else {
            mNoNibpLayout.setVisibility(View.GONE);
            mNibpResultLayout.setVisibility(View.VISIBLE);

            mNibpResultTV.setText("血压正常");
            mNibpTV.setText(healthMeasureEntity.getNibpSys() + "/" + healthMeasureEntity.getNibpDia());
        }


        if (healthMeasureEntity.getIrtempTrend() == 0) {
            mIrtempTrendTV.setText("未测量");
        } else {
            mIrtempTrendTV.setText((healthMeasureEntity.getIrtempTrend()) + "℃");
        }

        // Shows the stored value for the tab recorded in gluSign. A value of 0 leaves the text as
        // it was.
        if (gluSign == 0) {
            if (healthMeasureEntity.getBloodgluBeforeMeal() != 0) {
                mBloodGluTV.setText("" + healthMeasureEntity.getBloodgluBeforeMeal());
            }
        } else {
            if (healthMeasureEntity.getBloodgluAfterMeal() != 0) {
                mBloodGluTV.setText("" + healthMeasureEntity.getBloodgluAfterMeal());

            }
        }

        // Uric acid text only changes when the value is non-zero. Otherwise the layout's own text
        // stays.
        if (healthMeasureEntity.getUricacidTrend() != 0) {
            mUricacidTrendTV.setText("" + healthMeasureEntity.getUricacidTrend());
        }

        // Haemoglobin and haematocrit are shown together, and only when both are non-zero.
        if (healthMeasureEntity.getBloodHgb() == 0 || healthMeasureEntity.getBloodHct() == 0) {
            mNoBloodHgbLayout.setVisibility(View.VISIBLE);
            mBloodHgbResultLayout.setVisibility(View.GONE);
        } else {
            mNoBloodHgbLayout.setVisibility(View.GONE);
            mBloodHgbResultLayout.setVisibility(View.VISIBLE);
            mBloodHgbTV.setText("" + healthMeasureEntity.getBloodHgb());
            mBloodHctTV.setText("" + healthMeasureEntity.getBloodHct());
        }


        // The third adapter argument is 1 when the record has urine data and 0 when it does not.
        // In both cases a tap opens the urine measure screen.
        if (healthMeasureEntity.getUrineEntity() != null) {
            urineEntity = healthMeasureEntity.getUrineEntity();
            mUrinertRV.setAdapter(new KSMainUrinertAdapter(this, setUrinert(urineEntity), 1, new KSMainUrinertAdapter.OnItemListener() {
                @Override
                public void click() {
                    jumpToMeasure(7);
                }
            }));

        } else {
            mUrinertRV.setAdapter(new KSMainUrinertAdapter(this, setUrinert(urineEntity), 0, new KSMainUrinertAdapter.OnItemListener() {
                @Override
                public void click() {
                    jumpToMeasure(7);
                }
            }));
        }


        // The first row is the header. Each value row shows -?- for 0, next to a fixed reference
        // range.
        List<KSMainItemEntity> bloodFatList = new ArrayList<>();
        bloodFatList.add(new KSMainItemEntity("血脂", "mmol/L", "参考值"));
        bloodFatList.add(new KSMainItemEntity("CHOL", healthMeasureEntity.getBloodFatCho() == 0 ? "-?-" : ("" + healthMeasureEntity.getBloodFatCho()), "2.59-5.69"));
        bloodFatList.add(new KSMainItemEntity("TG", healthMeasureEntity.getBloodFatTrig() == 0 ? "-?-" : ("" + healthMeasureEntity.getBloodFatTrig()), "0.56-1.70"));
        bloodFatList.add(new KSMainItemEntity("HDL", healthMeasureEntity.getBloodFatHdl() == 0 ? "-?-" : ("" + healthMeasureEntity.getBloodFatHdl()), "0.91-2.07"));
        bloodFatList.add(new KSMainItemEntity("LDL", healthMeasureEntity.getBloodFatLdl() == 0 ? "-?-" : ("" + healthMeasureEntity.getBloodFatLdl()), "1.29-3.16"));
        mBloodFatRV.setAdapter(new KSMainBloodFatAdapter(this, bloodFatList, new KSMainBloodFatAdapter.OnItemListener() {
            @Override
            public void click() {
                jumpToMeasure(6);
            }
        }));


    }

    /**
     * Builds twelve rows: a header with id "0" and value -100, then eleven tests with ids "1" to
     * "11" in a fixed order, each with its reference text.
     */
    private List<UrineListEntity> setUrinert(UrineEntity urineEntity) {
        List<UrineListEntity> urinertList = new ArrayList<>();
        urinertList.add(new UrineListEntity("0", "", "尿常规", -100f, "", "参考值"));
        urinertList.add(new UrineListEntity("1", "LEU", "白细胞", urineEntity.getLeu(), "", "阴性(-)"));
        urinertList.add(new UrineListEntity("2", "NIT", "亚硝酸盐", urineEntity.getNit(), "", "阴性(-)"));
        urinertList.add(new UrineListEntity("3", "UBG", "尿胆原", urineEntity.getUbg(), "", "阴性(-)"));
        urinertList.add(new UrineListEntity("4", "PRO", "蛋白质", urineEntity.getPro(), "", "阴性(-)"));
        urinertList.add(new UrineListEntity("5", "pH", "pH值", urineEntity.getPh(), "", "5.0-8.0"));
        urinertList.add(new UrineListEntity("6", "SG", "比重", urineEntity.getSg(), "", "1.015-1.025"));
        urinertList.add(new UrineListEntity("7", "BLD", "潜血", urineEntity.getBld(), "", "阴性(-)"));
        urinertList.add(new UrineListEntity("8", "KET", "酮体", urineEntity.getKet(), "", "阴性(-)"));
        urinertList.add(new UrineListEntity("9", "BIL", "胆红素", urineEntity.getBil(), "", "阴性(-)"));
        urinertList.add(new UrineListEntity("10", "GLU", "葡萄糖", urineEntity.getGlu(), "", "阴性(-)"));
        urinertList.add(new UrineListEntity("11", "VC", "维生素C", urineEntity.getVc(), "", "阴性(-)"));

        return urinertList;
    }

    /**
     * Passes the position extra to KsMeasureActivity and finishes this screen, so it is not kept
     * on the back stack behind the measure screen.
     */
    private void jumpToMeasure(int position) {
        Intent intent = new Intent(this, KsMeasureActivity.class);
        intent.putExtra("position", position);
        startActivity(intent);
        finish();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles the back key and device keys 266 to 269. It returns false for every key,
        // reporting the key as not consumed.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                break;

            // Key 267 opens the measure screen at position 0.
            case 267:
                jumpToMeasure(0);
                break;

            case 269:         //启动测量血糖
                jumpToMeasure(4);
                break;

            case 266:        //启动测量血氧
                // Same start steps as the SpO2 start button in initMainLayout.
                testSpo2Trending = true;
                mNoSpo2TrendLayout.setVisibility(View.VISIBLE);
                mSpo2ResultLayout.setVisibility(View.GONE);

                if (curSpo2State == 2) {
                    mNoSpo2TrendTV.setText("手指没接入指夹");
                } else if (curSpo2State == 1) {
                    mNoSpo2TrendTV.setText("血氧探头脱落");
                } else {
                    mNoSpo2TrendTV.setText("正在测量...");
                }

                tempSpo2TrendList.clear();
                tempSpo2PrList.clear();

                break;

            case 268:          //启动测量血压
                // Same start steps as the blood pressure start button in initMainLayout.
                testNibping = true;
                mNoNibpLayout.setVisibility(View.VISIBLE);
                mNibpResultLayout.setVisibility(View.GONE);

                EchoServerEncoder.setNibpConfig((short) 5, 0);
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public void getChildView(PopupWindow popupWindow, View view, int layoutResId) {
        // CommonPopWindow calls this with the inflated popup. For the person list layout, it fills
        // the list and wires up searching and selection.
        switch (layoutResId) {
            case R.layout.dialog_ks_personlist:
                final RecyclerView mRecyclerView = view.findViewById(R.id.mRecyclerView);
                mDialogSearchET = view.findViewById(R.id.mSearchET);
                mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

                // limit(8) caps the first list at eight rows, with no ordering given.
                List<KSPersonEntity> personList = BaseApp.mApp.getDaoSession().getKSPersonEntityDao().queryBuilder().limit(8).list();
                final KSPersonReportAdapter personAdapter = new KSPersonReportAdapter(this, personList);
                // Picking a person hides the keyboard, closes the popup, stores the id card as
                // KS_PERSONID and reloads the page.
                personAdapter.setListener(new KSPersonReportAdapter.OnClickListener() {
                    @Override
                    public void onItemClick(KSPersonEntity personEntity) {
                        hideSoftKeyBoard(mDialogSearchET);
                        popupWindow.dismiss();

                        ConfigUtil.getInstance().put("KS_PERSONID", personEntity.getIdcard());
                        updatePage();
                    }
                });

                mDialogSearchET.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        // Each text change runs a new query. Text that CommonUtil.isIdCard accepts
                        // is matched against the id card column, and anything else against the
                        // name, both as a LIKE substring match capped at eight results. For
                        // example, typing part of a name lists up to eight persons whose name
                        // contains it.
                        String keyword = mDialogSearchET.getText().toString();
                        QueryBuilder<KSPersonEntity> queryBuilder = BaseApp.mApp.getDaoSession().getKSPersonEntityDao().queryBuilder();
                        if (CommonUtil.isIdCard(keyword)) {
                            queryBuilder.where(KSPersonEntityDao.Properties.Idcard.like("%" + keyword + "%"));
                        } else {
                            queryBuilder.where(KSPersonEntityDao.Properties.Name.like("%" + keyword + "%"));
                        }
                        List<KSPersonEntity> searchList = queryBuilder.limit(8).list();
                        // Every keystroke replaces the list with a new adapter that carries the
                        // same pick handler.
                        KSPersonReportAdapter searchAdapter = new KSPersonReportAdapter(KSMainActivity.this, searchList);
                        searchAdapter.setListener(new KSPersonReportAdapter.OnClickListener() {
                            @Override
                            public void onItemClick(KSPersonEntity personEntity) {
                                hideSoftKeyBoard(mDialogSearchET);
                                popupWindow.dismiss();

                                ConfigUtil.getInstance().put("KS_PERSONID", personEntity.getIdcard());
                                updatePage();
                            }
                        });
                        mRecyclerView.setAdapter(searchAdapter);

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });

                mRecyclerView.setAdapter(personAdapter);


                break;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a finger down outside the focused text field, hides the soft keyboard and then
        // dispatches normally. Other actions go to the window first and fall back to onTouchEvent.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    public boolean isShouldHideInput(View v, MotionEvent event) {
        // Returns true only when v is an EditText and the touch lies outside its box. The
        // comparisons are strict, so the edges count as outside. For example, a field at (100,200)
        // sized 300 by 50 spans x 100 to 400 and y 200 to 250, so a touch at (100,220) returns
        // true and one at (150,220) returns false.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        // A null or non-EditText view returns false, so the keyboard stays as it is.
        return false;
    }

    /**
     * 多种隐藏软件盘方法的其中一种
     *
     * @param token
     */
    public void hideSoftKeyBoard(EditText token) {

        // The window token of the given field tells the input method which window's keyboard to
        // close.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        //隐藏软件盘
        imm.hideSoftInputFromWindow(token.getWindowToken(), 0);
    }

}
