/*
 * Shows an incoming-call screen for a meeting described by the getGrTuiBean in the "iphoneData"
 * extra. It plays a sound and shows the caller's avatar, name, sex, age, constellation and
 * distance. The user can reject, reject and open a one-to-one chat, or accept. Accepting opens the
 * activity that ConMap maps from the call's Url. Both reject actions send rejectMeeting with the
 * meeting id and finish only when the reply has code 0. An RxBus subscription also closes the
 * screen when a meetingIdBean with the same meeting id is posted. onDestroy clears the
 * notification, stops the sound and unsubscribes.
 */
package com.peldevel.liveapplication.Activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;
import com.peldevel.liveapplication.Activity.chat.ChatActivity;
import com.peldevel.liveapplication.GetDataBean.getGrTuiBean;
import com.peldevel.liveapplication.JavaBean.meetingIdBean;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.Service.NotifyUtil;
import com.peldevel.liveapplication.Service.present.TokenPresent;
import com.peldevel.liveapplication.Service.view.TokenView;
import com.peldevel.liveapplication.ui.RxBus;
import com.peldevel.liveapplication.utils.ConMap;
import com.peldevel.liveapplication.utils.Empty;
import com.peldevel.liveapplication.utils.GetPermission;
import com.peldevel.liveapplication.utils.GlideUtil;
import com.peldevel.liveapplication.utils.ToastUtil;
import com.peldevel.liveapplication.utils.playSoundMP3;
import com.peldevel.liveapplication.utils.setChenjin;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.functions.Action1;

public class GetIphoneActivity extends BaseActivity {

    @BindView(R.id.backgroundImg)
    ImageView backgroundImg;
    @BindView(R.id.headUrlImg)
    ImageView headUrlImg;
    @BindView(R.id.nameText)
    TextView nameText;
    @BindView(R.id.messageText)
    TextView messageText;
    @BindView(R.id.locationText)
    TextView locationText;
    @BindView(R.id.sure)
    ImageView sure;
    @BindView(R.id.goChatImg)
    ImageView goChatImg;
    @BindView(R.id.calcel)
    ImageView calcel;
    playSoundMP3 mplaySoundMP3;
    getGrTuiBean mgetGrTuiBean;
    /**
     * Call target taken from the bean; it selects the activity to open on accept and supplies its
     * extras.
     */
    String Url;
    /**
     * Meeting id kept as a string, both for the reject request body and for comparison with RxBus
     * events.
     */
    String meetingId;
    String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_iphone);
        ButterKnife.bind(this);
        new setChenjin().fullScreen(this);
        mplaySoundMP3 = new playSoundMP3(this, "sound.wav");
        // The extra must be present; every display line below reads from this bean.
        mgetGrTuiBean = (getGrTuiBean) getIntent().getSerializableExtra("iphoneData");
        mplaySoundMP3.playSound();
        mplaySoundMP3.startSound();
        // The avatar is loaded as a circle only when its URL is not empty. The background image
        // further down uses the same URL without that check.
        if (!Empty.isEmpty(mgetGrTuiBean.getAvatarUrl()))
            new GlideUtil().setCircleImg(mgetGrTuiBean.getAvatarUrl(), headUrlImg);
        nameText.setText(mgetGrTuiBean.getNickName());

        String s = "";
        // Sex 1 is shown as 男 and any other value as 女. For example, sex 1, age 24 and
        // constellation C give "男 / 24岁 / C".
        if (mgetGrTuiBean.getSex() == 1) {
            s += "男";
        } else {
            s += "女";
        }
        messageText.setText(s + " / " + mgetGrTuiBean.getAge() + "岁" + " / " + mgetGrTuiBean.getConstellation());
        locationText.setText(mgetGrTuiBean.getDistance());
        new GlideUtil().setImg(mgetGrTuiBean.getAvatarUrl(), backgroundImg);

        Url = mgetGrTuiBean.getUrl();
        meetingId = mgetGrTuiBean.getMeetingId() + "";
        userId = mgetGrTuiBean.getUserId();
        // The subscription is created last; onDestroy relies on it being set.
        getRxBusData();
    }

    @OnClick({R.id.calcel, R.id.goChatImg, R.id.sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.calcel:
                MobclickAgent.onEvent(this,"women_refuse_video");
                // The flag must be set before the request, because the asynchronous onSuccess
                // reads it to decide whether to open a chat.
                isFinishOrChat = false;
                setrejectMeeting();
                break;
            case R.id.goChatImg:
                MobclickAgent.onEvent(this,"women_video_to_message");
                isFinishOrChat = true;
                setrejectMeeting();
                break;
            case R.id.sure:
                MobclickAgent.onEvent(this,"women_agree_video");
                // The target class comes from ConMap.map_activity, keyed by the path part of Url.
                // An http or https Url is passed whole under "url". Otherwise each parameter of
                // Url is passed under the extra name that ConMap.map_param gives for its key.
                Intent intent = new Intent(this, ConMap.map_activity.get(ConMap.getStringUrl(Url)));
                if (ConMap.isHttpHttps(Url)) {
                    intent.putExtra("url", Url);
                } else {
                    Iterator iterator = ConMap.getStringParam(Url).keySet().iterator();
                    while (iterator.hasNext()) {
                        String next = (String) iterator.next();
                        intent.putExtra(ConMap.map_param.get(next), (String) ConMap.getStringParam(Url).get(next));
                    }
                }
                // The activity is started with FLAG_ACTIVITY_NEW_TASK.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // On API 23 and above, navigation happens only when getPermission with request
                // code 124 returns false; below that it happens directly. The sound is stopped
                // before leaving.
                if (Build.VERSION.SDK_INT >= 23) {
                    if (!new GetPermission().getPermission(ReflectionUtils.getActivity(), 124)) {
                        mplaySoundMP3.stopSound();
                        startActivity(intent);
                        finish();
                    }
                } else {
                    mplaySoundMP3.stopSound();
                    startActivity(intent);
                    finish();
                }
                break;
        }
    }

    /**
     * True means a chat with the caller is opened after a successful rejection; false means the
     * screen only closes.
     */
    boolean isFinishOrChat;

    private void setrejectMeeting() {
        // A new presenter is used for each rejection, and it is stopped on both success and error.
        TokenPresent mTokenPresent = new TokenPresent<>(this);
        mTokenPresent.onCreate();
        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object response) {
                String s = new Gson().toJson(response);
                int code = -2;
                try {
                    JSONObject object = new JSONObject(s);
                    code = (int) Math.round(Double.parseDouble(object.get("code").toString()));
                    String msg = object.get("msg").toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Only code 0 closes the screen. Any other code, or a reply without "code", leaves
                // the call screen open with no message.
                if (code == 0) {
                    if (isFinishOrChat) {
                        // The chat is one-to-one with the caller's userId and uses the name
                        // already shown on screen as its title.
                        ChatInfo chatInfo = new ChatInfo();
                        chatInfo.setType(V2TIMConversation.V2TIM_C2C);
                        chatInfo.setId(userId);
                        chatInfo.setChatName(nameText.getText().toString());
                        Intent intent = new Intent(GetIphoneActivity.this, ChatActivity.class);
                        intent.putExtra("chatInfo", chatInfo);
                        startActivity(intent);
                    }
                    finish();
                }
                mTokenPresent.onStop();
            }

            @Override
            public void onError(String msg) {
                // On a network error the screen stays open, so the user can try again.
                mTokenPresent.onStop();
                new ToastUtil(GetIphoneActivity.this, "网络请求失败!");
            }
        });

        // Body sent for the rejection: a single "meetingId" key holding the id as a string.
        Map<String, String> map = new HashMap<>();
        map.put("meetingId", meetingId);
        String s = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        mTokenPresent.rejectMeeting(body);
    }

    private Subscription rxSbscription;

    public void getRxBusData() {
        //动态注册订阅者
        rxSbscription = RxBus.getInstance().toObserverable(meetingIdBean.class).subscribe(
                new Action1<meetingIdBean>() {
                    @Override
                    public void call(meetingIdBean bean) {
                        // Both ids are compared as strings, so only an event for this same meeting
                        // closes the screen.
                        if (meetingId.equals(bean.getMeetingId() + "")) {
                            finish();
                        }
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 124:
                // For request code 124 the permission helper is given the requested permissions to
                // open the app's settings; every other code goes to the default handling.
                new GetPermission().getAppDetailSettingIntent(this, permissions);
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The notification for this call is cleared when the screen goes away, whatever way it was
        // closed.
        new NotifyUtil(this, 2).clear();
        mplaySoundMP3.stopSound();
        // Unsubscribing stops later meeting events from calling finish on a destroyed activity.
        rxSbscription.unsubscribe();
    }
}
