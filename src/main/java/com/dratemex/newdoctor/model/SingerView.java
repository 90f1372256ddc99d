/*
 * Custom view that records finger strokes into a single Path and redraws that path over a white
 * background. onTouchEvent extends the path as the finger moves, and clearPait swaps in an empty
 * path. saveToGallery renders the view into a bitmap and writes it under external storage, keeping
 * the file path for getPath.
 */
package com.dratemex.newdoctor.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Environment;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 手写签名板：手指写字，清除，保存为图片
 */
public class SingerView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path mPath = new Path();
    private float mLastX, mLastY;
    private String mSavedPath;

    public SingerView(Context context) {
        this(context, null);
    }

    public SingerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.BLACK);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(6);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.WHITE);
        canvas.drawPath(mPath, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mPath.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                // Curves from the previous point, used as the control point, to the midpoint
                // between it and the new point, which smooths the stroke. Example: last point
                // (0,0) and current point (10,20) end the curve at (5,10).
                mPath.quadTo(mLastX, mLastY, (x + mLastX) / 2, (y + mLastY) / 2);
                break;
            case MotionEvent.ACTION_UP:
                mPath.lineTo(x, y);
                break;
            default:
                break;
        }
        // Stored after every event so the next MOVE continues from this point.
        mLastX = x;
        mLastY = y;
        invalidate();
        // Returning true claims the gesture, so MOVE and UP events keep arriving.
        return true;
    }

    /**
     * 清除签名
     */
    public void clearPait() {
        // A fresh empty Path drops all strokes, and invalidate repaints the view plain white.
        mPath = new Path();
        invalidate();
    }

    /**
     * 把签名保存到相册目录 DCIM/subFolderPath/fileName，成功返回 true
     */
    public boolean saveToGallery(String fileName, String subFolderPath, Bitmap.CompressFormat format, int quality) {
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/" + subFolderPath);
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        File file = new File(dir, fileName);
        // Each side is at least 1 pixel because createBitmap rejects a zero width or height, which
        // a view that has not been laid out yet reports.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
        // draw runs onDraw, so the saved image includes the white background.
        draw(new Canvas(bitmap));
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            if (!bitmap.compress(format, quality, out)) {
                return false;
            }
            // Set only after compress succeeds, so after any failure getPath still returns the
            // previous path, or null.
            mSavedPath = file.getAbsolutePath();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // Runs on every exit, including the early returns; the bitmap is only used for this
            // save.
            bitmap.recycle();
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 最近一次保存的签名图片路径
     */
    public String getPath() {
        return mSavedPath;
    }
}
