/*
 * onCreate() reads roomId and the fee from the starting Intent, relabels the layout, and routes
 * both buttons to onClick(). The pay button asks NetworkRequest to check the room. The reply comes
 * back on MyHandler, which either starts the live screen or shows the server's message.
 */
package com.peldevel.liveapplication.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.peldevel.liveapplication.Activity.PlayFragment.LiveVideoActivity;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.Service.NetworkRequest;
import com.peldevel.liveapplication.utils.ToastUtil;

import java.lang.ref.WeakReference;

/**
 * Dialog-style screen for a room that charges an entry fee ("enterBanana" coins). Once the server
 * accepts the payment for the room, this screen opens LiveVideoActivity for it and closes itself.
 * It shares CodeDialogActivity's layout, without the passphrase field.
 */
public class PayDialogActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Package-visible so that MyHandler can pass it on to LiveVideoActivity.
     */
    String roomId;

    private NetworkRequest mNetworkRequest;
    private MyHandler mMyHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code_dialog);

        mNetworkRequest = new NetworkRequest(this);
        mMyHandler = new MyHandler(this);
        roomId = getIntent().getStringExtra("roomId");

        ((TextView) findViewById(R.id.titleText)).setText("付费直播间");
        TextView numberText = (TextView) findViewById(R.id.numberText);
        // Disabling the field makes it a read-only price line instead of an input.
        numberText.setEnabled(false);
        // With enterBanana "20" the text reads 进入需支付20香蕉币; with no such extra, string
        // concatenation puts "null" in its place.
        numberText.setText("进入需支付" + getIntent().getStringExtra("enterBanana") + "香蕉币");
        ((TextView) findViewById(R.id.startText)).setText("支付并进入");
        findViewById(R.id.getCloseImg).setOnClickListener(this);
        findViewById(R.id.startText).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Both listeners set in onCreate() land here; any other id falls through the switch and
        // does nothing.
        switch (view.getId()) {
            case R.id.getCloseImg:
                finish();
                break;
            case R.id.startText:
                // A paid room is checked without a passphrase: the server takes the entry fee.
                mNetworkRequest.doCheckLiveRoom(mMyHandler, roomId, "");
                break;
        }
    }

    public static class MyHandler extends Handler {
        /**
         * Held weakly so that a reply arriving after the screen is gone neither keeps it in memory
         * nor acts on it.
         */
        WeakReference<PayDialogActivity> mWeakReference;

        public MyHandler(PayDialogActivity activity) {
            mWeakReference = new WeakReference<PayDialogActivity>(activity);
        }

        public void handleMessage(Message msg) {
            PayDialogActivity mActivity = mWeakReference.get();
            // Messages with any other what are ignored. For 150, arg1 0 opens the room, and any
            // other value shows msg.obj, which must then be a String.
            if (mActivity != null && msg.what == 150) {
                if (msg.arg1 == 0) {
                    Intent mIntent = new Intent(mActivity, LiveVideoActivity.class);
                    mIntent.putExtra("roomId", mActivity.roomId);
                    mActivity.startActivity(mIntent);
                    // Finishing after the start puts the live screen in place of this dialog, so
                    // Back does not return to it.
                    mActivity.finish();
                } else {
                    new ToastUtil(mActivity, (String) msg.obj);
                }
            }
        }
    }
}
