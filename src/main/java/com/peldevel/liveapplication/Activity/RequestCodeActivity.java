/*
 * Screen where the user types an invite code and has the server check it before going on to phone
 * login. A tap on the confirm view goes through onViewClicked to setcheckInviteCode. That method
 * builds a fresh TokenPresent, attaches a TokenView callback and posts the code as a one-field
 * JSON body. The callback then opens IphoneLoginActivity with the code, or shows the server's
 * message.
 */
package com.peldevel.liveapplication.Activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.Service.present.TokenPresent;
import com.peldevel.liveapplication.Service.view.TokenView;
import com.peldevel.liveapplication.utils.ToastUtil;
import com.peldevel.liveapplication.utils.hideKeyboardClass;
import com.peldevel.liveapplication.utils.setChenjin;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestCodeActivity extends BaseActivity {

    @BindView(R.id.upBackLinear)
    LinearLayout upBackLinear;
    @BindView(R.id.requestCodeEdit)
    EditText requestCodeEdit;
    @BindView(R.id.requestSureText)
    TextView requestSureText;
    @BindView(R.id.loginText)
    TextView loginText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_code);
        ButterKnife.bind(this);
        new setChenjin().fullScreen(this);
        //添加下划线
        loginText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        loginText.getPaint().setAntiAlias(true);
    }

    /**
     * Paired with onPause so the Umeng analytics session for this screen starts and stops with its
     * visibility.
     */
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * All three views share this handler; the clicked view's id picks the action, and any other id
     * does nothing.
     */
    @OnClick({R.id.upBackLinear, R.id.requestSureText, R.id.loginText})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.upBackLinear:
                finish();
                break;
            case R.id.requestSureText:
                MobclickAgent.onEvent(this, "invite_code_input_load");
                setcheckInviteCode();
                break;
            case R.id.loginText:
                // Opens phone login without a requestCode extra, unlike the path taken after a
                // valid code.
                startActivity(new Intent(this, IphoneLoginActivity.class));
                break;
        }
    }

    //网络请求
    private void setcheckInviteCode() {
        // A new presenter is made on every confirm tap and is stopped again inside whichever
        // callback runs, so each request has its own presenter.
        final TokenPresent mTokenPresent = new TokenPresent(this);
        mTokenPresent.onCreate();
        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object result) {

                Gson gKon = new Gson();
                String str = gKon.toJson(result);

                // If parsing throws, code stays -2 and msg stays null, so a malformed reply
                // reaches the else branch with a null message.
                int code = -2;
                String msg = null;
                try {
                    JSONObject json = new JSONObject(str);
                    // Parsing as a double and then rounding accepts both "0" and "0.0", and both
                    // give 0.
                    code = (int) Math.round(Double.parseDouble(json.get("code").toString()));
                    msg = json.get("msg").toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (code == 0) {

                    //如果邀请码正确则跳转到登录页面
                    Intent intent = new Intent(RequestCodeActivity.this, IphoneLoginActivity.class);
                    // The field is read again when the reply arrives, so the extra holds its text
                    // at that moment.
                    intent.putExtra("requestCode", requestCodeEdit.getText().toString());
                    startActivity(intent);

                } else {
                    new ToastUtil(RequestCodeActivity.this, msg);
                }

                mTokenPresent.onStop();
            }

            @Override
            public void onError(String errorMsg) {
                // On failure a fixed network-failure message is shown instead of any server text.
                mTokenPresent.onStop();
                new ToastUtil(RequestCodeActivity.this, "网络请求失败!");
            }
        });

        Map<String, String> map = new HashMap<String, String>();
        // 填充数据
        map.put("code", requestCodeEdit.getText().toString());
        Gson gKon = new Gson();
        // The body is {"code": "<entered text>"}; an empty field still sends an empty string.
        String str = gKon.toJson(map);
        // 内容类型
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        // 添加内容
        RequestBody body = RequestBody.create(mediaType, str);

        mTokenPresent.checkInviteCode(body);


    }


    //点空白处隐藏键盘
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();//这个是activity的父类的方法,会获得当前View的焦点
            if (new hideKeyboardClass().isShouldHideKeyboard(v, event)) {//判断是否需要隐藏键盘
                new hideKeyboardClass().hideKeyboard(this, v.getWindowToken());//隐藏键盘
            }
        }
        // The touch is always passed on, so hiding the keyboard never consumes it.
        return super.onTouchEvent(event);
    }


}
