package com.dratemex.newdoctor.ui.activity.offline;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import com.jakewharton.rxbinding2.view.RxView;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.entity.NewAppConfigEntity;
import com.dratemex.newdoctor.ui.adapter.HealthCheckSelectAdapter;
import com.dratemex.newdoctor.ui.base.BaseActivity;
import com.dratemex.newdoctor.ui.widget.FlowLayout;
import com.dratemex.newdoctor.util.ConfigUtil;
import com.dratemex.newdoctor.util.HealthCheckUtil;

import io.reactivex.functions.Consumer;

public class HealthOffLineCheckActivity extends BaseActivity {
    @BindView(R.id.mFundusRV)
    RecyclerView mFundusRV;
    @BindView(R.id.mFundusET)
    EditText mFundusET;
    private HealthCheckSelectAdapter mFundusAdapter;
    @BindView(R.id.mSkinRV)
    RecyclerView mSkinRV;
    @BindView(R.id.mSkinET)
    EditText mSkinET;
    private HealthCheckSelectAdapter mSkinAdapter;
    @BindView(R.id.mScleraRV)
    RecyclerView mScleraRV;
    @BindView(R.id.mScleraET)
    EditText mScleraET;
    private HealthCheckSelectAdapter mScleraAdapter;
    @BindView(R.id.mLymphadenRV)
    RecyclerView mLymphadenRV;
    @BindView(R.id.mLymphadenET)
    EditText mLymphadenET;
    private HealthCheckSelectAdapter mLymphadenAdapter;
    @BindView(R.id.mChestBarrelRV)
    RecyclerView mChestBarrelRV;
    private HealthCheckSelectAdapter mChestBarrelAdapter;
    @BindView(R.id.mLungBreathRV)
    RecyclerView mLungBreathRV;
    private HealthCheckSelectAdapter mLungBreathAdapter;
    @BindView(R.id.mLungBreathDescriptionET)
    EditText mLungBreathDescriptionET;
    @BindView(R.id.mLungRaleRV)
    RecyclerView mLungRaleRV;
    private HealthCheckSelectAdapter mLungRaleAdapter;
    @BindView(R.id.mLungRaleDescriptionET)
    EditText mLungRaleDescriptionET;
    @BindView(R.id.mHeartRateTypeRV)
    RecyclerView mHeartRateTypeRV;
    private HealthCheckSelectAdapter mHeartRateTypeAdapter;
    @BindView(R.id.mHeartMurmurRV)
    RecyclerView mHeartMurmurRV;
    private HealthCheckSelectAdapter mHeartMurmurAdapter;
    @BindView(R.id.mHeartmurmurET)
    EditText mHeartmurmurET;
    @BindView(R.id.mAbdominalTendernessRV)
    RecyclerView mAbdominalTendernessRV;
    private HealthCheckSelectAdapter mAbdominalTendernessAdapter;
    @BindView(R.id.mAbdominalTendernessET)
    EditText mAbdominalTendernessET;
    @BindView(R.id.mAbdominalMassRV)
    RecyclerView mAbdominalMassRV;
    private HealthCheckSelectAdapter mAbdominalMassAdapter;
    @BindView(R.id.mAbdominalMassET)
    EditText mAbdominalMassET;
    @BindView(R.id.mHepatomegalyRV)
    RecyclerView mHepatomegalyRV;
    private HealthCheckSelectAdapter mHepatomegalyAdapter;
    @BindView(R.id.mHepatomegalyET)
    EditText mHepatomegalyET;
    @BindView(R.id.mSplenomegalyRV)
    RecyclerView mSplenomegalyRV;
    private HealthCheckSelectAdapter mSplenomegalyAdapter;
    @BindView(R.id.mSplenomegalyET)
    EditText mSplenomegalyET;
    @BindView(R.id.mLungDullnessRV)
    RecyclerView mLungDullnessRV;
    private HealthCheckSelectAdapter mLungDullnessAdapter;
    @BindView(R.id.mLungDullnessET)
    EditText mLungDullnessET;
    @BindView(R.id.mLegsRV)
    RecyclerView mLegsRV;
    private HealthCheckSelectAdapter mLegsAdapter;
    @BindView(R.id.mAcrotarsiumRV)
    RecyclerView mAcrotarsiumRV;
    private HealthCheckSelectAdapter mAcrotarsiumAdapter;
    @BindView(R.id.mAnusRV)
    RecyclerView mAnusRV;
    private HealthCheckSelectAdapter mAnusAdapter;
    @BindView(R.id.mAnusElseET)
    EditText mAnusElseET;
    @BindView(R.id.mBreastFlowLayout)
    FlowLayout mBreastFlowLayout;
    @BindView(R.id.mBreastElseET)
    EditText mBreastElseET;
    private HealthCheckSelectAdapter mVaginaAdapter;
    @BindView(R.id.mCervicalRV)
    RecyclerView mCervicalRV;
    private HealthCheckSelectAdapter mCervicalAdapter;
    @BindView(R.id.mCervixDescriptionET)
    EditText mCervixDescriptionET;
    @BindView(R.id.mUterusRV)
    RecyclerView mUterusRV;
    private HealthCheckSelectAdapter mUterusAdapter;
    @BindView(R.id.mUterusDescriptionET)
    EditText mUterusDescriptionET;
    @BindView(R.id.mAttachmentRV)
    RecyclerView mAttachmentRV;
    private HealthCheckSelectAdapter mAttachmentAdapter;
    @BindView(R.id.mAttachmentDescriptionET)
    EditText mAttachmentDescriptionET;

    /**
     * 查体初始化
     */
    private void initChatiLayout() {
        //眼底
        mFundusRV.setLayoutManager(new GridLayoutManager(this, 2));
        mFundusAdapter = new HealthCheckSelectAdapter(this, HealthCheckUtil.getFundusList(""));
        mFundusAdapter.setOtherListener(new HealthCheckSelectAdapter.OtherListener() {
            @Override
            public void openOrClose(boolean isOpen) {
                mFundusET.setVisibility(isOpen ? View.VISIBLE : View.GONE);
            }
        });
        mFundusRV.setAdapter(mFundusAdapter);

        //皮肤
        mSkinRV.setLayoutManager(new GridLayoutManager(this, 2));
        mSkinAdapter = new HealthCheckSelectAdapter(this, HealthCheckUtil.getSkinList(""));
        mSkinAdapter.setOtherListener(new HealthCheckSelectAdapter.OtherListener() {
            @Override
            public void openOrClose(boolean isOpen) {
                mSkinET.setVisibility(isOpen ? View.VISIBLE : View.GONE);
            }
        });
        mSkinRV.setAdapter(mSkinAdapter);

        //巩膜
        mScleraRV.setLayoutManager(new GridLayoutManager(this, 2));
        mScleraAdapter = new HealthCheckSelectAdapter(this, HealthCheckUtil.getScleraList(""));
        mScleraAdapter.setOtherListener(new HealthCheckSelectAdapter.OtherListener() {
            @Override
            public void openOrClose(boolean isOpen) {
                mScleraET.setVisibility(isOpen ? View.VISIBLE : View.GONE);
            }
        });
        mScleraRV.setAdapter(mScleraAdapter);

        //淋巴结
        mLymphadenRV.setLayoutManager(new GridLayoutManager(this, 2));
        mLymphadenAdapter = new HealthCheckSelectAdapter(this, HealthCheckUtil.getLymphadenList(""));
        mLymphadenAdapter.setOtherListener(new HealthCheckSelectAdapter.OtherListener() {
            @Override
            public void openOrClose(boolean isOpen) {
                mLymphadenET.setVisibility(isOpen ? View.VISIBLE : View.GONE);
            }
        });
        mLymphadenRV.setAdapter(mLymphadenAdapter);

        //胸廓
        mChestBarrelRV.setLayoutManager(new GridLayoutManager(this, 2));
        mChestBarrelAdapter = new HealthCheckSelectAdapter(this, HealthCheckUtil.getChestBarrelList(""));
        mChestBarrelRV.setAdapter(mChestBarrelAdapter);

        //肺部呼吸音
        mLungBreathRV.setLayoutManager(new GridLayoutManager(this, 2));
        mLungBreathAdapter = new HealthCheckSelectAdapter(this, HealthCheckUtil.getLungBreathList(""));
        mLungBreathAdapter.setOtherListener(new HealthCheckSelectAdapter.OtherListener() {
            @Override
            public void openOrClose(boolean isOpen) {
                mLungBreathDescriptionET.setVisibility(isOpen ? View.VISIBLE : View.GONE);
            }
        });
        mLungBreathRV.setAdapter(mLungBreathAdapter);

        //肺部啰音
        mLungRaleRV.setLayoutManager(new GridLayoutManager(this, 2));
        mLungRaleAdapter = new HealthCheckSelectAdapter(this, HealthCheckUtil.getLungRaleList(""));
        mLungRaleAdapter.setOtherListener(new HealthCheckSelectAdapter.OtherListener() {
            @Override
            public void openOrClose(boolean isOpen) {
                mLungRaleDescriptionET.setVisibility(isOpen ? View.VISIBLE : View.GONE);
            }
        });
        mLungRaleRV.setAdapter(mLungRaleAdapter);

        //心率类型
        mHeartRateTypeRV.setLayoutManager(new GridLayoutManager(this, 2));
        mHeartRateTypeAdapter = new HealthCheckSelectAdapter(this, HealthCheckUtil.getHeartRateTypeList(""));
        mHeartRateTypeRV.setAdapter(mHeartRateTypeAdapter);

        //心脏杂音
        mHeartMurmurRV.setLayoutManager(new GridLayoutManager(this, 2));
        mHeartMurmurAdapter = new HealthCheckSelectAdapter(this, HealthCheckUtil.getHeartMurmurList(""));
        mHeartMurmurAdapter.setOtherListener(new HealthCheckSelectAdapter.OtherListener() {
            @Override
            public void openOrClose(boolean isOpen) {
                mHeartmurmurET.setVisibility(isOpen ? View.VISIBLE : View.GONE);
            }
        });
        mHeartMurmurRV.setAdapter(mHeartMurmurAdapter);

        //腹部压痛
        mAbdominalTendernessRV.setLayoutManager(new GridLayoutManager(this, 2));
        mAbdominalTendernessAdapter = new HealthCheckSelectAdapter(this, HealthCheckUtil.getAbdominalTendernessList(""));
        mAbdominalTendernessAdapter.setOtherListener(new HealthCheckSelectAdapter.OtherListener() {
            @Override
            public void openOrClose(boolean isOpen) {
                mAbdominalTendernessET.setVisibility(isOpen ? View.VISIBLE : View.GONE);
            }
        });
        mAbdominalTendernessRV.setAdapter(mAbdominalTendernessAdapter);

        //腹部包块
        mAbdominalMassRV.setLayoutManager(new GridLayoutManager(this, 2));
        mAbdominalMassAdapter = new HealthCheckSelectAdapter(this, HealthCheckUtil.getAbdominalMassList(""));
        mAbdominalMassAdapter.setOtherListener(new HealthCheckSelectAdapter.OtherListener() {
            @Override
            public void openOrClose(boolean isOpen) {
                mAbdominalMassET.setVisibility(isOpen ? View.VISIBLE : View.GONE);
            }
        });
        mAbdominalMassRV.setAdapter(mAbdominalMassAdapter);

        //肝大
        mHepatomegalyRV.setLayoutManager(new GridLayoutManager(this, 2));
        mHepatomegalyAdapter = new HealthCheckSelectAdapter(this, HealthCheckUtil.getHepatomegalyList(""));
        mHepatomegalyAdapter.setOtherListener(new HealthCheckSelectAdapter.OtherListener() {
            @Override
            public void openOrClose(boolean isOpen) {
                mHepatomegalyET.setVisibility(isOpen ? View.VISIBLE : View.GONE);
            }
        });
        mHepatomegalyRV.setAdapter(mHepatomegalyAdapter);

        //脾大
        mSplenomegalyRV.setLayoutManager(new GridLayoutManager(this, 2));
        mSplenomegalyAdapter = new HealthCheckSelectAdapter(this, HealthCheckUtil.getSplenomegalyList(""));
        mSplenomegalyAdapter.setOtherListener(new HealthCheckSelectAdapter.OtherListener() {
            @Override
            public void openOrClose(boolean isOpen) {
                mSplenomegalyET.setVisibility(isOpen ? View.VISIBLE : View.GONE);
            }
        });
        mSplenomegalyRV.setAdapter(mSplenomegalyAdapter);

        //浊音
        mLungDullnessRV.setLayoutManager(new GridLayoutManager(this, 2));
        mLungDullnessAdapter = new HealthCheckSelectAdapter(this, HealthCheckUtil.getLungDullnessList(""));
        mLungDullnessAdapter.setOtherListener(new HealthCheckSelectAdapter.OtherListener() {
            @Override
            public void openOrClose(boolean isOpen) {
                mLungDullnessET.setVisibility(isOpen ? View.VISIBLE : View.GONE);
            }
        });
        mLungDullnessRV.setAdapter(mLungDullnessAdapter);

        //腿部
        mLegsRV.setLayoutManager(new GridLayoutManager(this, 2));
        mLegsAdapter = new HealthCheckSelectAdapter(this, HealthCheckUtil.getLegsList(""));
        mLegsRV.setAdapter(mLegsAdapter);

        //脚部
        mAcrotarsiumRV.setLayoutManager(new LinearLayoutManager(this));
        mAcrotarsiumAdapter = new HealthCheckSelectAdapter(this, HealthCheckUtil.getAcrotarsiumList(""));
        mAcrotarsiumRV.setAdapter(mAcrotarsiumAdapter);

        //肛门
        mAnusRV.setLayoutManager(new GridLayoutManager(this, 2));
        mAnusAdapter = new HealthCheckSelectAdapter(this, HealthCheckUtil.getAnusList(mEntity.getAnus()));
        mAnusAdapter.setOtherListener(new HealthCheckSelectAdapter.OtherListener() {
            @Override
            public void openOrClose(boolean isOpen) {
                mAnusElseET.setVisibility(isOpen ? View.VISIBLE : View.GONE);
            }
        });
        mAnusRV.setAdapter(mAnusAdapter);

        //乳腺
        mBreastFlowLayout.setFlowLayout(HealthCheckUtil.getBreastList(""));
        mBreastFlowLayout.setOtherListener(new FlowLayout.OtherListener() {
            @Override
            public void openOrClose(boolean isOpen) {
                mBreastElseET.setVisibility(isOpen ? View.VISIBLE : View.GONE);
            }
        });

        //外阴
        mVulvaRV.setLayoutManager(new GridLayoutManager(this, 2));
        mVulvaAdapter = new HealthCheckSelectAdapter(this, HealthCheckUtil.getVulvaList(""));
        mVulvaAdapter.setOtherListener(new HealthCheckSelectAdapter.OtherListener() {
            @Override
            public void openOrClose(boolean isOpen) {
                mVulvaDescriptionET.setVisibility(isOpen ? View.VISIBLE : View.GONE);
            }
        });
        mVulvaRV.setAdapter(mVulvaAdapter);

        //阴道
        mVaginaRV.setLayoutManager(new GridLayoutManager(this, 2));
        mVaginaAdapter = new HealthCheckSelectAdapter(this, HealthCheckUtil.getVaginaList(""));
        mVaginaAdapter.setOtherListener(new HealthCheckSelectAdapter.OtherListener() {
            @Override
            public void openOrClose(boolean isOpen) {
                mVaginaDescriptionET.setVisibility(isOpen ? View.VISIBLE : View.GONE);
            }
        });
        mVaginaRV.setAdapter(mVaginaAdapter);

        //宫颈
        mCervicalRV.setLayoutManager(new GridLayoutManager(this, 2));
        mCervicalAdapter = new HealthCheckSelectAdapter(this, HealthCheckUtil.getCervicalList(""));
        mCervicalAdapter.setOtherListener(new HealthCheckSelectAdapter.OtherListener() {
            @Override
            public void openOrClose(boolean isOpen) {
                mCervixDescriptionET.setVisibility(isOpen ? View.VISIBLE : View.GONE);
            }
        });
        mCervicalRV.setAdapter(mCervicalAdapter);

        //子宫
        mUterusRV.setLayoutManager(new GridLayoutManager(this, 2));
        mUterusAdapter = new HealthCheckSelectAdapter(this, HealthCheckUtil.getUterusList(""));
        mUterusAdapter.setOtherListener(new HealthCheckSelectAdapter.OtherListener() {
            @Override
            public void openOrClose(boolean isOpen) {
                mUterusDescriptionET.setVisibility(isOpen ? View.VISIBLE : View.GONE);
            }
        });
        mUterusRV.setAdapter(mUterusAdapter);

        //附件
        mAttachmentRV.setLayoutManager(new GridLayoutManager(this, 2));
        mAttachmentAdapter = new HealthCheckSelectAdapter(this, HealthCheckUtil.getAttachmentList(""));
        mAttachmentAdapter.setOtherListener(new HealthCheckSelectAdapter.OtherListener() {
            @Override
            public void openOrClose(boolean isOpen) {
                mAttachmentDescriptionET.setVisibility(isOpen ? View.VISIBLE : View.GONE);
            }
        });
        mAttachmentRV.setAdapter(mAttachmentAdapter);
    }

    /**
     * 数据辅助初始化
     */
    private void initAssistLayout() {
        NewAppConfigEntity newAppConfigEntity = ConfigUtil.getInstance().getDoctorInfo().getAppConfigEntity();
        if (newAppConfigEntity != null && !TextUtils.isEmpty(newAppConfigEntity.getIsEditableGly()) &&
                newAppConfigEntity.getIsEditableGly().equals("1")) {
            //如果允许手动输入血糖
            mFbgET.setEnabled(true);
        } else {
            mFbgET.setEnabled(false);
        }
        //血糖检测
        RxView.clicks(mTestFbgBtn).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                testBloodGlu();
            }
        });
        mStoolBloodRV.setLayoutManager(new GridLayoutManager(this, 2));
        mStoolBloodAdapter = new HealthCheckSelectAdapter(this, HealthCheckUtil.getStoolBloodList(""));
        mStoolBloodRV.setAdapter(mStoolBloodAdapter);

        //乙肝表面抗原
        mHbsagRV.setLayoutManager(new GridLayoutManager(this, 2));
        mHbsagAdapter = new HealthCheckSelectAdapter(this, HealthCheckUtil.getHbsagList(""));
        mHbsagRV.setAdapter(mHbsagAdapter);
    }

    /**
     * 心电图以及B超以及X光
     */
    private void initEcgBAndXRayLayout() {
        //心电图
        mEcgFlowLayout.setFlowLayout(HealthCheckUtil.getEcgList(""));
        mEcgFlowLayout.setOtherListener(new FlowLayout.OtherListener() {
            @Override
            public void openOrClose(boolean isOpen) {
                mEcgDescriptionET.setVisibility(isOpen ? View.VISIBLE : View.GONE);
            }
        });
        //X光
        mXRayRV.setLayoutManager(new GridLayoutManager(this, 2));
        mXRayAdapter = new HealthCheckSelectAdapter(this, HealthCheckUtil.getEcgBAndXRayList(""));
        mXRayAdapter.setOtherListener(new HealthCheckSelectAdapter.OtherListener() {
            @Override
            public void openOrClose(boolean isOpen) {
                mXRayElseET.setVisibility(isOpen ? View.VISIBLE : View.GONE);
            }
        });
        mXRayRV.setAdapter(mXRayAdapter);

        //B超综合
        mbComprehensiveRV.setLayoutManager(new GridLayoutManager(this, 2));
        mbComprehensiveAdapter = new HealthCheckSelectAdapter(this, HealthCheckUtil.getEcgBAndXRayList(""));
        mbComprehensiveAdapter.setOtherListener(new HealthCheckSelectAdapter.OtherListener() {
            @Override
            public void openOrClose(boolean isOpen) {
                mBDescriptionET.setVisibility(isOpen ? View.VISIBLE : View.GONE);
            }
        });
        mbComprehensiveRV.setAdapter(mbComprehensiveAdapter);

        //B超
        mBDryRV.setLayoutManager(new GridLayoutManager(this, 2));
        mBDryAdapter = new HealthCheckSelectAdapter(this, HealthCheckUtil.getEcgBAndXRayList(""));
        mBDryAdapter.setOtherListener(new HealthCheckSelectAdapter.OtherListener() {
            @Override
            public void openOrClose(boolean isOpen) {
                mBBraveryET.setVisibility(isOpen ? View.VISIBLE : View.GONE);
            }
        });
        mBDryRV.setAdapter(mBDryAdapter);

        //宫颈Papsmear检查
        mCervixRV.setLayoutManager(new GridLayoutManager(this, 2));
        mCervixAdapter = new HealthCheckSelectAdapter(this, HealthCheckUtil.getEcgBAndXRayList(""));
        mCervixAdapter.setOtherListener(new HealthCheckSelectAdapter.OtherListener() {
            @Override
            public void openOrClose(boolean isOpen) {
                mPapsmearET.setVisibility(isOpen ? View.VISIBLE : View.GONE);
            }
        });
        mCervixRV.setAdapter(mCervixAdapter);

    }
}
