/*
 * Plays a stream full screen and on a loop. The stream URL arrives in the "stream_play_url" intent
 * extra, which TeenMainActivity puts when an item is tapped. onCreate keeps the screen on, enters
 * full screen and configures the player but does not start it. onResume starts playback, onPause
 * pauses it and onDestroy stops it, so playback follows whether the screen is visible. Tapping the
 * close image finishes the screen.
 */
package com.peldevel.liveapplication.Activity.TeensActivity;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.peldevel.liveapplication.Activity.BaseActivity;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.utils.setChenjin;

public class PlayTeensActivity extends BaseActivity {

    @BindView(R.id.VideoView)
    PLVideoTextureView videoView;
    @BindView(R.id.closeTeenImg)
    ImageView closeTeenImg;
    @BindView(R.id.imgViewBackground)
    ImageView imgViewBackground;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_teens);
        ButterKnife.bind(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        new setChenjin().fullScreen(this);
        settingVideo();
    }

    private void settingVideo(){
        // The extra key has to match the one TeenMainActivity uses when it builds the intent.
        String play_stream =getIntent().getStringExtra("stream_play_url");
        AVOptions options = new AVOptions();
        // the unit of timeout is ms
        options.setInteger(AVOptions.KEY_PREPARE_TIMEOUT, 10 * 1000);
        // The automatic codec mode lets the player choose the decoder.
        options.setInteger(AVOptions.KEY_MEDIACODEC, AVOptions.MEDIA_CODEC_AUTO);
        options.setInteger(AVOptions.KEY_FAST_OPEN, 1);
        videoView.setAVOptions(options);
        videoView.setVideoPath(play_stream);
        // Scales the video so that it covers the whole view.
        videoView.setDisplayAspectRatio(PLVideoTextureView.ASPECT_RATIO_PAVED_PARENT);
        // The background image serves as the indicator shown while the player buffers.
        videoView.setBufferingIndicator(imgViewBackground);
        // This only sets the start position; playback itself begins in onResume, which runs after
        // onCreate.
        videoView.seekTo(0);
        videoView.setLooping(true);
    }

    @OnClick(R.id.closeTeenImg)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        videoView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        videoView.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        videoView.stopPlayback();
    }
}
