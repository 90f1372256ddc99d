package com.dratemex.newdoctor.ui.activity.offline;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding2.view.RxView;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.entity.db.GUserEntity;
import com.dratemex.newdoctor.entity.db.HealthCheckOldmanSelfCareEntity;
import com.dratemex.newdoctor.entity.db.HealthOfflineCheckEntity;
import com.dratemex.newdoctor.entity.db.TCMEntity;
import com.dratemex.newdoctor.ui.adapter.HealthCheckSelectAdapter;
import com.dratemex.newdoctor.ui.base.BaseActivity;
import com.dratemex.newdoctor.ui.widget.FlowLayout;
import com.dratemex.newdoctor.util.CommonUtil;
import com.dratemex.newdoctor.util.HealthCheckUtil;

import io.reactivex.functions.Consumer;

import java.util.Calendar;
import java.util.Date;

public class EditHealthOffLineCheckActivity extends BaseActivity {
    @BindView(R.id.mHealthAssessmentRV)
    RecyclerView mHealthAssessmentRV;
    private HealthCheckSelectAdapter mHealthAssessmentAdapter, mOldManSelfCareSelfEvaluationAdapter, mDangerAdviceAdapter;
    @BindView(R.id.mHealthexception1ET)
    EditText mHealthexception1ET;
    @BindView(R.id.mHealthexception2ET)
    EditText mHealthexception2ET;
    @BindView(R.id.mHealthexception3ET)
    EditText mHealthexception3ET;
    @BindView(R.id.mHealthexception4ET)
    EditText mHealthexception4ET;
    @BindView(R.id.mHealthexceptionLayout)
    LinearLayout mHealthexceptionLayout;
    @BindView(R.id.mHealthGuideFlowLayout)
    FlowLayout mHealthGuideFlowLayout;
    @BindView(R.id.mDangerAdviceRV)
    RecyclerView mDangerAdviceRV;
    @BindView(R.id.mTargetweightET)
    EditText mTargetweightET;
    @BindView(R.id.mTargetweightLayout)
    LinearLayout mTargetweightLayout;

    @BindView(R.id.mVaccinationET)
    EditText mVaccinationET;
    @BindView(R.id.mVaccinationLayout)
    LinearLayout mVaccinationLayout;
    @BindView(R.id.mVaccinationSelectIV)
    ImageView mVaccinationSelectIV;
    @BindView(R.id.mVaccinationSelectLayout)
    LinearLayout mVaccinationSelectLayout;

    @BindView(R.id.mDangercontrolET)
    EditText mDangercontrolET;
    @BindView(R.id.mDangercontrolLayout)
    LinearLayout mDangercontrolLayout;
    @BindView(R.id.mDangercontrolSelectIV)
    ImageView mDangercontrolSelectIV;
    @BindView(R.id.mDangercontrolSelectLayout)
    LinearLayout mDangercontrolSelectLayout;
    @BindView(R.id.mHospitalListLayout)
    LinearLayout mHospitalListLayout;
    private LayoutInflater mInflater;

    @BindView(R.id.mSickbedListLayout)
    LinearLayout mSickbedListLayout;

    @BindView(R.id.mPharmacyListLayout)
    LinearLayout mPharmacyListLayout;

    @BindView(R.id.mVaccinateListLayout)
    LinearLayout mVaccinateListLayout;

    @BindView(R.id.mPulseET)
    EditText mPulseET;
    @BindView(R.id.mPatientSignIV)
    ImageView mPatientSignIV;
    @BindView(R.id.mLeftshousuoyaET)
    EditText mLeftshousuoyaET;
    @BindView(R.id.mLeftshuzhangyaET)
    EditText mLeftshuzhangyaET;
    @BindView(R.id.mRightshousuoyaET)
    EditText mRightshousuoyaET;
    @BindView(R.id.mRightshuzhangyaET)
    EditText mRightshuzhangyaET;

    private HealthCheckOldmanSelfCareEntity selfCareEntity;
    private TCMEntity tcmEntity;
    private boolean chiliezhengchang = false;
    private HealthOfflineCheckEntity mEntity;

    private boolean isLeft = true;
    private int gpsFor = 0;


    private void initCommentLayout() {
        mHealthAssessmentRV.setLayoutManager(new GridLayoutManager(this, 2));
        mHealthAssessmentAdapter = new HealthCheckSelectAdapter(this, HealthCheckUtil.getHealthAssessmentList(mEntity.getHealthAssessment()));
        mHealthAssessmentAdapter.setOtherListener(new HealthCheckSelectAdapter.OtherListener() {
            @Override
            public void openOrClose(boolean open) {
                mHealthexceptionLayout.setVisibility(open ? View.VISIBLE : View.GONE);
            }
        });
        mHealthAssessmentRV.setAdapter(mHealthAssessmentAdapter);
        if (mHealthAssessmentAdapter.selectLastOne()) {
            CommonUtil.fillString(mHealthexception1ET, mEntity.getHealthexception1());
            CommonUtil.fillString(mHealthexception2ET, mEntity.getHealthexception2());
            CommonUtil.fillString(mHealthexception3ET, mEntity.getHealthexception3());
            CommonUtil.fillString(mHealthexception4ET, mEntity.getHealthexception4());
        }

        mHealthGuideFlowLayout.setFlowLayout(HealthCheckUtil.getHealthGuideList(mEntity.getHealthGuide()));

        mDangerAdviceRV.setLayoutManager(new LinearLayoutManager(this));
        mDangerAdviceAdapter = new HealthCheckSelectAdapter(this, HealthCheckUtil.getDangerAdviceList(mEntity.getDangerAdvice()));
        mDangerAdviceAdapter.setOtherListener(new HealthCheckSelectAdapter.OtherListener() {
            @Override
            public void openOrClose(boolean open) {
                mTargetweightLayout.setVisibility(open ? View.VISIBLE : View.GONE);
            }
        });
        mDangerAdviceAdapter.setMulity(true);
        mDangerAdviceRV.setAdapter(mDangerAdviceAdapter);
        if (mDangerAdviceAdapter.selectLastOne()) {
            mTargetweightLayout.setVisibility(View.VISIBLE);
            CommonUtil.fillString(mTargetweightET, mEntity.getTargetweight());
        } else {
            mTargetweightLayout.setVisibility(View.GONE);
        }


        if (TextUtils.isEmpty(mEntity.getVaccination())) {
            mVaccinationLayout.setVisibility(View.GONE);
            mVaccinationSelectIV.setImageResource(R.drawable.icon_health_check_unselect);
        } else {
            mVaccinationLayout.setVisibility(View.VISIBLE);
            mVaccinationSelectIV.setImageResource(R.drawable.icon_health_check_select_multi);
            mVaccinationET.setText(mEntity.getVaccination());
        }
        RxView.clicks(mVaccinationSelectLayout).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (mVaccinationLayout.getVisibility() == View.GONE) {
                    mVaccinationLayout.setVisibility(View.VISIBLE);
                    mVaccinationSelectIV.setImageResource(R.drawable.icon_health_check_select_multi);
                } else {
                    mVaccinationLayout.setVisibility(View.GONE);
                    mVaccinationSelectIV.setImageResource(R.drawable.icon_health_check_unselect);
                }
            }
        });
        if (TextUtils.isEmpty(mEntity.getDangercontrol())) {
            mDangercontrolLayout.setVisibility(View.GONE);
            mDangercontrolSelectIV.setImageResource(R.drawable.icon_health_check_unselect);
        } else {
            mDangercontrolLayout.setVisibility(View.VISIBLE);
            mDangercontrolSelectIV.setImageResource(R.drawable.icon_health_check_select_multi);
            mDangercontrolET.setText(mEntity.getDangercontrol());
        }

        RxView.clicks(mDangercontrolSelectLayout).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (mDangercontrolLayout.getVisibility() == View.GONE) {
                    mDangercontrolLayout.setVisibility(View.VISIBLE);
                    mDangercontrolSelectIV.setImageResource(R.drawable.icon_health_check_select_multi);
                } else {
                    mDangercontrolLayout.setVisibility(View.GONE);
                    mDangercontrolSelectIV.setImageResource(R.drawable.icon_health_check_unselect);
                }
            }
        });
    }

    private void setDentition() {
        StringBuffer buffer = new StringBuffer();
        if (chiliezhengchang) {
            buffer.append("DM100-11_1,");
        } else {
            if (mDentition2OtherLayout.getVisibility() == View.VISIBLE) {
                buffer.append("DM100-11_2,");
            }
            if (mDentition3OtherLayout.getVisibility() == View.VISIBLE) {
                buffer.append("DM100-11_3,");
            }
            if (mDentition4OtherLayout.getVisibility() == View.VISIBLE) {
                buffer.append("DM100-11_4,");
            }
        }
        mEntity.setDentition(buffer.toString());
    }

    @BindView(R.id.mDentition2OtherLayout)
    LinearLayout mDentition2OtherLayout;
    @BindView(R.id.mDentition3OtherLayout)
    LinearLayout mDentition3OtherLayout;
    @BindView(R.id.mDentition4OtherLayout)
    LinearLayout mDentition4OtherLayout;

    /**
     * 添加住院
     */
    private void addHospital() {
        mHospitalListLayout.setVisibility(View.VISIBLE);
        final View view = mInflater.inflate(R.layout.item_healthcheck_offline_add_hospital, null);
        final TextView mInDataTV = (TextView) view.findViewById(R.id.mInDataTV);
        RxView.clicks(mInDataTV).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                fillDate(mInDataTV, false);
            }
        });
        final TextView mOutDataTV = (TextView) view.findViewById(R.id.mOutDataTV);
        RxView.clicks(mOutDataTV).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                fillDate(mOutDataTV, false);
            }
        });
        TextView mDeleteHospitalTV = (TextView) view.findViewById(R.id.mDeleteHospitalTV);
        RxView.clicks(mDeleteHospitalTV).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                mHospitalListLayout.removeView(view);
            }
        });
        mHospitalListLayout.addView(view);
    }

    /**
     * 添加病床史
     */
    private void addSickbed() {
        mSickbedListLayout.setVisibility(View.VISIBLE);
        final View view = mInflater.inflate(R.layout.item_healthcheck_offline_add_sickbed, null);
        final TextView mSickbedDateTV = (TextView) view.findViewById(R.id.mSickbedDateTV);
        RxView.clicks(mSickbedDateTV).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                fillDate(mSickbedDateTV, false);
            }
        });
        final TextView mRemoveDateTV = (TextView) view.findViewById(R.id.mRemoveDateTV);
        RxView.clicks(mRemoveDateTV).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                fillDate(mRemoveDateTV, false);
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
     * 添加用药
     */
    private void addDrug() {
        mPharmacyListLayout.setVisibility(View.VISIBLE);
        final View view = mInflater.inflate(R.layout.item_healthcheck_offline_add_drug, null);
        RecyclerView mMedicationComplianceRV = (RecyclerView) view.findViewById(R.id.mMedicationComplianceRV);
        mMedicationComplianceRV.setLayoutManager(new GridLayoutManager(this, 2));
        mMedicationComplianceRV.setAdapter(new HealthCheckSelectAdapter(this, HealthCheckUtil.getDrugComplianceList("")));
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
     * 添加疫苗
     */
    private void addVaccinate() {
        mVaccinateListLayout.setVisibility(View.VISIBLE);
        final View view = mInflater.inflate(R.layout.item_healthcheck_offline_add_vaccinate, null);
        final TextView mImmuDateTV = (TextView) view.findViewById(R.id.mImmuDateTV);
        RxView.clicks(mImmuDateTV).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                fillDate(mImmuDateTV, false);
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
     * 填充日期
     */
    private void fillDate(final TextView mDataTV, boolean today) {
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        //时间选择器
        Calendar startDate = Calendar.getInstance();
        startDate.set(1950, 0, 1);
        Calendar nowDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        endDate.set(2050, 0, 1);
        Calendar endDay = today ? nowDate : endDate;
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                int year = calendar.get(Calendar.YEAR);//年
                int month = calendar.get(Calendar.MONTH);//月
                int day = calendar.get(Calendar.DAY_OF_MONTH);//日
                mDataTV.setText(year + "-" + (month + 1) + "-" + day);
            }
        })
                .setDate(nowDate)
                .setRangDate(startDate, endDay)
                .build();
        pvTime.show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101:
                    GUserEntity userEntity = (GUserEntity) data.getExtras().get("user");
                    fillUserData(userEntity);
                    break;
                case 102:
                    String path2 = data.getStringExtra("path");
                    Glide.with(this).load(path2).into(mPatientSignIV);
                    mEntity.setSignature(path2);
                    break;
                case 103:
                    Bundle bundle = data.getExtras();
                    String sys = bundle.getString("sys");
                    String dia = bundle.getString("dia");
                    String pul = bundle.getString("pul");
                    if (isLeft) {
                        mLeftshousuoyaET.setText(sys);
                        mLeftshuzhangyaET.setText(dia);
                        mPulseET.setText(pul);
                        mEntity.setLeftshousuoya(CommonUtil.strToFloat(sys));
                        mEntity.setLeftshuzhangya(CommonUtil.strToFloat(dia));
                        mEntity.setPulse(CommonUtil.strToFloat(pul));
                    } else {
                        mRightshousuoyaET.setText(sys);
                        mRightshuzhangyaET.setText(dia);
                        mPulseET.setText(pul);
                        mEntity.setRightshousuoya(CommonUtil.strToFloat(sys));
                        mEntity.setRightshuzhangya(CommonUtil.strToFloat(dia));
                        mEntity.setPulse(CommonUtil.strToFloat(pul));
                    }
                    break;
                case 106:
                    int score = data.getIntExtra("score", 0);
                    selfCareEntity = (HealthCheckOldmanSelfCareEntity) data.getExtras().getParcelable("entity");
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
                    tcmEntity = (TCMEntity) data.getExtras().getParcelable("entity");
                    fillTCM();
                    break;
                case 105:
                    if (gpsFor == 0) {
                        testBloodPressure();
                    } else {
                        testBloodGlu();
                    }
                    break;
            }
        }
    }
}
