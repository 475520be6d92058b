/*
 * Shows a small password prompt for a live room and opens that room only if the server accepts the
 * code. The room id comes from the launching intent. Pressing confirm with exactly six characters
 * sends a check request, while any other length gives an error toast and sends nothing. The reply
 * comes back to MyHandler as message 150: errno 0 starts LiveVideoActivity with the same room id
 * and closes this screen, and any other errno shows the server's message.
 */
package com.peldevel.liveapplication.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldevel.liveapplication.Activity.PlayFragment.LiveVideoActivity;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.Service.NetworkRequest;
import com.peldevel.liveapplication.utils.ToastUtil;

import java.lang.ref.WeakReference;

public class CodeDialogActivity extends BaseActivity {
    @BindView(R.id.getCloseImg)
    ImageView getCloseImg;
    @BindView(R.id.numberText)
    EditText numberText;
    @BindView(R.id.startText)
    TextView startText;
    @BindView(R.id.titleText)
    TextView titleText;
    /**
     * Read once in onCreate and passed both to the check request and to the next activity.
     * getStringExtra returns null if the extra is absent.
     */
    String roomId;

    private NetworkRequest mNetworkRequest;
    private MyHandler mMyHandler;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code_dialog);
        ButterKnife.bind(this);

        // Both objects are created before any click can happen, because onClick passes mMyHandler
        // to the request and the reply is delivered back to it.
        mNetworkRequest = new NetworkRequest(this);
        mMyHandler = new MyHandler(this);

        roomId = getIntent().getStringExtra("roomId");

        titleText.setText("输入口令");
        numberText.setHint("请输入房间口令");
        startText.setText("确定");

    }

    @OnClick({R.id.getCloseImg, R.id.startText})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.getCloseImg:
                finish();
                break;
            case R.id.startText:
                // length() counts characters, so exactly six are needed. For example, "12345"
                // shows the error toast and makes no network call.
                if(numberText.length() == 6){
                    mNetworkRequest.doCheckLiveRoom(mMyHandler,roomId,numberText.getText().toString());
                }else {
                    new ToastUtil(this,"口令错误");
                }
                break;
        }
    }

    /**
     * Holds the activity only through a WeakReference, so a reply still queued after the screen
     * closes does not keep it in memory.
     */
    public static class MyHandler extends Handler {
        WeakReference<CodeDialogActivity> mWeakReference;

        public MyHandler(CodeDialogActivity activity) {
            mWeakReference = new WeakReference<CodeDialogActivity>(activity);
        }

        public void handleMessage(Message msg) {
            CodeDialogActivity mActivity = mWeakReference.get();
            // If the activity has already been collected, the message is dropped without any
            // effect.
            if (mActivity != null) {
                switch (msg.what) {
                    // Reply to doCheckLiveRoom: arg1 carries the error number and obj carries the
                    // server's message text.
                    case 150:
                        int errno = msg.arg1;
                        String errMessage = (String) msg.obj;

                        // Only errno 0 counts as success. The new screen is started before finish,
                        // so the room opens in place of this prompt.
                        if(errno == 0){
                            Intent mIntent = new Intent(mActivity, LiveVideoActivity.class);
                            mIntent.putExtra("roomId", mActivity.roomId);
                            mActivity.startActivity(mIntent);
                            mActivity.finish();
                        }else {
                            new ToastUtil(mActivity, errMessage);
                        }

                        break;
                }
            }
        }
    }
}
