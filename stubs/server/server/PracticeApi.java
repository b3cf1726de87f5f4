// Stand-in for the app's own server: practical training (the practice products by type, their
// evaluations, the practice orders with their pay, free pay, refund, bookings and progress, the
// evaluation of a finished order), city training (the open tour, its sign-ups, past tours with
// their views and comments) and the offers list; also the comments and like toggles that any
// post, video or review page sends.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class PracticeApi {

    private static final SecureRandom RANDOM = new SecureRandom();
    /** The product type paid by the hour; the others are packages of a fixed length. */
    private static final String PER_HOUR = "单学时";
    /** Order states as the order page reads them. */
    private static final String WRITTEN_OFF = "0";
    private static final String UNPAID = "1";
    private static final String PAID = "2";
    private static final String REFUNDING = "3";
    private static final String REFUND_REJECTED = "5";

    private PracticeApi() {
    }

    static void register(LejServer s) {
        s.route("POST", "/queryPracticalList", c -> practiceTypes(s));
        s.route("POST", "/getPracticeItem", c -> products(s, c.need("practiceType")));
        s.route("POST", "/getPracticeReply", c -> evaluations(s, c));
        s.route("POST", "/getQPShouldPayFee", c -> hourFee(s));
        s.route("POST", "/getPracticeCoupon", c -> coupons(s, c));
        s.route("POST", "/payPracticeOrder", c -> payOrder(s, c));
        s.route("POST", "/placeOrderPay", c -> payOrder(s, c));
        s.route("POST", "/freePay", c -> freePay(s, c));
        s.route("POST", "/getUserOrder", c -> orderInfo(s, order(s, c.need("orderId"))));
        s.route("POST", "/getProgress", c -> progress(s, c));
        s.route("POST", "/refundPayFee", c -> refund(s, order(s, c.need("orderId"))));
        s.route("POST", "/getUserPoint", c -> s.db.where("pointBusiness", b -> c.need("id").equals(Db.str(b, "businessId"))));
        s.route("POST", "/bookTraining", c -> book(s, c));
        s.route("POST", "/getPracticeOrderDetail", c -> bookings(s, order(s, c.need("orderId"))));
        s.route("GET", "/quPractice/getLatestReservableTime",
                c -> new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(earliestBooking(s)));
        s.route("POST", "/evaluateTeacher", c -> evaluate(s, c));
        s.route("POST", "/getTrainingContent", c -> openTour(s));
        s.route("GET", "/getTrainingSignUp", c -> tourSignUps(s, c.need("productId")));
        s.route("GET", "/getPreviousReview", c -> pastTours(s, c));
        s.route("POST", "/getReviewContent", c -> tour(s, c.need("productId")));
        s.route("POST", "/addClickNumber", c -> view(s, c.need("postId")));
        s.route("GET", "/getAdvertisement", c -> ads(s, c.str("productType", "")));
        s.route("POST", "/getReviewReply", c -> replies(s, c));
        s.route("POST", "/checkMsg", c -> checkText(s, c.str("content", "")));
        s.route("POST", "/reply", c -> reply(s, c));
        s.route("POST", "/changeLikeNum", c -> toggleLike(s, c));
    }

    // ---- products ----

    /** One head per product type, in the products' order: how many it has and its lowest fee. */
    private static List<JsonObject> practiceTypes(LejServer s) {
        Map<String, JsonObject> heads = new LinkedHashMap<>();
        for (JsonObject p : s.db.rows("practiceProducts")) {
            String type = Db.str(p, "practiceType");
            JsonObject head = heads.get(type);
            if (head == null) {
                head = new JsonObject();
                head.addProperty("practiceType", type);
                head.addProperty("productName", type);
                head.addProperty("typeCount", 0);
                head.add("coverUrl", p.get("coverUrl"));
                head.add("fee", p.get("fee"));
                head.add("originalFee", p.get("originalFee"));
                heads.put(type, head);
            }
            head.addProperty("typeCount", Db.num(head, "typeCount", 0) + 1);
            if (p.get("fee").getAsDouble() < head.get("fee").getAsDouble()) {
                head.add("fee", p.get("fee"));
                head.add("originalFee", p.get("originalFee"));
            }
        }
        return new ArrayList<>(heads.values());
    }

    private static List<JsonObject> products(LejServer s, String practiceType) {
        return s.db.where("practiceProducts", p -> practiceType.equals(Db.str(p, "practiceType")));
    }

    private static JsonObject product(LejServer s, String productId) {
        return s.db.need("practiceProducts", "productId", productId, "练车产品不存在");
    }

    /** The fee of one class hour, which the per-hour product charges. */
    private static double hourFee(LejServer s) {
        for (JsonObject p : s.db.rows("practiceProducts")) {
            if (PER_HOUR.equals(Db.str(p, "practiceType"))) {
                return p.get("fee").getAsDouble();
            }
        }
        throw new LejServer.ApiError("暂无单学时产品");
    }

    /**
     * Evaluations of practice orders, newest first, as SchoolEvaluateBean: the writer's name and
     * avatar (hidden when anonymous), the likes and whether the caller (openid) liked it.
     */
    private static List<JsonObject> evaluations(LejServer s, Call c) {
        String openid = c.str("openid", "");
        List<JsonObject> rows = s.db.rows("practiceEvaluates");
        rows.sort(Comparator.comparing((JsonObject e) -> String.valueOf(Db.str(e, "evaluateTimeStr"))).reversed());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : c.page(rows, 10)) {
            out.add(SchoolApi.evaluation(s, e, openid));
        }
        return out;
    }

    // ---- coupons, orders and pay ----

    /**
     * The holder's unused, unexpired practice coupons (categoryId) for the product; couponInfoId,
     * when sent, picks one kind of coupon.
     */
    private static List<JsonObject> coupons(LejServer s, Call c) {
        return usableCoupons(s, c.need("holderOpenid"), c.need("categoryId"), c.str("productId", ""),
                c.str("couponInfoId", ""));
    }

    private static List<JsonObject> usableCoupons(LejServer s, String holder, String categoryId, String productId,
                                                  String couponInfoId) {
        String now = StartApi.now();
        return s.db.where("coupons", x -> holder.equals(Db.str(x, "holderOpenid"))
                && categoryId.equals(Db.str(x, "categoryId"))
                && Db.num(x, "couponStatus", 0) == 1
                && (couponInfoId.isEmpty() || couponInfoId.equals(Db.str(x, "couponId")))
                && String.valueOf(Db.str(x, "overdueTime")).compareTo(now) > 0
                && (Db.str(x, "restrictShop") == null || Db.str(x, "restrictShop").isEmpty()
                        || ("," + Db.str(x, "restrictShop") + ",").contains("," + productId + ",")));
    }

    /**
     * A new order of the product from the order fields (the request itself or its "data"), its fee
     * reckoned here: the per-hour product costs its fee a class hour, a package its fee; a coupon
     * (ticketNumber, the coupon's id) the holder may use takes its money off.
     */
    private static JsonObject newOrder(LejServer s, JsonObject f) {
        String openid = need(f, "openid");
        JsonObject user = s.db.need("users", "openId", openid, "用户不存在");
        JsonObject p = product(s, need(f, "productId"));
        String name = need(f, "stuName");
        String tel = need(f, "stuTel");
        if (!tel.matches("1\\d{10}")) {
            throw new LejServer.ApiError("手机号输入不正确");
        }
        boolean perHour = PER_HOUR.equals(Db.str(p, "practiceType"));
        int hours = Math.max(1, Db.num(f, "buyClassHours", 1));
        int duration = Db.num(p, "practiceDuration", 0);
        double price = perHour ? p.get("fee").getAsDouble() * hours : p.get("fee").getAsDouble();
        JsonObject coupon = null;
        String ticket = Db.str(f, "ticketNumber");
        if (ticket != null && !ticket.isEmpty()) {
            for (JsonObject x : usableCoupons(s, openid, "CCID012", Db.str(p, "productId"), "")) {
                if (ticket.equals(Db.str(x, "id"))) {
                    coupon = x;
                }
            }
            if (coupon == null) {
                throw new LejServer.ApiError("优惠券不可用");
            }
        }
        double couponMoney = coupon == null ? 0 : coupon.get("couponMoney").getAsDouble();
        JsonObject o = new JsonObject();
        o.addProperty("orderId", "QP" + StartApi.now().replaceAll("\\D", "") + String.format(Locale.US, "%03d", RANDOM.nextInt(1000)));
        o.addProperty("openid", openid);
        o.addProperty("stuName", name);
        o.addProperty("stuTel", tel);
        for (String k : new String[]{"productId", "productName", "practiceType", "subTitle", "feeDesc", "outCarWay",
                "practiceDuration", "timeUnit"}) {
            o.add(k, p.get(k));
        }
        o.addProperty("productFee", p.get("fee").getAsDouble());
        o.addProperty("orderName", Db.str(p, "productName"));
        o.addProperty("driverType", Db.str(f, "driverType"));
        o.addProperty("buyClassHours", String.valueOf(perHour ? hours : duration));
        int minutes = perHour ? hours * 60 : "分钟".equals(Db.str(p, "timeUnit")) ? duration : duration * 60;
        o.addProperty("boughtMinutes", minutes);
        o.addProperty("leftMinutes", minutes);
        o.addProperty("signupFee", Math.max(0, Math.round((price - couponMoney) * 100) / 100.0));
        o.addProperty("ticketNumber", coupon == null ? "" : Db.str(coupon, "id"));
        String introducerId = Db.str(f, "introducerId");
        JsonObject introducer = introducerId == null ? null : s.db.find("introducers", "introducerId", introducerId);
        o.addProperty("introducerId", introducer == null ? "" : introducerId);
        o.addProperty("introducer", introducer == null ? "" : Db.str(introducer, "introducer"));
        for (String k : new String[]{"practiceAddress", "plannedStartTime", "plannedEndTime", "remarks"}) {
            o.addProperty(k, Db.str(f, k) == null ? "" : Db.str(f, k));
        }
        o.addProperty("latitude", f.has("latitude") ? f.get("latitude").getAsDouble() : 0);
        o.addProperty("longitude", f.has("longitude") ? f.get("longitude").getAsDouble() : 0);
        o.addProperty("ifEvaluated", "N");
        o.addProperty("status", UNPAID);
        o.addProperty("createOrderTime", StartApi.now());
        return o;
    }

    /**
     * An unpaid order and the parameters its pay way (payWay) pays it with: Alipay's order string
     * or the WeChat app's fields. The order stays unpaid: only the payment service's report, which
     * nothing here sends, would mark it paid.
     */
    private static JsonObject payOrder(LejServer s, Call c) {
        JsonElement data = c.params.get("data");
        if (data == null || !data.isJsonObject()) {
            throw new LejServer.ApiError("缺少订单信息");
        }
        JsonObject order = newOrder(s, data.getAsJsonObject());
        double amount = order.get("signupFee").getAsDouble();
        if (amount <= 0) {
            throw new LejServer.ApiError("该订单无需支付");
        }
        String payWay = c.str("payWay", "wxpay_app");
        order.addProperty("payWay", payWay);
        s.db.insert("practiceOrders", order);
        JsonObject o = new JsonObject();
        String orderId = Db.str(order, "orderId");
        if ("alipay_app".equals(payWay)) {
            // The order string is only the trade number, amount and subject, with no merchant app
            // id and no signature. Alipay's app SDK takes a merchant-signed order string, so a
            // real Alipay client would refuse this one; it only carries the order id through to
            // the app.
            o.addProperty("orderStr", "out_trade_no=" + orderId + "&total_amount="
                    + String.format(Locale.US, "%.2f", amount) + "&subject=" + Db.str(order, "productName"));
        } else {
            // The WeChat fields have a fixed merchant id and an empty paySign, and the prepay id
            // comes from the local id counter rather than from WeChat Pay. WeChat's app payment
            // checks a sign computed over these fields, so the WeChat app would reject this
            // request, and no payment can complete from it.
            o.addProperty("mchId", "0000000000");
            o.addProperty("prepayId", s.db.newId("wx"));
            o.addProperty("nonceStr", Long.toHexString(RANDOM.nextLong()));
            o.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            o.addProperty("paySign", "");
        }
        o.addProperty("orderId", orderId);
        return o;
    }

    /**
     * An order its coupon covers in full: taken as paid, the coupon used and the first training
     * booked when the order names its time. Returns the order id.
     */
    private static String freePay(LejServer s, Call c) {
        JsonObject order = newOrder(s, c.params);
        if (order.get("signupFee").getAsDouble() > 0) {
            throw new LejServer.ApiError("该订单需支付" + order.get("signupFee").getAsDouble() + "元");
        }
        JsonObject coupon = s.db.need("coupons", "id", Db.str(order, "ticketNumber"), "请选择使用优惠券后支付");
        if (!Db.str(order, "plannedEndTime").isEmpty()) {
            addBooking(s, order, Db.str(order, "practiceAddress"), Db.str(order, "plannedStartTime"),
                    Db.str(order, "plannedEndTime"), false);
        }
        coupon.addProperty("couponStatus", 2);
        coupon.addProperty("couponStatusStr", "已使用");
        order.addProperty("status", PAID);
        order.addProperty("payTime", StartApi.now());
        s.db.insert("practiceOrders", order);
        return Db.str(order, "orderId");
    }

    private static JsonObject order(LejServer s, String orderId) {
        return s.db.need("practiceOrders", "orderId", orderId, "订单不存在");
    }

    /** The order as UserOrderBean. */
    private static JsonObject orderInfo(LejServer s, JsonObject order) {
        JsonObject o = order.deepCopy();
        o.addProperty("plannedStartTimeStr", Db.str(order, "plannedStartTime"));
        o.addProperty("plannedEndTimeStr", Db.str(order, "plannedEndTime"));
        return o;
    }

    /** Minutes trained of the minutes bought, in percent (whole). */
    private static int progressOf(LejServer s, JsonObject order) {
        int bought = Db.num(order, "boughtMinutes", 0);
        int trained = 0;
        for (JsonObject b : s.db.where("practiceBookings", b -> Db.str(order, "orderId").equals(Db.str(b, "orderId")))) {
            trained += Db.num(b, "actualTrainingTime", 0);
        }
        return bought <= 0 ? 0 : Math.min(100, trained * 100 / bought);
    }

    /**
     * The progress of the order sent, or else of the caller's latest order open to booking; a
     * caller with no such order has nothing left to train (100).
     */
    private static JsonObject progress(LejServer s, Call c) {
        JsonObject order;
        String orderId = c.str("orderId");
        if (orderId != null && !orderId.isEmpty()) {
            order = order(s, orderId);
        } else {
            String openid = c.need("openid");
            order = null;
            for (JsonObject o : s.db.where("practiceOrders", o -> openid.equals(Db.str(o, "openid")) && bookable(o))) {
                if (order == null || Db.str(o, "createOrderTime").compareTo(Db.str(order, "createOrderTime")) > 0) {
                    order = o;
                }
            }
        }
        JsonObject p = new JsonObject();
        p.addProperty("orderId", order == null ? "" : Db.str(order, "orderId"));
        p.addProperty("progress", order == null ? 100 : progressOf(s, order));
        return p;
    }

    private static boolean bookable(JsonObject order) {
        String status = Db.str(order, "status");
        return PAID.equals(status) || REFUND_REJECTED.equals(status);
    }

    /** Asks to refund a paid order whose training is not finished. */
    private static Object refund(LejServer s, JsonObject order) {
        if (!PAID.equals(Db.str(order, "status"))) {
            throw new LejServer.ApiError(UNPAID.equals(Db.str(order, "status")) ? "订单未付款" : "当前订单状态不可退款");
        }
        if (order.get("signupFee").getAsDouble() <= 0) {
            throw new LejServer.ApiError("暂不支持退费");
        }
        if (progressOf(s, order) >= 100) {
            throw new LejServer.ApiError("培训已完成，无法退款");
        }
        order.addProperty("status", REFUNDING);
        order.addProperty("refundTime", StartApi.now());
        return null;
    }

    // ---- bookings ----

    /** The earliest start a booking may take: the start of the day after the advance days. */
    private static Date earliestBooking(LejServer s) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, Db.num(s.db.setting("practiceRule"), "advanceDays", 1));
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day.getTime();
    }

    private static Date time(String text) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(text);
        } catch (ParseException | NullPointerException e) {
            throw new LejServer.ApiError("时间格式不正确");
        }
    }

    /** Books a training of the order from the caller's start and end: its minutes leave the order. */
    private static Object book(LejServer s, Call c) {
        JsonObject order = order(s, c.need("orderId"));
        if (!c.need("openid").equals(Db.str(order, "openid"))) {
            throw new LejServer.ApiError("订单不存在");
        }
        if (!bookable(order)) {
            throw new LejServer.ApiError("当前订单状态不可预约");
        }
        String address = c.str("practiceAddress", "");
        if (address.isEmpty()) {
            throw new LejServer.ApiError("请选择上车地点");
        }
        addBooking(s, order, address, c.need("plannedStartTime"), c.need("plannedEndTime"), true);
        return null;
    }

    private static void addBooking(LejServer s, JsonObject order, String address, String start, String end,
                                   boolean checkEarliest) {
        Date from = time(start);
        Date to = time(end);
        int minutes = (int) ((to.getTime() - from.getTime()) / 60000);
        if (minutes <= 0) {
            throw new LejServer.ApiError("结束时间须晚于开始时间");
        }
        if (checkEarliest && from.before(earliestBooking(s))) {
            throw new LejServer.ApiError("最早可预约" + new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
                    .format(earliestBooking(s)) + "之后的时间");
        }
        int left = Db.num(order, "leftMinutes", 0);
        if (minutes > left) {
            throw new LejServer.ApiError("剩余课时不足");
        }
        String openid = Db.str(order, "openid");
        for (JsonObject b : s.db.where("practiceBookings", b -> openid.equals(Db.str(b, "openid")))) {
            if (from.before(time(Db.str(b, "plannedEndTime"))) && to.after(time(Db.str(b, "plannedStartTime")))) {
                throw new LejServer.ApiError("该时段已有预约");
            }
        }
        JsonObject b = new JsonObject();
        b.addProperty("subOrderId", "S" + Db.str(order, "orderId") + "-" + s.db.newId(""));
        b.addProperty("orderId", Db.str(order, "orderId"));
        b.addProperty("openid", openid);
        b.addProperty("address", address);
        b.addProperty("plannedStartTime", start);
        b.addProperty("plannedEndTime", end);
        b.addProperty("bookedMinutes", minutes);
        b.addProperty("actualTrainingTime", 0);
        b.addProperty("orderStatus", "1");
        b.addProperty("orderStatusStr", "待派单");
        b.addProperty("remarks", Db.str(order, "remarks"));
        JsonArray flow = new JsonArray();
        JsonObject step = new JsonObject();
        step.addProperty("item", "已下单");
        step.addProperty("time", StartApi.now());
        flow.add(step);
        b.add("orderFlowList", flow);
        s.db.insert("practiceBookings", b);
        order.addProperty("leftMinutes", left - minutes);
    }

    /** The order's bookings, latest start first, as PracticeOrderDetailBean. */
    private static List<JsonObject> bookings(LejServer s, JsonObject order) {
        List<JsonObject> rows = s.db.where("practiceBookings", b -> Db.str(order, "orderId").equals(Db.str(b, "orderId")));
        rows.sort(Comparator.comparing((JsonObject b) -> Db.str(b, "plannedStartTime")).reversed());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : rows) {
            JsonObject o = b.deepCopy();
            for (String k : new String[]{"productId", "productName", "driverType", "buyClassHours", "boughtMinutes",
                    "signupFee", "productFee", "createOrderTime"}) {
                o.add(k, order.get(k));
            }
            o.addProperty("plannedStartTimeStr", Db.str(b, "plannedStartTime"));
            o.addProperty("plannedEndTimeStr", Db.str(b, "plannedEndTime"));
            out.add(o);
        }
        return out;
    }

    // ---- evaluation ----

    /** The caller's one evaluation of a finished order; the reply is the points it earned. */
    private static int evaluate(LejServer s, Call c) {
        String openid = c.need("openid");
        JsonObject order = order(s, c.need("orderId"));
        if (!openid.equals(Db.str(order, "openid"))) {
            throw new LejServer.ApiError("订单不存在");
        }
        if (!"N".equals(Db.str(order, "ifEvaluated"))) {
            throw new LejServer.ApiError("您已评价过");
        }
        if (!WRITTEN_OFF.equals(Db.str(order, "status")) && progressOf(s, order) < 100) {
            throw new LejServer.ApiError("练车完成后才可评价");
        }
        int score = c.num("score", 0);
        if (score < 1 || score > 5) {
            throw new LejServer.ApiError("请为本次练车评分");
        }
        JsonObject e = new JsonObject();
        e.addProperty("evaluateId", s.db.newId("PE"));
        e.addProperty("openid", openid);
        e.addProperty("orderId", Db.str(order, "orderId"));
        e.addProperty("score", score);
        for (String k : new String[]{"attitude", "regular", "technology", "labelCodes", "evaluateContent", "nickname"}) {
            e.addProperty(k, c.str(k, ""));
        }
        e.addProperty("isAnonymous", c.str("isAnonymous", "0"));
        e.addProperty("evaluateTimeStr", StartApi.now());
        e.add("picturePath", new JsonArray());
        s.db.insert("practiceEvaluates", e);
        order.addProperty("ifEvaluated", "Y");
        JsonObject business = s.db.find("pointBusiness", "businessId", "BP00011");
        JsonObject user = s.db.find("users", "openId", openid);
        int point = business == null || user == null ? 0 : Db.num(business, "point", 0);
        if (point > 0) {
            JsonObject r = new JsonObject();
            r.addProperty("openid", openid);
            r.addProperty("businessId", "BP00011");
            r.addProperty("point", point);
            r.addProperty("time", StartApi.now());
            s.db.insert("pointRecords", r);
            user.addProperty("pointNum", Db.num(user, "pointNum", 0) + point);
        }
        return point;
    }

    // ---- city training ----

    /** The city tour open now (status 1), the latest one if several. */
    private static JsonObject openTour(LejServer s) {
        JsonObject open = null;
        for (JsonObject t : s.db.where("tours", t -> "1".equals(Db.str(t, "status")))) {
            if (open == null || Db.str(t, "effDate").compareTo(Db.str(open, "effDate")) > 0) {
                open = t;
            }
        }
        if (open == null) {
            throw new LejServer.ApiError("暂无城市拉练活动");
        }
        return open;
    }

    private static JsonObject tour(LejServer s, String productId) {
        return s.db.need("tours", "productId", productId, "活动不存在");
    }

    /** Who signed up for the tour: its paid tour orders and their users' avatars. */
    private static JsonObject tourSignUps(LejServer s, String productId) {
        tour(s, productId);
        JsonArray avatars = new JsonArray();
        List<JsonObject> paid = s.db.where("tourOrders", o -> productId.equals(Db.str(o, "productId"))
                && "1".equals(Db.str(o, "status")));
        for (JsonObject o : paid) {
            JsonObject user = s.db.find("users", "openId", Db.str(o, "openid"));
            avatars.add(user == null ? "" : Db.str(user, "avatarUrl"));
        }
        JsonObject out = new JsonObject();
        out.addProperty("participantsCount", paid.size());
        out.add("avatarUrlList", avatars);
        return out;
    }

    /** Past tours (status 2), latest start first, paged by page and limit, as PreviousReviewBean. */
    private static List<JsonObject> pastTours(LejServer s, Call c) {
        List<JsonObject> rows = s.db.where("tours", t -> "2".equals(Db.str(t, "status")));
        rows.sort(Comparator.comparing((JsonObject t) -> Db.str(t.getAsJsonObject("activityRules"), "startTime")).reversed());
        return c.page(rows, 10);
    }

    /** Counts one view of a past tour or a post; the reply is the points the view earned (none). */
    private static int view(LejServer s, String postId) {
        JsonObject row = s.db.find("tours", "productId", postId);
        if (row == null) {
            row = s.db.find("posts", "postId", postId);
        }
        if (row == null) {
            throw new LejServer.ApiError("内容不存在");
        }
        row.addProperty("viewNum", Db.num(row, "viewNum", 0) + 1);
        return 0;
    }

    private static List<JsonObject> ads(LejServer s, String productType) {
        List<JsonObject> out = s.db.where("advertisements", a -> productType.isEmpty() || productType.equals(Db.str(a, "productType")));
        out.sort(Comparator.comparingInt(a -> Db.num(a, "sort", 0)));
        return out;
    }

    // ---- comments and likes ----

    private static List<JsonObject> likesOf(LejServer s, String evaluateId) {
        return s.db.where("likes", l -> String.valueOf(evaluateId).equals(Db.str(l, "evaluateId")));
    }

    /**
     * The comments of a post (postId), newest first, paged, as CommentBean: the writer, whom it
     * answers, its likes and the caller's like id.
     */
    private static List<JsonObject> replies(LejServer s, Call c) {
        String postId = c.need("postId");
        String openid = c.str("openid", "");
        List<JsonObject> rows = s.db.where("replies", r -> postId.equals(Db.str(r, "postId")));
        rows.sort(Comparator.comparing((JsonObject r) -> String.valueOf(Db.str(r, "createTime"))).reversed());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : c.page(rows, 15)) {
            JsonObject o = new JsonObject();
            o.add("replyId", r.get("replyId"));
            o.add("replyOpenid", r.get("openid"));
            o.addProperty("userName", "1".equals(Db.str(r, "anonymousFlag")) ? "匿名用户" : userName(s, Db.str(r, "openid")));
            JsonObject user = s.db.find("users", "openId", Db.str(r, "openid"));
            o.addProperty("avatarUrl", user == null ? "" : Db.str(user, "avatarUrl"));
            o.add("replyContent", r.get("content"));
            String reOpenid = Db.str(r, "reReplyOpenid");
            o.addProperty("reUserName", reOpenid == null || reOpenid.isEmpty() ? "" : userName(s, reOpenid));
            o.addProperty("reReplyContent", Db.str(r, "reReplyContent") == null ? "" : Db.str(r, "reReplyContent"));
            o.add("createTimeStr", r.get("createTime"));
            List<JsonObject> likes = likesOf(s, Db.str(r, "replyId"));
            o.addProperty("likeNum", likes.size());
            String likeId = "";
            for (JsonObject l : likes) {
                if (openid.equals(Db.str(l, "openid"))) {
                    likeId = Db.str(l, "likeId");
                }
            }
            o.addProperty("likeId", likeId);
            out.add(o);
        }
        return out;
    }

    private static String userName(LejServer s, String openid) {
        JsonObject user = s.db.find("users", "openId", openid);
        return user == null ? "" : Db.str(user, "userName");
    }

    /** A comment's text must be there and hold none of the words the setting "sensitiveWords" bars. */
    private static Object checkText(LejServer s, String content) {
        if (content.trim().isEmpty()) {
            throw new LejServer.ApiError("请输入内容");
        }
        JsonElement words = s.db.setting("sensitiveWords").get("words");
        if (words != null && words.isJsonArray()) {
            for (JsonElement w : words.getAsJsonArray()) {
                if (content.contains(w.getAsString())) {
                    throw new LejServer.ApiError("内容含有敏感词，请修改后再发");
                }
            }
        }
        return null;
    }

    /** A comment on a post, or an answer to one of its comments; the reply is the points (none). */
    private static int reply(LejServer s, Call c) {
        String openid = c.need("replyOpenid");
        String content = c.str("replyContent", "");
        checkText(s, content);
        JsonObject r = new JsonObject();
        r.addProperty("replyId", s.db.newId("R"));
        r.addProperty("postId", c.need("postId"));
        r.addProperty("openid", openid);
        r.addProperty("content", content.trim());
        r.addProperty("anonymousFlag", c.str("anonymousFlag", "0"));
        r.addProperty("replyType", c.str("replyType", "0"));
        r.addProperty("reReplyContent", c.str("reReplyContent", ""));
        r.addProperty("reReplyOpenid", c.str("reReplyOpenid", ""));
        r.addProperty("createTime", StartApi.now());
        s.db.insert("replies", r);
        return 0;
    }

    /**
     * Toggles the caller's like of anything liked by id (evaluateId; likeType says of what): with
     * the caller's likeId it is taken back and the reply is empty, else the reply is the new like's
     * id.
     */
    private static String toggleLike(LejServer s, Call c) {
        String openid = c.need("openid");
        String evaluateId = c.need("evaluateId");
        String likeId = c.str("likeId", "");
        if (!likeId.isEmpty()) {
            if (s.db.delete("likes", l -> likeId.equals(Db.str(l, "likeId")) && openid.equals(Db.str(l, "openid"))) == 0) {
                throw new LejServer.ApiError("您还没有点赞");
            }
            return null;
        }
        for (JsonObject l : likesOf(s, evaluateId)) {
            if (openid.equals(Db.str(l, "openid"))) {
                throw new LejServer.ApiError("您已经点过赞了");
            }
        }
        JsonObject l = new JsonObject();
        l.addProperty("likeId", s.db.newId("LK"));
        l.addProperty("evaluateId", evaluateId);
        l.addProperty("likeType", c.num("likeType", 0));
        l.addProperty("openid", openid);
        s.db.insert("likes", l);
        return Db.str(l, "likeId");
    }

    private static String need(JsonObject f, String key) {
        String v = Db.str(f, key);
        if (v == null || v.trim().isEmpty()) {
            throw new LejServer.ApiError("缺少参数" + key);
        }
        return v.trim();
    }
}
