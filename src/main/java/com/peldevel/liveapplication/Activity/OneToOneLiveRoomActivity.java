/*
 * Runs a one-to-one voice and video call room. On creation it plays a ringing sound, asks the
 * server to start the meeting named by the intent's meetingId, and builds the RTC engine with its
 * local microphone and camera tracks, the gift display and the report, wallet and payment pop-ups.
 * The server's start reply arrives in MyHandler as message 63, and setInit then joins the IM chat
 * room and the RTC room; reaching CONNECTED publishes the local tracks. The first remote join
 * stops the ringing, starts the call timer and schedules a 30-second check that ends the meeting
 * once the engine reports one user or fewer. Network replies, IM events, payment results and timer
 * ticks reach the activity as messages on MyHandler, dispatched by msg.what on the main thread.
 * Ending the call by hang-up, remote leave, kick, IM action 2 or a failed check cancels the timer
 * and asks the server to complete the meeting.
 */
package com.peldevel.liveapplication.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.opensource.svgaplayer.SVGAImageView;
import com.peldevel.liveapplication.GetDataBean.getImGiftMessage;
import com.peldevel.liveapplication.GetDataBean.getJubaoListBean;
import com.peldevel.liveapplication.GetDataBean.getPayTypeBean;
import com.peldevel.liveapplication.GetDataBean.getStartOneToOneBean;
import com.peldevel.liveapplication.GetDataBean.getUploadBean;
import com.peldevel.liveapplication.GetDataBean.getWalletBean;
import com.peldevel.liveapplication.GetDataBean.onetooneIMNoBananaBean;
import com.peldevel.liveapplication.JavaBean.PayResult;
import com.peldevel.liveapplication.JavaBean.RmbSelectBean;
import com.peldevel.liveapplication.JavaBean.RoomUserList;
import com.peldevel.liveapplication.JavaBean.chatColorBean;
import com.peldevel.liveapplication.JavaBean.jubaoBean;
import com.peldevel.liveapplication.JavaBean.meetingIdBean;
import com.peldevel.liveapplication.JavaBean.updateBeibaoBean;
import com.peldevel.liveapplication.MyApplication.MyApplication;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.Service.Advertising.advertising;
import com.peldevel.liveapplication.Service.NetworkRequest;
import com.peldevel.liveapplication.ui.MergeLayoutConfigView;
import com.peldevel.liveapplication.ui.MyPopWindow;
import com.peldevel.liveapplication.ui.RxBus;
import com.peldevel.liveapplication.ui.UserTrackView;
import com.peldevel.liveapplication.ui.UserTrackViewFullScreen;
import com.peldevel.liveapplication.ui.setViewWH_magin;
import com.peldevel.liveapplication.utils.CameraUtils;
import com.peldevel.liveapplication.utils.Config;
import com.peldevel.liveapplication.utils.CustomBaseDialog;
import com.peldevel.liveapplication.utils.ImGetInstance;
import com.peldevel.liveapplication.utils.OneToOneTrackWindowMgr;
import com.peldevel.liveapplication.utils.ScaleUtils;
import com.peldevel.liveapplication.utils.SvgaUtils;
import com.peldevel.liveapplication.utils.ToastUtil;
import com.peldevel.liveapplication.utils.booleanNet;
import com.peldevel.liveapplication.utils.playSoundMP3;
import com.peldevel.liveapplication.utils.setChenjin;
import com.peldevel.liveapplication.utils.setGiftViewPager;
import com.peldevel.liveapplication.widget.ControlFragment;
import com.qiniu.droid.rtc.QNBeautySetting;
import com.qiniu.droid.rtc.QNCameraSwitchResultCallback;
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
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.config.ISListConfig;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.lanbenex.giftlibrary.GiftControl;
import org.lanbenex.giftlibrary.widget.CustormAnim;
import org.lanbenex.giftlibrary.widget.GiftModel;

import rx.Subscription;

/**
 * 一对一语音视频的房间类
 */
public class OneToOneLiveRoomActivity extends BaseActivity implements QNRTCEngineEventListener,
        ControlFragment.OnCallEvents {

    /**
     * Created in initQNRTCEngine and used for capture, joining, publishing and muting; onDestroy
     * destroys it and sets it to null, which is why several callbacks check it for null first.
     */
    private QNRTCEngine mEngine; //engine对象

    /**
     * Holds the audio track first and the camera track second, as built by initLocalTrackInfoList;
     * the whole list is published each time the room reaches CONNECTED.
     */
    private List<QNTrackInfo> mLocalTrackList; //本地的TrackInfoList
    /**
     * Wraps only trackWindowA; the window manager receives this list, and onDestroy disposes every
     * view in it before clearing it.
     */
    private List<UserTrackView> mTrackWindowsList;
    /**
     * A copy of mLocalTrackList without mLocalScreenTrack, given to the window manager for the
     * local user once setInit knows the user id.
     */
    private List<QNTrackInfo> localTrackListExcludeScreenTrack;
    private OneToOneTrackWindowMgr mTrackWindowMgr;
    /**
     * Found by the same view id that ButterKnife binds to trackWindowFullScreen; used for
     * camera-switch flags and disposed in onDestroy.
     */
    private UserTrackViewFullScreen mTrackWindowFullScreen;
    private MergeLayoutConfigView mMergeLayoutConfigView;

    /**
     * The last forward job handed to the engine by setCreateForwardMergeJob; onDestroy stops it
     * only when it has a job id.
     */
    private QNForwardJob mForwardJob;

    private boolean mBeautyEnabled = false;
    /**
     * Passed directly to setMuted on the camera track, so true means the camera is muted;
     * onToggleVideo flips it and onLocalPublished reapplies it.
     */
    private boolean mVideoEnabled = false;
    /**
     * Passed directly to setMuted on the audio track, so true means the microphone is muted;
     * flipped by onToggleMic and only read by onToggleSpeaker.
     */
    private boolean mSpeakerEnabled = false;
    /**
     * Tracks closeUserImg's visibility: true shows the image, false hides it;
     * onToggleColseUsrVideo flips it.
     */
    private boolean mCloseUserEnabled = true;
    /**
     * Set on the first remote join and never reset; it decides whether hanging up logs the
     * waiting-exit event and whether message 65 opens the close screen.
     */
    private boolean mIsJoin = false;

    private QNTrackInfo mLocalAudioTrack;
    private QNTrackInfo mLocalVideoTrack;
    /**
     * When non-null it is muted and unmuted together with the camera track, and it is removed from
     * every track list given to the window manager.
     */
    private QNTrackInfo mLocalScreenTrack;

    /**
     * Filled in setInit from the start-meeting reply; onError reuses the same token to join the
     * room again.
     */
    private String mRoomToken;
    private String mRoomId;
    private String mUserId;
    /**
     * Sent with mRoomId to the merge layout view, which builds the forward job after the local
     * tracks are published.
     */
    private String PushStream;

    /**
     * Index of the selected recharge option. WalletMoneyAdapter writes it on a tap and setPayClick
     * reads it to preselect that option the next time the wallet opens; it starts at 0, so the
     * first option is preselected.
     */
    int myPosition;

    // 转推任务序号
    private int mSerialNum = 0;

    /**
     * Real screen size in pixels from onCreate; used to place the gift area and passed to the
     * track window manager.
     */
    private int mScreenWidth = 0;
    private int mScreenHeight = 0;
    private String userId;
    /**
     * The server's meeting id, turned into a decimal string in setInit; used to complete the
     * meeting, to report, to send gifts and to match RxBus events.
     */
    private String meetingId;
    private int videoWidth;
    private int videoHeight;
    /**
     * IM chat room joined in setInit, the target of outgoing chat messages, and quit in onDestroy.
     */
    private String ChatRoomId;//房间号
    /**
     * Call length from the server, handed to the control fragment when the remote user joins.
     */
    private int meetingDurationTime;
    SharedPreferences preferences;
    DisplayMetrics outMetrics;
    private RoomUserList mRoomUserList;
    @BindView(R.id.control_fragment_container)
    FrameLayout controlFragmentContainer;
    @BindView(R.id.track_window_full_screen)
    UserTrackViewFullScreen trackWindowFullScreen;
    @BindView(R.id.track_window_a)
    UserTrackView trackWindowA;
    @BindView(R.id.svgaImg)
    SVGAImageView svgaImg;
    @BindView(R.id.giftRela)
    RelativeLayout giftRela;
    @BindView(R.id.closeUserImg)
    ImageView closeUserImg;
    @BindView(R.id.ll_gift_parent)
    LinearLayout llGiftParent;
    private GiftControl giftControl;
    private GiftModel giftModel;
    private ControlFragment mControlFragment;
    private NetworkRequest mNetworkRequest;
    /**
     * Recharge options rebuilt by setPayClick on each wallet reply. It is shared with
     * WalletMoneyAdapter, which reads the rows by position and rewrites their selection flags.
     */
    List<RmbSelectBean> mWalletList;
    /**
     * Created on the main thread in onCreate, so its messages, including those sent from the timer
     * thread and the payment thread, are handled on the main thread.
     */
    private MyHandler mMyHandler;
    private SvgaUtils svgaUtils;
    private playSoundMP3 mplaySoundMP3;
    /**
     * Created together with task by setTimer on the first remote join and cancelled by
     * setCancleTime; it is never set back to null, so a cancelled timer is not recreated.
     */
    private Timer timer;
    private MyPopWindow myJubaoPopWindow;//举报
    private int userType;
    private MyPopWindow myPayPopWindow;//钱包
    private MyPopWindow mySelectPayPopWindow;//选择支付方式
    /**
     * Report state: reason and cateId come from the report window, listPicData is the local path
     * of a chosen image, and picId is the upload id from message 27; message 26 clears the picture
     * fields whenever the window is rebuilt.
     */
    private String reason;//举报内容
    private String cateId;
    private String picId;
    private String listPicData;
    TimerTask task;
    /**
     * Meeting id taken from the launching intent; it starts the meeting and is passed on to the
     * close screen, unlike meetingId, which comes from the server reply.
     */
    String mEetingId;
    private CustomBaseDialog mOneToOneTishiCustomBaseDialog;
    private ImGetInstance mImGetInstance;
    private int isSendGiftOrRecharge;
    @BindView(R.id.frameLayout)
    RelativeLayout frameLayout;
    /**
     * Created in setInit, before any remote join can schedule the 30-second check that reads it in
     * message 991.
     */
    private booleanNet mBooleanNet;//网络检测
    private Intent mIntent;
    /**
     * RxBus subscription made by getRxBusData and released at the end of onDestroy.
     */
    private Subscription rxSbscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager wmManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        //保持屏幕常亮，禁止截屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        //获取屏幕宽高信息
        outMetrics = new DisplayMetrics();
        // getRealMetrics includes the system bar areas and exists from API 17; below that,
        // outMetrics keeps its initial zero values.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            wmManager.getDefaultDisplay().getRealMetrics(outMetrics);
        }
        mScreenWidth = outMetrics.widthPixels;
        mScreenHeight = outMetrics.heightPixels;

        setContentView(R.layout.activity_one_to_one_live_room);
        // Must follow setContentView so that the @BindView fields point at the inflated views
        // before any of them is used below.
        ButterKnife.bind(this);
        new setChenjin().fullScreen(this);
        mMyHandler = new MyHandler(this);
        mNetworkRequest = new NetworkRequest(this);
        mImGetInstance = new ImGetInstance();
        // The ringing sound plays until onRemoteUserJoined or onDestroy calls stopSound.
        mplaySoundMP3 = new playSoundMP3(this, "sound.wav");

        //播放声音
        mplaySoundMP3.playSound();
        mplaySoundMP3.startSound();

        mIntent = getIntent();
        mEetingId = mIntent.getStringExtra("meetingId");
        // The reply is handled later as message 63, which calls setInit; the engine, tracks and
        // windows built below are what setInit relies on.
        mNetworkRequest.startMeeting(mEetingId, mMyHandler);

        svgaUtils = new SvgaUtils(this, svgaImg);
        svgaUtils.initAnimator();

        giftControl = new GiftControl(MyApplication.getInstance().getmContext());
        // Posted so it runs after layout; the last value passed is half the screen height, e.g.
        // 960 px on a screen 1920 px high.
        llGiftParent.post(() -> new setViewWH_magin().setRelativeLayoutWHMagin(giftRela, 0, 0, 0, (int) (mScreenHeight * 0.5)));

        // Message 1 later feeds incoming gifts into this control through loadGift.
        giftControl.setGiftLayout(llGiftParent, 2)
                .setHideMode(false)
                .setCustormAnim(new CustormAnim());

        mControlFragment = new ControlFragment();
        mControlFragment.setFuRenderer(MyApplication.getInstance().getFuRenderer());
        // The intent extras, including meetingId, become the fragment's arguments.
        mControlFragment.setArguments(mIntent.getExtras());
        // commitAllowingStateLoss does not throw if the activity's state is already saved; from
        // here on the handler and the callbacks reach the fragment through mControlFragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.control_fragment_container, mControlFragment).commitAllowingStateLoss();

        //创建 QNRTCEngine，事件回调为 QNRTCEngineEventListener
        initQNRTCEngine();
        //创建本地麦克风和摄像头 Track
        initLocalTrackInfoList();
        //初始化合流配置
        initMergeLayoutConfig();
        //初始化视频渲染控件
        mTrackWindowFullScreen = findViewById(R.id.track_window_full_screen);
        trackWindowFullScreen.setFuRenderer(MyApplication.getInstance().getFuRenderer());
        // The list holds a single small window; the window manager built next gets it together
        // with the full-screen view, the engine and closeUserImg.
        mTrackWindowsList = new LinkedList<>(Arrays.asList(trackWindowA));
        //创建trackWindows 渲染控件管理类 视频渲染界面实现类
        mTrackWindowMgr = new OneToOneTrackWindowMgr(mUserId, mScreenWidth,
                mScreenHeight, outMetrics.density, mEngine, trackWindowFullScreen, mTrackWindowsList, closeUserImg);
        //获取 LocalTrackList 集合
        localTrackListExcludeScreenTrack = new ArrayList<>(mLocalTrackList);
        //删除 trackInfo 集合中屏幕共享的 Track
        localTrackListExcludeScreenTrack.remove(mLocalScreenTrack);
        //设置 上层设置回调到 TrackWindow 中 设置给那个 VideoView 显示
        mEngine.setCaptureVideoCallBack(trackWindowFullScreen);

        //提示框
        mOneToOneTishiCustomBaseDialog = new CustomBaseDialog(this,
                R.layout.one_button_basedialog,
                new ScaleUtils().px2dp(this, 280), ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置举报框
        myJubaoPopWindow = new MyPopWindow(frameLayout, this,
                R.layout.peopleo_jubao_layout);
        // Each pop-up gets full alpha and 0 for setPopupWindow; the wallet and payment-method
        // windows below are set up the same way.
        myJubaoPopWindow.setAlpha(1f);
        myJubaoPopWindow.setPopupWindow(0f);


        //设置钱包框
        myPayPopWindow = new MyPopWindow(frameLayout, this,
                R.layout.windows_pay_wallet);
        myPayPopWindow.setAlpha(1f);
        myPayPopWindow.setPopupWindow(0f);

        //设置支付方式选择框
        mySelectPayPopWindow = new MyPopWindow(frameLayout, this,
                R.layout.windows_select_pay_wallet);
        mySelectPayPopWindow.setAlpha(1f);
        mySelectPayPopWindow.setPopupWindow(0f);

        // The reply is message 152, which shows or hides the aliPay and winxinPay buttons in the
        // payment-method window.
        mNetworkRequest.appPayTypeConfig(mMyHandler);
        // The subscriber closes this room when another part of the app posts a meetingIdBean
        // carrying this meeting's id.
        getRxBusData();
    }

    /**
     * Dispatches every reply and event by msg.what on the main thread. It holds the activity only
     * weakly, so a message that arrives after the activity is collected finds null and is dropped.
     */
    public static class MyHandler extends Handler {
        //创建 弱引用对象 防止内存泄露
        WeakReference<OneToOneLiveRoomActivity> mWeakReference;

        public MyHandler(OneToOneLiveRoomActivity mActivity) {
            this.mWeakReference = new WeakReference<OneToOneLiveRoomActivity>(mActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            OneToOneLiveRoomActivity mActivity = mWeakReference.get();
            if (mActivity != null) {
                switch (msg.what) {
                    case 0://聊天消息
                        if (mActivity != null) {
                            Log.e("isShow", "onSuccess:1 " + msg.obj);
                            mActivity.mControlFragment.setMessageText((chatColorBean) msg.obj);
                        }
                        break;
                    case 1://礼物
                        if (mActivity != null) {
                            // showType 1 marks a big gift, which also plays the SVGA animation
                            // from playUrl. Every gift is queued as a one-count banner and echoed
                            // in the chat list as chatType 3.
                            getImGiftMessage.MsgBodyBean mgetImGiftMessage = (getImGiftMessage.MsgBodyBean) msg.obj;
                            mActivity.giftModel = new GiftModel();
                            if (mgetImGiftMessage.getShowType() == 1) {
                                mActivity.svgaUtils.startAnimator(mgetImGiftMessage.getPlayUrl());
                                mActivity.giftModel.setBigGift(true);
                            } else {
                                mActivity.giftModel.setBigGift(false);
                            }
                            mActivity.giftModel.setGiftId(mgetImGiftMessage.getGiftId() + "")
                                    .setGiftName("送出" + mgetImGiftMessage.getGiftName())
                                    .setGiftCount(1)
                                    .setGiftPic(mgetImGiftMessage.getBigUrl())
                                    .setSendUserId(mgetImGiftMessage.getFromUserId() + "")
                                    .setSendUserName(mgetImGiftMessage.getFromUserName())
                                    .setSendUserPic(mgetImGiftMessage.getFromUserImg())
                                    .setSendGiftTime(System.currentTimeMillis())
                                    .setCurrentStart(false);
                            mActivity.giftControl.loadGift(mActivity.giftModel);
                            chatColorBean giftBean = new chatColorBean();
                            giftBean.setChatType(3);
                            giftBean.setName(mgetImGiftMessage.getFromUserName());
                            giftBean.setIcon(mgetImGiftMessage.getBigUrl());
                            giftBean.setUsrid(mgetImGiftMessage.getFromUserId());
                            giftBean.setRange(mgetImGiftMessage.getFromUserLevelUrl());
                            mActivity.mControlFragment.setMessageText(giftBean);
                        }
                        break;
                    case 14://IM消息回调
                        if (mActivity != null) {
                            onetooneIMNoBananaBean.MsgBodyBean mgetImMessage = (onetooneIMNoBananaBean.MsgBodyBean) msg.obj;
                            // IM action 2 ends the call in the same way as a hang-up; the IM
                            // message text is shown as a toast for every action.
                            if (mgetImMessage.getAction() == 2) {
                                mActivity.setCancleTime();
                                mActivity.mNetworkRequest.completeMeeting(mActivity.meetingId, mActivity.mMyHandler);
                            }
                            new ToastUtil(mActivity, mgetImMessage.getMessage());
                        }
                        break;
                    case 23:
                        // Gift send result: arg1 0 closes the gift panel, then refreshes the
                        // backpack through RxBus for gift type 0 or shows the balance from obj for
                        // any other type. Any other arg1 is shown as insufficient balance and the
                        // wallet is fetched again.
                        if (msg.arg1 == 0) {
                            mActivity.mControlFragment.setLayout_giftVision(View.GONE);
                            mActivity.mControlFragment.setVision(View.VISIBLE);
                            if (mActivity.mControlFragment.getMsetGift().getGiftType() == 0) {
                                RxBus.getInstance().post(new updateBeibaoBean(0));
                            } else {
                                mActivity.mControlFragment.setBananaNum((String) msg.obj);
                            }

                        } else {
                            new ToastUtil(mActivity, "余额不足,请充值后送礼");
                            mActivity.mNetworkRequest.getWalletNumber(mActivity.mMyHandler);
                        }
                        break;
                    case 27://上传图片
                        // The upload has finished: its id becomes picId and the report is sent
                        // with it, which completes the picture path started in setJubaoClick.
                        mActivity.picId = ((getUploadBean) msg.obj).getData().getId() + "";
                        mActivity.mNetworkRequest.setdoReport(mActivity.meetingId, mActivity.reason, mActivity.picId, mActivity.cateId, "2", mActivity.mMyHandler);
                        break;
                    case 28://举报提交
                        // The report was accepted, so the report window is closed.
                        mActivity.myJubaoPopWindow.destoryWindow();
                        break;
                    case 152:
                        getPayTypeBean payTypeBean = (getPayTypeBean) msg.obj;
                        // For each payment type, a flag of 1 shows its button and any other value
                        // hides it.
                        if (payTypeBean.getData().getAliPay() == 1) {
                            mActivity.mySelectPayPopWindow.setVisibility(R.id.aliPay, View.VISIBLE);
                        } else {
                            mActivity.mySelectPayPopWindow.setVisibility(R.id.aliPay, View.GONE);
                        }
                        if (payTypeBean.getData().getWxPay() == 1) {
                            mActivity.mySelectPayPopWindow.setVisibility(R.id.winxinPay, View.VISIBLE);
                        } else {
                            mActivity.mySelectPayPopWindow.setVisibility(R.id.winxinPay, View.GONE);
                        }
                        break;
                    case 63:
                        // Start-meeting reply: arg1 4413 shows that the other side hung up and
                        // closes the room; 0 carries the room data for setInit; any other code
                        // simply closes the room.
                        if (msg.arg1 == 4413) {
                            new ToastUtil(mActivity, "对方已挂断");
                            mActivity.finish();
                        } else if (msg.arg1 == 0) {
                            getStartOneToOneBean data = (getStartOneToOneBean) msg.obj;
                            mActivity.setInit(data.getData());
                        } else {
                            mActivity.finish();
                        }
                        break;
                    case 65:
                        // The activity finishes first; the close screen is started only when the
                        // remote user had joined at some point.
                        mActivity.finish();
                        if (!mActivity.mIsJoin) {
                            return;
                        }
                        Intent mIntent = new Intent(mActivity, OnetooneCloseActivity.class);
                        mIntent.putExtra("meetingId", mActivity.mEetingId);
                        mActivity.startActivity(mIntent);
                        break;
                    case 26://举报列表
                        // Report categories arrive. The window is reset with empty text, the
                        // placeholder image, the delete button hidden and no category selected, so
                        // a previous report's picture is not reused; the listeners are then
                        // attached.
                        getJubaoListBean mgetJubaoListBean = (getJubaoListBean) msg.obj;
                        mActivity.myJubaoPopWindow.setPopWindowLocation();
                        mActivity.mControlFragment.setVision(View.GONE);
                        List<jubaoBean> mjubaoBeans = new ArrayList<>();
                        for (int i = 0; i < mgetJubaoListBean.getData().size(); i++) {
                            jubaoBean mjubaoBean = new jubaoBean();
                            mjubaoBean.setCateId(mgetJubaoListBean.getData().get(i).getCateId() + "");
                            mjubaoBean.setCateName(mgetJubaoListBean.getData().get(i).getCateName());
                            mjubaoBean.setSelect(false);
                            mjubaoBeans.add(mjubaoBean);
                        }
                        mActivity.listPicData = null;
                        mActivity.picId = null;
                        mActivity.myJubaoPopWindow.setEditTextData(R.id.jubaoText, null);
                        mActivity.myJubaoPopWindow.setImgViewData(R.id.pic, R.mipmap.updata);
                        mActivity.myJubaoPopWindow.setImgViewVisibility(R.id.ivDelete, View.GONE);
                        mActivity.myJubaoPopWindow.setGrilTextViewData(R.id.gridView, R.id.commit, mjubaoBeans, false);
                        mActivity.setJubaoClick();
                        break;
                    case 40://充值
                        // Wallet data: the gift panel and controls are hidden while the recharge
                        // list is rebuilt and the wallet window is shown.
                        getWalletBean mgetWalletBean = (getWalletBean) msg.obj;
                        MobclickAgent.onEvent(mActivity, "room_recharge_click");
                        mActivity.mControlFragment.setLayout_giftVision(View.GONE);
                        mActivity.setPayClick(mgetWalletBean);
                        mActivity.myPayPopWindow.setPopWindowLocation();
                        mActivity.mControlFragment.setVision(View.GONE);
                        break;
                    case 41://请求支付
                        // Signed order string. arg1 1 runs PayTask.payV2 on a new thread, because
                        // the Alipay SDK call blocks until payment ends, and posts the result map
                        // back as message 42; arg1 2 passes the string to wxPay.
                        String signStr = (String) msg.obj;
                        //支付宝
                        if (msg.arg1 == 1) {
                            Runnable payRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    PayTask alipay = new PayTask(mActivity);
                                    Map<String, String> result = alipay.payV2(signStr, true);
                                    Message msg = new Message();
                                    msg.what = 42;
                                    msg.obj = result;
                                    mActivity.mMyHandler.sendMessage(msg);
                                }
                            };

                            Thread payThread = new Thread(payRunnable);
                            payThread.start();

                        } else if (msg.arg1 == 2) {//微信
                            mActivity.mNetworkRequest.wxPay(signStr, 0);
                        }

                        break;
                    case 42://支付宝回调
                        // Only resultStatus "9000" counts as success, which also triggers the
                        // advertising pay report; any other status shows a failure toast.
                        PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                        String resultStatus = payResult.getResultStatus();
                        payResult.getResult();
                        if (TextUtils.equals(resultStatus, "9000")) {//成功
                            advertising advertising = new advertising();
                            advertising.newPaySendOppo();
                            new ToastUtil(mActivity, "支付成功");
                        } else {
                            new ToastUtil(mActivity, "支付失败");
                        }
                        break;
                    case 991:
                        // With no network, the call timer is paused and the check ends without
                        // completing the meeting.
                        if (!mActivity.mBooleanNet.isNet()) {
                            new ToastUtil(mActivity, "网络异常");
                            if (mActivity.mControlFragment.isRun()) {
                                mActivity.mControlFragment.stopTimer();
                            }
                            break;
                        }

                        // With the engine gone or no user list, the meeting is completed at once.
                        if (mActivity.mEngine == null || mActivity.mEngine.getUserList() == null) {
                            mActivity.setCancleTime();
                            mActivity.mNetworkRequest.completeMeeting(mActivity.meetingId, mActivity.mMyHandler);
                            return;
                        }

                        // A user-list size of 2 or more keeps the call going and restarts the call
                        // timer if it had stopped; a size of 1 or 0 completes the meeting.
                        if (mActivity.mEngine.getUserList().size() > 1) {
                            if (!mActivity.mControlFragment.isRun()) {
                                mActivity.mControlFragment.startTimer();
                            }
                        } else {
                            mActivity.setCancleTime();
                            mActivity.mNetworkRequest.completeMeeting(mActivity.meetingId, mActivity.mMyHandler);
                        }
                        break;
                }
            }
        }
    }

    //余额不足提示框
    public void setmCustomBaseDialog() {
        // Fills the low-balance dialog's title and text; its single button only dismisses it.
        mOneToOneTishiCustomBaseDialog.setTextViewData(R.id.titleText, "私聊即将结束");
        String context = "您的余额不足\n私聊即将结束，快去充值再来陪她吧";
        String contexts = context.replace("\\n", "\n");
        mOneToOneTishiCustomBaseDialog.setTextViewData(R.id.context, contexts);
        mOneToOneTishiCustomBaseDialog.addViewOnclick(R.id.IknowText, view -> {
            mOneToOneTishiCustomBaseDialog.setCalcel();
        });
    }

    /**
     * 初始化 QNRTCEngine
     */
    private void initQNRTCEngine() {
        // Video settings come from preferences stored under the app name. Missing values fall back
        // to index 3 of Config's resolution and fps tables and to 2,000,000 bps.
        preferences = getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE);
        videoWidth = preferences.getInt("width", Config.DEFAULT_RESOLUTION[3][0]);
        videoHeight = preferences.getInt("height", Config.DEFAULT_RESOLUTION[3][1]);
        int videoFps = preferences.getInt("fps", Config.DEFAULT_FPS[3]);
        int videoBitrate = preferences.getInt("bitrate", 2000000);
        int sampleRate = preferences.getInt("sampleRate", 1);
        // A stored sampleRate of 0 turns on the low audio sample rate; the default of 1 leaves it
        // off.
        boolean lowAudioSampleRateEnabled = sampleRate == 0;

        boolean AEC3Enabled = preferences.getBoolean("aec3Enable", false);

        // The same format is used for encoding and for preview, with the hardware codec off and
        // resolution kept fixed.
        QNVideoFormat videoEncodeFormat = new QNVideoFormat(videoWidth, videoHeight, videoFps);

        QNRTCSetting setting = new QNRTCSetting();
        setting.setCameraID(QNRTCSetting.CAMERA_FACING_ID.FRONT)
                .setHWCodecEnabled(false)
                .setMaintainResolution(true)
                .setVideoBitrate(videoBitrate)
                .setLowAudioSampleRateEnabled(lowAudioSampleRateEnabled)
                .setAEC3Enabled(AEC3Enabled)
                .setVideoEncodeFormat(videoEncodeFormat)
                .setVideoPreviewFormat(videoEncodeFormat);

        // Passing this as the listener routes every RTC event to this activity's callbacks.
        mEngine = QNRTCEngine.createEngine(MyApplication.getInstance().getmContext(), setting, this);

        //默认关闭美颜
        QNBeautySetting beautySetting = new QNBeautySetting(0.5f, 0.5f, 0.5f);
        // Beauty starts disabled with all three strengths at 0.5; onToggleBeauty flips it using
        // the same strengths.
        beautySetting.setEnable(false);
        mEngine.setBeauty(beautySetting);
    }

    /**
     * 创建本地麦克风和摄像头 Track 并加入 TrackInfoList
     */
    private void initLocalTrackInfoList() {
        // Must run after initQNRTCEngine, because the tracks come from mEngine's builder. The
        // audio track is added first, then the camera track tagged "camera"; both are master
        // tracks.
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

    private void initMergeLayoutConfig() {
        // setInit later gives this view the room id and push stream; it builds the forward job
        // once the local tracks are published.
        mMergeLayoutConfigView = new MergeLayoutConfigView(this);
        mRoomUserList = new RoomUserList();
    }

    /**
     * Handles the start-meeting reply. It joins the IM chat room, listens for gift and activity
     * messages on the RTC room id, stores the credentials and fills the profile line; sex "1"
     * shows 男 and anything else 女, e.g. sex "2", age 23 gives "女 / 23岁 / " plus the constellation.
     * It starts the fragment's countdown and only then joins the RTC room.
     */
    public void setInit(getStartOneToOneBean.DataBean data) {
        ChatRoomId = data.getChatRoomId();
        mImGetInstance.joinRoom(ChatRoomId);
        mImGetInstance.getOnetoOneGiftImMessage(mMyHandler, data.getRoomId());
        mImGetInstance.getOnetoONeActivityImMessage(mMyHandler, data.getRoomId());
        mRoomToken = data.getRoomToken();
        mRoomId = data.getRoomId();
        mUserId = data.getUserId();

        PushStream = data.getPushStream();
        meetingId = data.getMeetingId() + "";
        meetingDurationTime = data.getMeetingDurationTime();
        mControlFragment.setHeadUrlImg(data.getAvatarUrl());
        mControlFragment.setNameText(data.getNickName());
        String sex;
        if (data.getSex().equals("1")) {
            sex = "男" + " / ";
        } else {
            sex = "女" + " / ";
        }
        mControlFragment.setMessageText(sex + data.getAge() + "岁" + " / " + data.getConstellation());
        mControlFragment.setLocationText(data.getDistance());
        userType = data.getUserType();
        mControlFragment.setUserType(data.getUserType());
        mControlFragment.countDown();
        mEngine.joinRoom(mRoomToken);
        mMergeLayoutConfigView.setRoomId(mRoomId, PushStream);
        // The local camera and audio tracks are registered under the server-given user id so the
        // full-screen view can show them.
        mTrackWindowMgr.addTrackInfo(mUserId, localTrackListExcludeScreenTrack);
        mBooleanNet = new booleanNet(this);
    }

    /**
     * 定时器
     */
    private void setTimer() {

        // Only builds the timer and task; onRemoteUserJoined schedules the task to run at once and
        // then every 30,000 ms. The task runs on the timer thread and only sends message 991, so
        // the check itself runs on the main thread.
        timer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {
                if (Looper.myLooper() == null) {
                    Looper.prepare();
                }
                Message message = new Message();
                message.what = 991;
                mMyHandler.sendMessage(message);
            }
        };
    }

    @Override
    public void onResume() {
        super.onResume();
        // Capture restarts each time the activity comes to the foreground, and onPause stops it
        // again.
        mEngine.startCapture();
        trackWindowFullScreen.setOpenCareme(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != mEngine) {
            mEngine.stopCapture();
        }
    }

    @Override
    public void onRoomStateChanged(QNRoomState state) {
        // Reconnecting pauses the call timer and reconnected resumes it; CONNECTED publishes the
        // audio and camera tracks, which leads to onLocalPublished.
        switch (state) {
            case RECONNECTING:
                if (mControlFragment.isRun()) {
                    mControlFragment.stopTimer();
                }
                break;
            case RECONNECTED:
                if (!mControlFragment.isRun()) {
                    mControlFragment.startTimer();
                }
                break;
            case CONNECTED:
                mEngine.publishTracks(mLocalTrackList);
                break;
        }
    }

    @Override
    public void onRemoteUserJoined(String s, String s1) {
        // Stops the ringing, tells the fragment the call has started and its duration, and shows
        // closeUserImg for userType 2. It starts the call timer, and schedules the 30-second check
        // only if no timer exists yet, so a second join does not add another.
        mIsJoin = true;
        mplaySoundMP3.stopSound();
        mControlFragment.setIsJoinRoom(mIsJoin, meetingDurationTime);
        if (userType == 2) {
            closeUserImg.setVisibility(View.VISIBLE);
        }
        if (!mControlFragment.isRun()) {
            mControlFragment.startTimer();
        }
        if (timer == null) {
            setTimer();
            timer.schedule(task, 0, 30000);
        }
    }

    @Override
    public void onSubscribed(String s, List<QNTrackInfo> list) {
        if (mTrackWindowMgr != null) {
            mTrackWindowMgr.addTrackInfo(s, list);
        }
    }

    @Override
    public void onLocalPublished(List<QNTrackInfo> trackInfoList) {
        // After publishing, the current mute flags are pushed to the engine, so toggles made
        // before the publish take effect. The forward job is then created from the camera and
        // audio tracks.
        mEngine.enableStatistics();
        if (mEngine != null && mLocalVideoTrack != null) {
            // 设置默认的麦克风 摄像头状态
            mLocalVideoTrack.setMuted(mVideoEnabled);
            if (mLocalScreenTrack != null) {
                mLocalScreenTrack.setMuted(mVideoEnabled);
                mEngine.muteTracks(Arrays.asList(mLocalScreenTrack, mLocalVideoTrack));
            } else {
                mEngine.muteTracks(Collections.singletonList(mLocalVideoTrack));
            }

            mLocalAudioTrack.setMuted(mSpeakerEnabled);
            mEngine.muteTracks(Collections.singletonList(mLocalAudioTrack));

            //刷新本地静音状态
            if (mTrackWindowMgr != null) {
                mTrackWindowMgr.onTrackInfoMuted(mUserId);
            }
        }
        setCreateForwardMergeJob(mLocalVideoTrack, mLocalAudioTrack);
    }

    @Override
    public void onRemoteUserLeft(String remoteUserId) {
        // A remote leave ends the call: the check timer stops and the server is asked to complete
        // the meeting.
        setCancleTime();
        mNetworkRequest.completeMeeting(meetingId, mMyHandler);
    }

    @Override
    public void onRemoteUnpublished(String remoteUserId, List<QNTrackInfo> trackInfoList) {
        if (mTrackWindowMgr != null) {
            // The window manager drops the views for the tracks that the remote user stopped
            // publishing.
            mTrackWindowMgr.removeTrackInfo(remoteUserId, trackInfoList);
        }

    }

    @Override
    public void onRemoteUserMuted(String remoteUserId, List<QNTrackInfo> trackInfoList) {
        if (mTrackWindowMgr != null) {
            // Refreshes that user's mute indicators in the window manager.
            mTrackWindowMgr.onTrackInfoMuted(remoteUserId);
        }
    }

    @Override
    public void onRemoteStatisticsUpdated(List<QNStatisticsReport> statisticsReports) {

    }

    @Override
    public void onStatisticsUpdated(QNStatisticsReport statisticsReport) {

    }

    @Override
    public void onAudioRouteChanged(QNAudioDevice routing) {

    }

    @Override
    public void onMessageReceived(QNCustomMessage message) {

    }

    @Override
    public void onKickedOut(String reason) {
        // Being kicked out ends the call in the same way as a hang-up.
        setCancleTime();
        mNetworkRequest.completeMeeting(meetingId, mMyHandler);
    }

    @Override
    public void onRemoteUserReconnecting(String remoteUserId) {

    }

    @Override
    public void onRemoteUserReconnected(String remoteUserId) {

    }

    @Override
    public void onRoomLeft() {

    }

    @Override
    public void onRemotePublished(String remoteUserId, List<QNTrackInfo> trackInfoList) {
    }

    @Override
    public void onSubscribedProfileChanged(String remoteUserId, List<QNTrackInfo> trackInfoList) {

    }

    @Override
    public void onCreateForwardJobSuccess(String forwardJobId) {
        // Each successful forward job increments the serial number shown by the merge layout view.
        updateSerialNum();
    }

    @Override
    public void onCreateMergeJobSuccess(String mergeJobId) {
    }

    /**
     * Pre-increments, so the first successful job reports 1 and the second reports 2.
     */
    private int updateSerialNum() {
        mMergeLayoutConfigView.updateSerialNum(++mSerialNum);
        return mSerialNum;
    }

    private void setCreateForwardMergeJob(QNTrackInfo videoTrackInfo, QNTrackInfo audioTrackInfo) {
        // When the merge view returns null, no job is created and mForwardJob keeps its previous
        // value.
        QNForwardJob forwardJob = mMergeLayoutConfigView.getCustomForwardMergeJob(videoTrackInfo, audioTrackInfo);
        if (forwardJob != null) {
            mForwardJob = forwardJob;
            mEngine.createForwardJob(mForwardJob);
        }
    }

    @Override
    public void onError(int errorCode, String msg) {
        // Codes 20111 and 10004 reset the windows, re-add the local tracks other than the screen
        // track and join again with the same token. 20500 and the token codes only show a toast,
        // and any other code shows its number and description.
        switch (errorCode) {
            case 20111:
            case 10004:
                //  快速重连失败，直接重新加入房间
                mTrackWindowMgr.reset();
                List<QNTrackInfo> tracks = new ArrayList<>(mLocalTrackList);
                tracks.remove(mLocalScreenTrack);
                mTrackWindowMgr.addTrackInfo(mUserId, tracks);
                mEngine.joinRoom(mRoomToken);
                break;
            case 20500:
                new ToastUtil(this, "发布失败，请重新加入房间发布");
                break;
            case 20103:
            case 10001:
            case 10002:
                new ToastUtil(this, "roomToken 错误，请重新加入房间");
                break;

            default:
                new ToastUtil(this, "errorCode:" + errorCode + " description:" + msg);
                break;
        }
    }

    @Override
    public void onsendMeetingWaitNotify() {
        // Asks the server to notify the other side that this user is waiting in the meeting.
        mNetworkRequest.sendMeetingWaitNotify(meetingId, mMyHandler);
    }

    @Override
    public void onCallHangUp() {
        // The waiting-exit analytics event is logged only when hanging up before the remote user
        // has joined.
        if (!mIsJoin) {
            MobclickAgent.onEvent(this, "wait_out_room_click");
        }
        setCancleTime();
        mNetworkRequest.completeMeeting(meetingId, mMyHandler);
    }

    @Override
    public void onJubao() {
        // Requests report categories of type 1; the reply is message 26, which opens the report
        // window.
        mNetworkRequest.getReportCateData(1, mMyHandler);
    }

    @Override
    public void onCharge() {
        MobclickAgent.onEvent(this, "on_video_recharge_click");
        // Fetches the wallet balance and recharge options, which the handler turns into the wallet
        // window.
        mNetworkRequest.getWalletNumber(mMyHandler);
    }

    @Override
    public void onWindowChange() {
        mTrackWindowMgr.setChangeView();
    }

    @Override
    public void onCameraSwitch() {
        MobclickAgent.onEvent(this, "on_video_function_click", "1");
        if (mEngine != null) {
            mTrackWindowFullScreen.setToSwitchCamera(true);
            mEngine.switchCamera(new QNCameraSwitchResultCallback() {
                @Override
                public void onCameraSwitchDone(final boolean b) {
                    mTrackWindowFullScreen.setToSwitchCamera(false);
                    if (MyApplication.getInstance().getFuRenderer() != null) {
                        int cameraType = b ? 0 : 1;
                        MyApplication.getInstance().getFuRenderer().onCameraChange(cameraType, CameraUtils.getCameraOrientation(cameraType));
                    }
                }

                @Override
                public void onCameraSwitchError(String s) {
                    mTrackWindowFullScreen.setToSwitchCamera(false);
                }
            });
        }
    }

    @Override
    public void onSendGift(setGiftViewPager msetGift) {
        MobclickAgent.onEvent(this, "on_video_do_gift_click");
        // Integer.parseInt needs meetingId to be the numeric string set in setInit; the send
        // result comes back as message 23.
        if (!TextUtils.isEmpty(msetGift.getGiftId())) {
            mNetworkRequest.sendGiftData(Integer.parseInt(meetingId), 0, mRoomId, "", msetGift.getGiftId(), msetGift.getGiftType(), "PRIVATEMEETINGROOM", mMyHandler);
        } else {
            new ToastUtil(this, "礼物赠送失败！");
        }
    }

    @Override
    public void onSendChatMessage(String message) {
        // Chat text is sent to the IM chat room joined in setInit.
        mImGetInstance.sendOnetooneMessage(message, ChatRoomId, mMyHandler);
    }

    @Override
    public boolean onToggleMic() {
        MobclickAgent.onEvent(this, "on_video_function_click", "0");
        if (mEngine != null && mLocalAudioTrack != null) {
            mSpeakerEnabled = !mSpeakerEnabled;
            mLocalAudioTrack.setMuted(mSpeakerEnabled);
            mEngine.muteTracks(Collections.singletonList(mLocalAudioTrack));
            if (mTrackWindowMgr != null) {
                mTrackWindowMgr.onTrackInfoMuted(mUserId);
            }
        }
        return mSpeakerEnabled;
    }

    @Override
    public boolean onToggleVideo() {
        MobclickAgent.onEvent(this, "on_video_function_click", "2");
        if (mEngine != null && mLocalVideoTrack != null) {
            mVideoEnabled = !mVideoEnabled;
            mLocalVideoTrack.setMuted(mVideoEnabled);

            // 同时屏蔽摄像头和屏幕共享视频数据
            if (mLocalScreenTrack != null) {
                mLocalScreenTrack.setMuted(mVideoEnabled);
                mEngine.muteTracks(Arrays.asList(mLocalScreenTrack, mLocalVideoTrack));
            } else {
                mEngine.muteTracks(Collections.singletonList(mLocalVideoTrack));
            }
            if (mTrackWindowMgr != null) {
                mTrackWindowMgr.onTrackInfoMuted(mUserId);
            }
        }
        return this.mVideoEnabled;
    }

    @Override
    public boolean onToggleColseUsrVideo() {
        mCloseUserEnabled = !mCloseUserEnabled;
        if (mCloseUserEnabled) {
            closeUserImg.setVisibility(View.VISIBLE);
        } else {
            closeUserImg.setVisibility(View.GONE);
        }
        return this.mCloseUserEnabled;
    }

    @Override
    public boolean onToggleSpeaker() {
        return mSpeakerEnabled;
    }

    @Override
    public boolean onToggleBeauty() {
        if (mEngine != null) {
            mBeautyEnabled = !mBeautyEnabled;
            QNBeautySetting beautySetting = new QNBeautySetting(0.5f, 0.5f, 0.5f);
            beautySetting.setEnable(mBeautyEnabled);
            mEngine.setBeauty(beautySetting);
        }
        return mBeautyEnabled;
    }

    /**
     * Attaches the report window's listeners after each rebuild. The picture button opens the
     * single-choice picker with request code 990, and dismissing the window shows the controls
     * again.
     */
    private void setJubaoClick() {
        myJubaoPopWindow.addViewOnclick(R.id.commit, view -> {
            // With a picture, the report is sent only after the upload finishes, in message 27.
            // Without one, the report is sent now with no picture id.
            if (myJubaoPopWindow.isCommit()) {
                // Both values are read at submit time, so they reflect whatever the window shows
                // when commit is pressed.
                reason = myJubaoPopWindow.getEditTextData(R.id.jubaoText);
                cateId = myJubaoPopWindow.getJubaoWhy();
                if (listPicData != null) {
                    mNetworkRequest.setUpLoad(listPicData, mMyHandler);
                } else {
                    picId = null;
                    mNetworkRequest.setdoReport(meetingId, reason, picId, cateId, "2", mMyHandler);
                }
            } else {
                new ToastUtil(this, "选择举报原因");
            }

        });

        myJubaoPopWindow.addViewOnclick(R.id.pic, view -> {
            // 自由配置选项
            ISListConfig config = new ISListConfig.Builder()
                    // 是否多选
                    .multiSelect(false)
                    // 是否记忆上次选中记录
                    .rememberSelected(true)
                    // 状态栏颜色
                    .statusBarColor(Color.parseColor("#f8f8f8"))
                    // 返回图标ResId
                    .backResId(R.mipmap.back)
                    .title("所有照片")
                    .titleColor(Color.parseColor("#333333"))
                    .titleBgColor(Color.parseColor("#f8f8f8"))
                    // 第一个是否显示相机
                    .needCamera(false)
                    .build();
            // 跳转到图片选择器
            ISNav.getInstance().toListActivity(this, config, 990);


        });

        myJubaoPopWindow.addViewOnclick(R.id.ivDelete, view -> {
            // Clearing both listPicData and picId makes the next submit send the report without a
            // picture.
            listPicData = null;
            picId = null;
            myJubaoPopWindow.setImgViewData(R.id.pic, R.mipmap.updata);
            myJubaoPopWindow.setImgViewVisibility(R.id.ivDelete, View.GONE);
        });

        myJubaoPopWindow.setOnDismissListener(() -> mControlFragment.setVision(View.VISIBLE));
    }

    /**
     * Turns the wallet reply into RmbSelectBean rows and flags only the row at myPosition; e.g.
     * three options with myPosition 1 select the middle one. If myPosition is past the end, no row
     * is flagged and the recharge button opens no payment window.
     */
    private void setPayClick(getWalletBean mgetWalletBean) {
        mWalletList = new ArrayList<>();
        for (int i = 0; i < mgetWalletBean.getData().getList().size(); i++) {
            RmbSelectBean mRmbSelectBean = new RmbSelectBean();
            mRmbSelectBean.setNumber(mgetWalletBean.getData().getList().get(i).getNumber());
            mRmbSelectBean.setRmb(mgetWalletBean.getData().getList().get(i).getRmb());
            mRmbSelectBean.setIrmb(mgetWalletBean.getData().getList().get(i).getIrmb());

            if (i == myPosition) {
                mRmbSelectBean.setSelectFlag(true);
            } else {
                mRmbSelectBean.setSelectFlag(false);
            }
            mWalletList.add(mRmbSelectBean);
        }

        WalletMoneyAdapter mWalletMoneyAdapter = new WalletMoneyAdapter(this, this, mWalletList, R.layout.money_layout);
        myPayPopWindow.setBaseRecyclerData(R.id.mRecyclerView, mWalletMoneyAdapter, 3);
        // Shows the current balance next to the options.
        myPayPopWindow.setTextViewData(R.id.bananaNum, mgetWalletBean.getData().getBalance() + "");
        myPayPopWindow.addViewOnclick(R.id.textUrl_1, view -> {
            Intent mIntent = new Intent(OneToOneLiveRoomActivity.this, ShowH5Activity.class);
            mIntent.putExtra("url", OneToOneLiveRoomActivity.this.getString(R.string.pay));
            OneToOneLiveRoomActivity.this.startActivity(mIntent);
        });

        // Closes the wallet and opens the payment-method window for the first flagged option,
        // passing its rmb, irmb and number values.
        myPayPopWindow.addViewOnclick(R.id.recharge, (View.OnClickListener) view -> {
            MobclickAgent.onEvent(this, "on_video_do_recharge_click");
            myPayPopWindow.destoryWindow();

            mControlFragment.setVision(View.GONE);
            isSendGiftOrRecharge = 1;
            if (mWalletList.size() > 0) {
                for (int i = 0; i < mWalletList.size(); i++) {
                    if (mWalletList.get(i).isSelectFlag()) {
                        setMySelectPayPopWindow(mWalletList.get(i).getRmb(), mWalletList.get(i).getIrmb(), mWalletList.get(i).getNumber());
                        mySelectPayPopWindow.setPopWindowLocation();
                        myPayPopWindow.destoryWindow();
                        return;
                    }
                }
            }
        });
        myPayPopWindow.setOnDismissListener(() -> mControlFragment.setVision(View.VISIBLE));
        mySelectPayPopWindow.setOnDismissListener(() -> mControlFragment.setVision(View.VISIBLE));
    }

    /**
     * Rebinds the payment-method buttons for the chosen option each time it is called. winxinPay
     * sends 2 and aliPay sends 1, the same values that message 41 checks in arg1 to choose the
     * payment path.
     */
    public void setMySelectPayPopWindow(String rmb, int irmb, int number) {

        mySelectPayPopWindow.setTextViewData(R.id.payNumber, rmb);
        mySelectPayPopWindow.setTextViewData(R.id.bananaNum, number + "");
        mySelectPayPopWindow.addViewOnclick(R.id.winxinPay, view -> {
            mySelectPayPopWindow.destoryWindow();
            mNetworkRequest.setAliorVXPay(irmb, number, 2, mMyHandler);
        });
        mySelectPayPopWindow.addViewOnclick(R.id.aliPay, view -> {
            mySelectPayPopWindow.destoryWindow();
            mNetworkRequest.setAliorVXPay(irmb, number, 1, mMyHandler);
        });
        mySelectPayPopWindow.addViewOnclick(R.id.cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mySelectPayPopWindow.destoryWindow();
            }
        });
        mySelectPayPopWindow.addViewOnclick(R.id.backImg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mySelectPayPopWindow.destoryWindow();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to UMShareAPI before the picker result is checked.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // For the picker's request code 990 with an OK result, every existing path overwrites
        // listPicData, so the last one wins and is previewed; a missing file only shows a toast.
        if (resultCode == RESULT_OK && data != null && requestCode == 990) {
            List<String> pathList = data.getStringArrayListExtra("result");
            for (String path : pathList) {
                File file = new File(path);
                if (file.exists()) {
                    listPicData = path;
                    myJubaoPopWindow.setImgViewPathData(R.id.pic, listPicData);
                    myJubaoPopWindow.setImgViewVisibility(R.id.ivDelete, View.VISIBLE);
                } else {
                    new ToastUtil(this, "文件异常");
                }
            }
        }


    }

    /**
     * Cancels the check task and timer when they exist. The fields keep their values, so calling
     * it again is harmless and onRemoteUserJoined will not start a new timer.
     */
    public void setCancleTime() {
        if (task != null) {
            task.cancel();
        }
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Finishes this room when a posted meetingIdBean's id, turned into a string, equals meetingId.
     */
    public void getRxBusData() {
        rxSbscription = RxBus.getInstance().toObserverable(meetingIdBean.class).subscribe(meetingIdBean -> {
            if (meetingId.equals(meetingIdBean.getMeetingId() + "")) {
                finish();
            }
        });

    }

    //关闭摄像头等信息 以及 主动退出房间
    @Override
    protected void onDestroy() {
        // Teardown quits the IM room and stops any forward job before the engine is destroyed. It
        // then disposes the render views, releases the face renderer surface, stops the sound,
        // cancels the countdown, closes the pop-ups, cancels the timer and unsubscribes from
        // RxBus.
        super.onDestroy();
        mImGetInstance.quitGroup(ChatRoomId);
        if (null != mEngine) {
            // 如果有转推任务先停止任务
            if (mForwardJob != null && mForwardJob.getForwardJobId() != null) {
                mEngine.stopForwardJob(mForwardJob.getForwardJobId());
            }
            mEngine.destroy();
            // With mEngine set to null, later callbacks such as onPause and the toggles skip their
            // engine calls.
            mEngine = null;
        }

        if (mTrackWindowFullScreen != null) {
            mTrackWindowFullScreen.dispose();
        }

        for (final UserTrackView trackView : mTrackWindowsList) {
            trackView.dispose();
        }

        if (mOneToOneTishiCustomBaseDialog != null) {
            mOneToOneTishiCustomBaseDialog.setCalcel();
        }

        if (MyApplication.getInstance().getFuRenderer() != null) {
            MyApplication.getInstance().getFuRenderer().onSurfaceDestroyed();
        }
        mTrackWindowsList.clear();
        mplaySoundMP3.stopSound();
        mControlFragment.cancelCountDownTimer();
        myJubaoPopWindow.destoryWindow();
        myPayPopWindow.destoryWindow();
        mySelectPayPopWindow.destoryWindow();
        setCancleTime();
        rxSbscription.unsubscribe();
    }

}
