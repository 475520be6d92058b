/*
 * Builds and runs the "me" tab: a pull-to-refresh list whose header shows the user's profile,
 * level, wallet and counts, with menu rows below it. Every onResume or pull-down calls initData.
 * initData posts an empty JSON body through a fresh TokenPresent, and mTokenView receives the
 * reply. On code 0 that callback replaces mDataBean and hands its menu list to the adapter; the
 * adapter's convert then redraws the header and rows from mDataBean. Dialogs, the popup window and
 * MyHandler are created once in onCreateView and shared by the click listeners. Network replies
 * about phone binding reach MyHandler as messages.
 */
package com.peldevel.liveapplication.MainFragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.andview.refreshview.XRefreshView;
import com.google.gson.Gson;
import com.peldevel.liveapplication.Activity.EditMessageActivity;
import com.peldevel.liveapplication.Activity.MyWalletActivity;
import com.peldevel.liveapplication.Activity.OnetooneMeiyanSettingActivity;
import com.peldevel.liveapplication.Activity.RecordActivity;
import com.peldevel.liveapplication.Activity.ScrollingActivity;
import com.peldevel.liveapplication.Activity.SendFriendStateActivity;
import com.peldevel.liveapplication.Activity.SettingActivity;
import com.peldevel.liveapplication.Activity.ShowH5Activity;
import com.peldevel.liveapplication.GetDataBean.FastJsonTools;
import com.peldevel.liveapplication.GetDataBean.getMainMeBean;
import com.peldevel.liveapplication.MyApplication.MyApplication;
import com.peldevel.liveapplication.MyRecycView.FriendHeaderFooterAdapter;
import com.peldevel.liveapplication.MyRecycView.MyLinearLayoutManager;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.Service.NetworkRequest;
import com.peldevel.liveapplication.Service.present.TokenPresent;
import com.peldevel.liveapplication.Service.view.TokenView;
import com.peldevel.liveapplication.fragment.MyFragment;
import com.peldevel.liveapplication.ui.CustomGifHeader;
import com.peldevel.liveapplication.ui.MyPopWindow;
import com.peldevel.liveapplication.utils.ChangeDateType;
import com.peldevel.liveapplication.utils.ConMap;
import com.peldevel.liveapplication.utils.CustomBaseDialog;
import com.peldevel.liveapplication.utils.Empty;
import com.peldevel.liveapplication.utils.GlideUtil;
import com.peldevel.liveapplication.utils.ScaleUtils;
import com.peldevel.liveapplication.utils.SharedPreferencesHelper;
import com.peldevel.liveapplication.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen controller for the personal page. The views are bound in onCreateView and released in
 * onDestroyView, and mDataBean is the single model read by every binding and click handler.
 */
public class SecondFragment extends MyFragment {
    /**
     * Header/footer adapter created in setAdapter. mTokenView feeds it the menu list after each
     * successful load.
     */
    FriendHeaderFooterAdapter mHeaderFooterAdapter;
    /**
     * Starts as an empty placeholder built in onCreateView and is replaced by each successful
     * response. Click listeners read it at click time, so they see the latest data.
     */
    private getMainMeBean.DataBean mDataBean;
    private CustomBaseDialog mCustomBaseDialog;
    private NetworkRequest mNetworkRequest;
    /**
     * Passed to the NetworkRequest calls so their results come back on this fragment through
     * MyHandler.handleMessage.
     */
    private MyHandler mMyHandler;
    /**
     * Built in MyHandler only when a message arrives with what 97 and arg1 0. Until then it is
     * null, which is why onDestroyView checks it.
     */
    private CustomBaseDialog sendCodeCustomBaseDialog;
    /**
     * Holds the "time" day stamp of the last avatar-upload prompt. initHeaderView compares it with
     * today to decide whether to reset the daily count.
     */
    private SharedPreferencesHelper uploadHeadImgSharedPreferences = MyApplication.getInstance().getmSharedPreferencesHelper_uploadHeadImg();
    /**
     * Holds the "number" string counting how many times the avatar prompt has been shown on the
     * stamped day.
     */
    private SharedPreferencesHelper uploadHeadImgNumSharedPreferences = MyApplication.getInstance().getmSharedPreferencesHelper_uploadHeadImgNum();
    private CustomBaseDialog upLoadHeadCustomBaseDialog;
    /**
     * Popup anchored to activityPopup. It opens when an uncertified user taps the "主播价格" row.
     */
    private MyPopWindow becomeMyPopWindow;

    @Override
    public void onVisibleToUserChanged(boolean isVisibleToUser, boolean invokeInResumeOrPause) {
        super.onVisibleToUserChanged(isVisibleToUser, invokeInResumeOrPause);
        if (isVisibleToUser){
            MobclickAgent.onPageStart("MinePage");
        }else {
            MobclickAgent.onPageEnd("MinePage");
        }
    }
    /**
     * Static nested class holding only a WeakReference, so a pending message does not keep a
     * destroyed fragment in memory. If the fragment has been collected, the message is ignored.
     */
    public static class MyHandler extends Handler {
        WeakReference<SecondFragment> mWeakReference;

        public MyHandler(SecondFragment mSecondFragment) {
            mWeakReference = new WeakReference<>(mSecondFragment);
        }

        @Override
        public void handleMessage(Message msg) {
            final SecondFragment mSecondFragment = mWeakReference.get();
            if (mSecondFragment!=null){
                switch (msg.what) {
                    // Hands the getCode view id to the send-code dialog's setTextTimer and toasts
                    // success. This branch expects sendCodeCustomBaseDialog to have been built
                    // already.
                    case 46:
                        mSecondFragment.sendCodeCustomBaseDialog.setTextTimer(R.id.getCode);
                        new ToastUtil(mSecondFragment.getActivity(), "验证码发送成功!");
                        break;
                    // arg1 picks the outcome. With 0, a fresh bind-phone dialog is built (280
                    // converted by px2dp as width) and shown through setSendCodeCustomBaseDialog.
                    // With 1, the publish screen opens directly. Other arg1 values do nothing.
                    case 97:
                        switch (msg.arg1) {
                            case 0:
                                mSecondFragment.sendCodeCustomBaseDialog = new CustomBaseDialog(mSecondFragment.getActivity(),
                                        R.layout.send_code_dialog_layout,
                                        new ScaleUtils().px2dp(mSecondFragment.getActivity(), 280), -2);
                                mSecondFragment.setSendCodeCustomBaseDialog();
                                break;
                            case 1:
                                mSecondFragment.startActivity(new Intent(mSecondFragment.getActivity(), SendFriendStateActivity.class));
                                break;
                        }
                        break;
                    case 96:
                        // Closes the bind dialog created in the 97/0 branch and toasts that
                        // binding succeeded.
                        mSecondFragment.sendCodeCustomBaseDialog.setCalcel();
                        new ToastUtil(mSecondFragment.getActivity(), "绑定成功!");
                        break;
                }
            }
        }
    }
    /**
     * Replaced by a new instance on every initData call. The callbacks stop whichever instance is
     * current.
     */
    TokenPresent mTokenPresent;
    /**
     * Receives the personal-page response. Both paths stop the refresh animation and call onStop
     * on the presenter.
     */
    TokenView mTokenView = new TokenView() {
        @Override
        public void onSuccess(Object result) {
            // -2 is the fallback that stays when "code" cannot be read, so the data branch below
            // is skipped and only the refresh is stopped.
            int number = -2;
            // The result object is turned back into JSON text. Both the code check and the bean
            // parse below work on this string.
            String resultString = new Gson().toJson(result);
            try {
                // The code is parsed as a double and then rounded. A value serialized as "0.0" and
                // one serialized as "0" both give 0.
                number = (int) Math.round(Double.parseDouble(new JSONObject(resultString).get("code").toString()));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Only code 0 hides the prompt text, swaps in the parsed DataBean and refreshes the
            // menu rows. Any other code leaves the previous data on screen.
            if (number == 0) {
                if (prompt != null) {
                    prompt.setVisibility(View.GONE);
                }
                getMainMeBean mGetMainMeBean = FastJsonTools.getBean(resultString, getMainMeBean.class);
                mDataBean = mGetMainMeBean.getData();
                mHeaderFooterAdapter.setData(mDataBean.getMenuList());
            }
            if (xrefreshview != null) {
                xrefreshview.stopRefresh();
            }
            mTokenPresent.onStop();
        }

        @Override
        public void onError(String errorMsg) {
            // Failure only toasts and ends the refresh, so the previously shown data remains.
            new ToastUtil(getActivity(), "网络请求失败!");
            if (xrefreshview != null) {
                xrefreshview.stopRefresh();
            }
            mTokenPresent.onStop();
        }
    };

    /**
     * ButterKnife fields are bound in onCreateView and unbound in onDestroyView. The null checks
     * in the callbacks cover a response arriving after unbinding.
     */
    @BindView(R.id.xrefreshview)
    XRefreshView xrefreshview;
    @BindView(R.id.xRecyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.prompt)
    TextView prompt;
    @BindView(R.id.activityPopup)
    RelativeLayout activityPopup;
    Unbinder unbinder;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_second, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Placeholder model with empty level, wallet and personal beans and a single empty menu
        // item. The first adapter bind runs before any response, and initHeaderView and convert
        // call getPersonal() and the menu list, so these must not be null.
        mDataBean = new getMainMeBean.DataBean();
        getMainMeBean.DataBean.MyLevelBean myLevelBean = new getMainMeBean.DataBean.MyLevelBean();
        getMainMeBean.DataBean.MywalletBean mywalletBean = new getMainMeBean.DataBean.MywalletBean();
        getMainMeBean.DataBean.PersonalBean personalBean = new getMainMeBean.DataBean.PersonalBean();
        List<getMainMeBean.DataBean.MenuListBean> mMenuListBeans = new ArrayList<>();
        getMainMeBean.DataBean.MenuListBean menuListBean = new getMainMeBean.DataBean.MenuListBean();
        mMenuListBeans.add(menuListBean);
        mDataBean.setMyLevel(myLevelBean);
        mDataBean.setMywallet(mywalletBean);
        mDataBean.setPersonal(personalBean);
        mDataBean.setMenuList(mMenuListBeans);
        // The handler must exist before any click listener that passes it to NetworkRequest.
        mNetworkRequest = new NetworkRequest(getActivity());
        mMyHandler = new MyHandler(SecondFragment.this);
        setRecyclerViewRefreshLayout();
        setRecyclerViewClick();
        // Must run after the placeholder is assembled, because the adapter is constructed from
        // mDataBean.getMenuList().
        setAdapter();
        // Customer-hotline dialog. initView shows it when a menu row's URL maps to no activity.
        mCustomBaseDialog = new CustomBaseDialog(getActivity(), R.layout.basedialog_two_layout,
                new ScaleUtils().px2dp(getActivity(), 286), -2);
        setCustomBaseDialog();
        // Avatar-upload reminder dialog. initHeaderView shows it under the daily limit.
        upLoadHeadCustomBaseDialog = new CustomBaseDialog(getActivity(), R.layout.uploadavatar_layout,
                new ScaleUtils().px2dp(getActivity(), 300), -2);
        setupLoadHeadCustomBaseDialog();

        becomeMyPopWindow = new MyPopWindow( activityPopup, getActivity(), R.layout.become_zhubo_layout);
        // The popup's single button opens profile editing and then destroys the window.
        becomeMyPopWindow.setPopupWindow(0);
        becomeMyPopWindow.addViewOnclick( R.id.becomeText, v -> {
            startActivity(new Intent(getActivity(), EditMessageActivity.class));
            becomeMyPopWindow.destoryWindow();
        });

        return rootView;
    }

    /*上传头像Dialog布置*/
    private void setupLoadHeadCustomBaseDialog() {
        // The reminder's button sends the user to profile editing and closes the dialog.
        upLoadHeadCustomBaseDialog.addViewOnclick(R.id.uploadHeadText, v -> {
            // 前往编辑资料页
            startActivity(new Intent(getActivity(), EditMessageActivity.class));
            upLoadHeadCustomBaseDialog.setCalcel();
        });
    }

    /*发表动态绑定手机号*/
    public void setSendCodeCustomBaseDialog() {
        // Requests a verification code for the number typed in the iphoneNumber field. The reply
        // arrives at MyHandler.
        sendCodeCustomBaseDialog.addViewOnclick(R.id.getCode, v -> {
            mNetworkRequest.getCodeVoid(sendCodeCustomBaseDialog.getEditTextData(R.id.iphoneNumber), mMyHandler);
        });
        sendCodeCustomBaseDialog.addViewOnclick(R.id.loginText, v -> {
            // Submits the number and the typed code together. MyHandler receives the outcome.
            mNetworkRequest.bindPhone(sendCodeCustomBaseDialog.getEditTextData(R.id.iphoneNumber),
                    sendCodeCustomBaseDialog.getEditTextData(R.id.code), mMyHandler);
        });
        sendCodeCustomBaseDialog.addViewOnclick(R.id.closeImg, v -> {
            sendCodeCustomBaseDialog.setCalcel();
        });
        // The dialog is shown only while the host activity is not finishing, since it is built
        // from an asynchronous message that may arrive late.
        if (!getActivity().isFinishing()) {
            sendCodeCustomBaseDialog.setShow(getActivity());
        }
    }

    /*客服热线Dialog布置*/
    public void setCustomBaseDialog() {
        // Static title and content. Both buttons only dismiss the dialog.
        mCustomBaseDialog.setTextViewData(R.id.titleText, "客服热线");
        mCustomBaseDialog.setTextViewData(R.id.contentText, "若有问题请咨询皮皮猴专属客服13800000000");
        mCustomBaseDialog.addViewOnclick(R.id.calcelText, v -> {
            mCustomBaseDialog.setCalcel();
        });
        mCustomBaseDialog.addViewOnclick(R.id.sureText, v -> {
            mCustomBaseDialog.setCalcel();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Data is reloaded on every resume, so changes made in the screens launched from here show
        // up on return.
        initData();
    }

    /*下拉刷新布局*/
    private void setRecyclerViewRefreshLayout() {
        // Pull-down refresh only: pull-up loading and auto load-more are off, and the header is
        // the custom GIF view.
        xrefreshview.setPullLoadEnable(false);
        xrefreshview.setPullRefreshEnable(true);
        xrefreshview.setAutoLoadMore(false);
        CustomGifHeader mCustomHeaderView = new CustomGifHeader(getActivity());
        xrefreshview.setCustomHeaderView(mCustomHeaderView);
        xrefreshview.setMoveForHorizontal(true);
    }

    /*下拉刷新监听事件*/
    private void setRecyclerViewClick() {
        xrefreshview.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
            }

            @Override
            public void onLoadMore(boolean isSilence) {
            }

            // Only the no-argument onRefresh triggers a reload. The other callbacks are left
            // empty.
            @Override
            public void onRefresh() {
                initData();
            }

            @Override
            public void onRelease(float direction) {
            }

            @Override
            public void onHeaderMove(double headerMovePercent, int offset) {
            }
        });
    }

    /*布置数据*/
    private void initData() {
        // Each load creates a presenter and runs onCreate, onStart and attachView in that order
        // before the request. The callbacks later call onStop on it.
        mTokenPresent = new TokenPresent(getActivity());
        mTokenPresent.onCreate();
        mTokenPresent.onStart();
        mTokenPresent.attachView(mTokenView);
        ArrayMap<String, String> paramsMap = new ArrayMap<>();
        // Gson serializes the empty map as an empty JSON object, so the request body carries no
        // parameters.
        String strEntity = new Gson().toJson(paramsMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        mTokenPresent.personal(body);
    }

    /*adapter布置*/
    private void setAdapter() {
        MyLinearLayoutManager manager = new MyLinearLayoutManager(getActivity(), RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // convert fills the header from the current mDataBean, leaves footers untouched, and binds
        // every other position as a menu row.
        mHeaderFooterAdapter = new FriendHeaderFooterAdapter(mDataBean.getMenuList(), getActivity(), R.layout.me_layout) {
            @Override
            public void convert(final MyHolder holder, boolean isHeader, boolean isFooter, int position) {
                if (isHeader || isFooter) {
                    if (isHeader) {
                        initHeaderView(holder, mDataBean);
                    }
                } else {
                    // Adapter positions count the header. With a header, adapter position 1
                    // becomes menu index 0.
                    if (haveHeaderView()) {
                        position--;
                    }
                    if (mDataBean.getMenuList() != null && mDataBean.getMenuList().size() > 0) {
                        // Rows are bound only when a menu list exists. The certification flag
                        // decides later whether the price row opens the popup.
                        initView(holder, position, mDataBean.getMenuList(), mDataBean.getPersonal().isCertification());
                    }
                }
            }
        };
        // The header is added before the adapter is attached, so the first layout already includes
        // it.
        mHeaderFooterAdapter.addHeaderView((LayoutInflater.from(getActivity()).inflate(R.layout.me_header_layout, null)));
        if (recyclerView != null) {
            recyclerView.setAdapter(mHeaderFooterAdapter);
        }
    }

    /*Item布置*/
    private void initView(FriendHeaderFooterAdapter.MyHolder holder, int position, List<getMainMeBean.DataBean.MenuListBean> mList, boolean isCertification) {
        ImageView meImg = (ImageView) holder.itemView.findViewById(R.id.meImg);
        TextView myText = (TextView) holder.itemView.findViewById(R.id.myText);
        TextView statusText = (TextView) holder.itemView.findViewById(R.id.statusText);
        LinearLayout linear = (LinearLayout) holder.itemView.findViewById(R.id.linear);
        myText.setText(mList.get(position).getTitle());
        statusText.setText(mList.get(position).getSubTitle());
        new GlideUtil().setNoCropImg(mList.get(position).getIconUrl(), meImg);
        linear.setOnClickListener(v -> {
            // The certification check comes first. A certified user's price row falls through to
            // the URL mapping like any other row.
            if (mList.get(position).getTitle().equals("主播价格") && !isCertification) {
                MobclickAgent.onEvent(getActivity(), "mine_fun_click","主播价格");
                becomeMyPopWindow.setPopWindowLocation();
                return;
            }
            if (mList.get(position).getTitle().equals("美颜设置")) {
                MobclickAgent.onEvent(getActivity(), "mine_fun_click","美颜设置");
                startActivity(new Intent(getActivity(), OnetooneMeiyanSettingActivity.class));
                return;
            }
            // ConMap.getStringUrl reduces the row URL to a key, and map_activity looks up the
            // target activity. An empty result shows the hotline dialog instead.
            if (!Empty.isEmpty(ConMap.map_activity.get(ConMap.getStringUrl(mDataBean.getMenuList().get(position).getUrl())))) {
                // The analytics label is the string form of the target activity class.
                MobclickAgent.onEvent(getActivity(), "mine_fun_click",""+String.valueOf(ConMap.map_activity.get(ConMap.getStringUrl(mDataBean.getMenuList().get(position).getUrl()))));
                Intent wishIntent = new Intent(getActivity(), ConMap.map_activity.get(ConMap.getStringUrl(mDataBean.getMenuList().get(position).getUrl())));
                // An http(s) URL is forwarded whole as the "url" extra. Otherwise each query
                // parameter is copied under the extra name that map_param gives for its key.
                if (ConMap.isHttpHttps(mDataBean.getMenuList().get(position).getUrl())) {
                    wishIntent.putExtra("url", mDataBean.getMenuList().get(position).getUrl());
                } else {
                    for (String key : ConMap.getStringParam(mDataBean.getMenuList().get(position).getUrl()).keySet()) {
                        wishIntent.putExtra(ConMap.map_param.get(key), ConMap.getStringParam(mDataBean.getMenuList().get(position).getUrl()).get(key));
                    }
                }
                startActivity(wishIntent);
            } else {
                mCustomBaseDialog.setShow(getActivity());
            }
        });
    }

    /*headerview布置*/
    public void initHeaderView(FriendHeaderFooterAdapter.MyHolder holder, getMainMeBean.DataBean mDataBean) {
        ImageView backImg = (ImageView) holder.itemView.findViewById(R.id.backImg);
        ImageView settingImg = (ImageView) holder.itemView.findViewById(R.id.settingImg);
        ImageView headUrlImg = (ImageView) holder.itemView.findViewById(R.id.headUrlImg);
        ImageView publishImg = (ImageView) holder.itemView.findViewById(R.id.publishImg);
        ImageView writeImg = (ImageView) holder.itemView.findViewById(R.id.writeImg);
        TextView nameText = (TextView) holder.itemView.findViewById(R.id.nameText);
        TextView userIdText = (TextView) holder.itemView.findViewById(R.id.userIdText);
        TextView sexAndAgeText = (TextView) holder.itemView.findViewById(R.id.sexAndAgeText);
        TextView levelText = (TextView) holder.itemView.findViewById(R.id.levelText);
        TextView fansNum = (TextView) holder.itemView.findViewById(R.id.fansNum);
        TextView guanZhuNum = (TextView) holder.itemView.findViewById(R.id.guanZhuNum);
        TextView fangkeNum = (TextView) holder.itemView.findViewById(R.id.fangkeNum);
        TextView footNum = (TextView) holder.itemView.findViewById(R.id.footNum);
        TextView vipName = (TextView) holder.itemView.findViewById(R.id.vipName);
        TextView vipSubText = (TextView) holder.itemView.findViewById(R.id.vipSubText);
        ImageView vipImg = (ImageView) holder.itemView.findViewById(R.id.vipImg);
        TextView walletText = (TextView) holder.itemView.findViewById(R.id.walletText);
        TextView walletNumText = (TextView) holder.itemView.findViewById(R.id.walletNumText);
        ImageView walletImg = (ImageView) holder.itemView.findViewById(R.id.walletImg);
        RelativeLayout vipRela = (RelativeLayout) holder.itemView.findViewById(R.id.vipRela);
        RelativeLayout walletRela = (RelativeLayout) holder.itemView.findViewById(R.id.walletRela);
        LinearLayout fansNumLinear = (LinearLayout) holder.itemView.findViewById(R.id.fansNumLinear);
        LinearLayout guanZhuNumLinear = (LinearLayout) holder.itemView.findViewById(R.id.guanZhuNumLinear);
        LinearLayout fangkeNumLinear = (LinearLayout) holder.itemView.findViewById(R.id.fangkeNumLinear);
        LinearLayout footNumLinear = (LinearLayout) holder.itemView.findViewById(R.id.footNumLinear);

        ImageView vipImgBack = (ImageView) holder.itemView.findViewById(R.id.vipImgBack);
        ImageView mywalletImg = (ImageView) holder.itemView.findViewById(R.id.mywalletImg);

        TextView chargeText = (TextView) holder.itemView.findViewById(R.id.chargeText);
        TextView myBananaTitleText = (TextView) holder.itemView.findViewById(R.id.myBananaTitleText);
        TextView myBananaText = (TextView) holder.itemView.findViewById(R.id.myBananaText);

        myBananaTitleText.setText("我的香蕉币");
        // Concatenating with an empty string turns the balance into text, whatever its type.
        myBananaText.setText(mDataBean.getBalance()+"");

        chargeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), MyWalletActivity.class));
            }
        });

        // The reminder applies only while no avatar has been uploaded. It is limited to six
        // showings per calendar day.
        if (!mDataBean.getPersonal().isUploadAvatar()) {//是否已经上传头像
            // On a new day the stamp is saved, the count is reset to "1" and the dialog is shown.
            if (!uploadHeadImgSharedPreferences.getString("time", "").equals(new ChangeDateType().getAllTime(new ChangeDateType().getCurrentTime()))) {//不在同一天
                uploadHeadImgSharedPreferences.putString("time", new ChangeDateType().getAllTime(new ChangeDateType().getCurrentTime()));
                uploadHeadImgNumSharedPreferences.clear();
                uploadHeadImgNumSharedPreferences.putString("number", "1");
                upLoadHeadCustomBaseDialog.setShowCancel(getActivity());
            } else {//在同一天
                // Same day: the stored count is parsed and, while below 6, incremented and the
                // dialog shown. A count of 1 on the first showing rises through 5 to 6, giving six
                // showings before this branch stops.
                int currentNum = Integer.parseInt((String) uploadHeadImgNumSharedPreferences.getString("number", ""));
                if (currentNum<6&&!uploadHeadImgNumSharedPreferences.getString("number", "").equals("6")){
                    uploadHeadImgNumSharedPreferences.clear();
                    uploadHeadImgNumSharedPreferences.putString("number", (currentNum+1)+"");
                    upLoadHeadCustomBaseDialog.setShowCancel(getActivity());
                }
            }
        }

        new GlideUtil().setNoCropImg(mDataBean.getPersonal().getHeadBgUrl(), backImg);
        new GlideUtil().setCircleImg(mDataBean.getPersonal().getAvatarUrl(), headUrlImg);
        nameText.setText(mDataBean.getPersonal().getNickName());
        userIdText.setText("ID " + mDataBean.getPersonal().getUserId());
        // Sex code 1 is shown as male; any other value is shown as female. The age follows after a
        // space.
        sexAndAgeText.setText(mDataBean.getPersonal().getSex() == 1 ? "男 " + mDataBean.getPersonal().getAge() : "女 " + mDataBean.getPersonal().getAge());
        levelText.setText(mDataBean.getPersonal().getLevel());
        fansNum.setText(mDataBean.getPersonal().getFans());
        guanZhuNum.setText(mDataBean.getPersonal().getAttentions());
        fangkeNum.setText(mDataBean.getPersonal().getVisitors());
        footNum.setText(mDataBean.getPersonal().getWatches());
        vipName.setText(mDataBean.getMyLevel().getTitle());
        vipSubText.setText(mDataBean.getMyLevel().getSubTitle());
        new GlideUtil().setNoCropImg(mDataBean.getMyLevel().getBgUrl(), vipImgBack);
        new GlideUtil().setNoCropImg(mDataBean.getMywallet().getBgUrl(), mywalletImg);
        walletText.setText(mDataBean.getMywallet().getTitle());
        walletNumText.setText(mDataBean.getMywallet().getSubTitle());

        writeImg.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), EditMessageActivity.class));
        });
        settingImg.setOnClickListener(v -> {
            Intent wishIntent = new Intent(getActivity(), SettingActivity.class);
            startActivity(wishIntent);
        });
        publishImg.setOnClickListener(v -> {
            // Publishing first checks phone binding. MyHandler then either opens the bind dialog
            // or goes straight to the publish screen.
            mNetworkRequest.checkPhoneBind(mMyHandler);
        });
        backImg.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), ScrollingActivity.class);
            // The header background opens the user's own profile page keyed by userId.
            intent.putExtra("userId", mDataBean.getPersonal().getUserId());
            startActivity(intent);
        });

        vipRela.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), ShowH5Activity.class);
            // The level card opens the web page whose URL comes with the level data.
            intent.putExtra("url", mDataBean.getMyLevel().getUrl());
            startActivity(intent);
        });

        walletRela.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), MyWalletActivity.class));
        });

        // Each of the four count rows opens RecordActivity with the nickname and its own type
        // string, "0" to "3", in the order fans, follows, visitors and watches.
        fansNumLinear.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), RecordActivity.class);
            intent.putExtra("name", mDataBean.getPersonal().getNickName());
            intent.putExtra("type", "0");
            startActivity(intent);
        });

        guanZhuNumLinear.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), RecordActivity.class);
            intent.putExtra("name", mDataBean.getPersonal().getNickName());
            intent.putExtra("type", "1");
            startActivity(intent);
        });

        fangkeNumLinear.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), RecordActivity.class);
            intent.putExtra("name", mDataBean.getPersonal().getNickName());
            intent.putExtra("type", "2");
            startActivity(intent);
        });

        footNumLinear.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), RecordActivity.class);
            intent.putExtra("name", mDataBean.getPersonal().getNickName());
            intent.putExtra("type", "3");
            startActivity(intent);
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        becomeMyPopWindow.destoryWindow();
        if (mCustomBaseDialog != null) {
            mCustomBaseDialog.setCalcel();
        }
        if (sendCodeCustomBaseDialog != null) {
            sendCodeCustomBaseDialog.setCalcel();
        }
        if (upLoadHeadCustomBaseDialog != null) {
            upLoadHeadCustomBaseDialog.setCalcel();
        }
    }
}
