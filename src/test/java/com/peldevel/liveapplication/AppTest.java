package com.peldevel.liveapplication;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.EditText;

import com.peldevel.liveapplication.Activity.LoginActivity;
import com.peldevel.liveapplication.MyApplication.MyApplication;
import com.peldevel.liveapplication.Service.RetrofitHelper;
import com.peldevel.liveapplication.utils.AppManager;

import java.lang.reflect.Field;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import server.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host around the app: one backend stand-in per test JVM on a free port, with the app's
 * api.base.url, sts.url and oss.url settings pointing at it before the application starts, and a
 * media player that can open the app's media as a device would. settle() lets background calls
 * answer and their results reach the main thread.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTest {
    private static BackendServer server;

    @BeforeClass
    public static synchronized void startServer() throws Exception {
        if (server == null) {
            server = BackendServer.start(0);
            System.setProperty("api.base.url", server.baseUrl());
            System.setProperty("sts.url", server.baseUrl() + "sts/");
            System.setProperty("oss.url", server.baseUrl() + "oss/example-bucket");   // the bucket the app names
        }
    }

    public static BackendServer server() {
        return server;
    }

    /**
     * Each test is a fresh app process on a phone: the app's per-process RetrofitHelper (bound to
     * the token store of the Application that built it) and its open-screen stack start anew, and
     * the device has an Android id (sent once consent is given).
     */
    @Before
    public void freshProcess() throws Exception {
        Field instance = RetrofitHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        AppManager.getInstance().finishAllActivity();
        Settings.System.putString(MyApplication.getInstance().getContentResolver(), Settings.System.ANDROID_ID, "5f3a9c0d1e2b4a67");
    }

    @Before
    public void media() {
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(10000, 0));
    }

    /** The login code the server made up for this phone, read from its log as a user reads an SMS. */
    public static String codeFor(String phone) {
        String prefix = "login code for " + phone + ": ";
        String code = null;
        synchronized (server.log) {
            for (String line : server.log) {
                if (line.startsWith(prefix)) code = line.substring(prefix.length());
            }
        }
        return code;
    }

    /** Starts an activity as the system does for an intent the app sent, and runs it to resumed. */
    public static <A extends Activity> A start(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<A> type = (Class<A>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Taps a view as a user does; ButterKnife lets the next tap through once the looper has run. */
    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity the app started (from an activity or the application), or null. */
    public static Intent nextStarted(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        return next != null ? next : shadowOf(from.getApplication()).getNextStartedActivity();
    }

    /**
     * Signs a user in the way the SMS login screen does: the agreement ticked, a code asked for,
     * read from the server's log and typed in. Returns the screen the app went on to.
     */
    public static Intent signIn(String phone) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.protocolImg);
        ((EditText) login.findViewById(R.id.iphoneNumber)).setText(phone);
        click(login, R.id.getCode);
        settle();
        ((EditText) login.findViewById(R.id.code)).setText(codeFor(phone));
        click(login, R.id.loginText);
        settle();
        return nextStarted(login);
    }

    /** Runs the main looper while calls are in flight (about three seconds). */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
    }
}
