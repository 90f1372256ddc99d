package com.dratemex.newdoctor.ui.activity.offline;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.entity.db.HealthOfflineCheckEntity;
import com.dratemex.newdoctor.ui.adapter.HealthCheckSelectAdapter;
import com.dratemex.newdoctor.ui.base.BaseActivity;
import com.dratemex.newdoctor.ui.widget.FlowLayout;

import static com.dratemex.newdoctor.util.CommonUtil.fillFloat;
import static com.dratemex.newdoctor.util.CommonUtil.fillString;
import static com.dratemex.newdoctor.util.HealthCheckUtil.*;

public class EditHealthOffLineCheckActivity extends BaseActivity {

    @BindView(R.id.mFundusRV)
    RecyclerView mFundusRV;
    @BindView(R.id.mFundusET)
    EditText mFundusET;
    @BindView(R.id.mSkinRV)
    RecyclerView mSkinRV;
    @BindView(R.id.mSkinET)
    EditText mSkinET;
    @BindView(R.id.mScleraRV)
    RecyclerView mScleraRV;
    @BindView(R.id.mScleraET)
    EditText mScleraET;
    @BindView(R.id.mLymphadenET)
    EditText mLymphadenET;
    @BindView(R.id.mLymphadenRV)
    RecyclerView mLymphadenRV;
    @BindView(R.id.mChestBarrelRV)
    RecyclerView mChestBarrelRV;
    @BindView(R.id.mLungBreathRV)
    RecyclerView mLungBreathRV;
    @BindView(R.id.mLungBreathDescriptionET)
    EditText mLungBreathDescriptionET;
    @BindView(R.id.mHeartRateET)
    EditText mHeartRateET;
    @BindView(R.id.mHeartRateTypeRV)
    RecyclerView mHeartRateTypeRV;
    @BindView(R.id.mHeartMurmurRV)
    RecyclerView mHeartMurmurRV;
    @BindView(R.id.mHeartmurmurET)
    EditText mHeartmurmurET;
    @BindView(R.id.mAbdominalTendernessRV)
    RecyclerView mAbdominalTendernessRV;
    @BindView(R.id.mAbdominalTendernessET)
    EditText mAbdominalTendernessET;
    @BindView(R.id.mAbdominalMassRV)
    RecyclerView mAbdominalMassRV;
    @BindView(R.id.mAbdominalMassET)
    EditText mAbdominalMassET;
    @BindView(R.id.mHepatomegalyRV)
    RecyclerView mHepatomegalyRV;
    @BindView(R.id.mHepatomegalyET)
    EditText mHepatomegalyET;
    @BindView(R.id.mSplenomegalyRV)
    RecyclerView mSplenomegalyRV;
    @BindView(R.id.mSplenomegalyET)
    EditText mSplenomegalyET;
    @BindView(R.id.mLungDullnessRV)
    RecyclerView mLungDullnessRV;
    @BindView(R.id.mLungDullnessET)
    EditText mLungDullnessET;
    @BindView(R.id.mLegsRV)
    RecyclerView mLegsRV;
    @BindView(R.id.mAcrotarsiumRV)
    RecyclerView mAcrotarsiumRV;
    @BindView(R.id.mAnusRV)
    RecyclerView mAnusRV;
    @BindView(R.id.mAnusElseET)
    EditText mAnusElseET;
    @BindView(R.id.mBreastFlowLayout)
    FlowLayout mBreastFlowLayout;
    @BindView(R.id.mBreastElseET)
    EditText mBreastElseET;
    @BindView(R.id.mCervicalRV)
    RecyclerView mCervicalRV;
    @BindView(R.id.mCervixDescriptionET)
    EditText mCervixDescriptionET;
    @BindView(R.id.mAttachmentRV)
    RecyclerView mAttachmentRV;
    @BindView(R.id.mAttachmentDescriptionET)
    EditText mAttachmentDescriptionET;
    @BindView(R.id.mMedicalElseET)
    EditText mMedicalElseET;

    private HealthOfflineCheckEntity mEntity;
    private HealthCheckSelectAdapter mFundusAdapter;
    private HealthCheckSelectAdapter mSkinAdapter;
    private HealthCheckSelectAdapter mScleraAdapter;
    private HealthCheckSelectAdapter mLymphadenAdapter;
    private HealthCheckSelectAdapter mChestBarrelAdapter;
    private HealthCheckSelectAdapter mLungBreathAdapter;
    private HealthCheckSelectAdapter mLungRaleAdapter;
    @BindView(R.id.mLungRaleRV)
    RecyclerView mLungRaleRV;
    @BindView(R.id.mLungRaleDescriptionET)
    EditText mLungRaleDescriptionET;
    private HealthCheckSelectAdapter mHeartRateTypeAdapter;
    private HealthCheckSelectAdapter mHeartMurmurAdapter;
    private HealthCheckSelectAdapter mAbdominalTendernessAdapter;
    private HealthCheckSelectAdapter mAbdominalMassAdapter;
    private HealthCheckSelectAdapter mHepatomegalyAdapter;
    private HealthCheckSelectAdapter mSplenomegalyAdapter;
    private HealthCheckSelectAdapter mLungDullnessAdapter;
    private HealthCheckSelectAdapter mLegsAdapter;
    private HealthCheckSelectAdapter mAcrotarsiumAdapter;
    private HealthCheckSelectAdapter mAnusAdapter;
    private HealthCheckSelectAdapter mVaginaAdapter;
    private HealthCheckSelectAdapter mCervicalAdapter;
    private HealthCheckSelectAdapter mUterusAdapter;
    private HealthCheckSelectAdapter mAttachmentAdapter;

    private void initChatiLayout() {
        //胸腹部
        //眼底
        mFundusRV.setLayoutManager(new GridLayoutManager(this, 2));
        mFundusAdapter = new HealthCheckSelectAdapter(this, getFundusList(mEntity.getFundus()));
        mFundusAdapter.setOtherListener(new HealthCheckSelectAdapter.OtherListener() {
            @Override
            public void openOrClose(boolean isShow) {
                mFundusET.setVisibility(isShow ? View.VISIBLE : View.GONE);
            }
        });
        mFundusRV.setAdapter(mFundusAdapter);
        if (mFundusAdapter.getSelectByPosition(1)) {
            mFundusET.setVisibility(View.VISIBLE);
            fillString(mFundusET, mEntity.getEyeExamination());
        } else {
            mFundusET.setVisibility(View.GONE);
        }
        //皮肤
        mSkinRV.setLayoutManager(new GridLayoutManager(this, 2));
        mSkinAdapter = new HealthCheckSelectAdapter(this, getSkinList(mEntity.getSkin()));
        mSkinAdapter.setOtherListener(new HealthCheckSelectAdapter.OtherListener() {
            @Override
            public void openOrClose(boolean isShow) {
                mSkinET.setVisibility(isShow ? View.VISIBLE : View.GONE);
            }
        });
        mSkinRV.setAdapter(mSkinAdapter);
        if(mSkinAdapter.selectLastOne()){
            mSkinET.setVisibility(View.VISIBLE);
            fillString(mSkinET, mEntity.getSkinElse());
        }else{
            mSkinET.setVisibility(View.GONE);
        }
        //巩膜
        mScleraRV.setLayoutManager(new GridLayoutManager(this, 2));
        mScleraAdapter = new HealthCheckSelectAdapter(this, getScleraList(mEntity.getSclera()));
        mScleraAdapter.setOtherListener(new HealthCheckSelectAdapter.OtherListener() {
            @Override
            public void openOrClose(boolean isShow) {
                mScleraET.setVisibility(isShow ? View.VISIBLE : View.GONE);
            }
        });
        mScleraRV.setAdapter(mScleraAdapter);
        if(mScleraAdapter.selectLastOne()){
            mScleraET.setVisibility(View.VISIBLE);
            fillString(mScleraET, mEntity.getScleraElse());
        }else{
            mScleraET.setVisibility(View.GONE);
        }
        //淋巴结
        mLymphadenRV.setLayoutManager(new GridLayoutManager(this, 2));
        mLymphadenAdapter = new HealthCheckSelectAdapter(this, getLymphadenList(mEntity.getLymphaden()));
        mLymphadenAdapter.setOtherListener(new HealthCheckSelectAdapter.OtherListener() {
            @Override
            public void openOrClose(boolean isShow) {
                mLymphadenET.setVisibility(isShow ? View.VISIBLE : View.GONE);
            }
        });
        mLymphadenRV.setAdapter(mLymphadenAdapter);
        if(mLymphadenAdapter.selectLastOne()){
            mLymphadenET.setVisibility(View.VISIBLE);
            fillString(mLymphadenET, mEntity.getLymphadenElse());
        }else{
            mLymphadenET.setVisibility(View.GONE);
        }
        //胸廓
        mChestBarrelRV.setLayoutManager(new GridLayoutManager(this, 2));
        mChestBarrelAdapter = new HealthCheckSelectAdapter(this, getChestBarrelList(mEntity.getChestBarrel()));
        mChestBarrelRV.setAdapter(mChestBarrelAdapter);
        //肺部
        //呼吸音
        mLungBreathRV.setLayoutManager(new GridLayoutManager(this, 2));
        mLungBreathAdapter = new HealthCheckSelectAdapter(this, getLungBreathList(mEntity.getLungBreath()));
        mLungBreathAdapter.setOtherListener(new HealthCheckSelectAdapter.OtherListener() {
            @Override
            public void openOrClose(boolean isShow) {
                mLungBreathDescriptionET.setVisibility(isShow ? View.VISIBLE : View.GONE);
            }
        });
        mLungBreathRV.setAdapter(mLungBreathAdapter);
        if(mLungBreathAdapter.selectLastOne()){
            mLungBreathDescriptionET.setVisibility(View.VISIBLE);
            fillString(mLungBreathDescriptionET, mEntity.getLungBreathDescription());
        }else{
            mLungBreathDescriptionET.setVisibility(View.GONE);
        }


        //啰音
        mLungRaleRV.setLayoutManager(new GridLayoutManager(this, 2));
        mLungRaleAdapter = new HealthCheckSelectAdapter(this, getLungRaleList(mEntity.getLungRale()));
        mLungRaleAdapter.setOtherListener(new HealthCheckSelectAdapter.OtherListener() {
            @Override
            public void openOrClose(boolean isShow) {
                mLungRaleDescriptionET.setVisibility(isShow ? View.VISIBLE : View.GONE);
            }
        });

        mLungRaleRV.setAdapter(mLungRaleAdapter);
        if(mLungRaleAdapter.selectLastOne()){
            mLungRaleDescriptionET.setVisibility(View.VISIBLE);
            fillString(mLungRaleDescriptionET, mEntity.getLungRaleDescription());
        }else{
            mLungRaleDescriptionET.setVisibility(View.GONE);
        }
        //心脏
        //心率
        fillFloat(mHeartRateET, mEntity.getHeartRate());
        //心率不齐
        mHeartRateTypeRV.setLayoutManager(new GridLayoutManager(this, 2));
        mHeartRateTypeAdapter = new HealthCheckSelectAdapter(this, getHeartRateTypeList(mEntity.getHeartRateType()));
        mHeartRateTypeRV.setAdapter(mHeartRateTypeAdapter);
        //杂音
        mHeartMurmurRV.setLayoutManager(new GridLayoutManager(this, 2));
        mHeartMurmurAdapter = new HealthCheckSelectAdapter(this, getHeartMurmurList(mEntity.getHeartMurmur()));
        mHeartMurmurAdapter.setOtherListener(new HealthCheckSelectAdapter.OtherListener() {
            @Override
            public void openOrClose(boolean isShow) {
                mHeartmurmurET.setVisibility(isShow ? View.VISIBLE : View.GONE);
            }
        });
        mHeartMurmurRV.setAdapter(mHeartMurmurAdapter);
        if(mHeartMurmurAdapter.selectLastOne()){
            mHeartmurmurET.setVisibility(View.VISIBLE);
            fillString(mHeartmurmurET, mEntity.getHeartmurmur());
        }else{
            mHeartmurmurET.setVisibility(View.GONE);
        }
        //腹部
        //腹部压痛
        mAbdominalTendernessRV.setLayoutManager(new GridLayoutManager(this, 2));
        mAbdominalTendernessAdapter = new HealthCheckSelectAdapter(this, getAbdominalTendernessList(mEntity.getAbdominalTenderness()));
        mAbdominalTendernessAdapter.setOtherListener(new HealthCheckSelectAdapter.OtherListener() {
            @Override
            public void openOrClose(boolean isShow) {
                mAbdominalTendernessET.setVisibility(isShow ? View.VISIBLE : View.GONE);
            }
        });
        mAbdominalTendernessRV.setAdapter(mAbdominalTendernessAdapter);
        if(mAbdominalTendernessAdapter.selectLastOne()){
            mAbdominalTendernessET.setVisibility(View.VISIBLE);
            fillString(mAbdominalTendernessET, mEntity.getTendernessDescription());
        }else{
            mAbdominalTendernessET.setVisibility(View.GONE);
        }
        //腹部包块
        mAbdominalMassRV.setLayoutManager(new GridLayoutManager(this, 2));
        mAbdominalMassAdapter = new HealthCheckSelectAdapter(this, getAbdominalMassList(mEntity.getAbdominalMass()));
        mAbdominalMassAdapter.setOtherListener(new HealthCheckSelectAdapter.OtherListener() {
            @Override
            public void openOrClose(boolean isShow) {
                mAbdominalMassET.setVisibility(isShow ? View.VISIBLE : View.GONE);
            }
        });
        mAbdominalMassRV.setAdapter(mAbdominalMassAdapter);
        if(mAbdominalMassAdapter.selectLastOne()){
            mAbdominalMassET.setVisibility(View.VISIBLE);
            fillString(mAbdominalMassET, mEntity.getMassDescription());
        }else{
            mAbdominalMassET.setVisibility(View.GONE);
        }
        //肝大
        mHepatomegalyRV.setLayoutManager(new GridLayoutManager(this, 2));
        mHepatomegalyAdapter = new HealthCheckSelectAdapter(this, getHepatomegalyList(mEntity.getHepatomegaly()));
        mHepatomegalyAdapter.setOtherListener(new HealthCheckSelectAdapter.OtherListener() {
            @Override
            public void openOrClose(boolean isShow) {
                mHepatomegalyET.setVisibility(isShow ? View.VISIBLE : View.GONE);
            }
        });
        mHepatomegalyRV.setAdapter(mHepatomegalyAdapter);
        if(mHepatomegalyAdapter.selectLastOne()){
            mHepatomegalyET.setVisibility(View.VISIBLE);
            fillString(mHepatomegalyET, mEntity.getHepatomegalyDescription());
        }else{
            mHepatomegalyET.setVisibility(View.GONE);
        }
        //脾大
        mSplenomegalyRV.setLayoutManager(new GridLayoutManager(this, 2));
        mSplenomegalyAdapter = new HealthCheckSelectAdapter(this, getSplenomegalyList(mEntity.getSplenomegaly()));
        mSplenomegalyAdapter.setOtherListener(new HealthCheckSelectAdapter.OtherListener() {
            @Override
            public void openOrClose(boolean isShow) {
                mSplenomegalyET.setVisibility(isShow ? View.VISIBLE : View.GONE);
            }
        });
        mSplenomegalyRV.setAdapter(mSplenomegalyAdapter);
        if(mSplenomegalyAdapter.selectLastOne()){
            mSplenomegalyET.setVisibility(View.VISIBLE);
            fillString(mSplenomegalyET, mEntity.getSplenomegalyDescription());
        }else{
            mSplenomegalyET.setVisibility(View.GONE);
        }
        //肺部皮音
        mLungDullnessRV.setLayoutManager(new GridLayoutManager(this, 2));
        mLungDullnessAdapter = new HealthCheckSelectAdapter(this, getLungDullnessList(mEntity.getLungDullness()));
        mLungDullnessAdapter.setOtherListener(new HealthCheckSelectAdapter.OtherListener() {
            @Override
            public void openOrClose(boolean isShow) {
                mLungDullnessET.setVisibility(isShow ? View.VISIBLE : View.GONE);
            }
        });
        mLungDullnessRV.setAdapter(mLungDullnessAdapter);
        if(mLungDullnessAdapter.selectLastOne()){
            mLungDullnessET.setVisibility(View.VISIBLE);
            fillString(mLungDullnessET, mEntity.getLungDullnessDescription());
        }else{
            mLungDullnessET.setVisibility(View.GONE);
        }
        //四肢检查
        //下肢水肿
        mLegsRV.setLayoutManager(new GridLayoutManager(this, 2));
        mLegsAdapter = new HealthCheckSelectAdapter(this, getLegsList(mEntity.getLegs()));
        mLegsRV.setAdapter(mLegsAdapter);
        //四肢
        mAcrotarsiumRV.setLayoutManager(new LinearLayoutManager(this));
        mAcrotarsiumAdapter = new HealthCheckSelectAdapter(this, getAcrotarsiumList(mEntity.getAcrotarsium()));
        mAcrotarsiumRV.setAdapter(mAcrotarsiumAdapter);
        //妇科检查
        //肛门指诊
        mAnusRV.setLayoutManager(new GridLayoutManager(this, 2));
        mAnusAdapter = new HealthCheckSelectAdapter(this, getAnusList(mEntity.getAnus()));
        mAnusAdapter.setOtherListener(new HealthCheckSelectAdapter.OtherListener() {
            @Override
            public void openOrClose(boolean isShow) {
                mAnusElseET.setVisibility(isShow ? View.VISIBLE : View.GONE);
            }
        });
        mAnusRV.setAdapter(mAnusAdapter);
        if(mAnusAdapter.selectLastOne()){
            mAnusElseET.setVisibility(View.VISIBLE);
            fillString(mAnusElseET, mEntity.getAnusElse());
        }else{
            mAnusElseET.setVisibility(View.GONE);
        }
        //乳房
        mBreastFlowLayout.setFlowLayout(getBreastList(mEntity.getBreast()));
        mBreastFlowLayout.setOtherListener(new FlowLayout.OtherListener() {
            @Override
            public void openOrClose(boolean isShow) {
                mBreastElseET.setVisibility(isShow ? View.VISIBLE : View.GONE);
            }
        });
        if(mBreastFlowLayout.selectLastOne()){
            mBreastElseET.setVisibility(View.VISIBLE);
            fillString(mBreastElseET, mEntity.getBreastElse());
        }else{
            mBreastElseET.setVisibility(View.GONE);
        }
        //外阴
        mVulvaRV.setLayoutManager(new GridLayoutManager(this, 2));
        mVulvaAdapter = new HealthCheckSelectAdapter(this, getVulvaList(mEntity.getVulva()));
        mVulvaAdapter.setOtherListener(new HealthCheckSelectAdapter.OtherListener() {
            @Override
            public void openOrClose(boolean isShow) {
                mVulvaDescriptionET.setVisibility(isShow ? View.VISIBLE : View.GONE);
            }
        });
        mVulvaRV.setAdapter(mVulvaAdapter);
        if(mVulvaAdapter.selectLastOne()){
            mVulvaDescriptionET.setVisibility(View.VISIBLE);
            fillString(mVulvaDescriptionET, mEntity.getVulvaDescription());
        }else{
            mVulvaDescriptionET.setVisibility(View.GONE);
        }
        //阴道
        mVaginaRV.setLayoutManager(new GridLayoutManager(this, 2));
        mVaginaAdapter = new HealthCheckSelectAdapter(this, getVaginaList(mEntity.getVagina()));
        mVaginaAdapter.setOtherListener(new HealthCheckSelectAdapter.OtherListener() {
            @Override
            public void openOrClose(boolean isShow) {
                mVaginaDescriptionET.setVisibility(isShow ? View.VISIBLE : View.GONE);
            }
        });
        mVaginaRV.setAdapter(mVaginaAdapter);
        if(mVaginaAdapter.selectLastOne()){
            mVaginaDescriptionET.setVisibility(View.VISIBLE);
            fillString(mVaginaDescriptionET, mEntity.getVaginaDescription());
        }else{
            mVaginaDescriptionET.setVisibility(View.GONE);
        }
        //宫颈
        mCervicalRV.setLayoutManager(new GridLayoutManager(this, 2));
        mCervicalAdapter = new HealthCheckSelectAdapter(this, getCervicalList(mEntity.getCervical()));
        mCervicalAdapter.setOtherListener(new HealthCheckSelectAdapter.OtherListener() {
            @Override
            public void openOrClose(boolean isShow) {
                mCervixDescriptionET.setVisibility(isShow ? View.VISIBLE : View.GONE);
            }
        });
        mCervicalRV.setAdapter(mCervicalAdapter);
        if(mCervicalAdapter.selectLastOne()){
            mCervixDescriptionET.setVisibility(View.VISIBLE);
            fillString(mCervixDescriptionET, mEntity.getCervixDescription());
        }else{
            mCervixDescriptionET.setVisibility(View.GONE);
        }
        //子宫
        mUterusRV.setLayoutManager(new GridLayoutManager(this, 2));
        mUterusAdapter = new HealthCheckSelectAdapter(this, getUterusList(mEntity.getUterus()));
        mUterusAdapter.setOtherListener(new HealthCheckSelectAdapter.OtherListener() {
            @Override
            public void openOrClose(boolean isShow) {
                mUterusDescriptionET.setVisibility(isShow ? View.VISIBLE : View.GONE);
            }
        });
        mUterusRV.setAdapter(mUterusAdapter);
        if(mUterusAdapter.selectLastOne()){
            mUterusDescriptionET.setVisibility(View.VISIBLE);
            fillString(mUterusDescriptionET, mEntity.getUterusDescription());
        }else{
            mUterusDescriptionET.setVisibility(View.GONE);
        }
        //附件
        mAttachmentRV.setLayoutManager(new GridLayoutManager(this, 2));
        mAttachmentAdapter = new HealthCheckSelectAdapter(this, getAttachmentList(mEntity.getAttachment()));
        mAttachmentAdapter.setOtherListener(new HealthCheckSelectAdapter.OtherListener() {
            @Override
            public void openOrClose(boolean isShow) {
                mAttachmentDescriptionET.setVisibility(isShow ? View.VISIBLE : View.GONE);
            }
        });
        mAttachmentRV.setAdapter(mAttachmentAdapter);
        if(mAttachmentAdapter.selectLastOne()){
            mAttachmentDescriptionET.setVisibility(View.VISIBLE);
            fillString(mAttachmentDescriptionET, mEntity.getAttachmentDescription());
        }else{
            mAttachmentDescriptionET.setVisibility(View.GONE);
        }
        fillString(mMedicalElseET, mEntity.getMedicalElse());
    }


}
