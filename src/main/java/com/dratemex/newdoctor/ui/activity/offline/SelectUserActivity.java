/*
 * Lists locally stored users that match a search box, ten at a time, so one can be picked. The
 * "type" intent extra read in initView() narrows results by follow flags. initData() creates the
 * adapter and runs the first search, the search button restarts from page 0, and load-more
 * advances the page and queries again. search() reads the GreenDAO session directly on the calling
 * thread and appends the rows to the adapter.
 */
package com.dratemex.newdoctor.ui.activity.offline;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.dratemex.newdoctor.BaseApp;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.db.GUserEntityDao;
import com.dratemex.newdoctor.entity.db.GUserEntity;
import com.dratemex.newdoctor.ui.adapter.OffLineUserAdapter;
import com.dratemex.newdoctor.ui.base.BaseActivity;
import com.dratemex.newdoctor.ui.widget.TitleBarView;
import com.dratemex.newdoctor.util.CommonUtil;
import com.dratemex.newdoctor.util.LogUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.greendao.query.QueryBuilder;

public class SelectUserActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    @BindView(R.id.mTitleBarView)
    TitleBarView mTitleBarView;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.mContentET)
    AppCompatEditText mContentET;
    @BindView(R.id.mSearchBtn)
    Button mSearchBtn;

    /**
     * Created in initData(); search() uses it, so it must exist before any search runs.
     */
    private OffLineUserAdapter mAdapter;
    /**
     * Zero-based page index; search() turns it into an offset of page * limit rows.
     */
    private int page = 0;
    private int limit = 10;
    private String type="";

    @Override
    protected int getContentView() {
        return R.layout.activity_select_user;
    }

    @Override
    protected void initView() {

        type=getIntent().getStringExtra("type");

        mTitleBarView.setTitleBar(true, true, false, "选择人员", 0, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        }, null);

        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        // Only load-more is used; pull-to-refresh stays off and onRefresh() does nothing.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setEnableLoadMore(true);


        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        RxView.clicks(mSearchBtn)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        page = 0;
                        search();
                    }
                });

    }

    private void search() {

        // A new search starts clean: earlier rows are removed, and load-more is turned back on in
        // case a short last page switched it off.
        if (page == 0) {
            mSmartRefreshLayout.setEnableLoadMore(true);
            mAdapter.clearData();
        }
        String word = mContentET.getText().toString();
        // Text containing Chinese characters is matched against the name column; anything else is
        // matched against the card id. Both use a substring LIKE, so an empty box matches every
        // row with a non-null value.
        if (CommonUtil.isContainChinese(word)) {
            QueryBuilder<GUserEntity> queryBuilder = BaseApp.mApp.getDaoSession().getGUserEntityDao().queryBuilder()
                    .where(GUserEntityDao.Properties.Name.like("%" + word + "%"));

            // "gxy" and "tnb" add a second condition that the matching follow flag equals "1";
            // "jktj" adds none.
            switch (type) {
                case "gxy":
                    queryBuilder.where(GUserEntityDao.Properties.IsFollowGxy.eq("1"));
                    break;
                case "tnb":
                    queryBuilder.where(GUserEntityDao.Properties.IsFollowTnb.eq("1"));
                    break;
                case "jktj":
                    break;
            }
            // Example: page 2 with limit 10 skips 20 rows and returns rows 21 to 30.
            List<GUserEntity> data = queryBuilder
                    .offset(page * limit)
                    .limit(limit)
                    .list();

            // A page shorter than limit means the end was reached, so load-more is disabled. An
            // exactly full last page leaves it on, and the next load returns an empty page that
            // turns it off.
            if (data.size() < limit) {
                mSmartRefreshLayout.setEnableLoadMore(false);
            }

            LogUtil.error(data.toString());
            mAdapter.addData(data);
        } else {
            QueryBuilder<GUserEntity> queryBuilder = BaseApp.mApp.getDaoSession().getGUserEntityDao().queryBuilder().
                    where(GUserEntityDao.Properties.CardId.like("%" + word + "%"));
            switch (type) {
                case "gxy":
                    queryBuilder.where(GUserEntityDao.Properties.IsFollowGxy.eq("1"));
                    break;
                case "tnb":
                    queryBuilder.where(GUserEntityDao.Properties.IsFollowTnb.eq("1"));
                    break;
                case "jktj":
                    break;
            }

            List<GUserEntity> data = queryBuilder
                    .offset(page * limit)
                    .limit(limit)
                    .list();

            if (data.size() < limit) {
                mSmartRefreshLayout.setEnableLoadMore(false);
            }

            LogUtil.error(data.toString());
            mAdapter.addData(data);
        }

        // Ends the load-more animation with no delay, since the query has already run
        // synchronously.
        mSmartRefreshLayout.finishLoadMore(0);
    }

    @Override
    protected void initData() {
        mAdapter = new OffLineUserAdapter(this, new ArrayList<>(), type);
        mRecyclerView.setAdapter(mAdapter);

        search();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page is advanced before searching, so the first load-more fetches page 1.
        page++;
        search();
    }
}
