/*
 * Shows a pull-to-refresh list of appointment entries fetched by the meetingList call with type 2,
 * plus a prompt panel for empty or failed first pages. initData tags each request with a new
 * requestId, and its wrapper passes only the latest reply on to mTokenView. mTokenView reads the
 * code, appends copied entries to the shared data list and reports the inserted range to the
 * adapter. onResume and pull-to-refresh both clear data, reset pageIndex to 1 and reload, and
 * onDestroyView bumps requestId so late replies are ignored.
 */
package com.peldevel.liveapplication.MyAppointmentFragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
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
import com.peldevel.liveapplication.GetDataBean.FastJsonTools;
import com.peldevel.liveapplication.GetDataBean.getMyAppointmentBean;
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
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class WeekAppointmentFragment extends LazyBaseFragment {
    /**
     * Backing list shared with the adapter, which reads rows from it by position; each change here
     * needs a matching adapter notify call.
     */
    List<getMyAppointmentBean.DataBean> data=new ArrayList<>();
    /**
     * Page sent with the next request; reset to 1 on resume and refresh, incremented after each
     * reply with code 0. Only page 1 can show the prompt panel.
     */
    private int pageIndex;
    private boolean isLoading;
    /**
     * Raised by each request and by onDestroyView; a reply reaches mTokenView only while its
     * captured id still equals this value.
     */
    private int requestId;
    private TokenPresent mTokenPresent;
    /**
     * Handles only the reply of the latest request, via the wrapper attached in initData.
     */
    TokenView mTokenView=new TokenView() {
        @Override
        public void onSuccess(Object response) {
            // Re-serialises the response so the code can be read through JSONObject regardless of
            // the object type delivered.
            String jsonString = new Gson().toJson(response);
            // Left at -2 when the code field is absent, which sends the reply to the default
            // branch and its no-data prompt.
            int code = -2;
            JSONObject jsonObject=null;
            try {
                jsonObject = new JSONObject(jsonString);
                // Parsing as a double and rounding lets a code written as 0.0 match case 0: "0.0"
                // becomes 0.0, then 0.
                code = (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            switch (code) {
                case 0:
                    getMyAppointmentBean mgetMyAppointmentBean = FastJsonTools.getBean(jsonString,getMyAppointmentBean.class);
                    // An empty page 1 shows the no-appointment prompt; a non-empty page 1 or any
                    // later page hides it.
                    if (pageIndex == 1) {
                        if(mgetMyAppointmentBean.getData().size()<=0){
                            reminderImg.setImageResource(R.mipmap.noappointment);
                            reminder.setText(R.string.noData);
                            prompt.setVisibility(View.VISIBLE);
                        }else {
                            prompt.setVisibility(View.GONE);
                        }
                    }else {
                        prompt.setVisibility(View.GONE);
                    }
                    if (mgetMyAppointmentBean.getData().size() == 0) {
                        isLoading = true;
                    } else {
                        isLoading = false;
                        // Only these eight fields are copied into fresh DataBean objects; other
                        // fields of the parsed bean are not kept.
                        for (int i = 0; i < mgetMyAppointmentBean.getData().size(); i++) {
                            getMyAppointmentBean.DataBean mDataBean=new getMyAppointmentBean.DataBean();
                            mDataBean.setAvatarUrl(mgetMyAppointmentBean.getData().get(i).getAvatarUrl());
                            mDataBean.setLevel(mgetMyAppointmentBean.getData().get(i).getLevel());
                            mDataBean.setLevelUrl(mgetMyAppointmentBean.getData().get(i).getLevelUrl());
                            mDataBean.setMeetingId(mgetMyAppointmentBean.getData().get(i).getMeetingId());
                            mDataBean.setMeetingStatus(mgetMyAppointmentBean.getData().get(i).getMeetingStatus());
                            mDataBean.setNickName(mgetMyAppointmentBean.getData().get(i).getNickName());
                            mDataBean.setOnline(mgetMyAppointmentBean.getData().get(i).getOnline());
                            mDataBean.setUserId(mgetMyAppointmentBean.getData().get(i).getUserId());
                            data.add(mDataBean);
                        }
                        if (mgetMyAppointmentBean.getData().size() > 0) {
                            // The start index is derived after appending: with 10 rows before and
                            // 5 received, data holds 15, so 15 - 5 = 10 and rows 10 to 14 are
                            // reported inserted.
                            madapter.notifyItemRangeInserted(data.size() - mgetMyAppointmentBean.getData().size(), mgetMyAppointmentBean.getData().size());
                        }
                    }
                    // Advances even after an empty page, so the next request asks for the page
                    // after it.
                    pageIndex++;
                    break;
                // Every non-zero code, including -2 from a reply without a code field, shows the
                // no-data prompt on any page.
                default:
                    reminderImg.setImageResource(R.mipmap.noappointment);
                    reminder.setText(R.string.noData);
                    prompt.setVisibility(View.VISIBLE);
                    break;
            }
            // Both completion calls run on every path so the refresh indicator always stops.
            recyclerView.refreshComplete();
            recyclerView.loadMoreComplete();
        }

        @Override
        public void onError(String message) {
            // Only page 1 distinguishes missing connectivity from other failures; errors on later
            // pages leave the prompt hidden.
            booleanNet booleanNet = new booleanNet(getActivity());
            if (pageIndex == 1) {
                if (!booleanNet.isNet()) {
                    reminderImg.setImageResource(R.mipmap.nonet);
                    reminder.setText(R.string.noNet);
                } else {
                    reminderImg.setImageResource(R.mipmap.noappointment);
                    reminder.setText(R.string.noData);
                }
                prompt.setVisibility(View.VISIBLE);
            }else {
                prompt.setVisibility(View.GONE);
            }
            recyclerView.refreshComplete();
            recyclerView.loadMoreComplete();
        }
    };
    /**
     * Bound in onCreateView and nulled in onDestroyView, so these views may be touched only
     * between those calls.
     */
    @BindView(R.id.xRecyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.reminderImg)
    ImageView reminderImg;
    @BindView(R.id.reminder)
    TextView reminder;
    @BindView(R.id.prompt)
    RelativeLayout prompt;
    private BaseRecyclerAdapter madapter;
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_week_appointment,container, false);
        // Binding has to come before the setup calls, since both use recyclerView.
        unbinder= ButterKnife.bind(this, view);
        setRecyclerViewClick();
        initRecyclerView();
        return view;
    }
    @Override
    public void onResume() {
        super.onResume();
        // Each resume drops the shown rows and requests page 1 again; madapter was created in
        // onCreateView, which runs before this.
        data.clear();
        madapter.notifyDataSetChanged();
        pageIndex=1;
        initData(pageIndex);
    }
    private void setRecyclerViewClick(){
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Clearing and notifying first keeps rows from before the refresh from mixing with
                // the new page.
                data.clear();
                madapter.notifyDataSetChanged();
                pageIndex = 1;
                isLoading = false;
                initData(pageIndex);
            }

            @Override
            public void onLoadMore() {

            }
        });
    }
    /**
     * Sends {"type":2,"page":page} as a JSON body; type is the only field that differs from
     * TodayAppointmentFragment. A new presenter is created for each call, and mTokenView receives
     * the reply of the latest request only.
     */
    private void initData(int page){
        mTokenPresent=new TokenPresent(getActivity());
        mTokenPresent.onCreate();
        mTokenPresent.onStart();
        final int id = ++requestId;
        // The wrapper checks its captured id against requestId at reply time; any later request or
        // onDestroyView makes this reply stale and it is dropped.
        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object response) {
                if (id == requestId) mTokenView.onSuccess(response);
            }

            @Override
            public void onError(String message) {
                if (id == requestId) mTokenView.onError(message);
            }
        });
        Map<String, Object> map=new ArrayMap<>();
        map.put("type",2);
        map.put("page",page);
        // On the second page this gives a JSON object with type 2 and page 2.
        String data = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
        mTokenPresent.meetingList(body);
    }
    private void initRecyclerView(){
        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(getActivity(), 1);
        recyclerView.setLayoutManager(layoutManager);
        // With load-more off and pull-to-refresh on, onRefresh is the listener callback a user
        // gesture can fire.
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setRefreshProgressStyle(R.drawable.pullfresh);
        recyclerView.setArrowImageView(R.drawable.pullfresh);
        recyclerView.setLoadingMoreProgressStyle(25);
        // The adapter holds the very list the reply handler appends to, so new rows need only a
        // notify call.
        madapter = new BaseRecyclerAdapter(getActivity(), data, R.layout.appointment_item) {
            @Override
            public void convert(BaseRecyclerHolder holder, Object item, final int position, boolean isScrolling) {
                holder.setYuanImageURI(R.id.headUrlImg, data.get(position).getAvatarUrl());
                holder.setText(R.id.nameText,data.get(position).getNickName());
                holder.setNoCropImgURI(R.id.levelImg,data.get(position).getLevelUrl());
                // Online value 1 selects the online icon; every other value selects the other
                // icon.
                if(data.get(position).getOnline()==1){
                    holder.setImageResource(R.id.peopleStatus,R.mipmap.online);
                }else {
                    holder.setImageResource(R.id.peopleStatus,R.mipmap.overline);
                }
                // Status 0 shows the first label in white; any other status shows the second label
                // in the appointmentnofinish colour.
                if(data.get(position).getMeetingStatus()==0){
                    holder.setText(R.id.appointmentTypeText,"已结束");
                    holder.setTextviewColor(R.id.appointmentTypeText,ContextCompat.getColor(getActivity(),R.color.white));
                }else {
                    holder.setText(R.id.appointmentTypeText,"去约会");
                    holder.setTextviewColor(R.id.appointmentTypeText,ContextCompat.getColor(getActivity(),R.color.appointmentnofinish));
                }
            }
            @Override
            public void convertOnclick(BaseRecyclerHolder holder, Object item, int position) {
                // A tap gives a toast only for rows with status 0; other rows ignore taps here.
                holder.RelativeLayoutViewOnClick(R.id.appointmentItemRela).setOnClickListener(v -> {
                    if(data.get(position).getMeetingStatus()==0){
                        new ToastUtil(getActivity(),"约会已结束");
                    }
                });
            }
        };
        recyclerView.setAdapter(madapter);
    }
    private void addData() {
        initData(pageIndex);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Incrementing before unbinding makes in-flight replies fail the id check, so mTokenView
        // never reaches the views that unbind sets to null.
        requestId++;
        unbinder.unbind();
    }
}
