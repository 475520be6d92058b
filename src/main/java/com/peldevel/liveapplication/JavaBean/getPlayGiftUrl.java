package com.peldevel.liveapplication.JavaBean;

import java.io.Serializable;

/**
 * Serializable pair of a gift URL and an int size code; the URL reads as an empty string when
 * unset, and the code defaults to 0.
 */
public class getPlayGiftUrl implements Serializable {

    private String giftUrl;
    private int isBig;

    public int getIsBig() {
        return isBig;
    }

    public void setIsBig(int big) {
        isBig = big;
    }

    public String getGiftUrl() {
        return giftUrl == null ? "" : giftUrl;
    }

    public void setGiftUrl(String giftUrl) {
        this.giftUrl = giftUrl;
    }
}
