/*
 * Checks the rules on the way into the app by driving real screens under Robolectric against the
 * BackendServer that server() returns. Tests tap views by id and assert on toasts, dialogs, the
 * next started intent, stored preferences, the first YinsiBean row and whether TUIKit holds the
 * application context. launch reports which screen the launcher goes on to. headersOf wraps one
 * backend route with a recorder while a screen loads, then puts the original route back. Tests
 * that change shared server settings undo them in finally blocks.
 */
package com.peldevel.liveapplication.jobs;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.peldevel.liveapplication.Activity.IphoneLoginActivity;
import com.peldevel.liveapplication.Activity.MainActivity;
import com.peldevel.liveapplication.Activity.MyVIPActivity;
import com.peldevel.liveapplication.Activity.PlayFragment.LiveVideoActivity;
import com.peldevel.liveapplication.Activity.RequestCodeActivity;
import com.peldevel.liveapplication.Activity.SettingActivity;
import com.peldevel.liveapplication.Activity.TeensActivity.CloseTeenActivity;
import com.peldevel.liveapplication.Activity.TeensActivity.TeenMainActivity;
import com.peldevel.liveapplication.Activity.TeensActivity.setSurePasswordActivity;
import com.peldevel.liveapplication.Activity.WelActivity;
import com.peldevel.liveapplication.AppTest;
import com.peldevel.liveapplication.GreenDao.DaoManager;
import com.peldevel.liveapplication.GreenDao.YinsiBean;
import com.peldevel.liveapplication.GreenDao.teenBean;
import com.peldevel.liveapplication.MyApplication.MyApplication;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.utils.SharedPreferencesHelper;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The rules under the entry jobs: privacy consent before SDK start, the agreement, login and VIP gates, invite codes, teen password. */
public class EntryRulesTest extends AppTest {

    @Test
    public void refusedConsentClosesLoginAndStartsNothing() throws Exception {
        IphoneLoginActivity login = EntryJobsTest.launchToLogin();
        // Ticking protocolImg first keeps the agreement rule from stopping the login tap, which is
        // why no toast is expected here.
        click(login, R.id.protocolImg);
        click(login, R.id.IphoneLoginText);
        settle();
        assertNull(ShadowToast.getTextOfLatestToast());

        // The consent dialog is still open, so cancelling it is what closes login. Refusal is
        // stored as a YinsiBean row whose flag is false; get(0) would throw if no row had been
        // written.
        ShadowDialog.getLatestDialog().findViewById(R.id.calcel).performClick();
        settle();
        assertTrue(login.isFinishing());
        assertFalse(DaoManager.getInstance().getDaoSession().loadAll(YinsiBean.class).get(0).getIsSelect());

        // A refused consent is asked again at the next launch. Until it is given, TUIKit must not
        // have been set up with the application context.
        IphoneLoginActivity again = EntryJobsTest.launchToLogin();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotSame(MyApplication.getInstance().getmContext(), TUIKit.getAppContext());
        assertFalse(again.isFinishing());
    }

    @Test
    public void deviceHeadersAreSentOnlyAfterConsent() throws Exception {
        // Before consent, requests carry the sign-in token but neither device field.
        signIn("13910000011");
        Map<String, String> before = headersOf("front/home/setting", SettingActivity.class);
        assertFalse(before.get("token").isEmpty());
        assertFalse(before.containsKey("uuid"));
        assertFalse(before.containsKey("devicetype"));

        // Accepting consent on a fresh login screen is enough for the same settings call to start
        // carrying uuid and devicetype.
        EntryJobsTest.launchToLogin();
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        Map<String, String> after = headersOf("front/home/setting", SettingActivity.class);
        assertEquals("5f3a9c0d1e2b4a67", after.get("uuid"));
        assertTrue(after.containsKey("devicetype"));
    }

    @Test
    public void loginNeedsTheAgreementTicked() throws Exception {
        IphoneLoginActivity login = EntryJobsTest.launchToLogin();
        // Consent is accepted first so that only the agreement rule is under test. Both login
        // paths then refuse with the same toast and start nothing.
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        click(login, R.id.otherIphoneLoginText);
        assertEquals("登录/注册前请先阅读并同意相关协议", ShadowToast.getTextOfLatestToast());
        click(login, R.id.IphoneLoginText);
        settle();
        assertEquals("登录/注册前请先阅读并同意相关协议", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(login));
    }

    @Test
    public void withTheVipSwitchOnOnlyVipsPassLogin() throws Exception {
        // The user is looked up only after a first sign-in.
        signIn("13910000012");
        JsonObject user = server().find("users", "phone", "13910000012");
        JsonObject settings = server().state.getAsJsonObject("appSettings");
        // A sex is set so that, with the switch on, the VIP wall is the only gate left. A non-VIP
        // is sent to MyVIPActivity with type "0", and setting vip lets the next sign-in reach
        // MainActivity.
        user.addProperty("sex", 1);
        settings.addProperty("vipSwitch", 1);
        try {
            Intent wall = signIn("13910000012");
            assertEquals(MyVIPActivity.class.getName(), wall.getComponent().getClassName());
            assertEquals("0", wall.getStringExtra("type"));
            user.addProperty("vip", 1);
            assertEquals(MainActivity.class.getName(), signIn("13910000012").getComponent().getClassName());
        } finally {
            // vipSwitch lives in shared server state, so it is switched off even when an assertion
            // fails.
            settings.addProperty("vipSwitch", 0);
        }
    }

    @Test
    public void launchNeedsATokenASexAndVipWhenTheWallIsOn() throws Exception {
        signIn("13910000013");
        SharedPreferencesHelper stored = MyApplication.getInstance().getmSharedPreferencesHelper_newToken();
        // With no stored sex, the launcher sends the user back to login although a token is
        // stored.
        assertEquals(IphoneLoginActivity.class.getName(), launch());
        stored.putString("sex", "1");
        stored.putString("isOpenVIP", "1");
        stored.putString("isVIP", "0");
        // With the wall on, a stored sex is not enough: isVIP "0" still leads to login, and only
        // isVIP "1" reaches MainActivity.
        assertEquals(IphoneLoginActivity.class.getName(), launch());
        stored.putString("isVIP", "1");
        assertEquals(MainActivity.class.getName(), launch());
    }

    @Test
    public void aLinkWhileTheMainScreenIsOpenGoesStraightToItsPage() throws Exception {
        signIn("13910000015");
        // A stored sex lets the launcher treat the user as complete.
        MyApplication.getInstance().getmSharedPreferencesHelper_newToken().putString("sex", "2");
        // MainActivity is created and left open. The link then goes straight to LiveVideoActivity
        // with roomId taken from the query, and the launcher finishes itself.
        Robolectric.buildActivity(MainActivity.class).create();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://link.example/s/watchliveroom?roomId=2002"));
        WelActivity wel = Robolectric.buildActivity(WelActivity.class, link).setup().get();
        settle();
        Intent room = nextStarted(wel);
        assertEquals(LiveVideoActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("2002", room.getStringExtra("roomId"));
        assertTrue(wel.isFinishing());
    }

    @Test
    public void consentOnTheMainScreenStartsTheSdksAtTheNextLaunch() throws Exception {
        signIn("13910000016");
        MyApplication.getInstance().getmSharedPreferencesHelper_newToken().putString("sex", "2");
        Robolectric.buildActivity(MainActivity.class).create();
        settle();
        // Consent given on the main screen is stored at once, but TUIKit stays unstarted until
        // WelActivity runs again.
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        assertTrue(DaoManager.getInstance().getDaoSession().loadAll(YinsiBean.class).get(0).getIsSelect());
        assertNotSame(MyApplication.getInstance().getmContext(), TUIKit.getAppContext());
        Robolectric.buildActivity(WelActivity.class).setup();
        assertSame(MyApplication.getInstance().getmContext(), TUIKit.getAppContext());
    }

    @Test
    public void anUnknownInviteCodeIsRefused() throws Exception {
        // An invite code the backend does not know gets the 邀请码不存在 toast, and the screen opens
        // nothing else.
        RequestCodeActivity invite = Robolectric.buildActivity(RequestCodeActivity.class).setup().get();
        ((EditText) invite.findViewById(R.id.requestCodeEdit)).setText("NOSUCH");
        click(invite, R.id.requestSureText);
        settle();
        assertEquals("邀请码不存在", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(invite));
    }

    @Test
    public void teenModeTakesOnlyItsOwnPassword() throws Exception {
        // setSurePasswordActivity gets the first entry in the passWord extra. A second entry that
        // differs is refused and stores no teenBean row; the matching one goes on to
        // TeenMainActivity.
        Intent confirm = new Intent(MyApplication.getInstance(), setSurePasswordActivity.class).putExtra("passWord", "1357");
        setSurePasswordActivity again = Robolectric.buildActivity(setSurePasswordActivity.class, confirm).setup().get();
        EntryJobsTest.typeCode(again, "1358");
        click(again, R.id.SureText);
        assertEquals("两次输入密码不一致！", ShadowToast.getTextOfLatestToast());
        assertTrue(DaoManager.getInstance().getDaoSession().loadAll(teenBean.class).isEmpty());
        EntryJobsTest.typeCode(again, "1357");
        click(again, R.id.SureText);
        assertEquals(TeenMainActivity.class.getName(), nextStarted(again).getComponent().getClassName());

        CloseTeenActivity close = Robolectric.buildActivity(CloseTeenActivity.class).setup().get();
        // 7531 differs from the 1357 confirmed above, so closing teen mode is refused. Teen mode
        // stays on, which the launcher shows by opening TeenMainActivity.
        EntryJobsTest.typeCode(close, "7531");
        click(close, R.id.SureText);
        assertEquals("输入的密码不正确！", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(close));
        assertEquals(TeenMainActivity.class.getName(), launch());
    }

    @Test
    public void beingForcedOfflineEndsTheSession() throws Exception {
        signIn("13910000014");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settle();
        // TUIKit keeps its listeners in a private static list, read here by reflection. The last
        // entry is taken as the most recently registered one.
        Field field = TUIKit.class.getDeclaredField("sIMEventListeners");
        field.setAccessible(true);
        @SuppressWarnings("unchecked")
        List<IMEventListener> listeners = (List<IMEventListener>) field.get(null);
        // A forced offline clears the stored token to "", finishes the open screen and sends the
        // user to login.
        listeners.get(listeners.size() - 1).onForceOffline();
        assertEquals("", MyApplication.getInstance().getmSharedPreferencesHelper_newToken().getString("token", ""));
        assertTrue(settings.isFinishing());
        assertEquals(IphoneLoginActivity.class.getName(), nextStarted(settings).getComponent().getClassName());
    }

    /** Opens the launcher and names the screen it goes on to. */
    private static String launch() throws Exception {
        // The launcher is opened without an intent, so only stored state decides where it goes.
        // This throws if no screen is started.
        WelActivity wel = Robolectric.buildActivity(WelActivity.class).setup().get();
        settle();
        return nextStarted(wel).getComponent().getClassName();
    }

    /** The headers of the app's call to path while the screen opens and loads. */
    @SuppressWarnings("unchecked")
    private static Map<String, String> headersOf(String path, Class<? extends Activity> screen) throws Exception {
        // routes is private in BackendServer, so it is read by reflection to keep the real handler
        // for path.
        Field field = BackendServer.class.getDeclaredField("routes");
        field.setAccessible(true);
        Map<String, BackendServer.Route> routes = (Map<String, BackendServer.Route>) field.get(server());
        BackendServer.Route real = routes.get(path);
        Map<String, String> seen = new HashMap<>();
        // The wrapper records the headers and then delegates to the real handler, so the screen
        // still gets its normal answer. If path is called more than once, the last value of each
        // header wins. If it is never called, the map stays empty.
        server().route(path, r -> {
            seen.putAll(r.headers);
            return real.handle(r);
        });
        try {
            Robolectric.buildActivity(screen).setup();
            settle();
        } finally {
            // The real route is put back even if the screen throws while opening, so later tests
            // see the original route.
            server().route(path, real);
        }
        return seen;
    }

}
