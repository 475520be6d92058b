/*
 * Shows a floating text bubble with a randomly chosen message over whichever activity comes to the
 * foreground. It also logs back into the Tencent IM SDK when the SDK reports a logged-out state.
 * Each resume detaches the bubble built for the previous activity, builds a new hidden TextView,
 * attaches it to the resumed activity's content view and posts a check to the handler. The check
 * skips a fixed set of login, onboarding, live-room, detail and report screens. Otherwise it picks
 * a message from the list given at construction and passes the view to setFly with the stored
 * width and height.
 */
package com.peldevel.liveapplication.MyApplication;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mobile.auth.gatewayauth.LoginAuthActivity;
import com.mobile.auth.gatewayauth.activity.AuthWebVeiwActivity;
import com.peldevel.liveapplication.Activity.FriendDetailsActivity;
import com.peldevel.liveapplication.Activity.IphoneLoginActivity;
import com.peldevel.liveapplication.Activity.JubaoActivity;
import com.peldevel.liveapplication.Activity.LoginActivity;
import com.peldevel.liveapplication.Activity.OneToOneLiveRoomActivity;
import com.peldevel.liveapplication.Activity.SelectSexActivity;
import com.peldevel.liveapplication.Activity.SendFriendStateActivity;
import com.peldevel.liveapplication.Activity.WelActivity;
import com.peldevel.liveapplication.GetDataBean.getApplicationBean;
import com.peldevel.liveapplication.GreenDao.DaoManager;
import com.peldevel.liveapplication.GreenDao.userImBean;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.utils.AppManager;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.utils.SingletonUserId;

import java.util.List;
import java.util.Random;

import org.lanbenex.giftlibrary.widget.onetooneSendRelaLayout;

public class ActivitySelfManager implements Application.ActivityLifecycleCallbacks {

    /**
     * Message pool. It must be non-null and non-empty whenever a check reaches the else branch,
     * since the index is drawn with nextInt(mList.size()).
     */
    private List<getApplicationBean.DataBean> mList;
    private onetooneSendRelaLayout monetooneSendRelaLayout;
    private ViewGroup contentView;
    private TextView textView;
    /**
     * Created without an explicit Looper, so it posts to the looper of the thread that constructs
     * this manager.
     */
    private Handler mHandler;
    /**
     * The check posted on the most recent resume, kept so the next resume can remove it if it is
     * still pending.
     */
    private Runnable checkRunnable;
    private int width;
    private int height;
    /**
     * width and height are stored unchanged and only passed on to setFly.
     */
    public ActivitySelfManager(List<getApplicationBean.DataBean> mList,int width,int height) {
        this.mList = mList;
        this.width=width;
        this.height=height;
        monetooneSendRelaLayout=new onetooneSendRelaLayout();
        mHandler=new Handler();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(final Activity activity) {

        // Status 3 is the SDK's logged-out value; any other status leaves the IM session alone.
        if (V2TIMManager.getInstance().getLoginStatus()==3){
            loginIM();
        }
        // On the first resume textView is null, so there is nothing to detach, cancel or
        // unschedule.
        if (textView!=null){
            // This runs before contentView is reassigned below, so the old bubble is removed from
            // the previous activity's content view, which is where it was added.
            removeContentView(textView);
            monetooneSendRelaLayout.setCancel();
            if (checkRunnable!=null){
                mHandler.removeCallbacks(checkRunnable);
            }
        }
        // android.R.id.content is the frame holding the activity's layout; addView and
        // removeContentView both act on whatever activity this field last pointed at.
        contentView = (ViewGroup) activity.findViewById(android.R.id.content);
        textView=new TextView(activity);
        textView.setTextColor(ContextCompat.getColor(activity,R.color.white));
        // Starts GONE, so attaching it alone shows nothing on screen.
        textView.setVisibility(View.GONE);
        textView.setBackgroundResource(R.mipmap.applicationback);
        textView.setGravity(Gravity.CENTER);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(textView,params);


        // Posted once per resume, so it runs on a later turn of the handler's loop, after
        // onActivityResumed has returned.
        checkRunnable = new Runnable() {
            @Override
            public void run() {
               //判断哪个Activity
                if (AppManager.getInstance().isActivityTop(IphoneLoginActivity.class,activity)){
                    // On any listed screen no text is set and setFly is not called, so the bubble
                    // stays attached but hidden.
                    mHandler.removeCallbacks(this);
                    //等于指定的就不执行
                }else if (AppManager.getInstance().isActivityTop(LoginActivity.class,activity)){
                    mHandler.removeCallbacks(this);
                }else if (AppManager.getInstance().isActivityTop(SelectSexActivity.class,activity)){
                    mHandler.removeCallbacks(this);
                }else if (AppManager.getInstance().isActivityTop(OneToOneLiveRoomActivity.class,activity)){
                    mHandler.removeCallbacks(this);
                }else if (AppManager.getInstance().isActivityTop(WelActivity.class,activity)){
                    mHandler.removeCallbacks(this);
                }else if (AppManager.getInstance().isActivityTop(FriendDetailsActivity.class,activity)){
                    mHandler.removeCallbacks(this);
                }else if (AppManager.getInstance().isActivityTop(SendFriendStateActivity.class,activity)){
                    mHandler.removeCallbacks(this);
                }else if (AppManager.getInstance().isActivityTop(JubaoActivity.class,activity)){
                    mHandler.removeCallbacks(this);
                }else if (AppManager.getInstance().isActivityTop(LoginAuthActivity.class,activity)||AppManager.getInstance().isActivityTop(AuthWebVeiwActivity.class,activity)){
                    mHandler.removeCallbacks(this);
                }else {
                    // Example: with five messages, nextInt(5) yields 0 to 4, so mList.get(number)
                    // stays in range; an empty list makes nextInt throw IllegalArgumentException.
                    Random random=new Random();
                    int number = random.nextInt(mList.size());
                    String message = mList.get(number).getMessage();
                    textView.setText(message);
                    monetooneSendRelaLayout.setFly(textView,width,height);

                }
            }
        };
        mHandler.post(checkRunnable);

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    /**
     * A null view is ignored; otherwise contentView must already be set, which onActivityResumed
     * does before calling this.
     */
    public void addView(View view, ViewGroup.LayoutParams params) {
        if (view == null) {
            return;
        }

        contentView.addView(view, params);

    }

    public void loginIM(){
        // Loads every stored userImBean row but logs in only with the first; with none stored, no
        // login is attempted.
        final List<userImBean> listuserImBean = DaoManager.getInstance().getDaoSession().loadAll(userImBean.class);
        if (listuserImBean.size()>0){
            V2TIMManager.getInstance().login(listuserImBean.get(0).getUserId(), listuserImBean.get(0).getUserSig(), new V2TIMCallback() {
                @Override
                public void onSuccess() {
                    // The shared user id is updated only on success; onError does nothing and
                    // nothing here retries.
                    SingletonUserId.getInstance().setUserId(listuserImBean.get(0).getUserId());
                }

                @Override
                public void onError(int i, String s) {
                }
            });
        }
    }

    /**
     * Works on the current contentView only; ViewGroup.removeView leaves the group unchanged if
     * the view is not one of its children.
     */
    public void removeContentView(View view) {
        contentView.removeView(view);
    }

}
