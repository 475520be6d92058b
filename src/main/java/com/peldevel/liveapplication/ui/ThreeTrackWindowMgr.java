/*
 * Places users' video tracks into three small windows and one full-screen window inside a
 * FrameLayout, choosing the window from each track's tag. addTrackInfo sends a video track tagged
 * "1000" to the top window, "1001" to the left window and "1002" to the right window, sizes that
 * window, and records in mUserWindowMap which window shows which user. addFullSCreeWin instead
 * moves the tagged track into the full-screen window and collapses the small window it replaces.
 * removeTrackInfo and removeFullTrackInfo shrink windows back to zero size, and onTrackInfoMuted
 * looks the user up in the map to refresh that window's mute state.
 */
package com.peldevel.liveapplication.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.peldevel.liveapplication.utils.Empty;
import com.peldevel.liveapplication.utils.MyHashMap;
import com.peldevel.liveapplication.utils.ScaleUtils;
import com.qiniu.droid.rtc.QNRTCEngine;
import com.qiniu.droid.rtc.QNTrackInfo;

import java.util.ArrayList;
import java.util.List;

/*
 * 主持人视频窗口显示管理（3窗口）
 */
public class ThreeTrackWindowMgr {

    private static final String TAG = "TrackWindowMgr";

    /**
     * Maps a user id to the window showing that user. A put overwrites the old entry, so the last
     * window assigned wins. Entries are read only by onTrackInfoMuted.
     */
    private MyHashMap<String, UserTrackView> mUserWindowMap = new MyHashMap<>();

    private int mScreenWidth;
    private int mScreenHeight;

    private String mCurrentUserId;

    private QNRTCEngine mEngine;
    Context mContext;
    private UserTrackView mtrackWindowTop;
    private UserTrackView mtrackWindowA;
    private UserTrackView mtrackWindowB;
    private UserTrackView mTrackFullScreenWin;

    private float mDensity;

    private Boolean mTrackWindowP2PMode = null;


    /**
     * All four views must already sit in a FrameLayout, because every layout helper casts their
     * layout params to FrameLayout.LayoutParams. The screen width is kept for the left and right
     * margin calculation.
     */
    public ThreeTrackWindowMgr(Context context, final String userId, UserTrackView viewTop, UserTrackView viewA, UserTrackView viewB, int screenWidth, int screenHeight, float density, QNRTCEngine qnrtcEngine, UserTrackView viewFullSCreen) {
        mContext = context;
        mCurrentUserId = userId;

        mScreenWidth = screenWidth;
        mScreenHeight = screenHeight;

        mtrackWindowTop = viewTop;
        mtrackWindowA = viewA;
        mtrackWindowB = viewB;
        mTrackFullScreenWin = viewFullSCreen;
        mDensity = density;
        mEngine = qnrtcEngine;


        mTrackFullScreenWin.setZOrderMediaOverlay(false, true);
        mTrackFullScreenWin.changeViewBackgroundByPos(0);
        // Any click listener makes the view clickable, so taps on the full-screen window are
        // consumed here instead of reaching the views beneath it.
        mTrackFullScreenWin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Registers the full-screen window as the engine's capture-video callback. The cast throws
        // ClassCastException unless viewFullSCreen is a UserTrackViewFullScreen.
        mEngine.setCaptureVideoCallBack((UserTrackViewFullScreen) mTrackFullScreenWin);
    }

    /**
     * The user is mapped to the full-screen window before the tracks are checked, so the mapping
     * holds even when no track matches. Each matching video track replaces the window's track list
     * with a one-element list, so when several tags match, the last one decides both the content
     * and the layout.
     */
    public void addFullSCreeWin(String userId, List<QNTrackInfo> info) {
        mTrackFullScreenWin.setVisibility(View.VISIBLE);
        mUserWindowMap.put(userId, mTrackFullScreenWin);

        for (int i = 0; i < info.size(); i++) {
            // Tracks that the Empty check reports as having no tag or no video flag are skipped
            // before equals is called on the tag.
            if (Empty.isEmpty(info.get(i).getTag()) || Empty.isEmpty(info.get(i).isVideo())) {
                continue;
            }
            if (info.get(i).getTag().equals("1000") && info.get(i).isVideo()) {
                List<QNTrackInfo> list = new ArrayList<>();
                list.add(info.get(i));
                mTrackFullScreenWin.setUserTrackInfo(mEngine, userId, list);
                // updateLayoutTopParams sets size and gravity and resets the margins to the given
                // values.
                updateLayoutTopParams(mTrackFullScreenWin, new ScaleUtils().px2dp(mContext, 170), new ScaleUtils().px2dp(mContext, 200), 0, 0, Gravity.CENTER_HORIZONTAL);
                // The top slot is collapsed to 0×0 with gravity -1, FrameLayout's unspecified
                // gravity, so only the full-screen window occupies that place.
                updateLayoutTopParams(mtrackWindowTop, 0, 0, 0, 0, -1);
            } else if (info.get(i).getTag().equals("1001") && info.get(i).isVideo()) {
                List<QNTrackInfo> list = new ArrayList<>();
                list.add(info.get(i));
                mTrackFullScreenWin.setUserTrackInfo(mEngine, userId, list);
                // The window is sized like the left slot but pushed down by a top margin of
                // px2dp(200). The helper computes the left margin from the width.
                updateLayoutLeftParams(mTrackFullScreenWin, new ScaleUtils().px2dp(mContext, 170), new ScaleUtils().px2dp(mContext, 200), 0, new ScaleUtils().px2dp(mContext, 200), Gravity.LEFT);
                // With width 0, the left margin becomes mScreenWidth / 2 and the slot takes no
                // space.
                updateLayoutLeftParams(mtrackWindowA, 0, 0, 0, 0, -1);
            } else if (info.get(i).getTag().equals("1002") && info.get(i).isVideo()) {
                List<QNTrackInfo> list = new ArrayList<>();
                list.add(info.get(i));
                mTrackFullScreenWin.setUserTrackInfo(mEngine, userId, list);
                // This mirrors the left case: the right margin is computed from the width and the
                // window sits px2dp(200) down.
                updateLayoutRightParams(mTrackFullScreenWin, new ScaleUtils().px2dp(mContext, 170), new ScaleUtils().px2dp(mContext, 200), 0, new ScaleUtils().px2dp(mContext, 200), Gravity.RIGHT);
                updateLayoutRightParams(mtrackWindowB, 0, 0, 0, 0, -1);
            }
        }
    }

    /**
     * Only tagged video tracks change anything, and the map entry is written only when one of them
     * matches. Untagged tracks and audio tracks leave every window untouched.
     */
    public void addTrackInfo(String userId, List<QNTrackInfo> info) {

        for (int i = 0; i < info.size(); i++) {
            if (Empty.isEmpty(info.get(i).getTag())) {
                continue;
            }
            if (info.get(i).getTag().equals("1000") && info.get(i).isVideo()) {
                List<QNTrackInfo> list = new ArrayList<>();
                list.add(info.get(i));
                mtrackWindowTop.setUserTrackInfo(mEngine, userId, list);
                mUserWindowMap.put(userId, mtrackWindowTop);
                // The window is centred horizontally with zero margins, so it sits at the top edge
                // of the FrameLayout.
                updateLayoutTopParams(mtrackWindowTop, new ScaleUtils().px2dp(mContext, 170), new ScaleUtils().px2dp(mContext, 200), 0, 0, Gravity.CENTER_HORIZONTAL);
            } else if (info.get(i).getTag().equals("1001") && info.get(i).isVideo()) {
                List<QNTrackInfo> list = new ArrayList<>();
                list.add(info.get(i));
                mtrackWindowA.setUserTrackInfo(mEngine, userId, list);
                mUserWindowMap.put(userId, mtrackWindowA);
                // With mScreenWidth 1080 and a width of 340, leftMargin is 540 − 340 = 200, so the
                // window's right edge meets the screen centre.
                updateLayoutLeftParams(mtrackWindowA, new ScaleUtils().px2dp(mContext, 170), new ScaleUtils().px2dp(mContext, 200), 0, 0, Gravity.LEFT);
            } else if (info.get(i).getTag().equals("1002") && info.get(i).isVideo()) {
                List<QNTrackInfo> list = new ArrayList<>();
                list.add(info.get(i));
                mtrackWindowB.setUserTrackInfo(mEngine, userId, list);
                mUserWindowMap.put(userId, mtrackWindowB);
                // With Gravity.RIGHT, rightMargin = mScreenWidth / 2 − width puts the window's
                // left edge at the screen centre.
                updateLayoutRightParams(mtrackWindowB, new ScaleUtils().px2dp(mContext, 170), new ScaleUtils().px2dp(mContext, 200), 0, 0, Gravity.RIGHT);
            }
        }

    }

    //RTC SDK事件回调
    public void onTrackInfoMuted(String userId) {
        // Users with no recorded window are ignored.
        UserTrackView trackWin = mUserWindowMap.get(userId);
        if (trackWin != null) {
            trackWin.onTracksMuteChanged();
        }
    }

    /**
     * The tag must not be null. A non-video track or an unknown tag changes nothing.
     */
    public void removeTrackInfo(String tag, QNTrackInfo info) {
        if (tag.equals("1000") && info.isVideo()) {
            mtrackWindowTop.onRemoveTrackInfo(info);
            // A slot is hidden by shrinking it to 0×0 with unspecified gravity. Its visibility is
            // not changed.
            updateLayoutTopParams(mtrackWindowTop, 0, 0, 0, 0, -1);
        } else if (tag.equals("1001") && info.isVideo()) {
            mtrackWindowA.onRemoveTrackInfo(info);
            updateLayoutLeftParams(mtrackWindowA, 0, 0, 0, 0, -1);
        } else if (tag.equals("1002") && info.isVideo()) {
            mtrackWindowB.onRemoveTrackInfo(info);
            updateLayoutRightParams(mtrackWindowB, 0, 0, 0, 0, -1);
        }
    }

    public void removeFullTrackInfo() {
        // The size is zeroed as well as the visibility. Margins and gravity from the last
        // addFullSCreeWin remain until that method runs again.
        mTrackFullScreenWin.setVisibility(View.GONE);
        updateLayoutClearFullParams(mTrackFullScreenWin, 0, 0);
    }


    /**
     * rightMargin is set to 0 explicitly so that a margin left by updateLayoutRightParams on the
     * same view, as happens with the full-screen window, does not linger.
     */
    private void updateLayoutTopParams(UserTrackView view, int width, int height, int leftMargin, int topMargin, int gravity) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        layoutParams.leftMargin = leftMargin;
        layoutParams.topMargin = topMargin;
        layoutParams.rightMargin = 0;
        layoutParams.gravity = gravity;
        view.setLayoutParams(layoutParams);
    }

    /**
     * Only width and height change; margins and gravity keep their earlier values.
     */
    private void updateLayoutClearFullParams(UserTrackView view, int width, int height) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
    }

    /**
     * The left margin is derived as mScreenWidth / 2 − width and goes negative when width exceeds
     * half the screen. rightMargin keeps whatever it held before.
     */
    private void updateLayoutLeftParams(UserTrackView view, int width, int height, int leftMargin, int topMargin, int gravity) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        layoutParams.topMargin = topMargin;
        layoutParams.leftMargin = (mScreenWidth / 2 - width);
        layoutParams.gravity = gravity;
        view.setLayoutParams(layoutParams);
    }

    /**
     * The right margin is derived as mScreenWidth / 2 − width. leftMargin keeps whatever it held
     * before.
     */
    private void updateLayoutRightParams(UserTrackView view, int width, int height, int leftMargin, int topMargin, int gravity) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        layoutParams.rightMargin = (mScreenWidth / 2 - width);
        layoutParams.topMargin = topMargin;
        layoutParams.gravity = gravity;
        view.setLayoutParams(layoutParams);
    }


}
