/*
 * Shows up to two private-meeting streams side by side for review. onCreate reads the meetingId
 * extra, asks NetworkRequest for the meeting's play-stream details and configures both players.
 * When message 91 arrives, MyHandler copies the play URL, meeting id and user id of the first two
 * entries into the left and right slots. The pass and violation buttons then send
 * forbidPrivateMeeting for their slot with status 1 or 2. Playback is started in onResume, paused
 * in onPause and released in onDestroy.
 */
package com.peldevel.liveapplication.Activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.peldevel.liveapplication.GetDataBean.getShenHeBean;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.Service.NetworkRequest;
import com.peldevel.liveapplication.utils.setChenjin;

import java.lang.ref.WeakReference;

/**
 * Function:看视频详情
 */

public class LookVideoActivity extends BaseActivity {

    @BindView(R.id.finidText)
    ImageView finidText;
    @BindView(R.id.FirstVideoView)
    PLVideoTextureView FirstVideoView;
    @BindView(R.id.SecondVideoView)
    PLVideoTextureView SecondVideoView;
    @BindView(R.id.FirstBotton)
    Button FirstBotton;
    @BindView(R.id.FirstCloseBotton)
    Button FirstCloseBotton;
    @BindView(R.id.secondBotton)
    Button secondBotton;
    @BindView(R.id.secondCloseBotton)
    Button secondCloseBotton;
    @BindView(R.id.firstIdText)
    TextView firstIdText;
    @BindView(R.id.secondIdText)
    TextView secondIdText;
    /**
     * The buttons send the per-stream leftMeetingId and rightMeetingId from the reply, not the
     * meetingId taken from the intent.
     */
    private int meetingId, leftMeetingId, rightMeetingId;
    private String leftUserId, rightUserId;
    private NetworkRequest mNetworkRequest;
    private MyHandler mMyHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_look_video);
        ButterKnife.bind(this);
        new setChenjin().fullScreen(this);
        // The extra must be a decimal string. If it is missing or non-numeric, parseInt throws and
        // the activity fails during creation.
        meetingId = Integer.parseInt(getIntent().getStringExtra("meetingId"));
        mNetworkRequest = new NetworkRequest(this);
        mMyHandler = new MyHandler(this);
        // The stream details come back through mMyHandler as message 91. The players are
        // configured below but get no video path until then.
        mNetworkRequest.getMeetingPlayStreamDetail(meetingId, mMyHandler);
        //播放设置
        setPlaySetting(FirstVideoView);
        setPlaySetting(SecondVideoView);

    }

    private void setPlaySetting(PLVideoTextureView VideoView) {
        // 解码方式:
        // codec＝AVOptions.MEDIA_CODEC_HW_DECODE，硬解
        // codec=AVOptions.MEDIA_CODEC_SW_DECODE，软解
        // codec=AVOptions.MEDIA_CODEC_AUTO，先尝试硬解，失败后转为软解
        AVOptions options = new AVOptions();
        // The timeout is given in milliseconds, so 10 * 1000 sets 10 seconds.
        options.setInteger("timeout", 10 * 1000);
        int codec = 2; /* 硬解优先失败后自动切换软解 */
        options.setInteger("mediacodec", codec);
        // 是否开启快开模式
        options.setInteger("fast-open", 1);

        // Both players get identical options, so any change here affects both slots.
        VideoView.setAVOptions(options);
        // 设置视频比例
        VideoView.setDisplayAspectRatio(0);
        VideoView.seekTo(0L);
        //这个方法传入 true（代表循环播放）
        VideoView.setLooping(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Both players are paused and restarted together, whether or not the second slot received
        // a stream.
        FirstVideoView.pause();
        SecondVideoView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        FirstVideoView.start();
        SecondVideoView.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 无论在 onPause、onStop，还是 onDestroy 中调用，释放资源之后就不可以再调用 pause 和 start 方法，否则会报错
        FirstVideoView.stopPlayback();
        SecondVideoView.stopPlayback();
    }

    /**
     * FirstBotton and secondBotton send status 1 and the two close buttons send status 2, each for
     * its own slot.
     */
    @OnClick({R.id.finidText, R.id.FirstBotton, R.id.FirstCloseBotton, R.id.secondBotton, R.id.secondCloseBotton})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.finidText:
                finish();
                break;
            case R.id.FirstBotton://通过
                // The left and right ids stay at 0 and null until message 91 arrives. The right
                // pair stays that way when fewer than two streams come back, and these calls are
                // skipped while the ids are unset.
                if (leftUserId == null) break;
                mNetworkRequest.forbidPrivateMeeting(leftMeetingId, leftUserId, 1, mMyHandler);
                break;
            case R.id.FirstCloseBotton://违规
                if (leftUserId == null) break;
                mNetworkRequest.forbidPrivateMeeting(leftMeetingId, leftUserId, 2, mMyHandler);
                break;
            // The right-side buttons mirror the left ones but use the second stream's meeting id
            // and user id.
            case R.id.secondBotton:
                if (rightUserId == null) break;
                mNetworkRequest.forbidPrivateMeeting(rightMeetingId, rightUserId, 1, mMyHandler);
                break;
            case R.id.secondCloseBotton:
                if (rightUserId == null) break;
                mNetworkRequest.forbidPrivateMeeting(rightMeetingId, rightUserId, 2, mMyHandler);
                break;
            default:
                break;
        }
    }

    /**
     * Static, with a weak reference, so a reply that arrives after the activity is gone is ignored
     * instead of touching released views.
     */
    public static class MyHandler extends Handler {
        WeakReference<LookVideoActivity> mWeakReference;

        public MyHandler(LookVideoActivity mLookVideoActivity) {
            mWeakReference = new WeakReference<>(mLookVideoActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            LookVideoActivity mLookVideoActivity = mWeakReference.get();
            if (mLookVideoActivity == null) return;
            switch (msg.what) {
                case 91:
                    getShenHeBean mgetShenHeBean = (getShenHeBean) msg.obj;
                    // Only the first two entries are used. An empty list leaves both slots unset,
                    // and any extra entries are ignored.
                    if (mgetShenHeBean.getData().size() > 0) {
                        mLookVideoActivity.FirstVideoView.setVideoPath(mgetShenHeBean.getData().get(0).getPlayUrl());
                        mLookVideoActivity.leftMeetingId = mgetShenHeBean.getData().get(0).getMeetingId();
                        mLookVideoActivity.leftUserId = mgetShenHeBean.getData().get(0).getUserId();
                        // The user id itself becomes the slot's label text.
                        mLookVideoActivity.firstIdText.setText(mgetShenHeBean.getData().get(0).getUserId());
                        if (mgetShenHeBean.getData().size() > 1) {
                            mLookVideoActivity.SecondVideoView.setVideoPath(mgetShenHeBean.getData().get(1).getPlayUrl());
                            mLookVideoActivity.rightMeetingId = mgetShenHeBean.getData().get(1).getMeetingId();
                            mLookVideoActivity.rightUserId = mgetShenHeBean.getData().get(1).getUserId();
                            mLookVideoActivity.secondIdText.setText(mgetShenHeBean.getData().get(1).getUserId());
                        }
                    }
                    break;
            }
        }
    }
}
