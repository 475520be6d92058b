/*
 * Shows a request-to-chat screen with three parts: a header where the user picks a per-minute
 * price and starts or cancels a request, a banner, and a list of ongoing pairings. All of it
 * reloads from the server on pull-down and on every resume. A refresh runs initData, and the reply
 * arrives in mTokenView, which copies it into the shared mDataBean that both the adapter and the
 * header read. Header actions call NetworkRequest methods that answer through MyHandler by message
 * number. Each answer opens a dialog, triggers the next request or reloads through initData.
 * Starting a request chains a phone-bind check, a VIP check and the submission, so priceString
 * must be stored before the first call.
 */
package com.peldevel.liveapplication.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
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
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.peldevel.liveapplication.Activity.MyVIPActivity;
import com.peldevel.liveapplication.Activity.MyWalletActivity;
import com.peldevel.liveapplication.GetDataBean.FastJsonTools;
import com.peldevel.liveapplication.GetDataBean.getRequestBean;
import com.peldevel.liveapplication.MyApplication.MyApplication;
import com.peldevel.liveapplication.MyRecycView.FriendHeaderFooterAdapter;
import com.peldevel.liveapplication.MyRecycView.MyLinearLayoutManager;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.Service.NetworkRequest;
import com.peldevel.liveapplication.Service.present.TokenPresent;
import com.peldevel.liveapplication.Service.view.TokenView;
import com.peldevel.liveapplication.ui.CustomGifHeader;
import com.peldevel.liveapplication.ui.RoundImageView;
import com.peldevel.liveapplication.utils.ConMap;
import com.peldevel.liveapplication.utils.CustomBaseDialog;
import com.peldevel.liveapplication.utils.Empty;
import com.peldevel.liveapplication.utils.GetPermission;
import com.peldevel.liveapplication.utils.GlideUtil;
import com.peldevel.liveapplication.utils.MyImageLoader;
import com.peldevel.liveapplication.utils.ScaleUtils;
import com.peldevel.liveapplication.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestChatFragment extends MyFragment {

    @BindView(R.id.xRecyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.prompt)
    RelativeLayout prompt;
    @BindView(R.id.reminderImg)
    ImageView reminderImg;
    @BindView(R.id.reminder)
    TextView reminder;
    @BindView(R.id.xrefreshview)
    XRefreshView xrefreshview;
    Unbinder unbinder;
    private CustomBaseDialog mCustomBaseDialog;//提示购买香蕉币
    private CustomBaseDialog sendCodeCustomBaseDialog;//绑定手机弹框
    private CustomBaseDialog mCancleCustomBaseDialog;//取消对话框

    /**
     * Wraps the list from mDataBean with one header view; after each successful load its data is
     * replaced through setData.
     */
    FriendHeaderFooterAdapter mHeaderFooterAdapter;
    /**
     * Set only when the header is bound in initHeaderView, so the lifecycle callbacks check it for
     * null.
     */
    Banner mBanner;

    /**
     * Receives every NetworkRequest reply sent from this fragment; a new one is created for each
     * view.
     */
    private MyHandler handler;
    private NetworkRequest mNetworkRequest;//网络请求集合
    /**
     * Copied from the header price text when the user starts a request, and read later by message
     * 93 to submit it.
     */
    private String priceString;//价格
    /**
     * Single model shared by the header, the list and the cancel action. Each load mutates it in
     * place rather than replacing it, so the adapter and the listeners keep seeing the same
     * object.
     */
    getRequestBean.DataBean mDataBean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_request_chat, container, false);
        unbinder = ButterKnife.bind(this, mView);
        handler = new MyHandler(this);
        mNetworkRequest = new NetworkRequest(getActivity());
        // Placeholder list and banner entries give the adapter one row and the banner one page
        // before the first response arrives.
        mDataBean = new getRequestBean.DataBean();
        List<getRequestBean.DataBean.ListBean> mlist = new ArrayList<>();
        mlist.add(new getRequestBean.DataBean.ListBean());
        mDataBean.setList(mlist);
        List<getRequestBean.DataBean.BannerBean> mgetBannerList = new ArrayList<>();
        mgetBannerList.add(new getRequestBean.DataBean.BannerBean());
        mDataBean.setBanner(mgetBannerList);//添加默认数据
        // The refresh listener and the adapter must exist before onResume triggers the first
        // refresh.
        setRecyclerViewRefreshLayout();
        setRecyclerViewClick();
        setAdapter();
        //-----------取消对话框-----------------------
        mCancleCustomBaseDialog = new CustomBaseDialog(getActivity(), R.layout.basedialog_two_layout, new ScaleUtils().px2dp(getActivity(), 286), ViewGroup.LayoutParams.WRAP_CONTENT);
        // Wires the cancel dialog's buttons, so it must follow that dialog's construction above.
        setCustomBaseDialog();
        //-----------提示购买香蕉币-----------------------
        mCustomBaseDialog = new CustomBaseDialog(getActivity(), R.layout.basedialog_two_layout, new ScaleUtils().px2dp(getActivity(), 280), ViewGroup.LayoutParams.WRAP_CONTENT);
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to this screen reloads from the server: the refresh listener's onRefresh
        // calls initData.
        xrefreshview.startRefresh();
    }

    /**
     * 取消对话框
     */
    public void setCustomBaseDialog() {
        mCancleCustomBaseDialog.setTextViewData(R.id.titleText, "取消求聊");
        mCancleCustomBaseDialog.setTextViewData(R.id.contentText, "一大批主播正在抢聊中，确定取消求聊吗？");
        mCancleCustomBaseDialog.setTextViewData(R.id.calcelText, "忍痛放弃");
        mCancleCustomBaseDialog.setTextViewData(R.id.sureText, "继续求聊");
        // Giving up sends the cancel with the askId from the latest load. Its reply arrives as
        // message 108, which reloads the data.
        mCancleCustomBaseDialog.addViewOnclick(R.id.calcelText, v -> {
            mNetworkRequest.cancelAskForMeeting(mDataBean.getAskId(), handler);
            mCancleCustomBaseDialog.setCalcel();
        });

        // Continuing only closes the dialog; no request is sent and the ask stays active.
        mCancleCustomBaseDialog.addViewOnclick(R.id.sureText, v -> {
            mCancleCustomBaseDialog.setCalcel();
        });
    }

    //余额提示框
    public void setmCustomBaseDialog() {
        mCustomBaseDialog.setTextViewData(R.id.titleText, getString(R.string.no_money_title));
        String string_message = getString(R.string.no_money_message);
        // The resource text holds a literal backslash followed by n; replacing it produces a real
        // line break in the dialog body.
        string_message = string_message.replace("\\n", "\n");
        mCustomBaseDialog.setTextViewData(R.id.contentText, string_message);
        mCustomBaseDialog.setTextViewData(R.id.calcelText, "再等等");
        mCustomBaseDialog.setTextViewData(R.id.sureText, "购买香蕉币");
        // Texts and click handlers are set each time the prompt is about to show, right before
        // setShow.
        mCustomBaseDialog.addViewOnclick(R.id.calcelText, v -> mCustomBaseDialog.setCalcel());
        mCustomBaseDialog.addViewOnclick(R.id.sureText, v -> {
            //直接前往购买香蕉币
            mCustomBaseDialog.setCalcel();
            startActivity(new Intent(getActivity(), MyWalletActivity.class));
        });
        // Skipped while the activity is finishing, so no dialog is attached to a window that is
        // going away.
        if (!getActivity().isFinishing()) {
            mCustomBaseDialog.setShow(getActivity());
        }
    }

    /**
     * Wires and shows the phone-binding dialog. It is called only from message 97, right after
     * sendCodeCustomBaseDialog is newly built, so it configures a fresh dialog each time.
     */
    public void setSendCodeCustomBaseDialog() {
        sendCodeCustomBaseDialog.addViewOnclick(R.id.getCode, v -> {
            // Requests a verification code for the typed number; a successful send arrives as
            // message 46, which starts the button countdown.
            mNetworkRequest.getCodeVoid(sendCodeCustomBaseDialog.getEditTextData(R.id.iphoneNumber), handler);
        });
        sendCodeCustomBaseDialog.addViewOnclick(R.id.loginText, v -> {
            // Submits the number and the code together; message 96 then closes this dialog.
            mNetworkRequest.bindPhone(sendCodeCustomBaseDialog.getEditTextData(R.id.iphoneNumber), sendCodeCustomBaseDialog.getEditTextData(R.id.code), handler);
        });
        sendCodeCustomBaseDialog.addViewOnclick(R.id.closeImg, v -> {
            sendCodeCustomBaseDialog.setCalcel();
        });
        if (!getActivity().isFinishing()) {
            sendCodeCustomBaseDialog.setShow(getActivity());
        }
    }

    /**
     * 设置刷新控件
     */
    private void setRecyclerViewRefreshLayout() {
        // Only pull-down refresh is enabled; the list is never paged, and onLoadMore does nothing.
        xrefreshview.setPullLoadEnable(false);
        //设置是否可以下拉刷新
        xrefreshview.setPullRefreshEnable(true);
        xrefreshview.setAutoLoadMore(false);
        xrefreshview.setAutoRefresh(false);
        //设置自定义头部
        xrefreshview.setCustomHeaderView(new CustomGifHeader(getActivity()));
        //设置左右滑动
        xrefreshview.setMoveForHorizontal(true);
    }

    /**
     * 刷新
     */
    private void setRecyclerViewClick() {
        xrefreshview.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            @Override
            public void onRefresh() {
                // Only this overload is used, and each refresh, manual or from onResume, sends a
                // fresh request; the other callbacks are left empty.
                initData();
            }

            @Override
            public void onRefresh(boolean isPullDown) {

            }

            @Override
            public void onLoadMore(boolean isSilence) {

            }

            @Override
            public void onRelease(float direction) {

            }

            @Override
            public void onHeaderMove(double headerMovePercent, int offsetY) {

            }
        });
    }

    /**
     * RecyclerView 刷新显示排序
     */
    private void setAdapter() {
        MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter starts with the list object mDataBean holds at this moment; later loads hand
        // it the new list through setData.
        mHeaderFooterAdapter = new FriendHeaderFooterAdapter(mDataBean.getList(), getActivity(), R.layout.rob_chat_item_layout) {
            @Override
            public void convert(FriendHeaderFooterAdapter.MyHolder holder, boolean isHeader, boolean isFooter, int position) {
                if (isHeader || isFooter) {
                    if (isHeader) {
                        // The header is rebound from the shared mDataBean, so the header state
                        // follows the latest load whenever the adapter refreshes.
                        initHeaderView(holder, mDataBean);
                    }
                    return;
                }
                if (haveHeaderView()) {
                    // Adapter positions count the header, so adapter position 1 becomes list index
                    // 0.
                    position--;
                }
                // An empty or missing list leaves the row unbound instead of indexing into it.
                if (mDataBean.getList() != null && mDataBean.getList().size() > 0) {
                    initView(holder, position, mDataBean.getList());
                }
            }
        };
        // Inflated without a parent; the adapter places it as the first item.
        mHeaderFooterAdapter.addHeaderView(LayoutInflater.from(getActivity()).inflate(R.layout.request_chat_item_layout, null));
        if (recyclerView != null) {
            recyclerView.setAdapter(mHeaderFooterAdapter);
        }
    }

    /**
     * 列表项
     *
     * @param my_holder RecyclerAdapter适配器
     * @param position  位置
     */
    private void initView(FriendHeaderFooterAdapter.MyHolder my_holder, final int position, final List<getRequestBean.DataBean.ListBean> mlist) {
        RoundImageView headImg = (RoundImageView) my_holder.itemView.findViewById(R.id.headImg);
        RoundImageView anotherImg = (RoundImageView) my_holder.itemView.findViewById(R.id.anotherImg);
        ImageView waitGifImg = (ImageView) my_holder.itemView.findViewById(R.id.waitGifImg);
        RelativeLayout robItemRela = (RelativeLayout) my_holder.itemView.findViewById(R.id.robItemRela);
        TextView typeText = (TextView) my_holder.itemView.findViewById(R.id.typeText);
        TextView priceText = (TextView) my_holder.itemView.findViewById(R.id.priceText);
        // The price is shown per minute, so a price of 60 displays as 60香蕉币/分钟.
        priceText.setText(mlist.get(position).getPrice() + "香蕉币/分钟");
        new GlideUtil().setCircleImg(mlist.get(position).getAvatarUrl(), headImg);
        new GlideUtil().setCircleImg(mlist.get(position).getAnchorAvatarUrl(), anotherImg);
        // Every row shows the same status text and waiting animation; rows differ only in price
        // and the two avatars.
        typeText.setText("约会中");
        new GlideUtil().setLoaclImg(R.drawable.waitgif, waitGifImg);
        // Rows cannot be opened; a tap only shows a toast.
        robItemRela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ToastUtil(getActivity(), "秘密约会中，不可打扰哦");
            }
        });
    }

    /**
     * HeaderHolder 自定义
     *
     * @param header heardrView
     */
    public void initHeaderView(FriendHeaderFooterAdapter.MyHolder header, getRequestBean.DataBean mDataBean) {
        // Stored in the field so that onStart and onStop can resume and pause autoplay.
        mBanner = (Banner) header.itemView.findViewById(R.id.banner);
        RoundImageView headImg = (RoundImageView) header.itemView.findViewById(R.id.headImg);
        TextView startText = (TextView) header.itemView.findViewById(R.id.startText);
        TextView priceText = (TextView) header.itemView.findViewById(R.id.priceText);
        ImageView setPriceImg = (ImageView) header.itemView.findViewById(R.id.setPriceImg);
        ImageView img = (ImageView) header.itemView.findViewById(R.id.img);
        // hasSubmit "1" shows the waiting state with a cancel action and hides price editing. "0"
        // shows the start action and the price picker icon. Any other value leaves these views as
        // they were.
        if (mDataBean.getHasSubmit().equals("1")) {
            // An analytics event is logged each time the header is bound in this state.
            MobclickAgent.onEvent(getActivity(), "cancel_seek_video_click");
            startText.setBackgroundResource(R.mipmap.refusechatimg);
            startText.setText("取消");
            setPriceImg.setVisibility(View.INVISIBLE);
            img.setVisibility(View.VISIBLE);
            Glide.with(MyApplication.getInstance().getmContext()).load(R.drawable.waitrequestgif).into(img);
        } else if (mDataBean.getHasSubmit().equals("0")) {
            MobclickAgent.onEvent(getActivity(), "seek_video_click");
            startText.setBackgroundResource(R.mipmap.fankavipback);
            startText.setText("立即开启缘分");
            img.setVisibility(View.INVISIBLE);
            setPriceImg.setVisibility(View.VISIBLE);
        }
        new GlideUtil().setCircleImg(mDataBean.getAvatarUrl(), headImg);
        // Rebuilds the banner from the current banner list on every header bind.
        setBanner(mDataBean.getBanner());
        // The server price is shown as text, and the picker later tries to preselect this same
        // text.
        priceText.setText(mDataBean.getPrice());
        setPriceImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> mFriendPriceStringList = new ArrayList<>();
                // Choices run from 50 to 500 in steps of 10, giving 46 entries. A current text of
                // 120 is found at index (120-50)/10 = 7 and preselected.
                for (int a = 50; a <= 500; a = a + 10) {
                    mFriendPriceStringList.add(a + "");
                }
                int q = mFriendPriceStringList.indexOf(priceText.getText());
                setOptionsPickerView(getActivity(), mFriendPriceStringList, q, priceText);
            }
        });

        startText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The branch is read at tap time, so it reflects the latest load rather than the
                // state when the header was bound.
                if (mDataBean.getHasSubmit().equals("1")) {
                    if (!getActivity().isFinishing()) {
                        mCancleCustomBaseDialog.setShow(getActivity());
                    }
                } else if (mDataBean.getHasSubmit().equals("0")) {
                    //判断权限获取---------------------------
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                            || !new GetPermission().getPermission(getActivity(), 124)) {
                        // Reached only when the SDK is below M or getPermission returns false. The
                        // price is saved here because submission happens later, in message 93,
                        // after the bind and VIP checks.
                        priceString = priceText.getText().toString();
                        // The reply arrives as message 97.
                        mNetworkRequest.checkPhoneBind(handler);//判断是否绑定手机
                    }
                }

            }
        });
    }

    /**
     * Shows a single-column wheel over list with index numper preselected. Confirming writes the
     * chosen string into priceText, which is where the start action later reads the price.
     */
    public void setOptionsPickerView(Context mContext, final List<String> list, int numper, TextView priceText) {
        OptionsPickerView mOptionsPickerView;
        mOptionsPickerView = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                priceText.setText(list.get(options1));
            }
        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {
                String tx = "options1: " + options1 + "\noptions2: " + options2 + "\noptions3: " + options3;
            }
        })
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("完成")//确认按钮文字
                .setTitleSize(14)
                .setSubCalSize(15)//确定和取消文字大小
                .setContentTextSize(17)
                .setTitleText("请选择价格")//标题
                .setTitleColor(ContextCompat.getColor(mContext, R.color.white))
                .setSubmitColor(ContextCompat.getColor(mContext, R.color.color_CE57D0))//确定按钮文字颜色
                .setCancelColor(ContextCompat.getColor(mContext, R.color.color_CE57D0))//取消按钮文字颜色
                .setTitleBgColor(ContextCompat.getColor(mContext, R.color.color_242A37))//标题背景颜色 Night mode
                .setBgColor(ContextCompat.getColor(mContext, R.color.color_242A37))//滚轮背景颜色 Night mode
                .setTextColorCenter(ContextCompat.getColor(mContext, R.color.white))
                .setDividerColor(ContextCompat.getColor(mContext, R.color.color_66000000))
                .setTextColorOut(ContextCompat.getColor(mContext, R.color.color_4Dffffff))
                .setLineSpacingMultiplier(1.5f)
                .isCenterLabel(false)
                .setCyclic(false, false, false)//循环与否
                .setSelectOptions(numper, 0, 0)  //设置默认选中项
                .isAlphaGradient(true)
                .build();
        // One-level data, so the select listener uses only options1.
        mOptionsPickerView.setPicker(list);//一级选择器
        mOptionsPickerView.show();
    }

    /**
     * banner
     */
    public void setBanner(final List<getRequestBean.DataBean.BannerBean> mgetBannerList) {
        mBanner.setBannerStyle(0);
        mBanner.setImageLoader(new MyImageLoader());
        List<String> imagestring = new ArrayList<>();
        // Only the image URLs go to the banner; the full bean list stays in the click listener to
        // resolve targets by the same position.
        for (int a = 0; a < mgetBannerList.size(); a++) {
            imagestring.add(mgetBannerList.get(a).getImageUrl());
        }
        mBanner.setImages(imagestring);
        mBanner.setBannerAnimation(Transformer.Default);
        mBanner.isAutoPlay(true);
        // Pages advance every 3000 ms while autoplay is running.
        mBanner.setDelayTime(3000);
        mBanner.setIndicatorGravity(6);
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Banners with an empty link do nothing on tap.
                if (!Empty.isEmpty(mgetBannerList.get(position).getUrl())) {
                    // ConMap picks the target activity from the link. An http or https link is
                    // passed whole as the url extra. Otherwise each parameter parsed from the link
                    // is put under the extra name that ConMap maps its key to.
                    Intent mIntent = new Intent(getActivity(), ConMap.map_activity.get(ConMap.getStringUrl(mgetBannerList.get(position).getUrl())));
                    if (ConMap.isHttpHttps(mgetBannerList.get(position).getUrl())) {
                        mIntent.putExtra("url", mgetBannerList.get(position).getUrl());//http
                    } else {
                        for (String key : ConMap.getStringParam(mgetBannerList.get(position).getUrl()).keySet()) {
                            mIntent.putExtra(ConMap.map_param.get(key), ConMap.getStringParam(mgetBannerList.get(position).getUrl()).get(key));
                        }
                    }
                    startActivity(mIntent);
                }
            }
        });
        // start applies all the settings above, so it must come last.
        mBanner.start();
    }

    /**
     * 网络请求
     */
    private void initData() {
        // A new presenter is built for every refresh and goes through onCreate, onStart and
        // attachView before the request, so the reply reaches mTokenView.
        TokenPresent mTokenPresent = new TokenPresent<>(getActivity());
        mTokenPresent.onCreate();
        mTokenPresent.onStart();
        mTokenPresent.attachView(mTokenView);
        ArrayMap mMap = new ArrayMap();
        // An empty ArrayMap serializes to {}, so the request body is an empty JSON object.
        String mString = new Gson().toJson(mMap);
        mTokenPresent.myAskForMeeting(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), mString));
    }

    /**
     * Receives the load reply; as a field initializer it exists before the first refresh can run.
     */
    TokenView mTokenView = new TokenView() {
        @Override
        public void onSuccess(Object o) {
            // The reply object is turned back into JSON text so that both the code and the typed
            // bean can be read from it.
            String msg = new Gson().toJson(o);
            int code = -2;
            try {
                // Parsing as a double and rounding accepts the code whether it appears as 0 or
                // 0.0. If the key is missing, the JSONException leaves code at -2 and the no-data
                // branch runs.
                code = (int) Math.round(Double.parseDouble(new JSONObject(msg).get("code").toString()));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (code == 0) {//返回正常
                getRequestBean mBean = FastJsonTools.getBean(msg, getRequestBean.class);
                // Fields are copied into the existing mDataBean instead of replacing it, because
                // the adapter, the header listeners and the cancel dialog all hold this object.
                mDataBean.setAvatarUrl(mBean.getData().getAvatarUrl());
                mDataBean.setHasSubmit(mBean.getData().getHasSubmit());
                mDataBean.setPrice(mBean.getData().getPrice());
                mDataBean.setAskId(mBean.getData().getAskId());
                mDataBean.setBanner(mBean.getData().getBanner());
                mDataBean.setList(mBean.getData().getList());
                mHeaderFooterAdapter.setData(mDataBean.getList());
            } else if (prompt != null && reminderImg != null && reminder != null) {
                reminderImg.setImageResource(R.mipmap.nodata);
                reminder.setText(R.string.noData);
                xrefreshview.removeAllViews();
                prompt.setVisibility(View.VISIBLE);
            }
            // Refresh is stopped on both outcomes so the header animation ends.
            if (xrefreshview != null) {
                xrefreshview.stopRefresh();
                xrefreshview.stopLoadMore();
            }
        }

        @Override
        public void onError(String msg) {
            // An error keeps the previous data on screen and only ends the refresh.
            new ToastUtil(getActivity(), "网络请求失败!");
            if (xrefreshview != null) {
                xrefreshview.stopRefresh();
            }
        }
    };

    @Override
    public void onStart() {
        super.onStart();
        // Autoplay pauses while the fragment is not started; mBanner stays null until the header
        // has been bound once.
        if (mBanner != null) {
            mBanner.startAutoPlay();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mBanner != null) {
            mBanner.stopAutoPlay();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound view fields are null, which the reply callbacks check for.
        unbinder.unbind();
        // setCalcel is called on each dialog that exists, so none of them outlives the view.
        if (mCustomBaseDialog != null) {
            mCustomBaseDialog.setCalcel();
        }

        if (sendCodeCustomBaseDialog != null) {
            sendCodeCustomBaseDialog.setCalcel();
        }

        if (mCancleCustomBaseDialog != null) {
            mCancleCustomBaseDialog.setCalcel();
        }
    }

    /**
     * Static and holding only a weak reference, so pending messages do not keep a destroyed
     * fragment alive. Replies that arrive after the fragment is collected are dropped.
     */
    public static class MyHandler extends Handler {
        WeakReference<RequestChatFragment> mWeakReference;

        public MyHandler(RequestChatFragment mFragment) {
            // The no-argument Handler constructor uses the calling thread's looper; this handler
            // is created in onCreateView, on the main thread.
            super();
            mWeakReference = new WeakReference<>(mFragment);
        }

        public void handleMessage(Message msg) {
            RequestChatFragment mfragment = mWeakReference.get();
            if (mfragment != null) {
                switch (msg.what) {
                    // arg1 1 submits the request with the saved priceString; any other value opens
                    // MyVIPActivity with type "1" instead.
                    case 93:
                        if (msg.arg1 == 1) {
                            mfragment.mNetworkRequest.submitAskForMeeting(mfragment.priceString, mfragment.handler);
                        } else {
                            Intent mIntent = new Intent(mfragment.getActivity(), MyVIPActivity.class);
                            mIntent.putExtra("type", "1");
                            mfragment.startActivity(mIntent);
                        }
                        break;
                    case 96://绑定
                        // Relies on sendCodeCustomBaseDialog having been built and shown in case
                        // 97 before this reply can arrive.
                        mfragment.sendCodeCustomBaseDialog.setCalcel();
                        new ToastUtil(mfragment.getActivity(), "绑定成功!");
                        break;
                    case 97: //判断手机号是否绑定
                        // arg1 0 builds and shows a fresh bind dialog. arg1 1 continues to the VIP
                        // check, which is answered by case 93. Other values do nothing.
                        if (msg.arg1 == 0) {
                            mfragment.sendCodeCustomBaseDialog = new CustomBaseDialog(mfragment.getActivity(), R.layout.send_code_dialog_layout, new ScaleUtils().px2dp(mfragment.getActivity(), 280), ViewGroup.LayoutParams.WRAP_CONTENT);
                            mfragment.setSendCodeCustomBaseDialog();
                        } else if (msg.arg1 == 1) {
                            //判断是否是会员
                            mfragment.mNetworkRequest.checkVip(mfragment.handler);
                        }
                        break;

                    // Uses the bind dialog from case 97, since the code button exists only there.
                    case 46:
                        //获取验证码成功
                        mfragment.sendCodeCustomBaseDialog.setTextTimer(R.id.getCode);
                        new ToastUtil(mfragment.getActivity(), "验证码发送成功!");
                        break;

                    case 107:
                        // Reply to the submit. Code 0 reloads so the header reflects the new
                        // request, 3401 shows the balance prompt, and any other code shows the
                        // message text carried in obj.
                        int code = msg.arg1;
                        String mString = (String) msg.obj;
                        if (code == 0) {
                            mfragment.initData();
                        } else if (code == 3401) {
                            mfragment.setmCustomBaseDialog();
                        } else {
                            new ToastUtil(mfragment.getActivity(), mString);
                        }
                        break;

                    case 108:
                        // Reply to the cancel sent from the cancel dialog; reloading refreshes the
                        // header state.
                        mfragment.initData();
                        break;

                    default:
                        break;
                }
            }
        }
    }
}
