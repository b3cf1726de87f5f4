/*
 * Drives the subject-two booking screens with Robolectric against the AppServer rule's server:
 * booking a coach's course, dialling and cancelling a booking, evaluating a finished one, booking
 * and cancelling a simulator period, and ordering a gift. Each test logs in and stores the student
 * id STU0001 in MMKV, and the bookings helper reads that student's rows of the server's
 * reservations table. Taps, rows and dialog clicks go through shared helpers, and waits cover the
 * time server replies take to reach the screens. Results are checked on screen and in the server's
 * rows, where a new booking is taken to be the row appended after the count taken before.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import static com.example.lejiaxueche.mvp.ui.activity.Student.tap;
import static com.example.lejiaxueche.mvp.ui.activity.PracticeScreens.clickInDialog;
import static com.example.lejiaxueche.mvp.ui.activity.PracticeScreens.row;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.lejiaxueche.AppServer;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.storage.MmkvHelper;
import com.example.lejiaxueche.mvp.model.bean.exam.CoachDetailInfoBean;
import com.example.lejiaxueche.mvp.model.bean.exam.CoachScheduleBean;
import com.example.lejiaxueche.mvp.model.bean.exam.CourseBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import server.ServerData;

/** Subject 2's bookings: a coach's course, the booked list with cancel and evaluation, a simulator period, a gift. */
@RunWith(RobolectricTestRunner.class)
public class BookingScreensTest {
    /**
     * The student whose reservations the bookings helper reads; the same id is stored in MMKV so
     * the screens book as this student.
     */
    private static final String STU = "STU0001";

    @Rule
    public AppServer app = new AppServer();

    @Before
    public void setUp() {
        PracticeScreens.login();
        MmkvHelper.getInstance().getMmkv().encode("stu_id", STU);
    }

    private static List<JsonObject> bookings(AppServer app) {
        return ServerData.rows(app.server, "reservations", "stuId", STU);
    }

    /** Touches the stars at their right end: five stars. */
    private static void fiveStars(View stars) {
        // A DOWN and an UP at one spot and time make a tap; x is width - 1, so on a 200-pixel-wide
        // bar the touch lands at x 199, the right end, and y 1 sits in the top row.
        long now = SystemClock.uptimeMillis();
        stars.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, stars.getWidth() - 1, 1, 0));
        stars.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, stars.getWidth() - 1, 1, 0));
    }

    @Test
    public void aCoachsCourseIsBookedForALaterDay() {
        AppointCoachActivity screen = Robolectric.buildActivity(AppointCoachActivity.class,
                new Intent().putExtra("coachId", "T001").putExtra("subject", "2")).setup().get();
        RecyclerView days = screen.findViewById(R.id.rv_coach_week);
        RecyclerView courses = screen.findViewById(R.id.rv_course);
        // a day is chosen once the first day's courses have come back, as a user sees them
        AppServer.waitFor(() -> days.getAdapter().getItemCount() > 1 && courses.getAdapter().getItemCount() > 0);
        // Row 1 is the second day, so the courses loaded for the first day at start must be
        // replaced.
        tap(row(days, 1));
        // The chosen day's schedule id is the prefix that day's course ids start with, followed by
        // a hyphen.
        String day = ((CoachScheduleBean) ((BaseQuickAdapter<?, ?>) days.getAdapter()).getData().get(1)).getScheduleId();
        // that day's courses, not the first day's shown at the start
        AppServer.waitFor(() -> courses.getAdapter().getItemCount() > 0
                && ((CourseBean) ((BaseQuickAdapter<?, ?>) courses.getAdapter()).getData().get(0)).getCourseId().startsWith(day + "-"));
        assertEquals("倒车入库(库位点位讲解与练习)", ((TextView) row(courses, 0).findViewById(R.id.tv_course_desc)).getText().toString());
        // The count is taken before the tap, so the wait below passes only on a row added by this
        // booking.
        int before = bookings(app).size();
        tap(row(courses, 0).findViewById(R.id.btn_appoint));
        // The confirm dialog shows the coach's name before the booking is sent.
        assertEquals("王教练", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_coach_name)).getText().toString());
        clickInDialog(R.id.btn_sure);
        AppServer.waitFor(() -> bookings(app).size() == before + 1);
        // The new booking is read at index before, which relies on the server appending
        // reservations in order.
        JsonObject booked = bookings(app).get(before);
        assertEquals("倒车入库", booked.get("courseName").getAsString());
        assertTrue(booked.get("courseId").getAsString().startsWith("T001-"));
        // The course row shows the count of one booked once the list refreshes from the server.
        AppServer.waitFor(() -> ((TextView) row(courses, 0).findViewById(R.id.tv_course_content)).getText().toString().contains("已约：1人"));
        // the same course once more is refused (a while later: a quick second tap is ignored)
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        tap(row(courses, 0).findViewById(R.id.btn_appoint));
        clickInDialog(R.id.btn_sure);
        // The refusal shows as a toast, and the row count stays as it was.
        Student.waitForToast("您已预约该时段");
        assertEquals(before + 1, bookings(app).size());
    }

    @Test
    public void aComingBookingsCoachIsDialledAndItIsCancelledWithItsReason() {
        AppointScheduleListActivity screen = Robolectric.buildActivity(AppointScheduleListActivity.class,
                new Intent().putExtra("subject", "2")).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_appointed);
        // the coach's number goes to the dialer
        tap(row(list, 0).findViewById(R.id.iv_phone));
        clickInDialog(R.id.btn_common_ok);
        // The dial intent carries the coach's number as a tel: URI.
        assertEquals("tel:13955110001", shadowOf(screen).getNextStartedActivity().getDataString());
        // Two seconds pass first so the cancel tap is not dropped as a quick repeat of the phone
        // tap.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        tap(row(list, 0).findViewById(R.id.btn_cancel));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_cancel_reason)).setText("临时出差");
        clickInDialog(R.id.btn_cancel_sure);
        // The wait ends when RS0006's flag on the server reads 3; the reason typed above is then
        // checked on the same row.
        AppServer.waitFor(() -> "3".equals(ServerData.row(app.server, "reservations", "reserveId", "RS0006").get("flag").getAsString()));
        assertEquals("临时出差", ServerData.row(app.server, "reservations", "reserveId", "RS0006").get("cancelReason").getAsString());
        // The cancelled booking leaves the coming list, which then holds no rows.
        AppServer.waitFor(() -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void aFinishedCourseIsEvaluated() {
        AppointScheduleListActivity screen = Robolectric.buildActivity(AppointScheduleListActivity.class,
                new Intent().putExtra("subject", "2")).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_appointed);
        row(list, 0);
        // the second tab: the courses that are over
        tap(((android.view.ViewGroup) screen.findViewById(R.id.tab2menu)).getChildAt(1));
        AppServer.waitFor(() -> list.getAdapter().getItemCount() == 5);
        // newest first: RS0005, RS0003, RS0004, RS0002 (the one over and not rated), RS0001
        int rs0002 = 3;
        // The begin time confirms index 3 is the booking meant, before its evaluate button is
        // tapped.
        assertTrue(((TextView) row(list, rs0002).findViewById(R.id.tv_begin_time)).getText().toString().startsWith("2024-05-09 08:00"));
        tap(row(list, rs0002).findViewById(R.id.btn_appoint_code));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(AIEvaluateActivity.class.getName(), next.getComponent().getClassName());

        AIEvaluateActivity evaluate = Robolectric.buildActivity(AIEvaluateActivity.class, next).setup().get();
        // Committing before any rating is set is refused with a toast.
        tap(evaluate.findViewById(R.id.btn_commit));
        Student.waitForToast("请选择实用性");
        // Both rating bars get five stars, and the advice text is filled before the second commit.
        fiveStars(evaluate.findViewById(R.id.niceRatingBar1));
        fiveStars(evaluate.findViewById(R.id.niceRatingBar2));
        ((EditText) evaluate.findViewById(R.id.et_user_advice)).setText("教练讲解清楚，点位准确");
        tap(evaluate.findViewById(R.id.btn_commit));
        // The screen finishes once the server has taken the evaluation, and RS0002's evaluateFlag
        // then reads 1.
        AppServer.waitFor(() -> evaluate.isFinishing());
        assertEquals(1, ServerData.row(app.server, "reservations", "reserveId", "RS0002").get("evaluateFlag").getAsInt());
    }

    @Test
    public void aSimulatorPeriodIsBooked() {
        AppointSimulatorActivity screen = Robolectric.buildActivity(AppointSimulatorActivity.class, new Intent()).setup().get();
        // today's list answered first, so that it can't come in after tomorrow's
        AppServer.waitForReplies();
        tap(row(screen.findViewById(R.id.rv_week), 1));
        RecyclerView machines = screen.findViewById(R.id.rv_simulator);
        // tomorrow's machines, as today's are over late in the day
        AppServer.waitForReplies();
        // Each poll advances the main looper 100 ms, so posted updates and timers on the screen
        // keep running until row 0's button shows the bookable text.
        AppServer.waitFor(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return "可约课".equals(((TextView) row(machines, 0).findViewById(R.id.btn_appoint)).getText().toString());
        });
        tap(row(machines, 0));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(SimulatorDetailActivity.class.getName(), next.getComponent().getClassName());
        // Tapping a machine row opens its detail with the machine id as an extra.
        assertEquals("AI001", next.getStringExtra("machineId"));

        SimulatorDetailActivity detail = Robolectric.buildActivity(SimulatorDetailActivity.class, next).setup().get();
        RecyclerView periods = detail.findViewById(R.id.rv_appoint_list);
        int before = bookings(app).size();
        tap(row(periods, 0));
        clickInDialog(R.id.btn_common_ok);
        AppServer.waitFor(() -> bookings(app).size() == before + 1);
        JsonObject booked = bookings(app).get(before);
        // The new row is a simulator booking: courseType 1 and a course id beginning with the
        // machine id and a hyphen.
        assertEquals("1", booked.get("courseType").getAsString());
        assertTrue(booked.get("courseId").getAsString().startsWith("AI001-"));
    }

    @Test
    public void anotherPlacesSimulatorsAreListed() {
        AppointSimulatorActivity screen = Robolectric.buildActivity(AppointSimulatorActivity.class, new Intent()).setup().get();
        RecyclerView machines = screen.findViewById(R.id.rv_simulator);
        AppServer.waitFor(() -> machines.getAdapter().getItemCount() > 0);
        // iv_selected opens the list of places; row 1 is chosen and confirmed with btn_sure.
        tap(screen.findViewById(R.id.iv_selected));
        RecyclerView places = screen.findViewById(R.id.rv_place_AI);
        assertEquals("政务区报名点", ((TextView) row(places, 1).findViewById(R.id.tv_content)).getText().toString());
        tap(row(places, 1));
        tap(screen.findViewById(R.id.btn_sure));
        assertEquals("政务区报名点", ((TextView) screen.findViewById(R.id.tv_signup)).getText().toString());
        // After the change of place the machine list reloads from the server with that place's
        // single machine.
        AppServer.waitFor(() -> machines.getAdapter().getItemCount() == 1
                && "AI智能驾培舱3号".equals(((TextView) row(machines, 0).findViewById(R.id.tv_AI_name)).getText().toString()));
    }

    @Test
    public void aBookedSimulatorPeriodShowsItsCodeAndIsCancelledWithAReason() throws Exception {
        // BASIC_ISO_DATE gives yyyyMMdd with no separators, so the course id reads AI001-,
        // tomorrow's eight digits, then -1.
        String tomorrow = java.time.LocalDate.now().plusDays(1).format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE);
        // The booking is made straight through the server API, so the screen opens with it already
        // in the booked tab.
        Student.post(app, "appointAI", "{\"courseId\":\"AI001-" + tomorrow + "-1\",\"stuId\":\"" + STU + "\"}");
        // The last reservation row is the one just made, and its reserveId is what the code dialog
        // must show.
        String reserveId = bookings(app).get(bookings(app).size() - 1).get("reserveId").getAsString();

        AppointSimulatorActivity screen = Robolectric.buildActivity(AppointSimulatorActivity.class, new Intent()).setup().get();
        tap(((android.view.ViewGroup) screen.findViewById(R.id.tab2menu)).getChildAt(1));
        RecyclerView booked = screen.findViewById(R.id.rv_appointed);
        tap(row(booked, 0).findViewById(R.id.btn_appoint_code));
        assertEquals(reserveId, ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_appoint_code_id)).getText().toString());

        tap(row(booked, 0).findViewById(R.id.btn_cancel));
        clickInDialog(R.id.btn_cancel_sure);
        // An empty reason is refused with a toast and the booking stays, so cancel is tapped again
        // and a reason typed.
        Student.waitForToast("请填写取消原因");
        tap(row(booked, 0).findViewById(R.id.btn_cancel));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_cancel_reason)).setText("身体不适");
        clickInDialog(R.id.btn_cancel_sure);
        Student.waitForToast("取消预约成功");
        // Flag 3 on the server row is what the coming-booking test also waits for after a cancel.
        assertEquals("3", ServerData.row(app.server, "reservations", "reserveId", reserveId).get("flag").getAsString());
    }

    @Test
    public void aGiftToTheCoachIsOrderedUnpaid() {
        // Gson fills only teacherId and teacherName; the bean goes to the detail screen as its
        // detailInfoBean extra.
        CoachDetailInfoBean coach = new Gson().fromJson("{\"teacherId\":\"T001\",\"teacherName\":\"王教练\"}",
                CoachDetailInfoBean.class);
        CoachDetailActivity detail = Robolectric.buildActivity(CoachDetailActivity.class,
                new Intent().putExtra("detailInfoBean", coach)).setup().get();
        // Operations row 1 opens the gift screen, checked by the next started activity.
        tap(row(detail.findViewById(R.id.rv_operations), 1));
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(SendHeartActivity.class.getName(), next.getComponent().getClassName());

        SendHeartActivity screen = Robolectric.buildActivity(SendHeartActivity.class, next).setup().get();
        RecyclerView gifts = screen.findViewById(R.id.rv_gift_type);
        tap(screen.findViewById(R.id.btn_send));
        // Sending with no gift chosen is refused with a toast before any order is made.
        Student.waitForToast("请选择礼物");
        // Row 1 of the gifts is the G02 gift checked on the new order.
        tap(row(gifts, 1));
        int before = ServerData.rows(app.server, "giftOrders", "teacherId", "T001").size();
        tap(screen.findViewById(R.id.btn_send));
        clickInDialog(R.id.btn_nowPay);
        AppServer.waitFor(() -> ServerData.rows(app.server, "giftOrders", "teacherId", "T001").size() == before + 1);
        JsonObject order = ServerData.rows(app.server, "giftOrders", "teacherId", "T001").get(before);
        assertEquals("G02", order.get("giftId").getAsString());
        // The order is in the server's giftOrders with status 0 right after the now-pay click,
        // with no payment made.
        assertEquals("0", order.get("status").getAsString());

        // The back control on the coach detail screen finishes it.
        tap(detail.findViewById(R.id.ll_back));
        assertTrue(detail.isFinishing());
    }
}
