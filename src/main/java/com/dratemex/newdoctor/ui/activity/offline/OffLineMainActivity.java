/*
 * Runs the offline-mode home screen: it shows the cached doctor and organization, lists three
 * fixed offline projects, and refreshes the offline data on request. Tapping update checks the
 * network and storage permission, then fetches organization info. It then shows a progress dialog
 * and polls the server for the user's zip package until its status is "2" or 20 polls have passed.
 * A ready package starts DownloadService and ClearUserService. DownloadReceiver then moves the
 * same progressDialog through the download, unzip and save stages. The click handler, poll
 * callback, network observers and receiver share the progressDialog, disposable and time fields.
 */
package com.dratemex.newdoctor.ui.activity.offline;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.dratemex.newdoctor.BaseApp;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.api.ApiRetrofit;
import com.dratemex.newdoctor.api.HttpResultFunc;
import com.dratemex.newdoctor.api.RxUtil;
import com.dratemex.newdoctor.db.OfflineEntityDao;
import com.dratemex.newdoctor.entity.OfflineProjectEntity;
import com.dratemex.newdoctor.entity.OrganEntity;
import com.dratemex.newdoctor.entity.UserZipEntity;
import com.dratemex.newdoctor.service.ClearUserService;
import com.dratemex.newdoctor.service.DownloadService;
import com.dratemex.newdoctor.ui.adapter.OfflineProjectAdapter;
import com.dratemex.newdoctor.ui.base.BaseActivity;
import com.dratemex.newdoctor.ui.dialog.ProgressDialog;
import com.dratemex.newdoctor.ui.widget.TitleBarView;
import com.dratemex.newdoctor.util.CommonUtil;
import com.dratemex.newdoctor.util.ConfigUtil;
import com.dratemex.newdoctor.util.LogUtil;
import com.dratemex.newdoctor.util.NetUtil;
import com.dratemex.newdoctor.util.ToastUtil;
import com.dratemex.newdoctor.view.ScrollListView;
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

public class OffLineMainActivity extends BaseActivity {
    @BindView(R.id.mTitleBarView)
    TitleBarView mTitleBarView;
    @BindView(R.id.mListView)
    ScrollListView mListView;
    @BindView(R.id.mUpdateDataTV)
    TextView mUpdateDataTV;
    @BindView(R.id.mNameTV)
    TextView mNameTV;
    @BindView(R.id.mHospitalTV)
    TextView mHospitalTV;
    /**
     * Filled once by initProjectData inside initData, before the adapter is built over it; since
     * initProjectData appends, a second call would duplicate entries.
     */
    private List<OfflineProjectEntity> mProjectList = new ArrayList<>();
    private DownloadReceiver downloadReceiver;
    public final static String START_DOWNLOAD = "com.lance.user.start.download";
    /**
     * These six actions are the ones registered for DownloadReceiver in initData; each selects one
     * branch of its switch.
     */
    public final static String DOWNLOAD_FINISH = "com.lance.user.download.finish";
    public final static String UNZIP_FINISH = "com.lance.user.unzip.finish";
    public final static String WRITE_TO_DISK_FINISH = "com.lance.user.disk.finish";
    public final static String WRITE_TO_DB_FINISH = "com.lance.user.db.finish";
    public final static String UNZIP_ERROR = "com.lance.user.unzip.error";
    public final static String WRITE_ERROR = "com.lance.user.write.error";
    /**
     * Created lazily on the first update tap and reused afterwards; DownloadReceiver ignores every
     * broadcast while it is still null.
     */
    private ProgressDialog progressDialog;

    /**
     * Holds the polling interval; it is disposed when the package is ready, on a poll error, on
     * timeout, when a new update starts, and in onDestroy.
     */
    private Disposable disposable;

    /**
     * Poll tick counter, reset on each update start; with ticks at 1 s then every 5 s, tick 21
     * arrives at 1 + 20 × 5 = 101 s and ends the update as failed.
     */
    private int time = 0;

    @Override
    protected int getContentView() {
        return R.layout.activity_offline_main;
    }

    @Override
    protected void initView() {
        mTitleBarView.setTitleBar(true, true, false, "离线模式", 0, v -> finish(), null);
        // Local records open only after a successful offline update: organization info must be
        // cached and the GUserEntity table must hold at least one row.
        mTitleBarView.setRightTV("本地记录", v -> {
            if (ConfigUtil.getInstance().getOrganInfo() == null) {
                ToastUtil.showCenterToast("数据不完整,请更新离线数据");
                return;
            }
            long userCount = BaseApp.mApp.getDaoSession().getGUserEntityDao().count();
            if (userCount == 0) {
                ToastUtil.showCenterToast("请先更新离线数据");
                return;
            }
            startActivity(new Intent(OffLineMainActivity.this, LocaleDataActivity.class));
        });
        // throttleFirst lets the first tap in each one-second window through and drops the rest,
        // so rapid taps do not start several updates.
        RxView.clicks(mUpdateDataTV)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    final boolean isConnected = NetUtil.isConnected(OffLineMainActivity.this);
                    if (!isConnected) {
                        ToastUtil.showCenterToast("当前网络不可用，请确保网络畅通");
                        return;
                    }
                    // The request emits false when storage permission is refused, and the update
                    // then stops without any message.
                    RxPermissions rxPermissions = new RxPermissions(this);
                    rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(b -> {
                                if (!b) {
                                    return;
                                }
                                time = 0;
                                // This request is not awaited; it runs alongside the polling
                                // started below and only refreshes the name and hospital views.
                                getOrganizationInfo();
                                if (progressDialog == null) {
                                    progressDialog = new ProgressDialog(OffLineMainActivity.this, "正在打包，请稍后...");
                                }
                                progressDialog.show(getSupportFragmentManager());
                                // Cancels any earlier poll so that two intervals never increment
                                // the same time counter or overwrite each other's disposable.
                                if (disposable != null && !disposable.isDisposed()) {
                                    disposable.dispose();
                                }
                                // interval(1, 5) emits first after one second and then every five
                                // seconds.
                                disposable = Observable.interval(1, 5, TimeUnit.SECONDS)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(aLong -> {
                                            time++;
                                            if (time > 20) {
                                                disposable.dispose();
                                                ToastUtil.showCenterToast("打包失败");
                                                progressDialog.dismiss();
                                            } else {
                                                // Each tick sends a new request; disposing the
                                                // interval does not cancel a request already sent,
                                                // because its Observer keeps no Disposable.
                                                getOfflineUserIsZip();
                                            }
                                        });
                            });
                });
    }


    @Override
    protected void initData() {
        OrganEntity organInfo = ConfigUtil.getInstance().getOrganInfo();
        if (organInfo != null) {
            ConfigUtil.getInstance().putOrganInfo(organInfo);
            // Shows the last cached values at once, before any network call has been made.
            CommonUtil.fillStringToText(mNameTV, organInfo.getDoctorUserName());
            CommonUtil.fillStringToText(mHospitalTV, organInfo.getOrganName());
        }
        initProjectData();
        OfflineProjectAdapter adapter = new OfflineProjectAdapter(this, mProjectList);
        mListView.setAdapter(adapter);
        // Registered here and unregistered in onDestroy, so broadcasts are handled only while this
        // screen exists.
        downloadReceiver = new DownloadReceiver();
        IntentFilter broadcastFilter = new IntentFilter();
        broadcastFilter.addAction(DOWNLOAD_FINISH);
        broadcastFilter.addAction(UNZIP_FINISH);
        broadcastFilter.addAction(WRITE_TO_DISK_FINISH);
        broadcastFilter.addAction(WRITE_TO_DB_FINISH);
        broadcastFilter.addAction(UNZIP_ERROR);
        broadcastFilter.addAction(WRITE_ERROR);
        registerReceiver(downloadReceiver, broadcastFilter);


        // The query below counts rows whose status is "0" and whose doctor id is either this
        // doctor's or null, so rows without a doctor id count for any doctor; one match is enough
        // to show the upload prompt.
        String doctorId = ConfigUtil.getInstance().getDoctorId();
        //判断数据库中是否有未上传的数据

        if (BaseApp.mApp.getDaoSession().getOfflineEntityDao().queryBuilder().
                where(OfflineEntityDao.Properties.Status.eq("0")).
                whereOr(OfflineEntityDao.Properties.DoctorId.eq(doctorId),
                        OfflineEntityDao.Properties.DoctorId.isNull())
                .orderDesc(OfflineEntityDao.Properties.Id)
                .list().size() > 0) {
            showUploadTip();
        }

    }

    /**
     * Lets the user jump to LocaleDataActivity to upload pending records, or dismiss the prompt
     * and stay on this screen.
     */
    private void showUploadTip() {
        new AlertDialog.Builder(OffLineMainActivity.this)
                .setTitle("温馨提示")
                .setMessage("您还有离线数据未上传")
                .setPositiveButton("现在去上传", (dialog, which) -> {
                    dialog.dismiss();
                    startActivity(new Intent(OffLineMainActivity.this, LocaleDataActivity.class));
                })
                .setNegativeButton("稍后再上传", (dialog, which) -> dialog.dismiss())
                .create()
                .show();
    }


    /**
     * Fetches organization info for the current doctor; a non-null result is cached through
     * ConfigUtil and written into the name and hospital views.
     */
    private void getOrganizationInfo() {
        final String doctorId = ConfigUtil.getInstance().getDoctorId();
        ApiRetrofit.getInstance().getApiService()
                .getOrganInfo(doctorId)
                .map(new HttpResultFunc<>())
                .compose(RxUtil.normalSchedulers())
                .subscribe(new Observer<OrganEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(OrganEntity organEntity) {
                        if (organEntity != null) {
                            LogUtil.error(organEntity.toString());
                            ConfigUtil.getInstance().putOrganInfo(organEntity);
                            CommonUtil.fillStringToText(mNameTV, organEntity.getDoctorUserName());
                            CommonUtil.fillStringToText(mHospitalTV, organEntity.getOrganName());
                        } else {
                            // A null result raises the failure toast only when no cached copy
                            // exists; otherwise the cached values stay on screen without a
                            // message.
                            if (ConfigUtil.getInstance().getOrganInfo() == null) {
                                ToastUtil.showCenterToast("获取机构信息失败");
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        //如果本地没有数据才提示
                        if (ConfigUtil.getInstance().getOrganInfo() == null) {
                            CommonUtil.handlerError(e);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Asks the server about the doctor's zip package, passing "0" as the second argument; only
     * status "2" acts, and any other status or a null body leaves the poll running.
     */
    private void getOfflineUserIsZip() {
        final String doctorId = ConfigUtil.getInstance().getDoctorId();
        ApiRetrofit.getInstance().getApiService()
                .getOfflineUserIsZip(doctorId, "0")
                .map(new HttpResultFunc<>())
                .compose(RxUtil.normalSchedulers())
                .subscribe(new Observer<UserZipEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserZipEntity userZipEntity) {
                        if (userZipEntity != null) {
                            if (userZipEntity.getStatus().equals("2")) {
                                // Polling stops before the download starts, so later ticks cannot
                                // start it again.
                                disposable.dispose();
                                String fileName = userZipEntity.getFileName();
                                // The download address combines the stored "databus_phsip" setting
                                // (empty by default), a fixed path, the doctor id and kangShang=0;
                                // the server's file name travels separately.
                                String downUrl = ConfigUtil.getInstance().get("databus_phsip", "") + "nbphs-mb/app/offline/download/personalcsv.action?o2oDoctorId=" + ConfigUtil.getInstance().getDoctorId() + "&kangShang=0";

                                // The dialog stays open after this; DownloadReceiver updates or
                                // closes it from here on.
                                progressDialog.setTitle("正在下载中...");
                                LogUtil.error(downUrl);
                                startDownload(downUrl, fileName);
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any poll error ends the whole update: the error is reported, the dialog
                        // closes and polling stops.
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
     * Maps each registered progress action to either a new dialog title or a final toast that
     * closes the dialog.
     */
    class DownloadReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (progressDialog == null) {
                return;
            }
            switch (intent.getAction()) {
                // The intent filter admits only the six registered actions, so every broadcast
                // that reaches this switch matches one case.
                case DOWNLOAD_FINISH:
                    progressDialog.setTitle("下载完成，解压中...");
                    break;
                case UNZIP_FINISH:
                    progressDialog.setTitle("解压完成，保存中...");
                    break;
                case WRITE_TO_DISK_FINISH:
                    // Writing to disk shows the same title as finishing the unzip, so the dialog
                    // text does not change between these two steps.
                    progressDialog.setTitle("解压完成，保存中...");
                    break;
                case WRITE_TO_DB_FINISH:
                    // WRITE_TO_DB_FINISH is the only success outcome; the two error actions also
                    // close the dialog, each with its own toast.
                    progressDialog.dismiss();
                    ToastUtil.showCenterToast("更新离线数据成功");
                    break;
                case UNZIP_ERROR:
                    progressDialog.dismiss();
                    ToastUtil.showCenterToast("解压失败");
                    break;
                case WRITE_ERROR:
                    progressDialog.dismiss();
                    ToastUtil.showCenterToast("写入失败");
                    break;
            }
        }
    }

    /**
     * The title argument is sent as the "fileName" extra. ClearUserService starts right after
     * DownloadService, and this method sets no order between their work.
     */
    private void startDownload(String url, String title) {
        Intent intent = new Intent(this, DownloadService.class);
        intent.putExtra("downUrl", url);
        intent.putExtra("fileName", title);
        startService(intent);
        startService(new Intent(this, ClearUserService.class));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registerReceiver call in initData; the poll is disposed too so that no tick
        // runs after destruction.
        unregisterReceiver(downloadReceiver);
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Builds three fixed entries: hypertension follow-up, diabetes follow-up and health check.
     * Each has an icon, a label, a target activity class name, a false flag and an empty item
     * list.
     */
    private void initProjectData() {

        //高血压
        OfflineProjectEntity gaoXueYa = new OfflineProjectEntity(R.drawable.icon_offline_gxysf, "高血压随访", HypertensionOffLineCheckUpActivity.class.getName(), false);
        gaoXueYa.setItemList(new ArrayList<>());
        mProjectList.add(gaoXueYa);
        //糖尿病
        OfflineProjectEntity tangniaobing = new OfflineProjectEntity(R.drawable.icon_offline_tnbsf, "糖尿病随访", DiabetesOffLineFollowUpActivity.class.getName(), false);
        tangniaobing.setItemList(new ArrayList<>());
        mProjectList.add(tangniaobing);

        //健康体检
        OfflineProjectEntity jiankangtijian = new OfflineProjectEntity(R.drawable.icon_offline_jktj, "健康体检", HealthOffLineCheckActivity.class.getName(), false);
        jiankangtijian.setItemList(new ArrayList<>());
        mProjectList.add(jiankangtijian);


    }
}
