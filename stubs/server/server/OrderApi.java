// Stand-in for the app's own server: the mine page's orders (the list over the caller's orders,
// practice orders, city-tour orders, product payment orders and online sign-ups; details, receipts,
// cancelling), the insurance that comes with a sign-up order and its claim information, and the
// wallet's incomes and withdrawals.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

final class OrderApi {

    private OrderApi() {
    }

    static void register(LejServer s) {
        s.route("POST", "/getMyOrder", c -> myOrders(s, c.need("openid"), c.str("status", "")));
        s.route("POST", "/getNormalOrderDetails", c -> details(s, c.need("orderId")));
        s.route("POST", "/getQuOrderDetails", c -> details(s, c.need("orderId")));
        s.route("POST", "/getProductOrderDetails", c -> productOrder(s, c.need("orderId")));
        s.route("POST", "/checkInsurance", c -> insurance(s, c.need("userOrderId")));
        s.route("POST", "/deleteOrder", c -> cancel(s, c.need("orderId"), c.str("status", "4")));
        s.route("POST", "/improveInformation", c -> improve(s, c));
        s.route("POST", "/applyCashOut", c -> cashOut(s, c));
        s.route("POST", "/getIncomeData", c -> c.page(newestFirst(s, "incomes", c.need("openid"), "createTime"), 10));
        s.route("POST", "/getWithDrawData", c -> c.page(newestFirst(s, "cashOuts", c.need("openid"), "applyTime"), 10));
    }

    /** One order of any kind as the list shows it, or null: id, status, time, name, amount. */
    private static JsonObject listed(LejServer s, String orderId) {
        JsonObject o = s.db.find("orders", "orderId", orderId);
        if (o != null) {
            return row(orderId, Db.str(o, "openid"), Db.str(o, "orderStatus"), Db.str(o, "orderCreateTime"),
                    Db.str(o, "productName"), o.get("orderTotalFee").getAsDouble());
        }
        o = s.db.find("practiceOrders", "orderId", orderId);
        if (o != null) {
            // practice states: 0 written off, 1 unpaid, 2 paid, 3 refunding, 4 refunded, 5 refund refused
            String status = mapped(Db.str(o, "status"), "0", "3", "1", "1", "2", "2", "3", "6", "4", "7", "5", "8");
            return row(orderId, Db.str(o, "openid"), status, compact(Db.str(o, "createOrderTime")),
                    Db.str(o, "productName"), o.get("signupFee").getAsDouble());
        }
        o = s.db.find("tourOrders", "orderNo", orderId);
        if (o != null) {
            // tour states: 0 unpaid, 1 paid, 2 used
            String status = mapped(Db.str(o, "status"), "0", "1", "1", "2", "2", "3");
            return row(orderId, Db.str(o, "openid"), status, compact(Db.str(o, "createTime")),
                    Db.str(o, "productName"), o.get("orderAmount").getAsDouble());
        }
        o = s.db.find("payOrders", "orderId", orderId);
        if (o != null) {
            // product orders placed for a payment: 0 unpaid, 1 paid
            return row(orderId, Db.str(o, "openid"), mapped(Db.str(o, "status"), "0", "1", "1", "2"),
                    compact(Db.str(o, "createTime")), Db.str(o, "orderName"), Double.parseDouble(Db.str(o, "orderAmount")));
        }
        o = s.db.find("signUpOrders", "orderId", orderId);
        if (o != null) {
            // online sign-ups: 0 unpaid, 1 paid
            JsonObject school = s.db.find("schools", "schoolId", Db.str(o, "intentionSchoolId"));
            String amount = Db.str(o, "amount");
            return row(orderId, Db.str(o, "openid"), mapped(Db.str(o, "status"), "0", "1", "1", "2"),
                    compact(Db.str(o, "createTime")), (school == null ? "" : Db.str(school, "schoolName")) + "报名",
                    amount == null || amount.isEmpty() ? 0 : Double.parseDouble(amount));
        }
        return null;
    }

    private static JsonObject row(String id, String openid, String status, String time, String name, double fee) {
        JsonObject r = new JsonObject();
        r.addProperty("orderId", id);
        r.addProperty("openid", openid);
        r.addProperty("orderStatus", status);
        r.addProperty("orderCreateTime", time);
        r.addProperty("productName", name);
        r.addProperty("orderTotalFee", fee);
        return r;
    }

    private static String mapped(String value, String... pairs) {
        for (int i = 0; i < pairs.length; i += 2) {
            if (pairs[i].equals(value)) {
                return pairs[i + 1];
            }
        }
        return value;
    }

    /** "yyyy-MM-dd HH:mm:ss" as "yyyyMMddHHmmss", the form the order screens read. */
    static String compact(String time) {
        return time == null ? null : time.replaceAll("\\D", "");
    }

    /** The caller's orders of every kind whose status is in the list, newest first. */
    private static List<JsonObject> myOrders(LejServer s, String openid, String statuses) {
        List<String> wanted = Arrays.asList(statuses.split(","));
        List<String> ids = new ArrayList<>();
        s.db.where("orders", o -> openid.equals(Db.str(o, "openid"))).forEach(o -> ids.add(Db.str(o, "orderId")));
        s.db.where("practiceOrders", o -> openid.equals(Db.str(o, "openid"))).forEach(o -> ids.add(Db.str(o, "orderId")));
        s.db.where("tourOrders", o -> openid.equals(Db.str(o, "openid"))).forEach(o -> ids.add(Db.str(o, "orderNo")));
        s.db.where("payOrders", o -> openid.equals(Db.str(o, "openid"))).forEach(o -> ids.add(Db.str(o, "orderId")));
        s.db.where("signUpOrders", o -> openid.equals(Db.str(o, "openid"))).forEach(o -> ids.add(Db.str(o, "orderId")));
        List<JsonObject> out = new ArrayList<>();
        for (String id : ids) {
            JsonObject r = listed(s, id);
            if (statuses.isEmpty() || wanted.contains(Db.str(r, "orderStatus"))) {
                r.remove("openid");
                out.add(r);
            }
        }
        out.sort(Comparator.comparing((JsonObject r) -> String.valueOf(Db.str(r, "orderCreateTime"))).reversed());
        return out;
    }

    private static JsonObject order(LejServer s, String orderId) {
        JsonObject r = listed(s, orderId);
        if (r == null) {
            throw new LejServer.ApiError("订单不存在");
        }
        return r;
    }

    /** An order with its product line (the student insured, the fee item, the insurance's term). */
    private static JsonObject details(LejServer s, String orderId) {
        JsonObject r = order(s, orderId);
        JsonObject own = s.db.find("orders", "orderId", orderId);
        JsonObject practice = s.db.find("practiceOrders", "orderId", orderId);
        JsonObject tour = s.db.find("tourOrders", "orderNo", orderId);
        JsonObject stu = s.db.find("students", "openid", Db.str(r, "openid"));
        JsonObject item = new JsonObject();
        item.addProperty("orderId", orderId);
        item.addProperty("productName", Db.str(r, "productName"));
        item.addProperty("stuName", tour != null ? Db.str(tour, "stuName") : practice != null ? Db.str(practice, "stuName")
                : stu == null ? "" : Db.str(stu, "name"));
        item.addProperty("credentNo", tour != null ? Db.str(tour, "idcardNo") : stu == null ? "" : Db.str(stu, "credentNo"));
        JsonObject pay = s.db.find("payOrders", "orderId", orderId);
        String payWay = own != null ? Db.str(own, "payWay") : practice != null ? Db.str(practice, "payWay")
                : tour != null ? Db.str(tour, "payWay") : pay != null ? Db.str(pay, "payWay") : null;
        item.addProperty("chargeType", payWay == null || payWay.startsWith("wx") ? "1" : "2");
        item.addProperty("createDate", display(Db.str(r, "orderCreateTime")));
        item.addProperty("feeItemName", own != null ? Db.str(own, "feeItemName") : practice != null ? "陪练费" : tour != null ? "拉练费" : "商品费");
        JsonObject ins = own == null || !own.has("insurance") ? null : own.getAsJsonObject("insurance");
        if (ins != null) {
            item.addProperty("effDate", Db.str(ins, "effDate"));
            item.addProperty("expDate", Db.str(ins, "expDate"));
            item.addProperty("applyClaimCount", Db.num(ins, "applyClaimCount", 0));
            item.addProperty("applyedClaimCount", Db.num(ins, "applyedClaimCount", 0));
        }
        JsonObject o = new JsonObject();
        o.addProperty("orderId", orderId);
        o.add("status", r.get("orderStatus"));
        o.add("createTime", r.get("orderCreateTime"));
        o.add("totalFee", r.get("orderTotalFee"));
        JsonArray items = new JsonArray();
        items.add(item);
        o.add("orderDetailAndUserProductList", items);
        return o;
    }

    /** A city-tour ticket: unused ("2") until the tour's end, used ("0") once written off. */
    private static JsonObject productOrder(LejServer s, String orderId) {
        JsonObject tour = s.db.need("tourOrders", "orderNo", orderId, "订单不存在");
        JsonObject product = s.db.find("tours", "productId", Db.str(tour, "productId"));
        JsonObject o = new JsonObject();
        o.addProperty("orderId", orderId);
        o.addProperty("status", "2".equals(Db.str(tour, "status")) ? "0" : "2");
        o.add("createTime", tour.get("createTime"));
        o.addProperty("expDate", product == null ? "" : Db.str(product, "expDate"));
        o.add("signupFee", tour.get("orderAmount"));
        return o;
    }

    private static JsonObject insurance(LejServer s, String orderId) {
        JsonObject own = s.db.find("orders", "orderId", orderId);
        JsonObject o = new JsonObject();
        boolean insured = own != null && own.has("insurance");
        o.addProperty("flag", insured);
        if (insured) {
            JsonObject ins = own.getAsJsonObject("insurance");
            JsonObject data = new JsonObject();
            data.add("status", ins.get("status"));
            data.add("usedMoney", ins.get("usedMoney"));
            data.add("totalMoney", ins.get("totalMoney"));
            o.add("data", data);
        }
        return o;
    }

    /** Sets the caller's order to the status sent (4, cancelled): it leaves the order list. */
    private static Object cancel(LejServer s, String orderId, String status) {
        order(s, orderId);
        JsonObject own = s.db.find("orders", "orderId", orderId);
        if (own != null) {
            own.addProperty("orderStatus", status);
        } else if (s.db.find("tourOrders", "orderNo", orderId) != null) {
            s.db.find("tourOrders", "orderNo", orderId).addProperty("status", status);
        } else if (s.db.find("practiceOrders", "orderId", orderId) != null) {
            s.db.find("practiceOrders", "orderId", orderId).addProperty("status", status);
        } else if (s.db.find("payOrders", "orderId", orderId) != null) {
            s.db.find("payOrders", "orderId", orderId).addProperty("status", status);
        } else {
            s.db.find("signUpOrders", "orderId", orderId).addProperty("status", status);
        }
        return null;
    }

    /** Keeps the claim information of an insured order and marks its information complete. */
    private static Object improve(LejServer s, Call c) {
        String orderId = c.need("userOrderId");
        JsonObject own = s.db.find("orders", "orderId", orderId);
        if (own == null || !own.has("insurance") || !c.need("openid").equals(Db.str(own, "openid"))) {
            throw new LejServer.ApiError("该订单没有保险");
        }
        JsonObject info = new JsonObject();
        for (String f : new String[]{"userOrderId", "openid", "stuName", "contactMsisdn", "idcard", "bankCardNo",
                "examPasswd", "bankCardName", "openAccountAddress", "idcardPicFrontPath", "idcardPicBackPath", "bankCardPicPath"}) {
            info.addProperty(f, c.need(f));
        }
        info.addProperty("stuId", c.str("stuId", ""));
        info.addProperty("createTime", StartApi.now());
        s.db.delete("claimInfos", r -> orderId.equals(Db.str(r, "userOrderId")));
        s.db.insert("claimInfos", info);
        own.getAsJsonObject("insurance").addProperty("status", "1");
        return null;
    }

    /** A withdrawal of whole yuan, at least 1 and at most the balance: taken off the balance, to be reviewed. */
    private static Object cashOut(LejServer s, Call c) {
        String openid = c.need("openid");
        JsonObject user = s.db.need("users", "openId", openid, "用户不存在");
        double money;
        try {
            money = Double.parseDouble(c.need("cashBackMoney"));
        } catch (NumberFormatException e) {
            throw new LejServer.ApiError("提现金额不正确");
        }
        double balance = user.get("balance").getAsDouble();
        if (money < 1) {
            throw new LejServer.ApiError("提现金额不足1元");
        }
        if (money != Math.floor(money)) {
            // the withdrawal records keep whole yuan
            throw new LejServer.ApiError("提现金额须为整数元");
        }
        if (money > balance) {
            throw new LejServer.ApiError("可提现余额不足");
        }
        user.addProperty("balance", Math.round((balance - money) * 100) / 100.0);
        JsonObject r = new JsonObject();
        r.addProperty("cashBackId", s.db.newId("CB"));
        r.addProperty("userId", openid);
        r.addProperty("applyTime", StartApi.now());
        r.addProperty("cashBackMoney", money);
        r.addProperty("cashBackStatus", "0");
        r.addProperty("cashBackStatusStr", "审核中");
        r.addProperty("cashBackType", c.str("payWay", "wxpay_app"));
        r.addProperty("payeeIdentity", c.str("payeeIdentity", ""));
        s.db.insert("cashOuts", r);
        return null;
    }

    /** The caller's rows of the table (owner in openid or userId), newest first by the time field. */
    private static List<JsonObject> newestFirst(LejServer s, String table, String openid, String timeField) {
        List<JsonObject> out = s.db.where(table, r -> openid.equals(Db.str(r, "openid")) || openid.equals(Db.str(r, "userId")));
        out.sort(Comparator.comparing((JsonObject r) -> String.valueOf(Db.str(r, timeField))).reversed());
        return out;
    }

    /** "yyyyMMddHHmmss" as "yyyy-MM-dd HH:mm:ss". */
    private static String display(String t) {
        return t == null || t.length() < 14 ? t : t.substring(0, 4) + "-" + t.substring(4, 6) + "-" + t.substring(6, 8)
                + " " + t.substring(8, 10) + ":" + t.substring(10, 12) + ":" + t.substring(12, 14);
    }
}
