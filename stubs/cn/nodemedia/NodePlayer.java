// Stand-in for the NodeMedia player (cn.nodemedia): a player with no media. start() reports connecting (1000) and
// connected (1001) to the delegate on the main thread; stop() ends playback; no frames are decoded.
package cn.nodemedia;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class NodePlayer {

    private static final int EVENT_CONNECTING = 1000;
    private static final int EVENT_CONNECTED = 1001;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private NodePlayerDelegate mDelegate;
    private NodePlayerView mPlayerView;
    private String mInputUrl;
    private int mBufferTime;
    private int mMaxBufferTime;
    private int mConnectWaitTimeout;
    private boolean mPlaying;

    public NodePlayer(Context context) {
    }

    public void setNodePlayerDelegate(NodePlayerDelegate delegate) {
        mDelegate = delegate;
    }

    public void setPlayerView(NodePlayerView view) {
        mPlayerView = view;
    }

    public void setInputUrl(String url) {
        mInputUrl = url;
    }

    /**
     * The buffer and timeout settings are only stored here and nothing reads them, while the real
     * NodeMedia player uses them for buffering and connecting.
     */
    public void setBufferTime(int ms) {
        mBufferTime = ms;
    }

    public void setMaxBufferTime(int ms) {
        mMaxBufferTime = ms;
    }

    public void setConnectWaitTimeout(int ms) {
        mConnectWaitTimeout = ms;
    }

    public void start() {
        if (mPlaying) {
            return;
        }
        mPlaying = true;
        event(EVENT_CONNECTING, "Connecting " + mInputUrl);
        event(EVENT_CONNECTED, "Connected " + mInputUrl);
    }

    public void stop() {
        mPlaying = false;
        mHandler.removeCallbacksAndMessages(null);
    }

    public void release() {
        stop();
        mDelegate = null;
        mPlayerView = null;
    }

    public void onSurfaceDestroyed() {
        mPlayerView = null;
    }

    private void event(final int code, final String msg) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mPlaying && mDelegate != null) {
                    mDelegate.onEventCallback(NodePlayer.this, code, msg);
                }
            }
        });
    }
}
