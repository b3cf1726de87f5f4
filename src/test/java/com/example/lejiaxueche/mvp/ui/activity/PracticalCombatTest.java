/*
 * Drives the practical-training hub against the test server as a logged-in student and checks
 * where its taps lead. Each test builds the hub through open() and waits on its lists as their
 * replies arrive. It then taps rows, buttons or the day's prompt and reads the next started intent
 * for the target screen and its extras. The product types, their products, the open order and the
 * city tours come from the data the AppServer rule serves. One test carries the flow on through
 * the details and pay screens built from those intents.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import static com.example.lejiaxueche.mvp.ui.activity.Student.tap;
import static com.example.lejiaxueche.mvp.ui.activity.PracticeScreens.clickInDialog;
import static com.example.lejiaxueche.mvp.ui.activity.PracticeScreens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.lejiaxueche.AppServer;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.data.bean.LongDistanceTrainingBean;
import com.example.lejiaxueche.mvp.ui.dialog.PromptDialog;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.ServerData;

/** The practical-training hub: its products, evaluations, the open order, the city tours. */
@RunWith(RobolectricTestRunner.class)
public class PracticalCombatTest {
    /**
     * The rule supplies the server the screens talk to; tests read its rows through app.server to
     * check what a tap changed on it.
     */
    @Rule
    public AppServer app = new AppServer();

    @Before
    public void setUp() {
        // Login runs before each test and also registers the WeChat package in the shadow package
        // manager, so every request the hub makes here is made as that student.
        PracticeScreens.login();
    }

    private static PracticalCombatActivity open() {
        // setup() takes the activity through create, start and resume, so its first requests are
        // already out when a test reads its views; the empty intent carries no extras.
        return Robolectric.buildActivity(PracticalCombatActivity.class, new Intent()).setup().get();
    }

    @Test
    public void hubListsTypesAndEvaluationsAndOffersToBookTheOpenOrder() {
        PracticalCombatActivity hub = open();
        RecyclerView practice = hub.findViewById(R.id.rv_practice);
        // row() waits until the adapter holds the position and its view holder exists, so the
        // first type's title can be read right after opening.
        assertEquals("单学时", ((TextView) row(practice, 0).findViewById(R.id.tv_title)).getText().toString());
        RecyclerView comments = hub.findViewById(R.id.rv_comment);
        // Three evaluations are expected; the wait covers their reply arriving after the practice
        // list.
        AppServer.waitFor(() -> comments.getAdapter() != null && comments.getAdapter().getItemCount() == 3);

        // the open order is 20% trained: the day's prompt offers to book it
        AppServer.waitFor(() -> ShadowDialog.getLatestDialog() instanceof PromptDialog);
        // clickInDialog idles the main looper before taking the latest dialog, so the prompt is
        // showing when its book button is clicked.
        clickInDialog(R.id.tv_book);
        Intent next = shadowOf(hub).getNextStartedActivity();
        assertEquals(BookAgainActivity.class.getName(), next.getComponent().getClassName());
        // The prompt hands the open order's id to the booking screen as orderId.
        assertEquals("QP20240601001", next.getStringExtra("orderId"));
    }

    @Test
    public void aProductOpensItsDetailsOrItsPayment() {
        PracticalCombatActivity hub = open();
        RecyclerView practice = hub.findViewById(R.id.rv_practice);
        // Tapping the second type unfolds its products, so rows 2 and 3 used next are that type's
        // first two products, not further types.
        tap(row(practice, 1));
        // the type's products unfold below it
        tap(row(practice, 2).findViewById(R.id.btn_book));
        // A product's book button opens the details screen for its type, passed as practiceType,
        // not as a product id.
        Intent details = shadowOf(hub).getNextStartedActivity();
        assertEquals(PracticalDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("初步入门", details.getStringExtra("practiceType"));

        // The second product's sign-in button skips the details and opens payment directly, with
        // its id, fee 699 and way 1.
        tap(row(practice, 3).findViewById(R.id.btn_sign_in));
        Intent pay = shadowOf(hub).getNextStartedActivity();
        assertEquals(PracticalPaySureActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("QSZ0003", pay.getStringExtra("productId"));
        assertEquals(699, pay.getDoubleExtra("fee", 0), 0.001);
        assertEquals(1, pay.getIntExtra("way", 0));
    }

    @Test
    public void eachTypeShowsOnceAndATappedProductsDetailsOrderIt() {
        PracticalCombatActivity hub = open();
        RecyclerView practice = hub.findViewById(R.id.rv_practice);
        String[] types = {"单学时", "初步入门", "无忧上路", "深度加强", "20km培训课"};
        // Waiting for exactly five rows before the loop shows each type appears once and the list
        // is still folded.
        AppServer.waitFor(() -> practice.getAdapter() != null && practice.getAdapter().getItemCount() == types.length);
        for (int i = 0; i < types.length; i++) {
            assertEquals(types[i], ((TextView) row(practice, i).findViewById(R.id.tv_title)).getText().toString());
        }
        tap(row(practice, 1));
        tap(row(practice, 2).findViewById(R.id.btn_book)); // 新手体验课, the first of 初步入门's three
        // The details screen is built from the very intent the hub started, as a user would reach
        // it.
        PracticalDetailsActivity details = Robolectric.buildActivity(PracticalDetailsActivity.class,
                shadowOf(hub).getNextStartedActivity()).setup().get();
        TextView title = details.findViewById(R.id.tv_practical_title);
        AppServer.waitFor(() -> "新手体验课".equals(title.getText().toString()));
        // The details show 20 while the pay screen later shows 19.9 for the same product; both
        // rendered texts are pinned as they are.
        assertEquals("20", ((TextView) details.findViewById(R.id.tv_price)).getText().toString());

        tap(details.findViewById(R.id.btn_pay));
        Intent next = shadowOf(details).getNextStartedActivity();
        // QSZ0002 is the first 初步入门 product, the one whose details were opened.
        assertEquals("QSZ0002", next.getStringExtra("productId"));
        PracticalPaySureActivity order = Robolectric.buildActivity(PracticalPaySureActivity.class, next).setup().get();
        assertEquals("新手体验课", ((TextView) order.findViewById(R.id.tv_pay_desc)).getText().toString());
        assertEquals("19.9", ((TextView) order.findViewById(R.id.tv_price)).getText().toString());
    }

    @Test
    public void cityTrainingShowsTheOpenTourItsSignUpsAndPastTours() {
        PracticalCombatActivity hub = open();
        // rbSecond switches the hub to the city-training tab, whose open tour and sign-up count
        // load after the switch.
        tap(hub.findViewById(R.id.rbSecond));
        TextView destination = hub.findViewById(R.id.tv_destination);
        AppServer.waitFor(() -> "巢湖·环湖大道".equals(destination.getText().toString()));
        TextView signUps = hub.findViewById(R.id.tv_sign_up_num);
        AppServer.waitFor(() -> "1人报名".equals(signUps.getText().toString()));

        // a past tour with its own page opens it, and the view is counted
        RecyclerView past = hub.findViewById(R.id.rv_previous_review);
        tap(row(past, 0));
        Intent page = shadowOf(hub).getNextStartedActivity();
        assertEquals(H5AgentActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("LDT202404", page.getStringExtra("postId"));
        // The opened tour's server row must reach 357 views, showing that opening its page also
        // reported a view.
        AppServer.waitFor(() -> ServerData.row(app.server, "tours", "productId", "LDT202404").get("viewNum").getAsInt() == 357);

        tap(hub.findViewById(R.id.ll_register_sign));
        Intent signUp = shadowOf(hub).getNextStartedActivity();
        assertEquals(TrainingSignUpActivity.class.getName(), signUp.getComponent().getClassName());
        // The sign-up screen gets the open tour as a serialized bean, not only an id, together
        // with way 1.
        assertEquals("LDT202406", ((LongDistanceTrainingBean) signUp.getSerializableExtra("longDistanceTrainingBean")).getProductId());
        assertTrue(signUp.getIntExtra("way", 0) == 1);
    }
}
