/*
 * Robolectric tests that drive the order list, order details, insurance claim, receipt, wallet and
 * WeChat payment screens against the in-process server held by the inherited app. Each test opens
 * a screen with the inherited open(), then uses AppServer.waitFor until the asynchronous replies
 * have been rendered. It acts through the Student helpers and checks the Intent the screen started
 * with next(). Server-side effects are confirmed by posting to the server's endpoints or by
 * reading its rows. Some tests change server rows through ServerData before acting, so the screen
 * sees the changed data.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import static com.example.lejiaxueche.mvp.ui.activity.Student.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;


import com.example.lejiaxueche.AppServer;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.mvp.ui.WithDrawResultActivity;
import com.example.lejiaxueche.app.storage.MmkvHelper;
import com.example.lejiaxueche.wxapi.WXEntryActivity;
import com.example.lejiaxueche.wxapi.WXPayEntryActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import server.ServerData;

/** Orders, receipts, the insurance of an order, the wallet and its withdrawals. */
@RunWith(RobolectricTestRunner.class)
public class OrdersWalletTest extends OpenedScreens {
    /**
     * Waits until the adapter exists and holds at least one item, then measures and lays the list
     * out on a 1080×4000 area; without a layout pass no rows are bound, and
     * findViewHolderForAdapterPosition returns null, so the tests could not read any row.
     */
    private static RecyclerView filled(Activity a, int id) {
        RecyclerView list = a.findViewById(id);
        AppServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    @Test
    public void orderListShowsTheCallersOrdersNewestFirstAndOpensDetailsAndReceipt() {
        MyOrderActivity a = open(MyOrderActivity.class);
        RecyclerView list = filled(a, R.id.rv_my_order);
        // the cancelled sign-up order (status 4) is not asked for
        assertEquals(5, list.getAdapter().getItemCount());
        // Position 0 is the newest order, so it must be the practice order whose number is shown
        // with its prefix text.
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("订单号QP20240601001", text(first, R.id.tv_order_id));
        assertEquals("已付款", text(first, R.id.tv_order_state));

        // Position 4 is the last of the five rows, the oldest order; its details intent carries
        // both the order id and its state as strings, with state "3" here.
        Student.clickItem(list, 4);
        Intent next = next(a);
        assertEquals(NormalOrderDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("OS20240301100512001", next.getStringExtra("orderId"));
        assertEquals("3", next.getStringExtra("state"));

        // The receipt link inside the same row starts a different screen than a click on the row
        // itself.
        list.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.tv_watch_receipt).performClick();
        next = next(a);
        assertEquals(ElectronicReceiptActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void insuredOrderShowsItsClaimsAndOffersToCompleteTheInformation() {
        NormalOrderDetailsActivity a = open(NormalOrderDetailsActivity.class, "orderId", "OS20240301100512001", "state", "3");
        // Both conditions are waited for together because the status text and the insurance
        // section are filled from the reply; asserting on one alone could run before the other has
        // been shown.
        AppServer.waitFor(() -> "已完成".equals(text(a.getWindow().getDecorView(), R.id.tv_order_status))
                && a.findViewById(R.id.ll_insurance).getVisibility() == View.VISIBLE);
        assertEquals("张伟", text(a.getWindow().getDecorView(), R.id.tv_insured_name));
        // The claim line combines the amount already paid out (0.0) with the total cover (600.0).
        assertEquals("已理赔0.0元(总计600.0元)", text(a.getWindow().getDecorView(), R.id.tv_apply_money));
        // In this state-"3" order the delete button stays hidden; the next test shows it for a
        // state-"2" order.
        assertEquals(View.GONE, a.findViewById(R.id.btn_delete).getVisibility());

        Student.tap(a.findViewById(R.id.btn_improve_information));
        Intent next = next(a);
        assertEquals(ImproveInformationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("OS20240301100512001", next.getStringExtra("orderId"));
    }

    @Test
    public void deletingAnOrderCancelsItOnTheServer() throws Exception {
        // Switches to a second user who owns an order in the paid state, the only state in these
        // tests that shows the delete button.
        Student.logIn("ou_lina", "13912345678");
        NormalOrderDetailsActivity a = open(NormalOrderDetailsActivity.class, "orderId", "OS20240521100000001", "state", "2");
        AppServer.waitFor(() -> a.findViewById(R.id.btn_delete).getVisibility() == View.VISIBLE
                && "已付款".equals(text(a.getWindow().getDecorView(), R.id.tv_order_status)));
        Student.tap(a.findViewById(R.id.btn_delete));
        // Deleting needs the confirmation dialog's OK; the tap on the button alone only opens that
        // dialog.
        Student.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_common_ok));
        Student.waitForToast("删除成功，即将返回我的订单页面");
        assertTrue(a.isFinishing());
        // The status list asked for here leaves out 4, the cancelled status, so a successful
        // delete makes the order vanish from this query.
        assertFalse(Student.post(app, "getMyOrder", "{\"openid\":\"ou_lina\",\"status\":\"1,2,3,6,7,8,9\"}")
                .contains("OS20240521100000001"));
    }

    @Test
    public void improveInformationRefusesMissingFieldsAndMissingPictures() {
        ImproveInformationActivity a = open(ImproveInformationActivity.class, "orderId", "OS20240301100512001");
        // Checks run in a fixed order: an empty form is refused for missing fields before any
        // picture check is reached.
        Student.tap(a.findViewById(R.id.tv_commit));
        Student.waitForToast("请检查信息是否填写完整");
        fillClaim(a, "340104199001011234");
        Student.tap(a.findViewById(R.id.tv_commit));
        Student.waitForToast("证件上传不得为空");
    }

    @Test
    public void claimDataIsSentWithItsThreePicturesOnceTheIdNumberChecksOut() throws Exception {
        ImproveInformationActivity a = open(ImproveInformationActivity.class, "orderId", "OS20240301100512001");
        // This id number fails the check-digit rule: weights 7,9,10,5,8,4,2,1,6,3,7,9,10,5,8,4,2
        // over its first 17 digits give 179, 179 mod 11 is 3, and 3 maps to check digit 9, not 4.
        fillClaim(a, "340104199001011234");
        pickCardPictures(a);
        Student.tap(a.findViewById(R.id.tv_commit));
        Student.waitForToast("身份证校验码无效，不是合法的身份证号码");
        ((EditText) a.findViewById(R.id.et_user_id)).setText("340104199001011239");
        Student.tap(a.findViewById(R.id.tv_commit));
        Student.waitForToast("完善资料成功");
        assertTrue(a.isFinishing());
        // After a successful claim the insurance check reports status "1", and the claim row
        // stores the corrected id number.
        assertTrue(Student.post(app, "checkInsurance", "{\"userOrderId\":\"OS20240301100512001\"}").contains("\"status\":\"1\""));
        assertTrue(app.server.rows("claimInfos").contains("\"idcard\":\"340104199001011239\""));
    }

    @Test
    public void aClaimTheServerRefusedGoesOutAgainOnTheNextSubmit() throws Exception {
        ImproveInformationActivity a = open(ImproveInformationActivity.class, "orderId", "OS20240301100512001");
        fillClaim(a, "340104199001011239");
        pickCardPictures(a);
        // the server holds no insurance for the order yet: the first claim is refused
        JsonObject order = ServerData.row(app.server, "orders", "orderId", "OS20240301100512001");
        // The removed element is kept so that the very same insurance can be put back for the
        // second submit.
        JsonElement insurance = order.remove("insurance");
        Student.tap(a.findViewById(R.id.tv_commit));
        Student.waitForToast("该订单没有保险");
        // Waits until the refused request has been answered before putting the insurance back;
        // otherwise that request could still see the restored data and succeed.
        AppServer.waitForReplies();
        order.add("insurance", insurance);
        // The same screen submits again without refilling, so a refused claim must not have
        // cleared the form or its pictures.
        Student.tap(a.findViewById(R.id.tv_commit));
        Student.waitForToast("完善资料成功");
        assertTrue(a.isFinishing());
        assertTrue(app.server.rows("claimInfos").contains("\"idcard\":\"340104199001011239\""));
    }

    /**
     * The two arrays are matched by index, seven fields to seven values, and the id number under
     * test always goes into the first field.
     */
    private static void fillClaim(ImproveInformationActivity a, String idNumber) {
        int[] fields = {R.id.et_user_id, R.id.et_user_name, R.id.et_user_phone_number, R.id.et_user_bank_id,
                R.id.et_user_bank_name, R.id.et_user_code, R.id.et_user_city};
        String[] values = {idNumber, "张伟", "13800138000", "6222020000000000000", "张伟", "123456", "合肥"};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) a.findViewById(fields[i])).setText(values[i]);
        }
    }

    /** Each slot's picture, as the album picker returns it. */
    private static void pickCardPictures(ImproveInformationActivity a) throws Exception {
        // Each of the three slots is tapped first and then given a result, in the order a real
        // pick would follow; each picture is a new four-byte temp file, so the path points at a
        // file that exists and is not empty.
        for (int slot : new int[]{R.id.ll_id_up, R.id.ll_id_back, R.id.ll_id_bank}) {
            Student.tap(a.findViewById(slot));
            File picture = File.createTempFile("card", ".jpg");
            Files.write(picture.toPath(), new byte[]{1, 2, 3, 4});
            ArrayList<String> picked = new ArrayList<>();
            picked.add(picture.getPath());
            // Request code 1001 and the "result" list extra are the form the screen reads a picked
            // picture from.
            a.onActivityResult(1001, Activity.RESULT_OK, new Intent().putStringArrayListExtra("result", picked));
        }
    }

    @Test
    public void receiptsShowTheOrdersPaymentForSignUpAndPracticeOrders() {
        // A sign-up order's receipt shows the school's product, the payment method, the amount and
        // the trade time from the order.
        ElectronicReceiptActivity a = open(ElectronicReceiptActivity.class, "orderId", "OS20240301100512001");
        AppServer.waitFor(() -> text(a.getWindow().getDecorView(), R.id.tv_mch_product).equals("合肥乐驾驾校C1普通班"));
        assertEquals("微信支付", text(a.getWindow().getDecorView(), R.id.tv_pay_method));
        assertEquals("3980.0元", text(a.getWindow().getDecorView(), R.id.tv_pay_amount));
        assertEquals("2024-03-01 10:05:12", text(a.getWindow().getDecorView(), R.id.tv_trade_time));

        // The same receipt screen also takes a practice order's id and shows that order's product
        // and amount.
        ElectronicReceiptActivity q = open(ElectronicReceiptActivity.class, "orderId", "QP20240601001");
        AppServer.waitFor(() -> text(q.getWindow().getDecorView(), R.id.tv_mch_product).equals("无忧上路10小时"));
        assertEquals("1299.0元", text(q.getWindow().getDecorView(), R.id.tv_pay_amount));
    }

    @Test
    public void paidTourOrderOpensItsTicketWhoseShareNeedsWeChat() {
        // This user owns two orders; position 0 is a tour order, which opens OrderDetailsActivity
        // instead of the normal details screen.
        Student.logIn("ou_lina", "13912345678");
        MyOrderActivity list = open(MyOrderActivity.class);
        RecyclerView rows = filled(list, R.id.rv_my_order);
        assertEquals(2, rows.getAdapter().getItemCount());
        Student.clickItem(rows, 0);
        Intent next = next(list);
        assertEquals(OrderDetailsActivity.class.getName(), next.getComponent().getClassName());

        OrderDetailsActivity a = open(OrderDetailsActivity.class, next);
        AppServer.waitFor(() -> text(a.getWindow().getDecorView(), R.id.tv_order_fee).equals("¥319"));
        assertEquals("TO202406010930000001", text(a.getWindow().getDecorView(), R.id.tv_order_id));
        Student.tap(a.findViewById(R.id.ll_share));
        // Sharing checks for WeChat first; with no WeChat installed it stops at this toast.
        Student.waitForToast("请检查是否安装微信");
    }

    @Test
    public void walletWithdrawsTheChosenWholeAmountOnceWeChatHasAuthorised() throws Exception {
        // The balance is handed over as the "availableBalance" extra and shown with two decimals.
        MyWalletActivity a = open(MyWalletActivity.class, "availableBalance", "58.50");
        AppServer.waitFor(() -> text(a.getWindow().getDecorView(), R.id.tv_available_balance).equals("可用余额 ¥ 58.50"));
        RecyclerView amounts = filled(a, R.id.rv_with_draw);
        // the whole balance is preselected; the WeChat authorisation's answer starts the cash-out
        SendAuth.Resp authorised = new SendAuth.Resp();
        authorised.openId = "o_wx_zhangwei";
        // The first attempt uses the preselected whole balance, 58.50; the cash-out starts only
        // once the authorisation reply arrives, and 58.50 is not a whole number of yuan, so it is
        // refused.
        Student.tap(a.findViewById(R.id.btn_withdrawal));
        weChatAnswers(authorised, WXEntryActivity.class);
        Student.waitForToast("提现金额须为整数元");

        // Item 3 is the ¥10 choice, a whole amount within the 58.50 balance.
        Student.clickItem(amounts, 3);
        Student.tap(a.findViewById(R.id.btn_withdrawal));
        weChatAnswers(authorised, WXEntryActivity.class);
        // The result screen opens only after the server has answered, so the test waits for it to
        // start.
        AppServer.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = next(a);
        assertEquals(WithDrawResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("10.00", next.getStringExtra("amount"));
        // The balance drops by the chosen amount: 58.50 − 10 = 48.50.
        assertTrue(Student.post(app, "income/queryAllBalance", "{\"openid\":\"ou_zhangwei_a\"}").contains("\"48.50\""));
        // The cash-out row is keyed by the openId from the WeChat authorisation, not by the app
        // user's id.
        assertEquals(10.0, ServerData.row(app.server, "cashOuts", "payeeIdentity", "o_wx_zhangwei").get("cashBackMoney").getAsDouble(), 0);
        WithDrawResultActivity result = open(WithDrawResultActivity.class, next);
        assertEquals("10.00元提现申请已经提交", text(result.getWindow().getDecorView(), R.id.tv_money_request));
    }

    @Test
    public void walletRefusesAChosenAmountAboveTheBalance() {
        // Server balance and page extra are both set to 5.50, so the ¥10 choice is above the
        // balance on both sides.
        ServerData.row(app.server, "users", "openId", "ou_zhangwei_a").addProperty("balance", 5.5);
        MyWalletActivity a = open(MyWalletActivity.class, "availableBalance", "5.50");
        AppServer.waitFor(() -> text(a.getWindow().getDecorView(), R.id.tv_available_balance).equals("可用余额 ¥ 5.50"));
        RecyclerView amounts = filled(a, R.id.rv_with_draw);
        Student.clickItem(amounts, 3); // ¥10
        Student.tap(a.findViewById(R.id.btn_withdrawal));
        Student.waitForToast("请检查输入金额是否正确");
        // Once all replies are in, the user still has a single cash-out row, so the refusal sent
        // no cash-out to the server.
        AppServer.waitForReplies();
        assertEquals(1, ServerData.rows(app.server, "cashOuts", "userId", "ou_zhangwei_a").size());
    }

    @Test
    public void walletRecordsListIncomesAndWithdrawals() {
        MyWalletActivity wallet = open(MyWalletActivity.class, "availableBalance", "58.50");
        Student.tap(wallet.findViewById(R.id.tv_definite_detailed));
        Intent next = next(wallet);
        WithDrawRecordsActivity a = open(WithDrawRecordsActivity.class, next);
        RecyclerView list = filled(a, R.id.rv_with_draw_records);
        // The all-records view lists three entries, an income first.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("红包雨红包", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.tv_type));

        // Switching to the withdrawals tab reloads the list down to one entry.
        Student.tap(a.findViewById(R.id.rb_my_with_draw));
        AppServer.waitFor(() -> list.getAdapter().getItemCount() == 1);
        // The layout is run again because the new data replaced the rows, and the old view holders
        // no longer match.
        list.layout(0, 0, 1080, 4000);
        assertEquals("-20元", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.tv_money));
    }

    @Test
    public void alipayWithdrawalOpensTheWithdrawPageWithTheAmount() {
        MyWalletActivity a = open(MyWalletActivity.class, "availableBalance", "58.50");
        Student.tap(a.findViewById(R.id.ll_with_draw_zfb));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The account in the dialog is shown masked, with only its first three and last four
        // digits.
        assertEquals("130****0000", text(dialog.getWindow().getDecorView(), R.id.tv_account));
        Student.tap(dialog.findViewById(R.id.tv_to_other));
        Intent next = next(a);
        assertEquals(WithDrawActivity.class.getName(), next.getComponent().getClassName());
        WithDrawActivity form = open(WithDrawActivity.class, next);
        // The withdraw form opens showing ¥1.00.
        assertEquals("¥1.00", text(form.getWindow().getDecorView(), R.id.tv_money));
    }

    @Test
    public void weChatPaysAnswerIsToldAndASuccessGoesOnAsThePaymentAsked() {
        // Cancel and a communication error each close the pay screen and show their own toast.
        PayResp cancelled = new PayResp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        assertTrue(weChatAnswers(cancelled, WXPayEntryActivity.class).isFinishing());
        Student.waitForToast("取消支付");
        PayResp failed = new PayResp();
        failed.errCode = BaseResp.ErrCode.ERR_COMM;
        assertTrue(weChatAnswers(failed, WXPayEntryActivity.class).isFinishing());
        Student.waitForToast("支付失败");

        // payments here answer unpaid: only this test says WeChat took one, for a practice order
        MmkvHelper.getInstance().getMmkv().encode("type", 6);
        // A fresh PayResp has errCode 0, the SDK's ERR_OK, so this answer is a success.
        WXPayEntryActivity paid = weChatAnswers(new PayResp(), WXPayEntryActivity.class);
        Student.waitForToast("支付成功");
        assertTrue(paid.isFinishing());
        assertEquals(MyOrderActivity.class.getName(), next(paid).getComponent().getClassName());
    }
}
