/*
 * Shows a paged list of user rows, each with avatar, nickname, sex icon, subtitle, live badges and
 * a follow button, and lets the user switch the follow state of a row. Each time the fragment
 * becomes visible, the list is emptied and reloaded from page 1. The list's load-more footer then
 * requests the following pages. The shared `data` list backs the adapter, and `pageIndex` and
 * `isLoading` decide which page is asked for next and whether to ask at all. Every request builds
 * its own `TokenPresent`, attaches a callback, sends the body, and stops the presenter inside that
 * callback.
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

public class guanZhuFragment extends LazyBaseFragment {

    /**
     * Set by guanZhuFragment_ViewBinding and set back to null on unbind; the network callbacks
     * test it for null to tell that the view is gone.
     */
    @BindView(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;
    Unbinder unbinder;
    /**
     * Rows shown by the adapter, which reads them by position; every clear or add is followed by a
     * notify call so the adapter never reads a position that has changed.
     */
    List<getSearchBean> data = new ArrayList<>();
    /**
     * Next page to request: reset to 1 on each visibility change and raised by one only after a
     * successful page; callbacks also compare it with their own page to drop late responses.
     */
    private int pageIndex;

    @BindView(R.id.reminderImg)
    ImageView reminderImg;
    @BindView(R.id.reminder)
    TextView reminder;
    @BindView(R.id.prompt)
    RelativeLayout prompt;
    /**
     * True once a successful page returned fewer than 10 rows; while true, load-more ends the
     * footer without sending a request.
     */
    private boolean isLoading;
    BaseRecyclerAdapter adapter;//列表适配器

    /**
     * Clears and notifies before the refetch so the adapter is not left pointing at rows that are
     * about to be replaced, then restarts paging at 1.
     */
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if(isVisible ) {//在这里实现Fragment数据的缓加载
             data.clear();
             adapter.notifyDataSetChanged();
             pageIndex=1;
             initData(pageIndex);
        }
    }

    /**
     * Views must be bound before initRecyclerView, because that method configures xRecyclerView;
     * the unbinder is kept for onDestroyView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_guan_zhu, container,false);
        unbinder = ButterKnife.bind(this, view);
        initRecyclerView();
        setRecyclerViewClick();
        return view;
    }


    private void initRecyclerView() {

        MyLinearLayoutManager manager = new MyLinearLayoutManager(getActivity(),
                MyLinearLayoutManager.VERTICAL);

        xRecyclerView.setLayoutManager(manager);//设置布局管理器
        xRecyclerView.setLoadingMoreEnabled(true);//加载更多打开
        xRecyclerView.setPullRefreshEnabled(false);//刷新禁用
        xRecyclerView.setLoadingMoreProgressStyle(25);

        // The adapter is built around the same `data` list, so rows added in initData show up once
        // the matching notify call runs.
        adapter = new BaseRecyclerAdapter(getActivity(), data, R.layout.mylist_item_layout) {

            @Override
            public void convert(BaseRecyclerHolder holder, Object item, int position, boolean isScrolling) {

                // Rows read `data` by position rather than using `item`; a row that is not live
                // keeps the badge background's space (INVISIBLE) but removes the icon (GONE).
                if (data.get(position).isLiving()) {
                    holder.setImageviewVisibility(R.id.isZhiboBackground, View.VISIBLE);
                    holder.setImageviewVisibility(R.id.isZhibo, View.VISIBLE);
                } else {
                    holder.setImageviewVisibility(R.id.isZhiboBackground, View.INVISIBLE);
                    holder.setImageviewVisibility(R.id.isZhibo, View.GONE);
                }
                holder.setYuanImageURI(R.id.zhiboHeadPic, data.get(position).getAvatarUrl());

                holder.setText(R.id.zhiboName, data.get(position).getNickName());
                // `sex` is true only when the server sent 1 (see initData), which shows the man
                // icon; any other value shows the woman icon.
                if (data.get(position).isSex())
                    holder.setImageResource(R.id.zhiboSex, R.mipmap.man);
                else
                    holder.setImageResource(R.id.zhiboSex, R.mipmap.woman);

                holder.setText(R.id.showTimeText, data.get(position).getSubTitle());


                // The button text, background and text colour follow the row's attention flag,
                // which isAttention flips after a successful request.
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
            public void convertOnclick(BaseRecyclerHolder holder, Object item, int position) {
                holder.LinearLayoutViewOnClick(R.id.nameLinear)
                        .setOnClickListener((l) -> {
                            Intent intent = new Intent(getActivity(), ScrollingActivity.class);
                            intent.putExtra("UserId", data.get(position).getUserId());
                            startActivity(intent);
                        });

                holder.RelativeLayoutViewOnClick(R.id.headLinear)
                        .setOnClickListener(l -> {
                            // Tapping the avatar opens the live player with stream URL and room id
                            // when the row is live, otherwise the profile screen.
                            if (data.get(position).isLiving()) {
                                Intent intent = new Intent(getActivity(), LiveVideoActivity.class);
                                intent.putExtra("stream_play_url", data.get(position).getPlayStream());
                                intent.putExtra("roomId", data.get(position).getRoomId());
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(getActivity(), ScrollingActivity.class);
                                intent.putExtra("UserId", data.get(position).getUserId());
                                startActivity(intent);
                            }
                        });
                holder.TextViewViewOnClick(R.id.guanzhuBotton).
                        setOnClickListener(l -> {
                            //调用关注接口
                            isAttention(data.get(position).getUserId(),
                                    data.get(position).isAttention(), position);
                        });
            }
        };
        xRecyclerView.setAdapter(adapter);

    }

    /**
     * Pull-to-refresh is disabled, so only onLoadMore does anything here.
     */
    private void setRecyclerViewClick() {
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // While `isLoading` is true (last page was short), the footer is just closed so it
                // does not spin forever.
                if (!isLoading) {
                    initData(pageIndex);
                } else {
                    xRecyclerView.loadMoreComplete();
                }

            }
        });
    }



    /*
     * 方法描述：获取关注列表接口
     */
    private void initData(final int page) {
        // A new presenter is used per page request; the callback is attached before myList sends
        // the body, and every path through the callback that reaches it calls onStop.
        TokenPresent mTokenPresent = new TokenPresent(getActivity());
        mTokenPresent.onCreate();
        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object response) {
                // Drops the response when the view has been unbound or when `pageIndex` moved on;
                // e.g. a page-2 request still in flight when visibility resets `pageIndex` to 1 is
                // ignored.
                if (xRecyclerView == null || page != pageIndex) {
                    mTokenPresent.onStop();
                    return;
                }
                Gson g = new Gson();
                // The response is turned back into JSON to read `code`; parsing as double and
                // rounding accepts both 0 and 0.0, and a missing code leaves -2, which takes the
                // default branch.
                String res = g.toJson(response);
                Log.e("fansfragment", "onSuccess: " + res);
                int code = -2;
                try {
                    code = (int) Math.round(Double.parseDouble(new JSONObject(res).get("code").toString()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                switch (code) {
                    case 0:
                        getMyListBean bean = (getMyListBean) FastJsonTools.getBean(res, getMyListBean.class);
                        bean.getData().size();

                        // Ten rows is taken as a full page: e.g. 7 rows set `isLoading` true and
                        // stop further requests, 10 rows keep paging on.
                        if (bean.getData().size() < 10)
                            isLoading = true;
                        else
                            isLoading = false;
                        // The empty prompt appears only when the first page has no rows; any other
                        // successful page hides it.
                        if (pageIndex == 1 && bean.getData().size() <= 0) {
                            reminderImg.setImageResource(R.mipmap.nodata);
                            reminder.setText(R.string.noDataList);
                            prompt.setVisibility(View.VISIBLE);
                        } else {
                            prompt.setVisibility(View.GONE);
                        }

                        // Server rows are copied into getSearchBean; `isLiving` and `sex` become
                        // true only for the value 1.
                        for (int i = 0; i < bean.getData().size(); i++) {
                            getSearchBean item = new getSearchBean();
                            item.setAvatarUrl(bean.getData().get(i).getAvatarUrl());
                            item.setAttention(bean.getData().get(i).isIsAttention());
                            item.setNickName(bean.getData().get(i).getNickName());
                            item.setUserId(bean.getData().get(i).getUserId());
                            if ((int) bean.getData().get(i).getIsLiving() == 1) {
                                item.setLiving(true);
                            } else {
                                item.setLiving(false);
                            }
                            if ((int) bean.getData().get(i).getSex() == 1) {
                                item.setSex(true);
                            } else {
                                item.setSex(false);
                            }
                            item.setSubTitle(bean.getData().get(i).getSubTitle());
                            item.setPlayStream(bean.getData().get(i).getPlayStream());
                            item.setRoomId(bean.getData().get(i).getRoomId());
                            data.add(item);
                        }

                        // The page advances only here, so after an error the next load-more asks
                        // for the same page again.
                        pageIndex = pageIndex + 1;
                        Log.e("pageIndexpageIndex","onSuccess: " + pageIndex);
                        if (bean.getData().size() > 0)
                            adapter.notifyItemRangeInserted(data.size() - bean.getData().size(), bean.getData().size());
                        break;
                    default:
                        // Any code other than 0 shows the no-data prompt and keeps the rows
                        // already in the list.
                        adapter.notifyDataSetChanged();
                        reminderImg.setImageResource(R.mipmap.nodata);
                        reminder.setText(R.string.noDataList);
                        prompt.setVisibility(View.VISIBLE);
                        break;
                }
                // Reached on both branches so the load-more footer always stops after a handled
                // response.
                xRecyclerView.loadMoreComplete();
                mTokenPresent.onStop();
            }

            @Override
            public void onError(String errorMsg) {
                if (xRecyclerView == null) {
                    mTokenPresent.onStop();
                    return;
                }
                // Rows and `pageIndex` are left as they are; the prompt shows the no-network image
                // when booleanNet reports no connection and the no-data image otherwise.
                prompt.setVisibility(View.VISIBLE);
                booleanNet bn = new booleanNet(getActivity());
                if (!bn.isNet()) {
                    reminderImg.setImageResource(R.mipmap.nonet);
                    reminder.setText(R.string.noNet);
                } else {
                    reminderImg.setImageResource(R.mipmap.nodata);
                    reminder.setText(R.string.noDataList);
                }
                 xRecyclerView.loadMoreComplete();
                mTokenPresent.onStop();
            }
        });
        Map map = new ArrayMap();
        // Body is JSON with `type` 1 and the requested page, sent as UTF-8.
        map.put("type", 1);
        map.put("page", page);

        Gson gson = new Gson();
        String gsonString = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gsonString);
        mTokenPresent.myList(body);
    }



    /*
     * 方法描述：关注与取关注接口
     */
    public void isAttention(final String userId, final boolean isAttentionFlag,final int position) {
        // Follow or unfollow request built the same way as initData, with a fresh presenter
        // stopped in each callback path.
        TokenPresent mTokenPresent = new TokenPresent(getActivity());
        mTokenPresent.onCreate();
        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object response) {
                Gson g = new Gson();
                String res = g.toJson(response);
                int code = -2;
                try {
                    code = (int) Math.round(Double.parseDouble(new JSONObject(res).get("code").toString()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                switch (code) {
                    case 0:
                        //更新item
                        for (getSearchBean row : data) {
                            // Every row with the same user id is updated, so duplicates across
                            // pages stay in step; then the whole list is redrawn.
                            if (android.text.TextUtils.equals(userId, row.getUserId()))
                                row.setAttention(!isAttentionFlag);
                        }
                        adapter.notifyDataSetChanged();
                        break;
                    default:
                        // A non-zero or unreadable code leaves the rows unchanged and only shows a
                        // toast.
                        new ToastUtil(getActivity(), "数据异常!");
                        break;
                }
                mTokenPresent.onStop();
            }

            @Override
            public void onError(String errorMsg) {
                //自定义toast
                mTokenPresent.onStop();
                new ToastUtil(getActivity(), "网络请求失败!");
            }
        });
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("attuid", userId);
        // Action 0 is sent when the row is currently marked as followed, which success then
        // clears; action 1 is sent otherwise, which success then sets.
        if (isAttentionFlag)
            map.put("action", 0);
        else
            map.put("action", 1);
        Gson gson = new Gson();
        String gsonString = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gsonString);
        mTokenPresent.attention(body);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, the bound view fields are null, which the callbacks check before touching
        // the views.
        unbinder.unbind();
    }
}
