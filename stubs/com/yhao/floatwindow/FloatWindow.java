// Replaces FloatWindow (com.yhao.floatwindow, the variant this app calls; not served here): windows floating over
// the app, kept by tag. A window shows when one of the app's screens comes to the front that its filter lets it
// show on, and hides when the app goes to the background unless it is to show on the desktop too.
// Builder values: setX(0 = screen width / 1 = screen height, ratio); setMoveType(type, left, right margin) with
// type 1 = stays put, 3 = dragged by the finger and then slid to the nearer side within the margins (over
// setMoveStyle's time and interpolator, vertically within setParentHeight); setCancelParam2(size) makes the window
// a cancel area of size x size pixels in the screen's bottom right corner, shown only while another window is
// dragged: a window let go over it is destroyed.
package com.yhao.floatwindow;

import android.animation.TimeInterpolator;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FloatWindow {
    private static final Map<String, IFloatWindow> sWindows = new LinkedHashMap<>();
    private static boolean sWatching;
    private static int sResumed;

    public static IFloatWindow get(String tag) {
        return sWindows.get(tag);
    }

    public static void destroy(String tag) {
        IFloatWindow w = sWindows.remove(tag);
        if (w != null) w.dismiss();
    }

    public static B with(Context context) {
        return new B(context);
    }

    static List<IFloatWindow> windows() {
        return new ArrayList<>(sWindows.values());
    }

    private static void watch(Context context) {
        if (sWatching) return;
        sWatching = true;
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                sResumed++;
                for (IFloatWindow w : windows()) w.onActivityResumed(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                sResumed--;
            }

            @Override
            public void onActivityStopped(Activity activity) {
                if (sResumed > 0) return;
                for (IFloatWindow w : windows()) w.onAppBackground();
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public static class B {
        final Context mContext;
        View mView;
        String mTag;
        public int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT, mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        public int xOffset, yOffset;
        int mMoveType = 1, mSlideLeftMargin, mSlideRightMargin, mCancelSize, mParentHeight;
        long mDuration = 300;
        TimeInterpolator mInterpolator;
        boolean mDesktopShow = true, mFilterShow;
        List<Class> mFilter = new ArrayList<>();

        B(Context context) {
            mContext = context;
        }

        public B setTag(String tag) { mTag = tag; return this; }
        public B setView(View view) { mView = view; return this; }
        public B setView(int layoutId) { mView = LayoutInflater.from(mContext).inflate(layoutId, null); return this; }
        public B setWidth(int width) { mWidth = width; return this; }
        public B setHeight(int height) { mHeight = height; return this; }
        public B setY(int y) { yOffset = y; return this; }
        public B setParentHeight(int height) { mParentHeight = height; return this; }
        public B setDesktopShow(boolean show) { mDesktopShow = show; return this; }

        public B setX(int screenType, float ratio) {
            xOffset = (int) ((screenType == 0 ? Util.getScreenWidth(mContext) : Util.getScreenHeight(mContext)) * ratio);
            return this;
        }

        public B setMoveType(int moveType, int slideLeftMargin, int slideRightMargin) {
            mMoveType = moveType;
            mSlideLeftMargin = slideLeftMargin;
            mSlideRightMargin = slideRightMargin;
            return this;
        }

        public B setMoveStyle(long duration, TimeInterpolator interpolator) {
            mDuration = duration;
            mInterpolator = interpolator;
            return this;
        }

        /** show: true = only on these screens, false = on every screen but these */
        public B setFilter(boolean show, Class... activities) {
            mFilterShow = show;
            mFilter = Arrays.asList(activities);
            return this;
        }

        public B setCancelParam2(int size) {
            mCancelSize = size;
            mWidth = mHeight = size;
            xOffset = Util.getScreenWidth(mContext) - size;
            yOffset = Util.getScreenHeight(mContext) - size;
            return this;
        }

        public void build() {
            watch(mContext);
            sWindows.put(mTag, new IFloatWindow(this));
        }
    }
}
