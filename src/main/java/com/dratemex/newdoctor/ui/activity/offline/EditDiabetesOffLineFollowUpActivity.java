/*
 * Edits one stored offline diabetes follow-up record. initView loads the record whose id is the
 * passed OfflineEntity's otherId and wires every listener. initData builds the section catalog,
 * and 300 ms later fillData copies the record into the widgets. Radio groups, date pickers and
 * symptom toggles write straight into the shared mEntity, while most text fields are read only
 * when Save runs. A non-zero withdraw spinner position switches to a reduced form that is saved in
 * place. Otherwise doCheck validates the full form, inserts the record as a new row with its drug
 * and rollout rows, and repoints the OfflineEntity at the new id.
 */
package com.dratemex.newdoctor.ui.activity.offline;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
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

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding2.view.RxView;
import com.measureGLY.DeviceScanActivity;
import com.dratemex.newdoctor.BaseApp;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.db.DiabetesOfflineFlowUpEntityDao;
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
import com.dratemex.newdoctor.entity.event.UpdateDataEvent;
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

/**
 * 糖尿病随访
 */

public class EditDiabetesOffLineFollowUpActivity extends BaseActivity {
    /**
     * Request codes for the screens started for a result. onActivityResult switches on these
     * values and ignores any result whose code is not RESULT_OK.
     */
    private static final int REQUEST_FOR_SELECT_USER = 101;
    private static final int REQUEST_FOR_SIGN = 102;
    public static final int REQUEST_FOR_BLOOD_PRESURE = 103;
    public static final int REQUEST_FOR_SELECT_PHOTO = 104;
    public static final int REQUEST_FOR_GPS_PERMISSION = 105;
    @BindView(R.id.mTitleBarView)
    TitleBarView mTitleBarView;
    private LayoutInflater mInflater;
    /**
     * Index row received in the intent under the key "entity". Its otherId selects the follow-up
     * record to load, and both save paths overwrite its summary fields before updating it.
     */
    private OfflineEntity offlineEntity;

    @BindView(R.id.mWithdrawSP)
    Spinner mWithdrawSP;
    @BindView(R.id.mCatalogListView)
    ListView mCatalogListView;
    @BindView(R.id.mWithdrawVisitDateTV)
    TextView mWithdrawVisitDateTV;
    @BindView(R.id.mWithdrawVisitWayRG)
    RadioGroup mWithdrawVisitWayRG;
    @BindView(R.id.mWithdrawNextVisitDateTV)
    TextView mWithdrawNextVisitDateTV;
    @BindView(R.id.mSelectUserLayout)
    RelativeLayout mSelectUserLayout;
    @BindView(R.id.mUserNameTV)
    TextView mUserNameTV;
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
    @BindView(R.id.mPressureHET)
    EditText mPressureHET;
    @BindView(R.id.mPressureLET)
    EditText mPressureLET;
    @BindView(R.id.mPulseRateET)
    EditText mPulseRateET;
    @BindView(R.id.mTestBloodPressureBtn)
    Button mTestBloodPressureBtn;
    @BindView(R.id.mStatureET)
    EditText mStatureET;
    @BindView(R.id.mTargetAvoirdupoisET)
    EditText mTargetAvoirdupoisET;
    @BindView(R.id.mAvoirdupoisET)
    EditText mAvoirdupoisET;
    @BindView(R.id.mHpcET)
    EditText mHpcET;
    @BindView(R.id.mZuBeiDongmaiBodongRG)
    RadioGroup mZuBeiDongmaiBodongRG;
    @BindView(R.id.mZuBeiDongmaiBodongWeakRG)
    RadioGroup mZuBeiDongmaiBodongWeakRG;
    @BindView(R.id.mZuBeiDongmaiBodongDisappearRG)
    RadioGroup mZuBeiDongmaiBodongDisappearRG;
    @BindView(R.id.mOtherPositiveET)
    EditText mOtherPositiveET;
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
    @BindView(R.id.mTrainingET)
    EditText mTrainingET;
    @BindView(R.id.mTrainingMinET)
    EditText mTrainingMinET;
    @BindView(R.id.mTargetTrainingET)
    EditText mTargetTrainingET;
    @BindView(R.id.mTargetTrainingMinET)
    EditText mTargetTrainingMinET;
    @BindView(R.id.mRiceET)
    EditText mRiceET;
    @BindView(R.id.mTargetRiceET)
    EditText mTargetRiceET;
    @BindView(R.id.mFbgET)
    EditText mFbgET;

    @BindView(R.id.mHgbET)
    EditText mHgbET;
    @BindView(R.id.mHgbDateTV)
    TextView mHgbDateTV;
    @BindView(R.id.mSubCheckET)
    EditText mSubCheckET;
    @BindView(R.id.mTestFbgBtn)
    Button mTestFbgBtn;

    @BindView(R.id.mAdjustPharmacyListLayout)
    LinearLayout mAdjustPharmacyListLayout;
    @BindView(R.id.mAddAdjustDrugTV)
    TextView mAddAdjustDrugTV;

    @BindView(R.id.mNextVisitDateTV)
    TextView mNextVisitDateTV;
    @BindView(R.id.mGoAuthLayout)
    RelativeLayout mGoAuthLayout;
    @BindView(R.id.mPatientSignIV)
    ImageView mPatientSignIV;
    @BindView(R.id.mRemarksET)
    EditText mRemarksET;
    @BindView(R.id.mItemBiaotouLayout)
    LinearLayout mItemBiaotouLayout;
    @BindView(R.id.mItemSymptomLayout)
    LinearLayout mItemSymptomLayout;
    @BindView(R.id.mItemBiaoweiLayout)
    LinearLayout mItemBiaoweiLayout;
    @BindView(R.id.mItemWithdrawLayout)
    LinearLayout mItemWithdrawLayout;
    @BindView(R.id.mItemSignLayout)
    LinearLayout mItemSignLayout;
    @BindView(R.id.mItemLifestyleLayout)
    LinearLayout mItemLifestyleLayout;
    @BindView(R.id.mItemAssitLayout)
    LinearLayout mItemAssitLayout;
    @BindView(R.id.mItemDrugLayout)
    LinearLayout mItemDrugLayout;
    @BindView(R.id.mScrollView)
    CustomScrollView mScrollView;
    @BindView(R.id.mPhoto1IV)
    ImageView mPhoto1IV;
    @BindView(R.id.mPhoto2IV)
    ImageView mPhoto2IV;
    @BindView(R.id.mPhotoLayout)
    LinearLayout mPhotoLayout;
    @BindView(R.id.mMentalityRG)
    RadioGroup mMentalityRG;
    @BindView(R.id.mCompianceRG)
    RadioGroup mCompianceRG;
    @BindView(R.id.mDependenceRG)
    RadioGroup mDependenceRG;
    @BindView(R.id.mSideEffectsRG)
    RadioGroup mSideEffectsRG;
    @BindView(R.id.mEffectsStateET)
    EditText mEffectsStateET;
    @BindView(R.id.mLowEffectsRG)
    RadioGroup mLowEffectsRG;
    @BindView(R.id.mInsulinTypeET)
    EditText mInsulinTypeET;
    @BindView(R.id.mInsulinYfylET)
    EditText mInsulinYfylET;
    @BindView(R.id.mPharmacyListLayout)
    LinearLayout mPharmacyListLayout;
    @BindView(R.id.mAddDrugTV)
    TextView mAddDrugTV;
    @BindView(R.id.mVisitType1RG)
    RadioGroup mVisitType1RG;
    @BindView(R.id.mVisitType2RG)
    RadioGroup mVisitType2RG;
    @BindView(R.id.mNextManagementMeasuresRG)
    RadioGroup mNextManagementMeasuresRG;
    @BindView(R.id.mRolloutRG)
    RadioGroup mRolloutRG;
    @BindView(R.id.mRolloutResultRG)
    RadioGroup mRolloutResultRG;
    @BindView(R.id.mRolloutLayout)
    LinearLayout mRolloutLayout;
    @BindView(R.id.mRollInRegionET)
    EditText mRollInRegionET;
    @BindView(R.id.mLinkManET)
    EditText mLinkManET;
    @BindView(R.id.mLinkPhoneET)
    EditText mLinkPhoneET;
    /**
     * Working copy of the follow-up record that all listeners mutate. It is loaded once in
     * initView, and each save path reads it and writes it to the database.
     */
    private DiabetesOfflineFlowUpEntity mEntity;
    /**
     * Highlights the current section in the side catalog. The scroll listener and ScrollViewEvent
     * both use positions 0 to 6, in the order the entries are added in initData.
     */
    DiabetesCatalogAdapter mCatalogAdapter;
    /**
     * Records which measurement to retry after the GPS settings screen returns: 0 retries
     * testBloodPressure and 1 retries testBloodGlu.
     */
    private int gpsFor = 0;
    @BindView(R.id.mScrollContentLayout)
    LinearLayout mScrollContentLayout;
    /**
     * Slot in photoList (0 or 1) that the next compressed photo replaces; the two photo views set
     * it just before selectPhoto.
     */
    private int curPhoto = 0;
    /**
     * Local photo paths, one per slot, with "" meaning the slot is still empty. initView pads the
     * list to at least two entries, so fillUserPhoto can read indexes 0 and 1 without a bounds
     * check.
     */
    private List<String> photoList = new ArrayList<>();
    /**
     * True when a withdraw reason is chosen. It selects the save path, drives which sections
     * changeWithdraw shows, and stops the scroll listener from updating the catalog.
     */
    private boolean withdraw = false;
    /**
     * Mirror the smoke and drink radio groups; doCheck requires both the current and target
     * amounts only while the matching flag is true.
     */
    private boolean smoke = false;
    private boolean drink = false;
    /**
     * Set by mRolloutRG. When true, doCheck requires a roll-in region and builds a rollout row
     * from the rollout fields.
     */
    private boolean rollout = false;
    /**
     * Chooses between the two rollout result values in doCheck. It starts true, so the first
     * result value is used until the second result button is checked.
     */
    private boolean rolloutResults = true;
    private Long oldId=0L;

    @Override
    protected void initView() {
        // The subscription is removed in onDestroy. The ScrollViewEvent and GlycemicEvent handlers
        // below only receive events between these two calls.
        EventBus.getDefault().register(this);
        // The back button finishes without saving; edits made only in mEntity are not written to
        // the database.
        mTitleBarView.setTitleBar(true, true, false, "糖尿病患者随访", 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, null);
        // Save runs doCheckWithdraw for the reduced withdraw form and doCheck for the full form.
        // Each one shows a toast and returns at the first failed check, so nothing is written
        // until every check passes.
        mTitleBarView.setRightTV("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.error(mEntity.getArteriopalmus() + "---" +mEntity.getArteriopalmusRemark());
                if (withdraw) { //处理退出场景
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
            }
        });

        // Keeps the catalog highlight in step with scrolling. Sections are tested from the top of
        // the form down, so when several are visible the highest one wins. For example, if the
        // symptom and sign sections both show, position 1 is highlighted.
        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // In withdraw mode the catalog is hidden and the sections are GONE, so there is
                // nothing to track.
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
        // The caller must pass a Parcelable OfflineEntity under "entity"; a missing extras bundle
        // or key ends here with an exception.
        offlineEntity = getIntent().getExtras().getParcelable("entity");

        // unique() returns null when no row has this id, which is handled just below; greenDAO
        // throws if the query matches more than one row.
        mEntity = BaseApp.mApp.getDaoSession().getDiabetesOfflineFlowUpEntityDao().queryBuilder().where(DiabetesOfflineFlowUpEntityDao.Properties.Id.eq(offlineEntity.getOtherId())).unique();

        // With no record there is nothing to edit, so the screen closes before any listener
        // touches the null mEntity.
        if (mEntity == null) {
            ToastUtil.showCenterToast("找不到该数据");
            EditDiabetesOffLineFollowUpActivity.this.finish();
            return;
        }
        oldId = mEntity.getId();
        // Edits go into a separate list, so the entity's stored photos change only when doCheck
        // assigns this list or either save path sets photos to null.
        photoList = mEntity.getPhotos() == null ? new ArrayList<String>() : new ArrayList<>(mEntity.getPhotos());
        // Guarantees the two photo slots. For example, a record with one stored photo becomes
        // [path, ""], which leaves slot 1 to be filled.
        while (photoList.size() < 2) {
            photoList.add("");
        }
        // Listeners are attached before fillData runs. Each RadioGroup.check in fillData therefore
        // fires its listener, which sets the smoke, drink and rollout flags, shows the dependent
        // views and writes the same value back into mEntity.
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
    protected void initData() {
        // Position 0 of this spinner means no withdrawal; any other position turns on withdraw
        // mode in the listener attached in fillData.
        mWithdrawSP.setAdapter(new WithdrawAdapter(this, getResources().getStringArray(R.array.withdraw_array)));
        // Section titles in the same order as the section layouts. The scroll listener and the
        // ScrollViewEvent handler use these indexes, so adding or reordering a section means
        // changing all three places.
        List<DiabetesCatalogEntity> catalogEntityList = new ArrayList<>();
        catalogEntityList.add(new DiabetesCatalogEntity("表头", true));
        catalogEntityList.add(new DiabetesCatalogEntity("症状", false));
        catalogEntityList.add(new DiabetesCatalogEntity("体征", false));
        catalogEntityList.add(new DiabetesCatalogEntity("生活方式", false));
        catalogEntityList.add(new DiabetesCatalogEntity("辅助检查", false));
        catalogEntityList.add(new DiabetesCatalogEntity("药物及反应", false));
        catalogEntityList.add(new DiabetesCatalogEntity("表尾", false));

        mCatalogAdapter = new DiabetesCatalogAdapter(this, catalogEntityList);
        mCatalogListView.setAdapter(mCatalogAdapter);

        // fillData runs on this thread's looper 300 ms after initData returns, so the widgets stay
        // empty until then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                fillData();
            }
        }, 300);

    }

    /**
     * Copies mEntity into the widgets. The withdraw fields are always filled. The full form is
     * filled only when no withdraw reason is stored, because in that case changeWithdraw has
     * hidden those sections.
     */
    private void fillData() {
        LogUtil.error(JSON.toJSONString(mEntity));
        if (mEntity == null) {
            ToastUtil.showCenterToast("找不到该数据");
            EditDiabetesOffLineFollowUpActivity.this.finish();
            return;
        }
        // Attached before setSelection below, so the selection made from the stored reason also
        // runs it. The listener recomputes withdraw from the position and writes the chosen
        // reason, or "" for position 0, back into mEntity.
        mWithdrawSP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                withdraw = position != 0;
                if (withdraw) {
                    mEntity.setWithdrawReason((String) mWithdrawSP.getSelectedItem());
                } else {
                    mEntity.setWithdrawReason("");
                }
                changeWithdraw();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Sets withdraw from the stored reason before the spinner reports a selection, so
        // changeWithdraw and the full-form branch below already see the right mode.
        if (!CommonUtil.isEmpty(mEntity.getWithdrawReason())) withdraw = true;
        changeWithdraw();

        mUserNameTV.setText(mEntity.getPersonalName() + "(" + mEntity.getCardid() + ")");
        // KeyValueUtil turns the stored reason text into a spinner position; the listener above
        // turns the position back into text.
        mWithdrawSP.setSelection(KeyValueUtil.getWithdrawKey(mEntity.getWithdrawReason()));
        mWithdrawVisitDateTV.setText(mEntity.getVisitDate());
        mWithdrawNextVisitDateTV.setText(mEntity.getNextVisitDate());
        // The same visitWay value is shown in both the withdraw group and the full-form group,
        // because both groups' listeners write the one mVisitWay field.
        if(mEntity.getVisitWay().equals(KeyValueUtil.getVisitWay(1))) {
            mWithdrawVisitWayRG.check(R.id.mWithdrawVisitWay1RB);
        } else if(mEntity.getVisitWay().equals(KeyValueUtil.getVisitWay(2))) {
            mWithdrawVisitWayRG.check(R.id.mWithdrawVisitWay2RB);
        } else if(mEntity.getVisitWay().equals(KeyValueUtil.getVisitWay(3))) {
            mWithdrawVisitWayRG.check(R.id.mWithdrawVisitWay3RB);
        }

        if (!withdraw) {
            mVisitDateTV.setText(mEntity.getVisitDate());
            if(mEntity.getVisitWay().equals(KeyValueUtil.getVisitWay(1))) {
                mVisitWayRG.check(R.id.mVisitWay1RB);
            } else if(mEntity.getVisitWay().equals(KeyValueUtil.getVisitWay(2))) {
                mVisitWayRG.check(R.id.mVisitWay2RB);
            } else if(mEntity.getVisitWay().equals(KeyValueUtil.getVisitWay(3))) {
                mVisitWayRG.check(R.id.mVisitWay3RB);
            }

            // curSymptom is a comma-joined list of symptom labels (see setEntitySymptom), so each
            // toggle is restored with a substring test. "No symptom" is set false explicitly so it
            // never stays selected alongside real symptoms.
            if ((mEntity.getCurSymptom().contains(KeyValueUtil.getDiabetesSymptom(0)))) {
                mNoSymptomTV.setSelected(true);
            } else {
                mNoSymptomTV.setSelected(false);
            }
            if ((mEntity.getCurSymptom().contains(KeyValueUtil.getDiabetesSymptom(1)))) {
                mSymptom1TV.setSelected(true);
            }
            if ((mEntity.getCurSymptom().contains(KeyValueUtil.getDiabetesSymptom(2)))) {
                mSymptom2TV.setSelected(true);
            }
            if ((mEntity.getCurSymptom().contains(KeyValueUtil.getDiabetesSymptom(3)))) {
                mSymptom3TV.setSelected(true);
            }
            if ((mEntity.getCurSymptom().contains(KeyValueUtil.getDiabetesSymptom(4)))) {
                mSymptom4TV.setSelected(true);
            }
            if ((mEntity.getCurSymptom().contains(KeyValueUtil.getDiabetesSymptom(5)))) {
                mSymptom5TV.setSelected(true);
            }
            if ((mEntity.getCurSymptom().contains(KeyValueUtil.getDiabetesSymptom(6)))) {
                mSymptom6TV.setSelected(true);
            }
            if ((mEntity.getCurSymptom().contains(KeyValueUtil.getDiabetesSymptom(7)))) {
                mSymptom7TV.setSelected(true);
            }
            if ((mEntity.getCurSymptom().contains(KeyValueUtil.getDiabetesSymptom(8)))) {
                mSymptom8TV.setSelected(true);
            }

            // Selecting "other" also reveals its text field, because doCheck requires that text
            // whenever the other label is in curSymptom.
            if ((mEntity.getCurSymptom().contains(KeyValueUtil.getDiabetesSymptom(-1)))) {
                mOtherSymptomTV.setSelected(true);
                mOtherSymptomET.setVisibility(View.VISIBLE);
                mOtherSymptomET.setText(mEntity.getOtherSymptom());
            }

            CommonUtil.fillFloat(mPressureHET, mEntity.getPressureH());
            CommonUtil.fillFloat(mPressureLET, mEntity.getPressureL());

            CommonUtil.fillFloat(mStatureET, mEntity.getStature());
            CommonUtil.fillFloat(mAvoirdupoisET, mEntity.getAvoirdupois());
            CommonUtil.fillFloat(mTargetAvoirdupoisET, mEntity.getTargetAvoirdupois());

            // The weak and disappeared groups each store a side in arteriopalmusRemark. Only the
            // group that matches the stored arteriopalmus value is checked; checking it fires its
            // listener, which writes the remark again.
            if (mEntity.getArteriopalmus().equals("1")) {
                mZuBeiDongmaiBodongRG.check(R.id.mZuBeiDongmaiBodong1RB);
            } else if (mEntity.getArteriopalmus().equals("2")) {
                mZuBeiDongmaiBodongRG.check(R.id.mZuBeiDongmaiBodong2RB);
                switch (KeyValueUtil.getDiabetesArteriopalmusRemarkKey(mEntity.getArteriopalmusRemark())) {
                    case 1:
                        mZuBeiDongmaiBodongWeakRG.check(R.id.mZBWeekDoubleRB);
                        break;
                    case 2:
                        mZuBeiDongmaiBodongWeakRG.check(R.id.mZBWeekLeftRB);
                        break;
                    case 3:
                        mZuBeiDongmaiBodongWeakRG.check(R.id.mZBWeekRightRB);
                        break;
                }
            } else if (mEntity.getArteriopalmus().equals("3")) {
                mZuBeiDongmaiBodongRG.check(R.id.mZuBeiDongmaiBodong3RB);
                switch (KeyValueUtil.getDiabetesArteriopalmusRemarkKey(mEntity.getArteriopalmusRemark())) {
                    case 1:
                        mZuBeiDongmaiBodongDisappearRG.check(R.id.mZBDisappearDoubleRB);
                        break;
                    case 2:
                        mZuBeiDongmaiBodongDisappearRG.check(R.id.mZBDisappearLeftRB);
                        break;
                    case 3:
                        mZuBeiDongmaiBodongDisappearRG.check(R.id.mZBDisappearRightRB);
                        break;
                }
            }

            CommonUtil.fillString(mOtherPositiveET, mEntity.getOtherPositive());

            // A zero or missing smoke amount checks the "no" button, whose listener clears smoke
            // and disables both amount fields. Any other value checks "yes" and enables them.
            if (CommonUtil.isEmpty(mEntity.getSmoke() + "") || mEntity.getSmoke() == 0) {
                mSmokeRG.check(R.id.mSmoke2RB);
            } else {
                mSmokeRG.check(R.id.mSmoke1RB);
            }
            CommonUtil.fillShort(mSmokeET, mEntity.getSmoke());
            CommonUtil.fillShort(mTargetSmokeET, mEntity.getTargetSmoke());

            // Drink follows the same rule as smoke: zero selects "no" and disables the amount
            // fields, any other value selects "yes".
            if (CommonUtil.isEmpty(mEntity.getDrink() + "") || mEntity.getDrink() == 0) {
                mDrinkRG.check(R.id.mDrink2RB);
            } else {
                mDrinkRG.check(R.id.mDrink1RB);
            }
            CommonUtil.fillFloat(mDrinkET, mEntity.getDrink());
            CommonUtil.fillFloat(mTargetDrinkET, mEntity.getTargetDrink());

            CommonUtil.fillString(mTrainingET, mEntity.getTraining());
            CommonUtil.fillString(mTargetTrainingET, mEntity.getTargetTraining());
            CommonUtil.fillShort(mTrainingMinET, mEntity.getTrainingMin());
            CommonUtil.fillShort(mTargetTrainingMinET, mEntity.getTargetTrainingMin());

            CommonUtil.fillShort(mRiceET, mEntity.getRice());
            CommonUtil.fillShort(mTargetRiceET, mEntity.getTargetRice());

            CommonUtil.fillString(mInsulinTypeET, mEntity.getInsulinType());
            CommonUtil.fillString(mInsulinYfylET, mEntity.getInsulinYfyl());

            if(mEntity.getMentality().equals("1")) {
                mMentalityRG.check(R.id.mMentality1RB);
            } else if(mEntity.getMentality().equals("2")) {
                mMentalityRG.check(R.id.mMentality2RB);
            } else if(mEntity.getMentality().equals("3")) {
                mMentalityRG.check(R.id.mMentality3RB);
            }

            if(mEntity.getCompiance().equals("1")) {
                mCompianceRG.check(R.id.mCompiance1RB);
            } else if(mEntity.getCompiance().equals("2")) {
                mCompianceRG.check(R.id.mCompiance2RB);
            } else if(mEntity.getCompiance().equals("3")) {
                mCompianceRG.check(R.id.mCompiance3RB);
            }

            CommonUtil.fillFloat(mFbgET, mEntity.getFbg());
            CommonUtil.fillFloat(mHgbET, mEntity.getHgb());
            CommonUtil.fillString(mSubCheckET, mEntity.getSubCheck());
            mHgbDateTV.setText(mEntity.getHgbDate());

            if(mEntity.getLowEffects().equals("1")) {
                mLowEffectsRG.check(R.id.mLowEffects1RB);
            } else if(mEntity.getLowEffects().equals("2")) {
                mLowEffectsRG.check(R.id.mLowEffects2RB);
            } else if(mEntity.getLowEffects().equals("3")) {
                mLowEffectsRG.check(R.id.mLowEffects3RB);
            }

            // Attaches the DAO session so the to-many getters called next can load the record's
            // drug and adjusted-drug rows.
            mEntity.__setDaoSession(BaseApp.mApp.getDaoSession());

            // Each stored drug becomes one inflated row. doCheck later rebuilds the drug rows from
            // the views in this layout, so the rows shown here, plus any added and minus any
            // deleted, are what gets saved.
            if (mEntity.getPharmacyList() != null && mEntity.getPharmacyList().size() > 0) {
                mPharmacyListLayout.setVisibility(View.VISIBLE);
                for (int i = 0; i < mEntity.getPharmacyList().size(); i++) {
                    DiabetesPharmacy pharmacy = mEntity.getPharmacyList().get(i);
                    final View view = mInflater.inflate(R.layout.item_hypertension_offline_add_drug, null);
                    TextView mDeleteDrugTV = view.findViewById(R.id.mDeleteDrugTV);
                    EditText mDrugNameET = view.findViewById(R.id.mDrugNameET);
                    Spinner mRecipeOrgSP = view.findViewById(R.id.mRecipeOrgSP);
                    EditText mUsageET = view.findViewById(R.id.mUsageET);
                    EditText mDosageET = view.findViewById(R.id.mDosageET);
                    Spinner mDosageUnitSP = view.findViewById(R.id.mDosageUnitSP);
                    mDrugNameET.setText(pharmacy.getDrugName());
                    mUsageET.setText(pharmacy.getUsage());
                    mDosageET.setText(pharmacy.getDosage());
                    // Spinner positions are found from the stored text through KeyValueUtil.
                    // doCheck converts them back with getRecipeOrg(position) and by reading the
                    // selected item.
                    mRecipeOrgSP.setSelection(KeyValueUtil.getRecipeOrgKey(pharmacy.getRecipeOrg()));
                    mDosageUnitSP.setSelection(KeyValueUtil.getDosageUnitKey(pharmacy.getDosageUnit()));
                    RxView.clicks(mDeleteDrugTV).subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            mPharmacyListLayout.removeView(view);
                        }
                    });
                    mPharmacyListLayout.addView(view);
                }
            }

            if(mEntity.getDependence().equals("1")) {
                mDependenceRG.check(R.id.mDependence1RB);
            } else if(mEntity.getDependence().equals("2")) {
                mDependenceRG.check(R.id.mDependence2RB);
            } else if(mEntity.getDependence().equals("3")) {
                mDependenceRG.check(R.id.mDependence3RB);
            }

            // The side-effects text is restored only for value "2", the same value for which the
            // listener shows that field and doCheck requires it.
            if(mEntity.getSideEffects().equals("1")) {
                mSideEffectsRG.check(R.id.mSideEffects1RB);
            } else if(mEntity.getSideEffects().equals("2")) {
                mSideEffectsRG.check(R.id.mSideEffects2RB);
                CommonUtil.fillString(mEffectsStateET, mEntity.getEffectsState());
            }

            // Adjusted drugs use the same row layout as regular drugs but are read from and
            // written to the Ad-prefixed fields.
            if (mEntity.getAdjustPharmacyList() != null && mEntity.getAdjustPharmacyList().size() > 0) {
                mAdjustPharmacyListLayout.setVisibility(View.VISIBLE);
                for (int i = 0; i < mEntity.getAdjustPharmacyList().size(); i++) {
                    DiabetesAdjustPharmacy pharmacy = mEntity.getAdjustPharmacyList().get(i);
                    final View view = mInflater.inflate(R.layout.item_hypertension_offline_add_drug, null);
                    TextView mDeleteDrugTV = view.findViewById(R.id.mDeleteDrugTV);
                    EditText mDrugNameET = view.findViewById(R.id.mDrugNameET);
                    Spinner mRecipeOrgSP = view.findViewById(R.id.mRecipeOrgSP);
                    EditText mUsageET = view.findViewById(R.id.mUsageET);
                    EditText mDosageET = view.findViewById(R.id.mDosageET);
                    Spinner mDosageUnitSP = view.findViewById(R.id.mDosageUnitSP);
                    mDrugNameET.setText(pharmacy.getAdDrugName());
                    mUsageET.setText(pharmacy.getAdUsage());
                    mDosageET.setText(pharmacy.getAdDosage());
                    mRecipeOrgSP.setSelection(KeyValueUtil.getRecipeOrgKey(pharmacy.getAdRecipeOrg()));
                    mDosageUnitSP.setSelection(KeyValueUtil.getDosageUnitKey(pharmacy.getAdDosageUnit()));
                    RxView.clicks(mDeleteDrugTV).subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            mAdjustPharmacyListLayout.removeView(view);
                        }
                    });
                    mAdjustPharmacyListLayout.addView(view);
                }
            }

            // The four visit types are split across two radio groups: 1 and 2 in mVisitType1RG, 3
            // and 4 in mVisitType2RG. The shared listener then clears the other group.
            if(mEntity.getVisitType().equals("1")) {
                mVisitType1RG.check(R.id.mVisitType1RB);
            } else if(mEntity.getVisitType().equals("2")) {
                mVisitType1RG.check(R.id.mVisitType2RB);
            } else if(mEntity.getVisitType().equals("3")) {
                mVisitType2RG.check(R.id.mVisitType3RB);
            } else if(mEntity.getVisitType().equals("4")) {
                mVisitType2RG.check(R.id.mVisitType4RB);
            }


            if(mEntity.getNextManagementMeasures().equals(KeyValueUtil.getNextManagementMeasures(1))) {
                mNextManagementMeasuresRG.check(R.id.mNextManagementMeasures1RB);
            } else if(mEntity.getNextManagementMeasures().equals(KeyValueUtil.getNextManagementMeasures(2))) {
                mNextManagementMeasuresRG.check(R.id.mNextManagementMeasures2RB);
            } else if(mEntity.getNextManagementMeasures().equals(KeyValueUtil.getNextManagementMeasures(3))) {
                mNextManagementMeasuresRG.check(R.id.mNextManagementMeasures3RB);
            } else if(mEntity.getNextManagementMeasures().equals(KeyValueUtil.getNextManagementMeasures(4))) {
                mNextManagementMeasuresRG.check(R.id.mNextManagementMeasures4RB);
            }

            // A rollout counts as present only when it has a roll-in region. Checking mRollout2RB
            // fires its listener, which sets rollout to true and scrolls toward the rollout
            // fields.
            if (mEntity.getRollout() == null || TextUtils.isEmpty(mEntity.getRollout().getRollInRegion())) {
                mRolloutRG.check(R.id.mRollout1RB);
            } else {
                mRolloutRG.check(R.id.mRollout2RB);
                mRolloutLayout.setVisibility(View.VISIBLE);

                DiabetesRollOut rollOut = mEntity.getRollout();
                CommonUtil.fillString(mHpcET, rollOut.getHpc());
                CommonUtil.fillString(mRollInRegionET, rollOut.getRollInRegion());
                CommonUtil.fillString(mLinkManET, rollOut.getLinkMan());
                CommonUtil.fillString(mLinkPhoneET, rollOut.getLinkPhone());
                // Any result other than the first value checks the second button, so
                // rolloutResults ends false.
                if(rollOut.getRolloutResult().equals(KeyValueUtil.getRolloutResult(1))) {
                    mRolloutResultRG.check(R.id.mRolloutResult1RB);
                } else {
                    mRolloutResultRG.check(R.id.mRolloutResult2RB);
                }
            }

            mNextVisitDateTV.setText(mEntity.getNextVisitDate());
            // The signature is a local image path taken from the signing screen, not image data.
            if (!CommonUtil.isEmpty(mEntity.getSignature())) {
                Glide.with(this).load(mEntity.getSignature()).into(mPatientSignIV);
            }

            CommonUtil.fillString(mRemarksET, mEntity.getRemarks());

            // Photos are shown only when the photo section is enabled; setListenerForBiaowei sets
            // that visibility from the organisation's face setting before this runs.
            if (mPhotoLayout.getVisibility() == View.VISIBLE) {
                fillUserPhoto();
            }
        }
        // Resets the scroll position after the form is filled, so the form opens at its top
        // section.
        mScrollView.scrollTo(0, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Jumps to the section chosen in the catalog, using the same 0 to 6 order as the catalog. It
     * uses the default thread mode, so the scroll runs on the posting thread.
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
     * 处理退出场景
     */
    private void doCheckWithdraw() {
        // Withdraw saves require the person, a visit date, a visit way and a next visit date; the
        // other sections of the form are not checked.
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

        // The dates are copied into mEntity before the next-date check, so a failed check still
        // leaves them in the in-memory record.
        mEntity.setVisitDate(mWithdrawVisitDateTV.getText().toString().trim());
        mEntity.setNextVisitDate(mWithdrawNextVisitDateTV.getText().toString().trim());
        if (TextUtils.isEmpty(mWithdrawNextVisitDateTV.getText().toString().trim())) {
            ToastUtil.showCenterToast("请选择下次随访日期");
            return;
        }
        // Stamps the current organisation and doctor as creator and input person each time the
        // record is saved.
        OrganEntity organEntity = ConfigUtil.getInstance().getOrganInfo();
        mEntity.setInputMan(organEntity.getDoctorUserId());
        mEntity.setCreateorg(organEntity.getOrganCode());
        mEntity.setCreater(organEntity.getDoctorUserId());
        // A withdraw save always drops the photo list.
        mEntity.setPhotos(null);

        // Overwrites the existing row under its current id, unlike doCheck, which clears the id
        // and inserts a new row.
        BaseApp.mApp.getDaoSession().getDiabetesOfflineFlowUpEntityDao().insertOrReplace(mEntity);

        // Rewrites the index row's summary from the saved record; status and type are reset to the
        // values this screen always uses.
        offlineEntity.setOtherId(mEntity.getId());

        offlineEntity.setStatus(0);
        offlineEntity.setType(1);
        offlineEntity.setCardid(mEntity.getCardid());
        offlineEntity.setPersonalBirth(mEntity.getPersonalBirth());
        offlineEntity.setPersonalName(mEntity.getPersonalName());
        offlineEntity.setPersonalSex(mEntity.getPersonalSex());
        offlineEntity.setDoctorId(ConfigUtil.getInstance().getDoctorId());
        BaseApp.mApp.getDaoSession().getOfflineEntityDao().update(offlineEntity);

        // Lets other screens refresh their lists before this one closes.
        EventBus.getDefault().post(new UpdateDataEvent());
        ToastUtil.showCenterToast("保存成功");
        EditDiabetesOffLineFollowUpActivity.this.finish();
    }

    private void doCheck() {
        // Validates the full form in screen order and copies the text fields into mEntity as it
        // goes. A failed check returns early, so fields copied before it stay changed in memory
        // while nothing is written to the database.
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

        // An empty curSymptom means nothing is selected, which includes the case where "no
        // symptom" was toggled off again.
        if (TextUtils.isEmpty(mEntity.getCurSymptom())) {
            ToastUtil.showCenterToast("请选择症状");
            return;
        }

        // The free text is required only while the "other" label is in curSymptom; otherwise the
        // otherSymptom value already in the entity is left as is.
        if(mEntity.getCurSymptom().contains(KeyValueUtil.getDiabetesSymptom(-1))) {
            String otherSymptom = mOtherSymptomET.getText().toString().trim();
            if (TextUtils.isEmpty(otherSymptom)) {
                ToastUtil.showCenterToast("请输入其他症状内容");
                return;
            } else {
                mEntity.setOtherSymptom(otherSymptom);
            }
        }

        // Both pressures are required. They come from manual entry, when the config allows it, or
        // from the BLE measuring screen.
        String pressureH = mPressureHET.getText().toString();
        String pressureL = mPressureLET.getText().toString();
        if (TextUtils.isEmpty(pressureH) || TextUtils.isEmpty(pressureL)) {
            ToastUtil.showCenterToast("请测量血压");
            return;
        } else {
            mEntity.setPressureH(CommonUtil.strToFloat(pressureH));
            mEntity.setPressureL(CommonUtil.strToFloat(pressureL));
        }

        // 身高
        String stature = mStatureET.getText().toString().trim();
        if (TextUtils.isEmpty(stature)) {
            ToastUtil.showCenterToast("请输入身高");
            return;
        } else {
            mEntity.setStature(CommonUtil.strToFloat(stature));
        }

        // 目前体重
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

        // Physique is worked out by CommonUtil from the weight and height strings; the target uses
        // the target weight with the same stature.
        mEntity.setPhysique(CommonUtil.getPhysique(avoirdupois, stature));
        mEntity.setTargetPhysique(CommonUtil.getPhysique(targetAvoirdupois, stature));

        // A weak or disappeared pulse with no side chosen defaults to the same remark the
        // double-side buttons write. A value of "1" clears any leftover remark.
        if (TextUtils.isEmpty(mEntity.getArteriopalmusRemark()) && !mEntity.getArteriopalmus().equals("1")) {
            mEntity.setArteriopalmusRemark(KeyValueUtil.getDiabetesArteriopalmusRemark(1));
        } else if(mEntity.getArteriopalmus().equals("1")) {
            mEntity.setArteriopalmusRemark("");
        }

        String otherPositive = mOtherPositiveET.getText().toString().trim();
        mEntity.setOtherPositive(otherPositive);

        // The flag tracks the radio group, not the text, so a "yes" answer needs both amounts
        // while a "no" answer discards any typed amounts.
        if (smoke) {
            String smoke = mSmokeET.getText().toString().trim();
            if (TextUtils.isEmpty(smoke)) {
                ToastUtil.showCenterToast("请输入目前吸烟量");
                return;
            } else {
                mEntity.setSmoke(CommonUtil.strToShort(smoke));
            }

            String targetSmoke = mTargetSmokeET.getText().toString().trim();
            if (TextUtils.isEmpty(targetSmoke)) {
                ToastUtil.showCenterToast("请输入目标吸烟量");
                return;
            } else {
                mEntity.setTargetSmoke(CommonUtil.strToShort(targetSmoke));
            }
        } else {
            // Declining smoke stores null amounts, while declining drink below stores 0f; fillData
            // reads both back as the "no" answer.
            mEntity.setSmoke(null);
            mEntity.setTargetSmoke(null);
        }

        if (drink) {
            String drink = mDrinkET.getText().toString().trim();
            if (TextUtils.isEmpty(drink)) {
                ToastUtil.showCenterToast("请输入目前饮酒量");
                return;
            } else {
                mEntity.setDrink(CommonUtil.strToFloat(drink));
            }

            String targetDrink = mTargetDrinkET.getText().toString().trim();
            if (TextUtils.isEmpty(targetDrink)) {
                ToastUtil.showCenterToast("请输入目标饮酒量");
                return;
            } else {
                mEntity.setTargetDrink(CommonUtil.strToFloat(targetDrink));
            }
        } else {
            // A zero drink amount is what fillData later reads as the "no" answer.
            mEntity.setDrink(0f);
            mEntity.setTargetDrink(0f);
        }

        String training = mTrainingET.getText().toString().trim();
        String trainingMin = mTrainingMinET.getText().toString().trim();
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

        // Rice amounts are optional; an empty field is stored as zero.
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

        // The fbg value is required. It is typed in only when the config enables the field;
        // otherwise it arrives from the glucose device through GlycemicEvent.
        String fbg = mFbgET.getText().toString().trim();
        if (TextUtils.isEmpty(fbg)) {
            ToastUtil.showToast("请输入空腹血糖值");
            return;
        } else {
            mEntity.setFbg(CommonUtil.strToFloat(fbg));
        }

        // Hgb is optional, and an empty field is stored as 0.0f.
        String hgb = mHgbET.getText().toString().trim();
        if (!TextUtils.isEmpty(hgb)) {
            mEntity.setHgb(CommonUtil.strToFloat(hgb));
        } else {
            mEntity.setHgb(0.0f);
        }

        String subCheck = mSubCheckET.getText().toString().trim();
        mEntity.setSubCheck(subCheck);

        // The effects text is required only when side effects are "2", the value for which its
        // field is shown.
        if (mEntity.getSideEffects().equals("2")) {
            String effectsState = mEffectsStateET.getText().toString().trim();
            if (TextUtils.isEmpty(effectsState)) {
                ToastUtil.showCenterToast("请输入具体药物不良反应");
                return;
            } else {
                mEntity.setEffectsState(effectsState);
            }
        }

        String insulinType = mInsulinTypeET.getText().toString().trim();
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

        // The dates come from the labels that the pickers fill, and the visit-date picker also
        // proposes a next visit three months later.
        mEntity.setVisitDate(mVisitDateTV.getText().toString().trim());
        mEntity.setNextVisitDate(mNextVisitDateTV.getText().toString().trim());
        if (TextUtils.isEmpty(mNextVisitDateTV.getText().toString().trim())) {
            ToastUtil.showCenterToast("请选择下次随访日期");
            return;
        }

        String remarks = mRemarksET.getText().toString().trim();
        mEntity.setRemarks(remarks);


        // While the photo section is shown, every slot must hold a path. For example, ["/a.jpg",
        // ""] stops the save at slot 1.
        if (mPhotoLayout.getVisibility() == View.VISIBLE) {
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

        OrganEntity organEntity = ConfigUtil.getInstance().getOrganInfo();
        mEntity.setInputMan(organEntity.getDoctorUserId());
        mEntity.setCreateorg(organEntity.getOrganCode());
        mEntity.setCreater(organEntity.getDoctorUserId());

        // The current time in milliseconds becomes the rollout row's id, and it is stored on the
        // record as rolloutId only when a rollout is entered.
        Long rollOutId = System.currentTimeMillis();
        DiabetesRollOut rollOut = new DiabetesRollOut();
        rollOut.setRolloutResult(KeyValueUtil.getRolloutResult(1));
        if (rollout) {
            String rollInRegion = mRollInRegionET.getText().toString().trim();
            String hpc = mHpcET.getText().toString().trim();
            String linkMan = mLinkManET.getText().toString().trim();
            String linkPhone = mLinkPhoneET.getText().toString().trim();
            // The rollout result is taken from the rolloutResults flag instead of from the radio
            // group.
            String rolloutResult = rolloutResults ? KeyValueUtil.getRolloutResult(1) : KeyValueUtil.getRolloutResult(2);
            if (TextUtils.isEmpty(rollInRegion)) {
                ToastUtil.showCenterToast("转诊机构及科别为必填项");
                return;
            }
            rollOut.setId(rollOutId);
            rollOut.setHpc(hpc);
            rollOut.setLinkMan(linkMan);
            rollOut.setLinkPhone(linkPhone);
            rollOut.setRollInRegion(rollInRegion);
            rollOut.setRolloutResult(rolloutResult);
            mEntity.setRolloutId(rollOutId);
        } else {
            mEntity.setRolloutId(null);
        }
        // Clearing the id makes greenDAO insert a new row and write the generated id back into
        // mEntity. The drug rows and the index row below depend on that new id, so they must come
        // after this insert.
        mEntity.setId(null);
        LogUtil.error("插入前ID："+mEntity.getId());
        BaseApp.mApp.getDaoSession().getDiabetesOfflineFlowUpEntityDao().insert(mEntity);
        BaseApp.mApp.getDaoSession().getDiabetesRollOutDao().insert(rollOut);
        LogUtil.error("插入后ID："+mEntity.getId());

        // Drug rows are rebuilt from the views currently in the layout and linked to the new
        // record id through pharmacyId. A row that was added but left blank is still saved with
        // empty text.
        for (int i = 0; i < mPharmacyListLayout.getChildCount(); i++) {
            View v = mPharmacyListLayout.getChildAt(i);
            EditText mDrugNameET = v.findViewById(R.id.mDrugNameET);
            Spinner mRecipeOrgSP = v.findViewById(R.id.mRecipeOrgSP);
            EditText mUsageET = v.findViewById(R.id.mUsageET);
            EditText mDosageET = v.findViewById(R.id.mDosageET);
            Spinner mDosageUnitSP = v.findViewById(R.id.mDosageUnitSP);
            DiabetesPharmacy pharmacy = new DiabetesPharmacy();
            pharmacy.setDrugName(mDrugNameET.getText().toString().trim());
            pharmacy.setRecipeOrg(KeyValueUtil.getRecipeOrg(mRecipeOrgSP.getSelectedItemPosition()));
            pharmacy.setUsage(mUsageET.getText().toString().trim());
            pharmacy.setDosage(mDosageET.getText().toString().trim());
            // The dosage unit is saved as the spinner's displayed text, while the recipe org is
            // saved as the value KeyValueUtil returns for the spinner position.
            pharmacy.setDosageUnit((String) mDosageUnitSP.getSelectedItem());
            pharmacy.setPharmacyId(mEntity.getId());
            BaseApp.mApp.getDaoSession().getDiabetesPharmacyDao().insert(pharmacy);
        }

        // Adjusted drugs follow the same steps, linked through adPharmacyId.
        for (int i = 0; i < mAdjustPharmacyListLayout.getChildCount(); i++) {
            View v = mAdjustPharmacyListLayout.getChildAt(i);
            EditText mDrugNameET = v.findViewById(R.id.mDrugNameET);
            Spinner mRecipeOrgSP = v.findViewById(R.id.mRecipeOrgSP);
            EditText mUsageET = v.findViewById(R.id.mUsageET);
            EditText mDosageET = v.findViewById(R.id.mDosageET);
            Spinner mDosageUnitSP = v.findViewById(R.id.mDosageUnitSP);
            DiabetesAdjustPharmacy pharmacy = new DiabetesAdjustPharmacy();
            pharmacy.setAdDrugName(mDrugNameET.getText().toString().trim());
            pharmacy.setAdRecipeOrg(KeyValueUtil.getRecipeOrg(mRecipeOrgSP.getSelectedItemPosition()));
            pharmacy.setAdUsage(mUsageET.getText().toString().trim());
            pharmacy.setAdDosage(mDosageET.getText().toString().trim());
            pharmacy.setAdDosageUnit((String) mDosageUnitSP.getSelectedItem());
            pharmacy.setAdPharmacyId(mEntity.getId());
            BaseApp.mApp.getDaoSession().getDiabetesAdjustPharmacyDao().insert(pharmacy);
        }

        // Repoints the index row at the newly inserted record, so the list entry opens this copy
        // next time.
        offlineEntity.setOtherId(mEntity.getId());

        offlineEntity.setStatus(0);
        offlineEntity.setType(1);
        offlineEntity.setCardid(mEntity.getCardid());
        offlineEntity.setPersonalBirth(mEntity.getPersonalBirth());
        offlineEntity.setPersonalName(mEntity.getPersonalName());
        offlineEntity.setPersonalSex(mEntity.getPersonalSex());
        offlineEntity.setDoctorId(ConfigUtil.getInstance().getDoctorId());
        BaseApp.mApp.getDaoSession().getOfflineEntityDao().update(offlineEntity);

        EventBus.getDefault().post(new UpdateDataEvent());
        ToastUtil.showCenterToast("保存成功");
        EditDiabetesOffLineFollowUpActivity.this.finish();

    }


    /**
     * Switches between the two forms: withdraw shows only the withdraw section and hides the
     * catalog, and the full form shows the other seven sections.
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
     * Wires the withdraw section's visit date, visit way and next-date controls. They write into
     * the same mEntity fields as the full form's controls.
     */
    private void setListenerForWithdraw() {
        RxView.clicks(mWithdrawVisitDateTV).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Hides the soft keyboard before the picker opens, if any view has focus.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (getCurrentFocus() != null) {
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                // The visit date can be chosen only from the fixed start year up to today; the
                // picker opens on today.
                Calendar startDate = Calendar.getInstance();
                startDate.set(1950, 0, 1);
                Calendar endDate = Calendar.getInstance();
                TimePickerView pvTime = new TimePickerBuilder(EditDiabetesOffLineFollowUpActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        // Month is zero-based in Calendar, hence the +1. Neither month nor day is
                        // zero-padded, so the fifth of March becomes year-3-5.
                        String dateStr = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);
                        mWithdrawVisitDateTV.setText(dateStr);
                        mEntity.setVisitDate(dateStr);

                        calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        // The next visit is proposed three months after the chosen date.
                        // Calendar.add clamps the day, so the 30th of November gives the last day
                        // of the next February.
                        calendar.add(Calendar.MONTH, 3);
                        dateStr = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);
                        mWithdrawNextVisitDateTV.setText(dateStr);
                        mEntity.setNextVisitDate(dateStr);
                    }
                })
                        .setDate(endDate)
                        .setRangDate(startDate, endDate)
                        .build();
                pvTime.show();
            }
        });

        // Maps each visit-way button to the value KeyValueUtil returns for 1, 2 or 3; an unknown
        // id leaves visitWay unchanged.
        mWithdrawVisitWayRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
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

        RxView.clicks(mWithdrawNextVisitDateTV).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (getCurrentFocus() != null) {
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                Calendar startDate = Calendar.getInstance();
                startDate.set(1950, 0, 1);
                Calendar endDate = Calendar.getInstance();
                // The next visit date may lie in the future, up to the fixed later year, while the
                // picker still opens on today.
                Calendar nextDate = Calendar.getInstance();
                nextDate.set(2049, 0, 1);
                TimePickerView pvTime = new TimePickerBuilder(EditDiabetesOffLineFollowUpActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        String dateStr = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);
                        mWithdrawNextVisitDateTV.setText(dateStr);
                        mEntity.setNextVisitDate(dateStr);
                    }
                })
                        .setDate(endDate)
                        .setRangDate(startDate, nextDate)
                        .build();
                pvTime.show();
            }
        });
    }

    private void setListenerForBiaotou() {
        // Same picker as the withdraw visit date, but it fills the full form's labels. It does not
        // hide the keyboard first.
        RxView.clicks(mVisitDateTV).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Calendar startDate = Calendar.getInstance();
                startDate.set(1950, 0, 1);
                Calendar endDate = Calendar.getInstance();
                TimePickerView pvTime = new TimePickerBuilder(EditDiabetesOffLineFollowUpActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        String dateStr = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);
                        mVisitDateTV.setText(dateStr);
                        mEntity.setVisitDate(dateStr);

                        calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        calendar.add(Calendar.MONTH, 3);
                        dateStr = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);
                        mNextVisitDateTV.setText(dateStr);
                        mEntity.setNextVisitDate(dateStr);
                    }
                })
                        .setDate(endDate)
                        .setRangDate(startDate, endDate)
                        .build();
                pvTime.show();
            }
        });

        mVisitWayRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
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

    private void setListenerForSymptom() {
        // Each symptom view passes its index to selectSymptom: 0 for none, 1 to 8 for the listed
        // symptoms, and -1 for other.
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
     * Toggles one symptom view and keeps curSymptom in step with it. "No symptom" excludes every
     * other choice, and any real symptom clears "no symptom".
     */
    private void selectSymptom(int position) {
        switch (position) {
            case -1:
                mOtherSymptomTV.setSelected(!mOtherSymptomTV.isSelected());
                mNoSymptomTV.setSelected(false);
                mOtherSymptomET.setVisibility(mOtherSymptomTV.isSelected() ? View.VISIBLE : View.GONE);
                setEntitySymptom(mOtherSymptomTV, position);
                break;
            // Turning "no symptom" on replaces the whole list with its single label and clears
            // every other toggle and the other text.
            case 0:
                mNoSymptomTV.setSelected(!mNoSymptomTV.isSelected());
                if (mNoSymptomTV.isSelected()) {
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
                } else {
                    // Turning "no symptom" off leaves nothing selected, so doCheck will ask for a
                    // symptom.
                    mEntity.setCurSymptom("");
                    mEntity.setOtherSymptom("");
                }

                break;
            case 1:
                mSymptom1TV.setSelected(!mSymptom1TV.isSelected());
                mNoSymptomTV.setSelected(false);
                setEntitySymptom(mSymptom1TV, position);
                break;
            case 2:
                mSymptom2TV.setSelected(!mSymptom2TV.isSelected());
                mNoSymptomTV.setSelected(false);
                setEntitySymptom(mSymptom2TV, position);
                break;
            case 3:
                mSymptom3TV.setSelected(!mSymptom3TV.isSelected());
                mNoSymptomTV.setSelected(false);
                setEntitySymptom(mSymptom3TV, position);
                break;
            case 4:
                mSymptom4TV.setSelected(!mSymptom4TV.isSelected());
                mNoSymptomTV.setSelected(false);
                setEntitySymptom(mSymptom4TV, position);
                break;
            case 5:
                mSymptom5TV.setSelected(!mSymptom5TV.isSelected());
                mNoSymptomTV.setSelected(false);
                setEntitySymptom(mSymptom5TV, position);
                break;
            case 6:
                mSymptom6TV.setSelected(!mSymptom6TV.isSelected());
                mNoSymptomTV.setSelected(false);
                setEntitySymptom(mSymptom6TV, position);
                break;
            case 7:
                mSymptom7TV.setSelected(!mSymptom7TV.isSelected());
                mNoSymptomTV.setSelected(false);
                setEntitySymptom(mSymptom7TV, position);
                break;
            case 8:
                mSymptom8TV.setSelected(!mSymptom8TV.isSelected());
                mNoSymptomTV.setSelected(false);
                setEntitySymptom(mSymptom8TV, position);
                break;
        }
    }

    /**
     * Adds or removes one symptom label in the comma-joined curSymptom. Example: starting from the
     * "no symptom" label, selecting 2 gives ",S2", then selecting 5 gives ",S2,S5", and
     * deselecting 2 gives ",S5". The leading comma stays.
     */
    private void setEntitySymptom(TextView textView, int position) {
        // The "no symptom" label is removed first, so it never coexists with a real symptom in the
        // stored string.
        mEntity.setCurSymptom(mEntity.getCurSymptom().replace(KeyValueUtil.getDiabetesSymptom(0), ""));
        if (textView.isSelected()) {
            mEntity.setCurSymptom(mEntity.getCurSymptom() + "," + KeyValueUtil.getDiabetesSymptom(position));
        } else {
            mEntity.setCurSymptom(mEntity.getCurSymptom().replace("," + KeyValueUtil.getDiabetesSymptom(position), ""));
        }
        LogUtil.error(mEntity.getCurSymptom());
    }

    /**
     * Sets up the sign section: pressure and pulse are typed by hand only when the doctor's config
     * has isEditableHbp "1"; otherwise they are filled only by the BLE measurement result.
     */
    private void setListenerForSign() {
        NewAppConfigEntity configEntity = ConfigUtil.getInstance().getDoctorInfo().getAppConfigEntity();
        if (configEntity != null && !TextUtils.isEmpty(configEntity.getIsEditableHbp()) && configEntity.getIsEditableHbp().equals("1")) {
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

        // Shows only the side group that matches the pulse answer and stores the answer. The side
        // remark is not cleared here; doCheck handles it.
        mZuBeiDongmaiBodongRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.mZuBeiDongmaiBodong1RB:
                        mZuBeiDongmaiBodongWeakRG.setVisibility(View.GONE);
                        mZuBeiDongmaiBodongDisappearRG.setVisibility(View.GONE);
                        mEntity.setArteriopalmus("1");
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

        // Both side groups write the same remark field with values 1 to 3, which fillData maps
        // back to buttons through getDiabetesArteriopalmusRemarkKey.
        mZuBeiDongmaiBodongWeakRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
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
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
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
     * 测量血压，GPS权限友好询问
     */
    private void testBloodPressure() {

        // The BLE pressure screen opens only if the GPS provider is on and, from Android M, fine
        // location is granted. With GPS off, the location settings screen opens, and a RESULT_OK
        // return retries this method.
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean gpsOpen = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (gpsOpen) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                RxPermissions rxPermissions = new RxPermissions(this);
                rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    // The BLE screen also needs an OS version of at least 18 as
                                    // reported by Utils; below that only a toast is shown.
                                    if (Utils.getAndroidOSVersion() >= 18) {
                                        Intent intent = new Intent(EditDiabetesOffLineFollowUpActivity.this, BleMeasureActivity.class);
                                        startActivityForResult(intent, REQUEST_FOR_BLOOD_PRESURE);
                                    } else {
                                        Toast.makeText(EditDiabetesOffLineFollowUpActivity.this, "手机系统版本过低，无法打开蓝牙!", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    ToastUtil.showCenterToast("请授予定位权限");
                                }
                            }
                        });
            } else {
                if (Utils.getAndroidOSVersion() >= 18) {
                    Intent intent = new Intent(EditDiabetesOffLineFollowUpActivity.this, BleMeasureActivity.class);
                    startActivityForResult(intent, REQUEST_FOR_BLOOD_PRESURE);
                } else {
                    Toast.makeText(EditDiabetesOffLineFollowUpActivity.this, "手机系统版本过低，无法打开蓝牙!", Toast.LENGTH_SHORT).show();
                }
            }
        }else {
            // Marks that the retry after the settings screen should be the pressure measurement.
            gpsFor = 0;
            ToastUtil.showCenterToast("系统检测到未开启GPS定位服务,请开启");
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivityForResult(intent, REQUEST_FOR_GPS_PERMISSION);
        }
    }

    /**
     * 测量空腹血糖, GPS权限友好询问
     */
    private void testBloodGlu() {

        // Same GPS and permission gate as testBloodPressure. The glucose scanner is started
        // without a request code, so its value comes back only as a GlycemicEvent.
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean gpsOpen = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (gpsOpen) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                RxPermissions rxPermissions = new RxPermissions(this);
                rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    if (Utils.getAndroidOSVersion() >= 18) {
                                        Intent intent = new Intent(EditDiabetesOffLineFollowUpActivity.this, DeviceScanActivity.class);
                                        startActivity(intent);
                                    } else {
                                        Toast.makeText(EditDiabetesOffLineFollowUpActivity.this, "手机系统版本过低，无法打开蓝牙!", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    ToastUtil.showCenterToast("请授予定位权限");
                                }
                            }
                        });
            } else {
                if (Utils.getAndroidOSVersion() >= 18) {
                    Intent intent = new Intent(EditDiabetesOffLineFollowUpActivity.this, DeviceScanActivity.class);
                    startActivity(intent);
                } else {
                    Toast.makeText(EditDiabetesOffLineFollowUpActivity.this, "手机系统版本过低，无法打开蓝牙!", Toast.LENGTH_SHORT).show();
                }
            }
        }else {
            // Marks that the retry after the settings screen should be the glucose measurement.
            gpsFor = 1;
            ToastUtil.showCenterToast("系统检测到未开启GPS定位服务,请开启");
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivityForResult(intent, REQUEST_FOR_GPS_PERMISSION);
        }
    }

    private void setListenerForBiaowei() {
        // Makes two radio groups act as one four-way choice. Checking in one group clears the
        // other. Re-checking the already-checked button is a no-op in RadioGroup, so this listener
        // does not recurse, and the clearCheck callback with -1 matches no case.
        RadioGroup.OnCheckedChangeListener onCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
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
        // Maps each button to the value KeyValueUtil returns for 1 to 4; fillData uses the same
        // values to restore the selection.
        mNextManagementMeasuresRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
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
        // Shows or hides the rollout fields and sets the rollout flag that doCheck reads. Choosing
        // a rollout scrolls 150 pixels below the top of the last section so the new fields come
        // into view.
        mRolloutRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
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
        mRolloutResultRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.mRolloutResult1RB:
                        rolloutResults = true;
                        break;
                    case R.id.mRolloutResult2RB:
                        rolloutResults = false;
                        break;
                }
            }
        });

        // The next visit date can also be picked directly, from the fixed start year up to the
        // fixed later year.
        RxView.clicks(mNextVisitDateTV).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (getCurrentFocus() != null) {
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                Calendar startDate = Calendar.getInstance();
                startDate.set(1950, 0, 1);
                Calendar endDate = Calendar.getInstance();
                Calendar nextDate = Calendar.getInstance();
                nextDate.set(2049, 0, 1);
                TimePickerView pvTime = new TimePickerBuilder(EditDiabetesOffLineFollowUpActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        String dateStr = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);
                        mNextVisitDateTV.setText(dateStr);
                        mEntity.setNextVisitDate(dateStr);
                    }
                })
                        .setDate(endDate)
                        .setRangDate(startDate, nextDate)
                        .build();
                pvTime.show();
            }
        });
        // The signing screen's result, a file path, is handled under REQUEST_FOR_SIGN.
        RxView.clicks(mGoAuthLayout).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Intent intent = new Intent(EditDiabetesOffLineFollowUpActivity.this, PatientSignActivity.class);
                startActivityForResult(intent, REQUEST_FOR_SIGN);
            }
        });

        // A face setting of "1" hides the photo section, and doCheck then stores no photos; any
        // other value shows it and makes both photos required.
        OrganEntity organEntity = ConfigUtil.getInstance().getOrganInfo();
        if (organEntity.getEnableFace().equals("1")) {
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
     * Asks for storage and camera permission and then opens the Matisse picker for one JPEG or PNG
     * image, with camera capture through the app's FileProvider. A denied permission returns
     * silently.
     */
    private void selectPhoto() {
        new RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (!aBoolean) return;
                Matisse.from(EditDiabetesOffLineFollowUpActivity.this)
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

    private void setListenerForLifestyle() {
        // Enables the amount fields only for a "yes" answer and sets the flag that decides whether
        // doCheck requires them.
        mSmokeRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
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
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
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

        // Stores the mentality and compliance answers as "1" to "3"; fillData checks the matching
        // button from the same codes.
        mMentalityRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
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
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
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
     * The fbg field is editable by hand only when the doctor's config has isEditableGly "1";
     * otherwise it is filled from the glucose device.
     */
    private void setListenerForAssit() {
        NewAppConfigEntity configEntity = ConfigUtil.getInstance().getDoctorInfo().getAppConfigEntity();
        if (configEntity != null && !TextUtils.isEmpty(configEntity.getIsEditableGly()) && configEntity.getIsEditableGly().equals("1")) {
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
        // The hgb date picker writes hgbDate at once, within the fixed start and later years.
        RxView.clicks(mHgbDateTV).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (getCurrentFocus() != null) {
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                Calendar startDate = Calendar.getInstance();
                startDate.set(1950, 0, 1);
                Calendar endDate = Calendar.getInstance();
                Calendar nextDate = Calendar.getInstance();
                nextDate.set(2049, 0, 1);
                TimePickerView pvTime = new TimePickerBuilder(EditDiabetesOffLineFollowUpActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        String dateStr = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);
                        mHgbDateTV.setText(dateStr);
                        mEntity.setHgbDate(dateStr);
                    }
                })
                        .setDate(endDate)
                        .setRangDate(startDate, nextDate)
                        .build();
                pvTime.show();
            }
        });
    }

    /**
     * Wires the add buttons for the two drug lists, plus the dependence, side-effects and
     * low-effects answers, which are stored as "1" to "3" codes.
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
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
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
        // The effects text field is shown only for answer "2", the case in which doCheck requires
        // it.
        mSideEffectsRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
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
        mLowEffectsRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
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
     * Appends a blank adjusted-drug row whose delete link removes that same row. Nothing is
     * written until doCheck reads the layout's children.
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
     * Appends a blank regular drug row; as with adjusted drugs, only the views still in the layout
     * at save time are stored.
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
     * Handles results only when resultCode is RESULT_OK, so a cancelled picker, signing or
     * measuring screen leaves the form as it was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_FOR_SELECT_USER:
                    // The chosen user arrives as the extra "user" and is copied into the record by
                    // fillUserData.
                    GUserEntity userEntity = (GUserEntity) data.getExtras().get("user");
                    fillUserData(userEntity);
                    break;
                case REQUEST_FOR_SIGN:
                    // The signature path is shown and stored on the record; it is written to the
                    // database only on save.
                    String signPath = data.getStringExtra("path");
                    Glide.with(this).load(signPath).into(mPatientSignIV);
                    mEntity.setSignature(signPath);
                    break;
                case REQUEST_FOR_BLOOD_PRESURE:
                    // The BLE screen returns systolic, diastolic and pulse as strings. Pulse is
                    // only shown, while both pressures are also stored on the record.
                    Bundle bundle = data.getExtras();
                    String sys = bundle.getString("sys");
                    String dia = bundle.getString("dia");
                    String pul = bundle.getString("pul");
                    mPressureHET.setText(sys);
                    mPressureLET.setText(dia);
                    mPulseRateET.setText(pul);
                    mEntity.setPressureH(CommonUtil.strToFloat(sys));
                    mEntity.setPressureL(CommonUtil.strToFloat(dia));
                    break;
                case REQUEST_FOR_SELECT_PHOTO:
                    // Only the first returned path is used, since the picker allows one image.
                    List<String> paths = Matisse.obtainPathResult(data);
                    final File file = new File(paths.get(0));
                    LogUtil.error(file.length() + "");
                    // Compresses the image into CommonUtil's Luban folder, with a threshold of 100
                    // passed to ignoreBy. The compression finishes later in the listener, so the
                    // slot is filled after this method returns.
                    Luban.with(EditDiabetesOffLineFollowUpActivity.this)
                            .load(paths.get(0))
                            .ignoreBy(100)
                            .setTargetDir(CommonUtil.getLubanPath())
                            .filter(new CompressionPredicate() {
                                @Override
                                public boolean apply(String path) {
                                    // Empty paths and GIF files are excluded from compression by
                                    // this predicate.
                                    return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                                }
                            })
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {

                                }

                                @Override
                                public void onSuccess(File file1) {
                                    LogUtil.error(file1.length() + "");
                                    // Stores the compressed file in the slot chosen when the photo
                                    // view was tapped, then redraws both thumbnails.
                                    photoList.set(curPhoto, file1.getAbsolutePath());
                                    fillUserPhoto();
                                }

                                // A failed compression leaves the slot unchanged and shows nothing
                                // to the user.
                                @Override
                                public void onError(Throwable e) {

                                }
                            }).launch();
                    break;
                // Returning from the location settings screen retries whichever measurement set
                // gpsFor.
                case REQUEST_FOR_GPS_PERMISSION:
                    if(gpsFor == 0) {
                        testBloodPressure();
                    }
                    else {
                        testBloodGlu();
                    }
                    break;
            }
        }
    }

    /**
     * Loads a thumbnail for each non-empty slot; an empty slot leaves its image view as it was.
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
     * Copies the chosen person into the record and the name label; the person's name also becomes
     * the resident signature.
     */
    private void fillUserData(GUserEntity userEntity) {
        mUserNameTV.setText(userEntity.getName() + "(" + userEntity.getCardId() + ")");

        mEntity.setPersonalid(userEntity.getUserNo());
        mEntity.setCardid(userEntity.getCardId());
        mEntity.setPersonalBirth(userEntity.getBirth());
        mEntity.setPersonalName(userEntity.getName());
        mEntity.setResidentSignature(userEntity.getName());
        mEntity.setPersonalSex(userEntity.getSex());
    }

    /**
     * Receives the glucose value from the device screen on the main thread. An empty value is
     * ignored, and any other value fills the field and the record.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GlycemicEvent event) {
        LogUtil.error(event.getBloodSugar() + "");
        String bloodSugar = event.getBloodSugar();
        if (!TextUtils.isEmpty(bloodSugar)) {
            mFbgET.setText(bloodSugar);
            mEntity.setFbg(CommonUtil.strToFloat(bloodSugar));
        }
    }

    /**
     * Layout that the base activity inflates; it must contain every view bound above.
     */
    @Override
    protected int getContentView() {
        return R.layout.activity_diabetes_offline_followup;
    }
}
