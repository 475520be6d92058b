/*
 * Covers the paths into and out of a session: the consent dialog and the libraries it starts,
 * login methods that cannot finish in a test run, invite codes, logout and account cancellation
 * from settings, share-link routing, and teen mode. Each test starts from a launcher, login or
 * settings screen and follows the intents each screen starts. It then checks the stored token,
 * local database rows, the IM SDK's login state or server records. launchToLogin, typeCode and
 * token are the steps tests share.
 */
package com.peldevel.liveapplication.jobs;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.peldevel.liveapplication.Activity.IphoneLoginActivity;
import com.peldevel.liveapplication.Activity.LoginActivity;
import com.peldevel.liveapplication.Activity.LogoutActivity;
import com.peldevel.liveapplication.Activity.MainActivity;
import com.peldevel.liveapplication.Activity.PlayFragment.LiveVideoActivity;
import com.peldevel.liveapplication.Activity.RequestCodeActivity;
import com.peldevel.liveapplication.Activity.SelectSexActivity;
import com.peldevel.liveapplication.Activity.SettingActivity;
import com.peldevel.liveapplication.Activity.TeensActivity.CloseTeenActivity;
import com.peldevel.liveapplication.Activity.TeensActivity.StartTeenActivity;
import com.peldevel.liveapplication.Activity.TeensActivity.TeenMainActivity;
import com.peldevel.liveapplication.Activity.TeensActivity.setSurePasswordActivity;
import com.peldevel.liveapplication.Activity.TeensActivity.setTeenPasswordActivity;
import com.peldevel.liveapplication.Activity.WelActivity;
import com.peldevel.liveapplication.AppTest;
import com.peldevel.liveapplication.GreenDao.DaoManager;
import com.peldevel.liveapplication.GreenDao.YinsiBean;
import com.peldevel.liveapplication.GreenDao.teenBean;
import com.peldevel.liveapplication.MyApplication.MyApplication;
import com.peldevel.liveapplication.R;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.TUIKit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Consent, one-click and third-party login, invite code, logout and cancellation, launch routing, teen mode. */
public class EntryJobsTest extends AppTest {

    @Test
    public void consentOnTheLoginScreenStartsTheDeferredSdks() throws Exception {
        IphoneLoginActivity login = launchToLogin();
        // Before consent TUIKit does not hold the app's context; the assertSame after tapping sure
        // shows consent is what starts it.
        assertNotSame(MyApplication.getInstance().getmContext(), TUIKit.getAppContext());
        Dialog consent = ShadowDialog.getLatestDialog();
        // The latest dialog on the login screen must be the consent dialog, known by its title
        // text.
        assertEquals("用户协议与隐私政策", ((TextView) consent.findViewById(R.id.title)).getText().toString());

        consent.findViewById(R.id.sure).performClick();
        settle();
        // Consent is stored locally as the first YinsiBean row with isSelect set; with no row,
        // get(0) throws.
        assertTrue(DaoManager.getInstance().getDaoSession().loadAll(YinsiBean.class).get(0).getIsSelect());
        assertSame(MyApplication.getInstance().getmContext(), TUIKit.getAppContext());
        assertTrue(!login.isFinishing());
    }

    @Test
    public void oneClickLoginWithoutACarrierTokenFallsBackToOtherLogin() throws Exception {
        IphoneLoginActivity login = launchToLogin();
        // Consent is accepted first so the login screen's buttons can be used.
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        settle();
        click(login, R.id.protocolImg);
        // One-click login gets no carrier token here, so it shows the fallback toast, stores no
        // token and starts nothing.
        click(login, R.id.IphoneLoginText);
        settle();
        assertEquals("一键登录失败切换到其他登录方式", ShadowToast.getTextOfLatestToast());
        assertEquals("", token());
        assertEquals(null, nextStarted(login));
    }

    @Test
    public void weChatAndQqSignInSayTheAppsAreMissing() throws Exception {
        // LoginActivity is opened directly, and the protocol is ticked before the third-party
        // buttons.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.protocolImg);
        click(login, R.id.wxLogin);
        settle();
        assertEquals("微信未安装", ShadowToast.getTextOfLatestToast());
        click(login, R.id.QQLogin);
        settle();
        assertEquals("QQ未安装", ShadowToast.getTextOfLatestToast());
        // Neither attempt stores a token.
        assertEquals("", token());
    }

    @Test
    public void anInviteCodeIsCarriedThroughLoginToTheNewAccount() throws Exception {
        // The invite code is entered before any login and must reach the account created later.
        RequestCodeActivity invite = Robolectric.buildActivity(RequestCodeActivity.class).setup().get();
        ((EditText) invite.findViewById(R.id.requestCodeEdit)).setText("PP1001");
        click(invite, R.id.requestSureText);
        settle();
        IphoneLoginActivity iphoneLogin = start(nextStarted(invite));
        settle();
        // Consent on IphoneLoginActivity is accepted before switching to SMS login.
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        click(iphoneLogin, R.id.protocolImg);
        click(iphoneLogin, R.id.otherIphoneLoginText);
        LoginActivity login = start(nextStarted(iphoneLogin));

        click(login, R.id.protocolImg);
        ((EditText) login.findViewById(R.id.iphoneNumber)).setText("13910000004");
        click(login, R.id.getCode);
        settle();
        ((EditText) login.findViewById(R.id.code)).setText(codeFor("13910000004"));
        click(login, R.id.loginText);
        settle();
        // The new account carries invitedBy "1001" for the code PP1001 typed on the first screen.
        assertEquals("1001", server().find("users", "phone", "13910000004").get("invitedBy").getAsString());
    }

    @Test
    public void logoutFromSettingsEndsTheSession() throws Exception {
        signIn("13910000005");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settle();
        // exitText logs out: the token is cleared, the IM SDK reports logged out, and the login
        // screen is started.
        click(settings, R.id.exitText);
        settle();
        assertEquals("", token());
        assertEquals(V2TIMManager.V2TIM_STATUS_LOGOUT, V2TIMManager.getInstance().getLoginStatus());
        assertEquals(IphoneLoginActivity.class.getName(), nextStarted(settings).getComponent().getClassName());
    }

    @Test
    public void cancellingTheAccountFromSettingsClosesItOnTheServer() throws Exception {
        signIn("13910000006");
        // The userId is read while the token still exists, since cancelling clears the token.
        String userId = server().find("users", "token", token()).get("userId").getAsString();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settle();
        // logoutText on settings opens the cancellation screen; there the same id asks for
        // confirmation through a dialog.
        click(settings, R.id.logoutText);
        LogoutActivity logout = start(nextStarted(settings));
        click(logout, R.id.logoutText);
        ShadowDialog.getLatestDialog().findViewById(R.id.sureText).performClick();
        settle();
        assertEquals(1, server().find("users", "userId", userId).get("cancelled").getAsInt());
        assertEquals("", token());
        assertEquals(IphoneLoginActivity.class.getName(), nextStarted(logout).getComponent().getClassName());
    }

    @Test
    public void aShareLinkOpensItsRoomThroughTheMainScreen() throws Exception {
        // The sex choice is completed so the launcher sees a full session and routes to the main
        // screen.
        SelectSexActivity sex = start(signIn("13910000007"));
        click(sex, R.id.man);
        click(sex, R.id.into);
        settle();

        // The room id travels as the roomId query parameter of a VIEW intent.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://link.example/s/watchliveroom?roomId=2001"));
        WelActivity wel = Robolectric.buildActivity(WelActivity.class, link).setup().get();
        settle();
        Intent toMain = nextStarted(wel);
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        // Only create() is run, which is enough for MainActivity to read the intent and start the
        // room.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).create().get();
        Intent room = nextStarted(main);
        assertEquals(LiveVideoActivity.class.getName(), room.getComponent().getClassName());
        // The roomId 2001 from the link reaches the room as a string extra.
        assertEquals("2001", room.getStringExtra("roomId"));
    }

    @Test
    public void teenModeLocksTheLaunchUntilItsPasswordIsGiven() throws Exception {
        // Turning teen mode on takes a password typed twice; both entries here are 2580.
        StartTeenActivity startTeen = Robolectric.buildActivity(StartTeenActivity.class).setup().get();
        click(startTeen, R.id.SureText);
        setTeenPasswordActivity first = start(nextStarted(startTeen));
        typeCode(first, "2580");
        click(first, R.id.SureText);
        setSurePasswordActivity again = start(nextStarted(first));
        typeCode(again, "2580");
        click(again, R.id.SureText);
        assertEquals(TeenMainActivity.class.getName(), nextStarted(again).getComponent().getClassName());

        // With teen mode on, the launcher goes straight to TeenMainActivity.
        WelActivity wel = Robolectric.buildActivity(WelActivity.class).setup().get();
        TeenMainActivity teenMain = start(nextStarted(wel));
        settle();
        click(teenMain, R.id.exitText);
        CloseTeenActivity close = start(nextStarted(teenMain));
        // The same password turns teen mode off and returns to MainActivity; the first teenBean
        // row then has isTeen false.
        typeCode(close, "2580");
        click(close, R.id.SureText);
        assertEquals(MainActivity.class.getName(), nextStarted(close).getComponent().getClassName());
        assertTrue(!DaoManager.getInstance().getDaoSession().loadAll(teenBean.class).get(0).getIsTeen());
    }

    /** From the launcher with no session to the login screen, its consent dialog asked for. */
    static IphoneLoginActivity launchToLogin() throws Exception {
        // With no session the launcher's next intent is the login screen; the second settle lets
        // that screen raise its consent dialog, which callers read with ShadowDialog.
        WelActivity wel = Robolectric.buildActivity(WelActivity.class).setup().get();
        settle();
        IphoneLoginActivity login = start(nextStarted(wel));
        settle();
        return login;
    }

    static void typeCode(android.app.Activity activity, String code) {
        // The code view is a group whose child at index 1 is the EditText that takes the code;
        // another child order would make the cast fail.
        ViewGroup codeView = activity.findViewById(R.id.scv_edittext);
        ((EditText) codeView.getChildAt(1)).setText(code);
    }

    private static String token() {
        // An empty string is the default when no token is stored, which the tests read as signed
        // out.
        return (String) MyApplication.getInstance().getmSharedPreferencesHelper_newToken().getString("token", "");
    }
}
