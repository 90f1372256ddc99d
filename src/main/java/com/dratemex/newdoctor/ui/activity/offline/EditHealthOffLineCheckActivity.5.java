package com.dratemex.newdoctor.ui.activity.offline;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.entity.db.HealthOfflineCheckEntity;
import com.dratemex.newdoctor.ui.adapter.HealthCheckSelectAdapter;
import com.dratemex.newdoctor.ui.base.BaseActivity;
import com.dratemex.newdoctor.ui.widget.FlowLayout;
import com.dratemex.newdoctor.util.CommonUtil;
import com.dratemex.newdoctor.util.HealthCheckUtil;

public class EditHealthOffLineCheckActivity extends BaseActivity {

    @BindView(R.id.mTrainingRateRV)
    RecyclerView mTrainingRateRV;
    @BindView(R.id.mTrainingTimeET)
    EditText mTrainingTimeET;
    @BindView(R.id.mTrainingTotaltimeET)
    EditText mTrainingTotaltimeET;
    @BindView(R.id.mTrainingWayET)
    EditText mTrainingWayET;
    private HealthCheckSelectAdapter mTrainingRateAdapter;

    @BindView(R.id.mEatingHabitsRV)
    RecyclerView mEatingHabitsRV;
    @BindView(R.id.mEatingHabitsFlowLayout)
    FlowLayout mEatingHabitsFlowLayout;
    private HealthCheckSelectAdapter mEatingHabitsAdapter;

    @BindView(R.id.mSmokingSituationRV)
    RecyclerView mSmokingSituationRV;
    @BindView(R.id.mSmokeNumET)
    EditText mSmokeNumET;
    @BindView(R.id.mSmokeAgeET)
    EditText mSmokeAgeET;
    @BindView(R.id.mSmokeAgeeET)
    EditText mSmokeAgeeET;
    private HealthCheckSelectAdapter mSmokingSituationAdapter;

    @BindView(R.id.mDrinkingSituationRV)
    RecyclerView mDrinkingSituationRV;
    @BindView(R.id.mDrinkNumET)
    EditText mDrinkNumET;
    @BindView(R.id.mIsQuitDrinkingRV)
    RecyclerView mIsQuitDrinkingRV;
    @BindView(R.id.mNodrinkAgeLayout)
    LinearLayout mNodrinkAgeLayout;
    @BindView(R.id.mNodrinkAgeET)
    EditText mNodrinkAgeET;
    @BindView(R.id.mIsDrunkennessRV)
    RecyclerView mIsDrunkennessRV;
    @BindView(R.id.mDrinkTypeFlowLayout)
    FlowLayout mDrinkTypeFlowLayout;
    @BindView(R.id.mOtherDrinkTypeET)
    EditText mOtherDrinkTypeET;
    @BindView(R.id.mDrinkAgeET)
    EditText mDrinkAgeET;
    private HealthCheckSelectAdapter mDrinkingSituationAdapter;
    private HealthCheckSelectAdapter mIsQuitDrinkingAdapter;
    private HealthCheckSelectAdapter mIsDrunkennessAdapter;

    @BindView(R.id.mIsOccupationalDiseasesRV)
    RecyclerView mIsOccupationalDiseasesRV;
    @BindView(R.id.mOccupationalDiseasesLayout)
    LinearLayout mOccupationalDiseasesLayout;
    @BindView(R.id.mExposeStateET)
    EditText mExposeStateET;
    @BindView(R.id.mExposeYearET)
    EditText mExposeYearET;
    @BindView(R.id.mDustRV)
    RecyclerView mDustRV;
    @BindView(R.id.mDustET)
    EditText mDustET;
    @BindView(R.id.mDustStepET)
    EditText mDustStepET;
    @BindView(R.id.mEmitRV)
    RecyclerView mEmitRV;
    @BindView(R.id.mEmitET)
    EditText mEmitET;
    @BindView(R.id.mEmitStepET)
    EditText mEmitStepET;
    @BindView(R.id.mPhyRV)
    RecyclerView mPhyRV;
    @BindView(R.id.mPhyET)
    EditText mPhyET;
    @BindView(R.id.mPhyStepET)
    EditText mPhyStepET;
    @BindView(R.id.mChemieRV)
    RecyclerView mChemieRV;
    @BindView(R.id.mChemieET)
    EditText mChemieET;
    @BindView(R.id.mChemieStepET)
    EditText mChemieStepET;
    @BindView(R.id.mOtherRV)
    RecyclerView mOtherRV;
    @BindView(R.id.mOtherET)
    EditText mOtherET;
    @BindView(R.id.mOtherStepET)
    EditText mOtherStepET;
    private HealthCheckSelectAdapter mIsOccupationalDiseasesAdapter;
    private HealthCheckSelectAdapter mDustAdapter;
    private HealthCheckSelectAdapter mEmitAdapter;
    private HealthCheckSelectAdapter mPhyAdapter;
    private HealthCheckSelectAdapter mChemieAdapter;
    private HealthCheckSelectAdapter mOtherAdapter;

    private HealthOfflineCheckEntity mEntity;

    // Sets up the lifestyle and occupational-exposure check lists and fills them from the stored record.
    private void initLifeStyleLayout() {
        mTrainingRateRV.setLayoutManager(new GridLayoutManager(this, 2));
        mTrainingRateAdapter = new HealthCheckSelectAdapter(this, HealthCheckUtil.getTrainingRateList(mEntity.getTrainingRate()));
        mTrainingRateAdapter.setOtherListener(new HealthCheckSelectAdapter.OtherListener() {
            @Override
            public void openOrClose(boolean open) {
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
        if (mTrainingRateAdapter.getSelectByPosition(3)) {
            mTrainingTimeET.setEnabled(false);
            mTrainingTotaltimeET.setEnabled(false);
            mTrainingWayET.setEnabled(false);
        } else {
            mTrainingTimeET.setEnabled(true);
            mTrainingTotaltimeET.setEnabled(true);
            mTrainingWayET.setEnabled(true);
            CommonUtil.fillString(mTrainingTimeET, mEntity.getTrainingTime());
            CommonUtil.fillString(mTrainingTotaltimeET, mEntity.getTrainingTotaltime());
            CommonUtil.fillString(mTrainingWayET, mEntity.getTrainingWay());
        }
        mTrainingRateRV.setAdapter(mTrainingRateAdapter);

        mEatingHabitsRV.setLayoutManager(new GridLayoutManager(this, 2));
        mEatingHabitsAdapter = new HealthCheckSelectAdapter(this, HealthCheckUtil.getEatingHabitsList(mEntity.getFoodHabits()));
        mEatingHabitsRV.setAdapter(mEatingHabitsAdapter);
        mEatingHabitsFlowLayout.setFlowLayout(HealthCheckUtil.getEatingHobbyList(mEntity.getFoodHobby()));

        mSmokingSituationRV.setLayoutManager(new GridLayoutManager(this, 2));
        mSmokingSituationAdapter = new HealthCheckSelectAdapter(this, HealthCheckUtil.getSmokingSituationList(mEntity.getSmoke()));
        mSmokingSituationAdapter.setOtherListener(new HealthCheckSelectAdapter.OtherListener() {
            @Override
            public void openOrClose(boolean open) {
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
        if (mSmokingSituationAdapter.getSelectByPosition(0)) {
            mSmokeNumET.setEnabled(false);
            mSmokeAgeET.setEnabled(false);
            mSmokeAgeeET.setEnabled(false);
        } else {
            mSmokeNumET.setEnabled(true);
            mSmokeAgeET.setEnabled(true);
            mSmokeAgeeET.setEnabled(true);
            CommonUtil.fillString(mSmokeNumET, mEntity.getSmokeNum());
            CommonUtil.fillString(mSmokeAgeET, mEntity.getSmokeAges());
            CommonUtil.fillString(mSmokeAgeeET, mEntity.getSmokeAgee());
        }
        mSmokingSituationRV.setAdapter(mSmokingSituationAdapter);

        mDrinkingSituationRV.setLayoutManager(new GridLayoutManager(this, 2));
        mDrinkingSituationAdapter = new HealthCheckSelectAdapter(this, HealthCheckUtil.getDrinkingSituationList(mEntity.getDrink()));
        mDrinkingSituationRV.setAdapter(mDrinkingSituationAdapter);

        mIsQuitDrinkingRV.setLayoutManager(new GridLayoutManager(this, 2));
        mIsQuitDrinkingAdapter = new HealthCheckSelectAdapter(this, HealthCheckUtil.getQuitDrinkingList(mEntity.getNodrink()));
        mIsQuitDrinkingAdapter.setOtherListener(new HealthCheckSelectAdapter.OtherListener() {
            @Override
            public void openOrClose(boolean open) {
                mNodrinkAgeLayout.setVisibility(open ? View.VISIBLE : View.GONE);
            }
        });
        mIsQuitDrinkingRV.setAdapter(mIsQuitDrinkingAdapter);
        if (mIsQuitDrinkingAdapter.getSelectByPosition(1)) {
            mNodrinkAgeLayout.setVisibility(View.VISIBLE);
            CommonUtil.fillString(mNodrinkAgeET, mEntity.getNodrinkAge());
        } else {
            mNodrinkAgeLayout.setVisibility(View.GONE);
        }


        mIsDrunkennessRV.setLayoutManager(new GridLayoutManager(this, 2));
        mIsDrunkennessAdapter = new HealthCheckSelectAdapter(this, HealthCheckUtil.getDrunkennessList(mEntity.getDrunk()));
        mIsDrunkennessRV.setAdapter(mIsDrunkennessAdapter);

        mDrinkTypeFlowLayout.setFlowLayout(HealthCheckUtil.getDrinkTypeList(mEntity.getDrinkType()));
        mDrinkTypeFlowLayout.setOtherListener(new FlowLayout.OtherListener() {
            @Override
            public void openOrClose(boolean o) {
                mOtherDrinkTypeET.setVisibility(o ? View.VISIBLE : View.GONE);
            }
        });
        if (mDrinkTypeFlowLayout.selectLastOne()) {
            mOtherDrinkTypeET.setVisibility(View.VISIBLE);
            CommonUtil.fillString(mOtherDrinkTypeET, mEntity.getDrinkOther());
        } else {
            mOtherDrinkTypeET.setVisibility(View.GONE);
        }

        mDrinkingSituationAdapter.setOtherListener(new HealthCheckSelectAdapter.OtherListener() {
            @Override
            public void openOrClose(boolean open) {
                if (mDrinkingSituationAdapter.getSelectByPosition(0)) {
                    mDrinkNumET.setEnabled(false);
                    mIsQuitDrinkingAdapter.setForbin(true);
                    mNodrinkAgeET.setEnabled(false);
                    mIsDrunkennessAdapter.setForbin(true);
                    mDrinkTypeFlowLayout.setForbin(true);
                    mOtherDrinkTypeET.setEnabled(false);
                    mDrinkAgeET.setEnabled(false);
                } else {
                    mDrinkNumET.setEnabled(true);
                    mIsQuitDrinkingAdapter.setForbin(false);
                    mNodrinkAgeET.setEnabled(true);
                    mIsDrunkennessAdapter.setForbin(false);
                    mDrinkTypeFlowLayout.setForbin(false);
                    mOtherDrinkTypeET.setEnabled(true);
                    mDrinkAgeET.setEnabled(true);
                }
            }
        });

        if (mDrinkingSituationAdapter.getSelectByPosition(0)) {
            mDrinkNumET.setEnabled(false);
            mIsQuitDrinkingAdapter.setForbin(true);
            mNodrinkAgeET.setEnabled(false);
            mIsDrunkennessAdapter.setForbin(true);
            mDrinkTypeFlowLayout.setForbin(true);
            mOtherDrinkTypeET.setEnabled(false);
            mDrinkAgeET.setEnabled(false);
        } else {
            mDrinkNumET.setEnabled(true);
            mIsQuitDrinkingAdapter.setForbin(false);
            mNodrinkAgeET.setEnabled(true);
            mIsDrunkennessAdapter.setForbin(false);
            mDrinkTypeFlowLayout.setForbin(false);
            mOtherDrinkTypeET.setEnabled(true);
            mDrinkAgeET.setEnabled(true);
            CommonUtil.fillString(mDrinkNumET, mEntity.getDrinkNum());
            CommonUtil.fillString(mNodrinkAgeET, mEntity.getNodrinkAge());
            CommonUtil.fillString(mOtherDrinkTypeET, mEntity.getDrinkOther());
            CommonUtil.fillString(mDrinkAgeET, mEntity.getDrinkAge());
        }


        mIsOccupationalDiseasesRV.setLayoutManager(new GridLayoutManager(this, 2));
        mIsOccupationalDiseasesAdapter = new HealthCheckSelectAdapter(this, HealthCheckUtil.getOccupationalDiseasesList(mEntity.getHazardsBio()));
        mIsOccupationalDiseasesAdapter.setOtherListener(new HealthCheckSelectAdapter.OtherListener() {
            @Override
            public void openOrClose(boolean b) {
                mOccupationalDiseasesLayout.setVisibility(b ? View.VISIBLE : View.GONE);
            }
        });
        mIsOccupationalDiseasesRV.setAdapter(mIsOccupationalDiseasesAdapter);


        mDustRV.setLayoutManager(new GridLayoutManager(this, 2));
        if (TextUtils.isEmpty(mEntity.getDustStep())) {
            mDustAdapter = new HealthCheckSelectAdapter(this, HealthCheckUtil.getOccupationalDiseasesList("DM01-11_1"));
        } else {
            mDustAdapter = new HealthCheckSelectAdapter(this, HealthCheckUtil.getOccupationalDiseasesList("DM01-11_2"));
        }
        mDustAdapter.setOtherListener(new HealthCheckSelectAdapter.OtherListener() {
            @Override
            public void openOrClose(boolean b) {
                mDustStepET.setVisibility(b ? View.VISIBLE : View.GONE);
            }
        });
        mDustRV.setAdapter(mDustAdapter);


        mEmitRV.setLayoutManager(new GridLayoutManager(this, 2));
        if (TextUtils.isEmpty(mEntity.getEmitStep())) {
            mEmitAdapter = new HealthCheckSelectAdapter(this, HealthCheckUtil.getOccupationalDiseasesList("DM01-11_1"));
        } else {
            mEmitAdapter = new HealthCheckSelectAdapter(this, HealthCheckUtil.getOccupationalDiseasesList("DM01-11_2"));
        }
        mEmitAdapter.setOtherListener(new HealthCheckSelectAdapter.OtherListener() {
            @Override
            public void openOrClose(boolean b) {
                mEmitStepET.setVisibility(b ? View.VISIBLE : View.GONE);
            }
        });
        mEmitRV.setAdapter(mEmitAdapter);


        mPhyRV.setLayoutManager(new GridLayoutManager(this, 2));
        if (TextUtils.isEmpty(mEntity.getPhyStep())) {
            mPhyAdapter = new HealthCheckSelectAdapter(this, HealthCheckUtil.getOccupationalDiseasesList("DM01-11_1"));
        } else {
            mPhyAdapter = new HealthCheckSelectAdapter(this, HealthCheckUtil.getOccupationalDiseasesList("DM01-11_2"));
        }
        mPhyAdapter.setOtherListener(new HealthCheckSelectAdapter.OtherListener() {
            @Override
            public void openOrClose(boolean b) {
                mPhyStepET.setVisibility(b ? View.VISIBLE : View.GONE);
            }
        });
        mPhyRV.setAdapter(mPhyAdapter);


        mChemieRV.setLayoutManager(new GridLayoutManager(this, 2));
        if (TextUtils.isEmpty(mEntity.getChemieStep())) {
            mChemieAdapter = new HealthCheckSelectAdapter(this, HealthCheckUtil.getOccupationalDiseasesList("DM01-11_1"));
        } else {
            mChemieAdapter = new HealthCheckSelectAdapter(this, HealthCheckUtil.getOccupationalDiseasesList("DM01-11_2"));
        }
        mChemieAdapter.setOtherListener(new HealthCheckSelectAdapter.OtherListener() {
            @Override
            public void openOrClose(boolean b) {
                mChemieStepET.setVisibility(b ? View.VISIBLE : View.GONE);
            }
        });
        mChemieRV.setAdapter(mChemieAdapter);

        mOtherRV.setLayoutManager(new GridLayoutManager(this, 2));
        if (TextUtils.isEmpty(mEntity.getOtherStep())) {
            mOtherAdapter = new HealthCheckSelectAdapter(this, HealthCheckUtil.getOccupationalDiseasesList("DM01-11_1"));
        } else {
            mOtherAdapter = new HealthCheckSelectAdapter(this, HealthCheckUtil.getOccupationalDiseasesList("DM01-11_2"));
        }
        mOtherAdapter.setOtherListener(new HealthCheckSelectAdapter.OtherListener() {
            @Override
            public void openOrClose(boolean b) {
                mOtherStepET.setVisibility(b ? View.VISIBLE : View.GONE);
            }
        });
        mOtherRV.setAdapter(mOtherAdapter);
        if (mIsOccupationalDiseasesAdapter.getSelectByPosition(1)) {
            mOccupationalDiseasesLayout.setVisibility(View.VISIBLE);
            CommonUtil.fillString(mExposeStateET, mEntity.getExposeState());
            CommonUtil.fillString(mExposeYearET, mEntity.getExposeYear());

            CommonUtil.fillString(mDustET, mEntity.getDust());
            if (mDustAdapter.getSelectByPosition(1)) {
                mDustStepET.setVisibility(View.VISIBLE);
                CommonUtil.fillString(mDustStepET, mEntity.getDustStep());
            } else {
                mDustStepET.setVisibility(View.GONE);
            }

            CommonUtil.fillString(mEmitET, mEntity.getEmit());
            if (mEmitAdapter.getSelectByPosition(1)) {
                mEmitStepET.setVisibility(View.VISIBLE);
                CommonUtil.fillString(mEmitStepET, mEntity.getEmitStep());
            } else {
                mEmitStepET.setVisibility(View.GONE);
            }

            CommonUtil.fillString(mPhyET, mEntity.getPhy());
            if (mPhyAdapter.getSelectByPosition(1)) {
                mPhyStepET.setVisibility(View.VISIBLE);
                CommonUtil.fillString(mPhyStepET, mEntity.getPhyStep());
            } else {
                mPhyStepET.setVisibility(View.GONE);
            }

            CommonUtil.fillString(mChemieET, mEntity.getChemie());
            if (mChemieAdapter.getSelectByPosition(1)) {
                mChemieStepET.setVisibility(View.VISIBLE);
                CommonUtil.fillString(mChemieStepET, mEntity.getChemieStep());
            } else {
                mChemieStepET.setVisibility(View.GONE);
            }

            CommonUtil.fillString(mOtherET, mEntity.getOther());
            if (mOtherAdapter.getSelectByPosition(1)) {
                mOtherStepET.setVisibility(View.VISIBLE);
                CommonUtil.fillString(mOtherStepET, mEntity.getOtherStep());
            } else {
                mOtherStepET.setVisibility(View.GONE);
            }
        } else {
            mOccupationalDiseasesLayout.setVisibility(View.GONE);
        }
    }

}
