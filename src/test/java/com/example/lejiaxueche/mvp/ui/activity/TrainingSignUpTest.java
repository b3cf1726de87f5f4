/*
 * Takes the city-tour sign-up from the practical hub through the form to an order on the server.
 * The single test walks the form's checks in order, each blocking the pay tap with a toast until
 * its field is fixed. It then picks an introducer from a dialog and answers the image picker's
 * activity result with a written JPEG. Next it raises the tour's fee on the server and taps pay
 * until a new tourOrders row appears, whose fields are then checked. The picture and orders
 * helpers write that JPEG and read this user's orders.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import static com.example.lejiaxueche.mvp.ui.activity.Student.tap;
import static com.example.lejiaxueche.mvp.ui.activity.PracticeScreens.row;
import static com.example.lejiaxueche.mvp.ui.activity.Student.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;


import com.example.lejiaxueche.AppServer;
import com.example.lejiaxueche.R;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import server.ServerData;

/** The city tour's sign-up: the form's rules, an introducer, the licence picture, the order left unpaid. */
@RunWith(RobolectricTestRunner.class)
public class TrainingSignUpTest {
    @Rule
    public AppServer app = new AppServer();

    @Before
    public void setUp() {
        PracticeScreens.login();
    }

    /** A picture as the image picker hands it back. */
    private static String picture() throws Exception {
        // Writes a real 40×30 JPEG into the cache dir so the returned path points at a readable
        // image; each call overwrites the same file.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "licence.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getPath();
    }

    private static List<JsonObject> orders(AppServer app) {
        // Orders are matched on the logged-in user's openid, so the count compares only this
        // user's orders.
        return ServerData.rows(app.server, "tourOrders", "openid", PracticeScreens.OPENID);
    }

    @Test
    public void theOpenTourIsSignedUpForAndLeftUnpaid() throws Exception {
        PracticalCombatActivity hub = Robolectric.buildActivity(PracticalCombatActivity.class, new Intent()).setup().get();
        tap(hub.findViewById(R.id.rbSecond));
        TextView signUps = hub.findViewById(R.id.tv_sign_up_num);
        // The sign-up count is awaited so the hub has loaded the open tour before its register
        // entry is tapped.
        AppServer.waitFor(() -> "1人报名".equals(signUps.getText().toString()));
        tap(hub.findViewById(R.id.ll_register_sign));
        // The hub's started intent is reused to build the sign-up screen, so it gets exactly the
        // extras the hub put in.
        TrainingSignUpActivity screen = Robolectric.buildActivity(TrainingSignUpActivity.class,
                shadowOf(hub).getNextStartedActivity()).setup().get();
        TextView price = screen.findViewById(R.id.tv_price);
        // The screen shows 299 here, before the fee on the server is changed further down.
        assertEquals("¥299.00", price.getText().toString());

        ((EditText) screen.findViewById(R.id.et_user_name)).setText("张伟");
        ((EditText) screen.findViewById(R.id.et_user_id)).setText("340104199001011234");
        // The two ID numbers differ only in their last digit, the check digit, so this toast tests
        // the checksum rather than the length or format.
        tap(screen.findViewById(R.id.tv_pay));
        waitForToast("身份证校验码无效，不是合法的身份证号码");
        ((EditText) screen.findViewById(R.id.et_user_id)).setText("340104199001011239");
        tap(screen.findViewById(R.id.tv_pay));
        // With a valid ID the next rule that blocks paying is the missing licence picture, so the
        // toasts show the order of the checks.
        waitForToast("请上传学车证明");

        // the introducer from the school's list
        AppServer.waitFor(() -> {
            // The tap sits inside the wait and is repeated until a dialog holding the sponsor list
            // exists.
            tap(screen.findViewById(R.id.tv_introducer));
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.rv_sponsor) != null;
        });
        // Row 1 of the dialog's list is the introducer whose id IN005 is expected on the order.
        tap(row(ShadowDialog.getLatestDialog().findViewById(R.id.rv_sponsor), 1));
        TextView introducer = screen.findViewById(R.id.tv_introducer);
        AppServer.waitFor(() -> introducer.getText().toString().startsWith("吴静"));

        // the licence picture: from the album, uploaded
        tap(screen.findViewById(R.id.iv_licence));
        // The first child of the dialog's bottom items is the album choice.
        tap(((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.ll_bottom_items)).getChildAt(0));
        // The picker is never really run: its request is answered with RESULT_OK and a "result"
        // list holding the JPEG's path.
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("result", new ArrayList<>(Collections.singletonList(picture()))));
        // the price rises meanwhile: the order takes the tour's price, not the one the screen sends
        ServerData.row(app.server, "tours", "productId", "LDT202406").getAsJsonObject("activityRules").addProperty("c1TwoFee", "329");
        // The count taken before paying makes index "before" the first order this run adds.
        int before = orders(app).size();
        // Pay is tapped inside the wait, again on each pass, until the user's order list grows.
        AppServer.waitFor(() -> {
            tap(screen.findViewById(R.id.tv_pay));
            return orders(app).size() > before;
        });
        JsonObject order = orders(app).get(before);
        assertEquals("LDT202406", order.get("productId").getAsString());
        assertEquals("IN005", order.get("introducerId").getAsString());
        // 329 is the fee written on the server after the screen showed 299.
        assertEquals(329, order.get("orderAmount").getAsDouble(), 0.001);
        // Status "0" is the unpaid state the order is expected to stay in.
        assertEquals("0", order.get("status").getAsString());
    }
}
