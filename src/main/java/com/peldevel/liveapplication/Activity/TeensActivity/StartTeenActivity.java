/*
 * Entry screen for turning teen mode on. Confirm opens setTeenPasswordActivity to choose a
 * password, and the finish image closes this screen. Confirm does not finish the screen, so going
 * back from the password screen returns here.
 */
package com.peldevel.liveapplication.Activity.TeensActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldevel.liveapplication.Activity.BaseActivity;
import com.peldevel.liveapplication.R;

public class StartTeenActivity extends BaseActivity {
    @BindView(R.id.finishImg)
    ImageView finishImg;
    @BindView(R.id.SureText)
    TextView SureText;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_teen);
        ButterKnife.bind(this);
    }

    /**
     * Both views share one handler, which branches on the clicked view's id.
     */
    @OnClick({R.id.SureText, R.id.finishImg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.SureText:
                startActivity(new Intent(StartTeenActivity.this,setTeenPasswordActivity.class));
                break;
            case R.id.finishImg:
                finish();
                break;
        }
    }
}
