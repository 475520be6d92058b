package com.peldevel.liveapplication;

import android.os.Looper;

import java.util.concurrent.TimeUnit;

import org.robolectric.shadows.ShadowLooper;

import server.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * One backend stand-in per test JVM on a free port, with the app's api.base.url setting pointing
 * at it; settle() lets the app's background calls answer and their results reach the main thread.
 */
public final class TestServer {
    private static BackendServer server;

    public static synchronized BackendServer get() throws Exception {
        if (server == null) {
            server = BackendServer.start(0);
            System.setProperty("api.base.url", server.baseUrl());
        }
        return server;
    }

    public static String url() throws Exception {
        return get().baseUrl();
    }

    /** Runs the main looper until no call is in flight for a while (at most a few seconds). */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
    }

    private TestServer() {
    }
}
