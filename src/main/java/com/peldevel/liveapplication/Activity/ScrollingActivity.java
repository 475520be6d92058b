/*
 * Shows one user's profile page, reached with a "userId" extra, with gift sending, wallet
 * recharge, following, greeting, guarding, chat and one-to-one call entry points. onCreate binds
 * views, builds popups and dialogs, and fires the profile and pay-config requests; each
 * NetworkRequest call is given the shared MyHandler, whose switch on msg.what updates the header
 * or starts the next request. Several actions are request chains through that handler: the call
 * button runs checkPhoneBind, then checkVip on what 97 with arg1 1, then isHaveMoney on what 93,
 * then opens OneToOneLiveRoomActivity on what 94 when arg1 is 1. Two RxBus subscriptions update
 * the balance and level bar and open the ImageWatcher, which loads pictures through this
 * activity's Glide-based load(). onDestroy releases the popups, dialogs, subscriptions and gift
 * animation.
 */
package com.peldevel.liveapplication.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.github.ielse.imagewatcher.ImageWatcher;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;
import com.opensource.svgaplayer.SVGAImageView;
import com.peldevel.liveapplication.Activity.chat.ChatActivity;
import com.peldevel.liveapplication.GetDataBean.getGiftDetailBean;
import com.peldevel.liveapplication.GetDataBean.getOwnBean;
import com.peldevel.liveapplication.GetDataBean.getPayTypeBean;
import com.peldevel.liveapplication.GetDataBean.getWalletBean;
import com.peldevel.liveapplication.JavaBean.RmbSelectBean;
import com.peldevel.liveapplication.JavaBean.rxbusGiftBananaBean;
import com.peldevel.liveapplication.JavaBean.rxbusLookPicPeopleBean;
import com.peldevel.liveapplication.JavaBean.updateBeibaoBean;
import com.peldevel.liveapplication.MainFragment.TabPageIndicatorAdapter;
import com.peldevel.liveapplication.MyRecycView.BaseRecyclerAdapter;
import com.peldevel.liveapplication.MyRecycView.BaseRecyclerHolder;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.Service.NetworkRequest;
import com.peldevel.liveapplication.fragment.MyMessageFragment;
import com.peldevel.liveapplication.ui.MyPopWindow;
import com.peldevel.liveapplication.ui.RxBus;
import com.peldevel.liveapplication.utils.CustomBaseDialog;
import com.peldevel.liveapplication.utils.Empty;
import com.peldevel.liveapplication.utils.GetPermission;
import com.peldevel.liveapplication.utils.GlideSimpleTarget;
import com.peldevel.liveapplication.utils.GlideUtil;
import com.peldevel.liveapplication.utils.ScaleUtils;
import com.peldevel.liveapplication.utils.SvgaUtils;
import com.peldevel.liveapplication.utils.ToastUtil;
import com.peldevel.liveapplication.utils.listener.CoordinatorTabLayout;
import com.peldevel.liveapplication.utils.setChenjin;
import com.peldevel.liveapplication.utils.setGiftViewPager;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import org.lanbenex.giftlibrary.widget.SmallGiftFrameLayout;

import rx.Subscription;

/**
 * Implements ImageWatcher.Loader so that imageWatcher, registered in onCreate, calls load() for
 * every picture it displays.
 */
public class ScrollingActivity extends BaseActivity implements ImageWatcher.Loader{

    /**
     * Created in onCreate with this activity; every server call in the class goes through it and
     * is handed handler so its result comes back to MyHandler.
     */
    private NetworkRequest mNetworkRequest;

    /**
     * Looked up with findViewById rather than ButterKnife; it holds the profile header, back
     * button, follow and menu icons, banner and the page title strip.
     */
    CoordinatorTabLayout mCoordinatorTabLayout;

    /**
     * Rebuilt by initFragments on each profile reply; it holds at most one MyMessageFragment.
     */
    private ArrayList<Fragment> mFragments;

    /**
     * Created only in initFragments, so it stays null when the profile list is empty, and case 84
     * then passes null to setupWithViewPager.
     */
    private CommonNavigator commonNavigator;
    private FragmentPagerAdapter adapter;

    /**
     * The profile pager with id vp, separate from viewpager, which shows the gift pages.
     */
    ViewPager mViewPager;

    /**
     *
     * 是否关注
     */
    private boolean isAttentionFlag;

    /**
     * Profile owner's id from the "userId" extra; it is the target of gifts, follow, hello, guard,
     * report and chat.
     */
    private String UserId;

    /**
     * Nickname set in case 84; it stays null until the profile reply arrives, so the gift panel
     * title and chat name are null if used earlier.
     */
    private String nameString;

    /**
     * One title per page; initFragments fills it from the first list entry only.
     */
    private List<String> mTitles;

    /**
     * Container that mSmallGiftFrameLayout.setFly animates for gifts that have no giftswft value.
     */
    @BindView(R.id.SmallGiftAnimation)
    RelativeLayout SmallGiftAnimation;
    @BindView(R.id.SmallGiftImg)
    ImageView SmallGiftImg;

    /**
     * Gift pages, filled by msetGift each time the gift panel opens.
     */
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.indicator)
    MagicIndicator indicator;
    /**
     * Gift overlay; hidden by a tap on itself, the close icon, the back key, a successful gift or
     * a wallet reply.
     */
    @BindView(R.id.layout_gift)
    RelativeLayout layoutGift;
    @BindView(R.id.giftBackLinear)
    LinearLayout giftBackLinear;
    @BindView(R.id.getGiftNameText)
    TextView getGiftNameText;

    /**
     * 我的钱包数据
     */
    int myPosition;
    /**
     * Recharge options, rebuilt on every wallet reply; the single entry with selectFlag true is
     * the chosen option, and myPosition keeps that index across rebuilds.
     */
    List<RmbSelectBean> mWalletList;
    /**
     * Report menu, opened from the header's tab image.
     */
    private MyPopWindow myPopWindow;
    /**
     * Wallet recharge list, shown by case 40.
     */
    private MyPopWindow myPayPopWindow;

    /**
     * Pay-method chooser; case 152 decides which of its two pay buttons are visible.
     */
    private MyPopWindow mySelectPayPopWindow;//选择支付方式

    private int isSendGiftOrRecharge;

    //发送验证码弹框
    private CustomBaseDialog sendCodeCustomBaseDialog;
    //自定义dialog
    private CustomBaseDialog mCustomBaseDialog;
    //是否守护

    private CustomBaseDialog mProtectCustomBaseDialog;

    //图片的浏览
    @BindView(R.id.imageWatcher)
    ImageWatcher imageWatcher;

    /**
     * Bound to this activity in onCreate before any request is made, since every request needs it.
     */
    private MyHandler handler;

    /**
     * Anchor view for the three MyPopWindow instances.
     */
    @BindView(R.id.main_content)
    RelativeLayout mainContent;

    @BindView(R.id.coloseGiftLayout)
    ImageView coloseGiftLayout;

    /**
     * Balance text, updated by the RxBus banana event and by a successful non-zero-type gift.
     */
    @BindView(R.id.bananaNum)
    TextView bananaNum;

    /**
     * Played by svgaUtils when a gift detail carries a giftswft value.
     */
    @BindView(R.id.svgaImg)
    SVGAImageView svgaImg;

    private SvgaUtils svgaUtils;

    /**
     * Flies SmallGiftAnimation in case 106 and is cancelled in onDestroy.
     */
    private SmallGiftFrameLayout mSmallGiftFrameLayout;


    /**
     * Level progress; max is the next level's experience and progress the current experience, both
     * from the RxBus banana event.
     */
    @BindView(R.id.progress_bar_healthy)
    ProgressBar progressBarHealthy;

    /**
     * Holds the gift panel's current choice; an empty getGiftId means nothing is selected, and
     * getGiftType decides how case 23 refreshes.
     */
    private setGiftViewPager msetGift;

    /**
     * Both subscriptions are created in getRxBusData and released in onDestroy.
     */
    private Subscription rxSbscriptionGiftBanana;
    private Subscription rxSbscriptionLookPic;

    @BindView(R.id.levelImg)
    TextView levelImg;

    @BindView(R.id.levelStr)
    TextView levelStr;

    @BindView(R.id.hiImg)
    ImageView hiImg;

    @BindView(R.id.mySelfLinear)
    LinearLayout mySelfLinear;
    @BindView(R.id.ohterLinear)
    LinearLayout ohterLinear;

    @BindView(R.id.chatImg)
    ImageView chatImg;

    /**
     * isMyleftImg and myselfrightImg are shown only when the profile's userType is 1; the zhubo
     * pair is shown otherwise.
     */
    @BindView(R.id.isMyleftImg)
    ImageView isMyleftImg;

    @BindView(R.id.myselfrightImg)
    ImageView myselfrightImg;

    @BindView(R.id.zhuboleftImg)
    ImageView zhuboleftImg;

    @BindView(R.id.zhuborightImg)
    ImageView zhuborightImg;

    @BindView(R.id.shouhuImg)
    ImageView shouhuImg;

    @BindView(R.id.isZhuboOnetooneImg)
    ImageView isZhuboOnetooneImg;

    @BindView(R.id.sendGift)
    TextView sendGift;

    @BindView(R.id.Recharge)
    LinearLayout Recharge;

    @BindView(R.id.mygitfImg)
    ImageView mygitfImg;

    /**
     * 手机屏幕的高
     */
    private int mScreenHeight = 0;

    /**
     * Dispatches every bound button by view id; most branches only start a request, and the
     * visible effect happens later in MyHandler.
     */
    @OnClick({R.id.isMyleftImg,R.id.myselfrightImg,R.id.layout_gift,R.id.chatImg,R.id.coloseGiftLayout,
                R.id.shouhuImg,R.id.zhuboleftImg,R.id.zhuborightImg,R.id.hiImg,R.id.isZhuboOnetooneImg,R.id.sendGift,
            R.id.Recharge,R.id.mygitfImg})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.Recharge:
                // Reply is what 40, which closes the gift panel and opens the recharge list.
                mNetworkRequest.getWalletNumber(handler);
                break;
            case R.id.sendGift://赠送礼物
                // Refuses to send when no gift is selected in the panel and shows a failure toast
                // instead.
                if(!TextUtils.isEmpty(msetGift.getGiftId()))
                {
                    MobclickAgent.onEvent(ReflectionUtils.getActivity(), "display_send_gift_click");
                    // Sends the selected gift to UserId with source "PERSONALHOMEPAGE"; the reply
                    // is what 23, where arg1 0 means success.
                    mNetworkRequest.sendGiftData(0, 0, UserId, "", msetGift.getGiftId(), msetGift.getGiftType(), "PERSONALHOMEPAGE", handler);
                }else
                {
                    new ToastUtil(this,"礼物赠送失败！");
                }
                break;
            case R.id.mygitfImg:
                // Opening the panel titles it with the profile nickname, dims the overlay and
                // rebuilds the gift pages each time.
                getGiftNameText.setText(nameString);
                layoutGift.setBackgroundColor(ContextCompat.getColor(ReflectionUtils.getActivity(), R.color.color_80000000));
                giftBackLinear.setBackgroundResource(R.drawable.myselfbuttom_radio);
                layoutGift.setVisibility(View.VISIBLE);
                msetGift.setGiftViewPagerFragment(indicator,viewpager,getSupportFragmentManager());
                break;
            case R.id.isMyleftImg:
                startActivity(new Intent(this,EditMessageActivity.class));
                break;
            case R.id.myselfrightImg:
                startActivity(new Intent(this, SendFriendStateActivity.class));
                break;
            case R.id.zhuborightImg://绑定手机号
            case R.id.isZhuboOnetooneImg:
                // Request code 124 is the one onRequestPermissionsResult handles. The phone-bind
                // check always runs below API 23, and on API 23+ only when GetPermission returns
                // false.
                if (Build.VERSION.SDK_INT < 23 || !new GetPermission().getPermission(this, 124)) {
                    // Reply is what 97: arg1 0 opens the phone-bind dialog, arg1 1 continues to
                    // checkVip.
                    mNetworkRequest.checkPhoneBind(handler);
                }
                break;
            case R.id.shouhuImg:
                // Reply is what 104, whose string fills the guard confirm dialog; confirming there
                // calls payGuard, answered by what 105.
                mNetworkRequest.buyGuard(UserId,handler);
                break;
            case R.id.coloseGiftLayout:
                layoutGift.setVisibility(View.GONE);
                break;
            // Tapping the dimmed overlay itself closes the panel, just like the close icon.
            case R.id.layout_gift:
                layoutGift.setVisibility(View.GONE);
                break;
            // chatImg and zhuboleftImg both open the same one-to-one chat with the profile owner.
            case R.id.chatImg:
                startChatActivity(UserId,nameString);
                break;
            case R.id.zhuboleftImg:
                startChatActivity(UserId,nameString);
                break;
            case R.id.hiImg:
                // Reply is what 101: arg1 0 shows a delivered toast, 3401 opens the low-balance
                // dialog, anything else shows the server message.
                mNetworkRequest.sayHello(UserId,handler);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must precede ButterKnife.bind so the bound fields resolve, and the bound
        // mainContent must exist before the popups below are built.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scrolling);
        ButterKnife.bind(this);
        new setChenjin().fullScreen(this);
        // Passed to setFly in case 106 as the distance for the small gift animation.
        mScreenHeight = getResources().getDisplayMetrics().heightPixels;
        msetGift = new setGiftViewPager(this);
        handler = new MyHandler(this);
        mNetworkRequest = new NetworkRequest(this);
        imageWatcher.setErrorImageRes(R.mipmap.error_picture);
        // Uses the error image for failed loads and routes every load through this activity's
        // load().
        imageWatcher.setLoader(this);

        UserId = this.getIntent().getStringExtra("userId");
        // Finishes when Empty.isEmpty reports the extra empty.
        if(Empty.isEmpty(UserId))
            this.finish();

        mCoordinatorTabLayout = (CoordinatorTabLayout) findViewById(R.id.coordinatortablayout);
        mViewPager = (ViewPager) findViewById(R.id.vp);

        // Reply is what 84, which sets nameString, builds the page and fills the header; setClick
        // then wires the header's icons.
        mNetworkRequest.personalPage(UserId,handler);
        setClick();

        mCoordinatorTabLayout.setBackEnable(true);

        // Both dialogs take the value from ScaleUtils.px2dp for 280 as their width and wrap their
        // content in height.
        mCustomBaseDialog = new CustomBaseDialog(this,R.layout.basedialog_two_layout,new ScaleUtils().px2dp(this,280),ViewGroup.LayoutParams.WRAP_CONTENT);
        mProtectCustomBaseDialog = new CustomBaseDialog(this,R.layout.protect_dialog,new ScaleUtils().px2dp(this,280),ViewGroup.LayoutParams.WRAP_CONTENT);

        myPopWindow = new MyPopWindow(mainContent, this, R.layout.jubao_win_layout);
        myPopWindow.setPopupWindow(0);

        myPayPopWindow = new MyPopWindow(mainContent,this,R.layout.windows_pay_wallet);
        myPayPopWindow.setAlpha((float) 0.5);
        myPayPopWindow.setPopupWindow(0);

        mySelectPayPopWindow = new MyPopWindow(mainContent,this,R.layout.windows_select_pay_wallet);
        mySelectPayPopWindow.setAlpha((float) 0.5);
        mySelectPayPopWindow.setPopupWindow(0);

        svgaUtils = new SvgaUtils(this,svgaImg);
        // Must run before any startAnimator call from case 106.
        svgaUtils.initAnimator();

        //礼物动画实体类
        mSmallGiftFrameLayout = new SmallGiftFrameLayout();

        // Reply is what 152, which sets the pay buttons' visibility before any recharge can open
        // the chooser.
        mNetworkRequest.appPayTypeConfig(handler);

        // Subscriptions are made last, after the views they update are bound.
        getRxBusData();
    }

    /**
     * 钱包充值弹窗
     */
    private void setPayClick(getWalletBean mgetWalletBean)
    {
        // Copies number, rmb and irmb for each server option and marks only the entry at
        // myPosition; myPosition starts at 0, so the first option is preselected. With three
        // options and myPosition 1, only the second is selected; if myPosition is past the end,
        // none is.
        mWalletList = new ArrayList<>();
        RmbSelectBean bean;
        for (int i = 0; i < mgetWalletBean.getData().getList().size(); i++)
        {
            bean = new RmbSelectBean();
            bean.setNumber(mgetWalletBean.getData().getList().get(i).getNumber());
            bean.setRmb(mgetWalletBean.getData().getList().get(i).getRmb());
            bean.setIrmb(mgetWalletBean.getData().getList().get(i).getIrmb());
            if(i == myPosition)
                bean.setSelectFlag(true);
            else
                bean.setSelectFlag(false);
            mWalletList.add(bean);
        }

        // convert styles each row from its own selectFlag, so a notifyDataSetChanged after a tap
        // restyles every row.
        BaseRecyclerAdapter walletAdapter = new BaseRecyclerAdapter<RmbSelectBean>(this, mWalletList, R.layout.money_layout) {
            @Override
            public void convert(BaseRecyclerHolder holder, RmbSelectBean item, int position, boolean isScrolling) {
                if(mWalletList.get(position).isSelectFlag())
                {
                    holder.setLinearLayoutBack(R.id.backgroundLine,R.mipmap.moneyselectt);
                    holder.setTextviewColor(R.id.bananaText, ContextCompat.getColor(ScrollingActivity.this,R.color.color_CE57D0));
                    holder.setTextviewColor(R.id.moneyText,ContextCompat.getColor(ScrollingActivity.this,R.color.color_CE57D0));
                    holder.setImageResource(R.id.bananaImg,R.mipmap.bananat);
                    holder.setTextviewColor(R.id.rmbText,ContextCompat.getColor(ScrollingActivity.this,R.color.color_CE57D0));
                }else
                {
                    holder.setLinearLayoutBack(R.id.backgroundLine,R.mipmap.moneyselectf);
                    holder.setTextviewColor(R.id.bananaText,ContextCompat.getColor(ScrollingActivity.this,R.color.color_BFFFFFFF));
                    holder.setImageResource(R.id.bananaImg,R.mipmap.bananaf);
                    holder.setTextviewColor(R.id.moneyText,ContextCompat.getColor(ScrollingActivity.this,R.color.color_80ffffff));
                    holder.setTextviewColor(R.id.rmbText,ContextCompat.getColor(ScrollingActivity.this,R.color.color_80ffffff));
                }
                // Shows the banana count and the rmb value as plain text.
                holder.setText(R.id.bananaText,mWalletList.get(position).getNumber()+"");
                holder.setText(R.id.moneyText,mWalletList.get(position).getRmb()+"");
            }

            @Override
            public void convertOnclick(BaseRecyclerHolder holder, RmbSelectBean item, int position) {
                // A tap marks only the tapped row selected, stores its index in myPosition for the
                // next rebuild, and redraws the list.
                holder.LinearLayoutViewOnClick(R.id.backgroundLine).setOnClickListener(v -> {
                    for (int i = 0; i < mWalletList.size(); i++)
                    {
                        if(i == position)
                        {
                            mWalletList.get(i).setSelectFlag(true);
                            myPosition = position;
                        }else
                        {
                            mWalletList.get(i).setSelectFlag(false);
                        }
                    }
                    notifyDataSetChanged();
                });
            }
        };

        myPayPopWindow.setBaseRecyclerData(R.id.mRecyclerView,walletAdapter,3);
        myPayPopWindow.setBackground(R.id.buttomLinear, R.drawable.myselfbuttom_radio);
        // Shows the wallet balance from the same reply.
        myPayPopWindow.setTextViewData(R.id.bananaNum,mgetWalletBean.getData().getBalance() + "");

        // Opens ShowH5Activity with the url from the pay string resource.
        myPayPopWindow.addViewOnclick(R.id.textUrl_1,v -> {
            Intent intent = new Intent(ScrollingActivity.this,ShowH5Activity.class);
            intent.putExtra("url",ScrollingActivity.this.getString(R.string.pay));
            startActivity(intent);
        });

        // Closes the list, then opens the pay-method chooser with the first selected option's rmb,
        // irmb and number; with no selected option nothing follows the close.
        myPayPopWindow.addViewOnclick(R.id.recharge,v -> {
            myPayPopWindow.destoryWindow();
            isSendGiftOrRecharge = 1;
            if(mWalletList.size() > 0)
            {
                for (int i = 0; i < mWalletList.size(); i++)
                {
                    if(mWalletList.get(i).isSelectFlag())
                    {
                        setMySelectPayPopWindow(mWalletList.get(i).getRmb(),mWalletList.get(i).getIrmb(),mWalletList.get(i).getNumber());
                        mySelectPayPopWindow.setPopWindowLocation();
                        myPayPopWindow.destoryWindow();
                        return;
                    }
                }
            }
        });

    }

    /**
     *
     * @param money
     * @param irmb
     * @param banana 香蕉数量
     */
    public void setMySelectPayPopWindow(String money ,final int irmb, final int banana)
    {
        // Listeners are attached again on every call, so the buttons always use the irmb and
        // banana of the latest chosen option.
        mySelectPayPopWindow.setBackground(R.id.payLinear, R.drawable.myselfbuttom_radio);
        mySelectPayPopWindow.setTextViewData(R.id.payNumber,money);
        mySelectPayPopWindow.setTextViewData(R.id.bananaNum,banana + "");
        mySelectPayPopWindow.addViewOnclick(R.id.winxinPay,v -> {
            mySelectPayPopWindow.destoryWindow();
            // The third argument is 2 for the winxinPay button and 1 for the aliPay button; both
            // close the chooser first.
            mNetworkRequest.setAliorVXPay(irmb,banana,2,handler);
        });

        mySelectPayPopWindow.addViewOnclick(R.id.aliPay, v -> {
            mySelectPayPopWindow.destoryWindow();
            mNetworkRequest.setAliorVXPay(irmb,banana,1,handler);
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


    /**
     * Builds the guard confirmation from the string of case 104, highlighting it and a fixed count
     * of 1 in the prompt, then shows the dialog; confirming calls payGuard, and case 105 closes
     * the dialog in every branch.
     */
    private void setProtectCustomBaseDialog(String name)
    {
        Spanned spanned = Html.fromHtml("您是否愿意消费"+ "<font color='#CE57D0'>"+name+"</font>" + "香蕉币购买" +
                "<font color='#CE57D0'>" + 1+"</font>" + "个" + "“守护符”,一直守护TA");

        mProtectCustomBaseDialog.setTextViewSpannedData(R.id.textText,spanned);

        mProtectCustomBaseDialog.addViewOnclick(R.id.calcelText,v -> {
            mProtectCustomBaseDialog.setCalcel();
        });

        mProtectCustomBaseDialog.addViewOnclick(R.id.sureText, v -> {
            mNetworkRequest.payGuard(UserId,handler);
        });
        mProtectCustomBaseDialog.setShowCancel(this);
    }

    /**
     * 余额不足dialog
     */
    public void setmCustomBaseDialog()
    {
        mCustomBaseDialog.setTextViewData(R.id.titleText,this.getString(R.string.no_money_title));
        // The resource text holds literal backslash-n pairs, which are replaced here with real
        // line breaks.
        String mString = getString(R.string.no_money_message).replace("\\n", "\n");
        mCustomBaseDialog.setTextViewData(R.id.contentText,mString);
        mCustomBaseDialog.setTextViewData(R.id.calcelText,"再等等");
        mCustomBaseDialog.setTextViewData(R.id.sureText,"购买香蕉币");
        mCustomBaseDialog.addViewOnclick(R.id.calcelText, v -> {
            MobclickAgent.onEvent(ScrollingActivity.this, "cancel_recharge_click");
            mCustomBaseDialog.setCalcel();
        });

        // Closes the dialog and opens MyWalletActivity to buy currency.
        mCustomBaseDialog.addViewOnclick(R.id.sureText,v -> {
            mCustomBaseDialog.setCalcel();
           this.startActivity(new Intent(this,MyWalletActivity.class));
        });
        // The handler can deliver after finish() was called, so the dialog is shown only while the
        // activity is not finishing.
        if(!this.isFinishing())
        {
            mCustomBaseDialog.setShow(this);
        }
    }

    /**
     *
     * 发送验证码
     */
    public void setSendCodeCustomBaseDialog() {

        // The dialog is created in case 97 right before this method runs; getCode sends the typed
        // phone number, and the reply what 46 starts the button timer.
        sendCodeCustomBaseDialog.addViewOnclick(R.id.getCode,v -> {
            mNetworkRequest.getCodeVoid(sendCodeCustomBaseDialog.getEditTextData(R.id.iphoneNumber),handler);
        });

        // Sends phone and code together; the reply what 96 closes the dialog.
        sendCodeCustomBaseDialog.addViewOnclick(R.id.loginText,v -> {
            mNetworkRequest.bindPhone(sendCodeCustomBaseDialog.getEditTextData(R.id.iphoneNumber)
                    ,sendCodeCustomBaseDialog.getEditTextData(R.id.code),handler);
        });

        sendCodeCustomBaseDialog.addViewOnclick(R.id.closeImg,v -> {
            sendCodeCustomBaseDialog.setCalcel();
        });

        if(!this.isFinishing())
            sendCodeCustomBaseDialog.setShow(this);
    }
    /**
     * onclick
     */
    private void setClick(){

        // Shows the report menu and attaches its listeners again each time it opens.
        mCoordinatorTabLayout.setOnTabImgClick(v -> {
            myPopWindow.setPopWindowLocation();
            setmMyPopWindowClick();
        });
        mCoordinatorTabLayout.setOnGuanZhuImgClick(view -> {
            // Passes the current follow state so the request knows which way to toggle; the reply
            // is what 21.
            mNetworkRequest.isAttention(UserId,isAttentionFlag,handler);
        });
    }

    /**
     * 设置pop
     */
    private void setmMyPopWindowClick()
    {
        myPopWindow.addViewOnclick(R.id.jubaoText,v -> {
            // Report screen gets the profile id as contentId and type "4".
            Intent intent = new Intent(this,JubaoActivity.class);
            intent.putExtra("contentId",UserId);
            intent.putExtra("type","4");
            startActivity(intent);
        });

        myPopWindow.addViewOnclick(R.id.cancelText,v -> {
            myPopWindow.destoryWindow();
        });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For request 124, settings are opened through GetPermission only when the result carries
        // more than one permission name.
        if (requestCode == 124) {
            if(permissions.length > 1)
            {
                new GetPermission().getAppDetailSettingIntent(this,permissions);
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
    /**
     * 初始化Fragment
     */
    private void initFragments(String userId, List<getOwnBean.DataBean.ListBean> listBeans){

        // Only the first list entry's title is used, with a single MyMessageFragment; for a list
        // of three entries the pager still has one page. An empty list returns before the adapter
        // and navigator are created.
        mTitles = new ArrayList<>();
        mFragments = new ArrayList<>();
        if(listBeans.size() > 0)
        {
            mTitles.add(listBeans.get(0).getTitle());
        }else
        {
            return;
        }
        mFragments.add(new MyMessageFragment());

        // Keeps one page on each side alive when swiping.
        mViewPager.setOffscreenPageLimit(1);

        // nameString was set by case 84 before this call, so the adapter receives the nickname.
        adapter = new TabPageIndicatorAdapter(getSupportFragmentManager(), mTitles,mFragments,userId,nameString);

        commonNavigator = new CommonNavigator(this);

        setViewPageAdapter(mTitles);
    }


    /**
     * Puts the adapter on mViewPager and gives commonNavigator one title view per entry of the
     * passed list, which is the same list as the field.
     */
    private void setViewPageAdapter(List<String> mTitles)
    {
        mViewPager.setAdapter(adapter);
        commonNavigator.setSmoothScroll(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return mTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title is inflated from simple_pager_title_layout with the newline image and
                // a fixed dark background.
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(ScrollingActivity.this);
                commonPagerTitleView.setContentView(R.layout.simple_pager_title_layout);
                ImageView imageView = (ImageView) commonPagerTitleView.findViewById(R.id.image);
                imageView.setImageResource(R.mipmap.newline);
                final TextView titleText = (TextView) commonPagerTitleView.findViewById(R.id.text);
                titleText.setText(mTitles.get(index));
                RelativeLayout mRelativeLayout = (RelativeLayout) commonPagerTitleView.findViewById(R.id.relaLayot);
                mRelativeLayout.setBackgroundColor(ContextCompat.getColor(ScrollingActivity.this,R.color.color_242A37));
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

                    @Override
                    public void onSelected(int index, int totalCount) {
                        // Selected and deselected titles share size 25 and bold, and differ only
                        // in colour; selecting also calls setBarLayoutClick on the header.
                        titleText.setTextSize(25);
                        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        titleText.setTextColor(ContextCompat.getColor(ScrollingActivity.this,R.color.white));
                        mCoordinatorTabLayout.setBarLayoutClick();
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        titleText.setTextSize(25);
                        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        titleText.setTextColor(ContextCompat.getColor(ScrollingActivity.this,R.color.color_BFFFFFFF));
                    }
                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                    }
                });
                // Tapping a title switches the pager to that page.
                commonPagerTitleView.setOnClickListener(v -> mViewPager.setCurrentItem(index));
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setRoundRadius(5);
                indicator.setLineWidth(15);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                return null;
            }
        });

        // Adjust mode makes the titles share the strip's full width.
        commonNavigator.setAdjustMode(true);
    }

    /**
     * 进入聊天室
     * @param userId
     * @param ChateName
     */
    private void startChatActivity(String userId,String ChateName)
    {
        // Builds a C2C ChatInfo for the peer id and name and passes it to ChatActivity under the
        // "chatInfo" extra.
        ChatInfo info = new ChatInfo();
        info.setType(V2TIMConversation.V2TIM_C2C);
        info.setId(userId);
        info.setChatName(ChateName);
        Intent mIntent = new Intent(this,ChatActivity.class);
        mIntent.putExtra("chatInfo",info);
        startActivity(mIntent);
    }


    /**
     * Subscribes to two event types on the shared RxBus and keeps both subscriptions so onDestroy
     * can release them.
     */
    public void getRxBusData()
    {
        rxSbscriptionGiftBanana = RxBus.getInstance().toObserverable(rxbusGiftBananaBean.class)
                .subscribe(mrxbusGiftBananaBean -> {
                    // Each banana event replaces the level text, balance and progress bar in one
                    // pass.
                    levelStr.setText(mrxbusGiftBananaBean.getLevelStr());
                    levelImg.setText(mrxbusGiftBananaBean.getLevel());
                    bananaNum.setText(mrxbusGiftBananaBean.getBalance());
                    progressBarHealthy.setMax(mrxbusGiftBananaBean.getNextLevelExperience());  //设置进度条最大值
                    progressBarHealthy.setProgress(mrxbusGiftBananaBean.getCurrentExperience());  //设置当前进度
                });

        rxSbscriptionLookPic = RxBus.getInstance().toObserverable(rxbusLookPicPeopleBean.class)
                .subscribe(mrxbusLookPicPeopleBean -> {
                    // Opens the viewer at the event's index over its image views and url list.
                    imageWatcher.show(mrxbusLookPicPeopleBean.getI(),mrxbusLookPicPeopleBean.getImageGroupList(),mrxbusLookPicPeopleBean.getUrlList());
                });

    }

    /**
     * ImageWatcher
     * @param context
     * @param uri
     * @param loadCallback
     */
    @Override
    public void load(Context context, Uri uri, ImageWatcher.LoadCallback loadCallback) {
        // Loads the uri as a bitmap by its string form; GlideSimpleTarget passes the result to the
        // viewer's callback.
        Glide.with(context)
                .asBitmap()
                .load(uri.toString())
                .into(new GlideSimpleTarget(loadCallback));
    }


    /**
     * A first, non-repeated back press closes the gift overlay, then an open image preview, and
     * otherwise finishes; the method returns true for every other key and for the finishing press.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            if(layoutGift.getVisibility() == View.VISIBLE)
            {
                layoutGift.setVisibility(View.GONE);
                return false;
            }
            if (imageWatcher.handleBackPressed()) {
                return false;
            }
            finish();

        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // Lets an open image preview consume the back action before the default handling.
        if (imageWatcher.handleBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button finishes the page, then the default handling runs.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Releases the three popups, the header autoplay, both RxBus subscriptions, the dialogs
        // and the gift animation.
        super.onDestroy();
        myPopWindow.destoryWindow();
        myPayPopWindow.destoryWindow();
        mySelectPayPopWindow.destoryWindow();
        mCoordinatorTabLayout.stopAutoPlay();
        rxSbscriptionGiftBanana.unsubscribe();
        rxSbscriptionLookPic.unsubscribe();

        // The send-code dialog exists only after a case 97 reply with arg1 0, so it is checked for
        // null.
        if (sendCodeCustomBaseDialog != null) {
            sendCodeCustomBaseDialog.setCalcel();
        }

        if(mCustomBaseDialog != null)
        {
            mCustomBaseDialog.setCalcel();
        }
        if(mProtectCustomBaseDialog != null)
        {
            mProtectCustomBaseDialog.setCalcel();
        }

        mSmallGiftFrameLayout.setCancel();
    }

    /**
     * Static and holding only a weak reference, so queued replies do not keep a destroyed activity
     * alive; messages arriving after it is collected are dropped.
     */
    public static class MyHandler extends Handler {
        WeakReference<ScrollingActivity> mWeakReference;

        public MyHandler(ScrollingActivity activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Each message first resolves the activity and does nothing if it is gone.
            ScrollingActivity activity = mWeakReference.get();
            if (activity != null) {

                switch (msg.what) {
                // nameString must be set before initFragments so the adapter gets the nickname,
                // and initFragments must run before setupWithViewPager so the new navigator and
                // pager are passed.
                case 84://主播信息
                    getOwnBean data = (getOwnBean) msg.obj;
                    activity.nameString = data.getData().getNickName();
                    activity.initFragments(data.getData().getUserId(),data.getData().getList());
                    activity.mCoordinatorTabLayout.setupWithViewPager(activity.commonNavigator,activity.mViewPager);
                    activity.mCoordinatorTabLayout.setTitle(data.getData().getNickName());
                    activity.mCoordinatorTabLayout.setNameText(data.getData().getNickName());
                    activity.mCoordinatorTabLayout.setSexText(data.getData().getSex(),data.getData().getGuardUserId());

                    // For sex 1 the header shows the guard user's avatar; otherwise it shows the
                    // per-minute price and level image.
                    if(data.getData().getSex() == 1)
                        activity.mCoordinatorTabLayout.setHeadUrl(data.getData().getGuardUserAvatarUrl());
                    else
                    {
                        activity.mCoordinatorTabLayout.setPriceText(data.getData().getPrice()+"香蕉币/分钟");
                        activity.mCoordinatorTabLayout.setLevelNameImg(data.getData().getLevelUrl());
                    }
                    activity.mCoordinatorTabLayout.setLevelText(data.getData().getLevel());
                    activity.mCoordinatorTabLayout.setIdText("ID " + data.getData().getUserId());
                    // The last login time is appended only when it is non-empty.
                    if (!Empty.isEmpty(data.getData().getLastLoginTime())) {
                        activity.mCoordinatorTabLayout.setLoginTimeText(" | " + data.getData().getLastLoginTime());
                    }
                    activity.mCoordinatorTabLayout.setSubText(data.getData().getSignature());
                    activity.mCoordinatorTabLayout.setTuhaoText(data.getData().getRichValue());
                    activity.mCoordinatorTabLayout.setMeiliText(data.getData().getCharmValue());
                    activity.mCoordinatorTabLayout.setJietongText(data.getData().getSex(),data.getData().getConnectRate(),data.getData().getSendGiftNum());

                    activity.isAttentionFlag = data.getData().isAttention();
                    // For another user's profile the follow and menu icons are shown, guanzhuf
                    // when already followed and guanzhutt otherwise; on one's own profile the
                    // follow icon is hidden.
                    if(data.getData().getIsSelf() == 0)
                    {
                        activity.mCoordinatorTabLayout.setGuanzhuImgVisibility(View.VISIBLE);
                        activity.mCoordinatorTabLayout.setTabImgVisibility(View.VISIBLE);
                        if(data.getData().isAttention())
                        {
                            activity.mCoordinatorTabLayout.setguanZhuImg(R.mipmap.guanzhuf);
                        }else
                        {
                            activity.mCoordinatorTabLayout.setguanZhuImg(R.mipmap.guanzhutt);
                        }
                    }else
                    {
                        activity.mCoordinatorTabLayout.setGuanzhuImgVisibility(View.GONE);
                    }

                    // The banner is set only when the album has at least one entry.
                    if(data.getData().getAlbum().size() > 0)
                        activity.mCoordinatorTabLayout.setBanner(data.getData().getAlbum());

                    activity.mCoordinatorTabLayout.setSex(data.getData().getSex());

                    // userType 1 shows the edit and post buttons; any other type shows the chat
                    // and call buttons.
                    if(data.getData().getUserType() == 1)
                    {
                        activity.isMyleftImg.setVisibility(View.VISIBLE);
                        activity.myselfrightImg.setVisibility(View.VISIBLE);
                        activity.zhuboleftImg.setVisibility(View.GONE);
                        activity.zhuborightImg.setVisibility(View.GONE);
                    }else
                    {
                        activity.isMyleftImg.setVisibility(View.GONE);
                        activity.myselfrightImg.setVisibility(View.GONE);
                        activity.zhuborightImg.setVisibility(View.VISIBLE);
                        activity.zhuboleftImg.setVisibility(View.VISIBLE);
                    }
                    break;
                case 21://关注
                    // Stores the returned boolean and then inverts it, so an obj of false gives
                    // true and the guanzhuf icon.
                    activity.isAttentionFlag = (boolean) msg.obj;
                    activity.isAttentionFlag = !activity.isAttentionFlag;
                    if(activity.isAttentionFlag==true)
                    {
                        activity.mCoordinatorTabLayout.setguanZhuImg(R.mipmap.guanzhuf);
                    }else {
                        activity.mCoordinatorTabLayout.setguanZhuImg(R.mipmap.guanzhutt);
                    }
                    break;
                case 106://礼物动画信息
                    getGiftDetailBean GiftDetailBean = (getGiftDetailBean) msg.obj;
                    // A non-empty giftswft plays the SVGA animation; otherwise the gift icon is
                    // loaded into SmallGiftImg and flown over the screen height.
                    if(!Empty.isEmpty(GiftDetailBean.getData().getGiftswft())) {
                        activity.svgaUtils.startAnimator(GiftDetailBean.getData().getGiftswft());
                    } else {
                        new GlideUtil().setNoCropImg(GiftDetailBean.getData().getGiftIcon(),activity.SmallGiftImg);
                        activity.mSmallGiftFrameLayout.setFly(activity.SmallGiftAnimation,activity.mScreenHeight);
                    }
                    break;
                case 23://礼物赠送
                    // On arg1 0 the panel closes; gift type 0 posts updateBeibaoBean(0), any other
                    // type takes obj as the new balance text, and giftDetail then requests the
                    // animation data answered by what 106. Any other arg1 shows a low-balance
                    // toast and requests the wallet.
                    if(msg.arg1 == 0)
                    {
                        activity.layoutGift.setVisibility(View.GONE);
                        if(activity.msetGift.getGiftType() == 0) {
                            RxBus.getInstance().post(new updateBeibaoBean(0));
                        }else
                            activity.bananaNum.setText((String)msg.obj);

                        activity.mNetworkRequest.giftDetail(activity.msetGift.getGiftId(),activity.handler);
                    }else
                    {
                        new ToastUtil(activity,"余额不足,请充值后送礼");
                        activity.mNetworkRequest.getWalletNumber(activity.handler);
                    }
                    break;
                case 40://获取钱包
                    // Closes the gift panel, rebuilds the recharge list from the reply and shows
                    // it.
                    getWalletBean mgetWalletBean = (getWalletBean) msg.obj;
                    activity.layoutGift.setVisibility(View.GONE);
                    activity.setPayClick(mgetWalletBean);
                    activity.myPayPopWindow.setPopWindowLocation();
                    break;
                case 152://支付配置
                    getPayTypeBean getPayTypeBean = (getPayTypeBean) msg.obj;
                    // A value of 1 shows the pay button; any other value hides it.
                    if(getPayTypeBean.getData().getAliPay() == 1)
                        activity.mySelectPayPopWindow.setVisibility(R.id.aliPay,View.VISIBLE);
                    else
                        activity.mySelectPayPopWindow.setVisibility(R.id.aliPay,View.GONE);

                    if(getPayTypeBean.getData().getWxPay() == 1)
                        activity.mySelectPayPopWindow.setVisibility(R.id.winxinPay,View.VISIBLE);
                    else
                        activity.mySelectPayPopWindow.setVisibility(R.id.winxinPay,View.GONE);
                    break;
                case 97:
                    int payType = msg.arg1;
                    if(payType == 0)//没有绑定手机号
                    {
                        // A new send-code dialog is created for each such reply before its
                        // listeners are attached.
                        activity.sendCodeCustomBaseDialog = new CustomBaseDialog(activity,R.layout.send_code_dialog_layout,new ScaleUtils().px2dp(ReflectionUtils.getActivity(),280),ViewGroup.LayoutParams.WRAP_CONTENT);
                        activity.setSendCodeCustomBaseDialog();
                    }else if(payType == 1)//绑定
                    {
                        activity.mNetworkRequest.checkVip(activity.handler);
                    }
                    break;
                case 46:
                    // Starts the countdown on the getCode button and confirms the code was sent.
                    activity.sendCodeCustomBaseDialog.setTextTimer(R.id.getCode);
                    new ToastUtil(activity,"验证码发送成功!");
                    break;
                case 96://绑定手机号
                    activity.sendCodeCustomBaseDialog.setCalcel();
                    new ToastUtil(activity,"绑定成功!");
                    break;
                case 93:
                    // arg1 1 continues with isHaveMoney for UserId, answered by what 94; any other
                    // value opens MyVIPActivity with type "1".
                    int flag = msg.arg1;
                    if(flag == 1)//vip
                    {
                        activity.mNetworkRequest.isHaveMoney(activity.UserId,"",activity.handler);
                    }else {//非vip
                        Intent intent = new Intent(activity, MyVIPActivity.class);
                        intent.putExtra("type", "1");
                        activity.startActivity(intent);
                    }
                    break;
                case 94:
                    // arg1 1 opens the call room with arg2 as the meetingId string; any other
                    // value shows the low-balance dialog.
                    int code = msg.arg1;
                    int meetingId = msg.arg2;
                    if(code == 1)//有钱
                    {
                        Intent intent = new Intent(activity,OneToOneLiveRoomActivity.class);
                        intent.putExtra("meetingId",meetingId+"");
                        activity.startActivity(intent);
                    }else
                    {
                        activity.setmCustomBaseDialog();
                    }
                    break;
                case 101:
                    int qchatcode = msg.arg1;
                    String message = (String) msg.obj;
                    if(qchatcode == 0)
                        new ToastUtil(activity,"对方已收到你的搭讪消息!");
                    else if(qchatcode == 3401)
                    {
                        activity.setmCustomBaseDialog();
                    }else
                        new ToastUtil(activity,message);
                    break;

                 case 105:
                     // 0 opens ProtectActivity for UserId with a success toast, 5401 opens
                     // MyWalletActivity and shows obj, any other code only shows obj; the guard
                     // dialog is closed in all three cases.
                     int gardcode = msg.arg1;
                     if(gardcode == 0)
                     {
                         Intent intent = new Intent(activity, ProtectActivity.class);
                         intent.putExtra("userId",activity.UserId);
                         activity.startActivity(intent);
                         new ToastUtil(activity,"恭喜你成为TA的守护者");
                     }else if(gardcode == 5401)//去充值
                     {
                         String codes = (String) msg.obj;
                         activity.startActivity(new Intent(activity,MyWalletActivity.class));
                         new ToastUtil(activity,codes);
                     }else {
                         String codes = (String) msg.obj;
                         new ToastUtil(activity,codes);
                     }
                     activity.mProtectCustomBaseDialog.setCalcel();
                     break;
                 case 88:
                     new ToastUtil(activity,"ta已收到你的喜欢");
                     break;
                 case 104:
                     // obj is the string placed into the guard confirmation prompt.
                     String uername = (String) msg.obj;
                     activity.setProtectCustomBaseDialog(uername);
                     break;
            }
        }
    }
}
}
