/*
 * Covers the path from a practice product's details screen through the pay screen to the orders,
 * coupons and bookings the test server records. pay() builds the pay screen with the extras the
 * hub sends, and fill() fills its form as a user would. That means the text fields, the
 * manual-gear button, an AddressEvent on the default EventBus for the pick-up place, and the date
 * then time pickers. Tests tap pay and check toasts, dialogs, the next started intent and server
 * rows. The login in setUp has to run first, since paying relies on the keys and installed package
 * it sets.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import static com.example.lejiaxueche.mvp.ui.activity.Student.tap;
import static com.example.lejiaxueche.mvp.ui.activity.PracticeScreens.clickInDialog;
import static com.example.lejiaxueche.mvp.ui.activity.PracticeScreens.confirmPicker;
import static com.example.lejiaxueche.mvp.ui.activity.Student.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.lejiaxueche.AppServer;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.data.event.AddressEvent;
import com.example.lejiaxueche.app.storage.MmkvHelper;
import com.example.lejiaxueche.mvp.ui.dialog.PracticalDetailsDialog;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowLooper;
import org.simple.eventbus.EventBus;

import java.util.concurrent.TimeUnit;

import server.ServerData;

/** A practice product's details and its payment: ordering, the WeChat hand-over, free pay, the form's rules. */
@RunWith(RobolectricTestRunner.class)
public class PracticalPayTest {
    /**
     * The rule's server holds the seeded products, orders, coupons and likes these tests read and
     * change.
     */
    @Rule
    public AppServer app = new AppServer();

    @Before
    public void setUp() {
        PracticeScreens.login();
    }

    /** The pay screen as the hub's sign-up button opens it for the product. */
    private static PracticalPaySureActivity pay(String productId, String type, int time, double fee) {
        // The extras copy the hub's sign-in button; time and fee are taken as given, so each test
        // passes the product's own values, such as 6 hours and 699 for QSZ0003.
        Intent intent = new Intent().putExtra("time", time).putExtra("productId", productId)
                .putExtra("practiceType", type).putExtra("productName", type).putExtra("fee", fee)
                .putExtra("timeUnit", "小时").putExtra("driverType", "C1");
        return Robolectric.buildActivity(PracticalPaySureActivity.class, intent).setup().get();
    }

    /** Fills the form as a user does: name, phone, manual car, pick-up place, tomorrow at 06:00. */
    private static void fill(Activity screen, String phone) {
        ((EditText) screen.findViewById(R.id.et_user_name)).setText("张伟");
        ((EditText) screen.findViewById(R.id.et_phone_number)).setText(phone);
        // rb_hand is the manual-gear choice; the stored order later shows it as 手动挡.
        tap(screen.findViewById(R.id.rb_hand));
        // The pick-up place reaches the screen as an AddressEvent on the default bus, not through
        // its text view; these values pass the range check that a later test trips.
        EventBus.getDefault().post(new AddressEvent("合肥市蜀山区潜山路", 3.2, 31.85, 117.25));
        // confirmPicker confirms whichever dialog showed last, so each picker is opened right
        // before it is confirmed, the date first and then the time.
        tap(screen.findViewById(R.id.tv_start_date));
        confirmPicker();
        tap(screen.findViewById(R.id.tv_start_time));
        confirmPicker();
    }

    @Test
    public void detailsShowTheProductAndLeadToItsPayment() {
        Intent intent = new Intent().putExtra("practiceType", "无忧上路").putExtra("carType", "C1");
        // Only the type and car type are passed; the screen looks the product up itself, here the
        // one titled 无忧上路高速篇 at 1099.
        PracticalDetailsActivity details = Robolectric.buildActivity(PracticalDetailsActivity.class, intent).setup().get();
        TextView title = details.findViewById(R.id.tv_practical_title);
        AppServer.waitFor(() -> "无忧上路高速篇".equals(title.getText().toString()));
        assertEquals("1099", ((TextView) details.findViewById(R.id.tv_price)).getText().toString());

        tap(details.findViewById(R.id.btn_pay));
        // The pay button passes on the looked-up product's id and its hours, 8 for this product.
        Intent next = shadowOf(details).getNextStartedActivity();
        assertEquals(PracticalPaySureActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("QSZ0006", next.getStringExtra("productId"));
        assertEquals(8, next.getIntExtra("time", 0));
    }

    @Test
    public void detailsOpenAServiceItemAndLikeAnEvaluation() {
        Intent intent = new Intent().putExtra("practiceType", "无忧上路").putExtra("carType", "C1");
        PracticalDetailsActivity details = Robolectric.buildActivity(PracticalDetailsActivity.class, intent).setup().get();
        // Tapping the first service row opens a PracticalDetailsDialog listing that item's two
        // entries.
        tap(PracticeScreens.row(details.findViewById(R.id.rv_service), 0));
        Dialog items = ShadowDialog.getLatestDialog();
        assertTrue(items instanceof PracticalDetailsDialog);
        assertEquals(2, ((RecyclerView) items.findViewById(R.id.rv_content)).getAdapter().getItemCount());

        RecyclerView comments = details.findViewById(R.id.rv_comment);
        TextView likes = PracticeScreens.row(comments, 0).findViewById(R.id.tv_liked_num);
        String evaluateId = "PE001"; // the newest evaluation comes first
        // The count is read before tapping, so the checks hold whatever number of likes the
        // evaluation starts with.
        int before = Integer.parseInt(likes.getText().toString());
        tap(likes);
        // A like adds one row for the evaluation on the server and the shown count rises by one; a
        // second tap on the redrawn row removes that row again.
        AppServer.waitFor(() -> ServerData.rows(app.server, "likes", "evaluateId", evaluateId).size() == before + 1);
        AppServer.waitFor(() -> String.valueOf(before + 1).equals(((TextView) PracticeScreens.row(comments, 0)
                .findViewById(R.id.tv_liked_num)).getText().toString()));
        tap(PracticeScreens.row(comments, 0).findViewById(R.id.tv_liked_num));
        AppServer.waitFor(() -> ServerData.rows(app.server, "likes", "evaluateId", evaluateId).size() == before);
    }

    @Test
    public void payingOrdersTheProductAndHandsItToWeChatUnpaid() {
        PracticalPaySureActivity screen = pay("QSZ0003", "初步入门", 6, 699);
        fill(screen, PracticeScreens.PHONE);
        // Pay first opens a confirm dialog; its btn_nowPay is what sends the order.
        tap(screen.findViewById(R.id.tv_pay));
        clickInDialog(R.id.btn_nowPay);
        // The test waits on the stored type key before reading the server, so the new order row is
        // there when it is looked up.
        AppServer.waitFor(() -> MmkvHelper.getInstance().getMmkv().decodeInt("type", 0) == 6);

        // The product already has a seeded order, so the new one is picked by status 1, which the
        // order page shows as unpaid.
        JsonObject order = ServerData.rows(app.server, "practiceOrders", "productId", "QSZ0003").stream()
                .filter(o -> "1".equals(o.get("status").getAsString())).findFirst().get();
        assertEquals(699, order.get("signupFee").getAsDouble(), 0.001);
        assertEquals("合肥市蜀山区潜山路", order.get("practiceAddress").getAsString());
        // The manual-gear choice is stored as 手动挡 even though the intent carried C1 as driverType.
        assertEquals("手动挡", order.get("driverType").getAsString());
    }

    @Test
    public void theFormIsCheckedBeforeAnyOrder() {
        PracticalPaySureActivity screen = pay("QSZ0003", "初步入门", 6, 699);
        // With an empty form the completeness check fails before any request is made.
        tap(screen.findViewById(R.id.tv_pay));
        waitForToast("请检查信息是否填写完整");
        // A ten-digit number passes the completeness check and then fails the phone check.
        fill(screen, "1380013800");
        tap(screen.findViewById(R.id.tv_pay));
        waitForToast("手机号输入不正确");
        // An event whose second value is 25.0 instead of 3.2 gets past the earlier checks and
        // stops at the pick-up range check.
        EventBus.getDefault().post(new AddressEvent("合肥南站", 25.0, 31.8, 117.3));
        tap(screen.findViewById(R.id.tv_pay));
        waitForToast("您已超过拉练上车范围，请联系客服");
        // only the seeded order of the product
        assertEquals(1, ServerData.rows(app.server, "practiceOrders", "productId", "QSZ0003").size());
    }

    @Test
    public void aCouponCoveringTheCoursePaysItAndOpensTheOrder() {
        PracticalPaySureActivity screen = pay("QSZ0009", "20km培训课", 2, 199);
        ((CompoundButton) screen.findViewById(R.id.rb_coupon)).setChecked(true);
        TextView coupon = screen.findViewById(R.id.tv_choose_coupon);
        AppServer.waitFor(() -> "已选择20km体验券".equals(coupon.getText().toString()));
        fill(screen, PracticeScreens.PHONE);
        tap(screen.findViewById(R.id.tv_pay));
        // The coupon covers the whole 199 fee, so no pay dialog is clicked: the success toast
        // comes straight after tapping pay.
        waitForToast("支付成功,正在跳转中");

        JsonObject order = ServerData.rows(app.server, "practiceOrders", "productId", "QSZ0009").get(0);
        // Order status 2, coupon status 2 and one booking under the new order together show that
        // the free payment also used the coupon and booked a session.
        assertEquals("2", order.get("status").getAsString());
        assertEquals(2, ServerData.row(app.server, "coupons", "id", "C102").get("couponStatus").getAsInt());
        assertEquals(1, ServerData.rows(app.server, "practiceBookings", "orderId", order.get("orderId").getAsString()).size());
        // The jump to the order page is delayed, so the main looper is run two seconds ahead
        // before the started intent is read.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(PracticalOrderDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(order.get("orderId").getAsString(), next.getStringExtra("orderId"));
    }

    @Test
    public void theHourlyProductIsPaidByTheHoursChosen() {
        SinglePracticalDetailsActivity details = Robolectric.buildActivity(SinglePracticalDetailsActivity.class,
                new Intent().putExtra("practiceType", "单学时")).setup().get();
        TextView price = details.findViewById(R.id.tv_price);
        // The hourly product's details show 120 as the price of one hour.
        AppServer.waitFor(() -> "120".equals(price.getText().toString()));
        tap(details.findViewById(R.id.btn_pay));
        Intent next = shadowOf(details).getNextStartedActivity();
        assertEquals(SinglePracticalPaySureActivity.class.getName(), next.getComponent().getClassName());

        SinglePracticalPaySureActivity screen = Robolectric.buildActivity(SinglePracticalPaySureActivity.class, next).setup().get();
        TextView fee = screen.findViewById(R.id.tv_price);
        // Its date picker is built once the earliest bookable time has come back.
        AppServer.waitFor(() -> "240".equals(fee.getText().toString())
                && ReflectionHelpers.getField(screen, "pvDate") != null);
        fill(screen, PracticeScreens.PHONE);
        tap(screen.findViewById(R.id.tv_pay));
        clickInDialog(R.id.btn_nowPay);
        // QSZ0001 has no seeded order, so the first row that appears is the new one that get(0)
        // reads.
        AppServer.waitFor(() -> !ServerData.rows(app.server, "practiceOrders", "productId", "QSZ0001").isEmpty());
        JsonObject order = ServerData.rows(app.server, "practiceOrders", "productId", "QSZ0001").get(0);
        assertEquals("2", order.get("buyClassHours").getAsString());
        assertEquals(240, order.get("signupFee").getAsDouble(), 0.001);
    }

    @Test
    public void thePickUpPlaceIsChosenOnTheMap() {
        PracticalPaySureActivity screen = pay("QSZ0003", "初步入门", 6, 699);
        // tv_place opens the map screen rather than taking typed text.
        tap(screen.findViewById(R.id.tv_place));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), next.getComponent().getClassName());

        MapActivity map = Robolectric.buildActivity(MapActivity.class, next).setup().get();
        tap(map.findViewById(R.id.btn_sure));
        // Confirming with an empty address field is refused with a toast.
        waitForToast("请输入上车地点");
        ((EditText) map.findViewById(R.id.et_address)).setText("蜀山训练场南门");
        tap(map.findViewById(R.id.btn_sure));
        // With an address typed, confirming finishes the map and the typed place shows on the pay
        // screen that started it.
        assertEquals(true, map.isFinishing());
        assertEquals("蜀山训练场南门", ((TextView) screen.findViewById(R.id.tv_place)).getText().toString());
    }
}
