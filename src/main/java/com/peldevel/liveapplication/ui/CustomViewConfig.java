/*
 * Sets up the one-tap phone-number login page shown by a PhoneNumberAuthHelper. configAuthPage
 * first clears any custom layouts already registered on the helper. It then registers the
 * custom_full_port layout, whose back button closes the page. Last, it applies one AuthUIConfig
 * that hides the stock title bar and styles the status bar, logo, number, login button, privacy
 * checkbox and links, web page header, animations and screen orientation.
 */
package com.peldevel.liveapplication.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;
import com.peldevel.liveapplication.R;

public class CustomViewConfig extends BaseUIConfig {
    /**
     * The activity passed to the constructor, used to read the two privacy link strings from
     * resources.
     */
    Activity mActivity;

    public CustomViewConfig(Activity context, PhoneNumberAuthHelper phoneNumberAuthHelper) {
        super(context, phoneNumberAuthHelper);
        mActivity = context;
    }

    @SuppressLint("ResourceType")
    @Override
    public void configAuthPage() {
        // Removes existing XML and view registrations so that only the layout added below is
        // shown, even if this method runs more than once.
        mAuthHelper.removeAuthRegisterXmlConfig();
        mAuthHelper.removeAuthRegisterViewConfig();
        mAuthHelper.addAuthRegisterXmlConfig(
                new AuthRegisterXmlConfig.Builder()
                        .setLayout(R.layout.custom_full_port, new AbstractPnsViewDelegate() {
                            // Runs once the custom layout has been inflated, so findViewById here
                            // looks inside that layout.
                            @Override
                            public void onViewCreated(View view) {
                                findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Closes the login page, which is the only action given to
                                        // the layout's back button.
                                        mAuthHelper.quitLoginPage();
                                    }
                                });
                            }
                        })
                        .build());
        int orientation;
        // Only API 26 (Android 8.0) gets BEHIND orientation; every other version locks the page to
        // portrait, in either portrait direction, following the sensor.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            orientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND;
        } else {
            orientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        }
        // The stock title bar is hidden in favour of the custom layout. The privacy box starts
        // unticked but stays visible, and the same animation pair is passed for opening and
        // closing the page.
        mAuthHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                //状态栏
                .setStatusBarColor(Color.TRANSPARENT)
                .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                //导航栏
                .setNavHidden(true)
                .setNavColor(Color.WHITE)
                .setNavText("")

                .setNavReturnImgHeight(25)//设置返回按钮高度
                .setNavReturnImgWidth(25)//设置返回按钮宽度
                .setWebNavColor(Color.WHITE)//设置网页页头部分的背景颜色
                .setWebNavTextColor(Color.BLACK)//设置网页页头部分的文字颜色
                .setWebNavReturnImgPath("back")//设置网页页头部分的返回按钮图标
                .setWebNavTextSize(18)//设置网页页头部分的文字大小
                .setLogoImgPath("logo_login")//设置logo的图片
                .setSloganText(" ")//设置slogan文字

                //未选择协议的时候图片
                .setUncheckedImgPath("2131558673")
                // 选择协议的图片
                .setCheckedImgPath("2131558674")
                .setAppPrivacyOne("《用户协议》", mActivity.getString(R.string.xieyi))
                .setAppPrivacyTwo("《隐私协议》", mActivity.getString(R.string.yinsi))
                .setAppPrivacyColor(Color.GRAY, Color.parseColor("#bb43ef"))
                // 按钮文字
                .setLogBtnText("一键登录")
                .setLogBtnTextSize(15)
                //是否隐藏切换至其他验证方式
                .setSwitchAccHidden(true)
                //隐私协议框是否默认勾选
                .setPrivacyState(false)
                //复选框是否隐藏
                .setCheckboxHidden(false)
                //设置状态栏深色或浅色
                .setLightColor(true)
                //返回按钮是否隐藏
                .setNavReturnHidden(false)
                //号码颜色
                .setNumberColor(Color.WHITE)
                //号码字体大小
                .setNumberSize(20)
                .setAuthPageActIn("in_activity", "out_activity")
                .setAuthPageActOut("in_activity", "out_activity")
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                //登录按钮背景
                .setLogBtnBackgroundPath("login_button")
                .setScreenOrientation(orientation)
                .create());
    }

    /**
     * Builds an ImageView with the newfinish image, sized to its content, with RelativeLayout
     * params ready for adding to a RelativeLayout parent.
     */
    private ImageView initBackBtn() {
        ImageView btn = new ImageView(mContext);
        btn.setImageResource(R.mipmap.newfinish);
        // 设置控件的大小参数
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        btn.setLayoutParams(layoutParams);
        return btn;
    }


}
