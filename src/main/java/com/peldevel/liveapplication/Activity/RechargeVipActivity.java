/*
 * Shows the VIP purchase page, fills it from a VIP offer request and completes payment through
 * Alipay or WeChat. On creation it starts the offer and pay-type requests. MyHandler switches on
 * msg.what to fill texts and prices, show the why-pay dialog, show or hide the payment rows, and
 * start the chosen payment. The popup rows create an order with the current goodId. Alipay order
 * data is paid in a PayTask on a worker thread, whose result is posted back to the same handler as
 * what 1. The back button asks for confirmation in a two-button dialog before finishing.
 */
package com.peldevel.liveapplication.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.peldevel.liveapplication.GetDataBean.getPayTypeBean;
import com.peldevel.liveapplication.GetDataBean.getVipMessageBean;
import com.peldevel.liveapplication.JavaBean.PayResult;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.Service.Advertising.advertising;
import com.peldevel.liveapplication.Service.NetworkRequest;
import com.peldevel.liveapplication.ui.MyPopWindow;
import com.peldevel.liveapplication.utils.CustomBaseDialog;
import com.peldevel.liveapplication.utils.ScaleUtils;
import com.peldevel.liveapplication.utils.ToastUtil;
import com.peldevel.liveapplication.utils.setChenjin;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.Map;

public class RechargeVipActivity extends BaseActivity {

    @BindView(R.id.parentRela)
    RelativeLayout parentRela;

    @BindView(R.id.finishImg)
    ImageView finishImg;
    @BindView(R.id.rulingPriceText)
    TextView rulingPriceText;
    @BindView(R.id.originalPriceText)
    TextView originalPriceText;
    @BindView(R.id.payText)
    TextView payText;
    @BindView(R.id.whyPayText)
    TextView whyPayText;
    /**
     * Struck-through copy of the original price, rebuilt each time setTextData runs.
     */
    SpannableString originalPriceTextmsp;

    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.text3)
    TextView text3;
    @BindView(R.id.text4)
    TextView text4;
    @BindView(R.id.text5)
    TextView text5;

    private CustomBaseDialog mCustomBaseDialog;
    private CustomBaseDialog mCloseCustomBaseDialog;
    /**
     * Shared by every network request started here and by the Alipay worker thread, so all results
     * are handled on the handler's thread.
     */
    MyHandler handler;
    SpannableString whyPayTextmsp;
    NetworkRequest mNetworkRequest;
    private MyPopWindow myPayWay;
    /**
     * Product id from the latest offer; it is 0 until setTextData has run, and both pay rows send
     * whatever value it holds at click time.
     */
    private int goodId;
    /**
     * Read from the launching intent; only the payment-success branch uses it, to decide whether
     * MainActivity is opened.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_vip);
        ButterKnife.bind(this);
        new setChenjin().fullScreen(this);
        type=getIntent().getStringExtra("type");
        // The handler must exist before buyVip and appPayTypeConfig are called, because both are
        // given it to deliver their results.
        handler = new MyHandler(this);
        mNetworkRequest = new NetworkRequest(this);
        mNetworkRequest.buyVip(handler);

        // Wraps the layout's current why-pay text so an underline can cover its whole length, 0 to
        // length, without changing the text.
        whyPayTextmsp = new SpannableString(whyPayText.getText());
        whyPayTextmsp.setSpan(new UnderlineSpan(), 0, whyPayTextmsp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        whyPayText.setText(whyPayTextmsp);
        // Both dialogs are built once here and reused later; the width comes from ScaleUtils.px2dp
        // applied to 280, and the height wraps content.
        mCustomBaseDialog = new CustomBaseDialog(this, R.layout.one_button_basedialog, new ScaleUtils().px2dp(this, 280), ViewGroup.LayoutParams.WRAP_CONTENT);
        mCloseCustomBaseDialog = new CustomBaseDialog(this, R.layout.two_button_basedialog, new ScaleUtils().px2dp(this, 280), ViewGroup.LayoutParams.WRAP_CONTENT);

        // The popup is anchored to parentRela. Its row clicks are attached by setPayWayClick, and
        // which rows show is set when the pay-type result arrives.
        myPayWay = new MyPopWindow(parentRela, this, R.layout.pay_layout);
        myPayWay.setPopupWindow(0.0f);
        mNetworkRequest.appPayTypeConfig(handler);
        setPayWayClick();
    }

    /**
     * Each click is first logged as an analytics event. Back opens the leave confirmation rather
     * than finishing. Pay shows the popup. Why-pay starts a request whose text the handler shows
     * in a dialog.
     */
    @OnClick({R.id.finishImg, R.id.payText, R.id.whyPayText})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.finishImg:
                MobclickAgent.onEvent(this,"vip_back_click");
                setmCloseCustomBaseDialog();
                break;
            case R.id.payText:
                MobclickAgent.onEvent(this,"be_vip_click");
                myPayWay.setPopWindowLocation();
                break;
            case R.id.whyPayText:
                MobclickAgent.onEvent(this,"why_pay_click");
                mNetworkRequest.whyPay(handler);
                break;
        }
    }

    /**
     * Besides filling the five texts and both prices, this stores goodId, which createVipOrder
     * needs. The original price is set as plain text first, then read back and replaced by a span
     * struck through over its full length; a 5-character price gets a span over 0..5.
     */
    private void setTextData(getVipMessageBean.DataBean mDataBean) {
        goodId=mDataBean.getGoodId();
        text1.setText(mDataBean.getText1());
        text2.setText(mDataBean.getText2());
        text3.setText(mDataBean.getText3());
        text4.setText(mDataBean.getText4());
        text5.setText(mDataBean.getText5());

        rulingPriceText.setText(mDataBean.getDiscountPrice());
        originalPriceText.setText(mDataBean.getPrice());
        originalPriceTextmsp = new SpannableString(originalPriceText.getText());
        originalPriceTextmsp.setSpan(new StrikethroughSpan(), 0, originalPriceTextmsp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        originalPriceText.setText(originalPriceTextmsp);
    }

    /**
     * Only prepares the one-button dialog: it hides the title, sets the body text and makes
     * IknowText call setCalcel. The caller shows it, as case 70 does right after.
     */
    public void setmCustomBaseDialog(String text) {
        mCustomBaseDialog.setVisibility(R.id.titleText, View.GONE);
        mCustomBaseDialog.setTextViewData(R.id.context, text);
        mCustomBaseDialog.addViewOnclick(R.id.IknowText, view -> {
            mCustomBaseDialog.setCalcel();
        });
    }

    /**
     * Attaches both button actions, then shows the dialog. The calcel view finishes the activity;
     * the sure view calls setCalcel and the page stays open. The listeners are attached again on
     * every back click.
     */
    public void setmCloseCustomBaseDialog() {
        mCloseCustomBaseDialog.addViewOnclick(R.id.calcel, view ->      finish());
        mCloseCustomBaseDialog.addViewOnclick(R.id.sure, view -> {
            mCloseCustomBaseDialog.setCalcel();
        });
        mCloseCustomBaseDialog.setShow(this);
    }

    /**
     * Static and holding the activity only through a WeakReference, so a pending message does not
     * keep the activity alive; messages that arrive after it has been collected are ignored.
     */
    public static class MyHandler extends Handler {
        WeakReference<RechargeVipActivity> mWeakReference;

        public MyHandler(RechargeVipActivity activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            final RechargeVipActivity activity = mWeakReference.get();
            if (activity != null) {
                switch (msg.what) {
                    // Posted by the Alipay thread in case 71, carrying the map returned by payV2,
                    // which PayResult wraps.
                    case 1:
                        @SuppressWarnings("unchecked")
                        PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                        @SuppressWarnings("deprecation")
                        String resultInfo = payResult.getResultStatus();
                        String result = payResult.getResult();
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultInfo, "9000")) {
                            new advertising().newPaySendOppo();
                            new ToastUtil(activity, "支付成功");
                            // When the page was opened with type "0", MainActivity is started
                            // before this page finishes; otherwise it just finishes.
                            if(activity.type.equals("0"))
                                activity.startActivity(new Intent(activity, MainActivity.class));
                            activity.finish();
                        } else {
                            new ToastUtil(activity, "支付失败");
                        }
                        break;
                    case 72:
                        getVipMessageBean mgetVipMessageBean = (getVipMessageBean) msg.obj;
                        activity.setTextData(mgetVipMessageBean.getData());

                        break;
                    case 70:
                        // The text holds the two-character sequence backslash-n, and each one is
                        // turned into a real line break before the dialog shows it.
                        String mwhyPayText = ((String) msg.obj).replace("\\n", "\n");
                        activity.setmCustomBaseDialog(mwhyPayText);
                        activity.mCustomBaseDialog.setShow(activity);
                        break;
                    case 71:
                        // obj is the order data string. arg1 picks the channel and matches the 1
                        // or 2 that setPayWayClick passed to createVipOrder.
                        String data = (String) msg.obj;
                        if (msg.arg1 == 1) {
                            // payV2 runs on a new thread, not on the handler's thread. Its result
                            // returns through this handler as a what 1 message, so the success or
                            // failure toast is shown in case 1.
                            Runnable payRunnable = () -> {
                                PayTask alipay = new PayTask(activity);
                                Map<String, String> result1 = alipay.payV2(data, true);
                                Message msg1 = new Message();
                                msg1.what = 1;
                                msg1.obj = result1;
                                activity.handler.sendMessage(msg1);
                            };
                            Thread payThread = new Thread(payRunnable);
                            payThread.start();
                        } else if (msg.arg1 == 2) {
                            activity.mNetworkRequest.wxPay(data, 1);
                        }
                        break;
                    case 152:
                        // Each popup row is shown only when its flag is exactly 1; any other value
                        // hides it.
                        getPayTypeBean mgetPayTypeBean = (getPayTypeBean) msg.obj;
                        if (mgetPayTypeBean.getData().getAliPay() == 1) {
                            activity.myPayWay.setVisibility(R.id.aliPay, View.VISIBLE);
                        } else {
                            activity.myPayWay.setVisibility(R.id.aliPay, View.GONE);
                        }
                        if (mgetPayTypeBean.getData().getWxPay() == 1) {
                            activity.myPayWay.setVisibility(R.id.winxinPay, View.VISIBLE);
                        } else {
                            activity.myPayWay.setVisibility(R.id.winxinPay, View.GONE);
                        }
                        break;
                }
            }
        }
    }

    /**
     * Both rows create an order with the current goodId and "app" and differ only in the type
     * argument: 1 for the aliPay row and 2 for the winxinPay row. Cancel calls destoryWindow on
     * the popup.
     */
    private void setPayWayClick() {
        myPayWay.addViewOnclick(R.id.aliPay, view -> {
            mNetworkRequest.createVipOrder(goodId, "app",1,handler);
        });

        myPayWay.addViewOnclick(R.id.winxinPay, view -> {
            mNetworkRequest.createVipOrder(goodId, "app",2, handler);

        });
        myPayWay.addViewOnclick(R.id.cancel, view -> myPayWay.destoryWindow());
    }

    @Override
    protected void onDestroy() {
        // Both dialogs are null-checked before setCalcel is called; the popup is then destroyed
        // with destoryWindow.
        super.onDestroy();
        if (mCustomBaseDialog != null)
            mCustomBaseDialog.setCalcel();
        if (mCloseCustomBaseDialog != null)
            mCloseCustomBaseDialog.setCalcel();
        myPayWay.destoryWindow();
    }
}
