package com.dratemex.newdoctor.ui.activity.offline;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import com.dratemex.newdoctor.BaseApp;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.entity.OrganEntity;
import com.dratemex.newdoctor.entity.db.HealthCheckDrugEntity;
import com.dratemex.newdoctor.entity.db.HealthCheckHospitalEntity;
import com.dratemex.newdoctor.entity.db.HealthCheckSickbedEntity;
import com.dratemex.newdoctor.entity.db.HealthCheckVaccinateEntity;
import com.dratemex.newdoctor.entity.event.UpdateDataEvent;
import com.dratemex.newdoctor.ui.adapter.HealthCheckSelectAdapter;
import com.dratemex.newdoctor.ui.adapter.HealthCheckSymptomAdapter;
import com.dratemex.newdoctor.ui.base.BaseActivity;
import com.dratemex.newdoctor.ui.widget.FlowLayout;
import com.dratemex.newdoctor.util.CommonUtil;
import com.dratemex.newdoctor.util.ConfigUtil;
import com.dratemex.newdoctor.util.KeyValueUtil;
import com.dratemex.newdoctor.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description:离线体检信息编辑
 */
public class EditHealthOffLineCheckActivity extends BaseActivity {
    private HealthCheckSymptomAdapter healthCheckSymptomAdapter;
    private HealthCheckSelectAdapter mAbdominalMassAdapter;
    @BindView(R.id.mAbdominalMassET)
    EditText mAbdominalMassET;
    private HealthCheckSelectAdapter mAbdominalTendernessAdapter;
    @BindView(R.id.mAbdominalTendernessET)
    EditText mAbdominalTendernessET;
    private HealthCheckSelectAdapter mAcrotarsiumAdapter;
    @BindView(R.id.mAlbuminET)
    EditText mAlbuminET;
    private HealthCheckSelectAdapter mAnusAdapter;
    @BindView(R.id.mAnusElseET)
    EditText mAnusElseET;
    @BindView(R.id.mAstET)
    EditText mAstET;
    private HealthCheckSelectAdapter mAttachmentAdapter;
    @BindView(R.id.mAttachmentDescriptionET)
    EditText mAttachmentDescriptionET;
    @BindView(R.id.mAuxiliaryElseET)
    EditText mAuxiliaryElseET;
    @BindView(R.id.mBBraveryET)
    EditText mBBraveryET;
    @BindView(R.id.mBDescriptionET)
    EditText mBDescriptionET;
    private HealthCheckSelectAdapter mBDryAdapter;
    @BindView(R.id.mBilirubinET)
    EditText mBilirubinET;
    @BindView(R.id.mBingspecialElseET)
    EditText mBingspecialElseET;
    @BindView(R.id.mBingspecialFlowLayout)
    FlowLayout mBingspecialFlowLayout;
    @BindView(R.id.mBloodElseET)
    EditText mBloodElseET;
    @BindView(R.id.mBloodstasisElseET)
    EditText mBloodstasisElseET;
    @BindView(R.id.mBloodstasisFlowLayout)
    FlowLayout mBloodstasisFlowLayout;
    @BindView(R.id.mBreastElseET)
    EditText mBreastElseET;
    @BindView(R.id.mBreastFlowLayout)
    FlowLayout mBreastFlowLayout;
    @BindView(R.id.mBunET)
    EditText mBunET;
    @BindView(R.id.mCerebrovascularElseET)
    EditText mCerebrovascularElseET;
    @BindView(R.id.mCerebrovascularFlowLayout)
    FlowLayout mCerebrovascularFlowLayout;
    private HealthCheckSelectAdapter mCervicalAdapter;
    private HealthCheckSelectAdapter mCervixAdapter;
    @BindView(R.id.mCervixDescriptionET)
    EditText mCervixDescriptionET;
    private HealthCheckSelectAdapter mChemieAdapter;                                               //化学
    @BindView(R.id.mChemieET)
    EditText mChemieET;
    @BindView(R.id.mChemieStepET)
    EditText mChemieStepET;
    private HealthCheckSelectAdapter mChestBarrelAdapter;
    @BindView(R.id.mCholesterolET)
    EditText mCholesterolET;
    @BindView(R.id.mCvdElseSdET)
    EditText mCvdElseSdET;
    @BindView(R.id.mCvdSdFlowLayout)
    FlowLayout mCvdSdFlowLayout;
    private HealthCheckSelectAdapter mDangerAdviceAdapter;
    @BindView(R.id.mDangercontrolET)
    EditText mDangercontrolET;
    @BindView(R.id.mDangercontrolLayout)
    LinearLayout mDangercontrolLayout;
    @BindView(R.id.mDentition2OtherLayout)
    LinearLayout mDentition2OtherLayout;
    @BindView(R.id.mDentition3OtherLayout)
    LinearLayout mDentition3OtherLayout;
    @BindView(R.id.mDentition4OtherLayout)
    LinearLayout mDentition4OtherLayout;
    @BindView(R.id.mDiseaseElseET)
    EditText mDiseaseElseET;
    @BindView(R.id.mDiseaseElseFlowLayout)
    FlowLayout mDiseaseElseFlowLayout;
    @BindView(R.id.mDrinkAgeET)
    EditText mDrinkAgeET;
    @BindView(R.id.mDrinkNumET)
    EditText mDrinkNumET;
    @BindView(R.id.mDrinkTypeFlowLayout)
    FlowLayout mDrinkTypeFlowLayout;
    private HealthCheckSelectAdapter mDrinkingSituationAdapter;
    private HealthCheckSelectAdapter mDustAdapter;                                               //粉尘
    @BindView(R.id.mDustET)
    EditText mDustET;
    @BindView(R.id.mDustStepET)
    EditText mDustStepET;
    private HealthCheckSelectAdapter mEatingHabitsAdapter;
    @BindView(R.id.mEatingHabitsFlowLayout)
    FlowLayout mEatingHabitsFlowLayout;
    @BindView(R.id.mEcgDescriptionET)
    EditText mEcgDescriptionET;
    @BindView(R.id.mEcgFlowLayout)
    FlowLayout mEcgFlowLayout;
    private HealthCheckSelectAdapter mEmitAdapter;                                               //毒物

    private void doCheck() {
        if (TextUtils.isEmpty(mEntity.getPersonalid())) {
            ToastUtil.showCenterToast("请选择随访人员");
            return;
        }
        OrganEntity organInfo = ConfigUtil.getInstance().getOrganInfo();
        mEntity.setInputMan(organInfo.getDoctorUserId());
        mEntity.setCreateorg(organInfo.getOrganCode());
        mEntity.setCreater(organInfo.getDoctorUserId());
        String mFollowtimeStr = mFollowtimeTV.getText().toString();
        if (TextUtils.isEmpty(mFollowtimeStr)) {
            ToastUtil.showToast("请选择随访日期");
            return;
        }
        mEntity.setFollowtime(mFollowtimeStr);
        if (TextUtils.isEmpty(healthCheckSymptomAdapter.getSymptom())) {
            ToastUtil.showToast("请选择症状");
            return;
        }
        mEntity.setMainSymptoms(healthCheckSymptomAdapter.getSymptom());
        mEntity.setElseSymptoms(mOtherSymptomET.getText().toString().trim());
        String mHeatStr = mHeatET.getText().toString().trim();
        if (TextUtils.isEmpty(mHeatStr)) {
            ToastUtil.showToast("请填写体温");
            return;
        }
        mEntity.setHeat(CommonUtil.strToFloat(mHeatStr));
        String mPulseStr = mPulseET.getText().toString().trim();
        if (TextUtils.isEmpty(mPulseStr)) {
            ToastUtil.showToast("请填写脉率");
            return;
        }
        mEntity.setPulse(CommonUtil.strToFloat(mPulseStr));

        String mRespiratoryStr = mRespiratoryET.getText().toString().trim();
        if (TextUtils.isEmpty(mRespiratoryStr)) {
            ToastUtil.showToast("请填写呼吸频率");
            return;
        }
        mEntity.setRespiratory(CommonUtil.strToFloat(mRespiratoryStr));
        String mLeftshousuoyaStr = mLeftshousuoyaET.getText().toString().trim();
        if (TextUtils.isEmpty(mLeftshousuoyaStr)) {
            ToastUtil.showToast("请填写左侧收缩压");
            return;
        }
        mEntity.setLeftshousuoya(CommonUtil.strToFloat(mLeftshousuoyaStr));
        String mLeftshuzhangyaStr = mLeftshuzhangyaET.getText().toString().trim();
        if (TextUtils.isEmpty(mLeftshuzhangyaStr)) {
            ToastUtil.showToast("请填写左侧舒张压");
            return;
        }
        mEntity.setLeftshuzhangya(CommonUtil.strToFloat(mLeftshuzhangyaStr));

        String mRightshousuoyaStr = mRightshousuoyaET.getText().toString().trim();
        if (TextUtils.isEmpty(mRightshousuoyaStr)) {
            ToastUtil.showToast("请填写右侧收缩压");
            return;
        }
        mEntity.setRightshousuoya(CommonUtil.strToFloat(mRightshousuoyaStr));
        String mRightshuzhangyaStr = mRightshuzhangyaET.getText().toString().trim();
        if (TextUtils.isEmpty(mRightshuzhangyaStr)) {
            ToastUtil.showToast("请填写右侧舒张压");
            return;
        }
        mEntity.setRightshuzhangya(CommonUtil.strToFloat(mRightshuzhangyaStr));
        String mHeightStr = mHeightET.getText().toString().trim();
        if (TextUtils.isEmpty(mHeightStr)) {
            ToastUtil.showToast("请填写身高");
            return;
        }
        mEntity.setHeight(CommonUtil.strToFloat(mHeightStr));
        String mWeightStr = mWeightET.getText().toString().trim();
        if (TextUtils.isEmpty(mWeightStr)) {
            ToastUtil.showToast("请填写体重");
            return;
        }
        mEntity.setWeight(CommonUtil.strToFloat(mWeightStr));
        String mWaistlineStr = mWaistlineET.getText().toString().trim();
        if (TextUtils.isEmpty(mWaistlineStr)) {
            ToastUtil.showToast("请填写腰围");
            return;
        }
        mEntity.setWaistline(CommonUtil.strToFloat(mWaistlineStr));
        if (mOldManTV.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(mOldManSelfEvaluationAdapter.getCheck())) {
                ToastUtil.showToast("请进行健康状态自我评估");
                return;
            }
            mEntity.setSelfAssessment(mOldManSelfEvaluationAdapter.getCheck());
            if (TextUtils.isEmpty(mOldManSelfCareSelfEvaluationAdapter.getCheck())) {
                ToastUtil.showToast("请进行生活自理能力自我评估");
                return;
            }
            mEntity.setAbilityAssessment(mOldManSelfCareSelfEvaluationAdapter.getCheck());
            if (TextUtils.isEmpty(mOldManCognitiveAbilityAdapter.getCheck())) {
                ToastUtil.showToast("请进行认知能力评估");
                return;
            }
            mEntity.setCognitiveResulting(mOldManCognitiveAbilityAdapter.getCheck());
            if (TextUtils.isEmpty(mOldManEmotionalStateAdapter.getCheck())) {
                ToastUtil.showToast("请进行情感状态评估");
                return;
            }
            mEntity.setEmotionResult(mOldManEmotionalStateAdapter.getCheck());
        } else {
            selfCareEntity = null;
        }
        if (TextUtils.isEmpty(mTrainingRateAdapter.getCheck())) {
            ToastUtil.showToast("请选择锻炼频率");
            return;
        }
        mEntity.setTrainingRate(mTrainingRateAdapter.getCheck());
        mEntity.setTrainingTime(mTrainingTimeET.getText().toString());
        mEntity.setTrainingTotaltime(mTrainingTotaltimeET.getText().toString());
        mEntity.setTrainingWay(mTrainingWayET.getText().toString());
        if (TextUtils.isEmpty(mEatingHabitsAdapter.getCheck())) {
            ToastUtil.showToast("请选择饮食习惯");
            return;
        }
        mEntity.setFoodHabits(mEatingHabitsAdapter.getCheck());
        mEntity.setFoodHobby(mEatingHabitsFlowLayout.getSelectText());
        if (TextUtils.isEmpty(mSmokingSituationAdapter.getCheck())) {
            ToastUtil.showToast("请选择吸烟情况");
            return;
        }
        mEntity.setSmoke(mSmokingSituationAdapter.getCheck());
        mEntity.setSmokeNum(mSmokeNumET.getText().toString().trim());
        mEntity.setSmokeAges(mSmokeAgeET.getText().toString());
        mEntity.setSmokeAgee(mSmokeAgeeET.getText().toString());
        if (TextUtils.isEmpty(mDrinkingSituationAdapter.getCheck())) {
            ToastUtil.showToast("请选择饮酒频率情况");
            return;
        }
        mEntity.setDrink(mDrinkingSituationAdapter.getCheck());
        mEntity.setDrinkNum(mDrinkNumET.getText().toString().trim());
        mEntity.setNodrink(mIsQuitDrinkingAdapter.getCheck());
        mEntity.setNodrinkAge(mNodrinkAgeET.getText().toString().trim());
        mEntity.setDrinkAge(mDrinkAgeET.getText().toString().trim());
        mEntity.setDrunk(mIsDrunkennessAdapter.getCheck());
        mEntity.setDrinkType(mDrinkTypeFlowLayout.getSelectText());
        mEntity.setDrinkOther(mOtherDrinkTypeET.getText().toString().trim());
        String mIsOccupationalDiseasesStr = mIsOccupationalDiseasesAdapter.getCheck();
        if (TextUtils.isEmpty(mIsOccupationalDiseasesStr)) {
            ToastUtil.showToast("请选择是否有职业病");
            return;
        }
        mEntity.setHazardsBio(mIsOccupationalDiseasesStr);
        if (mIsOccupationalDiseasesAdapter.selectLastOne()) {
            mEntity.setExposeState(mExposeStateET.getText().toString().trim());
            mEntity.setExposeYear(mExposeYearET.getText().toString().trim());
            mEntity.setDust(mDustET.getText().toString().trim());
            mEntity.setDustStepKey(mDustAdapter.getCheck());
            mEntity.setDustStep(mDustStepET.getText().toString().trim());
            mEntity.setEmit(mEmitET.getText().toString().trim());
            mEntity.setEmitStepKey(mEmitAdapter.getCheck());
            mEntity.setEmitStep(mEmitStepET.getText().toString().trim());
            mEntity.setPhy(mPhyET.getText().toString().trim());
            mEntity.setPhyStepKey(mPhyAdapter.getCheck());
            mEntity.setPhyStep(mPhyStepET.getText().toString().trim());
            mEntity.setChemie(mChemieET.getText().toString().trim());
            mEntity.setChemieStepKey(mChemieAdapter.getCheck());
            mEntity.setChemieStep(mChemieStepET.getText().toString().trim());
            mEntity.setOther(mOtherET.getText().toString().trim());
            mEntity.setOtherStepKey(mOtherAdapter.getCheck());
            mEntity.setOtherStep(mOtherStepET.getText().toString().trim());
        }
        if (TextUtils.isEmpty(mLipsAdapter.getCheck())) {
            ToastUtil.showToast("请选择口唇情况");
            return;
        }
        mEntity.setLips(mLipsAdapter.getCheck());
        if (!chiliezhengchang) {
            if (mDentition2OtherLayout.getVisibility() == View.VISIBLE) {
                mEntity.setQueChiLeftUp(mQueChiLeftUpET.getText().toString().trim());
                mEntity.setQueChiRightUp(mQueChiRightUpET.getText().toString().trim());
                mEntity.setQueChiLeftDown(mQueChiLeftDownET.getText().toString().trim());
                mEntity.setQueChiRightDown(mQueChiRightDownET.getText().toString().trim());
            }
            if (mDentition3OtherLayout.getVisibility() == View.VISIBLE) {
                mEntity.setQuChiLeftUp(mQuChiLeftUpET.getText().toString().trim());
                mEntity.setQuChiRightUp(mQuChiRightUpET.getText().toString().trim());
                mEntity.setQuChiLeftDown(mQuChiLeftDownET.getText().toString().trim());
                mEntity.setQuChiRightDown(mQuChiRightDownET.getText().toString().trim());
            }
            if (mDentition4OtherLayout.getVisibility() == View.VISIBLE) {
                mEntity.setYiChiLeftUp(mYiChiLeftUpET.getText().toString().trim());
                mEntity.setYiChiRightUp(mYiChiRightUpET.getText().toString().trim());
                mEntity.setYiChiLeftDown(mYiChiLeftDownET.getText().toString().trim());
                mEntity.setYiChiRightDown(mYiChiRightDownET.getText().toString().trim());
            }
        }
        if (TextUtils.isEmpty(mGorgeAdapter.getCheck())) {
            ToastUtil.showToast("请选择咽部情况");
            return;
        }
        mEntity.setGorge(mGorgeAdapter.getCheck());

        String mLeftnakedStr = mLeftnakedET.getText().toString().trim();
        String mRightnakedStr = mRightnakedET.getText().toString().trim();
        String mLeftcorrectStr = mLeftcorrectET.getText().toString().trim();
        String mRightcorrectStr = mRightcorrectET.getText().toString().trim();
        if (TextUtils.isEmpty(mLeftnakedStr) || TextUtils.isEmpty(mRightnakedStr) ||
                TextUtils.isEmpty(mLeftcorrectStr) || TextUtils.isEmpty(mRightcorrectStr)) {
            ToastUtil.showToast("请完善视力信息");
            return;
        }
        mEntity.setLeftnaked(CommonUtil.strToFloat(mLeftnakedStr));
        mEntity.setRightnaked(CommonUtil.strToFloat(mRightnakedStr));
        mEntity.setLeftcorrect(CommonUtil.strToFloat(mLeftcorrectStr));
        mEntity.setRightcorrect(CommonUtil.strToFloat(mRightcorrectStr));
        if (TextUtils.isEmpty(mHearingAdapter.getCheck())) {
            ToastUtil.showToast("请选择听力情况");
            return;
        }
        mEntity.setHearing(mHearingAdapter.getCheck());
        if (TextUtils.isEmpty(mSportfunctionAdapter.getCheck())) {
            ToastUtil.showToast("请选择运动功能情况");
            return;
        }
        mEntity.setSportfunction(mSportfunctionAdapter.getCheck());
        if (TextUtils.isEmpty(mFundusAdapter.getCheck())) {
            ToastUtil.showToast("请选择眼底情况");
            return;
        }
        mEntity.setFundus(mFundusAdapter.getCheck());
        mEntity.setEyeExamination(mFundusET.getText().toString().trim());
        if (TextUtils.isEmpty(mSkinAdapter.getCheck())) {
            ToastUtil.showToast("请选择皮肤情况");
            return;
        }
        mEntity.setSkin(mSkinAdapter.getCheck());
        mEntity.setSkinElse(mSkinET.getText().toString().trim());
        if (TextUtils.isEmpty(mScleraAdapter.getCheck())) {
            ToastUtil.showToast("请选择巩膜情况");
            return;
        }
        mEntity.setSclera(mScleraAdapter.getCheck());
        mEntity.setScleraElse(mScleraET.getText().toString().trim());
        if (TextUtils.isEmpty(mLymphadenAdapter.getCheck())) {
            ToastUtil.showToast("请选择淋巴结情况");
            return;
        }
        mEntity.setLymphaden(mLymphadenAdapter.getCheck());
        mEntity.setLymphadenElse(mLymphadenET.getText().toString().trim());
        if (TextUtils.isEmpty(mChestBarrelAdapter.getCheck())) {
            ToastUtil.showToast("请选择桶状胸情况");
            return;
        }
        mEntity.setChestBarrel(mChestBarrelAdapter.getCheck());
        if (TextUtils.isEmpty(mLungBreathAdapter.getCheck())) {
            ToastUtil.showToast("请选择呼吸音情况");
            return;
        }
        mEntity.setLungBreath(mLungBreathAdapter.getCheck());
        mEntity.setLungBreathDescription(mLungBreathDescriptionET.getText().toString().trim());
        if (TextUtils.isEmpty(mLungRaleAdapter.getCheck())) {
            ToastUtil.showToast("请选择罗音情况");
            return;
        }
        mEntity.setLungRale(mLungRaleAdapter.getCheck());
        mEntity.setLungRaleDescription(mLungRaleDescriptionET.getText().toString().trim());

        String mHeartRateStr = mHeartRateET.getText().toString().trim();
        if (TextUtils.isEmpty(mHeartRateStr)) {
            ToastUtil.showToast("请输入心率");
            return;
        }
        mEntity.setHeartRate(CommonUtil.strToFloat(mHeartRateStr));
        if (TextUtils.isEmpty(mHeartRateTypeAdapter.getCheck())) {
            ToastUtil.showToast("请选择心律情况");
            return;
        }
        mEntity.setHeartRateType(mHeartRateTypeAdapter.getCheck());
        if (TextUtils.isEmpty(mHeartMurmurAdapter.getCheck())) {
            ToastUtil.showToast("请选择杂音情况");
            return;
        }
        mEntity.setHeartMurmur(mHeartMurmurAdapter.getCheck());
        mEntity.setHeartmurmur(mHeartmurmurET.getText().toString().trim());
        if (TextUtils.isEmpty(mAbdominalTendernessAdapter.getCheck())) {
            ToastUtil.showToast("请选择压痛情况");
            return;
        }
        mEntity.setAbdominalTenderness(mAbdominalTendernessAdapter.getCheck());
        mEntity.setTendernessDescription(mAbdominalTendernessET.getText().toString().trim());
        if (TextUtils.isEmpty(mAbdominalMassAdapter.getCheck())) {
            ToastUtil.showToast("请选择包块情况");
            return;
        }
        mEntity.setAbdominalMass(mAbdominalMassAdapter.getCheck());
        mEntity.setMassDescription(mAbdominalMassET.getText().toString().trim());
        if (TextUtils.isEmpty(mHepatomegalyAdapter.getCheck())) {
            ToastUtil.showToast("请选择肝大情况");
            return;
        }
        mEntity.setHepatomegaly(mHepatomegalyAdapter.getCheck());
        mEntity.setHepatomegalyDescription(mHepatomegalyET.getText().toString().trim());
        if (TextUtils.isEmpty(mSplenomegalyAdapter.getCheck())) {
            ToastUtil.showToast("请选择脾大情况");
            return;
        }
        mEntity.setSplenomegaly(mSplenomegalyAdapter.getCheck());
        mEntity.setSplenomegalyDescription(mSplenomegalyET.getText().toString().trim());
        if (TextUtils.isEmpty(mLungDullnessAdapter.getCheck())) {
            ToastUtil.showToast("请选择移动性浊音情况");
            return;
        }
        mEntity.setLungDullness(mLungDullnessAdapter.getCheck());
        mEntity.setLungDullnessDescription(mLungDullnessET.getText().toString().trim());
        if (TextUtils.isEmpty(mLegsAdapter.getCheck())) {
            ToastUtil.showToast("请选择下肢水肿情况");
            return;
        }
        mEntity.setLegs(mLegsAdapter.getCheck());
        if (TextUtils.isEmpty(mAcrotarsiumAdapter.getCheck())) {
            ToastUtil.showToast("请选择足背动脉搏动情况");
            return;
        }
        mEntity.setAcrotarsium(mAcrotarsiumAdapter.getCheck());
        mEntity.setAnus(mAnusAdapter.getCheck());
        mEntity.setAnusElse(mAnusElseET.getText().toString().trim());
        mEntity.setBreast(mBreastFlowLayout.getSelectText());
        mEntity.setBreastElse(mBreastElseET.getText().toString().trim());
        mEntity.setVulva(mVulvaAdapter.getCheck());
        mEntity.setVulvaDescription(mVulvaDescriptionET.getText().toString().trim());
        mEntity.setVagina(mVaginaAdapter.getCheck());
        mEntity.setVaginaDescription(mVaginaDescriptionET.getText().toString().trim());
        mEntity.setCervical(mCervicalAdapter.getCheck());
        mEntity.setCervixDescription(mCervixDescriptionET.getText().toString().trim());
        mEntity.setUterus(mUterusAdapter.getCheck());
        mEntity.setUterusDescription(mUterusDescriptionET.getText().toString().trim());
        mEntity.setAttachment(mAttachmentAdapter.getCheck());
        mEntity.setAttachmentDescription(mAttachmentDescriptionET.getText().toString().trim());
        mEntity.setMedicalElse(mMedicalElseET.getText().toString().trim());
        String niaoMianBaiStr = KeyValueUtil.getHealthCheckNiaojian(mProSP.getSelectedItemPosition());
        if (TextUtils.isEmpty(niaoMianBaiStr)) {
            ToastUtil.showToast("请选择尿蛋白");
            return;
        }
        mEntity.setPro(niaoMianBaiStr);
        String niaoTangStr = KeyValueUtil.getHealthCheckNiaojian(mGluSP.getSelectedItemPosition());
        if (TextUtils.isEmpty(niaoTangStr)) {
            ToastUtil.showToast("请选择尿糖");
            return;
        }
        mEntity.setGlu(niaoTangStr);
        String mKetSPStr = KeyValueUtil.getHealthCheckNiaojian(mKetSP.getSelectedItemPosition());
        if (TextUtils.isEmpty(mKetSPStr)) {
            ToastUtil.showToast("请选择尿酮体");
            return;
        }
        mEntity.setKet(mKetSPStr);
        String mErySPStr = KeyValueUtil.getHealthCheckNiaojian(mErySP.getSelectedItemPosition());
        if (TextUtils.isEmpty(mErySPStr)) {
            ToastUtil.showToast("请选择尿潜血");
            return;
        }
        mEntity.setEry(mErySPStr);
        String mUrineElseStr = mUrineElseET.getText().toString().trim();
        mEntity.setUrineElse(mUrineElseStr);
        String mHemoglobinStr = mHemoglobinET.getText().toString().trim();
        if (TextUtils.isEmpty(mHemoglobinStr)) {
            ToastUtil.showToast("请填写血红蛋白");
            return;
        }
        mEntity.setHemoglobin(CommonUtil.strToFloat(mHemoglobinStr));
        String mLeukocyteStr = mLeukocyteET.getText().toString().trim();
        if (TextUtils.isEmpty(mLeukocyteStr)) {
            ToastUtil.showToast("请填写白细胞");
            return;
        }
        mEntity.setLeukocyte(CommonUtil.strToFloat(mLeukocyteStr));
        String mPlateletStr = mPlateletET.getText().toString().trim();
        if (TextUtils.isEmpty(mPlateletStr)) {
            ToastUtil.showToast("请输入血小板");
            return;
        }
        mEntity.setPlatelet(CommonUtil.strToFloat(mPlateletStr));
        String mBloodElseStr = mBloodElseET.getText().toString().trim();
        mEntity.setBloodElse(mBloodElseStr);
        String mFbgStr = mFbgET.getText().toString().trim();
        if (TextUtils.isEmpty(mFbgStr)) {
            ToastUtil.showToast("请输入空腹血糖");
            return;
        }
        mEntity.setFbg(CommonUtil.strToFloat(mFbgStr));
        String mMalbStr = mMalbET.getText().toString().trim();
        mEntity.setMalb(CommonUtil.strToFloat(mMalbStr));
        mEntity.setStoolBlood(mStoolBloodAdapter.getCheck());
        String mHbalcStr = mHbalcET.getText().toString().trim();
        mEntity.setHbalc(CommonUtil.strToFloat(mHbalcStr));
        mEntity.setHbsag(mHbsagAdapter.getCheck());
        String mSerumAltStr = mSerumAltET.getText().toString().trim();
        if (TextUtils.isEmpty(mSerumAltStr)) {
            ToastUtil.showToast("请输入血清谷丙转氨酶");
            return;
        }
        mEntity.setSerumAlt(CommonUtil.strToFloat(mSerumAltStr));
        String mAstStr = mAstET.getText().toString().trim();
        if (TextUtils.isEmpty(mAstStr)) {
            ToastUtil.showToast("请输入血清谷草转氨酶");
            return;
        }
        mEntity.setAst(CommonUtil.strToFloat(mAstStr));
        String mAlbuminStr = mAlbuminET.getText().toString().trim();
        mEntity.setAlbumin(CommonUtil.strToFloat(mAlbuminStr));
        String mTbilStr = mTbilET.getText().toString().trim();
        if (TextUtils.isEmpty(mTbilStr)) {
            ToastUtil.showToast("请输入总胆红素");
            return;
        }
        mEntity.setTbil(CommonUtil.strToFloat(mTbilStr));
        String mBilirubinStr = mBilirubinET.getText().toString().trim();
        mEntity.setBilirubin(CommonUtil.strToFloat(mBilirubinStr));
        String mScrStr = mScrET.getText().toString().trim();
        if (TextUtils.isEmpty(mScrStr)) {
            ToastUtil.showToast("请输入血清肌酐");
            return;
        }
        mEntity.setScr(CommonUtil.strToFloat(mScrStr));
        String mBunStr = mBunET.getText().toString().trim();
        if (TextUtils.isEmpty(mBunStr)) {
            ToastUtil.showToast("请输入血尿素");
            return;
        }
        mEntity.setBun(CommonUtil.strToFloat(mBunStr));
        String mPotassiumStr = mPotassiumET.getText().toString().trim();
        mEntity.setPotassium(CommonUtil.strToFloat(mPotassiumStr));
        String mSodiumStr = mSodiumET.getText().toString().trim();
        mEntity.setSodium(CommonUtil.strToFloat(mSodiumStr));
        String mCholesterolStr = mCholesterolET.getText().toString().trim();
        if (TextUtils.isEmpty(mCholesterolStr)) {
            ToastUtil.showToast("请输入总胆固醇");
            return;
        }
        mEntity.setCholesterol(CommonUtil.strToFloat(mCholesterolStr));
        String mTriglyceridesStr = mTriglyceridesET.getText().toString().trim();
        if (TextUtils.isEmpty(mTriglyceridesStr)) {
            ToastUtil.showToast("请输入甘油三脂");
            return;
        }
        mEntity.setTriglycerides(CommonUtil.strToFloat(mTriglyceridesStr));
        String mLdlStr = mLdlET.getText().toString().trim();
        if (TextUtils.isEmpty(mLdlStr)) {
            ToastUtil.showToast("请输入血清低密度脂蛋白胆固醇");
            return;
        }
        mEntity.setLdl(CommonUtil.strToFloat(mLdlStr));
        String mHdlStr = mHdlET.getText().toString().trim();
        if (TextUtils.isEmpty(mHdlStr)) {
            ToastUtil.showToast("请输入血清高密度脂蛋白胆固醇");
            return;
        }
        mEntity.setHdl(CommonUtil.strToFloat(mHdlStr));
        if (TextUtils.isEmpty(mEcgFlowLayout.getSelectText())) {
            ToastUtil.showToast("请选择心电图情况");
            return;
        }
        mEntity.setEcgSd(mEcgFlowLayout.getSelectText());
        mEntity.setEcgDescriptionSd(mEcgDescriptionET.getText().toString().trim());
        mEntity.setXRay(mXRayAdapter.getCheck());
        mEntity.setXRayElse(mXRayElseET.getText().toString().trim());
        mEntity.setBComprehensive(mbComprehensiveAdapter.getCheck());
        mEntity.setBDescription(mBDescriptionET.getText().toString().trim());
        mEntity.setBDry(mBDryAdapter.getCheck());
        mEntity.setBBravery(mBBraveryET.getText().toString().trim());
        mEntity.setCervix(mCervixAdapter.getCheck());
        mEntity.setPapsmear(mPapsmearET.getText().toString().trim());
        mEntity.setAuxiliaryElse(mAuxiliaryElseET.getText().toString().trim());
        if (mItemTCMConstitutionLayout.getVisibility() == View.VISIBLE) {
            if (tcmEntity == null) {
                ToastUtil.showToast("请填写中医体质调查问卷");
                return;
            }
            tcmEntity.setQixuCheckBox(mQideficiencyFlowLayout.getSelectText());
            tcmEntity.setQixuother(mQideficiencyElseET.getText().toString().trim());
            tcmEntity.setYangxuCheckBox(mYangdeficiencyFlowLayout.getSelectText());
            tcmEntity.setYangxuother(mYangdeficiencyElseET.getText().toString().trim());
            tcmEntity.setYinxuCheckBox(mYindeficiencyFlowLayout.getSelectText());
            tcmEntity.setYinxuother(mYindeficiencyElseET.getText().toString().trim());
            tcmEntity.setTanshiCheckBox(mPhlegmFlowLayout.getSelectText());
            tcmEntity.setTanshiother(mPhlegmElseET.getText().toString().trim());
            tcmEntity.setShireCheckBox(mHeatqualityFlowLayout.getSelectText());
            tcmEntity.setShireother(mHeatqualityElseET.getText().toString().trim());
            tcmEntity.setXueyuCheckBox(mBloodstasisFlowLayout.getSelectText());
            tcmEntity.setXueyuother(mBloodstasisElseET.getText().toString().trim());
            tcmEntity.setQiyuCheckBox(mQiconstraintFlowLayout.getSelectText());
            tcmEntity.setQiyuother(mQiconstraintElseET.getText().toString().trim());
            tcmEntity.setTebingCheckBox(mBingspecialFlowLayout.getSelectText());
            tcmEntity.setTebingother(mBingspecialElseET.getText().toString().trim());
            tcmEntity.setPingheCheckBox(mMildFlowLayout.getSelectText());
            tcmEntity.setPingheother(mMildElseET.getText().toString().trim());
        } else {
            tcmEntity = null;
        }

        if (TextUtils.isEmpty(mCerebrovascularFlowLayout.getSelectText())) {
            ToastUtil.showToast("请选择脑血管疾病情况");
            return;
        }
        mEntity.setCerebrovascular(mCerebrovascularFlowLayout.getSelectText());
        mEntity.setCerebrovascularElse(mCerebrovascularElseET.getText().toString().trim());
        if (TextUtils.isEmpty(mKidneyFlowLayout.getSelectText())) {
            ToastUtil.showToast("请选择肾脏疾病情况");
            return;
        }
        mEntity.setKidney(mKidneyFlowLayout.getSelectText());
        mEntity.setRenalElse(mRenalElseET.getText().toString().trim());
        if (TextUtils.isEmpty(mCvdSdFlowLayout.getSelectText())) {
            ToastUtil.showToast("请选择心血管疾病情况");
            return;
        }
        mEntity.setCvdSd(mCvdSdFlowLayout.getSelectText());
        mEntity.setCvdElseSd(mCvdElseSdET.getText().toString().trim());
        if (TextUtils.isEmpty(mVasculardiseaseFlowLayout.getSelectText())) {
            ToastUtil.showToast("请选择血管疾病情况");
            return;
        }
        mEntity.setVasculardisease(mVasculardiseaseFlowLayout.getSelectText());
        mEntity.setVasculardiseaseElse(mVasculardiseaseElseET.getText().toString().trim());
        if (TextUtils.isEmpty(mEyediseaseFlowLayout.getSelectText())) {
            ToastUtil.showToast("请选择眼部疾病情况");
            return;
        }
        mEntity.setEyedisease(mEyediseaseFlowLayout.getSelectText());
        mEntity.setEyediseaseElse(mEyediseaseElseET.getText().toString().trim());
        if (TextUtils.isEmpty(mNeuropathyFlowLayout.getSelectText())) {
            ToastUtil.showToast("请选择神经系统疾病情况");
            return;
        }
        mEntity.setNeuropathySd(mNeuropathyFlowLayout.getSelectText());
        mEntity.setNeuropathyElseSd(mNeuropathyET.getText().toString().trim());
        if (TextUtils.isEmpty(mDiseaseElseFlowLayout.getSelectText())) {
            ToastUtil.showToast("请选择其他系统疾病情况");
            return;
        }
        mEntity.setDiseaseElseSd(mDiseaseElseFlowLayout.getSelectText());
        mEntity.setDiseaseElseDescSd(mDiseaseElseET.getText().toString().trim());

        mEntity.setHealthAssessment(mHealthAssessmentAdapter.getCheck());
        if (mHealthAssessmentAdapter.selectLastOne()) {
            mEntity.setHealthexception1(mHealthexception1ET.getText().toString().trim());
            mEntity.setHealthexception2(mHealthexception2ET.getText().toString().trim());
            mEntity.setHealthexception3(mHealthexception3ET.getText().toString().trim());
            mEntity.setHealthexception4(mHealthexception4ET.getText().toString().trim());
        } else {
            mEntity.setHealthexception1("");
            mEntity.setHealthexception2("");
            mEntity.setHealthexception3("");
            mEntity.setHealthexception4("");
        }

        mEntity.setHealthGuide(mHealthGuideFlowLayout.getSelectText());

        String mDangerAdviceStr = mDangerAdviceAdapter.getCheck();
        if (mDangerAdviceAdapter.selectLastOne()) {
            mEntity.setTargetweight(mTargetweightET.getText().toString().trim());
        } else {
            mEntity.setTargetweight("");
        }
        if (mVaccinationLayout.getVisibility() == View.VISIBLE) {
            mEntity.setVaccination(mVaccinationET.getText().toString().trim());
            if (TextUtils.isEmpty(mDangerAdviceStr)) {
                mDangerAdviceStr = mDangerAdviceStr + "DM100-34_6";
            } else {
                mDangerAdviceStr = mDangerAdviceStr + ",DM100-34_6";
            }
        } else {
            mEntity.setVaccination("");
        }
        if (mDangercontrolLayout.getVisibility() == View.VISIBLE) {
            mEntity.setDangercontrol(mDangercontrolET.getText().toString().trim());
            if (TextUtils.isEmpty(mDangerAdviceStr)) {
                mDangerAdviceStr = mDangerAdviceStr + "DM100-34_7";
            } else {
                mDangerAdviceStr = mDangerAdviceStr + ",DM100-34_7";
            }
        } else {
            mEntity.setDangercontrol("");
        }
        mEntity.setDangerAdvice(mDangerAdviceStr);
        long millis = System.currentTimeMillis();
        if (tcmEntity != null) {
            tcmEntity.setId(millis);
            mEntity.setTcmId(tcmEntity.getId());
        }
        if (selfCareEntity != null) {
            selfCareEntity.setId(millis + 1);
            mEntity.setSelfCareId(selfCareEntity.getId());
        }
        mEntity.setId(null);
        BaseApp.mApp.getDaoSession().getHealthOfflineCheckEntityDao().insert(mEntity);
        if (tcmEntity != null) {
            BaseApp.mApp.getDaoSession().getTCMEntityDao().insert(tcmEntity);
        }
        if (selfCareEntity != null) {
            BaseApp.mApp.getDaoSession().getHealthCheckOldmanSelfCareEntityDao().insert(selfCareEntity);
        }
        for (int i = 0; i < mHospitalListLayout.getChildCount(); i++) {
            View view = mHospitalListLayout.getChildAt(i);
            TextView mInDataTV = (TextView) view.findViewById(R.id.mInDataTV);
            TextView mOutDataTV = (TextView) view.findViewById(R.id.mOutDataTV);
            EditText mReasonET = (EditText) view.findViewById(R.id.mReasonET);
            EditText mHosNameET = (EditText) view.findViewById(R.id.mHosNameET);
            EditText mMedicalRecordET = (EditText) view.findViewById(R.id.mMedicalRecordET);
            HealthCheckHospitalEntity entity = new HealthCheckHospitalEntity();
            entity.setInDate(mInDataTV.getText().toString().trim());
            entity.setOutDate(mOutDataTV.getText().toString().trim());
            entity.setReason(mReasonET.getText().toString().trim());
            entity.setHosName(mHosNameET.getText().toString().trim());
            entity.setMedicalRecord(mMedicalRecordET.getText().toString().trim());
            entity.setHospitalId(mEntity.getId());
            BaseApp.mApp.getDaoSession().getHealthCheckHospitalEntityDao().insert(entity);
        }
        for (int i = 0; i < mSickbedListLayout.getChildCount(); i++) {
            View view = mSickbedListLayout.getChildAt(i);
            TextView mSickbedDateTV = (TextView) view.findViewById(R.id.mSickbedDateTV);
            TextView mRemoveDateTV = (TextView) view.findViewById(R.id.mRemoveDateTV);
            EditText mSickbedCauseET = (EditText) view.findViewById(R.id.mSickbedCauseET);
            EditText mHospitalET = (EditText) view.findViewById(R.id.mHospitalET);
            EditText mMedicalRecordET = (EditText) view.findViewById(R.id.mMedicalRecordET);
            HealthCheckSickbedEntity entity = new HealthCheckSickbedEntity();
            entity.setSickbedDate(mSickbedDateTV.getText().toString().trim());
            entity.setRemoveDate(mRemoveDateTV.getText().toString().trim());
            entity.setSickbedCause(mSickbedCauseET.getText().toString().trim());
            entity.setHospital(mHospitalET.getText().toString().trim());
            entity.setMedicalRecord(mMedicalRecordET.getText().toString().trim());
            entity.setSickbedId(mEntity.getId());
            BaseApp.mApp.getDaoSession().getHealthCheckSickbedEntityDao().insert(entity);
        }
        for (int i = 0; i < mPharmacyListLayout.getChildCount(); i++) {
            View view = mPharmacyListLayout.getChildAt(i);
            EditText mDrugNameET = (EditText) view.findViewById(R.id.mDrugNameET);
            EditText mUsageET = (EditText) view.findViewById(R.id.mUsageET);
            EditText mDosageET = (EditText) view.findViewById(R.id.mDosageET);
            EditText mMedicationTimeET = (EditText) view.findViewById(R.id.mMedicationTimeET);
            RecyclerView mMedicationComplianceRV = (RecyclerView) view.findViewById(R.id.mMedicationComplianceRV);
            HealthCheckSelectAdapter adapter = (HealthCheckSelectAdapter) mMedicationComplianceRV.getAdapter();
            HealthCheckDrugEntity entity = new HealthCheckDrugEntity();
            entity.setDrugName(mDrugNameET.getText().toString().trim());
            entity.setUsage(mUsageET.getText().toString().trim());
            entity.setDosage(mDosageET.getText().toString().trim());
            entity.setMedicationTime(mMedicationTimeET.getText().toString().trim());
            entity.setMedicationCompliance(adapter.getCheck());
            entity.setDrugId(mEntity.getId());
            BaseApp.mApp.getDaoSession().getHealthCheckDrugEntityDao().insert(entity);
        }
        for (int i = 0; i < mVaccinateListLayout.getChildCount(); i++) {
            View view = mVaccinateListLayout.getChildAt(i);
            Spinner mBacterinNameSP = (Spinner) view.findViewById(R.id.mBacterinNameSP);
            TextView mImmuDateTV = (TextView) view.findViewById(R.id.mImmuDateTV);
            EditText mImmuOrganET = (EditText) view.findViewById(R.id.mImmuOrganET);
            HealthCheckVaccinateEntity entity = new HealthCheckVaccinateEntity();
            entity.setBacterinName(KeyValueUtil.getBacterinName(mBacterinNameSP.getSelectedItemPosition()));
            entity.setImmuDate(mImmuDateTV.getText().toString().trim());
            entity.setImmuOrgan(mImmuOrganET.getText().toString().trim());
            entity.setVaccinateId(mEntity.getId());
            BaseApp.mApp.getDaoSession().getHealthCheckVaccinateEntityDao().insert(entity);
        }

        offlineEntity.setOtherId(mEntity.getId());
        offlineEntity.setStatus(0);
        offlineEntity.setType(2);
        offlineEntity.setCardid(mEntity.getCardid());
        offlineEntity.setPersonalBirth(mEntity.getPersonalBirth());
        offlineEntity.setPersonalName(mEntity.getPersonalName());
        offlineEntity.setPersonalSex(mEntity.getPersonalSex());
        offlineEntity.setDoctorId(ConfigUtil.getInstance().getDoctorId());
        BaseApp.mApp.getDaoSession().getOfflineEntityDao().update(offlineEntity);
        EventBus.getDefault().post(new UpdateDataEvent());
        ToastUtil.showCenterToast("保存成功");
        finish();
    }
}
