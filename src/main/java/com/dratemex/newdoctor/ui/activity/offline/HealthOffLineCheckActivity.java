/*
 * Records a whole health check-up on the device with no network and saves it to the local
 * database. initView wires every section's selectors, show-or-hide rules and add-row buttons.
 * initData builds a side catalog whose taps scroll to a section, while scrolling highlights the
 * matching catalog entry. Answers gather in the shared mEntity, plus tcmEntity and selfCareEntity,
 * which onActivityResult fills from the user picker, signature, blood-pressure and questionnaire
 * screens; glucose readings arrive as events instead. doCheck validates fields in a fixed order,
 * then inserts the main record, the questionnaire records, every added row and an OfflineEntity,
 * and closes the screen.
 */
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
import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import com.jakewharton.rxbinding2.view.RxView;
import com.dratemex.newdoctor.entity.DiabetesCatalogEntity;
import com.dratemex.newdoctor.entity.db.HealthCheckOldmanSelfCareEntity;
import com.dratemex.newdoctor.entity.db.HealthOfflineCheckEntity;
import com.dratemex.newdoctor.entity.db.TCMEntity;
import com.dratemex.newdoctor.ui.widget.CustomScrollView;
import com.dratemex.newdoctor.ui.widget.TitleBarView;
import com.dratemex.newdoctor.util.CommonUtil;
import com.dratemex.newdoctor.util.HealthCheckUtil;
import io.reactivex.functions.Consumer;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import android.text.TextUtils;
import com.alibaba.fastjson.JSON;
import com.dratemex.newdoctor.BaseApp;
import com.dratemex.newdoctor.entity.OrganEntity;
import com.dratemex.newdoctor.entity.db.HealthCheckDrugEntity;
import com.dratemex.newdoctor.entity.db.HealthCheckHospitalEntity;
import com.dratemex.newdoctor.entity.db.HealthCheckSickbedEntity;
import com.dratemex.newdoctor.entity.db.HealthCheckVaccinateEntity;
import com.dratemex.newdoctor.entity.db.OfflineEntity;
import com.dratemex.newdoctor.util.ConfigUtil;
import com.dratemex.newdoctor.util.KeyValueUtil;
import com.dratemex.newdoctor.util.LogUtil;
import com.dratemex.newdoctor.util.ToastUtil;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import com.dratemex.newdoctor.entity.NewAppConfigEntity;
import com.dratemex.newdoctor.ui.activity.offline.questionnaire.OldManSelfCareQuestionnaireActivity;
import java.util.Calendar;
import com.dratemex.newdoctor.ui.activity.offline.questionnaire.TCMQuestionnaireActivity;
import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.measureGLY.DeviceScanActivity;
import com.dratemex.newdoctor.entity.db.GUserEntity;
import com.dratemex.newdoctor.entity.event.GlycemicEvent;
import com.dratemex.newdoctor.ui.activity.BleMeasureActivity;
import com.dratemex.newdoctor.util.net.Utils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import java.util.Date;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 离线健康体检页面。
 * 脱离网络进行数据采集
 */
public class HealthOffLineCheckActivity extends BaseActivity {

    /**
     * Request code for SelectUserActivity. initView starts that screen with the literal 101, which
     * equals this value, and onActivityResult's case 101 reads the chosen user from the reply.
     */
    private static final int REQUEST_FOR_SELECT_USER = 101;
    /**
     * Request code for PatientSignActivity. initSymptomLayout uses the matching literal 102, and
     * case 102 shows the returned image path and stores it as the signature.
     */
    private static final int REQUEST_FOR_SIGN = 102;
    /**
     * The BLE measuring screen is started with the literal 103. Case 103 reads the sys, dia and
     * pul extras and writes them to the arm chosen by isLeft.
     */
    public static final int REQUEST_FOR_BLOOD_PRESURE = 103;//请求血压数据
    public static final int REQUEST_FOR_SELECT_PHOTO = 104;//请求图片
    /**
     * Used for the system location settings screen, which opens when GPS is off. The reply is
     * handled by case REQUEST_FOR_GPS_PERMISSION, which retries whichever measurement gpsFor
     * recorded.
     */
    public static final int REQUEST_FOR_GPS_PERMISSION = 105;//请求定位权限
    /**
     * Equals the literal 106 used to open OldManSelfCareQuestionnaireActivity. That reply carries
     * a score extra and a parcelable questionnaire entity.
     */
    public static final int REQUEST_FOR_OLDMAN_SELF_CARE = 106;//请求老年人自理能力量表
    /**
     * Equals the literal 107 used to open TCMQuestionnaireActivity. That reply carries a
     * TCMEntity, which fillTCM spreads over the nine constitution selectors.
     */
    public static final int REQUEST_FOR_TCM = 107;//请求中医体质量表

    @BindView(R.id.mBDescriptionET)
    EditText mBDescriptionET;
    @BindView(R.id.mBBraveryET)
    EditText mBBraveryET;

    /**
     * Created in initView. The add-row methods use it to inflate hospital, sickbed, drug and
     * vaccination rows with a null parent, and each row is then added to its list layout.
     */
    private LayoutInflater mInflater;

    //症状
    private HealthCheckSymptomAdapter healthCheckSymptomAdapter;

    //症状可供选择是否多选的adapter
    private HealthCheckSelectAdapter mIsDrunkennessAdapter;
    /**
     * Quit-drinking choice. Its other-listener shows or hides mNodrinkAgeLayout, and the
     * drinking-frequency listener forbids taps on it while the first frequency option is selected.
     */
    private HealthCheckSelectAdapter mIsQuitDrinkingAdapter;
    /**
     * Occupational exposure choice, required by doCheck. The exposure, dust, emission, physical,
     * chemical and other fields are copied into mEntity only when this adapter's selectLastOne()
     * is true.
     */
    private HealthCheckSelectAdapter mIsOccupationalDiseasesAdapter;
    /**
     * Eating-habit choice, required at save time. The separate mEatingHabitsFlowLayout supplies
     * the food-hobby text that is saved next to it.
     */
    private HealthCheckSelectAdapter mEatingHabitsAdapter;
    /**
     * Required by doCheck and saved as heartRateType, next to the numeric value typed into
     * mHeartRateET.
     */
    private HealthCheckSelectAdapter mHeartRateTypeAdapter;//心率类型
    /**
     * Forbidden for direct taps. fillTCM checks position 0 or 1 from the questionnaire's tanshi
     * state.
     */
    private HealthCheckSelectAdapter mPhlegmAdapter;//痰湿质
    /**
     * Built from the shared ECG/B-ultrasound/X-ray option list. Its other-listener toggles
     * mBBraveryET, and doCheck saves it as bDry without requiring a selection.
     */
    private HealthCheckSelectAdapter mBDryAdapter;
    private HealthCheckSelectAdapter mLipsAdapter;//口唇
    /**
     * Forbidden for direct taps like the other constitution adapters; fillTCM sets it from the
     * questionnaire's qiyu state.
     */
    private HealthCheckSelectAdapter mQiconstraintAdapter;//气郁质
    private HealthCheckSelectAdapter mQideficiencyAdapter;//气虚质
    private HealthCheckSelectAdapter mLegsAdapter;
    /**
     * Cannot be tapped directly because initGeneralConditionLayout calls setForbin(true). Case 106
     * checks one of its first four positions from the questionnaire score. doCheck requires it
     * only while the elderly section is visible.
     */
    private HealthCheckSelectAdapter mOldManSelfCareSelfEvaluationAdapter;//老年人自理能力自我评估
    /**
     * Set by fillTCM from the questionnaire's tebing state; its flow layout gathers the matching
     * guidance text.
     */
    private HealthCheckSelectAdapter mBingspecialAdapter;//特禀质


    private HealthCheckSelectAdapter mHearingAdapter;//听力
    private HealthCheckSelectAdapter mChestBarrelAdapter;
    private HealthCheckSelectAdapter mLungBreathAdapter;
    private HealthCheckSelectAdapter mLungRaleAdapter;
    private HealthCheckSelectAdapter mLungDullnessAdapter;
    private HealthCheckSelectAdapter mBloodstasisAdapter;
    private HealthCheckSelectAdapter mLymphadenAdapter;

    /**
     * Fundus choice, required by doCheck. Its other-listener toggles mFundusET, whose text is
     * saved as eyeExamination.
     */
    private HealthCheckSelectAdapter mFundusAdapter;//专科检查
    private HealthCheckSelectAdapter mGorgeAdapter;
    private HealthCheckSelectAdapter mChemieAdapter;
    private HealthCheckSelectAdapter mPhyAdapter;
    /**
     * Built from the occupational yes/no list. Its check result is stored as emitStepKey only when
     * the occupational section applies.
     */
    private HealthCheckSelectAdapter mEmitAdapter;
    private HealthCheckSelectAdapter mDustAdapter;
    private HealthCheckSelectAdapter mOtherAdapter;
    private HealthCheckSelectAdapter mCervixAdapter;
    /**
     * Abdominal tenderness choice, required at save time; its other-listener shows the description
     * box saved as tendernessDescription.
     */
    private HealthCheckSelectAdapter mAbdominalTendernessAdapter;
    private HealthCheckSelectAdapter mAbdominalMassAdapter;
    private HealthCheckSelectAdapter mHepatomegalyAdapter;
    private HealthCheckSelectAdapter mAcrotarsiumAdapter;
    private HealthCheckSelectAdapter mHeartMurmurAdapter;
    private HealthCheckSelectAdapter mCervicalAdapter;
    private HealthCheckSelectAdapter mAnusAdapter;
    /**
     * Optional at save time; getCheck() is copied as is, so an empty selection is stored as
     * whatever the adapter returns.
     */
    private HealthCheckSelectAdapter mAttachmentAdapter;


    /**
     * Its other-listener toggles mHealthexceptionLayout. When selectLastOne() is true, doCheck
     * keeps the four exception texts; otherwise it clears them to empty strings.
     */
    private HealthCheckSelectAdapter mHealthAssessmentAdapter;//健康评估
    /**
     * Required only while the elderly section is visible; saved as emotionResult.
     */
    private HealthCheckSelectAdapter mOldManEmotionalStateAdapter;//老年人情感状态
    /**
     * The first of the four elderly assessments doCheck requires when mOldManTV is visible; saved
     * as selfAssessment.
     */
    private HealthCheckSelectAdapter mOldManSelfEvaluationAdapter;//老年人健康状态自我评估


    /**
     * Optional; doCheck copies its check result into hbsag without testing it for emptiness.
     */
    private HealthCheckSelectAdapter mHbsagAdapter;//乙型肝炎表面抗原

    /**
     * Required only while the elderly section is visible; saved as cognitiveResulting.
     */
    private HealthCheckSelectAdapter mOldManCognitiveAbilityAdapter;//老年人认知能力
    /**
     * Forbidden for direct taps; fillTCM sets it from the questionnaire's pinghe state.
     */
    private HealthCheckSelectAdapter mMildAdapter;//平和质

    private HealthCheckSelectAdapter mHeatqualityAdapter;
    private HealthCheckSelectAdapter mDrinkingSituationAdapter;
    /**
     * Multi-select (setMulity(true)) danger-advice list. Its check text is the start of the
     * dangerAdvice value, to which doCheck may append codes for the vaccination and danger-control
     * toggles.
     */
    private HealthCheckSelectAdapter mDangerAdviceAdapter;

    /**
     * Shows the signature image loaded with Glide from the path returned by PatientSignActivity.
     */
    @BindView(R.id.mPatientSignIV)
    ImageView mPatientSignIV;
    //随访项目选择条目
    @BindView(R.id.mItemSymptomLayout)
    LinearLayout mItemSymptomLayout;//症状
    /**
     * Catalog position 1. Both the scroll listener and the catalog click handler use this layout
     * for that position.
     */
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
    /**
     * Hidden at start by initTCMConstitutionLayout. Only fillUserData shows it, for users whom
     * CommonUtil.isOldMan accepts. Its visibility decides whether doCheck requires the TCM
     * questionnaire and whether catalog entry 7 scrolls at all.
     */
    @BindView(R.id.mItemTCMConstitutionLayout)
    LinearLayout mItemTCMConstitutionLayout;//中医体质辨识
    @BindView(R.id.mItemEcgBAndXRayLayout)
    LinearLayout mItemEcgBAndXRayLayout;//心电图与B超
    /**
     * Catalog position 5, the auxiliary-examination block, matched in both the scroll and click
     * handlers.
     */
    @BindView(R.id.mItemAssistLayout)
    LinearLayout mItemAssistLayout;//辅助检查
    @BindView(R.id.mItemCommentLayout)
    LinearLayout mItemCommentLayout;//其他
    /**
     * Catalog position 4. In both handlers it sits between the viscera block at 3 and the assist
     * block at 5.
     */
    @BindView(R.id.mItemChatiLayout)
    LinearLayout mItemChatiLayout;//查体

    //特禀质
    @BindView(R.id.mBingspecialFlowLayout)
    FlowLayout mBingspecialFlowLayout;
    /**
     * Forbidden list for the special constitution; the checked position comes only from the TCM
     * questionnaire.
     */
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
    /**
     * Shown only while the quit-drinking adapter reports that its other option is open.
     */
    @BindView(R.id.mNodrinkAgeLayout)
    LinearLayout mNodrinkAgeLayout;//戒酒年龄布局
    @BindView(R.id.mIsOccupationalDiseasesRV)
    RecyclerView mIsOccupationalDiseasesRV;//是否有职业病
    /**
     * Shown only while the occupational adapter reports its other option open. doCheck's own gate
     * is selectLastOne(), not this visibility.
     */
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
    /**
     * Its visibility is the switch doCheck reads. When visible, the danger-control text is saved
     * and a control code is appended to dangerAdvice; when gone, the text is saved as an empty
     * string.
     */
    @BindView(R.id.mDangercontrolLayout)
    LinearLayout mDangercontrolLayout;//危险因素控制布局
    /**
     * Tapping it toggles mDangercontrolLayout and swaps the mDangercontrolSelectIV icon between
     * selected and unselected.
     */
    @BindView(R.id.mDangercontrolSelectLayout)
    LinearLayout mDangercontrolSelectLayout;//危险因素横行布局
    @BindView(R.id.mDangercontrolET)
    EditText mDangercontrolET;//危险因素编辑框
    @BindView(R.id.mDangercontrolSelectIV)
    ImageView mDangercontrolSelectIV;//点击加号
    //健康指导
    @BindView(R.id.mHealthGuideFlowLayout)
    FlowLayout mHealthGuideFlowLayout;
    /**
     * Holds the four health-exception boxes; shown only while the health-assessment adapter
     * reports its other option open.
     */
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
    /**
     * Hidden until fillUserData marks the person as elderly. doCheck reads this view's visibility
     * to decide whether the four elderly assessments are required.
     */
    @BindView(R.id.mOldManTV)
    TextView mOldManTV;
    /**
     * Tapping it opens OldManSelfCareQuestionnaireActivity with request 106. That is the only way
     * the forbidden self-care adapter gets checked.
     */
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
    /**
     * Like the other three blood-pressure boxes, it is editable only when the doctor config's
     * isEditableHbp equals "1". Otherwise the BLE measurement in case 103 is what fills it.
     */
    @BindView(R.id.mLeftshuzhangyaET)
    EditText mLeftshuzhangyaET;

    @BindView(R.id.mHeightET)
    EditText mHeightET;//身高
    /**
     * Urine ketone spinner. doCheck maps its selected position through
     * KeyValueUtil.getHealthCheckNiaojian and refuses to save when the mapped value is empty.
     */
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
    /**
     * Fasting glucose. It is editable only when the config's isEditableGly equals "1", and
     * onMessageEvent fills it from the glucose meter.
     */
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


    /**
     * Created in initData. The scroll listener set in initView calls setCurPosition on it, so
     * scrolling relies on initData having run first.
     */
    DiabetesCatalogAdapter mCatalogAdapter;

    /**
     * Side catalog; its adapter's click positions 0 to 10 map to the same sections the scroll
     * listener checks.
     */
    @BindView(R.id.mCatalogListView)
    ListView mCatalogListView;


    //随访项目切换按钮
    @BindView(R.id.mFollowtimeTV)
    TextView mFollowtimeTV;


    //        住院史
    @BindView(R.id.mAddHospitalTV)
    TextView mAddHospitalTV;
    /**
     * Container for the inflated hospital rows; doCheck walks its children in order and inserts
     * one HealthCheckHospitalEntity for each.
     */
    @BindView(R.id.mHospitalListLayout)
    LinearLayout mHospitalListLayout;
    /**
     * Container for drug rows. Each row carries its own compliance RecyclerView, whose adapter
     * doCheck casts back to HealthCheckSelectAdapter.
     */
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
    /**
     * Missing-teeth input block. Its visibility is the selected state for dentition option 2, read
     * by both setDentition and doCheck.
     */
    @BindView(R.id.mDentition2OtherLayout)
    LinearLayout mDentition2OtherLayout;//dentition2下的其他选项
    @BindView(R.id.mDentition3IV)
    ImageView mDentition3IV;
    @BindView(R.id.mDentition3Layout)
    LinearLayout mDentition3Layout;
    /**
     * Visibility of this block marks dentition option 3 as selected; doCheck copies the four QuChi
     * boxes only while it is visible.
     */
    @BindView(R.id.mDentition3OtherLayout)
    LinearLayout mDentition3OtherLayout;
    @BindView(R.id.mDentition4IV)
    ImageView mDentition4IV;
    @BindView(R.id.mDentition4Layout)
    LinearLayout mDentition4Layout;
    /**
     * Visibility marks dentition option 4; the four YiChi boxes are saved only while it is visible
     * and the normal option is off.
     */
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
    @BindView(R.id.mTitleBarView)
    TitleBarView mTitleBarView;
    @BindView(R.id.mScrollContentLayout)
    LinearLayout mScrollContentLayout;
    /**
     * Shows the chosen person as name followed by the card id in parentheses, set by fillUserData.
     */
    @BindView(R.id.mUserNameTV)
    TextView mUserNameTV;
    /**
     * Its scroll callback highlights the catalog entry for the first section reported visible; the
     * catalog click handler scrolls it to a section's Y offset.
     */
    @BindView(R.id.mScrollView)
    CustomScrollView mScrollView;
    /**
     * Tapping it opens SelectUserActivity. No record can be saved until a person is chosen there,
     * because doCheck checks personalid first.
     */
    @BindView(R.id.mSelectUserLayout)
    RelativeLayout mSelectUserLayout;
    /**
     * Container for sickbed rows, each inserted as a HealthCheckSickbedEntity at save time.
     */
    @BindView(R.id.mSickbedListLayout)
    LinearLayout mSickbedListLayout;
    @BindView(R.id.mVaccinationSelectLayout)
    LinearLayout mVaccinationSelectLayout;
    @BindView(R.id.mVaccinationSelectIV)
    ImageView mVaccinationSelectIV;
    /**
     * Its visibility is the vaccination toggle. doCheck saves the vaccination text and appends a
     * code to dangerAdvice only while it is visible.
     */
    @BindView(R.id.mVaccinationLayout)
    LinearLayout mVaccinationLayout;
    @BindView(R.id.mVaccinationET)
    EditText mVaccinationET;
    @BindView(R.id.mRightshuzhangyaET)
    EditText mRightshuzhangyaET;
    @BindView(R.id.mRightshousuoyaET)
    EditText mRightshousuoyaET;
    @BindView(R.id.mRightnakedET)
    EditText mRightnakedET;
    @BindView(R.id.mRightcorrectET)
    EditText mRightcorrectET;
    /**
     * Sets isLeft to false before starting a measurement, so the result in case 103 lands in the
     * right-arm boxes.
     */
    @BindView(R.id.mTestRightBloodPressureBtn)
    Button mTestRightBloodPressureBtn;
    @BindView(R.id.mYiChiLeftUpET)
    EditText mYiChiLeftUpET;
    @BindView(R.id.mYiChiLeftDownET)
    EditText mYiChiLeftDownET;
    @BindView(R.id.mYiChiRightUpET)
    EditText mYiChiRightUpET;
    @BindView(R.id.mYiChiRightDownET)
    EditText mYiChiRightDownET;
    /**
     * Sets isLeft to true before measuring, so case 103 writes the left-arm boxes.
     */
    @BindView(R.id.mTestLeftBloodPressureBtn)
    Button mTestLeftBloodPressureBtn;
    @BindView(R.id.mQueChiLeftUpET)
    EditText mQueChiLeftUpET;
    @BindView(R.id.mQueChiLeftDownET)
    EditText mQueChiLeftDownET;
    @BindView(R.id.mQueChiRightUpET)
    EditText mQueChiRightUpET;
    @BindView(R.id.mQueChiRightDownET)
    EditText mQueChiRightDownET;
    @BindView(R.id.mScleraRV)
    RecyclerView mScleraRV;
    @BindView(R.id.mScleraET)
    EditText mScleraET;
    @BindView(R.id.mSkinRV)
    RecyclerView mSkinRV;
    @BindView(R.id.mSkinET)
    EditText mSkinET;
    @BindView(R.id.mSplenomegalyRV)
    RecyclerView mSplenomegalyRV;
    @BindView(R.id.mSplenomegalyET)
    EditText mSplenomegalyET;
    /**
     * Opens TCMQuestionnaireActivity with request 107; the constitution adapters can only be
     * filled through this questionnaire.
     */
    @BindView(R.id.mTCMConstitutionIV)
    ImageView mTCMConstitutionIV;
    //    ***************症状逻辑
    @BindView(R.id.mSymptomRView)
    RecyclerView mSymptomRView;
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
    @BindView(R.id.mVasculardiseaseFlowLayout)
    FlowLayout mVasculardiseaseFlowLayout;
    @BindView(R.id.mVasculardiseaseElseET)
    EditText mVasculardiseaseElseET;
    /**
     * B-ultrasound overall result list, shared with X-ray, bDry and cervix; saved as
     * bComprehensive without a required check.
     */
    @BindView(R.id.mbComprehensiveRV)
    RecyclerView mbComprehensiveRV;
    //    ***************生活方式
    @BindView(R.id.mSmokingSituationRV)
    RecyclerView mSmokingSituationRV;
    /**
     * Container for vaccination rows. Each row's spinner position is turned into a vaccine name
     * through KeyValueUtil.getBacterinName at save time.
     */
    @BindView(R.id.mVaccinateListLayout)
    LinearLayout mVaccinateListLayout;
    @BindView(R.id.mStoolBloodRV)
    RecyclerView mStoolBloodRV;
    @BindView(R.id.mUrineElseET)
    EditText mUrineElseET;
    @BindView(R.id.mSerumAltET)
    EditText mSerumAltET;
    @BindView(R.id.mScrET)
    EditText mScrET;
    @BindView(R.id.mTbilET)
    EditText mTbilET;
    @BindView(R.id.mTriglyceridesET)
    EditText mTriglyceridesET;
    @BindView(R.id.mSodiumET)
    EditText mSodiumET;
    @BindView(R.id.mRespiratoryET)
    EditText mRespiratoryET;
    @BindView(R.id.mRenalElseET)
    EditText mRenalElseET;
    @BindView(R.id.mSportfunctionRV)
    RecyclerView mSportfunctionRV;
    @BindView(R.id.mTrainingRateRV)
    RecyclerView mTrainingRateRV;
    @BindView(R.id.mTrainingTimeET)
    EditText mTrainingTimeET;
    @BindView(R.id.mTrainingTotaltimeET)
    EditText mTrainingTotaltimeET;
    @BindView(R.id.mTrainingWayET)
    EditText mTrainingWayET;
    @BindView(R.id.mXRayRV)
    RecyclerView mXRayRV;
    @BindView(R.id.mXRayElseET)
    EditText mXRayElseET;
    @BindView(R.id.mUterusRV)
    RecyclerView mUterusRV;
    @BindView(R.id.mUterusDescriptionET)
    EditText mUterusDescriptionET;
    @BindView(R.id.mVaginaRV)
    RecyclerView mVaginaRV;
    @BindView(R.id.mVaginaDescriptionET)
    EditText mVaginaDescriptionET;
    @BindView(R.id.mVulvaRV)
    RecyclerView mVulvaRV;
    @BindView(R.id.mVulvaDescriptionET)
    EditText mVulvaDescriptionET;
    @BindView(R.id.mTargetweightET)
    EditText mTargetweightET;
    /**
     * Shown while the danger-advice adapter reports its other option open. The target weight is
     * saved only when that adapter's selectLastOne() is true, otherwise it is saved as an empty
     * string.
     */
    @BindView(R.id.mTargetweightLayout)
    LinearLayout mTargetweightLayout;
    @BindView(R.id.mSmokeNumET)
    EditText mSmokeNumET;
    /**
     * Together with mSmokeNumET and mSmokeAgeET, it is disabled at start and while smoking option
     * 0 is selected.
     */
    @BindView(R.id.mSmokeAgeeET)
    EditText mSmokeAgeeET;
    @BindView(R.id.mSmokeAgeET)
    EditText mSmokeAgeET;
    /**
     * Starts testBloodGlu. The reading does not come back as an activity result but as a
     * GlycemicEvent handled by onMessageEvent.
     */
    @BindView(R.id.mTestFbgBtn)
    Button mTestFbgBtn;
    @BindView(R.id.mWeightET)
    EditText mWeightET;
    @BindView(R.id.mWaistlineET)
    EditText mWaistlineET;
    /**
     * Set by case 107 from the questionnaire reply. doCheck requires it while the TCM section is
     * visible, overwrites its guidance fields from the flow layouts, and nulls it when the section
     * is hidden, so no TCM row is inserted then.
     */
    private TCMEntity tcmEntity;
    private HealthCheckSelectAdapter mScleraAdapter;
    private HealthCheckSelectAdapter mSkinAdapter;
    private HealthCheckSelectAdapter mSplenomegalyAdapter;
    // 齿列正常是否选中
    private boolean chiliezhengchang=false;
    /**
     * Which arm the next blood-pressure reading belongs to. The two test buttons set it just
     * before testBloodPressure, and case 103 reads it when the result returns.
     */
    private boolean isLeft = true;
    /**
     * Remembers which measurement sent the user to location settings: 0 for blood pressure, 1 for
     * glucose. Case REQUEST_FOR_GPS_PERMISSION uses it to retry the same one.
     */
    private int gpsFor = 0;
    /**
     * The single record that every input, activity result and event writes into; doCheck fills the
     * rest of it and inserts it. Values set before a failed validation stay on it and are
     * overwritten on the next attempt.
     */
    private HealthOfflineCheckEntity mEntity = new HealthOfflineCheckEntity();
    /**
     * Set by case 106 from the self-care questionnaire. doCheck nulls it when the elderly section
     * is hidden, so its row is inserted only for elderly people.
     */
    private HealthCheckOldmanSelfCareEntity selfCareEntity;
    private HealthCheckSelectAdapter mYangdeficiencyAdapter;
    private HealthCheckSelectAdapter mYindeficiencyAdapter;
    private HealthCheckSelectAdapter mSmokingSituationAdapter;
    private HealthCheckSelectAdapter mStoolBloodAdapter;
    private HealthCheckSelectAdapter mSportfunctionAdapter;
    private HealthCheckSelectAdapter mTrainingRateAdapter;
    private HealthCheckSelectAdapter mXRayAdapter;
    private HealthCheckSelectAdapter mUterusAdapter;
    private HealthCheckSelectAdapter mVaginaAdapter;
    private HealthCheckSelectAdapter mVulvaAdapter;
    /**
     * Shares the ECG/B-ultrasound/X-ray option list with the X-ray, bDry and cervix adapters; its
     * other-listener toggles mBDescriptionET.
     */
    private HealthCheckSelectAdapter mbComprehensiveAdapter;

    /**
     * Wires the screen. It registers for EventBus events (undone in onDestroy), sets the title bar
     * back and save actions, the person picker and the scroll-to-catalog sync, then runs each
     * section's init method.
     */
    @Override
    protected void initView() {
        // Registration is needed for onMessageEvent to receive glucose readings; onDestroy
        // unregisters so the activity is not kept as a subscriber.
        EventBus.getDefault().register(this);
        mTitleBarView.setTitleBar(true, true, false, "健康体检", 0, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        }, null);
        // The right-side save text runs doCheck, which either shows the first validation message
        // or saves everything and finishes.
        mTitleBarView.setRightTV("保存", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doCheck();
            }
        });
        RxView.clicks(mSelectUserLayout).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Intent intent = new Intent(HealthOffLineCheckActivity.this, SelectUserActivity.class);
                // Passes the extra type "jktj" to the picker; the picked user comes back in the
                // "user" extra under request 101.
                intent.putExtra("type", "jktj");
                startActivityForResult(intent, 101);
            }
        });
        mInflater = LayoutInflater.from(this);
        // On each scroll, the catalog entry of the first section that CommonUtil.getIsVisable
        // reports is highlighted. The checks run from top to bottom, so if two sections are both
        // visible, the earlier one in this chain wins.
        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView view, int scrollX, int scrollY,
                                       int oldScrollX, int oldScrollY) {
                // Position numbers here must stay in step with the catalog click switch in
                // initData and with the order of HealthCheckUtil.getCatalogList.
                if (CommonUtil.getIsVisable(view, mItemSymptomLayout)) {
                    mCatalogAdapter.setCurPosition(0);
                } else if (CommonUtil.getIsVisable(view, mItemGeneralConditionLayout)) {
                    mCatalogAdapter.setCurPosition(1);
                } else if (CommonUtil.getIsVisable(view, mItemLifeStyleLayout)) {
                    mCatalogAdapter.setCurPosition(2);
                } else if (CommonUtil.getIsVisable(view, mItemVisceraLayout)) {
                    mCatalogAdapter.setCurPosition(3);
                } else if (CommonUtil.getIsVisable(view, mItemChatiLayout)) {
                    mCatalogAdapter.setCurPosition(4);
                } else if (CommonUtil.getIsVisable(view, mItemAssistLayout)) {
                    mCatalogAdapter.setCurPosition(5);
                } else if (CommonUtil.getIsVisable(view, mItemEcgBAndXRayLayout)) {
                    mCatalogAdapter.setCurPosition(6);
                } else if (CommonUtil.getIsVisable(view, mItemTCMConstitutionLayout)) {
                    mCatalogAdapter.setCurPosition(7);
                } else if (CommonUtil.getIsVisable(view, mItemHealthProblemLayout)) {
                    mCatalogAdapter.setCurPosition(8);
                } else if (CommonUtil.getIsVisable(view, mItemHospitalizationLayout)) {
                    mCatalogAdapter.setCurPosition(9);
                } else if (CommonUtil.getIsVisable(view, mItemCommentLayout)) {
                    mCatalogAdapter.setCurPosition(10);
                }
            }

        });
        /** 初始化症状 */
        initSymptomLayout();
        /** 初始化一般状况 */
        initGeneralConditionLayout();
        /** 初始化生活方式 */
        initLifeStyleLayout();
        /** 初始化脏器功能 */
        initVisceraLayout();

        /** 初始化查体 */
        initChatiLayout();
        /** 初始化辅助检查 */
        initAssistLayout();
        /** 初始化心电及胸部X片 */
        initEcgBAndXRayLayout();
        /** 初始化中医体质 */
        initTCMConstitutionLayout();
        /** 初始化健康问题 */
        initHealthProblemLayout();
        /** 初始化住院治疗情况 */
        initHospitalizationLayout();
        /** 初始化小结 */
        initCommentLayout();

    }

    /**
     * Loads the catalog entries and binds them to mCatalogListView. Its click handler turns a
     * catalog position into a vertical scroll to that section.
     */
    @Override
    protected void initData() {
        //加载目录
        final List<DiabetesCatalogEntity> catalogList = HealthCheckUtil.getCatalogList();
        mCatalogAdapter = new DiabetesCatalogAdapter(this, catalogList);
        mCatalogAdapter.setClickListener(new DiabetesCatalogAdapter.ClickListener() {
            @Override
            public void click(int position) {
                // Each case scrolls to the section's Y offset within its parent, cast to int.
                // Positions 0 to 10 match the order of the scroll listener's checks.
                switch (position) {
                    case 0:
                        mScrollView.scrollTo(0, (int) mItemSymptomLayout.getY());
                        break;
                    case 1:
                        mScrollView.scrollTo(0, (int) mItemGeneralConditionLayout.getY());
                        break;
                    case 2:
                        mScrollView.scrollTo(0, (int) mItemLifeStyleLayout.getY());
                        break;
                    case 3:
                        mScrollView.scrollTo(0, (int) mItemVisceraLayout.getY());
                        break;
                    case 4:
                        mScrollView.scrollTo(0, (int) mItemChatiLayout.getY());
                        break;
                    case 5:
                        mScrollView.scrollTo(0, (int) mItemAssistLayout.getY());
                        break;
                    case 6:
                        mScrollView.scrollTo(0, (int) mItemEcgBAndXRayLayout.getY());
                        break;
                    case 7:
                        // Entry 7 scrolls only when the TCM section is visible, so tapping it for
                        // a non-elderly person does nothing.
                        if (mItemTCMConstitutionLayout.getVisibility() == View.VISIBLE) {
                            mScrollView.scrollTo(0, (int) (mItemTCMConstitutionLayout.getY()));
                        }

                        break;
                    case 8:
                        mScrollView.scrollTo(0, (int) mItemHealthProblemLayout.getY());
                        break;
                    case 9:
                        mScrollView.scrollTo(0, (int) mItemHospitalizationLayout.getY());
                        break;
                    case 10:
                        mScrollView.scrollTo(0, (int) mItemCommentLayout.getY());
                        break;
                    default:
                        break;
                }
            }
        });
        mCatalogListView.setAdapter(mCatalogAdapter);
    }

    /**
     * Validates the form in a fixed order and saves it. The first missing required value shows a
     * toast and returns before any database write, so nothing is stored for an incomplete form. On
     * success it inserts the main record, the optional questionnaire rows, all added child rows
     * and an OfflineEntity, then closes the screen.
     */
    private void doCheck() {

        // personalid is set only by fillUserData, so this blocks saving until a person has been
        // picked.
        if (TextUtils.isEmpty(mEntity.getPersonalid())) {
            ToastUtil.showCenterToast("请选择随访人员");
            return;
        }

        // Creator, input person and organ come from the stored organ config at save time, not from
        // the picked person.
        OrganEntity organEntity = ConfigUtil.getInstance().getOrganInfo();

        mEntity.setInputMan(organEntity.getDoctorUserId());
        mEntity.setCreateorg(organEntity.getOrganCode());
        mEntity.setCreater(organEntity.getDoctorUserId());

        // The follow-up date defaults to today in initSymptomLayout, so this check fails only if
        // the text has somehow been cleared.
        String followtime = mFollowtimeTV.getText().toString();
        if (TextUtils.isEmpty(followtime)) {
            ToastUtil.showToast("请选择随访日期");
            return;
        }
        mEntity.setFollowtime(followtime);
        // The symptom text comes from the symptom adapter; an empty string means nothing was
        // selected, and the other-symptom text is saved without a check.
        if (TextUtils.isEmpty(healthCheckSymptomAdapter.getSymptom())) {
            ToastUtil.showToast("请选择症状");
            return;
        }
        mEntity.setMainSymptoms(healthCheckSymptomAdapter.getSymptom());
        mEntity.setElseSymptoms(mOtherSymptomET.getText().toString().trim());
        // Each numeric vital sign is checked for emptiness before it reaches
        // CommonUtil.strToFloat, so only non-empty text is parsed for these required fields.
        String heatStr = mHeatET.getText().toString().trim();
        if (TextUtils.isEmpty(heatStr)) {
            ToastUtil.showToast("请填写体温");
            return;
        }
        mEntity.setHeat(CommonUtil.strToFloat(heatStr));
        String pulseStr = mPulseET.getText().toString().trim();
        if (TextUtils.isEmpty(pulseStr)) {
            ToastUtil.showToast("请填写脉率");
            return;
        }
        mEntity.setPulse(CommonUtil.strToFloat(pulseStr));
        String respiratoryStr = mRespiratoryET.getText().toString().trim();
        if (TextUtils.isEmpty(respiratoryStr)) {
            ToastUtil.showToast("请填写呼吸频率");
            return;
        }
        mEntity.setRespiratory(CommonUtil.strToFloat(respiratoryStr));
        // All four blood-pressure values are required even though their boxes may be disabled.
        // When input is locked by config, they can only come from BLE measurements.
        String leftshousuoyaStr = mLeftshousuoyaET.getText().toString().trim();
        if (TextUtils.isEmpty(leftshousuoyaStr)) {
            ToastUtil.showToast("请填写左侧收缩压");
            return;
        }
        mEntity.setLeftshousuoya(CommonUtil.strToFloat(leftshousuoyaStr));
        String leftshuzhangyaStr = mLeftshuzhangyaET.getText().toString().trim();
        if (TextUtils.isEmpty(leftshuzhangyaStr)) {
            ToastUtil.showToast("请填写左侧舒张压");
            return;
        }
        mEntity.setLeftshuzhangya(CommonUtil.strToFloat(leftshuzhangyaStr));
        String rightshousuoyaStr = mRightshousuoyaET.getText().toString().trim();
        if (TextUtils.isEmpty(rightshousuoyaStr)) {
            ToastUtil.showToast("请填写右侧收缩压");
            return;
        }
        mEntity.setRightshousuoya(CommonUtil.strToFloat(rightshousuoyaStr));
        String rightshuzhangyaStr = mRightshuzhangyaET.getText().toString().trim();
        if (TextUtils.isEmpty(rightshuzhangyaStr)) {
            ToastUtil.showToast("请填写右侧舒张压");
            return;
        }
        mEntity.setRightshuzhangya(CommonUtil.strToFloat(rightshuzhangyaStr));
        String heightStr = mHeightET.getText().toString().trim();
        if (TextUtils.isEmpty(heightStr)) {
            ToastUtil.showToast("请填写身高");
            return;
        }
        mEntity.setHeight(CommonUtil.strToFloat(heightStr));
        String weightStr = mWeightET.getText().toString().trim();
        if (TextUtils.isEmpty(weightStr)) {
            ToastUtil.showToast("请填写体重");
            return;
        }
        mEntity.setWeight(CommonUtil.strToFloat(weightStr));
        String waistlineStr = mWaistlineET.getText().toString().trim();
        if (TextUtils.isEmpty(waistlineStr)) {
            ToastUtil.showToast("请填写腰围");
            return;
        }
        mEntity.setWaistline(CommonUtil.strToFloat(waistlineStr));
        // The elderly assessments are demanded only when fillUserData showed the elderly block.
        // Their order sets which message appears first when several are missing.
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
            // Drops any self-care questionnaire result for a non-elderly person, so the later
            // insert is skipped and no selfCareId is set.
            selfCareEntity = null;
        }

        // Exercise frequency is required. The time, total time and way texts are copied as typed,
        // even while disabled by option 3.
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
        // Food hobby comes from the flow layout's selected text and is not required.
        mEntity.setFoodHobby(mEatingHabitsFlowLayout.getSelectText());

        if (TextUtils.isEmpty(mSmokingSituationAdapter.getCheck())) {
            ToastUtil.showToast("请选择吸烟情况");
            return;
        }
        mEntity.setSmoke(mSmokingSituationAdapter.getCheck());
        // Smoking amount and the start and stop ages are saved as typed; option 0 only disables
        // their boxes, so they normally stay empty then.
        mEntity.setSmokeNum(mSmokeNumET.getText().toString().trim());
        mEntity.setSmokeAges(mSmokeAgeET.getText().toString());
        mEntity.setSmokeAgee(mSmokeAgeeET.getText().toString());


        if (TextUtils.isEmpty(mDrinkingSituationAdapter.getCheck())) {
            ToastUtil.showToast("请选择饮酒频率情况");
            return;
        }
        // Only the frequency is required. The other drinking fields are copied unconditionally and
        // hold whatever was typed before they were disabled.
        mEntity.setDrink(mDrinkingSituationAdapter.getCheck());

        mEntity.setDrinkNum(mDrinkNumET.getText().toString().trim());
        mEntity.setNodrink(mIsQuitDrinkingAdapter.getCheck());
        mEntity.setNodrinkAge(mNodrinkAgeET.getText().toString().trim());
        mEntity.setDrinkAge(mDrinkAgeET.getText().toString().trim());

        mEntity.setDrunk(mIsDrunkennessAdapter.getCheck());

        mEntity.setDrinkType(mDrinkTypeFlowLayout.getSelectText());
        mEntity.setDrinkOther(mOtherDrinkTypeET.getText().toString().trim());

        // Read into a local so the same value is both tested and stored.
        String hazardsBio = mIsOccupationalDiseasesAdapter.getCheck();
        if (TextUtils.isEmpty(hazardsBio)) {
            ToastUtil.showToast("请选择是否有职业病");
            return;
        }

        mEntity.setHazardsBio(hazardsBio);
        // The exposure detail fields are copied only in this branch. If the last option is not
        // selected, mEntity keeps whatever those fields already held, which is the default for a
        // first save.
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
        // Lips is the first required item of the physical section.
        if (TextUtils.isEmpty(mLipsAdapter.getCheck())) {
            ToastUtil.showToast("请选择口唇情况");
            return;
        }
        mEntity.setLips(mLipsAdapter.getCheck());
        // When the normal-dentition toggle is on, the dentition input blocks are hidden and none
        // of their tooth counts are copied. Otherwise each visible block contributes its four
        // quadrant texts.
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
        // Throat choice is required; the dentition string itself was already written by
        // setDentition on each tap.
        if (TextUtils.isEmpty(mGorgeAdapter.getCheck())) {
            ToastUtil.showToast("请选择咽部情况");
            return;
        }
        mEntity.setGorge(mGorgeAdapter.getCheck());
        String leftnakedStr = mLeftnakedET.getText().toString().trim();
        String rightnakedStr = mRightnakedET.getText().toString().trim();
        String leftcorrectStr = mLeftcorrectET.getText().toString().trim();
        String rightcorrectStr = mRightcorrectET.getText().toString().trim();
        // All four eyesight values, bare and corrected for both eyes, must be present. One
        // combined message covers any gap.
        if (TextUtils.isEmpty(leftnakedStr) || TextUtils.isEmpty(rightnakedStr) || TextUtils.isEmpty(leftcorrectStr) || TextUtils.isEmpty(rightcorrectStr)) {
            ToastUtil.showToast("请完善视力信息");
            return;
        }

        mEntity.setLeftnaked(CommonUtil.strToFloat(leftnakedStr));
        mEntity.setRightnaked(CommonUtil.strToFloat(rightnakedStr));
        mEntity.setLeftcorrect(CommonUtil.strToFloat(leftcorrectStr));
        mEntity.setRightcorrect(CommonUtil.strToFloat(rightcorrectStr));

        if (TextUtils.isEmpty(mHearingAdapter.getCheck())) {
            ToastUtil.showToast("请选择听力情况");
            return;
        }
        mEntity.setHearing(mHearingAdapter.getCheck());
        if (TextUtils.isEmpty(mSportfunctionAdapter.getCheck())) {
            ToastUtil.showToast("请选择运动功能情况");
            return;
        }
        // Motor function is required, and its result is saved as sportfunction.
        mEntity.setSportfunction(mSportfunctionAdapter.getCheck());//运动功能
        if (TextUtils.isEmpty(mFundusAdapter.getCheck())) {
            ToastUtil.showToast("请选择眼底情况");
            return;
        }

        // The fundus free text is saved as eyeExamination whether or not its box is currently
        // visible.
        mEntity.setFundus(mFundusAdapter.getCheck());
        mEntity.setEyeExamination(mFundusET.getText().toString().trim());
        if (TextUtils.isEmpty(mSkinAdapter.getCheck())) {
            ToastUtil.showToast("请选择皮肤情况");
            return;
        }
        mEntity.setSkin(mSkinAdapter.getCheck());
        mEntity.setSkinElse(mSkinET.getText().toString().trim());
        // Sclera and skin each require a choice; their else-texts are saved as typed.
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
        // Heart rate is typed, not measured, and is parsed only after the emptiness check.
        String heartRateStr = mHeartRateET.getText().toString().trim();
        if (TextUtils.isEmpty(heartRateStr)) {
            ToastUtil.showToast("请输入心率");
            return;
        }
        mEntity.setHeartRate(CommonUtil.strToFloat(heartRateStr));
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
        // Each abdominal finding requires a choice, and its description box text is saved
        // alongside it.
        if (TextUtils.isEmpty(mHepatomegalyAdapter.getCheck())) {
            ToastUtil.showToast("请选择包块情况");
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
        // Leg edema and dorsal foot pulse are the last required physical items. The anus, breast
        // and gynecological findings below are copied without checks.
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

        // The spinner position is mapped to a stored value; an empty mapping blocks saving. The
        // same mapping serves all four urine spinners.
        String pro = KeyValueUtil.getHealthCheckNiaojian(mProSP.getSelectedItemPosition());
        if (TextUtils.isEmpty(pro)) {
            ToastUtil.showToast("请选择尿蛋白");
            return;
        }
        mEntity.setPro(pro);
        String glu = KeyValueUtil.getHealthCheckNiaojian(mGluSP.getSelectedItemPosition());
        if (TextUtils.isEmpty(glu)) {
            ToastUtil.showToast("请选择尿糖");
            return;
        }
        mEntity.setGlu(glu);

        String ket = KeyValueUtil.getHealthCheckNiaojian(mKetSP.getSelectedItemPosition());
        if (TextUtils.isEmpty(ket)) {
            ToastUtil.showToast("请选择尿酮体");
            return;
        }
        mEntity.setKet(ket);
        String ery = KeyValueUtil.getHealthCheckNiaojian(mErySP.getSelectedItemPosition());
        if (TextUtils.isEmpty(ery)) {
            ToastUtil.showToast("请选择尿潜血");
            return;
        }
        mEntity.setEry(ery);
        // Other urine findings are optional free text.
        String urineElse = mUrineElseET.getText().toString().trim();
        mEntity.setUrineElse(urineElse);
        // Hemoglobin, leukocyte and platelet counts are required, in that order.
        String hemoglobinStr = mHemoglobinET.getText().toString().trim();
        if (TextUtils.isEmpty(hemoglobinStr)) {
            ToastUtil.showToast("请填写血红蛋白");
            return;
        }
        mEntity.setHemoglobin(CommonUtil.strToFloat(hemoglobinStr));
        String leukocyteStr = mLeukocyteET.getText().toString().trim();
        if (TextUtils.isEmpty(leukocyteStr)) {
            ToastUtil.showToast("请填写血红蛋白");
            return;
        }
        mEntity.setLeukocyte(CommonUtil.strToFloat(leukocyteStr));
        String plateletStr = mPlateletET.getText().toString().trim();
        if (TextUtils.isEmpty(plateletStr)) {
            ToastUtil.showToast("请输入血小板");
            return;
        }
        mEntity.setPlatelet(CommonUtil.strToFloat(plateletStr));
        String bloodElse = mBloodElseET.getText().toString().trim();
        mEntity.setBloodElse(bloodElse);
        // Fasting glucose is required. It may have been filled by onMessageEvent, which also wrote
        // it to mEntity earlier.
        String fbg = mFbgET.getText().toString().trim();
        if (TextUtils.isEmpty(fbg)) {
            ToastUtil.showToast("请输入空腹血糖");
            return;
        }
        mEntity.setFbg(CommonUtil.strToFloat(fbg));
        // Microalbumin, HbA1c, albumin, bilirubin, potassium and sodium are passed to
        // CommonUtil.strToFloat without an emptiness check. What an empty box becomes depends on
        // that method.
        String malb = mMalbET.getText().toString().trim();

        mEntity.setMalb(CommonUtil.strToFloat(malb));
        mEntity.setStoolBlood(mStoolBloodAdapter.getCheck());

        String hbalc = mHbalcET.getText().toString().trim();
        mEntity.setHbalc(CommonUtil.strToFloat(hbalc));
        mEntity.setHbsag(mHbsagAdapter.getCheck());

        // ALT, AST, total bilirubin, creatinine, urea, cholesterol, triglycerides, LDL and HDL are
        // each required, checked in this order.
        String serumAlt = mSerumAltET.getText().toString().trim();
        if (TextUtils.isEmpty(serumAlt)) {
            ToastUtil.showToast("请输入血清谷丙转氨酶");
            return;
        }
        mEntity.setSerumAlt(CommonUtil.strToFloat(serumAlt));

        String ast = mAstET.getText().toString().trim();
        if (TextUtils.isEmpty(ast)) {
            ToastUtil.showToast("请输入血清谷草转氨酶");
            return;
        }
        mEntity.setAst(CommonUtil.strToFloat(ast));

        String albumin = mAlbuminET.getText().toString().trim();
        mEntity.setAlbumin(CommonUtil.strToFloat(albumin));

        String tbil = mTbilET.getText().toString().trim();
        if (TextUtils.isEmpty(tbil)) {
            ToastUtil.showToast("请输入总胆红素");
            return;
        }
        mEntity.setTbil(CommonUtil.strToFloat(tbil));

        String bilirubin = mBilirubinET.getText().toString().trim();
        mEntity.setBilirubin(CommonUtil.strToFloat(bilirubin));

        String scr = mScrET.getText().toString().trim();
        if (TextUtils.isEmpty(scr)) {
            ToastUtil.showToast("请输入血清肌酐");
            return;
        }
        mEntity.setScr(CommonUtil.strToFloat(scr));

        String bun = mBunET.getText().toString().trim();
        if (TextUtils.isEmpty(bun)) {
            ToastUtil.showToast("请输入血尿素");
            return;
        }
        mEntity.setBun(CommonUtil.strToFloat(bun));

        String potassium = mPotassiumET.getText().toString().trim();
        mEntity.setPotassium(CommonUtil.strToFloat(potassium));

        String sodium = mSodiumET.getText().toString().trim();
        mEntity.setSodium(CommonUtil.strToFloat(sodium));

        String cholesterol = mCholesterolET.getText().toString().trim();
        if (TextUtils.isEmpty(cholesterol)) {
            ToastUtil.showToast("请输入总胆固醇");
            return;
        }
        mEntity.setCholesterol(CommonUtil.strToFloat(cholesterol));

        String triglycerides = mTriglyceridesET.getText().toString().trim();
        if (TextUtils.isEmpty(triglycerides)) {
            ToastUtil.showToast("请输入甘油三脂");
            return;
        }

        mEntity.setTriglycerides(CommonUtil.strToFloat(triglycerides));
        String ldl = mLdlET.getText().toString().trim();
        if (TextUtils.isEmpty(ldl)) {
            ToastUtil.showToast("请输入血清低密度脂蛋白胆固醇");
            return;
        }
        mEntity.setLdl(CommonUtil.strToFloat(ldl));
        String hdl = mHdlET.getText().toString().trim();
        if (TextUtils.isEmpty(hdl)) {
            ToastUtil.showToast("请输入血清高密度脂蛋白胆固醇");
            return;
        }
        mEntity.setHdl(CommonUtil.strToFloat(hdl));

        // At least one ECG item must be selected in the flow layout. Its description text is saved
        // whether or not the box is shown.
        if (TextUtils.isEmpty(mEcgFlowLayout.getSelectText())) {
            ToastUtil.showToast("请选择心电图情况");
            return;
        }
        mEntity.setEcgSd(mEcgFlowLayout.getSelectText());
        mEntity.setEcgDescriptionSd(mEcgDescriptionET.getText().toString().trim());
        // The X-ray, B-ultrasound and cervical smear choices use the shared option list and are
        // optional.
        mEntity.setXRay(mXRayAdapter.getCheck());
        mEntity.setXRayElse(mXRayElseET.getText().toString().trim());
        mEntity.setBComprehensive(mbComprehensiveAdapter.getCheck());
        mEntity.setBDescription(mBDescriptionET.getText().toString().trim());
        mEntity.setBDry(mBDryAdapter.getCheck());
        mEntity.setBBravery(mBBraveryET.getText().toString().trim());
        mEntity.setCervix(mCervixAdapter.getCheck());
        mEntity.setPapsmear(mPapsmearET.getText().toString().trim());//宫颈涂片
        mEntity.setAuxiliaryElse(mAuxiliaryElseET.getText().toString().trim());
        // The TCM questionnaire is required only when the section is visible, which fillUserData
        // allows just for elderly people.
        if (mItemTCMConstitutionLayout.getVisibility() == View.VISIBLE) {
            if (tcmEntity == null) {
                ToastUtil.showToast("请填写中医体质调查问卷");
                return;
            }
            // The per-constitution guidance picked in the flow layouts and their else-texts are
            // written onto tcmEntity at save time, overwriting anything set before.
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
            // Clears any questionnaire result for a non-elderly person, so no TCM row is inserted
            // and no tcmId is linked.
            tcmEntity = null;
        }

        // Each of the seven disease groups needs at least one selection, and each is checked
        // before its else-text is copied.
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

        // Health assessment is stored without a required check; the four exception texts are kept
        // only for the last option.
        mEntity.setHealthAssessment(mHealthAssessmentAdapter.getCheck());
        if (mHealthAssessmentAdapter.selectLastOne()) {
            mEntity.setHealthexception1(mHealthexception1ET.getText().toString().trim());
            mEntity.setHealthexception2(mHealthexception2ET.getText().toString().trim());
            mEntity.setHealthexception3(mHealthexception3ET.getText().toString().trim());
            mEntity.setHealthexception4(mHealthexception4ET.getText().toString().trim());
        } else {
            // Explicit empty strings keep earlier exception text from a failed attempt out of the
            // saved record.
            mEntity.setHealthexception1("");
            mEntity.setHealthexception2("");
            mEntity.setHealthexception3("");
            mEntity.setHealthexception4("");
        }
        mEntity.setHealthGuide(mHealthGuideFlowLayout.getSelectText());

        // dangerAdvice starts as the multi-select result. For example, if nothing is checked and
        // both toggles are on, it becomes "DM100-34_6,DM100-34_7".
        String dangerAdvice = mDangerAdviceAdapter.getCheck();
        if (mDangerAdviceAdapter.selectLastOne()) {
            mEntity.setTargetweight(mTargetweightET.getText().toString().trim());
        } else {
            mEntity.setTargetweight("");
        }
        // 填写了接种或危险因素控制时，追加对应的建议项
        if (mVaccinationLayout.getVisibility() == View.VISIBLE) {
            // The comma is added only when something precedes it, so the value never starts with a
            // comma.
            mEntity.setVaccination(mVaccinationET.getText().toString().trim());
            if (TextUtils.isEmpty(dangerAdvice)) {
                dangerAdvice = dangerAdvice + "DM100-34_6";
            } else {
                dangerAdvice += ",DM100-34_6";
            }
        } else {
            mEntity.setVaccination("");
        }
        // Same append rule as vaccination. Because this runs second, its code always follows the
        // vaccination code when both are present.
        if (mDangercontrolLayout.getVisibility() == View.VISIBLE) {
            mEntity.setDangercontrol(mDangercontrolET.getText().toString().trim());
            if (TextUtils.isEmpty(dangerAdvice)) {
                dangerAdvice = dangerAdvice + "DM100-34_7";
            } else {
                dangerAdvice += ",DM100-34_7";
            }
        } else {
            mEntity.setDangercontrol("");
        }
        mEntity.setDangerAdvice(dangerAdvice);

        // Copies the questionnaire ids onto the main record; each block is skipped when its entity
        // was nulled above.
        if (tcmEntity != null) {
            mEntity.setTcmId(tcmEntity.getId());
        }

        if (selfCareEntity != null) {
            mEntity.setSelfCareId(selfCareEntity.getId());
        }

        // The main record goes in first. Every child row below links back to it through
        // mEntity.getId(), read after this insert.
        BaseApp.mApp.getDaoSession().getHealthOfflineCheckEntityDao().insert(mEntity);

        // Questionnaire records are inserted only when their section applied, because hidden
        // sections null them above.
        if (tcmEntity != null) {
            BaseApp.mApp.getDaoSession().getTCMEntityDao().insert(tcmEntity);
        }

        if (selfCareEntity != null) {
            BaseApp.mApp.getDaoSession().getHealthCheckOldmanSelfCareEntityDao().insert(selfCareEntity);
        }

        // One hospital entity is built per inflated row in on-screen order. Deleted rows were
        // removed from the layout and are therefore not saved.
        for (int i = 0; i < mHospitalListLayout.getChildCount(); i++) {
            View view = mHospitalListLayout.getChildAt(i);
            TextView mInDataTV = view.findViewById(R.id.mInDataTV);
            TextView mOutDataTV = view.findViewById(R.id.mOutDataTV);
            EditText mReasonET = view.findViewById(R.id.mReasonET);
            EditText mHosNameET = view.findViewById(R.id.mHosNameET);
            EditText mMedicalRecordET = view.findViewById(R.id.mMedicalRecordET);
            HealthCheckHospitalEntity jl = new HealthCheckHospitalEntity();
            jl.setInDate(mInDataTV.getText().toString().trim());
            jl.setOutDate(mOutDataTV.getText().toString().trim());
            jl.setReason(mReasonET.getText().toString().trim());
            jl.setHosName(mHosNameET.getText().toString().trim());
            jl.setMedicalRecord(mMedicalRecordET.getText().toString().trim());
            // Links each hospital row to the main record by its id.
            jl.setHospitalId(mEntity.getId());
            BaseApp.mApp.getDaoSession().getHealthCheckHospitalEntityDao().insert(jl);
        }
        // Sickbed rows mirror the hospital loop, using their own date, cause and hospital fields.
        for (int i = 0; i < mSickbedListLayout.getChildCount(); i++) {
            View view = mSickbedListLayout.getChildAt(i);
            TextView mSickbedDateTV = view.findViewById(R.id.mSickbedDateTV);
            TextView mRemoveDateTV = view.findViewById(R.id.mRemoveDateTV);
            EditText mSickbedCauseET = view.findViewById(R.id.mSickbedCauseET);
            EditText mHospitalET = view.findViewById(R.id.mHospitalET);
            EditText mMedicalRecordET = view.findViewById(R.id.mMedicalRecordET);
            HealthCheckSickbedEntity jl = new HealthCheckSickbedEntity();
            jl.setSickbedDate(mSickbedDateTV.getText().toString().trim());
            jl.setRemoveDate(mRemoveDateTV.getText().toString().trim());
            jl.setSickbedCause(mSickbedCauseET.getText().toString().trim());
            jl.setHospital(mHospitalET.getText().toString().trim());
            jl.setMedicalRecord(mMedicalRecordET.getText().toString().trim());
            jl.setSickbedId(mEntity.getId());
            BaseApp.mApp.getDaoSession().getHealthCheckSickbedEntityDao().insert(jl);
        }
        // Drug rows read their compliance choice from the row's own adapter; addDrug installed a
        // HealthCheckSelectAdapter on each row, so the cast holds.
        for (int i = 0; i < mPharmacyListLayout.getChildCount(); i++) {
            View view = mPharmacyListLayout.getChildAt(i);
            EditText mDrugNameET = view.findViewById(R.id.mDrugNameET);
            EditText mUsageET = view.findViewById(R.id.mUsageET);
            EditText mDosageET = view.findViewById(R.id.mDosageET);
            EditText mMedicationTimeET = view.findViewById(R.id.mMedicationTimeET);
            RecyclerView mMedicationComplianceRV = view.findViewById(R.id.mMedicationComplianceRV);

            HealthCheckDrugEntity jl = new HealthCheckDrugEntity();
            jl.setDrugName(mDrugNameET.getText().toString().trim());
            jl.setUsage(mUsageET.getText().toString().trim());
            jl.setDosage(mDosageET.getText().toString().trim());
            jl.setMedicationTime(mMedicationTimeET.getText().toString().trim());
            HealthCheckSelectAdapter adapter = (HealthCheckSelectAdapter) mMedicationComplianceRV.getAdapter();
            jl.setMedicationCompliance(adapter.getCheck());
            jl.setDrugId(mEntity.getId());
            BaseApp.mApp.getDaoSession().getHealthCheckDrugEntityDao().insert(jl);
        }
        // Vaccination rows turn the spinner position into a vaccine name through
        // KeyValueUtil.getBacterinName.
        for (int i = 0; i < mVaccinateListLayout.getChildCount(); i++) {
            View view = mVaccinateListLayout.getChildAt(i);
            Spinner mBacterinNameSP = view.findViewById(R.id.mBacterinNameSP);
            TextView mImmuDateTV = view.findViewById(R.id.mImmuDateTV);
            EditText mImmuOrganET = view.findViewById(R.id.mImmuOrganET);
            HealthCheckVaccinateEntity jl = new HealthCheckVaccinateEntity();
            jl.setBacterinName(KeyValueUtil.getBacterinName(mBacterinNameSP.getSelectedItemPosition()));
            jl.setImmuDate(mImmuDateTV.getText().toString().trim());
            jl.setImmuOrgan(mImmuOrganET.getText().toString().trim());
            jl.setVaccinateId(mEntity.getId());
            BaseApp.mApp.getDaoSession().getHealthCheckVaccinateEntityDao().insert(jl);
        }

        // Adds an OfflineEntity that points at the main record through otherId and repeats the
        // person's card id, birth, name and sex, with fixed status 0 and type 2 and the current
        // doctor id.
        OfflineEntity offlineEntity = new OfflineEntity();
        offlineEntity.setOtherId(mEntity.getId());
        offlineEntity.setStatus(0);
        offlineEntity.setType(2);
        offlineEntity.setCardid(mEntity.getCardid());
        offlineEntity.setPersonalBirth(mEntity.getPersonalBirth());
        offlineEntity.setPersonalName(mEntity.getPersonalName());
        offlineEntity.setPersonalSex(mEntity.getPersonalSex());
        offlineEntity.setDoctorId(ConfigUtil.getInstance().getDoctorId());
        BaseApp.mApp.getDaoSession().getOfflineEntityDao().insert(offlineEntity);
        // Logs the whole record as JSON through fastjson.
        LogUtil.error(JSON.toJSONString(mEntity));
        ToastUtil.showCenterToast("保存成功");
        // Closing right after the inserts means the same mEntity cannot be saved twice from this
        // screen.
        finish();
    }

    /**
     * Sets up the symptom section: the follow-up date picker limited to today, the signature
     * entry, and the three-column symptom grid whose other option shows the free-text box.
     */
    private void initSymptomLayout() {
        RxView.clicks(mFollowtimeTV).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Passing true caps the picker at today, so a follow-up date cannot lie in the
                // future.
                fillData(mFollowtimeTV, true);
            }
        });
        Calendar c = Calendar.getInstance();
        // Calendar months start at 0, so 1 is added; day and month are not zero-padded. For
        // example, the seventh day of March reads as year-3-7.
        String today = c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DAY_OF_MONTH);
        mFollowtimeTV.setText(today);
        // Despite the layout's name, the tap opens PatientSignActivity with request 102, and the
        // returned image path becomes the signature.
        RxView.clicks(mGoAuthLayout).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Intent intent = new Intent(HealthOffLineCheckActivity.this, PatientSignActivity.class);
                startActivityForResult(intent, 102);
            }
        });
        mSymptomRView.setLayoutManager(new GridLayoutManager(this, 3));
        healthCheckSymptomAdapter = new HealthCheckSymptomAdapter(this, HealthCheckUtil.getHealthCheckSymptomList(""), new HealthCheckSymptomAdapter.OtherListener() {
            @Override
            public void openOrClose(boolean isOpen) {
                mOtherSymptomET.setVisibility(isOpen ? View.VISIBLE : View.GONE);
            }
        });
        mSymptomRView.setAdapter(healthCheckSymptomAdapter);
    }

    /**
     * Sets up the vital-signs block. Blood-pressure inputs are editable only when the doctor's
     * config allows it, the two test buttons start BLE measurement for one arm, and the four
     * elderly assessment lists stay hidden until fillUserData shows them.
     */
    private void initGeneralConditionLayout() {
        NewAppConfigEntity appConfigEntity = ConfigUtil.getInstance().getDoctorInfo().getAppConfigEntity();
        // Input is enabled only for the exact string "1". A missing config, a null flag or any
        // other value disables all four boxes, leaving BLE measurement as the only source.
        if (appConfigEntity != null && !TextUtils.isEmpty(appConfigEntity.getIsEditableHbp()) && appConfigEntity.getIsEditableHbp().equals("1")) {
            mLeftshousuoyaET.setEnabled(true);
            mLeftshuzhangyaET.setEnabled(true);
            mRightshousuoyaET.setEnabled(true);
            mRightshuzhangyaET.setEnabled(true);
        } else {
            mLeftshousuoyaET.setEnabled(false);
            mLeftshuzhangyaET.setEnabled(false);
            mRightshousuoyaET.setEnabled(false);
            mRightshuzhangyaET.setEnabled(false);
        }

        RxView.clicks(mTestLeftBloodPressureBtn).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                isLeft = true;
                testBloodPressure();
            }
        });
        RxView.clicks(mTestRightBloodPressureBtn).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                isLeft = false;
                testBloodPressure();
            }
        });
        // The elderly block starts hidden; fillUserData decides from the birth date whether to
        // show it.
        mOldManTV.setVisibility(View.GONE);
        mOldManLayout.setVisibility(View.GONE);
        mOldManSelfAssessmentRV.setLayoutManager(new GridLayoutManager(this, 2));
        mOldManSelfEvaluationAdapter = new HealthCheckSelectAdapter(this, HealthCheckUtil.getOldManHealthStateSelfEvaluationList(""));
        mOldManSelfAssessmentRV.setAdapter(mOldManSelfEvaluationAdapter);


        mOldManAbilityAssessmentRV.setLayoutManager(new LinearLayoutManager(this));
        mOldManSelfCareSelfEvaluationAdapter = new HealthCheckSelectAdapter(this, HealthCheckUtil.getOldManSelfCareSelfEvaluationList(""));
        // Blocks direct taps and shows the tip instead; the choice is set from the questionnaire
        // score in case 106.
        mOldManSelfCareSelfEvaluationAdapter.setForbin(true);
        mOldManSelfCareSelfEvaluationAdapter.setForbinTip("请点击蓝色图标进行调查问卷填写");
        mOldManAbilityAssessmentRV.setAdapter(mOldManSelfCareSelfEvaluationAdapter);
        RxView.clicks(mOldManAbilityAssessmentIV).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Intent intent = new Intent(HealthOffLineCheckActivity.this, OldManSelfCareQuestionnaireActivity.class);
                startActivityForResult(intent, 106);

            }
        });
        mOldManCognitiveResultingRV.setLayoutManager(new LinearLayoutManager(this));
        mOldManCognitiveAbilityAdapter = new HealthCheckSelectAdapter(this, HealthCheckUtil.getOldManCognitiveAbilityList(""));
        mOldManCognitiveResultingRV.setAdapter(mOldManCognitiveAbilityAdapter);


        mOldManEmotionResultRV.setLayoutManager(new LinearLayoutManager(this));
        mOldManEmotionalStateAdapter = new HealthCheckSelectAdapter(this, HealthCheckUtil.getOldManEmotionalStateList(""));
        mOldManEmotionResultRV.setAdapter(mOldManEmotionalStateAdapter);

    }

    /**
     * Sets up lifestyle: exercise, diet, smoking, drinking and occupational exposure. Each
     * dependent input is disabled or hidden until its controlling choice allows it.
     */
    private void initLifeStyleLayout() {
        mTrainingRateRV.setLayoutManager(new GridLayoutManager(this, 2));
        mTrainingRateAdapter = new HealthCheckSelectAdapter(this, HealthCheckUtil.getTrainingRateList(""));
        mTrainingRateAdapter.setOtherListener(new HealthCheckSelectAdapter.OtherListener() {
            @Override
            public void openOrClose(boolean isOpen) {
                // The three exercise detail boxes stay disabled while option 3 is selected and are
                // enabled for any other choice.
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
        mTrainingRateRV.setAdapter(mTrainingRateAdapter);
        // The detail boxes start disabled, so they stay off until the listener reports a
        // selection.
        mTrainingTimeET.setEnabled(false);
        mTrainingTotaltimeET.setEnabled(false);
        mTrainingWayET.setEnabled(false);
        mEatingHabitsRV.setLayoutManager(new GridLayoutManager(this, 2));
        mEatingHabitsAdapter = new HealthCheckSelectAdapter(this, HealthCheckUtil.getEatingHabitsList(""));
        mEatingHabitsRV.setAdapter(mEatingHabitsAdapter);
        mEatingHabitsFlowLayout.setFlowLayout(HealthCheckUtil.getEatingHobbyList(""));
        mSmokingSituationRV.setLayoutManager(new GridLayoutManager(this, 2));
        mSmokingSituationAdapter = new HealthCheckSelectAdapter(this, HealthCheckUtil.getSmokingSituationList(""));
        mSmokingSituationAdapter.setOtherListener(new HealthCheckSelectAdapter.OtherListener() {
            @Override
            public void openOrClose(boolean isOpen) {
                // Option 0 disables the smoking amount and age boxes; any other selection enables
                // them.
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
        // Smoking details start disabled until a choice other than option 0 is made.
        mSmokeNumET.setEnabled(false);
        mSmokeAgeET.setEnabled(false);
        mSmokeAgeeET.setEnabled(false);
        mSmokingSituationRV.setAdapter(mSmokingSituationAdapter);
        mDrinkingSituationRV.setLayoutManager(new GridLayoutManager(this, 2));
        mDrinkingSituationAdapter = new HealthCheckSelectAdapter(this, HealthCheckUtil.getDrinkingSituationList(""));
        mDrinkingSituationRV.setAdapter(mDrinkingSituationAdapter);
        mIsQuitDrinkingRV.setLayoutManager(new GridLayoutManager(this, 2));
        mIsQuitDrinkingAdapter = new HealthCheckSelectAdapter(this, HealthCheckUtil.getQuitDrinkingList(""));
        mIsQuitDrinkingAdapter.setOtherListener(new HealthCheckSelectAdapter.OtherListener() {
            @Override
            public void openOrClose(boolean isOpen) {
                mNodrinkAgeLayout.setVisibility(isOpen ? View.VISIBLE : View.GONE);
            }
        });
        mIsQuitDrinkingRV.setAdapter(mIsQuitDrinkingAdapter);
        mIsDrunkennessRV.setLayoutManager(new GridLayoutManager(this, 2));
        mIsDrunkennessAdapter = new HealthCheckSelectAdapter(this, HealthCheckUtil.getDrunkennessList(""));
        mIsDrunkennessRV.setAdapter(mIsDrunkennessAdapter);
        // The drink-type flow layout's other option shows the free-text drink type.
        mDrinkTypeFlowLayout.setFlowLayout(HealthCheckUtil.getDrinkTypeList(""));
        mDrinkTypeFlowLayout.setOtherListener(new FlowLayout.OtherListener() {
            @Override
            public void openOrClose(boolean isOpen) {
                mOtherDrinkTypeET.setVisibility(isOpen ? View.VISIBLE : View.GONE);
            }
        });

        mDrinkingSituationAdapter.setOtherListener(new HealthCheckSelectAdapter.OtherListener() {
            @Override
            public void openOrClose(boolean isOpen) {
                // Option 0 of drinking frequency disables every other drinking input and forbids
                // the quit and drunkenness selectors and the drink-type flow. Any other choice
                // enables them all again.
                if (mDrinkingSituationAdapter.getSelectByPosition(0)) {
                    mDrinkNumET.setEnabled(false);
                    mIsQuitDrinkingAdapter.setForbin(true);
                    mNodrinkAgeET.setEnabled(false);
                    mDrinkAgeET.setEnabled(false);
                    mIsDrunkennessAdapter.setForbin(true);
                    mDrinkTypeFlowLayout.setForbin(true);
                    mOtherDrinkTypeET.setEnabled(false);
                } else {
                    mDrinkNumET.setEnabled(true);
                    mDrinkAgeET.setEnabled(true);
                    mIsQuitDrinkingAdapter.setForbin(false);
                    mNodrinkAgeET.setEnabled(true);
                    mIsDrunkennessAdapter.setForbin(false);
                    mDrinkTypeFlowLayout.setForbin(false);
                    mOtherDrinkTypeET.setEnabled(true);
                }
            }
        });
        // Drinking details start disabled and forbidden until a frequency other than option 0 is
        // chosen.
        mDrinkNumET.setEnabled(false);
        mDrinkAgeET.setEnabled(false);
        mIsQuitDrinkingAdapter.setForbin(true);
        mNodrinkAgeET.setEnabled(false);
        mIsDrunkennessAdapter.setForbin(true);
        mDrinkTypeFlowLayout.setForbin(true);
        mOtherDrinkTypeET.setEnabled(false);
        mIsOccupationalDiseasesRV.setLayoutManager(new GridLayoutManager(this, 2));
        mIsOccupationalDiseasesAdapter = new HealthCheckSelectAdapter(this, HealthCheckUtil.getOccupationalDiseasesList(""));
        mIsOccupationalDiseasesAdapter.setOtherListener(new HealthCheckSelectAdapter.OtherListener() {
            @Override
            public void openOrClose(boolean isOpen) {
                mOccupationalDiseasesLayout.setVisibility(isOpen ? View.VISIBLE : View.GONE);
            }
        });
        mIsOccupationalDiseasesRV.setAdapter(mIsOccupationalDiseasesAdapter);


        // The five exposure categories reuse the occupational yes/no list. Each category's other
        // option shows its own protective-measure box.
        mDustRV.setLayoutManager(new GridLayoutManager(this, 2));
        mDustAdapter = new HealthCheckSelectAdapter(this, HealthCheckUtil.getOccupationalDiseasesList(""));
        mDustAdapter.setOtherListener(new HealthCheckSelectAdapter.OtherListener() {
            @Override
            public void openOrClose(boolean isOpen) {
                mDustStepET.setVisibility(isOpen ? View.VISIBLE : View.GONE);
            }
        });
        mDustRV.setAdapter(mDustAdapter);
        mEmitRV.setLayoutManager(new GridLayoutManager(this, 2));
        mEmitAdapter = new HealthCheckSelectAdapter(this, HealthCheckUtil.getOccupationalDiseasesList(""));
        mEmitAdapter.setOtherListener(new HealthCheckSelectAdapter.OtherListener() {
            @Override
            public void openOrClose(boolean isOpen) {
                mEmitStepET.setVisibility(isOpen ? View.VISIBLE : View.GONE);
            }
        });
        mEmitRV.setAdapter(mEmitAdapter);
        mPhyRV.setLayoutManager(new GridLayoutManager(this, 2));
        mPhyAdapter = new HealthCheckSelectAdapter(this, HealthCheckUtil.getOccupationalDiseasesList(""));
        mPhyAdapter.setOtherListener(new HealthCheckSelectAdapter.OtherListener() {
            @Override
            public void openOrClose(boolean isOpen) {
                mPhyStepET.setVisibility(isOpen ? View.VISIBLE : View.GONE);
            }
        });
        mPhyRV.setAdapter(mPhyAdapter);
        mChemieRV.setLayoutManager(new GridLayoutManager(this, 2));
        mChemieAdapter = new HealthCheckSelectAdapter(this, HealthCheckUtil.getOccupationalDiseasesList(""));
        mChemieAdapter.setOtherListener(new HealthCheckSelectAdapter.OtherListener() {
            @Override
            public void openOrClose(boolean isOpen) {
                mChemieStepET.setVisibility(isOpen ? View.VISIBLE : View.GONE);
            }
        });
        mChemieRV.setAdapter(mChemieAdapter);

        mOtherRV.setLayoutManager(new GridLayoutManager(this, 2));
        mOtherAdapter = new HealthCheckSelectAdapter(this, HealthCheckUtil.getOccupationalDiseasesList(""));
        mOtherAdapter.setOtherListener(new HealthCheckSelectAdapter.OtherListener() {
            @Override
            public void openOrClose(boolean isOpen) {
                mOtherStepET.setVisibility(isOpen ? View.VISIBLE : View.GONE);
            }
        });
        mOtherRV.setAdapter(mOtherAdapter);
    }

    //    ---------内脏系统
    private void initVisceraLayout() {
        mLipsRV.setLayoutManager(new GridLayoutManager(this, 3));
        mLipsAdapter = new HealthCheckSelectAdapter(this, HealthCheckUtil.getLipsList(""));
        mLipsRV.setAdapter(mLipsAdapter);
        RxView.clicks(mDentition1Layout)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Tapping normal flips it. Turning it on unchecks and hides the three
                        // abnormal blocks; turning it off only unchecks its own icon and leaves
                        // the others hidden.
                        chiliezhengchang=!chiliezhengchang;
                        if (chiliezhengchang){
                            mDentition1IV.setImageResource(R.drawable.icon_health_check_select_multi);
                            mDentition2IV.setImageResource(R.drawable.icon_health_check_unselect);
                            mDentition3IV.setImageResource(R.drawable.icon_health_check_unselect);
                            mDentition4IV.setImageResource(R.drawable.icon_health_check_unselect);
                            mDentition2OtherLayout.setVisibility(View.GONE);
                            mDentition3OtherLayout.setVisibility(View.GONE);
                            mDentition4OtherLayout.setVisibility(View.GONE);
                        }else {
                            mDentition1IV.setImageResource(R.drawable.icon_health_check_unselect);
                        }
                        setDentition();
                    }
                });

        RxView.clicks(mDentition2Layout)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Any abnormal tap clears the normal toggle. The block's own visibility
                        // then flips, and that visibility is its selected state.
                        chiliezhengchang=false;
                        mDentition1IV.setImageResource(R.drawable.icon_health_check_unselect);
                        if (mDentition2OtherLayout.getVisibility() == View.VISIBLE) {
                            mDentition2IV.setImageResource(R.drawable.icon_health_check_unselect);
                            mDentition2OtherLayout.setVisibility(View.GONE);
                        } else {
                            mDentition2IV.setImageResource(R.drawable.icon_health_check_select_multi);
                            mDentition2OtherLayout.setVisibility(View.VISIBLE);
                        }
                        setDentition();
                    }
                });
        RxView.clicks(mDentition3Layout)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        chiliezhengchang=false;
                        mDentition1IV.setImageResource(R.drawable.icon_health_check_unselect);
                        if (mDentition3OtherLayout.getVisibility() == View.VISIBLE) {
                            mDentition3IV.setImageResource(R.drawable.icon_health_check_unselect);
                            mDentition3OtherLayout.setVisibility(View.GONE);
                        } else {
                            mDentition3IV.setImageResource(R.drawable.icon_health_check_select_multi);
                            mDentition3OtherLayout.setVisibility(View.VISIBLE);
                        }
                        setDentition();
                    }
                });
        RxView.clicks(mDentition4Layout)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        chiliezhengchang=false;
                        mDentition1IV.setImageResource(R.drawable.icon_health_check_unselect);
                        if (mDentition4OtherLayout.getVisibility() == View.VISIBLE) {
                            mDentition4IV.setImageResource(R.drawable.icon_health_check_unselect);
                            mDentition4OtherLayout.setVisibility(View.GONE);
                        } else {
                            mDentition4IV.setImageResource(R.drawable.icon_health_check_select_multi);
                            mDentition4OtherLayout.setVisibility(View.VISIBLE);
                        }
                        setDentition();
                    }
                });
//        咽部
        mGorgeRV.setLayoutManager(new LinearLayoutManager(this));
        // Throat, hearing and motor choices are single-column lists, and each is required in
        // doCheck.
        mGorgeAdapter = new HealthCheckSelectAdapter(this, HealthCheckUtil.getGorgeList(""));
        mGorgeRV.setAdapter(mGorgeAdapter);
//        听力
        mHearingRV.setLayoutManager(new LinearLayoutManager(this));
        mHearingAdapter = new HealthCheckSelectAdapter(this, HealthCheckUtil.getHearingList(""));
        mHearingRV.setAdapter(mHearingAdapter);
//       运动
        mSportfunctionRV.setLayoutManager(new LinearLayoutManager(this));
        mSportfunctionAdapter = new HealthCheckSelectAdapter(this, HealthCheckUtil.getSportfunctionList(""));
        mSportfunctionRV.setAdapter(mSportfunctionAdapter);
    }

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
        // Unlike the others, this list is seeded with mEntity's current anus value, read here
        // before any user data has been entered.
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
        // As with blood pressure, only the exact string "1" enables manual glucose input.
        if (newAppConfigEntity != null && !TextUtils.isEmpty(newAppConfigEntity.getIsEditableGly()) &&
                newAppConfigEntity.getIsEditableGly().equals("1")) {
            //如果允许手动输入血糖
            mFbgET.setEnabled(true);
        } else {
            // With input locked, the fasting glucose box can be filled only by onMessageEvent.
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
        // X-ray, B-ultrasound overall, bDry and cervix all draw on getEcgBAndXRayList, each with
        // its own description box.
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

    /**
     * 初始化中医体质
     */
    private void initTCMConstitutionLayout() {
        // Hidden until fillUserData shows it for an elderly person. While hidden, the TCM
        // questionnaire is neither required nor saved.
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
        // Each constitution's selector is forbidden and filled only by fillTCM. Its flow layout
        // gets a guidance list chosen by the index 1 to 9, and that flow text is copied onto
        // tcmEntity at save time.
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
        // Each disease group flow layout has an other option that reveals its free-text box, and
        // doCheck requires a selection in every group.
        mCerebrovascularFlowLayout.setFlowLayout(HealthCheckUtil.getCerebrovascularList(""));

        mCerebrovascularFlowLayout.setOtherListener(new FlowLayout.OtherListener() {
            @Override
            public void openOrClose(boolean isOpen) {
                mCerebrovascularElseET.setVisibility(isOpen ? View.VISIBLE : View.GONE);
            }
        });

        // The kidney group's other box is mRenalElseET, saved as renalElse.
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
        // Each add button inflates a new row into its list, and the row's delete button removes
        // only that row.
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
        // Sets up the summary: health assessment with four exception boxes, health guidance, the
        // multi-select danger advice with its target weight box, and the vaccination and
        // danger-control toggles.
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
        // Multi-select lets several danger-advice items be checked, and the combined check text is
        // what doCheck starts dangerAdvice from.
        mDangerAdviceAdapter.setMulity(true);
        mDangerAdviceRV.setAdapter(mDangerAdviceAdapter);

        RxView.clicks(mVaccinationSelectLayout)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The layout's visibility is the toggle state, and the icon is switched to
                        // match it.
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

    /**
     * Rebuilds the dentition value from the current toggle state and stores it on mEntity. Normal
     * gives only the first code; otherwise each visible block adds its code. For example, with
     * blocks 2 and 4 open it gives "DM100-11_2,DM100-11_4,", keeping the trailing comma.
     */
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

        // Written on every tap, so the stored value always reflects the last toggle state; with
        // nothing selected it is an empty string.
        mEntity.setDentition(dentition.toString());
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_offline_health_check;
    }

    /**
     * 添加疫苗单元格
     */
    private void addVaccinate() {
        // Adds one vaccination row with a date picker and a delete button; the list is made
        // visible the first time a row is added.
        mVaccinateListLayout.setVisibility(View.VISIBLE);
        final View view = mInflater.inflate(R.layout.item_healthcheck_offline_add_vaccinate, null);
        final TextView mImmuDateTV = (TextView) view.findViewById(R.id.mImmuDateTV);
        RxView.clicks(mImmuDateTV).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Passing false lets the vaccination date range up to the year 2050.
                fillData(mImmuDateTV, false);
            }
        });
        TextView mDeleteVaccinateTV = (TextView) view.findViewById(R.id.mDeleteVaccinateTV);
        RxView.clicks(mDeleteVaccinateTV).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Removing the view is the whole delete; since doCheck reads rows from the layout,
                // a removed row is not saved.
                mVaccinateListLayout.removeView(view);
            }
        });
        mVaccinateListLayout.addView(view);

    }

    /**
     * 添加服药单元格
     */
    private void addDrug() {
        // Adds a drug row whose compliance choice lives in its own new adapter, so rows never
        // share a selection.
        mPharmacyListLayout.setVisibility(View.VISIBLE);
        final View view = mInflater.inflate(R.layout.item_healthcheck_offline_add_drug, null);
        RecyclerView mRv = (RecyclerView) view.findViewById(R.id.mMedicationComplianceRV);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        mRv.setLayoutManager(layoutManager);
        HealthCheckSelectAdapter adapter = new HealthCheckSelectAdapter(HealthOffLineCheckActivity.this, HealthCheckUtil.getDrugComplianceList(""));
        mRv.setAdapter(adapter);
        TextView mDeleteDrugTV = (TextView) view.findViewById(R.id.mDeleteDrugTV);
        RxView.clicks(mDeleteDrugTV).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                mPharmacyListLayout.removeView(view);
            }
        });
        mPharmacyListLayout.addView(view);
    }

    /**
     * 添加住院单元格
     */
    private void addHospital() {
        // Adds a hospital row with admission and discharge pickers, both allowing dates up to
        // 2050, and a delete button.
        mHospitalListLayout.setVisibility(View.VISIBLE);
        final View view = mInflater.inflate(R.layout.item_healthcheck_offline_add_hospital, null);
        final TextView mInDataTV = (TextView) view.findViewById(R.id.mInDataTV);
        RxView.clicks(mInDataTV).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                fillData(mInDataTV, false);
            }
        });
        final TextView mOutDataTV = (TextView) view.findViewById(R.id.mOutDataTV);
        RxView.clicks(mOutDataTV).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                fillData(mOutDataTV, false);
            }
        });
        final TextView mDeleteHospitalTV = (TextView) view.findViewById(R.id.mDeleteHospitalTV);
        RxView.clicks(mDeleteHospitalTV).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                mHospitalListLayout.removeView(view);
            }
        });
        mHospitalListLayout.addView(view);

    }

    /**
     * 添加床位单元格
     */
    private void addSickbed() {
        // Adds a sickbed row with set-up and removal date pickers and a delete button, mirroring
        // addHospital.
        mSickbedListLayout.setVisibility(View.VISIBLE);
        final View view = mInflater.inflate(R.layout.item_healthcheck_offline_add_sickbed, null);
        final TextView mSickbedDateTV = (TextView) view.findViewById(R.id.mSickbedDateTV);
        RxView.clicks(mSickbedDateTV).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                fillData(mSickbedDateTV, false);
            }
        });
        final TextView mRemoveDateTV = (TextView) view.findViewById(R.id.mRemoveDateTV);
        RxView.clicks(mRemoveDateTV).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                fillData(mRemoveDateTV, false);
            }
        });
        TextView mDeleteBedSickTV = (TextView) view.findViewById(R.id.mDeleteBedSickTV);
        RxView.clicks(mDeleteBedSickTV).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                mSickbedListLayout.removeView(view);
            }
        });
        mSickbedListLayout.addView(view);

    }

    /**
     * 设置具体时间日期
     *
     * @param mDataTV
     */
    private void fillData(final TextView mDataTV, boolean isOutTime) {
        // Hides the soft keyboard first, if any view has focus, so it does not cover the picker.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = getCurrentFocus();
        if (focus != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        Calendar mStartToday = Calendar.getInstance();
        mStartToday.set(1950, 0, 1);
        Calendar mEndToday = Calendar.getInstance();
        Calendar mEndToday2050 = Calendar.getInstance();
        mEndToday2050.set(2050, 0, 1);
        TimePickerView mTimePickerView = new TimePickerBuilder(HealthOffLineCheckActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                Calendar mCalendar = Calendar.getInstance();
                mCalendar.setTime(date);
                // Same unpadded format as the default follow-up date, with the month shifted from
                // Calendar's 0-based value.
                String mDataStr = mCalendar.get(Calendar.YEAR) + "-" + (mCalendar.get(Calendar.MONTH) + 1) + "-" + mCalendar.get(Calendar.DAY_OF_MONTH);
                mDataTV.setText(mDataStr);
            }
        }).setDate(mEndToday).setRangDate(mStartToday, isOutTime ? mEndToday : mEndToday2050).build();
        mTimePickerView.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            String path;
            switch (requestCode) {
                case 101:
                    Bundle extras = data.getExtras();
                    // The picked person arrives as the "user" extra and is cast to GUserEntity
                    // before fillUserData copies it.
                    GUserEntity userInfo = (GUserEntity) extras.get("user");
                    fillUserData(userInfo);
                    break;
                case 102:
                    path = data.getStringExtra("path");
                    // The signature path is both shown and stored; a later signature replaces the
                    // earlier one.
                    Glide.with(this).load(path).into(mPatientSignIV);
                    mEntity.setSignature(path);
                    break;
                case 103:
                    Bundle bundle = data.getExtras();
                    String sys = bundle.getString("sys");
                    String dia = bundle.getString("dia");
                    String pul = bundle.getString("pul");
                    // The pulse box is shared by both arms, so the most recent measurement's pulse
                    // replaces the previous one.
                    if (isLeft){
                        mLeftshousuoyaET.setText(sys);
                        mLeftshuzhangyaET.setText(dia);
                        mPulseET.setText(pul);
                        mEntity.setLeftshousuoya(CommonUtil.strToFloat(sys));
                        mEntity.setLeftshuzhangya(CommonUtil.strToFloat(dia));
                        mEntity.setPulse(CommonUtil.strToFloat(pul));
                    }else {
                        mRightshousuoyaET.setText(sys);
                        mRightshuzhangyaET.setText(dia);
                        mPulseET.setText(pul);
                        mEntity.setRightshousuoya(CommonUtil.strToFloat(sys));
                        mEntity.setRightshuzhangya(CommonUtil.strToFloat(dia));
                        mEntity.setPulse(CommonUtil.strToFloat(pul));
                    }

                    break;
                case REQUEST_FOR_GPS_PERMISSION:
                    // Retries the measurement that found GPS off, because that method set gpsFor
                    // just before opening the settings screen.
                    if (gpsFor == 0) {
                        testBloodPressure();
                    } else {
                        testBloodGlu();
                    }
                    break;
                case 106:
                    // Maps the score to a self-care level. Below 4 checks 0, 4 to 8 checks 1, 9 to
                    // 18 checks 2, and 19 or more checks 3. A missing score defaults to 0 and
                    // checks position 0; a score of 10 checks position 2.
                    int score = data.getIntExtra("score", 0);
                    selfCareEntity = data.getExtras().getParcelable("entity");
                    if (score < 4) {
                        mOldManSelfCareSelfEvaluationAdapter.check(0);
                    } else if (score < 9) {
                        mOldManSelfCareSelfEvaluationAdapter.check(1);
                    } else if (score < 19) {
                        mOldManSelfCareSelfEvaluationAdapter.check(2);
                    } else {
                        mOldManSelfCareSelfEvaluationAdapter.check(3);
                    }
                    break;
                case 107:
                    // Replaces any earlier questionnaire result and refreshes all nine
                    // constitution selectors from it.
                    tcmEntity = data.getExtras().getParcelable("entity");
                   fillTCM(tcmEntity);
                    break;
            }
        }
    }

    /**
     * For each constitution, "是" checks position 0, "基本是" checks position 1, and any other value
     * checks -1. The flow layout is hidden only for "否". Every state string must be non-null,
     * since equals is called on it.
     */
    private void fillTCM(TCMEntity tcmEntity) {
        // For example, a qixu state of "基本是" checks position 1 and keeps the guidance flow layout
        // visible.
        mQideficiencyAdapter.check(tcmEntity.getQixuState().equals("是") ? 0 : tcmEntity.getQixuState().equals("基本是") ? 1 : -1);
        mQideficiencyFlowLayout.setVisibility(tcmEntity.getQixuState().equals("否") ? View.GONE : View.VISIBLE);
        mYangdeficiencyAdapter.check(tcmEntity.getYangxuState().equals("是") ? 0 : tcmEntity.getYangxuState().equals("基本是") ? 1 : -1);
        mYangdeficiencyFlowLayout.setVisibility(tcmEntity.getYangxuState().equals("否") ? View.GONE : View.VISIBLE);
        mYindeficiencyAdapter.check(tcmEntity.getYinxuState().equals("是") ? 0 : tcmEntity.getYinxuState().equals("基本是") ? 1 : -1);
        mYindeficiencyFlowLayout.setVisibility(tcmEntity.getYinxuState().equals("否") ? View.GONE : View.VISIBLE);
        mPhlegmAdapter.check(tcmEntity.getTanshiState().equals("是") ? 0 : tcmEntity.getTanshiState().equals("基本是") ? 1 : -1);
        mPhlegmFlowLayout.setVisibility(tcmEntity.getTanshiState().equals("否") ? View.GONE : View.VISIBLE);
        mHeatqualityAdapter.check(tcmEntity.getShireState().equals("是") ? 0 : tcmEntity.getShireState().equals("基本是") ? 1 : -1);
        mHeatqualityFlowLayout.setVisibility(tcmEntity.getShireState().equals("否") ? View.GONE : View.VISIBLE);
        mBloodstasisAdapter.check(tcmEntity.getXueyuState().equals("是") ? 0 : tcmEntity.getXueyuState().equals("基本是") ? 1 : -1);
        mBloodstasisFlowLayout.setVisibility(tcmEntity.getXueyuState().equals("否") ? View.GONE : View.VISIBLE);
        mQiconstraintAdapter.check(tcmEntity.getQiyuState().equals("是") ? 0 : tcmEntity.getQiyuState().equals("基本是") ? 1 : -1);
        mQiconstraintFlowLayout.setVisibility(tcmEntity.getQiyuState().equals("否") ? View.GONE : View.VISIBLE);
        mBingspecialAdapter.check(tcmEntity.getTebingState().equals("是") ? 0 : tcmEntity.getTebingState().equals("基本是") ? 1 : -1);
        mBingspecialFlowLayout.setVisibility(tcmEntity.getTebingState().equals("否") ? View.GONE : View.VISIBLE);
        mMildAdapter.check(tcmEntity.getPingheState().equals("是") ? 0 : tcmEntity.getPingheState().equals("基本是") ? 1 : -1);
        mMildFlowLayout.setVisibility(tcmEntity.getPingheState().equals("否") ? View.GONE : View.VISIBLE);
    }

    /**
     * 绑定用户信息至UI
     *
     * @param user
     */
    @SuppressLint("SetTextI18n")
    private void fillUserData(GUserEntity user) {
        // Shows the name with the card id in parentheses; the person fields stored here are copied
        // into the OfflineEntity on save.
        mUserNameTV.setText(user.getName() + "(" + user.getCardId() + ")");
        mEntity.setPersonalid(user.getUserNo());
        mEntity.setCardid(user.getCardId());
        mEntity.setPersonalBirth(user.getBirth());
        mEntity.setPersonalName(user.getName());
        mEntity.setPersonalSex(user.getSex());
        // The elderly verdict from the birth date drives both the elderly assessments and the TCM
        // section; a non-elderly person hides both and skips their checks in doCheck.
        if (CommonUtil.isOldMan(user.getBirth())) {
            mOldManTV.setVisibility(View.VISIBLE);
            mOldManLayout.setVisibility(View.VISIBLE);
            mItemTCMConstitutionLayout.setVisibility(View.VISIBLE);
        } else {
            mOldManTV.setVisibility(View.GONE);
            mOldManLayout.setVisibility(View.GONE);
            mItemTCMConstitutionLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 测试血压
     */
    private void testBloodPressure() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean ok = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (ok) {
            // Runtime permission exists only from API 23. Below that, the permission is granted at
            // install time and the flow goes straight to the version check.
            if (Build.VERSION.SDK_INT >= 23) {
                RxPermissions rxPermissions = new RxPermissions(HealthOffLineCheckActivity.this);
                rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            // Needs OS version 18 or higher for BLE. Otherwise only a toast is
                            // shown and nothing is measured.
                            if (Utils.getAndroidOSVersion() >= 18) {// 因为ble功能最低支持4.3系统
                                Intent intent = new Intent(HealthOffLineCheckActivity.this, BleMeasureActivity.class);
                                startActivityForResult(intent, 103);
                            } else {
                                Toast.makeText(HealthOffLineCheckActivity.this, "手机系统版本过低，无法打开蓝牙!", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            ToastUtil.showCenterToast("未获得定位权限，无法进行检测");
                        }
                    }
                });
            } else {
                if (Utils.getAndroidOSVersion() >= 18) {// 因为ble功能最低支持4.3系统
                    Intent intent = new Intent(HealthOffLineCheckActivity.this, BleMeasureActivity.class);
                    startActivityForResult(intent, 103);
                } else {
                    Toast.makeText(HealthOffLineCheckActivity.this, "手机系统版本过低，无法打开蓝牙!", Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            // gpsFor is set before leaving so the settings result can retry this same measurement.
            gpsFor = 0;
            ToastUtil.showCenterToast("系统检测到未开启GPS定位服务,请开启");
            Intent intent1 = new Intent();
            intent1.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivityForResult(intent1, REQUEST_FOR_GPS_PERMISSION);
        }
    }

    /**
     * 测试血糖
     */
    private void testBloodGlu() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean ok = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (ok) {
            if (Build.VERSION.SDK_INT >= 23) {
                RxPermissions rxPermissions = new RxPermissions(HealthOffLineCheckActivity.this);
                rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            if (Utils.getAndroidOSVersion() >= 18) {// 因为ble功能最低支持4.3系统
                                Intent intent = new Intent(HealthOffLineCheckActivity.this, DeviceScanActivity.class);
                                startActivity(intent);
                            } else {
                                Toast.makeText(HealthOffLineCheckActivity.this, "手机系统版本过低，无法打开蓝牙!", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            ToastUtil.showCenterToast("未获得定位权限，无法进行检测");
                        }
                    }
                });
            } else {
                if (Utils.getAndroidOSVersion() >= 18) {// 因为ble功能最低支持4.3系统
                    Intent intent = new Intent(HealthOffLineCheckActivity.this, DeviceScanActivity.class);
                    startActivity(intent);
                } else {
                    Toast.makeText(HealthOffLineCheckActivity.this, "手机系统版本过低，无法打开蓝牙!", Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            // Marks glucose as the measurement to retry after the user returns from location
            // settings.
            gpsFor = 1;
            ToastUtil.showCenterToast("系统检测到未开启GPS定位服务,请开启");
            Intent intent1 = new Intent();
            intent1.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivityForResult(intent1, REQUEST_FOR_GPS_PERMISSION);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so events stop reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GlycemicEvent event) {
        LogUtil.error("" + event.getBloodSugar());
        String bloodSugar = event.getBloodSugar();
        if (!TextUtils.isEmpty(bloodSugar)){
            mFbgET.setText(bloodSugar);
            mEntity.setFbg(CommonUtil.strToFloat(bloodSugar));
        }
    }
}
