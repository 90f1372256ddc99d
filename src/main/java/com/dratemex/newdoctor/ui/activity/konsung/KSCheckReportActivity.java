/*
 * Lists a resident's stored measurement reports from the local greenDAO database and lets the
 * doctor open or upload each one. initData queries HealthMeasureEntity rows for the "userId" extra
 * and hands them to KSCheckReportAdapter. The adapter's callbacks either open
 * KSCheckReportDetailActivity with the report id or upload a report whose uploadSign is "0". A
 * successful upload marks that entity "1", writes it back to the database and refreshes the list.
 */
package com.dratemex.newdoctor.ui.activity.konsung;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dratemex.newdoctor.BaseApp;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.api.ApiRetrofit;
import com.dratemex.newdoctor.api.HttpResultWithoutResultFunc;
import com.dratemex.newdoctor.api.RxUtil;
import com.dratemex.newdoctor.db.HealthMeasureEntityDao;
import com.dratemex.newdoctor.entity.db.HealthMeasureEntity;
import com.dratemex.newdoctor.ui.adapter.konsung.KSCheckReportAdapter;
import com.dratemex.newdoctor.ui.base.BaseActivity;
import com.dratemex.newdoctor.ui.widget.KSTitleBarView;
import com.dratemex.newdoctor.util.CommonUtil;
import com.dratemex.newdoctor.util.ConfigUtil;
import com.dratemex.newdoctor.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 居民的检测报告列表：查看报告详情，上传未上传的报告
 */
public class KSCheckReportActivity extends BaseActivity {

    private KSTitleBarView mTitleBarView;
    private RecyclerView mReportRV;
    private KSCheckReportAdapter mAdapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_ks_checkreport_detail;
    }

    @Override
    protected void initView() {
        mTitleBarView = (KSTitleBarView) findViewById(R.id.mTitleBarView);
        mReportRV = (RecyclerView) findViewById(R.id.mCheckReportRV);
        mTitleBarView.setTitleBar("检测报告", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mReportRV.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData() {
        String userId = getIntent().getStringExtra("userId");
        // Rows are ordered by descending id, so the one with the largest id is at the top.
        List<HealthMeasureEntity> list = BaseApp.mApp.getDaoSession().getHealthMeasureEntityDao().queryBuilder()
                .where(HealthMeasureEntityDao.Properties.UserId.eq(userId))
                .orderDesc(HealthMeasureEntityDao.Properties.Id)
                .list();
        // An empty result only shows a toast; the adapter is still set, so the list stays blank.
        if (list.isEmpty()) {
            ToastUtil.showCenterToast("暂无检测报告");
        }
        mAdapter = new KSCheckReportAdapter(this, list);
        mAdapter.setListener(new KSCheckReportAdapter.OnClickListener() {
            @Override
            public void onItemClick(HealthMeasureEntity entity) {
                Intent intent = new Intent(KSCheckReportActivity.this, KSCheckReportDetailActivity.class);
                intent.putExtra("reportId", entity.getId());
                startActivity(intent);
            }

            @Override
            public void uploadReport(HealthMeasureEntity entity) {
                // Only the exact string "0" triggers an upload; any other value, including null,
                // is reported as already uploaded.
                if ("0".equals(entity.getUploadSign())) {
                    upload(entity);
                } else {
                    ToastUtil.showCenterToast("该报告已上传");
                }
            }
        });
        mReportRV.setAdapter(mAdapter);
    }

    private void upload(final HealthMeasureEntity entity) {
        // The whole entity is sent together with the doctor id, and the response is mapped by
        // HttpResultWithoutResultFunc before scheduling.
        ApiRetrofit.getInstance().getApiService()
                .uploadKsCheckReport(ConfigUtil.getInstance().getDoctorId(), entity)
                .map(new HttpResultWithoutResultFunc())
                .compose(RxUtil.<String>normalSchedulers())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String s) {
                        // The entity is marked and written to the database before
                        // notifyDataSetChanged redraws every row.
                        entity.setUploadSign("1");
                        BaseApp.mApp.getDaoSession().getHealthMeasureEntityDao().update(entity);
                        mAdapter.notifyDataSetChanged();
                        ToastUtil.showCenterToast("上传成功");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the sign stays "0", so the same report can be uploaded again.
                        CommonUtil.handlerError(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
