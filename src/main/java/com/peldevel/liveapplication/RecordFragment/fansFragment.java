/*
 * Shows a paged, pull-to-refresh list of users of the kind given by the "type" argument. Each row
 * shows avatar, name, sex and age, level, distance and an attention icon. onCreateView binds the
 * views, configures XRefreshView, builds the adapter over the shared data list and installs the
 * refresh listener. A refresh clears the list and requests page 1 through TokenPresent.myList, and
 * each successful page appends rows and advances pageIndex until an empty page stops load-more.
 * Tapping the attention icon sends an attention request and, on success, flips the flag locally.
 */
package com.peldevel.liveapplication.RecordFragment;

import android.content.Intent;
import android.os.Bundle;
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
import com.peldevel.liveapplication.Activity.ScrollingActivity;
import com.peldevel.liveapplication.FriendFragment.MyInteractFragment;
import com.peldevel.liveapplication.GetDataBean.FastJsonTools;
import com.peldevel.liveapplication.GetDataBean.getMyListBean;
import com.peldevel.liveapplication.MyRecycView.BaseRecyclerAdapter;
import com.peldevel.liveapplication.MyRecycView.BaseRecyclerHolder;
import com.peldevel.liveapplication.MyRecycView.MyLinearLayoutManager;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.Service.present.TokenPresent;
import com.peldevel.liveapplication.Service.view.TokenView;
import com.peldevel.liveapplication.fragment.LazyBaseFragment;
import com.peldevel.liveapplication.ui.CustomGifFooter;
import com.peldevel.liveapplication.ui.CustomGifHeader;
import com.peldevel.liveapplication.utils.ToastUtil;
import com.peldevel.liveapplication.utils.booleanNet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class fansFragment extends LazyBaseFragment {

    /**
     * Filled from the arguments in onResume and sent as "type" in every list request.
     */
    private String type;
    BaseRecyclerAdapter adapter;
    //是否已没有更多数据
    private boolean isLoading ;
    //页码
    private int pageIndex;
    Unbinder unbinder;
    @BindView(R.id.recyclerView)
    RecyclerView mxRecyclerView;
    @BindView(R.id.prompt)
    RelativeLayout prompt;
    @BindView(R.id.reminderImg)
    ImageView reminderImg;
    @BindView(R.id.reminder)
    TextView reminder;
    @BindView(R.id.xrefreshview)
    XRefreshView xrefreshview;

    /**
     * Scratch reference reused for each copied row; after a page it points only at the last row
     * added.
     */
    getMyListBean.DataBean mDataBean;

    /**
     * Shared with the adapter, whose convert reads it directly. It must be changed in place
     * (clear, add) and never replaced.
     */
    List<getMyListBean.DataBean> data = new ArrayList<>();

    /**
     * Stores type under "type", which onResume reads back.
     */
    public static Fragment newInstance(String type){
        // Was new MyInteractFragment() (a copy-paste slip): RecordActivity's pages are fansFragments.
        Fragment myInteractFragment = new fansFragment();
        Bundle b = new Bundle();
        b.putString("type",type);
        myInteractFragment.setArguments(b);
        return myInteractFragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requires the fragment to have been created through newInstance; otherwise b is null.
        Bundle b = getArguments();
        type = b.getString("type");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fans,container,false);
        // Kept so that onDestroyView can release the bindings.
        unbinder = ButterKnife.bind(this,view);

        // initRecyclerView must run before any refresh callback, because onRefresh calls
        // adapter.notifyDataSetChanged.
        setRecyclerViewRefreshLayout();
        initRecyclerView();
        setRecyclerViewClick();
        return view ;
    }

    private void setRecyclerViewRefreshLayout(){
        xrefreshview.setPullLoadEnable(true);//可以上啦加载更多
        xrefreshview.setPullRefreshEnable(true);//可以下拉刷新
        xrefreshview.setAutoLoadMore(true);//自动加载更多
        xrefreshview.setAutoRefresh(true);//自动刷新
        CustomGifHeader customGifHeader = new CustomGifHeader(getActivity());
        CustomGifFooter customGifFooter = new CustomGifFooter(getActivity());
        xrefreshview.setCustomHeaderView(customGifHeader);
        xrefreshview.setCustomFooterView(customGifFooter);

        xrefreshview.setMoveForHorizontal(true);

    }

    private void setRecyclerViewClick(){
        xrefreshview.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            @Override
            public void onHeaderMove(double v, int i) {

            }

            @Override
            public void onRefresh(boolean b) {

            }

            @Override
            public void onRefresh() {
                // Full reset: after three pages pageIndex is 4; a refresh empties the list, sets
                // the page back to 1 and re-enables load-more before fetching.
                data.clear();
                adapter.notifyDataSetChanged();
                pageIndex = 1;
                isLoading = false;
                initData(pageIndex);
            }

            @Override
            public void onLoadMore(boolean b) {
                // isLoading true means the last page came back empty, so the footer is stopped
                // without sending a request.
                if (!isLoading){
                    initData(pageIndex);
                }else {
                    xrefreshview.stopLoadMore();
                }
            }

            @Override
            public void onRelease(float v) {

            }
        });
    }

    private void initRecyclerView(){

        MyLinearLayoutManager mLayoutManager = new MyLinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL);
        mxRecyclerView.setLayoutManager(mLayoutManager);
        adapter = new BaseRecyclerAdapter(getActivity(),data,R.layout.mylist_item_layout) {
            @Override
            public void convert(BaseRecyclerHolder holder, Object item, int position, boolean handleCache) {
                // Reads rows from data by position instead of from item; both index the same list.
                holder.setYuanImageURI(R.id.headUrlImg,data.get(position).getAvatarUrl());
                holder.setText(R.id.nameText,data.get(position).getNickName());
                // Example: sex 1 and age 25 give "男 25"; every other sex value takes the second
                // label.
                String sexAge = data.get(position).getSex()==1?"男 "+data.get(position).getAge():"女 "+data.get(position).getAge();
                holder.setText(R.id.sexAndAgeText,sexAge);
                holder.setText(R.id.levelText,data.get(position).getLevel());
                holder.setText(R.id.locationText,data.get(position).getDistance());
                if (data.get(position).isAttention()){
                    holder.setImageResource(R.id.guanzhuImg,R.mipmap.guanzhuyes);
                }else {
                    holder.setImageResource(R.id.guanzhuImg,R.mipmap.guanzhuno);
                }
            }

            @Override
            public void convertOnclick(BaseRecyclerHolder holder, Object item, int position) {
                // Opens ScrollingActivity with the row's user id under "userId".
                holder.ImageViewOnClick(R.id.headUrlImg).setOnClickListener(view -> {
                    Intent intent = new Intent(getActivity(), ScrollingActivity.class);
                    intent.putExtra("userId",data.get(position).getUserId());
                    startActivity(intent);
                });

                // Sends the current flag; isAttention derives the request action from it.
                holder.ImageViewOnClick(R.id.guanzhuImg).setOnClickListener(view -> isAttention(data.get(position).getUserId(),data.get(position).isAttention(),position));
            }
        };
        mxRecyclerView.setAdapter(adapter);
    }

    private void initData(int pageI){
        // A new presenter per request: onCreate, attachView, then the call, and each callback ends
        // with onStop.
        TokenPresent mTokenPresent = new TokenPresent(getActivity());
        mTokenPresent.onCreate();
        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object response) {
                String jsonString = new Gson().toJson(response);
                // Stays -2 if "code" is missing, so a malformed reply takes the failure branch.
                // The value is parsed as a double and rounded, so "0" and "0.0" both give 0.
                int code = -2;
                try {
                    JSONObject jsonObject = new JSONObject(jsonString);
                    code= (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (code ==0){
                    getMyListBean bean = FastJsonTools.getBean(jsonString,getMyListBean.class);
                    // An empty page ends load-more; a non-empty one allows it again.
                    if (bean.getData().size()==0){
                        isLoading = true;
                    }else {
                        isLoading = false;
                    }
                    if (pageIndex==1){
                        if (bean.getData().size()<=0){
                            // Views are null-checked because the response can arrive after
                            // onDestroyView has unbound them.
                            if (prompt!=null&&reminderImg!=null&&reminder!=null){
                                reminderImg.setImageResource(R.mipmap.nodata);
                                reminder.setText(R.string.noDataList);
                                prompt.setVisibility(View.VISIBLE);
                            }
                        }else {
                            if (prompt!=null){
                                prompt.setVisibility(View.GONE);
                            }
                        }
                    }else {
                        if (prompt!=null){
                            prompt.setVisibility(View.GONE);
                        }
                    }
                    // Each row is copied field by field into a new DataBean before being appended.
                    for (int i=0;i<bean.getData().size();i++){
                        mDataBean = new getMyListBean.DataBean();
                        mDataBean.setAge(bean.getData().get(i).getAge());
                        mDataBean.setAttention(bean.getData().get(i).isAttention());
                        mDataBean.setAvatarUrl(bean.getData().get(i).getAvatarUrl());
                        mDataBean.setDistance(bean.getData().get(i).getDistance());
                        mDataBean.setLevel(bean.getData().get(i).getLevel());
                        mDataBean.setNickName(bean.getData().get(i).getNickName());
                        mDataBean.setSex(bean.getData().get(i).getSex());
                        mDataBean.setUserId(bean.getData().get(i).getUserId());
                        data.add(mDataBean);
                    }
                    // Advances even when the page is empty. Example: page 2 returns nothing,
                    // pageIndex becomes 3 and isLoading is true, so no further request is sent.
                    pageIndex+=1;
                    if (bean.getData().size()>0){
                        // Example: 20 rows before and a page of 10 gives size 30, so 10 items are
                        // inserted starting at position 20.
                        adapter.notifyItemRangeInserted(data.size()-bean.getData().size(),bean.getData().size());
                    }else {
                        adapter.notifyDataSetChanged();
                    }
                }else {
                    // Any non-zero code, including the -2 default, shows the no-data prompt over
                    // any rows already loaded.
                    adapter.notifyDataSetChanged();
                    if (prompt!=null&&reminderImg!=null&&reminder!=null){
                        reminderImg.setImageResource(R.mipmap.nodata);
                        reminder.setText(R.string.noDataList);
                        prompt.setVisibility(View.VISIBLE);
                    }

                }
                // Both indicators are stopped because either a refresh or a load-more may have
                // started this request.
                if (xrefreshview!=null){
                    xrefreshview.stopRefresh();
                    xrefreshview.stopLoadMore();
                }
                mTokenPresent.onStop();
            }

            @Override
            public void onError(String error) {
                booleanNet net = new booleanNet(getActivity());
                if (prompt!=null&&reminderImg!=null&&reminder!=null){
                    // booleanNet separates "no network" from other failures, and each case gets
                    // its own image and text.
                    if (!net.isNet()){
                        reminderImg.setImageResource(R.mipmap.nonet);
                        reminder.setText(R.string.noNet);
                    }else {
                        reminderImg.setImageResource(R.mipmap.nodata);
                        reminder.setText(R.string.noDataList);
                    }
                    prompt.setVisibility(View.VISIBLE);
                }
                if (xrefreshview!=null){
                    xrefreshview.stopRefresh();
                    xrefreshview.stopLoadMore();
                }

                mTokenPresent.onStop();
            }
        });
        // Request body is a JSON object with "type" and "page".
        ArrayMap map = new ArrayMap();
        map.put("type",type);
        map.put("page",pageI);
        String jsonstr = new Gson().toJson(map);
        mTokenPresent.myList(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonstr));
    }


    /**
     * Toggles attention for attuid: action is 0 when attent is true and 1 when false. On success
     * the flag is flipped locally; otherwise the server's msg is shown in a toast.
     */
    public void isAttention(String attuid,boolean attent,int position){
        TokenPresent mTokenPresent = new TokenPresent(getActivity());
        mTokenPresent.onCreate();
        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object response) {
                String jsonString = new Gson().toJson(response);
                int code = -2;
                String msg = null;
                try {
                    JSONObject jsonObject = new JSONObject(jsonString);
                    code= (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    msg = jsonObject.get("msg").toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (code==0){
                    // Every row whose user id equals attuid is flipped, so the same user appearing
                    // twice stays consistent.
                    for (getMyListBean.DataBean d : data){
                        if (attuid!=null&&attuid.equals(d.getUserId())){
                            d.setAttention(!attent);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }else {
                    // msg stays null if the reply had no readable "msg".
                    new ToastUtil(getActivity(),msg);
                }
                mTokenPresent.onStop();
            }

            @Override
            public void onError(String error) {
                mTokenPresent.onStop();
                new ToastUtil(getActivity(),"网络请求失败!");
            }
        });
        Map map = new HashMap();
        map.put("attuid",attuid);
        if (attent){
            map.put("action",0);
        }else {
            map.put("action",1);
        }
        String jsonStr = new Gson().toJson(map);
        mTokenPresent.attention(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonStr));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound views are null, which is why the network callbacks check them.
        unbinder.unbind();
    }
}
