/*
 * Exercises services and web screens against the AppServer rule's server, with each test starting
 * from a logged-in state written to MMKV. Screens and the service are built with Robolectric; the
 * H5 tests reach the JavaScript interface named android through bridge and call, which invoke its
 * methods by reflection and then drain the main looper. Results are read back from Robolectric
 * shadows (loaded URLs, evaluated script, notifications, started activities, dialogs, toasts) or
 * from rows the server recorded. find walks a view tree for screens whose views are looked up by
 * type and text, and lastToast reads the newest toast's message.
 */
package com.example.lejiaxueche.mvp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import android.slc.amaputils.AMapLocationByService;

import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.Utils;
import com.example.lejiaxueche.AppServer;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.data.event.ShareSuccessEvent;
import com.example.lejiaxueche.app.push.NotificationHelper;
import com.example.lejiaxueche.app.storage.MmkvHelper;
import com.example.lejiaxueche.mvp.ui.activity.MainActivity;
import com.example.lejiaxueche.mvp.ui.activity.MyOrderActivity;
import com.example.lejiaxueche.mvp.ui.activity.OrderDetailsActivity;
import com.example.lejiaxueche.mvp.ui.activity.SettingActivity;
import com.example.lejiaxueche.mvp.ui.activity.SignInActivity;
import com.example.lejiaxueche.slc.app.appbase.data.config.ConstantsBase;
import com.example.lejiaxueche.slc.app.appbase.service.BaseInfoService;
import com.example.lejiaxueche.slc.app.appbase.ui.activity.GlobalWebViewActivity;
import com.example.lejiaxueche.slc.app.appbase.vm.GlobalDataVm;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;

import java.lang.reflect.Method;

import cn.jpush.android.api.JPushInterface;

/** Web pages and the H5 bridge, push notifications, the location service and the page-visit reports. */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
    @Rule
    public AppServer app = new AppServer();

    /**
     * Runs before each test, writing the login flag and the open id that the page-visit test
     * expects to find in its report.
     */
    @Before
    public void logIn() {
        Utils.init(RuntimeEnvironment.getApplication());
        MmkvHelper.getInstance().getMmkv().encode("login_success", true);
        MmkvHelper.getInstance().getMmkv().encode("open_id", "ou_zhangwei_a");
    }

    @Test
    public void webPageOpensAsTheMinePageOpensItsPrivacyPolicy() {
        // The URL, the is_url flag and the title travel as extras; the checks read the title from
        // tv_title and the URL from the WebView's last load.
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
        // setPackage makes the broadcast explicit to this app, so only its own receivers get the
        // JPush notification-received action with its title and alert.
        context.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED)
                .setPackage(context.getPackageName())
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, "练车提醒")
                .putExtra(JPushInterface.EXTRA_ALERT, "明天8:00科目二练车，请准时到场"));
        // Broadcast delivery runs on the main looper, so the receiver has done its work only after
        // this idle.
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
        // The report reaches the server asynchronously, so the test waits for the pageVisits rows
        // to contain the module value before checking the open id in the same rows.
        AppServer.waitFor(() -> app.server.rows("pageVisits").contains("\"module\":\"A041000\""));
        assertTrue(app.server.rows("pageVisits").contains("\"openid\":\"ou_zhangwei_a\""));
    }

    private static Object bridge(WebView web) {
        return shadowOf(web).getJavascriptInterface("android");
    }

    /**
     * Invokes every declared method of the bridge whose name matches, each with the same
     * arguments, as the page's JavaScript would.
     */
    private static void call(Object bridge, String method, Object... args) throws Exception {
        for (Method m : bridge.getClass().getDeclaredMethods()) {
            if (m.getName().equals(method)) {
                m.setAccessible(true);
                m.invoke(bridge, args);
            }
        }
        // Draining the main looper after the call lets work the bridge posted to the UI thread,
        // such as a dialog or a started activity, run before the test looks.
        ShadowLooper.idleMainLooper();
    }

    private static H5InteractActivity lottery() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), H5InteractActivity.class)
                .putExtra("webUrl", "https://www.h5.example/h5Activities/fanfanle/#/integral/turntable?subSys=android&originOpenid=ou_zhangwei_a")
                .putExtra("is_url", true);
        return Robolectric.buildActivity(H5InteractActivity.class, intent).setup().get();
    }

    @Test
    public void h5PageAsksToPayThroughItsBridgeAndHearsTheCancel() throws Exception {
        H5InteractActivity a = lottery();
        WebView web = a.findViewById(R.id.web_view);
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("/integral/turntable"));
        // The JSON is the order as the page hands it to pay; the bridge answers with a pay dialog,
        // which is the latest dialog below.
        call(bridge(web), "pay", "{\"nonceStr\":\"n1\",\"mchId\":\"0000000000\",\"prepayId\":\"wx1\",\"timeStamp\":\"1\",\"paySign\":\"\",\"orderSn\":\"LT001\"}");
        Dialog pay = ShadowDialog.getLatestDialog();
        // WeChat Pay, the preselected way, is not installed here
        pay.findViewById(R.id.btn_nowPay).performClick();
        assertEquals("请检查是否安装微信", lastToast());
        pay.findViewById(R.id.iv_close).performClick();
        ShadowLooper.idleMainLooper();
        // Closing the dialog is reported to the page as androidToJS with 4 and an empty string,
        // read as the WebView's last evaluated script.
        assertEquals("javascript:androidToJS(4,\"\")", shadowOf(web).getLastEvaluatedJavascript());
    }

    @Test
    public void h5PageSendsToTheSignInWhoseSuccessItHears() throws Exception {
        H5InteractActivity a = lottery();
        WebView web = a.findViewById(R.id.web_view);
        call(bridge(web), "signIn");
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), next.getComponent().getClassName());
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class, next).setup().get();
        // Tapping before the screen has its data would test nothing, so the test waits until the
        // button is enabled and the day count has text.
        AppServer.waitFor(() -> signIn.findViewById(R.id.btn_sign_in).isEnabled()
                && ((TextView) signIn.findViewById(R.id.tv_sign_in_days)).getText().length() > 0);
        ShadowLooper.idleMainLooper();
        signIn.findViewById(R.id.btn_sign_in).performClick();
        // The success reaches the H5 page as androidToJS with 6; waiting on the last evaluated
        // script covers the delay of the sign-in request.
        AppServer.waitFor(() -> "javascript:androidToJS(6,\"\")".equals(shadowOf(web).getLastEvaluatedJavascript()));
    }

    @Test
    public void notificationHelperPostsANotificationThatOpensTheHome() {
        Context context = RuntimeEnvironment.getApplication();
        new NotificationHelper(context).notify("考试提醒", "科目一模拟考试已开放");
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("pushChannel", n.getChannelId());
        assertEquals(MainActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void aShareReportedByWeChatEarnsItsPoints() throws Exception {
        MmkvHelper.getInstance().getMmkv().encode("open_id", "ou_lina");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class)
                .putExtra("orderId", "TO202406010930000001");
        Robolectric.buildActivity(OrderDetailsActivity.class, intent).setup();
        // the share's result, as WeChat's callback posts it
        EventBus.getDefault().post(new ShareSuccessEvent(1));
        // The points dialog appears once the server has answered, so the test waits for a dialog
        // holding tv_share_point before reading the records.
        AppServer.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_point) != null);
        assertTrue(app.server.rows("pointRecords").contains("\"businessId\":\"BP00004\""));
    }

    @Test
    public void privacyPageOfTheLoginShowsItsAddressUnderItsTitle() {
        // The title comes from the string resource, so the check below holds in whatever language
        // the resources resolve to.
        String title = RuntimeEnvironment.getApplication().getString(R.string.user_label_app_privacy_policy);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GlobalWebViewActivity.class)
                .putExtras(GlobalWebViewActivity.getBundle(ConstantsBase.Value.VALUE_PRIVACY_POLICY_URL, title));
        GlobalWebViewActivity a = Robolectric.buildActivity(GlobalWebViewActivity.class, intent).setup().get();
        View root = a.getWindow().getDecorView();
        assertEquals(ConstantsBase.Value.VALUE_PRIVACY_POLICY_URL, shadowOf(find(root, WebView.class)).getLastLoadedUrl());
        // Passing the title as the text filter picks the TextView showing it, not the first
        // TextView in the tree.
        assertEquals(title, find(root, TextView.class, title).getText().toString());
    }

    @Test
    public void baseInfoServiceRunsInTheForegroundAndPassesOnTheLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        System.setProperty("stub.location", "31.87,117.28");
        // Clearing the shared location first means the wait below passes only on a value published
        // after the service started.
        GlobalDataVm.getInstance().locationVmBox.aMapLocationOf.set(null);
        BaseInfoService service = Robolectric.buildService(BaseInfoService.class).create().startCommand(0, 1).get();
        Notification running = shadowOf(service).getLastForegroundNotification();
        assertEquals("正在运行", running.extras.getString(Notification.EXTRA_TEXT));
        // The location arrives asynchronously from the service's location client, so the test
        // waits for a non-null value.
        AppServer.waitFor(() -> GlobalDataVm.getInstance().locationVmBox.aMapLocationOf.get() != null);
        // in GCJ-02, as AMap's client reports it
        assertEquals(117.2735, GlobalDataVm.getInstance().locationVmBox.aMapLocationOf.get().getLongitude(), 1e-4);
    }

    /** The first view of the class (and text, when given) under the root. */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, Class<T> type, String... text) {
        // When a text filter is given, T must be a TextView type, since the match casts root to
        // TextView to compare its text.
        if (type.isInstance(root) && (text.length == 0 || text[0].contentEquals(((TextView) root).getText()))) {
            return (T) root;
        }
        // Depth-first and parent before children, in child index order, so the first match in
        // layout order wins.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String lastToast() {
        ViewGroup view = (ViewGroup) ShadowToast.getLatestToast().getView();
        // The latest toast's view is taken as a group whose last child is the message TextView.
        return ((TextView) view.getChildAt(view.getChildCount() - 1)).getText().toString();
    }
}
