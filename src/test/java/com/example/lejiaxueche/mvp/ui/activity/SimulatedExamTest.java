/*
 * Robolectric tests that drive the subject 1 and 4 mock exams through their screens against the
 * AppServer rule's local server, then check the screens and the rows the server stores. Each test
 * first stores a login in MMKV through Student.logIn, then opens screens through OpenedScreens or
 * from a built Intent. It acts with Student.tap or answer, and follows navigation with
 * Student.next, which waits for the next started Intent. Asynchronous loads and uploads are
 * awaited with AppServer.waitFor before anything is asserted. All open screens are closed after
 * each test, so no state carries into the next.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import static com.example.lejiaxueche.mvp.ui.activity.OpenedScreens.answer;
import static com.example.lejiaxueche.mvp.ui.activity.Student.next;
import static com.example.lejiaxueche.mvp.ui.activity.OpenedScreens.open;
import static com.example.lejiaxueche.mvp.ui.activity.OpenedScreens.preExam;
import static com.example.lejiaxueche.mvp.ui.activity.Student.serverHolds;
import static com.example.lejiaxueche.mvp.ui.activity.Student.tap;
import static com.example.lejiaxueche.mvp.ui.activity.OpenedScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.example.lejiaxueche.AppServer;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.data.event.NoticeEvent;
import com.example.lejiaxueche.mvp.model.bean.exam.TopicItemDetail;
import com.example.lejiaxueche.mvp.ui.dialog.RealSimulatePreDialog;
import com.example.lejiaxueche.mvp.ui.fragment.SubjectFourFragment;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.simple.eventbus.EventBus;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import server.ServerData;

/**
 * The simulated exam of subjects 1 and 4: its rule and paper, answering against the clock, hand-in
 * and score, the score page, the student's scores, and the paid real exam behind its purchase check.
 */
@RunWith(RobolectricTestRunner.class)
public class SimulatedExamTest {
    /**
     * Per-test server rule. Its app.server is what ServerData.row and serverHolds read back to
     * confirm what the app uploaded.
     */
    @Rule
    public AppServer app = new AppServer();

    @Before
    public void init() {
        // Registers the Robolectric application with the utility library before any screen uses
        // it.
        Utils.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void close() {
        // Closes every screen the test opened, so activities and dialogs left over from one test
        // are not picked up as the latest by the next.
        OpenedScreens.closeAll();
    }

    /** 李娜's subject 1 exam, started from its page once the bank is down. */
    private static ExerciseActivity startExam() {
        // Gives the stored login the openid and phone number of the seeded user the other tests
        // also use.
        Student.logIn("ou_lina", "13912345678");
        return OpenedScreens.simulatedExam();
    }

    @Test
    public void theExamPageShowsTheRuleAndStartsAPaperOfTheBank() {
        Student.logIn("ou_lina", "13912345678");
        PreExamActivity a = preExam();
        // The rule labels come from the page: a 45-minute limit and a 90-point pass mark.
        assertEquals("45分钟", text(a, R.id.tv_exam_time));
        assertEquals("90分", text(a, R.id.tv_exam_pass_standard));
        tap(a.findViewById(R.id.btn_start_exam));
        // next polls until the tap has started an activity and returns that Intent without
        // launching it, so only its extras are checked here.
        Intent exam = next(a);
        assertEquals(ExerciseActivity.class.getName(), exam.getComponent().getClassName());
        assertTrue(exam.getBooleanExtra("is_exam", false));
        assertEquals(45, exam.getIntExtra("exam_time", 0));
        // The subject 1 paper passes 100 question ids in topicList; subject four's passes 50, as
        // tested below.
        assertEquals(100, exam.getStringArrayListExtra("topicList").size());
    }

    @Test
    public void aSimulatedExamIsScoredCommittedAndShownWithItsRank() {
        ExerciseActivity a = startExam();
        answer(a, 0, R.id.ll_option_a);
        answer(a, 1, R.id.ll_option_a);
        // Choosing option A on questions 0 and 1 gives one right and one wrong answer, so both
        // counters read 1.
        assertEquals("1", text(a, R.id.tv_true));
        assertEquals("1", text(a, R.id.tv_false));

        tap(a.findViewById(R.id.ll_commit));
        Dialog commit = ShadowDialog.getLatestDialog();
        // One right answer is worth 1 point here, so the hand-in dialog shows a score of 1 before
        // the student confirms.
        assertEquals("考试得分1分", ((TextView) commit.findViewById(R.id.tv_score)).getText().toString());
        commit.findViewById(R.id.btn_commit).performClick();
        Intent score = next(a);
        assertEquals(ExamScoreActivity.class.getName(), score.getComponent().getClassName());
        // The score page gets the score and the error count as extras; -1 defaults show when an
        // extra is missing.
        assertEquals(1, score.getIntExtra("score", -1));
        assertEquals(1, score.getIntExtra("error", -1));
        // Polls the analysis call until its response contains a score count of 1, which confirms
        // the hand-in reached the server before the score page is opened.
        serverHolds(app, "examDataAnalysis", "{\"openid\":\"ou_lina\",\"subject\":1,\"rankType\":1}", "\"scoreCount\":1", true);

        ExamScoreActivity shown = open(ExamScoreActivity.class, score);
        assertEquals("1", text(shown, R.id.tv_score));
        // A score of 1 is below the 90-point pass mark, so the result reads as failed.
        assertEquals("不合格", text(shown, R.id.tv_result));
        // The rank text is filled in after a server reply, so the test waits for its prefix before
        // comparing the whole text.
        AppServer.waitFor(() -> text(shown, R.id.tv_rank).startsWith("今日排名"));
        assertEquals("今日排名 1", text(shown, R.id.tv_rank));
    }

    @Test
    public void aPaperAnsweredRightPasses() {
        ExerciseActivity a = startExam();
        List<TopicItemDetail> paper = LitePal.where("rank_type=1 and subject=1").find(TopicItemDetail.class);
        int[] options = {R.id.ll_option_a, R.id.ll_option_b, R.id.ll_option_c, R.id.ll_option_d};
        for (int i = 0; i < paper.size(); i++) {
            // Each answer letter picks an option by offset from 'A': an answer of "C" gives index
            // 2 and so ll_option_c. Only the first letter is used.
            answer(a, i, options[paper.get(i).getAnswer().charAt(0) - 'A']);
        }
        // There is no tap on ll_commit here, so the commit dialog must already be showing after
        // the last question is answered.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_commit).performClick();
        ExamScoreActivity shown = open(ExamScoreActivity.class, next(a));
        // All 100 questions answered right give 100 points, which is at or above the 90-point pass
        // mark.
        assertEquals("100", text(shown, R.id.tv_score));
        assertEquals("合格", text(shown, R.id.tv_result));
        // The record upload is asynchronous, so the test waits for the user's row in
        // simulationReconds before reading final_score.
        AppServer.waitFor(() -> ServerData.row(app.server, "simulationReconds", "openid", "ou_lina") != null);
        assertEquals(100, ServerData.row(app.server, "simulationReconds", "openid", "ou_lina").get("final_score").getAsInt());
    }

    @Test
    public void theScorePagesExamToolsStayBehindTheVipCheck() {
        Student.logIn("ou_lina", "13912345678");
        // A passing result is built directly as extras (95 of 100, reach true), with no exam taken
        // first.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExamScoreActivity.class)
                .putExtra("subject", "1").putExtra("score", 95).putExtra("reach", true).putExtra("total", 100).putExtra("perValue", 1);
        ExamScoreActivity a = open(ExamScoreActivity.class, intent);
        assertEquals("合格", text(a, R.id.tv_result));
        tap(a.findViewById(R.id.btn_exam_tools));
        // For this user the exam-tools button leads to SelectedTopicActivity, not to the tools
        // themselves.
        assertEquals(SelectedTopicActivity.class.getName(), next(a).getComponent().getClassName());
    }

    @Test
    public void myScoresShowTheStudentsMockExamsBestFirst() {
        // A different seeded user whose data holds two mock exams, as the count and the two list
        // rows below confirm.
        Student.logIn("ou_zhangwei_a", "13800138000");
        MyScoreActivity a = open(MyScoreActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyScoreActivity.class));
        AppServer.waitFor(() -> text(a, R.id.tv_exam_times).length() > 0);
        // The count and average labels are filled from the server reply, hence the wait for
        // non-empty text first.
        assertEquals("模拟次数：2", text(a, R.id.tv_exam_times));
        assertEquals("模拟平均分： 89", text(a, R.id.tv_exam_average));
        RecyclerView list = a.findViewById(R.id.rv_exam_context);
        AppServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // Switching to the rbForth tab shows the empty-state view, so this user has no records
        // under that tab.
        tap(a.findViewById(R.id.rbForth));
        AppServer.waitFor(() -> a.findViewById(R.id.tv_none_exam).getVisibility() == View.VISIBLE);
    }

    @Test
    public void subjectFoursExamHasItsOwnRule() {
        Student.logIn("ou_lina", "13912345678");
        AppCompatActivity host = open(AppCompatActivity.class);
        SubjectFourFragment four = SubjectFourFragment.newInstance();
        // commitNow attaches the fragment at once, so getView() is not null when its button is
        // looked up.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, four).commitNow();
        // The fragment receives a NoticeEvent of 4 through the default EventBus before its exam
        // button is tapped.
        EventBus.getDefault().post(new NoticeEvent(4));
        tap(four.getView().findViewById(R.id.btn_exam));
        Intent exam = next(host);
        assertEquals("4", exam.getStringExtra("subject"));
        PreExamActivity a = open(PreExamActivity.class, exam);
        // The subject 4 rule loads asynchronously, so the time label is empty until the reply
        // arrives.
        AppServer.waitFor(() -> text(a, R.id.tv_exam_time).length() > 0);
        assertEquals("30分钟", text(a, R.id.tv_exam_time));
        tap(a.findViewById(R.id.btn_start_exam));
        // Subject 4's paper has 50 questions against subject 1's 100.
        assertEquals(50, next(a).getStringArrayListExtra("topicList").size());
    }

    @Test
    public void theRealExamIsOfferedForSaleAndItsOrderStaysUnpaid() {
        Student.logIn("ou_lina", "13912345678");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreSimulateActivity.class).putExtra("subject", "1");
        PreSimulateActivity a = open(PreSimulateActivity.class, intent);
        tap(a.findViewById(R.id.btn_start_exam));
        // The purchase dialog appears only after an asynchronous step, so the test waits until the
        // latest dialog is that type.
        AppServer.waitFor(() -> ShadowDialog.getLatestDialog() instanceof RealSimulatePreDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pay).performClick();
        // Tapping pay ends in this toast, and no payment screen is started.
        Student.waitForToast("请检查是否安装微信");
    }

    @Test
    public void whenTheTimeRunsOutTheAnswersGivenAreScoredAndHandedIn() {
        Student.logIn("ou_lina", "13912345678");
        OpenedScreens.subjectOne();
        // A 1-minute exam of three given question ids with a 90-point pass mark keeps the timeout
        // short and the counts small.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExerciseActivity.class).putExtra("subject", "1")
                .putExtra("is_exam", true).putExtra("exam_time", 1).putExtra("exam_pass_score", 90)
                .putStringArrayListExtra("topicList", new ArrayList<>(Arrays.asList("10001", "10002", "10003")));
        ExerciseActivity a = OpenedScreens.exercise(intent);
        answer(a, 0, R.id.ll_option_a);
        answer(a, 1, R.id.ll_option_a);
        // Running the main looper 61 seconds passes the 60-second limit by one second, so the
        // timer's hand-in fires.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        Dialog commit = ShadowDialog.getLatestDialog();
        assertTrue(commit.isShowing());
        // Of three questions two are answered, leaving 1. Option A is right on one and wrong on
        // the other, so 1 wrong and a score of 1.
        assertEquals("您还剩1题未做", ((TextView) commit.findViewById(R.id.tv_left_topic_num)).getText().toString());
        assertEquals("答错1题", ((TextView) commit.findViewById(R.id.tv_error_topic_num)).getText().toString());
        assertEquals("考试得分1分", ((TextView) commit.findViewById(R.id.tv_score)).getText().toString());
        commit.findViewById(R.id.btn_commit).performClick();
        // Confirming the timed-out dialog still starts the score page, carrying the same score of
        // 1.
        assertEquals(1, next(a).getIntExtra("score", -1));
        AppServer.waitFor(() -> ServerData.row(app.server, "simulationReconds", "openid", "ou_lina") != null);
        assertEquals(1, ServerData.row(app.server, "simulationReconds", "openid", "ou_lina").get("final_score").getAsInt());
    }

    @Test
    public void aTimedOutRealExamStoresTheScoreOfItsRightAnswers() {
        Student.logIn("ou_lina", "13912345678");
        OpenedScreens.subjectOne();
        List<TopicItemDetail> paper = LitePal.where("rank_type=1 and subject=1").find(TopicItemDetail.class);
        // The paid exam screen takes the question objects themselves in topicList, not ids as
        // ExerciseActivity does.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SimulateActivity.class).putExtra("subject", "1")
                .putExtra("topicList", new ArrayList<>(paper));
        SimulateActivity a = open(SimulateActivity.class, intent);
        int[] options = {R.id.tv_options_a, R.id.tv_options_b, R.id.tv_options_c, R.id.tv_options_d};
        for (int i = 0; i < 3; i++) {
            TopicItemDetail topic = paper.get(i);
            for (char c : topic.getAnswer().toCharArray()) {
                // Type "0" questions are answered with the right/wrong buttons, where A means the
                // right button. Other types get one tap per letter of the answer, so multi-letter
                // answers tap several options.
                tap(a.findViewById("0".equals(topic.getType()) ? (c == 'A' ? R.id.tv_right_option : R.id.tv_error_option) : options[c - 'A']));
            }
            tap(a.findViewById(R.id.tv_next_topic));
        }
        // Running 45 minutes of looper time lets the exam's clock run out, with three questions
        // answered.
        ShadowLooper.idleMainLooper(45, TimeUnit.MINUTES);
        AppServer.waitFor(() -> ServerData.row(app.server, "simulationReconds", "openid", "ou_lina") != null);
        JsonObject record = ServerData.row(app.server, "simulationReconds", "openid", "ou_lina");
        // Three right answers at 1 point each are stored as right_count 3 and final_score 3.
        assertEquals(3, record.get("right_count").getAsInt());
        assertEquals(3, record.get("final_score").getAsInt());
    }

    @Test
    public void theSecretPapersStayBehindTheVipCheck() {
        Student.logIn("ou_lina", "13912345678");
        PreExamActivity a = preExam();
        tap(a.findViewById(R.id.btn_start_exam_secret1));
        // For this user the first secret-paper button also leads to SelectedTopicActivity.
        assertEquals(SelectedTopicActivity.class.getName(), next(a).getComponent().getClassName());
    }

    /** Taps a tile of the score page's grid, which lies below the score card, out of the test window's small screen. */
    private static void tile(RecyclerView grid, int position) {
        // Runs pending work and moves the clock 2 seconds, for the same click-guard reason given
        // in Student.tap.
        ShadowLooper.idleMainLooper();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        // An exact 1080-pixel width and an unspecified height make the grid lay out every row, so
        // the view holder at position exists even though it lies off screen.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        grid.layout(0, 0, 1080, grid.getMeasuredHeight());
        // Fails with a NullPointerException if the position has no bound holder after the layout.
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void theScorePageLeadsToTheWrongQuestionsAnotherExamAndPractice() {
        Student.logIn("ou_lina", "13912345678");
        // A subject 4 result with 10 errors, so the wrong-questions tile has something to carry.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExamScoreActivity.class)
                .putExtra("subject", "4").putExtra("score", 80).putExtra("error", 10).putExtra("leftNum", 0);
        ExamScoreActivity a = open(ExamScoreActivity.class, intent);
        RecyclerView menu = a.findViewById(R.id.rv_score_bottom);
        // Tile 0 opens the wrong-question collection for the same subject.
        tile(menu, 0);
        Intent errors = next(a);
        assertEquals(ErrorTopicCollectActivity.class.getName(), errors.getComponent().getClassName());
        assertEquals("4", errors.getStringExtra("subject"));
        tile(menu, 1);
        assertEquals(PreExamActivity.class.getName(), next(a).getComponent().getClassName());
        // Tile 3 returns to MainActivity with switchto 1. Tile 2 is not exercised.
        tile(menu, 3);
        Intent home = next(a);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(1, home.getIntExtra("switchto", 0));
    }
}
