/*
 * Shows a paged list of rows, each with a title and a nested list of avatars, loaded from
 * TokenPresent.friendLikeList. Each request sends a JSON body holding the fragment's type and a
 * page number. Results come back to mTokenView, which appends copied rows to data, advances
 * pageIndex and stops the refresh and load-more animations. A pull-down refresh clears the list
 * and restarts at page 1. Load-more requests the next page unless the previous page came back
 * empty. Tapping a row opens LikeDetailsActivity, and tapping an avatar opens ScrollingActivity
 * for that user.
 */
package com.peldevel.liveapplication.FankaFragment;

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
import com.peldevel.liveapplication.Activity.LikeDetailsActivity;
import com.peldevel.liveapplication.Activity.ScrollingActivity;
import com.peldevel.liveapplication.GetDataBean.FastJsonTools;
import com.peldevel.liveapplication.GetDataBean.getLikeBean;
import com.peldevel.liveapplication.MyRecycView.BaseRecyclerAdapter;
import com.peldevel.liveapplication.MyRecycView.BaseRecyclerHolder;
import com.peldevel.liveapplication.MyRecycView.MyLinearLayoutManager;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.Service.present.TokenPresent;
import com.peldevel.liveapplication.Service.view.TokenView;
import com.peldevel.liveapplication.fragment.MyFragment;
import com.peldevel.liveapplication.ui.CustomGifFooter;
import com.peldevel.liveapplication.ui.CustomGifHeader;
import com.peldevel.liveapplication.utils.booleanNet;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class LikeFragment extends MyFragment {

    @BindView(R.id.xRecyclerView)
    RecyclerView recyclerView;
    Unbinder unbinder;
    /**
     * Backing list given to mBaseRecyclerAdapter. Rows are appended in onSuccess and the list is
     * cleared in onRefresh, each followed by a notify call.
     */
    List<getLikeBean.DataBean> data = new ArrayList<>();
    BaseRecyclerAdapter mBaseRecyclerAdapter;
    /**
     * Replaced in setImgAdapter each time a row is bound, so it always refers to the avatars of
     * the most recently bound row.
     */
    BaseRecyclerAdapter mImgBaseRecyclerAdapter;
    private int type;
    /**
     * Next page to request. It is reset to 1 on refresh and incremented after every successful
     * response, including an empty one.
     */
    private int pageIndex;
    /**
     * Set true when a page returns no rows, which makes onLoadMore stop without requesting. It is
     * set back to false on refresh or when a page has rows.
     */
    private boolean isLoading;
    @BindView(R.id.xrefreshview)
    XRefreshView xrefreshview;
    @BindView(R.id.reminderImg)
    ImageView reminderImg;
    @BindView(R.id.reminder)
    TextView reminder;
    @BindView(R.id.prompt)
    RelativeLayout prompt;
    /**
     * Scratch row reassigned for each response row while onSuccess copies the data.
     */
    getLikeBean.DataBean mGetLikeBean;

    /**
     * The type must be an integer in string form, because onCreateView parses it with
     * Integer.parseInt. A non-numeric value throws NumberFormatException there.
     */
    public static Fragment newInstance(String type) {
        LikeFragment fragment = new LikeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_likeme, container, false);
        // Binding must come first, because the setup calls below use the bound views. The Unbinder
        // is kept so onDestroyView can release them.
        unbinder = ButterKnife.bind(this, view);
        type = Integer.parseInt(getArguments().getString("type"));
        // No page is requested directly here. initData runs only from this listener's onRefresh
        // and, through addData, from onLoadMore.
        setRecyclerViewClick();
        initRecyclerView();
        setRecyclerViewRefreshLayout();
        return view;
    }

    private void setRecyclerViewRefreshLayout() {
        // Enables pull-to-refresh and pull or automatic load-more, with gif header and footer
        // views, and lets horizontal moves through.
        xrefreshview.setPullLoadEnable(true);
        xrefreshview.setPullRefreshEnable(true);
        xrefreshview.setAutoLoadMore(true);
        xrefreshview.setAutoRefresh(true);
        xrefreshview.setCustomHeaderView(new CustomGifHeader(getActivity()));
        xrefreshview.setCustomFooterView(new CustomGifFooter(getActivity()));
        xrefreshview.setMoveForHorizontal(true);
    }

    private void setRecyclerViewClick() {
        xrefreshview.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            @Override
            public void onRefresh(boolean isPullDown) {

            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // When the last page came back empty, the footer is stopped at once instead of
                // sending another request.
                if (!isLoading){
                    addData();
                }else{
                    xrefreshview.stopLoadMore();
                }
            }

            @Override
            public void onRelease(float direction) {

            }

            @Override
            public void onHeaderMove(double headerMovePercent, int offsetY) {

            }

            @Override
            public void onRefresh() {

                // The cleared list is notified before the request, so the adapter never shows
                // stale rows. Resetting pageIndex to 1 lets onSuccess and onError treat the reply
                // as the first page when deciding whether to show the prompt.
                data.clear();
                mBaseRecyclerAdapter.notifyDataSetChanged();
                pageIndex = 1;
                isLoading = false;
                initData(pageIndex);
            }
        });
    }

    private void initData(int pageIndex) {
        // A new presenter is created, started and attached to mTokenView for every request, so
        // each page's reply lands in the same callback.
        TokenPresent mTokenPresent = new TokenPresent(getActivity());
        mTokenPresent.onCreate();
        mTokenPresent.onStart();
        mTokenPresent.attachView(mTokenView);
        // The body holds only type and page. For example, type 2 and page 3 serialise to a JSON
        // object with "type":2 and "page":3.
        ArrayMap<String, Integer> param = new ArrayMap<>();
        param.put("type", type);
        param.put("page", pageIndex);
        String json = new Gson().toJson(param);

        mTokenPresent.friendLikeList(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json));
    }

    private void initRecyclerView() {
        MyLinearLayoutManager manager = new MyLinearLayoutManager(getActivity(), RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        mBaseRecyclerAdapter = new BaseRecyclerAdapter<getLikeBean.DataBean>(getActivity(), data, R.layout.like_item_layout) {
            @Override
            public void convert(BaseRecyclerHolder holder, getLikeBean.DataBean item, int position, boolean isScrollIng) {
                // Each bind builds a fresh avatar adapter from this row's list and hands it to the
                // row's inner RecyclerView.
                holder.setText(R.id.timeText, data.get(position).getTitle());
                setImgAdapter(data.get(position).getList());
                holder.setRecyclerView(R.id.xRecyclerView, mImgBaseRecyclerAdapter);

            }

            @Override
            public void convertOnclick(BaseRecyclerHolder holder, getLikeBean.DataBean item, int position) {
                holder.LinearLayoutViewOnClick(R.id.allLinear).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The details screen receives the row title, its add time and the fragment
                        // type as a string.
                        Intent intent = new Intent(getActivity(), LikeDetailsActivity.class);
                        intent.putExtra("title", data.get(position).getTitle());
                        intent.putExtra("time", data.get(position).getAddTime());
                        intent.putExtra("type", type + "");
                        startActivity(intent);
                    }
                });
            }
        };
        recyclerView.setAdapter(mBaseRecyclerAdapter);




    }

    private void setImgAdapter(List<getLikeBean.DataBean.ListBean> list) {
        mImgBaseRecyclerAdapter = new BaseRecyclerAdapter<getLikeBean.DataBean.ListBean>(getActivity(), list, R.layout.like_item_img_layout) {
            @Override
            public void convert(BaseRecyclerHolder holder, getLikeBean.DataBean.ListBean item, int position, boolean isScrollIng) {
                holder.setAllImageURI(R.id.img, list.get(position).getAvatarUrl(), 16);
            }

            @Override
            public void convertOnclick(BaseRecyclerHolder holder, getLikeBean.DataBean.ListBean item, int position) {
                holder.ImageViewOnClick(R.id.img).setOnClickListener(view -> {
                    Intent goActivity;
                    goActivity = new Intent(getActivity(), ScrollingActivity.class);
                    // Opens the profile screen for the tapped avatar, using the user id from the
                    // list this adapter was built with.
                    goActivity.putExtra("userId", list.get(position).getUserId());
                    startActivity(goActivity);
                });
            }
        };

    }

    private void addData() {
        // Requests pageIndex, which onSuccess has already moved past the last page loaded.
        initData(pageIndex);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Shared callback for every friendLikeList request. It decides the empty prompt, the
     * end-of-data flag and the list updates.
     */
    TokenView mTokenView = new TokenView() {
        @Override
        public void onSuccess(Object data1) {
            // The reply is re-serialised to JSON so its "code" can be read. The code is parsed as
            // a double and rounded, so 0 and 0.0 both mean success. A missing "code" throws
            // JSONException, which leaves -2 and takes the failure branch.
            String result = new Gson().toJson(data1);
            int code = -2;
            try {
                code = (int) Math.round(Double.parseDouble(new JSONObject(result).get("code").toString()));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (code == 0) {//成功返回数据
                getLikeBean mGetLikeBeans = FastJsonTools.getBean(result, getLikeBean.class);
                // The no-data prompt shows only when the first page is empty. Any other successful
                // reply hides the prompt.
                if (pageIndex == 1 && mGetLikeBeans.getData().size() <= 0) {
                    if (prompt != null && reminderImg != null && reminder != null) {
                        reminderImg.setImageResource(R.mipmap.nodata);
                        reminder.setText(R.string.noData);
                        prompt.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (prompt != null) {
                        prompt.setVisibility(View.GONE);
                    }
                }
                // An empty page marks the end of data, which stops further load-more requests.
                if (mGetLikeBeans.getData().size() == 0) {
                    isLoading = true;
                } else {
                    isLoading = false;
                }
                // Copies each row and its avatars into new beans. setList is called only inside
                // the avatar loop, so a row with no avatars keeps whatever list a new DataBean
                // starts with.
                for (int i=0;i<mGetLikeBeans.getData().size();i++){
                    mGetLikeBean = new getLikeBean.DataBean();
                    mGetLikeBean.setAddTime(mGetLikeBeans.getData().get(i).getAddTime());
                    mGetLikeBean.setTitle(mGetLikeBeans.getData().get(i).getTitle());
                    List<getLikeBean.DataBean.ListBean> listBeans = new ArrayList<>();
                    for (int j=0;j<mGetLikeBeans.getData().get(i).getList().size();j++){
                        getLikeBean.DataBean.ListBean getLikeBean = new getLikeBean.DataBean.ListBean();
                        getLikeBean.setUserId(mGetLikeBeans.getData().get(i).getList().get(j).getUserId());
                        getLikeBean.setAvatarUrl(mGetLikeBeans.getData().get(i).getList().get(j).getAvatarUrl());
                        listBeans.add(getLikeBean);
                        mGetLikeBean.setList(listBeans);
                    }
                    data.add(mGetLikeBean);
                }
                if (mGetLikeBeans.getData().size()>0) {
                    // Notifies only the appended range. For example, with 10 rows before and 4
                    // received, data holds 14 rows and rows 10 to 13 are inserted.
                    mBaseRecyclerAdapter.notifyItemRangeInserted(data.size() - mGetLikeBeans.getData().size(), mGetLikeBeans.getData().size());
                }
                // Advances even after an empty page, but isLoading then blocks further requests
                // until a refresh.
                pageIndex++;


            } else {
                // Any non-zero code shows the no-data prompt, whatever page was requested.
                if (prompt != null && reminderImg != null && reminder != null) {
                    reminderImg.setImageResource(R.mipmap.nodata);
                    reminder.setText(R.string.noData);
                    prompt.setVisibility(View.VISIBLE);
                }
            }
            // Null checks are needed because unbinding the views in onDestroyView sets them to
            // null, and a reply may arrive after that.
            if (xrefreshview != null) {
                xrefreshview.stopRefresh();
                xrefreshview.stopLoadMore();
            }


        }

        @Override
        public void onError(String msg) {
            booleanNet mBoolean = new booleanNet(getActivity());
            // On the first page, the prompt shows a no-network or no-data message depending on
            // booleanNet.isNet. On later pages the prompt is hidden. pageIndex is left unchanged,
            // so the next load-more retries the same page.
            if (pageIndex == 1) {
                if (prompt != null && reminderImg != null && reminder != null) {

                    if (!mBoolean.isNet()) {

                        reminderImg.setImageResource(R.mipmap.nonet);
                        reminder.setText(R.string.noNet);

                    } else {
                        reminderImg.setImageResource(R.mipmap.nodata);
                        reminder.setText(R.string.noData);

                    }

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
}
