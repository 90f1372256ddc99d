package com.dratemex.newdoctor.ui.activity.offline;
import android.os.Handler;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import com.jakewharton.rxbinding2.view.RxView;
import com.dratemex.newdoctor.BaseApp;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.db.HealthOfflineCheckEntityDao;
import com.dratemex.newdoctor.entity.DiabetesCatalogEntity;
import com.dratemex.newdoctor.entity.db.HealthCheckOldmanSelfCareEntity;
import com.dratemex.newdoctor.entity.db.HealthOfflineCheckEntity;
import com.dratemex.newdoctor.entity.db.OfflineEntity;
import com.dratemex.newdoctor.entity.db.TCMEntity;
import com.dratemex.newdoctor.ui.adapter.DiabetesCatalogAdapter;
import com.dratemex.newdoctor.ui.adapter.HealthCheckSelectAdapter;
import com.dratemex.newdoctor.ui.base.BaseActivity;
import com.dratemex.newdoctor.ui.widget.CustomScrollView;
import com.dratemex.newdoctor.ui.widget.FlowLayout;
import com.dratemex.newdoctor.ui.widget.TitleBarView;
import com.dratemex.newdoctor.util.CommonUtil;
import com.dratemex.newdoctor.util.HealthCheckUtil;
import com.dratemex.newdoctor.util.ToastUtil;

import io.reactivex.functions.Consumer;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EditHealthOffLineCheckActivity extends BaseActivity {

    @BindView(R.id.mTitleBarView)
    TitleBarView mTitleBarView;
    @BindView(R.id.mCatalogListView)
    ListView mCatalogListView;
    @BindView(R.id.mScrollView)
    CustomScrollView mScrollView;
    @BindView(R.id.mUserNameTV)
    TextView mUserNameTV;
    @BindView(R.id.mSymptomRView)
    RecyclerView mSymptomRView;
    @BindView(R.id.mSmokingSituationRV)
    RecyclerView mSmokingSituationRV;
    @BindView(R.id.mSportfunctionRV)
    RecyclerView mSportfunctionRV;
    @BindView(R.id.mTrainingRateRV)
    RecyclerView mTrainingRateRV;
    @BindView(R.id.mScleraRV)
    RecyclerView mScleraRV;
    @BindView(R.id.mStoolBloodRV)
    RecyclerView mStoolBloodRV;
    @BindView(R.id.mVulvaRV)
    RecyclerView mVulvaRV;
    @BindView(R.id.mVaginaRV)
    RecyclerView mVaginaRV;
    @BindView(R.id.mUterusRV)
    RecyclerView mUterusRV;
    @BindView(R.id.mXRayRV)
    RecyclerView mXRayRV;
    @BindView(R.id.mQiconstraintRV)
    RecyclerView mQiconstraintRV;
    @BindView(R.id.mQiconstraintFlowLayout)
    FlowLayout mQiconstraintFlowLayout;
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
    @BindView(R.id.mQuChiLeftUpET)
    EditText mQuChiLeftUpET;
    @BindView(R.id.mQuChiLeftDownET)
    EditText mQuChiLeftDownET;
    @BindView(R.id.mQuChiRightUpET)
    EditText mQuChiRightUpET;
    @BindView(R.id.mQuChiRightDownET)
    EditText mQuChiRightDownET;
    @BindView(R.id.mYiChiLeftUpET)
    EditText mYiChiLeftUpET;
    @BindView(R.id.mYiChiLeftDownET)
    EditText mYiChiLeftDownET;
    @BindView(R.id.mYiChiRightUpET)
    EditText mYiChiRightUpET;
    @BindView(R.id.mYiChiRightDownET)
    EditText mYiChiRightDownET;
    @BindView(R.id.mQueChiLeftUpET)
    EditText mQueChiLeftUpET;
    @BindView(R.id.mQueChiLeftDownET)
    EditText mQueChiLeftDownET;
    @BindView(R.id.mQueChiRightUpET)
    EditText mQueChiRightUpET;
    @BindView(R.id.mQueChiRightDownET)
    EditText mQueChiRightDownET;
    @BindView(R.id.mPotassiumET)
    EditText mPotassiumET;
    @BindView(R.id.mSodiumET)
    EditText mSodiumET;
    @BindView(R.id.mProSP)
    Spinner mProSP;
    @BindView(R.id.mTbilET)
    EditText mTbilET;
    @BindView(R.id.mSerumAltET)
    EditText mSerumAltET;
    @BindView(R.id.mRespiratoryET)
    EditText mRespiratoryET;
    @BindView(R.id.mScrET)
    EditText mScrET;
    @BindView(R.id.mPlateletET)
    EditText mPlateletET;
    @BindView(R.id.mVasculardiseaseFlowLayout)
    FlowLayout mVasculardiseaseFlowLayout;
    @BindView(R.id.mVasculardiseaseElseET)
    EditText mVasculardiseaseElseET;
    @BindView(R.id.mRenalElseET)
    EditText mRenalElseET;
    @BindView(R.id.mUrineElseET)
    EditText mUrineElseET;
    @BindView(R.id.mVaccinationET)
    EditText mVaccinationET;
    @BindView(R.id.mTCMConstitutionIV)
    ImageView mTCMConstitutionIV;
    @BindView(R.id.mSkinRV)
    RecyclerView mSkinRV;
    @BindView(R.id.mbComprehensiveRV)
    RecyclerView mbComprehensiveRV;
    @BindView(R.id.mRightnakedET)
    EditText mRightnakedET;
    @BindView(R.id.mRightcorrectET)
    EditText mRightcorrectET;
    @BindView(R.id.mTargetweightET)
    EditText mTargetweightET;
    @BindView(R.id.mTargetweightLayout)
    LinearLayout mTargetweightLayout;
    @BindView(R.id.mScleraET)
    EditText mScleraET;
    @BindView(R.id.mWaistlineET)
    EditText mWaistlineET;
    @BindView(R.id.mSelectUserLayout)
    RelativeLayout mSelectUserLayout;
    @BindView(R.id.mItemSymptomLayout)
    LinearLayout mItemSymptomLayout;
    @BindView(R.id.mItemGeneralConditionLayout)
    LinearLayout mItemGeneralConditionLayout;
    @BindView(R.id.mItemVisceraLayout)
    LinearLayout mItemVisceraLayout;
    @BindView(R.id.mItemChatiLayout)
    LinearLayout mItemChatiLayout;
    @BindView(R.id.mItemEcgBAndXRayLayout)
    LinearLayout mItemEcgBAndXRayLayout;
    @BindView(R.id.mItemTCMConstitutionLayout)
    LinearLayout mItemTCMConstitutionLayout;
    @BindView(R.id.mItemHealthProblemLayout)
    LinearLayout mItemHealthProblemLayout;
    @BindView(R.id.mItemCommentLayout)
    LinearLayout mItemCommentLayout;
    @BindView(R.id.mItemLifeStyleLayout)
    LinearLayout mItemLifeStyleLayout;
    @BindView(R.id.mItemAssistLayout)
    LinearLayout mItemAssistLayout;
    @BindView(R.id.mItemHospitalizationLayout)
    LinearLayout mItemHospitalizationLayout;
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
    @BindView(R.id.mSickbedListLayout)
    LinearLayout mSickbedListLayout;
    @BindView(R.id.mTriglyceridesET)
    EditText mTriglyceridesET;
    @BindView(R.id.mPhyStepET)
    EditText mPhyStepET;
    @BindView(R.id.mVaccinationSelectIV)
    ImageView mVaccinationSelectIV;
    @BindView(R.id.mVaccinationLayout)
    LinearLayout mVaccinationLayout;
    @BindView(R.id.mVaccinateListLayout)
    LinearLayout mVaccinateListLayout;
    @BindView(R.id.mVaccinationSelectLayout)
    LinearLayout mVaccinationSelectLayout;
    @BindView(R.id.mTrainingWayET)
    EditText mTrainingWayET;
    @BindView(R.id.mTrainingTimeET)
    EditText mTrainingTimeET;
    @BindView(R.id.mTrainingTotaltimeET)
    EditText mTrainingTotaltimeET;
    @BindView(R.id.mPulseET)
    EditText mPulseET;
    @BindView(R.id.mTestLeftBloodPressureBtn)
    Button mTestLeftBloodPressureBtn;
    @BindView(R.id.mTestRightBloodPressureBtn)
    Button mTestRightBloodPressureBtn;
    @BindView(R.id.mTestFbgBtn)
    Button mTestFbgBtn;
    @BindView(R.id.mWeightET)
    EditText mWeightET;
    @BindView(R.id.mRightshousuoyaET)
    EditText mRightshousuoyaET;
    @BindView(R.id.mRightshuzhangyaET)
    EditText mRightshuzhangyaET;
    @BindView(R.id.mSmokeAgeET)
    EditText mSmokeAgeET;
    @BindView(R.id.mSmokeAgeeET)
    EditText mSmokeAgeeET;
    @BindView(R.id.mSmokeNumET)
    EditText mSmokeNumET;

    private LayoutInflater mInflater;
    private boolean chiliezhengchang = false;
    private OfflineEntity offlineEntity;
    private HealthOfflineCheckEntity mEntity;

    private HealthCheckSelectAdapter mSkinAdapter;
    private HealthCheckSelectAdapter mScleraAdapter;
    private HealthCheckSelectAdapter mSplenomegalyAdapter;
    private boolean isLeft = true; // 左侧选择
    private HealthCheckSelectAdapter mSmokingSituationAdapter;
    private HealthCheckSelectAdapter mSportfunctionAdapter;
    private HealthCheckSelectAdapter mTrainingRateAdapter;
    private HealthCheckSelectAdapter mStoolBloodAdapter;
    private HealthCheckSelectAdapter mUterusAdapter;
    private HealthCheckSelectAdapter mVaginaAdapter;
    private HealthCheckSelectAdapter mVulvaAdapter;
    private HealthCheckSelectAdapter mXRayAdapter;
    private HealthCheckSelectAdapter mQiconstraintAdapter;
    private HealthCheckSelectAdapter mQideficiencyAdapter;
    private HealthCheckSelectAdapter mYindeficiencyAdapter;
    private HealthCheckSelectAdapter mYangdeficiencyAdapter;
    private HealthCheckSelectAdapter mbComprehensiveAdapter;
    private int gpsFor = 0;
    private HealthCheckOldmanSelfCareEntity selfCareEntity;
    private TCMEntity tcmEntity;
    private Long oldId = 0l;




    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        mTitleBarView.setTitleBar(true, true, false, "编辑健康体检", 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, null);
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
        offlineEntity = getIntent().getExtras().getParcelable("entity");
        mEntity = (HealthOfflineCheckEntity) BaseApp.mApp.getDaoSession().getHealthOfflineCheckEntityDao().queryBuilder().where(HealthOfflineCheckEntityDao.Properties.Id.eq(offlineEntity.getOtherId())).unique();
        if (mEntity == null) {
            ToastUtil.showCenterToast("找不到该数据");
            finish();
            return;
        }
        selfCareEntity = mEntity.getSelfCareEntity();
        tcmEntity = mEntity.getTcmEntity();
        oldId = mEntity.getId();

    }

    DiabetesCatalogAdapter mCatalogAdapter;

    @Override
    protected void initData() {
        //初始化目录列表
        List<DiabetesCatalogEntity> catalogList = HealthCheckUtil.getCatalogList();
        mCatalogAdapter = new DiabetesCatalogAdapter(this, catalogList);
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
                fillData();
            }
        }, 300);
    }

    private void fillData() {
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
        initTCMConstitutionLayout();
        initHealthProblemLayout();
        initHospitalizationLayout();
        initCommentLayout();


    }

}
