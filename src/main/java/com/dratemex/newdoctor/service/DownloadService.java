/*
 * Background service, never bound, that downloads a data archive and unzips it into
 * BaseConstant.DataPath. Starting it with a "downUrl" extra, plus "fileName" and an optional
 * "kangShang" flag, runs the DownloadUtil path. On success that path broadcasts
 * "com.lance.user.download.finish" and passes the file at DataPath/fileName to CommonUtil.doUnZip.
 * A second path uses the system DownloadManager: downloadApk enqueues the request and stores its
 * id. DownloadStatusObserver polls that id via getBytesAndStatus and posts the result to
 * MyHandler, and the downloadProgress receiver repeats the broadcast-and-unzip step on
 * DOWNLOAD_COMPLETE. fileName, kangShang, downloadManager and downloadId are shared between these
 * callbacks.
 */
package com.dratemex.newdoctor.service;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.dratemex.newdoctor.BaseConstant;
import com.dratemex.newdoctor.util.CommonUtil;
import com.dratemex.newdoctor.util.DownloadUtil;

import java.io.File;
import java.lang.ref.WeakReference;

public class DownloadService extends Service {


    /**
     * Set only in downloadApk, so getBytesAndStatus needs downloadApk to have run first.
     */
    private DownloadManager downloadManager;
    // 下载的ID
    private long downloadId;
    /**
     * Same action string as DownloadManager.ACTION_DOWNLOAD_COMPLETE.
     */
    public static final String FILTER_APK_DOWNLOAD_COMPLETE = "android.intent.action.DOWNLOAD_COMPLETE";
    private String fileName = "";
    /**
     * Forwarded unchanged to doUnZip; it keeps its value between start commands.
     */
    private boolean kangShang = false;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {

        // A null intent comes with a sticky restart; the service then starts no download.
        if (intent != null) {
            String downUrl = intent.getStringExtra("downUrl");
            // Overwritten only when the extra is present, so a start without it reuses the
            // previous value.
            if (intent.hasExtra("kangShang")) {
                kangShang = intent.getBooleanExtra("kangShang", false);
            }
            // fileName is updated only when a URL is given, so the unzip step uses the name sent
            // with that URL.
            if (!TextUtils.isEmpty(downUrl)) {
                fileName = intent.getStringExtra("fileName");
                downloadByHttp(downUrl);
            }
        }

        return super.onStartCommand(intent, flags, startId);
    }

    private void downloadByHttp(String downUrl) {
        // Progress and failure callbacks are empty, so a failed download sends no broadcast and
        // unzips nothing.
        DownloadUtil.getInstance().download(downUrl, "bailing_health_doctor/data", fileName, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(String msg) {
                Intent broadIntent = new Intent();
                // Listeners get the finish broadcast before doUnZip is called.
                broadIntent.setAction("com.lance.user.download.finish");
                sendBroadcast(broadIntent);

                CommonUtil.doUnZip(DownloadService.this, new File(BaseConstant.DataPath, fileName), BaseConstant.DataPath, kangShang);
            }

            @Override
            public void onDownloading(int progress) {

            }

            @Override
            public void onDownloadFailed() {

            }
        });
    }

    private void registerContentObserver() {
        DownloadStatusObserver downloadObserver = new DownloadStatusObserver(myHandler);
        if (downloadObserver != null) {
            // With notifyForDescendants true, any change under the downloads provider fires
            // onChange, which runs on myHandler's thread.
            getContentResolver().registerContentObserver(Uri.parse("content://downloads/my_downloads"), true, downloadObserver);
        }
    }

    private void downloadApk(String downUrl) {
        downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);

        DownloadManager.Request req = new DownloadManager.Request(Uri.parse(downUrl));
        //设置显示在通知栏的标题
        req.setTitle("百灵健康");
        //设置显示在通知栏的描述
        req.setDescription("正在加载离线用户数据");
        // The notification shows only once the download has completed.
        req.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_ONLY_COMPLETION);
        //设置下载文件路径
        File file = new File(BaseConstant.DataPath);

        if (!file.exists()) {
            file.mkdirs();
        }

        File target = new File(BaseConstant.DataPath, fileName);
        // Removes a previous copy so the archive later unzipped from this path is the new
        // download.
        if (target.exists()) {
            target.delete();
        }
        req.setDestinationUri(Uri.fromFile(target));
        //开始下载,并获取当前下载id
        downloadId = downloadManager.enqueue(req);
    }

    /**
     * 通过query查询下载状态，包括已下载数据大小，总大小，下载状态
     */
    public int[] getBytesAndStatus(long downloadId) {
        // Layout is {bytes so far, total bytes, status}. With no matching row, the {-1, -1, 0}
        // defaults are returned unchanged.
        int[] bytesAndStatus = new int[]{-1, -1, 0};
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        Cursor c = null;
        try {
            c = downloadManager.query(query);
            if (c != null && c.moveToFirst()) {
                //已经下载的字节数
                bytesAndStatus[0] = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                //总需下载的字节数
                bytesAndStatus[1] = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                //状态所在的列索引
                bytesAndStatus[2] = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            }
        } finally {
            // Closed in finally so the cursor is released even if a column lookup throws.
            if (c != null) {
                c.close();
            }
        }
        return bytesAndStatus;
    }

    public static final int UPDATE_VIEW = 0x000006f;
    /**
     * 处理下载状态消息
     */
    private MyHandler myHandler = new MyHandler(this);

    /**
     * Static with a weak reference, so queued messages do not keep the service alive after it is
     * destroyed.
     */
    static class MyHandler extends Handler {
        WeakReference<DownloadService> mActivity;

        public MyHandler(DownloadService activity) {
            mActivity = new WeakReference<DownloadService>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // May be null once the service has been collected.
            DownloadService theActivity = mActivity.get();
            switch (msg.what) {
                case UPDATE_VIEW:
                    int[] bytesAndStatus = (int[]) msg.obj;
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 自定义内容观察器
     */
    class DownloadStatusObserver extends ContentObserver {

        public DownloadStatusObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            //通过ContentObserver的onChange(boolean selfChange) 方法，我们可以得到ContentProvider数据变化的消息，
            //从而通过downloadManager和其提供的查询方法query(
            //获取当前下载的状态，包括已下载文件大小，文件的总大小，下载状态。
            int[] bytesAndStatus = getBytesAndStatus(downloadId);
            // Each change posts a fresh snapshot of the download identified by the current
            // downloadId.
            Message msg = new Message();
            msg.what = UPDATE_VIEW;
            msg.obj = bytesAndStatus;
            myHandler.sendMessage(msg);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered; catching it lets onDestroy finish in that case.
            unregisterReceiver(downloadProgress);
        } catch (IllegalArgumentException ignored) {
        }
    }

    /**
     * 定义一个广播接收器，负责接收下载完成的消息
     */
    private BroadcastReceiver downloadProgress = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is compared to the constant rather than checked for a download id, so any
            // completed download triggers the unzip.
            if (intent.getAction().equals(FILTER_APK_DOWNLOAD_COMPLETE)) {



                new Thread(new Runnable() {
                    @Override
                    public void run() {

                        // Same broadcast-then-unzip step as the HTTP success path, using the
                        // current fileName and kangShang.
                        Intent broadIntent = new Intent();
                        broadIntent.setAction("com.lance.user.download.finish");
                        sendBroadcast(broadIntent);

                        CommonUtil.doUnZip(DownloadService.this, new File(BaseConstant.DataPath, fileName), BaseConstant.DataPath, kangShang);
                    }
                }).run();
            }
        }
    };
}
