package com.example.lejiaxueche;

import static org.junit.Assert.fail;

import com.example.lejiaxueche.app.GlobalConfiguration;

import com.jess.arms.utils.ArmsUtils;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.simple.eventbus.EventBus;

import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import server.LejServer;

/**
 * Starts the server replacement in this process, with its seed data, and points the app at it
 * through the app's one-server setting.
 */
public class AppServer extends ExternalResource {
    private static final String LOCATION = "stub.location";
    public LejServer server;
    /** The location stand-ins' position as the test started (a test may set its own). */
    private final String location = System.getProperty(LOCATION);

    @Override
    protected void before() {
        server = LejServer.start(0);
        rearmClicks();
        System.setProperty(GlobalConfiguration.SERVER_PROPERTY, server.baseUrl());
    }

    @Override
    protected void after() {
        dropSubscribers();
        System.clearProperty(GlobalConfiguration.SERVER_PROPERTY);
        if (location == null) {
            System.clearProperty(LOCATION);
        } else {
            System.setProperty(LOCATION, location);
        }
        server.stop();
    }

    /**
     * The screens a test left open stay registered on the one EventBus; a later test's events
     * (the home's NoticeEvent) would reach them and open dialogs on their dead windows.
     */
    private static void dropSubscribers() {
        try {
            Field subscriptions = EventBus.class.getDeclaredField("subscriptions");
            subscriptions.setAccessible(true);
            ((List<?>) subscriptions.get(EventBus.getDefault())).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * ButterKnife's click guard turns itself back on by a message to the main looper; a test that
     * ends before that message runs (the looper is emptied between tests) would leave every later
     * test's clicks ignored.
     */
    public static void rearmClicks() {
        try {
            Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Waits until none of the app's requests is in flight and their answers have reached the
     * screen: a screen that asks twice at once shows whichever answer comes last.
     */
    public static void waitForReplies() {
        OkHttpClient client = ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication()).okHttpClient();
        long[] quietSince = {0};
        // quiet for a moment: a request just asked for may not have reached OkHttp yet
        waitFor(() -> {
            if (client.dispatcher().runningCallsCount() > 0) {
                quietSince[0] = 0;
                return false;
            }
            if (quietSince[0] == 0) {
                quietSince[0] = System.currentTimeMillis();
            }
            return System.currentTimeMillis() - quietSince[0] >= 100;
        });
        ShadowLooper.idleMainLooper();
    }

    /**
     * Runs the main looper until the condition holds: requests go out on background threads and
     * their answers come back on the main thread.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
