/*
 * Hosts SubjectTwoFragment or SubJectThreeFragment in a bare AppCompatActivity and posts a
 * NoticeEvent with its subject number. It then checks the coach card, lists and entries each tab
 * shows, for students with and without a school. login stores an openid, phone and stu_id before
 * the fragment opens, and the empty stu_id case expects the no-coach panel and the binding toasts.
 * Started screens are read through Student.next on the host. List taps go through clickRow, which
 * lays out the RecyclerView before clicking a holder.
 */
package com.example.lejiaxueche.mvp.ui.fragment;

import static com.example.lejiaxueche.AppServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.lejiaxueche.AppServer;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.data.event.NoticeEvent;
import com.example.lejiaxueche.app.storage.MmkvHelper;
import com.example.lejiaxueche.mvp.model.bean.exam.CoachDetailInfoBean;
import com.example.lejiaxueche.mvp.ui.activity.AppointCoachActivity;
import com.example.lejiaxueche.mvp.ui.activity.CoachDetailActivity;
import com.example.lejiaxueche.mvp.ui.activity.ExamObjectiveActivity;
import com.example.lejiaxueche.mvp.ui.activity.FailPointActivity;
import com.example.lejiaxueche.mvp.ui.activity.PracticalVideoActivity;
import com.example.lejiaxueche.mvp.ui.activity.Student;
import com.example.lejiaxueche.mvp.ui.activity.TeachingProgramActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.simple.eventbus.EventBus;

import java.time.Duration;

/**
 * The subject 2 and 3 tabs of the driving-exam page: shown in their host as DrivingExamFragment
 * adds them, loaded by the NoticeEvent its tab buttons post.
 */
@RunWith(RobolectricTestRunner.class)
public class SubjectTabsTest {
    @Rule
    public AppServer app = new AppServer();

    /**
     * Set by open and read by the tests as the activity whose started intents are checked, so open
     * must run first.
     */
    private AppCompatActivity host;

    /** A logged-in user; with a student record, its id as the sign-up query stores it. */
    static void login(String openId, String phone, String stuId) {
        Utils.init(RuntimeEnvironment.getApplication());
        Student.logIn(openId, phone);
        // Stored after logIn; passing "" gives a user with no student record, as the no-school
        // test does.
        MmkvHelper.getInstance().getMmkv().encode("stu_id", stuId);
    }

    static String toast() {
        return Student.lastToast();
    }

    /** Taps a row of a list, as the user does. */
    static void clickRow(RecyclerView rv, int position) {
        // A RecyclerView creates no view holders until measured and laid out, so it gets a
        // 1080-wide exact spec and unbounded height; otherwise findViewHolderForAdapterPosition
        // returns null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        // The clock moves two seconds before each click, so clicks made in a row by one test are
        // spaced apart in time.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    static int rows(RecyclerView rv) {
        // Counts the adapter's data items rather than its item count.
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
    }

    private Fragment open(Fragment f, int subject) {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow, not commit, so the fragment is attached and its view created before the
        // NoticeEvent is posted.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        EventBus.getDefault().post(new NoticeEvent(subject));
        return f;
    }

    private <T extends View> T view(Fragment f, int id) {
        return f.getView().findViewById(id);
    }

    @Test
    public void subjectTwoShowsTheStudentsCoachProgressTipsAndVideos() {
        login("ou_zhangwei_a", "13800138000", "STU0001");
        Fragment f = open(SubjectTwoFragment.newInstance(), 2);
        TextView coach = view(f, R.id.tv_coach_name);
        // All four conditions share one wait, so the asserts below run only once the coach card
        // and all three lists have filled.
        waitFor(() -> "王教练".equals(coach.getText().toString()) && rows(view(f, R.id.rv_exam_project)) == 2
                && rows(view(f, R.id.rv_subject_two_secret)) == 3 && rows(view(f, R.id.rv_teach_video)) == 2);
        assertEquals("4.8分", ((TextView) view(f, R.id.tv_score)).getText().toString());
        assertEquals("已完成3次练车，尚未参加考试", ((TextView) view(f, R.id.tv_unExam)).getText().toString());
        // rl_no_coach is hidden because this student has a coach.
        assertEquals(View.GONE, view(f, R.id.rl_no_coach).getVisibility());

        Student.tap(view(f, R.id.iv_coach_image));
        Intent detail = Student.next(host);
        assertEquals(CoachDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("T001", ((CoachDetailInfoBean) detail.getSerializableExtra("detailInfoBean")).getTeacherId());
        // The clock is moved on so the second tap comes two seconds after the first, as clickRow
        // does.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        Student.tap(view(f, R.id.rl_appoint_coach));
        Intent appoint = Student.next(host);
        assertEquals(AppointCoachActivity.class.getName(), appoint.getComponent().getClassName());
        assertEquals("T001", appoint.getStringExtra("coachId"));
    }

    @Test
    public void subjectTwoMenuOpensProgramObjectiveAndFailPoints() {
        login("ou_zhangwei_a", "13800138000", "STU0001");
        Fragment f = open(SubjectTwoFragment.newInstance(), 2);
        RecyclerView menu = view(f, R.id.rv_basic_knowledge);
        // Rows 0, 1 and 2 open the program, the objective with subject "2", and the fail points.
        clickRow(menu, 0);
        assertEquals(TeachingProgramActivity.class.getName(), Student.next(host).getComponent().getClassName());
        clickRow(menu, 1);
        Intent objective = Student.next(host);
        assertEquals(ExamObjectiveActivity.class.getName(), objective.getComponent().getClassName());
        assertEquals("2", objective.getStringExtra("subject"));
        clickRow(menu, 2);
        assertEquals(FailPointActivity.class.getName(), Student.next(host).getComponent().getClassName());
    }

    @Test
    public void withoutASchoolTheBookingEntriesSayWhatIsMissing() {
        // An empty stu_id gives a user with no student record, who, as the asserts show, has no
        // coach either.
        login("ou_lina", "13912345678", "");
        Fragment f = open(SubjectTwoFragment.newInstance(), 2);
        // The tips list is awaited so the fragment has loaded before the no-coach panel is
        // checked.
        waitFor(() -> rows(view(f, R.id.rv_subject_two_secret)) == 3);
        assertEquals(View.VISIBLE, view(f, R.id.rl_no_coach).getVisibility());
        Student.tap(view(f, R.id.rl_appoint_coach));
        assertEquals("请联系驾校分车(或联系教练当面扫二维码绑定教练)", toast());
        Student.tap(view(f, R.id.rl_appoint_class_list));
        assertEquals("请先绑定驾校！", toast());
        Student.tap(view(f, R.id.rl_appoint_simulator));
        assertEquals("请先绑定驾校！", toast());
        // No entry may have started an activity, since each was stopped by its toast.
        assertTrue(shadowOf(host.getApplication()).getNextStartedActivity() == null);
    }

    @Test
    public void subjectThreeShowsItsCoachAndOpensPracticalVideos() {
        login("ou_zhangwei_a", "13800138000", "STU0001");
        // Subject three has its own fragment and event number 3, and expects one tip and one
        // video.
        Fragment f = open(SubJectThreeFragment.newInstance(), 3);
        TextView coach = view(f, R.id.tv_coach_name);
        waitFor(() -> "李教练".equals(coach.getText().toString()) && rows(view(f, R.id.rv_subject_three_secret)) == 1
                && rows(view(f, R.id.rv_teach_video)) == 1);
        Student.tap(view(f, R.id.rl_appoint_coach));
        // Here the coach entry only reports that there are no courses, unlike subject two where it
        // opens AppointCoachActivity.
        assertEquals("科目三暂无课程", toast());
        // Row 4 of this tab's menu opens PracticalVideoActivity.
        clickRow(view(f, R.id.rv_basic_knowledge), 4);
        assertEquals(PracticalVideoActivity.class.getName(), Student.next(host).getComponent().getClassName());
    }
}
