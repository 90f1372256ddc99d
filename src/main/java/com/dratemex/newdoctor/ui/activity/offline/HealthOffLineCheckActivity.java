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
import com.dratemex.newdoctor.ui.adapter.DiabetesCatalogAdapter;
import com.dratemex.newdoctor.ui.adapter.HealthCheckSelectAdapter;
import com.dratemex.newdoctor.ui.adapter.HealthCheckSymptomAdapter;
import com.dratemex.newdoctor.ui.base.BaseActivity;
import com.dratemex.newdoctor.ui.widget.FlowLayout;

/**
 * 离线健康体检页面。
 */
public class HealthOffLineCheckActivity extends BaseActivity {

    private static final int REQUEST_FOR_SELECT_USER = 101;
    private static final int REQUEST_FOR_SIGN = 102;
    public static final int REQUEST_FOR_BLOOD_PRESURE = 103;//请求血压数据
    public static final int REQUEST_FOR_SELECT_PHOTO = 104;//请求图片
    public static final int REQUEST_FOR_GPS_PERMISSION = 105;//请求定位权限
    public static final int REQUEST_FOR_OLDMAN_SELF_CARE = 106;//请求老年人自理能力量表
    public static final int REQUEST_FOR_TCM = 107;//请求中医体质量表

    @BindView(R.id.mBDescriptionET)
    EditText mBDescriptionET;
    @BindView(R.id.mBBraveryET)
    EditText mBBraveryET;

    private LayoutInflater mInflater;

    //症状
    private HealthCheckSymptomAdapter healthCheckSymptomAdapter;

    //症状可供选择是否多选的adapter
    private HealthCheckSelectAdapter mIsDrunkennessAdapter;
    private HealthCheckSelectAdapter mIsQuitDrinkingAdapter;
    private HealthCheckSelectAdapter mIsOccupationalDiseasesAdapter;
    private HealthCheckSelectAdapter mEatingHabitsAdapter;
    private HealthCheckSelectAdapter mHeartRateTypeAdapter;//心率类型
    private HealthCheckSelectAdapter mPhlegmAdapter;//痰湿质
    private HealthCheckSelectAdapter mBDryAdapter;
    private HealthCheckSelectAdapter mLipsAdapter;//口唇
    private HealthCheckSelectAdapter mQiconstraintAdapter;//气郁质
    private HealthCheckSelectAdapter mQideficiencyAdapter;//气虚质
    private HealthCheckSelectAdapter mLegsAdapter;
    private HealthCheckSelectAdapter mOldManSelfCareSelfEvaluationAdapter;//老年人自理能力自我评估
    private HealthCheckSelectAdapter mBingspecialAdapter;//特禀质


    private HealthCheckSelectAdapter mHearingAdapter;//听力
    private HealthCheckSelectAdapter mChestBarrelAdapter;
    private HealthCheckSelectAdapter mLungBreathAdapter;
    private HealthCheckSelectAdapter mLungRaleAdapter;
    private HealthCheckSelectAdapter mLungDullnessAdapter;
    private HealthCheckSelectAdapter mBloodstasisAdapter;
    private HealthCheckSelectAdapter mLymphadenAdapter;

    private HealthCheckSelectAdapter mFundusAdapter;//专科检查
    private HealthCheckSelectAdapter mGorgeAdapter;
    private HealthCheckSelectAdapter mChemieAdapter;
    private HealthCheckSelectAdapter mPhyAdapter;
    private HealthCheckSelectAdapter mEmitAdapter;
    private HealthCheckSelectAdapter mDustAdapter;
    private HealthCheckSelectAdapter mOtherAdapter;
    private HealthCheckSelectAdapter mCervixAdapter;
    private HealthCheckSelectAdapter mAbdominalTendernessAdapter;
    private HealthCheckSelectAdapter mAbdominalMassAdapter;
    private HealthCheckSelectAdapter mHepatomegalyAdapter;
    private HealthCheckSelectAdapter mAcrotarsiumAdapter;
    private HealthCheckSelectAdapter mHeartMurmurAdapter;
    private HealthCheckSelectAdapter mCervicalAdapter;
    private HealthCheckSelectAdapter mAnusAdapter;
    private HealthCheckSelectAdapter mAttachmentAdapter;


    private HealthCheckSelectAdapter mHealthAssessmentAdapter;//健康评估
    private HealthCheckSelectAdapter mOldManEmotionalStateAdapter;//老年人情感状态
    private HealthCheckSelectAdapter mOldManSelfEvaluationAdapter;//老年人健康状态自我评估


    private HealthCheckSelectAdapter mHbsagAdapter;//乙型肝炎表面抗原

    private HealthCheckSelectAdapter mOldManCognitiveAbilityAdapter;//老年人认知能力
    private HealthCheckSelectAdapter mMildAdapter;//平和质

    private HealthCheckSelectAdapter mHeatqualityAdapter;
    private HealthCheckSelectAdapter mDrinkingSituationAdapter;
    private HealthCheckSelectAdapter mDangerAdviceAdapter;

    @BindView(R.id.mPatientSignIV)
    ImageView mPatientSignIV;
    //随访项目选择条目
    @BindView(R.id.mItemSymptomLayout)
    LinearLayout mItemSymptomLayout;//症状
    @BindView(R.id.mItemGeneralConditionLayout)
    LinearLayout mItemGeneralConditionLayout;//一般情况
    @BindView(R.id.mItemLifeStyleLayout)
    LinearLayout mItemLifeStyleLayout;//生活方式
    @BindView(R.id.mItemHospitalizationLayout)
    LinearLayout mItemHospitalizationLayout;//住院史
    @BindView(R.id.mItemHealthProblemLayout)
    LinearLayout mItemHealthProblemLayout;//现存主要健康问题
    @BindView(R.id.mItemVisceraLayout)
    LinearLayout mItemVisceraLayout;//脏腑功能状态评价
    @BindView(R.id.mItemTCMConstitutionLayout)
    LinearLayout mItemTCMConstitutionLayout;//中医体质辨识
    @BindView(R.id.mItemEcgBAndXRayLayout)
    LinearLayout mItemEcgBAndXRayLayout;//心电图与B超
    @BindView(R.id.mItemAssistLayout)
    LinearLayout mItemAssistLayout;//辅助检查
    @BindView(R.id.mItemCommentLayout)
    LinearLayout mItemCommentLayout;//其他
    @BindView(R.id.mItemChatiLayout)
    LinearLayout mItemChatiLayout;//查体

    //特禀质
    @BindView(R.id.mBingspecialFlowLayout)
    FlowLayout mBingspecialFlowLayout;
    @BindView(R.id.mBingspecialRV)
    RecyclerView mBingspecialRV;
    @BindView(R.id.mBingspecialElseET)
    EditText mBingspecialElseET;
    //一般状况
    @BindView(R.id.mEatingHabitsRV)
    RecyclerView mEatingHabitsRV;//饮食习惯
    @BindView(R.id.mEatingHabitsFlowLayout)
    FlowLayout mEatingHabitsFlowLayout;//饮食习惯
    @BindView(R.id.mIsDrunkennessRV)
    RecyclerView mIsDrunkennessRV;//是否醉酒
    @BindView(R.id.mDrinkAgeET)
    EditText mDrinkAgeET;//开始饮酒年龄
    @BindView(R.id.mDrinkNumET)
    EditText mDrinkNumET;//平均饮酒量
    @BindView(R.id.mDrinkTypeFlowLayout)
    FlowLayout mDrinkTypeFlowLayout;//饮酒种类
    @BindView(R.id.mOtherDrinkTypeET)
    EditText mOtherDrinkTypeET;//其他饮酒种类
    @BindView(R.id.mIsQuitDrinkingRV)
    RecyclerView mIsQuitDrinkingRV;//戒酒
    @BindView(R.id.mNodrinkAgeET)
    EditText mNodrinkAgeET;//戒酒年龄
    @BindView(R.id.mNodrinkAgeLayout)
    LinearLayout mNodrinkAgeLayout;//戒酒年龄布局
    @BindView(R.id.mIsOccupationalDiseasesRV)
    RecyclerView mIsOccupationalDiseasesRV;//是否有职业病
    @BindView(R.id.mOccupationalDiseasesLayout)
    LinearLayout mOccupationalDiseasesLayout;//职业病布局


    //生活方式
    @BindView(R.id.mHeatET)
    EditText mHeatET;
    @BindView(R.id.mHeatqualityRV)
    RecyclerView mHeatqualityRV;
    @BindView(R.id.mHeatqualityElseET)
    EditText mHeatqualityElseET;
    @BindView(R.id.mHeatqualityFlowLayout)
    FlowLayout mHeatqualityFlowLayout;
    @BindView(R.id.mDrinkingSituationRV)
    RecyclerView mDrinkingSituationRV;//喝酒
    @BindView(R.id.mExposeStateET)
    EditText mExposeStateET;//有害暴露史
    @BindView(R.id.mExposeYearET)
    EditText mExposeYearET;
    @BindView(R.id.mHeartRateET)
    EditText mHeartRateET;//心率
    @BindView(R.id.mHeartRateTypeRV)
    RecyclerView mHeartRateTypeRV;//心律
    @BindView(R.id.mOtherET)
    EditText mOtherET;//其他
    @BindView(R.id.mDangerAdviceRV)
    RecyclerView mDangerAdviceRV;//危险因素控制总体情况
    @BindView(R.id.mDangercontrolLayout)
    LinearLayout mDangercontrolLayout;//危险因素控制布局
    @BindView(R.id.mDangercontrolSelectLayout)
    LinearLayout mDangercontrolSelectLayout;//危险因素横行布局
    @BindView(R.id.mDangercontrolET)
    EditText mDangercontrolET;//危险因素编辑框
    @BindView(R.id.mDangercontrolSelectIV)
    ImageView mDangercontrolSelectIV;//点击加号
    //健康指导
    @BindView(R.id.mHealthGuideFlowLayout)
    FlowLayout mHealthGuideFlowLayout;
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
    @BindView(R.id.mHealthAssessmentRV)
    RecyclerView mHealthAssessmentRV;//健康评估
    //老年人状况评估
    @BindView(R.id.mOldManLayout)
    LinearLayout mOldManLayout;
    @BindView(R.id.mOldManTV)
    TextView mOldManTV;
    @BindView(R.id.mOldManAbilityAssessmentIV)
    ImageView mOldManAbilityAssessmentIV;//老年人日常生活能力评估表
    @BindView(R.id.mOldManEmotionResultRV)
    RecyclerView mOldManEmotionResultRV;//情感状态评估结果
    @BindView(R.id.mOldManAbilityAssessmentRV)
    RecyclerView mOldManAbilityAssessmentRV;//老年人生活能力自理评估
    @BindView(R.id.mOldManCognitiveResultingRV)
    RecyclerView mOldManCognitiveResultingRV;//认知功能评估
    @BindView(R.id.mOldManSelfAssessmentRV)
    RecyclerView mOldManSelfAssessmentRV;//老年人生活自理能力自我评估
    //辅助检查
    @BindView(R.id.mLeukocyteET)
    EditText mLeukocyteET;//白细胞
    @BindView(R.id.mPlateletET)
    EditText mPlateletET;//血小板
    @BindView(R.id.mHemoglobinET)
    EditText mHemoglobinET;//血红蛋白
    @BindView(R.id.mBloodElseET)
    EditText mBloodElseET;//血常规其他
    @BindView(R.id.mHbalcET)
    EditText mHbalcET;//糖化血红蛋白
    @BindView(R.id.mPulseET)
    EditText mPulseET;//脉率
    //左侧收缩压、舒张压
    @BindView(R.id.mLeftshousuoyaET)
    EditText mLeftshousuoyaET;
    @BindView(R.id.mLeftshuzhangyaET)
    EditText mLeftshuzhangyaET;

    @BindView(R.id.mHeightET)
    EditText mHeightET;//身高
    @BindView(R.id.mKetSP)
    Spinner mKetSP;//尿酮体
    @BindView(R.id.mErySP)
    Spinner mErySP;
    @BindView(R.id.mGluSP)
    Spinner mGluSP;
    @BindView(R.id.mProSP)
    Spinner mProSP;
    @BindView(R.id.mAlbuminET)
    EditText mAlbuminET;//白蛋白
    @BindView(R.id.mBilirubinET)
    EditText mBilirubinET;//胆红素
    @BindView(R.id.mMalbET)
    EditText mMalbET;//微量白蛋白
    @BindView(R.id.mBunET)
    EditText mBunET;//血尿素
    @BindView(R.id.mCholesterolET)
    EditText mCholesterolET;//总胆固醇
    @BindView(R.id.mFbgET)
    EditText mFbgET;//空腹血糖
    @BindView(R.id.mLdlET)
    EditText mLdlET;//低密度ldl
    @BindView(R.id.mHdlET)
    EditText mHdlET;//高密度hdl
    @BindView(R.id.mPotassiumET)
    EditText mPotassiumET;//血清钾
    @BindView(R.id.mAstET)
    EditText mAstET;//AST谷草转
    @BindView(R.id.mLeftnakedET)
    EditText mLeftnakedET;//左裸眼
    @BindView(R.id.mLeftcorrectET)
    EditText mLeftcorrectET;//左矫正
    //专科检查
    @BindView(R.id.mFundusRV)
    RecyclerView mFundusRV;//眼底检查
    @BindView(R.id.mFundusET)
    EditText mFundusET;
    @BindView(R.id.mGorgeRV)
    RecyclerView mGorgeRV;//咽部
    @BindView(R.id.mChemieRV)
    RecyclerView mChemieRV;
    @BindView(R.id.mChemieET)
    EditText mChemieET;
    @BindView(R.id.mChemieStepET)
    EditText mChemieStepET;
    @BindView(R.id.mPhyRV)
    RecyclerView mPhyRV;//物理因素
    @BindView(R.id.mPhyET)
    EditText mPhyET;
    @BindView(R.id.mPhyStepET)
    EditText mPhyStepET;
    @BindView(R.id.mEmitRV)
    RecyclerView mEmitRV;
    @BindView(R.id.mEmitET)
    EditText mEmitET;
    @BindView(R.id.mEmitStepET)
    EditText mEmitStepET;
    @BindView(R.id.mDustRV)
    RecyclerView mDustRV;
    @BindView(R.id.mDustET)
    EditText mDustET;
    @BindView(R.id.mDustStepET)
    EditText mDustStepET;
    @BindView(R.id.mOtherRV)
    RecyclerView mOtherRV;
    @BindView(R.id.mOtherSymptomET)
    EditText mOtherSymptomET;
    @BindView(R.id.mOtherStepET)
    EditText mOtherStepET;
    @BindView(R.id.mCervixRV)
    RecyclerView mCervixRV;
    @BindView(R.id.mCervixDescriptionET)
    EditText mCervixDescriptionET;
    @BindView(R.id.mCervicalRV)
    RecyclerView mCervicalRV;
    @BindView(R.id.mAnusRV)
    RecyclerView mAnusRV;
    @BindView(R.id.mAnusElseET)
    EditText mAnusElseET;
    @BindView(R.id.mAttachmentRV)
    RecyclerView mAttachmentRV;
    @BindView(R.id.mAttachmentDescriptionET)
    EditText mAttachmentDescriptionET;

    ///心电图
    @BindView(R.id.mEcgDescriptionET)
    EditText mEcgDescriptionET;
    @BindView(R.id.mEcgFlowLayout)
    FlowLayout mEcgFlowLayout;

    @BindView(R.id.mAuxiliaryElseET)
    EditText mAuxiliaryElseET;


    //乙型肝炎表面抗原
    @BindView(R.id.mHbsagRV)
    RecyclerView mHbsagRV;


    DiabetesCatalogAdapter mCatalogAdapter;

    @BindView(R.id.mCatalogListView)
    ListView mCatalogListView;


    //随访项目切换按钮
    @BindView(R.id.mFollowtimeTV)
    TextView mFollowtimeTV;


    //        住院史
    @BindView(R.id.mAddHospitalTV)
    TextView mAddHospitalTV;
    @BindView(R.id.mHospitalListLayout)
    LinearLayout mHospitalListLayout;
    @BindView(R.id.mPharmacyListLayout)
    LinearLayout mPharmacyListLayout;
    @BindView(R.id.mAddSickbedTV)
    TextView mAddSickbedTV;

    //        用药情况
    @BindView(R.id.mAddDrugTV)
    TextView mAddDrugTV;

    //        疫苗接种
    @BindView(R.id.mAddVaccinateTV)
    TextView mAddVaccinateTV;

    //GPS定位授权
    @BindView(R.id.mGoAuthLayout)
    RelativeLayout mGoAuthLayout;

    //龋齿
    @BindView(R.id.mQuChiLeftUpET)
    EditText mQuChiLeftUpET;
    @BindView(R.id.mQuChiLeftDownET)
    EditText mQuChiLeftDownET;
    @BindView(R.id.mQuChiRightUpET)
    EditText mQuChiRightUpET;
    @BindView(R.id.mQuChiRightDownET)
    EditText mQuChiRightDownET;
    //口唇
    @BindView(R.id.mLipsRV)
    RecyclerView mLipsRV;
    @BindView(R.id.mHearingRV)
    RecyclerView mHearingRV;
    @BindView(R.id.mBDryRV)
    RecyclerView mBDryRV;
    @BindView(R.id.mPhlegmRV)
    RecyclerView mPhlegmRV;
    @BindView(R.id.mPhlegmElseET)
    EditText mPhlegmElseET;
    @BindView(R.id.mPhlegmFlowLayout)
    FlowLayout mPhlegmFlowLayout;
    //中医体质类型及其判定
    @BindView(R.id.mMildRV)
    RecyclerView mMildRV;
    @BindView(R.id.mMildElseET)
    EditText mMildElseET;
    @BindView(R.id.mMildFlowLayout)
    FlowLayout mMildFlowLayout;
    //中医体质
    @BindView(R.id.mQiconstraintRV)
    RecyclerView mQiconstraintRV;
    @BindView(R.id.mQiconstraintElseET)
    EditText mQiconstraintElseET;
    @BindView(R.id.mQiconstraintFlowLayout)
    FlowLayout mQiconstraintFlowLayout;
    @BindView(R.id.mQideficiencyRV)
    RecyclerView mQideficiencyRV;
    @BindView(R.id.mQideficiencyElseET)
    EditText mQideficiencyElseET;
    @BindView(R.id.mQideficiencyFlowLayout)
    FlowLayout mQideficiencyFlowLayout;
    @BindView(R.id.mLegsRV)
    RecyclerView mLegsRV;
    //齿列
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

    @BindView(R.id.mMedicalElseET)
    EditText mMedicalElseET;

    @BindView(R.id.mHeartMurmurRV)
    RecyclerView mHeartMurmurRV;
    @BindView(R.id.mHeartmurmurET)
    EditText mHeartmurmurET;
    @BindView(R.id.mChestBarrelRV)
    RecyclerView mChestBarrelRV;
    @BindView(R.id.mBloodstasisRV)
    RecyclerView mBloodstasisRV;
    @BindView(R.id.mBloodstasisElseET)
    EditText mBloodstasisElseET;
    @BindView(R.id.mBloodstasisFlowLayout)
    FlowLayout mBloodstasisFlowLayout;
    @BindView(R.id.mHepatomegalyRV)
    RecyclerView mHepatomegalyRV;
    @BindView(R.id.mHepatomegalyET)
    EditText mHepatomegalyET;
    @BindView(R.id.mAbdominalTendernessRV)
    RecyclerView mAbdominalTendernessRV;
    @BindView(R.id.mAbdominalTendernessET)
    EditText mAbdominalTendernessET;
    @BindView(R.id.mAbdominalMassRV)
    RecyclerView mAbdominalMassRV;
    @BindView(R.id.mAbdominalMassET)
    EditText mAbdominalMassET;
    @BindView(R.id.mAcrotarsiumRV)
    RecyclerView mAcrotarsiumRV;
    @BindView(R.id.mBreastFlowLayout)
    FlowLayout mBreastFlowLayout;
    @BindView(R.id.mBreastElseET)
    EditText mBreastElseET;
    @BindView(R.id.mCvdSdFlowLayout)
    FlowLayout mCvdSdFlowLayout;
    @BindView(R.id.mCvdElseSdET)
    EditText mCvdElseSdET;
    @BindView(R.id.mCerebrovascularFlowLayout)
    FlowLayout mCerebrovascularFlowLayout;
    @BindView(R.id.mCerebrovascularElseET)
    EditText mCerebrovascularElseET;
    @BindView(R.id.mKidneyFlowLayout)
    FlowLayout mKidneyFlowLayout;
    @BindView(R.id.mDiseaseElseFlowLayout)
    FlowLayout mDiseaseElseFlowLayout;
    @BindView(R.id.mDiseaseElseET)
    EditText mDiseaseElseET;
    @BindView(R.id.mNeuropathyFlowLayout)
    FlowLayout mNeuropathyFlowLayout;
    @BindView(R.id.mNeuropathyET)
    EditText mNeuropathyET;
    @BindView(R.id.mEyediseaseFlowLayout)
    FlowLayout mEyediseaseFlowLayout;
    @BindView(R.id.mEyediseaseElseET)
    EditText mEyediseaseElseET;
    @BindView(R.id.mLungBreathDescriptionET)
    EditText mLungBreathDescriptionET;
    @BindView(R.id.mLungBreathRV)
    RecyclerView mLungBreathRV;
    @BindView(R.id.mLungRaleDescriptionET)
    EditText mLungRaleDescriptionET;
    @BindView(R.id.mLungRaleRV)
    RecyclerView mLungRaleRV;
    @BindView(R.id.mLungDullnessET)
    EditText mLungDullnessET;
    @BindView(R.id.mLungDullnessRV)
    RecyclerView mLungDullnessRV;
    @BindView(R.id.mLymphadenET)
    EditText mLymphadenET;
    @BindView(R.id.mLymphadenRV)
    RecyclerView mLymphadenRV;
    @BindView(R.id.mPapsmearET)
    EditText mPapsmearET;
}
