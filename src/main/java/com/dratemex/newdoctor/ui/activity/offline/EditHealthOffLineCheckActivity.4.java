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
import com.dratemex.newdoctor.entity.db.HealthOfflineCheckEntity;
import com.dratemex.newdoctor.ui.activity.offline.questionnaire.OldManSelfCareQuestionnaireActivity;
import com.dratemex.newdoctor.ui.adapter.HealthCheckSelectAdapter;
import com.dratemex.newdoctor.ui.adapter.HealthCheckSymptomAdapter;
import com.dratemex.newdoctor.ui.base.BaseActivity;
import com.dratemex.newdoctor.util.CommonUtil;
import com.dratemex.newdoctor.util.ConfigUtil;
import com.dratemex.newdoctor.util.GlideUtil;
import com.dratemex.newdoctor.util.HealthCheckUtil;

import io.reactivex.functions.Consumer;

/**
 * Offline health check editing screen: the symptom list, the general condition and
 * vital sign fields, and the older-adult assessment sections.
 */
public class EditHealthOffLineCheckActivity extends BaseActivity {


    @BindView(R.id.mFollowtimeTV)
    TextView mFollowtimeTV;
    @BindView(R.id.mPatientSignIV)
    ImageView mPatientSignIV;
    @BindView(R.id.mGoAuthLayout)
    RelativeLayout mGoAuthLayout;
    @BindView(R.id.mSymptomRView)
    RecyclerView mSymptomRView;

    private HealthCheckSymptomAdapter healthCheckSymptomAdapter;

    @BindView(R.id.mTestRightBloodPressureBtn)
    Button mTestRightBloodPressureBtn;
    @BindView(R.id.mTestLeftBloodPressureBtn)
    Button mTestLeftBloodPressureBtn;
    @BindView(R.id.mHeatET)
    EditText mHeatET;
    @BindView(R.id.mPulseET)
    EditText mPulseET;
    @BindView(R.id.mRespiratoryET)
    EditText mRespiratoryET;
    @BindView(R.id.mLeftshousuoyaET)
    EditText mLeftshousuoyaET;
    @BindView(R.id.mLeftshuzhangyaET)
    EditText mLeftshuzhangyaET;
    @BindView(R.id.mRightshousuoyaET)
    EditText mRightshousuoyaET;
    @BindView(R.id.mRightshuzhangyaET)
    EditText mRightshuzhangyaET;
    private boolean isLeft=true;
    @BindView(R.id.mHeightET)
    EditText mHeightET;
    @BindView(R.id.mWeightET)
    EditText mWeightET;
    @BindView(R.id.mWaistlineET)
    EditText mWaistlineET;

    @BindView(R.id.mOldManTV)
    TextView mOldManTV;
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
    @BindView(R.id.mOldManLayout)
    LinearLayout mOldManLayout;
    @BindView(R.id.mItemTCMConstitutionLayout)
    LinearLayout mItemTCMConstitutionLayout;


    @BindView(R.id.mOtherSymptomET)
    EditText mOtherSymptomET;
    private HealthOfflineCheckEntity mEntity;

    private void initSymptomLayout() {
        //随访时间
        mFollowtimeTV.setText(mEntity.getFollowtime());
        RxView.clicks(mFollowtimeTV).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                fillDate(mFollowtimeTV, true);
            }
        });
        //患者签名
        GlideUtil.loadNormal(this, mEntity.getSignature(), mPatientSignIV);
        RxView.clicks(mGoAuthLayout).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Intent intent = new Intent(EditHealthOffLineCheckActivity.this, PatientSignActivity.class);
                startActivityForResult(intent, 102);

            }
        });
        //目前症状
        mSymptomRView.setLayoutManager(new GridLayoutManager(this, 3));
        healthCheckSymptomAdapter = new HealthCheckSymptomAdapter(this, HealthCheckUtil.getHealthCheckSymptomList(mEntity.getMainSymptoms()), new HealthCheckSymptomAdapter.OtherListener() {
            @Override
            public void openOrClose(boolean show) {
                mOtherSymptomET.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        });
        mSymptomRView.setAdapter(healthCheckSymptomAdapter);
        if (healthCheckSymptomAdapter.selectLastOne()) {
            mOtherSymptomET.setVisibility(View.VISIBLE);
            mOtherSymptomET.setText(mEntity.getElseSymptoms());
        }
    }

    private void initGeneralConditionLayout() {
        //一般情况
        //是否允许编辑血压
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
        CommonUtil.fillFloat(mHeatET, mEntity.getHeat());
        CommonUtil.fillFloat(mPulseET, mEntity.getPulse());
        CommonUtil.fillFloat(mRespiratoryET, mEntity.getRespiratory());

        CommonUtil.fillFloat(mLeftshousuoyaET, mEntity.getLeftshousuoya());
        CommonUtil.fillFloat(mLeftshuzhangyaET, mEntity.getLeftshuzhangya());
        CommonUtil.fillFloat(mRightshousuoyaET, mEntity.getRightshousuoya());
        CommonUtil.fillFloat(mRightshuzhangyaET, mEntity.getRightshuzhangya());

        CommonUtil.fillFloat(mHeightET, mEntity.getHeight());
        CommonUtil.fillFloat(mWeightET, mEntity.getWeight());
        CommonUtil.fillFloat(mWaistlineET, mEntity.getWaistline());

        if (CommonUtil.isOldMan(mEntity.getPersonalBirth())){
            mOldManTV.setVisibility(View.VISIBLE);
            mOldManLayout.setVisibility(View.VISIBLE);
            mItemTCMConstitutionLayout.setVisibility(View.VISIBLE);
            //老年人 自我评估
            mOldManSelfAssessmentRV.setLayoutManager(new GridLayoutManager(this, 2));
            mOldManSelfEvaluationAdapter=new HealthCheckSelectAdapter(this,HealthCheckUtil.getOldManHealthStateSelfEvaluationList(mEntity.getSelfAssessment()));
            mOldManSelfAssessmentRV.setAdapter(mOldManSelfEvaluationAdapter);
            //老年人 自理能力
            mOldManAbilityAssessmentRV.setLayoutManager(new LinearLayoutManager(this));
            mOldManSelfCareSelfEvaluationAdapter=new HealthCheckSelectAdapter(this,HealthCheckUtil.getOldManSelfCareSelfEvaluationList(mEntity.getAbilityAssessment()));
            //设置是否可以点击
            mOldManSelfCareSelfEvaluationAdapter.setForbin(true);
            mOldManAbilityAssessmentRV.setAdapter(mOldManSelfCareSelfEvaluationAdapter);
            RxView.clicks(mOldManAbilityAssessmentIV).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    startActivityForResult(new Intent(EditHealthOffLineCheckActivity.this, OldManSelfCareQuestionnaireActivity.class), 106);
                }
            });
            //老年人  认知功能
            mOldManCognitiveResultingRV.setLayoutManager(new LinearLayoutManager(this));
            mOldManCognitiveAbilityAdapter=new HealthCheckSelectAdapter(this, HealthCheckUtil.getOldManCognitiveAbilityList(mEntity.getCognitiveResulting()));
            mOldManCognitiveResultingRV.setAdapter(mOldManCognitiveAbilityAdapter);
            //老年人 情感状态
            mOldManEmotionResultRV.setLayoutManager(new LinearLayoutManager(this));
            mOldManEmotionalStateAdapter=new HealthCheckSelectAdapter(this, HealthCheckUtil.getOldManEmotionalStateList(mEntity.getEmotionResult()));
            mOldManEmotionResultRV.setAdapter(mOldManEmotionalStateAdapter);

        }else {
            mOldManTV.setVisibility(View.GONE);
            mOldManLayout.setVisibility(View.GONE);
            mItemTCMConstitutionLayout.setVisibility(View.GONE);
        }


    }


}
