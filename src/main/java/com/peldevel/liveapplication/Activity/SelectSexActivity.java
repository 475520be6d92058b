/*
 * Lets the user pick a sex, sends the choice to the server and then moves on to the next screen.
 * Tapping man or woman sets type to 1 or 2, switches which tick image is shown and restyles the
 * into button. Tapping into while type is still -1 does nothing. Once a choice is made,
 * setupdateBaseInfo posts the value through a TokenPresent. On a success code it saves the value
 * locally, opens MainActivity or MyVIPActivity depending on the two VIP flags from the launching
 * intent, and finishes.
 */
package com.peldevel.liveapplication.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.peldevel.liveapplication.MyApplication.MyApplication;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.Service.present.TokenPresent;
import com.peldevel.liveapplication.Service.view.TokenView;
import com.peldevel.liveapplication.utils.SharedPreferencesHelper;
import com.peldevel.liveapplication.utils.ToastUtil;
import com.peldevel.liveapplication.utils.setChenjin;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class SelectSexActivity extends BaseActivity {

    @BindView(R.id.isSelectMan)
    ImageView isSelectMan;
    @BindView(R.id.man)
    LinearLayout man;
    @BindView(R.id.isSelectWoman)
    ImageView isSelectWoman;
    @BindView(R.id.woman)
    LinearLayout woman;
    @BindView(R.id.into)
    TextView into;

    private boolean isOpenVIP, isVIP;

    /**
     * -1 means nothing is chosen yet; the into handler checks type > -1 before sending anything.
     */
    private int type = -1;
    private SharedPreferencesHelper NewTokenSharedPreferences = MyApplication.getInstance().getmSharedPreferencesHelper_newToken();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_sex);
        ButterKnife.bind(this);
        new setChenjin().fullScreen(this);

        Intent intent = getIntent();
        // Both flags default to false when the launching intent omits them, and that path goes
        // straight to MainActivity after a successful save.
        isOpenVIP = intent.getBooleanExtra("isOpenVIP", false);
        isVIP = intent.getBooleanExtra("isVIP", false);
    }

    @OnClick({R.id.into, R.id.woman, R.id.man})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.into:
                if (type > -1)
                    setupdateBaseInfo();
                break;
            case R.id.woman:
                type = 2;
                isSelectMan.setVisibility(View.GONE);
                isSelectWoman.setVisibility(View.VISIBLE);
                into.setBackgroundResource(R.mipmap.login_button);
                break;
            case R.id.man:
                type = 1;
                isSelectMan.setVisibility(View.VISIBLE);
                isSelectWoman.setVisibility(View.GONE);
                into.setBackgroundResource(R.mipmap.login_button);
                break;
        }
    }

    /*修改基本信息*/
    private void setupdateBaseInfo() {
        TokenPresent mTokenPresent = new TokenPresent(SelectSexActivity.this);
        mTokenPresent.onCreate();
        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object result) {
                String baseInfo = new Gson().toJson(result);
                // Stays -2 if the response cannot be read as JSON or has no code entry, so that
                // case falls through to the error toast.
                int code = -2;
                try {
                    // Gson writes the result back out as JSON text in which numbers may appear as
                    // doubles, so code is parsed as a double and rounded: a value written as 0.0
                    // becomes 0.
                    code = (int) Math.round(Double.parseDouble(new JSONObject(baseInfo).get("code").toString()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (code == 0) {
                    // Stored as a string, so type 2 is saved as "2".
                    NewTokenSharedPreferences.putString("sex", type + "");
                    if (isOpenVIP) {
                        if (isVIP) {
                            startActivity(new Intent(SelectSexActivity.this, MainActivity.class));
                        }else{
                            // Chosen when isOpenVIP is true but isVIP is false; MyVIPActivity is
                            // opened with the extra type set to "0" instead of going to
                            // MainActivity.
                            Intent intent = new Intent(SelectSexActivity.this, MyVIPActivity.class);
                            intent.putExtra("type","0");
                            startActivity(intent);
                        }
                    } else {
                        startActivity(new Intent(SelectSexActivity.this, MainActivity.class));
                    }
                    finish();
                } else {
                    new ToastUtil(SelectSexActivity.this, "数据请求异常!");
                }
                // The presenter is stopped on both success and non-zero codes, and onError stops
                // it as well.
                mTokenPresent.onStop();
            }

            @Override
            public void onError(String msg) {
                mTokenPresent.onStop();
                new ToastUtil(SelectSexActivity.this, "网络请求失败!");
            }
        });

        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("type", 7);
        // Carries the current selection, 1 or 2, because this method is reached only after one of
        // the sex buttons set type.
        paramsMap.put("value", type);
        String strEntity = new Gson().toJson(paramsMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        mTokenPresent.updateBaseInfo(body);
    }
}
