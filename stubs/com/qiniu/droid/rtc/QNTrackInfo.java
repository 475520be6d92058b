// Stand-in for Qiniu RTC (com.qiniu.droid.rtc): one audio or video track of a room user; it carries no media.
package com.qiniu.droid.rtc;

public class QNTrackInfo {
    private final String trackId;
    private String userId;
    private final QNSourceType sourceType;
    private final boolean master;
    private String tag;
    private boolean muted;

    QNTrackInfo(String trackId, String userId, QNSourceType sourceType, boolean master, String tag) {
        this.trackId = trackId;
        this.userId = userId;
        this.sourceType = sourceType;
        this.master = master;
        this.tag = tag;
    }

    public String getTrackId() {
        return trackId;
    }

    public String getUserId() {
        return userId;
    }

    void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public boolean isAudio() {
        return sourceType == QNSourceType.AUDIO;
    }

    public boolean isVideo() {
        return sourceType != QNSourceType.AUDIO;
    }

    public boolean isMuted() {
        return muted;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }
}
