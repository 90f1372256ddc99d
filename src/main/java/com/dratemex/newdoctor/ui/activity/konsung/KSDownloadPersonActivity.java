/*
 * Lets a doctor page through and search a server list of residents, save chosen residents into the
 * local database, or fetch the whole set as a packaged archive. getKsOfflinePersonList loads the
 * list. The paging and search buttons drive it by setting tempPage, and it commits page and
 * maxPage only when a response arrives. The download-all path asks for storage permission and
 * polls the server until the archive is ready. It then broadcasts a start action that this
 * screen's own receiver turns into DownloadService and ClearUserService starts. Later broadcasts
 * retitle the shared progress dialog, and the database-finished one reloads the list.
 */
package com.dratemex.newdoctor.ui.activity.konsung;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.dratemex.newdoctor.BaseApp;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.api.ApiRetrofit;
import com.dratemex.newdoctor.api.HttpResultFunc;
import com.dratemex.newdoctor.api.RxUtil;
import com.dratemex.newdoctor.entity.UserZipEntity;
import com.dratemex.newdoctor.entity.db.KSPersonEntity;
import com.dratemex.newdoctor.entity.db.KsPersonListEntity;
import com.dratemex.newdoctor.service.ClearUserService;
import com.dratemex.newdoctor.service.DownloadService;
import com.dratemex.newdoctor.ui.adapter.konsung.KSPersonDownloadAdapter;
import com.dratemex.newdoctor.ui.base.BaseActivity;
import com.dratemex.newdoctor.ui.dialog.ProgressDialog;
import com.dratemex.newdoctor.ui.widget.KSTitleBarView;
import com.dratemex.newdoctor.util.CommonUtil;
import com.dratemex.newdoctor.util.ConfigUtil;
import com.dratemex.newdoctor.util.LogUtil;
import com.dratemex.newdoctor.util.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class KSDownloadPersonActivity extends BaseActivity {
    @BindView(R.id.mTitleBarView)
    KSTitleBarView mTitleBarView;
    @BindView(R.id.mPersonList)
    RecyclerView mPersonList;
    @BindView(R.id.mSearchET)
    EditText mSearchET;
    @BindView(R.id.mDownloadTV)
    TextView mDownloadTV;
    @BindView(R.id.mSearchTV)
    TextView mSearchTV;
    @BindView(R.id.mFirstPageTV)
    TextView mFirstPageTV;
    @BindView(R.id.mPreviousPageTV)
    TextView mPreviousPageTV;
    @BindView(R.id.mPageTV)
    TextView mPageTV;
    @BindView(R.id.mNextPageTV)
    TextView mNextPageTV;
    @BindView(R.id.mLastPageTV)
    TextView mLastPageTV;

    private KSPersonDownloadAdapter mAdapter;
    private KSDownloadReceiver downloadReceiver;
    private ProgressDialog progressDialog;
    /**
     * Counts polling ticks of the archive-status check; reset to 0 at each download-all start and
     * compared against 20 to give up.
     */
    private int time = 0;

    /**
     * page is the page currently shown, counted from 1, and tempPage is the page being requested.
     * Buttons move tempPage, and page takes its value only in a successful response, so the
     * previous and next guards read the shown page.
     */
    private int page = 1;
    private int tempPage = 1;
    /**
     * Page count as last reported by the server; set to page itself when a page comes back empty.
     */
    private int maxPage = 1;
    /**
     * Rows asked for per request.
     */
    private int limit = 10;
    /**
     * True while a list request is running; the paging and search handlers check it so they start
     * no second request meanwhile, and both response callbacks clear it.
     */
    private boolean loading = false;

    /**
     * Holds the polling subscription; disposed on success, on error, on timeout and in onDestroy.
     */
    private Disposable disposable;

    @Override
    protected void initView() {
        mTitleBarView.setTitleBar("居民下载", view -> finish());
        // The right-hand title action starts the download-all flow rather than saving a selection.
        mTitleBarView.setRightTVListener("下载全部", view -> preDownload());

        RxView.clicks(mDownloadTV).subscribe(o -> saveToLocal());

        // Search resets to the first page so the keyword read in getKsOfflinePersonList applies
        // from page 1; throttleFirst drops repeat taps within one second.
        RxView.clicks(mSearchTV)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    if (!loading) {
                        tempPage = 1;
                        getKsOfflinePersonList();
                    }
                });

        RxView.clicks(mFirstPageTV)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    if (!loading) {
                        tempPage = 1;
                        getKsOfflinePersonList();
                    }
                });

        RxView.clicks(mPreviousPageTV)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // The bound check reads the shown page: with page 3, a tap sets tempPage to 2
                    // and the request goes out with index 1.
                    if (page > 1 && !loading) {
                        tempPage--;
                        getKsOfflinePersonList();
                    }
                });


        RxView.clicks(mNextPageTV)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    if (page < maxPage && !loading) {
                        tempPage++;
                        getKsOfflinePersonList();
                    }
                });

        // Jumps straight to the last known page, using maxPage from the last successful response.
        RxView.clicks(mLastPageTV)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    if (page < maxPage && !loading) {
                        tempPage = maxPage;
                        getKsOfflinePersonList();
                    }
                });


        mPersonList.setLayoutManager(new LinearLayoutManager(KSDownloadPersonActivity.this));
    }

    /**
     * Stores the adapter's selected rows locally, inserting new residents and refreshing stored
     * ones, then redraws the list.
     */
    private void saveToLocal() {
        List<KSPersonEntity> selectedData = mAdapter.getSelectedData();
        // An empty selection only shows a prompt and touches nothing.
        if (selectedData.size() == 0) {
            ToastUtil.showToast("请先选择居民");
            return;
        }

        for (int i = 0; i < selectedData.size(); i++) {
            KSPersonEntity ksPersonEntity = selectedData.get(i);
            // The id card value is the key passed to load, so a resident already stored is updated
            // in place rather than inserted twice; only user id, name, sex and birthday are copied
            // onto the stored row.
            KSPersonEntity entity = BaseApp.mApp.getDaoSession().getKSPersonEntityDao().load(ksPersonEntity.getIdcard());
            if (entity == null) {
                BaseApp.mApp.getDaoSession().getKSPersonEntityDao().insert(ksPersonEntity);
            } else {
                entity.setBdUserId(ksPersonEntity.getBdUserId());
                entity.setName(ksPersonEntity.getName());
                entity.setSex(ksPersonEntity.getSex());
                entity.setBirthday(ksPersonEntity.getBirthday());
                BaseApp.mApp.getDaoSession().getKSPersonEntityDao().update(entity);
            }
            // The list item itself is flagged, not the stored row, so the adapter shows it as
            // downloaded after the refresh below.
            ksPersonEntity.setDownload(true);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_ks_download_person;
    }

    @Override
    protected void initData() {

        // Registered before the first load and kept until onDestroy; this receiver turns the start
        // broadcast sent by getOfflineUserIsZip into the service starts.
        downloadReceiver = new KSDownloadReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.lance.user.start.download");
        intentFilter.addAction("com.lance.user.download.finish");
        intentFilter.addAction("com.lance.user.unzip.finish");
        intentFilter.addAction("com.lance.user.disk.finish");
        intentFilter.addAction("com.lance.user.db.finish");

        // The two error actions close the dialog and end the flow with a toast.
        intentFilter.addAction("com.lance.user.unzip.error");
        intentFilter.addAction("com.lance.user.write.error");
        KSDownloadPersonActivity.this.registerReceiver(downloadReceiver, intentFilter);

        // The adapter starts empty and is filled by the first response.
        mAdapter = new KSPersonDownloadAdapter(KSDownloadPersonActivity.this, new ArrayList<>());
        mPersonList.setAdapter(mAdapter);

        getKsOfflinePersonList();
    }

    /**
     * Requests page tempPage with the current search text, marks rows already stored locally, and
     * updates the pager label and buttons.
     */
    private void getKsOfflinePersonList() {
        loading = true;
         // The search text goes with every page request, so paging keeps the filter.
         String searchKey = mSearchET.getText().toString();
        // One dialog instance is shared with the download-all flow, so it is reused and retitled
        // here.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(KSDownloadPersonActivity.this, "加载中...");
        } else {
            progressDialog.setTitle("加载中...");
        }
        progressDialog.show(getSupportFragmentManager());
         // The request sends tempPage minus one, so the first page goes out as index 0 with limit
         // rows.
         ApiRetrofit.getInstance().getApiService()
                .getKsOfflinePerson(ConfigUtil.getInstance().getDoctorId(), searchKey, tempPage - 1, limit)
                .map(new HttpResultFunc<>())
                .compose(RxUtil.normalSchedulers())
                .subscribe(new Observer<KsPersonListEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(KsPersonListEntity ksPersonListEntity) {
                        LogUtil.error(ksPersonListEntity.toString());
                        progressDialog.dismiss();
                        loading = false;

                        // The requested page is committed only here; on error page keeps the last
                        // shown value.
                        page = tempPage;
                        if (ksPersonListEntity != null && ksPersonListEntity.getList()!= null && ksPersonListEntity.getList().size()>0) {
                            // The value from getPageSize is used as the page count, shown as for
                            // example "2/5".
                            maxPage = ksPersonListEntity.getPageSize();
                            mPageTV.setText(page + "/" + maxPage);

                            for (int i = 0; i < ksPersonListEntity.getList().size(); i++) {
                                //先判断本地数据库是否保存
                                KSPersonEntity ksPersonEntity = ksPersonListEntity.getList().get(i);
                                // Each row is looked up by id card; a hit flags it as downloaded
                                // so the adapter can mark it.
                                KSPersonEntity entity = BaseApp.mApp.getDaoSession().getKSPersonEntityDao().load(ksPersonEntity.getIdcard());
                                if (entity != null) {
                                    ksPersonEntity.setDownload(true);
                                }
                            }
                            mAdapter.setData(ksPersonListEntity.getList());
                        } else {
                            // An empty result sets maxPage to page, so next and last become
                            // disabled; a search with no match on page 1 shows "1/1".
                            maxPage = page;
                            mPageTV.setText(page + "/" + maxPage);
                            mAdapter.setData(new ArrayList<>());
                        }
                        updateBottomState();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The dialog closes and loading clears, while page, maxPage and the list
                        // stay as they were.
                        loading = false;
                        e.printStackTrace();
                        progressDialog.dismiss();
                        ToastUtil.showToast("获取失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Enables all four pager buttons, then disables by position; with a single page, where page
     * and maxPage are both 1, all four end up disabled.
     */
    private void updateBottomState() {
        mFirstPageTV.setEnabled(true);
        mPreviousPageTV.setEnabled(true);
        mNextPageTV.setEnabled(true);
        mLastPageTV.setEnabled(true);

        if (page == 1) {
            mFirstPageTV.setEnabled(false);
            mPreviousPageTV.setEnabled(false);
        }

        if (page == maxPage) {
            mLastPageTV.setEnabled(false);
            mNextPageTV.setEnabled(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        //注销广播
        KSDownloadPersonActivity.this.unregisterReceiver(downloadReceiver);
        // Stops any running poll so its ticks no longer call the server after the screen is gone.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Builds the archive download address by passing a base through BaseConstant.server and
     * appending the doctor id and a fixed flag parameter.
     */
    private String offlineDownUrl() {
        return com.dratemex.newdoctor.BaseConstant.server("http://203.0.113.10:8088/nbphs-mb/app/offline/download/personalcsv.action?o2oDoctorId=") + ConfigUtil.getInstance().getDoctorId() + "&kangShang=1";
    }

    /**
     * Starts the download-all flow: permission, then polling for the packaged archive.
     */
    private void preDownload() {
        new RxPermissions(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(@NonNull Boolean aBoolean) throws Exception {
                        // If permission is refused, nothing happens and no dialog is shown.
                        if (!aBoolean) {
                            return;
                        }
                        time = 0;
                        if (progressDialog == null) {
                            progressDialog = new ProgressDialog(KSDownloadPersonActivity.this, "正在打包，请稍后...");
                        }
                        progressDialog.show(getSupportFragmentManager());
                        // Cancels an earlier poll so repeated taps leave a single poller.
                        if (disposable != null && !disposable.isDisposed()) {
                            disposable.dispose();
                        }
                        // First tick after 1 second, then every 5 seconds. Ticks 1 to 20 each send
                        // a status request, the twentieth at about 96 seconds. Tick 21, at about
                        // 101 seconds, gives up.
                        disposable = Observable.interval(1, 5, TimeUnit.SECONDS)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<Long>() {
                                    @Override
                                    public void accept(Long aLong) throws Exception {
                                        time++;
                                        // Past 20 ticks the poll stops, the dialog closes and a
                                        // failure toast is shown.
                                        if (time > 20) {
                                            disposable.dispose();
                                            ToastUtil.showCenterToast("打包失败");
                                            progressDialog.dismiss();
                                        } else {
                                            getOfflineUserIsZip();
                                        }
                                    }
                                });
                    }
                });
    }


    /**
     * Asks the server whether the doctor's archive is ready; one call per polling tick.
     */
    private void getOfflineUserIsZip() {
        ApiRetrofit.getInstance().getApiService()
                .getOfflineUserIsZip(ConfigUtil.getInstance().getDoctorId(),"1")
                .map(new HttpResultFunc<>())
                .compose(RxUtil.normalSchedulers())
                .subscribe(new Observer<UserZipEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserZipEntity userZipEntity) {
                        //2有压缩包
                        if (userZipEntity != null && userZipEntity.getStatus().equals("2")) {
                            // Polling stops before the broadcast so a later tick cannot start a
                            // second download.
                            disposable.dispose();
                            Intent intent = new Intent();
                            intent.setAction("com.lance.user.start.download");
                            intent.putExtra("fileName", userZipEntity.getFileName());
                            // The receiver ignores this extra and builds the address again through
                            // offlineDownUrl.
                            intent.putExtra("downUrl", offlineDownUrl());
                            KSDownloadPersonActivity.this.sendBroadcast(intent);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any request error ends the whole flow: dialog closed, polling stopped.
                        CommonUtil.handlerError(e);
                        progressDialog.dismiss();
                        disposable.dispose();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    /**
     * Hands the archive address and name to DownloadService, with the kangShang flag set, and also
     * starts ClearUserService.
     */
    private void startDownload(String downUrl, String fileName) {
        Intent intent = new Intent(KSDownloadPersonActivity.this, DownloadService.class);
        intent.putExtra("downUrl", downUrl);
        intent.putExtra("fileName", fileName);
        intent.putExtra("kangShang", true);
        KSDownloadPersonActivity.this.startService(intent);
        //开启清除用户服务
        startService(new Intent(KSDownloadPersonActivity.this, ClearUserService.class));
    }

    /**
     * Maps each registered action to a dialog title, a toast or the next step; unlisted actions
     * are ignored.
     */
    class KSDownloadReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "com.lance.user.start.download":
                    progressDialog.setTitle("正在下载中...");
                    String fileName = intent.getStringExtra("fileName");
                    String downUrl = offlineDownUrl();
                    LogUtil.error(downUrl);

                    startDownload(downUrl, fileName);
                    break;
                case "com.lance.user.download.finish":
                    progressDialog.setTitle("下载完成，解压中...");
                    break;
                case "com.lance.user.unzip.finish":
                    progressDialog.setTitle("解压完成，保存中...");
                    break;
                // Uses the same title as the unzip stage.
                case "com.lance.user.disk.finish":
                    progressDialog.setTitle("解压完成，保存中...");
                    break;
                case "com.lance.user.db.finish":
                    progressDialog.dismiss();
                    ToastUtil.showCenterToast("更新离线数据成功");

                    // Reloads the current page so the local-database check marks the newly stored
                    // residents.
                    getKsOfflinePersonList();
                    break;
                case "com.lance.user.unzip.error":
                    progressDialog.dismiss();
                    ToastUtil.showCenterToast("解压失败");
                    break;
                case "com.lance.user.write.error":
                    progressDialog.dismiss();
                    ToastUtil.showCenterToast("写入失败");
                    break;
            }
        }
    }
}
