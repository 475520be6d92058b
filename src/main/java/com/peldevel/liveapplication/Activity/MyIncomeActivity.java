/*
 * Shows the anchor's gift income for a chosen period as a pull-to-refresh list of gift icon, name
 * and count. The days field holds the period; the tab clicks set it to 0, 7, 30 or 60 and restyle
 * the tabs, and pull refresh reuses it. Each load creates a new TokenPresent, attaches callbacks
 * and posts {"days": n} to anchorIncome. On success the rows are rebuilt into the list the adapter
 * shares; on an error or empty result a prompt shows a no-data or no-network image and text.
 */
package com.peldevel.liveapplication.Activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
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
import com.peldevel.liveapplication.GetDataBean.getIncomeBean;
import com.peldevel.liveapplication.MyRecycView.BaseRecyclerAdapter;
import com.peldevel.liveapplication.MyRecycView.BaseRecyclerHolder;
import com.peldevel.liveapplication.MyRecycView.MyLinearLayoutManager;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.Service.present.TokenPresent;
import com.peldevel.liveapplication.Service.view.TokenView;
import com.peldevel.liveapplication.utils.booleanNet;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class MyIncomeActivity extends BaseActivity {
    @BindView(R.id.xRecyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.finidText)
    ImageView finidText;
    @BindView(R.id.prompt)
    RelativeLayout prompt;
    @BindView(R.id.todayText)
    TextView todayText;
    @BindView(R.id.weekText)
    TextView weekText;
    @BindView(R.id.monthText)
    TextView monthText;
    @BindView(R.id.moreMonthText)
    TextView moreMonthText;
    @BindView(R.id.liwuText)
    TextView liwuText;
    @BindView(R.id.reminderImg)
    ImageView reminderImg;
    @BindView(R.id.reminder)
    TextView reminder;
    /**
     * Starts at 0 to match the today tab, so the first load and refreshes before any tab click ask
     * for today's income.
     */
    private int days=0;

    /**
     * The adapter keeps this same list, so it is cleared and refilled in place and never replaced.
     */
    private List<getIncomeBean.DataBean> mList;
    private BaseRecyclerAdapter madapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_income);
        ButterKnife.bind(this);
        mList=new ArrayList<>();
        // The listener is set before the first load so a pull during that load already triggers
        // initData.
        setRecyclerViewClick();
        initRecyclerView();
        initData(days);
    }

    private void setRecyclerViewClick(){
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                 initData(days);
            }

            // Paging is switched off by setLoadingMoreEnabled(false) in initRecyclerView; only
            // pull refresh reloads data.
            @Override
            public void onLoadMore() {

            }
        });
    }

    private void initRecyclerView(){
        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(MyIncomeActivity.this, LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setRefreshProgressStyle(R.drawable.pullfresh);
        recyclerView.setArrowImageView(R.drawable.pullfresh);
        recyclerView.setLoadingMoreProgressStyle(25);

        madapter=new BaseRecyclerAdapter(MyIncomeActivity.this,mList,R.layout.income_item_layout) {
            @Override
            public void convert(BaseRecyclerHolder holder, Object result, int position, boolean isScrolling) {
                holder.setNoCropImgURI(R.id.giftImg,mList.get(position).getGiftIcon());
                holder.setText(R.id.giftText,mList.get(position).getGiftName());
                // The count is shown with an "x" prefix, so a gift number of 3 shows as "x3".
                holder.setText(R.id.incomeBanana,"x"+mList.get(position).getGiftNumber());
            }

            @Override
            public void convertOnclick(BaseRecyclerHolder holder, Object result, int position) {

            }
        };

        recyclerView.setAdapter(madapter);
    }


    private void initData(int day){
        // A new presenter is created per request and stopped in both callbacks once its result has
        // been shown.
        TokenPresent mTokenPresent = new TokenPresent<>(MyIncomeActivity.this);
        mTokenPresent.onCreate();
        mTokenPresent.attachView(new TokenView(){

            @Override
            public void onSuccess(Object response) {
                // The response is turned back into JSON so the code can be read; parsing through a
                // double accepts "0.0" as well as "0", and rounding 0.0 gives 0.
                String json=new Gson().toJson(response);
                // -2 stays only if the JSON cannot be read, which sends the result to the no-data
                // branch.
                int code =-2;
                try {
                    JSONObject jsonObject=new JSONObject(json);
                    code=(int)Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    String msg=jsonObject.get("msg").toString();

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if(code==0) {
                    getIncomeBean bean = FastJsonTools.getBean(json, getIncomeBean.class);
                    // Clearing and notifying first means an empty result leaves an empty list
                    // rather than the previous period's rows.
                    mList.clear();
                    madapter.notifyDataSetChanged();
                    if(bean.getData().size()>0){
                        // Only icon, name and number are copied into fresh DataBean objects;
                        // convert reads no other field.
                        for (int i=0;i<bean.getData().size();i++){
                            getIncomeBean.DataBean dataBean=new getIncomeBean.DataBean();
                            dataBean.setGiftIcon(bean.getData().get(i).getGiftIcon());
                            dataBean.setGiftName(bean.getData().get(i).getGiftName());
                            dataBean.setGiftNumber(bean.getData().get(i).getGiftNumber());
                            mList.add(dataBean);
                        }
                        madapter.notifyDataSetChanged();
                    }if(bean.getData().size()<=0){
                        reminderImg.setImageResource(R.mipmap.noappointment);
                        reminder.setText(R.string.noData);
                        prompt.setVisibility(View.VISIBLE);
                    }else{
                        prompt.setVisibility(View.GONE);
                    }
                }else {
                    reminderImg.setImageResource(R.mipmap.noappointment);
                    reminder.setText(R.string.noData);
                    prompt.setVisibility(View.VISIBLE);
                }
                // Ends the pull-refresh indicator on success; onError ends it as well.
                recyclerView.refreshComplete();
                mTokenPresent.onStop();
            }

            @Override
            public void onError(String error) {
                mTokenPresent.onStop();
                booleanNet net=new booleanNet(MyIncomeActivity.this);
                // Connectivity decides the prompt: no network shows the no-network image and text,
                // otherwise the no-data pair.
                if(!net.isNet()) {
                    reminderImg.setImageResource(R.mipmap.nonet);
                    reminder.setText(R.string.noNet);
                }else{
                    reminderImg.setImageResource(R.mipmap.noappointment);
                    reminder.setText(R.string.noData);
                }
                prompt.setVisibility(View.VISIBLE);
                recyclerView.refreshComplete();
            }
        });

        // The body is a one-key JSON object, for example {"days":7} after the week tab is clicked.
        ArrayMap<String,Object> map=new ArrayMap<>();
        map.put("days",day);
        Gson gson=new Gson();
        String json=gson.toJson(map);
        RequestBody requestBody=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json);
        mTokenPresent.anchorIncome(requestBody);
    }

    /**
     * Each period tab highlights itself, dims the other three, stores its day count and reloads.
     */
    @OnClick({R.id.finidText, R.id.todayText, R.id.weekText, R.id.monthText, R.id.moreMonthText, R.id.liwuText})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.finidText:
                finish();
                break;
            case R.id.todayText:
                setSelectChange(todayText);
                setNoSelectChange(weekText);
                setNoSelectChange(monthText);
                setNoSelectChange(moreMonthText);
                days=0;
                initData(days);
                break;

            case R.id.weekText:
                setNoSelectChange(todayText);
                setSelectChange(weekText);
                setNoSelectChange(monthText);
                setNoSelectChange(moreMonthText);
                days=7;
                initData(days);
                break;
            case R.id.monthText:
                setNoSelectChange(todayText);
                setNoSelectChange(weekText);
                setSelectChange(monthText);
                setNoSelectChange(moreMonthText);
                days=30;
                initData(days);
                break;
            case R.id.moreMonthText:
                setNoSelectChange(todayText);
                setNoSelectChange(weekText);
                setNoSelectChange(monthText);
                setSelectChange(moreMonthText);
                days=60;
                initData(days);
                break;
        }
    }

    /**
     * Selected style: selected background with white text.
     */
    private void setSelectChange(TextView textView){
        textView.setBackgroundResource(R.drawable.appoinment_selectt);
        textView.setTextColor(Color.WHITE);
    }

    /**
     * Unselected style: plain background with the appointmentf color, the opposite of
     * setSelectChange.
     */
    private void setNoSelectChange(TextView textView){
        textView.setBackgroundResource(R.drawable.appoinment_selectf);
        textView.setTextColor(ContextCompat.getColor(MyIncomeActivity.this,R.color.appointmentf));
    }
}
