package com.peldevel.liveapplication.MainFragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.peldevel.liveapplication.Activity.CrownActivity;
import com.peldevel.liveapplication.Activity.InteractionMessageActivity;
import com.peldevel.liveapplication.Activity.MissCallActivity;
import com.peldevel.liveapplication.Activity.MyGroupChatActivity;
import com.peldevel.liveapplication.Activity.chat.ChatActivity;
import com.peldevel.liveapplication.GetDataBean.getBannerBean;
import com.peldevel.liveapplication.JavaBean.rxbusIMUnreadBean;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.Service.NetworkRequest;
import com.peldevel.liveapplication.fragment.MyFragment;
import com.peldevel.liveapplication.ui.RxBus;
import com.peldevel.liveapplication.utils.ConMap;
import com.peldevel.liveapplication.utils.Empty;
import com.tencent.qcloud.tim.uikit.component.action.PopActionClickListener;
import com.tencent.qcloud.tim.uikit.component.action.PopDialogAdapter;
import com.tencent.qcloud.tim.uikit.component.action.PopMenuAction;
import com.tencent.qcloud.tim.uikit.component.picture.imageEngine.impl.GlideEngine;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.utils.PopWindowUtil;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Shows the IM conversation list with a banner, a missed-call row, a group-chat entry and pinned
 * system conversations. It also listens for the total unread count.
 */
public class ConversationFragment extends MyFragment implements ConversationManagerKit.MessageUnreadWatcher{
    private ListView mConversationPopList;
    private PopDialogAdapter mConversationPopAdapter;
    private List<PopMenuAction> mConversationPopActions = new ArrayList<>();
    private PopupWindow mConversationPopWindow;
    private View mBaseView;
    @BindView(R.id.conversation_layout)
    ConversationLayout mConversationLayout;
    Unbinder unbinder;
    Banner mBanner;
    ImageView crownImg;
    NetworkRequest mNetworkRequest;
    MyHandler mMyHandler;


    /**
     * Called from MyHandler when the banner reply arrives. Returns early while the banner view has
     * not been looked up.
     */
    public void setBanner(final List<getBannerBean.DataBean>mgetBannerList) {

        if (mBanner==null){
            return;
        }
        mBanner.setBannerStyle(0);
        mBanner.setImageLoader(new MyImageLoader());
        List<String>imageUrls=new ArrayList<>();
        // Adds one URL per entry, null ones included, so a click position still indexes the
        // matching entry in mgetBannerList.
        for (int i=0;i<mgetBannerList.size();i++){
            imageUrls.add(mgetBannerList.get(i).getImageUrl());
        }
        // With an empty list no images are set, but the banner is still configured and started.
        if (imageUrls.size()>0) {
            mBanner.setImages(imageUrls);
        }
        mBanner.setBannerAnimation(Transformer.Default);
        //设置是否自动轮播（不设置则默认自动）
        mBanner.isAutoPlay(true);
        //设置轮播时间
        mBanner.setDelayTime(3000);
        //设置指示器位置（当banner模式中有指示器时）
        mBanner.setIndicatorGravity(6);

        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                MobclickAgent.onEvent(getActivity(),"message_ads_click");
                // Entries without a link only record the click. The target activity is looked up
                // in ConMap.map_activity from the link.
                if (!Empty.isEmpty(mgetBannerList.get(position).getUrl())){
                    Intent intent = new Intent(getActivity(), ConMap.map_activity.get(ConMap.getStringUrl(mgetBannerList.get(position).getUrl())));
                // An http/https link is passed whole as the "url" extra. Any other link is split
                // into parameters, and each is stored under the extra name ConMap.map_param gives
                // for its key.
                if (ConMap.isHttpHttps(mgetBannerList.get(position).getUrl())){
                    intent.putExtra("url", mgetBannerList.get(position).getUrl());
                }else {
                    for (String key : ConMap.getStringParam(mgetBannerList.get(position).getUrl()).keySet()) {
                        intent.putExtra(ConMap.map_param.get(key), ConMap.getStringParam(mgetBannerList.get(position).getUrl()).get(key));
                    }
                }
                startActivity(intent);
            }
            }
        });

        mBanner.start();
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        mBaseView = inflater.inflate(R.layout.fragment_conversation, container, false);

        // Must come before anything below touches mConversationLayout.
        unbinder = ButterKnife.bind(this, mBaseView);

            mNetworkRequest=new NetworkRequest(getActivity());
            mMyHandler=new MyHandler(this);
            // The reply is delivered through mMyHandler. setBanner ignores it if mBanner has not
            // been set yet.
            mNetworkRequest.advertBanner(8,mMyHandler);
       // Both ids come from ConversationLayout, so these lookups need the bound layout.
       mBanner=mBaseView.findViewById(mConversationLayout.getmBanner());
            crownImg=mBaseView.findViewById(mConversationLayout.getcrownImg());
        initView();

        return mBaseView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered on every resume. updateUnread may then arrive at any time, which is why it
        // checks for a null layout.
        ConversationManagerKit.getInstance().addUnreadWatcher(this);
        //查看错过的电话
        mNetworkRequest.missedCall(mMyHandler);
    }



    private void initView() {
        mConversationLayout.initDefault();
        //设置点击事件
        mConversationLayout.getConversationList().setOnItemClickListener(new ConversationListLayout.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, ConversationInfo messageInfo) {
                // The interaction account opens its own message screen instead of a chat.
                if (messageInfo.getId().equals(getResources().getString(R.string.interactUserId))){
                    Intent intent=new Intent(getActivity(), InteractionMessageActivity.class);
                    intent.putExtra("userId",messageInfo.getId());
                    startActivity(intent);
                }else {
                    startChatActivity(messageInfo);
                }
            }
        });
        mConversationLayout.getConversationList().setOnItemLongClickListener(new ConversationListLayout.OnItemLongClickListener() {
            @Override
            public void OnItemLongClick(View view, int position, ConversationInfo messageInfo) {
                // The three system conversations pinned below get no pin or delete menu.
                if (!messageInfo.getId().equals(getResources().getString(R.string.officeUserId))&&!messageInfo.getId().equals(getResources().getString(R.string.customerServiceUserId))&&
                        !messageInfo.getId().equals(getResources().getString(R.string.interactUserId))) {

                    startPopShow(view, position, messageInfo);

                }
            }
        });
        //设置logo圆角大小
        mConversationLayout.getConversationList().setItemAvatarRadius(50);

        //消息置顶
        ConversationManagerKit.getInstance().setConversationTop(getResources().getString(R.string.officeUserId),true);
        ConversationManagerKit.getInstance().setConversationTop(getResources().getString(R.string.customerServiceUserId),true);
        ConversationManagerKit.getInstance().setConversationTop(getResources().getString(R.string.interactUserId),true);

        mConversationLayout.getChatFriendLinear().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(getActivity(),"message_group_chat_click");
                startActivity(new Intent(getActivity(), MyGroupChatActivity.class));
            }
        });

        mConversationLayout.getMyIphoneLinear().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), MissCallActivity.class));
            }
        });

        // Shows a random number from 9000 to 10999, since nextInt(2000) gives 0 to 1999. A new one
        // is drawn each time the view is created.
        mConversationLayout.setChatNumberText(new Random().nextInt(2000)+9000);

        initPopMenuAction();
        crownImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(getActivity(),"message_rank_click");
                startActivity(new Intent(getActivity(), CrownActivity.class));
            }
        });

    }

    /**
     * Order matters because a menu click picks its action by row index: pin is row 0 and delete is
     * row 1. The clear() keeps repeated calls from duplicating entries.
     */
    private void initPopMenuAction() {
        // 长按帮助弹框
        final List<PopMenuAction> actions = new ArrayList<>();
        PopMenuAction action = new PopMenuAction();
        action.setActionName(getResources().getString(R.string.chat_top));
        action.setActionClickListener(new PopActionClickListener() {
            @Override
            public void onActionClick(int position, Object data) {
                mConversationLayout.setConversationTop(position, (ConversationInfo) data);
            }
        });
        actions.add(action);
        PopMenuAction delAction = new PopMenuAction();
        delAction.setActionClickListener(new PopActionClickListener() {
            @Override
            public void onActionClick(int position, Object data) {
                mConversationLayout.deleteConversation(position, (ConversationInfo) data);
            }
        });
        delAction.setActionName(getResources().getString(R.string.chat_delete));
        actions.add(delAction);
        mConversationPopActions.clear();
        mConversationPopActions.addAll(actions);
    }

    /**
     * position and messageInfo are captured by the row click, so each popup acts on the
     * conversation that was long-pressed.
     */
    private void showItemPopMenu(final int position, ConversationInfo messageInfo, float x, float y) {
        if (mConversationPopActions == null || mConversationPopActions.size() == 0) {
            return;
        }
        View itemPop = LayoutInflater.from(getActivity()).inflate(R.layout.pop_menu_layout, null);
        mConversationPopList = itemPop.findViewById(R.id.pop_menu_list);
        mConversationPopList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int p, long id) {
                PopMenuAction action = mConversationPopActions.get(p);
                if (action.getActionClickListener() != null) {
                    action.getActionClickListener().onActionClick(position, messageInfo);
                }
                mConversationPopWindow.dismiss();
            }
        });
        // 更新文字
        for (int i = 0; i < mConversationPopActions.size(); i++) {
            PopMenuAction action = mConversationPopActions.get(i);
            // The same action objects are reused by every popup, so the pin label is reset to
            // match this conversation each time. Only the name changes; the listener stays the
            // same.
            if (messageInfo.isTop()) {
                if (action.getActionName().equals(getResources().getString(R.string.chat_top))){
                    action.setActionName(getResources().getString(R.string.quit_chat_top));
                }
            } else {
                if (action.getActionName().equals(getResources().getString(R.string.quit_chat_top))) {
                    action.setActionName(getResources().getString(R.string.chat_top));
                }
            }
        }
        mConversationPopAdapter = new PopDialogAdapter();
        mConversationPopList.setAdapter(mConversationPopAdapter);
        mConversationPopAdapter.setDataSource(mConversationPopActions);

        mConversationPopWindow = PopWindowUtil.popupWindow(itemPop, mBaseView, (int) x, (int) y);

        // Closes the menu 10 seconds after it opens if nothing was picked.
        mBaseView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mConversationPopWindow.dismiss();
            }
        },10000);
    }

    private void startPopShow(View view, int position, ConversationInfo messageInfo) {
        // Places the menu at the row's left edge, halfway down it. getHeight() / 2 is integer
        // division, so a height of 81 gives 40.
        showItemPopMenu(position, messageInfo, view.getX(), view.getY() + view.getHeight() / 2);
    }

    private void startChatActivity(ConversationInfo messageInfo) {
        ChatInfo info = new ChatInfo();
        // 2 为群聊，1 为单聊
        info.setType(messageInfo.isGroup() ? 2 : 1);
        info.setId(messageInfo.getId());
        info.setChatName(messageInfo.getTitle());
        Intent intent = new Intent(getActivity(), ChatActivity.class);
        // ChatActivity reads the ChatInfo from the "chatInfo" key.
        intent.putExtra("chatInfo", info);
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets mConversationLayout to null, so later handler and unread callbacks see null.
        unbinder.unbind();
    }

    @Override
    public void updateUnread(int count) {
        // 设置未读总数
        if (mConversationLayout!=null) {
            // Besides the badge text, the count is posted on RxBus for other screens.
            mConversationLayout.setMessageText(count + "");
            rxbusIMUnreadBean mrxbusIMUnreadBean=new rxbusIMUnreadBean(count);
            RxBus.getInstance().post(mrxbusIMUnreadBean);
        }
    }


    /**
     * Lets the banner load its images through GlideEngine.
     */
    private class MyImageLoader extends ImageLoader {



        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            new GlideEngine();
            GlideEngine.loadImage(imageView, path);
        }
    }

    //弱引用
    public static class MyHandler extends Handler {
        /**
         * Weak reference so a pending reply does not keep a destroyed fragment alive. Messages
         * that arrive after the fragment is collected are dropped.
         */
        WeakReference<ConversationFragment> mWeakReference;


        public MyHandler(ConversationFragment conversationFragment) {
            mWeakReference = new WeakReference<>(conversationFragment);
        }

        @Override
        public void handleMessage(Message msg) {
            final ConversationFragment fragment = mWeakReference.get();
            if (fragment != null) {
                switch (msg.what){
                    case 89://广告内容
                        // msg.obj must be a getBannerBean for this case.
                        getBannerBean mgetBannerBean=(getBannerBean)msg.obj;
                        fragment.setBanner(mgetBannerBean.getData());
                        break;
                    case 129://查看错过的电话
                        // msg.obj must be an Integer here; a null one fails when unboxed.
                        int  missedCall_count=(Integer)msg.obj;

                        // Happens when the reply arrives after onDestroyView unbound the layout.
                        if (fragment.mConversationLayout==null){
                            return;
                        }
                        if (missedCall_count>0){
                            fragment.mConversationLayout.setNewImg(View.VISIBLE);
                            fragment.mConversationLayout.setConversation("您有" + missedCall_count + "个未接来电");
                        }else {
                            fragment.mConversationLayout.setNewImg(View.GONE);
                            fragment.mConversationLayout.setConversation("您有" + 0 + "个未接来电");
                        }
                        break;
                }
            }
        }
    }



}
