package com.dratemex.newdoctor.ui.activity.offline;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import com.jakewharton.rxbinding2.view.RxView;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.entity.db.HealthOfflineCheckEntity;
import com.dratemex.newdoctor.entity.db.TCMEntity;
import com.dratemex.newdoctor.ui.activity.offline.questionnaire.TCMQuestionnaireActivity;
import com.dratemex.newdoctor.ui.adapter.HealthCheckSelectAdapter;
import com.dratemex.newdoctor.ui.base.BaseActivity;
import com.dratemex.newdoctor.ui.widget.FlowLayout;
import com.dratemex.newdoctor.util.CommonUtil;
import com.dratemex.newdoctor.util.HealthCheckUtil;

import io.reactivex.functions.Consumer;

public class EditHealthOffLineCheckActivity extends BaseActivity {
    @BindView(R.id.mItemTCMConstitutionLayout)
    LinearLayout mItemTCMConstitutionLayout;
    @BindView(R.id.mTCMConstitutionIV)
    ImageView mTCMConstitutionIV;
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
    private HealthOfflineCheckEntity mEntity;

    private TCMEntity tcmEntity;
    private HealthCheckSelectAdapter mQideficiencyAdapter;
    private HealthCheckSelectAdapter mYangdeficiencyAdapter;
    private HealthCheckSelectAdapter mYindeficiencyAdapter;
    private HealthCheckSelectAdapter mPhlegmAdapter;
    private HealthCheckSelectAdapter mHeatqualityAdapter;
    private HealthCheckSelectAdapter mBloodstasisAdapter;
    private HealthCheckSelectAdapter mQiconstraintAdapter;
    private HealthCheckSelectAdapter mBingspecialAdapter;
    private HealthCheckSelectAdapter mMildAdapter;

    private void initTCMConstitutionLayout() {
        if (CommonUtil.isOldMan(mEntity.getPersonalBirth())) {//老年人显示中医体质信息；
            if (!TextUtils.isEmpty(tcmEntity.getAfraid())) {//已做过问卷时以只读方式显示结果
                RxView.clicks(mTCMConstitutionIV).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Intent intent = new Intent(EditHealthOffLineCheckActivity.this, TCMQuestionnaireActivity.class);
                        startActivityForResult(intent, 107);
                    }
                });
                mQideficiencyRV.setLayoutManager(new GridLayoutManager(this, 2));
                mQideficiencyAdapter = new HealthCheckSelectAdapter(this, HealthCheckUtil.getTCMConstitutionList(tcmEntity.getQixuState()));
                mQideficiencyAdapter.setForbin(true);
                mQideficiencyRV.setAdapter(mQideficiencyAdapter);

                //气虚质
                mQideficiencyFlowLayout.setFlowLayout(HealthCheckUtil.getTCMDirectionList(1, tcmEntity.getQixuCheckBox()));
                mQideficiencyFlowLayout.setOtherListener(new FlowLayout.OtherListener() {
                    @Override
                    public void openOrClose(boolean isShow) {
                        mQideficiencyElseET.setVisibility(isShow ? View.VISIBLE : View.GONE);
                    }
                });
                if (mQideficiencyAdapter.hasCheckOne()) {
                    mQideficiencyFlowLayout.setVisibility(View.VISIBLE);
                    if (mQideficiencyFlowLayout.selectLastOne()) {
                        mQideficiencyElseET.setVisibility(View.VISIBLE);
                        CommonUtil.fillString(mQideficiencyElseET, tcmEntity.getQixuother());
                    } else {
                        mQideficiencyElseET.setVisibility(View.GONE);
                    }
                } else {
                    mQideficiencyFlowLayout.setVisibility(View.GONE);
                }


                //阳虚质
                mYangdeficiencyRV.setLayoutManager(new GridLayoutManager(this, 2));
                mYangdeficiencyAdapter = new HealthCheckSelectAdapter(this, HealthCheckUtil.getTCMConstitutionList(tcmEntity.getYangxuState()));
                mYangdeficiencyAdapter.setForbin(true);
                mYangdeficiencyRV.setAdapter(mYangdeficiencyAdapter);
                mYangdeficiencyFlowLayout.setFlowLayout(HealthCheckUtil.getTCMDirectionList(2, tcmEntity.getYangxuCheckBox()));
                mYangdeficiencyFlowLayout.setOtherListener(new FlowLayout.OtherListener() {
                    @Override
                    public void openOrClose(boolean isShow) {
                        mYangdeficiencyElseET.setVisibility(isShow ? View.VISIBLE : View.GONE);
                    }
                });
                if (mYangdeficiencyAdapter.hasCheckOne()) {
                    mYangdeficiencyFlowLayout.setVisibility(View.VISIBLE);
                    if (mYangdeficiencyFlowLayout.selectLastOne()) {
                        mYangdeficiencyElseET.setVisibility(View.VISIBLE);
                        CommonUtil.fillString(mYangdeficiencyElseET, tcmEntity.getYangxuother());
                    } else {
                        mYangdeficiencyElseET.setVisibility(View.GONE);
                    }
                } else {
                    mYangdeficiencyFlowLayout.setVisibility(View.GONE);
                }


                //阴虚质
                mYindeficiencyRV.setLayoutManager(new GridLayoutManager(this, 2));
                mYindeficiencyAdapter = new HealthCheckSelectAdapter(this, HealthCheckUtil.getTCMConstitutionList(tcmEntity.getYinxuState()));
                mYindeficiencyAdapter.setForbin(true);
                mYindeficiencyRV.setAdapter(mYindeficiencyAdapter);
                mYindeficiencyFlowLayout.setFlowLayout(HealthCheckUtil.getTCMDirectionList(3, tcmEntity.getYinxuCheckBox()));
                mYindeficiencyFlowLayout.setOtherListener(new FlowLayout.OtherListener() {
                    @Override
                    public void openOrClose(boolean isShow) {
                        mYindeficiencyElseET.setVisibility(isShow ? View.VISIBLE : View.GONE);
                    }
                });
                if (mYindeficiencyAdapter.hasCheckOne()) {
                    mYindeficiencyFlowLayout.setVisibility(View.VISIBLE);
                    if (mYindeficiencyFlowLayout.selectLastOne()) {
                        mYindeficiencyElseET.setVisibility(View.VISIBLE);
                        CommonUtil.fillString(mYindeficiencyElseET, tcmEntity.getYinxuother());
                    } else {
                        mYindeficiencyElseET.setVisibility(View.GONE);
                    }
                } else {
                    mYindeficiencyFlowLayout.setVisibility(View.GONE);
                }


                //痰湿质
                mPhlegmRV.setLayoutManager(new GridLayoutManager(this, 2));
                mPhlegmAdapter = new HealthCheckSelectAdapter(this, HealthCheckUtil.getTCMConstitutionList(tcmEntity.getTanshiState()));
                mPhlegmAdapter.setForbin(true);
                mPhlegmRV.setAdapter(mPhlegmAdapter);
                mPhlegmFlowLayout.setFlowLayout(HealthCheckUtil.getTCMDirectionList(4, tcmEntity.getTanshiCheckBox()));
                mPhlegmFlowLayout.setOtherListener(new FlowLayout.OtherListener() {
                    @Override
                    public void openOrClose(boolean isShow) {
                        mPhlegmElseET.setVisibility(isShow ? View.VISIBLE : View.GONE);
                    }
                });
                if (mPhlegmAdapter.hasCheckOne()) {
                    mPhlegmFlowLayout.setVisibility(View.VISIBLE);
                    if (mPhlegmFlowLayout.selectLastOne()) {
                        mPhlegmElseET.setVisibility(View.VISIBLE);
                        CommonUtil.fillString(mPhlegmElseET, tcmEntity.getTanshiother());
                    } else {
                        mPhlegmElseET.setVisibility(View.GONE);
                    }
                } else {
                    mPhlegmFlowLayout.setVisibility(View.GONE);
                }


                //湿热质
                mHeatqualityRV.setLayoutManager(new GridLayoutManager(this, 2));
                mHeatqualityAdapter = new HealthCheckSelectAdapter(this, HealthCheckUtil.getTCMConstitutionList(tcmEntity.getShireState()));
                mHeatqualityAdapter.setForbin(true);
                mHeatqualityRV.setAdapter(mHeatqualityAdapter);
                mHeatqualityFlowLayout.setFlowLayout(HealthCheckUtil.getTCMDirectionList(5, tcmEntity.getShireCheckBox()));
                mHeatqualityFlowLayout.setOtherListener(new FlowLayout.OtherListener() {
                    @Override
                    public void openOrClose(boolean isShow) {
                        mHeatqualityElseET.setVisibility(isShow ? View.VISIBLE : View.GONE);
                    }
                });
                if (mHeatqualityAdapter.hasCheckOne()) {
                    mHeatqualityFlowLayout.setVisibility(View.VISIBLE);
                    if (mHeatqualityFlowLayout.selectLastOne()) {
                        mHeatqualityElseET.setVisibility(View.VISIBLE);
                        CommonUtil.fillString(mHeatqualityElseET, tcmEntity.getShireother());
                    } else {
                        mHeatqualityElseET.setVisibility(View.GONE);
                    }
                } else {
                    mHeatqualityFlowLayout.setVisibility(View.GONE);
                }


                //血瘀质
                mBloodstasisRV.setLayoutManager(new GridLayoutManager(this, 2));
                mBloodstasisAdapter = new HealthCheckSelectAdapter(this, HealthCheckUtil.getTCMConstitutionList(tcmEntity.getXueyuState()));
                mBloodstasisAdapter.setForbin(true);
                mBloodstasisRV.setAdapter(mBloodstasisAdapter);
                mBloodstasisFlowLayout.setFlowLayout(HealthCheckUtil.getTCMDirectionList(6, tcmEntity.getXueyuCheckBox()));
                mBloodstasisFlowLayout.setOtherListener(new FlowLayout.OtherListener() {
                    @Override
                    public void openOrClose(boolean isShow) {
                        mBloodstasisElseET.setVisibility(isShow ? View.VISIBLE : View.GONE);
                    }
                });
                if (mBloodstasisAdapter.hasCheckOne()) {
                    mBloodstasisFlowLayout.setVisibility(View.VISIBLE);
                    if (mBloodstasisFlowLayout.selectLastOne()) {
                        mBloodstasisElseET.setVisibility(View.VISIBLE);
                        CommonUtil.fillString(mBloodstasisElseET, tcmEntity.getXueyuother());
                    } else {
                        mBloodstasisElseET.setVisibility(View.GONE);
                    }
                } else {
                    mBloodstasisFlowLayout.setVisibility(View.GONE);
                }


                //气郁质
                mQiconstraintRV.setLayoutManager(new GridLayoutManager(this, 2));
                mQiconstraintAdapter = new HealthCheckSelectAdapter(this, HealthCheckUtil.getTCMConstitutionList(tcmEntity.getQiyuState()));
                mQiconstraintAdapter.setForbin(true);
                mQiconstraintRV.setAdapter(mQiconstraintAdapter);
                mQiconstraintFlowLayout.setFlowLayout(HealthCheckUtil.getTCMDirectionList(7, tcmEntity.getQiyuCheckBox()));
                mQiconstraintFlowLayout.setOtherListener(new FlowLayout.OtherListener() {
                    @Override
                    public void openOrClose(boolean isShow) {
                        mQiconstraintElseET.setVisibility(isShow ? View.VISIBLE : View.GONE);
                    }
                });
                if (mQiconstraintAdapter.hasCheckOne()) {
                    mQiconstraintFlowLayout.setVisibility(View.VISIBLE);
                    if (mQiconstraintFlowLayout.selectLastOne()) {
                        mQiconstraintElseET.setVisibility(View.VISIBLE);
                        CommonUtil.fillString(mQiconstraintElseET, tcmEntity.getQiyuother());
                    } else {
                        mQiconstraintElseET.setVisibility(View.GONE);
                    }
                } else {
                    mQiconstraintFlowLayout.setVisibility(View.GONE);
                }


                //特禀质
                mBingspecialRV.setLayoutManager(new GridLayoutManager(this, 2));
                mBingspecialAdapter = new HealthCheckSelectAdapter(this, HealthCheckUtil.getTCMConstitutionList(tcmEntity.getTebingState()));
                mBingspecialAdapter.setForbin(true);
                mBingspecialRV.setAdapter(mBingspecialAdapter);
                mBingspecialFlowLayout.setFlowLayout(HealthCheckUtil.getTCMDirectionList(8, tcmEntity.getTebingCheckBox()));
                mBingspecialFlowLayout.setOtherListener(new FlowLayout.OtherListener() {
                    @Override
                    public void openOrClose(boolean isShow) {
                        mBingspecialElseET.setVisibility(isShow ? View.VISIBLE : View.GONE);
                    }
                });
                if (mBingspecialAdapter.hasCheckOne()) {
                    mBingspecialFlowLayout.setVisibility(View.VISIBLE);
                    if (mBingspecialFlowLayout.selectLastOne()) {
                        mBingspecialElseET.setVisibility(View.VISIBLE);
                        CommonUtil.fillString(mBingspecialElseET, tcmEntity.getTebingother());
                    } else {
                        mBingspecialElseET.setVisibility(View.GONE);
                    }
                } else {
                    mBingspecialFlowLayout.setVisibility(View.GONE);
                }

                //平和质
                mMildRV.setLayoutManager(new GridLayoutManager(this, 2));
                mMildAdapter = new HealthCheckSelectAdapter(this, HealthCheckUtil.getTCMConstitutionList(tcmEntity.getPingheState()));
                mMildAdapter.setForbin(true);
                mMildRV.setAdapter(mMildAdapter);
                mMildFlowLayout.setFlowLayout(HealthCheckUtil.getTCMDirectionList(9, tcmEntity.getPingheCheckBox()));
                mMildFlowLayout.setOtherListener(new FlowLayout.OtherListener() {
                    @Override
                    public void openOrClose(boolean isShow) {
                        mMildElseET.setVisibility(isShow ? View.VISIBLE : View.GONE);
                    }
                });
                if (mMildAdapter.hasCheckOne()) {
                    mMildFlowLayout.setVisibility(View.VISIBLE);
                    if (mMildFlowLayout.selectLastOne()) {
                        mMildElseET.setVisibility(View.VISIBLE);
                        CommonUtil.fillString(mMildElseET, tcmEntity.getPingheother());
                    } else {
                        mMildElseET.setVisibility(View.GONE);
                    }
                } else {
                    mMildFlowLayout.setVisibility(View.GONE);
                }
            }
        } else {
            mItemTCMConstitutionLayout.setVisibility(View.GONE);
        }
    }
}
