/*
 * Second step of setting a teen-mode password. The first entry arrives under the "passWord" extra,
 * the user types the code again in a SecurityCodeView, and the confirm tap compares the two. The
 * code view's callbacks switch isNext and the confirm button's background, and the confirm tap
 * acts only while isNext is true. On a match, every stored teenBean row is deleted and one new row
 * holding the password is inserted through the shared DaoManager session, then TeenMainActivity
 * starts. On a mismatch a toast is shown.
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
import com.peldevel.liveapplication.GreenDao.DaoManager;
import com.peldevel.liveapplication.GreenDao.teenBean;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.ui.SecurityCodeView;
import com.peldevel.liveapplication.utils.ToastUtil;
import com.peldevel.liveapplication.utils.hideKeyboardClass;

/**
 * 再一次输入密码界面
 */
public class setSurePasswordActivity extends BaseActivity implements SecurityCodeView.InputCompleteListener {

    @BindView(R.id.finidText)
    ImageView finidText;
    @BindView(R.id.scv_edittext)
    SecurityCodeView scvEdittext;
    @BindView(R.id.SureText)
    TextView SureText;
    /**
     * Set by inputComplete and cleared by deleteContent, so a partly typed code is never compared.
     */
    private boolean isNext;

    private String passWord; //获取上一个页面输入的密码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_sure_password);
        ButterKnife.bind(this);
        scvEdittext.setInputCompleteListener(this);
        // getStringExtra gives null when the extra is absent, and the comparison in onViewClicked
        // calls equals on this value, so the starting intent must carry it.
        passWord = getIntent().getStringExtra("passWord"); //获取上一个页面输入的密码
    }


    @OnClick({R.id.SureText, R.id.finidText})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.SureText:
                new hideKeyboardClass().hideSoftKeyboard(setSurePasswordActivity.this);
                if (isNext) {
                    // The code is compared only after the keyboard is hidden and only when the
                    // input is complete.
                    if (passWord.equals(scvEdittext.getEditContent())) {
                        // The table is emptied first, so after the insert below exactly one
                        // teenBean row holds the current password.
                        DaoManager.getInstance().getDaoSession().deleteAll(teenBean.class);
                        teenBean teenBean = new teenBean();
                        teenBean.setId(null);
                        teenBean.setIsTeen(true);
                        teenBean.setTeenPassword(scvEdittext.getEditContent());
                        teenBean.setIsShowDate("");
                        DaoManager.getInstance().getDaoSession().insert(teenBean);
                        // TeenMainActivity is started only after the insert, so the stored mode
                        // and password are in place when it opens.
                        Intent intent = new Intent(this, TeenMainActivity.class);
                        startActivity(intent);
                    } else {
                        new ToastUtil(setSurePasswordActivity.this, "两次输入密码不一致！");
                    }
                }
                break;
            case R.id.finidText:
                new hideKeyboardClass().hideSoftKeyboard(setSurePasswordActivity.this); //隐藏键盘
                finish();
                break;
        }
    }

    @Override
    public void inputComplete() {
        // The full code has been entered: the button switches to its active look and confirm is
        // allowed.
        SureText.setBackgroundResource(R.drawable.login_button);
        isNext = true;
    }

    @Override
    public void deleteContent(boolean b) {
        SureText.setBackgroundResource(R.drawable.login_button_no);
        isNext = false;
    }

    //收起键盘
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a press, not a move or release, may hide the keyboard; isShouldHideKeyboard decides
        // from the focused view and the touch.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (new hideKeyboardClass().isShouldHideKeyboard(v, event)) {
                new hideKeyboardClass().hideKeyboard(setSurePasswordActivity.this, v.getWindowToken());
            }
        }
        // The event still goes to the base handling, so hiding the keyboard never marks the touch
        // as consumed.
        return super.onTouchEvent(event);
    }
}
