// Stand-in for Qiniu RTC (com.qiniu.droid.rtc): builds a local track (QNRTCEngine.createTrackInfoBuilder).
package com.qiniu.droid.rtc;

public class QNTrackInfoBuilder {
    private final QNRTCEngine engine;
    private QNSourceType sourceType = QNSourceType.AUDIO;
    private boolean master;
    private String tag;

    QNTrackInfoBuilder(QNRTCEngine engine) {
        this.engine = engine;
    }

    public QNTrackInfoBuilder setSourceType(QNSourceType sourceType) {
        this.sourceType = sourceType;
        return this;
    }

    public QNTrackInfoBuilder setMaster(boolean master) {
        this.master = master;
        return this;
    }

    public QNTrackInfoBuilder setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public QNTrackInfo create() {
        return new QNTrackInfo(engine.nextTrackId(), engine.getLocalUserId(), sourceType, master, tag);
    }
}
