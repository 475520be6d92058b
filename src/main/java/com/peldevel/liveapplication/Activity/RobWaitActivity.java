/*
 * Waiting screen that shows a head image and a per-minute price taken from the starting Intent.
 * The close button and the back key both ask NetworkRequest to cancel the wait for AskId. The
 * activity does not finish right away; it closes when MyHandler later receives message 110.
 */
package com.peldevel.liveapplication.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.Service.NetworkRequest;
import com.peldevel.liveapplication.ui.RoundImageView;
import com.peldevel.liveapplication.utils.GlideUtil;
import com.peldevel.liveapplication.utils.setChenjin;

import java.lang.ref.WeakReference;

public class RobWaitActivity extends BaseActivity {

    @BindView(R.id.headImg)
    RoundImageView headImg;
    @BindView(R.id.getPriceText)
    TextView getPriceText;
    @BindView(R.id.closeLinear)
    LinearLayout closeLinear;

    String AskId;
    private NetworkRequest mNetworkRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rob_wait);
        ButterKnife.bind(this);
        mNetworkRequest = new NetworkRequest(this);
        mMyHandler = new MyHandler(this);
        new setChenjin().fullScreen(this);

        Intent intent = getIntent();

        new GlideUtil().setCircleImg(intent.getStringExtra("head"), headImg);

        getPriceText.setText("本次收益 " + intent.getStringExtra("price") + "香蕉币/分钟");

        AskId = intent.getStringExtra("AskId");

    }

    @OnClick(R.id.closeLinear)
    public void onClick() {

        // Cancellation is only requested here; the screen stays open until the handler receives
        // 110.
        mNetworkRequest.cancelWaiting(AskId, mMyHandler);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press, with repeat count 0, sends a cancel, so holding the key does
        // not repeat the request.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && event.getRepeatCount() == 0) {

            mNetworkRequest.cancelWaiting(AskId, mMyHandler);

        }
        return false;
    }


    MyHandler mMyHandler;

    /**
     * The handler is static and holds the activity weakly, so a late message cannot keep a closed
     * screen alive. If the activity has already been collected, the message is ignored, and codes
     * other than 110 do nothing.
     */
    public static class MyHandler extends Handler {

        WeakReference<RobWaitActivity> mWeakReference;

        public MyHandler(RobWaitActivity activity) {
            mWeakReference = new WeakReference<RobWaitActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {

            RobWaitActivity mActivity = mWeakReference.get();

            if (mActivity != null) {

                // 取消等待完成后关闭页面
                if (msg.what == 110) {

                    mActivity.finish();

                }

            }
        }
    }


}
