/*
 * Shows a paged list of one-to-one profile entries in a RecyclerView with pull-to-refresh and
 * load-more. A refresh clears the list, sets the page to 1 and requests it through a TokenPresent.
 * The mTokenView callback copies each returned entry into the shared data list, notifies the
 * adapter and advances pageIndex, so each later load-more asks for the next page. An empty page
 * sets isLoading, which blocks further load-more until the next refresh. When the first page is
 * empty or fails, a prompt overlay shows a no-data or no-network image and text.
 */
package com.peldevel.liveapplication.fragment;

import android.content.Intent;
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
import com.peldevel.liveapplication.Activity.OnetoOneDetailsActivity;
import com.peldevel.liveapplication.GetDataBean.FastJsonTools;
import com.peldevel.liveapplication.GetDataBean.getBannerBean;
import com.peldevel.liveapplication.GetDataBean.getOnetoOneItemBean;
import com.peldevel.liveapplication.MyApplication.MyApplication;
import com.peldevel.liveapplication.MyRecycView.FriendHeaderFooterAdapter;
import com.peldevel.liveapplication.MyRecycView.MyLinearLayoutManager;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.Service.NetworkRequest;
import com.peldevel.liveapplication.Service.present.TokenPresent;
import com.peldevel.liveapplication.Service.view.TokenView;
import com.peldevel.liveapplication.ui.CustomGifFooter;
import com.peldevel.liveapplication.ui.CustomGifHeader;
import com.peldevel.liveapplication.utils.GlideUtil;
import com.peldevel.liveapplication.utils.SharedPreferencesHelper;
import com.peldevel.liveapplication.utils.SwipyAppBarScrollListener;
import com.peldevel.liveapplication.utils.booleanNet;
import com.peldevel.liveapplication.utils.listener.YueCoordinatorTabLayout;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class thirdFragment extends MyFragment {

    Unbinder unbinder;
    //recyclerview的头部广告数组
    List<getBannerBean.DataBean> mgetBannerList;
    /**
     * Looked up from the parent fragment's view in onCreateView; its app bar layout is handed to
     * the scroll listener on the list.
     */
    YueCoordinatorTabLayout mYueCoordinatorTabLayout;
    //定义recyclerview
    @BindView(R.id.xRecyclerView)
    RecyclerView recyclerView;
    //定义recyclerview需要用的数组变量以及变量
    List<getOnetoOneItemBean.DataBean> data = new ArrayList<>();
    /**
     * Scratch reference reused by the copy loop in onSuccess; each iteration assigns a new object
     * before adding it, so the list entries stay distinct.
     */
    getOnetoOneItemBean.DataBean mgetOnetoOneItemBean;
    /**
     * Holds the same data list instance, so appending to or clearing data and then notifying is
     * all it takes to change the rows.
     */
    FriendHeaderFooterAdapter mHeaderFooterAdapter;
    /**
     * Next page to request: set to 1 by a refresh and incremented after every response with code
     * 0, including empty ones.
     */
    private int pageIndex;
    /**
     * True after an empty page; onLoadMore then only stops the footer instead of sending a
     * request, until a refresh sets it back to false.
     */
    private boolean isLoading;
    private TokenPresent mTokenPresent;
    /**
     * Returns a new fragment whose arguments bundle carries the given string under the key
     * isWomenMan.
     */
    public static Fragment newInstance(String isWomenMan) {
        thirdFragment fragment = new thirdFragment();
        Bundle args = new Bundle();
        args.putString("isWomenMan", isWomenMan);
        fragment.setArguments(args);

        return fragment;
    }

    @BindView(R.id.prompt) RelativeLayout prompt;
    @BindView(R.id.reminderImg) ImageView reminderImg;
    @BindView(R.id.reminder) TextView reminder;
    @BindView(R.id.xrefreshview)
    XRefreshView xrefreshview;


    private MyHandler handler;
    private NetworkRequest mNetworkRequest;
    /**
     * Read while the fields initialise, so the MyApplication instance must already exist when the
     * fragment is constructed.
     */
    private SharedPreferencesHelper LookManWomanSharedPreferences = MyApplication.getInstance().getmSharedPreferencesHelper_LookManWoman();
    /**
     * Holds the fragment through a WeakReference so a queued message does not keep it alive;
     * message 89 carries a getBannerBean whose data replaces the banner list before the adapter is
     * refreshed.
     */
    public static class MyHandler extends Handler {
        WeakReference<thirdFragment> mWeakReference;
        public MyHandler(thirdFragment fragment) {
            mWeakReference = new WeakReference<>(fragment);
        }
        @Override
        public void handleMessage(Message msg) {
            final thirdFragment fragment = mWeakReference.get();
            switch (msg.what) {
                case 89:
                    // The reference is null once the fragment has been collected, and the message
                    // is then dropped.
                    if (fragment != null) {
                        fragment.mgetBannerList = (List<getBannerBean.DataBean>) ((getBannerBean) msg.obj).getData();
                        fragment.mHeaderFooterAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    }

    /**
     * Receives the result of oneToOneList for both refresh and load-more, which is why it stops
     * both indicators at the end.
     */
    TokenView mTokenView = new TokenView() {

        @Override
        public void onSuccess(Object object) {
            //获取到一对一列表内容
            String jsonNewsData = new Gson().toJson(object);
            // Stays -2 when parsing fails, which sends the response into the non-success branch.
            int code = -2;
            try {
                JSONObject json = new JSONObject(jsonNewsData);
                // After the Gson round trip the code can read as "0.0", so it is parsed as a
                // double and rounded: "0.0" becomes 0.
                code = (int) Math.round(Double.parseDouble(json.get("code").toString()));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (code == 0) {
                getOnetoOneItemBean bean = FastJsonTools.getBean(jsonNewsData, getOnetoOneItemBean.class);
                // Only an empty first page shows the no-data prompt; any other success hides it.
                // The views are null-checked because the bound fields are null after unbinding.
                if (pageIndex == 1 && bean.getData().size() <= 0) {
                    if (prompt != null && reminderImg != null && reminder != null) {
                        reminderImg.setImageResource(R.mipmap.nodata);
                        reminder.setText(R.string.noData);
                        prompt.setVisibility(View.VISIBLE);
                    }
                } else if (prompt != null) {
                    prompt.setVisibility(View.GONE);
                }
                // An empty page marks the end of the list for load-more.
                if (bean.getData().size() == 0) {
                    isLoading = true;
                } else {
                    isLoading = false;
                }
                // Copies each returned entry field by field and appends it, so a page 2 with 10
                // entries grows data by 10 and leaves pageIndex at 3.
                for (int i = 0; i < bean.getData().size(); i++) {
                    mgetOnetoOneItemBean = new getOnetoOneItemBean.DataBean();

                    mgetOnetoOneItemBean.setAge(bean.getData().get(i).getAge());
                    mgetOnetoOneItemBean.setAvatarUrl(bean.getData().get(i).getAvatarUrl());
                    mgetOnetoOneItemBean.setCity(bean.getData().get(i).getCity());
                    mgetOnetoOneItemBean.setConnectRate(bean.getData().get(i).getConnectRate());
                    mgetOnetoOneItemBean.setDistance(bean.getData().get(i).getDistance());
                    mgetOnetoOneItemBean.setHeight(bean.getData().get(i).getHeight());
                    mgetOnetoOneItemBean.setIsCertification(bean.getData().get(i).getIsCertification());
                    mgetOnetoOneItemBean.setJob(bean.getData().get(i).getJob());
                    mgetOnetoOneItemBean.setNickName(bean.getData().get(i).getNickName());
                    mgetOnetoOneItemBean.setOnlineStatus(bean.getData().get(i).getOnlineStatus());
                    mgetOnetoOneItemBean.setPrice(bean.getData().get(i).getPrice());
                    mgetOnetoOneItemBean.setSignature(bean.getData().get(i).getSignature());
                    mgetOnetoOneItemBean.setUserId(bean.getData().get(i).getUserId());
                    mgetOnetoOneItemBean.setIsAttention(bean.getData().get(i).getIsAttention());
                    data.add(mgetOnetoOneItemBean);
                }
                // Skipped on an empty page, since no rows changed.
                if (bean.getData().size() > 0) {
                    mHeaderFooterAdapter.notifyDataSetChanged();
                }
                pageIndex++;
            } else {
                // A failing code shows the prompt only on the first page; later pages leave the
                // rows already shown untouched.
                if (pageIndex == 1 && prompt != null && reminderImg != null && reminder != null) {
                    reminderImg.setImageResource(R.mipmap.nodata);
                    reminder.setText(R.string.noData);
                    prompt.setVisibility(View.VISIBLE);
                }
            }
            // Null after unbinding, so the stop calls are guarded.
            if( xrefreshview != null){
                xrefreshview.stopRefresh();
                xrefreshview.stopLoadMore();
            }
        }

        @Override
        public void onError(String object) {
            // On the first page the prompt picks the no-network image when the device has no
            // connection, otherwise the no-data one; later pages only hide the prompt.
            booleanNet net = new booleanNet(getActivity());
            if (pageIndex == 1) {
                if (prompt != null && reminderImg != null && reminder != null) {
                    if (!net.isNet()) {
                        //网络断开
                        reminderImg.setImageResource(R.mipmap.nonet);
                        reminder.setText(R.string.noNet);
                    } else {
                        reminderImg.setImageResource(R.mipmap.nodata);
                        reminder.setText(R.string.noData);
                    }
                    prompt.setVisibility(View.VISIBLE);
                }
            } else if (prompt != null) {
                prompt.setVisibility(View.GONE);
            }
            if( xrefreshview != null){
                xrefreshview.stopRefresh();
                xrefreshview.stopLoadMore();
            }
        }
    };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {

     // Bindings come first because every step below uses the bound views.
     View view= inflater.inflate(R.layout.fragment_third2, container, false);
        unbinder = ButterKnife.bind(this, view);
        //recyclerview广告
        //初始化banner的数据
        mgetBannerList = new ArrayList<>();
        // One empty banner entry keeps the banner list non-empty until a message 89 replaces it.
        getBannerBean.DataBean DataBean = new getBannerBean.DataBean();
        mgetBannerList.add(DataBean);
        handler = new MyHandler(this);
        mNetworkRequest = new NetworkRequest(getActivity());
        // The listener and the adapter are set up before auto refresh is enabled, since onRefresh
        // notifies mHeaderFooterAdapter.
        setRecyclerViewClick();
        initRecyclerView();
        setRecyclerViewRefreshLayout();
        // Requires a parent fragment whose view contains coordinatortablayout; otherwise this line
        // throws NullPointerException.
        mYueCoordinatorTabLayout=(YueCoordinatorTabLayout) getParentFragment().getView().findViewById(R.id.coordinatortablayout);
        recyclerView.addOnScrollListener(new SwipyAppBarScrollListener(mYueCoordinatorTabLayout.getAppBarLayout(),xrefreshview,recyclerView));

        return view;
    }

    private void setRecyclerViewClick() {
        xrefreshview.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            @Override
            public void onRefresh() {
                // Old rows are cleared and the adapter notified before the request goes out, so
                // stale entries are not shown while page 1 loads.
                data.clear();
                mHeaderFooterAdapter.notifyDataSetChanged();
                pageIndex = 1;
                isLoading=false;
                initData(pageIndex);
            }

            @Override
            public void onRefresh(boolean b) {

            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Load-more requests the page held in pageIndex unless the previous page came back
                // empty.
                if(!isLoading) {
                    addData();
                }else{
                    xrefreshview.stopLoadMore();}

            }

            @Override
            public void onRelease(float v) {

            }

            @Override
            public void onHeaderMove(double v, int i) {

            }
        });
    }
    /**
     * Enables both pull directions with automatic load-more and refresh, and installs the custom
     * GIF header and footer.
     */
    private void setRecyclerViewRefreshLayout() {
        xrefreshview.setPullLoadEnable(true);
        xrefreshview.setPullRefreshEnable(true);
        xrefreshview.setAutoLoadMore(true);
        xrefreshview.setAutoRefresh(true);
        CustomGifHeader customGifHeader = new CustomGifHeader(getActivity());
        xrefreshview.setCustomHeaderView(customGifHeader);
        CustomGifFooter customGifFooter = new CustomGifFooter(getActivity());
        xrefreshview.setCustomFooterView(customGifFooter);
        xrefreshview.setMoveForHorizontal(true);
    }
   /**
    * The parameter shadows the field; each call builds a new TokenPresent, starts it and attaches
    * mTokenView before sending the request.
    */
   private void initData(int pageIndex) {
        mTokenPresent = new TokenPresent(getActivity());
        mTokenPresent.onCreate();
        mTokenPresent.onStart();
        mTokenPresent.attachView(mTokenView);
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("type","GODDESS");
        map.put("page", pageIndex);
        // If the stored lookManWoman value is absent or not a whole number, Integer.parseInt
        // throws NumberFormatException before any request is sent.
        map.put("sex",Integer.parseInt((String) LookManWomanSharedPreferences.getString("lookManWoman","")));
        String strEntity = new Gson().toJson(map);
        // The map is serialised to JSON and posted as the body with a UTF-8 JSON media type.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        mTokenPresent.oneToOneList(requestBody);
    }
    private void initRecyclerView() {
        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        mHeaderFooterAdapter = new FriendHeaderFooterAdapter(data, getActivity(), R.layout.onetoone_item_layout) {
            @Override
            public void convert(final FriendHeaderFooterAdapter.MyHolder holder, boolean isItem, boolean isHeader, int position) {
                // Rows with both flags false are filled from data; with a header view the adapter
                // position is one ahead, so position 3 reads data index 2.
                if (!isItem && !isHeader) {
                    if (this.haveHeaderView()) {
                        //有HeaderView时位置减一
                        position--;
                    }
                        if (thirdFragment.this.data != null && thirdFragment.this.data.size() > 0) {
                            initView(holder, position, thirdFragment.this.data);
                        }
                }
            }
        };

        if (recyclerView != null) {
            recyclerView.setAdapter(mHeaderFooterAdapter);
        }
    }
    /**
     * Looks up the row's views on every bind and fills them from the entry at position.
     */
    private void initView(final FriendHeaderFooterAdapter.MyHolder holder, final int position, final List<getOnetoOneItemBean.DataBean> data) {
        RelativeLayout onetooneItem = (RelativeLayout) holder.itemView.findViewById(R.id.onetooneItem);
        ImageView headBack = (ImageView) holder.itemView.findViewById(R.id.headBack);
        ImageView isOnline = (ImageView) holder.itemView.findViewById(R.id.isOnline);
        TextView connectRateText = (TextView) holder.itemView.findViewById(R.id.connectRateText);
        TextView nameText = (TextView) holder.itemView.findViewById(R.id.nameText);
        TextView ageText = (TextView) holder.itemView.findViewById(R.id.ageText);
        TextView signatureText = (TextView) holder.itemView.findViewById(R.id.signatureText);
        TextView priceText = (TextView) holder.itemView.findViewById(R.id.priceText);

        //开始设置数据
        new GlideUtil().setAllGlideRound(data.get(position).getAvatarUrl(),headBack, UIUtil.dip2px(getActivity(),8));
        /*判断是否在线*/
        if(data.get(position).getOnlineStatus().equals("0")){//不在线

            // Status "0" hides the icon, "1" and "2" show different ones; any other value leaves
            // the icon as the recycled row last had it.
            isOnline.setImageResource(R.mipmap.overline);
            isOnline.setVisibility(View.GONE);
        }else if(data.get(position).getOnlineStatus().equals("1")){

            isOnline.setImageResource(R.mipmap.online);
            isOnline.setVisibility(View.VISIBLE);
        }else if(data.get(position).getOnlineStatus().equals("2")){

            isOnline.setImageResource(R.mipmap.manline);
            isOnline.setVisibility(View.VISIBLE);
        }
        connectRateText.setText(data.get(position).getConnectRate());
        nameText.setText(data.get(position).getNickName());
        // The age gets a suffix, so 25 becomes "25岁"; the price likewise becomes, for example,
        // "10香蕉/分钟".
        ageText.setText(data.get(position).getAge()+"岁");
        signatureText.setText(data.get(position).getSignature());
        priceText.setText(data.get(position). getPrice()+"香蕉/分钟");


        //点击跳转开始
        onetooneItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(getActivity(),"item_click", data.get(position).getUserId());
                Intent FavoriteIntent = new Intent(getActivity(), OnetoOneDetailsActivity.class);
                FavoriteIntent.putExtra("userId",data.get(position).getUserId());
                startActivity(FavoriteIntent);
            }
        });

    //点击跳转结束
    }


    /**
     * 添加数据
     */
    private void addData() {
        // Requests the page already advanced by the last successful response.
        initData(pageIndex);
    }
}
