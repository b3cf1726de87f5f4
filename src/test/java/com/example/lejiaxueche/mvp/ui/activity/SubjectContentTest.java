/*
 * Robolectric tests of the screens that teach subjects 2 and 3, each opened from a built Intent
 * after PracticeScreens.login. A tap on a list row is checked through the Intent it starts,
 * usually one extra. That Intent is then used to open the detail screen, whose text or list is
 * checked. Lists filled from the server are awaited until their adapter holds the expected count.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import static com.example.lejiaxueche.mvp.ui.activity.OpenedScreens.text;
import static com.example.lejiaxueche.mvp.ui.activity.Student.tap;
import static com.example.lejiaxueche.mvp.ui.activity.PracticeScreens.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.example.lejiaxueche.AppServer;
import com.example.lejiaxueche.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** What subjects 2 and 3 teach: the syllabus, the points most often failed, the route videos, the exam's aim. */
@RunWith(RobolectricTestRunner.class)
public class SubjectContentTest {
    @Rule
    public AppServer app = new AppServer();

    @Before
    public void setUp() {
        // Each test starts with the login PracticeScreens stores, before any screen is built.
        PracticeScreens.login();
    }

    @Test
    public void aSyllabusEntryShowsItsSteps() {
        TeachingProgramActivity program = Robolectric.buildActivity(TeachingProgramActivity.class, new Intent()).setup().get();
        // Row 3 of the syllabus list passes its position as the string "3".
        tap(row(program.findViewById(R.id.rv_teaching_program), 3));
        Intent next = shadowOf(program).getNextStartedActivity();
        assertEquals("3", next.getStringExtra("position"));

        TeachingContentActivity content = Robolectric.buildActivity(TeachingContentActivity.class, next).setup().get();
        // The title is found through the decor view, which text searches the same way as for the
        // content views.
        assertEquals("离合器注意事项", text(content.getWindow().getDecorView(), R.id.tv_safety_belt_title));
        // Entry 3's content lists three steps.
        assertEquals(3, ((RecyclerView) content.findViewById(R.id.rv_step)).getAdapter().getItemCount());
    }

    @Test
    public void theSubjectsFailPointsOpenTheirDetail() {
        FailPointActivity points = Robolectric.buildActivity(FailPointActivity.class,
                new Intent().putExtra("subject", "3")).setup().get();
        RecyclerView list = points.findViewById(R.id.rv_fail_point);
        // Fail points load asynchronously; subject 3 has three.
        AppServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        assertEquals("起步未关好车门", text(row(list, 0), R.id.tv_fail_point_name));
        tap(row(list, 0));
        Intent next = shadowOf(points).getNextStartedActivity();
        // The first point's row passes its id D301 as deductId.
        assertEquals("D301", next.getStringExtra("deductId"));

        FailPointContentActivity detail = Robolectric.buildActivity(FailPointContentActivity.class, next).setup().get();
        RecyclerView contents = detail.findViewById(R.id.rv_fail_point_content);
        assertEquals("扣分标准", text(row(contents, 0), R.id.tv_fail_content_title));
    }

    @Test
    public void aRouteVideoOpensThePlayer() {
        PracticalVideoActivity videos = Robolectric.buildActivity(PracticalVideoActivity.class, new Intent()).setup().get();
        RecyclerView list = videos.findViewById(R.id.rv_practical_video);
        // Waits for the two route videos to load before tapping the second.
        AppServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        tap(row(list, 1));
        Intent next = shadowOf(videos).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), next.getComponent().getClassName());
        // The second video's row passes P109 as postId to the player.
        assertEquals("P109", next.getStringExtra("postId"));
    }

    @Test
    public void theExamsAimIsTheSubjects() {
        ExamObjectiveActivity three = Robolectric.buildActivity(ExamObjectiveActivity.class,
                new Intent().putExtra("subject", "3")).setup().get();
        // The subject extra selects the content string: "3" selects the _three resource and "2"
        // selects the _two one.
        assertEquals(three.getString(R.string.activity_exam_objective_content_three), text(three.getWindow().getDecorView(), R.id.tv_content));
        ExamObjectiveActivity two = Robolectric.buildActivity(ExamObjectiveActivity.class,
                new Intent().putExtra("subject", "2")).setup().get();
        assertEquals(two.getString(R.string.activity_exam_objective_content_two), text(two.getWindow().getDecorView(), R.id.tv_content));
    }
}
