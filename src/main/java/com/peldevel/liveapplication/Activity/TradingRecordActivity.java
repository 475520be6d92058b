/*
 * Shows the signed-in user's transaction records as a list that grows page by page as the user
 * scrolls to the bottom. onCreate binds the views and builds the adapter over the shared data
 * list. It then sets up XRefreshView for load-more only and requests page 1. Each request posts a
 * JSON body holding the page number through TokenPresent.dealRecord, and the reply reaches
 * mTokenView. On success mTokenView appends the rows, tells the adapter which range was inserted
 * and advances pageIndex. Once a page comes back empty, isLoading stays true and further load-more
 * gestures end without a request, while the prompt overlay shows the empty or no-network state.
 */
package com.peldevel.liveapplication.Activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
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
import com.peldevel.liveapplication.GetDataBean.getDealRecondBean;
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

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class TradingRecordActivity extends BaseActivity {

    /**
     * Set to true once a successful reply returns an empty page and back to false when one returns
     * rows, and load-more only sends a request while it is false.
     */
    private boolean isLoading;
    /**
     * Number of the next page to request; starts at 1 and is advanced only after a reply whose
     * code is 0.
     */
    private int pageIndex;
    BaseRecyclerAdapter adapter;
    private TokenPresent mTokenPresent;
    /**
     * Backing list shared with the adapter; rows are appended in place so the adapter's
     * inserted-range notifications line up with this list.
     */
    List<getDealRecondBean.DataBean> data = new ArrayList<>();
    @BindView(R.id.finidText)
    ImageView finidText;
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
     * Holds the most recently copied row; each loop pass in onSuccess replaces it with a fresh
     * bean before adding it to data.
     */
    getDealRecondBean.DataBean mListBean;

    /**
     * Receives TokenPresent's result for each dealRecord request; both callbacks end by stopping
     * the load-more footer.
     */
    TokenView mTokenView = new TokenView() {
        @Override
        public void onSuccess(Object object) {
            String json = new Gson().toJson(object);
            // Stays -2 if the code cannot be read, which sends the reply to the non-zero branch
            // that shows the no-data prompt.
            int code = -2;
            try {
                // The code is parsed through a double so both "0" and "0.0" round to 0.
                code = (int) Math.round(Double.parseDouble(new JSONObject(json).get("code").toString()));

            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (code == 0) {

                getDealRecondBean mGetDealRecondBean = FastJsonTools.getBean(json, getDealRecondBean.class);

                // An empty first page means the user has no records, so the prompt is shown; in
                // every other case it is hidden so rows stay visible.
                if (pageIndex == 1 && mGetDealRecondBean.getData().size() <= 0) {

                    // These view fields are set to null when the bindings are cleared, so each one
                    // is checked before use because the reply can arrive later.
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
                if (mGetDealRecondBean.getData().size() == 0) {
                    isLoading = true;
                } else {
                    isLoading = false;
                }

                // Copies only amount, date, recharge flag and title from each returned item into a
                // new bean.
                for (int i = 0; i < mGetDealRecondBean.getData().size(); i++) {

                    mListBean = new getDealRecondBean.DataBean();
                    mListBean.setAmount(mGetDealRecondBean.getData().get(i).getAmount());
                    mListBean.setDate(mGetDealRecondBean.getData().get(i).getDate());
                    mListBean.setRecharge(mGetDealRecondBean.getData().get(i).getRecharge());
                    mListBean.setTitle(mGetDealRecondBean.getData().get(i).getTitle());
                    data.add(mListBean);
                }

                if (mGetDealRecondBean.getData().size() > 0) {
                    // Start index is the old size: with 10 rows already held and 5 new ones,
                    // data.size() is 15 and the insert covers positions 10 to 14.
                    adapter.notifyItemRangeInserted(data.size() - mGetDealRecondBean.getData().size(), mGetDealRecondBean.getData().size());
                }

                pageIndex++;

            } else {

                // Any non-zero code is shown the same way as an empty result.
                if (prompt != null && reminderImg != null && reminder != null) {
                    reminderImg.setImageResource(R.mipmap.nodata);
                    reminder.setText(R.string.noData);
                    prompt.setVisibility(View.VISIBLE);
                }
            }

            // Ends the footer's loading state on every success path so another load-more can
            // start.
            if (xrefreshview != null) {
                xrefreshview.stopLoadMore();
            }

        }

        @Override
        public void onError(String msg) {

            booleanNet mBooleanNet = new booleanNet(TradingRecordActivity.this);

            // The first page has nothing on screen, so the prompt says either no network or no
            // data, depending on connectivity; on later pages the existing rows stay visible and
            // the prompt is hidden.
            if (pageIndex == 1) {

                if (prompt != null && reminderImg != null && reminder != null) {
                    if (!mBooleanNet.isNet()) {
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
                xrefreshview.stopLoadMore();
            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trading_record);
        ButterKnife.bind(this);
        setRecyclerViewClick();
        // Must run before the notifyDataSetChanged below, because this call creates the adapter.
        initRecyclerView();
        setRecyclerViewRefreshLayout();
        // Starts from an empty list and page 1 before the first request.
        data.clear();
        adapter.notifyDataSetChanged();
        pageIndex = 1;
        initData(pageIndex);
    }

    /**
     * Only pull-up loading is enabled, and it fires on its own when the list reaches its end;
     * pull-down refresh is off.
     */
    private void setRecyclerViewRefreshLayout() {
        xrefreshview.setPullLoadEnable(true);
        xrefreshview.setPullRefreshEnable(false);

        xrefreshview.setAutoLoadMore(true);
        xrefreshview.setCustomHeaderView(new CustomGifHeader(this));
        xrefreshview.setCustomFooterView(new CustomGifFooter(this));
        xrefreshview.setMoveForHorizontal(true);
    }

    private void setRecyclerViewClick() {
        xrefreshview.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onRefresh(boolean isPullDown) {

            }

            @Override
            public void onLoadMore(boolean isSilence) {

                // While isLoading is true, the last page was empty, so the gesture is ended
                // without a request.
                if (!isLoading) {
                    addData();

                } else {

                    xrefreshview.stopLoadMore();
                }

            }

            @Override
            public void onRelease(float direction) {

            }

            @Override
            public void onHeaderMove(double headerMovePercent, int offsetY) {

            }
        });
    }

    /**
     * Each call builds, starts and attaches a new TokenPresent and then sends the body; for page 2
     * the body is {"page":2}.
     */
    private void initData(int page) {
        mTokenPresent = new TokenPresent(this);
        mTokenPresent.onCreate();
        mTokenPresent.onStart();
        mTokenPresent.attachView(mTokenView);
        ArrayMap<String, Object> maps = new ArrayMap<>();
        maps.put("page", page);
        String str_json = new Gson().toJson(maps);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), str_json);
        mTokenPresent.dealRecord(body);
    }

    private void initRecyclerView() {

        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(this, LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Binds each record row: title, date, and a signed amount whose colour and icon depend on
        // the recharge flag.
        adapter = new BaseRecyclerAdapter<getDealRecondBean.DataBean>(this, data, R.layout.trading_record_item) {

            @Override
            public void convert(BaseRecyclerHolder holder, getDealRecondBean.DataBean dataBean, int position, boolean isScrolling) {

                holder.setText(R.id.title, data.get(position).getTitle());
                holder.setText(R.id.timeText, data.get(position).getDate());
                // A recharge flag of 1 is shown as an incoming amount, for example 50 becomes
                // "+50" in the accent colour; any other value is shown as "-50" in white.
                if (data.get(position).getRecharge() == 1) {
                    holder.setTextviewColor(R.id.bananaNumText, ContextCompat.getColor(TradingRecordActivity.this, R.color.color_CE57D0));
                    holder.setText(R.id.bananaNumText, "+" + data.get(position).getAmount());
                    holder.setImageResource(R.id.bananaImg, R.mipmap.bananat);
                } else {
                    holder.setTextviewColor(R.id.bananaNumText, ContextCompat.getColor(TradingRecordActivity.this, R.color.white));
                    holder.setText(R.id.bananaNumText, "-" + data.get(position).getAmount());
                    holder.setImageResource(R.id.bananaImg, R.mipmap.bananaf);
                }
            }

            @Override
            public void convertOnclick(BaseRecyclerHolder holder, getDealRecondBean.DataBean dataBean, int position) {

            }

        };
        recyclerView.setAdapter(adapter);
    }

    /**
     * pageIndex already points at the next page, because onSuccess advanced it after the previous
     * reply.
     */
    private void addData() {

        initData(pageIndex);
    }

    /**
     * The back icon closes the screen.
     */
    @OnClick(R.id.finidText)
    public void onViewClicked() {
        finish();
    }
}
