package com.peldevel.liveapplication.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.peldevel.liveapplication.ui.UserTrackView;
import com.peldevel.liveapplication.ui.UserTrackViewFullScreen;
import com.qiniu.droid.rtc.QNRTCEngine;
import com.qiniu.droid.rtc.QNTrackInfo;

import java.util.ArrayList;
import java.util.List;

/*
 * 一对一视频窗口管理: a TrackWindowMgr for a call of two. The local user (the first one added,
 * since the id may not be known when this is built) is in the full-screen window and the other
 * side in the small window; setChangeView swaps the two places. The close-user image stays above
 * the small window.
 */
public class OneToOneTrackWindowMgr extends TrackWindowMgr {

    private boolean mSwapped;
    private final ImageView mCloseUserImg;

    public OneToOneTrackWindowMgr(String userId, int screenWidth, int screenHeight, float density, QNRTCEngine engine,
                                  UserTrackViewFullScreen trackFullScreenWin, List<UserTrackView> trackWindows, ImageView closeUserImg) {
        super(userId, density, engine, trackFullScreenWin, trackWindows);
        mCloseUserImg = closeUserImg;
    }

    @Override
    public void addTrackInfo(String userId, List<QNTrackInfo> trackInfoList) {
        if (mCurrentUserId == null) {
            mCurrentUserId = userId;
        }
        super.addTrackInfo(userId, trackInfoList);
        mCloseUserImg.bringToFront();
    }

    /**
     * Empties every window and forgets the users (before joining the room again).
     */
    public void reset() {
        for (String id : new ArrayList<>(mUserWindowMap.keySet())) {
            UserTrackView window = mUserWindowMap.get(id);
            window.dispose();
            if (window == mTrackFullScreenWin) {
                mUserWindowMap.remove(id);
            } else {
                freeWindow(id, window);
            }
        }
    }

    /**
     * After a swap the local window holds the small place, so it takes the other users' size.
     */
    @Override
    protected void applySize(UserTrackView window) {
        super.applySize(mSwapped ? mTrackFullScreenWin : window);
    }

    /**
     * Swaps the places (size and position) of the full-screen window and the small window; the
     * one that is now small is drawn over the other.
     */
    public void setChangeView() {
        UserTrackView small = mTrackWindows.get(0);
        ViewGroup.LayoutParams fullParams = mTrackFullScreenWin.getLayoutParams();
        ViewGroup.LayoutParams smallParams = small.getLayoutParams();
        mTrackFullScreenWin.setLayoutParams(smallParams);
        small.setLayoutParams(fullParams);
        mSwapped = !mSwapped;
        UserTrackView top = mSwapped ? mTrackFullScreenWin : small;
        UserTrackView bottom = mSwapped ? small : mTrackFullScreenWin;
        bottom.setZOrderMediaOverlay(false, true);
        top.setZOrderMediaOverlay(true, true);
        top.bringToFront();
        mCloseUserImg.bringToFront();
        small.setVisibility(View.VISIBLE);
    }
}
