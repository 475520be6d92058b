/*
 * First step of setting a teen-mode password. The user types a code into a SecurityCodeView. Once
 * the code is complete, a confirm tap hands the text to setSurePasswordActivity under the
 * "passWord" extra for re-entry. The view's inputComplete and deleteContent callbacks flip isNext
 * and the button background, so a tap before completion does nothing. The close image hides the
 * keyboard and finishes the screen.
 */
package com.peldevel.liveapplication.Activity.TeensActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldevel.liveapplication.Activity.BaseActivity;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.ui.SecurityCodeView;
import com.peldevel.liveapplication.utils.hideKeyboardClass;

/**
 * 设置青少年模式密码界面
 */
public class setTeenPasswordActivity extends BaseActivity implements SecurityCodeView.InputCompleteListener {

    @BindView(R.id.scv_edittext)
    SecurityCodeView scvEdittext;
    @BindView(R.id.finidText)
    ImageView finidText;
    @BindView(R.id.SureText)
    TextView SureText;
    /**
     * True only between inputComplete and the next deleteContent.
     */
    private boolean isNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_teen_password);
        ButterKnife.bind(this);
        scvEdittext.setInputCompleteListener(this);
    }

    @Override
    public void inputComplete() {
        SureText.setBackgroundResource(R.drawable.login_button);
        isNext = true;
    }

    @Override
    public void deleteContent(boolean b) {
        SureText.setBackgroundResource(R.drawable.login_button_no);
        isNext = false;
    }

    @OnClick({R.id.SureText, R.id.finidText})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.SureText:
                if (isNext) {
                    // The keyboard is hidden here only for an accepted confirm, whereas the close
                    // path always hides it.
                    new hideKeyboardClass().hideSoftKeyboard(setTeenPasswordActivity.this);
                    Intent intent = new Intent(this, setSurePasswordActivity.class);
                    // This key must match the one setSurePasswordActivity reads in its onCreate.
                    intent.putExtra("passWord", scvEdittext.getEditContent());
                    startActivity(intent);
                }
                break;
            case R.id.finidText:
                new hideKeyboardClass().hideSoftKeyboard(setTeenPasswordActivity.this); //隐藏键盘
                finish();
                break;
        }
    }

    //收起键盘
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a press can trigger hiding; whether it does is left to isShouldHideKeyboard with
        // the focused view.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (new hideKeyboardClass().isShouldHideKeyboard(v, event)) {
                new hideKeyboardClass().hideKeyboard(setTeenPasswordActivity.this, v.getWindowToken());
            }
        }
        // Returns the base result, so the keyboard handling never reports the touch as consumed.
        return super.onTouchEvent(event);
    }
}
