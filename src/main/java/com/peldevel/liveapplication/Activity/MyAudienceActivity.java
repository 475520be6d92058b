/*
 * Lists the users tied to a live room in the order the server returns them, and lets the viewer
 * open a user's profile or follow and unfollow them. The room comes from the "liveId" intent
 * extra. Each onResume empties mList and calls setData, which posts a page-0 request through a new
 * TokenPresent and copies each returned entry into a getSearchBean in mList. The recycler adapter
 * renders straight from mList by position, so every change to the list is followed by
 * notifyDataSetChanged. isAttention sends a follow or unfollow request for one row and, when the
 * server accepts it, flips that row's flag locally.
 */
package com.peldevel.liveapplication.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.peldevel.liveapplication.GetDataBean.FastJsonTools;
import com.peldevel.liveapplication.GetDataBean.getCloseRoomSendBean;
import com.peldevel.liveapplication.JavaBean.getSearchBean;
import com.peldevel.liveapplication.MyRecycView.BaseRecyclerAdapter;
import com.peldevel.liveapplication.MyRecycView.BaseRecyclerHolder;
import com.peldevel.liveapplication.MyRecycView.MyLinearLayoutManager;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.Service.present.TokenPresent;
import com.peldevel.liveapplication.Service.view.TokenView;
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

public class MyAudienceActivity extends BaseActivity {

    @BindView(R.id.finidText)
    ImageView finidText;

    @BindView(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;
    @BindView(R.id.reminderImg)
    ImageView reminderImg;
    @BindView(R.id.reminder)
    TextView reminder;
    @BindView(R.id.prompt)
    RelativeLayout prompt;
    /**
     * Room id read from the launching intent; it is null if the extra is missing and is sent as is
     * in the request.
     */
    private String liveId;
    /**
     * The adapter holds this same list, so it is cleared and appended in place rather than
     * replaced.
     */
    private List<getSearchBean> mList = new ArrayList<>();
    private BaseRecyclerAdapter mBaseRecyclerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_audience);
        ButterKnife.bind(this);
        liveId=getIntent().getStringExtra("liveId");
        setBaseRecyclerAdapter();

    }

    @Override
    public void onResume() {
        super.onResume();
        // setData only appends, so the list is emptied first; otherwise coming back from a profile
        // screen would show every entry twice.
        mList.clear();
        mBaseRecyclerAdapter.notifyDataSetChanged();
        setData();
    }

    private void setData(){
        // A fresh presenter is created for each request: onCreate, then attachView with the
        // callbacks, then the call. Each callback ends the presenter with onStop.
        TokenPresent mTokenPresent = new TokenPresent<TokenView>(this);
        mTokenPresent.onCreate();
        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object bean) {
                // The response object is turned back into JSON text so its code field can be read
                // without knowing the response's type.
                String result = new Gson().toJson(bean);
                int i = -2;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // code is read as a double and rounded, so both 0 and 0.0 give 0. If the JSON
                    // cannot be read, i stays at -2 and the data branch is skipped.
                    i = (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Any non-zero code leaves the list and the prompt as they were.
                if (i==0){
                    getCloseRoomSendBean getGiverBean= FastJsonTools.getBean(result,getCloseRoomSendBean.class);
                    for (int index=0;index<getGiverBean.getData().getList().size();index++){
                        getSearchBean mGetGiverBean = new getSearchBean();
                        mGetGiverBean.setAttention(getGiverBean.getData().getList().get(index).isAttention());
                        mGetGiverBean.setNickName(getGiverBean.getData().getList().get(index).getNickName());
                        mGetGiverBean.setLiwu(getGiverBean.getData().getList().get(index).getLiwu());
                        mGetGiverBean.setAvatarUrl(getGiverBean.getData().getList().get(index).getAvatarUrl());
                        mGetGiverBean.setUserId(getGiverBean.getData().getList().get(index).getUserId());
                        mList.add(mGetGiverBean);
                    }
                    mBaseRecyclerAdapter.notifyDataSetChanged();
                    // With one or more entries the prompt is hidden; an empty list shows the
                    // no-data image and text instead.
                    if (getGiverBean.getData().getList().size()>0){
                        prompt.setVisibility(View.GONE);
                    }else {
                        reminderImg.setImageResource(R.mipmap.nodata);
                        reminder.setText(R.string.noData);
                        prompt.setVisibility(View.VISIBLE);
                    }
                }
                mTokenPresent.onStop();
            }

            @Override
            public void onError(String error) {
                mTokenPresent.onStop();
                // When a request fails, the prompt shows the no-network image and text if the
                // device has no connection, and the no-data ones otherwise.
                booleanNet mbooleanNet = new booleanNet(MyAudienceActivity.this);
                if (!mbooleanNet.isNet()){
                    reminderImg.setImageResource(R.mipmap.nonet);
                    reminder.setText(R.string.noNet);
                }else {
                    reminderImg.setImageResource(R.mipmap.nodata);
                    reminder.setText(R.string.noData);
                }
                prompt.setVisibility(View.VISIBLE);
            }
        });
        Map<String,Object> map = new HashMap<>();
        map.put("liveId",liveId);
        map.put("page",0);
        String json = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json);
        mTokenPresent.giverlList(body);
    }
    private void setBaseRecyclerAdapter() {
        MyLinearLayoutManager myLinearLayoutManager = new MyLinearLayoutManager(this, LinearLayoutManager.VERTICAL);
        xRecyclerView.setLayoutManager(myLinearLayoutManager);
        xRecyclerView.setLoadingMoreEnabled(true);
        // Pull-to-refresh is off, so the list is reloaded only through onResume.
        xRecyclerView.setPullRefreshEnabled(false);
        xRecyclerView.setLoadingMoreProgressStyle(25);
        mBaseRecyclerAdapter = new BaseRecyclerAdapter(this, mList, R.layout.my_audience_item_layout) {
            @Override
            public void convert(BaseRecyclerHolder holder, Object item, int position, boolean isScrolling) {
                // Rows 0, 1 and 2 each get their own rank colour, and every later row shares
                // fourcolor.
                if (position==0) {
                    holder.setTextviewColor(R.id.paimingNum, ContextCompat.getColor(MyAudienceActivity.this, R.color.firstcolor));
                }else if (position==1){
                    holder.setTextviewColor(R.id.paimingNum, ContextCompat.getColor(MyAudienceActivity.this, R.color.secondcolor));
                }else if (position==2){
                    holder.setTextviewColor(R.id.paimingNum, ContextCompat.getColor(MyAudienceActivity.this, R.color.thirdcolor));
                }else {
                    holder.setTextviewColor(R.id.paimingNum, ContextCompat.getColor(MyAudienceActivity.this, R.color.fourcolor));
                }
                // The rank shown is position plus one, so the first row reads 1.
                int mNum = position+1;
                holder.setText(R.id.paimingNum,mNum+"");
                holder.setYuanImageURI(R.id.headUrl, mList.get(position).getAvatarUrl());
                holder.setText(R.id.nameText, mList.get(position).getNickName());
                holder.setText(R.id.bananaNumText, mList.get(position).getLiwu());
                if (mList.get(position).isAttention()) {
                    holder.setImageResource(R.id.guanzhuBotton, R.mipmap.guanzhuf);
                } else {
                    holder.setImageResource(R.id.guanzhuBotton, R.mipmap.guanzhutt);
                }
                // The more label appears only on the row ranked 50, which is position 49. It is
                // hidden on every other row so that recycled views do not keep it.
                if (mNum==50){
                    holder.setextviewVisibility(R.id.more,View.VISIBLE);
                }else {
                    holder.setextviewVisibility(R.id.more,View.GONE);
                }

            }

            @Override
            public void convertOnclick(BaseRecyclerHolder holder, Object item, int position) {
                // These listeners capture the position at bind time and read that row from mList
                // when tapped.
                holder.ImageViewOnClick(R.id.headUrl).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(MyAudienceActivity.this, ScrollingActivity.class);
                        intent.putExtra("userId", mList.get(position).getUserId());
                        startActivity(intent);
                    }
                });
                holder.ImageViewOnClick(R.id.guanzhuBotton).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the row's current flag so isAttention can choose the action and
                        // later set the opposite value on this same row.
                        isAttention(mList.get(position).getUserId(), mList.get(position).isAttention(),position);

                    }
                });
            }
        };

        xRecyclerView.setAdapter(mBaseRecyclerAdapter);
    }
    //关注
    public void isAttention(String attuid,boolean isAttentionFlag, int position) {
        // Sends one follow change for attuid. position must still point at the same row in mList
        // when the reply arrives, because that row's flag is flipped there.
        TokenPresent mTokenPresent = new TokenPresent<TokenView>(MyAudienceActivity.this);
        mTokenPresent.onCreate();
        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object bean) {
                String result = new Gson().toJson(bean);
                int i = -2;
                String msg = null;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    i = (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    // msg is read as well as code, so a rejected request can show the server's own
                    // message.
                    msg = jsonObject.get("msg").toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (i == 0) {
                    // The flag is inverted locally rather than reloaded; for example, a followed
                    // row (true) becomes false after action 0 succeeds.
                    mList.get(position).setAttention(!isAttentionFlag);
                    mBaseRecyclerAdapter.notifyDataSetChanged();
                } else {
                    new ToastUtil(MyAudienceActivity.this,msg);
                }
                mTokenPresent.onStop();
            }

            @Override
            public void onError(String error) {
                mTokenPresent.onStop();
                // A failed request shows one fixed toast and leaves the flag unchanged.
                new ToastUtil(MyAudienceActivity.this,"网络请求失败!");
            }
        });
        Map<String, Object> map = new HashMap<>();
        map.put("attuid", attuid);
        // action 0 is sent when the user is already followed and 1 when not, so the request always
        // asks for the opposite state.
        if (isAttentionFlag) {
            map.put("action", 0);
        } else {
            map.put("action", 1);
        }
        String json = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        mTokenPresent.attention(body);
    }

    /**
     * Closes this screen when the back image is tapped.
     */
    @OnClick(R.id.finidText)
    public void onViewClicked() {
        finish();
    }
}
