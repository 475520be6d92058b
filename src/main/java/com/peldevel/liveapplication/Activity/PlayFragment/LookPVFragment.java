/*
 * Plays a live stream and overlays a head-to-head gift contest on it: a score bar, a countdown and
 * result badges. The stream URL and PK id arrive over RxBus, and a non-empty URL restarts the
 * NodePlayer. Player events are turned into Messages for MyHandler. The same handler is passed to
 * every NetworkRequest call, and it reads the replies as messages 39, 35 and 36. The resolution
 * event picks either the full-screen layout or the split PK layout. A PK time reply starts a main
 * countdown that polls gift counts, followed by a punishment countdown. setCalcelPKScreenSize
 * resets all PK state, and onDestroyView cancels the timers, releases the player, unsubscribes and
 * unbinds.
 */
package com.peldevel.liveapplication.Activity.PlayFragment;

import android.content.Context;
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

import cn.nodemedia.NodePlayer;
import cn.nodemedia.NodePlayerDelegate;
import cn.nodemedia.NodePlayerView;

import com.peldevel.liveapplication.GetDataBean.getLiveStatusBean;
import com.peldevel.liveapplication.GetDataBean.getPkGiftBean;
import com.peldevel.liveapplication.GetDataBean.getUserPKTime;
import com.peldevel.liveapplication.JavaBean.changeChatLayout;
import com.peldevel.liveapplication.JavaBean.isFinish;
import com.peldevel.liveapplication.JavaBean.isShowDialog;
import com.peldevel.liveapplication.JavaBean.rxShowPKHeadBean;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.Service.NetworkRequest;
import com.peldevel.liveapplication.ui.RxBus;
import com.peldevel.liveapplication.ui.setViewWH_magin;
import com.peldevel.liveapplication.utils.ChangeDateType;
import com.peldevel.liveapplication.utils.Config;
import com.peldevel.liveapplication.utils.ToastUtil;
import com.peldevel.liveapplication.utils.booleanNet;

import java.lang.ref.WeakReference;

import rx.Subscription;

/**
 * Implements NodePlayerDelegate so the player reports its events to onEventCallback.
 */
public class LookPVFragment extends Fragment implements NodePlayerDelegate {
    @BindView(R.id.VideoViewFrame)
    RelativeLayout VideoViewFrame;
    @BindView(R.id.pkFrame)
    FrameLayout pkFrame;
    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;
    @BindView(R.id.VideoView)
    NodePlayerView VideoView;
    @BindView(R.id.timeText)
    TextView timeText;
    @BindView(R.id.timeRela)
    RelativeLayout timeRela;
    @BindView(R.id.progress_bar_healthy)
    ProgressBar progressBarHealthy;
    @BindView(R.id.leftGiftText)
    TextView leftGiftText;
    @BindView(R.id.rightGiftText)
    TextView rightGiftText;
    @BindView(R.id.timeProgressFrame)
    FrameLayout timeProgressFrame;
    @BindView(R.id.pkResultCenter)
    ImageView pkResultCenter;
    @BindView(R.id.pkResultdraw)
    FrameLayout pkResultdraw;
    @BindView(R.id.pkResultLeft)
    ImageView pkResultLeft;
    @BindView(R.id.pkResultRight)
    ImageView pkResultRight;
    @BindView(R.id.pkResultRela)
    FrameLayout pkResultRela;
    /**
     * Returned by ButterKnife.bind in onCreateView. Unbinding in onDestroyView nulls every bound
     * view field, which is why handler cases and timer callbacks check views for null before
     * touching them.
     */
    Unbinder unbinder;
    private NetworkRequest mNetworkRequest;
    private CountDownTimer countDownTimer;
    private String PkId;
    /**
     * 0 while the main PK countdown runs and 1 once it has finished. A live-status reply of 21
     * fetches gift counts only when this is 1.
     */
    private int pkTimeBucket;
    /**
     * Timestamp of the newest gift-count reply applied so far, starting at 0. Replies with an
     * equal or older timestamp are skipped, so a slow response cannot overwrite newer scores.
     */
    private long GiftNumLong;
    /**
     * Real screen size in pixels, read once in onCreateView and used by every layout computation.
     */
    private int mScreenWidth = 0;
    private int mScreenHeight = 0;
    private setViewWH_magin msetViewWH_magin;
    private Subscription rxSbscription, rxSbscriptionCloseStream;
    private CountDownTimer punishCountDownTimer;//惩罚倒计时
    /**
     * Set when the main countdown ends. While it is true, setPkResult also shows the
     * draw/victory/defeat badges; setCalcelPKScreenSize clears it.
     */
    private boolean pkResultFlag;
    private booleanNet mBooleanNet;
    private boolean isNetFlag;
    private String roomId;
    /**
     * Copied from the latest changeChatLayout event. When it is 1, switching to the PK layout also
     * requests PK room info.
     */
    private int getIsChangeLayout;
    private NodePlayer mnodePlayer;
    /**
     * Last non-empty stream URL received over RxBus; settingVideo plays it.
     */
    private String streamUrl;
    /**
     * Created in onCreateView, so messages run on that thread's looper. Player events and network
     * replies both pass through it.
     */
    MyHandler handler;


    /**
     * The event code becomes msg.what and the text becomes msg.obj. handleMessage can then switch
     * on player codes and network reply codes in one place, on the handler's thread rather than
     * the caller's.
     */
    @Override
    public void onEventCallback(NodePlayer nodePlayer, int event, String msg) {
        Message message = new Message();
        message.what = event;
        message.obj = msg;
        handler.sendMessage(message);
    }


    /**
     * Static, holding only a WeakReference, so queued messages and pending replies do not keep the
     * fragment alive. Once the fragment is collected, every message is dropped.
     */
    public static class MyHandler extends Handler {

        WeakReference<LookPVFragment> mWeakReference;

        public MyHandler(LookPVFragment activity) {
            mWeakReference = new WeakReference<LookPVFragment>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            final LookPVFragment activity = mWeakReference.get();
            if (activity != null) {
                switch (msg.what) {
                    //播放器事件 1000
                    case 1000:
                        if (activity.fragmentContainer != null) {
                            activity.fragmentContainer.setVisibility(View.VISIBLE);
                        }
                        break;
                    //播放器事件 1001：隐藏加载层并查询直播状态
                    case 1001:
                        if (activity.fragmentContainer != null) {
                            activity.fragmentContainer.setVisibility(View.GONE);
                        }
                        RxBus.getInstance().post(new isShowDialog(true));
                        if (activity.mBooleanNet.getNetType().equals(activity.getString(R.string.mobile))) {
                            new ToastUtil(activity.getActivity(), "当前正在使用移动数据");
                        }
                        // Asks for the room's live status. The reply comes back to this handler as
                        // message 39, which either resets the PK layout or refreshes gift counts.
                        activity.mNetworkRequest.liveStatus(activity.roomId, activity.PkId, activity.handler);
                        break;
                    //播放器事件 1003：重连
                    case 1003:
                        // Once the fragment is detached, getActivity() returns null and the toasts
                        // below could not be shown, so the event is dropped.
                        if (!activity.isAdded()) {
                            break;
                        }
                        if (activity.mBooleanNet.isNet()) {
                            new ToastUtil(activity.getActivity(), "正在重连");
                        } else {
                            new ToastUtil(activity.getActivity(), "网络异常,请检查网络是否异常！");
                        }
                        if (activity.fragmentContainer != null) {
                            activity.fragmentContainer.setVisibility(View.VISIBLE);
                        }
                        break;
                    //播放器事件 1104：视频流分辨率，格式为 宽x高
                    case 1104:
                        // The text has the form WIDTHxHEIGHT, and index 1 after splitting on "x"
                        // is the height ("720x1280" gives "1280"). A height equal to
                        // Config.DEFAULT_RESOLUTION[3][0] selects the full-screen layout and
                        // resets the PK UI. Any other height selects the split PK layout.
                        if (msg.obj.toString().split("x")[1].equals(Config.DEFAULT_RESOLUTION[3][0] + "")) {
                            activity.setCalcelPKAllScreenSize();
                            activity.setCalcelPKScreenSize();
                        } else {
                            activity.setPKScreenSize();
                        }
                        break;
                    //直播状态查询结果
                    case 39:
                        getLiveStatusBean resultlive = (getLiveStatusBean) msg.obj;
                        // Status arrives as a float and is rounded before the switch. Codes other
                        // than 10, 11, 20 and 21 are ignored; 10 closes the hosting activity.
                        float status = resultlive.getData().getStatus();
                        switch (Math.round(status)) {
                            case 10:
                                new ToastUtil(activity.getActivity(), "直播间已关闭");
                                activity.getActivity().finish();
                                break;
                            case 11:
                                new ToastUtil(activity.getActivity(), "直播连接成功");
                                activity.setCalcelPKScreenSize();
                                break;

                            case 20:
                                activity.setCalcelPKScreenSize();
                                break;
                            case 21:
                                // In the punishment phase (pkTimeBucket 1), a status of 21 fetches
                                // gift counts. During the main countdown the countdown's own
                                // polling does that.
                                if (activity.pkTimeBucket == 1) {

                                    activity.mNetworkRequest.pkGiftNum(activity.PkId, System.currentTimeMillis(), activity.handler);
                                }
                                break;
                        }
                        break;

                    //PK礼物数结果
                    case 35:
                        getPkGiftBean resultPKGift = (getPkGiftBean) msg.obj;
                        // Stale-reply filter: the scores are applied only when this timestamp is
                        // newer than the last one used.
                        if (resultPKGift.getData().getTimestamp() > activity.GiftNumLong) {
                            activity.GiftNumLong = (long) resultPKGift.getData().getTimestamp();
                            // Only entries 0 and 1 of the gift list are read, and whichever
                            // belongs to this room goes on the left. For example, if entry 1 is
                            // this room with 12 gifts and entry 0 has 5, setPkResult gets left 12
                            // and right 5. Counts are cast to int.
                            if (resultPKGift.getData().getGift().get(0).getRoomId().equals(activity.roomId)) {
                                activity.setPkResult(resultPKGift.getData().getGift().get(0).getGiftNumW(), (int) resultPKGift.getData().getGift().get(0).getGiftNum(), resultPKGift.getData().getGift().get(1).getGiftNumW(), (int) resultPKGift.getData().getGift().get(1).getGiftNum());

                            } else {
                                activity.setPkResult(resultPKGift.getData().getGift().get(1).getGiftNumW(), (int) resultPKGift.getData().getGift().get(1).getGiftNum(), resultPKGift.getData().getGift().get(0).getGiftNumW(), (int) resultPKGift.getData().getGift().get(0).getGiftNum());

                            }
                        }
                        break;

                    //PK时间结果
                    case 36:
                        getUserPKTime resultPKTime = (getUserPKTime) msg.obj;
                        // Views are null after unbind, so a late reply is dropped before any timer
                        // starts.
                        if (activity.pkFrame == null) {
                            break;
                        }
                        activity.pkFrame.setVisibility(View.VISIBLE);
                        //通知显示对手信息
                        if (activity.mnodePlayer != null) {
                            rxShowPKHeadBean mrxShowPKHeadBean=new rxShowPKHeadBean();
                            mrxShowPKHeadBean.setShow(true);
                            mrxShowPKHeadBean.setOpponentAvatarUrl(resultPKTime.getData().getOpponentAvatarUrl());
                            mrxShowPKHeadBean.setOpponentNickName(resultPKTime.getData().getOpponentNickName());
                            mrxShowPKHeadBean.setOpponentUserId(resultPKTime.getData().getOpponentUserId());
                            RxBus.getInstance().post(mrxShowPKHeadBean);
                        }
                        final long punishTime, countDownLongTime;
                        // The remaining time is split into a contest part and a punishment part.
                        // With distance 300 and punishment 60, the countdown is 240 s and the
                        // punishment is 60 s. With distance 40 and punishment 60, temp is
                        // negative, so the countdown is 0 and the punishment lasts the remaining
                        // 40 s.
                        long temp = resultPKTime.getData().getDistanceTime() - resultPKTime.getData().getPunishmentTime();
                        if (temp > 0) {
                            countDownLongTime = (resultPKTime.getData().getDistanceTime() - resultPKTime.getData().getPunishmentTime());
                            punishTime = resultPKTime.getData().getPunishmentTime();
                        } else {
                            countDownLongTime = 0;
                            punishTime = resultPKTime.getData().getDistanceTime();
                        }
                        // Returns to the main phase. Old timers are cancelled so two countdowns
                        // never write timeText or poll at the same time after a repeated reply.
                        activity.pkTimeBucket = 0;
                        if (activity.countDownTimer != null) {
                            activity.countDownTimer.cancel();
                        }
                        if (activity.punishCountDownTimer != null) {
                            activity.punishCountDownTimer.cancel();
                        }
                        // Ticks once a second for countDownLongTime seconds. A length of 0 makes
                        // CountDownTimer call onFinish straight away, going directly to the
                        // punishment phase.
                        activity.countDownTimer = new CountDownTimer(countDownLongTime * 1000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                if (activity.timeText != null) {
                                    // The label shows one second less than the time CountDownTimer
                                    // reports as remaining.
                                    activity.timeText.setText("倒计时" + new ChangeDateType().timeParse(millisUntilFinished - 1000));

                                    //3秒获取一次数据
                                    if ((millisUntilFinished / 1000) % 3 == 0) {
                                        activity.mNetworkRequest.pkGiftNum(activity.PkId, System.currentTimeMillis(), activity.handler);
                                    }
                                }
                            }

                            @Override
                            public void onFinish() {
                                //倒计时结束后需要显示结果
                                activity.pkResultFlag = true;
                                // Marks the punishment phase and fetches counts at once. Because
                                // pkResultFlag is now set, that reply's setPkResult shows the
                                // result badges.
                                activity.pkTimeBucket = 1;
                                activity.mNetworkRequest.pkGiftNum(activity.PkId, System.currentTimeMillis(), activity.handler);
                                // The punishment countdown only updates the label; its finish does
                                // nothing.
                                activity.punishCountDownTimer = new CountDownTimer(punishTime * 1000, 1000) {
                                    @Override
                                    public void onTick(long millisUntilFinished) {
                                        if (activity.timeText != null) {
                                            activity.timeText.setText("惩罚" + new ChangeDateType().timeParse(millisUntilFinished - 1000));
                                        }
                                    }

                                    @Override
                                    public void onFinish() {

                                    }
                                };
                                activity.punishCountDownTimer.start();
                            }

                        };
                        activity.countDownTimer.start();
                        break;
                }
            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        //获取手机分辨率
        WindowManager windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        // getRealMetrics needs API 17 and reports the full display size, including system bars.
        if (Build.VERSION.SDK_INT >= 17) {
            windowManager.getDefaultDisplay().getRealMetrics(metrics);
        }
        mScreenWidth = metrics.widthPixels;
        mScreenHeight = metrics.heightPixels;
        View rootView = inflater.inflate(R.layout.fragment_look_p_v, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        // Order matters: the handler, network helper and layout helper must exist before
        // getRxBusData subscribes. An incoming event can start the player, whose events then use
        // all three.
        handler = new MyHandler(this);
        mBooleanNet = new booleanNet(getActivity());
        mNetworkRequest = new NetworkRequest(getActivity());
        msetViewWH_magin = new setViewWH_magin();
        //订阅RxBus传递的数据
        getRxBusData();
        return rootView;
    }

    private void settingVideo() {
        // Room id comes from the fragment arguments; without arguments the previous value stays.
        Bundle bundle = getArguments();
        if (bundle != null) {
            roomId = bundle.getString("roomId");
        }
        // An existing player is stopped and released before being replaced. Only one player then
        // renders into VideoView and reports events.
        if (null != mnodePlayer) {
            mnodePlayer.stop();
            mnodePlayer.release();
        }
        mnodePlayer = new NodePlayer(getActivity());
        mnodePlayer.setNodePlayerDelegate(this);
        VideoView.setUIViewContentMode(NodePlayerView.UIViewContentMode.ScaleAspectFill);
        mnodePlayer.setPlayerView(VideoView);
        mnodePlayer.setInputUrl(streamUrl);
        // Buffer and connect-timeout limits are set before start(), which begins connecting to
        // streamUrl. Progress comes back through onEventCallback.
        mnodePlayer.setMaxBufferTime(1500);
        mnodePlayer.setConnectWaitTimeout(3000);
        mnodePlayer.start();
    }

    /**
     * Shows both counts and a bar whose filled part is the left side's share of the total. In the
     * result phase it also shows badges. Every view is checked because replies can arrive after
     * unbind.
     */
    public void setPkResult(String GiftLeftText, int GiftLeftNum, String GiftRightText, int GiftRightNum) {
        if (leftGiftText != null && rightGiftText != null && progressBarHealthy != null && pkResultdraw != null && pkResultRela != null && pkResultLeft != null && pkResultRight != null) {
            leftGiftText.setText(GiftLeftNum + "");
            rightGiftText.setText(GiftRightNum + "");
            // Two zeros would give a max of 0, so the bar shows an even 50 of 100. Otherwise 30
            // against 10 gives max 40 and progress 30, three quarters filled.
            if (GiftLeftNum == 0 && GiftRightNum == 0) {
                progressBarHealthy.setMax(100);
                progressBarHealthy.setProgress(50);
            } else {
                progressBarHealthy.setMax(GiftLeftNum + GiftRightNum);
                progressBarHealthy.setProgress(GiftLeftNum);
            }
            if (pkResultFlag) {
                pkResultdraw.setVisibility(View.VISIBLE);
                // Left (this room) is compared with right: equal gives draw, greater gives
                // victory, anything else gives defeat.
                if (GiftLeftNum == GiftRightNum) {
                    pkResultCenter.setImageResource(R.mipmap.pkdraw);
                } else if (GiftLeftNum > GiftRightNum) {
                    pkResultCenter.setImageResource(R.mipmap.pkvictory);
                } else {
                    pkResultCenter.setImageResource(R.mipmap.pkdefeat);
                }

                // After one second the centre badge is replaced by one badge per side. The views
                // are checked again because the fragment may have been unbound during the wait.
                CountDownTimer mCountDownTimer = new CountDownTimer(1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        if (pkResultdraw != null && pkResultRela != null && pkResultLeft != null && pkResultRight != null) {
                            pkResultdraw.setVisibility(View.GONE);
                            pkResultRela.setVisibility(View.VISIBLE);
                            if (GiftLeftNum == GiftRightNum) {
                                pkResultLeft.setImageResource(R.mipmap.pkdraw);
                                pkResultRight.setImageResource(R.mipmap.pkdraw);
                            } else if (GiftLeftNum > GiftRightNum) {
                                pkResultLeft.setImageResource(R.mipmap.pkvictory);
                                pkResultRight.setImageResource(R.mipmap.pkdefeat);
                            } else {
                                pkResultLeft.setImageResource(R.mipmap.pkdefeat);
                                pkResultRight.setImageResource(R.mipmap.pkvictory);
                            }
                        }
                    }
                };

                mCountDownTimer.start();
            }
        }

    }

    //接收pk详情、pkID和视频流
    public void getRxBusData() {
        rxSbscription = RxBus.getInstance()
                .toObserverable(changeChatLayout.class)
                .subscribe(mChangeChatLayout -> {
                    // An empty URL keeps the current player; any other value restarts playback
                    // through settingVideo.
                    if (!mChangeChatLayout.getStreamUrl().equals("")) {
                        streamUrl = mChangeChatLayout.getStreamUrl();
                        settingVideo();
                    }
                    // The PK id is taken from every event and turned into text by concatenation.
                    PkId = mChangeChatLayout.getPkId() + "";
                    getIsChangeLayout = mChangeChatLayout.getIsChangeLayout();
                });

        rxSbscriptionCloseStream = RxBus.getInstance()
                .toObserverable(isFinish.class)
                .subscribe(mIsFinish -> {
                    // Only stops playback; release happens in onDestroyView.
                    if (mIsFinish.isFlag()) {
                        if (null != mnodePlayer) {
                            mnodePlayer.stop();
                        }
                    }
                });
    }

    /**
     * The video fills the screen and the frame's margins are cleared. post() defers the margins
     * until the frame has been laid out.
     */
    private void setCalcelPKAllScreenSize() {
        msetViewWH_magin.setScreenWidthScreenHeightPoint(VideoView, mScreenWidth, mScreenHeight);
        VideoViewFrame.post(() -> {
            msetViewWH_magin.setRelativeLayoutWHMagin(VideoViewFrame, 0, 0, 0, 0);
        });
    }

    /**
     * The video gets full width and 0.84 of the width as height, pushed down by 12% of the screen
     * height. On 1080x1920 that is 907 px tall with a 230 px top offset. The centre result sits at
     * 453, half the video height.
     */
    private void setPKScreenSize() {
        msetViewWH_magin.setScreenWidthScreenHeightPoint(VideoView, mScreenWidth, (int) (mScreenWidth * 0.84));
        VideoViewFrame.post(() -> {
            msetViewWH_magin.setRelativeLayoutWHMagin(VideoViewFrame, 0, (int) (mScreenHeight * 0.12), 0, 0);
        });
        timeProgressFrame.post(() -> {
            // Puts the bottom of the timer strip at the video's bottom edge: for a 60 px timeRela,
            // 907 - 60 + 230 = 1077. getViewHeight is read inside post so the measured height is
            // available.
            msetViewWH_magin.setFrameLayoutWHMagin(timeProgressFrame, 0, (int) (mScreenWidth * 0.84) - msetViewWH_magin.getViewHeight(timeRela) + (int) (mScreenHeight * 0.12), 0, 0);
        });
        pkResultRela.post(() -> {
            msetViewWH_magin.setFrameLayoutWHMagin(pkResultRela, 0, (int) (mScreenWidth * 0.84) - msetViewWH_magin.getViewHeight(pkResultRela) + (int) (mScreenHeight * 0.12), 0, 0);
        });
        pkResultdraw.post(() -> {
            msetViewWH_magin.setFrameLayoutWHMagin(pkResultdraw, 0, (int) (mScreenWidth * 0.84) / 2, 0, 0);
        });
        // Only when the last changeChatLayout event asked for it does the PK layout also fetch PK
        // room info.
        if (getIsChangeLayout == 1) {
            mNetworkRequest.pkRoomInfo(roomId, PkId, handler);
        }
    }

    /**
     * Returns the PK UI to its neutral state. It clears PkId, tells subscribers to hide the
     * opponent header, stops both countdowns, and sets the scores to 0 with the bar at 50 of 100.
     */
    private void setCalcelPKScreenSize() {
        PkId = "";
        rxShowPKHeadBean mrxShowPKHeadBean=new rxShowPKHeadBean();
        mrxShowPKHeadBean.setShow(false);
        RxBus.getInstance().post(mrxShowPKHeadBean);
        pkResultFlag = false;
        if (pkResultdraw != null) {
            pkResultdraw.setVisibility(View.GONE);
        }
        if (pkResultRela != null) {
            // INVISIBLE rather than GONE, so pkResultRela keeps the height that setPKScreenSize
            // measures to place it.
            pkResultRela.setVisibility(View.INVISIBLE);
        }
        if (pkFrame != null) {
            pkFrame.setVisibility(View.GONE);
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (punishCountDownTimer != null) {
            punishCountDownTimer.cancel();
        }
        if (leftGiftText != null) {
            leftGiftText.setText("0");
        }
        if (rightGiftText != null) {
            rightGiftText.setText("0");
        }
        if (progressBarHealthy != null) {
            progressBarHealthy.setMax(100);
        }
        if (progressBarHealthy != null) {
            progressBarHealthy.setProgress(50);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Timers are cancelled first so they stop polling and writing the label. The player is
        // stopped, released and told its surface is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (punishCountDownTimer != null) {
            punishCountDownTimer.cancel();
        }
        //释放播放器
        if (null != mnodePlayer) {
            mnodePlayer.stop();
            mnodePlayer.release();
            mnodePlayer.onSurfaceDestroyed();
        }
        // Unsubscribing stops RxBus events from restarting a player or touching views after
        // unbind.
        rxSbscription.unsubscribe();
        rxSbscriptionCloseStream.unsubscribe();
        unbinder.unbind();
    }
}
