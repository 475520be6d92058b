/*
 * Launch screen that decides where the app goes on start. onCreate runs post-consent setup when
 * the stored privacy record is selected, clears notifications and calls setInWay. setInWay passes
 * the launch URI to the link listener and then calls setMoshiChange. setMoshiChange opens the teen
 * home when the stored teen flag is set; otherwise zhengchagnmoshi checks the saved token, VIP and
 * sex values and either sends the user to phone login or logs in to IM. The IM result is posted to
 * MyHandler, which reopens login on failure; on success it opens a push target, a link target or
 * MainActivity, using link data that umlinkAdapter gathered in isOpenRoomId and mActivity.
 */
package com.peldevel.liveapplication.Activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.baidu.mobads.action.BaiduAction;
import com.peldevel.liveapplication.Activity.TeensActivity.TeenMainActivity;
import com.peldevel.liveapplication.GetDataBean.FastJsonTools;
import com.peldevel.liveapplication.GetDataBean.getGrTuiBean;
import com.peldevel.liveapplication.GreenDao.DaoManager;
import com.peldevel.liveapplication.GreenDao.YinsiBean;
import com.peldevel.liveapplication.GreenDao.teenBean;
import com.peldevel.liveapplication.GreenDao.userImBean;
import com.peldevel.liveapplication.MyApplication.MyApplication;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.Service.NotifyUtil;
import com.peldevel.liveapplication.utils.AppManager;
import com.peldevel.liveapplication.utils.ConMap;
import com.peldevel.liveapplication.utils.ImGetInstance;
import com.peldevel.liveapplication.utils.SharedPreferencesHelper;
import com.peldevel.liveapplication.utils.ToastUtil;
import com.peldevel.liveapplication.utils.setChenjin;
import com.peldevel.liveapplication.utils.setYinsiAfter;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.utils.SingletonUserId;
import com.umeng.umlink.MobclickLink;
import com.umeng.umlink.UMLinkListener;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class WelActivity extends AppCompatActivity {

    /**
     * Filled by onLink with only the roomId and meetingId link parameters; null until a link
     * arrives.
     */
    private Map<String, String> isOpenRoomId;
    /**
     * Screen name resolved from the link path by ConMap.getSharePaht; MyHandler uses it to choose
     * which activity to open.
     */
    private String mActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wel);
        ButterKnife.bind(this);
        new setChenjin().fullScreen(WelActivity.this);

        // Only the first stored privacy record is checked. Setup runs when the user has selected
        // it, and nothing runs when the table is empty.
        List<YinsiBean> yinsiBeans = DaoManager.getInstance().getDaoSession().loadAll(YinsiBean.class);
        if (yinsiBeans.size() > 0) {
            if (yinsiBeans.get(0).getIsSelect()) {
                new setYinsiAfter().setYinsiAfterInit();
            }
        }
        //清除通知
        new NotifyUtil(this, 2).clear();
        //进入方式选择
        setInWay();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result goes to BaiduAction only when READ_PHONE_STATE is among the requested
        // permissions, and the return after the first match means it is forwarded once.
        for (int k = 0; k < permissions.length; k++) {
            if (permissions[k].equals(Manifest.permission.READ_PHONE_STATE)) {
                BaiduAction.onRequestPermissionsResult(requestCode, permissions, grantResults);
                return;
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Uri uri = intent.getData();
        // A new intent to the running instance carries its own link data, which goes through the
        // same listener as the first launch.
        MobclickLink.handleUMLinkURI(this, intent.getData(), umlinkAdapter);
    }

    public void setInWay() {
        // Hands the launch URI to umlinkAdapter, whose onLink fills mActivity and isOpenRoomId and
        // then calls setMoshiChange itself.
        MobclickLink.handleUMLinkURI(this, getIntent().getData(), umlinkAdapter);
        // Not being task root means the app already has a task. A plain launcher MAIN intent then
        // just closes this screen instead of starting a second flow. Any other intent goes on to
        // mode selection.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            if (intent != null) {
                String action = intent.getAction();
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                    finish();
                    return;
                }
            }
            setMoshiChange();
        } else {
            setMoshiChange();
        }
    }

    /**
     * 选择模式，
     */
    private void setMoshiChange() {
        // Only the first teen record decides. A set isTeen flag opens TeenMainActivity without
        // finishing this screen; an empty table or a cleared flag falls through to normal mode.
        List<teenBean> teenBeans = DaoManager.getInstance().getDaoSession().loadAll(teenBean.class);
        if (teenBeans.size() > 0) {
            if (teenBeans.get(0).getIsTeen()) {
                Intent intent = new Intent(WelActivity.this, TeenMainActivity.class);
                startActivity(intent);
            } else {
                zhengchagnmoshi();
            }
        } else {
            zhengchagnmoshi();
        }
    }

    /**
     * Read when the instance is constructed, so MyApplication must already be set up before this
     * activity is created.
     */
    private final SharedPreferencesHelper NewTokenSharedPreferences = MyApplication.getInstance().getmSharedPreferencesHelper_newToken();

    public void zhengchagnmoshi() {
        // handler and mImGetInstance are created before any path that reaches loginIM, because the
        // IM callback posts to handler.
        handler = new MyHandler(this);
        mImGetInstance = new ImGetInstance();
        // An empty or missing token sends the user to phone login and ends this screen.
        if (NewTokenSharedPreferences.getString("token", "").equals("")) {
            Intent intent = new Intent(WelActivity.this, IphoneLoginActivity.class);
            startActivity(intent);
            finish();
            return;
        }
        // With isOpenVIP set to 1, only users whose isVIP is 1 go on to IM login. Otherwise a sex
        // of 0 goes to login, and any other value, including empty, logs in. For example,
        // isOpenVIP "0" with sex "1" reaches loginIM.
        if (NewTokenSharedPreferences.getString("isOpenVIP", "").equals("1")) {
            if (NewTokenSharedPreferences.getString("isVIP", "").equals("1")) {
                loginIM();
            } else {
                Intent intent = new Intent(WelActivity.this, IphoneLoginActivity.class);
                startActivity(intent);
                finish();
                return;
            }
        } else {
            if (NewTokenSharedPreferences.getString("sex", "").equals("0")) {
                Intent intent = new Intent(WelActivity.this, IphoneLoginActivity.class);
                startActivity(intent);
                finish();
                return;
            } else {
                loginIM();
            }
        }
    }

    private MyHandler handler;

    /**
     * Static with a weak reference, so a late IM callback doesn't keep a finished activity alive.
     */
    private static class MyHandler extends Handler {
        WeakReference<WelActivity> weakReference;

        public MyHandler(WelActivity activity) {
            this.weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            WelActivity mWelActivity = weakReference.get();
            if (mWelActivity != null) {
                switch (msg.what) {
                    // IM login failed, so the user is sent back to phone login.
                    case -1:
                        Intent intent = new Intent(mWelActivity, IphoneLoginActivity.class);
                        mWelActivity.startActivity(intent);
                        mWelActivity.finish();
                        break;
                    case 1:
                        //跳转主页
                        if (AppManager.getInstance().isHaveActivity(MainActivity.class, mWelActivity)) {
                            if (mWelActivity.getIntent().getStringExtra("payload") != null) {
                                // The payload extra is parsed as push data. pushId 5, 7 and 8 each
                                // open their own screen with the parsed bean under iphoneData; any
                                // other id opens nothing before finishing.
                                getGrTuiBean getGrTui = FastJsonTools.getBean(mWelActivity.getIntent().getStringExtra("payload"), getGrTuiBean.class);
                                if (getGrTui.getPushId() == 5) {
                                    Intent intent1 = new Intent(mWelActivity, GetIphoneActivity.class);
                                    intent1.putExtra("iphoneData", getGrTui);
                                    mWelActivity.startActivity(intent1);
                                } else if (getGrTui.getPushId() == 7) {
                                    Intent intent1 = new Intent(mWelActivity, GetUserIphoneActivity.class);
                                    intent1.putExtra("iphoneData", getGrTui);
                                    mWelActivity.startActivity(intent1);
                                } else if (getGrTui.getPushId() == 8) {
                                    Intent intent1 = new Intent(mWelActivity, RequestChatActivity.class);
                                    intent1.putExtra("iphoneData", getGrTui);
                                    mWelActivity.startActivity(intent1);
                                }
                            } else {

                                // onLink always sets this map before mActivity, so it is non-null
                                // whenever mActivity is. Each stored key is mapped through
                                // ConMap.map_param to the extra name the target screen reads.
                                Map<String, String> isOpenRoomId = mWelActivity.isOpenRoomId;
                                if (mWelActivity.mActivity != null) {
                                    if (!mWelActivity.mActivity.equals("WelActivity")) {
                                        Intent intents = new Intent(mWelActivity, (Class<?>) ConMap.map_activity.get(mWelActivity.mActivity));
                                        Set<String> keysets = isOpenRoomId.keySet();
                                        for (String keys : keysets) {
                                            intents.putExtra(ConMap.map_param.get(keys), isOpenRoomId.get(keys));
                                        }
                                        mWelActivity.startActivity(intents);
                                    }
                                }
                            }
                            mWelActivity.finish();
                            return;
                        }
                        //主页未打开时启动主页
                        Intent intent1 = new Intent(mWelActivity, MainActivity.class);
                        if (mWelActivity.mActivity != null) {
                            intent1.putExtra("mActivity", mWelActivity.mActivity);
                        }
                        // The raw payload string is passed on, possibly null, so MainActivity can
                        // handle the push itself.
                        intent1.putExtra("iphoneData", mWelActivity.getIntent().getStringExtra("payload"));
                        // The map is attached only when a link supplied at least one id. The
                        // Serializable cast holds because onLink always builds a HashMap.
                        if (mWelActivity.isOpenRoomId != null) {
                            if (mWelActivity.isOpenRoomId.size() > 0) {
                                intent1.putExtra("isOpenRoomId", (Serializable) mWelActivity.isOpenRoomId);
                            }
                        }

                        mWelActivity.startActivity(intent1);
                        mWelActivity.finish();
                        break;
                }
            }
        }
    }

    ImGetInstance mImGetInstance;

    public void loginIM() {
        // Uses the first stored IM user. With no stored user nothing is posted, and this screen
        // neither navigates nor finishes.
        List<userImBean> userImBeans = DaoManager.getInstance().getDaoSession().loadAll(userImBean.class);
        if (userImBeans.size() > 0) {
            V2TIMManager.getInstance().login(userImBeans.get(0).getUserId(), userImBeans.get(0).getUserSig(), new V2TIMCallback() {
                @Override
                public void onSuccess() {
                    // The user id is stored before success is posted, so the screens opened next
                    // can read it from SingletonUserId.
                    SingletonUserId.getInstance().setUserId(userImBeans.get(0).getUserId());
                    // Results are posted instead of handled here, so MyHandler runs them on the
                    // thread that created it and skips them if the activity is gone.
                    Message message = new Message();
                    message.what = 1;
                    handler.sendMessage(message);
                }

                @Override
                public void onError(int i, String s) {
                    Message message = new Message();
                    message.what = -1;
                    handler.sendMessage(message);
                }
            });
        }
    }

    /**
     * 跳转页面
     */
    UMLinkListener umlinkAdapter = new UMLinkListener() {
        @Override
        public void onLink(String path, HashMap<String, String> params) {
            //path 分享短链的路径
            //params 搜索参数key与value在map集合里
            isOpenRoomId = new HashMap<>();
            if (!params.isEmpty()) {
                Set<String> strings = params.keySet();
                for (String key : strings) {
                    // Only roomId and meetingId are kept; requireNonNull throws if either key maps
                    // to null.
                    if (key.equals("roomId")) {
                        isOpenRoomId.put("roomId", Objects.requireNonNull(params.get(key)));
                    }
                    if (key.equals("meetingId")) {
                        isOpenRoomId.put("meetingId", Objects.requireNonNull(params.get(key)));
                    }
                }
            }

            // An empty path leaves mActivity as it was and doesn't rerun the mode choice. A
            // non-empty one runs setMoshiChange again, in addition to the call setInWay already
            // made.
            if (!path.isEmpty()) {
                mActivity = ConMap.getSharePaht(path);
                setMoshiChange();
            }
        }

        @Override
        public void onInstall(HashMap<String, String> params, Uri uri) {

        }

        @Override
        public void onError(String s) {
            //错误信息
            new ToastUtil(WelActivity.this, "错误 " + s);
        }
    };
}
