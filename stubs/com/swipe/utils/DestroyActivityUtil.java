// Replaces DestroyActivityUtil (com.swipe.utils, not served here): keeps screens that stand behind a floating
// window so that they can all be finished at once.
package com.swipe.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class DestroyActivityUtil {
    private static final List<Activity> sActivities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        if (!sActivities.contains(activity)) sActivities.add(activity);
    }

    public static void finshAll() {
        for (Activity a : sActivities) {
            if (!a.isFinishing()) a.finish();
        }
        sActivities.clear();
    }
}
