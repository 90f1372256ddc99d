/*
 * A button that doubles as a download progress bar, with its state kept in mProgress and mApkPath:
 * not started (-1), downloading (0-100) or done (path set). A click starts the download through
 * DownloadListener.download or, once the download is done, calls install. setProgress and
 * setApkPath may run on a worker thread; they move the state forward and request a redraw, and
 * onDraw and getText derive the look and the label from that state.
 */
package com.dratemex.newdoctor.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 更新按钮兼下载进度条：未下载时点击开始下载，下载中显示进度，下载完成后点击安装
 */
public class UpdateProgressView extends View {
    private static final int COLOR_MAIN = Color.parseColor("#3F8CF2");
    private static final int COLOR_BG = Color.parseColor("#DCE9FC");

    private final Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    /**
     * volatile so that writes from the download thread are seen by onClick and onDraw on the UI
     * thread.
     */
    private volatile int mProgress = -1;//-1:未开始下载
    private volatile String mApkPath;
    private DownloadListener mListener;

    public interface DownloadListener {
        /**
         * 开始下载
         */
        void download();

        /**
         * 安装下载好的安装包
         */
        void install(String apkPath);
    }

    public UpdateProgressView(Context context) {
        this(context, null);
    }

    public UpdateProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBgPaint.setColor(COLOR_BG);
        mProgressPaint.setColor(COLOR_MAIN);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener == null) {
                    return;
                }
                if (mApkPath != null) {
                    mListener.install(mApkPath);
                } else if (mProgress < 0) {
                    mProgress = 0;
                    invalidate();
                    mListener.download();
                }
            }
        });
    }

    public void setDownloadListener(DownloadListener listener) {
        this.mListener = listener;
    }

    /**
     * 下载进度 0-100，可在下载线程调用
     */
    public void setProgress(int progress) {
        // Clamping to 0-100 means setProgress can never return the view to the not-started state.
        mProgress = Math.max(0, Math.min(100, progress));
        postInvalidate();
    }

    /**
     * 下载完成，可在下载线程调用
     */
    public void setApkPath(String apkPath) {
        mApkPath = apkPath;
        mProgress = 100;
        postInvalidate();
    }

    /**
     * 当前按钮上的文字
     */
    private String getText() {
        if (mApkPath != null) {
            return "立即安装";
        } else if (mProgress < 0) {
            return "立即更新";
        }
        return "正在下载 " + mProgress + "%";
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        mRect.set(0, 0, getWidth(), getHeight());
        if (mProgress < 0 || mApkPath != null) {
            canvas.drawRoundRect(mRect, radius, radius, mProgressPaint);
            mTextPaint.setColor(Color.WHITE);
        } else {
            canvas.drawRoundRect(mRect, radius, radius, mBgPaint);
            int save = canvas.save();
            // Clips the fill to the progress share of the width, so 40 on a 300 px view fills 120
            // px while the left end stays rounded.
            canvas.clipRect(0, 0, getWidth() * mProgress / 100f, getHeight());
            canvas.drawRoundRect(mRect, radius, radius, mProgressPaint);
            canvas.restoreToCount(save);
            // The text is centred, so from 50% on the fill reaches it and the text switches to
            // white.
            mTextPaint.setColor(mProgress >= 50 ? Color.WHITE : COLOR_MAIN);
        }
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Centres the ascent-to-descent box vertically; ascent is negative, so ascent -30 and
        // descent 8 on a 100 px view give the baseline 50 + 11 = 61.
        float baseline = getHeight() / 2f - (fm.ascent + fm.descent) / 2f;
        canvas.drawText(getText(), getWidth() / 2f, baseline, mTextPaint);
    }
}
