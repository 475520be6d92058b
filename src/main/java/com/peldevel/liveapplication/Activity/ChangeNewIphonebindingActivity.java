/*
 * Binds a new phone number after the old one was checked by ChangeIphonebindingActivity, which
 * opens this screen. The user types the new number, requests a verification code for it, then
 * submits the number and code. Each button builds a fresh TokenPresent, gives it a callback, sends
 * a JSON body and reads the reply's "code" and "msg". Success closes the screen; any other reply
 * shows the msg. A TimeCount on the get-code button starts only after a code is sent and is
 * cancelled in onDestroy.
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

public class ChangeNewIphonebindingActivity extends BaseActivity {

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
     * Shared by the send-code callback, which starts it, and onDestroy, which cancels it; it is
     * created once in onCreate.
     */
    private TimeCount mTimeCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_new_iphonebinding);
        ButterKnife.bind(this);
        nameText.setText("绑定手机号修改");
        // Built with 60000, 1000 and the getCode view; clicks alone do not start it.
        mTimeCount = new TimeCount(60000, 1000, getCode, this);
    }

    @OnClick({R.id.finidText, R.id.getCode, R.id.loginText})
    public void onViewClicked(View view) {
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

    /**
     * Submits the typed number with the code to bindPhone. A reply code of 0 shows a success toast
     * and closes the screen; otherwise the server's msg is shown.
     */
    private void loginTextVoid() {
        // The presenter gets its callback before the request is issued, and is stopped in both
        // callbacks, since a new one is made for every click.
        final TokenPresent mTokenPresent = new TokenPresent(this);
        mTokenPresent.onCreate();
        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object loginResult) {
                String result = new Gson().toJson(loginResult);
                int code = -2;
                String msg = null;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // The value is parsed as a double and then rounded, so both 0 and 0.0 mean
                    // success. If "code" is absent, it stays -2 and the failure branch runs.
                    code = (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    msg = jsonObject.get("msg").toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (code == 0) {
                    new ToastUtil(ChangeNewIphonebindingActivity.this, "手机号绑定成功！");
                    finish();
                } else {
                    new ToastUtil(ChangeNewIphonebindingActivity.this, msg);
                }
                mTokenPresent.onStop();
            }

            @Override
            public void onError(String err) {
                mTokenPresent.onStop();
                new ToastUtil(ChangeNewIphonebindingActivity.this, "网络请求失败!");
            }
        });

        Map<String, Object> params = new HashMap<>();
        params.put("phone", iphoneNumber.getText().toString());
        params.put("code", code.getText().toString());
        // isNew is sent as 1 together with the phone and the code.
        params.put("isNew", 1);
        String strEntity2 = new Gson().toJson(params);
        mTokenPresent.bindPhone(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity2));
    }

    /**
     * Requests a code for whatever is currently in iphoneNumber; the field is sent as it is, even
     * when empty.
     */
    private void getCodeVoid() {
        final TokenPresent mTokenPresent = new TokenPresent(this);
        mTokenPresent.onCreate();
        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object loginResult) {
                String result = new Gson().toJson(loginResult);
                int code = -2;
                String msg = null;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    code = (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    msg = jsonObject.get("msg").toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (code == 0) {
                    // The countdown starts only on a confirmed send, so after a failure the button
                    // can be pressed again at once.
                    mTimeCount.start();
                    new ToastUtil(ChangeNewIphonebindingActivity.this, "验证码发送成功!");
                } else {
                    new ToastUtil(ChangeNewIphonebindingActivity.this, msg);
                }
                mTokenPresent.onStop();
            }

            @Override
            public void onError(String err) {
                mTokenPresent.onStop();
                new ToastUtil(ChangeNewIphonebindingActivity.this, "网络请求失败!");
            }
        });

        Map<String, Object> params = new HashMap<>();
        // The number is read from the editable field, unlike the first screen, which reads it from
        // a display-only view.
        params.put("phone", iphoneNumber.getText().toString());
        String strEntity2 = new Gson().toJson(params);
        mTokenPresent.getsendCode(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity2));
    }

    /**
     * On touch-down, the helper decides from the focused view whether to hide the keyboard; the
     * event is always passed to the superclass.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                View view = getCurrentFocus();
                hideKeyboardClass hideKeyboardClass = new hideKeyboardClass();
                if (hideKeyboardClass.isShouldHideKeyboard(view, event)) {
                    hideKeyboardClass.hideKeyboard(this, view.getWindowToken());
                }
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops countdown ticks from updating getCode after the activity is destroyed.
        mTimeCount.cancel();
    }
}
