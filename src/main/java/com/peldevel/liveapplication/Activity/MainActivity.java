/*
 * The app's main screen. At creation it fetches the user's personal data to show an avatar in the
 * bottom bar, and builds three dialogs for version update, privacy terms and teen mode. Records
 * stored with greenDAO decide whether the privacy and teen-mode dialogs appear. It asks the server
 * about a newer version, puts three fragments in a pager that cannot be swiped, and may forward a
 * launch intent to another activity. Each network call gets its own TokenPresent and anonymous
 * TokenView, and acts only when the reply's code rounds to 0.
 */
package com.peldevel.liveapplication.Activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.peldevel.liveapplication.Activity.TeensActivity.StartTeenActivity;
import com.peldevel.liveapplication.GetDataBean.FastJsonTools;
import com.peldevel.liveapplication.GetDataBean.getMainMeBean;
import com.peldevel.liveapplication.GetDataBean.getVersionBean;
import com.peldevel.liveapplication.GreenDao.DaoManager;
import com.peldevel.liveapplication.GreenDao.YinsiBean;
import com.peldevel.liveapplication.GreenDao.teenBean;
import com.peldevel.liveapplication.JavaBean.rxbusHeadImg;
import com.peldevel.liveapplication.MainFragment.FirstFragment;
import com.peldevel.liveapplication.MainFragment.MainFragmentPagerAdapter;
import com.peldevel.liveapplication.MainFragment.NoScrollViewPager;
import com.peldevel.liveapplication.MainFragment.SecondFragment;
import com.peldevel.liveapplication.MainFragment.ThirdFragment;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.Service.present.TokenPresent;
import com.peldevel.liveapplication.Service.view.TokenView;
import com.peldevel.liveapplication.ui.RxBus;
import com.peldevel.liveapplication.utils.ChangeDateType;
import com.peldevel.liveapplication.utils.ConMap;
import com.peldevel.liveapplication.utils.CustomBaseDialog;
import com.peldevel.liveapplication.utils.GetPermission;
import com.peldevel.liveapplication.utils.GlideUtil;
import com.peldevel.liveapplication.utils.ScaleUtils;
import com.peldevel.liveapplication.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;

public class MainActivity extends BaseActivity {

    /**
     * Butter Knife fills these views when ButterKnife.bind runs in onCreate, so they stay null
     * until then.
     */
    @BindView(R.id.container)
    NoScrollViewPager container;
    @BindView(R.id.firstImg)
    ImageView firstImg;
    @BindView(R.id.firstText)
    TextView firstText;
    @BindView(R.id.first)
    LinearLayout first;
    @BindView(R.id.secondImg)
    ImageView secondImg;
    @BindView(R.id.secondText)
    TextView secondText;
    @BindView(R.id.second)
    LinearLayout second;
    @BindView(R.id.thirdImg)
    ImageView thirdImg;
    @BindView(R.id.thirdText)
    TextView thirdText;
    @BindView(R.id.third)
    LinearLayout third;
    @BindView(R.id.fourImg)
    ImageView fourImg;
    @BindView(R.id.fourText)
    TextView fourText;
    @BindView(R.id.four)
    LinearLayout four;
    @BindView(R.id.fiveImg)
    ImageView fiveImg;
    @BindView(R.id.fiveText)
    TextView fiveText;
    @BindView(R.id.five)
    LinearLayout five;
    @BindView(R.id.bottomHeight)
    LinearLayout bottomHeight;
    @BindView(R.id.headImgBotton)
    ImageView headImgBotton;
    /**
     * Holds the download URL from the last version reply that asked for an update; the update
     * button only shows it in a toast.
     */
    private String updateUrl;
    /**
     * Created in onCreate before setDialogClick and setUpdate, because both attach to it or show
     * it.
     */
    private CustomBaseDialog mCustomBaseDialog;
    private CustomBaseDialog mYinsiBaseDialog;
    private CustomBaseDialog teenagerBaseDialog;//青少年模式
    /**
     * Set by getRxBusData and released in onDestroy; it is null if onCreate never reached
     * getRxBusData.
     */
    private Subscription rxSbscription;//rxJava订阅

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding must come before initData, because its reply writes into headImgBotton.
        ButterKnife.bind(this);
        initData();
        mCustomBaseDialog = new CustomBaseDialog(this, R.layout.update_version_layout, -2, -2);//升级版本对话框
        mYinsiBaseDialog = new CustomBaseDialog(this, R.layout.yinsi_dialog_layout, new ScaleUtils().px2dp(this, 240), -2);//隐私对话框
        teenagerBaseDialog = new CustomBaseDialog(this, R.layout.teenager_dialog_layout, new ScaleUtils().px2dp(this, 240), -2);//青少年模式对话框
        // The update dialog's click handlers are set once, before setUpdate can show it.
        setDialogClick();
        // The privacy dialog shows when no YinsiBean is stored or the first one says the terms
        // were not accepted. setImDialog keeps the table at a single row.
        List<YinsiBean> yinsiBeans = DaoManager.getInstance().getDaoSession().loadAll(YinsiBean.class);
        if (yinsiBeans.size() > 0) {
            if (!yinsiBeans.get(0).getIsSelect()) {//查看 是否点击了同意协议，不同意就再次弹出协议
                setYinsiData();
            }
        } else {
            setYinsiData();
        }
        setUpdate();//查看版本更新
        List<teenBean> teenBeans = DaoManager.getInstance().getDaoSession().loadAll(teenBean.class);
        if (teenBeans.size() > 0) {
            // The teen-mode prompt shows at most once per formatted date. SureText stores the
            // current date in the same format, so the prompt stays hidden until getAllTime gives a
            // different string.
            if (!teenBeans.get(0).getIsShowDate().equals(new ChangeDateType().getAllTime(new ChangeDateType().getCurrentTime()))) {
                setTeenDialog();
            }
        } else {
            setTeenDialog();//青少年模式提示框
        }
        setAdapter();//设置fragment
        getRxBusData();
        // On a cold start WelActivity hands a share link's page on here (mActivity, isOpenRoomId);
        // it opens as WelActivity opens it when this screen already exists.
        String mActivity = getIntent().getStringExtra("mActivity");
        if (mActivity != null && !mActivity.equals("WelActivity")) {
            // The target class is looked up by name in ConMap.map_activity, and each key in
            // isOpenRoomId is renamed through ConMap.map_param before it is added as an extra.
            Intent intents = new Intent(this, ConMap.map_activity.get(mActivity));
            Map<String, String> isOpenRoomId = (Map<String, String>) getIntent().getSerializableExtra("isOpenRoomId");
            if (isOpenRoomId != null) {
                for (String keys : isOpenRoomId.keySet()) intents.putExtra(ConMap.map_param.get(keys), isOpenRoomId.get(keys));
            }
            startActivity(intents);
        }
    }

    /**
     * Requests the privacy terms and opens the privacy dialog with the returned title and content.
     */
    private void setYinsiData() {//隐私申明
        TokenPresent versionPresent = new TokenPresent(this);
        versionPresent.onCreate();
        versionPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object s) {
                // Starting at "-2" means a reply that fails to parse never matches "0", so no
                // dialog opens.
                String code = "-2";
                String title = null;
                String context = null;
                // The presenter hands back a generic object; turning it back into JSON lets its
                // fields be read by name.
                String json = new Gson().toJson(s);
                JSONObject jb = null;//将谷歌转化后的json格式转化为能识别的json对象
                try {
                    jb = new JSONObject(json);
                    code = jb.get("code").toString();//服务器返回码
                    // Gson reads the generic number as a double, so code arrives as "0.0". Parsing
                    // and rounding turns that into "0", and a value written as "1.0E7" into
                    // "10000000", before the string is compared.
                    code = (int) Math.round(Double.parseDouble(code)) + "";//解决科学计数法
                    JSONObject jb1 = new JSONObject(jb.get("data").toString());
                    title = jb1.get("title").toString();
                    context = jb1.get("content").toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Log.e("getSuccessupdatewu", "onSuccess: " + json);
                if (code.equals("0")) {
                    setImDialog(title, context);
                }
            }

            @Override
            public void onError(String message) {

            }
        });
        // The map is empty, so the request body is just {}.
        Map<String, String> map = new ArrayMap<>();                                                          //使用谷歌将对象转化为json格式
        Gson gson = new Gson();
        String strEntity = gson.toJson(map);
        versionPresent.protocol(RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), strEntity));
    }

    private void setDialogClick() {
        // Tapping update only shows a toast with updateUrl; cancel just closes the dialog.
        mCustomBaseDialog.addViewOnclick(R.id.updateImgBotton, view -> {//点击更新
            new ToastUtil(this , "点击版本更新"+updateUrl);
        });
        mCustomBaseDialog.addViewOnclick(R.id.updateDetele, view -> {//取消更新
            mCustomBaseDialog.setCalcel();
        });
    }

    /**
     * Fills the privacy dialog and shows it. Either button closes it and replaces any stored
     * YinsiBean rows with one row recording accept or refuse.
     */
    public void setImDialog(String title, String context) {//隐私申明对话框
        mYinsiBaseDialog.setTextViewData(R.id.title, title);
        mYinsiBaseDialog.setTextViewColor(R.id.title, ContextCompat.getColor(this, R.color.yinsi));
        mYinsiBaseDialog.setTextViewData(R.id.context, context);
        mYinsiBaseDialog.addViewOnclick(R.id.sure, view -> {
            mYinsiBaseDialog.setCalcel();
            // Old rows are cleared first, so the next onCreate reads only this choice from the
            // first row.
            if (DaoManager.getInstance().getDaoSession().loadAll(YinsiBean.class).size() > 0) {
                DaoManager.getInstance().getDaoSession().deleteAll(YinsiBean.class);
            }
            YinsiBean userBean = new YinsiBean();
            userBean.setId(null);
            userBean.setIsSelect(true);//设置同意了协议
            DaoManager.getInstance().getDaoSession().insert(userBean);
        });
        mYinsiBaseDialog.addViewOnclick(R.id.calcel, view -> {
            mYinsiBaseDialog.setCalcel();
            if (DaoManager.getInstance().getDaoSession().loadAll(YinsiBean.class).size() > 0) {
                DaoManager.getInstance().getDaoSession().deleteAll(YinsiBean.class);
            }
            YinsiBean userBean = new YinsiBean();
            userBean.setId(null);
            // A refusal is stored as false, so the dialog is requested again at the next onCreate.
            userBean.setIsSelect(false);//设置未同意协议
            DaoManager.getInstance().getDaoSession().insert(userBean);
        });
        // Shown only after the texts and both handlers are set, so a quick tap always finds a
        // handler.
        mYinsiBaseDialog.setShow(this);
    }

    /**
     * Sets up the teen-mode prompt and shows it.
     */
    public void setTeenDialog() {//青少年模式对话框
        // Opening StartTeenActivity neither closes the prompt nor stores anything, so the prompt
        // is still shown on return.
        teenagerBaseDialog.addViewOnclick(R.id.teenLinear, view -> {
            startActivity(new Intent(this, StartTeenActivity.class));
        });
        teenagerBaseDialog.addViewOnclick(R.id.SureText, view -> {
            teenagerBaseDialog.setCalcel();
            // All stored teenBean rows are replaced by one row: teen mode off, empty password and
            // today's date. That date keeps the prompt hidden for the rest of the day.
            DaoManager.getInstance().getDaoSession().deleteAll(teenBean.class);
            teenBean userBean = new teenBean();
            userBean.setId(null);
            userBean.setIsTeen(false);
            userBean.setTeenPassword("");
            userBean.setIsShowDate(new ChangeDateType().getAllTime(new ChangeDateType().getCurrentTime()));
            DaoManager.getInstance().getDaoSession().insert(userBean);
        });
        teenagerBaseDialog.setShow(this);
    }

    /**
     * Sends the installed version name to the server. The update dialog opens only when the
     * reply's code is 0 and isNeedUpdate rounds to 1.
     */
    private void setUpdate() {//版本更新
        TokenPresent versionPresent = new TokenPresent(this);
        versionPresent.onCreate();
        versionPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object s) {
                String code = "-2";
                String json = new Gson().toJson(s);
                JSONObject jb = null;//将谷歌转化后的json格式转化为能识别的json对象
                try {
                    jb = new JSONObject(json);
                    code = jb.get("code").toString();//服务器返回码
                    code = (int) Math.round(Double.parseDouble(code)) + "";//解决科学计数法
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Log.e("getSuccessupdatewu", "onSuccess: " + json);
                if (code.equals("0")) {
                    // The same JSON string is parsed again with FastJsonTools into a typed bean so
                    // nested fields can be read.
                    getVersionBean getVersionBean = FastJsonTools.getBean(json, com.peldevel.liveapplication.GetDataBean.getVersionBean.class);
                    // Rounding allows for a double such as 1.0: Math.round gives 1 and the dialog
                    // opens, while 0.0 gives 0 and nothing happens.
                    if ((int) Math.round(getVersionBean.getData().getIsNeedUpdate()) == 1) {//设置更新数据
                        updateUrl=getVersionBean.getData().getUrl();
                        mCustomBaseDialog.setTextViewData(R.id.versionText, getVersionBean.getData().getVersionInfo());//设置服务器版本
                        String tempDesc = getVersionBean.getData().getDesc();
                        // Turns each two-character backslash-n sequence in the server text into a
                        // real line break. A description "a\nb" sent with a literal backslash
                        // shows as two lines.
                        tempDesc = tempDesc.replace("\\n", "\n");
                        // The cleaned text is written back into the bean, and the next line reads
                        // it from there.
                        getVersionBean.getData().setDesc(tempDesc);//替换更新说明（\转换\n）
                        mCustomBaseDialog.setTextViewData(R.id.showUpdateText, getVersionBean.getData().getDesc());//设置版本更新的说明
                        mCustomBaseDialog.setShow(MainActivity.this);
                    }
                }
            }

            @Override
            public void onError(String message) {

            }
        });
        Map<String, String> map = new ArrayMap<>();                                                          //使用谷歌将对象转化为json格式
        PackageInfo info = null;                                                                                //获取版本号的类
        try {
            info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_CONFIGURATIONS);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The request body becomes {"version":"<versionName>"}, which the server compares with its
        // own version.
        map.put("version", info.versionName);                                                                 //获取本地版本号，用于传输比较
        Gson gson = new Gson();
        String strEntity = gson.toJson(map);
        versionPresent.versionCheck(RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), strEntity));
    }

    /**
     * Requests the user's personal data and loads the avatar URL as a circular image into
     * headImgBotton. Later RxBus events load into the same view.
     */
    private void initData() {
        TokenPresent present = new TokenPresent(this);
        present.onCreate();
        present.attachView(new TokenView() {
            @Override
            public void onSuccess(Object s) {
                String code = "-2";
                String json = new Gson().toJson(s);
                JSONObject jb = null;//将谷歌转化后的json格式转化为能识别的json对象
                try {
                    jb = new JSONObject(json);
                    code = jb.get("code").toString();//服务器返回码
                    code = (int) Math.round(Double.parseDouble(code)) + "";//解决科学计数法
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Log.e("getSuccess123wu", "onSuccess: " + json);
                if (code.equals("0")) {
                    getMainMeBean getMainActivityBean = FastJsonTools.getBean(json, getMainMeBean.class);
                    new GlideUtil().setCircleImg(getMainActivityBean.getData().getPersonal().getAvatarUrl(), headImgBotton);
                }
            }

            @Override
            public void onError(String message) {

            }
        });
        Map<String, String> map = new ArrayMap<>();
        Gson gson = new Gson();
        String strEntity = gson.toJson(map);
        // The reply is handled in the onSuccess attached above.
        present.personal(RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), strEntity));
    }

    private void setAdapter() {//设置fragment
        MainFragmentPagerAdapter pagerAdapter = new MainFragmentPagerAdapter(getSupportFragmentManager(),
                setfargment());
        container.setAdapter(pagerAdapter);
        // With swiping off, the page changes only through onViewClicked.
        container.setScanScroll(false);//不允许滑动
    }


    /**
     * List order sets the pager positions: FirstFragment is 0, SecondFragment 1, ThirdFragment 2.
     */
    private List<Fragment> setfargment() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new FirstFragment());
        fragments.add(new SecondFragment());
        fragments.add(new ThirdFragment());
        return fragments;
    }

    /**
     * @param position 当前选中 View位置
     */
    public void setCurrentItemColor(int position) {
        // All five tabs are reset first, so only the chosen one ends up highlighted. A position
        // outside 0 to 4 leaves every tab in its default look.
        setCurrentItemColorF();//默认状态
        switch (position) {
            case 0:
                firstImg.setImageResource(R.mipmap.shouye);//选中时图片
                firstText.setTextColor(ContextCompat.getColor(this, R.color.tabSelectTrue));//选中时字体颜色
                break;
            case 1:
                secondImg.setImageResource(R.mipmap.ic_launcher);//选中时图片
                secondText.setTextColor(ContextCompat.getColor(this, R.color.tabSelectTrue));//选中时字体颜色
                break;
            case 2:
                thirdImg.setImageResource(R.mipmap.squaret);//选中时图片
                thirdText.setTextColor(ContextCompat.getColor(this, R.color.tabSelectTrue));//选中时字体颜色
                break;
            case 3:
                fourImg.setImageResource(R.mipmap.ic_launcher);//选中时图片
                fourText.setTextColor(ContextCompat.getColor(this, R.color.tabSelectTrue));//选中时字体颜色
                break;
            case 4:
                fiveImg.setImageResource(R.mipmap.ic_launcher);//选中时图片
                fiveText.setTextColor(ContextCompat.getColor(this, R.color.tabSelectTrue));//选中时字体颜色
                break;
        }
    }

    /**
     * 默认状态颜色
     */
    private void setCurrentItemColorF() {
        // Tabs two, four and five use the same launcher icon whether selected or not, so for them
        // only the text color changes.
        firstImg.setImageResource(R.mipmap.shouyef);//未选中时图片
        secondImg.setImageResource(R.mipmap.ic_launcher);//未选中时图片
        thirdImg.setImageResource(R.mipmap.square);//未选中时图片
        fourImg.setImageResource(R.mipmap.ic_launcher);//未选中时图片
        fiveImg.setImageResource(R.mipmap.ic_launcher);//未选中时图片
        firstText.setTextColor(ContextCompat.getColor(this, R.color.tabSelectFalse));//未选中时字体颜色
        secondText.setTextColor(ContextCompat.getColor(this, R.color.tabSelectFalse));//未选中时字体颜色
        thirdText.setTextColor(ContextCompat.getColor(this, R.color.tabSelectFalse));//未选中时字体颜色
        fourText.setTextColor(ContextCompat.getColor(this, R.color.tabSelectFalse));//未选中时字体颜色
        fiveText.setTextColor(ContextCompat.getColor(this, R.color.tabSelectFalse));//未选中时字体颜色
    }

    /**
     * The second tab's layout is not in this list; position 1 is reached by tapping headImgBotton.
     * Positions 0 and 2 set a white status bar, position 1 sets titlecolor, and 3 and 4 leave it
     * unchanged.
     */
    @OnClick({R.id.first, R.id.third, R.id.four, R.id.five, R.id.headImgBotton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.first:
                setCurrentItemColor(0);//第一个高亮
                container.setCurrentItem(0);
                StatusBarUtil.setColorNoTranslucent(this, ContextCompat.getColor(this, R.color.white));
                break;
            case R.id.third:
                setCurrentItemColor(2);//第三个高亮
                container.setCurrentItem(2);
                StatusBarUtil.setColorNoTranslucent(this, ContextCompat.getColor(this, R.color.white));
                break;
            case R.id.four:
                setCurrentItemColor(3);//第四个高亮
                container.setCurrentItem(3);
                break;
            case R.id.five:
                setCurrentItemColor(4);//第五个高亮
                container.setCurrentItem(4);
                break;
            case R.id.headImgBotton:
                setCurrentItemColor(1);
                container.setCurrentItem(1);
                StatusBarUtil.setColorNoTranslucent(this, ContextCompat.getColor(this, R.color.titlecolor));
                break;
        }
    }

    // 是否退出程序标记，默认没有退出
    private static boolean isExit = false;
    /**
     * Kept so a second back press can cancel the hint toast before going home.
     */
    private Toast toast;

    //双击退出程序

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a press counts (repeat count 0), so holding the back key does
        // not act as two presses.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            exit();
        }
        // False is returned for every key, and super.onKeyDown is never called from this method.
        return false;
    }

    /**
     * Two back presses within two seconds leave for the home screen; the first press only shows a
     * hint.
     */
    private void exit() {
        // isExit is static, so the two-second window is shared by every instance of this activity.
        if (!isExit) {
            isExit = true;
            toast = Toast.makeText(this, getString(R.string.ExitApp), Toast.LENGTH_SHORT);
            toast.show();
            // The timer thread clears the flag after 2000 ms. With presses at 0 s and 1.5 s, the
            // second one goes home; a press at 2.5 s shows the hint again.
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false;
                }
            }, 2000);
        } else {
            if (toast != null) {
                toast.cancel();
            }
            // Launching the home screen sends the app to the background; this activity is not
            // finished here.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    /**
     * 权限重新获取
     *
     * @param requestCode  请求码
     * @param permissions  请求权限
     * @param grantResults 权限返回结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 124 is handled here; any other code goes to the default branch.
        switch (requestCode) {
            // Request code 124 sends the user to this app's detail settings page for the
            // permissions in the result that were denied.
            case 124:
                new GetPermission().getAppDetailSettingIntent(this, permissions);
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    public void getRxBusData() {//接收头像更新通知
        // Each rxbusHeadImg posted on RxBus replaces the bottom-bar avatar with the new URL.
        rxSbscription = RxBus.getInstance().toObserverable(rxbusHeadImg.class).subscribe(rxbusHeadImg ->
                new GlideUtil().setCircleImg(rxbusHeadImg.getHeadUrl(), headImgBotton));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng session tracking starts here and is paired with the onPause call below.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops avatar events from reaching headImgBotton after the activity is
        // destroyed.
        rxSbscription.unsubscribe();
    }
}
