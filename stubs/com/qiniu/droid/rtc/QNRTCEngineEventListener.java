// Stand-in for Qiniu RTC (com.qiniu.droid.rtc): the room and track events the engine reports to the app.
package com.qiniu.droid.rtc;

import com.qiniu.droid.rtc.model.QNAudioDevice;

import java.util.List;

public interface QNRTCEngineEventListener {
    void onRoomStateChanged(QNRoomState state);

    void onRoomLeft();

    void onRemoteUserJoined(String remoteUserId, String userData);

    void onRemoteUserLeft(String remoteUserId);

    default void onRemoteUserReconnecting(String remoteUserId) {
    }

    default void onRemoteUserReconnected(String remoteUserId) {
    }

    void onLocalPublished(List<QNTrackInfo> trackInfoList);

    void onRemotePublished(String remoteUserId, List<QNTrackInfo> trackInfoList);

    void onRemoteUnpublished(String remoteUserId, List<QNTrackInfo> trackInfoList);

    void onRemoteUserMuted(String remoteUserId, List<QNTrackInfo> trackInfoList);

    void onSubscribed(String remoteUserId, List<QNTrackInfo> trackInfoList);

    default void onSubscribedProfileChanged(String remoteUserId, List<QNTrackInfo> trackInfoList) {
    }

    void onKickedOut(String userId);

    void onStatisticsUpdated(QNStatisticsReport report);

    void onRemoteStatisticsUpdated(List<QNStatisticsReport> reports);

    void onAudioRouteChanged(QNAudioDevice routing);

    void onCreateMergeJobSuccess(String mergeJobId);

    default void onCreateForwardJobSuccess(String forwardJobId) {
    }

    void onError(int errorCode, String description);

    void onMessageReceived(QNCustomMessage message);
}
