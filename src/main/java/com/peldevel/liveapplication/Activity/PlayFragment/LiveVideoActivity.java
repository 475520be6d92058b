/*
 * Hosts a live-room screen for the room id passed in the "roomId" intent extra. It keeps the
 * screen on, takes transient audio focus and prepares a player fragment, then asks the server
 * whether the user is online in IM. If online, it puts the player in fragment_container and shows
 * a ChatFragment dialog. If offline, it first logs into IM as the first stored user and does the
 * same on success. An IM login failure is posted to MyHandler, which shows a toast, finishes all
 * activities and opens WelActivity.
 */
package com.peldevel.liveapplication.Activity.PlayFragment;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PersistableBundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.peldevel.liveapplication.Activity.BaseActivity;
import com.peldevel.liveapplication.Activity.WelActivity;
import com.peldevel.liveapplication.GreenDao.DaoManager;
import com.peldevel.liveapplication.GreenDao.userImBean;
import com.peldevel.liveapplication.JavaBean.jubaoPictureBean;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.Service.present.TokenPresent;
import com.peldevel.liveapplication.Service.view.TokenView;
import com.peldevel.liveapplication.ui.RxBus;
import com.peldevel.liveapplication.utils.AppManager;
import com.peldevel.liveapplication.utils.ImGetInstance;
import com.peldevel.liveapplication.utils.ToastUtil;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.utils.SingletonUserId;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

//直播源
public class LiveVideoActivity extends BaseActivity {
    ImGetInstance mImGetInstance;

    @BindView(R.id.Linear)
    LinearLayout Linear;

    LookPVFragment mLookPVFragment;

    /**
     * The same bundle, holding only roomId, serves as the player fragment's arguments and is
     * passed to ChatFragment.newInstance.
     */
    Bundle bundle;
    private String roomId;


    MyHandler handler;

    /**
     * Non-null only when the activity is recreated from saved state; onSaveInstanceState checks
     * it.
     */
    private Bundle mSavedInstanceState;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_video);
        mSavedInstanceState = savedInstanceState;
        ButterKnife.bind(this);

        // Keeps the display on for as long as this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // 请求音频焦点
        AudioManager audioManager = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            try {
                // Requests transient focus with no change listener. Any exception is caught so
                // that startup continues without focus.
                audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            } catch (Exception e) {

            }
        }
         // The handler is created before imOnlineStatus starts the request chain, because an IM
         // login error posts to it.
         handler = new MyHandler(this);
         mImGetInstance = new ImGetInstance();
        // roomId stays null if the extra is absent, and it is passed on unchanged.
        roomId = getIntent().getStringExtra("roomId");

        mLookPVFragment = new LookPVFragment();
        bundle = new Bundle();
        bundle.putString("roomId",roomId);
        mLookPVFragment.setArguments(bundle);
         imOnlineStatus();
    }
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        if (mSavedInstanceState != null) {
            this.getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);//清空fragment回退栈
        }
    }
    //友盟统计
    @Override
    public void onResume() {
        super.onResume();
        // Umeng session tracking, paired with the call in onPause.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Logs into IM as the first stored user. On success it shows the player and chat as the online
     * branch does. An empty table closes every activity and
     * returns to WelActivity. A login error is passed to handler as what -1.
     */
    final void isImLogin()
    {
        List<userImBean>  list = DaoManager.getInstance().getDaoSession().loadAll(userImBean.class);
        // Only the first stored row is used, and it is read again inside onSuccess.
        if(list.size() > 0) {
            V2TIMManager.getInstance().login(list.get(0).getUserId(), list.get(0).getUserSig(), new V2TIMCallback() {
                @Override
                public void onError(int code, String desc) {
                    Message message = new Message();
                    message.what = -1;
                    if (handler != null) {
                        handler.sendMessage(message);
                    }
                }

                @Override
                public void onSuccess() {
                    // The user id is recorded before the fragments appear.
                    SingletonUserId.getInstance().setUserId(list.get(0).getUserId());
                    getSupportFragmentManager()
                            .beginTransaction()
                            .replace(R.id.fragment_container, mLookPVFragment)
                            .commitAllowingStateLoss();
                    // Posting defers the dialog until the view's message queue runs. The tag
                    // lookup prevents a second ChatFragment if one is already attached.
                    Linear.post(()->{
                    if (getSupportFragmentManager().findFragmentByTag("ChatFragment") == null) {
                    ChatFragment.newInstance(bundle).show(
                            getSupportFragmentManager(), "ChatFragment");}});
                }
            });
        }
        else
        {
            AppManager.getInstance().finishAllActivity();
            startActivity(new Intent(this, WelActivity.class));
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to UMShareAPI first, whatever its request code.
        UMShareAPI.get(this).onActivityResult(requestCode,resultCode,data);
        if(resultCode == RESULT_OK && data != null) {
            // Results for code 990 carry a "result" list of file paths. Each existing file is
            // posted on RxBus as a jubaoPictureBean; each missing one shows a toast.
            if(requestCode == 990) {
                ArrayList<String> mResultList = data.getStringArrayListExtra("result");
                for (String mmString : mResultList) {
                    File file = new File(mmString);
                    if(file.exists())
                    {
                        RxBus.getInstance().post(new jubaoPictureBean(mmString));
                    }else{
                        new ToastUtil(LiveVideoActivity.this,"文件异常");
                    }
                }
            }
        }
    }


    public void imOnlineStatus()
    {
        TokenPresent<TokenView> mStartBusPresent = new TokenPresent<TokenView>(this);
        mStartBusPresent.onCreate();
        mStartBusPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object result) {
                String strJson = new Gson().toJson(result);
                try {
                    JSONObject jsonObject = new JSONObject(strJson);
                    // Parsing through double accepts both integer and decimal text: for example,
                    // "0.0" becomes 0.0 and then rounds to 0.
                    int code = Integer.valueOf((int) Math.round(Double.parseDouble(jsonObject.get("code").toString())));

                    if(code == 0)
                    {
                        // Boolean.parseBoolean treats anything but "true" (case-insensitive) as
                        // false, which sends the flow to IM login.
                        boolean onlineStatus =   Boolean.parseBoolean(new JSONObject(jsonObject.get("data").toString()).get("online").toString()) ;
                        // Offline means IM login has to succeed before the fragments appear. When
                        // already online they are shown at once, replacing any restored player.
                        if(!onlineStatus)
                        {
                            isImLogin();
                        }
                        else{
                            getSupportFragmentManager()
                                    .beginTransaction()
                                     .replace(R.id.fragment_container, mLookPVFragment).commitAllowingStateLoss();
                            Linear.post(()->{
                                if (getSupportFragmentManager().findFragmentByTag("ChatFragment") == null) {
                                ChatFragment.newInstance(bundle).show(
                                        getSupportFragmentManager(), "ChatFragment");}});
                        }
                    }
                    else{
                        new ToastUtil(LiveVideoActivity.this,jsonObject.get("msg").toString());
                    }
                    // The presenter is stopped once the response has been handled, whether it
                    // showed fragments, started login or showed the server message.
                    mStartBusPresent.onStop();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {
                new ToastUtil(LiveVideoActivity.this,"网络请求失败!");
                mStartBusPresent.onStop();
            }
        });
        HashMap<String, String> map = new HashMap<String, String>();
        // Serializing the empty map gives the body "{}".
        String strEntity = new Gson().toJson(map);
        // The request is sent only after attachView, so the callbacks above have a view to report
        // to.
        mStartBusPresent.imOnlineStatus(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AudioManager audioManager = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            audioManager.abandonAudioFocus(null);
        }
        if(handler != null)
        {
            // Removing pending messages drops a queued -1, so no toast or restart follows
            // destruction. Nulling handler makes a late IM onError skip sending.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }
    /**
     * Static with a weak reference, so queued messages do not keep the activity alive. Messages
     * are ignored once the activity has been collected.
     */
    static class MyHandler extends Handler
    {
        WeakReference<LiveVideoActivity> weakReference;
        public MyHandler(LiveVideoActivity mLiveVideoActivity)
        {
            weakReference = new WeakReference<>(mLiveVideoActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            LiveVideoActivity mLiveVideoActivity = weakReference.get();
            if(mLiveVideoActivity != null) {
                switch (msg.what) {
                    // -1 is the only code handled; it comes from an IM login error in isImLogin.
                    case -1:
                        new ToastUtil(mLiveVideoActivity, "IM登录失败");
                        AppManager.getInstance().finishAllActivity();
                        mLiveVideoActivity.startActivity(new Intent(mLiveVideoActivity, WelActivity.class));
                        break;
                }
            }
        }
    }
}
