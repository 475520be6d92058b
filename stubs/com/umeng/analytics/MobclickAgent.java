// Stand-in for Umeng analytics' MobclickAgent (served in com.umeng.umsdk:common, but it uploads to
// Umeng's servers): events and pages are counted in memory only.
package com.umeng.analytics;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class MobclickAgent {
    public enum PageMode { AUTO, MANUAL }

    private static final Map<String, Integer> events = new HashMap<>();
    private static PageMode pageMode = PageMode.AUTO;

    public static synchronized void onEvent(Context context, String eventId) {
        Integer n = events.get(eventId);
        events.put(eventId, n == null ? 1 : n + 1);
    }

    public static void onEvent(Context context, String eventId, String label) {
        onEvent(context, eventId);
    }

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }
}
