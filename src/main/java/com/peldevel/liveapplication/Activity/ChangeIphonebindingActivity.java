/*
 * Verifies that the user controls the phone number currently shown, as the first step of changing
 * it. The number arrives as the "iphone" intent extra. Two buttons each build a fresh
 * TokenPresent: one sends a verification code to that number, the other submits the number and the
 * typed code for checking. Each request is sent as a JSON body, and the reply is read from its
 * "code" and "msg" fields. On a successful check the activity opens ChangeNewIphonebindingActivity
 * and closes itself. A TimeCount tied to the get-code button is started only after a code is sent,
 * and is cancelled in onDestroy.
 */
package com.peldevel.liveapplication.Activity;

import android.content.Intent;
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

public class ChangeIphonebindingActivity extends BaseActivity {

    @BindView(R.id.finidText)
    ImageView finidText;
    @BindView(R.id.iphoneText)
    TextView iphoneText;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.getCode)
    TextView getCode;
    @BindView(R.id.loginText)
    TextView loginText;
    @BindView(R.id.nameText)
    TextView nameText;
    /**
     * Number received from the launching screen; only displayed, since requests read it back from
     * iphoneText.
     */
    private String iphone;
    /**
     * Created in onCreate and shared by the send-code callback, which starts it, and onDestroy,
     * which cancels it.
     */
    private TimeCount mTimeCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_iphonebinding);
        ButterKnife.bind(this);
        nameText.setText("绑定手机号修改");
        // A missing extra yields null, which leaves iphoneText empty, so both requests would then
        // send an empty phone.
        iphone = getIntent().getStringExtra("iphone");
        iphoneText.setText(iphone);
        // The countdown is built here with 60000 and 1000 and the getCode view, but is not started
        // until the server confirms a code was sent.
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
     * Checks the typed code against the displayed number. Only a reply code of 0 moves on to the
     * new-number screen and finishes this one; any other reply shows the server's msg.
     */
    private void loginTextVoid() {
        // A new presenter is made for every click; it is created and given its callback before the
        // request is issued, so a reply always has a view to report to.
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
                    // The code is parsed as a double and rounded, so a value serialized as "0.0"
                    // still counts as 0. If the reply lacks "code", the JSONException leaves code
                    // at -2 and the else branch shows a null msg.
                    code = (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    msg = jsonObject.get("msg").toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (code == 0) {
                    startActivity(new Intent(ChangeIphonebindingActivity.this, ChangeNewIphonebindingActivity.class));
                    finish();
                } else {
                    new ToastUtil(ChangeIphonebindingActivity.this, msg);
                }
                // The presenter is stopped after either outcome, because a new one is made for
                // each request.
                mTokenPresent.onStop();
            }

            @Override
            public void onError(String err) {
                mTokenPresent.onStop();
                new ToastUtil(ChangeIphonebindingActivity.this, "网络请求失败!");
            }
        });

        Map<String, Object> params = new HashMap<>();
        params.put("phone", iphoneText.getText().toString());
        params.put("code", code.getText().toString());
        // The scene value 1 is sent as given, alongside the phone and the code.
        params.put("scene", 1);
        String strEntity2 = new Gson().toJson(params);
        mTokenPresent.checkPhoneCode(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity2));
    }

    /**
     * Asks the server to send a verification code to the displayed number; the countdown starts
     * only when the reply code is 0.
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
                    // Starting the countdown here, not on click, means a failed send leaves the
                    // button ready for a retry.
                    mTimeCount.start();
                    new ToastUtil(ChangeIphonebindingActivity.this, "验证码发送成功!");
                } else {
                    new ToastUtil(ChangeIphonebindingActivity.this, msg);
                }
                mTokenPresent.onStop();
            }

            @Override
            public void onError(String err) {
                mTokenPresent.onStop();
                new ToastUtil(ChangeIphonebindingActivity.this, "网络请求失败!");
            }
        });

        Map<String, Object> params = new HashMap<>();
        params.put("phone", iphoneText.getText().toString());
        String strEntity2 = new Gson().toJson(params);
        mTokenPresent.getsendCode(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity2));
    }

    /**
     * On each touch-down, the helper decides from the focused view and the event whether to hide
     * the soft keyboard. The event is then always passed on to the superclass.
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
        // Cancelling stops further countdown ticks from reaching getCode after the activity is
        // gone.
        mTimeCount.cancel();
    }
}
