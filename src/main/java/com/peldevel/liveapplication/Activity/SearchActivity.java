/*
 * Runs a user search screen with two lists: a recommendation list filled once from a request with
 * no parameters, and a paged result list filled from the typed keyword. Every server call builds a
 * fresh TokenPresent, attaches a TokenView callback, sends a JSON body and calls onStop from the
 * callback. A call counts as a success when the numeric "code" in the response, re-serialized with
 * Gson, equals 0. The IME search action resets the results and requests page 1, and each load-more
 * asks for the page held in pageIndex, which only a successful response advances. Follow buttons
 * send a follow or unfollow request and flip the row's flag on success, while an RxBus
 * subscription shows or hides a loading dialog until onDestroy unsubscribes it.
 */
package com.peldevel.liveapplication.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.peldevel.liveapplication.Activity.PlayFragment.LiveVideoActivity;
import com.peldevel.liveapplication.GetDataBean.FastJsonTools;
import com.peldevel.liveapplication.GetDataBean.getSearchDataBean;
import com.peldevel.liveapplication.GetDataBean.getYouLikeSearch;
import com.peldevel.liveapplication.JavaBean.changePKRoomIdBean;
import com.peldevel.liveapplication.JavaBean.getSearchBean;
import com.peldevel.liveapplication.MyRecycView.BaseRecyclerAdapter;
import com.peldevel.liveapplication.MyRecycView.BaseRecyclerHolder;
import com.peldevel.liveapplication.MyRecycView.MyLinearLayoutManager;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.Service.present.TokenPresent;
import com.peldevel.liveapplication.Service.view.TokenView;
import com.peldevel.liveapplication.ui.RxBus;
import com.peldevel.liveapplication.utils.CustomBaseDialog;
import com.peldevel.liveapplication.utils.ToastUtil;
import com.peldevel.liveapplication.utils.booleanNet;
import com.peldevel.liveapplication.utils.hideKeyboardClass;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;

/**
 * ButterKnife binds the view fields in onCreate, so none of them may be touched before that bind
 * call runs.
 */
public class SearchActivity extends BaseActivity {


    /**
     * Adapter for the keyword results over data; built in initRecyclerView and refreshed after
     * each result page or follow toggle.
     */
    BaseRecyclerAdapter adapter;
    /**
     * Adapter for the recommendation list; it stays null until the recommendation request
     * succeeds, which is why the error path checks it.
     */
    BaseRecyclerAdapter mBaseRecyclerAdapter;
    /**
     * Result rows in display order; cleared on each new search and appended to page by page, so
     * adapter positions match indexes here.
     */
    List<getSearchBean> data = new ArrayList<>();
    /**
     * Recommendation rows; replaced wholesale by the response list on success, and the adapter
     * built in setAdapter reads rows through this field.
     */
    List<getYouLikeSearch.DataBean> mgetYouLikeSearchList = new ArrayList<>();
    /**
     * Next page to request; a new search sets it to 1 and each successful result page increments
     * it, e.g. 1, then 2 after the first page arrives.
     */
    private int pageIndex;
    @BindView(R.id.searchEdit)
    EditText searchEdit;
    @BindView(R.id.clearEdit)
    ImageView clearEdit;
    @BindView(R.id.calcelFinish)
    TextView calcelFinish;
    @BindView(R.id.xSearchView)
    XRecyclerView xSearchView;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.reminderImg)
    ImageView reminderImg;
    @BindView(R.id.reminder)
    TextView reminder;
    @BindView(R.id.prompt)
    RelativeLayout prompt;
    Subscription rxSbscriptionPK;
    @BindView(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;
    @BindView(R.id.searchImg)
    ImageView searchImg;

    /**
     * Set when a result page returns 1 to 9 rows and cleared when it returns 0 or at least 10;
     * while set, load-more only closes the footer without sending a request.
     */
    private boolean isLoading;
    /**
     * Loading dialog that RxBus events from getRxBusData show or cancel.
     */
    private CustomBaseDialog mCustomBaseDialogLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        // Must run before setSearchClick, because the search action calls
        // adapter.notifyDataSetChanged on the adapter created here.
        initRecyclerView();
        // Created before getRxBusData subscribes, so the subscriber never finds this field null.
        mCustomBaseDialogLoading = new CustomBaseDialog(this, R.layout.loading_layout, -1, -1);

        // Starts the recommendation request at once; its response builds the second list later, on
        // the callback.
        setYouLikeData();
        setSearchClick();
        setRecyclerViewClick();
        getRxBusData();
    }

    private void setSearchClick() {
        // Focuses the keyword field so typing goes straight into it.
        searchEdit.requestFocus();
        SearchActivity mSearchActivity = this;
        // Only IME_ACTION_SEARCH is consumed by returning true; every other action returns false
        // and is left to the editor.
        searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                ((InputMethodManager) mSearchActivity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(mSearchActivity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                // An empty keyword shows a toast and sends nothing; whitespace-only text is not
                // empty and is sent as typed.
                if (mSearchActivity.searchEdit.getText().toString().isEmpty()) {
                    new ToastUtil(mSearchActivity, "请输入搜索关键字");
                } else {
                    //请求数据
                    mSearchActivity.data.clear();
                    // Clearing and notifying before the request removes stale rows and lets the
                    // first page's insert range start at position 0.
                    mSearchActivity.adapter.notifyDataSetChanged();
                    // The field is reset here and also passed in; the response handler reads the
                    // field, not the argument, when it checks for an empty first page.
                    mSearchActivity.pageIndex = 1;
                    mSearchActivity.setSearchData(mSearchActivity.pageIndex);
                }
                return true;
            }
            return false;
        });
    }

    /**
     * Wires load-more only; pull refresh is disabled in initRecyclerView, so onRefresh stays
     * empty.
     */
    private void setRecyclerViewClick() {
        xSearchView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // The else branch calls loadMoreComplete itself, since no request is sent and so
                // no callback will stop the footer spinner.
                if (!isLoading) {
                    setSearchData(pageIndex);
                } else {
                    xSearchView.loadMoreComplete();
                }
            }
        });
    }

    /**
     * Builds the recommendation list only after its data arrives; paging and pull refresh are off
     * because the whole list comes from one request.
     */
    private void setAdapter() {
        xRecyclerView.setLoadingMoreEnabled(false);
        xRecyclerView.setPullRefreshEnabled(false);

        mBaseRecyclerAdapter = new BaseRecyclerAdapter(this, mgetYouLikeSearchList, R.layout.search_ic_layout) {
            @Override
            public void convert(BaseRecyclerHolder holder, Object item, int position, boolean isScrolling) {
                // Rows read the field by position rather than the item argument.
                holder.setAllImageURI(R.id.headBack, mgetYouLikeSearchList.get(position).getAvatarUrl(), 10);
                holder.setText(R.id.name, mgetYouLikeSearchList.get(position).getNickName());
                holder.setText(R.id.renshuText, mgetYouLikeSearchList.get(position).getWatcherNum());
                // Live status 1, 2 and 3 each pick a tag image; any other value sets no image.
                if (mgetYouLikeSearchList.get(position).getLiveStatus() == 1) {
                    holder.setImageResource(R.id.liveStatus, R.mipmap.zhibotag);
                } else if (mgetYouLikeSearchList.get(position).getLiveStatus() == 2) {
                    holder.setImageResource(R.id.liveStatus, R.mipmap.pktag);
                } else if (mgetYouLikeSearchList.get(position).getLiveStatus() == 3) {
                    holder.setImageResource(R.id.liveStatus, R.mipmap.siliaotag);
                }

                // An isHot of 1 shows the hot badge; INVISIBLE otherwise keeps the badge's layout
                // space.
                if (mgetYouLikeSearchList.get(position).getIsHot() == 1) {
                    holder.setImageviewVisibility(R.id.isHot, View.VISIBLE);
                } else {
                    holder.setImageviewVisibility(R.id.isHot, View.INVISIBLE);
                }
                // An empty tag URL collapses the tag view with GONE; a non-empty one shows the
                // view and loads the image.
                if (!mgetYouLikeSearchList.get(position).getLiveTagUrl().isEmpty()) {
                    holder.setImageviewVisibility(R.id.liveTagUrl, View.VISIBLE);
                    holder.setImgURI(R.id.liveTagUrl, mgetYouLikeSearchList.get(position).getLiveTagUrl());
                } else {
                    holder.setImageviewVisibility(R.id.liveTagUrl, View.GONE);
                }
            }

            @Override
            public void convertOnclick(BaseRecyclerHolder holder, Object item, int position) {
                // Tapping a recommendation opens LiveVideoActivity with that row's roomId.
                holder.RelativeLayoutViewOnClick(R.id.itemImg).setOnClickListener(v -> {
                    Intent intent = new Intent(SearchActivity.this, LiveVideoActivity.class);
                    intent.putExtra("roomId", mgetYouLikeSearchList.get(position).getRoomId());
                    startActivity(intent);
                });
            }
        };
        // The adapter is attached here rather than in onCreate, so this list has no adapter until
        // its data has arrived.
        MyLinearLayoutManager mLinearLayoutManager = new MyLinearLayoutManager(this, 2);
        xRecyclerView.setLayoutManager(mLinearLayoutManager);
        xRecyclerView.setAdapter(mBaseRecyclerAdapter);
    }

    /**
     * Sets up the result list once from onCreate: vertical layout, load-more on with the Pacman
     * footer, pull refresh off.
     */
    private void initRecyclerView() {

        MyLinearLayoutManager mLinearLayoutManager = new MyLinearLayoutManager(this, LinearLayoutManager.VERTICAL);
        xSearchView.setLayoutManager(mLinearLayoutManager);
        xSearchView.setLoadingMoreEnabled(true);
        xSearchView.setPullRefreshEnabled(false);
        xSearchView.setLoadingMoreProgressStyle(ProgressStyle.Pacman);
        // Rows read the data field by position, so every change to data needs a matching notify
        // call on this adapter.
        adapter = new BaseRecyclerAdapter(this, data, R.layout.search_item_layout) {
            @Override
            public void convert(BaseRecyclerHolder holder, Object item, int position, boolean isScrolling) {
                //设置是否正在直播
                if (data.get(position).isLiving()) {
                    // Live users show both live overlays; for others the background turns
                    // INVISIBLE and the icon GONE.
                    holder.setImageviewVisibility(R.id.isZhiboBackground, View.VISIBLE);
                    holder.setImageviewVisibility(R.id.isZhibo, View.VISIBLE);
                } else {
                    holder.setImageviewVisibility(R.id.isZhiboBackground, View.INVISIBLE);
                    holder.setImageviewVisibility(R.id.isZhibo, View.GONE);
                }
                //头像imageview
                holder.setYuanImageURI(R.id.zhiboHeadPic, data.get(position).getAvatarUrl());
                //昵称textview
                holder.setText(R.id.zhiboName, data.get(position).getNickName());
                //设置性别ImageView
                if (data.get(position).isSex()) {
                    holder.setImageResource(R.id.zhiboSex, R.mipmap.man);
                } else {
                    holder.setImageResource(R.id.zhiboSex, R.mipmap.woman);
                }
                //标签数据
                holder.setGrilview(R.id.flow_view_group, data.get(position).getLabel());
                // The follow button's text, background and colour follow the row's isAttention
                // flag, so flipping the flag and notifying is enough to redraw it.
                if (data.get(position).isAttention()){
                    //关注按钮背景
                    holder.setText(R.id.guanzhuBotton,"已关注");
                    holder.setTextviewBackgroundResource(R.id.guanzhuBotton, R.drawable.guanzhuyes);
                    holder.setTextviewColor(R.id.guanzhuBotton, ContextCompat.getColor(SearchActivity.this,R.color.guan));
                }else {
                    //关注按钮背景
                    holder.setText(R.id.guanzhuBotton,"关注");
                    holder.setTextviewBackgroundResource(R.id.guanzhuBotton, R.drawable.guanzhuno);
                    holder.setTextviewColor(R.id.guanzhuBotton, ContextCompat.getColor(SearchActivity.this,R.color.white));
                }
            }

            @Override
            public void convertOnclick(BaseRecyclerHolder holder, Object item, int position) {
                // Tapping the name always opens ScrollingActivity with userId; the follow button
                // below calls isAttention with the row's current state and position.
                holder.LinearLayoutViewOnClick(R.id.nameLinear).setOnClickListener(v -> {
                    Intent intent = new Intent(SearchActivity.this, ScrollingActivity.class);
                    intent.putExtra("userId", data.get(position).getUserId());
                    startActivity(intent);
                });
                //头像点击事件
                holder.RelativeLayoutViewOnClick(R.id.headLinear).setOnClickListener(v -> {
                    // The avatar opens the live room for a user who is living and the profile
                    // screen otherwise.
                    if (data.get(position).isLiving()) {
                        Intent intent = new Intent(SearchActivity.this, LiveVideoActivity.class);
                        intent.putExtra("roomId", data.get(position).getRoomId());
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(SearchActivity.this, ScrollingActivity.class);
                        intent.putExtra("userId", data.get(position).getUserId());
                        startActivity(intent);
                    }
                });
                //关注按钮
                holder.TextViewViewOnClick(R.id.guanzhuBotton).setOnClickListener(view -> {
                    //关注或取消关注
                    isAttention(data.get(position).getUserId(),data.get(position).isAttention(),position);
                });
            }
        };
        xSearchView.setAdapter(adapter);
    }

    /**
     * Requests recommendations with an empty JSON object as the body, the Gson output of an empty
     * map.
     */
    private void setYouLikeData() {
        TokenPresent mTokenPresent = new TokenPresent(this);
        mTokenPresent.onCreate();

        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object object) {
                int code;
                // The callback object is re-serialized with Gson so the code can be read through
                // JSONObject and the whole body mapped again by FastJsonTools.
                String bean = new Gson().toJson(object);
                try {
                    JSONObject json = new JSONObject(bean);
                    // The code is read as text, parsed as a double and rounded, so both "0" and
                    // "0.0" give 0; a missing code key throws JSONException and leaves -2, which
                    // no branch treats as success.
                    code = (int) Math.round(Double.parseDouble(json.get("code").toString()));
                } catch (JSONException e) {
                    code = -2;
                    e.printStackTrace();
                }
                if (code == 0) {
                    getYouLikeSearch mgetNearbyBean = FastJsonTools.getBean(bean, getYouLikeSearch.class);
                    // The field now points at the response's list instead of the one created with
                    // the activity, and setAdapter binds to it.
                    mgetYouLikeSearchList = mgetNearbyBean.getData();
                    setAdapter();
                }
                // onStop runs for any code, but a non-zero code leaves the screen unchanged.
                mTokenPresent.onStop();
            }

            @Override
            public void onError(String error) {
                mTokenPresent.onStop();
                //清除发现数据
                mgetYouLikeSearchList.clear();
                // The adapter exists only after an earlier success, so the null check skips
                // notifying one that was never built.
                if (mBaseRecyclerAdapter != null) {
                    mBaseRecyclerAdapter.notifyDataSetChanged();
                }
                //隐藏标题文本
                title.setVisibility(View.GONE);
                // On error the prompt replaces the title, showing the no-network image and text
                // when booleanNet reports no network and the no-data ones otherwise.
                prompt.setVisibility(View.VISIBLE);
                if (!new booleanNet(SearchActivity.this).isNet()) {
                    reminderImg.setImageResource(R.mipmap.nonet);
                    reminder.setText(R.string.noNet);
                } else {
                    reminderImg.setImageResource(R.mipmap.nodata);
                    reminder.setText(R.string.noData);
                }
            }
        });
        Map<String, Object> map = new ArrayMap<>();
        String mmap = new Gson().toJson(map);
        mTokenPresent.search(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), mmap));
    }

    /**
     * Sends the keyword with the given page and appends the mapped rows to data on success.
     */
    private void setSearchData(int pageIndex) {
        TokenPresent mTokenPresent = new TokenPresent(this);
        mTokenPresent.onCreate();
        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object object) {
                int code;
                // Same Gson round trip and code parsing as setYouLikeData, with -2 as the failure
                // value.
                String bean = new Gson().toJson(object);
                try {
                    JSONObject json = new JSONObject(bean);
                    code = (int) Math.round(Double.parseDouble(json.get("code").toString()));
                } catch (JSONException e) {
                    code = -2;
                    e.printStackTrace();
                }
                // Any response hides the title and the recommendation list, so results take their
                // place from the first reply on.
                title.setVisibility(View.GONE);
                xRecyclerView.setVisibility(View.GONE);
                if (code == 0) {
                    getSearchDataBean newBean = FastJsonTools.getBean(bean, getSearchDataBean.class);
                    // For example, 7 rows set isLoading and stop further loads, while 10 rows or 0
                    // rows clear it.
                    if (newBean.getData().size() > 0 && newBean.getData().size() < 10) {
                        isLoading = true;
                    } else {
                        isLoading = false;
                    }

                    // The no-data prompt shows only when page 1 returns no rows; an empty later
                    // page hides the prompt and keeps the earlier rows.
                    if (SearchActivity.this.pageIndex == 1 && newBean.getData().size() <= 0) {
                        reminderImg.setImageResource(R.mipmap.nodata);
                        reminder.setText(R.string.noData);
                        prompt.setVisibility(View.VISIBLE);
                    }else {
                        prompt.setVisibility(View.GONE);
                    }

                    // Each server row maps to a getSearchBean: the integer isLiving and sex flags
                    // become booleans, with 1 as true and any other value false, and label objects
                    // reduce to their tag names.
                    for (int i = 0; i < newBean.getData().size(); i++) {
                        getSearchBean searchBean = new getSearchBean();
                        searchBean.setAvatarUrl(newBean.getData().get(i).getAvatarUrl());
                        searchBean.setAttention(newBean.getData().get(i).isAttention());
                        searchBean.setNickName(newBean.getData().get(i).getNickName());
                        searchBean.setUserId(newBean.getData().get(i).getUserId());
                        //判断此人是否正在直播
                        if (newBean.getData().get(i).getIsLiving() == 1) {
                            searchBean.setLiving(true);
                        } else {
                            searchBean.setLiving(false);
                        }

                        if (newBean.getData().get(i).getSex() == 1) {
                            searchBean.setSex(true);
                        } else {
                            searchBean.setSex(false);
                        }

                        searchBean.setPlayStream(newBean.getData().get(i).getPlayStream());
                        searchBean.setRoomId(newBean.getData().get(i).getRoomId());

                        if (newBean.getData().get(i).isAnchor()) {
                            searchBean.setZhubo(true);
                        } else {
                            searchBean.setZhubo(false);
                        }
                        List<String> labelString = new ArrayList<>();
                        for (int ii = 0; ii < newBean.getData().get(i).getLabel().size(); ii++) {
                            labelString.add(newBean.getData().get(i).getLabel().get(ii).getTagName());
                        }
                        searchBean.setLabel(labelString);
                        data.add(searchBean);
                    }
                    // The page advances even when the returned page was empty, so the next
                    // load-more asks for the page after it.
                    SearchActivity.this.pageIndex++;
                    // With 10 rows already shown and 5 new ones, data holds 15 and the insert
                    // covers positions 10 to 14; when data is still empty a full refresh is used.
                    if (data.size() > 0) {
                        adapter.notifyItemRangeInserted(data.size() - newBean.getData().size(), newBean.getData().size());
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                }else {
                    // A non-zero code redraws the list and shows the no-data prompt, leaving
                    // pageIndex unchanged.
                    adapter.notifyDataSetChanged();
                    reminderImg.setImageResource(R.mipmap.nodata);
                    reminder.setText(R.string.noData);
                    prompt.setVisibility(View.VISIBLE);
                }
                // Closes the load-more footer on every outcome so XRecyclerView can start another
                // load.
                xSearchView.loadMoreComplete();
                mTokenPresent.onStop();
            }

            @Override
            public void onError(String error) {
                // Errors hide the title and recommendations and show the prompt as in
                // setYouLikeData, but keep the loaded rows and pageIndex.
                title.setVisibility(View.GONE);
                xRecyclerView.setVisibility(View.GONE);
                prompt.setVisibility(View.VISIBLE);
                if (!new booleanNet(SearchActivity.this).isNet()) {
                    reminderImg.setImageResource(R.mipmap.nonet);
                    reminder.setText(R.string.noNet);
                } else {
                    reminderImg.setImageResource(R.mipmap.nodata);
                    reminder.setText(R.string.noData);
                }
                xSearchView.loadMoreComplete();
                mTokenPresent.onStop();
            }
        });
        // The body carries "keyword" as the raw field text, untrimmed, and "page" as a number.
        Map<String, Object> map = new ArrayMap<>();
        map.put("keyword", searchEdit.getText().toString());
        // Uses the argument, which both callers pass as the current pageIndex field.
        map.put("page", pageIndex);
        String beanString = new Gson().toJson(map);
        mTokenPresent.doSearch(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), beanString));
    }

    /**
     * Follows or unfollows userId based on the state passed in, and changes the row at position
     * only after the server returns code 0.
     */
    public void isAttention(String userId,boolean isAttention,int position) {
        TokenPresent mTokenPresent = new TokenPresent(this);
        mTokenPresent.onCreate();
        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object object) {
                // Starts at -2 so a parse failure counts as failure; msg stays null if parsing
                // stops before it is read.
                int code = -2;
                String msg = null;
                String bean = new Gson().toJson(object);
                try {
                    JSONObject json = new JSONObject(bean);
                    //处理返回码
                    code = (int) Math.round(Double.parseDouble(json.get("code").toString()));
                    msg = json.get("msg").toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (code == 0){
                    //设置关注状态
                    data.get(position).setAttention(!isAttention);
                    // Flips against the state the request was built from, not a re-read value,
                    // then refreshes all rows.
                    adapter.notifyDataSetChanged();

                }else {
                    //发送失败
                    new ToastUtil(SearchActivity.this, msg);
                }
                mTokenPresent.onStop();
            }

            @Override
            public void onError(String error) {
                mTokenPresent.onStop();
                //请求失败
                new ToastUtil(SearchActivity.this, "网络请求失败!");
            }
        });

        Map<String, Object> map = new HashMap<>();
        map.put("attuid", userId);
        // Action 0 is sent when already following and 1 when not, so each tap asks for the
        // opposite of the shown state.
        if (isAttention){
            map.put("action", 0);//取消关注
        }else {
            map.put("action", 1);//关注
        }
        String bean = new Gson().toJson(map);
        mTokenPresent.attention(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), bean));
    }

    /**
     * Clear empties the keyword but leaves the result list as it is; cancel closes the screen.
     */
    @OnClick({R.id.clearEdit, R.id.calcelFinish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clearEdit:
                searchEdit.setText(null);
                break;
            case R.id.calcelFinish:
                finish();
                break;
        }
    }

    //获取rxbus
    public void getRxBusData() {
        SearchActivity mSearchActivity = this;
        // Subscribes to changePKRoomIdBean events for the activity's lifetime; isShowBack true
        // shows the loading dialog and false cancels it.
        rxSbscriptionPK = RxBus.getInstance().
                toObserverable(changePKRoomIdBean.class)
                .subscribe(changePKRoomIdBean -> {
                    if (changePKRoomIdBean.isShowBack()) {
                        //显示加载框
                        mSearchActivity.mCustomBaseDialogLoading.setShow(mSearchActivity);
                    } else {
                        mSearchActivity.mCustomBaseDialogLoading.setCalcel();
                    }
                });
    }

    /**
     * 关闭RxBus订阅
     **/
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops RxBus from calling into this destroyed activity and its dialog.
        rxSbscriptionPK.unsubscribe();
    }

    /**
     * 以触摸事件隐藏软件盘
     **/
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is checked; hideKeyboardClass decides from the focused view and the
        // touch whether to hide the keyboard.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View view = SearchActivity.this.getCurrentFocus();
            if (new hideKeyboardClass().isShouldHideKeyboard(view, event)) {
                new hideKeyboardClass().hideKeyboard(SearchActivity.this, view.getWindowToken());
            }
        }
        // The event always goes on to the superclass, whether or not the keyboard was hidden.
        return super.onTouchEvent(event);
    }
}
