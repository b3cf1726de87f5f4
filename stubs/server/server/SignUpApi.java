// Stand-in for the app's own server: the online sign-up form (schools, classes of a licence type
// or a professional qualification, sign-up places, contract, introducers, coupons, promotion,
// points for sharing) and the city-training sign-up (learner's permit upload, tour order and its
// payment, which stays unpaid until the payment service, absent here, reports it).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

final class SignUpApi {

    private static final SecureRandom RANDOM = new SecureRandom();

    private SignUpApi() {
    }

    static void register(LejServer s) {
        s.route("POST", "/getOnlineSignUpSchools", c -> onlineSignUpSchools(s));
        s.route("POST", "/getSignUpClassType", c -> classTypes(s, c.need("schoolId")));
        s.route("POST", "/getSignUpSpecialClassType", c -> professionClasses(s, c.need("schoolId")));
        s.route("POST", "/getProfessionBusiType", c -> s.db.where("professionBusiTypes",
                b -> c.need("professionType").equals(Db.str(b, "professionType"))));
        s.route("POST", "/getSignUpPlace", c -> signUpPlaces(s, c));
        s.route("POST", "/getArchiveContract", c -> contract(s, c));
        s.route("GET", "/getStudentInfo", c -> studentsOf(s, c.need("schoolId")));
        // LejServices.getSponsor: the introducers of a school
        s.route("GET", "/getSponsor", c -> sponsors(s.db.where("introducers",
                i -> c.need("schoolId").equals(Db.str(i, "schoolId")))));
        s.route("POST", "/queryIntroducerInfo", c -> introducer(s, c.need("introducerId")));
        s.route("POST", "/queryIntroduceByPhoneNo", c -> introducersOfPhone(s, c.need("phoneNo")));
        s.route("POST", "/saveIntroducerInfo", c -> saveIntroducer(s, c));
        s.route("POST", "/getCoupons", c -> usableCoupons(s, c, "CCID001"));
        s.route("POST", "/getTrainingCoupons", c -> usableCoupons(s, c, "CCID004"));
        s.route("POST", "/getStuOnlinePromote", c -> promote(s, c.need("stuIdCard")));
        s.route("POST", "/addUserPointShare", c -> addPoint(s, c.need("openid"), c.need("businessId")));
        s.route("POST", "/upLoadDriverLicence", c -> upload(s, c));
        s.route("POST", "/generateTourOrder", c -> tourOrder(s, c));
        s.route("POST", "/payOrder", c -> payOrder(s, c));
        s.route("POST", "/payFreeOrder", c -> payFreeOrder(s, c));
        // a school's classes as its detail page groups them by licence type
        s.route("POST", "/getClassTypeList", c -> classTypes(s, c.need("school_id")));
        s.route("POST", "/upLoadContract", c -> upload(s, c));
        s.route("POST", "/pictureUploadContract", c -> signedContract(s, c));
        // the pages of a contract template: blank pages the contract is written on
        s.route("GET", "/contract/page.png", c -> page());
        s.route("POST", "/getOnlineSignUpOrder", c -> signUpOrder(s, c, "intentionClassId"));
        s.route("POST", "/professionOnlineSignUp", c -> signUpOrder(s, c, "rankId"));
        s.route("POST", "/getPayParams", c -> ExamApi.payParams(s, c));
        s.route("POST", "/payProfesstionOnlineSignUpFee", c -> ExamApi.payParams(s, c));
    }

    private static byte[] page() {
        try (java.io.InputStream in = SignUpApi.class.getResourceAsStream("/contract-page.png")) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The signed contract of a bound student, kept on the student's record. */
    private static String signedContract(LejServer s, Call c) {
        JsonObject stu = s.db.need("students", "stuId", c.need("stuId"), "学员不存在");
        String url = upload(s, c);
        JsonArray contracts = new JsonArray();
        contracts.add(url);
        stu.add("trainContractList", contracts);
        return url;
    }

    /**
     * An online sign-up, unpaid until the payment service (absent here) reports it: the order
     * number, the sign-up's id and the student id it will have.
     */
    private static JsonObject signUpOrder(LejServer s, Call c, String classField) {
        JsonObject order = new JsonObject();
        for (String field : new String[]{"openid", "stuName", "stuTel", "idcardNo", "intentionSchoolId", classField}) {
            order.addProperty(field, c.need(field));
        }
        SchoolApi.school(s, c.need("intentionSchoolId"));
        order.addProperty("orderId", s.db.newId("SO"));
        order.addProperty("id", s.db.newId("SU"));
        order.addProperty("stuId", s.db.newId("STU"));
        order.addProperty("intentionSignupId", c.str("intentionSignupId", ""));
        order.addProperty("amount", c.str("choosedClassPrice", ""));
        order.addProperty("status", "0");
        order.addProperty("createTime", StartApi.now());
        s.db.insert("signUpOrders", order);
        return order;
    }

    /** The schools that take sign-ups online. */
    private static List<JsonObject> onlineSignUpSchools(LejServer s) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject school : s.db.where("schools", x -> Db.num(x, "onlineSignupFlag", 0) == 1)) {
            JsonObject o = new JsonObject();
            o.add("schoolId", school.get("schoolId"));
            o.add("schoolName", school.get("schoolName"));
            out.add(o);
        }
        return out;
    }

    /** The school's classes as sign-up classes: what is paid now, the list price, the exam fee. */
    private static List<JsonObject> classTypes(LejServer s, String schoolId) {
        JsonObject school = SchoolApi.school(s, schoolId);
        List<JsonObject> out = new ArrayList<>();
        JsonElement classes = school.get("classTypes");
        if (classes == null || !classes.isJsonArray()) {
            return out;
        }
        for (JsonElement e : classes.getAsJsonArray()) {
            JsonObject c = e.getAsJsonObject();
            double price = c.get("price").getAsDouble();
            JsonObject info = new JsonObject();
            info.add("class_instance_id", c.get("classTypeId"));
            info.add("class_type", c.get("className"));
            info.add("driver_type", c.get("carType"));
            info.addProperty("displayFee", price);
            info.addProperty("price", price);
            info.addProperty("trainFee", c.has("trainFee") ? c.get("trainFee").getAsDouble() : price);
            info.addProperty("enrollFee", c.has("enrollFee") ? c.get("enrollFee").getAsDouble() : 0);
            info.add("remarks", c.get("classDesc"));
            info.add("transfer_type", school.get("transferType"));
            out.add(wrap(info));
        }
        return out;
    }

    /** The school's classes for professional qualifications. */
    private static List<JsonObject> professionClasses(LejServer s, String schoolId) {
        SchoolApi.school(s, schoolId);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : s.db.where("professionClasses", x -> schoolId.equals(Db.str(x, "schoolId")))) {
            out.add(wrap(c.deepCopy()));
        }
        return out;
    }

    private static JsonObject wrap(JsonObject classInfo) {
        JsonObject o = new JsonObject();
        o.add("classInfo", classInfo);
        return o;
    }

    /** The school's sign-up places, nearest to the caller first when it sends where it is. */
    private static List<JsonObject> signUpPlaces(LejServer s, Call c) {
        String schoolId = c.need("schoolId");
        double lon = HomeApi.parse(c.str("longitude"));
        double lat = HomeApi.parse(c.str("latitude"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : s.db.where("signUpPlaces", x -> schoolId.equals(Db.str(x, "schoolId")))) {
            JsonObject o = p.deepCopy();
            if (!Double.isNaN(lon) && !Double.isNaN(lat)) {
                double d = HomeApi.distanceKm(lat, lon, p.get("latitude").getAsDouble(), p.get("longitude").getAsDouble());
                o.addProperty("distance", Math.round(d * 10) / 10.0);
            }
            out.add(o);
        }
        if (!Double.isNaN(lon) && !Double.isNaN(lat)) {
            out.sort(Comparator.comparingDouble(o -> o.get("distance").getAsDouble()));
        }
        return out;
    }

    /**
     * The student's signed contract (trainContractList) when stuId names one that has it, else the
     * school's template to sign (contractTempleteList, with where the fields go), else nothing: the
     * school signs no contract.
     */
    private static JsonObject contract(LejServer s, Call c) {
        JsonObject o = new JsonObject();
        JsonObject stu = s.db.find("students", "stuId", c.str("stuId"));
        if (stu != null && stu.has("trainContractList")) {
            o.add("trainContractList", stu.get("trainContractList"));
            return o;
        }
        JsonObject school = SchoolApi.school(s, c.need("schoolId"));
        if (school.has("contractTempleteList")) {
            JsonArray pages = new JsonArray();
            for (JsonElement page : school.getAsJsonArray("contractTempleteList")) {
                pages.add(s.baseUrl() + page.getAsString());
            }
            o.add("contractTempleteList", pages);
            // ContractActivity reads the position as JSON text
            o.addProperty("position", String.valueOf(school.get("contractPosition")));
        }
        return o;
    }

    /** The students of the school (their avatars). */
    private static JsonObject studentsOf(LejServer s, String schoolId) {
        JsonArray result = new JsonArray();
        for (JsonObject stu : s.db.where("students", x -> schoolId.equals(Db.str(x, "schoolId")))) {
            JsonObject user = s.db.find("users", "openId", Db.str(stu, "openid"));
            JsonObject o = new JsonObject();
            o.addProperty("avatarUrl", user == null ? "" : Db.str(user, "avatarUrl"));
            result.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("result", result);
        return o;
    }

    private static List<JsonObject> sponsors(List<JsonObject> introducers) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject i : introducers) {
            out.add(sponsor(i));
        }
        return out;
    }

    private static JsonObject sponsor(JsonObject introducer) {
        JsonObject o = new JsonObject();
        for (String f : new String[]{"introducerId", "introducer", "contactMsisdn"}) {
            o.add(f, introducer.get(f));
        }
        return o;
    }

    private static JsonObject introducer(LejServer s, String introducerId) {
        JsonObject i = s.db.need("introducers", "introducerId", introducerId, "介绍人不存在");
        return sponsor(i);
    }

    /** The introducers a phone number was kept with, latest first. */
    private static List<JsonObject> introducersOfPhone(LejServer s, String phoneNo) {
        List<JsonObject> bindings = s.db.where("introducerBindings", b -> phoneNo.equals(Db.str(b, "phoneNo")));
        bindings.sort(Comparator.comparing((JsonObject b) -> String.valueOf(Db.str(b, "time"))).reversed());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : bindings) {
            JsonObject i = s.db.find("introducers", "introducerId", Db.str(b, "introducerId"));
            if (i != null) {
                out.add(sponsor(i));
            }
        }
        return out;
    }

    /** Keeps the student (openid and phone) with the introducer; a later one replaces it. */
    private static String saveIntroducer(LejServer s, Call c) {
        String introducerId = c.need("introducerId");
        introducer(s, introducerId);
        String openid = c.need("openid");
        String phoneNo = c.str("phoneNo", "");
        s.db.delete("introducerBindings", b -> openid.equals(Db.str(b, "openid")));
        JsonObject b = new JsonObject();
        b.addProperty("openid", openid);
        b.addProperty("phoneNo", phoneNo);
        b.addProperty("introducerId", introducerId);
        b.addProperty("time", StartApi.now());
        s.db.insert("introducerBindings", b);
        return "保存成功";
    }

    /**
     * The holder's unused, unexpired coupons of the category that the fee reaches and that the
     * school (or product) takes: restrictShop lists the ids it is limited to, empty for any.
     */
    private static List<JsonObject> usableCoupons(LejServer s, Call c, String categoryId) {
        return usableCoupons(s, c.need("holderOpenid"), c.str("schoolId", c.str("productId", "")),
                HomeApi.parse(c.str("fee")), categoryId);
    }

    private static List<JsonObject> usableCoupons(LejServer s, String holder, String shop, double fee, String categoryId) {
        String now = StartApi.now();
        return s.db.where("coupons", x -> holder.equals(Db.str(x, "holderOpenid"))
                && categoryId.equals(Db.str(x, "categoryId"))
                && Db.num(x, "couponStatus", 0) == 1
                && (Db.str(x, "overdueTime") == null || Db.str(x, "overdueTime").isEmpty()
                        || Db.str(x, "overdueTime").compareTo(now) > 0)
                && (Double.isNaN(fee) || !x.has("withAmount") || x.get("withAmount").getAsDouble() <= fee)
                && (Db.str(x, "restrictShop") == null || Db.str(x, "restrictShop").isEmpty()
                        || ("," + Db.str(x, "restrictShop") + ",").contains("," + shop + ",")));
    }

    /** The promotion registered and verified for the ID number and not used yet, or none. */
    private static JsonObject promote(LejServer s, String idCard) {
        for (JsonObject p : s.db.where("promotes", x -> idCard.equalsIgnoreCase(String.valueOf(Db.str(x, "stuIdCard"))))) {
            if ("0".equals(Db.str(p, "useStatus")) && "1".equals(Db.str(p, "verifyStatus"))) {
                return p;
            }
        }
        return null;
    }

    /**
     * Points for a business: its points once a day per user (0 when already given today), added
     * to the user's points.
     */
    static int addPoint(LejServer s, String openid, String businessId) {
        JsonObject user = s.db.find("users", "openId", openid);
        JsonObject business = s.db.find("pointBusiness", "businessId", businessId);
        if (user == null || business == null) {
            throw new LejServer.ApiError(user == null ? "用户不存在" : "积分业务不存在");
        }
        String today = StartApi.now().substring(0, 10);
        if (!s.db.where("pointRecords", r -> openid.equals(Db.str(r, "openid"))
                && businessId.equals(Db.str(r, "businessId"))
                && String.valueOf(Db.str(r, "time")).startsWith(today)).isEmpty()) {
            return 0;
        }
        int point = Db.num(business, "point", 0);
        JsonObject r = new JsonObject();
        r.addProperty("openid", openid);
        r.addProperty("businessId", businessId);
        r.addProperty("point", point);
        r.addProperty("time", StartApi.now());
        s.db.insert("pointRecords", r);
        user.addProperty("pointNum", Db.num(user, "pointNum", 0) + point);
        return point;
    }

    /**
     * Files an uploaded picture by name and size (its bytes are neither kept nor served) and
     * returns the address it is filed under.
     */
    static String upload(LejServer s, Call c) {
        if (c.files.isEmpty()) {
            throw new LejServer.ApiError("请选择图片");
        }
        Call.Part part = c.files.values().iterator().next();
        if (part.bytes.length == 0) {
            throw new LejServer.ApiError("图片为空");
        }
        String id = s.db.newId("F");
        String name = part.filename.replaceAll("[^A-Za-z0-9._-]", "_");
        JsonObject f = new JsonObject();
        f.addProperty("fileId", id);
        f.addProperty("filename", part.filename);
        f.addProperty("size", part.bytes.length);
        f.addProperty("url", s.baseUrl() + "upload/" + id + "_" + name);
        f.addProperty("time", StartApi.now());
        s.db.insert("uploads", f);
        return Db.str(f, "url");
    }

    /**
     * A city-training order, unpaid: the fee is that of the licence type and subject, less the
     * coupon when the holder may use it. Returns the order number.
     */
    private static String tourOrder(LejServer s, Call c) {
        String openid = c.need("openid");
        String productId = c.need("productId");
        c.need("stuName");
        c.need("stuTel");
        c.need("idcardNo");
        c.need("driverLicence");
        JsonObject rules = s.db.need("tours", "productId", productId, "活动不存在").getAsJsonObject("activityRules");
        double fee = HomeApi.parse(Db.str(rules, ("C1".equals(c.str("driverType")) ? "c1" : "c2")
                + ("2".equals(c.str("subject")) ? "Two" : "Three") + "Fee"));
        if (Double.isNaN(fee) || fee <= 0) {
            throw new LejServer.ApiError("订单金额有误");
        }
        double couponMoney = 0;
        String couponId = c.str("couponId");
        if (couponId != null && !couponId.isEmpty()) {
            JsonObject coupon = null;
            for (JsonObject x : usableCoupons(s, openid, productId, fee, "CCID004")) {
                if (couponId.equals(Db.str(x, "id"))) {
                    coupon = x;
                }
            }
            if (coupon == null) {
                throw new LejServer.ApiError("优惠券不可用");
            }
            couponMoney = coupon.get("couponMoney").getAsDouble();
        }
        JsonObject o = new JsonObject();
        String orderNo = "TO" + StartApi.now().replaceAll("\\D", "") + String.format(Locale.US, "%04d", RANDOM.nextInt(10000));
        o.addProperty("orderNo", orderNo);
        o.addProperty("openid", openid);
        o.addProperty("productId", productId);
        for (String f : new String[]{"productName", "stuName", "stuTel", "idcardNo", "driverType", "subject",
                "driverLicence", "introducerId", "way"}) {
            o.addProperty(f, c.str(f));
        }
        o.addProperty("fee", fee);
        o.addProperty("couponId", couponId);
        o.addProperty("couponMoney", couponMoney);
        o.addProperty("orderAmount", Math.max(0, Math.round((fee - couponMoney) * 100) / 100.0));
        o.addProperty("status", "0");
        o.addProperty("createTime", StartApi.now());
        s.db.insert("tourOrders", o);
        return orderNo;
    }

    private static JsonObject unpaidOrder(LejServer s, Call c) {
        String openid = c.need("openid");
        JsonObject order = s.db.find("tourOrders", "orderNo", c.need("orderNo"));
        if (order == null || !openid.equals(Db.str(order, "openid"))) {
            throw new LejServer.ApiError("订单不存在");
        }
        if (!"0".equals(Db.str(order, "status"))) {
            throw new LejServer.ApiError("订单已支付");
        }
        return order;
    }

    /**
     * The parameters the WeChat app pays an order with. The order stays unpaid: only the payment
     * service's report, which nothing here sends, would mark it paid.
     */
    private static JsonObject payOrder(LejServer s, Call c) {
        JsonObject order = unpaidOrder(s, c);
        if (order.get("orderAmount").getAsDouble() <= 0) {
            throw new LejServer.ApiError("该订单无需支付");
        }
        String prepayId = s.db.newId("wx");
        order.addProperty("prepayId", prepayId);
        order.addProperty("payWay", c.str("payWay", "wxpay_app"));
        JsonObject o = new JsonObject();
        o.addProperty("mchId", "0000000000");
        o.addProperty("prepayId", prepayId);
        o.addProperty("nonceStr", Long.toHexString(RANDOM.nextLong()));
        o.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        o.addProperty("paySign", "");
        return o;
    }

    /** An order the coupon covers in full: taken as paid, the coupon used. */
    private static JsonObject payFreeOrder(LejServer s, Call c) {
        JsonObject order = unpaidOrder(s, c);
        if (order.get("orderAmount").getAsDouble() > 0) {
            throw new LejServer.ApiError("该订单需支付" + order.get("orderAmount").getAsDouble() + "元");
        }
        String couponId = Db.str(order, "couponId");
        JsonObject coupon = couponId == null ? null : s.db.find("coupons", "id", couponId);
        if (coupon != null) {
            coupon.addProperty("couponStatus", 2);
            coupon.addProperty("couponStatusStr", "已使用");
        }
        order.addProperty("status", "1");
        order.addProperty("payTime", StartApi.now());
        return order;
    }
}
