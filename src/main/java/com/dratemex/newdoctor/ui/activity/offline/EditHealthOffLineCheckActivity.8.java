package com.dratemex.newdoctor.ui.activity.offline;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.BindView;
import com.jakewharton.rxbinding2.view.RxView;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.entity.NewAppConfigEntity;
import com.dratemex.newdoctor.entity.db.HealthOfflineCheckEntity;
import com.dratemex.newdoctor.ui.adapter.HealthCheckSelectAdapter;
import com.dratemex.newdoctor.ui.base.BaseActivity;
import com.dratemex.newdoctor.ui.widget.FlowLayout;
import com.dratemex.newdoctor.util.CommonUtil;
import com.dratemex.newdoctor.util.ConfigUtil;
import com.dratemex.newdoctor.util.HealthCheckUtil;
import com.dratemex.newdoctor.util.KeyValueUtil;

import io.reactivex.functions.Consumer;

/**
 * Activity for editing an offline health check record. Fills the form views from the
 * stored entity and sets up their selection lists.
 */
public class EditHealthOffLineCheckActivity extends BaseActivity {
    private HealthOfflineCheckEntity mEntity;
    private HealthCheckSelectAdapter mBDryAdapter, mCervixAdapter, mHbsagAdapter,
            mStoolBloodAdapter, mXRayAdapter, mbComprehensiveAdapter;

    @BindView(R.id.mProSP)
    Spinner mProSP;
    @BindView(R.id.mGluSP)
    Spinner mGluSP;
    @BindView(R.id.mKetSP)
    Spinner mKetSP;
    @BindView(R.id.mErySP)
    Spinner mErySP;
    @BindView(R.id.mHemoglobinET)
    EditText mHemoglobinET;
    @BindView(R.id.mLeukocyteET)
    EditText mLeukocyteET;
    @BindView(R.id.mPlateletET)
    EditText mPlateletET;
    @BindView(R.id.mBloodElseET)
    EditText mBloodElseET;
    @BindView(R.id.mFbgET)
    EditText mFbgET;
    @BindView(R.id.mMalbET)
    EditText mMalbET;
    @BindView(R.id.mStoolBloodRV)
    RecyclerView mStoolBloodRV;
    @BindView(R.id.mHbalcET)
    EditText mHbalcET;
    @BindView(R.id.mHbsagRV)
    RecyclerView mHbsagRV;
    @BindView(R.id.mSerumAltET)
    EditText mSerumAltET;
    @BindView(R.id.mAstET)
    EditText mAstET;
    @BindView(R.id.mAlbuminET)
    EditText mAlbuminET;
    @BindView(R.id.mTbilET)
    EditText mTbilET;
    @BindView(R.id.mBilirubinET)
    EditText mBilirubinET;
    @BindView(R.id.mScrET)
    EditText mScrET;
    @BindView(R.id.mBunET)
    EditText mBunET;
    @BindView(R.id.mPotassiumET)
    EditText mPotassiumET;
    @BindView(R.id.mSodiumET)
    EditText mSodiumET;
    @BindView(R.id.mCholesterolET)
    EditText mCholesterolET;
    @BindView(R.id.mTriglyceridesET)
    EditText mTriglyceridesET;
    @BindView(R.id.mLdlET)
    EditText mLdlET;
    @BindView(R.id.mHdlET)
    EditText mHdlET;
    @BindView(R.id.mAuxiliaryElseET)
    EditText mAuxiliaryElseET;
    @BindView(R.id.mEcgFlowLayout)
    FlowLayout mEcgFlowLayout;
    @BindView(R.id.mXRayRV)
    RecyclerView mXRayRV;
    @BindView(R.id.mBDryRV)
    RecyclerView mBDryRV;
    @BindView(R.id.mCervixRV)
    RecyclerView mCervixRV;
    @BindView(R.id.mTestFbgBtn)
    Button mTestFbgBtn;
    @BindView(R.id.mEcgDescriptionET)
    EditText mEcgDescriptionET;
    @BindView(R.id.mXRayElseET)
    EditText mXRayElseET;
    @BindView(R.id.mbComprehensiveRV)
    RecyclerView mbComprehensiveRV;
    @BindView(R.id.mBDescriptionET)
    EditText mBDescriptionET;
    @BindView(R.id.mBBraveryET)
    EditText mBBraveryET;
    @BindView(R.id.mPapsmearET)
    EditText mPapsmearET;
    @BindView(R.id.mUrineElseET)
    EditText mUrineElseET;

    /**
     * 初始化辅助检查布局
     */
    private void initAssistLayout() {
        // 是否可编辑空腹血糖
        NewAppConfigEntity appConfigEntity = ConfigUtil.getInstance().getDoctorInfo().getAppConfigEntity();
        if (appConfigEntity != null && !TextUtils.isEmpty(appConfigEntity.getIsEditableGly())
                && appConfigEntity.getIsEditableGly().equals("1")) {
            mFbgET.setEnabled(true);
        } else {
            mFbgET.setEnabled(false);
        }
        RxView.clicks(mTestFbgBtn).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                testBloodGlu();
            }
        });
        mProSP.setSelection(KeyValueUtil.getHealthCheckNiaojianKey(mEntity.getPro()));
        mGluSP.setSelection(KeyValueUtil.getHealthCheckNiaojianKey(mEntity.getGlu()));
        mKetSP.setSelection(KeyValueUtil.getHealthCheckNiaojianKey(mEntity.getKet()));
        mErySP.setSelection(KeyValueUtil.getHealthCheckNiaojianKey(mEntity.getEry()));
        CommonUtil.fillString(mUrineElseET, mEntity.getUrineElse());
        CommonUtil.fillFloat(mHemoglobinET, mEntity.getHemoglobin());
        CommonUtil.fillFloat(mLeukocyteET, mEntity.getLeukocyte());
        CommonUtil.fillFloat(mPlateletET, mEntity.getPlatelet());
        CommonUtil.fillString(mBloodElseET, mEntity.getBloodElse());
        CommonUtil.fillFloat(mFbgET, mEntity.getFbg());
        CommonUtil.fillFloat(mMalbET, mEntity.getMalb());
        mStoolBloodRV.setLayoutManager(new GridLayoutManager(this, 2));
        mStoolBloodAdapter = new HealthCheckSelectAdapter(this,
                HealthCheckUtil.getStoolBloodList(mEntity.getStoolBlood()));
        mStoolBloodRV.setAdapter(mStoolBloodAdapter);
        CommonUtil.fillFloat(mHbalcET, mEntity.getHbalc());
        mHbsagRV.setLayoutManager(new GridLayoutManager(this, 2));
        mHbsagAdapter = new HealthCheckSelectAdapter(this,
                HealthCheckUtil.getHbsagList(mEntity.getHbsag()));
        mHbsagRV.setAdapter(mHbsagAdapter);
        CommonUtil.fillFloat(mSerumAltET, mEntity.getSerumAlt());
        CommonUtil.fillFloat(mAstET, mEntity.getAst());
        CommonUtil.fillFloat(mAlbuminET, mEntity.getAlbumin());
        CommonUtil.fillFloat(mTbilET, mEntity.getTbil());
        CommonUtil.fillFloat(mBilirubinET, mEntity.getBilirubin());
        CommonUtil.fillFloat(mScrET, mEntity.getScr());
        CommonUtil.fillFloat(mBunET, mEntity.getBun());
        CommonUtil.fillFloat(mPotassiumET, mEntity.getPotassium());
        CommonUtil.fillFloat(mSodiumET, mEntity.getSodium());
        CommonUtil.fillFloat(mCholesterolET, mEntity.getCholesterol());
        CommonUtil.fillFloat(mTriglyceridesET, mEntity.getTriglycerides());
        CommonUtil.fillFloat(mLdlET, mEntity.getLdl());
        CommonUtil.fillFloat(mHdlET, mEntity.getHdl());
    }

    /**
     * 初始化心电、B超、X线布局
     */
    private void initEcgBAndXRayLayout() {
        mEcgFlowLayout.setFlowLayout(HealthCheckUtil.getEcgList(mEntity.getEcgSd()));
        mEcgFlowLayout.setOtherListener(new FlowLayout.OtherListener() {
            @Override
            public void openOrClose(boolean isOpen) {
                mEcgDescriptionET.setVisibility(isOpen ? View.VISIBLE : View.GONE);
            }
        });
        if (mEcgFlowLayout.selectLastOne()) {
            mEcgDescriptionET.setVisibility(View.VISIBLE);
            CommonUtil.fillString(mEcgDescriptionET, mEntity.getEcgDescriptionSd());
        } else {
            mEcgDescriptionET.setVisibility(View.GONE);
        }

        mXRayRV.setLayoutManager(new GridLayoutManager(this, 2));
        mXRayAdapter = new HealthCheckSelectAdapter(this,
                HealthCheckUtil.getEcgBAndXRayList(mEntity.getXRay()));
        mXRayAdapter.setOtherListener(new HealthCheckSelectAdapter.OtherListener() {
            @Override
            public void openOrClose(boolean isOpen) {
                mXRayElseET.setVisibility(isOpen ? View.VISIBLE : View.GONE);
            }
        });
        mXRayRV.setAdapter(mXRayAdapter);
        if (mXRayAdapter.selectLastOne()) {
            mXRayElseET.setVisibility(View.VISIBLE);
            CommonUtil.fillString(mXRayElseET, mEntity.getXRayElse());
        } else {
            mXRayElseET.setVisibility(View.GONE);
        }
        mbComprehensiveRV.setLayoutManager(new GridLayoutManager(this, 2));
        mbComprehensiveAdapter = new HealthCheckSelectAdapter(this,
                HealthCheckUtil.getEcgBAndXRayList(mEntity.getBComprehensive()));
        mbComprehensiveAdapter.setOtherListener(new HealthCheckSelectAdapter.OtherListener() {
            @Override
            public void openOrClose(boolean isOpen) {
                mBDescriptionET.setVisibility(isOpen ? View.VISIBLE : View.GONE);
            }
        });
        mbComprehensiveRV.setAdapter(mbComprehensiveAdapter);
        if (mbComprehensiveAdapter.selectLastOne()) {
            mBDescriptionET.setVisibility(View.VISIBLE);
            CommonUtil.fillString(mBDescriptionET, mEntity.getBDescription());
        } else {
            mBDescriptionET.setVisibility(View.GONE);
        }
        mBDryRV.setLayoutManager(new GridLayoutManager(this, 2));
        mBDryAdapter = new HealthCheckSelectAdapter(this,
                HealthCheckUtil.getEcgBAndXRayList(mEntity.getBDry()));
        mBDryAdapter.setOtherListener(new HealthCheckSelectAdapter.OtherListener() {
            @Override
            public void openOrClose(boolean isOpen) {
                mBBraveryET.setVisibility(isOpen ? View.VISIBLE : View.GONE);
            }
        });
        mBDryRV.setAdapter(mBDryAdapter);
        if (mBDryAdapter.selectLastOne()) {
            mBBraveryET.setVisibility(View.VISIBLE);
            CommonUtil.fillString(mBBraveryET, mEntity.getBBravery());
        } else {
            mBBraveryET.setVisibility(View.GONE);
        }
        mCervixRV.setLayoutManager(new GridLayoutManager(this, 2));
        mCervixAdapter = new HealthCheckSelectAdapter(this,
                HealthCheckUtil.getEcgBAndXRayList(mEntity.getCervix()));
        mCervixAdapter.setOtherListener(new HealthCheckSelectAdapter.OtherListener() {
            @Override
            public void openOrClose(boolean isOpen) {
                mPapsmearET.setVisibility(isOpen ? View.VISIBLE : View.GONE);
            }
        });
        mCervixRV.setAdapter(mCervixAdapter);
        if (mCervixAdapter.selectLastOne()) {
            mPapsmearET.setVisibility(View.VISIBLE);
            CommonUtil.fillString(mPapsmearET, mEntity.getPapsmear());
        } else {
            mPapsmearET.setVisibility(View.GONE);
        }
        CommonUtil.fillString(mAuxiliaryElseET, mEntity.getAuxiliaryElse());
    }


}
