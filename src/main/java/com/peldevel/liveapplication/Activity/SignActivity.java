/*
 * Edits the user's signature. The current text arrives in the "signature" intent extra, and a
 * counter shows its length against a limit of 20. Saving sends the text to the server as base-info
 * type "5". Each save creates a TokenPresent, starts it, attaches a TokenView callback and then
 * posts a JSON body of type and value. The reply is turned back into JSON with Gson so its "code"
 * can be read: 0 shows a success toast and closes the screen, and anything else shows an error
 * toast. A touch outside the focused field can hide the keyboard.
 */
package com.peldevel.liveapplication.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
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
import com.peldevel.liveapplication.utils.ToastUtil;
import com.peldevel.liveapplication.utils.hideKeyboardClass;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class SignActivity extends BaseActivity {

    @BindView(R.id.finidText)
    ImageView finidText;
    @BindView(R.id.saveText)
    TextView saveText;
    @BindView(R.id.signText)
    EditText signText;
    @BindView(R.id.setInputNumber)
    TextView setInputNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign);
        ButterKnife.bind(this);

        Intent mIntent=getIntent();
        signText.setText(mIntent.getStringExtra("signature"));

        // The counter is set once for the starting text; the watcher below refreshes it after
        // every edit.
        setInputNumber.setText(signText.getText().length() + "/20");

        signText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // This watcher does not trim longer text; it only shows a toast, and the counter
                // can read, for example, "23/20".
                if (editable.length() > 20) {
                    new ToastUtil(SignActivity.this, "个性签名最多20字");
                }
                setInputNumber.setText(editable.length() + "/20");
            }
        });

    }

    @OnClick({R.id.finidText, R.id.saveText})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.finidText:
                finish();
                break;
            case R.id.saveText:
                setupdateBaseInfo("5",signText.getText().toString());
                break;
        }
    }


    private void setupdateBaseInfo(String type, String value) {
        // A new presenter is made for every save. Its lifecycle is started before the view is
        // attached, and each callback stops it when done.
        TokenPresent mTokenPresent = new TokenPresent<>(this);
        mTokenPresent.onCreate();
        mTokenPresent.onStart();

        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object tData) {

                Gson gson = new Gson();
                String json = gson.toJson(tData);
                // If "code" cannot be read, -2 stays in place, so the reply falls through to the
                // error toast.
                int code = -2;
                Log.e("onSuccessonSuccess", "onSuccess: " + json);
                try {
                    // The code is parsed as a double and rounded, so both "0" and "0.0" in the
                    // reply count as 0.
                    code = (int) Math.round(Double.parseDouble(new JSONObject(json).get("code").toString()));
                } catch (JSONException mE) {
                    mE.printStackTrace();
                }
                if (code == 0) {
                    new ToastUtil(SignActivity.this, "信息更新成功!");

                    finish();

                } else {
                    new ToastUtil(SignActivity.this, "数据请求异常!");

                }
                mTokenPresent.onStop();
            }

            @Override
            public void onError(String e) {
                mTokenPresent.onStop();
                new ToastUtil(SignActivity.this, "网络请求失败!");

            }
        });

        Map<String, String> mMap = new HashMap<>();
        Log.e("setupdateBaseInfo", "setupdateBaseInfo: " + type + "  " + value);
        mMap.put("type", type);
        mMap.put("value", value);


        Gson gson = new Gson();
        String json = gson.toJson(mMap);

        // For example, saving "hello" posts {"type":"5","value":"hello"}; the order of keys
        // follows the HashMap.
        mTokenPresent.updateBaseInfo(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is checked, so the keyboard decision is made once per touch.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v1 = getCurrentFocus();
            if (new hideKeyboardClass().isShouldHideKeyboard(v1, event)) {
                new hideKeyboardClass().hideKeyboard(this, v1.getWindowToken());
            }
        }
        return super.onTouchEvent(event);
    }
}
