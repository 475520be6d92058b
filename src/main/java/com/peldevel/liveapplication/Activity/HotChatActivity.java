/*
 * Lists group chats fetched page by page, with pull-to-refresh and automatic load-more. onCreate
 * reads title, userId and groupType from the intent, installs the refresh listener, builds the
 * adapter over the shared data list, then enables auto-refresh, whose onRefresh clears the list
 * and requests page 1. initData sends each request through a fresh TokenPresent and passes the
 * reply to mTokenView only if no refresh happened since it was sent. mTokenView appends rows,
 * advances pageIndex, sets isLoading on an empty page and shows or hides the prompt view. Tapping
 * a row opens the group chat for members (1) or the join screen for non-members (0).
 */
package com.peldevel.liveapplication.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.OrientationHelper;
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
import com.peldevel.liveapplication.Activity.chat.ChatActivity;
import com.peldevel.liveapplication.GetDataBean.FastJsonTools;
import com.peldevel.liveapplication.GetDataBean.getHotChatBean;
import com.peldevel.liveapplication.MyRecycView.BaseRecyclerAdapter;
import com.peldevel.liveapplication.MyRecycView.BaseRecyclerHolder;
import com.peldevel.liveapplication.MyRecycView.MyLinearLayoutManager;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.Service.present.TokenPresent;
import com.peldevel.liveapplication.Service.view.TokenView;
import com.peldevel.liveapplication.ui.CustomGifFooter;
import com.peldevel.liveapplication.ui.CustomGifHeader;
import com.peldevel.liveapplication.utils.booleanNet;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import static com.tencent.imsdk.v2.V2TIMConversation.V2TIM_GROUP;

public class HotChatActivity extends BaseActivity {

    //    //返回
    @BindView(R.id.finidText)
    ImageView finidText;
    //    //recyclerView
    @BindView(R.id.xRecyclerView)
    RecyclerView recyclerView;
    //    //列表刷新
    @BindView(R.id.xrefreshview)
    XRefreshView xrefreshview;
    //    //是否已无更多数据
    private boolean isLoading;
    //    //页数
    private int pageIndex;
    //    //刷新序号，用于丢弃刷新前发出的请求结果
    private int refreshSeq;
    //    //提示信息展示
    @BindView(R.id.reminderImg)
    ImageView reminderImg;
    @BindView(R.id.reminder)
    TextView reminder;
    @BindView(R.id.prompt)
    RelativeLayout prompt;
    @BindView(R.id.titleText)
    TextView titleText;
    //    //列表数据集合
    List<getHotChatBean.DataBean> data = new ArrayList<>();
    /**
     * Backed by the same data list that mTokenView appends to, so each change to data is followed
     * by a notify call on this adapter.
     */
    BaseRecyclerAdapter mBaseRecyclerAdapter;
    /**
     * Reused in onSuccess's loop to build each copied row.
     */
    getHotChatBean.DataBean mgetHotChatBean;
    /**
     * userId and groupType come from the launching intent (null if the extra is missing) and are
     * sent unchanged with every page request.
     */
    String userId;
    String groupType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hot_chat);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        titleText.setText(intent.getStringExtra("title"));
        userId = intent.getStringExtra("userId");
        groupType = intent.getStringExtra("groupType");
        // Order matters: auto-refresh, enabled last, leads to onRefresh, which calls
        // mBaseRecyclerAdapter.notifyDataSetChanged, so the listener and the adapter must already
        // exist.
        setRecyclerViewClick();
        initRecyclerView();
        setRecyclerViewRefreshLayout();
    }

    //  列表刷新设置
    private void setRecyclerViewRefreshLayout() {
        // Pulling down calls onRefresh; pulling up, or reaching the end with auto load-more, calls
        // onLoadMore.
        xrefreshview.setPullLoadEnable(true);
        xrefreshview.setPullRefreshEnable(true);
        xrefreshview.setAutoLoadMore(true);
        //第一次进来设置为自动刷新
        xrefreshview.setAutoRefresh(true);
        xrefreshview.setCustomHeaderView(new CustomGifHeader(this));
        xrefreshview.setCustomFooterView(new CustomGifFooter(this));
        xrefreshview.setMoveForHorizontal(true);
    }

    private void setRecyclerViewClick() {
        //设置刷新/加载监听
        xrefreshview.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            @Override
            public void onHeaderMove(double headerMovePercent, int offsetY) {

            }

            @Override
            public void onRefresh(boolean isPullDown) {

            }

            @Override
            public void onRefresh() {
                // Bumping refreshSeq first makes initData's check drop replies to requests still
                // in flight, so a late page cannot land in the cleared list. pageIndex goes back
                // to 1, and isLoading, which here means an empty page was seen, is cleared so
                // load-more works again.
                refreshSeq++;
                data.clear();
                mBaseRecyclerAdapter.notifyDataSetChanged();
                pageIndex = 1;
                isLoading = false;
                initData(pageIndex);

            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // isLoading is true only after an empty page; then no request is sent and the
                // footer stops at once. Otherwise the current pageIndex is requested; it advances
                // only in onSuccess, so a failed load asks for the same page again.
                if (!isLoading) {
                    initData(pageIndex);
                } else {
                    xrefreshview.stopLoadMore();
                }
            }

            @Override
            public void onRelease(float direction) {

            }
        });
    }

    /**
     * Handles replies that passed the refresh check in initData. The reply is turned back into
     * JSON with Gson and its code read: 0 appends the data array, anything else shows the no-data
     * prompt. Both paths end by stopping the header and footer.
     */
    TokenView mTokenView = new TokenView() {

        @Override
        public void onSuccess(Object object) {
            String response = new Gson().toJson(object);
            int code;
            try {
                JSONObject jsonObject = new JSONObject(response);
                // Parsed as a double and rounded so a value written as 0.0 still equals 0; a
                // missing code key throws JSONException and gives -2, handled as failure.
                code = (int) Math.round(Double.parseDouble((jsonObject.get("code").toString())));
            } catch (JSONException e) {
                code = -2;
                e.printStackTrace();
            }
            if (code == 0) {
                // 返回0代表成功
                getHotChatBean mgetHotChatBean1 = FastJsonTools.getBean(response, getHotChatBean.class);
                //第一页且无数据时显示无数据提示
                if (pageIndex == 1 && mgetHotChatBean1.getData().size() <= 0) {
                    if (prompt != null && reminderImg != null && reminder != null) {
                        reminderImg.setImageResource(R.mipmap.nodata);
                        reminder.setText(R.string.noData);
                        prompt.setVisibility(View.VISIBLE);
                    }
                } else if (prompt != null) {
                    prompt.setVisibility(View.GONE);
                }
                //表示无数据了，不可以加载了
                if (mgetHotChatBean1.getData().size() == 0) {
                    isLoading = true;
                } else {
                    isLoading = false;

                }

                for (int i = 0; i < mgetHotChatBean1.getData().size(); i++) {
                    mgetHotChatBean = new getHotChatBean.DataBean();
                    mgetHotChatBean.setAvatarUrl(mgetHotChatBean1.getData().get(i).getAvatarUrl());
                    mgetHotChatBean.setFemaleNum(mgetHotChatBean1.getData().get(i).getFemaleNum());
                    mgetHotChatBean.setGroupId(mgetHotChatBean1.getData().get(i).getGroupId());
                    mgetHotChatBean.setName(mgetHotChatBean1.getData().get(i).getName());
                    mgetHotChatBean.setNotice(mgetHotChatBean1.getData().get(i).getNotice());
                    mgetHotChatBean.setTotalNum(mgetHotChatBean1.getData().get(i).getTotalNum());
                    mgetHotChatBean.setIsGroupMember(mgetHotChatBean1.getData().get(i).getIsGroupMember());
                    data.add(mgetHotChatBean);
                }
                if (mgetHotChatBean1.getData().size() > 0) {
                   // Announces only the appended range. Example: data held 20 rows and the page
                   // brought 10, so data.size() is 30 and rows 20 to 29 are inserted.
                   mBaseRecyclerAdapter.notifyItemRangeInserted(data.size() - mgetHotChatBean1.getData().size(), mgetHotChatBean1.getData().size());
                }
                pageIndex++;
            } else {
                // A non-zero code shows the no-data prompt whatever page was requested.
                if (prompt != null && reminderImg != null && reminder != null) {
                    reminderImg.setImageResource(R.mipmap.nodata);
                    reminder.setText(R.string.noData);
                    prompt.setVisibility(View.VISIBLE);
                }
            }
            // The null checks cover view fields that the binding's unbind sets to null.
            if (xrefreshview != null) {
                xrefreshview.stopRefresh();
                xrefreshview.stopLoadMore();
            }
        }

        @Override
        public void onError(String error) {
            booleanNet mbooleanNet = new booleanNet(HotChatActivity.this);
            // On page 1 the prompt uses booleanNet.isNet() to tell no network from other failures;
            // on later pages it is hidden so loaded rows stay visible. pageIndex is not advanced,
            // so the next load-more retries the same page.
            if (pageIndex == 1) {
                if (prompt != null && reminderImg != null && reminder != null) {
                    if (!mbooleanNet.isNet()) {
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
            if (xrefreshview != null) {
                xrefreshview.stopRefresh();
                xrefreshview.stopLoadMore();
            }
        }
    };

    private void initData(int pageIndex) {
        // A new TokenPresent is created for every request and attached to a view that forwards to
        // mTokenView; replies to requests sent before the latest refresh are dropped.
        final int seq = refreshSeq;
        TokenPresent mTokenPresent = new TokenPresent<>(this);
        mTokenPresent.onCreate();
        mTokenPresent.onStart();
        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object object) {
                // Example: a page-3 request leaves with seq 2; a pull-down raises refreshSeq to 3,
                // so that reply is dropped instead of following the new page 1.
                if (seq == refreshSeq) {
                    mTokenView.onSuccess(object);
                }
            }

            @Override
            public void onError(String error) {
                if (seq == refreshSeq) {
                    mTokenView.onError(error);
                }
            }
        });
        ArrayMap<String, Object> params = new ArrayMap<>();
        // pageIndex here is the parameter, which shadows the field; callers pass the field's
        // current value.
        params.put("page", pageIndex);
        params.put("userId", userId);
        params.put("groupType", groupType);
        String route = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), route);
        mTokenPresent.hotGroupList(body);
    }

    private void initRecyclerView() {
        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(this, OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // convert and convertOnclick read rows from data by position rather than from item.
        mBaseRecyclerAdapter = new BaseRecyclerAdapter(this, data, R.layout.group_chat_item_layout) {
            @Override
            public void convert(BaseRecyclerHolder holder, Object item, int position, boolean isChecked) {
                holder.setYuanImageURI(R.id.groupImg, data.get(position).getAvatarUrl());
                holder.setText(R.id.groupNameText, data.get(position).getName());
                holder.setText(R.id.groupGirlText, data.get(position).getFemaleNum() + "人");
                holder.setText(R.id.groupAllPeopleText, data.get(position).getTotalNum() + "人");
                holder.setText(R.id.groupSignText, data.get(position).getNotice());
                //0表示还不是成员
                int size = Integer.parseInt(data.get(position).getIsGroupMember());
                if (size == 0) {
                    holder.setText(R.id.joinGroupText,"加入");
                    holder.setTextviewBackgroundResource(R.id.joinGroupText, R.drawable.onetoonepagerback);
                } else if (size == 1) {
                    holder.setText(R.id.joinGroupText,"进群");
                    holder.setTextviewBackgroundResource(R.id.joinGroupText, R.drawable.joingroupdrawable);
                }
            }

            @Override
            public void convertOnclick(BaseRecyclerHolder holder, Object item, int position) {
                holder.RelativeLayoutViewOnClick(R.id.itemRela).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Membership is read again at click time: 1 opens ChatActivity with a
                        // group-type ChatInfo built from the row's id and name, 0 opens
                        // JoinGroupChatActivity with only the group id, other values do nothing.
                        int size = Integer.parseInt( data.get(position).getIsGroupMember());
                        //1表示已是成员，直接进群聊天
                        if (size  == 1) {
                            ChatInfo chatInfo = new ChatInfo();
                            chatInfo.setType(V2TIM_GROUP);
                            chatInfo.setId(data.get(position).getGroupId());
                            chatInfo.setChatName(data.get(position).getName());
                            Intent intent = new Intent(HotChatActivity.this, ChatActivity.class);
                            intent.putExtra("chatInfo", chatInfo);
                            startActivity(intent);
                        } else if (size == 0) {
                            Intent intent = new Intent(HotChatActivity.this, JoinGroupChatActivity.class);
                            //传递群的ID
                            intent.putExtra("groupId",data.get(position).getGroupId());
                            startActivity(intent);
                        }
                    }
                });
            }

        };
        // A dedicated pool keeps up to 10 spare item views of view type 0.
        RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
        pool.setMaxRecycledViews(0, 10);
        recyclerView.setRecycledViewPool(pool);
        recyclerView.setAdapter(mBaseRecyclerAdapter);
    }

    /**
     * The back image closes the activity; the generated binding debounces the click.
     */
    @OnClick(R.id.finidText)
    public void onClick() {
        finish();
    }
}
