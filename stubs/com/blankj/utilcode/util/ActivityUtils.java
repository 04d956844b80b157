// Stand-in for the unserved (androidx-only) AndroidUtilCode library (com.blankj.utilcode.util): the live activities (oldest first), finishing
// them, and starting an activity from the top one.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public final class ActivityUtils {

    private ActivityUtils() {
    }

    public static List<Activity> getActivityList() {
        AppHolder.app();
        return new ArrayList<>(AppHolder.ACTIVITIES);
    }

    /**
     * Only calls finish(); the library's finish methods without an animation flag also call
     * overridePendingTransition(0, 0), so no exit animation plays.
     */
    public static void finishActivity(Activity activity) {
        activity.finish();
    }

    public static void finishActivity(Class<? extends Activity> clz) {
        for (Activity activity : getActivityList()) {
            if (activity.getClass().equals(clz)) {
                activity.finish();
            }
        }
    }

    public static void finishAllActivities() {
        List<Activity> activities = getActivityList();
        for (int i = activities.size() - 1; i >= 0; i--) {
            activities.get(i).finish();
        }
    }

    public static void startActivity(Intent intent) {
        List<Activity> activities = getActivityList();
        Context context = activities.isEmpty() ? AppHolder.app() : activities.get(activities.size() - 1);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
