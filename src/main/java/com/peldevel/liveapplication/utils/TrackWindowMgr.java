/*
 * Assigns RTC users' video tracks to on-screen windows. The constructor marks every small window
 * free and hidden. addTrackInfo gives the current user the full-screen window and each other user
 * the first free window, and records each pairing in mUserWindowMap. removeTrackInfo, resetOne and
 * freeWindow return windows to the end of the free list. Subclasses share both collections and
 * change placement by overriding addTrackInfo and applySize.
 */
package com.peldevel.liveapplication.utils;

import android.view.View;
import android.view.ViewGroup;

import com.peldevel.liveapplication.ui.UserTrackView;
import com.peldevel.liveapplication.ui.UserTrackViewFullScreen;
import com.qiniu.droid.rtc.QNRTCEngine;
import com.qiniu.droid.rtc.QNTrackInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * 视频窗口显示管理: the current user's tracks show in the full-screen window, every other user
 * takes the next free window of the list (sized by serWidthHeight) until it leaves.
 * The three-seat room has its own manager, ui/ThreeTrackWindowMgr, which places users by the seat
 * tag of their tracks instead.
 */
public class TrackWindowMgr {

    protected String mCurrentUserId;
    protected QNRTCEngine mEngine;
    protected UserTrackViewFullScreen mTrackFullScreenWin;
    protected List<UserTrackView> mTrackWindows;
    /**
     * Free windows in hand-out order; freed ones go to the end, so with windows A and B, users x
     * and y get A and B, x leaves, and the next user gets A.
     */
    protected final List<UserTrackView> mTrackCandidateWins = new ArrayList<>();
    /**
     * The current user maps to the full-screen window; every other user maps to a window taken
     * from the free list.
     */
    protected final Map<String, UserTrackView> mUserWindowMap = new HashMap<>();
    protected float mDensity;
    /**
     * Stay 0 until serWidthHeight, and applySize leaves layouts alone while either one is 0 or
     * less.
     */
    private int mWidth;
    private int mHeight;

    public TrackWindowMgr(String userId, float density, QNRTCEngine engine, UserTrackViewFullScreen trackFullScreenWin, List<UserTrackView> trackWindows) {
        mCurrentUserId = userId;
        mDensity = density;
        mEngine = engine;
        mTrackFullScreenWin = trackFullScreenWin;
        mTrackWindows = trackWindows;
        mTrackCandidateWins.addAll(trackWindows);
        for (int i = 0; i < trackWindows.size(); i++) {
            // The full-screen window takes position 0, so the small ones are numbered from 1.
            trackWindows.get(i).changeViewBackgroundByPos(i + 1);
            // Small windows are drawn as overlays above the full-screen surface, which is set as a
            // non-overlay after the loop.
            trackWindows.get(i).setZOrderMediaOverlay(true, true);
            trackWindows.get(i).setVisibility(View.GONE);
        }
        mTrackFullScreenWin.changeViewBackgroundByPos(0);
        mTrackFullScreenWin.setZOrderMediaOverlay(false, true);
    }

    /**
     * The size in pixels of the other users' windows.
     */
    public void serWidthHeight(int width, int height) {
        mWidth = width;
        mHeight = height;
        // Only windows already assigned are resized here; windows assigned later get the size in
        // addTrackInfo.
        for (UserTrackView window : mUserWindowMap.values()) {
            if (window != mTrackFullScreenWin) {
                applySize(window);
            }
        }
    }

    public void addTrackInfo(String userId, List<QNTrackInfo> trackInfoList) {
        // userId must not be null, since equals is called on it.
        if (userId.equals(mCurrentUserId)) {
            mTrackFullScreenWin.setUserTrackInfo(mEngine, userId, trackInfoList);
            mUserWindowMap.put(userId, mTrackFullScreenWin);
            return;
        }
        // A user who publishes more tracks keeps the window they already hold.
        UserTrackView window = mUserWindowMap.get(userId);
        if (window == null) {
            // Every window is taken: the user is not shown.
            if (mTrackCandidateWins.isEmpty()) {
                return;
            }
            window = mTrackCandidateWins.remove(0);
            mUserWindowMap.put(userId, window);
        }
        window.setUserTrackInfo(mEngine, userId, trackInfoList);
        applySize(window);
        window.setVisibility(View.VISIBLE);
    }

    /**
     * The user unpublished these tracks: their window is emptied and freed for the next user.
     */
    public void removeTrackInfo(String userId, List<QNTrackInfo> trackInfoList) {
        UserTrackView window = mUserWindowMap.get(userId);
        if (window == null) {
            return;
        }
        for (QNTrackInfo trackInfo : trackInfoList) {
            window.onRemoveTrackInfo(trackInfo);
        }
        // The full-screen window stays mapped to the current user; only its tracks are removed.
        if (window != mTrackFullScreenWin) {
            freeWindow(userId, window);
        }
    }

    public void onTrackInfoMuted(String userId) {
        UserTrackView window = mUserWindowMap.get(userId);
        if (window != null) {
            window.onTracksMuteChanged();
        }
    }

    /**
     * Frees every window except the given user's.
     */
    public void resetOne(String userId) {
        // Iterates over a copy of the keys because freeWindow removes entries from the map, and
        // iterating the live key set would throw ConcurrentModificationException.
        for (String id : new ArrayList<>(mUserWindowMap.keySet())) {
            if (!id.equals(userId) && mUserWindowMap.get(id) != mTrackFullScreenWin) {
                UserTrackView window = mUserWindowMap.get(id);
                window.dispose();
                freeWindow(id, window);
            }
        }
    }

    protected void freeWindow(String userId, UserTrackView window) {
        window.setVisibility(View.GONE);
        mUserWindowMap.remove(userId);
        // Without this check, a window freed twice would sit in the list twice and could be handed
        // to two users.
        if (!mTrackCandidateWins.contains(window)) {
            mTrackCandidateWins.add(window);
        }
    }

    protected void applySize(UserTrackView window) {
        if (mWidth <= 0 || mHeight <= 0) {
            return;
        }
        ViewGroup.LayoutParams params = window.getLayoutParams();
        params.width = mWidth;
        params.height = mHeight;
        window.setLayoutParams(params);
    }
}
