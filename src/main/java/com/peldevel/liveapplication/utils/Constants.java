/*
 * Key names under which login credentials, the auto-login and logout flags, the avatar URL, and
 * cached user, room and private-chat data are stored locally.
 */
package com.peldevel.liveapplication.utils;

public class Constants {

    public static final String ACCOUNT = "account"; //账号本地缓存
    public static final String PWD = "password"; //密码本地缓存
    public static final String AUTO_LOGIN = "auto_login"; //是否自动登录
    public static final String LOGOUT = "logout";  //是否退出登录
    public static final String ICON_URL = "icon_url"; //头像URL

    public static final String USERINFO = "userInfo"; //个人基本信息
    public static final String ROOM = "room"; //直播房间基本信息
    public static final String CHAT_INFO = "chatInfo"; //私聊基本信息

}
