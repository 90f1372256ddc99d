/*
 * Draws its image through one Matrix. fitCenter resets the matrix to fit the view and records that
 * scale as the minimum. Pinches scale it between mBaseScale and four times that, and drags
 * translate it. After each pinch or drag, fixTranslation keeps a small image centered and stops a
 * large one from leaving a gap at an edge.
 */
package com.dratemex.newdoctor.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import com.dratemex.newdoctor.model.OnImageTouchedListener;

/**
 * 可双指缩放、拖动查看的图片，单击时回调 OnImageTouchedListener
 */
public class ZoomableImageView extends ImageView {

    private static final float MAX_SCALE = 4f;
    private final Matrix mMatrix = new Matrix();
    /**
     * Scale at which the image just fits; this is the zoom floor.
     */
    private float mBaseScale = 1f;
    private ScaleGestureDetector mScaleDetector;
    private GestureDetector mGestureDetector;
    private OnImageTouchedListener mImageTouchedListener;

    public ZoomableImageView(Context context) {
        super(context);
        init(context);
    }

    public ZoomableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float current = getCurrentScale();
                float factor = detector.getScaleFactor();
                //缩放范围：适应屏幕 ~ MAX_SCALE 倍
                if (current * factor < mBaseScale) {
                    // Clamps the factor so the result lands exactly on a bound. With base 0.5,
                    // current 1.8 and factor 1.2, the result of 2.16 exceeds 2.0, so the factor
                    // becomes 2.0 / 1.8 and the scale ends at 2.0.
                    factor = mBaseScale / current;
                } else if (current * factor > mBaseScale * MAX_SCALE) {
                    factor = mBaseScale * MAX_SCALE / current;
                }
                // Scaling about the focus keeps the point between the fingers in place.
                mMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                fixTranslation();
                setImageMatrix(mMatrix);
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (mImageTouchedListener != null) {
                    mImageTouchedListener.onImageTouched();
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX and distanceY are the old position minus the new one, so negating them
                // moves the image with the finger.
                mMatrix.postTranslate(-distanceX, -distanceY);
                fixTranslation();
                setImageMatrix(mMatrix);
                return true;
            }
        });
    }

    public void setOnImageTouchedListener(OnImageTouchedListener listener) {
        mImageTouchedListener = listener;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitCenter();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Needed as well because fitting needs a non-zero view size, which may arrive only after
        // the drawable is set; zoom and pan reset in either case.
        fitCenter();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        // Always consumes the event, so the view keeps receiving the rest of each gesture, and
        // both detectors see every event.
        return true;
    }

    /**
     * 图片按比例缩放到控件内居中显示
     */
    private void fitCenter() {
        Drawable drawable = getDrawable();
        // Skipped until both view size and image size are known. A drawable without intrinsic
        // size, such as a plain color, is never fitted.
        if (drawable == null || getWidth() == 0 || getHeight() == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        RectF src = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        RectF dst = new RectF(0, 0, getWidth(), getHeight());
        // CENTER keeps the aspect ratio and centers the image, replacing any earlier zoom and pan.
        mMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        mBaseScale = getCurrentScale();
        setImageMatrix(mMatrix);
    }

    private float getCurrentScale() {
        float[] values = new float[9];
        mMatrix.getValues(values);
        // x and y scale stay equal because the fit and every pinch scale both axes alike, so
        // MSCALE_X alone gives the zoom.
        return values[Matrix.MSCALE_X];
    }

    /**
     * 图片比控件小时居中，比控件大时不留空白
     */
    private void fixTranslation() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        mMatrix.mapRect(rect);
        float dx = 0;
        float dy = 0;
        if (rect.width() <= getWidth()) {
            // Smaller than the view: center it. For example, view width 1000 and image width 800
            // with left 50 gives dx 50, moving left to 100. Larger than the view: pull back any
            // gap at the left or right edge.
            dx = (getWidth() - rect.width()) / 2 - rect.left;
        } else if (rect.left > 0) {
            dx = -rect.left;
        } else if (rect.right < getWidth()) {
            dx = getWidth() - rect.right;
        }
        if (rect.height() <= getHeight()) {
            dy = (getHeight() - rect.height()) / 2 - rect.top;
        } else if (rect.top > 0) {
            dy = -rect.top;
        } else if (rect.bottom < getHeight()) {
            dy = getHeight() - rect.bottom;
        }
        mMatrix.postTranslate(dx, dy);
    }
}
