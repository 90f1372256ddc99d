/*
 * Collects one offline hypertension follow-up visit into a single HdDiseaseManageHypertension
 * record, mEntity, and saves it to the local DAO session from BaseApp. Radio groups, symptom chips
 * and date pickers write into mEntity as the user taps. The save action then reads the free-text
 * fields, checks them in a fixed order and inserts the record along with its related rows. The
 * withdraw spinner switches between the full seven-section form and a reduced withdraw form, and
 * the save action calls doCheckWithdraw or doCheck to match. Child screens for user choice,
 * signature, Bluetooth measurement, photo picking and location settings report back through
 * onActivityResult, which copies their results into the views and mEntity.
 */
package com.dratemex.newdoctor.ui.activity.offline;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding2.view.RxView;
import com.dratemex.newdoctor.BaseApp;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.entity.DiabetesCatalogEntity;
import com.dratemex.newdoctor.entity.NewAppConfigEntity;
import com.dratemex.newdoctor.entity.OrganEntity;
import com.dratemex.newdoctor.entity.db.GUserEntity;
import com.dratemex.newdoctor.entity.db.HdDiseaseManageHypertension;
import com.dratemex.newdoctor.entity.db.HdPersonalAdjustPharmacy;
import com.dratemex.newdoctor.entity.db.HdPersonalPharmacy;
import com.dratemex.newdoctor.entity.db.HdPersonalRollOut;
import com.dratemex.newdoctor.entity.db.OfflineEntity;
import com.dratemex.newdoctor.entity.event.ScrollViewEvent;
import com.dratemex.newdoctor.ui.activity.BleMeasureActivity;
import com.dratemex.newdoctor.ui.adapter.DiabetesCatalogAdapter;
import com.dratemex.newdoctor.ui.adapter.WithdrawAdapter;
import com.dratemex.newdoctor.ui.base.BaseActivity;
import com.dratemex.newdoctor.ui.widget.CustomScrollView;
import com.dratemex.newdoctor.ui.widget.TitleBarView;
import com.dratemex.newdoctor.util.CommonUtil;
import com.dratemex.newdoctor.util.ConfigUtil;
import com.dratemex.newdoctor.util.Glide4Engine;
import com.dratemex.newdoctor.util.GlideUtil;
import com.dratemex.newdoctor.util.KeyValueUtil;
import com.dratemex.newdoctor.util.LogUtil;
import com.dratemex.newdoctor.util.ToastUtil;
import com.dratemex.newdoctor.util.luban.CompressionPredicate;
import com.dratemex.newdoctor.util.luban.Luban;
import com.dratemex.newdoctor.util.luban.OnCompressListener;
import com.dratemex.newdoctor.util.net.Utils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.EnumSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 高血压离线随访
 */
public class HypertensionOffLineCheckUpActivity extends BaseActivity {

    /**
     * Tapping this row opens SelectUserActivity. The chosen user comes back under
     * REQUEST_FOR_SELECT_USER and is copied in by fillUserData.
     */
    @BindView(R.id.mSelectUserLayout)
    RelativeLayout mSelectUserLayout;//选择用户
    @BindView(R.id.mUserNameTV)
    TextView mUserNameTV;//用户姓名
    @BindView(R.id.mUserDetailLayout)
    LinearLayout mUserDetailLayout;//用户信息
    @BindView(R.id.mNameTV)
    TextView mNameTV;//姓名
    @BindView(R.id.mSexTV)
    TextView mSexTV;//性别
    @BindView(R.id.mBirthdayTV)
    TextView mBirthdayTV;//出生日期
    @BindView(R.id.mCardIdTV)
    TextView mCardIdTV;//身份证号码
    @BindView(R.id.mGoAuthLayout)
    RelativeLayout mGoAuthLayout;//患者授权书
    /**
     * Request code for the system location settings screen. When that screen returns RESULT_OK,
     * onActivityResult calls testBloodPressure again so the GPS check repeats.
     */
    public static final int REQUEST_FOR_GPS_PERMISSION = 105;//手机GPS定位权限请求
    @BindView(R.id.mTestBloodPressureBtn)
    Button mTestBloodPressureBtn;//测量血压按钮
    /**
     * The visibility of this layout decides whether doCheck requires both photos. It is hidden
     * when the organ's enableFace flag equals "1".
     */
    @BindView(R.id.mPhotoLayout)
    LinearLayout mPhotoLayout;//照片展示布局
    /**
     * Tapping sets curPhoto to 0 before picking, so the compressed result lands in photoList slot
     * 0.
     */
    @BindView(R.id.mPhoto1IV)
    ImageView mPhoto1IV;//照片1
    /**
     * Tapping sets curPhoto to 1, so the picked image fills photoList slot 1.
     */
    @BindView(R.id.mPhoto2IV)
    ImageView mPhoto2IV;//照片2
    /**
     * Only flips rolloutResults. That flag is read at save time, and only when rollout is true.
     */
    @BindView(R.id.mRolloutResultRG)
    RadioGroup mRolloutResultRG;//转诊结果
    @BindView(R.id.mTitleBarView)
    TitleBarView mTitleBarView;
    /**
     * Catalog of the seven form sections. It is hidden in withdraw mode, and its highlighted row
     * follows the scroll position.
     */
    @BindView(R.id.mCatalogListView)
    ListView mCatalogListView;
    /**
     * The seven section layouts from here to mItemBiaoweiLayout map to catalog positions 0 to 6,
     * both in the scroll listener and in onMessageEvent. That order must match the catalog entries
     * built in initData.
     */
    @BindView(R.id.mItemBiaotouLayout)
    LinearLayout mItemBiaotouLayout;
    @BindView(R.id.mItemSymptomLayout)
    LinearLayout mItemSymptomLayout;
    @BindView(R.id.mItemSignLayout)
    LinearLayout mItemSignLayout;
    @BindView(R.id.mItemLifestyleLayout)
    LinearLayout mItemLifestyleLayout;
    @BindView(R.id.mItemAssitLayout)
    LinearLayout mItemAssitLayout;
    @BindView(R.id.mItemDrugLayout)
    LinearLayout mItemDrugLayout;
    @BindView(R.id.mItemBiaoweiLayout)
    LinearLayout mItemBiaoweiLayout;
    /**
     * doCheck saves the text of this view as the visit date, so the text wins over whatever the
     * picker last wrote into mEntity.
     */
    @BindView(R.id.mVisitDateTV)
    TextView mVisitDateTV;
    @BindView(R.id.mVisitWayRG)
    RadioGroup mVisitWayRG;
    @BindView(R.id.mNoSymptomTV)
    TextView mNoSymptomTV;
    @BindView(R.id.mSymptom1TV)
    TextView mSymptom1TV;
    @BindView(R.id.mSymptom2TV)
    TextView mSymptom2TV;
    @BindView(R.id.mSymptom3TV)
    TextView mSymptom3TV;
    @BindView(R.id.mSymptom4TV)
    TextView mSymptom4TV;
    @BindView(R.id.mSymptom5TV)
    TextView mSymptom5TV;
    @BindView(R.id.mSymptom6TV)
    TextView mSymptom6TV;
    @BindView(R.id.mSymptom7TV)
    TextView mSymptom7TV;
    @BindView(R.id.mSymptom8TV)
    TextView mSymptom8TV;
    @BindView(R.id.mOtherSymptomTV)
    TextView mOtherSymptomTV;
    @BindView(R.id.mOtherSymptomET)
    EditText mOtherSymptomET;
    /**
     * Systolic, diastolic and pulse fields. They can be typed into only when the doctor config
     * flag isEditableHbp equals "1"; otherwise they are filled from the Bluetooth measurement
     * result.
     */
    @BindView(R.id.mPressureHET)
    EditText mPressureHET;
    @BindView(R.id.mPressureLET)
    EditText mPressureLET;
    @BindView(R.id.mPulseRateET)
    EditText mPulseRateET;
    /**
     * Height text is passed raw, not converted, to CommonUtil.getPhysique together with current
     * and target weight.
     */
    @BindView(R.id.mStatureET)
    EditText mStatureET;
    @BindView(R.id.mAvoirdupoisET)
    EditText mAvoirdupoisET;
    @BindView(R.id.mTargetAvoirdupoisET)
    EditText mTargetAvoirdupoisET;
    @BindView(R.id.mOtherPositiveET)
    EditText mOtherPositiveET;
    /**
     * Drives the smoke flag and enables or disables both smoking amount fields.
     */
    @BindView(R.id.mSmokeRG)
    RadioGroup mSmokeRG;
    @BindView(R.id.mSmokeET)
    EditText mSmokeET;
    @BindView(R.id.mTargetSmokeET)
    EditText mTargetSmokeET;
    @BindView(R.id.mDrinkRG)
    RadioGroup mDrinkRG;
    @BindView(R.id.mDrinkET)
    EditText mDrinkET;
    @BindView(R.id.mTargetDrinkET)
    EditText mTargetDrinkET;
    @BindView(R.id.mSaltRG)
    RadioGroup mSaltRG;
    @BindView(R.id.mTargetSaltRG)
    RadioGroup mTargetSaltRG;
    @BindView(R.id.mMentalityRG)
    RadioGroup mMentalityRG;
    @BindView(R.id.mCompianceRG)
    RadioGroup mCompianceRG;
    @BindView(R.id.mDependenceRG)
    RadioGroup mDependenceRG;
    @BindView(R.id.mSideEffectsRG)
    RadioGroup mSideEffectsRG;
    /**
     * Shown only while side effects are coded "2", and required at save time in that case.
     */
    @BindView(R.id.mEffectsStateET)
    EditText mEffectsStateET;
    /**
     * Together with mVisitType2RG this forms one four-option choice. The shared listener in
     * setListenerForBiaowei clears the other group on each pick.
     */
    @BindView(R.id.mVisitType1RG)
    RadioGroup mVisitType1RG;
    @BindView(R.id.mVisitType2RG)
    RadioGroup mVisitType2RG;
    @BindView(R.id.mHpcET)
    EditText mHpcET;
    @BindView(R.id.mLinkPhoneET)
    EditText mLinkPhoneET;
    @BindView(R.id.mLinkManET)
    EditText mLinkManET;
    /**
     * Drives the rollout flag and the visibility of mRolloutLayout.
     */
    @BindView(R.id.mRolloutRG)
    RadioGroup mRolloutRG;
    @BindView(R.id.mRolloutLayout)
    LinearLayout mRolloutLayout;
    @BindView(R.id.mRollInRegionET)
    EditText mRollInRegionET;
    /**
     * Prefilled with today plus three months, and overwritten whenever a new visit date is picked.
     */
    @BindView(R.id.mNextVisitDateTV)
    TextView mNextVisitDateTV;
    @BindView(R.id.mPatientSignIV)
    ImageView mPatientSignIV;//患者授权书照片
    @BindView(R.id.mRemarksET)
    EditText mRemarksET;
    @BindView(R.id.mTrainingET)
    EditText mTrainingET;
    @BindView(R.id.mTrainingMinET)
    EditText mTrainingMinET;
    @BindView(R.id.mTargetTrainingET)
    EditText mTargetTrainingET;
    @BindView(R.id.mTargetTrainingMinET)
    EditText mTargetTrainingMinET;
    @BindView(R.id.mSubCheckET)
    EditText mSubCheckET;
    @BindView(R.id.mNextManagementMeasuresRG)
    RadioGroup mNextManagementMeasuresRG;

    /**
     * Each child is an inflated drug row. doCheck walks the children in order and looks up each
     * row's fields by id.
     */
    @BindView(R.id.mAdjustPharmacyListLayout)
    LinearLayout mAdjustPharmacyListLayout;
    @BindView(R.id.mAddAdjustDrugTV)
    TextView mAddAdjustDrugTV;
    @BindView(R.id.mPharmacyListLayout)
    LinearLayout mPharmacyListLayout;
    @BindView(R.id.mAddDrugTV)
    TextView mAddDrugTV;
    /**
     * Its scroll changes drive the catalog highlight, and catalog events scroll it back to a
     * section.
     */
    @BindView(R.id.mScrollView)
    CustomScrollView mScrollView;
    @BindView(R.id.mScrollContentLayout)
    LinearLayout mScrollContentLayout;
    /**
     * Set in initView and used later by addDrug and addAdjustDrug to inflate drug rows.
     */
    private LayoutInflater mInflater;
    @BindView(R.id.mItemWithdrawLayout)
    LinearLayout mItemWithdrawLayout;
    /**
     * Position 0 keeps the full form. Any other position turns on withdraw mode and stores the
     * selected text as the withdraw reason.
     */
    @BindView(R.id.mWithdrawSP)
    Spinner mWithdrawSP;
    /**
     * Index of the photoList slot the next picked photo fills. It is read when compression
     * succeeds, not when the picker opens.
     */
    private int curPhoto = 0;
    /**
     * initData adds two empty strings here, and photoList.set relies on those slots existing. An
     * empty string means that photo has not been taken yet.
     */
    private List<String> photoList = new ArrayList<>();
    /**
     * Request codes 101 to 105 must stay distinct, because onActivityResult routes on them alone.
     */
    private final static int REQUEST_FOR_SELECT_USER = 101;//选择人员
    private final static int REQUEST_FOR_SIGN = 102;
    public final static int REQUEST_FOR_BLOOD_PRESURE = 103;
    public final static int REQUEST_FOR_SELECT_PHOTO = 104;//获取手机相册
    @BindView(R.id.mWithdrawVisitWayRG)
    RadioGroup mWithdrawVisitWayRG;
    @BindView(R.id.mWithdrawVisitDateTV)
    TextView mWithdrawVisitDateTV;
    @BindView(R.id.mWithdrawNextVisitDateTV)
    TextView mWithdrawNextVisitDateTV;
    /**
     * Built in initData. The scroll listener calls setCurPosition on it, so it must exist before
     * the first scroll change arrives.
     */
    DiabetesCatalogAdapter mCatalogAdapter;
    /**
     * Chooses the save path in the title bar button, and makes the scroll listener return early
     * while the normal sections are gone.
     */
    private boolean withdraw = false;//是否选中随访失联
    /**
     * smoke and drink gate whether doCheck requires the current and target amounts. While they are
     * false those entity fields are left unset.
     */
    private boolean smoke = false;
    private boolean drink = false;
    /**
     * When true, doCheck requires the referral institution and links the referral row to mEntity
     * through rolloutId.
     */
    private boolean rollout = false;
    /**
     * Starts true, so a referral saved without touching the result group uses getRolloutResult(1).
     * false maps to getRolloutResult(2).
     */
    private boolean rolloutResults = true;
    /**
     * One record instance shared by every listener and inserted once on save. Its id is read right
     * after the insert to link the drug and offline rows.
     */
    private HdDiseaseManageHypertension mEntity = new HdDiseaseManageHypertension();
    private GUserEntity gUserEntity;

    @Override
    protected int getContentView() {
        // The layout id supplied to BaseActivity; every @BindView id above must exist in it.
        return R.layout.activity_hypertension_offline_checkup;
    }

    @Override
    protected void initView() {
        // Registration is needed for onMessageEvent to receive ScrollViewEvent; onDestroy removes
        // it.
        EventBus.getDefault().register(this);
        mTitleBarView.setTitleBar(true, true, false, "高血压患者随访", 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, null);
        // The save button branches on withdraw, so only the visible form's fields are checked and
        // saved.
        mTitleBarView.setRightTV("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (withdraw) {
                    doCheckWithdraw();
                } else {
                    doCheck();
                }
            }
        });
        mInflater = LayoutInflater.from(this);
        RxView.clicks(mSelectUserLayout).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Intent intent = new Intent(HypertensionOffLineCheckUpActivity.this, SelectUserActivity.class);
                // The "type" extra with value "gxy" is passed to SelectUserActivity as is.
                intent.putExtra("type", "gxy");
                startActivityForResult(intent, REQUEST_FOR_SELECT_USER);
            }
        });
        // The user detail block starts hidden.
        mUserDetailLayout.setVisibility(View.GONE);
        // Sections are tested top to bottom and the first visible one wins. When two sections are
        // both on screen, the earlier one is highlighted. When none is visible, the highlight
        // stays where it was.
        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (withdraw) return;
                if (CommonUtil.getIsVisable(v, mItemBiaotouLayout)) {
                    mCatalogAdapter.setCurPosition(0);
                } else if (CommonUtil.getIsVisable(v, mItemSymptomLayout)) {
                    mCatalogAdapter.setCurPosition(1);
                } else if (CommonUtil.getIsVisable(v, mItemSignLayout)) {
                    mCatalogAdapter.setCurPosition(2);
                } else if (CommonUtil.getIsVisable(v, mItemLifestyleLayout)) {
                    mCatalogAdapter.setCurPosition(3);
                } else if (CommonUtil.getIsVisable(v, mItemAssitLayout)) {
                    mCatalogAdapter.setCurPosition(4);
                } else if (CommonUtil.getIsVisable(v, mItemDrugLayout)) {
                    mCatalogAdapter.setCurPosition(5);
                } else if (CommonUtil.getIsVisable(v, mItemBiaoweiLayout)) {
                    mCatalogAdapter.setCurPosition(6);
                }
            }
        });
        // Picking position 0 clears the withdraw reason to an empty string. Every change calls
        // changeWithdraw, so both layouts and the catalog switch together.
        mWithdrawSP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                withdraw = (position != 0);
                if (withdraw) {
                    mEntity.setWithdrawReason((String) mWithdrawSP.getSelectedItem());
                } else {
                    mEntity.setWithdrawReason("");
                }
                changeWithdraw();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Each setListenerFor call wires one form section. The withdraw and header setups also
        // prefill today's date and a date three months later into both their views and mEntity.
        setListenerForWithdraw();
        setListenerForBiaotou();
        setListenerForSymptom();
        setListenerForSign();
        setListenerForLifestyle();
        setListenerForDrug();
        setListenerForBiaowei();
    }

    @Override
    protected void initData() {
        // Two empty slots, one for each photo. fillUserPhoto and the photo check in doCheck read
        // indexes 0 and 1 directly.
        photoList.add("");
        photoList.add("");
        // The spinner's entries come from R.array.withdraw_array. Entry 0 stands for normal
        // follow-up, because the listener treats any other position as withdraw.
        mWithdrawSP.setAdapter(new WithdrawAdapter(this, getResources().getStringArray(R.array.withdraw_array)));
        List<DiabetesCatalogEntity> catalogEntities = new ArrayList<>();
        // The entry order gives positions 0 to 6, which must match the section order in the scroll
        // listener and in onMessageEvent. Only the first entry starts selected.
        catalogEntities.add(new DiabetesCatalogEntity("表头", true));
        catalogEntities.add(new DiabetesCatalogEntity("症状", false));
        catalogEntities.add(new DiabetesCatalogEntity("体征", false));
        catalogEntities.add(new DiabetesCatalogEntity("生活方式", false));
        catalogEntities.add(new DiabetesCatalogEntity("辅助检查", false));
        catalogEntities.add(new DiabetesCatalogEntity("药物及反应", false));
        catalogEntities.add(new DiabetesCatalogEntity("表尾", false));
        mCatalogAdapter = new DiabetesCatalogAdapter(this, catalogEntities);
        mCatalogListView.setAdapter(mCatalogAdapter);
        // These seed the same codes that the radio listeners write. A form saved without touching
        // those groups still carries a value for each of these fields.
        mEntity.setVisitWay(KeyValueUtil.getVisitWay(1));
        // Selecting the no-symptom chip here matches curSymptom holding getSymptom(0).
        // selectSymptom and setEntitySymptom assume the two agree.
        mNoSymptomTV.setSelected(true);
        mEntity.setCurSymptom(KeyValueUtil.getSymptom(0));
        mEntity.setOtherSymptom("");
        mEntity.setSalt("1");
        mEntity.setTargetSalt("1");
        mEntity.setMentality("1");
        mEntity.setCompiance("1");
        mEntity.setDependence("1");
        mEntity.setSideEffects("1");
        mEntity.setVisitType("1");//随访分类
        mEntity.setDataSource("1");//数据来源
        // Status 0 is stored on the follow-up record itself. The offline queue row gets its own
        // status later.
        mEntity.setStatus(0);
        mEntity.setNextManagementMeasures(KeyValueUtil.getNextManagementMeasures(1));//下一步管理方式
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Scrolls to the section for positions 0 to 6 and ignores any other position. The target is
     * the section's getY, its offset inside its parent view.
     */
    @Subscribe
    public void onMessageEvent(ScrollViewEvent event) {
        switch (event.getPosition()) {
            case 0:
                mScrollView.scrollTo(0, (int) mItemBiaotouLayout.getY());
                break;
            case 1:
                mScrollView.scrollTo(0, (int) mItemSymptomLayout.getY());
                break;
            case 2:
                mScrollView.scrollTo(0, (int) mItemSignLayout.getY());
                break;
            case 3:
                mScrollView.scrollTo(0, (int) mItemLifestyleLayout.getY());
                break;
            case 4:
                mScrollView.scrollTo(0, (int) mItemAssitLayout.getY());
                break;
            case 5:
                mScrollView.scrollTo(0, (int) mItemDrugLayout.getY());
                break;
            case 6:
                mScrollView.scrollTo(0, (int) mItemBiaoweiLayout.getY());
                break;
        }
    }

    /**
     * The withdraw layout and the seven normal sections are always shown in opposite states, and
     * the catalog follows the normal sections.
     */
    private void changeWithdraw() {
        mCatalogListView.setVisibility(withdraw ? View.GONE : View.VISIBLE);
        mItemWithdrawLayout.setVisibility(withdraw ? View.VISIBLE : View.GONE);
        mItemBiaotouLayout.setVisibility(withdraw ? View.GONE : View.VISIBLE);
        mItemSymptomLayout.setVisibility(withdraw ? View.GONE : View.VISIBLE);
        mItemSignLayout.setVisibility(withdraw ? View.GONE : View.VISIBLE);
        mItemLifestyleLayout.setVisibility(withdraw ? View.GONE : View.VISIBLE);
        mItemAssitLayout.setVisibility(withdraw ? View.GONE : View.VISIBLE);
        mItemDrugLayout.setVisibility(withdraw ? View.GONE : View.VISIBLE);
        mItemBiaoweiLayout.setVisibility(withdraw ? View.GONE : View.VISIBLE);
    }

    /**
     * 随访失联提交事件
     */
    private void doCheckWithdraw() {
        // Withdraw save: it checks only the person, the visit date, the visit way and the next
        // visit date, in that order. The first failure shows a toast and returns without writing
        // anything to the database.
        if (TextUtils.isEmpty(mEntity.getPersonalid())) {
            ToastUtil.showCenterToast("请选择随访人员");
            return;
        }
        if (TextUtils.isEmpty(mWithdrawVisitDateTV.getText().toString().trim())) {
            ToastUtil.showCenterToast("请选择随访日期");
            return;
        }
        if (TextUtils.isEmpty(mEntity.getVisitWay())) {
            ToastUtil.showCenterToast("请选择随访方式");
            return;
        }
        // Both dates are copied from the withdraw views before the next date is checked. If that
        // check fails, mEntity still holds the empty next date until the next attempt.
        mEntity.setVisitDate(mWithdrawVisitDateTV.getText().toString().trim());
        mEntity.setNextVisitDate(mWithdrawNextVisitDateTV.getText().toString().trim());
        if (TextUtils.isEmpty(mWithdrawNextVisitDateTV.getText().toString().trim())) {
            ToastUtil.showCenterToast("请选择下次随访日期");
            return;
        }
        // The doctor user id from the organ info is written as both the input man and the creator.
        OrganEntity organEntity = ConfigUtil.getInstance().getOrganInfo();
        mEntity.setInputMan(organEntity.getDoctorUserId());
        mEntity.setCreateorg(organEntity.getOrganCode());
        mEntity.setCreater(organEntity.getDoctorUserId());
        //保存高血压随访
        mEntity.setPhotos(null);
        // mEntity.getId() is read on the next lines, so the insert is expected to assign the
        // record's id.
        BaseApp.mApp.getDaoSession().getHdDiseaseManageHypertensionDao().insert(mEntity);
        // Queue row that points at the saved record through otherId. It uses type 0 and status 0,
        // the same values doCheck writes, and copies the person's identity fields for listing.
        OfflineEntity offlineEntity = new OfflineEntity();
        offlineEntity.setOtherId(mEntity.getId());
        offlineEntity.setStatus(0);
        offlineEntity.setType(0);
        offlineEntity.setCardid(mEntity.getCardid());
        offlineEntity.setPersonalBirth(mEntity.getPersonalBirth());
        offlineEntity.setPersonalName(mEntity.getPersonalName());
        offlineEntity.setPersonalSex(mEntity.getPersonalSex());
        offlineEntity.setDoctorId(ConfigUtil.getInstance().getDoctorId());
        BaseApp.mApp.getDaoSession().getOfflineEntityDao().insert(offlineEntity);
        ToastUtil.showCenterToast("保存成功");
        finish();
    }

    /**
     * 提交
     */
    private void doCheck() {
        // Full-form save. Checks run in screen order, and the first failing one shows a toast and
        // returns. Fields set on mEntity before that point stay set, and the next save attempt
        // overwrites them. Nothing is inserted until every check has passed.
        if (TextUtils.isEmpty(mEntity.getPersonalid())) {
            ToastUtil.showCenterToast("请选择随访人员");
            return;
        }
        if (TextUtils.isEmpty(mVisitDateTV.getText().toString().trim())) {
            ToastUtil.showCenterToast("请选择随访日期");
            return;
        }
        if (TextUtils.isEmpty(mEntity.getVisitWay())) {
            ToastUtil.showCenterToast("请选择随访方式");
            return;
        }
        // curSymptom becomes empty when the user deselects every chip, including the no-symptom
        // chip, so this rejects a visit with no symptom choice at all.
        if (TextUtils.isEmpty(mEntity.getCurSymptom())) {
            ToastUtil.showCenterToast("请选择症状");
            return;
        }
        // The other-symptom code is found as a substring of the comma-joined curSymptom. Only then
        // is the free text required and stored.
        if (mEntity.getCurSymptom().contains(KeyValueUtil.getSymptom(-1))) {
            String symptom = mOtherSymptomET.getText().toString().trim();
            if (TextUtils.isEmpty(symptom)) {
                ToastUtil.showCenterToast("请输入其他症状内容");
                return;
            } else {
                mEntity.setOtherSymptom(symptom);
            }
        }
        if (mEntity.getCurSymptom().contains(KeyValueUtil.getSymptom(-1)) && TextUtils.isEmpty(mOtherSymptomET.getText().toString().trim())) {
            ToastUtil.showCenterToast("请输入其他症状内容");
            return;
        }
        // These three fields are not trimmed, unlike the others. A value that is only spaces
        // passes the empty check and goes to strToFloat as is.
        String pressureH = mPressureHET.getText().toString();
        String pressureL = mPressureLET.getText().toString();
        String pulseRate = mPulseRateET.getText().toString();
        if (TextUtils.isEmpty(pressureH) || TextUtils.isEmpty(pressureL) || TextUtils.isEmpty(pulseRate)) {
            ToastUtil.showCenterToast("请测量血压与心率");
            return;
        } else {
            mEntity.setPressureH(CommonUtil.strToFloat(pressureH));
            mEntity.setPressureL(CommonUtil.strToFloat(pressureL));
            mEntity.setPulseRate(CommonUtil.strToFloat(pulseRate));
        }
        String stature = mStatureET.getText().toString().trim();
        if (TextUtils.isEmpty(stature)) {
            ToastUtil.showCenterToast("请输入身高");
            return;
        } else {
            mEntity.setStature(CommonUtil.strToFloat(stature));
        }
        String avoirdupois = mAvoirdupoisET.getText().toString().trim();
        if (TextUtils.isEmpty(avoirdupois)) {
            ToastUtil.showCenterToast("请输入目前体重");
            return;
        } else {
            mEntity.setAvoirdupois(CommonUtil.strToFloat(avoirdupois));
        }
        String targetAvoirdupois = mTargetAvoirdupoisET.getText().toString().trim();
        if (TextUtils.isEmpty(targetAvoirdupois)) {
            ToastUtil.showCenterToast("请输入目标体重");
            return;
        } else {
            mEntity.setTargetAvoirdupois(CommonUtil.strToFloat(targetAvoirdupois));
        }

        // Physique comes from the raw weight and height strings. Target physique reuses the same
        // height with the target weight.
        mEntity.setPhysique(CommonUtil.getPhysique(avoirdupois, stature));
        mEntity.setTargetPhysique(CommonUtil.getPhysique(targetAvoirdupois, stature));

        // Other positive signs are optional, and an empty string is stored as is.
        String otherPositive = mOtherPositiveET.getText().toString().trim();
        mEntity.setOtherPositive(otherPositive);
        // Amounts are needed only when the smoke option is on. With it off, any numbers still in
        // the disabled fields are ignored.
        if (smoke) {
            String smokeCount = mSmokeET.getText().toString().trim();
            if (TextUtils.isEmpty(smokeCount)) {
                ToastUtil.showCenterToast("请输入目前吸烟量");
                return;
            } else {
                mEntity.setSmoke(CommonUtil.strToShort(smokeCount));
            }

            String targetSmokeCount = mTargetSmokeET.getText().toString().trim();
            if (TextUtils.isEmpty(targetSmokeCount)) {
                ToastUtil.showCenterToast("请输入目标吸烟量");
                return;
            } else {
                mEntity.setTargetSmoke(CommonUtil.strToShort(targetSmokeCount));
            }
        }
        // Same rule as smoking. Drink amounts are parsed with strToFloat, while smoke amounts use
        // strToShort.
        if (drink) {
            String drinkCount = mDrinkET.getText().toString().trim();
            if (TextUtils.isEmpty(drinkCount)) {
                ToastUtil.showCenterToast("请输入目前饮酒量");
                return;
            } else {
                mEntity.setDrink(CommonUtil.strToFloat(drinkCount));
            }

            String targetDrinkCount = mTargetDrinkET.getText().toString().trim();
            if (TextUtils.isEmpty(targetDrinkCount)) {
                ToastUtil.showCenterToast("请输入目标饮酒量");
                return;
            } else {
                mEntity.setTargetDrink(CommonUtil.strToFloat(targetDrinkCount));
            }
        }

        String training = mTrainingET.getText().toString().trim();
        String trainingMin = mTrainingMinET.getText().toString().trim();

        // Both the exercise type text and the minutes are required. The minutes are stored through
        // strToShort.
        if (TextUtils.isEmpty(training) || TextUtils.isEmpty(trainingMin)) {
            ToastUtil.showCenterToast("请输入目前运动情况");
            return;
        } else {
            mEntity.setTraining(training);
            mEntity.setTrainingMin(CommonUtil.strToShort(trainingMin));
        }

        String targetTraining = mTargetTrainingET.getText().toString().trim();
        String targetTrainingMin = mTargetTrainingMinET.getText().toString().trim();
        if (TextUtils.isEmpty(targetTraining) || TextUtils.isEmpty(targetTrainingMin)) {
            ToastUtil.showCenterToast("请输入目标运动情况");
            return;
        } else {
            mEntity.setTargetTraining(targetTraining);
            mEntity.setTargetTrainingMin(CommonUtil.strToShort(targetTrainingMin));
        }

        // Auxiliary check text is optional.
        String subCheck = mSubCheckET.getText().toString().trim();
        mEntity.setSubCheck(subCheck);

        // getSideEffects is seeded with "1" in initData and changed only by the side-effects
        // group. The detail text is demanded only for code "2".
        if (mEntity.getSideEffects().equals("2")) {
            String effectState = mEffectsStateET.getText().toString().trim();
            if (TextUtils.isEmpty(effectState)) {
                ToastUtil.showCenterToast("请输入具体药物不良反应");
                return;
            } else {
                mEntity.setEffectsState(effectState);
            }
        }
        // Dates are taken from the visible TextViews, so a picker result that was overwritten in
        // the view does not survive.
        mEntity.setVisitDate(mVisitDateTV.getText().toString().trim());
        mEntity.setNextVisitDate(mNextVisitDateTV.getText().toString().trim());
        if (TextUtils.isEmpty(mNextVisitDateTV.getText().toString().trim())) {
            ToastUtil.showCenterToast("请选择下次随访日期");
            return;
        }
        // Remarks are optional and stored trimmed.
        String remarks = mRemarksET.getText().toString().trim();
        mEntity.setRemarks(remarks);
        //保存照片
        if (mPhotoLayout.getVisibility() == View.VISIBLE) {
            // Photos are required only while the photo layout is shown, and every slot must be
            // non-empty. The list object itself is stored on the entity.
            for (int i = 0; i < photoList.size(); i++) {
                if (TextUtils.isEmpty(photoList.get(i))) {
                    ToastUtil.showCenterToast("请补充客户照片");
                    return;
                }
            }
            mEntity.setPhotos(photoList);
        } else {
            mEntity.setPhotos(null);
        }
        // Same creator fields as the withdraw save. Both come from the organ info at the moment of
        // saving.
        OrganEntity organEntity = ConfigUtil.getInstance().getOrganInfo();
        mEntity.setInputMan(organEntity.getDoctorUserId());
        mEntity.setCreateorg(organEntity.getOrganCode());
        mEntity.setCreater(organEntity.getDoctorUserId());

        // The current time in milliseconds serves as the referral row's id, but only when a
        // referral is made.
        Long rollOutId = System.currentTimeMillis();
        // A referral row is inserted on every full save. Without a referral it carries only result
        // code 1, no id is set on it here, and mEntity gets no rolloutId.
        HdPersonalRollOut hdPersonalRollOut = new HdPersonalRollOut();
        hdPersonalRollOut.setRolloutResult(KeyValueUtil.getRolloutResult(1));

        if (rollout) {
            String rollInRegion = mRollInRegionET.getText().toString().trim();
            String hpc = mHpcET.getText().toString().trim();
            String linkMan = mLinkManET.getText().toString().trim();
            String linkPhone = mLinkPhoneET.getText().toString().trim();
            // Maps the result radio to code 1 or 2 through KeyValueUtil.
            String rolloutResult = KeyValueUtil.getRolloutResult(rolloutResults ? 1 : 2);

            // Only the institution is required. Doctor, contact name and phone may be empty.
            if (TextUtils.isEmpty(rollInRegion)) {
                ToastUtil.showCenterToast("转诊机构及科别为必填项");
                return;
            }
            hdPersonalRollOut.setId(rollOutId);
            hdPersonalRollOut.setHpc(hpc);
            hdPersonalRollOut.setLinkMan(linkMan);
            hdPersonalRollOut.setLinkPhone(linkPhone);
            hdPersonalRollOut.setRollInRegion(rollInRegion);
            hdPersonalRollOut.setRolloutResult(rolloutResult);
            mEntity.setRolloutId(rollOutId);
        }

        // The main record is inserted first, because the drug rows below read mEntity.getId() as
        // their pharmacyId.
        BaseApp.mApp.getDaoSession().getHdDiseaseManageHypertensionDao().insert(mEntity);
        BaseApp.mApp.getDaoSession().getHdPersonalRollOutDao().insert(hdPersonalRollOut);

        // One pharmacy row per inflated drug view, in on-screen order. Rows are not checked, so a
        // row left blank still becomes a record with empty strings. The recipe org code comes from
        // the spinner position through KeyValueUtil.getRecipeOrg.
        for (int i = 0; i < mPharmacyListLayout.getChildCount(); i++) {
            View view = mPharmacyListLayout.getChildAt(i);
            EditText mDrugNameET = view.findViewById(R.id.mDrugNameET);
            Spinner mRecipeOrgSP = view.findViewById(R.id.mRecipeOrgSP);
            EditText mUsageET = view.findViewById(R.id.mUsageET);
            EditText mDosageET = view.findViewById(R.id.mDosageET);
            Spinner mDosageUnitSP = view.findViewById(R.id.mDosageUnitSP);
            HdPersonalPharmacy hdPersonalPharmacy = new HdPersonalPharmacy();
            hdPersonalPharmacy.setDrugName(mDrugNameET.getText().toString().trim());
            hdPersonalPharmacy.setRecipeOrg(KeyValueUtil.getRecipeOrg(mRecipeOrgSP.getSelectedItemPosition()));
            hdPersonalPharmacy.setUsage(mUsageET.getText().toString().trim());
            hdPersonalPharmacy.setDosage(mDosageET.getText().toString().trim());
            hdPersonalPharmacy.setDosageUnit((String) mDosageUnitSP.getSelectedItem());
            hdPersonalPharmacy.setPharmacyId(mEntity.getId());
            BaseApp.mApp.getDaoSession().getHdPersonalPharmacyDao().insert(hdPersonalPharmacy);
        }

        // Adjusted drugs use the same row layout, but write into the Ad-prefixed fields and
        // adPharmacyId.
        for (int i = 0; i < mAdjustPharmacyListLayout.getChildCount(); i++) {
            View view = mAdjustPharmacyListLayout.getChildAt(i);
            EditText mDrugNameET = view.findViewById(R.id.mDrugNameET);
            Spinner mRecipeOrgSP = view.findViewById(R.id.mRecipeOrgSP);
            EditText mUsageET = view.findViewById(R.id.mUsageET);
            EditText mDosageET = view.findViewById(R.id.mDosageET);
            Spinner mDosageUnitSP = view.findViewById(R.id.mDosageUnitSP);
            HdPersonalAdjustPharmacy adjustPharmacy = new HdPersonalAdjustPharmacy();
            adjustPharmacy.setAdDrugName(mDrugNameET.getText().toString().trim());
            adjustPharmacy.setAdRecipeOrg(KeyValueUtil.getRecipeOrg(mRecipeOrgSP.getSelectedItemPosition()));
            adjustPharmacy.setAdUsage(mUsageET.getText().toString().trim());
            adjustPharmacy.setAdDosage(mDosageET.getText().toString().trim());
            adjustPharmacy.setAdDosageUnit((String) mDosageUnitSP.getSelectedItem());
            adjustPharmacy.setAdPharmacyId(mEntity.getId());
            BaseApp.mApp.getDaoSession().getHdPersonalAdjustPharmacyDao().insert(adjustPharmacy);
        }
        // Queue row for the saved record, built exactly as in the withdraw path. It is inserted
        // last, after all related rows.
        OfflineEntity offlineEntity = new OfflineEntity();
        offlineEntity.setOtherId(mEntity.getId());
        offlineEntity.setStatus(0);
        offlineEntity.setType(0);
        offlineEntity.setCardid(mEntity.getCardid());
        offlineEntity.setPersonalBirth(mEntity.getPersonalBirth());
        offlineEntity.setPersonalName(mEntity.getPersonalName());
        offlineEntity.setPersonalSex(mEntity.getPersonalSex());
        offlineEntity.setDoctorId(ConfigUtil.getInstance().getDoctorId());
        BaseApp.mApp.getDaoSession().getOfflineEntityDao().insert(offlineEntity);
        ToastUtil.showCenterToast("保存成功");
        finish();
    }

    private void setListenerForSign() {
        // The fields are editable only if the config exists and isEditableHbp is exactly "1". A
        // null config, an empty flag or any other value locks them.
        NewAppConfigEntity config = ConfigUtil.getInstance().getDoctorInfo().getAppConfigEntity();
        if (config == null || TextUtils.isEmpty(config.getIsEditableHbp()) || !config.getIsEditableHbp().equals("1")) {
            mPressureHET.setEnabled(false);
            mPressureLET.setEnabled(false);
            mPulseRateET.setEnabled(false);
        } else {
            mPressureHET.setEnabled(true);
            mPressureLET.setEnabled(true);
            mPulseRateET.setEnabled(true);
        }
        // The measure button always works, whether or not the fields can be typed into.
        RxView.clicks(mTestBloodPressureBtn).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                testBloodPressure();
            }
        });
    }

    /**
     * 测量血压
     */
    private void testBloodPressure() {
        // Bluetooth measurement needs location. If the GPS provider is off, it opens the location
        // settings screen instead. On Android 6.0 (API 23) and later, fine location is requested
        // at runtime first. BleMeasureActivity is launched only at API level 18 or higher, the
        // level where Android added Bluetooth Low Energy.
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                RxPermissions rxPermissions = new RxPermissions(HypertensionOffLineCheckUpActivity.this);
                rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            if (Utils.getAndroidOSVersion() >= 18) {
                                Intent intent = new Intent(HypertensionOffLineCheckUpActivity.this, BleMeasureActivity.class);
                                startActivityForResult(intent, REQUEST_FOR_BLOOD_PRESURE);
                            } else {
                                Toast.makeText(HypertensionOffLineCheckUpActivity.this, "手机系统版本过低，无法打开蓝牙!", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            ToastUtil.showCenterToast("未获得定位权限，无法测量血压");
                        }
                    }
                });
            } else {
                if (Utils.getAndroidOSVersion() >= 18) {
                    Intent intent = new Intent(HypertensionOffLineCheckUpActivity.this, BleMeasureActivity.class);
                    startActivityForResult(intent, REQUEST_FOR_BLOOD_PRESURE);
                } else {
                    Toast.makeText(HypertensionOffLineCheckUpActivity.this, "手机系统版本过低，无法打开蓝牙!", Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            // Returning from settings with RESULT_OK runs this method again through
            // REQUEST_FOR_GPS_PERMISSION.
            ToastUtil.showCenterToast("系统检测到未开启GPS定位服务,请开启");
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivityForResult(intent, REQUEST_FOR_GPS_PERMISSION);
        }
    }

    /**
     * 处理表尾事件
     */
    private void setListenerForBiaowei() {
        // One listener is shared by two RadioGroups, so four buttons act as a single choice: codes
        // 1 and 2 live in mVisitType1RG, codes 3 and 4 in mVisitType2RG. Picking in one group
        // clears the other. The cleared group reports checkedId -1, which matches no case. The
        // check call repeats an id the group already holds, which RadioGroup does not report
        // again.
        RadioGroup.OnCheckedChangeListener onCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.mVisitType1RB:
                        mVisitType2RG.clearCheck();
                        mVisitType1RG.check(R.id.mVisitType1RB);
                        mEntity.setVisitType("1");
                        break;
                    case R.id.mVisitType3RB:
                        mVisitType1RG.clearCheck();
                        mVisitType2RG.check(R.id.mVisitType3RB);
                        mEntity.setVisitType("3");
                        break;
                    case R.id.mVisitType2RB:
                        mVisitType2RG.clearCheck();
                        mVisitType1RG.check(R.id.mVisitType2RB);
                        mEntity.setVisitType("2");
                        break;
                    case R.id.mVisitType4RB:
                        mVisitType1RG.clearCheck();
                        mVisitType2RG.check(R.id.mVisitType4RB);
                        mEntity.setVisitType("4");
                        break;
                }
            }
        };

        // Stores management measure codes 1 to 4 through KeyValueUtil, replacing the default code
        // 1 seeded in initData.
        mNextManagementMeasuresRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.mNextManagementMeasures1RB:
                        mEntity.setNextManagementMeasures(KeyValueUtil.getNextManagementMeasures(1));
                        break;
                    case R.id.mNextManagementMeasures2RB:
                        mEntity.setNextManagementMeasures(KeyValueUtil.getNextManagementMeasures(2));
                        break;
                    case R.id.mNextManagementMeasures3RB:
                        mEntity.setNextManagementMeasures(KeyValueUtil.getNextManagementMeasures(3));
                        break;
                    case R.id.mNextManagementMeasures4RB:
                        mEntity.setNextManagementMeasures(KeyValueUtil.getNextManagementMeasures(4));
                        break;
                }
            }
        });
        mVisitType1RG.setOnCheckedChangeListener(onCheckedChangeListener);
        mVisitType2RG.setOnCheckedChangeListener(onCheckedChangeListener);
        // Choosing referral shows its fields, sets the flag checked by doCheck, and scrolls to 150
        // pixels below the start of the closing section so the new fields come into view.
        mRolloutRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.mRollout1RB:
                        mRolloutLayout.setVisibility(View.GONE);
                        rollout = false;
                        break;
                    case R.id.mRollout2RB:
                        mRolloutLayout.setVisibility(View.VISIBLE);
                        rollout = true;
                        mScrollView.scrollTo(0, (int) mItemBiaoweiLayout.getY() + 150);
                        break;
                }
            }
        });
        // The result radio only records a flag. doCheck turns it into a code.
        mRolloutResultRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.mRolloutResult1RB:
                        rolloutResults = true;
                        break;
                    case R.id.mRolloutResult2RB:
                        rolloutResults = false;
                        break;
                }
            }
        });
        RxView.clicks(mNextVisitDateTV).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The keyboard is hidden first so the picker is not covered by it.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (getCurrentFocus() != null) {
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                // The picker opens on today, bounded by the fixed minimum and maximum set here.
                // The next visit may be a future date, unlike the visit date picker.
                Calendar minDate = Calendar.getInstance();
                minDate.set(1950, 0, 1);
                Calendar selectedDate = Calendar.getInstance();
                Calendar maxDate = Calendar.getInstance();
                maxDate.set(2049, 0, 1);
                TimePickerView pvTime = new TimePickerBuilder(HypertensionOffLineCheckUpActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        // Builds year-month-day with no zero padding. Calendar months start at 0,
                        // so month index 2 and day 5 come out as "-3-5".
                        String birth = (calendar.get(Calendar.YEAR)) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);
                        mNextVisitDateTV.setText(birth);
                        mEntity.setNextVisitDate(birth);
                    }
                }).setDate(selectedDate).setRangDate(minDate, maxDate).build();
                pvTime.show();
            }
        });
        // The signature screen returns a file path under REQUEST_FOR_SIGN, which is shown in
        // mPatientSignIV and stored on mEntity.
        RxView.clicks(mGoAuthLayout).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Intent it = new Intent(HypertensionOffLineCheckUpActivity.this, PatientSignActivity.class);
                startActivityForResult(it, REQUEST_FOR_SIGN);
            }
        });
        // An enableFace value of "1" hides the photo layout, and doCheck then saves no photos.
        if (ConfigUtil.getInstance().getOrganInfo().getEnableFace().equals("1")) {
            mPhotoLayout.setVisibility(View.GONE);
        } else {
            mPhotoLayout.setVisibility(View.VISIBLE);
        }
        RxView.clicks(mPhoto1IV).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                curPhoto = 0;
                selectPhoto();
            }
        });
        RxView.clicks(mPhoto2IV).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                curPhoto = 1;
                selectPhoto();
            }
        });
    }

    /**
     * 选择照片
     */
    private void selectPhoto() {
        // Both storage and camera permission are requested together, and nothing happens unless
        // the single granted result is true. Matisse then opens for one JPEG or PNG image, with
        // camera capture through the app's FileProvider authority. The path comes back under
        // REQUEST_FOR_SELECT_PHOTO.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (!granted) return;
                        Matisse.from(HypertensionOffLineCheckUpActivity.this)
                                .choose(EnumSet.of(MimeType.JPEG, MimeType.PNG), false)
                                .countable(true)
                                .theme(R.style.Matisse_Dracula)
                                .capture(true)
                                .captureStrategy(new CaptureStrategy(true, "com.dratemex.newdoctor.FileProvider"))
                                .maxSelectable(1)
                                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                .thumbnailScale(0.85f)
                                .imageEngine(new Glide4Engine())
                                .originalEnable(false)
                                .maxOriginalSize(10)
                                .forResult(REQUEST_FOR_SELECT_PHOTO);
                    }
                });
    }

    /**
     * 生活方式
     */
    private void setListenerForLifestyle() {
        // The option 1 buttons turn the smoke or drink flag on and enable both amount fields; the
        // option 2 buttons turn it off and disable them. The salt, target salt, mentality and
        // compliance groups store codes "1" to "3".
        mSmokeRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.mSmoke1RB:
                        smoke = true;
                        mSmokeET.setEnabled(true);
                        mTargetSmokeET.setEnabled(true);
                        break;
                    case R.id.mSmoke2RB:
                        smoke = false;
                        mSmokeET.setEnabled(false);
                        mTargetSmokeET.setEnabled(false);
                        break;
                }
            }
        });
        mDrinkRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.mDrink1RB:
                        drink = true;
                        mDrinkET.setEnabled(true);
                        mTargetDrinkET.setEnabled(true);
                        break;
                    case R.id.mDrink2RB:
                        drink = false;
                        mDrinkET.setEnabled(false);
                        mTargetDrinkET.setEnabled(false);
                        break;
                }
            }
        });
        // Codes written here replace the "1" defaults seeded in initData.
        mSaltRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.mSalt1RB:
                        mEntity.setSalt("1");
                        break;
                    case R.id.mSalt2RB:
                        mEntity.setSalt("2");
                        break;
                    case R.id.mSalt3RB:
                        mEntity.setSalt("3");
                        break;
                }
            }
        });
        mTargetSaltRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.mTargetSalt1RB:
                        mEntity.setTargetSalt("1");
                        break;
                    case R.id.mTargetSalt2RB:
                        mEntity.setTargetSalt("2");
                        break;
                    case R.id.mTargetSalt3RB:
                        mEntity.setTargetSalt("3");
                        break;
                }
            }
        });
        mMentalityRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.mMentality1RB:
                        mEntity.setMentality("1");
                        break;
                    case R.id.mMentality2RB:
                        mEntity.setMentality("2");
                        break;
                    case R.id.mMentality3RB:
                        mEntity.setMentality("3");
                        break;
                }
            }
        });
        mCompianceRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.mCompiance1RB:
                        mEntity.setCompiance("1");
                        break;
                    case R.id.mCompiance2RB:
                        mEntity.setCompiance("2");
                        break;
                    case R.id.mCompiance3RB:
                        mEntity.setCompiance("3");
                        break;
                }
            }
        });
    }

    /**
     * 药物及反应
     */
    private void setListenerForDrug() {
        // Both add buttons append a new row each time they are tapped, so a list can hold any
        // number of drugs.
        RxView.clicks(mAddDrugTV).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                addDrug();
            }
        });
        RxView.clicks(mAddAdjustDrugTV).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                addAdjustDrug();
            }
        });
        // Dependence codes "1" to "3" replace the "1" default.
        mDependenceRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.mDependence1RB:
                        mEntity.setDependence("1");
                        break;
                    case R.id.mDependence2RB:
                        mEntity.setDependence("2");
                        break;
                    case R.id.mDependence3RB:
                        mEntity.setDependence("3");
                        break;
                }
            }
        });
        // Code "2" shows the detail field and makes it required in doCheck. Code "1" hides it, and
        // any text left in it is then ignored.
        mSideEffectsRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.mSideEffects1RB:
                        mEffectsStateET.setVisibility(View.GONE);
                        mEntity.setSideEffects("1");
                        break;
                    case R.id.mSideEffects2RB:
                        mEffectsStateET.setVisibility(View.VISIBLE);
                        mEntity.setSideEffects("2");
                        break;
                }
            }
        });
    }

    /**
     * 添加调整药物
     */
    private void addAdjustDrug() {
        // The row is inflated without a parent, so attributes on its root element that need a
        // parent view are not applied. The delete click captures this exact view, so it removes
        // only its own row.
        mAdjustPharmacyListLayout.setVisibility(View.VISIBLE);
        View view = mInflater.inflate(R.layout.item_hypertension_offline_add_drug, null);
        TextView mDeleteDrugTV = view.findViewById(R.id.mDeleteDrugTV);
        RxView.clicks(mDeleteDrugTV).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                mAdjustPharmacyListLayout.removeView(view);
            }
        });
        mAdjustPharmacyListLayout.addView(view);
    }

    /**
     * Same as addAdjustDrug, but for the current medication list that doCheck saves as
     * HdPersonalPharmacy.
     */
    private void addDrug() {
        mPharmacyListLayout.setVisibility(View.VISIBLE);
        View view = mInflater.inflate(R.layout.item_hypertension_offline_add_drug, null);
        TextView mDeleteDrugTV = view.findViewById(R.id.mDeleteDrugTV);
        RxView.clicks(mDeleteDrugTV).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                mPharmacyListLayout.removeView(view);
            }
        });
        mPharmacyListLayout.addView(view);
    }

    /**
     * Resets curSymptom to the no-symptom code and clears the other text. Ten tappable views map
     * to positions 0 to 8 and -1 in selectSymptom.
     */
    private void setListenerForSymptom() {
        mEntity.setCurSymptom(KeyValueUtil.getSymptom(0));
        mEntity.setOtherSymptom("");
        RxView.clicks(mNoSymptomTV).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                selectSymptom(0);
            }
        });
        RxView.clicks(mSymptom1TV).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                selectSymptom(1);
            }
        });
        RxView.clicks(mSymptom2TV).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                selectSymptom(2);
            }
        });
        RxView.clicks(mSymptom3TV).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                selectSymptom(3);
            }
        });
        RxView.clicks(mSymptom4TV).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                selectSymptom(4);
            }
        });
        RxView.clicks(mSymptom5TV).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                selectSymptom(5);
            }
        });
        RxView.clicks(mSymptom6TV).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                selectSymptom(6);
            }
        });
        RxView.clicks(mSymptom7TV).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                selectSymptom(7);
            }
        });
        RxView.clicks(mSymptom8TV).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                selectSymptom(8);
            }
        });
        RxView.clicks(mOtherSymptomTV).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                selectSymptom(-1);
            }
        });
    }

    /**
     * Toggles the tapped chip. A specific symptom always unselects no-symptom, and
     * setEntitySymptom then updates curSymptom. Turning no-symptom on clears every other chip and
     * hides the other-symptom input.
     */
    private void selectSymptom(int position) {
        switch (position) {
            case 0:
                mNoSymptomTV.setSelected(!mNoSymptomTV.isSelected());
                if (mNoSymptomTV.isSelected()) {
                    mEntity.setCurSymptom(KeyValueUtil.getSymptom(0));
                    mEntity.setOtherSymptom("");

                    mOtherSymptomET.setVisibility(View.GONE);
                    mSymptom1TV.setSelected(false);
                    mSymptom2TV.setSelected(false);
                    mSymptom3TV.setSelected(false);
                    mSymptom4TV.setSelected(false);
                    mSymptom5TV.setSelected(false);
                    mSymptom6TV.setSelected(false);
                    mSymptom7TV.setSelected(false);
                    mSymptom8TV.setSelected(false);
                    mOtherSymptomTV.setSelected(false);
                } else {
                    // Turning no-symptom off leaves curSymptom empty, because every other chip was
                    // already unselected. doCheck then asks for a symptom.
                    mEntity.setCurSymptom("");
                    mEntity.setOtherSymptom("");
                }
                break;
            case 1:
                mSymptom1TV.setSelected(!mSymptom1TV.isSelected());
                mNoSymptomTV.setSelected(false);
                setEntitySymptom(mSymptom1TV, 1);
                break;
            case 2:
                mSymptom2TV.setSelected(!mSymptom2TV.isSelected());
                mNoSymptomTV.setSelected(false);
                setEntitySymptom(mSymptom2TV, 2);
                break;
            case 3:
                mSymptom3TV.setSelected(!mSymptom3TV.isSelected());
                mNoSymptomTV.setSelected(false);
                setEntitySymptom(mSymptom3TV, 3);
                break;
            case 4:
                mSymptom4TV.setSelected(!mSymptom4TV.isSelected());
                mNoSymptomTV.setSelected(false);
                setEntitySymptom(mSymptom4TV, 4);
                break;
            case 5:
                mSymptom5TV.setSelected(!mSymptom5TV.isSelected());
                mNoSymptomTV.setSelected(false);
                setEntitySymptom(mSymptom5TV, 5);
                break;
            case 6:
                mSymptom6TV.setSelected(!mSymptom6TV.isSelected());
                mNoSymptomTV.setSelected(false);
                setEntitySymptom(mSymptom6TV, 6);
                break;
            case 7:
                mSymptom7TV.setSelected(!mSymptom7TV.isSelected());
                mNoSymptomTV.setSelected(false);
                setEntitySymptom(mSymptom7TV, 7);
                break;
            case 8:
                mSymptom8TV.setSelected(!mSymptom8TV.isSelected());
                mNoSymptomTV.setSelected(false);
                setEntitySymptom(mSymptom8TV, 8);
                break;

            case -1:
                mOtherSymptomTV.setSelected(!mOtherSymptomTV.isSelected());
                mNoSymptomTV.setSelected(false);
                // The input is shown only while the other chip is selected. Its text is read only
                // at save time.
                mOtherSymptomET.setVisibility(mOtherSymptomTV.isSelected() ? View.VISIBLE : View.GONE);
                setEntitySymptom(mOtherSymptomTV, -1);
                break;
        }
    }

    /**
     * curSymptom is a comma-joined list of codes. Say getSymptom(0) is N and codes 1 and 2 are A
     * and B. From "N", selecting 1 removes N and appends ",A", giving ",A". Selecting 2 gives
     * ",A,B". Deselecting 1 removes ",A", leaving ",B". The leading comma stays.
     */
    private void setEntitySymptom(TextView otherSymptomTV, int position) {
        mEntity.setCurSymptom(mEntity.getCurSymptom().replace(KeyValueUtil.getSymptom(0), ""));
        if (otherSymptomTV.isSelected()) {
            mEntity.setCurSymptom(mEntity.getCurSymptom() + "," + KeyValueUtil.getSymptom(position));
        } else {
            mEntity.setCurSymptom(mEntity.getCurSymptom().replace("," + KeyValueUtil.getSymptom(position), ""));
        }
        // Logs the resulting code string after each change.
        LogUtil.error(mEntity.getCurSymptom());
    }

    /**
     * 随访失联
     */
    private void setListenerForWithdraw() {
        // The withdraw visit date picker allows nothing later than today, because today is passed
        // as the upper bound. Picking a date also sets the next visit to three months later.
        RxView.clicks(mWithdrawVisitDateTV).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Calendar minDate = Calendar.getInstance();
                minDate.set(1950, 0, 1);
                Calendar selectedDate = Calendar.getInstance();
                TimePickerView pvTime = new TimePickerBuilder(HypertensionOffLineCheckUpActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        String birth = (calendar.get(Calendar.YEAR)) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);
                        mWithdrawVisitDateTV.setText(birth);
                        mEntity.setVisitDate(birth);

                        calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        // Calendar.add clamps the day to the target month's length, so March 31
                        // plus three months gives June 30.
                        calendar.add(Calendar.MONTH, 3);
                        String nextBirth = (calendar.get(Calendar.YEAR)) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);
                        mWithdrawNextVisitDateTV.setText(nextBirth);
                        mEntity.setNextVisitDate(nextBirth);
                    }
                }).setDate(selectedDate).setRangDate(minDate, selectedDate).build();
                pvTime.show();
            }
        });
        // Prefills today and today plus three months, so a withdraw save works without opening the
        // pickers.
        Calendar calendar = Calendar.getInstance();
        String nowBirth = (calendar.get(Calendar.YEAR)) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);
        mWithdrawVisitDateTV.setText(nowBirth);
        mEntity.setVisitDate(nowBirth);
        calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, 3);
        String nextBirth = (calendar.get(Calendar.YEAR)) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);
        mWithdrawNextVisitDateTV.setText(nextBirth);
        mEntity.setNextVisitDate(nextBirth);//下次随访日期
        // These write the same visitWay field as the full form's group, so whichever group changed
        // last decides the stored way.
        mWithdrawVisitWayRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.mWithdrawVisitWay1RB:
                        mEntity.setVisitWay(KeyValueUtil.getVisitWay(1));
                        break;
                    case R.id.mWithdrawVisitWay2RB:
                        mEntity.setVisitWay(KeyValueUtil.getVisitWay(2));
                        break;
                    case R.id.mWithdrawVisitWay3RB:
                        mEntity.setVisitWay(KeyValueUtil.getVisitWay(3));
                        break;
                }
            }
        });
        // Picking here replaces only the next visit date and leaves the visit date unchanged.
        RxView.clicks(mWithdrawNextVisitDateTV).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Calendar minDate = Calendar.getInstance();
                minDate.set(1950, 0, 1);
                Calendar selectedDate = Calendar.getInstance();
                Calendar maxDate = Calendar.getInstance();
                maxDate.set(2049, 0, 1);
                TimePickerView pvTime = new TimePickerBuilder(HypertensionOffLineCheckUpActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        String birth = (calendar.get(Calendar.YEAR)) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);
                        mWithdrawNextVisitDateTV.setText(birth);
                        mEntity.setNextVisitDate(birth);
                    }
                }).setDate(selectedDate).setRangDate(minDate, maxDate).build();
                pvTime.show();
            }
        });
    }

    /**
     * Same date rules as the withdraw form, applied to the full form's views: the visit date
     * cannot be in the future, and the next visit follows three months later. Both forms write
     * into mEntity, and each save reads its own views.
     */
    private void setListenerForBiaotou() {
        RxView.clicks(mVisitDateTV).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Calendar minDate = Calendar.getInstance();
                minDate.set(1950, 0, 1);
                Calendar selectedDate = Calendar.getInstance();
                TimePickerView pvTime = new TimePickerBuilder(HypertensionOffLineCheckUpActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        String birth = (calendar.get(Calendar.YEAR)) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);
                        mVisitDateTV.setText(birth);
                        mEntity.setVisitDate(birth);

                        calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        calendar.add(Calendar.MONTH, 3);
                        String nextBirth = (calendar.get(Calendar.YEAR)) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);
                        mNextVisitDateTV.setText(nextBirth);
                        mEntity.setNextVisitDate(nextBirth);
                    }
                }).setDate(selectedDate).setRangDate(minDate, selectedDate).build();
                pvTime.show();
            }
        });
        // Prefilled dates mean the date checks in doCheck pass unless the text is cleared.
        Calendar calendar = Calendar.getInstance();
        String nowBirth = (calendar.get(Calendar.YEAR)) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);
        mVisitDateTV.setText(nowBirth);
        mEntity.setVisitDate(nowBirth);
        calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, 3);
        String nextBirth = (calendar.get(Calendar.YEAR)) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);
        mNextVisitDateTV.setText(nextBirth);
        mEntity.setNextVisitDate(nextBirth);//下次随访日期

        // Visit way codes 1 to 3 replace the code 1 default from initData.
        mVisitWayRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.mVisitWay1RB:
                        mEntity.setVisitWay(KeyValueUtil.getVisitWay(1));
                        break;
                    case R.id.mVisitWay2RB:
                        mEntity.setVisitWay(KeyValueUtil.getVisitWay(2));
                        break;
                    case R.id.mVisitWay3RB:
                        mEntity.setVisitWay(KeyValueUtil.getVisitWay(3));
                        break;
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled. A cancelled child screen leaves the form and mEntity
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_FOR_GPS_PERMISSION://跳转GPS权限界面
                    testBloodPressure();
                    break;

                case REQUEST_FOR_SELECT_USER:
                    // The picked user arrives as the "user" extra and replaces any earlier choice.
                    gUserEntity = (GUserEntity) data.getExtras().get("user");
                    fillUserData(gUserEntity);
                    break;

                case REQUEST_FOR_SIGN:
                    // The signature path is both displayed and stored. A later signature replaces
                    // it.
                    String path = data.getStringExtra("path");
                    Glide.with(this).load(path).into(mPatientSignIV);
                    mEntity.setSignature(path);
                    break;

                case REQUEST_FOR_BLOOD_PRESURE:
                    // The measurement is read from the "sys", "dia" and "pul" string extras and
                    // goes into both the fields and mEntity. doCheck re-reads the fields, so the
                    // field text is what gets saved.
                    Bundle bundle = data.getExtras();
                    String s = bundle.getString("sys");
                    String d = bundle.getString("dia");
                    String p = bundle.getString("pul");
                    mPressureHET.setText(s);
                    mPressureLET.setText(d);
                    mPulseRateET.setText(p);
                    mEntity.setPressureH(CommonUtil.strToFloat(s));
                    mEntity.setPressureL(CommonUtil.strToFloat(d));
                    mEntity.setPulseRate(CommonUtil.strToFloat(p));
                    break;

                case REQUEST_FOR_SELECT_PHOTO:
                    // Only the first returned path is used, matching maxSelectable(1). The filter
                    // skips empty paths and .gif files.
                    List<String> pathList = Matisse.obtainPathResult(data);
                    Luban.with(this).load(pathList.get(0)).ignoreBy(100).setTargetDir(CommonUtil.getLubanPath()).filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String s) {
                            return !(TextUtils.isEmpty(s) || s.toLowerCase().endsWith(".gif"));
                        }
                    }).setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(File file) {
                            // The slot is chosen by curPhoto when compression finishes. If
                            // compression fails, onError does nothing and the slot keeps its old
                            // value.
                            photoList.set(curPhoto, file.getAbsolutePath());
                            fillUserPhoto();
                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    }).launch();
                    break;
            }
        }
    }

    /**
     * Loads each non-empty slot into its image view. An empty slot leaves its view as it was.
     */
    private void fillUserPhoto() {
        if (!TextUtils.isEmpty(photoList.get(0))) {
            GlideUtil.loadNormal(this, photoList.get(0), mPhoto1IV);
        }
        if (!TextUtils.isEmpty(photoList.get(1))) {
            GlideUtil.loadNormal(this, photoList.get(1), mPhoto2IV);
        }

    }

    /**
     * 填写User数据
     */
    private void fillUserData(GUserEntity user) {
        // The summary line shows the name followed by the card id in parentheses.
        mUserNameTV.setText(user.getName() + "(" + user.getCardId() + ")");
        mNameTV.setText(user.getName());
        mBirthdayTV.setText(user.getBirth());
        mSexTV.setText(user.getSex());
        mCardIdTV.setText(user.getCardId());

        // Copies the user's NextTimeHbp into this visit's ThisTimeHbp. userNo becomes personalid,
        // the field both save paths check first. The name is also stored as the resident
        // signature.
        mEntity.setThisTimeHbp(user.getNextTimeHbp());
        mEntity.setPersonalid(user.getUserNo());
        mEntity.setCardid(user.getCardId());
        mEntity.setPersonalBirth(user.getBirth());
        mEntity.setPersonalName(user.getName());
        mEntity.setResidentSignature(user.getName());
        mEntity.setPersonalSex(user.getSex());
    }

}
