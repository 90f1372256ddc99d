package com.dratemex.newdoctor.ui.activity.offline;

import android.content.Intent;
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
import android.widget.TextView;

import butterknife.BindView;
import com.jakewharton.rxbinding2.view.RxView;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.entity.DiabetesCatalogEntity;
import com.dratemex.newdoctor.entity.db.HealthCheckOldmanSelfCareEntity;
import com.dratemex.newdoctor.entity.db.HealthOfflineCheckEntity;
import com.dratemex.newdoctor.entity.db.TCMEntity;
import com.dratemex.newdoctor.ui.adapter.DiabetesCatalogAdapter;
import com.dratemex.newdoctor.ui.adapter.HealthCheckSelectAdapter;
import com.dratemex.newdoctor.ui.base.BaseActivity;
import com.dratemex.newdoctor.ui.widget.CustomScrollView;
import com.dratemex.newdoctor.ui.widget.FlowLayout;
import com.dratemex.newdoctor.ui.widget.TitleBarView;
import com.dratemex.newdoctor.util.CommonUtil;
import com.dratemex.newdoctor.util.HealthCheckUtil;

import io.reactivex.functions.Consumer;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

//离线体检
public class HealthOffLineCheckActivity extends BaseActivity {
    @BindView(R.id.mTitleBarView)
    TitleBarView mTitleBarView;
    @BindView(R.id.mCatalogListView)
    ListView mCatalogListView;
    @BindView(R.id.mScrollContentLayout)
    LinearLayout mScrollContentLayout;
    @BindView(R.id.mUserNameTV)
    TextView mUserNameTV;

    @BindView(R.id.mItemSymptomLayout)
    LinearLayout mItemSymptomLayout;
    @BindView(R.id.mItemGeneralConditionLayout)
    LinearLayout mItemGeneralConditionLayout;
    @BindView(R.id.mItemLifeStyleLayout)
    LinearLayout mItemLifeStyleLayout;
    @BindView(R.id.mItemVisceraLayout)
    LinearLayout mItemVisceraLayout;
    @BindView(R.id.mItemChatiLayout)
    LinearLayout mItemChatiLayout;
    @BindView(R.id.mItemAssistLayout)
    LinearLayout mItemAssistLayout;
    @BindView(R.id.mItemEcgBAndXRayLayout)
    LinearLayout mItemEcgBAndXRayLayout;
    @BindView(R.id.mItemTCMConstitutionLayout)
    LinearLayout mItemTCMConstitutionLayout;
    @BindView(R.id.mItemHealthProblemLayout)
    LinearLayout mItemHealthProblemLayout;
    @BindView(R.id.mItemHospitalizationLayout)
    LinearLayout mItemHospitalizationLayout;
    @BindView(R.id.mItemCommentLayout)
    LinearLayout mItemCommentLayout;


    @BindView(R.id.mScrollView)
    CustomScrollView mScrollView;
    @BindView(R.id.mSelectUserLayout)
    RelativeLayout mSelectUserLayout;

    @BindView(R.id.mSickbedListLayout)
    LinearLayout mSickbedListLayout;
    @BindView(R.id.mVaccinationSelectLayout)
    LinearLayout mVaccinationSelectLayout;
    @BindView(R.id.mVaccinationSelectIV)
    ImageView mVaccinationSelectIV;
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
    @BindView(R.id.mTCMConstitutionIV)
    ImageView mTCMConstitutionIV;
    private LayoutInflater mInflater;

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
    @BindView(R.id.mbComprehensiveRV)
    RecyclerView mbComprehensiveRV;
    //    ***************生活方式
    @BindView(R.id.mSmokingSituationRV)
    RecyclerView mSmokingSituationRV;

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
    @BindView(R.id.mTargetweightLayout)
    LinearLayout mTargetweightLayout;
    @BindView(R.id.mSmokeNumET)
    EditText mSmokeNumET;
    @BindView(R.id.mSmokeAgeeET)
    EditText mSmokeAgeeET;
    @BindView(R.id.mSmokeAgeET)
    EditText mSmokeAgeET;
    @BindView(R.id.mTestFbgBtn)
    Button mTestFbgBtn;
    @BindView(R.id.mWeightET)
    EditText mWeightET;
    @BindView(R.id.mWaistlineET)
    EditText mWaistlineET;
    DiabetesCatalogAdapter mCatalogAdapter;
    private TCMEntity tcmEntity;
    private HealthCheckSelectAdapter mScleraAdapter;
    private HealthCheckSelectAdapter mSkinAdapter;
    private HealthCheckSelectAdapter mSplenomegalyAdapter;
    private boolean chiliezhengchang = false;
    private boolean isLeft = true;
    private int gpsFor = 0;
    private HealthOfflineCheckEntity mEntity = new HealthOfflineCheckEntity();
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
    private HealthCheckSelectAdapter mbComprehensiveAdapter;

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        mTitleBarView.setTitleBar(true, true, false, "健康体检", 0, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        }, null);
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
                intent.putExtra("type", "jktj");
                startActivityForResult(intent, 101);
            }
        });
        mInflater = LayoutInflater.from(this);
        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView view, int scrollX, int scrollY,
                                       int oldScrollX, int oldScrollY) {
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
    @Override
    protected void initData() {
        //加载目录
        final List<DiabetesCatalogEntity> catalogList = HealthCheckUtil.getCatalogList();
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

}
