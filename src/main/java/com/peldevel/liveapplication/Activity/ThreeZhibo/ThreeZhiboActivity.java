/*
 * Runs a three-seat live video room (top host seat plus left and right guest seats) on the Qiniu
 * RTC engine, acting as the engine's event listener and as the callback target of two control
 * fragments. onCreate builds the engine, the local tracks and the track window manager, then asks
 * the server for room info; every server reply comes back on MyHandler, and the room-info reply
 * calls setInit, which decides between host and viewer behaviour. Track tags "1000", "1001" and
 * "1002" mark the top, left and right seats, so engine callbacks can map remote tracks onto the
 * seat views. Seat state lives in several fields kept in step by engine callbacks and server
 * replies: leftUserId/rightUserId, leftPosition/rightPosition and location. onDestroy clears the
 * handler and the timer, stops any forward job and destroys the engine.
 */
package com.peldevel.liveapplication.Activity.ThreeZhibo;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldevel.liveapplication.Activity.BaseActivity;
import com.peldevel.liveapplication.Activity.ThreeZhiboCloseActivity;
import com.peldevel.liveapplication.GetDataBean.GetThreeBean;
import com.peldevel.liveapplication.GetDataBean.getJoinBean;
import com.peldevel.liveapplication.GetDataBean.getThreeGiftBean;
import com.peldevel.liveapplication.GetDataBean.getZhiboPlayBean;
import com.peldevel.liveapplication.JavaBean.RoomUserList;
import com.peldevel.liveapplication.JavaBean.jubaoPictureBean;
import com.peldevel.liveapplication.JavaBean.threeRxbusBean;
import com.peldevel.liveapplication.MyApplication.MyApplication;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.Service.NetworkRequest;
import com.peldevel.liveapplication.ui.MergeLayoutConfigView;
import com.peldevel.liveapplication.ui.RxBus;
import com.peldevel.liveapplication.ui.ThreeTrackWindowMgr;
import com.peldevel.liveapplication.ui.UserTrackView;
import com.peldevel.liveapplication.ui.UserTrackViewFullScreen;
import com.peldevel.liveapplication.ui.setViewWH_magin;
import com.peldevel.liveapplication.utils.Config;
import com.peldevel.liveapplication.utils.Empty;
import com.peldevel.liveapplication.utils.GetPermission;
import com.peldevel.liveapplication.utils.ScaleUtils;
import com.peldevel.liveapplication.utils.ToastUtil;
import com.peldevel.liveapplication.utils.booleanNet;
import com.peldevel.liveapplication.widget.ThreeControlFragment;
import com.peldevel.liveapplication.widget.ThreePeopleControlFragment;
import com.qiniu.droid.rtc.QNBeautySetting;
import com.qiniu.droid.rtc.QNCustomMessage;
import com.qiniu.droid.rtc.QNRTCEngine;
import com.qiniu.droid.rtc.QNRTCEngineEventListener;
import com.qiniu.droid.rtc.QNRTCSetting;
import com.qiniu.droid.rtc.QNRoomState;
import com.qiniu.droid.rtc.QNSourceType;
import com.qiniu.droid.rtc.QNStatisticsReport;
import com.qiniu.droid.rtc.QNTrackInfo;
import com.qiniu.droid.rtc.QNVideoFormat;
import com.qiniu.droid.rtc.model.QNAudioDevice;
import com.qiniu.droid.rtc.model.QNForwardJob;
import com.tencent.qcloud.tim.uikit.utils.SingletonUserId;
import com.umeng.socialize.UMShareAPI;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ThreeZhiboActivity extends BaseActivity implements QNRTCEngineEventListener, ThreePeopleControlFragment.OnCallEvents, ThreeControlFragment.OnCallEvents {
    /**
     * Created in initQNRTCEngine and set to null in onDestroy; MyHandler checks it so replies
     * arriving after teardown are dropped.
     */
    private QNRTCEngine mEngine;
    /**
     * Rebuilt by each initLocalTrackInfoList call, holding the audio track and then the camera
     * track.
     */
    private List<QNTrackInfo> mLocalTrackList;
    private QNTrackInfo mLocalAudioTrack;
    private QNTrackInfo mLocalVideoTrack;
    private QNTrackInfo mLocalScreenTrack;
    private ThreeTrackWindowMgr mTrackWindowMgr;
    /**
     * A copy of mLocalTrackList with mLocalScreenTrack removed; it is what gets shown full screen
     * and, on a guest seat, published.
     */
    private List<QNTrackInfo> localTrackListExcludeScreenTrack;
    /**
     * Filled with the real display size only on API 17 and up; otherwise its fields stay at their
     * zero defaults, and so do the screen sizes read from it.
     */
    private DisplayMetrics outMetrics;
    private ThreeControlFragment mThreeControlFragment;
    private ThreePeopleControlFragment mThreePeopleControlFragment;
    private SharedPreferences preferences;
    private MyHandler mMyHandler;
    private NetworkRequest mNetworkRequest;
    private String mUserId;//房间号即用户ID
    private String roomId;//房间号
    /**
     * Zero until setInit runs; it is always sent to the server as a string built with "" + liveId.
     */
    private int liveId;
    private String publishURLFromServer;//直播推流地址
    /**
     * Value 1 means this user is the host; every branch compares against 1, so any other value
     * means viewer or guest.
     */
    private int isMaster;
    private RoomUserList mRoomUserList;
    private MergeLayoutConfigView mMergeLayoutConfigView;
    /**
     * The last forward job handed to the engine; its id is used to stop it in downRoom and
     * onDestroy.
     */
    private QNForwardJob mForwardJob;
    /**
     * Kept from setInit so onRoomLeft can rejoin with the same token.
     */
    private String rtcRoomToken;
    private int videoWidth;
    private int videoHeight;
    private int mScreenWidth = 0;
    private int mScreenHeight = 0;
    /**
     * User id of the remote track tagged "1001" (left) or "1002" (right), or "" when the seat is
     * cleared; both are sent with each health check.
     */
    private String leftPosition = "";
    private String rightPosition = "";
    /**
     * Tells the CONNECTED branch whether a non-host should request a seat again after rejoining;
     * set by setIsMicrophoneData and by onError.
     */
    private boolean isPublish;
    private booleanNet mBooleanNet;
    /**
     * True when the user's own id was in the last seat list from setPeopleData; onResume and
     * onPause only touch capture and audio when it is set.
     */
    private boolean isMicrophone;
    private setViewWH_magin msetViewWH_magin;
    /**
     * Health-check timer and its task; only the host creates them, in setLiveRoomHealthCheckTimer,
     * and onDestroy cancels both.
     */
    Timer mTimer;
    TimerTask task;
    private boolean mBeautyEnabled = false;//美颜开关
    /**
     * Passed straight to setMuted, so true means the track is muted; the same holds for
     * mSpeakerEnabled, which the top mic button toggles.
     */
    private boolean mVideoEnabled = false;
    private boolean mSpeakerEnabled = false;
    private boolean mCloseUserEnabled = true;
    /**
     * Pre-incremented in updateSerialNum, so the first successful forward job gets serial 1.
     */
    private int mSerialNum = 0;//直播转码直播序号

    @BindView(R.id.control_fragment_container)
    FrameLayout controlFragmentContainer;
    @BindView(R.id.track_window_full_screen)
    UserTrackViewFullScreen trackWindowFullScreen;
    @BindView(R.id.track_window_a)
    UserTrackView trackWindowA;
    @BindView(R.id.track_window_b)
    UserTrackView trackWindowB;
    @BindView(R.id.track_window_Top)
    UserTrackView trackWindowTop;
    @BindView(R.id.leftGiftImg)
    ImageView leftGiftImg;
    @BindView(R.id.leftGiftText)
    TextView leftGiftText;
    @BindView(R.id.leftImg)
    ImageView leftImg;
    @BindView(R.id.leftLinear)
    LinearLayout leftLinear;
    @BindView(R.id.leftMicImg)
    ImageView leftMicImg;
    @BindView(R.id.leftNameText)
    TextView leftNameText;
    @BindView(R.id.rightGiftImg)
    ImageView rightGiftImg;
    @BindView(R.id.rightGiftText)
    TextView rightGiftText;
    @BindView(R.id.rightImg)
    ImageView rightImg;
    @BindView(R.id.rightLinear)
    LinearLayout rightLinear;
    @BindView(R.id.rightMicImg)
    ImageView rightMicImg;
    @BindView(R.id.rightNameText)
    TextView rightNameText;
    @BindView(R.id.topGiftImg)
    ImageView topGiftImg;
    @BindView(R.id.topGiftText)
    TextView topGiftText;
    @BindView(R.id.topLinear)
    LinearLayout topLinear;
    @BindView(R.id.topMicImg)
    ImageView topMicImg;
    @BindView(R.id.topNameText)
    TextView topNameText;

    /**
     * Static handler with a weak reference, so queued server replies do not keep a finished
     * activity alive. A message is ignored once the activity is gone or mEngine has been nulled in
     * onDestroy.
     */
    public static class MyHandler extends Handler {
        WeakReference<ThreeZhiboActivity> mWeakReference;

        public MyHandler(ThreeZhiboActivity hostActicity) {
            mWeakReference = new WeakReference<ThreeZhiboActivity>(hostActicity);
        }

        @Override
        public void handleMessage(Message msg) {
            ThreeZhiboActivity theActivity = mWeakReference.get();
            if (theActivity != null && theActivity.mEngine != null) {
                switch (msg.what) {
                    // Reply to setZhiboPlay; event type 12 closes this screen and opens the close
                    // screen with liveId, type "1" and roomId, while 11 and any other type do
                    // nothing.
                    case -1://开播/关播回调
                        getZhiboPlayBean mgetZhiboPlayBean = (getZhiboPlayBean) msg.obj;
                        switch (mgetZhiboPlayBean.getData().getEventType()) {
                            case 11:
                                break;
                            case 12:
                                if (theActivity != null) {
                                    theActivity.finish();
                                    Intent intent = new Intent(theActivity, ThreeZhiboCloseActivity.class);
                                    intent.putExtra("liveId", "" + theActivity.liveId);
                                    intent.putExtra("type", "1");
                                    intent.putExtra("roomId", theActivity.roomId);
                                    theActivity.startActivity(intent);
                                }
                                break;
                            default:
                                break;
                        }
                        break;
                    case 133://拉取多人直播间
                        GetThreeBean mBean = (GetThreeBean) msg.obj;
                        // Room type 1 closes the screen with a toast; any other type hands the
                        // room data to setInit.
                        if (mBean.getData().getRoomType() == 1) {
                            new ToastUtil(theActivity, "多人间已关闭");
                            theActivity.finish();
                        } else {
                            theActivity.setInit(mBean.getData());
                        }
                        break;
                    case 137://上麦回调
                        // arg1 1 means the seat request succeeded and obj is the join bean; arg1 2
                        // means it failed and obj is the message string shown in a toast.
                        if (msg.arg1 == 1) {
                            getJoinBean mJoinBean = (getJoinBean) msg.obj;
                            // location must be set before initLocalTrackInfoList below, because
                            // that method tags the new tracks with it; position 1 gives "1001", 2
                            // gives "1002", and any other value keeps the previous location.
                            if (mJoinBean.getData().getPosition() == 1) {
                                theActivity.location = "1001";
                            } else if (mJoinBean.getData().getPosition() == 2) {
                                theActivity.location = "1002";
                            }
                            theActivity.mEngine.startCapture();
                            theActivity.trackWindowFullScreen.setOpenCareme(true);
                            theActivity.initLocalTrackInfoList();
                            // The push stream and room id from the reply configure the merge
                            // layout, so the forward job created after local publish uses this
                            // seat's stream.
                            theActivity.mMergeLayoutConfigView.setPublishURLFromServer(mJoinBean.getData().getPushStream());
                            theActivity.mMergeLayoutConfigView.setThreeRoomId(theActivity.roomId);
                            theActivity.localTrackListExcludeScreenTrack = new ArrayList<>(theActivity.mLocalTrackList);
                            theActivity.localTrackListExcludeScreenTrack.remove(theActivity.mLocalScreenTrack);//从localTrackListExcludeScreenTrack移除mLocalScreenTrack
                            theActivity.mTrackWindowMgr.addFullSCreeWin(mJoinBean.getData().getUserId(), theActivity.localTrackListExcludeScreenTrack);
                            theActivity.mEngine.publishTracks(theActivity.localTrackListExcludeScreenTrack);
                            theActivity.mThreePeopleControlFragment.setApplyImgView(R.mipmap.downimg);
                            // Refreshes seat and gift data; the reply arrives as message 138 and
                            // updates the seat panels.
                            theActivity.mNetworkRequest.userMultipleLiveRoomData(theActivity.roomId, "" + theActivity.liveId, theActivity.mMyHandler);
                        } else if (msg.arg1 == 2) {
                            theActivity.mThreePeopleControlFragment.setApplyImgView(R.mipmap.applyimg);
                            new ToastUtil(theActivity, (String) msg.obj);
                        }
                        break;
                    case 138://多人直播间上麦用户礼物数据
                        getThreeGiftBean mgetThreeGiftBean = (getThreeGiftBean) msg.obj;
                        theActivity.setPeopleData(mgetThreeGiftBean.getData());
                        break;
                    case 139://直播间是否在麦上
                        // The reply goes to setIsMicrophoneData, which leaves the room so
                        // onRoomLeft rejoins and the CONNECTED branch decides whether to take the
                        // seat back.
                        getThreeGiftBean mIsMicBean = (getThreeGiftBean) msg.obj;
                        theActivity.setIsMicrophoneData(mIsMicBean.getData());
                        break;
                    case 140:
                        // Only refreshes the seat and gift data.
                        theActivity.mNetworkRequest.userMultipleLiveRoomData(theActivity.roomId, "" + theActivity.liveId, theActivity.mMyHandler);
                        break;
                    case 141://直播间健康检查
                        // arg1 1 is a failed health check. With network up, the server is told to
                        // close the live (event "12"), and its reply in case -1 finishes the
                        // screen; without network the screen finishes at once.
                        if (msg.arg1 == 1) {
                            new ToastUtil(theActivity, "您的网络异常，本次直播已结束");
                            if (theActivity.mBooleanNet.isNet()) {
                                theActivity.mNetworkRequest.setZhiboPlay("12", 0, "关闭直播间", "" + theActivity.liveId, theActivity.mMyHandler);
                            } else {
                                if (theActivity != null) {
                                    theActivity.finish();
                                }
                            }
                        }
                        break;
                    case 134:
                        // Shows the waiting image on the apply button.
                        theActivity.mThreePeopleControlFragment.setApplyImgView(R.mipmap.waitapplyimg);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    public void onLocalPublished(List<QNTrackInfo> trackList) {
        mEngine.enableStatistics();
        localTrackListExcludeScreenTrack = new ArrayList<>(mLocalTrackList);
        localTrackListExcludeScreenTrack.remove(mLocalScreenTrack);
        mTrackWindowMgr.addFullSCreeWin(mUserId, localTrackListExcludeScreenTrack);
        if (mEngine != null) {
            if (mLocalVideoTrack != null) {
                mLocalVideoTrack.setMuted(mVideoEnabled);
                if (mLocalScreenTrack != null) {
                    mLocalScreenTrack.setMuted(mVideoEnabled);
                    mEngine.muteTracks(Arrays.asList(mLocalScreenTrack, mLocalVideoTrack));
                } else {
                    mEngine.muteTracks(Collections.singletonList(mLocalVideoTrack));
                }
                mLocalAudioTrack.setMuted(mSpeakerEnabled);
                mEngine.muteTracks(Collections.singletonList(mLocalAudioTrack));
                if (mTrackWindowMgr != null) {
                    mTrackWindowMgr.onTrackInfoMuted(mUserId);
                }
            }
        }
        setCreateForwardMergeJob(mLocalVideoTrack, mLocalAudioTrack);
    }

    /**
     * getCustomForwardMergeJob may return null; then no job is created and mForwardJob keeps its
     * previous value.
     */
    private void setCreateForwardMergeJob(QNTrackInfo localVideoTrack, QNTrackInfo localAudioTrack) {
        QNForwardJob forwardJob = mMergeLayoutConfigView.getCustomForwardMergeJob(localVideoTrack, localAudioTrack);//获取转码参数
        if (forwardJob != null) {
            mForwardJob = forwardJob;
            mEngine.createForwardJob(mForwardJob);//创建转码直播任务
        }
    }

    @Override
    public void onRemotePublished(String userId, List<QNTrackInfo> trackList) {
        if (mTrackWindowMgr != null) {
            mTrackWindowMgr.addTrackInfo(userId, trackList);//远端视频添加到窗口
        }
        int p = 0;
        for (int i = 0; i < trackList.size(); i++) {
            if (!Empty.isEmpty(trackList.get(i).getTag())) {
                if (trackList.get(i).getTag().equals("1001")) {
                    p = 1;
                    LeftTrackInfoList = trackList.get(i);
                    leftPosition = trackList.get(i).getUserId();
                } else if (trackList.get(i).getTag().equals("1002")) {
                    p = 2;
                    RightTrackInfoList = trackList.get(i);
                    rightPosition = trackList.get(i).getUserId();
                }
            }
        }
        mNetworkRequest.userMultipleLiveRoomData(roomId, "" + liveId, mMyHandler);
        // Only the host reports the join, with action "1" and the seat p; for example an audio and
        // a video track both tagged "1001" give p = 1.
        if (isMaster == 1) {
            mNetworkRequest.joinRoomCallback(roomId, "" + liveId, userId, "1", p + "", mMyHandler);
        }
    }

    //远端退出后控件的状态变化
    @Override
    public void onRemoteUnpublished(String userId, List<QNTrackInfo> trackList) {
        if (mTrackWindowMgr != null) {
            int s = 0;
            boolean tagged = false;
            for (int i = 0; i < trackList.size(); i++) {
                // Only video tracks clear seats, so an audio-only unpublish changes no view; s
                // records which side seat was cleared (1 left, 2 right).
                if (!Empty.isEmpty(trackList.get(i).isVideo())) {
                    if (!Empty.isEmpty(trackList.get(i))) {
                        if (!Empty.isEmpty(trackList.get(i).getTag())) {
                            tagged = true;
                            // The host's video tagged "1000" leaving ends the room for everyone
                            // else, so this screen closes.
                            if (trackList.get(i).getTag().equals("1000") && trackList.get(i).isVideo()) {//主播下麦则直播关闭
                                new ToastUtil(this, "主播直播间已关闭");
                                finish();
                            } else if (trackList.get(i).isVideo() && trackList.get(i).getTag().equals("1001")) {//左边下麦控件状态
                                // A seat is cleared when no occupant is known, or when the track's
                                // user matches the known occupant. For example, with leftUserId ""
                                // the left seat is cleared whoever sent the track; with leftUserId
                                // "u7" and a track from "u9" the seat is kept and s stays 0.
                                if (Empty.isEmpty(leftUserId)) {
                                    s = 1;
                                    mTrackWindowMgr.removeTrackInfo(trackList.get(i).getTag(), trackList.get(i));//从窗口移除远端视频
                                    leftPosition = "";
                                    leftImg.setVisibility(View.VISIBLE);
                                    leftLinear.setVisibility(View.GONE);
                                } else if (trackList.get(i).getUserId().equals(leftUserId)) {
                                    s = 1;
                                    mTrackWindowMgr.removeTrackInfo(trackList.get(i).getTag(), trackList.get(i));//从窗口移除远端视频
                                    leftPosition = "";
                                    leftImg.setVisibility(View.VISIBLE);
                                    leftLinear.setVisibility(View.GONE);
                                }
                            } else if (trackList.get(i).isVideo() && trackList.get(i).getTag().equals("1002")) {//右边下麦控件状态
                                if (Empty.isEmpty(rightUserId)) {
                                    s = 2;
                                    mTrackWindowMgr.removeTrackInfo(trackList.get(i).getTag(), trackList.get(i));//从窗口移除远端视频
                                    rightPosition = "";
                                    rightImg.setVisibility(View.VISIBLE);
                                    rightLinear.setVisibility(View.GONE);
                                } else if (trackList.get(i).getUserId().equals(rightUserId)) {
                                    s = 2;
                                    mTrackWindowMgr.removeTrackInfo(trackList.get(i).getTag(), trackList.get(i));//从窗口移除远端视频
                                    rightPosition = "";
                                    rightImg.setVisibility(View.VISIBLE);
                                    rightLinear.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                }
            }
            // This runs once after all tracks are checked, when any track carried a tag. s is 0
            // when no seat was cleared; the report still tells the server the user left.
            if (isMaster == 1 && tagged) {
                mNetworkRequest.joinRoomCallback(roomId, "" + liveId, userId, "2", "" + s, mMyHandler);
            }
        }
    }

    //屏蔽用户或关闭
    @Override
    public void onRemoteUserMuted(String remoteUserId, List<QNTrackInfo> trackInfos) {
        if (mTrackWindowMgr != null) {
            // Lets the window manager redraw that user's window in its muted state.
            mTrackWindowMgr.onTrackInfoMuted(remoteUserId);
        }
    }
    //订阅成功
    @Override
    public void onSubscribed(String remoteUserId, List<QNTrackInfo> trackInfos) {
        if (mTrackWindowMgr != null) {
            // Subscribed tracks are added through the same window path as published ones.
            mTrackWindowMgr.addTrackInfo(remoteUserId, trackInfos);//远端视频添加到窗口
        }
    }


    @Override
    public void onRoomLeft() {
        // Rejoins with the stored token whenever the room is left. setIsMicrophoneData and the
        // onError branch for code 20500 depend on this leave-then-rejoin cycle to reconnect.
        mEngine.joinRoom(rtcRoomToken);//房间断开，再次加入房间
    }

    @Override
    public void onRoomStateChanged(QNRoomState state) {
        switch (state) {
            case RECONNECTING:
                new ToastUtil(this, "重连中");
                if (!mBooleanNet.isNet()) {
                    new ToastUtil(this, "网络异常,请检查网络是否异常！");
                }
                break;
            case RECONNECTED:
                new ToastUtil(this, "重连成功");
                if (isMaster != 1) {
                    mNetworkRequest.userIsMicrophoneData(roomId, "" + liveId, mMyHandler);
                }
                break;
            case CONNECTED:
                mNetworkRequest.userMultipleLiveRoomData(roomId, "" + liveId, mMyHandler);
                if (isMaster == 1) {
                    mEngine.publishTracks(mLocalTrackList);
                } else {
                    if (isPublish) {
                        mNetworkRequest.joinRoom(roomId, "" + liveId, mMyHandler);
                    }
                }
                break;
            default:
                break;
        }
    }

    //联麦出错
    @Override
    public void onError(int errorCode, String s) {
        // Three code groups are handled: the first only shows a toast, the second shows a toast
        // and closes the screen, and 20500 sets isPublish and leaves so that onRoomLeft rejoins
        // and CONNECTED requests the seat again. Other codes are ignored.
        if (errorCode == 20103 || errorCode == 10001 || errorCode == 10002) {
            new ToastUtil(this, "请退出房间，重新加入房间");
        } else if (errorCode == 20111 || errorCode == 10004) {
            new ToastUtil(this, "主播网络差，直播间已关闭");
            finish();
        } else if (errorCode == 20500) {
            isPublish = true;
            mEngine.leaveRoom();
        }
    }
    //直播间转码成功回调
    @Override
    public void onCreateForwardJobSuccess(String s) {
        // Each successful forward job advances the serial number sent to the merge layout.
        updateSerialNum();
    }

    @Override
    public void onCreateMergeJobSuccess(String s) {

    }

    //远端统计数据回调
    @Override
    public void onRemoteStatisticsUpdated(List<QNStatisticsReport> statsReports) {

    }
    //订阅的流配置变更
    @Override
    public void onSubscribedProfileChanged(String userId, List<QNTrackInfo> trackInfoList) {

    }
    //更新转码序号
    private int updateSerialNum() {
        // Pre-increment: the layout sees the new value, so the serials go 1, 2, 3 and so on.
        mMergeLayoutConfigView.updateSerialNum(++mSerialNum);
        return mSerialNum;
    }

    //远端用户加入
    @Override
    public void onRemoteUserJoined(String remoteUserId, String userData) {

    }
    //远端用户退出
    @Override
    public void onRemoteUserLeft(String remoteUserId) {

    }
    //远端用户重连成功
    @Override
    public void onRemoteUserReconnected(String remoteUserId) {

    }
    //远端用户重连中
    @Override
    public void onRemoteUserReconnecting(String remoteUserId) {

    }
    //互动间被踢
    @Override
    public void onKickedOut(String userId) {

    }

    //自定义消息接收
    @Override
    public void onMessageReceived(QNCustomMessage message) {

    }
    //统计数据回调,包括音视频质量等
    @Override
    public void onStatisticsUpdated(QNStatisticsReport statisticsReport) {

    }

    //变更音频设备回调
    @Override
    public void onAudioRouteChanged(QNAudioDevice routing) {

    }


    /**
     * Seat tag put on local tracks: "1000" (top) by default, changed to "1001" or "1002" by the
     * seat reply in message 137.
     */
    private String location = "1000";
    //按钮监听
    @OnClick({R.id.topGiftImg, R.id.leftGiftImg, R.id.rightGiftImg, R.id.topLinear, R.id.leftLinear, R.id.rightLinear, R.id.topMicImg})
    public void onClick(View v) {
        switch (v.getId()) {
            // Flips mSpeakerEnabled (true means muted) and shows the micf icon while muted and
            // mict otherwise; the icon changes even when no audio track exists.
            case R.id.topMicImg://本地麦克风静音开关
                if (mEngine != null) {
                    if (mLocalAudioTrack != null) {
                        mSpeakerEnabled = !mSpeakerEnabled;
                        mLocalAudioTrack.setMuted(mSpeakerEnabled);
                        mEngine.muteTracks(Collections.singletonList(mLocalAudioTrack));
                        if (mTrackWindowMgr != null) {
                            mTrackWindowMgr.onTrackInfoMuted(mUserId);
                        }
                    }
                }
                topMicImg.setImageResource(mSpeakerEnabled ? R.mipmap.micf : R.mipmap.mict);
                break;
            case R.id.topLinear:
                if (isMaster != 1) {
                    RxBus.getInstance().post(new threeRxbusBean(3, topUserId, topName, "1000"));
                }
                break;
            case R.id.topGiftImg:
                RxBus.getInstance().post(new threeRxbusBean(2, topUserId, topName, "1000"));
                break;
            case R.id.leftLinear:
                // Side seat taps only act while the occupant panel is visible, that is, while
                // setPeopleData has shown someone there.
                if (leftLinear.getVisibility() == View.VISIBLE) {
                    if (isMaster == 1) {
                        RxBus.getInstance().post(new threeRxbusBean(1, leftUserId, leftName, "1001"));
                    } else {
                        RxBus.getInstance().post(new threeRxbusBean(3, leftUserId, leftName, "1001"));
                    }
                }
                break;
            case R.id.leftGiftImg:
                RxBus.getInstance().post(new threeRxbusBean(2, leftUserId, leftName, "1001"));
                break;
            case R.id.rightLinear:
                if (rightLinear.getVisibility() == View.VISIBLE) {
                    if (isMaster == 1) {
                        RxBus.getInstance().post(new threeRxbusBean(1, rightUserId, rightName, "1002"));
                    } else {
                        RxBus.getInstance().post(new threeRxbusBean(3, rightUserId, rightName, "1002"));
                    }
                }
                break;
            case R.id.rightGiftImg:
                RxBus.getInstance().post(new threeRxbusBean(2, rightUserId, rightName, "1002"));
                break;
            default:
                break;
        }
    }

    @Override
    public void JoinRoom() {//上麦
        // The seat request's reply comes back as message 137 or 134 on MyHandler.
        mNetworkRequest.joinRoom(roomId, "" + liveId, mMyHandler);
    }

    @Override
    public void downRoom() {//下麦
        // Leaves the seat: stops the camera, stops any forward job, unpublishes the whole local
        // list, clears the full-screen window and resets the seat panel chosen by location.
        if (mEngine != null) {
            mEngine.stopCapture();
            trackWindowFullScreen.setOpenCareme(false);
            localTrackListExcludeScreenTrack = new ArrayList<>(mLocalTrackList);
            localTrackListExcludeScreenTrack.remove(mLocalScreenTrack);
            if (mForwardJob != null && mForwardJob.getForwardJobId() != null) {
                mEngine.stopForwardJob(mForwardJob.getForwardJobId());
            }
            // The full mLocalTrackList is unpublished here, not the screen-free copy rebuilt just
            // above.
            mEngine.unPublishTracks(mLocalTrackList);
            mTrackWindowMgr.removeFullTrackInfo();
            mThreePeopleControlFragment.setApplyImgView(R.mipmap.applyimg);
            if (location.equals("1001")) {
                leftImg.setVisibility(View.VISIBLE);
                leftLinear.setVisibility(View.GONE);
            } else if (location.equals("1002")) {
                rightImg.setVisibility(View.VISIBLE);
                rightLinear.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void refreshGift() {//刷新礼物
        // Same request as refreshThreeGift; the reply (message 138) updates names, gift counts and
        // panels.
        mNetworkRequest.userMultipleLiveRoomData(roomId, "" + liveId, mMyHandler);
    }

    @Override
    public void refreshThreeGift() {//刷新三人间礼物
        mNetworkRequest.userMultipleLiveRoomData(roomId, "" + liveId, mMyHandler);
    }

    /**
     * Last remote track seen for each side seat in onRemotePublished; refreshLeftOrRight removes
     * it from the windows, and it stays null until a track with that tag arrives.
     */
    private QNTrackInfo LeftTrackInfoList;
    private QNTrackInfo RightTrackInfoList;
    @Override//强制离开左右位置
    public void refreshLeftOrRight(String position) {
        if (position.equals("1001")) {
            mTrackWindowMgr.removeTrackInfo(position, LeftTrackInfoList);//从窗口移除远端视频
            leftImg.setVisibility(View.VISIBLE);
            leftLinear.setVisibility(View.GONE);
        } else if (position.equals("1002")) {
            mTrackWindowMgr.removeTrackInfo(position, RightTrackInfoList);//从窗口移除远端视频
            rightImg.setVisibility(View.VISIBLE);
            rightLinear.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager outMetrics1 = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        //保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        outMetrics = new DisplayMetrics();
        if (Build.VERSION.SDK_INT >= 17) {
            outMetrics1.getDefaultDisplay().getRealMetrics(outMetrics);
        }
        mScreenWidth = outMetrics.widthPixels;
        mScreenHeight = outMetrics.heightPixels;
        setContentView(R.layout.activity_three_zhibo);
        ButterKnife.bind(this);
        msetViewWH_magin = new setViewWH_magin();
        mMyHandler = new MyHandler(this);
        mNetworkRequest = new NetworkRequest(this);
        mBooleanNet = new booleanNet(this);
        Intent mIntent = getIntent();
        roomId = mIntent.getStringExtra("roomId");
        mThreeControlFragment = new ThreeControlFragment();
        mThreeControlFragment.setFuRenderer(MyApplication.getInstance().getFuRenderer());
        mThreeControlFragment.setArguments(mIntent.getExtras());
        mThreeControlFragment.setRoomId(roomId);
        mThreePeopleControlFragment = new ThreePeopleControlFragment();
        mThreePeopleControlFragment.setArguments(mIntent.getExtras());
        mThreePeopleControlFragment.setRoomId(roomId);
        initQNRTCEngine();
        initMergeLayoutConfig();
        initLocalTrackInfoList();//初始化本地Track
        trackWindowFullScreen.setFuRenderer(MyApplication.getInstance().getFuRenderer());
        mTrackWindowMgr = new ThreeTrackWindowMgr(this, mUserId, trackWindowTop, trackWindowA, trackWindowB, mScreenWidth, mScreenHeight, outMetrics.density, mEngine, trackWindowFullScreen);
        mEngine.setCaptureVideoCallBack(trackWindowFullScreen);
        // Both side seat panels and their placeholder images get the size px2dp(170) by
        // px2dp(200).
        msetViewWH_magin.setScreenWidthScreenHeightPoint(leftLinear, new ScaleUtils().px2dp(this, 170), new ScaleUtils().px2dp(this, 200));
        msetViewWH_magin.setScreenWidthScreenHeightPoint(leftImg, new ScaleUtils().px2dp(this, 170), new ScaleUtils().px2dp(this, 200));
        msetViewWH_magin.setScreenWidthScreenHeightPoint(rightImg, new ScaleUtils().px2dp(this, 170), new ScaleUtils().px2dp(this, 200));
        msetViewWH_magin.setScreenWidthScreenHeightPoint(rightLinear, new ScaleUtils().px2dp(this, 170), new ScaleUtils().px2dp(this, 200));
        mNetworkRequest.multipleLiveRoom(roomId, mMyHandler);//拉取直播间信息
    }

    /**
     * Builds the host health check. TimerTask runs on the Timer's own thread, first at once and
     * then every 2 * 60 * 1000 = 120000 ms, sending the current side seat user ids. The myLooper
     * check prepares a Looper only on the first run, because Looper.prepare throws if that thread
     * already has one.
     */
    private void setLiveRoomHealthCheckTimer() {
        mTimer = new Timer();
        task = new TimerTask() {
            public void run() {
                if (Looper.myLooper() == null) {
                    Looper.prepare();
                }
                mNetworkRequest.liveRoomHealthCheck("2", "" + liveId, leftPosition, rightPosition, mMyHandler);
            }
        };
        if (mTimer != null) {
            mTimer.schedule(task, 0, 2 * 60 * 1000);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isMicrophone) {
            mEngine.startCapture();
            trackWindowFullScreen.setOpenCareme(true);
            mLocalAudioTrack.setMuted(false);
            mEngine.muteTracks(Collections.singletonList(mLocalAudioTrack));
            if (mTrackWindowMgr != null) {
                mTrackWindowMgr.onTrackInfoMuted(mUserId);
            }
            if (isMaster != 1) {
                mNetworkRequest.userIsMicrophoneData(roomId, "" + liveId, mMyHandler);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isMicrophone) {
            if (mEngine != null) {
                mEngine.stopCapture();
                mLocalAudioTrack.setMuted(true);
                mEngine.muteTracks(Collections.singletonList(mLocalAudioTrack));
                if (mTrackWindowMgr != null) {
                    mTrackWindowMgr.onTrackInfoMuted(mUserId);
                }
            }
        }
    }

    //RTC直播初始化
    private void initQNRTCEngine() {
        preferences = getSharedPreferences(getString(R.string.app_name), MODE_PRIVATE);
        videoWidth = preferences.getInt("width", Config.DEFAULT_RESOLUTION[3][0]);
        videoHeight = preferences.getInt("height", Config.DEFAULT_RESOLUTION[3][1]);
        int fps = preferences.getInt("fps", Config.DEFAULT_FPS[3]);
        int bitrate = preferences.getInt("bitrate", 2000000);
        preferences.getInt("sampleRate", 1);
        preferences.getBoolean("aec3Enable", false);
        QNVideoFormat format = new QNVideoFormat(videoWidth, videoHeight, fps);
        QNRTCSetting setting = new QNRTCSetting();
        setting.setCameraID(QNRTCSetting.CAMERA_FACING_ID.FRONT)
                .setHWCodecEnabled(false)
                .setMaintainResolution(true)
                .setVideoBitrate(bitrate)
                .setLowAudioSampleRateEnabled(true)
                .setAEC3Enabled(true)
                .setCommunicationModeOn(true)
                .setVideoEncodeFormat(format)
                .setVideoPreviewFormat(format);
        mEngine = QNRTCEngine.createEngine(MyApplication.getInstance().getmContext(), setting, this);
        // Beauty is configured at 0.5 for all three levels but left disabled.
        QNBeautySetting beautySetting = new QNBeautySetting(0.5f, 0.5f, 0.5f);
        beautySetting.setEnable(false);
        mEngine.setBeauty(beautySetting);
    }

    /**
     * Makes a fresh list with a new audio and camera track, both tagged with the current location.
     * Remote peers read these tags to place the tracks on the right seat window.
     */
    private void initLocalTrackInfoList() {//初始化本地Track
        mLocalTrackList = new ArrayList<QNTrackInfo>();
        mLocalAudioTrack = mEngine.createTrackInfoBuilder()
                .setSourceType(QNSourceType.AUDIO)
                .setMaster(true)
                .create();
        mLocalAudioTrack.setTag(location+"");
        mLocalTrackList.add(mLocalAudioTrack);

        mLocalVideoTrack = mEngine.createTrackInfoBuilder()
                .setSourceType(QNSourceType.VIDEO_CAMERA)
                .setMaster(true)
                .setTag("camera")
                .create();
        mLocalVideoTrack.setTag(location+"");
        mLocalTrackList.add(mLocalVideoTrack);
    }

    private void initMergeLayoutConfig() {
        // Creates the merge layout view and an empty room user list; setInit and the message 137
        // reply later give the layout its push URL and room id.
        mMergeLayoutConfigView = new MergeLayoutConfigView(this);
        mRoomUserList = new RoomUserList();
    }

    /**
     * Occupants from the last setPeopleData call; onClick puts them in its events and
     * onRemoteUnpublished matches against them, and they stay null until the first reply.
     */
    private String leftUserId;
    private String rightUserId;
    private String topUserId;
    private String leftName;
    private String rightName;
    private String topName;

    /**
     * Overwrites roomId with the server's value and uses it as mUserId too. The host starts
     * capture, joins, configures the merge layout, shows the host controls, starts the health
     * timer and reports event "11". A viewer gets the viewer controls and joins only when the room
     * is living, stopping capture so the camera stays off.
     */
    public void setInit(GetThreeBean.DataBean mBean) {//获取三人直播间联麦信息后初始化
        rtcRoomToken = mBean.getRtcRoomToken();
        roomId = mBean.getRoomId();
        mUserId = mBean.getRoomId();
        publishURLFromServer = mBean.getPushStream();
        liveId = mBean.getLiveId();
        isMaster = mBean.getIsMaster();
        if (isMaster == 1) {//我是主播则开始采集并加入房间，不是主播则只观看
            mEngine.startCapture();
            trackWindowFullScreen.setOpenCareme(true);
            mEngine.joinRoom(rtcRoomToken);
            mMergeLayoutConfigView.setPublishURLFromServer(publishURLFromServer);
            mMergeLayoutConfigView.setThreeRoomId(roomId);
            // commitAllowingStateLoss lets the fragment swap go through even if the reply lands
            // after the activity state was saved.
            getSupportFragmentManager().beginTransaction().replace(R.id.control_fragment_container, mThreeControlFragment).commitAllowingStateLoss();
            setLiveRoomHealthCheckTimer();
            mNetworkRequest.setZhiboPlay("11",0,"直播开播","" + liveId,mMyHandler);
        } else {
            getSupportFragmentManager().beginTransaction().replace(R.id.control_fragment_container, mThreePeopleControlFragment).commitAllowingStateLoss();
            if (mBean.getIsLiving() == 0) {
                return;
            }
            mEngine.joinRoom(rtcRoomToken);
            if (mEngine != null) {
                mEngine.stopCapture();
            }
        }
    }


    /**
     * Position 0 fills the top seat, 1 the left and 2 the right; side panels are shown for the
     * seats present, but seats missing from the list are not hidden here.
     */
    private void setPeopleData(List<getThreeGiftBean.DataBean> listBean) {//从接口获取数据后更新控件
        for (int i = 0; i < listBean.size(); i++) {
            if (listBean.get(i).getPosition() == 0) {
                topNameText.setText(listBean.get(i).getNickName());
                topGiftText.setText(listBean.get(i).getGiftNum());
                topUserId = listBean.get(i).getUserId();
                topName = listBean.get(i).getNickName();
            } else if (listBean.get(i).getPosition() == 1) {
                leftImg.setVisibility(View.GONE);
                leftLinear.setVisibility(View.VISIBLE);
                leftNameText.setText(listBean.get(i).getNickName());
                leftGiftText.setText(listBean.get(i).getGiftNum());
                leftUserId = listBean.get(i).getUserId();
                leftName = listBean.get(i).getNickName();
            } else if (listBean.get(i).getPosition() == 2) {
                rightImg.setVisibility(View.GONE);
                rightLinear.setVisibility(View.VISIBLE);
                rightNameText.setText(listBean.get(i).getNickName());
                rightGiftText.setText(listBean.get(i).getGiftNum());
                rightUserId = listBean.get(i).getUserId();
                rightName = listBean.get(i).getNickName();
            }
        }
        // Ends true if the user's own id is anywhere in the list, else false; an empty list leaves
        // the previous value.
        for (int i = 0; i < listBean.size(); i++) {
            if (SingletonUserId.getInstance().getUserId().equals(listBean.get(i).getUserId())) {
                isMicrophone = true;
                break;
            } else {
                isMicrophone = false;
            }
        }
    }

    /**
     * Sets isPublish from whether the user's own id is in the list, then leaves the room in either
     * case so the rejoin path can act on it. For example, with two entries and no match, the step
     * at index 1 sets false and leaves; an empty list does neither.
     */
    private void setIsMicrophoneData(List<getThreeGiftBean.DataBean> listBean) {
        for (int i = 0; i < listBean.size(); i++) {
            if (SingletonUserId.getInstance().getUserId().equals(listBean.get(i).getUserId())) {
                isPublish = true;
                mEngine.leaveRoom();
                break;
            } else if (i == listBean.size() - 1) {
                isPublish = false;
                mEngine.leaveRoom();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);//友盟分享
        if (resultCode == RESULT_OK && data != null && requestCode == 990) {
            ArrayList<String> mlist = data.getStringArrayListExtra("result");
            String path;
            for (int i = 0; i < mlist.size(); i++) {
                path = mlist.get(i);
                File file = new File(path);
                if (file.exists()) {
                    RxBus.getInstance().post(new jubaoPictureBean(path));
                } else {
                    new ToastUtil(this, "文件异常");
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {//权限
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 124:
                new GetPermission().getAppDetailSettingIntent(this, permissions);
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    @Override
    protected void onDestroy() {//如果创建了转码直播任务就停止，并销毁引擎
        // The handler is cleared first so queued replies do not run against torn-down views.
        // Nulling mEngine also makes any remaining handler message a no-op, and the beauty
        // renderer's surface is released last.
        super.onDestroy();
        if (mMyHandler != null) {
            mMyHandler.removeCallbacksAndMessages(null);
        }
        if (task != null) {
            task.cancel();
        }
        if (mTimer != null) {
            mTimer.cancel();
        }
        if (mEngine != null) {
            if (mForwardJob != null) {
                if (mForwardJob.getForwardJobId() != null) {
                    mEngine.stopForwardJob(mForwardJob.getForwardJobId());
                }
            }
            mEngine.destroy();
            mEngine = null;
        }
        if (trackWindowFullScreen != null) {
            trackWindowFullScreen.dispose();
        }
        trackWindowA.dispose();
        trackWindowB.dispose();
        trackWindowTop.dispose();
        if (MyApplication.getInstance().getFuRenderer() != null) {
            MyApplication.getInstance().getFuRenderer().onSurfaceDestroyed();
        }
    }
}
