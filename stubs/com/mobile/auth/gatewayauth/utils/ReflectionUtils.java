// Stand-in for the one-click phone login SDK (com.mobile.auth.gatewayauth.utils): finds the activity in front by
// reading the framework's ActivityThread through reflection; the app uses it as a "current activity" helper.
package com.mobile.auth.gatewayauth.utils;

import android.app.Activity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

public final class ReflectionUtils {

    private ReflectionUtils() {
    }

    /**
     * The resumed activity of this process; when none is resumed, the last one that is not finishing; null when
     * the process has no activity.
     */
    public static Activity getActivity() {
        try {
            Class<?> threadClass = Class.forName("android.app.ActivityThread");
            Method current = threadClass.getMethod("currentActivityThread");
            Object thread = current.invoke(null);
            if (thread == null) {
                return null;
            }
            Field activitiesField = threadClass.getDeclaredField("mActivities");
            activitiesField.setAccessible(true);
            Map<?, ?> records = (Map<?, ?>) activitiesField.get(thread);
            if (records == null) {
                return null;
            }
            Activity fallback = null;
            for (Object record : records.values()) {
                Field activityField = record.getClass().getDeclaredField("activity");
                activityField.setAccessible(true);
                Activity activity = (Activity) activityField.get(record);
                if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                    continue;
                }
                if (isResumed(activity)) {
                    return activity;
                }
                fallback = activity;
            }
            return fallback;
        } catch (Exception e) {
            return null;
        }
    }

    private static boolean isResumed(Activity activity) throws Exception {
        Field resumed = Activity.class.getDeclaredField("mResumed");
        resumed.setAccessible(true);
        return resumed.getBoolean(activity);
    }
}
