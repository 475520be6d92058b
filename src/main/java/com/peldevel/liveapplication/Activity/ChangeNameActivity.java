/*
 * Lets the user edit a display name and save it to the server. The current name arrives as the
 * "nameText" intent extra. A text watcher keeps a "length/8" counter up to date and warns once the
 * text passes 8 characters, but does not cut the text. Save sends type "2" and the text as a JSON
 * body through a fresh TokenPresent, and the activity closes only when the reply code is 0.
 */
package com.peldevel.liveapplication.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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

public class ChangeNameActivity extends BaseActivity {

    @BindView(R.id.finidText)
    ImageView finidText;
    @BindView(R.id.saveText)
    TextView saveText;
    @BindView(R.id.nameEditText)
    EditText nameEditText;
    @BindView(R.id.clearNameText)
    ImageView clearNameText;
    @BindView(R.id.setInputNumber)
    TextView setInputNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_name);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        nameEditText.setText(intent.getStringExtra("nameText"));
        // Sets the counter for the starting text, since the watcher is attached only after this
        // and did not see the initial setText.
        setInputNumber.setText(nameEditText.getText().length() + "/8");

        nameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only a warning is shown; longer text is still kept and saved. With 9 characters
                // the toast appears and the counter reads "9/8".
                if (s.length() > 8) {
                    new ToastUtil(ChangeNameActivity.this, "名称最多8字");
                }
                setInputNumber.setText(s.length() + "/8");
            }
        });
    }

    @OnClick({R.id.finidText, R.id.clearNameText, R.id.saveText})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.finidText:
                finish();
                break;
            case R.id.clearNameText:
                // Passing null empties the field, which makes the watcher set the counter to
                // "0/8".
                nameEditText.setText(null);
                break;
            case R.id.saveText:
                // The text is sent as it is, including an empty string or one longer than 8
                // characters.
                setupdateBaseInfo("2", nameEditText.getText().toString());
                break;
        }
    }

    /**
     * Sends the type and value pair to updateBaseInfo. The presenter is created and given its
     * callback before the request is made, and it is stopped in both callbacks.
     */
    private void setupdateBaseInfo(String types, String nickName) {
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
                    // Rounding the parsed double lets "0.0" match success. A reply without "code"
                    // leaves -2, so the server's msg is shown instead.
                    code = (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    msg = jsonObject.get("msg").toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (code == 0) {
                    new ToastUtil(ChangeNameActivity.this, "信息更新成功!");
                    // The activity closes only on success, so a failed save leaves the edited text
                    // in place for another try.
                    finish();
                } else {
                    new ToastUtil(ChangeNameActivity.this, msg);
                }
                mTokenPresent.onStop();
            }

            @Override
            public void onError(String err) {
                mTokenPresent.onStop();
                new ToastUtil(ChangeNameActivity.this, "网络请求失败!");
            }
        });

        Map<String, Object> params = new HashMap<>();
        params.put("type", types);
        params.put("value", nickName);
        String strEntity2 = new Gson().toJson(params);
        mTokenPresent.updateBaseInfo(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity2));
    }

    /**
     * On touch-down, the helper may hide the keyboard for the focused view; the event always goes
     * on to the superclass.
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
}
