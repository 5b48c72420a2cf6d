package com.belsavo.hezuoshang;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;

import app.http.AppConfig;
import server.StandInServer;

/** Starts the server stand-in on a free loopback port and points the app at it. */
public abstract class AppTestSupport {
    protected static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StandInServer();
        server.start(0);
        AppConfig.setBaseUrl(server.getBaseUrl());
    }

    /**
     * pictureselector drops a call that comes within 600 ms of the last one by the clock, which each
     * test starts afresh: the last call's time is set far enough back for the first call to count.
     */
    @Before
    public void clearPickerClickTime() throws Exception {
        java.lang.reflect.Field last = com.luck.picture.lib.utils.DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, -1000L);
    }

    /** Signs in the way the log-in screen leaves it: a server token, the stored token, the login record. */
    protected static void signInAs(String phone, String token) {
        server.tokens.put(token, phone);
        app.params.PrefsHelper.getInstance().set(org.robolectric.RuntimeEnvironment.getApplication(), "token", "token", token);
        app.device.DeviceIdHelper.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).saveLogin(phone, token);
    }

    /** The screen class that an intent names. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> Class<T> activityClass(Intent intent) {
        try {
            return (Class<T>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** A loopback port that nothing listens on: a connection to it is refused. */
    protected static int closedPort() throws java.io.IOException {
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds: the HTTP answers come back on it. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }
}
