/*
 * Plays a live stream whose URL comes from the launching intent's "stream_play_url" extra, using a
 * NodePlayer drawn into the bound NodePlayerView. The player reports events through
 * onEventCallback, and each event is wrapped in a Message and posted to a Handler. That Handler
 * shows toasts for connecting, connected, reconnecting and playback end. The player is created and
 * started in onCreate, then stopped and released in onDestroy.
 */
package com.peldevel.liveapplication.Activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.nodemedia.NodePlayer;
import cn.nodemedia.NodePlayerDelegate;
import cn.nodemedia.NodePlayerView;

import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.utils.ToastUtil;

public class PlayActivity extends BaseActivity implements NodePlayerDelegate {
    @BindView(R.id.VideoView)
    NodePlayerView playSurfaceView;
    @BindView(R.id.headRecyclerView)
    RecyclerView headRecyclerView;
    @BindView(R.id.PKImg)
    ImageView PKImg;
    @BindView(R.id.zhiboHead)
    ImageView zhiboHead;
    @BindView(R.id.shareImg)
    ImageView shareImg;
    @BindView(R.id.closeImg)
    ImageView closeImg;
    @BindView(R.id.ChatRecyclerView)
    RecyclerView ChatRecyclerView;
    @BindView(R.id.chatText)
    EditText chatText;
    private NodePlayer nodePlayer;
    String videoPath;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play);
        ButterKnife.bind(this);

        settingVideo();
    }

    /**
     * Must run after ButterKnife.bind, because setPlayerView needs the bound view. The 1000 ms
     * buffer time sits below the 1500 ms maximum buffer time set next.
     */
    private void settingVideo() {
        videoPath = getIntent().getStringExtra("stream_play_url");
        nodePlayer = new NodePlayer(this);
        nodePlayer.setNodePlayerDelegate(this);
        nodePlayer.setPlayerView(playSurfaceView);    //设置播放视图
        nodePlayer.setInputUrl(videoPath);  //播放地址
        nodePlayer.setBufferTime(1000); //设置缓冲时间，单位ms
        nodePlayer.setMaxBufferTime(1500); //设置最大缓冲时间，单位ms
        nodePlayer.start(); //开始播放
    }

    /**
     * Stops playback before releasing the player, and only then lets the base class finish its own
     * teardown.
     */
    @Override
    public void onDestroy() {
        nodePlayer.stop();
        nodePlayer.release();
        super.onDestroy();
    }


    // 播放器事件回调转到主线程显示提示
    private Handler handler = new Handler(new Handler.Callback() {



        // Event codes not in the switch show nothing. Returning false marks the message as not
        // consumed by this callback.
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1000:   //视频连接开始
                    new ToastUtil(PlayActivity.this,"正在连接视频");;
                    break;
                case 1001:   //视频连接成功
                    new ToastUtil(PlayActivity.this,"视频连接成功");;
                    break;
                case 1003:   //视频开始重连
                    new ToastUtil(PlayActivity.this,"视频开始重连,自动重连总开关");;

                    break;
                case 1004:   //视频播放结束
                     new ToastUtil(PlayActivity.this,"视频播放结束");;
                    break;
            }
            return false;
        }});


    /**
     * Forwards the event to the handler instead of touching the UI here. The event code goes in
     * what and the text in obj, so handleMessage can switch on the code.
     */
    @Override
    public void onEventCallback(NodePlayer nodePlayer, int event, String msg) {
        Message message = new Message();
        message.what=event;
        message.obj=msg;
        handler.sendMessage(message);

    }
}
