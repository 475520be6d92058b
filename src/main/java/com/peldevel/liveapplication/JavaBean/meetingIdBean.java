package com.peldevel.liveapplication.JavaBean;

import java.io.Serializable;

/**
 * RxBus event naming a one-to-one meeting that has ended; the call screens of that meeting
 * finish when they receive it.
 */
public class meetingIdBean implements Serializable {

    private int meetingId;

    public meetingIdBean(int meetingId) {
        this.meetingId = meetingId;
    }

    public int getMeetingId() {
        return meetingId;
    }
}
