/*
 * Runs the VIP membership screen: it shows the user's membership state and list of rights, and it
 * sells membership through a purchase dialog. onCreate requests the rights data and the enabled
 * payment types, both answered through MyHandler, and subscribes to FinishVIPBean events on RxBus.
 * Tapping the bottom button opens the dialog only for non-members, and its buttons request an
 * order. Message 71 then pays an order string either through Alipay's PayTask on a worker thread
 * or through NetworkRequest.wxPay. After a successful Alipay payment or a close event, the "type"
 * extra decides what happens next: open MainActivity, just finish, or reload the rights.
 */
package com.peldevel.liveapplication.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.andview.refreshview.XRefreshView;
import com.peldevel.liveapplication.GetDataBean.getPayTypeBean;
import com.peldevel.liveapplication.GetDataBean.getVIPRightsBean;
import com.peldevel.liveapplication.JavaBean.FinishVIPBean;
import com.peldevel.liveapplication.JavaBean.PayResult;
import com.peldevel.liveapplication.MyRecycView.BaseRecyclerAdapter;
import com.peldevel.liveapplication.MyRecycView.BaseRecyclerHolder;
import com.peldevel.liveapplication.MyRecycView.MyLinearLayoutManager;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.Service.Advertising.advertising;
import com.peldevel.liveapplication.Service.NetworkRequest;
import com.peldevel.liveapplication.ui.RxBus;
import com.peldevel.liveapplication.utils.CustomBaseDialog;
import com.peldevel.liveapplication.utils.GlideUtil;
import com.peldevel.liveapplication.utils.ScaleUtils;
import com.peldevel.liveapplication.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Subscription;

public class MyVIPActivity extends BaseActivity {
    @BindView(R.id.finidText)
    ImageView finidText;
    @BindView(R.id.headUrl)
    ImageView headUrl;
    @BindView(R.id.nameText)
    TextView nameText;
    @BindView(R.id.vipTypeText)
    TextView vipTypeText;
    @BindView(R.id.vipBottonText)
    TextView vipBottonText;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.vipNumText)
    TextView vipNumText;
    @BindView(R.id.xrefreshview)
    XRefreshView xrefreshview;
    private MyHandler handler;
    private NetworkRequest mNetworkRequest;
    private CustomBaseDialog mCustomBaseDialog;
    /**
     * True once the server reports isVip as 1; while it is true, the bottom button does nothing.
     */
    private boolean isVIpFlag;
    private BaseRecyclerAdapter adapter;
    /**
     * Backing list for the adapter; each rights reply replaces it entirely.
     */
    private List<getVIPRightsBean.DataBean.RightsBean> rights;
    /**
     * Value of the "type" extra; "0", "1" and "2" choose what happens after a payment or a close
     * event, and any other value makes those paths do nothing.
     */
    private String type;
    Subscription rxSbscriptionVIPClose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_v_i_p);
        ButterKnife.bind(this);
        type = getIntent().getStringExtra("type");
        rights = new ArrayList<>();
        handler = new MyHandler(this);
        mNetworkRequest = new NetworkRequest(this);
        mNetworkRequest.rights(handler);
        setRecyclerViewRefreshLayout();
        initRecyclerView();
        // The dialog is built once here and reused; its texts, banner, button handlers and button
        // visibility are filled in later by the handler replies.
        mCustomBaseDialog = new CustomBaseDialog(this, R.layout.vip_dialog_layout, new ScaleUtils().px2dp(this, 315), LinearLayout.LayoutParams.WRAP_CONTENT);
        mNetworkRequest.appPayTypeConfig(handler);
        getRxBusData();
    }

    /**
     * Fills the purchase dialog from one rights reply. Each pay button first dismisses the dialog
     * and then creates an order for this reply's good id, with pay type 2 for vxPayText and 1 for
     * aliPayText.
     */
    private void setCustomBaseDialogClick(getVIPRightsBean.DataBean mDataBean) {
        mCustomBaseDialog.setTextViewData(R.id.vipNumText, "(" + mDataBean.getTotalRights() + ")");
        mCustomBaseDialog.setTextViewData(R.id.vipPriceText, mDataBean.getPrice());
        mCustomBaseDialog.setBanner(R.id.banner, R.id.indicator_view, mDataBean.getBanner());
        mCustomBaseDialog.addViewOnclick(R.id.vxPayText, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCustomBaseDialog.setCalcel();
                mNetworkRequest.createVipOrder(mDataBean.getGoodId(), "app", 2, handler);
            }
        });
        mCustomBaseDialog.addViewOnclick(R.id.aliPayText, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCustomBaseDialog.setCalcel();
                mNetworkRequest.createVipOrder(mDataBean.getGoodId(), "app", 1, handler);
            }
        });
        mCustomBaseDialog.addViewOnclick(R.id.cancelImg, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCustomBaseDialog.setCalcel();
            }
        });
    }

    /**
     * Pull-to-refresh, load-more and auto-load are all turned off, so the XRefreshView only wraps
     * the list.
     */
    private void setRecyclerViewRefreshLayout() {
        xrefreshview.setPullLoadEnable(false);
        xrefreshview.setPullRefreshEnable(false);
        xrefreshview.setAutoLoadMore(false);
        xrefreshview.setMoveForHorizontal(false);
    }

    private void initRecyclerView() {
        MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(this, MyLinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new BaseRecyclerAdapter(MyVIPActivity.this, rights, R.layout.vip_item) {
            @Override
            public void convert(BaseRecyclerHolder holder, Object o, int i, boolean b) {
                holder.setText(R.id.vipText, rights.get(i).getTitle());
                holder.setText(R.id.vipTextSub, rights.get(i).getSubTitle());
                holder.setImgURI(R.id.imgView, rights.get(i).getIcon());
            }

            @Override
            public void convertOnclick(BaseRecyclerHolder holder, Object o, int i) {

            }
        };
        recyclerView.setAdapter(adapter);

    }


    @OnClick({R.id.finidText, R.id.vipBottonText})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.finidText:
                this.finish();
                break;
            case R.id.vipBottonText:
                if (!isVIpFlag) {
                    // Records the "be_vip_click" analytics event before the dialog opens.
                    MobclickAgent.onEvent(MyVIPActivity.this, "be_vip_click");
                    mCustomBaseDialog.setShow(this);
                }
                break;
        }
    }


    /**
     * Static, with a weak reference to the activity, so queued replies do not keep a destroyed
     * activity alive and are ignored once it is collected.
     */
    public static class MyHandler extends Handler {
        WeakReference<MyVIPActivity> mWeakReference;

        public MyHandler(MyVIPActivity rankFragment) {
            mWeakReference = new WeakReference<MyVIPActivity>(rankFragment);
        }

        @Override
        public void handleMessage(Message msg) {
            MyVIPActivity mMyVIPActivity = mWeakReference.get();
            if (mMyVIPActivity != null) {
                switch (msg.what) {
                    // Rights reply: refreshes the list, header, expiry text and the button's look
                    // and member flag, then rebuilds the dialog so its pay buttons use this
                    // reply's good id.
                    case 85:
                        getVIPRightsBean mdata = (getVIPRightsBean) msg.obj;
                        mMyVIPActivity.rights = mdata.getData().getRights();
                        mMyVIPActivity.adapter.setData(mMyVIPActivity.rights);
                        mMyVIPActivity.vipNumText.setText("尊享" + mdata.getData().getTotalRights());
                        new GlideUtil().setCircleImg(mdata.getData().getAvatarUrl(), mMyVIPActivity.headUrl);
                        mMyVIPActivity.nameText.setText(mdata.getData().getNickName());
                        mMyVIPActivity.vipTypeText.setText(mdata.getData().getEndTime());
                        if (mdata.getData().getIsVip() == 1) {
                            mMyVIPActivity.isVIpFlag = true;
                            mMyVIPActivity.vipBottonText.setBackgroundResource(R.mipmap.vipbottonbackt);
                            mMyVIPActivity.vipBottonText.setText("会员权益保障中");
                        } else {
                            mMyVIPActivity.isVIpFlag = false;
                            mMyVIPActivity.vipBottonText.setBackgroundResource(R.mipmap.vipbottonback);
                            mMyVIPActivity.vipBottonText.setText("开通终身VIP会员");
                        }
                        mMyVIPActivity.setCustomBaseDialogClick(mdata.getData());
                        break;
                    // Pay-type reply: each pay button is shown only when its flag is 1; any other
                    // value hides it.
                    case 152:
                        getPayTypeBean mGetPayTypeBean = (getPayTypeBean) msg.obj;
                        if (mGetPayTypeBean.getData().getAliPay() == 1) {
                            mMyVIPActivity.mCustomBaseDialog.setVisibility(R.id.aliPayText, View.VISIBLE);
                        } else {
                            mMyVIPActivity.mCustomBaseDialog.setVisibility(R.id.aliPayText, View.GONE);
                        }
                        if (mGetPayTypeBean.getData().getWxPay() == 1) {
                            mMyVIPActivity.mCustomBaseDialog.setVisibility(R.id.vxPayText, View.VISIBLE);
                        } else {
                            mMyVIPActivity.mCustomBaseDialog.setVisibility(R.id.vxPayText, View.GONE);
                        }
                        break;
                    // Order string to pay: arg1 1 pays through Alipay, arg1 2 passes it to wxPay,
                    // and any other arg1 does nothing.
                    case 71:
                        String resault = (String) msg.obj;
                        if (msg.arg1 == 1) {
                            // payV2 blocks until the payment flow ends, so it runs on a new
                            // thread; its result map is sent back to this handler as message 1, so
                            // the UI is changed only on the handler's thread.
                            Runnable payRunnable = () -> {
                                PayTask alipay = new PayTask(mMyVIPActivity);
                                Map<String, String> result = alipay.payV2(resault, true);
                                Message msg1 = new Message();
                                msg1.what = 1;
                                msg1.obj = result;
                                mMyVIPActivity.handler.sendMessage(msg1);
                            };
                            Thread payThread = new Thread(payRunnable);
                            payThread.start();
                        } else if (msg.arg1 == 2) {
                            mMyVIPActivity.mNetworkRequest.wxPay(resault, 1);
                        }
                        break;
                    case 1:
                        // Alipay result posted from the worker thread above; any status other than
                        // the success code only shows the failure toast.
                        PayResult mPayResult = new PayResult((Map<String, String>) msg.obj);
                        String resultInfo = mPayResult.getResult();// 同步返回需要验证的信息
                        String resultStatus = mPayResult.getResultStatus();
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            // On success, newPaySendOppo runs first, then the type extra chooses
                            // what happens next, and the success toast is shown in each of these
                            // cases.
                            new advertising().newPaySendOppo();
                            if (mMyVIPActivity.type.equals("0")) {
                                mMyVIPActivity.startActivity(new Intent(mMyVIPActivity, MainActivity.class));
                                mMyVIPActivity.finish();
                            } else if (mMyVIPActivity.type.equals("1")) {
                                mMyVIPActivity.finish();
                            } else if (mMyVIPActivity.type.equals("2")) {
                                // Type "2" keeps the screen open and requests the rights again, so
                                // message 85 redraws it with the new membership state.
                                mMyVIPActivity.mNetworkRequest.rights(mMyVIPActivity.handler);
                            }
                            new ToastUtil(mMyVIPActivity, "支付成功");
                        } else {
                            new ToastUtil(mMyVIPActivity, "支付失败");
                        }
                        break;
                }
            }
        }
    }

    /**
     * Subscribes to FinishVIPBean events; only isVIPClose "1" acts, using the same three type
     * cases as a successful payment. The subscription is kept so that onDestroy can end it.
     */
    public void getRxBusData() {
        rxSbscriptionVIPClose = RxBus.getInstance().toObserverable(FinishVIPBean.class).subscribe(mFinishVIPBean -> {
            if (mFinishVIPBean.isVIPClose().equals("1")) {
                if (type.equals("0")) {
                    startActivity(new Intent(MyVIPActivity.this, MainActivity.class));
                    this.finish();
                } else if (type.equals("1")) {
                    this.finish();
                } else if (type.equals("2")) {
                    mNetworkRequest.rights(handler);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed through setCalcel, and then the RxBus subscription is ended so
        // events stop reaching this finished activity.
        if (mCustomBaseDialog != null) {
            mCustomBaseDialog.setCalcel();
        }
        rxSbscriptionVIPClose.unsubscribe();
    }
}
