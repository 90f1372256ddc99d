package com.dratemex.newdoctor.ui.activity.offline;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.jakewharton.rxbinding2.view.RxView;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.entity.NewAppConfigEntity;
import com.dratemex.newdoctor.ui.activity.offline.questionnaire.OldManSelfCareQuestionnaireActivity;
import com.dratemex.newdoctor.ui.adapter.HealthCheckSelectAdapter;
import com.dratemex.newdoctor.ui.adapter.HealthCheckSymptomAdapter;
import com.dratemex.newdoctor.ui.base.BaseActivity;
import com.dratemex.newdoctor.ui.widget.FlowLayout;
import com.dratemex.newdoctor.util.ConfigUtil;
import com.dratemex.newdoctor.util.HealthCheckUtil;

import io.reactivex.functions.Consumer;

import java.util.Calendar;

public class HealthOffLineCheckActivity extends BaseActivity {
    private HealthCheckSymptomAdapter healthCheckSymptomAdapter;
    private HealthCheckSelectAdapter mIsQuitDrinkingAdapter;

    private boolean isLeft = true;

    private void initSymptomLayout() {
        RxView.clicks(mFollowtimeTV).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                fillData(mFollowtimeTV, true);
            }
        });
        Calendar c = Calendar.getInstance();
        String today = c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DAY_OF_MONTH);
        mFollowtimeTV.setText(today);
        RxView.clicks(mGoAuthLayout).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Intent intent = new Intent(HealthOffLineCheckActivity.this, PatientSignActivity.class);
                startActivityForResult(intent, 102);
            }
        });
        mSymptomRView.setLayoutManager(new GridLayoutManager(this, 3));
        healthCheckSymptomAdapter = new HealthCheckSymptomAdapter(this, HealthCheckUtil.getHealthCheckSymptomList(""), new HealthCheckSymptomAdapter.OtherListener() {
            @Override
            public void openOrClose(boolean isOpen) {
                mOtherSymptomET.setVisibility(isOpen ? View.VISIBLE : View.GONE);
            }
        });
        mSymptomRView.setAdapter(healthCheckSymptomAdapter);
    }

    private void initGeneralConditionLayout() {
        NewAppConfigEntity appConfigEntity = ConfigUtil.getInstance().getDoctorInfo().getAppConfigEntity();
        if (appConfigEntity != null && !TextUtils.isEmpty(appConfigEntity.getIsEditableHbp()) && appConfigEntity.getIsEditableHbp().equals("1")) {
            mLeftshousuoyaET.setEnabled(true);
            mLeftshuzhangyaET.setEnabled(true);
            mRightshousuoyaET.setEnabled(true);
            mRightshuzhangyaET.setEnabled(true);
        } else {
            mLeftshousuoyaET.setEnabled(false);
            mLeftshuzhangyaET.setEnabled(false);
            mRightshousuoyaET.setEnabled(false);
            mRightshuzhangyaET.setEnabled(false);
        }

        RxView.clicks(mTestLeftBloodPressureBtn).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                isLeft = true;
                testBloodPressure();
            }
        });
        RxView.clicks(mTestRightBloodPressureBtn).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                isLeft = false;
                testBloodPressure();
            }
        });
        mOldManTV.setVisibility(View.GONE);
        mOldManLayout.setVisibility(View.GONE);
        mOldManSelfAssessmentRV.setLayoutManager(new GridLayoutManager(this, 2));
        mOldManSelfEvaluationAdapter = new HealthCheckSelectAdapter(this, HealthCheckUtil.getOldManHealthStateSelfEvaluationList(""));
        mOldManSelfAssessmentRV.setAdapter(mOldManSelfEvaluationAdapter);


        mOldManAbilityAssessmentRV.setLayoutManager(new LinearLayoutManager(this));
        mOldManSelfCareSelfEvaluationAdapter = new HealthCheckSelectAdapter(this, HealthCheckUtil.getOldManSelfCareSelfEvaluationList(""));
        mOldManSelfCareSelfEvaluationAdapter.setForbin(true);
        mOldManSelfCareSelfEvaluationAdapter.setForbinTip("请点击蓝色图标进行调查问卷填写");
        mOldManAbilityAssessmentRV.setAdapter(mOldManSelfCareSelfEvaluationAdapter);
        RxView.clicks(mOldManAbilityAssessmentIV).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Intent intent = new Intent(HealthOffLineCheckActivity.this, OldManSelfCareQuestionnaireActivity.class);
                startActivityForResult(intent, 106);

            }
        });
        mOldManCognitiveResultingRV.setLayoutManager(new LinearLayoutManager(this));
        mOldManCognitiveAbilityAdapter = new HealthCheckSelectAdapter(this, HealthCheckUtil.getOldManCognitiveAbilityList(""));
        mOldManCognitiveResultingRV.setAdapter(mOldManCognitiveAbilityAdapter);


        mOldManEmotionResultRV.setLayoutManager(new LinearLayoutManager(this));
        mOldManEmotionalStateAdapter = new HealthCheckSelectAdapter(this, HealthCheckUtil.getOldManEmotionalStateList(""));
        mOldManEmotionResultRV.setAdapter(mOldManEmotionalStateAdapter);

    }

    private void initLifeStyleLayout() {
        mTrainingRateRV.setLayoutManager(new GridLayoutManager(this, 2));
        mTrainingRateAdapter = new HealthCheckSelectAdapter(this, HealthCheckUtil.getTrainingRateList(""));
        mTrainingRateAdapter.setOtherListener(new HealthCheckSelectAdapter.OtherListener() {
            @Override
            public void openOrClose(boolean isOpen) {
                if (mTrainingRateAdapter.getSelectByPosition(3)) {
                    mTrainingTimeET.setEnabled(false);
                    mTrainingTotaltimeET.setEnabled(false);
                    mTrainingWayET.setEnabled(false);
                } else {
                    mTrainingTimeET.setEnabled(true);
                    mTrainingTotaltimeET.setEnabled(true);
                    mTrainingWayET.setEnabled(true);
                }
            }
        });
        mTrainingRateRV.setAdapter(mTrainingRateAdapter);
        mTrainingTimeET.setEnabled(false);
        mTrainingTotaltimeET.setEnabled(false);
        mTrainingWayET.setEnabled(false);
        mEatingHabitsRV.setLayoutManager(new GridLayoutManager(this, 2));
        mEatingHabitsAdapter = new HealthCheckSelectAdapter(this, HealthCheckUtil.getEatingHabitsList(""));
        mEatingHabitsRV.setAdapter(mEatingHabitsAdapter);
        mEatingHabitsFlowLayout.setFlowLayout(HealthCheckUtil.getEatingHobbyList(""));
        mSmokingSituationRV.setLayoutManager(new GridLayoutManager(this, 2));
        mSmokingSituationAdapter = new HealthCheckSelectAdapter(this, HealthCheckUtil.getSmokingSituationList(""));
        mSmokingSituationAdapter.setOtherListener(new HealthCheckSelectAdapter.OtherListener() {
            @Override
            public void openOrClose(boolean isOpen) {
                if (mSmokingSituationAdapter.getSelectByPosition(0)) {
                    mSmokeNumET.setEnabled(false);
                    mSmokeAgeET.setEnabled(false);
                    mSmokeAgeeET.setEnabled(false);
                } else {
                    mSmokeNumET.setEnabled(true);
                    mSmokeAgeET.setEnabled(true);
                    mSmokeAgeeET.setEnabled(true);
                }

            }
        });
        mSmokeNumET.setEnabled(false);
        mSmokeAgeET.setEnabled(false);
        mSmokeAgeeET.setEnabled(false);
        mSmokingSituationRV.setAdapter(mSmokingSituationAdapter);
        mDrinkingSituationRV.setLayoutManager(new GridLayoutManager(this, 2));
        mDrinkingSituationAdapter = new HealthCheckSelectAdapter(this, HealthCheckUtil.getDrinkingSituationList(""));
        mDrinkingSituationRV.setAdapter(mDrinkingSituationAdapter);
        mIsQuitDrinkingRV.setLayoutManager(new GridLayoutManager(this, 2));
        mIsQuitDrinkingAdapter = new HealthCheckSelectAdapter(this, HealthCheckUtil.getQuitDrinkingList(""));
        mIsQuitDrinkingAdapter.setOtherListener(new HealthCheckSelectAdapter.OtherListener() {
            @Override
            public void openOrClose(boolean isOpen) {
                mNodrinkAgeLayout.setVisibility(isOpen ? View.VISIBLE : View.GONE);
            }
        });
        mIsQuitDrinkingRV.setAdapter(mIsQuitDrinkingAdapter);
        mIsDrunkennessRV.setLayoutManager(new GridLayoutManager(this, 2));
        mIsDrunkennessAdapter = new HealthCheckSelectAdapter(this, HealthCheckUtil.getDrunkennessList(""));
        mIsDrunkennessRV.setAdapter(mIsDrunkennessAdapter);
        mDrinkTypeFlowLayout.setFlowLayout(HealthCheckUtil.getDrinkTypeList(""));
        mDrinkTypeFlowLayout.setOtherListener(new FlowLayout.OtherListener() {
            @Override
            public void openOrClose(boolean isOpen) {
                mOtherDrinkTypeET.setVisibility(isOpen ? View.VISIBLE : View.GONE);
            }
        });

        mDrinkingSituationAdapter.setOtherListener(new HealthCheckSelectAdapter.OtherListener() {
            @Override
            public void openOrClose(boolean isOpen) {
                if (mDrinkingSituationAdapter.getSelectByPosition(0)) {
                    mDrinkNumET.setEnabled(false);
                    mIsQuitDrinkingAdapter.setForbin(true);
                    mNodrinkAgeET.setEnabled(false);
                    mDrinkAgeET.setEnabled(false);
                    mIsDrunkennessAdapter.setForbin(true);
                    mDrinkTypeFlowLayout.setForbin(true);
                    mOtherDrinkTypeET.setEnabled(false);
                } else {
                    mDrinkNumET.setEnabled(true);
                    mDrinkAgeET.setEnabled(true);
                    mIsQuitDrinkingAdapter.setForbin(false);
                    mNodrinkAgeET.setEnabled(true);
                    mIsDrunkennessAdapter.setForbin(false);
                    mDrinkTypeFlowLayout.setForbin(false);
                    mOtherDrinkTypeET.setEnabled(true);
                }
            }
        });
        mDrinkNumET.setEnabled(false);
        mDrinkAgeET.setEnabled(false);
        mIsQuitDrinkingAdapter.setForbin(true);
        mNodrinkAgeET.setEnabled(false);
        mIsDrunkennessAdapter.setForbin(true);
        mDrinkTypeFlowLayout.setForbin(true);
        mOtherDrinkTypeET.setEnabled(false);
        mIsOccupationalDiseasesRV.setLayoutManager(new GridLayoutManager(this, 2));
        mIsOccupationalDiseasesAdapter = new HealthCheckSelectAdapter(this, HealthCheckUtil.getOccupationalDiseasesList(""));
        mIsOccupationalDiseasesAdapter.setOtherListener(new HealthCheckSelectAdapter.OtherListener() {
            @Override
            public void openOrClose(boolean isOpen) {
                mOccupationalDiseasesLayout.setVisibility(isOpen ? View.VISIBLE : View.GONE);
            }
        });
        mIsOccupationalDiseasesRV.setAdapter(mIsOccupationalDiseasesAdapter);


        mDustRV.setLayoutManager(new GridLayoutManager(this, 2));
        mDustAdapter = new HealthCheckSelectAdapter(this, HealthCheckUtil.getOccupationalDiseasesList(""));
        mDustAdapter.setOtherListener(new HealthCheckSelectAdapter.OtherListener() {
            @Override
            public void openOrClose(boolean isOpen) {
                mDustStepET.setVisibility(isOpen ? View.VISIBLE : View.GONE);
            }
        });
        mDustRV.setAdapter(mDustAdapter);
        mEmitRV.setLayoutManager(new GridLayoutManager(this, 2));
        mEmitAdapter = new HealthCheckSelectAdapter(this, HealthCheckUtil.getOccupationalDiseasesList(""));
        mEmitAdapter.setOtherListener(new HealthCheckSelectAdapter.OtherListener() {
            @Override
            public void openOrClose(boolean isOpen) {
                mEmitStepET.setVisibility(isOpen ? View.VISIBLE : View.GONE);
            }
        });
        mEmitRV.setAdapter(mEmitAdapter);
        mPhyRV.setLayoutManager(new GridLayoutManager(this, 2));
        mPhyAdapter = new HealthCheckSelectAdapter(this, HealthCheckUtil.getOccupationalDiseasesList(""));
        mPhyAdapter.setOtherListener(new HealthCheckSelectAdapter.OtherListener() {
            @Override
            public void openOrClose(boolean isOpen) {
                mPhyStepET.setVisibility(isOpen ? View.VISIBLE : View.GONE);
            }
        });
        mPhyRV.setAdapter(mPhyAdapter);
        mChemieRV.setLayoutManager(new GridLayoutManager(this, 2));
        mChemieAdapter = new HealthCheckSelectAdapter(this, HealthCheckUtil.getOccupationalDiseasesList(""));
        mChemieAdapter.setOtherListener(new HealthCheckSelectAdapter.OtherListener() {
            @Override
            public void openOrClose(boolean isOpen) {
                mChemieStepET.setVisibility(isOpen ? View.VISIBLE : View.GONE);
            }
        });
        mChemieRV.setAdapter(mChemieAdapter);

        mOtherRV.setLayoutManager(new GridLayoutManager(this, 2));
        mOtherAdapter = new HealthCheckSelectAdapter(this, HealthCheckUtil.getOccupationalDiseasesList(""));
        mOtherAdapter.setOtherListener(new HealthCheckSelectAdapter.OtherListener() {
            @Override
            public void openOrClose(boolean isOpen) {
                mOtherStepET.setVisibility(isOpen ? View.VISIBLE : View.GONE);
            }
        });
        mOtherRV.setAdapter(mOtherAdapter);
    }

    @BindView(R.id.mFollowtimeTV)
    TextView mFollowtimeTV;
    @BindView(R.id.mGoAuthLayout)
    RelativeLayout mGoAuthLayout;
    @BindView(R.id.mSymptomRView)
    RecyclerView mSymptomRView;
    @BindView(R.id.mOtherSymptomET)
    EditText mOtherSymptomET;
    @BindView(R.id.mLeftshousuoyaET)
    EditText mLeftshousuoyaET;
    @BindView(R.id.mLeftshuzhangyaET)
    EditText mLeftshuzhangyaET;
    @BindView(R.id.mRightshousuoyaET)
    EditText mRightshousuoyaET;
    @BindView(R.id.mRightshuzhangyaET)
    EditText mRightshuzhangyaET;

    @BindView(R.id.mTestLeftBloodPressureBtn)
    Button mTestLeftBloodPressureBtn;
    @BindView(R.id.mTestRightBloodPressureBtn)
    Button mTestRightBloodPressureBtn;
    @BindView(R.id.mOldManSelfAssessmentRV)
    RecyclerView mOldManSelfAssessmentRV;
    private HealthCheckSelectAdapter mOldManSelfEvaluationAdapter;
    @BindView(R.id.mOldManAbilityAssessmentRV)
    RecyclerView mOldManAbilityAssessmentRV;
    private HealthCheckSelectAdapter mOldManSelfCareSelfEvaluationAdapter;
    @BindView(R.id.mOldManAbilityAssessmentIV)
    ImageView mOldManAbilityAssessmentIV;
    @BindView(R.id.mOldManCognitiveResultingRV)
    RecyclerView mOldManCognitiveResultingRV;
    private HealthCheckSelectAdapter mOldManCognitiveAbilityAdapter;
    @BindView(R.id.mOldManEmotionResultRV)
    RecyclerView mOldManEmotionResultRV;
    private HealthCheckSelectAdapter mOldManEmotionalStateAdapter;
    @BindView(R.id.mEatingHabitsRV)
    RecyclerView mEatingHabitsRV;
    private HealthCheckSelectAdapter mEatingHabitsAdapter;
    @BindView(R.id.mEatingHabitsFlowLayout)
    FlowLayout mEatingHabitsFlowLayout;
    @BindView(R.id.mDrinkingSituationRV)
    RecyclerView mDrinkingSituationRV;
    private HealthCheckSelectAdapter mDrinkingSituationAdapter;
    @BindView(R.id.mDrinkAgeET)
    EditText mDrinkAgeET;
    @BindView(R.id.mIsQuitDrinkingRV)
    RecyclerView mIsQuitDrinkingRV;
    @BindView(R.id.mNodrinkAgeET)
    EditText mNodrinkAgeET;
    @BindView(R.id.mIsDrunkennessRV)
    RecyclerView mIsDrunkennessRV;
    private HealthCheckSelectAdapter mIsDrunkennessAdapter;
    @BindView(R.id.mIsOccupationalDiseasesRV)
    RecyclerView mIsOccupationalDiseasesRV;
    private HealthCheckSelectAdapter mIsOccupationalDiseasesAdapter;
    @BindView(R.id.mDustRV)
    RecyclerView mDustRV;
    private HealthCheckSelectAdapter mDustAdapter;
    @BindView(R.id.mEmitRV)
    RecyclerView mEmitRV;
    private HealthCheckSelectAdapter mEmitAdapter;
    @BindView(R.id.mChemieRV)
    RecyclerView mChemieRV;
    private HealthCheckSelectAdapter mChemieAdapter;
    @BindView(R.id.mOtherRV)
    RecyclerView mOtherRV;
    private HealthCheckSelectAdapter mOtherAdapter;
    @BindView(R.id.mDustStepET)
    EditText mDustStepET;
    @BindView(R.id.mEmitStepET)
    EditText mEmitStepET;
    @BindView(R.id.mOtherStepET)
    EditText mOtherStepET;

    @BindView(R.id.mChemieStepET)
    EditText mChemieStepET;
    @BindView(R.id.mOldManLayout)
    LinearLayout mOldManLayout;

    @BindView(R.id.mOldManTV)
    TextView mOldManTV;
    @BindView(R.id.mNodrinkAgeLayout)
    LinearLayout mNodrinkAgeLayout;
    @BindView(R.id.mOccupationalDiseasesLayout)
    LinearLayout mOccupationalDiseasesLayout;
    @BindView(R.id.mDrinkTypeFlowLayout)
    FlowLayout mDrinkTypeFlowLayout;
    @BindView(R.id.mOtherDrinkTypeET)
    EditText mOtherDrinkTypeET;
    @BindView(R.id.mDrinkNumET)
    EditText mDrinkNumET;
}
