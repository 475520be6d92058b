/*
 * Shows a paged list of interaction messages of one type in a pull-to-refresh list, with the type
 * read from the fragment arguments. A refresh clears the shared data list and requests page 1, and
 * each load-more requests the current pageIndex. Requests go through TokenPresent with mTokenView
 * as the callback. That callback appends the returned items to data, notifies the adapter,
 * advances pageIndex and sets isLoading so that loading stops once a page comes back empty. Empty
 * or failed results show the prompt layout in place of the list.
 */
package com.peldevel.liveapplication.FriendFragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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
import com.google.gson.Gson;
import com.peldevel.liveapplication.Activity.FriendDetailsActivity;
import com.peldevel.liveapplication.Activity.ScrollingActivity;
import com.peldevel.liveapplication.GetDataBean.FastJsonTools;
import com.peldevel.liveapplication.GetDataBean.getInteractBean;
import com.peldevel.liveapplication.MyRecycView.BaseRecyclerAdapter;
import com.peldevel.liveapplication.MyRecycView.BaseRecyclerHolder;
import com.peldevel.liveapplication.MyRecycView.MyLinearLayoutManager;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.Service.present.TokenPresent;
import com.peldevel.liveapplication.Service.view.TokenView;
import com.peldevel.liveapplication.ui.CustomGifFooter;
import com.peldevel.liveapplication.ui.CustomGifHeader;
import com.peldevel.liveapplication.utils.booleanNet;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ValidFragment")
public class InteractFragment extends Fragment {
    Unbinder unbinder;
    /**
     * Backing list shared by reference with the adapter, which reads items by position, so every
     * change here must be followed by a notify call.
     */
    List<getInteractBean.DataBean> data = new ArrayList<>();
    BaseRecyclerAdapter mBaseRecyclerAdapter;
    /**
     * Next page to request; set to 1 on refresh and incremented only after a reply whose code is
     * 0.
     */
    private int pageIndex;
    private int type;
    /**
     * Set true once a successful page returns no items; onLoadMore then only stops the footer
     * instead of sending a request.
     */
    private boolean isLoading;
    getInteractBean.DataBean mInteractBean;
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







    /**
     * The type is stored as a String argument and parsed to int in onCreateView, so it must be
     * numeric or parseInt throws NumberFormatException.
     */
    public static Fragment newInstance(String type) {
        @SuppressLint("ValidFragment") InteractFragment fragment = new InteractFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_interact, container, false);
        // Binding must come before the setup calls below, which all use the bound views;
        // onDestroyView releases it.
        unbinder = ButterKnife.bind(this, view);
        type=Integer.parseInt(getArguments().getString("type"));


        // The listener refers to mBaseRecyclerAdapter, which initRecyclerView creates next, and
        // refresh is enabled last, so the adapter exists before any callback runs.
        setRecyclerViewClick();
        initRecyclerView();
        setRecyclerViewRefreshLayout();


        return view;
    }

    private void setRecyclerViewRefreshLayout() {
        xrefreshview.setPullLoadEnable(true);
        xrefreshview.setPullRefreshEnable(true);
        xrefreshview.setAutoLoadMore(true);
        // The first load comes through onRefresh; onCreateView never calls initData directly.
        xrefreshview.setAutoRefresh(true);
        xrefreshview.setCustomHeaderView(new CustomGifHeader(getActivity()));
        xrefreshview.setCustomFooterView(new CustomGifFooter(getActivity()));
        xrefreshview.setMoveForHorizontal(true);
    }

    private void setRecyclerViewClick() {
        xrefreshview.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {

            @Override
            public void onHeaderMove(double headerMovePercent, int offsetY) {

            }

            @Override
            public void onRefresh(boolean isPullDown) {

            }

            @Override
            public void onRelease(float direction) {


            }

            @Override
            public void onRefresh() {
                //清空原先数据
                //刷新后刷新数据
                data.clear();
                // Notify right after clearing so the RecyclerView does not bind positions past the
                // emptied list while the request is pending.
                mBaseRecyclerAdapter.notifyDataSetChanged();
                // Page 1 makes onSuccess and onError treat the reply as the first page, and
                // clearing isLoading lets load-more send requests again.
                pageIndex=1;
                isLoading=false;
                initData(pageIndex);

            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // isLoading true means the last successful page was empty, so no request is made.
                if(isLoading==false)
                {
                    addData();
                }else {
                    //没有更多数据
                    xrefreshview.stopLoadMore();

                }
            }
        });
    }


    /**
     * 得到互动消息列表
     */
    private void initData(int index) {
        // A new TokenPresent is created, started and attached to mTokenView for each request, so
        // every reply comes back through the same callback.
        final TokenPresent mHelpPresent =new TokenPresent(getActivity());
        mHelpPresent.onCreate();
        mHelpPresent.onStart();
        mHelpPresent.attachView(mTokenView);
        // The body is a JSON object holding the numeric type and page, for example type 1 and page
        // 2.
        Map<String,Object> map=new ArrayMap<>();
        map.put("type",type);
        map.put("page",index);
        String testStr = new Gson().toJson(map);
        RequestBody mRequestBody=RequestBody.create(MediaType.parse("application/json; charset=utf-8"), testStr);
        mHelpPresent.interactMsgList(mRequestBody);
    }

    /**
     * Serves replies to both refresh and load-more requests; only pageIndex tells the first page
     * apart from later ones.
     */
    TokenView mTokenView=new TokenView() {


        @Override
        public void onSuccess(Object t) {
            // The reply is turned back into JSON so its code can be read; code stays -2 if that
            // parse fails, which leads to the no-data branch.
            String s = new Gson().toJson(t);
            int code=-2;
            try {
                JSONObject object=new JSONObject(s);
                // Read through Double and rounded so that a code serialized as 0.0 still matches
                // 0.
                code=(int)Math.round(Double.parseDouble(object.get("code").toString()));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (code==0) {
                getInteractBean mInteractBeanget = FastJsonTools.getBean(s, getInteractBean.class);
                // Only an empty first page shows the no-data prompt; an empty later page just
                // hides it.
                if(pageIndex==1&&mInteractBeanget.getData().size()<=0)
                {
                    // The views are null after unbind in onDestroyView, so a reply that arrives
                    // after the view is gone skips the UI work.
                    if(prompt!=null&&reminderImg!=null&&reminder!=null)
                    {
                        reminderImg.setImageResource(R.mipmap.nodata);
                        reminder.setText(R.string.noData);
                        prompt.setVisibility(View.VISIBLE);
                    }

                }else {
                    if(prompt!=null)
                    {
                        prompt.setVisibility(View.GONE);
                    }
                }
                //判断是否还有数据
                if(mInteractBeanget.getData().size()==0)
                {
                    isLoading=true;
                }else {
                    isLoading=false;
                }
                // Each item is copied field by field into a new DataBean before being appended to
                // data.
                for (int i = 0; i <mInteractBeanget.getData().size() ; i++) {
                    mInteractBean=new getInteractBean.DataBean();
                    mInteractBean.setAuthorName(mInteractBeanget.getData().get(i).getAuthorName());
                    mInteractBean.setAvatarUrl(mInteractBeanget.getData().get(i).getAvatarUrl());
                    mInteractBean.setContentId(mInteractBeanget.getData().get(i).getContentId());
                    mInteractBean.setCoverUrl(mInteractBeanget.getData().get(i).getCoverUrl());
                    mInteractBean.setDateTime(mInteractBeanget.getData().get(i).getDateTime());
                    mInteractBean.setInteractContent(mInteractBeanget.getData().get(i).getInteractContent());
                    mInteractBean.setNickName(mInteractBeanget.getData().get(i).getNickName());
                    mInteractBean.setSummary(mInteractBeanget.getData().get(i).getSummary());
                    mInteractBean.setUserId(mInteractBeanget.getData().get(i).getUserId());
                    data.add(mInteractBean);
                }
                if(mInteractBeanget.getData().size()>0)
                {
                    // Items were appended at the end, so the range starts at the old size: with 10
                    // items already shown and 5 received, data.size() is 15 and positions 10 to 14
                    // are inserted.
                    mBaseRecyclerAdapter.notifyItemRangeInserted(data.size()-mInteractBeanget.getData().size(),mInteractBeanget.getData().size());
                }

                // pageIndex advances even after an empty page; isLoading then prevents further
                // requests.
                pageIndex ++;

            }else
            {
                // Any non-zero code, including -2 from a failed parse, shows the no-data prompt on
                // any page.
                if(prompt!=null&&reminderImg!=null&&reminder!=null)
                {
                    reminderImg.setImageResource(R.mipmap.nodata);
                    reminder.setText(R.string.noData);
                    prompt.setVisibility(View.VISIBLE);
                }
            }
            if(xrefreshview!=null)
            {
                // Both indicators are stopped because the same callback handles refresh and
                // load-more.
                xrefreshview.stopRefresh();
                xrefreshview.stopLoadMore();
            }

        }

        @Override
        public void onError(String msg) {
            booleanNet mNet=new booleanNet(getActivity());
            // pageIndex is left unchanged on error, so the next load-more asks for the same page
            // again.
            if(pageIndex==1)
            {
                if(prompt!=null&&reminderImg!=null&&reminder!=null)
                {

                    // A first-page failure shows the no-network image and text when booleanNet
                    // reports no connection, and the no-data ones otherwise.
                    boolean isNet = mNet.isNet();
                    if(isNet==false)
                    {
                        reminderImg.setImageResource(R.mipmap.nonet);
                        reminder.setText(R.string.noNet);
                    }else {
                        reminderImg.setImageResource(R.mipmap.nodata);
                        reminder.setText(R.string.noData);
                    }
                    prompt.setVisibility(View.VISIBLE);

                }

            }else{
                if(prompt!=null)
                {
                    // On later pages the loaded items stay visible and only the prompt is hidden.
                    prompt.setVisibility(View.GONE);
                }

            }
            if(xrefreshview!=null)
            {
                xrefreshview.stopRefresh();
                xrefreshview.stopLoadMore();
            }

        }
    };



    private void initRecyclerView() {
        MyLinearLayoutManager footerLayoutManager =
                new MyLinearLayoutManager(getActivity(),MyLinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(footerLayoutManager);
        // The adapter holds the same data list, so clears and appends made elsewhere appear after
        // a notify call.
        mBaseRecyclerAdapter = new BaseRecyclerAdapter(getActivity(), data, R.layout.interact_item_layout) {
            @Override
            public void convert(BaseRecyclerHolder holder, Object itemObject, int itemPosition, boolean isMutiType) {
                //设置头像
              holder.setYuanImageURI(R.id.otherImg,data.get(itemPosition).getAvatarUrl());
              holder.setText(R.id.otherNameText,data.get(itemPosition).getNickName());
              holder.setText(R.id.timeText,data.get(itemPosition).getDateTime());
                //动作
              holder.setText(R.id.actionText,data.get(itemPosition).getInteractContent());
              // type 1 shows the zan image and type 2 hides it; any other type leaves the view as
              // it was.
              if(type==1)
              {
                  holder.setImageviewVisibility(R.id.zanImg,View.VISIBLE);
              }else if(type==2)
              {
                  holder.setImageviewVisibility(R.id.zanImg,View.GONE);
              }
              //内容
                holder.setAllImageURI(R.id.meImg,data.get(itemPosition).getCoverUrl(),View.GONE);
                holder.setText(R.id.meNameText,data.get(itemPosition).getAuthorName());
                holder.setText(R.id.meSubText,data.get(itemPosition).getSummary());

            }

            @Override
            public void convertOnclick(BaseRecyclerHolder holder, Object itemObject, final int itemPosition) {
                // itemPosition is captured when the listener is set, and the click reads data at
                // that index to get the user id.
                holder.ImageViewOnClick(R.id.otherImg).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //跳转用户的个人页面
                        Intent mIntent = new Intent(getActivity(), ScrollingActivity.class);
                        mIntent.putExtra("userId",data.get(itemPosition).getUserId());
                        startActivity(mIntent);
                    }
                });

                holder.LinearLayoutViewOnClick(R.id.pinlunLinar).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //跳转到动态详情
                        Intent mFriendDetailsActivity = new Intent(getActivity(), FriendDetailsActivity.class);
                        // contentId is turned into a String with + "" for the squareId extra.
                        mFriendDetailsActivity.putExtra("squareId",data.get(itemPosition).getContentId()+"");
                        startActivity(mFriendDetailsActivity);
                    }
                });
            }


        };
        recyclerView.setAdapter(mBaseRecyclerAdapter);





    }

    private void addData() {
        // Requests the current pageIndex, which onSuccess has already moved past the last page it
        // loaded.
        initData(pageIndex);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; replies that arrive afterwards rely on the null checks in
        // mTokenView.
        unbinder.unbind();
    }
}
