/*
 * Counts down for a get-code button. Each tick disables the TextView, recolors it and shows the
 * seconds left. When the count ends, the prompt text comes back and the button can be clicked
 * again.
 */
package com.peldevel.liveapplication.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.peldevel.liveapplication.R;

/**
 * 功能：获取验证码倒计时重发
 */

public class TimeCount extends CountDownTimer {
    private TextView mgetcode;
    private Context mContext;

    public TimeCount(long millisInFuture, long countDownInterval, TextView mgetcode,Context mContext) {
        super(millisInFuture, countDownInterval);
        this.mgetcode = mgetcode;
        this.mContext = mContext;
    }

    public TimeCount(long millisInFuture, long countDownInterval,TextView mgetcode) {
        super(millisInFuture, countDownInterval);
        this.mgetcode = mgetcode;
        //未传入Context时使用按钮自身的Context
        this.mContext = mgetcode != null ? mgetcode.getContext() : null;
    }

    //计时完毕时触发
    @Override
    public void onFinish() {
        mgetcode.setText("获取验证码");
        mgetcode.setClickable(true);
    }
    //计时过程显示
    @Override
    public void onTick(long millisUntilFinished) {
        mgetcode.setClickable(false);
        mgetcode.setTextColor(ContextCompat.getColor(mContext,R.color.color_80ffffff));
        // Integer division rounds down, so 59800 ms left shows "59s".
        mgetcode.setText(millisUntilFinished /1000 +"s后重发 ");
    }
}
