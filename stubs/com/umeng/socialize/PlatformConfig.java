// Stand-in for Umeng share (com.umeng.socialize): the WeChat and QQ app keys and file providers, kept as set.
package com.umeng.socialize;

public final class PlatformConfig {
    private static String sWeixinId;
    private static String sWeixinSecret;
    private static String sQQId;
    private static String sQQKey;
    private static String sWXFileProvider;
    private static String sQQFileProvider;

    private PlatformConfig() {
    }

    public static void setWeixin(String appId, String appSecret) {
        sWeixinId = appId;
        sWeixinSecret = appSecret;
    }

    public static void setQQZone(String appId, String appKey) {
        sQQId = appId;
        sQQKey = appKey;
    }

    public static void setWXFileProvider(String authority) {
        sWXFileProvider = authority;
    }

    public static void setQQFileProvider(String authority) {
        sQQFileProvider = authority;
    }
}
