/*
 * Drives the past-tour list, a tour's page and its comment box through Robolectric against the
 * AppServer rule, checking both what the screens show and what ends up in the server's tables.
 * Each test logs in through setUp first. The list test builds TrainingPreviousMoreActivity twice,
 * and its position extra selects which list is shown. The page tests open TrainingReviewActivity
 * for product LDT202310 and wait for its two comments before acting. Server state is read back
 * with ServerData.row and rows, keyed by table, column and value.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import static com.example.lejiaxueche.mvp.ui.activity.Student.tap;
import static com.example.lejiaxueche.mvp.ui.activity.PracticeScreens.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.lejiaxueche.AppServer;
import com.example.lejiaxueche.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ServerData;

/** Past city tours and offers, and a past tour's page with its comments and likes. */
@RunWith(RobolectricTestRunner.class)
public class TrainingReviewTest {
    /**
     * JUnit makes a new test instance for each test method, and so a new AppServer for each one.
     */
    @Rule
    public AppServer app = new AppServer();

    @Before
    public void setUp() {
        // Runs before any activity is built, so every screen below starts with the logged-in user.
        PracticeScreens.login();
    }

    @Test
    public void pastToursOpenTheirPageAndOffersTheirs() {
        // Position "1" shows the tours list, and row 1 is expected to be this tour, so the order
        // the server returns matters.
        TrainingPreviousMoreActivity tours = Robolectric.buildActivity(TrainingPreviousMoreActivity.class,
                new Intent().putExtra("position", "1")).setup().get();
        RecyclerView list = tours.findViewById(R.id.rv_previous_review);
        assertEquals("城市拉练·大蜀山往返", ((TextView) row(list, 1).findViewById(R.id.tv_name)).getText().toString());
        tap(row(list, 1));
        // The tap only records the started intent; nothing launches the page, so it is checked
        // through its class name and productId extra.
        Intent page = shadowOf(tours).getNextStartedActivity();
        assertEquals(TrainingReviewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("LDT202310", page.getStringExtra("productId"));
        // Polls the server's viewNum for the tour until it reads 129, so the tap has to reach the
        // server as well as start the page.
        AppServer.waitFor(() -> ServerData.row(app.server, "tours", "productId", "LDT202310").get("viewNum").getAsInt() == 129);

        // Position "0" shows the offers list instead, whose first row leads to MyIntegralActivity
        // rather than a tour page.
        TrainingPreviousMoreActivity offers = Robolectric.buildActivity(TrainingPreviousMoreActivity.class,
                new Intent().putExtra("position", "0")).setup().get();
        tap(row(offers.findViewById(R.id.rv_previous_review), 0));
        assertEquals(MyIntegralActivity.class.getName(), shadowOf(offers).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCommentIsPostedAndAnotherLiked() {
        TrainingReviewActivity page = Robolectric.buildActivity(TrainingReviewActivity.class,
                new Intent().putExtra("productId", "LDT202310")).setup().get();
        TextView name = page.findViewById(R.id.tv_product_name);
        // The product name is filled only once the page's data arrives, so it is awaited before
        // the comment list is checked.
        AppServer.waitFor(() -> "城市拉练·大蜀山往返".equals(name.getText().toString()));
        RecyclerView comments = page.findViewById(R.id.rv_recommend);
        // The adapter can still be null before the first load, hence the null check ahead of the
        // count.
        AppServer.waitFor(() -> comments.getAdapter() != null && comments.getAdapter().getItemCount() == 2);

        ((EditText) page.findViewById(R.id.et_evaluate)).setText("下次一起去！");
        tap(page.findViewById(R.id.tv_send));
        // Sending grows the list from 2 to 3, and the new comment is then expected at row 0, at
        // the top.
        AppServer.waitFor(() -> comments.getAdapter().getItemCount() == 3);
        assertEquals("下次一起去！", ((TextView) row(comments, 0).findViewById(R.id.tv_evaluate_content)).getText().toString());

        // The like is checked in two places: as a likes row for R102 on the server, then as the
        // tapped row's counter reading 1.
        tap(row(comments, 1).findViewById(R.id.tv_liked_num));
        AppServer.waitFor(() -> ServerData.rows(app.server, "likes", "evaluateId", "R102").size() == 1);
        AppServer.waitFor(() -> "1".equals(((TextView) row(comments, 1).findViewById(R.id.tv_liked_num)).getText().toString()));
    }

    @Test
    public void aTappedCommentIsAnsweredAsAReply() {
        TrainingReviewActivity page = tourWithItsComments();
        RecyclerView comments = page.findViewById(R.id.rv_recommend);
        // Tapping a comment's text before sending makes the send a reply to it, which the server
        // stores with replyType "1".
        tap(row(comments, 1).findViewById(R.id.tv_evaluate_content));
        ((EditText) page.findViewById(R.id.et_evaluate)).setText("我也想去");
        tap(page.findViewById(R.id.tv_send));
        AppServer.waitFor(() -> ServerData.row(app.server, "replies", "content", "我也想去") != null);
        assertEquals("1", ServerData.row(app.server, "replies", "content", "我也想去").get("replyType").getAsString());
    }

    @Test
    public void aCommentWithABarredWordIsNotPosted() {
        TrainingReviewActivity page = tourWithItsComments();
        ((EditText) page.findViewById(R.id.et_evaluate)).setText("包过吗");
        tap(page.findViewById(R.id.tv_send));
        // Both conditions are in one wait, so the reply count is read after the send has been
        // handled and must still be the starting two.
        AppServer.waitFor(() -> ServerData.rows(app.server, "replies", "postId", "LDT202310").size() == 2
                && page.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        assertEquals("内容含有敏感词，请修改后再发",
                ((TextView) page.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
    }

    /** The past tour's page once its two comments have come. */
    private static TrainingReviewActivity tourWithItsComments() {
        TrainingReviewActivity page = Robolectric.buildActivity(TrainingReviewActivity.class,
                new Intent().putExtra("productId", "LDT202310")).setup().get();
        RecyclerView comments = page.findViewById(R.id.rv_recommend);
        // The adapter is null until the first load, so the null check must come before the count.
        AppServer.waitFor(() -> comments.getAdapter() != null && comments.getAdapter().getItemCount() == 2);
        return page;
    }
}
