/*
 * Each check compares Build.BRAND or Build.MANUFACTURER with a maker name, ignoring case, so
 * "XIAOMI" and "xiaomi" both match.
 */
package com.peldevel.liveapplication.utils;

import android.os.Build;

/**
 * The phone maker, read from Build.BRAND and Build.MANUFACTURER.
 */
public class BrandUtil {

    public static boolean isBrandXiaoMi() {
        // The Redmi brand counts as Xiaomi, and Honor as Huawei below, though only by BRAND.
        return "xiaomi".equalsIgnoreCase(Build.BRAND) || "xiaomi".equalsIgnoreCase(Build.MANUFACTURER)
                || "redmi".equalsIgnoreCase(Build.BRAND);
    }

    public static boolean isBrandHuawei() {
        return "huawei".equalsIgnoreCase(Build.BRAND) || "huawei".equalsIgnoreCase(Build.MANUFACTURER)
                || "honor".equalsIgnoreCase(Build.BRAND);
    }

    public static boolean isBrandVivo() {
        return "vivo".equalsIgnoreCase(Build.BRAND) || "vivo".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
