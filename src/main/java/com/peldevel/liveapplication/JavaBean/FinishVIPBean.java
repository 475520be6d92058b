/*
 * Serializable holder for one string flag set in the constructor; isVIPClose returns it unchanged,
 * so it may be null.
 */
package com.peldevel.liveapplication.JavaBean;

import java.io.Serializable;

public class FinishVIPBean implements Serializable {
    private String isVIPClose;

    public FinishVIPBean(String isVIPClose){
        this.isVIPClose = isVIPClose;
    }

    public String isVIPClose() {
        return isVIPClose;
    }

    public void setVIPClose(String VIPClose) {
        isVIPClose = VIPClose;
    }
}
