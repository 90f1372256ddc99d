/*
 * Lists locally stored offline records with status 1 that belong to the current doctor or have no
 * doctor, newest first, ten per page. onResume and loadData reset to the first page, and load-more
 * requests the next page. Clearing deletes every matching record and then asks the host
 * LocaleDataActivity to update its count.
 */
package com.dratemex.newdoctor.ui.fragment.offlinedata;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.dratemex.newdoctor.BaseApp;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.db.OfflineEntityDao;
import com.dratemex.newdoctor.entity.db.OfflineEntity;
import com.dratemex.newdoctor.ui.activity.offline.LocaleDataActivity;
import com.dratemex.newdoctor.ui.adapter.LocalDataAdapter;
import com.dratemex.newdoctor.ui.base.BaseActivity;
import com.dratemex.newdoctor.ui.base.BaseFragment;
import com.dratemex.newdoctor.ui.base.BasePresenter;
import com.dratemex.newdoctor.util.ConfigUtil;
import com.dratemex.newdoctor.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.functions.Consumer;

import java.util.List;

public class UploadSuccessFragment extends BaseFragment implements OnRefreshLoadMoreListener {

    @BindView(R.id.mRecyclerView)
    RecyclerView         mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout   mSmartRefreshLayout;
    @BindView(R.id.mClearTV)
    TextView             mClearTV;
    /**
     * Zero-based page index; onResume and loadData reset it to 0, and onLoadMore increments it.
     */
    private int               page  = 0;
    private int               limit = 10;
    private LocalDataAdapter mAdapter;

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        // Only load-more is active, so onRefresh is never triggered and stays empty.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setEnableLoadMore(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        RxView.clicks(mClearTV).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                clearSuccessData();
            }
        });
    }

    /**
     * Any exception is only printed, so on failure no toast appears and the count is not updated.
     */
    private void clearSuccessData() {
        boolean isSuccess = false;
        try {
            String doctorId = ConfigUtil.getInstance().getDoctorId();
            // greenDAO ANDs the where and whereOr conditions: status "1" AND (doctorId equals the
            // current id OR doctorId is null).
            List<OfflineEntity> list = BaseApp.mApp.getDaoSession().getOfflineEntityDao().queryBuilder().where(
                    OfflineEntityDao.Properties.Status.eq("1"))
                    .whereOr(OfflineEntityDao.Properties.DoctorId.eq(doctorId), OfflineEntityDao.Properties
                            .DoctorId.isNull())
                    .list();
            for (int i = 0; i < list.size(); i++) {
                BaseApp.mApp.getDaoSession().getOfflineEntityDao().delete(list.get(i));
            }
            isSuccess = true;
            ToastUtil.showCenterToast("清除成功");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The host activity must be a LocaleDataActivity, or this cast throws.
            if (isSuccess){
                ((LocaleDataActivity) getActivity()).updateNumber(false);
            }
        }
    }

    @Override
    public void loadData() {
        // Clearing the session's cached entities makes the next query read rows fresh from the
        // database.
        BaseApp.mApp.getDaoSession().clear();
        page = 0;
        getData();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_upload_success_data;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the fragment resumes, the list is rebuilt from the first page, which drops
        // earlier appended pages.
        page = 0;
        getData();
    }

    private void getData() {
        String doctorId = ConfigUtil.getInstance().getDoctorId();
        // Offset is page times limit. For example, page 2 skips 20 rows and returns rows 21 to 30
        // in descending Id order.
        List<OfflineEntity> list = BaseApp.mApp.getDaoSession().getOfflineEntityDao().queryBuilder().where(
                OfflineEntityDao.Properties.Status.eq(1))
                .whereOr(OfflineEntityDao.Properties.DoctorId.eq(doctorId), OfflineEntityDao.Properties
                        .DoctorId.isNull())
                .orderDesc(OfflineEntityDao.Properties.Id)
                .offset(page * limit).limit(limit).list();
        // The first page replaces the adapter and decides whether the clear button shows. Later
        // pages are appended to the existing adapter.
        if (page==0){
            mAdapter = new LocalDataAdapter((BaseActivity) mContext, list);
            mRecyclerView.setAdapter(mAdapter);
            // The button is hidden only when the first page is empty; later empty pages do not
            // change it.
            if (list.size() == 0) {
                mClearTV.setVisibility(View.GONE);
            }else {
                mClearTV.setVisibility(View.VISIBLE);
            }
        }else {
            mAdapter.addData(list);
        }
        // Ends the load-more animation with no delay, even when the page came back empty.
        mSmartRefreshLayout.finishLoadMore(0);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // The next getData call reads the following slice of ten rows.
        page++;
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {

    }
}
