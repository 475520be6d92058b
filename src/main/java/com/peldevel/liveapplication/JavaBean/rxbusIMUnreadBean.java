/*
 * Serializable wrapper carrying one unread-message count, set in the constructor and replaceable
 * through setUnreadNumber.
 */
package com.peldevel.liveapplication.JavaBean;

import java.io.Serializable;

public class rxbusIMUnreadBean implements Serializable {

    private int unreadNumber;

    public rxbusIMUnreadBean(int unreadNumber){
        this.unreadNumber = unreadNumber;
    }

    public int getUnreadNumber() {
        return unreadNumber;
    }

    public void setUnreadNumber(int unreadNumber) {
        this.unreadNumber = unreadNumber;
    }
}
