// Stand-in for Qiniu RTC (com.qiniu.droid.rtc.model): a single-stream forward (push) job (nothing is pushed here).
package com.qiniu.droid.rtc.model;

import com.qiniu.droid.rtc.QNTrackInfo;

public class QNForwardJob {
    private String forwardJobId;
    private String publishUrl;
    private QNTrackInfo videoTrack;
    private QNTrackInfo audioTrack;

    public String getForwardJobId() {
        return forwardJobId;
    }

    public void setForwardJobId(String forwardJobId) {
        this.forwardJobId = forwardJobId;
    }

    public void setPublishUrl(String publishUrl) {
        this.publishUrl = publishUrl;
    }

    public void setVideoTrack(QNTrackInfo videoTrack) {
        this.videoTrack = videoTrack;
    }

    public void setAudioTrack(QNTrackInfo audioTrack) {
        this.audioTrack = audioTrack;
    }
}
