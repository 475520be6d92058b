/*
 * Runs a live room's viewer overlay as a full-screen, transparent DialogFragment. It holds the
 * chat list, the top-viewer heads, the gift panel, and pop windows for profiles, reports, sharing,
 * the wallet and payment. onCreateView creates the helpers, subscribes to RxBus events, builds the
 * lists and windows, then starts requests with the shared MyHandler. Network replies and IM pushes
 * come back as Message codes, and the switch in MyHandler writes the shared fields (groupID,
 * liveId, pkId, userId, isAttention, myDataset) and updates the views. Most actions need the room
 * reply handled by case 20 first. onDestroyView tears everything down and may open another room
 * that was requested earlier.
 */
package com.peldevel.liveapplication.Activity.PlayFragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alipay.sdk.app.PayTask;
import com.opensource.svgaplayer.SVGAImageView;
import com.peldevel.liveapplication.Activity.NewIphonebindingActivity;
import com.peldevel.liveapplication.Activity.ScrollingActivity;
import com.peldevel.liveapplication.Activity.ShowH5Activity;
import com.peldevel.liveapplication.GetDataBean.closeRoomBean;
import com.peldevel.liveapplication.GetDataBean.getAllLookPeopleBean;
import com.peldevel.liveapplication.GetDataBean.getAppConfigBean;
import com.peldevel.liveapplication.GetDataBean.getCloseRoomOverBean;
import com.peldevel.liveapplication.GetDataBean.getDataLookUserBean;
import com.peldevel.liveapplication.GetDataBean.getImGiftMessage;
import com.peldevel.liveapplication.GetDataBean.getJubaoListBean;
import com.peldevel.liveapplication.GetDataBean.getLiveRoomBean;
import com.peldevel.liveapplication.GetDataBean.getPKChangeBean;
import com.peldevel.liveapplication.GetDataBean.getPayTypeBean;
import com.peldevel.liveapplication.GetDataBean.getPeopleMessageBean;
import com.peldevel.liveapplication.GetDataBean.getShareBean;
import com.peldevel.liveapplication.GetDataBean.getSignBean;
import com.peldevel.liveapplication.GetDataBean.getUploadBean;
import com.peldevel.liveapplication.GetDataBean.getWalletBean;
import com.peldevel.liveapplication.GetDataBean.getpopBean;
import com.peldevel.liveapplication.GetDataBean.guanzhuImBean;
import com.peldevel.liveapplication.JavaBean.PayResult;
import com.peldevel.liveapplication.JavaBean.RmbSelectBean;
import com.peldevel.liveapplication.JavaBean.changeChatLayout;
import com.peldevel.liveapplication.JavaBean.changePKRoomIdBean;
import com.peldevel.liveapplication.JavaBean.chatColorBean;
import com.peldevel.liveapplication.JavaBean.isFinish;
import com.peldevel.liveapplication.JavaBean.isShowDialog;
import com.peldevel.liveapplication.JavaBean.jubaoBean;
import com.peldevel.liveapplication.JavaBean.jubaoPictureBean;
import com.peldevel.liveapplication.JavaBean.lookUserBean;
import com.peldevel.liveapplication.JavaBean.notificationBean;
import com.peldevel.liveapplication.JavaBean.rxShowPKHeadBean;
import com.peldevel.liveapplication.JavaBean.rxbusGiftBananaBean;
import com.peldevel.liveapplication.JavaBean.updateBeibaoBean;
import com.peldevel.liveapplication.MyApplication.MyApplication;
import com.peldevel.liveapplication.MyRecycView.BaseRecyclerAdapter;
import com.peldevel.liveapplication.MyRecycView.BaseViewHolder;
import com.peldevel.liveapplication.MyRecycView.MyLinearLayoutManager;
import com.peldevel.liveapplication.MyRecycView.MyRecAdapter;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.Service.Advertising.advertising;
import com.peldevel.liveapplication.Service.NetworkRequest;
import com.peldevel.liveapplication.ui.MyPopWindow;
import com.peldevel.liveapplication.ui.RxBus;
import com.peldevel.liveapplication.ui.setViewWH_magin;
import com.peldevel.liveapplication.utils.CustomBaseDialog;
import com.peldevel.liveapplication.utils.Empty;
import com.peldevel.liveapplication.utils.GlideUtil;
import com.peldevel.liveapplication.utils.ImGetInstance;
import com.peldevel.liveapplication.utils.ScaleUtils;
import com.peldevel.liveapplication.utils.ShareUtils;
import com.peldevel.liveapplication.utils.SvgaUtils;
import com.peldevel.liveapplication.utils.ToastUtil;
import com.peldevel.liveapplication.utils.booleanNet;
import com.peldevel.liveapplication.utils.hideKeyboardClass;
import com.peldevel.liveapplication.utils.setGiftViewPager;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.config.ISListConfig;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.lanbenex.giftlibrary.GiftControl;
import org.lanbenex.giftlibrary.PiaoGiftControl;
import org.lanbenex.giftlibrary.PiaoNotificationControl;
import org.lanbenex.giftlibrary.widget.CustormAnim;
import org.lanbenex.giftlibrary.widget.GiftModel;
import org.lanbenex.giftlibrary.widget.PiaoCustormAnim;
import org.lanbenex.giftlibrary.widget.PiaoNotificationCustormAnim;
import org.lanbenex.giftlibrary.widget.SmallGiftFrameLayout;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Create it through newInstance: onCreateView reads roomId from getArguments() without a null
 * check, so a bare constructor leaves no arguments to read.
 */
public class ChatFragment extends DialogFragment {
    @BindView(R.id.linear)
    LinearLayout linear;
    @BindView(R.id.chatEditText)
    EditText chatEditText;
    @BindView(R.id.sendText)
    TextView sendText;
    @BindView(R.id.layout_gift)
    RelativeLayout layoutGift;
    @BindView(R.id.giftBackLinear)
    LinearLayout giftBackLinear;
    @BindView(R.id.coloseGiftLayout)
    ImageView coloseGiftLayout;
    @BindView(R.id.notificationPiaoPing)
    LinearLayout notificationPiaoPing;
    @BindView(R.id.comePiaoPing)
    LinearLayout comePiaoPing;
    @BindView(R.id.imgGif)
    ImageView imgGif;
    @BindView(R.id.Recharge)
    LinearLayout Recharge;
    @BindView(R.id.zhiboHead)
    ImageView zhiboHead;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.zhiboId)
    TextView zhiboId;
    @BindView(R.id.aboutText)
    TextView aboutText;
    @BindView(R.id.themeText)
    TextView themeText;
    @BindView(R.id.themeLinear)
    LinearLayout themeLinear;
    @BindView(R.id.levelStr)
    TextView levelStr;
    @BindView(R.id.progress_bar_healthy)
    ProgressBar progressBarHealthy;
    @BindView(R.id.levelImg)
    TextView levelImg;
    @BindView(R.id.bananaNum)
    TextView bananaNum;
    @BindView(R.id.headRecyclerView)
    RecyclerView headRecyclerView;
    @BindView(R.id.showLookPeople)
    TextView showLookPeople;
    @BindView(R.id.giftImg)
    ImageView giftImg;
    @BindView(R.id.chatText)
    TextView chatText;
    @BindView(R.id.shareImg)
    ImageView shareImg;
    @BindView(R.id.closeImg)
    ImageView closeImg;
    @BindView(R.id.ll_gift_parent)
    LinearLayout llGiftParent;
    private GiftModel piaoModel, giftModel;
    private SvgaUtils svgaUtils, svgaPiaoUtils;
    /**
     * PK id sent with every gift request. Case 20 sets it from the room data and case 8 replaces
     * it whenever a PK starts or ends.
     */
    private int pkId;
    /**
     * The user whose profile is open or was opened last. Chat-row taps, head taps, audience-list
     * taps and the host header all overwrite it, and the report, follow and homepage actions read
     * it.
     */
    String userId;
    /**
     * Both stay null until case 20 handles a live room. groupID is used to join, send to and leave
     * the IM group, and liveId is parsed into a number for each gift request.
     */
    private String groupID, liveId;
    /**
     * Host id kept apart from userId, so the header follow button and the timed follow prompt
     * reach the host even after a viewer's profile has replaced userId.
     */
    private String userZhiboId;
    private Context context;
    private String giftId;
    @BindView(R.id.getGiftNameText)
    TextView getGiftNameText;
    MyPopWindow myPopWindow, mLookPeoplePopWindow;
    private MyPopWindow myJubaoPopWindow, mShareWindow;
    NetworkRequest mNetworkRequest;
    private setGiftViewPager msetGift;
    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Real display size in pixels, including any navigation bar. Below API 17 the metrics are
     * never filled, so both stay 0, which the chat-height and banner-width formulas then use.
     */
    private int mScreenWidth = 0, mScreenHeight = 0;
    @BindView(R.id.ChatRecyclerView)
    RecyclerView rec_view;
    @BindView(R.id.svgaImg)
    SVGAImageView svgaImg;
    @BindView(R.id.svgaPiaoImg)
    SVGAImageView svgaPiaoImg;
    private booleanNet mBooleanNet;
    private hideKeyboardClass mhideKeyboardClass;
    /**
     * Heads shown in headRecyclerView. Case 24 clears and refills it with at most three entries.
     */
    List<lookUserBean> userList;
    /**
     * type is 1 when the open profile is the host and 2 for a viewer; the report category request
     * receives it. myPosition is the index of the highlighted recharge tier and persists between
     * wallet windows.
     */
    int type, myPosition;
    private ShareUtils mShareUtils;
    /**
     * Shared by every request and IM callback. onDestroyView nulls it after its queue is cleared.
     */
    MyHandler handler;
    private SmallGiftFrameLayout monetooneGiftFrameLayout;
    private CustomBaseDialog mCancelCustomBaseDialog, mCustomBaseDialog, mZhiboCustomBaseDialog, sendCodeCustomBaseDialog, reminderCustomBaseDialog;//关闭弹窗
    /**
     * Report and mention state. peopleName holds "@" plus the profile's nickname for the chat
     * prefill, listPicData is the local picture path picked for a report, and picId is the
     * uploaded picture's server id.
     */
    private String peopleName, reason, listPicData, picId, cateId;
    @BindView(R.id.sendGift)
    TextView sendGift;
    @BindView(R.id.sendRela)
    RelativeLayout sendRela;
    /**
     * Tells case 45 what to do once riskCheck passes: 1 continues a recharge, 2 sends the selected
     * gift, 3 opens payment for Rmb/Irmb/Number. Case 42 also places a bid after a successful
     * payment only when it is 3.
     */
    private int isSendGiftOrRecharge;
    /**
     * Copy of the host id that the header tap restores into userId.
     */
    private String userIdFlag;
    private int Irmb, Number;
    private String Rmb;
    /**
     * Recharge tiers of the last wallet reply. Exactly one tier has selectFlag set when myPosition
     * is in range.
     */
    List<RmbSelectBean> mWalletList;
    @BindView(R.id.click_hide)
    View clickHide;
    /**
     * Set when the profile's homepage is opened, so the next onResume refetches that profile once
     * and the follow state shown is current.
     */
    private boolean isNoticeOnresume;
    private CountDownTimer mCancelCountDownTimer, mGuanzhuCountDownTimer, mSendGiftCountDownTimer;
    private MyPopWindow myGuanzhuTimerPopWindow, mySendgitTimerPopWindow, myPayPopWindow, mySelectPayPopWindow;
    /**
     * True when the open profile is the host. Cases 21 and 25 then also update the header follow
     * text, which otherwise is left alone.
     */
    boolean guanZhuFlag;
    /**
     * Follow state of the profile open last. Cases 20, 21 and 25 overwrite it.
     */
    private boolean isAttention;
    private PiaoGiftControl mPiaoGiftControl;
    private PiaoNotificationControl mPiaoNotificationControl;
    @BindView(R.id.getGiftNameLinear)
    LinearLayout getGiftNameLinear;
    @BindView(R.id.pkZhuboLinear)
    FrameLayout pkZhuboLinear;
    @BindView(R.id.pkZhiboHead)
    ImageView pkZhiboHead;
    @BindView(R.id.PKname)
    TextView PKname;
    private String opponentUserId;
    /**
     * A pending room switch. onDestroyView reads both fields and starts LiveVideoActivity for
     * newZhuboRoomId when the flag is set.
     */
    private boolean isStartNewZhubo;
    private String newZhuboRoomId;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    private String meetingId;
    private String giftNumber;
    @BindView(R.id.ChatRecyclerLinear)
    LinearLayout ChatRecyclerLinear;
    private int siFinish;
    /**
     * Five RxBus subscriptions created in getRxBusData and each unsubscribed in onDestroyView.
     */
    private Subscription rxSbscription, rxSbscriptionJubao, rxSbscriptionGiftBanana, rxSbscriptionNotification, rxSbscriptionPKHead;
    private closeRoomBean mcloseRoomBean;
    String roomId;
    private setViewWH_magin msetViewWH_magin;
    /**
     * Chat rows backing MyRecAdapter. Index 0 is the hint row added by initChatList, and handler
     * cases append new rows at the end.
     */
    private ArrayList<chatColorBean> myDataset = new ArrayList<>();
    private MyRecAdapter mAdapter;
    private chatColorBean mchatColorBean;
    private getLiveRoomBean mgetLiveRoomBean;
    private getSignBean mgetSignBean;
    private ImGetInstance mImGetInstance;
    private GiftControl giftControl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Keeps the attaching context, which the adapters use and which quitGroup casts to Activity to
     * finish it.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Requesting no title must happen before the dialog receives its content view, so it is
        // done here rather than in onStart.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
        }
        // 获取屏幕宽度
        WindowManager windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        // getRealMetrics exists only from API 17. On older versions outMetrics keeps its zero
        // fields.
        if (Build.VERSION.SDK_INT >= 17)
            // 这个包括了虚拟按键的尺寸（如果有的话）
            windowManager.getDefaultDisplay().getRealMetrics(outMetrics);
        mScreenWidth = outMetrics.widthPixels;
        mScreenHeight = outMetrics.heightPixels;
        View view = inflater.inflate(R.layout.fragment_chat, container, false);
        // Binding has to come before initChatList, setAdapter and setGiftLayout, which all use
        // bound views.
        unbinder = ButterKnife.bind(this, view);
        this.roomId = getArguments().getString("roomId");
        // setInit runs first because it creates mNetworkRequest, handler and the other helpers
        // that every later step uses.
        setInit();
        getRxBusData();
        initChatList();
        setGiftLayout();
        setAdapter();
        // The windows must exist before setPopWindowClick wires them and before a pay-type reply
        // (case 152) writes into mySelectPayPopWindow.
        setWindowDialogInit();
        setPopWindowClick();
        // Startup requests with the shared handler. Until a getLiveRoomBean reply reaches case 20,
        // groupID, liveId and pkId remain unset.
        mNetworkRequest.setData(roomId, handler);
        mNetworkRequest.liveTag(roomId, handler);
        mNetworkRequest.appPayTypeConfig(handler);
        // Timers start only after the windows exist, because case 50 fills those windows when a
        // prompt arrives.
        setTimer();
        return view;
    }

    /**
     * IM message and group-member listeners are registered again on each resume with the shared
     * handler and this roomId.
     */
    @Override
    public void onResume() {
        super.onResume();
        mImGetInstance.getImMessage(handler,roomId);
        mImGetInstance.getSetGroupMember(handler,roomId);
        // Refetches the profile only once after returning from the homepage opened through
        // OwnZhuye, so a follow changed there shows up in the window.
        if (userId != null && isNoticeOnresume) {
            mNetworkRequest.getPeopleData(userId, handler);
            isNoticeOnresume = false;
        }
    }

    /**
     * Back presses close layers in order: the gift panel, then the text input bar, and only then
     * the exit confirmation. Touches outside never dismiss the dialog.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener((dialogInterface, i, keyEvent) -> {
            // Only the key-up is handled and consumed, so one press acts once. Key-down returns
            // false and is left to the dialog's default handling.
            if (i == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                if (layoutGift.getVisibility() == View.VISIBLE) {
                    layoutGift.setVisibility(View.GONE);
                }else if(sendRela.getVisibility()==View.VISIBLE){
                    sendRela.setVisibility(View.GONE);
                    linear.setVisibility(View.VISIBLE);
                }  else {
                    setCancleDialog();
                }
                return true;
            } else {
                return false;
            }
        });
        // Transparent background, full screen and dimAmount 0, so the live video under the dialog
        // stays fully visible.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            params.dimAmount = 0f;
            window.setAttributes((android.view.WindowManager.LayoutParams) params);
        }
    }

    /**
     * Copies only roomId from the given bundle; any other key in args is dropped.
     */
    public static ChatFragment newInstance(Bundle args) {
        ChatFragment fragment = new ChatFragment();
        Bundle bundle = new Bundle();
        bundle.putString("roomId", args.getString("roomId"));
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Exit confirmation. The listeners are re-added on every call, and the dialog is shown only
     * while the activity is not finishing.
     */
    public void setCancleDialog(){
        mCancelCustomBaseDialog.setTextViewData(R.id.titleText, "退出房间");
        mCancelCustomBaseDialog.setTextViewData(R.id.contentText, "确定退出直播间吗");
        mCancelCustomBaseDialog.addViewOnclick(R.id.sureText, v -> {
            mCancelCustomBaseDialog.setCalcel();
            // With a network connection the IM group is left first, and quitGroup finishes the
            // activity in both of its callbacks. Offline, the activity finishes at once.
            if (mBooleanNet.isNet()) {
                quitGroup(groupID);
            }else {
                getActivity().finish();
            }
        });
        mCancelCustomBaseDialog.addViewOnclick(R.id.calcelText, v -> mCancelCustomBaseDialog.setCalcel());
        if (!getActivity().isFinishing()) {
            mCancelCustomBaseDialog.setShow(getActivity());
        }
    }

    /**
     * Creates the helper objects. handler must exist before any request is made, because every
     * request receives it.
     */
    private void setInit() {
        msetViewWH_magin=new setViewWH_magin();
        monetooneGiftFrameLayout = new SmallGiftFrameLayout();
        mBooleanNet = new booleanNet(getActivity());
        mhideKeyboardClass = new hideKeyboardClass();
        mShareUtils = new ShareUtils();
        mNetworkRequest = new NetworkRequest(getActivity());
        userList = new ArrayList<>();
        handler = new MyHandler(this);
        msetGift = new setGiftViewPager(getActivity());
        mImGetInstance=new ImGetInstance();
    }

    /**
     * Static, and holds the fragment through a WeakReference, so queued messages do not keep a
     * destroyed fragment alive. Each case first checks that the fragment, and mostly its activity,
     * still exist.
     */
    public static class MyHandler extends Handler {
        WeakReference<ChatFragment> mWeakReference;

        public MyHandler(ChatFragment vs) {
            mWeakReference = new WeakReference<ChatFragment>(vs);
        }

        @Override
        public void handleMessage(Message msg) {
            ChatFragment vs = mWeakReference.get();
            if (vs == null) {
                return;
            }
            switch (msg.what) {
                // A chat message. It is appended as the last row, the adapter is told about that
                // row, and the list scrolls to it. rec_view is checked because ButterKnife sets
                // bound fields to null on unbind.
                case 0:
                    if (vs.getActivity() == null) {
                        return;
                    } else {
                        vs.mchatColorBean = (chatColorBean) msg.obj;
                        vs.myDataset.add(vs.mchatColorBean);
                        if (vs.myDataset.size() > 0 && vs.rec_view != null) {
                            vs.mAdapter.notifyItemInserted(vs.myDataset.size() - 1);
                            vs.mAdapter.notifyDataSetChanged();
                            vs.mAdapter.notifyItemChanged(vs.myDataset.size() - 1);
                            vs.mAdapter.notifyItemRangeChanged(vs.myDataset.size() - 1, 1);
                            vs.rec_view.smoothScrollToPosition(vs.myDataset.size() - 1);
                        }
                    }
                    break;
                // pkId is taken from the push. Action 1 posts changeChatLayout with 1 and shrinks
                // the chat area for PK; any other action posts 0 and restores the normal height.
                case 8://pk切换，改变礼物赠送对象的roomId
                    if (vs.getActivity() == null) {
                        return;
                    } else {
                        getPKChangeBean mgetPKChangeBean = (getPKChangeBean) msg.obj;
                        vs.pkId = (int) mgetPKChangeBean.getMsgBody().getPkId();
                        if (mgetPKChangeBean.getMsgBody().getAction() == 1) {
                            RxBus.getInstance().post(new changeChatLayout(1,(int) vs.pkId,""));
                            vs.setPKChat();
                        } else {
                            RxBus.getInstance().post(new changeChatLayout(0,(int) vs.pkId,""));
                            vs.setZhiboChat();
                        }
                    }
                    break;
                // End-of-live summary data, shown in the full-screen summary dialog.
                case 43:
                    getCloseRoomOverBean mgetCloseRoomOverBean = (getCloseRoomOverBean) msg.obj;
                    vs.setZhiboCloseDialog(mgetCloseRoomOverBean);
                    break;
                // Timed prompt reply. arg1 1 fills and shows the follow window, arg1 2 the gift
                // window, and any other value shows neither.
                case 50:
                    if (vs.getActivity() == null) {
                        return;
                    } else {
                        getpopBean m = (getpopBean) msg.obj;
                        if (msg.arg1 == 1) {
                            if (!vs.getActivity().isFinishing()) {
                                vs.setGuanzhuTimerDialog(m);
                            }
                        } else if (msg.arg1 == 2) {
                            if (!vs.getActivity().isFinishing()) {
                                vs.setSendGiftTimerDialog(m);
                            }
                        }
                        // Five seconds after either prompt, onFinish destroys both prompt windows,
                        // whichever one was shown. Each message replaces the previous timer
                        // reference.
                        vs.mCancelCountDownTimer = new CountDownTimer(5000, 1000) {
                            @Override
                            public void onTick(long l) {

                            }

                            @Override
                            public void onFinish() {
                                vs.myGuanzhuTimerPopWindow.destoryWindow();
                                vs.mySendgitTimerPopWindow.destoryWindow();
                            }
                        };
                        vs.mCancelCountDownTimer.start();
                    }
                    break;
                // A follow push becomes a chat row of type 4 carrying the follower's name, id and
                // level image, so tapping it opens that user's profile.
                case 10://收到关注通知
                    if (vs.getActivity() == null) {
                        return;
                    } else {
                        guanzhuImBean mguanzhuImBean = (guanzhuImBean) msg.obj;
                        chatColorBean mchatColorBean = new chatColorBean();
                        mchatColorBean.setChatType(4);
                        mchatColorBean.setName(mguanzhuImBean.getMsgBody().getUserName());
                        mchatColorBean.setSomeThing("关注了主播");
                        mchatColorBean.setUsrid(mguanzhuImBean.getMsgBody().getUserId());
                        mchatColorBean.setRange(mguanzhuImBean.getMsgBody().getUserLevelUrl());
                        vs.myDataset.add(mchatColorBean);
                        if (vs.myDataset.size() > 0 && vs.rec_view != null) {
                            vs.mAdapter.notifyItemInserted(vs.myDataset.size() - 1);
                            vs.mAdapter.notifyDataSetChanged();
                            vs.mAdapter.notifyItemChanged(vs.myDataset.size() - 1);
                            vs.mAdapter.notifyItemRangeChanged(vs.myDataset.size() - 1, 1);
                            vs.rec_view.smoothScrollToPosition(vs.myDataset.size() - 1);
                        }
                    }
                    break;
                // Own entry. When a level is present, a floating entry banner is queued; the
                // GiftModel fields carry the user id, name, level and icons. A level above 39 also
                // triggers the SVGA entry animation: "40" parses to 40, requests the app config,
                // and case 51 plays the URL from that reply. "39" gets only the banner. The row is
                // then appended and the top-viewer heads refreshed.
                case 3://自己进入房间消息
                    if (vs.getActivity() == null) {
                        return;
                    } else {
                        chatColorBean mColorBean = (chatColorBean) msg.obj;
                        if (mColorBean.getLevel() != null) {
                            vs.piaoModel = new GiftModel();
                            vs.piaoModel.setGiftId(mColorBean.getUsrid()).
                                    setGiftName(mColorBean.getName() + " " + mColorBean.getComeInThing()).setGiftCount(1).
                                    setGiftPic(mColorBean.getRange()).setSendUserId(mColorBean.getUsrid()).
                                    setSendUserName(mColorBean.getLevel()).setSendUserPic(mColorBean.getIcon()).
                                    setSendGiftTime(System.currentTimeMillis()).setCurrentStart(false);
                            vs.mPiaoGiftControl.loadGift(vs.piaoModel, false);
                            if (!Empty.isEmpty(mColorBean.getLevel())){
                                if (Integer.parseInt(mColorBean.getLevel())>39){
                                    vs.svgaPiaoUtils.setTextView(mColorBean.getName(),"来了");
                                    vs.svgaPiaoUtils.setImageView(mColorBean.getRange());
                                    vs.mNetworkRequest.setappConfig(vs.handler);
                                }
                            }
                        }
                        vs.myDataset.add(mColorBean);
                        if (vs.myDataset.size() > 0 && vs.rec_view != null) {
                            vs.mAdapter.notifyItemInserted(vs.myDataset.size() - 1);
                            vs.mAdapter.notifyDataSetChanged();
                            vs.mAdapter.notifyItemChanged(vs.myDataset.size() - 1);
                            vs.mAdapter.notifyItemRangeChanged(vs.myDataset.size() - 1, 1);
                            vs.rec_view.smoothScrollToPosition(vs.myDataset.size() - 1);
                        }
                        vs.mNetworkRequest.setHeadPeople(vs.liveId, vs.handler);
                    }
                    break;
                // Incoming gift. showType 1 plays the gift's SVGA and marks the model as big
                // before GiftControl queues it. The chat row is type 3 with the gift image as its
                // icon, and the heads are refetched because gifting can change the top three.
                case 1://收到礼物->参数
                    if (vs.getActivity() == null) {
                        return;
                    } else {
                        getImGiftMessage.MsgBodyBean mMsgBodyBean = (getImGiftMessage.MsgBodyBean) msg.obj;
                        vs.giftModel = new GiftModel();
                        if (mMsgBodyBean.getShowType() == 1) {// 显示svg动画
                            vs.svgaUtils.startAnimator(mMsgBodyBean.getPlayUrl());
                            vs.giftModel.setBigGift(true);
                        } else {
                            vs.giftModel.setBigGift(false);
                        }
                        vs.giftModel.setGiftId(mMsgBodyBean.getGiftId() + "").
                                setGiftName("送出" + mMsgBodyBean.getGiftName()).setGiftCount(1).
                                setGiftPic(mMsgBodyBean.getBigUrl()).setSendUserId(mMsgBodyBean.getFromUserId() + "").
                                setSendUserName(mMsgBodyBean.getFromUserName()).setSendUserPic(mMsgBodyBean.getFromUserImg()).
                                setSendGiftTime(System.currentTimeMillis()).setCurrentStart(false);
                        vs.giftControl.loadGift(vs.giftModel);
                        // 设置聊天信息
                        chatColorBean mChatBean = new chatColorBean();
                        mChatBean.setChatType(3);
                        mChatBean.setName(mMsgBodyBean.getFromUserName());
                        mChatBean.setIcon(mMsgBodyBean.getBigUrl());
                        mChatBean.setUsrid(mMsgBodyBean.getFromUserId());
                        mChatBean.setRange(mMsgBodyBean.getFromUserLevelUrl());
                        vs.myDataset.add(mChatBean);
                        if (vs.myDataset.size() > 0 && vs.rec_view != null) {
                            vs.mAdapter.notifyItemInserted(vs.myDataset.size() - 1);
                            vs.mAdapter.notifyDataSetChanged();
                            vs.mAdapter.notifyItemChanged(vs.myDataset.size() - 1);
                            vs.mAdapter.notifyItemRangeChanged(vs.myDataset.size() - 1, 1);
                            vs.rec_view.smoothScrollToPosition(vs.myDataset.size() - 1);
                        }
                        vs.mNetworkRequest.setHeadPeople(vs.liveId, vs.handler);
                    }
                    break;
                // Room-closed push. It acts only when the pushed room id, turned into a string
                // (1024 becomes "1024"), equals this roomId and the fragment is still added. It
                // then leaves the IM group, requests the end-of-live summary and posts
                // isFinish(true).
                case 4://关闭房间IM推送
                    if (vs.getActivity() == null) {
                        return;
                    } else {
                        vs.mcloseRoomBean = (closeRoomBean) msg.obj;
                        if (vs.roomId.equals(vs.mcloseRoomBean.getMsgBody().getRoomId()+"")){
                            if (vs.isAdded()) {
                                vs.mImGetInstance.quitGroup(vs.groupID);
                                vs.mNetworkRequest.liveRoomOverData(vs.liveId, "2", vs.roomId, vs.handler);
                                RxBus.getInstance().post(new isFinish(true));
                            }
                        }
                    }
                    break;
                // Prefills the input with the mention plus a trailing space, puts the cursor at
                // the end and swaps the action bar for the input bar.
                case 5:
                    if (vs.getActivity() == null) {
                        return;
                    } else {
                        vs.chatEditText.setFocusable(true);
                        vs.chatEditText.setFocusableInTouchMode(true);
                        vs.chatEditText.requestFocus();
                        vs.chatEditText.setCursorVisible(true);
                        vs.chatEditText.setText((String) msg.obj + " ");
                        vs.chatEditText.setSelection(vs.chatEditText.getText().length());
                        vs.sendRela.setVisibility(View.VISIBLE);
                        vs.linear.setVisibility(View.GONE);
                        // The keyboard is toggled 500 ms later through this handler, after the
                        // profile popup has been removed at 300 ms.
                        postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                InputMethodManager inputManager = (InputMethodManager) vs.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                            }

                        }, 500);
                    }
                    break;
                // Room details. roomType 2 means the room is shut: a toast is shown and the
                // activity finishes. isLiving 0 shows the close dialog. Otherwise the ids, the
                // host header and the follow label are filled in, the IM group is joined, the
                // layout is chosen, and bid info is fetched when meetingStatus is 1.
                case 20:
                    vs.mgetLiveRoomBean = (getLiveRoomBean) msg.obj;
                    if (vs.mgetLiveRoomBean.getData().getRoomType() == 2) {
                        new ToastUtil(vs.getActivity(), "直播间已关闭");
                        vs.getActivity().finish();
                    } else {
                        if (vs.mgetLiveRoomBean.getData().getIsLiving() == 0) {
                            vs.setDialog();
                            RxBus.getInstance().post(new isFinish(true));
                        } else {
                            // groupID, liveId and the three host ids are set only here, and the IM
                            // join a few lines below depends on groupID.
                            vs.groupID = vs.mgetLiveRoomBean.getData().getChatRoomId();
                            vs.liveId = vs.mgetLiveRoomBean.getData().getLiveId() + "";
                            vs.pkId = (int) vs.mgetLiveRoomBean.getData().getPkId();
                            vs.userId = vs.mgetLiveRoomBean.getData().getUserId();
                            vs.userZhiboId = vs.mgetLiveRoomBean.getData().getUserId();
                            vs.userIdFlag = vs.mgetLiveRoomBean.getData().getUserId();
                            vs.isAttention = vs.mgetLiveRoomBean.getData().isAttention();
                            if (vs.name != null) {
                                vs.name.setText(vs.mgetLiveRoomBean.getData().getNickName());
                            }
                            if (vs.zhiboId != null) {
                                vs.zhiboId.setText("ID: " + vs.mgetLiveRoomBean.getData().getUserId());
                            }
                            if (vs.zhiboHead != null) {
                                new GlideUtil().setCircleImg(vs.mgetLiveRoomBean.getData().getAvatarUrl(), vs.zhiboHead);
                            }
                            if (vs.aboutText != null) {
                                if (vs.isAttention) {
                                    vs.isAttention = true;
                                    vs.aboutText.setText("已关注");
                                } else {
                                    vs.isAttention = false;
                                    vs.aboutText.setText("关注");
                                }
                            }
                            vs.mImGetInstance.joinRoom(vs.groupID);
                            // The PK flag picks the chat height and is posted with the play
                            // stream, so subscribers can switch the video layout.
                            if (vs.mgetLiveRoomBean.getData().isPking()){
                                RxBus.getInstance().post(new changeChatLayout(1,(int) vs.pkId,vs.mgetLiveRoomBean.getData().getPlayStream()));
                                vs.setPKChat();
                            }else {
                                RxBus.getInstance().post(new changeChatLayout(0,(int) vs.pkId,vs.mgetLiveRoomBean.getData().getPlayStream()));
                                vs.setZhiboChat();
                            }
                            if (vs.mgetLiveRoomBean.getData().getMeetingStatus() == 1) {
                                vs.mNetworkRequest.getPrivateMeetingBidInfo(vs.roomId, vs.handler);
                            }
                        }
                    }
                    break;
                // riskCheck result. 1412 offers phone binding and 1413 real-name verification; any
                // other code continues the flow that isSendGiftOrRecharge records.
                case 45:
                    int code = msg.arg1;
                    String message = (String) msg.obj;
                    if (code == 1412) {
                        vs.setreminderCustomBaseDialog("绑定手机号", vs.getString(R.string.bindiphone), "去绑定", code);
                    } else if (code == 1413) {
                        vs.setreminderCustomBaseDialog("提示", vs.getString(R.string.shiming), "去实名", code);
                    } else {
                        if (vs.isSendGiftOrRecharge == 1) {
                            // Stops at the first selected tier, hands its price and amount to the
                            // payment window and closes the wallet window.
                            if (vs.mWalletList.size() > 0) {
                                for (int i = 0; i < vs.mWalletList.size(); i++) {
                                    if (vs.mWalletList.get(i).isSelectFlag()) {
                                        vs.setMySelectPayPopWindow(vs.mWalletList.get(i).getRmb(), vs.mWalletList.get(i).getIrmb(), vs.mWalletList.get(i).getNumber());
                                        vs.mySelectPayPopWindow.setPopWindowLocation();
                                        vs.myPayPopWindow.destoryWindow();
                                        break;
                                    }
                                }
                            }
                        } else if (vs.isSendGiftOrRecharge == 2) {
                            if (!TextUtils.isEmpty(vs.msetGift.getGiftId())) {
                                // Parsing through Double also accepts a decimal liveId such as
                                // "123.0", which becomes 123. Sending requires a gift id from the
                                // gift pager; otherwise a failure toast is shown.
                                vs.mNetworkRequest.sendGiftData((int) Double.parseDouble(vs.liveId), vs.pkId, vs.roomId, "", vs.msetGift.getGiftId(), vs.msetGift.getGiftType(), "LIVINGROOM", vs.handler);
                            } else {
                                new ToastUtil(vs.getActivity(), "礼物赠送失败！");
                            }
                        } else if (vs.isSendGiftOrRecharge == 3) {
                            vs.setMySelectPayPopWindow(vs.Rmb, vs.Irmb, vs.Number);
                            vs.mySelectPayPopWindow.setPopWindowLocation();
                        }
                    }
                    break;
                // Payment order string. arg1 1 goes to PayTask and arg1 2 to wxPay; other values
                // do nothing.
                case 41:
                    String toString = (String) msg.obj;
                    if (msg.arg1 == 1) {
                        // payV2 blocks until the payment ends, so it runs on its own thread and
                        // posts the result map back to the handler as message 42.
                        Runnable aliRunnable = () -> {
                            // 构造PayTask 对象
                            PayTask alipay = new PayTask(vs.getActivity());
                            // 调用支付接口，获取支付结果
                            Map<String, String> result = alipay.payV2(toString, true);
                            Message msg1 = new Message();
                            msg1.what = 42;
                            msg1.obj = result;
                            vs.handler.sendMessage(msg1);
                        };
                        // 必须异步调用
                        Thread payThread = new Thread(aliRunnable);
                        payThread.start();
                    } else if (msg.arg1 == 2) {
                        vs.mNetworkRequest.wxPay(toString, 0);
                    }
                    break;
                // Success runs the advertising pay event and, in mode 3 only, places the bid with
                // meetingId, giftNumber and giftId. Every other status only shows a failure toast.
                case 42:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息

                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 支付成功
                        advertising newAdver = new advertising();
                        newAdver.newPaySendOppo();
                        if (vs.isSendGiftOrRecharge == 3) {
                            vs.mNetworkRequest.bid(vs.meetingId, vs.roomId, vs.giftNumber, vs.giftId, vs.handler);
                        }
                        new ToastUtil(vs.getActivity(), "支付成功");
                    } else {
                        // 判断resultStatus 为非9000则代表可能支付失败
                        new ToastUtil(vs.getActivity(), "支付失败");
                    }
                    break;
                // Wallet reply. It logs the recharge click, rebuilds the tier list and window
                // through setPayClick, then shows the window.
                case 40:
                    getWalletBean mgetWalletBean = (getWalletBean) msg.obj;
                    MobclickAgent.onEvent(vs.getActivity(),"room_recharge_click");
                    vs.setPayClick(mgetWalletBean);
                    vs.myPayPopWindow.setPopWindowLocation();
                    break;
                // Top viewers: at most the first three entries are copied. For example, five
                // entries give size 3 and two give size 2. The list is then reversed before
                // display, and the viewer count is rounded, so 12.6 shows as 13.
                case 24:
                    getDataLookUserBean mDataLookUserBean = (getDataLookUserBean) msg.obj;
                    vs.userList.clear();
                    vs.mBaseRecyclerAdapter.notifyDataSetChanged();
                    int size=3;
                    if ((mDataLookUserBean.getData().getList().size() > size)){
                        size=size;
                    }else {
                        size=mDataLookUserBean.getData().getList().size();
                    }
                    for (int i = 0; i < size; i++) {
                        lookUserBean mlookUserBean = new lookUserBean();
                        mlookUserBean.setIsPayed(mDataLookUserBean.getData().getList().get(i).getIsPayed());
                        mlookUserBean.setIsSevenActive(mDataLookUserBean.getData().getList().get(i).getIsSevenActive());
                        mlookUserBean.setAvatar(mDataLookUserBean.getData().getList().get(i).getAvatar());
                        mlookUserBean.setAvatarUrl(mDataLookUserBean.getData().getList().get(i).getAvatarUrl());
                        mlookUserBean.setLiwu(mDataLookUserBean.getData().getList().get(i).getLiwu());
                        mlookUserBean.setNickName(mDataLookUserBean.getData().getList().get(i).getNickName());
                        mlookUserBean.setUserId(mDataLookUserBean.getData().getList().get(i).getUserId());
                        mlookUserBean.setIsSevenActive(mDataLookUserBean.getData().getList().get(i).getIsSevenActive());
                        mlookUserBean.setIsPayed(mDataLookUserBean.getData().getList().get(i).getIsPayed());
                        vs.userList.add(mlookUserBean);
                    }
                    Collections.reverse(vs.userList);
                    vs.mBaseRecyclerAdapter.notifyDataSetChanged();
                    if (vs.showLookPeople != null) {
                        vs.showLookPeople.setText(Math.round(mDataLookUserBean.getData().getCount()) + "");
                    }
                    break;
                // msg.obj holds the follow state from before the toggle, and this case flips it.
                // true means the user is now unfollowed, false means followed. The header is
                // touched only when guanZhuFlag says the profile is the host.
                case 21://关注成功
                    vs.isAttention = (boolean) msg.obj;
                    MobclickAgent.onEvent(vs.getActivity(),"like_click");
                    if (vs.isAttention) {
                        vs.isAttention = false;
                        if (vs.guanZhuFlag) {
                            vs.aboutText.setText("关注");
                        }
                        vs.myPopWindow.setTextViewData(R.id.guanZhuText, "关注");
                        vs.myPopWindow.setTextViewColor(R.id.guanZhuText, R.color.firstcolor);
                        vs.myPopWindow.setImgViewVisibility(R.id.guanZhuImg, View.VISIBLE);
                    } else {
                        vs.isAttention = true;
                        if (vs.guanZhuFlag) {
                            vs.aboutText.setText("已关注");
                        }
                        vs.myPopWindow.setTextViewData(R.id.guanZhuText, "已关注");
                        vs.myPopWindow.setTextViewColor(R.id.guanZhuText, R.color.white);
                        vs.myPopWindow.setImgViewVisibility(R.id.guanZhuImg, View.GONE);
                    }
                    break;
                // Profile reply. The window opens first and its back button appears 300 ms later.
                // It then fills the data, badges, tags and follow state, and stores the "@"
                // mention used by the send-message button.
                case 25:
                    getPeopleMessageBean mgetPeopleMessageBean = (getPeopleMessageBean) msg.obj;
                    vs.myPopWindow.setPopWindowLocation();
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            vs.myPopWindow.setImgViewVisibility(R.id.backImg, View.VISIBLE);
                        }
                    }, 300);
                    vs.myPopWindow.setImgViewData(R.id.headImg, mgetPeopleMessageBean.getData().getAvatarUrl());
                    vs.myPopWindow.setTextViewData(R.id.name, mgetPeopleMessageBean.getData().getNickName());
                    vs.myPopWindow.setTextViewData(R.id.fansNum, mgetPeopleMessageBean.getData().getFans());
                    vs.myPopWindow.setTextViewData(R.id.guanZhuNum, mgetPeopleMessageBean.getData().getAttentions());
                    vs.myPopWindow.setTextViewData(R.id.signature, mgetPeopleMessageBean.getData().getSignature());
                    if (mgetPeopleMessageBean.getData().getIsPayed() == 1) {
                        vs.myPopWindow.setImgViewVisibility(R.id.pay, View.VISIBLE);
                    } else {
                        vs.myPopWindow.setImgViewVisibility(R.id.pay, View.GONE);
                    }
                    vs.myPopWindow.setNoCropImgViewData(R.id.levelImg, mgetPeopleMessageBean.getData().getLevelUrl());
                    List<String> mList = new ArrayList<>();
                    for (int i = 0; i < mgetPeopleMessageBean.getData().getLabel().size(); i++) {
                        mList.add(mgetPeopleMessageBean.getData().getLabel().get(i).getTagName());
                    }
                    vs.myPopWindow.setGrilViewData(R.id.gridView, mList);
                    if (mgetPeopleMessageBean.getData().isAttention()) {
                        vs.myPopWindow.setTextViewData(R.id.guanZhuText, "已关注");
                        vs.myPopWindow.setTextViewColor(R.id.guanZhuText, R.color.white);
                        vs.myPopWindow.setImgViewVisibility(R.id.guanZhuImg, View.GONE);
                        vs.isAttention = true;
                        if (vs.guanZhuFlag) {
                            vs.aboutText.setText("已关注");
                        }
                    } else {
                        vs.myPopWindow.setTextViewData(R.id.guanZhuText, "关注");
                        vs.myPopWindow.setTextViewColor(R.id.guanZhuText, R.color.firstcolor);
                        vs.myPopWindow.setImgViewVisibility(R.id.guanZhuImg, View.VISIBLE);
                        vs.isAttention = false;
                        if (vs.guanZhuFlag) {
                            vs.aboutText.setText("关注");
                        }
                    }
                    vs.peopleName = "@" + mgetPeopleMessageBean.getData().getNickName();
                    break;
                // Report categories. The window opens with the text, picture, delete button,
                // listPicData and picId reset, all categories unselected, and the commit listeners
                // wired again.
                case 26://获取举报列表
                    getJubaoListBean mgetJubaoListBean = (getJubaoListBean) msg.obj;
                    vs.myJubaoPopWindow.setPopWindowLocation();
                    List<jubaoBean> mjubaoBean = new ArrayList<>();
                    for (int i = 0; i < mgetJubaoListBean.getData().size(); i++) {
                        jubaoBean mj = new jubaoBean();
                        mj.setCateId(mgetJubaoListBean.getData().get(i).getCateId() + "");
                        mj.setCateName(mgetJubaoListBean.getData().get(i).getCateName());
                        mj.setSelect(false);
                        mjubaoBean.add(mj);
                    }
                    vs.myJubaoPopWindow.setEditTextData(R.id.jubaoText, null);
                    vs.myJubaoPopWindow.setImgViewData(R.id.pic, R.mipmap.updata);
                    vs.myJubaoPopWindow.setImgViewVisibility(R.id.ivDelete, View.GONE);
                    vs.listPicData = null;
                    vs.picId = null;
                    vs.myJubaoPopWindow.setGrilTextViewData(R.id.gridView, R.id.commit, mjubaoBean, false);
                    vs.setJubaoClick();
                    break;
                // The picture upload finished, so the report is sent now with the returned id.
                case 27://上传图片
                    getUploadBean mgetUploadBean = (getUploadBean) msg.obj;
                    vs.picId = mgetUploadBean.getData().getId() + "";
                    vs.mNetworkRequest.setdoReport(vs.userId, vs.reason, vs.picId, vs.cateId, "1", vs.handler);
                    break;
                case 28://举报成功
                    vs.myJubaoPopWindow.destoryWindow();
                    break;
                // Starts the countdown on the code button of the verification dialog.
                case 46:
                    //验证码发送成功计时
                    vs.sendCodeCustomBaseDialog.setTextTimer(R.id.getCode);
                    new ToastUtil(vs.getActivity(), "验证码发送成功!");
                    break;
                // Verification passed, so the gift panel opens and the code dialog closes.
                case 47:
                    vs.layoutGift.setVisibility(View.VISIBLE);
                    vs.sendCodeCustomBaseDialog.setCalcel();
                    new ToastUtil(vs.getActivity(), "验证通过!");
                    break;
                // Gift sent. With arg1 0, a type-0 gift posts updateBeibaoBean and any other type
                // shows msg.obj as the new balance; a non-zero arg1 refetches the wallet. The gift
                // panel closes in every case.
                case 23://礼物赠送成功
                    if (msg.arg1 == 0) {
                        if (vs.bananaNum != null) {
                            if (vs.msetGift.getGiftType() == 0) {
                                RxBus.getInstance().post(new updateBeibaoBean(0));
                            } else {
                                vs.bananaNum.setText((String) msg.obj);
                            }
                        }
                    } else {
                        vs.mNetworkRequest.getWalletNumber(vs.handler);
                    }
                    vs.layoutGift.setVisibility(View.GONE);
                    break;
                // Full audience list. The window is built and shown, and the input bar is swapped
                // back for the action bar.
                case 37:
                    getAllLookPeopleBean mgetAllLookPeopleBean = (getAllLookPeopleBean) msg.obj;
                    vs.setmLookPeoplePopWindowClick(mgetAllLookPeopleBean.getData());
                    vs.mLookPeoplePopWindow.setPopWindowLocation();
                    vs.sendRela.setVisibility(View.GONE);
                    vs.linear.setVisibility(View.VISIBLE);
                    break;
                // Plays the URL in the first app-config entry as the entry animation requested by
                // case 3.
                case 51:
                    getAppConfigBean mgetAppConfigBean=(getAppConfigBean)msg.obj;
                    vs.svgaPiaoUtils.startAnimator(mgetAppConfigBean.getData().get(0).getValue());
                    break;
                case 38:
                    getShareBean mgetShareBean = (getShareBean) msg.obj;
                    vs.setShareClick(mgetShareBean.getData());
                    vs.mShareWindow.setPopWindowLocation();
                    break;
                // Pay-type switches: each payment button is visible only when its flag is 1.
                case 152:
                    getPayTypeBean mgetPayTypeBean = (getPayTypeBean) msg.obj;
                    if (mgetPayTypeBean.getData().getAliPay() == 1) {
                        vs.mySelectPayPopWindow.setVisibility(R.id.aliPay, View.VISIBLE);
                    } else {
                        vs.mySelectPayPopWindow.setVisibility(R.id.aliPay, View.GONE);
                    }
                    if (mgetPayTypeBean.getData().getWxPay() == 1) {
                        vs.mySelectPayPopWindow.setVisibility(R.id.winxinPay, View.VISIBLE);
                    } else {
                        vs.mySelectPayPopWindow.setVisibility(R.id.winxinPay, View.GONE);
                    }
                    break;
            }
        }
    }

    private BaseRecyclerAdapter mBaseRecyclerAdapter;
    /**
     * Binds the top-viewer heads. The fire badge needs both the active and paid flags, and a gift
     * image hides the fire badge even then. Tapping a head opens that viewer's profile as type 2
     * without header updates.
     */
    private void setAdapter() {
        mBaseRecyclerAdapter = new BaseRecyclerAdapter<lookUserBean>(context, userList, R.layout.item_head_pictrue) {
            @Override
            public void bindData(BaseViewHolder holder, int position, lookUserBean item) {
                new GlideUtil().setCircleImg(item.getAvatarUrl(), (ImageView) holder.getView(R.id.item_image));
                if (item.getIsSevenActive() == 1){
                    holder.setVisibility(R.id.item_hot,true);
                }else {
                    holder.setVisibility(R.id.item_hot,false);
                }
                if (item.getIsPayed() == 1){
                    holder.setVisibility(R.id.item_pay,true);
                }else {
                    holder.setVisibility(R.id.item_pay,false);
                }
                if (item.getIsPayed()==1&&item.getIsSevenActive()==1){
                    holder.setVisibility(R.id.fire,true);
                }else {
                    holder.setVisibility(R.id.fire,false);
                }
                if (item.getLiwu() != null) {
                    holder.setVisibility(R.id.fire,false);
                    holder.setLocalImageView(R.id.geftImg, true);
                    holder.setVisibility(R.id.geftImg, true);
                    holder.setHttpImageView(R.id.giftImgUrl, item.getLiwu(), true);
                }else {
                    holder.setLocalImageView(R.id.geftImg, false);
                    holder.setVisibility(R.id.geftImg, false);
                }
                holder.setOnClick(R.id.picture_relative, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MobclickAgent.onEvent(getActivity(),"audience_click");
                        type = 2;
                        userId = item.getUserId();
                        guanZhuFlag = false;
                        mNetworkRequest.getPeopleData(userId, handler);
                    }
                });
            }
        };
        MyLinearLayoutManager layout = new MyLinearLayoutManager(context,LinearLayoutManager.VERTICAL,0,true);
        headRecyclerView.setLayoutManager(layout);
        headRecyclerView.setAdapter(mBaseRecyclerAdapter);
    }

    // 定时弹出关注和送礼提示
    public void setTimer() {
        mGuanzhuCountDownTimer = new CountDownTimer(20000, 1000) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                mNetworkRequest.popupGift(roomId, 1, handler);
            }
        };
        mGuanzhuCountDownTimer.start();
        mSendGiftCountDownTimer = new CountDownTimer(120000, 1000) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                mNetworkRequest.popupGift(roomId, 2, handler);
            }
        };
        mSendGiftCountDownTimer.start();
    }

    /**
     * Seeds the hint row at index 0, so the list is never empty. Tapping a row that has a user id
     * hides the keyboard and opens that profile. The id is treated as the host when it equals
     * roomId.
     */
    private void initChatList() {
        rec_view.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rec_view.setLayoutManager(linearLayoutManager);
        chatColorBean mChatColorBean = new chatColorBean();
        mChatColorBean.setChatType(0);
        mChatColorBean.setSomeThing(getString(R.string.tishi));
        myDataset.add(mChatColorBean);
        mAdapter = new MyRecAdapter(context, (ArrayList<chatColorBean>) myDataset);
        mAdapter.setOnItemClickListener(new MyRecAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (myDataset.get(position).getUsrid() != null) {
                    new hideKeyboardClass().hideSoftKeyboard(getActivity(), getView());
                    userId = myDataset.get(position).getUsrid();
                    if (userId.equals(roomId)) {
                        type = 1;
                        guanZhuFlag = true;
                    } else {
                        type = 2;
                        guanZhuFlag = false;
                    }
                    mNetworkRequest.getPeopleData(userId, handler);
                    sendRela.setVisibility(View.GONE);
                    linear.setVisibility(View.VISIBLE);
                }
            }
        });
        rec_view.setAdapter(mAdapter);
    }

    /**
     * Each window and dialog is created once here and reused by later show calls. All pop windows
     * anchor to frameLayout, and onDestroyView destroys or cancels each one.
     */
    private void setWindowDialogInit() {
        //个人用户详情
        myPopWindow = new MyPopWindow(frameLayout, getActivity(), R.layout.people_window_layout);
        myPopWindow.setPopupWindow(-0.5f);
        //举报窗口
        myJubaoPopWindow = new MyPopWindow(frameLayout, getActivity(), R.layout.peopleo_jubao_layout);
        myJubaoPopWindow.setPopupWindow(0);
        //观众列表
        mLookPeoplePopWindow = new MyPopWindow(frameLayout, getActivity(), R.layout.lookpeople_layout);
        mLookPeoplePopWindow.setPopupWindow(0.68f);
        //分享
        mShareWindow = new MyPopWindow(frameLayout, getActivity(), R.layout.share_layout);
        mShareWindow.setPopupWindow(0);
        //余额窗口
        myPayPopWindow = new MyPopWindow(frameLayout, getActivity(), R.layout.windows_pay_wallet);
        myPayPopWindow.setPopupWindow(0);
        //支付窗口
        mySelectPayPopWindow = new MyPopWindow(frameLayout, getActivity(), R.layout.windows_select_pay_wallet);
        mySelectPayPopWindow.setPopupWindow(0);
        //关注定时推送
        myGuanzhuTimerPopWindow = new MyPopWindow(frameLayout, getActivity(), R.layout.guanzhu_dialog_layout);
        myGuanzhuTimerPopWindow.setPopupWindow(0);
        //送礼物定时推送
        mySendgitTimerPopWindow = new MyPopWindow(frameLayout, getActivity(), R.layout.sendgift_dialog_layout);
        mySendgitTimerPopWindow.setPopupWindow(0);
        reminderCustomBaseDialog = new CustomBaseDialog(getActivity(), R.layout.nonet_dialog_layout, new ScaleUtils().px2dp(getActivity(), 280), ViewGroup.LayoutParams.WRAP_CONTENT);
        sendCodeCustomBaseDialog = new CustomBaseDialog(getActivity(), R.layout.send_code_dialog_layout, new ScaleUtils().px2dp(getActivity(), 280), ViewGroup.LayoutParams.WRAP_CONTENT);
        mCustomBaseDialog = new CustomBaseDialog(getActivity(), R.layout.close_room_dialog_layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mZhiboCustomBaseDialog = new CustomBaseDialog(getActivity(), R.layout.zhibo_close_room_dialog_layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mCancelCustomBaseDialog = new CustomBaseDialog(getActivity(), R.layout.basedialog_two_layout, new ScaleUtils().px2dp(getActivity(), 240), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * The context parameter here is the body text and shadows the field. The confirm listener
     * keeps code, so 1412 opens phone binding and 1413 starts real-name verification.
     */
    public void setreminderCustomBaseDialog(String title, String context, String text, int code) {
        this.reminderCustomBaseDialog.setTextViewData(R.id.title, title);
        this.reminderCustomBaseDialog.setTextViewData(R.id.context, context);
        this.reminderCustomBaseDialog.setTextViewData(R.id.sureText, text);
        ChatFragment vs = this;
        this.reminderCustomBaseDialog.addViewOnclick(R.id.sure, v -> {
            vs.reminderCustomBaseDialog.setCalcel();
            if (code == 1412) {
                vs.startActivity(new Intent(vs.getActivity(), NewIphonebindingActivity.class));
            } else if (code == 1413) {
                vs.mNetworkRequest.shiMingRenZheng();
            }
        });
        this.reminderCustomBaseDialog.addViewOnclick(R.id.calcel, v -> {
            vs.reminderCustomBaseDialog.setCalcel();
        });
        if (!this.getActivity().isFinishing()) {
            reminderCustomBaseDialog.setShow(this.getActivity());
        }
    }

    /**
     * Shown while the activity is not finishing, and its confirm button is wired after that. With
     * a network it leaves the IM group, otherwise it finishes directly.
     */
    public void setDialog() {
        if (!this.getActivity().isFinishing()) {
            mCustomBaseDialog.setShow(this.getActivity());
        }
        ChatFragment vs = this;
        mCustomBaseDialog.addViewOnclick(R.id.sure, v -> {
            if (vs.mBooleanNet.isNet()) {
                quitGroup(vs.groupID);
            }else {
                vs.getActivity().finish();
            }
        });
    }

    /**
     * Fills the end-of-live summary with giver count, own contribution and a blurred avatar. The
     * avatar opens the homepage only when getHasMeeting is 0, passing the current userId field
     * rather than a value from the summary.
     */
    public void setZhiboCloseDialog(getCloseRoomOverBean mgetCloseRoomOverBean) {
        mZhiboCustomBaseDialog.setTextViewData(R.id.lookPeopleNum, "本场送礼物人数" + mgetCloseRoomOverBean.getData().getGiverTotal());
        mZhiboCustomBaseDialog.setTextViewData(R.id.peopleName, mgetCloseRoomOverBean.getData().getNickName());
        mZhiboCustomBaseDialog.setTextViewData(R.id.sendGiftNum, "我的本场贡献" + mgetCloseRoomOverBean.getData().getGiftTotal());
        mZhiboCustomBaseDialog.setImgViewData(R.id.peopleUrl, mgetCloseRoomOverBean.getData().getAvatarUrl(), R.color.white);
        mZhiboCustomBaseDialog.setImgViewBlurData(R.id.headBackImg, mgetCloseRoomOverBean.getData().getAvatarUrl(), 10);
        ChatFragment vs = this;
        mZhiboCustomBaseDialog.addViewOnclick(R.id.closeRoom, v -> {
            if (vs.mBooleanNet.isNet()) {
                quitGroup(vs.groupID);
            }else {
                vs.getActivity().finish();
            }
        });
        mZhiboCustomBaseDialog.addViewOnclick(R.id.peopleUrl, v -> {
            if (mgetCloseRoomOverBean.getData().getHasMeeting() == 0) {
                Intent mIntent = new Intent(getActivity(), ScrollingActivity.class);
                mIntent.putExtra("userId", userId);
                ChatFragment.this.startActivity(mIntent);
            }
        });
        if (!this.getActivity().isFinishing()) {
            mZhiboCustomBaseDialog.setShow(this.getActivity());
        }
    }

    /**
     * Follow prompt. Its button sets guanZhuFlag so that case 21 also updates the header, then
     * sends the follow request for the host.
     */
    public void setGuanzhuTimerDialog(getpopBean mgetpopBean) {
        myGuanzhuTimerPopWindow.setPopWindowLocation();
        myGuanzhuTimerPopWindow.setImgViewStrickData(R.id.zhiboHeadPic, mgetpopBean.getData().getAvatarUrl(), R.color.white);
        myGuanzhuTimerPopWindow.setTextViewData(R.id.zhiboName, mgetpopBean.getData().getNickName());
        myGuanzhuTimerPopWindow.addViewOnclick(R.id.guanzhuText, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                guanZhuFlag = true;
                mNetworkRequest.isAttention(userZhiboId, isAttention, handler);
                myGuanzhuTimerPopWindow.destoryWindow();
            }
        });
    }

    /**
     * Gift prompt. Its button sends the gift id from the prompt with gift type 1 and closes the
     * window, without going through riskCheck.
     */
    public void setSendGiftTimerDialog(getpopBean mgetpopBean) {
        mySendgitTimerPopWindow.setPopWindowLocation();
        mySendgitTimerPopWindow.setImgViewData(R.id.zhiboHeadPic, mgetpopBean.getData().getAvatarUrl());
        mySendgitTimerPopWindow.setTextViewData(R.id.zhiboName, "Hi," + mgetpopBean.getData().getNickName());
        mySendgitTimerPopWindow.setTextViewData(R.id.doThing, mgetpopBean.getData().getGiftName());
        mySendgitTimerPopWindow.setNoCropImgViewData(R.id.geftImg, mgetpopBean.getData().getGiftIcon());
        mySendgitTimerPopWindow.addViewOnclick(R.id.sendTextView, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mNetworkRequest.sendGiftData((int) Double.parseDouble(liveId), pkId, roomId, "", mgetpopBean.getData().getGiftId() + "", 1, "LIVINGROOM", handler);
                mySendgitTimerPopWindow.destoryWindow();
            }
        });
    }

    /**
     * Wires the profile window. Report fetches categories for the current type, follow toggles
     * userId, and message posts what 5 with the stored mention. Homepage sets isNoticeOnresume,
     * and back hides the back image, then destroys the window 300 ms later.
     */
    private void setPopWindowClick() {
        ChatFragment vo = this;
        myPopWindow.addViewOnclick(R.id.jubao, v -> {
            vo.myPopWindow.destoryWindow();
            vo.mNetworkRequest.getReportCateData(vo.type, vo.handler);
        });
        myPopWindow.addViewOnclick(R.id.guanZhu, v -> {
            vo.mNetworkRequest.isAttention(vo.userId, vo.isAttention, vo.handler);
        });
        //发送消息
        myPopWindow.addViewOnclick(R.id.sendPeopleText, v -> {
            vo.myPopWindow.setImgViewVisibility(R.id.backImg, View.GONE);
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    vo.myPopWindow.destoryWindow();
                }
            }, 300);
            Message msg=new Message();
            msg.what=5;
            msg.obj=vo.peopleName;
            vo.handler.sendMessage(msg);
        });
        myPopWindow.addViewOnclick(R.id.OwnZhuye, v -> {
            vo.isNoticeOnresume = true;
            Intent mIntent = new Intent(vo.getActivity(), ScrollingActivity.class);
            mIntent.putExtra("userId", vo.userId);
            ChatFragment.this.startActivity(mIntent);
        });
        myPopWindow.addViewOnclick(R.id.backImg, v -> {
            vo.myPopWindow.setImgViewVisibility(R.id.backImg, View.GONE);
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    vo.myPopWindow.destoryWindow();
                }
            }, 300);
        });
        myPopWindow.addViewOnclick(R.id.userMeassageRela, v -> {
        });
    }

    /**
     * On commit with a category chosen, a picked picture is uploaded first and case 27 sends the
     * report; with no picture the report goes out directly with picId null.
     */
    private void setJubaoClick() {
        ChatFragment vs = this;
        myJubaoPopWindow.addViewOnclick(R.id.commit, v -> {
            if (vs.myJubaoPopWindow.isCommit()) {
                vs.reason = vs.myJubaoPopWindow.getEditTextData(R.id.jubaoText);
                vs.cateId = vs.myJubaoPopWindow.getJubaoWhy();
                if (vs.listPicData != null) {
                    vs.mNetworkRequest.setUpLoad(vs.listPicData, vs.handler);
                } else {
                    vs.mNetworkRequest.setdoReport(vs.userId, vs.reason, vs.picId, vs.cateId, "1", handler);
                }
            } else {
                new ToastUtil(vs.getActivity(), "选择举报原因");
            }
        });
        myJubaoPopWindow.addViewOnclick(R.id.pic, v -> {
            //上传图片
            ISListConfig config = new ISListConfig.Builder()
                    .multiSelect(false)
                    .rememberSelected(true)
                    .statusBarColor(Color.parseColor("#f8f8f8"))
                    .backResId(R.mipmap.back)
                    .title("所有照片")
                    .titleColor(Color.parseColor("#333333"))
                    .titleBgColor(Color.parseColor("#f8f8f8"))
                    .needCamera(false)
                    .build();
            // The picker's result does not come back here. The chosen path arrives as a
            // jubaoPictureBean on RxBus, handled in getRxBusData.
            ISNav.getInstance().toListActivity(vs.getActivity(), config, 990);
        });
        // Removing the picture clears both the local path and any uploaded id, so the next commit
        // reports without a picture.
        myJubaoPopWindow.addViewOnclick(R.id.ivDelete, v -> {
            vs.listPicData = null;
            vs.picId = null;
            vs.myJubaoPopWindow.setImgViewData(R.id.pic, R.mipmap.updata);
            vs.myJubaoPopWindow.setImgViewVisibility(R.id.ivDelete, View.GONE);
        });
    }

    /**
     * Three animation controls: gifts in llGiftParent, entry banners and notification banners.
     * Both banner animations use mScreenWidth, so this runs after the metrics are read. One SVGA
     * helper plays gifts and the other plays entry effects.
     */
    private void setGiftLayout() {
        giftControl = new GiftControl(MyApplication.getInstance().getmContext());
        giftControl.setGiftLayout(llGiftParent, 2).setHideMode(false).setCustormAnim(new CustormAnim());
        mPiaoGiftControl = new PiaoGiftControl(MyApplication.getInstance().getmContext());
        mPiaoGiftControl.setGiftLayout(comePiaoPing, 1).setCustormAnim(new PiaoCustormAnim(mScreenWidth));
        mPiaoNotificationControl = new PiaoNotificationControl(MyApplication.getInstance().getmContext());
        mPiaoNotificationControl.setGiftLayout(notificationPiaoPing, 1).setHideMode(false).setCustormAnim(new PiaoNotificationCustormAnim(mScreenWidth));
        svgaUtils = new SvgaUtils(context, svgaImg);
        svgaUtils.initAnimator();//礼物
        svgaPiaoUtils = new SvgaUtils(context, svgaPiaoImg);
        svgaPiaoUtils.initAnimator();//来就飘屏的动画
    }

    //直播间分享
    private void setShareClick(getShareBean.DataBean data) {
        ChatFragment vs = this;
        mShareWindow.addViewOnclick(R.id.wxShare, v -> {
            MobclickAgent.onEvent(vs.getActivity(),"share_0_click");
            vs.mShareUtils.shareWeb(vs.getActivity(), data.getShareUrl(), data.getTitle(), data.getDescription(), data.getThumbImg(), R.mipmap.alogo, SHARE_MEDIA.WEIXIN);
        });
        mShareWindow.addViewOnclick(R.id.wxFriendShare, v -> {
            MobclickAgent.onEvent(vs.getActivity(),"share_1_click");
            vs.mShareUtils.shareWeb(vs.getActivity(), data.getShareUrl(), data.getTitle(), data.getDescription(), data.getThumbImg(), R.mipmap.alogo, SHARE_MEDIA.WEIXIN_CIRCLE);
        });
        mShareWindow.addViewOnclick(R.id.qqShare, v -> {
            MobclickAgent.onEvent(vs.getActivity(),"share_2_click");
            vs.mShareUtils.shareWeb(vs.getActivity(), data.getShareUrl(), data.getTitle(), data.getDescription(), data.getThumbImg(), R.mipmap.alogo, SHARE_MEDIA.QQ);
        });
        mShareWindow.addViewOnclick(R.id.qqFriendShare, v -> {
            MobclickAgent.onEvent(vs.getActivity(),"share_3_click");
            vs.mShareUtils.shareWeb(vs.getActivity(), data.getShareUrl(), data.getTitle(), data.getDescription(), data.getThumbImg(), R.mipmap.alogo, SHARE_MEDIA.QZONE);
        });
    }

    //钱包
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
        BaseRecyclerAdapter<RmbSelectBean> walletAdapter = new BaseRecyclerAdapter<RmbSelectBean>(ChatFragment.this.getActivity(), mWalletList, R.layout.money_layout) {
            @Override
            public void bindData(BaseViewHolder holder, int position, RmbSelectBean item) {
                holder.setTextData(R.id.rmbText, item.getRmb());
                holder.setTextData(R.id.bananaNum, item.getNumber() + "e蕉");
                // Styling reads myPosition rather than the item's flag; the click handler keeps
                // the two in step.
                if (position == myPosition) {
                    holder.setLinearBackgroundResource(R.id.linear, R.drawable.pay_money_layout_orange);
                    holder.setTextColor(R.id.rmbText, R.color.firstcolor);
                    holder.setTextColor(R.id.bananaNum, R.color.firstcolor);
                    holder.setImgViewData(R.id.imageView, R.mipmap.oragenImage);
                } else {
                    holder.setLinearBackgroundResource(R.id.linear, R.drawable.pay_money_layout);
                    holder.setTextColor(R.id.rmbText, R.color.textdown);
                    holder.setTextColor(R.id.bananaNum, R.color.textdown);
                    holder.setImgViewData(R.id.imageView, R.mipmap.face);
                }
                holder.addViewOnclick(R.id.click, v -> {
                    myPosition = position;
                    for (int i = 0; i < mWalletList.size(); i++) {
                        mWalletList.get(i).setSelectFlag(i == position);
                    }
                    notifyDataSetChanged();
                });
            }
        };
        myPayPopWindow.setBaseRecyclerData(R.id.mRecyclerView, walletAdapter, 3);
        myPayPopWindow.setTextViewData(R.id.bananaNum, mgetWalletBean.getData().getBalance() + "");
        ChatFragment vs = this;
        myPayPopWindow.addViewOnclick(R.id.textUrl_1, v -> {
            Intent mIntent = new Intent(vs.getActivity(), ShowH5Activity.class);
            mIntent.putExtra("url", getString(R.string.pay));
            vs.startActivity(mIntent);
        });
        myPayPopWindow.addViewOnclick(R.id.recharge, v -> {
            MobclickAgent.onEvent(vs.getActivity(),"do_recharge_click");
            vs.myPayPopWindow.destoryWindow();
            vs.isSendGiftOrRecharge = 1;
            vs.mNetworkRequest.riskCheck(vs.handler);
        });
    }

    /**
     * Alipay passes 1 and WeChat 2, the same arg1 pairing that case 41 branches on. Listeners are
     * replaced on each call, so the latest amount is used.
     */
    public void setMySelectPayPopWindow(String rmb, int irmb, int number) {
        mySelectPayPopWindow.setTextViewData(R.id.payNumber, rmb);
        mySelectPayPopWindow.setTextViewData(R.id.bananaNum, number + "");
        ChatFragment vs = this;
        mySelectPayPopWindow.addViewOnclick(R.id.winxinPay, v -> {
            vs.mySelectPayPopWindow.destoryWindow();
            vs.mNetworkRequest.setAliorVXPay(irmb, number, 2, vs.handler);
        });
        mySelectPayPopWindow.addViewOnclick(R.id.aliPay, v -> {
            vs.mySelectPayPopWindow.destoryWindow();
            vs.mNetworkRequest.setAliorVXPay(irmb, number, 1, vs.handler);
        });
        mySelectPayPopWindow.addViewOnclick(R.id.cancel, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mySelectPayPopWindow.destoryWindow();
            }
        });
    }

    //观众列表
    private void setmLookPeoplePopWindowClick(getAllLookPeopleBean.DataBean mDataBean) {
        BaseRecyclerAdapter<getAllLookPeopleBean.DataBean.ListBean> adapter = new BaseRecyclerAdapter<getAllLookPeopleBean.DataBean.ListBean>(getActivity(), mDataBean.getList(), R.layout.lookpeople_item_layout) {
            @Override
            public void bindData(BaseViewHolder holder, int position, getAllLookPeopleBean.DataBean.ListBean item) {
                new GlideUtil().setCircleImg(item.getAvatarUrl(), (ImageView) holder.getView(R.id.item_image));
                if (item.getIsSevenActive() == 1){
                    holder.setVisibility(R.id.item_hot,View.VISIBLE);
                }else {
                    holder.setVisibility(R.id.item_hot,View.GONE);
                }
                if (item.getIsPayed() == 1){
                    holder.setVisibility(R.id.item_pay,View.VISIBLE);
                }else {
                    holder.setVisibility(R.id.item_pay,View.GONE);
                }
                if (item.getIsPayed()==1&&item.getIsSevenActive()==1){
                    holder.setVisibility(R.id.fire,View.VISIBLE);
                }else {
                    holder.setVisibility(R.id.fire,View.GONE);
                }
                if (item.getSex() == 1) {
                    holder.setLocalImageView(R.id.image, R.mipmap.boy);
                } else {
                    holder.setLocalImageView(R.id.image, R.mipmap.girl);
                }
                holder.setTextData(R.id.name, item.getNickName());
                holder.setTextData(R.id.paiming, "Lv" + item.getSort());
                holder.setHttpImageView(R.id.image1, item.getRankUrl(), false);
                holder.setHttpImageView(R.id.image2, item.getLiwu(), false);
                holder.setTextData(R.id.banannaNum, item.getLiwuCount() + "e蕉");
                holder.setOnClick(R.id.parent, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MobclickAgent.onEvent(getActivity(),"audience_click");
                        type = 2;
                        userId = item.getUserId();
                        guanZhuFlag = false;
                        mNetworkRequest.getPeopleData(userId, handler);
                        mLookPeoplePopWindow.destoryWindow();
                    }
                });

            }
        };
        mLookPeoplePopWindow.setBaseRecyclerData(R.id.xRecyclerView, adapter, 1);
        mLookPeoplePopWindow.setTextViewData(R.id.nameText, mDataBean.getNickName());
        mLookPeoplePopWindow.setTextViewData(R.id.rankText, "Lv"+mDataBean.getLevel());
        mLookPeoplePopWindow.setTextViewData(R.id.myOwnBanana, mDataBean.getWalletCount() + " 香蕉");
        mLookPeoplePopWindow.setTextViewData(R.id.chaJuBanana, mDataBean.getDistanceCount() + " 香蕉");
        mLookPeoplePopWindow.setImgViewData(R.id.headUrl, mDataBean.getAvatarUrl());
        mLookPeoplePopWindow.setNoCropImgViewData(R.id.rankeUrl, mDataBean.getRangeUrl());
        if (mDataBean.getIsPayed() == 1) {
            mLookPeoplePopWindow.setImgViewVisibility(R.id.pay, View.VISIBLE);
        } else {
            mLookPeoplePopWindow.setImgViewVisibility(R.id.pay, View.GONE);
        }
        if (mDataBean.getIsSevenActive() == 1) {
            mLookPeoplePopWindow.setImgViewVisibility(R.id.isHot, View.VISIBLE);
        } else {
            mLookPeoplePopWindow.setImgViewVisibility(R.id.isHot, View.GONE);
        }
        ChatFragment vs = this;
        mLookPeoplePopWindow.addViewOnclick(R.id.sendGiftImg, v -> {
            vs.mLookPeoplePopWindow.destoryWindow();
            vs.layoutGift.setVisibility(View.VISIBLE);
            vs.getGiftNameText.setText(vs.name.getText());
            vs.giftBackLinear.setBackgroundResource(R.drawable.window_radio);
            vs.msetGift.setGiftViewPagerFragment(indicator, viewpager,getChildFragmentManager());
        });
    }

    /**
     * Action bar clicks. Gift and recharge go through riskCheck by way of isSendGiftOrRecharge,
     * and profile-opening clicks set type and guanZhuFlag before the profile request.
     */
    @OnClick({R.id.closeImg, R.id.shareImg, R.id.chatText, R.id.giftImg, R.id.coloseGiftLayout, R.id.Recharge, R.id.zhiboHead, R.id.sendText, R.id.click_hide, R.id.aboutText, R.id.sendGift, R.id.showLookPeople, R.id.pkZhuboLinear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.closeImg:
                MobclickAgent.onEvent(getActivity(), "close_click");
                setCancleDialog();
                break;
            case R.id.shareImg:
                MobclickAgent.onEvent(getActivity(), "share_click");
                mNetworkRequest.shareInfo(1, roomId, 0, handler);
                break;
            // Clears and focuses the input and shows the keyboard, then swaps the action bar for
            // the input bar.
            case R.id.chatText:
                chatEditText.setFocusable(true);
                chatEditText.setFocusableInTouchMode(true);
                chatEditText.requestFocus();
                chatEditText.setCursorVisible(true);
                chatEditText.setText(null);
                InputMethodManager imm = (InputMethodManager) chatEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(chatEditText, 0);
                sendRela.setVisibility(View.VISIBLE);
                linear.setVisibility(View.GONE);
                break;
            case R.id.giftImg:
                layoutGift.setVisibility(View.VISIBLE);
                getGiftNameText.setText(name.getText());
                giftBackLinear.setBackgroundResource(R.drawable.window_radio);
                msetGift.setGiftViewPagerFragment(indicator, viewpager,getChildFragmentManager());
                MobclickAgent.onEvent(getActivity(), "gift_click");
                break;
            // Records the opponent's room as a pending switch, posts it and finishes the activity.
            // onDestroyView then starts LiveVideoActivity for it.
            case R.id.pkZhuboLinear:
                isStartNewZhubo = true;
                newZhuboRoomId = opponentUserId;
                RxBus.getInstance().post(new changePKRoomIdBean(opponentUserId,true));
                getActivity().finish();
                break;
            case R.id.coloseGiftLayout:
                layoutGift.setVisibility(View.GONE);
                break;
            // Requests the wallet (case 40) and closes the gift panel.
            case R.id.Recharge:
                mNetworkRequest.getWalletNumber(handler);
                layoutGift.setVisibility(View.GONE);
                break;
            // Restores userId to the host, sets type 1 and guanZhuFlag, so follow results also
            // update the header.
            case R.id.zhiboHead://主播头像
                mhideKeyboardClass.hideSoftKeyboard(getActivity(), getView());
                type = 1;
                userId = userIdFlag;
                guanZhuFlag = true;
                mNetworkRequest.getPeopleData(userId, handler);
                break;
            // Blank input is ignored. Otherwise the text goes to the IM group and the input is
            // cleared.
            case R.id.sendText:
                if (!chatEditText.getText().toString().equals("")) {
                    mImGetInstance.sendMessage(chatEditText.getText().toString(),groupID,handler);
                    chatEditText.setText(null);
                    mhideKeyboardClass.hideSoftKeyboard(getActivity(), getView());
                    MobclickAgent.onEvent(getActivity(), "message_click");
                }
                break;
            case R.id.click_hide:
                mhideKeyboardClass.hideSoftKeyboard(getActivity(), getView());
                if (layoutGift.getVisibility() == View.VISIBLE) {
                    layoutGift.setVisibility(View.GONE);
                }
                sendRela.setVisibility(View.GONE);
                linear.setVisibility(View.VISIBLE);
                break;
            case R.id.aboutText:
                guanZhuFlag = true;
                // isAttention holds the last profile opened, so the host's state is read from
                // the header text.
                mNetworkRequest.isAttention(userZhiboId, "已关注".contentEquals(aboutText.getText()), handler);
                break;
            // Mode 2 makes case 45 send the selected gift after riskCheck.
            case R.id.sendGift:
                MobclickAgent.onEvent(getActivity(), "send_click");
                isSendGiftOrRecharge = 2;
                mNetworkRequest.riskCheck(handler);
                break;
            // Loads the full audience list for the current liveId; case 37 shows it.
            case R.id.showLookPeople:
                new hideKeyboardClass().hideSoftKeyboard(getActivity(), getView());
                sendRela.setVisibility(View.GONE);
                linear.setVisibility(View.VISIBLE);
                guanZhuFlag = false;
                mNetworkRequest.vistorAllList(0, liveId, handler);
                break;
        }
    }

    /**
     * Five RxBus listeners: close-dialog dismissal, report picture, level and balance,
     * notification banners and the PK opponent head. Only the notification stream sets schedulers,
     * observing on the main thread.
     */
    public void getRxBusData() {
        ChatFragment vs= this;
        vs.rxSbscription = RxBus.getInstance().toObserverable(isShowDialog.class)
                .subscribe((isShowDialog m) -> {
                    if (m.isSHow()) {
                        if (vs.mCustomBaseDialog!=null){
                            vs.mCustomBaseDialog.setCalcel();
                        }
                    }
                });
        vs.rxSbscriptionJubao = RxBus.getInstance().toObserverable(jubaoPictureBean.class)
                .subscribe((jubaoPictureBean m) -> {
                    vs.listPicData = m.getPath();
                    vs.myJubaoPopWindow.setImgViewPathData(R.id.pic, vs.listPicData);
                    vs.myJubaoPopWindow.setImgViewVisibility(R.id.ivDelete, View.VISIBLE);
                });
        vs.rxSbscriptionGiftBanana = RxBus.getInstance().toObserverable(rxbusGiftBananaBean.class)
                .subscribe((rxbusGiftBananaBean m) -> {
                    vs.levelStr.setText(m.getLevelStr());
                    vs.levelImg.setText(m.getLevel());
                    vs.bananaNum.setText(m.getBalance());
                    vs.progressBarHealthy.setMax((int) m.getNextLevelExperience());
                    vs.progressBarHealthy.setProgress((int) m.getCurrentExperience());
                });
        // Queues a notification banner only while attached. The banner is marked clickable when
        // the notified room is this room. Its listener switches rooms only when the callback
        // reports neither stopped nor isZhubo.
        vs.rxSbscriptionNotification = RxBus.getInstance().toObserverable(notificationBean.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((notificationBean m1) -> {
                    if (vs.getActivity()!=null){
                        GiftModel piaoModel = new GiftModel();
                        piaoModel.setGiftId(m1.getRoomId()).
                                setZhibu(false).setOnClick(m1.getRoomId().equals(vs.roomId)).setGiftName(m1.getContent()).setGiftCount(1).
                                setGiftPic(m1.getGiftIcon()).
                                setCurrentStart(false);
                        vs.mPiaoNotificationControl.loadGift(piaoModel, false);
                        vs.mPiaoNotificationControl.setListener((id, isZhubo, isStop) -> {
                            if (!isStop) {
                                if (!isZhubo){
                                    vs.isStartNewZhubo = true;
                                    vs.newZhuboRoomId = id + "";
                                    RxBus.getInstance().post(new changePKRoomIdBean(id,true));
                                }
                            }
                        });
                    }
                });
        // Shows or hides the PK opponent's head and stores their id for the pkZhuboLinear click.
        vs.rxSbscriptionPKHead = RxBus.getInstance().toObserverable(rxShowPKHeadBean.class)
                .subscribe((rxShowPKHeadBean m) -> {
                    if (m.isShow()) {
                        // Posted, so the margins apply after layout. The top margin is 12% of the
                        // screen height plus 20 px: 2340 gives 280 + 20 = 300.
                        pkZhuboLinear.post(() -> {
                            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) pkZhuboLinear.getLayoutParams();
                            layoutParams.setMargins(0, (int) (mScreenHeight*0.12)+20, 20, 0);
                            pkZhuboLinear.setLayoutParams(layoutParams);
                        });
                        pkZhuboLinear.setVisibility(View.VISIBLE);
                        PKname.setText(m.getOpponentNickName());
                        new GlideUtil().setCircleImg(m.getOpponentAvatarUrl(),pkZhiboHead);
                        opponentUserId=m.getOpponentUserId();
                    } else {
                        pkZhuboLinear.setVisibility(View.GONE);
                    }
                });
    }

    //退出房间组
    public void quitGroup(String groupID) {
        V2TIMManager.getInstance().quitGroup(groupID, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                ((Activity)context).finish();
            }
            @Override
            public void onError(int code, String desc) {
                ((Activity)context).finish();
            }
        });
    }

    /**
     * 设置pk聊天界面参数
     */
    public void setPKChat() {
        msetViewWH_magin.setScreenHeightPoint(ChatRecyclerLinear,(int)(mScreenHeight*0.68-mScreenWidth*0.84));
    }

    /**
     * Normal chat height is 30% of the screen height: 702 px at 2340.
     */
    public void setZhiboChat() {
        msetViewWH_magin.setScreenHeightPoint(ChatRecyclerLinear,(int)(mScreenHeight*0.3));
    }

    /**
     * Any exception from the remove or show is printed and swallowed, so a failed show leaves no
     * dialog and no crash.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        try {
//在每个add事务前增加一个remove事务，防止连续的add
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    Unbinder unbinder;
    /**
     * Leaves the IM group, clears queued messages, then closes every window and dialog and cancels
     * the three timers before handler is nulled. It stops SVGA playback, ends the subscriptions
     * and unbinds the views. The pending room switch runs last.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mImGetInstance.quitGroup(groupID);
        if (giftControl != null) {
            giftControl.cleanAll();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        myPopWindow.destoryWindow();
        myJubaoPopWindow.destoryWindow();
        mLookPeoplePopWindow.destoryWindow();
        mShareWindow.destoryWindow();
        myPayPopWindow.destoryWindow();
        mySelectPayPopWindow.destoryWindow();
        myGuanzhuTimerPopWindow.destoryWindow();
        mySendgitTimerPopWindow.destoryWindow();
        if (mCancelCustomBaseDialog != null) {
            mCancelCustomBaseDialog.setCalcel();
        }
        if (mCustomBaseDialog != null) {
            mCustomBaseDialog.setCalcel();
        }
        if (mZhiboCustomBaseDialog != null) {
            mZhiboCustomBaseDialog.setCalcel();
        }
        if (reminderCustomBaseDialog != null) {
            reminderCustomBaseDialog.setCalcel();
        }
        if (sendCodeCustomBaseDialog != null) {
            sendCodeCustomBaseDialog.setCalcel();
        }
        if (mGuanzhuCountDownTimer != null) {
            mGuanzhuCountDownTimer.cancel();
        }
        if (mSendGiftCountDownTimer != null) {
            mSendGiftCountDownTimer.cancel();
        }
        if (mCancelCountDownTimer != null) {
            mCancelCountDownTimer.cancel();
        }
        // Nulled only after removeCallbacksAndMessages, so nothing already queued can reach the
        // handler switch after teardown.
        this.handler = null;
        if (svgaImg != null) {
            svgaImg.stopAnimation();
        }
        if (svgaPiaoImg != null) {
            svgaPiaoImg.stopAnimation();
        }
        rxSbscription.unsubscribe();
        rxSbscriptionJubao.unsubscribe();
        rxSbscriptionGiftBanana.unsubscribe();
        rxSbscriptionNotification.unsubscribe();
        rxSbscriptionPKHead.unsubscribe();
        // Unbinding comes after the SVGA views are stopped, because it clears those fields.
        unbinder.unbind();
        monetooneGiftFrameLayout.setCancel();
        // A pending switch opens the requested room once this view is torn down, then
        // posts changePKRoomIdBean(false) to clear the request.
        if (isStartNewZhubo){
            Intent intent=new Intent(getActivity(), LiveVideoActivity.class);
            intent.putExtra("roomId",newZhuboRoomId);
            startActivity(intent);
            RxBus.getInstance().post(new changePKRoomIdBean(false));
        }
    }
}
