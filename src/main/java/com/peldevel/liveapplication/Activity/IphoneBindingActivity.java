/*
 * Binds a phone number: the user types a number and taps getCode to request a verification code,
 * then submits number and code with loginText. Both requests reply through MyHandler, which starts
 * the getCode countdown when the code is sent and closes the screen when binding succeeds. Tapping
 * outside a text field hides the keyboard, and onDestroy cancels the countdown.
 */
package com.peldevel.liveapplication.Activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.Service.NetworkRequest;
import com.peldevel.liveapplication.utils.TimeCount;
import com.peldevel.liveapplication.utils.ToastUtil;
import com.peldevel.liveapplication.utils.hideKeyboardClass;
import com.peldevel.liveapplication.utils.setChenjin;

import java.lang.ref.WeakReference;

public class IphoneBindingActivity extends BaseActivity {

    @BindView(R.id.finishImg)
    ImageView finishImg;
    @BindView(R.id.iphoneNumber)
    EditText iphoneNumber;
    @BindView(R.id.getCode)
    TextView getCode;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.loginText)
    TextView loginText;
    private NetworkRequest mNetworkRequest;
    TimeCount mTimeCount;
    MyHandler mMyHandler;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_iphone_binding);
        ButterKnife.bind(this);
        new setChenjin().fullScreen(this);
        // The countdown is only built here; it is started by the code-sent reply, not by the tap.
        mTimeCount = new TimeCount(60000, 1000, getCode, this);
        mNetworkRequest = new NetworkRequest(this);
        mMyHandler = new MyHandler(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the first touch of a gesture is checked, against the view that currently holds
        // focus.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {//获得焦点的view

            View view = getCurrentFocus();
            if (new hideKeyboardClass().isShouldHideKeyboard(view, event)) {
                new hideKeyboardClass().hideKeyboard(this, view.getWindowToken());//隐藏键盘
            }

        }
        // The touch still goes on to the default handling after the keyboard check.
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelled here so the countdown stops when the screen goes away.
        mTimeCount.cancel();
    }

    @OnClick({R.id.finishImg, R.id.getCode, R.id.loginText})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.finishImg:
                finish();
                break;
            case R.id.getCode:
                // Sends the field text as typed; this method checks neither number nor code before
                // sending.
                mNetworkRequest.getCodeVoid(iphoneNumber.getText().toString(),mMyHandler);
                break;
            case R.id.loginText:
                mNetworkRequest.bindPhone(iphoneNumber.getText().toString(),code.getText().toString(),mMyHandler);
                break;
        }
    }

    public static class MyHandler extends Handler {
        WeakReference<IphoneBindingActivity> mWeakReference;
        /**
         * 为弱引用请求创建新的处理程序。
         */
        public MyHandler(IphoneBindingActivity activity) {
            mWeakReference = new WeakReference(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            IphoneBindingActivity activity = mWeakReference.get();
            // Only a collected activity is skipped here; a finishing one still gets its reply.
            if (activity != null) {
                switch (msg.what) {
                    case 46: // verification code sent
                        // Starting the countdown on the reply, not on the tap, means a failed send
                        // leaves getCode as it was.
                        activity.mTimeCount.start();
                        new ToastUtil(activity, "验证码发送成功!");
                        break;
                    case 96: // phone bound
                        // The success toast is created after finish is requested, using the
                        // closing activity as its context.
                        activity.finish();
                        new ToastUtil(activity, "绑定成功!");
                        break;
                }
            }
        }
    }
}
