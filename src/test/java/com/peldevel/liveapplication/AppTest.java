package com.peldevel.liveapplication;

import android.os.Looper;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import server.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host around the app: one backend stand-in per test JVM on a free port, with the app's
 * api.base.url setting pointing at it before the application starts, and a media player that can
 * open the app's media as a device would. settle() lets background calls answer and their results
 * reach the main thread.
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
        }
    }

    public static BackendServer server() {
        return server;
    }

    @Before
    public void media() {
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(10000, 0));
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
