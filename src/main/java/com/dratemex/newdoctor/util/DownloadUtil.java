/*
 * Downloads a URL with one shared OkHttp client and streams the body into a file under external
 * storage, reporting progress, success or failure to a listener. download() only enqueues the
 * request; the response is read on an OkHttp background thread, and every listener call is posted
 * through mainHandler so it runs on the main thread. A download ends with either
 * onDownloadSuccess, carrying the absolute path, or onDownloadFailed, preceded by zero or more
 * onDownloading calls.
 */
package com.dratemex.newdoctor.util;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 文件下载，保存到外部存储的指定目录，进度和结果在主线程回调
 */
public class DownloadUtil {

    /**
     * Volatile so the double-checked lookup in getInstance() sees a fully built instance.
     */
    private static volatile DownloadUtil instance;
    private final OkHttpClient okHttpClient;
    /**
     * Bound to the main looper, so runnables posted here run on the UI thread no matter which
     * thread posts them.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private DownloadUtil() {
        okHttpClient = new OkHttpClient();
    }

    public static DownloadUtil getInstance() {
        if (instance == null) {
            synchronized (DownloadUtil.class) {
                if (instance == null) {
                    instance = new DownloadUtil();
                }
            }
        }
        return instance;
    }

    /**
     * @param url      下载地址
     * @param saveDir  外部存储下的目录
     * @param fileName 保存的文件名，为空时取下载地址中的文件名
     */
    public void download(final String url, final String saveDir, final String fileName, final OnDownloadListener listener) {
        Request request = new Request.Builder().url(url).build();
        // enqueue runs the call asynchronously, so download() returns at once and the Callback
        // methods run on an OkHttp worker thread.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                failed(listener);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // A non-2xx status closes the response to free its connection and reports failure
                // without creating a file.
                if (!response.isSuccessful()) {
                    response.close();
                    failed(listener);
                    return;
                }
                // saveDir is relative to the external storage root; missing folders are created
                // before the file is opened.
                File dir = new File(Environment.getExternalStorageDirectory(), saveDir);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                // An empty or null fileName falls back to the last path segment of the URL.
                final File file = new File(dir, TextUtils.isEmpty(fileName) ? getNameFromUrl(url) : fileName);
                InputStream is = null;
                FileOutputStream fos = null;
                try {
                    is = response.body().byteStream();
                    // contentLength is -1 when the server sends no length; the total > 0 check
                    // below then skips progress reports but the file is still saved.
                    long total = response.body().contentLength();
                    fos = new FileOutputStream(file);
                    byte[] buf = new byte[2048];
                    long sum = 0;
                    int len;
                    int lastProgress = -1;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        if (total > 0) {
                            // Multiplies before dividing so integer math keeps the percent: 2048
                            // of 10000 bytes gives 204800 / 10000 = 20. sum is a long, so the
                            // product does not overflow for large files.
                            final int progress = (int) (sum * 100 / total);
                            // Posts only when the whole percent changes; since sum only grows, a
                            // download sends at most 101 progress updates however many 2 KB reads
                            // it takes.
                            if (progress != lastProgress) {
                                lastProgress = progress;
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onDownloading(progress);
                                    }
                                });
                            }
                        }
                    }
                    fos.flush();
                    // Success is posted only after the whole body is written and flushed.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onDownloadSuccess(file.getAbsolutePath());
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    failed(listener);
                } finally {
                    try {
                        if (is != null) is.close();
                        if (fos != null) fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    response.close();
                }
            }
        });
    }

    private void failed(final OnDownloadListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onDownloadFailed();
            }
        });
    }

    /**
     * Strips any query string, then keeps the text after the last slash: ".../files/app.apk?v=2"
     * gives "app.apk"; a URL ending in a slash gives an empty name.
     */
    private static String getNameFromUrl(String url) {
        String path = url.contains("?") ? url.substring(0, url.indexOf("?")) : url;
        return path.substring(path.lastIndexOf("/") + 1);
    }

    /**
     * Callbacks for download(); each is invoked on the main thread.
     */
    public interface OnDownloadListener {
        /**
         * 下载成功，返回文件路径
         */
        void onDownloadSuccess(String path);

        /**
         * 下载进度 0~100
         */
        void onDownloading(int progress);

        void onDownloadFailed();
    }
}
