/*
 * Plays one live stream inside the fragment with a NodePlayer engine and turns the player's event
 * callbacks into on-screen feedback. onCreateView binds the views and creates the handler.
 * onViewCreated then builds and starts the player from the "stream_play_url" argument, and
 * onDestroyView stops and releases it before unbinding. Player events arrive through
 * onEventCallback and are wrapped in Messages for MyHandler. MyHandler reaches back into the
 * fragment's placeholder view and booleanNet helper to show or hide the placeholder and show
 * toasts.
 */
package com.peldevel.liveapplication.Activity.PlayFragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.nodemedia.NodePlayer;
import cn.nodemedia.NodePlayerDelegate;
import cn.nodemedia.NodePlayerView;

import com.peldevel.liveapplication.JavaBean.isShowDialog;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.ui.RxBus;
import com.peldevel.liveapplication.utils.ToastUtil;
import com.peldevel.liveapplication.utils.booleanNet;

import java.lang.ref.WeakReference;

/**
 * 内置视频播放器 Fragment
 */
public class VideoFragment extends Fragment implements NodePlayerDelegate {


    /**
     * Bound by ButterKnife in onCreateView; the player is given this view as its output in
     * settingVideo, so the binding must happen first.
     */
    @BindView(R.id.VideoView)
    NodePlayerView VideoView;
    /**
     * Overlay that MyHandler shows for events 1000 and 1003 and hides for 1001; it is checked for
     * null there because ButterKnife's unbind clears bound fields.
     */
    @BindView(R.id.placeholder)
    FrameLayout placeholder;
    /**
     * Kept from onCreateView so onDestroyView can release the view bindings.
     */
    Unbinder unbinder;
    /**
     * Created in onCreateView, before onViewCreated starts the player, so it already exists when
     * the first player event reaches onEventCallback. Its implicit no-argument Handler constructor
     * ties it to the looper of the creating thread, which for onCreateView is the main thread.
     */
    MyHandler handler;

    /*创建播放核心引擎*/
    private NodePlayer nodePlayer;
    /*是否有网络*/
    private boolean isNetFlag;



    /*弹窗 弹出 网络提示 重连 网络现实 提示*/
    private booleanNet mBooleanNet;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video, container, false);
        unbinder = ButterKnife.bind(this, view);
        handler = new MyHandler(this);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        settingVideo();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    /**
     * 设置视频流播放起来
     */
    private void settingVideo() {

        // Created before the player so that MyHandler can read network type and availability from
        // it whenever an event arrives.
        mBooleanNet = new booleanNet(getActivity());
        Bundle bundle = this.getArguments();//得到从Activity传来的数据
        // Without an arguments bundle the URL stays null and is still handed to setInputUrl as is.
        String stream_play_url = null;
        if (bundle != null) {
            stream_play_url = bundle.getString("stream_play_url");
        }
        // A new player is built each time the view is created and registered with this fragment as
        // its delegate before start(), so events begin flowing to onEventCallback at once.
        nodePlayer = new NodePlayer(getActivity());
        nodePlayer.setNodePlayerDelegate(this);
        VideoView.setUIViewContentMode(NodePlayerView.UIViewContentMode.ScaleAspectFill);
        nodePlayer.setPlayerView(VideoView);
        nodePlayer.setInputUrl(stream_play_url);
        nodePlayer.setBufferTime(1000);
        nodePlayer.setMaxBufferTime(1500);
        nodePlayer.setConnectWaitTimeout(3000);
        nodePlayer.start();
    }

    /**
     * Stops and releases the player before the views are unbound; the null check covers a view
     * torn down before settingVideo ran.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (nodePlayer != null) {
            nodePlayer.stop();
            nodePlayer.release();
        }
        unbinder.unbind();
    }


    /*网络状态监测回调*/
    @Override
    public void onEventCallback(NodePlayer nodePlayer, int i, String s) {
        // The event code travels in what and the player's text in obj, and MyHandler processes it
        // on the handler's thread rather than inside the callback.
        Message message = new Message();
        message.what = i;
        message.obj = s;
        handler.sendMessage(message);
    }

    /*网络消息回调*/
    public static class MyHandler extends Handler {

        /**
         * Weak so that a queued message does not keep a destroyed fragment alive; once it is
         * collected, handleMessage ignores the message.
         */
        WeakReference<VideoFragment> mWeakReference;

        public MyHandler(VideoFragment mFragment) {
            mWeakReference = new WeakReference<VideoFragment>(mFragment);
        }

        @Override
        public void handleMessage(Message msg) {
            VideoFragment mFragment = mWeakReference.get();
            if (mFragment != null) {
                switch (msg.what) {
                    // Code 1000 only reveals the placeholder.
                    case 1000:
                        if (mFragment.placeholder != null) {
                            mFragment.placeholder.setVisibility(View.VISIBLE);
                        }
                        break;
                    // Code 1001 acts only while the fragment is attached, because getString and
                    // getActivity need a host. It posts isShowDialog(true) on RxBus and toasts a
                    // mobile-data notice when the network type equals the R.string.mobile text, or
                    // a success notice otherwise. It then hides the placeholder.
                    case 1001:
                        if (mFragment.isAdded()) {
                            RxBus.getInstance().post(new isShowDialog(true));//恢复网络链接的后
                            if (mFragment.mBooleanNet.getNetType().equals(mFragment.getString(R.string.mobile))) {//判断是否是移动网络
                                new ToastUtil(mFragment.getActivity(), "当前正在使用移动数据");
                            } else {
                                new ToastUtil(mFragment.getActivity(), "直播连接成功");
                            }
                            if (mFragment.placeholder != null) {
                                mFragment.placeholder.setVisibility(View.GONE);
                            }
                        }
                        break;

                    // Code 1003 reveals the placeholder even when detached. If the fragment is
                    // still attached, it toasts a reconnecting notice when mBooleanNet.isNet() is
                    // true and a network-error notice otherwise. Any other code falls through the
                    // switch with no effect.
                    case 1003:
                        if (mFragment.placeholder != null) {
                            mFragment.placeholder.setVisibility(View.VISIBLE);
                        }
                        if (!mFragment.isAdded()) {
                            break;
                        }
                        if(mFragment.mBooleanNet.isNet()){
                            new ToastUtil(mFragment.getActivity(), "正在重连");
                        }else {
                            new ToastUtil(mFragment.getActivity(), "网络异常,请检查网络是否异常！");
                        }

                        break;
                }
            }
        }
    }
}
