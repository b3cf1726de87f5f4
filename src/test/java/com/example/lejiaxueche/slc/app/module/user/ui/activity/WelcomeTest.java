/*
 * Robolectric tests of the welcome screen's routing. Each test builds WelcomeActivity, optionally
 * with a deep-link URI, and checks which activity it starts. The first-run flag in AppSp and the
 * login flag in UserSp choose between guide, login and home. A link of type 0 leads to sign-up
 * with the introducer's id. The intent started last is kept in a static field so a test can check
 * its extras after next returns.
 */
package com.example.lejiaxueche.slc.app.module.user.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.Utils;
import com.example.lejiaxueche.AppServer;
import com.example.lejiaxueche.mvp.ui.activity.Student;
import com.example.lejiaxueche.mvp.ui.activity.MainActivity;
import com.example.lejiaxueche.mvp.ui.activity.SignUpNowActivity;
import com.example.lejiaxueche.slc.app.appbase.data.config.ConstantsBase;
import com.example.lejiaxueche.slc.app.appbase.data.repository.local.sp.AppSp;
import com.example.lejiaxueche.slc.app.module.user.data.repository.local.UserSp;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/** The MVVM generation's start: the welcome screen waits for the start-up tasks, then moves on. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {
    @Rule
    public AppServer app = new AppServer();

    @Before
    public void grant() {
        Utils.init(RuntimeEnvironment.getApplication());
        // All base permissions are granted before the screen is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ConstantsBase.Permission.getBasePermissionArray());
        // the stores outlive a test's application
        AppSp.setFirstRun(true);
        UserSp.getInstance().setLoginSuccess(false);
    }

    /**
     * The intent the most recently built welcome screen started; static because next() is static,
     * and read by aSignUpLinkOpensTheSignUp for its extras.
     */
    private static Intent started;

    private static String next() {
        return next(new Intent(RuntimeEnvironment.getApplication(), WelcomeActivity.class));
    }

    private static String next(Intent start) {
        // The started intent is read right after setup(), so the screen's routing is checked as it
        // stands once create and resume have run.
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class, start).setup().get();
        started = Student.next(welcome);
        return started.getComponent().getClassName();
    }

    @Test
    public void firstRunOpensTheGuide() {
        // grant() leaves first run on, and with it the guide opens.
        assertEquals(GuideActivity.class.getName(), next());
    }

    @Test
    public void loggedInOpensTheHome() {
        AppSp.setFirstRun(false);
        UserSp.getInstance().setLoginSuccess(true);
        assertEquals(MainActivity.class.getName(), next());
    }

    @Test
    public void notLoggedInOpensTheLogin() {
        AppSp.setFirstRun(false);
        assertEquals(LoginActivity.class.getName(), next());
    }

    @Test
    public void aSignUpLinkOpensTheSignUp() {
        AppSp.setFirstRun(false);
        UserSp.getInstance().setLoginSuccess(true);
        Intent link = new Intent(RuntimeEnvironment.getApplication(), WelcomeActivity.class)
                .setData(Uri.parse("lejiaxueche://start?type=0&introducerId=ou_lina"));
        assertEquals(SignUpNowActivity.class.getName(), next(link));
        assertEquals("ou_lina", started.getStringExtra("introduceId"));
    }

    @Test
    public void aLoggedInStartFromALinkOfAnotherTypeOpensTheHome() {
        AppSp.setFirstRun(false);
        UserSp.getInstance().setLoginSuccess(true);
        Intent link = new Intent(RuntimeEnvironment.getApplication(), WelcomeActivity.class)
                .setData(Uri.parse("lejiaxueche://start?type=5"));
        // With a type other than 0, the logged-in route to the home applies as if there were no
        // link.
        assertEquals(MainActivity.class.getName(), next(link));
    }
}
