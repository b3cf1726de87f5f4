package com.example.lejiaxueche.mvp.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.example.lejiaxueche.AppServer;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** 张伟 logged in, and the screens a test opens, closed after it. */
abstract class OpenedScreens {
    @Rule
    public AppServer app = new AppServer();

    @Before
    public void logIn() {
        Utils.init(RuntimeEnvironment.getApplication());
        Student.allowClicks();
        Student.logIn("ou_zhangwei_a", "13800138000");
    }

    private final List<ActivityController<?>> opened = new ArrayList<>();

    /**
     * Closes this test's screens (they leave the event bus) and lets the click debouncer's
     * re-enabling run.
     */
    @After
    public void closeScreens() {
        ShadowLooper.idleMainLooper();
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
    }

    <T extends Activity> T open(Class<T> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return open(screen, intent);
    }

    <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup();
        opened.add(0, c);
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

    /** The screen the app started last, from the activity or through the application. */
    static Intent started(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        return next != null ? next : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
