package com.dratemex.newdoctor.ui.activity.offline;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding2.view.RxView;
import com.measureGLY.DeviceScanActivity;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.entity.db.GUserEntity;
import com.dratemex.newdoctor.entity.db.HealthCheckOldmanSelfCareEntity;
import com.dratemex.newdoctor.entity.db.HealthOfflineCheckEntity;
import com.dratemex.newdoctor.entity.db.TCMEntity;
import com.dratemex.newdoctor.entity.event.GlycemicEvent;
import com.dratemex.newdoctor.ui.activity.BleMeasureActivity;
import com.dratemex.newdoctor.ui.adapter.HealthCheckSelectAdapter;
import com.dratemex.newdoctor.ui.base.BaseActivity;
import com.dratemex.newdoctor.ui.widget.FlowLayout;
import com.dratemex.newdoctor.util.CommonUtil;
import com.dratemex.newdoctor.util.HealthCheckUtil;
import com.dratemex.newdoctor.util.LogUtil;
import com.dratemex.newdoctor.util.ToastUtil;
import com.dratemex.newdoctor.util.net.Utils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 脱离网络进行数据采集
 */
public class HealthOffLineCheckActivity extends BaseActivity {
    @BindView(R.id.mUserNameTV)
    TextView mUserNameTV;
    @BindView(R.id.mPatientSignIV)
    ImageView mPatientSignIV;
    @BindView(R.id.mVaccinateListLayout)
    LinearLayout mVaccinateListLayout;
    @BindView(R.id.mPharmacyListLayout)
    LinearLayout mPharmacyListLayout;
    @BindView(R.id.mHospitalListLayout)
    LinearLayout mHospitalListLayout;
    @BindView(R.id.mSickbedListLayout)
    LinearLayout mSickbedListLayout;
    private LayoutInflater mInflater;
    @BindView(R.id.mLeftshuzhangyaET)
    EditText mLeftshuzhangyaET;
    @BindView(R.id.mLeftshousuoyaET)
    EditText mLeftshousuoyaET;
    @BindView(R.id.mRightshuzhangyaET)
    EditText mRightshuzhangyaET;
    @BindView(R.id.mRightshousuoyaET)
    EditText mRightshousuoyaET;
    @BindView(R.id.mPulseET)
    EditText mPulseET;
    @BindView(R.id.mFbgET)
    EditText mFbgET;
    private boolean isLeft = true;
    @BindView(R.id.mOldManTV)
    TextView mOldManTV;
    @BindView(R.id.mOldManLayout)
    LinearLayout mOldManLayout;
    @BindView(R.id.mQideficiencyFlowLayout)
    FlowLayout mQideficiencyFlowLayout;
    @BindView(R.id.mYangdeficiencyFlowLayout)
    FlowLayout mYangdeficiencyFlowLayout;
    @BindView(R.id.mYindeficiencyFlowLayout)
    FlowLayout mYindeficiencyFlowLayout;
    @BindView(R.id.mPhlegmFlowLayout)
    FlowLayout mPhlegmFlowLayout;
    @BindView(R.id.mHeatqualityFlowLayout)
    FlowLayout mHeatqualityFlowLayout;
    @BindView(R.id.mBloodstasisFlowLayout)
    FlowLayout mBloodstasisFlowLayout;
    @BindView(R.id.mQiconstraintFlowLayout)
    FlowLayout mQiconstraintFlowLayout;
    @BindView(R.id.mBingspecialFlowLayout)
    FlowLayout mBingspecialFlowLayout;
    @BindView(R.id.mMildFlowLayout)
    FlowLayout mMildFlowLayout;
    private HealthCheckOldmanSelfCareEntity selfCareEntity;
    private HealthCheckSelectAdapter mOldManSelfCareSelfEvaluationAdapter;
    @BindView(R.id.mItemTCMConstitutionLayout)
    LinearLayout mItemTCMConstitutionLayout;
    private int gpsFor = 0;
    private HealthCheckSelectAdapter mQideficiencyAdapter;
    private HealthCheckSelectAdapter mYangdeficiencyAdapter;
    private HealthCheckSelectAdapter mYindeficiencyAdapter;
    private HealthCheckSelectAdapter mPhlegmAdapter;
    private HealthCheckSelectAdapter mHeatqualityAdapter;
    private HealthCheckSelectAdapter mBloodstasisAdapter;
    private HealthCheckSelectAdapter mQiconstraintAdapter;
    private HealthCheckSelectAdapter mBingspecialAdapter;
    private HealthCheckSelectAdapter mMildAdapter;
    private TCMEntity tcmEntity;
    private HealthOfflineCheckEntity mEntity = new HealthOfflineCheckEntity();


    @Override
    protected int getContentView() {
        return R.layout.activity_offline_health_check;
    }

    /**
     * 添加疫苗单元格
     */
    private void addVaccinate() {
        mVaccinateListLayout.setVisibility(View.VISIBLE);
        final View view = mInflater.inflate(R.layout.item_healthcheck_offline_add_vaccinate, null);
        final TextView mImmuDateTV = (TextView) view.findViewById(R.id.mImmuDateTV);
        RxView.clicks(mImmuDateTV).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                fillData(mImmuDateTV, false);
            }
        });
        TextView mDeleteVaccinateTV = (TextView) view.findViewById(R.id.mDeleteVaccinateTV);
        RxView.clicks(mDeleteVaccinateTV).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                mVaccinateListLayout.removeView(view);
            }
        });
        mVaccinateListLayout.addView(view);

    }

    /**
     * 添加服药单元格
     */
    private void addDrug() {
        mPharmacyListLayout.setVisibility(View.VISIBLE);
        final View view = mInflater.inflate(R.layout.item_healthcheck_offline_add_drug, null);
        RecyclerView mRv = (RecyclerView) view.findViewById(R.id.mMedicationComplianceRV);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        mRv.setLayoutManager(layoutManager);
        HealthCheckSelectAdapter adapter = new HealthCheckSelectAdapter(HealthOffLineCheckActivity.this, HealthCheckUtil.getDrugComplianceList(""));
        mRv.setAdapter(adapter);
        TextView mDeleteDrugTV = (TextView) view.findViewById(R.id.mDeleteDrugTV);
        RxView.clicks(mDeleteDrugTV).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                mPharmacyListLayout.removeView(view);
            }
        });
        mPharmacyListLayout.addView(view);
    }

    /**
     * 添加住院单元格
     */
    private void addHospital() {
        mHospitalListLayout.setVisibility(View.VISIBLE);
        final View view = mInflater.inflate(R.layout.item_healthcheck_offline_add_hospital, null);
        final TextView mInDataTV = (TextView) view.findViewById(R.id.mInDataTV);
        RxView.clicks(mInDataTV).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                fillData(mInDataTV, false);
            }
        });
        final TextView mOutDataTV = (TextView) view.findViewById(R.id.mOutDataTV);
        RxView.clicks(mOutDataTV).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                fillData(mOutDataTV, false);
            }
        });
        final TextView mDeleteHospitalTV = (TextView) view.findViewById(R.id.mDeleteHospitalTV);
        RxView.clicks(mDeleteHospitalTV).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                mHospitalListLayout.removeView(view);
            }
        });
        mHospitalListLayout.addView(view);

    }

    /**
     * 添加床位单元格
     */
    private void addSickbed() {
        mSickbedListLayout.setVisibility(View.VISIBLE);
        final View view = mInflater.inflate(R.layout.item_healthcheck_offline_add_sickbed, null);
        final TextView mSickbedDateTV = (TextView) view.findViewById(R.id.mSickbedDateTV);
        RxView.clicks(mSickbedDateTV).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                fillData(mSickbedDateTV, false);
            }
        });
        final TextView mRemoveDateTV = (TextView) view.findViewById(R.id.mRemoveDateTV);
        RxView.clicks(mRemoveDateTV).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                fillData(mRemoveDateTV, false);
            }
        });
        TextView mDeleteBedSickTV = (TextView) view.findViewById(R.id.mDeleteBedSickTV);
        RxView.clicks(mDeleteBedSickTV).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                mSickbedListLayout.removeView(view);
            }
        });
        mSickbedListLayout.addView(view);

    }

    /**
     * 设置具体时间日期
     *
     * @param mDataTV
     */
    private void fillData(final TextView mDataTV, boolean isOutTime) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = getCurrentFocus();
        if (focus != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        Calendar mStartToday = Calendar.getInstance();
        mStartToday.set(1950, 0, 1);
        Calendar mEndToday = Calendar.getInstance();
        Calendar mEndToday2050 = Calendar.getInstance();
        mEndToday2050.set(2050, 0, 1);
        TimePickerView mTimePickerView = new TimePickerBuilder(HealthOffLineCheckActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                Calendar mCalendar = Calendar.getInstance();
                mCalendar.setTime(date);
                String mDataStr = mCalendar.get(Calendar.YEAR) + "-" + (mCalendar.get(Calendar.MONTH) + 1) + "-" + mCalendar.get(Calendar.DAY_OF_MONTH);
                mDataTV.setText(mDataStr);
            }
        }).setDate(mEndToday).setRangDate(mStartToday, isOutTime ? mEndToday : mEndToday2050).build();
        mTimePickerView.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            String path;
            switch (requestCode) {
                case 101:
                    Bundle extras = data.getExtras();
                    GUserEntity userInfo = (GUserEntity) extras.get("user");
                    fillUserData(userInfo);
                    break;
                case 102:
                    path = data.getStringExtra("path");
                    Glide.with(this).load(path).into(mPatientSignIV);
                    mEntity.setSignature(path);
                    break;
                case 103:
                    Bundle bundle = data.getExtras();
                    String sys = bundle.getString("sys");
                    String dia = bundle.getString("dia");
                    String pul = bundle.getString("pul");
                    if (isLeft){
                        mLeftshousuoyaET.setText(sys);
                        mLeftshuzhangyaET.setText(dia);
                        mPulseET.setText(pul);
                        mEntity.setLeftshousuoya(CommonUtil.strToFloat(sys));
                        mEntity.setLeftshuzhangya(CommonUtil.strToFloat(dia));
                        mEntity.setPulse(CommonUtil.strToFloat(pul));
                    }else {
                        mRightshousuoyaET.setText(sys);
                        mRightshuzhangyaET.setText(dia);
                        mPulseET.setText(pul);
                        mEntity.setRightshousuoya(CommonUtil.strToFloat(sys));
                        mEntity.setRightshuzhangya(CommonUtil.strToFloat(dia));
                        mEntity.setPulse(CommonUtil.strToFloat(pul));
                    }

                    break;
                case 105:
                    if (gpsFor == 0) {
                        testBloodPressure();
                    } else {
                        testBloodGlu();
                    }
                    break;
                case 106:
                    int score = data.getIntExtra("score", 0);
                    selfCareEntity = data.getExtras().getParcelable("entity");
                    if (score < 4) {
                        mOldManSelfCareSelfEvaluationAdapter.check(0);
                    } else if (score < 9) {
                        mOldManSelfCareSelfEvaluationAdapter.check(1);
                    } else if (score < 19) {
                        mOldManSelfCareSelfEvaluationAdapter.check(2);
                    } else {
                        mOldManSelfCareSelfEvaluationAdapter.check(3);
                    }
                    break;
                case 107:
                    tcmEntity = data.getExtras().getParcelable("entity");
                   fillTCM(tcmEntity);
                    break;
            }
        }
    }

    private void fillTCM(TCMEntity tcmEntity) {
        mQideficiencyAdapter.check(tcmEntity.getQixuState().equals("是") ? 0 : tcmEntity.getQixuState().equals("基本是") ? 1 : -1);
        mQideficiencyFlowLayout.setVisibility(tcmEntity.getQixuState().equals("否") ? View.GONE : View.VISIBLE);
        mYangdeficiencyAdapter.check(tcmEntity.getYangxuState().equals("是") ? 0 : tcmEntity.getYangxuState().equals("基本是") ? 1 : -1);
        mYangdeficiencyFlowLayout.setVisibility(tcmEntity.getYangxuState().equals("否") ? View.GONE : View.VISIBLE);
        mYindeficiencyAdapter.check(tcmEntity.getYinxuState().equals("是") ? 0 : tcmEntity.getYinxuState().equals("基本是") ? 1 : -1);
        mYindeficiencyFlowLayout.setVisibility(tcmEntity.getYinxuState().equals("否") ? View.GONE : View.VISIBLE);
        mPhlegmAdapter.check(tcmEntity.getTanshiState().equals("是") ? 0 : tcmEntity.getTanshiState().equals("基本是") ? 1 : -1);
        mPhlegmFlowLayout.setVisibility(tcmEntity.getTanshiState().equals("否") ? View.GONE : View.VISIBLE);
        mHeatqualityAdapter.check(tcmEntity.getShireState().equals("是") ? 0 : tcmEntity.getShireState().equals("基本是") ? 1 : -1);
        mHeatqualityFlowLayout.setVisibility(tcmEntity.getShireState().equals("否") ? View.GONE : View.VISIBLE);
        mBloodstasisAdapter.check(tcmEntity.getXueyuState().equals("是") ? 0 : tcmEntity.getXueyuState().equals("基本是") ? 1 : -1);
        mBloodstasisFlowLayout.setVisibility(tcmEntity.getXueyuState().equals("否") ? View.GONE : View.VISIBLE);
        mQiconstraintAdapter.check(tcmEntity.getQiyuState().equals("是") ? 0 : tcmEntity.getQiyuState().equals("基本是") ? 1 : -1);
        mQiconstraintFlowLayout.setVisibility(tcmEntity.getQiyuState().equals("否") ? View.GONE : View.VISIBLE);
        mBingspecialAdapter.check(tcmEntity.getTebingState().equals("是") ? 0 : tcmEntity.getTebingState().equals("基本是") ? 1 : -1);
        mBingspecialFlowLayout.setVisibility(tcmEntity.getTebingState().equals("否") ? View.GONE : View.VISIBLE);
        mMildAdapter.check(tcmEntity.getPingheState().equals("是") ? 0 : tcmEntity.getPingheState().equals("基本是") ? 1 : -1);
        mMildFlowLayout.setVisibility(tcmEntity.getPingheState().equals("否") ? View.GONE : View.VISIBLE);
    }

    /**
     * 绑定用户信息至UI
     *
     * @param user
     */
    @SuppressLint("SetTextI18n")
    private void fillUserData(GUserEntity user) {
        mUserNameTV.setText(user.getName() + "(" + user.getCardId() + ")");
        mEntity.setPersonalid(user.getUserNo());
        mEntity.setCardid(user.getCardId());
        mEntity.setPersonalBirth(user.getBirth());
        mEntity.setPersonalName(user.getName());
        mEntity.setPersonalSex(user.getSex());
        if (CommonUtil.isOldMan(user.getBirth())) {
            mOldManTV.setVisibility(View.VISIBLE);
            mOldManLayout.setVisibility(View.VISIBLE);
            mItemTCMConstitutionLayout.setVisibility(View.VISIBLE);
        } else {
            mOldManTV.setVisibility(View.GONE);
            mOldManLayout.setVisibility(View.GONE);
            mItemTCMConstitutionLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 测试血压
     */
    private void testBloodPressure() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean ok = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (ok) {
            if (Build.VERSION.SDK_INT >= 23) {
                RxPermissions rxPermissions = new RxPermissions(HealthOffLineCheckActivity.this);
                rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            if (Utils.getAndroidOSVersion() >= 18) {// 因为ble功能最低支持4.3系统
                                Intent intent = new Intent(HealthOffLineCheckActivity.this, BleMeasureActivity.class);
                                startActivityForResult(intent, 103);
                            } else {
                                Toast.makeText(HealthOffLineCheckActivity.this, "手机系统版本过低，无法打开蓝牙!", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            testBloodPressure();
                        }
                    }
                });
            } else {
                if (Utils.getAndroidOSVersion() >= 18) {// 因为ble功能最低支持4.3系统
                    Intent intent = new Intent(HealthOffLineCheckActivity.this, BleMeasureActivity.class);
                    startActivityForResult(intent, 103);
                } else {
                    Toast.makeText(HealthOffLineCheckActivity.this, "手机系统版本过低，无法打开蓝牙!", Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            gpsFor = 0;
            ToastUtil.showCenterToast("系统检测到未开启GPS定位服务,请开启");
            Intent intent1 = new Intent();
            intent1.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivityForResult(intent1, 105);
        }
    }

    /**
     * 测试血糖
     */
    private void testBloodGlu() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean ok = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (ok) {
            if (Build.VERSION.SDK_INT >= 23) {
                RxPermissions rxPermissions = new RxPermissions(HealthOffLineCheckActivity.this);
                rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            if (Utils.getAndroidOSVersion() >= 18) {// 因为ble功能最低支持4.3系统
                                Intent intent = new Intent(HealthOffLineCheckActivity.this, DeviceScanActivity.class);
                                startActivity(intent);
                            } else {
                                Toast.makeText(HealthOffLineCheckActivity.this, "手机系统版本过低，无法打开蓝牙!", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            testBloodGlu();
                        }
                    }
                });
            } else {
                if (Utils.getAndroidOSVersion() >= 18) {// 因为ble功能最低支持4.3系统
                    Intent intent = new Intent(HealthOffLineCheckActivity.this, DeviceScanActivity.class);
                    startActivity(intent);
                } else {
                    Toast.makeText(HealthOffLineCheckActivity.this, "手机系统版本过低，无法打开蓝牙!", Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            gpsFor = 1;
            ToastUtil.showCenterToast("系统检测到未开启GPS定位服务,请开启");
            Intent intent1 = new Intent();
            intent1.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivityForResult(intent1, 105);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GlycemicEvent event) {
        LogUtil.error("" + event.getBloodSugar());
        String bloodSugar = event.getBloodSugar();
        if (!TextUtils.isEmpty(bloodSugar)){
            mFbgET.setText(bloodSugar);
            mEntity.setFbg(CommonUtil.strToFloat(bloodSugar));
        }
    }
}
