/*
 * Animates a screenshot shrinking from one rectangle to another while its corners round. A caller
 * gets a fresh AnimationParam from createAnmiationParam, fills its start and end edges and radii
 * with the chained setters, then calls startAnimation. Each animator frame stores the progress in
 * mFraction and redraws, and onDraw blends every edge and the radius by that value. At the end the
 * view hides, drops the bitmap and notifies the listener.
 */
package com.valledor.weghit;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/**
 * 页面缩成悬浮球的动画：页面截图从整屏的矩形缩小、变圆，移到悬浮球的位置，结束后回调
 */
public class ScaleCircleImageView extends ImageView {
    private static final long DURATION = 400;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final RectF mRect = new RectF();
    private final Path mClip = new Path();
    /**
     * Starts with every edge and radius at zero; startAnimation reads whichever instance is held
     * here.
     */
    private AnimationParam mParam = new AnimationParam();
    private Bitmap mBitmap;
    private float mFraction;
    private ScaleCircleListener mListener;

    public interface ScaleCircleListener {
        void onAnimationEnd();
    }

    public ScaleCircleImageView(Context context) {
        super(context);
    }

    public ScaleCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 新的动画参数：起止的左、右、上、下边界和圆角半径
     */
    public AnimationParam createAnmiationParam() {
        // Replaces the previous parameters rather than resetting them, so values set on an older
        // instance no longer count.
        mParam = new AnimationParam();
        return mParam;
    }

    public void setScaleCircleListener(ScaleCircleListener listener) {
        this.mListener = listener;
    }

    /**
     * 开始动画
     *
     * @param bitmap 页面截图
     * @param width  悬浮球的直径
     */
    public void startAnimation(Bitmap bitmap, int width) {
        mBitmap = bitmap;
        // A missing end radius becomes half the ball's diameter, which gives a circle when the end
        // rectangle is width wide: width 120 gives toRadius 60. The value is written into mParam,
        // so it stays for later runs with the same parameters.
        if (mParam.toRadius <= 0) {
            mParam.toRadius = width / 2f;
        }
        // Reset so that a frame drawn before the first update shows the start rectangle.
        mFraction = 0;
        setVisibility(View.VISIBLE);
        // ValueAnimator's default interpolator accelerates and then decelerates, so mFraction
        // eases in and out instead of growing linearly.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mFraction = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Clearing mBitmap makes onDraw fall back to plain ImageView drawing.
                setVisibility(View.GONE);
                mBitmap = null;
                if (mListener != null) {
                    mListener.onAnimationEnd();
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mBitmap == null) {
            super.onDraw(canvas);
            return;
        }
        AnimationParam p = mParam;
        mRect.set(lerp(p.fromLeftX, p.toLeftX), lerp(p.fromTopY, p.toTopY),
                lerp(p.fromRightX, p.toRightX), lerp(p.fromBottomY, p.toBottomY));
        float radius = lerp(p.fromRadius, p.toRadius);
        mClip.reset();
        mClip.addRoundRect(mRect, radius, radius, Path.Direction.CW);
        // The clip is undone afterwards so that it does not affect drawing that follows this view.
        int save = canvas.save();
        canvas.clipPath(mClip);
        // A null source rectangle scales the whole bitmap into mRect, stretching it when the
        // aspect ratios differ.
        canvas.drawBitmap(mBitmap, null, mRect, mPaint);
        canvas.restoreToCount(save);
    }

    private float lerp(float from, float to) {
        // Linear blend at mFraction: going from 0 to 300 at fraction 0.25 gives 75.
        return from + (to - from) * mFraction;
    }

    /**
     * Start (from) and end (to) edges in this view's coordinates, plus the corner radii. Each
     * setter returns the same instance so the calls can be chained.
     */
    public static class AnimationParam {
        private float fromLeftX, toLeftX, fromRightX, toRightX;
        private float fromTopY, toTopY, fromBottomY, toBottomY;
        private float fromRadius, toRadius;

        public AnimationParam setFromLeftX(float fromLeftX) {
            this.fromLeftX = fromLeftX;
            return this;
        }

        public AnimationParam setToLeftX(float toLeftX) {
            this.toLeftX = toLeftX;
            return this;
        }

        public AnimationParam setFromRightX(float fromRightX) {
            this.fromRightX = fromRightX;
            return this;
        }

        public AnimationParam setToRightX(float toRightX) {
            this.toRightX = toRightX;
            return this;
        }

        public AnimationParam setFromTopY(float fromTopY) {
            this.fromTopY = fromTopY;
            return this;
        }

        public AnimationParam setToTopY(float toTopY) {
            this.toTopY = toTopY;
            return this;
        }

        public AnimationParam setFromBottomY(float fromBottomY) {
            this.fromBottomY = fromBottomY;
            return this;
        }

        public AnimationParam setToBottomY(float toBottomY) {
            this.toBottomY = toBottomY;
            return this;
        }

        public AnimationParam setFromRadius(float fromRadius) {
            this.fromRadius = fromRadius;
            return this;
        }

        public AnimationParam setToRadius(float toRadius) {
            this.toRadius = toRadius;
            return this;
        }
    }
}
