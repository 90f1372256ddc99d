/*
 * Lists stored offline records belonging to the current doctor id, or to no doctor, newest id
 * first, in pages of ten shown in a RecyclerView with pull-up load-more only. loadData and
 * onResume both reset to page 0, which builds a fresh adapter; each onLoadMore advances the page
 * and appends the next slice. The page field is the shared cursor that getData reads both for the
 * query offset and to choose between replacing and appending.
 */
package com.dratemex.newdoctor.ui.fragment.offlinedata;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.dratemex.newdoctor.BaseApp;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.db.OfflineEntityDao;
import com.dratemex.newdoctor.entity.db.OfflineEntity;
import com.dratemex.newdoctor.ui.adapter.LocalDataAdapter;
import com.dratemex.newdoctor.ui.base.BaseActivity;
import com.dratemex.newdoctor.ui.base.BaseFragment;
import com.dratemex.newdoctor.ui.base.BasePresenter;
import com.dratemex.newdoctor.util.ConfigUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class AllDataFragment extends BaseFragment implements OnRefreshLoadMoreListener {

    private LocalDataAdapter mAdapter;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Zero-based page index; getData skips page * limit rows, so page 2 with limit 10 returns rows
     * 20 to 29.
     */
    private int page = 0;
    private int limit = 10;

    @Override
    protected int getContentView() {
        return R.layout.fragment_all_offline_data;
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        mSmartRefreshLayout.setEnableRefresh(false);//是否启用下拉刷新功能
        mSmartRefreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    public void loadData() {
        // Clearing the greenDAO session's cached entities makes the query below read current rows
        // from the database rather than reuse objects cached earlier.
        BaseApp.mApp.getDaoSession().clear();
        page = 0;
        getData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        page = 0;
        getData();
    }

    private void getData() {
        String doctorId = ConfigUtil.getInstance().getDoctorId();
        List<OfflineEntity> offlineEntities = BaseApp.mApp.getDaoSession().getOfflineEntityDao().queryBuilder()
                .whereOr(OfflineEntityDao.Properties.DoctorId.eq(doctorId),
                        OfflineEntityDao.Properties.DoctorId.isNull())
                .orderDesc(OfflineEntityDao.Properties.Id)
                .offset(page * limit)
                .limit(limit)
                .list();
        // Page 0 replaces the adapter, which discards everything loaded before, so a reset never
        // leaves stale rows on screen.
        if (page == 0) {
            mAdapter = new LocalDataAdapter((BaseActivity) mContext, offlineEntities);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            // Appending relies on mAdapter having been created by an earlier page 0 call.
            mAdapter.addData(offlineEntities);
        }

        // Ends the load-more indicator with no delay; it is called even when zero rows came back,
        // so the footer keeps offering more and page keeps increasing.
        mSmartRefreshLayout.finishLoadMore(0);
    }

    /**
     * Pull-down refresh is switched off in initView, so this callback does nothing.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        getData();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
