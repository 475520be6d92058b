/*
 * Shows a summary after a live room ends. onCreate reads liveId, type and roomId from the
 * launching Intent and passes them to NetworkRequest.liveRoomOverData, with MyHandler as the reply
 * target. When the handler gets message 43, it hands the bean's data to setxiaboCloseData, which
 * fills the giver count, contribution, nickname and avatar views. The close button only finishes
 * the activity. The handler holds the activity through a WeakReference, so a reply that arrives
 * after the activity is collected is dropped.
 */
package com.peldevel.liveapplication.Activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldevel.liveapplication.GetDataBean.getCloseRoomOverBean;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.Service.NetworkRequest;
import com.peldevel.liveapplication.utils.GlideUtil;

import java.lang.ref.WeakReference;

public class ThreePeopleCloseActivity extends BaseActivity{


    @BindView(R.id.headBackImg)
    ImageView headBackImg;
    @BindView(R.id.closeRoom)
    ImageView closeRoom;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.lookPeopleNum)
    TextView lookPeopleNum;
    @BindView(R.id.peopleUrl)
    ImageView peopleUrl;
    @BindView(R.id.peopleName)
    TextView peopleName;
    @BindView(R.id.sendGiftNum)
    TextView sendGiftNum;


    /**
     * These three Intent extras are passed unchanged to liveRoomOverData; getStringExtra yields
     * null for any extra the caller left out.
     */
    private String liveId;
    private String type;
    private String roomId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_three_people_close);
        // Binding must happen before the request is sent, because the handler reply writes
        // straight into these view fields.
        ButterKnife.bind(this);
        mNetworkRequest = new NetworkRequest(this);
        // The handler has to exist before the request below, since it is the object the reply is
        // delivered to.
        mMyHandler = new MyHandler(this);
        liveId = getIntent().getStringExtra("liveId");
        type = getIntent().getStringExtra("type");
        roomId = getIntent().getStringExtra("roomId");
        mNetworkRequest.liveRoomOverData(liveId, type,roomId,mMyHandler);

    }

    /**
     * Called only from MyHandler on message 43. Each number is appended to a fixed label by string
     * concatenation, so a giver total of 5 shows the label followed by 5. The same avatar URL
     * feeds both peopleUrl and the headBackImg background. The title view is bound but never set
     * here.
     */
    private void setxiaboCloseData(getCloseRoomOverBean.DataBean mData) {
        lookPeopleNum.setText("本场送礼物人数" + mData.getGiverTotal());
        new GlideUtil().setCircleStrickImg(mData.getAvatarUrl(), peopleUrl, R.color.white);
        sendGiftNum.setText("我的本场贡献" + mData.getGiftTotal());
        peopleName.setText(mData.getNickName());
        new GlideUtil().setBlurImg(mData.getAvatarUrl(), headBackImg, 10);
    }


    @OnClick(R.id.closeRoom)
    public void onClick() {
        finish();
    }

    private NetworkRequest mNetworkRequest;
    private MyHandler mMyHandler ;

    /**
     * Static, so it keeps no implicit reference to the activity; the WeakReference is its only
     * link.
     */
    public static class MyHandler extends Handler {

        WeakReference<ThreePeopleCloseActivity> mWeakReference;

        public MyHandler(ThreePeopleCloseActivity activity) {
            mWeakReference = new WeakReference<ThreePeopleCloseActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // A null result means the activity is gone, and the message is ignored.
            ThreePeopleCloseActivity mActivity = mWeakReference.get();
            if (mActivity != null) {
                // Only what 43 is handled, and any other code does nothing. For 43, msg.obj must
                // be a getCloseRoomOverBean, or the cast throws ClassCastException.
                switch (msg.what) {
                    case 43://直播间关闭页面
                        getCloseRoomOverBean msglist= (getCloseRoomOverBean) msg.obj;
                        mActivity.setxiaboCloseData(msglist.getData());

                        break;
                }
            }
        }
    }

}
