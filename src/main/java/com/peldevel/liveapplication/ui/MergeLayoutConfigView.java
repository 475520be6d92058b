package com.peldevel.liveapplication.ui;

import android.app.Activity;

import com.qiniu.droid.rtc.QNTrackInfo;
import com.qiniu.droid.rtc.model.QNForwardJob;
import com.qiniu.droid.rtc.model.QNMergeJob;
import com.qiniu.droid.rtc.model.QNStretchMode;

/**
 * Holds the room's stream-out settings (room id, publish URL from the server, serial number) and
 * builds the jobs that push the room to that URL: a forward job (one user's camera and microphone
 * relayed as they are) or a merge job (the room's tracks composed into one picture).
 * A changed serial number is added to the URL, so the CDN takes a re-created job as the newer
 * stream.
 */
public class MergeLayoutConfigView {

    private static final int MERGE_BITRATE = 1000 * 1000;
    private static final int MERGE_FPS = 25;

    private String mRoomId;
    private String mPublishUrl;
    private int mSerialNum;

    public MergeLayoutConfigView(Activity activity) {
    }

    public void setRoomId(String roomId, String publishUrl) {
        mRoomId = roomId;
        mPublishUrl = publishUrl;
    }

    /**
     * The room id of a three-person room (its publish URL comes by setPublishURLFromServer).
     */
    public void setThreeRoomId(String roomId) {
        mRoomId = roomId;
    }

    public void setPublishURLFromServer(String publishUrl) {
        mPublishUrl = publishUrl;
    }

    public void updateSerialNum(int serialNum) {
        mSerialNum = serialNum;
    }

    /**
     * Relays the given camera and microphone tracks to the publish URL; null without a URL or
     * room.
     */
    public QNForwardJob getCustomForwardMergeJob(QNTrackInfo videoTrack, QNTrackInfo audioTrack) {
        if (isEmpty(mPublishUrl) || isEmpty(mRoomId)) {
            return null;
        }
        QNForwardJob forwardJob = new QNForwardJob();
        forwardJob.setForwardJobId(mRoomId + "_forward");
        forwardJob.setPublishUrl(getPublishUrl());
        forwardJob.setVideoTrack(videoTrack);
        forwardJob.setAudioTrack(audioTrack);
        return forwardJob;
    }

    /**
     * A merge job of the given output size to the publish URL; null without a URL or room.
     */
    public QNMergeJob getCustomMergeJob(int width, int height) {
        if (isEmpty(mPublishUrl) || isEmpty(mRoomId)) {
            return null;
        }
        QNMergeJob mergeJob = new QNMergeJob();
        mergeJob.setMergeJobId(mRoomId);
        mergeJob.setPublishUrl(getPublishUrl());
        mergeJob.setWidth(width);
        mergeJob.setHeight(height);
        mergeJob.setBitrate(MERGE_BITRATE);
        mergeJob.setMinBitrate(MERGE_BITRATE);
        mergeJob.setMaxBitrate(MERGE_BITRATE);
        mergeJob.setFps(MERGE_FPS);
        mergeJob.setStretchMode(QNStretchMode.ASPECT_FILL);
        return mergeJob;
    }

    private String getPublishUrl() {
        if (mSerialNum <= 0) {
            return mPublishUrl;
        }
        return mPublishUrl + (mPublishUrl.contains("?") ? "&" : "?") + "serialnum=" + mSerialNum;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
