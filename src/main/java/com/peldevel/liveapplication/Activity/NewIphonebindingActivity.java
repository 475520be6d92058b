/*
 * Binds a new phone number in two steps: first it requests a verification code for the typed
 * number, then it submits the number together with the code. Each step creates its own
 * TokenPresent, attaches a TokenView callback, sends a JSON body, and stops the presenter on both
 * success and error. A success response is read for "code" and "msg": code 0 means success, and
 * any other value shows msg in a toast. Once a code is sent, a TimeCount on the getCode view is
 * started, and onDestroy cancels it. A touch outside the focused field can hide the soft keyboard.
 */
package com.peldevel.liveapplication.Activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.Service.present.TokenPresent;
import com.peldevel.liveapplication.Service.view.TokenView;
import com.peldevel.liveapplication.utils.TimeCount;
import com.peldevel.liveapplication.utils.ToastUtil;
import com.peldevel.liveapplication.utils.hideKeyboardClass;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/*
* 新手机号绑定页面
* */
public class NewIphonebindingActivity extends BaseActivity {

    @BindView(R.id.finidText)
    ImageView finidText;
    @BindView(R.id.iphoneNumber)
    EditText iphoneNumber;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.getCode)
    TextView getCode;
    @BindView(R.id.loginText)
    TextView loginText;
    @BindView(R.id.nameText)
    TextView nameText;

    /**
     * Created in onCreate, started only after the server accepts a code request, and cancelled in
     * onDestroy.
     */
    private TimeCount mTimeCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_iphonebinding);
        ButterKnife.bind(this);
        nameText.setText("绑定手机号");
        // Built with 60 * 1000 = 60000 ms in total and a 1000 ms interval, tied to the getCode
        // view.
        mTimeCount = new TimeCount(60 * 1000, 1000, getCode, this);
    }

    @OnClick({R.id.finidText, R.id.getCode, R.id.loginText})
    public void onViewClicked(View view) {
        // All three ids are bound to this one method, and each case handles one of them.
        switch (view.getId()) {
            case R.id.finidText:
                finish();
                break;
            case R.id.getCode:
                getCodeVoid();
                break;
            case R.id.loginText:
                loginTextVoid();
                break;
        }
    }

    private void loginTextVoid() {
        // A new presenter is made for each submit and stopped in whichever callback runs.
        TokenPresent mTokenPresent = new TokenPresent(this);
        mTokenPresent.onCreate();
        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object result) {
                // The result is turned back into JSON text so JSONObject can read its fields
                // whatever the result's runtime type.
                String str = new Gson().toJson(result);
                String msg = null;
                // If parsing fails, -2 stays in place, so the else branch runs and shows msg,
                // which may still be null.
                int code = -2;
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(str);
                    // Parsed as a double and then rounded, since Gson gives generic JSON numbers
                    // as doubles: "0.0" becomes 0.0, which rounds to 0.
                    code = (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    msg = jsonObject.get("msg").toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (code == 0) {
                    new ToastUtil(NewIphonebindingActivity.this, "手机号绑定成功！");
                    NewIphonebindingActivity.this.finish();
                } else {
                    new ToastUtil(NewIphonebindingActivity.this, msg);
                }
                mTokenPresent.onStop();
            }

            @Override
            public void onError(String result) {
                mTokenPresent.onStop();
                new ToastUtil(NewIphonebindingActivity.this, "网络请求失败!");
            }
        });
        // Inside the callback above, the local int code hides the EditText field, but here code
        // refers to the EditText.
        Map<String, Object> map = new HashMap<>();
        map.put("phone", iphoneNumber.getText().toString());
        map.put("code", code.getText().toString());
        // isNew is always sent as 1 from this screen.
        map.put("isNew", 1);
        String str = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), str);
        mTokenPresent.bindPhone(body);
    }

    /*获取验证码*/
    private void getCodeVoid() {
        TokenPresent mTokenPresent = new TokenPresent(this);
        mTokenPresent.onCreate();
        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object result) {
                String str = new Gson().toJson(result);
                String msg = null;
                int code = -2;
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(str);
                    code = (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    msg = jsonObject.get("msg").toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (code == 0) {
                    // The countdown starts only when the server reports code 0, so a failed
                    // request leaves getCode as it was.
                    mTimeCount.start();
                    new ToastUtil(NewIphonebindingActivity.this, "验证码发送成功!");
                } else {
                    new ToastUtil(NewIphonebindingActivity.this, msg);
                }
                mTokenPresent.onStop();
            }

            @Override
            public void onError(String result) {
                mTokenPresent.onStop();
                new ToastUtil(NewIphonebindingActivity.this, "网络请求失败!");
            }
        });
        // The code request sends only the phone number.
        Map<String, Object> map = new HashMap<>();
        map.put("phone", iphoneNumber.getText().toString());
        String str = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), str);
        mTokenPresent.getsendCode(body);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The check runs only on ACTION_DOWN, so each touch is tested once when it starts.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (new hideKeyboardClass().isShouldHideKeyboard(v, event)) { //隐藏软键盘
                new hideKeyboardClass().hideKeyboard(this, v.getWindowToken());
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mTimeCount is always set in onCreate, so it is not null here.
        mTimeCount.cancel();
    }
}
