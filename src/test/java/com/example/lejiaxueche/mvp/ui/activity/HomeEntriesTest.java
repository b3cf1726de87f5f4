/*
 * Robolectric tests drive the home screen, MainActivity, against the server that the AppServer
 * rule provides. setUp logs in, stores a student id and builds the home, and close tears it down
 * after each test. Each test taps a view, then checks the intent that `next` reports, a tab's
 * checked state, or text that a fragment loads from the server. It waits for that text with
 * AppServer.waitFor. The red-packet test changes the server's data through ServerData between the
 * home's polls.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import static com.example.lejiaxueche.mvp.ui.activity.Student.next;
import static com.example.lejiaxueche.mvp.ui.activity.Student.tap;
import static com.example.lejiaxueche.mvp.ui.activity.PracticeScreens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.widget.TextView;

import com.example.lejiaxueche.AppServer;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.storage.MmkvHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import server.ServerData;

/** The home's ways into practical training and into subjects 2 and 3. */
@RunWith(RobolectricTestRunner.class)
public class HomeEntriesTest {
    @Rule
    public AppServer app = new AppServer();

    /**
     * The controller is kept, and not just the activity, so that a test can deliver newIntent to
     * the running home and close can run its lifecycle down.
     */
    private ActivityController<MainActivity> home;
    private MainActivity main;

    @Before
    public void setUp() {
        PracticeScreens.login();
        // The student id is written before the home is built, so it is already stored when the
        // home is created.
        MmkvHelper.getInstance().getMmkv().encode("stu_id", "STU0001");
        home = Robolectric.buildActivity(MainActivity.class).setup();
        main = home.get();
    }

    @After
    public void close() {
        // This reverses setup() in lifecycle order: pause, then stop, then destroy.
        home.pause().stop().destroy();
    }

    @Test
    public void theSignUpTabsMenuOpensPracticalTraining() {
        tap(row(main.findViewById(R.id.rv_fast_option), 3));
        assertEquals(PracticalCombatActivity.class.getName(), next(main).getComponent().getClassName());
    }

    @Test
    public void aPointsTaskBringsTheHomeForwardOnItsTab() throws Exception {
        EarnIntegralActivity tasks = Robolectric.buildActivity(EarnIntegralActivity.class).setup().get();
        tap(row(tasks.findViewById(R.id.rv_integral), 1).findViewById(R.id.btn_complete)); // 发帖
        Intent intent = next(tasks);
        // as the system starts it: a singleTask screen already running gets the intent
        ActivityInfo info = main.getPackageManager().getActivityInfo(intent.getComponent(), 0);
        // If the manifest gives MainActivity singleTask, the running home receives the intent, as
        // the system would deliver it. Otherwise a second MainActivity is built. That one is never
        // closed, and the assertion below still reads the first `main`.
        if (info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK) {
            home.newIntent(intent);
        } else {
            Robolectric.buildActivity(MainActivity.class, intent).setup();
        }
        // The task should switch the running home to its third tab.
        assertTrue(((android.widget.RadioButton) main.findViewById(R.id.rbThird)).isChecked());
        // The community fragment is found by its tag. Its feed is then polled until the expected
        // post text appears anywhere in its view tree.
        android.view.View community = main.getFm().findFragmentByTag("community").getView();
        AppServer.waitFor(() -> {
            ArrayList<android.view.View> found = new ArrayList<>();
            community.findViewsWithText(found, "感谢教练的耐心指导！", android.view.View.FIND_VIEWS_WITH_TEXT);
            return !found.isEmpty();
        });
    }

    @Test
    public void theRedPacketIconShowsOnlyInARoundAndOpensTheRainsPage() {
        android.view.View grab = main.findViewById(R.id.iv_grab);
        // the home asks every 10 seconds
        ServerData.redPackageRound(app.server, false);
        // Advancing the clock ten seconds triggers the next poll. waitForReplies then lets the
        // reply arrive, so GONE is checked after the home has heard there is no round.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        AppServer.waitForReplies();
        assertEquals(android.view.View.GONE, grab.getVisibility());
        // Once a round is open, another ten seconds brings the next poll. The icon is awaited
        // rather than asserted, because the reply arrives asynchronously.
        ServerData.redPackageRound(app.server, true);
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        AppServer.waitFor(() -> grab.getVisibility() == android.view.View.VISIBLE);
        tap(grab);
        assertEquals(RedPackageDetailActivity.class.getName(), next(main).getComponent().getClassName());
    }

    @Test
    public void theExamTabsSubjectButtonsLoadSubjectsTwoAndThree() {
        // The lookup is scoped to tab_menu because the exam fragment also has a view with id
        // rbSecond (tapped below). An unscoped findViewById could return either one.
        tap(main.findViewById(R.id.tab_menu).findViewById(R.id.rbSecond));
        android.view.View exam = main.getFm().findFragmentByTag("driving_test").getView();
        tap(exam.findViewById(R.id.rbSecond));
        android.view.View two = main.getFm().findFragmentByTag("subject_two").getView();
        // Each subject fragment is looked up by tag after its button is tapped. The test waits for
        // the coach name the server returns for that subject.
        AppServer.waitFor(() -> "王教练".equals(((TextView) two.findViewById(R.id.tv_coach_name)).getText().toString()));
        tap(exam.findViewById(R.id.rbThird));
        android.view.View three = main.getFm().findFragmentByTag("subject_three").getView();
        AppServer.waitFor(() -> "李教练".equals(((TextView) three.findViewById(R.id.tv_coach_name)).getText().toString()));
    }
}
