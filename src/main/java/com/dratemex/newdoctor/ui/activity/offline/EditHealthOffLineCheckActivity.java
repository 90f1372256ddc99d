/*
 * Loads one stored offline health check by the key carried in the OfflineEntity passed as the
 * "entity" extra, shows it as one long scrolling form with a side catalog of sections, and saves
 * the edits when the title bar's save button is tapped. initView loads mEntity and its related TCM
 * and self-care rows. initData builds the catalog and, 300 ms later, fillData runs each section's
 * init method, which binds views to mEntity and attaches their listeners. doCheck checks required
 * answers in form order, copies view values into mEntity, and inserts it with a cleared id as a
 * new row along with its related rows. Device readings, questionnaires and the signature come back
 * through onActivityResult or a GlycemicEvent.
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
import com.dratemex.newdoctor.entity.db.HealthOfflineCheckEntity;
import com.dratemex.newdoctor.ui.adapter.DiabetesCatalogAdapter;
import com.dratemex.newdoctor.ui.adapter.HealthCheckSelectAdapter;
import com.dratemex.newdoctor.ui.adapter.HealthCheckSymptomAdapter;
import com.dratemex.newdoctor.ui.base.BaseActivity;
import com.dratemex.newdoctor.ui.widget.FlowLayout;
import android.os.Handler;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import com.jakewharton.rxbinding2.view.RxView;
import com.dratemex.newdoctor.BaseApp;
import com.dratemex.newdoctor.db.HealthOfflineCheckEntityDao;
import com.dratemex.newdoctor.entity.DiabetesCatalogEntity;
import com.dratemex.newdoctor.entity.db.HealthCheckOldmanSelfCareEntity;
import com.dratemex.newdoctor.entity.db.OfflineEntity;
import com.dratemex.newdoctor.entity.db.TCMEntity;
import com.dratemex.newdoctor.ui.widget.CustomScrollView;
import com.dratemex.newdoctor.ui.widget.TitleBarView;
import com.dratemex.newdoctor.util.CommonUtil;
import com.dratemex.newdoctor.util.HealthCheckUtil;
import com.dratemex.newdoctor.util.ToastUtil;
import io.reactivex.functions.Consumer;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import android.text.TextUtils;
import com.dratemex.newdoctor.entity.OrganEntity;
import com.dratemex.newdoctor.entity.db.HealthCheckDrugEntity;
import com.dratemex.newdoctor.entity.db.HealthCheckHospitalEntity;
import com.dratemex.newdoctor.entity.db.HealthCheckSickbedEntity;
import com.dratemex.newdoctor.entity.db.HealthCheckVaccinateEntity;
import com.dratemex.newdoctor.entity.event.UpdateDataEvent;
import com.dratemex.newdoctor.util.ConfigUtil;
import com.dratemex.newdoctor.util.KeyValueUtil;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import com.dratemex.newdoctor.entity.NewAppConfigEntity;
import com.dratemex.newdoctor.ui.activity.offline.questionnaire.OldManSelfCareQuestionnaireActivity;
import com.dratemex.newdoctor.util.GlideUtil;
import static com.dratemex.newdoctor.util.CommonUtil.fillFloat;
import static com.dratemex.newdoctor.util.CommonUtil.fillString;
import static com.dratemex.newdoctor.util.HealthCheckUtil.*;
import com.dratemex.newdoctor.ui.activity.offline.questionnaire.TCMQuestionnaireActivity;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.dratemex.newdoctor.entity.db.GUserEntity;
import java.util.Calendar;
import java.util.Date;
import android.Manifest;
import android.content.Context;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;
import android.widget.Toast;
import com.measureGLY.DeviceScanActivity;
import com.dratemex.newdoctor.entity.event.GlycemicEvent;
import com.dratemex.newdoctor.ui.activity.BleMeasureActivity;
import com.dratemex.newdoctor.util.LogUtil;
import com.dratemex.newdoctor.util.net.Utils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description:离线体检信息编辑
 * Offline health check editing screen: the symptom list, the general condition and
 * vital sign fields, and the older-adult assessment sections.
 * Activity for editing an offline health check record. Fills the form views from the
 * stored entity and sets up their selection lists.
 */
public class EditHealthOffLineCheckActivity extends BaseActivity {

    /**
     * onActivityResult matches the literals 101, 102, 103, 106 and 107 and only
     * REQUEST_FOR_GPS_PERMISSION by name, and the launches below also pass literals, so changing
     * one of these values does not move the matching case.
     */
    private static final int REQUEST_FOR_SELECT_USER = 101;
    /**
     * Result code for the patient signature screen; onActivityResult reads its "path" extra under
     * the literal case 102, which equals this value.
     */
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
    /**
     * Catalog index 4; the scroll listener and the catalog click switch must agree on this index.
     */
    @BindView(R.id.mItemChatiLayout)
    LinearLayout mItemChatiLayout;
    //症状
    @BindView(R.id.mItemSymptomLayout)
    LinearLayout mItemSymptomLayout;
    //基本检查
    @BindView(R.id.mItemGeneralConditionLayout)
    LinearLayout mItemGeneralConditionLayout;
    /**
     * Catalog index 3. Catalog positions follow the on-screen section order, and the scroll
     * listener relies on that when it picks the first visible section.
     */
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


    /**
     * Shown together with mOldManTV only when CommonUtil.isOldMan accepts the birth date. doCheck
     * tests mOldManTV's visibility, not this layout's, to decide whether the older-adult answers
     * are required.
     */
    @BindView(R.id.mOldManLayout)
    LinearLayout mOldManLayout;



    //设置Layoutinflater
    private LayoutInflater mInflater;
    //疾病
    @BindView(R.id.mDiseaseElseET)
    EditText mDiseaseElseET;
    /**
     * Other-disease selector. doCheck refuses to save while it has no selection, and its last
     * option reveals mDiseaseElseET.
     */
    @BindView(R.id.mDiseaseElseFlowLayout)
    FlowLayout mDiseaseElseFlowLayout;
    //用药和其他
    @BindView(R.id.mMedicalElseET)
    EditText mMedicalElseET;
    /**
     * Free text for the "other" occupational exposure. It is copied into mEntity only when the
     * occupational question's last option is selected.
     */
    @BindView(R.id.mOtherET)
    EditText mOtherET;
    /**
     * Each tap appends one empty medication row through addDrug.
     */
    @BindView(R.id.mAddDrugTV)
    TextView mAddDrugTV;

    //饮用类型
    @BindView(R.id.mDrinkTypeFlowLayout)
    FlowLayout mDrinkTypeFlowLayout;
    /**
     * Free-text drink type. It is visible only while the drink-type selector's last option is
     * selected, and it is disabled while the drinking answer is at position 0.
     */
    @BindView(R.id.mOtherDrinkTypeET)
    EditText mOtherDrinkTypeET;

    /**
     * Shows the stored signature on load and, after signing, the image at the path returned in
     * result 102.
     */
    @BindView(R.id.mPatientSignIV)
    ImageView mPatientSignIV;

    /**
     * Food hobby choices. doCheck saves its selected text without checking it, unlike
     * mEatingHabitsAdapter, whose choice is required.
     */
    @BindView(R.id.mEatingHabitsFlowLayout)
    FlowLayout mEatingHabitsFlowLayout;

    // 生活方式-职业病危害因素接触史
    @BindView(R.id.mDustRV)
    RecyclerView mDustRV;
    /**
     * Side catalog whose indices 0 to 10 map to the section layouts. The scroll listener moves its
     * highlight, and its clicks scroll the form to the matching section.
     */
    DiabetesCatalogAdapter mCatalogAdapter;
    @BindView(R.id.mCatalogListView)
    ListView mCatalogListView;
    /**
     * Protective-measure choice for chemical exposure. When position 1 is selected, mChemieStepET
     * is shown.
     */
    @BindView(R.id.mChemieRV)
    RecyclerView mChemieRV;
    /**
     * Built in initLifeStyleLayout. Its check is saved as ChemieStepKey only when the occupational
     * question's last option is selected.
     */
    private HealthCheckSelectAdapter mChemieAdapter;                                               //化学
    /**
     * Protective-measure choice for physical exposure. When position 1 is selected, mPhyStepET is
     * shown.
     */
    @BindView(R.id.mPhyRV)
    RecyclerView mPhyRV;
    /**
     * Built in initLifeStyleLayout. Its check is saved as DustStepKey under the same occupational
     * condition as the other exposure adapters.
     */
    private HealthCheckSelectAdapter mDustAdapter;                                               //粉尘
    /**
     * Built in initLifeStyleLayout. Its check is saved as PhyStepKey only when occupational
     * exposure is answered with the last option.
     */
    private HealthCheckSelectAdapter mPhyAdapter;
    /**
     * Restored on load only when the occupational answer is at position 1. It is saved only when
     * that answer is the last option.
     */
    @BindView(R.id.mExposeStateET)
    EditText mExposeStateET;
    /**
     * Exposure years. The stored text is copied back only under the same occupational condition as
     * mExposeStateET.
     */
    @BindView(R.id.mExposeYearET)
    EditText mExposeYearET;



    /**
     * Older-adult cognition choices. This RecyclerView gets an adapter only for older adults.
     */
    @BindView(R.id.mOldManCognitiveResultingRV)
    RecyclerView mOldManCognitiveResultingRV;
    /**
     * Older-adult emotional state choices. This RecyclerView gets an adapter only for older
     * adults.
     */
    @BindView(R.id.mOldManEmotionResultRV)
    RecyclerView mOldManEmotionResultRV;
    /**
     * Urine test spinner. doCheck turns its position into a stored code with
     * KeyValueUtil.getHealthCheckNiaojian, and an empty code blocks saving.
     */
    @BindView(R.id.mErySP)
    Spinner mErySP;
    /**
     * Same position-to-code mapping as mErySP. The code is saved through setGlu.
     */
    @BindView(R.id.mGluSP)
    Spinner mGluSP;
    /**
     * Same position-to-code mapping as mErySP. The code is saved through setKet.
     */
    @BindView(R.id.mKetSP)
    Spinner mKetSP;
    /**
     * Disabled, and not refilled on load, while the drinking answer is at position 0. doCheck
     * still saves whatever text it holds.
     */
    @BindView(R.id.mDrinkNumET)
    EditText mDrinkNumET;
    @BindView(R.id.mDrinkAgeET)
    EditText mDrinkAgeET;
    /**
     * Age at which drinking stopped. It sits inside mNodrinkAgeLayout, which only the
     * quit-drinking answer at position 1 shows.
     */
    @BindView(R.id.mNodrinkAgeET)
    EditText mNodrinkAgeET;
    /**
     * Shown by the quit-drinking listener when it reports open, and on load when position 1 is
     * selected.
     */
    @BindView(R.id.mNodrinkAgeLayout)
    LinearLayout mNodrinkAgeLayout;
    /**
     * Follow-up date. It is picked with fillDate limited to today, and doCheck requires it to be
     * non-empty.
     */
    @BindView(R.id.mFollowtimeTV)
    TextView mFollowtimeTV;
    /**
     * Each tap appends one empty vaccination row through addVaccinate.
     */
    @BindView(R.id.mAddVaccinateTV)
    TextView mAddVaccinateTV;
    /**
     * Each tap appends one empty hospital-stay row through addHospital.
     */
    @BindView(R.id.mAddHospitalTV)
    TextView mAddHospitalTV;
    /**
     * Each tap appends one empty sickbed row through addSickbed.
     */
    @BindView(R.id.mAddSickbedTV)
    TextView mAddSickbedTV;


    /**
     * Two-column grid for the older adult's own health-state rating.
     */
    @BindView(R.id.mOldManSelfAssessmentRV)
    RecyclerView mOldManSelfAssessmentRV;
    /**
     * Created only for older adults. doCheck requires a check from it only while mOldManTV is
     * visible.
     */
    private HealthCheckSelectAdapter mOldManSelfEvaluationAdapter;
    /**
     * Opens OldManSelfCareQuestionnaireActivity for result 106, whose score selects the self-care
     * option.
     */
    @BindView(R.id.mOldManAbilityAssessmentIV)
    ImageView mOldManAbilityAssessmentIV;
    @BindView(R.id.mOldManAbilityAssessmentRV)
    RecyclerView mOldManAbilityAssessmentRV;

    /**
     * Holds one inflated row per medication. doCheck reads the rows back by child index and saves
     * each one as a HealthCheckDrugEntity.
     */
    @BindView(R.id.mPharmacyListLayout)
    LinearLayout mPharmacyListLayout;
    /**
     * Opens PatientSignActivity for result 102.
     */
    @BindView(R.id.mGoAuthLayout)
    RelativeLayout mGoAuthLayout;
    /**
     * Holds one inflated row per hospital stay. It is rebuilt on load, grown by addHospital and
     * read back by doCheck.
     */
    @BindView(R.id.mHospitalListLayout)
    LinearLayout mHospitalListLayout;
    /**
     * Chest shape choices. They have no free-text field, and doCheck requires a check.
     */
    @BindView(R.id.mChestBarrelRV)
    RecyclerView mChestBarrelRV;
    private HealthCheckSelectAdapter mChestBarrelAdapter;
    /**
     * Breast findings. The last option reveals mBreastElseET, and doCheck saves the selection
     * without checking it.
     */
    @BindView(R.id.mBreastFlowLayout)
    FlowLayout mBreastFlowLayout;
    @BindView(R.id.mBreastElseET)
    EditText mBreastElseET;
    /**
     * Choices that doCheck requires before it reads the unchecked anus and gynaecological answers
     * that follow.
     */
    @BindView(R.id.mAcrotarsiumRV)
    RecyclerView mAcrotarsiumRV;
    private HealthCheckSelectAdapter mAcrotarsiumAdapter;
    /**
     * Lymph node choices. The last option reveals mLymphadenET.
     */
    @BindView(R.id.mLymphadenRV)
    RecyclerView mLymphadenRV;
    private HealthCheckSelectAdapter mLymphadenAdapter;
    @BindView(R.id.mLymphadenET)
    EditText mLymphadenET;
    /**
     * Required height. Its text is converted with CommonUtil.strToFloat at save.
     */
    @BindView(R.id.mHeightET)
    EditText mHeightET;
    /**
     * Required at save, as are HDL, LDL and triglycerides.
     */
    @BindView(R.id.mCholesterolET)
    EditText mCholesterolET;
    @BindView(R.id.mHdlET)
    EditText mHdlET;
    @BindView(R.id.mLdlET)
    EditText mLdlET;
    /**
     * Saved only while mDangercontrolLayout is visible. Otherwise doCheck stores an empty string
     * in its place.
     */
    @BindView(R.id.mDangercontrolET)
    EditText mDangercontrolET;


    /**
     * Direction choices for constitution type 9. They are shown only when mMildAdapter has a
     * check.
     */
    @BindView(R.id.mMildFlowLayout)
    FlowLayout mMildFlowLayout;
    @BindView(R.id.mMildRV)
    RecyclerView mMildRV;
    /**
     * Read-only constitution state, built only when tcmEntity already holds a finished
     * questionnaire.
     */
    private HealthCheckSelectAdapter mMildAdapter;                          //平和
    @BindView(R.id.mMildElseET)
    EditText mMildElseET;
    /**
     * Protective-measure choice for the emit exposure. Position 1 shows mEmitStepET.
     */
    @BindView(R.id.mEmitRV)
    RecyclerView mEmitRV;
    private HealthCheckSelectAdapter mEmitAdapter;                                               //毒物
    /**
     * Exposure text. It is copied into mEntity only when the occupational question's last option
     * is selected.
     */
    @BindView(R.id.mEmitET)
    EditText mEmitET;
    /**
     * Protective-measure choice for other exposures. Position 1 shows mOtherStepET.
     */
    @BindView(R.id.mOtherRV)
    RecyclerView mOtherRV;
    private HealthCheckSelectAdapter mOtherAdapter;
    /**
     * Dust exposure text. It is restored on load only when the occupational answer is at position
     * 1.
     */
    @BindView(R.id.mDustET)
    EditText mDustET;
    /**
     * Visible only while mDustAdapter reports its open option. It is refilled from DustStep on
     * load.
     */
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
    /**
     * Required heart rate. Its text is converted with CommonUtil.strToFloat.
     */
    @BindView(R.id.mHeartRateET)
    EditText mHeartRateET;
    /**
     * Rhythm choices, required by doCheck. They have no free-text field.
     */
    @BindView(R.id.mHeartRateTypeRV)
    RecyclerView mHeartRateTypeRV;
    private HealthCheckSelectAdapter mHeartRateTypeAdapter;
    /**
     * Tenderness description, saved as TendernessDescription. It is shown while the tenderness
     * selector's last option is selected.
     */
    @BindView(R.id.mAbdominalTendernessET)
    EditText mAbdominalTendernessET;
    @BindView(R.id.mAbdominalTendernessRV)
    RecyclerView mAbdominalTendernessRV;
    private HealthCheckSelectAdapter mAbdominalTendernessAdapter;
    @BindView(R.id.mHepatomegalyET)
    EditText mHepatomegalyET;
    /**
     * Saved as MassDescription. It is visible while the mass selector's last option is selected.
     */
    @BindView(R.id.mAbdominalMassET)
    EditText mAbdominalMassET;
    @BindView(R.id.mAbdominalMassRV)
    RecyclerView mAbdominalMassRV;
    private HealthCheckSelectAdapter mAbdominalMassAdapter;
    /**
     * Saved as LungDullnessDescription. The dullness selector's last option shows it.
     */
    @BindView(R.id.mLungDullnessET)
    EditText mLungDullnessET;
    @BindView(R.id.mLungDullnessRV)
    RecyclerView mLungDullnessRV;
    private HealthCheckSelectAdapter mLungDullnessAdapter;
    /**
     * Saved as LungBreathDescription. The breath-sound selector's last option shows it.
     */
    @BindView(R.id.mLungBreathDescriptionET)
    EditText mLungBreathDescriptionET;
    @BindView(R.id.mLungRaleDescriptionET)
    EditText mLungRaleDescriptionET;

    /**
     * Left systolic pressure. It is editable only when the doctor's app config sets isEditableHbp
     * to "1". Otherwise a Bluetooth measurement fills it through result 103.
     */
    @BindView(R.id.mLeftshousuoyaET)
    EditText mLeftshousuoyaET;
    /**
     * Left diastolic pressure, under the same editing rule as mLeftshousuoyaET.
     */
    @BindView(R.id.mLeftshuzhangyaET)
    EditText mLeftshuzhangyaET;
    /**
     * Left naked-eye vision. doCheck needs all four vision values and shows one combined toast if
     * any is missing.
     */
    @BindView(R.id.mLeftnakedET)
    EditText mLeftnakedET;
    @BindView(R.id.mLeftcorrectET)
    EditText mLeftcorrectET;

    /**
     * Hearing choices in a single column, required at save.
     */
    @BindView(R.id.mHearingRV)
    RecyclerView mHearingRV;
    private HealthCheckSelectAdapter mHearingAdapter;
    /**
     * Throat choices in a single column, required at save.
     */
    @BindView(R.id.mGorgeRV)
    RecyclerView mGorgeRV;
    private HealthCheckSelectAdapter mGorgeAdapter;
    /**
     * Leg oedema choices, required at save. They have no free-text field.
     */
    @BindView(R.id.mLegsRV)
    RecyclerView mLegsRV;
    private HealthCheckSelectAdapter mLegsAdapter;
    /**
     * The last option reveals mAnusElseET. doCheck saves the choice without requiring one.
     */
    @BindView(R.id.mAnusRV)
    RecyclerView mAnusRV;
    private HealthCheckSelectAdapter mAnusAdapter;
    @BindView(R.id.mAnusElseET)
    EditText mAnusElseET;

    /**
     * Created only for older adults in initGeneralConditionLayout. doCheck reads it only when
     * mOldManTV is visible, so it is never touched while null.
     */
    private HealthCheckSelectAdapter mOldManEmotionalStateAdapter;
    /**
     * Cognition adapter. It is older-adult only, like mOldManEmotionalStateAdapter.
     */
    private HealthCheckSelectAdapter mOldManCognitiveAbilityAdapter;
    /**
     * Locked with setForbin(true). Its check is set from the questionnaire score in
     * onActivityResult case 106.
     */
    private HealthCheckSelectAdapter mOldManSelfCareSelfEvaluationAdapter;

    /**
     * HBsAg choices. They are saved without being required.
     */
    @BindView(R.id.mHbsagRV)
    RecyclerView mHbsagRV;
    private HealthCheckSelectAdapter mHbsagAdapter;

    /**
     * Shown while the health assessment's last option is selected. Its four fields are saved then
     * and cleared to empty strings otherwise.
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

    /**
     * Its description field is mCervixDescriptionET. The separate mCervixRV in the auxiliary
     * section pairs with mPapsmearET.
     */
    @BindView(R.id.mCervicalRV)
    RecyclerView mCervicalRV;
    private HealthCheckSelectAdapter mCervicalAdapter;
    @BindView(R.id.mPapsmearET)
    EditText mPapsmearET;
    @BindView(R.id.mCervixDescriptionET)
    EditText mCervixDescriptionET;
    /**
     * Auxiliary cervix smear choices. They use the shared getEcgBAndXRayList options, and the last
     * option shows mPapsmearET.
     */
    @BindView(R.id.mCervixRV)
    RecyclerView mCervixRV;
    private HealthCheckSelectAdapter mCervixAdapter;
    /**
     * Free text for the B-mode overall result, shown while mbComprehensiveAdapter's last option is
     * selected.
     */
    @BindView(R.id.mBDescriptionET)
    EditText mBDescriptionET;
    @BindView(R.id.mBBraveryET)
    EditText mBBraveryET;
    /**
     * Second B-mode choice. Its last option shows mBBraveryET.
     */
    @BindView(R.id.mBDryRV)
    RecyclerView mBDryRV;
    private HealthCheckSelectAdapter mBDryAdapter;
    /**
     * ECG description. It is visible while the ECG selector's last option is selected.
     */
    @BindView(R.id.mEcgDescriptionET)
    EditText mEcgDescriptionET;
    /**
     * ECG findings. doCheck refuses to save without a selection.
     */
    @BindView(R.id.mEcgFlowLayout)
    FlowLayout mEcgFlowLayout;
    @BindView(R.id.mAuxiliaryElseET)
    EditText mAuxiliaryElseET;
    /**
     * Free-text blood routine note. It is saved even when empty.
     */
    @BindView(R.id.mBloodElseET)
    EditText mBloodElseET;
    /**
     * Required hemoglobin value, converted with CommonUtil.strToFloat.
     */
    @BindView(R.id.mHemoglobinET)
    EditText mHemoglobinET;
    /**
     * Fasting glucose. It is editable only when isEditableGly equals "1", and it is also set from
     * GlycemicEvent readings in onMessageEvent. doCheck requires it.
     */
    @BindView(R.id.mFbgET)
    EditText mFbgET;
    /**
     * Optional. It is converted with strToFloat even when empty.
     */
    @BindView(R.id.mHbalcET)
    EditText mHbalcET;
    /**
     * Optional albumin, converted even when empty.
     */
    @BindView(R.id.mAlbuminET)
    EditText mAlbuminET;
    /**
     * Optional. Unlike mTbilET, it is not required.
     */
    @BindView(R.id.mBilirubinET)
    EditText mBilirubinET;
    /**
     * Required at save.
     */
    @BindView(R.id.mAstET)
    EditText mAstET;
    /**
     * Optional. It is converted without an emptiness check.
     */
    @BindView(R.id.mMalbET)
    EditText mMalbET;
    /**
     * Required at save.
     */
    @BindView(R.id.mBunET)
    EditText mBunET;
    /**
     * Required at save.
     */
    @BindView(R.id.mLeukocyteET)
    EditText mLeukocyteET;
    /**
     * Required temperature. It is the first numeric field that doCheck checks.
     */
    @BindView(R.id.mHeatET)
    EditText mHeatET;
    /**
     * Shown when fundus position 1 is selected. Its text is saved as EyeExamination whether or not
     * it is visible.
     */
    @BindView(R.id.mFundusET)
    EditText mFundusET;
    /**
     * Fundus choices. This selector uses position 1 rather than the last option to reveal its
     * text.
     */
    @BindView(R.id.mFundusRV)
    RecyclerView mFundusRV;
    private HealthCheckSelectAdapter mFundusAdapter;
    /**
     * Health guidance choices. They are saved as selected text without a requirement.
     */
    @BindView(R.id.mHealthGuideFlowLayout)
    FlowLayout mHealthGuideFlowLayout;
    /**
     * Saved through setHeartmurmur, while the adapter's choice goes through setHeartMurmur. The
     * two setters differ only in letter case.
     */
    @BindView(R.id.mHeartmurmurET)
    EditText mHeartmurmurET;
    /**
     * Murmur choices, required by doCheck. The last option reveals mHeartmurmurET.
     */
    @BindView(R.id.mHeartMurmurRV)
    RecyclerView mHeartMurmurRV;
    private HealthCheckSelectAdapter mHeartMurmurAdapter;
    /**
     * Liver enlargement choices, required at save. The last option reveals mHepatomegalyET.
     */
    @BindView(R.id.mHepatomegalyRV)
    RecyclerView mHepatomegalyRV;
    private HealthCheckSelectAdapter mHepatomegalyAdapter;
    @BindView(R.id.mPhlegmRV)
    RecyclerView mPhlegmRV;
    private HealthCheckSelectAdapter mPhlegmAdapter;                        //痰湿
    @BindView(R.id.mPhlegmFlowLayout)
    FlowLayout mPhlegmFlowLayout;
    @BindView(R.id.mPhlegmElseET)
    EditText mPhlegmElseET;
    /**
     * Danger-advice choices in a single column. The adapter allows several checks.
     */
    @BindView(R.id.mDangerAdviceRV)
    RecyclerView mDangerAdviceRV;
    /**
     * Multi-select through setMulity(true). Its last option shows mTargetweightLayout. doCheck
     * appends extra codes to its check string for the two toggle sections.
     */
    private HealthCheckSelectAdapter mDangerAdviceAdapter;


    /**
     * Lip choices in a three-column grid. They are the first viscera answer that doCheck requires.
     */
    @BindView(R.id.mLipsRV)
    RecyclerView mLipsRV;
    private HealthCheckSelectAdapter mLipsAdapter;
    @BindView(R.id.mBloodstasisElseET)
    EditText mBloodstasisElseET;
    @BindView(R.id.mBloodstasisRV)
    RecyclerView mBloodstasisRV;
    private HealthCheckSelectAdapter mBloodstasisAdapter;                   //血瘀
    @BindView(R.id.mBloodstasisFlowLayout)
    FlowLayout mBloodstasisFlowLayout;
    /**
     * Eating habit choices, required at save.
     */
    @BindView(R.id.mEatingHabitsRV)
    RecyclerView mEatingHabitsRV;
    private HealthCheckSelectAdapter mEatingHabitsAdapter;
    /**
     * Drinking frequency. It is required, and position 0 locks the other drink inputs.
     */
    @BindView(R.id.mDrinkingSituationRV)
    RecyclerView mDrinkingSituationRV;
    /**
     * Built before the quit, drunkenness and drink-type controls. Its listener is attached only
     * after those exist, because the listener switches them on and off.
     */
    private HealthCheckSelectAdapter mDrinkingSituationAdapter;
    /**
     * Occupational exposure yes/no grid.
     */
    @BindView(R.id.mIsOccupationalDiseasesRV)
    RecyclerView mIsOccupationalDiseasesRV;
    /**
     * Position 1 restores the exposure details on load. The last option decides whether doCheck
     * copies them. Its listener shows mOccupationalDiseasesLayout.
     */
    private HealthCheckSelectAdapter mIsOccupationalDiseasesAdapter;
    /**
     * Container for all exposure inputs. It is toggled by the occupational adapter's listener.
     */
    @BindView(R.id.mOccupationalDiseasesLayout)
    LinearLayout mOccupationalDiseasesLayout;
    /**
     * Drunkenness choices. They are locked with setForbin while the drinking answer is at position
     * 0.
     */
    @BindView(R.id.mIsDrunkennessRV)
    RecyclerView mIsDrunkennessRV;
    private HealthCheckSelectAdapter mIsDrunkennessAdapter;
    /**
     * Quit-drinking choices. Position 1 shows mNodrinkAgeLayout, and they are locked while the
     * drinking answer is at position 0.
     */
    @BindView(R.id.mIsQuitDrinkingRV)
    RecyclerView mIsQuitDrinkingRV;
    private HealthCheckSelectAdapter mIsQuitDrinkingAdapter;

    /**
     * Attachment description. It is saved even when hidden.
     */
    @BindView(R.id.mAttachmentDescriptionET)
    EditText mAttachmentDescriptionET;
    @BindView(R.id.mAttachmentRV)
    RecyclerView mAttachmentRV;
    private HealthCheckSelectAdapter mAttachmentAdapter;
    /**
     * Read-only constitution state for one TCM type. It is built only when tcmEntity holds a
     * finished questionnaire.
     */
    @BindView(R.id.mHeatqualityRV)
    RecyclerView mHeatqualityRV;
    private HealthCheckSelectAdapter mHeatqualityAdapter;                   //湿热
    @BindView(R.id.mHeatqualityFlowLayout)
    FlowLayout mHeatqualityFlowLayout;
    /**
     * Nervous system free text. It is shown when the neuropathy selector's last option is
     * selected.
     */
    @BindView(R.id.mNeuropathyET)
    EditText mNeuropathyET;
    /**
     * Nervous system disease selector, required at save.
     */
    @BindView(R.id.mNeuropathyFlowLayout)
    FlowLayout mNeuropathyFlowLayout;
    @BindView(R.id.mHeatqualityElseET)
    EditText mHeatqualityElseET;
    /**
     * Free text shown for the cerebrovascular selector's last option.
     */
    @BindView(R.id.mCerebrovascularElseET)
    EditText mCerebrovascularElseET;
    /**
     * Cerebrovascular disease selector, required at save.
     */
    @BindView(R.id.mCerebrovascularFlowLayout)
    FlowLayout mCerebrovascularFlowLayout;
    /**
     * Free text shown for the cardiovascular selector's last option.
     */
    @BindView(R.id.mCvdElseSdET)
    EditText mCvdElseSdET;
    @BindView(R.id.mEyediseaseElseET)
    EditText mEyediseaseElseET;
    /**
     * Eye disease selector, required at save. The last option reveals mEyediseaseElseET.
     */
    @BindView(R.id.mEyediseaseFlowLayout)
    FlowLayout mEyediseaseFlowLayout;
    /**
     * Kidney disease selector, required at save. The last option reveals mRenalElseET.
     */
    @BindView(R.id.mKidneyFlowLayout)
    FlowLayout mKidneyFlowLayout;
/**
 * Breath sound choices, required. The last option shows mLungBreathDescriptionET.
 */
@BindView(R.id.mLungBreathRV)
RecyclerView mLungBreathRV;
private HealthCheckSelectAdapter mLungBreathAdapter;
    /**
     * Rale choices, required. The last option shows mLungRaleDescriptionET.
     */
    @BindView(R.id.mLungRaleRV)
    RecyclerView mLungRaleRV;
    private HealthCheckSelectAdapter mLungRaleAdapter;
    /**
     * Cardiovascular disease selector, required at save.
     */
    @BindView(R.id.mCvdSdFlowLayout)
    FlowLayout mCvdSdFlowLayout;
    /**
     * Read-only constitution state for type 8. Its direction layout shows only when it has a
     * check.
     */
    @BindView(R.id.mBingspecialRV)
    RecyclerView mBingspecialRV;
    private HealthCheckSelectAdapter mBingspecialAdapter;                   //特秉
    @BindView(R.id.mBingspecialFlowLayout)
    FlowLayout mBingspecialFlowLayout;
    @BindView(R.id.mBingspecialElseET)
    EditText mBingspecialElseET;
    /**
     * Check icon for normal dentition. Selecting normal dentition clears the icons of options 2 to
     * 4.
     */
    @BindView(R.id.mDentition1IV)
    ImageView mDentition1IV;
    /**
     * Tapping toggles chiliezhengchang and rewrites the dentition code string through
     * setDentition.
     */
    @BindView(R.id.mDentition1Layout)
    LinearLayout mDentition1Layout;
    /**
     * Check icon for dentition option 2. The visibility of mDentition2OtherLayout, not this icon,
     * holds the state.
     */
    @BindView(R.id.mDentition2IV)
    ImageView mDentition2IV;
    @BindView(R.id.mDentition2Layout)
    LinearLayout mDentition2Layout;
    /**
     * Its visibility is the selected state of option 2. setDentition and doCheck read it, and no
     * separate flag exists.
     */
    @BindView(R.id.mDentition2OtherLayout)
    LinearLayout mDentition2OtherLayout;
    @BindView(R.id.mDentition3IV)
    ImageView mDentition3IV;
    @BindView(R.id.mDentition3Layout)
    LinearLayout mDentition3Layout;
    /**
     * Its visibility is the selected state of option 3. The mQuChi quadrant fields inside it are
     * saved only while it is visible.
     */
    @BindView(R.id.mDentition3OtherLayout)
    LinearLayout mDentition3OtherLayout;
    @BindView(R.id.mDentition4IV)
    ImageView mDentition4IV;
    @BindView(R.id.mDentition4Layout)
    LinearLayout mDentition4Layout;
    /**
     * Its visibility is the selected state of option 4. It holds the mYiChi quadrant fields.
     */
    @BindView(R.id.mDentition4OtherLayout)
    LinearLayout mDentition4OtherLayout;
    /**
     * Check icon for the danger-control toggle. It always matches mDangercontrolLayout's
     * visibility.
     */
    @BindView(R.id.mDangercontrolSelectIV)
    ImageView mDangercontrolSelectIV;
    @BindView(R.id.mDangercontrolSelectLayout)
    LinearLayout mDangercontrolSelectLayout;
    /**
     * Its visibility is the toggle state. While it is visible, doCheck saves mDangercontrolET and
     * appends DM100-34_7 to the danger advice.
     */
    @BindView(R.id.mDangercontrolLayout)
    LinearLayout mDangercontrolLayout;

    /**
     * Free-text symptom. It is shown when the symptom adapter's other item is open.
     */
    @BindView(R.id.mOtherSymptomET)
    EditText mOtherSymptomET;
    /**
     * Built in initSymptomLayout. getSymptom must be non-empty for doCheck to continue.
     */
    private HealthCheckSymptomAdapter healthCheckSymptomAdapter;

    @BindView(R.id.mHealthAssessmentRV)
    RecyclerView mHealthAssessmentRV;
    /**
     * Health assessment. Its last option shows the four exception fields.
     */
    private HealthCheckSelectAdapter mHealthAssessmentAdapter;

    /**
     * The record being edited. initView loads it, every init method reads it, and doCheck writes
     * into it before inserting it as a new row.
     */
    private HealthOfflineCheckEntity mEntity;
    @BindView(R.id.mTitleBarView)
    TitleBarView mTitleBarView;
    @BindView(R.id.mScrollView)
    CustomScrollView mScrollView;
    /**
     * Shows the person as "name(cardid)". It is set on load and again when a user is chosen.
     */
    @BindView(R.id.mUserNameTV)
    TextView mUserNameTV;
    /**
     * Symptom grid with three columns.
     */
    @BindView(R.id.mSymptomRView)
    RecyclerView mSymptomRView;
    /**
     * Smoking status grid. Position 0 disables the smoking count and age fields.
     */
    @BindView(R.id.mSmokingSituationRV)
    RecyclerView mSmokingSituationRV;
    /**
     * Motor function choices, required at save.
     */
    @BindView(R.id.mSportfunctionRV)
    RecyclerView mSportfunctionRV;
    /**
     * Exercise frequency grid. Position 3 disables the three training detail fields.
     */
    @BindView(R.id.mTrainingRateRV)
    RecyclerView mTrainingRateRV;
    @BindView(R.id.mScleraRV)
    RecyclerView mScleraRV;
    /**
     * Stool occult blood choices. They are saved without being required.
     */
    @BindView(R.id.mStoolBloodRV)
    RecyclerView mStoolBloodRV;
    @BindView(R.id.mVulvaRV)
    RecyclerView mVulvaRV;
    @BindView(R.id.mVaginaRV)
    RecyclerView mVaginaRV;
    @BindView(R.id.mUterusRV)
    RecyclerView mUterusRV;
    /**
     * X-ray choices drawn from the shared getEcgBAndXRayList options.
     */
    @BindView(R.id.mXRayRV)
    RecyclerView mXRayRV;
    @BindView(R.id.mQiconstraintRV)
    RecyclerView mQiconstraintRV;
    @BindView(R.id.mQiconstraintFlowLayout)
    FlowLayout mQiconstraintFlowLayout;
    /**
     * Other-text field for constitution direction type 7.
     */
    @BindView(R.id.mQiconstraintElseET)
    EditText mQiconstraintElseET;
    @BindView(R.id.mQideficiencyRV)
    RecyclerView mQideficiencyRV;
    @BindView(R.id.mQideficiencyFlowLayout)
    FlowLayout mQideficiencyFlowLayout;
    @BindView(R.id.mQideficiencyElseET)
    EditText mQideficiencyElseET;
    @BindView(R.id.mYindeficiencyRV)
    RecyclerView mYindeficiencyRV;
    @BindView(R.id.mYindeficiencyFlowLayout)
    FlowLayout mYindeficiencyFlowLayout;
    @BindView(R.id.mYindeficiencyElseET)
    EditText mYindeficiencyElseET;
    @BindView(R.id.mYangdeficiencyRV)
    RecyclerView mYangdeficiencyRV;
    @BindView(R.id.mYangdeficiencyFlowLayout)
    FlowLayout mYangdeficiencyFlowLayout;
    @BindView(R.id.mYangdeficiencyElseET)
    EditText mYangdeficiencyElseET;
    /**
     * Quadrant field for dentition option 3. It is saved only when mDentition3OtherLayout is
     * visible and normal dentition is not selected.
     */
    @BindView(R.id.mQuChiLeftUpET)
    EditText mQuChiLeftUpET;
    @BindView(R.id.mQuChiLeftDownET)
    EditText mQuChiLeftDownET;
    @BindView(R.id.mQuChiRightUpET)
    EditText mQuChiRightUpET;
    @BindView(R.id.mQuChiRightDownET)
    EditText mQuChiRightDownET;
    /**
     * Quadrant field for dentition option 4, saved under the same visibility rule.
     */
    @BindView(R.id.mYiChiLeftUpET)
    EditText mYiChiLeftUpET;
    @BindView(R.id.mYiChiLeftDownET)
    EditText mYiChiLeftDownET;
    @BindView(R.id.mYiChiRightUpET)
    EditText mYiChiRightUpET;
    @BindView(R.id.mYiChiRightDownET)
    EditText mYiChiRightDownET;
    /**
     * Quadrant field for dentition option 2, saved only while mDentition2OtherLayout is visible.
     */
    @BindView(R.id.mQueChiLeftUpET)
    EditText mQueChiLeftUpET;
    @BindView(R.id.mQueChiLeftDownET)
    EditText mQueChiLeftDownET;
    @BindView(R.id.mQueChiRightUpET)
    EditText mQueChiRightUpET;
    @BindView(R.id.mQueChiRightDownET)
    EditText mQueChiRightDownET;
    /**
     * Optional potassium. It is converted even when empty.
     */
    @BindView(R.id.mPotassiumET)
    EditText mPotassiumET;
    /**
     * Optional sodium. It is converted even when empty.
     */
    @BindView(R.id.mSodiumET)
    EditText mSodiumET;
    /**
     * Urine protein spinner. An empty mapped code stops the save.
     */
    @BindView(R.id.mProSP)
    Spinner mProSP;
    /**
     * Required total bilirubin.
     */
    @BindView(R.id.mTbilET)
    EditText mTbilET;
    /**
     * Required at save.
     */
    @BindView(R.id.mSerumAltET)
    EditText mSerumAltET;
    /**
     * Required respiration rate.
     */
    @BindView(R.id.mRespiratoryET)
    EditText mRespiratoryET;
    /**
     * Required at save.
     */
    @BindView(R.id.mScrET)
    EditText mScrET;
    /**
     * Required platelet count.
     */
    @BindView(R.id.mPlateletET)
    EditText mPlateletET;
    /**
     * Vascular disease selector, required at save.
     */
    @BindView(R.id.mVasculardiseaseFlowLayout)
    FlowLayout mVasculardiseaseFlowLayout;
    @BindView(R.id.mVasculardiseaseElseET)
    EditText mVasculardiseaseElseET;
    @BindView(R.id.mRenalElseET)
    EditText mRenalElseET;
    @BindView(R.id.mUrineElseET)
    EditText mUrineElseET;
    /**
     * Vaccination advice text. It is saved only while mVaccinationLayout is visible.
     */
    @BindView(R.id.mVaccinationET)
    EditText mVaccinationET;
    /**
     * Opens TCMQuestionnaireActivity for result 107. The click is subscribed only for older
     * adults.
     */
    @BindView(R.id.mTCMConstitutionIV)
    ImageView mTCMConstitutionIV;
    @BindView(R.id.mSkinRV)
    RecyclerView mSkinRV;
    /**
     * B-mode overall choices, using the shared ECG/B-mode/X-ray option list.
     */
    @BindView(R.id.mbComprehensiveRV)
    RecyclerView mbComprehensiveRV;
    @BindView(R.id.mRightnakedET)
    EditText mRightnakedET;
    @BindView(R.id.mRightcorrectET)
    EditText mRightcorrectET;
    /**
     * Target weight. It is saved only when the danger-advice adapter's last option is selected,
     * and blanked otherwise.
     */
    @BindView(R.id.mTargetweightET)
    EditText mTargetweightET;
    /**
     * Shown by the danger-advice listener when it reports its last option open.
     */
    @BindView(R.id.mTargetweightLayout)
    LinearLayout mTargetweightLayout;
    @BindView(R.id.mScleraET)
    EditText mScleraET;
    /**
     * Required waistline, the last vital sign that doCheck checks.
     */
    @BindView(R.id.mWaistlineET)
    EditText mWaistlineET;
    @BindView(R.id.mSelectUserLayout)
    RelativeLayout mSelectUserLayout;
    @BindView(R.id.mVulvaDescriptionET)
    EditText mVulvaDescriptionET;
    @BindView(R.id.mVaginaDescriptionET)
    EditText mVaginaDescriptionET;
    @BindView(R.id.mUterusDescriptionET)
    EditText mUterusDescriptionET;
    @BindView(R.id.mXRayElseET)
    EditText mXRayElseET;
    @BindView(R.id.mSkinET)
    EditText mSkinET;
    @BindView(R.id.mSplenomegalyET)
    EditText mSplenomegalyET;
    @BindView(R.id.mSplenomegalyRV)
    RecyclerView mSplenomegalyRV;
    @BindView(R.id.mScrollContentLayout)
    LinearLayout mScrollContentLayout;
    /**
     * Holds the sickbed rows. doCheck saves them with SickbedId set to the new key.
     */
    @BindView(R.id.mSickbedListLayout)
    LinearLayout mSickbedListLayout;
    /**
     * Required at save.
     */
    @BindView(R.id.mTriglyceridesET)
    EditText mTriglyceridesET;
    /**
     * Visible while mPhyAdapter reports its open option. It is refilled from PhyStep on load.
     */
    @BindView(R.id.mPhyStepET)
    EditText mPhyStepET;
    /**
     * Check icon for the vaccination toggle. It is kept in step with mVaccinationLayout.
     */
    @BindView(R.id.mVaccinationSelectIV)
    ImageView mVaccinationSelectIV;
    /**
     * Its visibility is the toggle state. While it is visible, doCheck saves mVaccinationET and
     * appends DM100-34_6 to the danger advice.
     */
    @BindView(R.id.mVaccinationLayout)
    LinearLayout mVaccinationLayout;
    /**
     * Holds the vaccination rows. Each row's spinner position maps to a bacterin name through
     * KeyValueUtil.
     */
    @BindView(R.id.mVaccinateListLayout)
    LinearLayout mVaccinateListLayout;
    /**
     * Toggles mVaccinationLayout and its icon together.
     */
    @BindView(R.id.mVaccinationSelectLayout)
    LinearLayout mVaccinationSelectLayout;
    /**
     * Disabled while the exercise answer is at position 3. doCheck saves it as it stands.
     */
    @BindView(R.id.mTrainingWayET)
    EditText mTrainingWayET;
    @BindView(R.id.mTrainingTimeET)
    EditText mTrainingTimeET;
    @BindView(R.id.mTrainingTotaltimeET)
    EditText mTrainingTotaltimeET;
    /**
     * Required pulse. Either blood pressure measurement overwrites it with the device's pulse
     * value.
     */
    @BindView(R.id.mPulseET)
    EditText mPulseET;
    /**
     * Sets isLeft to true before starting a measurement.
     */
    @BindView(R.id.mTestLeftBloodPressureBtn)
    Button mTestLeftBloodPressureBtn;
    /**
     * Sets isLeft to false before starting a measurement.
     */
    @BindView(R.id.mTestRightBloodPressureBtn)
    Button mTestRightBloodPressureBtn;
    /**
     * Starts the glucose device flow through testBloodGlu.
     */
    @BindView(R.id.mTestFbgBtn)
    Button mTestFbgBtn;
    /**
     * Required weight.
     */
    @BindView(R.id.mWeightET)
    EditText mWeightET;
    /**
     * Right systolic pressure, under the same config-controlled editing as the left arm.
     */
    @BindView(R.id.mRightshousuoyaET)
    EditText mRightshousuoyaET;
    @BindView(R.id.mRightshuzhangyaET)
    EditText mRightshuzhangyaET;
    /**
     * Saved as SmokeAges. It is disabled while the smoking answer is at position 0.
     */
    @BindView(R.id.mSmokeAgeET)
    EditText mSmokeAgeET;
    /**
     * Saved as SmokeAgee. It is disabled while the smoking answer is at position 0.
     */
    @BindView(R.id.mSmokeAgeeET)
    EditText mSmokeAgeeET;
    /**
     * Smoking count. It is saved trimmed whatever the smoking answer is.
     */
    @BindView(R.id.mSmokeNumET)
    EditText mSmokeNumET;
    // true while "normal dentition" is selected, which excludes the other dentition options
    private boolean chiliezhengchang = false;
    /**
     * List entry passed in as the "entity" extra. Its otherId locates mEntity, and doCheck
     * repoints it at the newly inserted row.
     */
    private OfflineEntity offlineEntity;
    private HealthCheckSelectAdapter mSkinAdapter;
    private HealthCheckSelectAdapter mScleraAdapter;
    private HealthCheckSelectAdapter mSplenomegalyAdapter;
    /**
     * Which arm the pending measurement fills. It is set just before testBloodPressure and read
     * when result 103 arrives.
     */
    private boolean isLeft = true; // 左侧选择
    private HealthCheckSelectAdapter mSmokingSituationAdapter;
    private HealthCheckSelectAdapter mSportfunctionAdapter;
    private HealthCheckSelectAdapter mTrainingRateAdapter;
    private HealthCheckSelectAdapter mStoolBloodAdapter;
    private HealthCheckSelectAdapter mUterusAdapter;
    private HealthCheckSelectAdapter mVaginaAdapter;
    private HealthCheckSelectAdapter mVulvaAdapter;
    private HealthCheckSelectAdapter mXRayAdapter;
    private HealthCheckSelectAdapter mQiconstraintAdapter;                  //气郁
    private HealthCheckSelectAdapter mQideficiencyAdapter;                  //气虚
    private HealthCheckSelectAdapter mYindeficiencyAdapter;                 //阴虚
    private HealthCheckSelectAdapter mYangdeficiencyAdapter;                //阳虚
    private HealthCheckSelectAdapter mbComprehensiveAdapter;
    /**
     * Measurement to retry after the user returns from location settings: 0 is blood pressure and
     * 1 is glucose.
     */
    private int gpsFor = 0;
    /**
     * Self-care questionnaire result, loaded from the record or replaced by result 106. doCheck
     * sets it to null for people who are not older adults, so it is not inserted.
     */
    private HealthCheckOldmanSelfCareEntity selfCareEntity;
    /**
     * TCM questionnaire answers, loaded from the record or replaced by result 107. It is required
     * at save while the TCM section is visible.
     */
    private TCMEntity tcmEntity;
    private Long oldId = 0l;

    /**
     * Sets up the title bar and the catalog scroll tracking, then loads the record that fillData
     * and doCheck depend on. If no row matches, it shows a toast and finishes.
     */
    @Override
    protected void initView() {
        // Registered before the missing-record check, so onDestroy's unregister always has a
        // matching register. It is needed for onMessageEvent to receive glucose readings.
        EventBus.getDefault().register(this);
        mTitleBarView.setTitleBar(true, true, false, "编辑健康体检", 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, null);
        // Save runs the whole check-and-insert sequence in doCheck. Nothing is written to the
        // database before every check passes.
        mTitleBarView.setRightTV("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doCheck();
            }
        });

        RxView.clicks(mSelectUserLayout).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
            }
        });

        mInflater = LayoutInflater.from(this);
        // Highlights the first section, in catalog order 0 to 10, that CommonUtil.getIsVisable
        // reports as visible. When several sections are on screen, the earliest wins, so these
        // checks must stay in catalog order.
        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (CommonUtil.getIsVisable(v, mItemSymptomLayout)) {
                    mCatalogAdapter.setCurPosition(0);
                } else if (CommonUtil.getIsVisable(v, mItemGeneralConditionLayout)) {
                    mCatalogAdapter.setCurPosition(1);
                } else if (CommonUtil.getIsVisable(v, mItemLifeStyleLayout)) {
                    mCatalogAdapter.setCurPosition(2);
                } else if (CommonUtil.getIsVisable(v, mItemVisceraLayout)) {
                    mCatalogAdapter.setCurPosition(3);
                } else if (CommonUtil.getIsVisable(v, mItemChatiLayout)) {
                    mCatalogAdapter.setCurPosition(4);
                } else if (CommonUtil.getIsVisable(v, mItemAssistLayout)) {
                    mCatalogAdapter.setCurPosition(5);
                } else if (CommonUtil.getIsVisable(v, mItemEcgBAndXRayLayout)) {
                    mCatalogAdapter.setCurPosition(6);
                } else if (CommonUtil.getIsVisable(v, mItemTCMConstitutionLayout)) {
                    mCatalogAdapter.setCurPosition(7);
                } else if (CommonUtil.getIsVisable(v, mItemHealthProblemLayout)) {
                    mCatalogAdapter.setCurPosition(8);
                } else if (CommonUtil.getIsVisable(v, mItemHospitalizationLayout)) {
                    mCatalogAdapter.setCurPosition(9);
                } else if (CommonUtil.getIsVisable(v, mItemCommentLayout)) {
                    mCatalogAdapter.setCurPosition(10);
                }
            }
        });
        // The OfflineEntity arrives as a Parcelable extra. Its otherId is the primary key of the
        // HealthOfflineCheckEntity to edit.
        offlineEntity = getIntent().getExtras().getParcelable("entity");
        // greenDAO's unique() returns null when no row matches, and the check below handles that
        // case.
        mEntity = (HealthOfflineCheckEntity) BaseApp.mApp.getDaoSession().getHealthOfflineCheckEntityDao().queryBuilder().where(HealthOfflineCheckEntityDao.Properties.Id.eq(offlineEntity.getOtherId())).unique();
        if (mEntity == null) {
            ToastUtil.showCenterToast("找不到该数据");
            finish();
            return;
        }
        // The related TCM and self-care rows are read now, so doCheck can give them new keys and
        // insert them with the new record.
        selfCareEntity = mEntity.getSelfCareEntity();
        tcmEntity = mEntity.getTcmEntity();
        oldId = mEntity.getId();

    }

    @Override
    protected void initData() {
        //初始化目录列表
        List<DiabetesCatalogEntity> catalogList = HealthCheckUtil.getCatalogList();
        // The adapter is created here, while the scroll listener that updates it was attached in
        // initView.
        mCatalogAdapter = new DiabetesCatalogAdapter(this, catalogList);
        // Each position scrolls to the top Y of the matching section, using the same
        // index-to-section mapping as the scroll listener.
        mCatalogAdapter.setClickListener(new DiabetesCatalogAdapter.ClickListener() {
            @Override
            public void click(int position) {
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
                        mScrollView.scrollTo(0, (int) mItemTCMConstitutionLayout.getY());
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
                }
            }
        });
        mCatalogListView.setAdapter(mCatalogAdapter);

        // 延迟填充数据
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 300 ms after initData on a Handler bound to the calling thread's looper.
                // Until then the form shows no record data.
                fillData();
            }
        }, 300);
    }

    /**
     * Fills the form from mEntity by running each section initializer in catalog order. Each
     * initializer also subscribes click listeners, so this is meant to run once per screen.
     */
    private void fillData() {
        // Returns without touching views when initView found no record.
        if(mEntity == null){
            ToastUtil.showCenterToast("找不到该数据");
            finish();
            return;
        }
        mUserNameTV.setText(mEntity.getPersonalName()+"("+mEntity.getCardid()+")");

        initSymptomLayout();
        initGeneralConditionLayout();
        initLifeStyleLayout();
        initVisceraLayout();
        initChatiLayout();
        initAssistLayout();
        initEcgBAndXRayLayout();
        // Builds the TCM adapters only when tcmEntity already holds answers. Otherwise they stay
        // null until result 107 arrives.
        initTCMConstitutionLayout();
        initHealthProblemLayout();
        initHospitalizationLayout();
        initCommentLayout();


    }

    /**
     * Checks and saves in one pass. Each required answer is checked in form order, and the first
     * empty one shows a toast and returns; setters already applied to mEntity stay in memory, but
     * nothing is written. When every check passes, it inserts mEntity as a new row, then the TCM,
     * self-care, hospital, sickbed, drug and vaccination rows, updates the OfflineEntity, posts
     * UpdateDataEvent and finishes.
     */
    private void doCheck() {
        // Personalid comes from the loaded record or from fillUserData. Without it, no other check
        // runs.
        if (TextUtils.isEmpty(mEntity.getPersonalid())) {
            ToastUtil.showCenterToast("请选择随访人员");
            return;
        }
        // The input man, creator and creating organisation are set to the signed-in doctor's organ
        // info on every save.
        OrganEntity organInfo = ConfigUtil.getInstance().getOrganInfo();
        mEntity.setInputMan(organInfo.getDoctorUserId());
        mEntity.setCreateorg(organInfo.getOrganCode());
        mEntity.setCreater(organInfo.getDoctorUserId());
        // The follow-up date is taken as the TextView text, in fillDate's unpadded year-month-day
        // form.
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
        // The symptom code string comes from the adapter. The other-symptom text is saved even
        // when its field is hidden.
        mEntity.setMainSymptoms(healthCheckSymptomAdapter.getSymptom());
        mEntity.setElseSymptoms(mOtherSymptomET.getText().toString().trim());
        // Numeric fields must be non-empty here. Their text then goes through
        // CommonUtil.strToFloat, which decides what a non-numeric entry becomes.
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
        // Both arms' pressures are required even when the fields are disabled. In that case only a
        // measurement or the stored value can fill them.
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
        // mOldManTV's visibility, set from the birth date in initGeneralConditionLayout or
        // fillUserData, decides whether the four older-adult assessments are required.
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
            // For people who are not older adults, the self-care entity is dropped, so the insert
            // step below skips it.
            selfCareEntity = null;
        }
        // Exercise frequency is required. The three training details are saved as raw text,
        // possibly empty.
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
        // Eating habits are required. The food hobby flow layout is saved without a check.
        mEntity.setFoodHabits(mEatingHabitsAdapter.getCheck());
        mEntity.setFoodHobby(mEatingHabitsFlowLayout.getSelectText());
        if (TextUtils.isEmpty(mSmokingSituationAdapter.getCheck())) {
            ToastUtil.showToast("请选择吸烟情况");
            return;
        }
        mEntity.setSmoke(mSmokingSituationAdapter.getCheck());
        // The smoking details are saved whatever smoking answer was chosen.
        mEntity.setSmokeNum(mSmokeNumET.getText().toString().trim());
        mEntity.setSmokeAges(mSmokeAgeET.getText().toString());
        mEntity.setSmokeAgee(mSmokeAgeeET.getText().toString());
        if (TextUtils.isEmpty(mDrinkingSituationAdapter.getCheck())) {
            ToastUtil.showToast("请选择饮酒频率情况");
            return;
        }
        mEntity.setDrink(mDrinkingSituationAdapter.getCheck());
        // The drinking details, quit answer and drunkenness answer are saved whatever drinking
        // answer was chosen. Only the drinking frequency itself is required.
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
        // The occupational yes/no answer is stored through setHazardsBio.
        mEntity.setHazardsBio(mIsOccupationalDiseasesStr);
        // The exposure details are copied only when the last option is chosen. Otherwise mEntity
        // keeps the exposure values it already had.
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
        // Quadrant values are copied only for options whose layout is visible. setDentition
        // already rewrote the dentition code string on each tap, and if no option was tapped the
        // loaded string stays.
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
        // Throat findings are required.
        if (TextUtils.isEmpty(mGorgeAdapter.getCheck())) {
            ToastUtil.showToast("请选择咽部情况");
            return;
        }
        mEntity.setGorge(mGorgeAdapter.getCheck());

        // All four vision values must be present. One toast covers any gap.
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
        // Hearing, motor function and fundus are required in that order.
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
        // The fundus text is saved even while the field is hidden.
        mEntity.setEyeExamination(mFundusET.getText().toString().trim());
        // Skin, sclera, lymph nodes, chest, breath sounds and rales are each required. Each one's
        // description is saved as typed.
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

        // Heart rate must be typed in. Rhythm and murmur then need a choice.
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
        // The murmur description uses setHeartmurmur, while the line above uses setHeartMurmur for
        // the choice.
        mEntity.setHeartmurmur(mHeartmurmurET.getText().toString().trim());
        // Abdominal tenderness, mass, liver, spleen, dullness, leg oedema and foot pulse each need
        // a choice.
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
        // From here to the urine tests nothing is required. The anus, breast and gynaecological
        // answers are saved as they stand, possibly empty.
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
        // Each urine spinner position is mapped to its stored code. An empty code means no usable
        // choice and blocks saving.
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
        // Hemoglobin, leukocytes and platelets are required. The free-text blood note is not.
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
        // Optional lab values such as Malb, Hbalc, albumin, bilirubin, potassium and sodium are
        // converted even when empty.
        String mMalbStr = mMalbET.getText().toString().trim();
        mEntity.setMalb(CommonUtil.strToFloat(mMalbStr));
        mEntity.setStoolBlood(mStoolBloodAdapter.getCheck());
        String mHbalcStr = mHbalcET.getText().toString().trim();
        mEntity.setHbalc(CommonUtil.strToFloat(mHbalcStr));
        mEntity.setHbsag(mHbsagAdapter.getCheck());
        // ALT, AST, total bilirubin, creatinine, urea and the four lipid values are each required.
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
        // The ECG selection is required. X-ray, the B-mode results and the cervix smear that
        // follow are saved without checks.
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
        // TCM answers are required only while the TCM section is visible, which is only for older
        // adults. The flow-layout choices are copied into tcmEntity, and for everyone else
        // tcmEntity is dropped so it is not inserted.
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

        // Each of the seven disease selectors must have a selection. Its free text is saved as
        // typed.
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

        // The health assessment is saved without a check. The four exception texts are kept only
        // while its last option is selected and are cleared otherwise.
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

        // The danger-advice string starts from the adapter's checked codes and gains DM100-34_6
        // and DM100-34_7 for the two toggle sections. If getCheck returns "X" and both sections
        // are visible, the result is "X,DM100-34_6,DM100-34_7". If it returns "" and only the
        // vaccination section is visible, the result is "DM100-34_6".
        String mDangerAdviceStr = mDangerAdviceAdapter.getCheck();
        // The target weight is saved only when the last danger-advice option is selected, and
        // blanked otherwise.
        if (mDangerAdviceAdapter.selectLastOne()) {
            mEntity.setTargetweight(mTargetweightET.getText().toString().trim());
        } else {
            mEntity.setTargetweight("");
        }
        if (mVaccinationLayout.getVisibility() == View.VISIBLE) {
            mEntity.setVaccination(mVaccinationET.getText().toString().trim());
            // The comma is added only when something precedes it, so the list never starts with a
            // separator.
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
        // One clock reading keys both side rows: tcmEntity gets millis and selfCareEntity gets
        // millis + 1, so the two keys differ within one save. mEntity stores both keys.
        long millis = System.currentTimeMillis();
        if (tcmEntity != null) {
            tcmEntity.setId(millis);
            mEntity.setTcmId(tcmEntity.getId());
        }
        if (selfCareEntity != null) {
            selfCareEntity.setId(millis + 1);
            mEntity.setSelfCareId(selfCareEntity.getId());
        }
        // Clearing the id makes insert create a new row instead of writing over the loaded one.
        // greenDAO then sets the new key on mEntity, and the child rows and the OfflineEntity
        // below use that key.
        mEntity.setId(null);
        BaseApp.mApp.getDaoSession().getHealthOfflineCheckEntityDao().insert(mEntity);
        if (tcmEntity != null) {
            BaseApp.mApp.getDaoSession().getTCMEntityDao().insert(tcmEntity);
        }
        if (selfCareEntity != null) {
            BaseApp.mApp.getDaoSession().getHealthCheckOldmanSelfCareEntityDao().insert(selfCareEntity);
        }
        // Each hospital row is read by view id from its inflated item and saved with HospitalId
        // set to the new record's key. Rows are saved in on-screen order.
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
        // Sickbed rows follow the same pattern, keyed through SickbedId.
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
        // The compliance choice is read from the adapter on each row's RecyclerView. Both addDrug
        // and initHospitalizationLayout attach a HealthCheckSelectAdapter there, so the cast holds
        // for every row.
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
        // The bacterin spinner position is mapped back to a name with
        // KeyValueUtil.getBacterinName, the reverse of getBacterinNameKey used on load.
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

        // The list entry is repointed at the new key and given status 0 and type 2. It is written
        // with update, which matches on the OfflineEntity's own key.
        offlineEntity.setOtherId(mEntity.getId());
        offlineEntity.setStatus(0);
        offlineEntity.setType(2);
        offlineEntity.setCardid(mEntity.getCardid());
        offlineEntity.setPersonalBirth(mEntity.getPersonalBirth());
        offlineEntity.setPersonalName(mEntity.getPersonalName());
        offlineEntity.setPersonalSex(mEntity.getPersonalSex());
        offlineEntity.setDoctorId(ConfigUtil.getInstance().getDoctorId());
        BaseApp.mApp.getDaoSession().getOfflineEntityDao().update(offlineEntity);
        // UpdateDataEvent lets subscribers refresh their data before this screen finishes.
        EventBus.getDefault().post(new UpdateDataEvent());
        ToastUtil.showCenterToast("保存成功");
        finish();
    }

    /**
     * Binds the follow-up date, the signature and the symptom grid.
     */
    private void initSymptomLayout() {
        //随访时间
        mFollowtimeTV.setText(mEntity.getFollowtime());
        // Passing true limits the date picker to today at most.
        RxView.clicks(mFollowtimeTV).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                fillDate(mFollowtimeTV, true);
            }
        });
        //患者签名
        GlideUtil.loadNormal(this, mEntity.getSignature(), mPatientSignIV);
        // The returned path is shown and stored in mEntity under case 102. It reaches the database
        // only if doCheck succeeds.
        RxView.clicks(mGoAuthLayout).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Intent intent = new Intent(EditHealthOffLineCheckActivity.this, PatientSignActivity.class);
                startActivityForResult(intent, 102);

            }
        });
        //目前症状
        mSymptomRView.setLayoutManager(new GridLayoutManager(this, 3));
        // The symptom list is rebuilt from the stored code string. The listener shows
        // mOtherSymptomET whenever the adapter reports its other item open.
        healthCheckSymptomAdapter = new HealthCheckSymptomAdapter(this, HealthCheckUtil.getHealthCheckSymptomList(mEntity.getMainSymptoms()), new HealthCheckSymptomAdapter.OtherListener() {
            @Override
            public void openOrClose(boolean show) {
                mOtherSymptomET.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        });
        mSymptomRView.setAdapter(healthCheckSymptomAdapter);
        // The stored other-symptom text is restored only when the last item is selected. Otherwise
        // the field is left as it is.
        if (healthCheckSymptomAdapter.selectLastOne()) {
            mOtherSymptomET.setVisibility(View.VISIBLE);
            mOtherSymptomET.setText(mEntity.getElseSymptoms());
        }
    }

    /**
     * Fills the vital signs, sets blood-pressure editing from the app config, and builds the
     * older-adult assessment adapters when the birth date qualifies.
     */
    private void initGeneralConditionLayout() {
        //一般情况
        //是否允许编辑血压
        NewAppConfigEntity appConfigEntity = ConfigUtil.getInstance().getDoctorInfo().getAppConfigEntity();
        // Only the exact string "1" enables manual entry. A null config, an empty flag or any
        // other value locks the four pressure fields.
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
        // isLeft must be set before testBloodPressure, because the handler for result 103 reads it
        // to pick which arm's fields to fill.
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
        // Stored numeric values are written back into their fields with CommonUtil.fillFloat.
        CommonUtil.fillFloat(mHeatET, mEntity.getHeat());
        CommonUtil.fillFloat(mPulseET, mEntity.getPulse());
        CommonUtil.fillFloat(mRespiratoryET, mEntity.getRespiratory());

        CommonUtil.fillFloat(mLeftshousuoyaET, mEntity.getLeftshousuoya());
        CommonUtil.fillFloat(mLeftshuzhangyaET, mEntity.getLeftshuzhangya());
        CommonUtil.fillFloat(mRightshousuoyaET, mEntity.getRightshousuoya());
        CommonUtil.fillFloat(mRightshuzhangyaET, mEntity.getRightshuzhangya());

        CommonUtil.fillFloat(mHeightET, mEntity.getHeight());
        CommonUtil.fillFloat(mWeightET, mEntity.getWeight());
        CommonUtil.fillFloat(mWaistlineET, mEntity.getWaistline());

        // Older adults get the self-evaluation, self-care, cognition and emotion adapters and the
        // TCM section. For everyone else those adapters stay null, and doCheck avoids them by
        // testing mOldManTV's visibility first.
        if (CommonUtil.isOldMan(mEntity.getPersonalBirth())){
            mOldManTV.setVisibility(View.VISIBLE);
            mOldManLayout.setVisibility(View.VISIBLE);
            mItemTCMConstitutionLayout.setVisibility(View.VISIBLE);
            //老年人 自我评估
            mOldManSelfAssessmentRV.setLayoutManager(new GridLayoutManager(this, 2));
            mOldManSelfEvaluationAdapter=new HealthCheckSelectAdapter(this,HealthCheckUtil.getOldManHealthStateSelfEvaluationList(mEntity.getSelfAssessment()));
            mOldManSelfAssessmentRV.setAdapter(mOldManSelfEvaluationAdapter);
            //老年人 自理能力
            mOldManAbilityAssessmentRV.setLayoutManager(new LinearLayoutManager(this));
            mOldManSelfCareSelfEvaluationAdapter=new HealthCheckSelectAdapter(this,HealthCheckUtil.getOldManSelfCareSelfEvaluationList(mEntity.getAbilityAssessment()));
            //设置是否可以点击
            mOldManSelfCareSelfEvaluationAdapter.setForbin(true);
            mOldManAbilityAssessmentRV.setAdapter(mOldManSelfCareSelfEvaluationAdapter);
            // The questionnaire result comes back under the literal case 106.
            RxView.clicks(mOldManAbilityAssessmentIV).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    startActivityForResult(new Intent(EditHealthOffLineCheckActivity.this, OldManSelfCareQuestionnaireActivity.class), 106);
                }
            });
            //老年人  认知功能
            mOldManCognitiveResultingRV.setLayoutManager(new LinearLayoutManager(this));
            // Cognition and emotion are tapped directly. doCheck requires a check from each of
            // them for older adults.
            mOldManCognitiveAbilityAdapter=new HealthCheckSelectAdapter(this, HealthCheckUtil.getOldManCognitiveAbilityList(mEntity.getCognitiveResulting()));
            mOldManCognitiveResultingRV.setAdapter(mOldManCognitiveAbilityAdapter);
            //老年人 情感状态
            mOldManEmotionResultRV.setLayoutManager(new LinearLayoutManager(this));
            mOldManEmotionalStateAdapter=new HealthCheckSelectAdapter(this, HealthCheckUtil.getOldManEmotionalStateList(mEntity.getEmotionResult()));
            mOldManEmotionResultRV.setAdapter(mOldManEmotionalStateAdapter);

        }else {
            mOldManTV.setVisibility(View.GONE);
            mOldManLayout.setVisibility(View.GONE);
            mItemTCMConstitutionLayout.setVisibility(View.GONE);
        }


    }

    // Sets up the lifestyle and occupational-exposure check lists and fills them from the stored record.
    private void initLifeStyleLayout() {
        // Exercise option position 3 disables the three training detail fields. The same rule runs
        // once on load and again from the listener on every change.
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
            // Stored training details are restored only when the fields are enabled.
            CommonUtil.fillString(mTrainingTimeET, mEntity.getTrainingTime());
            CommonUtil.fillString(mTrainingTotaltimeET, mEntity.getTrainingTotaltime());
            CommonUtil.fillString(mTrainingWayET, mEntity.getTrainingWay());
        }
        mTrainingRateRV.setAdapter(mTrainingRateAdapter);

        mEatingHabitsRV.setLayoutManager(new GridLayoutManager(this, 2));
        mEatingHabitsAdapter = new HealthCheckSelectAdapter(this, HealthCheckUtil.getEatingHabitsList(mEntity.getFoodHabits()));
        mEatingHabitsRV.setAdapter(mEatingHabitsAdapter);
        // Food hobbies are restored into the flow layout from the stored selection text.
        mEatingHabitsFlowLayout.setFlowLayout(HealthCheckUtil.getEatingHobbyList(mEntity.getFoodHobby()));

        mSmokingSituationRV.setLayoutManager(new GridLayoutManager(this, 2));
        // Smoking position 0 disables the count and age fields, using the same load-time and
        // listener logic as the exercise fields.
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
        // The drinking listener and its initial-state block come later, because they call
        // setForbin on mIsQuitDrinkingAdapter, mIsDrunkennessAdapter and mDrinkTypeFlowLayout,
        // which are built in between.
        mDrinkingSituationAdapter = new HealthCheckSelectAdapter(this, HealthCheckUtil.getDrinkingSituationList(mEntity.getDrink()));
        mDrinkingSituationRV.setAdapter(mDrinkingSituationAdapter);

        mIsQuitDrinkingRV.setLayoutManager(new GridLayoutManager(this, 2));
        // Quit-drinking position 1 shows the age layout, both on load and through the listener.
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

        // The drink-type listener shows mOtherDrinkTypeET only while its last option is open.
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

        // Drinking position 0 locks every drink detail input and the two dependent selectors. Any
        // other position unlocks them.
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

        // The same lock is applied once on load. When unlocked, the stored drink values are
        // restored, including the quit age and other drink type a second time.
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
        // The listener shows the exposure container whenever the adapter reports open.
        mIsOccupationalDiseasesAdapter = new HealthCheckSelectAdapter(this, HealthCheckUtil.getOccupationalDiseasesList(mEntity.getHazardsBio()));
        mIsOccupationalDiseasesAdapter.setOtherListener(new HealthCheckSelectAdapter.OtherListener() {
            @Override
            public void openOrClose(boolean b) {
                mOccupationalDiseasesLayout.setVisibility(b ? View.VISIBLE : View.GONE);
            }
        });
        mIsOccupationalDiseasesRV.setAdapter(mIsOccupationalDiseasesAdapter);


        mDustRV.setLayoutManager(new GridLayoutManager(this, 2));
        // Each protective-measure adapter is preselected from one of two fixed codes, chosen by
        // whether the stored step text is empty. Position 1 of that list then shows the step
        // field.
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
        // Exposure details are restored only when the occupational answer is at position 1.
        // Otherwise the whole container is hidden.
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

    /**
     * Binds lips, dentition, throat, vision, hearing and motor function.
     */
    private void initVisceraLayout() {
        mLipsRV.setLayoutManager(new GridLayoutManager(this, 3));
        mLipsAdapter = new HealthCheckSelectAdapter(this, HealthCheckUtil.getLipsList(mEntity.getLips()));
        mLipsRV.setAdapter(mLipsAdapter);
        // The dentition string is matched with contains, so its codes may appear in any order.
        // Normal dentition wins and hides all three quadrant groups even if other codes are
        // present. For example, "DM100-11_2,DM100-11_4," selects options 2 and 4.
        if (mEntity.getDentition().contains("DM100-11_1")) {
            chiliezhengchang = true;
            mDentition1IV.setImageResource(R.drawable.icon_health_check_select_multi);
            mDentition2IV.setImageResource(R.drawable.icon_health_check_unselect);
            mDentition3IV.setImageResource(R.drawable.icon_health_check_unselect);
            mDentition4IV.setImageResource(R.drawable.icon_health_check_unselect);
            mDentition2OtherLayout.setVisibility(View.GONE);
            mDentition3OtherLayout.setVisibility(View.GONE);
            mDentition4OtherLayout.setVisibility(View.GONE);
        } else {
            if (mEntity.getDentition().contains("DM100-11_2")) {
                mDentition2IV.setImageResource(R.drawable.icon_health_check_select_multi);
                mDentition2OtherLayout.setVisibility(View.VISIBLE);
                mQueChiLeftUpET.setText(mEntity.getQueChiLeftUp());
                mQueChiRightUpET.setText(mEntity.getQueChiRightUp());
                mQueChiLeftDownET.setText(mEntity.getQueChiLeftDown());
                mQueChiRightDownET.setText(mEntity.getQueChiRightDown());
            }
            if (mEntity.getDentition().contains("DM100-11_3")) {
                mDentition3IV.setImageResource(R.drawable.icon_health_check_select_multi);
                mDentition3OtherLayout.setVisibility(View.VISIBLE);
                mQuChiLeftUpET.setText(mEntity.getQuChiLeftUp());
                mQuChiRightUpET.setText(mEntity.getQuChiRightUp());
                mQuChiLeftDownET.setText(mEntity.getQuChiLeftDown());
                mQuChiRightDownET.setText(mEntity.getQuChiRightDown());
            }
            if (mEntity.getDentition().contains("DM100-11_4")) {
                mDentition4IV.setImageResource(R.drawable.icon_health_check_select_multi);
                mDentition4OtherLayout.setVisibility(View.VISIBLE);
                mYiChiLeftUpET.setText(mEntity.getYiChiLeftUp());
                mYiChiRightUpET.setText(mEntity.getYiChiRightUp());
                mYiChiLeftDownET.setText(mEntity.getYiChiLeftDown());
                mYiChiRightDownET.setText(mEntity.getYiChiRightDown());
            }
        }
        // Option 1 toggles. Selecting it clears options 2 to 4 and hides their quadrants, while
        // deselecting it only changes its own icon.
        RxView.clicks(mDentition1Layout).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                chiliezhengchang = !chiliezhengchang;
                if (chiliezhengchang) {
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
                // Keeps mEntity's dentition code string in step with every tap.
                setDentition();
            }
        });
        // Options 2 to 4 toggle independently, each using its quadrant layout's visibility as its
        // state, and every tap on them clears option 1.
        RxView.clicks(mDentition2Layout).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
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
        RxView.clicks(mDentition3Layout).subscribe(new Consumer<Object>() {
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
        RxView.clicks(mDentition4Layout).subscribe(new Consumer<Object>() {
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

        // Throat choices in a single column.
        mGorgeRV.setLayoutManager(new LinearLayoutManager(this));
        mGorgeAdapter = new HealthCheckSelectAdapter(this, HealthCheckUtil.getGorgeList(mEntity.getGorge()));
        mGorgeRV.setAdapter(mGorgeAdapter);

        // Vision values are written back with fillFloat for all four fields.
        CommonUtil.fillFloat(mLeftnakedET, mEntity.getLeftnaked());
        CommonUtil.fillFloat(mRightnakedET, mEntity.getRightnaked());
        CommonUtil.fillFloat(mLeftcorrectET, mEntity.getLeftcorrect());
        CommonUtil.fillFloat(mRightcorrectET, mEntity.getRightcorrect());

        mHearingRV.setLayoutManager(new LinearLayoutManager(this));
        mHearingAdapter = new HealthCheckSelectAdapter(this, HealthCheckUtil.getHearingList(mEntity.getHearing()));
        mHearingRV.setAdapter(mHearingAdapter);

        mSportfunctionRV.setLayoutManager(new LinearLayoutManager(this));
        mSportfunctionAdapter = new HealthCheckSelectAdapter(this, HealthCheckUtil.getSportfunctionList(mEntity.getSportfunction()));
        mSportfunctionRV.setAdapter(mSportfunctionAdapter);
    }

    /**
     * Each selector with a description field follows one pattern: the listener toggles the field,
     * and on load the field is shown and refilled only when the stored choice selects the last
     * item.
     */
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
        // Fundus reveals its text at position 1 rather than at the last item.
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
        // Chest shape has no description field, so no listener is attached.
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
        // Rhythm choices have no description field.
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
        // The dullness description is saved as LungDullnessDescription.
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
        // The breast flow layout uses the same last-option rule as the adapters.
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
        // The cervical choice reveals mCervixDescriptionET, which doCheck saves as
        // CervixDescription.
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
        // The other medical note is restored without any visibility rule.
        fillString(mMedicalElseET, mEntity.getMedicalElse());
    }

    /**
     * 初始化辅助检查布局
     */
    private void initAssistLayout() {
        // 是否可编辑空腹血糖
        NewAppConfigEntity appConfigEntity = ConfigUtil.getInstance().getDoctorInfo().getAppConfigEntity();
        // Uses the same "1" rule as blood pressure, here for manual fasting glucose entry.
        if (appConfigEntity != null && !TextUtils.isEmpty(appConfigEntity.getIsEditableGly())
                && appConfigEntity.getIsEditableGly().equals("1")) {
            mFbgET.setEnabled(true);
        } else {
            mFbgET.setEnabled(false);
        }
        // The glucose reading arrives through onMessageEvent, not through onActivityResult.
        RxView.clicks(mTestFbgBtn).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                testBloodGlu();
            }
        });
        // Stored urine codes are mapped back to spinner positions. doCheck maps them forward again
        // with getHealthCheckNiaojian.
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
        // The stool blood and HBsAg choices are restored from their stored codes.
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
        // ECG findings. The last option shows the description field, and doCheck requires a
        // selection.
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
        // X-ray, B-mode overall, the second B-mode choice and the cervix smear all use
        // getEcgBAndXRayList, so they share one option set. The last option shows each one's text
        // field.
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

    /**
     * For older adults, subscribes the questionnaire button and, when tcmEntity holds a finished
     * questionnaire (getAfraid non-empty), builds nine read-only constitution adapters, each
     * paired with a direction flow layout numbered 1 to 9. onActivityResult calls this again for
     * result 107 when the adapters do not exist yet, which subscribes the button again.
     */
    private void initTCMConstitutionLayout() {
        if (CommonUtil.isOldMan(mEntity.getPersonalBirth())) {//老年人显示中医体质信息；
            RxView.clicks(mTCMConstitutionIV).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    Intent intent = new Intent(EditHealthOffLineCheckActivity.this, TCMQuestionnaireActivity.class);
                    startActivityForResult(intent, 107);
                }
            });
            if (tcmEntity != null && !TextUtils.isEmpty(tcmEntity.getAfraid())) {//已做过问卷时以只读方式显示结果
                mQideficiencyRV.setLayoutManager(new GridLayoutManager(this, 2));
                mQideficiencyAdapter = new HealthCheckSelectAdapter(this, HealthCheckUtil.getTCMConstitutionList(tcmEntity.getQixuState()));
                // Each constitution adapter is locked. Its direction flow layout appears only when
                // the adapter has a check, and the other-text field only when the last direction
                // is selected.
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
            // People who are not older adults never see this section, so doCheck drops tcmEntity
            // for them.
            mItemTCMConstitutionLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Seven disease selectors, all required by doCheck. Each one restores its free text only when
     * its last option was stored.
     */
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

    /**
     * Rebuilds the four repeatable lists from mEntity's related lists, gives each row its own date
     * pickers and delete button, and wires the add buttons. doCheck reads the rows back from these
     * layouts, so the rows on screen at save are exactly what gets inserted.
     */
    private void initHospitalizationLayout() {
        mHospitalListLayout.setVisibility(View.VISIBLE);
        // Clearing first ensures that the stored rows are the only rows present after loading.
        mHospitalListLayout.removeAllViews();
        if (mEntity.getHospitalList() != null && mEntity.getHospitalList().size() > 0) {
            for (int i = 0; i < mEntity.getHospitalList().size(); i++) {
                HealthCheckHospitalEntity entity = mEntity.getHospitalList().get(i);
                // Stored rows use the same item layout as addHospital, so doCheck's findViewById
                // calls find the same ids in both kinds of row.
                final View view = mInflater.inflate(R.layout.item_healthcheck_offline_add_hospital, null);
                final TextView mInDataTV = view.findViewById(R.id.mInDataTV);
                // Row dates use fillDate without the today limit, which allows dates up to 1
                // January 2050.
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
                // Deleting removes only the row view. Because doCheck saves from the views, the
                // row is left out of the next save.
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
                // Sickbed rows follow the same pattern, with their own item layout and delete id.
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
                // Each drug row gets its own compliance adapter, restored from the stored
                // compliance code.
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
            // Vaccination rows restore the spinner position from the stored bacterin name.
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

    /**
     * Binds the health assessment, guidance, danger advice and the two toggled sections for
     * vaccination and danger control.
     */
    private void initCommentLayout() {
        mHealthAssessmentRV.setLayoutManager(new GridLayoutManager(this, 2));
        mHealthAssessmentAdapter = new HealthCheckSelectAdapter(this, HealthCheckUtil.getHealthAssessmentList(mEntity.getHealthAssessment()));
        mHealthAssessmentAdapter.setOtherListener(new HealthCheckSelectAdapter.OtherListener() {
            @Override
            public void openOrClose(boolean open) {
                mHealthexceptionLayout.setVisibility(open ? View.VISIBLE : View.GONE);
            }
        });
        mHealthAssessmentRV.setAdapter(mHealthAssessmentAdapter);
        if (mHealthAssessmentAdapter.selectLastOne()) {
            CommonUtil.fillString(mHealthexception1ET, mEntity.getHealthexception1());
            CommonUtil.fillString(mHealthexception2ET, mEntity.getHealthexception2());
            CommonUtil.fillString(mHealthexception3ET, mEntity.getHealthexception3());
            CommonUtil.fillString(mHealthexception4ET, mEntity.getHealthexception4());
        }

        mHealthGuideFlowLayout.setFlowLayout(HealthCheckUtil.getHealthGuideList(mEntity.getHealthGuide()));

        mDangerAdviceRV.setLayoutManager(new LinearLayoutManager(this));
        mDangerAdviceAdapter = new HealthCheckSelectAdapter(this, HealthCheckUtil.getDangerAdviceList(mEntity.getDangerAdvice()));
        mDangerAdviceAdapter.setOtherListener(new HealthCheckSelectAdapter.OtherListener() {
            @Override
            public void openOrClose(boolean open) {
                mTargetweightLayout.setVisibility(open ? View.VISIBLE : View.GONE);
            }
        });
        // Multi-select, so getCheck may return several codes at once. doCheck then joins the extra
        // codes onto them.
        mDangerAdviceAdapter.setMulity(true);
        mDangerAdviceRV.setAdapter(mDangerAdviceAdapter);
        if (mDangerAdviceAdapter.selectLastOne()) {
            mTargetweightLayout.setVisibility(View.VISIBLE);
            CommonUtil.fillString(mTargetweightET, mEntity.getTargetweight());
        } else {
            mTargetweightLayout.setVisibility(View.GONE);
        }


        // The vaccination section starts selected only when the record has text for it. Its
        // visibility is the selection state that doCheck reads.
        if (TextUtils.isEmpty(mEntity.getVaccination())) {
            mVaccinationLayout.setVisibility(View.GONE);
            mVaccinationSelectIV.setImageResource(R.drawable.icon_health_check_unselect);
        } else {
            mVaccinationLayout.setVisibility(View.VISIBLE);
            mVaccinationSelectIV.setImageResource(R.drawable.icon_health_check_select_multi);
            mVaccinationET.setText(mEntity.getVaccination());
        }
        // Each tap flips the layout's visibility and swaps the icon to match.
        RxView.clicks(mVaccinationSelectLayout).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (mVaccinationLayout.getVisibility() == View.GONE) {
                    mVaccinationLayout.setVisibility(View.VISIBLE);
                    mVaccinationSelectIV.setImageResource(R.drawable.icon_health_check_select_multi);
                } else {
                    mVaccinationLayout.setVisibility(View.GONE);
                    mVaccinationSelectIV.setImageResource(R.drawable.icon_health_check_unselect);
                }
            }
        });
        // The danger-control section starts selected only when stored text exists, following the
        // same visibility-as-state rule.
        if (TextUtils.isEmpty(mEntity.getDangercontrol())) {
            mDangercontrolLayout.setVisibility(View.GONE);
            mDangercontrolSelectIV.setImageResource(R.drawable.icon_health_check_unselect);
        } else {
            mDangercontrolLayout.setVisibility(View.VISIBLE);
            mDangercontrolSelectIV.setImageResource(R.drawable.icon_health_check_select_multi);
            mDangercontrolET.setText(mEntity.getDangercontrol());
        }

        RxView.clicks(mDangercontrolSelectLayout).subscribe(new Consumer<Object>() {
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
     * Rebuilds the dentition code string from chiliezhengchang and the visible quadrant layouts.
     * Every code ends with a comma, so options 2 and 4 give "DM100-11_2,DM100-11_4,", and nothing
     * selected gives an empty string.
     */
    private void setDentition() {
        StringBuffer buffer = new StringBuffer();
        if (chiliezhengchang) {
            buffer.append("DM100-11_1,");
        } else {
            if (mDentition2OtherLayout.getVisibility() == View.VISIBLE) {
                buffer.append("DM100-11_2,");
            }
            if (mDentition3OtherLayout.getVisibility() == View.VISIBLE) {
                buffer.append("DM100-11_3,");
            }
            if (mDentition4OtherLayout.getVisibility() == View.VISIBLE) {
                buffer.append("DM100-11_4,");
            }
        }
        mEntity.setDentition(buffer.toString());
    }

    /**
     * 添加住院
     */
    private void addHospital() {
        // Appends an empty hospital-stay row. Its dates are picked with fillDate, and its delete
        // button removes it.
        mHospitalListLayout.setVisibility(View.VISIBLE);
        final View view = mInflater.inflate(R.layout.item_healthcheck_offline_add_hospital, null);
        final TextView mInDataTV = (TextView) view.findViewById(R.id.mInDataTV);
        RxView.clicks(mInDataTV).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                fillDate(mInDataTV, false);
            }
        });
        final TextView mOutDataTV = (TextView) view.findViewById(R.id.mOutDataTV);
        RxView.clicks(mOutDataTV).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                fillDate(mOutDataTV, false);
            }
        });
        TextView mDeleteHospitalTV = (TextView) view.findViewById(R.id.mDeleteHospitalTV);
        RxView.clicks(mDeleteHospitalTV).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                mHospitalListLayout.removeView(view);
            }
        });
        mHospitalListLayout.addView(view);
    }

    /**
     * 添加病床史
     */
    private void addSickbed() {
        // Appends an empty sickbed row with the same date and delete wiring as stored rows.
        mSickbedListLayout.setVisibility(View.VISIBLE);
        final View view = mInflater.inflate(R.layout.item_healthcheck_offline_add_sickbed, null);
        final TextView mSickbedDateTV = (TextView) view.findViewById(R.id.mSickbedDateTV);
        RxView.clicks(mSickbedDateTV).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                fillDate(mSickbedDateTV, false);
            }
        });
        final TextView mRemoveDateTV = (TextView) view.findViewById(R.id.mRemoveDateTV);
        RxView.clicks(mRemoveDateTV).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                fillDate(mRemoveDateTV, false);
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
     * 添加用药
     */
    private void addDrug() {
        mPharmacyListLayout.setVisibility(View.VISIBLE);
        final View view = mInflater.inflate(R.layout.item_healthcheck_offline_add_drug, null);
        RecyclerView mMedicationComplianceRV = (RecyclerView) view.findViewById(R.id.mMedicationComplianceRV);
        mMedicationComplianceRV.setLayoutManager(new GridLayoutManager(this, 2));
        // A new drug row gets a compliance list built from an empty stored value.
        mMedicationComplianceRV.setAdapter(new HealthCheckSelectAdapter(this, HealthCheckUtil.getDrugComplianceList("")));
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
     * 添加疫苗
     */
    private void addVaccinate() {
        // Appends an empty vaccination row. Its spinner keeps its layout default until changed.
        mVaccinateListLayout.setVisibility(View.VISIBLE);
        final View view = mInflater.inflate(R.layout.item_healthcheck_offline_add_vaccinate, null);
        final TextView mImmuDateTV = (TextView) view.findViewById(R.id.mImmuDateTV);
        RxView.clicks(mImmuDateTV).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                fillDate(mImmuDateTV, false);
            }
        });
        TextView mDeleteVaccinateTV = (TextView) view.findViewById(R.id.mDeleteVaccinateTV);
        RxView.clicks(mDeleteVaccinateTV).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                mVaccinateListLayout.removeView(view);
            }
        });
        mVaccinateListLayout.addView(view);
    }

    /**
     * 填充日期
     */
    private void fillDate(final TextView mDataTV, boolean today) {
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        //时间选择器
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so (1950, 0, 1) is 1 January 1950. The upper bound is
        // the current moment when today is true (used for the follow-up date), and 1 January 2050
        // otherwise.
        startDate.set(1950, 0, 1);
        Calendar nowDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        endDate.set(2050, 0, 1);
        Calendar endDay = today ? nowDate : endDate;
        // Picked dates are written as year-month-day without zero padding, and month + 1 undoes
        // Calendar's zero-based month. For example, 5 March 2021 becomes "2021-3-5".
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                int year = calendar.get(Calendar.YEAR);//年
                int month = calendar.get(Calendar.MONTH);//月
                int day = calendar.get(Calendar.DAY_OF_MONTH);//日
                mDataTV.setText(year + "-" + (month + 1) + "-" + day);
            }
        })
                .setDate(nowDate)
                .setRangDate(startDate, endDay)
                .build();
        pvTime.show();
    }

    /**
     * Every case, including the return from location settings, runs only when resultCode is
     * RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101:
                    // Reads the chosen person from the "user" extra and passes it to fillUserData.
                    GUserEntity userEntity = (GUserEntity) data.getExtras().get("user");
                    fillUserData(userEntity);
                    break;
                case 102:
                    String path2 = data.getStringExtra("path");
                    Glide.with(this).load(path2).into(mPatientSignIV);
                    mEntity.setSignature(path2);
                    break;
                case 103:
                    // The measurement screen returns systolic, diastolic and pulse as strings. The
                    // pulse overwrites mPulseET whichever arm was measured.
                    Bundle bundle = data.getExtras();
                    String sys = bundle.getString("sys");
                    String dia = bundle.getString("dia");
                    String pul = bundle.getString("pul");
                    if (isLeft) {
                        mLeftshousuoyaET.setText(sys);
                        mLeftshuzhangyaET.setText(dia);
                        mPulseET.setText(pul);
                        mEntity.setLeftshousuoya(CommonUtil.strToFloat(sys));
                        mEntity.setLeftshuzhangya(CommonUtil.strToFloat(dia));
                        mEntity.setPulse(CommonUtil.strToFloat(pul));
                    } else {
                        mRightshousuoyaET.setText(sys);
                        mRightshuzhangyaET.setText(dia);
                        mPulseET.setText(pul);
                        mEntity.setRightshousuoya(CommonUtil.strToFloat(sys));
                        mEntity.setRightshuzhangya(CommonUtil.strToFloat(dia));
                        mEntity.setPulse(CommonUtil.strToFloat(pul));
                    }
                    break;
                case 106:
                    // Score bands: below 4 selects option 0, 4 to 8 selects 1, 9 to 18 selects 2,
                    // and 19 or more selects 3. A score of 10 checks option 2, and a missing score
                    // defaults to 0, which selects option 0.
                    int score = data.getIntExtra("score", 0);
                    // The returned entity replaces selfCareEntity and is inserted only if doCheck
                    // later succeeds.
                    selfCareEntity = (HealthCheckOldmanSelfCareEntity) data.getExtras().getParcelable("entity");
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
                    // If the adapters were never built because no finished questionnaire existed,
                    // initTCMConstitutionLayout builds them now. Otherwise fillTCM only updates
                    // the existing checks.
                    tcmEntity = (TCMEntity) data.getExtras().getParcelable("entity");
                    if (mQideficiencyAdapter == null) {
                        initTCMConstitutionLayout();
                    } else {
                        fillTCM();
                    }
                    break;
                // Retries the measurement that sent the user to location settings, as chosen by
                // gpsFor.
                case REQUEST_FOR_GPS_PERMISSION:
                    if (gpsFor == 0) {
                        testBloodPressure();
                    } else {
                        testBloodGlu();
                    }
                    break;
            }
        }
    }

    /**
     * Maps each constitution state string to a check: "是" selects 0, "基本是" selects 1, and anything
     * else selects -1. The direction flow layout is hidden only when the state equals "否". Each
     * state getter must return non-null, because equals is called on it.
     */
    private void fillTCM(){
        mQideficiencyAdapter.check(tcmEntity.getQixuState().equals("是")?0:tcmEntity.getQixuState().equals("基本是")?1:-1);
        mQideficiencyFlowLayout.setVisibility(tcmEntity.getQixuState().equals("否")?View.GONE:View.VISIBLE);
        mYangdeficiencyAdapter.check(tcmEntity.getYangxuState().equals("是")?0:tcmEntity.getYangxuState().equals("基本是")?1:-1);
        mYangdeficiencyFlowLayout.setVisibility(tcmEntity.getYangxuState().equals("否")?View.GONE:View.VISIBLE);
        mYindeficiencyAdapter.check(tcmEntity.getYinxuState().equals("是")?0:tcmEntity.getYinxuState().equals("基本是")?1:-1);
        mYindeficiencyFlowLayout.setVisibility(tcmEntity.getYinxuState().equals("否")?View.GONE:View.VISIBLE);
        mPhlegmAdapter.check(tcmEntity.getTanshiState().equals("是")?0:tcmEntity.getTanshiState().equals("基本是")?1:-1);
        mPhlegmFlowLayout.setVisibility(tcmEntity.getTanshiState().equals("否")?View.GONE:View.VISIBLE);
        mHeatqualityAdapter.check(tcmEntity.getShireState().equals("是")?0:tcmEntity.getShireState().equals("基本是")?1:-1);
        mHeatqualityFlowLayout.setVisibility(tcmEntity.getShireState().equals("否")?View.GONE:View.VISIBLE);
        mBloodstasisAdapter.check(tcmEntity.getXueyuState().equals("是")?0:tcmEntity.getXueyuState().equals("基本是")?1:-1);
        mBloodstasisFlowLayout.setVisibility(tcmEntity.getXueyuState().equals("否")?View.GONE:View.VISIBLE);
        mQiconstraintAdapter.check(tcmEntity.getQiyuState().equals("是")?0:tcmEntity.getQiyuState().equals("基本是")?1:-1);
        mQiconstraintFlowLayout.setVisibility(tcmEntity.getQiyuState().equals("否")?View.GONE:View.VISIBLE);
        mBingspecialAdapter.check(tcmEntity.getTebingState().equals("是")?0:tcmEntity.getTebingState().equals("基本是")?1:-1);
        mBingspecialFlowLayout.setVisibility(tcmEntity.getTebingState().equals("否")?View.GONE:View.VISIBLE);
        mMildAdapter.check(tcmEntity.getPingheState().equals("是")?0:tcmEntity.getPingheState().equals("基本是")?1:-1);
        mMildFlowLayout.setVisibility(tcmEntity.getPingheState().equals("否")?View.GONE:View.VISIBLE);
    }

    /**
     * Copies the chosen person's identity into mEntity and toggles the older-adult and TCM
     * sections by birth date. doCheck's requirements follow these visibilities.
     */
    private void fillUserData(GUserEntity dataEntity) {
        mUserNameTV.setText(dataEntity.getName()+"("+dataEntity.getCardId()+")");
        mEntity.setPersonalid(dataEntity.getUserNo());
        mEntity.setCardid(dataEntity.getCardId());
        mEntity.setPersonalBirth(dataEntity.getBirth());
        mEntity.setPersonalName(dataEntity.getName());
        mEntity.setPersonalSex(dataEntity.getSex());
        if (CommonUtil.isOldMan(dataEntity.getBirth())) {                      //老人才显示老年人项目与体质辨识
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
     * Needs the GPS provider enabled before it starts BleMeasureActivity for result 103. On API 23
     * and above it also requests fine location at run time. Without GPS it sets gpsFor to 0 and
     * opens location settings, and onActivityResult retries on return.
     */
    private void testBloodPressure() {
        LocationManager locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        boolean ok = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (ok) {
            if (Build.VERSION.SDK_INT >= 23) {
                new RxPermissions(this).request(Manifest.permission.ACCESS_FINE_LOCATION).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            // API 18 is the first Android level with Bluetooth Low Energy support,
                            // so lower versions only get a toast.
                            if (Utils.getAndroidOSVersion() >= 18) {
                                Intent intent = new Intent(EditHealthOffLineCheckActivity.this, BleMeasureActivity.class);
                                EditHealthOffLineCheckActivity.this.startActivityForResult(intent, 103);
                            } else {
                                Toast.makeText(EditHealthOffLineCheckActivity.this, "手机系统版本过低，无法打开蓝牙!", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            ToastUtil.showCenterToast("请开启定位权限");
                        }
                    }
                });
            } else {
                if (Utils.getAndroidOSVersion() >= 18) {
                    Intent intent = new Intent(this, BleMeasureActivity.class);
                    startActivityForResult(intent, 103);
                } else {
                    Toast.makeText(EditHealthOffLineCheckActivity.this, "手机系统版本过低，无法打开蓝牙!", Toast.LENGTH_SHORT).show();
                }

            }
        } else {
            gpsFor = 0;
            ToastUtil.showCenterToast("系统检测到未开启GPS定位服务,请开启");
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivityForResult(intent, REQUEST_FOR_GPS_PERMISSION);
        }
    }

    /**
     * Runs the same GPS, permission and version checks as testBloodPressure, but starts
     * DeviceScanActivity without asking for a result. The reading comes back as a GlycemicEvent.
     * Setting gpsFor to 1 routes the settings return here.
     */
    private void testBloodGlu() {
        LocationManager locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        boolean ok = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (ok) {
            if (Build.VERSION.SDK_INT >= 23) {
                new RxPermissions(this).request(Manifest.permission.ACCESS_FINE_LOCATION).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            if (Utils.getAndroidOSVersion() >= 18) {
                                Intent intent = new Intent(EditHealthOffLineCheckActivity.this, DeviceScanActivity.class);
                                EditHealthOffLineCheckActivity.this.startActivity(intent);
                            } else {
                                Toast.makeText(EditHealthOffLineCheckActivity.this, "手机系统版本过低，无法打开蓝牙!", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            ToastUtil.showCenterToast("请开启定位权限");
                        }
                    }
                });
            } else {
                if (Utils.getAndroidOSVersion() >= 18) {
                    Intent intent = new Intent(this, DeviceScanActivity.class);
                    startActivity(intent);
                } else {
                    Toast.makeText(EditHealthOffLineCheckActivity.this, "手机系统版本过低，无法打开蓝牙!", Toast.LENGTH_SHORT).show();
                }

            }
        } else {
            gpsFor = 1;
            ToastUtil.showCenterToast("系统检测到未开启GPS定位服务,请开启");
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivityForResult(intent, REQUEST_FOR_GPS_PERMISSION);
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_offline_health_check;
    }

    /**
     * Balances the registration made at the start of initView.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread, as ThreadMode.MAIN requests, so it can write the view directly.
     * Empty readings are ignored, and a non-empty one sets both mFbgET and mEntity's fbg.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GlycemicEvent event) {
        LogUtil.error(event.getBloodSugar() + "");
        String str = event.getBloodSugar();
        if (!TextUtils.isEmpty(str)) {
            mFbgET.setText(str);
            mEntity.setFbg(CommonUtil.strToFloat(str));
        }
    }
}
