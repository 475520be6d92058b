/*
 * Runs the overlay controls of a three-person live room: the chat list, the viewer heads, the gift
 * panel with its banners and SVGA animations, and the popups for profile, report, mute, share, mic
 * order and payment, plus an optional beauty panel. The host must call setRoomId, and
 * setFuRenderer if beauty is wanted, before the view is created. onCreateView then builds the
 * helpers, adapters, popups and RxBus subscriptions, and requests the room data; the reply (what
 * 133) calls setInit. Network and IM calls are given the shared MyHandler, whose handleMessage
 * routes each reply by its what code back into fields and popups. Click handlers write shared
 * fields such as userId, toUserId, the report fields and isAttention, and later replies read them.
 */
package com.peldevel.liveapplication.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.faceunity.FURenderer;
import com.opensource.svgaplayer.SVGAImageView;
import com.peldevel.liveapplication.Activity.ScrollingActivity;
import com.peldevel.liveapplication.Activity.ShowH5Activity;
import com.peldevel.liveapplication.Activity.ThreeZhiboCloseActivity;
import com.peldevel.liveapplication.GetDataBean.GetThreeBean;
import com.peldevel.liveapplication.GetDataBean.getAllLookPeopleBean;
import com.peldevel.liveapplication.GetDataBean.getAppConfigBean;
import com.peldevel.liveapplication.GetDataBean.getApplyBean;
import com.peldevel.liveapplication.GetDataBean.getDataLookUserBean;
import com.peldevel.liveapplication.GetDataBean.getImGiftMessage;
import com.peldevel.liveapplication.GetDataBean.getJoinRoomUserListBean;
import com.peldevel.liveapplication.GetDataBean.getJubaoListBean;
import com.peldevel.liveapplication.GetDataBean.getPayTypeBean;
import com.peldevel.liveapplication.GetDataBean.getPeopleMessageBean;
import com.peldevel.liveapplication.GetDataBean.getShareBean;
import com.peldevel.liveapplication.GetDataBean.getShutupBean;
import com.peldevel.liveapplication.GetDataBean.getUploadBean;
import com.peldevel.liveapplication.GetDataBean.getWalletBean;
import com.peldevel.liveapplication.GetDataBean.getZhiboPlayBean;
import com.peldevel.liveapplication.JavaBean.PayResult;
import com.peldevel.liveapplication.JavaBean.RmbSelectBean;
import com.peldevel.liveapplication.JavaBean.chatColorBean;
import com.peldevel.liveapplication.JavaBean.jubaoBean;
import com.peldevel.liveapplication.JavaBean.jubaoPictureBean;
import com.peldevel.liveapplication.JavaBean.lookUserBean;
import com.peldevel.liveapplication.JavaBean.moreItemBean;
import com.peldevel.liveapplication.JavaBean.rxbusGiftBananaBean;
import com.peldevel.liveapplication.JavaBean.threeRxbusBean;
import com.peldevel.liveapplication.JavaBean.updateBeibaoBean;
import com.peldevel.liveapplication.MyApplication.MyApplication;
import com.peldevel.liveapplication.MyRecycView.BaseRecyclerAdapter;
import com.peldevel.liveapplication.MyRecycView.BaseRecyclerHolder;
import com.peldevel.liveapplication.MyRecycView.MyRecAdapter;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.RtcFaceunity.BeautyControlView;
import com.peldevel.liveapplication.Service.Advertising.advertising;
import com.peldevel.liveapplication.Service.NetworkRequest;
import com.peldevel.liveapplication.ui.MyPopWindow;
import com.peldevel.liveapplication.ui.RxBus;
import com.peldevel.liveapplication.ui.setViewWH_magin;
import com.peldevel.liveapplication.utils.CustomBaseDialog;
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
import com.tencent.qcloud.tim.uikit.component.UnreadCountTextView;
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

public class ThreeControlFragment extends Fragment {


    /**
     * The two SVGA views play full-screen animations: svgaImg for gifts with showType 1 (what 1),
     * and svgaPiaoImg for the entrance banner of users above level 39 (what 3, then what 51).
     */
    @BindView(R.id.svgaImg)
    SVGAImageView svgaImg;

    @BindView(R.id.svgaPiaoImg)
    SVGAImageView svgaPiaoImg;

    @BindView(R.id.levelImg)
    TextView levelImg;

    @BindView(R.id.levelStr)
    TextView levelStr;

    /**
     * llGiftParent holds the small-gift banners of giftControl, and comePiaoPing holds the
     * entrance banners of mPiaoGiftControl; both are wired in setGiftLayout.
     */
    @BindView(R.id.ll_gift_parent)
    LinearLayout llGiftParent;

    @BindView(R.id.comePiaoPing)
    LinearLayout comePiaoPing;

    @BindView(R.id.bananaNum)
    TextView bananaNum;

    /**
     * Positioned at runtime by setTotalHigh from the real screen height, not by the layout alone.
     */
    @BindView(R.id.chatFrameLayout)
    FrameLayout chatFrameLayout;  //可移动的控件


    @BindView(R.id.coloseGiftLayout)
    ImageView coloseGiftLayout;

    /**
     * The gift panel is opened by giftImg, by a type-2 RxBus event and by the down window's gift
     * action. Each of these also shows clickHide and rebuilds the gift pager.
     */
    @BindView(R.id.layout_gift)
    RelativeLayout layoutGift;

    @BindView(R.id.sendText)
    TextView sendText;

    @BindView(R.id.chatEditText)
    EditText chatEditText;

    /**
     * Holds the chat input row; case 5 of MyHandler is the only place that makes it visible.
     */
    @BindView(R.id.sendRela)
    RelativeLayout sendRela;

    @BindView(R.id.progress_bar_healthy)
    ProgressBar progressBarHealthy;

    @BindView(R.id.closeImg)
    ImageView closeImg;

    /**
     * Overlay behind an open panel; tapping it hides the keyboard, the gift panel, the input row
     * and the overlay itself.
     */
    @BindView(R.id.click_hide)
    View clickHide;

    @BindView(R.id.sendGift)
    TextView sendGift;

    @BindView(R.id.getGiftNameText)
    TextView getGiftNameText;

    @BindView(R.id.zhiboHead)
    ImageView zhiboHead;

    @BindView(R.id.zhibomoreImg)
    ImageView zhibomoreImg;

    @BindView(R.id.getGiftNameLinear)
    LinearLayout getGiftNameLinear;

    @BindView(R.id.giftImg)
    ImageView giftImg;

    @BindView(R.id.headRecyclerView)
    RecyclerView headRecyclerView;

    @BindView(R.id.showLookPeople)
    TextView showLookPeople;

    @BindView(R.id.ChatRecyclerView)
    RecyclerView ChatRecyclerView;

    @BindView(R.id.iconGold)
    TextView iconGold;

    @BindView(R.id.msg_total_unread)
    UnreadCountTextView msgTotalUnread; //红点

    @BindView(R.id.mcLibelListImg)
    ImageView mcLibelListImg;

    @BindView(R.id.Recharge)
    LinearLayout Recharge;

    @BindView(R.id.activityPopup)
    RelativeLayout activityPopup;

    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @BindView(R.id.indicator)
    MagicIndicator indicator;

    /**
     * Hidden at creation when no FURenderer was supplied. Otherwise it is toggled from the More
     * menu and by its own click case, and closed by back.
     */
    @BindView(R.id.fu_beauty_control_cancel)
    RelativeLayout fuBeautyControlCancel;

    @BindView(R.id.beauty_view)
    BeautyControlView beautyView;

    @BindView(R.id.giftBackLinear)
    LinearLayout giftBackLinear;


    /**
     * Created in setIMHandler; the requests made here pass handler, so their replies arrive in
     * MyHandler.handleMessage.
     */
    NetworkRequest mNetworkRequest;
    private booleanNet mBooleanNet;
    hideKeyboardClass mhideKeyboardClass;
    private GiftControl giftControl;
    private PiaoGiftControl mPiaoGiftControl;
    private setGiftViewPager msetGift;

    /**
     * Set by setFuRenderer and read once in onCreateView, so it must be supplied before the view
     * is created to enable the beauty controls.
     */
    private FURenderer fuRenderer;

    /**
     * Backing list of UserListAdapter; case 24 rebuilds it with at most three viewers in reversed
     * order.
     */
    List<lookUserBean> userList;
    setViewWH_magin msetViewWH_magin;
    private BaseRecyclerAdapter mBaseRecyclerAdapter;

    MyPopWindow myPopWindow;
    /**
     * Each popup is built once in setInitWindowDialog and reused. Its listeners are attached again
     * when the data it shows arrives, and onDestroyView destroys all of them.
     */
    private MyPopWindow mLookPeoplePopWindow, myJubaoPopWindow, myShutupPopWindow,
            myPayPopWindow, mySelectPayPopWindow, myPopWindowMore, mShareWindow,
            mJoinRoomUserListWindow,myDownWindow;
    private CustomBaseDialog mCustomBaseDialog;
    private ShareUtils mShareUtils;

    MyRecAdapter mAdapter;
    chatColorBean mchatColorBean;
    private SvgaUtils svgaUtils, svgaPiaoUtils;
    private ImGetInstance mImGetInstance;

    /**
     * Recipient of the next sendGift request: the host (userIdFlag) when giftImg is tapped, or the
     * user picked through the down window or a type-2 RxBus event.
     */
    private String toUserId;
    /**
     * Holds "@" plus the nickname of the profile last loaded in case 25. The private-message
     * action posts it as what 5 to prefill the chat input.
     */
    private String peopleName; //@用户名用

    /**
     * Report state carried from the commit click to the upload reply. reason and cateId come from
     * the report popup; picId comes from the upload result in case 27, or is null when no picture
     * was picked.
     */
    private String reason, picId, cateId;
    /**
     * Path of the picture chosen for a report. The jubaoPictureBean subscription sets it, and
     * ivDelete or a newly opened report list clears it. When it is non-null, commit uploads the
     * picture first.
     */
    private String listPicData;
    /**
     * Host id from setInit. userId is overwritten by profile taps, but this one stays fixed, so
     * giftImg always aims at the host.
     */
    private String userIdFlag;

    /**
     * Follow state of the profile shown in myPopWindow. The guanZhu request sends it, and the
     * reply in case 21 flips it.
     */
    private boolean isAttention = false;   //是否关注

    /**
     * Chat entries shared with MyRecAdapter. The first entry is the notice added in
     * setChatAdapter, and handler cases 0, 1 and 3 append to the end.
     */
    ArrayList<chatColorBean> myDataset = new ArrayList<>();


    private String name;

    /**
     * Index of the wallet option flagged as selected when setPayClick builds the list. With its
     * default of 0, the first option starts selected.
     */
    int myPosition;

    /**
     * Real screen size in pixels, filled at the top of onCreateView. setTotalHigh and the entrance
     * animation in setGiftLayout both read it, so both must run after it is set.
     */
    private int mScreenWidth = 0;
    private int mScreenHeight = 0;
    private GiftModel giftModel,piaoModel;

    /**
     * refreshLeftOrRight receives the mic position of a user taken down through the down window.
     * refreshThreeGift is called after each incoming gift message (what 1).
     */
    public interface OnCallEvents {
        void refreshLeftOrRight(String position);

        void refreshThreeGift();
    }

    private OnCallEvents mCallEvents;  // 刷新三人直播麦序

    String liveId;
    String userId; /*用户id*/
    String roomId; /*房间id*/
    private String groupID; /*聊天室*/

    /**
     * Assigned only in getRxBusData and unsubscribed unconditionally in onDestroyView, so
     * getRxBusData must have run before the view is destroyed.
     */
    private Subscription rxSbscription,rxSbscriptionGiftBanana,rxSbscriptionThreeActivity;

    /**
     * Created in setIMHandler before any request is made; it holds the fragment only weakly.
     */
    MyHandler handler;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host Context is cast directly, so a host that does not implement OnCallEvents makes
        // attachment fail with ClassCastException.
        mCallEvents = (OnCallEvents) context; //赋值
    }


    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Real metrics include the system bars, so mScreenHeight covers the whole display;
        // setTotalHigh subtracts the bar heights itself.
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            //Android17的新API中被加入
            wm.getDefaultDisplay().getRealMetrics(dm);
        }
        mScreenWidth = dm.widthPixels;
        mScreenHeight = dm.heightPixels;


        View view = inflater.inflate(R.layout.fragment_three_control,container, false);
        // Views must be bound before setTotalHigh, which measures giftImg and sizes
        // chatFrameLayout.
        unbinder = ButterKnife.bind(this, view);
        msetViewWH_magin = new setViewWH_magin();
        setTotalHigh();

        // Without a renderer the beauty panel is hidden and gets no listener; with one, the
        // control view drives it directly.
        if (fuRenderer==null){
            fuBeautyControlCancel.setVisibility(View.GONE);
        }else {
            beautyView.setOnFUControlListener(fuRenderer);
        }

        msgTotalUnread.setText("0");

        // The order matters. setIMHandler creates mNetworkRequest, handler and the helpers used by
        // every later step and by the two requests below. setInitWindowDialog runs before
        // getRxBusData, whose subscribers use myJubaoPopWindow and myDownWindow.
        setIMHandler();
        setChatAdapter();
        setAdapter();
        setGiftLayout();
        setInitWindowDialog();
        getRxBusData();

        // roomId must already be set through setRoomId. The room reply (what 133) calls setInit,
        // and the pay-type reply (what 152) shows or hides the payment buttons.
        mNetworkRequest.multipleLiveRoom(roomId, handler);
        mNetworkRequest.appPayTypeConfig(handler);

        return view;
    }

    /**
     * Set by onPause and cleared at the end of onResume, so a resume that follows a pause skips
     * the profile fetch in onResume.
     */
    private boolean isNoticeOnresume;

    @Override
    public void onResume() {
        super.onResume();
        // Requests group members and messages for roomId each time the fragment resumes; both
        // report through handler.
        mImGetInstance.getSetActivityGroupMember(handler, roomId);
        mImGetInstance.getActivityImMessage(handler, roomId);
        if (userId != null  && !isNoticeOnresume) {
            mNetworkRequest.getPeopleData(userId, handler);
        }
        isNoticeOnresume = false;
        if (beautyView != null) {
            beautyView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        isNoticeOnresume = true;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The back listener sits on the root view and needs it focused. Case 5 calls getFocus
        // again after the chat field has taken focus.
        getFocus();
    }

    /**
     * Makes the root view focusable and installs a key listener that consumes each back press on
     * ACTION_DOWN. Panels close in priority order: first the gift panel with its overlay, then the
     * chat input with its overlay, then the beauty panel. Only when none of them is open does back
     * show the close-room dialog. Other keys and ACTION_UP return false and pass through.
     */
    private void getFocus() {
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        ThreeControlFragment fragment = this;
        getView().setOnKeyListener((v, keyCode, event) -> {

            if (event.getAction() == KeyEvent.ACTION_DOWN) {  //只处理按下按钮时的事件
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (fragment.layoutGift.getVisibility() == View.VISIBLE) {
                        fragment.layoutGift.setVisibility(View.GONE);
                        fragment.clickHide.setVisibility(View.GONE);

                        return true;
                    } else if (fragment.sendRela.getVisibility() == View.VISIBLE) {
                        fragment.sendRela.setVisibility(View.GONE);
                        fragment.clickHide.setVisibility(View.GONE);

                        return true;
                    } else if (fragment.fuBeautyControlCancel.getVisibility() == View.VISIBLE) {
                        fragment.fuBeautyControlCancel.setVisibility(View.GONE);

                        return true;
                    } else {
                        fragment.setDialog();
                    }
                    return true;//我已经消费掉了
                }
            }
            return false;
        });
    }

    /**
     * Creates the helpers shared by the rest of the fragment, including the weakly bound handler
     * that every reply is routed through.
     */
    private void setIMHandler() {
        mBooleanNet = new booleanNet(getActivity());
        mNetworkRequest = new NetworkRequest(getActivity());
        userList = new ArrayList<>();

        handler = new MyHandler(this);

        mhideKeyboardClass = new hideKeyboardClass();
        mShareUtils = new ShareUtils();
        msetGift = new setGiftViewPager(getActivity());

        mImGetInstance = new ImGetInstance();
    }

    /**
     * Builds each popup once against activityPopup. Content and listeners are filled in later,
     * mostly by MyHandler replies just before the popup is shown. Only the More menu gets its
     * content here, because its items are fixed.
     */
    private void setInitWindowDialog() {
        myJubaoPopWindow = new MyPopWindow(activityPopup, getActivity(), R.layout.peopleo_jubao_layout);
        myJubaoPopWindow.setPopupWindow(0);   //举报

        mLookPeoplePopWindow = new MyPopWindow(activityPopup, getActivity(), R.layout.look_zhubo_people_layout);
        mLookPeoplePopWindow.setPopupWindow(0.68f);   //查看主播

        mShareWindow = new MyPopWindow(activityPopup, getActivity(), R.layout.share_layout);
        mShareWindow.setPopupWindow(0);   //分享

        mJoinRoomUserListWindow = new MyPopWindow(activityPopup, getActivity(), R.layout.join_room_list_layout);
        mJoinRoomUserListWindow.setPopupWindow(0.68f);   //麦序

        myPopWindowMore = new MyPopWindow(activityPopup, getActivity(), R.layout.zhibo_more_layout);
        myPopWindowMore.setPopupWindow(0);   //更多
        setmyPopWindowMoreClick();

        myPayPopWindow = new MyPopWindow(activityPopup, getActivity(), R.layout.windows_pay_wallet);
        myPayPopWindow.setPopupWindow(0); //钱包充值

        mySelectPayPopWindow = new MyPopWindow(activityPopup, getActivity(), R.layout.windows_select_pay_wallet);
        mySelectPayPopWindow.setPopupWindow(0); //支付选择

        myPopWindow = new MyPopWindow(activityPopup, getActivity(), R.layout.people_window_layout);
        myPopWindow.setPopupWindow(-0.5f); //个人资料

        myShutupPopWindow = new MyPopWindow(activityPopup, getActivity(), R.layout.shutup_layout);
        myShutupPopWindow.setPopupWindow(0); //禁言

        myDownWindow = new MyPopWindow(activityPopup, getActivity(), R.layout.micdown_layout);
        myDownWindow.setPopupWindow(0); //下麦或者送礼

        // The close-room confirmation dialog; setDialog fills and shows it each time.
        mCustomBaseDialog = new CustomBaseDialog(getActivity(), R.layout.basedialog_two_layout, (new ScaleUtils().px2dp(getActivity(), 240)), ViewGroup.LayoutParams.WRAP_CONTENT);
    }



    /**
     * Rebinds the mic-down popup for one user and captures id, name and position in the listeners.
     * It runs for each type-1 threeRxbusBean before the popup is shown, so the actions always
     * refer to the latest target. Taking down sends leaveRoom and tells the host through
     * refreshLeftOrRight. The gift action mirrors giftImg but aims at id. Viewing info sets userId
     * and fetches that profile (reply what 25).
     */
    private void setmyDownWindow(String id,String name,String position){
        ThreeControlFragment fragment = this;
        //下麦
        myDownWindow.addViewOnclick(R.id.downText, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.myDownWindow.destoryWindow();
                // liveId is already a string; the empty-string prefix leaves it unchanged.
                fragment.mNetworkRequest.leaveRoom(fragment.roomId, id, "" + fragment.liveId, fragment.handler);
                fragment.mCallEvents.refreshLeftOrRight(position);
            }
        });
        //礼物
        myDownWindow.addViewOnclick(R.id.sendGiftText, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.myDownWindow.destoryWindow();
                fragment.mhideKeyboardClass.hideSoftKeyboard(fragment.getActivity(), fragment.getView());

                fragment.getGiftNameText.setText(name);
                fragment.toUserId = id;
                fragment.clickHide.setVisibility(View.VISIBLE);
                fragment.layoutGift.setVisibility(View.VISIBLE);

                fragment.giftBackLinear.setBackgroundResource(R.drawable.window_radio);
                fragment.msetGift.setGiftViewPagerFragment(fragment.indicator, fragment.viewpager, fragment.getChildFragmentManager());
            }
        });
        //查看信息
        myDownWindow.addViewOnclick(R.id.lookMessageText, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.myDownWindow.destoryWindow();
                fragment.mhideKeyboardClass.hideSoftKeyboard(fragment.getActivity(), fragment.getView());

               fragment.sendRela.setVisibility(View.GONE);
                fragment.clickHide.setVisibility(View.GONE);
                fragment.userId = id;
                fragment.mNetworkRequest.getPeopleData(id, fragment.handler);

            }
        });
        //cancel
        myDownWindow.addViewOnclick(R.id.cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.myDownWindow.destoryWindow();
            }
        });
    }

    /**
     * Binds the profile popup's actions to the userId from the case 25 reply. Manage, report and
     * follow send requests whose replies land in MyHandler: the report categories arrive as what
     * 26 and the follow result as what 21.
     */
    private void setPopWindowClick(String userId) {
        ThreeControlFragment fragment = this;
        // 管理
        myPopWindow.addViewOnclick(R.id.manage, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.myPopWindow.destoryWindow();
                fragment.mNetworkRequest.liveRoomManage(fragment.roomId, userId, fragment.handler);
            }
        });

        //举报
        myPopWindow.addViewOnclick(R.id.jubao, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.myPopWindow.destoryWindow();
                fragment.mNetworkRequest.getReportCateData(2, fragment.handler);
            }
        });

        //关注
        myPopWindow.addViewOnclick(R.id.guanZhu, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the follow state as it is at click time, so each tap uses the value the
                // previous reply in case 21 left behind.
                fragment.mNetworkRequest.isAttention(userId, fragment.isAttention, fragment.handler);
            }
        });

        //私信
        myPopWindow.addViewOnclick(R.id.sendPeopleText, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides backImg first and dismisses this popup and the viewer list 300 ms later;
                // case 25 likewise reveals backImg 300 ms after the popup opens.
                fragment.myPopWindow.setImgViewVisibility(R.id.backImg, View.GONE);

                new Handler().postDelayed(() -> {
                    fragment.myPopWindow.destoryWindow();

                    if (fragment.mLookPeoplePopWindow.isShow()) {
                        fragment.mLookPeoplePopWindow.destoryWindow();
                    }

                }, 300);
                // Posting through handler defers the chat prefill to case 5 on the main thread,
                // after this click returns.
                Message message = new Message();
                message.what = 5;
                message.obj = fragment.peopleName;
                fragment.handler.sendMessage(message);
            }
        });

        //主页
        myPopWindow.addViewOnclick(R.id.OwnZhuye, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(fragment.getActivity(), ScrollingActivity.class);
                intent.putExtra("userId", userId);
                fragment.startActivity(intent);
            }
        });
        //backImg
        myPopWindow.addViewOnclick(R.id.backImg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.myPopWindow.setImgViewVisibility(R.id.backImg, View.GONE);

                new Handler().postDelayed(new DismissMyPopRunnable(fragment), 300);
            }
        });

        //userMeassageRela
        myPopWindow.addViewOnclick(R.id.userMeassageRela, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * Fills the More menu with fixed items whose number field selects the action. Number 0
     * requests share info for the room, and the reply (what 38) opens mShareWindow. Number 1
     * toggles the beauty panel. The menu closes after a tap on any item.
     */
    private void setmyPopWindowMoreClick() {
        // 动态添加数据
        List<moreItemBean> itemBeanList = new ArrayList<>();

        for (int i = 0; i < 3; i++) {
            moreItemBean mbean = new moreItemBean();

            mbean.setNumber(i);

            if (i == 0) {
                mbean.setMipmap(R.mipmap.zhiboshare);
                mbean.setName("分享");
            } else if (i == 1) {
                mbean.setMipmap(R.mipmap.zhibomeiyan);
                mbean.setName("美颜");
            }

            itemBeanList.add(mbean);
        }

        BaseRecyclerAdapter moreAdapter = new BaseRecyclerAdapter(getActivity(), itemBeanList, R.layout.zhibo_more_item) {
            @Override
            public void convert(BaseRecyclerHolder holders, Object list, int position, boolean isScrolling) {
                holders.setImageResource(R.id.itemImg, itemBeanList.get(position).getMipmap());
                holders.setText(R.id.itemText, itemBeanList.get(position).getName());

            }

            @Override
            public void convertOnclick(BaseRecyclerHolder holders, Object list, int position) {
                holders.LinearLayoutViewOnClick(R.id.zhiboItemLinear).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (itemBeanList.get(position).getNumber() == 0) {
                            ThreeControlFragment.this.mNetworkRequest.shareInfo(1, ThreeControlFragment.this.roomId, 0,
                                    ThreeControlFragment.this.handler);

                        } else if (itemBeanList.get(position).getNumber() == 1) {
                            if (fuBeautyControlCancel.getVisibility() == View.GONE) {
                                fuBeautyControlCancel.setVisibility(View.VISIBLE);
                            } else {
                                fuBeautyControlCancel.setVisibility(View.GONE);
                            }
                        }

                        myPopWindowMore.destoryWindow();
                    }
                });
            }
        };

        myPopWindowMore.setBaseRecyclerData(R.id.xRecyclerView, moreAdapter, 4);
    }

    /**
     * Rebinds the four share targets to the reply's URL, title, description and thumbnail, passing
     * the app logo resource as well. It runs on each share reply, so earlier data is replaced.
     * Only the two WEIXIN targets dismiss the share window after starting.
     */
    private void setShareClick(getShareBean.DataBean dataBean) {
        mShareWindow.addViewOnclick(R.id.wxShare, view -> {
            mShareUtils.shareWeb(getActivity(), dataBean.getShareUrl(),
                    dataBean.getTitle(), dataBean.getDescription(),
                    dataBean.getThumbImg(), R.mipmap.alogo,
                    SHARE_MEDIA.WEIXIN);
            mShareWindow.destoryWindow();
        });

        mShareWindow.addViewOnclick(R.id.wxFriendShare, view -> {
            mShareUtils.shareWeb(getActivity(), dataBean.getShareUrl(),
                    dataBean.getTitle(), dataBean.getDescription(),
                    dataBean.getThumbImg(), R.mipmap.alogo,
                    SHARE_MEDIA.WEIXIN_CIRCLE);
            mShareWindow.destoryWindow();
        });

        mShareWindow.addViewOnclick(R.id.qqShare, view -> {
            mShareUtils.shareWeb(getActivity(), dataBean.getShareUrl(),
                    dataBean.getTitle(), dataBean.getDescription(),
                    dataBean.getThumbImg(), R.mipmap.alogo,
                    SHARE_MEDIA.QQ);
        });

        mShareWindow.addViewOnclick(R.id.qqFriendShare, view -> {
            mShareUtils.shareWeb(getActivity(), dataBean.getShareUrl(),
                    dataBean.getTitle(), dataBean.getDescription(),
                    dataBean.getThumbImg(), R.mipmap.alogo,
                    SHARE_MEDIA.QZONE);
        });
    }

    /**
     * Expects a reply with two sections: index 0 titles and lists the applicants, index 1 the
     * invitees, and each adapter also receives the whole list. A reply with fewer than two
     * sections makes get(1) throw IndexOutOfBoundsException.
     */
    private void setmJoinRoomUserListWindowClick(List<getJoinRoomUserListBean.DataBean> joinRoomUserList) {
        mJoinRoomUserListWindow.setTextViewData(R.id.applyText, joinRoomUserList.get(0).getTitle());
        ApplyUserAdapter applyAdapter = new ApplyUserAdapter(this,getActivity(), joinRoomUserList.get(0).getList(), R.layout.join_room_list_item_layout, joinRoomUserList);
        mJoinRoomUserListWindow.setRecyclerViewBaseRecyclerData(R.id.applyRecyclerView, applyAdapter, 1);

        mJoinRoomUserListWindow.setTextViewData(R.id.inviteText, joinRoomUserList.get(1).getTitle());
        InviteUserAdapter inviteAdapter = new InviteUserAdapter(this,getActivity(), joinRoomUserList.get(1).getList(), R.layout.join_room_list_item_layout, joinRoomUserList);
        mJoinRoomUserListWindow.setRecyclerViewBaseRecyclerData(R.id.inviteRecyclerView, inviteAdapter, 1);
    }


    /**
     * Shows the text from the reply and binds a tap on it to forbidSendMsg for the current userId,
     * using the action the reply supplies. The result comes back as what 69.
     */
    private void setShutupPopWindowClick(getShutupBean data) {
        myShutupPopWindow.setTextViewData(R.id.shutupText, data.getData().getContent()); //设置禁言内容

        myShutupPopWindow.addViewOnclick(R.id.shutupText, view -> {
            mNetworkRequest.forbidSendMsg(roomId, userId, data.getData().getAction(), handler);
        });

        myShutupPopWindow.addViewOnclick(R.id.cancel, view -> {
            myShutupPopWindow.destoryWindow();
        });
    }

    /**
     * The full viewer list from the what 37 reply feeds a single-column recycler in the viewer
     * popup.
     */
    private void setmLookPeoplePopWindowClick(List<getAllLookPeopleBean.DataBean.ListBean> list) {
        LookPeopleAdapter mLookPeopleAdapter = new LookPeopleAdapter(this,getActivity(), list, R.layout.lookpeople_item_layout, list);
        mLookPeoplePopWindow.setBaseRecyclerData(R.id.xRecyclerView, mLookPeopleAdapter, 1);
    }

    /**
     * Binds the report popup; case 26 calls it each time the report list opens. Commit proceeds
     * only once a reason category is chosen. With a picture, it uploads first and case 27 sends
     * the report with the returned id. Without one, it sends the report at once with a null picId.
     * The report targets userId, the profile most recently opened.
     */
    private void setJubaoClick() {
        myJubaoPopWindow.addViewOnclick(R.id.commit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myJubaoPopWindow.isCommit()) {
                    reason = myJubaoPopWindow.getEditTextData(R.id.jubaoText);
                    cateId = myJubaoPopWindow.getJubaoWhy();

                    if (listPicData != null) {
                        mNetworkRequest.setUpLoad(listPicData, handler); //上传图片单独发送文件
                    } else {
                        picId = null;
                        mNetworkRequest.setdoReport(userId, reason, picId, cateId, 1 + "", handler);//发送举报不带图片
                    }
                } else {
                    new ToastUtil(getActivity(), "选择举报原因");
                }
            }
        });

        // Opens a single-select picture picker with request code 990. The chosen path reaches
        // listPicData through the jubaoPictureBean subscription in getRxBusData.
        myJubaoPopWindow.addViewOnclick(R.id.pic, view -> {
            final ISListConfig config = new ISListConfig.Builder()
                    // 是否多选
                    .multiSelect(false)
                    // 是否记住上次选中记录
                    .rememberSelected(true)
                    // 状态栏颜色
                    .statusBarColor(Color.parseColor("#f8f8f8"))
                    // 返回图标ResId
                    .backResId(R.mipmap.back)
                    // 标题
                    .title("所有照片")
                    // 标题文字颜色
                    .titleColor(Color.parseColor("#333333"))
                    // 标题背景色
                    .titleBgColor(Color.parseColor("#f8f8f8"))
                    // 第一个是否显示相机
                    .needCamera(false)
                    .build();

            // 跳转到图片选择器
            ISNav.getInstance().toListActivity(getActivity(), config, 990);
        });

        // Clearing the picture resets listPicData, so the next commit reports without uploading.
        myJubaoPopWindow.addViewOnclick(R.id.ivDelete, view -> {
            listPicData = null;
            myJubaoPopWindow.setImgViewData(R.id.pic, R.mipmap.updata);
            myJubaoPopWindow.setImgViewVisibility(R.id.ivDelete, View.GONE);
        });
    }

    /**
     * Sets up the chat list over myDataset and seeds it with one type-0 notice from
     * R.string.tishi. Tapping an entry that carries a user id closes the keyboard and the input
     * row, makes that user the current userId and fetches the profile (what 25).
     */
    private void setChatAdapter() {
        ChatRecyclerView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ChatRecyclerView.setLayoutManager(mLayoutManager);

        // This local shadows the mchatColorBean field; only case 0 writes the field.
        chatColorBean mchatColorBean = new chatColorBean();
        mchatColorBean.setChatType(0);
        mchatColorBean.setSomeThing(getString(R.string.tishi));

        myDataset.add(mchatColorBean);
        mAdapter = new MyRecAdapter(getActivity(), myDataset);
        ThreeControlFragment fragment = this;
        mAdapter.setOnItemClickListener((view, position) -> {
            if (fragment.myDataset.get(position).getUsrid() != null) {
                fragment.mhideKeyboardClass.hideSoftKeyboard(fragment.getActivity(), fragment.getView());
                fragment.clickHide.setVisibility(View.GONE);
                fragment.sendRela.setVisibility(View.GONE);

                fragment.userId = fragment.myDataset.get(position).getUsrid();
                fragment.mNetworkRequest.getPeopleData(fragment.userId, fragment.handler);
            }
        });

        ChatRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Lays viewer heads out horizontally with reverseLayout true, so index 0 sits at the right
     * end. Case 24 reverses the list before notifying. For a reply [A, B, C], userList becomes [C,
     * B, A], and the row reads A, B, C from left to right.
     */
    private void setAdapter() {
        mBaseRecyclerAdapter = new UserListAdapter(this, getActivity(), userList, R.layout.item_head_pictrue);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, true);
        headRecyclerView.setLayoutManager(linearLayoutManager);

        headRecyclerView.setAdapter(mBaseRecyclerAdapter);
    }

    /**
     * Creates the small-gift and entrance banner controllers on the application context, plus an
     * SVGA helper for each animation view. The entrance animation is built with mScreenWidth,
     * which onCreateView has already computed.
     */
    private void setGiftLayout() {
        giftControl = new GiftControl(MyApplication.getInstance().getmContext());
        giftControl.setGiftLayout(llGiftParent, 20).setHideMode(false).setCustormAnim(new CustormAnim());


        mPiaoGiftControl = new PiaoGiftControl(MyApplication.getInstance().getmContext());
        mPiaoGiftControl.setGiftLayout(comePiaoPing, 1).setCustormAnim(new PiaoCustormAnim(mScreenWidth));

        svgaUtils = new SvgaUtils(getActivity(), svgaImg);
        svgaUtils.initAnimator();

        svgaPiaoUtils = new SvgaUtils(getActivity(), svgaPiaoImg); //飘屏
        svgaPiaoUtils.initAnimator();
    }

    List<RmbSelectBean> mWalletList;

    /**
     * Copies the wallet options from the reply into mWalletList and flags the entry at myPosition
     * as selected; for four options and myPosition 2, only index 2 starts selected. Recharge
     * closes this popup and opens the payment choice for the first flagged entry; if no entry is
     * flagged, nothing opens.
     */
    private void setPayClick(getWalletBean data) {
        mWalletList = new ArrayList<>();

        for (int i = 0; i < data.getData().getList().size(); i++) {
            RmbSelectBean rsBean = new RmbSelectBean();
            rsBean.setNumber(data.getData().getList().get(i).getNumber());
            rsBean.setRmb(data.getData().getList().get(i).getRmb());
            rsBean.setIrmb(data.getData().getList().get(i).getIrmb());

            if (i == myPosition) {
                rsBean.setSelectFlag(true);
            } else {
                rsBean.setSelectFlag(false);
            }
            mWalletList.add(rsBean);
        }

        WalletAdapter rechargAdapter = new WalletAdapter(this, getActivity(), mWalletList, R.layout.money_layout);

        myPayPopWindow.setBaseRecyclerData(R.id.mRecyclerView, rechargAdapter, 3);
        myPayPopWindow.setTextViewData(R.id.bananaNum, data.getData().getBalance() + "");

        ThreeControlFragment fragment = this;
        myPayPopWindow.addViewOnclick(R.id.textUrl_1, view -> {
            Intent in = new Intent(fragment.getActivity(), ShowH5Activity.class);
            in.putExtra("url", getString(R.string.pay));
            fragment.startActivity(in);
        });

        myPayPopWindow.addViewOnclick(R.id.recharge, view -> {
            fragment.myPayPopWindow.destoryWindow();

            if (fragment.mWalletList.size() > 0) {
                for (int i = 0; i < fragment.mWalletList.size(); i++) {
                    if (fragment.mWalletList.get(i).isSelectFlag()) {
                        fragment.setMySelectPayPopWindow(fragment.mWalletList.get(i).getRmb(), fragment.mWalletList.get(i).getIrmb(), fragment.mWalletList.get(i).getNumber());
                        fragment.myPayPopWindow.destoryWindow();
                        break;
                    }
                }
            }
        });
    }

    /**
     * Shows the payment choice for one wallet option and binds both buttons to setAliorVXPay with
     * irmb and number. The third argument is 2 for winxinPay and 1 for aliPay, the same values
     * that case 41 tests in arg1. The pay-type reply (what 152) has already set which buttons are
     * visible.
     */
    public void setMySelectPayPopWindow(String rmb, int irmb, int number) {
        mySelectPayPopWindow.setPopWindowLocation();
        mySelectPayPopWindow.setTextViewData(R.id.payNumber, rmb);
        mySelectPayPopWindow.setTextViewData(R.id.bananaNum, number + "");

        ThreeControlFragment fragment = this;
        //微信
        mySelectPayPopWindow.addViewOnclick(R.id.winxinPay, view -> {
            fragment.mySelectPayPopWindow.destoryWindow();

            fragment.mNetworkRequest.setAliorVXPay(irmb, number, 2, fragment.handler);
        });

        //支付宝
        mySelectPayPopWindow.addViewOnclick(R.id.aliPay, view -> {
            fragment.mySelectPayPopWindow.destoryWindow();

            fragment.mNetworkRequest.setAliorVXPay(irmb, number, 1, fragment.handler);
        });

        //取消
        mySelectPayPopWindow.addViewOnclick(R.id.cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.mySelectPayPopWindow.destoryWindow();
            }
        });
    }


    /**
     * Fills and shows the close-room dialog; text and listeners are set again on each call.
     * Confirming with a connection sends the close request through setZhiboPlay. Without a
     * connection, it finishes the activity at once.
     */
    public void setDialog() {
        mCustomBaseDialog.setTextViewData(R.id.titleText, "关闭房间");
        mCustomBaseDialog.setTextViewData(R.id.contentText, "确定要关闭直播间吗");

        ThreeControlFragment fragment = this;
        mCustomBaseDialog.addViewOnclick(R.id.sureText, view -> {
            fragment.mCustomBaseDialog.setCalcel();

            if (fragment.mBooleanNet.isNet()) {
                fragment.mNetworkRequest.setZhiboPlay("12", 0, "关闭直播间", fragment.liveId, fragment.handler);
            } else {
                if (fragment.getActivity() != null) {
                    fragment.getActivity().finish();
                }
            }
        });

        mCustomBaseDialog.addViewOnclick(R.id.calcelText, view -> {
            fragment.mCustomBaseDialog.setCalcel();
        });

        mCustomBaseDialog.setShow(getActivity());
    }


    /**
     * Must be called before onCreateView, the only place the renderer is read.
     */
    public void setFuRenderer(FURenderer renderer) {
        fuRenderer = renderer;
    }

    /**
     * Must be set before onCreateView, which requests room data for this id straight away.
     */
    public void setRoomId(String roomId){
        this.roomId = roomId ;
    }


    /**
     * Applies the room reply (what 133). It sets the host avatar, liveId as a string, the host id
     * into both userId and userIdFlag, the host name used as the gift-panel title, and the chat
     * group id used by sendText. It then requests the viewer heads, which arrive as case 24.
     */
    public void setInit(GetThreeBean.DataBean dataBean) {
        new GlideUtil().setCircleImg(dataBean.getAvatarUrl(), zhiboHead);
        liveId = dataBean.getLiveId()+"";
        userId = dataBean.getUserId();
        name = dataBean.getNickName();
        userIdFlag = dataBean.getUserId();
        groupID = dataBean.getChatRoomId();

        mNetworkRequest.setHeadPeople(liveId, handler);
    }


    Unbinder unbinder;

    @OnClick({2131297504, 2131297503, 2131296632, 2131296840, 2131296641, 2131297053, 2131297495, 2131296303,
            2131296627, 2131297527, 2131297881, 2131296828, 2131297130})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Requests the wallet; the reply (what 40) fills and opens the recharge popup.
            case R.id.Recharge:
                mNetworkRequest.getWalletNumber(handler);

                layoutGift.setVisibility(View.GONE);
                break;
            case R.id.click_hide:
                mhideKeyboardClass.hideSoftKeyboard(getActivity(), getView());

                layoutGift.setVisibility(View.GONE);
                sendRela.setVisibility(View.GONE);
                clickHide.setVisibility(View.GONE);
                break;
            case R.id.closeImg:
                setDialog();
                break;
            case R.id.coloseGiftLayout:
                clickHide.setVisibility(View.GONE);
                sendRela.setVisibility(View.GONE);
                layoutGift.setVisibility(View.GONE);

                break;
            case R.id.fu_beauty_control_cancel:
                if (fuBeautyControlCancel.getVisibility() == View.GONE) {
                    fuBeautyControlCancel.setVisibility(View.VISIBLE);
                } else {
                    fuBeautyControlCancel.setVisibility(View.GONE);
                }
                break;
            // Aims at the host: toUserId takes userIdFlag rather than userId, because userId
            // follows whichever profile was opened last.
            case R.id.giftImg:
                mhideKeyboardClass.hideSoftKeyboard(getActivity(), getView());

                getGiftNameText.setText(name);
                toUserId = userIdFlag;
                clickHide.setVisibility(View.VISIBLE);
                layoutGift.setVisibility(View.VISIBLE);

                giftBackLinear.setBackgroundResource(R.drawable.window_radio);
                msetGift.setGiftViewPagerFragment(indicator, viewpager, getChildFragmentManager());
                break;
            case R.id.mcLibelListImg:
                // The reply (what 135) opens the mic-order list and resets the unread badge.
                mNetworkRequest.joinRoomUserList(roomId, liveId, handler);
                break;
            case R.id.sendGift:
                if (!TextUtils.isEmpty(msetGift.getGiftId())) {
                    // liveId is a string built from a number, so it is parsed as a double before
                    // the cast; for example "1024.0" becomes 1024. The reply (what 23) updates the
                    // balance or backpack and closes the panel.
                    mNetworkRequest.sendGiftData((int) Double.parseDouble(liveId), 0, roomId,
                            toUserId, msetGift.getGiftId(), msetGift.getGiftType(),
                            "MULTIPLELIVINGROOM", handler);
                } else {
                    new ToastUtil(getActivity(), "礼物赠送失败！");
                }

                break;
            case R.id.sendText:
                // Empty input is ignored; the text goes to groupID, which setInit sets.
                if (!chatEditText.getText().toString().equals("")) {
                    mImGetInstance.sendMessage(chatEditText.getText().toString(), groupID, handler);

                    chatEditText.setText(null);
                    mhideKeyboardClass.hideSoftKeyboard(getActivity(), getView());
                }
                break;
            case R.id.showLookPeople:
                mhideKeyboardClass.hideSoftKeyboard(getActivity(), getView());

                sendRela.setVisibility(View.GONE);
                clickHide.setVisibility(View.GONE);
                // The reply (what 37) fills and opens the viewer list.
                mNetworkRequest.vistorAllList(0, liveId, handler);
                break;
            case R.id.zhibomoreImg:
                myPopWindowMore.setPopWindowLocation();
                break;
        }
    }


    /**
     * Computes the space left for chatFrameLayout. It takes the screen height, subtracts a fixed
     * block of 60 + 215 + 200 + 70 = 545 (before px2dp conversion), subtracts giftImg's height,
     * and then subtracts the status and navigation bar heights. It reads mScreenHeight and the
     * bound giftImg, so it must run after both are ready.
     */
    public void setTotalHigh() {
        int camreaHight = QMUIDisplayHelper.getStatusBarHeight(getActivity()) + QMUIDisplayHelper.getNavMenuHeight(getActivity());

        int reallyHeight = mScreenHeight - (new ScaleUtils().px2dp(getActivity(), (60 + 215 + 200/*fram高度+竖屏4：3*/ + 70))) - (msetViewWH_magin.getViewHeight(giftImg));

        msetViewWH_magin.setScreenHeightPoint(chatFrameLayout, reallyHeight - camreaHight);
    }


    /**
     * Opens three subscriptions that update this fragment from other components: the balance,
     * level and experience; the picked report picture; and mic-seat actions from the three-person
     * view. Type 1 rebinds and shows the mic-down popup for the given user. Type 2 opens the gift
     * panel aimed at that user.
     */
    public void getRxBusData() {
        ThreeControlFragment fragment = this;
        /*礼物和钻石*/
        rxSbscriptionGiftBanana = RxBus.getInstance().toObserverable(rxbusGiftBananaBean.class).subscribe(b -> {
            fragment.levelStr.setText(b.getLevelStr());
            fragment.levelImg.setText((b.getLevel()));
            fragment.bananaNum.setText(b.getBalance());

            // The max is set before the progress, so a current experience above the old max is not
            // clamped to it.
            fragment.progressBarHealthy.setMax(b.getNextLevelExperience());
            fragment.progressBarHealthy.setProgress(b.getCurrentExperience());
        });

        /*举报*/
        rxSbscription = RxBus.getInstance().toObserverable(jubaoPictureBean.class).subscribe(b -> {
            fragment.listPicData = b.getPath();
            fragment.myJubaoPopWindow.setImgViewPathData(R.id.pic, fragment.listPicData);
            fragment.myJubaoPopWindow.setImgViewVisibility(R.id.ivDelete, View.VISIBLE);
        });

        /*三人直播界面下麦*/
        rxSbscriptionThreeActivity = RxBus.getInstance().toObserverable(threeRxbusBean.class).subscribe(b -> {
            if (b.getType() == 1) {  //下麦
                fragment.setmyDownWindow(b.getUserId(),b.getName(),b.getPosition());
                fragment.myDownWindow.setPopWindowLocation();
            } else if (b.getType() == 2) {  //送礼物
                fragment.mhideKeyboardClass.hideSoftKeyboard(fragment.getActivity(), fragment.getView());

                fragment.getGiftNameText.setText(b.getName());
                fragment.toUserId = b.getUserId();
                fragment.clickHide.setVisibility(View.VISIBLE);
                fragment.layoutGift.setVisibility(View.VISIBLE);

                fragment.giftBackLinear.setBackgroundResource(R.drawable.window_radio);
                fragment.msetGift.setGiftViewPagerFragment(fragment.indicator, fragment.viewpager, fragment.getChildFragmentManager());

            }
        });
    }

    /**
     * Undoes onCreateView's setup. It unbinds the views, stops the animations, clears the gift
     * banners, drops pending handler messages, ends the three RxBus subscriptions, and destroys
     * every popup and the dialog.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        unbinder.unbind();

        if (svgaImg != null) {
            svgaImg.stopAnimation();
        }

        if (svgaPiaoImg != null) {
            svgaPiaoImg.stopAnimation();
        }

        if (giftControl != null) {
            giftControl.cleanAll();
        }

        if (handler != null) {
            // Passing null removes every pending message and runnable on this handler, so no
            // queued reply runs against the torn-down views.
            handler.removeCallbacksAndMessages(null);
        }

        rxSbscriptionGiftBanana.unsubscribe();
        rxSbscription.unsubscribe();
        rxSbscriptionThreeActivity.unsubscribe();

        myPayPopWindow.destoryWindow();
        mySelectPayPopWindow.destoryWindow(); //支付选择
        myPopWindow.destoryWindow();
        mLookPeoplePopWindow.destoryWindow();
        myShutupPopWindow.destoryWindow();
        myJubaoPopWindow.destoryWindow();
        myPopWindowMore.destoryWindow(); //更多
        mShareWindow.destoryWindow();
        mJoinRoomUserListWindow.destoryWindow(); //麦序
        myDownWindow.destoryWindow(); //下麦

        if (mCustomBaseDialog != null) {
            mCustomBaseDialog.setCalcel();
        }
    }


    /**
     * Main-thread dispatcher for replies. It holds the fragment through a WeakReference, so a
     * queued message does not keep a destroyed fragment alive, and it skips the message when the
     * fragment is gone. Each case casts msg.obj to the type its sender posts, so a what code
     * cannot be reused for a different payload.
     */
    public static class MyHandler extends Handler {
        WeakReference<ThreeControlFragment> mWeakReference;
        public MyHandler(ThreeControlFragment activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            ThreeControlFragment activity = mWeakReference.get();

            if (activity != null) {
                switch (msg.what) {
                    case 133: //房间直播信息
                        GetThreeBean rbty = (GetThreeBean) msg.obj;
                        activity.setInit(rbty.getData());
                        break;
                    case -1:/*im返回wss信息*/
                        getZhiboPlayBean bean = (getZhiboPlayBean) msg.obj;

                        // Only eventType 12 acts. It finishes the activity and starts
                        // ThreeZhiboCloseActivity with liveId, roomId and type "1". Events 11 and
                        // 13 are received and ignored.
                        if (bean.getData().getEventType() == 11) {//进入直播间


                        } else if (bean.getData().getEventType() == 12) {//关闭直播间
                            if (activity.getActivity() != null) {
                                activity.getActivity().finish();

                                Intent in = new Intent(activity.getActivity(), ThreeZhiboCloseActivity.class);
                                in.putExtra("liveId", activity.liveId);
                                in.putExtra("type", "1"); //区分正常和异常状态
                                in.putExtra("roomId", activity.roomId);
                                activity.startActivity(in);
                            }
                        } else if (bean.getData().getEventType() == 13) {//心跳


                        }
                        break;
                    case 4://关闭直播间

                        // Closes the room the same way as confirming setDialog, then shows the
                        // text carried in msg.obj as a toast.
                        if (activity.getActivity() != null) {
                            String msgInfo = (String) msg.obj;

                            if (activity.mBooleanNet.isNet()) {
                                activity.mNetworkRequest.setZhiboPlay("12", 0, "关闭直播间", activity.liveId, activity.handler);
                            } else {
                                if (activity.getActivity() != null) {
                                    activity.getActivity().finish();
                                }
                            }

                            new ToastUtil(activity.getActivity(), msgInfo);
                        }
                        break;
                    case 2:
                        // Shows the gold text from msg.obj, skipping it once the view is unbound.
                        if (activity.getActivity() != null && activity.iconGold != null) {
                            String gold = (String) msg.obj;
                            activity.iconGold.setText(gold);
                        }
                        break;
                    case 136://发送麦序成功
                        // The invitation was accepted by the server, so the mic-order list closes.
                        new ToastUtil(activity.getActivity(), "邀请已发送");
                        activity.mJoinRoomUserListWindow.destoryWindow();
                        break;
                    case 135://麦序
                        // Rebuilds the list from the reply before opening the window, then resets
                        // the unread badge that case 16 feeds.
                        getJoinRoomUserListBean userListResult = (getJoinRoomUserListBean) msg.obj;
                        activity.setmJoinRoomUserListWindowClick(userListResult.getData());
                        activity.mJoinRoomUserListWindow.setPopWindowLocation();
                        activity.msgTotalUnread.setText("0");
                        break;
                    case 5:
                        // Prefills the chat input with msg.obj plus a space, moves the cursor to
                        // the end, and shows the input row with its overlay.
                        if (activity.getActivity() != null) {
                            activity.chatEditText.setFocusable(true);
                            activity.chatEditText.setFocusableInTouchMode(true);
                            activity.chatEditText.requestFocus();
                            activity.chatEditText.setCursorVisible(true);
                            activity.chatEditText.setText(msg.obj + " ");
                            activity.chatEditText.setSelection(activity.chatEditText.getText().length());

                            activity.clickHide.setVisibility(View.VISIBLE);
                            activity.sendRela.setVisibility(View.VISIBLE);

                            // 拦截back处理
                            activity.chatEditText.setOnKeyListener(new View.OnKeyListener() {
                                @Override
                                public boolean onKey(View v, int keyCode, KeyEvent event) {
                                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                                        InputMethodManager imm = (InputMethodManager) activity.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                        imm.hideSoftInputFromWindow(activity.chatEditText.getWindowToken(), 0);

                                        activity.getFocus();
                                    }
                                    return false;
                                }
                            });

                            // Toggles the soft keyboard 500 ms later from the timer thread. The
                            // timer cancels itself on its first run and returns early if the
                            // fragment has detached.
                            Timer timer = new Timer();
                            timer.schedule(new TimerTask() {//计时器,
                                public void run() {
                                    timer.cancel();
                                    Context context = activity.getActivity();
                                    if (context == null) {
                                        return;
                                    }
                                    InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                                    inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                                }
                            }, 500);
                        }
                        break;
                    case 16://提醒处理走马灯
                        // Puts the reply's applyNum on the mic-order badge.
                        getApplyBean applyBean = (getApplyBean) msg.obj;

                        if (activity.msgTotalUnread != null) {
                            activity.msgTotalUnread.setText(applyBean.getMsgBody().getApplyNum() + "");
                        }
                        break;
                    case 69: //禁言
                        // Result of forbidSendMsg: show the server text as a toast and close the
                        // mute popup.
                        String shutupInfo = (String) msg.obj;
                        new ToastUtil(activity.getActivity(), shutupInfo);
                        activity.myShutupPopWindow.destoryWindow();
                        break;
                    case 68: //禁言
                        // Binds the mute popup to this reply's content and action, then shows it.
                        getShutupBean shutupBean = (getShutupBean) msg.obj;
                        activity.setShutupPopWindowClick(shutupBean);
                        activity.myShutupPopWindow.setPopWindowLocation();
                        break;
                    case 37://查看全部列表
                        // Rebinds the viewer popup to the full list and opens it, closing the chat
                        // input and overlay.
                        getAllLookPeopleBean allLook = (getAllLookPeopleBean) msg.obj;
                        activity.setmLookPeoplePopWindowClick(allLook.getData().getList());
                        activity.mLookPeoplePopWindow.setPopWindowLocation();
                        activity.sendRela.setVisibility(View.GONE);
                        activity.clickHide.setVisibility(View.GONE);
                        break;
                    case 21://设置关注
                        // The posted Boolean is inverted into isAttention. True ends as false with
                        // the 关注 label, follow colour and icon shown. False ends as true with 已关注
                        // in white and the icon hidden. The next guanZhu tap sends the new value.
                        activity.isAttention = (Boolean) msg.obj;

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
                    case 41: //支付宝和微信
                        // msg.obj is the order string, and arg1 picks the path: 1 runs
                        // PayTask.payV2, and 2 hands the string to wxPay.
                        String reeeyuGo = (String) msg.obj;

                        if (msg.arg1 == 1) {//支付宝
                            // payV2 blocks until the payment flow ends, so it runs on a new
                            // thread. Its result map is posted back through handler as what 42.
                            Runnable payRunnable = () -> {
                                PayTask alipay = new PayTask(activity.getActivity());
                                Map<String, String> result = alipay.payV2(reeeyuGo, true);

                                Message msg1 = new Message();
                                msg1.what = 42;
                                msg1.obj = result;
                                activity.handler.sendMessage(msg1);
                            };

                            Thread payThread = new Thread(payRunnable);
                            payThread.start();
                        } else if (msg.arg1 == 2) {//微信
                            activity.mNetworkRequest.wxPay(reeeyuGo, 0);
                        }
                        break;
                    case 42:  //获取支付宝的返回值
                        // PayResult parses the result map. Only resultStatus "9000" counts as
                        // success here, and success also calls advertising.newPaySendOppo.
                        PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                        /**
                         * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                         */
                        String resultStatus = payResult.getResultStatus();

                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                            advertising mDaShen = new advertising();
                            mDaShen.newPaySendOppo();    //支付成功

                            new ToastUtil(activity.getActivity(), "支付成功");
                        } else {
                            // 判断resultStatus 为非"9000"则代表可能支付失败
                            new ToastUtil(activity.getActivity(), "支付失败");
                        }
                        break;
                    case 40: //获取支付宝或者微信支付信息
                        // Builds the wallet list from the reply and opens the recharge popup.
                        activity.setPayClick((getWalletBean) msg.obj);
                        activity.myPayPopWindow.setPopWindowLocation();
                        break;
                    case 152: //获取支付类型
                        // A flag of 1 shows the matching payment button; any other value hides it.
                        getPayTypeBean typeBean = (getPayTypeBean) msg.obj;

                        if (typeBean.getData().getAliPay() == 1) {//支付宝
                            activity.mySelectPayPopWindow.setVisibility(R.id.aliPay, View.VISIBLE);
                        } else {
                            activity.mySelectPayPopWindow.setVisibility(R.id.aliPay, View.GONE);
                        }
                        /*微信*/
                        if (typeBean.getData().getWxPay() == 1) {//微信
                            activity.mySelectPayPopWindow.setVisibility(R.id.winxinPay, View.VISIBLE);
                        } else {
                            activity.mySelectPayPopWindow.setVisibility(R.id.winxinPay, View.GONE);
                        }
                        break;
                    case 51: //飘屏网页返回数据
                        // Plays the entrance animation from the first config entry's value. It
                        // follows the setappConfig request made in case 3, and an empty data list
                        // throws here.
                        getAppConfigBean appConfigBean = (getAppConfigBean) msg.obj;
                        activity.svgaPiaoUtils.startAnimator(appConfigBean.getData().get(0).getValue());
                        break;
                    case 38://获取分享信息
                        // Rebinds the share targets to this reply's data, then opens the share
                        // window.
                        getShareBean shareBean = (getShareBean) msg.obj;
                        activity.setShareClick(shareBean.getData());
                        activity.mShareWindow.setPopWindowLocation();
                        break;
                    case 27://上传接口
                        // Second step of a report with a picture. The uploaded file's id becomes
                        // picId, and the report goes out with the reason, category and userId
                        // stored at commit.
                        getUploadBean uploadBean = (getUploadBean) msg.obj;
                        activity.picId = "" + uploadBean.getData().getId();

                        activity.mNetworkRequest.setdoReport(activity.userId, activity.reason, activity.picId, activity.cateId, 1 + "", activity.handler);
                        break;
                    case 28:
                        // The report was accepted, so the popup closes.
                        activity.myJubaoPopWindow.destoryWindow();
                        break;
                    case 26://举报列表
                        // Opens the report popup and turns each category into an unselected
                        // jubaoBean. It clears the previous text and picture, then rebinds the
                        // listeners through setJubaoClick.
                        getJubaoListBean jubaoListBean = (getJubaoListBean) msg.obj;
                        activity.myJubaoPopWindow.setPopWindowLocation();
                        List<jubaoBean> jubaoBeanList = new ArrayList<>();

                        for (int i = 0; i < jubaoListBean.getData().size(); i++) {
                            jubaoBean jubaoBean = new jubaoBean();
                            jubaoBean.setCateId("" + jubaoListBean.getData().get(i).getCateId());
                            jubaoBean.setCateName(jubaoListBean.getData().get(i).getCateName());
                            jubaoBean.setSelect(false);

                            jubaoBeanList.add(jubaoBean);
                        }

                        //清空以上一回
                        activity.myJubaoPopWindow.setEditTextData(R.id.jubaoText, null);
                        activity.listPicData = null;
                        activity.myJubaoPopWindow.setImgViewData(R.id.pic, R.mipmap.updata);
                        activity.myJubaoPopWindow.setImgViewVisibility(R.id.ivDelete, View.GONE);

                        activity.myJubaoPopWindow.setGrilTextViewData(R.id.gridView, R.id.commit, jubaoBeanList, false);
                        /*设置选择*/
                        activity.setJubaoClick();
                        break;
                    case 25://某个人数据
                        // Binds the profile popup's actions to this user and opens it, then fills
                        // the avatar, name, counts, signature, paid badge, level image, follow
                        // state and label grid.
                        getPeopleMessageBean peopleMessageBean = (getPeopleMessageBean) msg.obj;

                        activity.setPopWindowClick(peopleMessageBean.getData().getUserId());

                        activity.myPopWindow.setPopWindowLocation();


                        // Reveals backImg 300 ms after the popup opens; the private-message and
                        // back actions hide it again before their own 300 ms dismissal.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                activity.myPopWindow.setImgViewVisibility(R.id.backImg, View.VISIBLE);
                            }
                        }, 300);

                        activity.myPopWindow.setImgViewData(R.id.headImg, peopleMessageBean.getData().getAvatarUrl());
                        activity.myPopWindow.setTextViewData(R.id.name, peopleMessageBean.getData().getNickName());
                        activity.myPopWindow.setTextViewData(R.id.fansNum, peopleMessageBean.getData().getFans());
                        activity.myPopWindow.setTextViewData(R.id.guanZhuNum, peopleMessageBean.getData().getAttentions());

                        activity.myPopWindow.setTextViewData(R.id.signature, peopleMessageBean.getData().getSignature());

                        // A value of 1 shows the paid badge; any other value hides it.
                        if(peopleMessageBean.getData().getIsPayed()==1){
                            activity.myPopWindow.setImgViewVisibility(R.id.pay, View.VISIBLE);
                        }else {
                            activity.myPopWindow.setImgViewVisibility(R.id.pay, View.GONE);
                        }
                        /*等级页面*/
                        activity.myPopWindow.setNoCropImgViewData(R.id.levelImg,peopleMessageBean.getData().getLevelUrl());

                        /*是否关注*/
                        if (peopleMessageBean.getData().isAttention()) {//关注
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

                        // Collects the tag names of every label for the popup's grid.
                        List<String> labelName = new ArrayList();

                        for (int i = 0; i < peopleMessageBean.getData().getLabel().size(); i++) {
                            labelName.add(peopleMessageBean.getData().getLabel().get(i).getTagName());
                        }

                        activity.myPopWindow.setGrilViewData(R.id.gridView, labelName);
                        // Stored for the private-message action, which posts it as what 5 to
                        // prefill the chat with "@name ".
                        activity.peopleName = "@" + peopleMessageBean.getData().getNickName();
                        break;
                    case 24://观众头像，最多显示3个
                        getDataLookUserBean dataLookUserBean = (getDataLookUserBean) msg.obj;

                        // Clears and notifies the adapter before refilling, so the adapter never
                        // holds a stale count.
                        activity.userList.clear();
                        activity.mBaseRecyclerAdapter.notifyDataSetChanged();

                        // Caps the row at three heads. A reply with 5 viewers shows the first 3,
                        // and one with 2 shows 2.
                        int userSize = dataLookUserBean.getData().getList().size() <= 3 ? dataLookUserBean.getData().getList().size() : 3;

                        for (int j = 0; j < userSize; j++) {
                            lookUserBean luBean = new lookUserBean();

                            luBean.setIsPayed(dataLookUserBean.getData().getList().get(j).getIsPayed());
                            luBean.setIsSevenActive(dataLookUserBean.getData().getList().get(j).getIsSevenActive());
                            luBean.setAvatar(dataLookUserBean.getData().getList().get(j).getAvatar());
                            luBean.setAvatarUrl(dataLookUserBean.getData().getList().get(j).getAvatarUrl());
                            luBean.setLiwu(dataLookUserBean.getData().getList().get(j).getLiwu());
                            luBean.setNickName(dataLookUserBean.getData().getList().get(j).getNickName());
                            luBean.setUserId(dataLookUserBean.getData().getList().get(j).getUserId());
                            luBean.setIsSevenActive(dataLookUserBean.getData().getList().get(j).getIsSevenActive());
                            luBean.setIsPayed(dataLookUserBean.getData().getList().get(j).getIsPayed());

                            activity.userList.add(luBean);
                        }

                        // Paired with the reversed layout from setAdapter, so the heads appear
                        // left to right in reply order.
                        Collections.reverse(activity.userList); //集合反转排序
                        activity.mBaseRecyclerAdapter.notifyDataSetChanged();

                        if (activity.showLookPeople != null) {
                            // Math.round turns the reply's count into a whole number for display;
                            // for example 12.6 shows as 13.
                            activity.showLookPeople.setText("" + Math.round(dataLookUserBean.getData().getCount()));
                        }
                        break;
                    case 0:
                        // Appends a chat entry and scrolls to it. The ChatRecyclerView null check
                        // skips the scroll for replies that arrive after the views are unbound.
                        if (activity.getActivity() != null) {
                            activity.mchatColorBean = (chatColorBean) msg.obj;

                            activity.myDataset.add(activity.mchatColorBean);

                            if (activity.myDataset.size() > 0 && activity.ChatRecyclerView != null) {
                                //判断空对象
                                activity.mAdapter.notifyItemInserted(activity.myDataset.size() - 1);
                                activity.mAdapter.notifyDataSetChanged();
                                activity.mAdapter.notifyItemChanged(activity.myDataset.size() - 1);
                                activity.mAdapter.notifyItemRangeChanged(activity.myDataset.size() - 1, 1);
                                activity.ChatRecyclerView.smoothScrollToPosition(activity.myDataset.size() - 1);
                            }
                        }

                        break;
                    case 3: //进入房间
                        if (activity.getActivity() != null) {
                            chatColorBean comeInBean = (chatColorBean) msg.obj;

                            // Only entries with a level get the entrance banner; all entries are
                            // still added to the chat.
                            if (comeInBean.getLevel() != null) {
                                activity.piaoModel = new GiftModel();
                                activity.piaoModel.setGiftId(comeInBean.getUsrid())
                                        .setGiftName(comeInBean.getName() + " " + comeInBean.getComeInThing())
                                        .setGiftCount(1)
                                        .setGiftPic(comeInBean.getRange())
                                        .setSendUserId(comeInBean.getUsrid())
                                        .setSendUserName(comeInBean.getLevel())
                                        .setSendUserPic(comeInBean.getIcon())
                                        .setSendGiftTime(System.currentTimeMillis())
                                        .setCurrentStart(false);


                                activity.mPiaoGiftControl.loadGift(activity.piaoModel, false);

                                // Integer.parseInt throws on a non-numeric level. Level "40" plays
                                // the SVGA banner and "39" does not. The animation starts only
                                // when the setappConfig reply (what 51) supplies its source.
                                if (Integer.parseInt(comeInBean.getLevel()) > 39) {//等级大于39才播飘屏
                                    activity.svgaPiaoUtils.setTextView(comeInBean.getName(), "来了");
                                    activity.svgaPiaoUtils.setImageView(comeInBean.getRange());

                                    activity.mNetworkRequest.setappConfig(activity.handler);
                                }
                            }

                            activity.myDataset.add(comeInBean);

                            if (activity.myDataset.size() > 0 && activity.ChatRecyclerView != null) {
                                //判断空对象
                                activity.mAdapter.notifyItemInserted(activity.myDataset.size() - 1);
                                activity.mAdapter.notifyDataSetChanged();
                                activity.mAdapter.notifyItemChanged(activity.myDataset.size() - 1);
                                activity.mAdapter.notifyItemRangeChanged(activity.myDataset.size() - 1, 1);
                                activity.ChatRecyclerView.smoothScrollToPosition(activity.myDataset.size() - 1);
                            }

                            // A new arrival changes the audience, so the viewer heads are
                            // requested again (reply what 24).
                            activity.mNetworkRequest.setHeadPeople(activity.liveId, activity.handler);
                        }
                        break;
                    case 1: //sendMessage
                        if (activity.getActivity() != null) {
                            // Handles one incoming gift: it starts the matching animation, adds a
                            // type-3 chat entry with the sender and gift image, refreshes the
                            // viewer heads, and tells the host through refreshThreeGift.
                            getImGiftMessage.MsgBodyBean giftMessageBean = (getImGiftMessage.MsgBodyBean) msg.obj;

                            activity.giftModel = new GiftModel();

                            // showType 1 also plays the full-screen SVGA from playUrl. Every gift,
                            // whatever its showType, still goes through giftControl as a banner,
                            // flagged big or small.
                            if (giftMessageBean.getShowType() == 1) {//大礼物动画
                                activity.svgaUtils.startAnimator(giftMessageBean.getPlayUrl());

                                activity.giftModel.setBigGift(true);
                            } else {//小礼物动画
                                activity.giftModel.setBigGift(false); //不是大礼物

                            }
                            activity.giftModel.setGiftId(giftMessageBean.getGiftId() + "").setGiftName("送出" + giftMessageBean.getGiftName())
                                    .setGiftCount(1).setGiftPic(giftMessageBean.getBigUrl())
                                    .setSendUserId(giftMessageBean.getFromUserId()).setSendUserName(giftMessageBean.getFromUserName())
                                    .setSendUserPic(giftMessageBean.getFromUserImg()).setSendGiftTime(System.currentTimeMillis())
                                    .setCurrentStart(false);

                            //开始动画
                            activity.giftControl.loadGift(activity.giftModel);

                            //添加list
                            chatColorBean giftChatBean = new chatColorBean();
                            giftChatBean.setChatType(3);  /*是否有图片的区别*/
                            giftChatBean.setName(giftMessageBean.getFromUserName());
                            giftChatBean.setIcon(giftMessageBean.getBigUrl());
                            giftChatBean.setUsrid(giftMessageBean.getFromUserId());
                            giftChatBean.setRange(giftMessageBean.getFromUserLevelUrl());

                            activity.myDataset.add(giftChatBean);

                            if (activity.myDataset.size() > 0 && activity.ChatRecyclerView != null) {
                                //判断空对象
                                activity.mAdapter.notifyItemInserted(activity.myDataset.size() - 1);
                                activity.mAdapter.notifyDataSetChanged();
                                activity.mAdapter.notifyItemChanged(activity.myDataset.size() - 1);
                                activity.mAdapter.notifyItemRangeChanged(activity.myDataset.size() - 1, 1);
                                activity.ChatRecyclerView.smoothScrollToPosition(activity.myDataset.size() - 1);
                            }

                            activity.mNetworkRequest.setHeadPeople(activity.liveId, activity.handler);
                            activity.mCallEvents.refreshThreeGift();  /*刷新三人直播礼物*/
                        }
                        break;
                    case 23:  //兼容个人背包25回调
                        // arg1 0 means the gift was sent. Gift type 0 (backpack) posts
                        // updateBeibaoBean so the backpack reloads; other types show the new
                        // balance from msg.obj. Any other arg1 requests the wallet instead.
                        if (msg.arg1 == 0) {
                            if (activity.bananaNum != null) {
                                if (activity.msetGift.getGiftType() == 0) {  //背包
                                    RxBus.getInstance().post(new updateBeibaoBean(0));
                                } else {  //金币
                                    activity.bananaNum.setText((String) msg.obj);
                                }
                            }
                        } else {
                            activity.mNetworkRequest.getWalletNumber(activity.handler);
                        }

                        // Closes the gift panel and overlay whatever the result was.
                        activity.layoutGift.setVisibility(View.GONE);
                        activity.clickHide.setVisibility(View.GONE);

                        break;
                }
            }
        }
    }
}
