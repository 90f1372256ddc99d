/*
 * Lists the current doctor's pending offline records (status 0, or with no doctor id) page by
 * page, and lets the user delete or upload the selected ones, or upload every pending record. One
 * record at a time is held in mCurUploadEntity and runs through a callback chain: resident
 * signature, then face photos (types 0 and 1 only), then the record itself. Success sets status 1
 * and failure with a recognised code sets status 2 with a reason, which moves the chain on to the
 * next record. curUploadEdit chooses where the next record comes from: upload() takes it from the
 * adapter's selected items, uploadAll() takes it from a fresh database query. Other errors stop
 * the chain and leave the record pending.
 */
package com.dratemex.newdoctor.ui.fragment.offlinedata;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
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

/**
 * Load-more appends the next page; pull-to-refresh is turned off in initView, so onRefresh does
 * nothing.
 */
public class UnUploadDataFragment extends BaseFragment implements OnRefreshLoadMoreListener {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Zero-based page index, reset to 0 on every full reload; each page skips page * limit rows,
     * so page 2 reads rows 21 to 30.
     */
    private int page = 0;
    private int limit = 10;
    private LocalDataAdapter mAdapter;
    @BindView(R.id.mUploadTV)
    TextView mUploadTV;
    @BindView(R.id.mDelTV)
    TextView mDelTV;
    @BindView(R.id.mSingleUploadTV)
    TextView mSingleUploadTV;
    @BindView(R.id.mEditLayout)
    LinearLayout mEditLayout;
    @BindView(R.id.mDownLayout)
    LinearLayout mDownLayout;
    /**
     * Created on the first upload click and reused by both upload buttons; each branch that ends a
     * chain dismisses it.
     */
    private LoadingDialog loadingDialog;
    /**
     * Record being processed, shared by every step of the upload chain and by the delete loop;
     * each step reads its type and otherId from it.
     */
    private OfflineEntity mCurUploadEntity;

    /**
     * True while uploading the selected items, false while uploading everything; the success and
     * fail handlers read it to pick the next record.
     */
    private boolean curUploadEdit = true;

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Moves to the next page; getData sees page > 0 and appends to the existing adapter
        // instead of replacing it.
        page = page + 1;
        getData();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_unupload_data;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setEnableLoadMore(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Upload-all shows the loading dialog before starting, because the chain's end points
        // dismiss it.
        RxView.clicks(mUploadTV).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog();
                }
                loadingDialog.show(mContext.getSupportFragmentManager());
                uploadAll();

            }
        });
        // Starts in edit mode with the selection buttons shown; getData may switch this once the
        // adapter reports whether it is open.
        mUploadTV.setVisibility(View.GONE);
        mEditLayout.setVisibility(View.VISIBLE);
        RxView.clicks(mDelTV).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Delete and single upload both need at least one selected item; otherwise a toast
                // is shown and nothing runs.
                if (mAdapter.getOpenList().size() > 0) {
                    deleteOfflineData();
                } else {
                    ToastUtil.showToast("请选中一条随访信息");
                }
            }
        });
        RxView.clicks(mSingleUploadTV).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (mAdapter.getOpenList().size() > 0) {
                    if (loadingDialog == null) {
                        loadingDialog = new LoadingDialog();
                    }
                    loadingDialog.show(mContext.getSupportFragmentManager());
                    upload();
                } else {
                    ToastUtil.showToast("请选中一条随访信息");
                }
            }
        });
    }

    @Override
    public void loadData() {
        // Clears the session's cached entities so the query below reads rows as they are now
        // stored, not stale in-memory copies.
        BaseApp.mApp.getDaoSession().clear();
        page = 0;
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from page 0, so records changed elsewhere show up when the user
        // returns.
        page = 0;
        getData();
    }

    /**
     * Loads one page of pending records, newest id first, where the doctor id equals the logged-in
     * doctor or is null; page 0 rebuilds the adapter, later pages are appended.
     */
    private void getData() {
        String doctorId = ConfigUtil.getInstance().getDoctorId();
        List<OfflineEntity> list = BaseApp.mApp.getDaoSession().getOfflineEntityDao().queryBuilder()
                .where( OfflineEntityDao.Properties.Status.eq(0))
                .whereOr(OfflineEntityDao.Properties.DoctorId.eq(doctorId),
                        OfflineEntityDao.Properties.DoctorId.isNull()).orderDesc(OfflineEntityDao.Properties.Id).offset(page * limit)
                .limit(limit)
                .list();
        // Marks each loaded entity editable before it is handed to the adapter.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setEdit(true);
        }
        // A fresh adapter on page 0 drops any previous selection and rows; the setCanEdit callback
        // is left empty.
        if (page == 0) {
            mAdapter = new LocalDataAdapter((BaseActivity) mContext, list);
            mAdapter.setCanEdit(true, open -> {

            });
            mRecyclerView.setAdapter(mAdapter);
            // The bottom action bar is hidden when there is nothing to act on; otherwise the
            // adapter's open flag decides between the edit buttons and the single upload button.
            if (list.size() == 0) {

                mDownLayout.setVisibility(View.GONE);
            } else {
                mDownLayout.setVisibility(View.VISIBLE);
                if (mAdapter.getOpen()) {
                    mUploadTV.setVisibility(View.GONE);
                    mEditLayout.setVisibility(View.VISIBLE);
                } else {
                    mEditLayout.setVisibility(View.GONE);
                    mUploadTV.setVisibility(View.VISIBLE);
                }
            }
        } else {
            mAdapter.addData(list);
        }
        // Ends the load-more animation straight away, because the query above runs synchronously.
        mSmartRefreshLayout.finishLoadMore(0);
    }

    /**
     * Deletes the selected records one at a time: deleteItem removes the first selected entry and
     * calls back here, and the loop ends when getOpenList returns an empty list, which then
     * refreshes the count and shows a toast.
     */
    private void deleteOfflineData() {
        List<OfflineEntity> list = mAdapter.getOpenList();
        if (list.size() > 0) {
            mCurUploadEntity = list.get(0);
            deleteItem();
        } else {
            ((LocaleDataActivity) getActivity()).updateNumber(false);
            ToastUtil.showToast("操作完成");
        }
    }

    /**
     * Removes the record from the database first and then from the adapter, before recursing for
     * the next selected entry.
     */
    private void deleteItem() {
        BaseApp.mApp.getDaoSession().getOfflineEntityDao().delete(mCurUploadEntity);
        mAdapter.removeObj(mCurUploadEntity);
        deleteOfflineData();
    }

    /**
     * Next step of the selected upload: each finished record is removed from the adapter, so the
     * first remaining selected entry is the next one; an empty selection refreshes the count and
     * ends the chain.
     */
    private void upload() {
        curUploadEdit = true;
        List<OfflineEntity> list = mAdapter.getOpenList();
        if (list.size() > 0) {
            mCurUploadEntity = list.get(0);
            uploadResidentSignature();
        } else {
            ((LocaleDataActivity) getActivity()).updateNumber(false);
            loadingDialog.dismiss();
            ToastUtil.showCenterToast("所有数据已上传完毕");
        }
    }

    /**
     * Next step of upload-all: fetches only the newest pending row for this doctor, so every pass
     * after a status change picks a different record.
     */
    private void uploadAll() {
        curUploadEdit = false;
        String doctorId = ConfigUtil.getInstance().getDoctorId();
        List<OfflineEntity> list = BaseApp.mApp.getDaoSession().getOfflineEntityDao().queryBuilder()
                .where( OfflineEntityDao.Properties.Status.eq("0"))
                .whereOr(OfflineEntityDao.Properties.DoctorId.eq(doctorId),
                        OfflineEntityDao.Properties.DoctorId.isNull()).orderDesc(OfflineEntityDao.Properties.Id)
                .limit(1)
                .list();
        // With no row left the chain ends: the dialog is dismissed and a completion toast is
        // shown.
        if (list.size() > 0) {
            mCurUploadEntity = list.get(0);
            uploadResidentSignature();
        } else {
            loadingDialog.dismiss();
            ToastUtil.showCenterToast("所有数据已上传完毕");
        }
    }

    //上传居民签字
    private void uploadResidentSignature() {
        // First step of the chain. Each case reloads the detail row by otherId; a missing row
        // marks the record failed through failHandler.
        switch (mCurUploadEntity.getType()) {
            case 0://高血压随访
                HdDiseaseManageHypertension mEntity1 = BaseApp.mApp.getDaoSession().getHdDiseaseManageHypertensionDao().queryBuilder()
                        .where(HdDiseaseManageHypertensionDao.Properties.Id.eq(mCurUploadEntity.getOtherId()))
                        .unique();
                if (mEntity1 != null) {
                    // Only a non-empty signature without "http" is uploaded, because a value that
                    // already holds "http" has already been uploaded, so a retried record skips
                    // this step.
                    if (!TextUtils.isEmpty(mEntity1.getSignature()) && !mEntity1.getSignature().contains("http")) {
                        OfflineUtil.uploadResidentSignature(mEntity1.getSignature(), new OfflineUtil.OffLineHandler<List<String>>() {
                            @Override
                            public void success(List<String> list) {
                                // The first returned string replaces the stored signature and is
                                // saved before the next step, so a later failure does not upload
                                // the signature again.
                                mEntity1.setSignature(list.get(0));
                                BaseApp.mApp.getDaoSession().getHdDiseaseManageHypertensionDao().update(mEntity1);
                                uploadFaceImage();
                            }

                            @Override
                            public void error(Throwable e) {
                                // A signature upload failure only dismisses the dialog; the record
                                // keeps status 0 and the chain stops.
                                loadingDialog.dismiss();
                                ToastUtil.showCenterToast("居民签字图片上传失败");
                            }
                        });
                    } else {
                        uploadFaceImage();
                    }
                } else {
                    failHandler("本地数据不存在");
                }
                break;
            case 1://糖尿病随访
                DiabetesOfflineFlowUpEntity mEntity2 = BaseApp.mApp.getDaoSession().getDiabetesOfflineFlowUpEntityDao().queryBuilder()
                        .where(DiabetesOfflineFlowUpEntityDao.Properties.Id.eq(mCurUploadEntity.getOtherId()))
                        .unique();
                if (mEntity2 != null) {
                    if (!TextUtils.isEmpty(mEntity2.getSignature()) && !mEntity2.getSignature().contains("http")) {
                        OfflineUtil.uploadResidentSignature(mEntity2.getSignature(), new OfflineUtil.OffLineHandler<List<String>>() {
                            @Override
                            public void success(List<String> list) {
                                mEntity2.setSignature(list.get(0));
                                BaseApp.mApp.getDaoSession().getDiabetesOfflineFlowUpEntityDao().update(mEntity2);
                                uploadFaceImage();
                            }

                            @Override
                            public void error(Throwable e) {
                                loadingDialog.dismiss();
                                ToastUtil.showCenterToast("居民签字图片上传失败");
                            }
                        });
                    } else {
                        uploadFaceImage();
                    }
                } else {
                    failHandler("本地数据不存在");
                }

                break;
            // Health checks have no face-image step, so both branches go straight to uploadModel.
            case 2://健康体检
                HealthOfflineCheckEntity mEntity3 = BaseApp.mApp.getDaoSession().getHealthOfflineCheckEntityDao().queryBuilder()
                        .where(HealthOfflineCheckEntityDao.Properties.Id.eq(mCurUploadEntity.getOtherId()))
                        .unique();
                if (mEntity3 != null) {
                    if (!TextUtils.isEmpty(mEntity3.getSignature()) && !mEntity3.getSignature().contains("http")) {
                        OfflineUtil.uploadResidentSignature(mEntity3.getSignature(), new OfflineUtil.OffLineHandler<List<String>>() {
                            @Override
                            public void success(List<String> list) {
                                mEntity3.setSignature(list.get(0));
                                BaseApp.mApp.getDaoSession().getHealthOfflineCheckEntityDao().update(mEntity3);
                                uploadModel();
                            }

                            @Override
                            public void error(Throwable e) {
                                loadingDialog.dismiss();
                                ToastUtil.showCenterToast("居民签字图片上传失败");
                            }
                        });
                    } else {
                        uploadModel();
                    }

                } else {
                    failHandler("本地数据不存在");
                }
                break;
            // An unknown type dismisses the dialog and ends the chain without changing the
            // record's status.
            default:
                loadingDialog.dismiss();
                break;
        }
    }

    //上传人脸图片
    private void uploadFaceImage() {
        // Second step, for types 0 and 1 only. It reloads the detail row and uploads its photos
        // when the list is non-empty and its first entry has no "http".
        switch (mCurUploadEntity.getType()) {
            case 0://高血压随访
                HdDiseaseManageHypertension mEntity1 = BaseApp.mApp.getDaoSession().getHdDiseaseManageHypertensionDao().queryBuilder()
                        .where(HdDiseaseManageHypertensionDao.Properties.Id.eq(mCurUploadEntity.getOtherId()))
                        .unique();
                if (mEntity1 != null) {
                    // Only the first photo is checked, so a list whose first entry already holds
                    // "http" is treated as fully uploaded.
                    if (mEntity1.getPhotos() != null && mEntity1.getPhotos().size() > 0 && !mEntity1.getPhotos().get(0).contains("http")) {
                        OfflineUtil.uploadFaceImage(mEntity1.getPhotos(), new OfflineUtil.OffLineHandler<List<String>>() {
                            @Override
                            public void success(List<String> list) {
                                // The returned list replaces the whole photo list and is saved
                                // before uploadModel reloads the same row.
                                mEntity1.setPhotos(list);
                                BaseApp.mApp.getDaoSession().getHdDiseaseManageHypertensionDao().update(mEntity1);
                                uploadModel();
                            }

                            @Override
                            public void error(Throwable e) {
                                LogUtil.error(e.getMessage());
                                loadingDialog.dismiss();
                                ToastUtil.showCenterToast("图片上传失败");
                            }
                        });
                    } else {
                        uploadModel();
                    }

                }
                break;
            case 1://糖尿病随访
                DiabetesOfflineFlowUpEntity mEntity2 = BaseApp.mApp.getDaoSession().getDiabetesOfflineFlowUpEntityDao().queryBuilder()
                        .where(DiabetesOfflineFlowUpEntityDao.Properties.Id.eq(mCurUploadEntity.getOtherId()))
                        .unique();
                if (mEntity2 != null) {
                    if (mEntity2.getPhotos() != null && mEntity2.getPhotos().size() > 0 && !mEntity2.getPhotos().get(0).contains("http")) {
                        OfflineUtil.uploadFaceImage(mEntity2.getPhotos(), new OfflineUtil.OffLineHandler<List<String>>() {
                            @Override
                            public void success(List<String> list) {
                                mEntity2.setPhotos(list);
                                BaseApp.mApp.getDaoSession().getDiabetesOfflineFlowUpEntityDao().update(mEntity2);
                                uploadModel();
                            }

                            @Override
                            public void error(Throwable e) {
                                LogUtil.error(e.getMessage());
                                loadingDialog.dismiss();
                                ToastUtil.showCenterToast("图片上传失败");
                            }
                        });
                    } else {
                        uploadModel();
                    }
                }
                break;
            default:
                loadingDialog.dismiss();
                break;
        }
    }

    //上传model
    private void uploadModel() {
        // Final step: sends the detail row matching the record's type, then the success or fail
        // handler updates the offline record and moves on to the next one.
        switch (mCurUploadEntity.getType()) {
            case 0://高血压随访
                HdDiseaseManageHypertension hypertension = BaseApp.mApp.getDaoSession().getHdDiseaseManageHypertensionDao().queryBuilder()
                        .where(HdDiseaseManageHypertensionDao.Properties.Id.eq(mCurUploadEntity.getOtherId()))
                        .unique();
                if (hypertension != null) {
                    OfflineUtil.uploadHdDiseaseManageHypertensionModel(hypertension, new OfflineUtil.OffLineHandler<String>() {
                        @Override
                        public void success(String obj) {
                            successHandler();
                            LogUtil.error("高血压随访上传成功");
                        }

                        @Override
                        public void error(Throwable e) {
                            LogUtil.error(e.getMessage());
                            handlerFail(e);
                        }
                    });
                }

                break;
            case 1://糖尿病随访
                DiabetesOfflineFlowUpEntity entity = BaseApp.mApp.getDaoSession().getDiabetesOfflineFlowUpEntityDao().queryBuilder()
                        .where(DiabetesOfflineFlowUpEntityDao.Properties.Id.eq(mCurUploadEntity.getOtherId()))
                        .unique();
                if (entity != null) {

                    OfflineUtil.uploadDiabetesOfflineFlowUpModel(entity, new OfflineUtil.OffLineHandler<String>() {
                        @Override
                        public void success(String obj) {
                            successHandler();
                            LogUtil.error("糖尿病随访上传成功");
                        }

                        @Override
                        public void error(Throwable e) {
                            LogUtil.error(e.getMessage());
                            handlerFail(e);
                        }
                    });
                }

                break;
            case 2://健康体检
                HealthOfflineCheckEntity entity1 = BaseApp.mApp.getDaoSession().getHealthOfflineCheckEntityDao().queryBuilder()
                        .where(HealthOfflineCheckEntityDao.Properties.Id.eq(mCurUploadEntity.getOtherId()))
                        .unique();
                if (entity1 != null) {
                    OfflineUtil.uploadHealthCheckModel(entity1, new OfflineUtil.OffLineHandler<String>() {
                        @Override
                        public void success(String obj) {
                            LogUtil.error("健康体检上传成功");
                            successHandler();
                        }

                        @Override
                        public void error(Throwable e) {
                            LogUtil.error(e.getMessage());
                            handlerFail(e);
                        }
                    });
                }
                break;
            default:
                loadingDialog.dismiss();
                break;
        }
    }

    /**
     * Turns a model upload error into a failure reason by checking the message for fixed codes in
     * order, so a message containing "1006" gives the fifth reason and status 2.
     */
    private void handlerFail(Throwable e) {
        // A null message becomes empty, so no code matches and the generic branch runs.
        String message = e.getMessage() == null ? "" : e.getMessage();
        if (message.contains("1001")) {
            failHandler("机构号为空");
        } else if (message.contains("1002")) {
            failHandler("健康档案号为空");
        } else if (message.contains("1003")) {
            failHandler("人脸识别图片路径为空");
        } else if (message.contains("1005")) {
            failHandler("居民暂无档案照");
        } else if (message.contains("1006")) {
            failHandler("照片识别度低于60");
        } else if (message.contains("1008")) {
            failHandler("数据已存在");
        } else {
            // Errors without a known code stop the chain: the record stays status 0 and is picked
            // up again on the next upload.
            CommonUtil.handlerError(e);
            loadingDialog.dismiss();
            if (curUploadEdit) {
                ((LocaleDataActivity) getActivity()).updateNumber(false);
            }
        }
    }

    /**
     * Marks the current record as failed with the given reason, saves it so it drops out of the
     * status-0 queries, then continues with the next record in the current mode.
     */
    private void failHandler(String reason) {
        mCurUploadEntity.setStatus(2);
        mCurUploadEntity.setReason(reason);
        BaseApp.mApp.getDaoSession().getOfflineEntityDao().update(mCurUploadEntity);
        // Selected mode removes the record from the list and continues with upload(); upload-all
        // refreshes the count and queries the next pending row.
        if (curUploadEdit) {
            mAdapter.removeObj(mCurUploadEntity);
            upload();
        } else {
            ((LocaleDataActivity) getActivity()).updateNumber(false);
            uploadAll();
        }

    }

    /**
     * Status 1 takes the record out of the pending query; the next record is then chosen the same
     * way as in failHandler.
     */
    private void successHandler() {
        mCurUploadEntity.setStatus(1);
        BaseApp.mApp.getDaoSession().getOfflineEntityDao().update(mCurUploadEntity);
        if (curUploadEdit) {
            mAdapter.removeObj(mCurUploadEntity);
            upload();
        } else {
            ((LocaleDataActivity) getActivity()).updateNumber(false);
            uploadAll();
        }
    }


}
