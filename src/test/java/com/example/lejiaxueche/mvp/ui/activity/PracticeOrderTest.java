/*
 * Exercises a practice order's screens against the test server: the order page, its booking record
 * and code dialog, booking more time, buying again, refunding and evaluating. OPEN is a seeded
 * paid order 20% trained, and DONE is a verified one not yet evaluated. Tests open screens with
 * of(orderId) and then read what the page renders or the server rows a tap changed. Some tests
 * change a seeded row or the Rx IO scheduler before a screen opens, and the unpaid test restores
 * the scheduler in finally so later tests get the usual one.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import static com.example.lejiaxueche.mvp.ui.activity.Student.tap;
import static com.example.lejiaxueche.mvp.ui.activity.PracticeScreens.confirmPicker;
import static com.example.lejiaxueche.mvp.ui.activity.PracticeScreens.row;
import static com.example.lejiaxueche.mvp.ui.activity.Student.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.lejiaxueche.AppServer;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.data.event.AddressEvent;
import com.example.lejiaxueche.mvp.ui.dialog.OrderCodeDialog;
import com.google.gson.JsonObject;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.simple.eventbus.EventBus;

import java.util.List;

import server.ServerData;

/** A practice order: its page, its bookings, booking more time, refund, the evaluation when done. */
@RunWith(RobolectricTestRunner.class)
public class PracticeOrderTest {
    /**
     * The paid order still in training with hours left; the hub's prompt offers this same order
     * for booking.
     */
    private static final String OPEN = "QP20240601001";
    /**
     * A verified order not yet evaluated, so its page offers the evaluation.
     */
    private static final String DONE = "QP20240512001";

    @Rule
    public AppServer app = new AppServer();

    @Before
    public void setUp() {
        PracticeScreens.login();
    }

    private static Intent of(String orderId) {
        // Every order screen here takes the order id as its only extra.
        return new Intent().putExtra("orderId", orderId);
    }

    @Test
    public void orderPageShowsTheOrderAndItsBookingsWithTheirCodes() {
        PracticalOrderDetailsActivity page = Robolectric.buildActivity(PracticalOrderDetailsActivity.class, of(OPEN)).setup().get();
        TextView status = page.findViewById(R.id.tv_order_status);
        // Status and progress come in separate replies, so each one is waited for on its own.
        AppServer.waitFor(() -> "已付款".equals(status.getText().toString()));
        TextView progress = page.findViewById(R.id.tv_progress);
        AppServer.waitFor(() -> "20%".equals(progress.getText().toString()));
        // The book entry shows for this paid order that still has hours left.
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_book).getVisibility());
        tap(page.findViewById(R.id.tv_record));
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(BookRecordActivity.class.getName(), next.getComponent().getClassName());

        BookRecordActivity record = Robolectric.buildActivity(BookRecordActivity.class, next).setup().get();
        RecyclerView list = record.findViewById(R.id.rv_record);
        View latest = row(list, 0);
        // The newest booking is listed first; its id is the order id with a prefix and a numbered
        // suffix, and its end time is shown as a full timestamp.
        assertEquals("SQP20240601001-2", ((TextView) latest.findViewById(R.id.tv_order_id)).getText().toString());
        assertEquals("2024-06-06 09:30:00", ((TextView) latest.findViewById(R.id.tv_end_time)).getText().toString());
        // Tapping the booking's picture opens the OrderCodeDialog with its code.
        tap(latest.findViewById(R.id.iv_order_pic));
        assertTrue(ShadowDialog.getLatestDialog() instanceof OrderCodeDialog);
    }

    @Test
    public void bookingTakesItsHoursOffTheOrder() {
        BookAgainActivity screen = Robolectric.buildActivity(BookAgainActivity.class, of(OPEN)).setup().get();
        // 10小时 is the order's period as this screen shows it.
        TextView period = screen.findViewById(R.id.tv_order_period);
        // The date picker is built once the earliest reservable time has come back.
        AppServer.waitFor(() -> "10小时".equals(period.getText().toString())
                && ReflectionHelpers.getField(screen, "pvTime") != null);
        ((EditText) screen.findViewById(R.id.et_user_name)).setText("张伟");
        tap(screen.findViewById(R.id.tv_phone));
        // The pick-up place arrives as an AddressEvent on the default bus, the same way the pay
        // form gets it.
        EventBus.getDefault().post(new AddressEvent("合肥市蜀山区潜山路", 3.2, 31.85, 117.25));
        tap(screen.findViewById(R.id.tv_start_date));
        confirmPicker();
        tap(screen.findViewById(R.id.tv_start_time));
        confirmPicker();
        // Booking with the confirmed date and time sends the booking; on success a toast shows and
        // the screen finishes.
        tap(screen.findViewById(R.id.tv_book));
        waitForToast("预约成功");

        // 240 minutes are left on the order once this booking's time has been taken off.
        assertEquals(240, ServerData.row(app.server, "practiceOrders", "orderId", OPEN).get("leftMinutes").getAsInt());
        List<JsonObject> bookings = ServerData.rows(app.server, "practiceBookings", "orderId", OPEN);
        // The new booking is the third, after the two seeded ones, and starts at 06:00 as the
        // confirmed time picker showed.
        assertEquals(3, bookings.size());
        assertTrue(bookings.get(2).get("plannedStartTime").getAsString().endsWith(" 06:00:00"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void anOrderIsBoughtAgainButATrialOnlyOnce() {
        PracticalOrderDetailsActivity page = Robolectric.buildActivity(PracticalOrderDetailsActivity.class, of(OPEN)).setup().get();
        TextView status = page.findViewById(R.id.tv_order_status);
        AppServer.waitFor(() -> "已付款".equals(status.getText().toString()));
        // Buying a regular order again leads back to its product's details, with type and product
        // id.
        tap(page.findViewById(R.id.tv_buy_again));
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(PracticalDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("无忧上路", next.getStringExtra("practiceType"));
        assertEquals("QSZ0005", next.getStringExtra("productId"));

        // A trial order is verified too, but buying it again is refused with a toast.
        PracticalOrderDetailsActivity trial = Robolectric.buildActivity(PracticalOrderDetailsActivity.class,
                of("QP20240405001")).setup().get();
        TextView trialStatus = trial.findViewById(R.id.tv_order_status);
        AppServer.waitFor(() -> "已核销".equals(trialStatus.getText().toString()));
        tap(trial.findViewById(R.id.tv_buy_again));
        waitForToast("体验课程仅可购买一次");
    }

    @Test
    public void refundIsAskedForAndShownOnTheOrder() {
        PracticalOrderDetailsActivity page = Robolectric.buildActivity(PracticalOrderDetailsActivity.class, of(OPEN)).setup().get();
        TextView status = page.findViewById(R.id.tv_order_status);
        AppServer.waitFor(() -> "已付款".equals(status.getText().toString()));
        // the page asks for the order on create and again on resume: a late 已付款 would undo the refund's
        AppServer.waitForReplies();
        // After the tap the page shows 退款申请中 and the server stores status 3 for the order.
        tap(page.findViewById(R.id.tv_refund));
        AppServer.waitFor(() -> "退款申请中".equals(status.getText().toString()));
        assertEquals("3", ServerData.row(app.server, "practiceOrders", "orderId", OPEN).get("status").getAsString());
    }

    @Test
    public void anUnpaidOrderOffersNoRefundWhileItsTrainingIsUnfinished() {
        // The seeded row is changed before the page opens, so every request sees an unpaid order,
        // which shows as 未付款.
        ServerData.row(app.server, "practiceOrders", "orderId", OPEN).addProperty("status", "1");
        // requests go out one after another, so each progress reply comes after its order reply
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.trampoline());
        try {
            PracticalOrderDetailsActivity page = Robolectric.buildActivity(PracticalOrderDetailsActivity.class, of(OPEN)).setup().get();
            TextView status = page.findViewById(R.id.tv_order_status);
            AppServer.waitFor(() -> "未付款".equals(status.getText().toString()));
            TextView progress = page.findViewById(R.id.tv_progress);
            AppServer.waitFor(() -> "20%".equals(progress.getText().toString()));
            // Waiting for all replies makes sure the refund button is checked only after the last
            // reply has been applied.
            AppServer.waitForReplies();
            assertEquals(View.GONE, page.findViewById(R.id.tv_refund).getVisibility());
        } finally {
            // Resetting in finally keeps the trampoline scheduler from leaking into later tests
            // even when an assertion fails.
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void aFinishedOrderIsEvaluatedOnceForItsPoints() {
        PracticalOrderDetailsActivity page = Robolectric.buildActivity(PracticalOrderDetailsActivity.class, of(DONE)).setup().get();
        TextView status = page.findViewById(R.id.tv_order_status);
        AppServer.waitFor(() -> "已核销".equals(status.getText().toString()));
        TextView evaluate = page.findViewById(R.id.tv_evaluate);
        // The evaluate button is waited for until it is visible and reads 评价晒单, which happens once
        // the order reply is in.
        AppServer.waitFor(() -> evaluate.getVisibility() == View.VISIBLE && "评价晒单".equals(evaluate.getText().toString()));
        tap(evaluate);
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(EvaluatePracticalActivity.class.getName(), next.getComponent().getClassName());

        EvaluatePracticalActivity screen = Robolectric.buildActivity(EvaluatePracticalActivity.class, next).setup().get();
        tap(screen.findViewById(R.id.btn_commit));
        // Committing without a score is refused first.
        waitForToast("请为本次练车评分");
        View stars = screen.findViewById(R.id.rb_score);
        long now = SystemClock.uptimeMillis();
        // A down and up touch at the right edge of the rating bar sets its top score, which the
        // server stores as 5.
        stars.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, stars.getWidth() - 1, 1, 0));
        stars.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, stars.getWidth() - 1, 1, 0));
        // rb_attitude_good is stored as attitude 5.
        tap(screen.findViewById(R.id.rb_attitude_good));
        ((EditText) screen.findViewById(R.id.et_user_adjugment)).setText("教练很耐心");
        tap(screen.findViewById(R.id.btn_commit));
        waitForToast("任务完成，获得10积分");

        JsonObject evaluation = ServerData.rows(app.server, "practiceEvaluates", "orderId", DONE).get(0);
        assertEquals(5, evaluation.get("score").getAsInt());
        assertEquals("5", evaluation.get("attitude").getAsString());
        assertEquals("Y", ServerData.row(app.server, "practiceOrders", "orderId", DONE).get("ifEvaluated").getAsString());
        // 360 is the student's seeded points plus the 10 that the toast announces.
        assertEquals(360, ServerData.row(app.server, "users", "openId", PracticeScreens.OPENID).get("pointNum").getAsInt());
        // After committing, the screen goes back to the practical-training hub.
        assertEquals(PracticalCombatActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
