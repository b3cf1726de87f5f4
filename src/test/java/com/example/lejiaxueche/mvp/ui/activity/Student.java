package com.example.lejiaxueche.mvp.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.example.lejiaxueche.AppServer;
import com.example.lejiaxueche.app.storage.MmkvHelper;
import com.tencent.mmkv.MMKV;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;

/** A seeded user logged in as the app's login leaves it, and what the sign-up tests read back. */
public final class Student {

    private Student() {
    }

    /** The MMKV keys the login sets, and the position the start's location stores (in 庐阳区). */
    public static void logIn(String openid, String phone) {
        MMKV mmkv = MmkvHelper.getInstance().getMmkv();
        mmkv.encode("login_success", true);
        mmkv.encode("open_id", openid);
        mmkv.encode("login_phone_no", phone);
        mmkv.encode("lon", "117.28");
        mmkv.encode("lat", "31.87");
    }

    /** The text of the last toast (the app's toasts carry their text in a custom view). */
    public static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        ViewGroup view = (ViewGroup) toast.getView();
        return ((TextView) view.getChildAt(view.getChildCount() - 1)).getText().toString();
    }

    /** Waits for a toast with the text, failing after the wait. */
    public static void waitForToast(String text) {
        AppServer.waitFor(() -> text.equals(lastToast()));
    }

    /**
     * A tap as a user makes it, a while after the last one: ButterKnife's click listener lets one
     * click through until the main looper runs again, and the app's single-click guard one per
     * view and second; then a second of what the tap set going.
     */
    public static void tap(View view) {
        ShadowLooper.idleMainLooper();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        AppServer.rearmClicks();
        view.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** The screen the app starts next, from the activity or through the application, once it is started. */
    public static Intent next(Activity from) {
        Intent[] next = new Intent[1];
        AppServer.waitFor(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return (next[0] = shadowOf(from).getNextStartedActivity()) != null
                    || (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null;
        });
        return next[0];
    }

    public static void clickItem(RecyclerView list, int position) {
        ShadowLooper.idleMainLooper();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** A call to the server as the app makes it, for what a screen's job left there. */
    public static String post(AppServer app, String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(app.server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
            return s.useDelimiter("\\A").next();
        }
    }

    /** Waits until the server's answer to the call holds the text (or, with holds false, no longer holds it). */
    static void serverHolds(AppServer app, String path, String json, String text, boolean holds) {
        AppServer.waitFor(() -> {
            try {
                return post(app, path, json).contains(text) == holds;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
    }
}
