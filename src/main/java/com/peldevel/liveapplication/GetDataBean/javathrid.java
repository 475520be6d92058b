/*
 * Flat holder of five strings, avatarUrl, nickName, userId, test1 and test2, each returned
 * unchanged by its getter and null if never filled.
 */
package com.peldevel.liveapplication.GetDataBean;

public class javathrid {
    private String avatarUrl;
    private String nickName;
    private String test1;
    private String test2;
    private String userId;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public String getTest1() {
        return test1;
    }

    public String getTest2() {
        return test2;
    }

    public String getUserId() {
        return userId;
    }
}
