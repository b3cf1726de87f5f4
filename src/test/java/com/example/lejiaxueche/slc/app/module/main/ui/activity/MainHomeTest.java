/*
 * Robolectric tests that drive the home activity through its apply, driving-exam, community and
 * mine tabs against the server of the AppServer rule. They then check what the screen shows and
 * which activity the next started intent names. Before MainActivity is built, each test places a
 * user either in GlobalDataVm (openAs) or, with the view model's user cleared, in UserSp's stored
 * login. Screens fill asynchronously, so checks poll with AppServer.waitFor while idling the main
 * looper. Views are found by walking the decor view tree for shown TextViews rather than by id.
 * The two @After methods undo global state a test leaves behind: the location service with the
 * position it published, and the RxJava error handler.
 */
package com.example.lejiaxueche.slc.app.module.main.ui.activity;

import com.example.lejiaxueche.mvp.ui.activity.Student;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.Utils;
import com.example.lejiaxueche.AppServer;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.mvp.ui.WebActivity;
import com.example.lejiaxueche.mvp.ui.activity.BindDrivingSchoolActivity;
import com.example.lejiaxueche.mvp.ui.activity.CoachActivity;
import com.example.lejiaxueche.mvp.ui.activity.DrivingSchoolIntroActivity;
import com.example.lejiaxueche.mvp.ui.activity.H5AgentActivity;
import com.example.lejiaxueche.mvp.ui.activity.MyOrderActivity;
import com.example.lejiaxueche.mvp.ui.activity.MyWalletActivity;
import com.example.lejiaxueche.slc.app.appbase.service.BaseInfoService;
import com.example.lejiaxueche.slc.app.appbase.vm.GlobalDataVm;
import com.example.lejiaxueche.slc.app.module.user.data.entity.UserInfo;
import com.example.lejiaxueche.slc.app.module.user.data.repository.local.UserSp;
import com.example.lejiaxueche.slc.app.module.user.ui.activity.WelcomeActivity;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import server.ServerData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The MVVM home's four tabs against the server, and the screens their entries open. */
@RunWith(RobolectricTestRunner.class)
public class MainHomeTest {
    /**
     * A new rule instance, and so a new server, for each test; tests edit its data through
     * app.server and ServerData, and poll with the static AppServer.waitFor.
     */
    @Rule
    public AppServer app = new AppServer();

    /**
     * The home built by the current test; texts(), text() and pages() all search its window, so
     * they need openAs or an explicit build first.
     */
    private Activity home;
    /**
     * Set only by the distance test, so stopLocation can tell whether a service was created and
     * must be destroyed.
     */
    private ServiceController<BaseInfoService> location;

    @Before
    public void init() {
        // Points the utility library at this test's application before any activity or store is
        // used.
        Utils.init(RuntimeEnvironment.getApplication());
    }

    /** The location service and the position it got are gone for the next test. */
    @After
    public void stopLocation() {
        // Only the distance test creates the service. The position is cleared too because
        // GlobalDataVm is a singleton that outlives the test. A leftover position would make the
        // next test's distance sort show distances before any position came.
        if (location != null) {
            location.destroy();
            GlobalDataVm.getInstance().locationVmBox.aMapLocationOf.set(null);
        }
    }

    @After
    public void forgetRxErrorHandler() {
        // Null restores RxJava's default error handling, so the collecting handler set in the
        // score test does not keep swallowing errors in later tests.
        RxJavaPlugins.setErrorHandler(null);
    }

    /** The home with the user the login hands it (李娜: not signed up with a school). */
    private void openAsLina() {
        // Used by tests that need the school list on the apply tab; the signed-up student of
        // openAs("ou_zhangwei_a", ...) sees announcements there instead.
        openAs("ou_lina", "13912345678");
    }

    /**
     * Puts the user straight into the global view model as a finished login would, skipping the
     * login screen. Only the open id and phone are set; the balance and other figures the tabs
     * show come from the server.
     */
    private void openAs(String openId, String phone) {
        UserInfo user = new UserInfo();
        user.setOpenId(openId);
        user.setMsisdn(phone);
        GlobalDataVm.getInstance().userVmBox.userOf.set(user);
        // setup() runs create, start and resume and makes the window visible, so the tab buttons
        // exist and can be clicked.
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void fromItsLauncherEntryTheMineTabShowsTheStoredUser() {
        // Clears the view model's user so the home has to take the user from the stored login, as
        // when started from the launcher instead of from the login screen.
        GlobalDataVm.getInstance().userVmBox.userOf.set(null);
        UserSp.getInstance().setLoginSuccess(true);
        UserSp.getInstance().saveOpenId("ou_zhangwei_a");
        UserSp.getInstance().saveLoginPhone("13800138000");
        UserSp.getInstance().saveNickName("张伟");
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The checks below poll because the mine tab fills its balance, figures and name only
        // after its server calls return.
        home.findViewById(R.id.rb_mine).performClick();
        waitForText("58.50");
        waitForText("350");
        waitForText("学员张伟");
        TextView coupons = home.findViewById(R.id.tv_coupon);
        // contentEquals compares against the CharSequence getText returns, which need not be a
        // String.
        AppServer.waitFor(() -> "4".contentEquals(coupons.getText()));
    }

    @Test
    public void aPassedSubjectWithoutAScoreShowsItsPassedTextOnTheMineTab() {
        List<Throwable> crashes = new ArrayList<>();
        // Collects RxJava errors so the wait loop below can fail on a crash in the chart's data
        // handling and report its cause, instead of polling until timeout.
        RxJavaPlugins.setErrorHandler(crashes::add);
        // Edits the server's live student row before the home opens. The second examProcess entry
        // gets a passed status and no score field is added, which is the case the chart must show
        // as text.
        ServerData.row(app.server, "students", "stuId", "STU0001").getAsJsonArray("examProcess")
                .get(1).getAsJsonObject().addProperty("stuStatus", "科二考试合格");
        openAs("ou_zhangwei_a", "13800138000");
        home.findViewById(R.id.rb_mine).performClick();
        waitForText("58.50");
        View chart = home.findViewById(R.id.processChart);
        List<String> drawn = new ArrayList<>();
        // A canvas that records each string drawn on it instead of painting. This lets the test
        // read the labels of a chart that draws its own text and holds no TextViews.
        Canvas canvas = new Canvas(Bitmap.createBitmap(400, 100, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.add(text);
            }
        };
        AppServer.waitFor(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            assertTrue("crashed: " + crashes, crashes.isEmpty());
            // Cleared on each pass so only the labels of the current draw are checked.
            drawn.clear();
            chart.draw(canvas);
            return drawn.contains("科二考试合格");
        });
        // isShown also requires every ancestor to be visible, so the chart is on the shown tab and
        // not only drawable.
        assertTrue(chart.isShown());
    }

    @Test
    public void fromItsLauncherEntryWithNoLoginTheWelcomeScreenOpens() {
        GlobalDataVm.getInstance().userVmBox.userOf.set(null);
        UserSp.getInstance().setLoginSuccess(false);
        // finished in onCreate, the screen is not started (the system skips onStart)
        home = Robolectric.buildActivity(MainActivity.class).create().get();
        assertTrue(home.isFinishing());
        // getNextStartedActivity takes the intent the home started; it names the welcome screen,
        // which chooses between guide and login (see WelcomeTest).
        assertEquals(WelcomeActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theApplyTabShowsBannersEntrancesAndSchools() {
        openAsLina();
        waitForText("庐阳安顺驾校");
        // Order is not checked here; theSchoolsSortByPrice covers it.
        assertTrue(texts().contains("合肥乐驾驾校"));
        // Counts adapter items rather than shown views, so entries laid out off screen still count
        // towards five.
        assertEquals(5, ((RecyclerView) home.findViewById(R.id.rv_fast_option)).getAdapter().getItemCount());
        // Each banner wraps its own ViewPager and both fill independently, so one condition polls
        // until both have two pages.
        AppServer.waitFor(() -> pages(R.id.banner_home_ad) == 2 && pages(R.id.banner_activity) == 2);
    }

    @Test
    public void aSignedUpStudentReadsTheSchoolsAnnouncements() {
        openAs("ou_zhangwei_a", "13800138000");
        waitForText("· 科目二考场开放日");
        waitForText("已有5人报名成功");
        // A student bound to a school gets announcements in place of the school list, so no school
        // of the list may be shown.
        assertTrue(!texts().contains("庐阳安顺驾校"));
        text("· 科目二考场开放日").performClick();
        Intent next = Student.next(home);
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        // The web screen receives the announcement's HTML body itself in data_html, not a link.
        assertEquals("<p>本周六考场开放，可免费熟悉场地。</p>", next.getStringExtra("data_html"));
    }

    @Test
    public void theSchoolsSortByPrice() {
        openAsLina();
        waitForText("庐阳安顺驾校");
        // texts() lists shown texts in view-tree order, which for the list follows the rows top to
        // bottom, so indexOf compares positions. Tapping the price sort must reverse these two
        // schools.
        assertTrue(texts().indexOf("合肥乐驾驾校") < texts().indexOf("庐阳安顺驾校"));
        home.findViewById(R.id.rb_price).performClick();
        // The school is still shown from before, so this returns at once; the reversed order
        // checked next is what shows the re-sort.
        waitForText("庐阳安顺驾校");
        assertTrue(texts().indexOf("庐阳安顺驾校") < texts().indexOf("合肥乐驾驾校"));
    }

    @Test
    public void theSchoolsSortByDistanceOnceThePositionComes() {
        openAsLina();
        waitForText("庐阳安顺驾校");
        home.findViewById(R.id.rb_distance).performClick();
        // no position yet: the schools, none with a distance
        waitForText("庐阳安顺驾校");
        // 0.0km is what a school shows while no position is known.
        assertTrue(texts().contains("合肥乐驾驾校") && texts().contains("0.0km"));

        // the position from AMap's location client (the stand-in's), which the list sends on a refresh
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The location client reads this property as latitude,longitude when startLocation is
        // called. It reports the position once on the main looper, converted from BD-09 to GCJ-02.
        System.setProperty("stub.location", "31.87,117.28");
        // create() alone starts the service; the field keeps it so stopLocation destroys it and
        // clears the position afterwards.
        location = Robolectric.buildService(BaseInfoService.class).create();
        // Until the position reaches the global view model, a refresh would still sort without
        // distances.
        AppServer.waitFor(() -> GlobalDataVm.getInstance().locationVmBox.aMapLocationOf.get() != null);
        // A second tap makes the list refresh now that the position is known.
        home.findViewById(R.id.rb_distance).performClick();
        waitForText("1.1km");
        List<String> shown = texts();
        // Each distance label follows its school's name in texts(), so nearest-first order reads
        // as school, distance, next school.
        assertTrue(shown.indexOf("庐阳安顺驾校") < shown.indexOf("1.1km") && shown.indexOf("1.1km") < shown.indexOf("合肥乐驾驾校")
                && shown.indexOf("6.6km") < shown.indexOf("包河通达驾校") && shown.contains("8.6km"));
    }

    @Test
    public void theDrivingExamTabShowsEachSubjectsContent() {
        openAsLina();
        // Each subject button swaps the exam tab's content; waiting for one title per subject
        // shows that each subject's list loaded.
        home.findViewById(R.id.rb_driving_exam).performClick();
        waitForText("科目一记分规则一张表记牢");
        home.findViewById(R.id.rb_subject_second).performClick();
        waitForText("倒车入库完整教学视频");
        home.findViewById(R.id.rb_subject_third).performClick();
        waitForText("科目三起步与靠边停车");
        home.findViewById(R.id.rb_subject_forth).performClick();
        waitForText("交警手势图解速记");
    }

    @Test
    public void theCommunityTabListsPosts() {
        openAsLina();
        home.findViewById(R.id.rb_community).performClick();
        waitForText("感谢教练的耐心指导！");
    }

    @Test
    public void aSchoolOpensItsIntroduction() {
        openAsLina();
        waitForText("庐阳安顺驾校");
        clickItemWith("庐阳安顺驾校");
        Intent next = Student.next(home);
        assertEquals(DrivingSchoolIntroActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("庐阳安顺驾校", next.getStringExtra("school_name"));
    }

    @Test
    public void fastEntriesOpenTheirScreens() {
        openAsLina();
        waitForText("找教练");
        clickItemWith("找教练");
        assertEquals(CoachActivity.class.getName(), Student.next(home).getComponent().getClassName());
        // The orders entry lives on the mine tab, so the tab is switched before it is looked up.
        home.findViewById(R.id.rb_mine).performClick();
        waitForText("我的订单");
        clickItemWith("我的订单");
        assertEquals(MyOrderActivity.class.getName(), Student.next(home).getComponent().getClassName());
    }

    @Test
    public void theWalletOpensWithTheServersBalance() {
        openAs("ou_zhangwei_a", "13800138000");
        home.findViewById(R.id.rb_mine).performClick();
        waitForText("58.50");
        ((View) home.findViewById(R.id.tv_wallet).getParent()).performClick();
        Intent next = Student.next(home);
        assertEquals(MyWalletActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("58.50", next.getStringExtra("availableBalance"));
    }

    @Test
    public void aCheatOpensItsPost() {
        openAsLina();
        home.findViewById(R.id.rb_driving_exam).performClick();
        waitForText("科目一记分规则一张表记牢");
        clickItemWith("科目一记分规则一张表记牢");
        Intent next = Student.next(home);
        assertEquals(H5AgentActivity.class.getName(), next.getComponent().getClassName());
        // The subject extra is that of the subject the exam tab showed, subject one by default.
        assertEquals("1", next.getStringExtra("subject"));
    }

    @Test
    public void withNoSchoolMyGradesAsksToBindOne() {
        openAsLina();
        waitForText("庐阳安顺驾校");
        home.findViewById(R.id.rb_mine).performClick();
        // Idles the looper so the mine tab's pending layout and messages run before the score row
        // is clicked.
        ShadowLooper.idleMainLooper();
        home.findViewById(R.id.ll_my_score).performClick();
        // With no school bound, my grades opens a dialog instead of a screen; its bind button
        // leads to the binding screen with type 0.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_bind).performClick();
        Intent next = Student.next(home);
        assertEquals(BindDrivingSchoolActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("0", next.getStringExtra("type"));
    }

    /**
     * Each pass idles the main looper for 100 ms so posted UI work and delayed messages can run,
     * then re-reads all shown texts.
     */
    private void waitForText(String text) {
        AppServer.waitFor(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return texts().contains(text);
        });
    }

    /**
     * The first ViewPager in the banner's tree is taken. If the banner holds none yet, get(0)
     * throws IndexOutOfBoundsException.
     */
    private int pages(int bannerId) {
        List<View> pagers = new ArrayList<>();
        views(home.findViewById(bannerId), ViewPager.class, pagers);
        return ((ViewPager) pagers.get(0)).getAdapter().getCount();
    }

    /**
     * Returns the first shown TextView whose text equals the string exactly. Views hidden on other
     * tabs are skipped, and the test fails with an AssertionError when none matches.
     */
    private TextView text(String text) {
        List<View> views = new ArrayList<>();
        views(home.getWindow().getDecorView(), TextView.class, views);
        for (View v : views) {
            if (v.isShown() && text.contentEquals(((TextView) v).getText())) {
                return (TextView) v;
            }
        }
        throw new AssertionError("no " + text);
    }

    /** Clicks the shown list item that holds the text. */
    private void clickItemWith(String text) {
        View v = text(text);
        // Climbs until the parent is the RecyclerView, so v ends as the item view itself. The text
        // must lie inside a RecyclerView, or the climb reaches the window root and the cast fails.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /**
     * Shown TextViews only, depth-first in view-tree order; the ordering tests rely on this
     * matching top-to-bottom screen order.
     */
    private List<String> texts() {
        List<View> views = new ArrayList<>();
        views(home.getWindow().getDecorView(), TextView.class, views);
        List<String> texts = new ArrayList<>();
        for (View v : views) {
            if (v.isShown()) {
                texts.add(((TextView) v).getText().toString());
            }
        }
        return texts;
    }

    /**
     * Depth-first, parent before children, appending to found every view that is an instance of
     * type.
     */
    private static void views(View view, Class<?> type, List<View> found) {
        if (type.isInstance(view)) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                views(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }
}
