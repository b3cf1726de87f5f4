package com.example.lejiaxueche.mvp.ui.activity;

import static com.example.lejiaxueche.mvp.ui.activity.PracticeScreens.click;
import static com.example.lejiaxueche.mvp.ui.activity.PracticeScreens.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.example.lejiaxueche.AppServer;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.storage.MmkvHelper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The home's ways into practical training and into subjects 2 and 3. */
@RunWith(RobolectricTestRunner.class)
public class HomeEntriesTest {
    @Rule
    public AppServer app = new AppServer();

    private MainActivity main;

    @Before
    public void setUp() {
        PracticeScreens.login();
        MmkvHelper.getInstance().getMmkv().encode("stu_id", "STU0001");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private Intent next() {
        Intent[] next = new Intent[1];
        AppServer.waitFor(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null
                || (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void theSignUpTabsMenuOpensPracticalTraining() {
        click(row(main.findViewById(R.id.rv_fast_option), 3));
        assertEquals(PracticalCombatActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void theExamTabsSubjectButtonsLoadSubjectsTwoAndThree() {
        click(main.findViewById(R.id.tab_menu).findViewById(R.id.rbSecond));
        android.view.View exam = main.getFm().findFragmentByTag("driving_test").getView();
        click(exam.findViewById(R.id.rbSecond));
        android.view.View two = main.getFm().findFragmentByTag("subject_two").getView();
        AppServer.waitFor(() -> "王教练".equals(((TextView) two.findViewById(R.id.tv_coach_name)).getText().toString()));
        click(exam.findViewById(R.id.rbThird));
        android.view.View three = main.getFm().findFragmentByTag("subject_three").getView();
        AppServer.waitFor(() -> "李教练".equals(((TextView) three.findViewById(R.id.tv_coach_name)).getText().toString()));
    }
}
