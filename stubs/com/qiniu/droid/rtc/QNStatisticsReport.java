// Stand-in for Qiniu RTC (com.qiniu.droid.rtc): one track's statistics; the stand-in carries no media, so it sends none.
package com.qiniu.droid.rtc;

public class QNStatisticsReport {
    public QNTrackKind trackKind;
    public int audioBitrate;
    public int audioPacketLostRate;
    public int videoBitrate;
    public int videoPacketLostRate;
    public int width;
    public int height;
    public int frameRate;
}
