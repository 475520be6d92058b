/*
 * Hosts a streaming screen. It reads six string extras from the launching intent and hands them in
 * one Bundle both to a PKVideoFragment placed in fragment_container and to a ScreenChatFragment
 * shown over it. While the activity lives, a main-thread runnable checks every two seconds whether
 * IM is logged in and, if not, logs in with the first stored userImBean. A failed login, or an
 * empty table, finishes all activities through AppManager and starts WelActivity. Login results
 * travel from the IM callback to the main thread through MyHandler, and picture paths returned for
 * request 990 are published on RxBus.
 */
package com.peldevel.liveapplication.Activity.ScreenStreaming;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peldevel.liveapplication.Activity.BaseActivity;
import com.peldevel.liveapplication.Activity.WelActivity;
import com.peldevel.liveapplication.GreenDao.DaoManager;
import com.peldevel.liveapplication.GreenDao.userImBean;
import com.peldevel.liveapplication.JavaBean.jubaoPictureBean;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.ui.RxBus;
import com.peldevel.liveapplication.utils.AppManager;
import com.peldevel.liveapplication.utils.ImGetInstance;
import com.peldevel.liveapplication.utils.ToastUtil;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.umeng.socialize.UMShareAPI;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ScreenStreamingActivity extends BaseActivity{
    /**
     * Bound by ButterKnife.bind in onCreate, which comes after setContentView so the id can be
     * found; it is used only to post the chat fragment's show.
     */
    @BindView(R.id.activityPopup)
    RelativeLayout activityPopup;
    ImGetInstance mImGetInstance;//IM模块
    MyHandler handler;//handler对象
    private String publishURLFromServer;
    private String roomId;
    private String avatar;
    private String liveId;
    private String groudId;
    private String rtcRoomToken;
    //定时判断IM是否在线，若不在线则IM登录
    private Handler mHandler = new Handler();
    /**
     * Reposts itself after each check, so after the first post in onCreate it runs about every
     * 2000 ms until onDestroy removes it. A check that starts a login does not wait for the result
     * before the next run is scheduled.
     */
    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            Log.e("IMgogogo", "run: 传讯IM状态");
            isImLogin();
            mHandler.postDelayed(mRunnable,2000);//定时执行代码，2s
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置布局
        setContentView(R.layout.activity_screen_streaming);
        //动态修改SoftInputMode属性来调整键盘的样式
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        //保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        //注册点击，传递参数
        ButterKnife.bind(this);
        //设置为音乐播放
        AudioManager am = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
        if (am != null) {
            try {
                // Transient gain with a null listener means focus changes are never reported back.
                // onDestroy gives focus up with the matching null, and exceptions from either call
                // are ignored.
                am.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            } catch (Exception e) {}
        }
        // MyHandler is created here on the main thread, so messages sent to it from IM callbacks
        // are handled on the main thread.
        handler = new MyHandler(this);
        mImGetInstance = new ImGetInstance();
        //接收主页面传递过来的活动信息数据
        Intent activityMessage = getIntent();
         publishURLFromServer = activityMessage.getStringExtra("publishURLFromServer");
         roomId = activityMessage.getStringExtra("roomId");
         avatar = activityMessage.getStringExtra("avatar");
         liveId = activityMessage.getStringExtra("liveId");
         groudId = activityMessage.getStringExtra("groudId");
         rtcRoomToken = activityMessage.getStringExtra("rtcRoomToken");
        /** 创建Fragment **/
        PKVideoFragment PKVideoFragment =new PKVideoFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("publishURLFromServer",publishURLFromServer);
        bundle1.putString("roomId",roomId);
        bundle1.putString("avatar",avatar);
        bundle1.putString("liveId",liveId);
        bundle1.putString("groudId",groudId);
        bundle1.putString("rtcRoomToken",rtcRoomToken);
        PKVideoFragment.setArguments(bundle1);
        //定时检测IM是否在线若是不在线则登录IM
        mHandler.post(mRunnable);
        //在onCreate中Attach的代码
        FragmentManager fm1= getSupportFragmentManager();
        FragmentTransaction transaction = fm1.beginTransaction();
        // replace runs on every onCreate, including after recreation, while the chat fragment is
        // shown only on a fresh start. On recreation the FragmentManager restores the chat
        // fragment that was already shown, and showing it again would add a second copy.
        transaction.replace(R.id.fragment_container,PKVideoFragment).commit();
        //在onCreate中Attach的代码
        if (savedInstanceState == null) {
            // Posting through activityPopup defers show until after onCreate returns. bundle1 is
            // the same object already given to PKVideoFragment as its arguments.
            activityPopup.post(() -> ScreenChatFragment.newInstance(bundle1).show(getSupportFragmentManager(), "ScreenChatFragment"));
        }
    }
    //检测IM是否登录
    private void isImLogin() {
        if(!mImGetInstance.isImLogin()){
            //从数据库中获取到登录im的Identifier，UserSign
            List<userImBean> userImBeans = DaoManager.getInstance().getDaoSession().loadAll(userImBean.class);
            //IM登录失败之后，退出当前程序 跳转回启动页面
            if (userImBeans.size() > 0){
                // Only the first stored row is used: with two rows, the second row's credentials
                // are never tried. Both callbacks send a Message rather than acting directly, so
                // the exit path runs on the main thread.
                V2TIMManager.getInstance().login(userImBeans.get(0).getUserId(), userImBeans.get(0).getUserSig(), new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        Log.e("im登录成功", "onSuccess: im登录成功");
                        Message message = new Message();
                        message.what = MyHandler.imLogInSuccess;
                        handler.sendMessage(message);
                    }
                    @Override
                    public void onError(int code, String desc) {
                        Log.e("腾讯IM登录的失败", "onSuccess: 腾讯IM登录的失败");
                        Message message = new Message();
                        message.what = MyHandler.imLogInLose;
                        handler.sendMessage(message);
                    }
                });
            }else{
                //退出App
                AppManager.getInstance().finishAllActivity();

                // The exit here happens at once, with no callback involved. mRunnable keeps
                // rescheduling until this activity's onDestroy removes it.
                Intent intent = new Intent(this,WelActivity.class);
                startActivity(intent);
            }
        }else{
            Log.e("imScreen", "onSuccess: im已经登录");
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UMShareAPI receives every result first, whatever its request code; only after that is
        // request 990 handled here.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if(resultCode==RESULT_OK && data!=null){
            if (requestCode ==990){
                ArrayList<String> path = data.getStringArrayListExtra("result");
                // Each path is checked on its own: for a.jpg existing and b.jpg missing, one
                // jubaoPictureBean is posted for a.jpg and one toast is shown for b.jpg.
                for (String string : path) {
                    if(new File(string).exists()){
                        Log.e("onActivityResult", "onActivityResult: "+string);
                        RxBus.getInstance().post(new jubaoPictureBean(string));
                    }else{
                        new ToastUtil(this, "文件异常");
                    }
                }
            }
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("onDestroyView123", "onDestroyView: 直播页面销毁");
        //停止定时检测IM
        mHandler.removeCallbacks(mRunnable);
        AudioManager am = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
        if (am != null) {
            try {
                am.abandonAudioFocus(null);
            } catch (Exception e) {}
        }
    }
    //Handler
    private static class MyHandler extends Handler {
        /**
         * Holding the activity weakly lets it be collected while messages are still queued; a
         * message that arrives after that is dropped by the null check below.
         */
        WeakReference<ScreenStreamingActivity> weakReference;
        public MyHandler(ScreenStreamingActivity activity){
            weakReference = new WeakReference<>(activity);
        }
        public final static  int imLogInLose = -1;
        public final static  int imLogInSuccess = 1;
        @Override
        public void handleMessage(Message msg){
            ScreenStreamingActivity activity = weakReference.get();
            if(activity!=null){
                switch (msg.what){
                    // A failed login takes the same exit as the empty-table branch of isImLogin.
                    case imLogInLose://IM登录失败
                            Log.e("ToastUtil", "handleMessage: IM登录失败");
                            //退出App
                            AppManager.getInstance().finishAllActivity();
                            Intent intent = new Intent(activity,WelActivity.class);
                            activity.startActivity(intent);
                        break;
                    case imLogInSuccess://IM登录成功
                            Log.e("ToastUtil", "handleMessage: IM登录成功");
                        break;
                }
            }
        }
    }
}
