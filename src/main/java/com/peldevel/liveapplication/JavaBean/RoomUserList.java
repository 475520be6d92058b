package com.peldevel.liveapplication.JavaBean;

import com.qiniu.droid.rtc.QNTrackInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the members of the RTC room as the room callbacks report them: who is in the room (in
 * joining order, with the user data they joined with) and which tracks each of them publishes.
 */
public class RoomUserList {

    private final Map<String, String> mUsers = new LinkedHashMap<>();
    private final Map<String, List<QNTrackInfo>> mUserTracks = new LinkedHashMap<>();

    public void onUserJoined(String userId, String userData) {
        mUsers.put(userId, userData);
    }

    /**
     * A user who leaves takes their tracks along.
     */
    public void onUserLeft(String userId) {
        mUsers.remove(userId);
        mUserTracks.remove(userId);
    }

    /**
     * The tracks are copied, since callers pass their own live lists; a track already recorded
     * is not added twice.
     */
    public void onTracksPublished(String userId, List<QNTrackInfo> trackInfoList) {
        List<QNTrackInfo> tracks = mUserTracks.get(userId);
        if (tracks == null) {
            tracks = new ArrayList<>();
            mUserTracks.put(userId, tracks);
        }
        for (QNTrackInfo trackInfo : trackInfoList) {
            if (!tracks.contains(trackInfo)) {
                tracks.add(trackInfo);
            }
        }
    }

    public void onTracksUnPublished(String userId, List<QNTrackInfo> trackInfoList) {
        List<QNTrackInfo> tracks = mUserTracks.get(userId);
        if (tracks != null) {
            tracks.removeAll(trackInfoList);
        }
    }
}
