package com.peldevel.liveapplication.JavaBean;

import java.io.Serializable;

/**
 * RxBus event: the user's avatar changed; headUrl is the new picture.
 */
public class rxbusHeadImg implements Serializable {

    private String headUrl;

    public rxbusHeadImg(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getHeadUrl() {
        return headUrl;
    }
}
