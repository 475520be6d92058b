/*
 * Shows instructions for resetting the teen-mode password and closes when the back image is
 * tapped. The text holds an HTML font tag, so it goes through Html.fromHtml to show that part in
 * colour instead of as raw markup.
 */
package com.peldevel.liveapplication.Activity.TeensActivity;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldevel.liveapplication.Activity.BaseActivity;
import com.peldevel.liveapplication.R;

public class FindTeenPasswordActivity extends BaseActivity {
    @BindView(R.id.finidText)
    ImageView finidText;
    @BindView(R.id.tishiText)
    TextView tishiText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_teen_password);
        ButterKnife.bind(this);
        String txt1="若您需要重置时间锁或青少年模式的密码，请您发送邮件至<font color = #D62DAA>service@company.example</font>，主题命名为【您的皮皮猴ID+青少年模式密码重置】。邮件中请您上传本人手持身份证和写有”仅用于皮皮猴密码重置”纸张的照片，要求本人、身份证和纸张在同一照片中，且字迹清新可辩。您的资料仅用于密码重置申诉，皮皮猴不会泄露您的个人信息，并会尽快为您处理。";
        Spanned spanned = Html.fromHtml(txt1);
        tishiText.setText(spanned);
    }

    /**
     * Tapping the back image only finishes this screen and changes no stored state.
     */
    @OnClick(R.id.finidText)
    public void onViewClicked() {
        finish();
    }
}
