/*
 * Shows a summary after a one-to-one meeting (avatar, name, duration and, for one user type,
 * expected income) and lets the user tag the meeting with at most two labels before submitting.
 * onCreate requests the meeting's appraisal data and the enabled pay types with a shared
 * MyHandler, and every reply arrives as a Message whose what code picks the next step: fill the
 * screen, offer a recharge, pay, bind a phone, check VIP or balance, or open a room. Three
 * CustomBaseDialog fields carry state across those messages, and the send-code dialog exists only
 * after message 97 with arg1 0 builds it. An RxBus subscription closes the screen on a VIP-close
 * event and is released in onDestroy.
 */
package com.peldevel.liveapplication.Activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.peldevel.liveapplication.GetDataBean.getMeetingAppBean;
import com.peldevel.liveapplication.GetDataBean.getPayTypeBean;
import com.peldevel.liveapplication.GetDataBean.getTagBean;
import com.peldevel.liveapplication.JavaBean.FinishVIPBean;
import com.peldevel.liveapplication.JavaBean.PayResult;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.Service.Advertising.advertising;
import com.peldevel.liveapplication.Service.NetworkRequest;
import com.peldevel.liveapplication.ui.FlowLayoutDemo;
import com.peldevel.liveapplication.ui.RxBus;
import com.peldevel.liveapplication.utils.CustomBaseDialog;
import com.peldevel.liveapplication.utils.GetPermission;
import com.peldevel.liveapplication.utils.GlideUtil;
import com.peldevel.liveapplication.utils.ScaleUtils;
import com.peldevel.liveapplication.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Subscription;

public class OnetooneCloseActivity extends BaseActivity {

    @BindView(R.id.closeRoom)
    ImageView closeRoom;
    @BindView(R.id.giftNum)
    TextView giftNum;
    @BindView(R.id.headUrl)
    ImageView headUrl;
    @BindView(R.id.nameText)
    TextView nameText;
    @BindView(R.id.timeText)
    TextView timeText;
    @BindView(R.id.flowLayout)
    FlowLayoutDemo flowLayout;
    @BindView(R.id.sureText)
    TextView sureText;
    @BindView(R.id.giftNumTishi)
    TextView giftNumTishi;
    /**
     * Read from the launching Intent; sent with both the appraisal fetch and the appraisal submit.
     */
    private String meetingId;
    /**
     * Created on the main thread in onCreate, so its messages, including ones posted from the
     * payment thread, are handled on the UI thread.
     */
    private MyHandler handler;
    private NetworkRequest mNetworkRequest;
    CustomBaseDialog mCustomBaseDialog;
    /**
     * Null until message 99 fills the screen; onClick uses null or empty to refuse the submit.
     */
    private List<getTagBean.DataBean>mDataList;
    /**
     * Running count of checked tags; the tag cloud's setCover refuses a new check once it exceeds
     * 1.
     */
    private int selectNumber;
    /**
     * Anchor user id from the meeting data, later passed to isHaveMoney in message 93.
     */
    private String UserId;
    /**
     * Stays null until message 97 with arg1 0 creates it; messages 46 and 96 use it, so they
     * assume that step has run.
     */
    CustomBaseDialog sendCodeCustomBaseDialog;
    CustomBaseDialog mNoMoneyCustomBaseDialog;
    Subscription rxSbscriptionVIPClose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onetoone_close);
        ButterKnife.bind(this);
        // Both dialogs are built up front so message 152 can show or hide the pay buttons whether
        // it arrives before or after the recharge dialog is shown; widths go through px2dp, height
        // wraps content.
        mCustomBaseDialog=new CustomBaseDialog(this,R.layout.onetoone_finish_nomoney_layout,new ScaleUtils().px2dp(this,315),ViewGroup.LayoutParams.WRAP_CONTENT);
        mNoMoneyCustomBaseDialog = new CustomBaseDialog(this,R.layout.basedialog_two_layout,new ScaleUtils().px2dp(this,280),ViewGroup.LayoutParams.WRAP_CONTENT);
        meetingId=getIntent().getStringExtra("meetingId");
        handler=new MyHandler(this);
        mNetworkRequest=new NetworkRequest(this);
        mNetworkRequest.meetingAppraise(meetingId,handler);
        mNetworkRequest.appPayTypeConfig(handler);
        getRxBusData();
    }

    /**
     * Fills the recharge dialog with the coin count and price, wires close and the two pay
     * buttons, then shows it; the paytype passed to setAliorVXPay (2 for vxPayText, 1 for
     * aliPayText) uses the same 1 and 2 values that message 41 branches on.
     */
    private void setCustomBaseDialog(getMeetingAppBean.DataBean.RechargeBean mRechargeBean){
        mCustomBaseDialog.setTextViewData(R.id.bananaNumText, mRechargeBean.getNumber()+"");
        mCustomBaseDialog.setTextViewData(R.id.PriceText,mRechargeBean.getRmb());
        mCustomBaseDialog.addViewOnclick(R.id.getCloseImg, view ->{
            mCustomBaseDialog.setCalcel();
        });
        mCustomBaseDialog.addViewOnclick(R.id.vxPayText, view -> {
            MobclickAgent.onEvent(OnetooneCloseActivity.this,"video_end_recharge_click","微信支付");
            mNetworkRequest.setAliorVXPay(mRechargeBean.getIrmb(),mRechargeBean.getNumber(),2,handler);
        });

        mCustomBaseDialog.addViewOnclick(R.id.aliPayText, view -> {
            MobclickAgent.onEvent(OnetooneCloseActivity.this,"video_end_recharge_click","支付宝支付");
            mNetworkRequest.setAliorVXPay(mRechargeBean.getIrmb(),mRechargeBean.getNumber(),1,handler);
        });
        mCustomBaseDialog.setShow(this);
    }

    /**
     * Types are compared after Integer.parseInt, so a non-numeric type throws; a type other than 2
     * or 3 leaves giftNum and giftNumTishi as the layout sets them.
     */
    private void setData(getMeetingAppBean.DataBean mData){
        UserId=mData.getAnchorUserId();
        if (Integer.parseInt(mData.getUserType())==2){
            giftNum.setVisibility(View.VISIBLE);
            giftNum.setText("预计收益"+mData.getIncome()+"积分");
            giftNumTishi.setVisibility(View.VISIBLE);
        }else if(Integer.parseInt(mData.getUserType())==3){
            giftNum.setVisibility(View.INVISIBLE);
            giftNumTishi.setVisibility(View.INVISIBLE);
            // Only type 3 with needRecharge "1" opens the recharge dialog; its title is set here
            // before setCustomBaseDialog shows it.
            if (mData.getNeedRecharge().equals("1")){
                mCustomBaseDialog.setTextViewData(R.id.titleText,"现在充值，再聊"+mData.getMinutes()+"分钟！");
                setCustomBaseDialog(mData.getRecharge());
            }
        }
        new GlideUtil().setCircleImg(mData.getAvatarUrl(),headUrl);
        nameText.setText(mData.getNickName());
        timeText.setText("时间"+mData.getDuration()+"分钟");
        setViewData(mData.getAppraiseList());
    }


    /**
     * Wires the phone-binding dialog: getCode sends the entered number, loginText sends number and
     * code, and the replies come back through the handler.
     */
    public void setSendCodeCustomBaseDialog(){
        sendCodeCustomBaseDialog.addViewOnclick(R.id.getCode, view ->{
            mNetworkRequest.getCodeVoid(sendCodeCustomBaseDialog.getEditTextData(R.id.iphoneNumber),handler);
        });
        sendCodeCustomBaseDialog.addViewOnclick(R.id.loginText, view -> {
            mNetworkRequest.bindPhone(sendCodeCustomBaseDialog.getEditTextData(R.id.iphoneNumber),
                    sendCodeCustomBaseDialog.getEditTextData(R.id.code),handler);
        });

        sendCodeCustomBaseDialog.addViewOnclick(R.id.closeImg, view ->{
            sendCodeCustomBaseDialog.setCalcel();
        });
        // A dialog is not shown once the activity is finishing, since its window is going away.
        if (!OnetooneCloseActivity.this.isFinishing()){
            sendCodeCustomBaseDialog.setShow(this);
        }

    }

    public void setmCustomBaseDialog(){
        mNoMoneyCustomBaseDialog.setTextViewData(R.id.titleText,getString(R.string.no_money_title));
        // The resource text holds a literal backslash followed by n; this turns each into a real
        // line break, so "a\nb" shows on two lines.
        String no_money_Message =getString(R.string.no_money_message).replace("\\n","\n");
        mNoMoneyCustomBaseDialog.setTextViewData(R.id.contentText,no_money_Message);
        mNoMoneyCustomBaseDialog.setTextViewData(R.id.calcelText,"再等等");
        mNoMoneyCustomBaseDialog.setTextViewData(R.id.sureText,"购买香蕉币");

        mNoMoneyCustomBaseDialog.addViewOnclick(R.id.calcelText,view -> {
            mNoMoneyCustomBaseDialog.setCalcel();
        });

        // Closes the dialog before leaving for the wallet screen.
        mNoMoneyCustomBaseDialog.addViewOnclick(R.id.sureText,view -> {
            mNoMoneyCustomBaseDialog.setCalcel();
            startActivity(new Intent(OnetooneCloseActivity.this, MyWalletActivity.class));
        });
        if (!OnetooneCloseActivity.this.isFinishing()){
            mNoMoneyCustomBaseDialog.setShow(this);
        }
    }

    /**
     * Rebuilds the tag list with every tag unchecked and hands it to the flow layout; getCover
     * paints a tag from its checked flag, setCover toggles it on tap.
     */
    private void setViewData(List<String> data){
        mDataList=new ArrayList<>();
        for (int i=0;i<data.size();i++){
            getTagBean.DataBean mDataBean=new getTagBean.DataBean();
            mDataBean.setChecked(false);
            mDataBean.setTagName(data.get(i));
            mDataList.add(mDataBean);
        }
        flowLayout.setAdapter(mDataList, R.layout.label_item, new FlowLayoutDemo.ItemView() {
            @Override
            protected void getCover(Object MyData, FlowLayoutDemo.ViewHolder Holder, View inflate, int position) {
                Holder.setText(R.id.labelText,mDataList.get(position).getTagName());

                if (mDataList.get(position).isChecked()){
                    // getCover adds to the count for each tag it paints as checked.
                    selectNumber++;
                    Holder.setTextBac(R.id.labelText,"1");
                }else{
                    Holder.setTextBac(R.id.labelText,"0");
                }
            }

            @Override
            protected void setCover(Object MyData, FlowLayoutDemo.ViewHolder Holder, View inflate, int position) {
                if (mDataList.get(position).isChecked()){
                    selectNumber--;
                    Holder.setTextBac(R.id.labelText,"0");
                    mDataList.get(position).setChecked(false);
                }else{
                    // With two tags checked selectNumber is 2, so tapping a third shows the limit
                    // toast and leaves it unchecked; unchecking one drops the count to 1 and
                    // allows a new pick.
                    if (selectNumber>1){
                        new ToastUtil(OnetooneCloseActivity.this,"最多选择2个");
                        return;
                    }
                    Holder.setTextBac(R.id.labelText,"1");
                    selectNumber++;
                    mDataList.get(position).setChecked(true);
                }
            }
        });
    }

    @OnClick({R.id.closeRoom, R.id.sureText})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.closeRoom:
                finish();
                break;
            case R.id.sureText:
                // mDataList is null before message 99 and empty when the meeting has no tags; both
                // cases stop here.
                if (mDataList == null || mDataList.size()<=0) {
                    new ToastUtil(this,"您还没有评价呢");
                    return;
                }
                // Checked tags are joined each with a trailing comma, so "A" and "B" give "A,B,";
                // if none are checked an empty string is still submitted.
                String data="";
                for (int i=0;i<mDataList.size();i++){
                    if (mDataList.get(i).isChecked()){
                        data+=mDataList.get(i).getTagName()+",";
                    }
                }
                mNetworkRequest.submitMeetingAppraise(meetingId,data,handler);
                break;
        }
    }

    public void getRxBusData(){
        // Listens for FinishVIPBean events for the life of the activity; the Subscription is kept
        // so onDestroy can release it.
        rxSbscriptionVIPClose= RxBus.getInstance().toObserverable(FinishVIPBean.class)
                .subscribe(mVIPIsOpen -> {
                    if (mVIPIsOpen.isVIPClose().equals("1")){
                        OnetooneCloseActivity.this.finish();
                        // After finishing, a phone-bind check runs only on API 23 and above when
                        // getPermission with request code 124 returns false.
                        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
                            if(!new GetPermission().getPermission(this,124)){
                                mNetworkRequest.checkPhoneBind(handler);
                            }
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each dialog is dismissed so none outlives the activity; sendCodeCustomBaseDialog needs
        // the null check because it may never have been created.
        if (mCustomBaseDialog!=null){
            mCustomBaseDialog.setCalcel();
        }
        if (sendCodeCustomBaseDialog!=null){
            sendCodeCustomBaseDialog.setCalcel();
        }
        if (mNoMoneyCustomBaseDialog!=null){
            mNoMoneyCustomBaseDialog.setCalcel();
        }
        // Set in onCreate, so it is non-null here.
        rxSbscriptionVIPClose.unsubscribe();
    }

    /**
     * Holds the activity only through a WeakReference so queued messages do not keep a destroyed
     * activity alive; a message arriving after collection is dropped.
     */
    public static class MyHandler extends Handler {
        WeakReference<OnetooneCloseActivity>mWeakReference;

        public MyHandler(OnetooneCloseActivity mActivity) {
            this.mWeakReference = new WeakReference<>(mActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            OnetooneCloseActivity mActivity=mWeakReference.get();
            if (mActivity!=null){
                switch (msg.what){
                    case 1:
                        // Posted by the payment thread below with the map returned by payV2.
                        PayResult mPayResult=new PayResult((Map<String, String>) msg.obj);
                        String resultStatus = mPayResult.getResultStatus();
                        String resultInfo = mPayResult.getResult();
                        // Only status "9000" takes the success path: it calls newPaySendOppo,
                        // finishes, and on API 23 and above may start the phone-bind check; any
                        // other status only shows a failure toast.
                        if (TextUtils.equals(resultStatus, "9000")) {
                            new advertising().newPaySendOppo();
                            mActivity.finish();
                            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
                                if(!new GetPermission().getPermission(mActivity,124)){
                                    mActivity.mNetworkRequest.checkPhoneBind(mActivity.handler);
                                }
                            }
                        } else {
                            new ToastUtil(mActivity,"支付失败");
                        }
                        break;
                    case 41:
                        String mUrl= (String) msg.obj;
                        if (msg.arg1==1){
                            // payV2 runs on a new Thread, and its result map is posted back as
                            // message 1 so it is handled on the UI thread.
                            Runnable payRunnable = () -> {
                                PayTask alipay = new PayTask(mActivity);
                                Map<String, String> result = alipay.payV2(mUrl, true);
                                Message msg1 = new Message();
                                msg1.what = 1;
                                msg1.obj = result;
                                mActivity.handler.sendMessage(msg1);
                            };
                            Thread payThread = new Thread(payRunnable);
                            payThread.start();
                        }else if (msg.arg1==2){
                            // arg1 2 hands the same payload string to wxPay instead.
                            mActivity.mNetworkRequest.wxPay(mUrl,1);
                        }
                        break;
                    case 46:
                        // Starts the countdown on the get-code button; this needs the dialog
                        // created by message 97.
                        mActivity.sendCodeCustomBaseDialog.setTextTimer(R.id.getCode);
                        new ToastUtil(mActivity,"验证码发送成功!");
                        break;
                    case 93:
                        if (msg.arg1==1){
                            mActivity.mNetworkRequest.isHaveMoney(mActivity.UserId,"",mActivity.handler);
                        }else {
                            Intent VIPIntent=new Intent(mActivity,MyVIPActivity.class);
                            VIPIntent.putExtra("type","1");
                            mActivity.startActivity(VIPIntent);
                        }
                        break;
                    case 94:
                        // arg1 is a flag and arg2 the meeting id; for example arg1 1 and arg2 57
                        // opens the live room with meetingId "57", any other arg1 shows the
                        // no-money dialog.
                        int number=msg.arg1;
                        int meetingId=msg.arg2;
                        if (number==1){
                            Intent intent=new Intent(mActivity,OneToOneLiveRoomActivity.class);
                            intent.putExtra("meetingId",meetingId+"");
                            mActivity.startActivity(intent);
                        }else{
                            mActivity.setmCustomBaseDialog();
                        }
                        break;
                    case 96:
                        mActivity.sendCodeCustomBaseDialog.setCalcel();
                        new ToastUtil(mActivity,"绑定成功!");
                        break;
                    case 97:
                        int index=msg.arg1;
                        if (index==1){
                            mActivity.mNetworkRequest.checkVip(mActivity.handler);
                        }else if (index==0){
                            // A new send-code dialog is built each time this branch runs, then
                            // wired and shown.
                            mActivity.sendCodeCustomBaseDialog=new CustomBaseDialog(mActivity,R.layout.send_code_dialog_layout,new ScaleUtils().px2dp(mActivity,280),
                                    ViewGroup.LayoutParams.WRAP_CONTENT);
                            mActivity.setSendCodeCustomBaseDialog();
                        }

                        break;
                    case 99:
                        // Casts the payload to getMeetingAppBean and fills the screen, which is
                        // what creates mDataList.
                        mActivity.setData(((getMeetingAppBean)msg.obj).getData());
                        break;
                    case 100:
                        new ToastUtil(mActivity,"评价成功");
                        // Closes the screen once the submit succeeds.
                        mActivity.finish();
                        break;
                    case 152:
                        getPayTypeBean b = (getPayTypeBean) msg.obj;
                        // Each pay button is shown only when its flag equals 1 and hidden
                        // otherwise, so both can be hidden.
                        if (b.getData().getAliPay()==1){
                            mActivity.mCustomBaseDialog.setVisibility(R.id.aliPayText,View.VISIBLE);
                        }else {
                            mActivity.mCustomBaseDialog.setVisibility(R.id.aliPayText,View.GONE);
                        }
                        if (b.getData().getWxPay()==1){
                            mActivity.mCustomBaseDialog.setVisibility(R.id.vxPayText,View.VISIBLE);
                        }else {
                            mActivity.mCustomBaseDialog.setVisibility(R.id.vxPayText,View.GONE);
                        }
                        break;
                }
            }
        }
    }
}
