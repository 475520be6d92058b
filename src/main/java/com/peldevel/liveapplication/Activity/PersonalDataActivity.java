/*
 * Shows and edits the user's profile: avatar, nickname, birthday, location and signature. Each
 * time the screen resumes it fetches the base info and fills the labels. Birthday and location are
 * chosen in wheel dialogs and sent straight back as a type/value pair, while nickname, signature
 * and tags are handed to other activities, and this screen reloads when it returns from them. An
 * avatar takes a longer path: the photo popup opens the camera or gallery, onActivityResult checks
 * the file and starts an upload, and MyHandler receives the upload result and posts the new image
 * id as an update of type "1". Every request builds its own TokenPresent, attaches a callback,
 * sends a JSON body and stops that presenter in both the success and the error callback.
 */
package com.peldevel.liveapplication.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.peldevel.liveapplication.GetDataBean.FastJsonTools;
import com.peldevel.liveapplication.GetDataBean.getCityBean;
import com.peldevel.liveapplication.GetDataBean.getPersonBean;
import com.peldevel.liveapplication.GetDataBean.getUploadBean;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.Service.NetworkRequest;
import com.peldevel.liveapplication.Service.present.TokenPresent;
import com.peldevel.liveapplication.Service.view.TokenView;
import com.peldevel.liveapplication.ui.MyPopWindow;
import com.peldevel.liveapplication.utils.ChangeDateType;
import com.peldevel.liveapplication.utils.GetPermission;
import com.peldevel.liveapplication.utils.GlideUtil;
import com.peldevel.liveapplication.utils.ToastUtil;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.config.ISCameraConfig;
import com.yuyh.library.imgsel.config.ISListConfig;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonalDataActivity extends BaseActivity {
    @BindView(R.id.nameText)
    TextView nameText;
    @BindView(R.id.finidText)
    ImageView finidText;
    @BindView(R.id.headImg)
    ImageView headImg;
    @BindView(R.id.head)
    RelativeLayout head;

    @BindView(R.id.name)
    RelativeLayout name;
    @BindView(R.id.myBrithdayText)
    TextView myBrithdayText;
    @BindView(R.id.myBrithday)
    RelativeLayout myBrithday;
    @BindView(R.id.myAddressText)
    TextView myAddressText;
    @BindView(R.id.myAddress)
    RelativeLayout myAddress;
    @BindView(R.id.signsPersonally)
    RelativeLayout signsPersonally;
    @BindView(R.id.myTag)
    LinearLayout myTag;
    @BindView(R.id.nameTextView)
    TextView nameTextView;
    @BindView(R.id.paretRela)
    RelativeLayout paretRela;
    /**
     * Request codes that let onActivityResult tell a camera result (998) from a gallery-list
     * result (999).
     */
    private final int REQUEST_CAMERA_PATH = 999;
    private final int REQUEST_CAMERA_CODE = 998;
    /**
     * Path of the most recently accepted image. It is set only after the file is found on disk and
     * is cleared when a new pick result arrives.
     */
    private String picturPath;
    /**
     * Passed to every upload so its result comes back to this activity; it holds the activity only
     * weakly.
     */
    private MyHandler handler;
    private NetworkRequest mNetworkRequest;
    private MyPopWindow myPhotos;
    /**
     * Last signature from the base-info reply, handed to SignActivity; it stays null until a load
     * succeeds.
     */
    private String signature;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_data);
        ButterKnife.bind(this);
        nameText.setText("个人资料");
        handler = new MyHandler(this);
        mNetworkRequest = new NetworkRequest(this);
        // The popup is anchored on the root layout and inflates the photo-choice layout.
        // setPhotosClick must run after this line because it wires the popup's own buttons.
        myPhotos = new MyPopWindow(paretRela, PersonalDataActivity.this, R.layout.itme_photos);
        myPhotos.setPopupWindow(0);
        setPhotosClick();

    }

    private void setPhotosClick() {
        // Each button closes the popup first, so it is not left open behind the camera or list
        // screen. The camera returns a single path under REQUEST_CAMERA_CODE.
        myPhotos.addViewOnclick(R.id.photograph, v -> {
            myPhotos.destoryWindow();
            ISCameraConfig config = new ISCameraConfig.Builder()
                    .build();
            ISNav.getInstance().toCameraActivity(this, config, REQUEST_CAMERA_CODE);
        });
        myPhotos.addViewOnclick(R.id.select, v -> {
            myPhotos.destoryWindow();
            // Single-pick gallery without the in-list camera entry; the chosen paths come back as
            // a list under REQUEST_CAMERA_PATH.
            ISListConfig config = new ISListConfig.Builder()
                    .multiSelect(false)
                    .rememberSelected(false)
                    .statusBarColor(Color.parseColor("#f8f8f8"))
                    .backResId(R.mipmap.back)
                    .title("所有照片")
                    .titleColor(Color.parseColor("#333333"))
                    .titleBgColor(Color.parseColor("#f8f8f8"))
                    .needCamera(false).build();
            ISNav.getInstance().toListActivity(PersonalDataActivity.this, config, REQUEST_CAMERA_PATH);
        });
        myPhotos.addViewOnclick(R.id.cancel, v -> {
            myPhotos.destoryWindow();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here, and not only in onCreate, refreshes the labels after returning from the
        // name, signature or tag screens.
        setData();
    }

    /**
     * Requests the base profile with an empty body and, when the code is 0, copies avatar,
     * nickname, birthday, city and signature into the views.
     */
    private void setData() {
        TokenPresent mTokenPresent = new TokenPresent(this);
        mTokenPresent.onCreate();
        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object mgc) {
                String str = "-2";
                String msgJson = new Gson().toJson(mgc);
                try {
                    JSONObject object = new JSONObject(msgJson);
                    // The code may come as decimal text such as "0.0"; parsing and rounding turn
                    // that into "0". If the key is missing, the exception leaves "-2", which takes
                    // the error branch.
                    str = object.get("code").toString();
                    str = (int) Math.round(Double.parseDouble(str)) + "";
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (str.equals("0")) {
                    getPersonBean mgcS = FastJsonTools.getBean(msgJson, getPersonBean.class);
                    new GlideUtil().setCircleImg(mgcS.getData().getAvatarUrl(), headImg);
                    nameTextView.setText(mgcS.getData().getNickName());
                    myBrithdayText.setText(mgcS.getData().getBirthday());
                    myAddressText.setText(mgcS.getData().getCity());
                    signature = mgcS.getData().getSignature();

                } else {
                    // Any non-zero or unparsed code gives this one generic toast, and the views
                    // keep their earlier text.
                    new ToastUtil(PersonalDataActivity.this, "数据请求异常!");

                }
                // Each request uses its own presenter, so it is stopped here once the reply is
                // handled, just as in onError.
                mTokenPresent.onStop();

            }

            @Override
            public void onError(String err) {
                mTokenPresent.onStop();
                new ToastUtil(PersonalDataActivity.this, "网络请求失败!");
            }
        });
        // An empty map serializes to "{}", so the request sends no parameters.
        Map mapS = new HashMap();
        String value = new Gson().toJson(mapS);
        mTokenPresent.baseInfo(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), value));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a null intent changes nothing and uploads nothing.
        if (resultCode == RESULT_OK && data != null) {
            picturPath = null;
            if (requestCode == REQUEST_CAMERA_CODE) {
                String picturePath = data.getStringExtra("result");
                // Only a file that exists is accepted. Otherwise a toast is shown and picturPath
                // stays empty, so nothing is uploaded.
                if (new File(picturePath).exists()) {
                    picturPath = picturePath;
                } else {
                    new ToastUtil(PersonalDataActivity.this, "文件异常");
                }
            } else if (requestCode == REQUEST_CAMERA_PATH) {
                // With several paths the last one that exists wins; the list is set to single
                // pick, so normally there is one. Each missing file shows its own toast.
                List<String> pathList = data.getStringArrayListExtra("result");
                for (String path : pathList) {
                    if (new File(path).exists()) {
                        picturPath = path;

                    } else {
                        new ToastUtil(PersonalDataActivity.this, "文件异常");
                    }
                }
            }
            // The upload result is delivered to MyHandler, which then saves the uploaded image's
            // id as the new avatar.
            if (picturPath != null && !picturPath.isEmpty()) {
                mNetworkRequest.setUpLoad(picturPath, handler);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request 124 is the one started by the avatar click. When the result lists more than one
        // permission, GetPermission opens its settings intent for them.
        if (requestCode == 124) {
            if (permissions.length > 1) {
                new GetPermission().getAppDetailSettingIntent(PersonalDataActivity.this, permissions);
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @OnClick({R.id.finidText, R.id.head, R.id.name, R.id.myBrithday, R.id.myAddress, R.id.signsPersonally, R.id.myTag})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.finidText:
                finish();
                break;
            case R.id.head:
                // Below API 23 the photo popup opens at once; from API 23 only when getPermission
                // returns false for request 124.
                if (Build.VERSION.SDK_INT < 23 || !new GetPermission().getPermission(PersonalDataActivity.this, 124)) {
                    myPhotos.setPopWindowLocation();
                }
                break;
            case R.id.name:
                // The current nickname is passed so editing starts from it; the new value shows up
                // here through the reload in onResume.
                Intent changeName = new Intent(this, ChangeNameActivity.class);
                changeName.putExtra("nameText", nameTextView.getText().toString());
                startActivity(changeName);
                break;
            case R.id.myBrithday:
                // The wheel starts at the birthday on screen. Calendar months count from 0, so the
                // parsed month is reduced by one: a shown month of 5 becomes Calendar value 4.
                Calendar selectedDate = Calendar.getInstance();
                if (myBrithdayText.getText().toString() != null) {
                    selectedDate.set(new ChangeDateType().GetYear(myBrithdayText.getText().toString()), new ChangeDateType().GetMonth(myBrithdayText.getText().toString())-1, new ChangeDateType().GetDay(myBrithdayText.getText().toString()));
                }
                Calendar startDateOne = Calendar.getInstance();
                startDateOne.set(1900, 1, 1);
                // The range ends now, so a future birthday cannot be picked.
                Calendar endDate = Calendar.getInstance();
                // Only the year, month and day wheels are shown; the six labels match the six
                // possible wheels.
                TimePickerView pvTimeS = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The update is sent as type "3" and the label changes at once, without
                        // waiting for the server's reply.
                        setupdateBaseInfo("3",new ChangeDateType().getAllTime(date));
                        myBrithdayText.setText(new ChangeDateType().getAllTime(date));
                    }
                })
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setCancelText("取消")
                        .setSubmitText("完成")
                        .setTitleSize(15)
                        .setSubCalSize(12)
                        .setContentTextSize(18)
                        .setTitleText("请选择日期")
                        .setDate(selectedDate)
                        .setRangDate(startDateOne, endDate)
                        .setTitleColor(ContextCompat.getColor(this, R.color.timeSelect))
                        .setSubmitColor(ContextCompat.getColor(this, R.color.timeSelect))
                        .setCancelColor(ContextCompat.getColor(this, R.color.timeSelect))
                        .setTitleBgColor(0xFFF5F5F5)
                        .setLabel("年", "月", "日", "时","分","秒")
                        .isCenterLabel(false)
                        .isAlphaGradient(true)
                        .build();
                pvTimeS.show();
                break;
            case R.id.myAddress:
                setCityData();
                break;
            case R.id.signsPersonally:
                Intent signNam = new Intent(this, SignActivity.class);
                // The cached signature may be null if the base info has not loaded yet.
                signNam.putExtra("signature", signature);
                startActivity(signNam);
                break;
            case R.id.myTag:
                startActivity(new Intent(this, LabelActivity.class));
                break;

        }
    }

    /**
     * Fetches provinces with their cities each time the row is clicked and opens a two-level
     * picker only after the reply has code 0. The chosen place is saved as type "4".
     */
    private void setCityData() {
        TokenPresent mTokenPresent = new TokenPresent(this);
        mTokenPresent.onCreate();
        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object mgc) {
                String str = "-2";
                String msgJson = new Gson().toJson(mgc);
                try {
                    JSONObject object = new JSONObject(msgJson);
                    str = object.get("code").toString();
                    str = (int) Math.round(Double.parseDouble(str)) + "";
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (str.equals("0")) {
                    getCityBean mgcS = FastJsonTools.getBean(msgJson, getCityBean.class);
                    // options1Items holds the province names, and options2Items at the same index
                    // holds that province's city names, the parallel shape setPicker takes.
                    List<String> options1Items = new ArrayList<String>();
                    List<List<String>> options2Items = new ArrayList<List<String>>();
                    List<getCityBean.DataBean.ProviceBean> personBeanList = mgcS.getData().getProvice();
                    for (int i = 0; i < personBeanList.size(); i++) {
                        options1Items.add(personBeanList.get(i).getName());
                        List<String> personBeanLists = new ArrayList<String>();
                        for (int j=0;j<personBeanList.get(i).getCity().size();j++){
                            personBeanLists.add(personBeanList.get(i).getCity().get(j).getName());
                        }
                        options2Items.add(personBeanLists);
                    }
                    // The wheels open with index 1 preselected for both province and city, and
                    // they do not wrap around.
                    OptionsPickerView pvOptionscont = new OptionsPickerBuilder(PersonalDataActivity.this, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            // A province with no cities gives just its name. Otherwise the text is
                            // province-city: province "A" with city "B" gives "A-B", which is both
                            // sent and shown.
                            if (options2Items.get(options1).size() > 0) {
                                setupdateBaseInfo("4",options1Items.get(options1) + "-" + options2Items.get(options1).get(options2));
                                myAddressText.setText(options1Items.get(options1) + "-" + options2Items.get(options1).get(options2));
                            } else {
                                setupdateBaseInfo("4",options1Items.get(options1));
                                myAddressText.setText(options1Items.get(options1));
                            }
                        }
                    }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                        @Override
                        public void onOptionsSelectChanged(int options1, int options2, int options3) {
                            String tx = "options1: " + options1 + "\noptions2: " + options2 + "\noptions3: " + options3;
                        }
                    })
                            .setSubmitText("完成")
                            .setCancelText("取消")
                            .setTitleText("请选择所在地")
                            .setTitleSize(15)
                            .setSubCalSize(12)
                            .setContentTextSize(18)
                            .setTitleColor(ContextCompat.getColor(PersonalDataActivity.this, R.color.timeSelect))
                            .setSubmitColor(ContextCompat.getColor(PersonalDataActivity.this, R.color.timeSelect))
                            .setCancelColor(ContextCompat.getColor(PersonalDataActivity.this, R.color.timeSelect))
                            .setTitleBgColor(0xFFF5F5F5)
                            .isCenterLabel(false)
                            .setCyclic(false, false, false)
                            .setSelectOptions(1, 1, 0)
                            .isAlphaGradient(true)
                            .build();

                    // The lists must be set before show so that the wheels have items.
                    pvOptionscont.setPicker(options1Items, options2Items);
                    pvOptionscont.show();

                } else {
                    new ToastUtil(PersonalDataActivity.this, "数据请求异常!");
                }
                mTokenPresent.onStop();

            }

            @Override
            public void onError(String err) {
                mTokenPresent.onStop();
                new ToastUtil(PersonalDataActivity.this, "网络请求失败!");
            }
        });
        Map mapS = new HashMap();
        String value = new Gson().toJson(mapS);
        mTokenPresent.city(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), value));
    }
    /**
     * Sends one profile field as {"type": type, "value": value}. This screen uses "1" for the
     * uploaded avatar id, "3" for the birthday and "4" for the location. On success only type "1"
     * changes the view, by loading the returned data.value as the circular avatar.
     */
    private void setupdateBaseInfo(String type ,String value) {
        TokenPresent mTokenPresent = new TokenPresent(this);
        mTokenPresent.onCreate();
        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object mgc) {
                String str = "-2";
                String isImge = null;
                String msgJson = new Gson().toJson(mgc);
                try {
                    JSONObject object = new JSONObject(msgJson);
                    str = object.get("code").toString();
                    str = (int) Math.round(Double.parseDouble(str)) + "";
                    // data.value is read after the code is set, so a reply with code 0 but no data
                    // still takes the success branch, with isImge left null.
                    JSONObject objectData = new JSONObject(object.get("data").toString());
                    isImge =objectData.get("value").toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (str.equals("0")) {
                    if (type.equals("1")){
                        new GlideUtil().setCircleImg(isImge, headImg);
                    }
                    new ToastUtil(PersonalDataActivity.this, "信息更新成功!");

                } else {
                    new ToastUtil(PersonalDataActivity.this, "数据请求异常!");

                }
                mTokenPresent.onStop();

            }

            @Override
            public void onError(String err) {
                mTokenPresent.onStop();
                new ToastUtil(PersonalDataActivity.this, "网络请求失败!");
            }
        });
        Map mapS = new HashMap();
        mapS.put("type",type);
        mapS.put("value",value);
        String valuer = new Gson().toJson(mapS);
        mTokenPresent.updateBaseInfo(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), valuer));
    }

    /**
     * Static, with a weak reference, so a pending upload message does not keep a closed activity
     * alive. If the activity is already gone, the message is dropped.
     */
    public static class MyHandler extends Handler {
        WeakReference<PersonalDataActivity> mWeakReference;

        public MyHandler(PersonalDataActivity activity) {
            mWeakReference = new WeakReference<PersonalDataActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            final PersonalDataActivity activity = mWeakReference.get();
            if (activity != null) {
                switch (msg.what) {
                    // uploaded avatar image: store its id as the new avatar
                    case 27:
                        // The message object must be a getUploadBean; its id is sent as text.
                        getUploadBean getUp = (getUploadBean) msg.obj;
                        activity.setupdateBaseInfo("1", getUp.getData().getId() + "");
                        break;
                }
            }
        }

    }
}
