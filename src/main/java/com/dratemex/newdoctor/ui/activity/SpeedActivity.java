/*
 * Measures download speed by fetching BaseConstant.BaseUrl over and over on a background thread
 * and reporting the rate once a second. The worker adds each read's byte count to mBytes; mTick on
 * the main thread shows the bytes since the previous tick as the current speed and the running
 * total over elapsed seconds as the average, and turns the needle. running and mThread end the
 * worker: start replaces mThread, stop clears running, and an IOException ends the test through a
 * posted stop. initData shows the network type once.
 */
package com.dratemex.newdoctor.ui.activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.dratemex.newdoctor.BaseConstant;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.ui.base.BaseActivity;
import com.dratemex.newdoctor.ui.widget.TitleBarView;
import com.dratemex.newdoctor.util.ToastUtil;

import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 网络测速：反复下载服务器页面，每秒显示当前速度和平均速度
 */
public class SpeedActivity extends BaseActivity {

    @BindView(R.id.mTitleBarView)
    TitleBarView mTitleBarView;
    @BindView(R.id.iv_needle)
    ImageView ivNeedle;
    @BindView(R.id.start_button)
    Button startButton;
    @BindView(R.id.end_button)
    Button endButton;
    @BindView(R.id.connection_type)
    TextView connectionType;
    @BindView(R.id.now_speed)
    TextView nowSpeed;
    @BindView(R.id.average_speed)
    TextView avageSpeed;

    //表盘满格对应的速度 KB/s
    private static final float MAX_SPEED = 1024f;
    /**
     * Written on the main thread and read by the worker, so these fields are volatile.
     */
    private volatile boolean running = false;
    private volatile Thread mThread;
    /**
     * The worker adds to it while the main thread reads and resets it, hence an atomic counter.
     */
    private final AtomicLong mBytes = new AtomicLong();
    /**
     * These two are touched only on the main thread, by start and mTick.
     */
    private long mLastBytes;
    private int mSeconds;
    private Handler mHandler = new Handler();

    private Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            mSeconds++;
            long total = mBytes.get();
            // Ticks are about a second apart, so the byte difference in KB is KB/s: totals 95200
            // then 300000 give 204800 bytes, i.e. 200 KB/s.
            float now = (total - mLastBytes) / 1024f;
            mLastBytes = total;
            nowSpeed.setText("当前速度：" + formatSpeed(now));
            // mSeconds is raised before this line, so it is at least 1: 1024000 bytes after 4
            // ticks give 250 KB/s.
            avageSpeed.setText("平均速度：" + formatSpeed(total / 1024f / mSeconds));
            // Maps 0..1024 KB/s onto -90..90 degrees, so 512 KB/s puts the needle at 0.
            ivNeedle.setRotation(Math.min(now, MAX_SPEED) / MAX_SPEED * 180f - 90f);
            // Reposts itself each second; the running check at the top stops the loop even if a
            // tick is already queued.
            mHandler.postDelayed(this, 1000);
        }
    };

    @Override
    protected int getContentView() {
        return R.layout.activity_speed_test;
    }

    @Override
    protected void initView() {
        String title = getIntent().getStringExtra("title");
        mTitleBarView.setTitleBar(true, true, false, TextUtils.isEmpty(title) ? "网络测速" : title, 0,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }, null);
        ivNeedle.setRotation(-90f);
        endButton.setEnabled(false);
        RxView.clicks(startButton).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                start();
            }
        });
        RxView.clicks(endButton).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                stop();
            }
        });
    }

    @Override
    protected void initData() {
        // The network type is read once when the page opens and is not refreshed during a test.
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            connectionType.setText("网络类型：无网络");
        } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            connectionType.setText("网络类型：WIFI");
        } else {
            connectionType.setText("网络类型：移动网络");
        }
    }

    private void start() {
        running = true;
        // The counters are reset before the thread starts, so the first tick measures only the new
        // run.
        mBytes.set(0);
        mLastBytes = 0;
        mSeconds = 0;
        startButton.setEnabled(false);
        endButton.setEnabled(true);
        nowSpeed.setText("当前速度：" + formatSpeed(0));
        avageSpeed.setText("平均速度：" + formatSpeed(0));
        // A fresh thread is made on each start; an older worker sees mThread no longer matches
        // itself and leaves its loops at its next check.
        mThread = new Thread(new Runnable() {
            @Override
            public void run() {
                download();
            }
        });
        mThread.start();
        mHandler.postDelayed(mTick, 1000);
    }

    private void stop() {
        // The worker is not interrupted; it notices the flag at its next loop check, and a read
        // blocked on the network waits up to the 5-second read timeout.
        running = false;
        mHandler.removeCallbacks(mTick);
        ivNeedle.setRotation(-90f);
        startButton.setEnabled(true);
        endButton.setEnabled(false);
    }

    /**
     * 测速期间反复下载服务器地址，累计收到的字节数
     */
    private void download() {
        byte[] buffer = new byte[8192];
        final Thread self = Thread.currentThread();
        while (running && mThread == self) {
            HttpURLConnection conn = null;
            try {
                conn = (HttpURLConnection) new URL(BaseConstant.BaseUrl).openConnection();
                conn.setConnectTimeout(5000);
                conn.setReadTimeout(5000);
                // A status of 400 or above reads the error body instead, so those bytes still
                // count; a null stream skips straight to the next request.
                InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream();
                if (in != null) {
                    int n;
                    // The flags are rechecked before every read, so a stopped or replaced worker
                    // ends after its current read.
                    while (running && mThread == self && (n = in.read(buffer)) != -1) {
                        mBytes.addAndGet(n);
                    }
                    in.close();
                }
            } catch (IOException e) {
                // Posted to the main thread because stop changes views; the check there keeps a
                // failure from an older run from stopping a newer one.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (running && mThread == self) {
                            stop();
                            ToastUtil.showToast("网络连接失败");
                        }
                    }
                });
                // The worker ends on the first IOException; finally still disconnects before it
                // returns.
                return;
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }
    }

    private String formatSpeed(float kb) {
        // 1536 KB formats as "1.50MB/s", while 512 KB formats as "512.0KB/s".
        if (kb >= 1024) {
            return String.format(Locale.CHINA, "%.2fMB/s", kb / 1024);
        }
        return String.format(Locale.CHINA, "%.1fKB/s", kb);
    }

    @Override
    protected void onDestroy() {
        // Clearing the flag makes the worker leave its loops; removing all callbacks drops the
        // pending tick and any posted error handler.
        running = false;
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
