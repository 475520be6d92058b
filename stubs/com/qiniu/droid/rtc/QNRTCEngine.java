// Stand-in for Qiniu RTC (com.qiniu.droid.rtc): an engine with no media and no server. It joins and leaves the room
// named by the token, publishes local tracks, accepts forward/merge jobs, and reports each step to the app's
// QNRTCEngineEventListener on the main thread. No other user ever shows up, since no RTC server exists here.
package com.qiniu.droid.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.qiniu.droid.rtc.model.QNForwardJob;
import com.qiniu.droid.rtc.model.QNMergeJob;
import com.qiniu.droid.rtc.model.QNMergeTrackOption;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class QNRTCEngine {

    private static final AtomicInteger sTrackSeq = new AtomicInteger();

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final QNRTCSetting mSetting;
    private final QNRTCEngineEventListener mListener;

    private QNRoomState mRoomState = QNRoomState.IDLE;
    private String mLocalUserId = "";
    private final List<QNTrackInfo> mPublishedTracks = new ArrayList<>();
    private final Map<String, QNForwardJob> mForwardJobs = new HashMap<>();
    private final Map<String, QNMergeJob> mMergeJobs = new HashMap<>();
    private final Map<String, List<QNMergeTrackOption>> mMergeLayouts = new HashMap<>();
    private QNCaptureVideoCallback mCaptureCallback;
    private QNBeautySetting mBeautySetting;
    private boolean mFrontCamera;
    private boolean mCapturing;
    private boolean mStatisticsEnabled;
    private boolean mDestroyed;

    private QNRTCEngine(QNRTCSetting setting, QNRTCEngineEventListener listener) {
        mSetting = setting;
        mListener = listener;
        mFrontCamera = setting == null || setting.getCameraID() == QNRTCSetting.CAMERA_FACING_ID.FRONT;
    }

    public static QNRTCEngine createEngine(Context context, QNRTCSetting setting, QNRTCEngineEventListener listener) {
        return new QNRTCEngine(setting, listener);
    }

    /** Connects to the room of the token: CONNECTING, then CONNECTED. */
    public void joinRoom(String roomToken) {
        if (mDestroyed) {
            return;
        }
        // No server is contacted: joining always succeeds one main-thread turn later, and the real
        // engine's errors and remote-user events never come.
        mLocalUserId = userIdOf(roomToken);
        changeState(QNRoomState.CONNECTING);
        post(new Runnable() {
            @Override
            public void run() {
                if (mRoomState == QNRoomState.CONNECTING) {
                    changeState(QNRoomState.CONNECTED);
                }
            }
        });
    }

    /** Leaves the room; the listener hears IDLE and then onRoomLeft. */
    public void leaveRoom() {
        if (mDestroyed || mRoomState == QNRoomState.IDLE) {
            return;
        }
        mPublishedTracks.clear();
        changeState(QNRoomState.IDLE);
        post(new Runnable() {
            @Override
            public void run() {
                mListener.onRoomLeft();
            }
        });
    }

    public QNRoomState getRoomState() {
        return mRoomState;
    }

    /** The users in the room: only the local user, once connected. */
    public List<String> getUserList() {
        List<String> users = new ArrayList<>();
        if (isInRoom()) {
            users.add(mLocalUserId);
        }
        return users;
    }

    public QNTrackInfoBuilder createTrackInfoBuilder() {
        return new QNTrackInfoBuilder(this);
    }

    public void publishTracks(List<QNTrackInfo> tracks) {
        if (mDestroyed || !isInRoom() || tracks == null) {
            return;
        }
        final List<QNTrackInfo> published = new ArrayList<>();
        for (QNTrackInfo track : tracks) {
            if (track == null) {
                continue;
            }
            track.setUserId(mLocalUserId);
            if (!mPublishedTracks.contains(track)) {
                mPublishedTracks.add(track);
            }
            published.add(track);
        }
        post(new Runnable() {
            @Override
            public void run() {
                mListener.onLocalPublished(published);
            }
        });
    }

    public void unPublishTracks(List<QNTrackInfo> tracks) {
        if (tracks != null) {
            mPublishedTracks.removeAll(tracks);
        }
    }

    /** The tracks carry their own muted flag (QNTrackInfo.setMuted); no remote user is there to be told. */
    public void muteTracks(List<QNTrackInfo> tracks) {
    }

    public void startCapture() {
        if (mDestroyed || mCapturing) {
            return;
        }
        // No camera opens here, and the callback runs before startCapture returns.
        mCapturing = true;
        if (mCaptureCallback != null) {
            mCaptureCallback.onCaptureStarted();
        }
    }

    public void stopCapture() {
        if (!mCapturing) {
            return;
        }
        mCapturing = false;
        if (mCaptureCallback != null) {
            mCaptureCallback.onCaptureStopped();
        }
    }

    public void setCaptureVideoCallBack(QNCaptureVideoCallback callback) {
        mCaptureCallback = callback;
    }

    public void switchCamera(final QNCameraSwitchResultCallback callback) {
        if (mDestroyed) {
            return;
        }
        // Always succeeds with no camera to switch; onCameraSwitchError is never called, unlike
        // the real engine when a switch fails.
        mFrontCamera = !mFrontCamera;
        final boolean front = mFrontCamera;
        post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onCameraSwitchDone(front);
                }
            }
        });
    }

    public void setBeauty(QNBeautySetting setting) {
        mBeautySetting = setting;
    }

    /** Statistics describe sent and received media; with none, no report is made. */
    public void enableStatistics() {
        mStatisticsEnabled = true;
    }

    public void createForwardJob(final QNForwardJob job) {
        if (mDestroyed || job == null) {
            return;
        }
        // Always reported as created; the real engine asks the server to start forwarding and can
        // report an error instead.
        mForwardJobs.put(job.getForwardJobId(), job);
        post(new Runnable() {
            @Override
            public void run() {
                mListener.onCreateForwardJobSuccess(job.getForwardJobId());
            }
        });
    }

    public void stopForwardJob(String forwardJobId) {
        mForwardJobs.remove(forwardJobId);
    }

    public void createMergeJob(final QNMergeJob job) {
        if (mDestroyed || job == null) {
            return;
        }
        // Always reported as created and no mixed stream is made, where the real engine has the
        // server compose the merge.
        mMergeJobs.put(job.getMergeJobId(), job);
        post(new Runnable() {
            @Override
            public void run() {
                mListener.onCreateMergeJobSuccess(job.getMergeJobId());
            }
        });
    }

    public void setMergeStreamLayouts(List<QNMergeTrackOption> options, String mergeJobId) {
        // Layouts are only stored; the real engine sends them to the server to place tracks in the
        // merged stream.
        mMergeLayouts.put(mergeJobId, options == null ? new ArrayList<QNMergeTrackOption>() : new ArrayList<>(options));
    }

    public void stopMergeStream(String mergeJobId) {
        mMergeJobs.remove(mergeJobId);
        mMergeLayouts.remove(mergeJobId);
    }

    public void destroy() {
        stopCapture();
        mDestroyed = true;
        mHandler.removeCallbacksAndMessages(null);
        mPublishedTracks.clear();
        mForwardJobs.clear();
        mMergeJobs.clear();
        mMergeLayouts.clear();
        mRoomState = QNRoomState.IDLE;
    }

    String nextTrackId() {
        return "track-" + sTrackSeq.incrementAndGet();
    }

    String getLocalUserId() {
        return mLocalUserId;
    }

    private boolean isInRoom() {
        return mRoomState == QNRoomState.CONNECTED || mRoomState == QNRoomState.RECONNECTED;
    }

    private void changeState(final QNRoomState state) {
        mRoomState = state;
        post(new Runnable() {
            @Override
            public void run() {
                mListener.onRoomStateChanged(state);
            }
        });
    }

    private void post(final Runnable event) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!mDestroyed) {
                    event.run();
                }
            }
        });
    }

    /** A room token is "key:sign:base64(json)"; the json names the user. Any other token gives "". */
    private static String userIdOf(String roomToken) {
        if (roomToken == null) {
            return "";
        }
        String[] parts = roomToken.split(":");
        if (parts.length < 3) {
            return "";
        }
        try {
            String json = new String(Base64.decode(parts[2], Base64.URL_SAFE | Base64.NO_WRAP), "UTF-8");
            return new JSONObject(json).optString("userId", "");
        } catch (Exception e) {
            return "";
        }
    }
}
