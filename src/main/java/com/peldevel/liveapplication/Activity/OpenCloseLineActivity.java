/*
 * Lets the user switch their online status with a single toggle. On creation it asks the server
 * for the current status. The reply, handled by MyHandler, stores a no-disturbing flag in shared
 * preferences and sets the toggle to match. User taps on the toggle send the new status through
 * the same handler.
 */
package com.peldevel.liveapplication.Activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.CompoundButton;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldevel.liveapplication.MyApplication.MyApplication;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.Service.NetworkRequest;
import com.peldevel.liveapplication.utils.SharedPreferencesHelper;
import com.peldevel.liveapplication.utils.setChenjin;
import com.tencent.qcloud.tim.uikit.component.LineControllerView;

import java.lang.ref.WeakReference;

public class OpenCloseLineActivity extends BaseActivity {

    @BindView(R.id.finidText)
    ImageView finidText;
    @BindView(R.id.chat_to_top)
    LineControllerView chatToTop;
    private NetworkRequest mNetworkRequest;
    private MyHandler handler;
    /**
     * Taken from the application singleton when the activity is constructed; the handler writes to
     * it through the activity reference.
     */
    private SharedPreferencesHelper noDisturbingSharedPreferences = MyApplication.getInstance().getmSharedPreferencesHelper_No_disturbing();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_close_line);
        ButterKnife.bind(this);
        //设置沉浸式侵入到状态栏
        new setChenjin().fullScreen(this);
        handler = new MyHandler(this);
        mNetworkRequest = new NetworkRequest(this);
        mNetworkRequest.getOnlineStatus(handler);
        chatToTop.setCheckListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Ignores changes not made by a press, such as the handler's setChecked after the
                // status query, so showing the server's value does not send it back.
                if (!buttonView.isPressed()) {
                    return;
                }
                if (isChecked) {
                    // Sends 1 when checked and 0 when not, the same values the status query
                    // reports in arg1.
                    mNetworkRequest.updateOnlineStatus(1, handler);
                } else {
                    mNetworkRequest.updateOnlineStatus(0, handler);
                }

            }
        });

    }

    @OnClick(R.id.finidText)
    public void onClick() {
        finish();
    }

    /**
     * Static and holding only a weak reference, so queued messages do not keep a closed activity
     * alive; once the activity is collected, messages are dropped.
     */
    public static class MyHandler extends Handler {

        WeakReference<OpenCloseLineActivity> mWeakReference;

        public MyHandler(OpenCloseLineActivity messageAct) {
            mWeakReference = new WeakReference<>(messageAct);


        }

        @Override
        public void handleMessage(Message msg) {
            OpenCloseLineActivity mOpenCloseLineActivity = mWeakReference.get();
            if (mOpenCloseLineActivity != null) {
                switch (msg.what) {
                    //在线状态查询
                    case 90:
						// An arg1 of 1 checks the toggle and stores noDisturbing as "false"; any
						// other value unchecks it and stores "true", so the flag is always the
						// opposite of the toggle.
						if (msg.arg1==1){
							mOpenCloseLineActivity.noDisturbingSharedPreferences.putString("noDisturbing","false");
							mOpenCloseLineActivity.chatToTop.setChecked(true);
						}else{
							mOpenCloseLineActivity.noDisturbingSharedPreferences.putString("noDisturbing","true");
							mOpenCloseLineActivity.chatToTop.setChecked(false);
						}
                        break;
                    default:
                        break;
                }

            }
        }
    }
}
