package com.example.lejiaxueche.mvp.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.Utils;
import com.example.lejiaxueche.AppServer;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.data.event.NoticeEvent;
import com.example.lejiaxueche.mvp.model.bean.exam.TopicItemDetail;
import com.example.lejiaxueche.mvp.ui.fragment.SubjectOneFragment;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.simple.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/** 张伟 logged in, and the screens a test opens, closed after it. */
abstract class OpenedScreens {
    @Rule
    public AppServer app = new AppServer();

    @Before
    public void logIn() {
        Utils.init(RuntimeEnvironment.getApplication());
        Student.logIn("ou_zhangwei_a", "13800138000");
    }

    /** The screens a test opened: closed after it, so none stays subscribed to the app's events. */
    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    /**
     * Closes this test's screens (they leave the event bus) and lets the click debouncer's
     * re-enabling run.
     */
    @After
    public void closeScreens() {
        closeAll();
    }

    static void closeAll() {
        ShadowLooper.idleMainLooper();
        for (ActivityController<?> c : OPENED) {
            c.pause().stop().destroy();
        }
        OPENED.clear();
    }

    static <T extends Activity> T open(Class<T> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return open(screen, intent);
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup();
        OPENED.add(0, c);
        return c.get();
    }

    /** WeChat's answer to the app's request, sent to the app's entry screen (WXEntryActivity, WXPayEntryActivity) by the SDK's own channel. */
    <T extends Activity> T weChatAnswers(BaseResp resp, Class<T> entry) {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.content = "weixin://sendresp";
        args.targetClassName = entry.getName();
        args.bundle = bundle;
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        return open(entry, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** The subject 1 tab as the driving-exam page shows it; its NoticeEvent loads it and downloads the bank. */
    static SubjectOneFragment subjectOne() {
        AppCompatActivity host = open(AppCompatActivity.class);
        SubjectOneFragment f = SubjectOneFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        EventBus.getDefault().post(new NoticeEvent(1));
        AppServer.waitFor(() -> LitePal.where("rank_type=1 and subject=1").find(TopicItemDetail.class).size() == 100);
        return f;
    }

    /** The subject 1 exam page once it shows the exam's rule. */
    static PreExamActivity preExam() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreExamActivity.class).putExtra("subject", "1");
        PreExamActivity a = open(PreExamActivity.class, intent);
        AppServer.waitFor(() -> text(a, R.id.tv_exam_time).length() > 0);
        return a;
    }

    /** The logged-in student's subject 1 exam, started from its page once the bank is down. */
    static ExerciseActivity simulatedExam() {
        subjectOne();
        PreExamActivity pre = preExam();
        Student.tap(pre.findViewById(R.id.btn_start_exam));
        return exercise(Student.next(pre));
    }

    /** The practice screen as the subject tab opens it, once its questions are shown. */
    static ExerciseActivity exercise(Intent intent) {
        ExerciseActivity a = open(ExerciseActivity.class, intent);
        TextView index = a.findViewById(R.id.tv_index);
        AppServer.waitFor(() -> index.getText().length() > 0);
        return a;
    }

    /** The page of the question at the position, once it is shown. */
    static View page(ExerciseActivity a, int position) {
        ViewPager pager = a.findViewById(R.id.readerViewPager);
        Fragment f = ((FragmentPagerAdapter) pager.getAdapter()).getItem(position);
        AppServer.waitFor(() -> f.getView() != null);
        return f.getView();
    }

    /** Taps an option of the question at the position. */
    static void answer(ExerciseActivity a, int position, int option) {
        Student.tap(page(a, position).findViewById(option));
    }
}
