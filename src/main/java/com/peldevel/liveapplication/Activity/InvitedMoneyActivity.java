/*
 * Shows the invite page: on creation it requests the page data, and the reply sets the background
 * image, the rules dialog text and the picture-share window, then makes the action buttons
 * visible. Taps go through onClick, which opens other screens, shows the rules dialog or picture
 * window, or requests share info. Both share buttons send the same share-info request, and the
 * isUmMin flag each one sets before sending decides what the reply does: call shareUmMin with the
 * reply's mini-program URL, or wire and show the link-share window. Network replies reach the page
 * only through MyHandler, and onDestroy closes both windows and the dialog.
 */
package com.peldevel.liveapplication.Activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;
import com.peldevel.liveapplication.GetDataBean.getShareBean;
import com.peldevel.liveapplication.MyApplication.MyApplication;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.Service.NetworkRequest;
import com.peldevel.liveapplication.ui.MyPopWindow;
import com.peldevel.liveapplication.ui.ResizableImageView;
import com.peldevel.liveapplication.utils.CustomBaseDialog;
import com.peldevel.liveapplication.utils.EmptyUtils;
import com.peldevel.liveapplication.utils.GlideUtil;
import com.peldevel.liveapplication.utils.ImageUtils;
import com.peldevel.liveapplication.utils.ScaleUtils;
import com.peldevel.liveapplication.utils.ShareUtils;
import com.peldevel.liveapplication.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.ref.WeakReference;
import java.util.List;

public class InvitedMoneyActivity extends BaseActivity {

    @BindView(R.id.finidText)
    ImageView finidText;
    @BindView(R.id.backgroundImg)
    ResizableImageView backgroundImg;
    @BindView(R.id.invitImg)
    ImageView invitImg;
    @BindView(R.id.actionImg)
    ImageView actionImg;
    @BindView(R.id.activityPopup)
    LinearLayout activityPopup;
    @BindView(R.id.linkShareImg)
    ImageView linkShareImg;
    @BindView(R.id.appletShareImg)
    ImageView appletShareImg;
    @BindView(R.id.invitepeopleLinear)
    LinearLayout invitepeopleLinear;
    @BindView(R.id.invitePicImg)
    ImageView invitePicImg;
    @BindView(R.id.cerDetailImg)
    ImageView cerDetailImg;
    @BindView(R.id.inviteDetailImg)
    ImageView inviteDetailImg;
    /**
     * Receives the page-data request here and each share-info request from onClick; every reply
     * comes back through mMyHandler.
     */
    private NetworkRequest mNetworkRequest;
    private MyHandler mMyHandler;
    private CustomBaseDialog mCustomBaseDialog;
    private ShareUtils mShareUtils;
    /**
     * Written just before each share-info request and read when the reply arrives, so the reply
     * follows the last share button tapped.
     */
    private boolean isUmMin;
    /**
     * Filled with the share reply's data on each link-share reply, so its buttons always use the
     * newest title, URL and thumbnail.
     */
    private MyPopWindow mMySharePopWindow;
    /**
     * Needs the share image address from the page-data reply before its buttons do anything; until
     * then the window has no listeners set here.
     */
    private MyPopWindow mPicMyPopWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invited_money);
        // Binding must come first, because activityPopup and the other bound views are used below
        // and in the handler.
        ButterKnife.bind(this);
        mNetworkRequest = new NetworkRequest(this);
        mMyHandler = new MyHandler(this);
        // The handler is built before this request because the reply is delivered through it.
        mNetworkRequest.invitePeople(mMyHandler);
        mShareUtils = new ShareUtils();
        mCustomBaseDialog = new CustomBaseDialog(this,
                R.layout.invite_rules_layout,
                new ScaleUtils().px2dp(this, 310),
                new ScaleUtils().px2dp(this, 500));
        // Both pop windows are anchored to activityPopup and built once here, then reused and
        // given data later by the handler.
        mPicMyPopWindow = new MyPopWindow(activityPopup, this, R.layout.invite_pic_layout);
        mPicMyPopWindow.setAlpha(0.1f);
        mPicMyPopWindow.setPopupWindow((float) 0);
        mMySharePopWindow = new MyPopWindow(activityPopup, this, R.layout.invite_share_layout);
        mMySharePopWindow.setPopupWindow((float) 0);
    }

    /**
     * Sets the share image into the picture window and wires its buttons: back closes it, three
     * buttons share the same image address to WeChat, WeChat moments or QQ, and save downloads it
     * to the gallery after a storage permission check.
     */
    private void setPicCustomBaseDialog(String s) {

        mPicMyPopWindow.setNoCropImgViewData(R.id.sharePicImg, s);
        mPicMyPopWindow.addViewOnclick(R.id.backRela, view -> {
            mPicMyPopWindow.destoryWindow();
        });
        mPicMyPopWindow.addViewOnclick(R.id.wxShare, view -> {
            mShareUtils.sharePic(InvitedMoneyActivity.this, s, SHARE_MEDIA.WEIXIN);
        });
        mPicMyPopWindow.addViewOnclick(R.id.wxFriendShare, view -> {
            mShareUtils.sharePic(InvitedMoneyActivity.this, s, SHARE_MEDIA.WEIXIN_CIRCLE);
        });
        mPicMyPopWindow.addViewOnclick(R.id.qqShare, view -> {
            mShareUtils.sharePic(InvitedMoneyActivity.this, s, SHARE_MEDIA.QQ);
        });
        mPicMyPopWindow.addViewOnclick(R.id.savePicImg, view -> {
            // Saving needs WRITE_EXTERNAL_STORAGE, so the download starts only from the granted
            // callback.
            XXPermissions.with(InvitedMoneyActivity.this)
                    .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean allGranted) {
                            // This toast appears whenever onGranted runs, before allGranted is
                            // checked, so it also shows when only part of the request was granted.
                            new ToastUtil(InvitedMoneyActivity.this, "保存图片");
                            if (allGranted) {
                                Log.e("onGranted", "onGranted: " + "获取权限成功！");
                                // Building the bitmap from the image address runs on a worker
                                // thread so the main thread is not blocked; the gallery file name
                                // is the current time in milliseconds, for example 1700000000000.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Bitmap bmp = ImageUtils.returnBitMap(s);
                                        // No file is written when the bitmap comes back empty.
                                        if (EmptyUtils.isNotEmpty(bmp)) {
                                            ImageUtils.saveBmp2Gallery(InvitedMoneyActivity.this, bmp, System.currentTimeMillis() + "");
                                        }
                                    }
                                }).start();
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                            // After a permanent refusal the system dialog will not appear again,
                            // so the user is sent to the app's permission settings instead.
                            if (doNotAskAgain) {
                                Log.e("onGranted", "onDenied：被永久拒绝授权，请手动授予权限 ");
                                new ToastUtil(InvitedMoneyActivity.this, "请手动打开存储权限");
                                // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                XXPermissions.startPermissionActivity(InvitedMoneyActivity.this, permissions);
                            } else {
                                new ToastUtil(InvitedMoneyActivity.this, "权限获取失败");
                                Log.e("onGranted", "onDenied: 权限获取失败");
                            }
                        }
                    });
        });
    }

    /**
     * Expects a non-null rules string from the page-data reply.
     */
    private void setCustomBase(String rules) {
        // The server text carries the two characters backslash and n instead of real line breaks;
        // for example "Rule 1\\nRule 2" becomes two lines in the dialog.
        String txt2 = rules.replace("\\n", "\n");
        mCustomBaseDialog.setTextViewData(R.id.rulesText, txt2);

    }

    /**
     * Each listener closes over this reply's data, so calling this again for a newer reply rebinds
     * the buttons to the newer values.
     */
    private void setmMySharePopWindowClick(getShareBean.DataBean data) {
        mMySharePopWindow.addViewOnclick(R.id.wxShare, view -> {
            // Each channel records the same analytics event id with its own channel label before
            // sharing.
            MobclickAgent.onEvent(InvitedMoneyActivity.this, "share_money_channel", "微信");
            mShareUtils.shareWeb(InvitedMoneyActivity.this, data.getShareUrl(), data.getTitle(),
                    data.getDescription(), data.getThumbImg(), R.mipmap.alogo, SHARE_MEDIA.WEIXIN);
        });
        mMySharePopWindow.addViewOnclick(R.id.wxFriendShare, view -> {
            MobclickAgent.onEvent(InvitedMoneyActivity.this, "share_money_channel", "朋友圈");
            mShareUtils.shareWeb(InvitedMoneyActivity.this, data.getShareUrl(), data.getTitle(),
                    data.getDescription(), data.getThumbImg(), R.mipmap.alogo, SHARE_MEDIA.WEIXIN_CIRCLE);
        });
        mMySharePopWindow.addViewOnclick(R.id.qqShare, view -> {
            MobclickAgent.onEvent(InvitedMoneyActivity.this, "share_money_channel", "QQ");
            mShareUtils.shareWeb(InvitedMoneyActivity.this, data.getShareUrl(), data.getTitle(),
                    data.getDescription(), data.getThumbImg(), R.mipmap.alogo, SHARE_MEDIA.QQ);
        });
        // Copies the share URL as plain text to the clipboard and closes the window; when no
        // clipboard service is returned it stops early and the window stays open.
        mMySharePopWindow.addViewOnclick(R.id.linkShare, view -> {
            ClipboardManager cm = (ClipboardManager)
                    ReflectionUtils.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            if (cm == null) {
                return;
            }
            ClipData clipData = ClipData.newPlainText("message", data.getShareUrl());
            cm.setPrimaryClip(clipData);
            new ToastUtil(ReflectionUtils.getActivity(), "复制成功");
            mMySharePopWindow.destoryWindow();
        });
    }

    @OnClick({R.id.invitImg, R.id.actionImg, R.id.cerDetailImg, R.id.inviteDetailImg,
            R.id.finidText, R.id.linkShareImg, R.id.appletShareImg, R.id.invitePicImg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.finidText:
                finish();
                break;
            case R.id.invitImg:
                Intent intent1 = new Intent(ReflectionUtils.getActivity(), ShowH5Activity.class);
                // The page address is the inviterule string plus "?t=" and the saved token, or an
                // empty token when none is stored; with token "abc" it ends in "?t=abc".
                intent1.putExtra("url", getString(R.string.inviterule) + "?t=" + MyApplication.getInstance().getmSharedPreferencesHelper_newToken().getString("token", ""));
                startActivity(intent1);
                break;
            case R.id.actionImg:
                mCustomBaseDialog.setShowCancel(InvitedMoneyActivity.this);
                break;
            case R.id.cerDetailImg:  //实名认证明细
                startActivity(new Intent(ReflectionUtils.getActivity(), CertificationDetailActivity.class));
                break;
            case R.id.inviteDetailImg:   //邀请实名明细
                startActivity(new Intent(ReflectionUtils.getActivity(), InviteDetailActivity.class));
                break;
            case R.id.invitePicImg:  //邀请图片
                // Shows the picture window whose image and buttons were set by the page-data
                // reply.
                mPicMyPopWindow.setPopWindowLocation();
                break;
            case R.id.linkShareImg: //分享链接
                isUmMin = false;
                // Same request for both share buttons; only the flag set on the line above changes
                // how the reply is handled.
                mNetworkRequest.shareInfo(3, "", 0, mMyHandler);
                break;
            case R.id.appletShareImg: //小程序分享
                isUmMin = true;
                mNetworkRequest.shareInfo(3, "", 0, mMyHandler);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes both pop windows and the rules dialog so none of them stays open past the
        // activity.
        mMySharePopWindow.destoryWindow();
        mPicMyPopWindow.destoryWindow();
        if (mCustomBaseDialog != null)
            mCustomBaseDialog.setCalcel();
    }

    /**
     * Holds the activity only weakly, so a pending network reply does not keep a closed page
     * alive. Replies that arrive after it is finishing, destroyed or collected are dropped. It is
     * created in onCreate, so
     * it runs on the main thread.
     */
    public static class MyHandler extends Handler {
        WeakReference<InvitedMoneyActivity> mWeakReference;
        /**
         * 为弱引用请求创建新的处理程序。
         */
        public MyHandler(InvitedMoneyActivity activity) {
            mWeakReference = new WeakReference(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            InvitedMoneyActivity activity = mWeakReference.get();
            // Drops replies that arrive after the page was collected, is finishing or destroyed,
            // so views are never touched on a dead page.
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                switch (msg.what) {
                    case 114: // invite page data loaded
                        Bundle bundle = msg.getData();
                        // The three bundle values come from one reply: background image address,
                        // rules text and share image address.
                        new GlideUtil().setNoCropImg(bundle.getString("picUrl"), activity.backgroundImg);
                        activity.setCustomBase(bundle.getString("rules"));
                        activity.setPicCustomBaseDialog(bundle.getString("shareImageUrl"));
                        // Every one of these controls is set visible only once the page data has
                        // arrived.
                        activity.invitImg.setVisibility(View.VISIBLE);
                        activity.actionImg.setVisibility(View.VISIBLE);
                        activity.cerDetailImg.setVisibility(View.VISIBLE);
                        activity.inviteDetailImg.setVisibility(View.VISIBLE);
                        activity.invitepeopleLinear.setVisibility(View.VISIBLE);
                        break;
                    case 38: // share info loaded
                        // The share reply carries its data as the message object rather than in
                        // the bundle.
                        getShareBean mMsgData = (getShareBean) msg.obj;
                        if (activity.isUmMin)
                            activity.mShareUtils.shareUmMin(activity, mMsgData.getData().getMiniprogramUrl(),
                                    mMsgData.getData().getShareUrl(), mMsgData.getData().getTitle(), mMsgData.getData().getDescription(),
                                    mMsgData.getData().getThumbImg(), R.mipmap.alogo, SHARE_MEDIA.WEIXIN);
                        else {
                            activity.setmMySharePopWindowClick(mMsgData.getData());
                            // Listeners are wired before the window is shown, so the first tap
                            // already uses this reply's data.
                            activity.mMySharePopWindow.setPopWindowLocation();

                        }
                        break;
                }
            }
        }
    }
}
