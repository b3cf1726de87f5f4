package com.example.lejiaxueche.mvp.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.example.lejiaxueche.AppServer;
import com.example.lejiaxueche.app.storage.MmkvHelper;
import com.tencent.mmkv.MMKV;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;

import butterknife.internal.DebouncingOnClickListener;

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
     * A tap on a view, then a second of time: ButterKnife's click listener lets one click through
     * until the main looper runs again and the app's single-click guard one per view and moment.
     */
    static void tap(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** Lets ButterKnife's clicks through again when the test before ended before its looper ran. */
    static void allowClicks() {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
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
}
