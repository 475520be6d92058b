/*
 * Runs a live broadcast room on the Qiniu RTC engine and switches it between solo streaming and a
 * two-host PK mode. onCreateView reads the fragment arguments, builds the engine and the local
 * audio and camera tracks, and gives them to a TrackWindowMgr for display; onResume starts capture
 * and asks the server whether to join. Engine callbacks choose the output: outside PK mode the
 * local tracks go out through a forward job, and in PK mode through a merge job that puts local
 * and remote video side by side. Creating either kind of job stops the other. RxBus events switch
 * the layout into or out of PK mode and mute the microphone. MyHandler takes the server replies
 * and runs the PK countdown, punishment timers and result display, while isPK, isCloseRoom,
 * isIMorKicked and rtcRoomTokenFlag decide whether and with which token the engine rejoins after
 * leaving.
 */
package com.peldevel.liveapplication.Activity.ScreenStreaming;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.faceunity.FURenderer;
import com.google.gson.Gson;
import com.peldevel.liveapplication.GetDataBean.FastJsonTools;
import com.peldevel.liveapplication.GetDataBean.getLiveStatusBean;
import com.peldevel.liveapplication.GetDataBean.getPKTime;
import com.peldevel.liveapplication.GetDataBean.getPkGiftBean;
import com.peldevel.liveapplication.JavaBean.RoomUserList;
import com.peldevel.liveapplication.JavaBean.changePKImg;
import com.peldevel.liveapplication.JavaBean.changeStreamingLayout;
import com.peldevel.liveapplication.JavaBean.closeZhiboVoice;
import com.peldevel.liveapplication.JavaBean.rxShowPKHeadBean;
import com.peldevel.liveapplication.MyApplication.MyApplication;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.Service.NetworkRequest;
import com.peldevel.liveapplication.Service.present.TokenPresent;
import com.peldevel.liveapplication.Service.view.TokenView;
import com.peldevel.liveapplication.ui.MergeLayoutConfigView;
import com.peldevel.liveapplication.ui.RxBus;
import com.peldevel.liveapplication.ui.UserTrackView;
import com.peldevel.liveapplication.ui.UserTrackViewFullScreen;
import com.peldevel.liveapplication.ui.setViewWH_magin;
import com.peldevel.liveapplication.utils.ChangeDateType;
import com.peldevel.liveapplication.utils.Config;
import com.peldevel.liveapplication.utils.ToastUtil;
import com.peldevel.liveapplication.utils.TrackWindowMgr;
import com.peldevel.liveapplication.utils.booleanNet;
import com.qiniu.droid.rtc.QNBeautySetting;
import com.qiniu.droid.rtc.QNCustomMessage;
import com.qiniu.droid.rtc.QNRTCEngine;
import com.qiniu.droid.rtc.QNRTCEngineEventListener;
import com.qiniu.droid.rtc.QNRTCSetting;
import com.qiniu.droid.rtc.QNRoomState;
import com.qiniu.droid.rtc.QNSourceType;
import com.qiniu.droid.rtc.QNStatisticsReport;
import com.qiniu.droid.rtc.QNTrackInfo;
import com.qiniu.droid.rtc.QNTrackKind;
import com.qiniu.droid.rtc.QNVideoFormat;
import com.qiniu.droid.rtc.model.QNAudioDevice;
import com.qiniu.droid.rtc.model.QNForwardJob;
import com.qiniu.droid.rtc.model.QNMergeJob;
import com.qiniu.droid.rtc.model.QNMergeTrackOption;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Passed as the listener to QNRTCEngine.createEngine, so every engine event for this room arrives
 * through the overridden callbacks below.
 */
public class PKVideoFragment extends Fragment implements QNRTCEngineEventListener {
    private static final String TAG = "PKVideoFragment";
    /**
     * Receives the captured camera frames through setCaptureVideoCallBack and the FURenderer; in
     * PK mode it shrinks to the left half of the screen.
     */
    @BindView(R.id.track_window_full_screen)
    UserTrackViewFullScreen trackWindowFullScreen;

    @BindView(R.id.track_window_a)
    UserTrackView trackWindowA;
    @BindView(R.id.progress_bar_healthy)
    ProgressBar progressBarHealthy;
    @BindView(R.id.pkResultRela)
    FrameLayout pkResultRela;
    @BindView(R.id.pkResultdraw)
    FrameLayout pkResultdraw;
    @BindView(R.id.timeText)
    TextView timeText;
    @BindView(R.id.Screen)
    FrameLayout Screen;
    @BindView(R.id.timeProgressFrame)
    FrameLayout timeProgressFrame;

    /**
     * Set when the PK countdown ends; the next setPkResult call clears it and shows the win, lose
     * or draw graphic once.
     */
    private boolean pkResultFlag;
    @BindView(R.id.leftGiftText)
    TextView leftGiftText;
    @BindView(R.id.rightGiftText)
    TextView rightGiftText;
    @BindView(R.id.pkResultLeft)
    ImageView pkResultLeft;
    @BindView(R.id.pkResultRight)
    ImageView pkResultRight;
    @BindView(R.id.pkResultCenter)
    ImageView pkResultCenter;
    @BindView(R.id.fragment_surfaceView)
    RelativeLayout fragmentSurfaceView;
    @BindView(R.id.timeRela)
    RelativeLayout timeRela;
    /**
     * 0 while the PK countdown runs and 1 once the punishment phase starts; live status 21
     * refetches gift counts only in phase 1.
     */
    private int pkTimeBucket;
    /**
     * Alternating flag: onKickedOut and the "B" token event rejoin only when it is false and then
     * set it, so of two back-to-back calls only the first rejoins; message 44 clears it.
     */
    private boolean isIMorKicked;
    /**
     * Created in onCreateView on the main thread, so its messages and the timers it starts touch
     * views on that thread.
     */
    MyHandler mHandler;
    private FURenderer fuRenderer;
    /**
     * Filled from the display's real metrics, which include system bars; the PK layout derives all
     * of its sizes from these two values.
     */
    private int mScreenWidth = 0;//最大宽度
    private int mScreenHeight = 0;//最大高度
    DisplayMetrics outMetrics;
    //==============数据获取
    private QNRTCEngine mEngine;
    private QNTrackInfo mLocalVideoTrack;
    private QNTrackInfo mLocalAudioTrack;
    private QNTrackInfo mLocalScreenTrack;
    private List<QNTrackInfo> mLocalTrackList;
    private volatile boolean mIsForwardJobStreaming;
    private TrackWindowMgr mTrackWindowMgr;
    private List<UserTrackView> mTrackWindowsList;
    private NetworkRequest mNetworkRequest;
    private RoomUserList mRoomUserList;
    private setViewWH_magin msetViewWH_magin;
    /**
     * rtcRoomToken is this host's own room token from the arguments; rtcAccptRoomToken is the PK
     * room token delivered by the layout-change event.
     */
    private String rtcRoomToken, rtcAccptRoomToken;

    private String mRoomId;
    private int videoHeight, videoWidth;
    /**
     * Incremented on every successful merge or forward job creation and passed to the layout
     * config view.
     */
    private int mSerialNum = 0;
    private String publishURLFromServer;
    SharedPreferences preferences;
    /**
     * Timestamp of the newest gift reply applied; replies with an equal or older timestamp are
     * ignored, so late network answers cannot roll the score back.
     */
    private long GiftNumLong;
    private String pkId, liveId;
    /**
     * Local tracks from onLocalPublished and the last remote tracks from onRemotePublished;
     * resetMergeStream lays out both lists.
     */
    private List<QNTrackInfo> trackIdList, remoteTrackIdList;
    private QNForwardJob mForwardJob;
    private MergeLayoutConfigView mMergeLayoutConfigView;
    private QNMergeJob mCurrentMergeJob; // 当前合流任务
    private Subscription rxSbscription, rxVoiceSbscription;
    /**
     * Countdown, punishment and one-second result timers; each is cancelled before it is replaced
     * and when the layout or view is torn down.
     */
    private CountDownTimer countDownTimer, punishCountDownTimer, shouResultTimer;
    /**
     * isCloseRoom stops onRoomLeft and message 44 from rejoining; StreamingFlag is set by onPause
     * and makes the next leave request from message 44 be skipped once.
     */
    private boolean isCloseRoom, StreamingFlag, isPK;
    /**
     * The token used by every joinRoom call; it points at either the own room token or the PK room
     * token.
     */
    private String rtcRoomTokenFlag;
    private booleanNet mBooleanNet;
    /**
     * The user and tracks from the last onRemoteUnpublished; the next onRemotePublished removes
     * these from the track windows.
     */
    private String QNTracks;
    private List<QNTrackInfo> QNTracklist;
    Unbinder unbinder;
    Bundle chatBundle;

    /**
     * Order matters: getActivityData must run before initMergeLayoutConfig and TrackWindowMgr
     * because both need mRoomId, and the engine must exist before the tracks are built and before
     * the window manager gets it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mHandler = new MyHandler(this);
        mNetworkRequest = new NetworkRequest(getActivity());
        mBooleanNet=new booleanNet(getActivity());
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        outMetrics = new DisplayMetrics();
        // Below API 17 the call is skipped, so width, height and density stay at the values of a
        // fresh DisplayMetrics.
        if (Build.VERSION.SDK_INT >= 17) {
            wm.getDefaultDisplay().getRealMetrics(outMetrics);
        }
        mScreenWidth = outMetrics.widthPixels;
        mScreenHeight = outMetrics.heightPixels;
        View view = inflater.inflate(R.layout.fragment_p_k_video, container, false);
        unbinder = ButterKnife.bind(this, view);
        msetViewWH_magin = new setViewWH_magin();
        getActivityData();
        initQNRTCEngine();
        initLocalTrackInfoList();
        initMergeLayoutConfig();
        getRxBusData();
        // Hands over whatever setFURenderer stored before the view was created; if it was never
        // called, null is passed.
        trackWindowFullScreen.setFuRenderer(fuRenderer);
        //背景
        mTrackWindowsList = new LinkedList<>(Arrays.asList(trackWindowA));
        // The single small window is the only entry in the list given to the manager, next to the
        // full-screen view.
        mTrackWindowMgr = new TrackWindowMgr(mRoomId, outMetrics.density, mEngine, trackWindowFullScreen, mTrackWindowsList);
        mTrackWindowMgr.serWidthHeight(mScreenWidth, mScreenHeight);
        //自己
        List<QNTrackInfo> tracks = new ArrayList<>(mLocalTrackList);
        tracks.remove(mLocalScreenTrack);
        mTrackWindowMgr.addTrackInfo(mRoomId, tracks);
        // Sends captured camera frames to the full-screen view, which also owns the FURenderer.
        mEngine.setCaptureVideoCallBack(trackWindowFullScreen);
        return view;
    }

    /**
     * Takes effect only if called before onCreateView, which passes the renderer to the
     * full-screen view a single time.
     */
    public void setFURenderer(FURenderer fu) {
        this.fuRenderer = fu;
    }

    /**
     * Reads the saved encode settings from the app's shared preferences, falling back to Config
     * defaults at index 3 and 2,000,000 bps. The software codec, front camera and maintained
     * resolution are fixed, and the engine is created with the application context and this
     * fragment as its listener.
     */
    private void initQNRTCEngine() {
        preferences = getActivity().getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE);
        int encodingWidth = preferences.getInt("width", Config.DEFAULT_RESOLUTION[3][0]);
        int encodingHeight = preferences.getInt("height", Config.DEFAULT_RESOLUTION[3][1]);
        int encodingFPS = preferences.getInt("fps", Config.DEFAULT_FPS[3]);
        int encodingBitrate = preferences.getInt("bitrate", 2000000);
        // The "sampleRate" entry is an int: 0 turns the low audio sample rate on, and the default
        // 1 leaves it off.
        boolean lowSampleRateEnable = preferences.getInt("sampleRate", 1) == 0;
        boolean aec3Enable = preferences.getBoolean("aec3Enable", false);
        // Saved so that merge job sizes and layouts follow the encode resolution.
        videoWidth = encodingWidth;
        videoHeight = encodingHeight;
        QNVideoFormat videoFormat = new QNVideoFormat(
                encodingWidth,
                encodingHeight,
                encodingFPS);
        // 创建 QNRTCEngine 实例
        QNRTCSetting setting = new QNRTCSetting();
        setting
                .setCameraID(QNRTCSetting.CAMERA_FACING_ID.FRONT)
                .setHWCodecEnabled(false)
                .setMaintainResolution(true)
                .setVideoBitrate(encodingBitrate)
                .setLowAudioSampleRateEnabled(lowSampleRateEnable)
                .setAEC3Enabled(aec3Enable)
                .setVideoEncodeFormat(videoFormat)
                .setVideoPreviewFormat(videoFormat);
        mEngine = QNRTCEngine.createEngine(MyApplication.getInstance().getmContext(), setting, this);
        // 美颜设置
        QNBeautySetting beautySetting = new QNBeautySetting(0.5f, 0.5f, 0.5f);
        beautySetting.setEnable(false);
        mEngine.setBeauty(beautySetting);
    }

    /**
     * Builds the audio track first and then the camera track, both as master tracks; this
     * two-track list is what CONNECTED and the 20500 retry publish.
     */
    private void initLocalTrackInfoList() {
        mLocalTrackList = new ArrayList<>();
        mLocalAudioTrack = mEngine.createTrackInfoBuilder()
                .setSourceType(QNSourceType.AUDIO)
                .setMaster(true)
                .create();
        mLocalTrackList.add(mLocalAudioTrack);

        mLocalVideoTrack = mEngine.createTrackInfoBuilder()
                .setSourceType(QNSourceType.VIDEO_CAMERA)
                .setMaster(true)
                .setTag("camera")
                .create();
        mLocalTrackList.add(mLocalVideoTrack);
    }

    /**
     * Needs mRoomId and publishURLFromServer, so it must run after getActivityData.
     */
    private void initMergeLayoutConfig() {
        mMergeLayoutConfigView = new MergeLayoutConfigView(getActivity());
        mMergeLayoutConfigView.setRoomId(mRoomId, publishURLFromServer);
        mRoomUserList = new RoomUserList();
    }

    /**
     * Without arguments the room id, push URL and tokens all stay null; chatBundle is created
     * empty either way.
     */
    private void getActivityData() {
        Bundle bundle = getArguments();
        chatBundle = new Bundle();
        if (bundle != null) {
            publishURLFromServer = bundle.getString("publishURLFromServer");
            mRoomId = bundle.getString("roomId");
            rtcRoomToken = bundle.getString("rtcRoomToken");
            // The join token starts as the own room token until a PK event swaps it.
            rtcRoomTokenFlag = rtcRoomToken;
        }
    }

    /**
     * Capture restarts on every resume, but joining is left to the server check; the handler joins
     * when message 44 brings arg1 1 and an IsOut of 0.
     */
    @Override
    public void onResume() {
        super.onResume();
        mEngine.startCapture();
        trackWindowFullScreen.setOpenCareme(true);
        // =============
        setJionOrLeaveRoom();
    }

    /**
     * Marks the pause so that a following room-leave request in message 44 is skipped once.
     */
    @Override
    public void onPause() {
        super.onPause();
        mEngine.stopCapture();
        StreamingFlag = true;
    }

    /**
     * RECONNECTING removes this user and its tracks from RoomUserList unless the device is
     * offline, in which case it returns after the toast. CONNECTED adds the user and publishes the
     * local tracks, leading to onLocalPublished. RECONNECTED asks the server for the room status,
     * which is handled by the status switch in MyHandler.
     */
    @Override
    public void onRoomStateChanged(QNRoomState state) {
        switch (state) {
            case RECONNECTING:
                new ToastUtil(getActivity(), "重连中");
                if (!mBooleanNet.isNet()) {
                    new ToastUtil(getActivity(), "网络异常,请检查网络是否异常！");
                    return;
                }
                //底部RoomUserList 用户离开
                mRoomUserList.onTracksUnPublished(mRoomId, mLocalTrackList);
                userLeftForStreaming(mRoomId);
                break;
            case CONNECTED:
                new ToastUtil(getActivity(), "连接成功");
                //底部RoomUserList 用户加入
                userJoinedForStreaming(mRoomId, "");
                // Checked after the user list update; the engine is null once onDestroyView has
                // run.
                if (mEngine == null) {
                    return;
                }
                mEngine.publishTracks(mLocalTrackList);
                break;
            case RECONNECTED:
                new ToastUtil(getActivity(), "重连成功");
                //获取本地直播间是否正常
                mNetworkRequest.liveStatus(mRoomId, pkId, mHandler);
                break;
            case CONNECTING:
                new ToastUtil(getActivity(), "连接中");
                break;
        }
    }

    /**
     * Rejoins with whatever token rtcRoomTokenFlag holds, which is how a token switch works: set
     * the flag, call leaveRoom, and this callback joins the new room. After a close request it
     * stays out.
     */
    @Override
    public void onRoomLeft() {
        if (!isCloseRoom) {
            mEngine.joinRoom(rtcRoomTokenFlag);
        }
    }

    private void userJoinedForStreaming(final String userId, final String userData) {
        mRoomUserList.onUserJoined(userId, userData);
    }

    private void userLeftForStreaming(final String userId) {
        mRoomUserList.onUserLeft(userId);
    }

    /**
     * Outside PK mode the sending host starts forwarding its own tracks, while the other host
     * leaves, and onRoomLeft then rejoins. The window list cleared here is the same list object
     * handed to TrackWindowMgr.
     */
    @Override
    public void onRemoteUserJoined(String userId, String userData) {
        //底部列表加入
        userJoinedForStreaming(userId, userData);
        if (!isPK) {
            if (MyApplication.getInstance().isPKSendPeople()) {
                setCreateForwardMergeJob(mLocalVideoTrack, mLocalAudioTrack);
            } else {
                mEngine.leaveRoom();
            }
            mTrackWindowsList.clear();
        }
    }

    @Override
    public void onRemoteUserLeft(String userId) {
        userLeftForStreaming(userId);
    }

    @Override
    public void onRemoteUserReconnecting(String userId) {

    }

    @Override
    public void onRemoteUserReconnected(String userId) {

    }

    /**
     * Stores the published tracks for resetMergeStream. In PK mode a merge job is created with
     * width videoHeight and height videoWidth/2; for a 480x640 encode that is 640x240. Otherwise
     * the local tracks are forwarded.
     */
    @Override
    public void onLocalPublished(List<QNTrackInfo> trackIdList) {
        mEngine.createTrackInfoBuilder();
        mEngine.enableStatistics();//上传用户连接质量相关信息
        mRoomUserList.onTracksPublished(mRoomId, mLocalTrackList);
        this.trackIdList = trackIdList;
        if (isPK) {
            setCreateMergeJob(videoHeight, videoWidth / 2);
        } else {
            setCreateForwardMergeJob(mLocalVideoTrack, mLocalAudioTrack);
        }
    }

    /**
     * First drops the windows of the remote user last seen unpublishing, then records the new
     * remote tracks and creates a merge job; its success callback lays out both sides.
     */
    @Override
    public void onRemotePublished(String userId, List<QNTrackInfo> remoteTrackIdList) {
        if (mTrackWindowMgr != null) {
            mTrackWindowMgr.removeTrackInfo(QNTracks, QNTracklist);
        }
        mRoomUserList.onTracksPublished(userId, remoteTrackIdList);
        this.remoteTrackIdList = remoteTrackIdList;
        setCreateMergeJob(videoHeight, videoWidth / 2);
    }

    /**
     * Remembers the user and tracks so the next onRemotePublished can remove their windows; the
     * sending host falls back to forwarding, and that job's success stops the merge job.
     */
    @Override
    public void onRemoteUnpublished(String userId, List<QNTrackInfo> trackList) {
        QNTracks = userId;
        QNTracklist = trackList;
        //转推
        if (MyApplication.getInstance().isPKSendPeople()) {
            setCreateForwardMergeJob(mLocalVideoTrack, mLocalAudioTrack);
        }
    }

    @Override
    public void onRemoteUserMuted(String userId, List<QNTrackInfo> trackList) {
        if (mTrackWindowMgr != null) {
            mTrackWindowMgr.onTrackInfoMuted(userId);
        }
    }

    /**
     * Subscribed remote tracks get windows in the manager under that user's id.
     */
    @Override
    public void onSubscribed(String userId, List<QNTrackInfo> trackList) {
        if (mTrackWindowMgr != null) {
            mTrackWindowMgr.addTrackInfo(userId, trackList);
        }
    }

    @Override
    public void onSubscribedProfileChanged(String userId, List<QNTrackInfo> trackList) {

    }

    @Override
    public void onStatisticsUpdated(QNStatisticsReport report) {
        String audioInfo = "音频码率:"
                + report.audioBitrate / 1000
                + "kbps \n音频丢包率:"
                + report.audioPacketLostRate;

        if (QNTrackKind.VIDEO.equals(report.trackKind)) {
            String videoInfo;
            videoInfo = "视频码率:"
                    + report.videoBitrate / 1000
                    + "kbps \n视频丢包率:"
                    + report.videoPacketLostRate
                    + " \n视频的宽:"
                    + report.width
                    + " \n视频的高:"
                    + report.height
                    + " \n视频的帧率:"
                    + report.frameRate;
        }
    }

    @Override
    public void onRemoteStatisticsUpdated(List<QNStatisticsReport> reports) {

    }

    @Override
    public void onMessageReceived(QNCustomMessage message) {

    }


    @Override
    public void onAudioRouteChanged(QNAudioDevice routing) {

    }

    /**
     * Sets the layouts for the new merge job before stopping the forward job, so that only one
     * output is left running.
     */
    @Override
    public void onCreateMergeJobSuccess(
            String mergeJobId) {

        updateSerialNum();
        resetMergeStream();
        if (mForwardJob != null) { // 停止转推任务
            mEngine.stopForwardJob(mForwardJob.getForwardJobId());
        }
    }

    /**
     * Stops the current merge job; mCurrentMergeJob keeps its id, so later stop calls reuse it.
     */
    @Override
    public void onCreateForwardJobSuccess(
            String forwardJobId) {
        updateSerialNum();
        if (mCurrentMergeJob != null) { // 停止合流任务
            mEngine.stopMergeStream(mCurrentMergeJob.getMergeJobId());
        }
    }

    // 错误码
    @Override
    public void onError(int code, String message) {
        switch (code) {
            case 10001:
            case 20103:
                new ToastUtil(getActivity(), "roomToken 错误，请检查后重新生成，再加入房间");
                break;
            case 10002:
                new ToastUtil(getActivity(), "roomToken过期");
                break;
            case 10004:
                if (code == 10004) {
                    new ToastUtil(getActivity(), "请注意网络质量！");
                }
                mNetworkRequest.liveStatus(mRoomId,pkId,mHandler);
                break;
            case 10005:
                new ToastUtil(getActivity(), "房间被关闭");
                break;
            case 10011:
                new ToastUtil(getActivity(), "房间人数已满");
                break;
            //同一用户，加入同一房间（包含不同设备）
            case 10022:
                new ToastUtil(getActivity(), "不允许同一用户重复加入");
                break;
            case 10012:
                mNetworkRequest.liveStatus(mRoomId,pkId,mHandler);
                break;
            case 10053:
                new ToastUtil(getActivity(), "请检查参数设置:" + message);
                break;
            case 10051:
                new ToastUtil(getActivity(), "请检查用户权限:" + message);
                break;
            case 20500:
                if (mEngine.getRoomState() != QNRoomState.CONNECTED && mEngine.getRoomState() != QNRoomState.RECONNECTED) {
                    new ToastUtil(getActivity(), "发布失败，请加入房间发布: " + message);
                    setJionOrLeaveRoom();
                } else {
                    new ToastUtil(getActivity(), "发布失败: " + message);
                    mEngine.publishTracks(mLocalTrackList);
                }
                break;
            case 20503:
                new ToastUtil(getActivity(), "请检查摄像头权限，或者被占用");
                break;
        }
    }

    /**
     * Because of the alternating flag, two kicks in a row lead to one rejoin with the current
     * token.
     */
    @Override
    public void onKickedOut(String userID) {
        if (!isIMorKicked) {
            isIMorKicked = true;
            mEngine.joinRoom(rtcRoomTokenFlag);
        } else {
            isIMorKicked = false;
        }
    }

    ///合图配置
    private void setCreateMergeJob(int width, int height) {
        QNMergeJob job = mMergeLayoutConfigView.getCustomMergeJob(width, height);
        if (job != null) {
            mCurrentMergeJob = job;
            mEngine.createMergeJob(job);
        }
    }

    /**
     * Pre-increments, so the first successful job is given serial number 1.
     */
    private int updateSerialNum() {
        mMergeLayoutConfigView.updateSerialNum(++mSerialNum);
        return mSerialNum;
    }

    /**
     * The parameters shadow the track fields of the same name; callers pass those same fields.
     */
    private void setCreateForwardMergeJob(QNTrackInfo mLocalVideoTrack, QNTrackInfo mLocalAudioTrack) {
        QNForwardJob job = mMergeLayoutConfigView.getCustomForwardMergeJob(mLocalVideoTrack, mLocalAudioTrack);
        if (job != null) {
            mForwardJob = job;
            mEngine.createForwardJob(mForwardJob);
        }
    }

    /**
     * Local video goes at x 0 and remote video at x videoHeight/2, each videoHeight/2 wide and
     * videoWidth/2 tall. For a 480x640 encode both are 320x240, at x 0 and x 320, filling the
     * 640x240 merge job. Audio options carry only the track id.
     */
    private void resetMergeStream() {
        List<QNMergeTrackOption> tracks = new ArrayList<>();
        if (trackIdList != null) {
            for (QNTrackInfo track : trackIdList) {
                QNMergeTrackOption option = new QNMergeTrackOption();
                option.setTrackId(track.getTrackId());
                if (track.isVideo()) {
                    option.setX(0);
                    option.setY(0);
                    option.setZ(0);
                    option.setWidth(videoHeight / 2);
                    option.setHeight(videoWidth / 2);
                    tracks.add(option);
                }
                // A track that is neither video nor audio gets no option and is left out of the
                // mix.
                if (track.isAudio()) {
                    option.setTrackId(track.getTrackId());
                    tracks.add(option);
                }
            }
        }
        if (remoteTrackIdList != null) {
            for (QNTrackInfo remoteTrack : remoteTrackIdList) {
                QNMergeTrackOption option = new QNMergeTrackOption();
                option.setTrackId(remoteTrack.getTrackId());
                if (remoteTrack.isVideo()) {
                    option.setX(videoHeight / 2);
                    option.setY(0);
                    option.setZ(0);
                    option.setWidth(videoHeight / 2);
                    option.setHeight(videoWidth / 2);
                    tracks.add(option);
                }
                if (remoteTrack.isAudio()) {
                    option.setTrackId(remoteTrack.getTrackId());
                    tracks.add(option);
                }
            }
        }
        // With no current merge job the engine is passed a null job id.
        mEngine.setMergeStreamLayouts(tracks, mCurrentMergeJob == null ? null : mCurrentMergeJob.getMergeJobId());
    }

    /**
     * Posts liveId, pkId and the event type as JSON through TokenPresent, which is stopped after
     * either reply. Only a successful reply to event 22 is parsed as PK timing and sent to the
     * handler as message 1; event 23 just notifies the server.
     */
    private void setPKStart(int erventName) {
        TokenPresent<TokenView> mTokenPresent = new TokenPresent<>(getActivity());
        mTokenPresent.onCreate();
        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object response) {
                String res = new Gson().toJson(response);
                int code = -2;
                try {
                    JSONObject object = new JSONObject(res);
                    // The code may be written as a decimal such as 0.0 after the Gson round trip,
                    // so it is parsed as a double and rounded; a missing "code" throws and leaves
                    // -2, so no timing message is sent.
                    code = (int) Math.round(Double.parseDouble(object.get("code").toString()));
                    JSONObject Datajson = new JSONObject(object.get("data").toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (code == 0 && erventName == 22) {
                    //AA键入PK基本信息
                    getPKTime getPKTime = FastJsonTools.getBean(res, getPKTime.class);
                    Message message = new Message();
                    message.what = 1;
                    message.obj = getPKTime;
                    mHandler.sendMessage(message);
                }
                mTokenPresent.onStop();
            }

            @Override
            public void onError(String msg) {
                mTokenPresent.onStop();
            }
        });
        Map<String, Object> map = new HashMap<>();
        map.put("liveId", liveId);
        map.put("pkId", pkId);
        map.put("eventType", erventName);
        Gson gson = new Gson();
        String ss = gson.toJson(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), ss);
        mTokenPresent.liveEventNotify(requestBody);
    }

    /**
     * Runs only while the views are bound. The bar's max is the sum and its progress is the left
     * count: 30 against 10 gives 30 of 40, or 75% left, while 0 against 0 is shown as 50 of 100.
     */
    public void setPkResult(String numW, int NumLeft, String numW_right, int NumRight) {
        if (leftGiftText != null && rightGiftText != null && progressBarHealthy != null && pkResultdraw != null &&
                pkResultRela != null && pkResultLeft != null && pkResultRight != null) {
            leftGiftText.setText("" + NumLeft);
            rightGiftText.setText("" + NumRight);
            if (NumLeft == 0 && NumRight == 0) {
                progressBarHealthy.setMax(100);
                progressBarHealthy.setProgress(50);
            } else {
                progressBarHealthy.setMax(NumLeft + NumRight);
                progressBarHealthy.setProgress(NumLeft);
            }
            // The flag is consumed here, so the result graphic shows once per countdown end even
            // if gift replies keep coming.
            if (pkResultFlag) {
                pkResultFlag = false;
                pkResultdraw.setVisibility(View.VISIBLE);
                if (NumLeft == NumRight) {
                    pkResultCenter.setImageResource(R.mipmap.pkdraw);
                } else if (NumLeft > NumRight) {
                    pkResultCenter.setImageResource(R.mipmap.pkvictory);
                } else {
                    pkResultCenter.setImageResource(R.mipmap.pkdefeat);
                }
                // Interval equals duration, so only onFinish matters: after one second the centre
                // graphic gives way to the per-side graphics.
                shouResultTimer = new CountDownTimer(1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        pkResultdraw.setVisibility(View.GONE);
                        pkResultRela.setVisibility(View.VISIBLE);
                        // The left side is this room, as chosen in handler message 35.
                        if (NumLeft == NumRight) {
                            pkResultLeft.setImageResource(R.mipmap.pkdraw);
                            pkResultRight.setImageResource(R.mipmap.pkdraw);
                        } else if (NumLeft > NumRight) {
                            pkResultLeft.setImageResource(R.mipmap.pkvictory);
                            pkResultRight.setImageResource(R.mipmap.pkdefeat);
                        } else {
                            pkResultLeft.setImageResource(R.mipmap.pkdefeat);
                            pkResultRight.setImageResource(R.mipmap.pkvictory);
                        }
                        shouResultTimer.cancel();
                    }
                }.start();
            }
        }

    }

    /**
     * Subscribes to layout and voice events; both subscriptions are unsubscribed in onDestroyView.
     */
    public void getRxBusData() {
        rxSbscription = RxBus.getInstance().toObserverable(changeStreamingLayout.class)
                .subscribe(new Action1<changeStreamingLayout>() {
                    @Override
                    public void call(changeStreamingLayout changeStreamingLayout) {
                        // A close request stops mixing and capture and sets isCloseRoom so
                        // onRoomLeft will not rejoin; outside PK mode it also leaves the room.
                        if (changeStreamingLayout.getIsCloseRoom() == -1) {
                            if (mEngine != null) {
                                mEngine.stopMergeStream(mCurrentMergeJob == null ? null : mCurrentMergeJob.getMergeJobId());
                                mEngine.stopCapture();
                                isCloseRoom = true;
                                if (!isPK) {
                                    mEngine.leaveRoom();
                                }
                            }
                        } else if (changeStreamingLayout.getIsChangeLayout() == 2) {
                            isPK = true;
                            setPKScreenSize();
                            liveId = changeStreamingLayout.getLiveId();
                            pkId = changeStreamingLayout.getPkId() + "";
                            setPKStart(22);
                            if (!changeStreamingLayout.getRoomToken().equals("")) {
                                rtcAccptRoomToken = changeStreamingLayout.getRoomToken();
                                rtcRoomTokenFlag = rtcAccptRoomToken;
                                mEngine.leaveRoom();
                            }
                        } else {
                            // Any other event restores the solo layout; the token value "B" points
                            // rejoining back at the own room token, gated by the alternating flag.
                            setLayout();
                            if (changeStreamingLayout.getRoomToken()!=null) {
                                if (changeStreamingLayout.getRoomToken().equals("B")) {
                                    rtcRoomTokenFlag = rtcRoomToken;
                                    if (!isIMorKicked) {
                                        isIMorKicked = true;
                                        setJionOrLeaveRoom();
                                    } else {
                                        isIMorKicked = false;
                                    }
                                }
                            }
                        }
                    }
                });
        // Applies the event's mute state to the local audio track, pushes it to the engine and
        // updates the window for this room.
        rxVoiceSbscription = RxBus.getInstance().toObserverable(closeZhiboVoice.class)
                .subscribe(new Action1<closeZhiboVoice>() {
                    @Override
                    public void call(closeZhiboVoice aBoolean) {
                        if (mEngine != null && mLocalAudioTrack != null) {
                            mLocalAudioTrack.setMuted(aBoolean.isVoice());
                            mEngine.muteTracks(Collections.singletonList(mLocalAudioTrack));
                            if (mTrackWindowMgr != null) {
                                mTrackWindowMgr.onTrackInfoMuted(mRoomId);
                            }
                        }
                    }
                });

    }

    /**
     * Asks the server whether this user is in the RTC room for pkId; the handler's message 44 then
     * joins or leaves.
     */
    public void setJionOrLeaveRoom() {
        mNetworkRequest.checkUserIsInRtcRoom(pkId,mHandler);
    }

    /// - 恢复Layout
    public void setLayout() {
        setCalcelPKScreenSize();
        isPK = false;
        pkResultFlag = false;
        if (pkResultdraw != null) {
            pkResultdraw.setVisibility(View.GONE);
        }
        if (pkResultRela != null) {
            pkResultRela.setVisibility(View.INVISIBLE);
        }
        leftGiftText.setText("0");
        rightGiftText.setText("0");
        progressBarHealthy.setMax(100);
        progressBarHealthy.setProgress(50);
    }

    /**
     * Each side is half the screen wide and 0.84 of its width tall: on a 1080x1920 screen that is
     * 540x907, with the area pushed down 12% of the height, which is 230. The posts run after
     * layout, so measured heights are available.
     */
    public void setPKScreenSize() {
        mTrackWindowsList.clear();
        mTrackWindowsList.add(trackWindowA);
        mTrackWindowMgr.serWidthHeight(mScreenWidth / 2, (int) (mScreenWidth * 0.84));
        List<QNTrackInfo> tracks = new ArrayList<>(mLocalTrackList);
        tracks.remove(mLocalScreenTrack);
        mTrackWindowMgr.addTrackInfo(mRoomId, tracks);
        msetViewWH_magin.setScreenWidthScreenHeightPoint(trackWindowFullScreen,mScreenWidth / 2,(int) (mScreenWidth * 0.84));
        Screen.post(new Runnable() {
            @Override
            public void run() {
                msetViewWH_magin.setFrameLayoutWHMagin(Screen, 0, (int) (mScreenHeight * 0.12), 0, 0);
            }
        });
        timeProgressFrame.post(new Runnable() {
            @Override
            public void run() {
                // Aligns the timer bar's bottom with the bottom of the video area: top margin =
                // 907 minus the bar's height.
                msetViewWH_magin.setFrameLayoutWHMagin(timeProgressFrame, 0, (int) (mScreenWidth * 0.84) - msetViewWH_magin.getViewHeight(timeRela), 0, 0);
                timeProgressFrame.setVisibility(View.VISIBLE);
            }
        });
        pkResultRela.post(new Runnable() {
            @Override
            public void run() {
                msetViewWH_magin.setFrameLayoutWHMagin(pkResultRela, 0, (int) (mScreenWidth * 0.84) - msetViewWH_magin.getViewHeight(pkResultRela), 0, 0);
            }
        });
        pkResultdraw.post(new Runnable() {
            @Override
            public void run() {
                // Places the centre result graphic halfway down the video area, at 453 on a
                // 1080-wide screen.
                msetViewWH_magin.setFrameLayoutWHMagin(pkResultdraw, 0, (int) (mScreenWidth * 0.84) / 2, 0, 0);
            }
        });
    }

    /**
     * Hides the PK heads through RxBus, returns the main view to full screen with no margin, hides
     * the overlays, leaves only this room in the window manager and cancels all three timers.
     */
    public void setCalcelPKScreenSize() {
        //隐藏头像
        rxShowPKHeadBean rxShowPKHeadBean = new rxShowPKHeadBean();
        rxShowPKHeadBean.setShow(false);
        RxBus.getInstance().post(rxShowPKHeadBean);
        //适配
        msetViewWH_magin.setScreenWidthScreenHeightPoint(trackWindowFullScreen, mScreenWidth, mScreenHeight);
        Screen.post(new Runnable() {
            @Override
            public void run() {
                msetViewWH_magin.setFrameLayoutWHMagin(Screen, 0, 0, 0, 0);
            }
        });
        //画面
        timeProgressFrame.setVisibility(View.GONE);
        pkResultdraw.setVisibility(View.GONE);
        pkResultRela.setVisibility(View.INVISIBLE);
        mTrackWindowMgr.resetOne(mRoomId);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (punishCountDownTimer != null) {
            punishCountDownTimer.cancel();
        }
        if (shouResultTimer != null) {
            shouResultTimer.cancel();
        }
    }

    /**
     * Unbinds views and unsubscribes before tearing down the engine; isCloseRoom blocks any
     * rejoin, and mEngine is set to null so the callbacks that check it do nothing afterward.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        rxSbscription.unsubscribe();
        rxVoiceSbscription.unsubscribe();
        //直播结束就停止合图
        if (mEngine != null) {
            mEngine.stopMergeStream(mCurrentMergeJob == null ? null : mCurrentMergeJob.getMergeJobId());
            isCloseRoom = true;
            if (mForwardJob != null && mForwardJob.getForwardJobId() != null) {
                mEngine.stopForwardJob(mForwardJob.getForwardJobId());
            }
            mEngine.destroy();
            mEngine = null;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (punishCountDownTimer != null) {
            punishCountDownTimer.cancel();
        }
        if (trackWindowFullScreen != null) {
            trackWindowFullScreen.dispose();
        }
        if (shouResultTimer != null) {
            shouResultTimer.cancel();
        }
        for (UserTrackView userTrackView : mTrackWindowsList) {
            userTrackView.dispose();
        }
        mTrackWindowsList.clear();
    }


    /**
     * Holds the fragment weakly so pending messages do not keep it alive; a message for a
     * collected fragment is dropped.
     */
    private static class MyHandler extends Handler {
        WeakReference<PKVideoFragment> mWeakReference;

        public MyHandler(PKVideoFragment activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@android.support.annotation.NonNull Message msg) {
            final PKVideoFragment activity = mWeakReference.get();
            if (activity != null) {
                switch (msg.what) {
                    case 1:
                        //关于倒计时以及相关中状态操作，全在这里
                        //剩余赠送时间+该赠送时长
                        getPKTime getPKTime = (getPKTime) msg.obj;
                        // Event 23 only swaps the PK image; event 22 starts the timers.
                        if (getPKTime.getData().getEventType() == 23) {
                            RxBus.getInstance().post(new changePKImg(true));
                        } else if (getPKTime.getData().getEventType() == 22) {
                            long time1, time2;
                            // distanceTime is the remaining time in seconds, including the
                            // punishment. With 300 and 60 the countdown is 240 s and the
                            // punishment 60 s; with 50 and 60 the countdown is 0 and the
                            // punishment 50 s, since that phase has already begun.
                            if ((getPKTime.getData().getDistanceTime() - getPKTime.getData().getPunishmentTime()) > 0) {
                                //倒计时时间
                                time1 = getPKTime.getData().getDistanceTime() - getPKTime.getData().getPunishmentTime();
                                //惩罚时间
                                time2 = getPKTime.getData().getPunishmentTime();
                            } else {
                                //倒计时时间
                                time1 = 0;
                                //惩罚时间
                                time2 = getPKTime.getData().getDistanceTime();
                            }
                            // Resets the phase and cancels any running countdown, so a repeated
                            // message never runs two timers.
                            activity.pkTimeBucket = 0;
                            if (activity.countDownTimer != null) {
                                activity.countDownTimer.cancel();
                            }
                            final long finalPunishTime = time2;
                            activity.countDownTimer = new CountDownTimer(1000 * time1, 1000) {

                                @Override
                                public void onTick(long millisUntilFinished) {
                                    if (activity.timeText != null) {
                                        activity.timeText.setText("倒计时" + new ChangeDateType().timeParse(millisUntilFinished - 1000));
                                        // Polls gift counts when the whole seconds left are a
                                        // multiple of 3, for example at 297 s but not at 299 s,
                                        // and only when the device is online.
                                        int modet = (int) ((millisUntilFinished / 1000) % 3);
                                        if (modet == 0) {
                                            if (activity.mBooleanNet.isNet()) {
                                                activity.mNetworkRequest.pkGiftNum(activity.pkId, System.currentTimeMillis(), activity.mHandler);
                                            }
                                        }
                                    }
                                }

                                @Override
                                public void onFinish() {
                                    // Arms the result display and marks the punishment phase,
                                    // fetches the final counts, and then starts the punishment
                                    // timer.
                                    activity.pkResultFlag = true;
                                    activity.pkTimeBucket = 1;
                                    activity.mNetworkRequest.pkGiftNum(activity.pkId, System.currentTimeMillis(), activity.mHandler);
                                    if (activity.punishCountDownTimer != null) {
                                        activity.punishCountDownTimer.cancel();
                                    }
                                    activity.punishCountDownTimer = new CountDownTimer(1000 * finalPunishTime, 1000) {
                                        @Override
                                        public void onTick(long millisUntilFinished) {
                                            if (activity.timeText != null) {
                                                activity.timeText.setText("惩罚" + new ChangeDateType().timeParse(millisUntilFinished - 1000));
                                            }
                                        }

                                        @Override
                                        public void onFinish() {
                                            RxBus.getInstance().post(new changePKImg(true));
                                            activity.punishCountDownTimer.cancel();
                                            activity.countDownTimer.cancel();
                                            if (activity.mBooleanNet.isNet()) {
                                                activity.setPKStart(23);
                                                activity.setLayout();
                                                if (!MyApplication.getInstance().isPKSendPeople()) {
                                                    activity.rtcRoomTokenFlag = activity.rtcRoomToken;
                                                    activity.setJionOrLeaveRoom();
                                                } else {
                                                    activity.setCreateForwardMergeJob(activity.mLocalVideoTrack, activity.mLocalAudioTrack);
                                                }
                                            }
                                        }
                                    };
                                    activity.punishCountDownTimer.start();
                                }
                            };
                            activity.countDownTimer.start();
                        }
                        break;
                    case 35:
                        //礼物1：本次赠送礼物对象2：左侧账户3：右侧账户 赠送和接收主播都刷到同样礼物
                        getPkGiftBean pkGiftBean = (getPkGiftBean) msg.obj;
                        // Only newer replies apply. The first two gift entries are the two sides;
                        // the one whose roomId matches this room is shown on the left.
                        if (pkGiftBean.getData().getTimestamp() > activity.GiftNumLong) {
                            activity.GiftNumLong = (long) pkGiftBean.getData().getTimestamp();
                            getPkGiftBean.DataBean.GiftBean giftFirst = (getPkGiftBean.DataBean.GiftBean) pkGiftBean.getData().getGift().get(0);
                            getPkGiftBean.DataBean.GiftBean giftSecond = (getPkGiftBean.DataBean.GiftBean) pkGiftBean.getData().getGift().get(1);
                            if (giftFirst.getRoomId().equals(activity.mRoomId)) {
                                activity.setPkResult(giftFirst.getGiftNumW(), (int) giftFirst.getGiftNum(),
                                        giftSecond.getGiftNumW(), (int) giftSecond.getGiftNum());
                            } else {
                                activity.setPkResult(giftSecond.getGiftNumW(), (int) giftSecond.getGiftNum(),
                                        giftFirst.getGiftNumW(), (int) giftFirst.getGiftNum());
                            }
                        }
                        break;
                    case 39:
                        getLiveStatusBean getLiveStatusBean = (getLiveStatusBean) msg.obj;
                        // 10 closes the activity, 11 rechecks room membership, and 20 ends the PK:
                        // the non-sending host, if online, resets and rejoins after 1 s, while the
                        // sending host forwards again. 21 refetches gift counts during the
                        // punishment phase.
                        switch (Math.round(getLiveStatusBean.getData().getStatus())) {
                            case 10://已关闭
                                //关闭自己
                                activity.userLeftForStreaming(activity.mRoomId);
                                new ToastUtil(activity.getActivity(), "直播间已关闭");
                                activity.getActivity().finish();
                                break;
                            case 11://进行中
                                new ToastUtil(activity.getActivity(), "直播中");
                                activity.setJionOrLeaveRoom();
                                break;
                            case 20://出现异常，需要进行排查网络异常操作
                                if (!MyApplication.getInstance().isPKSendPeople()) {
                                    if (activity.mBooleanNet.isNet()) {
                                        activity.rtcRoomTokenFlag = activity.rtcRoomToken;
                                        activity.setPKStart(23);
                                        activity.setLayout();
                                        // Waits one second before the room check, after event 23
                                        // and the layout reset have been issued.
                                        activity.mHandler.postDelayed(new Runnable() {
                                            public void run() {
                                                activity.setJionOrLeaveRoom();
                                            }
                                        }, 1000);
                                    }
                                } else {
                                    activity.setCreateForwardMergeJob(activity.mLocalVideoTrack, activity.mLocalAudioTrack);
                                }
                                break;
                            case 21:
                                if (activity.pkTimeBucket != 0) {
                                    if (activity.pkTimeBucket == 1) {
                                        activity.mNetworkRequest.pkGiftNum(activity.pkId, System.currentTimeMillis(), activity.mHandler);
                                    }
                                }
                                break;
                        }
                        break;
                    case 44:
                        //1:进入聊天室，在IM页面中，若果被踢出房间，就提示被踢；如果在直播房间，则无法进入直播
                        //-1:切换状态，第一次进入IM状态,是-1；第二次开始-1；和1交替操作
                        if (msg.arg1 == 1) {
                            int IsOut = (int) msg.obj;
                            if (!activity.isCloseRoom) {
                                //被踢出；则不进行操作
                                if (IsOut == 0) {
                                    //没在房间，进入房间
                                    activity.mEngine.joinRoom(activity.rtcRoomTokenFlag);
                                }
                                activity.isIMorKicked = false;
                            }
                            //在房间内，退出房间
                            if (IsOut == 1) {
                                //退出房间
                                if (!activity.StreamingFlag && activity.mEngine != null) {//点击IM按钮会出现pause方法触发StreamingFlag为true；点击后台会唤起pause方法但是StreamingFlag处于false状态
                                    activity.mEngine.leaveRoom();
                                }
                                activity.StreamingFlag = false;
                            }
                        } else if (msg.arg1 == -1) {
                            activity.isIMorKicked = false;
                        }
                        break;
                }
            }
        }
    }
}
