/*
 * Shows the guard ranking for the user whose id arrives in the "userId" intent extra, and lets the
 * viewer buy a guard for that user. onCreate wires the views, builds the list adapter and requests
 * page 1. initData posts each page request, and mTokenView receives the reply: it fills the header
 * bean, the viewer's own rank row and the shared data list, then advances pageIndex. Load-more
 * from XRefreshView calls initData again for the next page. Purchase results come back through
 * MyHandler as messages, and a successful purchase clears the list and reloads from page 1.
 */
package com.peldevel.liveapplication.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.google.gson.Gson;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;
import com.peldevel.liveapplication.GetDataBean.FastJsonTools;
import com.peldevel.liveapplication.GetDataBean.getProdectBean;
import com.peldevel.liveapplication.MyRecycView.FriendHeaderFooterAdapter;
import com.peldevel.liveapplication.MyRecycView.MyLinearLayoutManager;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.Service.NetworkRequest;
import com.peldevel.liveapplication.Service.present.TokenPresent;
import com.peldevel.liveapplication.Service.view.TokenView;
import com.peldevel.liveapplication.ui.CustomGifFooter;
import com.peldevel.liveapplication.ui.CustomGifHeader;
import com.peldevel.liveapplication.utils.CustomBaseDialog;
import com.peldevel.liveapplication.utils.Empty;
import com.peldevel.liveapplication.utils.GlideUtil;
import com.peldevel.liveapplication.utils.ScaleUtils;
import com.peldevel.liveapplication.utils.ToastUtil;
import com.peldevel.liveapplication.utils.booleanNet;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ProtectActivity extends BaseActivity {

    @BindView(R.id.finishImg)
    ImageView finishImg;
    @BindView(R.id.markImg)
    ImageView markImg;
    @BindView(R.id.xRecyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.xrefreshview)
    XRefreshView xrefreshview;
    @BindView(R.id.reminderImg)
    ImageView reminderImg;
    @BindView(R.id.reminder)
    TextView reminder;
    @BindView(R.id.prompt)
    RelativeLayout prompt;
    @BindView(R.id.rankingText)
    TextView rankingText;
    @BindView(R.id.headImg)
    ImageView headImg;
    @BindView(R.id.nameText)
    TextView nameText;
    @BindView(R.id.shouhuText)
    TextView shouhuText;
    @BindView(R.id.shouhuImg)
    ImageView shouhuImg;
    /**
     * Next page to request, starting at 1. It is incremented only after a successful reply, so the
     * page checks in mTokenView refer to the page that just came back.
     */
    private int pageIndex = 1;
    private String userId;
    /**
     * Set when the last successful reply carried an empty list. While it is true, load-more stops
     * without sending a request.
     */
    private boolean isLoading;
    private MyHandler handler;
    private NetworkRequest mNetworkRequest;
    private CustomBaseDialog mProtectCustomBaseDialog;
    FriendHeaderFooterAdapter mHeaderFooterAdapter;
    getProdectBean.DataBean mGetProdectBean;
    getProdectBean.DataBean.ListBean mListBean;
    getProdectBean.DataBean.TopBean mTopBean;
    /**
     * A single list that accumulates rows across pages. mGetProdectBean and the adapter both
     * receive this same reference.
     */
    List<getProdectBean.DataBean.ListBean> data = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before any view is touched. mGetProdectBean and its TopBean
        // must exist before setAdapter, whose convert callback reads them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protect);
        ButterKnife.bind(this);
        mGetProdectBean = new getProdectBean.DataBean();
        mTopBean = new getProdectBean.DataBean.TopBean();
        mGetProdectBean.setTop(mTopBean);
        userId = getIntent().getStringExtra("userId");
        handler = new MyHandler(this);
        mNetworkRequest = new NetworkRequest(this);
        setRecyclerViewRefreshLayout();
        setRecyclerViewClick();
        setAdapter();
        initData(pageIndex);
        // The dialog is only constructed here. Its text and buttons are filled later by
        // setProtectCustomBaseDialog when message 104 arrives.
        mProtectCustomBaseDialog = new CustomBaseDialog(this,R.layout.protect_dialog,new ScaleUtils().px2dp(this,280),-2);
    }
    /**
     * Fills the confirm dialog. The HTML puts the received value in a colored span, Cancel
     * dismisses the dialog, and Confirm calls payGuard, whose result comes back to handler as
     * message 105.
     */
    private void setProtectCustomBaseDialog(String name){
        Spanned text = Html.fromHtml("您是否愿意消费<font color='#CE57D0'>" + name + "</font>香蕉币购买<font color='#CE57D0'>1</font>个“守护符”,一直守护TA");
        mProtectCustomBaseDialog.setTextViewSpannedData(R.id.textText,text);
        mProtectCustomBaseDialog.addViewOnclick(R.id.calcelText, view -> mProtectCustomBaseDialog.setCalcel());
        mProtectCustomBaseDialog.addViewOnclick(R.id.sureText, view -> mNetworkRequest.payGuard(userId, handler));
        mProtectCustomBaseDialog.setShowCancel(this);
    }
    /**
     * Static, with a weak reference, so queued network messages do not keep a finished activity
     * alive. A message that arrives after the activity has been collected is dropped by the null
     * check.
     */
    public static class MyHandler extends Handler {
        WeakReference<ProtectActivity> mWeakReference;
        public MyHandler(ProtectActivity activity) {
            mWeakReference = new WeakReference<ProtectActivity>(activity);
        }
        @Override
        public void handleMessage(Message msg) {
            final ProtectActivity activity = mWeakReference.get();
            if (activity != null) {
                switch (msg.what) {
                    // guard price received: show the confirm dialog
                    case 104:
                        activity.setProtectCustomBaseDialog((String) msg.obj);
                        break;
                    // guard purchase result, arg1 is the result code
                    case 105:
                        int code = msg.arg1;
                        if (code == 0) {
                            // Success restarts the list. Clearing data and resetting pageIndex to
                            // 1 makes the next reply take the first-page branch and refill the
                            // header and the rank row.
                            activity.data.clear();
                            activity.pageIndex = 1;
                            activity.initData(activity.pageIndex);
                            new ToastUtil(activity, "恭喜你成为TA的守护者");
                        } else {
                            // Code 5401 also opens the wallet screen before showing the server
                            // message. Every other nonzero code only shows the message.
                            if (code == 5401) {
                                String string = (String) msg.obj;
                                activity.startActivity(new Intent(activity, MyWalletActivity.class));
                                new ToastUtil(activity, string);
                            } else {
                                String string = (String) msg.obj;
                                new ToastUtil(activity, string);
                            }
                        }
                        // Runs for every result code, so the dialog is dismissed whether the
                        // purchase succeeded or failed.
                        activity.mProtectCustomBaseDialog.setCalcel();
                        break;
                }
            }
        }
    }
    /**
     * Each call builds a fresh TokenPresent and attaches mTokenView before sending, so the reply
     * is delivered to mTokenView. The body is JSON such as {"userId":"…","page":2}, posted as
     * application/json.
     */
    private void initData(int pageIndex) {
        TokenPresent mTokenPresent = new TokenPresent(this);
        mTokenPresent.onCreate();
        mTokenPresent.onStart();
        mTokenPresent.attachView(mTokenView);
        Map<String, Object> params = new ArrayMap<>();
        params.put("userId", userId);
        params.put("page", pageIndex);
        String json = new Gson().toJson(params);
        mTokenPresent.userGuardList(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json));
    }
    /**
     * Handles replies to userGuardList. It reads the pageIndex field, not initData's argument, so
     * its page checks refer to the page just requested.
     */
    TokenView mTokenView = new TokenView() {
        @Override
        public void onSuccess(Object object) {
            // Gson re-serializes the reply so the "code" field can be read generically. Going
            // through Double and Math.round accepts both 0 and 0.0: for example "0.0" parses to
            // 0.0 and rounds to 0.
            String json = new Gson().toJson(object);
            int code;
            try {
                JSONObject jsonObject = new JSONObject(json);
                Object code1 = jsonObject.get("code");
                Double aDouble = Double.parseDouble(code1.toString());
                code = (int) Math.round(aDouble);
            } catch (JSONException e) {
                // A missing or unreadable code maps to -2, which falls into the failure branch
                // below.
                code = -2;
                e.printStackTrace();
            }
            if (code == 0) {
                getProdectBean getProdectBean = FastJsonTools.getBean(json, getProdectBean.class);

                // Only the first page supplies header data. The top guardian is copied into
                // mGetProdectBean's TopBean, which initHeaderView reads, and the viewer's own
                // rank, avatar, name and amount go to the views outside the list.
                if (pageIndex == 1) {
                    mGetProdectBean.getTop().setDuration(getProdectBean.getData().getTop().getDuration());
                    mGetProdectBean.getTop().setAvatarUrl(getProdectBean.getData().getTop().getAvatarUrl());
                    mGetProdectBean.getTop().setAmount(getProdectBean.getData().getTop().getAmount());
                    mGetProdectBean.getTop().setNickName(getProdectBean.getData().getTop().getNickName());
                    mGetProdectBean.getTop().setUserId(getProdectBean.getData().getTop().getUserId());
                    // An empty rank number shows the not-ranked text instead.
                    if (!Empty.isEmpty(getProdectBean.getData().getMyself().getNum())) {
                        rankingText.setText(getProdectBean.getData().getMyself().getNum());
                    } else {
                        rankingText.setText("未上榜");
                    }
                    new GlideUtil().setCircleImg(getProdectBean.getData().getMyself().getAvatarUrl(), headImg);
                    nameText.setText(getProdectBean.getData().getMyself().getNickName());
                    shouhuText.setText(""+getProdectBean.getData().getMyself().getAmount());
                }
                // On the first page, an empty top userId means nobody guards this user yet. The
                // list area is hidden and the no-data prompt is shown.
                if (pageIndex == 1&& Empty.isEmpty(getProdectBean.getData().getTop().getUserId())) {
                    if (prompt != null && reminderImg != null && reminder != null) {
                        recyclerView.setVisibility(View.GONE);
                        reminderImg.setImageResource(R.mipmap.nodata);
                        reminder.setText(R.string.noData);
                        prompt.setVisibility(View.VISIBLE);
                    }
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    if (prompt != null) {
                        prompt.setVisibility(View.GONE);
                    }
                }
                // An empty page marks the end: isLoading becomes true, and onLoadMore then stops
                // without requesting more.
                if (getProdectBean.getData().getList().size()==0) {
                    isLoading = true;
                } else {
                    isLoading = false;
                }
                // Each row is copied into a new ListBean and appended, so earlier pages stay in
                // data and the new page follows them.
                for (int i = 0; i < getProdectBean.getData().getList().size(); i++) {
                    mListBean = new getProdectBean.DataBean.ListBean();
                    mListBean.setUserId(getProdectBean.getData().getList().get(i).getUserId());
                    mListBean.setNickName(getProdectBean.getData().getList().get(i).getNickName());
                    mListBean.setAmount(getProdectBean.getData().getList().get(i).getAmount());
                    mListBean.setAvatarUrl(getProdectBean.getData().getList().get(i).getAvatarUrl());
                    mListBean.setDuration(getProdectBean.getData().getList().get(i).getDuration());
                    mListBean.setNum(getProdectBean.getData().getList().get(i).getNum());
                    data.add(mListBean);
                }
                // Giving the bean and the adapter the same list keeps convert, which reads
                // mGetProdectBean.getList(), in step with what the adapter counts.
                mGetProdectBean.setList(data);
                mHeaderFooterAdapter.setData(data);
                // pageIndex advances only here. For example, after page 1 succeeds, the next
                // load-more asks for page 2; a failure leaves it unchanged, so the same page is
                // requested again.
                pageIndex++;
            } else {
                // A failure code on the first page removes the refresh view's children and shows
                // the no-data prompt. On later pages the existing rows stay.
                if (pageIndex == 1 && prompt != null && reminderImg != null && reminder != null) {
                    reminderImg.setImageResource(R.mipmap.nodata);
                    reminder.setText(R.string.noData);
                    xrefreshview.removeAllViews();
                    prompt.setVisibility(View.VISIBLE);
                }
            }
            // Both stop calls run on every reply, so whichever of the header or footer animations
            // was active ends.
            if (xrefreshview != null) {
                xrefreshview.stopRefresh();
                xrefreshview.stopLoadMore();
            }
        }
        @Override
        public void onError(String error) {
            // On the first page the prompt shows the no-network image and text when booleanNet
            // reports no connection, and the no-data ones otherwise. Later pages only hide the
            // prompt and keep the existing rows.
            booleanNet mBooleanNet = new booleanNet(ProtectActivity.this);
            if (pageIndex == 1) {
                if (prompt != null && reminderImg != null && reminder != null) {
                    if (!mBooleanNet.isNet()) {//没网络
                        reminderImg.setImageResource(R.mipmap.nonet);
                        reminder.setText(R.string.noNet);
                    } else {
                        reminderImg.setImageResource(R.mipmap.nodata);
                        reminder.setText(R.string.noData);
                    }
                    xrefreshview.removeAllViews();
                    prompt.setVisibility(View.VISIBLE);
                }
            } else {
                if (prompt != null) {
                    prompt.setVisibility(View.GONE);
                }
            }
            if (xrefreshview != null) {
                xrefreshview.stopRefresh();
                xrefreshview.stopLoadMore();
            }
        }
    };

    /**
     * Pull-down refresh is off and load-more runs automatically, so onLoadMore is the only
     * listener callback that does work. The custom GIF header and footer replace the default
     * indicators.
     */
    private void setRecyclerViewRefreshLayout() {
        xrefreshview.setPullLoadEnable(true);
        xrefreshview.setPullRefreshEnable(false);
        xrefreshview.setAutoLoadMore(true);
        xrefreshview.setAutoRefresh(false);
        CustomGifHeader customGifHeader = new CustomGifHeader(this);
        xrefreshview.setCustomHeaderView(customGifHeader);
        CustomGifFooter customGifFooter = new CustomGifFooter(this);
        xrefreshview.setCustomFooterView(customGifFooter);
        xrefreshview.setMoveForHorizontal(true);
    }

    private void setRecyclerViewClick() {
        xrefreshview.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // isLoading stops requests past the last page. When no request is sent,
                // stopLoadMore ends the footer animation.
                if (!isLoading) {
                    initData(pageIndex);
                } else {
                    xrefreshview.stopLoadMore();
                }
            }

            @Override
            public void onHeaderMove(double headerMovePercent, int offsetY) {
            }

            @Override
            public void onRelease(float direction) {
            }

            @Override
            public void onRefresh() {
            }
        });
    }

    /**
     * The adapter receives mGetProdectBean.getList(), which may not have been set yet, so convert
     * rechecks for null and empty before binding rows.
     */
    private void setAdapter() {
        MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(this, LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        mHeaderFooterAdapter = new FriendHeaderFooterAdapter<getProdectBean.DataBean.ListBean>(mGetProdectBean.getList(), this, R.layout.protect_item_layout) {
            @Override
            public void convert(MyHolder holder, boolean isHeader, boolean isFooter, int position) {
                if (!isHeader && !isFooter) {
                    // With a header view, adapter positions are shifted by one: for example,
                    // adapter position 1 maps to list index 0.
                    if (haveHeaderView()) {
                        position--;
                    }
                    if (mGetProdectBean.getList() != null && mGetProdectBean.getList().size() > 0) {
                        initView(holder, position, mGetProdectBean.getList());
                    }
                } else if (isHeader) {
                    // The header row is bound from the TopBean filled by the first-page reply.
                    initHeaderView(holder,mGetProdectBean.getTop());
                }
            }
        };
        mHeaderFooterAdapter.addHeaderView(LayoutInflater.from(this).inflate(R.layout.protect_head_layout, null));
        if (recyclerView != null)
            recyclerView.setAdapter(mHeaderFooterAdapter);
    }
    /**
     * Binds one guardian row at list index i. Tapping the avatar opens ScrollingActivity with that
     * row's userId.
     */
    private void initView(FriendHeaderFooterAdapter.MyHolder holder, int i, List<getProdectBean.DataBean.ListBean> menuListBeanList) {
        ImageView urlImg = holder.itemView.findViewById(R.id.urlImg);
        TextView paimingNum = holder.itemView.findViewById(R.id.paimingNum);
        TextView shouhuDayText = holder.itemView.findViewById(R.id.shouhuDayText);
        TextView nameText = holder.itemView.findViewById(R.id.nameText);
        TextView shouhuNumText = holder.itemView.findViewById(R.id.shouhuNumText);
        new GlideUtil().setCircleImg(menuListBeanList.get(i).getAvatarUrl(), urlImg);
        paimingNum.setText(""+menuListBeanList.get(i).getNum());

        shouhuDayText.setText("已守护" + menuListBeanList.get(i).getDuration() + "天");
        nameText.setText(menuListBeanList.get(i).getNickName());
        shouhuNumText.setText(""+menuListBeanList.get(i).getAmount());
        urlImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ReflectionUtils.getActivity(),ScrollingActivity.class);
                intent.putExtra("userId", menuListBeanList.get(i).getUserId());
                startActivity(intent);
            }
        });
    }
    /**
     * Binds the top-guardian header. The day count, name and amount are written only when the
     * duration is not empty; otherwise the views keep their layout text.
     */
    public void initHeaderView(FriendHeaderFooterAdapter.MyHolder holder, getProdectBean.DataBean.TopBean mDataBean) {
        ImageView urlImg = holder.itemView.findViewById(R.id.headImg);
        TextView shouhuDayText = holder.itemView.findViewById(R.id.shouhuDayText);
        TextView nameText = holder.itemView.findViewById(R.id.nameText);
        TextView shouhuNumText = holder.itemView.findViewById(R.id.shouhuNumText);
        new GlideUtil().setCircleImg(mDataBean.getAvatarUrl(), urlImg);
        if(!Empty.isEmpty(mDataBean.getDuration())){
            shouhuDayText.setText("已守护" + mDataBean.getDuration() + "天");
        }
        if(!Empty.isEmpty(mDataBean.getDuration())){
            nameText.setText(mDataBean.getNickName());
        }
        if(!Empty.isEmpty(mDataBean.getDuration())){
            shouhuNumText.setText(""+mDataBean.getAmount());
        }
        urlImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ReflectionUtils.getActivity(),ScrollingActivity.class);
                intent.putExtra("userId",mDataBean.getUserId());
                startActivity(intent);
            }
        });

    }

    /**
     * ButterKnife routes clicks on the three bound images here.
     */
    @OnClick({R.id.finishImg, R.id.markImg, R.id.shouhuImg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.finishImg:
                finish();
                break;
            case R.id.markImg:
                Intent intent = new Intent(ReflectionUtils.getActivity(), ShowH5Activity.class);
                intent.putExtra("url", getString(R.string.prodectrule));
                startActivity(intent);
                break;
            case R.id.shouhuImg:
                // The request is sent and the dialog is shown at once. Its text and buttons are
                // set later by setProtectCustomBaseDialog when message 104 reaches MyHandler.
                mNetworkRequest.buyGuard(userId, handler);
                mProtectCustomBaseDialog.setShow(this);
                break;
            default:
                break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog from outliving its activity's window.
        if(mProtectCustomBaseDialog!=null){
            mProtectCustomBaseDialog.setCalcel();
        }
    }
}
