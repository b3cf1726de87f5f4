/*
 * Checks the coach list's two sort orders and the coach introduction screen against the AppServer
 * rule's server, logged in as a fixed student. firstCoach waits for the list to fill, then reads
 * the name of its first adapter item, so each sort is judged by whichever coach comes first.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.lejiaxueche.AppServer;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.mvp.model.bean.signup.CoachBean;
import com.example.lejiaxueche.mvp.ui.adapter.CoachAdapter;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A coach's introduction. */
@RunWith(RobolectricTestRunner.class)
public class CoachScreensTest {
    @Rule
    public AppServer app = new AppServer();

    @Before
    public void logIn() {
        Student.logIn("ou_lina", "13912345678");
    }

    private static String firstCoach(RecyclerView list) {
        AppServer.waitFor(() -> list.getAdapter().getItemCount() > 0);
        return ((CoachBean) ((CoachAdapter<?>) list.getAdapter()).getData().get(0)).getName();
    }

    @Test
    public void theCoachListSortsByRatingOrDistanceAndOpensACoach() {
        CoachActivity activity = Robolectric.buildActivity(CoachActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_driving_coach);
        assertEquals("王教练", firstCoach(list));
        // The distance tab re-sorts, so a different coach is expected first.
        activity.findViewById(R.id.tv_distance).performClick();
        assertEquals("赵教练", firstCoach(list));

        // Row 0 is now the distance sort's first coach, so the extras carry its id T003 and its
        // school.
        Student.clickItem(list, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("T003", intent.getStringExtra("teacher_id"));
        assertEquals("庐阳安顺驾校", intent.getStringExtra("school_name"));
    }

    @Test
    public void coachIntroShowsTheServersIntroduction() {
        // The id selects the coach on the server; the name, school and years travel as extras
        // beside it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CoachIntroActivity.class)
                .putExtra("teacher_id", "T003").putExtra("name", "赵教练")
                .putExtra("school_name", "庐阳安顺驾校").putExtra("training_year", 12);
        CoachIntroActivity activity = Robolectric.buildActivity(CoachIntroActivity.class, intent).setup().get();
        TextView concept = activity.findViewById(R.id.tv_coach_concept);
        // The concept text comes from the server, so it is empty until the reply lands.
        AppServer.waitFor(() -> concept.getText().length() > 0);
        assertEquals("学会开车，更要安全开车", concept.getText().toString());
        assertEquals("赵教练，庐阳安顺驾校，从业12年，驾龄20年，零事故。",
                ((TextView) activity.findViewById(R.id.tv_coach_intro)).getText().toString());
    }

    @Test
    public void anUnknownCoachShowsTheServersMessage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CoachIntroActivity.class)
                .putExtra("teacher_id", "T999");
        // An id the server doesn't know: the reply's message is shown as a toast.
        Robolectric.buildActivity(CoachIntroActivity.class, intent).setup();
        Student.waitForToast("教练不存在");
    }
}
