/*
 * Shows one tab of a paged list of one-to-one chat users, loading rows from the server and sending
 * each tap to a chat, live room, party room, profile or promotion screen. onCreateView reads the
 * tab type, registers the refresh listener, builds the adapter over the shared data list, and sets
 * up the refresh view. Only the refresh and load-more callbacks call initData. Each response lands
 * in mTokenView, which appends rows, advances pageIndex and stops the refresh animations.
 * Video-call taps start a chain of network checks whose results come back as Messages to
 * MyHandler, where each case either issues the next request or opens a dialog or activity.
 */
package com.peldevel.liveapplication.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.andview.refreshview.XRefreshView;
import com.google.gson.Gson;
import com.peldevel.liveapplication.Activity.CodeDialogActivity;
import com.peldevel.liveapplication.Activity.MyVIPActivity;
import com.peldevel.liveapplication.Activity.MyWalletActivity;
import com.peldevel.liveapplication.Activity.OneToOneLiveRoomActivity;
import com.peldevel.liveapplication.Activity.PayDialogActivity;
import com.peldevel.liveapplication.Activity.PlayFragment.LiveVideoActivity;
import com.peldevel.liveapplication.Activity.PromotionAdvertisingActivity;
import com.peldevel.liveapplication.Activity.ScrollingActivity;
import com.peldevel.liveapplication.Activity.ThreeZhibo.ThreeZhiboActivity;
import com.peldevel.liveapplication.Activity.chat.ChatActivity;
import com.peldevel.liveapplication.GetDataBean.FastJsonTools;
import com.peldevel.liveapplication.GetDataBean.getCheckLiveRoomBean;
import com.peldevel.liveapplication.GetDataBean.getOnetoOneItemBean;
import com.peldevel.liveapplication.MyApplication.MyApplication;
import com.peldevel.liveapplication.MyRecycView.BaseRecyclerAdapter;
import com.peldevel.liveapplication.MyRecycView.BaseRecyclerHolder;
import com.peldevel.liveapplication.MyRecycView.MyLinearLayoutManager;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.Service.NetworkRequest;
import com.peldevel.liveapplication.Service.present.TokenPresent;
import com.peldevel.liveapplication.Service.view.TokenView;
import com.peldevel.liveapplication.ui.CustomGifFooter;
import com.peldevel.liveapplication.ui.CustomGifHeader;
import com.peldevel.liveapplication.utils.CustomBaseDialog;
import com.peldevel.liveapplication.utils.Empty;
import com.peldevel.liveapplication.utils.GetPermission;
import com.peldevel.liveapplication.utils.ScaleUtils;
import com.peldevel.liveapplication.utils.SharedPreferencesHelper;
import com.peldevel.liveapplication.utils.SwipyAppBarScrollListener;
import com.peldevel.liveapplication.utils.ToastUtil;
import com.peldevel.liveapplication.utils.booleanNet;
import com.peldevel.liveapplication.utils.listener.YueCoordinatorTabLayout;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class onetooneItemFragment extends MyFragment{

    View view;
    @BindView(R.id.xrefreshview)
    XRefreshView xrefreshview;
    @BindView(R.id.xrecyclerView)
    RecyclerView xRecyclerView;
    @BindView(R.id.reminderImg)
    ImageView reminderImg;
    @BindView(R.id.reminder)
    TextView reminder;
    @BindView(R.id.prompt)
    RelativeLayout prompt;

    /**
     * Tab number as a string, "1" to "5", used as a 1-based index into enumString. "5" also makes
     * the location text visible in each row.
     */
    private  String type;

    /**
     * Next page to request. onRefresh resets it to 1, and every response with code 0 increments
     * it, including empty ones.
     */
    private int pageIndex;
    /**
     * Set to true when a page returns no rows, and from then on onLoadMore only stops the footer
     * instead of requesting. onRefresh clears it, and so does any non-empty page.
     */
    private boolean isLoading;
    /**
     * Row index that message 101 marks with HasSayHello "1" and redraws.
     */
    private int mPosition;

    Unbinder unbinder;
    YueCoordinatorTabLayout mYueCoordinatorTabLayout;

    /**
     * Backing list shared with the adapter, which reads rows by position. Every add or clear must
     * be followed by a notify call on mBaseRecyclerAdapter.
     */
    List<getOnetoOneItemBean.DataBean> data = new ArrayList<>();
    /**
     * Scratch holder for the copy loop in onSuccess. A new DataBean is assigned on each iteration,
     * so rows already added are not overwritten.
     */
    getOnetoOneItemBean.DataBean mgetOnetoOneItemBean;

    BaseRecyclerAdapter mBaseRecyclerAdapter;

    /**
     * Request type names indexed by type minus 1. For example, type "2" gives "GODDESS". A type
     * outside 1..5 throws ArrayIndexOutOfBoundsException in initData and convert.
     */
    private String[] enumString = {"RECOMMEND","GODDESS","NEWPEOPLE","TALKED","NEARBY"};
    NetworkRequest mNetworkRequest;
    /**
     * Stays null until message 97 arrives with arg1 0, which builds it. onDestroyView cancels it
     * only when it is non-null.
     */
    CustomBaseDialog sendCodeCustomBaseDialog;//弹出绑定手机

    CustomBaseDialog mCustomBaseDialog;//弹出现金币框

    /**
     * Saved on a video-call tap and read later by case 93, which passes it to isHaveMoney.
     */
    private String UserId;//用户id给去聊天使用

    /**
     * Receives the results of every NetworkRequest call made here, including the phone, VIP,
     * balance and live-room checks.
     */
    MyHandler mMyHandler;//自定义handler
    /**
     * Its "lookManWoman" string is parsed to an int and sent as the "sex" field of every list
     * request.
     */
    private SharedPreferencesHelper LookManWomanSharedPreferences = MyApplication.getInstance().getmSharedPreferencesHelper_LookManWoman();//sp存储
    /**
     * 创建fragment并携带数据
     * @param type
     * @return
     */
    public static Fragment newInstance(String type){
        // The type travels in the arguments Bundle so it survives fragment re-creation.
        // onCreateView reads it back under the same "type" key.
        Fragment fragment = new onetooneItemFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            view = inflater.inflate(R.layout.fragment_onetoone_item, container, false);
        unbinder = ButterKnife.bind(this, view);
            // getArguments() must hold a "type" entry, so this fragment should be created through
            // newInstance.
            type = getArguments().getString("type");//获取数据

            mNetworkRequest = new NetworkRequest(getActivity());
            // Built once per view. It holds the fragment only weakly, so pending network replies
            // do not keep the fragment alive.
            mMyHandler = new MyHandler(this);
            //初始化点击监听
            setRecyclerViewClick();
            //初始化列表
            initRecyclerView();
            //初始化刷新控件
            setRecyclerViewRefreshLayout();
            //添加滑动监听
            mYueCoordinatorTabLayout = getParentFragment().getView().findViewById(R.id.coordinatortablayout);
            // The parent fragment's view must already exist and contain coordinatortablayout.
            // Otherwise getParentFragment().getView() or the lookup returns null here.
            xRecyclerView.addOnScrollListener(new SwipyAppBarScrollListener(mYueCoordinatorTabLayout.getAppBarLayout(),xrefreshview,xRecyclerView ));
        // Built once per view and reused by setmCustomBaseDialog each time balance is too low,
        // whether from case 94 or case 101 with arg1 3401.
        mCustomBaseDialog = new CustomBaseDialog(getActivity(),R.layout.basedialog_two_layout, new ScaleUtils().px2dp(getActivity(),280),-2);//余额不足时调用的dialog

        return view;

    }

    /**
     * 初始化输入框等操作
     */
    public void setSendCodeCustomBaseDialog(){
        // Each click reads the dialog's text fields at click time. The handler's case 46 starts
        // the getCode timer, and case 96 closes the dialog after binding.
        sendCodeCustomBaseDialog.addViewOnclick(R.id.getCode,view -> {
            mNetworkRequest.getCodeVoid(sendCodeCustomBaseDialog.getEditTextData(R.id.iphoneNumber),mMyHandler);//发送验证码
        });
        sendCodeCustomBaseDialog.addViewOnclick(R.id.loginText,view -> {
            mNetworkRequest.bindPhone(sendCodeCustomBaseDialog.getEditTextData(R.id.iphoneNumber),sendCodeCustomBaseDialog.getEditTextData(R.id.code),mMyHandler);//绑定手机号
        });
        sendCodeCustomBaseDialog.addViewOnclick(R.id.closeImg,view -> {
            sendCodeCustomBaseDialog.setCalcel();//取消dialog
        });
        // Skips showing when the host activity is finishing, because a dialog cannot attach to a
        // closing window.
        if (!getActivity().isFinishing()){//先判断页面是否关闭
            sendCodeCustomBaseDialog.setShow(getActivity());
        }
    }

    /**
     * 初始化余额不足dialog并显示
     */
    public void setmCustomBaseDialog(){

        mCustomBaseDialog.setTextViewData(R.id.titleText,getString(R.string.no_money_title));
        String a = getString(R.string.no_money_message);
        // Turns any literal backslash-n pairs left in the resource text into real line breaks
        // before display.
        a = a.replace("\\n", "\n");
        mCustomBaseDialog.setTextViewData(R.id.contentText,a);
        mCustomBaseDialog.setTextViewData(R.id.calcelText,"再等等");
        mCustomBaseDialog.setTextViewData(R.id.sureText,"购买香蕉币");

        mCustomBaseDialog.addViewOnclick(R.id.calcelText,view -> {
            mCustomBaseDialog.setCalcel();//取消dialog
        });
        // Dismisses the dialog before opening the wallet screen, so it is not still showing on
        // return.
        mCustomBaseDialog.addViewOnclick(R.id.sureText,view -> {
            mCustomBaseDialog.setCalcel();//取消dialog
            startActivity(new Intent(getActivity(), MyWalletActivity.class));

        });

        if (!getActivity().isFinishing()){//先判断页面是否关闭
            mCustomBaseDialog.setShow(getActivity());
        }

    }


    /**
     * 初始化刷新控件
     */
    private void setRecyclerViewRefreshLayout() {
        xrefreshview.setPullLoadEnable(true);
        xrefreshview.setPullRefreshEnable(true);//是否刷新
        xrefreshview.setAutoLoadMore(true);
        // initData is called only from the refresh listener, so the first page comes from this
        // auto refresh or from a manual pull.
        xrefreshview.setAutoRefresh(true);
        xrefreshview.setCustomHeaderView(new CustomGifHeader(getActivity()));
        xrefreshview.setCustomFooterView(new CustomGifFooter(getActivity()));
        xrefreshview.setMoveForHorizontal(true);

    }

    /**
     * 初始化监听的点击事件
     */
    private void setRecyclerViewClick() {

        // Registered before initRecyclerView creates the adapter. The listener only reads
        // mBaseRecyclerAdapter when a refresh actually fires.
        xrefreshview.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            @Override
            public void onRefresh() {
                //下拉刷新
                data.clear();
                // Notifies right after clearing, so the adapter does not bind positions that no
                // longer exist in data.
                mBaseRecyclerAdapter.notifyDataSetChanged();
                // Going back to page 1 makes onSuccess and onError treat the next reply as a first
                // page, which shows the empty or no-network prompt.
                pageIndex = 1;
                // Clears the end-of-list flag so load-more requests work again after a refresh.
                isLoading = false;
                initData(pageIndex);//更新数据
            }

            @Override
            public void onRefresh(boolean isPullDown) {
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                //上拉加载
                if (!isLoading) {
                    // Uses pageIndex as the last success left it. A failed page does not advance
                    // it, so the next load-more retries the same page.
                    initData(pageIndex);
                } else {
                    // The end of the list was already reached, so the footer is stopped without
                    // sending a request.
                    xrefreshview.stopLoadMore();
                }
            }

            @Override
            public void onRelease(float direction) {}

            @Override
            public void onHeaderMove(double headerMovePercent, int offsetY) {}


        });

    }

    /**
     * 获取缘聊列表
     */ TokenView mTokenView = new TokenView() {
        // The response comes in as an untyped object. It is serialized back to JSON so that "code"
        // can be read and the whole body parsed into getOnetoOneItemBean.
        @Override
        public void onSuccess(Object response) {

            String jsonString = new Gson().toJson(response);
            int code;
            try {
                // After the round trip the code may appear as a decimal, so it is parsed as a
                // double and rounded. For example, "0.0" becomes 0.
                code = (int) Math.round(Double.parseDouble(new JSONObject(jsonString).get("code").toString()));
            } catch (JSONException e) {
                e.printStackTrace();
                // A missing "code" key lands here, and any nonzero value sends the reply to the
                // failure branch.
                code = -2;
            }
            if (code == 0) {
                getOnetoOneItemBean mgetOnetoOneItemBeans = FastJsonTools.getBean(jsonString, getOnetoOneItemBean.class);

                // An empty first page shows the "no data" prompt. Later pages, empty or not, hide
                // it and keep the rows already shown. The view null checks matter because
                // ButterKnife's unbind nulls bound views, and the reply can arrive after
                // onDestroyView.
                if (pageIndex == 1 && mgetOnetoOneItemBeans.getData().size() <= 0){
                    if (prompt != null && reminderImg != null && reminder != null){
                        reminderImg.setImageResource(R.mipmap.nodata);
                        reminder.setText(R.string.noData);
                        prompt.setVisibility(View.VISIBLE);
                    }

                }else {
                    if (prompt != null) {
                        prompt.setVisibility(View.GONE);
                    }
                }

                // An empty page marks the end of the list, so onLoadMore stops asking for pages.
                if (mgetOnetoOneItemBeans.getData().size() == 0){
                    isLoading = true;
                }else {
                    isLoading = false;
                }


                // Copies each row into a new DataBean, putting "未知" in place of an empty age,
                // city, distance, height or job so those row texts are never blank. IsBanner,
                // OnlineStatus and IsCertification are copied as they are, and convert later calls
                // equals on them.
                for (int i = 0; i < mgetOnetoOneItemBeans.getData().size(); i++) {

                    mgetOnetoOneItemBean = new getOnetoOneItemBean.DataBean();

                    mgetOnetoOneItemBean.setAge(Empty.isEmpty(mgetOnetoOneItemBeans.getData().get(i).getAge()) ? "未知" : mgetOnetoOneItemBeans.getData().get(i).getAge());
                    mgetOnetoOneItemBean.setAvatarUrl(mgetOnetoOneItemBeans.getData().get(i).getAvatarUrl());
                    mgetOnetoOneItemBean.setCity(Empty.isEmpty(mgetOnetoOneItemBeans.getData().get(i).getCity()) ? "未知" : mgetOnetoOneItemBeans.getData().get(i).getCity());
                    mgetOnetoOneItemBean.setConnectRate(mgetOnetoOneItemBeans.getData().get(i).getConnectRate());
                    mgetOnetoOneItemBean.setDistance(Empty.isEmpty(mgetOnetoOneItemBeans.getData().get(i).getDistance()) ? "未知" : mgetOnetoOneItemBeans.getData().get(i).getDistance());
                    mgetOnetoOneItemBean.setHeight(Empty.isEmpty(mgetOnetoOneItemBeans.getData().get(i).getHeight()) ? "未知" : mgetOnetoOneItemBeans.getData().get(i).getHeight());
                    mgetOnetoOneItemBean.setIsCertification(mgetOnetoOneItemBeans.getData().get(i).getIsCertification());
                    mgetOnetoOneItemBean.setJob(Empty.isEmpty(mgetOnetoOneItemBeans.getData().get(i).getJob()) ? "未知" : mgetOnetoOneItemBeans.getData().get(i).getJob());
                    mgetOnetoOneItemBean.setNickName(mgetOnetoOneItemBeans.getData().get(i).getNickName());
                    mgetOnetoOneItemBean.setOnlineStatus(mgetOnetoOneItemBeans.getData().get(i).getOnlineStatus());
                    mgetOnetoOneItemBean.setPrice(mgetOnetoOneItemBeans.getData().get(i).getPrice());
                    mgetOnetoOneItemBean.setSignature(mgetOnetoOneItemBeans.getData().get(i).getSignature());
                    mgetOnetoOneItemBean.setUserId(mgetOnetoOneItemBeans.getData().get(i).getUserId());
                    mgetOnetoOneItemBean.setIsAttention(mgetOnetoOneItemBeans.getData().get(i).getIsAttention());
                    mgetOnetoOneItemBean.setHasSayHello(mgetOnetoOneItemBeans.getData().get(i).getHasSayHello());
                    mgetOnetoOneItemBean.setIsBanner(mgetOnetoOneItemBeans.getData().get(i).getIsBanner());
                    mgetOnetoOneItemBean.setRoomId(mgetOnetoOneItemBeans.getData().get(i).getRoomId());
                    data.add(mgetOnetoOneItemBean);


                }

                // Advances even on an empty page. For example, after pages 1 and 2 pageIndex is 3,
                // and an empty page 3 moves it to 4 and sets isLoading.
                pageIndex++;


                if (mgetOnetoOneItemBeans.getData().size() > 0){
                    // The new rows sit at the end of data, so insertion starts at the new size
                    // minus the added count. For example, with 20 rows shown and 10 arriving, the
                    // range is start 20, count 10.
                    mBaseRecyclerAdapter.notifyItemRangeInserted(data.size() - mgetOnetoOneItemBeans.getData().size(), mgetOnetoOneItemBeans.getData().size());//刷新当前数据
                }



            } else {
                // A failure code only shows the prompt on a first page. On later pages the
                // existing rows stay visible.
                if (pageIndex == 1 && prompt != null && reminderImg != null && reminder != null){
                    reminderImg.setImageResource(R.mipmap.nodata);
                    reminder.setText(R.string.noData);
                    prompt.setVisibility(View.VISIBLE);
                }


            }

            // Stops both animations whatever the outcome. The null check covers replies that
            // arrive after the view is unbound.
            if (xrefreshview != null) {
                xrefreshview.stopRefresh();//结束刷新或加载更多
                xrefreshview.stopLoadMore();
            }

        }

        @Override
        public void onError(String msg) {

            // pageIndex is not changed here, so a later refresh or load-more asks for the same
            // page again.
            booleanNet mbooleanNet = new booleanNet(getActivity());

            // On a first page the prompt says "no network" when the check fails and "no data"
            // otherwise. On later pages the prompt is hidden and the current rows stay.
            if (pageIndex == 1){
                if (prompt != null && reminderImg != null && reminder != null){
                    if (!mbooleanNet.isNet()) {  //先判断网络
                        reminderImg.setImageResource(R.mipmap.nonet);
                        reminder.setText(R.string.noNet);

                    } else {  //如果网络正常但是返回结果为空
                        reminderImg.setImageResource(R.mipmap.nodata);
                        reminder.setText(R.string.noData);
                    }
                    prompt.setVisibility(View.VISIBLE);
                }
            }else if (prompt != null) {
                prompt.setVisibility(View.GONE);
            }

            if (xrefreshview != null) {
                xrefreshview.stopRefresh();//结束刷新或加载更多
                xrefreshview.stopLoadMore();
            }
        }
    };


    /**
     * 初始化网络方法
     */
    private void initData(int a) {

        // Each request gets a new presenter. onCreate, onStart and attachView run before the
        // request, so the reply is delivered to mTokenView.
        TokenPresent mTokenPresent = new TokenPresent(getActivity());
        mTokenPresent.onCreate();
        mTokenPresent.onStart();
        mTokenPresent.attachView(mTokenView);
        ArrayMap<String,Object> arrayMap = new ArrayMap<>();
        // Converts the tab number to its request name. For example, type "3" sends "NEWPEOPLE".
        arrayMap.put("type",enumString[Integer.parseInt(type) - 1]);
        arrayMap.put("page",a);
        // The value is stored as a string but sent to the server as a number.
        arrayMap.put("sex",Integer.parseInt((String) LookManWomanSharedPreferences.getString("lookManWoman","")));

        String jsonString = new Gson().toJson(arrayMap);
        // The body is a JSON object with the keys type, page and sex, sent with the JSON media
        // type.
        mTokenPresent.oneToOneList(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString));
    }


    /**
     * 初始化RecyclerView列表
     */
    private void initRecyclerView() {

        MyLinearLayoutManager layoutManager=new MyLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL);//竖向LinearLayout
        xRecyclerView.setLayoutManager(layoutManager);

        // The adapter wraps the same data list object, so rows added or cleared elsewhere appear
        // once a notify call runs.
        mBaseRecyclerAdapter = new BaseRecyclerAdapter(getActivity(),data,R.layout.onetoone_newitem_layout) {
            @Override
            public void convert(BaseRecyclerHolder viewHolder, Object item, int position, boolean selected) {//initview赋值操作

                // Banner rows reuse the row layout as a promotion card. They hide the
                // certification and location views and show fixed promotion text with the gold
                // icon.
                if (data.get(position).getIsBanner().equals("1")){//如果是推广广告
                    viewHolder.setAllImageURI(R.id.urlImg,data.get(position).getAvatarUrl(),UIUtil.dip2px(getActivity(),8));//设置图片圆角尺寸
                    viewHolder.setText(R.id.nameText,data.get(position).getNickName());//用户名
                    viewHolder.setImageviewVisibility(R.id.isCerImg, View.GONE);//加认证

                    viewHolder.setText(R.id.messageText,"0成本 | 月入8千 | 上不封顶");//推广文案
                    viewHolder.setText(R.id.subText,data.get(position).getSignature());//备注
                    viewHolder.setTextviewVision(R.id.locationText, View.GONE);//距离
                    viewHolder.setImageResource(R.id.startOnetooneImg,R.mipmap.gold);//标签    缘聊状态影片
                    viewHolder.setText(R.id.isLineText,"活动");//标签   缘聊状态
                    viewHolder.setTextviewBackgroundResource(R.id.isLineText,R.mipmap.activity);

                }else {
                    // Only the RECOMMEND tab shows rank badges, at positions 0, 1 and 2. Other
                    // positions hide the badge, because rows are recycled and would otherwise keep
                    // an old badge.
                    if (enumString[Integer.parseInt(type) - 1].equals("RECOMMEND")){//如果是热门推荐
                        if (position == 0){
                            viewHolder.setImageviewVisibility(R.id.signImg, View.VISIBLE);//标志
                            viewHolder.setImageResource(R.id.signImg,R.mipmap.zhubofirst);//标签
                        }else if (position == 1){
                            viewHolder.setImageviewVisibility(R.id.signImg, View.VISIBLE);//标志
                            viewHolder.setImageResource(R.id.signImg,R.mipmap.zhubosecond);//标签
                        }else if (position == 2){
                            viewHolder.setImageviewVisibility(R.id.signImg, View.VISIBLE);//标志
                            viewHolder.setImageResource(R.id.signImg,R.mipmap.zhibothird);//标签
                        }else {
                            viewHolder.setImageviewVisibility(R.id.signImg, View.GONE);//标志
                        }

                    }
                    // The corner radius is 8dp converted to pixels for the current screen.
                    viewHolder.setAllImageURI(R.id.urlImg,data.get(position).getAvatarUrl(),UIUtil.dip2px(getActivity(),8));//设置图片圆角尺寸

                    // Online status "0" to "4" picks the label text, its background and the action
                    // icon. Any other value sets none of the three.
                    if (data.get(position).getOnlineStatus().equals("1")) {
                        viewHolder.setText(R.id.isLineText,"在 线");//标签   缘聊状态
                        viewHolder.setTextviewBackgroundResource(R.id.isLineText,R.mipmap.newonline);//字体背景图
                        viewHolder.setImageResource(R.id.startOnetooneImg,R.mipmap.yueimg);//标签    缘聊状态影片
                    } else if (data.get(position).getOnlineStatus().equals("2")){
                        viewHolder.setText(R.id.isLineText,"忙线中");//标签   缘聊状态
                        viewHolder.setTextviewBackgroundResource(R.id.isLineText,R.mipmap.newmangline);//字体背景图
                        viewHolder.setImageResource(R.id.startOnetooneImg,R.mipmap.yueimg);//标签    缘聊状态影片
                    }else if (data.get(position).getOnlineStatus().equals("0")){
                        viewHolder.setText(R.id.isLineText,"可 聊");//标签   缘聊状态
                        viewHolder.setTextviewBackgroundResource(R.id.isLineText,R.mipmap.newoverlin);//字体背景图
                        viewHolder.setImageResource(R.id.startOnetooneImg,R.mipmap.newchatimg);//标签    缘聊状态影片

                    }else if (data.get(position).getOnlineStatus().equals("3")){
                        viewHolder.setText(R.id.isLineText,"直播中");//标签   缘聊状态
                        viewHolder.setTextviewBackgroundResource(R.id.isLineText,R.mipmap.newzhiboline);//字体背景图
                        viewHolder.setImageResource(R.id.startOnetooneImg,R.mipmap.newzhiboimg);//标签    缘聊状态影片
                    }else if (data.get(position).getOnlineStatus().equals("4")){
                        viewHolder.setText(R.id.isLineText,"派对中");//标签   缘聊状态
                        viewHolder.setTextviewBackgroundResource(R.id.isLineText,R.mipmap.newzhiboline);//字体背景图
                        viewHolder.setImageResource(R.id.startOnetooneImg,R.mipmap.newthreeimg);//标签    缘聊状态影片
                    }

                    viewHolder.setText(R.id.nameText,data.get(position).getNickName());//用户名

                    if (data.get(position).getIsCertification().equals("1")){
                        viewHolder.setImageviewVisibility(R.id.isCerImg, View.VISIBLE);//加认证
                    }else {
                        viewHolder.setImageviewVisibility(R.id.isCerImg, View.GONE);//加认证
                    }

                    // Joins age, job and height with separators. For example, "23", "未知" and "170"
                    // give "23岁 | 未知 | 170".
                    viewHolder.setText(R.id.messageText,data.get(position).getAge()+"岁 | "+data.get(position).getJob()+" | "+data.get(position).getHeight());//用户年龄  工作职 身高
                    viewHolder.setText(R.id.subText,data.get(position).getSignature());//备注
                    // Only tab "5" shows the city and distance line. Other tabs still set its text
                    // but keep it hidden.
                    if (type.equals("5")){
                        viewHolder.setTextviewVision(R.id.locationText, View.VISIBLE);//距离
                    }else {
                        viewHolder.setTextviewVision(R.id.locationText, View.GONE);//距离
                    }


                    viewHolder.setText(R.id.locationText,data.get(position).getCity()+" "+data.get(position).getDistance());//距离

                }

            }

            @Override
            public void convertOnclick(BaseRecyclerHolder viewHolder, Object item, int position) {//onclick监听
                // Both listeners read data.get(position) when clicked, using the position captured
                // when the row was bound.
                viewHolder.ImageViewOnClick(R.id.startOnetooneImg).setOnClickListener(new View.OnClickListener() {//如果是聊天图标监听
                    @Override
                    public void onClick(View v) {
                        if (data.get(position).getIsBanner().equals("1")){//如果是推广广告
                            startActivity(new Intent(getActivity(), PromotionAdvertisingActivity.class));
                        }else {


                            // Statuses "1" and "2" start a video call. Runtime permissions only
                            // exist from API 23, so older devices skip the GetPermission check.
                            if (data.get(position).getOnlineStatus().equals("1") || data.get(position).getOnlineStatus().equals("2")) {
                                //检测权限
                                if (Build.VERSION.SDK_INT < 23 || !new GetPermission().getPermission(getActivity(), 124)) {
                                    MobclickAgent.onEvent(getActivity(), "home_video_click");
                                    // Saved before the checks start, because case 93 in MyHandler
                                    // needs this id later for the balance check.
                                    UserId = data.get(position).getUserId();//首先获取id
                                    // The chain continues in MyHandler. Case 97 either shows the
                                    // bind dialog or calls checkVip. Case 93 calls isHaveMoney or
                                    // opens the VIP screen. Case 94 opens OneToOneLiveRoomActivity
                                    // or the top-up dialog.
                                    mNetworkRequest.checkPhoneBind(mMyHandler);//请求验证绑定手机号
                                }
                            }else if (data.get(position).getOnlineStatus().equals("0")){//如果是可聊天状态
                                MobclickAgent.onEvent(getActivity(), "home_message_click");



                                // Status "0" opens a one-to-one chat directly, passing the user id
                                // and nickname in a ChatInfo.
                                ChatInfo info = new ChatInfo();
                                info.setType(V2TIMConversation.V2TIM_C2C);//单聊
                                info.setId(data.get(position).getUserId());
                                info.setChatName(data.get(position).getNickName());

                                Intent startConversationIntent = new Intent(getActivity(), ChatActivity.class);
                                startConversationIntent.putExtra("chatInfo", info);//chatinfo 自定义bean
                                startActivity(startConversationIntent);
                            }else if (data.get(position).getOnlineStatus().equals("3")){//如果是直播间
                                MobclickAgent.onEvent(getActivity(), "home_livingroom_click");
                                // Status "3" only queries the room here. Case 149 then decides
                                // between a code dialog, a pay dialog or direct entry.
                                mNetworkRequest.checkLiveRoom(mMyHandler,data.get(position).getRoomId());//静默查询
                            }else if (data.get(position).getOnlineStatus().equals("4")){//如果是派对直播间
                                MobclickAgent.onEvent(getActivity(), "home_party_click");
                                // Status "4" opens the party room directly with no check, passing
                                // roomId as a string.
                                Intent startConversationIntent = new Intent(getActivity(), ThreeZhiboActivity.class);
                                startConversationIntent.putExtra("roomId", ""+data.get(position).getRoomId());
                                startActivity(startConversationIntent);
                            }
                        }

                    }
                });


                // A tap on any other part of the row opens the promotion screen for a banner row,
                // and the user's profile otherwise.
                viewHolder.RelativeLayoutViewOnClick(R.id.itemRela).setOnClickListener(new View.OnClickListener() {//如果是整个条目的监听
                    @Override
                    public void onClick(View v) {
                        if (data.get(position).getIsBanner().equals("1")){//如果是推广广告
                            startActivity(new Intent(getActivity(), PromotionAdvertisingActivity.class));
                        }else {
                            Intent mIntent = new Intent(getActivity(), ScrollingActivity.class);
                            mIntent.putExtra("userId", data.get(position).getUserId());
                            startActivity(mIntent);
                        }
                    }
                });
            }
        };
        xRecyclerView.setAdapter(mBaseRecyclerAdapter);

    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, which is why the async callbacks check them for null
        // before use.
        unbinder.unbind();
        // Both dialogs are cancelled so neither outlives the view that created it.
        if (sendCodeCustomBaseDialog != null){
            sendCodeCustomBaseDialog.setCalcel();
        }
        if (mCustomBaseDialog != null){
            mCustomBaseDialog.setCalcel();
        }
    }

    /**
     * 静态handler防止内存泄露
     */
    public static class MyHandler extends Handler {
        /**
         * A weak reference lets the fragment be collected while messages are still queued.
         */
        WeakReference<onetooneItemFragment> mWeakReference;

        public MyHandler(onetooneItemFragment FragmentRef) {

            mWeakReference = new WeakReference<onetooneItemFragment>(FragmentRef);

        }

        @Override
        public void handleMessage(Message msg) {

            // When the fragment has already been collected, the message is dropped.
            onetooneItemFragment fragmentRef = mWeakReference.get();
            if (fragmentRef != null) {
                int typeNumber;
                switch (msg.what) {
                    // Starts the countdown on the getCode button and confirms with a toast.
                    case 46:
                        fragmentRef.sendCodeCustomBaseDialog.setTextTimer(R.id.getCode);//验证码刷新
                        new ToastUtil(fragmentRef.getActivity(), "验证码发送成功!");
                        break;
                    case 96:
                        // Closes the bind dialog after a successful bind.
                        fragmentRef.sendCodeCustomBaseDialog.setCalcel();//取消dialog
                        new ToastUtil(fragmentRef.getActivity(), "绑定成功!");
                        break;
                    // When arg1 is 0, a new bind dialog is built and shown each time. When it is
                    // 1, the VIP check runs. Other values do nothing.
                    case 97:
                        typeNumber = msg.arg1;
                        if (typeNumber == 0) {//没绑定手机号弹出绑定框
                            fragmentRef.sendCodeCustomBaseDialog = new CustomBaseDialog(fragmentRef.getActivity(),R.layout.send_code_dialog_layout, new ScaleUtils().px2dp(fragmentRef.getActivity(),280),-2);
                            fragmentRef.setSendCodeCustomBaseDialog();//初始化dialog
                        }else if (typeNumber == 1){
                            fragmentRef.mNetworkRequest.checkVip(fragmentRef.mMyHandler);//请求验证会员状态

                        }
                        break;

                    case 149:
                        // Reads the check result JSON and the room id from the message Bundle
                        // under "data" and "roomId".
                        getCheckLiveRoomBean mgetCheckLiveRoomBean = FastJsonTools.getBean(msg.getData().getString("data"), getCheckLiveRoomBean.class);
                        String roomId = msg.getData().getString("roomId");

                        // NeedCheck 1 with CheckType 1 opens the code dialog, and with CheckType 2
                        // opens the pay dialog carrying the entry fee as a string. NeedCheck 2
                        // enters the live room directly. Any other value does nothing.
                        if (mgetCheckLiveRoomBean.getData().getNeedCheck() == 1){//如果需要验证

                            if (mgetCheckLiveRoomBean.getData().getCheckType() == 1) {//判断验证类型   验证码
                                Intent mMainIntent = new Intent(fragmentRef.getActivity(), CodeDialogActivity.class);
                                mMainIntent.putExtra("roomId", roomId);
                                fragmentRef.startActivity(mMainIntent);

                            }else if (mgetCheckLiveRoomBean.getData().getCheckType() == 2){//缴费
                                Intent mMainIntent = new Intent(fragmentRef.getActivity(), PayDialogActivity.class);
                                mMainIntent.putExtra("roomId", roomId);
                                mMainIntent.putExtra("enterBanana",""+mgetCheckLiveRoomBean.getData().getEnterBanana());

                                fragmentRef.startActivity(mMainIntent);
                            }


                        }else if (mgetCheckLiveRoomBean.getData().getNeedCheck() == 2){
                            //直接进入

                            Intent mMainIntent = new Intent(fragmentRef.getActivity(), LiveVideoActivity.class);
                            mMainIntent.putExtra("roomId",roomId);
                            fragmentRef.startActivity(mMainIntent);
                        }


                        break;

                    case 93:
                        typeNumber = msg.arg1;
                        // When arg1 is 1, the balance is checked for the UserId saved at tap time.
                        // Any other value opens the VIP screen with type "1".
                        if (typeNumber == 1){
                            //是会员则查询余额
                            fragmentRef.mNetworkRequest.isHaveMoney(fragmentRef.UserId, "", fragmentRef.mMyHandler);

                        }else {
                            //不是会员跳转开通会员
                            Intent mIntent = new Intent(fragmentRef.getActivity(), MyVIPActivity.class);
                            mIntent.putExtra("type", "1");
                            fragmentRef.startActivity(mIntent);
                        }

                        break;

                    case 94:
                        typeNumber = msg.arg1;
                        int typeNumber1 = msg.arg2;
                        // When arg1 is 1, arg2 becomes the meetingId string, so 5021 is sent as
                        // "5021". Otherwise the top-up dialog appears.
                        if (typeNumber == 1){
                            Intent mIntent = new Intent(fragmentRef.getActivity(), OneToOneLiveRoomActivity.class);
                            mIntent.putExtra("meetingId",""+typeNumber1);
                            fragmentRef.startActivity(mIntent);
                        }else {
                            //余额不足弹出购买香蕉币框
                            fragmentRef.setmCustomBaseDialog();
                        }

                        break;
                    case 101:
                        typeNumber = msg.arg1;
                        String name = (String) msg.obj;

                        // When arg1 is 0, the row at mPosition is marked as greeted and redrawn.
                        // When arg1 is 3401, the same top-up dialog as case 94 appears. Any other
                        // value shows msg.obj as a toast.
                        if (typeNumber == 0) {//验证
                            new ToastUtil(fragmentRef.getActivity(), "心动已送达!");
                            fragmentRef.data.get(fragmentRef.mPosition).setHasSayHello("1");
                            fragmentRef.mBaseRecyclerAdapter.notifyItemChanged(fragmentRef.mPosition);//刷新当前数据
                        } else {
                            if (typeNumber == 3401){
                                fragmentRef.setmCustomBaseDialog();
                            }else {
                                new ToastUtil(fragmentRef.getActivity(), name);
                            }
                        }
                        break;
                }
            }

        }
    }

}
