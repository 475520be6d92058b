/*
 * onCreate() shows the cover image from the "thumbImg" extra, wires the close button and asks
 * NetworkRequest for the room given in the "roomId" extra. The reply arrives on MyHandler, which
 * calls play() with the room's play stream. play() hides the cover and starts a NodePlayer drawing
 * into the NodePlayerView. onDestroy() detaches the handler from the activity and stops the player
 * if one was made.
 */
package com.peldevel.liveapplication.Activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import com.peldevel.liveapplication.GetDataBean.getLiveRoomBean;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.Service.NetworkRequest;
import com.peldevel.liveapplication.utils.GlideUtil;

import java.lang.ref.WeakReference;

import cn.nodemedia.NodePlayer;
import cn.nodemedia.NodePlayerView;

/**
 * Watches the PK that another host is in: shows the host's cover while the room's play stream
 * (live/liveRoom) is fetched, then plays it.
 */
public class ShowVideoViewActivity extends BaseActivity {
    private NodePlayerView VideoView;
    private NodePlayer mNodePlayer;
    private MyHandler mMyHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_video_view);
        VideoView = (NodePlayerView) findViewById(R.id.VideoView);
        // The cover stays visible until play() hides it, so it fills the wait for the reply.
        new GlideUtil().setImg(getIntent().getStringExtra("thumbImg"), (ImageView) findViewById(R.id.thumbImg));
        findViewById(R.id.closeImg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mMyHandler = new MyHandler(this);
        new NetworkRequest(this).setData(getIntent().getStringExtra("roomId"), mMyHandler);
    }

    private void play(String playStream) {
        findViewById(R.id.thumbImg).setVisibility(View.GONE);
        mNodePlayer = new NodePlayer(this);
        // ScaleAspectFill fills the whole view while keeping the aspect ratio, cropping whatever
        // overflows.
        VideoView.setUIViewContentMode(NodePlayerView.UIViewContentMode.ScaleAspectFill);
        mNodePlayer.setPlayerView(VideoView);
        mNodePlayer.setInputUrl(playStream);
        mNodePlayer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // With the weak reference cleared, a reply that lands later finds null and skips play().
        mMyHandler.mWeakReference.clear();
        // The player exists only once the reply has arrived; it is stopped before it is released.
        if (mNodePlayer != null) {
            mNodePlayer.stop();
            mNodePlayer.release();
        }
    }

    public static class MyHandler extends Handler {
        WeakReference<ShowVideoViewActivity> mWeakReference;

        public MyHandler(ShowVideoViewActivity activity) {
            mWeakReference = new WeakReference<ShowVideoViewActivity>(activity);
        }

        public void handleMessage(Message msg) {
            ShowVideoViewActivity mActivity = mWeakReference.get();
            // 20: live/liveRoom answered with the room, whose play stream is watched.
            if (mActivity != null && msg.what == 20) {
                // Expects obj to be a getLiveRoomBean whose data is not null.
                mActivity.play(((getLiveRoomBean) msg.obj).getData().getPlayStream());
            }
        }
    }
}
