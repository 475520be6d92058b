/*
 * Runs one instant-messaging conversation, either one-to-one or group, inside a chat layout, and
 * adds a paid layer on top of it: a gift panel, a balance check before private messages and voice
 * clips are sent, a WeChat unlock dialog, a phone-binding dialog and a gated video call. Every
 * server call goes through NetworkRequest with MyHandler as the callback, so each result comes
 * back as a Message whose what code is handled in MyHandler.handleMessage. That handler then acts
 * on the fragment's fields. A private send is split in two: a listener stores the pending message
 * in info, mMessageHandlerTemp and mTextInputTemp, and the case 117 reply later sends it.
 * onCreateView builds the dialogs, the handler and the RxBus subscriptions, onResume wires the
 * chat layout, and onDestroyView and onDestroy release them.
 */
package com.peldevel.liveapplication.Activity.chat;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.app.hubert.guide.NewbieGuide;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.opensource.svgaplayer.SVGAImageView;
import com.peldevel.liveapplication.Activity.DissolveGroupActivity;
import com.peldevel.liveapplication.Activity.HasJoinedGroupActivity;
import com.peldevel.liveapplication.Activity.MyVIPActivity;
import com.peldevel.liveapplication.Activity.MyWalletActivity;
import com.peldevel.liveapplication.Activity.OneToOneLiveRoomActivity;
import com.peldevel.liveapplication.Activity.ScrollingActivity;
import com.peldevel.liveapplication.Activity.chat.helper.ChatLayoutHelper;
import com.peldevel.liveapplication.GetDataBean.getFriendListBean;
import com.peldevel.liveapplication.GetDataBean.quickMessageBean;
import com.peldevel.liveapplication.GetDataBean.unlockWechatBean;
import com.peldevel.liveapplication.JavaBean.getPlayGiftUrl;
import com.peldevel.liveapplication.JavaBean.rxbusGiftBananaBean;
import com.peldevel.liveapplication.JavaBean.updateBeibaoBean;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.Service.NetworkRequest;
import com.peldevel.liveapplication.ui.CustomBubbleAttachPopup;
import com.peldevel.liveapplication.ui.MyPopWindow;
import com.peldevel.liveapplication.ui.RxBus;
import com.peldevel.liveapplication.utils.CustomBaseDialog;
import com.peldevel.liveapplication.utils.Empty;
import com.peldevel.liveapplication.utils.GetPermission;
import com.peldevel.liveapplication.utils.GlideLocalImageEngine;
import com.peldevel.liveapplication.utils.GlideUtil;
import com.peldevel.liveapplication.utils.MyMNImageBrowser;
import com.peldevel.liveapplication.utils.MyNewbieGuide;
import com.peldevel.liveapplication.utils.ScaleUtils;
import com.peldevel.liveapplication.utils.SvgaUtils;
import com.peldevel.liveapplication.utils.ToastUtil;
import com.peldevel.liveapplication.utils.setGiftViewPager;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMImageElem;
import com.tencent.qcloud.tim.uikit.base.BaseFragment;
import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.component.NoticeLayout;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.getuserBreifBean;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.RequireHandle;
import com.tencent.qcloud.tim.uikit.utils.SingletonUserId;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.lanbenex.giftlibrary.widget.SmallGiftFrameLayout;

import rx.Subscription;

public class ChatFragment extends BaseFragment {

    private View mBaseView;
    /**
     * Read from the "chatInfo" argument; its type (C2C or group) picks the branch in almost every
     * listener and handler case below.
     */
    private ChatInfo mChatInfo;

    /**
     * Recreated on every onResume, so listeners set through it are re-registered each time the
     * fragment resumes.
     */
    private ChatLayoutHelper helper;

    /**
     * The first dialog is the shared insufficient-balance prompt that cases 23, 94 and 117 show;
     * the second is the WeChat unlock dialog, which setLookWeChatCustomBaseDialog refills each
     * time case 132 arrives.
     */
    private CustomBaseDialog mCustomBaseDialog,lookWeChatCustomBaseDialog;
    private TitleBarLayout mTitleBar;
    private MyPopWindow myIconClickPopWindow;
    private Subscription rxSbscriptionGiftBanana;
    private Subscription rxSbscriptionGiftPlay;
    private SvgaUtils svgaUtils;
    private SmallGiftFrameLayout mSmallGiftFrameLayout;
    private NetworkRequest mNetworkRequest;
    /**
     * UserId is set in onResume from mChatInfo.getId(), so it holds the conversation id (the peer
     * in C2C, the group in a group chat). toUserId is the gift recipient; it starts empty and is
     * filled from the icon popup or the member-list popup.
     */
    private String UserId,toUserId = "";
    /**
     * Only created when case 97 arrives with arg1 0, so it stays null until the user tries to call
     * without a bound phone.
     */
    private CustomBaseDialog sendCodeCustomBaseDialog;
    private setGiftViewPager msetGift;
    private MyHandler handler;
    /**
     * Real display height, used as the travel distance of the small-gift fly animation; below API
     * 17 getRealMetrics is skipped and this stays 0.
     */
    private int mScreenHeight = 0;
    Unbinder unbinder;

    /**
     * Order matters here: ButterKnife.bind must run before SvgaUtils (needs svgaImg), MyPopWindow
     * (needs frameLayout) and the newbie guide (needs mChatLayout), because those fields are null
     * until binding.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        //获取屏幕尺寸
        WindowManager windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // getRealMetrics exists from API 17; on older devices displayMetrics is left unfilled and
        // heightPixels reads 0.
        if (Build.VERSION.SDK_INT >= 17) {
            windowManager.getDefaultDisplay().getRealMetrics(displayMetrics);
        }
        mScreenHeight = displayMetrics.heightPixels;

        mBaseView = inflater.inflate(R.layout.fragment_chat2, container, false);
        unbinder = ButterKnife.bind(this, mBaseView);
        // The hosting activity must pass a ChatInfo under "chatInfo"; without it mChatInfo is null
        // and the later type checks throw.
        mChatInfo = (ChatInfo) getArguments().getSerializable("chatInfo");
        // Created before any NetworkRequest call so every reply below has a live target.
        handler = new MyHandler(this);
        msetGift = new setGiftViewPager(getActivity());
        svgaUtils = new SvgaUtils(getActivity(),svgaImg);
        svgaUtils.initAnimator();
        mSmallGiftFrameLayout = new SmallGiftFrameLayout();
        mNetworkRequest = new NetworkRequest(getActivity());

        // Built once and reused; setCustomBaseDialog fills its texts and buttons only one time.
        mCustomBaseDialog = new CustomBaseDialog(getActivity(),R.layout.basedialog_two_layout,
                new ScaleUtils().px2dp(getActivity(),286), ViewGroup.LayoutParams.WRAP_CONTENT);
        setCustomBaseDialog();

        lookWeChatCustomBaseDialog = new CustomBaseDialog(getActivity(),R.layout.look_wechat_layout,
                new ScaleUtils().px2dp(getActivity(),286), ViewGroup.LayoutParams.WRAP_CONTENT);

        myIconClickPopWindow = new MyPopWindow(frameLayout,getActivity(),R.layout.group_chat_icon_click_layout);
        // The popup is prepared here but its row listeners are set per tap in
        // setIconClickPopWindow.
        myIconClickPopWindow.setPopupWindow(0);
        //显示新手引导
        NewbieGuide.with(getActivity())
                .setLabel("guide1")
                .addGuidePage(new MyNewbieGuide().getGuidePage(mChatLayout.getInputLayout().getOnetooneImgview(),R.layout.new_layout))
                .alwaysShow(false)//总是显示，开发测试时可以打开
                .show();
        getRxBusData();
        // The quick-message reply arrives as case 151 and is only applied to C2C chats.
        mNetworkRequest.quickMessage(handler);
        return mBaseView;
    }



    /**
     * Called on every tap of another member's avatar in a group; each call re-registers all row
     * listeners, so every row acts on the messageInfo of the latest tap. Remove and mute rows are
     * shown only when isGroupOwner is true.
     */
    private void setIconClickPopWindow(final MessageInfo messageInfo,boolean isGroupOwner){
        if(!isGroupOwner){
            myIconClickPopWindow.setLinearVisibility(R.id.removeLinear,View.GONE);
            myIconClickPopWindow.setLinearVisibility(R.id.shutupLinear,View.GONE);
        }else{
            myIconClickPopWindow.setLinearVisibility(R.id.removeLinear,View.VISIBLE);
            myIconClickPopWindow.setLinearVisibility(R.id.shutupLinear,View.VISIBLE);
        }

        myIconClickPopWindow.addViewOnclick(R.id.sendGiftLinear, new View.OnClickListener() {
            public void onClick(View v) {
                myIconClickPopWindow.destoryWindow();
                // Storing the sender here lets the group sendGift branch pass its empty-recipient
                // check without opening the member list.
                toUserId = messageInfo.getFromUser();
                getGiftNameText.setText(messageInfo.getTimMessage().getNickName());
                layoutGift.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.color_80000000));
                giftBackLinear.setBackgroundResource(R.drawable.myselfbuttom_radio);
                layoutGift.setVisibility(View.VISIBLE);
                // The gift pager is rebuilt each time the panel opens, and the selected gift id
                // and type are read from msetGift on send.
                msetGift.setGiftViewPagerFragment(indicator,viewpager,getFragmentManager());
            }
        });

        myIconClickPopWindow.addViewOnclick(R.id.TALinear, new View.OnClickListener() {
            public void onClick(View v) {
                myIconClickPopWindow.destoryWindow();
                mChatLayout.getInputLayout().hideSoftInput();
                // Pre-fills the input with "@" plus the nickname, e.g. "@Ann", replacing any text
                // already typed.
                mChatLayout.getInputLayout().setInputText("@"+messageInfo.getTimMessage().getNickName());
            }
        });

        myIconClickPopWindow.addViewOnclick(R.id.removeLinear, new View.OnClickListener() {
            public void onClick(View v) {
                myIconClickPopWindow.destoryWindow();
                // The result returns as case 122 with "QUITGROUP" in msg.obj, which shows the
                // matching toast.
                mNetworkRequest.managerGroupMember(messageInfo.getFromUser(),messageInfo.getTimMessage().getGroupID(),"QUITGROUP",handler);
            }
        });


        myIconClickPopWindow.addViewOnclick(R.id.shutupLinear, new View.OnClickListener() {
            public void onClick(View v) {
                myIconClickPopWindow.destoryWindow();
                // Same request as removal with "SHUTUP"; case 122 tells the two apart by that
                // string.
                mNetworkRequest.managerGroupMember(messageInfo.getFromUser(),messageInfo.getTimMessage().getGroupID(),"SHUTUP",handler);
            }
        });

        myIconClickPopWindow.addViewOnclick(R.id.personalLetterLinear, new View.OnClickListener() {
            public void onClick(View v) {
                myIconClickPopWindow.destoryWindow();
                // Builds a new C2C ChatInfo so the opened ChatActivity starts a private
                // conversation with this member.
                ChatInfo info = new ChatInfo();
                info.setType(V2TIMConversation.V2TIM_C2C);
                info.setId(messageInfo.getFromUser());
                info.setChatName(messageInfo.getTimMessage().getNickName());
                Intent intent = new Intent(getActivity(), ChatActivity.class);
                intent.putExtra("chatInfo", info);
                startActivity(intent);
            }
        });

        myIconClickPopWindow.addViewOnclick(R.id.lookMessageLinear, new View.OnClickListener() {
            public void onClick(View v) {
                myIconClickPopWindow.destoryWindow();
                Intent intent = new Intent(getActivity(), ScrollingActivity.class);
                intent.putExtra("userId",messageInfo.getFromUser());
                startActivity(intent);
            }
        });

        myIconClickPopWindow.addViewOnclick(R.id.cancelText, new View.OnClickListener() {
            public void onClick(View v) {
                myIconClickPopWindow.destoryWindow();
            }
        });
    }

    /**
     * Fills the shared insufficient-balance dialog once: cancel closes it, confirm opens the
     * wallet and then closes it.
     */
    private void setCustomBaseDialog(){
        mCustomBaseDialog.setTextViewData(R.id.titleText,"香蕉币不足");
        mCustomBaseDialog.setTextViewData(R.id.contentText,"主播正在等待您，点击立即充值，别让她久等啦~");
        mCustomBaseDialog.setTextViewData(R.id.sureText,"立即充值");
        mCustomBaseDialog.addViewOnclick(R.id.calcelText, v -> mCustomBaseDialog.setCalcel());
        mCustomBaseDialog.addViewOnclick(R.id.sureText, v -> {
            startActivity(new Intent(getActivity(),MyWalletActivity.class));
            mCustomBaseDialog.setCalcel();
        });
    }

    /**
     * Has two modes picked by data.getWechat(): empty hides the WeChat text and makes the button
     * send the unlock gift; non-empty shows the id and makes the button copy it. Listeners are
     * re-added on each call, so the click checks the same data it was built with.
     */
    private void setLookWeChatCustomBaseDialog(unlockWechatBean.DataBean data){

        lookWeChatCustomBaseDialog.setTextViewData(R.id.weChatTitle,data.getTitle());
        if(Empty.isEmpty(data.getWechat())){
            lookWeChatCustomBaseDialog.setVisibility(R.id.weChatText,View.GONE);
            lookWeChatCustomBaseDialog.setTextViewData(R.id.textClick,"马上送礼解锁");
        }else{
            lookWeChatCustomBaseDialog.setTextViewData(R.id.textClick,"复制微信号");
            lookWeChatCustomBaseDialog.setTextViewData(R.id.weChatText,data.getWechat());
            lookWeChatCustomBaseDialog.setVisibility(R.id.weChatText,View.VISIBLE);
        }

        lookWeChatCustomBaseDialog.setTextViewData(R.id.tishiText,data.getSubTitle());
        lookWeChatCustomBaseDialog.setImgViewNoCircleData(R.id.giftImg, data.getGiftIcon());
        lookWeChatCustomBaseDialog.addViewOnclick(R.id.getCloseImg, v -> lookWeChatCustomBaseDialog.setCalcel());
        lookWeChatCustomBaseDialog.addViewOnclick(R.id.textClick, v -> {

            if(Empty.isEmpty(data.getWechat())){

                MobclickAgent.onEvent(getActivity(), "chat_wechat_gift_click");
                lookWeChatCustomBaseDialog.setCalcel();
                // Sends one gift of data.getGiftId(), converted to a String, with the
                // "UNLOCKWECHAT" type, an empty recipient and UserId as the conversation.
                mNetworkRequest.sendGiftData(0,0,UserId,"",data.getGiftId()+"",1,"UNLOCKWECHAT",handler);
            }else{

                MobclickAgent.onEvent(getActivity(), "chat_wechat_copy_click");
                ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // Without a clipboard service the click returns early and the dialog stays open.
                if(cm == null)return;

                ClipData mClipData = ClipData.newPlainText("message", data.getWechat());
                cm.setPrimaryClip(mClipData);
                new ToastUtil(getActivity(),"复制成功");
                lookWeChatCustomBaseDialog.setCalcel();
            }
        });

        // Showing a dialog on a finishing activity would fail, so the show is skipped in that
        // case.
        if(!getActivity().isFinishing())
            lookWeChatCustomBaseDialog.setShow(getActivity());
    }

    /**
     * The button handlers read the phone and code fields at click time. A getCode reply (case 46)
     * starts the button timer, and a bindPhone reply (case 96) closes the dialog.
     */
    public void setSendCodeCustomBaseDialog(){
        sendCodeCustomBaseDialog.addViewOnclick(R.id.getCode, v -> mNetworkRequest.getCodeVoid(sendCodeCustomBaseDialog.getEditTextData(R.id.iphoneNumber),handler));
        sendCodeCustomBaseDialog.addViewOnclick(R.id.loginText, v -> mNetworkRequest.bindPhone(sendCodeCustomBaseDialog.getEditTextData(R.id.iphoneNumber),sendCodeCustomBaseDialog.getEditTextData(R.id.code),handler));
        sendCodeCustomBaseDialog.addViewOnclick(R.id.closeImg, v -> sendCodeCustomBaseDialog.setCalcel());
        // The dialog is shown only while the activity exists and is not finishing.
        if(getActivity() != null && !getActivity().isFinishing())
            sendCodeCustomBaseDialog.setShow(getActivity());
    }


    /**
     * Called from onResume, so the layout is re-initialised and setChatInfo re-applied each time
     * the fragment resumes.
     */
    private void initView() {
        mChatLayout.initDefault();
        mChatLayout.setChatInfo(mChatInfo);
        mTitleBar = mChatLayout.getTitleBar();


        mTitleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });


        mChatLayout.getMessageLayout().setOnItemClickListener(new MessageLayout.OnItemClickListener() {
            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {
                mChatLayout.getMessageLayout().showItemPopMenu(position - 1, messageInfo, view);
            }

            @Override
            public void onLookBigPictureClick(int position, List<V2TIMImageElem.V2TIMImage> v2TIMImages, String url,ImageView smallImgView) {
                GlideLocalImageEngine imageEngine = new GlideLocalImageEngine();

                MyMNImageBrowser.with(getActivity())
                        .setCurrentPosition(position)
                        .setImageEngine(imageEngine)
                        .setImageUrl(url)
                        .show(smallImgView);
            }

            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo) {
                // Clicks on items without message data are ignored.
                if (null == messageInfo) {
                    return;
                }
                mChatLayout.getInputLayout().hideSoftInput();
                // In a group, tapping your own avatar opens your profile and tapping another
                // member opens the action popup; in C2C every tap opens the tapped user's profile.
                if(messageInfo.isGroup()){
                    if (messageInfo.isSelf()) {
                        Intent intent = new Intent(getActivity(), ScrollingActivity.class);
                        intent.putExtra("userId", messageInfo.getFromUser());
                        startActivity(intent);
                    }else{

                        // The owner rows are shown only when the signed-in user's id equals the
                        // message's group ID.
                        if(SingletonUserId.getInstance().getUserId().equals(messageInfo.getTimMessage().getGroupID())){
                            //群主
                            setIconClickPopWindow(messageInfo,true);
                        }else{
                            //群聊
                            setIconClickPopWindow(messageInfo,false);
                        }
                        // setIconClickPopWindow must run before this, so the popup shows the rows
                        // and listeners for the tapped member.
                        myIconClickPopWindow.setPopWindowLocation();
                    }

                }else{
                    //打开个人主页
                    Intent intent = new Intent(getActivity(), ScrollingActivity.class);
                    intent.putExtra("userId", messageInfo.getFromUser());
                    startActivity(intent);
                }

            }
        });

        // Group audio is completed at once. C2C audio first asks checkBalanceIsEnough with true,
        // and the case 117 reply (obj true) finishes the recording.
        new RequireHandle(new InputLayout.OnRequireSendAudioListener() {
            @Override
            public void OnRequire(boolean isSendAudioNow) {
                // Kept in a field because for C2C recordComplete runs later, in the case 117
                // handler, with this value.
                isRightAudio = isSendAudioNow;
                if(mChatInfo.getType() == V2TIMConversation.V2TIM_GROUP){
                    mChatLayout.getInputLayout().recordComplete(isRightAudio);
                }else if(mChatInfo.getType() == V2TIMConversation.V2TIM_C2C){
                    mNetworkRequest.checkBalanceIsEnough(true,"PRIVATECHATGIFT",handler);
                }
            }
        });

    }

    /**
     * Pending-send state shared between the input listeners, onActivityResult and case 117. info
     * is overwritten by each new text or image, so only the latest pending message is sent when
     * the balance reply arrives.
     */
    private boolean isRightAudio;
    InputLayout.MessageHandler mMessageHandlerTemp;
    EditText mTextInputTemp;
    MessageInfo info;

    /**
     * Runs on every resume: it installs the back-key handling, re-initialises the chat layout and
     * helper, and requests the peer or group brief, which arrives as case 86.
     */
    @Override
    public void onResume() {
        super.onResume();
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((v, keyCode, event) -> {

            // Back first closes an open gift panel and consumes the key; otherwise it finishes the
            // activity and the event is not consumed.
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                if(layoutGift.getVisibility() == View.VISIBLE){
                    layoutGift.setVisibility(View.GONE);
                    return true;
                }else{
                    getActivity().finish();
                }
            }
            return false;
        });
        initView();
        helper = new ChatLayoutHelper(getActivity(),mChatLayout);
        helper.customizeChatLayout();
        // Must be set before the requests below, because userBreifData and later gift, member and
        // balance calls all use UserId.
        UserId = mChatInfo.getId();

        mNetworkRequest.userBreifData(UserId,handler);
        helper.setGiftListener(new ChatLayoutHelper.onGiftListener() {
            @Override
            public void OnGiftImgview(ImageView giftImg) {
                MobclickAgent.onEvent(getActivity(), "chat_to_video_click_click");
                mChatLayout.getInputLayout().hideSoftInput();
                // Only C2C sets the recipient label here; in a group the label keeps whatever
                // member was chosen last.
                if(mChatInfo.getType() == V2TIMConversation.V2TIM_C2C)getGiftNameText.setText(mChatInfo.getChatName());
                layoutGift.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.color_80000000));
                giftBackLinear.setBackgroundResource(R.drawable.myselfbuttom_radio);
                layoutGift.setVisibility(View.VISIBLE);
                msetGift.setGiftViewPagerFragment(indicator,viewpager,getFragmentManager());

            }

            @Override
            public void OnSelectPhotoImgview(InputLayout.MessageHandler messageHandler) {

                mMessageHandlerTemp = messageHandler;
                mTextInputTemp = null;

                // The image picker opens below API 23 or when GetPermission(...,124) returns
                // false; the picked image comes back to onActivityResult with request code 1012.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                        || !new GetPermission().getPermission(getActivity(),124)) {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("image/*");
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    startActivityForResult(intent, 1012);
                }


            }

            @Override
            public void OnSendExitText(InputLayout.MessageHandler messageHandler, EditText Input) {
                mMessageHandlerTemp = messageHandler;
                mTextInputTemp = Input;

                // Group text is sent and cleared at once. C2C text is stored in info and waits for
                // the case 117 reply, which sends it and clears the input.
                if(mChatInfo.getType() == V2TIMConversation.V2TIM_GROUP){
                    mMessageHandlerTemp.sendMessage(MessageInfoUtil.buildTextMessage( mTextInputTemp.getText().toString().trim()));
                    mTextInputTemp.setText("");
                }else if(mChatInfo.getType() == V2TIMConversation.V2TIM_C2C){
                    info = MessageInfoUtil.buildTextMessage( mTextInputTemp.getText().toString().trim());
                    mNetworkRequest.checkBalanceIsEnough(false,"PRIVATECHATGIFT",handler);
                }


            }

            @Override
            public void OnSendChatText(InputLayout.MessageHandler messageHandler, String text) {

                // mTextInputTemp is nulled so case 117 has no input to clear for this path.
                mMessageHandlerTemp = messageHandler;
                mTextInputTemp = null;
                info = MessageInfoUtil.buildTextMessage(text);
                mNetworkRequest.checkBalanceIsEnough(false,"PRIVATECHATGIFT",handler);
            }

            @Override
            public void OnCallImg() {
                // Group chats only show a toast. C2C starts a chain: checkPhoneBind gives case 97,
                // which gives checkVip (case 93), then isHaveMoney (case 94), and the last step
                // opens the room or the balance dialog.
                if(mChatInfo.getType() == V2TIMConversation.V2TIM_GROUP){
                    new ToastUtil(getActivity(),"私聊时再邀请视频吧~");
                }else if(mChatInfo.getType() == V2TIMConversation.V2TIM_C2C){

                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                            || !new GetPermission().getPermission(getActivity(),124)){

                        mNetworkRequest.checkPhoneBind(handler);
                    }
                }
            }
        });
    }


    /**
     * Replaces the input's suggestion list; case 117 passes an empty list to clear it after a
     * send.
     */
    public void setChatHintRecyclerViewAdapter(List<String> data){
        mChatLayout.getInputLayout().setRecyclerData(getActivity(),data);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any voice clip that is playing so playback does not continue while the fragment is
        // paused.
        AudioPlayer.getInstance().stopPlay();
    }


    /**
     * Gift-panel and chat views bound by ButterKnife in onCreateView and released in
     * onDestroyView.
     */
    @BindView(R.id.layout_gift)
    RelativeLayout layoutGift;
    @BindView(R.id.coloseGiftLayout)
    ImageView coloseGiftLayout;
    @BindView(R.id.levelImg)
    TextView levelImg;
    @BindView(R.id.levelStr)
    TextView levelStr;
    @BindView(R.id.bananaNum)
    TextView bananaNum;
    @BindView(R.id.Recharge)
    LinearLayout Recharge;
    @BindView(R.id.progress_bar_healthy)
    ProgressBar progressBarHealthy;
    @BindView(R.id.frameLayout)
    RelativeLayout frameLayout;
    @BindView(R.id.getGiftNameLinear)
    LinearLayout getGiftNameLinear;
    @BindView(R.id.getGiftNameText)
    TextView getGiftNameText;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.sendGift)
    TextView sendGift;
    @BindView(R.id.svgaImg)
    SVGAImageView svgaImg;
    @BindView(R.id.SmallGiftAnimation)
    RelativeLayout SmallGiftAnimation;
    @BindView(R.id.SmallGiftImg)
    ImageView SmallGiftImg;
    @BindView(R.id.giftBackLinear)
    LinearLayout giftBackLinear;
    @BindView(R.id.chat_layout)
    ChatLayout mChatLayout;

    @OnClick({R.id.Recharge, R.id.coloseGiftLayout,R.id.getGiftNameLinear,R.id.getGiftNameText,
            R.id.layout_gift,R.id.sendGift})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.Recharge:
                startActivity(new Intent(getActivity(),MyWalletActivity.class));
                break;

            // Tapping the dimmed backdrop or the close icon hides the gift panel the same way.
            case R.id.layout_gift:
            case R.id.coloseGiftLayout:
                layoutGift.setVisibility(View.GONE);
                break;
            case R.id.getGiftNameLinear:
                // Only group chats have a recipient picker. The builder is anchored at the name
                // row before the member list is requested, because the case 127 reply shows its
                // popup through mBuilder.
                if(mChatInfo.getType() == V2TIMConversation.V2TIM_GROUP){
                    mBuilder = new XPopup.Builder(getContext())
                            .isDestroyOnDismiss(true)
                            .atView(getGiftNameLinear)
                            .hasShadowBg(false);
                    mNetworkRequest.groupAllMemberList(UserId,handler);

                }
                break;
            case R.id.sendGift:
                // A gift must be selected in the pager first; otherwise only a failure toast is
                // shown.
                if (!TextUtils.isEmpty(msetGift.getGiftId() )){
                    String chatType;
                    if(mChatInfo.getType() == V2TIMConversation.V2TIM_GROUP){
                        // In a group with no recipient chosen yet, the member list is opened and
                        // the send is abandoned until the user picks someone.
                        if(Empty.isEmpty(toUserId)){
                            mBuilder = new XPopup.Builder(getContext())
                                    .isDestroyOnDismiss(true)
                                    .atView(getGiftNameLinear)
                                    .hasShadowBg(false);
                            mNetworkRequest.groupAllMemberList(UserId,handler);
                            new ToastUtil(getActivity(),"请选择送礼对象");
                            return;
                        }else{
                            chatType = "GROUPCHAT";
                        }
                    }else{
                        chatType = "PRIVATECHAT";
                    }
                    // C2C sends with toUserId still empty unless it was set elsewhere. The reply
                    // is case 23, where arg1 0 means success.
                    mNetworkRequest.sendGiftData(0,0,UserId,toUserId,msetGift.getGiftId(),msetGift.getGiftType(),chatType,handler);
                } else {
                    new ToastUtil(getActivity(), "礼物赠送失败！");
                }
                break;
        }

    }
    XPopup.Builder mBuilder;
    /**
     * Handles picker results for request codes 1011 and 1012; any other code and any non-OK result
     * are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == 1011 || requestCode == 1012) {
            if (resultCode != Activity.RESULT_OK) {
                return;
            }
            // Overwrites any text still pending in info, so a later case 117 reply sends this
            // image instead.
            info = MessageInfoUtil.buildImageMessage(data.getData(),true);
            // Without a stored message handler the image is built but not sent.
            if(mMessageHandlerTemp != null){

                if(mChatInfo.getType() == V2TIMConversation.V2TIM_GROUP){
                    mMessageHandlerTemp.sendMessage(info);
                }else if(mChatInfo.getType() == V2TIMConversation.V2TIM_C2C){
                    mNetworkRequest.checkBalanceIsEnough(false,"PRIVATECHATGIFT",handler);
                }
                mChatLayout.getInputLayout().hideSoftInput();
            }
        }
    }


    @Override
    public void onDestroyView() {
        // Clearing the weak reference makes late network replies do nothing, and removing queued
        // messages drops replies already posted. Both must happen before the views are unbound,
        // since the handler cases use bound views.
        super.onDestroyView();
        handler.mWeakReference.clear();
        handler.removeCallbacksAndMessages(null);
        unbinder.unbind();
    }


    /**
     * Called once from onCreateView; both subscriptions update bound views and stay active until
     * onDestroy unsubscribes them.
     */
    public void getRxBusData() {
        rxSbscriptionGiftBanana = RxBus.getInstance().toObserverable(rxbusGiftBananaBean.class)
                .subscribe(rxbusGiftBananaBean -> {
                    levelStr.setText(rxbusGiftBananaBean.getLevelStr());
                    levelImg.setText(rxbusGiftBananaBean.getLevel());
                    bananaNum.setText(rxbusGiftBananaBean.getBalance());
                    progressBarHealthy.setMax(rxbusGiftBananaBean.getNextLevelExperience());
                    progressBarHealthy.setProgress(rxbusGiftBananaBean.getCurrentExperience());
                });

        rxSbscriptionGiftPlay = RxBus.getInstance().toObserverable(getPlayGiftUrl.class)
                .subscribe(getPlayGiftUrl -> {

                    // isBig 1 plays the full-screen SVGA animation; any other value loads the
                    // image and flies the small layout over mScreenHeight pixels.
                    if (getPlayGiftUrl.getIsBig() == 1) {
                        svgaUtils.startAnimator(getPlayGiftUrl.getGiftUrl());
                    } else {
                        new GlideUtil().setNoCropImg(getPlayGiftUrl.getGiftUrl(), SmallGiftImg);
                        mSmallGiftFrameLayout.setFly(SmallGiftAnimation, mScreenHeight);
                    }
                });
    }

    /**
     * Leaves the chat, ends the RxBus subscriptions and closes the popup and every dialog that was
     * created. sendCodeCustomBaseDialog is null-checked because it exists only after case 97.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mChatLayout != null) {
            mChatLayout.exitChat();
        }
        rxSbscriptionGiftBanana.unsubscribe();
        rxSbscriptionGiftPlay.unsubscribe();
        myIconClickPopWindow.destoryWindow();
        if(mCustomBaseDialog != null)
            mCustomBaseDialog.setCalcel();
        if(lookWeChatCustomBaseDialog != null)
            lookWeChatCustomBaseDialog.setCalcel();
        if(sendCodeCustomBaseDialog != null)
            sendCodeCustomBaseDialog.setCalcel();
    }



    /**
     * Static with a weak reference so pending replies do not keep the fragment alive. Every case
     * reads and writes the fragment's fields directly, and nothing runs once the reference is
     * cleared.
     */
    public static class MyHandler extends Handler {
        WeakReference<ChatFragment> mWeakReference;
        public MyHandler(ChatFragment activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            final ChatFragment activity = mWeakReference.get();
            if (activity != null) {
                switch (msg.what) {
                    // Case 86 carries the getuserBreifBean requested in onResume and sets up the
                    // title bar for the chat type.
                    case 86:
                        final getuserBreifBean mgetuserBreifBean = (getuserBreifBean)msg.obj;
                        if(activity.mChatInfo.getType() == V2TIMConversation.V2TIM_C2C){
                            // Appends the online status in parentheses only when it is non-empty,
                            // e.g. name "Ann" and status "online" give "Ann(online)".
                            activity.mTitleBar.setTitle(activity.mChatInfo.getChatName() +(Empty.isEmpty(mgetuserBreifBean.getData().getOnlineStatus()) ? "" :"("+mgetuserBreifBean.getData().getOnlineStatus()+")"), ITitleBarLayout.POSITION.MIDDLE);

                            // The profile button is shown only when getIsOfficeUser is 0, and it
                            // passes both the brief and the ChatInfo to the profile page.
                            if(mgetuserBreifBean.getData().getIsOfficeUser() == 0){
                                activity.mTitleBar.getRightIcon().setVisibility(View.VISIBLE);
                                activity.mTitleBar.setOnRightClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(activity.getActivity(), FriendProfileActivity.class);
                                        intent.putExtra("data",mgetuserBreifBean);
                                        intent.putExtra("content",activity.mChatInfo);
                                        activity.startActivity(intent);
                                    }
                                });
                            }else{
                                activity.mTitleBar.getRightIcon().setVisibility(View.GONE);
                            }
                            // Passes the same brief along; its reply is case 142, which decides
                            // whether the WeChat icon is shown.
                            activity.mNetworkRequest.appSwitchConfig(activity.handler,msg.obj);
                        }else if(activity.mChatInfo.getType() == V2TIMConversation.V2TIM_GROUP){
                            activity.mTitleBar.getRightIcon().setVisibility(View.VISIBLE);
                            activity.mTitleBar.setRightIcon(R.mipmap.chathouse);
                            activity.mTitleBar.setOnRightClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The group button opens the dissolve page when the signed-in
                                    // user id equals the group id, and the joined-group page
                                    // otherwise.
                                    if(SingletonUserId.getInstance().getUserId().equals(activity.mChatInfo.getId())){
                                        Intent intent = new Intent(activity.getActivity(), DissolveGroupActivity.class);
                                        intent.putExtra("groupId",activity.mChatInfo.getId());
                                        activity.startActivity(intent);
                                    }else{
                                        Intent intent = new Intent(activity.getActivity(), HasJoinedGroupActivity.class);
                                        intent.putExtra("groupId",activity.mChatInfo.getId());
                                        activity.startActivity(intent);
                                    }
                                }
                            });
                        }

                        // For a C2C peer not yet followed (getIsAttention 0), a notice appears;
                        // tapping follow hides it and calls isAttention with false.
                        if(activity.mChatInfo.getType() == V2TIMConversation.V2TIM_C2C && mgetuserBreifBean.getData().getIsAttention() == 0){
                            if(activity == null || activity.mChatLayout == null)return;
                            activity.helper.setNoticeLayout();
                            activity.helper.setListener(new ChatLayoutHelper.onListener() {
                                @Override
                                public void OnGuanzhuListener(View guanzhuImg, NoticeLayout mNoticeLayout) {
                                    mNoticeLayout.getRela().setVisibility(View.GONE);
                                    activity.mNetworkRequest.isAttention(mgetuserBreifBean.getData().getUserId(),false,activity.handler);
                                }
                            });
                        }

                        break;

                    // On success (arg1 0) the panel closes; gift type 0 posts updateBeibaoBean(0),
                    // any other type shows the new balance from msg.obj. Any other arg1 opens the
                    // insufficient-balance dialog.
                    case 23://送出礼物
                        int type = msg.arg1;
                        if (type == 0) {
                            activity.layoutGift.setVisibility(View.GONE);
                            if (activity.msetGift.getGiftType() == 0) {
                                RxBus.getInstance().post(new updateBeibaoBean(0));
                            } else {
                                activity.bananaNum.setText((String) msg.obj);
                            }
                        } else {
                            activity.layoutGift.setVisibility(View.GONE);
                            activity.mCustomBaseDialog.setShow(activity.getActivity());
                        }
                        break;

                    // Part of the call chain: arg1 1 checks the balance with isHaveMoney (reply
                    // case 94); otherwise the VIP page opens with type "1".
                    case 93:
                        int type1 = msg.arg1;
                        if (type1 == 1) {
                            activity.mNetworkRequest.isHaveMoney(activity.UserId,"",activity.handler);

                        } else {
                            Intent intent = new Intent(activity.getActivity(), MyVIPActivity.class);
                            intent.putExtra("type", "1");
                            activity.startActivity(intent);
                        }
                        break;

                    // arg1 1 opens the one-to-one room using arg2 as the meeting id, e.g. 1203
                    // becomes "1203"; otherwise the balance dialog shows.
                    case 94:
                        int type2 = msg.arg1;
                        int roomId = msg.arg2;
                        if (type2 == 1) {
                            Intent oneLiveIntent = new Intent(activity.getActivity(), OneToOneLiveRoomActivity.class);
                            oneLiveIntent.putExtra("meetingId", roomId + "");
                            activity.startActivity(oneLiveIntent);
                        } else {
                            activity.mCustomBaseDialog.setShow(activity.getActivity());
                        }
                        break;

                    // The quick-message suggestions from onCreateView are applied only in C2C
                    // chats.
                    case 151:
                        quickMessageBean bean = (quickMessageBean)msg.obj;
                        if(activity.mChatInfo.getType() == V2TIMConversation.V2TIM_C2C){
                            activity.setChatHintRecyclerViewAdapter(bean.getData());
                        }
                        break;

                    case 46://发送验证码是否成功
                        // Starts the countdown on the code button of the phone-binding dialog that
                        // case 97 created.
                        activity.sendCodeCustomBaseDialog.setTextTimer(R.id.getCode);
                        new ToastUtil(activity.getActivity(), "验证码发送成功!");
                        break;

                    case 96://绑定手机号
                        activity.sendCodeCustomBaseDialog.setCalcel();
                        new ToastUtil(activity.getActivity(), "绑定成功!");
                        break;

                    // arg1 0 creates and shows the phone-binding dialog; arg1 1 continues the call
                    // chain with checkVip (case 93); other values do nothing.
                    case 97:
                        int chatVipType = msg.arg1;
                        if(chatVipType == 0){
                            activity.sendCodeCustomBaseDialog = new CustomBaseDialog(activity.getActivity(),R.layout.send_code_dialog_layout,new ScaleUtils().px2dp(activity.getActivity(), 280), ViewGroup.LayoutParams.WRAP_CONTENT);
                            activity.setSendCodeCustomBaseDialog();
                        }else if(chatVipType == 1){
                            activity.mNetworkRequest.checkVip(activity.handler);
                        }
                        break;

                    case 117:
                        //判断金币余额后发送语音或消息
                        int chatAduioType = msg.arg1;
                        boolean chatAudioBoolean = (boolean)msg.obj;
                        // arg1 0 means the balance check passed: obj true completes the pending
                        // voice clip, obj false sends the stored info and clears suggestions and
                        // input. arg1 3401 shows the insufficient-balance dialog.
                        if (chatAduioType == 0) {
                            if(chatAudioBoolean){

                                if(activity.mChatLayout.getInputLayout() != null)
                                    activity.mChatLayout.getInputLayout().recordComplete(activity.isRightAudio);
                            }else{
                                // A null message handler means no send listener stored one, so the
                                // user sees a failure toast instead.
                                if(activity.mMessageHandlerTemp != null){

                                    activity.mMessageHandlerTemp.sendMessage(activity.info);
                                    activity.setChatHintRecyclerViewAdapter(new ArrayList<>());
                                }else{
                                    new ToastUtil(activity.getActivity(),"消息发送失败");
                                }
                                if(activity.mTextInputTemp != null)
                                    activity.mTextInputTemp.setText("");
                            }
                        }else if(chatAduioType == 3401){
                            activity.mCustomBaseDialog.setShow(activity.getActivity());
                        }
                        break;

                    // msg.obj holds the action string passed to managerGroupMember, and it selects
                    // the matching toast.
                    case 122:
                        String type3 = (String)msg.obj;
                        if(type3.equals("QUITGROUP")){
                            new ToastUtil(activity.getActivity(),"已将该用户移出群聊");
                        }else if(type3.equals("SHUTUP")){
                            new ToastUtil(activity.getActivity(),"用户已被禁言");
                        }
                        break;

                    // Opens the WeChat unlock dialog, whose button mode depends on whether the
                    // returned data already holds a WeChat id.
                    case 132://解锁微信查看
                        unlockWechatBean bean2 = (unlockWechatBean)msg.obj;
                        activity.setLookWeChatCustomBaseDialog(bean2.getData());
                        break;

                    case 142:
                        final getuserBreifBean mIsOpengetuserBreifBean = (getuserBreifBean)msg.obj;
                        int openType = msg.arg1;
                        // arg1 0 shows the WeChat icon only when the peer has a bound WeChat, and
                        // tapping it requests unlockWechat (reply case 132); any other arg1 hides
                        // the icon.
                        if(openType == 0){
                            if(activity == null || activity.mChatLayout == null || Empty.isEmpty(activity.mChatLayout.getWechatImg()))return;
                            if(mIsOpengetuserBreifBean.getData().getHasBindWechat() == 1){
                                activity.mChatLayout.getWechatImg().setVisibility(View.VISIBLE);
                                activity.mChatLayout.getWechatImg().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        MobclickAgent.onEvent(activity.getActivity(), "chat_check_wechat_click");
                                        activity.mNetworkRequest.unlockWechat(mIsOpengetuserBreifBean.getData().getUserId(),activity.handler);
                                    }
                                });
                            }else{
                                activity.mChatLayout.getWechatImg().setVisibility(View.GONE);
                            }
                        }else{
                           if(activity.mChatLayout != null && !Empty.isEmpty(activity.mChatLayout.getWechatImg())){
                               activity.mChatLayout.getWechatImg().setVisibility(View.GONE);
                           }
                        }
                        break;

                    // Builds the member bubble from the list requested in onClick. Picking a
                    // member sets the label and toUserId and dismisses the popup, and the popup is
                    // shown only if it is not already showing.
                    case 127://选择在线成员后的监听
                        getFriendListBean bean3 = (getFriendListBean)msg.obj;
                       final CustomBubbleAttachPopup popup = new CustomBubbleAttachPopup(activity.getActivity(),bean3.getData());
                        BasePopupView mBasePopupView =  popup.setBubbleBgColor(Color.WHITE)
                                .setBubbleRadius(16);

                        popup.setGiftListener(new CustomBubbleAttachPopup.onSelectMemberListener() {
                            @Override
                            public void OnSelectMemberClick(List<getFriendListBean.DataBean> mList, int position) {
                                activity.getGiftNameText.setText(mList.get(position).getNickName());
                                activity.toUserId = mList.get(position).getUserId();
                                activity.mBuilder.asCustom(mBasePopupView).dismiss();
                            }
                        });
                        if(!activity.mBuilder.asCustom(mBasePopupView).isShow())
                            activity.mBuilder.asCustom(mBasePopupView)
                                    .show();
                        break;

                }
            }
        }
    }

}
