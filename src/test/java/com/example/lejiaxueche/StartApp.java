/*
 * Drives the app from SplashActivity like a user would and prints each screen. run opens the first
 * screen, adding -Dlink as data when given. It then loops: it acts on the screen (skips the guide,
 * logs in, or taps the home tabs) and opens the activity started next. open, act and show share
 * one pattern: do something, let the main looper run for about two seconds, then print any new
 * toast and the visible texts.
 */
package com.example.lejiaxueche;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.lejiaxueche.mvp.ui.GuideActivity;
import com.example.lejiaxueche.mvp.ui.activity.LoginActivity;
import com.example.lejiaxueche.mvp.ui.activity.MainActivity;
import com.example.lejiaxueche.mvp.ui.activity.SplashActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The README's start command, not a test (surefire runs it only when named): starts the server
 * replacement, then the app's launcher under Robolectric, and goes through the start as a user
 * would, printing what each screen shows: the guide (skipped), the login with the phone number
 * -Dphone and the SMS code that the server sent (or -Dcode), the account choice (-Daccount, the
 * index in the list) and the home's four tabs. -Dlink starts from a deep link.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    /**
     * Starts the server before run and stops it afterwards, restoring the system properties it
     * changed.
     */
    @Rule
    public AppServer app = new AppServer();

    /**
     * Text of the latest toast seen, or null. toast() compares against it so that a toast that is
     * still the latest is not printed again after each step.
     */
    private String lastToast;

    @Test
    public void run() {
        Application context = RuntimeEnvironment.getApplication();
        // Granted up front, so screens that check these permissions find them held.
        shadowOf(context).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Intent intent = new Intent(context, SplashActivity.class);
        if (System.getProperty("link") != null) {
            intent.setData(Uri.parse(System.getProperty("link")));
        }
        Activity screen = open(intent);
        // At most ten screens. The loop also ends when nothing new was started, or at the home
        // screen.
        for (int step = 0; screen != null && step < 10; step++) {
            if (screen instanceof GuideActivity) {
                act("tap 跳过", screen.findViewById(R.id.tv_skip));
            } else if (screen instanceof LoginActivity) {
                logIn(screen);
            } else if (screen instanceof MainActivity) {
                // The four tab ids in bar order. Each is tapped and the home printed, then run
                // returns.
                int[] tabs = {R.id.rbFirst, R.id.rbSecond, R.id.rbThird, R.id.rbForth};
                for (int tab : tabs) {
                    TextView button = screen.findViewById(tab);
                    act("tap the tab " + button.getText(), button);
                    show(screen);
                }
                return;
            }
            // An activity started from the screen is recorded on its shadow, and one started
            // through the application context is recorded on the application's shadow, so both are
            // checked.
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(context).getNextStartedActivity();
            }
            screen = next == null ? null : open(next);
        }
    }

    private void logIn(Activity screen) {
        String phone = System.getProperty("phone", "13800138000");
        ((EditText) screen.findViewById(R.id.et_account)).setText(phone);
        act("enter " + phone + ", tap 获取验证码", screen.findViewById(R.id.btn_get));
        // Read after the get-code tap has settled, so the server has recorded the code for this
        // phone. Java evaluates the default argument first, so lastSmsCode is called even when
        // -Dcode is given.
        String code = System.getProperty("code", app.server.lastSmsCode(phone));
        ((EditText) screen.findViewById(R.id.et_code)).setText(code);
        ((CheckBox) screen.findViewById(R.id.cb_agree)).setChecked(true);
        act("enter the code " + code + ", agree, tap 登录", screen.findViewById(R.id.btn_login));
        show(screen);
        // A dialog still showing after login is taken to be the account choice.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            RecyclerView accounts = find(dialog.getWindow().getDecorView(), RecyclerView.class);
            int index = Integer.parseInt(System.getProperty("account", "0"));
            // getChildAt counts only the laid-out items, so an index beyond them gives null.
            View item = accounts.getChildAt(index);
            act("choose account " + index, item.findViewById(R.id.tv_choose));
        }
    }

    private Activity open(Intent intent) {
        System.out.println("\n== " + intent.getComponent().getShortClassName());
        // setup takes the activity through create, start, resume and visible, and settle then lets
        // the work it started run.
        Activity screen = Robolectric.buildActivity(classOf(intent), intent).setup().get();
        settle();
        show(screen);
        return screen;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            // The intent must name an explicit component, since its class is loaded by name.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private void act(String what, View view) {
        System.out.println("-> " + what);
        view.performClick();
        settle();
        toast();
    }

    /** Lets the screen's timers, animations and server calls run for about two seconds. */
    private void settle() {
        // Each round advances the looper clock by 100 ms and sleeps 50 ms of real time. 40 rounds
        // give 4 s of looper time and 2 s of wall time.
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            try {
                // The real sleep gives the server and OkHttp threads time to answer, which the
                // looper clock alone does not.
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private void toast() {
        List<String> texts = new ArrayList<>();
        // Only the latest toast is read, so a toast replaced within one settle is never printed.
        if (ShadowToast.getLatestToast() != null) {
            collect(ShadowToast.getLatestToast().getView(), texts, false);
        }
        String text = texts.isEmpty() ? null : String.join(" ", texts);
        if (text != null && !text.equals(lastToast)) {
            System.out.println("   [toast] " + text);
        }
        // Set even when null, so the same text shown again after a gap with no toast prints again.
        lastToast = text;
    }

    private void show(Activity screen) {
        toast();
        List<String> texts = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), texts, true);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the latest dialog is printed, and only while it is showing.
        if (dialog != null && dialog.isShowing()) {
            texts.add("[dialog]");
            collect(dialog.getWindow().getDecorView(), texts, true);
        }
        System.out.println("   " + String.join(" | ", texts));
    }

    private static void collect(View view, List<String> texts, boolean shownOnly) {
        // Skipping here drops the whole subtree, since isShown is false for every child of a
        // hidden view.
        if (shownOnly && !view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Empty text falls back to the hint in brackets, for example an empty field with hint
            // "phone" gives "[phone]". With neither text nor hint it gives "".
            String shown = text.getText().length() > 0 ? text.getText().toString()
                    : text.getHint() != null ? "[" + text.getHint() + "]" : "";
            if (!shown.trim().isEmpty()) {
                // Runs of whitespace, line breaks included, become one space, so "a\n  b" becomes
                // "a b".
                texts.add(shown.trim().replaceAll("\\s+", " "));
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts, shownOnly);
            }
        }
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // Depth-first, the view itself first, and the first match wins.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when the tree holds no view of the type.
        return null;
    }
}
