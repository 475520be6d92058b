/*
 * Runs the broadcaster's overlay for a live screen-streaming room as a full-screen, transparent
 * DialogFragment. The overlay holds the chat list, the viewer heads, gift and entry animations, PK
 * invitations, reporting, theme tags, sharing, and recharge and payment popups. onCreateView reads
 * four ids from the arguments, builds the helpers and every popup, subscribes to RxBus events and
 * sends the first requests. Network and IM replies come back as Messages to MyHandler, which
 * switches on msg.what and updates the fragment's fields and views. Shared fields such as userId,
 * PKid, isSelectPK, isCloseRoom and isAorB are written by listeners and handler cases and read by
 * later requests, and stream-layout changes are requested by posting changeStreamingLayout events.
 * onDestroyView cancels the timers, popups, dialogs, pending messages and subscriptions before it
 * unbinds the views.
 */
package com.peldevel.liveapplication.Activity.ScreenStreaming;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alipay.sdk.app.PayTask;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.opensource.svgaplayer.SVGAImageView;
import com.peldevel.liveapplication.Activity.MyAudienceActivity;
import com.peldevel.liveapplication.Activity.ScrollingActivity;
import com.peldevel.liveapplication.Activity.ShowH5Activity;
import com.peldevel.liveapplication.Activity.ShowVideoViewActivity;
import com.peldevel.liveapplication.GetDataBean.getAccptPKBean;
import com.peldevel.liveapplication.GetDataBean.getAllLookPeopleBean;
import com.peldevel.liveapplication.GetDataBean.getAppConfigBean;
import com.peldevel.liveapplication.GetDataBean.getCloseRoomOverBean;
import com.peldevel.liveapplication.GetDataBean.getDataLookUserBean;
import com.peldevel.liveapplication.GetDataBean.getImGiftMessage;
import com.peldevel.liveapplication.GetDataBean.getJubaoListBean;
import com.peldevel.liveapplication.GetDataBean.getPKAccpt;
import com.peldevel.liveapplication.GetDataBean.getPKListBean;
import com.peldevel.liveapplication.GetDataBean.getPKResult;
import com.peldevel.liveapplication.GetDataBean.getPKSearch;
import com.peldevel.liveapplication.GetDataBean.getPayTypeBean;
import com.peldevel.liveapplication.GetDataBean.getPeopleMessageBean;
import com.peldevel.liveapplication.GetDataBean.getSendPK;
import com.peldevel.liveapplication.GetDataBean.getShareBean;
import com.peldevel.liveapplication.GetDataBean.getShutupBean;
import com.peldevel.liveapplication.GetDataBean.getSignBean;
import com.peldevel.liveapplication.GetDataBean.getUploadBean;
import com.peldevel.liveapplication.GetDataBean.getWalletBean;
import com.peldevel.liveapplication.GetDataBean.getZhiboPlayBean;
import com.peldevel.liveapplication.GetDataBean.guanzhuImBean;
import com.peldevel.liveapplication.JavaBean.PayResult;
import com.peldevel.liveapplication.JavaBean.RmbSelectBean;
import com.peldevel.liveapplication.JavaBean.changePKImg;
import com.peldevel.liveapplication.JavaBean.changeStreamingLayout;
import com.peldevel.liveapplication.JavaBean.chatColorBean;
import com.peldevel.liveapplication.JavaBean.closeZhiboVoice;
import com.peldevel.liveapplication.JavaBean.getPKSearchJavaBean;
import com.peldevel.liveapplication.JavaBean.jubaoBean;
import com.peldevel.liveapplication.JavaBean.jubaoPictureBean;
import com.peldevel.liveapplication.JavaBean.lookUserBean;
import com.peldevel.liveapplication.JavaBean.moreItemBean;
import com.peldevel.liveapplication.JavaBean.notificationBean;
import com.peldevel.liveapplication.JavaBean.rxShowPKHeadBean;
import com.peldevel.liveapplication.JavaBean.rxbusGiftBananaBean;
import com.peldevel.liveapplication.JavaBean.setFuRenderer;
import com.peldevel.liveapplication.JavaBean.updateBeibaoBean;
import com.peldevel.liveapplication.MyApplication.MyApplication;
import com.peldevel.liveapplication.MyRecycView.BaseRecyclerAdapter;
import com.peldevel.liveapplication.MyRecycView.BaseRecyclerHolder;
import com.peldevel.liveapplication.MyRecycView.MyLinearLayoutManager;
import com.peldevel.liveapplication.MyRecycView.MyRecAdapter;
import com.peldevel.liveapplication.MyRecycView.PKHeaderFooterAdapter;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.RtcFaceunity.BeautyControlView;
import com.peldevel.liveapplication.Service.Advertising.advertising;
import com.peldevel.liveapplication.Service.NetworkRequest;
import com.peldevel.liveapplication.ui.MyPopWindow;
import com.peldevel.liveapplication.ui.RxBus;
import com.peldevel.liveapplication.utils.CustomBaseDialog;
import com.peldevel.liveapplication.utils.GlideUtil;
import com.peldevel.liveapplication.utils.ImGetInstance;
import com.peldevel.liveapplication.utils.ScaleUtils;
import com.peldevel.liveapplication.utils.ShareUtils;
import com.peldevel.liveapplication.utils.SvgaUtils;
import com.peldevel.liveapplication.utils.ToastUtil;
import com.peldevel.liveapplication.utils.booleanNet;
import com.peldevel.liveapplication.utils.hideKeyboardClass;
import com.peldevel.liveapplication.utils.setGiftViewPager;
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

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ScreenChatFragment extends DialogFragment {
    /**
     * ButterKnife fills these view fields in onCreateView and clears them in onDestroyView, so
     * they are null before binding and after unbinding; several handler cases null-check them for
     * that reason.
     */
    @BindView(R.id.ll_gift_parent)
    LinearLayout llGiftParent;
    @BindView(R.id.zhiboHead)
    ImageView zhiboHead;
    @BindView(R.id.progress_bar_healthy)
    ProgressBar progressBarHealthy;
    @BindView(R.id.Recharge)
    LinearLayout Recharge;
    @BindView(R.id.bananaNum)
    TextView bananaNum;
    @BindView(R.id.iconGold)
    TextView mIconGold;
    @BindView(R.id.closeImg)
    ImageView closeImg;
    @BindView(R.id.ChatRecyclerView)
    RecyclerView ChatRecyclerView;
    @BindView(R.id.showLookPeople)
    TextView showLookPeople;
    @BindView(R.id.pkZhuboLinear)
    LinearLayout pkZhuboLinear;
    @BindView(R.id.PKname)
    TextView PKname;
    @BindView(R.id.pkZhiboHead)
    ImageView pkZhiboHead;
    @BindView(R.id.activityPopup)
    FrameLayout activityPopup;
    @BindView(R.id.layout_gift)
    RelativeLayout layoutGift;
    @BindView(R.id.giftBackLinear)
    LinearLayout giftBackLinear;
    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.chatEditText)
    EditText chatEditText;
    @BindView(R.id.sendText)
    TextView sendText;
    @BindView(R.id.click_hide)
    View clickHide;
    @BindView(R.id.headRecyclerView)
    RecyclerView headRecyclerView;
    @BindView(R.id.svgaImg)
    SVGAImageView svgaImg;
    @BindView(R.id.svgaPiaoImg)
    SVGAImageView svgaPiaoImg;
    @BindView(R.id.comePiaoPing)
    LinearLayout comePiaoPing;
    @BindView(R.id.notificationPiaoPing)
    LinearLayout notificationPiaoPing;
    @BindView(R.id.giftImg)
    ImageView giftImg;
    @BindView(R.id.coloseGiftLayout)
    ImageView coloseGiftLayout;
    @BindView(R.id.getGiftNameText)
    TextView getGiftNameText;
    @BindView(R.id.pkRela)
    RelativeLayout pkRela;
    @BindView(R.id.sendGift)
    TextView sendGift;
    @BindView(R.id.sendRela)
    RelativeLayout sendRela;
    @BindView(R.id.getGiftNameLinear)
    LinearLayout getGiftNameLinear;
    @BindView(R.id.levelImg)
    TextView levelImg;
    @BindView(R.id.levelStr)
    TextView levelStr;
    @BindView(R.id.PKImg)
    ImageView PKImg;
    @BindView(R.id.zhibomoreImg)
    ImageView zhibomoreImg;
    @BindView(R.id.themeLinear)
    LinearLayout themeLinear;
    @BindView(R.id.themeText)
    TextView themeText;

    /**
     * Kept so onDestroyView can release the view bindings as its last step.
     */
    Unbinder unbinder;
    @BindView(R.id.fu_beauty_control)
    BeautyControlView fuBeautyControl;
    @BindView(R.id.fu_beauty_control_cancel)
    RelativeLayout fuBeautyControlCancel;

    /**
     * Opponent id taken from the rxShowPKHeadBean event when the PK head badge is shown.
     */
    private String opponentUserId;
    private CustomBaseDialog mCustomBaseDialog;
    /**
     * Passed in every changeStreamingLayout event. It is set to -1 when the room is closed from
     * the close dialog or after a failed health check, and to 1 when the broadcaster ends a
     * running PK from the finish popup.
     */
    private int isCloseRoom;
    private MyPopWindow myPKAccptPopWindow;
    private MyPopWindow myPKCalcelPopWindow;
    private Context context;
    private setGiftViewPager msetGift;
    String userId;
    private MyPopWindow myPKPopWindow;
    private MyPopWindow myFinishPKPopWindow;
    private MyPopWindow myPKSearchPopWindow;
    /**
     * Timer for an outgoing PK invitation, built in setTimer and started by handler case 33.
     */
    private CountDownTimer mCountDownTimer;
    private String roomToken;
    private MyPopWindow myJubaoPopWindow;
    private MyPopWindow mLookPeoplePopWindow;
    private MyPopWindow mShareWindow;
    private MyPopWindow myPopWindowMore;
    private MyPopWindow myPopWindowSign;
    private MyPopWindow myPayPopWindow;
    private MyPopWindow mySelectPayPopWindow;
    private MyPopWindow myShutupPopWindow;
    private Subscription rxSbscription;
    private Subscription rxChangePKImgSbscription;
    private Subscription rxFuRendererSbscription;
    private Subscription rxSbscriptionGiftBanana;
    private Subscription rxSbscriptionNotification;
    private Subscription rxSbscriptionPKHead;
    /**
     * svgaUtils plays full-screen gift animations in svgaImg; svgaPiaoUtils plays entry effects
     * for high-level viewers in svgaPiaoImg.
     */
    private SvgaUtils svgaUtils, svgaPiaoUtils;
    private String groudId;
    List<getSignBean.DataBean.ListBean> mList = new ArrayList<>();
    private GiftModel giftModel, piaoModel;

    getSignBean mgetSignBean;
    TimerTask task;
    Timer mTimer;
    MyPopWindow myPopWindow;
    /**
     * Set to "A" when MyApplication reports that this side sent the PK invitation, otherwise "B".
     * It is computed when a PK ends and sent with the layout event.
     */
    private String isAorB;
    private booleanNet mBooleanNet;
    private GiftControl giftControl;
    private PiaoGiftControl mPiaoGiftControl;
    private PiaoNotificationControl mPiaoNotificationControl;
    /**
     * Local path of the picture picked for a report, delivered by the jubaoPictureBean
     * subscription. Null means the report is sent without a picture.
     */
    private String listPicData;

    /**
     * Follow state of the user in the profile popup. Handler case 25 sets it from the server data,
     * and case 21 sets it to the opposite of the boolean it receives.
     */
    private boolean isAttention;
    NetworkRequest mNetworkRequest;
    private String peopleName;
    private String liveId;
    chatColorBean mchatColorBean;
    /**
     * Set true by onPause and by the notification subscriber. The next onResume skips the profile
     * refetch and then clears the flag.
     */
    private boolean isNoticeOnresume;
    hideKeyboardClass mhideKeyboardClass;
    /**
     * Records that the PK search popup was shrunk for the soft keyboard, so it is restored to
     * 0.68f only after such a shrink.
     */
    private boolean isChangeLayout;
    /**
     * Current PK id. It is set when an invitation is sent (case 33) or accepted in the accept
     * popup, and is sent with gifts, close events and PK end events.
     */
    private int PKid;
    private String reason;
    private String cateId;
    private String picId;
    private String avatar;
    private CustomBaseDialog mXiaZhiCustomBaseDialog;
    private ShareUtils mShareUtils;
    /**
     * True when a PK result message (case 7) closed the accept popup. In that case the popup's
     * dismiss listener sends no reply of its own.
     */
    private boolean isCalcelAccpt;
    private String roomId;
    /**
     * PK button state read by onViewClicked: 0 is idle and loads the PK list; 1 means an
     * invitation is pending and offers cancelling it; any other value (the code uses 2) means a PK
     * is running and offers ending it.
     */
    private int isSelectPK;
    private String pkUserId;
    private ImGetInstance mImGetInstance;
    /**
     * Microphone state shown in the "more" popup; each tap posts the current value and then flips
     * it.
     */
    private boolean isHaveVoice = true;
    List<RmbSelectBean> mWalletList;
    /**
     * Chat rows shown by mAdapter. Index 0 is the hint row added in setChatAdapter, and handler
     * cases append to the end.
     */
    ArrayList<chatColorBean> myDataset = new ArrayList<>();
    List<getPKSearchJavaBean> mListPKSearch = new ArrayList<>();
    MyRecAdapter mAdapter;
    private BaseRecyclerAdapter mBaseRecyclerAdapter;
    private BaseRecyclerAdapter mSignBaseRecyclerAdapter;
    List<lookUserBean> userList;
    /**
     * Created in setIMHandler and passed to every request as the reply target. It is set to null
     * in onDestroyView.
     */
    MyHandler handler;
    /**
     * Next page to request for the PK search. The search action resets it to 1 and handler case 32
     * increments it after each page.
     */
    private int pageIndex;
    private BaseRecyclerAdapter mPKSearchBaseRecyclerAdapter;
    private PKHeaderFooterAdapter mPKHeaderFooterAdapter;
    /**
     * Index of the wallet amount that starts selected in setPayClick; with its default 0 that is
     * the first amount.
     */
    int myPosition;
    /**
     * Reply carried by the accept popup's dismiss listener. It is set to 1 by the accept button
     * and put back to 0 after every dismiss.
     */
    private int accpet = 0;
    /**
     * Real screen size in pixels, measured in onCreateView; both stay 0 below API 17.
     */
    private int mScreenWidth = 0;
    private int mScreenHeight = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // requestFeature must run before the dialog's content is set, which is why the title bar
        // is removed here during view creation rather than in onStart.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
        }
        WindowManager windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        // getRealMetrics exists only from API 17. On older devices dm keeps its zero defaults, so
        // the banner animations and the PK head margin are computed from 0. The keyboard check in
        // setChangePKSearchPopWindowSize then never shrinks the search popup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Display display = windowManager.getDefaultDisplay();
            display.getRealMetrics(dm);
        }
        mScreenWidth = dm.widthPixels;
        mScreenHeight = dm.heightPixels;
        final View view = inflater.inflate(R.layout.fragment_screen_chat, container,
                false);
        // Binding must come first because every setup step below reads the bound views.
        unbinder = ButterKnife.bind(this, view);
        // The arguments are read before setIMHandler joins the IM group with groudId and before
        // setGiftLayout loads avatar.
        getBundleData();
        mhideKeyboardClass = new hideKeyboardClass();
        mShareUtils = new ShareUtils();
        // The order matters. setIMHandler creates mNetworkRequest and handler, which the adapters'
        // listeners and all requests use. setGiftLayout needs the measured screen width.
        // setInitWindowDialog creates the popups that setChangePKSearchPopWindowSize and
        // setPopWindowClick attach to.
        setTimer();
        setIMHandler();
        setChatAdapter();
        setAdapter();
        setGiftLayout();
        setInitWindowDialog();
        setChangePKSearchPopWindowSize();
        setPopWindowClick();
        getRxBusData();
        // First requests: a play event with code "11" and its label, the viewer heads for liveId,
        // the theme tag for roomId and the enabled payment types. All replies return to handler.
        mNetworkRequest.setZhiboPlay("11", 0, "直播开播", liveId, handler);
        mNetworkRequest.setHeadPeople(liveId, handler);
        mNetworkRequest.liveTag(roomId, handler);
        mNetworkRequest.appPayTypeConfig(handler);
        //设置美颜滤镜回调
        fuBeautyControl.setOnFUControlListener(MyApplication.getInstance().getFuRenderer());
        // Started last, once handler and mNetworkRequest exist, because the timer's first run
        // fires immediately.
        setLiveRoomHealthCheckTimer();
        return view;
    }

    /**
     * Runs the health check on the Timer's own background thread: at once, then every 120000 ms
     * (120000 / 1000 / 60 = 2 minutes). Replies go to handler on the main thread, and
     * onDestroyView cancels both the task and the Timer.
     */
    private void setLiveRoomHealthCheckTimer() {
        mTimer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {
                // The Timer thread has no Looper. One is prepared on the first run and kept, so
                // later runs on the same thread skip this step.
                if (Looper.myLooper() == null) {
                    Looper.prepare();
                }
                mNetworkRequest.liveRoomHealthCheck("1", liveId, "", "", handler);
            }
        };

        if (mTimer != null) {
            //两分钟调用一次接口
            mTimer.schedule(task, 0, 120000);
        }
    }

    /**
     * getArguments is used without a null check. Instances made through newInstance always have
     * arguments, but any key missing from the source bundle reads as null.
     */
    private void getBundleData() {
        Bundle bundle = getArguments();
        roomId = bundle.getString("roomId");
        avatar = bundle.getString("avatar");
        liveId = bundle.getString("liveId");
        groudId = bundle.getString("groudId");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The group member listener and the IM message listener are registered again on every
        // resume, with handler as the target for incoming events.
        mImGetInstance.getSetActivityGroupMember(handler, roomId);
        mImGetInstance.getActivityImMessage(handler, roomId);
        // The profile of the last tapped user is fetched again only when isNoticeOnresume is
        // false. onPause and the notification subscriber set the flag, and the line below clears
        // it after each resume.
        if (userId != null) {
            if (!isNoticeOnresume)
                mNetworkRequest.getPeopleData(userId, handler);
        }
        isNoticeOnresume = false;
        if (fuBeautyControl != null) {
            fuBeautyControl.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks the pause so that the following onResume skips the profile refetch.
        isNoticeOnresume = true;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Dialog behaviour is set in onStart because the dialog and its window exist by then.
        // Outside touches must not cancel the overlay.
        Dialog dialog = getDialog();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface arg0, int code,
                                 KeyEvent arg2) {
                // Only the ACTION_UP of the back key is handled. It closes the topmost open layer
                // first: the gift panel, then the chat input bar (showing pkRela again), then the
                // beauty panel. The dialog is never dismissed by back because every back press
                // returns true.
                if (code == KeyEvent.KEYCODE_BACK
                        && arg2.getAction() == KeyEvent.ACTION_UP) {
                    if (layoutGift.getVisibility() == View.VISIBLE) {
                        layoutGift.setVisibility(View.GONE);
                        return true;
                    }
                    if (sendRela.getVisibility() == View.VISIBLE) {
                        sendRela.setVisibility(View.GONE);
                        pkRela.setVisibility(View.VISIBLE);
                        return true;
                    }
                    if (fuBeautyControlCancel.getVisibility() == View.VISIBLE) {
                        fuBeautyControlCancel.setVisibility(View.GONE);
                        return true;
                    }
                    // While the share popup shows, back is consumed without opening the close-room
                    // dialog.
                    if(!mShareWindow.isShow())
                        setDialog();
                    return true;
                } else {
                    return false;
                }
            }
        });

        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent, full-size window with dimAmount 0 leaves the stream behind the
            // overlay visible and not darkened.
            window.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            params.dimAmount = 0.0f;
            window.setAttributes(params);
        }
    }

    public static com.peldevel.liveapplication.Activity.ScreenStreaming.ScreenChatFragment newInstance(Bundle bundle) {
        com.peldevel.liveapplication.Activity.ScreenStreaming.ScreenChatFragment f = new com.peldevel.liveapplication.Activity.ScreenStreaming.ScreenChatFragment();
        // Only roomId, avatar, liveId and groudId are copied into a fresh bundle, so any other
        // extras in the caller's bundle are dropped.
        Bundle args = new Bundle();
        args.putString("roomId", bundle.getString("roomId"));
        args.putString("avatar", bundle.getString("avatar"));
        args.putString("liveId", bundle.getString("liveId"));
        args.putString("groudId", bundle.getString("groudId"));
        f.setArguments(args);
        return f;
    }

    private void setTimer() {
        // An 11000 ms window with 1000 ms ticks. Each tick sets isSelectPK to 1, so the PK button
        // offers cancelling. After about 11 seconds onFinish puts the state back to 0 and restores
        // the PK icon, unless handler case 7 or 34 cancels the timer first.
        mCountDownTimer = new CountDownTimer(11000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                isSelectPK = 1;
            }

            @Override
            public void onFinish() {
                isSelectPK = 0;
                if (PKImg != null)
                PKImg.setImageResource(R.mipmap.pk);
            }
        };
    }

    private void setIMHandler() {
        // Builds the helpers and the handler that every later request needs, then joins the IM
        // group for groudId so group messages start arriving.
        mBooleanNet = new booleanNet(getActivity());
        mNetworkRequest = new NetworkRequest(getActivity());
        userList = new ArrayList<>();
        handler = new MyHandler(this);
        msetGift = new setGiftViewPager(getActivity());
        mImGetInstance = new ImGetInstance();
        mImGetInstance.joinRoom(groudId);
    }


    private void setChatAdapter() {
        ChatRecyclerView.setHasFixedSize(true);
        LinearLayoutManager mlayoutManager = new LinearLayoutManager(context);
        mlayoutManager.setOrientation(OrientationHelper.VERTICAL);
        ChatRecyclerView.setLayoutManager(mlayoutManager);
        // Seeds the chat with one hint row of chatType 0, so myDataset is never empty. This row
        // sets no user id, so tapping it does nothing.
        chatColorBean my = new chatColorBean();
        my.setChatType(0);
        my.setSomeThing(getString(R.string.tishi));
        myDataset.add(my);
        mAdapter = new MyRecAdapter(getActivity(), myDataset);

        mAdapter.setOnItemClickListener(new MyRecAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // Only rows that carry a user id open a profile. The tapped id is stored in
                // userId, which the profile popup's manage, report, follow and mute actions use
                // afterwards.
                if (myDataset.get(postion).getUsrid() != null) {
                    mhideKeyboardClass.hideSoftKeyboard(getActivity(), getView());
                    sendRela.setVisibility(View.GONE);
                    pkRela.setVisibility(View.VISIBLE);
                    userId = myDataset.get(postion).getUsrid();
                    mNetworkRequest.getPeopleData(userId, handler);
                }
            }
        });
        ChatRecyclerView.setAdapter(mAdapter);
    }

    /**
     * 关闭房间对话框
     */
    public void setDialog() {
        // The same dialog instance is reused and its texts and listeners are set again on each
        // call.
        mCustomBaseDialog.setTextViewData(R.id.titleText, "关闭房间");
        mCustomBaseDialog.setTextViewData(R.id.contentText, "确定要关闭直播间吗");
        mCustomBaseDialog.addViewOnclick(R.id.sureText, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCustomBaseDialog.setCalcel();
                // isCloseRoom is set to -1 before the request, so the changeStreamingLayout event
                // posted later by handler case -1 carries -1.
                isCloseRoom = -1;
                // With a network connection, a code "12" event is sent with the current PKid.
                // Handler case -1 reacts to a play-event reply of type 12 by tearing the room
                // down. Without a network connection the activity simply finishes.
                if (mBooleanNet.isNet()) {
                    mNetworkRequest.setZhiboPlay("12", PKid, "关闭直播间",liveId, handler);

                } else {
                    if (getActivity() != null)
                        getActivity().finish();
                }
            }
        });
        mCustomBaseDialog.addViewOnclick(R.id.calcelText, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCustomBaseDialog.setCalcel();
            }
        });
        mCustomBaseDialog.setShow(getActivity());
    }

    public void setxiaboCloseDialog(final getCloseRoomOverBean mgetCloseRoomOverBean) {
        if (getActivity() == null) {
            return;
        }
        // The summary fields come straight from the room-over data. The totals are prefixed with
        // "" so the numbers are set as text.
        mXiaZhiCustomBaseDialog.setTextViewData(R.id.zhiboTime, mgetCloseRoomOverBean.getData().getLiveTime());
        mXiaZhiCustomBaseDialog.setImgViewData(R.id.peopleUrl, mgetCloseRoomOverBean.getData().getAvatarUrl(), R.color.white);
        mXiaZhiCustomBaseDialog.setTextViewData(R.id.todayTimeText, "今日累计直播时长" + mgetCloseRoomOverBean.getData().getTodayLiveTimes() + "分钟");
        mXiaZhiCustomBaseDialog.setTextViewData(R.id.bananaNum, "" + mgetCloseRoomOverBean.getData().getGiftTotal());
        mXiaZhiCustomBaseDialog.setTextViewData(R.id.guanZhuNum, "" + mgetCloseRoomOverBean.getData().getFansTotal());
        mXiaZhiCustomBaseDialog.setTextViewData(R.id.sendGiftNum, "" + mgetCloseRoomOverBean.getData().getGiverTotal());
        mXiaZhiCustomBaseDialog.setTextViewData(R.id.sendGiftNumText, mgetCloseRoomOverBean.getData().getGiverTotal() + "位观众给你送礼喔");
        mXiaZhiCustomBaseDialog.setBlurImgData(R.id.headBackImg, mgetCloseRoomOverBean.getData().getAvatarUrl(), 10);
        // Each row reads the gift giver at the same position from the data list, not from the item
        // argument.
        BaseRecyclerAdapter adapter = new BaseRecyclerAdapter(getActivity(), mgetCloseRoomOverBean.getData().getList(), R.layout.xiabo_item_layout) {
            @Override
            public void convert(BaseRecyclerHolder holder, Object item, int position, boolean isScrolling) {
                holder.setYuanImageURI(R.id.headUrl, mgetCloseRoomOverBean.getData().getList().get(position).getAvatarUrl());
                holder.setText(R.id.nameText, mgetCloseRoomOverBean.getData().getList().get(position).getNickName());
                holder.setText(R.id.bananaNumText, mgetCloseRoomOverBean.getData().getList().get(position).getLiwu());
            }

            @Override
            public void convertOnclick(BaseRecyclerHolder holder, Object item, final int position) {
                holder.ImageViewOnClick(R.id.headUrl).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a giver opens their profile only when getHasMeeting() is 0.
                        if (mgetCloseRoomOverBean.getData().getHasMeeting() == 0) {
                            Intent intent = new Intent(getActivity(), ScrollingActivity.class);
                            intent.putExtra("userId", mgetCloseRoomOverBean.getData().getList().get(position).getUserId());
                            startActivity(intent);
                        }
                    }
                });
            }
        };
        mXiaZhiCustomBaseDialog.setRecycViewData(R.id.recyclerView, adapter);
        // Closing the summary ends the hosting activity, which is the final step after the room
        // has been closed.
        mXiaZhiCustomBaseDialog.addViewOnclick(R.id.closeRoom, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        // Opens the full audience list for this liveId, again only when getHasMeeting() is 0.
        mXiaZhiCustomBaseDialog.addViewOnclick(R.id.moreText, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mgetCloseRoomOverBean.getData().getHasMeeting() == 0) {
                    Intent intent = new Intent(getActivity(), MyAudienceActivity.class);
                    intent.putExtra("liveId", liveId);
                    getActivity().startActivity(intent);
                }
            }
        });
        mXiaZhiCustomBaseDialog.setShow(getActivity());
    }

    private void setGiftLayout() {
        new GlideUtil().setCircleImg(avatar, zhiboHead);
        // Three gift controls: gift combos in llGiftParent, entry banners in comePiaoPing and room
        // notifications in notificationPiaoPing. Both banner animations are given mScreenWidth, so
        // the width must be measured before this runs.
        giftControl = new GiftControl(MyApplication.getInstance().getmContext());
        giftControl.setGiftLayout(llGiftParent, 20).setHideMode(false).setCustormAnim(new CustormAnim());
        mPiaoGiftControl = new PiaoGiftControl(MyApplication.getInstance().getmContext());
        mPiaoGiftControl.setGiftLayout(comePiaoPing, 1).setCustormAnim(new PiaoCustormAnim(mScreenWidth));
        mPiaoNotificationControl = new PiaoNotificationControl(MyApplication.getInstance().getmContext());
        mPiaoNotificationControl.setGiftLayout(notificationPiaoPing, 1).setHideMode(false).setCustormAnim(new PiaoNotificationCustormAnim(mScreenWidth));
        // Two SVGA players: svgaUtils plays big-gift animations (handler case 1), and
        // svgaPiaoUtils plays the entry effect of high-level viewers (cases 3 and 51).
        svgaUtils = new SvgaUtils(getActivity(), svgaImg);
        svgaUtils.initAnimator();
        svgaPiaoUtils = new SvgaUtils(getActivity(), svgaPiaoImg);
        svgaPiaoUtils.initAnimator();
    }

    private void setInitWindowDialog() {
        //PK弹窗
        myPKPopWindow = new MyPopWindow(activityPopup, getActivity(), R.layout.send_pk_people);
        // Every popup is anchored to activityPopup, created once here and reused. Later calls only
        // fill in data and show them again. The sign and "more" popups get their adapters
        // immediately, while the others are wired when their data arrives.
        myPKPopWindow.setPopupWindow(0.68f);
        myPKSearchPopWindow = new MyPopWindow(activityPopup, getActivity(), R.layout.send_searchpk_people);
        myPKSearchPopWindow.setPopupWindow(0.68f);
        //PK对话框
        myPKAccptPopWindow = new MyPopWindow(activityPopup, getActivity(), R.layout.pk_accpt_layout);
        myPKAccptPopWindow.setPopupWindow(0.0f);
        myPKCalcelPopWindow = new MyPopWindow(activityPopup, getActivity(), R.layout.calcel_pksend_layout);
        myPKCalcelPopWindow.setPopupWindow(0.0f);

        myFinishPKPopWindow = new MyPopWindow(activityPopup, getActivity(), R.layout.finish_pk_layout);
        myFinishPKPopWindow.setPopupWindow(0.0f);
        //举报
        myJubaoPopWindow = new MyPopWindow(activityPopup, getActivity(), R.layout.peopleo_jubao_layout);
        myJubaoPopWindow.setPopupWindow(0.0f);
        //观众列表
        mLookPeoplePopWindow = new MyPopWindow(activityPopup, getActivity(), R.layout.look_zhubo_people_layout);
        mLookPeoplePopWindow.setPopupWindow(0.68f);
        //分享dialog
        mShareWindow = new MyPopWindow(activityPopup, getActivity(), R.layout.share_layout);
        mShareWindow.setPopupWindow(0.0f);
        //主题
        myPopWindowSign = new MyPopWindow(activityPopup, getActivity(), R.layout.sign_zhibo_layout);
        myPopWindowSign.setPopupWindow(0.0f);
        // The sign adapter is bound to mList now, and setPopWindowSignData later refills that same
        // list.
        setmyPopWindowSignClick();
        //更多
        myPopWindowMore = new MyPopWindow(activityPopup, getActivity(), R.layout.zhibo_more_layout);
        myPopWindowMore.setPopupWindow(0.0f);
        // The "more" popup's items are fixed, so its adapter is built once here.
        setmyPopWindowMoreClick();
        //充值
        myPayPopWindow = new MyPopWindow(activityPopup, getActivity(), R.layout.windows_pay_wallet);
        myPayPopWindow.setPopupWindow(0.0f);
        //支付
        mySelectPayPopWindow = new MyPopWindow(activityPopup, getActivity(), R.layout.windows_select_pay_wallet);
        mySelectPayPopWindow.setPopupWindow(0.0f);
        //观众信息
        myPopWindow = new MyPopWindow(activityPopup, getActivity(), R.layout.people_window_layout);
        myPopWindow.setPopupWindow(-0.5f);
        //禁言
        myShutupPopWindow = new MyPopWindow(activityPopup, getActivity(), R.layout.shutup_layout);
        myShutupPopWindow.setPopupWindow(0.0f);
        //关闭房间弹窗
        mCustomBaseDialog = new CustomBaseDialog(getActivity(), R.layout.basedialog_two_layout, new ScaleUtils().px2dp(getActivity(), 240), ViewGroup.LayoutParams.WRAP_CONTENT);
        //下播
        mXiaZhiCustomBaseDialog = new CustomBaseDialog(getActivity(), R.layout.zhibo_xiabo_close_room_dialog_layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    }

    private void setChangePKSearchPopWindowSize() {
        // Watches every layout pass of activityPopup. When the view is more than 300 px shorter
        // than the screen, the soft keyboard is taken to be up and the search popup shrinks to
        // 0.20f. Example: mScreenHeight 2160 and a view height of 1300 give a gap of 860, so it
        // shrinks. Once the gap falls back to 300 or less, the popup returns to 0.68f.
        activityPopup.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //判断窗口可见区域大小
                if (mScreenHeight - activityPopup.getHeight() > 300) {
                    if (myPKSearchPopWindow.isWindowNull()) {
                        myPKSearchPopWindow.setWindowWidthHeigh(0.20f);
                        isChangeLayout = true;
                    }
                } else {
                    // Restoring happens only after a shrink, so ordinary layout passes do not
                    // reset the popup's size again and again.
                    if (myPKSearchPopWindow.isWindowNull()) {
                        if (isChangeLayout) {
                            //如果缩短，有修改过布局就改回来
                            myPKSearchPopWindow.setWindowWidthHeigh(0.68f);
                            isChangeLayout = false;
                        }
                    }
                }
            }
        });
    }

    private void setJubaoClick() {
        // Called from handler case 26 each time the report categories arrive. A commit needs a
        // chosen category (isCommit).
        myJubaoPopWindow.addViewOnclick(R.id.commit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myJubaoPopWindow.isCommit()) {
                    reason = myJubaoPopWindow.getEditTextData(R.id.jubaoText);
                    cateId = myJubaoPopWindow.getJubaoWhy();
                    // With a picture, the upload goes first. Handler case 27 puts the returned id
                    // into picId and then sends the report with the reason and cateId saved here.
                    // Without a picture, the report is sent at once with a null picId. Case 28
                    // closes the popup.
                    if (listPicData != null) {
                        mNetworkRequest.setUpLoad(listPicData, handler);
                    } else {
                        picId = null;
                        mNetworkRequest.setdoReport(userId, reason, picId, cateId, "1", handler);
                    }
                } else {
                    new ToastUtil(getActivity(), "选择举报原因");
                }
            }
        });
        myJubaoPopWindow.addViewOnclick(R.id.pic, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A single-choice picker without a camera, started with request code 990. The
                // chosen path comes back through the jubaoPictureBean subscription in
                // getRxBusData, which shows it and the delete icon.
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
                ISNav.getInstance().toListActivity(getActivity(), config, 990);
            }
        });
        myJubaoPopWindow.addViewOnclick(R.id.ivDelete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the path sends the next commit down the no-picture branch.
                listPicData = null;
                myJubaoPopWindow.setImgViewData(R.id.pic, R.mipmap.updata);
                myJubaoPopWindow.setImgViewVisibility(R.id.ivDelete, View.GONE);
            }
        });
    }

    private void setShareClick(final getShareBean.DataBean dataBean) {
        // The buttons are rewired with the share data from handler case 38 every time the popup
        // opens.
        mShareWindow.addViewOnclick(R.id.wxShare, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShareUtils.shareWeb(getActivity(), dataBean.getShareUrl(), dataBean.getTitle(), dataBean.getDescription(), dataBean.getThumbImg(), R.mipmap.alogo, SHARE_MEDIA.WEIXIN);
                mShareWindow.destoryWindow();
            }
        });
        mShareWindow.addViewOnclick(R.id.wxFriendShare, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShareUtils.shareWeb(getActivity(), dataBean.getShareUrl(), dataBean.getTitle(), dataBean.getDescription(), dataBean.getThumbImg(), R.mipmap.alogo, SHARE_MEDIA.WEIXIN_CIRCLE);
                mShareWindow.destoryWindow();
            }
        });
        // Unlike the first two targets, this one and the next leave the share popup open after
        // sharing.
        mShareWindow.addViewOnclick(R.id.qqShare, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShareUtils.shareWeb(getActivity(), dataBean.getShareUrl(), dataBean.getTitle(), dataBean.getDescription(), dataBean.getThumbImg(), R.mipmap.alogo, SHARE_MEDIA.QQ);
            }
        });
        mShareWindow.addViewOnclick(R.id.qqFriendShare, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShareUtils.shareWeb(getActivity(), dataBean.getShareUrl(), dataBean.getTitle(), dataBean.getDescription(), dataBean.getThumbImg(), R.mipmap.alogo, SHARE_MEDIA.QZONE);
            }
        });
    }

    private void setPopWindowClick() {
        // Every action here works on the current userId, set by whichever chat row, head or viewer
        // was tapped last.
        myPopWindow.addViewOnclick(R.id.manage, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myPopWindow.destoryWindow();
                mNetworkRequest.liveRoomManage(roomId, userId, handler);
            }
        });
        myPopWindow.addViewOnclick(R.id.jubao, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myPopWindow.destoryWindow();
                // Requests the report categories (type 2). Handler case 26 then shows and resets
                // the report popup.
                mNetworkRequest.getReportCateData(2, handler);
            }
        });
        myPopWindow.addViewOnclick(R.id.guanZhu, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the current isAttention along with the request. Handler case 21 receives a
                // boolean and sets the label and isAttention to the opposite of it.
                mNetworkRequest.isAttention(userId, isAttention, handler);
            }
        });
        myPopWindow.addViewOnclick(R.id.sendPeopleText, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow is hidden at once, and after 300 ms the profile popup and, if it
                // is showing, the viewer list are closed.
                myPopWindow.setImgViewVisibility(R.id.backImg, View.GONE);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        myPopWindow.destoryWindow();
                        if (mLookPeoplePopWindow.isShow())
                            mLookPeoplePopWindow.destoryWindow();
                    }
                }, 300);
                // Message 5 carries peopleName ("@" plus the nickname stored by case 25), so the
                // handler opens the input bar prefilled with a mention.
                Message msg = new Message();
                msg.what = 5;
                msg.obj = peopleName;
                handler.sendMessage(msg);
            }
        });
        myPopWindow.addViewOnclick(R.id.OwnZhuye, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ScrollingActivity.class);
                intent.putExtra("userId", userId);
                startActivity(intent);
            }
        });
        myPopWindow.addViewOnclick(R.id.backImg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns to the viewer list. The arrow hides at once and the list is placed again
                // 300 ms later, but only if it is still showing.
                myPopWindow.setImgViewVisibility(R.id.backImg, View.GONE);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mLookPeoplePopWindow.isShow())
                            mLookPeoplePopWindow.setPopWindowLocation();
                    }
                }, 300);
            }
        });
        // An empty listener makes the info area clickable, so taps on it are consumed by this
        // view.
        myPopWindow.addViewOnclick(R.id.userMeassageRela, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    private void setShutupPopWindowClick(final getShutupBean bean) {
        // The button text comes from the server bean.
        myShutupPopWindow.setTextViewData(R.id.shutupText, bean.getData().getContent());
        myShutupPopWindow.addViewOnclick(R.id.shutupText, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping sends the server-chosen action from the same bean for the current
                // userId. Handler case 69 shows the reply text and closes the popup.
                mNetworkRequest.forbidSendMsg(roomId, userId, bean.getData().getAction(), handler);
            }
        });
        myShutupPopWindow.addViewOnclick(R.id.cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myShutupPopWindow.destoryWindow();
            }
        });
    }

    private void setPKPopWindowClick(final getPKListBean mgetPKListBean) {
        // The adapter is rebuilt for each PK list (handler case 31). A header row holds the
        // random-PK button. Body positions are moved back by one when a header exists: with a
        // header, adapter position 3 maps to data group 2.
        mPKHeaderFooterAdapter = new PKHeaderFooterAdapter(mgetPKListBean, getActivity(), R.layout.pk_item_layout) {
            @Override
            public void convert(MyHolder holder, boolean isHeader, boolean isFooter, int position) {
                if (isHeader || isFooter) {
                    if (isHeader) {
                        initHeaderView(holder);
                    }
                } else {
                    int pos = position;
                    if (haveHeaderView()) {
                        pos = position - 1;
                    }
                    initView(holder, pos, mgetPKListBean);
                }
            }
        };
        // The header view is inflated without a parent because the adapter hosts it as its own
        // row.
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.pk_head_layout, null, false);
        mPKHeaderFooterAdapter.addHeaderView(headView);


        // Switches to the search popup. The search adapter is created before notifyDataSetChanged
        // runs on it, and the old query and results are cleared before the popup is shown at
        // 0.68f.
        myPKPopWindow.addViewOnclick(R.id.searchPK, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myPKPopWindow.destoryWindow();
                setSearchPKPopWindowClick();
                myPKSearchPopWindow.setTextViewData(R.id.searchEdit, "");
                mListPKSearch.clear();
                mPKSearchBaseRecyclerAdapter.notifyDataSetChanged();
                myPKSearchPopWindow.setPopWindowLocation();
                myPKSearchPopWindow.setWindowWidthHeigh(0.68f);
            }
        });

        // Pull-to-refresh fetches the PK list again. Handler case 31, which handles a
        // getPKListBean, rebuilds this adapter and stops the refresh indicator.
        SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                mNetworkRequest.getPKPeopleData(roomId, handler);
            }
        };

        myPKPopWindow.setSwipeRefreshLayout(R.id.refreshLayout, refreshListener);
        myPKPopWindow.setRecycViewData(R.id.recyclerView, mPKHeaderFooterAdapter);
    }

    private void initView(PKHeaderFooterAdapter.MyHolder holder, int position, final getPKListBean mgetPKListBean) {
        // Each data group has a title and its own nested list of streamers.
        final TextView reasionText = (TextView) holder.itemView.findViewById(R.id.showText);
        reasionText.setText(mgetPKListBean.getData().get(position).getTitle());
        RecyclerView mRecyclerView = (RecyclerView) holder.itemView.findViewById(R.id.pkitemRecyclerView);
        setItemRecycviewAdapter(mRecyclerView, mgetPKListBean.getData().get(position).getList());
    }

    private void setItemRecycviewAdapter(RecyclerView mRecyclerView, List<getPKListBean.DataBean.ListBean> list) {
        // Row icons show whether the streamer is live. The second icon depends on both flags, and
        // an invite is possible only while the streamer is not in a PK.
        BaseRecyclerAdapter mBaseRecyclerAdapter2 = new BaseRecyclerAdapter<getPKListBean.DataBean.ListBean>(getActivity(), list, R.layout.pk_peopleitem_layout) {
            @Override
            public void convert(BaseRecyclerHolder holder, final getPKListBean.DataBean.ListBean item, final int position, boolean isScrolling) {
                holder.setYuanImageURI(R.id.headUrl, item.getAvatarUrl());
                holder.setText(R.id.nameText, item.getNickName());
                holder.setText(R.id.cityText, item.getWatcherNum());
                holder.setText(R.id.videoText, item.getTitle());
                holder.setImageResource(R.id.isLiveImg, item.getIsLiving() == 1 ? R.mipmap.zhibozhong : R.mipmap.notzhibo);
                ImageView ImgIsPkVideo = holder.ImageViewOnClick(R.id.ImgIsPkVideo);
                ImgIsPkVideo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Playback of a running PK opens only when the streamer is both living and
                        // pking. It passes the room, PK id and thumbnail to ShowVideoViewActivity.
                        if (item.getIsPking() == 1 && item.getIsLiving() == 1) {
                            Intent intent = new Intent(getActivity(), ShowVideoViewActivity.class);
                            intent.putExtra("avatarUrl", item.getAvatarUrl());
                            intent.putExtra("roomId", item.getRoomId());
                            intent.putExtra("pkId", item.getPkId());
                            intent.putExtra("thumbImg", item.getThumbImg());
                            startActivity(intent);
                        }
                    }
                });
                int topMargin = 0;
                // Not living: a replay icon if a videoId exists, otherwise the icon is hidden.
                // Living: nowpk when idle, nowpkvideo when in a PK.
                switch (item.getIsLiving()) {
                    case 0:
                        if (item.getVideoId() != null) {
                            ImgIsPkVideo.setImageResource(R.mipmap.livevideo);
                        } else {
                            topMargin = 10;
                            ImgIsPkVideo.setVisibility(View.GONE);
                        }
                        break;
                    case 1:
                        switch (item.getIsPking()) {
                            case 0:
                                ImgIsPkVideo.setImageResource(R.mipmap.nowpk);
                                break;
                            case 1:
                                ImgIsPkVideo.setImageResource(R.mipmap.nowpkvideo);
                                break;
                        }
                        break;
                }
                holder.ImageViewOnClick(R.id.pkview).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The invite targets the row's room id with flag 0. Handler case 33 then
                        // starts the pending-invitation timer.
                        if (item.getIsPking() == 0) {
                            mNetworkRequest.pkRequest(item.getRoomId(), 0, handler);
                        }
                    }
                });
            }
        };
        // Nested scrolling is turned off so that the outer PK list handles the scrolling of these
        // inner lists.
        mRecyclerView.setLayoutManager(new MyLinearLayoutManager(getActivity(), OrientationHelper.VERTICAL));
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(mBaseRecyclerAdapter2);
    }

    private void initHeaderView(PKHeaderFooterAdapter.MyHolder holder) {
        holder.itemView.findViewById(R.id.sendPKBotton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The header button sends the request with an empty id and flag 1, unlike the row
                // invites, which name a target and pass 0.
                mNetworkRequest.pkRequest("", 1, handler);
            }
        });
    }


    private void setmLookPeoplePopWindowClick(final List<getAllLookPeopleBean.DataBean.ListBean> list) {
        // Viewer rows from handler case 37 show avatar, level, paid badge, fans and origin.
        BaseRecyclerAdapter adapter = new BaseRecyclerAdapter<getAllLookPeopleBean.DataBean.ListBean>(getActivity(), list, R.layout.lookpeople_item_layout) {
            @Override
            public void convert(BaseRecyclerHolder holder, final getAllLookPeopleBean.DataBean.ListBean item, int position, boolean isScrolling) {
                holder.setYuanImageStrickURI(R.id.headUrl, item.getAvatarUrl(), R.color.white);
                holder.setNoCropImgURI(R.id.levelUrl, item.getLevelUrl());
                holder.setImageviewVisibility(R.id.IsPay, item.getIsPayed() == 1 ? View.VISIBLE : View.GONE);
                holder.setText(R.id.nameText, item.getNickName());
                holder.setText(R.id.nameTextFans, item.getFans());
                holder.setText(R.id.brandText, "来自" + item.getProvince() + item.getCity());
                // The loop scans every label for the room-owner tag "房主" and gives it the theme
                // background. Without that tag the first label is shown. Example: ["VIP", "房主"]
                // shows 房主, and ["VIP"] shows VIP. A null label list leaves the view untouched.
                boolean isHasNumber = false;
                if (item.getLabel() != null) {
                    for (int i = 0; i < item.getLabel().size(); i++) {
                        if (item.getLabel().get(i).getTagName().equals("房主")) {
                            isHasNumber = true;
                            holder.TextViewViewOnClick(R.id.roomThemeText).setBackgroundResource(R.color.themecolor);
                            holder.setText(R.id.roomThemeText, "房主");
                        }
                    }
                    if (!isHasNumber && !item.getLabel().isEmpty()) {
                        holder.setText(R.id.roomThemeText, item.getLabel().get(0).getTagName());
                    }
                }
            }

            @Override
            public void convertOnclick(BaseRecyclerHolder holder, getAllLookPeopleBean.DataBean.ListBean item, final int position) {
                // A tap stores the viewer's id in userId and opens the profile through handler
                // case 25.
                holder.LinearLayoutViewOnClick(R.id.itemLinear).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        userId = list.get(position).getUserId();
                        mNetworkRequest.getPeopleData(userId, handler);
                    }
                });
            }
        };
        mLookPeoplePopWindow.setBaseRecyclerData(R.id.xRecyclerView, adapter, 1);
    }

    private void setSearchPKPopWindowClick() {
        // Binds to the shared mListPKSearch, which the search action clears and handler case 32
        // fills page by page.
        mPKSearchBaseRecyclerAdapter = new BaseRecyclerAdapter<getPKSearchJavaBean>(getActivity(), mListPKSearch, R.layout.pk_peopleitem_layout) {
            @Override
            public void convert(BaseRecyclerHolder holder, getPKSearchJavaBean item, int position, boolean isScrolling) {
                holder.setYuanImageURI(R.id.headUrl, item.getAvatarUrl());
                holder.setText(R.id.nameText, item.getNickName());
                holder.setText(R.id.cityText, item.getWatcherNum());
                holder.setImageResource(R.id.isLiveImg, item.getIsLiving() == 1 ? R.mipmap.zhibozhong : R.mipmap.notzhibo);
                holder.setImageResource(R.id.ImgIsPkVideo, item.getIsPking() == 1 ? R.mipmap.nopk : R.mipmap.nowpk);
            }

            @Override
            public void convertOnclick(BaseRecyclerHolder holder, final getPKSearchJavaBean item, int position) {
                holder.ImageViewOnClick(R.id.pkview).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.getIsPking() == 0) {

                            mNetworkRequest.pkRequest(item.getUserId(), 0, handler);
                        }
                    }
                });

            }
        };
        // Pull-to-refresh does nothing here. Loading more asks for page pageIndex with the current
        // query text.
        XRecyclerView.LoadingListener loadingListener = new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // Example: a search sets pageIndex to 1 and its reply raises it to 2, so the first
                // load-more asks for page 2.
                mNetworkRequest.pkSearchData(myPKSearchPopWindow.getEditTextData(R.id.searchEdit), pageIndex, handler);
            }
        };
        myPKSearchPopWindow.setRecycViewLoadingData(R.id.xRecyclerView, mPKSearchBaseRecyclerAdapter, loadingListener);
        // Going back closes the search and shows the PK list popup again.
        myPKSearchPopWindow.addViewOnclick(R.id.searchPKBack, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myPKSearchPopWindow.destoryWindow();
                myPKPopWindow.setPopWindowLocation();
            }
        });
        myPKSearchPopWindow.addExitViewOnclick(R.id.searchEdit, new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Only the keyboard search action is handled. An empty query only shows a
                    // toast.
                    if (myPKSearchPopWindow.isExitViewEmpty(R.id.searchEdit)) {
                        new ToastUtil(getActivity(), "请输入搜索关键字");
                    } else {
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        // toggleSoftInput toggles the keyboard, which hides it while it is showing
                        // after typing.
                        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                        mListPKSearch.clear();
                        mPKSearchBaseRecyclerAdapter.notifyDataSetChanged();
                        // A new search starts from page 1 with an empty list and a refreshed
                        // adapter.
                        pageIndex = 1;
                        mNetworkRequest.pkSearchData(myPKSearchPopWindow.getEditTextData(R.id.searchEdit), pageIndex, handler);

                    }
                    return true;
                }
                return false;
            }
        });

    }

    private void setPKAccptData(final getPKAccpt mgetPKAccpt) {
        // Fills the incoming invitation popup from the IM message and starts a 10000 ms countdown
        // on the decline label.
        myPKAccptPopWindow.setTextViewData(R.id.pkTitle, mgetPKAccpt.getMsgBody().getMessage());
        myPKAccptPopWindow.setTextViewData(R.id.peopleName, mgetPKAccpt.getMsgBody().getNickName());
        myPKAccptPopWindow.setTextViewData(R.id.peopeleGuanzhu, mgetPKAccpt.getMsgBody().getWatcherNum());
        myPKAccptPopWindow.setImgViewData(R.id.headPic, mgetPKAccpt.getMsgBody().getAvatarUrl());
        // The listeners are attached again for each invitation because they capture that
        // invitation's PK id and sender.
        myPKAccptPopWindow.setTextViewTimerData(R.id.noAccptText, 10000);
        // The dismiss listener is where the answer is sent. Every close, whether declined,
        // accepted or otherwise, sends pkInvite with the current accpet value, unless case 7
        // already ended the invitation.
        myPKAccptPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                myPKAccptPopWindow.setCountDownTimerCancel();
                if (!isCalcelAccpt) {
                    //PK邀请结果,不接受0  接受1
                    mNetworkRequest.pkInvite(mgetPKAccpt.getMsgBody().getPkId(), mgetPKAccpt.getMsgBody().getFromUserId(), accpet, handler);
                }
                // Resetting accpet makes the next invitation default to declining.
                accpet = 0;
            }
        });
        myPKAccptPopWindow.addViewOnclick(R.id.noAccpt, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // accpet is set before the popup is destroyed because the dismiss listener reads
                // it.
                accpet = 0;
                myPKAccptPopWindow.destoryWindow();
            }
        });
        myPKAccptPopWindow.addViewOnclick(R.id.Accpt, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // PKid is stored before closing so that later gifts and PK events use the accepted
                // PK.
                accpet = 1;
                PKid = mgetPKAccpt.getMsgBody().getPkId();
                myPKAccptPopWindow.destoryWindow();
            }
        });
    }

    private void setmyPopWindowSignClick() {
        // Single choice: a tap marks only the tapped tag as selected and redraws every icon with
        // its selected or unselected URL.
        mSignBaseRecyclerAdapter = new BaseRecyclerAdapter<getSignBean.DataBean.ListBean>(getActivity(), mList, R.layout.sign_item_layout) {
            @Override
            public void convert(BaseRecyclerHolder holder, getSignBean.DataBean.ListBean item, final int position, boolean isScrolling) {
                if (mList.get(position).getSelected() == 1) {
                    holder.setNoCropThemeImgURI(R.id.signImg, mList.get(position).getSelectedIconUrl());
                } else {
                    holder.setNoCropThemeImgURI(R.id.signImg, mList.get(position).getUnselectedIconUrl());
                }
            }

            @Override
            public void convertOnclick(BaseRecyclerHolder holder, getSignBean.DataBean.ListBean item, final int position) {
                holder.ImageViewOnClick(R.id.signImg).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        for (int i = 0; i < mList.size(); i++) {
                            if (i == position) {
                                mList.get(i).setSelected(1);
                            } else {
                                mList.get(i).setSelected(0);
                            }
                        }
                        notifyDataSetChanged();
                    }
                });
            }
        };
        myPopWindowSign.setBaseRecyclerData(R.id.xRecyclerView, mSignBaseRecyclerAdapter, 4);
        // Confirming saves the first selected tag and nothing if none is selected. Handler case 49
        // closes the popup and reloads the tag.
        myPopWindowSign.addViewOnclick(R.id.sureCommitText, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).getSelected() == 1) {
                        mNetworkRequest.saveLiveTag(mList.get(i).getTagId(), handler);
                        break;
                    }
                }

            }
        });
    }

    private void setmyPopWindowMoreClick() {
        // Three fixed items numbered 0 to 2 (share, beauty, microphone). Clicks dispatch on that
        // number rather than on the row position.
        List<moreItemBean> itemBeanList = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            moreItemBean mMoreItemBean = new moreItemBean();
            mMoreItemBean.setNumber(i);
            if (i == 0) {
                mMoreItemBean.setMipmap(R.mipmap.zhiboshare);
                mMoreItemBean.setName("分享");
            } else if (i == 1) {
                mMoreItemBean.setMipmap(R.mipmap.zhibomeiyan);
                mMoreItemBean.setName("美颜");
            } else if (i == 2) {
                mMoreItemBean.setMipmap(R.mipmap.openvoice);
                mMoreItemBean.setName("已开麦");
            }
            itemBeanList.add(mMoreItemBean);
        }
        BaseRecyclerAdapter adapter = new BaseRecyclerAdapter<moreItemBean>(getActivity(), itemBeanList, R.layout.zhibo_more_item) {
            @Override
            public void convert(BaseRecyclerHolder holder, final moreItemBean item, int position, boolean isScrolling) {
                holder.setImageResource(R.id.itemImg, itemBeanList.get(position).getMipmap());
                holder.setText(R.id.itemText, itemBeanList.get(position).getName());
            }

            @Override
            public void convertOnclick(BaseRecyclerHolder holder, moreItemBean item, final int position) {
                LinearLayout mLinearLayout = holder.LinearLayoutViewOnClick(R.id.zhiboItemLinear);
                mLinearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Share asks for share info for this room. Handler case 38 wires and shows
                        // the share popup.
                        if (itemBeanList.get(position).getNumber() == 0) {
                            mNetworkRequest.shareInfo(1, roomId, 0, handler);
                        } else if (itemBeanList.get(position).getNumber() == 1) {
                            if (fuBeautyControlCancel.getVisibility() == View.GONE) {
                                fuBeautyControlCancel.setVisibility(View.VISIBLE);
                            } else {
                                fuBeautyControlCancel.setVisibility(View.GONE);
                            }
                        } else if (itemBeanList.get(position).getNumber() == 2) {
                            // Posts the state before flipping it. Example: starting from true it
                            // posts true, becomes false, and the item changes to the
                            // closed-microphone icon and "已闭麦".
                            RxBus.getInstance().post(new closeZhiboVoice(isHaveVoice));
                            isHaveVoice = !isHaveVoice;
                            if (isHaveVoice) {
                                itemBeanList.get(position).setMipmap(R.mipmap.openvoice);
                                itemBeanList.get(position).setName("已开麦");
                            } else {
                                itemBeanList.get(position).setMipmap(R.mipmap.closevoice);
                                itemBeanList.get(position).setName("已闭麦");
                            }
                            notifyDataSetChanged();
                        }
                        // Every choice closes the "more" popup afterwards.
                        myPopWindowMore.destoryWindow();
                    }
                });
            }
        };
        myPopWindowMore.setBaseRecyclerData(R.id.xRecyclerView, adapter, 4);
    }

    private void setPayClick(getWalletBean bean) {
        // Copies the wallet options into selectable beans. The row at myPosition starts selected.
        mWalletList = new ArrayList<>();
        for (int i = 0; i < bean.getData().getList().size(); i++) {
            RmbSelectBean mRmbSelectBean = new RmbSelectBean();
            mRmbSelectBean.setNumber(bean.getData().getList().get(i).getNumber());
            mRmbSelectBean.setRmb(bean.getData().getList().get(i).getRmb());
            mRmbSelectBean.setIrmb(bean.getData().getList().get(i).getIrmb());
            if (i == myPosition) {
                mRmbSelectBean.setSelectFlag(true);
            } else {
                mRmbSelectBean.setSelectFlag(false);
            }
            mWalletList.add(mRmbSelectBean);
        }
        BaseRecyclerAdapter mBaseRecyclerAdapter = new BaseRecyclerAdapter<RmbSelectBean>(getActivity(), mWalletList, R.layout.money_layout) {
            @Override
            public void convert(BaseRecyclerHolder holder, RmbSelectBean item, int position, boolean isScrolling) {
                holder.setText(R.id.youhuiText, mWalletList.get(position).getRmb());
                holder.ImageViewOnClick(R.id.selectImg).setSelected(mWalletList.get(position).isSelectFlag());
            }

            @Override
            public void convertOnclick(BaseRecyclerHolder holder, final RmbSelectBean item, final int position) {
                holder.LinearLayoutViewOnClick(R.id.Linearlayout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Single choice: only the tapped amount keeps its flag, and the adapter
                        // redraws all rows.
                        for (int i = 0; i < mWalletList.size(); i++) {
                            if (i == position) {
                                mWalletList.get(i).setSelectFlag(true);
                            } else {
                                mWalletList.get(i).setSelectFlag(false);
                            }
                        }
                        notifyDataSetChanged();
                    }
                });
            }
        };
        myPayPopWindow.setBaseRecyclerData(R.id.mRecyclerView, mBaseRecyclerAdapter, 3);
        myPayPopWindow.setTextViewData(R.id.bananaNum, "" + bean.getData().getBalance());
        // Opens the recharge terms page, whose URL is the R.string.pay resource.
        myPayPopWindow.addViewOnclick(R.id.textUrl_1, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ShowH5Activity.class);
                intent.putExtra("url", getString(R.string.pay));
                startActivity(intent);
            }
        });
        myPayPopWindow.addViewOnclick(R.id.recharge, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myPayPopWindow.destoryWindow();
                // Opens the payment method popup for the first selected amount. With an empty list
                // nothing opens.
                if (mWalletList.size() > 0) {
                    for (int i = 0; i < mWalletList.size(); i++) {
                        if (mWalletList.get(i).isSelectFlag()) {
                            setMySelectPayPopWindow(mWalletList.get(i).getRmb(), mWalletList.get(i).getIrmb(), mWalletList.get(i).getNumber());
                            myPayPopWindow.destoryWindow();
                            break;
                        }
                    }
                }
            }
        });
    }

    public void setMySelectPayPopWindow(String rmb, final int irmb, final int number) {
        // The popup is shown first, then its texts and buttons are rebound with the chosen amounts
        // on every call.
        mySelectPayPopWindow.setPopWindowLocation();
        mySelectPayPopWindow.setTextViewData(R.id.payNumber, rmb);
        mySelectPayPopWindow.setTextViewData(R.id.bananaNum, "" + number);
        // Both methods send irmb and number with flag 2 or 1. Handler case 41 uses arg1 1 to run
        // the SDK PayTask and arg1 2 to call wxPay. Handler case 152 decides which buttons are
        // visible.
        mySelectPayPopWindow.addViewOnclick(R.id.winxinPay, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mySelectPayPopWindow.destoryWindow();
                mNetworkRequest.setAliorVXPay(irmb, number, 2, handler);
            }
        });
        mySelectPayPopWindow.addViewOnclick(R.id.aliPay, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mySelectPayPopWindow.destoryWindow();
                mNetworkRequest.setAliorVXPay(irmb, number, 1, handler);
            }
        });
        mySelectPayPopWindow.addViewOnclick(R.id.cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mySelectPayPopWindow.destoryWindow();
            }
        });

    }

    private void setPopWindowSignData() {
        // Rebuilds mList as fresh copies of the beans in mgetSignBean. Selections tapped but not
        // confirmed therefore disappear when the popup reopens. The caller must have mgetSignBean
        // loaded (handler case 48).
        mList.clear();
        mSignBaseRecyclerAdapter.notifyDataSetChanged();
        for (int i = 0; i < mgetSignBean.getData().getList().size(); i++) {
            getSignBean.DataBean.ListBean mlist = new getSignBean.DataBean.ListBean();
            mlist.setSelected(mgetSignBean.getData().getList().get(i).getSelected());
            mlist.setTagId(mgetSignBean.getData().getList().get(i).getTagId());
            mlist.setTagName(mgetSignBean.getData().getList().get(i).getTagName());
            mlist.setUnselectedIconUrl(mgetSignBean.getData().getList().get(i).getUnselectedIconUrl());
            mlist.setSelectedIconUrl(mgetSignBean.getData().getList().get(i).getSelectedIconUrl());
            mList.add(mlist);
        }
        mSignBaseRecyclerAdapter.notifyDataSetChanged();
    }

    private void setAdapter() {
        // Heads of the top viewers. Handler case 24 fills userList, and a tap opens that viewer's
        // profile through case 25.
        mBaseRecyclerAdapter = new BaseRecyclerAdapter<lookUserBean>(getActivity(), userList, R.layout.item_head_pictrue) {
            @Override
            public void convert(BaseRecyclerHolder holder, lookUserBean item, int position, boolean isScrolling) {
                holder.setYuanImageURI(R.id.head, userList.get(position).getAvatarUrl());
            }

            @Override
            public void convertOnclick(final BaseRecyclerHolder holder, final lookUserBean item, final int position) {
                holder.ImageViewOnClick(R.id.head).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        userId = userList.get(position).getUserId();
                        mNetworkRequest.getPeopleData(userId, handler);
                    }
                });
            }
        };
        // Horizontal with reverseLayout true, so item 0 sits at the right edge. Case 24 also
        // reverses the list, so the server order reads left to right, anchored on the right.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, true);
        headRecyclerView.setLayoutManager(mLayoutManager);
        headRecyclerView.setAdapter(mBaseRecyclerAdapter);
    }


    @OnClick({R.id.closeImg, R.id.click_hide, R.id.showLookPeople, R.id.layout_gift, R.id.pkZhuboLinear, R.id.Recharge, R.id.giftImg, R.id.coloseGiftLayout, R.id.sendText, R.id.sendGift, R.id.PKImg, R.id.zhibomoreImg, R.id.themeLinear, R.id.fu_beauty_control_cancel})
    public void onViewClicked(View view) {
        // All bound clicks share this switch. Ids with nothing to do fall through to default.
        switch (view.getId()) {
            case R.id.PKImg:
                // Acts on the PK state kept in isSelectPK.
                switch (isSelectPK) {
                    case 0:
                        mNetworkRequest.getPKPeopleData(roomId, handler);
                        break;
                    case 1:
                        // A pending invitation can be withdrawn with pkInvite flag 2 for the
                        // stored PKid and pkUserId. "Wait" just closes the popup.
                        myPKCalcelPopWindow.setPopWindowLocation();
                        myPKCalcelPopWindow.addViewOnclick(R.id.finishPKText, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mNetworkRequest.pkInvite(PKid, pkUserId, 2, handler);
                            }
                        });
                        myPKCalcelPopWindow.addViewOnclick(R.id.waitPKText, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                myPKCalcelPopWindow.destoryWindow();
                            }
                        });
                        break;
                    default:
                        // A running PK is ended here. isCloseRoom is set to 1 before pausing so
                        // the resulting layout event tells it apart from a room close.
                        myFinishPKPopWindow.setPopWindowLocation();
                        myFinishPKPopWindow.addViewOnclick(R.id.finishPK, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                isCloseRoom = 1;
                                myFinishPKPopWindow.destoryWindow();
                                mNetworkRequest.setPKPause(handler);
                            }
                        });
                        break;
                }
                break;
            case R.id.zhibomoreImg:
                myPopWindowMore.setPopWindowLocation();
                break;
            case R.id.Recharge:
                // Fetches the balance and options. Handler case 40 builds and shows the recharge
                // popup, and the gift panel closes.
                mNetworkRequest.getWalletNumber(handler);
                layoutGift.setVisibility(View.GONE);
                break;
            case R.id.pkZhuboLinear:
                new ToastUtil(getActivity(), "你们正在PK中");
                break;
            // Listed only so the gift panel itself is clickable. A tap on it does nothing.
            case R.id.layout_gift:
                break;
            case R.id.closeImg:
                //关闭
                MobclickAgent.onEvent(getActivity(), "livingroom_mute_click");
                setDialog();
                break;
            // A tap on the empty area hides the keyboard, the gift panel and the input bar, and
            // shows the PK row again.
            case R.id.click_hide:
                mhideKeyboardClass.hideSoftKeyboard(getActivity(), getView());
                if (layoutGift.getVisibility() == View.VISIBLE) {
                    layoutGift.setVisibility(View.GONE);
                }
                sendRela.setVisibility(View.GONE);
                pkRela.setVisibility(View.VISIBLE);
                break;
            case R.id.showLookPeople:
                mhideKeyboardClass.hideSoftKeyboard(getActivity(), getView());
                sendRela.setVisibility(View.GONE);
                pkRela.setVisibility(View.VISIBLE);
                // Loads the full viewer list. Handler case 37 fills and shows it.
                mNetworkRequest.vistorAllList(0, liveId, handler);
                break;
            case R.id.giftImg:
                mhideKeyboardClass.hideSoftKeyboard(getActivity(), getView());
                getGiftNameLinear.setVisibility(View.GONE);
                layoutGift.setVisibility(View.VISIBLE);
                giftBackLinear.setBackgroundResource(R.drawable.window_radio);
                // The gift pager is rebuilt each time the panel opens.
                msetGift.setGiftViewPagerFragment(indicator, viewpager, getChildFragmentManager());
                break;
            case R.id.coloseGiftLayout:
                layoutGift.setVisibility(View.GONE);
                break;
            case R.id.fu_beauty_control_cancel:
                if (fuBeautyControlCancel.getVisibility() == View.GONE) {
                    fuBeautyControlCancel.setVisibility(View.VISIBLE);
                } else {
                    fuBeautyControlCancel.setVisibility(View.GONE);
                }
                break;
            case R.id.sendText:
                // Blank text is not sent. Text is sent to the IM group groudId, then the field is
                // cleared and the keyboard hidden.
                if (!chatEditText.getText().toString().equals("")) {
                    mImGetInstance.sendActivityMessage(chatEditText.getText().toString(), groudId, handler);
                    chatEditText.setText(null);
                    mhideKeyboardClass.hideSoftKeyboard(getActivity(), getView());
                }
                break;
            case R.id.sendGift:
                // A gift needs a selected gift id. The reply arrives as handler case 23.
                if (!TextUtils.isEmpty(msetGift.getGiftId())) {
                    // liveId is parsed as a double and cut to int. Example: "123" gives 123.0 and
                    // then 123. Text that is not a number throws NumberFormatException.
                    mNetworkRequest.sendGiftData((int) Double.parseDouble(liveId), PKid, roomId, "", msetGift.getGiftId(), msetGift.getGiftType(), "LIVINGROOM", handler);

                } else {
                    new ToastUtil(getActivity(), "礼物赠送失败！");
                }
                break;
            // The theme popup opens only after the tag data of handler case 48 has arrived.
            case R.id.themeLinear:
                if (mgetSignBean != null) {
                    setPopWindowSignData();
                    myPopWindowSign.setPopWindowLocation();
                }
                break;
            default:
                break;
        }
    }

    public void getRxBusData() {
        // Six subscriptions are kept in fields so onDestroyView can unsubscribe them. Only the
        // notification one moves to the main thread with observeOn.
        rxSbscription = RxBus.getInstance().toObserverable(jubaoPictureBean.class).subscribe(new Action1<jubaoPictureBean>() {
            @Override
            public void call(jubaoPictureBean jubaoPictureBean) {
                listPicData = jubaoPictureBean.getPath();
                myJubaoPopWindow.setImgViewPathData(R.id.pic, listPicData);
                myJubaoPopWindow.setImgViewVisibility(R.id.ivDelete, View.VISIBLE);
            }
        });
        // A true flag returns the PK button to idle.
        rxChangePKImgSbscription = RxBus.getInstance().toObserverable(changePKImg.class).subscribe(new Action1<changePKImg>() {
            @Override
            public void call(changePKImg changePKImg) {
                if (changePKImg.isPkFlag()) {
                    isSelectPK = 0;
                    PKImg.setImageResource(R.mipmap.pk);
                }
            }
        });
        // Swaps the beauty control's renderer when a new one is published.
        rxFuRendererSbscription = RxBus.getInstance().toObserverable(setFuRenderer.class).subscribe(new Action1<setFuRenderer>() {
            @Override
            public void call(setFuRenderer setFuRenderer) {
                fuBeautyControl.setOnFUControlListener(setFuRenderer.getmFuRenderer());
            }
        });
        // Updates the level, balance and experience bar. The bar's max is the next level's
        // experience, so progress is shown against that threshold.
        rxSbscriptionGiftBanana = RxBus.getInstance().toObserverable(rxbusGiftBananaBean.class).subscribe(new Action1<rxbusGiftBananaBean>() {
            @Override
            public void call(rxbusGiftBananaBean rxbusGiftBananaBean) {
                levelStr.setText(rxbusGiftBananaBean.getLevelStr());
                levelImg.setText(rxbusGiftBananaBean.getLevel());
                bananaNum.setText(rxbusGiftBananaBean.getBalance());
                progressBarHealthy.setMax(rxbusGiftBananaBean.getNextLevelExperience());
                progressBarHealthy.setProgress(rxbusGiftBananaBean.getCurrentExperience());
            }
        });
        rxSbscriptionNotification = RxBus.getInstance().toObserverable(notificationBean.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<notificationBean>() {
                    @Override
                    public void call(notificationBean notificationBean) {
                        if (getActivity() == null) {
                            return;
                        }
                        // Marks a notification so the next onResume skips its profile refetch.
                        isNoticeOnresume = true;
                        GiftModel model = new GiftModel();
                        // Builds a notification banner keyed by its room id. The banner is
                        // clickable only when it is about this room.
                        model.setGiftId(notificationBean.getRoomId()).setZhibu(true)
                                .setOnClick(notificationBean.getRoomId().equals(roomId))
                                .setGiftName(notificationBean.getContent())
                                .setGiftCount(1)
                                .setGiftPic(notificationBean.getGiftIcon())
                                .setCurrentStart(false);
                        mPiaoNotificationControl.loadGift(model, false);
                    }
                });
        rxSbscriptionPKHead = RxBus.getInstance().toObserverable(rxShowPKHeadBean.class).subscribe(new Action1<rxShowPKHeadBean>() {
            @Override
            public void call(rxShowPKHeadBean rxShowPKHeadBean) {
                if (rxShowPKHeadBean.isShow()) {
                    // Setting the margin is posted so it runs after layout, once pkZhuboLinear has
                    // its FrameLayout params.
                    pkZhuboLinear.post(new Runnable() {
                        @Override
                        public void run() {
                            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) pkZhuboLinear.getLayoutParams();
                            // The top margin is 12% of the screen height plus 20 px. Example: 2000
                            // px gives 240 + 20 = 260, and the right margin is 20.
                            params.setMargins(0, (int) (mScreenHeight*0.12) + 20 , 20, 0);
                            pkZhuboLinear.setLayoutParams(params);
                        }
                    });
                    pkZhuboLinear.setVisibility(View.VISIBLE);
                    PKname.setText(rxShowPKHeadBean.getOpponentNickName());
                    new GlideUtil().setCircleImg(rxShowPKHeadBean.getOpponentAvatarUrl(), pkZhiboHead);
                    opponentUserId = rxShowPKHeadBean.getOpponentUserId();
                } else {
                    pkZhuboLinear.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the health-check task and its Timer thread so no checks run for a dead view.
        if (task != null)
            task.cancel();
        if (mTimer != null)
            mTimer.cancel();
        if (svgaImg != null)
            svgaImg.stopAnimation();
        if (svgaPiaoImg != null)
            svgaPiaoImg.stopAnimation();
        // Every popup and dialog is dismissed so none stays attached to the leaving window.
        myPopWindow.destoryWindow();
        myPKPopWindow.destoryWindow();
        myJubaoPopWindow.destoryWindow();
        myPKAccptPopWindow.destoryWindow();
        myPKCalcelPopWindow.destoryWindow();
        myFinishPKPopWindow.destoryWindow();
        mLookPeoplePopWindow.destoryWindow();
        mShareWindow.destoryWindow();
        myPopWindowMore.destoryWindow();
        myPopWindowSign.destoryWindow();
        myShutupPopWindow.destoryWindow();
        myPayPopWindow.destoryWindow();
        mySelectPayPopWindow.destoryWindow();
        if (mCustomBaseDialog != null)
            mCustomBaseDialog.setCalcel();
        if (mXiaZhiCustomBaseDialog != null)
            mXiaZhiCustomBaseDialog.setCalcel();
        // Pending messages are dropped before handler is cleared, so queued replies do not touch
        // unbound views.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        // The RxBus subscriptions are released so events stop reaching this fragment.
        rxSbscription.unsubscribe();
        rxChangePKImgSbscription.unsubscribe();
        rxFuRendererSbscription.unsubscribe();
        rxSbscriptionGiftBanana.unsubscribe();
        rxSbscriptionNotification.unsubscribe();
        rxSbscriptionPKHead.unsubscribe();

        handler = null;
        // Unbinding comes last because the steps above still use bound views.
        unbinder.unbind();
    }

    /**
     * Static and holding the fragment through a WeakReference, so queued messages do not keep a
     * destroyed fragment alive. It is created on the main thread with the no-argument constructor,
     * so every case runs there.
     */
    public static class MyHandler extends Handler {
        WeakReference<ScreenChatFragment> mWeakReference;

        public MyHandler(ScreenChatFragment fragment) {
            mWeakReference = new WeakReference<ScreenChatFragment>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            // A collected fragment drops the message.
            ScreenChatFragment activity = mWeakReference.get();
            if (activity != null) {
                switch (msg.what) {
                    // The PK has ended. The button returns to idle, the A/B side comes from
                    // MyApplication's sender flag, the stream is told to leave PK layout (1) and a
                    // code "23" event is reported.
                    case -2:
                        activity.isSelectPK = 0;
                        activity.PKImg.setImageResource(R.mipmap.pk);
                        if (MyApplication.getInstance().isPKSendPeople()) {
                            activity.isAorB = "A";
                        } else {
                            activity.isAorB = "B";
                        }
                        RxBus.getInstance().post(new changeStreamingLayout(1, activity.isAorB, activity.PKid, activity.liveId, activity.isCloseRoom));
                        activity.mNetworkRequest.setZhiboPlay("23", activity.PKid, "pk结束",activity.liveId, activity.handler);
                        break;
                    case -1:
                        // A play-event reply of type 12: the layout is told to close (-1), the PK
                        // is paused and room-over data is requested for the summary dialog (case
                        // 43).
                        getZhiboPlayBean mgetZhiboPlayBean = (getZhiboPlayBean) msg.obj;
                        //12 关闭直播间
                        if (mgetZhiboPlayBean.getData().getEventType() == 12) {
                            if (activity.getActivity() != null) {
                                RxBus.getInstance().post(new changeStreamingLayout(-1, activity.isAorB, activity.PKid, activity.liveId, activity.isCloseRoom));
                                activity.mNetworkRequest.setPKPause(activity.handler);
                                activity.mNetworkRequest.liveRoomOverData(activity.liveId, "1", activity.roomId, activity.handler);
                            }
                        }
                        break;
                    // Appends the chat row from msg.obj and scrolls to the newest row when the
                    // list is still bound.
                    case 0:
                        if (activity.getActivity() != null) {
                            activity.mchatColorBean = (chatColorBean) msg.obj;
                            activity.myDataset.add(activity.mchatColorBean);
                            if (activity.myDataset.size() > 0 && activity.ChatRecyclerView != null) {
                                activity.mAdapter.notifyItemInserted(activity.myDataset.size() - 1);
                                activity.mAdapter.notifyDataSetChanged();
                                activity.mAdapter.notifyItemChanged(activity.myDataset.size() - 1);
                                activity.mAdapter.notifyItemRangeChanged(activity.myDataset.size() - 1, 1);
                                activity.ChatRecyclerView.smoothScrollToPosition(activity.myDataset.size() - 1);//滚动到底部
                            }
                        }
                        break;
                    // An incoming gift: a combo animation, a chat row of type 3 and a refresh of
                    // the viewer heads.
                    case 1:
                        if (activity.getActivity() != null) {
                            getImGiftMessage.MsgBodyBean mgetImGiftMessageBean = (getImGiftMessage.MsgBodyBean) msg.obj;
                            activity.giftModel = new GiftModel();
                            // showType 1 also plays the full-screen SVGA from playUrl and marks
                            // the model as a big gift.
                            if (mgetImGiftMessageBean.getShowType() == 1) {
                                activity.svgaUtils.startAnimator(mgetImGiftMessageBean.getPlayUrl());
                                activity.giftModel.setBigGift(true);
                            }else{
                                activity.giftModel.setBigGift(false);
                            }
                            activity.giftModel.setGiftId(mgetImGiftMessageBean.getGiftId() + "")
                                    .setGiftName("送出" + mgetImGiftMessageBean.getGiftName())
                                    .setGiftCount(1)
                                    .setGiftPic(mgetImGiftMessageBean.getBigUrl())
                                    .setSendUserId(mgetImGiftMessageBean.getFromUserId())
                                    .setSendUserName(mgetImGiftMessageBean.getFromUserName())
                                    .setSendUserPic(mgetImGiftMessageBean.getFromUserImg())
                                    .setSendGiftTime(System.currentTimeMillis())
                                    .setCurrentStart(false);
                            activity.giftControl.loadGift(activity.giftModel);
                            // The gift also appears in the chat, with the sender's id, so tapping
                            // it opens the sender's profile.
                            chatColorBean mchatColorBean = new chatColorBean();
                            mchatColorBean.setChatType(3);
                            mchatColorBean.setName(mgetImGiftMessageBean.getFromUserName());
                            mchatColorBean.setIcon(mgetImGiftMessageBean.getBigUrl());
                            mchatColorBean.setUsrid(mgetImGiftMessageBean.getFromUserId());
                            mchatColorBean.setRange(mgetImGiftMessageBean.getFromUserLevelUrl());
                            activity.myDataset.add(mchatColorBean);
                            if (activity.myDataset.size() > 0 && activity.ChatRecyclerView != null) {
                                activity.mAdapter.notifyItemInserted(activity.myDataset.size() - 1);
                                activity.mAdapter.notifyDataSetChanged();
                                activity.mAdapter.notifyItemChanged(activity.myDataset.size() - 1);
                                activity.mAdapter.notifyItemRangeChanged(activity.myDataset.size() - 1, 1);
                                activity.ChatRecyclerView.smoothScrollToPosition(activity.myDataset.size() - 1);//滚动到底部
                            }
                            // The viewer heads are requested again after a gift.
                            activity.mNetworkRequest.setHeadPeople(activity.liveId, activity.handler);
                        }
                        break;
                    // Shows the text from msg.obj in mIconGold while the view is bound.
                    case 2:
                        if (activity.getActivity() != null) {
                            if (activity.mIconGold != null) {
                                String bz = (String) msg.obj;
                                activity.mIconGold.setText(bz);
                            }
                        }
                        break;
                    // An entry message. When a level is present, an entry banner runs whose name
                    // slot holds the level and whose picture is the level URL from getRange.
                    case 3:
                        if (activity.getActivity() != null) {
                            chatColorBean mchatColorBean = (chatColorBean) msg.obj;
                            if (mchatColorBean.getLevel() != null) {
                                activity.piaoModel = new GiftModel();
                                activity.piaoModel.setGiftId(mchatColorBean.getUsrid())
                                        .setGiftName(mchatColorBean.getName() + " " + mchatColorBean.getComeInThing())
                                        .setGiftCount(1)
                                        .setGiftPic(mchatColorBean.getRange())
                                        .setSendUserId(mchatColorBean.getUsrid())
                                        .setSendUserName(mchatColorBean.getLevel())
                                        .setSendUserPic(mchatColorBean.getIcon())
                                        .setSendGiftTime(System.currentTimeMillis())
                                        .setCurrentStart(false);
                                activity.mPiaoGiftControl.loadGift(activity.piaoModel, false);
                                // Above level 39 (example: "40" yes, "39" no) the SVGA entry
                                // effect also gets the user's name, "来了" and image. The app config
                                // is then requested, and case 51 plays its first value. A level
                                // that is not numeric throws here.
                                if (Integer.parseInt(mchatColorBean.getLevel()) > 39) {
                                    activity.svgaPiaoUtils.setTextView(mchatColorBean.getName(), "来了");
                                    activity.svgaPiaoUtils.setImageView(mchatColorBean.getRange());
                                    activity.mNetworkRequest.setappConfig(activity.handler);
                                }
                            }
                            // Every entry is also added to the chat, with or without a banner, and
                            // the viewer heads are refreshed.
                            activity.myDataset.add(mchatColorBean);

                            if (activity.myDataset.size() > 0 && activity.ChatRecyclerView != null) {
                                activity.mAdapter.notifyItemInserted(activity.myDataset.size() - 1);
                                activity.mAdapter.notifyDataSetChanged();
                                activity.mAdapter.notifyItemChanged(activity.myDataset.size() - 1);
                                activity.mAdapter.notifyItemRangeChanged(activity.myDataset.size() - 1, 1);
                                activity.ChatRecyclerView.smoothScrollToPosition(activity.myDataset.size() - 1);//滚动到底部
                            }
                            activity.mNetworkRequest.setHeadPeople(activity.liveId, activity.handler);
                        }
                        break;
                    // A forced close: the room is closed like a confirmed close, or the activity
                    // finishes when offline, and the text from msg.obj is shown.
                    case 4:
                        if (activity.getActivity() != null) {
                            String obj = (String) msg.obj;
                            if (activity.mBooleanNet.isNet()) {
                                activity.mNetworkRequest.setZhiboPlay("12", activity.PKid, "关闭直播间", activity.liveId, activity.handler);
                            } else {
                                if (activity.getActivity() != null)
                                    activity.getActivity().finish();
                            }
                            new ToastUtil(activity.getActivity(), obj);
                        }
                        break;
                    // Posted by the profile's mention button. The input gets "@nickname " with the
                    // cursor at the end, and the input bar replaces the PK row.
                    case 5:
                        if (activity.getActivity() != null) {
                            activity.chatEditText.setFocusable(true);
                            activity.chatEditText.setFocusableInTouchMode(true);
                            activity.chatEditText.requestFocus();
                            activity.chatEditText.setCursorVisible(true);
                            activity.chatEditText.setText(msg.obj + " ");
                            activity.chatEditText.setSelection(activity.chatEditText.getText().length());
                            activity.sendRela.setVisibility(View.VISIBLE);
                            activity.pkRela.setVisibility(View.GONE);
                            // After 500 ms a one-shot Timer toggles the soft keyboard, unless the
                            // fragment has detached by then.
                            Timer timer = new Timer();
                            timer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    timer.cancel();
                                    Context context = activity.getActivity();
                                    if (context == null) {
                                        return;
                                    }
                                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                                }
                            }, 500);
                        }
                        break;
                    case 6:
                        if (activity.getActivity() != null) {
                            // An incoming PK invitation is shown only while the activity is alive
                            // and not finishing.
                            getPKAccpt mgetPKAccpt = (getPKAccpt) msg.obj;
                            if (activity.getActivity() != null && !activity.getActivity().isFinishing()) {
                                activity.setPKAccptData(mgetPKAccpt);
                                // Clearing isCalcelAccpt lets this invitation's dismiss listener
                                // send the answer.
                                activity.isCalcelAccpt = false;
                                activity.myPKAccptPopWindow.setPopWindowLocation();
                            }
                        }
                        break;
                    // The result of an invitation: the cancel popup closes and the pending timer
                    // stops.
                    case 7:
                        if (activity.getActivity() != null) {
                            getPKResult mgetPKResult = (getPKResult) msg.obj;
                            new ToastUtil(activity.getActivity(), mgetPKResult.getMsgBody().getMessage());
                            activity.myPKCalcelPopWindow.destoryWindow();
                            // Set before the accept popup is destroyed, so its dismiss listener
                            // does not send another answer.
                            activity.isCalcelAccpt = true;
                            activity.mCountDownTimer.cancel();
                            activity.myPKAccptPopWindow.destoryWindow();
                            activity.myPKAccptPopWindow.setCountDownTimerCancel();
                            // Action 1 starts the PK: state 2, the stop icon, a layout event (2)
                            // with the PK id, and this side marked as sender.
                            if (mgetPKResult.getMsgBody().getAction() == 1) {
                                if (activity.PKImg != null) {
                                    activity.PKImg.setImageResource(R.mipmap.nopk);
                                    activity.isSelectPK = 2;
                                    RxBus.getInstance().post(new changeStreamingLayout(2, "", mgetPKResult.getMsgBody().getPkId(), activity.liveId, activity.isCloseRoom));
                                    MyApplication.getInstance().setPKSendPeople(true);
                                }
                            } else {
                                // Any other action puts the PK button back to idle.
                                activity.isSelectPK = 0;
                                activity.PKImg.setImageResource(R.mipmap.pk);
                            }

                        }
                        break;
                    // The opponent ended the PK: the same teardown as case -2, with a toast first.
                    case 9:
                        if (activity.getActivity() != null) {
                            new ToastUtil(activity.getActivity(), "对方提前结束PK");
                            activity.isSelectPK = 0;
                            activity.PKImg.setImageResource(R.mipmap.pk);
                            if (MyApplication.getInstance().isPKSendPeople()) {
                                activity.isAorB = "A";
                            } else {
                                activity.isAorB = "B";
                            }
                            RxBus.getInstance().post(new changeStreamingLayout(1, activity.isAorB, activity.PKid, activity.liveId, activity.isCloseRoom));
                            activity.mNetworkRequest.setZhiboPlay("23", activity.PKid, "pk结束",activity.liveId, activity.handler);


                        }
                        break;
                    // A follow message becomes a chat row of type 4 carrying the follower's id, so
                    // tapping it opens their profile.
                    case 10:
                        if (activity.getActivity() != null) {
                            guanzhuImBean mguanzhuImBean = (guanzhuImBean) msg.obj;

                            chatColorBean mchatColorBean = new chatColorBean();
                            mchatColorBean.setChatType(4);
                            mchatColorBean.setName(mguanzhuImBean.getMsgBody().getUserName());
                            mchatColorBean.setSomeThing("关注了主播");
                            mchatColorBean.setUsrid(mguanzhuImBean.getMsgBody().getUserId());
                            mchatColorBean.setRange(mguanzhuImBean.getMsgBody().getUserLevelUrl());

                            activity.myDataset.add(mchatColorBean);

                            if (activity.myDataset.size() > 0 && activity.ChatRecyclerView != null) {
                                activity.mAdapter.notifyItemInserted(activity.myDataset.size() - 1);
                                activity.mAdapter.notifyDataSetChanged();
                                activity.mAdapter.notifyItemChanged(activity.myDataset.size() - 1);
                                activity.mAdapter.notifyItemRangeChanged(activity.myDataset.size() - 1, 1);
                                activity.ChatRecyclerView.smoothScrollToPosition(activity.myDataset.size() - 1);//滚动到底部
                            }
                        }
                        break;
                    // Receives a boolean and shows the opposite state: true shows "关注" and sets
                    // isAttention false, while false shows "已关注" and sets it true.
                    case 21:
                        activity.isAttention = (boolean) msg.obj;
                        if (activity.isAttention) {
                            activity.isAttention = false;
                            activity.myPopWindow.setTextViewData(R.id.guanZhuText, "关注");
                            activity.myPopWindow.setTextViewColor(R.id.guanZhuText, R.color.firstcolor);
                            activity.myPopWindow.setImgViewVisibility(R.id.guanZhuImg, View.VISIBLE);
                        } else {
                            activity.isAttention = true;
                            activity.myPopWindow.setTextViewData(R.id.guanZhuText, "已关注");
                            activity.myPopWindow.setTextViewColor(R.id.guanZhuText, R.color.white);
                            activity.myPopWindow.setImgViewVisibility(R.id.guanZhuImg, View.GONE);
                        }
                        break;
                    // The reply to a gift. arg1 0 means sent: a gift of type 0 asks the backpack
                    // to refresh, and any other type shows the new balance from msg.obj. Any other
                    // arg1 fetches the wallet (case 40). The gift panel closes either way.
                    case 23:
                        if (msg.arg1 == 0) {
                            if (activity.bananaNum != null) {
                                if (activity.msetGift.getGiftType() == 0) {
                                    RxBus.getInstance().post(new updateBeibaoBean(0));
                                } else {
                                    activity.bananaNum.setText((String) msg.obj);
                                }
                            }
                        } else {
                            activity.mNetworkRequest.getWalletNumber(activity.handler);
                        }
                        activity.layoutGift.setVisibility(View.GONE);
                        break;
                    // Rebuilds the heads row from at most the first three viewers.
                    case 24:
                        getDataLookUserBean mgetDataLookUserBean = (getDataLookUserBean) msg.obj;
                        activity.userList.clear();
                        activity.mBaseRecyclerAdapter.notifyDataSetChanged();
                        // Example: 5 viewers give number 3, and 2 viewers give 2.
                        int number = 3;
                        if (mgetDataLookUserBean.getData().getList().size() <= 3) {
                            number = mgetDataLookUserBean.getData().getList().size();
                        }
                        for (int i = 0; i < number; i++) {
                            lookUserBean mlookUserBean = new lookUserBean();
                            mlookUserBean.setIsPayed(mgetDataLookUserBean.getData().getList().get(i).getIsPayed());
                            mlookUserBean.setIsSevenActive(mgetDataLookUserBean.getData().getList().get(i).getIsSevenActive());
                            mlookUserBean.setAvatar(mgetDataLookUserBean.getData().getList().get(i).getAvatar());
                            mlookUserBean.setAvatarUrl(mgetDataLookUserBean.getData().getList().get(i).getAvatarUrl());
                            mlookUserBean.setLiwu(mgetDataLookUserBean.getData().getList().get(i).getLiwu());
                            mlookUserBean.setNickName(mgetDataLookUserBean.getData().getList().get(i).getNickName());
                            mlookUserBean.setUserId(mgetDataLookUserBean.getData().getList().get(i).getUserId());
                            mlookUserBean.setIsSevenActive(mgetDataLookUserBean.getData().getList().get(i).getIsSevenActive());
                            mlookUserBean.setIsPayed(mgetDataLookUserBean.getData().getList().get(i).getIsPayed());
                            activity.userList.add(mlookUserBean);
                        }
                        // The list is reversed to suit the reverse horizontal layout, and the
                        // total is rounded for display.
                        Collections.reverse(activity.userList);
                        activity.mBaseRecyclerAdapter.notifyDataSetChanged();
                        if (activity.showLookPeople != null)
                            activity.showLookPeople.setText(Math.round(mgetDataLookUserBean.getData().getCount()) + "");
                        break;
                    // Opens the profile popup. The back arrow appears 300 ms later so it only
                    // shows once the popup is up.
                    case 25:
                        getPeopleMessageBean mgetPeopleMessageBean = (getPeopleMessageBean) msg.obj;
                        activity.myPopWindow.setPopWindowLocation();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                activity.myPopWindow.setImgViewVisibility(R.id.backImg, View.VISIBLE);
                            }
                        }, 300);

                        activity.myPopWindow.setImgViewData(R.id.headImg, mgetPeopleMessageBean.getData().getAvatarUrl());
                        activity.myPopWindow.setTextViewData(R.id.name, mgetPeopleMessageBean.getData().getNickName());
                        activity.myPopWindow.setTextViewData(R.id.fansNum, mgetPeopleMessageBean.getData().getFans());
                        activity.myPopWindow.setTextViewData(R.id.guanZhuNum, mgetPeopleMessageBean.getData().getAttentions());
                        activity.myPopWindow.setTextViewData(R.id.signature, mgetPeopleMessageBean.getData().getSignature());
                        if (mgetPeopleMessageBean.getData().getIsPayed() == 1) {
                            activity.myPopWindow.setImgViewVisibility(R.id.pay, View.VISIBLE);
                        } else {
                            activity.myPopWindow.setImgViewVisibility(R.id.pay, View.GONE);
                        }
                        activity.myPopWindow.setNoCropImgViewData(R.id.levelImg, mgetPeopleMessageBean.getData().getLevelUrl());
                        // The follow label and isAttention come from the server's state for this
                        // user.
                        if (mgetPeopleMessageBean.getData().isAttention()) {
                            activity.isAttention = true;
                            activity.myPopWindow.setTextViewData(R.id.guanZhuText, "已关注");
                            activity.myPopWindow.setTextViewColor(R.id.guanZhuText, R.color.white);
                            activity.myPopWindow.setImgViewVisibility(R.id.guanZhuImg, View.GONE);
                        } else {
                            activity.isAttention = false;
                            activity.myPopWindow.setTextViewData(R.id.guanZhuText, "关注");
                            activity.myPopWindow.setTextViewColor(R.id.guanZhuText, R.color.firstcolor);
                            activity.myPopWindow.setImgViewVisibility(R.id.guanZhuImg, View.VISIBLE);
                        }
                        // The user's tag names feed the grid.
                        List<String> list = new ArrayList<String>();
                        for (int i = 0; i < mgetPeopleMessageBean.getData().getLabel().size(); i++) {
                            list.add(mgetPeopleMessageBean.getData().getLabel().get(i).getTagName());
                        }
                        activity.myPopWindow.setGrilViewData(R.id.gridView, list);
                        // Stored for the mention button, which puts it into the input box through
                        // message 5.
                        activity.peopleName = "@" + mgetPeopleMessageBean.getData().getNickName();
                        break;
                    // The report popup opens with its categories unselected and the text and
                    // picture reset. The buttons are then wired for this report.
                    case 26:
                        getJubaoListBean mgetJubaoListBean = (getJubaoListBean) msg.obj;
                        activity.myJubaoPopWindow.setPopWindowLocation();
                        List<jubaoBean> mlist = new ArrayList<jubaoBean>();
                        for (int i = 0; i < mgetJubaoListBean.getData().size(); i++) {
                            jubaoBean myjubaoBean = new jubaoBean();
                            myjubaoBean.setCateId("" + mgetJubaoListBean.getData().get(i).getCateId());
                            myjubaoBean.setCateName(mgetJubaoListBean.getData().get(i).getCateName());
                            myjubaoBean.setSelect(false);
                            mlist.add(myjubaoBean);
                        }
                        activity.myJubaoPopWindow.setEditTextData(R.id.jubaoText, null);
                        activity.myJubaoPopWindow.setImgViewData(R.id.pic, R.mipmap.updata);
                        activity.myJubaoPopWindow.setImgViewVisibility(R.id.ivDelete, View.GONE);
                        activity.myJubaoPopWindow.setGrilTextViewData(R.id.gridView, R.id.commit, mlist, false);
                        activity.setJubaoClick();
                        break;
                    // The uploaded picture's id is kept in picId, and the report is sent with the
                    // reason and category saved at commit.
                    case 27:
                        getUploadBean mgetUploadBean = (getUploadBean) msg.obj;
                        activity.picId = "" + mgetUploadBean.getData().getId();
                        activity.mNetworkRequest.setdoReport(activity.userId, activity.reason, activity.picId, activity.cateId, "1", activity.handler);
                        break;
                    // The report went through, so its popup closes.
                    case 28:
                        activity.myJubaoPopWindow.destoryWindow();
                        break;
                    // A fresh PK list: rebuild the popup's adapter, show it and stop the refresh
                    // indicator.
                    case 31:
                        activity.setPKPopWindowClick((getPKListBean) msg.obj);
                        activity.myPKPopWindow.setPopWindowLocation();
                        activity.myPKPopWindow.setRecycViewLoadingComplete(R.id.refreshLayout);
                        break;
                    // Appends one page of search results to the shared list.
                    case 32:
                        getPKSearch mgetPKSearch = (getPKSearch) msg.obj;
                        for (int i = 0; i < mgetPKSearch.getData().size(); i++) {
                            getPKSearchJavaBean mgetPKSearchJavaBean = new getPKSearchJavaBean();
                            mgetPKSearchJavaBean.setAvatarUrl(mgetPKSearch.getData().get(i).getAvatarUrl());
                            mgetPKSearchJavaBean.setIsLiving(mgetPKSearch.getData().get(i).getIsLiving());
                            mgetPKSearchJavaBean.setIsPking(mgetPKSearch.getData().get(i).getIsPking());
                            mgetPKSearchJavaBean.setNickName(mgetPKSearch.getData().get(i).getNickName());
                            mgetPKSearchJavaBean.setUserId(mgetPKSearch.getData().get(i).getUserId());
                            mgetPKSearchJavaBean.setWatcherNum(mgetPKSearch.getData().get(i).getWatcherNum());
                            activity.mListPKSearch.add(mgetPKSearchJavaBean);
                        }
                        // The empty prompt is hidden first and shown only when page 1 comes back
                        // empty. An empty later page keeps the prompt hidden.
                        activity.myPKSearchPopWindow.setNoData(R.id.prompt, View.GONE, R.id.reminder, "有数据");
                        if (mgetPKSearch.getData().size() <= 0 && activity.pageIndex == 1) {
                            activity.myPKSearchPopWindow.setNoData(R.id.prompt, View.VISIBLE, R.id.reminder, "暂无数据");
                        }
                        // pageIndex rises after every reply, even an empty one, so the next
                        // load-more asks for the following page.
                        activity.pageIndex++;
                        activity.mPKSearchBaseRecyclerAdapter.notifyDataSetChanged();
                        activity.myPKSearchPopWindow.setXRecyclerViewLoadingComplete(R.id.xRecyclerView);
                        break;
                    // The invitation was sent: the token, PK id and target are stored, and the
                    // pending icon shows.
                    case 33:
                        getSendPK mgetSendPK = (getSendPK) msg.obj;
                        activity.roomToken = mgetSendPK.getData().getRoomToken();
                        activity.PKid = mgetSendPK.getData().getPkId();
                        activity.pkUserId = mgetSendPK.getData().getUserId();
                        activity.PKImg.setImageResource(R.mipmap.nopk);
                        // Starts the 11-second pending window. isSelectPK becomes 1 on its first
                        // tick.
                        activity.mCountDownTimer.start();
                        activity.myPKPopWindow.destoryWindow();
                        activity.myPKSearchPopWindow.destoryWindow();
                        break;
                    // The opponent's answer. The pending timer and cancel popup close, and this
                    // side is marked as not the sender.
                    case 34:
                        getAccptPKBean mgetAccptPKBean = (getAccptPKBean) msg.obj;
                        activity.mCountDownTimer.cancel();
                        activity.myPKCalcelPopWindow.destoryWindow();
                        MyApplication.getInstance().setPKSendPeople(false);
                        // Accept 1 starts the PK with state 2 and a layout event (2) carrying the
                        // room token. Any other value returns to idle.
                        if (mgetAccptPKBean.getData().getAccept() == 1) {
                            activity.isSelectPK = 2;
                            RxBus.getInstance().post(new changeStreamingLayout(2, mgetAccptPKBean.getData().getRoomToken(), mgetAccptPKBean.getData().getPkId(), activity.liveId, activity.isCloseRoom));
                            if (activity.PKImg != null) {
                                activity.PKImg.setImageResource(R.mipmap.nopk);
                            }
                        } else {
                            activity.isSelectPK = 0;
                            if (activity.PKImg != null)
                                activity.PKImg.setImageResource(R.mipmap.pk);
                        }
                        break;
                    // Shows the full viewer list and closes the input bar.
                    case 37:
                        activity.setmLookPeoplePopWindowClick(((getAllLookPeopleBean) msg.obj).getData().getList());
                        activity.mLookPeoplePopWindow.setPopWindowLocation();
                        activity.sendRela.setVisibility(View.GONE);
                        activity.pkRela.setVisibility(View.VISIBLE);
                        break;
                    // Rewires the share buttons with this data and shows the share popup.
                    case 38:
                        activity.setShareClick(((getShareBean) msg.obj).getData());
                        activity.mShareWindow.setPopWindowLocation();
                        break;
                    // Builds the recharge options and shows the popup.
                    case 40:
                        activity.setPayClick((getWalletBean) msg.obj);
                        activity.myPayPopWindow.setPopWindowLocation();
                        break;
                    // An order from setAliorVXPay. arg1 1 pays through the SDK and arg1 2 through
                    // wxPay.
                    case 41:
                        final String orderInfo = (String) msg.obj;
                        // The SDK's pay call runs on its own thread, and its result map comes back
                        // as message 42.
                        if (msg.arg1 == 1) {
                            Runnable payRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    PayTask alipay = new PayTask(activity.getActivity());
                                    Map<String, String> result = alipay.payV2(orderInfo, true);

                                    Message msg = new Message();
                                    msg.what = 42;
                                    msg.obj = result;
                                    activity.handler.sendMessage(msg);
                                }
                            };

                            // 必须异步调用
                            Thread payThread = new Thread(payRunnable);
                            payThread.start();
                        } else if (msg.arg1 == 2) {
                            activity.mNetworkRequest.wxPay(orderInfo, 0);
                        }
                        break;
                    // Wraps the SDK's result map. Any status other than "9000" is reported as a
                    // failure.
                    case 42:
                        PayResult mPayResult = new PayResult((Map<String, String>) msg.obj);
                        String resultStatus = mPayResult.getResultStatus();
                        mPayResult.getResult();
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            // On success an advertising event is sent before the toast.
                            new advertising().newPaySendOppo();
                            new ToastUtil(activity.getActivity(), "支付成功");
                        } else {
                            new ToastUtil(activity.getActivity(), "支付失败");
                        }
                        break;
                    // Room-over data fills and shows the summary dialog.
                    case 43:
                        getCloseRoomOverBean mgetCloseRoomOverBean = (getCloseRoomOverBean) msg.obj;
                        if (activity != null) {
                            activity.setxiaboCloseDialog(mgetCloseRoomOverBean);
                        }
                        break;
                    // Stores the tag data for the theme popup and shows the current tag, or a
                    // prompt when the name is empty.
                    case 48:
                        activity.mgetSignBean = (getSignBean) msg.obj;
                        if (activity.themeText != null) {
                            // The sign list is rebuilt only while the view is bound.
                            if (!activity.mgetSignBean.getData().getTagName().isEmpty()) {
                                activity.themeText.setText(activity.mgetSignBean.getData().getTagName());
                            } else {
                                activity.themeText.setText("选择直播主题（助你冲进热门）");
                            }
                            activity.setPopWindowSignData();
                        }
                        break;
                    // The tag was saved. The popup closes and the tag is reloaded, so the theme
                    // text updates.
                    case 49:
                        activity.myPopWindowSign.destoryWindow();
                        activity.mNetworkRequest.liveTag(activity.roomId, activity.handler);
                        break;
                    // Wires the mute button with the server's text and action, then shows it.
                    case 68:
                        activity.setShutupPopWindowClick((getShutupBean) msg.obj);
                        activity.myShutupPopWindow.setPopWindowLocation();
                        break;
                    // Shows the server's reply text and closes the mute popup.
                    case 69:
                        String message = (String) msg.obj;
                        new ToastUtil(activity.getActivity(), message);
                        activity.myShutupPopWindow.destoryWindow();
                        break;
                    // Plays the first config value through svgaPiaoUtils, after a high-level entry
                    // in case 3.
                    case 51:
                        getAppConfigBean mAppConfigBean = (getAppConfigBean) msg.obj;
                        activity.svgaPiaoUtils.startAnimator(mAppConfigBean.getData().get(0).getValue());
                        break;
                    // arg1 1 means the network check failed. The room is closed with isCloseRoom
                    // -1, or the activity finishes when offline.
                    case 141:
                        if (msg.arg1 == 1) {
                            new ToastUtil(activity.getActivity(), "您的网络异常，本次直播已结束");
                            activity.isCloseRoom = -1;
                            if (activity.mBooleanNet.isNet()) {
                                activity.mNetworkRequest.setZhiboPlay("12", activity.PKid, "关闭直播间",activity.liveId, activity.handler);
                            } else {
                                if (activity.getActivity() != null)
                                    activity.getActivity().finish();
                            }
                        }
                        break;
                    // Shows each payment button only when its flag equals 1.
                    case 152:
                        getPayTypeBean mgetPayTypeBean = (getPayTypeBean) msg.obj;
                        if (mgetPayTypeBean.getData().getAliPay() == 1) {
                            activity.mySelectPayPopWindow.setVisibility(R.id.aliPay, View.VISIBLE);
                        } else {
                            activity.mySelectPayPopWindow.setVisibility(R.id.aliPay, View.GONE);
                        }
                        if (mgetPayTypeBean.getData().getWxPay() == 1) {
                            activity.mySelectPayPopWindow.setVisibility(R.id.winxinPay, View.VISIBLE);
                        } else {
                            activity.mySelectPayPopWindow.setVisibility(R.id.winxinPay, View.GONE);
                        }
                        break;
                }

            }
        }
    }
}
