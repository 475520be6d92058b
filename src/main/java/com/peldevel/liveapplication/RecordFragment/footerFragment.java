/*
 * Shows a paged list of users fetched from the server, with a follow button on each row. Each time
 * the fragment becomes visible it clears the list and requests page 1; pulling up requests the
 * next page until a short page arrives. onCreateView binds the views and builds an adapter over
 * the shared data list. initData posts a page request; its callback turns each returned item into
 * a getSearchBean, appends it to data and advances pageIndex. isAttention posts a follow toggle
 * and flips the flag on matching rows. onDestroyView unbinds the views, and the list callbacks
 * check for a null xRecyclerView before they touch any view.
 */
package com.peldevel.liveapplication.RecordFragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.util.Log;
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
import com.peldevel.liveapplication.Activity.PlayFragment.LiveVideoActivity;
import com.peldevel.liveapplication.Activity.ScrollingActivity;
import com.peldevel.liveapplication.GetDataBean.FastJsonTools;
import com.peldevel.liveapplication.GetDataBean.getMyListBean;
import com.peldevel.liveapplication.JavaBean.getSearchBean;
import com.peldevel.liveapplication.MyRecycView.BaseRecyclerAdapter;
import com.peldevel.liveapplication.MyRecycView.BaseRecyclerHolder;
import com.peldevel.liveapplication.MyRecycView.MyLinearLayoutManager;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.Service.present.TokenPresent;
import com.peldevel.liveapplication.Service.view.TokenView;
import com.peldevel.liveapplication.fragment.LazyBaseFragment;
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

public class footerFragment extends LazyBaseFragment {
    @BindView(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;
    @BindView(R.id.reminderImg)
    ImageView reminderImg;
    @BindView(R.id.reminder)
    TextView reminder;
    @BindView(R.id.prompt)
    RelativeLayout prompt;

    /**
     * Backs the adapter; rows are appended in page order and removed only when the fragment
     * becomes visible again.
     */
    List<getSearchBean> data = new ArrayList<>();
    BaseRecyclerAdapter adapter;
    /**
     * The next page to request: reset to 1 on each visibility and raised by one after every
     * successful response.
     */
    private int pageIndex;
    /**
     * Set to true when the last page held fewer than 10 items; onLoadMore then only ends the
     * spinner instead of requesting more.
     */
    private boolean isLoading;
    Unbinder unbinder;

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            // 每次可见时清空旧数据，从第一页重新加载
            data.clear();
            // Uses the adapter built in onCreateView, so the views must already be created when
            // this runs.
            adapter.notifyDataSetChanged();
            // Resetting before the request also makes older responses stale: onSuccess drops any
            // page that no longer equals pageIndex.
            pageIndex = 1;
            initData(pageIndex);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_footer, container, false);
        // Must run before initRecyclerView, which reads the bound xRecyclerView.
        unbinder = ButterKnife.bind(this, view);
        initRecyclerView();// 初始化RecyclerView
        setRecyclerViewClick();
        return view;
    }

    // 初始化RecyclerView
    private void initRecyclerView() {
        MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(getActivity(), 1);
        xRecyclerView.setLayoutManager(linearLayoutManager);
        xRecyclerView.setLoadingMoreEnabled(true);
        // Pull-down refresh is off, so onRefresh stays empty and the list reloads only through the
        // visibility reset.
        xRecyclerView.setPullRefreshEnabled(false);
        xRecyclerView.setLoadingMoreProgressStyle(25);
        adapter = new BaseRecyclerAdapter(getActivity(), data, R.layout.mylist_item_layout) {
            // 对应适配器中的onBindViewHolder
            @Override
            public void convert(BaseRecyclerHolder holder, Object item, final int position, boolean isScrolling) {
                // Live rows show both badges; otherwise the background turns INVISIBLE, keeping
                // its space, and the badge turns GONE.
                if (data.get(position).isLiving()) {
                    holder.setImageviewVisibility(R.id.isZhiboBackground, View.VISIBLE);
                    holder.setImageviewVisibility(R.id.isZhibo, View.VISIBLE);
                } else {
                    holder.setImageviewVisibility(R.id.isZhiboBackground, View.INVISIBLE);
                    holder.setImageviewVisibility(R.id.isZhibo, View.GONE);
                }
                holder.setYuanImageURI(R.id.zhiboHeadPic, data.get(position).getAvatarUrl());
                holder.setText(R.id.zhiboName, data.get(position).getNickName());
                if (data.get(position).isSex()) {
                    holder.setImageResource(R.id.zhiboSex, R.mipmap.man);
                } else {
                    holder.setImageResource(R.id.zhiboSex, R.mipmap.woman);
                }
                holder.setText(R.id.showTimeText, data.get(position).getSubTitle());
                // Followed rows get the followed label, background and text colour; the others get
                // the follow style.
                if (data.get(position).isAttention()) {
                    holder.setText(R.id.guanzhuBotton, "已关注");
                    holder.setTextviewBackgroundResource(R.id.guanzhuBotton, R.drawable.guanzhuyes);
                    holder.setTextviewColor(R.id.guanzhuBotton, ContextCompat.getColor(getActivity(), R.color.guan));
                } else {
                    holder.setText(R.id.guanzhuBotton, "关注");
                    holder.setTextviewBackgroundResource(R.id.guanzhuBotton, R.drawable.guanzhuno);
                    holder.setTextviewColor(R.id.guanzhuBotton, ContextCompat.getColor(getActivity(), R.color.white));
                }

            }

            @Override
            public void convertOnclick(BaseRecyclerHolder holder, Object item, final int position) {
                // Each listener captures the position at bind time and reads data.get(position)
                // only when the click happens.
                holder.LinearLayoutViewOnClick(R.id.nameLinear).setOnClickListener(v -> {
                    Intent intent = new Intent(getActivity(), ScrollingActivity.class);
                    intent.putExtra("UserId", data.get(position).getUserId());
                    startActivity(intent);
                });
                holder.RelativeLayoutViewOnClick(R.id.headLinear).setOnClickListener(v -> {
                    // The avatar opens the live player with the stream URL and room id when the
                    // user is live, and the profile screen otherwise.
                    if (data.get(position).isLiving()) {
                        Intent intent = new Intent(getActivity(), LiveVideoActivity.class);
                        intent.putExtra("stream_play_url", data.get(position).getPlayStream());
                        intent.putExtra("roomId",data.get(position).getRoomId());
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), ScrollingActivity.class);
                        intent.putExtra("UserId", data.get(position).getUserId());
                        startActivity(intent);
                    }
                });
                // Passes the row's current follow flag so that isAttention can choose which action
                // to send.
                holder.TextViewViewOnClick(R.id.guanzhuBotton).setOnClickListener(v -> isAttention(data.get(position).getUserId(), data.get(position).isAttention(), position));
            }

        };
        xRecyclerView.setAdapter(adapter);
    }

    // RecyclerView的监听事件
    private void setRecyclerViewClick() {
        // 上拉加载更多
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                if (!isLoading)
                    initData(pageIndex);
                else
                    xRecyclerView.loadMoreComplete();
            }
        });
    }

    // 请求指定页的列表数据
    private void initData(final int page) {
        // Each request gets its own presenter, and every callback path calls onStop on it.
        TokenPresent mTokenPresent = new TokenPresent<>(getActivity());
        mTokenPresent.onCreate();
        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object datebean) {
                // Drops the response after unbind, or when pageIndex moved on: if page 3 is in
                // flight and a new visibility resets pageIndex to 1, page 3 no longer equals 1 and
                // is ignored.
                if (xRecyclerView == null || page != pageIndex) {
                    mTokenPresent.onStop();
                    return;
                }
                // Re-serializes the response so the code field can be read generically.
                String json = new Gson().toJson(datebean);
                Log.e("fansfragment", "onSuccess: " + json);
                // Stays -2 when the JSON has no code or fails to parse, which sends control to the
                // error branch. Parsing as double accepts a code written as 0.0.
                int code = -2;
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    code = (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (code == 0) {
                    getMyListBean getmylistbean = FastJsonTools.getBean(json, getMyListBean.class);
                    // A page of 10 or more items counts as full. For example, 7 items marks the
                    // end of the list.
                    if (getmylistbean.getData().size() < 10) {
                        isLoading = true;
                    } else {
                        isLoading = false;
                    }
                    // Only an empty first page shows the no-data prompt. An empty later page just
                    // hides it.
                    if (pageIndex == 1 && getmylistbean.getData().size() <= 0) {
                        reminderImg.setImageResource(R.mipmap.nodata);
                        reminder.setText(R.string.noDataList);
                        prompt.setVisibility(View.VISIBLE);
                    } else {
                        prompt.setVisibility(View.GONE);
                    }
                    for (int i = 0; i < getmylistbean.getData().size(); i++) {
                        getSearchBean bean = new getSearchBean();
                        bean.setAvatarUrl(getmylistbean.getData().get(i).getAvatarUrl());
                        bean.setAttention(getmylistbean.getData().get(i).isIsAttention());
                        bean.setNickName(getmylistbean.getData().get(i).getNickName());
                        bean.setUserId(getmylistbean.getData().get(i).getUserId());
                        // The numeric flags map to true only when they truncate to 1; any other
                        // value gives false.
                        if ((int) getmylistbean.getData().get(i).getIsLiving() == 1) {
                            bean.setLiving(true);
                        } else {
                            bean.setLiving(false);
                        }
                        if ((int) getmylistbean.getData().get(i).getSex() == 1) {
                            bean.setSex(true);
                        } else {
                            bean.setSex(false);
                        }
                        bean.setSubTitle(getmylistbean.getData().get(i).getSubTitle());
                        bean.setPlayStream(getmylistbean.getData().get(i).getPlayStream());
                        bean.setRoomId(getmylistbean.getData().get(i).getRoomId());
                        data.add(bean);
                    }
                    // Advances even when the page was empty.
                    pageIndex++;
                    Log.e("pageIndexpageIndex", "onSuccess: " + pageIndex);
                    if (getmylistbean.getData().size() > 0) {
                        // The inserted range starts where the new rows begin: with 10 old rows and
                        // 10 new ones, data.size() is 20, so rows 10 to 19 are inserted.
                        adapter.notifyItemRangeInserted(data.size() - getmylistbean.getData().size(), getmylistbean.getData().size());
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // On a non-zero code the prompt is shown over the rows already loaded, and
                    // pageIndex stays the same.
                    adapter.notifyDataSetChanged();
                    reminderImg.setImageResource(R.mipmap.nodata);
                    reminder.setText(R.string.noDataList);
                    prompt.setVisibility(View.VISIBLE);
                }
                // Ends the load-more footer in both branches so that the next pull-up can fire.
                xRecyclerView.loadMoreComplete();
                mTokenPresent.onStop();
            }

            @Override
            public void onError(String message) {
                // Unlike onSuccess, there is no page check here; any error after binding shows the
                // prompt.
                if (xRecyclerView == null) {
                    mTokenPresent.onStop();
                    return;
                }
                prompt.setVisibility(View.VISIBLE);
                // Picks the no-data or no-network message from the current connectivity.
                if (new booleanNet(getActivity()).isNet()) {
                    reminderImg.setImageResource(R.mipmap.nodata);
                    reminder.setText(R.string.noDataList);
                } else {
                    reminderImg.setImageResource(R.mipmap.nonet);
                    reminder.setText(R.string.noNet);
                }
                xRecyclerView.loadMoreComplete();
                mTokenPresent.onStop();
            }
        });
        // Produces a body such as {"type":3,"page":2}.
        Map<String, Object> map = new ArrayMap<>();
        map.put("type", 3);
        map.put("page", page);
        String body = new Gson().toJson(map);
        RequestBody myList = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body);
        mTokenPresent.myList(myList);
    }

    // isAttentionFlag false 未关注
    public void isAttention(final String userId, final boolean isAttentionFlag, final int position) {
        // Uses a separate presenter so that a toggle can run alongside a page request.
        TokenPresent mTokenPresent = new TokenPresent<>(getActivity());
        mTokenPresent.onCreate();
        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object datebean) {
                String json = new Gson().toJson(datebean);
                int code = -2;
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    //返回code != 0  出现了错误
                    code = (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (code == 0) {
                    // Flips every row with this userId, so repeated entries for the same user stay
                    // consistent.
                    for (getSearchBean row : data) {
                        if (android.text.TextUtils.equals(userId, row.getUserId()))
                            row.setAttention(!isAttentionFlag);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    // A non-zero or unreadable code leaves the flags unchanged and shows a toast.
                    new ToastUtil(getActivity(), "数据异常!");
                }
                mTokenPresent.onStop();
            }

            @Override
            public void onError(String message) {
                mTokenPresent.onStop();
                new ToastUtil(getActivity(), "网络请求失败!");
            }
        });
        Map<String, Object> map = new HashMap<>();
        map.put("attuid", userId);
        // A user who is already followed is sent action 0; otherwise action 1 is sent. On success
        // the rows take the opposite of the old flag.
        if (isAttentionFlag) {
            map.put("action", 0);
        } else {
            map.put("action", 1);
        }
        String body = new Gson().toJson(map);
        RequestBody attention = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body);
        mTokenPresent.attention(attention);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the four views to null. List responses that arrive later then see a null
        // xRecyclerView and return.
        unbinder.unbind();
    }
}
