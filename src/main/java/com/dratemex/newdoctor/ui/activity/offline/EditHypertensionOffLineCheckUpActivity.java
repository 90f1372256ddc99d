/*
 * Edits one stored offline hypertension follow-up record. initView loads the
 * HdDiseaseManageHypertension row named by the OfflineEntity in the intent. initData builds the
 * section catalog, and after a short delay fillData copies the record into the form. Radio-group
 * listeners then write choices straight into the shared mEntity, while text fields are read only
 * on save. Save runs doCheckWithdraw when a withdraw reason is chosen, or doCheck otherwise; both
 * repoint the OfflineEntity, post UpdateDataEvent and close the screen.
 */
package com.dratemex.newdoctor.ui.activity.offline;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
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
import com.dratemex.newdoctor.BaseApp;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.db.HdDiseaseManageHypertensionDao;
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

import io.reactivex.annotations.NonNull;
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
 * Between initView and onDestroy the activity is also an EventBus subscriber, so ScrollViewEvent
 * posts can move the form to a chosen section while the screen is alive.
 */
public class EditHypertensionOffLineCheckUpActivity extends BaseActivity {

    /**
     * Request codes passed to startActivityForResult. onActivityResult acts on them only when
     * resultCode is RESULT_OK, so a cancelled measurement, signature or photo pick leaves the form
     * and mEntity exactly as they were.
     */
    public static final int REQUEST_FOR_BLOOD_PRESURE = 103;
    public static final int REQUEST_FOR_SELECT_PHOTO = 104;
    private static final int REQUEST_FOR_SELECT_USER = 101;
    private static final int REQUEST_FOR_SIGN = 102;

    @BindView(R.id.mAddAdjustDrugTV)
    TextView mAddAdjustDrugTV;
    @BindView(R.id.mAddDrugTV)
    TextView mAddDrugTV;
    @BindView(R.id.mAdjustPharmacyListLayout)
    LinearLayout mAdjustPharmacyListLayout;
    @BindView(R.id.mAvoirdupoisET)
    EditText mAvoirdupoisET;
    @BindView(R.id.mBirthdayTV)
    TextView mBirthdayTV;
    @BindView(R.id.mCardIdTV)
    TextView mCardIdTV;
    /**
     * Created in initData with seven entries. Its indexes 0 to 6 must stay in the same order as
     * the section layouts used by the scroll listener in initView and by onMessageEvent, or the
     * highlight and the jump targets drift apart.
     */
    DiabetesCatalogAdapter mCatalogAdapter;
    @BindView(R.id.mCatalogListView)
    ListView mCatalogListView;
    @BindView(R.id.mCompianceRG)
    RadioGroup mCompianceRG;
    @BindView(R.id.mDependenceRG)
    RadioGroup mDependenceRG;
    @BindView(R.id.mDrinkET)
    EditText mDrinkET;
    @BindView(R.id.mDrinkRG)
    RadioGroup mDrinkRG;
    @BindView(R.id.mEffectsStateET)
    EditText mEffectsStateET;
    @BindView(R.id.mGoAuthLayout)
    RelativeLayout mGoAuthLayout;
    @BindView(R.id.mHpcET)
    EditText mHpcET;
    @BindView(R.id.mItemAssitLayout)
    LinearLayout mItemAssitLayout;
    @BindView(R.id.mItemBiaotouLayout)
    LinearLayout mItemBiaotouLayout;
    @BindView(R.id.mItemBiaoweiLayout)
    LinearLayout mItemBiaoweiLayout;
    @BindView(R.id.mItemDrugLayout)
    LinearLayout mItemDrugLayout;
    @BindView(R.id.mItemLifestyleLayout)
    LinearLayout mItemLifestyleLayout;
    @BindView(R.id.mItemSignLayout)
    LinearLayout mItemSignLayout;
    @BindView(R.id.mItemSymptomLayout)
    LinearLayout mItemSymptomLayout;
    @BindView(R.id.mItemWithdrawLayout)
    LinearLayout mItemWithdrawLayout;
    @BindView(R.id.mLinkManET)
    EditText mLinkManET;
    @BindView(R.id.mLinkPhoneET)
    EditText mLinkPhoneET;
    @BindView(R.id.mMentalityRG)
    RadioGroup mMentalityRG;
    @BindView(R.id.mNameTV)
    TextView mNameTV;
    @BindView(R.id.mNextManagementMeasuresRG)
    RadioGroup mNextManagementMeasuresRG;
    @BindView(R.id.mNextVisitDateTV)
    TextView mNextVisitDateTV;
    @BindView(R.id.mNoSymptomTV)
    TextView mNoSymptomTV;
    @BindView(R.id.mOtherPositiveET)
    EditText mOtherPositiveET;
    @BindView(R.id.mOtherSymptomET)
    EditText mOtherSymptomET;
    @BindView(R.id.mOtherSymptomTV)
    TextView mOtherSymptomTV;
    @BindView(R.id.mPatientSignIV)
    ImageView mPatientSignIV;
    @BindView(R.id.mPharmacyListLayout)
    LinearLayout mPharmacyListLayout;
    @BindView(R.id.mPhoto1IV)
    ImageView mPhoto1IV;
    @BindView(R.id.mPhoto2IV)
    ImageView mPhoto2IV;
    /**
     * The visibility of this block doubles as the switch for photo handling. fillData shows stored
     * photos and doCheck requires two photos only while it is VISIBLE; setListenerForBiaowei sets
     * it from the organisation config.
     */
    @BindView(R.id.mPhotoLayout)
    LinearLayout mPhotoLayout;
    /**
     * mPressureHET receives the "sys" extra and mPressureLET the "dia" extra from the measurement
     * screen. setListenerForSign decides whether a user may also type into them.
     */
    @BindView(R.id.mPressureHET)
    EditText mPressureHET;
    @BindView(R.id.mPressureLET)
    EditText mPressureLET;
    @BindView(R.id.mPulseRateET)
    EditText mPulseRateET;
    @BindView(R.id.mRemarksET)
    EditText mRemarksET;
    @BindView(R.id.mRollInRegionET)
    EditText mRollInRegionET;
    @BindView(R.id.mRolloutLayout)
    LinearLayout mRolloutLayout;
    @BindView(R.id.mRolloutRG)
    RadioGroup mRolloutRG;
    @BindView(R.id.mRolloutResultRG)
    RadioGroup mRolloutResultRG;
    @BindView(R.id.mSaltRG)
    RadioGroup mSaltRG;
    @BindView(R.id.mScrollContentLayout)
    LinearLayout mScrollContentLayout;
    @BindView(R.id.mScrollView)
    CustomScrollView mScrollView;
    @BindView(R.id.mSelectUserLayout)
    RelativeLayout mSelectUserLayout;
    @BindView(R.id.mSexTV)
    TextView mSexTV;
    @BindView(R.id.mSideEffectsRG)
    RadioGroup mSideEffectsRG;
    @BindView(R.id.mSmokeET)
    EditText mSmokeET;
    @BindView(R.id.mSmokeRG)
    RadioGroup mSmokeRG;
    @BindView(R.id.mStatureET)
    EditText mStatureET;
    @BindView(R.id.mSubCheckET)
    EditText mSubCheckET;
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
    @BindView(R.id.mTargetAvoirdupoisET)
    EditText mTargetAvoirdupoisET;
    @BindView(R.id.mTargetDrinkET)
    EditText mTargetDrinkET;
    @BindView(R.id.mTargetSaltRG)
    RadioGroup mTargetSaltRG;
    @BindView(R.id.mTargetSmokeET)
    EditText mTargetSmokeET;
    @BindView(R.id.mTargetTrainingET)
    EditText mTargetTrainingET;
    @BindView(R.id.mTargetTrainingMinET)
    EditText mTargetTrainingMinET;
    @BindView(R.id.mTestBloodPressureBtn)
    Button mTestBloodPressureBtn;
    @BindView(R.id.mTitleBarView)
    TitleBarView mTitleBarView;
    @BindView(R.id.mTrainingET)
    EditText mTrainingET;
    @BindView(R.id.mTrainingMinET)
    EditText mTrainingMinET;
    @BindView(R.id.mUserDetailLayout)
    LinearLayout mUserDetailLayout;
    @BindView(R.id.mUserNameTV)
    TextView mUserNameTV;
    @BindView(R.id.mVisitDateTV)
    TextView mVisitDateTV;
    /**
     * mVisitType1RG holds codes 1 and 2, and mVisitType2RG holds codes 3 and 4. visitTypeListener
     * makes the two groups act as one four-way choice.
     */
    @BindView(R.id.mVisitType1RG)
    RadioGroup mVisitType1RG;
    @BindView(R.id.mVisitType2RG)
    RadioGroup mVisitType2RG;
    @BindView(R.id.mVisitWayRG)
    RadioGroup mVisitWayRG;
    @BindView(R.id.mWithdrawNextVisitDateTV)
    TextView mWithdrawNextVisitDateTV;
    /**
     * Spinner position 0 means no withdrawal. Any other position switches the whole screen into
     * withdraw mode through the listener set in fillData.
     */
    @BindView(R.id.mWithdrawSP)
    Spinner mWithdrawSP;
    @BindView(R.id.mWithdrawVisitDateTV)
    TextView mWithdrawVisitDateTV;
    @BindView(R.id.mWithdrawVisitWayRG)
    RadioGroup mWithdrawVisitWayRG;


    /**
     * The record being edited, shared by every listener and both save paths. doCheck clears its id
     * before inserting, so after a follow-up save it refers to the newly created row.
     */
    private HdDiseaseManageHypertension mEntity;
    /**
     * Queue entry passed in as the "entity" parcelable. Its otherId names the record to load, and
     * both save paths point it at the saved record before updating it.
     */
    private OfflineEntity mOfflineEntity;

    @Override
    protected int getContentView() {
        return R.layout.activity_hypertension_offline_checkup;
    }

    /**
     * Set in initView and used by fillData, addDrug and addAdjustDrug to inflate drug rows. It
     * must be assigned before any of those run.
     */
    private LayoutInflater mInflater;
    /**
     * Photo slot, 0 or 1, chosen by the last tap on mPhoto1IV or mPhoto2IV. It is read only when
     * compression finishes in onActivityResult.
     */
    private int curPhoto = 0;
    /**
     * After initView this holds at least two entries. An empty string marks a slot with no photo
     * yet, which fillUserPhoto skips and doCheck rejects.
     */
    private List<String> photoList = new ArrayList<>();
    /**
     * Sets up the title bar, scroll tracking and record lookup, then attaches every section's
     * listeners. fillData relies on this order, because it runs later and its check() calls go
     * through these listeners.
     */
    @Override
    protected void initView(){
        // Balanced by the unregister in onDestroy. Even the early finish() below still reaches
        // onDestroy, so the registration never leaks.
        EventBus.getDefault().register(this);
        mTitleBarView.setTitleBar(true, true, false, "编辑高血压患者随访", 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, null);
        // The save handler reads the withdraw flag at tap time. It runs doCheckWithdraw in
        // withdraw mode and doCheck otherwise, so switching the spinner before saving changes
        // which path runs.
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
        // The patient row reacts to clicks with no action, and the detail block is hidden. The
        // patient shown therefore comes only from the stored record, and onActivityResult's user
        // branch is not reached from this screen's own taps.
        RxView.clicks(mSelectUserLayout).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
            }
        });
        mUserDetailLayout.setVisibility(View.GONE);
        // Highlights the catalog entry of the first section, in top-to-bottom order, that
        // CommonUtil.getIsVisable reports as visible. In withdraw mode the catalog is hidden, so
        // the listener returns at once. When no section matches, the previous highlight stays.
        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (withdraw) {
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
        // getExtras() must be non-null and hold the "entity" parcelable. The query matches the
        // primary key against otherId, and unique() yields null when no row has that id.
        mOfflineEntity = getIntent().getExtras().getParcelable("entity");
        mEntity = BaseApp.mApp.getDaoSession().getHdDiseaseManageHypertensionDao().queryBuilder().where(HdDiseaseManageHypertensionDao.Properties.Id.eq(mOfflineEntity.getOtherId())).unique();
        // When the record is missing, the user gets a toast and the screen closes before any
        // listener that dereferences mEntity is attached.
        if(null==mEntity){
            ToastUtil.showCenterToast("找不到该数据");
            finish();
            return;
        }
        // Keeps the key of the row as loaded. doCheck nulls mEntity's id before inserting, so this
        // field is the only place the original key survives.
        oldId = mEntity.getId();
        // Copies the stored photos into a new list, so slot edits stay off the entity until
        // doCheck calls setPhotos. The list is then padded to at least two slots; for example, one
        // stored path gives [path, ""] and none gives ["", ""].
        photoList = mEntity.getPhotos() == null ? new ArrayList<String>() : new ArrayList<>(mEntity.getPhotos());
        while (photoList.size() < 2) {
            photoList.add("");
        }
        // Listeners are attached here, before the delayed fillData. Restoring radio states there
        // therefore fires them, and that updates mEntity plus the smoke, drink and rollout flags
        // just as a user tap would.
        setListenerForWithdraw();
        setListenerForBiaotou();
        setListenerForSymptom();
        setListenerForSign();
        setListenerForLifestyle();
        setListenerForDrug();
        setListenerForBiaowei();

    }

    /**
     * Fills the withdraw spinner and the section catalog, then schedules fillData.
     */
    @Override
    protected void initData() {
        // Spinner items come from R.array.withdraw_array. KeyValueUtil.getWithdrawKey has to
        // return indexes in this array's order for fillData's setSelection to restore the right
        // reason.
        mWithdrawSP.setAdapter(new WithdrawAdapter(EditHypertensionOffLineCheckUpActivity.this, getResources().getStringArray(R.array.withdraw_array)));
        List<DiabetesCatalogEntity> catalogEntities = new ArrayList<>();
        // Catalog order: header, symptoms, signs, lifestyle, auxiliary checks, drugs and
        // reactions, footer. Only the first entry starts selected, matching a form scrolled to the
        // top.
        catalogEntities.add(new DiabetesCatalogEntity("表头", true));
        catalogEntities.add(new DiabetesCatalogEntity("症状", false));
        catalogEntities.add(new DiabetesCatalogEntity("体征", false));
        catalogEntities.add(new DiabetesCatalogEntity("生活方式", false));
        catalogEntities.add(new DiabetesCatalogEntity("辅助检查", false));
        catalogEntities.add(new DiabetesCatalogEntity("药物及反应", false));
        catalogEntities.add(new DiabetesCatalogEntity("表尾", false));
        mCatalogAdapter = new DiabetesCatalogAdapter(EditHypertensionOffLineCheckUpActivity.this, catalogEntities);
        mCatalogListView.setAdapter(mCatalogAdapter);
        // Runs fillData once, 300 ms later, on the thread that created this Handler. Until then
        // the form shows the layout's defaults.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                fillData();
            }
        }, 300);
    }
    /**
     * Copies mEntity into the form. The withdraw fields are always filled; the seven follow-up
     * sections are filled only when the record carries no withdraw reason.
     */
    private void fillData() {
        // Repeats the initView guard, because this method runs from a delayed callback and must
        // not touch a missing record.
        if (null==mEntity) {
            ToastUtil.showCenterToast("找不到该数据");
            finish();
            return;
        }
        // Registered before setSelection below, so restoring the saved reason goes through the
        // same path as a user choice. Position 0 clears the reason; any other position stores the
        // spinner text. Either way changeWithdraw then updates the layout.
        mWithdrawSP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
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
        //判断是在作脱落还是随访
        if (!CommonUtil.isEmpty(mEntity.getWithdrawReason())) {
            // A stored reason puts the screen in withdraw mode before the sections are filled. The
            // follow-up block below is then skipped entirely, and only the withdraw fields are
            // restored.
            withdraw = true;
        }
        changeWithdraw();
        //基本信息
        mUserNameTV.setText(mEntity.getPersonalName() + "(" + mEntity.getCardid() + ")");
        // getWithdrawKey turns the stored reason text back into a spinner index. The resulting
        // onItemSelected callback sets withdraw again from that index.
        mWithdrawSP.setSelection(KeyValueUtil.getWithdrawKey(mEntity.getWithdrawReason()));
        mWithdrawVisitDateTV.setText(mEntity.getVisitDate());
        mWithdrawNextVisitDateTV.setText(mEntity.getNextVisitDate());
        // The visit way is stored as the text KeyValueUtil.getVisitWay(n) returns, and it is
        // matched back to radio button n. A value matching none of the three leaves the group
        // unchecked. getVisitWay() must be non-null here.
        if (mEntity.getVisitWay().equals(KeyValueUtil.getVisitWay(1))) {
            mWithdrawVisitWayRG.check(R.id.mWithdrawVisitWay1RB);
        } else if (mEntity.getVisitWay().equals(KeyValueUtil.getVisitWay(2))) {
            mWithdrawVisitWayRG.check(R.id.mWithdrawVisitWay2RB);
        } else if (mEntity.getVisitWay().equals(KeyValueUtil.getVisitWay(3))) {
            mWithdrawVisitWayRG.check(R.id.mWithdrawVisitWay3RB);
        }
        // Follow-up mode only. Each check() below also fires the listener attached in initView,
        // which writes the same value back into mEntity.
        if (!withdraw) {
            //表头
            mVisitDateTV.setText(mEntity.getVisitDate());
            if (mEntity.getVisitWay().equals(KeyValueUtil.getVisitWay(1))) {
                mVisitWayRG.check(R.id.mVisitWay1RB);
            } else if (mEntity.getVisitWay().equals(KeyValueUtil.getVisitWay(2))) {
                mVisitWayRG.check(R.id.mVisitWay2RB);
            } else if (mEntity.getVisitWay().equals(KeyValueUtil.getVisitWay(3))) {
                mVisitWayRG.check(R.id.mVisitWay3RB);
            }
            //症状
            if (mEntity.getCurSymptom().contains(KeyValueUtil.getSymptom(0))) {
                mNoSymptomTV.setSelected(true);
            } else {
                mNoSymptomTV.setSelected(false);
            }
            // curSymptom is a comma-joined list of KeyValueUtil.getSymptom labels, so each chip is
            // restored with a substring test. For example, ",A,C" selects the chips labelled A and
            // C and leaves the rest as they were.
            if (mEntity.getCurSymptom().contains(KeyValueUtil.getSymptom(1))) {
                mSymptom1TV.setSelected(true);
            }
            if (mEntity.getCurSymptom().contains(KeyValueUtil.getSymptom(2))) {
                mSymptom2TV.setSelected(true);
            }
            if (mEntity.getCurSymptom().contains(KeyValueUtil.getSymptom(3))) {
                mSymptom3TV.setSelected(true);
            }
            if (mEntity.getCurSymptom().contains(KeyValueUtil.getSymptom(4))) {
                mSymptom4TV.setSelected(true);
            }
            if (mEntity.getCurSymptom().contains(KeyValueUtil.getSymptom(5))) {
                mSymptom5TV.setSelected(true);
            }
            if (mEntity.getCurSymptom().contains(KeyValueUtil.getSymptom(6))) {
                mSymptom6TV.setSelected(true);
            }
            if (mEntity.getCurSymptom().contains(KeyValueUtil.getSymptom(7))) {
                mSymptom7TV.setSelected(true);
            }
            if (mEntity.getCurSymptom().contains(KeyValueUtil.getSymptom(8))) {
                mSymptom8TV.setSelected(true);
            }
            // The "other" chip also reveals the free-text field and restores its stored text.
            if (mEntity.getCurSymptom().contains(KeyValueUtil.getSymptom(-1))) {
                mOtherSymptomTV.setSelected(true);
                mOtherSymptomET.setVisibility(View.VISIBLE);
                mOtherSymptomET.setText(mEntity.getOtherSymptom());
            }
            //体征
            CommonUtil.fillFloat(mPressureHET, mEntity.getPressureH());
            // The fill helpers put the stored numbers and text into the fields. The pressure and
            // pulse fields show the stored reading even when setListenerForSign has made them
            // read-only.
            CommonUtil.fillFloat(mPressureLET, mEntity.getPressureL());
            CommonUtil.fillFloat(mPulseRateET, mEntity.getPulseRate());
            CommonUtil.fillFloat(mStatureET, mEntity.getStature());
            CommonUtil.fillFloat(mAvoirdupoisET, mEntity.getAvoirdupois());
            CommonUtil.fillFloat(mTargetAvoirdupoisET, mEntity.getTargetAvoirdupois());
            CommonUtil.fillString(mOtherPositiveET, mEntity.getOtherPositive());
            //生活方式
            if (CommonUtil.isEmpty(mEntity.getSmoke() + "") || mEntity.getSmoke().shortValue() == 0) {
                mSmokeRG.check(R.id.mSmoke2RB);
            } else {
                mSmokeRG.check(R.id.mSmoke1RB);
            }
            // Checking mSmoke2RB or mSmoke1RB above has already fired the lifestyle listener. That
            // listener set the smoke flag and enabled or disabled these two fields.
            CommonUtil.fillShort(mSmokeET, mEntity.getSmoke());
            CommonUtil.fillShort(mTargetSmokeET, mEntity.getTargetSmoke());
            // Same rule as smoking: an empty or zero amount selects "no", and anything else
            // selects "yes", which enables the amount fields through the listener.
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
            // Salt, target salt, mentality and compliance are stored as codes "1" to "3" and map
            // to radio buttons 1 to 3. Any other value leaves the group unchecked, and these
            // getters must be non-null.
            if (mEntity.getSalt().equals("1")) {
                mSaltRG.check(R.id.mSalt1RB);
            } else if (mEntity.getSalt().equals("2")) {
                mSaltRG.check(R.id.mSalt2RB);
            } else if (mEntity.getSalt().equals("3")) {
                mSaltRG.check(R.id.mSalt3RB);
            }
            if (mEntity.getTargetSalt().equals("1")) {
                mTargetSaltRG.check(R.id.mTargetSalt1RB);
            } else if (mEntity.getTargetSalt().equals("2")) {
                mTargetSaltRG.check(R.id.mTargetSalt2RB);
            } else if (mEntity.getTargetSalt().equals("3")) {
                mTargetSaltRG.check(R.id.mTargetSalt3RB);
            }
            if (mEntity.getMentality().equals("1")) {
                mMentalityRG.check(R.id.mMentality1RB);
            } else if (mEntity.getMentality().equals("2")) {
                mMentalityRG.check(R.id.mMentality2RB);
            } else if (mEntity.getMentality().equals("3")) {
                mMentalityRG.check(R.id.mMentality3RB);
            }
            if (mEntity.getCompiance().equals("1")) {
                mCompianceRG.check(R.id.mCompiance1RB);
            } else if (mEntity.getCompiance().equals("2")) {
                mCompianceRG.check(R.id.mCompiance2RB);
            } else if (mEntity.getCompiance().equals("3")) {
                mCompianceRG.check(R.id.mCompiance3RB);
            }
            //辅助检查
            CommonUtil.fillString(mSubCheckET, mEntity.getSubCheck());

            //药物及反应
            mEntity.__setDaoSession(BaseApp.mApp.getDaoSession());
            // With the DAO session attached just before this, greenDAO's relation getters
            // getPharmacyList, getAdjustPharmacyList and getRollout can load their related rows.
            // The full record is also logged as JSON.
            LogUtil.error(JSON.toJSONString(mEntity));
            // Each stored drug becomes an inflated row in mPharmacyListLayout. The rows keep no
            // link to their database records; doCheck later reads these views back to create fresh
            // drug rows.
            if (null != mEntity.getPharmacyList() && mEntity.getPharmacyList().size() > 0) {
                mPharmacyListLayout.setVisibility(View.VISIBLE);
                for (int i = 0; i < mEntity.getPharmacyList().size(); i++) {

                    final HdPersonalPharmacy entity = (HdPersonalPharmacy) mEntity.getPharmacyList().get(i);
                    final View mItemView = mInflater.inflate(R.layout.item_hypertension_offline_add_drug, null);
                    TextView mDeleteDrugTV = (TextView) mItemView.findViewById(R.id.mDeleteDrugTV);
                    EditText mDrugNameET = (EditText) mItemView.findViewById(R.id.mDrugNameET);
                    Spinner mRecipeOrgSP = (Spinner) mItemView.findViewById(R.id.mRecipeOrgSP);
                    EditText mUsageET = (EditText) mItemView.findViewById(R.id.mUsageET);
                    EditText mDosageET = (EditText) mItemView.findViewById(R.id.mDosageET);
                    Spinner mDosageUnitSP = (Spinner) mItemView.findViewById(R.id.mDosageUnitSP);
                    mDrugNameET.setText(entity.getDrugName());
                    mUsageET.setText(entity.getUsage());
                    mDosageET.setText(entity.getDosage());
                    // Recipe organisation and dosage unit are stored as text. The KeyValueUtil key
                    // functions turn that text into spinner positions.
                    mRecipeOrgSP.setSelection(KeyValueUtil.getRecipeOrgKey(entity.getRecipeOrg()));
                    mDosageUnitSP.setSelection(KeyValueUtil.getDosageUnitKey(entity.getDosageUnit()));
                    //移除项
                    RxView.clicks(mDeleteDrugTV).subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // Deleting removes only the view. doCheck saves from the layout's
                            // children, so a removed row is simply not written again.
                            mPharmacyListLayout.removeView(mItemView);
                        }
                    });
                    mPharmacyListLayout.addView(mItemView);
                }
            }
            // Dependence uses the same "1" to "3" code scheme as the lifestyle groups.
            if (mEntity.getDependence().equals("1")) {
                mDependenceRG.check(R.id.mDependence1RB);
            } else if (mEntity.getDependence().equals("2")) {
                mDependenceRG.check(R.id.mDependence2RB);
            } else if (mEntity.getDependence().equals("3")) {
                mDependenceRG.check(R.id.mDependence3RB);
            }
            // Only code "2" restores the description text. The radio listener shows the
            // description field for "2" and hides it for "1".
            if (mEntity.getSideEffects().equals("1")) {
                mSideEffectsRG.check(R.id.mSideEffects1RB);
            } else if (mEntity.getSideEffects().equals("2")) {
                mSideEffectsRG.check(R.id.mSideEffects2RB);
                CommonUtil.fillString(mEffectsStateET, mEntity.getEffectsState());
            }

            // Same as the regular drug list, but fed from the Ad-prefixed getters and placed in
            // mAdjustPharmacyListLayout, whose rows doCheck saves as HdPersonalAdjustPharmacy.
            if (null != mEntity.getAdjustPharmacyList() && mEntity.getAdjustPharmacyList().size() > 0) {
                mAdjustPharmacyListLayout.setVisibility(View.VISIBLE);
                for (int i = 0; i < mEntity.getAdjustPharmacyList().size(); i++) {
                    final HdPersonalAdjustPharmacy entity = (HdPersonalAdjustPharmacy) mEntity.getAdjustPharmacyList().get(i);
                    final View mItemView = mInflater.inflate(R.layout.item_hypertension_offline_add_drug, null);
                    TextView mDeleteDrugTV = (TextView) mItemView.findViewById(R.id.mDeleteDrugTV);
                    EditText mDrugNameET = (EditText) mItemView.findViewById(R.id.mDrugNameET);
                    Spinner mRecipeOrgSP = (Spinner) mItemView.findViewById(R.id.mRecipeOrgSP);
                    EditText mUsageET = (EditText) mItemView.findViewById(R.id.mUsageET);
                    EditText mDosageET = (EditText) mItemView.findViewById(R.id.mDosageET);
                    Spinner mDosageUnitSP = (Spinner) mItemView.findViewById(R.id.mDosageUnitSP);
                    mDrugNameET.setText(entity.getAdDrugName());
                    mUsageET.setText(entity.getAdUsage());
                    mDosageET.setText(entity.getAdDosage());
                    mRecipeOrgSP.setSelection(KeyValueUtil.getRecipeOrgKey(entity.getAdRecipeOrg()));
                    mDosageUnitSP.setSelection(KeyValueUtil.getDosageUnitKey(entity.getAdDosageUnit()));
                    //移除项
                    RxView.clicks(mDeleteDrugTV).subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            mAdjustPharmacyListLayout.removeView(mItemView);
                        }
                    });
                    mAdjustPharmacyListLayout.addView(mItemView);
                }
            }

            //标尾
            if (mEntity.getVisitType().equals("1")) {
                // Codes 1 and 2 belong to the first radio group, and 3 and 4 to the second.
                // Checking one fires visitTypeListener, which clears the other group.
                mVisitType1RG.check(R.id.mVisitType1RB);
            } else if (mEntity.getVisitType().equals("2")) {
                mVisitType1RG.check(R.id.mVisitType2RB);
            } else if (mEntity.getVisitType().equals("3")) {
                mVisitType2RG.check(R.id.mVisitType3RB);
            } else if (mEntity.getVisitType().equals("4")) {
                mVisitType2RG.check(R.id.mVisitType4RB);
            }
            // The next-management measure is stored as the text of
            // KeyValueUtil.getNextManagementMeasures(n) and restored to button n. Unknown text
            // leaves the group unchecked.
            if (mEntity.getNextManagementMeasures().equals(KeyValueUtil.getNextManagementMeasures(1))) {
                mNextManagementMeasuresRG.check(R.id.mNextManagementMeasures1RB);
            } else if (mEntity.getNextManagementMeasures().equals(KeyValueUtil.getNextManagementMeasures(2))) {
                mNextManagementMeasuresRG.check(R.id.mNextManagementMeasures2RB);
            } else if (mEntity.getNextManagementMeasures().equals(KeyValueUtil.getNextManagementMeasures(3))) {
                mNextManagementMeasuresRG.check(R.id.mNextManagementMeasures3RB);
            } else if (mEntity.getNextManagementMeasures().equals(KeyValueUtil.getNextManagementMeasures(4))) {
                mNextManagementMeasuresRG.check(R.id.mNextManagementMeasures4RB);
            }
            // A referral counts as present only when a rollout row exists and its region is
            // non-empty. Checking mRollout2RB fires its listener, which shows the block, sets
            // rollout and scrolls down; the scrollTo at the end of this method undoes that scroll.
            if (null != mEntity.getRollout() && !TextUtils.isEmpty(mEntity.getRollout().getRollInRegion())) {
                mRolloutRG.check(R.id.mRollout2RB);
                mRolloutLayout.setVisibility(View.VISIBLE);
                HdPersonalRollOut rollOut = mEntity.getRollout();
                CommonUtil.fillString(mHpcET, rollOut.getHpc());
                CommonUtil.fillString(mRollInRegionET, rollOut.getRollInRegion());
                CommonUtil.fillString(mLinkManET, rollOut.getLinkMan());
                CommonUtil.fillString(mLinkPhoneET, rollOut.getLinkPhone());
                // The success button is checked only when the stored result equals label 1. Any
                // other value, including null-safe non-matches, selects the failure button.
                if (rollOut.getRolloutResult().equals(KeyValueUtil.getRolloutResult(1))) {
                    mRolloutResultRG.check(R.id.mRolloutResult1RB);
                } else {
                    mRolloutResultRG.check(R.id.mRolloutResult2RB);
                }
            } else {
                mRolloutRG.check(R.id.mRollout1RB);
            }
            mNextVisitDateTV.setText(mEntity.getNextVisitDate());
            // The signature is stored as a path or URL that Glide loads into the preview. With no
            // signature, the image view keeps its layout default.
            if (!CommonUtil.isEmpty(mEntity.getSignature())) {
                Glide.with(this).load(mEntity.getSignature()).into(mPatientSignIV);
            }
            CommonUtil.fillString(mRemarksET, mEntity.getRemarks());
            // Photos are shown only when the photo block is visible; setListenerForBiaowei already
            // set that visibility during initView.
            if (mPhotoLayout.getVisibility() == View.VISIBLE) fillUserPhoto();
        }
        // Returns to the top after restoring, including after the referral listener's scroll.
        mScrollView.scrollTo(0, 0);

    }

    /**
     * Set in initView from the loaded record. Neither save path writes to it.
     */
    private Long oldId = 0l;
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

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
     * True while the screen is in withdraw mode. fillData and the spinner listener set it; the
     * save button and the scroll listener read it.
     */
    private boolean withdraw = false;
    /**
     * Mirrors the "yes" choice of the smoking group. doCheck reads the amount fields only while
     * this is true.
     */
    private boolean smoke = false;
    /**
     * Mirrors the "yes" choice of the drinking group, with the same role in doCheck as smoke.
     */
    private boolean drink = false;
    //切换脱落与随访界面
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
     * Saves a withdraw record. Checks run in order and stop at the first failure with a toast. The
     * patient id and visit way come from mEntity, and the dates come from the withdraw text views.
     */
    private void doCheckWithdraw() {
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
        // Both dates are copied into mEntity before the next-date check. A failed check therefore
        // still leaves them on the in-memory record, but nothing is stored until a later save
        // succeeds.
        mEntity.setVisitDate(mWithdrawVisitDateTV.getText().toString().trim());
        mEntity.setNextVisitDate(mWithdrawNextVisitDateTV.getText().toString().trim());
        if (TextUtils.isEmpty(mWithdrawNextVisitDateTV.getText().toString().trim())) {
            ToastUtil.showCenterToast("请选择下次随访日期");
            return;
        }

        // The inputting doctor, creator and creating organisation are taken from the current
        // organisation info on every save. Those fields are overwritten even when the record was
        // created by someone else.
        OrganEntity organEntity = ConfigUtil.getInstance().getOrganInfo();
        mEntity.setInputMan(organEntity.getDoctorUserId());
        mEntity.setCreateorg(organEntity.getOrganCode());
        mEntity.setCreater(organEntity.getDoctorUserId());
        // Withdraw records are stored without photos.
        mEntity.setPhotos(null);
        // The loaded id is still set, so insertOrReplace overwrites the existing row instead of
        // adding a new one.
        BaseApp.mApp.getDaoSession().getHdDiseaseManageHypertensionDao().insertOrReplace(mEntity);
        // The queue entry keeps its own key and is rewritten with status 0, type 0 and the patient
        // details. greenDAO's update needs that key to match an existing row.
        mOfflineEntity.setOtherId(mEntity.getId());
        mOfflineEntity.setStatus(0);
        mOfflineEntity.setType(0);
        mOfflineEntity.setCardid(mEntity.getCardid());
        mOfflineEntity.setPersonalBirth(mEntity.getPersonalBirth());
        mOfflineEntity.setPersonalName(mEntity.getPersonalName());
        mOfflineEntity.setPersonalSex(mEntity.getPersonalSex());
        mOfflineEntity.setDoctorId(ConfigUtil.getInstance().getDoctorId());
        BaseApp.mApp.getDaoSession().getOfflineEntityDao().update(mOfflineEntity);
        // Notifies EventBus subscribers that stored data changed, then confirms and closes.
        EventBus.getDefault().post(new UpdateDataEvent());
        ToastUtil.showCenterToast("保存成功");
        finish();
    }

    /**
     * True while the referral "yes" button is checked. It decides whether doCheck reads and
     * requires the referral fields.
     */
    private boolean rollout = false;
    /**
     * Matches the first result button, so a referral saved without touching the result group is
     * stored with label 1.
     */
    private boolean rolloutResults = true;//默认成功
    /**
     * Validates the follow-up form section by section and copies each passing value into mEntity
     * as it goes. The first failure shows a toast and returns, leaving earlier values on the
     * in-memory record but nothing stored. On success it inserts a new record, a referral row and
     * the drug rows, then repoints the queue entry.
     */
    private void doCheck() {
        //判断是否填完所有项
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
        // An empty curSymptom means no chip is chosen. The "no symptom" chip counts as a choice,
        // because it stores its own label.
        if (TextUtils.isEmpty(mEntity.getCurSymptom())) {
            ToastUtil.showCenterToast("请选择症状");
            return;
        }
        // When the "other" chip is chosen, its free-text field must not be blank.
        if (mEntity.getCurSymptom().contains(KeyValueUtil.getSymptom(-1))) {
            if (TextUtils.isEmpty(mOtherSymptomET.getText().toString().trim())) {
                ToastUtil.showCenterToast("请输入其他症状内容");
                return;
            }
        }
        String mPressureHET_Str = mPressureHET.getText().toString();
        String mPressureLET_Str = mPressureLET.getText().toString();
        String mPulseRateET_Str = mPulseRateET.getText().toString();

        // All three readings are required. When editing is disabled in setListenerForSign, they
        // can only come from the Bluetooth measurement result.
        if (TextUtils.isEmpty(mPressureHET_Str) || TextUtils.isEmpty(mPressureLET_Str) || TextUtils.isEmpty(mPulseRateET_Str)) {
            ToastUtil.showCenterToast("请测量血压与心率");
            return;
        }

        // The readings are parsed from the field text here. This overrides any value
        // onActivityResult stored directly, so the fields are the source of truth at save time.
        mEntity.setPressureH(CommonUtil.strToFloat(mPressureHET_Str));
        mEntity.setPressureL(CommonUtil.strToFloat(mPressureLET_Str));
        mEntity.setPulseRate(CommonUtil.strToFloat(mPulseRateET_Str));


        String mStatureET_Str = mStatureET.getText().toString().trim();
        if (TextUtils.isEmpty(mStatureET_Str)) {
            ToastUtil.showCenterToast("请输入身高");
            return;
        }
        mEntity.setStature(CommonUtil.strToFloat(mStatureET_Str));
        String mAvoirdupoisET_Str = mAvoirdupoisET.getText().toString().trim();
        if (TextUtils.isEmpty(mAvoirdupoisET_Str)) {
            ToastUtil.showCenterToast("请输入目前体重");
            return;
        }
        mEntity.setAvoirdupois(CommonUtil.strToFloat(mAvoirdupoisET_Str));

        String mTargetAvoirdupoisET_Str = mTargetAvoirdupoisET.getText().toString().trim();
        if (TextUtils.isEmpty(mTargetAvoirdupoisET_Str)) {
            ToastUtil.showCenterToast("请输入目标体重");
            return;
        }
        mEntity.setTargetAvoirdupois(CommonUtil.strToFloat(mTargetAvoirdupoisET_Str));

        // CommonUtil.getPhysique derives the body index from the weight and height strings. The
        // target value uses the target weight with the same current height.
        mEntity.setPhysique(CommonUtil.getPhysique(mAvoirdupoisET_Str,mStatureET_Str));
        mEntity.setTargetPhysique(CommonUtil.getPhysique(mTargetAvoirdupoisET_Str,mStatureET_Str));
        String mOtherPositiveET_Str = mOtherPositiveET.getText().toString().trim();
        mEntity.setOtherPositive(mOtherPositiveET_Str);
        // When smoking is "yes", both the current and target amounts are required. When it is
        // "no", both are stored as null.
        if (smoke) {
            String mSmokeET_Str = mSmokeET.getText().toString().trim();
            if (TextUtils.isEmpty(mSmokeET_Str)) {
                ToastUtil.showCenterToast("请输入目前吸烟量");
                return;
            }
            mEntity.setSmoke(CommonUtil.strToShort(mSmokeET_Str));
            String mTargetSmokeET_Str = mTargetSmokeET.getText().toString().trim();
            if (TextUtils.isEmpty(mTargetSmokeET_Str)) {
                ToastUtil.showCenterToast("请输入目标吸烟量");
                return;
            }
            mEntity.setTargetSmoke(CommonUtil.strToShort(mTargetSmokeET_Str));
        } else {
            mEntity.setSmoke(null);
            mEntity.setTargetSmoke(null);
        }
        if (drink) {
            String mDrinkET_Str = mDrinkET.getText().toString().trim();
            if (TextUtils.isEmpty(mDrinkET_Str)) {
                ToastUtil.showCenterToast("请输入目前饮酒量");
                return;
            }
            mEntity.setDrink(CommonUtil.strToFloat(mDrinkET_Str));
            String mTargetDrinkET_Str = mTargetDrinkET.getText().toString().trim();
            if (TextUtils.isEmpty(mTargetDrinkET_Str)) {
                ToastUtil.showCenterToast("请输入目标饮酒量");
                return;
            }
            mEntity.setTargetDrink(CommonUtil.strToFloat(mTargetDrinkET_Str));
        } else {
            // Drinking "no" stores 0 rather than null, unlike smoking. fillData treats both 0 and
            // empty as "no" when the record is reopened.
            mEntity.setDrink(0f);
            mEntity.setTargetDrink(0f);
        }
        String mTrainingET_Str = mTrainingET.getText().toString().trim();
        String mTrainingMinET_Str = mTrainingMinET.getText().toString().trim();
        // Current exercise needs both a description and the minutes. The target pair below follows
        // the same rule.
        if (TextUtils.isEmpty(mTrainingET_Str)||TextUtils.isEmpty(mTrainingMinET_Str)) {
            ToastUtil.showCenterToast("请输入目前运动情况");
            return;
        }
        mEntity.setTraining(mTrainingET_Str);
        mEntity.setTrainingMin(CommonUtil.strToShort(mTrainingMinET_Str));
        String mTargetTrainingET_Str = mTargetTrainingET.getText().toString().trim();
        String mTargetTrainingMinET_Str = mTargetTrainingMinET.getText().toString().trim();
        if (TextUtils.isEmpty(mTargetTrainingET_Str)||TextUtils.isEmpty(mTargetTrainingMinET_Str)) {
            ToastUtil.showCenterToast("请输入目标运动情况");
            return;
        }
        mEntity.setTargetTraining(mTargetTrainingET_Str);
        mEntity.setTargetTrainingMin(CommonUtil.strToShort(mTargetTrainingMinET_Str));
        String mSubCheckET_Str = mSubCheckET.getText().toString().trim();
        mEntity.setSubCheck(mSubCheckET_Str);

        // Only code "2" requires a description. With code "1", effectsState is left as it was
        // loaded.
        if (mEntity.getSideEffects().equals("2")) {
            String mEffectsStateET_Str = mEffectsStateET.getText().toString().trim();
            if (TextUtils.isEmpty(mEffectsStateET_Str)) {
                ToastUtil.showCenterToast("请输入具体药物不良反应");
                return;
            }
            mEntity.setEffectsState(mEffectsStateET_Str);
        }

        // As in the withdraw path, the dates reach mEntity before the next-date check runs.
        mEntity.setVisitDate(mVisitDateTV.getText().toString().trim());
        mEntity.setNextVisitDate(mNextVisitDateTV.getText().toString().trim());
        if (TextUtils.isEmpty(mNextVisitDateTV.getText().toString().trim())) {
            ToastUtil.showCenterToast("请选择下次随访日期");
            return;
        }
        String mRemarksET_Str = mRemarksET.getText().toString().trim();
        mEntity.setRemarks(mRemarksET_Str);
        OrganEntity organEntity = ConfigUtil.getInstance().getOrganInfo();
        mEntity.setInputMan(organEntity.getDoctorUserId());
        mEntity.setCreateorg(organEntity.getOrganCode());
        mEntity.setCreater(organEntity.getDoctorUserId());
        // While the photo block is shown, every slot must hold a path, and the whole list goes to
        // the entity with slot 0 first. While it is hidden, the entity keeps the photos it was
        // loaded with.
        if(mPhotoLayout.getVisibility()==View.VISIBLE){
            for (int i = 0; i < photoList.size(); i++) {
                if (TextUtils.isEmpty(photoList.get(i))) {
                    ToastUtil.showCenterToast("请补充客户照片");
                    return;
                }
            }
            mEntity.setPhotos(photoList);
        }
        //转诊情况
        Long RolloutId = System.currentTimeMillis();
        HdPersonalRollOut hdPersonalRollOut = new HdPersonalRollOut();
        if (rollout) {
            String mRollInRegionET_Str = mRollInRegionET.getText().toString().trim();
            String mHpcET_Str = mHpcET.getText().toString().trim();
            String mLinkManET_Str = mLinkManET.getText().toString().trim();
            String mLinkPhoneET_Str = mLinkPhoneET.getText().toString().trim();
            // Result label 1 when the success button is chosen, otherwise label 2. The same labels
            // are matched back in fillData.
            String mRolloutResultRB_Str = KeyValueUtil.getRolloutResult(rolloutResults ? 1 : 2);
            // Of the referral fields, only the region is required. Hospital, contact name and
            // phone may stay empty.
            if (TextUtils.isEmpty(mRollInRegionET_Str)) {
                ToastUtil.showCenterToast("转诊机构及科别为必填项");
                return;
            }
            hdPersonalRollOut.setId(RolloutId);
            hdPersonalRollOut.setHpc(mHpcET_Str);
            hdPersonalRollOut.setLinkMan(mLinkManET_Str);
            hdPersonalRollOut.setLinkPhone(mLinkPhoneET_Str);
            hdPersonalRollOut.setRollInRegion(mRollInRegionET_Str);
            hdPersonalRollOut.setRolloutResult(mRolloutResultRB_Str);
            mEntity.setRolloutId(RolloutId);
        } else {
            mEntity.setRolloutId(null);
        }
        // Clearing the id makes greenDAO's insert create a new row and write the generated key
        // back into mEntity. The drug rows and the queue entry then reference that new key; the
        // row keyed by oldId is not changed by this method.
        mEntity.setId(null);
        BaseApp.mApp.getDaoSession().getHdDiseaseManageHypertensionDao().insert(mEntity);
        BaseApp.mApp.getDaoSession().getHdPersonalRollOutDao().insert(hdPersonalRollOut);
        // Each child of the drug layout is one inflated row. The recipe organisation is stored
        // through KeyValueUtil.getRecipeOrg(position), but the dosage unit as the spinner's item
        // text, mirroring how fillData restores them. pharmacyId ties each row to the new record.
        for (int i = 0; i < mPharmacyListLayout.getChildCount(); i++) {
            View inflate = mPharmacyListLayout.getChildAt(i);
            EditText mDrugNameET = (EditText) inflate.findViewById(R.id.mDrugNameET);
            Spinner mRecipeOrgSP = (Spinner) inflate.findViewById(R.id.mRecipeOrgSP);
            EditText mUsageET = (EditText) inflate.findViewById(R.id.mUsageET);
            EditText mDosageET = (EditText) inflate.findViewById(R.id.mDosageET);
            Spinner mDosageUnitSP = (Spinner) inflate.findViewById(R.id.mDosageUnitSP);
            HdPersonalPharmacy pharmacy = new HdPersonalPharmacy();
            pharmacy.setDrugName(mDrugNameET.getText().toString().trim());
            pharmacy.setRecipeOrg(KeyValueUtil.getRecipeOrg(mRecipeOrgSP.getSelectedItemPosition()));
            pharmacy.setUsage(mUsageET.getText().toString().trim());
            pharmacy.setDosage(mDosageET.getText().toString().trim());
            pharmacy.setDosageUnit((String) mDosageUnitSP.getSelectedItem());
            pharmacy.setPharmacyId(mEntity.getId());
            BaseApp.mApp.getDaoSession().getHdPersonalPharmacyDao().insert(pharmacy);
        }
        // Adjusted drugs are saved the same way into the Ad-prefixed fields, with adPharmacyId
        // holding the new record key.
        for (int i = 0; i < mAdjustPharmacyListLayout.getChildCount(); i++) {
            View inflate = mAdjustPharmacyListLayout.getChildAt(i);
            EditText mDrugNameET = (EditText) inflate.findViewById(R.id.mDrugNameET);
            Spinner mRecipeOrgSP = (Spinner) inflate.findViewById(R.id.mRecipeOrgSP);
            EditText mUsageET = (EditText) inflate.findViewById(R.id.mUsageET);
            EditText mDosageET = (EditText) inflate.findViewById(R.id.mDosageET);
            Spinner mDosageUnitSP = (Spinner) inflate.findViewById(R.id.mDosageUnitSP);
            HdPersonalAdjustPharmacy adjustPharmacy = new HdPersonalAdjustPharmacy();
            adjustPharmacy.setAdDrugName(mDrugNameET.getText().toString().trim());
            adjustPharmacy.setAdRecipeOrg(KeyValueUtil.getRecipeOrg(mRecipeOrgSP.getSelectedItemPosition()));
            adjustPharmacy.setAdUsage(mUsageET.getText().toString().trim());
            adjustPharmacy.setAdDosage(mDosageET.getText().toString().trim());
            adjustPharmacy.setAdDosageUnit((String) mDosageUnitSP.getSelectedItem());
            adjustPharmacy.setAdPharmacyId(mEntity.getId());
            BaseApp.mApp.getDaoSession().getHdPersonalAdjustPharmacyDao().insert(adjustPharmacy);
        }

        // The queue entry now points at the newly inserted record and is reset to status 0 and
        // type 0.
        mOfflineEntity.setOtherId(mEntity.getId());
        mOfflineEntity.setStatus(0);
        mOfflineEntity.setType(0);
        mOfflineEntity.setCardid(mEntity.getCardid());
        mOfflineEntity.setPersonalBirth(mEntity.getPersonalBirth());
        mOfflineEntity.setPersonalName(mEntity.getPersonalName());
        mOfflineEntity.setPersonalSex(mEntity.getPersonalSex());
        mOfflineEntity.setDoctorId(ConfigUtil.getInstance().getDoctorId());
        BaseApp.mApp.getDaoSession().getOfflineEntityDao().update(mOfflineEntity);
        EventBus.getDefault().post(new UpdateDataEvent());
        ToastUtil.showCenterToast("保存成功");
        finish();

    }

    /**
     * The blood pressure and pulse fields are editable only when the doctor's app config has
     * isEditableHbp equal to "1". A null config or any other value leaves them read-only.
     * getDoctorInfo() must be non-null here.
     */
    private void setListenerForSign() {
        NewAppConfigEntity appConfig = ConfigUtil.getInstance().getDoctorInfo().getAppConfigEntity();
        if(appConfig!=null && !TextUtils.isEmpty(appConfig.getIsEditableHbp()) && appConfig.getIsEditableHbp().equals("1")){
            mPressureHET.setEnabled(true);
            mPressureLET.setEnabled(true);
            mPulseRateET.setEnabled(true);
        }
        else{
            mPressureHET.setEnabled(false);
            mPressureLET.setEnabled(false);
            mPulseRateET.setEnabled(false);
        }
        // The measure button first asks for coarse location permission. Refusal shows a toast and
        // stops there; acceptance opens BleMeasureActivity when Utils reports version 18 or
        // higher, and otherwise shows a toast.
        RxView.clicks(mTestBloodPressureBtn).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                RxPermissions rxPermissions = new RxPermissions(EditHypertensionOffLineCheckUpActivity.this);
                rxPermissions
                        .request(Manifest.permission.ACCESS_COARSE_LOCATION)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(@NonNull Boolean granted) throws Exception {
                                if (!granted) {
                                    ToastUtil.showCenterToast("未获得定位权限，无法测量血压");
                                    return;
                                }
                                if (Utils.getAndroidOSVersion() >= 18) {
                                    //bluetooth
                                    Intent intent = new Intent(EditHypertensionOffLineCheckUpActivity.this, BleMeasureActivity.class);
                                    // The result comes back under REQUEST_FOR_BLOOD_PRESURE with
                                    // "sys", "dia" and "pul" extras, which onActivityResult copies
                                    // into the form.
                                    startActivityForResult(intent, REQUEST_FOR_BLOOD_PRESURE);
                                } else {
                                    Toast.makeText(EditHypertensionOffLineCheckUpActivity.this, "手机系统版本过低，无法打开蓝牙!", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
            }
        });
    }

    /**
     * Wires the footer section: visit type, next-management measure, referral, next visit date,
     * patient signature and photo slots. It also decides whether the photo block is shown.
     */
    private void setListenerForBiaowei() {
        // One listener serves both visit-type groups. It clears the other group, re-checks the
        // chosen button and stores code 1 to 4. check() with the id already checked returns at
        // once, and clearCheck reports -1, which no case matches, so the calls never loop.
        RadioGroup.OnCheckedChangeListener visitTypeListener = new RadioGroup.OnCheckedChangeListener() {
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
        // The chosen measure is stored as KeyValueUtil text. A cleared group reports -1 and leaves
        // the stored value unchanged.
        mNextManagementMeasuresRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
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
        mVisitType1RG.setOnCheckedChangeListener(visitTypeListener);
        mVisitType2RG.setOnCheckedChangeListener(visitTypeListener);
        // "Yes" shows the referral block, sets rollout and scrolls 150 pixels below the top of the
        // footer section so the block comes into view. "No" hides the block and clears the flag.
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
        // Keeps rolloutResults in step with the two result buttons. doCheck turns it into result
        // label 1 or 2.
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
        // Hides the soft keyboard of the focused view, then opens a date picker that starts at
        // today. The chosen date is written as year-month-day with Calendar.MONTH shifted by one,
        // without zero padding, so the ninth day of the third month ends in "-3-9".
        RxView.clicks(mNextVisitDateTV).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                View focusView = getCurrentFocus();
                if (focusView != null) {
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focusView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                Calendar startDate = Calendar.getInstance();
                startDate.set(1950, 0, 1);
                Calendar selectDate = Calendar.getInstance();
                Calendar endDate = Calendar.getInstance();
                endDate.set(2049, 0, 1);
                TimePickerView pvTime = new TimePickerBuilder(EditHypertensionOffLineCheckUpActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        String s = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);
                        mNextVisitDateTV.setText(s);
                        mEntity.setNextVisitDate(s);
                    }
                }).setDate(selectDate)
                        .setRangDate(startDate, endDate)
                        .build();
                pvTime.show();
            }
        });
        // Opens the signature screen. Its result path is stored as the signature in
        // onActivityResult.
        RxView.clicks(mGoAuthLayout).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Intent intent = new Intent(EditHypertensionOffLineCheckUpActivity.this, PatientSignActivity.class);
                startActivityForResult(intent, REQUEST_FOR_SIGN);
            }
        });

        // Organisations with enableFace "1" hide the photo block, and doCheck then does not
        // require photos. Any other value shows it. getEnableFace() must be non-null.
        if(ConfigUtil.getInstance().getOrganInfo().getEnableFace().equals("1")){
            mPhotoLayout.setVisibility(View.GONE);
        }
        else{
            mPhotoLayout.setVisibility(View.VISIBLE);
        }
        //photo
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
     * Asks for storage and camera permission together. RxPermissions emits true only when both are
     * granted, and a denial returns silently. The Matisse picker then allows one JPEG or PNG, or a
     * new camera shot saved through the app's FileProvider, and returns under
     * REQUEST_FOR_SELECT_PHOTO.
     */
    private void selectPhoto() {
        RxPermissions rxPermissions = new RxPermissions(EditHypertensionOffLineCheckUpActivity.this);
        rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                               @Override
                               public void accept(Boolean granted) throws Exception {
                                   if (!granted) return;
                                   Matisse.from(EditHypertensionOffLineCheckUpActivity.this)
                                           .choose(EnumSet.of(MimeType.JPEG, MimeType.PNG), false) // 选择 mime 的类型
                                           .countable(true) // true:选中后显示数字;false:选中后显示对号
                                           .theme(R.style.Matisse_Dracula)
                                           .capture(true)//开启相机
                                           .captureStrategy(new CaptureStrategy(true, "com.dratemex.newdoctor.FileProvider"))//存储到哪里
                                           .maxSelectable(1) // 最大选择数量为1
                                           .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                           .thumbnailScale(0.85f) // 缩略图的比例
                                           .imageEngine(new Glide4Engine()) // 使用的图片加载引擎
                                           .originalEnable(false) // 是否开启保留原图
                                           .maxOriginalSize(10)// 开启原图后，允许的最大原图体积
                                           .forResult(REQUEST_FOR_SELECT_PHOTO); // 设置作为标记的请求码
                               }
                           }
                );
    }

    /**
     * Wires the lifestyle section. Smoking and drinking toggle their flags and enable or disable
     * their amount fields; the other groups store their codes in mEntity.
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
        // Salt, target salt, mentality and compliance each store code "1" to "3" for the chosen
        // button. A cleared group fires with -1 and leaves the stored code unchanged.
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
     * Wires the drug section: the two add buttons append blank rows, and the dependence and
     * side-effect groups store their codes in mEntity.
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
        // Code "2" shows the description field that doCheck then requires, and code "1" hides it.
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
     * Appends a blank adjusted-drug row and makes the list visible. Inflating with a null parent
     * gives the row the LinearLayout's default layout params instead of those declared on the
     * item's root.
     */
    private void addAdjustDrug() {
        mAdjustPharmacyListLayout.setVisibility(View.VISIBLE);
        final View mItemView = mInflater.inflate(R.layout.item_hypertension_offline_add_drug, null);
        TextView mDeleteDrugTV = (TextView) mItemView.findViewById(R.id.mDeleteDrugTV);
        RxView.clicks(mDeleteDrugTV).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                mAdjustPharmacyListLayout.removeView(mItemView);
            }
        });
        mAdjustPharmacyListLayout.addView(mItemView);
    }

    /**
     * Same as addAdjustDrug for the regular drug list. doCheck saves every row still in
     * mPharmacyListLayout.
     */
    private void addDrug() {
        mPharmacyListLayout.setVisibility(View.VISIBLE);
        final View mItemView = mInflater.inflate(R.layout.item_hypertension_offline_add_drug, null);
        TextView mDeleteDrugTV = (TextView) mItemView.findViewById(R.id.mDeleteDrugTV);
        RxView.clicks(mDeleteDrugTV).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                mPharmacyListLayout.removeView(mItemView);
            }
        });
        mPharmacyListLayout.addView(mItemView);
    }

    /**
     * Maps each chip to its symptom id: 0 for "no symptom", 1 to 8 for the listed symptoms, and -1
     * for "other". selectSymptom does the toggling.
     */
    private void setListenerForSymptom() {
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
     * Toggles one chip and keeps mEntity.curSymptom in step. Any symptom chip deselects "no
     * symptom"; choosing "no symptom" deselects every other chip.
     */
    private void selectSymptom(int symptomId) {
        switch (symptomId) {
            case -1:
                mOtherSymptomTV.setSelected(!mOtherSymptomTV.isSelected());
                mNoSymptomTV.setSelected(false);
                mOtherSymptomET.setVisibility(mOtherSymptomTV.isSelected() ? View.VISIBLE : View.GONE);
                setEntitySymptom(mOtherSymptomTV, -1);
                break;
            case 0:
                // Selecting "no symptom" replaces the whole list with its single label, clears the
                // other-symptom text and hides its field. Deselecting it leaves the list empty,
                // which doCheck rejects.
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
                    mEntity.setCurSymptom("");
                    mEntity.setOtherSymptom("");
                }
                break;
            case 1:
                // Chips 1 to 8 share this pattern: flip the chip, drop "no symptom", then add or
                // remove the label through setEntitySymptom.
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
        }
    }

    /**
     * Removes the "no symptom" label first, then appends ",label" if the chip is now selected or
     * removes ",label" if not. With labels N, A and B: "N", select A gives ",A", select B gives
     * ",A,B", deselect A gives ",B". The list keeps a leading comma, and curSymptom must be
     * non-null.
     */
    private void setEntitySymptom(TextView mSymptomTV, int symptomId) {
        mEntity.setCurSymptom(mEntity.getCurSymptom().replace(KeyValueUtil.getSymptom(0), ""));
        if (mSymptomTV.isSelected()) {
            mEntity.setCurSymptom(mEntity.getCurSymptom() + "," + KeyValueUtil.getSymptom(symptomId));
        } else {
            mEntity.setCurSymptom(mEntity.getCurSymptom().replace("," + KeyValueUtil.getSymptom(symptomId), ""));

        }
        LogUtil.error(mEntity.getCurSymptom());
    }

    /**
     * Wires the withdraw block's visit date, visit way and next visit date.
     */
    private void setListenerForWithdraw() {
        RxView.clicks(mWithdrawVisitDateTV).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The picker range ends today, so a withdraw visit cannot be dated in the future.
                // Choosing a date also sets the next visit three months later; Calendar.add clamps
                // the day, so day 30 of month 11 becomes the last day of month 2 in the next year.
                Calendar startDate = Calendar.getInstance();
                startDate.set(1950, 0, 1);
                Calendar selectDate = Calendar.getInstance();
                TimePickerView pvTime = new TimePickerBuilder(EditHypertensionOffLineCheckUpActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        String s = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);
                        mWithdrawVisitDateTV.setText(s);
                        mEntity.setVisitDate(s);
                        calendar.setTime(date);
                        calendar.add(Calendar.MONTH, 3);
                        s = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);
                        mWithdrawNextVisitDateTV.setText(s);
                        mEntity.setNextVisitDate(s);
                    }
                }).setDate(selectDate)
                        .setRangDate(startDate, selectDate)
                        .build();
                pvTime.show();
            }
        });
        // Writes the same visit-way field as the follow-up group in setListenerForBiaotou. Both
        // save paths check it.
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
        // Lets the user override the computed next date. The range reaches into the future, and
        // the format is the same unpadded year-month-day.
        RxView.clicks(mWithdrawNextVisitDateTV).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Calendar startDate = Calendar.getInstance();
                startDate.set(1950, 0, 1);
                Calendar selectDate = Calendar.getInstance();
                Calendar endDate = Calendar.getInstance();
                endDate.set(2049, 0, 1);
                TimePickerView pvTime = new TimePickerBuilder(EditHypertensionOffLineCheckUpActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        String s = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);
                        mWithdrawNextVisitDateTV.setText(s);
                        mEntity.setNextVisitDate(s);
                    }
                }).setDate(selectDate)
                        .setRangDate(startDate, endDate)
                        .build();
                pvTime.show();
            }
        });
    }

    /**
     * Wires the header section. Visit date and visit way go straight into mEntity as they are
     * chosen.
     */
    private void setListenerForBiaotou() {
        RxView.clicks(mVisitDateTV).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // As in the withdraw block, the range stops at today. The chosen date also fills
                // the next visit date, which the footer's own picker may then change.
                Calendar startDate = Calendar.getInstance();
                startDate.set(1950, 0, 1);
                Calendar selectDate = Calendar.getInstance();
                TimePickerView pvTime = new TimePickerBuilder(EditHypertensionOffLineCheckUpActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        String s = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);
                        mVisitDateTV.setText(s);
                        mEntity.setVisitDate(s);
                        calendar.setTime(date);
                        //增加一个季度
                        calendar.add(Calendar.MONTH, 3);
                        s = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);
                        mNextVisitDateTV.setText(s);
                        mEntity.setNextVisitDate(s);
                    }
                }).setDate(selectDate)
                        .setRangDate(startDate, selectDate)
                        .build();
                pvTime.show();
            }
        });
        // A cleared group reports -1, which matches no case, so the stored visit way stays
        // unchanged.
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
     * Handles results from the user, signature, measurement and photo screens. Any result other
     * than RESULT_OK is ignored, and data must be non-null for the handled codes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_FOR_SELECT_USER:
                    // The "user" extra must hold a GUserEntity. fillUserData copies it into both
                    // the labels and mEntity.
                    GUserEntity userEntity = (GUserEntity) data.getExtras().get("user");
                    fillUserData(userEntity);
                    break;
                case REQUEST_FOR_SIGN:
                    // Stores the "path" extra as the signature and shows it at once. The value is
                    // saved only with the next successful save.
                    String signFilePath = data.getStringExtra("path");
                    mEntity.setSignature(signFilePath);
                    Glide.with(this).load(signFilePath).into(mPatientSignIV);
                    break;
                case REQUEST_FOR_BLOOD_PRESURE:
                    // The measurement screen returns strings. They are shown in the fields and
                    // parsed into mEntity, but doCheck parses the fields again at save time.
                    Bundle bleData = data.getExtras();
                    String highTemp = bleData.getString("sys");
                    String lowTemp = bleData.getString("dia");
                    String hrTemp = bleData.getString("pul");
                    mPressureHET.setText(highTemp);
                    mPressureLET.setText(lowTemp);
                    mPulseRateET.setText(hrTemp);
                    mEntity.setPressureH(CommonUtil.strToFloat(highTemp));
                    mEntity.setPressureL(CommonUtil.strToFloat(lowTemp));
                    mEntity.setPulseRate(CommonUtil.strToFloat(hrTemp));
                    break;
                case REQUEST_FOR_SELECT_PHOTO:
                    // maxSelectable(1) in selectPhoto means only the first path is used.
                    final List<String> pathList = Matisse.obtainPathResult(data);
                    // Compresses the picked image into CommonUtil.getLubanPath(). The filter skips
                    // empty paths and .gif files, and ignoreBy(100) sets the size below which the
                    // image is left as is.
                    Luban.with(this)
                            .load(pathList.get(0))//传入要压缩的图片
                            .ignoreBy(100)                                  //忽略不压缩图片的大小
                            .setTargetDir(CommonUtil.getLubanPath())                        //设置压缩后文件存储位置
                            .filter(new CompressionPredicate() {
                                @Override
                                public boolean apply(String path) {
                                    return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));//设置空字符串和gif不压缩
                                }
                            })
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {
                                }

                                @Override
                                public void onSuccess(File file) {
                                    LogUtil.error(file.length()+"");
                                    photoList.set(curPhoto, file.getAbsolutePath());
                                    fillUserPhoto();
                                }

                                // On failure the slot keeps its previous path, and the user sees
                                // no message.
                                @Override
                                public void onError(Throwable e) {
                                }
                            }).launch();
                    break;
            }

        }
    }

    /**
     * Loads only filled slots, so an empty slot keeps whatever image it already shows. It needs at
     * least two entries, which the padding in initView guarantees.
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
     * Copies the picked patient's details into the labels and mEntity. The user number becomes
     * personalid, which both save paths require. The patient's name is also used as the resident
     * signature.
     */
    private void fillUserData(GUserEntity userEntity) {
        mUserNameTV.setText(userEntity.getName() + "(" + userEntity.getCardId() + ")");
        mNameTV.setText(userEntity.getName());
        mBirthdayTV.setText(userEntity.getBirth());
        mSexTV.setText(userEntity.getSex());
        mCardIdTV.setText(userEntity.getCardId());
        mEntity.setPersonalid(userEntity.getUserNo());
        mEntity.setCardid(userEntity.getCardId());
        mEntity.setPersonalBirth(userEntity.getBirth());
        mEntity.setPersonalName(userEntity.getName());
        mEntity.setResidentSignature(userEntity.getName());
        mEntity.setPersonalSex(userEntity.getSex());
    }
}
