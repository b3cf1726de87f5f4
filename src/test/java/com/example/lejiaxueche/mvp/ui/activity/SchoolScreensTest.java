/*
 * Checks the training-ground detail screen under Robolectric, with the AppServer rule's server
 * answering its requests and a student logged in before each test. The screen is opened with a
 * school id and a ground id. The test waits for the phone number to arrive and checks the ground's
 * visit summary on the server. It books a visit twice, expecting success and then a refusal, and
 * finally dials the number from the phone-picker dialog.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.lejiaxueche.AppServer;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.mvp.ui.widget.niceratingbar.NiceRatingBar;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A driving school's training ground page. */
@RunWith(RobolectricTestRunner.class)
public class SchoolScreensTest {
    @Rule
    public AppServer app = new AppServer();

    @Before
    public void logIn() {
        Student.logIn("ou_lina", "13912345678");
    }

    @Test
    public void trainingGroundShowsItsPhoneCountsTheVisitAndBooksAVisitOnce() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SchoolFieldDetailActivity.class)
                .putExtra("school_id", "S001").putExtra("train_ground_id", "G001");
        SchoolFieldDetailActivity activity = Robolectric.buildActivity(SchoolFieldDetailActivity.class, intent).setup().get();
        TextView phone = activity.findViewById(R.id.tv_phoneNo);
        // The number comes from a server reply after setup, so the test polls until the view has
        // text instead of reading it straight away.
        AppServer.waitFor(() -> phone.getText().length() > 0);
        assertEquals("0551-65501001", phone.getText().toString());
        // The server is asked directly, not through the screen, and the reply is matched as raw
        // text, so a space after the colon or a different layout of the JSON would fail this
        // check.
        assertTrue(Student.post(app, "getStudentJoinVisitSiteInfo", "{\"param\":\"G001\"}").contains("\"sum\":3"));

        activity.findViewById(R.id.btn_appoint_watch_field).performClick();
        Student.waitForToast("预约成功");
        // The same student clicks the same button again on the same screen, and this must give the
        // already-booked toast rather than a second success.
        activity.findViewById(R.id.btn_appoint_watch_field).performClick();
        Student.waitForToast("您已预约过该训练场，请等待驾校联系");

        activity.findViewById(R.id.iv_phone).performClick();
        // The phone icon opens a dialog listing numbers, and row 0 must start an activity whose
        // data is the tel: form of the number shown above.
        Student.clickItem(ShadowDialog.getLatestDialog().findViewById(R.id.rv_phone), 0);
        assertEquals("tel:0551-65501001", shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
