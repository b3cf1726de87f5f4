/*
 * Robolectric tests cover the mine tab and the pages it opens, run against the AppServer rule's
 * server. Each test logs in one of two students through Student.logIn. It opens screens with
 * OpenedScreens.open, so closeScreens can destroy them afterwards, and init first gives the
 * utilcode Utils the application. Checks take several forms: waits for server-loaded views, the
 * intent that `next` reports, the last toast, values in MMKV, and the server's own record read
 * back through userInfo. rows and page reach into lists and fragments that only fill in once
 * replies arrive.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import static com.example.lejiaxueche.mvp.ui.activity.Student.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.lejiaxueche.AppServer;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.data.bean.MySchoolEvaluateBean;
import com.example.lejiaxueche.app.storage.MmkvHelper;
import com.example.lejiaxueche.mvp.model.bean.signup.CouponListBean;
import com.example.lejiaxueche.mvp.ui.ChangeRoleActivity;
import com.example.lejiaxueche.mvp.ui.H5InteractActivity;
import com.example.lejiaxueche.mvp.ui.fragment.MyCoachCommentFragment;
import com.example.lejiaxueche.mvp.ui.fragment.MyDrivingSchoolCommentFragment;
import com.example.lejiaxueche.slc.app.module.user.ui.activity.AboutWeActivity;
import com.example.lejiaxueche.slc.app.module.user.ui.activity.UpDataActivity;
import com.example.lejiaxueche.slc.app.module.user.ui.fragment.SettingsFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.ServerData;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The mine tab and the pages it opens: profile, comments, trips, coupons, settings, about, feedback. */
@RunWith(RobolectricTestRunner.class)
public class MineScreensTest {
    /**
     * This rule supplies the server. theHomeOffersANewerVersion and
     * theMvvmSettingsShowANewerVersion edit the server's settings through app.server before
     * opening a screen.
     */
    @Rule
    public AppServer app = new AppServer();

    @After
    public void closeScreens() {
        // closeAll first idles the main looper, then destroys every opened controller, newest
        // first, because open inserts at index 0. Finally it empties the shared list so the next
        // test starts with none.
        OpenedScreens.closeAll();
    }

    @Before
    public void init() {
        // This runs before each test, so screens that call utilcode's Utils have an application to
        // use.
        Utils.init(RuntimeEnvironment.getApplication());
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> rows(View v, int list) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) v.findViewById(list)).getAdapter();
        return adapter == null ? new ArrayList<>() : ((BaseQuickAdapter<T, ?>) adapter).getData();
    }

    /**
     * This posts a getUserInfoByMobile call with a JSON body built around the phone. Tests search
     * the raw reply with contains, to prove a change reached the server and not only the phone.
     */
    private String userInfo(String phone) throws Exception {
        return Student.post(app, "getUserInfoByMobile", "{\"mobile\":\"" + phone + "\"}");
    }

    @Test
    public void theMineTabShowsTheCallersRecordAndOpensTheCoupons() {
        Student.logIn("ou_zhangwei_a", "13800138000");
        MainActivity main = OpenedScreens.open(MainActivity.class);
        Student.tap(main.findViewById(R.id.rbForth));
        View tab = main.getSupportFragmentManager().findFragmentByTag("mine").getView();
        TextView points = tab.findViewById(R.id.tv_points);
        TextView name = tab.findViewById(R.id.tv_user_name);
        TextView coupons = tab.findViewById(R.id.tv_coupon);
        // All four values load asynchronously, so they are awaited together. The time label is
        // only checked for its prefix, because the rest of it varies.
        AppServer.waitFor(() -> "350".equals(points.getText().toString()) && "学员张伟".equals(name.getText().toString())
                && "4".equals(coupons.getText().toString())
                && ((TextView) tab.findViewById(R.id.tv_time)).getText().toString().startsWith("在乐驾的第"));

        Student.tap(tab.findViewById(R.id.ll_coupon));
        Intent list = next(main);
        assertEquals(CouponListActivity.class.getName(), list.getComponent().getClassName());
        // The coupon list receives its coupons in the intent. Their count, 4, matches the number
        // shown on the tab above.
        assertEquals(4, ((List<?>) list.getSerializableExtra("couponList")).size());
    }

    @Test
    public void theTrainingContractShowsTheSchoolsPagesToSign() {
        Student.logIn("ou_zhangwei_a", "13800138000");
        MainActivity main = OpenedScreens.open(MainActivity.class);
        // decodeString defaults to an empty string, so a non-empty value means the student id has
        // been stored before the contract is opened.
        AppServer.waitFor(() -> !MmkvHelper.getInstance().getMmkv().decodeString("stu_id", "").isEmpty());
        Student.tap(main.findViewById(R.id.rbForth));
        View tab = main.getSupportFragmentManager().findFragmentByTag("mine").getView();
        AppServer.waitFor(() -> "学员张伟".equals(((TextView) tab.findViewById(R.id.tv_user_name)).getText().toString()));
        Student.tap(tab.findViewById(R.id.ll_training_contact));
        ContractActivity contract = OpenedScreens.open(ContractActivity.class, next(main));
        AppServer.waitFor(() -> rows(contract.getWindow().getDecorView(), R.id.rv_contract).size() == 2);
    }

    @Test
    public void aNewNameIsSavedOnTheServerAndOnThePhone() throws Exception {
        Student.logIn("ou_lina", "13912345678");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditBasicInfoActivity.class).putExtra("name", "学员李娜");
        EditBasicInfoActivity edit = OpenedScreens.open(EditBasicInfoActivity.class, intent);
        // Half a second of main-looper time lets the screen's posted startup work run before the
        // name is tapped.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        Student.tap(edit.findViewById(R.id.tv_name));
        // The rename dialog is the most recent one shown. Its field and its confirm button are
        // found inside it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_new_name)).setText("李娜娜");
        Student.tap(dialog.findViewById(R.id.btn_name_sure));
        Student.waitForToast("修改成功");
        // The new name must land in both places: the local nick_name key and the server's record
        // for the same phone.
        assertEquals("李娜娜", MmkvHelper.getInstance().getMmkv().decodeString("nick_name"));
        assertTrue(userInfo("13912345678").contains("李娜娜"));
    }

    @Test
    public void aSignedUpStudentsNameIsNotChanged() {
        Student.logIn("ou_zhangwei_a", "13800138000");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditBasicInfoActivity.class).putExtra("name", "学员张伟");
        EditBasicInfoActivity edit = OpenedScreens.open(EditBasicInfoActivity.class, intent);
        // The tap is repeated on every poll, so the check passes as soon as a tap yields the
        // refusal toast, even if the first taps come before the screen is ready.
        AppServer.waitFor(() -> {
            Student.tap(edit.findViewById(R.id.tv_name));
            return "您已实名注册，暂不支持修改".equals(Student.lastToast());
        });
    }

    @Test
    public void aPickedAvatarIsUploadedAndSaved() throws Exception {
        Student.logIn("ou_lina", "13912345678");
        EditBasicInfoActivity edit = OpenedScreens.open(EditBasicInfoActivity.class);
        // A four-byte temporary file stands in as the picked picture. Only its path is handed to
        // the screen.
        File picture = File.createTempFile("avatar", ".jpg");
        Files.write(picture.toPath(), new byte[]{1, 2, 3, 4});
        ArrayList<String> picked = new ArrayList<>();
        picked.add(picture.getPath());
        // This calls onActivityResult directly with request code 1001 and a "result" string list,
        // which is what the screen receives back from the picker.
        edit.onActivityResult(1001, Activity.RESULT_OK, new Intent().putStringArrayListExtra("result", picked));
        Student.waitForToast("修改成功");
        String saved = MmkvHelper.getInstance().getMmkv().decodeString("avatarUrl");
        // The stored avatar URL is also the failure message, so a failing run shows what was
        // saved. The server's record must then contain that same URL.
        assertTrue(saved, saved.contains("/upload/"));
        assertTrue(userInfo("13912345678").contains(saved));
    }

    @Test
    public void myCommentsShowTheCallersSchoolAndCoachEvaluations() {
        Student.logIn("ou_zhangwei_a", "13800138000");
        MyCommentActivity comments = OpenedScreens.open(MyCommentActivity.class);
        Student.tap(comments.findViewById(R.id.rb_coach_comment));
        // Tapping the coach tab creates its fragment. Because && short-circuits, the coach page is
        // only searched for rows after page has found it with a view.
        AppServer.waitFor(() -> page(comments, MyCoachCommentFragment.class) != null
                && rows(page(comments, MyDrivingSchoolCommentFragment.class), R.id.rv_comment).size() == 2
                && rows(page(comments, MyCoachCommentFragment.class), R.id.rv_comment).size() == 2);
        assertEquals("SE0001", ((MySchoolEvaluateBean) rows(page(comments, MyDrivingSchoolCommentFragment.class), R.id.rv_comment)
                .get(0)).getEvaluateId());
    }

    /**
     * This returns the view of the first fragment of the given type that has a view. It returns
     * null while none does, for example before a tab has been opened.
     */
    private static View page(MyCommentActivity comments, Class<? extends Fragment> type) {
        for (Fragment f : comments.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return f.getView();
            }
        }
        return null;
    }

    @Test
    public void myTripListsTheStudentsSteps() {
        Student.logIn("ou_zhangwei_a", "13800138000");
        // The trip list uses the stored student id, so the id is written before the screen opens.
        MmkvHelper.getInstance().getMmkv().encode("stu_id", "STU0001");
        MyTravelActivity trip = OpenedScreens.open(MyTravelActivity.class);
        AppServer.waitFor(() -> rows(trip.getWindow().getDecorView(), R.id.rv_travel).size() == 4);
    }

    @Test
    public void aGiftCouponIsUsedAfterTheConfirmation() {
        Student.logIn("ou_lina", "13912345678");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CouponListActivity.class).putExtra("type", "2");
        CouponListActivity coupons = OpenedScreens.open(CouponListActivity.class, intent);
        View root = coupons.getWindow().getDecorView();
        AppServer.waitFor(() -> rows(root, R.id.rv_coupon).size() == 3);
        // This is a linear search for the row index of category CCID010. If no row matches, get
        // throws once the index reaches 3.
        int gift = 0;
        for (; !"CCID010".equals(((CouponListBean) rows(root, R.id.rv_coupon).get(gift)).getCategoryId()); gift++) {
        }
        RecyclerView list = root.findViewById(R.id.rv_coupon);
        // Idling lets the RecyclerView lay out its rows. findViewHolderForAdapterPosition returns
        // null for a row that has not been laid out.
        ShadowLooper.idleMainLooper();
        Student.tap(list.findViewHolderForAdapterPosition(gift).itemView.findViewById(R.id.btn_use));
        // The use button asks for confirmation. Only the dialog's OK button sends the request,
        // after which the list reloads with one coupon fewer.
        Student.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_common_ok));
        AppServer.waitFor(() -> rows(root, R.id.rv_coupon).size() == 2);
        for (Object c : rows(root, R.id.rv_coupon)) {
            assertFalse("CCID010".equals(((CouponListBean) c).getCategoryId()));
        }
    }

    @Test
    public void logOutClearsTheLoginAndOpensTheLogin() {
        Student.logIn("ou_lina", "13912345678");
        SettingActivity settings = OpenedScreens.open(SettingActivity.class);
        Student.tap(settings.findViewById(R.id.btn_login_out));
        Student.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_common_ok));
        // Logging out must both start the login screen and clear the login_success flag.
        // decodeBool's false default makes a missing key count as logged out.
        assertEquals(LoginActivity.class.getName(), next(settings).getComponent().getClassName());
        assertFalse(MmkvHelper.getInstance().getMmkv().decodeBool("login_success", false));
    }

    @Test
    public void aboutChecksTheVersionAndKeepsTheAutoUpdateChoice() {
        Student.logIn("ou_lina", "13912345678");
        SettingActivity settings = OpenedScreens.open(SettingActivity.class);
        Student.tap(settings.findViewById(R.id.ll_about));
        AboutAppActivity about = OpenedScreens.open(AboutAppActivity.class, next(settings));
        Student.tap(about.findViewById(R.id.ll_check_update));
        TextView state = about.findViewById(R.id.item_content);
        // The version check reply is asynchronous, so the status text is awaited.
        AppServer.waitFor(() -> "已是最新版".equals(state.getText().toString()));

        Student.tap(about.findViewById(R.id.tv_auto_download_app_parent));
        Student.tap(ShadowDialog.getLatestDialog().findViewById(R.id.rb_never));
        // Choosing "never" in the dialog is stored as "3" under auto_update, and the row's label
        // changes to match.
        assertEquals("3", MmkvHelper.getInstance().getMmkv().decodeString("auto_update"));
        assertEquals("从不", ((TextView) about.findViewById(R.id.tv_auto_download_app)).getText().toString());
    }

    @Test
    public void theOfficialAccountCardIsSavedToTheGallery() {
        Student.logIn("ou_lina", "13912345678");
        MainActivity main = OpenedScreens.open(MainActivity.class);
        Student.tap(main.findViewById(R.id.rbForth));
        Student.tap(main.getSupportFragmentManager().findFragmentByTag("mine").getView().findViewById(R.id.tv_attention));
        OfficialAccountActivity account = OpenedScreens.open(OfficialAccountActivity.class, next(main));
        Student.tap(account.findViewById(R.id.tv_load));
        // Saving the card reports only through a toast, so the last toast is the result checked.
        assertEquals("保存成功", Student.lastToast());
    }

    @Test
    public void theRoleSwitchOpensTheCoachPageWithThePhone() {
        Student.logIn("ou_lina", "13912345678");
        ChangeRoleActivity roles = OpenedScreens.open(ChangeRoleActivity.class);
        Student.tap(roles.findViewById(R.id.tv_right_text));
        Intent page = next(roles);
        assertEquals(H5InteractActivity.class.getName(), page.getComponent().getClassName());
        // The coach page is a web page. Its URL must use https and carry the logged-in phone as a
        // query parameter.
        assertTrue(page.getStringExtra("webUrl").startsWith("https://"));
        assertTrue(page.getStringExtra("webUrl").contains("phone=13912345678"));
    }

    @Test
    public void theMvvmSettingsCheckTheVersionAndShowAbout() {
        Student.logIn("ou_lina", "13912345678");
        com.example.lejiaxueche.slc.app.module.user.ui.activity.SettingActivity settings = OpenedScreens.open(com.example.lejiaxueche.slc.app.module.user.ui.activity.SettingActivity.class);
        // This settings screen holds its list in the framework fragment manager, not the support
        // one, so getFragmentManager is used to find it in the container.
        SettingsFragment list = (SettingsFragment) settings.getFragmentManager().findFragmentById(R.id.container);
        // onPreferenceClick is called directly with each preference found by key, rather than
        // through a tap on the list.
        list.onPreferenceClick(list.findPreference("check_for_updates"));
        // Either toast source counts, because the reply may be shown through the platform toast or
        // through the app's own toast path that Student.lastToast reads.
        AppServer.waitFor(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()) || "已是最新版本".equals(Student.lastToast()));
        list.onPreferenceClick(list.findPreference("about_we"));
        Intent about = next(settings);
        assertEquals(AboutWeActivity.class.getName(), about.getComponent().getClassName());
        Activity shown = OpenedScreens.open(AboutWeActivity.class, about);
        List<View> found = new ArrayList<>();
        ShadowLooper.idleMainLooper();
        // The cast to ArrayList works because `found` was created as one. findViewsWithText fills
        // it with every view showing the version line.
        shown.getWindow().getDecorView().findViewsWithText((ArrayList<View>) found, "当前版本：V1.2.9", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
    }

    @Test
    public void theHomeOffersANewerVersion() {
        // The server's appVersion setting is raised before login, so the home's first version
        // check already sees a newer one.
        ServerData.setting(app.server, "appVersion").addProperty("versionName", "1.3.0");
        Student.logIn("ou_lina", "13912345678");
        OpenedScreens.open(MainActivity.class);
        AppServer.waitFor(() -> {
            // Each poll advances the clock by one second, then looks for a showing dialog whose
            // message holds the server's release notes.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && d.findViewById(R.id.tv_msg) != null
                    && "1. 优化题库练习体验\n2. 修复已知问题".equals(((TextView) d.findViewById(R.id.tv_msg)).getText().toString()));
        });
    }

    @Test
    public void theMvvmSettingsShowANewerVersion() {
        // Here the numeric version is raised to 40. The update page shows both the new version and
        // the installed one.
        ServerData.setting(app.server, "appVersion").addProperty("version", 40);
        com.example.lejiaxueche.slc.app.module.user.ui.activity.SettingActivity settings = OpenedScreens.open(com.example.lejiaxueche.slc.app.module.user.ui.activity.SettingActivity.class);
        SettingsFragment list = (SettingsFragment) settings.getFragmentManager().findFragmentById(R.id.container);
        list.onPreferenceClick(list.findPreference("check_for_updates"));
        Activity update = OpenedScreens.open(UpDataActivity.class, next(settings));
        assertEquals("新版本：40\n当前版本：V1.2.9", ((TextView) update.findViewById(R.id.tv_new_version)).getText().toString());
    }

    @Test
    public void feedbackIsSentWithTheContact() {
        Student.logIn("ou_lina", "13912345678");
        SettingActivity settings = OpenedScreens.open(SettingActivity.class);
        Student.tap(settings.findViewById(R.id.ll_feedback));
        FeedbackActivity feedback = OpenedScreens.open(FeedbackActivity.class, next(settings));
        EditText advice = feedback.findViewById(R.id.et_user_advice);
        advice.setText("太慢了");
        Student.tap(feedback.findViewById(R.id.btn_commit));
        // The advice is validated first: a text that is too short is refused before the contact is
        // checked.
        assertEquals("填写内容不能少于8个字", Student.lastToast());
        advice.setText("希望模拟考试能加上夜间灯光题");
        Student.tap(feedback.findViewById(R.id.btn_commit));
        assertEquals("请填写您的联系方式", Student.lastToast());
        ((EditText) feedback.findViewById(R.id.et_user_number)).setText("13912345678");
        Student.tap(feedback.findViewById(R.id.btn_commit));
        // With both fields valid, the screen sends the feedback, waits for the success toast, and
        // then finishes itself.
        Student.waitForToast("发表成功");
        assertTrue(feedback.isFinishing());
    }
}
