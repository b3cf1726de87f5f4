package com.example.lejiaxueche.mvp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.example.lejiaxueche.AppServer;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.storage.MmkvHelper;
import com.example.lejiaxueche.mvp.ui.activity.MyOrderActivity;
import com.example.lejiaxueche.mvp.ui.activity.SettingActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import cn.jpush.android.api.JPushInterface;

/** Web pages, push notifications and the page-visit reports (issue 19). */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
    @Rule
    public AppServer app = new AppServer();

    @Before
    public void logIn() {
        Utils.init(RuntimeEnvironment.getApplication());
        MmkvHelper.getInstance().getMmkv().encode("login_success", true);
        MmkvHelper.getInstance().getMmkv().encode("open_id", "ou_zhangwei_a");
    }

    @Test
    public void webPageOpensAsTheMinePageOpensItsPrivacyPolicy() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("webUrl", "http://www.driving-school.example/privacy.html")
                .putExtra("is_url", true)
                .putExtra("title", "APP隐私政策");
        WebActivity a = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals("APP隐私政策", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("http://www.driving-school.example/privacy.html",
                shadowOf((WebView) a.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void pushWithATitleBecomesANotificationThatOpensTheSettings() {
        Context context = RuntimeEnvironment.getApplication();
        context.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED)
                .setPackage(context.getPackageName())
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, "练车提醒")
                .putExtra(JPushInterface.EXTRA_ALERT, "明天8:00科目二练车，请准时到场"));
        ShadowLooper.idleMainLooper();
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(nm).getAllNotifications().size());
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("练车提醒", n.extras.getString(Notification.EXTRA_TITLE));
        Intent opens = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(SettingActivity.class.getName(), opens.getComponent().getClassName());
    }

    @Test
    public void leavingAPageReportsTheVisitToTheServer() {
        ActivityController<MyOrderActivity> screen = Robolectric.buildActivity(MyOrderActivity.class).setup();
        screen.pause();
        AppServer.waitFor(() -> app.server.rows("pageVisits").contains("\"module\":\"A041000\""));
        assertTrue(app.server.rows("pageVisits").contains("\"openid\":\"ou_zhangwei_a\""));
    }
}
