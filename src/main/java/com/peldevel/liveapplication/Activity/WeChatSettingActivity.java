/*
 * Shows the user's saved WeChat ID, lets them enter one once and submit it after a confirmation
 * dialog, and opens a customer-service chat. onCreate binds the views, asks NetworkRequest for the
 * current value with handler as the reply target, and builds the two-button dialog. Replies reach
 * MyHandler: message 130 fills the form through setWeChatData, and 131 locks the field after a
 * save. Saving goes save click, then hide keyboard, then dialog, then sure button, then
 * setMyWechat. Once a value exists, save and clear are hidden and the field is unfocusable, so it
 * can't be edited again from this screen.
 */
package com.peldevel.liveapplication.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldevel.liveapplication.Activity.chat.ChatActivity;
import com.peldevel.liveapplication.GetDataBean.getWeChatBean;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.Service.NetworkRequest;
import com.peldevel.liveapplication.utils.CustomBaseDialog;
import com.peldevel.liveapplication.utils.Empty;
import com.peldevel.liveapplication.utils.ScaleUtils;
import com.peldevel.liveapplication.utils.ToastUtil;
import com.peldevel.liveapplication.utils.hideKeyboardClass;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.lang.ref.WeakReference;

public class WeChatSettingActivity extends BaseActivity {

    @BindView(R.id.finidText)
    ImageView finidText;
    @BindView(R.id.saveText)
    TextView saveText;
    @BindView(R.id.weChatText)
    EditText weChatText;
    @BindView(R.id.clearWeChatText)
    ImageView clearWeChatText;
    @BindView(R.id.redText)
    TextView redText;
    @BindView(R.id.tishiText)
    TextView tishiText;
    @BindView(R.id.clickServiceText)
    TextView clickServiceText;
    /**
     * Created in onCreate and used for both the first load and the save in the dialog's confirm
     * button.
     */
    private NetworkRequest mNetworkRequest;
    /**
     * Both NetworkRequest calls receive this, so replies are handled by MyHandler on the thread
     * that created it in onCreate.
     */
    private MyHandler handler;

    @OnClick({R.id.finidText, R.id.saveText, R.id.clearWeChatText,R.id.clickServiceText})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.clearWeChatText:
                weChatText.setText(null);
                break;
            case R.id.saveText:
                // The keyboard is hidden before the dialog shows. The save itself happens only
                // when the dialog's sure button is pressed.
                new hideKeyboardClass().hideSoftKeyboard(WeChatSettingActivity.this);
                mCustomBaseDialog.setShow(WeChatSettingActivity.this);
                break;
            case R.id.finidText:
                finish();
                break;
            case R.id.clickServiceText:
                // Builds a one-to-one chat with the customer-service account, whose id and name
                // come from string resources, and passes it to ChatActivity under the chatInfo
                // extra.
                ChatInfo chatInfo = new ChatInfo();
                chatInfo.setType(V2TIMConversation.V2TIM_C2C);
                chatInfo.setId(getString(R.string.customerServiceUserId));
                chatInfo.setChatName(getString(R.string.customerServiceName));

                Intent intent = new Intent(WeChatSettingActivity.this, ChatActivity.class);
                intent.putExtra("chatInfo", chatInfo);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_we_chat_setting);
        ButterKnife.bind(this);
        handler = new MyHandler(this);
        mNetworkRequest = new NetworkRequest(this);
        mNetworkRequest.myWechat(handler);
        // The resource stores line breaks as a backslash followed by n. Replacing that pair gives
        // real newlines, so "a\nb" as stored text shows as two lines.
        tishiText.setText(getString(R.string.wechattishi).replace("\\n", "\n"));
        // The width is ScaleUtils.px2dp applied to 286 and the height wraps the content.
        // setCustomBaseDialog must follow so the texts and buttons are wired before any save
        // click.
        mCustomBaseDialog = new CustomBaseDialog(this, R.layout.basedialog_two_layout, new ScaleUtils().px2dp(this, 286), ViewGroup.LayoutParams.WRAP_CONTENT);
        setCustomBaseDialog();
    }

    /**
     * 防止内存溢出
     */
    public static class MyHandler extends Handler {
        /**
         * Weak, so a pending reply doesn't keep a finished activity alive. When the reference is
         * cleared, handleMessage drops the message.
         */
        WeakReference<WeChatSettingActivity> mWeakReference;

        public MyHandler(WeChatSettingActivity mActivity) {
            mWeakReference = new WeakReference<>(mActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            WeChatSettingActivity mActivity = mWeakReference.get();
            if (mActivity != null) {
                switch (msg.what) {
                    case 130:
                        mActivity.setWeChatData(((getWeChatBean) msg.obj).getData());
                        break;
                    case 131:
                        // After a successful save, the field is locked the same way as when a
                        // value was loaded: save and clear are hidden and the text becomes
                        // unfocusable.
                        new ToastUtil(mActivity, "保存成功，进入审核状态");
                        mActivity.saveText.setVisibility(View.GONE);
                        mActivity.clearWeChatText.setVisibility(View.GONE);
                        mActivity.weChatText.clearFocus();
                        mActivity.weChatText.setFocusable(false);
                        break;
                }
            }
        }
    }

    /**
     * A non-empty stored ID locks the field with that value. An empty one leaves save and clear
     * visible so the user can enter one. The title text is shown in both cases.
     */
    private void setWeChatData(getWeChatBean.DataBean bean) {
        if (!Empty.isEmpty(bean.getWechat())) {
            saveText.setVisibility(View.GONE);
            clearWeChatText.setVisibility(View.GONE);
            weChatText.setText(bean.getWechat());
            weChatText.clearFocus();
            weChatText.setFocusable(false);
        } else {
            saveText.setVisibility(View.VISIBLE);
            clearWeChatText.setVisibility(View.VISIBLE);
        }
        redText.setText(bean.getTitle());
    }

    /**
     * Built in onCreate before setCustomBaseDialog runs; the save click expects it to be non-null.
     */
    CustomBaseDialog mCustomBaseDialog;

    private void setCustomBaseDialog() {
        mCustomBaseDialog.setTextViewData(R.id.titleText, "确定保存微信设置");
        mCustomBaseDialog.setTextViewData(R.id.contentText, "保存后将无法修改，若修改微信号，需要联系官方客服修改哦~");

        mCustomBaseDialog.addViewOnclick(R.id.calcelText, v -> {
            mCustomBaseDialog.setCalcel();
        });
        // Closes the dialog, then sends whatever text the field holds at that moment; the reply
        // arrives at MyHandler.
        mCustomBaseDialog.addViewOnclick(R.id.sureText, v -> {
            mCustomBaseDialog.setCalcel();
            mNetworkRequest.setMyWechat(WeChatSettingActivity.this.weChatText.getText().toString(), handler);
        });
    }
}
