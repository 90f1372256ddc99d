package com.dratemex.newdoctor.ui.activity.offline;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import com.jakewharton.rxbinding2.view.RxView;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.ui.activity.offline.questionnaire.TCMQuestionnaireActivity;
import com.dratemex.newdoctor.ui.adapter.HealthCheckSelectAdapter;
import com.dratemex.newdoctor.ui.base.BaseActivity;
import com.dratemex.newdoctor.ui.widget.FlowLayout;
import com.dratemex.newdoctor.util.HealthCheckUtil;

import io.reactivex.functions.Consumer;

public class HealthOffLineCheckActivity extends BaseActivity {

    @BindView(R.id.mTCMConstitutionIV)
    ImageView mTCMConstitutionIV;
    @BindView(R.id.mItemTCMConstitutionLayout)
    LinearLayout mItemTCMConstitutionLayout;
    @BindView(R.id.mQideficiencyRV)
    RecyclerView mQideficiencyRV;
    @BindView(R.id.mQideficiencyFlowLayout)
    FlowLayout mQideficiencyFlowLayout;
    @BindView(R.id.mQideficiencyElseET)
    EditText mQideficiencyElseET;
    @BindView(R.id.mYangdeficiencyRV)
    RecyclerView mYangdeficiencyRV;
    @BindView(R.id.mYangdeficiencyFlowLayout)
    FlowLayout mYangdeficiencyFlowLayout;
    @BindView(R.id.mYangdeficiencyElseET)
    EditText mYangdeficiencyElseET;
    @BindView(R.id.mYindeficiencyRV)
    RecyclerView mYindeficiencyRV;
    @BindView(R.id.mYindeficiencyFlowLayout)
    FlowLayout mYindeficiencyFlowLayout;
    @BindView(R.id.mYindeficiencyElseET)
    EditText mYindeficiencyElseET;
    @BindView(R.id.mPhlegmRV)
    RecyclerView mPhlegmRV;
    @BindView(R.id.mPhlegmFlowLayout)
    FlowLayout mPhlegmFlowLayout;
    @BindView(R.id.mPhlegmElseET)
    EditText mPhlegmElseET;
    @BindView(R.id.mHeatqualityRV)
    RecyclerView mHeatqualityRV;
    @BindView(R.id.mHeatqualityFlowLayout)
    FlowLayout mHeatqualityFlowLayout;
    @BindView(R.id.mHeatqualityElseET)
    EditText mHeatqualityElseET;
    @BindView(R.id.mBloodstasisRV)
    RecyclerView mBloodstasisRV;
    @BindView(R.id.mBloodstasisFlowLayout)
    FlowLayout mBloodstasisFlowLayout;
    @BindView(R.id.mBloodstasisElseET)
    EditText mBloodstasisElseET;
    @BindView(R.id.mQiconstraintRV)
    RecyclerView mQiconstraintRV;
    @BindView(R.id.mQiconstraintFlowLayout)
    FlowLayout mQiconstraintFlowLayout;
    @BindView(R.id.mQiconstraintElseET)
    EditText mQiconstraintElseET;
    @BindView(R.id.mBingspecialRV)
    RecyclerView mBingspecialRV;
    @BindView(R.id.mBingspecialFlowLayout)
    FlowLayout mBingspecialFlowLayout;
    @BindView(R.id.mBingspecialElseET)
    EditText mBingspecialElseET;
    @BindView(R.id.mMildRV)
    RecyclerView mMildRV;
    @BindView(R.id.mMildFlowLayout)
    FlowLayout mMildFlowLayout;
    @BindView(R.id.mMildElseET)
    EditText mMildElseET;
    private HealthCheckSelectAdapter mQideficiencyAdapter;
    private HealthCheckSelectAdapter mYangdeficiencyAdapter;
    private HealthCheckSelectAdapter mYindeficiencyAdapter;
    private HealthCheckSelectAdapter mPhlegmAdapter;
    private HealthCheckSelectAdapter mHeatqualityAdapter;
    private HealthCheckSelectAdapter mBloodstasisAdapter;
    private HealthCheckSelectAdapter mQiconstraintAdapter;
    private HealthCheckSelectAdapter mBingspecialAdapter;
    private HealthCheckSelectAdapter mMildAdapter;
    @BindView(R.id.mCerebrovascularFlowLayout)
    FlowLayout mCerebrovascularFlowLayout;
    @BindView(R.id.mCerebrovascularElseET)
    EditText mCerebrovascularElseET;
    @BindView(R.id.mKidneyFlowLayout)
    FlowLayout mKidneyFlowLayout;
    @BindView(R.id.mRenalElseET)
    EditText mRenalElseET;
    @BindView(R.id.mNeuropathyFlowLayout)
    FlowLayout mNeuropathyFlowLayout;
    @BindView(R.id.mNeuropathyET)
    EditText mNeuropathyET;
    @BindView(R.id.mCvdSdFlowLayout)
    FlowLayout mCvdSdFlowLayout;
    @BindView(R.id.mCvdElseSdET)
    EditText mCvdElseSdET;
    @BindView(R.id.mDiseaseElseET)
    EditText mDiseaseElseET;
    @BindView(R.id.mVasculardiseaseElseET)
    EditText mVasculardiseaseElseET;
    @BindView(R.id.mEyediseaseFlowLayout)
    FlowLayout mEyediseaseFlowLayout;
    @BindView(R.id.mEyediseaseElseET)
    EditText mEyediseaseElseET;
    @BindView(R.id.mDiseaseElseFlowLayout)
    FlowLayout mDiseaseElseFlowLayout;

    /**
     * 初始化中医体质
     */
    private void initTCMConstitutionLayout() {
        mItemTCMConstitutionLayout.setVisibility(View.GONE);
        // 由中医体质问卷引导
        RxView.clicks(mTCMConstitutionIV)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Intent intent = new Intent(HealthOffLineCheckActivity.this, TCMQuestionnaireActivity.class);
                        startActivityForResult(intent, 107);
                    }
                });

        //气虚
        mQideficiencyRV.setLayoutManager(new GridLayoutManager(this, 2));
        mQideficiencyAdapter = new HealthCheckSelectAdapter(this, HealthCheckUtil.getTCMConstitutionList(""));
        mQideficiencyAdapter.setForbin(true);
        mQideficiencyAdapter.setForbinTip("请点击蓝色图标进行调查问卷填写");
        mQideficiencyRV.setAdapter(mQideficiencyAdapter);

        mQideficiencyFlowLayout.setFlowLayout(HealthCheckUtil.getTCMDirectionList(1, ""));

        mQideficiencyFlowLayout.setOtherListener(new FlowLayout.OtherListener() {
            @Override
            public void openOrClose(boolean isOpen) {
                mQideficiencyElseET.setVisibility(isOpen ? View.VISIBLE : View.GONE);
            }
        });


        //阳虚
        mYangdeficiencyRV.setLayoutManager(new GridLayoutManager(this, 2));
        mYangdeficiencyAdapter = new HealthCheckSelectAdapter(this, HealthCheckUtil.getTCMConstitutionList(""));
        mYangdeficiencyAdapter.setForbin(true);
        mYangdeficiencyAdapter.setForbinTip("请点击蓝色图标进行调查问卷填写");
        mYangdeficiencyRV.setAdapter(mYangdeficiencyAdapter);
        mYangdeficiencyFlowLayout.setFlowLayout(HealthCheckUtil.getTCMDirectionList(2, ""));

        mYangdeficiencyFlowLayout.setOtherListener(new FlowLayout.OtherListener() {
            @Override
            public void openOrClose(boolean isOpen) {
                mYangdeficiencyElseET.setVisibility(isOpen ? View.VISIBLE : View.GONE);
            }
        });

        //阴虚
        mYindeficiencyRV.setLayoutManager(new GridLayoutManager(this, 2));
        mYindeficiencyAdapter = new HealthCheckSelectAdapter(this, HealthCheckUtil.getTCMConstitutionList(""));
        mYindeficiencyAdapter.setForbin(true);
        mYindeficiencyAdapter.setForbinTip("请点击蓝色图标进行调查问卷填写");
        mYindeficiencyRV.setAdapter(mYindeficiencyAdapter);
        mYindeficiencyFlowLayout.setFlowLayout(HealthCheckUtil.getTCMDirectionList(3, ""));

        mYindeficiencyFlowLayout.setOtherListener(new FlowLayout.OtherListener() {
            @Override
            public void openOrClose(boolean isOpen) {
                mYindeficiencyElseET.setVisibility(isOpen ? View.VISIBLE : View.GONE);
            }
        });

        //痰湿
        mPhlegmRV.setLayoutManager(new GridLayoutManager(this, 2));
        mPhlegmAdapter = new HealthCheckSelectAdapter(this, HealthCheckUtil.getTCMConstitutionList(""));
        mPhlegmAdapter.setForbin(true);
        mPhlegmAdapter.setForbinTip("请点击蓝色图标进行调查问卷填写");
        mPhlegmRV.setAdapter(mPhlegmAdapter);
        mPhlegmFlowLayout.setFlowLayout(HealthCheckUtil.getTCMDirectionList(4, ""));

        mPhlegmFlowLayout.setOtherListener(new FlowLayout.OtherListener() {
            @Override
            public void openOrClose(boolean isOpen) {
                mPhlegmElseET.setVisibility(isOpen ? View.VISIBLE : View.GONE);
            }
        });

        //湿热
        mHeatqualityRV.setLayoutManager(new GridLayoutManager(this, 2));
        mHeatqualityAdapter = new HealthCheckSelectAdapter(this, HealthCheckUtil.getTCMConstitutionList(""));
        mHeatqualityAdapter.setForbin(true);
        mHeatqualityAdapter.setForbinTip("请点击蓝色图标进行调查问卷填写");
        mHeatqualityRV.setAdapter(mHeatqualityAdapter);
        mHeatqualityFlowLayout.setFlowLayout(HealthCheckUtil.getTCMDirectionList(5, ""));

        mHeatqualityFlowLayout.setOtherListener(new FlowLayout.OtherListener() {
            @Override
            public void openOrClose(boolean isOpen) {
                mHeatqualityElseET.setVisibility(isOpen ? View.VISIBLE : View.GONE);
            }
        });

        //血瘀
        mBloodstasisRV.setLayoutManager(new GridLayoutManager(this, 2));
        mBloodstasisAdapter = new HealthCheckSelectAdapter(this, HealthCheckUtil.getTCMConstitutionList(""));
        mBloodstasisAdapter.setForbin(true);
        mBloodstasisAdapter.setForbinTip("请点击蓝色图标进行调查问卷填写");
        mBloodstasisRV.setAdapter(mBloodstasisAdapter);
        mBloodstasisFlowLayout.setFlowLayout(HealthCheckUtil.getTCMDirectionList(6, ""));

        mBloodstasisFlowLayout.setOtherListener(new FlowLayout.OtherListener() {
            @Override
            public void openOrClose(boolean isOpen) {
                mBloodstasisElseET.setVisibility(isOpen ? View.VISIBLE : View.GONE);
            }
        });

        //气郁
        mQiconstraintRV.setLayoutManager(new GridLayoutManager(this, 2));
        mQiconstraintAdapter = new HealthCheckSelectAdapter(this, HealthCheckUtil.getTCMConstitutionList(""));
        mQiconstraintAdapter.setForbin(true);
        mQiconstraintAdapter.setForbinTip("请点击蓝色图标进行调查问卷填写");
        mQiconstraintRV.setAdapter(mQiconstraintAdapter);
        mQiconstraintFlowLayout.setFlowLayout(HealthCheckUtil.getTCMDirectionList(7, ""));

        mQiconstraintFlowLayout.setOtherListener(new FlowLayout.OtherListener() {
            @Override
            public void openOrClose(boolean isOpen) {
                mQiconstraintElseET.setVisibility(isOpen ? View.VISIBLE : View.GONE);
            }
        });

        //特禀
        mBingspecialRV.setLayoutManager(new GridLayoutManager(this, 2));
        mBingspecialAdapter = new HealthCheckSelectAdapter(this, HealthCheckUtil.getTCMConstitutionList(""));
        mBingspecialAdapter.setForbin(true);
        mBingspecialAdapter.setForbinTip("请点击蓝色图标进行调查问卷填写");
        mBingspecialRV.setAdapter(mBingspecialAdapter);
        mBingspecialFlowLayout.setFlowLayout(HealthCheckUtil.getTCMDirectionList(8, ""));

        mBingspecialFlowLayout.setOtherListener(new FlowLayout.OtherListener() {
            @Override
            public void openOrClose(boolean isOpen) {
                mBingspecialElseET.setVisibility(isOpen ? View.VISIBLE : View.GONE);
            }
        });

        //平和
        mMildRV.setLayoutManager(new GridLayoutManager(this, 2));
        mMildAdapter = new HealthCheckSelectAdapter(this, HealthCheckUtil.getTCMConstitutionList(""));
        mMildAdapter.setForbin(true);
        mMildAdapter.setForbinTip("请点击蓝色图标进行调查问卷填写");
        mMildRV.setAdapter(mMildAdapter);
        mMildFlowLayout.setFlowLayout(HealthCheckUtil.getTCMDirectionList(9, ""));

        mMildFlowLayout.setOtherListener(new FlowLayout.OtherListener() {
            @Override
            public void openOrClose(boolean isOpen) {
                mMildElseET.setVisibility(isOpen ? View.VISIBLE : View.GONE);
            }
        });
    }


    /**
     * 初始化健康问题
     */
    private void initHealthProblemLayout() {
        mCerebrovascularFlowLayout.setFlowLayout(HealthCheckUtil.getCerebrovascularList(""));

        mCerebrovascularFlowLayout.setOtherListener(new FlowLayout.OtherListener() {
            @Override
            public void openOrClose(boolean isOpen) {
                mCerebrovascularElseET.setVisibility(isOpen ? View.VISIBLE : View.GONE);
            }
        });

        mKidneyFlowLayout.setFlowLayout(HealthCheckUtil.getKidneyList(""));

        mKidneyFlowLayout.setOtherListener(new FlowLayout.OtherListener() {
            @Override
            public void openOrClose(boolean isOpen) {
                mRenalElseET.setVisibility(isOpen ? View.VISIBLE : View.GONE);
            }
        });

        mCvdSdFlowLayout.setFlowLayout(HealthCheckUtil.getCvdSdList(""));

        mCvdSdFlowLayout.setOtherListener(new FlowLayout.OtherListener() {
            @Override
            public void openOrClose(boolean isOpen) {
                mCvdElseSdET.setVisibility(isOpen ? View.VISIBLE : View.GONE);
            }
        });

        mVasculardiseaseFlowLayout.setFlowLayout(HealthCheckUtil.getVasculardiseaseList(""));

        mVasculardiseaseFlowLayout.setOtherListener(new FlowLayout.OtherListener() {
            @Override
            public void openOrClose(boolean isOpen) {
                mVasculardiseaseElseET.setVisibility(isOpen ? View.VISIBLE : View.GONE);
            }
        });

        mEyediseaseFlowLayout.setFlowLayout(HealthCheckUtil.getEyediseaseList(""));

        mEyediseaseFlowLayout.setOtherListener(new FlowLayout.OtherListener() {
            @Override
            public void openOrClose(boolean isOpen) {
                mEyediseaseElseET.setVisibility(isOpen ? View.VISIBLE : View.GONE);
            }
        });

        mNeuropathyFlowLayout.setFlowLayout(HealthCheckUtil.getNeuropathyList(""));

        mNeuropathyFlowLayout.setOtherListener(new FlowLayout.OtherListener() {
            @Override
            public void openOrClose(boolean isOpen) {
                mNeuropathyET.setVisibility(isOpen ? View.VISIBLE : View.GONE);
            }
        });

        mDiseaseElseFlowLayout.setFlowLayout(HealthCheckUtil.getDiseaseElseList(""));

        mDiseaseElseFlowLayout.setOtherListener(new FlowLayout.OtherListener() {
            @Override
            public void openOrClose(boolean isOpen) {
                mDiseaseElseET.setVisibility(isOpen ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * 初始化住院、病床、用药和接种的添加按钮
     */
    private void initHospitalizationLayout() {
        RxView.clicks(mAddHospitalTV)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        addHospital();
                    }
                });

        RxView.clicks(mAddSickbedTV)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        addSickbed();
                    }
                });

        RxView.clicks(mAddDrugTV)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        addDrug();
                    }
                });

        RxView.clicks(mAddVaccinateTV)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        addVaccinate();
                    }
                });
    }

    /**
     * 初始化健康评估 干预指导 危险因素控制 评价
     */
    private void initCommentLayout() {
        mHealthAssessmentRV.setLayoutManager(new GridLayoutManager(this, 2));
        mHealthAssessmentAdapter = new HealthCheckSelectAdapter(this, HealthCheckUtil.getHealthAssessmentList(""));
        mHealthAssessmentAdapter.setOtherListener(new HealthCheckSelectAdapter.OtherListener() {
            @Override
            public void openOrClose(boolean isOpen) {
                mHealthexceptionLayout.setVisibility(isOpen ? View.VISIBLE : View.GONE);
            }
        });
        mHealthAssessmentRV.setAdapter(mHealthAssessmentAdapter);

        mHealthGuideFlowLayout.setFlowLayout(HealthCheckUtil.getHealthGuideList(""));

        mDangerAdviceRV.setLayoutManager(new LinearLayoutManager(this));
        mDangerAdviceAdapter = new HealthCheckSelectAdapter(this, HealthCheckUtil.getDangerAdviceList(""));
        mDangerAdviceAdapter.setOtherListener(new HealthCheckSelectAdapter.OtherListener() {
            @Override
            public void openOrClose(boolean isOpen) {
                mTargetweightLayout.setVisibility(isOpen ? View.VISIBLE : View.GONE);
            }
        });
        mDangerAdviceAdapter.setMulity(true);
        mDangerAdviceRV.setAdapter(mDangerAdviceAdapter);

        RxView.clicks(mVaccinationSelectLayout)
                .subscribe(new Consumer<Object>() {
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

        RxView.clicks(mDangercontrolSelectLayout)
                .subscribe(new Consumer<Object>() {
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
        StringBuffer dentition = new StringBuffer();
        if (chiliezhengchang) {
            dentition.append("DM100-11_1,");
        } else {
            if (mDentition2OtherLayout.getVisibility() == View.VISIBLE)
                dentition.append("DM100-11_2,");
            if (mDentition3OtherLayout.getVisibility() == View.VISIBLE)
                dentition.append("DM100-11_3,");
            if (mDentition4OtherLayout.getVisibility() == View.VISIBLE)
                dentition.append("DM100-11_4,");
        }

        mEntity.setDentition(dentition.toString());
    }
}
