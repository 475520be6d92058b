/*
 * Home screen while teen mode is on. It sends a video-list request with an empty JSON body through
 * TokenPresent and, on a code of 0, shows each item's cover and title in the recycler view.
 * Tapping an item's image opens PlayTeensActivity with that item's stream URL. The exit text opens
 * CloseTeenActivity, where the password must be entered to leave teen mode. The back key is
 * intercepted: a first press shows a hint and opens a 2000 ms window. A second press inside that
 * window sends the user to the launcher home screen instead of finishing this screen.
 */
package com.peldevel.liveapplication.Activity.TeensActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.peldevel.liveapplication.Activity.BaseActivity;
import com.peldevel.liveapplication.GetDataBean.FastJsonTools;
import com.peldevel.liveapplication.GetDataBean.getTeenListBean;
import com.peldevel.liveapplication.MyRecycView.BaseRecyclerAdapter;
import com.peldevel.liveapplication.MyRecycView.BaseRecyclerHolder;
import com.peldevel.liveapplication.MyRecycView.MyLinearLayoutManager;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.Service.present.TokenPresent;
import com.peldevel.liveapplication.Service.view.TokenView;
import com.peldevel.liveapplication.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class TeenMainActivity extends BaseActivity {
    @BindView(R.id.exitText)
    TextView exitText;
    @BindView(R.id.xRecyclerView)
    com.jcodecraeer.xrecyclerview.XRecyclerView recyclerView;
    BaseRecyclerAdapter mBaseRecyclerAdapter;
    /**
     * Stays true for 2000 ms after a first back press. It is static, so the value is shared by
     * every instance of this screen, and a timer thread resets it.
     */
    private static boolean isExit = false;
    /**
     * Kept so that the second back press can cancel the hint that is still showing.
     */
    private Toast toast;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teen_main);
        ButterKnife.bind(this);
        initRecyclerView();
        // initRecyclerView runs first, so the layout manager is in place before a response can set
        // the adapter.
        setData();
    }

    private void setData(){
        // The presenter goes through onCreate and onStart, then gets its view attached, and only
        // then sends the request, so a callback always has a view to reach. Both callbacks end by
        // calling onStop.
        TokenPresent mTokenPresent = new TokenPresent(this);
        mTokenPresent.onCreate();
        mTokenPresent.onStart();
        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object user) {
                // The result object is turned back into JSON so that its "code" field can be read
                // generically.
                String result = new Gson().toJson(user);
                // -2 matches no case below, so if reading the code fails the list simply stays
                // empty.
                int post_code=-2;
                try {
                    // Parsing as a double and rounding accepts the code written either way: "0.0"
                    // gives 0.0 and then 0, as does "0".
                    post_code = (int) Math.round(Double.parseDouble(new JSONObject(result).get("code").toString()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Only code 0 fills the list; any other code is ignored without a message.
                switch (post_code) {
                    case 0:
                        getTeenListBean getTeenListBeans = FastJsonTools.getBean(result,getTeenListBean.class);
                        setItemRecycviewAdapter(getTeenListBeans.getData());
                        break;
                }
                mTokenPresent.onStop();
            }

            @Override
            public void onError(String error) {
                mTokenPresent.onStop();
                new ToastUtil(TeenMainActivity.this, "网络请求失败!");
            }
        });
        HashMap<String, String> userParams = new HashMap<>();
        // An empty map serialises to {}, so the request body carries no parameters.
        String route = new Gson().toJson(userParams);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), route);
        mTokenPresent.youngerVideoList(body);
    }


    private void initRecyclerView(){
        MyLinearLayoutManager manager = new MyLinearLayoutManager(this,2);
        recyclerView.setLayoutManager(manager);
        // Load-more and pull-to-refresh are both off, so the list only ever comes from the single
        // request in setData.
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setRefreshProgressStyle(R.drawable.pullfresh);       // 设置下拉刷新样式
        recyclerView.setArrowImageView(R.drawable.pullfresh);             // 设置下拉刷新箭头
        recyclerView.setLoadingMoreProgressStyle(25);//设置加载更多动画
    }


    private void setItemRecycviewAdapter(List<getTeenListBean.DataBean> list){
        // Each call builds a new adapter over the given list and replaces whatever adapter was
        // there before.
        mBaseRecyclerAdapter = new BaseRecyclerAdapter<getTeenListBean.DataBean>(this, list, R.layout.search_ic_layout) {
            @Override
            public void convert(BaseRecyclerHolder holder, getTeenListBean.DataBean item, int position, boolean isScrolling) {
                // Each row shows the item's cover image and title, and the view with id linear is
                // hidden.
                holder.setAllImageURI(R.id.headBack,list.get(position).getCoverUrl(),10);
                holder.setText(R.id.name,list.get(position).getTitle());
                holder.setLinearLayoutVision(R.id.linear,View.GONE);
            }

            @Override
            public void convertOnclick(BaseRecyclerHolder holder, getTeenListBean.DataBean item, int position) {
                // The click is attached to each row's itemImg view. The extra key must match what
                // PlayTeensActivity reads.
                holder.RelativeLayoutViewOnClick(R.id.itemImg).setOnClickListener(view -> {
                    Intent intent = new Intent(TeenMainActivity.this,PlayTeensActivity.class);
                    intent.putExtra("stream_play_url",list.get(position).getPlayStream());
                    TeenMainActivity.this.startActivity(intent);
                });
            }
        };
        recyclerView.setAdapter(mBaseRecyclerAdapter);
    }

    @OnClick(R.id.exitText)
    public void onViewClicked() {
        startActivity(new Intent(TeenMainActivity.this,CloseTeenActivity.class));
    }

    // 点击了返回建的处理事件
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 lets only the first event of a held back key count, so holding the
        // key cannot both arm and fire the exit.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            exit();
        }
        // Returns false for every key, including back, and never calls super.
        return false;
    }

    private void exit() {
        if (!isExit) {
            isExit = true;
            toast = Toast.makeText(this, this.getString(R.string.ExitApp), Toast.LENGTH_SHORT);
            toast.show();
            // For example, presses at 0 ms and 1500 ms go to the home screen. Presses at 0 ms and
            // 2500 ms only show the hint again, because the timer has already reset isExit.
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false;
                }
            }, 2000);
        } else {
            if (toast != null) {
                toast.cancel();
            }
            // A HOME-category MAIN intent brings up the launcher and sends the app to the
            // background; this activity is not finished.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }
}
