// Stand-in for Qiniu RTC (com.qiniu.droid.rtc): a custom in-room message (the app only receives the type; none is sent here).
package com.qiniu.droid.rtc;

public class QNCustomMessage {
}
