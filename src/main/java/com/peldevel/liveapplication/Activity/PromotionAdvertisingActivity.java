/*
 * Shows a promotion ranking screen. On creation it asks NetworkRequest for the invite ranking and
 * the recommend-officer data, passing MyHandler to both requests. Message 126 fills the ranking
 * list and the user's own rank, points, name and avatar, and message 38 carries share data. The
 * two share buttons send the same shareInfo request and differ only in the isUmMin flag. MyHandler
 * reads that flag when the reply arrives, choosing between a direct mini-program share and the
 * share popup, whose buttons are rewired with each reply's data before it is shown.
 */
package com.peldevel.liveapplication.Activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mobile.auth.gatewayauth.utils.ReflectionUtils;
import com.peldevel.liveapplication.GetDataBean.getShareBean;
import com.peldevel.liveapplication.GetDataBean.promotionBean;
import com.peldevel.liveapplication.MyRecycView.BaseRecyclerAdapter;
import com.peldevel.liveapplication.MyRecycView.BaseRecyclerHolder;
import com.peldevel.liveapplication.MyRecycView.MyLinearLayoutManager;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.Service.NetworkRequest;
import com.peldevel.liveapplication.ui.MyPopWindow;
import com.peldevel.liveapplication.utils.GlideUtil;
import com.peldevel.liveapplication.utils.ShareUtils;
import com.peldevel.liveapplication.utils.ToastUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.ref.WeakReference;
import java.util.List;

public class PromotionAdvertisingActivity extends BaseActivity {


    @BindView(R.id.finidText)
    ImageView finidText;
    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    BaseRecyclerAdapter mBaseRecyclerAdapter;
    @BindView(R.id.ranking)
    TextView ranking;
    @BindView(R.id.recommendNum)
    TextView recommendNum;
    @BindView(R.id.headImg)
    ImageView headImg;
    @BindView(R.id.nameText)
    TextView nameText;
    @BindView(R.id.linkShareImg)
    ImageView linkShareImg;
    @BindView(R.id.appletShareImg)
    ImageView appletShareImg;
    @BindView(R.id.promotionDetailImg)
    ImageView promotionDetailImg;
    @BindView(R.id.activityPopup)
    LinearLayout activityPopup;
    private MyHandler mMyHandler;
    private NetworkRequest mNetworkRequest;
    private ShareUtils mShareUtils;
    private MyPopWindow mMySharePopWindow;
    /**
     * Set by onClick just before each shareInfo request and read only when the reply arrives. True
     * shares as a mini program, and false opens the popup. A second tap before the first reply
     * overwrites it, so both replies follow the latest choice.
     */
    private boolean isUmMin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promotion_advertising);
        ButterKnife.bind(this);
        mNetworkRequest = new NetworkRequest(this);
        mMyHandler = new MyHandler(this);
        mNetworkRequest.invitePeople(mMyHandler);
        mShareUtils = new ShareUtils();

        // The popup is built once from invite_share_layout on activityPopup, reused for every
        // share reply, and destroyed in onDestroy.
        mMySharePopWindow = new MyPopWindow(activityPopup, this, R.layout.invite_share_layout);
        mMySharePopWindow.setPopupWindow(0.0F);
        mNetworkRequest.recommendOfficer(mMyHandler);

    }



    /**
     * Builds a fresh adapter and layout manager for each ranking reply rather than updating the
     * old ones. convert first hides both rank views because holders are reused. Ranks "1", "2" and
     * "3" then show the matching medal image, and any other rank, such as "7", shows its text in
     * rankText instead.
     */
    private void setItemRecycviewAdapter(final List<promotionBean.DataBean.RankListBean> mItemList) {
        mBaseRecyclerAdapter = new BaseRecyclerAdapter(this, mItemList, R.layout.promotion_item_layout) {
            @Override
            public void convert(BaseRecyclerHolder holder, Object item, int position, boolean isScrolling) {
                holder.setImageviewVisibility(R.id.rankingImg, View.GONE);
                holder.setTextviewVision(R.id.rankText, View.GONE);
                if (mItemList.get(position).getRank().equals("1")) {
                    holder.setImageviewVisibility(R.id.rankingImg, View.VISIBLE);


                    holder.setImageResource(R.id.rankingImg, R.mipmap.promotionfirst);
                } else if (mItemList.get(position).getRank().equals("2")) {
                    holder.setImageviewVisibility(R.id.rankingImg, View.VISIBLE);
                    holder.setImageResource(R.id.rankingImg, R.mipmap.promotionsecond);
                } else if (mItemList.get(position).getRank().equals("3")) {
                    holder.setImageviewVisibility(R.id.rankingImg, View.VISIBLE);
                    holder.setImageResource(R.id.rankingImg, R.mipmap.promotionthird);
                } else {
                    holder.setTextviewVision(R.id.rankText, View.VISIBLE);
                    holder.setText(R.id.rankText, mItemList.get(position).getRank());
                }
                holder.setText(R.id.nameText, mItemList.get(position).getNickName());
                holder.setText(R.id.promotionNum, mItemList.get(position).getPoints());
                holder.setYuanImageURI(R.id.headImg, mItemList.get(position).getAvatarUrl());
            }

            @Override
            public void convertOnclick(BaseRecyclerHolder holder, Object item, int position) {

            }
        };
        MyLinearLayoutManager mMyLinearLayoutManager = new MyLinearLayoutManager(this, LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mMyLinearLayoutManager);
        recyclerView.setAdapter(mBaseRecyclerAdapter);
    }

    /**
     * finidText closes the screen and promotionDetailImg opens RecommendDetailActivity. Both share
     * buttons request share data with the same arguments (4, "", 0); only the flag set first tells
     * the later reply which path to take.
     */
    @OnClick({R.id.finidText, R.id.linkShareImg, R.id.appletShareImg, R.id.promotionDetailImg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.finidText :
                finish();
                break;
            case R.id.linkShareImg:
                isUmMin=false;
                mNetworkRequest.shareInfo(4, "", 0, mMyHandler);
                break;

            case R.id.appletShareImg:
                isUmMin=true;
                mNetworkRequest.shareInfo(4, "", 0, mMyHandler);
                break;

            case R.id.promotionDetailImg:
                startActivity(new Intent(this, RecommendDetailActivity.class));
                break;


        }
    }
    /**
     * The popup created in onCreate is torn down after the base class teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMySharePopWindow.destoryWindow();
    }

    /**
     * Rebinds the popup's four buttons to this reply's share data, so a later reply replaces the
     * earlier listeners. The three social buttons pass the same URL, title, description, thumbnail
     * and R.mipmap.alogo to shareWeb and differ only in their SHARE_MEDIA target.
     */
    private void setmMySharePopWindowClick(final getShareBean.DataBean shareBean){
        mMySharePopWindow.addViewOnclick(R.id.wxShare, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShareUtils.shareWeb(PromotionAdvertisingActivity.this, shareBean.getShareUrl(), shareBean.getTitle(), shareBean.getDescription(), shareBean.getThumbImg(),
                        R.mipmap.alogo, SHARE_MEDIA.WEIXIN);
            }
        });

        mMySharePopWindow.addViewOnclick(R.id.wxFriendShare, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShareUtils.shareWeb(PromotionAdvertisingActivity.this, shareBean.getShareUrl(), shareBean.getTitle(), shareBean.getDescription(), shareBean.getThumbImg(),
                        R.mipmap.alogo, SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });

        mMySharePopWindow.addViewOnclick(R.id.qqShare, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShareUtils.shareWeb(PromotionAdvertisingActivity.this, shareBean.getShareUrl(), shareBean.getTitle(), shareBean.getDescription(), shareBean.getThumbImg(),
                        R.mipmap.alogo, SHARE_MEDIA.QQ);
            }
        });

        mMySharePopWindow.addViewOnclick(R.id.linkShare, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies only the share URL. If no clipboard service is returned, the tap does
                // nothing and the popup stays open; otherwise it shows a toast and closes the
                // popup.
                ClipboardManager systemService = (ClipboardManager) ReflectionUtils.getActivity().getSystemService(CLIPBOARD_SERVICE);
                if (systemService == null) {
                    return;
                }
                systemService.setPrimaryClip(ClipData.newPlainText("message", shareBean.getShareUrl()));
                new ToastUtil(ReflectionUtils.getActivity(), "复制成功");
                mMySharePopWindow.destoryWindow();

            }
        });

    }

    /**
     * Static, so it holds no implicit reference to the activity, and the WeakReference lets a
     * finished activity be collected; once it is gone, arriving messages are dropped.
     */
    public static class MyHandler extends Handler {
        WeakReference<PromotionAdvertisingActivity> mWeakReference;

        public MyHandler(PromotionAdvertisingActivity mBaseActicvity) {
            mWeakReference = new WeakReference<>(mBaseActicvity);
        }

        @Override
        public void handleMessage(Message msg) {
            PromotionAdvertisingActivity activity = mWeakReference.get();
            if (activity != null) {
                switch (msg.what) {
                    // Message 126 carries a promotionBean. Its rank list goes to a new adapter,
                    // and the header shows the user's own rank, points and name. The avatar URL is
                    // passed to setCircleStrickImg with R.color.color_FF0000.
                    case 126:
                        promotionBean promotion = (promotionBean) msg.obj;
                        activity.setItemRecycviewAdapter(promotion.getData().getRankList());
                        activity.ranking.setText(promotion.getData().getMyRank());
                        activity.recommendNum.setText(promotion.getData().getMyPoints());
                        activity.nameText.setText(promotion.getData().getNickName());
                        GlideUtil mGlideUtil = new GlideUtil();
                        mGlideUtil.setCircleStrickImg(promotion.getData().getAvatarUrl(), activity.headImg, R.color.color_FF0000);
                        break;
                    // Message 38 carries a getShareBean. With isUmMin set, it shares straight to
                    // SHARE_MEDIA.WEIXIN using the mini-program URL alongside the share URL.
                    // Otherwise it wires the popup buttons to this data first and only then calls
                    // setPopWindowLocation, so the shown popup never holds stale listeners.
                    case 38:
                        getShareBean obj = (getShareBean) msg.obj;
                            if(activity.isUmMin){
                                activity. mShareUtils.shareUmMin(activity, obj.getData().getMiniprogramUrl(), obj.getData().getShareUrl(), obj.getData().getTitle(), obj.getData().getDescription(),
                                        obj.getData().getThumbImg(), R.mipmap.alogo, SHARE_MEDIA.WEIXIN);
                            }else {
                                activity.setmMySharePopWindowClick(obj.getData());
                                activity.  mMySharePopWindow.setPopWindowLocation();
                            }

                        break;
                }
            }

        }
    }


}
