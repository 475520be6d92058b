/*
 * Runs a host's live room on the Qiniu RTC engine. onCreate reads the room token, room id, user
 * name and publish URL from the intent, builds the engine from shared-preference settings, creates
 * one audio track and one camera track, and requests a merge job that pushes the mixed picture to
 * the publish URL. Capture starts in onResume and stops in onPause; the room is joined on the
 * first resume and left, with the engine destroyed, in onDestroy. Room state callbacks keep a
 * RoomUserList in step and publish the local tracks once connected, while the other engine and
 * control callbacks have empty bodies.
 */
package com.peldevel.liveapplication.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peldevel.liveapplication.JavaBean.RoomUserList;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.ui.UserTrackView;
import com.peldevel.liveapplication.ui.UserTrackViewFullScreen;
import com.peldevel.liveapplication.utils.Config;
import com.peldevel.liveapplication.utils.ToastUtil;
import com.peldevel.liveapplication.utils.setGiftViewPager;
import com.peldevel.liveapplication.widget.ControlFragment;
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
import com.qiniu.droid.rtc.model.QNMergeJob;
import com.qiniu.droid.rtc.model.QNStretchMode;

import java.util.ArrayList;
import java.util.List;

public class QNSurfaceActivity extends BaseActivity implements QNRTCEngineEventListener , ControlFragment.OnCallEvents {

    @BindView(R.id.track_window_a)
    UserTrackView trackWindowA;
    @BindView(R.id.track_window_full_screen)
    UserTrackViewFullScreen trackWindowFullScreen;

    /**
     * Real screen width in pixels; it becomes the merge job's output width and also sets its
     * height.
     */
    private int mScreenWidth = 0;
    private List<QNTrackInfo> mLocalTrackList;
    private QNTrackInfo mLocalVideoTrack, mLocalAudioTrack;
    private QNRTCEngine mEngine;
    private String publishURLFromServer;
    private RoomUserList mRoomUserList;
    private String mRoomToken, mRoomId, mUserId;
    QNMergeJob mCurrentMergeJob;
    private boolean mIsJoinedRoom = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        // getRealMetrics measures the whole display including system bars and exists only from API
        // 17; below that, dm is never filled and keeps its initial values.
        if (Build.VERSION.SDK_INT >= 17) {
            wm.getDefaultDisplay().getRealMetrics(dm);
        }
        // 获取屏幕分辨率,初始化视频分辨率
        mScreenWidth = dm.widthPixels;
        // The layout must be set before ButterKnife.bind, because the bound views are looked up in
        // it.
        setContentView(R.layout.activity_q_n_surface);
        // The init calls below depend on their order: track building and the merge job both need
        // mEngine from initQNRTCEngine, and the merge job uses the room id and publish URL read by
        // initIntent.
        ButterKnife.bind(this);
        //获取传递过来的值
        initIntent();
        // QNRTCEngine Init
        initQNRTCEngine();
        // 获取音视频采集数据
        initLocalTrackInfoList();
        // Setting LocalTrackList and Merge Layout Config
        initMergeLayoutConfig();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume. onPause only stops capture, so the room is joined only on the
        // first resume.
        mEngine.startCapture();
        if (!mIsJoinedRoom) {
            mEngine.joinRoom(mRoomToken);
            mIsJoinedRoom = true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mEngine.stopCapture();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The room is left first and the engine released after; nothing in this class touches
        // mEngine after destroy.
        mEngine.leaveRoom();
        mEngine.destroy();
    }

    /**
     * 获取传递过来的值
     */
    private void initIntent() {
        Intent intent = getIntent();
        // getStringExtra returns null for any key the starting intent did not supply; the user id
        // is read from the key mUserName.
        mRoomToken = intent.getStringExtra("roomToken");
        publishURLFromServer = intent.getStringExtra("publishURLFromServer");
        mRoomId = intent.getStringExtra("roomId");
        mUserId = intent.getStringExtra("mUserName");
    }

    /**
     * Init QNRTCEngine
     */
    private void initQNRTCEngine() {
        //配置引擎参数
        SharedPreferences shardPreferences = getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE);
        // encodeMode 0, which is also the default, selects the hardware codec; any other stored
        // value turns it off.
        boolean isHWCodec = (shardPreferences.getInt("encodeMode", 0) == 0);
        int bitrate = shardPreferences.getInt("bitrate", Config.DEFAULT_BITRATE[1]);
        boolean isMaintainRes = shardPreferences.getBoolean("maintainRes", false);
        // sampleRate defaults to 1, so the low audio sample rate is on only when 0 is stored.
        boolean isLowAudioSampleRate = (shardPreferences.getInt("sampleRate", 1) == 0);
        boolean isAEC3Enabled = shardPreferences.getBoolean("aec3Enable", false);

        // Row 1 of the default resolution table and entry 1 of the fps table give one format, used
        // for both encoding and preview.
        QNVideoFormat format = new QNVideoFormat(Config.DEFAULT_RESOLUTION[1][0], Config.DEFAULT_RESOLUTION[1][1], Config.DEFAULT_FPS[1]);
        // 引擎配置
        QNRTCSetting setting = new QNRTCSetting();
        setting.setCameraID(QNRTCSetting.CAMERA_FACING_ID.FRONT).setHWCodecEnabled(isHWCodec)
                .setMaintainResolution(isMaintainRes)
                .setVideoBitrate(bitrate)
                .setLowAudioSampleRateEnabled(isLowAudioSampleRate)
                .setAEC3Enabled(isAEC3Enabled)
                .setVideoEncodeFormat(format)
                .setVideoPreviewFormat(format);
        // Passing this as the listener routes the engine's room, track and merge-job callbacks to
        // this activity.
        mEngine = QNRTCEngine.createEngine(getApplicationContext(), setting, this);
    }

    /**
     * Get video data
     * 获取音视频采集数据
     */
    private void initLocalTrackInfoList() {
        mLocalTrackList = new ArrayList<>();
        // Both tracks are master tracks. The list holds audio first, then camera video; it is
        // published on CONNECTED and reported unpublished on RECONNECTING.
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
     * Setting LocalTrackList and Merge Layout Config
     */
    private void initMergeLayoutConfig() {
        //合流任务配置
        if (mCurrentMergeJob == null) {
            // The job object is created only once per instance; later calls would overwrite its
            // fields and send it again.
            mCurrentMergeJob = new QNMergeJob();
        }
        // Set JobId
        mCurrentMergeJob.setMergeJobId(mRoomId);
        // 设置推流地址
        mCurrentMergeJob.setPublishUrl(publishURLFromServer);
        // Output Video resolution - width
        mCurrentMergeJob.setWidth(mScreenWidth);
        // Output Video resolution - Height
        mCurrentMergeJob.setHeight((int) ((double)(mScreenWidth / 2) * 1.4));
        // Output Video bitrate
        mCurrentMergeJob.setBitrate(1000000);
        // The height above halves with integer division before scaling: a width of 1080 gives 540
        // × 1.4 = 756, and a width of 1081 also gives 540 and so 756. Setting min and max equal to
        // the 1000000 target pins the output bitrate.
        mCurrentMergeJob.setMinBitrate(1000000);
        mCurrentMergeJob.setMaxBitrate(1000000);
        // Output Video frame rate
        mCurrentMergeJob.setFps(25);
        // 视频合流填充模式
        mCurrentMergeJob.setStretchMode(QNStretchMode.ASPECT_FILL);

        // 发送合流请求
        mEngine.createMergeJob(mCurrentMergeJob);

        // The user list is created here, before onResume joins the room, so it exists by the time
        // onRoomStateChanged first uses it.
        mRoomUserList = new RoomUserList();
        // Only announces that the merge request was sent; success is reported separately in
        // onCreateMergeJobSuccess.
        new ToastUtil(this,"已发送合流配置，请等待合流画面生效");

    }

    /**
     * 房间Room状态回调
     *
     * @param qnRoomState
     */
    @Override
    public void onRoomStateChanged(QNRoomState qnRoomState) {
        // Any state other than these three is ignored.
        switch (qnRoomState) {
            // 连接断开，正在重连
            case RECONNECTING:
                // While reconnecting, the local tracks are marked unpublished in the user list.
                // RECONNECTED re-adds the user but does not publish again.
                mRoomUserList.onTracksUnPublished(mUserId, mLocalTrackList);
                break;
            // 房间已连接
            case CONNECTED:
                mRoomUserList.onUserJoined(mUserId, "");
                // Local tracks are published only here, on CONNECTED.
                mEngine.publishTracks(mLocalTrackList);
                break;
            // 重连成功
            case RECONNECTED:
                mRoomUserList.onUserJoined(mUserId, "");
                break;
        }
    }

    /**
     * Statistics, errors and audio route changes are all ignored, so errorCode and its message go
     * nowhere.
     */
    @Override
    public void onStatisticsUpdated(QNStatisticsReport qnStatisticsReport) {

    }

    @Override
    public void onError(int errorCode, String s) {

    }

    @Override
    public void onAudioRouteChanged(QNAudioDevice qnAudioDevice) {

    }

    @Override
    public void onCreateMergeJobSuccess(String s) {
        // s is placed inside the success message.
        new ToastUtil(this,"成功合流"+s+"任务");
    }

    @Override
    public void onPointerCaptureChanged(boolean b) {

    }

    public void onCallStreamingConfig() {

    }

    @Override
    public void onCameraSwitch() {

    }

    /**
     * Each toggle handler returns false and changes nothing, so beauty, mic, speaker and video
     * keep the state set at engine creation.
     */
    @Override
    public boolean onToggleBeauty() {
        return false;
    }

    @Override
    public boolean onToggleMic() {
        return false;
    }

    @Override
    public boolean onToggleSpeaker() {
        return false;
    }

    @Override
    public boolean onToggleVideo() {
        return false;
    }

    @Override
    public void onCallHangUp() {

    }

    @Override
    public void onWindowChange() {

    }

    @Override
    public boolean onToggleColseUsrVideo() {
        return false;
    }

    @Override
    public void onJubao() {

    }

    @Override
    public void onCharge() {

    }

    @Override
    public void onSendGift(setGiftViewPager mGift) {

    }

    @Override
    public void onSendChatMessage(String text) {

    }

    @Override
    public void onsendMeetingWaitNotify() {

    }

    /**
     * The remote-user, subscription, publish, message, kick-out and room-left callbacks are all
     * empty, so nothing here reacts to remote users or renders their tracks.
     */
    @Override
    public void onRemoteStatisticsUpdated(List<QNStatisticsReport> list) {

    }

    @Override
    public void onRemoteUserJoined(String s, String s1) {

    }

    @Override
    public void onRemoteUnpublished(String s, List<QNTrackInfo> list) {

    }

    @Override
    public void onRemotePublished(String s, List<QNTrackInfo> list) {

    }

    @Override
    public void onSubscribed(String s, List<QNTrackInfo> list) {

    }

    @Override
    public void onRemoteUserMuted(String s, List<QNTrackInfo> list) {

    }

    @Override
    public void onLocalPublished(List<QNTrackInfo> list) {

    }

    @Override
    public void onRemoteUserLeft(String s) {

    }

    @Override
    public void onMessageReceived(QNCustomMessage qnCustomMessage) {

    }

    @Override
    public void onKickedOut(String s) {

    }

    @Override
    public void onRoomLeft() {

    }
}
