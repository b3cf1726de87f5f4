/*
 * Covers the video-related screens through the OpenedScreens and Student helpers against the
 * AppServer rule. These are the live list reached from the driving-exam tab, the exam-room video
 * list and its player, the order confirmation up to the pay hand-off, and a content detail page
 * with comments. The class-hours flow runs through its course list and player. logIn runs before
 * each test, and two @After methods close the opened screens and clear the stub.player.duration
 * property. rows returns a list's BaseQuickAdapter data, or an empty list before an adapter
 * exists. install registers a package so code looking for that app finds it.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import static com.example.lejiaxueche.mvp.ui.activity.OpenedScreens.text;
import static com.example.lejiaxueche.mvp.ui.activity.Student.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.lejiaxueche.AppServer;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.storage.MmkvHelper;
import com.example.lejiaxueche.mvp.model.bean.exam.CommentBean;
import com.example.lejiaxueche.mvp.model.bean.signup.LiveBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Live sessions, exam-room videos and their purchase, content detail, and the theory class hours. */
@RunWith(RobolectricTestRunner.class)
public class VideoScreensTest {
    @Rule
    public AppServer app = new AppServer();

    @After
    public void closeScreens() {
        OpenedScreens.closeAll();
    }

    @Before
    public void logIn() {
        // Utils gets the Robolectric application before the login helper and the screens run.
        Utils.init(RuntimeEnvironment.getApplication());
        Student.logIn("ou_lina", "13912345678");
    }

    @After
    public void playerLength() {
        // System properties last for the whole JVM, so one test's duration would otherwise carry
        // into the next.
        System.clearProperty("stub.player.duration");
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> rows(Activity a, int list) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) a.findViewById(list)).getAdapter();
        // Returns a new empty list while the RecyclerView has no adapter, so the waits can call
        // size() before the first load; T is unchecked and only the caller's cast enforces it.
        return adapter == null ? new ArrayList<>() : ((BaseQuickAdapter<T, ?>) adapter).getData();
    }

    private static void install(String packageName) {
        // Only a PackageInfo is registered, with no activities, so a check for the installed
        // package succeeds.
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        // an app signature that is not WeChat's: its SDK checks it and hands nothing on
        info.signatures = new Signature[]{new Signature("00")};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    @Test
    public void theDrivingExamTabsLiveEntryListsTheSessionsAndATapCopiesTheLiveId() {
        MainActivity main = OpenedScreens.open(MainActivity.class);
        Student.tap(main.findViewById(R.id.rbSecond));
        // The live entry sits in the fragment tagged driving_test, shown after the second bottom
        // tab is tapped.
        Student.tap(main.getSupportFragmentManager().findFragmentByTag("driving_test").getView().findViewById(R.id.live_image));
        VideoListActivity lives = OpenedScreens.open(VideoListActivity.class, next(main));
        AppServer.waitFor(() -> rows(lives, R.id.rv_column).size() == 2);
        assertEquals("LIVE20240601", ((LiveBean) rows(lives, R.id.rv_column).get(0)).getLiveId());
        // The first click is made while no activity of the target app is registered, so it ends at
        // the download toast.
        Student.clickItem(lives.findViewById(R.id.rv_column), 0);
        assertEquals("请先下载抖音App", Student.lastToast());
        ComponentName douyin = new ComponentName("com.ss.android.ugc.aweme", "com.ss.android.ugc.aweme.Splash");
        // Registering a launcher activity for that package makes the app resolvable, so the next
        // click copies the live id instead.
        shadowOf(lives.getPackageManager()).addActivityIfNotPresent(douyin);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(lives.getPackageManager()).addIntentFilterForActivity(douyin, launcher);
        Student.clickItem(lives.findViewById(R.id.rv_column), 0);
        ClipboardManager clipboard = (ClipboardManager) lives.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard's first item must hold the first session's liveId.
        assertEquals("LIVE20240601", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void theExamRoomShowsTheSitesVideosUnboughtAndOpensOne() {
        // Subject "3" selects this site, and the visible ll_bottom is the bar whose pay entry the
        // order test taps.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WatchExamRoomActivity.class).putExtra("subject", "3");
        WatchExamRoomActivity room = OpenedScreens.open(WatchExamRoomActivity.class, intent);
        AppServer.waitFor(() -> ((RecyclerView) room.findViewById(R.id.rv_product_type_video)).getAdapter() != null);
        assertEquals("军源(原八一)科目三考场", text(room, R.id.tv_site_name_two));
        assertEquals(2, rows(room, R.id.rv_product_type_video).size());
        assertEquals(View.VISIBLE, room.findViewById(R.id.ll_bottom).getVisibility());

        // Row 1 opens the player for V3002, passing isBuy "0" on from the unbought room.
        Student.clickItem(room.findViewById(R.id.rv_product_type_video), 1);
        Intent video = next(room);
        assertEquals(VideoPlayerActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("V3002", video.getStringExtra("videoId"));
        assertEquals("0", video.getStringExtra("isBuy"));
    }

    @Test
    public void theRecentBuyerOfTheSiteIsShown() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WatchExamRoomActivity.class).putExtra("subject", "2");
        WatchExamRoomActivity room = OpenedScreens.open(WatchExamRoomActivity.class, intent);
        AppServer.waitFor(() -> "王芳解锁了当前考场".equals(text(room, R.id.tv_recent)));
    }

    @Test
    public void anUnboughtSiteVideoPlaysThePreviewAndOffersTheBuy() {
        // Opens the player directly with the extras the room passes for an unbought subject 2
        // video.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class)
                .putExtra("videoId", "V2001").putExtra("isBuy", "0").putExtra("subject", "2");
        VideoPlayerActivity player = OpenedScreens.open(VideoPlayerActivity.class, intent);
        // Title and total are awaited together so the asserts below run only after the video's
        // data is shown.
        AppServer.waitFor(() -> "倒车入库（考场实拍）".equals(text(player, R.id.tv_video_title))
                && "共3个".equals(text(player, R.id.tv_total_video_num)));
        assertEquals(View.VISIBLE, player.findViewById(R.id.ll_bottom).getVisibility());
        // Paying from the player leads to the same BriefPaySureActivity that the room's pay entry
        // opens in the order test.
        Student.tap(player.findViewById(R.id.tv_pay));
        Intent pay = next(player);
        assertEquals(BriefPaySureActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("2", pay.getStringExtra("type"));
    }

    @Test
    public void aTeachingVideoTakesACommentAndALikeAndEarnsPoints() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class)
                .putExtra("postId", "P105").putExtra("subject", "2");
        VideoPlayerActivity player = OpenedScreens.open(VideoPlayerActivity.class, intent);
        AppServer.waitFor(() -> "教练全程讲解倒车入库点位。".equals(text(player, R.id.ft_description)));
        // An empty comment is refused with a toast.
        player.findViewById(R.id.tv_send_comment).performClick();
        assertEquals("请填写您的评论！", Student.lastToast());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ((EditText) player.findViewById(R.id.et_comment)).setText("点位讲得很清楚");
        Student.tap(player.findViewById(R.id.tv_send_comment));
        AppServer.waitFor(() -> rows(player, R.id.rv_comment).size() == 1);
        // The posted comment must come back as the list's only row.
        assertEquals("点位讲得很清楚", ((CommentBean) rows(player, R.id.rv_comment).get(0)).getReplyContent());

        // The count is read as text before the tap and must become exactly one higher, not merely
        // change.
        String likes = text(player, R.id.tv_agreed);
        Student.tap(player.findViewById(R.id.tv_agreed));
        AppServer.waitFor(() -> !likes.equals(text(player, R.id.tv_agreed)));
        assertEquals(String.valueOf(Integer.parseInt(likes) + 1), text(player, R.id.tv_agreed));

        // ten seconds of playing earn the day's points for watching
        AppServer.waitFor(() -> {
            // Each pass advances the main looper one more second, so the wait covers the playing
            // time until the reward toast for 2 points appears.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return "任务完成，获得2积分".equals(Student.lastToast());
        });
    }

    @Test
    public void aTeachingVideoPlaysToItsEnd() {
        // With the property at "2", the player's time text is expected to reach "0:02 / 0:02".
        System.setProperty("stub.player.duration", "2");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class).putExtra("postId", "P106");
        View player = OpenedScreens.open(VideoPlayerActivity.class, intent).findViewById(R.id.detail_player);
        ArrayList<View> shown = new ArrayList<>();
        // shown is only added to, so the wait ends on the first pass that finds the text.
        AppServer.waitFor(() -> {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            player.findViewsWithText(shown, "0:02 / 0:02", View.FIND_VIEWS_WITH_TEXT);
            return !shown.isEmpty();
        });
    }

    @Test
    public void confirmingTheVideoOrderCountsTheCouponAndLeavesItUnpaid() {
        Intent room = new Intent(RuntimeEnvironment.getApplication(), WatchExamRoomActivity.class).putExtra("subject", "2");
        WatchExamRoomActivity watch = OpenedScreens.open(WatchExamRoomActivity.class, room);
        // The price starting with ¥ shows the room's data has loaded before pay is tapped.
        AppServer.waitFor(() -> text(watch, R.id.tv_present_price).startsWith("¥"));
        Student.tap(watch.findViewById(R.id.tv_pay));
        BriefPaySureActivity sure = OpenedScreens.open(BriefPaySureActivity.class, next(watch));
        assertEquals("看考场视频（科目二）", text(sure, R.id.tv_order_name));
        Student.tap(sure.findViewById(R.id.rb_coupon));
        // Choosing the coupon option must report exactly one usable coupon for this order.
        AppServer.waitFor(() -> "1张可用".equals(text(sure, R.id.tv_choose_coupon)));

        // The first attempt is made before install registers the package, so it must stop at the
        // install-check toast.
        Student.tap(sure.findViewById(R.id.rl_pay));
        Student.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_nowPay));
        Student.waitForToast("请检查是否安装微信");
        install("com.tencent.mm");
        Student.tap(sure.findViewById(R.id.rl_pay));
        Student.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_nowPay));
        // The second attempt is judged only by MMKV's "type" key reaching 5.
        AppServer.waitFor(() -> MmkvHelper.getInstance().getMmkv().decodeInt("type", 0) == 5);

        // Reopening the room after the unpaid order must still show the bottom bar, so an order
        // left unpaid does not unlock the room.
        WatchExamRoomActivity again = OpenedScreens.open(WatchExamRoomActivity.class, room);
        AppServer.waitFor(() -> ((RecyclerView) again.findViewById(R.id.rv_product_type_video)).getAdapter() != null);
        assertEquals(View.VISIBLE, again.findViewById(R.id.ll_bottom).getVisibility());
    }

    @Test
    public void aSecretsDetailShowsItsLikesAndTakesAComment() {
        // Opened with is_url false and a postId; the watched text is awaited as the sign that the
        // post has loaded.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), H5AgentActivity.class)
                .putExtra("postId", "P312").putExtra("title", "学车秘籍").putExtra("is_url", false);
        H5AgentActivity detail = OpenedScreens.open(H5AgentActivity.class, intent);
        AppServer.waitFor(() -> text(detail, R.id.tv_watched).endsWith("观看"));
        ((EditText) detail.findViewById(R.id.et_comment)).setText("口诀好记");
        Student.tap(detail.findViewById(R.id.tv_send_comment));
        // The new comment's text is checked inside the wait, since the list may still be empty or
        // unchanged just after the send.
        AppServer.waitFor(() -> !rows(detail, R.id.rv_comment).isEmpty()
                && "口诀好记".equals(((CommentBean) rows(detail, R.id.rv_comment).get(0)).getReplyContent()));
    }

    @Test
    public void classHoursLeadToTheCoursesWhereOnlyTheFirstIsOpen() {
        ClassHoursActivity hours = OpenedScreens.open(ClassHoursActivity.class);
        // Both the button text and the hours text are awaited, so the button is tapped only after
        // the hours have loaded.
        AppServer.waitFor(() -> "开始学习".equals(text(hours, R.id.btn_continue)) && text(hours, R.id.tv_class_hours_complete).endsWith("学时"));
        Student.tap(hours.findViewById(R.id.btn_continue));
        ClassHoursVideoActivity courses = OpenedScreens.open(ClassHoursVideoActivity.class, next(hours));
        RecyclerView subjectOne = courses.findViewById(R.id.rv_class_catalog_subject_one);
        AppServer.waitFor(() -> subjectOne.getAdapter() != null && subjectOne.getAdapter().getItemCount() == 2);
        // Idling once more lets the nested course lists create their rows before find searches
        // them for text.
        ShadowLooper.idleMainLooper();
        View second = find(subjectOne, "记分与审验");
        Student.tap(second);
        // The second course is refused because the first one is not finished.
        assertEquals("请先完成之前的课程", Student.lastToast());
        Student.tap(find(subjectOne, "驾驶证申领条件"));
        Intent play = next(courses);
        assertEquals(ClassVideoPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("387702300000101", play.getStringExtra("fileid"));
        // The first course opens the player with its file id and finish "0".
        assertEquals("0", play.getStringExtra("finish"));
    }

    /** The row of the nested course lists whose text is the course name. */
    private static View find(View root, String name) {
        List<View> found = new java.util.ArrayList<>();
        // The cast holds only because found is created as an ArrayList just above.
        root.findViewsWithText((java.util.ArrayList<View>) found, name, View.FIND_VIEWS_WITH_TEXT);
        // Throws IndexOutOfBoundsException when no view shows the name.
        View v = found.get(0);
        // Climbs from the matching text view to the view whose parent is a RecyclerView, which is
        // the row itself; it needs a RecyclerView somewhere above the match.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    @Test
    public void aWatchedCourseIsReportedAndCountsInTheHours() throws Exception {
        // The player's duration is set to 2, and the course is opened unfinished with period "600"
        // for subject 1.
        System.setProperty("stub.player.duration", "2");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassVideoPlayActivity.class)
                .putExtra("fileid", "387702300000101").putExtra("period", "600").putExtra("finish", "0").putExtra("subject", "1");
        OpenedScreens.open(ClassVideoPlayActivity.class, intent);
        // Each pass idles one second and asks the server for class hours until the reply counts
        // totalTimeNum 10.
        AppServer.waitFor(() -> {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            try {
                return Student.post(app, "getClassHours", "{\"openid\":\"ou_lina\"}").contains("\"totalTimeNum\":10");
            } catch (Exception e) {
                // The lambda can only return a boolean, so the post's checked exception is
                // rethrown unchecked.
                throw new IllegalStateException(e);
            }
        });
        String courses = Student.post(app, "getCourseList", "{\"openid\":\"ou_lina\"}");
        // Only the watched course flips to finish "1"; the next course, file 387702300000102,
        // stays "0", so the report marks just the course that was played.
        assertTrue(courses, courses.contains("\"file_id\":\"387702300000101\",\"period\":\"600\",\"finish\":\"1\""));
        assertTrue(courses, courses.contains("\"file_id\":\"387702300000102\",\"period\":\"900\",\"finish\":\"0\""));
    }
}
