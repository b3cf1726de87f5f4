/*
 * Robolectric tests for points: the balance and points mall, a commodity and its exchange, the
 * daily sign-in, share and survey tasks, the simulated-exam task, prize claims and the red-packet
 * rain. As in the other screen tests, each test opens a screen, waits for the server's replies to
 * render, acts through the Student helpers and checks either the next intent or the server.
 * points() reads the user's balance so that awards can be checked as sums over the 350 the user
 * starts with, for example 350 + 20 = 370 after the survey. A few waits read private fields by
 * reflection, so that a dialog is opened only after its data has arrived.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import static com.example.lejiaxueche.mvp.ui.activity.Student.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;


import com.example.lejiaxueche.AppServer;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowLooper;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import server.ServerData;

/** Points, the daily sign-in, the points mall, prizes, the survey and the red-packet rain. */
@RunWith(RobolectricTestRunner.class)
public class PointsTest extends OpenedScreens {
    /**
     * Takes any root view rather than an activity, so the same wait and layout also work on a
     * dialog's decor view.
     */
    private static RecyclerView filled(View root, int id) {
        RecyclerView list = root.findViewById(id);
        AppServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /**
     * Returns the raw JSON text of the user's credit balance; callers check for substrings such as
     * "\"creditBalance\":355".
     */
    private String points() throws Exception {
        return Student.post(app, "community/queryCreditBalance", "{\"openid\":\"ou_zhangwei_a\"}");
    }

    @Test
    public void myPointsShowTheBalanceAndTheMallAndOpenACommodity() {
        // The balance reaches the page as the "integral" extra and is shown followed by its unit.
        MyIntegralActivity a = open(MyIntegralActivity.class, "integral", "350");
        AppServer.waitFor(() -> text(a, R.id.tv_integral).equals("350积分"));
        RecyclerView list = filled(a.getWindow().getDecorView(), R.id.rv_commodity);
        assertEquals(3, list.getAdapter().getItemCount());
        // The first commodity is SP001, whose id is passed on as "commodity_id".
        Student.clickItem(list, 0);
        Intent next = next(a);
        assertEquals(CommodityActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("SP001", next.getStringExtra("commodity_id"));

        // My exchanges opens the records with menuIndex "1"; the sign-in test uses "2" for the
        // points bill.
        Student.tap(a.findViewById(R.id.rl_my_exchange));
        next = next(a);
        assertEquals(ExchangeRecordActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("menuIndex"));
    }

    @Test
    public void commodityShowsItsStockAndOtherCommoditiesAndLeadsToTheExchange() {
        CommodityActivity a = open(CommodityActivity.class, "commodity_id", "SP001");
        AppServer.waitFor(() -> text(a, R.id.tv_stock).equals("剩余12件"));
        assertEquals("乐驾定制保温杯", text(a, R.id.tv_commodity_name));
        // Besides the commodity itself, the page lists two other commodities.
        assertEquals(2, filled(a.getWindow().getDecorView(), R.id.rv_guess_like).getAdapter().getItemCount());
        Student.tap(a.findViewById(R.id.tv_exchange_now));
        Intent next = next(a);
        assertEquals(ConfirmOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("SP001", next.getStringExtra("commodity_id"));
    }

    @Test
    public void exchangeNeedsCollectionInfoThenTakesThePointsAndRefusesWhenTooFewAreLeft() throws Exception {
        ConfirmOrderActivity a = open(ConfirmOrderActivity.class, "commodity_id", "SP001");
        // The pick-up points' dialog lists the points that have come back when it opens.
        AppServer.waitFor(() -> text(a, R.id.tv_commodity_name).equals("乐驾定制保温杯")
                && ReflectionHelpers.getField(a, "collectionPointBeans") != null);
        // Validation runs in a fixed order: collection name and phone first, then the pick-up
        // point.
        Student.tap(a.findViewById(R.id.btn_commit));
        Student.waitForToast("请填写领取信息");
        ((EditText) a.findViewById(R.id.et_user_name)).setText("张伟");
        ((EditText) a.findViewById(R.id.et_user_phone)).setText("13800138000");
        Student.tap(a.findViewById(R.id.btn_commit));
        Student.waitForToast("请选择领取点");

        Student.tap(a.findViewById(R.id.tv_place));
        // Picks the first point from the list shown in the dialog; the field then shows it.
        Student.clickItem(filled(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.rv_signUp_place), 0);
        AppServer.waitFor(() -> !text(a, R.id.tv_collectionPoint).isEmpty());
        Student.tap(a.findViewById(R.id.btn_commit));
        AppServer.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_exchange_watch) != null);
        // The balance falls from 350 to 50, so this exchange costs 300 points.
        assertTrue(points().contains("\"creditBalance\":50"));
        assertTrue(app.server.rows("exchanges").contains("\"salesId\":\"SP001\""));

        // A second exchange with 50 points left is refused, and a failure dialog is shown instead
        // of the success one.
        Student.tap(a.findViewById(R.id.btn_commit));
        AppServer.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_failure_message) != null);
        assertEquals("积分不足，快去赚积分吧", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_failure_message));
    }

    @Test
    public void signingInOnceAddsPointsThatTheBillThenLists() throws Exception {
        EarnIntegralActivity tasks = open(EarnIntegralActivity.class);
        RecyclerView list = filled(tasks.getWindow().getDecorView(), R.id.rv_integral);
        // Opening the sign-in from the task list puts its intent on the task page, which next()
        // then reads.
        Student.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_complete)); // 每日签到
        SignInActivity a = open(SignInActivity.class, next(tasks));
        AppServer.waitFor(() -> !text(a, R.id.tv_sign_in_days).isEmpty());
        // Before signing in, the line gives only the seven-day rule, with no streak count.
        assertEquals("- 累计7天积分翻倍 -", text(a, R.id.tv_sign_in_days));
        assertEquals("签到", text(a, R.id.btn_sign_in));
        Student.tap(a.findViewById(R.id.btn_sign_in));
        // The button text changes only after the server's reply, and the button is then disabled.
        AppServer.waitFor(() -> text(a, R.id.btn_sign_in).equals("已签到"));
        assertFalse(a.findViewById(R.id.btn_sign_in).isEnabled());
        assertEquals("- 您已连续签到1天, 累计7天积分翻倍 -", text(a, R.id.tv_sign_in_days));
        // Signing in adds 5 points: 350 + 5 = 355.
        assertTrue(points().contains("\"creditBalance\":355"));
        assertTrue(Student.post(app, "getSignInToday", "{\"openid\":\"ou_zhangwei_a\"}").contains("今天已签到"));

        ExchangeRecordActivity bill = open(ExchangeRecordActivity.class, "menuIndex", "2");
        // The bill view (menuIndex "2") lists the single record the sign-in just added.
        assertEquals(1, filled(bill.getWindow().getDecorView(), R.id.rv_record).getAdapter().getItemCount());
    }

    @Test
    public void aShareThatWeChatConfirmsEarnsTheSharePoints() throws Exception {
        PracticeScreens.login(); // with WeChat installed
        EarnIntegralActivity a = open(EarnIntegralActivity.class);
        RecyclerView tasks = filled(a.getWindow().getDecorView(), R.id.rv_integral);
        // Task 2 is the share task; its button opens the share dialog, whose invite entry sends
        // the share.
        tasks.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.btn_complete).performClick(); // 分享
        Student.tap(ShadowDialog.getLatestDialog().findViewById(R.id.ll_invite));
        // A fresh SendMessageToWX.Resp has errCode 0, so the share counts as confirmed and earns 5
        // points, 350 + 5 = 355.
        weChatAnswers(new SendMessageToWX.Resp(), WXEntryActivity.class);
        AppServer.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_point) != null);
        assertEquals("恭喜获得5积分", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_share_point));
        assertTrue(points().contains("\"creditBalance\":355"));
    }

    @Test
    public void exchangeRecordsListTheCallersExchanges() {
        ExchangeRecordActivity a = open(ExchangeRecordActivity.class, "menuIndex", "1");
        RecyclerView list = filled(a.getWindow().getDecorView(), R.id.rv_record);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void surveyAndSimulatedExamEarnTheirTasksPointsOnceAndThenAreDone() throws Exception {
        EarnIntegralActivity a = open(EarnIntegralActivity.class);
        RecyclerView tasks = filled(a.getWindow().getDecorView(), R.id.rv_integral);
        // The task list holds six tasks: position 4 is the survey and position 3 the simulated
        // exam.
        assertEquals(6, tasks.getAdapter().getItemCount());
        // the survey dialog is built once the survey's questions have come back
        AppServer.waitFor(() -> ReflectionHelpers.getField(a, "surveyDialog") != null);
        tasks.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.btn_complete).performClick();
        Dialog survey = ShadowDialog.getLatestDialog();
        assertTrue(survey.isShowing());
        // Each of the two questions is answered with its second option and moved past with the
        // commit button; a third commit, after the advice text, sends the survey.
        for (int i = 0; i < 2; i++) {
            Student.clickItem(filled(survey.getWindow().getDecorView(), R.id.rv_survey_answer), 1);
            Student.tap(survey.findViewById(R.id.btn_commit));
            }
        ((EditText) survey.findViewById(R.id.et_advice)).setText("夜间练车");
        Student.tap(survey.findViewById(R.id.btn_commit));
        Student.waitForToast("任务完成，获得20积分");
        // The survey task adds 20 points: 350 + 20 = 370.
        assertTrue(points().contains("\"creditBalance\":370"));
        assertTrue(app.server.rows("surveyReplies").contains("夜间练车"));

        EarnIntegralActivity again = open(EarnIntegralActivity.class);
        RecyclerView done = filled(again.getWindow().getDecorView(), R.id.rv_integral);
        // The reopened page learns the task state from a later reply, so the list is laid out
        // again on every check until row 4 shows the done text.
        AppServer.waitFor(() -> {
            done.layout(0, 0, 1080, 4000);
            return "已完成".equals(text(done.findViewHolderForAdapterPosition(4).itemView, R.id.btn_complete));
        });

        assertEquals("模拟考试", text(done.findViewHolderForAdapterPosition(3).itemView, R.id.tv_Integral_name));
        ExerciseActivity exam = simulatedExam();
        answer(exam, 0, R.id.ll_option_a);
        Student.tap(exam.findViewById(R.id.ll_commit));
        // The exam's submit asks for confirmation first; the dialog's commit sends the result.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_commit).performClick();
        // Waits for the exam task's points record to appear on the server before checking the
        // balance.
        AppServer.waitFor(() -> ServerData.row(app.server, "pointRecords", "businessId", "BP00007") != null);
        // The exam adds 5 more points: 370 + 5 = 375.
        assertTrue(points().contains("\"creditBalance\":375"));
        RecyclerView afterExam = filled(open(EarnIntegralActivity.class).getWindow().getDecorView(), R.id.rv_integral);
        AppServer.waitFor(() -> {
            afterExam.layout(0, 0, 1080, 4000);
            // The exam row ends with a different done text than the survey, the one that marks the
            // task as done for today.
            return "今日已完成".equals(text(afterExam.findViewHolderForAdapterPosition(3).itemView, R.id.btn_complete));
        });
    }

    @Test
    public void prizeIsClaimedAtTheChosenCollectionPoint() throws Exception {
        MyPrizeActivity a = open(MyPrizeActivity.class);
        RecyclerView list = filled(a.getWindow().getDecorView(), R.id.rv_my_prize);
        assertEquals("驾考宝典纸质书", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.tv_prize_title));
        // the points the dialog offers come with their own reply
        AppServer.waitFor(() -> !((java.util.List<?>) org.robolectric.util.ReflectionHelpers.getField(a, "collectionPointBeans")).isEmpty());
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_use).performClick();
        Dialog receive = ShadowDialog.getLatestDialog();
        // Confirming with no collection point chosen is refused with a toast.
        Student.tap(receive.findViewById(R.id.btn_sure));
        Student.waitForToast("领取信息不得为空");

        Student.tap(receive.findViewById(R.id.tv_collection));
        Student.clickItem(filled(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.rv_signUp_place), 0);
        // The chosen point is read back from the dialog so that the stored prize row can be
        // matched against the same text.
        AppServer.waitFor(() -> !text(receive.getWindow().getDecorView(), R.id.tv_place).isEmpty());
        String place = text(receive.getWindow().getDecorView(), R.id.tv_place);
        Student.tap(receive.findViewById(R.id.btn_sure));
        Student.waitForToast("请至您选择的领取点领取实物");
        assertTrue(app.server.rows("prizes").contains("\"address\":\"" + place + "\""));
    }

    @Test
    public void redPackageRainShowsRuleParticipantsAndAwardsAndGrabsOnlyInARound() throws Exception {
        // With false, the round is set up so that none is running now, and the start button must
        // stay closed.
        ServerData.redPackageRound(app.server, false);
        RedPackageDetailActivity a = open(RedPackageDetailActivity.class);
        AppServer.waitFor(() -> text(a, R.id.tv_join_num).equals("2人参与")
                && text(a, R.id.tv_time).equals("每天12:00、20:00两波红包雨"));
        String fall = Student.post(app, "queryRedPackageRainFallTime", "{\"openid\":\"ou_zhangwei_a\"}");
        // The expected label is built from the server's next fall time in the same way the page
        // builds it.
        String next = new JSONObject(fall).getJSONObject("data").getString("nextTime");
        // The label depends on whether the next time falls today: its date part is compared with
        // today's date in yyyy-MM-dd form.
        boolean today = next.startsWith(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()));
        // the page asks every second whether a round runs: the button opens only in one
        AppServer.waitFor(() -> !a.findViewById(R.id.btn_start).isEnabled()
                && text(a, R.id.btn_start).equals(!today ? "今天已结束" : "下一波" + Integer.parseInt(next.substring(11, 13)) + "点开抢"));

        // a click with no time going by: the page's poll, due each second, clears the request map
        // that the list's request is still being built from
        a.findViewById(R.id.tv_my_red_package).performClick();
        AppServer.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.rv_awards) != null);
        RecyclerView mine = filled(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.rv_awards);
        assertEquals(1, mine.getAdapter().getItemCount());
        // The award's time is shown with dots between the date parts, followed by hours and
        // minutes.
        assertEquals("2024.05.02 20:05", text(PracticeScreens.row(mine, 0), R.id.tv_get_time));

        Student.tap(a.findViewById(R.id.tv_explain));
        // The rule dialog's text starts with the first numbered rule.
        assertTrue(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_rule).startsWith("1. 每天12:00、20:00各一波红包雨"));

        // the rain (the start button opens it in a round) tells the page at its countdown's end
        RedPackageRainActivity rain = open(RedPackageRainActivity.class);
        // Moving the main looper 12 seconds ahead lets the rain's countdown run out, and the rain
        // screen then closes itself.
        ShadowLooper.idleMainLooper(12, TimeUnit.SECONDS);
        assertTrue(rain.isFinishing());
        Student.waitForToast("本轮红包雨已结束");

        // a round from this minute: the button opens and the rain's grab is kept
        ServerData.redPackageRound(app.server, true);
        AppServer.waitFor(() -> {
            // Each check moves the looper one second ahead so that the page's once-a-second poll
            // runs and sees the new round.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return a.findViewById(R.id.btn_start).isEnabled() && text(a, R.id.btn_start).equals("立即开抢");
        });
        RedPackageRainActivity inRound = open(RedPackageRainActivity.class);
        ShadowLooper.idleMainLooper(12, TimeUnit.SECONDS);
        assertTrue(inRound.isFinishing());
        // In a round the grab is sent to the server, and the result dialog appears.
        AppServer.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.iv_unlucky) != null);
        // The fall-time query now marks the user as having joined the round.
        assertTrue(Student.post(app, "queryRedPackageRainFallTime", "{\"openid\":\"ou_zhangwei_a\"}").contains("\"isJoin\":true"));
    }

    @Test
    public void myRedPackagesListTheCallersAwards() {
        MyRedPackageAwardsActivity a = open(MyRedPackageAwardsActivity.class);
        // The awards page lists the user's single award, the same one the rain page's own dialog
        // showed.
        assertEquals(1, filled(a.getWindow().getDecorView(), R.id.rv_awards).getAdapter().getItemCount());
    }
}
