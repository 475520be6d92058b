/*
 * Lets the user turn teen mode off by typing the stored teen password into a code-entry view. The
 * view's callbacks set isNext and switch the confirm button's background, and a confirm tap only
 * acts while isNext is true. If the code matches, the teen record table is cleared and refilled
 * with one record that has teen mode off, an empty password and the current time. MainActivity
 * then opens and this screen finishes. A wrong code shows a toast instead. The forget-password
 * link opens the recovery screen, and a touch outside the focused field hides the keyboard.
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
import com.peldevel.liveapplication.Activity.MainActivity;
import com.peldevel.liveapplication.GreenDao.DaoManager;
import com.peldevel.liveapplication.GreenDao.teenBean;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.ui.SecurityCodeView;
import com.peldevel.liveapplication.utils.ChangeDateType;
import com.peldevel.liveapplication.utils.ToastUtil;
import com.peldevel.liveapplication.utils.hideKeyboardClass;

import java.util.List;

public class CloseTeenActivity extends BaseActivity implements SecurityCodeView.InputCompleteListener {

    @BindView(R.id.finidText)
    ImageView finidText;
    @BindView(R.id.scv_edittext)
    SecurityCodeView scvEdittext;
    @BindView(R.id.SureText)
    TextView SureText;
    @BindView(R.id.forgetPassword)
    TextView forgetPassword;

    /**
     * Set by inputComplete and cleared by deleteContent, so a confirm tap on a partly entered code
     * is ignored.
     */
    private boolean isNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_close_teen);
        ButterKnife.bind(this);
        // This must come after ButterKnife.bind, because scvEdittext is still null before binding.
        scvEdittext.setInputCompleteListener(this);
    }

    @Override
    public void inputComplete() {
        SureText.setBackgroundResource(R.drawable.login_button);
        isNext = true;
    }

    @Override
    public void deleteContent(boolean deleteAll) {
        SureText.setBackgroundResource(R.drawable.login_button_no);
        isNext = false;
    }

    @OnClick({R.id.finidText, R.id.SureText, R.id.forgetPassword})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.finidText:
                new hideKeyboardClass().hideSoftKeyboard(this);
                finish();
                break;
            case R.id.SureText:
                if (isNext) {
                    // Only the first stored record's password is read and compared.
                    List<teenBean> teens = DaoManager.getInstance().getDaoSession().loadAll(teenBean.class);
                    String password = teens.get(0).getTeenPassword();
                    if (password.equals(scvEdittext.getEditContent())){
                        // Deleting everything before the insert leaves the new record as the
                        // table's only entry, so later reads of element 0 see teen mode off.
                        DaoManager.getInstance().getDaoSession().deleteAll(teenBean.class);
                        teenBean teen = new teenBean();
                        teen.setId(null);
                        teen.setIsTeen(false);
                        teen.setTeenPassword("");
                        // Stores the current time, formatted by the ChangeDateType helpers.
                        teen.setIsShowDate(new ChangeDateType().getAllTime(new ChangeDateType().getCurrentTime()));
                        DaoManager.getInstance().getDaoSession().insert(teen);
                        // This screen is finished so that it does not stay in the back stack
                        // under MainActivity.
                        startActivity(new Intent(CloseTeenActivity.this, MainActivity.class));
                        finish();
                    }else {
                        // The toast says the entered password is incorrect; the entered code stays
                        // in the view.
                        new ToastUtil(this,"输入的密码不正确！");
                    }
                }
                break;
            case R.id.forgetPassword:
                new hideKeyboardClass().hideSoftKeyboard(this);
                startActivity(new Intent(CloseTeenActivity.this, FindTeenPasswordActivity.class));
                break;
        }
    }

    // 点击空白处隐藏键盘
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Acts only on press-down, so one tap hides the keyboard once rather than on every move
        // event.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (new hideKeyboardClass().isShouldHideKeyboard(v, event)) {
                new hideKeyboardClass().hideKeyboard(this, v.getWindowToken());
            }
        }
        // The event goes on to the default handling whether or not the keyboard was hidden.
        return super.onTouchEvent(event);
    }
}
