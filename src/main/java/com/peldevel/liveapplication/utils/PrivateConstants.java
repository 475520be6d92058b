/*
 * Holds static constants grouped per push channel: a numeric business id for each channel and,
 * where that channel needs them, string app credentials. It has no methods or state; callers read
 * the static final fields directly.
 */
package com.peldevel.liveapplication.utils;

public class PrivateConstants {

    /**
     * Bugly上传ID
     */
    public static final String BUGLY_APPID = "";
    /**
     * 小米推送buzid
     * 小米推送账号
     * 小米推送Appkey
     */
    public static final long XM_PUSH_BUZID = 19573;
    /**
     * The four channels above and below use consecutive business ids, 19573 through 19576, one
     * each.
     */
    public static final String XM_PUSH_APPID = "YOUR_XM_PUSH_APPID";
    public static final String XM_PUSH_APPKEY = "YOUR_XM_PUSH_APPKEY";
    /**
     * 华为推送buzid
     * 华为推送账号
     */
    public static final long HW_PUSH_BUZID = 19574;
    public static final String HW_PUSH_APPID = "YOUR_HW_PUSH_APPID";
    /**
     * oppo推送buzid
     * oppo推送账号
     * oppo推送Appkey
     * oppo推送Appsecret
     */
    public static final long OPPO_PUSH_BUZID = 19575;
    /**
     * This channel is the only one here with an app secret in addition to its id and key.
     */
    public static final String OPPO_PUSH_APPID = "YOUR_OPPO_PUSH_APPID";
    public static final String OPPO_PUSH_APPKEY = "YOUR_OPPO_PUSH_APPKEY";
    public static final String OPPO_PUSH_APPSECRET = "YOUR_OPPO_PUSH_APPSECRET";
    /**
     * vivo推送buzid
     * vivo推送账号
     * vivo推送Appkey
     */
    public static final long VIVO_PUSH_BUZID = 19576;
    public static final String VIVO_PUSH_APPID = "";
    public static final String VIVO_PUSH_APPKEY = "";
    /**
     * google/fcm 的buzid
     */
    public static final long GOOGLE_FCM_PUSH_BUZID = 0;
    /**
     * 魅族 账号
     */
    public static final String MZ_PUSH_APPID = "";
    public static final String MZ_PUSH_APPKEY = "";
    /**
     * This business id and the FCM one are both 0, unlike the four numbered channels.
     */
    public static final long MZ_PUSH_BUZID = 0;
}
