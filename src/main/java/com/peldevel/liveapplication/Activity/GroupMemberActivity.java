/*
 * Shows a paged list of a group's members: the group id comes from the launching Intent, each page
 * is fetched with a JSON POST through TokenPresent, and the reply is drawn by a header/footer
 * RecyclerView adapter. onCreate seeds a one-item placeholder, sets XRefreshView up for load-more
 * only, builds the adapter and then requests page 1. Later pages are requested when the list end
 * is reached, unless an empty page has already arrived. mTokenView's success callback appends rows
 * to the shared data list and advances pageIndex, while failures replace the list with a prompt
 * view.
 */
package com.peldevel.liveapplication.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.google.gson.Gson;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;
import com.peldevel.liveapplication.GetDataBean.FastJsonTools;
import com.peldevel.liveapplication.GetDataBean.getGroupMemberBean;
import com.peldevel.liveapplication.MyRecycView.FriendHeaderFooterAdapter;
import com.peldevel.liveapplication.MyRecycView.MyLinearLayoutManager;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.Service.present.TokenPresent;
import com.peldevel.liveapplication.Service.view.TokenView;
import com.peldevel.liveapplication.ui.CustomGifFooter;
import com.peldevel.liveapplication.ui.CustomGifHeader;
import com.peldevel.liveapplication.utils.GlideUtil;
import com.peldevel.liveapplication.utils.booleanNet;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class GroupMemberActivity extends BaseActivity {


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
     * Holds the two lists the adapter reads at bind time: top feeds the header row and list feeds
     * the body rows.
     */
    getGroupMemberBean.DataBean GetGroupMemberBean;

    /**
     * Accumulates members across pages; each successful reply appends to it, and it then becomes
     * GetGroupMemberBean's list.
     */
    List<getGroupMemberBean.DataBean.TopBean> data = new ArrayList<>();

    FriendHeaderFooterAdapter mHeaderFooterAdapter;

    /**
     * Next page to request; it starts at 1 and grows by one only after a reply whose code is 0.
     */
    private int pageIndex = 1;
    /**
     * Set once a page comes back empty; after that, load-more gestures only close the footer
     * instead of requesting again.
     */
    private boolean isLoading;

    String GroupId;

    /**
     * Scratch reference reused while copying each returned member.
     */
    getGroupMemberBean.DataBean.TopBean mTopBean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_member);
        ButterKnife.bind(this);


        GroupId=getIntent().getStringExtra("GroupId");

        GetGroupMemberBean=new getGroupMemberBean.DataBean();

        // one placeholder list serves as both the initial top and member list
        List<getGroupMemberBean.DataBean.TopBean> top= new ArrayList<>();
        top.add(new getGroupMemberBean.DataBean.TopBean());
        GetGroupMemberBean.setTop(top);
        GetGroupMemberBean.setList(top);

        // The listener and adapter are set up before initData, so mHeaderFooterAdapter is not null
        // when the first reply calls setData.
        setRecyclerViewRefreshLayout();//RecyclerView 界面刷新

        setRecyclerViewClick();

        setAdapter();

        //请求数据
        initData(pageIndex);

    }


    @OnClick({R.id.finidText})
    public void onClick() {
        finish();
    }


    /**
     * Only pull-up loading is on, and auto-load-more triggers it at the list end; pull-down
     * refresh and auto refresh are off, which is why onRefresh has no body.
     */
    private void setRecyclerViewRefreshLayout() {
        xrefreshview.setPullLoadEnable(true);
        xrefreshview.setPullRefreshEnable(false);
        xrefreshview.setAutoLoadMore(true);
        xrefreshview.setAutoRefresh(false);
        CustomGifHeader mCustomGifHeader = new CustomGifHeader(GroupMemberActivity.this);
        xrefreshview.setCustomHeaderView(mCustomGifHeader);
        xrefreshview.setCustomFooterView(new CustomGifFooter(GroupMemberActivity.this));
        xrefreshview.setMoveForHorizontal(true);
    }

    private void setRecyclerViewClick() {
        xrefreshview.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
            }

            public void onLoadMore(boolean isSilence) { //加载更多数据

                if (!isLoading) {
                    initData(pageIndex);
                } else {
                    xrefreshview.stopLoadMore();
                }

            }

        });
    }

    private void setAdapter() {
        MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(this, LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        // The adapter starts on the placeholder list; onSuccess later swaps its data for the
        // accumulated list through setData.
        mHeaderFooterAdapter = new FriendHeaderFooterAdapter(GetGroupMemberBean.getList(), this, R.layout.group_member_item_layout) {

            @Override
            public void convert(MyHolder holder, boolean isHeader, boolean isFooter, int position) {
                if (isHeader || isFooter) {
                    if (isHeader) {
                        // The header row binds from the top list, not the member list.
                        initView(holder, 1, position, GetGroupMemberBean.getTop());
                    }
                } else {
                    // Adapter positions count the header, so with a header present, body position
                    // 1 maps to list index 0.
                    if (haveHeaderView()) {
                        position--;
                    }

                    if (GetGroupMemberBean.getList() != null && GetGroupMemberBean.getList().size() > 0) {
                        initView(holder, 2, position, GetGroupMemberBean.getList());
                    }
                }
            }
        };
        // The header reuses the member row layout, so the top entry looks like a member row.
        mHeaderFooterAdapter.addHeaderView(LayoutInflater.from(this).inflate(R.layout.group_member_item_layout, null));
        if (recyclerView != null) {
            recyclerView.setAdapter(mHeaderFooterAdapter);
        }
    }


        /**
         * Binds one row from menuListBeanList at position. f picks the section label text (1 for
         * the top section, 2 for members), and only index 0 of a section shows it, so the label
         * appears once above each section.
         */
        private void initView(FriendHeaderFooterAdapter.MyHolder holder, int f, int position, List<getGroupMemberBean.DataBean.TopBean> menuListBeanList) {
        TextView identityText =holder.itemView.findViewById(R.id.identityText);
        ImageView headImg=holder.itemView.findViewById(R.id.headImg);
        TextView nameText= holder.itemView.findViewById(R.id.nameText);
        LinearLayout ageLinear= holder.itemView.findViewById(R.id.ageLinear);
        ImageView sexImg= holder.itemView.findViewById(R.id.sexImg);
        TextView ageText=holder.itemView.findViewById(R.id.ageText);
        ImageView titleImg=holder.itemView.findViewById(R.id.titleImg);

        if(position==0){
            identityText.setVisibility(View.VISIBLE);
            if(f==1){
                identityText.setText("群主");
            }else if(f==2){
                identityText.setText("群成员");
            }
        }else {
            identityText.setVisibility(View.GONE);
        }

        GlideUtil mglide=new GlideUtil();
        mglide.setCircleImg(menuListBeanList.get(position).getAvatarUrl(),headImg);

        nameText.setText(menuListBeanList.get(position).getNickName());

        ageText.setText(menuListBeanList.get(position).getAge());

        // Sex "1" and "2" choose the badge background and icon; any other value leaves whatever
        // the row view already shows.
        if("1".equals(menuListBeanList.get(position).getSex())){
            ageLinear.setBackgroundResource(R.drawable.joingroupdrawable);
            sexImg.setImageResource(R.mipmap.memberman);
        }else if("2".equals(menuListBeanList.get(position).getSex())){
            ageLinear.setBackgroundResource(R.drawable.onetoonepagerback);
            sexImg.setImageResource(R.mipmap.memberwoman);
        }

        headImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // At tap time the listener reads the entry at the position captured when the row
                // was bound, and passes that user's id to ScrollingActivity.
                Intent intent=new Intent(ReflectionUtils.getActivity(), ScrollingActivity.class);

                intent.putExtra("userId",menuListBeanList.get(position).getUserId());
                startActivity(intent);
            }
        });
    }



    TokenView mTokenView = new TokenView() {
        @Override
        public void onSuccess(Object object) {

            // The reply is turned back into JSON with Gson so that code can be read. Parsing as a
            // double and rounding accepts both "0" and "0.0". If the key is missing, the
            // JSONException leaves code at -2.
            int code=-2;
            String json=new Gson().toJson(object);
            try {
                JSONObject jsonObject=new JSONObject(json);

                code=(int)Math.round(Double.parseDouble(jsonObject.get("code").toString()));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if(code==0){


                getGroupMemberBean getGroupMemberBeanu= FastJsonTools.getBean(json, getGroupMemberBean.class);

                // Only the first page supplies the header's top list; later pages leave it as it
                // is.
                if(pageIndex==1){
                    GetGroupMemberBean.setTop(getGroupMemberBeanu.getData().getTop());
                }

                if(getGroupMemberBeanu.getData().getList().size()==0){
                    isLoading = true;
                }else {
                    isLoading = false;
                }

                // Each member is copied field by field into a TopBean so both sections share one
                // row type. Example: page 1 with 20 members leaves data at 20 and pageIndex at 2.
                // An empty page 3 adds nothing, sets isLoading and still moves pageIndex to 4.
                for(int i=0;i<getGroupMemberBeanu.getData().getList().size();i++){

                     mTopBean=new getGroupMemberBean.DataBean.TopBean();

                     mTopBean.setUserId(getGroupMemberBeanu.getData().getList().get(i).getUserId());
                     mTopBean.setSex(getGroupMemberBeanu.getData().getList().get(i).getSex());
                     mTopBean.setAge(getGroupMemberBeanu.getData().getList().get(i).getAge());
                     mTopBean.setAvatarUrl(getGroupMemberBeanu.getData().getList().get(i).getAvatarUrl());
                     mTopBean.setNickName(getGroupMemberBeanu.getData().getList().get(i).getNickName());
                     mTopBean.setLevelUrl(getGroupMemberBeanu.getData().getList().get(i).getLevelUrl());

                    data.add(mTopBean);
                }

                GetGroupMemberBean.setList(data);
                mHeaderFooterAdapter.setData(GetGroupMemberBean.getList());
                pageIndex+=1;
            }else {

                // A non-zero code on any page clears the refresh view's children and shows the
                // no-data prompt in place of the list.
                if(prompt!=null&&reminderImg!=null&&reminder!=null){
                    reminderImg.setImageResource(R.mipmap.nodata);
                    reminder.setText(R.string.noData);
                    xrefreshview.removeAllViews();
                    prompt.setVisibility(View.VISIBLE);
                }

            }

            // Both stop calls run after every reply, so the header and footer animations end
            // whatever the outcome.
            if(xrefreshview!=null){
                xrefreshview.stopRefresh();
                xrefreshview.stopLoadMore();
            }
        }
        @Override
        public void onError(String message) {

            booleanNet mbooleanNet=new booleanNet(GroupMemberActivity.this);
            // Only a failed first page replaces the list with a prompt, choosing the no-network or
            // no-data image from current connectivity; a failed later page keeps the rows already
            // shown and hides the prompt.
            if(pageIndex==1){
                if(prompt!=null&&reminderImg!=null&&reminder!=null){
                    if(!mbooleanNet.isNet()){
                        reminderImg.setImageResource(R.mipmap.nonet);
                        reminder.setText(R.string.noNet);
                    }else {
                        reminderImg.setImageResource(R.mipmap.nodata);
                        reminder.setText(R.string.noData);
                    }

                    xrefreshview.removeAllViews();
                    prompt.setVisibility(View.VISIBLE);
                }
            }else {
                if(prompt!=null){
                    prompt.setVisibility(View.GONE);
                }
            }

            if(xrefreshview!=null){
                xrefreshview.stopRefresh();
                xrefreshview.stopLoadMore();
            }
        }
    };

    /**
     * The parameter shadows the field, so callers pass the page to fetch. Each call builds a fresh
     * TokenPresent and runs onCreate, onStart and attachView before sending.
     */
    private void initData(int pageIndex){

        TokenPresent mTokenPresent = new TokenPresent(this);

        mTokenPresent.onCreate();
        mTokenPresent.onStart();

        mTokenPresent.attachView(mTokenView);

        // The body is a JSON object with groupId and page keys; for example, group g1 and page 2
        // send those two values.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("groupId", GroupId);
        map.put("page", pageIndex);

        //明确参数不用转对象
        Gson mGson=new Gson();

        String jser = mGson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jser);
        mTokenPresent.groupMemberList(body);
    }

}
