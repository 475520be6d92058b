/*
 * Shows the wallet screen, with the banana balance, an optional VIP link and a selectable list of
 * recharge options, and pays for the selected option by Alipay or WeChat. onCreate binds views and
 * builds the handler, the network helper, the pay-way popup and two dialogs, then asks which pay
 * types are enabled; onResume reloads the wallet data. Replies from the network come back as
 * Messages on MyHandler, which routes on msg.what. The buy button starts a risk check whose answer
 * opens a phone-binding, real-name or SMS-code dialog, or else the pay popup. A pay-button tap
 * requests pay parameters, which are paid and then followed by a wallet reload on success.
 */
package com.peldevel.liveapplication.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;
import com.peldevel.liveapplication.GetDataBean.FastJsonTools;
import com.peldevel.liveapplication.GetDataBean.getPayTypeBean;
import com.peldevel.liveapplication.GetDataBean.getWalletBean;
import com.peldevel.liveapplication.JavaBean.PayResult;
import com.peldevel.liveapplication.JavaBean.RmbSelectBean;
import com.peldevel.liveapplication.MyApplication.MyApplication;
import com.peldevel.liveapplication.MyRecycView.BaseRecyclerAdapter;
import com.peldevel.liveapplication.MyRecycView.BaseRecyclerHolder;
import com.peldevel.liveapplication.MyRecycView.MyLinearLayoutManager;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.Service.Advertising.advertising;
import com.peldevel.liveapplication.Service.NetworkRequest;
import com.peldevel.liveapplication.Service.present.TokenPresent;
import com.peldevel.liveapplication.Service.view.TokenView;
import com.peldevel.liveapplication.ui.MyPopWindow;
import com.peldevel.liveapplication.utils.CustomBaseDialog;
import com.peldevel.liveapplication.utils.ScaleUtils;
import com.peldevel.liveapplication.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：我的钱包界面
 */

public class MyWalletActivity extends BaseActivity {
    @BindView(R.id.parentRela)
    RelativeLayout parentRela;
    @BindView(R.id.myGetMoney)
    LinearLayout myGetMoney;
    @BindView(R.id.myBanana)
    TextView myBanana;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.sureMoney)
    TextView sureMoney;
    @BindView(R.id.textUrl_1)
    TextView textUrl1;
    @BindView(R.id.rechangeHelpText)
    TextView rechangeHelpText;
    @BindView(R.id.finidText)
    ImageView finidText;
    @BindView(R.id.VIPText)
    TextView VIPText;

    /**
     * Pay-way popup, created once in onCreate; its Alipay and WeChat buttons are shown or hidden
     * by the pay-type reply.
     */
    private MyPopWindow myPayWay;
    BaseRecyclerAdapter mBaseRecyclerAdapter;

    /**
     * Recharge options from the last wallet load; exactly one entry carries the select flag after
     * a load whose size exceeds myPosition.
     */
    private List<RmbSelectBean> mList;
    /**
     * Passed to every NetworkRequest call so that replies are delivered to
     * MyHandler.handleMessage.
     */
    MyHandler handler;
    private NetworkRequest mNetworkRequest;
    /**
     * Survives reloads in setDataView, so the chosen option stays selected after a payment or a
     * return to the screen; if a reload brings fewer options than myPosition + 1, no entry is
     * selected.
     */
    int myPosition;//首次没点击默认为0
    /**
     * Set only when the wallet reply has isShow == 1; otherwise it stays null and is still put
     * into the intent if VIPText is tapped.
     */
    private String vipUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet);
        ButterKnife.bind(this);
        handler = new MyHandler(MyWalletActivity.this);
        mNetworkRequest = new NetworkRequest(MyWalletActivity.this);
        // The popup must exist before appPayTypeConfig is sent, because the reply toggles buttons
        // inside it.
        myPayWay = new MyPopWindow(parentRela, MyWalletActivity.this, R.layout.pay_layout);
        myPayWay.setPopupWindow(0);
        mNetworkRequest.appPayTypeConfig(handler);
        setPayWayClick();
        // Both dialogs are created here and reused; the set*Dialog methods refill their texts each
        // time they are shown.
        setWindowDialogInit();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes balance and VIP state after returning from binding,
        // top-up or H5 screens.
        setDataView();
    }

    private CustomBaseDialog reminderCustomBaseDialog;//提示窗

    private void setWindowDialogInit() {
        // Both dialogs use the same size: 280 passed through px2dp for the width, and a height
        // that wraps the content.
        reminderCustomBaseDialog = new CustomBaseDialog(MyWalletActivity.this,
                R.layout.nonet_dialog_layout,
                new ScaleUtils().px2dp(MyWalletActivity.this, 280),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        sendCodeCustomBaseDialog = new CustomBaseDialog(MyWalletActivity.this,
                R.layout.send_code_dialog_layout,
                new ScaleUtils().px2dp(MyWalletActivity.this, 280),
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * reqestType picks the confirm action: 1412 opens NewIphonebindingActivity, 1413 calls
     * shiMingRenZheng, and any other value only closes the dialog.
     */
    public void setreminderCustomBaseDialog(String title, String content, String submit, int reqestType) {
        reminderCustomBaseDialog.setTextViewData(R.id.title, title);
        reminderCustomBaseDialog.setTextViewData(R.id.context, content);
        reminderCustomBaseDialog.setTextViewData(R.id.sureText, submit);
        reminderCustomBaseDialog.addViewOnclick(R.id.sure, v -> {
            reminderCustomBaseDialog.setCalcel();
            if (reqestType == 1412) {
                startActivity(new Intent(MyWalletActivity.this, NewIphonebindingActivity.class));
            } else if (reqestType == 1413) {
                mNetworkRequest.shiMingRenZheng();
            }
        });
        reminderCustomBaseDialog.addViewOnclick(R.id.calcel, v -> reminderCustomBaseDialog.setCalcel());
        reminderCustomBaseDialog.setShow(MyWalletActivity.this);
    }


    private CustomBaseDialog sendCodeCustomBaseDialog;//验证码界面

    /**
     * content is both the text shown in the dialog and the value sent with getCodeVoid and
     * phoneCodeVoid; a sent code arrives as message 46 and a passed check as message 47.
     */
    public void setSendCodeCustomBaseDialog(String title, String content, String submit, int reqest) {

        sendCodeCustomBaseDialog.setTextViewData(R.id.title, title);
        sendCodeCustomBaseDialog.setTextViewData(R.id.context, content);
        // The code field is cleared on each show so an earlier entry is not resubmitted.
        sendCodeCustomBaseDialog.setTextViewData(R.id.code, "");
        sendCodeCustomBaseDialog.setTextViewData(R.id.sureText, submit);
        sendCodeCustomBaseDialog.addViewOnclick(R.id.sure,
                v -> mNetworkRequest.phoneCodeVoid(content, sendCodeCustomBaseDialog.getTextViewData(R.id.code), handler));
        sendCodeCustomBaseDialog.addViewOnclick(R.id.calcel, v -> sendCodeCustomBaseDialog.setCalcel());
        sendCodeCustomBaseDialog.addViewOnclick(R.id.getCode,
                v -> mNetworkRequest.getCodeVoid(content, handler));
        sendCodeCustomBaseDialog.setShow(MyWalletActivity.this);

    }

    /**
     * Both pay buttons send the first selected option with a channel number, 1 for the aliPay
     * button and 2 for the winxinPay button; the reply comes back as message 41.
     */
    private void setPayWayClick() {

        myPayWay.addViewOnclick(R.id.aliPay, v -> {

            // If the list is null, empty or has no selected entry, the tap does nothing and the
            // popup stays open.
            if (mList != null && mList.size() > 0) {
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).isSelectFlag()) {
                        mNetworkRequest.setAliorVXPay(mList.get(i).getIrmb(),
                                mList.get(i).getNumber(), 1, handler);
                        // The popup is closed only after a request has been sent.
                        myPayWay.destoryWindow();
                        break;
                    }
                }
            }
        });
        myPayWay.addViewOnclick(R.id.winxinPay, v -> {
            if (mList != null && mList.size() > 0) {
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).isSelectFlag()) {
                        mNetworkRequest.setAliorVXPay(mList.get(i).getIrmb(),
                                mList.get(i).getNumber(), 2, handler);
                        myPayWay.destoryWindow();
                        break;
                    }
                }
            }
        });
        myPayWay.addViewOnclick(R.id.cancel, v -> myPayWay.destoryWindow());

    }

    /**
     * Posts the channel to rechargeList and fills the screen from the reply; it is also called
     * after a successful Alipay result to refresh the balance.
     */
    private void setDataView() {
        TokenPresent mTokenPresent = new TokenPresent(MyWalletActivity.this);
        mTokenPresent.onCreate();
        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object token) {
                String s = new Gson().toJson(token);
                // -2 stays as the code when the reply has no "code" key, which sends the flow to
                // the failure branch.
                int code = -2;
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // The reply is turned back into JSON by Gson, so a numeric code may read
                    // "0.0"; parsing it as a double and rounding maps that to 0.
                    code = (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (code == 0) {
                    getWalletBean mgetWalletBean = FastJsonTools.getBean(s, getWalletBean.class);
                    myBanana.setText("" + mgetWalletBean.getData().getBalance());//香蕉余额
                    if (mgetWalletBean.getData().getIsShow() == 1) {//vip
                        vipUrl = mgetWalletBean.getData().getVipUrl();
                        VIPText.setText(mgetWalletBean.getData().getVipContent());
                        VIPText.setVisibility(View.VISIBLE);
                    }
                    // The list is rebuilt from scratch on every load, and the flag is put back on
                    // the entry at index myPosition.
                    mList = new ArrayList<>();
                    for (int i = 0; i < mgetWalletBean.getData().getList().size(); i++) {
                        RmbSelectBean mRmbSelectBean = new RmbSelectBean();
                        mRmbSelectBean.setNumber(mgetWalletBean.getData().getList().get(i).getNumber());
                        mRmbSelectBean.setRmb(mgetWalletBean.getData().getList().get(i).getRmb());
                        mRmbSelectBean.setIrmb(mgetWalletBean.getData().getList().get(i).getIrmb());
                        if (i == myPosition) {
                            mRmbSelectBean.setSelectFlag(true);
                        } else {
                            mRmbSelectBean.setSelectFlag(false);
                        }
                        mList.add(mRmbSelectBean);
                    }
                    setItemRecycviewAdapter(mList);
                } else {
                    // Any non-zero code closes the screen and shows the data-error toast.
                    finish();
                    new ToastUtil(MyWalletActivity.this, "数据异常!");
                }
                // The presenter is stopped after each outcome, success or error, because a new one
                // is created on each call.
                mTokenPresent.onStop();
            }

            @Override
            public void onError(String msg) {
                mTokenPresent.onStop();
                finish();
                new ToastUtil(MyWalletActivity.this, "网络请求失败!");
            }
        });
        // The request body is the JSON object {"sourceName": <channel>}.
        Map<String, Object> paras = new HashMap<>();
        paras.put("sourceName", MyApplication.getInstance().getChannel());
        Gson gson = new Gson();
        String strRxName = gson.toJson(paras);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strRxName);
        mTokenPresent.rechargeList(body);
    }

    /**
     * A new adapter is built on each load over the given list; item styling reads the select flag,
     * so changing flags and calling notifyDataSetChanged redraws the selection.
     */
    private void setItemRecycviewAdapter(List<RmbSelectBean> list) {
        mBaseRecyclerAdapter = new BaseRecyclerAdapter(MyWalletActivity.this, list, R.layout.money_layout) {
            @Override
            public void convert(BaseRecyclerHolder holder, Object itemCallBackDataType, int i, boolean isScrolling) {
                // A selected item gets the selected background, the banana image ending in t and
                // color_CE57D0 text; the others get the plain background, the banana image ending
                // in f and faded text colors.
                if (list.get(i).isSelectFlag()) {
                    holder.setLinearLayoutBack(R.id.backgroundLine,
                            R.mipmap.moneyselectt);
                    holder.setTextviewColor(R.id.bananaText,
                            ContextCompat.getColor(ReflectionUtils.getActivity(),
                                    R.color.color_CE57D0));
                    holder.setTextviewColor(R.id.moneyText,
                            ContextCompat.getColor(ReflectionUtils.getActivity(),
                                    R.color.color_CE57D0));
                    holder.setImageResource(R.id.bananaImg, R.mipmap.bananat);
                    holder.setTextviewColor(R.id.rmbText,
                            ContextCompat.getColor(ReflectionUtils.getActivity(),
                                    R.color.color_CE57D0));
                } else {
                    holder.setLinearLayoutBack(R.id.backgroundLine,
                            R.mipmap.moneyselectf);
                    holder.setTextviewColor(R.id.bananaText,
                            ContextCompat.getColor(ReflectionUtils.getActivity(),
                                    R.color.color_BFFFFFFF));
                    holder.setImageResource(R.id.bananaImg, R.mipmap.bananaf);
                    holder.setTextviewColor(R.id.moneyText,
                            ContextCompat.getColor(ReflectionUtils.getActivity(),
                                    R.color.color_80ffffff));
                    holder.setTextviewColor(R.id.rmbText,
                            ContextCompat.getColor(ReflectionUtils.getActivity(),
                                    R.color.color_80ffffff));
                }

                holder.setText(R.id.bananaText, "" + list.get(i).getNumber());
                holder.setText(R.id.moneyText, "" + list.get(i).getRmb());
            }

            @Override
            public void convertOnclick(BaseRecyclerHolder holder, Object itemCallBackDataType, int i) {
                // A tap logs an analytics event with the option's rmb value, clears every other
                // flag, flags the tapped item, remembers its index in myPosition and redraws all
                // items.
                holder.LinearLayoutViewOnClick(R.id.backgroundLine)
                        .setOnClickListener(v -> {
                            MobclickAgent.onEvent(MyWalletActivity.this, "r_level_click", list.get(i).getRmb());
                            for (int j = 0; j < list.size(); j++) {
                                if (j == i) {
                                    list.get(j).setSelectFlag(true);
                                    myPosition = i;
                                } else {
                                    list.get(j).setSelectFlag(false);
                                }
                            }
                            mBaseRecyclerAdapter.notifyDataSetChanged();
                        });
            }
        };
        MyLinearLayoutManager mLinearLayoutManager = new MyLinearLayoutManager(MyWalletActivity.this,
                3);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        // Nested scrolling is turned off for this list.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(mBaseRecyclerAdapter);
    }

    /**
     * Routes taps on the bound views: the VIP link and the two help texts open ShowH5Activity with
     * a URL extra, the back icon closes the screen, and myGetMoney opens TradingRecordActivity.
     */
    @OnClick({R.id.VIPText, R.id.finidText, R.id.myGetMoney, R.id.sureMoney, R.id.rechangeHelpText,
            R.id.textUrl_1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.VIPText:
                Intent mIntent = new Intent(MyWalletActivity.this, ShowH5Activity.class);
                mIntent.putExtra("url", vipUrl);
                startActivity(mIntent);
                break;
            case R.id.finidText:
                finish();
                break;
            case R.id.myGetMoney:
                startActivity(new Intent(MyWalletActivity.this, TradingRecordActivity.class));
                break;
            case R.id.sureMoney:
                //购买
                MobclickAgent.onEvent(MyWalletActivity.this, "recharge_click");//充值
                // Buying starts with a risk check; its answer comes back as message 45, which
                // decides whether a dialog or the pay popup appears.
                mNetworkRequest.riskCheck(handler);

                break;
            case R.id.rechangeHelpText:
                Intent intent1 = new Intent(MyWalletActivity.this, ShowH5Activity.class);
                // Both help links take their URL from string resources rather than from the
                // server.
                intent1.putExtra("url", getString(R.string.helpText));
                startActivity(intent1);
                break;
            case R.id.textUrl_1:
                Intent intent2 = new Intent(MyWalletActivity.this, ShowH5Activity.class);
                intent2.putExtra("url", getString(R.string.pay));
                startActivity(intent2);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialogs are checked for null, while the popup is not, since onCreate always creates
        // it.
        if (reminderCustomBaseDialog != null) {
            reminderCustomBaseDialog.setCalcel();
        }
        if (sendCodeCustomBaseDialog != null) {
            sendCodeCustomBaseDialog.setCalcel();
        }
        myPayWay.destoryWindow();
    }

    /**
     * Holds the activity only through a WeakReference, so queued messages do not keep a closed
     * activity alive; once the reference is cleared, messages are ignored. It is built in onCreate
     * with the no-arg Handler constructor, so it runs on the main looper and every case can touch
     * views directly.
     */
    public static class MyHandler extends Handler {
        WeakReference<MyWalletActivity> mWeakReference;

        public MyHandler(MyWalletActivity mainActivity) {
            mWeakReference = new WeakReference<>(mainActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            final MyWalletActivity mActivity = mWeakReference.get();
            if (mActivity != null) {
                switch (msg.what) {
                    //发送验证码成功
                    case 46:
                        // Starts the countdown on the get-code button after the code has been
                        // sent.
                        mActivity.sendCodeCustomBaseDialog.setTextTimer(R.id.getCode);
                        new ToastUtil(mActivity, "验证码发送成功!");
                        break;
                    //验证通过成功
                    case 47:
                        mActivity.sendCodeCustomBaseDialog.setCalcel();
                        new ToastUtil(mActivity, "验证通过!");
                        break;
                    case 41:
                        // Carries the pay parameters; arg1 selects the channel: 1 runs Alipay, 2
                        // passes the string to wxPay, and any other value does nothing.
                        final String mResultParamer = (String) msg.obj;
                        if (msg.arg1 == 1) {
                            // payV2 blocks until the Alipay flow ends, so it runs on a new thread,
                            // and its result map is posted back to this handler as message 1 so
                            // that UI work happens on the main thread.
                            Runnable payRunnable = () -> {

                                PayTask mAliPay = new PayTask(mActivity);
                                Map<String, String> result = mAliPay.payV2(mResultParamer, true);
                                Message mMessage = new Message();
                                mMessage.what = 1;
                                mMessage.obj = result;
                                mActivity.handler.sendMessage(mMessage);
                            };
                            Thread payThread = new Thread(payRunnable);
                            payThread.start();
                        } else if (msg.arg1 == 2) {
                            mActivity.mNetworkRequest.wxPay(mResultParamer, 0);
                        }
                        break;
                    case 152:
                        // The pay-type config reply: a flag of 1 shows the matching pay button,
                        // and any other value removes it with GONE.
                        getPayTypeBean mgetPayTypeBean = (getPayTypeBean) msg.obj;
                        if (mgetPayTypeBean.getData().getAliPay() == 1) {
                            mActivity.myPayWay.setVisibility(R.id.aliPay, View.VISIBLE);
                        } else {
                            mActivity.myPayWay.setVisibility(R.id.aliPay, View.GONE);
                        }
                        if (mgetPayTypeBean.getData().getWxPay() == 1) {
                            mActivity.myPayWay.setVisibility(R.id.winxinPay, View.VISIBLE);
                        } else {
                            mActivity.myPayWay.setVisibility(R.id.winxinPay, View.GONE);
                        }
                        break;
                    case 45:
                        // arg1 is the risk-check verdict: 1412 asks for phone binding, 1413 asks
                        // for real-name verification, 1414 asks for an SMS check using the text in
                        // obj, and any other value lets the purchase go on to the pay popup.
                        int reqestType = msg.arg1;
                        String debug = (String) msg.obj;
                        if (reqestType == 1412) {
                            mActivity.setreminderCustomBaseDialog("绑定手机号",
                                    mActivity.getString(R.string.bindiphone),
                                    "去绑定", reqestType);
                        } else if (reqestType == 1413) {
                            mActivity.setreminderCustomBaseDialog("提示",
                                    mActivity.getString(R.string.shiming),
                                    "去实名", reqestType);
                        } else if (reqestType == 1414) {
                            mActivity.setSendCodeCustomBaseDialog("验证手机号",
                                    debug,
                                    "确定", reqestType);
                        } else {
                            // No check is needed, so the pay-way popup is placed on screen for
                            // choosing Alipay or WeChat.
                            mActivity.myPayWay.setPopWindowLocation();
                        }
                        break;
                    case 1:
                        // The Alipay result map posted by the pay thread in case 41.
                        PayResult mPayResult = new PayResult((Map<String, String>) msg.obj);
                        String resultStatus = mPayResult.getResultStatus();
                        mPayResult.getResult();
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            // On success an advertising callback is sent, and setDataView reloads
                            // the balance and options before the success toast is shown.
                            new advertising().newPaySendOppo();//发送oppo通知
                            mActivity.setDataView();
                            new ToastUtil(mActivity, "支付成功");

                        } else {
                            new ToastUtil(mActivity, "支付失败");
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
