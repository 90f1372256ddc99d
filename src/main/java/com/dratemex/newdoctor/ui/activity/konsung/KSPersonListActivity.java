/*
 * Manages the locally stored residents (KSPersonEntity rows read through greenDAO). The screen
 * shows a detail card for the current resident, a paged list that can be searched and filtered,
 * and a manage mode for deleting several residents at once. The current resident's id card is kept
 * under the config key "KS_PERSONID": initMain reads it, the health-check button writes it and
 * then finishes, and deletion clears it when that resident is removed. beginSearch builds a query
 * from the search text, the date range and the sex filter, resets to page 0 and replaces the
 * adapter. Each load-more increments curPage, and loadMore appends the next page using the same
 * conditions. mAdapter exists only after beginSearch has run, so the init order in initView
 * matters for every later call to changeManageMode or to the adapter.
 */
package com.dratemex.newdoctor.ui.activity.konsung;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.SegmentTabLayout;
import com.jakewharton.rxbinding2.view.RxView;
import com.dratemex.newdoctor.BaseApp;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.db.KSPersonEntityDao;
import com.dratemex.newdoctor.entity.db.KSPersonEntity;
import com.dratemex.newdoctor.entity.event.KSIdcardEvent;
import com.dratemex.newdoctor.ui.adapter.konsung.KSPersonAdapter;
import com.dratemex.newdoctor.ui.base.BaseActivity;
import com.dratemex.newdoctor.ui.widget.AvatarImageView;
import com.dratemex.newdoctor.ui.widget.KSTitleBarView;
import com.dratemex.newdoctor.util.CommonUtil;
import com.dratemex.newdoctor.util.ConfigUtil;
import com.dratemex.newdoctor.util.LogUtil;
import com.dratemex.newdoctor.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Pull-to-refresh is turned off, so only the load-more callback of the listener interface drives
 * paging.
 */
public class KSPersonListActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    /**
     * Request codes that onActivityResult uses to tell the edit screen's result from the report
     * screen's result.
     */
    private final static int MODIFY_PERSON_INFO = 0x65;
    private final static int SEE_CHECK_REPORT = 0x66;
    @BindView(R.id.mTitleBarView)
    KSTitleBarView mTitleBarView;
    @BindView(R.id.mSearchET)
    EditText mSearchET;
    @BindView(R.id.mClearSearchIV)
    ImageView mClearSearchIV;
    @BindView(R.id.mSelectAllTV)
    TextView mSelectAllTV;
    @BindView(R.id.mDeleteTV)
    TextView mDeleteTV;
    @BindView(R.id.mAddTV)
    TextView mAddTV;
    @BindView(R.id.mDownloadTV)
    TextView mDownloadTV;
    @BindView(R.id.mPersonNumberTV)
    TextView mPersonNumberTV;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mManageLayout)
    LinearLayout mManageLayout;

    @BindView(R.id.mMainLayout)
    RelativeLayout mMainLayout;
    @BindView(R.id.mNoDataLayout)
    LinearLayout mNoDataLayout;
    @BindView(R.id.mAvatarIV)
    AvatarImageView mAvatarIV;
    @BindView(R.id.mNameTV)
    TextView mNameTV;
    @BindView(R.id.mCardIdTV)
    TextView mCardIdTV;
    @BindView(R.id.mSexIV)
    ImageView mSexIV;
    @BindView(R.id.mAgeTV)
    TextView mAgeTV;
    @BindView(R.id.mTelTV)
    TextView mTelTV;
    @BindView(R.id.mAddressTV)
    TextView mAddressTV;
    @BindView(R.id.mRemarkTV)
    TextView mRemarkTV;
    @BindView(R.id.mModifyInfoTV)
    TextView mModifyInfoTV;
    @BindView(R.id.mHealthCheckTV)
    TextView mHealthCheckTV;
    @BindView(R.id.mReportTV)
    TextView mReportTV;

    @BindView(R.id.mSexFilterTab)
    SegmentTabLayout mSexFilterTab;
    @BindView(R.id.mTodayTV)
    TextView mTodayTV;
    @BindView(R.id.mRecentWeekTV)
    TextView mRecentWeekTV;
    @BindView(R.id.mRecentMonthTV)
    TextView mRecentMonthTV;
    @BindView(R.id.mStartDateLayout)
    RelativeLayout mStartDateLayout;
    @BindView(R.id.mEndDateLayout)
    RelativeLayout mEndDateLayout;
    @BindView(R.id.mBeginFilterTV)
    TextView mBeginFilterTV;
    @BindView(R.id.mClearFilterTV)
    TextView mClearFilterTV;
    @BindView(R.id.mStartDateTV)
    TextView mStartDateTV;
    @BindView(R.id.mEndDateTV)
    TextView mEndDateTV;
    /**
     * Resident shown in the detail card. It is set by initMain, by list taps in normal mode, by
     * KSIdcardEvent and after an edit returns. The modify, health-check and report buttons all
     * read its id card.
     */
    private KSPersonEntity curPersonEntity;
    //分页加载的每页大小
    private int paseSize = 10;
    //当前页码
    private int curPage = 0;
    //管理模式
    private boolean manageMode = false;
    /**
     * Replaced by a new instance on every beginSearch, so checked flags and loaded pages belong
     * only to the current search.
     */
    private KSPersonAdapter mAdapter;

    //起始查询日期，默认无限制
    private String startDateFilter = "";
    //结束查询日期，默认为今天
    private String endDateFilter = "";
    //查询的性别，默认查询所有性别
    private int sexFilter = -1;

    @Override
    protected int getContentView() {
        return R.layout.activity_ks_personlist;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The first listener closes the screen. The second flips manageMode and swaps the manage
        // bar with the count label; clearSelected drops any rows checked while the mode was on.
        mTitleBarView.setTitleBar("居民管理", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //编辑模式切换
                if (!manageMode) {
                    mTitleBarView.getManageTV().setText("取消");
                    mManageLayout.setVisibility(View.VISIBLE);
                    mPersonNumberTV.setVisibility(View.GONE);
                } else {
                    mTitleBarView.getManageTV().setText("管理");
                    mManageLayout.setVisibility(View.GONE);
                    mPersonNumberTV.setVisibility(View.VISIBLE);
                }
                manageMode = !manageMode;
                mAdapter.clearSelected();
            }
        });
        // Three right-side actions: add a resident, download residents, and one that only leaves
        // manage mode. Each one leaves manage mode first.
        mTitleBarView.setRightTitleBar(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeManageMode(false);
                //点击新增居民
                Intent intent = new Intent(KSPersonListActivity.this, KSAddPersonActivity.class);
                startActivity(intent);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeManageMode(false);
                //点击下载居民
                Intent intent = new Intent(KSPersonListActivity.this, KSDownloadPersonActivity.class);
                startActivity(intent);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeManageMode(false);
            }
        });
        //添加居民
        RxView.clicks(mAddTV).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                changeManageMode(false);
                //点击新增居民
                Intent intent = new Intent(KSPersonListActivity.this, KSAddPersonActivity.class);
                startActivity(intent);
            }
        });
        //下载居民
        RxView.clicks(mDownloadTV).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                changeManageMode(false);
                //点击下载居民
                Intent intent = new Intent(KSPersonListActivity.this, KSDownloadPersonActivity.class);
                startActivity(intent);
            }
        });
        //修改个人基本信息
        RxView.clicks(mModifyInfoTV).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                changeManageMode(false);
                Intent intent = new Intent(KSPersonListActivity.this, KSAddPersonActivity.class);
                // Passes the current id card as "personId" and waits for a result, so
                // onActivityResult can reload the card after an edit.
                intent.putExtra("personId",curPersonEntity.getIdcard());
                startActivityForResult(intent,MODIFY_PERSON_INFO);
            }
        });
        //进行体征检测
        RxView.clicks(mHealthCheckTV).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                changeManageMode(false);
                // Stores the chosen resident under KS_PERSONID, the same key initMain reads, and
                // then closes this screen.
                ConfigUtil.getInstance().put("KS_PERSONID",curPersonEntity.getIdcard());
                finish();
            }
        });
        //查看检测报告
        RxView.clicks(mReportTV).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                changeManageMode(false);
                Intent intent = new Intent(KSPersonListActivity.this, KSCheckReportActivity.class);
                intent.putExtra("userId",curPersonEntity.getIdcard());
                // If the report screen returns RESULT_OK, onActivityResult closes this screen as
                // well.
                startActivityForResult(intent,SEE_CHECK_REPORT);
            }
        });
        // initFilter sets the default filters before the first search. initMain fills the card and
        // the total. initPersonList runs the first beginSearch, which creates mAdapter.
        initFilter();
        initMain();
        initPersonList();
        // Registration for KSIdcardEvent. onDestroy removes it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(KSIdcardEvent event) {
        // load looks the row up by the id card as its key. A match replaces the card. With no
        // match, the add-resident screen opens instead.
        KSPersonEntity personEntity = BaseApp.mApp.getDaoSession().getKSPersonEntityDao().load(event.getIdcard());
        if (personEntity!=null){
            curPersonEntity = personEntity;
            fillPersonInfo();
        }else{
            startActivity(new Intent(KSPersonListActivity.this,KSAddPersonActivity.class));
        }
    }

    /**
     * 初始化主页面
     */
    private void initMain() {
        // Counts the whole table with no filters. The first beginSearch later overwrites this
        // label with the count of its own query.
        long number = BaseApp.mApp.getDaoSession().getKSPersonEntityDao().queryBuilder().count();
        String numberStr = String.format("共%1$s位居民", number + "");
        SpannableStringBuilder highLight = new SpannableStringBuilder(numberStr);
        ForegroundColorSpan mSpan = new ForegroundColorSpan(Color.BLUE);
        // The span starts after the leading character and covers only the digits. Example: 125
        // gives "共125位居民", and positions 1 to 4 turn blue, which is "125".
        highLight.setSpan(mSpan, 1, (number + "").length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mPersonNumberTV.setText(highLight);
        // With an empty table the no-data layout replaces the main layout, and no resident is
        // loaded into the card.
        if (number == 0) {
            mMainLayout.setVisibility(View.GONE);
            mNoDataLayout.setVisibility(View.VISIBLE);
        } else {
            mMainLayout.setVisibility(View.VISIBLE);
            mNoDataLayout.setVisibility(View.GONE);
            String personId = (String)ConfigUtil.getInstance().get("KS_PERSONID","");
            LogUtil.error("curPersonId---"+personId);
            // When no id is stored, the first row the query returns becomes current and is saved
            // under the key. Later visits then load that same resident.
            if (TextUtils.isEmpty(personId)){
                curPersonEntity = BaseApp.mApp.getDaoSession().getKSPersonEntityDao().queryBuilder().limit(1).list().get(0);
                ConfigUtil.getInstance().put("KS_PERSONID",curPersonEntity.getIdcard());
            }else{
                curPersonEntity = BaseApp.mApp.getDaoSession().getKSPersonEntityDao().load(personId);
            }
            fillPersonInfo();
        }
    }

    private void fillPersonInfo() {
        // The avatar receives true for Sex 1. The icon below shows a woman only for 0 and a man
        // for any other value.
        CommonUtil.setKSAvatar(mAvatarIV, curPersonEntity.getIdcard(), curPersonEntity.getPicture(), curPersonEntity.getSex() == 1);
        mNameTV.setText(curPersonEntity.getName());
        mCardIdTV.setText(curPersonEntity.getIdcard());
        if (curPersonEntity.getSex()==0){
            mSexIV.setImageResource(R.drawable.icon_ks_woman);
        }else{
            mSexIV.setImageResource(R.drawable.icon_ks_man);
        }
        // Age comes from the id card number through getBirAgeSex, not from a stored field.
        Map map = CommonUtil.getBirAgeSex(curPersonEntity.getIdcard());
        int age = CommonUtil.strToInt((String) map.get("age"));
        mAgeTV.setText("年龄：" + age+"岁");
        // Phone, address and remark fall back to "暂无" when they are null or empty.
        mTelTV.setText("电话：" + (TextUtils.isEmpty(curPersonEntity.getTel()) ? "暂无" : curPersonEntity.getTel()));
        mAddressTV.setText("地址：" + (TextUtils.isEmpty(curPersonEntity.getAddress()) ? "暂无" : curPersonEntity.getAddress()));
        mRemarkTV.setText("备注：" + (TextUtils.isEmpty(curPersonEntity.getRemark()) ? "暂无" : curPersonEntity.getRemark()));
    }

    private void initPersonList() {
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        // Refresh is disabled and load more starts enabled. beginSearch and loadMore then switch
        // load more on or off depending on whether the last page was full.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setEnableLoadMore(true);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        //搜索框输入实时搜索
        mSearchET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                //开始搜索
                beginSearch();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        //清除搜索
        RxView.clicks(mClearSearchIV).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                //清空输入框
                mSearchET.setText("");
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mSearchET.getWindowToken(), 0);
                //开始搜索
                beginSearch();
            }
        });
        //全选
        RxView.clicks(mSelectAllTV).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Selection applies to the rows currently held by the adapter, which means only
                // the pages already loaded.
                mAdapter.selectAll();
            }
        });
        //删除居民
        RxView.clicks(mDeleteTV).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                deletePerson();
            }
        });

        //初始加载，传入空数据调用一次这个方法可以获取全部数据
        beginSearch();
    }

    private void deletePerson() {
        // With nothing checked, only a toast is shown and no dialog appears.
        if (!mAdapter.hasSelected()) {
            ToastUtil.showCenterToast("请先选择居民");
            return;
        }
        final AlertDialog mDialog = new AlertDialog.Builder(this).setTitle("确定").setMessage("确定删除选择数据吗？").setPositiveButton("删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                dialog.dismiss();
                //开始删除
                for (int j = 0; j < mAdapter.getData().size(); j++) {
                    KSPersonEntity entity = (KSPersonEntity) mAdapter.getData().get(j);
                    String personId = (String)ConfigUtil.getInstance().get("KS_PERSONID","");
                    if (entity.getChecked()) {
                        if (personId.equals(entity.getIdcard())){
                            ConfigUtil.getInstance().put("KS_PERSONID","");
                        }
                        BaseApp.mApp.getDaoSession().getKSPersonEntityDao().delete(entity);
                    }
                }
                //延迟100毫秒后重新加载
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //重新加载列表
                        changeManageMode(false);
                        initMain();
                        beginSearch();
                    }
                }, 100);
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                dialog.dismiss();
            }
        }).create();
        mDialog.show();
    }

    private void beginSearch() {
        // A new search always starts again at the first page.
        curPage = 0;
        String searchStr = mSearchET.getText().toString();
        List<KSPersonEntity> dataList = new ArrayList<>();
        //构建查询条件
        QueryBuilder<KSPersonEntity> queryBuilder = BaseApp.mApp.getDaoSession().getKSPersonEntityDao().queryBuilder();
        //为了方便SQL查询，这里最多查询到当天的最后一毫秒
        if (!TextUtils.isEmpty(startDateFilter)) {
            long beginDateMilli = CommonUtil.strToDate(startDateFilter, "yyyy-MM-dd").getTime();
            // The end bound is midnight of the end date plus 86,400,000 ms, so the whole end day
            // falls inside the range. Example: the same date for start and end gives a 24-hour
            // window starting at that midnight.
            long endDateMilli = CommonUtil.strToDate(endDateFilter, "yyyy-MM-dd").getTime() + 24 * 60 * 60 * 1000;
            queryBuilder.where(KSPersonEntityDao.Properties.LastCheckDate.between(beginDateMilli, endDateMilli));
        }
        //0-女 1 - 男 -1 - 所有
        if (sexFilter != -1) {
            queryBuilder.where(KSPersonEntityDao.Properties.Sex.eq(sexFilter));
        }
        if (TextUtils.isEmpty(searchStr)) {
            mClearSearchIV.setVisibility(View.GONE);
        } else {
            mClearSearchIV.setVisibility(View.VISIBLE);
            // Text that CommonUtil.isIdCard accepts is matched as a substring of the id card
            // column. Any other text is matched as a substring of the name. Each where call adds
            // another condition alongside the date and sex filters.
            if (CommonUtil.isIdCard(searchStr)) {
                queryBuilder.where(KSPersonEntityDao.Properties.Idcard.like("%" + searchStr + "%"));
            } else {
                queryBuilder.where(KSPersonEntityDao.Properties.Name.like("%" + searchStr + "%"));
            }
        }
        //选取指定范围的数据
        queryBuilder.offset(curPage * paseSize).limit(paseSize);
        long number = queryBuilder.count();
        String numberStr = String.format("共%1$s位居民", number + "");
        SpannableStringBuilder highLight = new SpannableStringBuilder(numberStr);
        ForegroundColorSpan mSpan = new ForegroundColorSpan(Color.BLUE);
        highLight.setSpan(mSpan, 1, (number + "").length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mPersonNumberTV.setText(highLight);
        dataList.addAll(queryBuilder.list());
        // A first page with fewer than 10 rows means there is nothing more to load.
        mSmartRefreshLayout.setEnableLoadMore(dataList.size() >= paseSize);
        // The tap listener reads manageMode when the tap happens, not when the adapter is built.
        mAdapter = new KSPersonAdapter(this, dataList);
        mAdapter.setListener(new KSPersonAdapter.OnClickListener() {
            @Override
            public void onItemClick(KSPersonEntity personEntity) {
                if (!manageMode) {
                    curPersonEntity = personEntity;
                    fillPersonInfo();
                } else {
                    // deletePerson later reads this checked flag on the entity to decide which
                    // rows to delete.
                    personEntity.setChecked(!personEntity.getChecked());
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initFilter() {
        //初始化选择器
        startDateFilter = "";
        // Default filters: no start date, and the end date set to today as formatted by
        // getDateFromToday(0).
        endDateFilter = CommonUtil.getDateFromToday(0);
        String[] mTitles = {"全部", "男", "女"};
        // Tab index 0, 1 and 2 is mapped to sexFilter -1, 1 and 0 in the begin-filter handler.
        mSexFilterTab.setTabData(mTitles);
        mStartDateTV.setText("点击选择日期");
        mEndDateTV.setText(CommonUtil.getDateFromToday(0));
        //开始日期
        RxView.clicks(mStartDateLayout).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                showDatePickerDialog(true, Calendar.getInstance());
            }
        });
        //结束日期
        RxView.clicks(mEndDateLayout).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                showDatePickerDialog(false, Calendar.getInstance());
            }
        });
        //今天
        RxView.clicks(mTodayTV).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The quick-range buttons only change the two date labels. The filter fields and
                // the list change only when the begin-filter button is pressed.
                mStartDateTV.setText(CommonUtil.getDateFromToday(0));
                mEndDateTV.setText(CommonUtil.getDateFromToday(0));
            }
        });
        //最近一周
        RxView.clicks(mRecentWeekTV).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // getDateFromToday is called with -7 for the start and 0 for the end.
                mStartDateTV.setText(CommonUtil.getDateFromToday(-7));
                mEndDateTV.setText(CommonUtil.getDateFromToday(0));
            }
        });
        //最近一个月
        RxView.clicks(mRecentMonthTV).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                mStartDateTV.setText(CommonUtil.getDateFromToday(-30));
                mEndDateTV.setText(CommonUtil.getDateFromToday(0));
            }
        });
        //清空筛选条件
        RxView.clicks(mClearFilterTV).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Restores the same defaults as initFilter, resets the tab to 全部 and searches at
                // once.
                endDateFilter = CommonUtil.getDateFromToday(0);
                startDateFilter = "";
                sexFilter = -1;
                mSexFilterTab.setCurrentTab(0);
                mStartDateTV.setText("点击选择日期");
                mEndDateTV.setText(CommonUtil.getDateFromToday(0));
                //清空筛选条件，重新执行查询
                beginSearch();
            }
        });
        //开始筛选
        RxView.clicks(mBeginFilterTV).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The placeholder text means no start date was picked, so the date condition is
                // dropped.
                if ("点击选择日期".equals(mStartDateTV.getText().toString())) {
                    startDateFilter = "";
                } else {
                    startDateFilter = mStartDateTV.getText().toString();
                }
                endDateFilter = mEndDateTV.getText().toString();
                // A start date later than the end date clears the start filter, shows a toast and
                // returns before any search. sexFilter keeps its previous value in that case.
                if (!TextUtils.isEmpty(startDateFilter) && CommonUtil.strToDate(startDateFilter, "yyyy-MM-dd").getTime() > CommonUtil.strToDate(endDateFilter, "yyyy-MM-dd").getTime()) {
                    startDateFilter = "";
                    ToastUtil.showCenterToast("开始日期不能晚于结束日期");
                    return;
                }
                // Tab 1 (男) maps to 1 and tab 2 (女) maps to 0, which matches the Sex values
                // fillPersonInfo uses for its icons.
                switch (mSexFilterTab.getCurrentTab()) {
                    case 0:
                        sexFilter = -1;
                        break;
                    case 1:
                        sexFilter = 1;
                        break;
                    case 2:
                        sexFilter = 0;
                        break;
                }
                beginSearch();
            }
        });
    }

    /**
     * 日期选择器
     */
    public void showDatePickerDialog(final boolean startDay, Calendar calendar) {
        // Both callers pass today's Calendar, so the picker opens on today. The picked date is
        // formatted as yyyy-MM-dd, the pattern strToDate parses, and it is only written to the
        // start or end label.
        DatePickerDialog datePickerDialog = new DatePickerDialog(
                this, R.style.MyDatePickerDialogTheme, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year,
                                  int month, int dayOfMonth) {
                // Calendar and DatePicker both count months from 0, so month is passed through
                // without adjustment.
                Calendar c = Calendar.getInstance();
                c.set(Calendar.YEAR, year);
                c.set(Calendar.MONTH, month);
                c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String date = sdf.format(c.getTime());
                if (startDay) {
                    mStartDateTV.setText(date);
                } else {
                    mEndDateTV.setText(date);
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh is disabled in initPersonList. This only closes the indicator if a refresh is
        // ever started.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the query so the offset points at the next page. Example: the first
        // load-more uses offset 10.
        curPage++;
        loadMore();
    }

    /**
     * 关闭或打开管理模式
     */
    private void changeManageMode(boolean flag) {
        // Unlike the title bar toggle, this passes the mode into the adapter and sets an explicit
        // value instead of flipping it.
        manageMode = flag;
        mAdapter.setMamageMode(manageMode);
        if (manageMode) {
            mTitleBarView.getManageTV().setText("取消");
            mManageLayout.setVisibility(View.VISIBLE);
            mPersonNumberTV.setVisibility(View.GONE);
        }else{
            mTitleBarView.getManageTV().setText("管理");
            mManageLayout.setVisibility(View.GONE);
            mPersonNumberTV.setVisibility(View.VISIBLE);
        }
    }

    private void loadMore() {
        // Builds the same conditions as beginSearch. A change to the filters must be made in both
        // places, or later pages will not follow on from the first.
        String searchStr = mSearchET.getText().toString();
        List<KSPersonEntity> dataList = new ArrayList<>();
        //构建查询条件
        QueryBuilder<KSPersonEntity> queryBuilder = BaseApp.mApp.getDaoSession().getKSPersonEntityDao().queryBuilder();
        //为了方便SQL查询，这里最多查询到当天的最后一毫秒
        if (!TextUtils.isEmpty(startDateFilter)) {
            long beginDateMilli = CommonUtil.strToDate(startDateFilter, "yyyy-MM-dd").getTime();
            long endDateMilli = CommonUtil.strToDate(endDateFilter, "yyyy-MM-dd").getTime() + 24 * 60 * 60 * 1000;
            queryBuilder.where(KSPersonEntityDao.Properties.LastCheckDate.between(beginDateMilli, endDateMilli));
        }
        //0-女 1 - 男 -1 - 所有
        if (sexFilter != -1) {
            queryBuilder.where(KSPersonEntityDao.Properties.Sex.eq(sexFilter));
        }
        if (TextUtils.isEmpty(searchStr)) {
            mClearSearchIV.setVisibility(View.GONE);
        } else {
            mClearSearchIV.setVisibility(View.VISIBLE);
            if (CommonUtil.isIdCard(searchStr)) {
                queryBuilder.where(KSPersonEntityDao.Properties.Idcard.like("%" + searchStr + "%"));
            } else {
                queryBuilder.where(KSPersonEntityDao.Properties.Name.like("%" + searchStr + "%"));
            }
        }
        //选取指定范围的数据
        queryBuilder.offset(curPage * paseSize).limit(paseSize);
        dataList.addAll(queryBuilder.list());
        mSmartRefreshLayout.setEnableLoadMore(dataList.size() >= paseSize);
        // Appends to the existing adapter, unlike beginSearch, which replaces it.
        mAdapter.addData(dataList);
        mAdapter.notifyDataSetChanged();
        // Closes the load-more indicator opened by the refresh layout.
        mSmartRefreshLayout.finishLoadMore();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == MODIFY_PERSON_INFO){
            //刷新显示用户卡片信息
            curPersonEntity = BaseApp.mApp.getDaoSession().getKSPersonEntityDao().load(curPersonEntity.getIdcard());
            fillPersonInfo();
        }else if (requestCode == SEE_CHECK_REPORT&&resultCode == RESULT_OK){
            // A RESULT_OK from the report screen closes this screen as well.
            finish();
        }
    }
}
