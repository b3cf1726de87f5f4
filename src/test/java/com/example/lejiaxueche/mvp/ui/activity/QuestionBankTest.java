/*
 * Drives the subject one and four question banks against the test server and the local LitePal
 * store the banks are downloaded into. Most tests log a student in and open the subject screen
 * through OpenedScreens so the bank gets downloaded. They then open an exercise or list screen,
 * act on it, and check rendered texts, the next started intent, MMKV settings, local question
 * counts or what the server holds. init() sets up Utils before any screen is built, and close()
 * shuts every opened screen after each test. Some tests edit seeded server rows first, because
 * screens read them on load.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import static com.example.lejiaxueche.mvp.ui.activity.Student.serverHolds;
import static com.example.lejiaxueche.mvp.ui.activity.Student.next;
import static com.example.lejiaxueche.mvp.ui.activity.Student.tap;
import static com.example.lejiaxueche.mvp.ui.activity.OpenedScreens.text;
import static com.example.lejiaxueche.mvp.ui.activity.OpenedScreens.answer;
import static com.example.lejiaxueche.mvp.ui.activity.OpenedScreens.page;
import static com.example.lejiaxueche.mvp.ui.activity.OpenedScreens.exercise;
import static com.example.lejiaxueche.mvp.ui.activity.OpenedScreens.subjectOne;
import static com.example.lejiaxueche.mvp.ui.activity.OpenedScreens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;


import com.blankj.utilcode.util.Utils;
import com.example.lejiaxueche.AppServer;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.storage.MmkvHelper;
import com.example.lejiaxueche.app.utils.SoundPlayUtils;
import com.example.lejiaxueche.mvp.model.bean.exam.TopicItemDetail;
import com.example.lejiaxueche.mvp.ui.adapter.TopicIndexAdapter;
import com.example.lejiaxueche.mvp.ui.fragment.SubjectOneFragment;
import com.example.lejiaxueche.mvp.ui.widget.SwitchView;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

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

import server.ServerData;

import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/**
 * The question bank of subjects 1 and 4 from the driving-exam tab: its download, answering and the
 * answer card, the error book and the collection, collecting, comments, the practice modes
 * (order, chapter, special, skills), the VIP bank check, the data analysis, secrets and settings.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionBankTest {
    /**
     * The rule's server serves the banks, records, posts and coupons, and tests read or change its
     * rows through app.server.
     */
    @Rule
    public AppServer app = new AppServer();

    @Before
    public void init() {
        // Utils needs the application before any screen is built; unlike the practice tests, these
        // tests log in themselves where they need a student.
        Utils.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void close() {
        // Every screen opened through OpenedScreens is closed after each test, so none outlives
        // it.
        OpenedScreens.closeAll();
    }

    /**
     * Reads the answer card's mark for the question at a position; the tests below find 1 after a
     * right answer and 2 after a wrong one.
     */
    static String card(ExerciseActivity a, int position) {
        RecyclerView card = a.findViewById(R.id.recycler_view);
        return ((TopicIndexAdapter) card.getAdapter()).getData().get(position).getRight();
    }

    private static Intent practice() {
        // The subject one practice intent with need_record_index set; the leaving test adds an
        // index extra on top of it.
        return new Intent(RuntimeEnvironment.getApplication(), ExerciseActivity.class).putExtra("subject", "1")
                .putExtra("need_record_index", true);
    }

    @Test
    public void subjectOneDownloadsTheBankAndShowsTheStudentsRecords() {
        Student.logIn("ou_zhangwei_a", "13800138000");
        // The fragment's texts fill once the bank and the student's records have come in, hence
        // the combined wait.
        SubjectOneFragment f = subjectOne();
        TextView practice = f.getView().findViewById(R.id.btn_practice);
        TextView errors = f.getView().findViewById(R.id.tv_my_error_practices);
        TextView average = f.getView().findViewById(R.id.tv_average_score);
        AppServer.waitFor(() -> practice.getText().toString().endsWith("/100")
                && errors.getText().toString().equals("3") && average.getText().toString().equals("89"));
        // The practice button shows the mode and the place within the 100 questions, 1/100 at the
        // start.
        assertEquals("顺序练习\n1/100", practice.getText().toString());

        tap(practice);
        Intent open = next(f.getActivity());
        assertEquals(ExerciseActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("1", open.getStringExtra("subject"));
    }

    @Test
    public void aWrongAnswerMarksTheCardAndGoesToTheErrorBook() throws Exception {
        Student.logIn("ou_lina", "13912345678");
        subjectOne();
        ExerciseActivity a = exercise(practice());
        assertEquals("1/100", text(a, R.id.tv_index));
        // Option B is wrong for the first question, so the card marks it 2 and the wrong counter
        // shows 1.
        answer(a, 0, R.id.ll_option_b);
        assertEquals("2", card(a, 0));
        assertEquals("1", text(a, R.id.tv_false));

        // Tapping the title leaves the exercise, after which the error list the server returns for
        // this student must include question 10001.
        tap(a.findViewById(R.id.tv_page_title));
        serverHolds(app, "queryErrexerciseList2", "{\"openid\":\"ou_lina\",\"subject\":\"1\",\"rankType\":1}", "10001", true);
        assertTrue(a.isFinishing());
    }

    @Test
    public void aRightAnswerMarksTheCardAndMovesOn() throws Exception {
        Student.logIn("ou_lina", "13912345678");
        subjectOne();
        ExerciseActivity a = exercise(practice());
        // Option A is the right answer to the first question.
        answer(a, 0, R.id.ll_option_a);
        assertEquals("1", card(a, 0));
        assertEquals("1", text(a, R.id.tv_true));
        // Auto-next is on by default, so 300 ms of main-looper time moves the screen on to
        // question 2.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertEquals("2/100", text(a, R.id.tv_index));
        // The server's analysis then counts one exercise done.
        serverHolds(app, "examDataAnalysis", "{\"openid\":\"ou_lina\",\"subject\":1,\"rankType\":1}", "\"exerciseCount\":\"1\"", true);
    }

    @Test
    public void collectingAQuestionKeepsItOnTheServerAndTappingAgainTakesItBack() throws Exception {
        Student.logIn("ou_lina", "13912345678");
        subjectOne();
        ExerciseActivity a = exercise(practice());
        String query = "{\"openid\":\"ou_lina\",\"subject\":\"1\",\"rankType\":1}";
        // The first tap collects the question and the second takes it back, each checked against
        // the server's collection for the student.
        tap(a.findViewById(R.id.ll_collect));
        serverHolds(app, "queryCollectExercises", query, "10001", true);
        tap(a.findViewById(R.id.ll_collect));
        serverHolds(app, "queryCollectExercises", query, "10001", false);
    }

    @Test
    public void theErrorBookListsWrongQuestionsByChapterAndOpensThem() {
        Student.logIn("ou_zhangwei_a", "13800138000");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ErrorTopicCollectActivity.class).putExtra("subject", "1");
        ErrorTopicCollectActivity a = open(ErrorTopicCollectActivity.class, intent);
        RecyclerView chapters = a.findViewById(R.id.rv_chapter);
        // The error book shows 3 wrong questions, split into 1 and 2 across its two counters.
        AppServer.waitFor(() -> chapters.getAdapter().getItemCount() > 0 && "3".equals(text(a, R.id.tv_topic_num))
                && "1".equals(text(a, R.id.tv_error_two_num)) && "2".equals(text(a, R.id.tv_error_one_num)));
        // The first chapter carries its two wrong questions, 10002 and 10005, which the exercise
        // then numbers as 1/2.
        Student.clickItem(chapters, 0);
        Intent open = next(a);
        assertEquals(Arrays.asList("10002", "10005"), open.getStringArrayListExtra("topicList"));
        subjectOne();
        assertEquals("1/2", text(exercise(open), R.id.tv_index));
    }

    @Test
    public void theCollectionTabOpensTheCollectedQuestions() {
        Student.logIn("ou_zhangwei_a", "13800138000");
        subjectOne();
        ErrorTopicCollectActivity a = open(ErrorTopicCollectActivity.class, screen(ErrorTopicCollectActivity.class, "1"));
        AppServer.waitFor(() -> "3".equals(text(a, R.id.tv_topic_num)));
        // The second tab switches to the collection, which holds only question 10013.
        tap(((ViewGroup) a.findViewById(R.id.tab2menu)).getChildAt(1));
        assertEquals("我的收藏", text(a, R.id.tv_topic_type));
        AppServer.waitFor(() -> "1".equals(text(a, R.id.tv_topic_num)));
        // tv_all opens every question of the current tab in the exercise.
        tap(a.findViewById(R.id.tv_all));
        Intent open = next(a);
        assertEquals(Arrays.asList("10013"), open.getStringArrayListExtra("topicList"));
        assertEquals("1/1", text(exercise(open), R.id.tv_index));
    }

    private static Intent screen(Class<?> screen, String subject) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("subject", subject);
    }

    /** Waits for the list to show rows and taps one; answers the screen it opens. */
    private static Intent tapRow(Activity a, int list, int position) {
        RecyclerView rows = a.findViewById(list);
        // The wait is needed because the list's rows come from a reply after the screen opens.
        AppServer.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > position);
        // The simulated clock moves two seconds forward before each click, so two taps in one test
        // are never close together in time.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        Student.clickItem(rows, position);
        // next(a) is the intent the click started, which the caller checks or opens.
        return next(a);
    }

    @Test
    public void specialTrainingOpensAKnowledgePointAndTheErrorProneQuestions() {
        Student.logIn("ou_lina", "13912345678");
        SpecialTrainActivity a = open(SpecialTrainActivity.class, screen(SpecialTrainActivity.class, "1"));
        // The second knowledge point carries its name and three questions.
        Intent point = tapRow(a, R.id.rv_special_point, 1);
        assertEquals("驾驶证申领和使用", point.getStringExtra("point_name"));
        assertEquals(Arrays.asList("10001", "10003", "10004"), point.getStringArrayListExtra("topicList"));
        // The first row of the top list opens six error-prone questions in the exercise screen.
        Intent errorProne = tapRow(a, R.id.rv_special_top, 0);
        assertEquals(ExerciseActivity.class.getName(), errorProne.getComponent().getClassName());
        assertEquals(6, errorProne.getStringArrayListExtra("topicList").size());
    }

    @Test
    public void chapterPracticeShowsTheChaptersQuestionsOnly() {
        Student.logIn("ou_lina", "13912345678");
        subjectOne();
        TrainByChapterActivity a = open(TrainByChapterActivity.class, screen(TrainByChapterActivity.class, "1"));
        Intent chapter = tapRow(a, R.id.rv_chapter, 1);
        // The second chapter is C102; its exercise holds six questions.
        assertEquals("C102", chapter.getStringExtra("chapterId"));
        assertEquals("1/6", text(exercise(chapter), R.id.tv_index));
    }

    @Test
    public void anAnswerSkillOpensItsQuestions() {
        Student.logIn("ou_lina", "13912345678");
        subjectOne();
        AnswerSkillActivity a = open(AnswerSkillActivity.class, screen(AnswerSkillActivity.class, "1"));
        Intent skill = tapRow(a, R.id.rv_answer_skill, 1);
        // The second skill carries three questions, which the exercise numbers as 1/3.
        assertEquals(Arrays.asList("10005", "10006", "10020"), skill.getStringArrayListExtra("topicList"));
        assertEquals("1/3", text(exercise(skill), R.id.tv_index));
    }

    @Test
    public void iconSkillsOpenTheSignGroupsAndTheDashboardLights() {
        ImageSkillActivity a = open(ImageSkillActivity.class, new Intent(RuntimeEnvironment.getApplication(), ImageSkillActivity.class));
        // No login is needed here; the first skill opens two sign groups and the second the
        // dashboard lights with six icons.
        Intent signs = tapRow(a, R.id.rv_image_skills, 0);
        ImageSkillChildFirstActivity first = open(ImageSkillChildFirstActivity.class, signs);
        RecyclerView groups = first.findViewById(R.id.rv_child_first);
        AppServer.waitFor(() -> groups.getAdapter() != null && groups.getAdapter().getItemCount() == 2);
        Intent lights = tapRow(a, R.id.rv_image_skills, 1);
        assertEquals("汽车仪表盘指示灯", lights.getStringExtra("skill_name"));
        ImageSkillChildSecondActivity second = open(ImageSkillChildSecondActivity.class, lights);
        RecyclerView icons = second.findViewById(R.id.rv_child_second);
        AppServer.waitFor(() -> icons.getAdapter().getItemCount() == 6);
    }

    @Test
    public void theVipBankStaysBehindTheVipCheckAndItsPurchaseOpensThePayment() {
        Student.logIn("ou_lina", "13912345678");
        SubjectOneFragment f = subjectOne();
        RecyclerView menu = f.getView().findViewById(R.id.rv_practice);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        // Menu row 2 of the subject one fragment opens the VIP bank screen.
        Student.clickItem(menu, 2);
        Intent vip = next(f.getActivity());
        assertEquals(SelectedTopicActivity.class.getName(), vip.getComponent().getClassName());
        SelectedTopicActivity a = open(SelectedTopicActivity.class, vip);
        // The wait covers the price, the description and the loaded product, so the buy tap that
        // follows acts on a product that has come in.
        AppServer.waitFor(() -> text(a, R.id.tv_present_price).equals("16") && text(a, R.id.tv_desc).startsWith("累积为")
                && org.robolectric.util.ReflectionHelpers.getField(a, "productBean") != null);
        // The cost price 68 is shown next to the present price 16, and the payment opens with
        // 16.00 as its total.
        assertEquals("原价：¥68", text(a, R.id.tv_cost_price));
        tap(a.findViewById(R.id.btn_buy));
        Intent pay = next(a);
        assertEquals(BriefPaySureActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("16.00", pay.getStringExtra("totalPrice"));
    }

    @Test
    public void theVipBankBoughtWithACouponSendsTheCouponWithTheOrder() {
        Student.logIn("ou_lina", "13912345678");
        JsonObject coupon = ServerData.row(app.server, "coupons", "id", "C003");
        // C003 is edited with these ids and a money value of 6 before the screen loads, so that it
        // counts as usable for this product.
        coupon.addProperty("couponInfoId", "COUP202011020002");
        coupon.addProperty("categoryId", "CCID009");
        coupon.addProperty("couponMoney", 6);
        SelectedTopicActivity a = open(SelectedTopicActivity.class);
        AppServer.waitFor(() -> org.robolectric.util.ReflectionHelpers.getField(a, "productBean") != null);
        tap(a.findViewById(R.id.btn_buy));
        BriefPaySureActivity sure = open(BriefPaySureActivity.class, next(a));
        tap(sure.findViewById(R.id.rb_coupon));
        // Checking the coupon option counts the usable coupons: exactly one here.
        AppServer.waitFor(() -> "1张可用".equals(text(sure, R.id.tv_choose_coupon)));
        tap(sure.findViewById(R.id.tv_choose_coupon));
        CouponListActivity coupons = open(CouponListActivity.class, next(sure));
        // Choosing the first coupon and confirming brings the total to 16 − 6 = 10.0 元.
        Student.clickItem(coupons.findViewById(R.id.rv_coupon), 0);
        tap(coupons.findViewById(R.id.btn_sure));
        AppServer.waitFor(() -> "10.0元".equals(text(sure, R.id.tv_total)));

        tap(sure.findViewById(R.id.rl_pay));
        // Paying goes through the dialog's btn_nowPay, which sends the order to the server.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_nowPay));
        AppServer.waitFor(() -> !ServerData.rows(app.server, "payOrders", "openid", "ou_lina").isEmpty());
        JsonObject order = ServerData.rows(app.server, "payOrders", "openid", "ou_lina").get(0);
        assertEquals("10.0", order.get("orderAmount").getAsString());
        // The order JSON is the failure message, so a wrong ticketNumber shows the whole order;
        // the product must carry C003.
        assertEquals(order.toString(), new JsonPrimitive("C003"), order.getAsJsonObject("product").get("ticketNumber"));
    }

    @Test
    public void theDataAnalysisShowsTheStudentsRecords() {
        Student.logIn("ou_zhangwei_a", "13800138000");
        ExamDataAnalysisActivity a = open(ExamDataAnalysisActivity.class, screen(ExamDataAnalysisActivity.class, "1"));
        // The analysis shows an average of 89, two finished exams, 3 wrong questions and 100
        // questions in all.
        AppServer.waitFor(() -> text(a, R.id.tv_average_score).equals("89"));
        assertEquals("完成考试2次", text(a, R.id.tv_finish_exam_times));
        assertEquals("3", text(a, R.id.tv_my_error_practices));
        assertEquals("共100题", text(a, R.id.tv_total_practice));
    }

    @Test
    public void theSecretsListTheSubjectsPostsNewestFirst() {
        SecretActivity a = open(SecretActivity.class, screen(SecretActivity.class, "1"));
        // The first post is P314, the newest of the four, and opens in the web screen.
        Intent post = tapRow(a, R.id.rv_secret, 0);
        assertEquals(H5AgentActivity.class.getName(), post.getComponent().getClassName());
        assertEquals("P314", post.getStringExtra("postId"));
        assertEquals(4, ((RecyclerView) a.findViewById(R.id.rv_secret)).getAdapter().getItemCount());
    }

    @Test
    public void theBookingGuideOpensEachStepsPage() {
        BookingProcessActivity a = open(BookingProcessActivity.class, new Intent(RuntimeEnvironment.getApplication(), BookingProcessActivity.class));
        int[] steps = {R.id.ll_register, R.id.ll_subject_one, R.id.ll_subject_two, R.id.ll_subject_three, R.id.ll_subject_four};
        // Each step's page url ends with type= and its place in the array, from 0 for registering
        // to 4 for subject four.
        for (int type = 0; type < steps.length; type++) {
            tap(a.findViewById(steps[type]));
            assertTrue(next(a).getStringExtra("webUrl").endsWith("type=" + type));
        }
    }

    private static int bank(int subject) {
        // Counts the locally stored questions of rank_type 1 for a subject.
        return LitePal.where("rank_type=1 and subject=?", String.valueOf(subject)).find(TopicItemDetail.class).size();
    }

    @Test
    public void fromTheHomeTheDrivingExamTabLoadsSubjectsOneAndFour() {
        Student.logIn("ou_lina", "13912345678");
        MainActivity home = open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // rbSecond opens the driving-exam tab, which downloads subject one's 100 questions; its
        // fourth tab then downloads subject four's 50.
        tap(home.findViewById(R.id.rbSecond));
        AppServer.waitFor(() -> bank(1) == 100);
        Fragment exam = home.getFm().findFragmentByTag("driving_test");
        tap(exam.getView().findViewById(R.id.rbForth));
        AppServer.waitFor(() -> bank(4) == 50);
        TextView practice = home.getFm().findFragmentByTag("subject_four").getView().findViewById(R.id.btn_practice);
        AppServer.waitFor(() -> "顺序练习\n1/50".equals(practice.getText().toString()));
    }

    @Test
    public void theRideHailingBankCountsItsNationalQuestionsOnceDownloaded() {
        // The seeded rank_type 4 bank and all its questions are moved to rank_type 10 on the
        // server before the student logs in.
        ServerData.row(app.server, "questionBanks", "rank_type", "4").addProperty("rank_type", 10);
        int id = 90000;
        for (JsonObject q : ServerData.rows(app.server, "questions", "rank_type", "4")) {
            q.addProperty("rank_type", 10);
            // Only the first 30 subject-one questions get new ids, 90000 to 90029; once id reaches
            // 90030 the guard stops renumbering.
            if (id < 90030 && q.get("subject").getAsInt() == 1) {
                q.addProperty("exerciseid", String.valueOf(id++));
            }
        }
        Student.logIn("ou_lina", "13912345678");
        // rank_type holds the chosen bank, as the motorcycle test shows after switching, so 10
        // selects the moved bank.
        MmkvHelper.getInstance().getMmkv().encode("rank_type", 10);
        MainActivity home = open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        tap(home.findViewById(R.id.rbSecond));
        TextView practice = home.getFm().findFragmentByTag("subject_one").getView().findViewById(R.id.btn_practice);
        AppServer.waitFor(() -> LitePal.where("rank_type=10").find(TopicItemDetail.class).size() > 0);
        // The practice button counts 30 questions in this bank, the same number that got new ids.
        AppServer.waitFor(() -> "顺序练习\n1/30".equals(practice.getText().toString()));
    }

    @Test
    public void aMultipleChoiceNeedsAnOptionAndIsRightOnlyWithAllOfIt() {
        Student.logIn("ou_lina", "13912345678");
        MainActivity home = open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        tap(home.findViewById(R.id.rbSecond));
        tap(home.getFm().findFragmentByTag("driving_test").getView().findViewById(R.id.rbForth));
        AppServer.waitFor(() -> bank(4) == 50);
        ExerciseActivity a = exercise(screen(ExerciseActivity.class, "4"));
        // Submitting with no option chosen is refused with a toast.
        answer(a, 0, R.id.btn_submit);
        Student.waitForToast("多选题至少选择一个答案");
        answer(a, 0, R.id.ll_option_a);
        answer(a, 0, R.id.ll_option_b);
        // Options A and B submitted together are judged wrong: the card marks 2 and the wrong
        // counter shows 1.
        answer(a, 0, R.id.btn_submit);
        assertEquals("2", card(a, 0));
        assertEquals("1", text(a, R.id.tv_false));
    }

    @Test
    public void switchingToTheMotorcycleBankDownloadsItAndKeepsTheChoice() throws Exception {
        Student.logIn("ou_lina", "13912345678");
        ChangeTopicStorageActivity a = open(ChangeTopicStorageActivity.class, new Intent(RuntimeEnvironment.getApplication(), ChangeTopicStorageActivity.class));
        // A new student starts on the car bank.
        assertEquals("当前题库：小车", text(a, R.id.tv_current_type));
        RecyclerView types = a.findViewById(R.id.rv_car_type);
        // The fourth type is the motorcycle; confirming downloads its bank and stores 4 under
        // rank_type.
        Student.clickItem(types, 3);
        tap(a.findViewById(R.id.btn_sure));
        assertEquals("当前题库：摩托车", text(a, R.id.tv_current_type));
        AppServer.waitFor(() -> text(a, R.id.tv_sum).length() > 0);
        assertEquals("科目一共100题，科目四共50题", text(a, R.id.tv_sum));
        assertEquals("已更新至1月10日交警指定题库", text(a, R.id.tv_hint_child));
        // 100 subject one questions of rank_type 4 are now stored locally.
        assertEquals(100, LitePal.where("rank_type=4 and subject=1").find(TopicItemDetail.class).size());
        assertEquals(4, MmkvHelper.getInstance().getMmkv().decodeInt("rank_type", 1));
    }

    @Test
    public void aQuestionsCommentsShowAndANewOneIsAdded() {
        Student.logIn("ou_zhangwei_a", "13800138000");
        subjectOne();
        ExerciseActivity a = exercise(practice());
        ((ViewPager) a.findViewById(R.id.readerViewPager)).setCurrentItem(7);
        View page = page(a, 7);
        RecyclerView comments = page.findViewById(R.id.rv_comments);
        // It has one seeded comment; sending an empty comment is refused, and sending text adds a
        // second.
        AppServer.waitFor(() -> comments.getAdapter() != null && comments.getAdapter().getItemCount() == 1);
        tap(page.findViewById(R.id.tv_send_comment));
        Student.waitForToast("请填写您的评论！");
        ((EditText) page.findViewById(R.id.et_comment)).setText("黄灯亮时已越过停止线的可以继续通行。");
        tap(page.findViewById(R.id.tv_send_comment));
        AppServer.waitFor(() -> comments.getAdapter().getItemCount() == 2);
    }

    @Test
    public void leavingThePracticeKeepsItsPlaceOnTheServer() {
        Student.logIn("ou_lina", "13912345678");
        subjectOne();
        // The index extra counts from zero: 4 opens question 5 of 100, and leaving stores
        // lastIndex 4 on the server for the sx mode.
        ExerciseActivity a = exercise(practice().putExtra("index", 4));
        assertEquals("5/100", text(a, R.id.tv_index));
        tap(a.findViewById(R.id.tv_page_title));
        serverHolds(app, "queryMemory", "{\"openid\":\"ou_lina\",\"subject\":1,\"rankType\":1,\"topicTypes\":\"sx\"}", "\"lastIndex\":4", true);
    }

    @Test
    public void theSettingsTurnOffAutoNextAndTurnOnTheAnswerSounds() {
        Student.logIn("ou_lina", "13912345678");
        subjectOne();
        ExerciseActivity a = exercise(practice());
        tap(a.findViewById(R.id.iv_set));
        // The top switch turns auto-next off and the bottom one turns the answer sounds on.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.switch_top));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.switch_bottom));
        assertFalse(MmkvHelper.getInstance().getMmkv().decodeBool("correct_to_next", true));
        answer(a, 0, R.id.ll_option_a);
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        // Unlike the right-answer test, the screen still shows question 1 after 300 ms.
        assertEquals("1/100", text(a, R.id.tv_index));
        // Only the right-answer sound was played for the right answer.
        assertTrue(shadowOf(SoundPlayUtils.mSoundPlayer).wasResourcePlayed(R.raw.right));
        assertFalse(shadowOf(SoundPlayUtils.mSoundPlayer).wasResourcePlayed(R.raw.wrong));
    }

    @Test
    public void clearingTheErrorBookEmptiesItOnTheServer() {
        Student.logIn("ou_zhangwei_a", "13800138000");
        ErrorTopicCollectActivity a = open(ErrorTopicCollectActivity.class, screen(ErrorTopicCollectActivity.class, "1"));
        AppServer.waitFor(() -> "3".equals(text(a, R.id.tv_topic_num)));
        tap(a.findViewById(R.id.btn_clear_error_topic));
        // The confirm dialog's OK empties the error book, and with nothing left a second clear is
        // refused with a toast.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_common_ok).performClick();
        AppServer.waitFor(() -> "0".equals(text(a, R.id.tv_topic_num)));
        tap(a.findViewById(R.id.btn_clear_error_topic));
        Student.waitForToast("当前没有错题！");
    }

    @Test
    public void theRemoveWhenRightSwitchShowsItsSettingOnReopening() {
        Student.logIn("ou_zhangwei_a", "13800138000");
        ErrorTopicCollectActivity a = open(ErrorTopicCollectActivity.class, screen(ErrorTopicCollectActivity.class, "1"));
        // The switch's setting is stored, so a screen opened after the tap shows it opened.
        tap(a.findViewById(R.id.sw_switch));
        ErrorTopicCollectActivity again = open(ErrorTopicCollectActivity.class, screen(ErrorTopicCollectActivity.class, "1"));
        assertTrue(((SwitchView) again.findViewById(R.id.sw_switch)).isOpened());
    }

    @Test
    public void subjectOnesEntriesOpenTheirScreens() {
        Student.logIn("ou_lina", "13912345678");
        SubjectOneFragment f = subjectOne();
        // Each entry must open the screen at the same index of screens.
        int[] entries = {R.id.btn_exam, R.id.ll_data_analysis, R.id.tv_subject_one_more, R.id.iv_guide};
        Class<?>[] screens = {PreExamActivity.class, ExamDataAnalysisActivity.class, SecretActivity.class, BookingProcessActivity.class};
        for (int i = 0; i < entries.length; i++) {
            tap(f.getView().findViewById(entries[i]));
            assertEquals(screens[i].getName(), next(f.getActivity()).getComponent().getClassName());
        }
        RecyclerView exam = f.getView().findViewById(R.id.rv_exam);
        Class<?>[] examScreens = {ExerciseActivity.class, AnswerSkillActivity.class, ErrorTopicCollectActivity.class, ChangeTopicStorageActivity.class};
        for (int i = 0; i < examScreens.length; i++) {
            // The clock moves on two seconds before each list click, as in tapRow.
            ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
            Student.clickItem(exam, i);
            assertEquals(examScreens[i].getName(), next(f.getActivity()).getComponent().getClassName());
        }
    }

    @Test
    public void theReviewTabShowsEveryQuestionsAnswer() {
        Student.logIn("ou_lina", "13912345678");
        subjectOne();
        ExerciseActivity a = exercise(practice());
        View page = page(a, 0);
        // On the answer tab the explanation is hidden; the second tab shows it and disables the
        // options.
        assertEquals(View.GONE, page.findViewById(R.id.ll_answer_detail).getVisibility());
        tap(((ViewGroup) a.findViewById(R.id.tab2menu)).getChildAt(1));
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_answer_detail).getVisibility());
        assertFalse(page.findViewById(R.id.ll_option_a).isEnabled());
    }
}
