package com.dratemex.newdoctor.ui.activity.offline;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import com.jakewharton.rxbinding2.view.RxView;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.entity.db.HealthCheckDrugEntity;
import com.dratemex.newdoctor.entity.db.HealthCheckHospitalEntity;
import com.dratemex.newdoctor.entity.db.HealthCheckSickbedEntity;
import com.dratemex.newdoctor.entity.db.HealthCheckVaccinateEntity;
import com.dratemex.newdoctor.entity.db.HealthOfflineCheckEntity;
import com.dratemex.newdoctor.ui.adapter.HealthCheckSelectAdapter;
import com.dratemex.newdoctor.ui.base.BaseActivity;
import com.dratemex.newdoctor.ui.widget.FlowLayout;
import com.dratemex.newdoctor.util.CommonUtil;
import com.dratemex.newdoctor.util.HealthCheckUtil;
import com.dratemex.newdoctor.util.KeyValueUtil;

import io.reactivex.functions.Consumer;

public class EditHealthOffLineCheckActivity extends BaseActivity {

    @BindView(R.id.mCerebrovascularFlowLayout)
    FlowLayout mCerebrovascularFlowLayout;
    @BindView(R.id.mCerebrovascularElseET)
    EditText mCerebrovascularElseET;
    @BindView(R.id.mKidneyFlowLayout)
    FlowLayout mKidneyFlowLayout;
    @BindView(R.id.mRenalElseET)
    EditText mRenalElseET;
    @BindView(R.id.mCvdSdFlowLayout)
    FlowLayout mCvdSdFlowLayout;
    @BindView(R.id.mCvdElseSdET)
    EditText mCvdElseSdET;
    @BindView(R.id.mVasculardiseaseFlowLayout)
    FlowLayout mVasculardiseaseFlowLayout;
    @BindView(R.id.mVasculardiseaseElseET)
    EditText mVasculardiseaseElseET;
    @BindView(R.id.mEyediseaseFlowLayout)
    FlowLayout mEyediseaseFlowLayout;
    @BindView(R.id.mEyediseaseElseET)
    EditText mEyediseaseElseET;
    @BindView(R.id.mNeuropathyFlowLayout)
    FlowLayout mNeuropathyFlowLayout;
    @BindView(R.id.mNeuropathyET)
    EditText mNeuropathyET;
    @BindView(R.id.mDiseaseElseFlowLayout)
    FlowLayout mDiseaseElseFlowLayout;
    @BindView(R.id.mDiseaseElseET)
    EditText mDiseaseElseET;


    @BindView(R.id.mHospitalListLayout)
    LinearLayout mHospitalListLayout;
    @BindView(R.id.mAddHospitalTV)
    TextView mAddHospitalTV;
    @BindView(R.id.mSickbedListLayout)
    LinearLayout mSickbedListLayout;
    @BindView(R.id.mAddSickbedTV)
    TextView mAddSickbedTV;
    @BindView(R.id.mPharmacyListLayout)
    LinearLayout mPharmacyListLayout;
    @BindView(R.id.mAddDrugTV)
    TextView mAddDrugTV;
    @BindView(R.id.mVaccinateListLayout)
    LinearLayout mVaccinateListLayout;
    @BindView(R.id.mAddVaccinateTV)
    TextView mAddVaccinateTV;


    private LayoutInflater mInflater;
    private HealthOfflineCheckEntity mEntity;

    private void initHealthProblemLayout() {
        // Selecting the last option of each selector shows its free-text field
        mCerebrovascularFlowLayout.setFlowLayout(HealthCheckUtil.getCerebrovascularList(mEntity.getCerebrovascular()));
        mCerebrovascularFlowLayout.setOtherListener(new FlowLayout.OtherListener() {
            @Override
            public void openOrClose(boolean isLastIndex) {
                mCerebrovascularElseET.setVisibility(isLastIndex ? View.VISIBLE : View.GONE);
            }
        });
        if (mCerebrovascularFlowLayout.selectLastOne()) {
            mCerebrovascularElseET.setVisibility(View.VISIBLE);
            CommonUtil.fillString(mCerebrovascularElseET, mEntity.getCerebrovascularElse());
        } else {
            mCerebrovascularElseET.setVisibility(View.GONE);
        }

        mKidneyFlowLayout.setFlowLayout(HealthCheckUtil.getKidneyList(mEntity.getKidney()));
        mKidneyFlowLayout.setOtherListener(new FlowLayout.OtherListener() {
            @Override
            public void openOrClose(boolean isLastIndex) {
                mRenalElseET.setVisibility(isLastIndex ? View.VISIBLE : View.GONE);
            }
        });
        if (mKidneyFlowLayout.selectLastOne()) {
            mRenalElseET.setVisibility(View.VISIBLE);
            CommonUtil.fillString(mRenalElseET, mEntity.getRenalElse());
        } else {
            mRenalElseET.setVisibility(View.GONE);
        }

        mCvdSdFlowLayout.setFlowLayout(HealthCheckUtil.getCvdSdList(mEntity.getCvdSd()));
        mCvdSdFlowLayout.setOtherListener(new FlowLayout.OtherListener() {
            @Override
            public void openOrClose(boolean isLastIndex) {
                mCvdElseSdET.setVisibility(isLastIndex ? View.VISIBLE : View.GONE);
            }
        });
        if (mCvdSdFlowLayout.selectLastOne()) {
            mCvdElseSdET.setVisibility(View.VISIBLE);
            CommonUtil.fillString(mCvdElseSdET, mEntity.getCvdElseSd());
        } else {
            mCvdElseSdET.setVisibility(View.GONE);
        }

        mVasculardiseaseFlowLayout.setFlowLayout(HealthCheckUtil.getVasculardiseaseList(mEntity.getVasculardisease()));
        mVasculardiseaseFlowLayout.setOtherListener(new FlowLayout.OtherListener() {
            @Override
            public void openOrClose(boolean isLastIndex) {
                mVasculardiseaseElseET.setVisibility(isLastIndex ? View.VISIBLE : View.GONE);
            }
        });
        if (mVasculardiseaseFlowLayout.selectLastOne()) {
            mVasculardiseaseElseET.setVisibility(View.VISIBLE);
            CommonUtil.fillString(mVasculardiseaseElseET, mEntity.getVasculardiseaseElse());
        } else {
            mVasculardiseaseElseET.setVisibility(View.GONE);
        }

        mEyediseaseFlowLayout.setFlowLayout(HealthCheckUtil.getEyediseaseList(mEntity.getEyedisease()));
        mEyediseaseFlowLayout.setOtherListener(new FlowLayout.OtherListener() {
            @Override
            public void openOrClose(boolean isLastIndex) {
                mEyediseaseElseET.setVisibility(isLastIndex ? View.VISIBLE : View.GONE);
            }
        });
        if (mEyediseaseFlowLayout.selectLastOne()) {
            mEyediseaseElseET.setVisibility(View.VISIBLE);
            CommonUtil.fillString(mEyediseaseElseET, mEntity.getEyediseaseElse());
        } else {
            mEyediseaseElseET.setVisibility(View.GONE);
        }

        mNeuropathyFlowLayout.setFlowLayout(HealthCheckUtil.getNeuropathyList(mEntity.getNeuropathySd()));
        mNeuropathyFlowLayout.setOtherListener(new FlowLayout.OtherListener() {
            @Override
            public void openOrClose(boolean isLastIndex) {
                mNeuropathyET.setVisibility(isLastIndex ? View.VISIBLE : View.GONE);
            }
        });
        if (mNeuropathyFlowLayout.selectLastOne()) {
            mNeuropathyET.setVisibility(View.VISIBLE);
            CommonUtil.fillString(mNeuropathyET, mEntity.getNeuropathyElseSd());
        } else {
            mNeuropathyET.setVisibility(View.GONE);
        }

        mDiseaseElseFlowLayout.setFlowLayout(HealthCheckUtil.getDiseaseElseList(mEntity.getDiseaseElseSd()));
        mDiseaseElseFlowLayout.setOtherListener(new FlowLayout.OtherListener() {
            @Override
            public void openOrClose(boolean isLastIndex) {
                mDiseaseElseET.setVisibility(isLastIndex ? View.VISIBLE : View.GONE);
            }
        });
        if (mDiseaseElseFlowLayout.selectLastOne()) {
            mDiseaseElseET.setVisibility(View.VISIBLE);
            CommonUtil.fillString(mDiseaseElseET, mEntity.getDiseaseElseDescSd());
        } else {
            mDiseaseElseET.setVisibility(View.GONE);
        }
    }

    private void initHospitalizationLayout() {
        mHospitalListLayout.setVisibility(View.VISIBLE);
        mHospitalListLayout.removeAllViews();
        if (mEntity.getHospitalList() != null && mEntity.getHospitalList().size() > 0) {
            for (int i = 0; i < mEntity.getHospitalList().size(); i++) {
                HealthCheckHospitalEntity entity = mEntity.getHospitalList().get(i);
                final View view = mInflater.inflate(R.layout.item_healthcheck_offline_add_hospital, null);
                final TextView mInDataTV = view.findViewById(R.id.mInDataTV);
                RxView.clicks(mInDataTV).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        fillDate(mInDataTV, false);
                    }
                });
                CommonUtil.fillStringToText(mInDataTV, entity.getInDate());
                final TextView mOutDataTV = view.findViewById(R.id.mOutDataTV);
                RxView.clicks(mOutDataTV).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        fillDate(mOutDataTV, false);
                    }
                });
                CommonUtil.fillStringToText(mOutDataTV, entity.getOutDate());
                CommonUtil.fillString((EditText) view.findViewById(R.id.mReasonET), entity.getReason());
                CommonUtil.fillString((EditText) view.findViewById(R.id.mHosNameET), entity.getHosName());
                CommonUtil.fillString((EditText) view.findViewById(R.id.mMedicalRecordET), entity.getMedicalRecord());
                RxView.clicks((TextView) view.findViewById(R.id.mDeleteHospitalTV)).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        mHospitalListLayout.removeView(view);
                    }
                });
                mHospitalListLayout.addView(view);
            }
        }
        RxView.clicks(mAddHospitalTV)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        addHospital();
                    }
                });

        mSickbedListLayout.setVisibility(View.VISIBLE);
        mSickbedListLayout.removeAllViews();
        if (mEntity.getSickbedList() != null && mEntity.getSickbedList().size() > 0) {
            for (int i = 0; i < mEntity.getSickbedList().size(); i++) {
                HealthCheckSickbedEntity entity = mEntity.getSickbedList().get(i);
                final View view = mInflater.inflate(R.layout.item_healthcheck_offline_add_sickbed, null);
                final TextView mSickbedDateTV = view.findViewById(R.id.mSickbedDateTV);
                RxView.clicks(mSickbedDateTV).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        fillDate(mSickbedDateTV, false);
                    }
                });
                CommonUtil.fillStringToText(mSickbedDateTV, entity.getSickbedDate());
                final TextView mRemoveDateTV = view.findViewById(R.id.mRemoveDateTV);
                RxView.clicks(mRemoveDateTV).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        fillDate(mRemoveDateTV, false);
                    }
                });
                CommonUtil.fillStringToText(mRemoveDateTV, entity.getRemoveDate());
                CommonUtil.fillString((EditText) view.findViewById(R.id.mSickbedCauseET), entity.getSickbedCause());
                CommonUtil.fillString((EditText) view.findViewById(R.id.mHospitalET), entity.getHospital());
                CommonUtil.fillString((EditText) view.findViewById(R.id.mMedicalRecordET), entity.getMedicalRecord());
                RxView.clicks((TextView) view.findViewById(R.id.mDeleteBedSickTV)).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        mSickbedListLayout.removeView(view);
                    }
                });
                mSickbedListLayout.addView(view);
            }
        }
        RxView.clicks(mAddSickbedTV)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        addSickbed();
                    }
                });

        mPharmacyListLayout.setVisibility(View.VISIBLE);
        mPharmacyListLayout.removeAllViews();
        if (mEntity.getDrugList() != null && mEntity.getDrugList().size() > 0) {
            for (int i = 0; i < mEntity.getDrugList().size(); i++) {
                HealthCheckDrugEntity entity = mEntity.getDrugList().get(i);
                final View view = mInflater.inflate(R.layout.item_healthcheck_offline_add_drug, null);
                CommonUtil.fillString((EditText) view.findViewById(R.id.mDrugNameET), entity.getDrugName());
                CommonUtil.fillString((EditText) view.findViewById(R.id.mUsageET), entity.getUsage());
                CommonUtil.fillString((EditText) view.findViewById(R.id.mDosageET), entity.getDosage());
                CommonUtil.fillString((EditText) view.findViewById(R.id.mMedicationTimeET), entity.getMedicationTime());
                RecyclerView mMedicationComplianceRV = view.findViewById(R.id.mMedicationComplianceRV);
                mMedicationComplianceRV.setLayoutManager(new GridLayoutManager(this, 2));
                mMedicationComplianceRV.setAdapter(new HealthCheckSelectAdapter(this, HealthCheckUtil.getDrugComplianceList(entity.getMedicationCompliance())));
                RxView.clicks((TextView) view.findViewById(R.id.mDeleteDrugTV)).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        mPharmacyListLayout.removeView(view);
                    }
                });
                mPharmacyListLayout.addView(view);
            }
        }
        RxView.clicks(mAddDrugTV)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        addDrug();
                    }
                });

        mVaccinateListLayout.setVisibility(View.VISIBLE);
        mVaccinateListLayout.removeAllViews();
        if (mEntity.getVaccinateList() != null && mEntity.getVaccinateList().size() > 0) {
            for (int i = 0; i < mEntity.getVaccinateList().size(); i++) {
                HealthCheckVaccinateEntity entity = mEntity.getVaccinateList().get(i);
                final View view = mInflater.inflate(R.layout.item_healthcheck_offline_add_vaccinate, null);
                ((Spinner) view.findViewById(R.id.mBacterinNameSP)).setSelection(KeyValueUtil.getBacterinNameKey(entity.getBacterinName()));
                final TextView mImmuDateTV = view.findViewById(R.id.mImmuDateTV);
                RxView.clicks(mImmuDateTV).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        fillDate(mImmuDateTV, false);
                    }
                });
                CommonUtil.fillStringToText(mImmuDateTV, entity.getImmuDate());
                CommonUtil.fillString((EditText) view.findViewById(R.id.mImmuOrganET), entity.getImmuOrgan());
                RxView.clicks((TextView) view.findViewById(R.id.mDeleteVaccinateTV)).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        mVaccinateListLayout.removeView(view);
                    }
                });
                mVaccinateListLayout.addView(view);
            }
        }
        RxView.clicks(mAddVaccinateTV)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        addVaccinate();
                    }
                });
    }

}
