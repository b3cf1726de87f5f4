/*
 * Robolectric tests of the launch path: the splash decides between guide, login and home from MMKV
 * flags and an optional deep link, and the login trades an SMS code from the test server for a
 * stored login. logIn builds LoginActivity, requests a code, waits until the server has issued
 * one, then types either that code or a given one, ticks the agreement and submits. The tests
 * check the next started Intent and the MMKV keys the login writes. One test also checks a server
 * row written by the sign-up screen.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import static com.example.lejiaxueche.mvp.ui.activity.Student.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.example.lejiaxueche.AppServer;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.storage.MmkvHelper;
import com.example.lejiaxueche.mvp.ui.GuideActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;


import server.ServerData;

/** The app's start: first run, guide, login with the SMS code, and the logged-in start. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Local server rule. lastSmsCode reads the code it issued to a phone, and ServerData.row reads
     * stored rows.
     */
    @Rule
    public AppServer app = new AppServer();

    @Before
    public void grant() {
        // This test's application (the start-up task that registers it may not have run yet).
        Utils.init(RuntimeEnvironment.getApplication());
        // Grants storage and location permissions up front, so Robolectric reports them as held
        // when the app checks for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    private LoginActivity logIn(String phone, String code) {
        // Logs in from a plain launch Intent; the overload below also takes a deep-link Intent
        // passed on by the splash.
        return logIn(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class), phone, code);
    }

    private LoginActivity logIn(Intent intent, String phone, String code) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        ((EditText) login.findViewById(R.id.et_account)).setText(phone);
        login.findViewById(R.id.btn_get).performClick();
        // The code field can only be filled once the server has recorded a code for this phone.
        AppServer.waitFor(() -> app.server.lastSmsCode(phone) != null);
        // Runs the main-thread work queued by the get-code request before the code is typed.
        ShadowLooper.idleMainLooper();
        ((EditText) login.findViewById(R.id.et_code)).setText(code == null ? app.server.lastSmsCode(phone) : code);
        ((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(true);
        // A null code means the code the server last sent to this phone is used, so the login
        // succeeds. Any other value is sent as given.
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    @Test
    public void firstRunGoesThroughTheGuideToTheLogin() {
        // With no FirstRun flag stored, the splash goes to the guide.
        Intent guide = next(Robolectric.buildActivity(SplashActivity.class).setup().get());
        assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());
        GuideActivity shown = Robolectric.buildActivity(GuideActivity.class, guide).setup().get();
        shown.findViewById(R.id.tv_skip).performClick();
        assertEquals(LoginActivity.class.getName(), next(shown).getComponent().getClassName());
    }

    @Test
    public void loginWithTheSentCodeOpensTheHome() {
        LoginActivity login = logIn("13912345678", null);
        assertEquals(MainActivity.class.getName(), next(login).getComponent().getClassName());
        // A successful login stores login_success and the openid the server maps this phone to.
        assertTrue(MmkvHelper.getInstance().getMmkv().decodeBool("login_success", false));
        assertEquals("ou_lina", MmkvHelper.getInstance().getMmkv().decodeString("open_id"));
    }

    @Test
    public void aSignUpLinkOpenedLoggedOutKeepsItsIntroducerThroughTheLogin() {
        // FirstRun false skips the guide, so the splash goes on to the login while the user is
        // logged out.
        MmkvHelper.getInstance().getMmkv().encode("FirstRun", false);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("lejiaxueche://start?type=0&introducerId=IN002"));
        Intent login = next(Robolectric.buildActivity(SplashActivity.class, link).setup().get());
        // The link's type=0 carries through the login, which then opens the sign-up form instead
        // of the home.
        Intent form = next(logIn(login, "13912345678", null));
        assertEquals(SignUpNowActivity.class.getName(), form.getComponent().getClassName());
        SignUpNowActivity shown = Robolectric.buildActivity(SignUpNowActivity.class, form).setup().get();
        // Waits both for the introducer's name on the form and for the server's binding row, since
        // the two arrive separately.
        AppServer.waitFor(() -> "钱晓梅".contentEquals(((TextView) shown.findViewById(R.id.tv_introducer)).getText())
                && ServerData.row(app.server, "introducerBindings", "openid", "ou_lina") != null);
        assertEquals("IN002", ServerData.row(app.server, "introducerBindings", "openid", "ou_lina").get("introducerId").getAsString());
    }

    @Test
    public void aWrongCodeIsRefused() {
        LoginActivity login = logIn("13912345678", "000000");
        Student.waitForToast("验证码错误或已失效");
        // A refused code starts no screen and leaves login_success unset.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(MmkvHelper.getInstance().getMmkv().decodeBool("login_success", false));
    }

    @Test
    public void theLoggedInStartOpensTheHome() {
        MmkvHelper.getInstance().getMmkv().encode("FirstRun", false);
        // With both flags set, the splash skips guide and login.
        MmkvHelper.getInstance().getMmkv().encode("login_success", true);
        Intent main = next(Robolectric.buildActivity(SplashActivity.class).setup().get());
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    }

    @Test
    public void aLoggedInStartFromALinkOfAnotherTypeOpensTheHome() {
        MmkvHelper.getInstance().getMmkv().encode("FirstRun", false);
        MmkvHelper.getInstance().getMmkv().encode("login_success", true);
        // A link of type 5 does not change the logged-in start: it still opens the home.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("lejiaxueche://start?type=5"));
        Intent main = next(Robolectric.buildActivity(SplashActivity.class, link).setup().get());
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    }
}
