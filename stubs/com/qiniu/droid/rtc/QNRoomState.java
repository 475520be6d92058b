// Stand-in for Qiniu RTC (com.qiniu.droid.rtc): the room connection states reported to onRoomStateChanged.
package com.qiniu.droid.rtc;

public enum QNRoomState {
    IDLE, CONNECTING, CONNECTED, RECONNECTING, RECONNECTED
}
