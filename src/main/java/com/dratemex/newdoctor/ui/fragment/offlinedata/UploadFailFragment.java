/*
 * Shows the locally stored offline records that failed to upload (status 2) for the current doctor
 * or with no doctor, newest first in pages of ten, and re-uploads them one at a time when the
 * re-upload text is tapped. Each record goes through a callback chain: resident signature, then
 * face photos (hypertension and diabetes only), then the record model, ending in successHandler or
 * a failure path. successHandler and failHandler both save the record and call upload() again,
 * which fetches the next failed record, while mFailedBeforeId keeps records that failed during
 * this run from being picked again. The shared loading dialog stays up until the chain ends,
 * either when nothing is left or on an error that stops the run.
 */
package com.dratemex.newdoctor.ui.fragment.offlinedata;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.dratemex.newdoctor.BaseApp;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.api.OfflineUtil;
import com.dratemex.newdoctor.db.DiabetesOfflineFlowUpEntityDao;
import com.dratemex.newdoctor.db.HdDiseaseManageHypertensionDao;
import com.dratemex.newdoctor.db.HealthOfflineCheckEntityDao;
import com.dratemex.newdoctor.db.OfflineEntityDao;
import com.dratemex.newdoctor.entity.db.DiabetesOfflineFlowUpEntity;
import com.dratemex.newdoctor.entity.db.HdDiseaseManageHypertension;
import com.dratemex.newdoctor.entity.db.HealthOfflineCheckEntity;
import com.dratemex.newdoctor.entity.db.OfflineEntity;
import com.dratemex.newdoctor.ui.activity.offline.LocaleDataActivity;
import com.dratemex.newdoctor.ui.adapter.LocalDataAdapter;
import com.dratemex.newdoctor.ui.base.BaseActivity;
import com.dratemex.newdoctor.ui.base.BaseFragment;
import com.dratemex.newdoctor.ui.base.BasePresenter;
import com.dratemex.newdoctor.ui.dialog.LoadingDialog;
import com.dratemex.newdoctor.util.CommonUtil;
import com.dratemex.newdoctor.util.ConfigUtil;
import com.dratemex.newdoctor.util.LogUtil;
import com.dratemex.newdoctor.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.functions.Consumer;

import java.util.List;

public class UploadFailFragment extends BaseFragment implements  OnRefreshLoadMoreListener {

    @BindView(R.id.mRecyclerView)
    RecyclerView         mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout   mSmartRefreshLayout;
    @BindView(R.id.mReUploadTV)
    TextView mReUploadTV;
    /**
     * Zero-based page index; getData reads rows from offset page * limit.
     */
    private int               page  = 0;
    private int               limit = 10;
    private LocalDataAdapter mAdapter;
    /**
     * Created on the first tap and reused; every path that ends an upload run dismisses it.
     */
    private LoadingDialog     loadingDialog;

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        // Pull-to-refresh is off, so onRefresh is never needed; only load-more paging is active.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setEnableLoadMore(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Each click starts a new upload run over all failed records.
        RxView.clicks(mReUploadTV).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog();
                }
                loadingDialog.show(mContext.getSupportFragmentManager());
                // Clearing the bound lets the first query use Long.MAX_VALUE, so records that
                // failed in an earlier run are retried too.
                mFailedBeforeId = null;
                upload();
            }
        });
    }

    @Override
    public void loadData() {
        // Clears the greenDAO session cache so the queries below return rows as stored rather than
        // entities cached from earlier reads.
        BaseApp.mApp.getDaoSession().clear();
        page = 0;
        getData();
    }

    private void  upload(){
        String doctorId = ConfigUtil.getInstance().getDoctorId();
        // Picks only the single newest failed record below the bound. Example: failed ids 9, 7, 4.
        // Id 9 fails, so the bound becomes 9 and 7 is picked. Id 7 succeeds and gets status 1, so
        // the next query, still bounded by 9, picks 4.
        List<OfflineEntity> list = BaseApp.mApp.getDaoSession().getOfflineEntityDao().queryBuilder().where(
                OfflineEntityDao.Properties.Status.eq("2"), OfflineEntityDao.Properties.Id.lt(mFailedBeforeId == null ? Long.MAX_VALUE : mFailedBeforeId))
                .whereOr(OfflineEntityDao.Properties.DoctorId.eq(doctorId), OfflineEntityDao.Properties
                        .DoctorId.isNull())
                .orderDesc(OfflineEntityDao.Properties.Id).limit(1).list();
        // An empty result is the only normal end of a run.
        if (list.size() > 0) {
            mCurUploadEntity = list.get(0);
            uploadResidentSignature();
        } else {
            loadingDialog.dismiss();
            ToastUtil.showCenterToast("所有数据已上传完毕");
        }
    }

    /**
     * The record currently moving through the upload chain; each step reads its type and otherId.
     */
    private OfflineEntity mCurUploadEntity;
    /**
     * Exclusive upper bound on ids for the next query, set only when a record fails; null means no
     * bound.
     */
    private Long mFailedBeforeId;

    /**
     * 上传居民签名或者数字签名
     */
    private void uploadResidentSignature() {
        //0高血压 1糖尿病 2健康体检
        switch (mCurUploadEntity.getType()) {
            // Each step reloads the linked row by otherId instead of passing it along, so it sees
            // values that earlier steps saved.
            case 0: {
                HdDiseaseManageHypertension hypertension = BaseApp.mApp.getDaoSession().getHdDiseaseManageHypertensionDao().queryBuilder()
                        .where(HdDiseaseManageHypertensionDao.Properties.Id.eq(mCurUploadEntity.getOtherId()))
                        .unique();
                if (hypertension != null) {
                    // An empty signature, or one that already contains the remote marker
                    // substring, needs no upload and the chain moves on.
                    if (TextUtils.isEmpty(hypertension.getSignature()) || hypertension.getSignature().contains("http")) {
                        uploadFaceImage();
                    } else {
                        OfflineUtil.uploadResidentSignature(hypertension.getSignature(), new OfflineUtil.OffLineHandler<List<String>>() {
                            @Override
                            public void success(List<String> data) {
                                // The first returned value replaces the local signature and is
                                // saved, so a later retry of this record skips this upload.
                                hypertension.setSignature(data.get(0));
                                BaseApp.mApp.getDaoSession().getHdDiseaseManageHypertensionDao().update(hypertension);
                                uploadFaceImage();
                            }

                            @Override
                            public void error(Throwable e) {
                                // A signature upload error stops the whole run: the record's
                                // status and the bound stay unchanged, so it is picked first again
                                // on the next tap.
                                loadingDialog.dismiss();
                                ToastUtil.showCenterToast("居民签字图片上传失败");
                            }
                        });
                    }
                } else {
                    // A missing linked row is saved as a failure with a reason, and the run
                    // continues with the next record.
                    failHandler("本地数据不存在");
                }
                break;
            }
            case 1: {
                DiabetesOfflineFlowUpEntity diabetes = BaseApp.mApp.getDaoSession().getDiabetesOfflineFlowUpEntityDao().queryBuilder()
                        .where(DiabetesOfflineFlowUpEntityDao.Properties.Id.eq(mCurUploadEntity.getOtherId()))
                        .unique();
                if (diabetes != null) {
                    // In this branch the marker substring differs from the one checked for the
                    // other two types.
                    if (TextUtils.isEmpty(diabetes.getSignature()) || diabetes.getSignature().contains("nbphs-mb")) {
                        uploadFaceImage();
                    } else {
                        OfflineUtil.uploadResidentSignature(diabetes.getSignature(), new OfflineUtil.OffLineHandler<List<String>>() {
                            @Override
                            public void success(List<String> data) {
                                diabetes.setSignature(data.get(0));
                                BaseApp.mApp.getDaoSession().getDiabetesOfflineFlowUpEntityDao().update(diabetes);
                                uploadFaceImage();
                            }

                            @Override
                            public void error(Throwable e) {
                                loadingDialog.dismiss();
                                ToastUtil.showCenterToast("居民签字图片上传失败");
                            }
                        });
                    }
                } else {
                    failHandler("本地数据不存在");
                }
                break;
            }
            case 2: {
                HealthOfflineCheckEntity health = BaseApp.mApp.getDaoSession().getHealthOfflineCheckEntityDao().queryBuilder()
                        .where(HealthOfflineCheckEntityDao.Properties.Id.eq(mCurUploadEntity.getOtherId())).unique();
                if (health != null) {
                    if (TextUtils.isEmpty(health.getSignature()) || health.getSignature().contains("http")) {
                        // Health-check records have no face-photo step and go straight to the
                        // model upload.
                        uploadModel();
                    } else {
                        OfflineUtil.uploadResidentSignature(health.getSignature(), new OfflineUtil.OffLineHandler<List<String>>() {
                            @Override
                            public void success(List<String> data) {
                                health.setSignature(data.get(0));
                                BaseApp.mApp.getDaoSession().getHealthOfflineCheckEntityDao().update(health);
                                uploadModel();
                            }

                            @Override
                            public void error(Throwable e) {
                                loadingDialog.dismiss();
                                ToastUtil.showCenterToast("居民签字图片上传失败");
                            }
                        });
                    }
                } else {
                    failHandler("本地数据不存在");
                }
                break;
            }
            default:
                // An unknown type ends the run without changing the record's status.
                loadingDialog.dismiss();
                break;
        }
    }

    /**
     * 上传人员基本照片
     */
    private void uploadFaceImage() {
        //0高血压 1糖尿病 2健康体检
        switch (mCurUploadEntity.getType()) {
            case 0: {
                HdDiseaseManageHypertension hypertension = BaseApp.mApp.getDaoSession().getHdDiseaseManageHypertensionDao().queryBuilder()
                        .where(HdDiseaseManageHypertensionDao.Properties.Id.eq(mCurUploadEntity.getOtherId()))
                        .unique();
                if (hypertension != null) {
                    // Only the first photo path is checked for the marker; if it matches, the
                    // whole list is treated as already uploaded.
                    if (hypertension.getPhotos() == null || hypertension.getPhotos().size() <= 0 || hypertension.getPhotos().get(0).contains("nbphs-mb")) {
                        uploadModel();
                    } else {
                        OfflineUtil.uploadFaceImage(hypertension.getPhotos(), new OfflineUtil.OffLineHandler<List<String>>() {
                            @Override
                            public void success(List<String> data) {
                                // The returned list replaces the whole photo list and is saved
                                // before the model upload.
                                hypertension.setPhotos(data);
                                BaseApp.mApp.getDaoSession().getHdDiseaseManageHypertensionDao().update(hypertension);
                                uploadModel();
                            }

                            @Override
                            public void error(Throwable e) {
                                loadingDialog.dismiss();
                                ToastUtil.showCenterToast("图片上传失败");
                            }
                        });
                    }
                }
                break;
            }
            case 1: {
                DiabetesOfflineFlowUpEntity diabetes = BaseApp.mApp.getDaoSession().getDiabetesOfflineFlowUpEntityDao().queryBuilder()
                        .where(DiabetesOfflineFlowUpEntityDao.Properties.Id.eq(mCurUploadEntity.getOtherId()))
                        .unique();
                if (diabetes != null) {
                    if (diabetes.getPhotos() == null || diabetes.getPhotos().size() <= 0 || diabetes.getPhotos().get(0).contains("http")) {
                        uploadModel();
                    } else {
                        OfflineUtil.uploadFaceImage(diabetes.getPhotos(), new OfflineUtil.OffLineHandler<List<String>>() {
                            @Override
                            public void success(List<String> data) {
                                diabetes.setPhotos(data);
                                BaseApp.mApp.getDaoSession().getDiabetesOfflineFlowUpEntityDao().update(diabetes);
                                uploadModel();
                            }

                            @Override
                            public void error(Throwable e) {
                                loadingDialog.dismiss();
                                ToastUtil.showCenterToast("图片上传失败");
                            }
                        });
                    }
                }
                break;
            }
            default:
                // Only types 0 and 1 have photos here; any other type closes the dialog and ends
                // the run.
                loadingDialog.dismiss();
                break;
        }
    }

    /**
     * 上传模型
     */
    private void uploadModel() {
        //0高血压 1糖尿病 2健康体检
        switch (mCurUploadEntity.getType()) {
            case 0: {
                HdDiseaseManageHypertension hypertension = BaseApp.mApp.getDaoSession().getHdDiseaseManageHypertensionDao().queryBuilder()
                        .where(HdDiseaseManageHypertensionDao.Properties.Id.eq(mCurUploadEntity.getOtherId()))
                        .unique();
                if (hypertension != null) {
                    // The model upload outcome alone decides the record's final status in this
                    // run.
                    OfflineUtil.uploadHdDiseaseManageHypertensionModel(hypertension, new OfflineUtil.OffLineHandler<String>() {
                        @Override
                        public void success(String data) {
                            UploadFailFragment.this.successHandler();
                        }

                        @Override
                        public void error(Throwable e) {
                            handlerFail(e);
                        }
                    });
                }
                break;
            }
            case 1: {
                DiabetesOfflineFlowUpEntity diabetes = BaseApp.mApp.getDaoSession().getDiabetesOfflineFlowUpEntityDao().queryBuilder()
                        .where(DiabetesOfflineFlowUpEntityDao.Properties.Id.eq(mCurUploadEntity.getOtherId()))
                        .unique();
                if (diabetes != null) {
                    OfflineUtil.uploadDiabetesOfflineFlowUpModel(diabetes, new OfflineUtil.OffLineHandler<String>() {
                        @Override
                        public void success(String data) {
                            UploadFailFragment.this.successHandler();
                        }

                        @Override
                        public void error(Throwable e) {
                            handlerFail(e);
                        }
                    });
                }
                break;
            }
            case 2: {
                HealthOfflineCheckEntity health = BaseApp.mApp.getDaoSession().getHealthOfflineCheckEntityDao().queryBuilder()
                        .where(HealthOfflineCheckEntityDao.Properties.Id.eq(mCurUploadEntity.getOtherId()))
                        .unique();
                if (health != null) {
                    OfflineUtil.uploadHealthCheckModel(health, new OfflineUtil.OffLineHandler<String>() {
                        @Override
                        public void success(String data) {
                            UploadFailFragment.this.successHandler();
                        }

                        @Override
                        public void error(Throwable e) {
                            // The health-check branch also logs the message before the shared
                            // failure handling.
                            LogUtil.error(e.getMessage());
                            handlerFail(e);
                        }
                    });
                }
                break;
            }
            default:
                loadingDialog.dismiss();
                break;
        }
    }

    /**
     * Sorts a model upload error into a saved failure that lets the run go on, or a generic error
     * that stops it. Codes are matched as substrings in the listed order, and the first match
     * wins: a message containing 1008 saves the record with the already-exists reason and moves to
     * the next record.
     */
    private void handlerFail(Throwable e) {
        // Checked first because calling contains on a null message would throw.
        if (e.getMessage() == null) {
            CommonUtil.handlerError(e);
            loadingDialog.dismiss();
            return;
        }
        if (e.getMessage().contains("1001")) {
            failHandler("机构号为空");
        } else if (e.getMessage().contains("1002")) {
            failHandler("健康档案号为空");
        } else if (e.getMessage().contains("1003")) {
            failHandler("照片路径为空");
        } else if (e.getMessage().contains("1005")) {
            failHandler("居民暂无档案照");
        } else if (e.getMessage().contains("1006")) {
            failHandler("照片识别度低于60");
        } else if (e.getMessage().contains("1008")) {
            failHandler("数据已存在");
        } else {
            // Unrecognised errors go to the shared handler and end the run with the record left as
            // it was.
            CommonUtil.handlerError(e);
            loadingDialog.dismiss();
        }
    }

    /**
     * 上传失败后的处理
     */
    private void failHandler(String reason) {
        // The status stays 2 but gets a new reason, and the record's id becomes the bound that
        // skips it and any newer ids for the rest of the run.
        mCurUploadEntity.setStatus(2);
        mFailedBeforeId = mCurUploadEntity.getId();
        mCurUploadEntity.setReason(reason);
        BaseApp.mApp.getDaoSession().getOfflineEntityDao().update(mCurUploadEntity);
        ((LocaleDataActivity)getActivity()).updateNumber(false);
        // Continues the run with the next record below the bound.
        upload();
    }

    /**
     * 上传成功后的 处理
     */
    private void successHandler() {
        // Status 1 drops the record from both the upload query and the list query.
        mCurUploadEntity.setStatus(1);
        BaseApp.mApp.getDaoSession().getOfflineEntityDao().update(mCurUploadEntity);
        ((LocaleDataActivity)getActivity()).updateNumber(false);
        upload();
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter; all data comes from the local database in this class.
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_upload_fail_data;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from the first page, which replaces the adapter and resets the
        // button visibility.
        page = 0;
        getData();
    }

    private void getData() {
        String doctorId = ConfigUtil.getInstance().getDoctorId();
        // Lists failed records for the current doctor or with no doctor, newest first.
        List<OfflineEntity> list = BaseApp.mApp.getDaoSession().getOfflineEntityDao().queryBuilder().where(
                OfflineEntityDao.Properties.Status.eq(2))
                .whereOr(OfflineEntityDao.Properties.DoctorId.eq(doctorId), OfflineEntityDao.Properties
                        .DoctorId.isNull())
                .orderDesc(OfflineEntityDao.Properties.Id)
                .offset(page * limit).limit(limit).list();
        // The first page builds a new adapter; the re-upload text shows only when at least one
        // failed record exists.
        if (page==0){
            mAdapter = new LocalDataAdapter((BaseActivity) mContext, list);
            mRecyclerView.setAdapter(mAdapter);
            if (list.size() == 0) {
                mReUploadTV.setVisibility(View.GONE);
            }else {
                mReUploadTV.setVisibility(View.VISIBLE);
            }
        }else {
            // Later pages append to the existing adapter; an empty page adds nothing.
            mAdapter.addData(list);
        }
        // Ends the load-more animation with no delay, including when a page is empty.
        mSmartRefreshLayout.finishLoadMore(0);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Advances to the next page before reading it.
        page++;
        getData();
    }

    /**
     * Left empty because refresh is disabled in initView.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {

    }
}
