/*
 * Runs the sign-up screens end to end under Robolectric, with the AppServer rule's server behind
 * them; each test logs in and grants location permissions first. Each next activity is built from
 * the intent the previous one started, so the chain is checked one link at a time: home list,
 * school detail, sign-up form, payment confirmation, bind screen, evaluation, contract and
 * signature. Replies arrive asynchronously, so most checks go through AppServer.waitFor, often
 * while the main looper is being advanced. The static helpers find lists that have finished
 * loading and dialogs that are showing, and some tests read rows straight from the server's tables
 * to check what was stored.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.example.lejiaxueche.AppServer;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.storage.MmkvHelper;
import com.example.lejiaxueche.mvp.ui.dialog.BindSchoolSuccessDialog;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import server.ServerData;

/** Sign-up from the home tab: a school's detail and its tabs, the online sign-up form and its payment. */
@RunWith(RobolectricTestRunner.class)
public class SignUpJobsTest {
    @Rule
    public AppServer app = new AppServer();

    @Before
    public void logIn() {
        // Gives the utilcode library the Robolectric application, which its helpers need before
        // use; this has to happen before any screen is built.
        Utils.init(RuntimeEnvironment.getApplication());
        Student.logIn("ou_lina", "13912345678");
        // Location permissions are granted up front, so screens that check for them go ahead
        // instead of stopping at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
    }

    /**
     * Polls until the list has an adapter with exactly count items, advancing the main looper by
     * 100 ms on each poll so posted and delayed UI work runs; because the match is exact, a list
     * with more rows never satisfies it.
     */
    private static void waitForItems(RecyclerView list, int count) {
        AppServer.waitFor(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return list.getAdapter() != null && list.getAdapter().getItemCount() == count;
        });
    }

    /** The shown dialog with the view, once the server's reply that opens it has come. */
    private static android.app.Dialog dialogWith(int id) {
        AppServer.waitFor(() -> showing(id) != null);
        return showing(id);
    }

    private static android.app.Dialog showing(int id) {
        // Shown dialogs can include ones that have since closed, so only those still showing
        // count, and the first match in shown order wins.
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(id) != null) {
                return d;
            }
        }
        return null;
    }

    /**
     * Waits for a showing dialog that contains the id and returns that view from it.
     */
    private static android.view.View shown(int id) {
        return dialogWith(id).findViewById(id);
    }

    @Test
    public void aHomeSchoolShowsItsClassesCoachesAndEvaluationsAndOpensTheSignUpForm() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView schools = main.findViewById(R.id.rv_driving_school);
        AppServer.waitFor(() -> schools.getAdapter() != null && schools.getAdapter().getItemCount() > 0);
        // The first school row must start the detail screen with its id, which here is S001.
        Student.clickItem(schools, 0);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals("S001", intent.getStringExtra("school_id"));

        DrivingSchoolIntroActivity detail = Robolectric.buildActivity(DrivingSchoolIntroActivity.class, intent).setup().get();
        // Each tab is selected before its list is waited on, and the waits need exact counts: 2
        // classes, 2 coaches and 4 evaluations.
        detail.findViewById(R.id.rb_classType).performClick();
        waitForItems(detail.findViewById(R.id.rv_class_type), 2);
        detail.findViewById(R.id.rb_coach).performClick();
        waitForItems(detail.findViewById(R.id.rv_school_coach), 2);
        detail.findViewById(R.id.rb_evaluate).performClick();
        waitForItems(detail.findViewById(R.id.rv_evaluate), 4);
        // The score is read only after the evaluation list has loaded, so its reply has already
        // been handled.
        assertEquals("4.0分", ((TextView) detail.findViewById(R.id.tv_score)).getText().toString());

        // The sign-up button must open the form for the same school id the detail screen was
        // given.
        detail.findViewById(R.id.btn_signUp).performClick();
        Intent form = shadowOf(detail).getNextStartedActivity();
        assertEquals(SignUpNowActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("S001", form.getStringExtra("school_id"));
    }

    @Test
    public void theSignUpFormAsksForTheAgreementThenLeavesAnUnpaidOrder() {
        // Opens the form directly with a school id and name, skipping the detail screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignUpNowActivity.class)
                .putExtra("school_id", "S101").putExtra("school_name", "芜湖江城驾校");
        SignUpNowActivity form = Robolectric.buildActivity(SignUpNowActivity.class, intent).setup().get();
        RecyclerView classes = form.findViewById(R.id.rv_classType);
        TextView place = form.findViewById(R.id.tv_signUp_place);
        // The class types and the sign-up place come from separate replies, and both must be in
        // before the form is filled.
        AppServer.waitFor(() -> classes.getAdapter().getItemCount() > 0 && place.getText().length() > 0);
        ((TextView) form.findViewById(R.id.et_user_name)).setText("李娜");
        ((TextView) form.findViewById(R.id.et_user_id)).setText("340104199001011239");
        // The agreement box is unchecked here, so pay must be refused with a toast, and the later
        // single-order check shows this click stored nothing.
        form.findViewById(R.id.btn_pay).performClick();
        assertEquals("请阅读并同意报名协议", Student.lastToast());

        form.findViewById(R.id.cb_agree).performClick();
        // Two seconds of main-looper time pass before the same button is clicked again; the other
        // repeated clicks below follow the same pattern.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        form.findViewById(R.id.btn_pay).performClick();
        // The form starts the payment confirmation, whose total must read 3300.00 with the
        // currency sign and two decimals.
        Intent pay = shadowOf(form).getNextStartedActivity();
        PaySureActivity sure = Robolectric.buildActivity(PaySureActivity.class, pay).setup().get();
        assertEquals("¥3300.00", ((TextView) sure.findViewById(R.id.tv_total_price)).getText().toString());
        sure.findViewById(R.id.btn_commit).performClick();
        // Committing opens a dialog, so the looper is run before the latest dialog's pay button is
        // clicked.
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_nowPay).performClick();
        // WeChat is not installed here: the order stays unpaid
        Student.waitForToast("请检查是否安装微信");
        // The order is stored even though payment failed: one row for this student, status "0" and
        // an amount equal to the total shown.
        List<JsonObject> orders = ServerData.rows(app.server, "signUpOrders", "openid", "ou_lina");
        assertEquals(1, orders.size());
        assertEquals("0", orders.get(0).get("status").getAsString());
        assertEquals("3300.00", orders.get(0).get("amount").getAsString());

        // Alipay's payment ends unpaid too
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // Committing again opens the method dialog, and shown is used because the earlier dialog
        // may still be in the shown list; choosing Alipay and paying must end with the failure
        // toast.
        sure.findViewById(R.id.btn_commit).performClick();
        shown(R.id.rl_alipay).performClick();
        shown(R.id.btn_nowPay).performClick();
        Student.waitForToast("支付失败");
    }

    @Test
    public void anUnboundStudentBindsTheSchoolAfterTheSmsCheck() {
        DrivingSchoolIntroActivity detail = Robolectric.buildActivity(DrivingSchoolIntroActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DrivingSchoolIntroActivity.class)
                        .putExtra("school_id", "S002").putExtra("school_name", "庐阳安顺驾校")).setup().get();
        detail.findViewById(R.id.rb_evaluate).performClick();
        ShadowLooper.idleMainLooper();
        // For a student with no bound school, writing an evaluation shows a confirmation dialog,
        // and its OK starts the bind screen with type "0".
        detail.findViewById(R.id.tv_write_evaluate).performClick();
        shown(R.id.btn_common_ok).performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals("0", intent.getStringExtra("type"));

        BindDrivingSchoolActivity bind = Robolectric.buildActivity(BindDrivingSchoolActivity.class, intent).setup().get();
        RecyclerView schools = bind.findViewById(R.id.rv_bind_school);
        AppServer.waitFor(() -> schools.getAdapter() != null && schools.getAdapter().getItemCount() > 0);
        // Runs the looper so rows are laid out, because findViewHolderForAdapterPosition returns
        // null for rows that have no view holder.
        ShadowLooper.idleMainLooper();
        int row = 0;
        // Rows are searched by school name rather than by a fixed position; the loop depends on
        // the school being among the laid-out rows.
        while (!"庐阳安顺驾校".equals(((TextView) schools.findViewHolderForAdapterPosition(row).itemView
                .findViewById(R.id.tv_school_name)).getText().toString())) {
            row++;
        }
        schools.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.btn_bind).performClick();
        // Clicking bind opens the form dialog, which is found by its get-code button.
        android.app.Dialog form = dialogWith(R.id.btn_getCode);
        ((TextView) form.findViewById(R.id.et_user_phone)).setText("13912345678");
        form.findViewById(R.id.btn_getCode).performClick();
        // The server keeps the last code it sent for each phone, and the test waits until one
        // exists.
        AppServer.waitFor(() -> app.server.lastSmsCode("13912345678") != null);
        ((TextView) form.findViewById(R.id.et_user_name)).setText("李娜");
        ((TextView) form.findViewById(R.id.et_user_id)).setText("340104199505053029");
        ((TextView) form.findViewById(R.id.et_user_code)).setText("000000");
        ShadowLooper.idleMainLooper();
        form.findViewById(R.id.btn_commit).performClick();
        // The 000000 code must be rejected before the code the server actually sent is tried.
        Student.waitForToast("验证码错误或已失效");
        ((TextView) form.findViewById(R.id.et_user_code)).setText(app.server.lastSmsCode("13912345678"));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        form.findViewById(R.id.btn_commit).performClick();
        // A successful bind stores the student id under stu_id in MMKV; the test polls that key
        // until it holds STU0005.
        AppServer.waitFor(() -> "STU0005".equals(MmkvHelper.getInstance().getMmkv().decodeString("stu_id", "")));
        assertTrue(ShadowDialog.getLatestDialog() instanceof BindSchoolSuccessDialog);
    }

    @Test
    public void aBoundStudentEvaluatesASchoolOnce() {
        // Switches to a second student and marks them as bound by writing stu_id straight into
        // MMKV, the key the bind flow fills.
        Student.logIn("ou_zhangwei_a", "13800138000");
        MmkvHelper.getInstance().getMmkv().encode("stu_id", "STU0001");
        // This student already has an evaluation for S001, so the screen must show a toast and
        // start nothing.
        DrivingSchoolIntroActivity evaluated = writeEvaluation("S001");
        Student.waitForToast("您已评论过该驾校！");
        assertEquals(null, shadowOf(evaluated).getNextStartedActivity());

        // For S003 writing is allowed, so the started intent opens the write screen.
        Intent intent = shadowOf(writeEvaluation("S003")).getNextStartedActivity();
        WriteSchoolEvaluateActivity write = Robolectric.buildActivity(WriteSchoolEvaluateActivity.class, intent).setup().get();
        // Committing with no text is refused with a toast.
        write.findViewById(R.id.btn_commit).performClick();
        assertEquals("说点什么吧", Student.lastToast());

        android.view.View stars = write.findViewById(R.id.rb_score);
        // A down event at x = 10000, far beyond the stars, sets the rating, and the stored score
        // is then expected to be 5.
        stars.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 10000, 1, 0));
        ((TextView) write.findViewById(R.id.et_user_adjugment)).setText("教练很耐心");
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        write.findViewById(R.id.btn_commit).performClick();
        // A finished submit closes the screen, and the row is looked for only after that.
        AppServer.waitFor(write::isFinishing);
        // The row is picked from S003's evaluations by this student's openid, and get() throws if
        // no such row exists.
        JsonObject e = ServerData.rows(app.server, "schoolEvaluates", "schoolId", "S003").stream()
                .filter(x -> "ou_zhangwei_a".equals(x.get("openid").getAsString())).findFirst().get();
        assertEquals("教练很耐心", e.get("evaluateContent").getAsString());
        assertEquals(5, e.get("score").getAsInt());
    }

    /**
     * Opens a school's detail, switches to evaluations and taps write, then waits for one of two
     * outcomes: the write link disabled or an activity started. peekNextStartedActivity leaves the
     * intent queued, so callers can still take it with getNextStartedActivity.
     */
    private static DrivingSchoolIntroActivity writeEvaluation(String schoolId) {
        DrivingSchoolIntroActivity detail = Robolectric.buildActivity(DrivingSchoolIntroActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DrivingSchoolIntroActivity.class)
                        .putExtra("school_id", schoolId)).setup().get();
        detail.findViewById(R.id.rb_evaluate).performClick();
        ShadowLooper.idleMainLooper();
        detail.findViewById(R.id.tv_write_evaluate).performClick();
        AppServer.waitFor(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return !detail.findViewById(R.id.tv_write_evaluate).isEnabled() || shadowOf(detail).peekNextStartedActivity() != null;
        });
        return detail;
    }

    @Test
    public void theNewbieGuideShowsATappedPictureInTheViewer() {
        NewbieGuideActivity guide = Robolectric.buildActivity(NewbieGuideActivity.class).setup().get();
        guide.findViewById(R.id.iv_sign_up_step2).performClick();
        // Tapping the second step's picture opens the picture dialog, whose index label must read
        // 4/19, that is, position over total.
        assertEquals("4/19", ((TextView) shown(R.id.tv_show_pic_index)).getText().toString());
    }

    @Test
    public void anotherSchoolChosenInTheFormAsksForItsContract() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignUpNowActivity.class)
                .putExtra("school_id", "S003").putExtra("school_name", "包河通达驾校");
        SignUpNowActivity form = Robolectric.buildActivity(SignUpNowActivity.class, intent).setup().get();
        android.view.View contract = form.findViewById(R.id.ll_sign_contract);
        // The school list that the change dialog shows comes in its own reply.
        AppServer.waitFor(() -> ((RecyclerView) form.findViewById(R.id.rv_classType)).getAdapter().getItemCount() > 0
                && !((java.util.List<?>) ReflectionHelpers.getField(form, "onlineSignUpSchoolsBeans")).isEmpty());
        // The wait above reads the form's private onlineSignUpSchoolsBeans list by reflection, so
        // renaming that field breaks this test; for S003 the contract row starts hidden.
        assertEquals(android.view.View.GONE, contract.getVisibility());

        form.findViewById(R.id.tv_change_school).performClick();
        // Picking row 1 in the change dialog switches the form's school, and the contract row then
        // becomes visible.
        Student.clickItem((RecyclerView) shown(R.id.rv_signUp_place), 1);
        TextView school = form.findViewById(R.id.tv_school_name);
        AppServer.waitFor(() -> contract.getVisibility() == android.view.View.VISIBLE);
        assertEquals("庐阳安顺驾校", school.getText().toString());
    }

    @Test
    public void theTrainingContractIsSignedAndUploadedForTheForm() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignUpNowActivity.class)
                .putExtra("school_id", "S002").putExtra("school_name", "庐阳安顺驾校");
        SignUpNowActivity form = Robolectric.buildActivity(SignUpNowActivity.class, intent).setup().get();
        // For S002 the contract row becomes visible once its reply is in, and only then are the
        // form and the row used.
        AppServer.waitFor(() -> form.findViewById(R.id.ll_sign_contract).getVisibility() == android.view.View.VISIBLE);
        ((TextView) form.findViewById(R.id.et_user_name)).setText("李娜");
        ((TextView) form.findViewById(R.id.et_user_id)).setText("340104199001011239");
        form.findViewById(R.id.ll_sign_contract).performClick();

        ContractActivity contract = Robolectric.buildActivity(ContractActivity.class,
                shadowOf(form).getNextStartedActivity()).setup().get();
        waitForItems(contract.findViewById(R.id.rv_contract), 2);
        contract.findViewById(R.id.tv_upload_contract).performClick();
        // Uploading before signing is refused with a toast, synchronously.
        assertEquals("请先签名", Student.lastToast());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        contract.findViewById(R.id.tv_sign).performClick();
        SignatureActivity signature = Robolectric.buildActivity(SignatureActivity.class,
                shadowOf(contract).getNextStartedActivity()).setup().get();
        // Confirming on the signature screen finishes it, even though nothing was drawn in this
        // test.
        signature.findViewById(R.id.tv_confirm_sign).performClick();
        assertTrue(signature.isFinishing());

        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        contract.findViewById(R.id.tv_upload_contract).performClick();
        Student.waitForToast("上传成功");
        // The contract screen is still open, so the form's description must change without that
        // screen finishing first.
        assertEquals("培训合同已签署", ((TextView) form.findViewById(R.id.tv_contract_desc)).getText().toString());
    }
}
