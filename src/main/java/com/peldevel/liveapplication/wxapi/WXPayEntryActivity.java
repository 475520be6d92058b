/*
 * Hands each launching intent to the app-wide WeChat API object, which calls back onResp with the
 * outcome. Pay responses get a success or failure toast, and the screen closes after every
 * response.
 */
package com.peldevel.liveapplication.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.peldevel.liveapplication.JavaBean.FinishVIPBean;
import com.peldevel.liveapplication.MyApplication.MyApplication;
import com.peldevel.liveapplication.ui.RxBus;
import com.peldevel.liveapplication.utils.ToastUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * WeChat pay result: WeChat opens this screen after a PayReq. The order type travels in extData
 * (NetworkRequest.wxPay: 0 coin recharge, 1 VIP); a paid VIP order closes the VIP screens through
 * FinishVIPBean.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.getInstance().getApi().handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent pointing at the newest intent instead of the one that first
        // started this activity.
        setIntent(intent);
        MyApplication.getInstance().getApi().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                new ToastUtil(this, "支付成功");
                // The cast is guarded by the pay-type check above. Only extData equal to "1" posts
                // the event, so a coin order leaves the VIP screens open.
                if ("1".equals(((PayResp) resp).extData)) {
                    RxBus.getInstance().post(new FinishVIPBean("1"));
                }
            } else {
                new ToastUtil(this, "支付失败");
            }
        }
        finish();
    }
}
