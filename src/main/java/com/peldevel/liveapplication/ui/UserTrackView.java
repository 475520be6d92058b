package com.peldevel.liveapplication.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.qiniu.droid.rtc.QNRTCEngine;
import com.qiniu.droid.rtc.QNTrackInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The video window of one user in an RTC room. The user's first video track has the large
 * surface, a second one (camera beside a screen share) the small surface at the bottom right; a
 * surface shows while its track is there and not muted, otherwise the window shows only its
 * background colour. (The RTC stand-in carries no media, so the surfaces stay blank.)
 */
public class UserTrackView extends FrameLayout {

    private static final int[] BACKGROUND_COLORS = {
            Color.parseColor("#242A37"), Color.parseColor("#3A3F4D"),
            Color.parseColor("#2E3545"), Color.parseColor("#454B5B")};

    protected SurfaceView mSurfaceViewLarge;
    protected SurfaceView mSurfaceViewSmall;
    protected final List<QNTrackInfo> mTrackInfos = new ArrayList<>();
    private QNTrackInfo mLargeTrack;
    private QNTrackInfo mSmallTrack;

    public UserTrackView(Context context) {
        this(context, null);
    }

    public UserTrackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSurfaceViewLarge = new SurfaceView(context);
        addView(mSurfaceViewLarge, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mSurfaceViewSmall = new SurfaceView(context);
        int w = (int) (90 * context.getResources().getDisplayMetrics().density);
        addView(mSurfaceViewSmall, new LayoutParams(w, w * 4 / 3, Gravity.BOTTOM | Gravity.RIGHT));
        mSurfaceViewLarge.setVisibility(GONE);
        mSurfaceViewSmall.setVisibility(GONE);
    }

    /**
     * Shows the user's tracks in this window (replacing what it showed).
     */
    public void setUserTrackInfo(QNRTCEngine engine, String userId, List<QNTrackInfo> trackInfoList) {
        mTrackInfos.clear();
        mTrackInfos.addAll(trackInfoList);
        mLargeTrack = null;
        mSmallTrack = null;
        for (QNTrackInfo trackInfo : mTrackInfos) {
            if (!trackInfo.isVideo()) {
                continue;
            }
            if (mLargeTrack == null) {
                mLargeTrack = trackInfo;
            } else if (mSmallTrack == null) {
                mSmallTrack = trackInfo;
            }
        }
        onTracksMuteChanged();
    }

    /**
     * Shows a surface only while its track is there and not muted.
     */
    public void onTracksMuteChanged() {
        mSurfaceViewLarge.setVisibility(mLargeTrack != null && !mLargeTrack.isMuted() ? VISIBLE : GONE);
        mSurfaceViewSmall.setVisibility(mSmallTrack != null && !mSmallTrack.isMuted() ? VISIBLE : GONE);
    }

    /**
     * The track left the room: its surface goes blank.
     */
    public void onRemoveTrackInfo(QNTrackInfo trackInfo) {
        mTrackInfos.remove(trackInfo);
        if (trackInfo == mLargeTrack) {
            mLargeTrack = null;
        } else if (trackInfo == mSmallTrack) {
            mSmallTrack = null;
        }
        onTracksMuteChanged();
    }

    /**
     * Large and small surface drawn as media overlays (over other video windows).
     */
    public void setZOrderMediaOverlay(boolean largeOverlay, boolean smallOverlay) {
        mSurfaceViewLarge.setZOrderMediaOverlay(largeOverlay);
        mSurfaceViewSmall.setZOrderMediaOverlay(smallOverlay);
    }

    /**
     * The window's background colour by its position in the room.
     */
    public void changeViewBackgroundByPos(int pos) {
        setBackgroundColor(BACKGROUND_COLORS[Math.abs(pos) % BACKGROUND_COLORS.length]);
    }

    /**
     * Lets the surfaces go; the window shows nothing more.
     */
    public void dispose() {
        mTrackInfos.clear();
        mLargeTrack = null;
        mSmallTrack = null;
        mSurfaceViewLarge.setVisibility(GONE);
        mSurfaceViewSmall.setVisibility(GONE);
    }

}
