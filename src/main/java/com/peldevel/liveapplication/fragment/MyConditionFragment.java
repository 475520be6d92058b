/*
 * Shows one user's posts as a paged list. initData posts the user id and page number as JSON
 * through a TokenPresent, and mTokenView receives the reply, appends each post to data and
 * advances pageIndex. Scrolling to the end calls onLoadMore, which asks for the current page
 * unless the last page came back empty. Each row binds one post, builds a nested image adapter,
 * opens FriendDetailsActivity on tap, and sends a praise request whose reply a MyHandler applies
 * to data. Tapping an image posts the tapped view and the post's URL list over RxBus.
 */
package com.peldevel.liveapplication.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.peldevel.liveapplication.Activity.FriendDetailsActivity;
import com.peldevel.liveapplication.GetDataBean.FastJsonTools;
import com.peldevel.liveapplication.GetDataBean.getFriendBean;
import com.peldevel.liveapplication.JavaBean.rxbusLookPicPeopleBean;
import com.peldevel.liveapplication.MyRecycView.BaseRecyclerAdapter;
import com.peldevel.liveapplication.MyRecycView.BaseRecyclerHolder;
import com.peldevel.liveapplication.MyRecycView.MyLinearLayoutManager;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.Service.NetworkRequest;
import com.peldevel.liveapplication.Service.present.TokenPresent;
import com.peldevel.liveapplication.Service.view.TokenView;
import com.peldevel.liveapplication.ui.RxBus;
import com.peldevel.liveapplication.utils.booleanNet;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class MyConditionFragment extends LazyBaseFragment {

    @BindView(R.id.xRecyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.reminderImg)
    ImageView reminderImg;
    @BindView(R.id.reminder)
    TextView reminder;
    @BindView(R.id.prompt)
    RelativeLayout prompt;

    private static final String ARG_PARAM1 = "userId";
    private String mParam1;
    MyHandler mMyHandler;
    //点赞行为（1：点赞、0：取消点赞）
    private int status;
    private int mPosition;

    Unbinder unbinder;
    /**
     * Next page to request. It starts at 1 in onCreateView and rises only after a reply with code
     * 0, so after a failed request the next load-more asks for the same page again.
     */
    private int pageIndex;
    /**
     * Set from the size of the last successful page: true after an empty page, false otherwise.
     * While true, onLoadMore sends no request.
     */
    private boolean isLoading;
    getFriendBean.DataBean mgetFriendDataBean;
    /**
     * Backing list shared by mBaseRecyclerAdapter, by the reply callback that appends to it, and
     * by MyHandler, which edits entries in place. Adapter positions are indexes into this list.
     */
    List<getFriendBean.DataBean>  data=new ArrayList<>();
    /**
     * mImgBaseRecyclerAdapter is replaced each time a row is bound, so it holds the image adapter
     * of the row bound most recently.
     */
    BaseRecyclerAdapter mBaseRecyclerAdapter,mImgBaseRecyclerAdapter;
    private NetworkRequest mNetworkRequest;

    public MyConditionFragment() {
        // Required empty public constructor
    }

    public static Fragment newInstance(String param1) {
        MyConditionFragment fragment = new MyConditionFragment();
        Bundle args = new Bundle();
        // The user id is stored under the key "mParam1", and onCreateView reads it back under that
        // same key.
        args.putString("mParam1", param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View mView=inflater.inflate(R.layout.fragment_my_condition, container, false);
        // Binding comes first because everything below, including the reply callbacks, uses
        // recyclerView, prompt, reminder and reminderImg.
        unbinder = ButterKnife.bind(this, mView);
        mParam1 = getArguments().getString("mParam1");
        mNetworkRequest=new NetworkRequest(getActivity());
         mMyHandler=new MyHandler(this);
        // The listener and the adapter are set up before the first request, because the reply
        // appends to data and notifies mBaseRecyclerAdapter.
        setRecyclerViewClick();
        initRecyclerView();
        /**
         * 进页面时清空数据
         */
        data.clear();
        mBaseRecyclerAdapter.notifyDataSetChanged();
        // Page 1 is the page whose reply decides whether the empty prompt is shown.
        pageIndex=1;
        initData(pageIndex);
        return mView;
    }

    /**
     * 加载更多：没有更多数据时直接结束加载
     */
    private void setRecyclerViewClick(){
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // addData requests pageIndex, which already points past the last page received.
                if (!isLoading){
                    addData();
                }else {
                    recyclerView.loadMoreComplete();
                }
            }
        });
    }
    //请求数据
    private  void initData(int pageIndex){
        // Each request builds its own presenter and runs onCreate, onStart and attachView on it
        // before sending. Every reply therefore lands in the same mTokenView.
        TokenPresent mTokenPresent=new TokenPresent(getActivity());
        mTokenPresent.onCreate();
        mTokenPresent.onStart();
        mTokenPresent.attachView(mTokenView);
        ArrayMap<String, Object>mArrayMap=new ArrayMap<>();
        mArrayMap.put("userId", mParam1);
        mArrayMap.put("page",pageIndex);
        // The body is a JSON object with userId and page, sent as UTF-8 application/json; for
        // example, page 2 appears as "page":2.
        String jsonStr=new Gson().toJson(mArrayMap);
        RequestBody mRequestBody= RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        mTokenPresent.mySquareContent(mRequestBody);
    }
    private void initRecyclerView() {
        MyLinearLayoutManager mLinearLayoutManager=new MyLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreProgressStyle(25);
        // convert reads every value from data at the bound position rather than from item.
        mBaseRecyclerAdapter=new BaseRecyclerAdapter(getActivity(), data, R.layout.friend_item_layout) {
            @Override
            public void convert(BaseRecyclerHolder holder, Object item, int position, boolean hasBeenExpanded) {
                holder.setImageviewVisibility(R.id.guanzhuImg, View.GONE);
                holder.setYuanImageURI(R.id.headUrlImg,data.get(position).getAvatarUrl());
                holder.setText(R.id.nameText,data.get(position).getNickName());
                // A sex of 1 shows 男 followed by the age (for example 男 23); any other value shows
                // 女 with the age.
                holder.setText(R.id.sexAndAgeText,data.get(position).getSex()==1?"男"+" "+data.get(position).getAge():"女"+" "+ data.get(position).getAge());
                holder.setText(R.id.levelText,data.get(position).getLevel());
                holder.setText(R.id.locationText,data.get(position).getDistance());
                holder.setExpandTextView(R.id.contextText,data.get(position).getContent(),data.get(position).getContent());
                // setImgAdapter replaces the shared image adapter, so it has to run right before
                // setImgRecyclerView gives that adapter to this row.
                setImgAdapter(data.get(position).getImageList(),data.get(position).getImageInfo());
                holder.setImgRecyclerView(R.id.imgRecyclerView,mImgBaseRecyclerAdapter,data.get(position).getImageList().size());
                holder.setText(R.id.timeText,data.get(position).getPublishTime());
                holder.setText(R.id.chatNumText,data.get(position).getCommentNum()+"");
                holder.setText(R.id.heartNumText,data.get(position).getPraiseNum()+"");
                holder.setExpandTextView(R.id.contextText, data.get(position).getTypeCn(), data.get(position).getContent());
                // An isPraise of 1 gives the red heart and the highlighted count colour; any other
                // value gives the white heart.
                if (data.get(position).getIsPraise()==1){
                    holder.setImageResource(R.id.heartImg,R.mipmap.heartred);
                    holder.setTextviewColor(R.id.heartNumText, ContextCompat.getColor(getActivity(),R.color.color_CE57D0));
                }else {
                    holder.setImageResource(R.id.heartImg,R.mipmap.heartwhit);
                    holder.setTextviewColor(R.id.heartNumText, ContextCompat.getColor(getActivity(),R.color.color_ccffffff));
                }
            }

            @Override
            public void convertOnclick(BaseRecyclerHolder holder, Object item, int position) {
                //进入详情 评论页面
                holder.LinearLayoutViewOnClick(R.id.itemLinear).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent=new Intent(getActivity(), FriendDetailsActivity.class);
                        // The content id is passed to the details screen as a string extra named
                        // squareId.
                        intent.putExtra("squareId",data.get(position).getContentId()+"");
                        startActivity(intent);
                    }
                });
                //点赞
                holder.LinearLayoutViewOnClick(R.id.heartLinear).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Position and new status are kept on a handler made for this tap, so each
                        // reply applies its own pair.
                        mPosition=position;
                        // The tap toggles the like: a liked post (1) sends status 0, and anything
                        // else sends 1.
                        if (data.get(position).getIsPraise()==1){
                            status=0;
                        }else {
                            status=1;
                        }
                        MyHandler mPraiseHandler=new MyHandler(MyConditionFragment.this);
                        mPraiseHandler.position=position;
                        mPraiseHandler.status=status;
                        mNetworkRequest.praise(data.get(position).getContentId()+"",status+"",mPraiseHandler);
                    }
                });
            }
        };
        // The list gets its own pool, which keeps up to 10 recycled views of view type 0.
        RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
        pool.setMaxRecycledViews(0, 10);
        recyclerView.setRecycledViewPool(pool);

        recyclerView.setAdapter(mBaseRecyclerAdapter);
    }
    //展开图片的adapter
    private void setImgAdapter(final List<String> imageList,final getFriendBean.DataBean.ImageInfoBean imageInfo){
        // A fresh adapter is built over one post's images. imageList and imageInfo are captured
        // here, so each adapter keeps its own post's images after the field is replaced.
        mImgBaseRecyclerAdapter=new BaseRecyclerAdapter(getActivity(), imageList, R.layout.friend_item_img_layout) {
            @Override
            public void convert(BaseRecyclerHolder holder, Object item, int position, boolean hasBeenExpanded) {
                //设置图片
                if (imageList.size() == 1) {

                    // A lone image is sized from the width and height in the post's imageInfo.
                    // When there are several images, each one is loaded without those sizes.
                    holder.setImageSize(R.id.img, imageList.get(position), 8,imageInfo.getImageWidth(),imageInfo.getImageHeight());
                } else {
                    holder.setAllImageURI(R.id.img, imageList.get(position), 8);
                }
            }

            @Override
            public void convertOnclick(BaseRecyclerHolder holder, Object item, int position) {
                //查看大图 通过RxBus传递imageview和url链接
                holder.ImageViewOnClick(R.id.img).setOnClickListener(view -> {

                    // The sparse array holds only the tapped view, keyed by its index in
                    // imageList, while the URL list holds every image of the post. Receivers thus
                    // get both the tapped index and the full set.
                    SparseArray<ImageView> mImageViewArray = new SparseArray<>();
                    mImageViewArray.put(position, holder.ImageViewOnClick(R.id.img));
                    List<Uri> mUrlList = new ArrayList<Uri>();
                    for (int i = 0; i < imageList.size(); i++) {
                        //转化为uri链接
                        mUrlList.add(Uri.parse(imageList.get(i)));
                    }

                    rxbusLookPicPeopleBean mrxbusLookPicPeopleBean = new rxbusLookPicPeopleBean();
                    mrxbusLookPicPeopleBean.setI(holder.ImageViewOnClick(R.id.img));
                    mrxbusLookPicPeopleBean.setImageGroupList(mImageViewArray);
                    mrxbusLookPicPeopleBean.setUrlList(mUrlList);
                    // Nothing opens here; whatever subscribes to this bean type on RxBus handles
                    // the display.
                    RxBus.getInstance().post(mrxbusLookPicPeopleBean);

                });
            }
        };
    }
    private void addData() {
        initData(pageIndex);
    }
    /**
     * 手机无网络，
     * 返回网络异常时，提示
     */
    TokenView mTokenView =new TokenView() {
        // Handles a page reply: on code 0 it appends the posts, updates the prompt and isLoading,
        // and advances pageIndex. For any other code, it shows the empty prompt only on page 1.
        @Override
        public void onSuccess(Object token) {
            String json = new Gson().toJson(token);
            int code=-2;
            try {
                JSONObject jsonObj = new JSONObject(json);
                // The code is parsed through a double, so both 0 and 0.0 forms count as success.
                // When "code" is missing, JSONObject.get throws, and code stays -2, which takes
                // the failure branch.
                double code_pre = Double.parseDouble(jsonObj.get("code").toString());
                int code_tmp = (int)Math.round(code_pre);
                code=code_tmp;
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (code==0) {
                getFriendBean mgetFriendBean= FastJsonTools.getBean(json, getFriendBean.class);
                // On page 1 the prompt reflects whether any post came back. Later pages hide it
                // because the list already has rows.
                if (pageIndex ==1){
                    if (mgetFriendBean.getData().size() <= 0) {
                        if (prompt!=null&&reminderImg!=null&&reminder!=null) {
                            reminderImg.setImageResource(R.mipmap.nodata);
                            reminder.setText(R.string.noData);
                            prompt.setVisibility(View.VISIBLE);
                        }
                    }else {
                        if (prompt!=null) {
                        prompt.setVisibility(View.GONE);
                        }
                    }
                }else{
                    if (prompt!=null){
                        prompt.setVisibility(View.GONE);
                    }
                }

                if (mgetFriendBean.getData().size()==0){
                    isLoading=true;
                }else {
                    isLoading=false;
                }
                for (int i=0;i<mgetFriendBean.getData().size();i++){
                    // Each post is copied field by field into a new DataBean before it is added to
                    // data.
                    mgetFriendDataBean=new getFriendBean.DataBean();
                    mgetFriendDataBean.setUserId(mgetFriendBean.getData().get(i).getUserId());
                    mgetFriendDataBean.setNickName(mgetFriendBean.getData().get(i).getNickName());
                    mgetFriendDataBean.setSex(mgetFriendBean.getData().get(i).getSex());
                    mgetFriendDataBean.setAge(mgetFriendBean.getData().get(i).getAge());
                    mgetFriendDataBean.setLevel(mgetFriendBean.getData().get(i).getLevel());
                    mgetFriendDataBean.setSignature(mgetFriendBean.getData().get(i).getSignature());
                    mgetFriendDataBean.setDistance(mgetFriendBean.getData().get(i).getDistance());
                    mgetFriendDataBean.setAvatarUrl(mgetFriendBean.getData().get(i).getAvatarUrl());
                    mgetFriendDataBean.setIsAttention(mgetFriendBean.getData().get(i).getIsAttention());
                    mgetFriendDataBean.setIsPraise(mgetFriendBean.getData().get(i).getIsPraise());
                    mgetFriendDataBean.setContent(mgetFriendBean.getData().get(i).getContent());
                    mgetFriendDataBean.setPublishTime(mgetFriendBean.getData().get(i).getPublishTime());
                    mgetFriendDataBean.setPraiseNum(mgetFriendBean.getData().get(i).getPraiseNum());
                    mgetFriendDataBean.setCommentNum(mgetFriendBean.getData().get(i).getCommentNum());
                    mgetFriendDataBean.setContentId(mgetFriendBean.getData().get(i).getContentId());
                    mgetFriendDataBean.setAvatarUrl(mgetFriendBean.getData().get(i).getAvatarUrl());
                    mgetFriendDataBean.setImageList(mgetFriendBean.getData().get(i).getImageList());
                    mgetFriendDataBean.setTypeCn(mgetFriendBean.getData().get(i).getTypeCn());
                    mgetFriendDataBean.setIsSelf(mgetFriendBean.getData().get(i).getIsSelf());
                    mgetFriendDataBean.setImageInfo(mgetFriendBean.getData().get(i).getImageInfo());
                    data.add(mgetFriendDataBean);
                }
                // Only the new range is announced. For example, holding 20 rows after adding 10
                // gives start 10 and count 10.
                if (mgetFriendBean.getData().size() > 0) {
                    mBaseRecyclerAdapter.notifyItemRangeInserted(data.size()-mgetFriendBean.getData().size(), mgetFriendBean.getData().size());
                }
                // The page advances even when it came back empty; isLoading then stops further
                // requests.
                pageIndex++;
            }else {
                // A nonzero code shows the no-data prompt only on the first page, so posts
                // already listed stay visible.
                if (pageIndex==1&&prompt!=null&&reminderImg!=null&&reminder!=null) {
                    reminderImg.setImageResource(R.mipmap.nodata);
                    reminder.setText(R.string.noData);
                    prompt.setVisibility(View.VISIBLE);
                }
            }
            // The footer is closed on both the success and failure paths. The null check covers a
            // reply that arrives after onDestroyView has cleared the bound views.
            if (recyclerView!=null) {
                recyclerView.loadMoreComplete();
            }
        }
        @Override
        public void onError(String msg) {
            booleanNet mbooleanNet = new booleanNet(getActivity());
            if (pageIndex ==1) {
                if (prompt!=null&&reminderImg!=null&&reminder!=null) {
                    if (!mbooleanNet.isNet()) {
                        reminderImg.setImageResource(R.mipmap.nonet);
                        reminder.setText(R.string.noNet);
                    } else {
                        reminderImg.setImageResource(R.mipmap.nodata);
                        reminder.setText(R.string.noData);
                    }
                    prompt.setVisibility(View.VISIBLE);
                }
            }else {
                if (prompt!=null) {
                    prompt.setVisibility(View.GONE);
                }
            }
            if (recyclerView!=null) {
                recyclerView.loadMoreComplete();
            }
        }

    };
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound view fields to null, which is why the reply callbacks check
        // them for null before use.
        unbinder.unbind();
    }
    /**
     * Holds the fragment through a WeakReference, so a message for a fragment that has been
     * collected is dropped. position and status are filled in by the praise click before the
     * request is sent.
     */
    public static class MyHandler extends Handler {
        WeakReference<MyConditionFragment> mWeakReference;
        private int position;
        private int status;
        public MyHandler(MyConditionFragment activity){
            mWeakReference=new WeakReference<MyConditionFragment>(activity);
        }
        @Override
        public void handleMessage(Message msg) {
            MyConditionFragment mActivity=mWeakReference.get();
            if (mActivity != null) {
                switch (msg.what) {
                    //点赞
                    case 74:
                        // Praise reply: apply this request's status locally and move the count by one,
                        // e.g. 5 becomes 6 on like and 4 on unlike. position must still index
                        // data at this point.
                        mActivity.data.get(position).setIsPraise(status);
                        if (status==1){
                            mActivity.data.get(position).setPraiseNum(mActivity.data.get(position).getPraiseNum()+1);
                        }else {
                            mActivity.data.get(position).setPraiseNum(mActivity.data.get(position).getPraiseNum()-1);
                        }

                        // The whole list is refreshed, which redraws the heart and count of the
                        // changed row.
                        mActivity.mBaseRecyclerAdapter.notifyDataSetChanged();

                        break;
                }
            }
        }
    }
}
