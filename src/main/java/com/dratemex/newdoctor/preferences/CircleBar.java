/*
 * Draws a square ring gauge: a grey full circle, an orange arc sweeping clockwise from the top by
 * an animated angle, and a centred number, plus a label above and below when the type is 1.
 * setProgress stores the target sweep and type. startCustomAnimation then plays BarAnimation,
 * which raises mProgressAni from 0 to mProgress over one second and redraws each frame, so the
 * target should be set before the animation starts. The centred number is the step value of the
 * last element in the list loaded at construction, or "0" when that list is empty or the type is
 * not 1.
 */
package com.dratemex.newdoctor.preferences;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.util.ArrayList;

/*
 * 步数高速动画圆
 */

public class CircleBar extends View {
    private Paint mColorWheelPaint, mDefaultWheelPaint;
    private float circleStrokeWidth;
    /**
     * mProgress is the target sweep in degrees that is passed on to drawArc; mProgressAni is the
     * sweep currently drawn, which BarAnimation advances.
     */
    private float mProgress, mProgressAni;
    private RectF mColorWheelRectangle = new RectF();
    private float mColorWheelRadius;
    private float pressExtraStrokeWidth;
    BarAnimation anim;

    private Paint textPaint, textPaint1;
    private int mTextSize, mDistance, mTextSize1;


    private int mText, mType;
    private int mCount;

    /**
     * Loaded once, when the view is constructed; onDraw only reads it.
     */
    ArrayList<Step> arrayList = StepList.run();

    public CircleBar(Context context) {
        super(context);
        init();
    }

    public CircleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CircleBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {


        // dip2px converts dp to pixels, so strokes and text keep the same physical size on screens
        // of different density.
        circleStrokeWidth = (float) dip2px(this.getContext(), 15);
        pressExtraStrokeWidth = (float) dip2px(this.getContext(), 2);
        mTextSize = dip2px(this.getContext(), 40);
        mTextSize1 = dip2px(this.getContext(), 18);
        // Vertical offset of the two labels from the centre of the ring, one above it and one
        // below.
        mDistance = dip2px(this.getContext(), 65);
        mColorWheelPaint = new Paint();
        mColorWheelPaint.setAntiAlias(true);
        mColorWheelPaint.setColor(Color.parseColor("#ffa800"));
        mColorWheelPaint.setStyle(Paint.Style.STROKE);
        mColorWheelPaint.setStrokeWidth(circleStrokeWidth);

        mDefaultWheelPaint = new Paint();
        mDefaultWheelPaint.setAntiAlias(true);
        mDefaultWheelPaint.setColor(Color.parseColor("#ebebeb"));
        mDefaultWheelPaint.setStyle(Paint.Style.STROKE);
        mDefaultWheelPaint.setStrokeWidth(circleStrokeWidth);

        textPaint = new Paint(Paint.LINEAR_TEXT_FLAG);
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.parseColor("#ffa800"));
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setTextSize(mTextSize);

        textPaint1 = new Paint(Paint.LINEAR_TEXT_FLAG);
        textPaint1.setAntiAlias(true);
        textPaint1.setColor(Color.parseColor("#a1a3a6"));
        textPaint1.setStyle(Paint.Style.FILL_AND_STROKE);
        textPaint1.setTextAlign(Paint.Align.LEFT);
        textPaint1.setTextSize(mTextSize1);

        mText = 0;
        mProgress = 0;
        anim = new BarAnimation();
        anim.setDuration(1000);

    }

    @SuppressLint("DrawAllocation")
    protected void onDraw(Canvas canvas) {
        // Half the height and half the width give the centre; the smaller half becomes the radius
        // so the circle fits the shorter side.
        int cav_height = this.getHeight() / 2;
        int cav_width = this.getWidth() / 2;

        int cav_radius = 0;
        if (cav_height < cav_width)
            cav_radius = cav_height;
        else cav_radius = cav_width;
        // The radius is reduced by 40 raw pixels (not dp) to leave room for the stroke inside the
        // view edges.
        canvas.drawCircle(cav_width, cav_height, cav_radius - 40, mDefaultWheelPaint);

        // Rebuilt on every draw from the current size so the orange arc lies exactly on the grey
        // circle.
        mColorWheelRectangle.top = cav_height - cav_radius + 40;
        mColorWheelRectangle.bottom = cav_height + cav_radius - 40;
        mColorWheelRectangle.left = cav_width - cav_radius + 40;
        mColorWheelRectangle.right = cav_width + cav_radius - 40;


        // A start of -90 degrees is twelve o'clock and positive sweeps go clockwise, so a value of
        // 180 fills the right half and 360 closes the ring.
        canvas.drawArc(mColorWheelRectangle, -90, mProgressAni, false, mColorWheelPaint);

        Rect bounds = new Rect();

        String num = "0";
        String des = null;
        String des2 = null;

        if (mType == 1) {
            des = "今日步数";
            des2 = "目标:8000步";

            // Each pass overwrites num, so the last element's step wins.
            for (int i = 0; i < arrayList.size(); i++) {
                num = String.valueOf(arrayList.get(i).getStep());
            }

        } else if (mType == 2) {

        }


        // If measuring throws, bounds stays empty with height 0, and the number's baseline then
        // sits on the centre line.
        try {
            textPaint.getTextBounds(num, 0, num.length(), bounds);
        } catch (NullPointerException NullExce) {
        }

        // Centred horizontally by subtracting half the measured width, and vertically by moving
        // the baseline down half the text height; for example, with centreY 300 and a bounds
        // height of 40, the baseline is at 320.
        canvas.drawText(num, mColorWheelRectangle.centerX() - (textPaint.measureText(num)) / 2, mColorWheelRectangle.centerY() + bounds.height() / 2, textPaint);

        // the labels only exist for type 1
        if (des != null) {
            bounds = new Rect();
            textPaint1.getTextBounds(des, 0, des.length(), bounds);
            // Placed mDistance above the centre text; the second label below uses the same offset
            // downward.
            canvas.drawText(des, mColorWheelRectangle.centerX() - (textPaint1.measureText(des)) / 2, mColorWheelRectangle.centerY() + bounds.height() / 2 - mDistance, textPaint1);
        }

        if (des2 != null) {
            bounds = new Rect();
            textPaint1.getTextBounds(des2, 0, des2.length(), bounds);
            canvas.drawText(des2, mColorWheelRectangle.centerX() - (textPaint1.measureText(des2)) / 2, mColorWheelRectangle.centerY() + bounds.height() / 2 + mDistance, textPaint1);
        }
    }

    /**
     * Forces a square of the smaller offered dimension, so onDraw's radius equals half the side.
     */
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int min = Math.min(width, height);
        setMeasuredDimension(min, min);
        mColorWheelRadius = min - circleStrokeWidth - pressExtraStrokeWidth;
        mColorWheelRectangle.set(circleStrokeWidth + pressExtraStrokeWidth, circleStrokeWidth + pressExtraStrokeWidth, mColorWheelRadius, mColorWheelRadius);
    }

    /**
     * Call after setProgress, since the animation scales whatever mProgress holds when each frame
     * runs.
     */
    public void startCustomAnimation() {
        this.startAnimation(anim);
    }

    /**
     * mText only feeds mCount inside BarAnimation; the number drawn in onDraw comes from
     * arrayList.
     */
    public void setText(int text) {
        mText = text;
        postInvalidate();
    }

    /**
     * Type 1 turns on the step number and both labels; any other type draws "0" alone.
     */
    public void setProgress(float progress, int type) {
        mProgress = progress;
        mType = type;
        postInvalidate();
    }

    public class BarAnimation extends Animation {
        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);
            // Before the end, the sweep scales with the interpolated fraction, so a target of 270
            // at 0.5 draws 135; at 1.0 it snaps exactly to the target.
            if (interpolatedTime < 1.0f) {
                mProgressAni = mProgress * interpolatedTime;
                mCount = (int) (interpolatedTime * mText);
            } else {
                mProgressAni = mProgress;
                mCount = mText;
            }
            // Requests onDraw for each animation frame so the arc grows visibly.
            postInvalidate();
        }
    }

    /**
     * Multiplies by the screen density and adds 0.5 so the int cast rounds to the nearest pixel;
     * for example, 15 dp at density 2.75 gives 41.25 + 0.5, which becomes 41.
     */
    public static int dip2px(Context paramContext, float paramFloat) {
        return (int) (0.5F + paramFloat * paramContext.getResources().getDisplayMetrics().density);
    }
}
