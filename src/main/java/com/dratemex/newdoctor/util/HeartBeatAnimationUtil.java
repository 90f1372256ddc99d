/*
 * Builds a pulsing scale animation for a view through a small builder: with() wraps the view,
 * after() sets an optional start delay, and start() runs the beat. Each start() creates a new
 * AnimatorSet that grows the view by 20% and back, repeating forever.
 */
package com.dratemex.newdoctor.util;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

/**
 * 心跳动画：控件反复放大缩小
 * 用法：HeartBeatAnimationUtil.with(view).after(400).start();
 */
public class HeartBeatAnimationUtil {

    private static final float SCALE = 1.2f;
    /**
     * Length of one beat in ms: the view goes 1 → 1.2 → 1 within this time.
     */
    private static final long BEAT_DURATION = 300;
    private View view;
    private long delay;

    private HeartBeatAnimationUtil(View view) {
        this.view = view;
    }

    public static HeartBeatAnimationUtil with(View view) {
        return new HeartBeatAnimationUtil(view);
    }

    /**
     * 延迟多少毫秒后开始跳动
     */
    public HeartBeatAnimationUtil after(long delay) {
        this.delay = delay;
        return this;
    }

    public void start() {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, SCALE, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, SCALE, 1f);
        // Both axes repeat forever with identical timing, so X and Y stay in step and the view
        // scales evenly.
        scaleX.setRepeatCount(ValueAnimator.INFINITE);
        scaleY.setRepeatCount(ValueAnimator.INFINITE);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(scaleX, scaleY);
        set.setDuration(BEAT_DURATION);
        // The delay applies once before the first beat, not between repeats; it is 0 when after()
        // was not called.
        set.setStartDelay(delay);
        set.start();
    }
}
