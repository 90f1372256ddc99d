package com.dratemex.newdoctor.ui.activity.offline;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.entity.db.HealthOfflineCheckEntity;
import com.dratemex.newdoctor.ui.adapter.DiabetesCatalogAdapter;
import com.dratemex.newdoctor.ui.adapter.HealthCheckSelectAdapter;
import com.dratemex.newdoctor.ui.adapter.HealthCheckSymptomAdapter;
import com.dratemex.newdoctor.ui.base.BaseActivity;
import com.dratemex.newdoctor.ui.widget.FlowLayout;

/**
 * Offline health check editing screen.
 */
public class EditHealthOffLineCheckActivity extends BaseActivity {

    private static final int REQUEST_FOR_SELECT_USER = 101;
    private static final int REQUEST_FOR_SIGN = 102;
    //血压录入
    public static final int REQUEST_FOR_BLOOD_PRESURE = 103;
    public static final int REQUEST_FOR_SELECT_PHOTO = 104;
    //申请定位权限
    public static final int REQUEST_FOR_GPS_PERMISSION = 105;
    //选择老人自理能力评估
    public static final int REQUEST_FOR_OLDMAN_SELF_CARE = 106;
    //选择体质
    public static final int REQUEST_FOR_TCM = 107;

    //中医体质
    @BindView(R.id.mItemTCMConstitutionLayout)
    LinearLayout mItemTCMConstitutionLayout;
    //生活方式指导
    @BindView(R.id.mItemLifeStyleLayout)
    LinearLayout mItemLifeStyleLayout;
    //其他建议
    @BindView(R.id.mItemCommentLayout)
    LinearLayout mItemCommentLayout;
    //辅助检查
    @BindView(R.id.mItemAssistLayout)
    LinearLayout mItemAssistLayout;
    @BindView(R.id.mItemChatiLayout)
    LinearLayout mItemChatiLayout;
    //症状
    @BindView(R.id.mItemSymptomLayout)
    LinearLayout mItemSymptomLayout;
    //基本检查
    @BindView(R.id.mItemGeneralConditionLayout)
    LinearLayout mItemGeneralConditionLayout;
    @BindView(R.id.mItemVisceraLayout)
    LinearLayout mItemVisceraLayout;
    //健康问题
    @BindView(R.id.mItemHealthProblemLayout)
    LinearLayout mItemHealthProblemLayout;
    //心电图
    @BindView(R.id.mItemEcgBAndXRayLayout)
    LinearLayout mItemEcgBAndXRayLayout;
    //住院史
    @BindView(R.id.mItemHospitalizationLayout)
    LinearLayout mItemHospitalizationLayout;
    //老年人
    @BindView(R.id.mOldManTV)
    TextView mOldManTV;


    @BindView(R.id.mOldManLayout)
    LinearLayout mOldManLayout;



    //设置Layoutinflater
    private LayoutInflater mInflater;
    //疾病
    @BindView(R.id.mDiseaseElseET)
    EditText mDiseaseElseET;
    @BindView(R.id.mDiseaseElseFlowLayout)
    FlowLayout mDiseaseElseFlowLayout;
    //用药和其他
    @BindView(R.id.mMedicalElseET)
    EditText mMedicalElseET;
    @BindView(R.id.mOtherET)
    EditText mOtherET;
    @BindView(R.id.mAddDrugTV)
    TextView mAddDrugTV;

    //饮用类型
    @BindView(R.id.mDrinkTypeFlowLayout)
    FlowLayout mDrinkTypeFlowLayout;
    @BindView(R.id.mOtherDrinkTypeET)
    EditText mOtherDrinkTypeET;

    @BindView(R.id.mPatientSignIV)
    ImageView mPatientSignIV;

    @BindView(R.id.mEatingHabitsFlowLayout)
    FlowLayout mEatingHabitsFlowLayout;

    // 生活方式-职业病危害因素接触史
    @BindView(R.id.mDustRV)
    RecyclerView mDustRV;
    DiabetesCatalogAdapter mCatalogAdapter;
    @BindView(R.id.mCatalogListView)
    ListView mCatalogListView;
    @BindView(R.id.mChemieRV)
    RecyclerView mChemieRV;
    private HealthCheckSelectAdapter mChemieAdapter;
    @BindView(R.id.mPhyRV)
    RecyclerView mPhyRV;
    private HealthCheckSelectAdapter mDustAdapter;
    private HealthCheckSelectAdapter mPhyAdapter;
    @BindView(R.id.mExposeStateET)
    EditText mExposeStateET;
    @BindView(R.id.mExposeYearET)
    EditText mExposeYearET;



    @BindView(R.id.mOldManCognitiveResultingRV)
    RecyclerView mOldManCognitiveResultingRV;
    @BindView(R.id.mOldManEmotionResultRV)
    RecyclerView mOldManEmotionResultRV;
    @BindView(R.id.mErySP)
    Spinner mErySP;
    @BindView(R.id.mGluSP)
    Spinner mGluSP;
    @BindView(R.id.mKetSP)
    Spinner mKetSP;
    @BindView(R.id.mDrinkNumET)
    EditText mDrinkNumET;
    @BindView(R.id.mDrinkAgeET)
    EditText mDrinkAgeET;
    @BindView(R.id.mNodrinkAgeET)
    EditText mNodrinkAgeET;
    @BindView(R.id.mNodrinkAgeLayout)
    LinearLayout mNodrinkAgeLayout;
    @BindView(R.id.mFollowtimeTV)
    TextView mFollowtimeTV;
    @BindView(R.id.mAddVaccinateTV)
    TextView mAddVaccinateTV;
    @BindView(R.id.mAddHospitalTV)
    TextView mAddHospitalTV;
    @BindView(R.id.mAddSickbedTV)
    TextView mAddSickbedTV;


    @BindView(R.id.mOldManSelfAssessmentRV)
    RecyclerView mOldManSelfAssessmentRV;
    private HealthCheckSelectAdapter mOldManSelfEvaluationAdapter;
    @BindView(R.id.mOldManAbilityAssessmentIV)
    ImageView mOldManAbilityAssessmentIV;
    @BindView(R.id.mOldManAbilityAssessmentRV)
    RecyclerView mOldManAbilityAssessmentRV;

    @BindView(R.id.mPharmacyListLayout)
    LinearLayout mPharmacyListLayout;
    @BindView(R.id.mGoAuthLayout)
    RelativeLayout mGoAuthLayout;
    @BindView(R.id.mHospitalListLayout)
    LinearLayout mHospitalListLayout;
    @BindView(R.id.mChestBarrelRV)
    RecyclerView mChestBarrelRV;
    private HealthCheckSelectAdapter mChestBarrelAdapter;
    @BindView(R.id.mBreastFlowLayout)
    FlowLayout mBreastFlowLayout;
    @BindView(R.id.mBreastElseET)
    EditText mBreastElseET;
    @BindView(R.id.mAcrotarsiumRV)
    RecyclerView mAcrotarsiumRV;
    private HealthCheckSelectAdapter mAcrotarsiumAdapter;
    @BindView(R.id.mLymphadenRV)
    RecyclerView mLymphadenRV;
    private HealthCheckSelectAdapter mLymphadenAdapter;
    @BindView(R.id.mLymphadenET)
    EditText mLymphadenET;
    @BindView(R.id.mHeightET)
    EditText mHeightET;
    @BindView(R.id.mCholesterolET)
    EditText mCholesterolET;
    @BindView(R.id.mHdlET)
    EditText mHdlET;
    @BindView(R.id.mLdlET)
    EditText mLdlET;
    @BindView(R.id.mDangercontrolET)
    EditText mDangercontrolET;


    @BindView(R.id.mMildFlowLayout)
    FlowLayout mMildFlowLayout;
    @BindView(R.id.mMildRV)
    RecyclerView mMildRV;
    private HealthCheckSelectAdapter mMildAdapter;
    @BindView(R.id.mMildElseET)
    EditText mMildElseET;
    @BindView(R.id.mEmitRV)
    RecyclerView mEmitRV;
    private HealthCheckSelectAdapter mEmitAdapter;
    @BindView(R.id.mEmitET)
    EditText mEmitET;
    @BindView(R.id.mOtherRV)
    RecyclerView mOtherRV;
    private HealthCheckSelectAdapter mOtherAdapter;
    @BindView(R.id.mDustET)
    EditText mDustET;
    @BindView(R.id.mDustStepET)
    EditText mDustStepET;
    @BindView(R.id.mChemieET)
    EditText mChemieET;
    @BindView(R.id.mChemieStepET)
    EditText mChemieStepET;
    @BindView(R.id.mPhyET)
    EditText mPhyET;
    @BindView(R.id.mEmitStepET)
    EditText mEmitStepET;
    @BindView(R.id.mOtherStepET)
    EditText mOtherStepET;
    @BindView(R.id.mHeartRateET)
    EditText mHeartRateET;
    @BindView(R.id.mHeartRateTypeRV)
    RecyclerView mHeartRateTypeRV;
    private HealthCheckSelectAdapter mHeartRateTypeAdapter;
    @BindView(R.id.mAbdominalTendernessET)
    EditText mAbdominalTendernessET;
    @BindView(R.id.mAbdominalTendernessRV)
    RecyclerView mAbdominalTendernessRV;
    private HealthCheckSelectAdapter mAbdominalTendernessAdapter;
    @BindView(R.id.mHepatomegalyET)
    EditText mHepatomegalyET;
    @BindView(R.id.mAbdominalMassET)
    EditText mAbdominalMassET;
    @BindView(R.id.mAbdominalMassRV)
    RecyclerView mAbdominalMassRV;
    private HealthCheckSelectAdapter mAbdominalMassAdapter;
    @BindView(R.id.mLungDullnessET)
    EditText mLungDullnessET;
    @BindView(R.id.mLungDullnessRV)
    RecyclerView mLungDullnessRV;
    private HealthCheckSelectAdapter mLungDullnessAdapter;
    @BindView(R.id.mLungBreathDescriptionET)
    EditText mLungBreathDescriptionET;
    @BindView(R.id.mLungRaleDescriptionET)
    EditText mLungRaleDescriptionET;

    @BindView(R.id.mLeftshousuoyaET)
    EditText mLeftshousuoyaET;
    @BindView(R.id.mLeftshuzhangyaET)
    EditText mLeftshuzhangyaET;
    @BindView(R.id.mLeftnakedET)
    EditText mLeftnakedET;
    @BindView(R.id.mLeftcorrectET)
    EditText mLeftcorrectET;

    @BindView(R.id.mHearingRV)
    RecyclerView mHearingRV;
    private HealthCheckSelectAdapter mHearingAdapter;
    @BindView(R.id.mGorgeRV)
    RecyclerView mGorgeRV;
    private HealthCheckSelectAdapter mGorgeAdapter;
    @BindView(R.id.mLegsRV)
    RecyclerView mLegsRV;
    private HealthCheckSelectAdapter mLegsAdapter;
    @BindView(R.id.mAnusRV)
    RecyclerView mAnusRV;
    private HealthCheckSelectAdapter mAnusAdapter;
    @BindView(R.id.mAnusElseET)
    EditText mAnusElseET;

    private HealthCheckSelectAdapter mOldManEmotionalStateAdapter;
    private HealthCheckSelectAdapter mOldManCognitiveAbilityAdapter;
    private HealthCheckSelectAdapter mOldManSelfCareSelfEvaluationAdapter;

    @BindView(R.id.mHbsagRV)
    RecyclerView mHbsagRV;
    private HealthCheckSelectAdapter mHbsagAdapter;

    @BindView(R.id.mHealthexceptionLayout)
    LinearLayout mHealthexceptionLayout;
    @BindView(R.id.mHealthexception1ET)
    EditText mHealthexception1ET;
    @BindView(R.id.mHealthexception2ET)
    EditText mHealthexception2ET;
    @BindView(R.id.mHealthexception3ET)
    EditText mHealthexception3ET;
    @BindView(R.id.mHealthexception4ET)
    EditText mHealthexception4ET;

    @BindView(R.id.mCervicalRV)
    RecyclerView mCervicalRV;
    private HealthCheckSelectAdapter mCervicalAdapter;
    @BindView(R.id.mPapsmearET)
    EditText mPapsmearET;
    @BindView(R.id.mCervixDescriptionET)
    EditText mCervixDescriptionET;
    @BindView(R.id.mCervixRV)
    RecyclerView mCervixRV;
    private HealthCheckSelectAdapter mCervixAdapter;
    @BindView(R.id.mBDescriptionET)
    EditText mBDescriptionET;
    @BindView(R.id.mBBraveryET)
    EditText mBBraveryET;
    @BindView(R.id.mBDryRV)
    RecyclerView mBDryRV;
    private HealthCheckSelectAdapter mBDryAdapter;
    @BindView(R.id.mEcgDescriptionET)
    EditText mEcgDescriptionET;
    @BindView(R.id.mEcgFlowLayout)
    FlowLayout mEcgFlowLayout;
    @BindView(R.id.mAuxiliaryElseET)
    EditText mAuxiliaryElseET;
    @BindView(R.id.mBloodElseET)
    EditText mBloodElseET;
    @BindView(R.id.mHemoglobinET)
    EditText mHemoglobinET;
    @BindView(R.id.mFbgET)
    EditText mFbgET;
    @BindView(R.id.mHbalcET)
    EditText mHbalcET;
    @BindView(R.id.mAlbuminET)
    EditText mAlbuminET;
    @BindView(R.id.mBilirubinET)
    EditText mBilirubinET;
    @BindView(R.id.mAstET)
    EditText mAstET;
    @BindView(R.id.mMalbET)
    EditText mMalbET;
    @BindView(R.id.mBunET)
    EditText mBunET;
    @BindView(R.id.mLeukocyteET)
    EditText mLeukocyteET;
    @BindView(R.id.mHeatET)
    EditText mHeatET;
    @BindView(R.id.mFundusET)
    EditText mFundusET;
    @BindView(R.id.mFundusRV)
    RecyclerView mFundusRV;
    private HealthCheckSelectAdapter mFundusAdapter;
    @BindView(R.id.mHealthGuideFlowLayout)
    FlowLayout mHealthGuideFlowLayout;
    @BindView(R.id.mHeartmurmurET)
    EditText mHeartmurmurET;
    @BindView(R.id.mHeartMurmurRV)
    RecyclerView mHeartMurmurRV;
    private HealthCheckSelectAdapter mHeartMurmurAdapter;
    @BindView(R.id.mHepatomegalyRV)
    RecyclerView mHepatomegalyRV;
    private HealthCheckSelectAdapter mHepatomegalyAdapter;
    @BindView(R.id.mPhlegmRV)
    RecyclerView mPhlegmRV;
    private HealthCheckSelectAdapter mPhlegmAdapter;
    @BindView(R.id.mPhlegmFlowLayout)
    FlowLayout mPhlegmFlowLayout;
    @BindView(R.id.mPhlegmElseET)
    EditText mPhlegmElseET;
    @BindView(R.id.mDangerAdviceRV)
    RecyclerView mDangerAdviceRV;
    private HealthCheckSelectAdapter mDangerAdviceAdapter;


    @BindView(R.id.mLipsRV)
    RecyclerView mLipsRV;
    private HealthCheckSelectAdapter mLipsAdapter;
    @BindView(R.id.mBloodstasisElseET)
    EditText mBloodstasisElseET;
    @BindView(R.id.mBloodstasisRV)
    RecyclerView mBloodstasisRV;
    private HealthCheckSelectAdapter mBloodstasisAdapter;
    @BindView(R.id.mBloodstasisFlowLayout)
    FlowLayout mBloodstasisFlowLayout;
    @BindView(R.id.mEatingHabitsRV)
    RecyclerView mEatingHabitsRV;
    private HealthCheckSelectAdapter mEatingHabitsAdapter;
    @BindView(R.id.mDrinkingSituationRV)
    RecyclerView mDrinkingSituationRV;
    private HealthCheckSelectAdapter mDrinkingSituationAdapter;
    @BindView(R.id.mIsOccupationalDiseasesRV)
    RecyclerView mIsOccupationalDiseasesRV;
    private HealthCheckSelectAdapter mIsOccupationalDiseasesAdapter;
    @BindView(R.id.mOccupationalDiseasesLayout)
    LinearLayout mOccupationalDiseasesLayout;
    @BindView(R.id.mIsDrunkennessRV)
    RecyclerView mIsDrunkennessRV;
    private HealthCheckSelectAdapter mIsDrunkennessAdapter;
    @BindView(R.id.mIsQuitDrinkingRV)
    RecyclerView mIsQuitDrinkingRV;
    private HealthCheckSelectAdapter mIsQuitDrinkingAdapter;

    @BindView(R.id.mAttachmentDescriptionET)
    EditText mAttachmentDescriptionET;
    @BindView(R.id.mAttachmentRV)
    RecyclerView mAttachmentRV;
    private HealthCheckSelectAdapter mAttachmentAdapter;
    @BindView(R.id.mHeatqualityRV)
    RecyclerView mHeatqualityRV;
    private HealthCheckSelectAdapter mHeatqualityAdapter;
    @BindView(R.id.mHeatqualityFlowLayout)
    FlowLayout mHeatqualityFlowLayout;
    @BindView(R.id.mNeuropathyET)
    EditText mNeuropathyET;
    @BindView(R.id.mNeuropathyFlowLayout)
    FlowLayout mNeuropathyFlowLayout;
    @BindView(R.id.mHeatqualityElseET)
    EditText mHeatqualityElseET;
    @BindView(R.id.mCerebrovascularElseET)
    EditText mCerebrovascularElseET;
    @BindView(R.id.mCerebrovascularFlowLayout)
    FlowLayout mCerebrovascularFlowLayout;
    @BindView(R.id.mCvdElseSdET)
    EditText mCvdElseSdET;
    @BindView(R.id.mEyediseaseElseET)
    EditText mEyediseaseElseET;
    @BindView(R.id.mEyediseaseFlowLayout)
    FlowLayout mEyediseaseFlowLayout;
    @BindView(R.id.mKidneyFlowLayout)
    FlowLayout mKidneyFlowLayout;
@BindView(R.id.mLungBreathRV)
RecyclerView mLungBreathRV;
private HealthCheckSelectAdapter mLungBreathAdapter;
    @BindView(R.id.mLungRaleRV)
    RecyclerView mLungRaleRV;
    private HealthCheckSelectAdapter mLungRaleAdapter;
    @BindView(R.id.mCvdSdFlowLayout)
    FlowLayout mCvdSdFlowLayout;
    @BindView(R.id.mBingspecialRV)
    RecyclerView mBingspecialRV;
    private HealthCheckSelectAdapter mBingspecialAdapter;
    @BindView(R.id.mBingspecialFlowLayout)
    FlowLayout mBingspecialFlowLayout;
    @BindView(R.id.mBingspecialElseET)
    EditText mBingspecialElseET;
    @BindView(R.id.mDentition1IV)
    ImageView mDentition1IV;
    @BindView(R.id.mDentition1Layout)
    LinearLayout mDentition1Layout;
    @BindView(R.id.mDentition2IV)
    ImageView mDentition2IV;
    @BindView(R.id.mDentition2Layout)
    LinearLayout mDentition2Layout;
    @BindView(R.id.mDentition2OtherLayout)
    LinearLayout mDentition2OtherLayout;
    @BindView(R.id.mDentition3IV)
    ImageView mDentition3IV;
    @BindView(R.id.mDentition3Layout)
    LinearLayout mDentition3Layout;
    @BindView(R.id.mDentition3OtherLayout)
    LinearLayout mDentition3OtherLayout;
    @BindView(R.id.mDentition4IV)
    ImageView mDentition4IV;
    @BindView(R.id.mDentition4Layout)
    LinearLayout mDentition4Layout;
    @BindView(R.id.mDentition4OtherLayout)
    LinearLayout mDentition4OtherLayout;
    @BindView(R.id.mDangercontrolSelectIV)
    ImageView mDangercontrolSelectIV;
    @BindView(R.id.mDangercontrolSelectLayout)
    LinearLayout mDangercontrolSelectLayout;
    @BindView(R.id.mDangercontrolLayout)
    LinearLayout mDangercontrolLayout;

    @BindView(R.id.mOtherSymptomET)
    EditText mOtherSymptomET;
    private HealthCheckSymptomAdapter healthCheckSymptomAdapter;

    @BindView(R.id.mHealthAssessmentRV)
    RecyclerView mHealthAssessmentRV;
    private HealthCheckSelectAdapter mHealthAssessmentAdapter;

    private HealthOfflineCheckEntity mEntity;

}
