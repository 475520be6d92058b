/*
 * Screen where the signed-in user views and edits profile fields: avatar, photo wall, nickname,
 * birthday, location, height, weight, job, relationship status, signature and real-name
 * verification. Each resume asks NetworkRequest for the profile, and replies come back as Messages
 * to the static MyHandler, which switches on msg.what to fill views, open the city picker, start
 * verification or react to uploads. Pickers send each change at once through updateBaseInfo with a
 * string field code and update the matching TextView locally. Picked images go from
 * onActivityResult to setUpLoad; the upload reply then sets the avatar or extends the photo list,
 * depending on headOrablum. mDatas is shared by the handler, the photo adapter and the delete
 * callback.
 */
package com.peldevel.liveapplication.Activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.security.realidentity.RPEventListener;
import com.alibaba.security.realidentity.RPResult;
import com.alibaba.security.realidentity.RPVerify;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.peldevel.liveapplication.GetDataBean.getCityBean;
import com.peldevel.liveapplication.GetDataBean.getPersonBean;
import com.peldevel.liveapplication.GetDataBean.getUploadBean;
import com.peldevel.liveapplication.GetDataBean.verifyTokenBean;
import com.peldevel.liveapplication.JavaBean.rxbusHeadImg;
import com.peldevel.liveapplication.MyRecycView.MyLinearLayoutManager;
import com.peldevel.liveapplication.MyRecycView.PhotoWallAdapter;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.Service.NetworkRequest;
import com.peldevel.liveapplication.ui.RxBus;
import com.peldevel.liveapplication.utils.ChangeDateType;
import com.peldevel.liveapplication.utils.Empty;
import com.peldevel.liveapplication.utils.GlideUtil;
import com.peldevel.liveapplication.utils.ToastUtil;
import com.peldevel.liveapplication.utils.setChenjin;
import com.umeng.socialize.UMShareAPI;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.config.ISListConfig;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Implements the photo wall's click callbacks so the adapter can ask this screen to add or delete
 * album pictures.
 */
public class EditMessageActivity extends BaseActivity implements PhotoWallAdapter.OnItemClickListener {

    @BindView(R.id.finishImg)
    ImageView finishImg;
    @BindView(R.id.headUrlImg)
    ImageView headUrlImg;
    @BindView(R.id.headUrlImgClick)
    ImageView headUrlImgClick;
    @BindView(R.id.pictureRule)
    LinearLayout pictureRule;
    @BindView(R.id.vifyLinear)
    LinearLayout vifyLinear;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.nameText)
    TextView nameText;
    @BindView(R.id.nameRela)
    RelativeLayout nameRela;
    @BindView(R.id.sexText)
    TextView sexText;
    @BindView(R.id.sexRela)
    RelativeLayout sexRela;
    @BindView(R.id.myBrithdayText)
    TextView myBrithdayText;
    @BindView(R.id.myBrithdayRela)
    RelativeLayout myBrithdayRela;
    @BindView(R.id.locationText)
    TextView locationText;
    @BindView(R.id.locationRela)
    RelativeLayout locationRela;
    @BindView(R.id.myHeightText)
    TextView myHeightText;
    @BindView(R.id.myHeightRela)
    RelativeLayout myHeightRela;
    @BindView(R.id.myHeavyText)
    TextView myHeavyText;
    @BindView(R.id.myHeavyRela)
    RelativeLayout myHeavyRela;
    @BindView(R.id.myWorkText)
    TextView myWorkText;
    @BindView(R.id.myWorkRela)
    RelativeLayout myWorkRela;
    @BindView(R.id.myFeelingsText)
    TextView myFeelingsText;
    @BindView(R.id.myFeelingsRela)
    RelativeLayout myFeelingsRela;
    @BindView(R.id.mySubRela)
    RelativeLayout mySubRela;
    @BindView(R.id.saveText)
    TextView saveText;

    /**
     * Issues every server call; each call is given mMyHandler so its reply arrives as a Message
     * there.
     */
    private NetworkRequest mNetworkRequest;
    private MyHandler mMyHandler;
    /**
     * Local path of the image picked in the latest activity result; set back to null at the start
     * of each result so a stale path is never uploaded twice.
     */
    private String headUrlString;
    /**
     * Signature as last loaded from the server; it is not shown here, only handed to SignActivity.
     */
    private String signature;
    /**
     * Request codes given to the image picker and matched again in onActivityResult;
     * REQUEST_CAMERA_HEADCODE marks an avatar pick, the other two mark album picks.
     */
    private final int REQUEST_CAMERA_PATH = 0x37D;
    private final int REQUEST_CAMERA_CODE = 0x37C;
    private final int REQUEST_CAMERA_HEADCODE = 0x37B;
    /**
     * 0 when the pending upload is the avatar, 1 when it is an album photo; set in
     * onActivityResult and read when the upload reply (what 27) arrives, so it must not change
     * between the pick and that reply.
     */
    private int headOrablum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_message);
        ButterKnife.bind(this);
        setChenjin mSetChenjin = new setChenjin();
        mSetChenjin.fullScreen(this);
        mNetworkRequest = new NetworkRequest(this);
        mMyHandler = new MyHandler(this);
        // init must run here because the adapter it creates is used by the profile reply, which is
        // requested from onResume after onCreate.
        init();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the profile every time the screen returns to the front, so edits made in
        // ChangeNameActivity or SignActivity appear without extra wiring.
        mNetworkRequest.baseInfo(mMyHandler);
    }


    /**
     * Static nested class holding only a weak reference, so queued replies do not keep a finished
     * activity alive; replies that arrive after the activity is collected are dropped by the null
     * check.
     */
    public static class MyHandler extends Handler {
        WeakReference<EditMessageActivity> mWeakReference;

        public MyHandler(EditMessageActivity editMessageActivity) {
            mWeakReference = new WeakReference<EditMessageActivity>(editMessageActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            // All view and field access below goes through this local reference, never the outer
            // instance, because the class is static.
            EditMessageActivity mEditMessageActivity = mWeakReference.get();
            if (mEditMessageActivity != null) {
                switch (msg.what) {
                    // Profile reply: the avatar, nickname, sex, birthday and city are shown as
                    // sent, while height, weight, job and marriage fall back to fixed defaults
                    // when empty.
                    case 80: // profile loaded
                        getPersonBean mGetPersonBean = (getPersonBean) msg.obj;
                        new GlideUtil().setCircleImg(mGetPersonBean.getData().getAvatarUrl(), mEditMessageActivity.headUrlImg);
                        // Replaces the list made in init with the server's list, so later add and
                        // delete operations work on the server's picture list.
                        mEditMessageActivity.mDatas = mGetPersonBean.getData().getPicUrls();
                        mEditMessageActivity.mPhotoWallAdapter.setIsDelete(true);
                        mEditMessageActivity.mPhotoWallAdapter.setData(mEditMessageActivity.mDatas);
                        mEditMessageActivity.nameText.setText(mGetPersonBean.getData().getNickName());
                        // Sex value 1 is shown as male; any other value, including 0, is shown as
                        // female.
                        if (mGetPersonBean.getData().getSex() == 1) {
                            mEditMessageActivity.sexText.setText("男");
                        } else {
                            mEditMessageActivity.sexText.setText("女");
                        }
                        mEditMessageActivity.myBrithdayText.setText(mGetPersonBean.getData().getBirthday());
                        mEditMessageActivity.locationText.setText(mGetPersonBean.getData().getCity());
                        mEditMessageActivity.signature = mGetPersonBean.getData().getSignature();


                        // The defaults are entries of the picker lists, so the pickers open on
                        // them: 170cm is index 30 of the 140 to 220 cm list, 45kg is index 5 of
                        // the 40 to 90 kg list.
                        if (Empty.isEmpty(mGetPersonBean.getData().getHeight())) {
                            mEditMessageActivity.myHeightText.setText("170cm");
                        } else {
                            mEditMessageActivity.myHeightText.setText(mGetPersonBean.getData().getHeight());
                        }

                        if (Empty.isEmpty(mGetPersonBean.getData().getWeight())) {
                            mEditMessageActivity.myHeavyText.setText("45kg");
                        } else {
                            mEditMessageActivity.myHeavyText.setText(mGetPersonBean.getData().getWeight());
                        }
                        if (Empty.isEmpty(mGetPersonBean.getData().getJob())) {
                            mEditMessageActivity.myWorkText.setText("自由职业");
                        } else {
                            mEditMessageActivity.myWorkText.setText(mGetPersonBean.getData().getJob());
                        }
                        if (Empty.isEmpty(mGetPersonBean.getData().getMarriage())) {
                            mEditMessageActivity.myFeelingsText.setText("单身");
                        } else {
                            mEditMessageActivity.myFeelingsText.setText(mGetPersonBean.getData().getMarriage());
                        }
                        // The verification banner is hidden only when the certification flag is
                        // exactly 1.
                        if (mGetPersonBean.getData().getIsCertification() == 1) {
                            mEditMessageActivity.vifyLinear.setVisibility(View.GONE);
                        } else {
                            mEditMessageActivity.vifyLinear.setVisibility(View.VISIBLE);
                        }

                        break;
                    case 79: // profile field updated
                        // Reply to updateBaseInfo: arg1 of 1 is treated as an avatar change, with
                        // obj as the new image URL, which is also broadcast on RxBus so other
                        // screens can refresh it; any other arg1 just redraws the photo wall from
                        // mDatas.
                        int restult = msg.arg1;
                        String type = (String) msg.obj;
                        if (restult == 1) {
                            new GlideUtil().setCircleImg(type, mEditMessageActivity.headUrlImg);
                            RxBus.getInstance().post(new rxbusHeadImg(type));
                        } else {
                            mEditMessageActivity.mPhotoWallAdapter.setIsDelete(true);
                            mEditMessageActivity.mPhotoWallAdapter.setData(mEditMessageActivity.mDatas);
                        }
                        break;
                    case 82: // verification token received
                        verifyTokenBean mVerifyTokenBean = (verifyTokenBean) msg.obj;
                        // Verification only starts when the returned token is non-empty; the
                        // listener from getRPEventListener later decides whether to query the
                        // result.
                        if (!mVerifyTokenBean.getData().getToken().isEmpty()) {
                            RPVerify.start(mEditMessageActivity, mVerifyTokenBean.getData().getToken()
                                    , mEditMessageActivity.getRPEventListener());
                        }

                        break;
                    case 81: // city list received
                        getCityBean mGetCityBean = (getCityBean) msg.obj;
                        // Flattens the province tree into two parallel lists: options1Items[i] is
                        // a province name and options2Items[i] holds that province's city names,
                        // so a pair (i, j) names one city.
                        List<getCityBean.DataBean.ProviceBean> mProviceBeanList = mGetCityBean.getData().getProvice();
                        ArrayList<String> options1Items = new ArrayList<>();
                        ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
                        for (int i = 0; i < mProviceBeanList.size(); i++) {
                            options1Items.add(mProviceBeanList.get(i).getName());
                            ArrayList<String> mCities = new ArrayList<>();
                            for (int b = 0; b < mProviceBeanList.get(i).getCity().size(); b++) {
                                mCities.add(mProviceBeanList.get(i).getCity().get(b).getName());
                            }
                            options2Items.add(mCities);
                        }
                        // The selection is saved under field code 4 as "Province-City", or as the
                        // province alone when that province has no cities; the picker opens on the
                        // second province and its second city (setSelectOptions 1, 1, 0).
                        OptionsPickerView pvNoLinkOptions = new OptionsPickerBuilder(mEditMessageActivity,
                                new OnOptionsSelectListener() {
                                    @Override
                                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                        if (options2Items.get(options1).size() > 0) {
                                            mEditMessageActivity.mNetworkRequest.updateBaseInfo("4",
                                                    options1Items.get(options1) + "-" + options2Items.get(options1).get(options2),
                                                    mEditMessageActivity.mMyHandler);
                                            mEditMessageActivity.locationText.setText(options1Items.get(options1) + "-" + options2Items.get(options1).get(options2));
                                        } else {
                                            mEditMessageActivity.mNetworkRequest.updateBaseInfo("4",
                                                    options1Items.get(options1),
                                                    mEditMessageActivity.mMyHandler);
                                            mEditMessageActivity.locationText.setText(options1Items.get(options1));
                                        }

                                    }
                                })
                                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                                    public void onOptionsSelectChanged(int options1, int option2, int options3) {
                                        String str = "options1: " + options1 + "\noptions2: " + option2 + "\noptions3: " + options3;
                                    }
                                })
                                .setCancelText("取消")
                                .setSubmitText("完成")
                                .setTitleSize(14)
                                .setSubCalSize(15)
                                .setContentTextSize(17)
                                .setTitleText("请选择所在地")
                                .setTitleColor(ContextCompat.getColor(mEditMessageActivity, R.color.white))
                                .setSubmitColor(ContextCompat.getColor(mEditMessageActivity, R.color.color_CE57D0))
                                .setCancelColor(ContextCompat.getColor(mEditMessageActivity, R.color.color_CE57D0))
                                .setTitleBgColor(ContextCompat.getColor(mEditMessageActivity, R.color.color_242A37))
                                .setBgColor(ContextCompat.getColor(mEditMessageActivity, R.color.color_242A37))
                                .setTextColorCenter(ContextCompat.getColor(mEditMessageActivity, R.color.white))
                                .setDividerColor(ContextCompat.getColor(mEditMessageActivity, R.color.color_66000000))
                                .setTextColorOut(ContextCompat.getColor(mEditMessageActivity, R.color.color_4Dffffff))
                                .setLineSpacingMultiplier(1.5f)
                                .isCenterLabel(false)
                                .setCyclic(false, false, false)
                                .setSelectOptions(1, 1, 0)
                                .isAlphaGradient(true)
                                .build();
                        pvNoLinkOptions.setPicker(options1Items, options2Items);
                        pvNoLinkOptions.show();
                        break;
                    case 27: // picture uploaded
                        // Upload reply: an empty URL is ignored; otherwise headOrablum 0 saves it
                        // as the avatar (field code 1), while 1 appends it to mDatas and saves the
                        // whole list as a JSON array (field code 10).
                        getUploadBean mGetUploadBean = (getUploadBean) msg.obj;
                        if (!Empty.isEmpty(mGetUploadBean.getData().getUrl())) {
                            if (mEditMessageActivity.headOrablum == 0) {
                                mEditMessageActivity.mNetworkRequest.updateBaseInfo("1", "" + mGetUploadBean.getData().getUrl(), mEditMessageActivity.mMyHandler);
                            } else {
                                mEditMessageActivity.mDatas.add(mGetUploadBean.getData().getUrl());
                                mEditMessageActivity.mNetworkRequest.updateBaseInfo("10", JSONArray.toJSONString(mEditMessageActivity.mDatas), mEditMessageActivity.mMyHandler);
                            }
                        }
                        break;
                    case 83: // verification result
                        // Verification result from the server: arg1 of 1 toasts success and hides
                        // the banner; any other value only toasts failure.
                        int restult2 = msg.arg1;
                        if (restult2 == 1) {
                            new ToastUtil(mEditMessageActivity, "实名认证通过");
                            mEditMessageActivity.vifyLinear.setVisibility(View.GONE);
                        } else {
                            new ToastUtil(mEditMessageActivity, "认证未通过");
                        }
                        break;
                }
            }
        }
    }

    /**
     * One handler for every tappable row; the switch on view id picks the action.
     */
    @OnClick({R.id.finishImg, R.id.headUrlImgClick, R.id.vifyLinear, R.id.nameRela, R.id.sexRela,
            R.id.myBrithdayRela, R.id.locationRela, R.id.mySubRela, R.id.myHeightRela, R.id.myHeavyRela,
            R.id.myWorkRela, R.id.myFeelingsRela, R.id.pictureRule, R.id.saveText})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.finishImg:
                finish();
                break;
            // Save just closes the screen, since each field was already sent to the server when it
            // was picked.
            case R.id.saveText:
                finish();
                break;
            case R.id.pictureRule:
                // Opens the in-app web page whose address is the uploadpicturerule string
                // resource.
                Intent mIntent = new Intent(this, ShowH5Activity.class);
                mIntent.putExtra("url", this.getString(R.string.uploadpicturerule));
                startActivity(mIntent);
                break;
            case R.id.nameRela:
                Intent changeNameIntent = new Intent(this, ChangeNameActivity.class);
                // Passes the current nickname so the rename screen can prefill it; the new name
                // shows here on return through the reload in onResume.
                changeNameIntent.putExtra("nameText", nameText.getText().toString());
                startActivity(changeNameIntent);
                break;
            case R.id.mySubRela:
                Intent mIntent1 = new Intent(this, SignActivity.class);
                mIntent1.putExtra("signature", signature);
                startActivity(mIntent1);
                break;
            case R.id.myBrithdayRela:
                Calendar selectedDate = Calendar.getInstance();
                if (myBrithdayText.getText().toString() != null) {
                    // Parses the shown birthday into year, month and day; month is reduced by one
                    // because Calendar months count from zero, so "1995-03-08" would become 8
                    // March 1995 internally.
                    selectedDate.set(new ChangeDateType().GetYear(myBrithdayText.getText().toString()), new ChangeDateType().GetMonth(myBrithdayText.getText().toString()) - 1,
                            new ChangeDateType().GetDay(myBrithdayText.getText().toString()));
                }
                Calendar startDate = Calendar.getInstance();
                // With zero-based months this start bound is 1 February 1900; the end bound is the
                // current moment, so no future birthday can be chosen.
                startDate.set(1900, 1, 1);
                Calendar endDate = Calendar.getInstance();
                // Only year, month and day columns are shown; the chosen date is formatted by
                // getAllTime, sent under field code 3, and shown in the birthday row.
                TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        //选中事件回调
                        mNetworkRequest.updateBaseInfo("3", new ChangeDateType().getAllTime(date), mMyHandler);
                        myBrithdayText.setText(new ChangeDateType().getAllTime(date));
                    }
                })
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setCancelText("取消")//取消按钮文字
                        .setSubmitText("完成")//确认按钮文字
                        .setTitleSize(14)//标题文字大小
                        .setSubCalSize(15)//确定和取消文字大小
                        .setContentTextSize(17)
                        .setTitleText("请选择日期")//标题文字
                        .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                        .setRangDate(startDate, endDate)//起始终止年月日设定
                        .setTitleColor(ContextCompat.getColor(this, R.color.white))
                        .setSubmitColor(ContextCompat.getColor(this, R.color.color_CE57D0))
                        .setCancelColor(ContextCompat.getColor(this, R.color.color_CE57D0))
                        .setTitleBgColor(ContextCompat.getColor(this, R.color.color_242A37))
                        .setBgColor(ContextCompat.getColor(this, R.color.color_242A37))
                        .setTextColorCenter(ContextCompat.getColor(this, R.color.white))
                        .setDividerColor(ContextCompat.getColor(this, R.color.color_66000000))
                        .setTextColorOut(ContextCompat.getColor(this, R.color.color_4Dffffff))
                        .setLineSpacingMultiplier(1.5f)
                        .setLabel("年", "月", "日", "时", "分", "秒")
                        .isCenterLabel(false)
                        .isAlphaGradient(true)
                        .build();
                pvTime.show();
                break;
            case R.id.locationRela:
                // The city picker is not built here; it opens when the city list reply (what 81)
                // arrives in the handler.
                mNetworkRequest.city(mMyHandler);
                break;
            case R.id.myHeightRela:
                List<String> mTypeStringListHeight = new ArrayList<>();
                // Builds 81 entries, 140cm through 220cm inclusive; weight below builds 51
                // entries, 40kg through 90kg.
                for (int i = 140; i < 221; i++) {
                    mTypeStringListHeight.add(i + "cm");
                }
                // The start position is the index of the shown text in the list; indexOf gives -1
                // when no entry equals that text.
                setOptionsPickerView(EditMessageActivity.this, mTypeStringListHeight,
                        mTypeStringListHeight.indexOf(myHeightText.getText()), 12, "请选择身高");
                break;
            case R.id.myHeavyRela:
                List<String> mTypeStringListHeavy = new ArrayList<>();
                for (int i = 40; i < 91; i++) {
                    mTypeStringListHeavy.add(i + "kg");
                }
                setOptionsPickerView(EditMessageActivity.this, mTypeStringListHeavy,
                        mTypeStringListHeavy.indexOf(myHeavyText.getText()), 11, "请选择体重");
                break;
            case R.id.myWorkRela:
                // Fixed job choices; the type 13 passed below selects the job row and field code
                // in setOptionsPickerView.
                List<String> mTypeString = new ArrayList<>();
                mTypeString.add("医生");
                mTypeString.add("护士");
                mTypeString.add("网红");
                mTypeString.add("幼师");
                mTypeString.add("个体户");
                mTypeString.add("老师");
                mTypeString.add("模特");
                mTypeString.add("学生");
                mTypeString.add("都市丽人");
                mTypeString.add("瑜伽教练");
                mTypeString.add("健身教练");
                mTypeString.add("秘书");
                mTypeString.add("售楼小姐");
                mTypeString.add("滴滴司机");
                mTypeString.add("礼仪小姐");
                mTypeString.add("导游");
                mTypeString.add("客服");
                mTypeString.add("艺术生");
                mTypeString.add("小保姆");
                mTypeString.add("家教老师");
                mTypeString.add("家庭主妇");
                mTypeString.add("服务员");
                mTypeString.add("领班");
                mTypeString.add("白领");
                mTypeString.add("自由职业");
                mTypeString.add("空姐");
                mTypeString.add("其他");
                setOptionsPickerView(EditMessageActivity.this, mTypeString,
                        mTypeString.indexOf(myWorkText.getText()), 13, "请选择职业");
                break;
            case R.id.myFeelingsRela:
                // Fixed relationship choices, saved under type and field code 14.
                List<String> mTypeStringFeel = new ArrayList<>();
                mTypeStringFeel.add("恋爱中");
                mTypeStringFeel.add("单身");
                mTypeStringFeel.add("失恋");
                mTypeStringFeel.add("已婚");
                mTypeStringFeel.add("离异");
                setOptionsPickerView(EditMessageActivity.this, mTypeStringFeel,
                        mTypeStringFeel.indexOf(myFeelingsText.getText()), 14, "请选择情感状况");
                break;
            case R.id.headUrlImgClick:
                // Without storage read permission the request dialog is shown and the picker is
                // not opened on this tap.
                int permission = ContextCompat.checkSelfPermission(this,
                        Manifest.permission.READ_EXTERNAL_STORAGE);
                if (permission != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{
                            Manifest.permission.READ_EXTERNAL_STORAGE}, 1001);
                } else {
                    // Single-image picker without camera; the avatar request code lets
                    // onActivityResult tell this pick from an album pick.
                    ISListConfig config = new ISListConfig.Builder()
                            // 是否多选, 默认true
                            .multiSelect(false)
                            // 是否记住上次选中记录, 仅当multiSelect为true的时候配置，默认为true
                            .rememberSelected(false)
                            .statusBarColor(Color.parseColor("#f8f8f8"))
                            .backResId(R.mipmap.back)
                            .title("所有照片")
                            .titleColor(Color.parseColor("#333333"))
                            .titleBgColor(Color.parseColor("#f8f8f8"))
                            .btnTextColor(Color.parseColor("#333333"))
                            .needCamera(false)
                            .build();
                    // 跳转到图片选择器
                    ISNav.getInstance().toListActivity(this, config, REQUEST_CAMERA_HEADCODE);
                }
                break;
            // Sex cannot be changed here; the tap is consumed without action.
            case R.id.sexRela:
                break;
            case R.id.vifyLinear:
                // Starts verification by asking for a token; the flow continues in the handler at
                // what 82.
                mNetworkRequest.verifyToken(mMyHandler);
                break;
        }
    }

    @Override
    public void onActivityResult(final int resultCode, final int reqestCode, final Intent intent) {
        super.onActivityResult(resultCode, reqestCode, intent);
        // Every result is forwarded to the share SDK first, before the checks below can return
        // early.
        UMShareAPI.get(this).onActivityResult(resultCode, reqestCode, intent);
        // Cancelled picks or results without data stop here, leaving headOrablum and any earlier
        // upload untouched.
        if (reqestCode != -1 || intent == null) {
            return;
        }
        headUrlString = null;
        if (resultCode == REQUEST_CAMERA_HEADCODE) {
            List<String> result = intent.getStringArrayListExtra("result");
            // Keeps the last existing path in the list; with multiSelect off the picker gives at
            // most one, and a missing file only toasts, leaving headUrlString null.
            for (String path : result) {
                File file = new File(path);
                if (file.exists()) {
                    headOrablum = 0;
                    headUrlString = path;
                } else {
                    new ToastUtil(this, "文件异常");
                }
            }
        } else if (resultCode == REQUEST_CAMERA_CODE) {
            // Album pick from the request code that has no launcher in the code here; handled the
            // same as REQUEST_CAMERA_PATH, marking the upload as an album photo.
            List<String> result = intent.getStringArrayListExtra("result");
            for (String path : result) {
                File file = new File(path);
                if (file.exists()) {
                    headOrablum = 1;
                    headUrlString = path;
                } else {
                    new ToastUtil(this, "文件异常");
                }
            }
        } else if (resultCode == REQUEST_CAMERA_PATH) {
            // Album pick from the photo wall's add tile: marks the upload as an album photo so the
            // reply appends it to mDatas.
            List<String> result = intent.getStringArrayListExtra("result");
            for (String path : result) {
                File file = new File(path);
                if (file.exists()) {
                    headOrablum = 1;
                    headUrlString = path;
                } else {
                    new ToastUtil(this, "文件异常");
                }
            }
        }
        // This runs only when a branch matched and an existing file was picked. Otherwise
        // headUrlString stays null and nothing is uploaded.
        if (headUrlString != null) {
            mNetworkRequest.setUpLoad(headUrlString, mMyHandler);
        }
    }

    /**
     * Paths or URLs of album pictures; the same list object is handed to the adapter, so edits
     * here must be followed by setData or a refresh.
     */
    List<String> mDatas;
    PhotoWallAdapter mPhotoWallAdapter;
    /**
     * Cap on album pictures: the adapter and layout manager are built with it, and onItemClick
     * stops offering the picker once the list reaches it.
     */
    private int mMaxNum = 4;

    /**
     * Builds the photo wall with an empty list; the profile reply later swaps in the server list.
     */
    private void init() {
        mDatas = new ArrayList<>();
        mPhotoWallAdapter = new PhotoWallAdapter(this, mDatas, mMaxNum);
        MyLinearLayoutManager manager = new MyLinearLayoutManager(this, mMaxNum);
        // Nested scrolling is off so the wall does not scroll on its own inside the page.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(mPhotoWallAdapter);
        mPhotoWallAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }

    @Override
    public void onItemClick(View view, int position) {
        // The picker opens only while fewer than mMaxNum pictures exist; with 4 already, taps do
        // nothing. A null list also counts as room to add.
        if (mDatas == null || mDatas.size() < mMaxNum) {
            int permission = ContextCompat.checkSelfPermission(this,
                    Manifest.permission.READ_EXTERNAL_STORAGE);
            if (permission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE}, 1001);
            } else {
                ISListConfig config = new ISListConfig.Builder()
                        // 是否多选, 默认true
                        .multiSelect(false)
                        // 是否记住上次选中记录, 仅当multiSelect为true的时候配置，默认为true
                        .rememberSelected(false)
                        .statusBarColor(Color.parseColor("#f8f8f8"))
                        .backResId(R.mipmap.back)
                        .title("所有照片")
                        .titleColor(Color.parseColor("#333333"))
                        .titleBgColor(Color.parseColor("#f8f8f8"))
                        .btnTextColor(Color.parseColor("#333333"))
                        .needCamera(false)
                        .build();
                ISNav.getInstance().toListActivity(EditMessageActivity.this, config, REQUEST_CAMERA_PATH);
            }
        }
    }

    @Override
    public void onisDeleteItemClick(View view, int position) {
        // Removes by index (the int overload of remove), then saves the full remaining list under
        // field code 10; the reply redraws the wall from mDatas.
        if (mDatas.size() > 0) {
            mDatas.remove(position);
            mNetworkRequest.updateBaseInfo("10", JSONArray.toJSONString(mDatas), mMyHandler);
        }
    }

    @Override
    public void onItemPostionClick(View view, int position, List<String> mList) {

    }

    /**
     * Shared single-column picker for height, weight, job and relationship; type both selects
     * which row to update and is sent as the field code, for example 12 becomes "12" for height.
     */
    public void setOptionsPickerView(final Context mContext, final List<String> list, int position, final int type, String name) {
//条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext,
                new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int op2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        if (type == 11) {
                            // Only the first column index matters because setPicker is given one
                            // list; the choice is sent to the server and shown in the row at once.
                            mNetworkRequest.updateBaseInfo(type + "", list.get(options1), mMyHandler);
                            myHeavyText.setText(list.get(options1));
                        } else if (type == 12) {
                            mNetworkRequest.updateBaseInfo(type + "", list.get(options1), mMyHandler);
                            myHeightText.setText(list.get(options1));
                        } else if (type == 13) {
                            mNetworkRequest.updateBaseInfo(type + "", list.get(options1), mMyHandler);
                            myWorkText.setText(list.get(options1));
                        } else if (type == 14) {
                            mNetworkRequest.updateBaseInfo(type + "", list.get(options1), mMyHandler);
                            myFeelingsText.setText(list.get(options1));
                        }
                    }
                })
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    public void onOptionsSelectChanged(int options1, int option2, int options3) {
                        String str = "options1: " + options1 + "\noptions2: " + option2 + "\noptions3: " + options3;
                    }
                })
                .setCancelText("取消")
                .setSubmitText("完成")
                .setTitleSize(14)
                .setSubCalSize(15)
                .setContentTextSize(17)
                .setTitleText(name)
                .setTitleColor(ContextCompat.getColor(mContext, R.color.white))
                .setSubmitColor(ContextCompat.getColor(mContext, R.color.color_CE57D0))
                .setCancelColor(ContextCompat.getColor(mContext, R.color.color_CE57D0))
                .setTitleBgColor(ContextCompat.getColor(mContext, R.color.color_242A37))
                .setBgColor(ContextCompat.getColor(mContext, R.color.color_242A37))
                .setTextColorCenter(ContextCompat.getColor(mContext, R.color.white))
                .setDividerColor(ContextCompat.getColor(mContext, R.color.color_66000000))
                .setTextColorOut(ContextCompat.getColor(mContext, R.color.color_4Dffffff))
                .setLineSpacingMultiplier(1.5f)
                .isCenterLabel(false)
                .setCyclic(false, false, false)
                .setSelectOptions(position, 0, 0)
                .isAlphaGradient(true)
                .build();
        // One list only, so the picker shows a single column.
        pvOptions.setPicker(list);
        pvOptions.show();
    }


    /**
     * Listener handed to RPVerify.start; it decides from the SDK's audit outcome whether to ask
     * the server for the verification result.
     */
    private RPEventListener getRPEventListener() {
        RPEventListener rpEventListener = new RPEventListener() {
            public void onFinish(RPResult auditResult, String code, String message) {
                // A local pass is confirmed with the server, whose reply arrives as what 83; a
                // failed audit does nothing and an unverified one only shows a toast.
                if (auditResult == RPResult.AUDIT_PASS) {
                    mNetworkRequest.verifyResult(mMyHandler);
                } else if (auditResult == RPResult.AUDIT_FAIL) {

                } else if (auditResult == RPResult.AUDIT_NOT) {
                    new ToastUtil(EditMessageActivity.this, "未认证");
                }
            }

            @Override
            public void onBiometricsStart() {

            }

            @Override
            public void onBiometricsFinish(int resultCode) {

            }
        };
        return rpEventListener;
    }


}
