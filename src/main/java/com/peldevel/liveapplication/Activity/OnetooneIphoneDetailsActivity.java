/*
 * Shows a meeting's detail screen: the participant's avatar and name above a vertical list of
 * key/value rows. onCreate reads meetingId from the Intent, sends it as a JSON body through
 * TokenPresent, and then builds the RecyclerView over the shared data list. The TokenView callback
 * turns the reply into JSON, fills the header, copies each meeting-data entry into that same list
 * and tells the adapter to redraw. So the adapter and the callback work on one list, and the
 * callback needs the adapter set by initRecyclerView.
 */
package com.peldevel.liveapplication.Activity;

import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.peldevel.liveapplication.GetDataBean.FastJsonTools;
import com.peldevel.liveapplication.GetDataBean.getIphoneDetailsBean;
import com.peldevel.liveapplication.MyRecycView.BaseRecyclerAdapter;
import com.peldevel.liveapplication.MyRecycView.BaseRecyclerHolder;
import com.peldevel.liveapplication.MyRecycView.MyLinearLayoutManager;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.Service.present.TokenPresent;
import com.peldevel.liveapplication.Service.view.TokenView;
import com.peldevel.liveapplication.utils.GlideUtil;
import com.peldevel.liveapplication.utils.setChenjin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class OnetooneIphoneDetailsActivity extends BaseActivity {

    @BindView(R.id.finishImg)
    ImageView finishImg;
    @BindView(R.id.headUrlImg)
    ImageView headUrlImg;
    @BindView(R.id.nameText)
    TextView nameText;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    String meetingId;
    /**
     * Created empty and handed to the adapter by reference, so rows appended in onSuccess appear
     * after notifyDataSetChanged without a new adapter.
     */
    List<getIphoneDetailsBean.DataBean.MeetingDataBean>data=new ArrayList<>();
    BaseRecyclerAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onetoone_iphone_details);
        ButterKnife.bind(this);
        new setChenjin().fullScreen(this);
        meetingId=getIntent().getStringExtra("meetingId");
        initData();
        initRecyclerView();

    }

    /**
     * Receives the meetingDetail reply; only a reply whose code is 0 changes the screen.
     */
    TokenView mTokenView=new TokenView() {
        @Override
        public void onSuccess(Object mObject) {
            // The reply object is re-serialized with Gson so its code field can be read and the
            // whole body parsed into getIphoneDetailsBean.
            String json = new Gson().toJson(mObject);
            int code = -2;
            try {
                // The code is parsed as a double and rounded, so "0" and "0.0" both give 0; a JSON
                // parse failure leaves the default -2 and skips the update.
                code = (int) Math.round(Double.parseDouble(new JSONObject(json).get("code").toString()));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (code == 0) {
                getIphoneDetailsBean myData = FastJsonTools.getBean(json, getIphoneDetailsBean.class);
                new GlideUtil().setCircleImg(myData.getData().getAvatarUrl(),headUrlImg);
                nameText.setText(myData.getData().getNickName());
                // Each entry is copied into a fresh bean and appended, so a second successful
                // reply adds rows after the earlier ones instead of replacing them.
                for (int i=0;i<myData.getData().getMeetingData().size();i++) {
                    getIphoneDetailsBean.DataBean.MeetingDataBean mData = new getIphoneDetailsBean.DataBean.MeetingDataBean();
                    mData.setKey(myData.getData().getMeetingData().get(i).getKey());
                    mData.setValue(myData.getData().getMeetingData().get(i).getValue());
                    data.add(mData);
                }
                // Uses the adapter created in initRecyclerView, so this callback must arrive after
                // onCreate has run it.
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onError(String s) {

        }
    };

    /**
     * The presenter runs onCreate, onStart and attachView before the request so it has a view to
     * deliver the reply to.
     */
    private void initData(){
        TokenPresent mTokenPresent = new TokenPresent(this);
        mTokenPresent.onCreate();
        mTokenPresent.onStart();
        mTokenPresent.attachView(mTokenView);

        // The body is a single-key JSON object, for example {"meetingId":"57"}, sent with a UTF-8
        // JSON media type.
        Map<String, String> map = new ArrayMap<>();
        map.put("meetingId", meetingId);
        String json = new Gson().toJson(map);
        mTokenPresent.meetingDetail(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json));
    }

    private void initRecyclerView(){
        MyLinearLayoutManager mLinearLayoutManager = new MyLinearLayoutManager(this, LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLinearLayoutManager);
         // Each row binds the key to nameText and the value to dataText, reading from the shared
         // data list by position.
         adapter = new BaseRecyclerAdapter(this, data, R.layout.iphone_details_item) {
            @Override
            public void convert(BaseRecyclerHolder holder, Object mObject, int position, boolean Finish) {
                holder.setText(R.id.nameText,
                        data.get(position).getKey());
                holder.setText(R.id.dataText,
                        data.get(position).getValue());
            }

            @Override
            public void convertOnclick(BaseRecyclerHolder holder, Object mObject, int position) {

            }

        };
        recyclerView.setAdapter(adapter);
    }

    @OnClick(R.id.finishImg)
    public void onViewClicked() {
        finish();
    }


}
