/*
 * Builds one diabetes patient follow-up record from a long scrolling form and saves it to the
 * local greenDAO database, together with a queue row that marks it for upload. View listeners
 * write each choice straight into the shared mEntity as it is made, while typed fields are read
 * only when the save button runs doCheck, or doCheckWithdraw when the withdraw spinner is off its
 * first entry. Seven form sections and a side catalog are kept in step through positions 0 to 6:
 * scrolling highlights an entry, and a ScrollViewEvent scrolls to a section. Patient choice,
 * signature, blood pressure, photos and the GPS settings screen report back through
 * onActivityResult. Glucose readings arrive through an EventBus GlycemicEvent. A full save inserts
 * the follow-up first, then rows that reuse its generated id, then the queue row.
 */
package com.dratemex.newdoctor.ui.activity.offline;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.location.LocationManager;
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
import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding2.view.RxView;
import com.measureGLY.DeviceScanActivity;
import com.dratemex.newdoctor.BaseApp;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.entity.DiabetesCatalogEntity;
import com.dratemex.newdoctor.entity.NewAppConfigEntity;
import com.dratemex.newdoctor.entity.OrganEntity;
import com.dratemex.newdoctor.entity.db.DiabetesAdjustPharmacy;
import com.dratemex.newdoctor.entity.db.DiabetesOfflineFlowUpEntity;
import com.dratemex.newdoctor.entity.db.DiabetesPharmacy;
import com.dratemex.newdoctor.entity.db.DiabetesRollOut;
import com.dratemex.newdoctor.entity.db.GUserEntity;
import com.dratemex.newdoctor.entity.db.OfflineEntity;
import com.dratemex.newdoctor.entity.event.GlycemicEvent;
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
import org.greenrobot.eventbus.ThreadMode;

/**********************************************************************************
 * *
 * Description: 糖尿病患者随访（离线）
 *  *
 *********************************************************************************/

public class DiabetesOffLineFollowUpActivity extends BaseActivity {

    /**
     * Request codes that route onActivityResult. Each launch in this class passes one of them, and
     * onActivityResult ignores results for any other code.
     */
    private static final int REQUEST_FOR_SELECT_USER = 101;
    private static final int REQUEST_FOR_SIGN = 102;
    /**
     * Public so other classes can refer to them; the blood pressure code is the result code of
     * BleMeasureActivity, and the photo code is the result code of the Matisse picker.
     */
    public static final int REQUEST_FOR_BLOOD_PRESURE = 103;
    public static final int REQUEST_FOR_SELECT_PHOTO = 104;
    /**
     * Used for the system location settings screen, not for a runtime permission dialog; which
     * measurement is retried afterwards depends on gpsFor.
     */
    public static final int REQUEST_FOR_GPS_PERMISSION = 105;

    @BindView(R.id.mTitleBarView)
    TitleBarView     mTitleBarView;
    @BindView(R.id.mSelectUserLayout)
    RelativeLayout   mSelectUserLayout;
    @BindView(R.id.mUserNameTV)
    TextView         mUserNameTV;
    @BindView(R.id.mVisitDateTV)
    TextView         mVisitDateTV;
    @BindView(R.id.mVisitWayRG)
    RadioGroup       mVisitWayRG;
    @BindView(R.id.mNextVisitDateTV)
    TextView         mNextVisitDateTV;
    @BindView(R.id.mCatalogListView)
    ListView         mCatalogListView;
    @BindView(R.id.mScrollView)
    CustomScrollView mScrollView;
    @BindView(R.id.mScrollContentLayout)
    LinearLayout     mScrollContentLayout;
    /**
     * Created in initData. The scroll listener calls setCurPosition on it, so it must exist before
     * the first scroll event reaches that listener.
     */
    DiabetesCatalogAdapter mCatalogAdapter;
    /**
     * The seven section containers bound from here down (header, symptoms, signs, lifestyle,
     * auxiliary tests, drugs, footer) are the scroll targets for catalog positions 0 to 6, and
     * changeWithdraw hides all of them in withdraw mode.
     */
    @BindView(R.id.mItemBiaotouLayout)
    LinearLayout     mItemBiaotouLayout;
    @BindView(R.id.mNoSymptomTV)
    TextView         mNoSymptomTV;
    @BindView(R.id.mSymptom1TV)
    TextView         mSymptom1TV;
    @BindView(R.id.mSymptom2TV)
    TextView         mSymptom2TV;
    @BindView(R.id.mSymptom3TV)
    TextView         mSymptom3TV;
    @BindView(R.id.mSymptom4TV)
    TextView         mSymptom4TV;
    @BindView(R.id.mSymptom5TV)
    TextView         mSymptom5TV;
    @BindView(R.id.mSymptom6TV)
    TextView         mSymptom6TV;
    @BindView(R.id.mSymptom7TV)
    TextView         mSymptom7TV;
    @BindView(R.id.mSymptom8TV)
    TextView         mSymptom8TV;
    @BindView(R.id.mItemSymptomLayout)
    LinearLayout     mItemSymptomLayout;
    @BindView(R.id.mPressureHET)
    EditText         mPressureHET;
    @BindView(R.id.mPressureLET)
    EditText         mPressureLET;
    @BindView(R.id.mPulseRateET)
    EditText         mPulseRateET;
    @BindView(R.id.mItemSignLayout)
    LinearLayout     mItemSignLayout;
    @BindView(R.id.mStatureET)
    EditText         mStatureET;
    @BindView(R.id.mAvoirdupoisET)
    EditText         mAvoirdupoisET;
    @BindView(R.id.mTargetAvoirdupoisET)
    EditText         mTargetAvoirdupoisET;
    @BindView(R.id.mVisitType1RG)
    RadioGroup       mVisitType1RG;
    @BindView(R.id.mVisitType2RG)
    RadioGroup       mVisitType2RG;
    @BindView(R.id.mItemLifestyleLayout)
    LinearLayout     mItemLifestyleLayout;
    @BindView(R.id.mItemAssitLayout)
    LinearLayout     mItemAssitLayout;
    @BindView(R.id.mItemDrugLayout)
    LinearLayout     mItemDrugLayout;
    @BindView(R.id.mItemBiaoweiLayout)
    LinearLayout     mItemBiaoweiLayout;
    /**
     * Shown only in withdraw mode. It has its own visit date, visit way and next visit date views,
     * which doCheckWithdraw reads instead of the header ones.
     */
    @BindView(R.id.mItemWithdrawLayout)
    LinearLayout     mItemWithdrawLayout;
    @BindView(R.id.mWithdrawVisitDateTV)
    TextView         mWithdrawVisitDateTV;
    @BindView(R.id.mWithdrawVisitWayRG)
    RadioGroup       mWithdrawVisitWayRG;
    @BindView(R.id.mWithdrawNextVisitDateTV)
    TextView         mWithdrawNextVisitDateTV;
    /**
     * Filled from R.array.withdraw_array in initData. Position 0 means a normal visit; any other
     * position switches the form to withdraw mode and stores that entry's text as the reason.
     */
    @BindView(R.id.mWithdrawSP)
    Spinner          mWithdrawSP;

    /**
     * Foot artery pulse choice. The first option hides both side groups, the second shows the weak
     * group, the third shows the disappear group; the side groups only set the remark.
     */
    @BindView(R.id.mZuBeiDongmaiBodongRG)
    RadioGroup mZuBeiDongmaiBodongRG;
    @BindView(R.id.mZuBeiDongmaiBodongWeakRG)
    RadioGroup mZuBeiDongmaiBodongWeakRG;
    @BindView(R.id.mZuBeiDongmaiBodongDisappearRG)
    RadioGroup mZuBeiDongmaiBodongDisappearRG;
    @BindView(R.id.mOtherPositiveET)
    EditText   mOtherPositiveET;
    @BindView(R.id.mSmokeRG)
    RadioGroup mSmokeRG;
    @BindView(R.id.mDrinkRG)
    RadioGroup mDrinkRG;
    @BindView(R.id.mSmokeET)
    EditText   mSmokeET;
    @BindView(R.id.mTargetSmokeET)
    EditText   mTargetSmokeET;
    @BindView(R.id.mDrinkET)
    EditText   mDrinkET;
    @BindView(R.id.mTargetDrinkET)
    EditText   mTargetDrinkET;
    @BindView(R.id.mRiceET)
    EditText   mRiceET;
    @BindView(R.id.mTargetRiceET)
    EditText   mTargetRiceET;
    @BindView(R.id.mTrainingET)
    EditText   mTrainingET;
    @BindView(R.id.mTrainingMinET)
    EditText   mTrainingMinET;
    @BindView(R.id.mTargetTrainingET)
    EditText   mTargetTrainingET;
    @BindView(R.id.mTargetTrainingMinET)
    EditText   mTargetTrainingMinET;
    @BindView(R.id.mMentalityRG)
    RadioGroup mMentalityRG;
    @BindView(R.id.mCompianceRG)
    RadioGroup mCompianceRG;
    /**
     * May be disabled by app config. It is then filled only by the GlycemicEvent subscriber, and
     * doCheck still requires it to hold text.
     */
    @BindView(R.id.mFbgET)
    EditText   mFbgET;
    @BindView(R.id.mTestFbgBtn)
    Button     mTestFbgBtn;
    @BindView(R.id.mHgbET)
    EditText   mHgbET;
    @BindView(R.id.mHgbDateTV)
    TextView   mHgbDateTV;
    @BindView(R.id.mSubCheckET)
    EditText   mSubCheckET;
    @BindView(R.id.mAddDrugTV)
    TextView   mAddDrugTV;
    /**
     * Holds one inflated row per drug added with mAddDrugTV; on save each child is read back by
     * the view ids of the row layout.
     */
    @BindView(R.id.mPharmacyListLayout)
    LinearLayout mPharmacyListLayout;
    @BindView(R.id.mAddAdjustDrugTV)
    TextView     mAddAdjustDrugTV;
    /**
     * Same row layout as mPharmacyListLayout, but its rows are saved as adjusted drugs.
     */
    @BindView(R.id.mAdjustPharmacyListLayout)
    LinearLayout mAdjustPharmacyListLayout;
    @BindView(R.id.mDependenceRG)
    RadioGroup   mDependenceRG;
    @BindView(R.id.mSideEffectsRG)
    RadioGroup   mSideEffectsRG;
    @BindView(R.id.mEffectsStateET)
    EditText     mEffectsStateET;
    @BindView(R.id.mLowEffectsRG)
    RadioGroup   mLowEffectsRG;
    @BindView(R.id.mNextManagementMeasuresRG)
    RadioGroup   mNextManagementMeasuresRG;
    @BindView(R.id.mHpcET)
    EditText     mHpcET;
    @BindView(R.id.mRollInRegionET)
    EditText     mRollInRegionET;
    @BindView(R.id.mLinkManET)
    EditText     mLinkManET;
    @BindView(R.id.mLinkPhoneET)
    EditText     mLinkPhoneET;
    @BindView(R.id.mRemarksET)
    EditText     mRemarksET;
    /**
     * Referral fields, shown only while rollout is true; doCheck reads them only then.
     */
    @BindView(R.id.mRolloutLayout)
    LinearLayout mRolloutLayout;
    @BindView(R.id.mGoAuthLayout)
    RelativeLayout mGoAuthLayout;
    @BindView(R.id.mPatientSignIV)
    ImageView      mPatientSignIV;
    @BindView(R.id.mRolloutRG)
    RadioGroup     mRolloutRG;
    @BindView(R.id.mRolloutResultRG)
    RadioGroup     mRolloutResultRG;
    @BindView(R.id.mTestBloodPressureBtn)
    Button         mTestBloodPressureBtn;
    @BindView(R.id.mOtherSymptomTV)
    TextView       mOtherSymptomTV;
    @BindView(R.id.mOtherSymptomET)
    EditText       mOtherSymptomET;
    /**
     * Hidden when the organ's enableFace is "1". Its visibility also decides whether doCheck
     * requires and stores the two photos.
     */
    @BindView(R.id.mPhotoLayout)
    LinearLayout   mPhotoLayout;
    @BindView(R.id.mPhoto1IV)
    ImageView      mPhoto1IV;
    @BindView(R.id.mPhoto2IV)
    ImageView      mPhoto2IV;

    /**
     * Created in initView and used by addDrug and addAdjustDrug to inflate drug rows.
     */
    private LayoutInflater mInflater;

    /**
     * Index in photoList of the slot the next picked photo fills: 0 for mPhoto1IV, 1 for
     * mPhoto2IV. A click sets it just before selectPhoto, and it is read when compression
     * succeeds.
     */
    private int curPhoto = 0;

    /**
     * Two path slots, filled with empty strings in initData. An empty slot means that photo is
     * still missing, which doCheck rejects while the photo layout is shown.
     */
    private List<String> photoList = new ArrayList<>();

    /**
     * Insulin name and usage are optional; doCheck stores an empty string when either is left
     * blank.
     */
    @BindView(R.id.mInsulinTypeET)
    EditText mInsulinTypeET;
    @BindView(R.id.mInsulinYfylET)
    EditText mInsulinYfylET;

    /**
     * True while the withdraw spinner is off position 0. It picks which save routine runs, and it
     * stops the scroll listener from updating the catalog.
     */
    private boolean withdraw = false;
    /**
     * Set by the smoke and drink radio groups. While false, doCheck skips the amount fields and
     * leaves the matching values on mEntity untouched.
     */
    private boolean smoke = false;
    private boolean drink = false;
    /**
     * True after the second referral option is chosen. Only then are the referral fields checked
     * and copied, and the follow-up given a rolloutId.
     */
    private boolean rollout = false;
    /**
     * Starts true, so referral result key 1 is used unless the second result button is picked.
     */
    private boolean rolloutResults = true;

    /**
     * Patient returned by SelectUserActivity. fillUserData copies its fields into mEntity, and
     * doCheck reads nothing from this field.
     */
    private GUserEntity gUserEntity;

    /**
     * The one record this screen builds. Listeners and doCheck write into it in place, so values
     * copied during a save that fails a later check stay on it until the next attempt overwrites
     * them. After insert it carries the database id used by the child rows.
     */
    private DiabetesOfflineFlowUpEntity mEntity = new DiabetesOfflineFlowUpEntity();
    /**
     * Which measurement to retry when the location settings screen returns: 0 reruns
     * testBloodPressure, 1 reruns testBloodGlu.
     */
    private int gpsFor = 0;

    /**
     * Wires every listener. The EventBus registration here is paired with the unregister in
     * onDestroy, and both subscriber methods below depend on it.
     */
    @Override
    protected void initView() {
        EventBus.getDefault().register(this);

        mTitleBarView.setTitleBar(true, true, false, "糖尿病患者随访", 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back closes the screen without saving; nothing put on mEntity so far is written
                // anywhere.
                finish();
            }
        }, null);
        // The save label dispatches on the current mode. Withdraw mode saves only the header-style
        // fields from the withdraw section; otherwise the whole form is validated.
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
        // RxView turns taps into a stream, and this consumer runs on each tap. The "type" extra is
        // passed unchanged to the picker, and the chosen patient comes back under
        // REQUEST_FOR_SELECT_USER.
        RxView.clicks(mSelectUserLayout).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Intent intent = new Intent(DiabetesOffLineFollowUpActivity.this, SelectUserActivity.class);
                intent.putExtra("type", "tnb");
                startActivityForResult(intent, REQUEST_FOR_SELECT_USER);
            }
        });
        // Highlights the catalog entry for the section now on screen. The checks run from the top
        // section down and the first visible one wins, so when two sections are partly visible the
        // upper one is chosen. If none is visible the highlight stays as it was.
        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (withdraw) {
                    // In withdraw mode the catalog and the seven sections are gone, so there is
                    // nothing to highlight.
                    return;
                }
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
        mWithdrawSP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 clears the withdraw reason. Any other position stores the selected
                // entry's text, and changeWithdraw then swaps which sections are shown.
                withdraw = position != 0;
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
        // Each helper wires one section, and some also seed mEntity. Both the withdraw and the
        // header helpers set the visit date, and the header one runs second, so its values are the
        // ones mEntity holds at the start.
        setListenerForWithdraw();
        setListenerForBiaotou();
        setListenerForSymptom();
        setListenerForSign();
        setListenerForLifestyle();
        setListenerForAssit();
        setListenerForDrug();
        setListenerForBiaowei();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_diabetes_offline_followup;
    }

    /**
     * Sets up the spinner, the catalog and the default values mEntity is saved with for any choice
     * the user never touches.
     */
    @Override
    protected void initData() {
        //如果需要开通app拍照权限，在这初始化两张图片
        photoList.add("");
        // Both slots must exist even when the photo layout is hidden: onSuccess writes by index
        // and fillUserPhoto reads index 1.
        photoList.add("");
        // The spinner listener in initView treats the first entry of this array as not withdrawn.
        mWithdrawSP.setAdapter(new WithdrawAdapter(this, getResources().getStringArray(R.array.withdraw_array)));
        //目录
        List<DiabetesCatalogEntity> data = new ArrayList<>();
        // The order of these seven entries sets catalog positions 0 to 6. That order must match
        // the section order used by the scroll listener and by onMessageEvent(ScrollViewEvent).
        // Only the first entry starts highlighted.
        data.add(new DiabetesCatalogEntity("表头", true));
        data.add(new DiabetesCatalogEntity("症状", false));
        data.add(new DiabetesCatalogEntity("体征", false));
        data.add(new DiabetesCatalogEntity("生活方式", false));
        data.add(new DiabetesCatalogEntity("辅助检查", false));
        data.add(new DiabetesCatalogEntity("药物及反应", false));
        data.add(new DiabetesCatalogEntity("表尾", false));
        mCatalogAdapter = new DiabetesCatalogAdapter(this, data);
        mCatalogListView.setAdapter(mCatalogAdapter);

        // Visit way key 1 is the same value the first button of either visit way group writes.
        mEntity.setVisitWay(KeyValueUtil.getVisitWay(1));
        //症状
        mNoSymptomTV.setSelected(true);
        // The no-symptom key set here is the value setEntitySymptom strips out once a real symptom
        // is chosen.
        mEntity.setCurSymptom(KeyValueUtil.getDiabetesSymptom(0));
        mEntity.setOtherSymptom("");
        //足背动脉搏动
        mEntity.setArteriopalmus("1");
        // An empty remark is filled in by doCheck with remark key 1 if a non-normal pulse is
        // chosen without a side.
        mEntity.setArteriopalmusRemark("");
        //精神状态
        mEntity.setMentality("1");
        //遵从医嘱
        mEntity.setCompiance("1");
        //依从性
        mEntity.setDependence("1");
        //药物不良反应
        mEntity.setSideEffects("1");
        //低血糖反应
        mEntity.setLowEffects("1");
        //就诊类型
        mEntity.setVisitType("1");
        // Nothing else in this class changes the data source. Visit type changes only through the
        // footer groups.
        mEntity.setDataSource("1");
        //上传状态
        mEntity.setStatus(0);
        //下一步管理措施
        mEntity.setNextManagementMeasures(KeyValueUtil.getNextManagementMeasures(1));
    }



    @Override
    protected void onDestroy() {
        // Without the unregister the bus would keep a reference to this destroyed activity and go
        // on delivering events to it.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Uses EventBus's default thread mode, so it runs on the thread that posts the event; scrollTo
     * touches views, so the post must come from the main thread. Positions match the catalog order
     * in initData, and any position outside 0 to 6 does nothing.
     */
    @Subscribe
    public void onMessageEvent(ScrollViewEvent event) {
        switch (event.getPosition()) {
            case 0:
                // getY is the section's top within the scroll content, used directly as the scroll
                // offset.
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
     * Saves a withdrawn visit. It checks only patient, visit date, visit way and next visit date,
     * and it writes no referral or drug rows. Each failed check shows a toast and returns before
     * any insert.
     */
    private void doCheckWithdraw() {
        // Personalid is set only by fillUserData, so this fails until a patient has been picked.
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
        // The dates are copied before the next-date check, so a failed check still leaves them on
        // mEntity.
        mEntity.setVisitDate(mWithdrawVisitDateTV.getText().toString().trim());
        mEntity.setNextVisitDate(mWithdrawNextVisitDateTV.getText().toString().trim());
        if (TextUtils.isEmpty(mWithdrawNextVisitDateTV.getText().toString().trim())) {
            ToastUtil.showCenterToast("请选择下次随访日期");
            return;
        }
        // Organ info fills the recording fields: the doctor user id goes into both inputMan and
        // creater, and the organ code into createorg.
        OrganEntity organEntity = ConfigUtil.getInstance().getOrganInfo();
        mEntity.setInputMan(organEntity.getDoctorUserId());
        mEntity.setCreateorg(organEntity.getOrganCode());
        mEntity.setCreater(organEntity.getDoctorUserId());
        // Photos are dropped in this mode even if the slots hold paths.
        mEntity.setPhotos(null);
        // greenDAO's insert writes the row and sets the generated key on mEntity, which the queue
        // row below links to through otherId.
        BaseApp.mApp.getDaoSession().getDiabetesOfflineFlowUpEntityDao().insert(mEntity);
        // The queue row marks the record for upload: status 0, type 1, the current doctor id, and
        // the patient's card id, birth, name and sex copied from mEntity.
        OfflineEntity offlineEntity = new OfflineEntity();
        offlineEntity.setOtherId(mEntity.getId());
        offlineEntity.setStatus(0);
        offlineEntity.setType(1);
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
     * Validates the full form in page order and copies each value into mEntity, stopping at the
     * first failure with a toast. Values copied before that point stay on mEntity. Writing starts
     * only after every check has passed, in this order: follow-up, referral row, drug rows,
     * adjusted drug rows, queue row; then the screen finishes.
     */
    private void doCheck() {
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
        // Becomes empty when no-symptom is switched off, or when every chosen symptom is toggled
        // back off: for ",A", removing ",A" leaves "".
        if (TextUtils.isEmpty(mEntity.getCurSymptom())) {
            ToastUtil.showCenterToast("请选择症状");
            return;
        }
        // Key -1 marks the other-symptom option. Its text box is then required and copied;
        // otherwise otherSymptom keeps its earlier value.
        if (mEntity.getCurSymptom().contains(KeyValueUtil.getDiabetesSymptom(-1))) {
            String otherSymptom = mOtherSymptomET.getText().toString().trim();
            if (TextUtils.isEmpty(otherSymptom)) {
                ToastUtil.showCenterToast("请输入其他症状内容");
                return;
            }
            mEntity.setOtherSymptom(otherSymptom);
        }
        // Pressure text is not trimmed, unlike most fields. Both values are required whether typed
        // (when config allows) or filled in from the measurement result.
        String pressureH = mPressureHET.getText().toString();
        String pressureL = mPressureLET.getText().toString();
        if (TextUtils.isEmpty(pressureH) || TextUtils.isEmpty(pressureL)) {
            ToastUtil.showCenterToast("请测量血压");
            return;
        }
        // CommonUtil.strToFloat converts the texts; doCheck re-reads them here even when
        // onActivityResult already set the same values.
        mEntity.setPressureH(CommonUtil.strToFloat(pressureH));
        mEntity.setPressureL(CommonUtil.strToFloat(pressureL));

        String stature = mStatureET.getText().toString().trim();
        if (TextUtils.isEmpty(stature)) {
            ToastUtil.showCenterToast("请输入身高");
            return;
        }
        mEntity.setStature(CommonUtil.strToFloat(stature));

        String avoirdupois = mAvoirdupoisET.getText().toString().trim();
        if (TextUtils.isEmpty(avoirdupois)) {
            ToastUtil.showCenterToast("请输入目前体重");
            return;
        }
        mEntity.setAvoirdupois(CommonUtil.strToFloat(avoirdupois));

        String targetAvoirdupois = mTargetAvoirdupoisET.getText().toString().trim();
        if (TextUtils.isEmpty(targetAvoirdupois)) {
            ToastUtil.showCenterToast("请输入目标体重");
            return;
        }
        mEntity.setTargetAvoirdupois(CommonUtil.strToFloat(targetAvoirdupois));
        // Physique is derived by CommonUtil.getPhysique from the weight and height texts. The
        // target value uses the target weight with the same current height.
        mEntity.setPhysique(CommonUtil.getPhysique(avoirdupois, stature));
        mEntity.setTargetPhysique(CommonUtil.getPhysique(targetAvoirdupois, stature));

        // A weak or absent pulse with no side chosen falls back to remark key 1, the key the first
        // side button of either sub group writes.
        if (TextUtils.isEmpty(mEntity.getArteriopalmusRemark()) && !"1".equals(mEntity.getArteriopalmus())) {
            mEntity.setArteriopalmusRemark(KeyValueUtil.getDiabetesArteriopalmusRemark(1));
        }

        // Optional; stored even when empty.
        String otherPositive = mOtherPositiveET.getText().toString().trim();
        mEntity.setOtherPositive(otherPositive);


        // The smoke amounts are parsed as shorts and the drink amounts as floats. The amounts are
        // required only when the matching flag is true, and both current and target values are
        // needed.
        if (smoke) {
            String smoke = mSmokeET.getText().toString().trim();
            if (TextUtils.isEmpty(smoke)) {
                ToastUtil.showCenterToast("请输入目前吸烟量");
                return;
            }
            mEntity.setSmoke(CommonUtil.strToShort(smoke));

            String targetSmoke = mTargetSmokeET.getText().toString().trim();
            if (TextUtils.isEmpty(targetSmoke)) {
                ToastUtil.showCenterToast("请输入目标吸烟量");
                return;
            }
            mEntity.setTargetSmoke(CommonUtil.strToShort(targetSmoke));
        }
        if (drink) {
            String drink = mDrinkET.getText().toString().trim();
            if (TextUtils.isEmpty(drink)) {
                ToastUtil.showCenterToast("请输入目前饮酒量");
                return;
            }
            mEntity.setDrink(CommonUtil.strToFloat(drink));
            String targetDrink = mTargetDrinkET.getText().toString().trim();
            if (TextUtils.isEmpty(targetDrink)) {
                ToastUtil.showCenterToast("请输入目标饮酒量");
                return;
            }
            mEntity.setTargetDrink(CommonUtil.strToFloat(targetDrink));
        }
        // Exercise needs both the kind and the minutes, for the current and for the target values;
        // the minutes are parsed as shorts.
        String training = mTrainingET.getText().toString().trim();
        String trainingMin = mTrainingMinET.getText().toString().trim();
        if (TextUtils.isEmpty(training) || TextUtils.isEmpty(trainingMin)) {
            ToastUtil.showCenterToast("请输入目前运动情况");
            return;
        }
        mEntity.setTraining(training);
        mEntity.setTrainingMin(CommonUtil.strToShort(trainingMin));

        String targetTraining = mTargetTrainingET.getText().toString().trim();
        String targetTrainingMin = mTargetTrainingMinET.getText().toString().trim();
        if (TextUtils.isEmpty(targetTraining) || TextUtils.isEmpty(targetTrainingMin)) {
            ToastUtil.showCenterToast("请输入目标运动情况");
            return;
        }
        mEntity.setTargetTraining(targetTraining);
        mEntity.setTargetTrainingMin(CommonUtil.strToShort(targetTrainingMin));

        // Staple food amounts are optional, and an empty field is stored as 0.
        String rice = mRiceET.getText().toString().trim();
        if (!TextUtils.isEmpty(rice)) {
            mEntity.setRice(CommonUtil.strToShort(rice));
        } else {
            mEntity.setRice((short) 0);
        }
        String targetRice = mTargetRiceET.getText().toString().trim();
        if (!TextUtils.isEmpty(targetRice)) {
            mEntity.setTargetRice(CommonUtil.strToShort(targetRice));
        } else {
            mEntity.setTargetRice((short) 0);
        }

        // Fasting glucose is required. The field is either typed in or filled by the GlycemicEvent
        // subscriber; this check uses a plain toast, not the centred one.
        String fbg = mFbgET.getText().toString().trim();
        if (!TextUtils.isEmpty(fbg)) {
            mEntity.setFbg(CommonUtil.strToFloat(fbg));
        } else {
            ToastUtil.showToast("请输入空腹血糖值");
            return;
        }
        // HbA1c is optional and stored as 0.0F when empty. Its date is set only through the
        // mHgbDateTV picker.
        String hgb = mHgbET.getText().toString().trim();
        if (!TextUtils.isEmpty(hgb)) {
            mEntity.setHgb(CommonUtil.strToFloat(hgb));
        } else {
            mEntity.setHgb(0.0F);
        }
        String subCheck = mSubCheckET.getText().toString().trim();

        mEntity.setSubCheck(subCheck);
        // "2" is written by the second side-effect button, which also shows the description box.
        // The description is then required; under "1" it is not read.
        if ("2".equals(mEntity.getSideEffects())) {
            String effectsState = mEffectsStateET.getText().toString().trim();
            if (TextUtils.isEmpty(effectsState)) {
                ToastUtil.showCenterToast("请输入具体药物不良反应");
                return;
            }
            mEntity.setEffectsState(effectsState);
        }

        //胰岛素名称和用法
        String insulinType = mInsulinTypeET.getText().toString().trim();
        // An empty text is stored as an empty string, so a value from an earlier attempt is
        // cleared.
        if (!TextUtils.isEmpty(insulinType)) {
            mEntity.setInsulinType(insulinType);
        } else {
            mEntity.setInsulinType("");
        }
        String insulinYfyl = mInsulinYfylET.getText().toString().trim();
        if (!TextUtils.isEmpty(insulinYfyl)) {
            mEntity.setInsulinYfyl(insulinYfyl);
        } else {
            mEntity.setInsulinYfyl("");
        }

        // Copied before the next-date check, so a failure here still leaves both dates on mEntity.
        mEntity.setVisitDate(mVisitDateTV.getText().toString().trim());
        mEntity.setNextVisitDate(mNextVisitDateTV.getText().toString().trim());
        if (TextUtils.isEmpty(mNextVisitDateTV.getText().toString().trim())) {
            ToastUtil.showCenterToast("请选择下次随访日期");
            return;
        }
        //备注
        String remarks = mRemarksET.getText().toString().trim();
        // Remarks are optional and stored even when empty.
        mEntity.setRemarks(remarks);
        //拍照
        if (mPhotoLayout.getVisibility() == View.VISIBLE) {
            // Photos are required only when the layout is visible, that is when the organ's
            // enableFace is not "1". Both slots must hold a path, and then the list itself is
            // stored; otherwise photos are null.
            for (int i = 0; i < photoList.size(); i++) {
                //检查是否有空值
                if (TextUtils.isEmpty(photoList.get(i))) {
                    ToastUtil.showCenterToast("请补充客户照片");
                    return;
                }
            }
            mEntity.setPhotos(photoList);
        } else {
            mEntity.setPhotos(null);
        }

        OrganEntity organEntity = ConfigUtil.getInstance().getOrganInfo();
        mEntity.setInputMan(organEntity.getDoctorUserId());
        mEntity.setCreateorg(organEntity.getOrganCode());
        mEntity.setCreater(organEntity.getDoctorUserId());

        // One timestamp serves as both the referral row id and mEntity's rolloutId, linking them.
        // It is set before mEntity is inserted, so the link is saved with the follow-up.
        Long rolloutId = System.currentTimeMillis();
        DiabetesRollOut rollOut = new DiabetesRollOut();
        // Default result key 1. When no referral is chosen this is the only field set on the row
        // that is inserted, and neither an id nor a link is written here.
        rollOut.setRolloutResult(KeyValueUtil.getRolloutResult(1));
        if (rollout) {
            String rollInRegion = mRollInRegionET.getText().toString().trim();
            String hpc = mHpcET.getText().toString().trim();
            String linkMan = mLinkManET.getText().toString().trim();
            String linkPhone = mLinkPhoneET.getText().toString().trim();

            // Result key 1 or 2 comes from the result radio choice. Only the receiving institution
            // is required; hpc, contact and phone may be empty.
            String rolloutResult = rolloutResults ? KeyValueUtil.getRolloutResult(1) : KeyValueUtil.getRolloutResult(2);
            if (TextUtils.isEmpty(rollInRegion)) {
                ToastUtil.showCenterToast("转诊机构及科别为必填项");
                return;
            }
            rollOut.setId(rolloutId);
            rollOut.setHpc(hpc);
            rollOut.setLinkMan(linkMan);
            rollOut.setLinkPhone(linkPhone);
            rollOut.setRollInRegion(rollInRegion);
            rollOut.setRolloutResult(rolloutResult);

            mEntity.setRolloutId(rolloutId);
        }
        // mEntity must be inserted first, because the drug rows below take getId() as their link.
        BaseApp.mApp.getDaoSession().getDiabetesOfflineFlowUpEntityDao().insert(mEntity);
        BaseApp.mApp.getDaoSession().getDiabetesRollOutDao().insert(rollOut);
        // Every inflated row becomes a DiabetesPharmacy. No row field is checked, so a blank row
        // saves empty texts. The prescriber is mapped from the spinner position through
        // KeyValueUtil, and the unit is the spinner's item text.
        for (int i = 0; i < mPharmacyListLayout.getChildCount(); i++) {
            View childView = mPharmacyListLayout.getChildAt(i);
            EditText mDrugNameET = childView.findViewById(R.id.mDrugNameET);
            Spinner mRecipeOrgSP = childView.findViewById(R.id.mRecipeOrgSP);
            EditText mUsageET = childView.findViewById(R.id.mUsageET);
            EditText mDosageET = childView.findViewById(R.id.mDosageET);
            Spinner mDosageUnitSP = childView.findViewById(R.id.mDosageUnitSP);

            DiabetesPharmacy pharmacy = new DiabetesPharmacy();
            pharmacy.setDrugName(mDrugNameET.getText().toString().trim());
            pharmacy.setRecipeOrg(KeyValueUtil.getRecipeOrg(mRecipeOrgSP.getSelectedItemPosition()));
            pharmacy.setUsage(mUsageET.getText().toString().trim());
            pharmacy.setDosage(mDosageET.getText().toString().trim());
            pharmacy.setDosageUnit((String) mDosageUnitSP.getSelectedItem());
            pharmacy.setPharmacyId(mEntity.getId());
            BaseApp.mApp.getDaoSession().getDiabetesPharmacyDao().insert(pharmacy);
        }
        // Same mapping for adjusted drugs, written into the Ad-prefixed fields and linked through
        // adPharmacyId.
        for (int i = 0; i < mAdjustPharmacyListLayout.getChildCount(); i++) {
            View childView = mAdjustPharmacyListLayout.getChildAt(i);
            EditText mDrugNameET = childView.findViewById(R.id.mDrugNameET);
            Spinner mRecipeOrgSP = childView.findViewById(R.id.mRecipeOrgSP);
            EditText mUsageET = childView.findViewById(R.id.mUsageET);
            EditText mDosageET = childView.findViewById(R.id.mDosageET);
            Spinner mDosageUnitSP = childView.findViewById(R.id.mDosageUnitSP);

            DiabetesAdjustPharmacy pharmacy = new DiabetesAdjustPharmacy();
            pharmacy.setAdDrugName(mDrugNameET.getText().toString().trim());
            pharmacy.setAdRecipeOrg(KeyValueUtil.getRecipeOrg(mRecipeOrgSP.getSelectedItemPosition()));
            pharmacy.setAdUsage(mUsageET.getText().toString().trim());
            pharmacy.setAdDosage(mDosageET.getText().toString().trim());
            pharmacy.setAdDosageUnit((String) mDosageUnitSP.getSelectedItem());
            pharmacy.setAdPharmacyId(mEntity.getId());
            BaseApp.mApp.getDaoSession().getDiabetesAdjustPharmacyDao().insert(pharmacy);
        }

        // Same queue row as in doCheckWithdraw, linking to the follow-up just inserted.
        OfflineEntity offlineEntity = new OfflineEntity();
        offlineEntity.setOtherId(mEntity.getId());
        offlineEntity.setStatus(0);
        offlineEntity.setType(1);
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
     * Swaps between the withdraw section and the catalog plus the seven normal sections. Values in
     * hidden views stay there, and those already on mEntity (symptoms, radio choices) are still
     * saved by doCheckWithdraw.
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
     * Wires the withdraw section's date pickers and visit way group. It seeds the visit date as
     * today and the shown next date as three months on.
     */
    private void setListenerForWithdraw() {
        RxView.clicks(mWithdrawVisitDateTV).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Calendar months are zero based, so (1950, 0, 1) is the first of January. The
                // visit date range ends at the moment the picker opens, so a future visit date
                // cannot be picked.
                Calendar startDate = Calendar.getInstance();
                startDate.set(1950, 0, 1);

                Calendar selectedDate = Calendar.getInstance();

                TimePickerBuilder pvTime = new TimePickerBuilder(DiabetesOffLineFollowUpActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        // Year-month-day with MONTH plus one and no zero padding, for example
                        // month index 2 and day 5 give "-3-5" after the year.
                        String format = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DATE);
                        mWithdrawVisitDateTV.setText(format);
                        mEntity.setVisitDate(format);

                        // Picking a visit date also resets the next visit date to three months
                        // later. Calendar.add clamps the day, so day 31 landing in a 30-day month
                        // becomes 30.
                        Calendar visitCalender = Calendar.getInstance();
                        visitCalender.setTime(date);
                        visitCalender.add(Calendar.MONTH, 3);
                        format = visitCalender.get(Calendar.YEAR) + "-" + (visitCalender.get(Calendar.MONTH) + 1) + "-" + visitCalender.get(Calendar.DATE);
                        mWithdrawNextVisitDateTV.setText(format);
                        mEntity.setNextVisitDate(format);
                    }
                });
                pvTime.setDate(selectedDate)
                        .setRangDate(startDate, selectedDate)
                        .build()
                        .show();
            }
        });
        // Initial values: today goes to both the view and mEntity. The next date set below is
        // shown only in the view, and doCheckWithdraw copies it from there.
        Calendar nowCalendar = Calendar.getInstance();
        String format = nowCalendar.get(Calendar.YEAR) + "-" + (nowCalendar.get(Calendar.MONTH) + 1) + "-" + nowCalendar.get(Calendar.DATE);
        mWithdrawVisitDateTV.setText(format);
        mEntity.setVisitDate(format);

        nowCalendar = Calendar.getInstance();
        nowCalendar.add(Calendar.MONTH, 3);
        format = nowCalendar.get(Calendar.YEAR) + "-" + (nowCalendar.get(Calendar.MONTH) + 1) + "-" + nowCalendar.get(Calendar.DATE);
        mWithdrawNextVisitDateTV.setText(format);
        // Buttons map to visit way keys 1 to 3, the same keys as the header group. Both groups
        // write the one visitWay field.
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
        // The next-date picker starts at today and can run to the fixed end year. It does not
        // change the visit date.
        RxView.clicks(mWithdrawNextVisitDateTV).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Calendar startDate = Calendar.getInstance();
                startDate.set(1950, 0, 1);

                Calendar selectedDate = Calendar.getInstance();

                Calendar endDate = Calendar.getInstance();
                endDate.set(2049, 0, 1);

                TimePickerBuilder timePickerBuilder = new TimePickerBuilder(DiabetesOffLineFollowUpActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        String format = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DATE);
                        mWithdrawNextVisitDateTV.setText(format);
                        mEntity.setNextVisitDate(format);
                    }
                });
                timePickerBuilder.setDate(selectedDate)
                        .setRangDate(startDate, endDate)
                        .build()
                        .show();
            }
        });
    }

    /**
     * Wires the header visit date, next visit date seed and visit way. The picker behaves like the
     * withdraw one but writes the header views.
     */
    private void setListenerForBiaotou() {
        RxView.clicks(mVisitDateTV).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Calendar startDate = Calendar.getInstance();
                startDate.set(1950, 0, 1);

                Calendar selectedDate = Calendar.getInstance();

                TimePickerBuilder pvTime = new TimePickerBuilder(DiabetesOffLineFollowUpActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        String format = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DATE);
                        mVisitDateTV.setText(format);
                        mEntity.setVisitDate(format);

                        Calendar visitCalender = Calendar.getInstance();
                        visitCalender.setTime(date);
                        visitCalender.add(Calendar.MONTH, 3);
                        format = visitCalender.get(Calendar.YEAR) + "-" + (visitCalender.get(Calendar.MONTH) + 1) + "-" + visitCalender.get(Calendar.DATE);
                        mNextVisitDateTV.setText(format);
                        mEntity.setNextVisitDate(format);
                    }
                });
                pvTime.setDate(selectedDate)
                        .setRangDate(startDate, selectedDate)
                        .build()
                        .show();
            }
        });

        // Seeds the header with today and three months on, and puts both dates on mEntity. Because
        // this runs after setListenerForWithdraw, its values are the ones mEntity starts with.
        Calendar nowCalendar = Calendar.getInstance();
        String format = nowCalendar.get(Calendar.YEAR) + "-" + (nowCalendar.get(Calendar.MONTH) + 1) + "-" + nowCalendar.get(Calendar.DATE);
        mVisitDateTV.setText(format);
        mEntity.setVisitDate(format);

        nowCalendar = Calendar.getInstance();
        nowCalendar.add(Calendar.MONTH, 3);
        format = nowCalendar.get(Calendar.YEAR) + "-" + (nowCalendar.get(Calendar.MONTH) + 1) + "-" + nowCalendar.get(Calendar.DATE);
        mNextVisitDateTV.setText(format);
        mEntity.setNextVisitDate(format);
        // Maps the header buttons to visit way keys 1 to 3.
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

    /**
     * Resets the symptom to no-symptom, then routes each tag's taps to selectSymptom: 0 for
     * no-symptom, 1 to 8 for the listed symptoms, -1 for other.
     */
    private void setListenerForSymptom() {
        //症状
        mEntity.setCurSymptom(KeyValueUtil.getDiabetesSymptom(0));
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
     * A symptom tag toggles its own selected state, clears no-symptom, and lets setEntitySymptom
     * add or drop its key. Index 0 works alone: selecting it clears every tag and resets the list
     * to key 0, while deselecting it leaves the list empty, which doCheck rejects.
     */
    private void selectSymptom(int index) {
        switch (index) {
            case -1:
                // The other option also shows or hides its text box, and doCheck reads the text
                // only while this key is in the list.
                mOtherSymptomTV.setSelected(!mOtherSymptomTV.isSelected());
                mNoSymptomTV.setSelected(false);
                mOtherSymptomET.setVisibility(mOtherSymptomTV.isSelected() ? View.VISIBLE : View.GONE);
                //设置症状
                setEntitySymptom(mOtherSymptomTV,-1);
                break;
            case 0:
                mNoSymptomTV.setSelected(!mNoSymptomTV.isSelected());
                if (mNoSymptomTV.isSelected()) {
                    // Returns after resetting, so setEntitySymptom is not called for the
                    // no-symptom tag.
                    mEntity.setCurSymptom(KeyValueUtil.getDiabetesSymptom(0));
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
                    return;
                } else {
                    //如果无症状不是选中的，那么将症状和其他症状都置空
                    mEntity.setCurSymptom("");
                    mEntity.setOtherSymptom("");
                }
                break;
            case 1:
                mSymptom1TV.setSelected(!mSymptom1TV.isSelected());
                mNoSymptomTV.setSelected(false);
                //设置症状
                setEntitySymptom(mSymptom1TV, 1);
                break;
            case 2:
                mSymptom2TV.setSelected(!mSymptom2TV.isSelected());
                mNoSymptomTV.setSelected(false);
                //设置症状
                setEntitySymptom(mSymptom2TV, 2);
                break;
            case 3:
                mSymptom3TV.setSelected(!mSymptom3TV.isSelected());
                mNoSymptomTV.setSelected(false);
                //设置症状
                setEntitySymptom(mSymptom3TV, 3);
                break;
            case 4:
                mSymptom4TV.setSelected(!mSymptom4TV.isSelected());
                mNoSymptomTV.setSelected(false);
                //设置症状
                setEntitySymptom(mSymptom4TV, 4);
                break;
            case 5:
                mSymptom5TV.setSelected(!mSymptom5TV.isSelected());
                mNoSymptomTV.setSelected(false);
                //设置症状
                setEntitySymptom(mSymptom5TV, 5);
                break;
            case 6:
                mSymptom6TV.setSelected(!mSymptom6TV.isSelected());
                mNoSymptomTV.setSelected(false);
                //设置症状
                setEntitySymptom(mSymptom6TV, 6);
                break;
            case 7:
                mSymptom7TV.setSelected(!mSymptom7TV.isSelected());
                mNoSymptomTV.setSelected(false);
                //设置症状
                setEntitySymptom(mSymptom7TV, 7);
                break;
            case 8:
                mSymptom8TV.setSelected(!mSymptom8TV.isSelected());
                mNoSymptomTV.setSelected(false);
                //设置症状
                setEntitySymptom(mSymptom8TV, 8);
                break;
        }
    }

    /**
     * Keeps curSymptom as a comma-joined list of keys. Traced with keys N (none), A and B: "N"
     * minus N is "", selecting A gives ",A", selecting B gives ",A,B", and deselecting A gives
     * ",B". The leading comma stays. Removal is a plain replace of ",key", so every matching piece
     * of text is removed.
     */
    private void setEntitySymptom(TextView tv, int position) {
        mEntity.setCurSymptom(mEntity.getCurSymptom().replace(KeyValueUtil.getDiabetesSymptom(0), ""));
        if (tv.isSelected()) {
            mEntity.setCurSymptom(mEntity.getCurSymptom() + "," + KeyValueUtil.getDiabetesSymptom(position));
        } else {
            mEntity.setCurSymptom(mEntity.getCurSymptom().replace("," + KeyValueUtil.getDiabetesSymptom(position), ""));
        }
        LogUtil.error(mEntity.getCurSymptom());
    }

    private void setListenerForSign() {
        //体征
        NewAppConfigEntity mAppConfigEntity = ConfigUtil.getInstance().getDoctorInfo().getAppConfigEntity();
        // Pressure and pulse are typeable only when the doctor's config has isEditableHbp equal to
        // "1". A null config or any other value leaves them to the Bluetooth measurement result.
        if (mAppConfigEntity != null && !TextUtils.isEmpty(mAppConfigEntity.getIsEditableHbp()) && mAppConfigEntity.getIsEditableHbp().equals("1")) {
            mPressureHET.setEnabled(true);
            mPressureLET.setEnabled(true);
            mPulseRateET.setEnabled(true);
        } else {
            mPressureHET.setEnabled(false);
            mPressureLET.setEnabled(false);
            mPulseRateET.setEnabled(false);
        }

        RxView.clicks(mTestBloodPressureBtn).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                testBloodPressure();
            }
        });
        //足背动脉搏动
        mZuBeiDongmaiBodongRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Normal pulse clears the remark. Choosing weak or absent keeps any remark picked
                // earlier until a side button in the shown sub group is tapped.
                switch (checkedId) {
                    case R.id.mZuBeiDongmaiBodong1RB:
                        mZuBeiDongmaiBodongWeakRG.setVisibility(View.GONE);
                        mZuBeiDongmaiBodongDisappearRG.setVisibility(View.GONE);
                        mEntity.setArteriopalmus("1");
                        mEntity.setArteriopalmusRemark("");
                        break;
                    case R.id.mZuBeiDongmaiBodong2RB:
                        mZuBeiDongmaiBodongWeakRG.setVisibility(View.VISIBLE);
                        mZuBeiDongmaiBodongDisappearRG.setVisibility(View.GONE);
                        mEntity.setArteriopalmus("2");
                        break;
                    case R.id.mZuBeiDongmaiBodong3RB:
                        mZuBeiDongmaiBodongWeakRG.setVisibility(View.GONE);
                        mZuBeiDongmaiBodongDisappearRG.setVisibility(View.VISIBLE);
                        mEntity.setArteriopalmus("3");
                        break;
                }
            }
        });
        // Both sub groups map the double, left and right buttons to remark keys 1 to 3 on the same
        // field.
        mZuBeiDongmaiBodongWeakRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.mZBWeekDoubleRB:
                        mEntity.setArteriopalmusRemark(KeyValueUtil.getDiabetesArteriopalmusRemark(1));
                        break;
                    case R.id.mZBWeekLeftRB:
                        mEntity.setArteriopalmusRemark(KeyValueUtil.getDiabetesArteriopalmusRemark(2));
                        break;
                    case R.id.mZBWeekRightRB:
                        mEntity.setArteriopalmusRemark(KeyValueUtil.getDiabetesArteriopalmusRemark(3));
                        break;
                }
            }
        });
        mZuBeiDongmaiBodongDisappearRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.mZBDisappearDoubleRB:
                        mEntity.setArteriopalmusRemark(KeyValueUtil.getDiabetesArteriopalmusRemark(1));
                        break;
                    case R.id.mZBDisappearLeftRB:
                        mEntity.setArteriopalmusRemark(KeyValueUtil.getDiabetesArteriopalmusRemark(2));
                        break;
                    case R.id.mZBDisappearRightRB:
                        mEntity.setArteriopalmusRemark(KeyValueUtil.getDiabetesArteriopalmusRemark(3));
                        break;
                }
            }
        });

    }

    /**
     * Starts the Bluetooth blood pressure measurement. The GPS provider must be on; if it is off,
     * gpsFor is set to 0 and the location settings screen opens for a result. On API 23 and up,
     * fine location is requested first. Utils.getAndroidOSVersion must report at least 18, the API
     * level that added Bluetooth Low Energy; then BleMeasureActivity opens for
     * REQUEST_FOR_BLOOD_PRESURE.
     */
    private void testBloodPressure() {
        LocationManager locationManager = ((LocationManager) getSystemService(Context.LOCATION_SERVICE));
        //获取定位模式
        boolean isOpen = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (isOpen) {
            if (android.os.Build.VERSION.SDK_INT >= 23) {
                RxPermissions rxPermissions = new RxPermissions(this);
                rxPermissions
                        .request(Manifest.permission.ACCESS_FINE_LOCATION)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    int sysVersion = Utils.getAndroidOSVersion();
                                    if (sysVersion >= 18) {
                                        Intent intent = new Intent(DiabetesOffLineFollowUpActivity.this, BleMeasureActivity.class);
                                        startActivityForResult(intent, REQUEST_FOR_BLOOD_PRESURE);
                                    } else {
                                        Toast.makeText(DiabetesOffLineFollowUpActivity.this, "手机系统版本过低，无法打开蓝牙!", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    ToastUtil.showCenterToast("请开启定位权限");
                                }
                            }
                        });
            } else {
                int sysVersion = Utils.getAndroidOSVersion();
                if (sysVersion >= 18) {
                    startActivityForResult(new Intent(DiabetesOffLineFollowUpActivity.this, BleMeasureActivity.class), REQUEST_FOR_BLOOD_PRESURE);
                } else {
                    Toast.makeText(DiabetesOffLineFollowUpActivity.this, "手机系统版本过低，无法打开蓝牙!", Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            // gpsFor tells onActivityResult to call this method again once the settings screen
            // returns.
            gpsFor = 0;
            ToastUtil.showCenterToast("系统检测到未开启GPS定位服务,请开启");
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivityForResult(intent, REQUEST_FOR_GPS_PERMISSION);
        }


    }

    /**
     * 测量血糖
     */
    private void testBloodGlu() {
        // Same location, permission and version gates as testBloodPressure, with gpsFor 1.
        // DeviceScanActivity is started without a request code, so no result comes back through
        // onActivityResult; the FBG field is filled by the GlycemicEvent subscriber.
        LocationManager locationManager = ((LocationManager) getSystemService(Context.LOCATION_SERVICE));
        //获取定位模式
        boolean isOpen = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (isOpen) {
            if (android.os.Build.VERSION.SDK_INT >= 23) {
                RxPermissions rxPermissions = new RxPermissions(this);
                rxPermissions
                        .request(Manifest.permission.ACCESS_FINE_LOCATION)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    int sysVersion = Utils.getAndroidOSVersion();
                                    if (sysVersion >= 18) {
                                        Intent intent = new Intent(DiabetesOffLineFollowUpActivity.this, DeviceScanActivity.class);
                                        startActivity(intent);
                                    } else {
                                        Toast.makeText(DiabetesOffLineFollowUpActivity.this, "手机系统版本过低，无法打开蓝牙!", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    ToastUtil.showCenterToast("请开启定位权限");
                                }
                            }
                        });
            } else {
                int sysVersion = Utils.getAndroidOSVersion();
                if (sysVersion >= 18) {
                    startActivity(new Intent(DiabetesOffLineFollowUpActivity.this, DeviceScanActivity.class));
                } else {
                    Toast.makeText(DiabetesOffLineFollowUpActivity.this, "手机系统版本过低，无法打开蓝牙!", Toast.LENGTH_SHORT).show();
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

    /**
     * Wires the footer: visit type, next management measures, referral, next visit date, signature
     * and the two photo slots.
     */
    private void setListenerForBiaowei() {
        // Two radio groups act as one four-way visit type choice, keys "1" to "4". Picking a
        // button clears the other group; clearCheck fires this listener with -1, which matches no
        // case and changes nothing.
        RadioGroup.OnCheckedChangeListener mOnCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.mVisitType1RB:
                        mVisitType2RG.clearCheck();
                        mVisitType1RG.check(R.id.mVisitType1RB);
                        mEntity.setVisitType("1");
                        break;
                    case R.id.mVisitType2RB:
                        mVisitType2RG.clearCheck();
                        mVisitType1RG.check(R.id.mVisitType2RB);
                        mEntity.setVisitType("2");
                        break;
                    case R.id.mVisitType3RB:
                        mVisitType1RG.clearCheck();
                        mVisitType2RG.check(R.id.mVisitType3RB);
                        mEntity.setVisitType("3");
                        break;
                    case R.id.mVisitType4RB:
                        mVisitType1RG.clearCheck();
                        mVisitType2RG.check(R.id.mVisitType4RB);
                        mEntity.setVisitType("4");
                        break;
                }
            }
        };

        mNextManagementMeasuresRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the four buttons to next management measure keys 1 to 4.
                switch (checkedId) {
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
        mVisitType1RG.setOnCheckedChangeListener(mOnCheckedChangeListener);
        mVisitType2RG.setOnCheckedChangeListener(mOnCheckedChangeListener);
        mRolloutRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The first option hides the referral fields and turns rollout off; their typed
                // text stays but is not read on save.
                switch (checkedId) {
                    case R.id.mRollout1RB:
                        mRolloutLayout.setVisibility(View.GONE);
                        rollout = false;
                        break;
                    case R.id.mRollout2RB:
                        mRolloutLayout.setVisibility(View.VISIBLE);
                        rollout = true;

                        // Scrolls the referral fields into view, 150 px below the footer's top.
                        mScrollView.scrollTo(0, (int) mItemBiaoweiLayout.getY() + 150);
                        break;
                }
            }
        });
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
                //隐藏键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the soft keyboard first so the picker is not covered; with no focused view
                // there is nothing to hide.
                if (getCurrentFocus() != null) {
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                Calendar startDate = Calendar.getInstance();
                startDate.set(1950, 0, 1);

                Calendar selectedDate = Calendar.getInstance();
                // Next-visit picker from the fixed start year to the fixed end year; it writes
                // only the next date.
                Calendar endDate = Calendar.getInstance();
                endDate.set(2049, 0, 1);

                TimePickerBuilder pvTime = new TimePickerBuilder(DiabetesOffLineFollowUpActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        String format = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DATE);
                        mNextVisitDateTV.setText(format);
                        mEntity.setNextVisitDate(format);
                    }
                });
                pvTime.setDate(selectedDate)
                        .setRangDate(startDate, endDate)
                        .build()
                        .show();
            }
        });
        //患者签名
        RxView.clicks(mGoAuthLayout).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                //签名
                Intent intent = new Intent(DiabetesOffLineFollowUpActivity.this, PatientSignActivity.class);
                // PatientSignActivity returns the signature image path under REQUEST_FOR_SIGN.
                startActivityForResult(intent, REQUEST_FOR_SIGN);
            }
        });
        //客户拍照
        if (ConfigUtil.getInstance().getOrganInfo().getEnableFace().equals("1")) {
            // Hiding the photo layout also makes doCheck skip the photo check and store null
            // photos.
            mPhotoLayout.setVisibility(View.GONE);
        } else {
            mPhotoLayout.setVisibility(View.VISIBLE);
        }
        RxView.clicks(mPhoto1IV)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The slot index is set before the picker opens, and the compressed path
                        // is later written to that slot.
                        curPhoto = 0;
                        selectPhoto();
                    }
                });
        RxView.clicks(mPhoto2IV)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        curPhoto = 1;
                        selectPhoto();
                    }
                });
    }

    /**
     * Requests storage and camera together, and the consumer gets true only when both are granted.
     * Matisse then lets the user pick or shoot one JPEG or PNG, with captures saved through the
     * FileProvider authority, and returns under REQUEST_FOR_SELECT_PHOTO.
     */
    private void selectPhoto() {
        RxPermissions rxPermissions = new RxPermissions(this);

        rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // On refusal nothing opens and the slot keeps its old path.
                        if (!aBoolean) {
                            ToastUtil.showCenterToast("请开启相机和存储权限");
                            return;
                        }
                        //开始调用Matisse
                        Matisse
                                .from(DiabetesOffLineFollowUpActivity.this)
                                .choose(EnumSet.of(MimeType.JPEG, MimeType.PNG), false)
                                .countable(true)

                                .theme(R.style.Matisse_Dracula)
                                .capture(true)
                                .captureStrategy(
                                        new CaptureStrategy(true, "com.dratemex.newdoctor.FileProvider"))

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
     * The smoke and drink groups set their flags and enable or disable the amount fields that
     * doCheck then requires or skips. Mentality and compliance map to keys "1" to "3".
     */
    private void setListenerForLifestyle() {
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

    private void setListenerForAssit() {
        //辅助检查
        NewAppConfigEntity mAppConfigEntity = ConfigUtil.getInstance().getDoctorInfo().getAppConfigEntity();
        // FBG is typeable only when the config has isEditableGly equal to "1"; otherwise only
        // GlycemicEvent fills it.
        if (mAppConfigEntity != null && !TextUtils.isEmpty(mAppConfigEntity.getIsEditableGly()) && mAppConfigEntity.getIsEditableGly().equals("1")) {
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
        RxView.clicks(mHgbDateTV).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Hides the keyboard, then opens an HbA1c date picker that writes only hgbDate. No
                // default is set, so hgbDate stays unset unless a date is picked.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (getCurrentFocus() != null) {
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                Calendar startDate = Calendar.getInstance();
                startDate.set(1950, 0, 1);

                Calendar selectedDate = Calendar.getInstance();
                Calendar endDate = Calendar.getInstance();
                endDate.set(2049, 0, 1);

                TimePickerBuilder pvTime = new TimePickerBuilder(DiabetesOffLineFollowUpActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        String format = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DATE);
                        mHgbDateTV.setText(format);
                        mEntity.setHgbDate(format);
                    }
                });
                pvTime.setDate(selectedDate)
                        .setRangDate(startDate, endDate)
                        .build()
                        .show();
            }
        });
    }

    /**
     * Wires the two add-drug buttons and the dependence, side effect and low glucose groups; the
     * groups write keys "1" to "3", or "1" and "2" for side effects.
     */
    private void setListenerForDrug() {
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
        //药物不良反应
        mSideEffectsRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The first option hides the description box. Its text stays in the box, but
                // doCheck reads it only under "2".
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
        //低血糖
        mLowEffectsRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Low glucose reaction keys "1" to "3"; initData's default "1" is saved if the
                // group is never touched.
                switch (checkedId) {
                    case R.id.mLowEffects1RB:
                        mEntity.setLowEffects("1");
                        break;
                    case R.id.mLowEffects2RB:
                        mEntity.setLowEffects("2");
                        break;
                    case R.id.mLowEffects3RB:
                        mEntity.setLowEffects("3");
                        break;
                }
            }
        });
    }

    /**
     * Adds one adjusted drug row. It is inflated with a null parent, so the container's own layout
     * params apply on addView. The delete click removes exactly this row because the view is
     * captured. The container stays visible even after every row is deleted.
     */
    private void addAdjustDrug() {
        mAdjustPharmacyListLayout.setVisibility(View.VISIBLE);
        final View view = mInflater.inflate(R.layout.item_hypertension_offline_add_drug, null);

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
     * Same as addAdjustDrug for the current drug list. doCheck finds the fields by the ids of this
     * row layout, so both containers must use it.
     */
    private void addDrug() {
        mPharmacyListLayout.setVisibility(View.VISIBLE);
        final View view = mInflater.inflate(R.layout.item_hypertension_offline_add_drug, null);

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
     * Acts only on RESULT_OK, so a cancelled picker, signature, measurement or settings screen
     * changes nothing. This also means the GPS retry runs only when the settings screen returns
     * OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                //选择用户
                case REQUEST_FOR_SELECT_USER:
                    // The picked patient comes back as the "user" extra; its fields are copied
                    // into mEntity.
                    gUserEntity = (GUserEntity) data.getExtras().get("user");
                    fillUserData(gUserEntity);
                    break;
                //签名
                case REQUEST_FOR_SIGN:
                    // The signature is stored as a file path and shown with Glide.
                    String filePath = data.getStringExtra("path");
                    Glide.with(this).load(filePath).into(mPatientSignIV);
                    mEntity.setSignature(filePath);
                    break;
                case REQUEST_FOR_BLOOD_PRESURE:
                    // The measurement returns texts under "sys", "dia" and "pul". All three fill
                    // their fields; only systolic and diastolic are put on mEntity here.
                    Bundle extras = data.getExtras();
                    String sys = extras.getString("sys");
                    String dia = extras.getString("dia");
                    String pul = extras.getString("pul");
                    mPressureHET.setText(sys);
                    mPressureLET.setText(dia);
                    mPulseRateET.setText(pul);

                    mEntity.setPressureH(CommonUtil.strToFloat(sys));
                    mEntity.setPressureL(CommonUtil.strToFloat(dia));
                    break;
                case REQUEST_FOR_SELECT_PHOTO:
                    // maxSelectable(1) gives a single path, which is compressed before it is
                    // stored.
                    List<String> mPathResult = Matisse.obtainPathResult(data);
                    useLubanCompress(new File(mPathResult.get(0)));
                    break;
                // Retries whichever measurement asked for GPS, as recorded in gpsFor.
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
     * Compresses the picked image into CommonUtil.getLubanPath(). Files below 100 KB are skipped
     * by Luban, and the filter keeps GIF files and empty paths out of compression. curPhoto is
     * read when compression finishes, not when it starts. On error the slot keeps its old path.
     */
    private void useLubanCompress(File file) {
        LogUtil.error(file.length() + "");
        Luban.with(this)
                .load(file.getAbsolutePath())
                .ignoreBy(100)
                .setFocusAlpha(false)
                .setTargetDir(CommonUtil.getLubanPath())
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        LogUtil.error(file.length() + "");
                        // Writes the compressed file path into the chosen slot and redraws both
                        // thumbnails.
                        photoList.set(curPhoto, file.getAbsolutePath());
                        fillUserPhoto();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }).launch();
    }

    /**
     * Loads each slot that holds a path into its image view; empty slots leave their views as they
     * are.
     */
    private void fillUserPhoto() {
        if (!TextUtils.isEmpty(photoList.get(0))) {
            GlideUtil.loadNormal(DiabetesOffLineFollowUpActivity.this, photoList.get(0), mPhoto1IV);
        }
        if (!TextUtils.isEmpty(photoList.get(1))) {
            GlideUtil.loadNormal(DiabetesOffLineFollowUpActivity.this, photoList.get(1), mPhoto2IV);
        }
    }

    /**
     * Shows the patient as "name(card id)" and copies the identity fields into mEntity. userNo
     * becomes personalid, which both save routines require. nextTimeGly is copied into
     * thisTimeGly, and the name also fills residentSignature.
     */
    private void fillUserData(GUserEntity gUserEntity) {
        mUserNameTV.setText(gUserEntity.getName() + "(" + gUserEntity.getCardId() + ")");

        mEntity.setThisTimeGly(gUserEntity.getNextTimeGly());
        mEntity.setPersonalid(gUserEntity.getUserNo());
        mEntity.setCardid(gUserEntity.getCardId());
        mEntity.setPersonalBirth(gUserEntity.getBirth());
        mEntity.setPersonalName(gUserEntity.getName());
        mEntity.setResidentSignature(gUserEntity.getName());
        mEntity.setPersonalSex(gUserEntity.getSex());
    }

    /**
     * Runs on the main thread, so it may update views whichever thread posts the event. An empty
     * reading is ignored. Otherwise it fills both the FBG field and mEntity, though doCheck
     * re-reads the field anyway.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GlycemicEvent bloodSugar) {
        LogUtil.error(bloodSugar.getBloodSugar() + "");
        String fbg = bloodSugar.getBloodSugar();

        if (!TextUtils.isEmpty(fbg)) {
            mFbgET.setText(fbg);
            mEntity.setFbg(CommonUtil.strToFloat(fbg));
        }
    }
}
