/*
 * Lists user avatars fetched page by page for the title, time and type passed in the Intent, and
 * opens ScrollingActivity with the tapped user's id. onCreate binds views, installs the refresh
 * listener, builds the adapter and then configures the refresh view; the listener's onRefresh
 * resets pageIndex to 1 and requests the first page. Each request goes through initData to a new
 * TokenPresent, and results arrive in mTokenView, which appends rows to the shared data list,
 * advances pageIndex and stops the refresh or load-more animation. The prompt overlay reports
 * empty results, server errors and lost connectivity.
 */
package com.peldevel.liveapplication.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.google.gson.Gson;
import com.peldevel.liveapplication.GetDataBean.FastJsonTools;
import com.peldevel.liveapplication.GetDataBean.getLikeDetailsBean;
import com.peldevel.liveapplication.MyRecycView.BaseRecyclerAdapter;
import com.peldevel.liveapplication.MyRecycView.BaseRecyclerHolder;
import com.peldevel.liveapplication.MyRecycView.MyLinearLayoutManager;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.Service.present.TokenPresent;
import com.peldevel.liveapplication.Service.view.TokenView;
import com.peldevel.liveapplication.ui.CustomGifFooter;
import com.peldevel.liveapplication.ui.CustomGifHeader;
import com.peldevel.liveapplication.utils.booleanNet;
import com.peldevel.liveapplication.utils.setChenjin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class LikeDetailsActivity extends BaseActivity {

    @BindView(R.id.finishImg)
    ImageView finishImg;
    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.xrefreshview)
    XRefreshView xrefreshview;
    @BindView(R.id.reminderImg)
    ImageView reminderImg;
    @BindView(R.id.reminder)
    TextView reminder;
    @BindView(R.id.prompt)
    RelativeLayout prompt;
    /**
     * Intent extras; timeString and type are sent with every page request.
     */
    private String titleString;
    private String timeString;
    private String type;
    /**
     * Backing list shared with the adapter: onRefresh clears it and onSuccess appends each page,
     * so adapter positions index straight into it.
     */
    List<getLikeDetailsBean.DataBean> data=new ArrayList<>();
    BaseRecyclerAdapter mBaseRecyclerAdapter;
    /**
     * Next page to request; onRefresh sets it to 1 and each successful response increments it.
     */
    private int pageIndex;
    /**
     * Set true once a page comes back empty; onLoadMore then stops the footer instead of
     * requesting more, until onRefresh resets it to false.
     */
    private boolean isLoading;
    /**
     * Scratch holder used by onSuccess: each row is a new DataBean assigned here before it is
     * added to data.
     */
    getLikeDetailsBean.DataBean mGetLikeDetailsBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_like_details);
        ButterKnife.bind(this);
        setChenjin mSetChenjin=new setChenjin();
        mSetChenjin.fullScreen(this);
        titleString=getIntent().getStringExtra("title");
        titleText.setText(titleString);
        timeString=getIntent().getStringExtra("time");
        type=getIntent().getStringExtra("type");
        // The listener reads mBaseRecyclerAdapter, which initRecyclerView assigns next; both are
        // in place before setRecyclerViewRefreshLayout enables refreshing.
        setRecyclerViewClick();
        initRecyclerView();
        setRecyclerViewRefreshLayout();
    }

    private void setRecyclerViewRefreshLayout()
    {
        xrefreshview.setPullLoadEnable(true);
        xrefreshview.setPullRefreshEnable(true);
        xrefreshview.setAutoLoadMore(true);
        xrefreshview.setAutoRefresh(true);
        CustomGifHeader header=new CustomGifHeader(this);
        xrefreshview.setCustomHeaderView(header);
        CustomGifFooter customGifFooter=new CustomGifFooter(this);
        xrefreshview.setCustomFooterView(customGifFooter);
        xrefreshview.setMoveForHorizontal(true);
    }
    private void setRecyclerViewClick()
    {
        xrefreshview.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            @Override
            public void onRefresh() {
                // Clearing and notifying before the new request keeps the adapter from showing old
                // rows while page one loads.
                data.clear();
                mBaseRecyclerAdapter.notifyDataSetChanged();
                pageIndex=1;
                isLoading=false;
                initData(pageIndex);
            }

            @Override
            public void onLoadMore(boolean b) {
                // When isLoading is true the last page was empty, so the footer is simply stopped.
                if(!isLoading){
                    addData();
                }else{
                    xrefreshview.stopLoadMore();
                }

            }

            @Override
            public void onRelease(float v) {

            }

            @Override
            public void onHeaderMove(double v, int i) {

            }

            @Override
            public void onRefresh(boolean b) {

            }
        });
    }
    /**
     * Builds a JSON body with keys dateTime, page and type from the Intent extras and the given
     * page, and posts it through a new TokenPresent; the reply is handled by mTokenView, not
     * returned here.
     */
    private void initData(int page) {
        TokenPresent t = new TokenPresent(LikeDetailsActivity.this);
        t.onCreate();
        t.onStart();
        t.attachView(mTokenView);
        Map<String, Object> postInfo = new ArrayMap<>();
        postInfo.put("dateTime", timeString);
        postInfo.put("page", page);
        postInfo.put("type",type);
        String strEntity = new Gson().toJson(postInfo);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        t.friendLikeDetail(body);
    }

    private void initRecyclerView() {
        MyLinearLayoutManager mylayoutmanager = new MyLinearLayoutManager(this, 4);
        recyclerView.setLayoutManager(mylayoutmanager);
        // Rows read data.get(position) directly rather than the item argument, relying on data
        // being the adapter's list.
        mBaseRecyclerAdapter = new BaseRecyclerAdapter(this, data, R.layout.like_item_img_layout) {
            @Override
            public void convert(BaseRecyclerHolder holder, Object item, int position, boolean isScrolling) {
                holder.setAllImageURI(R.id.img,data.get(position).getAvatarUrl() , 16);
            }

            @Override
            public void convertOnclick(BaseRecyclerHolder holder, Object item, int position) {
                (holder.ImageViewOnClick(R.id.img)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // position is captured when the listener is set, so the id comes from the
                        // row bound at that time.
                        Intent intent=new Intent(LikeDetailsActivity.this,ScrollingActivity.class);
                        intent.putExtra("userId",data.get(position).getUserId());
                        startActivity(intent);
                    }
                });
            }
        };
        recyclerView.setAdapter(mBaseRecyclerAdapter);
    }

    private void addData() {
        initData(pageIndex);
    }

    TokenView mTokenView=new TokenView() {
        @Override
        public void onSuccess(Object o) {
            // The response is re-serialized with Gson and parsed again, so a numeric code may
            // arrive as text such as 0.0; parseDouble plus round turns it into 0. If code is
            // missing, the JSONException leaves code at -2 and the no-data prompt is shown.
            String strResult = new Gson().toJson(o);
            int code=-2;
            try {
                JSONObject jsonObject=new JSONObject(strResult);
                code=(int)Math.round(Double.parseDouble(jsonObject.get("code").toString()));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if(code==0){
                getLikeDetailsBean mGetLikeDetailsBean = FastJsonTools.getBean(strResult, getLikeDetailsBean.class);
                // The empty prompt appears only when page one is empty; a non-empty page, or an
                // empty later page, hides it.
                if(pageIndex==1&&mGetLikeDetailsBean.getData().size()<=0){
                    // unbind() in the binding class sets these view fields to null, so they are
                    // checked before use.
                    if(prompt!=null&&reminderImg!=null&&reminder!=null){
                        reminderImg.setImageResource(R.mipmap.nodata);
                        reminder.setText(R.string.noData);
                        prompt.setVisibility(View.VISIBLE);
                    }
                }else{
                    if(prompt!=null)
                    prompt.setVisibility(View.GONE);
                }
                if(mGetLikeDetailsBean.getData().size()==0){
                    isLoading=true;
                }else {
                    isLoading=false;
                }

                // Each row is copied into a new DataBean holding only userId and avatarUrl; the
                // local mGetLikeDetailsBean shadows the field, hence the LikeDetailsActivity.this
                // qualifier.
                for(int i=0;i<mGetLikeDetailsBean.getData().size();i++){
                    LikeDetailsActivity.this.mGetLikeDetailsBean=new getLikeDetailsBean.DataBean();
                    LikeDetailsActivity.this.mGetLikeDetailsBean.setUserId(mGetLikeDetailsBean.getData().get(i).getUserId());
                    LikeDetailsActivity.this.mGetLikeDetailsBean.setAvatarUrl(mGetLikeDetailsBean.getData().get(i).getAvatarUrl());
                    data.add(LikeDetailsActivity.this.mGetLikeDetailsBean);
                }
                if(mGetLikeDetailsBean.getData().size()>0){
                    int count=mGetLikeDetailsBean.getData().size();
                    // Example: with 8 rows already shown and 4 new ones, data.size() is 12 and the
                    // inserted range starts at 8 with count 4.
                    mBaseRecyclerAdapter.notifyItemRangeInserted(data.size()-count, count);
                }
                // Advances even after an empty page; isLoading then blocks further load-more
                // requests.
                pageIndex++;
            }else{
                if(prompt!=null&&reminderImg!=null&&reminder!=null){
                    reminderImg.setImageResource(R.mipmap.nodata);
                    reminder.setText(R.string.noData);
                    prompt.setVisibility(View.VISIBLE);
                }
            }
            // Both animations are stopped whichever one started the request.
            if(xrefreshview!=null){
                xrefreshview.stopRefresh();
                xrefreshview.stopLoadMore();
            }
        }

        @Override
        public void onError(String string) {
            booleanNet net=new booleanNet(LikeDetailsActivity.this);
            // A failure on page one shows a no-network or no-data prompt depending on booleanNet;
            // a failure on a later page hides the prompt so loaded avatars stay visible.
            if(pageIndex==1){
                if(prompt!=null&&reminderImg!=null&&reminder!=null){
                    if(!net.isNet()){
                        reminderImg.setImageResource(R.mipmap.nonet);
                        reminder.setText(R.string.noNet);
                    }else{
                        reminderImg.setImageResource(R.mipmap.nodata);
                        reminder.setText(R.string.noData);
                    }
                    prompt.setVisibility(View.VISIBLE);
                }
            }else{
                if(prompt!=null)
                prompt.setVisibility(View.GONE);
            }
            if(xrefreshview!=null){
                xrefreshview.stopRefresh();
                xrefreshview.stopLoadMore();
            }
        }
    };

    @OnClick(R.id.finishImg)
    public void onViewClicked() {
        finish();
    }
}
