/*
 * Flat, serializable record with no data wrapper: string fields for user details, ids, price and
 * url, plus two ints, pushId and sex. Being Serializable, it can be passed whole as a serialized
 * object.
 */
package com.peldevel.liveapplication.GetDataBean;

import java.io.Serializable;

public class getGrTuiBean implements Serializable {
    private String age;
    private String askId;
    private String avatarUrl;
    private String constellation;
    private String distance;
    private String meetingId;
    private String nickName;
    /**
     * price is a string, so it must be parsed before any arithmetic.
     */
    private String price;
    /**
     * pushId and sex are ints defaulting to 0 when unset, while askId and meetingId stay strings.
     */
    private int pushId;
    private int sex;
    private String url;
    private String userId;

    public String getAge() {
        return age;
    }

    public String getAskId() {
        return askId;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getConstellation() {
        return constellation;
    }

    public String getDistance() {
        return distance;
    }

    public String getMeetingId() {
        return meetingId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPrice() {
        return price;
    }

    public int getPushId() {
        return pushId;
    }

    public int getSex() {
        return sex;
    }

    public String getUrl() {
        return url;
    }

    public String getUserId() {
        return userId;
    }
}
