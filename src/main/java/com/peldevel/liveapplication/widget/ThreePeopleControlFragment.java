/*
 * Runs the audience-side overlay of a multi-person live room: the chat list, the gift panel and
 * its animations, the row of viewer avatars, the follow, report, share and recharge popups, and
 * the flow for going on and off stage. onCreateView builds the helpers and popups, then requests
 * the room details and the payment-type config. Every network and IM reply comes back as a Message
 * whose `what` code the static MyHandler switches on to update views. Shared fields such as
 * userId, type, guanZhuFlag, toUserId and isSendGiftOrRecharge record which user or action a
 * pending reply belongs to, so each click sets them before its request and the handler reads them
 * when the reply arrives. RxBus subscriptions bring in balance and level updates, report pictures,
 * and gift or profile requests from other screens, while the host activity receives stage and gift
 * events through OnCallEvents.
 */
package com.peldevel.liveapplication.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.peldevel.liveapplication.Activity.ThreePeopleCloseActivity;
import com.peldevel.liveapplication.GetDataBean.GetThreeBean;
import com.peldevel.liveapplication.GetDataBean.closeRoomBean;
import com.peldevel.liveapplication.GetDataBean.getAllLookPeopleBean;
import com.peldevel.liveapplication.GetDataBean.getAppConfigBean;
import com.peldevel.liveapplication.GetDataBean.getDataLookUserBean;
import com.peldevel.liveapplication.GetDataBean.getImGiftMessage;
import com.peldevel.liveapplication.GetDataBean.getJubaoListBean;
import com.peldevel.liveapplication.GetDataBean.getPayTypeBean;
import com.peldevel.liveapplication.GetDataBean.getPeopleMessageBean;
import com.peldevel.liveapplication.GetDataBean.getShareBean;
import com.peldevel.liveapplication.GetDataBean.getUploadBean;
import com.peldevel.liveapplication.GetDataBean.getWalletBean;
import com.peldevel.liveapplication.JavaBean.PayResult;
import com.peldevel.liveapplication.JavaBean.RmbSelectBean;
import com.peldevel.liveapplication.JavaBean.chatColorBean;
import com.peldevel.liveapplication.JavaBean.jubaoBean;
import com.peldevel.liveapplication.JavaBean.jubaoPictureBean;
import com.peldevel.liveapplication.JavaBean.lookUserBean;
import com.peldevel.liveapplication.JavaBean.rxbusGiftBananaBean;
import com.peldevel.liveapplication.JavaBean.threeRxbusBean;
import com.peldevel.liveapplication.JavaBean.updateBeibaoBean;
import com.peldevel.liveapplication.MyApplication.MyApplication;
import com.peldevel.liveapplication.MyRecycView.BaseRecyclerAdapter;
import com.peldevel.liveapplication.MyRecycView.BaseViewHolder;
import com.peldevel.liveapplication.MyRecycView.MyRecAdapter;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.Service.Advertising.advertising;
import com.peldevel.liveapplication.Service.NetworkRequest;
import com.peldevel.liveapplication.ui.MyPopWindow;
import com.peldevel.liveapplication.ui.RxBus;
import com.peldevel.liveapplication.ui.setViewWH_magin;
import com.peldevel.liveapplication.utils.CustomBaseDialog;
import com.peldevel.liveapplication.utils.Empty;
import com.peldevel.liveapplication.utils.GetPermission;
import com.peldevel.liveapplication.utils.GlideUtil;
import com.peldevel.liveapplication.utils.ImGetInstance;
import com.peldevel.liveapplication.utils.ScaleUtils;
import com.peldevel.liveapplication.utils.ShareUtils;
import com.peldevel.liveapplication.utils.StatusBar.QMUIDisplayHelper;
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
import org.lanbenex.giftlibrary.widget.CustormAnim;
import org.lanbenex.giftlibrary.widget.GiftModel;
import org.lanbenex.giftlibrary.widget.PiaoCustormAnim;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 直播间操作
 **/
public class ThreePeopleControlFragment extends Fragment {


    private int Irmb;
    private int Number;
    /**
     * Index of the highlighted recharge tier in setPayClick; it starts at 0, so the first tier is
     * preselected until the user taps another one.
     */
    int myPosition;
    private String Rmb;


    /**
     * Server id of the uploaded report picture. Case 27 sets it, and it is cleared when the report
     * popup opens or the delete icon is tapped. When no picture was attached, setdoReport receives
     * null.
     */
    private String picId;
    /**
     * When this is non-null, commit uploads the picture first and sends the report only from the
     * upload reply in case 27.
     */
    private String listPicData;//举报图片
    private MyPopWindow myGuanzhuTimerPopWindow;
    private MyPopWindow mySendgitTimerPopWindow;
    /**
     * The gift recipient read by case 45 when the gift is sent. Each path that opens the gift
     * panel sets it first: the host id (userIdFlag) from the gift icon or viewer list, or a chosen
     * user from the threeRxbusBean subscription.
     */
    private String toUserId;//礼物接受人id
    private GiftModel piaoModel;
    /**
     * cateId and reason hold the report form values between the commit tap and the upload reply,
     * because case 27 sends the report after the picture id is known.
     */
    private String cateId;
    private SvgaUtils svgaPiaoUtils;
    private GiftModel giftModel;
    /**
     * Holds the live id as a string built from getLiveId. Case 45 parses it back with
     * Double.parseDouble, so it must stay numeric text.
     */
    private String liveId;
    private GiftControl giftControl;
    private PiaoGiftControl mPiaoGiftControl;
    private booleanNet mBooleanNet;
    private MyRecAdapter mAdapter;
    private setGiftViewPager msetGift;
    private ShareUtils mShareUtils;
    private ImGetInstance mImGetInstance;
    private Subscription rxSbscriptionGiftBanana;
    private Subscription rxSbscriptionJubao;
    private Subscription rxSbscriptionThreeActivity;
    private SvgaUtils svgaUtils;
    /**
     * Holds "@" plus the nickname of the last loaded profile. Case 5 uses it to prefill the chat
     * box.
     */
    private String peopleName;
    /**
     * The host's user id, fixed by setInit. In contrast, userId changes with every profile tap, so
     * the gift and header-follow actions use this field to always reach the host.
     */
    private String userIdFlag;
    /**
     * Set through setRoomId before the view is created. onCreateView requests the room with it,
     * and case 4 calls equals on it, so it must not be null by then.
     */
    String roomId;
    /**
     * The user whose profile, follow or report is in progress. Several clicks overwrite it, and
     * the replies in cases 25 and 27 use whatever it holds when they arrive.
     */
    String userId;
    /**
     * Set to 1 when the selected user is the host (userId equals roomId) and to 2 otherwise. It is
     * passed to getReportCateData.
     */
    int type;
    /**
     * The IM chat room id from setInit. It is used to send chat messages and to leave the group on
     * close, on room shutdown and in onDestroyView.
     */
    private String groupID;
    /**
     * Stage state derived from the apply button image in setApplyImgView: 0 may apply, 1 is
     * waiting, 2 is on stage and may step down.
     */
    private int applyType;
    private String reason;
    private CustomBaseDialog mCustomBaseDialog;
    private CustomBaseDialog mZhiboCustomBaseDialog;
    private CustomBaseDialog mCancelCustomBaseDialog;
    private CustomBaseDialog mGetJoinRoomCustomBaseDialog;
    private CustomBaseDialog mGetDownRoomCustomBaseDialog;
    private CustomBaseDialog reminderCustomBaseDialog;
    private CustomBaseDialog sendCodeCustomBaseDialog;
    MyPopWindow myPopWindow;
    private MyPopWindow myJubaoPopWindow;
    private MyPopWindow mShareWindow;
    private MyPopWindow myPayPopWindow;
    private MyPopWindow mySelectPayPopWindow;
    /**
     * Follow state of the user whose profile was loaded last. The follow button sends it to
     * isAttention, and case 21 flips it from the reply.
     */
    private boolean isAttention;
    private boolean isNoticeOnresume;//是否在onResume中访问个人信息接口
    private hideKeyboardClass mhideKeyboardClass;
    /**
     * The host activity cast in onAttach. Any call through it fails if the activity does not
     * implement OnCallEvents.
     */
    private OnCallEvents mCallEvents;
    setViewWH_magin msetViewWH_magin;
    @BindView(R.id.bananaNum)
    TextView bananaNum;
    @BindView(R.id.levelImg)
    TextView levelImg;
    @BindView(R.id.progress_bar_healthy)
    ProgressBar progressBarHealthy;
    @BindView(R.id.aboutText)
    TextView aboutText;
    @BindView(R.id.click_hide)
    View clickHide;
    @BindView(R.id.zhiboId)
    TextView zhiboId;
    @BindView(R.id.closeImg)
    ImageView closeImg;
    @BindView(R.id.zhiboHead)
    ImageView zhiboHead;
    @BindView(R.id.ChatRecyclerView)
    RecyclerView rec_view;
    @BindView(R.id.imgGif)
    ImageView imgGif;
    @BindView(R.id.getGiftNameText)
    TextView getGiftNameText;
    @BindView(R.id.giftBackLinear)
    LinearLayout giftBackLinear;
    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Adapter for the horizontal viewer-avatar row. It is bound to userList, which case 24
     * refills.
     */
    BaseRecyclerAdapter mBaseRecyclerAdapter;
    /**
     * Recharge tiers rebuilt by each setPayClick call. Case 45 scans it for the flagged tier, so
     * the recharge popup must have been built once before a recharge risk-check reply arrives.
     */
    List<RmbSelectBean> walletList;
    private closeRoomBean mcloseRoomBean;
    /**
     * The single countdown behind the stage invitation dialog. It is cancelled before a new one
     * starts and again in onDestroyView.
     */
    CountDownTimer mCountDownTimer;
    @BindView(R.id.headRecyclerView)
    RecyclerView headRecyclerView;
    private chatColorBean mchatColorBean;
    /**
     * Filled from the real display metrics, which include system bars. Below API 17 both fields
     * stay 0, and that 0 feeds setTotalHigh and the float-in animation width.
     */
    private int mScreenWidth = 0;
    private int mScreenHeight = 0;
    /**
     * Chat rows in display order. Rows are only appended, and the first row is the tip added by
     * initChatList.
     */
    private ArrayList<chatColorBean> myDataset = new ArrayList<>();
    @BindView(R.id.chatText)
    TextView chatText;
    @BindView(R.id.shareImg)
    ImageView shareImg;
    @BindView(R.id.sendGift)
    TextView sendGift;
    @BindView(R.id.giftImg)
    ImageView giftImg;
    @BindView(R.id.layout_gift)
    RelativeLayout layoutGift;
    @BindView(R.id.coloseGiftLayout)
    ImageView coloseGiftLayout;
    @BindView(R.id.svgaImg)
    SVGAImageView svgaImg;
    @BindView(R.id.svgaPiaoImg)
    SVGAImageView svgaPiaoImg;
    @BindView(R.id.ll_gift_parent)
    LinearLayout llGiftParent;
    @BindView(R.id.frameLayout)
    RelativeLayout frameLayout;
    @BindView(R.id.getGiftNameLinear)
    LinearLayout getGiftNameLinear;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.sendText)
    TextView sendText;
    @BindView(R.id.chatEditText)
    EditText chatEditText;
    @BindView(R.id.sendRela)
    RelativeLayout sendRela;
    @BindView(R.id.linear)
    LinearLayout linear;
    @BindView(R.id.showLookPeople)
    TextView showLookPeople;
    @BindView(R.id.comePiaoPing)
    LinearLayout comePiaoPing;
    @BindView(R.id.levelStr)
    TextView levelStr;
    @BindView(R.id.applyImgView)
    ImageView applyImgView;
    NetworkRequest mNetworkRequest;
    List<lookUserBean> userList;
    MyPopWindow mLookPeoplePopWindow;
    @BindView(R.id.Recharge)
    LinearLayout Recharge;
    @BindView(R.id.chatFrameLayout)
    FrameLayout chatFrameLayout;
    boolean guanZhuFlag;//在线人页面点击关注变不变化聊天页面文字
    private int isSendGiftOrRecharge;//是否是发送礼物，为1表示充值，为2表示发送礼物


    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        // getRealMetrics reports the full panel size including status and navigation bars.
        // setTotalHigh subtracts those bars itself.
        WindowManager windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        if (android.os.Build.VERSION.SDK_INT >= 17) {
            windowManager.getDefaultDisplay().getRealMetrics(outMetrics);
        }
        mScreenWidth = outMetrics.widthPixels;
        mScreenHeight = outMetrics.heightPixels;

        View view = inflater.inflate(R.layout.fragment_three_people_control, container, false);
        // Binding must happen before any helper below touches a bound view. The matching unbind in
        // onDestroyView nulls these views again, which is why handler cases check several of them
        // for null.
        unbinder = ButterKnife.bind(this, view);
        msetViewWH_magin = new setViewWH_magin();
        // Order matters here: setIMInit creates userList, mNetworkRequest and handler, so
        // setAdapter and the two requests below must follow it. setTotalHigh only needs the screen
        // height and the bound views.
        setTotalHigh();
        getRxBusData();
        setIMInit();
        initChatList();
        setGiftLayout();
        setAdapter();
        setWindowDialogInit();
        mCustomBaseDialog = new CustomBaseDialog(getActivity(), R.layout.close_room_dialog_layout, -1, -1);
        // The room reply reaches the handler; case 133 hands its GetThreeBean data to setInit,
        // which joins the chat room and fills the header.
        mNetworkRequest.multipleLiveRoom(roomId, handler);//调取多人接口
        // Case 152 applies this config by showing or hiding the Alipay and WeChat buttons in the
        // payment-choice popup.
        mNetworkRequest.appPayTypeConfig(handler);//支付方式配置

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both IM registrations are repeated on every resume and deliver chat, gift, entry and
        // close events to handler.
        mImGetInstance.getImMessage(handler, roomId);
        mImGetInstance.getSetGroupMember(handler, roomId);
        // isNoticeOnresume is true only after the OwnZhuye button opened a profile screen. The
        // profile is then reloaded once on return, and the flag is cleared so later resumes skip
        // it.
        if (userId != null) {
            if (isNoticeOnresume) {
                mNetworkRequest.getPeopleData(userId, handler);
                isNoticeOnresume = false;
            }
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        getFocus();
    }

    /**
     * 获取焦点，处理返回键
     */
    private void getFocus() {
        // The root view must be focusable and focused to receive key events. The chat box takes
        // focus away, so its back handler calls this method again.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((v, keyCode, event) -> {
            // Only ACTION_DOWN is handled, so one back press acts once even though down and up are
            // both delivered. Returning true keeps the activity from closing directly.
            if (event.getAction() == KeyEvent.ACTION_DOWN && (keyCode == KeyEvent.KEYCODE_BACK)) {
                //依次收起礼物面板、输入框，否则弹出退出房间弹窗
                if (layoutGift.getVisibility() == View.VISIBLE) {
                    layoutGift.setVisibility(View.GONE);
                    clickHide.setVisibility(View.GONE);
                } else if (sendRela.getVisibility() == View.VISIBLE) {
                    sendRela.setVisibility(View.GONE);
                    clickHide.setVisibility(View.GONE);
                    linear.setVisibility(View.VISIBLE);
                } else {
                    setCancleDialog();
                }
                return true;
            }
            return false;
        });
    }

    /**
     * IM和其他工具类初始化
     */
    private void setIMInit() {
        mBooleanNet = new booleanNet(getActivity());
        mhideKeyboardClass = new hideKeyboardClass();
        mShareUtils = new ShareUtils();
        mNetworkRequest = new NetworkRequest(getActivity());
        userList = new ArrayList<>();
        // MyHandler keeps only a weak reference, so queued replies do not keep the fragment alive.
        // It is created on the main thread and therefore handles messages there.
        handler = new ThreePeopleControlFragment.MyHandler(this);
        msetGift = new setGiftViewPager(getActivity());//设置viewpager工具
        mImGetInstance = new ImGetInstance();
    }

    /**
     * 礼物布局初始化
     */
    private void setGiftLayout() {
        //普通背景礼物特效
        giftControl = new GiftControl(MyApplication.getInstance().getmContext());
        // Normal gifts queued by case 1 through loadGift are shown inside llGiftParent.
        giftControl.setGiftLayout(llGiftParent, 2)
                .setHideMode(false)
                .setCustormAnim(new CustormAnim());
        //漂屏礼物特效
        mPiaoGiftControl = new PiaoGiftControl(MyApplication.getInstance().getmContext());
        // The float-in banner for entering users from case 3. Its animation width is the screen
        // width, which is 0 below API 17.
        mPiaoGiftControl.setGiftLayout(comePiaoPing, 1)
                .setCustormAnim(new PiaoCustormAnim(mScreenWidth));
        //SVGA大礼物特效
        svgaUtils = new SvgaUtils(getActivity(), svgaImg);
        // svgaUtils plays big gifts in case 1; svgaPiaoUtils plays the high-level entry effect
        // that case 51 starts.
        svgaUtils.initAnimator();
        //svga漂屏特效
        svgaPiaoUtils = new SvgaUtils(getActivity(), svgaPiaoImg);
        svgaPiaoUtils.initAnimator();
    }

    /**
     * 初始化聊天list
     */
    private void initChatList() {
        rec_view.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);//设置RecyclerView 布局
        rec_view.setLayoutManager(layoutManager);
        // Seeds the list with a type-0 tip row that has no user id, so the list never starts empty
        // and the tip row ignores taps.
        chatColorBean mchatColorBeanBean = new chatColorBean();
        mchatColorBeanBean.setChatType(0);
        mchatColorBeanBean.setSomeThing(getString(R.string.tishi));
        myDataset.add(mchatColorBeanBean);
        mAdapter = new MyRecAdapter(getActivity(), myDataset);
        mAdapter.setOnItemClickListener(new MyRecAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Rows without a sender id, such as the tip row, do nothing on tap. Rows with one
                // open that user's profile through case 25.
                if (myDataset.get(position).getUsrid() != null) {
                    new hideKeyboardClass().hideSoftKeyboard(getActivity(), getView());
                    userId = myDataset.get(position).getUsrid();
                    // Selecting the host sets guanZhuFlag, so case 25 also syncs the header follow
                    // text. For anyone else only the popup changes.
                    if (userId.equals(roomId)) {
                        type = 1;
                        guanZhuFlag = true;
                    } else {
                        type = 2;
                        guanZhuFlag = false;
                    }
                    mNetworkRequest.getPeopleData(userId, handler);
                    sendRela.setVisibility(View.GONE);
                    clickHide.setVisibility(View.GONE);
                    linear.setVisibility(View.VISIBLE);
                }


            }

        });

        rec_view.setAdapter(mAdapter);

    }

    /**
     * Must be called before the fragment view is created, because onCreateView and case 4 read
     * roomId.
     */
    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    /**
     * 初始化头部信息
     */
    public void setInit(GetThreeBean.DataBean dataBean) {
        // The avatar loads before the living check, so it is shown even when the room is already
        // closed.
        new GlideUtil().setCircleImg(dataBean.getAvatarUrl(), zhiboHead);
        // A room that is not live only shows the closed-room dialog: groupID stays unset, nothing
        // is joined and no viewers are fetched.
        if (dataBean.getIsLiving() == 0) {
            setDialog();
        } else {
            groupID = dataBean.getChatRoomId();
            // Concatenation turns the numeric live id into text, for example 57 becomes "57",
            // which case 45 later parses back.
            liveId = dataBean.getLiveId() + "";
            userId = dataBean.getUserId();
            userIdFlag = dataBean.getUserId();
            isAttention = dataBean.isAttention();
            if (name != null) {
                name.setText(dataBean.getNickName());
            }
            if (zhiboId != null) {
                zhiboId.setText("ID: " + dataBean.getUserId());
            }
            if (zhiboHead != null) {
                new GlideUtil().setCircleImg(dataBean.getAvatarUrl(), zhiboHead);
            }
            if (aboutText != null) {
                if (isAttention) {
                    isAttention = true;
                    aboutText.setText("已关注");
                } else {
                    isAttention = false;
                    aboutText.setText("关注");
                }
            }
            // Joins the IM room first, then requests the head viewer list, whose reply case 24
            // puts into the avatar row.
            mImGetInstance.joinRoom(dataBean.getChatRoomId());//加入聊天室
            mNetworkRequest.setHeadPeople(dataBean.getLiveId() + "", handler);
        }
    }

    /**
     * 设置头部在线观众recycleView的adapter
     */
    private void setAdapter() {

        // Each avatar's click handler captures its bind-time position and reads userList at that
        // index. It relies on case 24 notifying the adapter whenever the list is replaced.
        mBaseRecyclerAdapter = new BaseRecyclerAdapter<lookUserBean>(getActivity(), userList, R.layout.item_head_pictrue) {
            @Override
            public void convert(final BaseViewHolder holder, lookUserBean object, final int position) {
                holder.setImgByUrl(R.id.headImg, object.getAvatarUrl(), R.mipmap.touxian);
                holder.setNoCropImgByUrl(R.id.backImg, object.getRangeUrl());
                holder.setTextData(R.id.fontImg, object.getNickName());
                if (object.getIsSevenActive() == 1) {
                    holder.setVisibility(R.id.isHot, View.VISIBLE);
                } else {
                    holder.setVisibility(R.id.isHot, View.GONE);
                }
                if (object.getIsPayed() == 1) {
                    holder.setVisibility(R.id.pay, View.VISIBLE);
                } else {
                    holder.setVisibility(R.id.pay, View.GONE);
                }
                holder.setOnItemViewClickListener(new BaseViewHolder.OnItemViewClickListener() {
                    @Override
                    public void OnItemViewClick(View v, int viewType) {
                        new hideKeyboardClass().hideSoftKeyboard(getActivity(), getView());
                        userId = userList.get(position).getUserId();
                        // type and guanZhuFlag are set the same way as for chat-row taps: the host
                        // gets type 1 and header-follow syncing.
                        type = userId.equals(roomId) ? 1 : 2;
                        guanZhuFlag = userId.equals(roomId);
                        mNetworkRequest.getPeopleData(userId, handler);
                        sendRela.setVisibility(View.GONE);
                        clickHide.setVisibility(View.GONE);
                        linear.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public boolean OnItemViewLongClick(View v, int viewType) {
                        return false;
                    }
                });
            }


        };
        // reverseLayout puts item 0 at the far end. Case 24 reverses the server list, so server
        // order A, B, C becomes C, B, A in the list and reads A, B, C left to right, anchored to
        // the end.
        LinearLayoutManager guanzhuManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, true);
        headRecyclerView.setLayoutManager(guanzhuManager);
        headRecyclerView.setAdapter(mBaseRecyclerAdapter);

    }

    /**
     * 弹窗，主播收播
     */
    public void setDialog() {
        // The dialog is shown only while the activity is not finishing. The confirm listener is
        // attached afterwards, on each call.
        if (!getActivity().isFinishing()) {
            mCustomBaseDialog.setShow(getActivity());
        }
        mCustomBaseDialog.addViewOnclick(R.id.sure, view -> {
            // With a network connection the activity finishes from the group-quit callback.
            // Without one it finishes at once, because a quit request would not complete.
            if (mBooleanNet.isNet()) {
                quitGroup(groupID);

            } else {
                getActivity().finish();
            }
        });
    }

    /**
     * 退出聊天室
     */
    public void quitGroup(String groupID) {
        // Both callbacks finish the activity, so leaving works even when the IM quit fails. The
        // getActivity checks cover a callback that arrives after the fragment has detached.
        V2TIMManager.getInstance().quitGroup(groupID, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }

            @Override
            public void onError(int i, String s) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
    }

    /**
     * 各种弹窗初始化
     */
    private void setWindowDialogInit() {
        // Every popup and dialog is built once here and anchored to frameLayout. Later methods
        // only rebind their data and click listeners before showing them.
        myPopWindow = new MyPopWindow(frameLayout, getActivity(), R.layout.people_window_layout);
        myPopWindow.setPopupWindow(-0.5f);

        myJubaoPopWindow = new MyPopWindow(frameLayout, getActivity(), R.layout.peopleo_jubao_layout);
        myJubaoPopWindow.setPopupWindow(0.0f);

        mLookPeoplePopWindow = new MyPopWindow(frameLayout, getActivity(), R.layout.lookpeople_layout);
        mLookPeoplePopWindow.setPopupWindow(0.68f);

        mShareWindow = new MyPopWindow(frameLayout, getActivity(), R.layout.share_layout);
        mShareWindow.setPopupWindow(0.0f);

        myPayPopWindow = new MyPopWindow(frameLayout, getActivity(), R.layout.windows_pay_wallet);
        myPayPopWindow.setPopupWindow(0.0f);

        mySelectPayPopWindow = new MyPopWindow(frameLayout, getActivity(), R.layout.windows_select_pay_wallet);
        mySelectPayPopWindow.setPopupWindow(0.0f);

        myGuanzhuTimerPopWindow = new MyPopWindow(frameLayout, getActivity(), R.layout.guanzhu_dialog_layout);
        myGuanzhuTimerPopWindow.setPopupWindow(0.0f);

        mySendgitTimerPopWindow = new MyPopWindow(frameLayout, getActivity(), R.layout.sendgift_dialog_layout);
        mySendgitTimerPopWindow.setPopupWindow(0.0f);


        reminderCustomBaseDialog = new CustomBaseDialog(getActivity(), R.layout.nonet_dialog_layout, new ScaleUtils().px2dp(getActivity(), 280), -2);
        sendCodeCustomBaseDialog = new CustomBaseDialog(getActivity(), R.layout.send_code_dialog_layout, new ScaleUtils().px2dp(getActivity(), 280), -2);
        mCustomBaseDialog = new CustomBaseDialog(getActivity(), R.layout.close_room_dialog_layout, -1, -1);


        mZhiboCustomBaseDialog = new CustomBaseDialog(getActivity(), R.layout.zhibo_close_room_dialog_layout, -1, -1);
        mCancelCustomBaseDialog = new CustomBaseDialog(getActivity(), R.layout.basedialog_two_layout, new ScaleUtils().px2dp(getActivity(), 240), -2);
        mGetJoinRoomCustomBaseDialog = new CustomBaseDialog(getActivity(), R.layout.basedialog_two_layout, new ScaleUtils().px2dp(getActivity(), 240), -2);
        mGetDownRoomCustomBaseDialog = new CustomBaseDialog(getActivity(), R.layout.basedialog_two_layout, new ScaleUtils().px2dp(getActivity(), 240), -2);

    }

    /**
     * 退出房间弹窗
     */
    public void setCancleDialog() {
        // Texts and listeners are bound again on every call, so each click replaces the previous
        // listeners on the shared dialog.
        mCancelCustomBaseDialog.setTextViewData(R.id.titleText, "退出房间");
        mCancelCustomBaseDialog.setTextViewData(R.id.contentText, "确定退出直播间吗");
        mCancelCustomBaseDialog.addViewOnclick(R.id.sureText, view -> {
            mCancelCustomBaseDialog.setCalcel();
            // The same leave path as setDialog: quit the IM group when online, otherwise finish
            // directly.
            if (mBooleanNet.isNet()) {
                quitGroup(groupID);
            } else {
                getActivity().finish();
            }

        });
        mCancelCustomBaseDialog.addViewOnclick(R.id.calcelText, view -> mCancelCustomBaseDialog.setCalcel());
        if (!getActivity().isFinishing()) {
            mCancelCustomBaseDialog.setShow(getActivity());
        }

    }

    /**
     * 连麦弹窗
     */
    public void setGetJoinRoomDialog() {
        // The title is hidden because only the content line and the two buttons are used for the
        // invitation.
        mGetJoinRoomCustomBaseDialog.setVisibility(R.id.titleText, View.GONE);
        // 20000 ms with 1000 ms ticks. The reject label uses integer division, so 14,600 ms left
        // shows "拒绝(14s)".
        int timer = 20000;
        // Cancelling the previous countdown keeps a repeated invitation from leaving two timers
        // writing the same label.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        mCountDownTimer = new CountDownTimer(timer, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mGetJoinRoomCustomBaseDialog.setTextViewData(R.id.calcelText, "拒绝(" + millisUntilFinished / 1000 + "s)");
            }

            @Override
            public void onFinish() {
                // When the countdown expires the invitation is declined: the dialog closes and the
                // apply image resets, so applyType returns to 0.
                mGetJoinRoomCustomBaseDialog.setCalcel();
                setApplyImgView(R.mipmap.applyimg);
                mCountDownTimer.cancel();
            }
        };
        mCountDownTimer.start();
        mGetJoinRoomCustomBaseDialog.setTextViewData(R.id.contentText, "主播邀请你上麦");
        mGetJoinRoomCustomBaseDialog.addViewOnclick(R.id.sureText, view -> {
            mCountDownTimer.cancel();
            boolean pe = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    && new GetPermission().getPermission(getActivity(), 124);
            // Goes on stage only when getPermission returns false, the same test used on the
            // apply button; below API 23 it goes on stage at once.
            if (!pe) {
                // Closes the dialog before asking the host activity to put this user on stage.
                mGetJoinRoomCustomBaseDialog.setCalcel();
                mCallEvents.JoinRoom();
            }
        });
        // Rejecting stops the countdown and resets the apply button to its apply state.
        mGetJoinRoomCustomBaseDialog.addViewOnclick(R.id.calcelText, view -> {
            mGetJoinRoomCustomBaseDialog.setCalcel();
            mCountDownTimer.cancel();
            setApplyImgView(R.mipmap.applyimg);
        });
        mGetJoinRoomCustomBaseDialog.setShow(getActivity());
    }

    /**
     * 下麦弹窗
     */
    public void setmGetDownRoomCustomBaseDialog() {
        mGetDownRoomCustomBaseDialog.setVisibility(R.id.titleText, View.GONE);
        mGetDownRoomCustomBaseDialog.setTextViewData(R.id.contentText, "确定要下麦吗？");
        // Confirming only tells the host activity to leave the stage. The apply image is not
        // changed here; case 17 resets it when the removal is reported.
        mGetDownRoomCustomBaseDialog.addViewOnclick(R.id.sureText, view -> {
            mGetDownRoomCustomBaseDialog.setCalcel();
            mCallEvents.downRoom();
        });
        mGetDownRoomCustomBaseDialog.addViewOnclick(R.id.calcelText, view -> mGetDownRoomCustomBaseDialog.setCalcel());
        mGetDownRoomCustomBaseDialog.setShow(getActivity());
    }

    /**
     * 弹窗
     * dialogType==1412代表绑定手机号，dialogType==1413代表实名认证
     */
    public void setreminderCustomBaseDialog(String title, String contert, String sureText, int dialogType) {
        reminderCustomBaseDialog.setTextViewData(R.id.title, title);
        reminderCustomBaseDialog.setTextViewData(R.id.context, contert);
        reminderCustomBaseDialog.setTextViewData(R.id.sureText, sureText);
        // The confirm button first closes the dialog. dialogType 1412 then opens the phone-binding
        // screen, 1413 starts real-name verification, and any other value only closes.
        reminderCustomBaseDialog.addViewOnclick(R.id.sure, view -> {
            reminderCustomBaseDialog.setCalcel();
            if (dialogType == 1412) {//绑定手机号
                startActivity(new Intent(getActivity(), NewIphonebindingActivity.class));
            } else if (dialogType == 1413) {//实名认证
                mNetworkRequest.shiMingRenZheng();
            }
        });
        reminderCustomBaseDialog.addViewOnclick(R.id.calcel, view -> reminderCustomBaseDialog.setCalcel());
        if (!getActivity().isFinishing()) {
            reminderCustomBaseDialog.setShow(getActivity());
        }
    }

    /**
     * 设置分享点击
     */
    private void setShareClick(getShareBean.DataBean dataBean) {
        // The four share buttons send the same link, title, text and thumbnail and differ only in
        // the SHARE_MEDIA target. Case 38 rebinds them every time share info arrives.
        mShareWindow.addViewOnclick(R.id.wxShare, view -> mShareUtils.shareWeb(getActivity(), dataBean.getShareUrl(), dataBean.getTitle(), dataBean.getDescription(), dataBean.getThumbImg(), R.mipmap.alogo, SHARE_MEDIA.WEIXIN));
        mShareWindow.addViewOnclick(R.id.wxFriendShare, view -> mShareUtils.shareWeb(getActivity(), dataBean.getShareUrl(), dataBean.getTitle(), dataBean.getDescription(), dataBean.getThumbImg(), R.mipmap.alogo, SHARE_MEDIA.WEIXIN_CIRCLE));
        mShareWindow.addViewOnclick(R.id.qqShare, view -> mShareUtils.shareWeb(getActivity(), dataBean.getShareUrl(), dataBean.getTitle(), dataBean.getDescription(), dataBean.getThumbImg(), R.mipmap.alogo, SHARE_MEDIA.QQ));
        mShareWindow.addViewOnclick(R.id.qqFriendShare, view -> mShareUtils.shareWeb(getActivity(), dataBean.getShareUrl(), dataBean.getTitle(), dataBean.getDescription(), dataBean.getThumbImg(), R.mipmap.alogo, SHARE_MEDIA.QZONE));

    }

    /**
     * 点击选择充值提示弹窗
     */

    public void setMySelectPayPopWindow(String Rmb, int Irmb, int Number) {
        // Shows the price text and banana count of the chosen tier. The third argument to
        // setAliorVXPay is 2 for the WeChat button and 1 for the Alipay button, and case 41
        // likewise starts PayTask for arg1 1 and wxPay for arg1 2.
        mySelectPayPopWindow.setTextViewData(R.id.payNumber, Rmb);
        mySelectPayPopWindow.setTextViewData(R.id.bananaNum, Number + "");
        mySelectPayPopWindow.addViewOnclick(R.id.winxinPay, view -> {
            mySelectPayPopWindow.destoryWindow();
            mNetworkRequest.setAliorVXPay(Irmb, Number, 2, handler);//创建支付

        });
        mySelectPayPopWindow.addViewOnclick(R.id.aliPay, view -> {
            mySelectPayPopWindow.destoryWindow();
            mNetworkRequest.setAliorVXPay(Irmb, Number, 1, handler);//创建支付
        });
        // Cancel only closes this popup; the tier popup was already closed in case 45.
        mySelectPayPopWindow.addViewOnclick(R.id.cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mySelectPayPopWindow.destoryWindow();
            }
        });
    }


    /**
     * 设置举报信息
     */
    private void setJubaoClick() {

        // isCommit decides whether the form may be sent; otherwise a toast asks for a reason. With
        // a picture the upload goes first and case 27 sends the report with the returned id.
        // Without one the report goes out directly with a null picture id.
        myJubaoPopWindow.addViewOnclick(R.id.commit, view -> {
            if (myJubaoPopWindow.isCommit()) {
                reason = myJubaoPopWindow.getEditTextData(R.id.jubaoText);
                cateId = myJubaoPopWindow.getJubaoWhy();
                if (listPicData != null) {
                    mNetworkRequest.setUpLoad(listPicData, handler);
                } else {
                    mNetworkRequest.setdoReport(userId, reason, picId, cateId, "1", handler);
                }
            } else {
                new ToastUtil(getActivity(), "选择举报原因");
            }
        });
        // Opens a single-select image picker without a camera, using request code 990. The chosen
        // path reaches listPicData through the jubaoPictureBean subscription.
        myJubaoPopWindow.addViewOnclick(R.id.pic, view -> {
            ISListConfig config = new ISListConfig.Builder()
                    // 是否多选
                    .multiSelect(false)
                    // 是否记住上次选中记录
                    .rememberSelected(true)
                    // 第一个是否显示相机
                    .needCamera(false)
                    .statusBarColor(Color.parseColor("#f8f8f8"))//状态栏颜色
                    .backResId(R.mipmap.back)//返回图标
                    .title("所有照片")//标题
                    .titleColor(Color.parseColor("#333333"))//标题文字颜色
                    .titleBgColor(Color.parseColor("#f8f8f8"))//TitleBar背景颜色
                    .build();
            ISNav.getInstance().toListActivity(getActivity(), config, 990);
        });
        // Removing the picture clears both the local path and the uploaded id, so the next commit
        // reports without an image.
        myJubaoPopWindow.addViewOnclick(R.id.ivDelete, view -> {
            listPicData = null;
            picId = null;
            myJubaoPopWindow.setImgViewData(R.id.pic, R.mipmap.updata);
            myJubaoPopWindow.setImgViewVisibility(R.id.ivDelete, View.GONE);
        });


    }

    /**
     * 所有观众弹窗
     */

    private void setmLookPeoplePopWindowClick(getAllLookPeopleBean.DataBean mallPookPeople) {

        // Binds the full viewer list. getIsDeliveryFeatures is compared with "1" through equals on
        // the value itself, so each entry must carry a non-null value.
        BaseRecyclerAdapter mbaseRecyclerAdapter = new BaseRecyclerAdapter<getAllLookPeopleBean.DataBean.ListBean>(getActivity(), mallPookPeople.getList(), R.layout.lookpeople_item_layout) {
            @Override
            public void convert(BaseViewHolder holder, getAllLookPeopleBean.DataBean.ListBean object, int position) {
                holder.setImgByUrl(R.id.headImg, object.getAvatarUrl(), R.mipmap.touxian);
                holder.setTextData(R.id.name, object.getNickName());
                if (object.getIsDeliveryFeatures().equals("1")) {
                    holder.setImgVisibility(R.id.isTop, View.VISIBLE);
                } else {
                    holder.setVisibility(R.id.isTop, View.GONE);
                }

            }
        };

        mLookPeoplePopWindow.setBaseRecyclerData(R.id.xRecyclerView, mbaseRecyclerAdapter, 1);
        // The header shows the summary in the reply; for example, a level of 12 shows "Lv12", and
        // the wallet and distance counts get the " 香蕉" suffix.
        mLookPeoplePopWindow.setTextViewData(R.id.nameText, mallPookPeople.getNickName());
        mLookPeoplePopWindow.setTextViewData(R.id.rankText, "Lv" + mallPookPeople.getLevel());
        mLookPeoplePopWindow.setTextViewData(R.id.myOwnBanana, mallPookPeople.getWalletCount() + " 香蕉");
        mLookPeoplePopWindow.setTextViewData(R.id.chaJuBanana, mallPookPeople.getDistanceCount() + " 香蕉");
        mLookPeoplePopWindow.setImgViewData(R.id.headUrl, mallPookPeople.getAvatarUrl());
        mLookPeoplePopWindow.setNoCropImgViewData(R.id.rankeUrl, mallPookPeople.getRangeUrl());
        if (mallPookPeople.getIsPayed() == 1) {
            mLookPeoplePopWindow.setImgViewVisibility(R.id.pay, View.VISIBLE);
        } else {
            mLookPeoplePopWindow.setImgViewVisibility(R.id.pay, View.GONE);
        }
        if (mallPookPeople.getIsSevenActive() == 1) {
            mLookPeoplePopWindow.setImgViewVisibility(R.id.isHot, View.VISIBLE);
        } else {
            mLookPeoplePopWindow.setImgViewVisibility(R.id.isHot, View.GONE);
        }
        // The gift button closes the viewer list and opens the gift panel aimed at the host,
        // showing the host name from the header.
        mLookPeoplePopWindow.addViewOnclick(R.id.sendGiftImg, view -> {
            mLookPeoplePopWindow.destoryWindow();
            clickHide.setVisibility(View.VISIBLE);
            layoutGift.setVisibility(View.VISIBLE);
            getGiftNameText.setText(name.getText());
            toUserId = userIdFlag;
            giftBackLinear.setBackgroundResource(R.drawable.window_radio);
            msetGift.setGiftViewPagerFragment(indicator, viewpager, getChildFragmentManager());
        });
    }

    /**
     * 点击用户头像弹窗
     */
    private void setPopWindowClick(String userId) {
        // Report closes the profile card and fetches the report categories for the current type;
        // case 26 then opens the report form.
        myPopWindow.addViewOnclick(R.id.jubao, view -> {
            myPopWindow.destoryWindow();
            mNetworkRequest.getReportCateData(type, handler);
        });
        // Sends the current follow state for the user whose card is open. Case 21 flips it from
        // the reply.
        myPopWindow.addViewOnclick(R.id.guanZhu, view -> mNetworkRequest.isAttention(userId, isAttention, handler));
        // The @ button hides the back icon, closes the card after 300 ms, and posts message 5
        // carrying peopleName so the chat box opens prefilled.
        myPopWindow.addViewOnclick(R.id.sendPeopleText, view -> {
            myPopWindow.setImgViewVisibility(R.id.backImg, View.GONE);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    myPopWindow.destoryWindow();
                }
            }, 300);
            Message message = new Message();
            message.what = 5;
            message.obj = peopleName;
            handler.sendMessage(message);
        });
        myPopWindow.addViewOnclick(R.id.OwnZhuye, view -> {
            // Marks that the profile should be reloaded in onResume when the user returns from the
            // profile screen.
            isNoticeOnresume = true;
            Intent intent = new Intent(getActivity(), ScrollingActivity.class);
            intent.putExtra("userId", userId);
            startActivity(intent);
        });
        // The back icon appears 300 ms after the card opens (case 25). It is hidden first and the
        // card closes after the same delay.
        myPopWindow.addViewOnclick(R.id.backImg, view -> {
            myPopWindow.setImgViewVisibility(R.id.backImg, View.GONE);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    myPopWindow.destoryWindow();
                }
            }, 300);

        });
        //点击阻止弹窗消失
        myPopWindow.addViewOnclick(R.id.userMeassageRela, view -> {

        });
    }

    /**
     * 设置充值蒙板
     */
    private void setPayClick(getWalletBean getWalletBean) {

        // Rebuilds the tier list from the server each time and flags only the index equal to
        // myPosition. For example, with four tiers and myPosition 2, only the third is flagged. If
        // myPosition is past the end, no tier is flagged.
        walletList = new ArrayList<>();
        for (int i = 0; i < getWalletBean.getData().getList().size(); i++) {
            RmbSelectBean mrmbSelectBean = new RmbSelectBean();
            mrmbSelectBean.setNumber(getWalletBean.getData().getList().get(i).getNumber());
            mrmbSelectBean.setRmb(getWalletBean.getData().getList().get(i).getRmb());
            mrmbSelectBean.setIrmb(getWalletBean.getData().getList().get(i).getIrmb());
            if (i == myPosition) {
                mrmbSelectBean.setSelectFlag(true);
            } else {
                mrmbSelectBean.setSelectFlag(false);
            }
            walletList.add(mrmbSelectBean);

        }
        BaseRecyclerAdapter mBaseRecyclerAdapter = new BaseRecyclerAdapter<RmbSelectBean>(getActivity(), walletList, R.layout.money_layout) {
            @Override
            public void convert(final BaseViewHolder holder, RmbSelectBean object, final int position) {
                if (object.isSelectFlag()) {
                    holder.setImgViewVisibility(R.id.select, View.VISIBLE);
                } else {
                    holder.setImgViewVisibility(R.id.select, View.GONE);
                }
                holder.setTextData(R.id.rmb, "￥" + String.valueOf(object.getRmb()));
                holder.setTextData(R.id.number, String.valueOf(object.getNumber()));
                holder.setTextData(R.id.xiangjiao, "香蕉");
                holder.setOnItemViewClickListener(new BaseViewHolder.OnItemViewClickListener() {
                    @Override
                    public void OnItemViewClick(View v, int viewType) {
                        // Tapping a tier stores its index and rebuilds the whole popup through
                        // setPayClick. The selected flags live in the new list, so this moves the
                        // tick.
                        myPosition = position;
                        holder.setImgViewVisibility(R.id.select, View.VISIBLE);
                        setPayClick(getWalletBean);
                    }

                    @Override
                    public boolean OnItemViewLongClick(View v, int viewType) {
                        return false;
                    }
                });
            }
        };

        myPayPopWindow.setBaseRecyclerData(R.id.mRecyclerView, mBaseRecyclerAdapter, 3);

        //我的香蕉数量
        myPayPopWindow.setTextViewData(R.id.bananaNum, String.valueOf(getWalletBean.getData().getBalance()));
        myPayPopWindow.addViewOnclick(R.id.textUrl_1, view -> {
            Intent intent = new Intent(getActivity(), ShowH5Activity.class);
            intent.putExtra("url", getString(R.string.pay));
            startActivity(intent);
        });

        // Recharge sets mode 1 and asks for the risk check; case 45 then opens the payment choice
        // for the flagged tier.
        myPayPopWindow.addViewOnclick(R.id.recharge, view -> {
            myPayPopWindow.destoryWindow();
            isSendGiftOrRecharge = 1;
            mNetworkRequest.riskCheck(handler);

        });
    }


    @RequiresApi(api = Build.VERSION_CODES.M)
    @OnClick({R.id.coloseGiftLayout, R.id.zhiboHead, R.id.chatText, R.id.shareImg, R.id.giftImg, R.id.sendGift, R.id.closeImg, R.id.click_hide, R.id.Recharge, R.id.sendText, R.id.showLookPeople, R.id.applyImgView, R.id.aboutText, R.id.giftBackLinear, R.id.sendRela})
    public void onViewClicked(View view) {
        // Each button only starts a request or toggles panels; the results come back through
        // handler.
        switch (view.getId()) {
            case R.id.Recharge://充值
                mNetworkRequest.getWalletNumber(handler);
                layoutGift.setVisibility(View.GONE);
                clickHide.setVisibility(View.GONE);
                break;
            case R.id.aboutText:
                // The header button always follows or unfollows the host, userIdFlag, with the
                // follow state its text shows.
                guanZhuFlag = true;
                mNetworkRequest.isAttention(userIdFlag, "已关注".contentEquals(aboutText.getText()), handler);
                break;
            // The permission check runs first. Only when getPermission returns false does
            // applyType choose between applying, a waiting toast and the step-down dialog.
            case R.id.applyImgView://申请上麦
                if (!new GetPermission().getPermission(getActivity(), 124)) {
                    if (applyType == 0) {
                        MobclickAgent.onEvent(getActivity(), "party_audience_apply_click");
                        mNetworkRequest.userApplyJoinRoom(roomId, liveId, handler);//申请上麦接口
                    } else if (applyType == 1) {
                        new ToastUtil(getActivity(), "正在等待中");
                    } else if (applyType == 2) {
                        MobclickAgent.onEvent(getActivity(), "party_audience_down_click");
                        setmGetDownRoomCustomBaseDialog();
                    }
                }
                break;
            // Opening the chat box focuses and clears the edit field, shows the keyboard, the send
            // bar and the dismiss mask, and hides the bottom bar with INVISIBLE so its space is
            // kept.
            case R.id.chatText:
                chatEditText.setFocusable(true);
                chatEditText.setFocusableInTouchMode(true);
                chatEditText.requestFocus();
                chatEditText.setCursorVisible(true);//设置光标显示
                chatEditText.setText(null);
                //弹出键盘
                ((InputMethodManager) chatEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                        .showSoftInput(chatEditText, 0);
                sendRela.setVisibility(View.VISIBLE);
                clickHide.setVisibility(View.VISIBLE);
                linear.setVisibility(View.INVISIBLE);
                // On back release the keyboard is hidden and root focus is restored, so the next
                // back press reaches the handler set in getFocus. Returning false lets the event
                // continue.
                chatEditText.setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            if (event.getAction() == KeyEvent.ACTION_UP) {
                                InputMethodManager imm = (InputMethodManager)
                                        getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(chatEditText.getWindowToken(), 0);
                                getFocus();//获取焦点
                            }
                        }
                        return false;
                    }
                });

                break;
            // Sending a gift goes through the same risk check as recharge. Mode 2 makes case 45
            // send the selected gift to toUserId.
            case R.id.sendGift://发送礼物
                isSendGiftOrRecharge = 2;
                mNetworkRequest.riskCheck(handler);
                break;
            case R.id.sendText://发送
                // Empty text is not sent. A sent message clears the field and hides the keyboard
                // but leaves the send bar open.
                if (!chatEditText.getText().toString().equals("")) {
                    mImGetInstance.sendMessage(chatEditText.getText().toString(), groupID, handler);
                    chatEditText.setText(null);
                    mhideKeyboardClass.hideSoftKeyboard(getActivity(), getView());
                }
                break;
            case R.id.shareImg://点击分享
                MobclickAgent.onEvent(getActivity(), "party_share__click");
                // Case 38 receives the share info and opens the share popup.
                mNetworkRequest.shareInfo(1, roomId, 0, handler);
                break;
            case R.id.showLookPeople://点击在线人数
                new hideKeyboardClass().hideSoftKeyboard(getActivity(), getView());
                clickHide.setVisibility(View.GONE);
                sendRela.setVisibility(View.GONE);
                linear.setVisibility(View.VISIBLE);
                guanZhuFlag = false;

                // Case 37 receives the viewer list and opens the viewer popup. guanZhuFlag is
                // cleared because this view is not the host profile.
                mNetworkRequest.vistorAllList(0, liveId, handler);//访问所有游客列表
                break;
            // The gift icon always targets the host: toUserId becomes userIdFlag and the panel
            // title shows the header name.
            case R.id.giftImg://点击礼物
                MobclickAgent.onEvent(getActivity(), "party_gitf__click");
                clickHide.setVisibility(View.VISIBLE);
                layoutGift.setVisibility(View.VISIBLE);
                getGiftNameText.setText(name.getText());
                toUserId = userIdFlag;
                giftBackLinear.setBackgroundResource(R.drawable.window_radio);
                msetGift.setGiftViewPagerFragment(indicator, viewpager, getChildFragmentManager());
                break;
            case R.id.coloseGiftLayout://收起礼物界面
                layoutGift.setVisibility(View.GONE);
                clickHide.setVisibility(View.GONE);
                break;
            // Tapping the mask closes every open layer at once: the gift panel, the send bar and
            // the keyboard.
            case R.id.click_hide://点击蒙版收回礼物图层
                clickHide.setVisibility(View.GONE);
                layoutGift.setVisibility(View.GONE);
                sendRela.setVisibility(View.GONE);
                linear.setVisibility(View.VISIBLE);
                mhideKeyboardClass.hideSoftKeyboard(getActivity(), getView());
                break;
            case R.id.closeImg://退出房间
                setCancleDialog();
                break;
            // The host avatar opens the host profile with type 1 and header-follow syncing
            // enabled.
            case R.id.zhiboHead://弹窗用户信息
                mhideKeyboardClass.hideSoftKeyboard(getActivity(), getView());
                type = 1;
                userId = userIdFlag;
                guanZhuFlag = true;
                mNetworkRequest.getPeopleData(userId, handler);
                break;
        }
    }

    /**
     * The image resource decides the stage state: applyimg gives 0, waitapplyimg 1 and downimg 2.
     * Any other image is shown without changing applyType. The null check covers calls after the
     * views are unbound.
     */
    public void setApplyImgView(int src) {
        if (src == R.mipmap.applyimg) {
            applyType = 0;
        } else if (src == R.mipmap.waitapplyimg) {
            applyType = 1;
        } else if (src == R.mipmap.downimg) {
            applyType = 2;
        }
        if (applyImgView != null) {
            applyImgView.setImageResource(src);
        }
    }

    MyHandler handler;

    /**
     * Static, so it holds no implicit reference to the fragment; only the weak reference reaches
     * it. Once the fragment is collected, messages are dropped.
     */
    public static class MyHandler extends Handler {
        WeakReference<ThreePeopleControlFragment> mWeakReference;

        public MyHandler(ThreePeopleControlFragment mFragment) {
            mWeakReference = new WeakReference<>(mFragment);
        }

        @Override
        public void handleMessage(Message msg) {
            ThreePeopleControlFragment mFragment = mWeakReference.get();
            if (mFragment != null) {
                switch (msg.what) {
                    case 24://访问在线观看人数成功
                        getDataLookUserBean getDataLookUserBean = (getDataLookUserBean) msg.obj;
                        // The list is emptied and the adapter notified before refilling, so the
                        // row never keeps stale avatars while new ones are added.
                        mFragment.userList.clear();
                        mFragment.mBaseRecyclerAdapter.notifyDataSetChanged();//List更改后，需要刷新，否则重复添加一次
                        // At most three viewers are copied. For example, seven listed viewers show
                        // three avatars, while the count text below shows the full count.
                        int size = (getDataLookUserBean.getData().getList().size() > 3) ? 3 : getDataLookUserBean.getData().getList().size();
                        for (int i = 0; i < size; i++) {
                            lookUserBean mlookUserBean = new lookUserBean();
                            mlookUserBean.setIsPayed((getDataLookUserBean.getData().getList().get(i).getIsPayed()));
                            mlookUserBean.setIsSevenActive(getDataLookUserBean.getData().getList().get(i).getIsSevenActive());
                            mlookUserBean.setAvatar(getDataLookUserBean.getData().getList().get(i).getAvatar());
                            mlookUserBean.setAvatarUrl(getDataLookUserBean.getData().getList().get(i).getAvatarUrl());
                            mlookUserBean.setLiwu(getDataLookUserBean.getData().getList().get(i).getLiwu());
                            mlookUserBean.setNickName(getDataLookUserBean.getData().getList().get(i).getNickName());
                            mlookUserBean.setUserId(getDataLookUserBean.getData().getList().get(i).getUserId());
                            mlookUserBean.setIsSevenActive(getDataLookUserBean.getData().getList().get(i).getIsSevenActive());
                            mlookUserBean.setIsPayed(getDataLookUserBean.getData().getList().get(i).getIsPayed());
                            mFragment.userList.add(mlookUserBean);

                        }
                        // Reversing before display offsets the reversed layout of the avatar row,
                        // so the on-screen left-to-right order matches the server order.
                        Collections.reverse(mFragment.userList);//反转
                        mFragment.mBaseRecyclerAdapter.notifyDataSetChanged();
                        if (mFragment.showLookPeople != null) {
                            // The count is rounded to a whole number before it becomes text.
                            mFragment.showLookPeople.setText(Math.round(getDataLookUserBean.getData().getCount()) + "");
                        }
                        break;

                    case 25://访问用户资料成功
                        getPeopleMessageBean getPeopleMessageBean = (getPeopleMessageBean) msg.obj;

                        // The card's buttons are rebound to this user's id before the card is
                        // shown.
                        mFragment.setPopWindowClick(getPeopleMessageBean.getData().getUserId());
                        // The card opens now, and its back icon appears 300 ms later, matching the
                        // 300 ms close delay its buttons use.
                        mFragment.myPopWindow.setPopWindowLocation();
                        //延迟显示返回按钮
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mFragment.myPopWindow.setImgViewVisibility(R.id.backImg, View.VISIBLE);
                            }
                        }, 300);
                        // 设置数据
                        mFragment.myPopWindow.setImgViewData(R.id.headImg, getPeopleMessageBean.getData().getAvatarUrl());
                        mFragment.myPopWindow.setTextViewData(R.id.name, getPeopleMessageBean.getData().getNickName());
                        mFragment.myPopWindow.setTextViewData(R.id.fansNum, getPeopleMessageBean.getData().getFans());
                        mFragment.myPopWindow.setTextViewData(R.id.guanZhuNum, getPeopleMessageBean.getData().getAttentions());

                        mFragment.myPopWindow.setTextViewData(R.id.signature, getPeopleMessageBean.getData().getSignature());
                        if (getPeopleMessageBean.getData().getIsPayed() == 1) {
                            mFragment.myPopWindow.setImgViewVisibility(R.id.pay, View.VISIBLE);
                        } else {
                            mFragment.myPopWindow.setImgViewVisibility(R.id.pay, View.GONE);
                        }
                        mFragment.myPopWindow.setNoCropImgViewData(R.id.levelImg, getPeopleMessageBean.getData().getLevelUrl());
                        List<String> mDataBeanList = new ArrayList<>();

                        // Only tag names are kept for the grid. An empty label list gives an empty
                        // grid.
                        for (int i = 0; i < getPeopleMessageBean.getData().getLabel().size(); i++) {
                            mDataBeanList.add(getPeopleMessageBean.getData().getLabel().get(i).getTagName());
                        }
                        mFragment.myPopWindow.setGrilViewData(R.id.gridView, mDataBeanList);
                        // The reply sets isAttention and the card's follow button. The header text
                        // changes only when guanZhuFlag shows this profile is the host.
                        if (getPeopleMessageBean.getData().isAttention()) {
                            mFragment.myPopWindow.setTextViewData(R.id.guanZhuText, "已关注");
                            mFragment.myPopWindow.setTextViewColor(R.id.guanZhuText, R.color.white);
                            mFragment.myPopWindow.setImgViewVisibility(R.id.guanZhuImg, View.GONE);
                            mFragment.isAttention = true;
                            if (mFragment.guanZhuFlag) {
                                if (!Empty.isEmpty(mFragment.aboutText)) {
                                    mFragment.aboutText.setText("已关注");
                                }
                            }
                        } else {
                            mFragment.myPopWindow.setTextViewData(R.id.guanZhuText, "关注");
                            mFragment.myPopWindow.setTextViewColor(R.id.guanZhuText, R.color.firstcolor);
                            mFragment.myPopWindow.setImgViewVisibility(R.id.guanZhuImg, View.VISIBLE);
                            mFragment.isAttention = false;
                            if (mFragment.guanZhuFlag) {
                                if (!Empty.isEmpty(mFragment.aboutText)) {
                                    mFragment.aboutText.setText("关注");
                                }
                            }
                        }
                        // Stored so the @ button can prefill "@nickname" in the chat box through
                        // message 5.
                        mFragment.peopleName = "@" + getPeopleMessageBean.getData().getNickName();
                        break;
                    case 28://点击提交举报
                        mFragment.myJubaoPopWindow.destoryWindow();
                        break;

                    case 133://加载头像
                        mFragment.setInit(((GetThreeBean) msg.obj).getData());
                        break;

                    // Each chat message adds one row; after unbinding, rec_view is null and the
                    // row is only stored.
                    case 0://发送聊天信息
                        if (mFragment.getActivity() != null) {
                            mFragment.mchatColorBean = (chatColorBean) msg.obj;
                            mFragment.myDataset.add(mFragment.mchatColorBean);
                            if (mFragment.myDataset.size() > 0) {

                                if (mFragment.rec_view != null) {
                                    mFragment.mAdapter.notifyItemInserted(mFragment.myDataset.size() - 1);
                                    mFragment.mAdapter.notifyDataSetChanged();
                                    mFragment.mAdapter.notifyItemChanged(mFragment.myDataset.size() - 1);
                                    mFragment.mAdapter.notifyItemRangeChanged(mFragment.myDataset.size() - 1, 1);
                                    // Scrolls to the newest row so each incoming message stays in
                                    // view.
                                    mFragment.rec_view.smoothScrollToPosition(mFragment.myDataset.size() - 1);
                                }
                            }//刷新的适配器

                        }
                        break;
                    case 1://发送礼物
                        if (mFragment.getActivity() != null) {
                            getImGiftMessage.MsgBodyBean mMsgBody = (getImGiftMessage.MsgBodyBean) msg.obj;
                            mFragment.giftModel = new GiftModel();
                            // showType 1 also plays the SVGA from playUrl and marks the model as a
                            // big gift. Every gift, big or not, is queued in giftControl.
                            if (mMsgBody.getShowType() == 1) {
                                //SVGA动画
                                mFragment.svgaUtils.startAnimator(mMsgBody.getPlayUrl());
                                mFragment.giftModel.setBigGift(true);//大礼物
                            } else {
                                mFragment.giftModel.setBigGift(false);//普通礼物
                            }

                            // Each message counts as one gift.
                            mFragment.giftModel.setGiftId(mMsgBody.getGiftId() + "")
                                    .setGiftName("送出" + mMsgBody.getGiftName())
                                    .setGiftCount(1)
                                    .setGiftPic(mMsgBody.getBigUrl())
                                    .setSendUserId(mMsgBody.getFromUserId())
                                    .setSendUserName(mMsgBody.getFromUserName())
                                    .setSendUserPic(mMsgBody.getFromUserImg())
                                    .setSendGiftTime(System.currentTimeMillis())
                                    .setCurrentStart(false);
                            mFragment.giftControl.loadGift(mFragment.giftModel);
                            //文字本上礼物列表打印
                            chatColorBean mandlerBean = new chatColorBean();
                            // Chat row type 3 records the gift with the sender's name, the gift
                            // image, the sender id and the level badge, so tapping it opens the
                            // sender's profile.
                            mandlerBean.setChatType(3);
                            mandlerBean.setName(mMsgBody.getFromUserName());
                            mandlerBean.setIcon(mMsgBody.getBigUrl());
                            mandlerBean.setUsrid(mMsgBody.getFromUserId());
                            mandlerBean.setRange(mMsgBody.getFromUserLevelUrl());

                            mFragment.myDataset.add(mandlerBean);
                            if (mFragment.myDataset.size() > 0) {

                                if (mFragment.rec_view != null) {
                                    mFragment.mAdapter.notifyItemInserted(mFragment.myDataset.size() - 1);
                                    mFragment.mAdapter.notifyDataSetChanged();
                                    mFragment.mAdapter.notifyItemChanged(mFragment.myDataset.size() - 1);
                                    mFragment.mAdapter.notifyItemRangeChanged(mFragment.myDataset.size() - 1, 1);
                                    mFragment.rec_view.smoothScrollToPosition(mFragment.myDataset.size() - 1);
                                }
                            }//刷新的适配器
                            //重新获取礼物列表，更新礼物列表
                            mFragment.mNetworkRequest.setHeadPeople(mFragment.liveId, mFragment.handler);
                            // After a gift the head viewer list is fetched again and the host
                            // activity is told to refresh its gift display.
                            mFragment.mCallEvents.refreshGift();
                        }
                        break;

                    case 3://进场漂屏特效
                        if (mFragment.getActivity() != null) {
                            chatColorBean mMsgBody = (chatColorBean) msg.obj;
                            // Only entries carrying a level get the float-in banner. The plain
                            // chat row is added whatever the level.
                            if (mMsgBody.getLevel() != null) {

                                mFragment.piaoModel = new GiftModel();
                                mFragment.piaoModel.setGiftId(mMsgBody.getUsrid())
                                        .setGiftName(mMsgBody.getName() + " " + mMsgBody.getComeInThing())
                                        .setGiftCount(1)
                                        .setGiftPic(mMsgBody.getRange())
                                        .setSendUserId(mMsgBody.getUsrid())
                                        .setSendUserName(mMsgBody.getLevel())
                                        .setSendUserPic(mMsgBody.getIcon())
                                        .setSendGiftTime(System.currentTimeMillis())
                                        .setCurrentStart(false);
                                mFragment.mPiaoGiftControl.loadGift(mFragment.piaoModel, false);
                                if (!Empty.isEmpty(mMsgBody.getLevel())) {
                                    // Levels above 39, such as "40", also get the SVGA entry
                                    // effect: text and badge are set, and case 51 starts the
                                    // animation once the config arrives. Integer.parseInt throws
                                    // on non-numeric text.
                                    if (Integer.parseInt(mMsgBody.getLevel()) > 39) {

                                        mFragment.svgaPiaoUtils.setTextView(mMsgBody.getName(), "来了");
                                        mFragment.svgaPiaoUtils.setImageView(mMsgBody.getRange());
                                        mFragment.mNetworkRequest.setappConfig(mFragment.handler);
                                    }
                                }
                            }
                            //文字打印
                            mFragment.myDataset.add(mMsgBody);

                            // The entry row is appended and scrolled into view, then the head
                            // viewer list is fetched again to show the new viewer.
                            if (mFragment.myDataset.size() > 0) {
                                if (mFragment.rec_view != null) {
                                    mFragment.mAdapter.notifyItemInserted(mFragment.myDataset.size() - 1);
                                    mFragment.mAdapter.notifyDataSetChanged();
                                    mFragment.mAdapter.notifyItemChanged(mFragment.myDataset.size() - 1);
                                    mFragment.mAdapter.notifyItemRangeChanged(mFragment.myDataset.size() - 1, 1);
                                    mFragment.rec_view.smoothScrollToPosition(mFragment.myDataset.size() - 1);
                                }
                            }//刷新的适配器
                            //重新获取礼物列表，更新礼物列表
                            mFragment.mNetworkRequest.setHeadPeople(mFragment.liveId, mFragment.handler);
                        }
                        break;
                    case 4://直播间关闭
                        if (mFragment.getActivity() != null) {
                            mFragment.mcloseRoomBean = (closeRoomBean) msg.obj;
                            // The room id in the event is turned into text so it can be compared
                            // with roomId; close events for other rooms are ignored.
                            if (mFragment.roomId.equals(mFragment.mcloseRoomBean.getMsgBody().getRoomId() + "")) {
                                if (mFragment.isAdded()) {
                                    mFragment.mImGetInstance.quitGroup(mFragment.groupID);
                                    mFragment.getActivity().finish();
                                    // finish only schedules closing, so the still-attached
                                    // fragment can start the close screen with the live id, type
                                    // "2" and the room id.
                                    Intent mIntent = new Intent(mFragment.getActivity(), ThreePeopleCloseActivity.class);
                                    mIntent.putExtra("liveId", mFragment.liveId);
                                    mIntent.putExtra("type", "2");
                                    mIntent.putExtra("roomId", mFragment.roomId);
                                    mFragment.startActivity(mIntent);
                                }
                            }

                        }
                        break;
                    case 5://@用户，弹出输入框
                        if (mFragment.getActivity() != null) {
                            mFragment.chatEditText.setFocusable(true);
                            mFragment.chatEditText.setFocusableInTouchMode(true);
                            mFragment.chatEditText.requestFocus();
                            mFragment.chatEditText.setCursorVisible(true);//设置光标显示
                            // Prefills "@name " and moves the cursor to the end so typing
                            // continues after the mention.
                            mFragment.chatEditText.setText(msg.obj + " ");
                            mFragment.chatEditText.setSelection(mFragment.chatEditText.getText().length());
                            mFragment.clickHide.setVisibility(View.VISIBLE);
                            mFragment.sendRela.setVisibility(View.VISIBLE);
                            mFragment.linear.setVisibility(View.INVISIBLE);
                            Timer timer = new Timer();
                            // The keyboard is toggled 500 ms later on the timer's thread, after
                            // the edit field has taken focus. The timer cancels itself, and the
                            // context check skips the toggle if the fragment has detached.
                            timer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    timer.cancel();
                                    Context context = mFragment.getActivity();
                                    if (context == null) {
                                        return;
                                    }
                                    InputMethodManager inputMethodManager =
                                            (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                                    inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                                }
                            }, 500);
                        }
                        break;
                    case 37://获取所有人物数据

                        getAllLookPeopleBean mgetAllLookPeopleBean = (getAllLookPeopleBean) msg.obj;
                        mFragment.setmLookPeoplePopWindowClick(mgetAllLookPeopleBean.getData());
                        mFragment.mLookPeoplePopWindow.setPopWindowLocation();
                        mFragment.sendRela.setVisibility(View.GONE);
                        mFragment.linear.setVisibility(View.VISIBLE);

                        break;
                    // Share info reply: rebind the four share buttons with its data, then show the
                    // share popup.
                    case 38:
                        getShareBean getShareBean = (getShareBean) msg.obj;
                        mFragment.setShareClick(getShareBean.getData());
                        mFragment.mShareWindow.setPopWindowLocation();
                        break;

                    // Wallet reply: rebuild the tier popup with the current balance and show it.
                    case 40:
                        getWalletBean getWalletBean = (getWalletBean) msg.obj;
                        mFragment.setPayClick(getWalletBean);
                        mFragment.myPayPopWindow.setPopWindowLocation();

                        break;
                    case 41:
                        String data = (String) msg.obj;
                        if (msg.arg1 == 1) {

                            // payV2 blocks until the payment flow ends, so it runs on its own
                            // thread. The result map returns to the main thread as message 42.
                            Runnable payRunnable = new Runnable() {

                                @Override
                                public void run() {
                                    PayTask alipay = new PayTask(mFragment.getActivity());
                                    Map<String, String> result = alipay.payV2(data, true);

                                    Message msg = new Message();
                                    msg.what = 42;
                                    msg.obj = result;
                                    mFragment.handler.sendMessage(msg);
                                }
                            };

                            Thread payThread = new Thread(payRunnable);
                            payThread.start();

                        } else if (msg.arg1 == 2) {
                            // arg1 2 hands the same order data to the WeChat payment call; any
                            // other arg1 does nothing.
                            mFragment.mNetworkRequest.wxPay(data, 0);
                        }

                        break;
                    case 42:
                        PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                        // Only status "9000" counts as success and triggers the ad conversion
                        // report. Every other status, including a cancel, shows the failure toast.
                        String resultStatus = payResult.getResultStatus();
                        String resultInfo = payResult.getResult();
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            new advertising().newPaySendOppo();
                            new ToastUtil(mFragment.getActivity(), "支付成功");

                        } else {
                            new ToastUtil(mFragment.getActivity(), "支付失败");

                        }
                        break;

                    case 45:
                        String contentText = (String) msg.obj;
                        // Codes 1412 and 1413 show the bind-phone or real-name reminder and take
                        // precedence, so neither a recharge nor a gift proceeds in that case.
                        if (msg.arg1 == 1412) {
                            mFragment.setreminderCustomBaseDialog("绑定手机号", mFragment.getString(R.string.bindiphone), "去绑定", msg.arg1);
                        } else if (msg.arg1 == 1413) {
                            mFragment.setreminderCustomBaseDialog("提示", mFragment.getString(R.string.shiming), "去实名", msg.arg1);
                        } else if (mFragment.isSendGiftOrRecharge == 1) {//充值
                            // Opens payment for the first flagged tier and closes the tier popup.
                            // When no tier is flagged nothing opens.
                            if (mFragment.walletList.size() > 0) {
                                for (int i1 = 0; i1 < mFragment.walletList.size(); i1++) {
                                    if (mFragment.walletList.get(i1).isSelectFlag()) {
                                        mFragment.setMySelectPayPopWindow(mFragment.walletList.get(i1).getRmb(), mFragment.walletList.get(i1).getIrmb(), mFragment.walletList.get(i1).getNumber());
                                        mFragment.mySelectPayPopWindow.setPopWindowLocation();
                                        mFragment.myPayPopWindow.destoryWindow();
                                        break;
                                    }
                                }
                            }
                        } else if (mFragment.isSendGiftOrRecharge == 2) {//发送礼物
                            if (!TextUtils.isEmpty(mFragment.msetGift.getGiftId())) {
                                // A gift needs a selected gift id. liveId is parsed through double
                                // to int, so "57" becomes 57, and the gift goes to toUserId with
                                // the room and gift type.
                                mFragment.mNetworkRequest.sendGiftData((int) Double.parseDouble(mFragment.liveId), 0, mFragment.roomId, mFragment.toUserId, mFragment.msetGift.getGiftId(), mFragment.msetGift.getGiftType(), "MULTIPLELIVINGROOM", mFragment.handler);
                            } else {
                                new ToastUtil(mFragment.getActivity(), "礼物赠送失败！");

                            }
                        } else if (mFragment.isSendGiftOrRecharge == 3) {
                            mFragment.setMySelectPayPopWindow(mFragment.Rmb, mFragment.Irmb, mFragment.Number);
                            mFragment.mySelectPayPopWindow.setPopWindowLocation();

                        }
                        break;
                    case 152://支付方式配置
                        getPayTypeBean getPayTypeBean = (getPayTypeBean) msg.obj;
                        // A value of 1 shows the method; any other value hides its button in the
                        // payment-choice popup.
                        if (getPayTypeBean.getData().getAliPay() == 1) {
                            mFragment.mySelectPayPopWindow.setVisibility(R.id.aliPay, View.VISIBLE);
                        } else {
                            mFragment.mySelectPayPopWindow.setVisibility(R.id.aliPay, View.GONE);
                        }
                        if (getPayTypeBean.getData().getWxPay() == 1) {
                            mFragment.mySelectPayPopWindow.setVisibility(R.id.winxinPay, View.VISIBLE);
                        } else {
                            mFragment.mySelectPayPopWindow.setVisibility(R.id.winxinPay, View.GONE);
                        }
                        break;
                    case 23:
                        // arg1 0 means the gift went through. For gift type 0 a backpack refresh
                        // is broadcast; otherwise the text in obj becomes the new balance. Any
                        // other arg1 fetches the wallet, whose reply in case 40 opens the recharge
                        // popup.
                        if (msg.arg1 == 0) {
                            if (mFragment.bananaNum != null) {

                                if (mFragment.msetGift.getGiftType() == 0) {
                                    RxBus.getInstance().post(new updateBeibaoBean(0));
                                } else {
                                    mFragment.bananaNum.setText((String) msg.obj);
                                }

                            }
                        } else {
                            mFragment.mNetworkRequest.getWalletNumber(mFragment.handler);

                        }
                        // The gift panel and mask close whatever the outcome.
                        mFragment.layoutGift.setVisibility(View.GONE);
                        mFragment.clickHide.setVisibility(View.GONE);

                        break;
                    // Stage invitation from the host: show the 20-second invitation dialog.
                    case 15:
                        mFragment.setGetJoinRoomDialog();
                        break;
                    // Forced removal from the stage: the activity leaves the stage and the apply
                    // button returns to state 0.
                    case 17:
                        new ToastUtil(mFragment.getActivity(), "您已下麦");
                        mFragment.mCallEvents.downRoom();
                        mFragment.setApplyImgView(R.mipmap.applyimg);
                        break;
                    // The application was accepted for review, so the button switches to the
                    // waiting image and applyType 1.
                    case 134:
                        mFragment.setApplyImgView(R.mipmap.waitapplyimg);
                        break;
                    case 27://举报图片上传成功
                        // The uploaded id becomes picId, and the report is sent with the stored
                        // userId, reason and cateId.
                        getUploadBean getUploadBean = (getUploadBean) msg.obj;
                        mFragment.picId = getUploadBean.getData().getId() + "";
                        mFragment.mNetworkRequest.setdoReport(mFragment.userId, mFragment.reason, mFragment.picId, mFragment.cateId, "1", mFragment.handler);
                        break;
                    case 26://举报原因列表
                        getJubaoListBean getJubaoListBean = (getJubaoListBean) msg.obj;
                        List<jubaoBean> listBean = new ArrayList<>();
                        // Opening the report form resets the picture, the text and the selection,
                        // then binds the reason grid, all unselected, and rebinds commit.
                        mFragment.myJubaoPopWindow.setPopWindowLocation();

                        for (int i = 0; i < getJubaoListBean.getData().size(); i++) {
                            jubaoBean mjubaoBean = new jubaoBean();
                            mjubaoBean.setCateId(getJubaoListBean.getData().get(i).getCateId() + "");
                            mjubaoBean.setCateName(getJubaoListBean.getData().get(i).getCateName());
                            mjubaoBean.setSelect(false);
                            listBean.add(mjubaoBean);
                        }
                        mFragment.listPicData = null;
                        mFragment.picId = null;
                        mFragment.myJubaoPopWindow.setEditTextData(R.id.jubaoText, null);
                        mFragment.myJubaoPopWindow.setImgViewData(R.id.pic, R.mipmap.updata);
                        mFragment.myJubaoPopWindow.setImgViewVisibility(R.id.ivDelete, View.GONE);

                        mFragment.myJubaoPopWindow.setGrilTextViewData(R.id.gridView, R.id.commit, listBean, false);
                        mFragment.setJubaoClick();
                        break;

                    case 51://进场svga漂屏资源

                        getAppConfigBean mgetAppConfigBean = (getAppConfigBean) msg.obj;

                        // Plays the first config entry's value as the entry animation; the reply
                        // must contain at least one entry.
                        mFragment.svgaPiaoUtils.startAnimator(mgetAppConfigBean.getData().get(0).getValue());
                        break;

                    case 21:
                        // obj is read as the follow state before the request and flipped: true
                        // ends as "关注", false as "已关注". The card always updates, the header only
                        // when guanZhuFlag is set.
                        mFragment.isAttention = (boolean) msg.obj;
                        // 关注
                        MobclickAgent.onEvent(mFragment.getActivity(), "like_click");
                        if (mFragment.isAttention) {
                            mFragment.isAttention = false;
                            if (mFragment.guanZhuFlag) {
                                mFragment.aboutText.setText("关注");
                            }
                            mFragment.myPopWindow.setTextViewData(R.id.guanZhuText, "关注");
                            mFragment.myPopWindow.setTextViewColor(R.id.guanZhuText, R.color.firstcolor);
                            mFragment.myPopWindow.setImgViewVisibility(R.id.guanZhuImg, View.VISIBLE);


                        } else {
                            mFragment.isAttention = true;
                            if (mFragment.guanZhuFlag) {
                                mFragment.aboutText.setText("已关注");
                            }
                            mFragment.myPopWindow.setTextViewData(R.id.guanZhuText, "已关注");
                            mFragment.myPopWindow.setTextViewColor(R.id.guanZhuText, R.color.white);
                            mFragment.myPopWindow.setImgViewVisibility(R.id.guanZhuImg, View.GONE);

                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    public void setTotalHigh() {
        // Chat area height is the screen height minus a fixed 545-unit allowance, the gift icon
        // height, the status bar and the navigation bar. For example, 2340 − 1635 − 120 − 90 − 130
        // leaves 365.
        int horizontalHeight = mScreenHeight - new ScaleUtils().px2dp(getActivity(), 545) - msetViewWH_magin.getViewHeight(giftImg) - QMUIDisplayHelper.getStatusBarHeight(getActivity()) - QMUIDisplayHelper.getNavMenuHeight(getActivity());
        msetViewWH_magin.setScreenHeightPoint(chatFrameLayout, horizontalHeight);
    }

    /**
     * 获取数据类型的Rxbus
     */
    public void getRxBusData() {
        // The views are updated without null checks, so these subscriptions rely on being
        // unsubscribed in onDestroyView before the views are unbound for good.
        rxSbscriptionGiftBanana = RxBus.getInstance()
                .toObserverable(rxbusGiftBananaBean.class)
                .subscribe(new Action1<rxbusGiftBananaBean>() {
                    @Override
                    public void call(rxbusGiftBananaBean mrxbusGiftBananaBean) {
                        // Balance and level events update the header text and the experience bar,
                        // with the next-level experience as the maximum.
                        levelStr.setText(mrxbusGiftBananaBean.getLevelStr());
                        levelImg.setText(mrxbusGiftBananaBean.getLevel());
                        bananaNum.setText(mrxbusGiftBananaBean.getBalance());
                        progressBarHealthy.setMax(mrxbusGiftBananaBean.getNextLevelExperience());
                        progressBarHealthy.setProgress(mrxbusGiftBananaBean.getCurrentExperience());
                    }
                });


        rxSbscriptionJubao = RxBus.getInstance()
                .toObserverable(jubaoPictureBean.class)
                .subscribe(new Action1<jubaoPictureBean>() {
                    @Override
                    public void call(jubaoPictureBean mjubaoPictureBean) {
                        // Stores the chosen report picture path and previews it, so the next
                        // commit uploads it first.
                        listPicData = mjubaoPictureBean.getPath();
                        myJubaoPopWindow.setImgViewPathData(R.id.pic, listPicData);
                        myJubaoPopWindow.setImgViewVisibility(R.id.ivDelete, View.VISIBLE);


                    }
                });
        rxSbscriptionThreeActivity = RxBus.getInstance()
                .toObserverable(threeRxbusBean.class)
                .subscribe(new Action1<threeRxbusBean>() {
                    @Override
                    public void call(threeRxbusBean mthreeRxbusBean) {
                        // Type 2 opens the gift panel aimed at the user in the event. Positions
                        // "1000" to "1002" only choose which analytics event is logged.
                        if (mthreeRxbusBean.getType() == 2) {
                            if (mthreeRxbusBean.getPosition().equals("1000")) {
                                MobclickAgent.onEvent(getActivity(), "party_gift_host_click");
                            } else if (mthreeRxbusBean.getPosition().equals("1001")) {
                                MobclickAgent.onEvent(getActivity(), "party_gitf_audience_a_click");
                            } else if (mthreeRxbusBean.getPosition().equals("1002")) {
                                MobclickAgent.onEvent(getActivity(), "party_gitf_audience_b_click");
                            }
                            clickHide.setVisibility(View.VISIBLE);
                            layoutGift.setVisibility(View.VISIBLE);
                            //赋值
                            getGiftNameText.setText(mthreeRxbusBean.getName());
                            toUserId = mthreeRxbusBean.getUserId();
                            giftBackLinear.setBackgroundResource(R.drawable.window_radio);
                            msetGift.setGiftViewPagerFragment(indicator, viewpager, getChildFragmentManager());
                        }
                        // Type 3 opens a user's profile the same way a chat-row tap does,
                        // including the host check for type and guanZhuFlag.
                        if (mthreeRxbusBean.getType() == 3) {
                            new hideKeyboardClass().hideSoftKeyboard(getActivity(), getView());
                            userId = mthreeRxbusBean.getUserId();
                            if (mthreeRxbusBean.getUserId().equals(roomId)) {
                                type = 1;
                                guanZhuFlag = true;
                            } else {
                                type = 2;
                                guanZhuFlag = false;
                            }
                            mNetworkRequest.getPeopleData(userId, handler);
                            sendRela.setVisibility(View.GONE);
                            clickHide.setVisibility(View.GONE);
                            linear.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws if the host activity does not implement OnCallEvents, so the failure
        // shows at attach time rather than on the first stage event.
        mCallEvents = (OnCallEvents) context;
    }

    /**
     * Implemented by the host activity: JoinRoom after an accepted invitation, downRoom on a
     * confirmed step-down or a forced removal, and refreshGift after every gift message.
     */
    public interface OnCallEvents {

        void JoinRoom();

        void downRoom();

        void refreshGift();

    }

    Unbinder unbinder;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, bound views are null, which later handler code must allow for. The IM
        // group is left here whatever path closed the screen.
        unbinder.unbind();
        mImGetInstance.quitGroup(groupID);
        if (mCustomBaseDialog != null) {
            mCustomBaseDialog.setCalcel();
        }

        if (svgaImg != null) {
            svgaImg.stopAnimation();
        }
        if (svgaPiaoImg != null) {
            svgaPiaoImg.stopAnimation();
        }
        // Subscriptions end here so RxBus events no longer reach views that are gone.
        rxSbscriptionGiftBanana.unsubscribe();
        rxSbscriptionJubao.unsubscribe();
        rxSbscriptionThreeActivity.unsubscribe();
        if (giftControl != null) {
            giftControl.cleanAll();
        }
        if (handler != null) {
            // Passing null removes every pending message and runnable, so queued replies do not
            // run against the torn-down view.
            handler.removeCallbacksAndMessages(null);
        }


        //关闭弹窗
        myPopWindow.destoryWindow();
        myJubaoPopWindow.destoryWindow();
        mLookPeoplePopWindow.destoryWindow();
        mShareWindow.destoryWindow();
        myPayPopWindow.destoryWindow();
        mySelectPayPopWindow.destoryWindow();

        myGuanzhuTimerPopWindow.destoryWindow();
        mySendgitTimerPopWindow.destoryWindow();

        //关闭dialog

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
        if (mGetJoinRoomCustomBaseDialog != null) {
            mGetJoinRoomCustomBaseDialog.setCalcel();
        }
        if (mGetDownRoomCustomBaseDialog != null) {
            mGetDownRoomCustomBaseDialog.setCalcel();
        }
        // Stops the invitation countdown so its tick does not update a dialog that has been
        // closed.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }

    }


}
