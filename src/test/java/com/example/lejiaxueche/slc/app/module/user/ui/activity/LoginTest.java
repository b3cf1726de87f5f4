/*
 * Robolectric tests of the guide and login screens against the server of the AppServer rule. logIn
 * drives the real login screen: it types the phone, requests a code and waits for the server to
 * record one. It then types that code, ticks the agreement and taps login. Tests then read the
 * next started activity and the user placed in GlobalDataVm. The server's account count for the
 * phone decides what follows: one goes home, several show a chooser dialog, none goes to sign-up.
 * Each test starts logged out, and the login screen it opened is destroyed after it.
 */
package com.example.lejiaxueche.slc.app.module.user.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.Utils;
import com.example.lejiaxueche.AppServer;
import com.example.lejiaxueche.mvp.ui.activity.Student;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.mvp.ui.activity.MainActivity;
import com.example.lejiaxueche.mvp.ui.activity.SignUpNowActivity;
import com.example.lejiaxueche.slc.app.appbase.data.repository.local.sp.AppSp;
import com.example.lejiaxueche.slc.app.appbase.ui.activity.GlobalWebViewActivity;
import com.example.lejiaxueche.slc.app.appbase.vm.GlobalDataVm;
import com.example.lejiaxueche.slc.app.module.user.data.repository.local.UserSp;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The MVVM guide and login: the SMS code the server sent, the account(s) on the phone, none. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * A new server per test; lastSmsCode returns the code it recorded for a phone, so logIn can
     * type whatever code was issued.
     */
    @Rule
    public AppServer app = new AppServer();

    @Before
    public void loggedOut() {
        Utils.init(RuntimeEnvironment.getApplication());
        // UserSp and the GlobalDataVm singleton persist across tests, so both are cleared to make
        // each test start logged out.
        UserSp.getInstance().setLoginSuccess(false);
        GlobalDataVm.getInstance().userVmBox.userOf.set(null);
    }

    /** The login that logIn opened: its code countdown ticks on until the screen is destroyed. */
    private ActivityController<LoginActivity> opened;

    /** Its countdown would otherwise redraw the old screen while the next test sets up. */
    @After
    public void closeLogin() {
        if (opened != null) {
            // The controller passes through pause and stop before destroy, in the order a real
            // activity goes through them.
            opened.pause().stop().destroy();
        }
    }

    @Test
    public void theGuidesLastPageOpensTheLogin() {
        // First run is set so the guide shows its pages; the last assertion checks that leaving
        // the guide cleared the flag.
        AppSp.setFirstRun(true);
        Activity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        // Jumps to page index 2 without animation instead of swiping, then idles so the page
        // change is handled.
        views(guide.getWindow().getDecorView(), ViewPager.class).get(0).setCurrentItem(2, false);
        ShadowLooper.idleMainLooper();
        // Matching visibility as well as id means only the button on the page now shown is
        // clicked.
        for (View v : views(guide.getWindow().getDecorView(), TextView.class)) {
            if (v.getId() == R.id.tv_experience_now && v.getVisibility() == View.VISIBLE) {
                v.performClick();
            }
        }
        assertEquals(LoginActivity.class.getName(), next(guide));
        assertFalse(AppSp.isFirstRun());
    }

    @Test
    public void oneAccountGoesHome() {
        Activity login = logIn("13912345678", null);
        assertEquals(MainActivity.class.getName(), next(login));
        // The open id of the single account the server holds for this phone.
        assertEquals("ou_lina", GlobalDataVm.getInstance().userVmBox.getUser().getOpenId());
    }

    @Test
    public void severalAccountsAreChosenFromTheList() {
        Activity login = logIn("13800138000", null);
        // The chooser appears only after the login request's answer is handled, so it is polled.
        AppServer.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog accounts = (AlertDialog) ShadowDialog.getLatestDialog();
        // Picks the second account (index 1); its open id must become the global user.
        shadowOf(accounts.getListView()).performItemClick(1);
        assertEquals(MainActivity.class.getName(), next(login));
        assertEquals("ou_zhangwei_b", GlobalDataVm.getInstance().userVmBox.getUser().getOpenId());
    }

    @Test
    public void aNewNumberSignsUp() {
        // A phone the server has no account for goes to sign-up instead of home.
        assertEquals(SignUpNowActivity.class.getName(), next(logIn("13700001234", null)));
    }

    @Test
    public void aWrongCodeIsRefused() {
        logIn("13912345678", "000000x");
        // Polled because the failure toast appears only after the server's answer is handled; no
        // user may have been set.
        AppServer.waitFor(() -> "登录失败".equals(toast()));
        assertEquals(null, GlobalDataVm.getInstance().userVmBox.getUser());
    }

    @Test
    public void thePrivacyAgreementIsReadAndNeeded() {
        // Built without ticking the agreement, unlike logIn; the phone is the first EditText and
        // the code the second.
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View root = login.getWindow().getDecorView();
        views(root, EditText.class).get(0).setText("13912345678");
        views(root, EditText.class).get(1).setText("123456");
        text(root, "登录").performClick();
        assertEquals("请先勾选用户协议和隐私政策", toast());
        // The privacy-policy link opens the in-app web screen.
        text(root, "《隐私政策》").performClick();
        assertEquals(GlobalWebViewActivity.class.getName(), next(login));
    }

    /** Types the phone, asks for the code, types the one the server sent (or the given one), agrees and logs in. */
    private Activity logIn(String phone, String code) {
        // Kept in opened so closeLogin can destroy this screen after the test.
        opened = Robolectric.buildActivity(LoginActivity.class).setup();
        Activity login = opened.get();
        View root = login.getWindow().getDecorView();
        List<EditText> fields = views(root, EditText.class);
        fields.get(0).setText(phone);
        text(root, "获取验证码").performClick();
        // The code request is sent asynchronously, so this waits until the server has recorded a
        // code for the phone.
        AppServer.waitFor(() -> app.server.lastSmsCode(phone) != null);
        // Null means type the code the server sent; any other value is typed as given, as in the
        // wrong-code test.
        fields.get(1).setText(code != null ? code : app.server.lastSmsCode(phone));
        views(root, CheckBox.class).get(0).setChecked(true);
        // The outcome is not awaited here; each caller waits for it or reads the next started
        // screen itself.
        text(root, "登录").performClick();
        return login;
    }

    private static String next(Activity from) {
        return Student.next(from).getComponent().getClassName();
    }

    /** The text of the last toast (its view holds it). */
    private static String toast() {
        // With a custom toast view, the text is that of the last TextView in it. Otherwise
        // ShadowToast's recorded text is used. Returns null if the view holds no TextView.
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        List<TextView> texts = views(toast.getView(), TextView.class);
        return texts.isEmpty() ? null : texts.get(texts.size() - 1).getText().toString();
    }

    /**
     * Unlike MainHomeTest's text(), visibility is not checked; the first TextView in tree order
     * with exactly this text wins.
     */
    private static TextView text(View root, String text) {
        for (TextView v : views(root, TextView.class)) {
            if (text.contentEquals(v.getText())) {
                return v;
            }
        }
        throw new AssertionError("no " + text);
    }

    /**
     * Depth-first, parent before children; returns a new list typed as T so callers can index it
     * without casts.
     */
    static <T extends View> List<T> views(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) view).getChildAt(i), type));
            }
        }
        return found;
    }
}
